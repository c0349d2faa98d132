/*
 * Shows the harvest records linked to one batch number taken from the intent: a header with batch,
 * crop, optional grade and total quantity, and a list of farmer rows. Loading runs on background
 * tasks in two steps: queryLinkedInfo first, and only if that yields nothing,
 * queryLinkedInfoQuality, whose result also shows the grade. Both tasks hand their rows, on the
 * main thread, to the same helpers: showHeader uses the first record, bindItems rebuilds the
 * displayItems list the adapter renders, and showTotalQuantity prints the sum of all quantities.
 * The batchNumbers list passed to both queries holds the one intent batch number, or nothing when
 * that extra is absent or empty.
 */
package com.lanterel.smartfarm.modules.elnotor.harvest.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.Model.ReceiveHarvestTotalWiseItem;

import app.elnotor.adapters.LinkedHarvestFarmerAdapter;
import app.harvest.ReceiveHarvestQueryRepository;
import app.main.common.ui.modules.farmers.model.FarmerListItem;
import app.harvest.model.QualityText;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LinkedHarvestInformationActivity extends BaseActivity {
    /**
     * Created in onCreate just before the first task starts, since both tasks' doInBackground call
     * it.
     */
    public ReceiveHarvestQueryRepository harvestLoader;
    public String batchNumber;

    /**
     * Holds at most one entry, added in onCreate; both queries receive this same list.
     */
    public List<String> batchNumbers = new ArrayList<>();
    /**
     * The adapter is built on this very list, so bindItems clears and refills it in place and then
     * notifies the adapter.
     */
    public List<FarmerListItem> displayItems = new ArrayList<>();
    public TextView batchNumberText;
    public TextView cropVarietyText;
    public TextView gradeText;
    public TextView gradeLabelText;

    public TextView harvestQuantityText;
    public RecyclerView farmerList;
    public LinkedHarvestFarmerAdapter adapter;
    /**
     * False when the first query supplied the rows, true when the quality query did.
     */
    public boolean isTotalWise;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linked_harvest_information2);
        setToolbar(R.string.title_activity_linked_harvest_information);


        findViewById(R.id.headerfarmernametv).setVisibility(View.GONE);
        batchNumberText = (TextView) findViewById(R.id.tvBatchNumber);
        cropVarietyText = (TextView) findViewById(R.id.tvCropVariety);
        gradeText = (TextView) findViewById(R.id.tvGrade);
        harvestQuantityText = (TextView) findViewById(R.id.tvHarvestQuantity);
        gradeLabelText = (TextView) findViewById(R.id.tvGradeLabel);

        farmerList = (RecyclerView) findViewById(R.id.rvFarmerList);

        farmerList.setAdapter(adapter);


        // The adapter keeps a reference to displayItems, so later changes to that list appear
        // after notifyDataSetChanged without building a new adapter.
        adapter = new LinkedHarvestFarmerAdapter(this, displayItems);
        final LinearLayoutManager imageLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        farmerList.setLayoutManager(imageLayout);
        farmerList.setAdapter(adapter);


        Bundle extras = getIntent().getExtras();
        if (extras != null && !extras.isEmpty()) {
            batchNumber = getIntent().getExtras().getString("batch_Number");
        }

        // isEmpty treats null and "" alike, so a missing extra leaves batchNumbers empty and the
        // queries run with no batch.
        if (!StringUtils.isEmpty(batchNumber)) {
            batchNumbers.add(batchNumber);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        harvestLoader = new ReceiveHarvestQueryRepository(this);
        // Must run after harvestLoader is assigned on the line above.
        new HarvestListTask().execute();

    }

    public class HarvestListTask extends AsyncTask<Void, Void, Object> {

        @Override
        public Object doInBackground(Void[] params) {
            return harvestLoader.queryLinkedInfo(batchNumbers);
        }

        @Override
        public void onPostExecute(Object data) {
            super.onPostExecute(data);

            // The task result is typed Object, so the list is cast back here before use.
            List<ReceiveHarvestTotalWiseItem> fieldLadderData = (List<ReceiveHarvestTotalWiseItem>) data;
            if (fieldLadderData != null && fieldLadderData.size() > 0) {
                // Rows from this query carry no grade, so the grade value and its label are
                // hidden.
                isTotalWise = false;
                gradeText.setVisibility(View.GONE);
                gradeLabelText.setVisibility(View.GONE);
                // A null first record skips header, rows and total alike, even if later records
                // exist.
                if (fieldLadderData.get(0) != null) {
                    showHeader(fieldLadderData.get(0));
                    bindItems(fieldLadderData);
                    // The unit of the first record labels the total for all rows.
                    showTotalQuantity(sumQuantity(fieldLadderData), fieldLadderData.get(0).getUnitNameTrn());
                }
            } else {
                // Nothing found: run the second query, which also shows the grade
                new HarvestLinkedListTask().execute();
            }
        }
    }

    /**
     * Started only when HarvestListTask got null or an empty list; if this query is empty too,
     * nothing is filled in.
     */
    public class HarvestLinkedListTask extends AsyncTask<Void, Void, Object> {

        @Override
        public Object doInBackground(Void[] params) {
            return harvestLoader.queryLinkedInfoQuality(batchNumbers);
        }

        @Override
        public void onPostExecute(Object data) {
            super.onPostExecute(data);

            List<ReceiveHarvestTotalWiseItem> fieldLadderData = (List<ReceiveHarvestTotalWiseItem>) data;
            if (fieldLadderData != null && fieldLadderData.size() > 0) {
                // Quality rows carry a grade, so the grade views are shown again.
                gradeText.setVisibility(View.VISIBLE);
                gradeLabelText.setVisibility(View.VISIBLE);
                isTotalWise = true;
                if (fieldLadderData.get(0) != null) {
                    showHeader(fieldLadderData.get(0));
                    bindItems(fieldLadderData);
                    showTotalQuantity(sumQuantity(fieldLadderData), fieldLadderData.get(0).getUnitNameTrn());
                }
            }
        }
    }

    // Show header
    private void showHeader(ReceiveHarvestTotalWiseItem item) {

        // Each header field is set only when non-empty, so a blank value leaves the view's
        // previous or layout text.
        if (!StringUtils.isEmpty(item.batchNumber)) {
            batchNumberText.setText(item.batchNumber);
        }

        if (!StringUtils.isEmpty(item.qualityDesc)) {
            gradeText.setText(item.qualityDesc);
        }

        // The label grows step by step: crop "A" gives "A", with type "B" gives "A | B", and with
        // sub-variety "C" gives "A | B | C"; a sub-variety is shown only when a crop type is
        // present too.
        String cropName = item.getCropNameTrn();
        String cropType = item.getCropTypeDescTrn();
        String subcropName = item.subVarietyNameTrn;

        if (!StringUtils.isEmpty(cropName)) {
            cropVarietyText.setText(cropName);

            if (!StringUtils.isEmpty(cropType)) {
                cropVarietyText.setText(cropName + " | " + cropType);

                if (!StringUtils.isEmpty(subcropName)) {
                    cropVarietyText.setText(cropName + " | " + cropType + " | " + subcropName);

                }
            }

        }
    }

    /**
     * Quantity is formatted for the current locale and the unit added in parentheses with no
     * space, e.g. 12.5 and "kg" give the formatted 12.5 followed by "(kg)".
     */
    private void showTotalQuantity(Double quantity, String unit) {
        if (!StringUtils.isEmpty(unit)) {
            harvestQuantityText.setText(NumberFormatUtils.formatDouble(quantity, getLocale()) + "(" + unit + ")");
        } else {
            harvestQuantityText.setText(NumberFormatUtils.formatDouble(quantity, getLocale()));
        }
    }

    /**
     * Null records and null quantities are skipped. An empty list sums to 0.0.
     */
    public static Double sumQuantity(List<ReceiveHarvestTotalWiseItem> records) {
        // Worked example: quantities 2.5, null and 4.0 sum to 6.5.
        Double sum = 0.0;
        for (ReceiveHarvestTotalWiseItem tankLogItem : records) {
            if (tankLogItem != null && tankLogItem.harvestQuantity != null) {
                sum = tankLogItem.harvestQuantity + sum;
            }
        }
        return sum;
    }

    /**
     * Turns each query record into a FarmerListItem for the adapter, copying only non-empty fields
     * and formatting numbers and dates for display.
     */
    private void bindItems(List<ReceiveHarvestTotalWiseItem> fieldLadderData) {
        displayItems.clear();

        for (ReceiveHarvestTotalWiseItem item : fieldLadderData) {

            FarmerListItem displayItem = new FarmerListItem();

            // Null records add no row, so the list can be shorter than the query result.
            if (item != null) {
                if (!StringUtils.isEmpty(item.firstName)) {
                    displayItem.name = item.firstName;
                }
                if (!StringUtils.isEmpty(item.farmerCode)) {
                    displayItem.farmerId = item.farmerCode;
                }
                // Address parts join with commas and no spaces: address "A", village "B", no
                // taluka and region "D" give "A,B,D"; the first part present starts the string
                // without a leading comma.
                String subtitle = null;
                if (item.address1 != null && !StringUtils.isEmpty(item.address1)) {
                    subtitle = item.address1;
                }

                if (item.village != null && !StringUtils.isEmpty(item.village)) {
                    subtitle = (subtitle == null ? "" : subtitle + ",") + item.village;
                }

                if (item.taluka != null && !StringUtils.isEmpty(item.taluka)) {
                    subtitle = (subtitle == null ? "" : subtitle + ",") + item.taluka;
                }

                if (item.getGeoNameTrn() != null && !StringUtils.isEmpty(item.getGeoNameTrn())) {
                    subtitle = (subtitle == null ? "" : subtitle + ",") + item.getGeoNameTrn();
                }
                if (!StringUtils.isEmpty(subtitle)) {
                    displayItem.address = subtitle;
                }
                // The quantity reads like the total, with the record's own unit in parentheses
                // when it has one.
                if (item.harvestQuantity != null) {
                    displayItem.harvestQuantity = NumberFormatUtils.formatDouble(item.harvestQuantity, getLocale());
                    if (!StringUtils.isEmpty(item.getUnitNameTrn())) {
                        displayItem.harvestQuantity = NumberFormatUtils.formatDouble(item.harvestQuantity, getLocale()) + "(" + item.getUnitNameTrn() + ")";
                    } else {
                        displayItem.harvestQuantity = NumberFormatUtils.formatDouble(item.harvestQuantity, getLocale());
                    }
                }
                if (!StringUtils.isEmpty(item.harvestDate)) {
                    displayItem.harvestDate = DateUtils.formatDateTimeForDisplay(this, item.harvestDate);
                }
                // The SKU count goes through the same locale number formatting as quantities.
                if (item.getNumberOfSKUs() != null) {
                    displayItem.skuCount = NumberFormatUtils.formatDouble(item.getNumberOfSKUs(), getLocale());
                }
                if (!StringUtils.isEmpty(item.landName)) {
                    displayItem.plot = item.landName;
                }
                // Built as type, capacity in parentheses, then unit: type "Crate", capacity 20,
                // unit "kg" give "Crate(20)kg".
                if (!StringUtils.isEmpty(item.skuTypeName)) {
                    String skuType = item.skuTypeName;

                    if (item.skuCapacity != null) {
                        skuType = skuType + "(" + item.skuCapacity + ")";
                    }
                    if (!StringUtils.isEmpty(item.getUnitNameTrn())) {
                        skuType = skuType + item.getUnitNameTrn();
                    }
                    displayItem.skuType = skuType;
                }

                if (!StringUtils.isEmpty(item.fileName)) {
                    displayItem.photoPath = item.fileName;
                }

                // Names split on commas with surrounding spaces trimmed, values on ";", and they
                // pair by position: names "Color, Size" with values "Red;Large" give Color=Red and
                // Size=Large, one QualityText per name.
                if (!StringUtils.isEmpty(item.attributeNameListString)) {
                    String attributeNameList = item.attributeNameListString;
                    List<String> attributeNameArray = new ArrayList<String>();
                    List<String> items = Arrays.asList(attributeNameList.split("\\s*,\\s*"));
                    for (String names : items) {
                        attributeNameArray.add(names);
                    }


                    List<String> attributeValArray = Arrays.asList(TextUtils.split(item.attributeValueListString, ";"));


                    List<QualityText> qualityTexts = new ArrayList<QualityText>();
                    if (attributeValArray != null) {
                        for (int j = 0; j < attributeNameArray.size(); j++) {
                            QualityText qualityText = new QualityText();
                            qualityText.label = attributeNameArray.get(j);
                            qualityText.code = attributeValArray.get(j);
                            qualityTexts.add(qualityText);
                        }
                        displayItem.qualities = qualityTexts;
                    }
                }
                displayItems.add(displayItem);
            }
        }
        // One notify after the whole list is rebuilt redraws every row at once.
        adapter.notifyDataSetChanged();
    }

}
