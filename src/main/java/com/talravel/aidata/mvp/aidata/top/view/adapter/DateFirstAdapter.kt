/*
 * Renders one row of the first-level date list in a two-level dropdown. The base adapter supplies
 * the label and whether the row is selected, and the row shows this with bold blue text on white,
 * or plain dark text on light gray.
 */
package com.talravel.aidata.mvp.aidata.top.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.dropdown.multi.BaseFirstAdapter

class DateFirstAdapter  : BaseFirstAdapter(R.layout.item_date_first){

    /**
     * Both branches set boldness, text color and background. A recycled row that was selected
     * before would otherwise keep its bold blue look.
     */
    override fun onBindDataToItem(helper: BaseViewHolder, item: String, isItemSelected: Boolean) {
        // The title id comes from the common module's R class, while the layout and colors come
        // from the app's R class.
        val mTvTitle = helper.getView<TextView>(com.talravel.aidata.common.R.id.tv_title)
        mTvTitle?.text = item

        if (isItemSelected) {
            mTvTitle?.paint?.isFakeBoldText = true
            mTvTitle?.setTextColor(AppUtils.resource.getColor(R.color.blue_2f54eb))
            mTvTitle?.setBackgroundColor(AppUtils.resource.getColor(R.color.white))
        } else {
            mTvTitle?.paint?.isFakeBoldText = false
            mTvTitle?.setTextColor(AppUtils.resource.getColor(R.color.black_21))
            mTvTitle?.setBackgroundColor(AppUtils.resource.getColor(R.color.gray_fa))
        }
    }
}
