/*
 * Shows second-level titles and paints the row equal to mSelectSubTitle blue only while the
 * first-level title being browsed is the one that selection belongs to. setCurrentTitle updates
 * that match as the user browses first-level titles, and setSelectTitle records a confirmed first-
 * and second-level pair.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.popmanager.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class RankSecondAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_team) {
    var mRealFirstTitle = ""//选中的第一层级的title
    var mSelectSubTitle = ""//选中的第二层级的title
    private var mIsCurrentTitle = false//点击的第一层级的title是否是选中的第一层级的title

    fun setCurrentTitle(title: String) {
        mIsCurrentTitle = title == mRealFirstTitle
        notifyDataSetChanged()
    }

    fun setSelectTitle(title: String, subtitle: String) {
        // Set before the early return, so a repeated pair still marks the browsed title as
        // current, but rows are redrawn only when the pair changes.
        mIsCurrentTitle = true
        if (subtitle == mSelectSubTitle && title == mRealFirstTitle) return
        mRealFirstTitle = title
        mSelectSubTitle = subtitle
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = item
        // This list never shows the sign marker.
        helper.itemView.findViewById<View>(R.id.mViewSign).visibility = View.GONE
        if (item == mSelectSubTitle && mIsCurrentTitle) {
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).setTextColor(ContextCompat.getColor(mContext, R.color.blue_2f54eb))
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).setTextColor(ContextCompat.getColor(mContext, R.color.black_21))
        }
    }

    /**
     * Returns the index of the first matching subtitle, or -1 when there is none.
     */
    fun getSelectPosition(): Int {
        data.forEachIndexed { index, s ->
            if (s == mSelectSubTitle) {
                return index
            }
        }
        return -1
    }
}
