/*
 * Shows date labels as plain TextViews built in code and keeps a single selection by position. A
 * tap stores the position in selectedPosition and rebinds every row so that only that row is bold
 * and selected. It then calls the listener, which the caller sets directly.
 */
package app.farm.datefilter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A horizontal row of dates; tapping one marks it selected and tells the listener its position.
 */
public class DateFilterAdapter extends RecyclerView.Adapter<DateFilterAdapter.DateHolder> {

    public interface OnDateSelectedListener {
        void onDateSelected(int position);
    }

    public final Context context;
    public final ArrayList<String> dates;
    public OnDateSelectedListener listener;
    /**
     * The first date starts out selected.
     */
    public int selectedPosition = 0;

    public DateFilterAdapter(Context context, ArrayList<String> dates) {
        this.context = context;
        this.dates = dates;
    }

    @Override
    public DateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // 8 dp in pixels: with density 2.0 the padding is 16 px.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new DateHolder(view);
    }

    @Override
    public void onBindViewHolder(DateHolder holder, int position) {
        holder.dateView.setText(dates.get(position));
        holder.dateView.setTypeface(null, position == selectedPosition ? Typeface.BOLD : Typeface.NORMAL);
        // setSelected also drives any selected-state drawable on the view.
        holder.dateView.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return dates == null ? 0 : dates.size();
    }

    /**
     * Inner rather than static, so it can reach the adapter's selectedPosition and
     * notifyDataSetChanged.
     */
    public class DateHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView dateView;

        public DateHolder(TextView view) {
            super(view);
            dateView = view;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION comes for a holder that is being removed or not yet laid out; the tap is
            // dropped.
            if (position == RecyclerView.NO_POSITION) return;
            selectedPosition = position;
            // Rebinds all rows so the previous selection goes back to normal.
            notifyDataSetChanged();
            if (listener != null) listener.onDateSelected(position);
        }
    }
}
