/*
 * Shows topic search results in a paged list whose header gives the total count, with a presenter
 * doing the loading and calling back into this fragment's view methods. onTextChange clears the
 * list and passes the new query to the presenter. The presenter's callbacks then fill the adapter
 * and set its load-more state, and the load-more listener asks for the next page. Item clicks and
 * subscribe toggles check AppUtils.checkHasZkAuth first, then open the detail screen or change the
 * subscription. EventBus events update matching rows, and while TOPIC_MONITOR_GUIDE is false a
 * one-off popup points at a visible unsubscribed row's follow button.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.databinding.HeaderZkSearchTopicBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.LayoutCircleRecyclerBinding
import com.talravel.aidata.databinding.PopWindowMonitorShopBinding
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.zhikuan.search.impl.SearchTopicContract
import com.talravel.aidata.mvp.zhikuan.search.presenter.SearchTopicPresent
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.SearchTopicAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.zhikuan.topic.view.activity.TopicDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ZkSearchTopicFragment : BaseInjectFragment<SearchTopicPresent>(), SearchTopicContract.View,
    OnSearchTextChangeListener {

    private lateinit var mSearchTopicAdapter: SearchTopicAdapter
    /**
     * Last query sent to the presenter; it is null until the first query, and onTextChange ignores
     * text equal to it.
     */
    private var mSearchStr: String? = null
    private lateinit var mHeaderViewBinding: HeaderZkSearchTopicBinding
    private lateinit var mBinding: LayoutCircleRecyclerBinding
    /**
     * Built lazily by showGuidePopWindow and then reused, and dismissed in onFragmentInVisible.
     */
    private var mMonitorGuideWindow: PopupWindow? = null
    /**
     * Assigned only when the popup is first created, so reading it before showGuidePopWindow has
     * run throws.
     */
    private lateinit var mMonitorGuideBinding: PopWindowMonitorShopBinding

    override fun getLayoutId(): Int  = R.layout.layout_circle_recycler

    /**
     * initAdapter reads mBinding, so this binding has to be assigned before initWidget runs.
     */
    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding by viewBinding(LayoutCircleRecyclerBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        // Registration lets refreshSubUiStatus receive events and is paired with the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this)

        initAdapter()
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaching the view is what routes the presenter's result and error callbacks to this
        // fragment.
        mPresenter.attachView(this)
    }

    private fun initAdapter() {
        mBinding.mRvList.layoutManager = LinearLayoutManager(activity)

        // The header gets the list as its parent for layout params but is not attached, because
        // the adapter places it as a header row.
        val headerView = LayoutInflater.from(requireContext())
            .inflate(R.layout.header_zk_search_topic, mBinding.mRvList, false)
        mHeaderViewBinding = HeaderZkSearchTopicBinding.bind(headerView)

        mSearchTopicAdapter = SearchTopicAdapter(this@ZkSearchTopicFragment, R.layout.item_search_topic)
        mSearchTopicAdapter.setHeaderView(headerView)

        mBinding.mRvList.adapter = mSearchTopicAdapter
        // The empty view is installed but left disabled, so no "empty" state shows while the first
        // request is pending; onNewListResult and onListResultEmptyError enable it.
        setEmptyView(mSearchTopicAdapter)
        mSearchTopicAdapter.isUseEmpty(false)
        mSearchTopicAdapter.setOnNameListener { }
        // The preference is read once here; when the guide has already been shown, no scroll
        // listener is added.
        val guides by SpUtils("TOPIC_MONITOR_GUIDE", false)
        if (!guides) {
            mBinding.mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            Log.d("position", "SCROLL_STATE_IDLE")
                            // Only the idle state triggers the guide check, so the popup appears
                            // after scrolling has stopped.
                            checkSubBtn(recyclerView)
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            Log.d("position", "SCROLL_STATE_DRAGGING")
                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            Log.d("position", "SCROLL_STATE_SETTLING")
                        }
                    }
                }
            })
        }
        // Next-page results come back through onAddListResult, and failures come back through
        // onListResultNextError.
        mSearchTopicAdapter.setOnLoadMoreListener({ mPresenter.getNextPageSearch() }, mBinding.mRvList)

        mSearchTopicAdapter.setOnItemClickListener { _, _, position ->
            BuriedPointUtil.buriedPoint(
                context,
                "search_result_click",
                "搜索结果点击",
                mapOf("tab" to "INS")
            )

            if (!AppUtils.checkHasZkAuth()) {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                requireActivity().startActivity(intent)
                return@setOnItemClickListener
            }
            // The position supplied by the listener is used directly as an index into data.
            val item = mSearchTopicAdapter.data[position]
            if (!AppUtils.checkHasZkAuth()) {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                requireActivity().startActivity(intent)
                return@setOnItemClickListener
            }
            val intent = Intent(activity, TopicDetailActivity::class.java)
            // A null item or a null field falls back to an empty string extra.
            intent.putExtra("id", item?.topicId ?: "")
            intent.putExtra("name", item?.content ?: "")
            activity?.startActivity(intent)
        }

        mSearchTopicAdapter.setOnSubscribeChangeListener {
            if (!AppUtils.checkHasZkAuth()) {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                requireActivity().startActivity(intent)
                // Rebinding every row from the unchanged data redraws each toggle with its stored
                // subscription state.
                mSearchTopicAdapter.notifyDataSetChanged()
                return@setOnSubscribeChangeListener
            }
            // A non-zero currentSubscribed counts as subscribed, so a confirmation dialog appears
            // and onBaseSubscribeItemClick runs, with true, only from the dialog's callback.
            // Otherwise the subscribe call goes out at once, with false, and is followed by
            // tracking.
            if (it.currentSubscribed != 0) {
                FollowSettingDialog(requireActivity(), "", {}, { _ ->
                    onBaseSubscribeItemClick("话题", it.topicId, true, this.javaClass.name)
                }).apply {
                    initHideShopSetting(false)
                }.show()
                // Rows are rebound as soon as the dialog opens, before the user answers.
                mSearchTopicAdapter.notifyDataSetChanged()
            } else {
                onBaseSubscribeItemClick(
                    "话题",
                    it.topicId,
                    false,
                    this.javaClass.name
                )
                val map = HashMap<String, String>()
                map["monitored_entity"] = "话题"
                BuriedPointUtil.buriedPoint(context, "monitoring_click", "监控点击", map)
                TrackLogManager.sendZhiyiNewTrackLog(5400011, "", type = "话题")
            }
        }
    }

    /**
     * Input identical to the last query, or input arriving before the presenter is ready, causes
     * no request; typing the same text twice therefore sends one request.
     */
    override fun onTextChange(string: String) {
        if (string == mSearchStr) {
            return
        }
        if (!mIsInitPresenter) {
            return
        }

        // The list scrolls back to the top only when it held rows.
        if (mSearchTopicAdapter.data.isNullOrEmpty().not()) {
            mBinding.mRvList.scrollToPosition(0)
        }
        mSearchTopicAdapter.isUseEmpty(false)
        // Old rows and footers are cleared, so nothing from the previous query stays visible while
        // the new one loads.
        mSearchTopicAdapter.setNewData(null)
        mSearchTopicAdapter.removeAllFooterView()
        mSearchStr = string
        mPresenter.setSearchParams(1, 9, string)
    }

    override fun showLoading() {
        // Visibility is only written when it differs, and a null mViewLoading makes this a no-op.
        if (!(mViewLoading?.visibility == View.VISIBLE)) {
            mViewLoading?.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        if (!(mViewLoading?.visibility == View.GONE)) {
            mViewLoading?.visibility = View.GONE
        }
    }

    private fun setEmptyView(adapter: SearchTopicAdapter){
        val emptyViewBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        emptyViewBinding.mTvNoPictureTitle.visibility = View.GONE
        emptyViewBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        // The gray background applies only when the host is SearchActivity.
        if (activity is SearchActivity) {
            emptyViewBinding.mLl.setBackgroundColor(AppUtils.getColor(R.color.gray_fafbfc))
        }
        adapter.setEmptyView(emptyViewBinding.root)
        adapter.isUseEmpty(false)
    }

    /**
     * Events whose type differs from the topic label, or whose id is null, are ignored. The
     * boolean becomes the 1/0 form stored in currentSubscribed. Each matching row is notified at
     * its data index plus headerLayoutCount; for example, with one header, data index 2 refreshes
     * adapter position 3.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        if (event.type != "话题") {
            return
        }

        val isSubscribed = if (event.isSubscribed) {1} else {0}
        val id = event.id ?: return

        mSearchTopicAdapter.data.forEachIndexed { index, topicBean ->
            if (id == topicBean.topicId) {
                topicBean.currentSubscribed = isSubscribed
                mSearchTopicAdapter.notifyItemChanged(index + mSearchTopicAdapter.headerLayoutCount)
            }
        }
    }

    /**
     * The header text uses the count as formatted by NumberUtils.getNumber.
     */
    override fun onGetData(num: String) {
        mHeaderViewBinding.mTvTotalNum.text = "共 ${NumberUtils.getNumber(num)} 条相关内容"
    }

    /**
     * A first page with no results switches on the empty view, ends load-more, and clears any
     * rows.
     */
    override fun onListResultEmptyError() {
        mSearchTopicAdapter.isUseEmpty(true)
        mSearchTopicAdapter.loadMoreEnd()
        mSearchTopicAdapter.setNewData(null)
    }

    /**
     * Only load-more is marked as failed; the rows already loaded stay.
     */
    override fun onListResultNextError() {
        mSearchTopicAdapter.loadMoreFail()
    }

    override fun onNewListResult(list: MutableList<TopicBean>?, noMore: Boolean) {
        // The trial wrapper is reset for each fresh result set, because onAddListResult may add it
        // at the end of the list.
        mTrialRestrictionViewDelegate?.resetWrapper()
        mSearchTopicAdapter.isUseEmpty(true)
        mSearchTopicAdapter.setNewData(list)

        // The 250 ms delay gives the RecyclerView time to lay out the new rows before checkSubBtn
        // reads the visible positions.
        AppUtils.runOnUIDelayed({
            checkSubBtn(mBinding.mRvList)
        }, 250L)

        if (list.isNullOrEmpty()) {
            mBinding.mRvList.scrollToPosition(0)
        }
        if (noMore) {
            mSearchTopicAdapter.loadMoreEnd()
        } else {
            mSearchTopicAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(list: MutableList<TopicBean>?, noMore: Boolean) {
        if (list.isNullOrEmpty().not()) {
            mSearchTopicAdapter.addData(list)
        }
        if (noMore) {
            // On the last page the delegate may wrap a trial restriction view, and its result goes
            // to loadMoreEnd; without a delegate this is false.
            val addWrapper = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mSearchTopicAdapter.loadMoreEnd(addWrapper)
        } else {
            mSearchTopicAdapter.loadMoreComplete()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here matches the registration in initWidget and ties event delivery to the
        // view's lifetime.
        EventBus.getDefault().unregister(this)
    }

    private fun showGuidePopWindow(view: View) {
        // The window, binding, and styling are set up on the first call only; later calls just
        // reposition and show.
        if (mMonitorGuideWindow == null) {
            val contentView = layoutInflater.inflate(R.layout.pop_window_monitor_shop, null)
            mMonitorGuideBinding = PopWindowMonitorShopBinding.bind(contentView)
            mMonitorGuideWindow =
                PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mMonitorGuideWindow!!.isOutsideTouchable = true
            mMonitorGuideWindow?.isFocusable = true

            mMonitorGuideBinding.mClMonitorShop.visibility = View.VISIBLE
            val string = resources.getString(R.string.monitor_topic_tips)
            val text: Spannable =
                SpannableString(string)
            // The span bolds the first occurrence of the two-character word, so its end is the
            // start index plus 2.
            text.setSpan(StyleSpan(Typeface.BOLD), string.indexOf("监控"), string.indexOf("监控")+2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            mMonitorGuideBinding.mTvMonitorTips.text = text
            mMonitorGuideBinding.mTvMonitorTips.movementMethod = LinkMovementMethod.getInstance()
            mMonitorGuideBinding.mSvMonitor.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))

            // The dismiss-on-touch listener is attached only after 250 ms, so earlier touches do
            // not close the popup. Returning false leaves the touch unconsumed.
            AppUtils.runOnUIDelayed({
                mMonitorGuideBinding.mClMonitorShop.setOnTouchListener { _, _ ->
                    mMonitorGuideWindow?.dismiss()
                    false
                }
            }, 250L)
        }
        // The anchor's top is measured in screen coordinates. The full-screen window's content is
        // padded down to 4dp below that top; for example, an anchor at y=800px on a 3x display
        // gives 812px of padding.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        mMonitorGuideBinding.mClMonitorShop.setPadding(0, location[1] + AppUtils.dp2px(4f), 0, 0)
        mMonitorGuideWindow?.showAtLocation(view, Gravity.TOP, 0, 0)
    }

    /**
     * The check returns early when the guide has been shown or the fragment is hidden. Data
     * indices are shifted by headerLayoutCount and compared with the completely visible range; for
     * example, with one header and visible positions 1 to 4, data indices 0 to 3 qualify. Rows
     * with currentSubscribed equal to 1 are skipped, and getViewByPosition can return null for
     * rows that are not bound. Setting guides to true stops further popups within the loop.
     */
    private fun checkSubBtn(recyclerView: RecyclerView?) {
        if (recyclerView == null) {
            return
        }
        var guides by SpUtils("TOPIC_MONITOR_GUIDE", false)
        if (guides) {
            return
        }
        if (!mIsFragmentVisible) {
            return
        }
        // The cast holds because initAdapter installs a LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstCompletelyVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
        val layoutManager1 = recyclerView.layoutManager as LinearLayoutManager
        val lastCompletelyVisibleItem = layoutManager1.findLastCompletelyVisibleItemPosition()
        mSearchTopicAdapter.data.forEachIndexed { i, item ->
            val position = i + mSearchTopicAdapter.headerLayoutCount
            if (firstCompletelyVisibleItem <= position && position <= lastCompletelyVisibleItem) {
                if (!guides && item?.currentSubscribed != 1) {
                    val view = mSearchTopicAdapter.getViewByPosition(position, R.id.mSvFollow)
                    if (view != null) {
                        guides = true
                        showGuidePopWindow(view)
                    }
                }
            }
        }
    }

    /**
     * The guide popup is closed when the fragment becomes invisible, so it cannot outlive its
     * page.
     */
    override fun onFragmentInVisible() {
        super.onFragmentInVisible()
        if (mMonitorGuideWindow?.isShowing == true) {
            mMonitorGuideWindow?.dismiss()
        }
    }

    /**
     * Returning true turns on the base class's trial-limit handling for this page.
     */
    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // The delegate works on the result list, which resetWrapper and wrapTrialRestrictionView
        // act on in the list callbacks.
        return TrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }
}
