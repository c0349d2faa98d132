/*
 * Shows quality entries as clickable rows in a RecyclerView and narrows them with a text filter.
 * The filter compares each item's filterText with the typed pattern, ignoring case, and publishes
 * the matching subset into filteredItems. Binding and item count both read from filteredItems.
 * Tapping a row hands that row's item to a QualityClickListener.
 */
package app.harvest.receive

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.farmer.form.inflateView
import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.core.entity.obj.QualityMasterObj

class QualityAdapter(private val items: List<QualityMasterObj>) : RecyclerView.Adapter<QualityAdapter.QualityViewHolder>(), Filterable {

    /**
     * Starts as the full list and is replaced by each published filter result.
     */
    private var filteredItems: List<QualityMasterObj>? = items
    var listener: SelectionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QualityViewHolder {
        val contactView = inflateView(parent, R.layout.skutype_row_item, parent, false)
        return QualityViewHolder(contactView)
    }

    override fun onBindViewHolder(holder: QualityViewHolder, position: Int) {
        val item = filteredItems!![holder.adapterPosition]
        holder.nameText.setText(item.filterText)
        holder.nameText.setOnClickListener(QualityClickListener(this, item))
    }

    override fun getItemCount(): Int = filteredItems!!.size

    override fun getFilter(): Filter = QualityFilter(this)

    private class QualityFilter(private val adapter: QualityAdapter) : Filter() {

        override fun performFiltering(filterPattern: CharSequence): FilterResults {
            val charString = filterPattern.toString()
            // An empty pattern restores the full list. Otherwise, for example, "gr" keeps "Grade
            // A" because both sides are lowercased before contains.
            val result = if (charString.lowercase().isEmpty()) {
                adapter.items
            } else {
                adapter.items.filter { item ->
                    val value = item.filterText.lowercase()
                    value.contains(charString.lowercase())
                }.toMutableList()
            }
            return FilterResults().apply { values = result }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Filter runs this on the main thread after performFiltering, so the list swap and
            // refresh happen where views may be changed.
            adapter.filteredItems = filterResults.values as List<QualityMasterObj>
            adapter.notifyDataSetChanged()
        }
    }

    inner class QualityViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById<View>(R.id.skuTypeName) as TextView

    }

    interface SelectionListener
}
