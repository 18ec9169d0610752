/*
 * Applies a category pick to the activity's mWhaleBean and to its mTvCategory label. rootCategory
 * is set to the root name on every call.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.activity

import android.widget.TextView
import com.talravel.aidata.R

internal class OnGetSkuAgainCategory(private val activity: AddIntoInspirationActivity) :
    (String, String, String, String) -> Unit {
    override fun invoke(textRootName: String, title: String, id: String, rootId: String) {
        activity.mWhaleBean.rootCategory = textRootName
        // For "不限", the label shows only the root name and category fields are cleared. Otherwise,
        // root "X" with title "Y" shows "X-Y", and categoryId takes rootId.
        if (title != "不限") {
            activity.findViewById<TextView>(R.id.mTvCategory).text = "$textRootName-$title"
            activity.mWhaleBean.category = title
            activity.mWhaleBean.categoryId = rootId
        } else {
            activity.findViewById<TextView>(R.id.mTvCategory).text = textRootName
            activity.mWhaleBean.category = ""
            activity.mWhaleBean.categoryId = ""
        }
    }

}
