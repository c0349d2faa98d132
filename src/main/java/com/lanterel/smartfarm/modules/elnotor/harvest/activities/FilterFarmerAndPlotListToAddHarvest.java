/*
 * Builds a harvest search screen that turns its text fields, gender spinner and attribute-filter
 * fragment into a SQL query string passed to finishWithResult. onPostCreate binds the views,
 * refills them from the activity's private preferences and starts loaders for the geo, crop and
 * crop-type suggestions. When the filter button is pressed, an intent flag picks one of two
 * builders: a join over active harvest schedules that have no harvest row yet, or a distinct
 * ElnoTorLocalId query on ElnoTorVW. Both builders call cursorMatches to decide whether typed crop
 * text should be searched in the translated or the base-name column. Clearing goes through a
 * confirm dialog, and its OK handler blanks every field and saves the empty state.
 */
package com.lanterel.smartfarm.modules.elnotor.harvest.activities;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.base.BaseFilterActivity;
import com.lanterel.smartfarm.modules.common.AdditionalAttributeFilterFragment;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;

import app.alertimage.CropLoadTask;
import app.elnotor.harvest.listeners.GenderSelectionListener;
import app.elnotor.harvest.listeners.ResetGenderRunnable;
import app.elnotor.harvest.listeners.RestoreGenderRunnable;
import app.repository.AutoCompleteLoadTask;

import app.analytics.AnalyticsLogger;

import java.util.List;
import java.util.Map;

public class FilterFarmerAndPlotListToAddHarvest extends BaseFilterActivity
{
	/**
	 * Bound in onPostCreate, not onCreate, so these are null until then; the query builders read
	 * their text only when the filter button is pressed.
	 */
	public AutoCompleteTextView geoAutoComplete;
	public AutoCompleteTextView cropTypeAutoComplete;
	public AdvancedEditText villageEditText;
	public AutoCompleteTextView cropAutoComplete;
	public AdvancedEditText farmerNameEditText;
	public AdvancedEditText farmerCodeEditText;
	public Spinner genderSpinner;
	public AdvancedEditText fatherNameEditText;
	public AdvancedEditText plotNameEditText;
	/**
	 * Set from the isFromScheduledList extra; true sends the filter button to
	 * buildScheduledListQuery. It stays false when the intent has no extras.
	 */
	public boolean fromScheduledList;
	/**
	 * Read from preferences in onPostCreate only to refill the fields; the builders read the
	 * views, not these.
	 */
	public String savedFarmerCode;
	public String savedFarmerName;
	public String savedGeoName;
	public String savedCropType;
	public String savedVillage;
	public String savedCrop;
	public String savedFatherName;
	public String savedPlotName;
	/**
	 * Current spinner entry, first taken from genderPosition once the adapter exists; an entry
	 * with a null or empty short code adds no gender condition.
	 */
	public LookupValues selectedGender;
	/**
	 * Spinner index stored under genderSelected; 0 is the placeholder put at the head of the
	 * gender list, so it means no choice.
	 */
	public int genderPosition;

	/**
	 * Runs the lookup query and tells whether the given value equals the first
	 * (translated) column of the first row.
	 */
	public final boolean cursorMatches(String query, String value)
	{
		Cursor cursor = getHelper().getDatabase().rawQuery(query, null);
		boolean matches = true;
		// A null value or an empty result gives false, so the caller searches the base-name
		// column; only the first row is compared.
		if (cursor.moveToNext() && value != null)
		{
			if (!value.equals(cursor.getString(0)))
			{
				value.equals(cursor.getString(1));
				matches = false;
			}
		}
		else
		{
			matches = false;
		}
		// Both branches reach this point, so the cursor is closed on every return.
		cursor.close();
		return matches;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Only the layout is set here; the views inside it are bound later in onPostCreate.
		setContentView(R.layout.farmer_and_plot_level_harvest_filter_activity);
		setToolbar(R.string.filter);
		AnalyticsLogger.logScreen(getApp(), getString(R.string.module_filterListToAddHarvest), this);
	}

