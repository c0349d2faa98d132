/*
 * Reads company details via the host's database helper, null if unavailable.
 */
package app.harvest.receive

import com.lanterel.smartfarm.core.entity.models.Company

class AppServiceFetch(private val host: ReceiptActivity) {

    fun loadCompany(): Company? = host.getApp()?.getDatabaseHelper()?.companyDetails
}
