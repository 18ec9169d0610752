/*
 * Passes each tab position from the flyco tab layout to switchMediaPage on the fragment;
 * reselecting a tab does nothing.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

import com.flyco.tablayout.listener.OnTabSelectListener

class MediaTabSelectListener(val fragment: TaoBaoGoodsDetailFragment): OnTabSelectListener {

    override fun onTabSelect(position: Int) {
        fragment.switchMediaPage(position)
    }

    override fun onTabReselect(position: Int) {

    }
}
