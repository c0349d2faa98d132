/*
 * Fragment that shows one farmer's card: onCreateView inflates the card layout and keeps it in
 * rootView, and onActivityCreated, which runs after it, reads the parcelable stored under "farmer"
 * in the arguments and looks up the name, address, phone, geo and photo views inside rootView. The
 * lookups depend on onCreateView having run first, because rootView is only set there.
 */
package com.lanterel.smartfarm.modules.addfarmer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

public class FarmerInfoCardViewFragment extends BaseFragment{
    public Farmers farmer;
    public View rootView;
    public ImageView photoView;
    public AdvancedTextView nameView,phoneView,geoView,addressView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle receivedData = getArguments();
        // With no arguments or an empty bundle, farmer stays null and the views are still looked
        // up.
        if (receivedData != null && !receivedData.isEmpty()) {
            farmer = receivedData.getParcelable("farmer");
        }
        nameView = (AdvancedTextView) rootView.findViewById(R.id.tvFarmerName);
        addressView = (AdvancedTextView) rootView.findViewById(R.id.tvFarmerAddress);
        phoneView = (AdvancedTextView) rootView.findViewById(R.id.tvFarmerPhone);
        geoView = (AdvancedTextView) rootView.findViewById(R.id.tvFarmergeo);
        photoView = (ImageView) rootView.findViewById(R.id.ivFarmerphoto);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_farmer_info_cardview, container, false);

        return rootView;
    }


}
