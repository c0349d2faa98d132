/*
 * Shows a full-screen dialog listing item types loaded by the named query
 * "ACCOUNT_GET_ITEM_TYPE_FOR_DISBURSEMENT_REQUEST", with the item passed under "itemTypeSelected"
 * marked in the adapter. Typing in the search field goes to a watcher that is handed this dialog
 * fragment. Tapping an item writes it back into the hosting new-disbursement-request activity,
 * hides the keyboard and dismisses the dialog.
 */
package app.accounts.disbursement;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.accounts.ItemTypeObj;
import com.lanterel.smartfarm.modules.accounts.activities.NewDisbursementRequestActivity;
import com.lanterel.smartfarm.modules.base.QueryContainer;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;

import app.dialog.picker.ItemTypeAdapter;

import androidx.fragment.app.DialogFragment;

import java.util.List;

public class ItemTypeSearchDialog extends DialogFragment {

    public Dialog dialog;

    public RecyclerView itemTypeList;

    public ItemTypeAdapter adapter;

    public AdvancedEditText searchEdit;

    /**
     * Holds the argument string, or "" when the key is absent. It stays null when the fragment has
     * no arguments bundle, and in every case it is passed as-is to the adapter.
     */
    public String selectedItemType;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.itemtype_search_list_dialog);

        // The dialog window fills the screen in both directions.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;

        if (getArguments() != null) {
            selectedItemType = getArguments().getString("itemTypeSelected", "");
        }
        itemTypeList = dialog.findViewById(R.id.rvItemTypeList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        itemTypeList.setLayoutManager(layoutManager);

        searchEdit = dialog.findViewById(R.id.aetSearch);
        // The watcher receives the fragment itself, so it can reach the adapter and list fields
        // declared above.
        searchEdit.addTextChangedListener(new LedgerSearchWatcher(this));

        // The query runs on the calling thread while the dialog is being built, so the list is
        // complete before the adapter is created.
        List<ItemTypeObj> itemTypes = (new QueryContainer<ItemTypeObj>())
            .runQuery(getContext(), "ACCOUNT_GET_ITEM_TYPE_FOR_DISBURSEMENT_REQUEST", null,
                ItemTypeObj.class);
        adapter = new ItemTypeAdapter(itemTypes, selectedItemType);
        itemTypeList.setAdapter(adapter);

        // The host must be a NewDisbursementRequestActivity, because the cast fails for any other
        // activity. The activity's selected item, label, text color, hint and submit state are
        // updated together so they stay consistent.
        adapter.listener = itemTypeObj -> {
            NewDisbursementRequestActivity activity =
                (NewDisbursementRequestActivity) getActivity();
            if (activity == null) {
                throw null;
            }
            // A null item still reaches the dismiss steps below, closing the dialog without
            // changing the activity.
            if (itemTypeObj != null) {
                activity.selectedItemType = itemTypeObj;
                activity.itemTypeView.setText(itemTypeObj.getItemTypeDesc());
                activity.itemTypeView.setTextColor(activity.getResources()
                    .getColor(R.color.trueBlack));
                activity.itemTypeHint.setVisibility(View.VISIBLE);
                activity.updateSubmitState();
            }
            // The soft keyboard opened by the search field is hidden before dismissing, so it does
            // not stay on screen over the activity.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_HIDDEN);
            dialog.dismiss();
        };
        dialog.show();
        return dialog;
    }
}
