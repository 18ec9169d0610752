/*
 * Keeps a tab adapter and the goods-detail sub fragment in step with a ViewPager; only page
 * selection does anything, and the scroll callbacks are empty.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.widget.WrapHeightControlScrollViewPager

class GoodsProfilePageChangeListener(private val tabLayoutAdapter: HomeGoodsLibTypeAdapter,
                                     private val fragment: TikTokGoodsDetailSubFragment) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        tabLayoutAdapter.selectItem(position)
        // The pager's height follows its content, so each newly selected page needs a fresh layout
        // pass, and position must also index mFragmentList.
        fragment.view?.findViewById<WrapHeightControlScrollViewPager>(R.id.mVp)!!.requestLayout()
        fragment.mFragmentList[position].notifyAdapter()
    }

}
