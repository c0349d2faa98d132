/*
 * Drives the report web view from login to the report. The first time a login-check or home page
 * finishes, it copies one session cookie from authUrl to baseUrl and loads urlTemplate. When
 * urlTemplate finishes, it shows the web view.
 */
package customreports.ui

import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lanterel.smartfarm.modules.customreports.ReportWebViewActivity

class ReportWebViewClient(val activity: ReportWebViewActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (url != null && !activity.pageLoaded) {
            if (url.contains("j_spring_security_check") || url == "${activity.baseUrl}/flow.html?_flowId=homeFlow") {
                // After login, carry the session cookie over to the base URL and open the report
                val cookieManager = CookieManager.getInstance()
                val cookie = cookieManager.getCookie(activity.authUrl)
                // Takes the second part split on ';'. For example, "a=1; s=2" gives "s=2; path=/".
                // With fewer than two parts, no cookie is set.
                val cookieNew = cookie?.split(";")?.getOrNull(1)?.trim()?.plus("; path=/")
                val manager = CookieManager.getInstance()
                manager.acceptCookie()
                manager.setAcceptThirdPartyCookies(activity.webView, true)
                manager.setAcceptCookie(true)
                if (cookieNew != null) manager.setCookie(activity.baseUrl, cookieNew)
                activity.webView.loadUrl(activity.urlTemplate)
                // Setting pageLoaded makes later page finishes, including the report's own, skip
                // this branch.
                activity.pageLoaded = true
            }
        }
        // This check does not depend on pageLoaded, so it runs when the report URL itself
        // finishes.
        if (url.equals(activity.urlTemplate)) {
            activity.webView.visibility = View.VISIBLE
            activity.progressBar.visibility = View.GONE
        }
        // Runs after every finished page and rewrites the first viewport tag to allow zooming.
        view?.loadUrl("javascript:document.getElementsByName('viewport')[0].setAttribute('content', 'initial-scale=1.0,maximum-scale=10.0');");
    }
}
