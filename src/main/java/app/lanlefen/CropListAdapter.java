/*
 * Binds crops to a RecyclerView as 'Name - type' rows and highlights the row whose type id equals
 * the selected id. allCrops holds the full list and filteredCrops the rows on screen; both start
 * as the same list, and CropFilter or the hosting dialog replace filteredCrops. A row click
 * reports the crop's index in allCrops, not its position among the filtered rows.
 */
package app.lanlefen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.CropInfoDTO;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.ArrayList;

public class CropListAdapter extends RecyclerView.Adapter<CropListAdapter.CropViewHolder> implements Filterable {
    public ArrayList<CropInfoDTO> allCrops;
    public ArrayList<CropInfoDTO> filteredCrops;
    public BaseActivity activity;
    /**
     * Compared with each crop's type id to choose the row background.
     */
    public int selectedCropId;
    /**
     * Must hold a CropSelectionDialog by click time, since the row handler casts it to that class.
     */
    public CropSelectionListener listener;


    public CropListAdapter(BaseActivity activity, ArrayList<CropInfoDTO> cropList, int selectedCropId) {
        this.activity=activity;
        this.filteredCrops=cropList;
        this.selectedCropId=selectedCropId;
        this.allCrops = cropList;
    }

    @Override
    public void onBindViewHolder(CropViewHolder holder, int position) {
        final CropViewHolder cropViewHolder = holder;
        final CropInfoDTO crop = filteredCrops.get(position);


        cropViewHolder.itemView.setOnClickListener(v -> {
            // the listener is the hosting dialog, which forwards the position in the full list
            ((CropSelectionDialog) listener).listener.onCropSelected(allCrops.indexOf(crop));
        });

        cropViewHolder.cropNameView.setText(activity.initCap(crop.getCropName().trim())+" - " +crop.getCropTypeDesc().trim());
        // Both branches set a colour, so a recycled view never keeps an earlier highlight.
        if(crop.getCropTypeId()==selectedCropId) {
            cropViewHolder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.background));
        } else {
            cropViewHolder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
    }

    /**
     * Returns a fresh CropFilter on each call; every such filter writes back into this adapter.
     */
    public Filter getFilter() {
        return new CropFilter(this);
    }


    @Override
    public CropViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(activity).inflate(R.layout.croptype_list,parent,false);
        return new CropViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null or empty filtered list shows no rows.
        if (filteredCrops != null && !filteredCrops.isEmpty())
            return filteredCrops.size();
        else
            return 0;
    }

    /**
     * Declares no methods; it only types the object stored in the adapter's listener field.
     */
    public interface CropSelectionListener{

    }
    public class CropViewHolder extends RecyclerView.ViewHolder {
        public AdvancedTextView cropNameView;

        public CropViewHolder(View view) {
            super(view);
            cropNameView = view.findViewById(R.id.atvCropName);
        }
    }
}
