/*
 * Lists the crop instructions for a crop type or sub-variety in an expandable list, with text
 * search and file downloads on demand. onCreate resolves the level values from a lookup table and
 * finds the instruction mapping for the sub-variety, falling back to the type at variety level. It
 * then loads the instructions and their attributes, sorts each by sequence number, maps them to
 * DTOs and hands them to the adapter. allInstructions keeps the full list, while instructions and
 * the adapter's list hold the current view, which InstructionFilter replaces on every change to
 * the search text. The FileActionListener callbacks open an image viewer or start an
 * InstructionDownloadTask, which refreshes the adapter when it succeeds.
 */
package com.lanterel.smartfarm.modules.cropInstruction;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.CropInstructionDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.CropInstructionAttributeMapper;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.CropInstructionMapper;
import com.lanterel.smartfarm.core.entity.models.CropInstruction;
import com.lanterel.smartfarm.core.entity.models.CropInstructionAttribute;
import com.lanterel.smartfarm.core.entity.models.CropInstructionMapping;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.imageviewer.activity.ImageViewerActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.network.ApiClient;
import app.sync.transaction.listener.SyncProgressListener;
import app.instructions.CropInstructionAdapter;
import app.instructions.FileActionListener;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CropInstructionActivity extends BaseActivity implements FileActionListener, SyncProgressListener, Filterable, View.OnClickListener
{
	private static final String TAG = CropInstructionActivity.class.getSimpleName();
	/**
	 * The currently shown, possibly filtered list; after onCreate and after publishResults it is
	 * the same object as the adapter's list.
	 */
	private List<CropInstructionDTO> instructions;
	/**
	 * The unfiltered source, filled once in onCreate; the filter always searches this list and
	 * never the filtered one.
	 */
	private List<CropInstructionDTO> allInstructions;
	private CropInstructionAdapter instructionAdapter;
	private InstructionFilter instructionFilter;
	private ExpandableListView instructionListView;
    private int elnoTorTypeId;
    /**
     * Zero (the default when the extra is missing) means no sub-variety, so the mapping is looked
     * up at variety level only.
     */
    private int subVarietyId;
	/**
	 * Level codes are kept as strings from the lookup table and parsed when the mapping is
	 * queried.
	 */
	private String subVarietyLevelValue;
	private String varietyLevelValue;
	private AdvancedTextView emptyView;
	private LinearLayout searchLayout;
	private AdvancedEditText searchEditText;
	private MenuItem searchMenuItem;
	private ImageView closeSearchIcon;
	/**
	 * Set in onFileMissing just before a download task starts, then read by that task on its
	 * background thread.
	 */
	private String baseUrl;
	private String cropName;
	private String cropDescription;

	@Override
	public void onFileSelected(FileMaster fileMaster)
	{
		// The viewer receives a list under the "data" key, so a single file is wrapped in a
		// one-element list.
		ArrayList<FileMaster> fileMasters = new ArrayList<FileMaster>();
		fileMasters.add(fileMaster);
		Intent intent = new Intent(this, ImageViewerActivity.class);

		Bundle bundle = new Bundle();
		bundle.putSerializable("data", fileMasters);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void onFileMissing(String fileName)
	{
		// The base URL is read again for each missing file, so the task always uses the current
		// lookup value.
		LookupValues lookupValues = getHelper().getBaseUrlLookup();
		baseUrl = lookupValues.getValues();
		InstructionDownloadTask task = new CropInstructionActivity.InstructionDownloadTask(fileName);
		task.execute();
	}

	@Override
	public Filter getFilter()
	{
		// Created lazily and reused, so every text change goes through the same Filter instance.
		if (instructionFilter == null)
		{
			instructionFilter = new InstructionFilter();
		}
		return instructionFilter;
	}

	private class InstructionFilter extends Filter
	{
		List<CropInstructionDTO> filteredInstructions = null;

		@Override
		protected FilterResults performFiltering(CharSequence constraint)
		{
			FilterResults filterResults = new FilterResults();
			// A new list is built on each call; Filter runs this method on a worker thread.
			filteredInstructions = new ArrayList<CropInstructionDTO>();

			// A null or empty constraint returns the full list itself, not a copy, which is how
			// clearing the search restores everything.
			if ((constraint != null) && (constraint.length() > 0))
			{
				for (CropInstructionDTO instruction : allInstructions)
				{
					// Matching is a case-insensitive substring test; for example, "seed" matches
					// "Seed Treatment".
					if (instruction.getInstructionName().toUpperCase().contains(constraint.toString().toUpperCase()))
					{
						filteredInstructions.add(instruction);
					}
				}
				filterResults.count = filteredInstructions.size();
				filterResults.values = filteredInstructions;
			}
			else
			{
				filterResults.count = allInstructions.size();
				filterResults.values = allInstructions;
			}
			return filterResults;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results)
		{
            // Runs on the UI thread with the result from performFiltering.
            CropInstructionActivity.this.instructions = new ArrayList<CropInstructionDTO>();
            CropInstructionActivity.this.instructions = (List<CropInstructionDTO>) results.values;
			if (instructionAdapter != null)
			{
				// Groups are collapsed before the list is swapped, so groups expanded in the old
				// list do not stay open on other items at the same positions.
				int count = instructionAdapter.getGroupCount();
				for (int position = 0; position < count; position++)
				{
					instructionListView.collapseGroup(position);
				}
				instructionAdapter.instructions = new ArrayList<CropInstructionDTO>();
				instructionAdapter.instructions = CropInstructionActivity.this.instructions;
				instructionAdapter.notifyDataSetChanged();
			}
			// Shows the empty view when the search matches nothing.
			updateEmptyState();
		}
	}

	class InstructionDownloadTask extends AsyncTask<ArrayList, Void, Boolean>
	{
		private String fileName;

		public InstructionDownloadTask(String fileName)
		{
			this.fileName = fileName;
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// The progress message stays up until onPostExecute closes it on either outcome.
			showProgress(getString(R.string.msg_downloading));

		}

		@Override
		protected Boolean doInBackground(ArrayList... params)
		{
			ApiClient dao = new ApiClient(CropInstructionActivity.this);
			// Without a network connection the task reports failure without trying the download.
			if (dao.isNetworkAvailable())
			{
				// The file is fetched from baseUrl plus the instruction path and a slash, then
				// saved under the photo path; the result tells onPostExecute which message to
				// show.
				return dao.downloadFile(baseUrl + getString(R.string.instruction_url)
						+ "/", fileName, getPhotoPath(), CropInstructionActivity.this);
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result)
		{
			super.onPostExecute(result);

			if (result)
			{
				closeProgress();
				showToast(R.string.downloadCompleted);
				// The adapter is refreshed so rows can reflect the file that now exists locally.
				instructionAdapter.notifyDataSetChanged();

			}
			else
			{
				closeProgress();
				showToast(R.string.downloadFailed);

			}
		}
	}

	/**
	 * Orders instructions by ascending sequence number; equal numbers give 0, and since
	 * Collections.sort is stable, ties keep their loaded order.
	 */
	private class InstructionSequenceComparator implements Comparator
	{
		@Override
		public int compare(Object lhs, Object rhs)
		{
			int returnval = 0;
			int seqNumber1 = ((CropInstruction) lhs).getSequenceNumber();
			int seqNumber2 = ((CropInstruction) rhs).getSequenceNumber();
			if (seqNumber1 > seqNumber2)
			{
				returnval = 1;
			}
			if (seqNumber1 < seqNumber2)
			{
				returnval = -1;
			}
			return returnval;
		}
	}

	/**
	 * Same ascending order as for instructions, applied to each instruction's attributes.
	 */
	private class AttributeSequenceComparator implements Comparator
	{
		@Override
		public int compare(Object lhs, Object rhs)
		{
			int returnval = 0;
			int seqNumber1 = ((CropInstructionAttribute) lhs).getSequenceNumber();
			int seqNumber2 = ((CropInstructionAttribute) rhs).getSequenceNumber();
			if (seqNumber1 > seqNumber2)
			{
				returnval = 1;
			}
			if (seqNumber1 < seqNumber2)
			{
				returnval = -1;
			}
			return returnval;
		}
	}

	/**
	 * The sync callbacks do nothing, so only the task's result changes the screen.
	 */
	@Override
	public void onProgress(float downloaded, float total, long accumulative)
	{
	}

	@Override
	public void onError(String error)
	{
	}

	@Override
	public void onComplete(String message)
	{
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop_instruction);
		Intent extras = getIntent();
		// Both ids default to 0 when their extras are missing.
		elnoTorTypeId = extras.getIntExtra("ElnoTorTypeId", 0);
		subVarietyId = extras.getIntExtra("ElnoTorSubVarietyId", 0);
		cropName = extras.getStringExtra("ElnoTor");
		cropDescription = extras.getStringExtra("CropDescription");
		String appBarTitle = cropName + " - " + cropDescription;
		setToolbar(appBarTitle, getString(R.string.crop_instruction_subTitle), false);
		instructionListView = (ExpandableListView) findViewById(R.id.elvCropInstructionCategory);
		emptyView = (AdvancedTextView) findViewById(R.id.atvCiEmptyView);
		searchLayout = (LinearLayout) findViewById(R.id.llCustomSearchView);
		searchEditText = (AdvancedEditText) findViewById(R.id.aetSearchView);
		closeSearchIcon = (ImageView) findViewById(R.id.ivCloseSearchView);
		allInstructions = new ArrayList<CropInstructionDTO>();

		List<LookupValues> lookupValuesList = getHelper().getLookupValuesByTable(getString(R.string.instruction_level_tableName));

		// Picks the sub-variety and variety level values by short code, ignoring case; if a code
		// appears more than once, the last match wins.
		for (LookupValues lookupValue : lookupValuesList)
        {
            if (lookupValue != null && lookupValue.getShortCode().equalsIgnoreCase(getString(R.string.instruction_level_subVariety_shortCode))) {
			subVarietyLevelValue = lookupValue.getValues();
		}

			if (lookupValue != null && lookupValue.getShortCode().equalsIgnoreCase(getString(R.string.instruction_level_variety_shortCode))){
                varietyLevelValue = lookupValue.getValues();
            }
		}

		//get instruction mapping mapped to the subvariety
		//if no value for the subvariety, go for variety level
		try
		{
			// Any SQLException from these queries is swallowed, leaving the adapter null so
			// updateEmptyState shows the empty view.
			CropInstructionMapping instructionMapping = null;
			// Example: with subVarietyId 0, the type id is used at variety level; with
			// subVarietyId 7, id 7 is tried at sub-variety level, and if that yields null or
			// mapping id 0, the type id is used at variety level.
			if ( subVarietyId == 0)
			{
				instructionMapping = getHelper().getInstructionMapping(elnoTorTypeId, Integer.parseInt(varietyLevelValue));
			}
			else
			{
				instructionMapping = getHelper().getInstructionMapping(subVarietyId, Integer.parseInt(subVarietyLevelValue));
				if (instructionMapping== null || instructionMapping.getInstructionMappingId() == 0){
					instructionMapping = getHelper().getInstructionMapping(elnoTorTypeId, Integer.parseInt(varietyLevelValue));
				}
			}

			// A mapping id of 0 is treated the same as no mapping.
			if (instructionMapping != null  && instructionMapping.getInstructionMappingId() != 0)
			{
				List<CropInstruction> instructionList = getHelper().getInstructionsByMapping(instructionMapping.getInstructionMappingId());

				// With no instructions the adapter is never created, which updateEmptyState reads
				// as the empty case.
				if (instructionList != null && !instructionList.isEmpty())
				{
					// Sorting happens before mapping, so the DTO list keeps sequence order.
					Collections.sort(instructionList, new InstructionSequenceComparator());
					instructions = org.mapstruct.factory.Mappers.getMapper(CropInstructionMapper.class).mapToDTO(instructionList);

					for (CropInstructionDTO instruction : instructions)
					{
						List<CropInstructionAttribute> attributeList = getHelper().getAttributesByInstruction(
								instruction.getInstructionId());

						// Each instruction's attributes are sorted the same way before being
						// mapped and attached to it.
						Collections.sort(attributeList, new CropInstructionActivity.AttributeSequenceComparator());

						instruction.setInstructionAttributes(org.mapstruct.factory.Mappers.getMapper(
								CropInstructionAttributeMapper.class).mapToDTO(attributeList));
					}
					// allInstructions gets its own copy of the elements, while the adapter shares
					// the instructions list object.
					allInstructions.addAll(instructions);
					instructionAdapter = new CropInstructionAdapter(this, instructions);
					instructionListView.setAdapter(instructionAdapter);
				}
			}
		}
		catch (SQLException e1)
		{
		}

		closeSearchIcon.setOnClickListener(this);

		searchEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{
				// Every edit starts a new filter run; the result arrives later in publishResults.
				if (getFilter() != null)
				{
					getFilter().filter(s);
				}
			}
		});

		// Sets the initial visibility from whether the adapter was created and has groups.
		updateEmptyState();
	}

	private void updateEmptyState()
	{
		// Null when no mapping, no instructions or a query error occurred in onCreate.
		if (instructionAdapter == null)
		{
			emptyView.setVisibility(View.VISIBLE);
			instructionListView.setVisibility(View.GONE);
		}
		else if (instructionAdapter.getGroupCount() == 0)
		{
			emptyView.setVisibility(View.VISIBLE);
			instructionListView.setVisibility(View.GONE);
		}
		else
		{
			emptyView.setVisibility(View.GONE);
			instructionListView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.search_crop_instruction, menu);
		searchMenuItem = menu.findItem(R.id.iCiSearch);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();

		if (id == R.id.iCiSearch)
		{
			// The inline search bar takes the place of the menu item and the up arrow until the
			// close icon is tapped.
			searchMenuItem.setVisible(false);
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
			searchLayout.setVisibility(View.VISIBLE);
			searchEditText.setHint(R.string.search_instructions);
			searchEditText.requestFocus();
			showSoftKeyboard();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.ivCloseSearchView)
		{
			// Clearing the text fires afterTextChanged, whose empty filter restores the full list;
			// updateEmptyState below runs before that result is published, and publishResults
			// calls it again.
			searchEditText.setText("");
			searchEditText.setHint(getString(R.string.search_instructions));
			searchEditText.clearFocus();
			searchLayout.setVisibility(View.GONE);
			searchMenuItem.setVisible(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			updateEmptyState();
			hideSoftKeyboard();
		}
	}
}
