/*
 * Renders one row of the second-level category list in the dropdown. Every row gets the same light
 * gray background and a hidden selection icon, so only the title color, blue or dark, shows which
 * row is selected.
 */
package com.talravel.aidata.mvp.aidata.top.view.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.dropdown.multi.BaseSecondAdapter

class TopCategorySecond2Adapter : BaseSecondAdapter(R.layout.item_home_team) {

    override fun onBindDataToItem(helper: BaseViewHolder, item: String, isItemSelected: Boolean) {
        val mTvTitle = helper.getView<TextView>(R.id.tv_title)
        val mLlaContainer = helper.getView<View>(R.id.mLlaContainer)
        val mVSelectedIcon = helper.getView<View>(R.id.mVSelectedIcon)
        mTvTitle?.text = item
        mLlaContainer?.setBackgroundColor(AppUtils.resource.getColor(R.color.gray_fa))
        if (isItemSelected) {
            mTvTitle?.setTextColor(AppUtils.resource.getColor(R.color.blue_2f54eb))
        } else {
            mTvTitle?.setTextColor(AppUtils.resource.getColor(R.color.black_21))
        }

        // The icon is hidden for selected and unselected rows alike, so this layout's check mark
        // never appears in this list.
        mVSelectedIcon?.visibility = View.GONE

    }
}
