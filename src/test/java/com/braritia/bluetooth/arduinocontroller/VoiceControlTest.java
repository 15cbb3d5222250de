/*
 * Drives the voice screen under Robolectric: with a socket and a registered recognizer, a spoken
 * result is shown and sent, and with no recognizer the speak button only shows a toast. The shadow
 * activity records activity launches instead of running them, so the test answers the recognizer
 * itself with receiveResult.
 */
package com.braritia.bluetooth.arduinocontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import com.braritia.bluetooth.arduinocontroller.activities.HomePageActivity;
import com.braritia.bluetooth.arduinocontroller.activities.VoiceControlPageActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoiceControlTest {

    @Before
    public void disconnected() {
        // The socket is static, so it is cleared to keep each test independent of the others.
        HomePageActivity.bluetoothSocket = null;
    }

    @Test
    public void recognizedWordsAreShownAndSent() throws Exception {
        BluetoothSocket socket = Board.connect();
        VoiceControlPageActivity voice = Robolectric.buildActivity(VoiceControlPageActivity.class).setup().get();
        TextView status = voice.findViewById(R.id.status_text);
        assertEquals("Connected!", status.getText().toString());

        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "com.example.speech";
        recognizer.activityInfo.name = "com.example.speech.Recognizer";
        // Registering an activity for the speech action makes the package manager report a
        // recognizer, so the speak button launches it instead of taking the no-recognizer path
        // tested below.
        shadowOf(voice.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);

        voice.findViewById(R.id.speak_button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(voice).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.getAction());

        // Two candidates are returned; only the first, 'light on', is expected on screen and on
        // the socket.
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("light on", "right on")));
        shadowOf(voice).receiveResult(started.intent, Activity.RESULT_OK, data);
        assertEquals("light on", status.getText().toString());
        // The words arrive exactly as recognized, with no '#' after them as the timer adds to its
        // value.
        assertEquals("light on", Board.received(socket));
    }

    @Test
    public void withoutRecognizerTheDeviceIsToldItCannotListen() {
        VoiceControlPageActivity voice = Robolectric.buildActivity(VoiceControlPageActivity.class).setup().get();
        voice.findViewById(R.id.speak_button).performClick();
        // Null means the press started no activity at all.
        assertNull(shadowOf(voice).getNextStartedActivityForResult());
        assertEquals("Your Device Don't Support Speech Input", ShadowToast.getTextOfLatestToast());
    }
}
