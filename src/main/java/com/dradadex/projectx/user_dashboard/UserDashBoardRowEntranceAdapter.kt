/*
 * Fills one entrance grid from a list of HomepageItem fixed at construction. The optional icon
 * size is applied once per created holder, and each bind sets the title, icon and tap handler.
 * isMainEntrance picks which action the tap sends. Both actions carry the link and the position,
 * and XUserDashBoardFragment gives them different tracking names.
 */
package com.dradadex.projectx.user_dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Size
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowUserDashboardEntranceBinding
import com.dradadex.projectx.model.HomepageItem
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.setPath

/**
 * The entrances of a member-centre grid: icon and title each; a tap sends the entrance's link
 * (a main entrance as MainEntranceClickAction). iconSize, in px, overrides the layout's icon size.
 */
class UserDashBoardRowEntranceAdapter(
    private val isMainEntrance: Boolean = false,
    private val entrances: List<HomepageItem>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val userDashBoardActionListener: UserDashBoardActionListener?,
    private val iconSize: Size? = null
) : RecyclerView.Adapter<UserDashBoardRowEntranceAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowUserDashboardEntranceBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null entrance list counts as zero items.
     */
    override fun getItemCount() = entrances?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowUserDashboardEntranceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Applied only when iconSize is given, at creation, because holders are reused across
        // positions. The float sizes are truncated to px, e.g. 72.9 becomes 72.
        iconSize?.let { size ->
            binding.entranceIcon.layoutParams = binding.entranceIcon.layoutParams.apply {
                width = size.width.toInt()
                height = size.height.toInt()
            }
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An out-of-range position gives null, and the cell binds with no title or icon.
        val entrance = entrances?.getOrNull(position)
        // Falls back to name only when title is null.
        holder.binding.entranceTitle.text = entrance?.title ?: entrance?.name
        holder.binding.entranceIcon.setPath(entrance?.image_url, holder.itemView.context)
        // The whole cell takes the tap; each bind replaces the listener, so a recycled cell sends
        // its new position.
        holder.itemView.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
            override fun onSingleClick(view: View) {
                userDashBoardActionListener?.onUserDashBoardAction(
                    if (isMainEntrance) UserDashBoardClickAction.MainEntranceClickAction(entrance?.link, position)
                    else UserDashBoardClickAction.EntranceClickAction(entrance?.link, position)
                )
            }
        })
    }
}
