/*
 * Lists the phone's bonded Bluetooth devices and passes the one the user taps to HomePageActivity
 * as a name extra and an address extra. Start-up and the refresh button both run
 * checkBluetoothPermission. On Android 12 and later it may first ask for the scan and connect
 * permissions, and the flow then continues in onRequestPermissionsResult. After that, both paths
 * get the default adapter, then finish when there is none, ask the system to turn Bluetooth on
 * when it is off, or call loadPairedDevices. loadPairedDevices writes each row as name, newline,
 * address, and the click listener splits that text back apart, so the two must keep the same
 * format.
 */
package com.braritia.bluetooth.arduinocontroller.activities;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import common.ConsentManager;
import com.braritia.bluetooth.arduinocontroller.R;
import com.braritia.bluetooth.arduinocontroller.AlertUtilsClass;

import com.google.android.ump.FormError;

import java.util.ArrayList;
import java.util.Set;

public class PairedListActivity extends AppCompatActivity {

    final Context context = this;
    // EXTRA string to send on to mainactivity
    public static String DEVICE_ADDRESS_EXTRA = "device_address";
    public static String DEVICE_NAME_EXTRA = "device_name";
    // Member fields
    private BluetoothAdapter bluetoothAdapter = null;
    ListView deviceList;

    /**
     * Request code sent with the permission request; onRequestPermissionsResult ignores results
     * that carry any other code.
     */
    private final int permissionRequestCode = 101;
    private String logTag = "PermissionDemo";
    AlertUtilsClass infoDialog;

    // #defines for identifying shared types between calling functions
    private final static int REQUEST_ENABLE_BT = 1; // request code for enabling bluetooth

    /**
     * Raw set from the last loadPairedDevices call; its elements are cast back to BluetoothDevice
     * one at a time.
     */
    private Set bondedDevices;

    // Gathers the user's consent for ads.
    private ConsentManager consentManager;
    private String warningTag = "CONSENT";

    /**
     * Logs consent form errors.
     *
     * @param error the form error
     */
    private void logError(FormError error) {
        // A null error means consent was gathered without a problem, so nothing is logged;
        // otherwise the warning reads as error code, colon, message.
        if (error != null) {
            Log.w(warningTag, String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }
    }

    private void loadPairedDevices() {

        // Bonded devices are the ones already paired in system settings; no discovery runs here,
        // so unpaired boards never appear.
        bondedDevices = bluetoothAdapter.getBondedDevices();
        ArrayList list = new ArrayList();

        // An empty set shows a message only when Bluetooth is on; with Bluetooth off, the list
        // just ends up empty with no notice.
        if (bondedDevices.size() > 0) {
            for (Object bt : bondedDevices) {
                BluetoothDevice device = (BluetoothDevice) bt;
                // Each row is the name, a newline and the 17-character address;
                // onDeviceClickListener relies on this layout to split the text again.
                list.add(device.getName() + "\n" + device.getAddress());
            }
            Toast.makeText(this,"Refreshed",Toast.LENGTH_SHORT).show();
        } else if (bluetoothAdapter.isEnabled()) {
            Toast.makeText(getApplicationContext(), "No Paired Devices Found.", Toast.LENGTH_LONG).show();
        }

        // A new adapter replaces the old one on every load, so rows for devices unpaired since the
        // last load disappear.
        final ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, list);
        deviceList.setAdapter(adapter);
        deviceList.setOnItemClickListener(onDeviceClickListener);

    }

    private void requestConsentInfo() {
        // The consent manager is obtained with the application context but gathers consent on this
        // activity; the callback only logs.
        consentManager = ConsentManager.getInstance(getApplicationContext());
        // Logs any error that occurred while gathering consent.
        consentManager.gatherConsent(this, requestConsentError -> PairedListActivity.this.logError(requestConsentError));
    }