	@Override
	public void onDialogOkButtonClick(DialogInterface dialog)
	{
		// Field list and preference keys must stay in step with onPostCreate and
		// saveFilterDataToSharedPreferences when a filter is added.
		geoAutoComplete.setText("");
		farmerNameEditText.setText("");
		farmerCodeEditText.setText("");
		cropTypeAutoComplete.setText("");
		cropAutoComplete.setText("");
		plotNameEditText.setText("");
		fatherNameEditText.setText("");
		villageEditText.setText("");
		// Must be true before saving, so saveFilterDataToSharedPreferences keeps genderPosition 0
		// instead of reading the spinner, whose reset is only posted and has not run yet; it goes
		// back to false at the end so later saves read the spinner again.
		fieldsCleared = true;
		attributeFilterFragment.clearFilters();
		genderPosition = 0;
		genderSpinner.post(new ResetGenderRunnable(this));
		saveFilterDataToSharedPreferences();
		attributeFilterFragment.updatePreferences(fieldsCleared);
		// Zero applied filters, to match the blank values just saved.
		showFiltersApplied(0);
		fieldsCleared = false;
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		geoAutoComplete = (AutoCompleteTextView) findViewById(R.id.geoautocompletesearch);
		filter = (Button) findViewById(R.id.filter_button);
		clear = (Button) findViewById(R.id.clear);
		farmerNameEditText = (AdvancedEditText) findViewById(R.id.farmersearch);
		farmerCodeEditText = (AdvancedEditText) findViewById(R.id.farmercodesearch);
		cropAutoComplete = (AutoCompleteTextView) findViewById(R.id.searchbycrop);
		cropTypeAutoComplete = (AutoCompleteTextView) findViewById(R.id.searchbycroptype);
		villageEditText = (AdvancedEditText) findViewById(R.id.searchbyvillage);
		fatherNameEditText = (AdvancedEditText) findViewById(R.id.searchByFatherName);
		genderSpinner = (Spinner) findViewById(R.id.gender);
		plotNameEditText = (AdvancedEditText) findViewById(R.id.harvestList_filter_plotName);
		LinearLayout additionalFilterLayout = (LinearLayout) findViewById(R.id.additionalFilterLayout);
		this.attributeFilterFragment = (AdditionalAttributeFilterFragment) getSupportFragmentManager()
				.findFragmentById(R.id.additional_attribute_filter_fragment);
		Bundle bundle = getIntent().getExtras();
		// Any non-empty extras bundle hides the additional filter layout, even when
		// isFromScheduledList is false; a missing key reads as false.
		if (bundle != null && !bundle.isEmpty())
		{
			fromScheduledList = getIntent().getExtras().getBoolean("isFromScheduledList");
			additionalFilterLayout.setVisibility(View.GONE);
		}
		geoAutoComplete.setHint(getGeoNameHint());
		initFilterViews();
		// The same activity-private file that saveFilterDataToSharedPreferences writes.
		SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
		Map<String, ?> allContents = sharedPreferences.getAll();
		// Counts stored keys, not non-empty values; once a save has run, at least the nine keys it
		// writes exist, even if they hold empty text.
		int size = allContents.size();
		showFiltersApplied(size);

		// Missing keys default to empty text and position 0, so the first visit shows blank fields
		// and the placeholder.
		savedFarmerName = sharedPreferences.getString("farmerNameSearch", "");
		savedFarmerCode = sharedPreferences.getString("farmerCodeSearch", "");
		savedGeoName = sharedPreferences.getString("mGeoACT", "");
		savedCropType = sharedPreferences.getString("searchByCroptype", "");
		savedPlotName = sharedPreferences.getString("plotNameSearch", "");
		savedFatherName = sharedPreferences.getString("fatherNameSearch", "");
		savedVillage = sharedPreferences.getString("searchByVillage", "");
		savedCrop = sharedPreferences.getString("searchByCrop", "");
		savedPlotName = sharedPreferences.getString("plotNameSearch", "");
		genderPosition = sharedPreferences.getInt("genderSelected", 0);

		farmerNameEditText.setText(savedFarmerName);
		farmerCodeEditText.setText(savedFarmerCode);
		geoAutoComplete.setText(savedGeoName);
		cropTypeAutoComplete.setText(savedCropType);
		cropAutoComplete.setText(savedCrop);
		fatherNameEditText.setText(savedFatherName);
		villageEditText.setText(savedVillage);
		plotNameEditText.setText(savedPlotName);
		if (genderSpinner != null)
		{
			// Posted instead of run now: the runnable runs on the UI thread after this method
			// returns, and by then the adapter below has been set.
			genderSpinner.post(new RestoreGenderRunnable(this));
		}
		// Index 0 gets a placeholder with only its display label set, so spinner positions are one
		// above the lookup-row indexes.
		List<LookupValues> genderList = getHelper().getLookupValues(getString(R.string.lookUpValues_gender_options));
		LookupValues lookupValues = new LookupValues();
		lookupValues.setValues(getString(R.string.selectLabel));
		genderList.add(0, lookupValues);
		if (genderSpinner != null)
		{
			ArrayAdapter<LookupValues> dataAdapter = new ArrayAdapter<LookupValues>(this,
					R.layout.sharedautotextdropdownlist, R.id.auto_name, genderList);
			genderSpinner.setAdapter(dataAdapter);
			// A stored index beyond the current list size would make getItem throw
			// IndexOutOfBoundsException.
			selectedGender = (LookupValues) genderSpinner.getAdapter().getItem(genderPosition);
			genderSpinner.setOnItemSelectedListener(new GenderSelectionListener(this));
		}
		(new AutoCompleteLoadTask(this, geoAutoComplete)).execute();
		(new CropLoadTask(this, cropAutoComplete, "Crop")).execute();
		(new CropLoadTask(this, cropTypeAutoComplete, "CropType")).execute();
		filter.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				String query;
				if (fromScheduledList)
				{
					query = buildScheduledListQuery();
				}
				else
					query = buildFarmerListQuery();

				// An empty string means no criterion was set; the bare base string is what
				// buildFarmerListQuery leaves when only attribute filters were active and they
				// added no condition.
				if (query.trim().equals("Select distinct ElnoTorLocalId from ElnoTorVW where") || query.isEmpty())
				{
					showToast(R.string.farmerfilter_toast_criteria_empty);
				}
				else
				{
					finishWithResult(query);
				}

			}
		});
		clear.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				// Nothing is cleared here; the fields are blanked only in onDialogOkButtonClick.
				showDialog(getString(R.string.farmerfilter_popup_clearfields), getString(R.string.yes), getString(R.string.no));
			}
		});
	}

	@Override
	public void saveFilterDataToSharedPreferences()
	{
		// Every field is written, empty ones included, so a blank field replaces an older saved
		// value; apply() commits without blocking.
		SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
		setPreferenceItem(editor, "farmerNameSearch", farmerNameEditText.getText().toString());
		setPreferenceItem(editor, "farmerCodeSearch", farmerCodeEditText.getText().toString());
		setPreferenceItem(editor, "mGeoACT", geoAutoComplete.getText().toString());
		setPreferenceItem(editor, "searchByCrop", cropAutoComplete.getText().toString());
		setPreferenceItem(editor, "searchByCroptype", cropTypeAutoComplete.getText().toString());
		setPreferenceItem(editor, "fatherNameSearch", fatherNameEditText.getText().toString());
		setPreferenceItem(editor, "searchByVillage", villageEditText.getText().toString());
		setPreferenceItem(editor, "plotNameSearch", plotNameEditText.getText().toString());
		// During a clear, genderPosition is already 0 and the spinner may still show the old
		// choice, so the spinner is not read.
		if (!fieldsCleared)
		{
			if (genderSpinner != null)
			{
				genderPosition = genderSpinner.getSelectedItemPosition();
			}
		}
		setPreferenceItem(editor, "genderSelected", genderPosition);
		editor.apply();
	}

	/** Doubles double quotes so the value stays inside a double-quoted SQL literal. */
	private static String escapeDoubleQuotes(String value)
	{
		return value.replace("\"", "\"\"");
	}

	/** Doubles single quotes so the value stays inside a single-quoted SQL literal. */
	private static String escapeSingleQuotes(String value)
	{
		return value.replace("'", "''");
	}

	/**
	 * Returns an empty string when no criterion is set; otherwise the schedule query plus one AND
	 * condition per filled field, ordered by harvest date.
	 */
	private String buildScheduledListQuery()
	{
		String fchsQuery = "";
		String farmerFirstName = farmerNameEditText.getText().toString();
		String farmerCode_data = farmerCodeEditText.getText().toString();
		String fatherNameSearch = fatherNameEditText.getText().toString();
		String crop_data = cropAutoComplete.getText().toString();
		String cropType_data = cropTypeAutoComplete.getText().toString();
		String plotNameSearch = plotNameEditText.getText().toString();
		String villageSearch = villageEditText.getText().toString();
		String geoId = geoAutoComplete.getText().toString();
		boolean areFiltersApplied = attributeFilterFragment.hasActiveFilters();
		byte gender = 0;
		String genderVal = "";
		// The placeholder and any entry without a short code leave gender at 0, which adds no
		// condition; Byte.valueOf throws NumberFormatException for a code that is not a whole
		// number from -128 to 127.
		if (selectedGender != null && selectedGender.getShortCode() != null && !selectedGender.getShortCode().equals(""))
		{
			genderVal = selectedGender.getValues();
			gender = Byte.valueOf(selectedGender.getShortCode());
		}
        // Active attribute filters alone are enough to build the query, which then carries only
        // the fixed schedule conditions.
        boolean subQueryexists = !farmerFirstName.isEmpty() || !farmerCode_data.isEmpty() || !crop_data.isEmpty() || !villageSearch.isEmpty()
                || !fatherNameSearch.isEmpty() || !geoId.isEmpty() || !genderVal.isEmpty() || !plotNameSearch.isEmpty()
                || !cropType_data.isEmpty() || areFiltersApplied;
		if (subQueryexists)
		{
			// These lookups use single-quoted literals, hence escapeSingleQuotes, while the
			// conditions added to sql use double-quoted literals.
			String cropTrn_sql = "Select CropNameTrn,CropName from ElnoTorVW where CropName='" + escapeSingleQuotes(crop_data)
					+ "' or CropNameTrn='" + escapeSingleQuotes(crop_data) + "'";
			String cropType_sql = "Select CropTypeNameTrn,CropTypeName from ElnoTorVW where CropTypeName='"
					+ escapeSingleQuotes(cropType_data) + "' or CropTypeNameTrn='" + escapeSingleQuotes(cropType_data) + "'";
			// Base rows are active schedules with a positive id and no harvest row; the left joins
			// keep schedules whose crop, farmer, land, vehicle, geo or unit rows are missing.
			String sql = "select batchCreationDate,batchNumber,fchs.clientId,deletedReason,deliveryDate,\n"
					+ "fchs.expectedQuantity,elnoTorHarvestScheduleId ,fchs.elnoTorId,fc._id as elnoTor_id,\n"
					+ "gatePassNo, harvestDate,harvestorUserId,noOfLabourers,noOfSkus,referenceId,\n"
					+ "referenceTableId,scheduleDate,skuTypeId,tripNumber,fchs.vehicleId,fchs._id,\n"
					+ "fchs.active,fchs.createdBy,fchs.createdDate,fchs.lastModifiedBy,fchs.lastModifiedDate,\n"
					+ "fc.CropTypeId,cs.HarvestUnitId,um.UnitName,f.FirstName,f.MobileNumber,f.CropexFarmerCode as farmerCode,\n"
					+ "l.LandName,cs.CropName,cs.CropNameTrn,cs.CropTypeDesc,cs.CropTypeDescTrn,fc._id as\n"
					+ " elnoTorId,fc.area,f._id as FarmerLocalId,fchs.harvestScheduleName from ElnoTorHarvestSchedule fchs Left \n"
					+ " Join farmerCrops fc on fchs.ElnoTorId = fc.ElnoTorId\n"
					+ " Left JOIN Crops cs on fc.CropTypeId = cs.CropTypeId \n"
					+ " Left Join farmers f on fc.Farmer_Id = f._id \n"
					+ " left join lands l on fc.LandId = l.LandId \n"
					+ " Left Join VehicleMaster vm on fchs.VehicleId = vm.VehicleId  Left Join GeoMaster gm on f.geoId = gm.geoId \n"
					+ " Left JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId where fchs.ElnoTorHarvestScheduleId > 0  and fchs.active =  \n"
					+ " 1 and  not exists( select 1 from elnotorHarvests fch where fch.ElnoTorHarvestScheduleId = fchs.ElnoTorHarvestScheduleId)";

			if (!farmerFirstName.isEmpty())
			{
				// Text filters are substring matches: typed ab becomes the LIKE pattern %ab%.
				sql = sql + " And f.FirstName like \"%" + escapeDoubleQuotes(farmerFirstName) + "%\" ";
			}
			if (!farmerCode_data.isEmpty())
			{
				sql = sql + " And f.FarmerCode like \"%" + escapeDoubleQuotes(farmerCode_data) + "%\"  ";
			}
			if (!crop_data.isEmpty())
			{
				// If the typed text equals the translated name of the first matching crop row, the
				// translated column is searched, otherwise the base column; for example, text
				// equal only to a CropName falls back to cs.CropName.
				if (cursorMatches(cropTrn_sql, crop_data))
				{
					sql = sql + " AND cs.CropNameTrn like \"%" + escapeDoubleQuotes(crop_data) + "%\"  ";
				}
				else
				{
					sql = sql + " AND cs.CropName like \"%" + escapeDoubleQuotes(crop_data) + "%\"  ";
				}
			}
			if (!cropType_data.isEmpty())
			{
				if (cursorMatches(cropType_sql, cropType_data))
				{
					sql = sql + " And cs.CropTypeDescTrn like \"%" + escapeDoubleQuotes(cropType_data) + "%\" ";
				}
				else
				{
					sql = sql + " And cs.CropTypeDesc like \"%" + escapeDoubleQuotes(cropType_data) + "%\" ";
				}

			}
			if (!villageSearch.isEmpty())
			{
				// Village text may match the village or either address line; the parentheses keep
				// these ORs from loosening the ANDs before them.
				sql = sql + " AND ( f.Village like \"%" + escapeDoubleQuotes(villageSearch) + "%\" OR f.address1 like \"%"
						+ escapeDoubleQuotes(villageSearch) + "%\" OR f.address2 like \"%" + escapeDoubleQuotes(villageSearch)
						+ "%\" ) ";
			}

			if (!fatherNameSearch.isEmpty())
			{
				sql = sql + " AND f.fatherName like \"%" + escapeDoubleQuotes(fatherNameSearch) + "%\" ";
			}

			if (!plotNameSearch.isEmpty())
			{
				sql = sql + " AND l.landName like \"%" + escapeDoubleQuotes(plotNameSearch) + "%\"  ";
			}

			if (!geoId.isEmpty())
			{
				// A substring of NametoRoot here, while the farmer-list builder needs an exact
				// GeoLocation match.
				sql = sql + " And gm.NametoRoot like \"%" + escapeDoubleQuotes(geoId) + "%\" ";
			}

			if (gender != 0)
			{
				// The numeric code is added unquoted; for example, code 2 gives AND Sex = 2.
				sql = sql + " AND Sex  = " + gender + " ";
			}

			fchsQuery = sql + " order by fchs.harvestDate ";
		}
		return fchsQuery;
	}

	/**
	 * Returns an empty string when nothing is set; otherwise a distinct ElnoTorLocalId query on
	 * ElnoTorVW in which every condition ends in AND, with the last AND removed before returning.
	 */
	private String buildFarmerListQuery()
	{
		String farmerFirstName = farmerNameEditText.getText().toString();
		String farmerCode_data = farmerCodeEditText.getText().toString();
		String fatherNameSearch = fatherNameEditText.getText().toString();
		String crop_data = cropAutoComplete.getText().toString();
		String cropType_data = cropTypeAutoComplete.getText().toString();
		String plotNameSearch = plotNameEditText.getText().toString();
		String villageSearch = villageEditText.getText().toString();
		String geoId = geoAutoComplete.getText().toString();
		boolean areFiltersApplied = attributeFilterFragment.hasActiveFilters();
		byte gender = 0;
		String genderVal = "";
		if (selectedGender != null && selectedGender.getShortCode() != null && !selectedGender.getShortCode().equals(""))
		{
			genderVal = selectedGender.getValues();
			gender = Byte.valueOf(selectedGender.getShortCode());
		}
		boolean subQueryExists = !farmerFirstName.isEmpty() || !farmerCode_data.isEmpty() || !crop_data.isEmpty()
				|| !villageSearch.isEmpty() || !fatherNameSearch.isEmpty() || !geoId.isEmpty() || !genderVal.isEmpty()
				|| !plotNameSearch.isEmpty() || !cropType_data.isEmpty() || areFiltersApplied;
		String cropNameTranslated_sql = "Select CropNameTrn,CropName from ElnoTorVW where CropName='"
				+ escapeSingleQuotes(crop_data) + "' or CropNameTrn='" + escapeSingleQuotes(crop_data) + "'";

		String cropTypeNameTranslated_sql = "Select CropTypeNameTrn,CropTypeName from ElnoTorVW where CropTypeName='"
				+ escapeSingleQuotes(cropType_data) + "' or CropTypeNameTrn='" + escapeSingleQuotes(cropType_data) + "'";
		if (subQueryExists)
		{
			String sql;
			if (!farmerFirstName.isEmpty())
			{
				// The first condition is built into the base string, and each condition ends with
				// AND so the next one can be appended.
				sql = "Select distinct ElnoTorLocalId from ElnoTorVW where " + "FarmerName like \"%"
						+ escapeDoubleQuotes(farmerFirstName) + "%\" AND ";
			}
			else
			{
				sql = "Select distinct ElnoTorLocalId from ElnoTorVW where ";
			}

			if (!farmerCode_data.isEmpty())
			{
				sql = sql + "FarmerCode like \"%" + escapeDoubleQuotes(farmerCode_data) + "%\" AND ";
			}

			if (!crop_data.isEmpty())
			{
				if (cursorMatches(cropNameTranslated_sql, crop_data))
				{
					// Exact equality here, not the LIKE substring match used by the scheduled
					// builder.
					sql = sql + "CropNameTrn = \"" + escapeDoubleQuotes(crop_data) + "\" AND ";
				}
				else
				{
					sql = sql + "CropName = \"" + escapeDoubleQuotes(crop_data) + "\" AND ";
				}
			}

			if (!cropType_data.isEmpty())
			{
				if (cursorMatches(cropTypeNameTranslated_sql, cropType_data))
				{
					sql = sql + "CropTypeNameTrn = \"" + escapeDoubleQuotes(cropType_data) + "\" AND ";
				}
				else
				{
					sql = sql + "CropTypeName = \"" + escapeDoubleQuotes(cropType_data) + "\" AND ";
				}
			}

			if (!villageSearch.isEmpty())
			{
				sql = sql + " ( Village like \"%" + escapeDoubleQuotes(villageSearch) + "%\"" + " OR FarmerAddress like \"%"
						+ escapeDoubleQuotes(villageSearch) + "%\" ) " + "AND ";
			}

			if (!fatherNameSearch.isEmpty())
			{
				sql = sql + "FatherName like \"%" + escapeDoubleQuotes(fatherNameSearch) + "%\" AND ";
			}

			if (!plotNameSearch.isEmpty())
			{
				sql = sql + "LandName like \"%" + escapeDoubleQuotes(plotNameSearch) + "%\" AND ";
			}

			if (!geoId.isEmpty())
			{
				sql = sql + "GeoLocation = \"" + escapeDoubleQuotes(geoId) + "\" AND ";
			}

			if (gender != 0)
			{
				sql = sql + "Sex  = " + gender + " AND ";
			}

			if (areFiltersApplied)
			{
				// The fragment's SQL is appended as it is after the last AND, so it must supply
				// complete conditions.
				String filterQuery = attributeFilterFragment.buildFilterQuery();
				sql += filterQuery;
			}
			String query = sql.trim();
			// Drop the trailing "AND" left by the last condition
			if (query.lastIndexOf("AND") > 0)
			{
				// Trimming first puts the trailing AND at the very end, so for example where
				// FarmerCode like "%12%" AND becomes where FarmerCode like "%12%" followed by a
				// space; with no AND present the string is left unchanged.
				query = query.substring(0, query.lastIndexOf("AND"));
			}
			return query;
		}
		else
		{
			return "";
		}
	}
}
