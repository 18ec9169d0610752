/*
 * Highlights the shop group whose groupId equals the stored id; select replaces that id and
 * redraws all rows.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean

class GoodsShopGroupAdapter(activity: Activity, layoutRes: Int, data:ArrayList<GroupTypeBean>) :
    BaseQuickAdapter<GroupTypeBean, BaseViewHolder>(layoutRes, data) {

    private var mSelectId : String?=null
    private var mActivity: Activity = activity

    override fun convert(helper: BaseViewHolder, item: GroupTypeBean) {
        with(helper.itemView) {
            // Elvis binds tighter than ==, so a null id is compared as "" and no group is
            // highlighted unless its groupId is also "".
            isSelected = mSelectId  ?:"" == item.groupId
        }
        helper.setText(R.id.tvContent,item.name)
    }

    fun select(selectId: String?) {
        mSelectId = selectId
        notifyDataSetChanged()
    }
}
