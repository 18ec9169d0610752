/*
 * Binds topic ranking rows for a BaseQuickAdapter list: each row gets a zero-padded rank from its
 * position, a medal image for the first three places, a '#'-prefixed topic name and a rounded
 * cover picture. The mType field picks between two stat layouts. TYPE_WORK_HOT shows video count
 * and like count; any other value shows like count and the likeNumRatio percent with an up or down
 * arrow. setType only stores the value, so rows already on screen keep their old columns until
 * they are bound again.
 */
package com.talravel.aidata.mvp.tiktok.top.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopTopicBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class TiktokTopTopicAdapter(private val mFragment: Fragment) :
    BaseQuickAdapter<TiktokTopTopicBean, BaseViewHolder>(R.layout.item_tiktok_top_topic) {
    /**
     * Compared by string equality in convert; only an exact match with TYPE_WORK_HOT selects the
     * count layout.
     */
    private var mType = TYPE_WORK_HOT

    companion object {
        const val TYPE_WORK_HOT = "作品热门榜"
    }

    /**
     * Called for every row bind, often on a recycled holder, so each view whose visibility differs
     * between branches is set explicitly on every path.
     */
    override fun convert(helper: BaseViewHolder, item: TiktokTopTopicBean) {
        val tvRankNum = helper.getView<TextView>(R.id.mTvHotRankNum)
        val tvLastNum = helper.getView<TextView>(R.id.mTvGoodsLastNum)
        val ivRank = helper.getView<ImageView>(R.id.mIvLive)

        val mIvRate = helper.getView<ImageView>(R.id.mIvRate)
        val mTvProductTitle = helper.getView<TextView>(R.id.mTvProductTitle)
        val mIvTopic = helper.getView<ImageView>(R.id.mIvTopic)

        val mTvGoodsNumTitle = helper.getView<TextView>(R.id.mTvGoodsNumTitle)
        val mTvGoodsNum = helper.getView<TextView>(R.id.mTvGoodsNum)
        val mTvSaleAmount = helper.getView<TextView>(R.id.mTvSaleAmount)
        val mTvSaleAmountTitle = helper.getView<TextView>(R.id.mTvSaleAmountTitle)

        // Position 4 gives num 5 and text "05"; position 9 gives "10". Both rank TextViews get the
        // same text, and the when below decides which one is visible.
        val num = helper.layoutPosition + 1
        tvRankNum.text = if (num > 9) (helper.layoutPosition + 1).toString() else "0${(helper.layoutPosition + 1)}"
        tvLastNum.text = if (helper.layoutPosition + 1 > 9) (helper.layoutPosition + 1).toString() else "0${(helper.layoutPosition + 1)}"
        // The first three ranks show a medal image instead of the plain number
        when (helper.adapterPosition + 1) {
            // For ranks 1 to 3 the number stays visible on a transparent background over the
            // medal, and tvLastNum is INVISIBLE so it keeps its space in the row.
            1 -> {
                ivRank.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_1).into(ivRank)

                tvRankNum.visibility = View.VISIBLE
                tvLastNum.visibility = View.INVISIBLE

                tvRankNum.setBackgroundResource(R.drawable.bg_translate_color)
            }
            2 -> {
                ivRank.visibility = View.VISIBLE
                tvRankNum.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_2).into(ivRank)

                tvLastNum.visibility = View.INVISIBLE

                tvRankNum.setBackgroundResource(R.drawable.bg_translate_color)
            }
            3 -> {
                ivRank.visibility = View.VISIBLE
                tvRankNum.visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_3).into(ivRank)

                tvLastNum.visibility = View.INVISIBLE

                tvRankNum.setBackgroundResource(R.drawable.bg_translate_color)
            }
            else -> {
                ivRank.visibility = View.INVISIBLE
                tvRankNum.visibility = View.INVISIBLE
                tvLastNum.visibility = View.VISIBLE

            }
        }

        mTvProductTitle.text = "#${item.topicName}"
        GlideUtil.loadRoundedImage(
            mFragment,
            item.picUrl,
            mIvTopic,
            AppUtils.dp2px(4f)
        )
        // Reset first so a recycled row from the ratio branch does not keep its arrow; only a
        // non-zero ratio shows it again.
        mIvRate.visibility = View.GONE

        // A null count falls back to "0" before it is formatted.
        if (mType == TYPE_WORK_HOT) {
            mTvGoodsNum.text = AppUtils.changeNumberSignSpannableString(
                NumberUtils.getNumber(
                    (item.videoNum ?: "0")
                )
            )
            mTvGoodsNumTitle.text = "作品数"
            mTvSaleAmount.text = AppUtils.changeNumberSignSpannableString(
                NumberUtils.getNumber(
                    (item.likeNum ?: "0")
                )
            )
            mTvSaleAmountTitle.text = "作品点赞数"
        } else {
            mTvGoodsNum.text = AppUtils.changeNumberSignSpannableString(
                NumberUtils.getNumber(
                    (item.likeNum ?: "0")
                )
            )
            mTvGoodsNumTitle.text = "作品点赞"

            // A null or unparsable likeNumRatio becomes 0.0. For example, "0.25" gives an up
            // arrow, "-0.1" gives a down arrow and "abc" hides the arrow. The percent text is
            // shown with whatever sign getPercent returns.
            val percent =
                NumberUtils.getPercent((item.likeNumRatio ?: "0").toDoubleOrNull() ?: 0.0)
            // The elvis operator binds tighter than ==, so this compares the parsed ratio (or 0.0)
            // against zero.
            if ((item.likeNumRatio ?: "0").toDoubleOrNull() ?: 0.0 == 0.0) {
                mIvRate.visibility = View.GONE
            } else {
                if ((item.likeNumRatio ?: "0").toDoubleOrNull() ?: 0.0 > 0) {
                    mIvRate.visibility = View.VISIBLE
                    Glide.with(mIvRate).load(R.drawable.icon_tiktok_top_rank_up).into(mIvRate)
                } else {
                    Glide.with(mIvRate).load(R.drawable.icon_tiktok_top_rank_down).into(mIvRate)

                    mIvRate.visibility = View.VISIBLE
                }
            }
            mTvSaleAmount.text = percent
            mTvSaleAmountTitle.text = "环比"
        }
    }


    /**
     * Returns early when the type is unchanged; otherwise only the field changes, with no rebind
     * triggered here.
     */
    fun setType(type: String) {
        if (this.mType == type) return
        this.mType = type
    }

}
