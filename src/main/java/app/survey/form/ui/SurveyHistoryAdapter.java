/*
 * Binds each filled survey record to a history card: a status label and colour, an edit icon, a
 * title of capture date and time, a tap area that expands a summary, and an image strip. The label
 * and edit icon depend on the survey's approval status id, on whether its form requires approval,
 * and on canEdit. Image files on disk become thumbnails, while missing files already pushed go
 * into the holder's pendingDownloads list, are counted on a download bar and are passed to
 * callback on a tap. Three listener classes handle card taps and read this adapter's public fields
 * when clicked.
 */
package app.survey.form.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.FarmerSurveyListWithImages;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.elnotor.listeners.StringListCallback;
import app.torrivo.AlertImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static app.util.DateUtils.formatDateTimeForDisplay;
import static app.util.DateUtils.formatTimeOfDay;
import static app.util.DateUtils.toServerDateTime;
import static app.farmer.form.FormTextUtils.inflateView;
import static app.farmer.form.FormTextUtils.setTextColorRes;

@SuppressWarnings("unchecked")
public class SurveyHistoryAdapter extends RecyclerView.Adapter {

    /**
     * SurveyIdClickListener calls this with the survey id when the edit icon is tapped; callers
     * assign it after construction.
     */
    public OnSurveyIdSelectedListener listener;
    public List<FarmerSurveyListWithImages> surveys;
    public BaseActivity activity;
    public boolean canEdit;
    /**
     * Receives the pending download names and the position from ImagePreviewClickListener.
     */
    public StringListCallback callback;

