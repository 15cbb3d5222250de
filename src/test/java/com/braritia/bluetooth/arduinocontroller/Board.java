package com.braritia.bluetooth.arduinocontroller;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.braritia.bluetooth.arduinocontroller.activities.HomePageActivity;
import com.braritia.bluetooth.arduinocontroller.activities.PairedListActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The board's side for tests: Robolectric's Bluetooth shadows, reached through the app's own ConnectBluetooth. */
public final class Board {
    public static final String ADDRESS = "00:11:22:33:44:55";

    private Board() {}

    public static BluetoothAdapter adapter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        return adapter;
    }

    /** Runs the app's ConnectBluetooth from a plain activity and waits for its result. */
    public static BluetoothSocket connect() throws Exception {
        adapter();
        final String[] result = new String[1];
        ConnectBluetooth task = new ConnectBluetooth(Robolectric.buildActivity(Activity.class).setup().get());
        task.delegate = output -> result[0] = output;
        task.execute(ADDRESS);
        waitFor(() -> result[0] != null);
        assertTrue(result[0], "Connected...".equals(result[0]));
        return HomePageActivity.bluetoothSocket;
    }

    /** Opens the home page for the board at ADDRESS, as the paired list does, and waits until it is connected. */
    public static HomePageActivity home(String name) throws Exception {
        adapter();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class)
                .putExtra(PairedListActivity.DEVICE_ADDRESS_EXTRA, ADDRESS)
                .putExtra(PairedListActivity.DEVICE_NAME_EXTRA, name);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        waitFor(() -> ShadowToast.showedToast("Connected."));
        return home;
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

    /** Every view of the given type in the tree under root, in layout order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
