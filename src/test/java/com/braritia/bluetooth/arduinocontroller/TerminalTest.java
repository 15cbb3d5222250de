package com.braritia.bluetooth.arduinocontroller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothSocket;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braritia.bluetooth.arduinocontroller.activities.HomePageActivity;
import com.braritia.bluetooth.arduinocontroller.activities.TerminalPageActivity;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TerminalTest {

    @Before
    public void disconnected() {
        HomePageActivity.bluetoothSocket = null;
    }

    @Test
    public void typedTextReachesTheBoardAndItsLinesArePrinted() throws Exception {
        BluetoothSocket socket = Board.connect();
        ActivityController<TerminalPageActivity> terminal = Robolectric.buildActivity(TerminalPageActivity.class).setup();
        TextView output = terminal.get().findViewById(R.id._terminal_output);
        EditText input = terminal.get().findViewById(R.id._terminal_input);
        try {
            input.setText("hello");
            terminal.get().findViewById(R.id._terminal_send).performClick();
            assertEquals("hello", Board.received(socket));
            assertEquals("> hello\n", output.getText().toString());
            assertEquals("", input.getText().toString());

            shadowOf(socket).getInputStreamFeeder().write("OK\r\n".getBytes(StandardCharsets.UTF_8));
            Board.waitFor(() -> output.getText().toString().contains("Arduino > OK\n"));
            assertEquals("> hello\nArduino > OK\n", output.getText().toString());
        } finally {
            terminal.pause().stop().destroy();
        }
    }

    @Test
    public void withoutBoardSendSaysNotConnectedAndImageFollowsThePress() {
        TerminalPageActivity terminal = Robolectric.buildActivity(TerminalPageActivity.class).setup().get();
        ImageView send = terminal.findViewById(R.id._terminal_send);
        ((EditText) terminal.findViewById(R.id._terminal_input)).setText("hello");

        send.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(R.drawable.send_mini_button_pressed, shadowOf(send.getDrawable()).getCreatedFromResId());
        send.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(R.drawable.send_mini_button, shadowOf(send.getDrawable()).getCreatedFromResId());
        Board.idle(); // the touch's ACTION_UP posts the click

        assertEquals("Not Connected!", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) terminal.findViewById(R.id._terminal_output)).getText().toString());
        assertEquals("hello", ((EditText) terminal.findViewById(R.id._terminal_input)).getText().toString());
    }
}
