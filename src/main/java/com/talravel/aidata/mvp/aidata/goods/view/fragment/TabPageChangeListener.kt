/*
 * Keeps the fragment's radio tab group in step with a ViewPager: on page selection, the title at
 * that position in list decides which radio button is checked. The goods-info and sales pages also
 * report the page change to TrackLogManager. Scroll events are ignored.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.utils.TrackLogManager

class TabPageChangeListener(val list: ArrayList<String>, val fragment: TaoBaoGoodsDetailFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // The list must match the pager's page order, or a position beyond its size throws.
        when (list[position]) {
            "商品分析" -> {
                fragment.mBinding.mRgGoodsTab.check(R.id.mRbGoodsInfo)
                TrackLogManager.changePage("goodsDetailGoodsInfo")
            }
            "销售概况" -> {
                fragment.mBinding.mRgGoodsTab.check(R.id.mRbSalesSituation)
                TrackLogManager.changePage("goodsDetailSalesSituation")
            }
            "相似款式" -> {
                fragment.mBinding.mRgGoodsTab.check(R.id.mRbLikeItem)
            }
            // 其余页面均按抖音数据页处理
            else -> {
                // If the label reads exactly 抖音动态, it is swapped for mTiktokType; any other label
                // is kept.
                if (fragment.mBinding.mRbTiktokData.text == "抖音动态") {
                    fragment.mBinding.mRbTiktokData.text = fragment.mTiktokType
                }
                // The dialog may not exist yet, so its text is only updated when it does.
                fragment.mTiktokDialog?.setText(fragment.mTiktokType)
                fragment.mBinding.mRgGoodsTab.check(R.id.mRbTiktokData)
            }
        }
    }

}
