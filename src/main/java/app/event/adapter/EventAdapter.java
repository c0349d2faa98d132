/*
 * Shows a list of EventObj entries as event_item rows, each with the event name, type, location
 * path and a date-range line. onBindViewHolder fills a row and builds the date text from the start
 * and end dates. Each EventViewHolder reads the adapter's shared events list and activity. Tapping
 * a row's info area opens EventDetailsActivity for a result, passing the event's local id.
 */
package app.event.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Event;
import com.lanterel.smartfarm.core.entity.obj.EventObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.event.activities.EventDetailsActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

import app.farmer.form.FormTextUtils;
import app.util.DateUtils;

public class EventAdapter extends RecyclerView.Adapter {

    public List<EventObj> events;
    public BaseActivity activity;

    public EventAdapter(BaseActivity activity, List<EventObj> events) {
        this.activity = activity;
        this.events = events;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = FormTextUtils.inflateView(parent, R.layout.event_item, parent, false);
        EventViewHolder viewHolder = new EventViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        EventViewHolder viewHolder = (EventViewHolder) holder;
        EventObj event = events.get(position);
        // getEventName() must not be null, because trim() is called on it before initCap.
        viewHolder.eventName.setText(activity.initCap(event.getEventName().trim()));
        viewHolder.eventType.setText(event.getEventTypeTrn());
        viewHolder.address.setText(event.getNameToRootTrn());

        // Both dates come back as display strings; the branches below parse them again to reformat
        // them and to compare them with now.
        String fromDate = DateUtils.formatDateTimeForDisplay(activity, event.getStartDate());
        String toDate = DateUtils.formatDateTimeForDisplay(activity, event.getEndDate());
        // A recycled holder may still be GONE from an earlier row with no start date, so
        // visibility is reset before each bind.
        viewHolder.dateRange.setVisibility(View.VISIBLE);
        // A missing start date hides the whole line, even when an end date exists.
        if (fromDate.isEmpty()) {
            viewHolder.dateRange.setVisibility(View.GONE);
        } else if (toDate.isEmpty()) {

            // With only a start date the line reads "<start> <relative-to-now>".
            viewHolder.dateRange.setText(DateUtils.formatMillisDateTime(activity, DateUtils.parseDate(activity, fromDate).getTime())
                    + " " + DateUtils.compareWithNow(activity, fromDate));

        } else {

            // With both dates the line reads "<start> <rel> <tolabel> <end> <rel>". The tolabel
            // text is appended through appendTranslated with a space separator.
            StringBuilder dateRaneg = new StringBuilder();
            dateRaneg.append(DateUtils.formatMillisDateTime(activity, DateUtils.parseDate(activity, fromDate).getTime()));
            dateRaneg.append(" ");
            dateRaneg.append(DateUtils.compareWithNow(activity, fromDate));
            dateRaneg.append(" ");
            FormTextUtils.appendTranslated(activity, R.string.tolabel, dateRaneg, " ");
            dateRaneg.append(DateUtils.formatMillisDateTime(activity, DateUtils.parseDate(activity, toDate).getTime()));
            dateRaneg.append(" ");
            dateRaneg.append(DateUtils.compareWithNow(activity, toDate));

            viewHolder.dateRange.setText(dateRaneg.toString());
        }
    }

    public class EventViewHolder extends RecyclerView.ViewHolder {

        public AdvancedTextView eventName, eventType, dateRange, address;
        public LinearLayout infoLayout;

        public EventViewHolder(View view) {
            super(view);
            eventName = (AdvancedTextView) view.findViewById(R.id.atvEventName);
            eventType = (AdvancedTextView) view.findViewById(R.id.atvEventType);
            dateRange = (AdvancedTextView) view.findViewById(R.id.atvStartDateEndDate);
            address = (AdvancedTextView) view.findViewById(R.id.avtAddress);
            infoLayout = (LinearLayout) view.findViewById(R.id.llEventInfo);
            // The listener is set once per holder. It looks up the position when clicked, so a
            // recycled holder opens the event it currently shows.
            infoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list element must be an Event at runtime, or this cast throws.
                    Event event = (Event) events.get(getAdapterPosition());
                    Intent intent = new Intent(activity, EventDetailsActivity.class);
                    intent.putExtra("EventLocalId", event.get_id());
                    activity.startActivityForResult(intent, 333);
                }
            });
        }
    }
}
