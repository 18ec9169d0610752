/*
 * Shows a paged list of subscribed topics that the user can filter with two drop-down lists, both
 * shown in mRvRank over a shadow view. initWidget sets the presenter's scope with init, builds the
 * topic list with load-more and detail navigation, and configures both drop-downs. Each drop-down
 * writes filter fields into the presenter and then calls getFirstPageMap(true) to reload. EventBus
 * status-change events trigger the same reload, and the registration lasts from initWidget to
 * onDestroyView.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.monitor.impl.SubscribeTopicContract
import com.talravel.aidata.mvp.aidata.monitor.presenter.SubscribeTopicPresent
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeTopicStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.SubscribeTopicAdapter
import com.talravel.aidata.mvp.zhikuan.topic.view.activity.TopicDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import kotlinx.android.synthetic.main.fragment_subscribe_brand_topic.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 我订阅的话题
 * */
class SubscribeTopicFragment : BaseInjectFragment<SubscribeTopicPresent>(), SubscribeTopicContract.View {

    /**
     * Holds the subscribed topics; the item-click handler reads its data list directly by adapter
     * position.
     */
    private lateinit var mSubscribeTopicAdapter: SubscribeTopicAdapter
    /**
     * Ranking drop-down adapter, created in initRankRv at the end of initWidget, so the mViewRank
     * click handler that reads it can only run after it exists.
     */
    private lateinit var mWorkTabTypeAdapter: BaseRankAdapter

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        // Starts in scope "1", which matches the "我的监控" label and the selected position 0 set
        // further down.
        mPresenter.init("1")

        mRvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mSubscribeTopicAdapter = SubscribeTopicAdapter(this, R.layout.item_subscribe_topic)
        mRvList.adapter = mSubscribeTopicAdapter
        mRvList.addItemDecoration(RecyclerItemDecoration(16, AppUtils.dp2px(20f)))
        setEmptyView(mSubscribeTopicAdapter)
        // Keeps the empty view hidden until a result is known, so the no-data text does not show
        // during the first load; onListResultEmptyError turns it back on.
        mSubscribeTopicAdapter.isUseEmpty(false)
        // Scrolling near the end asks the presenter for the next page; onListResultNextError ends
        // the load-more state.
        mSubscribeTopicAdapter.setOnLoadMoreListener({
            mPresenter.getNextPageSearch()
        }, mRvList)
        mSubscribeTopicAdapter.setOnItemClickListener { _, _, position ->
            val item = mSubscribeTopicAdapter.data.get(position)
            startActivity(Intent(activity, TopicDetailActivity::class.java).apply {
                // A missing id or content falls back to an empty string, so both extras are always
                // set.
                putExtra("id", item?.topicId ?: "")
                putExtra("name", item?.content ?: "")
            })
        }
        // Scope selector adapter shared by the closures below; mRvRank is switched between it and
        // mWorkTabTypeAdapter depending on which drop-down is opened.
        val workTabTypeAdapter = BaseRankAdapter()
        mVDown.setOnClickListener {
            // The shadow's visibility serves as the open flag: visible means the list is open, so
            // a tap closes it and turns the arrow back to 0 degrees.
            if (mViewShadow.visibility == View.VISIBLE) {
                mViewShadow.visibility = View.GONE
                mRvRank.visibility = View.GONE
                mTvDown.rotation = 0f
            } else {
                mTvDown.rotation = 180f
                mRvRank.adapter = workTabTypeAdapter
                mViewShadow.visibility = View.VISIBLE
                mRvRank.visibility = View.VISIBLE
            }
        }
        // initRankRv runs after this line and sets its own click listener on mViewShadow, so that
        // later listener is the one in effect.
        mViewShadow.setOnClickListener {
            mViewShadow.visibility = View.GONE
            mRvRank.visibility = View.GONE
            mTvDown.rotation = 0f
        }

