/*
 * Renders one row of the second-level date list in the dropdown. Selection changes only the title
 * color, blue when selected and dark otherwise.
 */
package com.talravel.aidata.mvp.aidata.top.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.dropdown.multi.BaseSecondAdapter

class DateSecondAdapter  : BaseSecondAdapter(R.layout.item_date_second){

    override fun onBindDataToItem(helper: BaseViewHolder, item: String, isItemSelected: Boolean) {
        // The view is looked up directly on itemView instead of through the holder. The result is
        // nullable, hence the safe calls below.
        val mTvTitle = helper.itemView.findViewById<TextView>(R.id.tv_title)
        mTvTitle?.text = item
        if (isItemSelected) {
            mTvTitle?.setTextColor(AppUtils.resource.getColor(R.color.blue_2f54eb))
        } else {
            mTvTitle?.setTextColor(AppUtils.resource.getColor(R.color.black_21))
        }
    }
}
