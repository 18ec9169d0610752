/*
 * Shows a paged list of subscribed topics for the monitor overview, with a dropdown that switches
 * between personal ("我的监控") and team ("团队监控") monitoring. The presenter loads pages through
 * getFirstPage and getNextPageSearch and reports back through onNewListResult, onAddListResult and
 * the two error callbacks, which drive the adapter's data, empty view and load-more state.
 * Choosing a dropdown entry sets the presenter's queryType, reloads from the first page and pushes
 * the label and queryType out through quickSyncParams. The two recover callbacks rebuild the same
 * label and queryType from a saved parameter map. initWidget must run before any list callback,
 * because it creates the adapter that those callbacks reach through a lateinit field.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentMonitorOverviewTopicBinding
import com.talravel.aidata.databinding.LayoutMonitorCenterEmptyBinding
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.monitor.MonitorOverviewTopicAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.list_search.view.activity.ListSearchActivity
import com.talravel.aidata.mvp.aidata.mine.impl.SubscribeMyTopicContract
import com.talravel.aidata.mvp.aidata.mine.presenter.SubscribeMyTopicPresent
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.BaseMonitorFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorTopicOverViewRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.topic.MonitorTopicPageFactory
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.topic.recover.MonitorTopicOverViewSyncRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.zhikuan.topic.view.activity.TopicDetailActivity
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import org.greenrobot.eventbus.EventBus

class SubscribeTopicOverviewFragment : BaseMonitorFragment<SubscribeMyTopicPresent>(), SubscribeMyTopicContract.View {

    private lateinit var mBinding: FragmentMonitorOverviewTopicBinding
    private lateinit var mSubcribeMyTopicAdapter: MonitorOverviewTopicAdapter
    /**
     * Created in initRankRv at the end of initWidget, so it exists before the dropdown toggle can
     * first be tapped.
     */
    private lateinit var mWorkTabTypeAdapter: BaseRankAdapter
    override fun getLayoutId() = R.layout.fragment_monitor_overview_topic

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentMonitorOverviewTopicBinding::bind)
        mBinding = binding
    }

    override fun onListResultEmptyError() {
        //获取数据为空或者报错时的操作都是显示emptyView
        mSubcribeMyTopicAdapter.isUseEmpty(true)

        // The empty view is switched on first and the data is then cleared, so the adapter falls
        // back to showing it; loadMoreEnd stops any further paging.
        mSubcribeMyTopicAdapter.setNewData(null)
        mSubcribeMyTopicAdapter.loadMoreEnd()
    }

    /**
     * Scrolls only when the adapter already holds rows, so there is nothing to do on an empty
     * list.
     */
    fun scrollToTop(){
        mSubcribeMyTopicAdapter.data.takeIf { !it.isNullOrEmpty() }?.let {
            mBinding.mRvList?.scrollToPosition(0)
        }
    }
    override fun onNewListResult(list: MutableList<TopicBean>?, noMore: Boolean) {
        // Runs before the data is replaced, so a reload from a scrolled position starts at the
        // top.
        scrollToTop()
        // initWidget turns the empty view off until the first result arrives; it is turned on here
        // so an empty first page shows it.
        mSubcribeMyTopicAdapter.isUseEmpty(true)
        mSubcribeMyTopicAdapter.setNewData(list)
        if (noMore) {
            mSubcribeMyTopicAdapter.loadMoreEnd()
        } else {
            mSubcribeMyTopicAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(list: MutableList<TopicBean>?, noMore: Boolean) {
        // A null page leaves the current rows untouched, but the load-more state below is still
        // updated.
        list?.let {
            mSubcribeMyTopicAdapter.isUseEmpty(true)
            mSubcribeMyTopicAdapter.addData(it)
        }
        if (noMore) {
            mSubcribeMyTopicAdapter.loadMoreEnd()
        } else {
            mSubcribeMyTopicAdapter.loadMoreComplete()
        }
    }

    override fun onListResultNextError() {
        // A failed next page ends loading rather than leaving the footer waiting for a retry.
        mSubcribeMyTopicAdapter.loadMoreEnd()
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()

        mBinding.mTvType.text = "我的监控"
        mBinding.mRvList.layoutManager = LinearLayoutManager(activity)
        mSubcribeMyTopicAdapter = MonitorOverviewTopicAdapter(this, R.layout.item_monitor_overview_topic)
        mBinding.mRvList.adapter = mSubcribeMyTopicAdapter
        mSubcribeMyTopicAdapter.setOnItemClickListener { _, _, position ->
            val bean = mSubcribeMyTopicAdapter.data[position]
            val intent = Intent(activity, TopicDetailActivity::class.java)

            intent.putExtra("id", bean?.topicId?:"")
            intent.putExtra("name", bean?.content?:"")

            startActivity(intent)
        }
        // The listener is tied to mRvList, so scrolling to its end asks the presenter for the next
        // page.
        mSubcribeMyTopicAdapter.setOnLoadMoreListener(
            {
                mPresenter.getNextPageSearch()
            },
            mBinding.mRvList
        )
        // The list itself is checked, so a rebuilt view gets the spacing decoration, while a
        // second initWidget on the same list does not add it again and double it.
        if (mBinding.mRvList.itemDecorationCount == 0){
            mBinding.mRvList.addItemDecoration(
                RecyclerItemDecoration(
                    34,
                    AppUtils.dp2px(32f)
                )
            )
        }


        setEmptyView()
        
        // Keeps the empty view hidden until a result arrives, so it does not show before loading.
        mSubcribeMyTopicAdapter.isUseEmpty(false)
        // Order matters: index 0 is personal and index 1 is team, matching the label text that the
        // selected position is derived from.
        val list = mutableListOf<String>().apply {
            add("我的监控")
            add("团队监控")
        }
        mBinding.mVDown.setOnClickListener {
            // The visibility of mRvRank is the dropdown's open or closed state; the same tap opens
            // or closes it.
            if (mBinding.mRvRank.visibility == View.GONE) {
                (activity as HomeActivity).scrollToTop()
                AnimationUtil.setRankAnimation(
                    mBinding.mTvType,
                    mBinding.mTvDown,
                    true
                )
                // The listener is set again on every opening and reads list and the current label.
                mWorkTabTypeAdapter.setOnItemClickListener { _, _, position ->
                    mBinding.mRvRank.visibility = View.GONE
                    mBinding.mViewShadow.visibility = View.GONE
                    AnimationUtil.setRankAnimation(
                        mBinding.mTvType,
                        mBinding.mTvDown,
                        false
                    )
                    // The selection is read from the label text. For "团队监控" it gives 1, so tapping
                    // row 1 closes the menu and returns without a reload. Text that is not in list
                    // gives -1, which matches no row.
                    mWorkTabTypeAdapter.mSelectedPosition = list.indexOf(mBinding.mTvType.text.toString())
                    if (position == mWorkTabTypeAdapter.mSelectedPosition) {
                        return@setOnItemClickListener
                    }
                    mWorkTabTypeAdapter.mSelectedPosition = position
                    mWorkTabTypeAdapter.notifyDataSetChanged()
                    // Maps the tapped entry to queryType: "我的监控" gives 1, any other entry gives 2.
                    if (mWorkTabTypeAdapter.data[position] == "我的监控") {
                        mPresenter.queryType = 1
                    } else {
                        mPresenter.queryType = 2
                    }

                    // The label is set before quickSyncParams, which reads it as zy_group_name.
                    mBinding.mTvType.text = mWorkTabTypeAdapter.data[position]
                    mPresenter.mShouldSavePath = true
                    mPresenter.getFirstPage()
                    quickSyncParams()
                }
                // Set before setNewData so the highlighted row matches the label when the rows
                // bind.
                mWorkTabTypeAdapter.mSelectedPosition = list.indexOf(mBinding.mTvType.text.toString())
                mWorkTabTypeAdapter.setNewData(list)
                mBinding.mRvRank.visibility = View.VISIBLE
                mBinding.mViewShadow.visibility = View.VISIBLE
            } else {
                AnimationUtil.setRankAnimation(
                    mBinding.mTvType,
                    mBinding.mTvDown,
                    false
                )
                mBinding.mRvRank.visibility = View.GONE
                mBinding.mViewShadow.visibility = View.GONE
            }
        }

        initRankRv()
    }

    private fun initRankRv() {
        mBinding.mRvRank.layoutManager = LinearLayoutManager(activity)
        mWorkTabTypeAdapter = BaseRankAdapter()
        mBinding.mRvRank.adapter = mWorkTabTypeAdapter
        // Tapping the shadow closes the dropdown without changing the selection.
        mBinding.mViewShadow.setOnClickListener {
            mBinding.mRvRank.visibility = View.GONE
            mBinding.mViewShadow.visibility = View.GONE
            AnimationUtil.setRankAnimation(
                mBinding.mTvType,
                mBinding.mTvDown,
                false
            )
        }
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The first page is requested only when the fragment's lazy load fires.
        mPresenter.getFirstPage()
    }

    override fun getPagePath() = "概览"

    override fun createPageParamsRecover(): IQuickAccessRecover = MonitorTopicOverViewRecover()

    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        // "2" shows the team label and any other value the personal one; toIntOrNull falls back to
        // 1 when the value is missing or not a number, so "abc" gives the personal label and
        // queryType 1.
        val queryType = recoverParams.getStringValue("queryType")
        mBinding.mTvType.text = if (queryType == "2") "团队监控" else "我的监控"
        mPresenter.queryType = queryType?.toIntOrNull()?:1
        // The restored values are sent on through the sync path.
        quickSyncParams()
    }

    /**
     * Restores the same label and queryType as onRecoverRequestParams but does not call
     * quickSyncParams.
     */
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        super.onSyncRecoverParams(params)
        val queryType = params.getStringValue("queryType")
        mBinding.mTvType.text = if (queryType == "2") "团队监控" else "我的监控"
        mPresenter.queryType = queryType?.toIntOrNull()?:1
    }

    private fun setEmptyView() {

        // Inflated without a parent and handed to the adapter, which places it as its empty view.
        val view = layoutInflater.inflate(R.layout.layout_monitor_center_empty, null, false)
        LayoutMonitorCenterEmptyBinding.bind(view).also {
            it.mTvNoPictureTitle.visibility = View.GONE
            // The string resource is formatted with "话题" as its argument.
            it.mTvNoPicture.text = AppUtils.getString(R.string.not_monitor_somethings_empty_tips).format("话题")
        }
        mSubcribeMyTopicAdapter.setEmptyView(view)
    }

    override fun onStop() {
        super.onStop()
        // An open dropdown is closed and its arrow animation reversed when the fragment stops, so
        // it is closed when the user returns.
        if (mBinding.mRvRank.visibility == View.VISIBLE) {
            mBinding.mRvRank.visibility = View.GONE
            mBinding.mViewShadow.visibility = View.GONE
            AnimationUtil.setRankAnimation(mBinding.mTvType, mBinding.mTvDown, false)
        }
        hideFragmentLoadingAll()
    }

    fun toSearchActivity() {
        // Does nothing while the fragment is hidden.
        if (isHidden) {
            return
        }
        val intent = Intent(activity, ListSearchActivity::class.java)
        intent.putExtra("enterType", "topic")
        intent.putExtra("type", "topic")
        // The parameters travel as a sticky event posted before startActivity, so the search
        // screen can still receive them after it subscribes.
        ListSearchBaseMapEvent().apply {
            anyMap = mutableMapOf<String,Any>().apply {
                put("queryType",mPresenter.queryType)
                // orderByBlogTime -1 is added unless the presenter's mType is "全部监控"; pageSize is
                // always 10.
                if (mPresenter.mType != "全部监控"){
                    put("orderByBlogTime",-1)
                }
                put("pageSize",10)
            }
            EventBus.getDefault().postSticky(this)
        }
        startActivity(intent)
    }


    override fun getSyncPageId(): String {
        return "监控台-话题-概览"
    }

    override fun getSyncModuleId() = "monitor_topic"

    override fun createSyncPage(): SyncPage = MonitorTopicPageFactory.getMonitorTopicOverView(getSyncPageId())

    override fun createPageSyncRecover(): BaseSyncRecover = MonitorTopicOverViewSyncRecover()

    override fun quickSyncParams() {
        super.quickSyncParams()
        // Copies the chosen filter params and then overlays the label, queryType and the non-null
        // entries of mOtherParams; later puts win, so mOtherParams overrides any key it shares
        // with the earlier entries.
        val params = mChooseResultParams.toMutableMap().apply {
            put("zy_group_name", mBinding.mTvType.text.toString())
            put("queryType", mPresenter.queryType)
            putAll(mPresenter.mOtherParams.toNotNullValueMap())
        }
        syncParams(params)
    }
}
