/*
 * Builds a feedback form for one event from a stored survey form definition, fills each visible
 * attribute row with any answer already saved for the event's farmer survey, and packages that
 * survey for sync. onCreate reads the event and form ids from the intent and looks up the form.
 * For each attribute it creates a label, a colon and a value view with FormViewFactory and adds
 * the row to attributeContainer. Multi-select rows get their saved comma-separated selections back
 * through restoreSelections, buildGroupItems and showSelectionDialog, which share selectedValues
 * keyed by attribute id. SaveEventTask shows progress, builds an EventDTO with buildEventDto,
 * passes it to EventSyncManager and closes the screen.
 */
package com.lanterel.smartfarm.modules.event.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.EventDTO;
import com.lanterel.smartfarm.core.entity.dto.EventFarmerSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.EventFarmerSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.dto.UserTransactionsDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventFarmerSurveyDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventFarmerSurveyDataDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IUserTransactionsDTOToModel;
import com.lanterel.smartfarm.core.entity.models.Event;
import com.lanterel.smartfarm.core.entity.models.EventFarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.EventFarmerSurveyData;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.event.listeners.DateClickBinder;
import app.event.listeners.EventFeedbackCancelListener;
import app.event.listeners.EventFeedbackSaveClickListener;
import app.event.listeners.FeedbackFormBinder;
import app.event.listeners.GroupSpinnerBinder;
import app.event.listeners.SurveyGroupComparator;
import app.sync.event.EventSyncManager;
import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import app.database.TransactionStore;
import app.util.DateUtils;
import app.util.FormViewFactory;
import app.ui.calc.MultiSelectSpinner;
import app.ui.calc.SelectableItem;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * An activity representing a single event feedback
 *
 */
public class EventFeedbackActivity extends BaseActivity {
	
	/********************************************************************************
	 *  VARIABLES DECLARATION
	 ********************************************************************************/
    public int eventLocalId, surveyFormServerId;
    /**
     * Vertical container that receives one horizontal row per visible attribute, in the order the
     * form's attributes are returned.
     */
    public LinearLayout attributeContainer;
    public AdvancedTextView saveButton, formNameView, cancelButton;
    /**
     * Form found in onCreate. While it is null no rows are built and onActivityResult ignores GPS
     * results.
     */
    public SurveyFormMaster surveyForm;
    /**
     * Reassigned for every visible attribute inside the onCreate loop, so afterwards it holds only
     * the options of the last visible attribute.
     */
    public List<SurveyFormAttributeGroups> attributeGroups;
    public Event event;
    /**
     * Survey row for this event, or null when none is stored. buildEventDto calls get_id() on it,
     * so it must be set before a DTO is built.
     */
    public EventFarmerSurvey farmerSurvey;
    /**
     * Maps a survey form attribute id to its comma-separated selected labels. restoreSelections
     * and the spinner listener write it, and showSelectionDialog reads it for the spinner's
     * starting text.
     */
    public HashMap<Integer, String> selectedValues = new HashMap<Integer, String>();
    public FormViewFactory viewFactory;
    /**
     * Reads saved answers in onCreate and reloads them in buildEventDto, both by the
     * EventFarmerSurvey_Id column.
     */
    public TransactionStore<EventFarmerSurveyData> surveyDataHelper;
    /**
     * Used by buildEventDto to reload the farmer survey by its _id.
     */
    public TransactionStore<EventFarmerSurvey> farmerSurveyHelper;
    public TransactionStore<Event> eventHelper;
    
    /********************************************************************************
	 *  METHODS 
	 ********************************************************************************/
    
    public static List<SelectableItem> createGroupItems(EventFeedbackActivity activity, Object object) {
        // Static entry point that hands an attribute group list to the activity's buildGroupItems,
        // so code that holds only the activity can get selectable items.
        return activity.buildGroupItems(object);
    }

