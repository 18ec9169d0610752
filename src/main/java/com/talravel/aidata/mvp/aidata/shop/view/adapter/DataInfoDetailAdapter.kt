/*
 * Binds metric rows, each with a title, a value, a sign, a change caption and a change percentage
 * coloured by direction. setIsEmpty switches every row at once into a placeholder state with
 * dashes and grey text, then redraws them all. Outside that state, a zero change shows a fixed
 * caption and a dash, and nonzero changes show their size with a colour for up or down.
 */
package com.talravel.aidata.mvp.aidata.shop.view.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemTaobaoShopDetailDataInfoBinding
import com.talravel.aidata.mvp.aidata.shop.model.DataInfoDetailBean
import com.talravel.aidata.utils.NumberUtils

class DataInfoDetailAdapter : BaseQuickAdapter<DataInfoDetailBean, BaseViewHolder>(R.layout.item_taobao_shop_detail_data_info) {

    /**
     * One flag for the whole adapter, not per item.
     */
    private var mIsEmpty: Boolean = false

    fun setIsEmpty(isEmpty: Boolean) {
        mIsEmpty = isEmpty
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: DataInfoDetailBean) {
        ItemTaobaoShopDetailDataInfoBinding.bind(helper.itemView).apply {
            mTvDataInfoTitle.text = item.title
            mTvValue.text = when {
                mIsEmpty -> "-"
                else -> item.value
            }
            mTvSign.text = when {
                mIsEmpty -> ""
                else -> item.sign
            }
            // A zero change shows "与上期持平" unless the caption contains "动销率", whose own caption is
            // kept.
            mTvSubTitle.text = if ((0.0 == item.subValue) && !item.subTitle.contains("动销率")) {
                "与上期持平"
            } else {
                item.subTitle
            }
            mTvSubValue.text =
                when {
                    // The sign is removed before formatting, so -0.12 and 0.12 give the same text;
                    // direction shows only through the colour below.
                    0.0 == item.subValue || mIsEmpty -> "-"
                    else -> NumberUtils.getPercent(if (item.subValue < 0) Math.abs(item.subValue) else item.subValue)
                }
            // The empty state is checked first, so it greys the text whatever subValue is; zero
            // also falls to grey.
            if(mIsEmpty){
                mTvSubValue.setTextColor(mContext.resources.getColor(R.color.gray_85))
            }else if (item.subValue < 0) {
                //降
                mTvSubValue.setTextColor(Color.parseColor("#FF3DAC06"))
            } else if (item.subValue > 0) {
                //升
                mTvSubValue.setTextColor(Color.parseColor("#FFFF7272"))
            } else {
                mTvSubValue.setTextColor(mContext.resources.getColor(R.color.gray_85))
            }
        }
    }

}
