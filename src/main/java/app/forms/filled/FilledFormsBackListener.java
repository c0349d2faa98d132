/*
 * Click listener that makes any view it is attached to behave as back, calling the filled-forms
 * activity's onBackPressed on each click.
 */
package app.forms.filled;

import android.view.View;

import com.lanterel.smartfarm.modules.filledforms.activities.FilledFormsActivity;

public class FilledFormsBackListener implements View.OnClickListener {

    public final FilledFormsActivity activity;

    public FilledFormsBackListener(FilledFormsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
