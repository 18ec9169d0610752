/*
 * Binds plain strings as rows with a title, a selected state and a divider line. One string is
 * tracked as the selection; changing it re-binds every row.
 */
package com.talravel.aidata.base

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class BaseBottomRecyclerAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_base_bottom_recycler
) {

    private var mSelectItem: String = ""

    override fun convert(helper: BaseViewHolder, item: String) {

        // Matched by string equality, so duplicate entries equal to the selection all appear
        // selected.
        helper.itemView.findViewById<TextView>(R.id.mTvItemTitle).isSelected = mSelectItem == item

        helper.itemView.findViewById<TextView>(R.id.mTvItemTitle).text = item

        // Hides the divider under the last row: with 3 items, position 2 gives 3 == size, so it is
        // GONE.
        helper.itemView.findViewById<View>(R.id.mViewLine).visibility =
            if (helper.adapterPosition + 1 != data.size) View.VISIBLE else View.GONE
    }

    fun setSelectItem(selectItem: String) {
        // Setting the same value again skips the full refresh.
        if (selectItem == mSelectItem) return
        mSelectItem = selectItem
        notifyDataSetChanged()
    }
}
