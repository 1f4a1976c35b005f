/*
 * Inflates the order-detail layout, binds it to the activity-scoped OrderDetailViewModel and to
 * ProjectXInitializedManager, and fills its info list with a fixed list built in code. Because the
 * view model comes from activityViewModels, other fragments of the host activity that use it get
 * the same instance.
 */
package com.dradadex.projectx.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentOrderDetailBinding
import com.dradadex.projectx.order.OrderDetailViewModel
import com.dradadex.projectx.order.OrderListActivity
import com.dradadex.projectx.order.adapter.OrderDetailInfoAdapter
import com.dradadex.projectx.utils.ProjectXInitializedManager

class RelatedEventFragment: BaseFragment<OrderListActivity, OrderDetailViewModel, FragmentOrderDetailBinding>() {
    override val fViewModel by activityViewModels<OrderDetailViewModel>()

    /**
     * Casts _binding on each read, and throws if it is read before onCreateView assigns _binding
     * or while _binding is null.
     */
    private val binding
        get() = _binding!! as FragmentOrderDetailBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOrderDetailBinding.inflate(inflater, container, false)
        binding.apply {
            viewModel = fViewModel
            lifecycleOwner = this@RelatedEventFragment
            projectXInitializedManager = ProjectXInitializedManager
        }

        val infoAdapter = OrderDetailInfoAdapter()
        binding.recyclerOrderInfo.adapter = infoAdapter
        // The list runs as five String headings, each followed by its entries: three numbers for
        // each of the first three, three strings for the fourth, and two strings for the last.
        infoAdapter.setFirstItemList(
            arrayListOf<Any>(
                "訂單資訊", 1, 2, 3,
                "訂購內容", 1.0, 2.0, 3.0,
                "訂單金額", 1.0F, 2.0F, 3.0F,
                "收件人", "收件人內容", "收件人內容", "收件人內容",
                "發票", "發票內容", "發票內容")
        )
        infoAdapter.notifyDataSetChanged()

        return binding.root

    }
}
