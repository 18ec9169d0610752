/*
 * Applies a chosen Tiktok type: it stores the type on the activity, shows it as the mRbTiktokData
 * button text and switches mTiktokFragment to that sub page.
 */
package com.talravel.aidata.mvp.aidata.goods.view.activity

import android.widget.RadioButton
import com.talravel.aidata.R

internal class GoodsTiktokTypeAction(private val activity: GoodsDetailActivity) : (String) -> Unit{
    override fun invoke(value : String) {
        // This is stored first because the next two lines read the type back from the activity.
        activity.mTiktokType = value
        activity.findViewById<RadioButton>(R.id.mRbTiktokData).text = activity.mTiktokType
        activity.mTiktokFragment.changeSubPage(activity.mTiktokType)
    }

}
