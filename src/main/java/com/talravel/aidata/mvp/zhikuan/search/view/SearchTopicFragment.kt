/*
 * Shows topic search results in a paged list. Search text arrives through onTextChange, which
 * clears the list and asks the presenter for a fresh query. The presenter answers through the
 * result and error callbacks, which set the adapter's rows and load-more state. The empty view
 * stays hidden until a query returns, so it never flashes while results load. Subscription taps go
 * to the presenter, and EventBus events update matching rows. The EventBus registration is made in
 * initWidget and removed in onDestroyView.
 */
package com.talravel.aidata.mvp.zhikuan.search.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.zhikuan.search.impl.SearchTopicContract
import com.talravel.aidata.mvp.zhikuan.search.presenter.SearchTopicPresent
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.SearchTopicAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeTopicStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.zhikuan.topic.view.fragment.TopicDetailFragment
import kotlinx.android.synthetic.main.layout_circle_recycler.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SearchTopicFragment : BaseZkInjectFragment<SearchTopicPresent>(),
    SearchTopicContract.View, OnSearchTextChangeListener {

    private var mSearchStr: String? = null
    private lateinit var mSearchTopicAdapter: SearchTopicAdapter

    /**
     * Turns the empty view on and clears the rows so it shows. It also ends load-more so no footer
     * asks for another page.
     */
    override fun onListResultEmptyError() {
        mSearchTopicAdapter.isUseEmpty(true)
        mSearchTopicAdapter.loadMoreEnd()
        mSearchTopicAdapter.setNewData(null)
    }

    /**
     * This page has no total line, so the count is not shown here.
     */
    override fun onGetData(num: String) {
    }

    override fun onListResultNextError() {
        mSearchTopicAdapter.loadMoreFail()
    }

    /**
     * A first page replaces all rows. Once the empty view is enabled, an empty or null list shows
     * it. noMore decides whether the footer stops or stays ready for the next page.
     */
    override fun onNewListResult(list: MutableList<TopicBean>?, noMore: Boolean) {
        mSearchTopicAdapter.isUseEmpty(true)
        mSearchTopicAdapter.setNewData(list)
        if (noMore) {
            mSearchTopicAdapter.loadMoreEnd()
        } else {
            mSearchTopicAdapter.loadMoreComplete()
        }
    }

    /**
     * A null or empty page adds no rows, but it still settles the load-more state so the footer
     * does not stay stuck loading.
     */
    override fun onAddListResult(list: MutableList<TopicBean>?, noMore: Boolean) {
        if (!list.isNullOrEmpty()) {
            mSearchTopicAdapter.addData(list)
        }
        if (noMore) {
            mSearchTopicAdapter.loadMoreEnd()
        } else {
            mSearchTopicAdapter.loadMoreComplete()
        }
    }

    override fun initWidget() {
        super.initWidget()
        // This registration is paired with the unregister in onDestroyView. Events that arrive
        // before it are missed.
        EventBus.getDefault().register(this)
        mRvList.layoutManager = LinearLayoutManager(activity)
        mSearchTopicAdapter = SearchTopicAdapter(this, R.layout.item_search_topic)
        mRvList.adapter = mSearchTopicAdapter
        setEmptyView(mSearchTopicAdapter)
        // Hidden until the first response, so the list stays blank rather than showing no results
        // while a search runs.
        mSearchTopicAdapter.isUseEmpty(false)
        mSearchTopicAdapter.setOnNameListener { }
        mSearchTopicAdapter.setOnLoadMoreListener({
            mPresenter.getNextPageSearch()
        }, mRvList)
        // The bean is read from the adapter's current rows. Missing content or topicId values are
        // passed as empty strings. Navigation happens only when the parent fragment is a
        // BaseZkFragment.
        mSearchTopicAdapter.setOnItemClickListener { _, _, position ->
            val bean: TopicBean? = mSearchTopicAdapter.data[position]
            val topicDetailFragment = TopicDetailFragment()
            topicDetailFragment.initTopic(bean?.content.orEmpty(), bean?.topicId.orEmpty())
            (parentFragment as? BaseZkFragment)?.start(topicDetailFragment)
        }
        mSearchTopicAdapter.setOnSubscribeChangeListener {
            // The first argument is true when the row is currently subscribed (value 1).
            mPresenter.changSubscribeStatus(it.currentSubscribed == 1, it.topicId, 2)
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

    override fun initStatusBar(viewStatus: View) {}

    override fun onTextChange(string: String) {
        // Repeating the current text returns early, so the list is not reset and no second query
        // is sent.
        if (string == mSearchStr) {
            return
        }
        // Old rows are dropped and the empty view is hidden before the new query. This keeps stale
        // results and a premature placeholder off screen.
        mSearchTopicAdapter.isUseEmpty(false)
        mSearchTopicAdapter.setNewData(null)
        mSearchStr = string
        mRvList.scrollToPosition(0)
        mPresenter.setSearchParams(1, 9, mSearchStr.orEmpty())
    }

    override fun showLoading() {
        // Visibility is written only when it differs, so repeated calls change nothing.
        if (viewLoading.visibility != View.VISIBLE) {
            viewLoading.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        if (viewLoading.visibility != View.GONE) {
            viewLoading.visibility = View.GONE
        }
    }

    private fun setEmptyView(adapter: SearchTopicAdapter) {
        val emptyView = layoutInflater.inflate(R.layout.layout_search_topic_empty, mRvList, false)
        adapter.setEmptyView(emptyView)
        adapter.isUseEmpty(false)
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeTopicStatusChangeEventBean) {
        // Maps the event's boolean to the 1/0 form that currentSubscribed uses. For example, true
        // sets 1 on every row whose topicId matches.
        val subscribe = if (event.isSubscribed) 1 else 0
        for (bean in mSearchTopicAdapter.data) {
            if (event.topicId == bean.topicId) {
                bean.currentSubscribed = subscribe
            }
        }
        mSearchTopicAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here stops refreshSubUiStatus from touching the adapter after its view is
        // gone.
        EventBus.getDefault().unregister(this)
    }
}
