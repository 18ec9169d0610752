/*
 * Handles a type chosen in the popular-words dialog. It shows the choice as the section title,
 * maps it to a module id, and asks the presenter to reload popular words using the fragment's root
 * id, category id and current region text.
 */
package com.talravel.aidata.mvp.aidata.trend.view.fragment

import android.widget.RadioButton
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

internal class PopularWordsTypeSelectListener(private val fragment: HomeTrendFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        val mTvPopularTitle = fragment.view!!.findViewById<TextView>(R.id.mTvPopularTitle)
        mTvPopularTitle.text = it
        val popularTypeArray = AppUtils.getResource().getStringArray(R.array.array_popular_words)
        if (fragment.view!!.findViewById<RadioButton>(R.id.mRbPopularIndustry).isChecked) {
            // With industry checked, the first array entry maps to 6, the second to 8, and
            // anything else to 7. For example, picking popularTypeArray[1] requests module 8.
            val moduleId = when (it) {
                popularTypeArray[0] -> 6
                popularTypeArray[1] -> 8
                else -> 7
            }
            fragment.mPresenter.getPopularWords(fragment.mRootId, fragment.mCategoryId, moduleId, fragment.view!!.findViewById<TextView>(R.id.mTvPopularRegion).text.toString())
        } else {
            // Otherwise the same entries map to 3, 5 and 4.
            val moduleId = when (it) {
                popularTypeArray[0] -> 3
                popularTypeArray[1] -> 5
                else -> 4
            }
            fragment.mPresenter.getPopularWords(fragment.mRootId, fragment.mCategoryId, moduleId, fragment.view!!.findViewById<TextView>(R.id.mTvPopularRegion).text.toString())
        }
    }
}
