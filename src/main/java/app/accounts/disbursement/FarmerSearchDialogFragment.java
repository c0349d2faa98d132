/*
 * Full-screen dialog that lists active, directly assigned farmers ordered by first name and
 * filters them through FarmerSearchWatcher as the user types. Picking a farmer fills the hosting
 * DeliverOrReturnActivity directly: its farmer, ledger balance, farmer label, form sections,
 * ledger button access, mobile number and save button. The dialog then dismisses itself. The host
 * must be a DeliverOrReturnActivity that also implements SelectionCallback, because onAttach,
 * onCreateDialog and the selection callback all cast to those types. onDetach reports false
 * through SelectionCallback.
 */
package app.accounts.disbursement;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.core.entity.obj.FarmerLedgerObj;
import com.lanterel.smartfarm.modules.accounts.activities.DeliverOrReturnActivity;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;

import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.dialog.picker.FarmerListAdapter;
import app.util.AppUtils;
import app.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class FarmerSearchDialogFragment extends DialogFragment {
    public AdvancedEditText searchView;
    public FarmerListAdapter adapter;
    public RecyclerView recyclerView;
    public Dialog dialog;
    public String selectedFarmer;

    public SelectionCallback listener;

    /* To set callback */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context does not implement
        // SelectionCallback.
        listener = (SelectionCallback) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // selectedFarmer is "" when the arguments lack the key, and stays null when there are no
        // arguments. The adapter receives it as the current selection.
        if (getArguments() != null)
            selectedFarmer = getArguments().getString("farmerSelected", "");

        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.generic_search_list_dialog);
        // The window is stretched to match the parent in both directions, so the list fills the
        // screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        recyclerView = dialog.findViewById(R.id.rvFarmerList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        /* Initialize searchView */
        searchView = dialog.findViewById(R.id.aetSearch);
        searchView.addTextChangedListener(new FarmerSearchWatcher(this));
        /* populate masters data to adapter */
        DatabaseHelper helper = ((BaseActivity) getActivity()).getHelper();
        LocalDataRepository repository = new LocalDataRepository<>(helper.context);
        SelectQuery queryBuilder = new SelectQuery(Farmers.class);
        Boolean enabled = true;
        queryBuilder.addOrder("FirstName", true);
        QueryBuilder where = new QueryBuilder(queryBuilder);
        // Only farmers with DirectAssignment and Active both true are loaded. If the condition
        // setup throws IllegalAccessException, findAll still runs with the where builder as it
        // stands.
        try {
            where.eq("DirectAssignment", enabled);
            where.eq("Active", enabled);
            where.and(where, where);
        } catch (IllegalAccessException e) {
        }
        List farmers = repository.findAll(Farmers.class, where);
        adapter = new FarmerListAdapter(farmers, selectedFarmer);
        recyclerView.setAdapter(adapter);
        /* Dismiss dialog on select of farmer */
        adapter.listener = entity -> {
            DeliverOrReturnActivity activity = (DeliverOrReturnActivity) getActivity();
            if (entity != null) {
                activity.farmer = entity;
                ArrayList<String> farmerIds = new ArrayList<>();
                farmerIds.add(String.valueOf(activity.farmer.getFarmerId()));
                List<FarmerLedgerObj> ledgerList =
                        activity.ledgerHelper.getFarmerLedgers(null, farmerIds, null);
                double balance;
                if (ledgerList != null && !ledgerList.isEmpty()) {
                    // The balance is debit minus credit of the first ledger entry. For example,
                    // debit 500 and credit 200 give 300. With no ledger entries the balance is 0.
                    balance = ledgerList.get(0).getDebitAmount() - ledgerList.get(0).getCreditAmount();
                } else {
                    balance = 0.0;
                }
                // The label is AppUtils.signSymbol of the balance, the currency unit, a space, and
                // the absolute balance formatted for the activity's locale.
                activity.ledgerValueView.setText(AppUtils.signSymbol(balance) + activity.currencyUnit + " "
                        + NumberFormatUtils.formatDouble(Math.abs(balance), activity.getLocale()));
                StringBuilder farmerName = new StringBuilder(entity.getFirstName()).append("(")
                        .append(activity.farmer.getFarmerCode()).append(")");
                activity.farmerSpinner.setText(farmerName);
                activity.spinnerLabelView.setVisibility(View.VISIBLE);
                activity.spinnerLabelView.setText(R.string.accounts_lbl_farmer);
                Integer itemId = activity.itemId;
                // A positive itemId shows the SKU section and labels the price field as a unit
                // price. A null or zero itemId hides the SKU section and labels the field as an
                // amount.
                if (itemId != null && itemId.intValue() > 0) {
                    activity.skuLayout.setVisibility(View.VISIBLE);
                    activity.priceLayout.setHint(activity.getString(R.string.accounts_lbl_unit_price, activity.currencyUnit));
                } else {
                    activity.skuLayout.setVisibility(View.GONE);
                    activity.priceLayout.setHint(activity.getString(R.string.accounts_lbl_amount, activity.currencyUnit));
                }
                if (activity.farmerCheckBox.isChecked()) {
                    activity.commentsLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.commentsLayout.setVisibility(View.GONE);
                }
                activity.priceLayout.setVisibility(View.VISIBLE);
                activity.signatureLayout.setVisibility(View.VISIBLE);
                activity.farmerLedgerLayout.setVisibility(View.VISIBLE);
                /* Ledger access depends on the farmer ledger menu permission */
                UserOperation operation = activity.getHelper().getUserOperation("menu_farmerLedger");
                // The ledger button is dimmed to 0.2 and disabled unless the operation exists, has
                // a positive functionality id, and is both visible and active. This code only
                // disables it; it never re-enables it.
                if (!(operation != null && operation.getFunctionalityId() > 0 && operation.isVisible()
                        && operation.isActive())) {
                    activity.farmerLedgerView.setAlpha(0.2F);
                    activity.farmerLedgerView.setEnabled(false);
                }
                activity.hideSoftKeyboard();
                // The mobile number is reset first, so a farmer without a number does not keep the
                // previous farmer's number.
                activity.mobileNumber = "";
                Farmers farmer = activity.farmer;
                if (farmer != null && farmer.getMobileNumber() != null
                        && !activity.farmer.getMobileNumber().isEmpty()) {
                    activity.mobileNumber = entity.getMobileNumber();
                }
                activity.saveButton.setAlpha(1.0F);
                activity.saveButton.setEnabled(true);
            }
            // Hiding the soft input and dismissing happen even when entity is null.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            dialog.dismiss();
        };
        dialog.show();
        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Every detach reports false to the host, whether or not a farmer was picked.
        listener.onCheckedChanged2(false);
    }

    public interface SelectionCallback {
        void onCheckedChanged2(@Nullable Boolean isDone);
    }

}
