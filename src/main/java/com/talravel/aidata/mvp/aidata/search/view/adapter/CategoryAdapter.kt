/*
 * Renders each category row of a selection list at full screen width and highlights the row whose
 * first.id equals mSelectedId. When a row has a root short name, the short name is shown and
 * carries the selection color while the long name is grayed; otherwise the short name is hidden
 * and the long name carries it.
 */
package com.talravel.aidata.mvp.aidata.search.view.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.utils.AppUtils

class CategoryAdapter(id:String?) : BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_category_select) {

    /**
     * Read in convert at bind time, so rows already on screen keep their colors until they are
     * bound again.
     */
    var mSelectedId = id

    override fun convert(helper: BaseViewHolder, item: CategoryBean?) {
        val mRlCategory = helper.getView<View>(R.id.mRlCategory)
        val mTvCategoryLongName = helper.getView<TextView>(R.id.mTvCategoryLongName)
        val mTvCategoryShortName = helper.getView<TextView>(R.id.mTvCategoryShortName)

        mRlCategory.layoutParams.width = AppUtils.getScreenWidth()

        mTvCategoryLongName.text = item?.first?.name

        val rootCategoryShortName = item?.first?.rootCategoryShortName
        // Example: with mSelectedId "5" and an item whose id is "5" and short name "A", the else
        // branch shows "A" in blue and the long name in gray.
        if (rootCategoryShortName.isNullOrEmpty()) {
            mTvCategoryShortName.text = ""
            mTvCategoryShortName.visibility = View.GONE

            if (mSelectedId == item?.first?.id) {
                mTvCategoryLongName.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f54eb))
            } else {
                mTvCategoryLongName.setTextColor(AppUtils.getResource().getColor(R.color.black_21))
            }
        } else {
            mTvCategoryShortName.text = item?.first?.rootCategoryShortName?:""
            mTvCategoryShortName.visibility = View.VISIBLE
            mTvCategoryLongName.setTextColor(AppUtils.getResource().getColor(R.color.gray_ad))
            if (mSelectedId == item?.first?.id) {
                mTvCategoryShortName.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f54eb))
            } else {
                mTvCategoryShortName.setTextColor(AppUtils.getResource().getColor(R.color.black_21))
            }
        }

    }

}
