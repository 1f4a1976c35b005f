/*
 * Shows a list as rows of text in a RecyclerView: each row inflates the same text item layout, and
 * binding writes the entry's qrCode and shareUrl joined by a space.
 */
package app.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import app.databinding.TextItemBinding

import app.model.ShareInfo

import kuo.android.app.utils.Logger

class CommentAdapter(private val context: Context, private val comments: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val tag = CommentAdapter::class.java.simpleName
    private var viewType: Int = 0

    override fun getItemCount(): Int {
        return comments.size
    }

    override fun getItemViewType(position: Int): Int {
        // viewType is never reassigned, so every row reports type 0 and one holder kind serves the
        // whole list.
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommentViewHolder) {
            // Each element must be a ShareInfo; any other entry fails this cast.
            val shareInfo = comments[position] as ShareInfo
            holder.binding.textView.text = shareInfo.qrCode + " " + shareInfo.shareUrl
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Logger.error(tag, "viewType : $viewType")
        val binding = TextItemBinding.inflate(LayoutInflater.from(parent.context))
        return CommentViewHolder(binding)
    }

    inner class CommentViewHolder(val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.root)
}
