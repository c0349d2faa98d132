/*
 * Expands a history card's summary on tap and fills its web view with an HTML table of the
 * survey's captured attributes. The activity helper supplies the rows for the survey id. Each
 * value that is not empty becomes a row, shown as a localised number, a display date time or
 * encoded text according to its data type name. The page loads with the app's asset folder as its
 * base so the relative stylesheet resolves, and the summary is hidden when the adapter has no
 * surveys.
 */
package app.survey.form.ui;

import android.text.TextUtils;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;
import com.lanterel.smartfarm.core.entity.obj.SurveyDataObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.util.DateUtils;
import app.util.NumberFormatUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class SurveySummaryClickListener implements View.OnClickListener {
    public final SurveyHistoryAdapter adapter;
    public final SurveyHistoryAdapter.SurveyHistoryViewHolder holder;
    public final FarmerSurvey survey;

    public SurveySummaryClickListener(SurveyHistoryAdapter adapter, SurveyHistoryAdapter.SurveyHistoryViewHolder holder, FarmerSurvey survey) {
        this.adapter = adapter;
        this.holder = holder;
        this.survey = survey;
    }

    @Override
    public void onClick(View v) {
        BaseActivity activity = adapter.activity;
        activity.toggleViews(holder.infoBody, holder.headerIcon);
        holder.webView.getSettings().setAllowFileAccess(Boolean.FALSE);
        try {
            if (adapter.surveys != null && !adapter.surveys.isEmpty()) {
                adapter.setInfoVisibility(holder, View.VISIBLE);
                // The page opens a two-column table headed by the attribute and value strings;
                // tbody stays open until the rows are appended.
                String html = "<html><head><link rel=stylesheet href='www/css/summary_style.css'></head><body><b></b><div style=\"height:5px;\" > </div><table id='summary'><thead><tr><th>"
                        + activity.getString(R.string.attribute_label) + "</th><th>" + activity.getString(R.string.value)
                        + "</th></tr></thead><tbody>";
                List<SurveyDataObj> dataList = activity.getHelper().getSurveyDataList(survey.get_id());
                if (dataList != null && !dataList.isEmpty()) {
                    Iterator<SurveyDataObj> iterator = dataList.iterator();
                    // rows alternate between plain and 'alt' styling
                    int row = 2;
                    while (iterator.hasNext()) {
                        SurveyDataObj data = iterator.next();
                        String attributeValue = data.getAttributeValue();
                        if (attributeValue != null && !attributeValue.isEmpty()) {
                            if (row % 2 == 0) {
                                html = html + "<tr>";
                            } else {
                                html = html + "<tr class='alt'>";
                            }
                            // Only attributes with a display name get cells, and the name is
                            // HTML-encoded so any markup in it shows as text.
                            if (data.getAttributeDisplayName() != null && !data.getAttributeDisplayName().isEmpty()) {
                                String withName = html + "<td>" + TextUtils.htmlEncode(String.valueOf(data.getAttributeDisplayNameTrn())) + "</td>";
                                if (data.getDataTypeName() != null && !data.getDataTypeName().isEmpty()) {
                                    // Type names are matched ignoring case, so "Number" also takes
                                    // the numeric branch.
                                    if (data.getDataTypeName().equalsIgnoreCase("number")) {
                                        // BigDecimal throws on non-numeric text; such a value is
                                        // shown as entered so the page is still loaded.
                                        try {
                                            // Example: "1234.5" parses as BigDecimal and is
                                            // formatted for the activity's locale, while "12a"
                                            // fails to parse and falls to the catch below.
                                            html = withName + "<td>" + NumberFormatUtils.formatNumber(new BigDecimal(attributeValue), activity.getLocale())
                                                    + "</td>";
                                        } catch (NumberFormatException nfe) {
                                            html = withName + "<td>" + TextUtils.htmlEncode(attributeValue) + "</td>";
                                        }
                                    } else if (data.getDataTypeName().equalsIgnoreCase("datetime")) {
                                        html = withName + "<td>" + DateUtils.formatDateTimeValue(activity, attributeValue) + "</td>";
                                    } else {
                                        // Any other type name is shown encoded, as entered.
                                        html = withName + "<td>" + TextUtils.htmlEncode(attributeValue) + "</td>";
                                    }
                                } else {
                                    html = withName + "<td>" + TextUtils.htmlEncode(attributeValue) + "</td>";
                                }
                            }
                            row++;
                        }
                    }
                }
                String page = html + "</tbody></table></body></html>";
                // The asset base lets the relative href www/css/summary_style.css load from the
                // app's assets; the last argument is the history URL.
                holder.webView.loadDataWithBaseURL("file:///android_asset/", page, "text/html", "UTF-8", "");
            } else {
                // With no surveys in the adapter there is nothing to show, so the summary area is
                // hidden.
                adapter.setInfoVisibility(holder, View.GONE);
            }
        } catch (Exception e) {
        }
    }
}
