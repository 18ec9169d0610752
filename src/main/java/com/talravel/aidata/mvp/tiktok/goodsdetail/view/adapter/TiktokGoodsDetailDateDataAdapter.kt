/*
 * Fills one cell of a RecyclerView grid for each date-metric bean, through BaseQuickAdapter's
 * convert. For each cell it sets the type label and shows or hides the divider lines by column. It
 * also shows or hides the next icon, formats the number and splits off its trailing unit sign, and
 * colours the ratio by sign. Each view's visibility, text and colour is set on both sides of every
 * branch, because recycled cells keep the state of the last item bound to them.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.common.widget.SaleNumberTextView
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailDateDataBean
import com.talravel.aidata.utils.NumberUtils

class TiktokGoodsDetailDateDataAdapter :BaseQuickAdapter<TiktokGoodsDetailDateDataBean, BaseViewHolder>(
    R.layout.item_tiktok_goods_detail_date_data
) {
    override fun convert(helper: BaseViewHolder, item: TiktokGoodsDetailDateDataBean) {
        helper.itemView.findViewById<TextView>(R.id.mTvType).text=item.type
        // only the middle column of each row of three shows the divider lines
        when (helper.adapterPosition%3) {
            1 -> {
                helper.getView<View>(R.id.mViewRightLine).visibility=View.VISIBLE
                helper.getView<View>(R.id.mViewLeftLine).visibility=View.VISIBLE
            }
            else -> {
                helper.getView<View>(R.id.mViewRightLine).visibility=View.GONE
                helper.getView<View>(R.id.mViewLeftLine).visibility=View.GONE
            }
        }
        if (item.isNeedShowNextIcon){
            helper.getView<IconFontTextView>(R.id.mIconNext).visibility=View.VISIBLE
        }else{
            helper.getView<IconFontTextView>(R.id.mIconNext).visibility=View.GONE
        }
        var num:String
        // A type label containing the sales-amount text is formatted with getAmountNumber; every
        // other type uses getNumber.
        if (item.type.contains("销售额")){ num=NumberUtils.getAmountNumber(item.num)
        }else{
            num=NumberUtils.getNumber(item.num)
        }
        // the unit sign (ten thousand / hundred million) is shown in its own view
        if (num.contains("万")||num.contains("亿")){
            helper.getView<TextView>(R.id.mTvNumSign).visibility=View.VISIBLE
            helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).text=
            num.substring(0,num.length-1)
            helper.itemView.findViewById<TextView>(R.id.mTvNumSign).text=
            num.substring(num.length-1,num.length)
        }else{
            helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).text=num
            helper.getView<TextView>(R.id.mTvNumSign).visibility=View.GONE
        }
        // Any minus sign in the ratio gives green text from getPercent. An empty ratio gives a
        // grey "-", a ratio of zero gives a grey "0", and anything else gives red text with a "+"
        // in front.
        if (item.ratio.contains("-")){
            helper.itemView.findViewById<PriceTextView>(R.id.mTvRatio).setTextColor(Color.parseColor("#FF3DAC06"))
            helper.itemView.findViewById<PriceTextView>(R.id.mTvRatio).text=
            NumberUtils.getPercent(item.ratio.toDouble(),2)
        }else{
            if (item.ratio.isEmpty()){
                helper.itemView.findViewById<PriceTextView>(R.id.mTvRatio).setTextColor(Color.parseColor("#FF858585"))
                helper.itemView.findViewById<PriceTextView>(R.id.mTvRatio).text="-"
            }else{
                if (item.ratio.toDouble()==0.0){
                    helper.itemView.findViewById<PriceTextView>(R.id.mTvRatio).setTextColor(Color.parseColor("#FF858585"))
                    helper.itemView.findViewById<PriceTextView>(R.id.mTvRatio).text=
                    "0"
                }else{
                    // The "+" is added by hand here; the negative branch adds no sign of its own.
                    helper.itemView.findViewById<PriceTextView>(R.id.mTvRatio).setTextColor(Color.parseColor("#FFFF7272"))
                    helper.itemView.findViewById<PriceTextView>(R.id.mTvRatio).text=
                    "+"+NumberUtils.getPercent(item.ratio.toDouble(),2)
                }
            }
        }
    }
}
