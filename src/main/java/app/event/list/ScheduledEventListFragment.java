/*
 * Lists events from getEvents(1), loaded in the background, with a bottom-sheet panel for
 * filtering them. onCreateView binds views and wires EventTypeSelectionListener,
 * GeoItemClickListener and GeoIdResetWatcher. Those listeners write the public selection fields
 * that apply filter reads. onActivityCreated starts a BackgroundTask with this fragment as
 * callback: onPreExecute shows progress, doInBackground fills events and onPostExecute displays it
 * with a full reset. The subtype picker is a dialog whose search uses SubTypeQueryListener and
 * whose close button uses DialogDismissListener.
 */
package app.event.list;

import android.app.Dialog;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.EventSubType;
import com.lanterel.smartfarm.core.entity.obj.EventObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.event.activities.EventsActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.util.UserLockBottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.event.adapter.EventAdapter;
import app.event.adapter.LookupValuesFlagAdapter;
import app.event.adapter.SubTypeFilterAdapter;
import app.event.listeners.EventActivityHelper;
import app.farmer.form.FormTextUtils;
import app.task.BackgroundTask;
import app.task.TaskCallback;
import app.util.DatePickers;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ScheduledEventListFragment extends BaseFragment implements View.OnClickListener, SubTypeFilterAdapter.SubTypeSelectListener, TaskCallback {
    //autoTextViews
    public AdvancedEditText eventNameField;
    public AutoCompleteTextView locationField;
    public AdvancedEditText endDateField;
    public AdvancedEditText startDateField;
    public Spinner eventTypeSpinner;
    /**
     * Made tap-only in onCreateView; tapping it opens the subtype dialog when subTypes is loaded.
     */
    public AdvancedEditText subTypeField;
    public LinearLayout subTypeWrapper;
    public AdvancedTextView clearFilterButton;
    public AdvancedTextView applyFilterButton;
    //Counts
    public AdvancedTextView participantsCountView;
    public AdvancedTextView eventCountView;
    // bottomSheet Filter option panel
    public ImageView filterButton;
    public ImageView closeFilterButton;
    public LinearLayout bottomView;
    public RecyclerView eventsList;
    /**
     * Defaults to 0, meaning no type filter; EventTypeSelectionListener sets it from the spinner
     * item's short code.
     */
    public int selectedEventType;
    /**
     * Defaults to 0, meaning no picked location. GeoItemClickListener sets it from a picked
     * suggestion, and GeoIdResetWatcher sets it back to 0 on any text change.
     */
    public int selectedGeoId;
    /**
     * null means no subtype filter; set only by onSubTypeSelected.
     */
    public String selectedSubTypeId;
    /**
     * Loaded by EventTypeSelectionListener for the chosen type; stays null if that load throws,
     * and the subtype row is then hidden.
     */
    public List<EventSubType> subTypes;
    /**
     * Held so DialogDismissListener and onSubTypeSelected can close the dialog opened in onClick.
     */
    public Dialog subTypeDialog;
    public static final String TAG = EventListFragment.class.getSimpleName();
    /**
     * Full loaded list; reset paths always redisplay this, never a filtered result.
     */
    public List<EventObj> events = new ArrayList<>();
    public TextView noEventsText;
    public BaseActivity activity;
    /**
     * Static and reassigned in each onCreateView, so every instance collapses the most recently
     * bound sheet.
     */
    public static UserLockBottomSheetBehavior bottomSheet;
    public EventActivityHelper filterHelper;
    public View rootView;
    public ProgressBar progressBar;

    /**
     * Function to bind all the components present in the view with their respective java objects
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_event_list, container, false);
        filterHelper = new EventActivityHelper(activity);
        eventsList = rootView.findViewById(R.id.rvEventsList);
        noEventsText = rootView.findViewById(R.id.tvNoEventsFound);
        filterButton = rootView.findViewById(R.id.ivFilterEventList);
        bottomView = rootView.findViewById(R.id.llBottomView);
        closeFilterButton = rootView.findViewById(R.id.ivCloseFilter);
        eventNameField = rootView.findViewById(R.id.aetFilterEventName);
        locationField = rootView.findViewById(R.id.actvFilterOnLocation);
        endDateField = rootView.findViewById(R.id.aetFilterEventEndDate);
        startDateField = rootView.findViewById(R.id.aetFilterEventStartDate);
        clearFilterButton = rootView.findViewById(R.id.atvClearFilter);
        applyFilterButton = rootView.findViewById(R.id.atvApplyFilter);
        eventTypeSpinner = rootView.findViewById(R.id.sEventType);
        subTypeWrapper = rootView.findViewById(R.id.llEventSubTypeWrapper);
        subTypeField = rootView.findViewById(R.id.aetEventSubtype);
        eventCountView = rootView.findViewById(R.id.atvTotalEventCount);
        participantsCountView = rootView.findViewById(R.id.atvTotalParticipantsCount);
        // The layout must attach a UserLockBottomSheetBehavior to llBottomView; otherwise this
        // cast throws.
        bottomSheet = (UserLockBottomSheetBehavior) BottomSheetBehavior.from(bottomView);
        progressBar = rootView.findViewById(R.id.pbEvents);

        LookupValuesFlagAdapter eventTypeAdapter = filterHelper.getEventTypeAdapter();
        eventTypeSpinner.setAdapter(eventTypeAdapter);
        eventTypeSpinner.setOnItemSelectedListener(new EventTypeSelectionListener(this));
        filterHelper.loadAutoComplete(locationField);
        // Runs before any load, so the event count starts at "0".
        updateCounts(events);
        filterButton.setOnClickListener(this);
        closeFilterButton.setOnClickListener(this);
        applyFilterButton.setOnClickListener(this);
        clearFilterButton.setOnClickListener(this);
        endDateField.setOnClickListener(this);
        startDateField.setOnClickListener(this);

        // These three calls stop the field from taking focus or showing a cursor, so a tap reaches
        // onClick.
        subTypeField.setFocusable(false);
        subTypeField.setClickable(true);
        subTypeField.setCursorVisible(false);
        subTypeField.setOnClickListener(this);
        locationField.setOnItemClickListener(new GeoItemClickListener(this));
        // Any edit to the location text zeroes selectedGeoId, so only a picked suggestion can
        // leave a nonzero id.
        locationField.addTextChangedListener(new GeoIdResetWatcher(this));

        return rootView;
    }

    /**
     * Function for fetching events from database
     */
    @Override
    public Object doInBackground(String taskId) {
        // Replaces events on the background thread; onPostExecute reads the field rather than a
        // returned value.
        events = activity.getHelper().getEvents(1);
        return null;
    }

    /**
     * Function to handle the view data on the completion of async thread task (doInBackground(String))
     */
    @Override
    public void onPostExecute(String taskId, Object data) {
        // Skips the UI work if the fragment was removed before the load ended, since its views may
        // be gone.
        if(isAdded() && getView() != null) {
            displayEvents(events, true);
            progressBar.setVisibility(View.GONE);
        }

    }

    /**
     *  Function for displaying the events to RecyclerView
     */
    public final void displayEvents(List<EventObj> events, boolean smartReset) {
        // Only the message text depends on emptiness; the adapter is rebuilt either way.
        if (!events.isEmpty()) {
            noEventsText.setText("");
        } else {
            noEventsText.setText(getString(R.string.event_noEventsFound));
        }
        EventAdapter eventAdapter = new EventAdapter(activity, events);
        RecyclerView.LayoutManager listLayoutManager = new LinearLayoutManager(activity);
        eventsList.setLayoutManager(listLayoutManager);
        eventsList.setAdapter(eventAdapter);
        // The list is always rebound with a new adapter, so the shown rows are the given list
        // unless the reset below rebinds.
        LayerDrawable unwrappedDrawable;
        if (smartReset) {
            endDateField.setText("");
            startDateField.setText("");
            eventNameField.setText("");
            // Clearing the text also fires GeoIdResetWatcher, which zeroes selectedGeoId, before
            // the explicit assignment below.
            locationField.setText("");
            selectedGeoId = 0;
            eventTypeSpinner.setSelection(0);
            selectedSubTypeId = null;
            selectedEventType = 0;
            subTypeWrapper.setVisibility(View.GONE);
            // Rebinds the list to this.events with no reset, so after a reset the full list is
            // shown whatever list was passed in.
            displayEvents(this.events, false);
            // Counts reflect the full list, matching the list just rebound.
            updateCounts(this.events);
            unwrappedDrawable = (LayerDrawable) filterButton.getDrawable();
            EventActivityHelper.updateBadge(activity, unwrappedDrawable, String.valueOf(0));
            unwrappedDrawable = (LayerDrawable) filterButton.getDrawable();
            EventActivityHelper.updateBadge(activity, unwrappedDrawable, String.valueOf(0));
        }
    }

    /**
     * Function function to handle the click action of all the components in the view.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivFilterEventList) {
            animateButton(activity, bottomView, bottomSheet);
            EventsActivity.hideAddButton();
        } else if (view.getId() == R.id.ivCloseFilter) {
            collapseFilterPanel();
            EventsActivity.showAddButton();
        } else if (view.getId() == R.id.aetFilterEventEndDate) {
            // An end date can be picked only after a start date is filled; otherwise a toast asks
            // for the start date.
            if (!FormTextUtils.isAdvancedInputEmpty(startDateField)) {
                DatePickers.bindDatePickerToView(activity, endDateField, null);
            } else {
                activity.showToast(R.string.enter_start_date);
            }
        } else if (view.getId() == R.id.aetFilterEventStartDate) {
            DatePickers.bindDatePickerToView(activity, startDateField, null);
        } else if (view.getId() == R.id.atvApplyFilter) {
            LayerDrawable unwrappedDrawable;
            // The subtype is not checked here because it can only be set after a type is chosen,
            // and that already makes the spinner position nonzero.
            if (FormTextUtils.isAdvancedInputEmpty(eventNameField) &&
                    FormTextUtils.isAdvancedInputEmpty(endDateField) &&
                    FormTextUtils.isAdvancedInputEmpty(startDateField) &&
                    selectedGeoId == 0 &&
                    eventTypeSpinner.getSelectedItemPosition() == 0) {
                // With no other filter, a nonempty location means typed text that was never
                // picked, so selectedGeoId is 0 and a warning is shown instead.
                if (locationField.getText().toString().isEmpty()) {
                    // Nothing to filter on: show the full list and close the panel
                    displayEvents(events, true);
                    collapseFilterPanel();
                    EventsActivity.showAddButton();
                } else
                    activity.showToast(R.string.msg_wrongLocation);
                return;
            }
            // "0" is the no-bound value for both dates when neither field is filled.
            String startDate = String.valueOf(0);
            String endDate = String.valueOf(0);
            if (!FormTextUtils.isAdvancedInputEmpty(endDateField) || !FormTextUtils.isAdvancedInputEmpty(startDateField)) {
                // On failed validation, return keeps the panel open and skips the search and badge
                // update.
                if (filterHelper.validateEndDate(endDateField.getText().toString(), startDateField.getText().toString())) {
                    startDate = DateUtils.formatDateString(activity, startDateField.getText().toString());
                    endDate = DateUtils.formatDateString(activity, endDateField.getText().toString());
                } else {
                    return;
                }
            }
            // Searches with the current name text, picked geo id, formatted dates, type code as a
            // string and subtype id, which may be null.
            List<EventObj> resultEvents = activity.getHelper().searchEvents(eventNameField.getText().toString(),
                    selectedGeoId,
                    startDate,
                    endDate,
                    String.valueOf(selectedEventType),
                    selectedSubTypeId, 1);
            updateCounts(resultEvents);
            // false leaves the panel inputs as they are, so the chosen filters stay visible.
            displayEvents(resultEvents, false);
            // Badge count: start and end dates together count once, and each other active filter
            // adds one. Example: only a name and a subtype give 2.
            int filterCount = 0;
            if (!FormTextUtils.isAdvancedInputEmpty(startDateField) &&
                    !FormTextUtils.isAdvancedInputEmpty(endDateField)) filterCount += 1;
            if (!FormTextUtils.isAdvancedInputEmpty(eventNameField)) filterCount += 1;
            if (selectedGeoId != 0) filterCount += 1;
            if (selectedEventType != 0) filterCount += 1;
            if (selectedSubTypeId != null) filterCount += 1;
            unwrappedDrawable = (LayerDrawable) filterButton.getDrawable();
            EventActivityHelper.updateBadge(activity, unwrappedDrawable, String.valueOf(filterCount));
            collapseFilterPanel();
            EventsActivity.showAddButton();
        } else if (view.getId() == R.id.atvClearFilter) {
            displayEvents(this.events, true);
        } else if (view.getId() == R.id.aetEventSubtype) {
            // Nothing opens until subTypes has been loaded by choosing an event type.
            if (subTypes != null) {
                SubTypeFilterAdapter subTypeAdapter = new SubTypeFilterAdapter(subTypes);
                // A fresh dialog is built on each tap; the field keeps only the latest so it can
                // be dismissed.
                subTypeDialog = new Dialog(activity);
                subTypeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                subTypeDialog.setContentView(R.layout.dialog_show_eventsubtype);
                RecyclerView recyclerSubType = subTypeDialog.findViewById(R.id.rvEventSubType);
                ImageView subTypeCloseButton = subTypeDialog.findViewById(R.id.closeButton);
                SearchView subTypeSearchView = subTypeDialog.findViewById(R.id.searchView);
                // With iconifiedByDefault false the search field stays expanded; each text change
                // runs SubTypeQueryListener, which filters the adapter.
                subTypeSearchView.setIconifiedByDefault(false);
                subTypeSearchView.setIconified(true);
                subTypeSearchView.setOnQueryTextListener(new SubTypeQueryListener(this,subTypeAdapter));
                subTypeCloseButton.setOnClickListener(new DialogDismissListener(this));
                recyclerSubType.setLayoutManager(new LinearLayoutManager(activity));
                recyclerSubType.addItemDecoration(new DividerItemDecoration(activity,1));
                recyclerSubType.setItemAnimator(new DefaultItemAnimator());
                // Routes item taps to onSubTypeSelected.
                subTypeAdapter.listener = this;
                recyclerSubType.setAdapter(subTypeAdapter);
                subTypeDialog.show();
                activity.hideSoftKeyboard();
            }
        }
    }

    /**
     *  Function to close the filter panel
     */
    public final void collapseFilterPanel() {
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Function for updating the counts of events and participants in textViews
     */
    public final void updateCounts(List<EventObj> events) {
        // The participants figure comes from countUnsynced, while the event count is the list
        // size.
        int totalParticipantsCount = filterHelper.countUnsynced(events);
        participantsCountView.setText(String.valueOf(totalParticipantsCount));
        eventCountView.setText(String.valueOf(events.size()));
    }

    @Override
    public void onPreExecute(String taskId) {
        // Made visible before loading; hidden again in onPostExecute only if the view is still
        // attached.
        progressBar.setVisibility(View.VISIBLE);

    }

    /**
     * Function for listening the click action performed on an item in the subType list
     */
    @Override
    public void onSubTypeSelected(EventSubType subTypeSelected) {
        subTypeField.setText(subTypeSelected.getSubTypeName());
        // Dismissing uses the dialog stored by onClick, which must have been opened first.
        selectedSubTypeId = String.valueOf(subTypeSelected.getEventSubTypeId());
        subTypeDialog.dismiss();
    }

    /**
     * Starts loading the events in the background.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so progressBar and the list exist before the background
        // callbacks touch them.
        super.onActivityCreated(savedInstanceState);
        BackgroundTask backgroundTask = new BackgroundTask(TAG, ScheduledEventListFragment.this);
        backgroundTask.execute();
    }
}
