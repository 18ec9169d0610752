package com.talravel.filter_ease.core.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.filter_ease.core.model.FilterChildItem

class InputNumberAdapter : BaseFilterTypeAdapter() {
    /**
     * Binds each row through the base adapter, then hides the last row. Example: with 4 items,
     * position 3 is hidden and positions 0 to 2 are shown.
     */
    override fun convert(helper: BaseViewHolder, item: FilterChildItem<*>) {
        super.convert(helper, item)
        //如果是最后一位，隐藏
        if (helper.adapterPosition == this.data.size - 1) {
            helper.itemView.apply {
                visibility = View.GONE
                // A zero-size layout also removes the row's space, not just its content.
                layoutParams = RecyclerView.LayoutParams(0, 0)
            }
        } else {
            // Recycled holders may have been hidden before, so visible rows restore their size
            // explicitly.
            helper.itemView.apply {
                visibility = View.VISIBLE
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }
}
