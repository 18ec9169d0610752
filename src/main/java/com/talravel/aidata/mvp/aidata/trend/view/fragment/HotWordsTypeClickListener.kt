/*
 * Shows a type picker for the hot-words panel, building it once and caching it on the fragment.
 * The chosen type is stored on the fragment and its title is shown. Type 1 reveals the region
 * selector and reloads hot words for the region label's current text. Any other type hides the
 * region selector and loads other words with an empty region.
 */
package com.talravel.aidata.mvp.aidata.trend.view.fragment

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.trend.view.dialog.HotWordsTypeDialog

class HotWordsTypeClickListener(private val fragment: HomeTrendFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Unlike the category listeners, nothing is initialised after building the dialog; it is
        // only shown.
        if (fragment.mHotWordsTypeDialog == null) {
            fragment.mHotWordsTypeDialog = HotWordsTypeDialog(fragment.context!!) { type, title ->
                fragment.mHotWordsType = type
                fragment.requireView().findViewById<TextView>(R.id.mTvHotTitle).text = title
                //热搜词带有地区选择
                if (fragment.mHotWordsType == 1) {
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.mClHotRegion)
                        .visibility = View.VISIBLE
                    // The region is read back from the label, so it is whatever
                    // HotWordsCategoryClickListener last wrote there, or the label's initial text.
                    fragment.mPresenter.getHotWords(
                        fragment.mRootId,
                        fragment.mCategoryId,
                        1,
                        fragment.requireView().findViewById<TextView>(R.id.mTvHotRegion).text.toString()
                    )
                } else {
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.mClHotRegion)
                        .visibility = View.GONE
                    fragment.mPresenter.getOtherWords(fragment.mRootId, fragment.mCategoryId, type, "")
                }
            }
        }
        fragment.mHotWordsTypeDialog?.show()
    }
}
