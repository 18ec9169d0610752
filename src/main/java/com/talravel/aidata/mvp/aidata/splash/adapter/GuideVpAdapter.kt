/*
 * Supplies five fixed guide pages to a ViewPager. Each page is inflated for its position, added to
 * the container, and removed again when the pager drops it. The inflated view itself is the page
 * key, which isViewFromObject checks by equality.
 */
package com.talravel.aidata.mvp.aidata.splash.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.talravel.aidata.R

class GuideVpAdapter(activity: Activity, vpList: ViewPager) : PagerAdapter() {

    var mActivity = activity
    var mVpList = vpList

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context

        // Positions 0 to 3 each get their own layout. Any other position, which is only 4 since
        // getCount returns 5, gets the fifth layout.
        val layout = when (position) {
            0 -> LayoutInflater.from(context).inflate(R.layout.layout_guide_1, container, false)
            1 -> LayoutInflater.from(context).inflate(R.layout.layout_guide_2, container, false)
            2 -> LayoutInflater.from(context).inflate(R.layout.layout_guide_3, container, false)
            3 -> LayoutInflater.from(context).inflate(R.layout.layout_guide_4, container, false)
            else -> LayoutInflater.from(context).inflate(R.layout.layout_guide_5, container, false)
        }

        container.addView(layout)
        return layout

    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {

        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return 5
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes the pager treat every page as stale whenever notifyDataSetChanged is
        // called.
        return POSITION_NONE
    }
}
