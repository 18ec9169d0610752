/*
 * Shows a list of DesignerBean rows and keeps a separate list of chosen entries. Each bind marks
 * the row text selected and shows the check icon when the entry is in that list. select toggles
 * one entry, selectId toggles the first row with a matching designerId, selectList replaces the
 * whole choice and clearList empties it; each of these redraws every row. Membership uses
 * contains, so it follows DesignerBean's equals.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.goodidea.sample.bean.DesignerBean

class DesignerAdapter(activity: Activity, layoutId: Int, data: ArrayList<DesignerBean>) :
    BaseQuickAdapter<DesignerBean, BaseViewHolder>(layoutId, data) {
    /**
     * Chosen entries, in the order they were added. selectList can put entries here that are not
     * in data.
     */
    private val mSelectType = ArrayList<DesignerBean>()


    /**
     * Returns the live list, not a copy, so a caller that edits it changes the selection without
     * any redraw.
     */
    fun getMSelectType() = mSelectType

    override fun convert(helper: BaseViewHolder, item: DesignerBean) {

        helper.itemView.findViewById<TextView>(R.id.mTvContent).isSelected = mSelectType.contains(item)

        helper.itemView.findViewById<IconFontTextView>(R.id.mIconSelected).visibility =
            if (mSelectType.contains(item)) View.VISIBLE else View.GONE

        helper.setText(R.id.mTvContent, item.designerName)
    }

    fun select(selectType: DesignerBean?) {
        // A null argument is never added, so contains(null) stays false and the let skips it. The
        // call then only redraws the rows.
        if (mSelectType.contains(selectType)) {
            mSelectType.remove(selectType)
        } else {
            selectType?.let {
                getMSelectType().add(it)
            }
        }
        notifyDataSetChanged()
    }

    fun selectId(id: String) {
        // Only the first match is toggled. When no row matches, nothing changes and no redraw
        // happens.
        data.filter { it.designerId == id  }.getOrNull(0)?.also {
            select(it)
        }
    }

    fun selectList(selectType: List<DesignerBean>) {
        mSelectType.clear()
        mSelectType.addAll(selectType)
        notifyDataSetChanged()
    }

    fun clearList() {
        mSelectType.clear()
        notifyDataSetChanged()
    }

    fun hasSelected(): Boolean {
        return mSelectType.isNotEmpty()
    }

}
