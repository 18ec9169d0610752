/*
 * Shows a list of menu strings and colors the one equal to mGroupId blue and the rest black;
 * setGroupId changes the selection and redraws, and getSelectPosition finds its index.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class TiktokSecondAdapter(layoutId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutId) {

    /**
     * Matched against item text by string equality; if no item equals it, nothing is highlighted.
     */
    var mGroupId: String = "-4"

    fun setGroupId(groupId: String) {
        // Skips the full redraw when the selection is unchanged.
        if (groupId == mGroupId) return
        mGroupId = groupId
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: String?) {
        val mainTv = helper.getView<TextView>(R.id.mTvMenuName)
        val decorView = helper.getView<View>(R.id.mViewDecorate)

        mainTv?.apply {
            text = item
        }
        // The decoration view is hidden on every row, whether or not the row is selected.
        decorView?.apply {
            visibility = View.GONE
        }

        if (item == mGroupId) {
            mainTv?.setTextColor(ContextCompat.getColor(this.mContext, R.color.blue_2f54eb))
        } else {
            mainTv?.setTextColor(ContextCompat.getColor(this.mContext, R.color.black_21))
        }
    }

    /**
     * Returns the first index whose string equals mGroupId, or -1 when none matches or the list is
     * empty.
     */
    fun getSelectPosition(): Int {
        data.forEachIndexed { index, s ->
            if (s == mGroupId) return index
        }
        return -1
    }
}
