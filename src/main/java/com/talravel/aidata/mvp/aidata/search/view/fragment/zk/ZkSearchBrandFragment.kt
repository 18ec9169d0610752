/*
 * Shows brand search results in a paged list and can show a guide popup, once, that points at a
 * brand's monitor button. onTextChange clears the list and passes the query to the presenter,
 * which answers through onNewListResult, onAddListResult or the two error callbacks; the adapter's
 * load-more listener asks it for each next page. After new results arrive, or when scrolling
 * stops, checkSubBtn checks the fully visible rows while the BRAND_MONITOR_GUIDE flag is false.
 * Subscription events arriving over EventBus update matching rows; registration happens in
 * initWidget and ends in onDestroyView.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk

import android.annotation.SuppressLint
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.LayoutCircleRecyclerBinding
import com.talravel.aidata.databinding.PopWindowMonitorShopBinding
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.search.impl.SearchBrandContract
import com.talravel.aidata.mvp.zhikuan.search.presenter.SearchBrandPresent
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.SearchBrandAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ZkSearchBrandFragment : BaseInjectFragment<SearchBrandPresent>(), SearchBrandContract.View, OnSearchTextChangeListener {

    /**
     * Assigned in createViewByViewBinding, which must run before
     * createTrialRestrictionViewDelegate and initWidget, because both read it and a lateinit read
     * throws before assignment.
     */
    private lateinit var mBinding: LayoutCircleRecyclerBinding
    /**
     * Created in initWidget; onTextChange and the presenter callbacks use it and so rely on
     * initWidget having run first.
     */
    private lateinit var mSearchBrandAdapter: SearchBrandAdapter

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The delegated value is read once here and kept in mBinding, so later code does not go
        // back through the delegate.
        val binding by viewBinding(LayoutCircleRecyclerBinding::bind)
        mBinding = binding
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // Wraps the result list; onNewListResult and onAddListResult later ask this delegate
        // whether to show a trial tip when the list ends.
        return TrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_circle_recycler
    }

    /**
     * Built on the first showGuidePopWindow call and reused after that; onFragmentInVisible
     * dismisses it.
     */
    private var mMonitorGuideWindow: PopupWindow? = null

    /**
     * Non-null exactly when mMonitorGuideWindow has been built, since both are set together.
     */
    private var mPopWindowMonitorShopBinding: PopWindowMonitorShopBinding? = null

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        mBinding.mRvList.layoutManager = LinearLayoutManager(activity)
        mSearchBrandAdapter = SearchBrandAdapter(this, R.layout.item_search_brand)
        mBinding.mRvList.adapter = mSearchBrandAdapter
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(87, AppUtils.dp2px(5f)))
        setEmptyView(mSearchBrandAdapter)
        // The empty view stays hidden while a search is in flight; only onListResultEmptyError and
        // onNewListResult turn it on.
        mSearchBrandAdapter.isUseEmpty(false)
        mSearchBrandAdapter.setHeaderAndEmpty(true)
        // Each load-more request goes to the presenter, which replies with onAddListResult or
        // onListResultNextError.
        mSearchBrandAdapter.setOnLoadMoreListener({ mPresenter.getNextPageSearch() }, mBinding.mRvList)
        // The flag is read once here, so the scroll listener is added only if the guide had not
        // been shown when the view was set up; checkSubBtn reads the flag again on each call.
        val guides by SpUtils<Boolean>("BRAND_MONITOR_GUIDE", false)
        if(guides.not()) {
            mBinding.mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            Log.d("position", "SCROLL_STATE_IDLE")
                            // Only the idle state triggers the check, so the popup is placed
                            // against rows that have stopped moving.
                            checkSubBtn(recyclerView)
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            Log.d("position", "SCROLL_STATE_DRAGGING")
                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            Log.d("position", "SCROLL_STATE_SETTLING")
                        }
                        else -> {

                        }
                    }
                }
            })
        }
        mSearchBrandAdapter.setOnItemClickListener { adapter, view, position ->
            val message = mapOf("tab" to "品牌")
            BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击", message)
            // Without the required access the user is sent to ContractUsActivity, and the brand
            // detail page is not opened.
            if (!AppUtils.checkHasZkAuth()) {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                requireActivity().startActivity(intent)
                return@setOnItemClickListener
            }
            val data = mSearchBrandAdapter.data[position]
            val brandList = arrayListOf<String>().apply {
                add(data.brand ?: "")
            }

            val detailIntent = Intent(activity, BrandMainDetailActivity::class.java)

            // A null brand is passed on as an empty string.
            detailIntent.putExtra("brand", data.brand ?: "")
            activity?.startActivity(detailIntent)
        }
        // The callback receives the row's bean as it; both branches act on that bean's brand.
        mSearchBrandAdapter.setOnSubscribeChangeListener {
            if (!AppUtils.checkHasZkAuth()) {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)
                // Re-binds every row from the unchanged data, so the row shows its stored
                // subscription state again.
                mSearchBrandAdapter.notifyDataSetChanged()
            } else {
                // A non-zero currentSubscribed opens FollowSettingDialog, and
                // onBaseSubscribeItemClick is called with true only from the dialog's second
                // callback.
                if (it.currentSubscribed != 0) {
                    val dialog = FollowSettingDialog(requireActivity(), "", {
                        //点击取消回调
                    }) { itemId ->
                        //参数是监控成功的id
                        onBaseSubscribeItemClick("品牌", it.brand, true, javaClass.name)
                    }
                    dialog.initHideShopSetting(false)
                    dialog.show()
                    mSearchBrandAdapter.notifyDataSetChanged()
                } else {
                    // A value of 0 calls onBaseSubscribeItemClick with false at once and then
                    // sends the two monitoring analytics events.
                    val id = it.brand
                    onBaseSubscribeItemClick("品牌", id, false, javaClass.name)
                    val datas = HashMap<String, String>()
                    datas["monitored_entity"] = "品牌"
                    BuriedPointUtil.buriedPoint(context, "monitoring_click", "监控点击", datas)
                    TrackLogManager.sendZhiyiNewTrackLog(5400011, "", null, null, "品牌")
                }
            }

        }
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter?.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    private var mSearchStr: String? = null
    override fun onTextChange(string: String) {
        // A repeat of the current query does nothing. A call made before the presenter is ready
        // also returns early and leaves mSearchStr unchanged, so the same text will still start a
        // search later.
        if (string == mSearchStr) {
            return
        }
        if (!mIsInitPresenter) {
            return
        }
        // Clears the rows and footer and hides the empty view, so the old results and the empty
        // view are not shown while the new query loads.
        mSearchBrandAdapter.isUseEmpty(false)
        mSearchBrandAdapter.setNewData(null)
        mSearchBrandAdapter.removeAllFooterView()
        mSearchStr = string
        mPresenter?.setSearchParams(1, null, string)
    }

    override fun showLoading() {
        // Visibility is written only when it differs, which avoids needless layout passes on
        // repeated calls.
        if (mViewLoading?.visibility != View.VISIBLE) {
            mViewLoading?.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        if (mViewLoading?.visibility != View.GONE) {
            mViewLoading?.visibility = View.GONE
        }
    }

    /**
     * Builds the empty view with its title hidden; the gray background is applied only when the
     * host is SearchActivity.
     */
    private fun setEmptyView(mPopLabelAdapter: SearchBrandAdapter) {
        val emptyBinding  = LayoutBaseEmptyBinding.inflate(layoutInflater)
        emptyBinding.run {
            mTvNoPictureTitle.visibility = View.GONE
            mTvNoPicture.text = getString(R.string.recommend_empty_tips)
            if (activity is SearchActivity) {
                mLl.setBackgroundColor(AppUtils.getColor(R.color.gray_fafbfc))
            }
        }
        mPopLabelAdapter.setEmptyView(emptyBinding.root)
        mPopLabelAdapter.isUseEmpty(false)
    }

    /**
     * For an empty first page, load-more is ended and the data is cleared with the empty view
     * enabled, so the empty view is what shows.
     */
    override fun onListResultEmptyError() {
        mSearchBrandAdapter.isUseEmpty(true)
        mSearchBrandAdapter.loadMoreEnd()
        mSearchBrandAdapter.setNewData(null)
    }

    override fun onListResultNextError() {
        mSearchBrandAdapter.loadMoreFail()
    }

    /**
     * Replaces the whole list. The check runs 250 ms later so rows are laid out before their fully
     * visible positions are read.
     */
    override fun onNewListResult(list: List<BrandMainInfoBean>?, noMore: Boolean) {
        mSearchBrandAdapter.isUseEmpty(true)
        mSearchBrandAdapter.setNewData(list)
        AppUtils.runOnUIDelayed({
            mBinding.mRvList?.let { checkSubBtn(it) }
        }, 250)
        // The wrapper is reset before wrapTrialRestrictionView is asked about the new list.
        mTrialRestrictionViewDelegate?.resetWrapper()
        if (list == null || list.isEmpty()) {
            mBinding.mRvList.scrollToPosition(0)
        }
        if (noMore) {
            // If the delegate is null this is false, so the list ends without the tip.
            val showTips =
                mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mSearchBrandAdapter.loadMoreEnd(showTips)
        } else {
            mSearchBrandAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(list: List<BrandMainInfoBean>?, noMore: Boolean) {
        // A null or empty page appends nothing, but the noMore check below still ends or completes
        // load-more.
        if (list?.isNotEmpty() == true) {
            mSearchBrandAdapter.addData(list)
        }
        if (noMore) {                   // noMore == false: 不是最后一页
            val showTips =
                mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mSearchBrandAdapter.loadMoreEnd(showTips)
        } else {
            mSearchBrandAdapter.loadMoreComplete()
        }
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Only events whose type matches the brand tab string are handled.
        if (event.type != "品牌") {
            return
        }
        // Maps the boolean to the 1/0 values that currentSubscribed and checkSubBtn use;
        // checkSubBtn treats 1 as subscribed.
        val status = if (event.isSubscribed) 1 else 0
        // An event with a null id is ignored.
        val id = event.id ?: return
        val datas = mSearchBrandAdapter.data
        // Every row whose brand equals the id is updated, so duplicate brands all change.
        datas.forEachIndexed { index, item ->
            if (id == item.brand) {
                item.currentSubscribed = status
                mSearchBrandAdapter.notifyItemChanged(index)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showGuidePopWindow(view: View) {
        if (mMonitorGuideWindow == null) {
            val pop = layoutInflater.inflate(R.layout.pop_window_monitor_shop, null)
            mPopWindowMonitorShopBinding = PopWindowMonitorShopBinding.bind(pop)
            mMonitorGuideWindow = PopupWindow(
                pop,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            mMonitorGuideWindow?.isOutsideTouchable = true
            mMonitorGuideWindow?.isFocusable = true
            mPopWindowMonitorShopBinding?.mClMonitorShop?.visibility = View.VISIBLE
            val textTip = resources.getString(R.string.monitor_brand_tips)
            val ss = SpannableString(textTip)
            // Bolds the first two-character run of that word in the tip text.
            ss.setSpan(
                StyleSpan(Typeface.BOLD),
                textTip.indexOf("监控"),
                textTip.indexOf("监控") + 2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            mPopWindowMonitorShopBinding?.mTvMonitorTips?.text = ss
            mPopWindowMonitorShopBinding?.mTvMonitorTips?.movementMethod =
                LinkMovementMethod.getInstance()

            mPopWindowMonitorShopBinding?.mSvMonitor
                ?.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))

            // The touch listener is attached 250 ms after the window is built; a touch dismisses
            // the popup and returns false, so the event is not consumed.
            AppUtils.runOnUIDelayed({
                mPopWindowMonitorShopBinding?.mClMonitorShop?.setOnTouchListener { v, event ->
                    mMonitorGuideWindow?.dismiss()
                    return@setOnTouchListener false
                }
            }, 250)

        }
        // Top padding is the anchor's screen y plus 4dp, so the popup content starts just below
        // the anchor's top: an anchor at y = 600 with dp2px(4f) = 12 gives padding 612.
        val intArray = IntArray(2)
        view.getLocationOnScreen(intArray)
        mPopWindowMonitorShopBinding?.mClMonitorShop?.setPadding(
            0,
            intArray[1] + AppUtils.dp2px(4f),
            0,
            0
        )
        // The window is full screen and placed at the top, so the padding alone sets where the
        // content appears.
        mMonitorGuideWindow?.showAtLocation(view, Gravity.TOP, 0, 0)
    }

    private fun checkSubBtn(recyclerView: RecyclerView) {
        if (recyclerView == null) {
            return
        }
        // Delegated to the same preference key as in initWidget; the assignment below goes through
        // SpUtils for that key.
        var guides by SpUtils<Boolean>("BRAND_MONITOR_GUIDE", false)
        if (guides) {
            return
        }
        // Nothing is checked while the fragment is hidden, so the popup never appears over another
        // tab.
        if (mIsFragmentVisible) {
            // Both positions come from the layout manager; if no row is fully visible they are -1
            // and no index matches.
            val startPosition =
                (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            val endPosition =
                (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()

            val brandList = mSearchBrandAdapter.data

            // Once guides is set, later rows are skipped, so at most one popup is requested per
            // call.
            brandList.forEachIndexed { index, item ->
                if (startPosition <= index && index <= endPosition) {
                    if (guides) {
                        return@forEachIndexed
                    }
                    if (item.currentSubscribed != 1) {
                        guides = true
                        // Returns null when the row at that position has no bound view, and in
                        // that case no popup is shown.
                        val view = mSearchBrandAdapter.getViewByPosition(index, R.id.mLlFocus)
                        if (view != null) {
                            showGuidePopWindow(view)
                        }
                    }
                }
            }
        }
    }

    override fun onFragmentInVisible() {
        super.onFragmentInVisible()
        // Dismisses an open guide when the fragment is hidden so it does not stay over other
        // content.
        if (mMonitorGuideWindow?.isShowing == true) {
            mMonitorGuideWindow?.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in initWidget, so refreshSubUiStatus stops receiving events
        // once the view is gone.
        EventBus.getDefault().unregister(this)
    }
}
