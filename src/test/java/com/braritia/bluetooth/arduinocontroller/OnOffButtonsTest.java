/*
 * Checks the on/off buttons screen with a connected board stub and without one. Each test first
 * clears the static HomePageActivity.bluetoothSocket, so a socket from an earlier test cannot
 * carry over. In the connected test, Board.connect supplies the socket, and Board.received returns
 * the text written to it since the previous call. That test configures a button through its
 * long-press dialog and follows the label and the code sent on each click; the other checks the
 * toast and the menu dialog with no socket.
 */
package com.braritia.bluetooth.arduinocontroller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothSocket;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braritia.bluetooth.arduinocontroller.activities.HomePageActivity;
import com.braritia.bluetooth.arduinocontroller.activities.OnOffButtonsPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnOffButtonsTest {

    @Before
    public void disconnected() {
        // The socket is a static field shared across screens and tests, so it is reset before
        // every test.
        HomePageActivity.bluetoothSocket = null;
    }

    @Test
    public void savedOnThenOffCodeReachTheBoardOnTwoPresses() throws Exception {
        BluetoothSocket socket = Board.connect();
        OnOffButtonsPageActivity screen = Robolectric.buildActivity(OnOffButtonsPageActivity.class).setup().get();
        Button button = screen.findViewById(R.id.button_one);
        // No code saved yet: nothing, not the text "null", goes to the board.
        button.performClick();
        // Board.received is expected to drain what arrived since its previous call; the discarded
        // call further down relies on that.
        assertEquals("", Board.received(socket));

        button.performLongClick();
        // The long press opens the configure dialog, and ShadowAlertDialog hands back the most
        // recently shown one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.device_name_edit_text)).setText("Lamp");
        ((EditText) dialog.findViewById(R.id.device_on_edit_text)).setText(" A1 ");
        ((EditText) dialog.findViewById(R.id.device_off_edit_text)).setText("A0");
        // The on code was entered as " A1 " but is later expected as "A1", so saving must trim it.
        // Saving must also send nothing, as the empty read after it shows.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Board.idle();
        assertEquals("Lamp", ((TextView) screen.findViewById(R.id.label_one)).getText().toString());
        assertEquals("", Board.received(socket));

        // The on/off flag is static and outlives other tests: bring the button back to "Turn ON" first.
        if (button.getText().toString().equals("Turn OFF")) {
            button.performClick();
            Board.received(socket);
        }
        assertEquals("Turn ON", button.getText().toString());
        // Traced from "Turn ON": the first click sends A1 and shows "Turn OFF", the second sends
        // A0 and shows "Turn ON" again.
        button.performClick();
        assertEquals("A1", Board.received(socket));
        assertEquals("Turn OFF", button.getText().toString());
        button.performClick();
        assertEquals("A0", Board.received(socket));
        assertEquals("Turn ON", button.getText().toString());
    }

    @Test
    public void withoutBoardPressesChangeNothingAndConfigureExplainsTheLongPress() {
        OnOffButtonsPageActivity screen = Robolectric.buildActivity(OnOffButtonsPageActivity.class).setup().get();
        Button button = screen.findViewById(R.id.button_two);
        String before = button.getText().toString();
        button.performClick();
        assertEquals("App is not connected with the Arduino board.", ShadowToast.getTextOfLatestToast());
        assertEquals(before, button.getText().toString());

        shadowOf(screen).clickMenuItem(R.id.action_configure);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Configure Buttons", shadowOf(dialog).getTitle().toString());
        assertEquals("Please! Hold the Button for configuration.", shadowOf(dialog).getMessage().toString());
    }
}