    private void checkBluetoothPermission() {

        // On Android 12 (API 31) and later, the granted state of BLUETOOTH_SCAN alone decides
        // whether both runtime permissions are requested; older versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                Log.i(logTag, "Permission not granted");
                // Nothing more happens on this path: the list is loaded, or the activity finishes,
                // once onRequestPermissionsResult receives the user's answer.
                requestBluetoothPermissions();
            } else {
                Log.i(logTag, "Permission granted");

                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                if (bluetoothAdapter == null) {
                    Toast.makeText(getApplicationContext(), "Bluetooth is Not Available in your Device", Toast.LENGTH_LONG).show();
                    // Without an adapter the screen closes, because every later step reads
                    // bluetoothAdapter.
                    finish();
                } else {
                    if (!bluetoothAdapter.isEnabled()) {
                        Intent turnOnIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // The list is not loaded on this branch; once Bluetooth is on, the refresh
                        // button runs this check again and reaches loadPairedDevices.
                        startActivityForResult(turnOnIntent, REQUEST_ENABLE_BT);
                    } else loadPairedDevices();
                }

            }
        } else {
            Log.i(logTag, "No need Permission of bluetooth");
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            if (bluetoothAdapter == null) {
                Toast.makeText(getApplicationContext(), "Bluetooth is Not Available in your Device", Toast.LENGTH_LONG).show();
                finish();
            } else {
                if (!bluetoothAdapter.isEnabled()) {
                    Intent turnOnIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(turnOnIntent, REQUEST_ENABLE_BT);
                } else loadPairedDevices();
            }

        }
    }

    /**
     * Asks for scan and connect in one system dialog under permissionRequestCode; the answer
     * arrives in onRequestPermissionsResult.
     */
    protected void requestBluetoothPermissions() {
        String[] permissions = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paired_list_layout);

        // Toolbar will replace app bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Consent gathering runs only on Lollipop (API 21) and later; older devices skip it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        requestConsentInfo();

        FloatingActionButton refreshListButton = findViewById(R.id.refresh_list_button);
        refreshListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Refresh repeats the whole permission and adapter check, not just the list load,
                // so a permission or Bluetooth state that changed meanwhile is picked up.
                checkBluetoothPermission();
            }
        });
        // deviceList must be found before the first checkBluetoothPermission call, because that
        // call may go straight into loadPairedDevices, which sets its adapter.
        deviceList = findViewById(R.id.list_view2);
        checkBluetoothPermission();
        // infoDialog is also used by the user guide menu item, so it must exist before that menu
        // can be tapped.
        infoDialog = new AlertUtilsClass();
        infoDialog.showOKDialog(this, "Note!", "You need to pair the bluetooth with arduino to make it visible here.");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The guide item shows the same pairing note as start-up and consumes the event; other
        // items go to the superclass.
        if (item.getItemId() == R.id.user_guide) {
            infoDialog.showOKDialog(this, "Note!", "You need to pair the bluetooth with arduino to make it visible here.");
        } else return super.onOptionsItemSelected(item);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Only the first result is checked, which is BLUETOOTH_SCAN given the order in
            // requestBluetoothPermissions; an empty array, as from an interrupted request, counts
            // as a denial and closes the screen.
            if ((grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                Log.i(logTag, "Permission has been denied by user");
                Toast.makeText(getApplicationContext(), "Bluetooth permission is required to use this app.", Toast.LENGTH_LONG).show();
                finish();
            } else {
                Log.i(logTag, "Permission has been granted by user");

                // From here the steps match the granted branch of checkBluetoothPermission.
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter == null) {
                    Toast.makeText(getApplicationContext(), "Bluetooth is Not Available in your Device", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    if (!bluetoothAdapter.isEnabled()) {
                        Intent turnOnIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(turnOnIntent, REQUEST_ENABLE_BT);
                    } else loadPairedDevices();
                }
            }
        }
    }

    /**
     * Turns a tapped row back into a name and an address and opens HomePageActivity with both.
     */
    private AdapterView.OnItemClickListener onDeviceClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView av, View v, int position, long id) {
            // Get the device MAC address, which is the last 17 chars in the View
            String info = ((TextView) v).getText().toString();
            // Example: the row "Tank", newline, then a 17-character address has length 22, so the
            // address starts at index 5 and the name is substring(0, 4), which drops the newline
            // at index 4.
            String address = info.substring(info.length() - 17);
            String name = info.substring(0, info.length() - 18);

            // Make an intent to start next activity while taking an extra which is the MAC address.
            Intent intent = new Intent(PairedListActivity.this, HomePageActivity.class);
            intent.putExtra(DEVICE_ADDRESS_EXTRA, address);
            intent.putExtra(DEVICE_NAME_EXTRA, name);

            startActivity(intent);
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present
        getMenuInflater().inflate(R.menu.activity_home_page_menu, menu);
        // Returning true shows the menu inflated from activity_home_page_menu, whose user_guide
        // item is handled in onOptionsItemSelected.
        return true;
    }

}
