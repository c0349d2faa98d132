/*
 * Displays file records as swipeable full images, with a horizontal thumbnail strip and a
 * description block for the current image. onCreate reads the files, start position and labels
 * from the intent, then builds thumbnails for files found under the photo path. updateInfo fills
 * or hides the description for an index and runs on start, on thumbnail clicks and through
 * showInfoAt. A tap toggles the app bar, thumbnails and description together, tracked by
 * controlsHidden.
 */
package com.lanterel.smartfarm.modules.imageviewer.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.LockableViewPager;
import com.google.android.material.appbar.AppBarLayout;

import alerts.ui.PhotoClickListener;
import app.common.ui.GalleryAdapter;
import app.farmer.form.FormTextUtils;
import app.imageviewer.adapter.ImageSlideAdapter;
import app.imageviewer.listener.ImagePageChangeListener;
import app.util.DateUtils;

import java.io.File;
import java.util.ArrayList;

public class ImageViewerActivity extends BaseActivity implements PhotoClickListener,
        ImageSlideAdapter.OnImageClickListener {

    public ArrayList<FileMaster> files;
    /**
     * Static, so it outlives the instance that set it; onDestroy clears it only when it still
     * belongs to that instance.
     */
    public static LockableViewPager viewPager;
    public RecyclerView thumbnailList;
    public LinearLayout descriptionLayout;
    public AdvancedTextView cropStageView;
    public AdvancedTextView cropStageNameView;
    public AdvancedTextView modifiedDateView;
    /**
     * When false, the three text views are hidden instead of filled.
     */
    public boolean labelVisible;
    public boolean controlsHidden;
    /**
     * Index given in the intent; onImageTapped reads it to decide whether to show the description
     * block.
     */
    public int position;
    public String farmerName;
    public String plotName;
    public ArrayList<Bitmap> thumbnails = new ArrayList<>();
    public AppBarLayout appBar;

    /**
     * Static entry point that runs updateInfo on the given instance.
     */
    public static void showInfoAt(ImageViewerActivity instance, int position) {
        instance.updateInfo(position);
    }

    public final void updateInfo(int position) {
        FileMaster fileMaster = files.get(position);
        if (fileMaster.getTableType() != null && !fileMaster.getTableType().isEmpty()) {
            // While a tap has hidden the controls, the block stays hidden until the next tap shows
            // it.
            if (!controlsHidden) {
                descriptionLayout.setVisibility(View.VISIBLE);
            }
            String cropStage = fileMaster.getTableType();
            // Records of type IssueMapper are labelled as Alerts; every other type is shown as
            // stored.
            if (fileMaster.getTableType().equalsIgnoreCase("IssueMapper")) {
                cropStage = "Alerts";
            }
            if (labelVisible) {
                cropStageView.setText(cropStage);
                cropStageNameView.setText(fileMaster.getFileTypeName());
                String date = DateUtils.formatDateTimeForDisplay(this, fileMaster.getLastModifiedDate());
                modifiedDateView.setText(date);
            } else {
                cropStageView.setVisibility(View.GONE);
                cropStageNameView.setVisibility(View.GONE);
                modifiedDateView.setVisibility(View.GONE);
            }
        } else {
            // Once hidden here, the block is shown again for a file with a table type or by
            // onImageTapped.
            descriptionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onImageTapped() {
        if (controlsHidden) {
            controlsHidden = false;
            thumbnailList.setVisibility(View.VISIBLE);
            appBar.setVisibility(View.VISIBLE);
            FileMaster fileMaster = files.get(position);
            if (fileMaster.getTableType() != null && !fileMaster.getTableType().isEmpty()) {
                descriptionLayout.setVisibility(View.VISIBLE);
            }
        } else {
            controlsHidden = true;
            thumbnailList.setVisibility(View.GONE);
            descriptionLayout.setVisibility(View.GONE);
            appBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);

        labelVisible = true;
        Bundle extras = getIntent().getExtras();
        // The intent must carry extras, since they are read without a null check.
        files = (ArrayList<FileMaster>) extras.getSerializable("data");
        position = extras.getInt("position");
        farmerName = extras.getString("farmerName", "");
        plotName = extras.getString("plotName", "");
        labelVisible = extras.getBoolean("label_visible", true);

        appBar = findViewById(R.id.appbar);
        cropStageView = findViewById(R.id.cropStage);
        descriptionLayout = findViewById(R.id.llCropDescription);
        modifiedDateView = findViewById(R.id.modifiedDate);
        cropStageNameView = findViewById(R.id.cropStageName);
        viewPager = findViewById(R.id.pager);

        thumbnailList = findViewById(R.id.rvImageGallery);
        FormTextUtils.setLinearLayout(RecyclerView.HORIZONTAL, false, thumbnailList);
        FormTextUtils.setDefaultItemAnimator(thumbnailList);

        setToolbar(plotName, farmerName, false);

        if (files != null && !files.isEmpty()) {
            Resources res = getResources();
            for (FileMaster model : files) {
                String fileName = getPhotoPath() + model.getFileName();
                File imageFile = new File(fileName);
                // Files missing on disk get no thumbnail; for example three files with the second
                // missing give two thumbnails, for the first and third.
                if (imageFile.exists()) {
                    Bitmap bitmap = createThumbnail(res, imageFile);
                    thumbnails.add(bitmap);
                }
            }
        }
        ImageSlideAdapter adapter = new ImageSlideAdapter(this, files);
        int currentPosition = position;
        viewPager.setAdapter(adapter);
        // Set after the adapter, since the pager can only move to an index its adapter provides.
        viewPager.setCurrentItem(currentPosition);
        // Attached after the initial setCurrentItem, so that jump does not reach this listener;
        // updateInfo below fills the first page's info.
        viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));
        GalleryAdapter galleryAdapter = new GalleryAdapter(this, thumbnails);
        thumbnailList.setAdapter(galleryAdapter);

        updateInfo(position);
    }

    @Override
    public void onDestroy() {
        // Checking the context leaves a pager set by another viewer instance in place; clearing it
        // drops the static reference to this activity's view.
        if (viewPager != null && viewPager.getContext() == this) {
            viewPager = null;
        }
        super.onDestroy();
    }

    @Override
    public void onImageClick(int position, ArrayList<FileMaster> results) {
        // Moves the large image to the clicked thumbnail's index and refreshes the description for
        // it.
        viewPager.setCurrentItem(position);
        updateInfo(position);
    }

}
