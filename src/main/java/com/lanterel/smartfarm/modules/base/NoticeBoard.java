/*
 * Confirmation dialog configured from its argument bundle: a title, a message, optional
 * confirmation checkbox text and two button labels. onViewCreated reads the arguments, binds the
 * views, restores the listener and then attaches the handlers. That order matters because
 * initViews uses the fields filled by getExtras, and setListeners uses the views bound by
 * initViews. When confirmation text is given, the positive button does nothing until the box is
 * ticked. Each button dismisses the dialog and then reports to the IDialogActionListener.
 */
package com.lanterel.smartfarm.modules.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

public final class NoticeBoard extends DialogFragment {

    public AdvancedTextView atvButtonNegative;
    public AdvancedTextView atvButtonPositive;
    public AdvancedTextView atvMessage;
    public AdvancedTextView atvTitle;
    public String message;
    public String title;
    public String positivBTNText;
    public String negativeBTNText;
    public String confirmationMessage;
    public CheckBox cbConfirmation;
    public IDialogActionListener iDialogActionListener;
    /**
     * Set in onCreateDialog; both button handlers use it to dismiss the dialog.
     */
    public Dialog dialog;
    public View rootView;
    /**
     * The framework recreates fragments through a public no-argument constructor, so all
     * configuration goes through the arguments bundle instead.
     */
    public NoticeBoard() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // Removes the window's title bar, so a title appears only through atvTitle in the layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the view itself.
        rootView = inflater.inflate(R.layout.dialog_notice_board, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getExtras();
        initViews();
        // A dialog recreated after a configuration change has lost its listener: the host
        // activity, which set it, is the listener again.
        if (iDialogActionListener == null && getActivity() instanceof IDialogActionListener) {
            iDialogActionListener = (IDialogActionListener) getActivity();
        }
        setListeners();

    }

    private void getExtras() {
        Bundle extras = getArguments();

        // With no bundle, or an empty one, every field stays null; a missing key becomes "". Later
        // checks treat null and "" the same way.
        if (extras != null && !extras.isEmpty()) {
            title = extras.getString("title", "");
            message = extras.getString("message", "");
            confirmationMessage = extras.getString("confirmationMessage", "");
            positivBTNText = extras.getString("positivBTNText", "");
            negativeBTNText = extras.getString("negativeBTNText", "");
        }
    }

    private void initViews() {
        atvTitle = rootView.findViewById(R.id.atvTitle);
        atvMessage = rootView.findViewById(R.id.atvMessage);
        atvButtonNegative = rootView.findViewById(R.id.atvButtonNegative);
        atvButtonPositive = rootView.findViewById(R.id.atvButtonPositive);
        cbConfirmation = rootView.findViewById(R.id.cbConfirmation);

        // The message is set unconditionally, so a missing message leaves the text empty.
        atvMessage.setText(message);
        if (confirmationMessage != null && !confirmationMessage.isEmpty()) {
            cbConfirmation.setText(confirmationMessage);
            cbConfirmation.setVisibility(View.VISIBLE);
            // The button starts non-clickable until the box is ticked. The click handler repeats
            // this check, which is the real gate.
            atvButtonPositive.setClickable(false);
        }
        // The title and each button label are shown only when non-empty; otherwise their
        // visibility is left as the layout defines it.
        if (title != null && !title.isEmpty()) {

            atvTitle.setVisibility(View.VISIBLE);
            atvTitle.setText(title);
        }
        if (positivBTNText != null && !positivBTNText.isEmpty()) {

            atvButtonPositive.setVisibility(View.VISIBLE);
            atvButtonPositive.setText(positivBTNText);
        }
        if (negativeBTNText != null && !negativeBTNText.isEmpty()) {

            atvButtonNegative.setVisibility(View.VISIBLE);
            atvButtonNegative.setText(negativeBTNText);
        }
    }

    private void setListeners() {
        // Clickability follows the checked state: ticking enables the positive button, and
        // unticking disables it again.
        cbConfirmation.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    atvButtonPositive.setClickable(true);
                } else {
                    atvButtonPositive.setClickable(false);
                }
            }
        } );
        atvButtonPositive.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registering a click listener marks a view clickable, so this check is what
                // actually holds the positive action back while a visible confirmation box is
                // unticked.
                if (cbConfirmation.getVisibility() == View.VISIBLE && !cbConfirmation.isChecked())
                    return;
                // Dismisses first, so the dialog is already gone when the listener runs.
                if (NoticeBoard.this.dialog != null)
                    NoticeBoard.this.dialog.dismiss();
                // iDialogActionListener is set via setDialogListener, or taken from the host activity.
                iDialogActionListener.onPositiveButtonClicked();
            }
        } );
        atvButtonNegative.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoticeBoard.this.dialog != null)
                    NoticeBoard.this.dialog.dismiss();
                // The negative button ignores the confirmation checkbox.
                iDialogActionListener.onNegativeButtonClicked();
            }
        } );
    }

    /**
     * Call before showing the dialog; both button handlers dereference this listener. A recreated
     * dialog takes its host activity instead.
     */
    public void setDialogListener(IDialogActionListener listener) {
        iDialogActionListener=listener;
    }
}
