/*
 * A search result screen that lists bloggers of one platform, chosen by the platformId argument,
 * with paging, sorting, subscribe toggles and a one-time guide popup. In initWidget the platform
 * is mapped to the presenter's source type, the fragment registers with EventBus, and the list
 * adapter and sort controls are built. A text change clears the list and calls setSearchParams on
 * the presenter; the presenter answers through onNewListResult, onAddListResult or the two error
 * callbacks. Subscription events from EventBus update matching rows. The guide popup points at a
 * visible unsubscribed row's subscribe button and is gated by the BLOGGER_MONITOR_GUIDE key read
 * through SpUtils.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk

import android.content.Intent
import android.graphics.Typeface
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
import android.widget.RadioButton

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.template.visibleStateChange
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.mine.view.dialog.BloggerGroupSettingDialog
import com.talravel.aidata.mvp.aidata.record.view.activity.IncludeInformationActivity
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.camera.model.SortItem
import com.talravel.aidata.mvp.zhikuan.search.impl.SearchBloggerContract
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.search.presenter.SearchBloggerPresenter
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.SearchBloggerAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.SortViewController

import kotlinx.android.synthetic.main.fragment_search_picture_recycler.*
import kotlinx.android.synthetic.main.layout_search_zk_empty.view.*
import kotlinx.android.synthetic.main.pop_window_monitor_shop.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants

class ZkSearchBloggerFragment : BaseInjectFragment<SearchBloggerPresenter>(),
    SearchBloggerContract.View,
    OnSearchTextChangeListener {

    /**
     * Created in initAdapter; onTextChange reaches it only after the mIsInitPresenter check.
     */
    private lateinit var mSearchBloggerAdapter: SearchBloggerAdapter

    /**
     * Last text sent to the presenter, so the same text typed again does not start a new search.
     */
    private var mSearchStr: String? = null

    /**
     * Stays INS until initWidget reads the argument; the sort controls, tracking tab name, empty
     * view and detail intents all depend on it.
     */
    private var mPlatformId = ApiConstants.PLATFORM_ID_INS

    /**
     * Built lazily on first use by showGuidePopWindow and reused after that; only the padding and
     * the anchor change per call.
     */
    private var mMonitorGuideWindow: PopupWindow? = null

    private var mBloggerSettingDialog: FollowSettingDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_picture_recycler
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    /**
     * Attaching here lets the presenter call back into the SearchBloggerContract.View methods
     * below.
     */
    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        // With no arguments bundle, or no platformId key, this falls back to INS.
        mPlatformId = arguments?.getInt("platformId", ApiConstants.PLATFORM_ID_INS)
            ?: ApiConstants.PLATFORM_ID_INS
        // Source type used by the presenter, the empty-view record button and the group dialog.
        // For example, XHS gives 5, Pinterest gives 7, and any other platform gives 1.
        mPresenter.mSourceType =
            when (mPlatformId) {
                ApiConstants.PLATFORM_ID_XHS -> {
                    5
                }
                ApiConstants.PLATFORM_ID_PINTEREST -> {
                    7
                }
                else -> {
                    1
                }
            }
        // Paired with the unregister in onDestroyView; refreshSubUiStatus only receives events
        // while registered.
        EventBus.getDefault().register(this)
        initAdapter()
        initSortView()
    }

    /**
     * Filled by initRg with the three radio buttons so that changeTypeStatus can recolour them
     * together.
     */
    private val mTypeTabs = ArrayList<RadioButton>()

    /**
     * Must equal one of the names in the Pinterest sort list. "综合" matches none of the names in
     * onItemClick, so it selects sort type 0.
     */
    private var mDefaultSortName = "综合"

    /**
     * Pinterest gets a RecyclerView-based sort list and hides the old radio group; every other
     * platform uses the radio group from initRg.
     */
    private fun initSortView() {
        if (mPlatformId != ApiConstants.PLATFORM_ID_PINTEREST) {
            initRg()
        } else {
            visibleStateChange(false, mOldSortView)
            visibleStateChange(true, mSortView)
            SortViewController(mSortView as RecyclerView)
                .setOnItemClickListener(object : SortViewController.OnItemClickListener {
                    override fun onItemClick(sortItem: SortItem) {
                        // Maps a sort name to the numeric type sent to the presenter. For example,
                        // "粉丝最多" gives 25, and "综合" or any unknown name gives 0.
                        val type = when (sortItem.name) {
                            "最近更新" -> {
                                5
                            }
                            "月浏览最多" -> {
                                23
                            }
                            "粉丝最多" -> {
                                25
                            }
                            "收藏最多" -> {
                                24
                            }
                            else -> {
                                0
                            }
                        }
                        mPresenter.setSearchParams(type)
                    }
                })
                .setData(
                    listOf(
                        "综合",
                        "最近更新",
                        "月浏览最多",
                        "粉丝最多",
                        "收藏最多"
                    ).map { SortItem(it) }
                )
                .selectItemByName(mDefaultSortName)

        }
    }

    private fun initAdapter() {
        mRvList.layoutManager = LinearLayoutManager(activity)
        mSearchBloggerAdapter = SearchBloggerAdapter(this, R.layout.item_blogger_lib)
        mRvList.adapter = mSearchBloggerAdapter
        mSearchBloggerAdapter.setIsNeedGrayBg(true)
        // The empty view is attached but switched off, so it does not show before the first
        // result. onNewListResult and onListResultEmptyError switch it back on.
        setEmptyView(mSearchBloggerAdapter)
        mSearchBloggerAdapter.isUseEmpty(false)
        mSearchBloggerAdapter.setHeaderAndEmpty(true)
        // Each load-more asks the presenter for the next page, which comes back through
        // onAddListResult or onListResultNextError.
        mSearchBloggerAdapter.setOnLoadMoreListener(
            {
                mPresenter.getNextPageSearch()
            },
            mRvList
        )
        // Read only once here. If the guide flag is already set, the scroll listener is never
        // added; checkSubBtn re-checks the flag on each call anyway.
        val guides by SpUtils("BLOGGER_MONITOR_GUIDE", false)
        if (!guides) {
            mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            Log.d("position", "SCROLL_STATE_IDLE")
                            // The guide is checked only when scrolling stops, because visible
                            // positions are stable then.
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
        mSearchBloggerAdapter.setOnItemClickListener { adapter, view, position ->
            val map = mutableMapOf<String, String>().apply {
                // Tab name sent with the click-tracking event, chosen by platform.
                val tab = when (mPlatformId) {
                    ApiConstants.PLATFORM_ID_XHS -> {
                        "小红书"
                    }
                    ApiConstants.PLATFORM_ID_PINTEREST -> {
                        "Pinterest"
                    }
                    else -> {
                        "INS"
                    }
                }
                put("tab", tab)
            }
            BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击", map)
            Log.d("MobclickAgent", "search_result_click")
            // Without the required auth, the user goes to the contact page and the detail page is
            // not opened.
            if (!AppUtils.checkHasZkAuth()) {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                requireActivity().startActivity(intent)
                return@setOnItemClickListener
            }
            val item = mSearchBloggerAdapter.data[position]
            // When checkBloggerStatus returns true for the item's status, the click does nothing
            // more.
            if (AppUtils.checkBloggerStatus(item.status)) {
                return@setOnItemClickListener
            }

            val intent = Intent(activity, BloggerDetailActivity::class.java)
            intent.putExtra("bloggerId", item.bloggerId)
            // The detail type comes from the item's sourceType. For example, 1 gives 11, 7 gives
            // 50, and 5 (XHS) falls to 37.
            intent.putExtra(
                "type", when (item.sourceType) {
                    1 -> 11
                    7 -> 50
                    else -> 37
                }
            )
            activity?.startActivity(intent)
        }
        // Handles the subscribe control on a row. The branch taken depends on the item's
        // currentSubscribed value.
        mSearchBloggerAdapter.setOnSubscribeChangeListener { item ->
            if (!AppUtils.checkHasZkAuth()) {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                requireActivity().startActivity(intent)
                // Redraws the rows so the subscribe control shows the unchanged data again after
                // the redirect.
                mSearchBloggerAdapter.notifyDataSetChanged()
                return@setOnSubscribeChangeListener
            }
            // An already subscribed blogger (value 1) gets the follow-setting dialog. Its first
            // callback opens the group dialog; its second calls onBaseSubscribeItemClick with the
            // third argument true.
            if (item.currentSubscribed == 1) {

                mBloggerSettingDialog = FollowSettingDialog(
                    requireContext(),
                    item.bloggerId ?: "",
                    {
                        onGetBloggerInGroupSuc(item.bloggerId ?: "")
                    },
                    {
                        onBaseSubscribeItemClick(
                            "博主",
                            item.bloggerId,
                            true,
                            javaClass.name,
                            sourceType = item.sourceType
                        )
                    }
                )
                mBloggerSettingDialog?.show()
                // Redraws rows so the control reflects the item data while the dialog is open.
                mSearchBloggerAdapter.notifyDataSetChanged()
            } else {
                //订阅博主
                val map = HashMap<String, String>().apply {
                    put("monitored_entity", "博主")
                }
                BuriedPointUtil.buriedPoint(context, "monitoring_click", "监控点击", map)
                TrackLogManager.sendZhiyiNewTrackLog(
                    5400011,
                    "",
                    monitored_entity = "博主"
                )
                // Any value other than 1 takes this path: onBaseSubscribeItemClick with the third
                // argument false, after two tracking calls.
                onBaseSubscribeItemClick(
                    "博主",
                    item.bloggerId,
                    false,
                    javaClass.name,
                    sourceType = item.sourceType
                )
            }
        }
        // A second click path from the adapter. It checks blogger status before auth, and passes
        // mPlatformId itself as the detail type.
        mSearchBloggerAdapter.setOnClickListener { item ->
            if (AppUtils.checkBloggerStatus(item.status)) {
                return@setOnClickListener
            }
            if (!AppUtils.checkHasZkAuth()) {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                requireActivity().startActivity(intent)
                return@setOnClickListener
            }
            val intent = Intent(activity, BloggerDetailActivity::class.java)
            intent.putExtra("bloggerId", item.bloggerId)
            intent.putExtra("type", mPlatformId)
            activity?.startActivity(intent)
        }
    }

    /**
     * Default sort is the mRbDef button. Each later check recolours the buttons and sends the
     * matching type to the presenter.
     */
    private fun initRg() {
        mTypeTabs.add(mRbDef)
        mTypeTabs.add(mRbNewest)
        mTypeTabs.add(mRbFans)
        changeTypeStatus(R.id.mRbDef, mTypeTabs)
        mRgRank.setOnCheckedChangeListener { group, checkedId ->
            changeTypeStatus(checkedId, mTypeTabs)
            // Radio sort types: newest gives 1, fans gives 2, and default or any other id gives 0.
            val type = when (checkedId) {
                //最新
                R.id.mRbNewest -> {
                    1
                }
                //粉丝
                R.id.mRbFans -> {
                    2
                }
                //默认 -- 综合排序
                else -> {
                    0
                }
            }
            mPresenter.setSearchParams(type)
        }
    }

    /**
     * 根据当前被选中的RadioButton改变所有child的状态
     */
    private fun changeTypeStatus(selectedButtonId: Int, radioButtons: List<RadioButton>) {
        for (rb in radioButtons) {
            if (rb.id != selectedButtonId) {
                // Unselected buttons become gray_85 and the selected one black_21, so exactly one
                // reads as active.
                rb.setTextColor(AppUtils.getColor(R.color.gray_85))
            } else {
                rb.setTextColor(AppUtils.getColor(R.color.black_21))
            }
        }
    }

    /**
     * Called when the search text changes; ignores repeats of the last searched text.
     */
    override fun onTextChange(string: String) {
        if (string == mSearchStr) {
            return
        }
        // Returns before mSearchStr is updated, so the same text will be accepted again once the
        // presenter is ready.
        if (!mIsInitPresenter) {
            return
        }
        if (mSearchBloggerAdapter.data.isNotEmpty()) {
            mRvList?.scrollToPosition(0)
        }
        // Turns off the empty view and clears the data and footers, so the old results and any
        // empty layout disappear while the new search loads.
        mSearchBloggerAdapter.isUseEmpty(false)
        mSearchBloggerAdapter.setNewData(null)
        mSearchBloggerAdapter.removeAllFooterView()
        mSearchStr = string
        // Sends sort type 0 together with the new keywords.
        mPresenter.setSearchParams(0, keyWords = string)
    }

    override fun showLoading() {
        if (mViewLoading?.visibility != View.VISIBLE) {
            mViewLoading?.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        if (mViewLoading?.visibility == View.GONE) {
            return
        }
        mViewLoading?.visibility = View.GONE
    }

    /**
     * Builds the empty-result layout. It gets a light background inside SearchActivity and differs
     * by platform.
     */
    private fun setEmptyView(adapter: SearchBloggerAdapter) {
        // Inflated without a parent because the adapter owns its placement.
        val view: View = LayoutInflater.from(activity).inflate(R.layout.layout_search_zk_empty, null, false)
        if (activity is SearchActivity) {
            view.mLl.setBackgroundColor(AppUtils.getColor(R.color.gray_fafbfc))
        }
        adapter.setEmptyView(view)
        adapter.isUseEmpty(false)
        // Pinterest shows a plain no-content tip and hides the record button.
        if (mPlatformId == ApiConstants.PLATFORM_ID_PINTEREST) {
            view.mLl.mTvEmptyTip.text = "当前暂无内容"
            visibleStateChange(false, view.mLl.mTvRecord)
        } else {
            view.mLl.mTvRecord.setOnClickListener {
                // This branch excludes Pinterest, so mSourceType is 1 or 5 here. Those open the
                // record page with 11 or 37 respectively.
                if (mPresenter.mSourceType == 1) {
                    IncludeInformationActivity.start(supportActivity, 11)
                } else if (mPresenter.mSourceType == 5) {
                    IncludeInformationActivity.start(supportActivity, 37)
                }
            }
        }
    }

    /**
     * Updates subscribe state from events; only events typed "博主" with a non-null id are applied.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        if (event.type != "博主") {
            return
        }
        val isSubscribed = if (event.isSubscribed) {
            1
        } else {
            0
        }
        val eventSourceType = event.sourceType
        val eventId = event.id
        if (eventId == null) {
            return
        } else {
            var item: CommonBloggerBean?
            val data = mSearchBloggerAdapter.data
            data.forEachIndexed { index, _ ->
                item = data[index]
                // Every row whose non-null sourceType and bloggerId both match is updated. For
                // example, an event with sourceType 5, id "a" and isSubscribed true sets
                // currentSubscribed to 1 on each such row and redraws only those rows.
                if (item?.sourceType != null && eventSourceType == item?.sourceType && eventId == item?.bloggerId) {
                    data[index].currentSubscribed = isSubscribed
                    mSearchBloggerAdapter.notifyItemChanged(index)
                }
            }
        }
    }


    /**
     * Switches the empty view on and clears the data so the empty layout appears; ends load-more
     * so no further page is requested.
     */
    override fun onListResultEmptyError() {
        mSearchBloggerAdapter.isUseEmpty(true)
        mSearchBloggerAdapter.loadMoreEnd()
        mSearchBloggerAdapter.setNewData(null)
        mSearchBloggerAdapter.removeAllFooterView()
    }

    override fun onListResultNextError() {
        // Marks the page load as failed; the data already in the list stays.
        mSearchBloggerAdapter.loadMoreFail()
    }

    override fun onNewListResult(
        list: List<CommonBloggerBean>?,
        noMore: Boolean
    ) {
        // Resets the trial wrapper before a new first page replaces the list.
        mTrialRestrictionViewDelegate?.resetWrapper()
        mSearchBloggerAdapter.isUseEmpty(true)
        mSearchBloggerAdapter.setNewData(list)
        // The delay gives the new rows time to lay out, so the visible positions and the subscribe
        // views that checkSubBtn reads exist.
        AppUtils.runOnUIDelayed({
            mRvList?.let { recyclerView ->
                checkSubBtn(recyclerView)
            }
        }, 250)
        if (mSearchBloggerAdapter.data.isNotEmpty()) {
            mRvList?.scrollToPosition(0)
        }

        // noMore on the first page ends paging at once; otherwise load-more stays enabled.
        if (noMore) {
            mSearchBloggerAdapter.loadMoreEnd()
        } else {
            mSearchBloggerAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(
        list: List<CommonBloggerBean>?,
        noMore: Boolean
    ) {
        // A null or empty page adds nothing, but noMore is still applied below.
        if (!list.isNullOrEmpty()) {
            mSearchBloggerAdapter.addData(list)
        }
        if (noMore) {
            // On the last page, the trial delegate's wrap result is passed to loadMoreEnd; it is
            // false when there is no delegate.
            mSearchBloggerAdapter.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView()?:false)
        } else {
            mSearchBloggerAdapter.loadMoreComplete()
        }
    }

    fun onGetBloggerInGroupSuc(bloggerId: String) {
        //博主加入分组
        BloggerGroupSettingDialog(requireActivity(), bloggerId, mPresenter.mSourceType.toString()).show()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The popup fills the screen and is focusable. Its text bolds the first "监控" in the tip
     * string.
     */
    private fun showGuidePopWindow(view: View) {
        if (mMonitorGuideWindow == null) {
            val contentView: View? = layoutInflater.inflate(R.layout.pop_window_monitor_shop, null)
            mMonitorGuideWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                isOutsideTouchable = true
            }
            mMonitorGuideWindow?.isFocusable = true
            contentView?.mClMonitorShop?.visibility = View.VISIBLE
            val tips = resources.getString(R.string.monitor_blogger_tips)
            val spannableString = SpannableString(tips)
            spannableString.setSpan(
                StyleSpan(
                    Typeface.BOLD
                ), tips.indexOf("监控"), tips.indexOf("监控") + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            contentView?.mTvMonitorTips?.text = spannableString
            contentView?.mTvMonitorTips?.movementMethod = LinkMovementMethod.getInstance()
            contentView?.mSvMonitor?.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
            // The touch-to-dismiss listener is attached 250 ms after creation. It returns false,
            // so the touch is not consumed.
            AppUtils.runOnUIDelayed({
                contentView?.mClMonitorShop?.setOnTouchListener { _, _ ->
                    mMonitorGuideWindow?.dismiss()
                    false
                }
            }, 250)
        }
        // The anchor's on-screen y plus 4 dp becomes the top padding, so the tip lines up with the
        // subscribe button.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        mMonitorGuideWindow?.contentView?.let {
            it.mClMonitorShop?.setPadding(0, location[1] + AppUtils.dp2px(4f), 0, 0)
        }
        mMonitorGuideWindow?.showAtLocation(view, Gravity.TOP, 0, 0)
    }

    /**
     * Closes the guide when the fragment is hidden, so it does not stay over another page.
     */
    override fun onFragmentInVisible() {
        super.onFragmentInVisible()
        if (mMonitorGuideWindow?.isShowing == true) {
            mMonitorGuideWindow?.dismiss()
        }
    }

    /**
     * Shows the guide on the first completely visible row that is not subscribed, unless the guide
     * flag is set or the fragment is not visible.
     */
    private fun checkSubBtn(it: RecyclerView) {
        var guides by SpUtils("BLOGGER_MONITOR_GUIDE", false)
        if (guides || !mIsFragmentVisible) {
            return
        }
        // If no row is completely visible, both positions are -1 and no index matches.
        val first = (it.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        val endPosition = (it.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        for (index in mSearchBloggerAdapter.data.indices) {
            // For example, with first 2 and end 5, where rows 2 and 3 are subscribed and row 4 is
            // not, the guide anchors on row 4.
            if (first <= index && index <= endPosition && !guides) {
                val item = mSearchBloggerAdapter.data[index]
                if (item.currentSubscribed != 1) {
                    // Assigning guides goes through the SpUtils delegate for
                    // BLOGGER_MONITOR_GUIDE. The loop's !guides test reads it back through the
                    // same delegate.
                    guides = true
                    val childView = mSearchBloggerAdapter.getViewByPosition(index, R.id.mSvSubscribe)
                    // getViewByPosition can return null for a row whose view is not bound; then no
                    // popup is shown.
                    if (childView != null) {
                        showGuidePopWindow(childView)
                    }
                }
            }
        }
    }

    /**
     * The delegate wraps mRvList; onNewListResult resets it, and onAddListResult wraps with it on
     * the last page.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        return TrialRestrictionViewDelegate(supportActivity,mRvList)
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }
}
