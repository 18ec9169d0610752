/*
 * Binds a string list in which each string is one selectable option, showing a check icon and
 * theme colour for selected options. The text before SIGNER_RENAME_SAME_NAME is the visible name,
 * while the whole string is the identity checked against the inherited mSelectedId set. Two
 * entries with the same visible name can therefore be selected separately, for example "A" +
 * separator + "1" and "A" + separator + "2".
 */
package com.talravel.aidata.mvp.aidata.selection.view.support.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.ZhiYiThemeStrategy
import com.talravel.aidata.common.frame.base.BaseThemeStrategy
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.utils.AppUtils

/**
 * 接受String数据的多选适配器,Item名后方用SIGNER_RENAME_SAME_NAME隔开的部分可以用于区分同名条目
 */
class MultiSelectListAdapter(
        layoutId: Int = R.layout.item_sub_category,
        val setWhiteBgColor: Boolean = true,
        val themeStrategy: BaseThemeStrategy = ZhiYiThemeStrategy
) : MultiSelectAdapter(layoutId) {

    override fun convert(helper: BaseViewHolder, item: String) {
        // With no separator in the item, split returns a one-element list, so the whole item
        // becomes the name.
        val nameAndSignerId = item.split(SIGNER_RENAME_SAME_NAME)
        val name = nameAndSignerId[0]
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = name
        // Matches on the full item rather than the trimmed name, so the suffix still tells apart
        // entries with the same name.
        if (mSelectedId.contains(item)) {
            // The safe call lets layouts without mIconSelected bind without a crash; mTvTitle has
            // no such guard and must exist.
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconSelected)?.visibility = View.VISIBLE
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconSelected)?.setTextColor(themeStrategy.themeColor)
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).setTextColor(themeStrategy.themeColor)
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).isSelected = true
        } else {
            // Both branches set the colour, selected flag and icon visibility, because recycled
            // views keep the state of the row they last showed.
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).setTextColor(AppUtils.getResource().getColor(R.color.black_21))
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconSelected)?.visibility = View.GONE
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).isSelected = false
        }
        // When setWhiteBgColor is false, the background is left as the layout or a recycled view
        // set it.
        if (setWhiteBgColor) {
            helper.itemView.setBackgroundColor(Color.WHITE)
        }
    }
}
