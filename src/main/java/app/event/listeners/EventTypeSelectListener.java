/*
 * Reacts to the event type spinner on the add-event screen. It stores the chosen lookup on the
 * activity, parses its short code into an event type index and reshapes the form for that type.
 * Indexes 1 and 3 hide or clear the demo plot fields, and 3 also shows a training type spinner.
 * Index 2 shows the product, demo plot, crop variety and dasLayout sections and fills the variety
 * and product multi-selects from the local database. After any real choice, sub-types are reloaded
 * for the index, and the sub-type list is hidden after every selection.
 */
package app.event.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ItemTypeMaster;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.TableMappingMaster;
import com.lanterel.smartfarm.modules.event.activities.AddEventActivity;

import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.event.adapter.LookupValuesAdapter;
import app.ui.calc.SelectableItem;
import app.util.NumberFormatUtils;
import app.farmer.form.FormTextUtils;

import java.util.ArrayList;
import java.util.List;

public class EventTypeSelectListener implements AdapterView.OnItemSelectedListener {

  public final AddEventActivity activity;

  public EventTypeSelectListener(AddEventActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    activity.eventTypeLookup = (LookupValues) activity.eventTypeSpinner.getAdapter()
        .getItem(position);
    // A null item, or one whose text contains the localized select placeholder, loads sub-types
    // for index 0 and shows the hint in the neutral colour; eventTypeIndex keeps its earlier
    // value.
    if (activity.eventTypeLookup == null || activity.eventTypeLookup.getValues().contains(
        activity.getString(R.string.select))) {
      AddEventActivity.loadEventSubTypes(activity, 0);
      activity.eventTypeHint.setTextColor(activity.getResources().getColor(R.color.trueText));
    } else {
      // An index other than 1, 2 or 3 changes no section visibility here, but sub-types are still
      // loaded for it below.
      activity.eventTypeIndex = NumberFormatUtils.parseIntSafe(activity.eventTypeLookup.getShortCode());
      if (activity.eventTypeIndex == 1) {
        activity.trainingTypeSpinner.setVisibility(View.GONE);
        activity.trainingTypeHint.setVisibility(View.GONE);
        AddEventActivity.clearDemoPlot(activity);
      } else if (activity.eventTypeIndex == 2) {
        activity.trainingTypeSpinner.setVisibility(View.GONE);
        activity.trainingTypeHint.setVisibility(View.GONE);
        activity.productsLayout.setVisibility(View.VISIBLE);
        activity.demoPlotLayout.setVisibility(View.VISIBLE);
        activity.cropVarietyLayout.setVisibility(View.VISIBLE);
        activity.dasLayout.setVisibility(View.VISIBLE);

        // Varieties come from every crop returned by the helper, one selectable item per crop.
        List<Crops> crops = activity.getHelper().getCrops();
        ArrayList<SelectableItem> varieties = new ArrayList<>();
        DatabaseHelper helper = activity.getHelper();
        LocalDataRepository repository = new LocalDataRepository<>(helper.connectionSource);
        // The active CropType mapping supplies each variety's table type id. If none is found or
        // its id is 0, items keep the default table type id (level).
        SelectQuery queryBuilder = FormTextUtils.createQueryBuilder(TableMappingMaster.class);
        QueryBuilder query = new QueryBuilder(queryBuilder);
        try {
          query.eq("TableType", "CropType");
          query.eq("Active", Boolean.valueOf(true));
          query.and(query, query);
        } catch (IllegalAccessException e) {
        }
        TableMappingMaster cropTypeMapping =
            (TableMappingMaster) repository.findFirst(TableMappingMaster.class, query);
        // Each crop becomes one unchecked item with its crop type id as both count and flags; a
        // crop name "Maize" with type "Hybrid" is labelled "Maize - Hybrid".
        for (int i = 0; i < crops.size(); i++) {
          SelectableItem item = new SelectableItem();
          Crops crop = crops.get(i);
          item.count = crop.getCropTypeId();
          item.label = crop.getCropNameTrn() + " - " + crop.getCropTypeDescTrn();
          item.flags = crop.getCropTypeId();
          if (cropTypeMapping != null && cropTypeMapping.getTableTypeId() != 0) {
            item.level = cropTypeMapping.getTableTypeId();
          }
          item.checked = false;
          varieties.add(item);
        }
        // The varieties spinner gets 1 in both numeric arguments, while the products spinner below
        // gets 2.
        activity.populateMultiSpinner(activity.varietiesSpinner, varieties, 1,
            activity.getString(R.string.event_addEvent_selectVarieties), 1);

        ArrayList<SelectableItem> products = new ArrayList<>();
        // The cast requires getItemTypes to return an ArrayList instance.
        ArrayList<ItemTypeMaster> itemTypes = (ArrayList<ItemTypeMaster>) activity.getHelper().getItemTypes();
        int size = itemTypes.size();
        for (int i = 0; i < size; i++) {
          SelectableItem item = new SelectableItem();
          ItemTypeMaster itemType = itemTypes.get(i);
          // Each product item carries its item type id as count, its reference id as flags and its
          // reference table type id as level, and starts unchecked.
          item.count = itemType.getItemTypeId();
          item.label = itemType.getItemTypeDescTrn();
          item.flags = itemType.getReferenceId();
          item.level = itemType.getReferenceTableTypeId();
          item.checked = false;
          products.add(item);
        }
        activity.populateMultiSpinner(activity.productsSpinner, products, 2,
            activity.getString(R.string.event_addEvent_selectProducts), 2);
      } else if (activity.eventTypeIndex == 3) {
        activity.trainingTypeSpinner.setVisibility(View.VISIBLE);
        activity.trainingTypeHint.setVisibility(View.VISIBLE);
        // Resetting otherLookup stops a training type from an earlier selection from lingering
        // until the training spinner reports a new choice.
        activity.otherLookup = new LookupValues();
        List<LookupValues> values = activity.getHelper()
            .getLookupValuesByTable(activity.getString(R.string.lookUpValues_tableName_eventTrainingType));
        LookupValuesAdapter otherLookupValuesAdapter = new LookupValuesAdapter(values, activity);
        activity.trainingTypeSpinner.setAdapter(otherLookupValuesAdapter);
        // When the list is present, the spinner preselects its last entry; a null list keeps the
        // adapter's default selection.
        if (values != null)
          activity.trainingTypeSpinner.setSelection(values.size() - 1);

        AddEventActivity.clearDemoPlot(activity);
      }
      AddEventActivity.loadEventSubTypes(activity, activity.eventTypeIndex);
      activity.eventTypeHint.setTextColor(activity.getResources().getColor(R.color.trueGreen));
    }
    // Runs for every selection, including the placeholder case.
    activity.subTypeRecycler.setVisibility(View.GONE);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
