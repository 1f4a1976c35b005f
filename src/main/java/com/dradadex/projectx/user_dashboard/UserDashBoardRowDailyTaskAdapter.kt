/*
 * Binds each HomepageItem of a list fixed at construction into a task row with icon, title and a
 * go button. A tap on the button sends DailyTaskGoButtonClickAction with the task's link and its
 * position to the listener. A null list shows no rows.
 */
package com.dradadex.projectx.user_dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowUserDashboardDailyTaskListElementBinding
import com.dradadex.projectx.model.HomepageItem
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.setPath

/**
 * The member's daily tasks: icon, title and a go button that sends the task's link.
 */
class UserDashBoardRowDailyTaskAdapter(
    private val tasks: List<HomepageItem>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val userDashBoardActionListener: UserDashBoardActionListener?
) : RecyclerView.Adapter<UserDashBoardRowDailyTaskAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowUserDashboardDailyTaskListElementBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null task list counts as zero rows.
     */
    override fun getItemCount() = tasks?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowUserDashboardDailyTaskListElementBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull turns an out-of-range position into a null task, so the row binds blank
        // instead of throwing.
        val task = tasks?.getOrNull(position)
        // The name is used only when title is null.
        holder.binding.taskTitle.text = task?.title ?: task?.name
        holder.binding.taskIcon.setPath(task?.image_url, holder.itemView.context)
        holder.binding.taskGoButton.text = "GO"
        // A new listener on each bind captures this position's task, replacing the one left on a
        // recycled row.
        holder.binding.taskGoButton.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
            override fun onSingleClick(view: View) {
                userDashBoardActionListener?.onUserDashBoardAction(UserDashBoardClickAction.DailyTaskGoButtonClickAction(task?.link, position))
            }
        })
    }
}
