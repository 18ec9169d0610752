/*
 * Hosts a single brand-list page inside a view pager, together with pull-to-refresh, a filter
 * button with a count badge, a popup that switches between "我的监控" and "团队监控", and a strip of
 * recently updated brands. initWidget calls initViewPager, which reads the arguments and builds
 * one MonitorBrandSimpleListFragment child, and only then wires the listeners. Most public methods
 * cast mFragments[0] to FindPictureBrandSimpleListFragment, forward the call, and then sync the
 * badge through setFilterNum. mSubscribeType is the shared scope state: it goes into the child's
 * bundle, into the delegate's request, and into the popup's selection. When mType is "得物",
 * checkPermission gates refresh, first-page loading and setName.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentMonitorDewuBinding
import com.talravel.aidata.databinding.PopwindowMonitorSingleListGroupBinding
import com.talravel.aidata.mvp.aidata.home.view.support.IFilterChangedObserver
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessPageRecover
import com.talravel.aidata.mvp.aidata.monitor.support.RecentUpdateBrandListDelegate
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.host.support.IChooseControlAbility
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureBrandDetailFragment
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureBrandSimpleListFragment
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils

open class MonitorDewuFragment : BaseFragment(), IFilterChangedObserver {

    private lateinit var mGroupWindowBinding: PopwindowMonitorSingleListGroupBinding

    private lateinit var mBinding: FragmentMonitorDewuBinding

    private var mIsLoad: Boolean = false
    private var mWindow: PopupWindow? = null

    private var mFragments: ArrayList<Fragment> = arrayListOf()
    private var mCategoryName: String = ""
    /**
     * Defaults to "得物" but is overwritten from the "type" argument in initViewPager; it is also
     * the only default pager title.
     */
    var mType: String = "得物"

    /**
     * Scope selector: 1 is "我的监控", and the popup sets 2 for any other choice.
     */
    var mSubscribeType: Int = 1

    /**
     * Created on first access, so mBinding must be bound and mType already read from arguments; a
     * later change to mType does not rebuild it. For example, "SSENSE" yields 44, while "得物" or
     * any unlisted type falls to 38.
     */
    private val mRecentUpdateBrandListDelegate: RecentUpdateBrandListDelegate by lazy {
        val platformType: Int
        when (mType) {
            "SSENSE" -> {
                platformType = 44
            }
            "SHOPBOP" -> {
                platformType = 48
            }
            "发发奇" -> {
                platformType = 43
            }
            "N-A-P" -> {
                platformType = 42
            }
            "MUSINSA" -> {
                platformType = 51
            }
            else -> {
                platformType = 38
            }
        }
        RecentUpdateBrandListDelegate(this, mBinding.mRecentUpdateView.root, platformType)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_monitor_dewu
    }

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentMonitorDewuBinding::bind)
        mBinding = binding
    }

    fun setMonitorType(monitorType: String) {
        mBinding.mTvTypeRank.text = monitorType
    }

    override fun initWidget() {
        super.initWidget()
        // The safe call allows for layouts without mViewChoose; the click only shows a filter if
        // the first child implements IChooseControlAbility.
        mBinding.mViewChoose?.setOnClickListener {
            val ability = mFragments[0] as? IChooseControlAbility
            ability?.showFilter()
        }
        // Fills mFragments, which every later handler indexes at 0, so it must run before any
        // listener can fire.
        initViewPager()
        mBinding.mSwList.isRefreshing = false
        mBinding.mSwList.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                R.color.app_color
            )
        )
        mBinding.mSwList.setOnRefreshListener {
            refreshData()
            // The spinner is cleared after a fixed 1000 ms regardless of whether the child has
            // finished reloading.
            mBinding.mSwList.postDelayed({
                stopRefresh()
            }, 1000)
        }
        mBinding.mViewType.setOnClickListener {
            // 弹出列表
            showPopWindow()
        }
    }

    fun stopRefresh() {
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mRecentUpdateBrandListDelegate.requestData(mSubscribeType)
    }

    private fun showPopWindow() {
        // The popup and its binding are built once and reused; mGroupWindowBinding is lateinit and
        // is only usable after this first branch runs.
        if (mWindow == null) {
            val view =
                layoutInflater.inflate(R.layout.popwindow_monitor_single_list_group, null)

            // 初始化PopWindow
            mGroupWindowBinding = PopwindowMonitorSingleListGroupBinding.bind(view)
            initGroup(mGroupWindowBinding)
            // -1 is MATCH_PARENT for both width and height, so the popup covers the screen.
            mWindow = PopupWindow(view, -1, -1)
            mWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, false)
            }
            // Outside touches and focus let taps or back dismiss the popup, which fires the
            // listener that reverses the arrow animation.
            mWindow?.setOutsideTouchable(true)
            mWindow?.isFocusable = true
        }
        AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, true)
        // 顶部view高度 = 列表在屏幕上的位置 - 状态栏高度
        val location = IntArray(2)
        mBinding.mScrollView.getLocationOnScreen(location)
        val layoutParams = mGroupWindowBinding.mViewTop.layoutParams as ConstraintLayout.LayoutParams
        // For example, a scroll view at screen y 400 with a 60 px status bar gives a 340 px
        // spacer, so the list appears just below the header.
        layoutParams.height = location[1] - StatusBarUtil.getStatusBarHeight(requireContext())

        // Selection and label are re-synced from mSubscribeType on every show, because
        // setNewSubscribeType can change it while the popup is hidden.
        if (mSubscribeType == 1){
            (mGroupWindowBinding.mRvRank.adapter as? BaseRankAdapter)?.select("我的监控")
            mBinding.mTvTypeRank.text = "我的监控"
        } else {
            (mGroupWindowBinding.mRvRank.adapter as? BaseRankAdapter)?.select("团队监控")
            mBinding.mTvTypeRank.text = "团队监控"
        }
        mWindow?.showAtLocation(mBinding.mViewType, Gravity.TOP, 0, 0)
    }

    private fun initGroup(binding: PopwindowMonitorSingleListGroupBinding) {
        binding.mRvRank.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        val layoutParams = binding.mViewTop.layoutParams as ConstraintLayout.LayoutParams
        // Initial spacer height only; showPopWindow recomputes it before each display.
        layoutParams.height = AppUtils.dp2px(146f)
        // 初始化rv
        binding.mRvRank.layoutManager = LinearLayoutManager(activity)
        val groupAdapter = BaseRankAdapter()
        val list = ArrayList<String>()
        // Starts with the first item, "我的监控", selected.
        groupAdapter.mSelectedPosition = 0

        list.add("我的监控")
        list.add("团队监控")

        binding.mViewTop.setOnClickListener {
            mWindow?.dismiss()
        }
        binding.mViewShadow.setOnClickListener {
            mWindow?.dismiss()
        }
        // The popup is dismissed first, so tapping the already selected row just closes it without
        // reloading.
        groupAdapter.setOnItemClickListener { _, _, position ->
            mWindow?.dismiss()
            if (position == groupAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            groupAdapter.select(list[position])

            // Only the exact string "我的监控" maps to 1; every other row maps to 2.
            if (groupAdapter.data[position] == "我的监控"){
                mSubscribeType = 1
                setSubscribeType()
            } else {
                mSubscribeType = 2
                setSubscribeType()
            }

            notifyDataChanged()
            mBinding.mTvTypeRank.text = groupAdapter.data[position]
        }

        binding.mRvRank.adapter = groupAdapter
        groupAdapter.setNewData(list)
    }

    /**
     * Passes the new scope to the child with the flag true; the hard cast throws if the first page
     * is not a FindPictureBrandSimpleListFragment.
     */
    private fun setSubscribeType() {
        (mFragments[0] as FindPictureBrandSimpleListFragment).setSubscribeType(mSubscribeType,true)
    }
    open fun getViewPagerTitleList(): List<String> {
        return listOf(mType)
    }

    private fun initViewPager() {
        // Missing arguments fall back to "得物", an empty category, and false.
        mType = arguments?.getString("type") ?: "得物"
        mCategoryName = arguments?.getString("title") ?: ""
        mIsLoad = arguments?.getBoolean("isLoad") ?: false
        mFragments = arrayListOf()

        val ls = ArrayList<String>()
        ls.addAll(getViewPagerTitleList())
        val mBundle = Bundle()
        mBundle.putString("type", mType)
        mBundle.putString("title", mCategoryName)
        // The child always receives isLoad true, whatever this fragment's own flag is.
        mBundle.putBoolean("isLoad", true)
        mBundle.putBoolean("isMonitor", true)
        // Only the scope at build time is passed here; later changes reach the child through
        // setSubscribeType.
        mBundle.putInt("subscribeType", mSubscribeType)
        mBundle.putString("enterType", "monitor")
        // Carries any params stored earlier by setRecoverParams into the new child.
        mBundle.putString(ApiConstants.REQUEST_PARAMS, mRequestParams)
        val brandSimpleListVpFragment = MonitorBrandSimpleListFragment().apply {
            arguments = mBundle
        }
        mFragments.add(brandSimpleListVpFragment)
        // A preset category counts as one active filter, so the badge shows 1.
        if (mCategoryName != "") {
            // 已带类目时显示筛选数量
            setFilterNum(1)
        }
        val mAdapter = FragmentAdapter(childFragmentManager, mFragments, false)
        mBinding.mVp.adapter = mAdapter
        // The limit equals the page count, so every page stays alive off screen.
        mBinding.mVp.offscreenPageLimit = mFragments.size
        mBinding.mSlTl.setViewPager(mBinding.mVp, ls.toTypedArray())

    }

    fun getFirstPage() {
        // The first page loads, and the badge then takes the child's current filter count.
        if (!checkPermission()) {
            return
        }
        (mFragments[0] as FindPictureBrandSimpleListFragment).loadFirstData()
        setFilterNum((mFragments[0] as FindPictureBrandSimpleListFragment).getFilterSelectCount())
    }

    override fun getPagePath(): String {
        return "placeHolder"
    }

    private fun checkPermission(): Boolean {
        // The platform permission is required only for "得物"; any other type always passes.
        return AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu") || mType != "得物"

    }

    fun refreshData() {
        if (!checkPermission()) {
            return
        }
        (mFragments[0] as FindPictureBrandSimpleListFragment).refreshData()
    }


    fun onChooseTypeResult(mMap: Map<String, Any>, requestData: Boolean = true) {
        (mFragments[0] as FindPictureBrandSimpleListFragment).onChooseTypeResult(mMap, requestData)
        setFilterNum((mFragments[0] as FindPictureBrandSimpleListFragment).getFilterSelectCount())
    }

    fun setName(name: String, isReFresh: Boolean? = true) {
        if (!checkPermission()) {
            return
        }
        // The same name is a no-op, which avoids a redundant reload.
        if (mCategoryName == name) {
            return
        }
        mCategoryName = name
        mFragments.forEach {
            if (it is FindPictureBrandSimpleListFragment) {
                it.setName(name, isReFresh)
                // The count is read from the first page after each matching child is updated.
                setFilterNum((mFragments[0] as FindPictureBrandSimpleListFragment).getFilterSelectCount())
            }
        }
    }

    /**
     * 列表滚动到顶部
     */
    fun scrollToTop() {
        mFragments.forEach {
            if (it is FindPictureBrandDetailFragment) {
                it.scrollToTop()
            } else if (it is FindPictureBrandSimpleListFragment) {
                it.scrollToTop()
            }
        }
    }

    /**
     * A count of 0 hides the badge and tells each list child to use its empty-state view with
     * true; any other count shows the number.
     */
    private fun setFilterNum(num: Int) {
        if (num != 0) {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mTvChooseNum.visibility = View.GONE
        }
        mBinding.mTvChooseNum.text = num.toString()

        mFragments.forEach {
            if (it is FindPictureBrandSimpleListFragment) {
                it.setEmptyView(num == 0)
            }
        }
    }


    override fun onStop() {
        super.onStop()
        // Clears any loading indicators when the fragment stops.
        hideFragmentLoadingAll()
    }


    /**
     * 设置恢复参数
     */
    override fun setRecoverParams(requestParams: String) {
        // Children already added take the params directly. Children not yet added get them written
        // into their arguments so they are read on creation, and children without arguments are
        // skipped.
        mFragments.forEach {
            when (it) {
                is IQuickAccessPageRecover -> {
                    if (it.isAdded) {
                        it.setRecoverParams(requestParams)
                    } else {
                        it.arguments?.putString(ApiConstants.REQUEST_PARAMS, requestParams) ?: return@forEach
                    }
                }
                else -> return@forEach
            }
        }
        // Stored so that a later initViewPager passes the params to a freshly built child.
        mRequestParams = requestParams
    }

    /**
     * 更新已选筛选条件数
     */
    override fun onUpdateSelectFilterNum(num: Int) {
        // Observer callback from the child that keeps the badge in step with its filter selection.
        setFilterNum(num)
    }

    fun setNewSubscribeType(subscribeType: Int){
        // Acts only on a real change, so repeating the current scope does not trigger
        // notifyDataChanged.
        if (this.mSubscribeType != subscribeType){
            this.mSubscribeType = subscribeType
            notifyDataChanged()
        }
    }

}
