/*
 * Shows a paged list of topics for one category value taken from the arguments, lets the user
 * subscribe or unsubscribe each topic, and once shows a guide popup over a row's monitor button.
 * The presenter gets the value through setSearchParams, from requestData or loadData depending on
 * the isLoad argument, and answers through onNewListResult, onAddListResult and the two error
 * callbacks, which fill the adapter. Scrolling to the end asks the presenter for the next page.
 * Subscription changes come back as EventBus events that update matching rows; registration in
 * initWidget is paired with unregistration in onDestroyView.
 */
package com.talravel.aidata.mvp.zhikuan.topic.view.fragment

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.widget.SquareView
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.SearchTopicAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.zhikuan.topic.impl.FashionTopicDetailContract
import com.talravel.aidata.mvp.zhikuan.topic.present.FashionTopicDetailPresent
import com.talravel.aidata.mvp.zhikuan.topic.view.activity.OnTopicPageSelectListener
import com.talravel.aidata.mvp.zhikuan.topic.view.activity.TopicDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.TrackLogManager
import kotlinx.android.synthetic.main.fragment_top_detail_list.*
import kotlinx.android.synthetic.main.layout_base_empty.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FashionTopicDetailFragment : BaseInjectFragment<FashionTopicDetailPresent>(), FashionTopicDetailContract.View,
    OnTopicPageSelectListener {
    /**
     * Set after the first request from requestData, so that path asks the presenter for data only
     * once per fragment instance.
     */
    private var mIsInited = false
    /**
     * When true, loadData requests on every call and requestData does nothing; when false, only
     * requestData's one-time request runs.
     */
    private var mIsLoad = false

    private var mMonitorGuideWindow: PopupWindow? = null
    private lateinit var mSearchTopicAdapter: SearchTopicAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_top_detail_list
    }

    override fun initWidget() {
        super.initWidget()
        // Missing arguments fall back to not-isLoad and the category value "1"; requestData and
        // loadData read the value again with the same default.
        mIsLoad = arguments?.getBoolean("isLoad") ?: false
        val mValue = arguments?.getString("value") ?: "1"
        mPresenter.mTitleValue = mValue
        EventBus.getDefault().register(this)
        mRvList.layoutManager = LinearLayoutManager(activity)
        mSearchTopicAdapter = SearchTopicAdapter(this, R.layout.item_search_topic)
        mRvList.adapter = mSearchTopicAdapter
        setEmptyView(mSearchTopicAdapter)
        // The empty view stays hidden until the first result or empty error arrives, so an empty
        // state is not shown while the first page is still loading.
        mSearchTopicAdapter.isUseEmpty(false)
        // The presenter's next page comes back through onAddListResult, or through
        // onListResultNextError when it fails.
        mSearchTopicAdapter.setOnLoadMoreListener({
            mPresenter.getNextPageSearch()
        }, mRvList)

        // Read once at setup: if the guide was already marked as shown, no scroll listener is
        // added, and checkSubBtn reads the flag again itself.
        val guides by SpUtils("TOPIC_MONITOR_GUIDE", false)
        if (!guides)
            mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {//停止滑动
                            Log.d("position", "SCROLL_STATE_IDLE")
                            checkSubBtn(recyclerView)
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {//拖动
                            Log.d("position", "SCROLL_STATE_DRAGGING")
                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> {//惯性滚动
                            Log.d("position", "SCROLL_STATE_SETTLING")
                        }
                    }
                }
            })
        // Opens the topic detail screen; a null id or name is passed as an empty string.
        mSearchTopicAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as TopicBean
            val intent = Intent(activity, TopicDetailActivity::class.java)
            intent.putExtra("id", bean.topicId ?: "")
            intent.putExtra("name", bean.content ?: "")
            activity?.startActivity(intent)
        }

        mSearchTopicAdapter.setOnSubscribeChangeListener {
            // Any value other than 1 counts as not subscribed: two tracking events are sent, then
            // onBaseSubscribeItemClick is called with false.
            if (it.currentSubscribed != 1) {
                BuriedPointUtil.buriedPoint(
                    context,
                    "monitoring_click",
                    "监控点击",
                    hashMapOf("monitored_entity" to "话题")
                )
                TrackLogManager.sendZhiyiNewTrackLog(
                    5400011,
                    "",
                    moduleName = "话题"
                )
                onBaseSubscribeItemClick("话题", it.topicId, false, this.javaClass.name)
            } else {
                // For a subscribed topic a FollowSettingDialog is shown first; only its second
                // callback calls onBaseSubscribeItemClick with true, and the first callback does
                // nothing.
                FollowSettingDialog(
                    requireActivity(),
                    "",
                    {

                    },
                    { _ ->
                        onBaseSubscribeItemClick("话题", it.topicId, true, this.javaClass.name)
                    }).apply {
                    initHideShopSetting(false)
                    show()
                    mSearchTopicAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Only runs its request when isLoad is false and no request has been made yet.
     */
    override fun requestData() {
        if (mIsLoad)
            return

        if (!mIsInited) {
            val mValue = arguments?.getString("value") ?: "1"
            mPresenter.setSearchParams(mValue)
            mIsInited = true
        }
    }

    override fun loadData() {
        super.loadData()
        if (mIsLoad) {
            val mValue = arguments?.getString("value") ?: "1"
            mPresenter.setSearchParams(mValue)
        }
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun showLoading() {
        // Visibility is set only when it differs; if mViewLoading is null the safe call does
        // nothing.
        if (null == mViewLoading || mViewLoading?.visibility != View.VISIBLE)
            mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        if (null == mViewLoading || mViewLoading?.visibility != View.GONE)
            mViewLoading?.visibility = View.GONE
    }

    /**
     * The empty view hides its title, shows the recommend-empty tip, and starts disabled like the
     * adapter setting in initWidget.
     */
    private fun setEmptyView(adapter: SearchTopicAdapter) {
        val view = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        view.mTvNoPictureTitle.visibility = View.GONE
        view.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        adapter.setEmptyView(view)
        adapter.isUseEmpty(false)
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Only topic events are handled; the boolean becomes the 1/0 form used by
        // currentSubscribed, and an event without an id is ignored.
        if (event.type != "话题")
            return
        val isSubscribed = if (event.isSubscribed) 1 else 0
        val id = event.id ?: return
        // Every row with a matching id is updated, so duplicates all change; for example id "42"
        // with isSubscribed true sets each such row to 1 and redraws it.
        mSearchTopicAdapter.data.forEachIndexed { index, bean ->
            if (id == bean.topicId) {
                bean.currentSubscribed = isSubscribed
                mSearchTopicAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun onListResultEmptyError() {
        // Turning on the empty view before clearing the data makes the empty tip appear, and
        // ending load-more stops further page requests.
        mSearchTopicAdapter.isUseEmpty(true)
        mSearchTopicAdapter.loadMoreEnd()
        mSearchTopicAdapter.setNewData(null)
    }

    override fun onListResultNextError() {
        mSearchTopicAdapter.loadMoreEnd()
    }

    override fun onNewListResult(list: MutableList<TopicBean>?, noMore: Boolean) {
        mSearchTopicAdapter.isUseEmpty(true)
        mSearchTopicAdapter.setNewData(list)
        // The guide check waits 250 ms so the new rows are laid out before checkSubBtn looks up
        // their views.
        AppUtils.runOnUIDelayed({
            checkSubBtn(mRvList)
        }, 250)
        // Scrolls to the top only when there is data; noMore then decides between ending load-more
        // and allowing another page.
        if (!list.isNullOrEmpty())
            mRvList?.scrollToPosition(0)
        if (noMore) {
            mSearchTopicAdapter.loadMoreEnd()
        } else {
            mSearchTopicAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(list: MutableList<TopicBean>?, noMore: Boolean) {
        // A null or empty page adds nothing, but the load-more state is still updated from noMore.
        if (!list.isNullOrEmpty())
            mSearchTopicAdapter.addData(list)

        if (noMore) {
            mSearchTopicAdapter.loadMoreEnd()
        } else {
            mSearchTopicAdapter.loadMoreComplete()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds the full-screen popup on first use and reuses it afterwards; each call moves its
     * content to the anchor's current screen position.
     */
    private fun showGuidePopWindow(view: View) {
        if (mMonitorGuideWindow == null) {
            val contentView = layoutInflater.inflate(R.layout.pop_window_monitor_shop, null)
            mMonitorGuideWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mMonitorGuideWindow?.isOutsideTouchable = true
            mMonitorGuideWindow?.isFocusable = true
            contentView?.findViewById<ConstraintLayout>(R.id.mClMonitorShop)?.visibility = View.VISIBLE
            val mContent = resources.getString(R.string.monitor_topic_tips)
            val tips = mContent
            val mSpannableString = SpannableString(tips)
            // Bolds the first occurrence of "监控" in the tip text.
            mSpannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    tips.indexOf("监控"),
                    tips.indexOf("监控") + "监控".length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            contentView?.findViewById<TextView>(R.id.mTvMonitorTips)?.text = mSpannableString
            contentView?.findViewById<TextView>(R.id.mTvMonitorTips)?.movementMethod =
                    LinkMovementMethod.getInstance()
            contentView?.findViewById<SquareView>(R.id.mSvMonitor)?.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))

            // The dismiss-on-touch listener is attached only after 250 ms; it returns false, so
            // the touch is not consumed.
            AppUtils.runOnUIDelayed({
                contentView?.findViewById<ConstraintLayout>(R.id.mClMonitorShop)?.setOnTouchListener { _, _ ->
                    mMonitorGuideWindow?.dismiss()
                    false
                }
            }, 250)
        }
        // The top padding is the anchor's screen y plus 4 dp, so with the anchor at y = 600 px and
        // 4 dp equal to 12 px, the content starts at 612 px.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        (mMonitorGuideWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mClMonitorShop))
                ?.setPadding(0, location[1] + AppUtils.dp2px(4f), 0, 0)
        mMonitorGuideWindow?.showAtLocation(view, Gravity.TOP, 0, 0)
    }

    /**
     * Shows the guide at most for the first completely visible row that is not subscribed, and
     * only while the guide flag is false and the fragment is visible.
     */
    private fun checkSubBtn(recyclerView: RecyclerView?) {
        recyclerView ?: return
        var guides by SpUtils("TOPIC_MONITOR_GUIDE", false)
        if (!guides && mIsFragmentVisible) {
            // The cast relies on the LinearLayoutManager set in initWidget.
            val firstVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            val lastVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            mSearchTopicAdapter.data.forEachIndexed { index, bean ->
                if (firstVisiblePosition <= index && index <= lastVisiblePosition && !guides) {
                    if (bean.currentSubscribed != 1) {
                        // Assigning guides goes through the SpUtils delegate, and the !guides test
                        // reads it back through the same delegate for the rows that follow.
                        guides = true
                        // If the row's monitor view cannot be found, no popup is shown, but the
                        // flag has already been assigned.
                        mSearchTopicAdapter.getViewByPosition(index, R.id.mSvMonitor)?.let {
                            showGuidePopWindow(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Dismisses the guide popup when the fragment becomes invisible so it does not stay over
     * another page.
     */
    override fun onFragmentInVisible() {
        super.onFragmentInVisible()
        if (mMonitorGuideWindow?.isShowing == true) {
            mMonitorGuideWindow?.dismiss()
        }
    }
}
