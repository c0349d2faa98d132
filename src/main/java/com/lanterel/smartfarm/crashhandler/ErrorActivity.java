/*
 * Shows the crash screen: it sets up the toolbar, passes the launching intent to
 * ErrorActivityHelper.handleErrorIntent when the helper recognises it as an error intent, and then
 * wires the restart button. What the button does depends on a Class extra in the intent. With one,
 * a click builds an intent for that activity and hands it to ErrorActivityHelper.restartApp.
 * Without one, a click calls ErrorActivityHelper.closeApp.
 */
package com.lanterel.smartfarm.crashhandler;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.wave.ErrorActivityHelper;

import com.lanterel.smartfarm.R;

import java.io.Serializable;

public final class ErrorActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_activity);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);

        // Only intents the helper recognises reach handleErrorIntent; any other intent still gets
        // a working button below.
        if (ErrorActivityHelper.isErrorIntent(getIntent())) {
            ErrorActivityHelper.handleErrorIntent(this, getIntent());
        }

        Button restartButton = findViewById(R.id.btn_restart);

        // The activity to restart is passed as a Class extra
        Serializable restartExtra = getIntent()
                .getSerializableExtra("com.lanterel.smartfarm.crashhandler.customactivityoncrash.EXTRA_RESTART_ACTIVITY_CLASS");
        // Declared final so that the anonymous click listeners can capture it.
        final Class<?> restartActivityClass;
        // A missing extra, or a value of any other type, leaves the class null, which turns the
        // button into a close button.
        if (restartExtra != null && restartExtra instanceof Class) {
            restartActivityClass = (Class<?>) restartExtra;
        } else {
            restartActivityClass = null;
        }

        if (restartActivityClass != null) {
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent intent = new Intent(ErrorActivity.this, restartActivityClass);
                    ErrorActivityHelper.restartApp(ErrorActivity.this, intent);
                }
            });
        } else {
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    ErrorActivityHelper.closeApp(ErrorActivity.this);
                }
            });
        }

    }

}
