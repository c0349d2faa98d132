/*
 * Fills in a harvest receipt screen. On creation it reads crop local ids and an optional batch
 * number from the intent, loads the company on the IO dispatcher, and hands it to onCompanyLoaded
 * on the main thread. That method fills the header and logo, then starts
 * ReceiptHarvestSummaryLoader. The list and quality loaders pick batch-filtered repository queries
 * whenever batchNumber is set. addItemRow appends one row per call and adds to running totals kept
 * in fields. View lookups go through a per-activity cache, and uiScope is cancelled in onDestroy.
 */
package com.lanterel.smartfarm.modules.elnotor.harvest.fragments

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.core.entity.models.Company
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ElnoTorHarvestQualityItem
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ReceiveHarvestListItem
import com.lanterel.smartfarm.modules.views.AdvancedTextView
import app.ui.ids.ViewIds
import app.harvest.ReceiveHarvestQueryRepository
import app.harvest.receive.AppServiceFetch
import app.harvest.receive.ReceiptActivity
import app.harvest.receive.ReceiptHarvestSummaryLoader
import app.util.NumberFormatUtils
import com.squareup.picasso.Picasso
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReceiptReceiveHarvest : ReceiptActivity() {

    /**
     * Crop local ids from the intent extras; may be null and is passed unchanged to every
     * repository query.
     */
    @JvmField
    var elnoTorLocalIds: List<String>? = null

    // Batch number from the intent extras; null when not filtering by batch
    @JvmField
    var batchNumber: String? = null
    /**
     * Running totals: each addItemRow call adds to them and nothing here resets them, so they
     * cover every row added during this activity's life.
     */
    @JvmField
    var totalReceivedQty: Double = 0.0
    @JvmField
    var totalQty: Double = 0.0
    @JvmField
    var totalSkuCount: Double = 0.0

    // Views already looked up, keyed by id
    @JvmField
    var viewCache: HashMap<Int, View?>? = null

    /**
     * Repository bound to this activity; its queries run inside withContext(Dispatchers.IO) in the
     * load methods below.
     */
    @JvmField
    val presenter = ReceiveHarvestQueryRepository(this)

    /**
     * Main-thread coroutine scope; it is cancelled in onDestroy so pending loads stop before they
     * can touch destroyed views.
     */
    private val uiScope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receipt_receive_harvest)
        setToolbar(R.string.lbl_receive_harvest_receipt)

        elnoTorLocalIds = intent.extras?.getStringArrayList("ARG_FARMER_CROP_LOCAL_ID")
        batchNumber = intent.extras?.getString("ARG_BATCH_NUMBER", null)

        uiScope.launch(Dispatchers.Main) {
            // The company is fetched off the main thread, and the result comes back on Main
            // because onCompanyLoaded writes to views.
            onCompanyLoaded(withContext(Dispatchers.IO) { AppServiceFetch(this@ReceiptReceiveHarvest).loadCompany() })
        }
    }

    override fun onDestroy() {
        uiScope.cancel()
        super.onDestroy()
    }

    override fun onCompanyLoaded(company: Company?) {
        // A null company leaves the header empty, but the summary below still loads.
        if (company != null) {
            (this.findViewCached(ViewIds.tvCompanyName) as AdvancedTextView).text = company.companyName
            (this.findViewCached(ViewIds.tvAddressLine1) as AdvancedTextView).text = company.companyAddress
            (this.findViewCached(ViewIds.tvPhone) as AdvancedTextView).text = String.format(resources.getString(R.string.receipt_telephone), company.contactNumber)
            (this.findViewCached(ViewIds.tvEmail) as AdvancedTextView).text = String.format(resources.getString(R.string.receipt_email), company.contactEmail)

            // Plain string concatenation adds no separator, so the photopath resource and
            // companyLogo must together form the path under the external storage root.
            val photopath = Environment.getExternalStorageDirectory().toString() + (getString(R.string.photopath)) + company.companyLogo
            val requestCreator = Picasso.get().load(File(photopath))
            // Picasso scales the image to a fixed 200x100 box, and centerCrop fills that box by
            // trimming overflow around the centre.
            requestCreator.resize(200, 100)
            requestCreator.centerCrop(Gravity.CENTER)
            requestCreator.noFade()
            requestCreator.into(this.findViewCached(ViewIds.ivCompanyLogo) as ImageView, null)
        }

        uiScope.launch(Dispatchers.Main) {
            with(ReceiptHarvestSummaryLoader(this@ReceiptReceiveHarvest)) { loadSummary() }
        }
    }

    suspend fun loadReceiveListItems(): List<ReceiveHarvestListItem> {
        return withContext(Dispatchers.IO) {
            // A non-null batch number selects the batch query; otherwise the unfiltered query runs
            // with the argument 1.
            if (batchNumber != null) {
                presenter.queryHarvestListByBatch(elnoTorLocalIds, 1, batchNumber!!)
            } else {
                presenter.queryHarvestList(elnoTorLocalIds, 1)
            }
        }
    }

    suspend fun loadQualityItems(): List<ElnoTorHarvestQualityItem> {
        return withContext(Dispatchers.IO) {
            if (batchNumber != null) {
                presenter.queryHarvestQualityByBatch(elnoTorLocalIds, batchNumber!!)
            } else {
                presenter.queryHarvestQuality(elnoTorLocalIds, 1)
            }
        }
    }

    /**
     * Removes the wastage percentage, e.g. quantity 50 with 10 percent wastage gives 50 * (90 /
     * 100) = 45; 100 percent gives 0.
     */
    fun calculateNetQuantity(quantity: Double, wastagePercent: Double): Double {
        return quantity * ((100 - wastagePercent) / 100)
    }

    fun addItemRow(skuType: String, receivedQty: Double, totalQty: Double, skuCount: Int) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_receipt_receive_harvest, null)

        // skuCount is an Int but is added to a Double total.
        this.totalReceivedQty = this.totalReceivedQty + receivedQty
        this.totalQty = this.totalQty + totalQty
        this.totalSkuCount = this.totalSkuCount + skuCount

        view.findViewById<AdvancedTextView>(ViewIds.tvSkuType).text = skuType
        // Numbers are formatted with the current user's locale, which is null if the app or user
        // is missing.
        view.findViewById<AdvancedTextView>(ViewIds.tvReceiveQty).text = NumberFormatUtils.formatDouble(receivedQty, getApp()?.currentUser?.userLocale)
        view.findViewById<AdvancedTextView>(ViewIds.tvTotalQty).text = NumberFormatUtils.formatDouble(totalQty, getApp()?.currentUser?.userLocale)
        view.findViewById<AdvancedTextView>(ViewIds.tvSKU).text = NumberFormatUtils.formatNumericString(skuCount.toString(), getApp()?.currentUser?.userLocale)
        (this.findViewCached(ViewIds.llReceiveItemContainer) as LinearLayout).addView(view)
    }

    /**
     * Lazily creates the cache on first use. Because a null entry counts as a miss, an id that
     * findViewById cannot resolve is looked up again on every call.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
