/*
 * Binds each HostGoodsModel into a goods card laid out two per row, showing a cover image, title,
 * shop name, a price and one metric tag. The price has a smaller currency sign and smaller last
 * two characters. The caller-set field type picks which of three bind methods fills the tag, and
 * mRank picks which of the item's metrics that method shows. Both fields are read on every bind,
 * so they must be set before rows are bound, and a change only reaches rows bound afterwards.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class BrandGoodsAdapter: BaseQuickAdapter<HostGoodsModel, BaseViewHolder> {
    /**
     * Selects the bind path in convert: "1" goes to bindHotData, "2" to bindNewestData, and any
     * other value to bindAllData.
     */
    var type = "1"
    /**
     * Must equal one of the rank labels in the chosen bind method's when, character for character;
     * an unmatched value, including the default, leaves tag one with empty text.
     */
    var mRank=""
    constructor():super(R.layout.item_tiktok_goods)

    /**
     * Runs for every bound row, so each view state it sets is reset on recycled views: the width
     * first, then the shared fields, then the tag chosen by type.
     */
    override fun convert(helper: BaseViewHolder, item: HostGoodsModel) {
        // two items per row
        val params = helper.itemView.findViewById<ConstraintLayout>(R.id.mCl)?.layoutParams
        // Half the screen width minus a 15dp allowance, using integer division: on a 1080px screen
        // where dp2px(15f) gives 45, the card is (1080 - 45) / 2 = 517px wide.
        params?.width = (AppUtils.getScreenWidth() - AppUtils.dp2px(15f)) / 2
        helper.itemView.findViewById<ConstraintLayout>(R.id.mCl)?.layoutParams = params
        GlideUtil.loadImage(item.picUrl, helper.itemView.findViewById<ImageView>(R.id.mIvCover))
        helper.itemView.findViewById<TextView>(R.id.mTvGoodsName).text=item.title
        helper.itemView.findViewById<TextView>(R.id.mTvHostName).text=item.shopName
        // Both tags are made visible again on recycled rows; every bind path below then hides tag
        // two, so only tag one ends up shown.
        helper.itemView.findViewById<TextView>(R.id.mTvTagOne).visibility=View.VISIBLE
        helper.itemView.findViewById<TextView>(R.id.mTvTagTwo).visibility=View.VISIBLE
        val string= SpannableString("¥"+ NumberUtils.getPrice(item.goodsPrice))
        // Shrinks only the currency sign (index 0 to 1) to 75% of the text size.
        string.setSpan(RelativeSizeSpan(0.75f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Shrinks the last two characters to 75%: if getPrice returns "12.50", the text "¥12.50"
        // has length 6, so indices 4 to 6, the "50", are shrunk.
        string.setSpan(RelativeSizeSpan(0.75f), string.length -2, string.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        helper.itemView.findViewById<PriceTextView>(R.id.mTvPrice).text=string
        if (type == "1") {
            bindHotData(helper, item)
        } else if (type == "2") {
            bindNewestData(helper, item)
        } else {
            bindAllData(helper, item)
        }
    }

    /**
     * Used for any type other than "1" or "2" and shows lifetime totals; the two price sorts show
     * total sales volume rather than a price, and the record-time sorts show firstRecordTime
     * through DateUtils.formatToYMD.
     */
    private fun bindAllData(helper: BaseViewHolder, item: HostGoodsModel) {


        helper.itemView.findViewById<TextView>(R.id.mTvTagTwo).visibility=View.GONE
        helper.itemView.findViewById<TextView>(R.id.mTvTagOne).text = when (mRank) {
            "总销量降序" -> {
                "总销量 ${NumberUtils.getNumberWithPointOne(item.totalSaleVolume)}"
            }
            "总销售额降序" -> {
                "总销售额 ${NumberUtils.getAmountNumber(item.totalSaleAmount)}"
            }
            "价格升序" -> {
                "总销量 ${NumberUtils.getNumberWithPointOne(item.totalSaleVolume)}"
            }
            "价格降序" -> {
                "总销量 ${NumberUtils.getNumberWithPointOne(item.totalSaleVolume)}"
            }
            "收录时间升序" -> {
                "收录时间 ${DateUtils.formatToYMD(item.firstRecordTime)}"
            }
            "收录时间降序" -> {
                "收录时间 ${DateUtils.formatToYMD(item.firstRecordTime)}"
            }
            "总浏览量降序" -> {
                "总浏览量 ${NumberUtils.getNumberWithPointOne(item.totalViewNum)}"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Used when type is "1"; follows the same pattern but reads newSaleVolume, newSaleAmount and
     * newViewNum, with the price sorts showing newSaleVolume.
     */
    private fun bindHotData(helper: BaseViewHolder, item: HostGoodsModel) {



        helper.itemView.findViewById<TextView>(R.id.mTvTagTwo).visibility=View.GONE
        helper.itemView.findViewById<TextView>(R.id.mTvTagOne).text = when (mRank) {
            "本期销量降序" -> {
                "本期销量 ${NumberUtils.getNumberWithPointOne(item.newSaleVolume)}"
            }
            "本期销售额降序" -> {
                "本期销售额 ${NumberUtils.getAmountNumber(item.newSaleAmount)}"
            }
            "价格升序" -> {
                "本期销量 ${NumberUtils.getNumberWithPointOne(item.newSaleVolume)}"
            }
            "价格降序" -> {
                "本期销量 ${NumberUtils.getNumberWithPointOne(item.newSaleVolume)}"
            }
            "收录时间升序" -> {
                "收录时间 ${DateUtils.formatToYMD(item.firstRecordTime)}"
            }
            "收录时间降序" -> {
                "收录时间 ${DateUtils.formatToYMD(item.firstRecordTime)}"
            }
            "本期浏览量降序" -> {
                "本期浏览量 ${NumberUtils.getNumberWithPointOne(item.newViewNum)}"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Used when type is "2"; besides the yesterday fields it covers 3, 7, 15 and 30 day windows
     * for volume, views and amount, and each label reads the field with the same window.
     */
    private fun bindNewestData(helper: BaseViewHolder, item: HostGoodsModel) {



        helper.itemView.findViewById<TextView>(R.id.mTvTagTwo).visibility=View.GONE
        helper.itemView.findViewById<TextView>(R.id.mTvTagOne).text = when (mRank) {
            "昨日销量降序" -> {
                "昨日销量 ${NumberUtils.getNumberWithPointOne(item.saleVolumeYesterday)}"
            }
            "昨日销售额降序" -> {
                "昨日销售额 ${NumberUtils.getAmountNumber(item.saleAmountYesterday)}"
            }
            "价格升序" -> {
                "昨日销量 ${NumberUtils.getNumberWithPointOne(item.saleVolumeYesterday)}"
            }
            "价格降序" -> {
                "昨日销量 ${NumberUtils.getNumberWithPointOne(item.saleVolumeYesterday)}"
            }
            "收录时间升序" -> {
                "收录时间 ${DateUtils.formatToYMD(item.firstRecordTime)}"
            }
            "收录时间降序" -> {
                "收录时间 ${DateUtils.formatToYMD(item.firstRecordTime)}"
            }
            "昨日浏览量降序" -> {
                "昨日浏览量 ${NumberUtils.getNumberWithPointOne(item.viewNumYesterday)}"
            }
            "近3天销量降序" -> {
                "近3天销量 ${NumberUtils.getNumberWithPointOne(item.saleVolume3day)}"
            }
            "近7天销量降序" -> {
                "近7天销量 ${NumberUtils.getNumberWithPointOne(item.saleVolume7day)}"
            }
            "近15天销量降序" -> {
                "近15天销量 ${NumberUtils.getNumberWithPointOne(item.saleVolume15day)}"
            }
            "近30天销量降序" -> {
                "近30天销量 ${NumberUtils.getNumberWithPointOne(item.saleVolume30day)}"
            }
            "近3天浏览量降序" -> {
                "近3天浏览量 ${NumberUtils.getNumberWithPointOne(item.viewNum3day)}"
            }
            "近7天浏览量降序" -> {
                "近7天浏览量 ${NumberUtils.getNumberWithPointOne(item.viewNum7day)}"
            }
            "近15天浏览量降序" -> {
                "近15天浏览量 ${NumberUtils.getNumberWithPointOne(item.viewNum15day)}"
            }
            "近30天浏览量降序" -> {
                "近30天浏览量 ${NumberUtils.getNumberWithPointOne(item.viewNum30day)}"
            }
            "近3天销售额降序" -> {
                "近3天销售额 ${NumberUtils.getAmountNumber(item.saleAmount3day)}"
            }
            "近7天销售额降序" -> {
                "近7天销售额 ${NumberUtils.getAmountNumber(item.saleAmount7day)}"
            }
            "近15天销售额降序" -> {
                "近15天销售额 ${NumberUtils.getAmountNumber(item.saleAmount15day)}"
            }
            "近30天销售额降序" -> {
                "近30天销售额 ${NumberUtils.getAmountNumber(item.saleAmount30day)}"
            }
            else -> {
                ""
            }
        }
    }
}
