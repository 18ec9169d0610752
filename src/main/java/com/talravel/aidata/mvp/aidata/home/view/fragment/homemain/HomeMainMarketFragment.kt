/*
 * Shows a two-column staggered grid of market photos on the home screen, with a rank popup that
 * switches between "批发市场" and "零售市场", a filter dialog, a top banner and an overlay for users who
 * lack the "dl_mobile_platform_market" permission. The fragment holds the UI state, and
 * FindPictureMarketDetailPresenter holds the query state (mGender, mParam, mStart, mSortValues)
 * and runs getFirstPictureList. Rank, filter and title changes write that state first and then ask
 * for a first page, and onNewListResult ends the loading and refresh indicators. Loading can start
 * from the "isLoad" argument in loadData, or once on demand through getFirstLoad, which reads the
 * mIsLoad flag that setTitle can clear.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.databinding.FragmentHomeMainBaseBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainTopBannerAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.home.view.dialog.AuthCompareDialog
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.market.HomeMarketDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.market.HomeMarketItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.market.HomeMarketParamsConvert
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureMarketDetailContract
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureMarketDetailPresenter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants
import com.talravel.aidata.network.support.ApiConstants

class HomeMainMarketFragment : BasePictureFragment<FindPictureMarketDetailPresenter>(), FindPictureMarketDetailContract.View, OnHomeBannerShowListener {

    override fun getLayoutId(): Int = R.layout.fragment_home_main_base

    private lateinit var mBinding: FragmentHomeMainBaseBinding

    private lateinit var mRankAdapter: BaseRankAdapter

    private var mWindow: PopupWindow? = null

    /**
     * True once a first page has been requested, or set from the "isLoad" argument; getFirstLoad
     * does nothing while it is true, and setTitle(name, false) clears it so the next getFirstLoad
     * fetches.
     */
    private var mIsLoad = false

    // presenter 是否已绑定
    private var mIsInitPresentered = false

    /**
     * Created on the first banner call that has data; later calls only replace its data.
     */
    private var mHomeMainTopBannerAdapter: HomeMainTopBannerAdapter? = null

    /**
     * Kept with mWindow so showPopWindow can set the top padding again each time the popup opens.
     */
    private var mPopWindowBinding: PopWindowRankMenuListBinding? = null

    /**
     * Shows the banner only when isShow is true and the list has at least one entry; otherwise the
     * banner and its top row are both hidden.
     */
    override fun onBannerShow(isShow: Boolean, list: ArrayList<String>) {
        if (isShow && list.size > 0) {
            mBinding.mBanner?.visibility = View.VISIBLE
            mBinding.mLlTop?.visibility = View.VISIBLE
            mBinding.mBanner ?: return
            setTopBannerData(list)
        } else {
            mBinding.mLlTop?.visibility = View.GONE
            mBinding.mBanner?.visibility = View.GONE
        }
    }

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentHomeMainBaseBinding::bind)
        mBinding = binding
    }

    override fun loadData() {
        // With no arguments the flag is false, and the fragment waits for getFirstLoad.
        mIsLoad = arguments?.getBoolean("isLoad") ?: false
        if (arguments?.getBoolean("isLoad") == true) {
            // Without the permission no request is sent; the no-permission overlay is shown
            // instead.
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")) {
                showEmpty()
                return
            }
            mPictureAdapter?.isUseEmpty(false)
            mPresenter.getFirstPictureList(true)
        }
    }

    /**
     * 用于手动加载 仅在未加载时执行
     */
    fun getFirstLoad() {
        // A fragment that is not nested in a parent fragment never loads through this path.
        if (parentFragment == null) {
            return
        }
        if (!mIsLoad) {
            // Set before the permission check, so a denied user stays marked as loaded and later
            // calls return at once.
            mIsLoad = true
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")) {
                showEmpty()
                return
            }
            mPictureAdapter?.isUseEmpty(false)
            mPresenter.getFirstPictureList(true)
        }
    }

    override fun initPresenter() {
        // getTitle reads this flag to decide whether mPresenter can be asked for the gender.
        mIsInitPresentered = true
        mPresenter.attachView(this)
    }

    private fun setTopBannerData(list: ArrayList<String>) {
        if (mHomeMainTopBannerAdapter == null) {
            mHomeMainTopBannerAdapter = HomeMainTopBannerAdapter(requireActivity() as Activity, null)
            // The observer ties the banner's auto-loop to this fragment's lifecycle; items rotate
            // every 2000 ms.
            mBinding.mBanner.addBannerLifecycleObserver(this).setAdapter(mHomeMainTopBannerAdapter)
            mBinding.mBanner.setLoopTime(2000L)
            mBinding.mBanner.isAutoLoop(true)
            // Tapping any banner item opens AuthCompareDialog; the data and position are not used,
            // and mActivity!! throws if the activity is null.
            mHomeMainTopBannerAdapter?.setOnBannerListener { data, position ->
                AuthCompareDialog(mActivity!!).show()
            }
        }
        mHomeMainTopBannerAdapter?.setDatas(list)

    }


    override fun enablePageTrialLimit() = true

    override fun initWidget() {
        super.initWidget()
        // 7 is the presenter type used for the "批发市场" rank, which initRb selects by default, so
        // the first request matches the label.
        mPresenter.init(7)
        mBinding.mClFilter.mClBaseRank.setBackgroundResource(R.drawable.bg_translate_color)
        mBinding.mRvList.setBackgroundResource(R.color.white)
        // A missing "title" argument gives an empty gender; "鞋靴" is stored as "女装", the same
        // mapping used by getTitle and setTitle.
        mPresenter.mGender = arguments?.getString("title") ?: ""
        if (mPresenter.mGender == "鞋靴") mPresenter.mGender = "女装"
        mBinding.mSwList.isRefreshing = false
        mBinding.mSwList.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        // Pull-to-refresh resets paging to 0 and clears the sort values, then passes false where
        // filter and rank changes pass true.
        mBinding.mSwList.setOnRefreshListener {
            mPresenter.mStart = 0
            mPresenter.mSortValues = null
            mPresenter.getFirstPictureList(false)
        }
        // The header runs first so the filter badge exists before setEmptyView reads its
        // visibility.
        initHeaderView()
        setEmptyView()
        showEmpty()
    }

    private fun initHeaderView() {
        // 数据筛选
        initRb()

        // 初始化滚动顶
        mBinding.mCl.bindingId(R.id.mClSort)
        mBinding.mLlTop.visibility = View.GONE

        // 筛选
        mBinding.mClFilter.mViewChoose.setOnClickListener {
            BuriedPointUtil.buriedPoint(context, "home_screen_click", "首页_筛选项点击", hashMapOf("dataSource" to "市场实拍"))
            val map = mutableMapOf<String, String>()
            map["platformId"] = mPresenter.mType.toString()
            map["gender"] = mPresenter.mGender
            mFilterFragment.setFilterData(map) {
                // A result equal to the current params is ignored, which stops a refetch when the
                // dialog closes with no change.
                if (it == mChooseResultParams) return@setFilterData
                onChooseTypeResult(it)
            }.show(childFragmentManager, filterName)
        }
    }

    /**
     * The guide is shown only when the fragment was created with "isLoad" true; up to 10 items are
     * preloaded.
     */
    override fun createAdapter(): BasePictureAdapter = ZkBasePictureAdapter(requireActivity() as Activity, R.layout.item_base_zk_picture).apply {
        setPreLoadNumber(10)
        setIsShowGuide(arguments?.getBoolean("isLoad") ?: false)
    }

    override fun createItemDecoration(): RecyclerItemDecoration =
            RecyclerItemDecoration(72, AppUtils.dp2px(5f))


    override fun createLayoutManager(): RecyclerView.LayoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    override fun setLongClick() {
        mPictureAdapter?.longClickEvent {
            // 如果还没点击过引导提示 开始记录 并更新
            if ((mPictureAdapter as ZkBasePictureAdapter).isShowGuide) {
                // SpUserInfoUtils backs this property, so the += below writes the marker string
                // back; the marker is appended once, after which the guide stays off.
                var guide by SpUserInfoUtils("guide", "")
                if (!guide.contains("guide_history_item,")) {
                    guide += "guide_history_item,"
                    mPictureAdapter?.notifyDataSetChanged()
                }
            }

            // The BasePictureDialog lambdas are, in order: collect, download, a no-op, then a
            // false flag.
            mBasePictureDialog = BasePictureDialog(requireContext(), {
                // Ignores taps that come too soon after the previous one.
                if (AppUtils.isFastClick()) return@BasePictureDialog
                // A null platformId is reported as 999 here, while the collect bean below falls
                // back to PLATFORM_ID_INS.
                BuriedPointUtil.buriedPoint(context, "collect_click", "采集点击", hashMapOf(
                        "dataSource" to AppUtils.transPlatformIdIntoName(it.platformId ?: 999, true),
                        "source" to "长按弹窗"
                ))
                val list: ArrayList<AddIntoInspirationBlogBean> = arrayListOf()
                list.add(AddIntoInspirationBlogBean(it.imageGroupEntityId
                        ?: "", it.platformId ?: ApiConstants.PLATFORM_ID_INS))

                // The callback posts the list as a sticky EventBus event before starting
                // AddIntoInspirationActivity; sticky events reach subscribers that register later,
                // so the new activity can read it.
                mQuickCollectManager.registerOnCollectByManualCallback {
                    EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(list)))
                    val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                    intent.putExtra("url", it.mainUrl)
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                mQuickCollectManager.quickCollect(
                        list
                )
            }, {
                // With requestEachCombined the result is granted only if both storage permissions
                // are granted; otherwise the rationale flag tells a plain denial apart from "don't
                // ask again", which gets the settings hint.
                mDisposable = RxPermissions(this).requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { permission ->
                    if (permission.granted) {
                        val picUrlList: ArrayList<String> = arrayListOf()
                        // A null mainUrl is sent as a single space, so the download list always
                        // holds one entry.
                        picUrlList.add(it.mainUrl ?: " ")
                        mPresenter.startDownload(picUrlList)
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }, {

            }, false).apply {
                setOnPicSearch {
                    // Camera search also needs CAMERA; the platform id falls back to 999 and the
                    // url to an empty string.
                    RxPermissions(this@HomeMainMarketFragment).requestEachCombined(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    ).subscribe { permission ->
                        if (permission.granted) {
                            val intent = Intent(activity, CameraActivity::class.java)
                            intent.putExtra("platformId", it.platformId ?: 999)
                            intent.putExtra("url", it.mainUrl ?: "")
                            this@HomeMainMarketFragment.startActivity(intent)
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
                }
                // Show and dismiss are both passed to onOnDialogStatusChanged, so the base class
                // sees the open/closed state of the dialog.
                setOnShowListener { onOnDialogStatusChanged(true) }
                setOnDismissListener { onOnDialogStatusChanged(false) }
            }
            mBasePictureDialog?.show()
        }
    }

    //重写 创建筛选弹窗方法
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Attaches the market item register, params converter and data fetcher to mFilterFragment,
        // which drive the dialog's items, how choices become request params, and where options are
        // loaded from.
        mFilterFragment
                .setFilterItemRegister(HomeMarketItemRegister())
                .setDataParamsConvert(HomeMarketParamsConvert())
                .setDataFetcher(HomeMarketDataFetcher())
    }

    private fun setEmptyView() {
        // A new empty view is inflated on every call, and its text follows the badge: the plain
        // tip when no filter is set, the filter title and detail when one is set.
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        val emptyViewBind = LayoutBaseEmptyBinding.bind(emptyView)
        if (mBinding.mClFilter.mTvChooseNum.visibility == View.GONE) {
            emptyViewBind.mTvNoPictureTitle.visibility = View.GONE
            emptyViewBind.mTvNoPicture.text = getString(R.string.empty_tips)
        } else {
            emptyViewBind.mTvNoPictureTitle.visibility = View.VISIBLE
            emptyViewBind.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyViewBind.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mPictureAdapter?.emptyView = emptyView
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }


    /**
     * 刷新角标
     */
    private fun setFilterNum() {
        // Before the filter dialog exists nothing can be selected, so the count is 0 and the badge
        // is hidden.
        val filterSelectedNum = if (isFilterInit()) {
            mFilterFragment.getFilterSelectedNum()
        } else {
            0
        }
        if (filterSelectedNum != 0) {
            mBinding.mClFilter.mTvChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mClFilter.mTvChooseNum.visibility = View.GONE
        }
        mBinding.mClFilter.mTvChooseNum.text = filterSelectedNum.toString()
        // The empty view is rebuilt here because its text depends on the badge visibility set just
        // above.
        setEmptyView()
    }

    /**
     * 筛选抽屉回调
     */
    fun onChooseTypeResult(map: Map<String, Any>) {
        // The dialog result replaces the params; nothing from the previous filter is kept.
        mPresenter.mParam.clear()
        mChooseResultParams.clear()
        mChooseResultParams.putAll(map)
        mPresenter.mParam.putAll(mChooseResultParams)

        val labelMatrix = mutableListOf<MutableList<Int>>()
        // The label matrix is built from the copied params and added as "labelMatrix".
        QuickAccessExtraParamsUtils.convertDataToLabelMatrix(labelMatrix, mPresenter.mParam)
        mPresenter.mParam.put("labelMatrix", labelMatrix)

        // 品类处理
        val categoryData = mChooseResultParams["category_datas"] as? Map<String, Any> ?: emptyMap()
        mPresenter.mParam.put("categoryList", CategoryUtils.convertZkMultiCategoryToList(categoryData))
        // Only the request params lose the raw category map; mChooseResultParams keeps it, so the
        // equality check in the filter callback still compares whole dialog results.
        mPresenter.mParam.remove("category_datas")

        setFilterNum()
        mPresenter.getFirstPictureList(true)
    }

    /**
     * 初始化数据筛选
     */
    private fun initRb() {
        // Both rows start hidden; the top row appears only when onBannerShow gets a non-empty
        // list.
        mBinding.mLlTop.visibility = View.GONE
        mBinding.mClQuickEntry.visibility = View.GONE
        mBinding.mClFilter.mTvRank.setOnClickListener {
            showPopWindow()
        }
        // The default label must agree with init(7) in initWidget and with selected position 0 in
        // initRankRv.
        mBinding.mClFilter.mTvRank.text = "批发市场"
        mPresenter.changeRankStatus("1")
    }

    /**
     * 展示选择dialog
     */
    private fun showPopWindow() {
        // The popup and its list are built on the first open and reused after that.
        if (mWindow == null) {
            val windowContentView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mWindow = PopupWindow(windowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val windowBinding = PopWindowRankMenuListBinding.bind(windowContentView)
            mPopWindowBinding = windowBinding

            // 初始化数据列表
            initRankRv(windowBinding)

            // 收起弹窗
            mWindow?.setOnDismissListener {
                // 执行弹关动画
                AnimationUtil.setRankAnimation(mBinding.mClFilter.mTvRank, mBinding.mClFilter.mIconRank, false)
            }
            windowBinding.mRankCl.setOnClickListener {
                this.mWindow?.dismiss()
            }

            // 设置弹关属性
            this.mWindow?.isOutsideTouchable = true
            this.mWindow?.isFocusable = true
        }

        // 执行弹开动画
        AnimationUtil.setRankAnimation(mBinding.mClFilter.mTvRank, mBinding.mClFilter.mIconRank, true)
        // 弹窗内容与列表顶部对齐
        val location = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(location)
        // Pushes the content down to the top of the list; for example, a list at screen y 600 with
        // an 80 px status bar gives 520 px of padding.
        mPopWindowBinding?.mRankCl?.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)
        mWindow?.showAtLocation(mBinding.mSwList, Gravity.TOP, 0, 0)
    }

    /**
     * 初始化排行列表
     */
    private fun initRankRv(window: PopWindowRankMenuListBinding) {
        val dataResource = mutableListOf<String>()
        dataResource.add("批发市场")
        dataResource.add("零售市场")
        window.mRvRank.layoutManager = LinearLayoutManager(activity)
        mRankAdapter = BaseRankAdapter()
        window.mRvRank.adapter = mRankAdapter
        mRankAdapter.setOnItemClickListener { adapter, view, position ->
            mWindow?.dismiss()
            // Choosing the rank that is already selected only closes the popup.
            if (position == mRankAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            mBinding.mClFilter.mTvRank.text = "批发市场"
            if (mRankAdapter.data[position] == "批发市场") {
                // "批发市场" maps to presenter type 7 and any other entry to 6; the type is set before
                // resetFilter so the refetch uses the new type with cleared params.
                mPresenter.init(7)
            } else {
                mPresenter.init(6)
            }
            resetFilter()
            mBinding.mClFilter.mTvRank.text = mRankAdapter.data[position]
            mRankAdapter.mSelectedPosition = position
            mRankAdapter.notifyDataSetChanged()
            mPresenter.getFirstPictureList(true)
        }

        // Position 0 is "批发市场", matching the label set in initRb.
        mRankAdapter.mSelectedPosition = 0
        mRankAdapter.setNewData(dataResource)

    }

    override fun onNewListResult(data: List<BasePictureBean>?, noMore: Boolean, isNotTrueEmpty: Boolean?) {
        // 统一隐藏dialog
        hideFragmentLoadingAll()
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }
        super.onNewListResult(data, noMore, isNotTrueEmpty)
    }

    fun getTitle(): String {
        // Before initPresenter the presenter's gender is not read; the current "zk" category id is
        // returned instead.
        return if (mIsInitPresentered) {
            if (mPresenter.mGender == "鞋靴") {
                mPresenter.mGender = "女装"
            }
            mPresenter.mGender
        } else {
            CategoryUtils.getCurrentCategoryId("zk")
        }
    }

    override fun getFilterName() = "首页-市场实拍"

    fun setTitle(name: String, isRefresh: Boolean? = true) {
        // An unchanged name does nothing, so no request or filter reset happens.
        if (mPresenter.mGender == name) return
        // Any name containing "鞋" is treated as "女装"; if the gender is already "女装" the call
        // returns before resetting anything.
        if (name.contains("鞋")) {
            Log.d("market", "1")
            if (mPresenter.mGender == "女装") {
                Log.d("market", "2")
                return
            }
            mPresenter.mGender = "女装"
            Log.d("market", "3")
        } else {
            Log.d("market", "4")
            mPresenter.mGender = name
        }
        Log.d("market", "5")
        resetFilter()
        // A null isRefresh behaves like false: nothing is fetched now and mIsLoad is cleared so
        // getFirstLoad loads later.
        if (isRefresh == true) {
            mPresenter.getFirstPictureList(true)
        } else {
            mIsLoad = false
        }
    }

    private fun resetFilter() {
        // Clears both the request params and the kept dialog result, then the dialog's own values
        // if it has been created, and finally the badge.
        mPresenter.mParam.clear()
        mChooseResultParams.clear()

        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
        }
        setFilterNum()
    }

    private fun showEmpty() {
        // With the permission the overlay is hidden; without it, the overlay is set up only while
        // it is still hidden, so repeat calls change nothing.
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")) {
            mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility = View.GONE
        } else {
            if (mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility == View.GONE && !AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")) {
                mBinding.mIncludeNoAuth.mClHomeNoAuth.layoutParams.height = AppUtils.getScreenHeight() - AppUtils.dp2px(189f)
                (mBinding.mIncludeNoAuth.mViewBg.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.topMargin = AppUtils.dp2px(0f)
                }
                Glide.with(requireContext()).load(R.drawable.bg_home_main_detail_market).into(mBinding.mIncludeNoAuth.mIvNoAuth)
                (mBinding.mIncludeNoAuth.mIvNoAuth.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Keeps the image's 1290:2532 ratio; a 1080 px wide screen gives 1080 × 2532 /
                    // 1290 = 2119.8, truncated to 2119 px.
                    this.height = (AppUtils.getScreenWidth() * 2532f / 1290f).toInt()
                }
                (mBinding.mIncludeNoAuth.mClHomeNoAuth.layoutParams).apply {
                    // This replaces the height set a few lines above; the overlay ends up as tall
                    // as mClParent's measured height.
                    this.height = mBinding.mClParent.measuredHeight
                }
                // A click listener makes the overlay clickable, so it takes taps meant for the
                // views beneath it.
                mBinding.mIncludeNoAuth.mClHomeNoAuth.setOnClickListener {
                    Log.d("click", "market")
                }
                mBinding.mIncludeNoAuth.mClHomeNoAuth.visibility = View.VISIBLE
            }
        }
    }

    fun scrollToTop() {
        // 如果adapter中有item 就滚动
        if (mPictureAdapter?.data?.isNotEmpty() == true) {
            mBinding.mRvList?.scrollToPosition(0)
        }
        mBinding.mCl.scrollTo(0, 0)
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        // The click is logged before the base class opens the detail.
        BuriedPointUtil.buriedPoint(context, "home_shichangshipai_recommended_click", "首页_市场实拍_推荐内容点击")

        super.startPictureDetail(data, index)
    }
}
