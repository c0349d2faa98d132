/*
 * Binds each alert history record to a row of advicehistorylistview. Each row shows a serial
 * number, the affected area with a sign, the advised date, the advisor name, the advice text and,
 * for closed records, the close date. onCreateViewHolder inflates the rows, and onBindViewHolder
 * fills them by position from alertList.
 */
package app.alerts.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farmer.form.FormTextUtils;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import java.util.List;

public class AlertHistoryAdapter extends RecyclerView.Adapter {

    /**
     * This must be a BaseActivity, because onBindViewHolder casts it to read the locale.
     */
    public Context context;
    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly.
     */
    public List<Alerts> alertList;


    public AlertHistoryAdapter(Context ctx, List<Alerts> alerts) {
        super();
        this.alertList = alerts;
        this.context =ctx;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AlertViewHolder alertViewHolder = (AlertViewHolder) holder;
        Alerts alert = alertList.get(position);


        // The close-date row appears only for closed records. A recycled row is hidden again for
        // open ones.
        if (alert.isClosed()) {
            alertViewHolder.closeDateRow.setVisibility(View.VISIBLE);
            String closeDateString = DateUtils.formatDateTimeForDisplay(
                    context,
                    alert.getClosedDate());

            alertViewHolder.closeDate.setText(closeDateString);
        } else {
            alertViewHolder.closeDateRow.setVisibility(View.GONE);
        }

        // Serial numbers start at 1; for example, position 0 shows "1.".
        alertViewHolder.serialNumber.setText((position + 1) + ".");

        // The sign is "+" only for positive records, so a non-positive record with area 12.5 shows
        // as the locale-formatted number, then "%", two spaces and "-".
        String plusAlert = "-";
        if (alert.isPositive()) {
            plusAlert = "+";
        }

        String affectedArea = NumberFormatUtils.formatDouble(alert.getAreaAffected(), ((BaseActivity)context).getLocale()) + "%" + "  " +
                plusAlert;

        alertViewHolder.effect.setText(affectedArea);

        String adviceDate = alert.getAdvisedDate();
        String advisedDateString = "";
        // A null or empty advised date shows blank instead of being formatted.
        if (adviceDate != null && !adviceDate.isEmpty()) {

            advisedDateString = DateUtils.formatDateTimeForDisplay(
                    context,
                    adviceDate);
        }
        alertViewHolder.date.setText(advisedDateString);

        // A null or empty advisor name shows blank text, which also clears any earlier text on a
        // recycled row.
        if (alert.getAdvisorName() != null && !alert.getAdvisorName().isEmpty()) {
            alertViewHolder.advicerName.setText(alert.getAdvisorName());
        } else {
            alertViewHolder.advicerName.setText("");
        }

        alertViewHolder.advice.setText(alert.getAdvice());

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.advicehistorylistview;
        View row = FormTextUtils.inflateView(parent, layoutId, parent, false);
        return new AlertViewHolder(row);
    }


    @Override
    public int getItemCount() {

        return alertList.size();
    }

    /**
     * Looks up the row's views once when the row is created, so binding only sets text and
     * visibility.
     */
    public class AlertViewHolder extends RecyclerView.ViewHolder {
        public AdvancedTextView effect;
        public AdvancedTextView advicerName;
        public AdvancedTextView date;
        public AdvancedTextView advice;
        public AdvancedTextView serialNumber;
        public AdvancedTextView closeDate;
        public RelativeLayout closeDateRow;

        public AlertViewHolder(View v) {
            super(v);

            effect = (AdvancedTextView) v.findViewById(R.id.effect);
            advicerName = (AdvancedTextView) v.findViewById(R.id.advicername);
            date = (AdvancedTextView) v.findViewById(R.id.date);
            advice = (AdvancedTextView) v.findViewById(R.id.advice);
            serialNumber = (AdvancedTextView) v.findViewById(R.id.sno);
            closeDate = (AdvancedTextView) v.findViewById(R.id.alert_closedate);
            closeDateRow = (RelativeLayout) v.findViewById(R.id.closedatetr);
        }

    }
}
