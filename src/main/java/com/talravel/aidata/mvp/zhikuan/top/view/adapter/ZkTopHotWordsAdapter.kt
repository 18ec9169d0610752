/*
 * Binds one ranked hot-word row per XhsTopHotWordsBean into the item_zk_top_hot_words layout. Each
 * bind does four things: it sets a zero-padded rank label, switches between the image-backed
 * number for the first three rows and a plain number for the rest, fills the word and its growth
 * counts, and picks one of four rank-change displays from comparedRank. BaseQuickAdapter reuses
 * rows, so each branch sets the visibility of every view it toggles, and no state is left over
 * from the item the row showed before.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.SaleNumberTextView
import com.talravel.aidata.mvp.zhikuan.top.model.XhsTopHotWordsBean
import com.talravel.aidata.utils.NumberUtils

class ZkTopHotWordsAdapter :
    BaseQuickAdapter<XhsTopHotWordsBean, BaseViewHolder>(R.layout.item_zk_top_hot_words) {

    override fun convert(helper: BaseViewHolder, item: XhsTopHotWordsBean?) {
        // The label is position plus one, zero-padded below ten: layout position 0 gives "01",
        // position 9 gives "10" and position 99 gives "100".
        helper?.itemView?.findViewById<SaleNumberTextView>(R.id.mTvNum)?.text =
            if (helper.layoutPosition + 1 > 9) {
                "${helper.layoutPosition + 1}"
            } else {
                "0${helper.layoutPosition + 1}"
            }

        // The same text goes into the second number view, so whichever view is made visible below
        // already shows the rank.
        helper?.itemView?.findViewById<SaleNumberTextView>(R.id.mTvNumMoreThanThree)?.text =
            if (helper.layoutPosition + 1 > 9) {
                "${helper.layoutPosition + 1}"
            } else {
                "0${helper.layoutPosition + 1}"
            }
        // Rows 1 to 3 put the number over a background image chosen per rank. Every other row goes
        // to the else branch.
        when (helper?.adapterPosition?.plus(1)) {
            1 -> {
                helper.itemView.findViewById<ImageView>(R.id.mIvBg).visibility =
                    View.VISIBLE
                // mTvNum gets a transparent background so that the rank image loaded here shows
                // through behind the number.
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_1)
                    .into(helper.itemView.findViewById(R.id.mIvBg))
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).visibility =
                    View.VISIBLE
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNumMoreThanThree).visibility =
                    View.INVISIBLE
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum)
                    .setBackgroundResource(R.drawable.bg_translate_color)
            }
            2 -> {
                helper.itemView.findViewById<ImageView>(R.id.mIvBg).visibility =
                    View.VISIBLE
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).visibility =
                    View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_2)
                    .into(helper.itemView.findViewById(R.id.mIvBg))
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNumMoreThanThree).visibility =
                    View.INVISIBLE
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum)
                    .setBackgroundResource(R.drawable.bg_translate_color)
            }
            3 -> {
                helper.itemView.findViewById<ImageView>(R.id.mIvBg).visibility =
                    View.VISIBLE
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).visibility =
                    View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_3)
                    .into(helper.itemView.findViewById(R.id.mIvBg))
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNumMoreThanThree).visibility =
                    View.INVISIBLE
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum)
                    .setBackgroundResource(R.drawable.bg_translate_color)
            }
            else -> {
                // Hides the image and the first number view and shows the second one, so a reused
                // top-three row drops its rank image.
                helper?.itemView?.findViewById<ImageView>(R.id.mIvBg)?.visibility =
                    View.INVISIBLE
                helper?.itemView?.findViewById<SaleNumberTextView>(R.id.mTvNum)?.visibility =
                    View.INVISIBLE
                helper?.itemView?.findViewById<SaleNumberTextView>(R.id.mTvNumMoreThanThree)?.visibility =
                    View.VISIBLE
            }
        }

        // A null item gives an empty title, not the text "null".
        helper?.itemView?.findViewById<TextView>(R.id.mTvTitle)
            ?.text = item?.word ?: ""

        // Both counts pass through NumberUtils.getNumber before display, and this happens even
        // when item is null.
        helper?.itemView?.findViewById<TextView>(R.id.mTvWordsDetail)?.text =
            "新增笔记 ${NumberUtils.getNumber(item?.incrementBlogNum)} | 新增互动量 ${
                NumberUtils.getNumber(item?.incrementInteractiveNum)
            }"
        // A falling rank comes with a leading "-", which is dropped for display
        if (item?.comparedRank?.contains("-") == true) {
            // Glide.with(view) ties the request to that view. The down arrow is loaded into the
            // same view.
            Glide.with(helper!!.itemView.findViewById<ImageView>(R.id.mIvRankChange))
                .load(R.drawable.icon_tiktok_top_rank_down).into(
                    helper
                        .itemView
                        .findViewById(R.id.mIvRankChange)
                )
            // Only the first character is removed, so "-3" shows "3". The check above is contains,
            // so a "-" anywhere in the string leads here.
            helper!!.itemView.findViewById<SaleNumberTextView>(R.id.mTvRankChange)
                .text = item.comparedRank!!.substring(1, item.comparedRank!!.length)
            helper.itemView.findViewById<ConstraintLayout>(R.id.mClRankChange).visibility =
                View.VISIBLE
            helper.itemView.findViewById<LinearLayout>(R.id.mLlNewRank).visibility =
                View.GONE
        } else if ((item?.comparedRank?.toDoubleOrNull() ?: 0.0) > 0.0) {
            // This branch runs when comparedRank parses to a positive number, e.g. "5", which is
            // shown unchanged with the up arrow. Non-numeric text parses to null, counts as 0.0
            // and skips this branch.
            Glide.with(helper!!.itemView.findViewById<ImageView>(R.id.mIvRankChange))
                .load(R.drawable.icon_tiktok_top_rank_up).into(
                    helper
                        .itemView
                        .findViewById(R.id.mIvRankChange)
                )
            helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvRankChange)
                .text = item?.comparedRank
            helper.itemView.findViewById<ConstraintLayout>(R.id.mClRankChange).visibility =
                View.VISIBLE
            helper.itemView.findViewById<LinearLayout>(R.id.mLlNewRank).visibility =
                View.GONE
        } else {
            // Only the exact string "0" counts as no change. It shows "-" and clears the arrow by
            // loading the transparent drawable into it.
            if ((item?.comparedRank ?: "") == "0") {
                helper!!.itemView.findViewById<SaleNumberTextView>(R.id.mTvRankChange)
                    .text = "-"
                Glide.with(helper.itemView.findViewById<ImageView>(R.id.mIvRankChange))
                    .load(R.drawable.bg_translate_color)
                    .into(
                        helper
                            .itemView
                            .findViewById(R.id.mIvRankChange)
                    )
                helper.itemView.findViewById<ConstraintLayout>(R.id.mClRankChange).visibility =
                    View.VISIBLE
                helper.itemView.findViewById<LinearLayout>(R.id.mLlNewRank).visibility =
                    View.GONE
            } else {
                // Null, empty or non-numeric text, or a zero value written other than "0" (such as
                // "0.0"), hides the change group and shows mLlNewRank instead.
                helper!!.itemView.findViewById<ConstraintLayout>(R.id.mClRankChange).visibility =
                    View.GONE
                helper.itemView.findViewById<LinearLayout>(R.id.mLlNewRank).visibility =
                    View.VISIBLE
            }

        }
    }
}
