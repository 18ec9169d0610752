/*
 * Binds ReportTypeBean rows to a text view and marks one row selected. While no id is set, the
 * first row is selected; otherwise it is the row whose typeName equals the id. newData clears the
 * id before replacing the list, so a new list starts with row 0 selected.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.report.model.ReportTypeBean

class ReportTypeSecondAdapter(
    activity: Activity? = null,
    layoutResId: Int
) :
    BaseQuickAdapter<ReportTypeBean, BaseViewHolder>(layoutResId) {

    private var mSelectId = ""

    override fun convert(helper: BaseViewHolder?, item: ReportTypeBean?) {
        if (helper != null && item != null) {
            // indexOf returns the first equal item, so with duplicate rows every copy gets that
            // first position.
            val p = data.indexOf(item)
            if (mSelectId.isEmpty()) {
                helper.itemView.isSelected = p == 0
            } else {
                helper.itemView.isSelected = item.typeName?.contentEquals(mSelectId) ?: false
            }
            helper.setText(R.id.text, item.typeName)
        }
    }


    fun selectId(id: String) {
        mSelectId = id
        notifyDataSetChanged()
    }

    fun newData(list: List<ReportTypeBean>?) {
        mSelectId = ""
        this.setNewData(list)
    }

}
