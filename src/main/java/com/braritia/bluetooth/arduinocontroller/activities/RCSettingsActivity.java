/*
 * Builds the button-settings list. It reads the saved command for each of the ten controller
 * buttons from the "settings" preferences, then gives CustomPageAdapter three parallel arrays, so
 * index i in savedKeys, buttonIds and descriptions all refer to the same button.
 */
package com.braritia.bluetooth.arduinocontroller.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.braritia.bluetooth.arduinocontroller.R;
import com.braritia.bluetooth.arduinocontroller.CustomPageAdapter;

public class RCSettingsActivity extends AppCompatActivity {

    ListView settingsList;
    Context context;
    String descriptions[];
    /**
     * The order is left, right, up, down, triangle, box, cross, circle, select, stop, and it must
     * match the preference keys read into savedKeys and the order of descriptions.
     */
    private static int[] buttonIds = {R.drawable.ic_left, R.drawable.ic_right, R.drawable.ic_up, R.drawable.ic_down, R.drawable.ic_triangle,R.drawable.ic_box,R.drawable.ic_cross,R.drawable.ic_circle,R.drawable.ic_select,R.drawable.ic_stop};
    /**
     * Static, so every instance shares it and each onCreate refills it; a slot stays null when
     * that key has never been saved.
     */
    private static String savedKeys[] = {null, null, null, null, null, null, null, null, null, null};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_sfxs_layout);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Initializing SharedPreferences object
        SharedPreferences sp = getSharedPreferences("settings", MODE_PRIVATE);
        savedKeys[0] = sp.getString("left", null);
        savedKeys[1] = sp.getString("right", null);
        savedKeys[2] = sp.getString("up", null);
        savedKeys[3] = sp.getString("down", null);
        savedKeys[4] = sp.getString("triangle", null);
        savedKeys[5] = sp.getString("box", null);
        savedKeys[6] = sp.getString("cross", null);
        savedKeys[7] = sp.getString("circle", null);
        savedKeys[8] = sp.getString("select", null);
        savedKeys[9] = sp.getString("stop", null);
        //end of settings retrival code

        context = RCSettingsActivity.this;



        // These codes match what RemoteControllerPageActivity sends: '0' on release of the arrows,
        // 'o' for the four shape buttons, and 'M' and 'N' on the second tap of select and stop.
        descriptions = new String[]{"(Sends '0' on button release)","(Sends '0' on button release)",
                "(Sends '0' on button release)","(Sends '0' on button release)","(Sends 'o' on button release)",
                "(Sends 'o' on button release)","(Sends 'o' on button release)","(Sends 'o' on button release)",
                "(Sends 'M' on button release)","(Sends 'N' on button release)"};
        settingsList = findViewById(R.id.list_view2);

        settingsList.setAdapter(new CustomPageAdapter(this, savedKeys, buttonIds, descriptions));

    }
}
