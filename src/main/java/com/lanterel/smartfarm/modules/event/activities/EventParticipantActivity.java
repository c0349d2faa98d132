/*
 * Lists an event's invitees so attendance can be marked by swiping a row, with a search box that
 * filters by farmer name. onCreate sets up the SwipeListView, loads the event, turns swiping off
 * when the event's date status is 2, and loads participants. A signature result (request code 10)
 * marks the participant and saves that participant, a FileMaster for the signature file, the event
 * with the file name appended, and a user transaction, then reloads the list. invitees keeps the
 * full unfiltered copy, while participants is the list the adapter shows, rebuilt by
 * ParticipantFilter.
 */
package com.lanterel.smartfarm.modules.event.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Event;
import com.lanterel.smartfarm.core.entity.models.EventParticipant;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.SwipeListView;

import app.alertimage.TransactionBuilder;
import app.event.listeners.EventActivityHelper;
import app.event.listeners.ParticipantSignatureListener;
import app.event.adapter.EventParticipantAdapter;
import app.sync.event.EventClickListener;
import app.database.ContentTransactionStore;
import app.database.TransactionStore;
import app.farmer.data.FarmerRecord;
import app.util.PrefsHelper;

import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.List;

public class EventParticipantActivity extends BaseActivity
	implements	EventClickListener,
				Filterable,
				SearchView.OnCloseListener, 
				SearchView.OnQueryTextListener {
	
	/********************************************************************************
	 *  VARIABLES DECLARATION
	 ********************************************************************************/
	public List<FarmerRecord> invitees = new ArrayList<>();
	/**
	 * The list handed to the adapter. The filter clears and refills it in place so the adapter
	 * sees the results.
	 */
	public List<FarmerRecord> participants;
	public Event event;
	public EventParticipantAdapter adapter;
	public SearchView searchView;
	public MenuItem searchItem;
	public ParticipantFilter filter;
	public int eventLocalId, surveyFormServerId;
	public SwipeListView participantList;
	public AdvancedTextView emptyView;
	
	
	/********************************************************************************
	 *  METHODS 
	 ********************************************************************************/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.event_participant);
		AnalyticsLogger.logScreen(getApp(), getString(R.string.module_eventParticipantsList), this);

		setToolbar(R.string.mark_attendance);
		emptyView = (AdvancedTextView) findViewById(R.id.atvAttendanceEmptyView);
		participantList = (SwipeListView) findViewById(R.id.event_participant_list);
		// Converts 120dp to pixels with densityDpi / 160. At 320 dpi the offset is 240 pixels.
		participantList.setOffsetLeft((int)((120) * (this.getResources().getDisplayMetrics().densityDpi / 160f)));
		participantList.setChoiceMode(ListView.CHOICE_MODE_NONE);
		participantList.setAnimationTime(100);
		participantList.setSwipeOpenOnLongPress(false);
	
		participantList.setSwipeListViewListener(new ParticipantSignatureListener(this));
		eventLocalId = getIntent().getExtras().getInt("EventLocalId");
		surveyFormServerId = getIntent().getExtras().getInt("surveyFormServerId");
		event = getHelper().getEventById(eventLocalId);
		
		/**** for events with date status 2 disable the swipe feature so that user 
		 * cannot mark attendance.
		 */
		int eventDate = EventActivityHelper.getDateStatusForType(EventParticipantActivity.this, event.getEventStatusId(), event.getStartDate());
		// Swipe mode 0 is set for date status 2, so rows cannot be swiped open to mark attendance.
		if(eventDate == 2) {
			participantList.setSwipeMode(0);
		}
		
		// participants is still null on a first create, so the list is always loaded here.
		if(participants == null) loadParticipants();
		
	}
	


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    getMenuInflater().inflate(R.menu.search_invitees, menu);
	    searchItem = menu.findItem(R.id.iInviteesSearch);
	    searchView = (SearchView) searchItem.getActionView();
	    searchView.setQueryHint(getString(R.string.search_by_farmer));
	    searchView.setOnQueryTextListener(this);
		searchView.setOnCloseListener(this);
		searchView.setOnSearchClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	    return super.onCreateOptionsMenu(menu);
	}
	

	@Override
    public boolean onPrepareOptionsMenu(Menu menu) {
		menu.getItem(0);
        return super.onPrepareOptionsMenu(menu);
    }		
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Selecting the search item is consumed without further action, since searching goes
		// through the action view's listeners.
		case R.id.iInviteesSearch:
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	

	/**
	 * Clears invitees and copies the freshly loaded list into it, then builds a new adapter over
	 * participants. An empty result hides the list and shows the empty view. This method never
	 * sets them back.
	 */
	public void loadParticipants() {
		if(invitees != null) invitees.clear();
		participants = getHelper().getEventInvitees(eventLocalId);
		invitees.addAll(participants);
		adapter = new EventParticipantAdapter(this, participants, surveyFormServerId);
		adapter.notifyDataSetChanged();
		participantList.setAdapter(adapter);
		if (participants != null && participants.isEmpty()) {
			participantList.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles only an OK result for request code 10 with data. If signatureTaken is false, or
		// the participant is not found, nothing is saved.
		if (resultCode == RESULT_OK && requestCode == 10 && data != null) {
			String filename = data.getStringExtra("filename");
			boolean flag = data.getBooleanExtra("signatureTaken", false);
			int itemLocalId = data.getIntExtra("eventParticipantLocalId", 0);
			
			if (flag) {
				EventParticipant participant = getHelper().getEventParticipant(itemLocalId);
				if(participant != null) {
					// Sets attendance status 1 and marks the signature as captured. GDPR consent
					// is recorded only when the prefs require it. The participant is marked
					// unsynced before saving.
					participant.setAttendanceStatusId(1);
					participant.setSignatureCaptured(true);
					if (PrefsHelper.isGdprRequired(EventParticipantActivity.this)){
						participant.setGdprConsent(true);
					}
					participant.setSynced(false);
					TransactionStore<EventParticipant> participantHelper = new ContentTransactionStore<EventParticipant>(this);
					participantHelper.save(participant);

					TransactionStore<FileMaster> fileMasterTransactionStore = new ContentTransactionStore<FileMaster>(this);
					FileMaster fileMaster = new FileMaster();
					fileMaster.setFileName(filename);
					fileMaster.setTableType(getString(R.string.tabletype_event));
					fileMaster.setSynced(false);
					fileMaster.setPushed(false);
					fileMaster.setTableLocalId(itemLocalId);
					fileMaster.setFileType(getString(R.string.signature));
					// Records the signature file against the participant's local id, with the
					// event table type, as neither synced nor pushed.
					fileMasterTransactionStore.insert2(fileMaster);

					// Appends to the event's comma-separated file list. For example, "a.png" plus
					// "b.png" gives "a.png,b.png". The stored file name must not be null here.
					if (!event.getFileName().isEmpty()) {
						String eventFileNames = event.getFileName() + "," + filename;
						event.setFileName(eventFileNames);
					} else {
						event.setFileName(filename);
					}
					event.setSynced(false);
					TransactionStore<Event> eventTransactionStore = new ContentTransactionStore<Event>(this);
					eventTransactionStore.save(event);

					// Builds a user transaction for the event, stamped with the current location.
					TransactionBuilder transactionBuilder = new TransactionBuilder(this , getCurrentUser());
					transactionBuilder.location = getCurrentLocation();
					transactionBuilder.transactionName = getString(R.string.event_participant_tran);
					transactionBuilder.entityType = "Event";
					transactionBuilder.referenceId = event.get_id();
					transactionBuilder.buildTransaction();

					loadParticipants();
				}
			}
		}
	}

	@Override
	public boolean onQueryTextChange(String query) {
		// Filtering runs asynchronously. publishResults notifies the adapter again once the
		// results arrive.
		getFilter().filter(query);
		adapter.notifyDataSetChanged();
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String searchText) {
		return false;
	}

	@Override
	public Filter getFilter() {
		// Created lazily, once, and reused for every query.
		if (filter == null) {
			filter = new ParticipantFilter();
		}
		return filter;
	}

	@Override
	public boolean onClose() {
		// Clears the query and reloads the full list from the database instead of reusing the
		// filtered one.
		searchView.setQuery("", false);
		searchView.clearFocus();
		loadParticipants();
		return false;
	}
	
	@Override
	public void finish() {
		// Every finish() reports RESULT_OK to the caller, whatever happened on this screen.
		setResult(RESULT_OK);
		super.finish();
	}

	@Override
	public void onItemClick(View view, int position) {
	}

	public class ParticipantFilter extends Filter{
		List<EventParticipant> filteredParticipants = new ArrayList<>();

		@Override
		public FilterResults performFiltering(CharSequence constraint) {
			FilterResults filterResults = new FilterResults();
			// A null or empty query returns all invitees. Otherwise it keeps names that contain
			// the query, ignoring case. For example, "ram" matches both "Ramesh" and "Shriram".
			if(constraint != null && constraint.length() > 0) {
				ArrayList<FarmerRecord> filterNames = new ArrayList<FarmerRecord>();
				for(int i = 0;i<invitees.size();i++){
					if(invitees.get(i).farmerName.toUpperCase().contains(constraint.toString().toUpperCase())){
						filterNames.add(invitees.get(i));
					}
				}
				filterResults.count = filterNames.size();
				filterResults.values = filterNames;
			} else {
				filterResults.count = invitees.size();
				filterResults.values = invitees;
			}
			return filterResults;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void publishResults(CharSequence constraint, FilterResults results) {
			// Clearing is safe even when the results are invitees itself, because participants and
			// invitees are separate lists.
			participants.clear();
		    participants.addAll((List<FarmerRecord>) results.values);
		    adapter.notifyDataSetChanged();
		}

	}
	
}
