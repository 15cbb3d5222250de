/*
 * Runs a serial-style terminal over the socket held in HomePageActivity.bluetoothSocket: typed
 * text is written to the socket and echoed, and incoming bytes are shown line by line. Each resume
 * that finds a socket starts a ConnectionThread. That thread polls the input stream and posts each
 * read to receiveHandler on the main thread, which buffers the text and prints complete
 * "\r\n"-ended lines. onPause interrupts the thread, and the next resume starts a fresh one. The
 * send button is disabled after each send and enabled again when a line arrives or a poll finds no
 * input. A menu item opens the Arduino source screen, behind an interstitial ad when one is
 * loaded.
 */
package com.braritia.bluetooth.arduinocontroller.activities;

import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.braritia.bluetooth.arduinocontroller.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class TerminalPageActivity extends AppCompatActivity {

    ImageView sendButton;
    EditText inputField;
    TextView outputView;
    ScrollView scrollView;
    /**
     * Replaced by a new thread on every resume that finds a socket.
     */
    private ConnectionThread connectionThread;
    private Handler receiveHandler;
    final int requestCode = 1;




    private AdView adView;

    /**
     * Loaded in onCreate and again after each show or failed show; while it is null, the menu
     * opens the source screen directly.
     */
    private InterstitialAd interstitialAd;

    /**
     * Received text not yet ended by "\r\n"; it is read and changed only by receiveHandler on the
     * main thread.
     */
    private StringBuilder receiveBuffer = new StringBuilder();  // Use a StringBuilder to accumulate incoming data
    /**
     * Set once a thread has been started, so onPause interrupts only when connectionThread has
     * been created.
     */
    private boolean threadRunning = false;  // Flag to track thread status


    /**
     * Intent extra key under which an int is passed to ArduinoSourceCodeActivity.
     */
    private final String themeExtraKey = "ACTIVITY_THEME_ID";



    /**
     * Loading is asynchronous: the field is set later in a callback, so an ad requested here is
     * not usable in the same call.
     */
    private void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getResources().getString(R.string.ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                interstitialAd = null;
                Log.d("ttt", "The ad failed to load");
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {

                interstitialAd = ad;
                Log.d("ttt", "The ad was loaded.");
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_terminal_page);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        sendButton = this.findViewById(R.id._terminal_send);
        inputField = this.findViewById(R.id._terminal_input);
        outputView = this.findViewById(R.id._terminal_output);
        scrollView = this.findViewById(R.id._terminal_scrollview);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // A Handler built without a Looper argument binds to the thread running onCreate, which is
        // the main thread, so handleMessage may touch views while the worker only posts messages.
        receiveHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                // The value 1 is the code ConnectionThread uses for data; arg1 carries the byte
                // count and obj a copy of the read buffer.
                if (msg.what == 1) {

                    byte[] readbuf = (byte[]) msg.obj;
                    // Only the first arg1 bytes are decoded, with the default charset; the rest of
                    // the 256-byte copy holds older data.
                    String strIncom = new String(readbuf, 0, msg.arg1);
                    receiveBuffer.append(strIncom);

                    // Example: with "OK\r\nA" the index is 2, so "OK" is printed and the first 4
                    // characters are deleted, leaving "A".
                    int endOfLineIndex = receiveBuffer.indexOf("\r\n");

                    // Each "\r\n"-ended line is printed and removed; an empty line is dropped
                    // unprinted. Text after the last "\r\n" stays buffered for the next read.
                    while (endOfLineIndex >= 0) {
                        if (endOfLineIndex > 0) {

                            String sbprint = receiveBuffer.substring(0, endOfLineIndex);
                            outputView.append("Arduino > " + sbprint + "\n");
                            // A received line re-enables sending, which the click handler turns
                            // off.
                            sendButton.setEnabled(true);
                        }
                        receiveBuffer.delete(0, endOfLineIndex + 2);
                        endOfLineIndex = receiveBuffer.indexOf("\r\n");
                    }


                    // The scroll is posted so that it runs after the appended text is laid out,
                    // and reaches the new last line.
                    scrollView.post(new Runnable() {
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });

                }
            }
        };


        setupSendButtonTouch();

        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                scrollView.post(new Runnable() {
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });


                // The shared socket is the connection test; when it is null the input is left
                // untouched and only a toast appears.
                if (HomePageActivity.bluetoothSocket != null) {

                    String toSend = inputField.getText().toString();
                    sendButton.setEnabled(false);
                    // Runs on the main thread; if the write fails, send clears the socket, so the
                    // next click shows "Not Connected!".
                    connectionThread.send(toSend);
                    inputField.setText("");

                } else {

                    Toast.makeText(TerminalPageActivity.this, "Not Connected!", Toast.LENGTH_SHORT).show();

                }
            }
        });

        outputView.setText("");

        loadInterstitialAd();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.terminal_page_menu, menu);
        return super.onCreateOptionsMenu(menu);

    }


    @Override
    public void onDestroy() {

        if (adView != null) {

            adView.destroy();

        }

        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The source-code item is reported as handled; any other item goes to the superclass.
        if (item.getItemId() == R.id.openArduinoCodeActionId) {

            if (interstitialAd != null) {
                // The callback opens the source screen after dismissal or a failed show, and drops
                // and reloads the ad once it is shown or fails, as an interstitial can be shown
                // only once.
                interstitialAd.show(this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.

                        Intent intent = new Intent(TerminalPageActivity.this, ArduinoSourceCodeActivity.class);
                        intent.putExtra(themeExtraKey, 11);
                        startActivity(intent);



                        Log.d("ttt", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                        interstitialAd = null;
                        loadInterstitialAd();
                        Intent intent = new Intent(TerminalPageActivity.this, ArduinoSourceCodeActivity.class);
                        intent.putExtra(themeExtraKey, 11);
                        startActivity(intent);

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                        // Cleared and reloaded as soon as it is shown, so the next menu tap can
                        // use a new ad.
                        interstitialAd = null;
                        loadInterstitialAd();

                        Log.d("ttt", "The ad was shown.");
                    }
                });

            } else {

                // No ad is ready, so the source screen opens at once with the same extra.
                Intent intent = new Intent(TerminalPageActivity.this, ArduinoSourceCodeActivity.class);
                intent.putExtra(themeExtraKey, 11);
                startActivity(intent);
                Log.d("ttt", "The interstitial ad wasn't ready yet.");

            }


            return true;

        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (adView != null) {

            adView.pause();

        }

        // The interrupt ends the worker either at the loop check or by waking its sleep; the
        // socket itself stays open for other screens.
        if (threadRunning) connectionThread.interrupt();  // Close thread while activity is paused
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new worker is started on every resume, and each one reads the same socket streams.
        if (HomePageActivity.bluetoothSocket != null) {
            connectionThread = new ConnectionThread(HomePageActivity.bluetoothSocket);
            connectionThread.start();
            threadRunning = true;
        }

        // Output is cleared on each resume, so text received before the pause is not shown again.
        outputView.setText("");

        if (adView != null) {

            adView.resume();

        }

    }

    /**
     * Swaps the button image on press and release; returning false lets the click listener still
     * fire.
     */
    private void setupSendButtonTouch() {

        sendButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        sendButton.setImageResource(R.drawable.send_mini_button_pressed);

                        break;
                    case MotionEvent.ACTION_UP:

                        sendButton.setImageResource(R.drawable.send_mini_button);

                        break;
                }
                return false;
            }
        });
    }

    /**
     * Owns the socket streams: run polls input on this thread, while send is called from the main
     * thread.
     */
    private class ConnectionThread extends Thread {

        private final InputStream inputStream;
        private final OutputStream outputStream;

        ConnectionThread(BluetoothSocket socket) {

            // If opening the streams throws IOException, a stream not opened stays null and
            // the shared socket is cleared: send is never reached, and run ends without input.
            InputStream tmpIn = null;
            OutputStream tmpOut = null;

            try {

                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();


            } catch (IOException e) {
                HomePageActivity.bluetoothSocket = null;
            }

            inputStream = tmpIn;
            outputStream = tmpOut;
        }

        /**
         * The text is written raw in the default charset with no line ending added, and echoed
         * only after the write returns.
         */
        void send(String writeMsg) {

            try {
                outputStream.write(writeMsg.getBytes());
                outputView.append("> " + writeMsg + "\n");

            } catch (IOException e) {

                Toast.makeText(TerminalPageActivity.this, "Connection Lost! Try again", Toast.LENGTH_SHORT).show();
                // Clearing the shared socket makes every screen treat the device as disconnected
                // until it reconnects. The broken socket is closed first, as nothing can reach it
                // afterwards.
                try {
                    HomePageActivity.bluetoothSocket.close();
                } catch (IOException ignored) {
                }
                HomePageActivity.bluetoothSocket = null;
            }

        }

        @Override
        public void run() {
            // Reads are at most 256 bytes; longer messages arrive as several messages and are
            // joined again in receiveBuffer.
            byte[] buffer = new byte[256];
            int bytes;

            if (inputStream == null) return;

            while (!Thread.currentThread().isInterrupted()) {
                try {

                    // Checking available() lets the loop sleep instead of blocking in read, so an
                    // interrupt can stop it between polls.
                    if (inputStream.available() > 0) {
                        bytes = inputStream.read(buffer);  // Read from the InputStream
                        receiveHandler.obtainMessage(1, bytes, -1, buffer.clone()).sendToTarget();  // Send a copy, as the next read reuses buffer
                    } else {
                        try {
                            Thread.sleep(100);  // Pause for 100ms
                        } catch (InterruptedException e) {
                            break;  // interrupted by onPause
                        }
                        // Each idle poll re-enables send, so a sent line with no reply unlocks the
                        // button within about 100 ms.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendButton.setEnabled(true);  // Enable the send button
                            }
                        });
                    }
                } catch (IOException e) {
                    // A read error ends the thread; the shared socket is left as it is.
                    break;  // Exit the loop if an error occurs
                }
            }
        }
    }

}
