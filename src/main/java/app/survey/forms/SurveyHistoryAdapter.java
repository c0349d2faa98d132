/*
 * Lists a user's saved entries for survey forms as cards in a RecyclerView. Each bind reads one
 * UserSurveyListWithImages and sets an approval label and colour from the entry's status id and
 * the form's approval rule. It shows the capture date and time as the title and fills a horizontal
 * gallery from image files found on the device. Clicks go through listener objects that hold this
 * adapter: the edit icon reaches listener, the header toggles a summary built from the database,
 * and the download area hands missing image names to host.
 */
package app.survey.forms;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.models.UserSurvey;
import com.lanterel.smartfarm.core.entity.models.UserSurveyListWithImages;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.elnotor.listeners.StringListCallback;
import app.farmer.form.FormTextUtils;
import app.torrivo.AlertImageAdapter;
import app.util.DateUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SurveyHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Receives the local id of the entry whose edit icon was tapped.
     */
    public interface SurveySelectListener {
        void onSurveySelected(int surveyId);
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class SurveyHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView approvalStatus;
        public WebView summaryWeb;
        public LinearLayout body;
        public View infoLayout;
        public ImageView headerIcon;
        public ImageView editIcon;
        /**
         * Holds names of images that are missing on the device but marked as pushed. It is rebuilt
         * on each bind that has images, and the download listener reads it later.
         */
        public ArrayList<String> pendingImageNames = new ArrayList<>();
        public RecyclerView imageGallery;
        public LinearLayout imageGalleryWrapper;
        public LinearLayout downloadLayout;
        public AdvancedTextView imageCount;

        public SurveyHistoryViewHolder(View v, SurveyIdClickListener listener) {
            super(v);
            CardView cardView = v.findViewById(R.id.cvForms);
            headerIcon = v.findViewById(R.id.ivFormsInfoHeader);
            body = v.findViewById(R.id.llFormsInfoBody);
            infoLayout = v.findViewById(R.id.llFormsInfo);
            approvalStatus = v.findViewById(R.id.tvApprovalStatus);
            summaryWeb = v.findViewById(R.id.wvHistoryInfo);
            title = v.findViewById(R.id.tvFormsTitle);
            editIcon = v.findViewById(R.id.ivEditIcon);
            imageCount = v.findViewById(R.id.atvNumberOfImage);
            downloadLayout = v.findViewById(R.id.downloadImages);
            imageGallery = v.findViewById(R.id.rvImageGallery);
            // Each card gets its own horizontal layout manager, built with the adapter's activity
            // as context, so activity must be set before any holder is created.
            imageGallery.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            imageGallery.setItemAnimator(new DefaultItemAnimator());
            imageGalleryWrapper = v.findViewById(R.id.image_gallery_wrapper);
        }
    }

    public List<UserSurveyListWithImages> surveys;
    public BaseActivity activity;
    /**
     * Nothing here assigns this field, so it must be set before any edit icon is tapped.
     */
    public SurveySelectListener listener;
    public StringListCallback host;
    /**
     * When this is false, the edit icon stays hidden for every status.
     */
    public boolean editable;

    public SurveyHistoryAdapter(List<UserSurveyListWithImages> surveys, BaseActivity activity, boolean isEditable) {
        this.surveys = surveys;
        this.activity = activity;
        this.editable = isEditable;
        // The cast fails at construction if the activity does not implement StringListCallback.
        host = (StringListCallback) this.activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = FormTextUtils.inflateView(parent, R.layout.survey_form_history_card_view, parent, false);
        // Click handlers are attached on each bind in onBindViewHolder rather than here.
        return new SurveyHistoryViewHolder(view, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SurveyHistoryViewHolder surveyHistoryViewHolder = (SurveyHistoryViewHolder) holder;
        // Data is read at the bound position, and the download listener below receives the
        // same position argument.
        final int index = position;

        // The summary is collapsed before any data is read, so a recycled card that was expanded
        // does not show another entry's details.
        final UserSurvey userSurvey;
        // Hide the summary by default
        setDetailsVisibility(surveyHistoryViewHolder, View.GONE);

        userSurvey = surveys.get(index).getUserSurvey();
        List<FileMaster> imageList = surveys.get(index).getFileMaster();

        // Status ids used here are 4 draft, 3 pending and 2 rejected. Id 1 is approved when the
        // form needs approval, and 0 or 1 is auto approved otherwise. Any other id shows no
        // status text.
        surveyHistoryViewHolder.approvalStatus.setText("");
        // The draft, pending and rejected labels are set whatever the form's approval rule is.
        if (userSurvey.getApprovalStatusId() == 4) {
            surveyHistoryViewHolder.approvalStatus.setText(activity.getString(R.string.approval_status_draft));
            FormTextUtils.setTextColorRes(activity, R.color.grey, surveyHistoryViewHolder.approvalStatus);
        } else if (userSurvey.getApprovalStatusId() == 3) {
            surveyHistoryViewHolder.approvalStatus.setText(activity.getString(R.string.approval_status_pending));
            FormTextUtils.setTextColorRes(activity, R.color.yellow4, surveyHistoryViewHolder.approvalStatus);
        } else if (userSurvey.getApprovalStatusId() == 2) {
            surveyHistoryViewHolder.approvalStatus.setText(activity.getString(R.string.approval_status_rejected));
            FormTextUtils.setTextColorRes(activity, R.color.orange1, surveyHistoryViewHolder.approvalStatus);
        }

        // The form is looked up by id on every bind; a form that is not found is treated like one
        // that needs no approval.
        SurveyFormMaster surveyFormMaster = activity.getHelper().getSurveyFormMaster(userSurvey.getSurveyFormId());
        if (surveyFormMaster != null && surveyFormMaster.isApprovalRequired()) {
            if (userSurvey.getApprovalStatusId() == 1) {
                surveyHistoryViewHolder.approvalStatus.setText(activity.getString(R.string.filled_forms_status_approved));
                FormTextUtils.setTextColorRes(activity, R.color.trueGreen, surveyHistoryViewHolder.approvalStatus);
            }
            // Approved and pending entries are locked against editing, and every other status
            // follows the editable flag.
            if (userSurvey.getApprovalStatusId() == 1 ||
                    userSurvey.getApprovalStatusId() == 3) {
                surveyHistoryViewHolder.editIcon.setVisibility(View.GONE);
            } else {
                surveyHistoryViewHolder.editIcon.setVisibility(editable == true ? View.VISIBLE : View.GONE);
            }
        } else {
            // On this branch the edit icon ignores the status and follows only the editable flag.
            if (userSurvey.getApprovalStatusId() == 0 ||
                    userSurvey.getApprovalStatusId() == 1) {
                surveyHistoryViewHolder.approvalStatus.setText(activity.getString(R.string.filled_forms_status_auto_approved));
                FormTextUtils.setTextColorRes(activity, R.color.trueGreen, surveyHistoryViewHolder.approvalStatus);
            }
            surveyHistoryViewHolder.editIcon.setVisibility(editable == true ? View.VISIBLE : View.GONE);
        }

        // The title is the formatted capture date, a space, then the time of day.
        String rawSurvey = userSurvey.getCapturedDate();
        String surveyTitle = DateUtils.formatDateTimeForDisplay(activity, rawSurvey);
        // The raw value is converted to server date-time form before the time of day is formatted,
        // while the date part is formatted straight from the raw value.
        String timeline = DateUtils.formatTimeOfDay(activity,
                DateUtils.toServerDateTime(activity, rawSurvey));
        surveyTitle += " " + timeline;
        surveyHistoryViewHolder.title.setText(surveyTitle);

        if (surveyHistoryViewHolder.editIcon != null) {
            // A new listener is attached on every bind, replacing the one left from the card's
            // previous entry.
            surveyHistoryViewHolder.editIcon.setOnClickListener(new SurveyIdClickListener(this, userSurvey));
        }

        surveyHistoryViewHolder.infoLayout.setOnClickListener(new SurveySummaryClickListener(this, surveyHistoryViewHolder, userSurvey));

        if (imageList != null && !imageList.isEmpty()) {
            surveyHistoryViewHolder.imageGalleryWrapper.setVisibility(View.VISIBLE);
            HashMap<FileMaster, Bitmap> imageBitmap = new HashMap<>();
            // The list is cleared before the scan because the holder, and this list with it, are
            // reused across entries.
            surveyHistoryViewHolder.pendingImageNames.clear();
            for (FileMaster image : imageList) {
                File imageFile = new File(activity.getPhotoPath() + image.getFileName());
                // A file that is absent or has length 0 counts as not on the device. Only pushed
                // images are queued for download, so a missing image that was never pushed is
                // neither shown nor queued.
                if (!imageFile.exists() || imageFile.length() <= 0) {
                    if (image.isPushed()) {
                        surveyHistoryViewHolder.pendingImageNames.add(image.getFileName());
                    }
                } else {
                    // Each file that is present becomes a thumbnail keyed by its FileMaster.
                    imageBitmap.put(image, activity.createThumbnail(activity.getResources(), imageFile));
                }
            }
            if (!surveyHistoryViewHolder.pendingImageNames.isEmpty()) {
                surveyHistoryViewHolder.downloadLayout.setVisibility(View.VISIBLE);
                // The count fills the lbl_imageToDownload format string; for example, 3 pending
                // names put 3 into that text.
                surveyHistoryViewHolder.imageCount.setText(String.format(activity.getString(R.string.lbl_imageToDownload), surveyHistoryViewHolder.pendingImageNames.size()));
            } else {
                surveyHistoryViewHolder.downloadLayout.setVisibility(View.GONE);
            }
            if (imageBitmap.size() > 0) {
                AlertImageAdapter imageAdapter = new AlertImageAdapter(activity, imageBitmap);
                surveyHistoryViewHolder.imageGallery.setAdapter(imageAdapter);
                surveyHistoryViewHolder.imageGallery.setVisibility(View.VISIBLE);
            } else {
                surveyHistoryViewHolder.imageGallery.setVisibility(View.GONE);
            }
            // This listener is set even when nothing is pending, but the download layout is hidden
            // in that case, so it cannot be tapped.
            surveyHistoryViewHolder.downloadLayout.setOnClickListener(new ImageGalleryClickListener(this, surveyHistoryViewHolder, position));
        }else {
            // A null or empty image list hides the whole gallery area.
            surveyHistoryViewHolder.imageGalleryWrapper.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows.
        return (surveys != null && !surveys.isEmpty()) ? surveys.size() : 0;
    }

    /**
     * Shows or hides the summary web view and the body together; a null holder is ignored.
     */
    public final void setDetailsVisibility(SurveyHistoryViewHolder holder, int visibility) {
        if (holder != null) {
            holder.summaryWeb.setVisibility(visibility);
            holder.body.setVisibility(visibility);
        }
    }
}
