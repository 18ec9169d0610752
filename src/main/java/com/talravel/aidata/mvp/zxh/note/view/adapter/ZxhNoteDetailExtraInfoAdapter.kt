/*
 * Binds one extra-info row of a note detail: a title, then all of the row's items rendered as a
 * single line of text. The text is built per row type: topics get a "#" prefix and one color,
 * brands get their own colors and click spans, and other types are a plain list joined by "、". The
 * text is measured against the room left beside the title. If it is too wide, the more group is
 * shown, tvContent is laid out at an exact width, and getFullVisibleCount walks the laid-out text
 * to say how many items are shown whole.
 */
package com.talravel.aidata.mvp.zxh.note.view.adapter

import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.binaryfork.spanny.Spanny
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.zxh.note.model.Item
import com.talravel.aidata.mvp.zxh.note.model.ZxhExtraInfoBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ext.toString
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.widget.getConstraintLayoutParams
import com.talravel.aidata.widget.getMarginLayoutParams

class ZxhNoteDetailExtraInfoAdapter :
    BaseQuickAdapter<ZxhExtraInfoBean, BaseViewHolder>(R.layout.adapter_zxh_extra_info) {

    /**
     * Each ClickableSpanExt captures this value when a brand row is bound, so set it before
     * binding. Changing it later does not reach spans already built.
     */
    var mOnExtraItemTagClickListener: OnExtraItemTagClickListener? = null

    override fun convert(helper: BaseViewHolder, item: ZxhExtraInfoBean) {
        helper.itemView.findViewById<TextView>(R.id.tvTitle).text = item.name
        val groupMore = helper.itemView.findViewById<Group>(R.id.groupMore)
        groupMore.changeVisibleState(false)

        val showText: CharSequence
        val builder = Spanny()

        var list = item.dataList.map { it.name }

        // Topic rows color their whole text with the first item's tagColor, falling back to a
        // color resource when dataList is empty.
        val value = item.dataList.firstOrNull()?.tagColor ?: AppUtils.getColor(R.color.black_4d)

        // Only brand rows carry ClickableSpans, so only they get LinkMovementMethod. Other rows
        // get null so recycled views drop link handling.
        var isSpannable = true

        var prefixToken = ""

        var suffixToken = " "

        when (item.type) {
            ZxhExtraInfoBean.TYPE_TOPIC -> {
                prefixToken = "#"
                suffixToken = " "
                // The prefixed names stay in list so getFullVisibleCount can match them against
                // the displayed words.
                list = list.map { prefixToken + it }
                builder.append(list.toString(suffixToken), ForegroundColorSpan(value))
                isSpannable = false
                showText = builder
            }
            ZxhExtraInfoBean.TYPE_BRAND -> {
                suffixToken = " "
                item.dataList.forEach {
                    // The trailing space after each brand leaves an empty last piece when the text
                    // is split on it.
                    builder.append(
                        it.name,
                        ForegroundColorSpan(it.tagColor),
                        ClickableSpanExt(it, mOnExtraItemTagClickListener)
                    ).append(suffixToken)
                }
                showText = builder
                isSpannable = true
            }
            else -> {
                suffixToken = "、"
                builder.append(list.toString(suffixToken))
                showText = builder
                isSpannable = false
            }
        }

        helper.itemView.findViewById<TextView>(R.id.tvContent).text = showText
        helper.itemView.findViewById<TextView>(R.id.tvContent).movementMethod =
            if (isSpannable) LinkMovementMethod.getInstance() else null

        //真实所需的宽度
        val needWidth = helper.itemView.findViewById<TextView>(R.id.tvContent).paint.measureText(
            showText.toString()
        )

        //需要使用一次计算才得出measuredWidth
        helper.itemView.findViewById<TextView>(R.id.tvTitle)
            .measure(0, 0)

        val tvContentLp = helper.itemView.findViewById<TextView>(R.id.tvContent)
            .getConstraintLayoutParams()
        // Horizontal margin is leftMargin plus goneRightMargin while groupMore is GONE, else plus
        // rightMargin. It is 0 without ConstraintLayout params.
        val tvContentRightMargin = if (tvContentLp == null) {
            0
        } else {
            var margin = tvContentLp.leftMargin
            margin += if (helper.itemView.findViewById<Group>(R.id.groupMore).visibility == View.GONE) {
                tvContentLp.goneRightMargin
            } else {
                tvContentLp.rightMargin
            }
            margin
        }

        //实际剩余宽度
        val canUseWidth =
            recyclerView.width - helper.itemView.findViewById<TextView>(R.id.tvTitle).measuredWidth - helper.itemView.paddingLeft - tvContentRightMargin

        // canUseWidth is the RecyclerView width minus the title's natural width (measured above
        // with UNSPECIFIED specs), the item's left padding and the margins. For example, 1080 −
        // 200 − 30 − 40 leaves 810 px, and a needWidth of 900 turns the more group on.
        val isMore = canUseWidth < needWidth
        //是否使用更多
        groupMore.changeVisibleState(isMore)

        val ivNextLp = helper.itemView.findViewById<IconFontTextView>(R.id.ivNext)
            .layoutParams
        val tvCountLp = helper.itemView.findViewById<TextView>(R.id.tvCount)
            .layoutParams

        // This uses the declared layout-param widths of ivNext and tvCount, not measured ones.
        val groupMoreWidth = ivNextLp.width + tvCountLp.width
        val groupMoreRightMargin = helper.itemView.findViewById<IconFontTextView>(R.id.ivNext)
            .getMarginLayoutParams()?.rightMargin ?: 0
        val groupRealWidth = groupMoreWidth + groupMoreRightMargin


        if (isMore) {
            val tvContentLeftMargin =
                helper.itemView.findViewById<TextView>(R.id.tvContent)
                    .getMarginLayoutParams()?.leftMargin ?: 0
            val tvContentRightMargin =
                helper.itemView.findViewById<TextView>(R.id.tvContent)
                    .getMarginLayoutParams()?.rightMargin ?: 0

            //剩余可用宽度
            val canUseWidth =
                recyclerView.width - helper.itemView.findViewById<TextView>(R.id.tvTitle).measuredWidth - helper.itemView.paddingLeft - tvContentLeftMargin - tvContentRightMargin - groupRealWidth

            // An EXACTLY width with a 0 (UNSPECIFIED) height spec forces a fresh layout at the
            // reduced width, so that layout.text is current when it is read.
            helper.itemView.findViewById<TextView>(R.id.tvContent).measure(
                View.MeasureSpec.makeMeasureSpec(canUseWidth, View.MeasureSpec.EXACTLY),
                0
            )

            // prefixToken and suffixToken must be the ones the text was built with, or the split
            // pieces won't line up with list.
            val count = getFullVisibleCount(
                itemList = list,
                showText = helper.itemView.findViewById<TextView>(R.id.tvContent).layout.text.toString(),
                preChar = prefixToken,
                splitChar = suffixToken
            )

            // Shows the count of items not shown whole, e.g. 5 items with 2 whole gives "+3".
            helper.itemView.findViewById<TextView>(R.id.tvCount).text = "+${item.dataList.size - count}"
            helper.addOnClickListener(R.id.nextView)
        } else {
            // A recycled holder may keep the listener from an earlier overflowing row, so it is
            // cleared here.
            val view = helper.itemView.findViewById<View>(R.id.nextView)
            view.setOnClickListener(null)
        }
    }

    /**
     * Splits showText on splitChar and rejoins pieces until they equal the current item, since a
     * name may contain splitChar. For example, items ["#a","#b c","#d"] with text "#a #b c #d…"
     * split to ["#a","#b","c","#d…"]. "#a" matches, "#b"+" "+"c" matches, and "#d…" never matches
     * before the pieces run out, so the result is 2.
     */
    private fun getFullVisibleCount(
        itemList: List<String>,
        showText: String,
        preChar: String,
        splitChar: String,
    ): Int {
        var count = 0

        val visibleList = showText.split(splitChar)
        var index = 0
        for (s in itemList) {
            if (index >= visibleList.size) {
                break
            }
            var jointItem = ""
            while (true) {
                jointItem += visibleList[index]
                ++index
                if (s == jointItem) {
                    count++
                    break
                } else {
                    jointItem += splitChar
                    if (index >= visibleList.size)
                        return count
                }
            }
        }

        return count
    }

    interface OnExtraItemTagClickListener {
        fun onTagClick(item: Item)
    }

    class ClickableSpanExt(
        val item: Item,
        val listener: OnExtraItemTagClickListener?
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            listener?.onTagClick(item)
        }

        /**
         * Removes the link underline and repaints with the item's tagColor, so the click span
         * keeps the brand color.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = item.tagColor
        }
    }
}
