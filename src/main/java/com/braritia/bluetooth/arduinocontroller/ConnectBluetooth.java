/*
 * Connects to a Bluetooth device by address on a background thread and reports the outcome.
 * onPreExecute shows a progress dialog, doInBackground opens or reuses the shared socket in
 * HomePageActivity.bluetoothSocket and returns one of two status strings, and onPostExecute toasts
 * that string, clears the socket on failure, closes the dialog and forwards the string to
 * delegate.
 */
package com.braritia.bluetooth.arduinocontroller;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.braritia.bluetooth.arduinocontroller.activities.HomePageActivity;

import java.io.IOException;
import java.util.UUID;

/**
 * Opens an RFCOMM socket to a device off the UI thread. The socket is stored in
 * HomePageActivity.bluetoothSocket and a status string is reported.
 */
public class ConnectBluetooth extends AsyncTask<String, Void, String> {

    Context context;
    AlertDialog alertDialog;
    /**
     * Service UUID the RFCOMM socket is created against; the remote device must offer a matching
     * service record.
     */
    static final UUID myUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private ProgressDialog progress;
    private BluetoothAdapter myBluetooth = null;
    private boolean isBtConnected = false;
    /**
     * Must be assigned before the task runs, since onPostExecute passes the status string to it.
     */
    public AsyncResponse delegate = null;

    public ConnectBluetooth(Context context){
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        progress = ProgressDialog.show(context, "Connecting...", "Please wait!!!");
    }

    protected String doInBackground(String... macAddress) {
        // Only the first argument is used as the address.
        String address = macAddress[0];
        try {
            // An already connected shared socket is reused, so the task returns "Connected..."
            // without dialing again.
            if (HomePageActivity.bluetoothSocket == null || !HomePageActivity.bluetoothSocket.isConnected()) {

                myBluetooth = BluetoothAdapter.getDefaultAdapter();
                if(address != null) {
                    BluetoothDevice dispositivo = myBluetooth.getRemoteDevice(address);
                    HomePageActivity.bluetoothSocket = dispositivo.createInsecureRfcommSocketToServiceRecord(myUUID);
                    // Discovery is stopped before connect, as an ongoing scan slows or disturbs
                    // the connection attempt.
                    BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
                    HomePageActivity.bluetoothSocket.connect();
                }else {
                    return "Connection failed...";
                }
            }
            return "Connected...";
        } catch (IOException e) {
            // The socket that failed is closed here; onPostExecute then drops the reference.
            try {
                if (HomePageActivity.bluetoothSocket != null) HomePageActivity.bluetoothSocket.close();
            } catch (IOException ignored) {
            }
            return "Connection failed...";
        }
    }

    @Override
    protected void onPostExecute(String result) {


        try {
            if (result.equals("Connected...")) {
                msg("Connected.");
                isBtConnected = true;
            } else if (result.equals("Connection failed...")) {
                msg("Connection Failed. Is it a SPP Bluetooth? Try again.");
                // Clearing the shared socket makes the check in doInBackground build a new one on
                // the next attempt.
                HomePageActivity.bluetoothSocket = null;
            }

            if (progress.isShowing() && progress != null) {
                progress.dismiss();
            }

            delegate.onProcessFinish(result);
        } catch (Exception e){

        }finally {
            progress = null;
        }
    }

    private void msg(String s) {
        Toast.makeText(context, s, Toast.LENGTH_LONG).show();
    }
}
