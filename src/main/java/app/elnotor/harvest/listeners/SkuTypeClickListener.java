/*
 * Builds and shows the SKU type picker for the harvest schedule edit screen. Each SKUTypeMaster is
 * wrapped in a SkuTypeMasterObj. Its filter text is built from the capacity and unit when the type
 * has a name, and is the description when it does not. The new dialog goes into schedule.dialog
 * and the new adapter into schedule.dateWidgetHelper, where SkuSearchListener and
 * SkuSelectedListener later reach them. A null or empty SKU list only shows a toast.
 */
package app.elnotor.harvest.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.obj.SkuTypeMasterObj;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.EditfarmerCropHarvestSchedule;

import app.farmer.form.FormTextUtils;
import app.harvest.receive.SkuTypeAdapter;
import app.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class SkuTypeClickListener implements View.OnClickListener {

    public final EditfarmerCropHarvestSchedule schedule;

    public SkuTypeClickListener(EditfarmerCropHarvestSchedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public void onClick(View view) {
        // A null list and an empty list both lead only to the toast.
        if (schedule.skuTypes == null || schedule.skuTypes.isEmpty()) {
            schedule.showToast(R.string.noskutype);
        } else {
            List<SKUTypeMaster> skuTypeMasters = schedule.skuTypes;
            if (skuTypeMasters != null) {
                // Each click builds a new Dialog into schedule.dialog, so later listeners act on
                // the most recent one.
                schedule.dialog = new Dialog(schedule);
                // The no-title feature is requested before setContentView because Android rejects
                // requestWindowFeature once content has been added.
                schedule.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                schedule.dialog.setContentView(R.layout.dialog_show_skutype);
                RecyclerView skuTypeRecyclerView = schedule.dialog.findViewById(R.id.rvSkuType);
                TextView dialogButton = schedule.dialog.findViewById(R.id.closeButton);
                SearchView searchView = schedule.dialog.findViewById(R.id.searchView);
                // The search field is laid out expanded rather than as an icon, with the localized
                // SKU type search label as its hint.
                searchView.setIconifiedByDefault(false);
                searchView.setIconified(true);
                searchView.setQueryHint(schedule.getResources().getString(R.string.lbl_SearchSkuType));
                // Typing can only start after show(), and by then the adapter built below is in
                // dateWidgetHelper for this listener to filter.
                searchView.setOnQueryTextListener(new SkuSearchListener(schedule));
                dialogButton.setOnClickListener(v -> schedule.dismissDialog(v));
                List<SkuTypeMasterObj> skuTypeMasterObjs = new ArrayList<>();
                for (SKUTypeMaster skuTypeMaster : skuTypeMasters) {
                    SkuTypeMasterObj skuTypeMasterObj = new SkuTypeMasterObj();
                    skuTypeMasterObj.setSkuTypeMaster(skuTypeMaster);
                    skuTypeMasterObjs.add(skuTypeMasterObj);
                }
                if (!skuTypeMasterObjs.isEmpty()) {
                    for (SkuTypeMasterObj skuTypeMasterObj : skuTypeMasterObjs) {
                        SKUTypeMaster skuTypeMaster = skuTypeMasterObj.getSkuTypeMaster();
                        // appendSkuCapacity writes into the builder and returns the capacity text.
                        // The final text is the builder's content, then that capacity formatted
                        // for the screen locale, then the unit's translated name in parentheses.
                        // For example, a capacity of "25" with unit "kg" ends the text with the
                        // formatted 25 followed by "(kg)".
                        if (skuTypeMaster.getSkuTypeName() != null && !skuTypeMaster.getSkuTypeName().isEmpty()) {
                            // The unit is dereferenced without a check, so every named SKU's unit
                            // id must resolve to a UnitMaster.
                            UnitMaster unitMaster = schedule.getHelper().getUnitMaster(skuTypeMaster.getUnitId());
                            StringBuilder stringBuilder = new StringBuilder();
                            String capacity = FormTextUtils.appendSkuCapacity(skuTypeMaster, stringBuilder, "-");
                            skuTypeMasterObj.setFilterText(stringBuilder.append(NumberFormatUtils.formatNumericString(capacity, schedule.getLocale()))
                                    .append("(").append(unitMaster.getUnitNameTrn()).append(")").toString());
                        } else {
                            // A SKU with a null or empty name is matched only by its description.
                            skuTypeMasterObj.setFilterText(skuTypeMaster.getDescription());
                        }
                    }
                }
                // Replacing dateWidgetHelper here makes SkuSearchListener filter this dialog's
                // list instead of any earlier one.
                schedule.dateWidgetHelper = new SkuTypeAdapter(schedule, skuTypeMasterObjs);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(schedule, LinearLayout.VERTICAL, false);
                skuTypeRecyclerView.setLayoutManager(layoutManager);
                skuTypeRecyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(schedule, LinearLayout.VERTICAL));
                skuTypeRecyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                // The selection listener is set before the adapter is attached and the dialog
                // shown, so any tap reaches SkuSelectedListener, which closes schedule.dialog.
                schedule.dateWidgetHelper.listener = new SkuSelectedListener(schedule);
                skuTypeRecyclerView.setAdapter(schedule.dateWidgetHelper);
                schedule.dialog.show();
                // The keyboard is hidden after the dialog appears.
                schedule.hideSoftKeyboard();
            }
        }
    }
}
