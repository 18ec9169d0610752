/*
 * Renders a list of title strings and highlights the row whose text equals mSelectTitle with 20sp
 * fake-bold text, while other rows get 16sp regular text. selectItem stores the new title and
 * rebinds every row, convert applies the style, and getPosition finds the selected index.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter.monitor

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import kotlinx.android.synthetic.main.item_monitor_center_title.view.*

class MonitorTitleAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_monitor_center_title) {

    // Compared by string equality, so duplicate titles are all highlighted and getPosition returns
    // the first match.
    var mSelectTitle: String = ""
    // Holds the title view of the last matching row that was bound. Binding a non-matching row
    // does not clear it.
    var mSelectedView : View? = null

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.mTvTitle, item)
        if (item == mSelectTitle){
            mSelectedView = helper.itemView.mTvTitle
            helper.itemView.mTvTitle.textSize = 20f
        } else {
            helper.itemView.mTvTitle.textSize = 16f
        }
        helper.itemView.mTvTitle.paint.isFakeBoldText = item == mSelectTitle
    }

    // Returns -1 when no item equals mSelectTitle, for example before any title is selected.
    fun getPosition(): Int {
        return data.indexOf(mSelectTitle)
    }

    fun selectItem(title:String){
        // An unchanged title skips the full rebind.
        if (mSelectTitle == title){
            return
        }
        mSelectTitle = title
        notifyDataSetChanged()
    }
}
