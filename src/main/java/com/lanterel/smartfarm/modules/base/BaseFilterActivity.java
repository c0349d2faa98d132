/*
 * Base screen for filter forms: it wires two collapsible header sections, saves filter values
 * through the subclass's saveFilterDataToSharedPreferences using the setPreferenceItem overloads,
 * and hands the built query back to the calling activity. The fieldsCleared flag is state shared
 * by all four overloads: while it is true, each one removes its key instead of storing a value,
 * and the same flag is passed to the attribute filter fragment. initFilterViews looks views up by
 * id, so it must run after the layout is set. toggleViews picks between the slide-up and
 * slide-down animations to collapse or expand a section.
 */
package com.lanterel.smartfarm.modules.base;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.common.AdditionalAttributeFilterFragment;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

public abstract class BaseFilterActivity extends BaseActivity {



    public Button clear, filter;
    public ImageView ivLiveFilterHeader1;
    public AdditionalAttributeFilterFragment attributeFilterFragment;
    public View llFilterHeader1, llFilterHeader2, llFarmerFilterBody, llGalnoRelBody,
            llAdditionalFilterBody, llLiveFilterHeader1, llLiveFilterBody;
    public ImageView ivFilterHeader1, ivFilterHeader2;

    public AdvancedTextView tvInformation;
    /**
     * While true, every setPreferenceItem call removes its key, so a save after clearing erases
     * the stored filters instead of writing the current field values.
     */
    public boolean fieldsCleared = false;

    /**
     * Saving runs first, so preferences are written before the caller receives RESULT_OK with the
     * query under the "query" extra. attributeFilterFragment must already be assigned, since it is
     * dereferenced without a check.
     */
    public void finishWithResult(String query) {
        saveFilterDataToSharedPreferences();
        attributeFilterFragment.updatePreferences(fieldsCleared);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("query", query);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Needs the current content view to contain all these ids. Header 1 toggles the farmer body
     * and header 2 toggles llGalnoRelBody. llAdditionalFilterBody is looked up here but gets no
     * click handler.
     */
    public void initFilterViews() {
        llFilterHeader1 = findViewById(R.id.llFilterHeader1);
        llFilterHeader2 = findViewById(R.id.llFilterHeader2);
        ivFilterHeader1 = findViewById(R.id.ivFilterHeader1);
        ivFilterHeader2 = findViewById(R.id.ivFilterHeader2);
        llFarmerFilterBody = findViewById(R.id.llFarmerFilterBody);
        llGalnoRelBody = findViewById(R.id.llGalnoRelBody);
        llAdditionalFilterBody = findViewById(R.id.additionalFilterLayout);

        llFilterHeader1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleViews(llFarmerFilterBody, ivFilterHeader1);
            }
        });

        llFilterHeader2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleViews(llGalnoRelBody, ivFilterHeader2);
            }
        });
    }

    /**
     * A null or empty string removes the key instead of storing it; for example, "" leaves the key
     * absent for the next read.
     */
    public void setPreferenceItem(SharedPreferences.Editor editor, String key, String data) {
        if (fieldsCleared || data == null || data.isEmpty()) editor.remove(key);
        else editor.putString(key, data);
    }

    /**
     * Only true is stored and false removes the key. data must not be null, because !data unboxes
     * it.
     */
    public void setPreferenceItem(SharedPreferences.Editor editor, String key, Boolean data) {
        if (fieldsCleared || !data) editor.remove(key);
        else editor.putBoolean(key, data);
    }

    /**
     * Only positive values are stored: for example, 5 is put, while 0 or -1 removes the key. data
     * must not be null, because the comparison unboxes it.
     */
    public void setPreferenceItem(SharedPreferences.Editor editor, String key, Long data) {
        if (fieldsCleared || data <= 0) editor.remove(key);
        else editor.putLong(key, data);
    }

    /**
     * Same rule as the Long overload: zero or negative removes the key.
     */
    public void setPreferenceItem(SharedPreferences.Editor editor, String key, int data) {
        if (fieldsCleared || data <= 0) editor.remove(key);
        else editor.putInt(key, data);
    }


    /**
     * Subclasses write their own filter fields here, and the setPreferenceItem overloads are the
     * helpers for it; finishWithResult calls this before returning.
     */
    public abstract void saveFilterDataToSharedPreferences();

    /**
     * tvInformation is looked up lazily on the first call. Any counter above 0 shows the same
     * generic message, and 0 or a negative counter hides the view.
     */
    public void showFiltersApplied(int counter) {
        if (tvInformation == null)
            tvInformation = findViewById(R.id.tvInformation);
        if (counter > 0) {
            tvInformation.setVisibility(View.VISIBLE);
            tvInformation.setText(getString(R.string.msg_filtersApplied));
        } else {
            tvInformation.setVisibility(View.GONE);
        }
    }

    @Override
    public void slide_down(View v) {

        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.slidedown_scale);
        if (slideDown != null) {
            slideDown.reset();
            if (v != null) {
                // Cancelling any running animation first makes a repeated toggle restart from the
                // beginning.
                v.clearAnimation();
                v.startAnimation(slideDown);
            }
        }

    }

    @Override
    public void slide_up(final View v) {
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slideup_scale);
        if (slideUp != null) {
            slideUp.reset();
            if (v != null) {
                v.clearAnimation();
                v.startAnimation(slideUp);
                // The listener hides the view only when the animation ends, so the section stays
                // visible while it slides and then takes no space.
                slideUp.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        v.setVisibility(View.GONE);
                    }
                });
            }
        }

    }

    @Override
    public void toggleViews(View x, ImageView y) {
        // isShown is false if the view or any ancestor is hidden. Expanding sets VISIBLE before
        // the animation starts, so there is something to animate; collapsing swaps the icon to
        // ic_expand and leaves the hiding to slide_up.
        if (x.isShown()) {
            if (y != null)
                y.setImageResource(R.drawable.ic_expand);
            slide_up(x);
        } else {
            x.setVisibility(View.VISIBLE);
            if (y != null)
                y.setImageResource(R.drawable.ic_collapse);
            slide_down(x);
        }
    }

}
