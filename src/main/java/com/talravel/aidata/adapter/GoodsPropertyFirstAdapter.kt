/*
 * Lists first-level properties, highlights the row whose propertyName matches the chosen name, and
 * reports that PropertyBean to a listener. The name starts as "不限" and changes through selectItem.
 * convert runs on every bind, so mNotifiedSelect remembers which name was already reported;
 * selectItem and setNewData clear it so that the next bind reports again.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean

class GoodsPropertyFirstAdapter(activity: Activity, layoutRes: Int): BaseQuickAdapter<PropertyBean, BaseViewHolder>(layoutRes) {
    var mSelect = "不限"
    private var mOnSelectedFirstListener: OnSelectedFirstListener? = null
    /**
     * Name last passed to the listener; null means the current choice has not been reported yet.
     */
    private var mNotifiedSelect: String? = null

    override fun convert(helper: BaseViewHolder, item: PropertyBean?) {
        if (item == null) {
            return
        }
        helper.setText(R.id.tvContent, item.propertyName)
        // The listener runs once per selection, on the first bind of the matching row after selectItem
        // or setNewData; rebinding the same row does not run it again.
        if (item.propertyName != null && item.propertyName!!.contentEquals(mSelect)) {
            val listener = mOnSelectedFirstListener
            // With no listener set, nothing is recorded, so a listener added later is still told
            // on the next bind of the selected row.
            if (listener != null && mNotifiedSelect != mSelect) {
                mNotifiedSelect = mSelect
                listener.onSelected(item)
            }
            helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.VISIBLE
            helper.itemView.isSelected = true
        }else {
            helper.itemView.isSelected = false
            helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.GONE
        }
    }

    fun selectItem(name: String) {
        mSelect = name
        mNotifiedSelect = null
        notifyDataSetChanged()
    }

    override fun setNewData(data: List<PropertyBean>?) {
        mNotifiedSelect = null
        super.setNewData(data)
    }

    fun getSelectItem(): String {
        return mSelect
    }

    /** The picked property name, read as a property. */
    val selectItem: String
        /**
         * JvmName stops this getter from clashing on the JVM with the getSelectItem function,
         * which would have the same signature.
         */
        @JvmName("selectItemValue") get() = mSelect

    fun setOnSelectedFirstListener(onSelectedFirst: OnSelectedFirstListener) {
        mOnSelectedFirstListener = onSelectedFirst
    }

    interface OnSelectedFirstListener {
        fun onSelected(propertyBean: PropertyBean)
    }
}
