package app.card.ui;

import android.view.View;

/**
 * Selects its filter, redraws every chip, and stores the id as the LiveTaskFragment's interfacePosition.
 */
public class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final int filterId;

    public FilterClickListener(FilterAdapter adapter, int filterId) {
        this.adapter = adapter;
        this.filterId = filterId;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedFilter = filterId;
        adapter.notifyDataSetChanged();
        ((LiveTaskFragment) adapter.filterListener).setInterfacePosition(filterId);
    }
}
