/*
 * Builds the seed entry form in code and saves one seed receipt per tap. onCreateView loads the
 * plot named by the mElnoTorId argument and the seeds of its crop type. It lists their names in
 * the spinner in the same order as seeds, so a spinner position indexes seeds directly. onClick
 * checks the quantity, then that a plot and seeds exist, before it builds the record and asks the
 * activity to refresh through onContentUpdate.
 */
package app.farm.plotclone;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.FarmerSeeds;
import com.lanterel.smartfarm.core.entity.models.Seeds;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.database.ContentTransactionStore;
import app.common.ui.ActivityCallback;
import app.database.LocalDataRepository;
import app.util.AppUtils;
import app.util.DateUtils;

/**
 * The "new seed" tab of SeedInputTabActivity: the seed variety (of the plot's crop), batch number
 * and quantity received today; saving stores a FarmerSeeds row for the plot, not yet synced, which
 * the sync pushes (transaction_saveFarmerSeeds), and shows the history tab.
 */
public class SeedInputFragment extends Fragment implements View.OnClickListener, ActivityCallback {

    public int elnoTorId;
    public FarmerCrops elnoTor;
    public List<Seeds> seeds = new ArrayList<>();
    public Spinner seedSpinner;
    public EditText batchInput;
    public EditText quantityInput;
    public Button saveButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseActivity activity = (BaseActivity) getActivity();
        // A missing argument falls back to id 0.
        elnoTorId = getArguments() != null ? getArguments().getInt("mElnoTorId") : 0;
        elnoTor = activity.getHelper().getElnoTorById(elnoTorId);
        // Without a plot, seeds stays empty and the spinner shows nothing; saving then stops at
        // the seed check.
        if (elnoTor != null) {
            seeds = new LocalDataRepository<Seeds>(activity)
                    .findAllBy(Seeds.class, Seeds.TC_CROP_TYPE_ID_FIELD_NAME, elnoTor.getCropTypeId());
        }
        List<String> names = new ArrayList<>();
        // The translated name is shown when present, the plain name otherwise.
        for (Seeds seed : seeds) names.add(seed.getNameTrn() != null ? seed.getNameTrn() : seed.getName());

        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        seedSpinner = new Spinner(activity);
        seedSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, names));
        form.addView(seedSpinner);
        batchInput = new EditText(activity);
        form.addView(batchInput);
        quantityInput = new EditText(activity);
        // Decimal numbers without the signed flag, so the keyboard offers no minus key.
        quantityInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        quantityInput.setHint(R.string.enter_quantity);
        form.addView(quantityInput);
        saveButton = new Button(activity);
        saveButton.setText(R.string.newseed);
        saveButton.setOnClickListener(this);
        form.addView(saveButton);
        return form;
    }

    @Override
    public void onClick(View view) {
        BaseActivity activity = (BaseActivity) getActivity();
        double quantity;
        try {
            // Empty or non-numeric text becomes 0, which the check below rejects; "2.5" passes as
            // 2.5.
            quantity = Double.parseDouble(quantityInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            quantity = 0;
        }
        if (quantity <= 0) {
            activity.showToast(activity.getString(R.string.enter_quantity));
            return;
        }
        // Runs after the quantity check, so a bad quantity is reported first.
        if (seeds.isEmpty() || elnoTor == null) {
            activity.showToast(activity.getString(R.string.seeddata));
            return;
        }
        // The position matches the index in seeds because names was built from seeds in the same
        // order.
        Seeds seed = seeds.get(seedSpinner.getSelectedItemPosition());
        FarmerSeeds farmerSeeds = new FarmerSeeds();
        farmerSeeds.setFarmerCrops_id(elnoTorId);
        farmerSeeds.setFarmer_id(elnoTor.getFarmer_id());
        farmerSeeds.setSeeds_id(seed.getSeedVarietyId());
        farmerSeeds.setBatchNumber(batchInput.getText().toString().trim());
        farmerSeeds.setSeedQuantity(quantity);
        farmerSeeds.setDateReceived(DateUtils.formatCurrentDate(activity));
        // A fresh client id on each tap, so tapping twice saves two separate records.
        farmerSeeds.setClientId(AppUtils.generateUuid());
        // Marked modified and not synced so the record counts as waiting for upload.
        farmerSeeds.setModified(true);
        farmerSeeds.setSynced(false);
        new ContentTransactionStore<FarmerSeeds>(activity).save(farmerSeeds);
        activity.showToast(activity.getString(R.string.savemessage));
        activity.onContentUpdate();
    }

    @Override
    public void onActivity(BaseActivity activity) {
        // Hides the soft keyboard when the activity calls back.
        activity.hideSoftKeyboard();
    }
}
