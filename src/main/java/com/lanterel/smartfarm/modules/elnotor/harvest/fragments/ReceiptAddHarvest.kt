/*
 * Shows a printable harvest receipt for one farmer and crop. start() passes the farmer id, crop
 * type id and receipt number as intent extras, and onCreate reads them back. onCreate then runs
 * ReceiptLoader on receiptScope. onDataLoaded fills the company, user and farmer header and then
 * starts ReceiptHarvestItemsLoader. The companion's loadHarvestItems hands the harvest records to
 * HarvestReceiptRenderer. addItemRow appends one row per item and adds to the running totalAmount
 * and totalWeight. Every coroutine runs on receiptScope, which onDestroy cancels.
 */
package com.lanterel.smartfarm.modules.elnotor.harvest.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.core.entity.models.Company
import com.lanterel.smartfarm.core.entity.models.Crops
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests
import com.lanterel.smartfarm.core.entity.models.Farmers
import com.lanterel.smartfarm.core.entity.models.Users

import app.harvest.receive.HarvestReceiptRenderer
import app.harvest.receive.ReceiptActivity
import app.harvest.receive.ReceiptLoader
import app.harvest.receive.ReceiptHarvestItemsLoader
import app.util.DateUtils
import app.util.NumberFormatUtils

import com.squareup.picasso.Picasso

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ReceiptAddHarvest : ReceiptActivity() {

    /**
     * Used as the format argument for each row's unit label and price-per-unit label. The Double
     * parameter of the same name in addItemRow shadows it.
     */
    var estimatedPricePerUnit: String? = ""
    val creditLabel = "Credit"
    val debitLabel = "Debit"
    var farmerLocalId: Int? = 0
    var cropTypeId: Int? = 0
    /**
     * Running sums grow with each addItemRow call and are never reset here, so repeated rendering
     * counts items twice.
     */
    var totalAmount: Double = 0.0
    var totalWeight: Double = 0.0
    var receiptNumber: String? = ""
    var crop: Crops? = null
    /**
     * All loaders launch on this scope, so cancelling it in onDestroy stops work still pending for
     * a closed screen.
     */
    private val receiptScope = MainScope()
    companion object {
        const val ARG_FARMER_LOCAL_ID = "ARG_FARMER_LOCAL_ID"
        const val ARG_CROP_TYPE_ID = "ARG_CROP_TYPE_ID"
        const val ARG_RECEIPT_NUMBER = "ARG_RECEIPT_NUMBER"


        @JvmStatic
        fun start(context: Context, farmerId:Int, cropTypeId: Int, receiptNumber: String?){
            val intent = Intent(context,ReceiptAddHarvest::class.java)
            intent.putExtra(ARG_FARMER_LOCAL_ID,farmerId)
            intent.putExtra(ARG_CROP_TYPE_ID,cropTypeId)
            intent.putExtra(ARG_RECEIPT_NUMBER,receiptNumber)
            context.startActivity(intent)
        }

        @JvmStatic
        fun loadHarvestItems(
            receiptAddHarvest: ReceiptAddHarvest,
            crop: Crops?,
            orgUnitId: String?,
            items: List<ElnoTorHarvests>?
        ) {

            // This is null when items is null, so the renderer then receives null for both ids and
            // items.
            val ids = items?.map { it._id }?.toList()

            // Launching on the activity's own scope ties rendering to its lifetime. render gets
            // the coroutine scope so it can start further work in it.
            receiptAddHarvest.receiptScope.launch(Dispatchers.Main) {
                HarvestReceiptRenderer(
                    receiptAddHarvest,
                    ids,
                    crop,
                    orgUnitId,
                    items
                ).render(this)
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_receipt_add_harvest)

        val extras = intent.extras
        // A missing key yields 0. When the intent has no extras at all, this is null, and the
        // farmer load below is skipped.
        farmerLocalId = extras?.getInt(ARG_FARMER_LOCAL_ID,0)
        receiptNumber = extras?.getString(ARG_RECEIPT_NUMBER,"")
        cropTypeId = extras?.getInt(ARG_CROP_TYPE_ID,0)

        setToolbar(R.string.lbl_add_harvest_receipt)

        //now load farmer
        farmerLocalId?.apply {
            // this@apply is the unboxed farmer id. The loader's load runs inside the launched
            // coroutine scope.
            receiptScope.launch(Dispatchers.Main) {
                ReceiptLoader(
                    this@ReceiptAddHarvest,
                    this@apply
                ).load(this)
            }
        }


    }

    override fun onDestroy() {
        // The scope is cancelled before super so no loader callback reaches a destroyed activity.
        receiptScope.cancel()
        super.onDestroy()
    }

    /**
     * Each header section is left untouched when its entity is null. The receipt number and date
     * are always written, and then item loading starts.
     */
    override fun onDataLoaded(company: Company?, users: Users?, farmers: Farmers?) {
        company?.apply {
            tvCompanyName.text = company.companyName
            tvAddressLine1.setText(company.companyAddress)
            tvPhone.text = String.format(resources.getString(R.string.receipt_telephone),company.contactNumber)
            tvEmail.text = String.format(resources.getString(R.string.receipt_email),company.contactEmail)

            // The path is plain concatenation of the external storage root, the photopath string
            // and companyLogo. No separator is inserted between the parts.
            val logoPath = Environment
                .getExternalStorageDirectory().toString() + getString(R.string.photopath) + companyLogo
            // The logo is scaled to 200x100 and cropped from the centre. A null callback means
            // load errors are not reported.
            Picasso.get()
                .load(File(logoPath))
                .resize(200,100)
                .centerCrop()
                .noFade()
                .into(ivCompanyLogo, null)
        }
        users?.apply {
            tvUser.text="${users.firstName} ${users.lastName}"
        }
        farmers?.apply {
            tvFarmer.text="${farmers.firstName}(${farmers.farmerCode})"
        }
        tvReceiptNumber.text = String.format(resources.getString(R.string.add_harvest_receipt_lbl_receipt_number),receiptNumber)

        tvDateTime.text = DateUtils.formatCurrentDate(this)

        // Items load only after the header data has arrived.
        receiptScope.launch(Dispatchers.Main) {
            ReceiptHarvestItemsLoader(this@ReceiptAddHarvest).load(this)
        }
    }




    /**
     * Example: quantity 2.5 at price 40.0 shows 100.0 as the row price, adds 100.0 to totalAmount
     * and adds 2.5 to totalWeight.
     */
    fun addItemRow(
        quantity: Double,
        estimatedPricePerUnit: Double,
        fdsQtyUnit: String?,
        harvestGrade: String?
    ) {

        val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null root, the layout_* attributes of the row's root are not applied. addView
        // then gives the row default LinearLayout params.
        val view = layoutInflater.inflate(R.layout.item_add_harvest_print,null)

        // The grade line appears only when a grade is given.
        harvestGrade?.let {
            view.tvGrade.visibility = View.VISIBLE
            view.tvGrade.text = it
        }?: run {
            view.tvGrade.visibility = View.GONE
        }
        totalAmount += (estimatedPricePerUnit * quantity)
        totalWeight += quantity

        // The unit line is hidden first and shown only when a unit string is present.
        view.tvPriceUnit.visibility = View.GONE
        fdsQtyUnit?.let {
            view.tvPriceUnit.visibility = View.VISIBLE
            view.tvPriceUnit.text = String.format(resources.getString(R.string.add_harvest_receipt_lbl_unit_placeholder),fdsQtyUnit)

        }
        view.tvPrice.text = NumberFormatUtils.formatDouble(
            estimatedPricePerUnit * quantity,getApp()?.currentUser?.userLocale
        ).toString()
        // this.estimatedPricePerUnit refers to the String property, not the Double argument.
        view.tvPricePerUnitLabel.text = String.format(resources.getString(R.string.add_harvest_receipt_lbl_estimated_price_per_unit),this.estimatedPricePerUnit)
        view.tvPricePerUnit.text = NumberFormatUtils.formatDouble(estimatedPricePerUnit, getApp()?.currentUser?.userLocale).toString()
        view.tvUnit.text = String.format(resources.getString(R.string.add_harvest_receipt_lbl_unit_placeholder),this.estimatedPricePerUnit)
        view.tvQty.text = NumberFormatUtils.formatDouble(quantity, getApp()?.currentUser?.userLocale).toString()

        // Rows stack in the order in which addItemRow is called.
        llItemContainer.addView(view)

    }

    /**
     * Each access goes through the cache. The cast fails if the id is not found in the layout.
     */
    private val tvCompanyName get() = findViewCached(R.id.tvCompanyName) as TextView
    private val tvAddressLine1 get() = findViewCached(R.id.tvAddressLine1) as TextView
    private val tvPhone get() = findViewCached(R.id.tvPhone) as TextView
    private val tvEmail get() = findViewCached(R.id.tvEmail) as TextView
    private val ivCompanyLogo get() = findViewCached(R.id.ivCompanyLogo) as ImageView
    private val tvUser get() = findViewCached(R.id.tvUser) as TextView
    private val tvFarmer get() = findViewCached(R.id.tvFarmer) as TextView
    private val tvReceiptNumber get() = findViewCached(R.id.tvReceiptNumber) as TextView
    private val tvDateTime get() = findViewCached(R.id.tvDateTime) as TextView
    private val llItemContainer get() = findViewCached(R.id.llItemContainer) as LinearLayout
    /**
     * These search inside the given row view, not the activity, and are not cached.
     */
    private val View.tvGrade get() = findViewById<TextView>(R.id.tvGrade)
    private val View.tvPriceUnit get() = findViewById<TextView>(R.id.tvPriceUnit)
    private val View.tvPrice get() = findViewById<TextView>(R.id.tvPrice)
    private val View.tvPricePerUnitLabel get() = findViewById<TextView>(R.id.tvPricePerUnitLabel)
    private val View.tvPricePerUnit get() = findViewById<TextView>(R.id.tvPricePerUnit)
    private val View.tvUnit get() = findViewById<TextView>(R.id.tvUnit)
    private val View.tvQty get() = findViewById<TextView>(R.id.tvQty)

    /**
     * Created on first lookup and kept for the activity's lifetime.
     */
    private var cachedViews: HashMap<Int,View>? = null

    // Looks views up by id once and keeps them; a missing view is looked up again next time.
    fun findViewCached(viewId: Int): View? {
        if (cachedViews == null){
            cachedViews = HashMap()
        }
        val viewCache = cachedViews!!

        // A stored null counts as a miss, so it does not block a later successful lookup.
        return if (viewCache[viewId] != null) {
            viewCache[viewId]
        } else {
            val view = findViewById<View>(viewId)
            // The result is stored even when findViewById returns null.
            viewCache[viewId] = view
            view

        }

    }

}
