/*
 * Hosts two child list pages in one container, a "监控成册" page and a "监控单图" page, and shows one at a
 * time according to a toggle. It relays refresh, filter, name, subscription-scope and scroll
 * requests to whichever child is visible. mFragments keeps the "监控成册" page at index 0 and the
 * "监控单图" page at index 1. mLastFragmentTag records the visible page, and nearly every method
 * branches on it. A popup picks the subscription scope, which is sent to the visible child and to
 * the recent-update delegate. The toggle state is exported as IS_BOOK "1"/"0" through syncParams
 * and read back by the recover callbacks.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentHomeMainMonitorBrandBinding
import com.talravel.aidata.databinding.PopwindowMonitorSingleListGroupBinding
import com.talravel.aidata.mvp.aidata.home.view.support.IFilterChangedObserver
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessPageRecover
import com.talravel.aidata.mvp.aidata.monitor.support.RecentUpdateBrandListDelegate
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand.MonitorBrandPageFactory
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand.recover.MonitorBrandRootSyncRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.host.support.IChooseControlAbility
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureBrandDetailFragment
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureBrandSimpleListFragment
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover

/**
 * Tags are the fixed prefix "监控成册" or "监控单图" followed by mType, so both children share one mType.
 */
class MonitorBrandFragment : BaseFragment(), IFilterChangedObserver {

    private lateinit var mBinding: FragmentHomeMainMonitorBrandBinding

    private var mIsLoad: Boolean = false

    /**
     * Built on the first showPopWindow call and reused by later calls.
     */
    private var mWindow: PopupWindow? = null

    private lateinit var mWorkTabTypeAdapter: BaseRankAdapter

    /**
     * Assigned in the same branch that creates mWindow, so showPopWindow reads it only after that
     * branch has run at least once.
     */
    private lateinit var mGroupWindowBinding: PopwindowMonitorSingleListGroupBinding

    //参数
    private var mLastFragmentTag: String = ""
    /**
     * Index order matters: index 0 holds the "监控成册" child and index 1 the "监控单图" child, and
     * getFirstPage, refreshData and onChooseTypeResult read these positions directly.
     */
    private var mFragments: ArrayList<Fragment>? = arrayListOf()

    //参数
    private var mCategoryName = ""
    /**
     * Becomes part of both child tags, so it must be set before any tag is built; initViewPager
     * overwrites it from the "type" argument.
     */
    var mType = "品牌预售"
    private var mPageId = ""

    /**
     * The label setters treat any value other than 1 as the second scope.
     */
    var mSubscribeType = 1//1-我的 2-团队

