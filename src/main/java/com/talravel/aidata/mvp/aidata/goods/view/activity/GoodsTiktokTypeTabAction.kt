/*
 * Does the same Tiktok-type update as GoodsTiktokTypeAction, then also checks mRbTiktokData in
 * mRgGoodsTab, so the tab bar moves to the Tiktok tab.
 */
package com.talravel.aidata.mvp.aidata.goods.view.activity

import android.widget.RadioButton
import com.talravel.aidata.R
import com.talravel.aidata.widget.ConstraintLayoutRadioGroup

internal class GoodsTiktokTypeTabAction(private val activity: GoodsDetailActivity) : (String) -> Unit{
    override fun invoke(value : String) {
        activity.mTiktokType = value
        activity.findViewById<RadioButton>(R.id.mRbTiktokData).text = activity.mTiktokType
        activity.mTiktokFragment.changeSubPage(activity.mTiktokType)
        // The check runs last, after the button text and the fragment sub page already hold the
        // new type.
        activity.findViewById<ConstraintLayoutRadioGroup>(R.id.mRgGoodsTab).check(R.id.mRbTiktokData)
    }

}
