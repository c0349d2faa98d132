/*
 * Asks the user to confirm geo-tagging a land record with a given location. The wording differs
 * for a first tag and for an update, and an optional checkbox lets the user clone the tag. The
 * caller builds the dialog with the land, location and flags, assigns listener, and calls show.
 * onViewCreated then fills the views, onStart sizes the window, and a button tap passes the choice
 * to listener.
 */
package app.common.ui;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Lands;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import androidx.fragment.app.FragmentTransaction;

public class GeoTagConfirmDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    /**
     * These values are handed back unchanged to ConfirmListener.onConfirm when the confirm button
     * is tapped.
     */
    public Lands lands;
    public Location location;
    public AdvancedTextView titleView, messageView, cancelView;
    public Button confirmButton;
    /**
     * The constructor does not set this, so it must be assigned before either button is tapped;
     * onClick calls it without a null check.
     */
    public ConfirmListener listener;
    /**
     * This is taken from getActivity in onViewCreated. onStart relies on it already being set,
     * which holds because the view is created before the fragment starts.
     */
    public BaseActivity activity;
    public boolean isUpdate, showCloneOption;
    public CheckBox cloneCheckBox;

    public GeoTagConfirmDialog(Lands lands, Location location, boolean isUpdate,
                               boolean showCloneOption) {
        this.lands = lands;
        this.location = location;
        this.isUpdate = isUpdate;
        this.showCloneOption = showCloneOption;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.generic_conform_dialog, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = activity.getScreenWidth(activity);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // The dialog takes 90 percent of the screen width, truncated to whole pixels; on a
            // 1080-pixel-wide screen that gives 972.
            layoutParams.width = (int) (width * 0.9);
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (BaseActivity) getActivity();
        titleView = (AdvancedTextView) view.findViewById(R.id.atvTitle);
        messageView = (AdvancedTextView) view.findViewById(R.id.atvMessage);
        confirmButton = (Button) view.findViewById(R.id.btnConform);
        cancelView = (AdvancedTextView) view.findViewById(R.id.atvCancel);
        cloneCheckBox = (CheckBox) view.findViewById(R.id.cbCloneGeoTag);
        Drawable drawable = activity.getResources().getDrawable(R.drawable.pointer);
        titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        titleView.setCompoundDrawablePadding(10);
        if (isUpdate) {
            titleView.setText(R.string.geo_tag_confirm_dialog_title_update);
            messageView.setText(R.string.geo_tag_confirm_dialog_message_update);
        } else {
            titleView.setText(R.string.geo_tag_confirm_dialog_title);
            messageView.setText(R.string.geo_tag_confirm_dialog_message);
        }
        // onClick reads cloneCheckBox either way, so even when the checkbox is gone its checked
        // state is what gets passed as createNewPlot.
        if (showCloneOption) {
            cloneCheckBox.setVisibility(View.VISIBLE);
        } else {
            cloneCheckBox.setVisibility(View.GONE);
        }
        confirmButton.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void show(androidx.fragment.app.FragmentManager manager, String tag) {
        // The fragment is added through a transaction that goes on the back stack and commits with
        // state loss allowed, so the commit can go through even after the activity has saved its
        // state.
        try {
            androidx.fragment.app.FragmentManager fragmentActivity = manager;
            FragmentTransaction fragmentTransaction = fragmentActivity.beginTransaction();
            fragmentTransaction.add(this, tag);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException i) {
            // If the transaction still throws IllegalStateException, a toast is shown instead, but
            // only when the fragment is attached to an activity.
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).showToast(R.string.geo_tag_accuracy_error);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button and the cancel text have this fragment as their click listener;
        // any other id falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.btnConform:
                listener.onConfirm(lands, location, cloneCheckBox.isChecked());
                break;
            case R.id.atvCancel:
                listener.onCancel2();
                break;
        }
    }

    /**
     * Interface declaration for callback of this dialog.
     */
    public interface ConfirmListener {

        /**
         * Action on click of confirm button.
         *
         * @param lands: Current lands.
         */
        void onConfirm(Lands lands, Location location, boolean createNewPlot);

        /**
         * Action on click of cancel.
         */
        void onCancel2();
    }
}
