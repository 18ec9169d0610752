/*
 * Renders one row of the first-level category list in the dropdown. The title color always shows
 * selection, and a gray background also marks it while enableBgSelected is true.
 */
package com.talravel.aidata.mvp.aidata.top.view.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.dropdown.multi.BaseFirstAdapter

class TopCategoryFirstAdapter : BaseFirstAdapter(R.layout.item_home_team) {

    /**
     * When false, every row gets a white background whether or not it is selected.
     */
    var enableBgSelected = true

    override fun onBindDataToItem(helper: BaseViewHolder, item: String, isItemSelected: Boolean) {
        val mTvTitle = helper.getView<TextView>(R.id.tv_title)
        val mLlaContainer = helper.getView<View>(R.id.mLlaContainer)
        mTvTitle?.text = item
        // Both branches below call setBackgroundColor, which replaces this drawable with a flat
        // color on every bind.
        mLlaContainer?.setBackgroundResource(R.drawable.bg_category_selector)
        if (isItemSelected) {
            mTvTitle?.setTextColor(AppUtils.resource.getColor(R.color.blue_2f54eb))
        } else {
            mTvTitle?.setTextColor(AppUtils.resource.getColor(R.color.black_21))
        }

        if (enableBgSelected && isItemSelected) {
            mLlaContainer?.setBackgroundColor(AppUtils.resource.getColor(R.color.gray_fa))
        } else {
            mLlaContainer?.setBackgroundColor(AppUtils.resource.getColor(R.color.white))
        }
    }
}
