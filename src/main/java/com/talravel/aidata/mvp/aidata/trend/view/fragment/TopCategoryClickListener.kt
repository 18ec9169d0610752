/*
 * Handles clicks on the trend screen's category title. With zero categories the click does
 * nothing. With exactly one, a limit-tips dialog is shown that can open the contact screen.
 * Otherwise a cached category picker is shown. Choosing a different root/category pair updates the
 * title and ids, resets the trend adapter to four empty rows, switches the empty-state and chart
 * views, and finally calls the fragment's onChangeId.
 */
package com.talravel.aidata.mvp.aidata.trend.view.fragment

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.chart.HorizontalSwipeLineChartView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.search.view.dialog.CategoryLimitTipsDialog
import com.talravel.aidata.mvp.aidata.top.view.dialog.TopCategoryDialog
import com.talravel.aidata.mvp.aidata.trend.model.CategoryTrendDataBean

class TopCategoryClickListener(private val fragment: HomeTrendFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null mCategoryBean matches neither size check, because null == 0 is false. It
        // therefore falls through to the picker with an empty category list.
        if (fragment.mCategoryBean?.size==0) {
            return
        } else if (fragment.mCategoryBean?.size==1) {
            // If there is no first entry or it has no name, the dialog gets an empty name.
            val categoryName = fragment.mCategoryBean?.getOrNull(0)?.first?.name ?: ""
            CategoryLimitTipsDialog(categoryName, fragment.mContext!!){
                fragment.startActivity(Intent(fragment.activity,ContractUsActivity::class.java))
            }.show()
            return

        }
        // The picker gets a copy of the list taken on the first click. Because the dialog is
        // cached, later changes to mCategoryBean do not reach it.
        if (fragment.mCategoryDialog == null) {
            val categoryList = ArrayList<CategoryBean>()
            if (fragment.mCategoryBean != null) {
                categoryList.addAll(fragment.mCategoryBean!!)
            }
            fragment.mCategoryDialog = TopCategoryDialog(fragment.context!!, categoryList) { title, rootId, categoryId ->
                if (fragment.mRootId == rootId && categoryId == fragment.mCategoryId)
                    // Picking the pair that is already shown returns here, so nothing is reset or
                    // reloaded.
                    return@TopCategoryDialog
                val categoryLevelName = ArrayList<String>()
                categoryLevelName.add(rootId)
                categoryLevelName.add(categoryId)

                fragment.requireView().findViewById<TextView>(R.id.mTvTitle).text = title
                // The new ids are stored on the fragment before onChangeId is called below.
                fragment.mRootId = rootId
                fragment.mCategoryId = categoryId
                fragment.mCategoryTrendDataAdapter?.setCategoryId(categoryId)
                // Four empty CategoryTrendDataBean rows replace the old list, so the previous
                // category's trend values are no longer shown.
                fragment.mTrendDataList.clear()
                fragment.mTrendDataList.add(CategoryTrendDataBean(null, null))
                fragment.mTrendDataList.add(CategoryTrendDataBean(null, null))
                fragment.mTrendDataList.add(CategoryTrendDataBean(null, null))
                fragment.mTrendDataList.add(CategoryTrendDataBean(null, null))
                fragment.mCategoryTrendDataAdapter?.setNewData(fragment.mTrendDataList)
                // An empty categoryId with the style button checked shows the empty-selection
                // layout. The chart and trend content become INVISIBLE, which keeps their space.
                // In every other case the empty layout is GONE and the chart is VISIBLE.
                if (categoryId == "") {
                    if (fragment.requireView().findViewById<RadioButton>(R.id.mRbStyle).isChecked) {
                        fragment.requireView().findViewById<LinearLayout>(R.id.mLlSelectEmpty).visibility =
                            View.VISIBLE
                        fragment.requireView().findViewById<HorizontalSwipeLineChartView>(R.id.lcTrend).visibility =
                            View.INVISIBLE
                        fragment.requireView().findViewById<LinearLayout>(R.id.llTrendContent).visibility =
                            View.INVISIBLE
                    }else{
                        fragment.requireView().findViewById<LinearLayout>(R.id.mLlSelectEmpty).visibility =
                            View.GONE
                        fragment.requireView().findViewById<HorizontalSwipeLineChartView>(R.id.lcTrend).visibility =
                            View.VISIBLE
                    }
                } else {
                    fragment.requireView().findViewById<LinearLayout>(R.id.mLlSelectEmpty).visibility =
                        View.GONE
                    fragment.requireView().findViewById<HorizontalSwipeLineChartView>(R.id.lcTrend).visibility =
                        View.VISIBLE
                }
                // This call comes last, after the title, ids, adapter and visibility have all been
                // updated.
                fragment.onChangeId()
            }
        }
        //获取当前界面选择的品类
        fragment.mCategoryDialog!!.initRv(fragment.mRootId, fragment.mCategoryId)
        // The picker is prepared with the current root and category ids on every click, before it
        // is shown.
        fragment.mCategoryDialog!!.show()
    }
}
