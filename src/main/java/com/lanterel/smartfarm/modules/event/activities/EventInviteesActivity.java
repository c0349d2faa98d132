/*
 * Shows the invitees of one event in a RecyclerView, or an empty message when there are none.
 * onCreate logs the screen, loads invitees for the EventLocalId extra, binds the views and
 * listeners, and then draws. loadInvitees only fills the list, while showInvitees needs the views
 * bound first. When request code 1001 returns OK, the list is reloaded and redrawn.
 */
package com.lanterel.smartfarm.modules.event.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.event.listeners.AddInviteeClickListener;
import app.event.listeners.InviteesScrollListener;
import app.event.adapter.EventInviteeAdapter;
import app.farmer.data.FarmerRecord;

import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.List;

public class EventInviteesActivity extends BaseActivity {
	
	public List<FarmerRecord> invitees = new ArrayList<>();
	public RecyclerView inviteesList;
	public AdvancedTextView emptyView;
	public FloatingActionButton addButton;
	/**
	 * The request code that onActivityResult expects from the add-invitee flow.
	 */
	public static int getInviteesRequestCode() { return 1001; }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_invitees);
		if (getApp() != null) AnalyticsLogger.logScreen(getApp(), getString(R.string.module_eventDetails) , this);
		// Runs before the views are bound, which works because it only fills the invitees list.
		loadInvitees();
		setToolbar(R.string.invitees);
		inviteesList = (RecyclerView) findViewById(R.id.rvEventInviteesList);
		emptyView = (AdvancedTextView) findViewById(R.id.tvNoEventInviteesFound);
		addButton = (FloatingActionButton) findViewById(R.id.fabAddEvent);
		inviteesList.addOnScrollListener(new InviteesScrollListener(this));
		addButton.setOnClickListener(new AddInviteeClickListener(this));
		showInvitees();
	}
	
	public void loadInvitees() {
		int localId = getIntent().getExtras().getInt("EventLocalId");
		invitees = getHelper().getEventInvitees(localId);
	}
	
	public void showInvitees() {
		// Only a non-null empty list gets the message. Any other value, null included, goes to the
		// adapter branch.
		if (invitees != null && invitees.isEmpty()) {
			inviteesList.setAdapter(null);
			emptyView.setText(getResources().getString(R.string.event_invitees_not_found));
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
			// Each call builds a new adapter and layout manager, so a reload replaces the list
			// rather than updating it.
			EventInviteeAdapter adapter = new EventInviteeAdapter(invitees);
			LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
			inviteesList.setLayoutManager(layoutManager);
			inviteesList.setAdapter(adapter);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == getInviteesRequestCode() && resultCode == RESULT_OK) {
			loadInvitees();
			showInvitees();
		}
	}
}
