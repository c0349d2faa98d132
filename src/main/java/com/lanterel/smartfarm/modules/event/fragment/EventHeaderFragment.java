/*
 * Header fragment that fills four text views with an event's name, type, date range and geographic
 * name. onCreateView inflates the layout, onActivityCreated binds the views and stores the
 * activity, and then updateViews fills them. event is not assigned anywhere in this class. Once it
 * is set on the public field, calling updateViews again refreshes the header, provided the views
 * have already been bound.
 */
package com.lanterel.smartfarm.modules.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Event;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.util.DateUtils;

public class EventHeaderFragment extends Fragment {

    public BaseActivity activity = null;
    public View rootView = null;
    public Event event;

    public AdvancedTextView eventNameView;
    public AdvancedTextView eventTypeView;
    public AdvancedTextView eventDateView;
    public AdvancedTextView geoNameView;

    public void updateViews() {
        // activity is set in onActivityCreated only after the views are bound, so a non-null
        // activity means the views exist.
        if (event != null && activity != null) {
            eventNameView.setText(event.getEventName());
            String eventType = Event.getEventTypeFromLookUpValues(activity.getHelper(), event);
            eventTypeView.setText(eventType);
            String starttime = DateUtils.normalizeDate(activity, event.getStartDate());
            String endtime = DateUtils.normalizeDate(activity, event.getEndDate());
            // An empty normalized start date hides the date row entirely, even when an end date
            // exists.
            if (starttime.isEmpty()) {
                eventDateView.setVisibility(View.GONE);
            } else {
                if (endtime.isEmpty()) {
                    // Each normalized string is parsed back to a Date for formatDate, while
                    // formatTime takes the string directly.
                    eventDateView.setText(DateUtils.formatDate(activity, DateUtils.parseDate(activity, starttime).getTime()) + " " + DateUtils.formatTime(activity, starttime));
                } else {
                    // Builds "start date, start time, the 'to' label, end date, end time", joined
                    // by single spaces.
                    StringBuilder builder = new StringBuilder();
                    builder.append(DateUtils.formatDate(activity, DateUtils.parseDate(activity, starttime).getTime())).append(" ");
                    builder.append(DateUtils.formatTime(activity, starttime)).append(" ");
                    builder.append(activity.getString(R.string.tolabel)).append(" ");
                    builder.append(DateUtils.formatDate(activity, DateUtils.parseDate(activity, endtime).getTime())).append(" ");
                    builder.append(DateUtils.formatTime(activity, endtime));
                    eventDateView.setText(builder.toString());
                }
            }
            GeoMaster geoMaster = activity.getHelper().getGeoMasterById(event.getGeoId());
            // When no GeoMaster matches the event's geo id, geoNameView keeps its current text.
            if (geoMaster != null)
                geoNameView.setText(geoMaster.getNametoRoot());
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) getActivity();

        // rootView comes from onCreateView, which runs before onActivityCreated.
        eventNameView = (AdvancedTextView) rootView.findViewById(R.id.event_name);
        eventTypeView = (AdvancedTextView) rootView.findViewById(R.id.tv_event_type);
        eventDateView = (AdvancedTextView) rootView.findViewById(R.id.event_date);
        geoNameView = (AdvancedTextView) rootView.findViewById(R.id.geoname);
        updateViews();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The view is not attached here because the fragment manager adds it to the container.
        rootView = inflater.inflate(R.layout.event_header_fragment, container, false);
        return rootView;
    }

}
