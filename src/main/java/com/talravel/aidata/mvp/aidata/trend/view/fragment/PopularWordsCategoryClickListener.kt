/*
 * Shows a cached category picker for the popular-words panel and builds it on the first click.
 * When a category is picked, it writes the category to the region label. It then derives a numeric
 * word type from two pieces of view state: whether the industry radio button is checked, and which
 * entry of the popular-words string array the title label shows. That type and the category go to
 * the presenter.
 */
package com.talravel.aidata.mvp.aidata.trend.view.fragment

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.trend.view.dialog.WordsCategorySelectDialog
import com.talravel.aidata.utils.AppUtils

class PopularWordsCategoryClickListener(private val fragment: HomeTrendFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.mPopularWordsCategoryDialog == null) {
            fragment.mPopularWordsCategoryDialog =
                WordsCategorySelectDialog(fragment.context!!, fragment.mWordCategoryList, 0) { category, position ->
                    fragment.requireView().findViewById<TextView>(R.id.mTvPopularRegion)
                        .text = category
                    // The title is matched against the array entries by exact text, so a title
                    // equal to neither entry 0 nor entry 1 takes the else branch.
                    val popularArray = AppUtils.getResource().getStringArray(R.array.array_popular_words)
                    if (fragment.requireView().findViewById<RadioButton>(R.id.mRbPopularIndustry).isChecked) {
                        // With the industry button checked, entry 0 maps to 6, entry 1 to 8 and
                        // anything else to 7. For example, a title equal to entry 1 requests type
                        // 8.
                        val type = when (fragment.requireView().findViewById<TextView>(R.id.mTvPopularTitle).text.toString()) {
                            popularArray[0] -> 6
                            popularArray[1] -> 8
                            else -> 7
                        }
                        fragment.mPresenter.getPopularWords(fragment.mRootId, fragment.mCategoryId, type, category)
                    } else {
                        // Without the industry button, the same entries map to 3, 5 and 4.
                        val type = when (fragment.requireView().findViewById<TextView>(R.id.mTvPopularTitle).text.toString()) {
                            popularArray[0] -> 3
                            popularArray[1] -> 5
                            else -> 4
                        }
                        fragment.mPresenter.getPopularWords(fragment.mRootId, fragment.mCategoryId, type, category)
                    }
                }
            fragment.mPopularWordsCategoryDialog?.initRv()
        }
        fragment.mPopularWordsCategoryDialog?.show()
    }
}
