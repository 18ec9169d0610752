/*
 * Keeps the owner fragment's point indicator in step with the banner by selecting the dot for each
 * newly selected page; scroll callbacks do nothing.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.youth.banner.listener.OnPageChangeListener

internal class BannerPageChangeListener(
    private val owner: HomeMainSelectedFragment
) : OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        owner.mBinding.mHslPoint.selectPoint(position, false, 4)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
