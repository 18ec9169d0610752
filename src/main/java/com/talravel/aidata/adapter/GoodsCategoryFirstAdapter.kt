/*
 * Lists first-level categories, drawing each row as enabled or disabled from its authAble flag and
 * marking the chosen one with a left line and selected state. The choice is held as an id:
 * selectId stores it and redraws every row, and convert compares each row's first.id against it.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean

class GoodsCategoryFirstAdapter(activity: Activity, layoutRes: Int): BaseQuickAdapter<CategoryBean, BaseViewHolder>(layoutRes) {
    private var mActivity: Activity = activity
    /**
     * Id of the highlighted category, set only through selectId.
     */
    private var mSelectId: String = ""
    private var mOnSelectedFirstListener: OnSelectedFirstListener? = null

    override fun convert(helper: BaseViewHolder?, item: CategoryBean?) {
        // Items with no first-level part get a blank, disabled, unselected row.
        if (helper == null || item == null) {
            return
        }
        if (item.first == null) {
            bindBlankCategoryRow(helper)
            return
        }
        // Only an explicit true enables the row; a null authAble leaves both the text and the row
        // disabled.
        if (item.authAble == true) {
            helper.itemView.findViewById<TextView>(R.id.tvContent).isEnabled = true
            helper.itemView.isEnabled = true
        }else{
            helper.itemView.findViewById<TextView>(R.id.tvContent).isEnabled = false
            helper.itemView.isEnabled = false
        }
        helper.setText(R.id.tvContent, item.first.name)
        // A null id is never highlighted. Both branches set the line and the selected state
        // because rows are recycled and would otherwise keep the previous item's look.
        if (item.first.id != null && item.first.id?.contentEquals(mSelectId) == true) {
            helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.VISIBLE
            helper.itemView.isSelected = true
        }else {
            helper.itemView.isSelected = false
            helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.GONE
        }
    }

    fun selectId(id: String) {
        mSelectId = id
        notifyDataSetChanged()
    }

    fun setOnSelectedFirstListener(onSelectedFirst: OnSelectedFirstListener) {
        mOnSelectedFirstListener = onSelectedFirst
    }

    interface OnSelectedFirstListener {
        fun onSelected(categoryBean: CategoryBean)
    }
}
