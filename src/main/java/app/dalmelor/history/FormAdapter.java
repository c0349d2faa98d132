/*
 * Shows the forms of one history card, one row per form, with the form's name, its attributes in a
 * nested list and its photos. For each form's files it checks the activity's photo folder: files
 * that exist and are non-empty become thumbnails in a gallery, and pushed files not on the device
 * are collected on the row's holder. A download button then hands those names, planIndex and the
 * form position to the activity as a StringListCallback, through DownloadClickListener.
 * ShowMoreClickListener toggles a row's attributes and gallery wrapper and sets the adapter-wide
 * expanded flag.
 */
package app.dalmelor.history;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.farmer.model.ApplicationHistory;
import app.farmer.model.ApplicationNote;
import app.elnotor.listeners.StringListCallback;
import app.torrivo.AlertImageAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;

public class FormAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; getItemCount needs it to be non-null.
     */
    public List<ApplicationHistory> forms;
    /**
     * Replaced on each bind, so it holds the adapter of the most recently bound row.
     */
    public AttributeAdapter attributeAdapter;

    public BaseActivity activity;
    /**
     * The same object as activity, cast once; the constructor throws ClassCastException if the
     * activity does not implement StringListCallback.
     */
    public StringListCallback activityHost;
    // Position of this adapter's plan in the history list, reported with the form's position.
    public int planIndex;

    public FormAdapter(BaseActivity activity, List<ApplicationHistory> forms) {

        this.activity = activity;
        this.forms = forms;

        activityHost = (StringListCallback) activity;

    }


    /**
     * Shared by every row of this adapter and written by ShowMoreClickListener on each toggle.
     */
    public boolean expanded = false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_application_plan_history_form, parent, false);
        return new FormViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FormViewHolder formViewHolder = (FormViewHolder) holder;

        if (forms != null && forms.size() > 0) {

            ApplicationHistory currentForm = forms.get(position);
            List<FileMaster> fileMasters = forms.get(position).files;

            // The translated form name is used when non-empty, otherwise the plain name. When both
            // are empty, the label, value and show-more views are hidden, so the row offers no
            // expand control.
            if (!StringUtils.isEmpty(!StringUtils.isEmpty(currentForm.formNameTrn) ? currentForm.formNameTrn : currentForm.formName)) {

                formViewHolder.valueText.setVisibility(View.VISIBLE);
                formViewHolder.labelText.setVisibility(View.VISIBLE);
                formViewHolder.showMoreText.setVisibility(View.VISIBLE);

                formViewHolder.valueText.setText(!StringUtils.isEmpty(currentForm.formNameTrn) ? currentForm.formNameTrn : currentForm.formName);

            } else {

                formViewHolder.valueText.setVisibility(View.GONE);
                formViewHolder.labelText.setVisibility(View.GONE);
                formViewHolder.showMoreText.setVisibility(View.GONE);

            }

            ArrayList<ApplicationNote> applicationAttributes = new ArrayList<>();
            if(currentForm.attributes != null) {
                for (int i = 0; i < currentForm.attributes.size(); i++) {


                    ApplicationNote applicationNote = new ApplicationNote();

                    // Only attributes with a non-null translated display name become notes, and
                    // each value is copied as is, even when empty.
                    if(currentForm.attributes.get(i).getAttributeDisplayNameTrn() != null) {

                        applicationNote.name = currentForm.attributes.get(i).getAttributeDisplayNameTrn();
                        applicationNote.value = currentForm.attributes.get(i).attributeValue;
                        applicationAttributes.add(applicationNote);

                    }


                }
            }

            // Rebuilt on each bind so a recycled row never keeps the previous form's attributes.
            attributeAdapter = new AttributeAdapter(applicationAttributes);
            formViewHolder.attributeRecycler.setAdapter(attributeAdapter);

            if(fileMasters != null) {

                formViewHolder.imageGalleryWrapper.setVisibility(View.VISIBLE);

                HashMap<FileMaster, Bitmap> imageList = new HashMap<>();

                // Holders are reused across rows, so the pending list is emptied before this
                // form's files are checked.
                formViewHolder.pendingDownloads.clear();

                for(FileMaster fileMaster : fileMasters) {

                    // The photo path and the file name are joined directly, with no separator
                    // added.
                    File file = new File(this.activity.getPhotoPath() + fileMaster.getFileName());

                    // A file that exists but has zero length counts as missing, so it is queued
                    // for download when pushed instead of being shown.
                    if (file.exists() && file.length() > 0) {

                        imageList.put(fileMaster,this.activity.createThumbnail(this.activity.getResources(), file));

                    } else {

                        //add to download list if it is pushed
                        if (fileMaster.isPushed()){

                            formViewHolder.pendingDownloads.add(fileMaster.getFileName());

                        }

                    }

                }

                // For three files with one on disk and two pushed but missing, the gallery gets
                // one thumbnail and the label shows a count of two.
                if (!formViewHolder.pendingDownloads.isEmpty()) {

                    formViewHolder.downloadButton.setVisibility(View.VISIBLE);
                    formViewHolder.imageCountText.setText(String.format(activity.getString(R.string.lbl_imageToDownload), formViewHolder.pendingDownloads.size()));

                } else {

                    formViewHolder.downloadButton.setVisibility(View.GONE);

                }

                if (imageList.size() > 0) {

                    AlertImageAdapter alertImageAdapter = new AlertImageAdapter(
                            activity,
                            imageList
                    );

                    formViewHolder.imageGallery.setAdapter(alertImageAdapter);
                    formViewHolder.imageGallery.setVisibility(View.VISIBLE);
                    formViewHolder.imageLayout.setVisibility(View.VISIBLE);

                } else {

                    //means no image is available on the device
                    formViewHolder.imageGallery.setVisibility(View.GONE);
                    formViewHolder.imageLayout.setVisibility(View.GONE);

                }

                // The listener is rebuilt on each bind with this position, so a recycled holder
                // reports the form it currently shows.
                formViewHolder.downloadButton.setOnClickListener(new DownloadClickListener(this, formViewHolder,position));

            } else {

                formViewHolder.imageGalleryWrapper.setVisibility(View.GONE);

            }

            formViewHolder.showMoreText.setOnClickListener(new ShowMoreClickListener(this, formViewHolder));
            formViewHolder.imageGalleryWrapper.setVisibility(View.GONE);

        }

        formViewHolder.imageGalleryWrapper.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {

        return forms.size();

    }

    /**
     * Holds one form row's views; the layout managers are set once here rather than on every bind.
     */
    public class FormViewHolder extends RecyclerView.ViewHolder {


        public TextView labelText, valueText, showMoreText;
        public RecyclerView attributeRecycler;
        public LinearLayoutManager attributeLayoutManager;

        //Image download related views
        public ArrayList<String> pendingDownloads;
        public AdvancedTextView imageCountText;
        public LinearLayout downloadButton;
        public RecyclerView imageGallery;
        public LinearLayout imageGalleryWrapper;
        public LinearLayout imageLayout;

        public FormViewHolder(View view) {

            super(view);
            // The attribute list is vertical with nested scrolling off, so it grows inside the
            // card instead of scrolling on its own.
            attributeLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
            CardView formCardView = view.findViewById(R.id.formCardView);
            labelText = view.findViewById(R.id.applicationSurveyFormLabelTV);
            valueText = view.findViewById(R.id.applicationSurveyFormValueTV);
            showMoreText = view.findViewById(R.id.applicationSurveyFormShowMoreTV);
            attributeRecycler = view.findViewById(R.id.attributeDataRV);
            attributeRecycler.setNestedScrollingEnabled(false);
            attributeRecycler.setLayoutManager(attributeLayoutManager);

            //Image download related views
            pendingDownloads = new ArrayList<>();
            imageCountText = view.findViewById(R.id.atvNumberOfImage);
            downloadButton = view.findViewById(R.id.downloadImages);

            imageGallery = (RecyclerView) view.findViewById(R.id.rvImageGallery);

            // Thumbnails run sideways in a horizontal list with the default item animator.
            imageGallery.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            imageGallery.setItemAnimator(new DefaultItemAnimator());

            imageGalleryWrapper = (LinearLayout) view.findViewById(R.id.image_gallery_wrapper);
            imageLayout = (LinearLayout) view.findViewById(R.id.imageLayout);

        }

    }

}
