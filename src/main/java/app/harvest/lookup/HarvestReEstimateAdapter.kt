/*
 * Shows harvest re-estimate entries in a RecyclerView list. Each card is filled through data
 * binding, and its quantity is formatted for the activity's locale. The first card opens with its
 * survey section expanded, while later cards start collapsed. A SurveyToggleListener on each
 * header expands a card by calling bindSurveyData, which turns the item's survey attributes into
 * an HTML table shown in the card's WebView. DiffCallback matches items by _id and compares
 * contents with equals.
 */
package app.harvest.lookup

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.harvest.reestimate.HarvestReEstimateCardBinding
import app.ui.ids.ViewIds
import app.util.DateUtils
import app.util.NumberFormatUtils
import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.core.entity.obj.HarvestReEstimateObj
import com.lanterel.smartfarm.modules.base.BaseActivity
import com.lanterel.smartfarm.modules.views.AdvancedTextView
import java.math.BigDecimal

class HarvestReEstimateAdapter(val baseActivity: BaseActivity) : ListAdapter<HarvestReEstimateObj, HarvestReEstimateAdapter.ViewHolder>(DiffCallback()) {

	val activity: BaseActivity = baseActivity

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val item = getItem(position)
		// Cards after the first start with the survey body collapsed.
		if (position > 0) {
			holder.binding.llFormsInfoBody.visibility = View.GONE
		}
		holder.binding.llFormsInfo.isClickable = true

		// Show first item expanded by default
		if (position == 0) {
			holder.binding.llFormsInfoBody.visibility = View.VISIBLE
			holder.binding.llFormsInfo.findViewById<TextView>(ViewIds.tvShow).visibility = View.GONE
			holder.binding.llFormsInfo.findViewById<TextView>(ViewIds.tvHide).visibility = View.VISIBLE
			// Builds the first card's table during binding, so it is visible without a click.
			bindSurveyData(item, holder)
		}
		// A new listener is attached on each bind and captures this holder and item, so expanding
		// the card rebuilds the table from the item bound here.
		holder.binding.llFormsInfo.setOnClickListener(SurveyToggleListener(this, holder, item))

		holder.binding.obj = item
		// Applies the obj binding right away instead of waiting for the next frame.
		holder.binding.executePendingBindings()

		// A null quantity is shown as zero, formatted for the activity's locale.
		holder.binding.countText.text = NumberFormatUtils.formatDouble(item.newHarvestQuantity ?: 0.0, activity.locale)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		return ViewHolder(HarvestReEstimateCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
	}

	/**
	 * A null survey list leaves the card unchanged. An empty list hides both survey labels.
	 * Otherwise the labels are shown and the table is built.
	 */
	fun bindSurveyData(obj: HarvestReEstimateObj, holder: ViewHolder) {
		if (obj.surveyDataObj != null) {
			if (!obj.surveyDataObj!!.isEmpty()) {
				holder.binding.llFormsInfoBody.findViewById<AdvancedTextView>(ViewIds.tvSurveyFormName)?.visibility = View.VISIBLE
				holder.binding.llFormsInfoBody.findViewById<AdvancedTextView>(ViewIds.tvLblSurveyForm)?.visibility = View.VISIBLE
				val webView = holder.binding.llFormsInfoBody.findViewById<WebView>(ViewIds.wvHistoryInfo)
				webView.settings.allowFileAccess = false
				try {
					val arrayList = obj.surveyDataObj
					var data = ""
					if (!arrayList.isNullOrEmpty()) {
						data += ("<html><head><link rel=stylesheet href='www/css/Harvest_Reestimate_survey_style.css'></head><body ><b></b>"
								+ "<div style=\"height:5px;\" > </div>"
								+ "<table id='summary'><thead><tr><th>" + baseActivity.getString(R.string.attribute_label) + "</th><th>" + baseActivity.getString(R.string.value) + "</th></tr></thead><tbody>")
						// Starting at 2 gives the first row a plain tr, then rows alternate: rows
						// 1 and 3 are plain, rows 2 and 4 get class 'alt'. Entries with a null
						// value are skipped without advancing the counter, so they don't break the
						// striping.
						var evenOddCount = 2

						for (i in arrayList.indices) {
							val surveyObj = arrayList[i]
							if (surveyObj.attributeValue != null) {
								if (evenOddCount % 2 == 0) {
									data += "<tr>"
								} else {
									data += "<tr class='alt'>"
								}

								// Cells are written only when both the attribute name and the data
								// type name are non-empty.
								if (arrayList[i].attributeName != null && arrayList[i].attributeName!!.isNotEmpty() && arrayList[i].dataTypeName != null && arrayList[i].dataTypeName!!.isNotEmpty()) {
									data += "<td>" + htmlText(arrayList[i].attributeName) + "</td>"

									if (arrayList[i].dataTypeName.equals("number", ignoreCase = true) || arrayList[i].dataTypeName.equals("calculator", ignoreCase = true)) {
										val value = surveyObj.attributeValue
										// Number and calculator values are parsed as BigDecimal
										// and formatted for the locale. An empty value gives a
										// blank cell.
										data += if (value!!.isEmpty()) "<td> </td>" else "<td>" + NumberFormatUtils.formatDecimal(BigDecimal(value), activity.getLocale())+ "</td>"
									} else if (arrayList[i].dataTypeName.equals("datetime", ignoreCase = true)) {
										val date = surveyObj.attributeValue
										data += "<td>" + htmlText(DateUtils.toDisplayDateString(baseActivity, date)) + "</td>"
									} else if (arrayList[i].dataTypeName.equals("time", ignoreCase = true)) {
										val time = surveyObj.attributeValue
										data += "<td>" + htmlText(DateUtils.to12HourTime(time)) + "</td>"
									} else {
										// Any other data type shows the raw value, HTML-escaped.
										data += "<td>" + htmlText(surveyObj.attributeValue) + "</td>"
									}
								}
								evenOddCount++
							}
						}
						data += "</tbody></table>"
						data += "</body></html>"
						// The asset base URL lets the relative 'www/css/…' stylesheet link resolve
						// inside the app's assets folder.
						holder.binding.llFormsInfoBody.findViewById<WebView>(ViewIds.wvHistoryInfo)
							.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "UTF-8", "")
					}
				} catch (e: Exception) {
				}
			} else {
				holder.binding.llFormsInfoBody.findViewById<AdvancedTextView>(ViewIds.tvLblSurveyForm)?.visibility = View.GONE
				holder.binding.llFormsInfoBody.findViewById<AdvancedTextView>(ViewIds.tvSurveyFormName)?.visibility = View.GONE
			}
		}
	}

	/**
	 * Escapes HTML special characters. A null value becomes the text "null".
	 */
	private fun htmlText(value: String?): String {
		return TextUtils.htmlEncode(value.toString())
	}

	inner class ViewHolder(val binding: HarvestReEstimateCardBinding) : RecyclerView.ViewHolder(binding.root)

	class DiffCallback : DiffUtil.ItemCallback<HarvestReEstimateObj>() {
		override fun areItemsTheSame(old: HarvestReEstimateObj, newItem: HarvestReEstimateObj) = old._id == newItem._id
		/**
		 * Content equality relies on HarvestReEstimateObj's equals.
		 */
		override fun areContentsTheSame(old: HarvestReEstimateObj, newItem: HarvestReEstimateObj) = old == newItem
	}
}
