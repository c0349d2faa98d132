/*
 * Shows a filter form with a batch number field and a SKU type field, and reports the user's
 * choice to the host activity through FilterCallback. On view creation it starts SkuTypeLoadTask
 * to read active SKU types from the local database. It also restores any previous filter from the
 * arguments and wires the three buttons to onClick. When loading finishes, applySkuType writes the
 * type whose id equals selectedSkuTypeId into the SKU field. SkuTypeSelectHandler calls the same
 * method when a type is picked from the list that SkuTypeClickListener opens.
 */
package app.elnotor.harvest;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;

import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.farmer.form.FormTextUtils;
import app.harvest.receive.SkuTypeAdapter;
import app.util.NumberFormatUtils;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

public class SkuTypeFilterDialog extends DialogFragment implements View.OnClickListener {
    public AdvancedEditText batchNumberInput;
    public FilterCallback listener;
    public TextView cancelButton;
    public TextView clearButton;
    public SkuTypeAdapter skuAdapter;
    public Dialog dialog;
    public TextView filterButton;
    public BaseActivity activity;
    /**
     * Id sent with onFilterApplied; 0 is the value used when no earlier filter is restored.
     */
    public int selectedSkuTypeId;
    public AdvancedEditText skuTypeInput;
    /**
     * Starts empty, so a tap on the SKU field before loading ends shows the no-SKU toast instead
     * of an empty list.
     */
    public List<SKUTypeMaster> skuTypes = new ArrayList<>();
    public Bundle arguments;

    public SkuTypeFilterDialog() {
        this.selectedSkuTypeId = 0;
    }

    /**
     * Writes the type's capacity text, formatted for the locale and followed by its translated
     * unit name in parentheses, into the SKU field, and stores its id for the next apply.
     */
    public static void applySkuType(SkuTypeFilterDialog fragment, SKUTypeMaster selectedSkuType) {
        UnitMaster unit = fragment.activity.getHelper().getUnitMaster(selectedSkuType.getUnitId());
        StringBuilder builder = new StringBuilder();
        fragment.skuTypeInput.setText(builder.append(NumberFormatUtils.formatNumericString(FormTextUtils.appendSkuCapacity(selectedSkuType, builder, "-"), fragment.activity.getLocale()))
                .append("(").append(unit.getUnitNameTrn()).append(")").toString());
        fragment.selectedSkuTypeId = selectedSkuType.getSkuTypeId();
    }

    /**
     * Cancel and clear each notify the host and then dismiss, and clear also empties the batch
     * field. The filter button sends the batch text with the selected id. Clicks from any other
     * view do nothing.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCancelButton) {
            this.listener.onFilterCancelled();
            dismiss();
        } else if (id != R.id.tvClearFilter) {
            if (id == R.id.tvFilterButton) {
                this.listener.onFilterApplied(this.batchNumberInput.getText().toString(), this.selectedSkuTypeId);
                dismiss();
                return;
            }
            return;
        }
        this.batchNumberInput.setText("");
        this.listener.onFilterCleared();
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.filter_existing_batch_number, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = (BaseActivity) getActivity();
        // The hosting activity must implement FilterCallback, or this cast throws.
        this.listener = (FilterCallback) this.activity;
        this.batchNumberInput = (AdvancedEditText) view.findViewById(R.id.etBatchNumber);
        this.skuTypeInput = (AdvancedEditText) view.findViewById(R.id.etSkuType);
        this.filterButton = (TextView) view.findViewById(R.id.tvFilterButton);
        this.cancelButton = (TextView) view.findViewById(R.id.tvCancelButton);
        this.clearButton = (TextView) view.findViewById(R.id.tvClearFilter);
        // onPostExecute runs on the main thread after this method returns, so it sees the
        // selectedSkuTypeId that is restored further down from the arguments.
        new SkuTypeLoadTask().execute(new Void[0]);
        this.skuTypeInput.setOnClickListener(new SkuTypeClickListener(this));
        this.arguments = getArguments();
        // Arguments must be present. isFiltered chooses between restoring batchNumber and
        // skuTypeId, or resetting both fields and the id to 0.
        if (this.arguments.getBoolean("isFiltered")) {
            this.batchNumberInput.setText(this.arguments.getString("batchNumber"));
            this.selectedSkuTypeId = this.arguments.getInt("skuTypeId");
        } else {
            this.selectedSkuTypeId = 0;
            this.batchNumberInput.setText("");
            this.skuTypeInput.setText("");
        }
        this.filterButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.clearButton.setOnClickListener(this);
    }

    /**
     * Closes only the SKU type list dialog and leaves the filter form open.
     */
    public void onCloseClick(View view) {
        this.dialog.dismiss();
    }

    public class SkuTypeLoadTask extends AsyncTask<Void, Void, List<SKUTypeMaster>> {

        @Override
        protected List<SKUTypeMaster> doInBackground(Void... voids) {
            DatabaseHelper helper = SkuTypeFilterDialog.this.activity.getHelper();
            // Loads every SKUTypeMaster whose Active field equals 1, off the main thread.
            return new LocalDataRepository<SKUTypeMaster>(helper.appController).findAllBy(SKUTypeMaster.class, "Active", Integer.valueOf(1));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(List<SKUTypeMaster> skuTypeMasterList) {
            super.onPostExecute(skuTypeMasterList);
            // A null or empty result shows the no-SKU toast and leaves skuTypes empty, so later
            // taps on the field show the same toast.
            if (skuTypeMasterList == null || skuTypeMasterList.isEmpty()) {
                SkuTypeFilterDialog.this.activity.showToast(R.string.noskutype);
                return;
            }
            SkuTypeFilterDialog.this.skuTypes.addAll(skuTypeMasterList);
            // Every type with a matching id is applied. If no type matches, the SKU field keeps
            // what onViewCreated set.
            for (SKUTypeMaster skuTypeMaster : SkuTypeFilterDialog.this.skuTypes) {
                if (skuTypeMaster.getSkuTypeId() == SkuTypeFilterDialog.this.selectedSkuTypeId) {
                    SkuTypeFilterDialog.applySkuType(SkuTypeFilterDialog.this, skuTypeMaster);
                }
            }
        }
    }
}
