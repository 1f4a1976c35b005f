/*
 * Fragment that inflates its layout and fills a RecyclerView with a hard-coded list of section
 * titles and mixed-type values. It shares OrderDetailViewModel with its host activity.
 */
package com.dradadex.projectx.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentReturnandcancelorderBinding
import com.dradadex.projectx.order.adapter.OrderDetailInfoAdapter

class ReturnAndCancelOrderFragment : BaseFragment<OrderListActivity, OrderDetailViewModel, FragmentReturnandcancelorderBinding>() {

    /**
     * activityViewModels gives every fragment of the same activity one shared instance.
     */
    override val fViewModel: OrderDetailViewModel by activityViewModels()

    /**
     * This throws if used while _binding is null, so it is valid only after onCreateView has
     * assigned _binding.
     */
    private val binding get() = _binding!!

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentReturnandcancelorderBinding.inflate(inflater, container, false)

        binding.run {
            // Setting the owner lets LiveData bound in the layout update with this fragment's
            // lifecycle.
            lifecycleOwner = this@ReturnAndCancelOrderFragment
        }

        val infoAdapter = OrderDetailInfoAdapter()
        binding.returnAndCancelOrderFragmentRV.adapter = infoAdapter

        // The list mixes String, Int, Double and Float entries, and OrderDetailInfoAdapter
        // receives them in this order.
        val orderInfoRows = listOf<Any>(
            "訂單資訊",
            1,
            2,
            3,
            "訂購內容",
            1.0,
            2.0,
            3.0,
            "訂單金額",
            1f,
            2f,
            3f,
            "收件人",
            "收件人內容",
            "收件人內容",
            "收件人內容",
            "發票",
            "發票內容",
            "發票內容"
        )
        infoAdapter.setFirstItemList(ArrayList(orderInfoRows))
        // This makes the RecyclerView rebind every row from the list just set.
        infoAdapter.notifyDataSetChanged()

        return binding.root
    }
}
