/*
 * Activity that only shows the activity_reg_complete_plot layout, with no logic beyond the
 * AppCompatActivity setup.
 */
package com.lanterel.smartfarm.modules.addfarmer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanterel.smartfarm.R;

public class RegCompletePlotActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_complete_plot);
    }
}
