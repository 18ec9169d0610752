/*
 * Shows the fragment's popular-words type dialog on click, building it lazily the first time and
 * keeping it on the fragment for reuse.
 */
package com.talravel.aidata.mvp.aidata.trend.view.fragment

import android.view.View
import com.talravel.aidata.mvp.aidata.trend.view.dialog.PopularWordsTypeDialog

internal class PopularWordsClickListener(private val fragment: HomeTrendFragment) : View.OnClickListener {

    override fun onClick(it: View) {
        if(fragment.mPopularWordsTypeDialog == null){
            fragment.mPopularWordsTypeDialog = PopularWordsTypeDialog(fragment.context!!, PopularWordsTypeSelectListener(fragment))
        }
        fragment.mPopularWordsTypeDialog?.show()
    }

}
