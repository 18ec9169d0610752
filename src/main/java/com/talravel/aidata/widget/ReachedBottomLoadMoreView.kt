package com.talravel.aidata.widget

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.talravel.aidata.R

/**
 * The load-more footer that, once all pages are loaded, shows that the bottom has been reached.
 */
class ReachedBottomLoadMoreView : LoadMoreView() {

    override fun getLayoutId(): Int {
        return R.layout.home_page_quick_view_load_more
    }

    override fun getLoadingViewId(): Int {
        return R.id.load_more_loading_view
    }

    override fun getLoadFailViewId(): Int {
        return R.id.load_more_load_fail_view
    }

    override fun getLoadEndViewId(): Int {
        return R.id.load_more_load_end_view
    }
}
