package com.talravel.aidata.mvp.aidata.goods.view.activity

import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * Forwards each tab selection to the activity's switchMediaPage with the tab position; reselecting
 * a tab does nothing.
 */
class PictureTabSelectListener(private val activity: GoodsDetailActivity) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        activity.switchMediaPage(position)
    }

    override fun onTabReselect(position: Int) {
    }
}
