/*
 * Binds one ranked product per row for several ranking boards, choosing which figures appear from
 * the board name held in mType. For each row, convert loads the picture, title, rank badge and
 * price. It then resets the optional views, and a when on mType fills and shows only the views
 * that board needs. Last, it applies the shop name and the batch-selection overlay. Rows bound
 * before setType or before a change to enableBatchOp keep their old layout until they are bound
 * again.
 */
package com.talravel.aidata.mvp.tiktok.top.view.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IAdapterBatchFunction
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopGoodsBean
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopGoodsRankSituationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState

class TiktokTopGoodsAdapter : BaseQuickAdapter<TiktokTopGoodsBean, BaseViewHolder>(R.layout.item_tiktok_top_goods),
    IAdapterBatchFunction {

    /**
     * Compared verbatim against the board labels in convert. Any name not listed there falls into
     * the last branch, which hides the rank numbers.
     */
    var mType: String = "抖音热销榜"

    /**
     * Read only inside convert. When true, each bound row shows mFlBatchOp and reports taps on it
     * as child clicks.
     */
    override var enableBatchOp: Boolean = false

    override fun convert(helper: BaseViewHolder, item: TiktokTopGoodsBean) {
        val ivGoodsPic: ImageView = helper.getView(R.id.mIvGoodsPic)
        val tvTitle: TextView = helper.getView(R.id.mTvTitle)
        val tvRankNum: TextView = helper.getView(R.id.mTvRankNum)
        val tvRankNum1: TextView = helper.getView(R.id.mTvRankNum1)
        val ivRank: ImageView = helper.getView(R.id.mIvRank)
        val tvPrice: TextView = helper.getView(R.id.mTvPrice)
        val ivRate: ImageView = helper.getView(R.id.mIvRate)
        val mLlRank: View = helper.getView(R.id.mLlRank)
        val tvLiveTitle: TextView = helper.getView(R.id.mTvLiveTitle)
        val ivLive: ImageView = helper.getView(R.id.mIvLive)
        val tvSaleVolume: TextView = helper.getView(R.id.mTvSaleVolume)
        val tvSaleAmount: TextView = helper.getView(R.id.mTvSaleAmount)
        val tvRate: TextView = helper.getView(R.id.mTvRate)
        val tvTiktokTopName: TextView = helper.getView(R.id.mTvTiktokTopName)
        val tvTiktokTopNum: TextView = helper.getView(R.id.mTvTiktokTopNum)
        val tvProductName: TextView = helper.getView(R.id.mTvProductName)

        // Both batch views are null-checked below, so a row layout without them still binds.
        val ivBatchOp = helper.getView<View>(R.id.mIvBatchOp)
        val flBatchOp = helper.getView<View>(R.id.mFlBatchOp)

        // The corner radius is 4dp converted to pixels, and the gray rounded drawable is passed as
        // the last argument.
        GlideUtil.loadRoundedImage(
            item.picUrl,
            ivGoodsPic,
            AppUtils.dp2px(4f),
            null,
            R.drawable.bg_corner_4_gray_f4_shape
        )

        tvTitle.text = item.title
        // The rank is the 1-based row position padded to two digits: position 0 gives "01",
        // position 8 gives "09" and position 9 gives "10". Both rank views get the same text, so
        // the block below can show either one.
        tvRankNum.text = if ((helper.layoutPosition + 1) > 9) {
            "${helper.layoutPosition + 1}"
        } else {
            "0${helper.layoutPosition + 1}"
        }
        tvRankNum1.text = if ((helper.layoutPosition + 1) > 9) {
            "${helper.layoutPosition + 1}"
        } else {
            "0${helper.layoutPosition + 1}"
        }
        // The top three rows get a medal image, with tvRankNum drawn over a transparent
        // background. Other rows hide the medal and use tvRankNum1 instead. Using INVISIBLE rather
        // than GONE keeps the badge area the same size on every row.
        when (helper.adapterPosition + 1) {
            1 -> {
                ivRank.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_1).into(ivRank)
                tvRankNum.visibility = View.VISIBLE
                tvRankNum1.visibility = View.INVISIBLE
                tvRankNum.setBackgroundResource(R.drawable.bg_translate_color)
            }
            2 -> {
                ivRank.visibility = View.VISIBLE
                tvRankNum.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_2).into(ivRank)
                tvRankNum1.visibility = View.INVISIBLE
                tvRankNum.setBackgroundResource(R.drawable.bg_translate_color)
            }
            3 -> {
                ivRank.visibility = View.VISIBLE
                tvRankNum.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_3).into(ivRank)
                tvRankNum1.visibility = View.INVISIBLE
                tvRankNum.setBackgroundResource(R.drawable.bg_translate_color)
            }
            else -> {
                ivRank.visibility = View.INVISIBLE
                tvRankNum.visibility = View.INVISIBLE
                tvRankNum1.visibility = View.VISIBLE
            }
        }

        // The "全网爆款榜" board reads goodsPrice and every other board reads minPrice. The text is the
        // currency sign, a space, then the getPrice output.
        val spannableString =
            SpannableString("¥ ${NumberUtils.getPrice(if (mType == "全网爆款榜") item.goodsPrice else item.minPrice)}")
        // The currency sign at index 0 and the final two characters of the string are drawn at 75%
        // size. The tail span starts at length - 2, so it covers whatever two characters getPrice
        // ends with.
        spannableString.setSpan(RelativeSizeSpan(0.75f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            RelativeSizeSpan(0.75f),
            spannableString.length - 2,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvPrice.text = spannableString

        // Recycled holders keep whatever a previous row set. The rate, rank and live views and the
        // title line limit are therefore reset here, before the board-specific branch turns on
        // what it needs.
        ivRate.visibility = View.GONE
        mLlRank.visibility = View.GONE
        tvTitle.maxLines = 2
        tvLiveTitle.visibility = View.GONE
        ivLive.visibility = View.GONE
        // Each listed branch sets its own visibility for the sales, amount and rate views. mLlRank
        // and the live views are shown only by the branches that use them.
        when (mType) {
            "抖音热销榜", "新品热销榜" -> {
                tvSaleVolume.visibility = View.VISIBLE
                tvSaleAmount.visibility = View.VISIBLE
                tvRate.visibility = View.GONE
                ivRate.visibility = View.GONE

                tvSaleVolume.text = "本期销量 ${NumberUtils.getNumber(item.saleVolume)}"
                tvSaleAmount.text = "本期销售额 ${NumberUtils.getAmountNumber(item.saleAmount, "万")}"
            }
            "直播爆款榜" -> {
                // Live rows cap the title at one line to make room for the live title and icon. A
                // null liveTitle shows as empty text.
                tvTitle.maxLines = 1
                tvLiveTitle.visibility = View.VISIBLE
                ivLive.visibility = View.VISIBLE
                Glide.with(ivLive).load(R.drawable.icon_tiktok_live).into(ivLive)
                tvLiveTitle.text = item.liveTitle ?: ""
                tvSaleVolume.visibility = View.VISIBLE
                tvSaleAmount.visibility = View.VISIBLE
                tvRate.visibility = View.GONE
                ivRate.visibility = View.GONE

                tvSaleVolume.text = "本期销量 ${NumberUtils.getNumber(item.saleVolume)}"
                tvSaleAmount.text = "本期销售额 ${NumberUtils.getAmountNumber(item.saleAmount, "万")}"
            }
            "抖in爆款榜" -> {
                tvTitle.maxLines = 1
                // rankSituation holds a JSON string that the shared Gson parses into rank_name and
                // rank_num. When it is null or empty, mLlRank stays GONE from the reset above.
                val rankSituation = item.rankSituation
                if (!rankSituation.isNullOrEmpty()) {
                    mLlRank.visibility = View.VISIBLE
                    val situationBean = GsonUtil.mGson.fromJson(
                        item.rankSituation,
                        TiktokTopGoodsRankSituationBean::class.java
                    )
                    tvTiktokTopName.text = situationBean?.rank_name ?: ""
                    // A null bean or rank_num still prints the prefix alone, giving "TOP".
                    tvTiktokTopNum.text = "TOP${situationBean?.rank_num ?: ""}"
                }
                tvSaleVolume.visibility = View.VISIBLE
                tvSaleAmount.visibility = View.VISIBLE
                tvRate.visibility = View.GONE
                ivRate.visibility = View.GONE
                tvSaleVolume.text = "本期销量 ${NumberUtils.getNumber(item.saleVolume)}"
                tvSaleAmount.text = "本期销售额 ${NumberUtils.getAmountNumber(item.saleAmount, "万")}"
            }
            "热销飙升榜" -> {
                // Only the volume and the change ratio show here. saleVolumeRatio is a string, and
                // a value that does not parse as a number hides both rate views.
                tvSaleVolume.visibility = View.VISIBLE
                tvSaleAmount.visibility = View.GONE
                tvSaleVolume.text = "本期销量 ${NumberUtils.getNumber(item.saleVolume)}"
                val rati = item.saleVolumeRatio?.toDoubleOrNull()
                if (rati != null || rati == 0.0) {
                    tvRate.visibility = View.VISIBLE
                    ivRate.visibility = View.VISIBLE
                    // rise_rate is a format string that each case below fills with its percent
                    // text.
                    val rate = AppUtils.getResource().getString(R.string.rise_rate)
                    when {
                        // A positive ratio shows the up icon with the getPercent text. Zero shows
                        // no icon and "0". A negative ratio shows the down icon and drops the
                        // first character of the getPercent text before formatting.
                        rati!! > 0 -> {
                            ivRate.visibility = View.VISIBLE
                            Glide.with(ivRate).load(R.drawable.icon_tiktok_top_rank_up)
                                .into(ivRate)
                            tvRate.text = String.format(rate, NumberUtils.getPercent(rati))
                        }
                        rati == 0.0 -> {
                            ivRate.visibility = View.GONE
                            tvRate.text = String.format(rate, "0")
                        }
                        else -> {
                            ivRate.visibility = View.VISIBLE
                            Glide.with(ivRate).load(R.drawable.icon_tiktok_top_rank_down)
                                .into(ivRate)
                            val percent = NumberUtils.getPercent(rati)
                            tvRate.text =
                                String.format(rate, percent.substring(1, percent.length))
                        }
                    }
                } else {
                    tvRate.visibility = View.GONE
                    ivRate.visibility = View.GONE
                }
            }
            "作品点赞榜", "抖in热推榜" -> {
                // Both boards reuse the sales views to show new likes and new comments.
                tvSaleVolume.text = "本期点赞 ${NumberUtils.getNumber(item.newLikeNum)}"
                tvSaleAmount.text = "本期评论 ${NumberUtils.getNumber(item.newCommentNum)}"
                tvRate.visibility = View.GONE
                ivRate.visibility = View.GONE
                tvSaleVolume.visibility = View.VISIBLE
                tvSaleAmount.visibility = View.VISIBLE
            }
            "点赞飙升榜" -> {
                tvSaleVolume.text = "本期点赞 ${NumberUtils.getNumber(item.newLikeNum)}"
                tvSaleVolume.visibility = View.VISIBLE
                tvSaleAmount.visibility = View.GONE
                // A missing or unparsable likeNumRatio counts as 0.0, and zero hides both rate
                // views. Only nonzero ratios reach the sign check below.
                val rati = item.likeNumRatio?.toDoubleOrNull() ?: 0.0
                if (rati != 0.0) {
                    tvRate.visibility = View.VISIBLE
                    ivRate.visibility = View.VISIBLE
                    val rate = AppUtils.getResource().getString(R.string.rise_rate)
                    when {
                        rati > 0 -> {
                            ivRate.visibility = View.VISIBLE
                            Glide.with(ivRate).load(R.drawable.icon_tiktok_top_rank_up)
                                .into(ivRate)
                            tvRate.text = String.format(rate, NumberUtils.getPercent(rati))
                        }
                        rati == 0.0 -> {
                            ivRate.visibility = View.GONE
                            tvRate.text = String.format(rate, "0")
                        }
                        else -> {
                            ivRate.visibility = View.VISIBLE
                            Glide.with(ivRate).load(R.drawable.icon_tiktok_top_rank_down)
                                .into(ivRate)
                            val percent = NumberUtils.getPercent(rati)
                            tvRate.text =
                                String.format(rate, percent.substring(1, percent.length))
                        }
                    }
                } else {
                    tvRate.visibility = View.GONE
                    ivRate.visibility = View.GONE
                }
            }
            "全网爆款榜" -> {
                // 全网爆款
                tvSaleVolume.text = "抖音销量指数 ${NumberUtils.getNumber(item.saleVolumeIndex)}"

                // This board shows only the volume index and hides the amount and rate views.
                tvSaleVolume.visibility = View.VISIBLE
                tvSaleAmount.visibility = View.GONE
                tvRate.visibility = View.GONE
                ivRate.visibility = View.GONE
            }
            else -> {
                // Unlisted board names fall back from saleVolume to saleVolumeIndex and from
                // saleAmount to saleAmountIndex. Both rank numbers are hidden, while INVISIBLE
                // keeps the medal's space.
                tvSaleVolume.text = "抖音销量 ${NumberUtils.getNumber(item.saleVolume ?: item.saleVolumeIndex)}"
                tvSaleAmount.text = "抖音销售额 ${NumberUtils.getAmountNumber(item.saleAmount ?: item.saleAmountIndex, "万")}"

                tvRankNum.visibility = View.GONE
                tvRankNum1.visibility = View.GONE
                ivRank.visibility = View.INVISIBLE
            }
        }

        // A null or empty shop name shows the fixed "未知店铺" text.
        if (item.shopName.isNullOrEmpty()) {
            tvProductName.text = "未知店铺"
        } else {
            tvProductName.text = item.shopName ?: ""
        }

        // The selection icon follows enableBatchOp, and its selected state mirrors
        // item.isBatchOpSelected.
        if (ivBatchOp != null) {
            changeVisibleState(ivBatchOp, enableBatchOp)
        }
        ivBatchOp?.isSelected = item.isBatchOpSelected
        if (enableBatchOp) {
            if (flBatchOp != null) {
                changeVisibleState(flBatchOp, true)
            }
            // While batch mode is on, the overlay stays in the layout. It is fully transparent for
            // unselected items and opaque for selected ones.
            flBatchOp?.alpha = if (item.isBatchOpSelected) 1F else 0F
            // Registering the child click lets the adapter's child-click listener receive taps on
            // the overlay. Removing the id in the else branch stops those taps being reported when
            // a recycled holder is bound again with batch mode off.
            helper.addOnClickListener(R.id.mFlBatchOp)
        } else {
            if (flBatchOp != null) {
                changeVisibleState(flBatchOp, false)
            }
            helper.childClickViewIds.remove(R.id.mFlBatchOp)
        }
    }

    /**
     * Assigns only when the name differs and does not refresh the list. The caller has to trigger
     * a rebind for visible rows to pick up the new board.
     */
    fun setType(type: String) {
        if (mType != type) {
            mType = type
        }
    }
}
