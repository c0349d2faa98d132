/*
 * Backs a RecyclerView of plot cards, each showing an image, the land name, crop text and area.
 * Further pages are appended through addPlots. A tap reports the plot to the PlotSelectionListener
 * that the context must implement. When selectable is set, a long-press toggles a single
 * selection. Selection is stored as the longPressed flag on the DTOs and in selectedPosition, and
 * both must change together. Areas are converted through UnitConversionHelper, which the
 * constructor initialises.
 */
package plotlist.adapters;

import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.PlotInformationDTO;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.CircularImageView;

import app.data.query.UnitConversionHelper;
import app.farmer.form.FormTextUtils;
import app.util.CircleTransform;
import app.util.NumberFormatUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlotSearchAdapter extends RecyclerView.Adapter {

    /**
     * The unit label is read once at construction, so a later unit change needs a new adapter.
     */
    public String unitLabel;
    public BaseActivity context;
    public List<PlotInformationDTO> plots;
    public PlotSelectionListener listener;
    /**
     * null means nothing is selected; otherwise it is the index whose longPressed flag is true.
     */
    public Integer selectedPosition = null;
    public boolean maskSubVariety, selectable;

    public PlotSearchAdapter(BaseActivity context, List<PlotInformationDTO> plots, boolean maskSubVariety, boolean selectable) {
        this.context = context;
        this.plots = plots;
        this.listener = (PlotSelectionListener) context;
        // Must run before getAreaUnitName and toAreaUnits are used.
        UnitConversionHelper.init(context.getApp());
        unitLabel = UnitConversionHelper.getAreaUnitName();
        this.maskSubVariety = maskSubVariety;
        this.selectable = selectable;
    }

    @Override
    public int getItemCount() {
        return plots != null && !plots.isEmpty() ? plots.size() : 0;
    }

    /**
     * When no list exists yet, the plots are copied into a new one; otherwise they are appended to
     * the current list, e.g. 10 present plus 5 gives notifyItemRangeInserted(10, 5).
     */
    public void addPlots(List<PlotInformationDTO> plots) {
        if (this.plots == null) {
            this.plots = new ArrayList<>(plots);
            notifyDataSetChanged();
        } else {
            int currentSize = getItemCount();
            this.plots.addAll(plots);
            notifyItemRangeInserted(currentSize, plots.size());
        }
    }

    @Override
    public PlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.plot_search_list_item, parent, false);
        return new PlotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PlotViewHolder holder = (PlotViewHolder) viewHolder;
        final PlotInformationDTO plot = plots.get(position);
        // A tap first clears any long-press selection, then reports the click and a null
        // long-press so the listener drops its selection too.
        holder.itemView.setOnClickListener(v -> {
            if (selectedPosition != null) {
                plots.get(selectedPosition).setLongPressed(false);
                selectedPosition = null;
                notifyDataSetChanged();
            }
            listener.onPlotClicked(plot);
            listener.onPlotLongPressed(null);
        });
        if (selectable)
            holder.itemView.setOnLongClickListener(v -> {
                // Uses the holder's current position rather than the bound one, since items may
                // have moved since binding.
                int adapterPosition = holder.getAdapterPosition();
                // Toggle trace: with 3 selected, long-pressing 5 sets 5 on and 3 off and selects
                // 5. Long-pressing 3 again sets it on, then off, and clears the selection.
                plots.get(adapterPosition).setLongPressed(true);
                if (selectedPosition != null)
                    plots.get(selectedPosition).setLongPressed(false);
                if (selectedPosition != null && selectedPosition == adapterPosition) {
                    selectedPosition = null;
                    listener.onPlotLongPressed(null);
                } else {
                    selectedPosition = adapterPosition;
                    listener.onPlotLongPressed(plot);
                }
                // A full refresh, because up to two rows change state.
                notifyDataSetChanged();
                return true;
            });
        // longPressed is a Boolean, and null counts as not pressed.
        if (plot.getLongPressed() != null && plot.getLongPressed()) {
            holder.wrapper.setBackgroundColor(context.getResources().getColor(R.color.trueGreen));
            holder.tickImage.setVisibility(View.VISIBLE);
        } else {
            holder.wrapper.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tickImage.setVisibility(View.GONE);
        }
        String imageName = "";
        if (plot.getCropImage() != null && !plot.getCropImage().isEmpty()) {
            // Only the first comma-separated image name is loaded, from the photo path under
            // external storage.
            String[] cropImages = plot.getCropImage().split(",");
            String cropImage = cropImages[0];
            imageName = cropImage != null ? cropImage : "";
            File image = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.photopath) + imageName);
            RequestCreator request = Picasso.get().load(image);
            request.noFade();
            request.placeholder(R.drawable.crop_variety_default_image);
            // Draws a 65×65 circle, with the default crop image as the placeholder.
            request.resize(65, 65);
            request.transform(new CircleTransform());
            request.into(holder.plotImage, null);
        } else {
            // A recycled row may still show, or still be loading, the previous plot's image.
            Picasso.get().cancelRequest(holder.plotImage);
            holder.plotImage.setImageResource(R.drawable.crop_variety_default_image);
        }
        holder.plotName.setText(context.initCap(plot.getLandName().trim()));
        String nameDescription = "";
        // Each part that is present is joined with " | " through FormTextUtils.newBuilderTwo. The
        // sub-variety is replaced by the masking string when maskSubVariety is set.
        if (plot.getCropName() != null && !plot.getCropName().isEmpty())
            nameDescription += plot.getCropName();
        if (plot.getCropDescription() != null && !plot.getCropDescription().isEmpty())
            nameDescription = FormTextUtils.newBuilderTwo(nameDescription, " | ").append(plot.getCropDescription()).toString();
        if (plot.getSubVarietyNameTrn() != null && !plot.getSubVarietyNameTrn().isEmpty())
            if (!maskSubVariety)
                nameDescription = FormTextUtils.newBuilderTwo(nameDescription, " | ").append(plot.getSubVarietyNameTrn()).toString();
            else
                nameDescription = FormTextUtils.newBuilderTwo(nameDescription, " | ").append(context.getString(R.string.farmer_crops_subvariety_masking)).toString();
        nameDescription = nameDescription!=null ? nameDescription.trim() : nameDescription;
        holder.cropName.setText(context.initCap(nameDescription));
        double cardPlotArea = plot.isCropAudited() ? plot.getAuditedArea() : plot.getCroppedArea();
        String formattedArea;
        // Plantation management shows the cropped value unconverted, in plant units. Other plots
        // use the audited or cropped area, converted to the configured area unit.
        if (UnitConversionHelper.isPlantationPlant(plot.getManagementType()))
            formattedArea = NumberFormatUtils.formatDouble(plot.getCroppedArea(), context.getLocale()) + " " + UnitConversionHelper.plantUnitName;
        else
            formattedArea = NumberFormatUtils.formatDouble(UnitConversionHelper.toAreaUnits(cardPlotArea),
                    context.getLocale()) + " " + unitLabel;
        holder.plotArea.setText(formattedArea);
    }

    public interface PlotSelectionListener {
        void onPlotClicked(PlotInformationDTO plotInformationDTO);

        void onPlotLongPressed(PlotInformationDTO plotInformationDTO);
    }

    public class PlotViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView plotImage, tickImage;
        public AdvancedTextView plotName, cropName, plotArea;
        public ConstraintLayout wrapper;

        public PlotViewHolder(View itemView) {
            super(itemView);
            plotImage = itemView.findViewById(R.id.ivPlotImage);
            plotName = itemView.findViewById(R.id.atvPlotName);
            cropName = itemView.findViewById(R.id.atvCropName);
            plotArea = itemView.findViewById(R.id.atvPlotArea);
            AdvancedTextView plantsCount = itemView.findViewById(R.id.atvPlantsCount);
            tickImage = itemView.findViewById(R.id.ivPlotImageReplaceTick);
            wrapper = itemView.findViewById(R.id.cLWrapper);
        }
    }
}