    /**
     * Lazy because mBinding is only assigned in createViewByViewBinding, so the delegate must not
     * be touched before the view exists.
     */
    private val mRecentUpdateBrandListDelegate by lazy {
        RecentUpdateBrandListDelegate(this, mBinding.mRecentUpdateView.root, 9)
    }

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentHomeMainMonitorBrandBinding::bind)
        mBinding = binding
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_main_monitor_brand
    }

    override fun getPagePath(): String {
        return "placeHolder"
    }

    fun setMonitorType(monitorType: String) {
        mBinding.mTvTypeRank.text = monitorType
    }

    override fun initWidget() {
        super.initWidget()
        mBinding.mViewChoose.setOnClickListener {
            // The elvis binds tighter than the comparison, so a null list counts as size 0 and the
            // click is ignored until both children exist.
            if (mFragments?.size ?: 0 < 2) {
                return@setOnClickListener
            }
            // Opens the filter on the visible child: index 0 when the "监控成册" page is current,
            // otherwise index 1.
            if (mLastFragmentTag == "监控成册$mType") {
                (mFragments?.get(0) as? IChooseControlAbility)?.showFilter()
            } else {
                (mFragments?.get(1) as? IChooseControlAbility)?.showFilter()
            }
        }
        initViewPager()
        mBinding.mViewSwitch.setOnClickListener {
            switchPage(mBinding.mSwitch)
            // switchPage has already flipped the toggle, so isSelected here describes the page
            // that was just shown.
            if (mBinding.mSwitch.isSelected) {
                (childFragmentManager.findFragmentByTag("监控成册$mType") as? FindPictureBrandDetailFragment)?.onPageSwitched()
            } else {
                (childFragmentManager.findFragmentByTag("监控单图$mType") as? FindPictureBrandSimpleListFragment)?.onPageSwitched()
            }
            // Publishes the new toggle state so sync and recovery can restore the same page later.
            quickSyncParams()
        }
        mBinding.mSwList.isRefreshing = false
        mBinding.mSwList.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        mBinding.mSwList.setOnRefreshListener {
            refreshData()
            // The spinner is stopped after 1000 ms whether or not the children have finished
            // loading.
            mBinding.mSwList.postDelayed({ stopRefresh() }, 1000)
        }
        initRankRv()
        val rankList = ArrayList<String>()
        rankList.add("我的监控")
        rankList.add("团队监控")
        mBinding.mViewType.setOnClickListener {
            showPopWindow()
        }
        // Loads the recent-update list for the initial scope.
        mRecentUpdateBrandListDelegate.requestData(mSubscribeType)
    }

    /**
     * Each call positions the popup: the top spacer height equals the scroll view's screen y minus
     * the status bar height. For example, y = 400 with a 60 px status bar gives 340, so the list
     * opens just under the header. The current scope is then reselected in the adapter.
     */
    private fun showPopWindow() {
        if (mWindow == null) {
            mGroupWindowBinding = PopwindowMonitorSingleListGroupBinding.bind(layoutInflater.inflate(R.layout.popwindow_monitor_single_list_group, null))
            initGroup(mGroupWindowBinding)
            // -1 by -1 is MATCH_PARENT in both dimensions, so the popup covers the screen and its
            // spacer and shadow views catch outside taps.
            mWindow = PopupWindow(mGroupWindowBinding.root, -1, -1).apply {
                // Dismissing by any route returns the arrow animation to its closed state.
                setOnDismissListener {
                    AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, false)
                }
            }
            mWindow?.apply {
                isOutsideTouchable = true
                isFocusable = true//获取焦点
            }
        }
        AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, true)
        val location = IntArray(2)
        mBinding.mScrollView.getLocationOnScreen(location)
        val params = mGroupWindowBinding.mViewTop.layoutParams as ConstraintLayout.LayoutParams
        params.height = location[1] - StatusBarUtil.getStatusBarHeight(requireContext())
        if (mSubscribeType == 1) {
            (mGroupWindowBinding.mRvRank.adapter as? BaseRankAdapter)?.select("我的监控")
        } else {
            (mGroupWindowBinding.mRvRank.adapter as? BaseRankAdapter)?.select("团队监控")
        }
        mWindow?.showAtLocation(mBinding.mViewType, Gravity.TOP, 0, 0)
    }

    /**
     * The fixed 146 dp spacer height set here is replaced by the measured value in showPopWindow
     * on every showing.
     */
    private fun initGroup(binding: PopwindowMonitorSingleListGroupBinding) {
        binding.mRvRank.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        (binding.mViewTop.layoutParams as ConstraintLayout.LayoutParams).height = AppUtils.dp2px(146f)
        binding.mRvRank.layoutManager = LinearLayoutManager(activity)
        val rankAdapter = BaseRankAdapter()

        val rankList = ArrayList<String>()
        // Starts at position 0; showPopWindow then calls select with the label for the current
        // mSubscribeType.
        rankAdapter.mSelectedPosition = 0
        mBinding.mTvTypeRank.text = if (mSubscribeType == 1) "我的监控" else "团队监控"
        rankList.add("我的监控")
        rankList.add("团队监控")
        binding.mViewTop.setOnClickListener {
            mWindow?.dismiss()
        }
        binding.mViewShadow.setOnClickListener {
            mWindow?.dismiss()
        }
        // The popup closes on every tap, and tapping the already-selected row changes nothing.
        rankAdapter.setOnItemClickListener { _, _, position ->
            mWindow?.dismiss()
            if (position == rankAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            // The scope is pushed to the visible child before the delegate reloads, and the header
            // label changes last.
            rankAdapter.select(rankList[position])
            if (rankAdapter.data[position] == "我的监控") {
                mSubscribeType = 1
                setSubscribeType()
            } else {
                mSubscribeType = 2
                setSubscribeType()
            }
            mRecentUpdateBrandListDelegate.requestData(mSubscribeType)
            mBinding.mTvTypeRank.text = rankAdapter.data[position]
        }
        binding.mRvRank.adapter = rankAdapter
        rankAdapter.setNewData(rankList)
    }


    fun stopRefresh() {
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }
    }

    /**
     * Finds the target child by type rather than by index and passes true as the second argument.
     * Nothing is sent when no tag has been set yet.
     */
    private fun setSubscribeType() {
        if (mLastFragmentTag == "监控成册$mType") {
            mFragments?.firstOrNull { it is FindPictureBrandDetailFragment }?.let { fragment ->
                (fragment as? FindPictureBrandDetailFragment)?.setSubscribeType(mSubscribeType, true)
            }
        } else if (mLastFragmentTag == "监控单图$mType") {
            mFragments?.firstOrNull { it is FindPictureBrandSimpleListFragment }?.let { fragment ->
                (fragment as? FindPictureBrandSimpleListFragment)?.setSubscribeType(mSubscribeType, true)
            }
        }
    }

    /**
     * Builds both children in a fixed order. Starting from an empty tag, the first call creates
     * the "监控成册" child at index 0. The second call creates the "监控单图" child at index 1 and hides
     * the first. When IS_BOOK is true, the third call shows the "监控成册" child again and hides the
     * other.
     */
    private fun initViewPager() {
        mFragments = arrayListOf()
        mType = arguments?.getString("type") ?: "品牌预售"
        mCategoryName = arguments?.getString("title") ?: ""
        mIsLoad = arguments?.getBoolean("isLoad") ?: false
        // IS_BOOK defaults to true, so without the argument the "监控成册" page is shown.
        val isBook = arguments?.getBoolean(ApiConstants.IS_BOOK, true) ?: true

        mBinding.mSwitch.isSelected = isBook

        changeFragmentByTag("监控成册$mType")
        changeFragmentByTag("监控单图$mType")
        if (mBinding.mSwitch.isSelected) {
            changeFragmentByTag("监控成册$mType")
        }
    }


    /**
     * Does nothing when the tag is already current, otherwise shows or adds the child for the tag
     * and hides the previous one.
     */
    private fun changeFragmentByTag(fragmentTag: String) {
        if (fragmentTag == mLastFragmentTag) return
        val ft = childFragmentManager.beginTransaction()
        // The manager can already hold a child that mFragments lacks, such as one it restored.
        // That child is inserted at the index its tag requires, then shown.
        if (childFragmentManager.findFragmentByTag(fragmentTag) != null) {
            Log.d("BrandTag", fragmentTag)
            childFragmentManager.findFragmentByTag(fragmentTag)?.let {
                if (mFragments?.contains(it) == false) {
                    if (fragmentTag == "监控成册" + mType) mFragments?.add(0, it) else mFragments?.add(it)
                }
                ft.show(it)
            }
            // Updates the badge from the shown child's filter count; the size checks keep the
            // index reads in range.
            if (fragmentTag == "监控成册" + mType) {
                val bookSize = mFragments?.size ?: 0
                if (bookSize > 0) {
                    setBookFilterNum((mFragments?.get(0) as? IChooseControlAbility)?.getFilterSelectCount() ?: 0)
                }
            } else {
                val simpleSize = mFragments?.size ?: 0
                if (simpleSize > 1) {
                    setFilterNum((mFragments?.get(1) as? IChooseControlAbility)?.getFilterSelectCount() ?: 0)
                }
            }
        } else {
            ft.add(R.id.mFlMonitorBrandContent, newInstanceByTag(fragmentTag), fragmentTag)
        }
        // The previous child is hidden before the tag is overwritten; hiding keeps its state
        // instead of removing it.
        childFragmentManager.findFragmentByTag(mLastFragmentTag)?.let { ft.hide(it) }
        mLastFragmentTag = fragmentTag
        ft.commitAllowingStateLoss()
        // Runs the commit now, so lookups by tag right after this call already see the change.
        childFragmentManager.executePendingTransactions()
    }


    /**
     * Creates a child only when mFragments has fewer than two entries, otherwise returns the
     * existing one at the tag's index. The "监控成册" child is inserted at index 0 and the "监控单图"
     * child is appended. REQUEST_PARAMS goes only to the child that matches IS_BOOK, which is the
     * page shown first.
     */
    private fun newInstanceByTag(fragmentTag: String): Fragment {
        val isBook = arguments?.getBoolean(ApiConstants.IS_BOOK, true) ?: true
        return if (fragmentTag == "监控成册" + mType) {
            if (mFragments?.size == 0 || mFragments?.size == 1) {
                val fragment = MonitorBrandBookListFragment()
                val bundle = Bundle()
                bundle.putString("type", mType)
                bundle.putString("pageId", mPageId)
                bundle.putString("title", mCategoryName)
                bundle.putBoolean("isLoad", true)
                bundle.putBoolean("isMonitor", true)
                bundle.putInt("subscribeType", mSubscribeType)
                bundle.putString("enterType", "monitor")
                if (isBook) {
                    bundle.putString(ApiConstants.REQUEST_PARAMS, mRequestParams)
                }
                fragment.arguments = bundle
                mFragments?.add(0, fragment)
                fragment
            } else {
                mFragments!![0]
            }
        } else {
            if (mFragments?.size == 1 || mFragments?.size == 0) {
                val bundle = Bundle()
                bundle.putString("type", mType)
                bundle.putString("pageId", mPageId)
                bundle.putString("title", mCategoryName)
                bundle.putBoolean("isLoad", true)
                bundle.putBoolean("isMonitor", true)
                bundle.putInt("subscribeType", mSubscribeType)
                bundle.putString("enterType", "monitor")
                if (!isBook) {
                    bundle.putString(ApiConstants.REQUEST_PARAMS, mRequestParams)
                }
                val fragment = MonitorBrandSimpleListFragment()
                fragment.arguments = bundle
                mFragments?.add(fragment)
                fragment
            } else {
                mFragments!![1]
            }
        }
    }

    /**
     * Returns early without the platform permission or unless exactly two children exist, then
     * loads the first page of the visible child.
     */
    fun getFirstPage() {

        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) return
        if (mFragments?.size != 2) {
            return
        }
        //判断是不是当前在成册
        if (mLastFragmentTag == "监控成册$mType") {
            if (mFragments?.get(0) == null) {
                return
            }
            (mFragments!![0] as FindPictureBrandDetailFragment).loadFirstData()
        } else {
            if (mFragments?.get(1) == null) {
                return
            }
            (mFragments!![1] as FindPictureBrandSimpleListFragment).loadFirstData()
        }
    }

    /**
     * Forwards to the visible child by index, behind the same permission check.
     */
    fun refreshData() {
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) return
        if (mLastFragmentTag == "监控成册${mType}") {
            (mFragments!![0] as FindPictureBrandDetailFragment).refreshData()
        } else {
            (mFragments!![1] as FindPictureBrandSimpleListFragment).refreshData()
        }
    }

    /**
     * Forwards the filter map to the visible child by index; requestData is passed through
     * unchanged.
     */
    fun onChooseTypeResult(mMap: Map<String, Any>, requestData: Boolean = true) {
        if (mLastFragmentTag == "监控成册$mType") {
            (mFragments?.get(0) as FindPictureBrandDetailFragment).onChooseTypeResult(mMap, requestData)
        } else {
            (mFragments?.get(1) as FindPictureBrandSimpleListFragment).onChooseTypeResult(mMap, requestData)
        }
    }

    /**
     * A repeated name is ignored. A new name goes to every child: the
     * FindPictureBrandDetailFragment type receives it through setGender. The badge is then
     * recomputed from the visible child.
     */
    fun setName(name: String, isReFresh: Boolean? = true) {
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) return
        if (mCategoryName == name) {
            return
        } else {
            mCategoryName = name
            mFragments?.forEach { fragment ->
                if (fragment is FindPictureBrandDetailFragment) {
                    fragment.setGender(name, isReFresh)
                } else if (fragment is FindPictureBrandSimpleListFragment) {
                    fragment.setName(name, isReFresh)
                }
            }
            if (mLastFragmentTag == "监控成册${mType}") {
                setBookFilterNum((mFragments?.get(0) as? IChooseControlAbility)?.getFilterSelectCount() ?: 0)
            } else {
                setFilterNum((mFragments?.get(1) as? IChooseControlAbility)?.getFilterSelectCount() ?: 0)
            }

        }
    }

    /**
     * Wires the inline rank list, which a tap on its shadow collapses together with the header
     * arrow.
     */
    private fun initRankRv() {
        mBinding.mRvRank.layoutManager = LinearLayoutManager(activity)
        mWorkTabTypeAdapter = BaseRankAdapter()
        mBinding.mRvRank.adapter = mWorkTabTypeAdapter

        mBinding.mViewShadow2.setOnClickListener {
            mBinding.mRvRank.visibility = View.GONE
            mBinding.mViewShadow2.visibility = View.GONE
            AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, false)
        }
    }

    fun scrollToTop() {
        mFragments?.forEach {
            if (mLastFragmentTag == "监控成册$mType" && it is FindPictureBrandDetailFragment) {
                it.scrollToTop()
            } else if (mLastFragmentTag == "监控单图$mType" && it is FindPictureBrandSimpleListFragment) {
                it.scrollToTop()
            }
        }
    }

    /**
     * Shared badge for the "监控单图" page: hidden at 0, otherwise showing the count. Children of the
     * FindPictureBrandSimpleListFragment type receive num == 0 for their empty view.
     */
    private fun setFilterNum(num: Int) {
        //设置筛选数量
        if (num != 0) {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mTvChooseNum.visibility = View.GONE
        }
        mBinding.mTvChooseNum.text = num.toString()
        mFragments?.forEach {
            if (it is FindPictureBrandSimpleListFragment) {
                it.setEmptyView(num == 0)
            }
        }
    }

    /**
     * Same badge for the "监控成册" page, with the empty-view flag going to children of the
     * FindPictureBrandDetailFragment type.
     */
    private fun setBookFilterNum(num: Int) {
        //设置筛选数量
        if (num != 0) {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mTvChooseNum.visibility = View.GONE
        }
        mBinding.mTvChooseNum.text = num.toString()
        mFragments?.forEach {
            if (it is FindPictureBrandDetailFragment) {
                it.setEmptyView(num == 0)
            }
        }
    }

    /**
     * Collapses an open inline rank list so the page does not come back with it expanded.
     */
    override fun onStop() {
        super.onStop()
        if (mBinding.mRvRank.visibility == View.VISIBLE) {
            mBinding.mRvRank.visibility = View.GONE
            mBinding.mViewShadow2.visibility = View.GONE
            AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, false)
        }
        hideFragmentLoadingAll()
    }

    /**
     * Skipped until children exist. The toggle is flipped to match the IS_BOOK argument, and the
     * new state is synced only when the params are not blank. The params then go to the visible
     * child when it implements IQuickAccessPageRecover.
     */
    override fun setRecoverParams(requestParams: String) {
        if (mFragments?.size == 0) {
            return
        }
        val isBook = arguments?.getBoolean(ApiConstants.IS_BOOK, true) ?: true
        if (mBinding.mSwitch.isSelected != isBook) {
            switchPage(mBinding.mSwitch)
            if (requestParams.isNotBlank()) {
                quickSyncParams()
            }
        }
        (childFragmentManager.findFragmentByTag(mLastFragmentTag) as? IQuickAccessPageRecover)?.setRecoverParams(requestParams)
    }

    /**
     * The toggle flips before the page change, so isSelected always names the page being shown,
     * and getFirstPage then loads that page.
     */
    private fun switchPage(view: View) {
        view.isSelected = !view.isSelected
        if (view.isSelected) {
            changeFragmentByTag("监控成册$mType")
        } else {
            changeFragmentByTag("监控单图$mType")
        }
        getFirstPage()
    }

    /**
     * The parameter shadows the field, so this.mSubscribeType is the stored value. The delegate
     * reloads only on a real change, while the label is always refreshed. The child update is
     * posted 500 ms later unless onlyUpdateGroupName is true.
     */
    fun setNewSubscribeType(mSubscribeType: Int, onlyUpdateGroupName: Boolean = false) {
        if (this.mSubscribeType != mSubscribeType) {
            this.mSubscribeType = mSubscribeType
            mRecentUpdateBrandListDelegate.requestData(mSubscribeType)
        }
        if (mSubscribeType == 1) {
            mBinding.mTvTypeRank.text = "我的监控"
        } else {
            mBinding.mTvTypeRank.text = "团队监控"
        }
        if (!onlyUpdateGroupName) {
            mView?.postDelayed({ setSubscribeType() }, 500)
        }
    }

    /**
     * Routes a child's filter count to the badge handler for the visible page.
     */
    override fun onUpdateSelectFilterNum(num: Int) {
        if (mLastFragmentTag == "监控成册$mType") {
            setBookFilterNum(num)
        } else {
            setFilterNum(num)
        }
    }

    /*-------------------------------------sync----------------------------------*/
    override fun getSyncPageId(): String {
        // Page and module ids for the sync framework; the module id must match what the recover
        // side looks up.
        return "监控台-品牌"
    }

    override fun getSyncModuleId(): String {
        return "monitor_root_brand"
    }

    override fun createSyncPage(): SyncPage {
        return MonitorBrandPageFactory.getMonitorRootPage(getSyncPageId())
    }

    override fun createPageSyncRecover(): BaseSyncRecover {
        return MonitorBrandRootSyncRecover()
    }

    /**
     * IS_BOOK "1" means the "监控成册" page, and the page is switched only when the current toggle
     * disagrees.
     */
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        super.onSyncRecoverParams(params)
        val isBook = params.getStringValue(ApiConstants.IS_BOOK)
        if (mBinding.mSwitch.isSelected != (isBook == "1")) {
            switchPage(mBinding.mSwitch)
        }
    }

    /**
     * Encodes the toggle as "1" when the "监控成册" page is visible, else "0", which is the format
     * onSyncRecoverParams reads.
     */
    private fun quickSyncParams() {
        syncParams(mapOf(ApiConstants.IS_BOOK to if (mBinding.mSwitch.isSelected) "1" else "0"))
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Recovery runs on every visibility change, so switching back to this page can change the
        // shown child.
        recoverSyncParams()
    }

    override fun finishCreateView(state: Bundle?) {
        super.finishCreateView(state)
        // Entering from quick access publishes the initial toggle state at once.
        if (arguments?.getBoolean(ApiConstants.IS_FROM_QUICK_ACCESS) == true) {
            quickSyncParams()
        }
    }
}
