/*
 * Fills each goods row from a CategoryGoodsBean: the image, the title, the formatted sale date, a
 * sales volume label and a price whose currency sign and final two characters are drawn smaller.
 * The second tag and the shop icon are hidden on every row.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.mvp.aidata.shop.model.CategoryGoodsBean
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class CategoryGoodsAdapter (activity: Activity, layoutRes: Int): BaseQuickAdapter<CategoryGoodsBean, BaseViewHolder>(layoutRes){

    private var mActivity = activity

    private var mTimeType = "1"

    fun setTimeType(type: String){
        mTimeType = type
    }


    override fun convert(helper: BaseViewHolder?, item: CategoryGoodsBean?) {
        // A missing holder or bean leaves the row as it was, with nothing bound.
        if (helper == null ||  item == null) return
        val salesCount = NumberUtils.getNumber(item.aggSaleVolume)
        GlideUtil.loadImage(item.picUrl, helper.itemView.findViewById<ImageView>(R.id.mIvGoods))
        helper.itemView.findViewById<TextView>(R.id.mTvName)?.text = item.title?:""
        // sell_date is a format string whose placeholder receives the year-month-day form of
        // saleTime.
        helper.itemView.findViewById<TextView>(R.id.mTvDate)?.text = String.format(mActivity.getString(R.string.sell_date), DateUtils.formatToYMD(item.saleTime))
        helper.itemView.findViewById<TextView>(R.id.mTvTagOne)?.text = "本期销量 " + salesCount
        helper.itemView.findViewById<TextView>(R.id.mTvTagTwo)?.visibility = View.GONE

        val priceStr = SpannableString("¥" + NumberUtils.getPrice(item.cprice))
        // The span covers only index 0, the leading ¥, and shrinks it to about 0.86 of the view's
        // text size.
        priceStr.setSpan(RelativeSizeSpan(0.857142857f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The span covers the last two characters of the price string, shrinking them to about
        // 0.79 of the text size. The start index is length minus 2, so with "¥12.50" the span
        // covers "50".
        priceStr.setSpan(RelativeSizeSpan(0.785714286f), priceStr.length -2, priceStr.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        helper.itemView.findViewById<PriceTextView>(R.id.mTvPrice)?.text = priceStr
        helper.itemView.findViewById<ImageView>(R.id.mIvShop).visibility = View.GONE
    }
}
