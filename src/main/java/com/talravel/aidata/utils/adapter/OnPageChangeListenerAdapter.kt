package com.talravel.aidata.utils.adapter

import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager.OnPageChangeListener with empty methods, so a listener overrides only what it needs.
 */
open class OnPageChangeListenerAdapter : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
