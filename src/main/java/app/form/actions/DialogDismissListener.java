package app.form.actions;

import android.view.View;

public class DialogDismissListener implements View.OnClickListener {

    public final SurveyFormFragment2 parent;

    public DialogDismissListener(SurveyFormFragment2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // gdprDialog must be set before this listener can be clicked.
        parent.gdprDialog.dismiss();
    }
}
