/*
 * Lets the user pick farmers to invite to an event, which is loaded by the local id passed in the
 * launching intent. A location is chosen in the autocomplete field, whose listeners receive this
 * activity, and villages are picked in the multi-select spinner. selectVillages fills
 * selectedVillageNames, buildVillageNameFilter turns those names into a query filter, and the
 * resulting farmers list backs the InviteeAdapter. The save button is wired only while at least
 * one farmer is ticked. Saving writes participant rows, marks the event unsynced and records a
 * user transaction. SaveInviteesTask then sends the whole event to the sync manager and returns
 * the event id to the caller.
 */
package com.lanterel.smartfarm.modules.event.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.EventDTO;
import com.lanterel.smartfarm.core.entity.dto.UserTransactionsDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventItemTypeDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventParticipantDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventSubTypeMappingDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IUserTransactionsDTOToModel;
import com.lanterel.smartfarm.core.entity.models.Event;
import com.lanterel.smartfarm.core.entity.models.EventItemType;
import com.lanterel.smartfarm.core.entity.models.EventParticipant;
import com.lanterel.smartfarm.core.entity.models.EventSubTypeMapping;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.MultiSpinnerSearchEvent;

import app.ui.calc.SelectableItem;
import app.event.listeners.EventActivityHelper;
import app.event.listeners.InviteeAdapter;
import app.event.listeners.SelectAllCheckChangeListener;
import app.event.listeners.AddInviteesGeoClickListener;
import app.event.listeners.SearchTextWatcher;
import app.event.listeners.VillageAdapter;
import app.sync.event.EventSyncManager;
import app.farmer.data.FarmerRecord;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.repository.AutoCompleteLoadTask;
import app.util.AppUtils;
import app.alertimage.TransactionBuilder;
import app.farmer.form.FormTextUtils;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the selection listener for its own InviteeAdapter, so every tick change re-evaluates the
 * save button and the select-all box.
 */
