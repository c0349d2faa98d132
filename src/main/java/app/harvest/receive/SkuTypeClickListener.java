/*
 * Forwards a tap on an SKU row to the adapter's listener with that row's SKU type; listener is
 * read at tap time, so it must be set by then.
 */
package app.harvest.receive;

import android.view.View;

import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;

public class SkuTypeClickListener implements View.OnClickListener{

    private final SkuTypeAdapter adapter;
    private final SKUTypeMaster skuType;

    public SkuTypeClickListener(SkuTypeAdapter adapter, SKUTypeMaster skuType) {
        this.adapter = adapter;
        this.skuType = skuType;
    }
    @Override
    public void onClick(View view) {
        adapter.listener.onSkuSelected(skuType);
    }
}
