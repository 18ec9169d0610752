/*
 * Lists goods statuses and marks the row whose id equals the chosen id; select sets that id and
 * redraws every row.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.GoodsStatusBean

class GoodsStatusAdapter(activity: Activity, layoutRes: Int, data: ArrayList<GoodsStatusBean>) : BaseQuickAdapter<GoodsStatusBean, BaseViewHolder>(layoutRes, data) {
    private var mActivity: Activity = activity
    private var mSelectId: String? = null

    override fun convert(helper: BaseViewHolder, item: GoodsStatusBean) {
        // Falls back to status "1" when nothing is selected
        if (mSelectId.isNullOrBlank()) {
            // Once this runs, the field keeps "1" until select is called again.
            mSelectId = "1"
        }
        // The chosen id is never null here, so an item with a null id never matches.
        helper.itemView.isSelected = (mSelectId ?: "") == item.id
        helper.setText(R.id.tvContent, item.title)
    }

    fun select(selectId: String?) {
        mSelectId = selectId
        notifyDataSetChanged()
    }


}