        mRvRank.layoutManager = LinearLayoutManager(activity)
        workTabTypeAdapter.mSelectedPosition = 0
        mTvType.text = "我的监控"
        val list = arrayListOf<String>().apply {
            add("我的监控")
            add("团队监控")
        }
        workTabTypeAdapter.setNewData(list)
        workTabTypeAdapter.setOnItemClickListener { _, _, position ->
            mRvRank.visibility = View.GONE
            mViewShadow.visibility = View.GONE
            mTvDown.rotation = 0f
            // Choosing the entry that is already selected only closes the list, with no reload.
            if (position == workTabTypeAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            workTabTypeAdapter.mSelectedPosition = position
            workTabTypeAdapter.notifyDataSetChanged()
            val value = workTabTypeAdapter.data.get(position) as String
            // For example, tapping position 1, "团队监控", sets scope "2" and the label, then reloads
            // the first page.
            if (value == "我的监控") {
                mPresenter.init("1")
            } else {
                mPresenter.init("2")
            }
            mTvType.text = value
            // 请求数据
            mPresenter.getFirstPageMap(true)
        }
        mViewRank.setOnClickListener {
            if (mRvRank.visibility != View.VISIBLE) {
                (activity as HomeActivity).scrollToTop()
                mRvRank.adapter = mWorkTabTypeAdapter
                val rankList = arrayListOf<String>().apply {
                    addAll(resources.getStringArray(R.array.array_monitor_blogger_topic))
                }
                // The listener is set again each time the list opens, replacing the previous one.
                mWorkTabTypeAdapter.setOnItemClickListener { _, _, position ->
                    mRvRank.visibility = View.GONE
                    mViewShadow.visibility = View.GONE
                    if (position == mWorkTabTypeAdapter.mSelectedPosition) {
                        return@setOnItemClickListener
                    }
                    mWorkTabTypeAdapter.mSelectedPosition = position
                    mWorkTabTypeAdapter.notifyDataSetChanged()
                    mTvRank.text = mWorkTabTypeAdapter.data[position]
                    when (mWorkTabTypeAdapter.data[position]) {
                        "最新发布" -> {
                            // "最新发布" limits the range to yesterday at both ends; the other two
                            // choices clear the dates and change only mRankStatus. A label that
                            // matches no branch leaves the presenter fields unchanged but still
                            // reloads.
                            mPresenter.mStartDate = DateUtils.getYesterdayDate()
                            mPresenter.mEndDate = DateUtils.getYesterdayDate()
                            mPresenter.mRankStatus = "1"
                        }
                        "点赞最多" -> {
                            mPresenter.mStartDate = ""
                            mPresenter.mEndDate = ""
                            mPresenter.mRankStatus = "2"
                        }
                        "评论最多" -> {
                            mPresenter.mStartDate = ""
                            mPresenter.mEndDate = ""
                            mPresenter.mRankStatus = "3"
                        }
                    }
                    mTvRank.text = mWorkTabTypeAdapter.data[position]
                    // 请求数据
                    mPresenter.getFirstPageMap(true)
                }
                // Restores the highlight from the current label. If the label is not in the string
                // array, indexOf returns -1, so no row is highlighted and any tap counts as a new
                // choice.
                mWorkTabTypeAdapter.mSelectedPosition = rankList.indexOf(mTvRank.text.toString())
                mWorkTabTypeAdapter.setNewData(rankList)

                mRvRank.visibility = View.VISIBLE
                mViewShadow.visibility = View.VISIBLE
            } else {
                mRvRank.visibility = View.GONE
                mViewShadow.visibility = View.GONE
            }
        }
        initRankRv()
    }

    override fun loadData() {
        mPresenter.getFirstPageMap(true)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeTopicStatusChangeEventBean) {
        // Any status-change event reloads the list from the first page.
        mPresenter.getFirstPageMap(true)
    }

    override fun onListResultEmptyError() {
        hideLoading()
        // Shows the no-data view, ends load-more and clears the adapter, so rows from an earlier
        // result do not remain.
        mSubscribeTopicAdapter.isUseEmpty(true)
        mSubscribeTopicAdapter.loadMoreEnd()
        mSubscribeTopicAdapter.setNewData(null)
    }

    override fun onListResultNextError() {
        mSubscribeTopicAdapter.loadMoreEnd()
    }

    override fun onAddListResult(list: List<BasePictureBean>?, noMore: Boolean) {
    }

    override fun onNewListResult(list: List<BasePictureBean>?, noMore: Boolean) {
    }

    private fun setEmptyView(adapter: SubscribeTopicAdapter) {
        val noDataView = layoutInflater.inflate(R.layout.layout_base_empty,null)
        // Hides the title line and reuses the recommendation empty text.
        noDataView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        noDataView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        adapter.setEmptyView(noDataView)
        adapter.isUseEmpty(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_subscribe_brand_topic
    }

    override fun onDestroyView() {
        // Unregisters before the base teardown; this pairs with the register call in initWidget,
        // so each view creation registers once.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
    private fun initRankRv() {
        mRvRank.layoutManager = LinearLayoutManager(activity)
        mWorkTabTypeAdapter = BaseRankAdapter()
        mRvRank.adapter = mWorkTabTypeAdapter

        // This listener only hides the list and the shadow and does not reset mTvDown's rotation.
        mViewShadow.setOnClickListener {
            mRvRank.visibility = View.GONE
            mViewShadow.visibility = View.GONE
        }
    }
}
