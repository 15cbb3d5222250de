/*
 * Checks the paired-device list screen. Bonded devices must appear as "name\naddress" rows, and a
 * tapped row must open HomePageActivity with that device's address and name as extras. It also
 * covers the permission and Bluetooth-enable flow, the refresh button and the note dialog. pair
 * fills the shadow adapter's bonded set, grant gives both the scan and connect permissions, and
 * rows renders each adapter row to its text. Board.adapter is called first wherever Bluetooth must
 * be available; a test that skips grant starts with neither permission.
 */
package com.braritia.bluetooth.arduinocontroller;

import static android.Manifest.permission.BLUETOOTH_CONNECT;
import static android.Manifest.permission.BLUETOOTH_SCAN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braritia.bluetooth.arduinocontroller.activities.HomePageActivity;
import com.braritia.bluetooth.arduinocontroller.activities.PairedListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PairedListTest {
    /**
     * A second address beside Board.ADDRESS, so two distinct devices can be bonded at once.
     */
    private static final String OTHER = "98:D3:31:F5:0A:1B";
    /**
     * Must match the note's message exactly; it is checked on the note shown at start and on the
     * one reopened from the menu.
     */
    private static final String NOTE = "You need to pair the bluetooth with arduino to make it visible here.";

    @Before
    public void disconnected() {
        HomePageActivity.bluetoothSocket = null;
    }

    /** Bonds the devices given as name, address, name, address... */
    private static void pair(String... nameAndAddress) {
        // Arguments come in pairs: pair("Robot", A, "HC-05", B) reads index 0 and 1, then 2 and 3,
        // and an odd count throws ArrayIndexOutOfBoundsException. LinkedHashSet keeps the given
        // order.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> devices = new LinkedHashSet<>();
        for (int i = 0; i < nameAndAddress.length; i += 2) {
            BluetoothDevice device = adapter.getRemoteDevice(nameAndAddress[i + 1]);
            shadowOf(device).setName(nameAndAddress[i]);
            devices.add(device);
        }
        // setBondedDevices replaces the whole bonded set, so a later call lists exactly its own
        // devices.
        shadowOf(adapter).setBondedDevices(devices);
    }

    private static void grant() {
        // Grants both permissions the screen asks for, in one call on the application shadow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BLUETOOTH_SCAN, BLUETOOTH_CONNECT);
    }

    /** The rows as the list draws them. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A null adapter, meaning a list not filled yet, gives an empty result instead of a
        // NullPointerException. Each row is built fresh with no recycled view and cast to
        // TextView, so a row layout that is not a bare TextView fails the cast.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(((TextView) adapter.getView(i, null, list)).getText().toString());
        }
        return rows;
    }

    @Test
    public void listsBondedDevicesAndTappedRowOpensHomePageWithIt() {
        Board.adapter();
        grant();
        pair("Robot", Board.ADDRESS, "HC-05", OTHER);
        PairedListActivity activity = Robolectric.buildActivity(PairedListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_view2);
        List<String> rows = rows(list);
        assertEquals(2, rows.size());
        // Passing rows.toString() as the message shows every row when the check fails.
        assertTrue(rows.toString(), rows.contains("Robot\n" + Board.ADDRESS));

        // The position is looked up rather than fixed, so the test does not depend on row order.
        int position = rows.indexOf("HC-05\n" + OTHER);
        View row = list.getAdapter().getView(position, null, list);
        // performItemClick calls the list's item-click listener with the row, position and id, as
        // a tap would.
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(OTHER, started.getStringExtra(PairedListActivity.DEVICE_ADDRESS_EXTRA));
        assertEquals("HC-05", started.getStringExtra(PairedListActivity.DEVICE_NAME_EXTRA));
    }

    @Test
    public void asksForPermissionThenBluetoothAndRefreshLoadsTheList() {
        // One result per requested permission, in the order of the request.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};

        // No permission: both are asked for; a denial closes the screen with a toast.
        PairedListActivity refused = Robolectric.buildActivity(PairedListActivity.class).setup().get();
        // The screen asks on creation; the shadow records the request so its code and permissions
        // can be handed back to onRequestPermissionsResult by hand.
        ShadowActivity.PermissionsRequest request = shadowOf(refused).getLastRequestedPermission();
        assertEquals(Arrays.asList(BLUETOOTH_SCAN, BLUETOOTH_CONNECT), Arrays.asList(request.requestedPermissions));
        refused.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertTrue(refused.isFinishing());
        assertEquals("Bluetooth permission is required to use this app.", ShadowToast.getTextOfLatestToast());

        // Granted while Bluetooth is off: it asks to turn Bluetooth on.
        PairedListActivity activity = Robolectric.buildActivity(PairedListActivity.class).setup().get();
        request = shadowOf(activity).getLastRequestedPermission();
        // The shadow is granted before the granted result is delivered, so the shadow's permission
        // state agrees with that result.
        grant();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertFalse(activity.isFinishing());
        // Bluetooth was not made available in this test, so the screen starts the enable request
        // for a result instead of filling the list.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        ListView list = activity.findViewById(R.id.list_view2);
        assertEquals(0, rows(list).size());

        // Bluetooth on: the refresh button loads the bonded devices, and again after one more is paired.
        Board.adapter();
        pair("Robot", Board.ADDRESS);
        activity.findViewById(R.id.refresh_list_button).performClick();
        assertEquals(Arrays.asList("Robot\n" + Board.ADDRESS), rows(list));
        // Because the bonded set is replaced, this pair call lists both devices; the count goes
        // from one to two only if refresh reads the set again.
        pair("Robot", Board.ADDRESS, "HC-05", OTHER);
        activity.findViewById(R.id.refresh_list_button).performClick();
        assertEquals(2, rows(list).size());
    }

    @Test
    public void noteDialogHasTitleMessageAndOkAndComesBackFromUserGuide() {
        Board.adapter();
        grant();
        PairedListActivity activity = Robolectric.buildActivity(PairedListActivity.class).setup().get();
        // With permissions and the adapter ready, the note shows as soon as the screen starts.
        AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(note.isShowing());
        assertEquals("Note!", shadowOf(note).getTitle().toString());
        assertEquals(NOTE, shadowOf(note).getMessage().toString());
        Button ok = note.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, ok.getVisibility());
        ok.performClick();
        Board.idle();
        assertFalse(note.isShowing());

        // clickMenuItem returns true when the item is handled. The assertNotSame check below shows
        // the guide builds a new dialog instead of reshowing the dismissed one.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.user_guide));
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(note, again);
        assertTrue(again.isShowing());
        assertEquals(NOTE, shadowOf(again).getMessage().toString());
    }
}
