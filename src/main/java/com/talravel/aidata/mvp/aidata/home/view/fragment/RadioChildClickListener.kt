/*
 * Opens the HomeActivity filter panel with the fragment's mParamMap and a
 * RadioChildChooseCallback. Before that it sets "Sell_type" to the label for the presenter's
 * current mTitle and mType.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment

import android.view.View
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity

internal class RadioChildClickListener(val fragment: HomeMainDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Under "新品", any mType other than "1" gives "首日热卖". Titles other than "新品" and "热销" use
        // the presale labels, chosen by mType "1", "2" or anything else.
        fragment.mParamMap["Sell_type"] = when (fragment.mPresenter.mTitle) {
            "新品" -> if (fragment.mPresenter.mType == "1") {
                "全部上新"
            } else {
                "首日热卖"
            }
            "热销" -> if (fragment.mPresenter.mType == "1") {
                "热销商品"
            } else if (fragment.mPresenter.mType == "2") {
                "销量飙升"
            } else {
                "收藏最多"
            }
            else -> if (fragment.mPresenter.mType == "1") {
                "新品预售"
            } else if (fragment.mPresenter.mType == "2") {
                "全款预售"
            } else {
                "定金预售"
            }
        }

        (fragment.activity as? HomeActivity)?.showChooseView(fragment.mParamMap, RadioChildChooseCallback(this))
    }

}
