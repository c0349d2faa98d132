/*
 * Handles taps on the SKU type field of SkuTypeFilterDialog by opening a separate list dialog of
 * the SKU types that fragment has loaded. Each SKUTypeMaster is wrapped in a SkuTypeMasterObj that
 * carries a search text. The wrapped list feeds a new SkuTypeAdapter stored on the fragment, and
 * SkuQueryListener filters that adapter as the user types. The plain Dialog is kept in the
 * fragment's dialog field so that onCloseClick and SkuTypeSelectHandler can dismiss it.
 */
package app.elnotor.harvest;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.obj.SkuTypeMasterObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.farmer.form.FormTextUtils;
import app.harvest.receive.SkuTypeAdapter;
import app.util.NumberFormatUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SkuTypeClickListener implements View.OnClickListener {
    public final SkuTypeFilterDialog fragment;

    public SkuTypeClickListener(SkuTypeFilterDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Until SkuTypeLoadTask has filled skuTypes, or when no active types exist, a tap shows
        // only a toast.
        if (fragment.skuTypes == null || fragment.skuTypes.isEmpty()) {
            fragment.activity.showToast(R.string.noskutype);
        } else {
            SkuTypeFilterDialog skuDialog = fragment;
            List<SKUTypeMaster> skuTypes = skuDialog.skuTypes;
            BaseActivity activity = skuDialog.activity;
            if (skuTypes != null) {
                // Each tap builds a fresh Dialog and adapter, replacing the fragment's previous
                // references.
                skuDialog.dialog = new Dialog(activity);
                skuDialog.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                skuDialog.dialog.setContentView(R.layout.dialog_show_skutype);
                RecyclerView skuList = (RecyclerView) skuDialog.dialog.findViewById(R.id.rvSkuType);
                TextView closeButton = (TextView) skuDialog.dialog.findViewById(R.id.closeButton);
                SearchView searchView = (SearchView) skuDialog.dialog.findViewById(R.id.searchView);
                searchView.setIconifiedByDefault(false);
                searchView.setIconified(true);
                searchView.setQueryHint(skuDialog.getResources().getString(R.string.lbl_SearchSkuType));
                searchView.setOnQueryTextListener(new SkuQueryListener(skuDialog));
                closeButton.setOnClickListener(fragment::onCloseClick);
                // Wrapping happens before the adapter is made, so every row has its filter text
                // before searching starts.
                ArrayList<SkuTypeMasterObj> skuTypeObjects = new ArrayList<>();
                for (SKUTypeMaster skuType : skuTypes) {
                    SkuTypeMasterObj obj = new SkuTypeMasterObj();
                    obj.setSkuTypeMaster(skuType);
                    skuTypeObjects.add(obj);
                }
                if (!skuTypeObjects.isEmpty()) {
                    for (SkuTypeMasterObj obj : skuTypeObjects) {
                        SKUTypeMaster skuType = obj.getSkuTypeMaster();
                        // Types without a name are searched by their description. Named types use
                        // the text from FormTextUtils.appendSkuCapacity, number-formatted for the
                        // activity's locale and followed by the translated unit name in
                        // parentheses. This is the same text that applySkuType writes into the
                        // field.
                        if (skuType.getSkuTypeName() == null || skuType.getSkuTypeName().isEmpty()) {
                            obj.setFilterText(skuType.getDescription());
                        } else {
                            // Looks up the unit by the type's unit id through the activity's
                            // database helper.
                            UnitMaster unit = skuDialog.activity.getHelper().getUnitMaster(skuType.getUnitId());
                            StringBuilder builder = new StringBuilder();
                            obj.setFilterText(builder.append(NumberFormatUtils.formatNumericString(FormTextUtils.appendSkuCapacity(skuType, builder, "-"), skuDialog.activity.getLocale()))
                                    .append("(").append(unit.getUnitNameTrn()).append(")").toString());
                        }
                    }
                }
                skuDialog.skuAdapter = new SkuTypeAdapter(activity, skuTypeObjects);
                // Orientation 1 is RecyclerView.VERTICAL, and the layout is not reversed.
                skuList.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                skuList.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
                skuList.setItemAnimator(new DefaultItemAnimator());
                // A pick in the list is handled by SkuTypeSelectHandler, which fills the form's
                // field and closes this list dialog.
                skuDialog.skuAdapter.listener = new SkuTypeSelectHandler(skuDialog);
                skuList.setAdapter(skuDialog.skuAdapter);
                skuDialog.dialog.show();
                activity.hideSoftKeyboard();
            }
        }
    }
}
