/*
 * Search results fragment that shows published items in a two-column grid and is driven by a
 * presenter through the SearchPublishContract view callbacks. New search text arrives through
 * onTextChange, which clears the list and asks the presenter to search. The first page is expected
 * back through onNewListResult, and later pages, requested by the adapter's load-more listener,
 * through onAddListResult. The empty view stays off until a result or an empty error arrives.
 * initWidget must run before any callback, because it creates the lateinit adapter.
 */
package com.talravel.aidata.mvp.zhikuan.search.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailFragment
import com.talravel.aidata.mvp.zhikuan.search.impl.SearchPublishContract
import com.talravel.aidata.mvp.zhikuan.search.presenter.SearchPublishPresent
import com.talravel.aidata.mvp.zhikuan.trend.view.adapter.BrandTrendAdapter
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import kotlinx.android.synthetic.main.layout_circle_recycler.*

class SearchPublishFragment :
        BaseZkInjectFragment<SearchPublishPresent>(),
        SearchPublishContract.View, OnSearchTextChangeListener {

    // Created in initWidget. Every callback that touches it assumes initWidget has already run.
    private lateinit var mBrandPublishAdapter: BrandTrendAdapter

    // Last text sent to the presenter. It is null until the first onTextChange, so even an empty
    // first string starts a search.
    private var mSearchStr: String? = null

    override fun getLayoutId(): Int = R.layout.layout_circle_recycler

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun initStatusBar(viewStatus: View?) {

    }

    // Turns the empty view on before clearing the data, so the cleared list shows the empty
    // layout. loadMoreEnd stops further page requests.
    override fun onListResultEmptyError() {
        mBrandPublishAdapter.isUseEmpty(true)
        mBrandPublishAdapter.loadMoreEnd()
        mBrandPublishAdapter.setNewData(null)
    }

    /**
     * This page has no total line, so the count is not shown here.
     */
    override fun onGetTotalNumSuc(num: String) {
    }

    override fun onListResultNextError() {
        mBrandPublishAdapter.loadMoreFail()
    }

    // Replaces the whole list with the first page. noMore decides whether the load-more footer
    // ends or stays ready for another page.
    override fun onNewListResult(list: List<BrandTrendBean>?, noMore: Boolean) {
        mBrandPublishAdapter.isUseEmpty(true)
        mBrandPublishAdapter.setNewData(list)
        if (noMore) {
            mBrandPublishAdapter.loadMoreEnd()
        } else {
            mBrandPublishAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(list: List<BrandTrendBean>?, noMore: Boolean) {
        // A null or empty later page adds nothing, but the footer state is still updated from
        // noMore.
        if (!list.isNullOrEmpty()) {
            mBrandPublishAdapter.addData(list)
        }
        if (noMore) {
            mBrandPublishAdapter.loadMoreEnd()
        } else {
            mBrandPublishAdapter.loadMoreComplete()
        }
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        mRvList.layoutManager = GridLayoutManager(context, 2)
        mBrandPublishAdapter = BrandTrendAdapter(false, R.layout.item_brand_base_picture)
        mRvList.adapter = mBrandPublishAdapter
        mRvList.addItemDecoration(RecyclerItemDecoration(15, AppUtils.dp2px(4f)))
        // Edits the existing layout params to add a 16dp top margin, then assigns them back so the
        // new margin is applied.
        mRvList.apply {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = AppUtils.dp2px(16f)
            layoutParams = lp
        }
        setEmptyView(mBrandPublishAdapter)
        // Hidden until the first result or error arrives, so an idle page shows no "no data"
        // layout.
        mBrandPublishAdapter.isUseEmpty(false)
        mBrandPublishAdapter.setHeaderAndEmpty(true)
        //加载更多回调
        mBrandPublishAdapter.setOnLoadMoreListener({
            mPresenter.getNextPageSearch()
        }, mRvList)
        //点击回调
        mBrandPublishAdapter.setOnItemClickListener { _, _, position ->
            val publishData = mBrandPublishAdapter.data[position]
            val publishId = publishData.showId

            (parentFragment as? BaseZkFragment)?.start(PublishDetailFragment().apply {
                initPublish(publishId ?: "")
            })
        }
        attachRootRecyclerView(mRvList)
    }

    override fun onTextChange(string: String) {
        // Repeating the same text sends no new request and keeps the pages already loaded.
        if (string == mSearchStr) {
            return
        }
        // Hides the empty view while clearing, so "no data" does not appear before the new results
        // arrive.
        mBrandPublishAdapter.isUseEmpty(false)
        mBrandPublishAdapter.setNewData(null)
        //防止重复搜一个key
        mSearchStr = string
        // Scrolls to the top so the new results start at their first item.
        mRvList.scrollToPosition(0)
        mPresenter.setSearchParams(1, 2, mSearchStr ?: "")


    }

    override fun showLoading() {
        // Visibility is only changed when it differs from the target state.
        if (viewLoading.visibility != View.VISIBLE) {
            viewLoading.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        if (viewLoading.visibility != View.GONE) {
            viewLoading.visibility = View.GONE
        }
    }

    /**
     * 无数据时的展示
     */
    private fun setEmptyView(adapter: BrandTrendAdapter) {
        // Inflated against mRvList without attaching it, so it gets RecyclerView layout params and
        // the adapter decides where it is shown.
        val view = layoutInflater.inflate(R.layout.layout_search_publish_empty, mRvList, false)
        adapter.setEmptyView(view)
        adapter.isUseEmpty(false)
    }
}
