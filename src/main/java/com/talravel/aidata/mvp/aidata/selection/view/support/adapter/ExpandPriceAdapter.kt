/*
 * Shows price-range filter chips and marks the selected one by comparing each chip with a min/max
 * pair held in the adapter. select stores that pair, with null turned into an empty string, and
 * redraws every chip.
 */
package com.talravel.aidata.mvp.aidata.selection.view.support.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.ZhiYiThemeStrategy
import com.talravel.aidata.common.frame.base.IThemeStrategy
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean

class ExpandPriceAdapter(data: MutableList<PriceBean>?, val themeStrategy: IThemeStrategy = ZhiYiThemeStrategy) :
        BaseQuickAdapter<PriceBean, BaseViewHolder>(R.layout.filter_item_base_filter_type, data) {

    private var mMinPrice = ""
    private var mMaxPrice = ""
    private var mThemeStrategy: IThemeStrategy = themeStrategy

    override fun convert(helper: BaseViewHolder, item: PriceBean) {
        val llChild = helper.getView<View>(R.id.mLlChild)
        val tvTitle = helper.getView<TextView>(com.talravel.aidata.common.R.id.tv_title)

        // Checked in order: with both bounds blank, a chip titled "不限" or "全部" is selected;
        // otherwise a chip whose min and max equal the pair is selected; failing that, the "自定义"
        // chip is selected when no chip matches the pair and a bound is set. Example: a stored
        // pair of "100" and "" with no matching chip lights only "自定义".
        val isSelected = if (mMinPrice.isBlank() && mMaxPrice.isBlank() &&
                (item.title.equals("不限") || item.title == "全部")) {
            true
        } else {
            if (item.minPrice == mMinPrice && item.maxPrice == mMaxPrice) {
                true
            } else {
                data.filter {
                    it.minPrice == mMinPrice && it.maxPrice == mMaxPrice
                }.isEmpty() && (mMinPrice.isNotBlank() || mMaxPrice.isNotBlank()) &&
                        item.title.equals("自定义") && (mMinPrice.isNotBlank() || mMaxPrice.isNotBlank())
            }
        }
        llChild.isSelected = isSelected
        // The text colour is a colour state list, so it follows the isSelected flag set on the
        // chip.
        tvTitle.setTextColor(ContextCompat.getColorStateList(mContext, mThemeStrategy.getFilterTagTextColor()))
        llChild.setBackgroundResource(themeStrategy.getFilterTagBg())

        helper.setText(com.talravel.aidata.common.R.id.tv_title, item.title)
    }

    fun select(minPrice: String?, maxPrice: String?) {

        mMaxPrice = maxPrice ?: ""
        mMinPrice = minPrice ?: ""

        notifyDataSetChanged()
    }

}
