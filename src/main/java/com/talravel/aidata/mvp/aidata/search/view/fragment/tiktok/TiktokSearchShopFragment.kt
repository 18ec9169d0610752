/*
 * Shows a paged list of Douyin shops whose adapter, toolbar and callbacks depend on the
 * "enterType" argument. An empty value gives the keyword search or "店铺库" library list with rank,
 * price, category and filter controls; "hostDetailCoopShop", "monitorCoopShop" and "monitorShop"
 * each install their own adapter and hide the toolbar. Each control writes its choice into the
 * presenter (mMap, price bounds, setSort, mIndustry) and then calls getShopList(true) to reload
 * from page one, while load-more calls getShopList(false). The presenter answers through
 * onShopDataSuc for the default list and onListSearchDataSuc for the other modes.
 * mChooseResultParams is the single source of category and filter choices and is copied into
 * mPresenter.mMap before requests, and EventBus subscription events keep the follow state of
 * visible rows in step.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.databinding.FragmentSearchShopTiktokBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.PopWindowMonitorShopBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.databinding.PopWindowSingleRankListBinding
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity
import com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok.shop.filter.TiktokShopLibDataFetcher
import com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok.shop.filter.TiktokShopLibFilterItemRegister
import com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok.shop.filter.TiktokShopLibParamsConvert
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokCoopBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokShopOverviewBean
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorHostCoopShopAdapter
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorTiktokShopOverviewAdapter
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.filter.shop.TiktokSearchShopItemFilterRegister
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopCategoryAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinHomeCategoryCodec
import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryPagePicker
import com.talravel.aidata.mvp.tiktok.category.view.DouyinHomeCategoryDisplayConvert
import com.talravel.aidata.mvp.tiktok.category.view.DouyinHomeCategoryToolbarBinder
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostCoopShopAdapter
import com.talravel.aidata.mvp.tiktok.search.impl.TiktokSearchShopContract
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseShopBean
import com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchShopPresenter
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokSearchShopAdapter
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.NestedScrolledLinearLayout
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Fragment that acts as the presenter's view, receives keyword changes from the search page, and
 * can be loaded lazily as a tab of LibManageActivity through getFirstLoad.
 */