    public SurveyHistoryAdapter(List<FarmerSurveyListWithImages> surveys, BaseActivity activity, boolean canEdit) {
        this.surveys = surveys;
        this.activity = activity;
        this.canEdit = canEdit;
        // The activity must implement StringListCallback, or this cast throws ClassCastException
        // while the adapter is built.
        this.callback = (StringListCallback) activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SurveyHistoryViewHolder holder = (SurveyHistoryViewHolder) viewHolder;
        int pos = i;
        // A recycled holder may still show another row's expanded summary, so the web view and
        // info body are hidden on each bind.
        setInfoVisibility(holder, View.GONE);
        FarmerSurvey survey = surveys.get(pos).getFarmerSurvey();
        List<FileMaster> FileMasters = surveys.get(pos).getFileMaster();
        // A null form is handled like one that needs no approval in the branch below.
        SurveyFormMaster surveyFormMaster = activity.getHelper().getSurveyFormMaster(survey.getSurveyFormId());
        // The label starts empty, so a status that is not labelled below shows nothing.
        holder.approvalStatus.setText("");
        if (survey.getApprovalStatusId() == 4) {
            holder.approvalStatus.setText(activity.getString(R.string.approval_status_draft));
            setTextColorRes(activity, R.color.grey, holder.approvalStatus);
        } else if (survey.getApprovalStatusId() == 3) {
            holder.approvalStatus.setText(activity.getString(R.string.approval_status_pending));
            setTextColorRes(activity, R.color.yellow4, holder.approvalStatus);
        } else if (survey.getApprovalStatusId() == 2) {
            holder.approvalStatus.setText(activity.getString(R.string.approval_status_rejected));
            setTextColorRes(activity, R.color.orange1, holder.approvalStatus);
        }
        // Worked cases: status 3 on a form requiring approval shows pending and hides the edit
        // icon; the same status without approval shows pending and keeps the icon when canEdit is
        // true. Status 0 on a form requiring approval leaves the label empty.
        if (surveyFormMaster != null && surveyFormMaster.isApprovalRequired()) {
            if (survey.getApprovalStatusId() == 1) {
                holder.approvalStatus.setText(activity.getString(R.string.filled_forms_status_approved));
                setTextColorRes(activity, R.color.trueGreen, holder.approvalStatus);
            }
            if (survey.getApprovalStatusId() == 1 || survey.getApprovalStatusId() == 3) {
                holder.editIcon.setVisibility(View.GONE);
            } else {
                holder.editIcon.setVisibility(canEdit == Boolean.TRUE ? View.VISIBLE : View.GONE);
            }
        } else {
            // Here statuses 0 and 1 both show the auto-approved label; 2, 3 and 4 keep the label
            // set above.
            if (survey.getApprovalStatusId() == 0 || survey.getApprovalStatusId() == 1) {
                holder.approvalStatus.setText(activity.getString(R.string.filled_forms_status_auto_approved));
                setTextColorRes(activity, R.color.trueGreen, holder.approvalStatus);
            }
            holder.editIcon.setVisibility(canEdit == Boolean.TRUE ? View.VISIBLE : View.GONE);
        }
        String serverDateTime = survey.getCapturedDate();
        String date = formatDateTimeForDisplay(activity, serverDateTime);
        String dateTime = formatTimeOfDay(activity, toServerDateTime(activity, serverDateTime));
        holder.titleText.setText(date + " " + dateTime);
        // adding listeners
        if (holder.editIcon != null) {
            // Listeners are built on each bind so each one captures this row's survey and holder.
            holder.editIcon.setOnClickListener(new SurveyIdClickListener(this, survey));
        }
        holder.infoLayout.setOnClickListener(new SurveySummaryClickListener(this, holder, survey));
        // With no file records, the whole image area, download bar included, is hidden.
        if (FileMasters != null && !FileMasters.isEmpty()) {
            holder.imageGalleryWrapper.setVisibility(View.VISIBLE);
            // Thumbnails are keyed by file record in a HashMap, which keeps no insertion order.
            HashMap<FileMaster, Bitmap> Albums = new HashMap<>();
            // The holder's list is reused across binds, so it is emptied before this row's missing
            // files are added.
            holder.pendingDownloads.clear();
            for (FileMaster FileMaster : FileMasters) {
                File f = new File(activity.getPhotoPath() + FileMaster.getFileName());
                // A zero-length file counts as missing. Missing files not yet pushed are neither
                // shown nor counted. Example: three records, one on disk and two missing but
                // pushed, give one thumbnail and a count of 2.
                if (f.exists() && f.length() > 0) {
                    Albums.put(FileMaster, activity.createThumbnail(activity.getResources(), f));
                } else {
                    if (FileMaster.isPushed()) {
                        holder.pendingDownloads.add(FileMaster.getFileName());
                    }
                }
            }
            if (!holder.pendingDownloads.isEmpty()) {
                holder.downloadButtonLayout.setVisibility(View.VISIBLE);
                // The count fills the placeholder in lbl_imageToDownload.
                holder.imageCountText.setText(String.format(activity.getString(R.string.lbl_imageToDownload), holder.pendingDownloads.size()));
            } else {
                holder.downloadButtonLayout.setVisibility(View.GONE);
            }
            if (Albums.size() > 0) {
                AlertImageAdapter albumAdapter = new AlertImageAdapter(activity, Albums);
                holder.imageGallery.setAdapter(albumAdapter);
                holder.imageGallery.setVisibility(View.VISIBLE);
            } else {
                holder.imageGallery.setVisibility(View.GONE);
            }
            // The position is fixed now and sent to callback on a tap together with the holder's
            // current list.
            holder.downloadButtonLayout.setOnClickListener(new ImagePreviewClickListener(this, holder, i));
        } else {
            holder.imageGalleryWrapper.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflateView(viewGroup, R.layout.survey_form_history_card_view, viewGroup, false);
        return new SurveyHistoryViewHolder(view, null);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of throwing.
        return (surveys == null || surveys.isEmpty()) ? 0 : surveys.size();
    }

    public class SurveyHistoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * onBindViewHolder fills this with file names that need downloading, and
         * ImagePreviewClickListener reads it at tap time.
         */
        public ArrayList<String> pendingDownloads = new ArrayList<>();
        public ImageView headerIcon;
        public LinearLayout infoBody;
        public View infoLayout;
        public TextView approvalStatus;
        public WebView webView;
        public TextView titleText;
        public ImageView editIcon;
        public AdvancedTextView imageCountText;
        public LinearLayout downloadButtonLayout;
        public RecyclerView imageGallery;
        public LinearLayout imageGalleryWrapper;

        public SurveyHistoryViewHolder(View view, SurveyIdClickListener listener) {
            super(view);
            CardView detailsCard = view.findViewById(R.id.cvForms);

            headerIcon = view.findViewById(R.id.ivFormsInfoHeader);
            infoBody = view.findViewById(R.id.llFormsInfoBody);
            infoLayout = view.findViewById(R.id.llFormsInfo);
            approvalStatus = view.findViewById(R.id.tvApprovalStatus);
            webView = view.findViewById(R.id.wvHistoryInfo);
            titleText = view.findViewById(R.id.tvFormsTitle);
            editIcon = view.findViewById(R.id.ivEditIcon);
            imageCountText = view.findViewById(R.id.atvNumberOfImage);
            downloadButtonLayout = view.findViewById(R.id.downloadImages);
            imageGallery = view.findViewById(R.id.rvImageGallery);
            // The inner holder uses the enclosing adapter's activity to build its horizontal
            // layout manager.
            imageGallery.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            imageGallery.setItemAnimator(new DefaultItemAnimator());
            imageGalleryWrapper = view.findViewById(R.id.image_gallery_wrapper);
        }
    }


    /**
     * Shows or hides the summary web view and info body together and ignores a null holder. Each
     * bind calls it with GONE, and SurveySummaryClickListener calls it with VISIBLE or GONE.
     */
    public final void setInfoVisibility(SurveyHistoryViewHolder holder, int visibility) {
        if (holder != null) {
            holder.webView.setVisibility(visibility);
            holder.infoBody.setVisibility(visibility);
        }
    }

    @FunctionalInterface
    public interface OnSurveyIdSelectedListener {
        void onSurveyIdSelected(int surveyId);
    }
}
