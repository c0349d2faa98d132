/*
 * Forwards a tap to the adapter's SubTypeSelectListener with the sub type captured at bind time.
 * The adapter's listener field must be set before the tap.
 */
package app.event.adapter;

import android.view.View;

import com.lanterel.smartfarm.core.entity.models.EventSubType;

public class SubTypeRemoveClickListener implements View.OnClickListener {

    public final SubTypeFilterAdapter adapter;
    public final EventSubType subType;


    public SubTypeRemoveClickListener(SubTypeFilterAdapter adapter, EventSubType subType) {
        this.adapter = adapter;
        this.subType = subType;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onSubTypeSelected(subType);
    }
}
