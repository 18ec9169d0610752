/*
 * Builds the hot-words category picker on the first click and keeps it on the fragment for reuse.
 * Picking an entry writes the category into the region label and asks the presenter to reload hot
 * words for the current root and category ids, filtered by that category.
 */
package com.talravel.aidata.mvp.aidata.trend.view.fragment

import android.view.View
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.trend.view.dialog.WordsCategorySelectDialog

class HotWordsCategoryClickListener(private val fragment: HomeTrendFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.mHotWordsCategoryDialog == null) {
            fragment.mHotWordsCategoryDialog = WordsCategorySelectDialog(
                fragment.context!!,
                fragment.mWordCategoryList,
                0
            ) { category, position ->
                fragment.requireView().findViewById<TextView>(R.id.mTvHotRegion).text = category

                // The third argument is fixed at 1, the same value HotWordsTypeClickListener
                // passes when the hot-words type is 1.
                fragment.mPresenter.getHotWords(
                    fragment.mRootId,
                    fragment.mCategoryId,
                    1,
                    category
                )
            }
            // initRv runs only once, right after the dialog is built, because later clicks reuse
            // the cached dialog.
            fragment.mHotWordsCategoryDialog?.initRv()
        }
        fragment.mHotWordsCategoryDialog?.show()
    }
}
