/*
 * Shows the expense history for one elnoTor id as an HTML table in a WebView, or an empty-screen
 * message when there is nothing to show. Once the activity exists, the fragment reads the id from
 * its arguments and the currency symbol from the activity helper, then starts LoadExpensesTask.
 * That task reads and date-sorts the expenses off the main thread and then, on the main thread,
 * fills the views. onCreateView must have set rootView before the task finishes, since
 * onPostExecute looks up both views through it.
 */
package app.expense.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ExpenseTypeMaster;
import com.lanterel.smartfarm.core.entity.models.ElnoTorExpense;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.analytics.AnalyticsLogger;
import app.common.ui.ActivityCallback;
import app.repository.FarmerRepositoryImpl;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ExpenseHistoryFragment extends Fragment implements ActivityCallback {

    /**
     * Tag used for the error logged when the table cannot be built.
     */
    public static final String TAG = ExpenseHistoryFragment.class.getSimpleName();
    public BaseActivity activity;
    public View rootView;
    public int elnoTorId;
    /**
     * May be null, in which case the amount column shows the number without a symbol.
     */
    public String currencySymbol;

    @Override
    public void onActivity(BaseActivity activity) {
        activity.hideSoftKeyboard();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.activity = (BaseActivity) getActivity();
        AnalyticsLogger.logScreen(activity.getApp(), getString(R.string.module_costOfProduction), activity);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // elnoTorId stays 0 when no arguments were passed.
            elnoTorId = arguments.getInt("elnoTor_id");
        }
        currencySymbol = activity.getHelper().getCurrencySymbol();
        // Started only after elnoTorId and currencySymbol are set, because the task reads the id
        // in the background and the symbol while building rows.
        new LoadExpensesTask().execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout supplies the fertilizerView WebView and the tvEmptyScreen text that
        // LoadExpensesTask switches between.
        rootView = inflater.inflate(R.layout.viewfertilizerinputlist, container, false);
        return rootView;
    }

    /**
     * Its Integer parameters are not read; the id comes from the enclosing fragment.
     */
    public class LoadExpensesTask extends AsyncTask<Integer, Void, List<ElnoTorExpense>> {

        /**
         * Kept as a field so ExpenseDateComparator can reach the fragment's activity through the
         * task.
         */
        final ExpenseHistoryFragment fragment = ExpenseHistoryFragment.this;

        @Override
        protected List<ElnoTorExpense> doInBackground(Integer... arg0) {
            List<ElnoTorExpense> entity = null;
            try {
                FarmerRepositoryImpl fri = new FarmerRepositoryImpl(activity);
                entity = fri.getElnoTorExpenses(elnoTorId);
                Comparator compare = new ExpenseDateComparator(this);
                // Sorted ascending by day using the comparator above.
                Collections.sort(entity, compare);
            } catch (SQLException e) {
                // no expenses are shown when they cannot be read
            }
            // Null when the read failed, which onPostExecute handles the same way as an empty
            // list.
            return entity;
        }

        @Override
        protected void onPostExecute(List<ElnoTorExpense> result) {
            super.onPostExecute(result);
            WebView webview = rootView.findViewById(R.id.fertilizerView);
            // Turns off general file access for the WebView.
            webview.getSettings().setAllowFileAccess(Boolean.FALSE);
            AdvancedTextView tvEmptyScreen = rootView.findViewById(R.id.tvEmptyScreen);
            if (result == null || result.size() == 0) {
                tvEmptyScreen.setVisibility(View.VISIBLE);
                webview.setVisibility(View.GONE);
            } else {
                tvEmptyScreen.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
                try {
                    if (result.size() > 0) {
                        // Header texts come from string resources, and the relative stylesheet
                        // path resolves against the asset base URL given to loadDataWithBaseURL
                        // below.
                        String htmlContent = "<html><head><link rel=stylesheet href='www/css/style.css'></head><body>" +
                                "<div style=\"height:5px;\" > </div>" +
                                "<table id='summary'><thead><tr>" +
                                "<th>" + getString(R.string.date) + "</th>" +
                                "<th>" + getString(R.string.expenses) + "</th>" +
                                "<th>" + getString(R.string.amount_label) + "</th></tr></thead><tbody>";
                        // Starting at 2 makes the first row plain and then alternates: counts 2,
                        // 3, 4 give plain, alt, plain.
                        int count = 2;
                        for (ElnoTorExpense fe : result) {
                            if (count % 2 == 0) {
                                htmlContent = htmlContent + "<tr>";
                            } else {
                                htmlContent = htmlContent + "<tr class='alt'>";
                            }
                            // Looked up once per row through the helper to get the display name of
                            // the expense type.
                            ExpenseTypeMaster expenseType = activity.getHelper().getExpenseTypeMaster(fe.getExpenseTypeId());
                            htmlContent = htmlContent + "<td>" + DateUtils.formatDateTimeForDisplay(activity.getApp(), fe.getExpenseDate()) +
                                    "</td>";
                            // The type name is HTML-escaped before it is placed in the cell.
                            htmlContent = htmlContent + "<td>" + TextUtils.htmlEncode(expenseType.getExpenceType()) +
                                    "</td>";
                            if (currencySymbol != null) {
                                // The amount is formatted for the current user's locale and joined
                                // to the symbol by a non-breaking space, so the two stay on one
                                // line.
                                htmlContent = htmlContent + "<td>" + NumberFormatUtils.formatDouble(fe.getAmount().doubleValue(), activity.getUserLocale(activity.getCurrentUser())) +
                                        "&nbsp;" + currencySymbol + "</td>" +
                                        "</tr>";
                            } else {
                                htmlContent = htmlContent + "<td>" + NumberFormatUtils.formatDouble(fe.getAmount().doubleValue(), activity.getUserLocale(activity.getCurrentUser())) +
                                        "</td>" +
                                        "</tr>";
                            }
                            count++;
                        }
                        htmlContent = htmlContent + "</tbody></table>" +
                                "</body></html>";
                        webview.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "UTF-8", "");
                        webview.setVisibility(View.VISIBLE);
                    } else {
                        webview.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // the empty-screen message is shown when the table cannot be built
                    Log.e(TAG, "Could not build expense table", e);
                    // Any failure while building rows, such as a missing expense type, switches
                    // back to the empty-screen view.
                    webview.setVisibility(View.GONE);
                    tvEmptyScreen.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
