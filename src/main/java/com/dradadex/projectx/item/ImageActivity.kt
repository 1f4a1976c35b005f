/*
 * Builds a ViewPager2 in code, with no layout file. Its adapter makes one full-size ImageView per
 * picture URL and loads the picture with Glide.
 */
package com.dradadex.projectx.item

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.dradadex.projectx.R

/**
 * Full-screen pictures of a package (extra "images"), swiped one by one; "package_index" is the
 * page to open on. A tap closes it.
 */
class ImageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty list and a pager with no pages.
        val images = intent.getStringArrayListExtra("images").orEmpty()
        val pager = ViewPager2(this)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int = images.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context).apply {
                    // ViewPager2 requires its pages to fill the pager, hence MATCH_PARENT both
                    // ways.
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setOnClickListener { finish() }
                }
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The placeholder shows while Glide loads; a recycled holder is given the URL of
                // its new position.
                Glide.with(holder.itemView).load(images[position]).placeholder(R.drawable.ic_imageview_place_holder)
                    .into(holder.itemView as ImageView)
            }
        }
        setContentView(pager)
        val start = intent.getIntExtra("package_index", 0)
        // An index outside the list is ignored: with three images and package_index 5 the pager
        // stays on page 0. Passing false jumps there without the swipe animation.
        if (start in images.indices) pager.setCurrentItem(start, false)
    }
}
