/*
 * Binds DepartmentBean items into item_department rows, showing each title and sending the row's
 * delete and edit taps to the one constructor callback, which tells the two actions apart by the
 * string key it receives.
 */
package com.talravel.aidata.mvp.aidata.team.view.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.login.model.DepartmentBean

class DepartmentManageAdapter(manageFunction: (String, DepartmentBean?) -> Unit) : BaseQuickAdapter<DepartmentBean, BaseViewHolder>(R.layout.item_department) {
    private var mManageFunction: (String, DepartmentBean?) -> Unit = manageFunction
    override fun convert(helper: BaseViewHolder, item: DepartmentBean?) {
        // The count is added in parentheses only when it is above zero, and a null item or count
        // is treated as 0. For example, title Sales with 3 members shows Sales(3), and with 0
        // members shows just Sales.
        helper.itemView.findViewById<TextView>(R.id.mTvDepartmentName).text = if (item?.memberCounts?:0>0){
            "${item?.departmentTitle?:""}(${item?.memberCounts})"
        }else{
            item?.departmentTitle?:""
        }
        helper.itemView.findViewById<TextView>(R.id.mTvDelete).setOnClickListener {
            mManageFunction("delete", item)
        }
        helper.itemView.findViewById<TextView>(R.id.mTvEdit).setOnClickListener {
            mManageFunction("edit", item)
        }
    }
}
