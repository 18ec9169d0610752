/*
 * Fills a ranked list of category trend items, one row per item, with a 1-based rank, the
 * second-level category name and a sales rate text. The rank badge is styled by the row position:
 * rows 0, 1 and 2 each get their own purple, blue or green shape and text color, and every later
 * row shares a gray style.
 */
package com.talravel.aidata.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.shop.model.TrendCategoryBean

class ShopDetailCategoryAdapter(layoutRes: Int) : BaseQuickAdapter<TrendCategoryBean, BaseViewHolder>(layoutRes) {

    override fun convert(helper: BaseViewHolder, item: TrendCategoryBean?) {
        // layoutPosition counts from 0, so the first row shows "1" and the fourth shows "4".
        helper.setText(R.id.tvRankNumber, (helper.layoutPosition + 1).toString())
        helper.setText(R.id.tvCategoryName, item?.getSecondCategoryName())
        helper.setText(R.id.tvSaleValue, item?.getSumDaySalesVolumeByCategoryRate())
        val tv = helper.getView<TextView>(R.id.tvRankNumber)
        // Every branch, including else, sets both the background and the text color, because a
        // recycled view keeps whatever styling it was last given; a view moved from row 0 to row 5
        // would otherwise still look purple.
        when (helper.layoutPosition) {
            0 -> {
                tv.background = ContextCompat.getDrawable(App.instance, R.drawable.shop_detail_category_number_purple_shape)
                tv.setTextColor(ContextCompat.getColor(App.instance, R.color.purple))
            }
            1 -> {
                tv.background = ContextCompat.getDrawable(App.instance, R.drawable.shop_detail_category_number_blue_shape)
                tv.setTextColor(ContextCompat.getColor(App.instance, R.color.app_color))
            }
            2 -> {
                tv.background = ContextCompat.getDrawable(App.instance, R.drawable.shop_detail_category_number_green_shape)
                tv.setTextColor(ContextCompat.getColor(App.instance, R.color.green_1ad295))
            }
            else -> {
                tv.background = ContextCompat.getDrawable(App.instance, R.drawable.shop_detail_category_number_gray_shape)
                tv.setTextColor(ContextCompat.getColor(App.instance, R.color.black_21))
            }
        }
    }
}
