/*
 * Shows one card per plot with its crop name and its expected and received harvest quantities,
 * converted to the crop type's harvest unit when the database has one. onCreateViewHolder inflates
 * the row, and HarvestViewHolder finds its views. onBindViewHolder reads the plot, looks up the
 * unit through FarmQueries, scales both quantities, builds the crop label and formats the numbers
 * in the activity's locale. A null plot or a failed unit lookup hides the card.
 */
package app.harvest.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.PlotInformationDTO;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.alertimage.FarmQueries;
import app.util.NumberFormatUtils;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * This class is used to display the collected harvest
 * information in the overview page
 *
 */
public class HarvestOverviewAdapter extends RecyclerView.Adapter {

    /**
     * Rows in display order. Null entries are allowed and are bound as hidden cards.
     */
    public ArrayList<PlotInformationDTO> plots;
    public BaseActivity activity;
    /**
     * When true, a plot with a sub-variety shows a fixed masking label in its place. When false,
     * the sub-variety name itself is shown.
     */
    public boolean showSubVariety;

    public HarvestOverviewAdapter(BaseActivity activity, ArrayList<PlotInformationDTO> plots, boolean showSubVariety) {
        this.activity = activity;
        this.plots = plots;
        this.showSubVariety=showSubVariety;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        HarvestViewHolder harvestViewHolder = (HarvestViewHolder) holder;
        PlotInformationDTO plotInformationDTO = plots.get(holder.getAdapterPosition());
        if (plotInformationDTO != null) {

            try {
                double receivedQuantity = plotInformationDTO.getReceivedQuantity();
                String unitName = plotInformationDTO.getUnitName();
                double expectedQuantity = plotInformationDTO.getExpectedHarvestQuantity();
                String[] harvestParams = null;
                // Gives a unit name and a multiplier as strings, and both are used only when
                // neither is null. Example: a received 2.5 with a multiplier of "100" shows as 250
                // followed by the looked-up unit name.
                harvestParams = FarmQueries.getHarvestUnit(activity.getHelper(), plotInformationDTO.getCropTypeId());
                if (harvestParams[0] != null && harvestParams[1] != null) {
                    unitName = harvestParams[0];
                    double unit = Double.parseDouble(harvestParams[1]);
                    receivedQuantity *= unit;
                    expectedQuantity *= unit;
                }
                // Made visible again because a recycled holder may have been hidden by an earlier
                // bind of a null or failing plot.
                harvestViewHolder.cardView.setVisibility(View.VISIBLE);
                String cropNameText;
                // The label is crop name and description, plus a third part only when the
                // sub-variety is non-empty. That part is the masking string when showSubVariety is
                // true and the sub-variety name when it is false.
                if(showSubVariety) {
                    if (plotInformationDTO.getSubVarietyNameTrn() != null && !plotInformationDTO.getSubVarietyNameTrn().isEmpty()) {
                        cropNameText = plotInformationDTO.getCropName() + " - " + plotInformationDTO.getCropDescription();
                        String subText = " - "+ activity.getString(R.string.farmer_crops_subvariety_masking);
                        cropNameText=cropNameText+subText;
                    } else {
                        cropNameText = plotInformationDTO.getCropName() + " - " + plotInformationDTO.getCropDescription();
                    }
                }
                else {
                    if (plotInformationDTO.getSubVarietyNameTrn() != null && !plotInformationDTO.getSubVarietyNameTrn().isEmpty()) {
                        cropNameText = plotInformationDTO.getCropName() + " - " + plotInformationDTO.getCropDescription() + " - " + plotInformationDTO.getSubVarietyNameTrn();
                    } else {
                        cropNameText = plotInformationDTO.getCropName() + " - " + plotInformationDTO.getCropDescription();
                    }
                }
                harvestViewHolder.cropNameText.setText(cropNameText);
                // Both quantities are formatted with the activity's locale and followed by the
                // same unit name, either the plot's own or the looked-up one.
                harvestViewHolder.collectedText.setText(NumberFormatUtils.formatDouble(receivedQuantity, activity.getLocale()) + " " + unitName);
                harvestViewHolder.estimatedText.setText(NumberFormatUtils.formatDouble(expectedQuantity, activity.getLocale()) + " " + unitName);

            } catch (SQLException | IOException e) {
                // A failed unit lookup is logged and hides the row instead of showing unscaled
                // numbers.
                Log.e("HarvestOverviewAdapter", "Could not load harvest unit", e);
                harvestViewHolder.cardView.setVisibility(View.GONE);
            }
        } else {
            harvestViewHolder.cardView.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, as RecyclerView requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.overview_harvest_row, parent, false);
        return new HarvestViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return plots.size();
    }

    /**
     * This class is holder for crop name and harvest quantity
     * text views.
     *
     */

    public class HarvestViewHolder extends RecyclerView.ViewHolder {

        public AdvancedTextView cropNameText;
        public AdvancedTextView estimatedText;
        public AdvancedTextView collectedText;
        public CardView cardView;


        /**
         * Looks up the card and its three text views once per holder, so each bind only sets text
         * and visibility.
         */
        public HarvestViewHolder(View cropLayout) {
            super(cropLayout);
            cardView = cropLayout.findViewById(R.id.cvHarvest);
            cropNameText = cropLayout.findViewById(R.id.atvHarvestedCropCropName);
            estimatedText = cropLayout.findViewById(R.id.atvEstimatedQuantity);
            collectedText = cropLayout.findViewById(R.id.atvCollectedQuantity);
        }
    }
}
