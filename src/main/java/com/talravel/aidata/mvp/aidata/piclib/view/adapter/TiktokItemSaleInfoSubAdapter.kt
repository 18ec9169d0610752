/*
 * Draws each sub-data row as a title, a value and a horizontal bar. The bar is split by
 * LinearLayout weights between mViewRatio and mViewRatioBg. A null item leaves the texts empty and
 * treats the ratio as zero.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.piclib.model.TiktokItemSaleInfoSummaryBean
import com.talravel.aidata.utils.AppUtils

class TiktokItemSaleInfoSubAdapter :
    BaseQuickAdapter<TiktokItemSaleInfoSummaryBean.SubDataBean, BaseViewHolder>(R.layout.item_tiktok_goods_sale_info_sub) {
    override fun convert(helper: BaseViewHolder, item: TiktokItemSaleInfoSummaryBean.SubDataBean?) {
        val mTvTitle = helper.getView<TextView>(R.id.mTvTitle)
        val mTvSubValue = helper.getView<TextView>(R.id.mTvSubValue)
        val mViewRatio = helper.getView<View>(R.id.mViewRatio)
        val mViewRatioBg = helper.getView<View>(R.id.mViewRatioBg)

        mTvTitle.text = item?.subTitle
        mTvSubValue.text = item?.value

        // Bar colors cycle every three rows by adapter position: positions 0, 3 and 6 are green,
        // 1, 4 and 7 are light green, and 2, 5 and 8 use blue_3fd2e0.
        when (helper.adapterPosition % 3) {
            0 -> {
                mViewRatio.setBackgroundColor(AppUtils.getColor(R.color.green))
            }
            1 -> {
                mViewRatio.setBackgroundColor(AppUtils.getColor(R.color.light_green_line))
            }
            2 -> {
                mViewRatio.setBackgroundColor(AppUtils.getColor(R.color.blue_3fd2e0))
            }
        }

        (mViewRatio.layoutParams as LinearLayout.LayoutParams).weight = item?.ratio ?: 0f
        (mViewRatioBg.layoutParams as LinearLayout.LayoutParams).weight = 1 - (item?.ratio ?: 0f)
    }
}
