package com.braritia.bluetooth.arduinocontroller;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;

import com.braritia.bluetooth.arduinocontroller.activities.HomePageActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The board's side for tests: Robolectric's Bluetooth shadows, reached through the app's own ConnectBluetooth. */
public final class Board {
    public static final String ADDRESS = "00:11:22:33:44:55";

    private Board() {}

    public static BluetoothAdapter adapter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        return adapter;
    }

    /** Runs the app's ConnectBluetooth from the given activity and waits for its result. */
    public static BluetoothSocket connect(Activity activity) throws Exception {
        adapter();
        final String[] result = new String[1];
        ConnectBluetooth task = new ConnectBluetooth(activity);
        task.delegate = output -> result[0] = output;
        task.execute(ADDRESS);
        waitFor(() -> result[0] != null);
        assertTrue(result[0], "Connected...".equals(result[0]));
        return HomePageActivity.bluetoothSocket;
    }

    /** AsyncTask runs on a real thread and posts its result to the paused main looper. */
    public static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Everything the app has written to the board so far. */
    public static String received(BluetoothSocket socket) throws Exception {
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (sink.available() > 0) out.write(sink.read());
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Builds the activity the app asked for last. */
    public static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("started " + intent, intent != null && cls.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
