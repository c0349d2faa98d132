/*
 * Applies a location chosen in LocationPickerDialog to whichever screen opened the dialog. The
 * dialog's pageName string is first mapped to a numeric case; that case then casts the dialog's
 * host activity, or for one case a fragment from the fragment manager, to the matching type. It
 * stores the location in that screen's field, shows its name in the screen's input view and hides
 * the soft keyboard. The dialog is dismissed at the end whatever the page name or list contents.
 */
package app.harvest;

import android.view.View;
import android.view.WindowManager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.modules.accounts.activities.DeliverOrReturnActivity;
import com.lanterel.smartfarm.modules.accounts.activities.DeliveryOrReturnOnRequestActivity;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.ElnoTorHarvestCartActivity;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.AddReceivedHarvestActivity;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.EditReceiveHarvestActivity;

import app.farmer.form.FormTextUtils;
import app.harvest.receive.HarvestEntryFragment;

public class LocationSelectionHandler implements LocationAdapter.LocationSelectionListener {

    public final LocationPickerDialog picker;

    public LocationSelectionHandler(LocationPickerDialog picker) {
        this.picker = picker;
    }

    /**
     * Called from LocationAdapter's row click listeners with the tapped row's location; a null
     * location leaves every screen unchanged but still closes the dialog.
     */
    public void onLocationSelected(LocationMaster recentlySelectedLocation) {
        // When the picker's own list is empty nothing is applied and control goes straight to the
        // dismissal.
        if (!picker.locations.isEmpty()) {
            int id;
            // For example "AddReceivedHarvestActivity" gives 2; an unrecognised name gives -1,
            // which matches no case below, so only the dismissal runs.
            switch (picker.pageName) {
                case "AddReceivedHarvestActivity":
                    id = 2;
                    break;
                case "ElnoTorHarvestCartActivity":
                    id = 0;
                    break;
                case "EditReceiveHarvestActivity":
                    id = 1;
                    break;
                case "DeliveryOrReturnOnRequestActivity":
                    id = 4;
                    break;
                case "DeliverOrReturnActivity":
                    id = 3;
                    break;
                case "AddElnoTorHarvestFragment":
                    id = 5;
                    break;
                default:
                    id = -1;
                    break;
            }
            switch (id) {
                case 0:
                    ElnoTorHarvestCartActivity elnoTorHarvestCartActivity = ((ElnoTorHarvestCartActivity) picker.getActivity());
                    if (recentlySelectedLocation != null) {
                        // This screen keeps the location in a static field, and its button may be
                        // null, so only the label update is guarded.
                        ElnoTorHarvestCartActivity.location = recentlySelectedLocation;
                        if (elnoTorHarvestCartActivity.locationButton != null) {
                            elnoTorHarvestCartActivity.locationButton.setText(recentlySelectedLocation.getName());
                        }
                        elnoTorHarvestCartActivity.hideSoftKeyboard();
                    }
                    break;
                case 1:
                    EditReceiveHarvestActivity editReceiveHarvestActivity = ((EditReceiveHarvestActivity) picker.getActivity());
                    if (recentlySelectedLocation != null) {
                        EditReceiveHarvestActivity.location = recentlySelectedLocation;
                        editReceiveHarvestActivity.locationValue.setText(recentlySelectedLocation.getName());
                        editReceiveHarvestActivity.hideSoftKeyboard();
                    }
                    break;
                case 2:
                    AddReceivedHarvestActivity addReceivedHarvestActivity = (AddReceivedHarvestActivity) picker.getActivity();
                    if (recentlySelectedLocation != null) {
                        AddReceivedHarvestActivity.selectedLocation = recentlySelectedLocation;
                        addReceivedHarvestActivity.locationButton.setText(recentlySelectedLocation.getName());
                        addReceivedHarvestActivity.hideSoftKeyboard();
                    }
                    break;
                case 3:
                    DeliverOrReturnActivity deliverOrReturnActivity = (DeliverOrReturnActivity) picker.getActivity();
                    if (recentlySelectedLocation != null) {
                        // Besides storing the location, this screen switches its form: the
                        // location label, SKU and comments sections appear, the price and farmer
                        // ledger sections are hidden, and the save button becomes fully opaque and
                        // enabled.
                        deliverOrReturnActivity.location = recentlySelectedLocation;
                        deliverOrReturnActivity.farmerSpinner.setText(recentlySelectedLocation.getName());
                        deliverOrReturnActivity.spinnerLabelView.setText(R.string.location);
                        deliverOrReturnActivity.spinnerLabelView.setVisibility(View.VISIBLE);
                        deliverOrReturnActivity.skuLayout.setVisibility(View.VISIBLE);
                        deliverOrReturnActivity.commentsLayout.setVisibility(View.VISIBLE);
                        deliverOrReturnActivity.priceLayout.setVisibility(View.GONE);
                        deliverOrReturnActivity.farmerLedgerLayout.setVisibility(View.GONE);
                        deliverOrReturnActivity.hideSoftKeyboard();
                        deliverOrReturnActivity.saveButton.setAlpha(1);
                        deliverOrReturnActivity.saveButton.setEnabled(true);
                    }
                    break;
                case 4:
                    DeliveryOrReturnOnRequestActivity deliveryOrReturnOnRequestActivity = ((DeliveryOrReturnOnRequestActivity) picker.getActivity());
                    if (recentlySelectedLocation != null) {
                        deliveryOrReturnOnRequestActivity.inventoryLocation = recentlySelectedLocation;
                        deliveryOrReturnOnRequestActivity.spinnerView.setText(recentlySelectedLocation.getName());
                        deliveryOrReturnOnRequestActivity.hideSoftKeyboard();
                        // Submit is enabled only once the failure reason input also has text;
                        // while it is empty the button is left as it was.
                        if (!FormTextUtils.isAdvancedInputEmpty(deliveryOrReturnOnRequestActivity.failureReasonInput)) {
                            deliveryOrReturnOnRequestActivity.submitButton.setEnabled(true);
                            deliveryOrReturnOnRequestActivity.submitButton.setAlpha(1);
                        }
                    }
                    break;
                case 5:
                    // Takes the fragment at index 1 of the fragment manager's list and requires it
                    // to be a HarvestEntryFragment; the location goes into that class's static
                    // field.
                    HarvestEntryFragment harvestEntryFragment = (HarvestEntryFragment) picker.getFragmentManager().getFragments().get(1);
                    if (recentlySelectedLocation != null) {
                        HarvestEntryFragment.selectedLocation = recentlySelectedLocation;
                        harvestEntryFragment.locationEdit.setText(recentlySelectedLocation.getName());
                        harvestEntryFragment.getBaseActivity().hideSoftKeyboard();
                    }
                    break;
            }
        }
        // Reached on every path, including an empty list and an unknown page name; the soft input
        // mode then requests the hidden keyboard state for the dialog window.
        picker.dialog.dismiss();
        picker.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
