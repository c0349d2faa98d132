/*
 * Handles a tap on a selected sub type's remove icon. It clears that sub type's selected flag and
 * rebuilds the host screen's chip list and sub-type multi-spinner. The same steps run for
 * AddEventActivity and EventEditActivity, using each activity's own fields and spinner setup call.
 * Any other context does nothing. The chip list is not updated in place: a new
 * SelectedSubTypeAdapter is built from the remaining selected items and installed on the recycler.
 */
package app.event.adapter;

import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.EventSubType;
import com.lanterel.smartfarm.modules.event.activities.AddEventActivity;
import com.lanterel.smartfarm.modules.event.activities.EventEditActivity;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.farmer.form.FormTextUtils;
import app.ui.calc.SelectableItem;

public class RemoveSubTypeListener implements View.OnClickListener {

    public final SelectedSubTypeAdapter adapter;
    public final int position;

    public RemoveSubTypeListener(SelectedSubTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(adapter.context instanceof AddEventActivity) {
            // This flips the flag on the shared EventSubType object, so the filter just below
            // drops it from the new list.
            adapter.subTypes.get(position).setSelected(false);
            AddEventActivity activity = (AddEventActivity) adapter.context;
            ArrayList<EventSubType> selectedSubTypes = new ArrayList<>();
            for (EventSubType subType : adapter.subTypes) {
                if (subType.isSelected()) {
                    selectedSubTypes.add(subType);
                }
            }
            // Remove icons stay visible on the add screen, because hideRemove is false.
            activity.subTypeAdapter = new SelectedSubTypeAdapter(activity, selectedSubTypes, false);
            FormTextUtils.setLinearLayoutManager(0, false, activity.subTypeRecycler);
            activity.subTypeRecycler.setAdapter(activity.subTypeAdapter);
            activity.subTypeAdapter.notifyDataSetChanged();
            List<EventSubType> eventSubTypes = new ArrayList<>();
            // If loading fails, eventSubTypes stays the empty list, so the spinner is rebuilt with
            // no items.
            try {
                eventSubTypes = activity.getHelper().getEventSubTypes(activity.eventTypeId);
            } catch (SQLException | IOException e) {
                // on failure the empty list is shown
            }
            ArrayList<SelectableItem> items = new ArrayList<>();
            for (EventSubType subType : eventSubTypes) {
                SelectableItem item = new SelectableItem();
                // SelectableItem.count carries the sub-type id. The matching loop below compares
                // against it.
                item.count = subType.getEventSubTypeId();
                item.label = subType.getSubTypeName();
                // The starting check state comes from each loaded object's own selected flag.
                item.checked = subType.isSelected();
                items.add(item);
            }
            // mark the sub types that are still selected
            for (SelectableItem item : items) {
                // Matching only ever sets checked to true and never clears it. For example, with
                // loaded ids 4, 7, 9 and selected [7], item 7 becomes checked and items 4 and 9
                // keep their loaded flags.
                for (int i = 0; i < selectedSubTypes.size(); i++) {
                    if (selectedSubTypes.get(i).getEventSubTypeId() == item.count) {
                        item.checked = true;
                    }
                }
            }
            activity.populateMultiSpinner(activity.eventSubTypeSpinner, items, 3, activity.getString(R.string.event_addEvent_eventSubType), 3);
        }
        if(adapter.context instanceof EventEditActivity) {
            adapter.subTypes.get(position).setSelected(false);
            EventEditActivity activity = (EventEditActivity) adapter.context;
            ArrayList<EventSubType> selectedSubTypes = new ArrayList<>();
            for (EventSubType subType : adapter.subTypes) {
                if (subType.isSelected()) {
                    selectedSubTypes.add(subType);
                }
            }
            // Locked edits pass isSubTypeLocked as hideRemove, so the rebuilt chips hide their
            // remove icons.
            activity.eventItemTypeAdapter = new SelectedSubTypeAdapter(activity, selectedSubTypes, activity.isSubTypeLocked);
            FormTextUtils.setLinearLayoutManager(0, false, activity.subTypeRecyclerView);
            activity.subTypeRecyclerView.setAdapter(activity.eventItemTypeAdapter);
            activity.eventItemTypeAdapter.notifyDataSetChanged();
            List<EventSubType> eventSubTypes = new ArrayList<>();
            try {
                // The event type id comes from the event being edited, not from a separate field.
                eventSubTypes = activity.getHelper().getEventSubTypes(activity.event.getEventTypeId());
            } catch (SQLException | IOException e) {
                // on failure the empty list is shown
            }
            ArrayList<SelectableItem> items = new ArrayList<>();
            for (EventSubType subType : eventSubTypes) {
                SelectableItem item = new SelectableItem();
                item.count = subType.getEventSubTypeId();
                item.label = subType.getSubTypeName();
                item.checked = subType.isSelected();
                items.add(item);
            }
            // mark the sub types that are still selected
            for (SelectableItem item : items) {
                for (int i = 0; i < selectedSubTypes.size(); i++) {
                    if (selectedSubTypes.get(i).getEventSubTypeId() == item.count) {
                        item.checked = true;
                    }
                }
            }
            // isSubTypeLocked is unboxed here and must not be null.
            activity.setupMultiSpinner(activity.subTypeSpinner, items, activity.getString(R.string.event_addEvent_eventSubType), 3, activity.isSubTypeLocked.booleanValue());
        }
    }
}
