/*
 * Checks how the home page connects to the board named in its intent extras. The connection shows
 * up in the static HomePageActivity.bluetoothSocket, which @Before clears so that no socket from
 * an earlier test leaks in. The first test turns the adapter on before opening the page. The
 * second test opens the page with the adapter still off, so the first attempt fails, and then uses
 * the errorReportID menu item as a retry.
 */
package com.braritia.bluetooth.arduinocontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.TextView;

import com.braritia.bluetooth.arduinocontroller.activities.HomePageActivity;
import com.braritia.bluetooth.arduinocontroller.activities.PairedListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {

    @Before
    public void disconnected() {
        // The field is static and outlives each test, so every test starts with no connection.
        HomePageActivity.bluetoothSocket = null;
    }

    @Test
    public void homePageConnectsToTheAddressItWasGivenAndOffersDefault() throws Exception {
        // The adapter has to be on before the activity is built, or the connect attempt in setup
        // fails.
        Board.adapter();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class)
                .putExtra(PairedListActivity.DEVICE_ADDRESS_EXTRA, Board.ADDRESS)
                .putExtra(PairedListActivity.DEVICE_NAME_EXTRA, "Robot");
        Robolectric.buildActivity(HomePageActivity.class, intent).setup();
        // The connection runs off the main thread, so the test polls for up to 250 × 20 ms = 5 s.
        // The default-device dialog appears only after the connect succeeds.
        Board.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(HomePageActivity.bluetoothSocket.isConnected());
        assertEquals(Board.ADDRESS, HomePageActivity.bluetoothSocket.getRemoteDevice().getAddress());
        // The dialog uses its own title view, dialogTitleID, so the title is read from that view.
        assertEquals("Set as Default?", ((TextView) dialog.findViewById(R.id.dialogTitleID)).getText().toString());
    }

    @Test
    public void reconnectAsksToTurnBluetoothOnThenConnects() throws Exception {
        // Board.adapter() is not called yet, so the adapter stays as Robolectric starts it and the
        // connect attempt fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class)
                .putExtra(PairedListActivity.DEVICE_ADDRESS_EXTRA, Board.ADDRESS)
                .putExtra(PairedListActivity.DEVICE_NAME_EXTRA, "Robot");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        Board.waitFor(() -> ShadowToast.showedToast("Connection Failed. Is it a SPP Bluetooth? Try again."));
        assertNull(HomePageActivity.bluetoothSocket);

        // While Bluetooth is still off, the item does not connect. It asks the system to enable
        // Bluetooth through an activity started for result, and the test checks that request's
        // action.
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(R.id.errorReportID)));
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE,
                shadowOf(home).getNextStartedActivityForResult().intent.getAction());

        // This stands in for the user turning Bluetooth on; the same item now connects.
        Board.adapter();
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(R.id.errorReportID)));
        Board.waitFor(() -> ShadowToast.showedToast("Connected."));
        assertTrue(HomePageActivity.bluetoothSocket.isConnected());
        assertEquals(Board.ADDRESS, HomePageActivity.bluetoothSocket.getRemoteDevice().getAddress());
    }
}
