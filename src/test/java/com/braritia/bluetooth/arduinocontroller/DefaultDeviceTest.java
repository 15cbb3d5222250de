/*
 * Checks the dialogs that save and drop a default board in the DeviceInfo shared preferences. Each
 * test opens the home page through Board.home, which waits until it is connected. It then clicks
 * through the home page's custom dialogs, idles the main looper to run posted work, and reads the
 * keys name, address, DeviceExist and showDialog back. The first test also checks the drawer
 * header and the forget flow. The second checks that the don't-show-again box stops the question
 * on reconnect.
 */
package com.braritia.bluetooth.arduinocontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.braritia.bluetooth.arduinocontroller.activities.HomePageActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DefaultDeviceTest {

    @Before
    public void disconnected() {
        HomePageActivity.bluetoothSocket = null;
    }

    /**
     * The test reads the same preferences file that the app writes to.
     */
    private static SharedPreferences deviceInfo() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("DeviceInfo", Context.MODE_PRIVATE);
    }

    /** The latest device dialog (11 or 22), checked by its title. */
    private static AlertDialog deviceDialog(String title) {
        // Fails with an exception if no dialog has been shown yet.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The title lives in the custom view dialogTitleID, not in AlertDialog's own title.
        assertEquals(title, ((TextView) dialog.findViewById(R.id.dialogTitleID)).getText().toString());
        return dialog;
    }

    @Test
    public void yesSetsDefaultAndDrawerShowsAndForgetsIt() throws Exception {
        HomePageActivity home = Board.home("Robot");
        // The positive button is the "yes" answer that saves the device as default.
        deviceDialog("Set as Default?").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Board.idle();
        assertEquals("Robot", deviceInfo().getString("name", null));
        assertEquals(Board.ADDRESS, deviceInfo().getString("address", null));
        // The fallback false means this check passes only if true was actually stored.
        assertTrue(deviceInfo().getBoolean("DeviceExist", false));

        NavigationView nav = home.findViewById(R.id.nav_view);
        // Index 0 is the drawer's header view, where the saved device is shown.
        View header = nav.getHeaderView(0);
        assertEquals("Robot", ((TextView) header.findViewById(R.id.headerDeviceName)).getText().toString());
        assertEquals(Board.ADDRESS, ((TextView) header.findViewById(R.id.headerDeviceAddress)).getText().toString());

        // Calls the selection handler directly rather than tapping the menu row.
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.activity_device_list));
        AlertDialog forget = deviceDialog("Forget/Remember Default Device?");
        // While a default is saved, the dialog opens with "remember" already selected.
        assertTrue(((RadioButton) forget.findViewById(R.id.rememberRadioButtonID)).isChecked());
        forget.findViewById(R.id.forgetRadioButtonID).performClick();
        forget.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Board.idle();
        assertNull(deviceInfo().getString("name", null));
        assertNull(deviceInfo().getString("address", null));
        // The fallback here is true, so the check passes only if DeviceExist is stored as false,
        // not merely missing.
        assertFalse(deviceInfo().getBoolean("DeviceExist", true));
    }

    @Test
    public void dontShowAgainWithNoIsNotAskedOnTheNextConnect() throws Exception {
        HomePageActivity home = Board.home("Robot");
        AlertDialog ask = deviceDialog("Set as Default?");
        // Ticks the don't-show-again box before answering no.
        ask.findViewById(R.id.dontShowCheckBoxID).performClick();
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Board.idle();
        // The fallback is true, so the check proves that showDialog was written as false.
        assertFalse(deviceInfo().getBoolean("showDialog", true));
        // The fallback is false, so here an absent key also passes; the no answer must not mark a
        // device as saved.
        assertFalse(deviceInfo().getBoolean("DeviceExist", false));

        // Clears earlier toasts, or the first connection's "Connected." would satisfy the wait
        // below at once.
        ShadowToast.reset();
        // Board.home left the adapter on, so this item reconnects straight away.
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(R.id.errorReportID)));
        Board.waitFor(() -> ShadowToast.showedToast("Connected."));
        assertTrue(HomePageActivity.bluetoothSocket.isConnected());
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // Passes if no dialog has been shown since ask, or if the newest one has no device-dialog
        // title.
        assertTrue(latest == ask || latest.findViewById(R.id.dialogTitleID) == null);
    }
}
