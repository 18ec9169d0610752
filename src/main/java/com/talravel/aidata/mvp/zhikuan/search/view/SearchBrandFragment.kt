/*
 * Shows brand search results in a paged list. Search text arrives through onTextChange, and the
 * injected presenter returns pages through the contract's View callbacks. A new query clears the
 * list and hides the empty view, so the empty layout appears only after a first-page result or an
 * empty error. Load-more requests go to the presenter and the pages it returns are appended.
 * Subscription changes posted on the default EventBus update matching rows between initWidget's
 * register and onDestroyView's unregister.
 */
package com.talravel.aidata.mvp.zhikuan.search.view

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.view.BrandMainDetailFragment
import com.talravel.aidata.mvp.zhikuan.search.impl.SearchBrandContract
import com.talravel.aidata.mvp.zhikuan.search.presenter.SearchBrandPresent
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.SearchBrandAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean

import kotlinx.android.synthetic.main.layout_circle_recycler.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SearchBrandFragment : BaseZkInjectFragment<SearchBrandPresent>(),
    SearchBrandContract.View, OnSearchTextChangeListener {


    private lateinit var mSearchBrandAdapter: SearchBrandAdapter
    /**
     * Last query sent to the presenter. It is null until the first onTextChange, so any first
     * string, even an empty one, starts a search.
     */
    private var mSearchStr: String? = null

    /**
     * The empty view is enabled and paging ended before clearing, so the cleared list shows the
     * empty layout and no load-more footer.
     */
    override fun onListResultEmptyError() {
        mSearchBrandAdapter.isUseEmpty(true)
        mSearchBrandAdapter.loadMoreEnd()
        mSearchBrandAdapter.setNewData(null)
    }

    /**
     * Only a failed load-more lands here: rows already shown stay, and the footer shows its
     * failure state.
     */
    override fun onListResultNextError() {
        mSearchBrandAdapter.loadMoreFail()
    }

    /**
     * A first page replaces all rows, and noMore decides whether load-more stays armed.
     */
    override fun onNewListResult(list: List<BrandMainInfoBean>?, noMore: Boolean) {
        mSearchBrandAdapter.isUseEmpty(true)
        mSearchBrandAdapter.setNewData(list)
        if (noMore) {
            mSearchBrandAdapter.loadMoreEnd()
        } else {
            mSearchBrandAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(list: List<BrandMainInfoBean>?, noMore: Boolean) {
        // A null or empty page adds no rows but still updates the footer state.
        if (!list.isNullOrEmpty()) {
            mSearchBrandAdapter.addData(list)
        }

        if (noMore) {
            mSearchBrandAdapter.loadMoreEnd()
        } else {
            mSearchBrandAdapter.loadMoreComplete()
        }
    }

    override fun initWidget() {
        super.initWidget()
        // Must be registered before subscription events are posted, or refreshSubUiStatus misses
        // them.
        EventBus.getDefault().register(this)
        mRvList.layoutManager = LinearLayoutManager(activity)
        mSearchBrandAdapter = SearchBrandAdapter(this, R.layout.item_search_brand)
        mRvList.adapter = mSearchBrandAdapter

        setEmptyView(mSearchBrandAdapter)

        // Keeps the empty layout hidden until a search returns, so the initial blank list is not
        // shown as "no results".
        mSearchBrandAdapter.isUseEmpty(false)
        mSearchBrandAdapter.setHeaderAndEmpty(true)

        mSearchBrandAdapter.setOnLoadMoreListener({
            mPresenter.getNextPageSearch()
        }, mRvList)

        // Opens the brand detail page inside the parent fragment's stack
        mSearchBrandAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
                val bean = mSearchBrandAdapter.data[i] as BrandMainInfoBean
                val fragment = BrandMainDetailFragment()
                val bundle = Bundle()
                // A missing brand is passed on as an empty string, not null.
                bundle.putString("brand", bean.brand ?: "")
                fragment.arguments = bundle
                (parentFragment as BaseZkFragment).start(fragment)
            }

        mSearchBrandAdapter.setOnSubscribeChangeListener {
            // The row's flag, where 1 means subscribed as refreshSubUiStatus writes it, is sent
            // with its brand.
            mPresenter.changSubscribeStatus(it.currentSubscribed == 1, it.brand, 3)
        }

        attachRootRecyclerView(mRvList)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId() = R.layout.layout_circle_recycler


    override fun onTextChange(string: String) {
        // Identical text is ignored, so the list is neither reset nor queried again.
        if (string == mSearchStr) {
            return
        }
        // Hides the empty view while the new query loads, so the cleared list does not flash the
        // empty layout.
        mSearchBrandAdapter.isUseEmpty(false)
        mSearchBrandAdapter.setNewData(null)
        mSearchStr = string
        mPresenter.setSearchParams(1, 9, mSearchStr ?: "")
    }


    override fun showLoading() {
        if (viewLoading.visibility != View.VISIBLE) viewLoading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        if (viewLoading.visibility != View.GONE) viewLoading.visibility = View.GONE
    }

    override fun initStatusBar(viewStatus: View) {
    }

    private fun setEmptyView(adapter: SearchBrandAdapter) {
        val emptyView = layoutInflater.inflate(
            R.layout.layout_search_brand_empty,
            mRvList,
            false
        )
        adapter.emptyView = emptyView
        adapter.isUseEmpty(false)
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Rows hold 1 or 0. Every row whose brand equals event.id is updated, then the whole list
        // redraws.
        val subscribed = if (event.isSubscribed) 1 else 0
        mSearchBrandAdapter.data.forEach {
            if (event.id == it.brand) {
                it.currentSubscribed = subscribed
            }
        }
        mSearchBrandAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
