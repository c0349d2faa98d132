/*
 * Renders filled-form history cards, one per ElnoTorActivitiesWithImages entry. Each card shows
 * the form title, visit date, open/closed/draft status, an approval line, an edit icon, an
 * expandable summary of the readings and a gallery of stored photos. Binding reads the row's
 * ElnoTorActivities, looks up its ActivityMaster through the activity's helper, and sets texts and
 * visibility from the approval status and the edit flags. The edit icon and the download bar pass
 * their clicks to ActivityClickListener and ImageDownloadClickListener, which call the public
 * listener and host fields.
 */
package app.activities.adapter;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivitiesWithImages;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.obj.ActivityAttributesObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.elnotor.listeners.StringListCallback;
import app.torrivo.AlertImageAdapter;
import app.util.ActionCodes;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FormHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Receives edit-icon taps through ActivityClickListener. It is read at tap time, so it must be
     * set before an icon is tapped.
     */
    public ActivityActionListener listener;
    public List<ElnoTorActivitiesWithImages> items;
    /**
     * Governs the edit icon for every row except custom forms with ActivityScheduleId 0, which use
     * canEdit instead.
     */
    public boolean canEditCustomForm;
    public BaseActivity activity;
    public boolean canEdit;
    public StringListCallback host;

    public FormHistoryAdapter(List<ElnoTorActivitiesWithImages> elnoTorActivitiesWithImagesList, BaseActivity baseActivity, boolean canEdit, boolean canEditActivity) {
        items = elnoTorActivitiesWithImagesList;
        activity = baseActivity;
        this.canEdit = canEdit;
        canEditCustomForm = canEditActivity;
        // The hosting activity must implement StringListCallback, otherwise construction throws
        // ClassCastException.
        host = (StringListCallback) baseActivity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolders, int pos) {
        FormHistoryViewHolder viewHolder = (FormHistoryViewHolder) viewHolders;
        // Row data is read at the bound position, the pos argument.
        int position = pos;

        // A null or empty list binds nothing. getItemCount reports 0 in that case, so a bind is
        // not normally requested then.
        if (items != null && !items.isEmpty()) {
            ElnoTorActivities elnoTorActivities = items.get(position).getElnoTorActivities();
            boolean isFormMappedForUser = items.get(position).isFormMappedForUser();
            List<FileMaster> images = items.get(position).getFileMaster();
            ActivityMaster activityMaster = activity.getHelper().getActivityMaster(elnoTorActivities.getActivityId(), ActionCodes.CODE_ALT_ONE.intValue());
            String strVisitDate = "";
            String lastModifiedDate;

            // The last modified date falls back to the completion date and feeds both the
            // visit-date text and the relative-time text of the approval line. The visit-date
            // label itself always uses the completion date.
            if (elnoTorActivities.getLastModifiedDate() != null) {
                lastModifiedDate = elnoTorActivities.getLastModifiedDate();
            } else {
                lastModifiedDate = elnoTorActivities.getCompletionDate();
            }
            String strBundle = activity.getResources().getText(R.string.activity_plotVistDate) + " " + DateUtils.formatDateTimeForDisplay(activity, elnoTorActivities.getCompletionDate());
            strVisitDate = DateUtils.formatDateTimeForDisplay(activity, lastModifiedDate);
            // The relative text compares the last modified date, converted to server date-time
            // form, against now.
            String strCompareDate = DateUtils.relativeToNow(activity, DateUtils.toServerDateTime(activity, lastModifiedDate));

            viewHolder.visitDate.setText(strBundle);

            // The layout's original colors, saved when the holder was made, are restored first.
            // Without this, the grey applied for drafts would stay when the holder is bound again.
            if (viewHolder.submissionStatus != null) {
                viewHolder.submissionStatus.setTextColor(viewHolder.submissionStatusColors);
                if (elnoTorActivities.isClosed()) {
                    viewHolder.submissionStatus.setText(activity.getString(R.string.closed_status));
                } else {
                    viewHolder.submissionStatus.setText(activity.getString(R.string.open_status));
                }
            }

            // Status 4 replaces the open/closed label with the draft label in grey and reports the
            // last edit. Status 3 shows pending, and status 2 fills the rejected HTML template
            // with the date and relative time. Other values leave the approval line to the
            // branches below.
            if(elnoTorActivities.getApprovalStatusId() == 4) {
                viewHolder.submissionStatus.setText(activity.getString(R.string.approval_status_draft));
                viewHolder.submissionStatus.setTextColor(activity.getResources().getColor(R.color.grey));
                String str = activity.getString(R.string.activity_lastEditedDateLabel)+" "+strVisitDate;
                str = str + " " + strCompareDate;
                viewHolder.approvalStatus.setText(str);
            } else if (elnoTorActivities.getApprovalStatusId() == 3) {
                String str = activity.getString(R.string.activity_statusPending)+" "+strVisitDate;
                str = str + " " + strCompareDate;
                viewHolder.approvalStatus.setText(str);
                viewHolder.approvalStatus.setTextColor(activity.getResources().getColor(R.color.black_semi_transparent));
            } else if (elnoTorActivities.getApprovalStatusId() == 2) {
                String str = activity.getString(R.string.activity_onDate)+" "+strVisitDate;
                str = str + " " + strCompareDate;
                viewHolder.approvalStatus.setText(Html.fromHtml(String.format(activity.getString(R.string.approval_status_rejected_htmltext), str)));
            }

            //Set the edit icon visibility
            if (activityMaster != null && activityMaster.isApprovalRequired()) {
                // Status 1 on a form that needs approval gets the approved template.
                if (elnoTorActivities.getApprovalStatusId() == 1) {
                    String str = activity.getString(R.string.activity_onDate)+" "+strVisitDate;
                    str = str + " " + strCompareDate;
                    viewHolder.approvalStatus.setText(Html.fromHtml(String.format(activity.getString(R.string.filled_forms_status_approved_htmltext), str)));
                }

                // A closed entry hides the icon unless it is still a draft. For example, closed
                // with status 3 hides it, while closed with status 4 follows the edit flags below.
                if (elnoTorActivities.isClosed() && elnoTorActivities.getApprovalStatusId() != 4) {
                    viewHolder.editIcon.setVisibility(View.GONE);
                } else {
                    // Custom-form entries with ActivityScheduleId 0 follow canEdit; all others
                    // follow canEditCustomForm. This branch does not consult isFormMappedForUser.
                    if (activityMaster.isCustomForm() && elnoTorActivities.getActivityScheduleId() == 0) {
                        viewHolder.editIcon.setVisibility(canEdit == Boolean.TRUE ? View.VISIBLE : View.GONE);
                    } else {
                        viewHolder.editIcon.setVisibility(canEditCustomForm == Boolean.TRUE ? View.VISIBLE : View.GONE);
                    }

                }
            } else {
                // Without required approval, or with no master, the icon also needs
                // isFormMappedForUser. Because == binds tighter than &&, canEdit true with the
                // form unmapped gives GONE. A null master always takes the canEditCustomForm path.
                if (activityMaster != null && activityMaster.isCustomForm() && elnoTorActivities.getActivityScheduleId() == 0) {
                    viewHolder.editIcon.setVisibility(canEdit && isFormMappedForUser == Boolean.TRUE ? View.VISIBLE : View.GONE);
                } else {
                    viewHolder.editIcon.setVisibility(canEditCustomForm && isFormMappedForUser == Boolean.TRUE ? View.VISIBLE : View.GONE);
                }
                // Statuses 0 and 1 read as auto-approved when approval is not required.
                if (elnoTorActivities.getApprovalStatusId() == 1 || elnoTorActivities.getApprovalStatusId() == 0) {
                    String str = activity.getString(R.string.activity_onDate)+" "+strVisitDate;
                    str = str + " " + strCompareDate;
                    viewHolder.approvalStatus.setText(Html.fromHtml(String.format(activity.getString(R.string.filled_forms_status_auto_approved_htmltext), str)));
                }
            }
            //Set the Title Text
            String activityname = null;
            // With no master found, the title is set to null.
            if (activityMaster != null) {
                activityname = activityMaster.getActivityNameTrn();
            }
            viewHolder.formTitle.setText(activityname);

            if (viewHolder.editIcon != null) {
                // The listener captures this row's master and entry, so a tap reports those
                // objects even if the list changes afterwards.
                viewHolder.editIcon.setOnClickListener(new ActivityClickListener(this, activityMaster, elnoTorActivities));
            }

            // The summary is rebuilt on every tap of the info header, after the body is toggled.
            viewHolder.infoContainer.setOnClickListener(view -> {
                activity.toggleViews(viewHolder.infoBody, viewHolder.headerIcon);
                viewHolder.infoWebView.getSettings().setAllowFileAccess(Boolean.FALSE);
                try {
                    if (items != null && !items.isEmpty()) {
                        String space = "<div style=\"height:5px;\" > " + "</div>";
                        String html = "<html><head><link rel=stylesheet href='www/css/summary_style.css'></head><body>";
                        html = html + "<b>" + "" + "</b>";
                        html = html + space +
                                "<table id='summary'>" +
                                "<thead><tr><th>" +
                                activity.getString(R.string.attribute_label) + "</th><th>" +
                                activity.getString(R.string.value) +
                                "</th>" +
                                "</tr></thead>" +
                                "<tbody>";

                        // Readings are fetched from the helper by the entry's local id at tap
                        // time, so edits saved after binding appear.
                        List<ActivityAttributesObj> activityattributles = activity.getHelper().getActivityAttributes(elnoTorActivities.get_id());

                        // Starting at 2 makes the first shown row plain and the next 'alt',
                        // alternating from there. Skipped empty readings do not advance the
                        // counter, so the stripes stay regular.
                        int rowNumber = 2;
                        for (ActivityAttributesObj aav : activityattributles) {
                            String value = aav.getReading();
                            if (value == null || value.isEmpty())
                                continue;
                            if (rowNumber % 2 == 0) {
                                html = html + "<tr>";

                            } else {
                                html = html + "<tr class='alt'>";
                            }
                            // Cells are written only when the attribute name and data type are
                            // both non-empty, though the cell shows the translated name. The
                            // counter advances either way.
                            if (aav.getAttributeName() != null && !aav.getAttributeName().isEmpty() && aav.getDataTypeName() != null && !aav.getDataTypeName().isEmpty()) {
                                html = html + "<td>" + htmlText(aav.getAttributeNameTrn()) + "</td>";


                                // Number and calculator readings are parsed as BigDecimal and
                                // formatted for the activity's locale. Datetime and time readings
                                // are converted for display, and any other type is shown as
                                // stored. Every value goes through htmlText.
                                if ((aav.getDataTypeName().equalsIgnoreCase( "number" )) || ((aav.getDataTypeName().equalsIgnoreCase( "calculator" )))) {
                                    // A reading that is not numeric is shown as stored.
                                    try {
                                        BigDecimal val = new BigDecimal(value);
                                        value = NumberFormatUtils.formatDecimal(val, activity.getLocale());
                                    } catch (NumberFormatException nfe) {
                                    }
                                    html = html + "<td>" + htmlText(value) + "</td>";
                                } else if (aav.getDataTypeName().equalsIgnoreCase( "datetime" )) {
                                    // A reading that is not a date is shown as stored.
                                    try {
                                        value = DateUtils.toDisplayDateString(activity, value);
                                    } catch (Exception de) {
                                    }
                                    html = html + "<td>" + htmlText(value) + "</td>";
                                } else if (aav.getDataTypeName().equalsIgnoreCase( "time" )) {
                                    value = DateUtils.to12HourTime(value);
                                    html = html + "<td>" + htmlText(value) + "</td>";
                                } else {
                                    html = html + "<td>" + htmlText(value) + "</td>";
                                }

                            }
                            rowNumber++;
                        }
                        html = html + "</tbody></table></body></html>";
                        viewHolder.infoWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "");
                    } else {
                        viewHolder.infoWebView.setVisibility(View.GONE);
                        viewHolder.infoBody.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            });

            // Rows without images hide the whole gallery wrapper.
            if (images != null && !images.isEmpty()) {
                viewHolder.imageGalleryWrapper.setVisibility(View.VISIBLE);
                HashMap<FileMaster, Bitmap> bitmapMap = new HashMap<>();
                // The holder is reused across binds, so its pending list is cleared before
                // refilling. The download listener reads this same list object.
                viewHolder.pendingImages.clear();
                for (FileMaster fmincropactivity : images) {
                    File file = new File( activity.getPhotoPath() + fmincropactivity.getFileName());
                    // A local file that exists and is non-empty becomes a thumbnail. A missing or
                    // empty file is queued for download only if isPushed; otherwise it is neither
                    // shown nor queued.
                    if (file.exists() && file.length() > 0) {
                        bitmapMap.put(fmincropactivity, activity.createThumbnail(activity.getResources(), file));
                    } else {
                        if(fmincropactivity.isPushed())
                            viewHolder.pendingImages.add(fmincropactivity.getFileName());
                    }
                }
                if (!viewHolder.pendingImages.isEmpty()) {
                    viewHolder.downloadLayout.setVisibility(View.VISIBLE);
                    // The pending count fills the lbl_imageToDownload format; for example, three
                    // missing pushed files give 3.
                    viewHolder.imageCountText.setText(String.format(activity.getString(R.string.lbl_imageToDownload), viewHolder.pendingImages.size()));
                } else {
                    viewHolder.downloadLayout.setVisibility(View.GONE);
                }

                // A new AlertImageAdapter is set on each bind. With no local files the gallery is
                // hidden, while the download bar may still show.
                if(bitmapMap.size() > 0){
                    AlertImageAdapter alertImageAdapter = new AlertImageAdapter(activity,bitmapMap);
                    viewHolder.imageGallery.setAdapter(alertImageAdapter);
                    viewHolder.imageGallery.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.imageGallery.setVisibility(View.GONE);
                }
                // This passes the pos argument, the same position the rest of the bind used.
                viewHolder.downloadLayout.setOnClickListener(new ImageDownloadClickListener(this, viewHolder, pos));

            } else {
                viewHolder.imageGalleryWrapper.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.forms_card_view_history, viewGroup, false);
        return new FormHistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Null or empty items give 0 rows.
        if (items != null && !items.isEmpty()) {
            return items.size();
        } else
            return 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id belongs to a slot rather than to a particular entry.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    /**
     * String.valueOf turns null into the text "null" before escaping. htmlEncode escapes <, >, &
     * and quotes, so a<b becomes a&lt;b.
     */
    private static String htmlText(String text) {
        return TextUtils.htmlEncode(String.valueOf(text));
    }

    public interface ActivityActionListener {
        /**
         * Receives the row's master, which may be null, and the entry's local id.
         */
        void onActivityClick(ActivityMaster activityMaster, int elnoTorActivityId);
    }

    public class FormHistoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView editIcon;
        public View infoContainer;
        public ImageView headerIcon;
        public TextView visitDate;
        public TextView submissionStatus;
        /**
         * Text colors the status view had from the layout, kept so that bind can undo the draft
         * grey. Null when the layout has no status view.
         */
        private ColorStateList submissionStatusColors;
        public LinearLayout submissionStatusLayout;
        public TextView approvalStatus;
        public TextView formTitle;
        public LinearLayout infoBody;
        public WebView infoWebView;
        public AdvancedTextView imageCountText;
        public RecyclerView imageGallery;
        public LinearLayout downloadLayout;
        /**
         * Refilled on each bind with the names of pushed images missing locally.
         * ImageDownloadClickListener hands this list to the host.
         */
        public ArrayList<String> pendingImages=new ArrayList<>();
        public LinearLayout imageGalleryWrapper;

        public FormHistoryViewHolder(View itemView) {
            super(itemView);
            CardView cvForm = (CardView) itemView.findViewById(R.id.cvForms);
            headerIcon = (ImageView) itemView.findViewById(R.id.ivFormsInfoHeader);
            infoBody = (LinearLayout) itemView.findViewById(R.id.llFormsInfoBody);
            infoContainer = itemView.findViewById(R.id.llFormsInfo);
            submissionStatusLayout = (LinearLayout) itemView.findViewById(R.id.llFormSubmissionStatus);
            submissionStatus = (TextView) itemView.findViewById(R.id.tvSubmissionStatus);
            submissionStatusColors = submissionStatus != null ? submissionStatus.getTextColors() : null;
            visitDate = (TextView) itemView.findViewById(R.id.tvVisitDate);
            TextView lastModifiedTime = (TextView) itemView.findViewById(R.id.tvLastModifiedDateAndTime);
            // The status row is made visible on every card.
            submissionStatusLayout.setVisibility(View.VISIBLE);
            approvalStatus = (TextView) itemView.findViewById(R.id.tvApprovalStatus);
            infoWebView = (WebView) itemView.findViewById(R.id.wvHistoryInfo);
            formTitle = (TextView) itemView.findViewById(R.id.tvFormsTitle);
            editIcon = (ImageView) itemView.findViewById(R.id.ivEditIcon);
            TextView tvSpace = (TextView) itemView.findViewById(R.id.tvSpace);
            imageCountText = (AdvancedTextView)itemView.findViewById(R.id.atvNumberOfImage);
            downloadLayout = (LinearLayout)itemView.findViewById(R.id.downloadImages);
            imageGallery = (RecyclerView)itemView.findViewById(R.id.rvImageGallery);
            // The inner class uses the adapter's activity as context, and the gallery scrolls
            // horizontally.
            imageGallery.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            imageGallery.setItemAnimator(new DefaultItemAnimator());
            imageGalleryWrapper = (LinearLayout)itemView.findViewById(R.id.image_gallery_wrapper);
        }
    }
}
