/*
 * Keeps the mRgGoodsTab radio group in step with the ViewPager. When a page is selected, its title
 * in list decides which radio button to check. Two pages also report a page change to
 * TrackLogManager. Only onPageSelected does any work; the scroll callbacks are empty.
 */
package com.talravel.aidata.mvp.aidata.goods.view.activity

import android.widget.RadioButton
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.widget.ConstraintLayoutRadioGroup
import java.util.ArrayList

class ViewPagerPageChangeListener(private val list : ArrayList<String>, private val activity : GoodsDetailActivity): ViewPager.OnPageChangeListener{
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // list must hold the page titles in pager order; a position past its end throws
        // IndexOutOfBoundsException. Only "商品分析" and "销售概况" log a page change, and "相似款式" only
        // checks its button.
        when (list[position]) {
            "商品分析" -> {
                activity.findViewById<ConstraintLayoutRadioGroup>(R.id.mRgGoodsTab).check(R.id.mRbGoodsAnalyze)
                TrackLogManager.changePage("goodsDetailGoodsInfo")
            }
            "销售概况" -> {
                activity.findViewById<ConstraintLayoutRadioGroup>(R.id.mRgGoodsTab).check(R.id.mRbSellStatus)
                TrackLogManager.changePage("goodsDetailSalesSituation")
            }
            "相似款式" -> activity.findViewById<ConstraintLayoutRadioGroup>(R.id.mRgGoodsTab).check(R.id.mRbSimilarStyle)
            else -> {
                // any other page is the Tiktok tab
                if(activity.findViewById<RadioButton>(R.id.mRbTiktokData).text == "抖音动态"){
                    // The text is replaced only while the button still reads "抖音动态"; any other
                    // text, such as a type set earlier, is kept.
                    activity.findViewById<RadioButton>(R.id.mRbTiktokData).text = activity.mTiktokType
                }
                // When mTiktokDialog is null, the dialog text is skipped and only the radio group
                // below is updated.
                activity.mTiktokDialog?.setText(activity.mTiktokType)
                activity.findViewById<ConstraintLayoutRadioGroup>(R.id.mRgGoodsTab).check(R.id.mRbTiktokData)
            }
        }
    }

}
