/*
 * Clicking opens the fragment's type chooser, and the chosen result is passed back to the
 * fragment's onChooseTypeResult.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment

import android.view.View

class InspirationChooseClickListener(private val fragment: InspirationDetailFragment) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.showInspirationChooseView { fragment.onChooseTypeResult(it) }
    }
}
