/*
 * Checks what the remote screen sends while its buttons are pressed, released and clicked. Setup
 * clears the static socket, stores commands for up, triangle, select and stop in the "settings"
 * preferences, connects a board stub and builds the screen; down gets no command. Touch buttons
 * send their stored command on ACTION_DOWN and a fixed release code on ACTION_UP or ACTION_CANCEL.
 * Select and stop are clicked instead, and they share one alternating state.
 */
package com.braritia.bluetooth.arduinocontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.braritia.bluetooth.arduinocontroller.activities.HomePageActivity;
import com.braritia.bluetooth.arduinocontroller.activities.RCSettingsActivity;
import com.braritia.bluetooth.arduinocontroller.activities.RemoteControllerPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RemoteControllerTest {
    private BluetoothSocket socket;
    private RemoteControllerPageActivity remote;

    @Before
    public void connectedRemote() throws Exception {
        HomePageActivity.bluetoothSocket = null;
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("up", "F").putString("triangle", "T")
                .putString("select", "S").putString("stop", "X").commit();
        socket = Board.connect();
        remote = Robolectric.buildActivity(RemoteControllerPageActivity.class).setup().get();
    }

    static void touch(View view, int action) {
        // MotionEvent.obtain takes down time 0, event time 0, the action, x 5, y 5 and meta state
        // 0: a point inside the view at the given phase.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
    }

    @Test
    public void pressSendsStoredCommandAndReleaseSendsItsCode() throws Exception {
        View up = remote.findViewById(R.id.button_up);
        touch(up, MotionEvent.ACTION_DOWN);
        assertEquals("F", Board.received(socket));
        touch(up, MotionEvent.ACTION_UP);
        assertEquals("0", Board.received(socket));
        // A press the system cancels is released too.
        touch(up, MotionEvent.ACTION_DOWN);
        touch(up, MotionEvent.ACTION_CANCEL);
        // Down then cancel reads back as "F" then "0" in one drain, so a cancel releases just as
        // an up does.
        assertEquals("F0", Board.received(socket));

        View triangle = remote.findViewById(R.id.button_triangle);
        touch(triangle, MotionEvent.ACTION_DOWN);
        assertEquals("T", Board.received(socket));
        touch(triangle, MotionEvent.ACTION_UP);
        // Release codes differ per button: triangle sends a lowercase "o", not "0".
        assertEquals("o", Board.received(socket));
    }

    @Test
    public void unconfiguredButtonSendsNothingAndMenuLeadsToGuideAndSettings() throws Exception {
        View down = remote.findViewById(R.id.button_down);
        touch(down, MotionEvent.ACTION_DOWN);
        touch(down, MotionEvent.ACTION_UP);
        // A button with no command sends nothing on either phase and shows the "Configure
        // Buttons!" dialog instead.
        assertEquals("", Board.received(socket));
        assertEquals("Configure Buttons!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        shadowOf(remote).clickMenuItem(R.id.user_guide);
        assertEquals("User Guide!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        shadowOf(remote).clickMenuItem(R.id.config_button);
        Board.next(RCSettingsActivity.class);
    }

    @Test
    public void selectAndStopShareOneAlternation() throws Exception {
        View select = remote.findViewById(R.id.button_select);
        View stop = remote.findViewById(R.id.button_stop);
        // toggleState is static and outlives other tests: click select until the "M" half has been sent.
        select.performClick();
        // toggleState outlives earlier tests in the same process, so the first click may send
        // either half. If it sent S, one more click sends M, leaving the shared state where select
        // sends S.
        String first = Board.received(socket);
        assertTrue(first, first.equals("S") || first.equals("M"));
        if (first.equals("S")) {
            select.performClick();
            assertEquals("M", Board.received(socket));
        }
        select.performClick();
        stop.performClick();
        stop.performClick();
        select.performClick();
        // Trace: select sends S and flips the state, stop sends N and flips it back, stop then
        // sends X and flips it, select sends M. Stop sends X in the state where select sends S,
        // and N in the other.
        assertEquals("SNXM", Board.received(socket));
    }
}
