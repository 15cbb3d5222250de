/*
 * Checks that the source-code screen shows the right heading and sketch for each sample id passed
 * as the ACTIVITY_THEME_ID int extra. It also checks that each control screen's toolbar menu opens
 * that screen with its own id. IDS, HEADINGS and SKETCHES are parallel arrays: index i pairs one
 * id with one screen's heading and sketch strings, from terminal to timer. open builds the
 * activity from an explicit intent, and text reads a TextView's text.
 */
package com.braritia.bluetooth.arduinocontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.braritia.bluetooth.arduinocontroller.activities.ArduinoSourceCodeActivity;
import com.braritia.bluetooth.arduinocontroller.activities.DimmerPageActivity;
import com.braritia.bluetooth.arduinocontroller.activities.HomePageActivity;
import com.braritia.bluetooth.arduinocontroller.activities.OnOffButtonsPageActivity;
import com.braritia.bluetooth.arduinocontroller.activities.RemoteControllerPageActivity;
import com.braritia.bluetooth.arduinocontroller.activities.TerminalPageActivity;
import com.braritia.bluetooth.arduinocontroller.activities.TimerPageActivity;
import com.braritia.bluetooth.arduinocontroller.activities.VoiceControlPageActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SampleSketchTest {

    /**
     * Index-matched with the two arrays below; for example, 33 must show the controller heading
     * and controller sketch.
     */
    private static final int[] IDS = {11, 22, 33, 44, 55, 66};
    private static final int[] HEADINGS = {R.string.heading_terminal_sample, R.string.heading_button_sample,
            R.string.heading_controller_sample, R.string.heading_voice_control_sample,
            R.string.heading_dimmer_sample, R.string.heading_timer_sample};
    private static final int[] SKETCHES = {R.string.terminal_sample_, R.string.button_sample,
            R.string.controller_sample, R.string.voice_control_sample,
            R.string.dimmer_sample_code, R.string.timer_sample_code};

    @Before
    public void disconnected() {
        HomePageActivity.bluetoothSocket = null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ArduinoSourceCodeActivity open(int sampleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArduinoSourceCodeActivity.class)
                .putExtra("ACTIVITY_THEME_ID", sampleId);
        return Robolectric.buildActivity(ArduinoSourceCodeActivity.class, intent).setup().get();
    }

    @Test
    public void eachIdShowsItsOwnSketchAndOthersAreComingSoon() {
        Set<String> headings = new HashSet<>();
        for (int i = 0; i < IDS.length; i++) {
            ArduinoSourceCodeActivity screen = open(IDS[i]);
            assertEquals(screen.getString(HEADINGS[i]), text(screen, R.id.heading));
            assertEquals(screen.getString(SKETCHES[i]), text(screen, R.id.main_body));
            headings.add(text(screen, R.id.heading));
        }
        // Six distinct headings rule out two ids landing on the same text.
        assertEquals(6, headings.size());

        // An id outside the six, here 0, must show "Coming Soon" as a toast.
        open(0);
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachControlScreenMenuOpensItsSketch() {
        // Each row holds the screen class, that screen's menu item id and the id expected in the
        // extra; item ids differ from screen to screen.
        Object[][] screens = {
                {TerminalPageActivity.class, R.id.openArduinoCodeActionId, 11},
                {OnOffButtonsPageActivity.class, R.id.action_source_code, 22},
                {RemoteControllerPageActivity.class, R.id.ar008, 33},
                {VoiceControlPageActivity.class, R.id.action_source_code, 44},
                {DimmerPageActivity.class, R.id.find_more, 55},
                {TimerPageActivity.class, R.id.openArduinoCodeActionId, 66}};
        for (Object[] screen : screens) {
            // The cast is unchecked because the class comes out of an Object[] row.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            Board.idle();
            // The item as the toolbar's overflow menu holds it, the way a user picks it.
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            // performIdentifierAction returns false when the menu has no item with that id, so the
            // message names the screen that lacks it.
            assertTrue(screen[0] + " has no such item", toolbar.getMenu().performIdentifierAction((int) screen[1], 0));
            // Started intents are taken from the application shadow, which records them whichever
            // context starts them.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ArduinoSourceCodeActivity.class.getName(), started.getComponent().getClassName());
            // getIntExtra falls back to 0, which no row expects, so a missing extra fails here.
            assertEquals(screen[2], started.getIntExtra("ACTIVITY_THEME_ID", 0));
        }
    }
}
