/*
 * Shows a paged list of bloggers and hands loading and subscription changes to an injected
 * presenter, which reports back through the contract's view callbacks. initWidget copies the
 * fragment arguments into the presenter, builds the adapter, and wires the load-more, row-click
 * and subscribe listeners. The first search starts from requestData, or from onEnterAnimationEnd
 * when the "isLoad" argument is true. Results either replace or extend the adapter rows and set
 * its load-more state. EventBus is registered in initWidget and unregistered in onDestroyView, and
 * subscription events update matching rows in place.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerDetailFragment
import com.talravel.aidata.mvp.zhikuan.findblogger.impl.FindBloggerListDetailContract
import com.talravel.aidata.mvp.zhikuan.findblogger.present.FindBloggerListDetailPresent
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.SearchBloggerAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils

import kotlinx.android.synthetic.main.fragment_search_picture_recycler.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FindBloggerListDetailFragment : BaseZkInjectFragment<FindBloggerListDetailPresent>(),
    FindBloggerListDetailContract.View, OnPageSelectListener {

    /**
     * Created in initWidget, so the view callbacks and the event handler depend on initWidget
     * having run first.
     */
    private lateinit var mSearchBloggerAdapter: SearchBloggerAdapter

    /**
     * The empty view is switched on only here and in onNewListResult, so it stays hidden until a
     * result arrives. Passing null to setNewData clears every row, and loadMoreEnd stops further
     * page requests.
     */
    override fun onListResultEmptyError() {
        mSearchBloggerAdapter.isUseEmpty(true)
        mSearchBloggerAdapter.loadMoreEnd()
        mSearchBloggerAdapter.setNewData(null)
    }

    /**
     * A failed next page only ends load-more, and the rows already shown stay.
     */
    override fun onListResultNextError() {
        mSearchBloggerAdapter.loadMoreEnd()
    }

    /**
     * A first page replaces all rows, and isNoMore decides whether the footer stops or waits for
     * the next scroll to request a page.
     */
    override fun onNewListResult(list: MutableList<CommonBloggerBean>?, isNoMore: Boolean) {
        mSearchBloggerAdapter.isUseEmpty(true)
        mSearchBloggerAdapter.setNewData(list)
        if (isNoMore) {
            mSearchBloggerAdapter.loadMoreEnd()
        } else {
            mSearchBloggerAdapter.loadMoreComplete()
        }
    }

    /**
     * A null or empty page adds no rows but still updates the load-more state, so with isNoMore
     * false, loading stays open.
     */
    override fun onAddListResult(list: MutableList<CommonBloggerBean>?, isNoMore: Boolean) {
        if (!list.isNullOrEmpty()) {
            mSearchBloggerAdapter.addData(list)
        }
        if (isNoMore) {
            mSearchBloggerAdapter.loadMoreEnd()
        } else {
            mSearchBloggerAdapter.loadMoreComplete()
        }
    }

    /**
     * Set once requestData has started the first search, so later calls to requestData do not
     * repeat it.
     */
    private var mIsInited = false

    /**
     * Copied from the "isLoad" argument; when true, the first search waits for
     * onEnterAnimationEnd.
     */
    private var mIsLoad = false

    override fun initWidget() {
        super.initWidget()
        // The fallback of 1 applies only when there are no arguments at all; a bundle without
        // "type" gives 0 from getInt, which the click handlers treat as not 1.
        mPresenter.mSourceType = arguments?.getInt("type") ?: 1
        mIsLoad = arguments?.getBoolean("isLoad", false) ?: false
        val title = arguments?.getString("title") ?: "推荐"
        mPresenter.mBloggerTag = title
        EventBus.getDefault().register(this)
        mRvList.layoutManager = LinearLayoutManager(activity)
        mSearchBloggerAdapter = SearchBloggerAdapter(this, R.layout.item_search_blogger)
        mRvList.adapter = mSearchBloggerAdapter
        setEmptyView(mSearchBloggerAdapter)
        mSearchBloggerAdapter.isUseEmpty(false)
        // Each load-more trigger asks the presenter for the next page, and mRvList is passed so
        // the adapter can follow its scrolling.
        mSearchBloggerAdapter.setOnLoadMoreListener({
            mPresenter.getNextPageSearch()
        }, mRvList)
        mRvList.addItemDecoration(RecyclerItemDecoration(13, AppUtils.dp2px(20f)))
        // A row opens the blogger detail unless checkBloggerStatus blocks it. Source type 1 calls
        // init with 11 and any other type with 20, and the detail starts only if the grandparent
        // fragment is a BaseZkFragment.
        mSearchBloggerAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as CommonBloggerBean
            if (checkBloggerStatus(item)) return@setOnItemClickListener
            val bloggerDetailFragment = BloggerDetailFragment()
            if (mPresenter.mSourceType == 1) {
                bloggerDetailFragment.init(11, item.bloggerId)
            } else {
                bloggerDetailFragment.init(20, item.bloggerId)
            }
            (parentFragment?.parentFragment as? BaseZkFragment)?.start(bloggerDetailFragment)
        }
        mSearchBloggerAdapter.setOnSubscribeChangeListener {
            // The row's current state is passed as a Boolean (currentSubscribed == 1), and a null
            // sourceType falls back to 1.
            mPresenter.changSubscribeStatus(it.currentSubscribed == 1, it.bloggerId, it.sourceType ?: 1)
        }
        // The adapter's own click callback opens the detail the same way as a row click.
        mSearchBloggerAdapter.setOnClickListener {
            if (checkBloggerStatus(it)) return@setOnClickListener
            val bloggerDetailFragment = BloggerDetailFragment()
            if (mPresenter.mSourceType == 1) {
                bloggerDetailFragment.init(11, it.bloggerId)
            } else {
                bloggerDetailFragment.init(20, it.bloggerId)
            }
            (parentFragment?.parentFragment as? BaseZkFragment)?.start(bloggerDetailFragment)
        }
        attachRootRecyclerView(mRvList)
    }

    /**
     * @return true 博主已删除或收录中
     */
    private fun checkBloggerStatus(commonBloggerBean: CommonBloggerBean): Boolean {
        // Status 3 and status 0 each show their own toast and return true, which stops navigation.
        // Any other status, for example 2, returns false.
        if (commonBloggerBean.status == 3) {
            ToastUtils.showToast(AppUtils.getString(R.string.blogger_is_including))
            return true
        } else if (commonBloggerBean.status == 0) {
            ToastUtils.showToast(AppUtils.getString(R.string.blogger_is_deleted))
            return true
        }
        return false
    }

    /**
     * When mIsLoad is false, the first call starts the search with type, title and value, where
     * value defaults to an empty string, and later calls do nothing.
     */
    override fun requestData() {
        if (mIsLoad) {
            //由onEnterAnimationEnd加载
        } else {
            if (!mIsInited) {
                mPresenter.setSearchParams(arguments?.getInt("type") ?: 1,
                    arguments?.getString("title") ?: "推荐",
                    arguments?.getString("value") ?: "")
                mIsInited = true
            }
        }
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // mIsInited is not checked here, so every time this callback runs with mIsLoad true, the
        // search starts again.
        if (mIsLoad) {
            mPresenter.setSearchParams(arguments?.getInt("type") ?: 1,
                arguments?.getString("title") ?: "推荐",
                arguments?.getString("value") ?: "")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_picture_recycler
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initStatusBar(viewStatus: View) {
    }

    override fun showLoading() {
        if (viewLoading.visibility != View.VISIBLE) {
            viewLoading.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        if (viewLoading.visibility != View.GONE) {
            viewLoading.visibility = View.GONE
        }
    }

    private fun setEmptyView(adapter: SearchBloggerAdapter) {
        adapter.setEmptyView(layoutInflater.inflate(R.layout.layout_search_blogger_empty, mRvList, false))
        adapter.isUseEmpty(false)
    }

    /**
     * 订阅状态变化后刷新列表
     *
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // For example, an event with isSubscribed true, sourceType 2 and id B sets
        // currentSubscribed to 1 on every row whose sourceType is 2 and whose bloggerId is B, and
        // then the whole list redraws.
        val status = if (event.isSubscribed) 1 else 0
        mSearchBloggerAdapter.data.forEach { item ->
            if (event.sourceType == item.sourceType && event.id == item.bloggerId) {
                item.currentSubscribed = status
            }
        }
        mSearchBloggerAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initWidget, so events stop once the view is gone.
        EventBus.getDefault().unregister(this)
    }
}
