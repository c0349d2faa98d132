/*
 * Reacts to a SKU type picked in the list dialog by filling the filter form's SKU field and id
 * through applySkuType. It then closes only that list dialog.
 */
package app.elnotor.harvest;

import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;

import app.harvest.receive.SkuTypeAdapter;

public class SkuTypeSelectHandler implements SkuTypeAdapter.OnSkuSelectedListener {
    public final SkuTypeFilterDialog fragment;

    public SkuTypeSelectHandler(SkuTypeFilterDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSkuSelected(SKUTypeMaster item) {
        SkuTypeFilterDialog.applySkuType(fragment, item);
        fragment.dialog.dismiss();
    }
}