    /**
     * Request code 257 is treated as the answer to the prompt to switch on GPS, and only when a
     * loaded form captures geo coordinates. OK starts tracking and closes the dialog. Cancel
     * closes it, clears the current location and shows a warning. Other codes fall through.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*****   result of the request to switch on GPS   ******/
        if (surveyForm != null && surveyForm.isGeoCoordinatesCapture() && requestCode == 257) {
            if (resultCode == RESULT_OK) {
                startLocationTracking();
                showGpsDialog(false);
            } else if (resultCode == RESULT_CANCELED) {
                showGpsDialog(false);
                setCurrentLocation(null);
                showToast(R.string.switch_on_gps_alert);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_feedback);
        // Both extras come from getExtras() with no null check, so the launching intent must carry
        // a bundle. A missing key reads as 0.
        eventLocalId = getIntent().getExtras().getInt("EventLocalId");
        surveyFormServerId = getIntent().getExtras().getInt("surveyFormServerId");
        setToolbar(R.string.event_feedback);
        attributeContainer = (LinearLayout) findViewById(R.id.llEventFeedbackFarmerSurveyAttribute);
        saveButton = (AdvancedTextView) findViewById(R.id.atvSaveEventFeedback);
        formNameView = (AdvancedTextView) findViewById(R.id.atvFormDisplayName);
        cancelButton = (AdvancedTextView) findViewById(R.id.atvCancelEventFeedback);
        event = getHelper().getEventById(eventLocalId);
        // The stores are created before the form is built because the loop below reads saved
        // answers through surveyDataHelper.
        surveyDataHelper = new ContentTransactionStore<EventFarmerSurveyData>(this);
		farmerSurveyHelper = new ContentTransactionStore<EventFarmerSurvey>(this);
		eventHelper = new ContentTransactionStore<Event>(this);
		
        // Cancel is wired before the try, so it works even when the form lookup below throws.
        cancelButton.setOnClickListener(new EventFeedbackCancelListener(this));
        viewFactory = new FormViewFactory();
        try {
        	LocalDataRepository<SurveyFormMaster> surveyFormHelper1 = new LocalDataRepository<SurveyFormMaster>(EventFeedbackActivity.this);
            // Asks for one form row whose id, FormLevel and SurveyFormTypeId all match, combining
            // the three conditions with and. A null result is later treated as "no form".
            SelectQuery query = new SelectQuery();
            query.addTable(SurveyFormMaster.class);
            query.setLimit(1);
            QueryBuilder builder = new QueryBuilder(query);
            builder.equalTo("SurveyFormId", surveyFormServerId);
            builder.equalTo("FormLevel", 3);
            builder.equalTo("SurveyFormTypeId", 11);
  		  	builder.and(builder, builder, builder);
  		  
            surveyForm = surveyFormHelper1.findFirst(SurveyFormMaster.class, builder);
            LocalDataRepository<SurveyFormAttributeGroups> surveyFormHelper = new LocalDataRepository<SurveyFormAttributeGroups>(EventFeedbackActivity.this);
            if (surveyForm != null) {
            	viewFactory = new FormViewFactory();
                formNameView.setText(surveyForm.getFormDisplayNameTrn());
                // Attributes are handled in this list's order, which becomes the row order on
                // screen.
                List<SurveyFormAttributeMaster> surveyFormAttributes = getHelper().getSurveyFormAttributes(surveyForm.getSurveyFormId());
                // The binders are set on the factory before the loop, so they are in place for
                // every createView call.
                viewFactory.spinnerListener = new GroupSpinnerBinder(this);
                viewFactory.multiSelectListener = new FeedbackFormBinder(this);
                viewFactory.dateListener = new DateClickBinder(this);
                // Converts dp to pixels: a 120dp label width and a 40dp value height. At a density
                // of 2.0 these become 240 and 80 pixels.
                int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                params.setMargins(10, 0, 10, 0);
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 2.0f);
                textParams.setMargins(0, 2, 0, 1);
                LinearLayout.LayoutParams containerParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    
                // May be null when no feedback exists yet. In that case farmerSurveyData stays an
                // empty list and every row starts blank.
                farmerSurvey = getHelper().getEventFarmerSurvey(eventLocalId);
                List<EventFarmerSurveyData> farmerSurveyData = new ArrayList<EventFarmerSurveyData>();
                
                /*****   get list of saved attribute responses for farmerSurvey entity   ******/
                if(farmerSurvey != null && farmerSurvey.get_id() > 0) farmerSurveyData = surveyDataHelper.findAllBy(EventFarmerSurveyData.class, "EventFarmerSurvey_Id", farmerSurvey.get_id());
                
                /*********loop for saved attribute responses*************/
                for (SurveyFormAttributeMaster farmAttr : surveyFormAttributes) {
                    // The data type name decides how a saved value is formatted and whether the
                    // groups are sorted or selections restored.
                    String attr_datatype = getHelper().getAttributeDatatype(farmAttr.getAttributeDatatypeId()).getDataTypeName();
                    EventFarmerSurveyData surveyData = null;
					// Linear scan with no break, so if several answers share an attribute id, the
					// last one wins.
					for (EventFarmerSurveyData data : farmerSurveyData) {
						if (data.getSurveyFormAttributeId() == farmAttr.getSurveyFormAttributeId()) {
							surveyData = data;
						}
					}
					
				    /********* check for show/hide setting of the view element *********/
                    if (farmAttr.isVisible()) {
                        String attr_displayName = farmAttr.getAttributeDisplayName();
                        // Mandatory attributes switch to the translated display name plus " *".
                        // Others keep the untranslated display name.
                        if(farmAttr.isMandatory())  attr_displayName = farmAttr.getAttributeDisplayNameTrn() + " *";
                        TextView attrNameTextView = viewFactory.createLabelView(this, 15.0f, Gravity.CENTER_VERTICAL, R.color.dark_grey, attr_displayName);
						// A fixed 120dp label width keeps the colons lined up from row to row.
						LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
						attrNameTextView.setLayoutParams(param);
                        attrNameTextView.setPadding(5, 3, 0, 3);
                        TextView colonView = viewFactory.createLabelView(this, 15.0f, Gravity.CENTER_VERTICAL, R.color.dark_grey, getString(R.string.colon));
						colonView.setLayoutParams(params);
                        colonView.setPadding(0, 3, 0, 3);
                        String attr_value = "";
                        if(surveyData != null) {
                        	// Saved datetimes are parsed and reformatted for display. Other types
                        	// show the stored string as is, and a null stored value ends up as
                        	// empty text.
                        	if(attr_datatype.equalsIgnoreCase("datetime")){
                        		String displayDate = DateUtils.formatDisplayDate(this, DateUtils.parseDate(this, surveyData.getAttributeValue()));
								attr_value = displayDate;
							}else{
								attr_value = surveyData.getAttributeValue();
							}
                        	if(surveyData.getAttributeValue() == null) attr_value = "";
                        }else {
                        	// Without a saved answer, label-type attributes other than datetime
                        	// show their translated display name as the value.
                        	if(!attr_datatype.equalsIgnoreCase("datetime") && FormViewFactory.isLabelType(attr_datatype))  attr_value = farmAttr.getAttributeDisplayNameTrn();
                        }

						// Loads the active options of this attribute's group, ordered by
						// ValueSequence.
						SelectQuery query1 = new SelectQuery();
						query1.addTable(SurveyFormAttributeGroups.class);
						query1.addOrder("ValueSequence", true);
						QueryBuilder builder1 = new QueryBuilder(query1);
						builder1.equalTo("GroupId", farmAttr.getGroupId());
						builder1.equalTo("Active", true);
						builder1.and(builder1, builder1);
                        attributeGroups = surveyFormHelper.findAll(SurveyFormAttributeGroups.class, builder1);
                        // The attribute id is passed with the view. restoreSelections only fills a
                        // spinner through showSelectionDialog when the spinner's view id equals
                        // this attribute id.
                        View formValuesView = viewFactory.createView(this, farmAttr.getSurveyFormAttributeId(), attr_datatype, attr_value, true, attributeGroups, "", 500);
                        formValuesView.setPadding(5, 3, 0, 3);
                        // Zero width with weight 3 lets the value view take the space left after
                        // the fixed-width label and the colon, at a fixed 40dp height.
                        LinearLayout.LayoutParams paramsView = new LinearLayout.LayoutParams(0, height,3.0f);
						formValuesView.setLayoutParams(paramsView);
                        LinearLayout horizontalLayout = viewFactory.createLayout(this, textParams, 0, Gravity.CENTER_VERTICAL, R.color.white);
						horizontalLayout.setLayoutParams(containerParam);
                        horizontalLayout.addView(attrNameTextView);
                        horizontalLayout.addView(colonView);
                        horizontalLayout.addView(formValuesView);
                        attributeContainer.addView(horizontalLayout);
                                               
                        /********* sort the groups or restore saved selections based on the data type *************/
                        if(FormViewFactory.isDropdown(attr_datatype)) {
                        	// Dropdown options are sorted with SurveyGroupComparator after
                        	// createView has already received the list.
                        	Collections.sort((List) attributeGroups, new SurveyGroupComparator(this));
                        }else if(FormViewFactory.isMultiSelect(attr_datatype)) {
                        	// Restoring runs after the view exists and is in the layout, because
                        	// it casts and updates that view.
                        	restoreSelections(surveyData, farmAttr, formValuesView);
                        }   
                    }
                }
            }
            // Reached only when no IllegalAccessException interrupts the block above. If one does,
            // the save button gets no listener while cancel still works.
            saveButton.setOnClickListener(new EventFeedbackSaveClickListener(this));
        } catch (IllegalAccessException e) {
        }
    }
    
    
    /**
     * Restores a multi-select answer. The saved value is split on commas, and each trimmed piece
     * is compared with the trimmed translated label of every group for the attribute's group id.
     * For example, "Maize, Beans" against Maize, Beans and Rice checks the first two. The raw
     * saved string goes into selectedValues and the spinner is populated. It returns early,
     * storing nothing, when there is no saved value or no groups.
     */
    @SuppressWarnings("unchecked")
	public void restoreSelections(EventFarmerSurveyData surveyData, SurveyFormAttributeMaster farmAttr, View formValuesView){
		/*****   retrieve the saved selections of the attributes   ******/
    	String attr_value = null;
    	if(surveyData != null) attr_value = surveyData.getAttributeValue();
    	// This cast needs formValuesView to be a MultiSelectSpinner, which holds because the only
    	// caller passes multi-select views.
    	MultiSelectSpinner mSpinner = (MultiSelectSpinner) formValuesView;
    	List<SurveyFormAttributeGroups> groups = getHelper().getAttributeGroups(farmAttr.getGroupId());
       /*****   return if no saved selections available   ******/
        if(attr_value == null || groups.isEmpty()) return ;    
			
        /***** split and add the saved selections to the selectableItems list   ******/
        String[] selection = attr_value.split(",");
		List<SelectableItem> items = buildGroupItems(groups);
		for (int i=0; i<items.size(); i++) {
			String item = items.get(i).label.trim();
			for (int j=0; j<selection.length; j++) {
				/******   mark the items in the dialog as checked   ******/
				if(selection[j].trim().equals(item)) items.get(i).checked = true;
			}
		}
        // Clearing the groups does not touch the items, which were built as new SelectableItem
        // objects holding their own labels.
        groups.clear();
          
        /******   populate MultiSelectSpinner field   ******/
        selectedValues.put(farmAttr.getSurveyFormAttributeId(), attr_value);
        showSelectionDialog(mSpinner, items, farmAttr.getSurveyFormAttributeId());		
    }

	/**
	 * Takes an untyped object and casts it to a group list. Null yields an empty list. Each item
	 * carries the group id in count, the translated group value as its label, and starts
	 * unchecked.
	 */
	@SuppressWarnings("unchecked")
	public List<SelectableItem> buildGroupItems(Object object) {
		List<SelectableItem> items = new ArrayList<SelectableItem>();
		if (object != null) {
			List<SurveyFormAttributeGroups> groups = (List<SurveyFormAttributeGroups>) object;
			for (int i = 0; i < groups.size(); i++) {
				SurveyFormAttributeGroups group = groups.get(i);
				SelectableItem item = new SelectableItem();
				item.count = group.getGroupId();
				item.label = group.getGroupValueTrn();
				item.checked = false;
				items.add(item);
			}
		}
		return items;
	}

	/**
	 * Acts only when id matches the spinner's view id. The spinner starts with the stored
	 * selection string, or the select prompt when none is stored. Each selection change writes the
	 * spinner's selected item text back to selectedValues under that id. Opening the spinner hides
	 * the soft keyboard.
	 */
	public void showSelectionDialog(final MultiSelectSpinner spinner, List<SelectableItem> items, int id){
		if(id == spinner.getId()){
			final String selection_default = selectedValues.get(spinner.getId());
			spinner.setData(items, selection_default == null ? getString(R.string.selectLabel) : selection_default, -1, new MultiSelectSpinner.OnSelectionListener() {
				@Override
				public void onSelectionChanged(List<SelectableItem> selected) {
					String selectedItem = spinner.getSelectedItem().toString();
					selectedValues.put(spinner.getId(), selectedItem);
				}
	
				@Override
				public void onOpened() {
					hideSoftKeyboard();
				}
			});
		}
	}

	/**
	 * Maps the event to a DTO, reloads the farmer survey by _id, and maps its answers. The answers
	 * attach to the first survey DTO, so at least one survey row must exist. The event's last
	 * inserted "Event" user transaction is added as a one-element list.
	 */
	public static EventDTO buildEventDto(EventFeedbackActivity activity, Event event) {
		EventDTO eventDto = IEventDTOToModel.instance.mapToDTO(event);
		List<EventFarmerSurvey> farmerSurveys = activity.farmerSurveyHelper.findAllBy(EventFarmerSurvey.class, "_id", activity.farmerSurvey.get_id());
		List<EventFarmerSurveyDTO> farmerSurveyDtos = IEventFarmerSurveyDTOToModel.instance.mapToDTO(farmerSurveys);
		List<EventFarmerSurveyData> farmerSurveyData = activity.surveyDataHelper.findAllBy(EventFarmerSurveyData.class, "EventFarmerSurvey_Id", activity.farmerSurvey.get_id());
		List<EventFarmerSurveyDataDTO> farmerSurveyDataDtos = IEventFarmerSurveyDataDTOToModel.instance.mapToDTO(farmerSurveyData);
		farmerSurveyDtos.get(0).setEventFarmerSurveyDataList(farmerSurveyDataDtos);
		UserTransactions transaction = UserTransactions.userTransactionOfLastInsert(activity, event.get_id(), "Event");
		UserTransactionsDTO transactionDto = IUserTransactionsDTOToModel.instance.mapToDTO(transaction);
		ArrayList<UserTransactionsDTO> transactions = new ArrayList<UserTransactionsDTO>();
		eventDto.setUserTransactions(transactions);
		transactions.add(transactionDto);
		eventDto.setEventFarmerSurveyList(farmerSurveyDtos);
		return eventDto;
	}
	
	/**
	 * Runs the save off the UI thread. Progress shows before the work starts, and closing
	 * progress, the toast and finish() run after it.
	 */
	public class SaveEventTask extends AsyncTask<Event, Void, Event> {
		
		@Override
		public void onPreExecute() {
			super.onPreExecute();
			showProgress(getString(R.string.please_wait));
		}
		
		@Override
		public Event doInBackground(Event... params) {
			EventSyncManager syncManager = new EventSyncManager(EventFeedbackActivity.this);
			
			buildEventDto(EventFeedbackActivity.this,params[0]);
			// The event's local _id is passed with the DTO and the save-event transaction name.
			// The task then returns the same event to onPostExecute.
			syncManager.syncEvent(buildEventDto(EventFeedbackActivity.this,params[0]),getString(R.string.transaction_saveEvent),params[0].get_id());
			
			return params[0];
		}
		@Override
		public void onPostExecute(Event event) {
			super.onPostExecute(event);
			closeProgress();
			showToast(R.string.event_participant_feedback_save_msg);
			finish();
		}
	}
}
