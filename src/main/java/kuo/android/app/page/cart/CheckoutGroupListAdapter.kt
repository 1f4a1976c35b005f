/*
 * Lists checkout price-detail groups, one row per inner list. Each row holds its own RecyclerView,
 * whose adapter is built from that row's list when the row is bound.
 */
package kuo.android.app.page.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckoutGroupItemBinding
import com.dradadex.projectx.checkout.CheckoutDetailGroupAdapter
import com.dradadex.projectx.model.CheckoutPriceDetailGroup

class CheckoutGroupListAdapter(
    private val context: Context,
    private val groups:ArrayList<ArrayList<CheckoutPriceDetailGroup>>?
): RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    private val tag = CheckoutGroupListAdapter::class.java.simpleName

    inner class GroupViewHolder(val binding: CheckoutGroupItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int
    {
        // A null outer list counts as empty, so nothing is bound.
        return groups?.let {
            it.size
        } ?: 0
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    )
    {
        // onCreateViewHolder only ever makes GroupViewHolder, so this check passes for every
        // holder it creates.
        if(holder is GroupViewHolder)
        {
            // A fresh CheckoutDetailGroupAdapter is set on every bind, so a recycled row drops the
            // previous position's entries.
            holder.binding.recyclerView.adapter = CheckoutDetailGroupAdapter(context, groups?.let {
                it[position]
            })
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder
    {
        return GroupViewHolder(CheckoutGroupItemBinding.inflate(LayoutInflater.from(parent.context)))
    }
}
