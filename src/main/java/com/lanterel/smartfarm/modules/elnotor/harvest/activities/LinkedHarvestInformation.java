/*
 * Shows a linked-harvest screen: it inflates its layout, looks up the batch number, crop variety,
 * grade and quantity labels, and gives the farmer list a null adapter, so the list shows no rows.
 */
package com.lanterel.smartfarm.modules.elnotor.harvest.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;

import androidx.appcompat.app.AppCompatActivity;

public class LinkedHarvestInformation extends AppCompatActivity {

    /**
     * Bound in onCreate, so it is null before that call.
     */
    public RecyclerView farmerListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linked_harvest_information);

        TextView batchNumber = findViewById(R.id.tvBatchNumber);
        TextView cropVariety = findViewById(R.id.tvCropVariety);
        TextView grade = findViewById(R.id.tvGrade);
        TextView harvestQuantity = findViewById(R.id.tvHarvestQuantity);

        farmerListView = findViewById(R.id.rvFarmerList);
        farmerListView.setAdapter(null);
    }
}
