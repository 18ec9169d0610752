/*
 * Shows a paged list of subscribed topics, with a drop-down that switches the presenter's
 * queryType between two scopes and reloads from the first page. The presenter drives the list
 * through the SubscribeMyTopicContract.View callbacks: onNewListResult replaces the rows,
 * onAddListResult appends a page, and the error callbacks end load-more. initWidget must run
 * before those callbacks and before loadData, because it creates the lateinit list adapter and,
 * through initRankRv, the drop-down adapter. Tapping a row opens topic details, and
 * toSearchActivity passes the current query settings to the search screen in a sticky EventBus
 * event.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.monitor.MonitorOverviewTopicAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.list_search.view.activity.ListSearchActivity
import com.talravel.aidata.mvp.aidata.mine.impl.SubscribeMyTopicContract
import com.talravel.aidata.mvp.aidata.mine.presenter.SubscribeMyTopicPresent
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorTopicOverViewRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.zhikuan.topic.view.activity.TopicDetailActivity
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ext.getStringValue
import kotlinx.android.synthetic.main.fragment_monitor_overview_topic.*
import org.greenrobot.eventbus.EventBus

class SubscribeTopicOverviewFragment : BaseMonitorFragment<SubscribeMyTopicPresent>(), SubscribeMyTopicContract.View {
    /**
     * Created in initWidget, so any callback that reaches it earlier throws because it is
     * lateinit.
     */
    private lateinit var mSubcribeMyTopicAdapter: MonitorOverviewTopicAdapter
    private lateinit var mWorkTabTypeAdapter: BaseRankAdapter
    /**
     * Stays true until the first initWidget pass adds the item decoration, which keeps later
     * passes from stacking a second decoration.
     */
    var isFirst: Boolean = true

    override fun onListResultEmptyError() {
        // Turns the empty view on so an empty result shows it, since initWidget switches it off
        // until data arrives.
        mSubcribeMyTopicAdapter.isUseEmpty(true)
        mSubcribeMyTopicAdapter.setNewData(null)
        mSubcribeMyTopicAdapter.loadMoreEnd()
    }

    fun scrollToTop() {
        // Scrolls only when the current data has rows, so a first or empty load does nothing.
        if (mSubcribeMyTopicAdapter.data?.isNotEmpty() == true) {
            mRvList?.scrollToPosition(0)
        }
    }

    override fun onNewListResult(list: MutableList<TopicBean>?, noMore: Boolean) {
        // Runs before setNewData, so the jump happens on the old rows when a new first page
        // arrives.
        scrollToTop()
        mSubcribeMyTopicAdapter.isUseEmpty(true)
        mSubcribeMyTopicAdapter.setNewData(list)
        if (noMore) {
            mSubcribeMyTopicAdapter.loadMoreEnd()
        } else {
            mSubcribeMyTopicAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(list: MutableList<TopicBean>?, noMore: Boolean) {
        // A null page leaves the existing rows untouched, but the load-more state below is still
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
        // A failed next page ends load-more instead of leaving it open for another try.
        mSubcribeMyTopicAdapter.loadMoreEnd()
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }


    override fun initWidget() {
        super.initWidget()
        mTvType.text = "我的监控"
        mRvList.layoutManager = LinearLayoutManager(activity)
        mSubcribeMyTopicAdapter = MonitorOverviewTopicAdapter(this, R.layout.item_monitor_overview_topic)
        mRvList.adapter = mSubcribeMyTopicAdapter
        // position indexes the adapter's current data, and a missing id or name is sent as an
        // empty string in the intent.
        mSubcribeMyTopicAdapter.setOnItemClickListener { _, _, position ->
            val bean = mSubcribeMyTopicAdapter.data[position]
            val intent = Intent(activity, TopicDetailActivity::class.java)
            intent.putExtra("id", bean?.topicId ?: "")
            intent.putExtra("name", bean?.content ?: "")
            startActivity(intent)
        }
        mSubcribeMyTopicAdapter.setOnLoadMoreListener(
                {
                    // Reaching the end of mRvList asks the presenter for the next page.
                    mPresenter.getNextPageSearch()
                }, mRvList
        )
        // The item decoration is added only once, even when the widget is rebuilt
        if (isFirst) {
            mRvList.addItemDecoration(RecyclerItemDecoration(34, AppUtils.dp2px(32f)))
            isFirst = false
        }
        setEmptyView()
        // With the empty view off, an empty adapter shows nothing until a result callback turns
        // the empty view back on.
        mSubcribeMyTopicAdapter.isUseEmpty(false)


        // Both entries must equal the texts written to mTvType, because indexOf on that text picks
        // the selected row, and any other text gives -1.
        val typeList = ArrayList<String>()
        typeList.add("我的监控")
        typeList.add("团队监控")


        mVDown.setOnClickListener {
            // A GONE drop-down means this tap opens it; otherwise the tap closes it.
            if (mRvRank.visibility == View.GONE) {
                (activity as HomeActivity).scrollToTop()
                AnimationUtil.setRankAnimation(mTvType, mTvDown, true)
                // The listener is set again on every opening and replaces the previous one.
                mWorkTabTypeAdapter.setOnItemClickListener { _, _, position ->
                    mRvRank.visibility = View.GONE

                    mViewShadow.visibility = View.GONE
                    AnimationUtil.setRankAnimation(mTvType, mTvDown, false)
                    // Reads the selection from the header text again, so picking the row already
                    // shown (position 0 while the header shows the first entry) only closes the
                    // menu and does not reload.
                    mWorkTabTypeAdapter.mSelectedPosition = typeList.indexOf(mTvType.text.toString())
                    if (position != mWorkTabTypeAdapter.mSelectedPosition) {
                        mWorkTabTypeAdapter.mSelectedPosition = position
                        mWorkTabTypeAdapter.notifyDataSetChanged()
                        // The first entry maps to queryType 1 and the other to 2, the same mapping
                        // that onRecoverRequestParams uses.
                        if (mWorkTabTypeAdapter.data[position] == "我的监控") {
                            mPresenter.queryType = 1
                        } else {
                            mPresenter.queryType = 2
                        }
                        mTvType.text = mWorkTabTypeAdapter.data[position]
                        // Set before getFirstPage, so that request runs with the flag already on.
                        mPresenter.mShouldSavePath = true
                        mPresenter.getFirstPage()
                    }
                }
                // Marks the row whose text matches the header before the list is shown.
                mWorkTabTypeAdapter.mSelectedPosition = typeList.indexOf(mTvType.text.toString())
                mWorkTabTypeAdapter.setNewData(typeList)
                mRvRank.visibility = View.VISIBLE
                mViewShadow.visibility = View.VISIBLE
            } else {
                AnimationUtil.setRankAnimation(mTvType, mTvDown, false)
                mRvRank.visibility = View.GONE
                mViewShadow.visibility = View.GONE
            }
        }

        initRankRv()
    }

    private fun initRankRv() {
        mRvRank.layoutManager = LinearLayoutManager(activity)
        mWorkTabTypeAdapter = BaseRankAdapter()
        mRvRank.adapter = mWorkTabTypeAdapter
        // Tapping the shadow closes the drop-down the same way choosing an item does, but leaves
        // the query unchanged.
        mViewShadow.setOnClickListener {
            mRvRank.visibility = View.GONE
            mViewShadow.visibility = View.GONE
            AnimationUtil.setRankAnimation(mTvType, mTvDown, false)

        }
    }


    override fun loadData() {
        super.loadData()
        // Loads page one with whatever queryType the presenter holds at that moment.
        mPresenter.getFirstPage()
    }

    override fun getPagePath(): String {
        return "概览"
    }

    override fun createPageParamsRecover(): IQuickAccessRecover {
        return MonitorTopicOverViewRecover()
    }

    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        // Only "2" shows the second label, and any other value, including null, shows the first.
        // queryType falls back to 1 only when the value is missing or not an integer, so "3" shows
        // the first label but sets queryType 3.
        val queryType = recoverParams.getStringValue("queryType")
        mTvType.text = if (queryType == "2") "团队监控" else "我的监控"
        mPresenter.queryType = queryType?.toIntOrNull() ?: 1
    }


    private fun setEmptyView() {
        // Inflated without a parent. The title view is hidden, and the message fills the string
        // resource's format placeholder with a fixed argument.
        val view = layoutInflater.inflate(R.layout.layout_monitor_center_empty, null, false)
        val textView = view.findViewById<TextView>(R.id.mTvNoPictureTitle)
        textView.visibility = View.GONE
        val textView1 = view.findViewById<TextView>(R.id.mTvNoPicture)
        textView1.text = String.format(AppUtils.getString(R.string.not_monitor_somethings_empty_tips), "话题")
        mSubcribeMyTopicAdapter.setEmptyView(view)
    }

    override fun onStop() {
        super.onStop()
        // Closes an open drop-down so its visibility and the header arrow are reset when the
        // fragment stops.
        if (mRvRank.visibility == View.VISIBLE) {
            mRvRank.visibility = View.GONE
            mViewShadow.visibility = View.GONE
            AnimationUtil.setRankAnimation(mTvType, mTvDown, false)
        }

        hideFragmentLoadingAll()
    }

    override fun getLayoutId(): Int = R.layout.fragment_monitor_overview_topic

    fun toSearchActivity() {
        val intent = Intent(activity, ListSearchActivity::class.java)
        intent.putExtra("enterType", "topic")
        intent.putExtra("type", "topic")
        val baseMapEvent = ListSearchBaseMapEvent()

        val anyMap = HashMap<String, Any>()
        // orderByBlogTime -1 is added only when mType differs from the compared text, and pageSize
        // is always 10.
        anyMap.put("queryType",mPresenter.queryType)
        if (mPresenter.mType != "全部监控"){
            anyMap.put("orderByBlogTime",-1)
        }
        anyMap.put("pageSize",10)
        baseMapEvent.anyMap = anyMap
        // Posted sticky before startActivity, so the event is already stored when the search
        // screen subscribes.
        EventBus.getDefault().postSticky(baseMapEvent)
        startActivity(intent)
    }
}
