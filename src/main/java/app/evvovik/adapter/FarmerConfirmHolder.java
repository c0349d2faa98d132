/*
 * Holds the farmer name text view for farmer header rows in PlotConfirmAdapter, looked up once
 * when the row view is created.
 */
package app.evvovik.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;

public class FarmerConfirmHolder extends RecyclerView.ViewHolder {
    public TextView nameText;

    public FarmerConfirmHolder(View v) {
        super(v);

        nameText = v.findViewById(R.id.plotConfirmFarmerNameTextView);
    }
}
