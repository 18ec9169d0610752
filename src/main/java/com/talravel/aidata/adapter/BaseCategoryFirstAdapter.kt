/*
 * Shows first-level categories as a single-select list, where mSelectId decides which row gets the
 * highlight and the left line. Callers set the id through selectId, and its setter rebinds all
 * rows. While binding, the matching row reports its CategoryBean to the OnSelectedFirstListener,
 * so the selection is reported from convert and not from selectId. Rows whose authAble is not true
 * are disabled. Rows without a first-level category are reset by bindBlankCategoryRow.
 */
package com.talravel.aidata.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean

class BaseCategoryFirstAdapter(layoutRes: Int) : BaseQuickAdapter<CategoryBean, BaseViewHolder>(layoutRes) {
    private var mOnSelectedFirstListener: OnSelectedFirstListener? = null
    /**
     * Starts empty. Each assignment redraws every row, so the highlight and the listener call
     * follow the new id.
     */
    private var mSelectId:String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder?, item: CategoryBean?) {
        // Items without a first-level category get a blank, disabled, unselected row.
        if (helper==null || item==null) return
        if (item.first==null) {
            bindBlankCategoryRow(helper)
            return
        }
        // A null authAble counts as not allowed, so the row is disabled just as for false.
        if (item.authAble==true){
            helper.itemView.findViewById<TextView>(R.id.tvContent).isEnabled = true
            helper.itemView.isEnabled = true
        }else{
            helper.itemView.findViewById<TextView>(R.id.tvContent).isEnabled = false
            helper.itemView.isEnabled = false
        }
        // Prefers the short root name, then name, then an empty label. selectFirstName uses the
        // same order, so it matches what the row shows.
        helper.setText(R.id.tvContent, item.first.rootCategoryShortName ?: item.first.name ?: "")
        if (item.first.id?.contentEquals(mSelectId)==true){
            // Fires on every bind of the selected row, so scrolling or another
            // notifyDataSetChanged can report the same item again.
            mOnSelectedFirstListener?.onSelected(item)
            helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.VISIBLE
            helper.itemView.isSelected = true
        }else{
            helper.itemView.isSelected = false
            helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.GONE
        }
    }

    val id: String
        get() = mSelectId

    /** The selected first-level id, the same as [id]. */
    val selectFirstId: String
        get() = mSelectId

    /** Label of the selected first-level category, as its row shows it; "" when none matches. */
    val selectFirstName: String
        get() = data.firstOrNull { it.first?.id == mSelectId }?.first?.let { it.rootCategoryShortName ?: it.name } ?: ""

    fun selectId(id: String) {
        mSelectId = id
    }

    fun setOnSelectedFirstListener(onSelectedFirst: OnSelectedFirstListener) {
        mOnSelectedFirstListener = onSelectedFirst
    }
    interface OnSelectedFirstListener{
        fun onSelected(item: CategoryBean)
    }
}

/** A first-level row without a category: blank, disabled, unselected and without the left line. */
fun bindBlankCategoryRow(helper: BaseViewHolder) {
    helper.setText(R.id.tvContent, "")
    helper.itemView.findViewById<TextView>(R.id.tvContent).isEnabled = false
    helper.itemView.isEnabled = false
    helper.itemView.isSelected = false
    helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.GONE
}
