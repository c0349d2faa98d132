/*
 * Runs one record-then-play cycle inside a dialog. onCreate binds the views and configures a
 * MediaRecorder that writes to prefix + timestamp + .3gp. Revealing the secondary view starts
 * recording, the ripple and an ElapsedTimer. showPlayback stops recording and loads the file into
 * a MediaPlayer with fade-in controls, while onClick drives play/pause, stop, save and close.
 * onDismiss releases both media objects. Recording and playback share timerTask, which is replaced
 * with a fresh ElapsedTimer whenever it stops, so the displayed count restarts at zero.
 */
package app.recorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.recording.RecordingCallback;
import app.resources.Drawables;
import app.resources.Layouts;
import app.resources.ViewIds;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.skyfishjy.library.RippleBackground;

import fabreveallayout.FABRevealLayout;
import fabreveallayout.RevealCallbacks;

import java.util.ArrayList;
import java.util.List;

public class RecordingDialog extends Dialog implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        RevealCallbacks.OnRevealChangeListener, DialogInterface.OnDismissListener,
        RecordingView {

    public Activity activity;
    public FABRevealLayout revealLayout;
    /**
     * The playButton tag holds the drawable id currently shown and serves as its play/pause state.
     */
    public ImageView stopRecordingButton, stopButton, playButton, saveButton, closeButton;
    public RippleBackground rippleBackground;
    public LinearLayout recordingLayout, playLayout;
    public SeekBar progressBar;
    public TextView timerText, messageText, titleText;

    /**
     * Set only by the save button. onDismiss reads it to decide whether to show the not-saved
     * toast.
     */
    public boolean saved;

    // Runnable task to update timer every second with audio recording duration
    public Handler handler = new Handler();
    /**
     * After a stop it is replaced rather than reset, because ElapsedTimer keeps its count in its
     * own fields.
     */
    public Runnable timerTask;

    /**
     * Created and configured in onCreate and always released in onDismiss.
     */
    public MediaRecorder mediaRecorder;
    /**
     * Stays null until showPlayback loads the recording, so the play and stop branches check for
     * null first.
     */
    public MediaPlayer mediaPlayer;

    public String outputPath, filePrefix;

    // controller to change the device volume
    public AudioManager audioManager;

    /**
     * The context must be an Activity, or the cast throws. The activity supplies resources, the
     * audio service and the MediaPlayer.
     */
    public RecordingDialog(Context context, String prefix) {
        super(context);
        this.activity = (Activity) context;
        this.filePrefix = prefix;
    }

    @Override
    public void onClick(View v) {
        // Ends recording early; showPlayback stops the recorder and moves to playback.
        if (v == stopRecordingButton) {
            showPlayback();
        } else if (v == playButton && mediaPlayer != null) {
            // The tag is an Integer drawable id. ic_play means playback is paused or stopped, so
            // this click starts or resumes it.
            if ((int) (playButton.getTag()) == Drawables.ic_play) {

                playButton.setImageDrawable(activity.getResources().getDrawable(Drawables.ic_pause));

                //start audio playback
                handler.postDelayed(timerTask, 1000);
                playButton.setTag(Drawables.ic_pause);

                mediaPlayer.start();

            } else {

                playButton.setImageDrawable(activity.getResources().getDrawable(Drawables.ic_play));

                // Pausing only removes the callback and keeps the same ElapsedTimer, so resuming
                // continues the count; stopPlayback replaces it instead.
                handler.removeCallbacks(timerTask);
                playButton.setTag(Drawables.ic_play);

                mediaPlayer.pause();

            }
        } else if (v == stopButton && mediaPlayer != null) {
            stopPlayback();
        } else if (v == saveButton) {
            // RecorderState.saveTarget must be a RecordingCallback. Its recorder's activity shows
            // the toast, and its listener receives outputPath.
            RecordingCallback callback = (RecordingCallback) RecorderState.saveTarget;
            BaseActivity callbackActivity = callback.recorder.activity;
            callbackActivity.showToast(callbackActivity.getString(R.string.msg_audio_saved));
            callback.recorder.listener.onRecordingSaved(this.outputPath);
            // Set before dismiss so that onDismiss skips the not-saved toast.
            saved = true;
            dismiss();
        } else if (v == closeButton) {
            // A running ripple means recording is still in progress, so showPlayback stops the
            // recorder before the dialog closes.
            if (rippleBackground.isRippleAnimationRunning()) {
                showPlayback();
            } else if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    stopPlayback();
                }
            }
            // Dismissing runs onDismiss, which releases the media objects and, since saved is
            // false here, shows the not-saved toast.
            dismiss();
        }
    }

    /**
     * Resets the timer and the play icon, then stops the player and prepares it again. MediaPlayer
     * needs prepare after stop before it can start, so the next play begins from the start. A
     * failed prepare is only logged.
     */
    public final void stopPlayback() {
        handler.removeCallbacks(timerTask);
        timerTask = new ElapsedTimer(this, handler);
        playButton.setImageDrawable(activity.getResources().getDrawable(Drawables.ic_play));
        playButton.setTag(Drawables.ic_play);
        mediaPlayer.stop();
        try {
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Uses the bar's progress directly as the music stream volume index, without a UI flag.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // do nothing
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // do nothing
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Layouts.sound_dialog);
        revealLayout = (FABRevealLayout) findViewById(ViewIds.fab_reveal_layout);
        stopRecordingButton = (ImageView) findViewById(ViewIds.stopRecording);
        stopButton = (ImageView) findViewById(ViewIds.stop);
        rippleBackground = (RippleBackground) findViewById(ViewIds.content);
        recordingLayout = (LinearLayout) findViewById(ViewIds.recordingLayout);
        playLayout = (LinearLayout) findViewById(ViewIds.playLayout);
        timerText = findViewById(ViewIds.timer);
        messageText = findViewById(ViewIds.msg);
        titleText = findViewById(ViewIds.title);
        progressBar = findViewById(ViewIds.record_progress_bar);
        playButton = findViewById(ViewIds.play);
        // Starts in the play state, which onClick compares against.
        playButton.setTag(Drawables.ic_play);
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        saveButton = findViewById(ViewIds.save);
        titleText.setText(RecorderState.title + "");
        messageText.setText(RecorderState.message + "");
        closeButton = findViewById(ViewIds.close);
        timerTask = new ElapsedTimer(this, handler);
        revealLayout.setOnRevealChangeListener(this);
        progressBar.setOnSeekBarChangeListener(this);
        // The listener is already attached, so this call can reach onProgressChanged, which writes
        // back the same volume.
        progressBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        stopRecordingButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // MediaRecorder needs this order: source, then format, then encoder and output file, all
        // before prepare in onSecondaryViewAppeared.
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(RecorderState.outputFormat.code);
        mediaRecorder.setAudioEncoder(RecorderState.audioEncoder.code);
        // The .3gp extension is fixed whatever format is set. For example, prefix "a/" at millis
        // 123 gives "a/123.3gp".
        outputPath = filePrefix + System.currentTimeMillis() + ".3gp";
        mediaRecorder.setOutputFile(outputPath);
        setOnDismissListener(this);
        // Back presses and outside touches cannot dismiss the dialog, so the save and close
        // buttons are the user's ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    /**
     * The microphone button reveals the recording view: the recorder starts writing outputPath,
     * the ripple runs while it records and the timer counts up (ElapsedTimer stops the recording
     * past maxDuration).
     */
    @Override
    public void onSecondaryViewAppeared(FABRevealLayout fabRevealLayout, View secondaryView) {
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            // On failure the dialog dismisses, and onDismiss then releases the recorder and shows
            // the not-saved toast. The return keeps the ripple and timer from starting.
            e.printStackTrace();
            dismiss();
            return;
        }
        rippleBackground.startRippleAnimation();
        // The first tick arrives after one second, showing 00:01.
        handler.postDelayed(timerTask, 1000);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Removed first, so no pending tick touches the media objects released below.
        handler.removeCallbacks(timerTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Created in onCreate, so it exists once the dialog has been shown.
        mediaRecorder.release();
        if (!saved) {
            BaseActivity callbackActivity = ((RecordingCallback) RecorderState.saveTarget).recorder.activity;
            callbackActivity.showToast(callbackActivity.getString(R.string.msg_audio_not_saved));
        }
    }

    /**
     * Reached from the stop-recording button, from close while recording and from ElapsedTimer
     * past maxDuration. It swaps the recording views for the playback views before loading the
     * file.
     */
    public void showPlayback() {
        recordingLayout.setVisibility(View.GONE);
        playLayout.setVisibility(View.VISIBLE);
        timerText.setVisibility(View.VISIBLE);
        rippleBackground.setVisibility(View.GONE);
        try {
            // stop throws a RuntimeException when the recorder captured no valid data, for example
            // when stopped right after starting. The exception is logged and the switch to
            // playback continues.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        handler.removeCallbacks(timerTask);
        // A fresh timer makes playback count from 00:01, although the text keeps the last
        // recording time until the first tick.
        timerTask = new ElapsedTimer(this, handler);
        // stop the ripple animation if it is still running
        if (rippleBackground.isRippleAnimationRunning()) {
            rippleBackground.stopRippleAnimation();
        }

        // MediaPlayer.create returns null when the file cannot be loaded. In that case the
        // controls are not animated and mediaPlayer stays null.
        if ((mediaPlayer = MediaPlayer.create(activity, Uri.parse(outputPath))) != null) {
            // fade in the playback controls
            com.daimajia.androidanimations.library.Techniques technique = com.daimajia.androidanimations.library.Techniques.FadeIn;
            List<com.nineoldandroids.animation.Animator.AnimatorListener> listeners = new ArrayList<>();
            com.daimajia.androidanimations.library.BaseViewAnimator animator;
            try {
                // Asks the FadeIn technique for its animator. A failure here aborts with an Error.
                animator = (com.daimajia.androidanimations.library.BaseViewAnimator) technique.getAnimator();
            } catch (Exception e) {
                throw new Error("Can not init animatorClazz instance");
            }
            View target = playLayout;
            // The fade lasts 700 ms, with a null interpolator and no start delay.
            animator.setDuration(700L);
            animator.setInterpolator((Interpolator) null);
            animator.setStartDelay(0L);
            if (listeners.size() > 0) {
                for (com.nineoldandroids.animation.Animator.AnimatorListener listener : listeners) {
                    animator.addAnimatorListener(listener);
                }
            }
            // reset the view's alpha, scale, translation, rotation and pivot before animating
            com.nineoldandroids.view.ViewHelper.setAlpha(target, 1.0F);
            // On platforms that need the nineoldandroids proxy, the transform lives on the wrapped
            // proxy; otherwise the View's own setters are used. The same split repeats for each
            // property below.
            if (com.nineoldandroids.view.animation.AnimatorProxy.NEEDS_PROXY) {
                com.nineoldandroids.view.animation.AnimatorProxy proxy = com.nineoldandroids.view.animation.AnimatorProxy.wrap(target);
                if (proxy.getScaleX() != 1.0F) {
                    proxy.setScaleX(1.0F);
                }
            } else {
                target.setScaleX(1.0F);
            }
            if (com.nineoldandroids.view.animation.AnimatorProxy.NEEDS_PROXY) {
                com.nineoldandroids.view.animation.AnimatorProxy proxy = com.nineoldandroids.view.animation.AnimatorProxy.wrap(target);
                if (proxy.getScaleY() != 1.0F) {
                    proxy.setScaleY(1.0F);
                }
            } else {
                target.setScaleY(1.0F);
            }
            com.nineoldandroids.view.ViewHelper.setTranslationX(target, 0.0F);
            com.nineoldandroids.view.ViewHelper.setTranslationY(target, 0.0F);
            if (com.nineoldandroids.view.animation.AnimatorProxy.NEEDS_PROXY) {
                com.nineoldandroids.view.animation.AnimatorProxy proxy = com.nineoldandroids.view.animation.AnimatorProxy.wrap(target);
                if (proxy.getRotation() != 0.0F) {
                    proxy.setRotation(0.0F);
                }
            } else {
                target.setRotation(0.0F);
            }
            if (com.nineoldandroids.view.animation.AnimatorProxy.NEEDS_PROXY) {
                com.nineoldandroids.view.animation.AnimatorProxy proxy = com.nineoldandroids.view.animation.AnimatorProxy.wrap(target);
                if (proxy.getRotationY() != 0.0F) {
                    proxy.setRotationY(0.0F);
                }
            } else {
                target.setRotationY(0.0F);
            }
            if (com.nineoldandroids.view.animation.AnimatorProxy.NEEDS_PROXY) {
                com.nineoldandroids.view.animation.AnimatorProxy proxy = com.nineoldandroids.view.animation.AnimatorProxy.wrap(target);
                if (proxy.getRotationX() != 0.0F) {
                    proxy.setRotationX(0.0F);
                }
            } else {
                target.setRotationX(0.0F);
            }
            // The pivot is at the centre of the measured size; for example, a width of 300 gives
            // pivotX 150. An unmeasured view gives 0.
            float pivotX = target.getMeasuredWidth() / 2.0F;
            if (com.nineoldandroids.view.animation.AnimatorProxy.NEEDS_PROXY) {
                com.nineoldandroids.view.animation.AnimatorProxy.wrap(target).setPivotX(pivotX);
            } else {
                target.setPivotX(pivotX);
            }
            float pivotY = target.getMeasuredHeight() / 2.0F;
            if (com.nineoldandroids.view.animation.AnimatorProxy.NEEDS_PROXY) {
                com.nineoldandroids.view.animation.AnimatorProxy.wrap(target).setPivotY(pivotY);
            } else {
                target.setPivotY(pivotY);
            }
            animator.animate(target);
            // On completion the timer resets and the icon returns to play, so the next click
            // starts playback again.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                // callback method when playback audio is done
                @Override
                public void onCompletion(MediaPlayer mp) {
                    handler.removeCallbacks(timerTask);
                    timerTask = new ElapsedTimer(RecordingDialog.this, handler);
                    playButton.setImageDrawable(activity.getResources().getDrawable(Drawables.ic_play));
                    playButton.setTag(Drawables.ic_play);
                }
            });
        }
    }
}
