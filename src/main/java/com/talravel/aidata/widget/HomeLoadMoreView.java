package com.talravel.aidata.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.talravel.aidata.R;

/**
 * The load-more footer of the home lists. Type 2 (the recommendation feeds) ends with the
 * recommendation prompt instead of the plain end line.
 */
public class HomeLoadMoreView extends LoadMoreView {

    private int type = 0;

    public HomeLoadMoreView() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_page_quick_view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return type == 2 ? R.id.load_more_load_end_recommend_view : R.id.load_more_load_end_view;
    }
}
