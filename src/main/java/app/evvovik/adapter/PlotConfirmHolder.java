package app.evvovik.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;

/**
 * Row holder for a plot in PlotConfirmAdapter. removeIcon is hidden for plots whose GalnoRelObj
 * is not enabled.
 */
public class PlotConfirmHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public ImageView removeIcon;

    public PlotConfirmHolder(View v) {
        super(v);

        nameText = v.findViewById(R.id.plotConfirmPlotNameTextView);
        removeIcon = (ImageView) v.findViewById(R.id.plotConfirmPlotRemove);
    }
}
