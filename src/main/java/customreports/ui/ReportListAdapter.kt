/*
 * Shows a list of report configs as rows with a name and a description, and each row opens its
 * report when tapped. onCreateViewHolder inflates the row layout, and the holder looks up its
 * three views once. onBindViewHolder fills those views for a position and attaches a listener for
 * that row's config.
 */
package customreports.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.core.entity.models.CustomReportConfig

class ReportListAdapter(
    private val context: Context,
    listItem: List<CustomReportConfig>
) : RecyclerView.Adapter<ReportListAdapter.ReportViewHolder>() {
    /**
     * The row count and the bound items both come from this list as it was passed in.
     */
    private val reports: List<CustomReportConfig> = listItem

    class ReportViewHolder(
        context: Context,
        inflater: LayoutInflater,
        group: ViewGroup
    ) :
        RecyclerView.ViewHolder(
            inflater.inflate(R.layout.item_custom_report, group, false)
        ) {
        val reportNameView: TextView = itemView.findViewById(R.id.tvReportName)
        val descriptionView: TextView = itemView.findViewById(R.id.tvReportDescription)
        val itemLayout: LinearLayout = itemView.findViewById(R.id.llReportItem)
    }


    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        val config = reports[position]
        holder.reportNameView.text = config.reportName
        holder.descriptionView.setText(config.description)
        // A new listener replaces the one from the view's earlier binding, so a recycled row opens
        // the report it now shows.
        holder.itemLayout.setOnClickListener(ReportClickListener(context, config))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ReportViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return ReportViewHolder(
            context,
            inflater,
            viewGroup
        )
    }

    override fun getItemCount(): Int {
        return reports.size
    }
}
