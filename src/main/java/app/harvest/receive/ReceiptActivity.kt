package app.harvest.receive

import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.core.entity.models.Company
import com.lanterel.smartfarm.core.entity.models.Farmers
import com.lanterel.smartfarm.core.entity.models.Users
import com.lanterel.smartfarm.modules.base.BaseActivity

/**
 * Base activity for receipt screens.
 *
 * Split into focused loader / exporter collaborators:
 * - [CompanyLoader] — loads the company
 * - [AppUserLoader] — loads the logged-in user
 * - [ReceiptLoader] — runs company + user + farmer loads in parallel
 * - [PdfExporter]  — renders the receipt view to a shareable PDF (action_scan menu action)
 */
abstract class ReceiptActivity : BaseActivity() {

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_receipt, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_scan) {
            // Runs the export on this thread's looper 500 ms later. The item still falls through
            // to super below.
            Handler().postDelayed(PdfExporter(this), 500)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * These are no-op hooks for subclasses to receive loader results, and any argument may be
     * null.
     */
    open fun onCompanyLoaded(company: Company?) {}

    open fun onDataLoaded(company: Company?, users: Users?, farmers: Farmers?) {}
}
