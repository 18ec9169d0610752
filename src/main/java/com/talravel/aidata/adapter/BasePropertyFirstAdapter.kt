/*
 * Shows PropertyBean rows as a single-select list keyed by propertyName, with mSelect starting at
 * "不限". selectItem(name) stores the name and rebinds all rows. The matching row gets the left line
 * and is reported to the OnSelectedFirstListener while it is bound.
 */
package com.talravel.aidata.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean

class BasePropertyFirstAdapter(layoutRes: Int) : BaseQuickAdapter<PropertyBean, BaseViewHolder>(layoutRes) {
    private var mOnSelectedFirstListener: OnSelectedFirstListener? = null
    var mSelect: String = "不限"

    override fun convert(helper: BaseViewHolder, item: PropertyBean?) {
        item?.let {
            helper.setText(R.id.tvContent, it.propertyName)
            // Compares by content. A null propertyName never matches. If several rows share the
            // name, each one is highlighted and reported.
            if (it.propertyName?.contentEquals(mSelect) == true) {
                mOnSelectedFirstListener?.onSelected(it)
                helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.VISIBLE
                helper.itemView.isSelected = true
            } else {
                helper.itemView.isSelected = false
                helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.GONE
            }
        }
    }

    val selectItem: String
        get() = mSelect

    fun selectItem(name: String) {
        mSelect = name
        notifyDataSetChanged()
    }

    fun setOnSelectedFirstListener(onSelectedFirst: OnSelectedFirstListener) {
        mOnSelectedFirstListener = onSelectedFirst
    }
    /**
     * Declared as a fun interface, so a Kotlin lambda can be passed to setOnSelectedFirstListener.
     */
    fun interface OnSelectedFirstListener{
        fun onSelected(item: PropertyBean)
    }
}
