/*
 * Hosts a monitor page that shows one of two child list fragments, the "监控成册" child or the "监控单图"
 * child, each tagged by that prefix plus mType. The selected state of mSwitch picks which child is
 * visible. changeFragmentByTag shows that child and hides the previous one. mFragments keeps the
 * "监控成册" child at index 0 and the "监控单图" child at index 1, and the filter, refresh, scroll and
 * subscribe-type calls index into it by that order. A popup switches between subscribe type 1 and
 * 2 and pushes the choice to the visible child and to the recent-update delegate. The switch state
 * is published to the sync framework as IS_BOOK "1"/"0" and restored from it.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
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
import com.talravel.aidata.databinding.FragmentHomeMainMonitorPublishBinding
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

class MonitorPublishFragment : BaseFragment(), IFilterChangedObserver {

    /**
     * Assigned in createViewByViewBinding; every other method reads it, so none of them may run
     * before that assignment.
     */
    private lateinit var mBinding: FragmentHomeMainMonitorPublishBinding
    /**
     * Tag of the child currently shown. It stays empty until the first changeFragmentByTag, so
     * that first call has nothing to hide. Most methods compare it with the two tags to decide
     * which child receives a forwarded call.
     */
    private var mLastFragmentTag = ""
    /**
     * Built on the first showPopWindow and reused on every later show.
     */
    private var mWindow: PopupWindow? = null
    private var mIsLoad: Boolean = false
    private var mCategoryName: String = ""//分组名称
    private var mType: String = "秀场" //秀场 大片
    private var mPageId: String = ""
    /**
     * Holds 1 or 2; the popup label is "我的监控" for 1 and "团队监控" for any other value.
     */
    var mSubscribeType: Int = 1// 我的监控 团队监控
    /**
     * Order matters: index 0 is the "监控成册" child and index 1 the "监控单图" child, and several methods
     * read those indexes directly.
     */
    private lateinit var mFragments: ArrayList<Fragment>

    /**
     * Bound only the first time showPopWindow builds the window, so it is read only after that.
     */
    private lateinit var mGroupWindowBinding: PopwindowMonitorSingleListGroupBinding

    override fun createViewByViewBinding() {
        val binding: FragmentHomeMainMonitorPublishBinding by viewBinding(
            FragmentHomeMainMonitorPublishBinding::bind
        )
        mBinding = binding
    }

    fun setMonitorType(monitorType: String) {
        mBinding.mTvTypeRank?.text = monitorType
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_main_monitor_publish
    }

    override fun initWidget() {
        super.initWidget()
        // Builds both children and fills mFragments before any click handler below can index into
        // it.
        initViewPager()

        mBinding.mViewSwitch.setOnClickListener {
            // switchPage flips the selection first, so the lookup below finds the child that has
            // just been shown. quickSyncParams then publishes the new IS_BOOK value.
            switchPage(mBinding.mSwitch)
            if (mBinding.mSwitch.isSelected) {
                (childFragmentManager.findFragmentByTag(
                    "监控成册${mType}"
                ) as? FindPictureBrandDetailFragment)?.onPageSwitched()
            } else {
                (childFragmentManager.findFragmentByTag(
                    "监控单图${mType}"
                ) as? FindPictureBrandSimpleListFragment)?.onPageSwitched()
            }
            quickSyncParams()
        }

        //下拉刷新接口
        mBinding.mSwList.isRefreshing = false
        mBinding.mSwList.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                R.color.app_color
            )
        )
        mBinding.mSwList.setOnRefreshListener {
            refreshData()
            // The spinner is cleared after a fixed 1000 ms, whether or not the child's reload has
            // finished.
            mBinding.mSwList.postDelayed({ stopRefresh() }, 1000)
        }

        mBinding.mViewType.setOnClickListener {
            showPopWindow()
        }

        mBinding.mViewChoose.setOnClickListener {
            // Both children must exist, because the branches below read index 0 or index 1.
            if (mFragments.size < 2) {
                return@setOnClickListener
            }
            if (mLastFragmentTag == "监控成册${mType}") {
                (mFragments.get(0) as? IChooseControlAbility)?.showFilter()
            } else {
                (mFragments.get(1) as? IChooseControlAbility)?.showFilter()
            }
        }

        // The first access builds the lazy delegate, so it uses the mType and mSubscribeType
        // current at this point.
        mRecentUpdateBrandListDelegate.requestData(mSubscribeType)
    }

    private fun showPopWindow() {
        // On the first call the popup layout is inflated, its list is wired, and a dismiss
        // listener is set that plays the rank arrow animation in reverse.
        if (mWindow == null) {
            val view =
                layoutInflater.inflate(R.layout.popwindow_monitor_single_list_group, null)
            mGroupWindowBinding =
                PopwindowMonitorSingleListGroupBinding.bind(view)
            initGroup(mGroupWindowBinding)
            mWindow = PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            mWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(
                    mBinding.mTvTypeRank,
                    mBinding.mIvTypeDown,
                    false
                )
            }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
        }
        AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, true)
        // The spacer height is the scroll view's top on screen minus the status bar height. For
        // example, a top of 400 px and a status bar of 80 px give a 320 px spacer, so the list
        // starts just under the header. This replaces the 146dp set in initGroup.
        val location = IntArray(2)
        mBinding.mScrollView.getLocationOnScreen(location)
        val params = mGroupWindowBinding.mViewTop.layoutParams as ConstraintLayout.LayoutParams
        params.height = location[1] - StatusBarUtil.getStatusBarHeight(requireContext())
        // The highlighted row is re-synced on every show, because setNewSubscribeType can change
        // mSubscribeType while the window is hidden.
        if (mSubscribeType == 1) {
            (mGroupWindowBinding.mRvRank.adapter as? BaseRankAdapter)?.select("我的监控")
        } else {
            (mGroupWindowBinding.mRvRank.adapter as? BaseRankAdapter)?.select("团队监控")
        }
        // The window is full screen, so it is anchored at the top with zero offsets and the spacer
        // pushes the list down.
        mWindow?.showAtLocation(mBinding.mViewType, Gravity.TOP, 0, 0)
    }

    private fun initGroup(binding: PopwindowMonitorSingleListGroupBinding) {
        binding.mRvRank.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        val params = binding.mViewTop.layoutParams as ConstraintLayout.LayoutParams
        // Starting spacer height; showPopWindow recomputes it on every show.
        params.height = AppUtils.dp2px(146f)
        binding.mRvRank.layoutManager = LinearLayoutManager(activity)
        val adapter = BaseRankAdapter()
        val data = arrayListOf<String>()
        // Starts at row 0 even when mSubscribeType is 2. showPopWindow calls select with the
        // current label before the window first appears.
        adapter.mSelectedPosition = 0
        mBinding.mTvTypeRank.text = if (mSubscribeType == 1) "我的监控" else "团队监控"
        data.add("我的监控")
        data.add("团队监控")

        // The spacer above the list and the shadow below it both act as tap-to-dismiss areas.
        binding.mViewTop.setOnClickListener {
            mWindow?.dismiss()
        }

        binding.mViewShadow.setOnClickListener {
            mWindow?.dismiss()
        }

        // The window closes even when the already-selected row is tapped again.
        adapter.setOnItemClickListener { _, _, position ->
            mWindow?.dismiss()
            // Re-tapping the current row changes nothing else.
            if (position == adapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            adapter.select(data[position])
            // Row "我的监控" maps to type 1 and the other row to 2. The new type is then forwarded to
            // the visible child, the delegate re-requests data, and the header label is updated.
            if (adapter.getData()[position] == "我的监控") {
                mSubscribeType = 1
                setSubscribeType()
            } else {
                mSubscribeType = 2
                setSubscribeType()
            }
            mRecentUpdateBrandListDelegate.requestData(mSubscribeType)
            mBinding.mTvTypeRank.text = adapter.getData()[position]
        }
        binding.mRvRank.adapter = adapter
        adapter.setNewData(data)
    }

    /**
     * Finds the visible child by its class in mFragments and passes the current type with true. If
     * no child of that class exists, or the tag matches neither prefix, it does nothing.
     */
    private fun setSubscribeType() {
        if (mLastFragmentTag == "监控成册${mType}") {
            val fragment =
                mFragments.filterIsInstance<FindPictureBrandDetailFragment>().firstOrNull()
                    ?: return
            fragment.setSubscribeType(mSubscribeType, true)
        } else if (mLastFragmentTag == "监控单图${mType}") {
            val fragment =
                mFragments.filterIsInstance<FindPictureBrandSimpleListFragment>().firstOrNull()
                    ?: return
            fragment.setSubscribeType(mSubscribeType, true)
        }
    }

    fun stopRefresh() {
        // Only clears the spinner when it is running.
        if (mBinding.mSwList.isRefreshing)
            mBinding.mSwList.isRefreshing = false
    }

    override fun initVariables() {
        super.initVariables()
        // mType is part of every child tag, so it has to be read before initViewPager builds the
        // tags. It defaults to "秀场".
        mType = arguments?.getString("type") ?: "秀场"
        mCategoryName = arguments?.getString("title") ?: ""
    }

    private fun initViewPager() {
        mFragments = arrayListOf()
        // IS_BOOK defaults to true when the argument or the key is missing.
        val isBook = arguments?.getBoolean(ApiConstants.IS_BOOK, true) ?: true
        mBinding.mSwitch.isSelected = isBook
        mIsLoad = arguments?.getBoolean("isLoad") ?: false
        // Order matters. The "监控成册" child is created first and goes to index 0, then the "监控单图"
        // child is created and goes to index 1, ending with the "监控单图" child shown. If the switch
        // is selected, the third call shows the "监控成册" child again. So isBook true ends on the
        // "监控成册" child and false ends on the "监控单图" child.
        changeFragmentByTag("监控成册${mType}")
        changeFragmentByTag("监控单图${mType}")
        if (mBinding.mSwitch.isSelected) {
            changeFragmentByTag("监控成册${mType}")
        }
    }

    override fun finishCreateView(state: Bundle?) {
        super.finishCreateView(state)

        // Only pages opened from quick access publish the switch state right after creation.
        val isFromQuickAccess = arguments?.getBoolean(ApiConstants.IS_FROM_QUICK_ACCESS) ?: false
        if (isFromQuickAccess) {
            quickSyncParams()
        }
    }

    private fun changeFragmentByTag(fragmentTag: String) {
        // Asking for the tag already shown is a no-op, so the child is never hidden right after
        // being shown.
        if (fragmentTag == mLastFragmentTag) return
        val beginTransaction = childFragmentManager.beginTransaction()
        // A child already held by the FragmentManager is re-inserted into mFragments at its fixed
        // index if it is missing. This happens after children are restored while mFragments starts
        // empty.
        if (childFragmentManager.findFragmentByTag(fragmentTag) != null) {
            val fragment = childFragmentManager.findFragmentByTag(fragmentTag)!!
            if (!mFragments.contains(fragment)) {
                if (fragmentTag == "监控成册${mType}") mFragments.add(0, fragment) else mFragments.add(fragment)
            }
            beginTransaction.show(fragment)
            // The filter badge is refreshed from the newly shown child's own selection count.
            if (fragmentTag == "监控成册${mType}") {
                if (mFragments.size > 0) {
                    val filterNum = (mFragments[0] as? IChooseControlAbility)?.getFilterSelectCount() ?: 0
                    setFilterNum(filterNum)
                }
            } else {
                if (mFragments.size > 1) {
                    val filterNum = (mFragments[1] as? IChooseControlAbility)?.getFilterSelectCount() ?: 0
                    setSimpleFilterNum(filterNum)
                }
            }

        } else {
            // newInstanceByTag also inserts the new child into mFragments at its index.
            beginTransaction.add(
                R.id.mFlMonitorPublishContent,
                newInstanceByTag(fragmentTag),
                fragmentTag
            )
        }
        // The previous child is hidden in the same transaction, so only one child is visible after
        // the commit.
        val lastFragment = childFragmentManager.findFragmentByTag(mLastFragmentTag)
        if (lastFragment != null) {
            beginTransaction.hide(lastFragment)
        }
        mLastFragmentTag = fragmentTag
        // commitAllowingStateLoss allows the commit even after state has been saved.
        // executePendingTransactions applies it now, so later findFragmentByTag calls already see
        // the added child.
        beginTransaction.commitAllowingStateLoss()
        childFragmentManager.executePendingTransactions()
    }


    private fun newInstanceByTag(fragmentTag: String): Fragment {
        Log.e("newInstanceByTag", "fragmentTag: $fragmentTag")
        Log.e("newInstanceByTag", " Constants.BOUND_BOOK_MONITOR + mType: 监控成册${mType}")
        Log.e("newInstanceByTag", " mFragments.size ${mFragments.size}")
        // REQUEST_PARAMS go only to the child that matches the IS_BOOK argument: the "监控成册" child
        // when it is true, and the "监控单图" child otherwise.
        val isBook = arguments?.getBoolean(ApiConstants.IS_BOOK, true) ?: true
        return if (fragmentTag == "监控成册${mType}") {
            // With 0 or 1 entries, the "监控成册" child has not been built yet, so a new one is
            // created at index 0. With two entries, the existing index 0 is returned.
            if (mFragments.size == 0 || mFragments.size == 1) {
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
                mFragments.add(0, fragment)
                fragment
            } else {
                mFragments[0]
            }
        } else if (fragmentTag == "监控单图${mType}") {
            // A new "监控单图" child is appended; with two entries, the existing index 1 is returned.
            if (mFragments.size == 1 || mFragments.size == 0) {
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
                mFragments.add(fragment)
                fragment
            } else {
                mFragments[1]
            }
        } else {
            // Reached only for a tag matching neither prefix; the shown callers never pass one.
            if (mFragments.size == 1 || mFragments.size == 0) {
                val bundle = Bundle()
                bundle.putString("type", mType)
                bundle.putString("pageId", mPageId)
                bundle.putString("title", mCategoryName)
                bundle.putBoolean("isLoad", true)
                bundle.putBoolean("isMonitor", true)
                bundle.putInt("mSubscribeType", 1)
                val fragment = FindPictureBrandSimpleListFragment()
                fragment.arguments = bundle
                mFragments.add(fragment)
                fragment
            } else {
                mFragments[1]
            }
        }
    }

    private fun checkPermission(): Boolean {
        // "秀场" needs the "dl_mobile_platform_runway" auth and "大片" needs "dl_mobile_platform_fmp".
        // Any other mType always passes.
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway") && mType == "秀场") {
            return false
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp") && mType == "大片") {
            return false
        }
        return true
    }

    fun getFirstPage() {
        if (!checkPermission()) return
        // When children exist, only the visible one loads its first page. Otherwise the "监控成册"
        // child is built and shown.
        if (mFragments.size > 0) {
            mFragments.forEach { f ->
                when (f) {
                    is FindPictureBrandDetailFragment -> {
                        if (mLastFragmentTag == "监控成册${mType}") {
                            f.loadFirstData()
                        }
                    }
                    is FindPictureBrandSimpleListFragment -> {
                        if (mLastFragmentTag == "监控单图${mType}") {
                            f.loadFirstData()
                        }
                    }
                }
            }
        } else {
            changeFragmentByTag("监控成册${mType}")
        }
    }

    fun refreshData() {
        if (!checkPermission()) return
        // Only the visible child refreshes; a child whose class matches neither branch is skipped.
        mFragments.forEach { f ->
            when (f) {
                is FindPictureBrandDetailFragment -> {
                    if (mLastFragmentTag == "监控成册${mType}") {
                        f.refreshData()
                    }
                }
                is FindPictureBrandSimpleListFragment -> {
                    if (mLastFragmentTag == "监控单图${mType}") {
                        f.refreshData()
                    }
                }
            }
        }
    }

    fun onChooseTypeResult(mMap: Map<String, Any>, requestData: Boolean = true) {
        mFragments.forEach { f ->
            when (f) {
                is FindPictureBrandDetailFragment -> {
                    // After the visible child applies the filter map, the badge is refreshed from
                    // that child's new selection count.
                    if (mLastFragmentTag == "监控成册${mType}") {
                        f.onChooseTypeResult(mMap, requestData)
                        setFilterNum((mFragments[0] as? IChooseControlAbility)?.getFilterSelectCount() ?: 0)
                    }
                }
                is FindPictureBrandSimpleListFragment -> {
                    if (mLastFragmentTag == "监控单图${mType}") {
                        f.onChooseTypeResult(mMap, requestData)
                        setSimpleFilterNum((mFragments[1] as? IChooseControlAbility)?.getFilterSelectCount() ?: 0)
                    }
                }
            }
        }
    }

    fun setGender(name: String, isReFresh: Boolean? = true) {
        if (!checkPermission()) return
        // A repeated name returns early. A new name reaches both children, visible or not, before
        // the badge is refreshed for the visible one.
        if (mCategoryName == name) return
        mCategoryName = name
        mFragments.forEach { f ->
            when (f) {
                is FindPictureBrandDetailFragment -> {
                    f.setGender(name, isReFresh)
                }
                is FindPictureBrandSimpleListFragment -> {
                    f.setName(name, isReFresh)
                }
            }
        }
        if (mLastFragmentTag == "监控成册${mType}") {
            setFilterNum((mFragments[0] as? IChooseControlAbility)?.getFilterSelectCount() ?: 0)
        } else {
            setSimpleFilterNum((mFragments[1] as? IChooseControlAbility)?.getFilterSelectCount() ?: 0)
        }
    }

    fun scrollToTop() {
        mFragments.forEach { f ->
            when (f) {
                is FindPictureBrandDetailFragment -> {
                    if (mLastFragmentTag == "监控成册${mType}") {
                        f.scrollToTop()
                    }
                }
                is FindPictureBrandSimpleListFragment -> {
                    if (mLastFragmentTag == "监控单图${mType}") {
                        f.scrollToTop()
                    }
                }
            }
        }
    }

    /**
     * 更新筛选角标数量（为0时隐藏），并同步成册页的空视图状态
     */
    private fun setFilterNum(num: Int) {
        // The badge is hidden when the count is 0. Every child of the "监控成册" class is also told
        // whether to show its empty view.
        if (num != 0) {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mTvChooseNum.visibility = View.GONE
        }
        mBinding.mTvChooseNum.text = "$num"

        mFragments.forEach { f ->
            when (f) {
                is FindPictureBrandDetailFragment -> {
                    f.setEmptyView(num == 0)
                }
            }
        }
    }

    private fun setSimpleFilterNum(num: Int) {
        if (num != 0) {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mTvChooseNum.visibility = View.GONE
        }
        mBinding.mTvChooseNum.text = "$num"

        // Only the index 1 child gets the empty-view flag, and only when two children exist.
        if (mFragments.size > 1) {
            val fragment = mFragments[1] as FindPictureBrandSimpleListFragment
            fragment.setEmptyView(num == 0)
        }
    }


    override fun onStop() {
        super.onStop()
        // Loading indicators are hidden whenever the page stops, so none stays visible when the
        // page returns.
        hideFragmentLoadingAll()
    }

    override fun setRecoverParams(requestParams: String) {
        // Recovery needs the children, so it does nothing before initViewPager has filled
        // mFragments.
        if (mFragments.size == 0) {
            return
        }

        val isBook = arguments?.getBoolean(ApiConstants.IS_BOOK, true) ?: true
        // The switch is moved to match the IS_BOOK argument. The new state is published only when
        // non-blank params came with the recovery.
        if (mBinding.mSwitch.isSelected != isBook) {
            switchPage(mBinding.mSwitch)
            if (requestParams.isNotBlank()) {
                quickSyncParams()
            }
        }
        (childFragmentManager.findFragmentByTag(mLastFragmentTag) as? IQuickAccessPageRecover)?.setRecoverParams(
            requestParams
        )
    }

    private fun switchPage(view: View) {
        // The new selection picks the child: selected shows the "监控成册" child and unselected the
        // "监控单图" child. The newly shown child then loads its first page.
        view.isSelected = !view.isSelected
        if (view.isSelected) {
            changeFragmentByTag("监控成册${mType}")
        } else {
            changeFragmentByTag("监控单图${mType}")
        }
        getFirstPage()
    }

    fun setNewSubscribeType(mSubscribeType: Int, onlyUpdateGroupName: Boolean = false) {
        // The delegate is asked for data only when the type actually changes, and it is given the
        // new value before the field is updated.
        if (this.mSubscribeType != mSubscribeType) {
            mRecentUpdateBrandListDelegate.requestData(mSubscribeType)
        }
        this.mSubscribeType = mSubscribeType
        if (mSubscribeType == 1) {
            mBinding.mTvTypeRank.text = "我的监控"
        } else {
            mBinding.mTvTypeRank.text = "团队监控"
        }
        if (!onlyUpdateGroupName) {
            // Forwarding to the child runs 500 ms later through mView. If mView is null, nothing
            // is posted.
            mView?.postDelayed({
                setSubscribeType()
            }, 500)
        }
    }

    override fun onUpdateSelectFilterNum(num: Int) {
        // The count goes to the badge method for whichever child is visible.
        if (mLastFragmentTag == "监控成册${mType}") {
            setFilterNum(num)
        } else {
            setSimpleFilterNum(num)
        }
    }

    override fun getSyncModuleId(): String {
        return "monitor_root_brand"
    }

    override fun getSyncPageId(): String {
        // For example, mType "秀场" gives the page id "监控台-秀场".
        return "监控台-$mType"
    }

    override fun createSyncPage(): SyncPage = MonitorBrandPageFactory.getMonitorRootPage(getSyncPageId())

    override fun createPageSyncRecover(): BaseSyncRecover = MonitorBrandRootSyncRecover()

    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        super.onSyncRecoverParams(params)
        // Only "1" means the "监控成册" view; any other value, or a missing key, selects the "监控单图"
        // view.
        val isBook = params.getStringValue(ApiConstants.IS_BOOK) == "1"
        if (mBinding.mSwitch.isSelected != isBook) {
            switchPage(mBinding.mSwitch)
        }
    }

    /**
     * 快速同步参数
     */
    private fun quickSyncParams() {
        // Writes the same "1"/"0" encoding that onSyncRecoverParams reads back.
        syncParams(mapOf(ApiConstants.IS_BOOK to if (mBinding.mSwitch.isSelected) "1" else "0"))
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Saved sync params are re-applied every time the page becomes visible.
        recoverSyncParams()
    }

    override fun getPagePath(): String = "placeHolder"


    private val mRecentUpdateBrandListDelegate by lazy {
        // The limit is 47 when mType is "大片" and 2 for any other type. The delegate reads mBinding
        // when built, so its first use must come after createViewByViewBinding.
        val limit = if (mType == "大片") 47 else 2

        RecentUpdateBrandListDelegate(
            this,
            mBinding.mRecentUpdateView.root,
            limit
        )
    }
}
