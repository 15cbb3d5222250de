package com.braritia.bluetooth.arduinocontroller.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.braritia.bluetooth.arduinocontroller.R;

/**
 * The agree box unlocks only once the bottom of the text is in view, scrolled to or fitting the
 * screen, and the next button follows the box's checked state.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    ScrollView scrollView;
    CheckBox agreeCheckBox;
    Button nextButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_privacy_policy);
        scrollView = findViewById(R.id.scroll_view);
        agreeCheckBox = findViewById(R.id.agree_check_box);
        nextButton = findViewById(R.id.next_button);
        // Both controls stay disabled until the scroll listener, or the first layout, sees the bottom.
        agreeCheckBox.setEnabled(false);
        nextButton.setEnabled(false);

        final ViewTreeObserver.OnScrollChangedListener bottomCheck = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // A ScrollView holds a single child, so child 0 is the whole content.
                View view = scrollView.getChildAt(0);

                // Content bottom minus (visible height + scroll offset). Example: content 2000,
                // view 800, scrolled 1200 gives 0, so the bottom is reached.
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
                        .getScrollY()));

                // the bottom has been reached
                if (diff <= 0) {
                    Toast.makeText(PrivacyPolicyActivity.this,"Bottom",Toast.LENGTH_SHORT).show();
                    // Once enabled, the box is never disabled again, even if the user scrolls back
                    // up.
                    agreeCheckBox.setEnabled(true);
                }
            }
        };
        scrollView.getViewTreeObserver().addOnScrollChangedListener(bottomCheck);
        // Text that fits on the screen can't scroll, so the same check also runs once it is laid out.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                bottomCheck.onScrollChanged();
            }
        });

        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                    nextButton.setEnabled(true);
                else
                    nextButton.setEnabled(false);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(PrivacyPolicyActivity.this,"Next",Toast.LENGTH_SHORT).show();
            }
        });
    }

}
