/*
 * Shows the alerts of one issue as expandable cards in a RecyclerView. The constructor orders the
 * list once: the first closed alert found goes on top, the rest follow in AlertIdComparator order,
 * and the top card starts expanded. Each bind fills the card from its Alerts object. It adds
 * thumbnails for FileMaster records whose files exist under the activity's photo path and one row
 * per survey answer. Tapping the show/hide icon flips that alert's show flag and rebinds every
 * row. farmerCrops and cropTypeName are read while binding but are not set in this class.
 */
package alerts.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.AlertSurveyData;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.IssueKMDB;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.data.query.UnitConversionHelper;
import app.farmer.form.FormTextUtils;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlertListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * This is the same object as context, cast once so that BaseActivity helpers can be called:
     * photo path, database helper, locale and thumbnails. A Context that is not a BaseActivity
     * makes the constructor throw ClassCastException.
     */
    public BaseActivity activity;
    public PhotoClickListener photoListener;
    /**
     * Cards appear in this order. It is built in the constructor and indexed by adapter position
     * everywhere else. Each item's show flag decides whether its details are expanded.
     */
    public List<Alerts> alerts = new ArrayList<>();
    public FarmerCrops farmerCrops;
    /**
     * Supplies the recommended advice shown only on the last card. It may be null, in which case
     * lbl_NA is shown.
     */
    public IssueKMDB issue;
    public String cropTypeName;

    public AlertListAdapter(List<Alerts> alertList, IssueKMDB issue, Context mContext) {
        this.context = mContext;
        activity = (BaseActivity) mContext;
        this.issue = issue;
        UnitConversionHelper.init(activity.getApp());
        // A null or empty list leaves alerts empty, so getItemCount returns 0 and no card is
        // expanded.
        if (alertList != null && !alertList.isEmpty()) {

            Alerts alertToDisplayFirst = null;

            // Only the first closed alert is pulled out. Any later closed ones stay in the list
            // and are sorted with the rest.
            for (Alerts alert : alertList) {
                if (alert.isClosed()) {
                    alertToDisplayFirst = alert;
                    // The removal inside the for-each is followed at once by break, so the
                    // iterator never advances again and no ConcurrentModificationException occurs.
                    // The caller's list loses this element.
                    alertList.remove(alert);
                    break;
                }
            }

            // Sorting runs after the removal, so the pulled alert keeps the top spot whatever the
            // comparator says. Example: A open, B closed, C closed gives B first, then A and C in
            // comparator order.
            Collections.sort(alertList, new AlertIdComparator(this));
            if (alertToDisplayFirst != null) {
                this.alerts.add(alertToDisplayFirst);
            }
            this.alerts.addAll(alertList);

            // The first card starts expanded. When a closed alert was found, that is the closed
            // one.
            if (this.alerts.get(0) != null) {
                this.alerts.get(0).setShow(true);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every card uses the same layout, and viewType is ignored.
        View view = FormTextUtils.inflateView(viewGroup, R.layout.dialog_info_close_alert_detail, viewGroup, false);

        return new AlertViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlertViewHolder alertHolder = (AlertViewHolder) holder;
        // The alert is read by the holder's adapter position. The recommended-advice check below
        // uses the position argument instead.
        final Alerts myAlert = alerts.get(alertHolder.getAdapterPosition());
        int lastPosition = alerts.size() - 1;
        // Only the last card shows the issue's recommended advice. The other cards hide both label
        // and text explicitly, because a recycled holder keeps its last visibility.
        if (position == lastPosition) {
            alertHolder.recommendedAdviceLabel.setVisibility(View.VISIBLE);
            alertHolder.recommendedAdvice.setVisibility(View.VISIBLE);
            // Shows the translated advice only when issue is present and its untranslated advice
            // is non-empty. Otherwise it shows lbl_NA.
            final String value = (issue != null && !issue.getAdvice().isEmpty()) ? issue.getAdviceTrn() : context.getString(R.string.lbl_NA);
            alertHolder.recommendedAdvice.setText(value);
        } else {
            alertHolder.recommendedAdviceLabel.setVisibility(View.GONE);
            alertHolder.recommendedAdvice.setVisibility(View.GONE);
        }
        // Closed alerts hide the advisor's advice. Open ones show the advisor name as the label
        // and the advice as the text, or lbl_NA when the advice is null or empty.
        if (myAlert.isClosed()) {
            alertHolder.adviceText.setVisibility(View.GONE);
            alertHolder.adviceLabel.setVisibility(View.GONE);
        } else {
            alertHolder.adviceText.setVisibility(View.VISIBLE);
            alertHolder.adviceLabel.setVisibility(View.VISIBLE);
            alertHolder.adviceLabel.setText(myAlert.getAdvisorName());
            String advice = myAlert.getAdvice();
            String value = (myAlert.getAdvice() == null || (myAlert.getAdvice().isEmpty())) ? context.getString(R.string.lbl_NA) : advice;
            alertHolder.adviceText.setText(value);
        }
        alertHolder.dateText.setText(DateUtils.formatDateTimeForDisplay(context, myAlert.getLastModifiedDate()));
        String comment = myAlert.getComments();
        String value = (comment == null || comment.isEmpty()) ? context.getString(R.string.lbl_NA) : comment;
        alertHolder.commentText.setText(value);
        // The text is built from the label, a space, the area text from
        // AlertsAdapter.formatAffectedArea, and the locale-formatted affected percentage in
        // brackets followed by a percent sign.
        alertHolder.affectedAreaText.setText(context.getString(R.string.lbl_AffectedArea) + " " + AlertsAdapter.formatAffectedArea(activity, myAlert, farmerCrops, cropTypeName) + "(" + NumberFormatUtils.formatDouble(myAlert.getAreaAffected(), ((BaseActivity) context).getLocale()) + "%)");
        // Holders are recycled, so thumbnails from a previously bound alert are cleared before the
        // new ones are added.
        alertHolder.imageContainer.removeAllViews();
        int calculatedHeightInPixels;
        // Looks up this alert's file records in the database by the alert's id.
        final ArrayList<FileMaster> files = FileMaster.getFileMasterListForAlert(activity.getHelper(), myAlert.get_id());
        int numOfImages = 0;
        if (files != null && !files.isEmpty()) {
            for (int i = 0; i < files.size(); i++) {
                FileMaster master = files.get(i);
                File img = new File(activity.getPhotoPath() + master.getFileName());
                // Records whose file is missing on disk are skipped and not counted.
                if (img.exists()) {
                    final ImageView imageView = new ImageView(context);
                    // Thumbnails are 75 dp wide, converted to pixels with the screen density;
                    // density 2.0 gives 150 px. The height fills the strip, and the margins below
                    // are raw pixels.
                    calculatedHeightInPixels = (int) (75 * context.getResources().getDisplayMetrics().density);
                    // The position passed is numOfImages, the number of thumbnails already added,
                    // together with the full file list.
                    imageView.setOnClickListener(new AlertClickListener(this, numOfImages, files));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(calculatedHeightInPixels, LinearLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.setMargins(2, 3, 2, 3);
                    alertHolder.imageContainer.addView(imageView, layoutParams);
                    Bitmap unrotatedBitmap = activity.createThumbnail(context.getResources(), img);
                    imageView.setImageBitmap(unrotatedBitmap);
                    numOfImages++;
                }
            }
        } else {
            alertHolder.imageScroll.setVisibility(View.GONE);
            alertHolder.photoLabel.setVisibility(View.GONE);
        }
        // Final visibility depends on how many thumbnails were actually added. A record list whose
        // files are all missing therefore also hides the strip and its label.
        if (numOfImages == 0) {
            alertHolder.imageScroll.setVisibility(View.GONE);
            alertHolder.photoLabel.setVisibility(View.GONE);
        } else {
            alertHolder.imageScroll.setVisibility(View.VISIBLE);
            alertHolder.photoLabel.setVisibility(View.VISIBLE);
        }
        // The per-alert show flag drives both the icon (hide icon when expanded) and the details
        // section, so the expanded state survives recycling.
        if (myAlert.getShow()) {
            alertHolder.showHideIcon.setBackground(context.getResources().getDrawable(R.drawable.ic_icon_hide));
            alertHolder.detailsLayout.setVisibility(View.VISIBLE);
        } else {
            alertHolder.showHideIcon.setBackground(context.getResources().getDrawable(R.drawable.ic_icon_show));
            alertHolder.detailsLayout.setVisibility(View.GONE);

        }

        // bind form details
        alertHolder.formDetailsLayout.removeAllViews();
        // Survey rows left from a recycled card were removed just above. invalidate requests a
        // redraw of the emptied layout.
        alertHolder.formDetailsLayout.invalidate();

        // The form section appears only when the alert has survey data. The form name is taken
        // from the first entry.
        if (myAlert.getAlertSurveyDataList() != null && myAlert.getAlertSurveyDataList().size() > 0) {
            alertHolder.formLayout.setVisibility(View.VISIBLE);
            alertHolder.formNameText.setText(myAlert.getAlertSurveyDataList().get(0).getFormName());
            // Before the data rows, a header row that reuses the item layout is added, with small
            // gray attribute and value captions.
            final LinearLayout alertFormDetailLayout = (LinearLayout) ((BaseActivity) context).getLayoutInflater().inflate(R.layout.item_alert_form_details, null, false);
            final TextView tvAttributeLabel = (TextView) alertFormDetailLayout.findViewById(R.id.tvAttributeLabel);
            tvAttributeLabel.setText(context.getString(R.string.attribute_label));
            final TextView tvAttributeValue = (TextView) alertFormDetailLayout.findViewById(R.id.tvAttributeValue);
            tvAttributeValue.setText(context.getString(R.string.value));
            tvAttributeLabel.setTextSize(10);
            tvAttributeLabel.setTextColor(context.getResources().getColor(R.color.gray));
            tvAttributeValue.setTextSize(10);
            tvAttributeValue.setTextColor(context.getResources().getColor(R.color.gray));
            alertHolder.formDetailsLayout.addView(alertFormDetailLayout);
            for (AlertSurveyData data : myAlert.getAlertSurveyDataList()) {
                LinearLayout alertFormDetailLayout1 = (LinearLayout) ((BaseActivity) context).getLayoutInflater().inflate(R.layout.item_alert_form_details, null, false);
                final TextView tvAttributeLabel1 = (TextView) alertFormDetailLayout1.findViewById(R.id.tvAttributeLabel);
                tvAttributeLabel1.setText(data.getAttributeName());
                final TextView tvAttributeValue1 = (TextView) alertFormDetailLayout1.findViewById(R.id.tvAttributeValue);

                // Values are formatted according to the lower-cased data type name. Any other type
                // shows the raw string.
                switch (data.getDataTypeName().toLowerCase()) {
                    case "number":
                        // Number and calculator values must be decimal strings, because new
                        // BigDecimal throws NumberFormatException otherwise. A null or empty value
                        // leaves the text as it was inflated.
                        if (data.getAttributeValue() != null && !data.getAttributeValue().isEmpty()) {
                            tvAttributeValue1.setText(NumberFormatUtils.formatDecimal(new BigDecimal(data.getAttributeValue()), activity.getLocale()));
                        }
                        break;
                    case "calculator":
                        if (data.getAttributeValue() != null && !data.getAttributeValue().isEmpty()) {
                            tvAttributeValue1.setText(NumberFormatUtils.formatDecimal(new BigDecimal(data.getAttributeValue()), activity.getLocale()));
                        }
                        break;
                    case "datetime":
                        // Date and time values are passed to DateUtils exactly as stored,
                        // including null.
                        tvAttributeValue1.setText(DateUtils.toDisplayDateString(activity, data.getAttributeValue()));
                        break;
                    case "time":
                        tvAttributeValue1.setText(DateUtils.to12HourTime(data.getAttributeValue()));
                        break;
                    default:
                        tvAttributeValue1.setText(data.getAttributeValue());
                }


                alertHolder.formDetailsLayout.addView(alertFormDetailLayout1);

            }
        } else {
            alertHolder.formLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return alerts.size();
    }


    /**
     * Holds the card's views. Only the show/hide icon gets a click listener, and this holder
     * handles it.
     */
    public class AlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AdvancedTextView adviceText;

        public AdvancedTextView commentText;

        public AdvancedTextView affectedAreaText;

        public HorizontalScrollView imageScroll;

        public LinearLayout imageContainer;

        public AdvancedTextView dateText;

        public AdvancedTextView photoLabel;

        public AdvancedTextView adviceLabel;

        public AdvancedTextView recommendedAdvice, recommendedAdviceLabel;

        public LinearLayout detailsLayout;

        public ImageView showHideIcon;

        public LinearLayout formDetailsLayout;

        public RelativeLayout formLayout;

        public AdvancedTextView formNameText;

        public AlertViewHolder(View itemView) {
            super(itemView);
            adviceText = itemView.findViewById(R.id.tvAdvice);
            commentText = itemView.findViewById(R.id.tvComment);
            affectedAreaText = itemView.findViewById(R.id.tvAffectedArea);
            imageScroll = itemView.findViewById(R.id.hsvAlertImages);
            imageContainer = itemView.findViewById(R.id.llAlertImages);
            dateText = itemView.findViewById(R.id.tvAlertDate);
            photoLabel = itemView.findViewById(R.id.tvPhotoLbl);
            adviceLabel = itemView.findViewById(R.id.tvAdviceLbl);
            recommendedAdviceLabel = itemView.findViewById(R.id.tvRecommendedAdviceLbl);
            recommendedAdvice = itemView.findViewById(R.id.tvRecommendedAdvice);
            detailsLayout = itemView.findViewById(R.id.llAlertDetails);
            showHideIcon = itemView.findViewById(R.id.tvShowHide);
            formDetailsLayout = itemView.findViewById(R.id.llAlertFormDetails);
            formLayout = itemView.findViewById(R.id.llAlertForm);
            formNameText = itemView.findViewById(R.id.tvFormName);
            ImageView alertFormShowHide = itemView.findViewById(R.id.ivAlertFormShowHide);
            showHideIcon.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Flips the show flag of the alert at this holder's position. The full data-set change
            // makes every row rebind, which redraws the icon and the details section.
            switch (v.getId()) {
                case R.id.tvShowHide:
                    alerts.get(getAdapterPosition()).setShow(!alerts.get(getAdapterPosition()).getShow());
                    // tell the adapter's observers that the data changed
                    AlertListAdapter.this.notifyDataSetChanged();
                    break;
            }
        }
    }
}
