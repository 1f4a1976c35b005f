/*
 * Feeds image URLs to a banner carousel in which each page is an ImageView that loads one URL. The
 * list passed as image is both the banner's data and the source each page loads from. Tapping a
 * page reports its position through onValueCallback.
 */
package com.dradadex.projectx.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.R
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.utils.setPath
import com.youth.banner.adapter.BannerAdapter

class ItemBannerAdapter(
    private val image: List<String>?,
    private val links: List<String>?
) :
    BannerAdapter<String, ItemBannerAdapter.ViewHolder>(image) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val banner = view.findViewById<ImageView>(R.id.banner_image)
    }

    var onValueCallback: OnValueCallback<Int>? = null

    /**
     * The URL is looked up from the image list by position rather than taken from data. The
     * callback is read at click time, so one assigned after binding is still used.
     */
    override fun onBindView(holder: ViewHolder, data: String, position: Int, size: Int) {
        // set image url
        holder.banner.setPath(image?.get(position), holder.itemView.context)

        holder.banner.setOnClickListener {
            onValueCallback?.getValue(position)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.banner_view, parent, false)
        return ViewHolder(view)
    }
}
