/*
 * Binds video ranking rows for a BaseQuickAdapter list and implements IAdapterBatchFunction for
 * batch selection. Each bind sets the cover, a zero-padded rank with medals for the top three, the
 * title, an optional related item and the streamer's name and avatar. mType chooses one of three
 * stat layouts: like and comment counts, like count plus a rise rate, or sales volume and amount.
 * enableBatchOp controls whether the selection overlay is shown and whether taps on it are routed
 * as child clicks.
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
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IAdapterBatchFunction
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopVideoBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState

class TiktokTopVideoAdapter(var mFragment: Fragment) :
        BaseQuickAdapter<TiktokTopVideoBean, BaseViewHolder>(R.layout.item_tiktok_top_video), IAdapterBatchFunction {
    /**
     * Written both directly and through setType. If it matches none of the three constants, the
     * stat TextViews keep whatever text the recycled row had.
     */
    var mType: String = TYPE_HOT_LIKE

    companion object {
        const val TYPE_HOT_LIKE = "热门点赞榜"
        const val TYPE_RISE_LIKE = "点赞飙升榜"
        const val TYPE_HOT_SELL = "热销作品榜"
    }

    /**
     * Read on every bind, so a change shows only on rows that are bound again.
     */
    override var enableBatchOp: Boolean = false

    override fun convert(helper: BaseViewHolder, item: TiktokTopVideoBean) {
        val mIvHeader = helper.getView<ImageView>(R.id.mIvHeader)

        val tvRankNum = helper.getView<TextView>(R.id.mTvHotRankNum)
        val tvLastNum = helper.getView<TextView>(R.id.mTvGoodsLastNum)
        val ivRank = helper.getView<ImageView>(R.id.mIvLive)

        val mIvRate = helper.getView<ImageView>(R.id.mIvRate)
        val mTvUserName = helper.getView<TextView>(R.id.mTvUserName)
        val mIvHost = helper.getView<ImageView>(R.id.mIvHost)

        val mTvNewLikeNum = helper.getView<TextView>(R.id.mTvNewLikeNum)
        val mTvNewLikeRate = helper.getView<TextView>(R.id.mTvNewLikeRate)
        val mTvNewLikeNumRate = helper.getView<TextView>(R.id.mTvNewLikeNumRate)
        // Declared nullable and accessed with ?. so binding still completes when a layout does not
        // contain these ids.
        val ivBatchSelectIcon: View? = helper.getView<View>(R.id.mClSelectStateIcon)
        val ivItemBatchSelectState: View? = helper.getView<View>(R.id.mIvBatchOpSelectStateIcon)
        val mTvTitle = helper.getView<TextView>(R.id.mTvTitle)
        val mTvRelateWl = helper.getView<TextView>(R.id.mTvRelateWl)
        val mIvRelateWlIcon = helper.getView<ImageView>(R.id.mIvRelateWlIcon)
        GlideUtil.loadRoundedImage(
                mFragment,
                item.coverUrl,
                mIvHeader,
                AppUtils.dp2px(4f),
                R.drawable.bg_corner_4_gray_f4_shape
        )

        // Position 0 gives "01" and position 11 gives "12"; the when below decides whether the
        // medal overlay number or tvLastNum is shown.
        val num = helper.layoutPosition + 1
        tvRankNum.text = if (num > 9) (helper.layoutPosition + 1).toString() else "0${(helper.layoutPosition + 1)}"
        tvLastNum.text = if (helper.layoutPosition + 1 > 9) (helper.layoutPosition + 1).toString() else "0${(helper.layoutPosition + 1)}"

        // The first three ranks show a medal image instead of the plain number
        when (helper.adapterPosition + 1) {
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
                // INVISIBLE keeps the medal slot's width, so later rows align with the top three.
                ivRank.visibility = View.INVISIBLE
                tvRankNum.visibility = View.INVISIBLE
                tvLastNum.visibility = View.VISIBLE
            }
        }

        mTvTitle.text = item.title ?: ""

        // The related item line and its icon appear only for a non-empty itemTitle. Otherwise the
        // text is cleared and both views are GONE, so a recycled row shows no stale item.
        if (item.itemTitle.isNullOrEmpty()) {
            mTvRelateWl.text = ""
            mTvRelateWl.visibility = View.GONE
            mIvRelateWlIcon.visibility = View.GONE
        } else {
            mTvRelateWl.text = item.itemTitle
            mTvRelateWl.visibility = View.VISIBLE
            mIvRelateWlIcon.visibility = View.VISIBLE
        }

        // Hidden up front because only TYPE_RISE_LIKE with a parsable ratio shows them again.
        mTvNewLikeNumRate.visibility = View.GONE
        mIvRate.visibility = View.GONE

        when (mType) {
            // Shows this period's likes and comments, each formatted by NumberUtils.getNumber.
            TYPE_HOT_LIKE -> {
                mTvNewLikeRate.visibility = View.VISIBLE
                mTvNewLikeNum.text = "本期点赞 ${NumberUtils.getNumber((item.newLikeNum))}"


                mTvNewLikeRate.text = "本期评论 ${NumberUtils.getNumber((item.newCommentNum))}"
            }
            TYPE_RISE_LIKE -> {
                // The rise layout has no second stat, so the comment column is removed.
                mTvNewLikeRate.visibility = View.GONE
                mTvNewLikeNum.text = "本期点赞 ${NumberUtils.getNumber((item.newLikeNum))}"

                // A null or unparsable ratio leaves both rate views GONE from the reset above.
                val d = item.likeNumRatio?.toDoubleOrNull()
                if (d != null) {
                    mTvNewLikeNumRate.visibility = View.VISIBLE
                    mIvRate.visibility = View.VISIBLE
                    // Stays "0" when d is exactly zero; the rate text is then shown without an
                    // arrow.
                    var riseRate = "0"
                    // Used as a format pattern that receives riseRate.
                    val rate = AppUtils.resource.getString(R.string.rise_rate)
                    if (d > 0) {
                        mIvRate.visibility = View.VISIBLE
                        Glide.with(mIvRate).load(R.drawable.icon_tiktok_top_rank_up).into(mIvRate)
                        riseRate = NumberUtils.getPercent(d)
                    } else if (d == 0.0) {
                        mIvRate.visibility = View.GONE
                    } else {
                        Glide.with(mIvRate).load(R.drawable.icon_tiktok_top_rank_down).into(mIvRate)
                        mIvRate.visibility = View.VISIBLE
                        // Drop the leading minus sign, the down arrow already shows the direction
                        riseRate = NumberUtils.getPercent(d).let {
                            it.substring(1, it.length)
                        }
                    }
                    mTvNewLikeNumRate.text = String.format(rate, riseRate)
                }
            }
            TYPE_HOT_SELL -> {
                mTvNewLikeRate.visibility = View.VISIBLE
                // Both values pass a unit string to NumberUtils, and the amount goes through
                // getAmountNumber rather than getNumber.
                mTvNewLikeNum.text = "本期销量 ${NumberUtils.getNumber((item.newSaleVolume), "万")}"
                mTvNewLikeRate.text =
                        "本期销售额 ${NumberUtils.getAmountNumber((item.newSaleAmount), "万")}"

            }
        }

        mTvUserName.text = item.streamerName ?: ""
        // Streamer fields are set the same way for every type.
        GlideUtil.loadUserCircle(mFragment, item.streamerAvatar, mIvHost)

        // The container's visibility follows enableBatchOp, and its selected state mirrors the
        // item.
        ivBatchSelectIcon?.let {
            changeVisibleState(it, enableBatchOp)
        }
        ivBatchSelectIcon?.isSelected = item.isBatchOpSelected
        if (enableBatchOp) {
            ivItemBatchSelectState?.let {
                changeVisibleState(it, true)
            }
            // A view at alpha 0 still receives clicks, so an unselected item keeps a tappable but
            // invisible select icon.
            ivItemBatchSelectState?.alpha = if (item.isBatchOpSelected) 1f else 0f
            // Registers the icon id so taps on it reach the adapter's child-click listener.
            helper.addOnClickListener(R.id.mIvBatchOpSelectStateIcon)
        } else {
            ivItemBatchSelectState?.let {
                changeVisibleState(it, false)
            }
            // Removing the id undoes a registration left from an earlier bind of this recycled
            // holder, so taps are no longer routed while batch mode is off.
            helper.childClickViewIds.remove(R.id.mIvBatchOpSelectStateIcon)
        }
    }

    /**
     * Stores the type unconditionally and triggers no rebind.
     */
    fun setType(type: String) {
        this.mType = type
    }

}
