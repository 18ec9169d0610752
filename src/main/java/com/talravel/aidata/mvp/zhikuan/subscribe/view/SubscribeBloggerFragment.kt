/*
 * Shows a paged list of the user's subscribed bloggers, plus a "current/limit" subscription count,
 * with SubscribeBloggerPresenter doing the loading and calling back into the View methods here.
 * initWidget builds the adapter, header, empty view and listeners and registers on EventBus, and
 * onDestroyView unregisters. loadData then asks for the first page and the count. Tapping a row
 * opens a detail page through the parent fragment, and subscribe toggles go to the presenter.
 * EventBus events either patch rows in place or reload everything.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerDetailFragment
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.FindBloggerFragment
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.subscribe.impl.SubscribeBloggerContract
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeBloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.subscribe.presenter.SubscribeBloggerPresenter
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.SubscribeBloggerAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

import kotlinx.android.synthetic.main.fragment_subscribe_blogger_recycler.*
import kotlinx.android.synthetic.main.header_subscribe_blogger.view.*
import kotlinx.android.synthetic.main.layout_subscribe_blogger_empty.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SubscribeBloggerFragment : BaseZkInjectFragment<SubscribeBloggerPresenter>(),
    SubscribeBloggerContract.View {

    /**
     * Assigned in initWidget, so every presenter callback below must arrive after initWidget has
     * run.
     */
    private lateinit var mBloggerAdapter: SubscribeBloggerAdapter

    /**
     * Stays null until initWidget inflates it, which is why bindInfoData reaches it through safe
     * calls.
     */
    private var mHeaderView: View? = null
    /**
     * Turns the empty view on and clears the data so the empty placeholder shows, together with
     * the fragment's own count label.
     */
    override fun onListResultEmptyError() {
        mTvCounts.visibility = View.VISIBLE
        mBloggerAdapter.isUseEmpty(true)
        mBloggerAdapter.setNewData(null)
    }

    /**
     * Replaces the whole list. The empty view is enabled only here, so nothing shows as empty
     * before the first result. The fragment's count label shows only for a null or empty list.
     */
    override fun onNewListResult(list: MutableList<CommonBloggerBean>?, noMore: Boolean) {
        mBloggerAdapter.isUseEmpty(true)
        mBloggerAdapter.setNewData(list)
        if (list == null || list.isEmpty()) {
            mTvCounts.visibility = View.VISIBLE
        } else {
            mTvCounts.visibility = View.GONE
        }
        // Ending load-more stops further page requests, while completing it lets the next scroll
        // to the bottom call getNextPageList again.
        if (noMore) {
            //显示没有更多数据
            mBloggerAdapter.loadMoreEnd()
        } else {
            mBloggerAdapter.loadMoreComplete()
        }
    }

    /**
     * A null page leaves the current rows untouched, but the load-more state below is still
     * updated.
     */
    override fun onAddListResult(list: MutableList<CommonBloggerBean>?, noMore: Boolean) {
        if (list != null) {
            mBloggerAdapter.isUseEmpty(true)
            mBloggerAdapter.addData(list)
        }
        if (noMore) {
            //显示没有更多数据
            mBloggerAdapter.loadMoreEnd()
        } else {
            mBloggerAdapter.loadMoreComplete()
        }
    }

    /**
     * Marks the footer as failed so the user can retry the next page.
     */
    override fun onListResultNextError() {
        mBloggerAdapter.loadMoreFail()
    }

    /**
     * Missing values count as 0. For example, bloggerNum 3 and bloggerLimit 10 give "当前订阅3/10",
     * and the span colours "3/10", which runs from index 4 to 8.
     */
    override fun bindInfoData(result: SubscribeBloggerInfoBean?) {
        val intValue = result?.bloggerLimit ?: 0
        val i = result?.bloggerNum ?: 0
        val normalText = "当前订阅"
        val info = "$i/$intValue"
        val builder = SpannableStringBuilder()
        builder.append(normalText)
        builder.append(info)
        builder.setSpan(
            ForegroundColorSpan(AppUtils.getColor(R.color.gray_1f)),
            normalText.length,
            normalText.length + info.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mTvCounts?.text = builder
        mTvCounts?.movementMethod = LinkMovementMethod.getInstance()

        // Gives the header the same text, so both count labels match.
        mHeaderView?.mTvCounts?.text = builder
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    /**
     * The view is attached before the fragment arguments reach the presenter, and the presenter
     * later supplies mSourceType from them.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
        mPresenter.initParams(arguments)
    }

    override fun initWidget() {
        super.initWidget()
        attachRootRecyclerView(mRvList)
        // Registered here and unregistered in onDestroyView, so events are only handled while the
        // view exists.
        EventBus.getDefault().register(this)
        //适配器
        mRvList.layoutManager = LinearLayoutManager(activity)
        mBloggerAdapter = SubscribeBloggerAdapter(this, R.layout.item_subscribe_blogger)
        mRvList.adapter = mBloggerAdapter
        // Rows whose status is blocked only show a toast. sourceType 1 and 2 open the detail page
        // with different init codes, and any other sourceType, or a parent that is not a
        // BaseZkFragment, opens nothing.
        mBloggerAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                val keywordBean = adapter.data[position] as CommonBloggerBean
                if (checkBloggerStatus(keywordBean)) {
                    return@OnItemClickListener
                }
                val detailFragment = BloggerDetailFragment()
                val sourceType = keywordBean.sourceType
                if (sourceType == 1) {
                    detailFragment.init(11, keywordBean.bloggerId)
                    (parentFragment as? BaseZkFragment)?.start(detailFragment)

                } else if (sourceType == 2) {
                    detailFragment.init(20, keywordBean.bloggerId)
                    (parentFragment as? BaseZkFragment)?.start(detailFragment)
                }
            }
        // Later pages come back through onAddListResult or onListResultNextError.
        mBloggerAdapter.setOnLoadMoreListener(
            { mPresenter.getNextPageList() },
            mRvList
        )

        mHeaderView = layoutInflater.inflate(R.layout.header_subscribe_blogger, null)
        mBloggerAdapter.setHeaderView(mHeaderView)

        // Passes whether the row is currently subscribed, which is when currentSubscribed is 1,
        // and uses sourceType 1 when the row has none.
        mBloggerAdapter.setOnSubscribeChangeListener {
            mPresenter.changSubscribeStatus(it.currentSubscribed == 1, it.bloggerId, it.sourceType ?: 1)
        }

        //空视图
        val emptyView = layoutInflater.inflate(R.layout.layout_subscribe_blogger_empty, null)
        // Opens the blogger search, passing the presenter's source type under "sourceType".
        emptyView.mTvSubscribe.setOnClickListener {
            val findBloggerFragment = FindBloggerFragment()
            val bundle = Bundle()
            bundle.putInt("sourceType",mPresenter.mSourceType)
            findBloggerFragment.arguments = bundle
            (parentFragment as? BaseZkFragment)?.start(findBloggerFragment)
        }
        mBloggerAdapter.setEmptyView(emptyView)
        // Keeps the placeholder hidden until the first result arrives.
        mBloggerAdapter.isUseEmpty(false)
    }

    /**
     * Returns true when a tap must be blocked. Status 3 and status 0 each show their own toast,
     * and any other status lets the tap through.
     */
    private fun checkBloggerStatus(commonBloggerBean: CommonBloggerBean): Boolean {
        if (commonBloggerBean.status == 3) {
            ToastUtils.showToast(AppUtils.getString(R.string.blogger_is_including))
            return true
        }
        if (commonBloggerBean.status == 0) {
            ToastUtils.showToast(AppUtils.getString(R.string.blogger_is_deleted))
            return true
        }
        return false
    }

    /**
     * Without a loading indicator, the count refresh runs beside the first-page request.
     */
    override fun loadData() {
        mPresenter.getFirstPageList(true)
        mPresenter.getSubscribeBloggerInfo(isShowLoading = false)
    }

    /**
     * Events from this page only update the matching rows and refresh the count. Events from
     * "SubscribeBrand" are ignored. Events from any other page reload the first page and the
     * count.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        if (event.fromPage == "SubscribeBlogger") {
            //仅仅修改自己关注的状态&刷新头部数据
            mBloggerAdapter.data.forEach {
                val subscribed = if (event.isSubscribed) {
                    1
                } else {
                    0
                }
                // Every row with the event's id gets the new value, not just the first one.
                if (it.bloggerId == event.id) {
                    it.currentSubscribed = subscribed
                    mBloggerAdapter.notifyDataSetChanged()
                }
            }
            mPresenter.getSubscribeBloggerInfo(isShowLoading = false)
        } else if (event.fromPage != "SubscribeBrand") {
            mPresenter.getFirstPageList(true)
            mPresenter.getSubscribeBloggerInfo(isShowLoading = false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initWidget, so no events reach this fragment after its
        // view is gone.
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_subscribe_blogger_recycler
    }

    /**
     * Left empty, so this fragment does nothing with the status bar view.
     */
    override fun initStatusBar(viewStatus: View) {
    }
}
