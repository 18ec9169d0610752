/*
 * Binds the rows of a comparison table from AuthCompareBean, one row per title, with two value
 * columns (all and test) plus a small web label. Rows alternate white and light gray by adapter
 * position. For four titles the text columns are swapped for icon views and the label reads "网页端".
 * For every other title the text columns are shown and the label is adjusted per title. Each bind
 * sets the visibility of all five swappable views, so a recycled holder never keeps the layout of
 * the row it last showed.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.aidata.home.model.AuthCompareBean

class AuthCompareAdapter : BaseQuickAdapter<AuthCompareBean, BaseViewHolder>(R.layout.item_auth_compare) {
    override fun convert(helper: BaseViewHolder, item: AuthCompareBean) {
        // Even positions are white and odd ones gray, e.g. positions 0, 1, 2 give white, gray,
        // white.
        if (helper.adapterPosition % 2 == 0) {
            helper.itemView.findViewById<LinearLayout>(R.id.mLl).setBackgroundColor(mContext.resources.getColor(R.color.white))
        } else {
            helper.itemView.findViewById<LinearLayout>(R.id.mLl).setBackgroundColor(mContext.resources.getColor(R.color.gray_f6f7fb))
        }
        // Title and both values are written before any branching, so even text views that end up
        // hidden hold this row's values.
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = item.title
        helper.itemView.findViewById<TextView>(R.id.mTvAll).text = item.all
        helper.itemView.findViewById<TextView>(R.id.mTvTest).text = item.test

        // The default label text and visibility are set first, so later branches only override
        // them; a recycled holder may still carry GONE or another text from its previous row.
        helper.itemView.findViewById<TextView>(R.id.mTvWeb).text = "(网页端)"
        helper.itemView.findViewById<TextView>(R.id.mTvWeb).visibility = View.VISIBLE
        // Titles are matched exactly, and the four branches do the same thing: hide the text
        // columns, show the icons and use the plain label. Their return skips the trailing block,
        // which would undo this.
        when (item.title) {
            "品类专区" -> {
                helper.itemView.findViewById<TextView>(R.id.mTvAll).visibility = View.GONE
                helper.itemView.findViewById<TextView>(R.id.mTvTest).visibility = View.GONE

                helper.itemView.findViewById<TextView>(R.id.mTvWeb).text = "网页端"
                helper.itemView.findViewById<LinearLayout>(R.id.mIconAll).visibility = View.VISIBLE
                helper.itemView.findViewById<IconFontTextView>(R.id.mIconTest).visibility = View.VISIBLE
                return
            }
            "数据导出" -> {
                helper.itemView.findViewById<TextView>(R.id.mTvAll).visibility = View.GONE
                helper.itemView.findViewById<TextView>(R.id.mTvTest).visibility = View.GONE

                helper.itemView.findViewById<TextView>(R.id.mTvWeb).text = "网页端"
                helper.itemView.findViewById<LinearLayout>(R.id.mIconAll).visibility = View.VISIBLE
                helper.itemView.findViewById<IconFontTextView>(R.id.mIconTest).visibility = View.VISIBLE
                return
            }
            "智能试衣" -> {
                helper.itemView.findViewById<TextView>(R.id.mTvAll).visibility = View.GONE
                helper.itemView.findViewById<TextView>(R.id.mTvTest).visibility = View.GONE

                helper.itemView.findViewById<TextView>(R.id.mTvWeb).text = "网页端"
                helper.itemView.findViewById<LinearLayout>(R.id.mIconAll).visibility = View.VISIBLE
                helper.itemView.findViewById<IconFontTextView>(R.id.mIconTest).visibility = View.VISIBLE
                return
            }
            "采集工具" -> {
                helper.itemView.findViewById<TextView>(R.id.mTvAll).visibility = View.GONE
                helper.itemView.findViewById<TextView>(R.id.mTvTest).visibility = View.GONE

                helper.itemView.findViewById<TextView>(R.id.mTvWeb).text = "网页端"
                helper.itemView.findViewById<LinearLayout>(R.id.mIconAll).visibility = View.VISIBLE
                helper.itemView.findViewById<IconFontTextView>(R.id.mIconTest).visibility = View.VISIBLE
                return
            }

        }

        // Only titles that reach this point are adjusted here: "可查看数据源范围" gets "(需开通)", the three
        // listed titles hide the label, and any other title keeps "(网页端)".
        if (item.title == "可查看数据源范围") {
            helper.itemView.findViewById<TextView>(R.id.mTvWeb).text = "(需开通)"
        } else if (item.title == "排行榜数据查看范围" || item.title == "趋势报告查看范围" || item.title == "官方灵感集") {
            helper.itemView.findViewById<TextView>(R.id.mTvWeb).visibility = View.GONE
        }
        // This is the reverse of the icon branches above: text columns shown and icons hidden. It
        // resets rows whose holder last showed the icon layout.
        helper.itemView.findViewById<TextView>(R.id.mTvAll).visibility = View.VISIBLE
        helper.itemView.findViewById<TextView>(R.id.mTvTest).visibility = View.VISIBLE
        helper.itemView.findViewById<LinearLayout>(R.id.mIconAll).visibility = View.GONE
        helper.itemView.findViewById<IconFontTextView>(R.id.mIconTest).visibility = View.GONE
    }
}
