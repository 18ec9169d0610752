/*
 * Inflates a page for each path on demand and drops it when the pager destroys it; the page's root
 * view doubles as the key object the pager passes back.
 */
package com.talravel.album.photo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.talravel.album.databinding.PickerPickerItemPagerBinding
import java.io.File

/**
 * One zoomable page per photo path.
 */
class PhotoPagerAdapter(private val paths: List<String>) : PagerAdapter() {

    override fun getCount(): Int = paths.size

    /**
     * Pages are matched by identity with the view returned from instantiateItem.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The page is not attached here; the addView below attaches it once.
        val binding = PickerPickerItemPagerBinding.inflate(LayoutInflater.from(container.context), container, false)
        Glide.with(binding.ivPager)
            .load(File(paths[position]))
            .into(binding.ivPager)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        container.removeView(view)
    }
}
