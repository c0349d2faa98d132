/*
 * Expands or collapses a history card and fills its web view with a two-column table of the
 * entry's saved attribute values, built as an HTML string. The rows come from the database helper
 * by the entry's local id. A bundled stylesheet styles them, and they alternate between plain and
 * 'alt' classes. Names and non-numeric values are HTML-encoded before they are inserted.
 */
package app.survey.forms;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.UserSurvey;
import com.lanterel.smartfarm.core.entity.obj.SurveyDataObj;

import app.util.NumberFormatUtils;

import java.math.BigDecimal;
import java.util.List;

public class SurveySummaryClickListener implements View.OnClickListener {
    public final SurveyHistoryAdapter adapter;
    public final SurveyHistoryAdapter.SurveyHistoryViewHolder holder;
    public final UserSurvey survey;

    public SurveySummaryClickListener(SurveyHistoryAdapter adapter, SurveyHistoryAdapter.SurveyHistoryViewHolder holder, UserSurvey survey) {
        this.adapter = adapter;
        this.holder = holder;
        this.survey = survey;
    }

    @Override
    public void onClick(View v) {
        // The table below is rebuilt from the database on every click and is not cached between
        // clicks.
        adapter.activity.toggleViews(holder.body, holder.headerIcon);

        String html = "";
        WebSettings webSettings = holder.summaryWeb.getSettings();
        webSettings.setAllowFileAccess(false);
        try {
            // If the adapter has no entries, the details are hidden and nothing is loaded.
            if (adapter.surveys != null && !adapter.surveys.isEmpty()) {
                adapter.setDetailsVisibility(holder, View.VISIBLE);
                html = "<html><head>"
                        + "<link rel=stylesheet href='www/css/summary_style.css'>" + "</head><body>"
                        + "<b></b><div style=\"height:5px;\" > </div>";

                html += "<table id='summary'>" + "<thead><tr><th>"
                        + adapter.activity.getString(R.string.attribute_label) + "</th><th>"
                        + adapter.activity.getString(R.string.value) + "</th></tr></thead><tbody>";
                List<SurveyDataObj> data = adapter.activity.getHelper().getUserSurveyData(
                        survey.get_id());

                // Starting at 2 makes the first row shown plain and the second 'alt'; for example,
                // counts 2, 3 and 4 give plain, alt, plain.
                int i = 2;

                for (SurveyDataObj sdObj : data) {
                    String surveyValue = sdObj.getAttributeValue();

                    // Do not show empty values
                    if (surveyValue == null || surveyValue.isEmpty()) {
                        // A skipped value does not advance the counter, so the alternation stays
                        // even across gaps.
                        continue;
                    }

                    if (i % 2 == 0) {
                        html += "<tr>";
                    } else {
                        html += "<tr class='alt'>";
                    }
                    // Add attribute name
                    if (sdObj.getAttributeDisplayName() != null
                            && !sdObj.getAttributeDisplayName().isEmpty()) {
                        // The cell shows the translated name, while the check above tests the
                        // untranslated one.
                        html += "<td>" + TextUtils.htmlEncode(String.valueOf(sdObj.getAttributeDisplayNameTrn())) + "</td>";

                        // Add attribute value
                        if (sdObj.getDataTypeName() != null
                                && !sdObj.getDataTypeName().isEmpty()) {
                            // Data type names match without regard to case, and a missing or empty
                            // type falls through to plain encoded text.
                            if (sdObj.getDataTypeName().equalsIgnoreCase("number")) {
                                // A value that is not numeric is shown as its encoded text
                                // instead. Formatted numbers are inserted without encoding.
                                String localizedValue;
                                try {
                                    // For example, "1234.5" parses and is formatted for the
                                    // activity's locale, while "abc" throws and is shown as
                                    // encoded text.
                                    BigDecimal value = new BigDecimal(surveyValue);
                                    localizedValue = NumberFormatUtils.formatDecimal(value,
                                            adapter.activity.getLocale());
                                } catch (NumberFormatException e) {
                                    localizedValue = TextUtils.htmlEncode(surveyValue);
                                }
                                html += "<td>" + localizedValue
                                        + "</td>";
                            } else if (sdObj.getDataTypeName()
                                    .equalsIgnoreCase("datetime")) {
                                // Date-time values are shown as stored, only encoded, the same as
                                // other non-numeric types.
                                html += "<td>" + TextUtils.htmlEncode(surveyValue) + "</td>";
                            } else {
                                html += "<td>" + TextUtils.htmlEncode(surveyValue) + "</td>";
                            }
                        } else {

                            html += "<td>" + TextUtils.htmlEncode(surveyValue) + "</td>";
                        }
                    }
                    i++;
                }
                html += "</tbody></table>";
                html += "</body></html>";
                // The asset base URL lets the relative stylesheet link resolve to
                // www/css/summary_style.css in the app's assets.
                holder.summaryWeb.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "");
            } else {
                adapter.setDetailsVisibility(holder, View.GONE);
            }
        } catch (Exception e) {
        }


    }
}
