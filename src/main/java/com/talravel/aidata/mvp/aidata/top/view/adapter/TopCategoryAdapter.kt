/*
 * Binds the category selection list, where each row is a CategoryBean whose first entry supplies
 * the name, short name and id. A row matches the selection when its first.id equals mSelectedId.
 * The flags decide which name is shown, where the highlight color goes, and whether the row
 * background marks the selection.
 */
package com.talravel.aidata.mvp.aidata.top.view.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.utils.AppUtils

class TopCategoryAdapter : BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_category_select) {

    /**
     * When true, only the short name is shown, in the long-name view, and the divider and
     * short-name view are hidden.
     */
    var mIsOnlySupportShortName = false
    /**
     * The empty default matches no row that has a real id, so nothing is highlighted until a
     * caller sets it.
     */
    var mSelectedId = ""
    /**
     * When false, rows keep the selector drawable and the selection gets no background color.
     */
    var mIsNeedSelect = true

    override fun convert(helper: BaseViewHolder, item: CategoryBean?) {
        val mLlaContainer = helper.getView<View>(R.id.mLlaContainer)
        val lp = mLlaContainer?.layoutParams
        // The width is set on the existing layout params object, making each row as wide as the
        // screen.
        lp?.width = AppUtils.screenWidth
        val mTvCategoryLongName = helper.getView<TextView>(R.id.mTvCategoryLongName)
        val mViewLine = helper.getView<View>(R.id.mViewLine)
        val mTvCategoryShortName = helper.getView<TextView>(R.id.mTvCategoryShortName)
        mTvCategoryLongName?.text = item?.first?.name ?: ""

        if (mIsOnlySupportShortName) {
            mTvCategoryLongName?.text = item?.first?.rootCategoryShortName ?: ""
            mViewLine?.visibility = View.GONE
            mTvCategoryShortName?.text = ""
            mTvCategoryShortName?.visibility = View.GONE
            if (mSelectedId == item?.first?.id) {
                mTvCategoryLongName?.setTextColor(AppUtils.resource.getColor(R.color.blue_2f54eb))
            } else {
                mTvCategoryLongName?.setTextColor(AppUtils.resource.getColor(R.color.black_21))
            }
        } else {
            // With no short name, the long name alone carries the selection color. With one, the
            // long name turns gray and the short name carries the selection color.
            if (item?.first?.rootCategoryShortName.isNullOrEmpty()) {
                mTvCategoryShortName?.text = ""
                mTvCategoryShortName?.visibility = View.GONE
                if (mSelectedId == item?.first?.id) {
                    mTvCategoryLongName?.setTextColor(AppUtils.resource.getColor(R.color.blue_2f54eb))
                } else {
                    mTvCategoryLongName?.setTextColor(AppUtils.resource.getColor(R.color.black_21))
                }
            } else {
                mTvCategoryShortName?.text = item?.first?.rootCategoryShortName ?: ""
                mTvCategoryShortName?.visibility = View.VISIBLE
                mTvCategoryLongName?.setTextColor(AppUtils.resource.getColor(R.color.gray_ad))
                if (mSelectedId == item?.first?.id) {
                    mTvCategoryShortName?.setTextColor(AppUtils.resource.getColor(R.color.blue_2f54eb))
                } else {
                    mTvCategoryShortName?.setTextColor(AppUtils.resource.getColor(R.color.black_21))
                }

            }
        }

        if(mIsNeedSelect) {
            // When selection is enabled, setBackgroundColor replaces the selector drawable set on
            // the line before with a flat color: gray for the selected row, white otherwise.
            mLlaContainer?.setBackgroundResource(R.drawable.bg_category_selector)
            if (mSelectedId == item?.first?.id) {
                mLlaContainer?.setBackgroundColor(AppUtils.resource.getColor(R.color.gray_fa))
            } else {
                mLlaContainer?.setBackgroundColor(AppUtils.resource.getColor(R.color.white))
            }
        } else {
            mLlaContainer?.setBackgroundResource(R.drawable.bg_category_selector)

        }
    }
}
