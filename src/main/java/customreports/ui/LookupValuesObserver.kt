/*
 * Turns a list of lookup entries, keyed by short code, into the report screen's login and report
 * URLs, then starts loading. onChanged copies each recognised entry's values into fields of the
 * activity. It then builds authUrl from baseUrl and the login path with the credentials filled in,
 * and fills the placeholders in urlTemplate. Last, it installs ReportWebViewClient and loads
 * authUrl. That client reads authUrl, baseUrl and urlTemplate from the same activity, so they must
 * be set before loading begins.
 */
package customreports.ui

import com.lanterel.smartfarm.core.entity.models.LookupValues
import com.lanterel.smartfarm.modules.customreports.ReportWebViewActivity
import androidx.lifecycle.Observer
import java.net.URLEncoder

class LookupValuesObserver<T>(val activity: ReportWebViewActivity) :
    Observer<T> {
    override fun onChanged(t: T) {
        // A null or empty list leaves every activity field untouched and loads nothing.
        val data = t as List<LookupValues?>?
        if (!data.isNullOrEmpty()) {
            for (local_property in data) {
                // Other short codes are ignored, and a repeated code lets the later entry win,
                // since each match overwrites the field.
                when (local_property!!.shortCode) {
                    "MobileJasperAuthenticationUrl" -> {
                        activity.authUrlStr = local_property.values
                    }

                    "MobileJasperDomainName" -> {
                        activity.baseUrl = local_property.values
                    }

                    "MobileJasperPassword" -> {
                        activity.passwordSr = (local_property.values)
                    }

                    "MobileJasperBaseFolder" -> activity.baseFolder =
                        (local_property.values)

                    "MobileJasperUserName" -> {
                        activity.userName = (local_property.values)
                    }
                }
            }
            // Fill the credentials into the login URL, then the placeholders of the report URL
            activity.authUrlStr = activity.authUrlStr.replace("user_name", URLEncoder.encode(activity.userName, "UTF-8"))
                .replace("pass_word", URLEncoder.encode(activity.passwordSr, "UTF-8")).replace("amp;", "")
            // For example, a baseUrl of B and a path of P give B/P&decorate=no.
            activity.authUrl =
                "${activity.baseUrl}/${activity.authUrlStr}&decorate=no"
            // Each placeholder is replaced at every occurrence. A null currentUser puts the text
            // "null" in #USER_ID#, because toString is called on the null-safe result.
            activity.urlTemplate =
                activity.urlTemplate.replace("#SERVER_NAME#", activity.baseUrl)
                    .replace("#PROJECT_FOLDER#", activity.baseFolder)
                    .replace("#REPORT_NAME#", activity.reportNameUrl)
                    .replace("#USER_ID#", activity.currentUser?.userId.toString())
            // The client is installed before loadUrl so that it sees the login page finish.
            activity.webView.webViewClient = ReportWebViewClient(activity)
            activity.webView.loadUrl(activity.authUrl)
        }
    }
}
