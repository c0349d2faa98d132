package app.card.ui;

import android.view.View;

/**
 * Selects its filter, redraws every chip, and stores the id on the LiveTasksHandler.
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
        ((LiveTasksHandler) adapter.filterListener).selectedFilter = filterId;
    }
}
