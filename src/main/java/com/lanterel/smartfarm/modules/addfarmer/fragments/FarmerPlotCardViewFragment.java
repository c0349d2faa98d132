/*
 * Fragment for one plot card: onCreateView inflates the card layout into rootView, and
 * onActivityCreated, which runs after it, reads a FarmerCrops parcelable stored under the "farmer"
 * key and looks up the name, plot, crop, sowing date, cropped area and photo views in rootView.
 * parseFileId is a standalone helper that turns a file name into a number and touches no fragment
 * state.
 */
package com.lanterel.smartfarm.modules.addfarmer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.io.File;

public class FarmerPlotCardViewFragment extends BaseFragment {
    public View rootView;
    public File photoFile;
    public ImageView photoView;
    public AdvancedTextView nameView,plotNameView,cropNameView,sowingDateView,croppedAreaView;
    public FarmerCrops farmerCrops;

    // Builds a numeric id from the two last '_'-separated parts of a file name, without its extension
    public long parseFileId(String pathFileName) {
        // Example: for "img_12_345.jpg" name becomes "345.jpg" and fileID "345"; a name with no
        // '.' after the last '_' makes lastIndexOf return -1 and substring throw.
        String name = pathFileName.substring((pathFileName.lastIndexOf(95) + 1));
        String fileID = name.substring(0, name.lastIndexOf(46));
        // A name with no '_' at all throws here, since substring gets an end index of -1.
        String firstPart = pathFileName.substring(0, pathFileName.lastIndexOf(95));
        String farmerID = firstPart.substring(firstPart.lastIndexOf(95) + 1);
        // The two parts are joined as text, not added: farmerID "12" and fileID "345" give 12345;
        // any non-digit part throws NumberFormatException.
        return Long.parseLong(farmerID + fileID);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle receivedData = getArguments();
        if (receivedData != null && !receivedData.isEmpty()) {
            farmerCrops = receivedData.getParcelable("farmer");
        }

        nameView = (AdvancedTextView) rootView.findViewById(R.id.tvFarmerName);
        plotNameView = (AdvancedTextView) rootView.findViewById(R.id.tvFarmerplotName);
        cropNameView = (AdvancedTextView) rootView.findViewById(R.id.tvFarmerplotCropName);
        sowingDateView = (AdvancedTextView) rootView.findViewById(R.id.tvFarmerplotSowingDate);
        croppedAreaView = (AdvancedTextView) rootView.findViewById(R.id.tvFarmerplotCroppedArea);
        photoView = (ImageView) rootView.findViewById(R.id.ivFarmerplotphoto);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_farmer_plot_card_view, container, false);

        return rootView;
    }
}
