/*
 * Checks the dimmer screen. Touches on the SeekArc and taps on the max and min buttons send a
 * level over the Bluetooth socket and show it as a percentage. Nothing is sent without a socket,
 * and a failed write drops the connection. Board.connect leaves a connected socket in
 * HomePageActivity.bluetoothSocket for the dimmer activity built afterwards to use. Board.received
 * reads out what was written, so each check sees only the bytes since the last read. Touches are
 * real MotionEvents sent to the arc, so they go through its angle-to-level mapping.
 */
package com.braritia.bluetooth.arduinocontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothSocket;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.braritia.bluetooth.arduinocontroller.activities.DimmerPageActivity;
import com.braritia.bluetooth.arduinocontroller.activities.HomePageActivity;

import java.io.PipedOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A fixed screen size gives the arc a laid-out, non-zero width and height, which touch relies on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DimmerTest {

    @Before
    public void disconnected() {
        HomePageActivity.bluetoothSocket = null;
    }

    /**
     * x and y are in the arc's own coordinates, because the event is dispatched to the arc
     * directly.
     */
    private static void touch(SeekArc arc, int action, float x, float y) {
        assertTrue(arc.getWidth() > 0);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        arc.dispatchTouchEvent(event);
        // Returns the event to MotionEvent's pool once the arc has handled it.
        event.recycle();
    }

    /** A tap (down, up) at the top centre of the arc, which is half of its 300° sweep. */
    private static void tapTop(SeekArc arc) {
        // A point straight above the centre is at angle 0, so it lies 150° into the 300° sweep.
        // With the maximum of 255 that the max button sends, 150 / 300 × 255 = 127.5, which
        // Math.round makes 128.
        touch(arc, MotionEvent.ACTION_DOWN, arc.getWidth() / 2f, 4);
        touch(arc, MotionEvent.ACTION_UP, arc.getWidth() / 2f, 4);
    }

    private static String text(Activity activity) {
        return ((TextView) activity.findViewById(R.id.value_text)).getText().toString();
    }

    @Test
    public void touchOnTheArcAndMaxMinSendTheLevelAndShowThePercent() throws Exception {
        BluetoothSocket socket = Board.connect();
        DimmerPageActivity dimmer = Robolectric.buildActivity(DimmerPageActivity.class).setup().get();
        // Nothing has been touched yet, so the level is 0.
        assertEquals("0 %", text(dimmer));

        tapTop(dimmer.findViewById(R.id.sk_dim));
        // The level is written as decimal text with no separator.
        assertEquals("128", Board.received(socket));
        // 128 out of 255 is shown as 50 %.
        assertEquals("50 %", text(dimmer));

        // The max button sets the top level, 255, which is shown as 100 %.
        dimmer.findViewById(R.id.max_btn).performClick();
        assertTrue(Board.received(socket).startsWith("255"));
        assertEquals("100 %", text(dimmer));

        dimmer.findViewById(R.id.min_btn).performClick();
        assertTrue(Board.received(socket).startsWith("0"));
        assertEquals("0 %", text(dimmer));
    }

    @Test
    public void dragSendsEachNewLevelOnceAndIgnoresTheGapAtTheBottom() throws Exception {
        BluetoothSocket socket = Board.connect();
        DimmerPageActivity dimmer = Robolectric.buildActivity(DimmerPageActivity.class).setup().get();
        SeekArc arc = dimmer.findViewById(R.id.sk_dim);
        float w = arc.getWidth(), h = arc.getHeight();

        touch(arc, MotionEvent.ACTION_DOWN, w / 2, 4);         // top: 128
        touch(arc, MotionEvent.ACTION_MOVE, w / 2, 6);         // same angle: not sent again
        touch(arc, MotionEvent.ACTION_MOVE, w - 4, h / 2);     // 3 o'clock, 240° of 300°: 204
        touch(arc, MotionEvent.ACTION_MOVE, w / 2, h - 4);     // bottom gap: ignored
        touch(arc, MotionEvent.ACTION_UP, w / 2, h - 4);
        // The two levels arrive joined together. A second 128 between them would mean the repeated
        // move at the same angle had been sent.
        assertEquals("128204", Board.received(socket));
        // The last level sent was 204, and 204 out of 255 is 80 %.
        assertEquals("80 %", text(dimmer));
    }

    @Test
    public void withoutSocketNothingIsSentAndTheScreenSaysSo() {
        // @Before cleared the socket and Board.connect is not called, so the screen starts out
        // disconnected.
        DimmerPageActivity dimmer = Robolectric.buildActivity(DimmerPageActivity.class).setup().get();
        assertEquals("Not Connected!", text(dimmer));

        dimmer.findViewById(R.id.max_btn).performClick();
        assertEquals("App is not connected with the Arduino board.", ShadowToast.getTextOfLatestToast());

        SeekArc arc = dimmer.findViewById(R.id.sk_dim);
        tapTop(arc);
        assertEquals("Not Connected...please connect first.", ShadowToast.getTextOfLatestToast());
        // After the failed tap the arc is disabled, so its onTouchEvent returns false for any
        // later touch.
        assertFalse(arc.isEnabled());
    }

    @Test
    public void aFailedWriteMarksTheAppDisconnectedAndLocksTheArc() throws Exception {
        BluetoothSocket socket = Board.connect();
        DimmerPageActivity dimmer = Robolectric.buildActivity(DimmerPageActivity.class).setup().get();
        shadowOf(socket).setOutputStream(new PipedOutputStream()); // not connected: every write throws

        dimmer.findViewById(R.id.max_btn).performClick();
        // The failed write replaces the percentage with the disconnected message, locks the arc
        // and clears the shared socket.
        assertEquals("Not Connected!", text(dimmer));
        assertFalse(dimmer.findViewById(R.id.sk_dim).isEnabled());
        assertNull(HomePageActivity.bluetoothSocket);

        // The same on the arc: no percentage is shown over the message.
        socket = Board.connect();
        // A new connection and a new activity, so the arc starts out enabled again for the second
        // case.
        dimmer = Robolectric.buildActivity(DimmerPageActivity.class).setup().get();
        shadowOf(socket).setOutputStream(new PipedOutputStream());
        tapTop(dimmer.findViewById(R.id.sk_dim));
        // The tap's level must not be shown as a percentage over the disconnected message.
        assertEquals("Not Connected!", text(dimmer));
        assertNull(HomePageActivity.bluetoothSocket);
    }
}
