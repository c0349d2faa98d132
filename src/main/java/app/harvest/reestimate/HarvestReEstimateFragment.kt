/*
 * Shows the harvest re-estimate history for one record as a list on screen. onCreateView inflates
 * the data-bound layout, and onActivityCreated then uses that binding. It gets the view model
 * through a factory built from the activity's app, reads the id from the arguments and starts the
 * background load. It then attaches an adapter and an observer that hands each non-null result
 * list to that adapter.
 */
package app.harvest.reestimate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.core.entity.obj.HarvestReEstimateObj
import com.lanterel.smartfarm.modules.base.BaseActivity
import com.lanterel.smartfarm.modules.base.BaseFragment
import app.common.ui.ActivityCallback
import app.harvest.lookup.HarvestReEstimateAdapter
import app.viewmodel.factory.ViewModelFactory

class HarvestReEstimateFragment : BaseFragment(), ActivityCallback {
    private lateinit var binding: ReEstimateListBinding
    private lateinit var viewModel: HarvestReEstimateViewModel
    private var elnoTorId: Int = 0

    /**
     * Hides the soft keyboard when the activity invokes this callback; a null activity is ignored.
     */
    override fun onActivity(activity: BaseActivity?) {
        activity?.hideSoftKeyboard()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(baseActivity!!.app)
        ).get(HarvestReEstimateViewModel::class.java)

        arguments?.let {
            // A missing "elnoTor_id" argument leaves the id at 0, so the query then matches
            // elnoTor_id = 0.
            elnoTorId = it.getInt("elnoTor_id")
        }

        // The load can start before the observer is attached because LiveData keeps its latest
        // value and delivers it once observing begins.
        viewModel.launchGetHistoryJob(elnoTorId)

        val adapter = HarvestReEstimateAdapter(baseActivity!!)
        binding.rvClosedHarvestReEstimate.adapter = adapter

        // Tying the observer to viewLifecycleOwner stops updates when the view is destroyed, while
        // the view model's data survives.
        viewModel
                .historyLiveData
                .observe(
                        viewLifecycleOwner,
                        HistoryObserver(adapter)
                )
    }

    /**
     * Passes each non-null history list to the adapter; a null post, sent when no database helper
     * exists, leaves the adapter's current items as they are.
     */
    class HistoryObserver(private val adapter: HarvestReEstimateAdapter) : Observer<List<HarvestReEstimateObj>?> {
        override fun onChanged(list: List<HarvestReEstimateObj>?) {
            list?.let { adapter.submitList(it) }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.harvest_reestimate_history,
            container,
            false
        )

        // Lets layout expressions in the binding follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
