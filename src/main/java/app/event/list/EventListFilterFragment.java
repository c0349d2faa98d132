/*
 * Shows a list of events loaded from the database in the background and lets the user narrow it
 * with a bottom-sheet filter panel. onCreateView binds the views and wires the listeners.
 * onActivityCreated then starts a BackgroundTask with this fragment as its TaskCallback:
 * doInBackground fills the events field and onPostExecute displays it. The public selection fields
 * hold the current filter choices and are shared with the spinner, location and subtype listeners.
 * Apply filter reads them into searchEvents, while clear filter and a successful load show the
 * stored full list and reset every input.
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
import com.lanterel.smartfarm.modules.base.QueryContainer;
import com.lanterel.smartfarm.modules.event.activities.EventsActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.util.UserLockBottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.database.DatabaseHelper;
import app.event.adapter.EventAdapter;
import app.event.adapter.LookupValuesFlagAdapter;
import app.event.adapter.SubTypeFilterAdapter;
import app.event.listeners.EventActivityHelper;
import app.farmer.form.FormTextUtils;
import app.task.BackgroundTask;
import app.task.TaskCallback;
import app.util.AppUtils;
import app.util.DatePickers;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventListFilterFragment extends BaseFragment implements View.OnClickListener, SubTypeFilterAdapter.SubTypeSelectListener, TaskCallback {
    //autoTextViews
    public static final String TAG = EventListFilterFragment.class.getSimpleName();
    /**
     * Static, so it is shared by every instance and reassigned on each onCreateView;
     * collapseFilterPanel acts on whichever sheet was bound last.
     */
    public static UserLockBottomSheetBehavior bottomSheet;
    public AdvancedEditText eventNameField;
    public AutoCompleteTextView locationField;
    public AdvancedEditText endDateField;
    public AdvancedEditText startDateField;
    public AdvancedEditText subTypeField;
    public Spinner eventTypeSpinner;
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
    public EventActivityHelper filterHelper;
    public RecyclerView eventsList;
    public BaseActivity activity;
    /**
     * The chosen event type code; 0 means no type filter and is sent to searchEvents as the string
     * "0".
     */
    public int selectedEventType = 0;
    /**
     * 0 means no location has been picked from the suggestions; the geo listeners bound in
     * onCreateView update it and any nonzero value counts as an active filter.
     */
    public int selectedGeoId = 0;
    /**
     * null means no subtype filter; onSubTypeSelected sets it from the picked item's id.
     */
    public String selectedSubTypeId;
    /**
     * Filled when an event type is chosen; while it is null, tapping the subtype field does
     * nothing.
     */
    public List<EventSubType> subTypes;
    /**
     * Kept as a field so onSubTypeSelected and the close-button listener can dismiss the dialog
     * that onClick opened.
     */
    public Dialog subTypeDialog;
    /**
     * The full unfiltered result of the background load. It starts empty so updateCounts can run
     * in onCreateView before loading ends, and displayEvents resets back to it.
     */
    public List<EventObj> events = new ArrayList<>();
    public TextView noEventsText;
    public View rootView;
    public ProgressBar progressBar;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Started here rather than in onCreateView because onPreExecute and onPostExecute touch
        // progressBar and the list, which exist only after onCreateView has run.
        BackgroundTask backgroundTask = new BackgroundTask(TAG, EventListFilterFragment.this);
        backgroundTask.execute();
    }

    /*Function to bind all the components present in the view with their respective java objects*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        AppUtils.trackEvent(activity, getString(R.string.module_eventList), getString(R.string.feture_event_inprogress));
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
        progressBar= rootView.findViewById(R.id.pbEvents);
        // The cast requires the layout to give llBottomView a UserLockBottomSheetBehavior; any
        // other behavior throws ClassCastException here.
        bottomSheet = (UserLockBottomSheetBehavior) BottomSheetBehavior.from(bottomView);

        LookupValuesFlagAdapter eventTypeAdapter = filterHelper.getEventTypeAdapter();
        eventTypeSpinner.setAdapter(eventTypeAdapter);
        // The spinner listener receives this fragment so it can write selectedEventType and
        // subTypes directly.
        eventTypeSpinner.setOnItemSelectedListener(new SubTypeSpinnerListener(this));
        filterHelper.loadAutoComplete(locationField);
        // Runs on the still-empty events list, so the event count reads "0" until the background
        // load finishes.
        updateCounts(events);
        filterButton.setOnClickListener(this);
        closeFilterButton.setOnClickListener(this);
        applyFilterButton.setOnClickListener(this);
        clearFilterButton.setOnClickListener(this);
        endDateField.setOnClickListener(this);
        startDateField.setOnClickListener(this);

        // Not focusable and with no cursor, so a tap reaches onClick and opens the subtype dialog
        // instead of the keyboard.
        subTypeField.setFocusable(false);
        subTypeField.setClickable(true);
        subTypeField.setCursorVisible(false);
        subTypeField.setOnClickListener(this);
        // These two listeners keep selectedGeoId in step with the location field; only a picked
        // suggestion yields a nonzero id.
        locationField.setOnItemClickListener(new GeoItemListener(this));
        locationField.addTextChangedListener(new LocationTextWatcher(this));
        return rootView;
    }
    /*Function for fetching events from database by status*/
    @Override
    public Object doInBackground(String taskId) {
         /*Calculating the current local date-time*/
        DatabaseHelper helper= activity.getHelper();
        // Formats the current date as a UTC string, parses it back with the zone flag, then
        // formats it as local date-time, giving one local "now" string.
        String currentDate=DateUtils.formatUtcDate(helper.appController, DateUtils.currentDate());
        Date utcUser= DateUtils.parseDateWithZone(helper.appController,currentDate,true);
        String localCurrentTime=DateUtils.formatDateTimeLocal(helper.appController,utcUser);
        QueryContainer queryContainer = new QueryContainer();
        // The same local time string fills all three query parameters, and the result replaces
        // events. Its only reader is onPostExecute.
        events = queryContainer.runQuery(helper.appController, "EVENT_GET_EVENT_BY_STATUS", new String[]{localCurrentTime,localCurrentTime,localCurrentTime}, EventObj.class);
        // The result travels through the events field, so the returned data is null and
        // onPostExecute ignores its data argument.
        return null;
    }
    /*Function to handle the view data on the completion of async thread task (doInBackground(String))*/
    @Override
    public void onPostExecute(String taskId, Object data) {
        // The task can finish after the view has been removed. This check keeps displayEvents from
        // touching views that have been destroyed.
        if(isAdded() && getView() != null) {
            // The true flag clears every filter input, so each load leaves the panel unfiltered
            // and the badge at 0.
            displayEvents(events, true);
            progressBar.setVisibility(View.GONE);
        }
    }
    /* Function for displaying the events to listView*/
    public final void displayEvents(List<EventObj> events, boolean smartReset) {
        // An empty list still gets a fresh adapter below; the text view only switches between
        // blank and the not-found message.
        if (!events.isEmpty()) {
            noEventsText.setText("");
        } else {
            noEventsText.setText(getString(R.string.event_noEventsFound));
        }
        // A new adapter and layout manager are created on every call, so the shown list is exactly
        // the argument with no merging.
        EventAdapter eventAdapter = new EventAdapter(activity, events);
        RecyclerView.LayoutManager listLayoutManager = new LinearLayoutManager(activity);
        eventsList.setLayoutManager(listLayoutManager);
        eventsList.setAdapter(eventAdapter);
        // Only the reset path changes inputs. Applying a filter passes false so the user's choices
        // stay in the panel.
        if (smartReset) {
            endDateField.setText("");
            startDateField.setText("");
            eventNameField.setText("");
            locationField.setText("");
            selectedGeoId = 0;
            eventTypeSpinner.setSelection(0);
            selectedSubTypeId = null;
            selectedEventType = 0;
            subTypeWrapper.setVisibility(View.GONE);
            // Counts come from this.events, the full list, not the argument, since a reset means
            // nothing is filtered.
            updateCounts(this.events);
            LayerDrawable unwrappedDrawable = (LayerDrawable) filterButton.getDrawable();
            // The filter button drawable must be a LayerDrawable for the badge; "0" marks no
            // active filters.
            EventActivityHelper.updateBadge(activity, unwrappedDrawable, String.valueOf(0));
        }
    }

    /*Function function to handle the click action of all the  components in the view */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivFilterEventList:
                animateButton(activity, bottomView, bottomSheet);
                EventsActivity.hideAddButton();
                break;
            case R.id.ivCloseFilter:
                collapseFilterPanel();
                EventsActivity.showAddButton();
                break;
            case R.id.aetFilterEventEndDate:
                // The end date picker opens only once a start date exists, so an end date is never
                // entered alone from the picker.
                if (!FormTextUtils.isAdvancedInputEmpty(startDateField)) {
                    DatePickers.bindDatePickerToView(activity, endDateField, null);
                } else {
                    activity.showToast(R.string.enter_start_date);
                }
                break;
            case R.id.aetFilterEventStartDate:
                DatePickers.bindDatePickerToView(activity, startDateField, null);
                break;
            case R.id.atvApplyFilter:
                // Nothing is chosen. An empty location text shows the full list and closes the panel. Typed location
                // text without a picked suggestion (selectedGeoId 0) gives a warning instead,
                // because location filters only by a picked suggestion.
                if (FormTextUtils.isAdvancedInputEmpty(eventNameField) &&
                        FormTextUtils.isAdvancedInputEmpty(endDateField) &&
                        FormTextUtils.isAdvancedInputEmpty(startDateField) &&
                        selectedGeoId == 0 &&
                        eventTypeSpinner.getSelectedItemPosition() == 0) {
                    if (locationField.getText().toString().isEmpty()) {
                        // Nothing to filter on: show the full list and close the panel
                        displayEvents(events, true);
                        EventsActivity.showAddButton();
                        collapseFilterPanel();
                    } else
                        activity.showToast(R.string.msg_wrongLocation);
                    return;
                }
                // "0" stands for no date bound in searchEvents when both date fields are empty.
                String startDate = String.valueOf(0);
                String endDate = String.valueOf(0);
                if (!FormTextUtils.isAdvancedInputEmpty(endDateField) || !FormTextUtils.isAdvancedInputEmpty(startDateField)) {
                    // If validation fails, break leaves the panel open with inputs untouched and
                    // runs no search.
                    if (filterHelper.validateEndDate(endDateField.getText().toString(), startDateField.getText().toString())) {
                        startDate = DateUtils.formatDateString(activity, startDateField.getText().toString());
                        endDate = DateUtils.formatDateString(activity, endDateField.getText().toString());
                    } else {
                        break;
                    }
                }
                // A subtype id of null and a type of "0" are passed through as-is for the unset
                // cases.
                List<EventObj> resultEvents = activity.getHelper().searchEvents(eventNameField.getText().toString(),
                        selectedGeoId,
                        startDate,
                        endDate,
                        String.valueOf(selectedEventType),
                        selectedSubTypeId, 3);
                updateCounts(resultEvents);
                // Counts active filters for the badge. Both dates count as one and only when both
                // are set. Example: name "well", a picked location and type 2 give 3.
                int filterCount = 0;
                if (!FormTextUtils.isAdvancedInputEmpty(startDateField) &&
                        !FormTextUtils.isAdvancedInputEmpty(endDateField)) filterCount += 1;
                if (!FormTextUtils.isAdvancedInputEmpty(eventNameField)) filterCount += 1;
                if (selectedGeoId != 0) filterCount += 1;
                if (selectedEventType != 0) filterCount += 1;
                if (selectedSubTypeId != null) filterCount += 1;
                // false keeps the chosen filters in the panel so the user can adjust them.
                displayEvents(resultEvents, false);
                LayerDrawable unWrappedDrawable = (LayerDrawable) filterButton.getDrawable();
                EventActivityHelper.updateBadge(activity, unWrappedDrawable, String.valueOf(filterCount));
                collapseFilterPanel();
                EventsActivity.showAddButton();
                break;
            case R.id.atvClearFilter:
                displayEvents(this.events, true);
                break;
            case R.id.aetEventSubtype:
                // subTypes is null until an event type with a loaded subtype list is chosen, so
                // the tap is ignored before that.
                if (subTypes != null) {
                    SubTypeFilterAdapter subTypeAdapter = new SubTypeFilterAdapter(subTypes);
                    // A new dialog and adapter are built on each tap and stored in subTypeDialog,
                    // replacing any earlier reference.
                    subTypeDialog = new Dialog(activity);
                    subTypeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    subTypeDialog.setContentView(R.layout.dialog_show_eventsubtype);
                    RecyclerView recyclerSubType = subTypeDialog.findViewById(R.id.rvEventSubType);
                    ImageView subTypeCloseButton = subTypeDialog.findViewById(R.id.closeButton);
                    SearchView subTypeSearchView = subTypeDialog.findViewById(R.id.searchView);
                    subTypeSearchView.setIconifiedByDefault(false);
                    subTypeSearchView.setIconified(true);
                    subTypeSearchView.setOnQueryTextListener(new SubTypeSearchListener(this, subTypeAdapter));
                    subTypeCloseButton.setOnClickListener(new SubTypeDismissListener(this));
                    recyclerSubType.setLayoutManager(new LinearLayoutManager(activity));
                    recyclerSubType.addItemDecoration(new DividerItemDecoration(activity,1));
                    recyclerSubType.setItemAnimator(new DefaultItemAnimator());
                    // Links item taps back to onSubTypeSelected, which fills the field and closes
                    // this dialog.
                    subTypeAdapter.listener = this;
                    recyclerSubType.setAdapter(subTypeAdapter);
                    subTypeDialog.show();
                    activity.hideSoftKeyboard();
                }
                break;
        }
    }

    /*Function to close the filter panel*/
    public final void collapseFilterPanel() {
        // Collapses rather than hides the sheet, so the panel stays in place for the filter button
        // to reopen.
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /*Function for updating the counts of events and participants in textViews */
    public final void updateCounts(List<EventObj> subSetEvents) {
        // The participants figure comes from countUnsynced over the given list, while the event
        // figure is simply the list size.
        int totalParticipantsCount = filterHelper.countUnsynced(subSetEvents);
        participantsCountView.setText(String.valueOf(totalParticipantsCount));
        eventCountView.setText(String.valueOf(subSetEvents.size()));
    }

    @Override
    public void onPreExecute(String taskId) {
        // Shown while loading; onPostExecute hides it only if the view still exists.
        progressBar.setVisibility(View.VISIBLE);

    }

    /*Function for listening the click action performed on an item in the subType list*/
    @Override
    public void onSubTypeSelected(EventSubType subTypeSelected) {
        // Dismisses subTypeDialog, which assumes onClick opened it. The id is kept as a String to
        // match the searchEvents argument.
        subTypeField.setText(subTypeSelected.getSubTypeName());
        selectedSubTypeId = String.valueOf(subTypeSelected.getEventSubTypeId());
        subTypeDialog.dismiss();
    }

}
