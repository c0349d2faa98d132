/*
 * Binds each alert to a row with its issue name, a date, the affected area in crop units with its
 * percentage, and a progress bar filled to that percentage. Row taps become action strings on the
 * shared listener through small click-listener objects, and a long press sends the history action.
 * formatAffectedArea turns an alert's absolute infected area, or its percentage of the crop area,
 * into a localized string in the unit system that UnitConversionHelper provides; the constructor
 * initializes that helper. Binding uses whatever crops and areaUnit hold at that moment.
 */
package alerts.ui;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.AlertType;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

import app.data.query.UnitConversionHelper;
import app.farmer.form.FormTextUtils;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

/**
 * Lists alerts in one of two layouts. With showActions set, a row shows the reported date and the
 * edit and close buttons. Without it, a row shows the close date and hides both buttons. Row
 * actions reach listener as "ALERT_EDIT", "ALERT_CLOSE", "ALERT_INFO" or "ALERT_HISTORY".
 */
public class AlertsAdapter extends RecyclerView.Adapter {
    public final BaseActivity activity;
    public List<Alerts> alertList;
    /**
     * Button visibility is fixed when a holder is created, while the description layout is chosen
     * at each bind, so changing this later only partly affects rows that already exist.
     */
    public boolean showActions;
    /**
     * Must be set before any row is tapped or long-pressed, because every row handler dereferences
     * it.
     */
    public AlertActionListener listener;
    /**
     * When this is null, formatAffectedArea returns an empty string, so a row shows only the
     * percentage in parentheses.
     */
    public FarmerCrops crops;
    /**
     * Passed to UnitConversionHelper.isPlantationPlant to choose between plant counts and
     * converted area units.
     */
    public String areaUnit;

    /**
     * showActions is unboxed on assignment, so passing null throws.
     */
    public AlertsAdapter(List<Alerts> alertList, Boolean showActions, BaseActivity activity) {
        this.alertList = alertList;
        this.showActions = showActions;
        this.activity = activity;
        // Prepares the unit helper that formatAffectedArea later uses to convert areas and name
        // units.
        UnitConversionHelper.init(activity.getApp());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = FormTextUtils.inflateView(parent, R.layout.openalertdetails_for_alert_list, parent, false);
        return new AlertViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlertViewHolder alertHolder = (AlertViewHolder) holder;
        final Alerts alert = alertList.get(alertHolder.getAdapterPosition());
        AlertType alertType = null;
        // If the lookup throws or returns null, the issue name is cleared for this row.
        try {
            alertType = activity.getHelper().getAlertTypeById(alert.getAlertTypeId());
        } catch (Exception e) {
        }
        if (alertType != null) {
            alertHolder.issueNameView.setText(alertType.getIssueNameTrn());
        } else {
            alertHolder.issueNameView.setText("");
        }
        if (showActions) {
            // Open alerts read "<reported date>  |  <affected-area label> <area> (<percent>%)".
            StringBuilder builder = new StringBuilder();
            builder.append(DateUtils.formatDateTimeForDisplay(activity, alert.getReportedDate()));
            builder.append("  |  ");
            FormTextUtils.appendStringResource(activity, R.string.lbl_AffectedArea, builder, " ");
            alertHolder.descriptionView.setText(builder.append(formatAffectedArea(activity, alert, crops, areaUnit)).append(" (")
                    .append(NumberFormatUtils.formatDouble(alert.getAreaAffected(), activity.getLocale())).append("%)").toString());
        } else {
            // Closed alerts lead with the close-date label and use the final-affected-area label
            // instead. The separator has one space before the bar instead of two.
            StringBuilder builder = new StringBuilder();
            FormTextUtils.appendStringResource(activity, R.string.lbl_closeDate, builder, " ");
            builder.append(DateUtils.formatDateTimeForDisplay(activity, alert.getClosedDate()));
            builder.append(" |  ");
            FormTextUtils.appendStringResource(activity, R.string.lbl_FinalAffectedArea, builder, " ");
            alertHolder.descriptionView.setText(builder.append(formatAffectedArea(activity, alert, crops, areaUnit)).append(" (")
                    .append(NumberFormatUtils.formatDouble(alert.getAreaAffected(), activity.getLocale())).append("%)").toString());
        }

        // Listeners are replaced on every bind, so a recycled row reports the alert now bound to
        // it rather than the one it showed before.
        alertHolder.editButton.setOnClickListener(new EditAlertClickListener(this, alert));

        alertHolder.closeButton.setOnClickListener(new CloseAlertClickListener(this, alert));

        alertHolder.issueLayout.setOnClickListener(new AlertInfoClickListener(this, alert));
        // A long press opens the alert's history (with its edit tab while the alert is open).
        alertHolder.issueLayout.setOnLongClickListener(v -> {
            listener.onAlertAction(alert, "ALERT_HISTORY");
            return true;
        });

        // The cast truncates, so an affected area of 37.9 percent fills the bar to 37.
        alertHolder.areaProgress.setProgress((int) alert.getAreaAffected());

    }

