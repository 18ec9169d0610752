/*
 * Binds ReportTypeBean rows and highlights the row whose typeName equals the stored selection,
 * showing its left line view and marking the item view selected. selectId sets that selection and
 * redraws every row, and getId returns it.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.report.model.ReportTypeBean

class ReportTypeFirstAdapter constructor(
    activity: Activity? = null,
    layoutResId: Int
) :
    BaseQuickAdapter<ReportTypeBean, BaseViewHolder>(layoutResId) {

    private var mSelectId = ""


    fun getId(): String {
        return mSelectId
    }

    override fun convert(helper: BaseViewHolder?, item: ReportTypeBean?) {
        if (helper != null && item != null) {
            helper.setText(R.id.tv_type_name, item.typeName)
            // contentEquals runs only on a non-null typeName, so a row without a name is never
            // highlighted.
            if (item.typeName?.contentEquals(mSelectId) == true) {
                helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.VISIBLE
                helper.itemView.isSelected = true
            } else {
                helper.itemView.isSelected = false
                helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.GONE
            }
        }
    }


    fun selectId(id: String) {

        mSelectId = id
        // A blank id such as "" or "  " is replaced by the literal "全部", so the row with that name
        // is highlighted instead of none.
        if (mSelectId.isBlank()) {
            mSelectId = "全部"
        }
        notifyDataSetChanged()
    }

    private var mOnSelectedFirstListener: OnSelectedFirstListener? = null

    fun setOnSelectedFirstListener(onSelectedFirst: OnSelectedFirstListener) {
        mOnSelectedFirstListener = onSelectedFirst
    }

    /**
     * 选中分类
     */
    interface OnSelectedFirstListener {
        fun onSelected(data: CategoryBean)
    }
}