public class AddInviteesActivity extends BaseActivity implements View.OnClickListener, InviteeAdapter.SelectionListener {
    public LinearLayout villageLayout;
    public MultiSpinnerSearchEvent villageSpinner;
    public AutoCompleteTextView locationInput;
    public RecyclerView selectedVillageList;
    public RecyclerView farmersList;
    public VillageAdapter selectedVillageAdapter;
    public AdvancedTextView saveButton;
    public AdvancedTextView cancelButton;
    public AdvancedTextView noFarmersView;
    public CheckBox allFarmersCheckBox;
    /**
     * Farmers for the chosen location and villages; replaced wholesale on each spinner selection
     * and passed straight into a new InviteeAdapter.
     */
    public List<FarmerRecord> farmers = new ArrayList<>();
    /**
     * Labels of checked villages only, in spinner order; this is the input to
     * buildVillageNameFilter.
     */
    public List<String> selectedVillageNames = new ArrayList<>();
    /**
     * One record per spinner item, checked or not, with isSelected mirroring the tick; backs the
     * selected-village list.
     */
    public List<FarmerRecord> selectedVillageItems = new ArrayList<>();
    /**
     * Local id of the event from the "EventLocalId" extra; stays 0 when the intent carries no
     * extras.
     */
    public int eventLocalId;
    public Event event;
    /**
     * Location id passed to both farmer lookups in selectVillages.
     */
    public int selectedLocationId;
    /**
     * Null until a non-empty farmer list is first shown; the save handler does nothing while it is
     * null.
     */
    public InviteeAdapter farmersAdapter;
    /**
     * Spinner item being examined in the selection loop; after the loop it holds the last item.
     */
    public SelectableItem currentVillage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_invitees);
        setToolbar(R.string.event_addInvitees_toolbar);
        new EventActivityHelper(this);
        locationInput = findViewById(R.id.atv_addInvitees_location);
        villageSpinner = findViewById(R.id.villages);
        selectedVillageList = findViewById(R.id.rv_selectedVillage);
        farmersList = findViewById(R.id.rv_farmersList);
        saveButton = findViewById(R.id.addInvitees_save);
        cancelButton = findViewById(R.id.addInvitees_cancel);
        villageLayout = findViewById(R.id.ll_selectVillageLayout);
        noFarmersView = findViewById(R.id.event_noFarmersFound);
        allFarmersCheckBox = findViewById(R.id.cb_allFarmers);

        // Only cancel is wired here; save gets its listener from onSelectionChanged once a farmer
        // is ticked.
        cancelButton.setOnClickListener(this);
        allFarmersCheckBox.setOnCheckedChangeListener(new SelectAllCheckChangeListener(this));

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            eventLocalId = extras.getInt("EventLocalId");
        }
        // Runs after the extras are read, so a missing extra looks up local id 0.
        event = getHelper().getEvent(eventLocalId);

        // Fills the location suggestions asynchronously; the item click listener and text watcher
        // both receive this activity.
        new AutoCompleteLoadTask(this, locationInput).execute();
        locationInput.setOnItemClickListener(new AddInviteesGeoClickListener(this));
        locationInput.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Hands the village items to the spinner. On each confirmed selection it rebuilds the village
     * list, unticks select-all, disables save and reloads the farmers.
     */
    public final void selectVillages(MultiSpinnerSearchEvent spinnerInstance, List<SelectableItem> items, String spinnerName, int validationRequest) {
        // Set shared with the spinner call; the callback adds checked items and removes unchecked
        // ones, so it follows the current ticks.
        final HashSet selectedVillage = new HashSet();
        spinnerInstance.setItems(items, spinnerName, -1, validationRequest, false, selectedVillage, new MultiSpinnerSearchEvent.SelectionListener() {
            @Override
            public void onSelected(List<SelectableItem> items) {
                // Both lists are rebuilt from the full item list on every callback, so earlier
                // selections never pile up.
                selectedVillageItems.clear();
                selectedVillageNames.clear();
                for (int i=0; i<items.size(); i++) {
                    currentVillage = items.get(i);
                    if (currentVillage.checked) {
                        selectedVillage.add(currentVillage);
                        int counts = currentVillage.count;
                        int optionalCounts = items.get(i).count;
                        String villageName = items.get(i).label;
                        boolean isVillageChecked = items.get(i).checked;
                        selectedVillageNames.add(currentVillage.label);
                        FarmerRecord vRecord = new FarmerRecord();
                        vRecord.farmerNameTrn = currentVillage.label;
                        vRecord.isSelected = true;
                        selectedVillageItems.add(vRecord);
                    } else {
                        // Unchecked villages still get a record, with isSelected false, so the
                        // list shows every spinner item.
                        selectedVillage.remove(currentVillage);
                        FarmerRecord vRecord = new FarmerRecord();
                        vRecord.farmerNameTrn = currentVillage.label;
                        vRecord.isSelected = false;
                        selectedVillageItems.add(vRecord);
                    }
                }
                selectedVillageList.setVisibility(View.VISIBLE);
                selectedVillageAdapter = new VillageAdapter(AddInviteesActivity.this, selectedVillageItems);
                FormTextUtils.setLinearLayout(0, false, selectedVillageList);
                selectedVillageList.setAdapter(selectedVillageAdapter);
                selectedVillageAdapter.notifyDataSetChanged();

                // The tag holds "ignore" only for the duration of this setChecked call;
                // onSelectionChanged uses the same pattern.
                allFarmersCheckBox.setTag("ignore");
                allFarmersCheckBox.setChecked(false);
                allFarmersCheckBox.setTag(null);

                // Save stays disabled and greyed until onSelectionChanged sees a ticked farmer in
                // the newly loaded list.
                saveButton.setOnClickListener(null);
                saveButton.setBackgroundColor(getResources().getColor(R.color.trueText));

                // Empty only when the spinner passed no items, because every item, checked or not,
                // adds a record.
                if (selectedVillageItems.size() == 0) {
                    selectedVillageList.setVisibility(View.GONE);
                } else {
                    selectedVillageList.setVisibility(View.VISIBLE);
                    String villageNamesFilter = buildVillageNameFilter();

                    // With villages ticked, farmers are limited to those villages. With none
                    // ticked, every farmer of the location is loaded, and the "" filter goes
                    // unused.
                    if (!selectedVillageNames.isEmpty()) {
                        farmers = getHelper().getFarmerCropsByVillage(selectedLocationId,
                                villageNamesFilter);
                        updateFarmerListVisibility();
                    } else {
                        farmers = getHelper().getFarmersByGeo(selectedLocationId);
                        updateFarmerListVisibility();
                    }
                }
            }
        });
    }

    /**
     * Joins the checked village labels as double-quoted values separated by comma and space,
     * doubling any quote inside a label. For example, labels Alpha and North "B" give "Alpha",
     * "North ""B""". Returns an empty string when nothing is checked.
     */
    public final String buildVillageNameFilter() {
        if (selectedVillageNames.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        Iterator<String> itemsIterator = selectedVillageNames.iterator();
        // The first label is written without a separator, so the loop only adds ", " before later
        // labels.
        builder.append('"');
        builder.append(quoteEscape(itemsIterator.next()));
        builder.append('"');
        while (itemsIterator.hasNext()) {
            builder.append(", \"");
            builder.append(quoteEscape(itemsIterator.next()));
            builder.append('"');
        }
        return builder.toString();
    }

    /**
     * Null passes through as null, which StringBuilder.append writes as the four letters null
     * between the quotes.
     */
    private static String quoteEscape(String value) {
        return value == null ? null : value.replace("\"", "\"\"");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addInvitees_cancel:
                AppUtils.trackEvent(this, getString(R.string.module_invitees), getString(R.string.feature_cancel));
                finish();
                break;
            case R.id.addInvitees_save:
                // No adapter means no farmer list has been shown yet, so the tap is ignored.
                if (farmersAdapter != null) {
                    // farmers can be empty while an older adapter still exists, because an empty
                    // result hides the list without replacing the adapter.
                    if (farmers.isEmpty()) {
                        showToast(getString(R.string.event_addInvitees_noFarmersAlert));
                    } else {
                        AppUtils.trackEvent(this, getString(R.string.module_invitees), getString(R.string.feature_save));

                        ContentTransactionStore repo = new ContentTransactionStore<>(this);
                        // Only ticked invitees are written; participants already stored for
                        // unticked farmers are left as they are.
                        for (FarmerRecord farmer : farmersAdapter.invitees) {
                            if (farmer.isSelected) {
                                DatabaseHelper helper = getHelper();
                                int localEventId = eventLocalId;
                                LocalDataRepository participantRepo = new ContentTransactionStore<>(helper.appContext);
                                // Looks up a participant row for this farmer id and the event's
                                // local id, so saving twice reuses the row instead of adding a
                                // second one.
                                SelectQuery queryBuilder = FormTextUtils.createQueryBuilder(EventParticipant.class, 1);
                                QueryBuilder query = new QueryBuilder(queryBuilder);
                                try {
                                    query.eq("Farmer_id", Integer.valueOf(farmer.farmerId));
                                    query.eq("Event_id", Integer.valueOf(localEventId));
                                    query.and(query, query);
                                } catch (IllegalAccessException e) {
                                    // the lookup then runs with the conditions added so far
                                }
                                EventParticipant ep = (EventParticipant) participantRepo.findFirst(EventParticipant.class, query);
                                // A new participant gets a fresh UUID client id and is linked to
                                // the event through both get_id() and getEventId(). farmerId is
                                // set from the record's optionalCount and Farmer_id from its
                                // farmerId.
                                if (ep == null) {
                                    ep = new EventParticipant();
                                    ep.setClientId(AppUtils.generateUuid());
                                    ep.setFarmerId(farmer.optionalCount);
                                    ep.setSynced(false);
                                    ep.setActive(true);
                                    ep.setEvent_id(event.get_id());
                                    ep.setEventId(event.getEventId());
                                    ep.setFarmer_id(farmer.farmerId);
                                    repo.save(ep);
                                } else {
                                    // An existing participant is reactivated and flagged unsynced,
                                    // keeping its client id.
                                    ep.setActive(true);
                                    ep.setSynced(false);
                                    ep.setClientId(ep.getClientId());
                                    repo.save(ep);
                                }
                            }
                        }

                        // The event itself is marked unsynced and saved after its participants.
                        event.setSynced(false);
                        repo = new ContentTransactionStore<>(this);
                        repo.save(event);

                        // The transaction is built before SaveInviteesTask starts, so the task's
                        // lookup of the latest transaction for this event comes after it.
                        TransactionBuilder transactionBuilder = new TransactionBuilder(AddInviteesActivity.this, getCurrentUser());
                        transactionBuilder.location = getCurrentLocation();
                        transactionBuilder.transactionName = getString(R.string.userTransaction_add_event_invitees);
                        transactionBuilder.entityType = "Event";
                        transactionBuilder.referenceId = event.get_id();
                        transactionBuilder.buildTransaction();
                        new SaveInviteesTask().execute();
                    }
                }
                break;
        }
    }

    /**
     * Called by the adapter with its full invitee list; the ticks are recounted on each call. For
     * example, 3 of 5 ticked turns save green and leaves select-all unchecked, while 5 of 5 checks
     * it. An empty list counts 0 of 0, so select-all is checked while save stays disabled.
     */
    @Override
    public void onSelectionChanged(List<FarmerRecord> invitees) {
        int selectionCount = 0;
        for (FarmerRecord farmer : invitees) {
            if (farmer.isSelected) {
                selectionCount++;
            }
        }
        if (selectionCount > 0) {
            saveButton.setOnClickListener(this);
            saveButton.setBackgroundColor(getResources().getColor(R.color.trueGreen));
        } else {
            saveButton.setOnClickListener(null);
            saveButton.setBackgroundColor(getResources().getColor(R.color.trueText));
        }

        if (selectionCount == invitees.size()) {
            allFarmersCheckBox.setTag("ignore");
            allFarmersCheckBox.setChecked(true);
            allFarmersCheckBox.setTag(null);
        } else {
            allFarmersCheckBox.setTag("ignore");
            allFarmersCheckBox.setChecked(false);
            allFarmersCheckBox.setTag(null);
        }
    }

    /**
     * A null or empty result hides the list and the select-all box and keeps the previous adapter;
     * only a non-empty result builds a new adapter.
     */
    public final void updateFarmerListVisibility() {
        if (farmers == null || farmers.isEmpty()) {
            allFarmersCheckBox.setVisibility(View.GONE);
            noFarmersView.setVisibility(View.VISIBLE);
            farmersList.setVisibility(View.GONE);
        } else {
            allFarmersCheckBox.setVisibility(View.VISIBLE);
            noFarmersView.setVisibility(View.GONE);
            farmersList.setVisibility(View.VISIBLE);
            setupFarmersAdapter();
        }
    }

    /**
     * Passes this activity as the selection listener, which is how onSelectionChanged gets called.
     */
    public final void setupFarmersAdapter() {
        farmersAdapter = new InviteeAdapter(farmers, this);
        FormTextUtils.setLinearLayout(1, false, farmersList);
        farmersList.setAdapter(farmersAdapter);
        farmersAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the full event DTO off the UI thread and hands it to EventSyncManager. A progress
     * dialog covers the work, and the activity finishes with the event id when it ends.
     */
    public class SaveInviteesTask extends AsyncTask<Void, Void, Void> {
        public EventDTO eventDto = new EventDTO();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.please_wait));
        }

        @Override
        public Void doInBackground(Void... voids) {
            EventSyncManager eventSyncManager = new EventSyncManager(AddInviteesActivity.this);
            // These empty lists are used when a child query returns null or nothing, so such
            // results are sent as empty lists.
            List emptyItemTypes = new ArrayList<>();
            List emptyParticipants = new ArrayList<>();
            List emptySubTypeMappings = new ArrayList<>();
            EventDTO dto = IEventDTOToModel.instance.mapToDTO(event);
            List<EventItemType> itemTypes = getHelper().getEventItemTypes(event);
            List itemTypeDtos = itemTypes != null && !itemTypes.isEmpty()
                    ? IEventItemTypeDTOToModel.instance.mapToDTO(itemTypes) : emptyItemTypes;
            List<EventParticipant> participants = getHelper().getEventParticipants(event);
            List participantDtos = participants != null && !participants.isEmpty()
                    ? IEventParticipantDTOToModel.instance.mapToDTO(participants) : emptyParticipants;
            List<EventSubTypeMapping> subTypeMappings = getHelper().getEventSubTypeMappings(event);
            List subTypeMappingDtos = subTypeMappings != null && !subTypeMappings.isEmpty()
                    ? IEventSubTypeMappingDTOToModel.instance.mapToDTO(subTypeMappings) : emptySubTypeMappings;
            // Fetches the latest user transaction for this event id and entity type "Event", the
            // same pair set on the TransactionBuilder in onClick. It is sent as a one-element
            // list.
            UserTransactions transactions = UserTransactions.userTransactionOfLastInsert(AddInviteesActivity.this, event.get_id(), "Event");
            UserTransactionsDTO transactionsDto = IUserTransactionsDTOToModel.instance.mapToDTO(transactions);
            ArrayList<UserTransactionsDTO> transactionDtos = new ArrayList<>();
            transactionDtos.add(transactionsDto);
            dto.setEventItemType(itemTypeDtos);
            dto.setEventParticipantList(participantDtos);
            dto.setEventSubTypeMappings(subTypeMappingDtos);
            dto.setUserTransactions(transactionDtos);
            // Kept on the task after mapping; syncEvent receives the same object.
            eventDto = dto;
            eventSyncManager.syncEvent(dto, getString(R.string.transaction_saveEvent), event.get_id());
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            closeProgress();

            // The caller gets the event's get_id() under "eventId" with RESULT_OK.
            Intent i = new Intent();
            i.putExtra("eventId", event.get_id());
            setResult(RESULT_OK, i);
            finish();
        }
    }
}
