/*
 * Binds one ranked shop row. convert first calls showRank to draw the position badge from the
 * holder's adapter position. It then fills in the logo, the names and four label/value cells,
 * whose text depends on mType. The two sales labels gain a comparison suffix from getRatio when
 * mChainRatioType is a known value. Both fields are read on every bind, so visible rows only
 * follow a change to them once the adapter is refreshed.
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
import com.talravel.aidata.mvp.aidata.top.model.TopShopModel
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ext.getRankImageSpan
import com.talravel.aidata.utils.ext.getSpanPrice

import kotlin.math.abs

class TopShopAdapter(fragment: Fragment) : BaseQuickAdapter<TopShopModel, BaseViewHolder>(R.layout.item_top_shop) {

    /**
     * Passed to GlideUtil.loadUserCircle for each shop logo; the rank images in showRank load
     * through mContext instead.
     */
    var mFragment: Fragment = fragment

    /**
     * Chooses the cell layout in convert: 1 and 2 read saleInfo, while 4 and 5 read newInfo. Any
     * other value leaves the label and value views as they already were.
     */
    var mType: Int = 1

    /**
     * Only "local_ratdio_chain" and "local_ratdio_yoy" have an effect. Each one picks which pair
     * of ratio fields convert reads and which word getRatio adds. Any other string, including the
     * default "", shows plain labels.
     */
    var mChainRatioType: String = ""

    private fun showRank(helper: BaseViewHolder) {
        val mTvRank0 = helper.getView<TextView>(R.id.mTvRank0)
        val mTvRank1 = helper.getView<TextView>(R.id.mTvRank1)
        val mIvRank = helper.getView<ImageView>(R.id.mIvRank)
        // Rank is position plus one, zero-padded below 10: position 0 gives "01" and position 9
        // gives "10". Both text views get the same string, and the when below decides which one is
        // visible.
        mTvRank0.text = if (helper.adapterPosition + 1 > 9) "${helper.adapterPosition + 1}" else "0${helper.adapterPosition + 1}"
        mTvRank1.text = if (helper.adapterPosition + 1 > 9) "${helper.adapterPosition + 1}" else "0${helper.adapterPosition + 1}"

        // Ranks 1 to 3 show an image in mIvRank with mTvRank0 over it. From rank 4 on, the image
        // and mTvRank0 are hidden and mTvRank1 shows the number alone. Every branch sets all three
        // visibilities, so a recycled row never keeps another rank's state.
        when (helper.adapterPosition + 1) {
            1 -> {
                mIvRank.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_1).into(mIvRank)
                mTvRank0.visibility = View.VISIBLE
                mTvRank1.visibility = View.INVISIBLE
                mTvRank0.setBackgroundResource(R.drawable.bg_translate_color)
            }
            2 -> {
                mIvRank.visibility = View.VISIBLE
                mTvRank0.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_2).into(mIvRank)
                mTvRank1.visibility = View.INVISIBLE
                mTvRank0.setBackgroundResource(R.drawable.bg_translate_color)
            }
            3 -> {
                mIvRank.visibility = View.VISIBLE
                mTvRank0.visibility = View.VISIBLE
                mTvRank1.visibility = View.INVISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_3).into(mIvRank)
                mTvRank0.setBackgroundResource(R.drawable.bg_translate_color)
            }
            else -> {
                mIvRank.visibility = View.INVISIBLE
                mTvRank0.visibility = View.INVISIBLE
                mTvRank1.visibility = View.VISIBLE
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: TopShopModel) {
        showRank(helper)
        val mIvShopIcon = helper.getView<ImageView>(R.id.mIvShopIcon)
        val mTvShopName = helper.getView<TextView>(R.id.mTvShopName)
        val mTvSellerName = helper.getView<TextView>(R.id.mTvSellerName)
        val mTvFirstFirstLabel = helper.getView<TextView>(R.id.tvFirstFirstLabelInfo)
        val mTvFirstFirstInfo = helper.getView<TextView>(R.id.tvFirstFirstInfo)
        val mTvFirstSecondLabel = helper.getView<TextView>(R.id.mTvFirstSecondLabel)
        val mTvFirstSecondInfo = helper.getView<TextView>(R.id.mTvFirstSecondInfo)
        val mTvSell = helper.getView<TextView>(R.id.mTvSell)
        val mTvSellNum = helper.getView<TextView>(R.id.mTvSellNum)
        val mTvSellPrice = helper.getView<TextView>(R.id.mTvSellPrice)
        val mTvSellPriceNum = helper.getView<TextView>(R.id.mTvSellPriceNum)

        GlideUtil.loadUserCircle(mFragment, item.shopLogoUrl, mIvShopIcon)
        mTvShopName.text = item.shopName

        mTvSellerName.text = item.sellerName

        // Volume and amount ratios are chosen together, so both sales labels use the same
        // comparison. With an unrecognised type both are null, and getRatio then returns the bare
        // label.
        val salesVolumeRatioPair = when (mChainRatioType) {
            "local_ratdio_chain" -> {
                Pair(item.saleInfo?.salesVolumeMtmRatio, item.saleInfo?.salesAmountMtmRatio)
            }
            "local_ratdio_yoy" -> {
                Pair(item.saleInfo?.salesVolumeYtyRatio, item.saleInfo?.salesAmountYtyRatio)
            }
            else -> {
                Pair(null, null)
            }
        }
        val salesVolumeRatio = salesVolumeRatioPair.first
        val salesAmountRatio = salesVolumeRatioPair.second

        // Branches 1, 2 and 4 set both label/value pairs and both sales cells. Branch 5 sets only
        // the second pair and the sales cells, leaving the first label and value untouched.
        when (mType) {
            1 -> {
                mTvFirstFirstLabel.text = "上新商品数"
                mTvFirstSecondLabel.text = "平均客单价"
                mTvSell.text = getRatio("销量", salesVolumeRatio)
                mTvSellPrice.text = getRatio("销售额", salesAmountRatio)

                mTvFirstFirstInfo.text = NumberUtils.getNumber(item.saleInfo?.newItemCount).wrapNumber()
                mTvFirstSecondInfo.text = "¥${NumberUtils.getPrice(item.saleInfo?.avgPrice)}"

                mTvSellNum.text = NumberUtils.getNumber(item.saleInfo?.salesVolume ?: 0).wrapNumber()
                mTvSellPriceNum.text = NumberUtils.getAmountNumber(item.saleInfo?.sale).wrapNumber()
            }
            2 -> {
                mTvFirstFirstLabel.text = "平均客单价"
                mTvFirstSecondLabel.text = "收藏量"
                mTvSell.text = getRatio("销量", salesVolumeRatio)
                mTvSellPrice.text = getRatio("销售额", salesAmountRatio)
                mTvFirstFirstInfo.text = "¥${NumberUtils.getPrice(item.saleInfo?.avgPrice)}"
                mTvFirstSecondInfo.text = NumberUtils.getNumber(item.saleInfo?.collectVolume).wrapNumber()
                mTvFirstSecondLabel.visibility = View.VISIBLE

                mTvSellNum.text = NumberUtils.getNumber(item.saleInfo?.salesVolume).wrapNumber()
                mTvSellPriceNum.text = NumberUtils.getAmountNumber(item.saleInfo?.sale).wrapNumber()
            }
            4 -> {
                mTvFirstFirstLabel.text = "上新商品数"
                mTvFirstFirstInfo.text = NumberUtils.getNumber(item.newInfo?.newItemVolume).wrapNumber()

                mTvFirstSecondLabel.text = "首日收藏量"
                mTvFirstSecondInfo.text = NumberUtils.getNumber(item.newInfo?.firstDayCollect).wrapNumber()

                mTvSellNum.text = NumberUtils.getNumber(item.newInfo?.firstDaySalesVolume).wrapNumber()
                mTvSell.text = "首日销量"


                mTvSellPrice.text = "首日销售额"
                mTvSellPriceNum.text = NumberUtils.getAmountNumber(item.newInfo?.firstDaySale).wrapNumber()
            }
            5 -> {
                mTvFirstSecondInfo.visibility = View.VISIBLE
                mTvFirstSecondInfo.text = NumberUtils.getNumber(item.newInfo?.newItemVolume).wrapNumber()

                mTvFirstSecondLabel.visibility = View.VISIBLE
                mTvFirstSecondLabel.text = "上新商品数"

                mTvSellNum.text = NumberUtils.getNumber(item.newInfo?.firstDaySalesVolume).wrapNumber()
                mTvSell.text = "首日销量"

                mTvSellPrice.text = "首日销售额"
                mTvSellPriceNum.text = NumberUtils.getAmountNumber(item.newInfo?.firstDaySale).wrapNumber()
            }
        }
    }

    /**
     * Builds a sales label. If mChainRatioType is unrecognised, it returns the bare label.
     * Otherwise it returns the label followed by, in parentheses, the comparison word, an optional
     * trend image and the ratio's magnitude as a percentage. Example with the chain type and ratio
     * -0.05: "销量(环比 " + image span if any + getPercentNumber(0.05) + "%)". A null ratio prints "-"
     * in place of the number.
     */
    private fun getRatio(preFixLabel : String,ratio: Double?): CharSequence {
        val ratioType = when (mChainRatioType) {
            "local_ratdio_chain" -> {
                "环比"
            }
            "local_ratdio_yoy" -> {
                "同比"
            }
            else -> {
                ""
            }
        }

        // Null becomes 0.0 only for choosing the image span; the printed text still tests the
        // original ratio so it can show "-".
        val useRatio = ratio ?: 0.0

        val imageSpan = getRankImageSpan(useRatio)

        // Without a ratio type only the label is shown
        val realShowSpan =
            if (ratioType.isBlank()) {
                preFixLabel
            } else {
                val extraShowString =
                    if (ratio == null) {
                        "-"
                    } else {
                        "${NumberUtils.getPercentNumber(abs(ratio))}%"
                    }

                Spanny(preFixLabel)
                    .append("($ratioType ")
                    .apply {
                        // When getRankImageSpan returns null, no image is added and the number
                        // follows the comparison word directly.
                        if (imageSpan != null) {
                            append("", imageSpan)
                        }
                    }
                    .append(extraShowString)
                    .append(")")
            }

        return realShowSpan
    }

    /**
     * Every number cell in convert goes through this, so all values share one
     * SpanUtils.getSpanPrice format with an empty prefix and 0.77F.
     */
    private fun String.wrapNumber(): CharSequence{
        return SpanUtils.getSpanPrice("", this, 0.77F)
    }
}