class TiktokSearchShopFragment : BaseInjectFragment<TiktokSearchShopPresenter>(), TiktokSearchShopContract.View,
    OnSearchTextChangeListener, LibManageActivity.OnFirstLoadListener {
    private lateinit var mBinding: FragmentSearchShopTiktokBinding

    private lateinit var mIndustryPopBinding: PopWindowSingleRankListBinding
    private lateinit var mSingleAdapter: TopCategoryAdapter
    private var mSingleCategoryWindow: PopupWindow? = null
    /**
     * Category request restored in onCreate from saved state or arguments; inflateChooseInitParams
     * reads it only while mChooseResultParams is still empty.
     */
    private var savedCategoryParams: Map<String, Any?>? = null
    /**
     * Last keyword handed to the presenter; onTextChange compares against it to skip repeated
     * non-empty keywords.
     */
    private var mSearchStr = ""
    /**
     * Mode read from the "enterType" argument in initAdapter; an empty string means the default
     * search or library list, and every mode switch in this class reads it.
     */
    private var mEnterType = ""
    private lateinit var mShopAdapter: TiktokSearchShopAdapter
    /**
     * Title from the "title" argument; any non-empty value picks the library filter register and
     * name, and the exact value "店铺库" switches on library behaviour.
     */
    var mTitle = ""
    /**
     * Set once loadData has fetched for a LibManageActivity tab, so that getFirstLoad does not
     * trigger a second initial load.
     */
    private var mIsLoad = false

    //排名筛选
    private var mRankList = arrayListOf<String>()
    private var mRankAdapter = BaseRankAdapter()
    private var mRankWindow: PopupWindow? = null
    private lateinit var mRankPopBinding: PopWindowRankMenuListBinding

    //价格筛选
    private var mPriceList = arrayListOf<String>()
    private var mPriceAdapter = BaseRankAdapter()
    private var mPriceWindow: PopupWindow? = null
    private lateinit var mPricePopBinding: PopWindowRankMenuListBinding

    private lateinit var mShopGuideBinding: PopWindowMonitorShopBinding
    /**
     * Guide popup that points at the first visible unfollowed shop; it is built lazily and shown
     * at most while the stored guide flag is still false.
     */
    private var mMonitorShopGuideWindow: PopupWindow? = null
    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The viewBinding delegate is read at once so later code can use the lateinit mBinding
        // field directly.
        val binding by viewBinding(FragmentSearchShopTiktokBinding::bind)
        mBinding = binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved instance state takes priority over the fragment arguments; the codec turns
        // whichever value is found into a request map, and the result is null when neither holds
        // one.
        savedCategoryParams =
            DouyinHomeCategoryCodec.savedRequest(
                savedInstanceState?.getSerializable("homeCategoryParams")
                    ?: arguments?.get(ApiConstants.REQUEST_PARAMS)
            )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Wrapped in a HashMap so the map is Serializable; onCreate reads it back under the same
        // key.
        outState.putSerializable("homeCategoryParams", HashMap(mChooseResultParams))
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun loadData() {
        // mEnterType is assigned in initAdapter, so the mode check below sees the argument only if
        // initWidget has already run.
        super.loadData()
        //获取从搜索页面输入的关键词
        mSearchStr = arguments?.getString("content") ?: ""
        // Only the default mode with a keyword hands the keyword to the presenter; any other case
        // fetches page one only when hosted in LibManageActivity and this fragment is the current
        // tab.
        if (mEnterType == "" && mSearchStr != "") {
            mPresenter.setKeyWords(mSearchStr)
        } else if (activity is LibManageActivity && (activity as LibManageActivity).checkIsCurrentFragment(this)) {
            mIsLoad = true
            mPresenter.getShopList(true)
        }
        // Runs on every path so the filter badge and the empty view match the current choices.
        setFilterNum()
    }

    override fun initWidget() {
        super.initWidget()
        // Registered here and unregistered in onDestroy; both subscribers in this class depend on
        // it.
        EventBus.getDefault().register(this)
        initAdapter()
        if (mEnterType == "") {
            initRank()
            mBinding.mTvChoose.visibility = View.VISIBLE
            mBinding.mTvIconChoose.visibility = View.VISIBLE
            mBinding.mTvSearch.visibility = View.GONE
            mBinding.mIvSearch.visibility = View.GONE
            mBinding.mViewSearch.visibility = View.GONE
            mBinding.mViewChoose.setOnClickListener {
                // The dialog and TiktokSearchShopFilterListener get a mutable copy, so edits in
                // the dialog do not touch mChooseResultParams directly.
                val map = mChooseResultParams.toMutableMap()
                mFilterFragment.setFilterData(map, TiktokSearchShopFilterListener(this, map)).show(
                    childFragmentManager,
                    getFilterName()
                )
            }
        } else {
            // In the embedded modes the title bar is hidden and the nested layout stops scrolling,
            // which leaves only the list scrolling.
            mBinding.mClTitle.visibility = View.GONE
            mBinding.mCl.setScrollMode(NestedScrolledLinearLayout.ScrollMode.NO_SCROLL)
        }
        // Library styling when hosted in LibManageActivity: top padding, a rounded background for
        // the title bar and a grey list background.
        if (activity is LibManageActivity) {
            mBinding.mClTitle.setPadding(0, AppUtils.dp2px(8f), 0, 0)
            mBinding.mClTitle.height
            mBinding.mClTitle.setBackgroundResource(R.drawable.bg_top_corner_16_white_to_gray_fafbfc_shape)
            mBinding.mRvList.setBackgroundColor(AppUtils.getColor(R.color.gray_fafbfc))
        }
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Configures the fragment's own mFilterFragment rather than the chooseFragment argument;
        // the item register depends on whether a title was passed.
        mFilterFragment.apply {
            setFilterItemRegister(
                if (mTitle.isNotEmpty()) TiktokShopLibFilterItemRegister(supportActivity) else
                    TiktokSearchShopItemFilterRegister(supportActivity)
            )
            setDataFetcher(TiktokShopLibDataFetcher())
            setDataParamsConvert(TiktokShopLibParamsConvert())
            setDataConvert(DouyinHomeCategoryDisplayConvert())
        }
    }

    override fun getFilterName(): String {
        // Used both as the dialog tag and as its name; for example a title of "店铺库" yields
        // "抖音店铺库", and no title yields the search name.
        return if (mTitle.isNotEmpty()) "抖音${mTitle}" else "搜索抖音店铺"
    }

    override fun inflateChooseInitParams() {
        // The title is read here and copied to the presenter before any library seeding, so later
        // checks of mTitle see the argument.
        mTitle = arguments?.getString("title") ?: ""
        mPresenter.mTitle = mTitle
        if (mTitle == "店铺库") {
            // Library only: seeds the initial filter params with the root-only category, taken
            // from current choices when present and otherwise from the restored request, and
            // copies them into the presenter map so the first request carries them.
            mChooseInitParams.putAll(
                DouyinHomeCategoryCodec.initialRootOnly(
                    mChooseResultParams.takeIf { it.isNotEmpty() } ?: savedCategoryParams
                ) as Map<String, Any>
            )
            mPresenter.mMap.putAll(mChooseInitParams)
        }
    }

    //初始化Adapter
    private fun initAdapter() {
        // Follow-button callback: an already followed shop opens the follow settings dialog with
        // the shop setting hidden, while an unfollowed shop is tracked and subscribed through
        // onBaseSubscribeItemClick with a current state of false.
        mShopAdapter = TiktokSearchShopAdapter(this) { data ->
            if (data.isFollowed == true) {
                FollowSettingDialog(requireActivity(), "", {
                }, {
                }).apply {
                    initHideShopSetting(true)
                    show()
                }
                // The row is redrawn right after the dialog is shown, without waiting for any
                // dialog result.
                mShopAdapter.notifyDataSetChanged()
            } else {
                BuriedPointUtil.buriedPoint(context, "monitoring_click", "监控点击", mutableMapOf(Pair("monitored_entity", "抖音店铺")))
                onBaseSubscribeItemClick("抖音店铺", data.shopId, false, this::class.java.name)
                TrackLogManager.sendZhiyiNewTrackLog(5400011, "",
                    type = "抖音店铺")
            }
        }
        // The scroll listener is attached only while the guide has not been shown; checkSubBtn
        // reads the flag again on each call, so a flag set later stops further guides.
        val guides by SpUtils("TIKTOK_SHOP_MONITOR_GUIDE", false)
        if (!guides) {
            mBinding.mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            Log.d("position", "SCROLL_STATE_DRAGGING")
                        }
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            Log.d("position", "SCROLL_STATE_IDLE")
                            // The guide check runs only once scrolling stops, when the completely
                            // visible rows are stable.
                            checkSubBtn(recyclerView)
                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            Log.d("position", "SCROLL_STATE_SETTLING")
                        }
                    }
                }
            })
        }
        mEnterType = arguments?.getString("enterType") ?: ""
        // Copied to the presenter before any request so the presenter can pick the endpoint for
        // this mode.
        mPresenter.mEnterType = mEnterType
        // mShopAdapter is constructed above in every mode, so setEmptyView, setFilterNum and
        // refreshSubUiStatus can use it even when another adapter is shown on the list.
        when (mEnterType) {
            "hostDetailCoopShop" -> {
                //达人详情合作店铺适配器
                initHostDetailCoopShopAdapter()
            }
            "monitorCoopShop" -> {
                //监控详情合作店铺适配器
                initMonitorCoopShopAdapter()
            }
            "monitorShop" -> {
                initMonitorShopOverViewAdapter()
            }
            else -> {
                //店铺搜索列表
                initSearchShopAdapter()
            }
        }
    }

    //达人详情合作店铺适配器
    private fun initHostDetailCoopShopAdapter() {
        // Cooperating-shop list for a host detail page: the subscribe button toggles follow state
        // and a row tap opens shop details by shopId.
        val adapter = HostCoopShopAdapter()
        mBinding.mRvList.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            val data = adapter.getItem(position)
            data?.apply {
                when (view.id) {
                    R.id.btnSub -> {
                        // Passes the row's current follow state, with null treated as not
                        // followed, so the base class can decide between follow and unfollow.
                        onBaseSubscribeItemClick(
                            "抖音店铺",
                            shopId,
                            isFollowed ?: false,
                            this@TiktokSearchShopFragment::class.java.name
                        )
                    }
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            data?.apply {
                val intent = Intent(activity, TiktokShopDetailActivity::class.java)
                intent.putExtra("id", shopId)
                startActivity(intent)
            }
        }
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        // Falls back to "LiveSale" and "xiaoDian" when the presenter map lacks the key or holds a
        // non-String value; onListSearchDataSuc reapplies the same defaults on every page.
        adapter.mCoopType = mPresenter.mMap["commerceType"] as? String ?: "LiveSale"
        adapter.mShopType = mPresenter.mMap["itemTypeSource"] as? String ?: "xiaoDian"
        mBinding.mRvList.adapter = adapter
        // Load-more always asks for the next page; page-one reloads come only from keyword or
        // filter changes.
        adapter.setOnLoadMoreListener({
            mPresenter.getShopList(false)
        }, mBinding.mRvList)
    }

    //监控详情合作店铺适配器
    private fun initMonitorCoopShopAdapter() {
        // Cooperating-shop list for a monitor detail page; a row tap opens the shop detail with
        // that row's shopId.
        val adapter = MonitorHostCoopShopAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position]
            val intent = Intent(activity, TiktokShopDetailActivity::class.java)
            intent.putExtra("id", data.shopId)
            startActivity(intent)
        }
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = adapter
        adapter.setOnLoadMoreListener({
            mPresenter.getShopList(false)
        }, mBinding.mRvList)
    }

    //签约监控店铺列表
    private fun initMonitorShopOverViewAdapter() {
        // Monitored-shop overview list; a row tap reads the row by position and opens its shop
        // detail.
        val adapter = MonitorTiktokShopOverviewAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position]
            val intent = Intent(activity, TiktokShopDetailActivity::class.java)
            intent.putExtra("id", data.shopId)
            startActivity(intent)
        }
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = adapter
        adapter.setOnLoadMoreListener({
            mPresenter.getShopList(false)
        }, mBinding.mRvList)
    }

    //店铺搜索列表适配器
    private fun initSearchShopAdapter() {
        // Default search or library list, backed by mShopAdapter, the only adapter that
        // onShopDataSuc fills.
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mShopAdapter
        mShopAdapter.setOnItemClickListener { adapter, _, position ->

            if (mTitle != "店铺库") {
                BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击", mutableMapOf(Pair("tab", "抖音")))
            } else {
                //基础库入口监控
                BuriedPointUtil.buriedPoint(context, "douyin_shop_library_click", "抖音店铺库_内容点击")
            }
            // The row is cast as nullable, so a null entry still starts the detail activity with a
            // null id extra.
            val data = adapter.data[position] as TiktokBaseShopBean?
            val intent = Intent(activity, TiktokShopDetailActivity::class.java)
            intent.putExtra("id", data?.shopId)
            startActivity(intent)
        }
        mBinding.mRvList.addItemDecoration(
            RecyclerItemDecoration(
                13,
                AppUtils.dp2px(1f)
            )
        )
        // Followed by load-more wiring; as in the other modes, page two onward comes only through
        // getShopList(false).
        mShopAdapter.setIsNeedHideShadow(true)

        mShopAdapter.setOnLoadMoreListener({
            mPresenter.getShopList(false)
        }, mBinding.mRvList)
    }

    //region 数据处理
    override fun onShopDataSuc(pageNo: Int, list: ArrayList<TiktokBaseShopBean>?) {
        // An empty page one clears the list; an empty later page asks the trial delegate whether
        // to wrap a restriction view, and that answer, false without a delegate, is passed to
        // loadMoreEnd.
        if (list.isNullOrEmpty()) {
            var needHandleFooterEvent = false
            if (pageNo == 1) {
                mShopAdapter.setNewData(null)
            } else {
                needHandleFooterEvent = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }
            // setEmptyView leaves the empty view off, so it appears only after a response actually
            // came back empty.
            mShopAdapter.isUseEmpty(true)
            mShopAdapter.loadMoreEnd(needHandleFooterEvent)
            return
        }

        if (pageNo == 1) {
            // A fresh page one resets the trial wrapper before replacing the data, so a
            // restriction view from an earlier query does not stay.
            mTrialRestrictionViewDelegate?.resetWrapper()
            mShopAdapter.setNewData(list)
            // The 250 ms delay lets the new rows lay out before the guide check measures which
            // ones are completely visible.
            AppUtils.runOnUIDelayed({
                mBinding.mRvList?.let { checkSubBtn(it) }
            }, 250)
        } else {
            mShopAdapter.addData(list)
        }

        // A page shorter than 20 rows is taken as the last one: 20 rows keep load-more open, while
        // 7 rows end it.
        if (list.size < 20) {
            mShopAdapter.loadMoreEnd()
        } else {
            mShopAdapter.loadMoreComplete()
        }
    }



    //搜索词改变
    override fun onTextChange(string: String) {
        // Keyword changes that arrive before the presenter is ready are dropped.
        if (!mIsInitPresenter) return

        // Runs the guide check even when the keyword is unchanged.
        mBinding.mRvList?.let { checkSubBtn(it) }

        // A repeated non-empty keyword is ignored; an empty string always passes, so clearing an
        // already empty search still resets the list and re-requests.
        if (string == mSearchStr && string != "") {
            return
        }

        // Each embedded mode clears its own adapter, hides the empty view and footer, stores the
        // keyword and hands it to the presenter; the casts assume initAdapter installed the
        // adapter that matches mEnterType.
        when (mEnterType) {
            "monitorShop" -> {
                (mBinding.mRvList.adapter as MonitorTiktokShopOverviewAdapter).apply {
                    isUseEmpty(false)
                    setNewData(null)
                    removeAllFooterView()
                    mSearchStr = string
                    mPresenter.setKeyWords(mSearchStr)
                }
                return
            }
            "monitorCoopShop" -> {
                (mBinding.mRvList.adapter as MonitorHostCoopShopAdapter).apply {
                    isUseEmpty(false)
                    setNewData(null)
                    removeAllFooterView()
                    mSearchStr = string
                    mPresenter.setKeyWords(mSearchStr)
                }
                return
            }
            "hostDetailCoopShop" -> {
                (mBinding.mRvList.adapter as HostCoopShopAdapter).apply {
                    isUseEmpty(false)
                    setNewData(null)
                    removeAllFooterView()
                    mSearchStr = string
                    mPresenter.setKeyWords(mSearchStr)
                }
                return
            }
        }

        // Guards the lateinit adapter before clearing the default list and its footer.
        if (::mShopAdapter.isInitialized) {
            mShopAdapter.apply {
                isUseEmpty(false)
                setNewData(null)
                removeAllFooterView()
            }
        }
        mSearchStr = string
        mPresenter.setKeyWords(mSearchStr)
    }

    fun setMap(map: Map<String, Any>) {
        // Copies only non-null values into the presenter map; keys missing from the argument and
        // keys with null values keep their old entries, e.g. {"a":1,"b":null} over {"b":2} leaves
        // b as 2.
        for (entry in map) {
            if (map[entry.key] == null) continue
            mPresenter.mMap[entry.key] = map[entry.key]!!
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onListSearchDataSuc(pageNo: Int, list: ArrayList<Any>?) {
        // An empty response clears the list only on page one, shows the empty view and ends
        // load-more; the default mode matches no branch and is left unchanged.
        if (list.isNullOrEmpty()) {
            when (mEnterType) {
                "monitorCoopShop" -> {
                    (mBinding.mRvList.adapter as MonitorHostCoopShopAdapter).apply {
                        (mPresenter.mMap["coopType"] as? String ?: "liveCoop").let {
                            // A missing coopType counts as "liveCoop", so the adapter gets "live"
                            // unless the map holds another value, which gives "video".
                            setType(if (it == "liveCoop") "live" else "video")
                        }
                        if (pageNo == 1) {
                            setNewData(null)
                        }
                        isUseEmpty(true)
                        loadMoreEnd()
                    }
                }
                "monitorShop" -> {
                    (mBinding.mRvList.adapter as MonitorTiktokShopOverviewAdapter).apply {
                        if (pageNo == 1) {
                            setNewData(null)
                        }
                        isUseEmpty(true)
                        loadMoreEnd()
                    }
                }
                "hostDetailCoopShop" -> {
                    (mBinding.mRvList.adapter as HostCoopShopAdapter).apply {
                        mCoopType = mPresenter.mMap["commerceType"] as? String ?: "LiveSale"
                        mShopType = mPresenter.mMap["itemTypeSource"] as? String ?: "xiaoDian"
                        if (pageNo == 1) {
                            setNewData(null)
                        }
                        isUseEmpty(true)
                        loadMoreEnd()
                    }
                }
            }
            return
        }
        // Unlike onShopDataSuc there is no page-size check here, so load-more stays open until an
        // empty page arrives.
        when (mEnterType) {
            "monitorCoopShop" -> {
                (mBinding.mRvList.adapter as MonitorHostCoopShopAdapter).apply {
                    (mPresenter.mMap["coopType"] as? String ?: "liveCoop").let {
                        setType(if (it == "liveCoop") "live" else "video")
                    }
                }
                // Unchecked cast: the presenter must deliver the element type that matches the
                // current mode, or the adapter fails when it binds the row.
                val coopList = list as ArrayList<MonitorTiktokCoopBean>
                (mBinding.mRvList.adapter as MonitorHostCoopShopAdapter).apply {
                    if (pageNo == 1) {
                        setNewData(coopList)
                    } else {
                        addData(coopList)
                    }
                    isUseEmpty(false)
                    loadMoreComplete()
                }
            }
            else -> when (mEnterType) {
                "monitorShop" -> {
                    val shopList = list as ArrayList<MonitorTiktokShopOverviewBean>
                    (mBinding.mRvList.adapter as MonitorTiktokShopOverviewAdapter).apply {
                        if (pageNo == 1) {
                            setNewData(shopList)
                        } else {
                            addData(shopList)
                        }
                        isUseEmpty(false)
                        loadMoreComplete()
                    }
                }
                "hostDetailCoopShop" -> {
                    val coopShopList = list as ArrayList<HostCoopShopBean>
                    (mBinding.mRvList.adapter as HostCoopShopAdapter).apply {
                        mCoopType = mPresenter.mMap["commerceType"] as? String ?: "LiveSale"
                        mShopType = mPresenter.mMap["itemTypeSource"] as? String ?: "xiaoDian"
                        if (pageNo == 1) {
                            setNewData(coopShopList)
                        } else {
                            addData(coopShopList)
                        }
                        isUseEmpty(false)
                        loadMoreComplete()
                    }
                }
            }
        }
    }

    //订阅状态变化事件
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Only shop subscription events are handled; the host-coop mode updates the first row with
        // the event's id, and every other mode updates each matching row of mShopAdapter.
        if(event.type != "抖音店铺") return
        if(mEnterType == "hostDetailCoopShop") {
            // A safe cast returns early if another adapter is on the list.
            val adapter = mBinding.mRvList.adapter as? HostCoopShopAdapter ?: return
            val index = adapter.data.indexOfFirst {
                it.shopId == event.id
            }
            if(index != -1) {
                adapter.getItem(index)?.run {
                    isFollowed = event.isSubscribed
                    adapter.notifyItemChanged(index)
                }
            }
            return
        }
        mShopAdapter.data.forEachIndexed { index, shop ->
            if (shop.shopId == event.id) {
                shop.isFollowed = event.isSubscribed
                mShopAdapter.notifyItemChanged(index)
            }
        }
    }
    //endregion


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initWidget so the destroyed fragment receives no more
        // events.
        EventBus.getDefault().unregister(this)
    }

    fun initLabelIndustry(labelIndustry: String) {
        // Ignored in the library, and also when the presenter map already holds this industry,
        // which avoids a duplicate reload.
        if (mTitle == "店铺库") return
        if (mPresenter.mMap["labelIndustry"] == labelIndustry) {
            return
        }
        mBinding.mTvCategory.text = labelIndustry
        // Replaces every earlier choice with just the industry, both in mChooseResultParams and in
        // the presenter map, then resets the filter dialog if it was created.
        mChooseResultParams.clear()
        mChooseResultParams["labelIndustry"] = labelIndustry
        mPresenter.mMap.clear()
        mPresenter.mIndustry = labelIndustry
        mPresenter.mMap["labelIndustry"] = labelIndustry
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
        }
        setFilterNum()
        mPresenter.getShopList(true)
    }

    //筛选数量角标只在筛选按钮可见时显示
    internal fun setFilterNum() {
        // The badge shows the count only when it is non-zero and the filter button is visible,
        // which happens only in the default mode; the empty view is rebuilt after it because its
        // text depends on the badge.
        val filterSelectedNum = mFilterFragment.getFilterSelectedNum()
        mBinding.mTvLibChooseNum?.apply {
            visibility = if (filterSelectedNum != 0 && mBinding.mTvChoose.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
            text = filterSelectedNum.toString()
        }
        setEmptyView()
    }

    private fun setEmptyView() {
        // A new empty layout is inflated on each call; with the badge hidden it shows the generic
        // tip, and with filters active it shows the title and detail filter tips.
        val emptyBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        if (mBinding.mTvLibChooseNum.visibility == View.GONE) {
            emptyBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            emptyBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            emptyBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mShopAdapter.setEmptyView(emptyBinding.root)
        // Kept off until onShopDataSuc receives an empty page, so the empty view does not show
        // before the first response.
        mShopAdapter.isUseEmpty(false)
    }

    //region 排名选择框
    private fun initRank() {
        //初始化主营类目布局
        if (mTitle != "店铺库") {
            //店铺搜索页面主营类目
            mBinding.mTvCategory.visibility = View.VISIBLE
            // Search page: the category picker is opened with false and true flags, and its
            // callback normalizes the choice and reloads page one.
            mBinding.mTvCategory.text = "主营行业"
            mBinding.mIvCategoryDown.visibility = View.VISIBLE
            mBinding.mViewCategoryType.visibility = View.VISIBLE
            mBinding.mViewCategoryType.setOnClickListener {
                DouyinCategoryPagePicker.show(
                    this,
                    mChooseResultParams,
                    mBinding.mViewCategoryType,
                    false,
                    true,
                ) {
                    applyHomeCategory()
                    mPresenter.getShopList(true)
                }
            }
            //初始化价格按钮
            mBinding.mTvPrice.visibility = View.VISIBLE
            mBinding.mIvPriceDown.visibility = View.VISIBLE
            mBinding.mViewPrice.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    showPricePopWindow()
                }
            }
        } else if(activity is LibManageActivity) {
            //店铺库页面主营类目
            mBinding.mTvCategory.visibility = View.VISIBLE
            mBinding.mIvCategoryDown.visibility = View.VISIBLE
            mBinding.mViewCategoryType.visibility = View.VISIBLE
            // Library tab: the toolbar is first drawn from the restored choices, and the picker is
            // opened with only the true flag.
            updateCategoryToolbar()
            mBinding.mViewCategoryType.setOnClickListener {
                DouyinCategoryPagePicker.show(
                    this,
                    mChooseResultParams,
                    mBinding.mViewCategoryType,
                    true,
                ) {
                    applyHomeCategory()
                    mPresenter.getShopList(true)
                }
            }
        }
        mBinding.mClTitle.visibility = View.VISIBLE
        mRankList.clear()
        mRankList.addAll(resources.getStringArray(R.array.array_tiktok_lib_shop_rank).toList())
        // The rank label starts at the first array entry, so the array resource must not be empty.
        mBinding.mTvRank.text = mRankList[0]
        mBinding.mViewRank.setOnClickListener {
            //弹出排名
            showPopWindow()
        }
    }

    private fun initPriceRv(viewPop: View) {
        // Positions map to bounds as strings, with "" meaning unbounded; for example position 2
        // sets min "50" and max "100", and position 5 sets only min "500".
        mPriceList.add("不限")
        mPriceList.add("50以下")
        mPriceList.add("50-100")
        mPriceList.add("100-200")
        mPriceList.add("200-500")
        mPriceList.add("500以上")
        mPricePopBinding.mRvRank.layoutManager = LinearLayoutManager(activity)
        mPriceAdapter = BaseRankAdapter()
        mPricePopBinding.mRvRank.adapter = mPriceAdapter
        mPriceAdapter.setOnItemClickListener { adapter, _, position ->
            mPriceWindow?.dismiss()
            // Choosing the row already selected only closes the window, without a request.
            if (position == mPriceAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            // Scrolls to the top only when rows exist, so the reloaded first page starts in view.
            if (mShopAdapter.data.size != 0) {
                mBinding.mRvList.scrollToPosition(0)
            }
            when (position) {
                0 -> {
                    mPresenter.apply {
                        mMaxPrice = ""
                        mMinPrice = ""
                    }
                }
                1 -> {
                    mPresenter.apply {
                        mMaxPrice = "50"
                        mMinPrice = ""
                    }
                }
                2 -> {
                    mPresenter.apply {
                        mMaxPrice = "100"
                        mMinPrice = "50"
                    }
                }
                3 -> {
                    mPresenter.apply {
                        mMaxPrice = "200"
                        mMinPrice = "100"
                    }
                }
                4 -> {
                    mPresenter.apply {
                        mMaxPrice = "500"
                        mMinPrice = "200"
                    }
                }
                5 -> {
                    mPresenter.apply {
                        mMaxPrice = ""
                        mMinPrice = "500"
                    }
                }
            }
            // Re-applies the current category choices to the presenter map before the reload;
            // position 0 restores the "客单价" placeholder label.
            setMap(mChooseResultParams)
            mBinding.mTvPrice.text =  if (position != 0) mPriceAdapter.data[position] else "客单价"
            checkScrollViewStatus()
            mPresenter.getShopList(true)
            mPriceAdapter.mSelectedPosition = position
            mPriceAdapter.notifyDataSetChanged()
        }
        mPriceAdapter.mSelectedPosition = 0
        mPriceAdapter.setNewData(mPriceList)
    }

    private fun showPricePopWindow() {
        // The window, its binding and its rows are created once and reused on later openings.
        if (mPriceWindow == null) {
            val viewRoot = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mPricePopBinding = PopWindowRankMenuListBinding.bind(viewRoot)
            mPriceWindow = PopupWindow(viewRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initPriceRv(viewRoot)
            mPriceWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mTvPrice, mBinding.mIvPriceDown, false)
            }
            mPricePopBinding.mRankCl.setOnClickListener {
                mPriceWindow?.dismiss()
            }
            mPriceWindow?.isOutsideTouchable = true
            mPriceWindow?.isFocusable = true
        }
        val locationAry = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(locationAry)
        // The top padding puts the menu at the list's top edge, using the list's screen y minus
        // the status bar height, because the window is shown with MATCH_PARENT.
        mPricePopBinding.mRankCl.setPadding(0, locationAry[1] - StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)
        AnimationUtil.setRankAnimation(mBinding.mTvPrice,  mBinding.mIvPriceDown, true)
        // The selected row comes from the current label: "客单价" gives 0 and any other label its
        // index, e.g. "50-100" gives 2.
        mPriceAdapter.mSelectedPosition = if (mBinding.mTvPrice.text == "客单价") 0 else mPriceList.indexOf(mBinding.mTvPrice.text)
        mPriceAdapter.notifyDataSetChanged()
        mPriceWindow?.showAtLocation(mBinding.mRvList, Gravity.TOP, 0, 0)
    }

    /**
     * 弹出单个分类弹窗
     */
    fun showSingleCategoryPopWindow(view: TextView, iconView: IconFontTextView) {
        // Built lazily, while the dismiss listener is replaced on every call so that closing
        // animates the views passed to this call.
        if (mSingleCategoryWindow == null) {
            val pop = layoutInflater.inflate(R.layout.pop_window_single_rank_list, null)
            mIndustryPopBinding = PopWindowSingleRankListBinding.bind(pop)
            mSingleCategoryWindow = PopupWindow(pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            initSingleCategoryView(pop)
            mIndustryPopBinding.mSingleCl.setOnClickListener {
                mSingleCategoryWindow?.dismiss()
            }
            mSingleCategoryWindow?.isOutsideTouchable = true
            mSingleCategoryWindow?.isFocusable = true
        }
        mSingleCategoryWindow?.setOnDismissListener {
            AnimationUtil.setRankAnimation(view, iconView, false)
        }
        val locationAry = IntArray(2)
        view.getLocationOnScreen(locationAry)
        /*避免添加Activity的头部*/
        mIndustryPopBinding.mSingleCl.setPadding(0, locationAry[1] - StatusBarUtil.getStatusBarHeight(requireActivity()) + AppUtils.dp2px(30f), 0, 0)
        initSingleCategoryRv(mPresenter.mIndustryId)
        // Height cap is the screen height minus the anchor's y plus 30 dp, minus 44 dp; for
        // example 2000 − (300 + 90) − 132 = 1478 px at 3x density.
        mIndustryPopBinding.mRvSingleList.setMaxHeight(AppUtils.getScreenHeight()
                .toFloat() - (locationAry[1] + AppUtils.dp2px(30f)) - AppUtils.dp2px(44f))
        AnimationUtil.setRankAnimation(view, iconView, true)
        mSingleCategoryWindow?.showAtLocation(view, Gravity.TOP, 0, 0)
    }

    private fun initSingleCategoryView(rootView: View) {
        mIndustryPopBinding.mRvSingleList.layoutManager = LinearLayoutManager(requireActivity() as Context, RecyclerView.VERTICAL, false)
        mSingleAdapter = TopCategoryAdapter()
        mSingleAdapter.mIsNeedSelect = false
        // A row tap takes the id and name from the CategoryBean's first level, with "" when
        // absent, and hands them to initRootCategoryId before marking the row selected.
        mSingleAdapter.setOnItemClickListener { _, _, position ->
            val industryId = (mSingleAdapter.data[position] as CategoryBean).first?.id ?: ""
            val industryName = (mSingleAdapter.data[position] as CategoryBean).first?.name ?: ""
            mSingleCategoryWindow?.dismiss()
            initRootCategoryId(industryId, industryName)
            mSingleAdapter.mSelectedId = industryId
            mSingleAdapter.notifyDataSetChanged()
        }
        mIndustryPopBinding.mRvSingleList.adapter = mSingleAdapter
    }

    /**
     * Category rows built once: a "不限" entry with id "" first, followed by
     * CategoryUtils.mTiktokCategory.
     */
    private var mList = arrayListOf<CategoryBean>()
    private fun initSingleCategoryRv(gender: String) {
        if (mList.isEmpty()) {
            mList.add(
                    CategoryBean(
                            first = CategoryBean.First("", "不限"),
                    )
            )
            mList.addAll(CategoryUtils.mTiktokCategory)
        }
        // The adapter gets a new list on each call instead of the cached mList itself.
        val tempList = ArrayList<CategoryBean>()
        for (item in mList) {
            tempList.add(item)
        }
        // The parameter is used as the selected category id.
        mSingleAdapter.mSelectedId = gender
        mSingleAdapter.setNewData(tempList)
    }

    private fun initRootCategoryId(rootId: String, name: String) {
        // No-op when the id is unchanged; an empty id shows the "主营行业" placeholder instead of a
        // name.
        if (mPresenter.mIndustryId == rootId) return
        mPresenter.mIndustry = name
        mPresenter.mIndustryId = rootId
        if (rootId == "") {
            mBinding.mTvCategory?.text = "主营行业"
        } else {
            mBinding.mTvCategory?.text = name
        }
        checkScrollViewStatus()
        setFilterNum()
        mPresenter.getShopList(true)
    }
    //endregion

    //region 排名、销量、销售额、达人数筛选
    private fun initRankRv(viewPop: View) {
        mRankPopBinding.mRvRank.layoutManager = LinearLayoutManager(activity)
        mRankAdapter = BaseRankAdapter()
        mRankPopBinding.mRvRank.adapter = mRankAdapter
        mRankAdapter.setOnItemClickListener { adapter, _, position ->
            mRankWindow?.dismiss()
            if (position == mRankAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }

            // Each rank row maps to one pair of setSort arguments; rows come in pairs sharing the
            // first argument, with "1" then "0" as the second.
            when (position) {
                0 -> mPresenter.setSort("1", "1")
                1 -> mPresenter.setSort("1", "0")
                2 -> mPresenter.setSort("2", "1")
                3 -> mPresenter.setSort("2", "0")
                4 -> mPresenter.setSort("9", "1")
                5 -> mPresenter.setSort("9", "0")
                6 -> mPresenter.setSort("4", "1")
                7 -> mPresenter.setSort("4", "0")
            }

            // As with price, scrolls only when rows exist, then relabels, reloads page one and
            // marks the row selected.
            if (mShopAdapter.data.size != 0) {
                mBinding.mRvList.scrollToPosition(0)
            }

            mBinding.mTvRank.text = mRankAdapter.data[position]
            checkScrollViewStatus()
            mPresenter.getShopList(true)
            mRankAdapter.mSelectedPosition = position
            mRankAdapter.notifyDataSetChanged()
        }
        mRankAdapter.mSelectedPosition = 0
        mRankAdapter.setNewData(mRankList)
    }

    private fun showPopWindow() {
        if (mRankWindow == null) {
            val viewRoot = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankPopBinding = PopWindowRankMenuListBinding.bind(viewRoot)
            mRankWindow = PopupWindow(viewRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv(viewRoot)
            mRankWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, false)
            }
            mRankPopBinding.mRankCl.setOnClickListener {
                mRankWindow?.dismiss()
            }
            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true
        }
        val locationAry = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(locationAry)
        // Same placement as the price window: the list's screen y minus the status bar height.
        mRankPopBinding.mRankCl.setPadding(0, locationAry[1] - StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)
        AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, true)
        // The selection is found by the current label text, so the label must always hold one of
        // the array entries.
        mRankAdapter.mSelectedPosition = mRankList.indexOf(mBinding.mTvRank.text)
        mRankAdapter.notifyDataSetChanged()
        mRankWindow?.showAtLocation(mBinding.mRvList, Gravity.TOP, 0, 0)
    }


    //分类选择器展示，检查ScrollView是否需要显示阴影
    private fun checkScrollViewStatus() {
        mBinding.apply {
            // Waits 100 ms so that measured widths are ready; the shadow shows only when the
            // content is wider than mHsv, e.g. 500 px inside 360 px.
            AppUtils.runOnUIDelayed({
                val hsvWidth = mHsv?.measuredWidth ?: 0
                val containerWidth = mHsv?.getChildAt(0)?.measuredWidth ?: 0
                if(hsvWidth >= containerWidth) {
                    mViewShadow?.visibility = View.GONE
                } else {
                    mViewShadow?.visibility = View.VISIBLE
                }
            },100)
        }
    }
    //endregion

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // The page-visit event is tracked for the library only.
        if (mTitle == "店铺库") {
            BuriedPointUtil.buriedPoint(activity, "douyin_shop_library", "抖音店铺库_页面访问")
        }
    }

    override fun getFirstLoad() {
        // Called by LibManageActivity; does nothing if loadData has already fetched for this tab.
        if (mIsLoad) return
        loadData()
    }

    internal fun applyHomeCategory() {
        // The library keeps only a root category while search keeps its full choice;
        // mPresenter.mMap is then cleared and ends up holding exactly the normalized choices.
        if (mTitle == "店铺库") DouyinHomeCategoryCodec.normalizeRootOnly(mChooseResultParams)
        else DouyinHomeCategoryCodec.normalize(mChooseResultParams)
        mPresenter.mIndustry = if (mTitle == "店铺库") "" else "不限"
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mChooseResultParams)
        updateCategoryToolbar()
        setFilterNum()
    }

    private fun updateCategoryToolbar() {
        // The binder draws the label and count from the choices; search mode then replaces the
        // label with the title of the first selected id, or "主营行业" when there is none, and hides
        // the count.
        DouyinHomeCategoryToolbarBinder.bind(mBinding.mTvCategory, mBinding.mTvCategoryChooseNum, mChooseResultParams)
        if (mTitle != "店铺库") {
            val leafId = DouyinCategoryRequestEncoder.selectedIdsFrom(mChooseResultParams).firstOrNull()
            mBinding.mTvCategory.text = leafId?.let {
                DouyinRankCategoryCodec.title(DouyinRankCategoryCodec.industrySelection(it))
            } ?: "主营行业"
            mBinding.mTvCategoryChooseNum.visibility = View.GONE
        }
    }

    /**
     * The trial limit applies only to the default mode outside the library.
     */
    override fun enablePageTrialLimit(): Boolean = mEnterType.isNullOrBlank() && mTitle != "店铺库"

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // The restriction view wraps the list; onShopDataSuc resets it on page one and asks it to
        // wrap on an empty later page.
        return TrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }


    //region 抖音店铺监控列表提示引导逻辑
    private fun showShopGuidePopWindow(view: View) {
        // Built once; the tip text bolds the two characters at the first "监控", so the string
        // resource must contain that word.
        if (mMonitorShopGuideWindow == null) {
            val pop = layoutInflater.inflate(R.layout.pop_window_monitor_shop, null)
            mShopGuideBinding = PopWindowMonitorShopBinding.bind(pop)
            mMonitorShopGuideWindow = PopupWindow(
                pop,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            mMonitorShopGuideWindow?.isOutsideTouchable = true
            mMonitorShopGuideWindow?.isFocusable = true
            mShopGuideBinding.apply {
                mClMonitorShop.visibility = View.VISIBLE
                val text = resources.getString(R.string.monitor_tiktok_shop_tips)
                val spannableString = SpannableString(text)
                val boldSpan = StyleSpan(Typeface.BOLD)
                spannableString.setSpan(
                    boldSpan, text.indexOf("监控"),
                    text.indexOf("监控") + 2,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                mTvMonitorTips.text = spannableString //加粗部分重点
                mTvMonitorTips.movementMethod = LinkMovementMethod.getInstance()
                mSvMonitor.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
                // The dismiss-on-touch listener is attached after 250 ms; it returns false, so the
                // touch is not consumed.
                AppUtils.runOnUIDelayed({
                    mClMonitorShop?.setOnTouchListener { _, _ ->
                        mMonitorShopGuideWindow?.dismiss()
                        return@setOnTouchListener false
                    }
                }, 250)
            }

        }
        val locationAry = IntArray(2)
        view.getLocationOnScreen(locationAry)
        // Places the tip 4 dp below the anchor's top edge on screen.
        mShopGuideBinding.mClMonitorShop.setPadding(0, locationAry[1] + AppUtils.dp2px(4f), 0, 0)
        mMonitorShopGuideWindow?.showAtLocation(view, Gravity.TOP, 0, 0)
    }

    private fun checkSubBtn(recyclerView: RecyclerView) {
        // Assigning moreGuide writes through the SpUtils delegate, so the guide is marked as shown
        // even when the anchor view is not found.
        var moreGuide by SpUtils("TIKTOK_SHOP_MONITOR_GUIDE", false)
        if (!moreGuide && mIsFragmentVisible) {
            val first =
                (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            val end =
                (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            // Picks the first completely visible row that is not followed, e.g. rows 2 to 5
            // visible with 2 and 3 followed gives row 4, anchors the guide to its R.id.mView and
            // stops.
            mShopAdapter.data.forEachIndexed { index, shop ->
                if (first <= index && index <= end) {
                    if (!moreGuide && shop.isFollowed != true) {
                        moreGuide = true
                        mShopAdapter.getViewByPosition(index, R.id.mView)
                            ?.let { showShopGuidePopWindow(it) }
                        return
                    }
                }
            }
        }
    }

    override fun onFragmentInVisible() {
        super.onFragmentInVisible()
        // Hides the guide when the fragment leaves view so it does not float over another page.
        if (mMonitorShopGuideWindow?.isShowing == true) {
            mMonitorShopGuideWindow?.dismiss()
        }
    }
    //endregion

    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {
    }

    override fun getLayoutId(): Int = R.layout.fragment_search_shop_tiktok
}
