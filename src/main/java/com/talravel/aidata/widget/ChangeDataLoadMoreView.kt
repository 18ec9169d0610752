/*
 * Supplies the adapter library's load-more footer layout. The same change_data_view is shown for
 * both the failed state and the ended state.
 */
package com.talravel.aidata.widget

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.talravel.aidata.R

class ChangeDataLoadMoreView : LoadMoreView() {

    override fun getLayoutId(): Int {
        return R.layout.find_shop_recommend_view_load_more
    }

    override fun getLoadingViewId(): Int {
        return R.id.load_more_loading_view
    }

    override fun getLoadFailViewId(): Int {
        return R.id.change_data_view
    }

    override fun getLoadEndViewId(): Int {
        return R.id.change_data_view
    }
}
