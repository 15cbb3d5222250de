/*
 * Feeds a settings list where each row shows an image, a hint text and an editable value. getView
 * builds a row from the same position in the result, hints and imageId arrays and attaches a
 * watcher that trims each edit, writes it back into result and saves it to the private "settings"
 * preferences under a key picked by the row position. The constructor must receive hints and
 * imageId at least as long as result, since getCount takes its length from result alone.
 */
package com.braritia.bluetooth.arduinocontroller;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braritia.bluetooth.arduinocontroller.activities.RCSettingsActivity;

public class CustomPageAdapter extends BaseAdapter {
    private static final String PREF_NAME = "settings";
    private static final String LEFT = "left";
    private static final String RIGHT = "right";
    private static final String UP = "up";
    private static final String DOWN = "down";
    private static final String TRIANGLE = "triangle";
    private static final String BOX = "box";
    private static final String CROSS = "cross";
    private static final String CIRCLE = "circle";
    private static final String SELECT = "select";
    private static final String STOP = "stop";
    /**
     * Static, so every new adapter replaces the inflater set by the previous one.
     */
    private static LayoutInflater inflater=null;
    private int[] imageId;
    private String[] result;
    private String[] hints;
    private Context context;
    private final SharedPreferences sharedpref;

    public CustomPageAdapter(RCSettingsActivity settingsActivity, String[] result, int[] imageId, String[] hints) {
        this.result = result;
        this.context = settingsActivity;
        this.imageId = imageId;
        this.hints = hints;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        sharedpref = this.context.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE);

    }

    @Override
    public int getCount() {
        // The list length comes from result; hints and imageId are read at the same positions, so
        // shorter arrays would fail in getView.
        return result.length;
    }

    @Override
    public Object getItem(int position) {
        // Item and id are both the row position itself, not the stored value.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder = new Holder();
        View rowView;

        // A new row is inflated on each call and convertView is not reused, so every row view gets
        // its own watcher.
        rowView = inflater.inflate(R.layout.listview_row, null);
        holder.list_editText = rowView.findViewById(R.id.list_edittext);
        holder.list_imageview = rowView.findViewById(R.id.list_imageView);
        holder.list_txtView = rowView.findViewById(R.id.txtview);
        holder.list_editText.setText(result[position]);
        // Puts the cursor after the existing value, e.g. at index 3 for "abc".
        holder.list_editText.setSelection(holder.list_editText.getText().length());
        holder.list_txtView.setText(hints[position]);
        holder.list_imageview.setImageResource(imageId[position]);
        // The watcher is added after setText, so filling in the stored value does not trigger a
        // save.
        holder.list_editText.addTextChangedListener(new TextWatcher() {
            // One editor is made per row watcher and reused for each edit in that row.
            SharedPreferences.Editor editor = sharedpref.edit();

            @Override
            public void afterTextChanged(Editable s) {
                String value = String.valueOf(s).trim();
                // Keeping result in step with the field lets a rebuilt row show the edited value;
                // e.g. " F " is stored as "F".
                result[position] = value;

                // Positions 0 to 9 map to the ten preference keys in order, e.g. row 3 saves under
                // "down"; any later position only updates result.
                switch (position){
                    case 0:
                        editor.putString(LEFT,value);
                        editor.apply();
                        break;
                    case 1:
                        editor.putString(RIGHT,value);
                        editor.apply();
                        break;
                    case 2:
                        editor.putString(UP,value);
                        editor.apply();
                        break;
                    case 3:
                        editor.putString(DOWN,value);
                        editor.apply();
                        break;
                    case 4:
                        editor.putString(TRIANGLE,value);
                        editor.apply();
                        break;
                    case 5:
                        editor.putString(BOX,value);
                        editor.apply();
                        break;
                    case 6:
                        editor.putString(CROSS,value);
                        editor.apply();
                        break;
                    case 7:
                        editor.putString(CIRCLE,value);
                        editor.apply();
                        break;
                    case 8:
                        editor.putString(SELECT,value);
                        editor.apply();
                        break;
                    case 9:
                        editor.putString(STOP,value);
                        editor.apply();
                        break;
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });


        return rowView;
    }


    /**
     * Groups the three child views found in one row during getView.
     */
    public class Holder{
        TextView list_txtView;
        ImageView list_imageview;
        EditText list_editText;
    }
}
