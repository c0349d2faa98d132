/*
 * Shows the stored events in a list and lets the user narrow them through a bottom filter sheet
 * with name, location, date range, event type and sub-type fields. The list is loaded once by a
 * BackgroundTask started in onActivityCreated. Its doInBackground fills events, and its
 * onPostExecute shows them with all filters reset. Small listener classes write the picked geo id,
 * event type id and sub-type list back into this fragment's public fields. The apply button reads
 * those fields to run searchEvents, refresh the totals and the filter badge, then collapse the
 * sheet.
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
import app.event.adapter.SubTypeFilterAdapter.SubTypeSelectListener;
import app.event.listeners.EventActivityHelper;
import app.farmer.form.FormTextUtils;
import app.task.BackgroundTask;
import app.task.TaskCallback;
import app.util.AppUtils;
import app.util.DatePickers;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays the event list with a filter sheet.
 */
public class EventListFragment extends BaseFragment implements
        View.OnClickListener, SubTypeSelectListener, TaskCallback{

    public static final String TAG = EventListFragment.class.getSimpleName();

    public View rootView;
    public RecyclerView eventsRecyclerView;
    public TextView noEventsText;
    public ImageView filterButton;
    public LinearLayout bottomView;
    /**
     * Static, so every instance of this fragment shares it; each onCreateView sets it again from
     * the new bottom view.
     */
    public static UserLockBottomSheetBehavior filterSheetBehavior;
    public ImageView closeFilterButton;
    public AdvancedEditText eventNameInput;
    public AutoCompleteTextView locationInput;
    public AdvancedEditText endDateInput;
    public AdvancedEditText startDateInput;
    public AdvancedEditText eventSubTypeInput;
    public AdvancedTextView clearFilterButton;
    public AdvancedTextView applyFilterButton;
    public AdvancedTextView totalEventCountText;
    public AdvancedTextView totalParticipantsText;
    public Spinner eventTypeSpinner;
    public BaseActivity activity;
    public EventActivityHelper helper = null;
    /**
     * Full list from the last background load, which the reset and clear actions return to; it
     * starts empty, so the event total reads 0 until the load finishes.
     */
    public List<EventObj> events = new ArrayList<>();
    public LinearLayout eventSubTypeWrapper;
    /**
     * Filled by EventListSpinnerListener for the chosen event type; while it is null, tapping the
     * sub-type field opens no dialog.
     */
    public List<EventSubType> subTypes;
    /**
     * 0 means no event type filter; otherwise it is the chosen spinner item's numeric short code.
     */
    public int selectedEventTypeId = 0;
    /**
     * 0 means no location picked; a tapped suggestion sets it and any edit of the location text
     * resets it to 0, so typed text alone never sets it.
     */
    public int selectedGeoId = 0;
    public ProgressBar progressBar;
    /**
     * Null means no sub-type filter; otherwise it holds the picked sub-type id as text and is
     * passed as-is to searchEvents.
     */
    public String selectedSubTypeId;
    /**
     * Rebuilt on every tap of the sub-type field; the dismiss listener and onSubTypeSelected close
     * whichever one was built last.
     */
    public Dialog subTypeDialog;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // The cast requires the host activity to extend BaseActivity; every later helper, toast
        // and keyboard call goes through it.
        activity = (BaseActivity) getActivity();
        String module = getString(R.string.module_eventList);
        String feature = getString(R.string.feture_event_completed);
        AppUtils.trackEvent(activity, module, feature);
        rootView = inflater.inflate(R.layout.fragment_event_list, container,
                false);
        // The helper must exist before the spinner adapter, the location autocomplete and
        // updateCounts below use it.
        helper = new EventActivityHelper(activity);
        eventsRecyclerView = rootView.findViewById(R.id.rvEventsList);
        noEventsText = rootView.findViewById(R.id.tvNoEventsFound);
        filterButton = rootView
                .findViewById(R.id.ivFilterEventList);
        bottomView = rootView.findViewById(
                R.id.llBottomView);
        closeFilterButton = rootView.findViewById(R.id.ivCloseFilter);
        eventNameInput = rootView.findViewById(R.id.aetFilterEventName);
        locationInput = rootView.findViewById(R.id.actvFilterOnLocation);
        endDateInput = rootView.findViewById(R.id.aetFilterEventEndDate);
        startDateInput = rootView.findViewById(R.id.aetFilterEventStartDate);
        clearFilterButton = rootView.findViewById(R.id.atvClearFilter);
        applyFilterButton = rootView.findViewById(R.id.atvApplyFilter);
        eventTypeSpinner = rootView.findViewById(R.id.sEventType);
        eventSubTypeWrapper = rootView.findViewById(R.id.llEventSubTypeWrapper);
        eventSubTypeInput = rootView.findViewById(R.id.aetEventSubtype);
        totalEventCountText = rootView.findViewById(R.id.atvTotalEventCount);
        totalParticipantsText = rootView
                .findViewById(R.id.atvTotalParticipantsCount);
        // The cast holds only if the layout gives bottomView a UserLockBottomSheetBehavior.
        filterSheetBehavior = (UserLockBottomSheetBehavior) BottomSheetBehavior.from(bottomView);
        progressBar = rootView.findViewById(R.id.pbEvents);
        LookupValuesFlagAdapter eventTypeAdapter = helper.getEventTypeAdapter();
        eventTypeSpinner.setAdapter(eventTypeAdapter);
        eventTypeSpinner.setOnItemSelectedListener(new EventListSpinnerListener(this));
        helper.loadAutoComplete(locationInput);
        // events is still empty at this point, so the event total starts at 0.
        updateCounts(events);
        filterButton.setOnClickListener(this);
        closeFilterButton.setOnClickListener(this);
        applyFilterButton.setOnClickListener(this);
        clearFilterButton.setOnClickListener(this);
        endDateInput.setOnClickListener(this);
        startDateInput.setOnClickListener(this);
        // The sub-type field takes no focus and shows no cursor, so a tap only reaches onClick,
        // which opens the picker dialog instead of the keyboard.
        eventSubTypeInput.setFocusable(false);
        eventSubTypeInput.setClickable(true);
        eventSubTypeInput.setCursorVisible(false);
        eventSubTypeInput.setOnClickListener(this);
        // Picking a suggestion sets selectedGeoId, and any later edit of the text clears it again.
        locationInput.setOnItemClickListener(new EventListGeoItemListener(this));
        locationInput.addTextChangedListener(new EventListTextWatcher(this));
        return rootView;
    }

    @Override
    public void onSubTypeSelected(EventSubType subType) {
        // SubTypeFilterAdapter calls this through its listener field; it closes the dialog built
        // in onClick, so that dialog must exist.
        eventSubTypeInput.setText(subType.getSubTypeName());
        selectedSubTypeId = String.valueOf(subType.getEventSubTypeId());
        subTypeDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.aetFilterEventStartDate:
            DatePickers.bindDatePickerToView(activity, startDateInput, null);
            break;
        case R.id.aetEventSubtype:
            // Nothing opens until the spinner listener has loaded a sub-type list for the chosen
            // type.
            if (subTypes != null) {
                SubTypeFilterAdapter subTypeAdapter = new SubTypeFilterAdapter(subTypes);
                subTypeDialog = new Dialog(activity);
                subTypeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                subTypeDialog.setContentView(R.layout.dialog_show_eventsubtype);
                RecyclerView subTypeList =
                        subTypeDialog.findViewById(R.id.rvEventSubType);
                ImageView closeButton =
                        subTypeDialog.findViewById(R.id.closeButton);
                SearchView searchView = subTypeDialog.findViewById(R.id.searchView);
                searchView.setIconifiedByDefault(false);
                searchView.setIconified(true);
                // The query listener filters this adapter as the user types.
                searchView.setOnQueryTextListener(new EventListSearchListener(this, subTypeAdapter));
                closeButton.setOnClickListener(new EventListDismissListener(this));
                subTypeList.setLayoutManager(new LinearLayoutManager(activity));
                subTypeList.addItemDecoration(
                        new androidx.recyclerview.widget.DividerItemDecoration(activity,
                                1));
                subTypeList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                // Selections are routed back to onSubTypeSelected, which fills the field and
                // stores the id.
                subTypeAdapter.listener = this;
                subTypeList.setAdapter(subTypeAdapter);
                subTypeDialog.show();
                activity.hideSoftKeyboard();
            }
            break;
        case R.id.aetFilterEventEndDate:
            // An end date can be picked only after a start date is filled.
            boolean isStartDateEmpty =
                    FormTextUtils.isAdvancedInputEmpty(startDateInput);
            if (isStartDateEmpty) {
                activity.showToast(R.string.enter_start_date);
            } else {
                DatePickers.bindDatePickerToView(activity, endDateInput, null);
            }
            break;

        case R.id.ivFilterEventList:
            // Opens the filter sheet and hides the activity's add button; each place that
            // collapses the sheet shows the button again.
            animateButton(activity, bottomView, filterSheetBehavior);
            EventsActivity.hideAddButton();
            break;
        case R.id.atvApplyFilter:
            // Spinner position 0 counts as no event type chosen.
            boolean isEventTypeEmpty = 0==eventTypeSpinner.getSelectedItemPosition();
            boolean isEventNameEmpty =
                    FormTextUtils.isAdvancedInputEmpty(eventNameInput);
            boolean isLocationEmpty = locationInput.getText().toString().isEmpty();
            // Text typed into the location field without picking a suggestion leaves selectedGeoId
            // at 0.
            boolean isWrongLocation = selectedGeoId == 0 && !isLocationEmpty;
            boolean isEndDateEmpty =
                    FormTextUtils.isAdvancedInputEmpty(endDateInput);
            // Only the type position, name, both dates and a picked location are checked here. The
            // wrong-location toast is reached only when all of them are empty.
            boolean filterListEmpty =isEventTypeEmpty && isEventNameEmpty
                    && isEndDateEmpty
                    && FormTextUtils.isAdvancedInputEmpty(startDateInput)
                    && selectedGeoId == 0;
            if(filterListEmpty) {
                if (isWrongLocation) {
                    activity.showToast(R.string.msg_wrongLocation);
                    return;
                } else {
                    // Nothing to filter on: show the full list and close the panel
                    displayEvents(events, true);
                    collapseFilterSheet();
                    EventsActivity.showAddButton();
                    return;
                }
            }

            // Dates stay "0" when neither date is entered
            String startDate = String.valueOf(0);
            String endDate = String.valueOf(0);

            boolean isStartDateEmpty1 =
                    FormTextUtils.isAdvancedInputEmpty(startDateInput);

            // Entering either date validates the pair. If validation fails, the switch exits with
            // the sheet still open and no search run.
            if (!isEndDateEmpty || !isStartDateEmpty1) {

                boolean isValidEndDate =
                        helper.validateEndDate(endDateInput.getText()
                                .toString(), startDateInput.getText()
                                .toString());

                if (isValidEndDate) {

                    // Both dates go through formatDateString before they reach the search.
                    startDate = DateUtils.formatDateString(activity, startDateInput.getText()
                            .toString());
                    endDate = DateUtils.formatDateString(activity, endDateInput.getText()
                            .toString());
                } else {
                    break;
                }

            }
            // Unset filters go in as their empty values: the empty name text, geo id 0, the type
            // id as "0" and a null sub-type id. The last argument 2 is the same value the
            // background load passes to getEvents.
            List<EventObj> list =
                    activity.getHelper().searchEvents(eventNameInput.getText().toString(),
                            selectedGeoId, startDate, endDate, String.valueOf(selectedEventTypeId), selectedSubTypeId, 2);
            // Update event and participants count
            updateCounts(list);

            // Calculate and update filter count
            int numSelectedFilters = 0;
            // The date range counts as one filter, and only when both dates are filled. Example: a
            // name, both dates and an event type give a badge of 3.
            if (!(FormTextUtils.isAdvancedInputEmpty(startDateInput)
                    || FormTextUtils.isAdvancedInputEmpty(endDateInput))) {
                numSelectedFilters++;
            }
            if (!FormTextUtils.isAdvancedInputEmpty(eventNameInput)) {
                numSelectedFilters++;
            }
            if (selectedGeoId != 0) {
                numSelectedFilters++;
            }
            if (selectedEventTypeId != 0) {
                numSelectedFilters++;
            }
            if (selectedSubTypeId != null) {
                numSelectedFilters++;
            }
            // The cast requires the filter button's drawable to be a LayerDrawable, on which
            // updateBadge draws the count.
            LayerDrawable icon =
                    (LayerDrawable) filterButton
                            .getDrawable();
            EventActivityHelper.updateBadge(activity, icon,
                    String.valueOf(numSelectedFilters));

            // Update events list
            displayEvents(list, false);

            //close the panel
            collapseFilterSheet();
            EventsActivity.showAddButton();
            break;

        case R.id.atvClearFilter:
            // Resets every filter field and shows the full list again, but leaves the sheet open.
            displayEvents(events, true);
            break;

        case R.id.ivCloseFilter:
            collapseFilterSheet();
            EventsActivity.showAddButton();
            break;
        default:
            break;
        }
    }

    public final void collapseFilterSheet(){
       filterSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void onPreExecute(String taskName) {
        // Hidden again only in onPostExecute, and only while the fragment's view still exists.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public Object doInBackground(String taskName) {
        // Replaces the full list; the result comes back through this field rather than the
        // returned value, which is null.
        events =
                activity.getHelper().getEvents(2);
        return null;
    }

    @Override
    public void onPostExecute(String taskName, Object result) {
        // Skips UI work once the fragment's view is destroyed.
        if (isAdded() && getView() != null) {
            displayEvents(events, true);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Started here, after onCreateView has built the progress bar and list views that the task
        // callbacks use.
        new BackgroundTask(TAG, this).execute();
    }

    /**
     * Builds a new adapter and layout manager for list on every call and sets or clears the
     * empty-list message. With isInit true, it also clears every filter input and selected id,
     * resets the spinner, hides the sub-type row, shows the full events list and its totals, and
     * sets the badge to 0.
     */
    public final void displayEvents(List<EventObj> list, boolean isInit) {
        if (!list.isEmpty()) {
            noEventsText.setText("");
        } else {
            noEventsText.setText(getString(R.string.event_noEventsFound));
        }
        EventAdapter eventAdapter;
        eventAdapter = new EventAdapter(activity, list);
        LinearLayoutManager eventLayoutManager = new LinearLayoutManager(activity);
        eventsRecyclerView.setLayoutManager(eventLayoutManager);
        eventsRecyclerView.setAdapter(eventAdapter);
        if (isInit) {
            startDateInput.setText("");
            endDateInput.setText("");
            eventNameInput.setText("");
            locationInput.setText("");
            selectedGeoId = 0;
            selectedSubTypeId = null;
            selectedEventTypeId = 0;
            eventTypeSpinner.setSelection(0);
            eventSubTypeWrapper.setVisibility(View.GONE);

            // Update event and participants count
            displayEvents(events, false);
            updateCounts(events);

            // Reset filter count
            LayerDrawable icon =
                    (LayerDrawable) filterButton
                            .getDrawable();
            EventActivityHelper.updateBadge(activity, icon, String.valueOf(0));
            icon = (LayerDrawable) filterButton
                    .getDrawable();
            EventActivityHelper.updateBadge(activity, icon, String.valueOf(0));
        }
    }

    /**
     * The event total is list.size(), and the participant total is the helper's countUnsynced
     * result for the same list. It is called with the full list on load and reset, and with the
     * search results on apply.
     */
    public final void updateCounts(List<EventObj> list) {
        int participants = helper.countUnsynced(list);
        totalParticipantsText.setText(String.valueOf(participants));
        totalEventCountText.setText(String.valueOf(list.size()));
    }

}