    @Override
    public int getItemCount() {
        return alertList.size();
    }

    /**
     * Returns "" unless crop and alert are non-null and the affected percentage is above zero. A
     * non-zero infected area is used as it is. Otherwise the area is that percentage of the crop
     * area, taken from the audited area string for a non-plantation unit on an audited crop with a
     * non-empty audited area, and from getDoubleArea in every other case.
     */
    public static String formatAffectedArea(BaseActivity activity, Alerts alert, FarmerCrops crop, String areaUnit) {
        String area = "";
        if (crop != null && alert != null && alert.getAreaAffected() > 0) {
            double acre = 0;
            String unitName = "";
            if (alert.getInfectedArea() == 0) {
                // No absolute infected area: derive it from the affected percentage of the crop area
                double areaValue = 0;
                if (!UnitConversionHelper.isPlantationPlant(areaUnit) && crop.isCropAudited() && crop.getAuditedArea() != null && !crop.getAuditedArea().isEmpty()) {
                    areaValue = NumberFormatUtils.parseDoubleSafe(crop.getAuditedArea());
                    // For example, 25 percent of an audited area of "8" gives 8 * 25 / 100 = 2.
                    areaValue = alert.getAreaAffected() * areaValue / 100;
                } else {
                    areaValue = crop.getDoubleArea();
                    areaValue = alert.getAreaAffected() * areaValue / 100;
                }
                acre = areaValue;
            } else {
                acre = alert.getInfectedArea();
            }
            // Plantation values keep their number and take plantUnitName; other values are
            // converted by toAreaUnits and labeled with getAreaUnitName.
            if (UnitConversionHelper.isPlantationPlant(areaUnit)) {
                unitName = UnitConversionHelper.plantUnitName;
            } else {
                unitName = UnitConversionHelper.getAreaUnitName();
                acre = UnitConversionHelper.toAreaUnits(acre);
            }
            // Uses the current user's locale, while onBindViewHolder formats the percentage with
            // activity.getLocale().
            area = FormTextUtils.concatThreeStrings(NumberFormatUtils.formatDouble(acre, activity.getApp().getCurrentUser().getUserLocale()), " ", unitName);
        }
        return area;
    }

    /**
     * An inner class, so it can read the adapter's showActions and activity when a holder is
     * built.
     */
    public class AlertViewHolder extends RecyclerView.ViewHolder {
        public AdvancedTextView descriptionView, issueNameView;
        public ImageView editButton, closeButton;
        public LinearLayout issueLayout;
        public ProgressBar areaProgress;

        public AlertViewHolder(View view) {
            super(view);
            descriptionView = view.findViewById(R.id.tvAlertDescription);
            issueNameView = view.findViewById(R.id.tvIssueName);
            editButton = view.findViewById(R.id.ivEditAlert);
            closeButton = view.findViewById(R.id.ivCloseAlert);
            issueLayout = view.findViewById(R.id.llIssue);
            areaProgress = view.findViewById(R.id.pbAffectedArea);

            // Set once per holder here; onBindViewHolder never changes the visibility of these
            // buttons.
            if (showActions) {
                editButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
            } else {
                editButton.setVisibility(View.GONE);
                closeButton.setVisibility(View.GONE);
            }
            // SRC_IN keeps the drawable's shape and alpha but replaces its colors with the orange
            // tint.
            areaProgress.getProgressDrawable().setColorFilter(activity.getResources()
                    .getColor(R.color.orange1), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Receives the alert and one of the action strings that the row handlers send.
     */
    public static interface AlertActionListener {
        public void onAlertAction(Alerts alerts, String action);
    }
}
