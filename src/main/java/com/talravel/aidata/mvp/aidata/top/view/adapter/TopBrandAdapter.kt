/*
 * Binds the ranked list of brand or property sales rows. convert first draws the rank badge with
 * showRank, then fills the title and two metrics chosen by mType. When mType is 1, the metric
 * captions gain a period-over-period or year-over-year change, picked by mChainRatioType and built
 * as a span by getRatio. All metric numbers go through wrapNumber. mType and mChainRatioType are
 * plain mutable fields, so callers set them before the list is bound.
 */
package com.talravel.aidata.mvp.aidata.top.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.binaryfork.spanny.Spanny
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpanUtils
import com.talravel.aidata.mvp.aidata.top.model.TopBrandModel
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ext.getRankImageSpan
import com.talravel.aidata.utils.ext.getSpanPrice
import kotlin.math.abs

class TopBrandAdapter(fragment: Fragment) : BaseQuickAdapter<TopBrandModel, BaseViewHolder>(R.layout.item_top_brand) {
    var mFragment  = fragment
    /**
     * 1 shows property values with sales volume and amount; any other value shows brand names with
     * presale counts.
     */
    var mType = 1
    /**
     * Only "local_ratdio_chain" and "local_ratdio_yoy" are recognized. Any other value, including
     * the empty default, leaves the ratios at 0.0 and drops the ratio text from the captions.
     */
    var mChainRatioType = ""

    /**
     * The rank is the adapter position plus one, zero-padded to two digits: position 0 gives "01"
     * and position 9 gives "10". Ranks 1 to 3 show a medal image over mRankTv. Every other rank
     * hides both and shows the same number in mTvRankSecond instead.
     */
    private fun showRank(helper: BaseViewHolder) {
        val mRankTv = helper.getView<TextView>(R.id.mTvRank)
        val mTvRankSecond = helper.getView<TextView>(R.id.mTvRankSecond)
        val mRankIv = helper.getView<ImageView>(R.id.mIvRank)
        // Both text views get the number so that whichever one is visible shows it.
        mRankTv.text = if( helper.adapterPosition + 1 > 9) "${helper.adapterPosition + 1}" else "0${helper.adapterPosition + 1}"
        mTvRankSecond.text = if( helper.adapterPosition + 1 > 9) "${helper.adapterPosition + 1}" else "0${helper.adapterPosition + 1}"
        when(helper.adapterPosition + 1) {
            1 -> {
                mRankIv.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_1).into(mRankIv)
                mRankTv.visibility = View.VISIBLE
                mTvRankSecond.visibility = View.INVISIBLE
                mRankTv.setBackgroundResource(R.drawable.bg_translate_color)
            }
            2 -> {
                mRankIv.visibility = View.VISIBLE
                mRankTv.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_2).into(mRankIv)
                mTvRankSecond.visibility = View.INVISIBLE
                mRankTv.setBackgroundResource(R.drawable.bg_translate_color)
            }
            3 -> {
                mRankIv.visibility = View.VISIBLE
                mRankTv.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_3).into(mRankIv)
                mTvRankSecond.visibility = View.INVISIBLE
                mRankTv.setBackgroundResource(R.drawable.bg_translate_color)
            }
            else -> {
                // INVISIBLE instead of GONE keeps the badge area's space, so row layouts line up
                // across all ranks.
                mRankIv.visibility = View.INVISIBLE
                mRankTv.visibility = View.INVISIBLE
                mTvRankSecond.visibility = View.VISIBLE
            }
        }
    }


    override fun convert(helper: BaseViewHolder, item: TopBrandModel) {
        showRank(helper)
        val mTvBrandTitle = helper.getView<TextView>(R.id.mTvTitle)
        val mTvSellNumTitle = helper.getView<TextView>(R.id.mTvSellNumTitle)
        val mTvSellTitle = helper.getView<TextView>(R.id.mTvSellTitle)
        val mTvSellNum = helper.getView<TextView>(R.id.mTvSellNum)
        val mTvSellPriceNum = helper.getView<TextView>(R.id.mTvSellPriceNum)
        var chainRatioValue: Double? = 0.0
        var yushouRatioValue: Double? = chainRatioValue
        if (mChainRatioType == "local_ratdio_chain") {
            chainRatioValue = item.salesVolumeRatio?.toDoubleOrNull()
            yushouRatioValue = item.saleRatio?.toDoubleOrNull()
        } else if (mChainRatioType == "local_ratdio_yoy") {
            chainRatioValue = item.salesVolumeYtyRatio?.toDoubleOrNull()
            yushouRatioValue = item.saleYtyRatio?.toDoubleOrNull()
        }
        // Type 1 shows sales volume and sales amount, with the amount passed the ten-thousand unit
        // "万", and captions built by getRatio. Other types show the presale goods count and
        // reservation count under fixed captions with no ratio.
        if (mType == 1) {
            mTvBrandTitle.text = item.propertyValue ?: ""
            mTvSellNumTitle.text = getRatio("销量", chainRatioValue)
            mTvSellTitle.text = getRatio("销售额", yushouRatioValue)

            mTvSellNum.text = wrapNumber(NumberUtils.getNumber(item.salesVolume))
            mTvSellPriceNum.text = wrapNumber(NumberUtils.getAmountNumber(item.sale, "万"))

        } else {
            mTvBrandTitle.text = item.brandName ?: ""
            mTvSellNum.text = wrapNumber(NumberUtils.getNumber(item.aggPreSaleCount))
            mTvSellNumTitle.text = "预售商品数"

            mTvSellPriceNum.text = wrapNumber(NumberUtils.getNumber(item.aggPreSaleVolume))
            mTvSellTitle.text = "预定数"
        }


    }
    /**
     * Returns just preFixLabel when mChainRatioType is not one of the two known values. Otherwise
     * it returns, for example, "销量(环比 " plus an optional image span, then the absolute percentage
     * with "%", then ")". A null ratio prints "-". The sign is dropped from the text, so only the
     * image span, computed from the signed value, can reflect direction.
     */
    private fun getRatio(preFixLabel: String, ratio: Double?): CharSequence {
        val label = when (mChainRatioType) {
            "local_ratdio_chain" -> {
                //环比
                "环比"
            }
            "local_ratdio_yoy" -> {
                "同比"
            }
            else -> {
                ""
            }
        }
        // A null ratio is treated as 0.0 when the image span is picked.
        val imageSpan = (ratio ?: 0.0).getRankImageSpan()
        return if (label.isBlank()) {
            preFixLabel
        } else {
            val ratioString = if (ratio == null) "-" else NumberUtils.getPercentNumber(abs(ratio)).plus("%")
            Spanny(preFixLabel).append("(${label} ").apply {
                imageSpan?.let {
                    // The image span is added on empty text, and only when getRankImageSpan
                    // returns one.
                    append("", it)
                }
            }.append(ratioString).append(")")
        }
    }

    /**
     * Every metric number is styled the same way, with an empty prefix and the fixed 0.77f
     * argument.
     */
    private fun wrapNumber(value: String): CharSequence {
        return SpanUtils.getSpanPrice("", value, 0.77f)
    }
}
