/*
 * Shows the out-of-memory crash screen, which works like the general crash screen with more steps
 * for a recognised error intent. In that case it also requests garbage collection and starts a
 * wave animation on the layout's WaveView, linked to a text label. The restart button relaunches
 * the activity class passed as an intent extra through ErrorActivityHelper.restartApp, or calls
 * ErrorActivityHelper.closeApp when no class is passed.
 */
package com.lanterel.smartfarm.crashhandler;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.wave.ErrorActivityHelper;
import app.wave.WaveAnimator;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.io.Serializable;

public final class OutOfMemoryErrorActivity extends AppCompatActivity {

    /**
     * These are assigned only inside the error-intent branch of onCreate, so for any other intent
     * they stay null.
     */
    public AdvancedTextView lowMemoryText;
    public WaveAnimator lowMemoryAnimator;
    /**
     * The amplitude goes both to setWaveStyle and to the WaveAnimator constructor, so the view and
     * the animator use the same value.
     */
    public int waveColor = Color.parseColor("#cfcccc");
    public int waveAmplitude = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.out_of_memory_error_activity);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);

        if (ErrorActivityHelper.isErrorIntent(getIntent())) {
            ErrorActivityHelper.handleErrorIntent(this, getIntent());

            // System.gc only asks the JVM for a collection, and it runs before the animation
            // objects are created.
            System.gc();

            lowMemoryText = findViewById(R.id.tv_lowMemory);
            WaveView waveView = findViewById(R.id.wave);
            waveView.setWaveStyle(waveAmplitude, waveColor);
            lowMemoryAnimator = new WaveAnimator(this, waveView, waveAmplitude);
            // The label is attached and the wave is switched on before the animation starts. The
            // animator's AnimatorSet may be null, in which case nothing is started.
            lowMemoryAnimator.label = lowMemoryText;
            lowMemoryAnimator.waveView.setShowWave(true);
            AnimatorSet animatorSet = lowMemoryAnimator.animatorSet;
            if (animatorSet != null) {
                animatorSet.start();
            }

        }

        Button restartButton = findViewById(R.id.btn_restart);

        // The activity to restart is passed as a Class extra
        Serializable restartExtra = getIntent()
                .getSerializableExtra("com.lanterel.smartfarm.crashhandler.customactivityoncrash.EXTRA_RESTART_ACTIVITY_CLASS");
        final Class<?> restartActivityClass;
        if (restartExtra != null && restartExtra instanceof Class) {
            restartActivityClass = (Class<?>) restartExtra;
        } else {
            restartActivityClass = null;
        }

        if (restartActivityClass != null) {
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent intent = new Intent(OutOfMemoryErrorActivity.this, restartActivityClass);
                    ErrorActivityHelper.restartApp(OutOfMemoryErrorActivity.this, intent);
                }
            });
        } else {
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    ErrorActivityHelper.closeApp(OutOfMemoryErrorActivity.this);
                }
            });
        }

    }

}
