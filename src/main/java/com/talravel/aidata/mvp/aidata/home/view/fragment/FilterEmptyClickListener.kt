/*
 * Opens the HomeActivity filter panel from the empty view, after writing into mParamMap the
 * "Sell_type" label for the presenter's mTitle and mType; outside a HomeActivity only that write
 * happens.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment

import android.view.View
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity

internal class FilterEmptyClickListener(
    val fragment: HomeMainDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // For example title "热销" with mType "2" gives "销量飙升"; titles other than "新品" or "热销" use
        // the presale labels.
        fragment.mParamMap["Sell_type"] = when (fragment.mPresenter.mTitle) {
            "新品" -> if (fragment.mPresenter.mType == "1") "全部上新" else "首日热卖"
            "热销" -> if (fragment.mPresenter.mType == "1") "热销商品" else if (fragment.mPresenter.mType == "2") "销量飙升" else "收藏最多"
            else -> if (fragment.mPresenter.mType == "1") "新品预售" else if (fragment.mPresenter.mType == "2") "全款预售" else "定金预售"
        }

        (fragment.activity as? HomeActivity)?.showChooseView(fragment.mParamMap, FilterEmptyChooseCallback(this))
    }
}
