/*
 * Draws each child item as a wide row in the multi-choose layout. It shows a trimmed name, with
 * bold text and a selected state for selected items, and shows the check icon only when the item
 * is selected and the adapter is in multi mode. Theme colours are applied only when a theme
 * strategy is set.
 */
package com.talravel.filter_ease.core.adapter

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.common.utils.ScreenUtils
import com.talravel.aidata.common.utils.dp2px
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.model.FilterChildItem

class AllBaseFilterTypeAdapter: BaseFilterTypeAdapter(R.layout.item_filter_multi_choose) {

    /**
     * Replaces the base convert entirely, so setUiTheme is not called here and only the text and
     * icon colours are themed. The row width is 89% of the screen width minus 32dp. For example, a
     * 1080px screen at density 3 gives 961.2 − 96, which becomes 865px.
     */
    override fun convert(helper: BaseViewHolder, item: FilterChildItem<*>) {
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        themeStrategy?.let {
            tvTitle.setTextColor(ContextCompat.getColorStateList(mContext, it.getFilterTagTextColor()))
            helper.getView<TextView>(R.id.mIconSelected)
                .setTextColor(it.getThemeColor())
        }
        // Shows only the part of the name before the first occurrence of the marker. For example,
        // "A" + marker + "B" shows "A", but a name that starts with the marker keeps its whole
        // text because the first part is empty.
        val text = item.itemName.run {
            val split = "&#&#*+-()））（）"
            if (this.contains(split)) {
                val realText = this.split(split).getOrNull(0)
                if (realText.isNullOrEmpty() || realText == this) this else realText
            } else this
        }
        tvTitle.text = text
        tvTitle.isSelected = item.isSelected
        tvTitle.paint.isFakeBoldText = item.isSelected

        (helper.getView<View>(R.id.mLl).layoutParams as RecyclerView.LayoutParams).let { layoutParams ->
            layoutParams.width =
                (ScreenUtils.getScreenWidth() * 0.89f - mContext.dp2px(32f)).toInt()
        }
        // The icon stays hidden in single mode, even for the selected item.
        helper.getView<View>(R.id.mIconSelected)
            .visibility = if (item.isSelected && mIsMulti) View.VISIBLE else View.GONE
    }

}
