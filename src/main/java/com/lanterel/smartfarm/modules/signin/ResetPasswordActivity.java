/*
 * Shows the activity_reset_password layout and nothing more; it holds no state, listeners or
 * requests of its own.
 */
package com.lanterel.smartfarm.modules.signin;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanterel.smartfarm.R;

public class ResetPasswordActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
    }
}
