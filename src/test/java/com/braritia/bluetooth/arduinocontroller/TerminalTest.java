/*
 * Checks both directions of the terminal screen. Text typed and sent goes to the board and is
 * echoed as "> text". Lines the board writes are printed as "Arduino > line". Incoming bytes are
 * fed through the socket shadow's input-stream feeder and reach the output only after a wait, so
 * tests poll with Board.waitFor before checking. Connected tests tear the activity down in
 * finally, even when an assertion fails.
 */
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

import java.io.InputStream;
import java.io.OutputStream;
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
        // The static socket is cleared so a connection from another test cannot carry over.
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
            // Sending clears the input field.
            assertEquals("", input.getText().toString());

            // Bytes written to the feeder become readable from the socket's input stream. CRLF
            // ends the line, and neither CR nor LF shows in the printed text.
            shadowOf(socket).getInputStreamFeeder().write("OK\r\n".getBytes(StandardCharsets.UTF_8));
            Board.waitFor(() -> output.getText().toString().contains("Arduino > OK\n"));
            assertEquals("> hello\nArduino > OK\n", output.getText().toString());
        } finally {
            terminal.pause().stop().destroy();
        }
    }

    @Test
    public void everyLineOfTheBoardIsPrintedWhateverTheReadsHoldAndEmptyLinesAreDropped() throws Exception {
        BluetoothSocket socket = Board.connect();
        ActivityController<TerminalPageActivity> terminal = Robolectric.buildActivity(TerminalPageActivity.class).setup();
        TextView output = terminal.get().findViewById(R.id._terminal_output);
        OutputStream board = shadowOf(socket).getInputStreamFeeder();
        try {
            // two lines in one read
            board.write("ready\r\nv1.2\r\n".getBytes(StandardCharsets.UTF_8));
            // The wait is on the later line: both lines arrive in one read and must be split in
            // order.
            Board.waitFor(() -> output.getText().toString().contains("v1.2"));
            assertEquals("Arduino > ready\nArduino > v1.2\n", output.getText().toString());

            // an empty line is dropped and does not block the lines after it
            board.write("\r\n".getBytes(StandardCharsets.UTF_8));
            // The empty line and the two lines after it are written as separate chunks.
            board.write("boot ok\r\n".getBytes(StandardCharsets.UTF_8));
            board.write("A0=512\r\n".getBytes(StandardCharsets.UTF_8));
            Board.waitFor(() -> output.getText().toString().contains("A0=512"));
            assertEquals("Arduino > ready\nArduino > v1.2\nArduino > boot ok\nArduino > A0=512\n",
                    output.getText().toString());

            // two reads handed over before the main thread handles the first
            output.setText("");
            // The socket's input stream is the far side of the feeder; available() shows whether
            // the screen has read what was fed yet.
            InputStream pending = socket.getInputStream();
            for (String part : new String[] {"RPM=", "88\r\n"}) {
                board.write(part.getBytes(StandardCharsets.UTF_8));
                // Waits up to 250 × 20ms, that is five seconds, for the fed chunk to be read.
                // "RPM=" and "88\r\n" are handed over separately and must join into the one line
                // "RPM=88".
                for (int i = 0; i < 250 && pending.available() > 0; i++) Thread.sleep(20);
                Thread.sleep(200); // the reader posts right after its read; the main looper stays paused
            }
            Board.waitFor(() -> output.getText().toString().contains("88"));
            // Running the remaining main-looper work lets a stray or duplicate line show up in the
            // final check.
            Board.idle();
            assertEquals("Arduino > RPM=88\n", output.getText().toString());
        } finally {
            terminal.pause().stop().destroy();
        }
    }

    @Test
    public void withoutBoardSendSaysNotConnectedAndImageFollowsThePress() {
        TerminalPageActivity terminal = Robolectric.buildActivity(TerminalPageActivity.class).setup().get();
        ImageView send = terminal.findViewById(R.id._terminal_send);
        ((EditText) terminal.findViewById(R.id._terminal_input)).setText("hello");

        // The image swaps to the pressed drawable on ACTION_DOWN and back on ACTION_UP;
        // getCreatedFromResId tells which resource is showing.
        send.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(R.drawable.send_mini_button_pressed, shadowOf(send.getDrawable()).getCreatedFromResId());
        send.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(R.drawable.send_mini_button, shadowOf(send.getDrawable()).getCreatedFromResId());
        Board.idle(); // the touch's ACTION_UP posts the click

        // With no socket the send only toasts: nothing is echoed and the typed text stays in the
        // input.
        assertEquals("Not Connected!", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) terminal.findViewById(R.id._terminal_output)).getText().toString());
        assertEquals("hello", ((EditText) terminal.findViewById(R.id._terminal_input)).getText().toString());
    }
}
