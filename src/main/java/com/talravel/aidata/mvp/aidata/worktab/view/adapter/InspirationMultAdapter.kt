/*
 * Lets the user pick any number of inspiration entries, keeping the chosen entry ids in
 * `mSelectType`. On each bind, a row is marked selected, with its check icon shown, exactly when
 * its id is in that list. The list can be toggled one id at a time, replaced wholesale or emptied,
 * and every change redraws every row.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean

class InspirationMultAdapter(
    layoutResId: Int,
    data: ArrayList<InspirationBean>
) : BaseQuickAdapter<InspirationBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Holds ids, not positions, so selections survive reordering or reloading of `data`.
     */
    var mSelectType = arrayListOf<String>()

    override fun convert(helper: BaseViewHolder, item: InspirationBean) {
        helper.itemView.findViewById<TextView>(R.id.mTvContent).isSelected =
            mSelectType.contains(item.id)
        // The icon visibility follows the `isSelected` value that was just set. Both branches are
        // needed because recycled rows may carry the previous state.
        if (!helper.itemView.findViewById<TextView>(R.id.mTvContent).isSelected) {
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconSelected).visibility =
                View.GONE
        } else {
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconSelected).visibility =
                View.VISIBLE
        }

        helper.setText(R.id.mTvContent, item.name)
    }

    /**
     * Calling this twice with the same id adds it and then removes it again. A null argument is
     * stored as "".
     */
    fun select(selectType: String?) {
        if (mSelectType.contains(selectType)) {
            mSelectType.remove (selectType?: "")
        } else {
            mSelectType.add(selectType ?: "")
        }
        notifyDataSetChanged()
    }

    fun selectList(selectType: List<String>){
        // Replaces the whole selection. `remove("")` drops one blank id so that an empty entry
        // does not count as a selection.
        mSelectType.clear()
        mSelectType.addAll(selectType)
        mSelectType.remove("")
        notifyDataSetChanged()
    }

    fun clearList(){
        mSelectType.clear()
        notifyDataSetChanged()
    }
}
