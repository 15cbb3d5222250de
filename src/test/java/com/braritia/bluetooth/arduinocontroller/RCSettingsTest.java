/*
 * Checks the remote-control settings list, where each row edits the command one remote button
 * sends, stored in the "settings" preferences. Before each test the static socket is cleared and
 * the preferences are emptied, with only "up" set to F, so the rows start from known values. The
 * first test opens the settings from a live remote screen and checks that an edit reaches the
 * board on the next press. The second edits all ten rows and reads each stored key back.
 */
package com.braritia.bluetooth.arduinocontroller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.braritia.bluetooth.arduinocontroller.activities.HomePageActivity;
import com.braritia.bluetooth.arduinocontroller.activities.RCSettingsActivity;
import com.braritia.bluetooth.arduinocontroller.activities.RemoteControllerPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RCSettingsTest {
    private SharedPreferences settings;

    @Before
    public void disconnected() {
        HomePageActivity.bluetoothSocket = null;
        // The same preferences file the screens use, held in a field so the tests can read back
        // what a row stored.
        settings = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
        // commit writes at once, so the values are in place before any activity is built.
        settings.edit().clear().putString("up", "F").commit();
    }

    /**
     * Builds the row fresh each time with no recycled view, so it shows the stored state at that
     * moment.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void editedCommandIsSavedAndTheOpenRemoteSendsIt() throws Exception {
        BluetoothSocket socket = Board.connect();
        RemoteControllerPageActivity remote = Robolectric.buildActivity(RemoteControllerPageActivity.class).setup().get();
        shadowOf(remote).clickMenuItem(R.id.config_button);
        // Board.next hands back the RCSettingsActivity the menu item started.
        ListView list = Board.next(RCSettingsActivity.class).findViewById(R.id.list_view2);
        assertEquals(10, list.getAdapter().getCount());

        // Row 2 is "up", following the key order left, right, up used below.
        View up = row(list, 2);
        EditText command = up.findViewById(R.id.list_edittext);
        assertEquals("F", command.getText().toString());
        assertEquals("(Sends '0' on button release)", ((TextView) up.findViewById(R.id.txtview)).getText().toString());
        assertEquals(R.drawable.ic_up, shadowOf(((ImageView) up.findViewById(R.id.list_imageView)).getDrawable()).getCreatedFromResId());

        // Setting the text alone stores the value, with no save step.
        command.setText("G");
        assertEquals("G", settings.getString("up", null));
        View button = remote.findViewById(R.id.button_up);
        // The remote screen was opened before the edit, yet the press must send G. The stored
        // value therefore has to be read at press time, not cached when the screen was built.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals("G", Board.received(socket));
    }

    @Test
    public void eachRowSavesTrimmedUnderItsOwnKey() {
        ListView list = Robolectric.buildActivity(RCSettingsActivity.class).setup().get().findViewById(R.id.list_view2);
        // Keys in row order. Row i is given " ci " with spaces and must store "ci" under keys[i];
        // for example, row 4 stores c4 under "triangle".
        String[] keys = {"left", "right", "up", "down", "triangle", "box", "cross", "circle", "select", "stop"};
        for (int i = 0; i < keys.length; i++) {
            ((EditText) row(list, i).findViewById(R.id.list_edittext)).setText(" c" + i + " ");
        }
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], "c" + i, settings.getString(keys[i], null));
        }
        // A row built again shows the edit.
        assertEquals("c9", ((EditText) row(list, 9).findViewById(R.id.list_edittext)).getText().toString());
        // Row 9 is "stop", whose release code is N.
        assertEquals("(Sends 'N' on button release)", ((TextView) row(list, 9).findViewById(R.id.txtview)).getText().toString());
    }
}
