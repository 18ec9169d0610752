/*
 * Shows one tab of monitored shop goods as a two-column paged grid, where the tab type passed in
 * the arguments picks the filter setup, the table type and the default date ranges. Filter
 * choices, sort choices and monitor-group choices are written into the presenter's mMap and
 * mOtherParams, and then requestData reloads page one through the presenter. Paging results come
 * back through the contract callbacks that fill the adapter. Group lists are loaded once the page
 * first loads, which also builds the two-level group popup. The quick-access recover, sync recover
 * and batch-operation hooks rebuild or export the same parameter maps.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentTiktokMonitorDetailBinding
import com.talravel.aidata.databinding.LayoutMonitorCenterEmptyBinding
import com.talravel.aidata.databinding.PopwindowMonitorGroupBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.support.requestParentCollapsed
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTiktokGoodsAdapterV2
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.TikTokGoodsListFragment
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokShopGoodsDetailContract
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTikTokShopGoodsPresenterV2
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokShopGoodsPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.BaseMonitorFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.datafetcher.MonitorTiktokShopHotDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.datafetcher.MonitorTiktokShopNewDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.impl.MonitorTiktokShopHotParamsConvert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.impl.MonitorTiktokShopNewParamsConvert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.register.MonitorTiktokShopHotFilterItemRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.register.MonitorTiktokShopNewFilterItemRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.tiktok.MonitorTitTokShopGoodsSaleRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.shop.MonitorTikTokShopPageFactory
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.shop.recover.MonitorTikTokShopGoodsSyncRecover
import com.talravel.aidata.mvp.aidata.monitor.view.popmanager.DoubleListRankPopupManager
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok.TiktokHomeGoodsBeanCollectTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok.TiktokHomeGoodsBeanDownLoadTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.defaults.DouyinEntryCategoryDefaults
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MonitorTiktokShopGoodsSubFragment : BaseMonitorFragment<MonitorTiktokShopGoodsPresenter>(), MonitorTiktokShopGoodsDetailContract.View {

    /**
     * Created in initAdapter, so scrollToTop, setEmptyView and the result callbacks all need
     * initWidget to have run first; the click handlers cast its items to MonitorTiktokGoodsBean.
     */
    private lateinit var mAdapter: BaseTiktokGoodsAdapterV2
    /**
     * Assigned in createViewByViewBinding and kept public so the popup callback classes
     * constructed with this fragment can reach its views.
     */
    lateinit var mBinding: FragmentTiktokMonitorDetailBinding
    /**
     * Only bound inside initGroupWindow, which runs after the group list arrives;
     * showGroupPopWindow checks isInitialized and does nothing before that.
     */
    private lateinit var mGroupWindowBinding: PopwindowMonitorGroupBinding
    private lateinit var mSaleTypeManager: SimpleRankPopupManager
    /**
     * Created at most once in initRankPopWindow and then reused, so repeated widget setup keeps
     * the same popup and its selection state.
     */
    var mRankPopupManager: DoubleListRankPopupManager? = null
    private var mGroupWindow : PopupWindow? = null
    /**
     * Holds a group label restored from recover or sync until onGetTiktokGroupSuc runs; that
     * method shows it, clears it, and skips its own id-based lookup for that one call.
     */
    private var mRecoverGroupName = ""

    private var mGroupAdapter: HomeTeamFirstAdapter? = null

    private var mSecondAdapter: HomeTeamSecondAdapter? = null

    /**
     * Tab type read from the "type" argument; it decides table type and default dates in
     * resetDefaultData, the empty-view text, and which sale-type entry is preselected.
     */
    var mTitle = ""

    /**
     * Makes initAdapter add the grid spacing decoration only on its first call for this fragment
     * instance, since each call would otherwise stack another decoration.
     */
    private var mFirst = true

    /**
     * First-level key into mRankMap for the current sort; changed by initRankMap and by
     * onRecoverRequestParams.
     */
    var mRankFirstTitle = ""

    /**
     * Second-level sort option shown on mViewRank; its value is one entry of the list stored under
     * mRankFirstTitle.
     */
    var mRankSecondTitle = ""

    /**
     * Linked map, so the sort groups keep the insertion order used in initRankMap.
     */
    var mRankMap = linkedMapOf<String,List<String>>()

    //团队监控分组列表
    private var mTeamList = arrayListOf<TeamGroupBean>()

    //我的监控分组列表
    private var mMyList = arrayListOf<TeamGroupBean>()

    /**
     * Preference-backed flag read each time the long-press dialog is built, to decide whether the
     * collect-buy action is offered.
     */
    private  val isWhalePick: Boolean by SpUserInfoUtils("isWhalePick", false)

    /**
     * This preference and memberType decide which special team groups onGetTiktokGroupSuc removes;
     * the default "1" keeps the "-3" group.
     */
    private val teamSharingType: String by SpUserInfoUtils("teamSharingType","1")
    private val memberType: String by SpUserInfoUtils("memberType", "")

    /**
     * The binding delegate is held in a local and copied into mBinding, so views are reached
     * through mBinding everywhere else.
     */
    override fun createViewByViewBinding() {
        val binding: FragmentTiktokMonitorDetailBinding by viewBinding(FragmentTiktokMonitorDetailBinding::bind)
        mBinding = binding
    }

    /**
     * Skips the scroll when the adapter has no rows.
     */
    fun scrollToTop() {
        if (mAdapter.data.isNotEmpty())
            mBinding.mRvList?.scrollToPosition(0)
    }

    /**
     * Registers for EventBus here and unregisters in onDestroyView. A filter confirmation first
     * copies the chosen values into the parameter maps, then scrolls up, rechecks the shadow,
     * reloads page one and updates the badge. processChooseMap must come before requestData,
     * because the request reads mPresenter.mMap.
     */
    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        mBinding.mViewChoose.setOnClickListener {
            mFilterFragment.setFilterData { chooseParams ->
                processChooseMap(chooseParams)
                mBinding.mRvList.scrollToPosition(0)
                checkShadowIsNeedShow()
                requestData()
                setFilterNum()
            }.let {
                it.show(childFragmentManager,getFilterName())
            }
        }
        initRankPopWindow()
        mBinding.mViewType.setOnClickListener {
            showGroupPopWindow()
        }
        initTypePopupManager()
        initAdapter()
    }

    /**
     * Fills the sale-type popup from a string array and labels the control with mTitle. Each click
     * relabels the control and preselects the entry equal to mTitle.
     */
    private fun initTypePopupManager() {
        val types = resources.getStringArray(R.array.monitoring_shop_goods_type)

        mBinding.mViewSaleType.visibility = View.VISIBLE
        mSaleTypeManager = SimpleRankPopupManager(mContext!!, MonitorTiktokShopGoodsSubFragmentTypeCallback(
            types,
            this
        ))
        mSaleTypeManager.setAdapterData(types.asList())
        mBinding.mViewSaleType.setContent(mTitle)
        mBinding.mViewSaleType.setOnClickListener { view ->
            mBinding.mViewSaleType.setContent(mTitle)
            // indexOf returns -1 when mTitle is not one of the array entries, such as when the
            // type argument was missing.
            mSaleTypeManager.setSelect(types.indexOf(mTitle))
            mSaleTypeManager.showPopupWindow(view)
        }
    }

    /**
     * The drop-down callback is reattached on every call, while the popup manager is only built
     * the first time.
     */
    private fun initRankPopWindow() {
        if (mRankPopupManager == null) {
            mRankPopupManager = DoubleListRankPopupManager(mContext!!, MonitorTiktokShopGoodsSubFragmentRankCallback(this))
        }
        mBinding.mViewRank.setOnDropDownCallback(MonitorTiktokShopGoodsSubFragmentRankDropCallback(this))
        initRankMap()
    }

    /**
     * Fills the two-level sort menu and sets the default pair ("本期销量", "本期销量降序") as the shown
     * label. Only the label is set here; the presenter's sort fields are not touched.
     */
    private fun initRankMap() {
        mRankMap["本期销量"] = listOf("本期销量降序", "本期销量升序")
        mRankMap["本期销售额"] = listOf("本期销售额降序", "本期销售额升序")
        mRankMap["价格"] = listOf("当前价格降序", "当前价格升序","历史最低价降序","历史最低价升序")
        mRankMap["收录时间"] = listOf("收录时间降序", "收录时间升序")
        mRankFirstTitle = "本期销量"
        mRankSecondTitle = "本期销量降序"
        mBinding.mViewRank.setContent(mRankSecondTitle)
    }

    /**
     * Hides the shadow only when the scroll row is taller than the max-width container. Before
     * layout both measured heights are 0, so the shadow is shown.
     */
    fun checkShadowIsNeedShow() {
        if(mBinding.mHsv.measuredHeight>mBinding.mClMaxWidth.measuredHeight) mBinding.mViewShadow.visibility = View.GONE
        else mBinding.mViewShadow.visibility = View.VISIBLE
    }

    /**
     * Builds the grid adapter, its click, long-press and load-more handlers, and attaches it to a
     * two-column GridLayoutManager.
     */
    private fun initAdapter() {
        mAdapter = BaseTiktokGoodsAdapterV2()
        mAdapter.mType = "本期"
        mAdapter.setOnItemClickListener { _, _, position ->
            val goodsBean = mAdapter.data[position] as MonitorTiktokGoodsBean
            val imgUrl = goodsBean.picUrl
            val goodId = goodsBean.itemId
            val price = goodsBean.goodsPrice
            val shopName = goodsBean.shopName
            val title = goodsBean.title
            val saleTime = goodsBean.latestSaleDate
            // Without an item id neither route below can open a page, so a system-error toast is
            // shown and nothing else happens.
            if (goodId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            val goodsType = goodsBean.goodsType ?: ""
            // An isRecorded of false or null sends the user to an outside page. Goods types "101"
            // and "102" use startJumpPage; every other type gets a product URL built from the item
            // id.
            if (goodsBean.isRecorded != true) {
                if (goodsType != "101" && goodsType != "102") {
                    val url = "https://haohuo.jinritemai.com/views/product/item2?id=$goodId"
                    AppUtils.startJumpToDouyinGoodsDetail(requireActivity(), url, goodId)
                } else {
                    AppUtils.startJumpPage(requireActivity(), goodId, true)
                }

                return@setOnItemClickListener
            } else {
                KhLog.e(GsonUtil.mGson.toJson(goodsBean))
                // Recorded items open an in-app detail screen, and the same two goods types choose
                // which screen. The extras carry the list fields so the detail screen has them
                // before it loads its own data.
                val intent =
                    if (goodsType == "101" || goodsType == "102") {
                        Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                    } else {
                        Intent(activity, TiktokGoodsDetailActivity::class.java)
                    }
                intent.putExtra("itemId", goodId)
                intent.putExtra("picUrl", imgUrl)
                intent.putExtra("price", price)
                intent.putExtra("shopName", shopName)
                intent.putExtra("title", title)
                intent.putExtra("saleTime", saleTime)
                startActivity(intent)
            }
        }
        mAdapter.setOnItemLongClickListener { _, _, position ->
            val goodsBean = mAdapter.data[position] as MonitorTiktokGoodsBean
            // The collect-buy entry needs both the isWhalePick preference and a goods type of
            // "101" or "102"; picture search and batch entries are always offered.
            val dialog = BasePictureDialog(
                requireContext(),
                {
                },
                {
                },
                {
                },
                false,
                isShowCollectBuy = isWhalePick&&(goodsBean.goodsType == "101"||goodsBean.goodsType == "102"),
                isShowPicSearch = true,
                isShowBatch = true
            )
            dialog.setOnPicSearch {
            }
            dialog.setShowCollectBuy {
            }
            dialog.setShowBatch {
            }
            dialog.show()
            // Returning true consumes the long press, so it does not also fire the item click.
            return@setOnItemLongClickListener true
        }
        mBinding.mRvList.apply {
            layoutManager = GridLayoutManager(this@MonitorTiktokShopGoodsSubFragment.context, 2)
            adapter = mAdapter
            // The empty view is attached but switched off, so an empty grid shows nothing until a
            // result or error callback turns it on.
            setEmptyView()
            mAdapter.isUseEmpty(false)
            if (mFirst)
            {
                addItemDecoration(RecyclerItemDecoration(73,AppUtils.dp2px(5f)))
                mFirst = false
            }
            // Load-more asks the presenter for the next page with false; requestData uses true to
            // start again from page one.
            mAdapter.setOnLoadMoreListener({
                mPresenter.getGoodsList(false)
            }, this)
        }
    }

    /**
     * Runs before the first load and seeds both mChooseInitParams (the filter's starting values)
     * and mPresenter.mMap (the request). A missing "type" argument becomes the string "null"
     * through toString, so neither default-date branch applies.
     */
    override fun inflateChooseInitParams() {
        mTitle = arguments?.getString("type").toString()
        val rootCategoryId = arguments?.getString("rootCategoryId","") ?:""
        // The root category is only seeded when the argument is non-blank; a blank value leaves
        // both maps without the key.
        if (rootCategoryId.isNotBlank()) {
            mChooseInitParams["rootCategoryId"] = rootCategoryId
            mPresenter.mMap["rootCategoryId"] = rootCategoryId
        }
        DouyinEntryCategoryDefaults.copyCategory(mChooseInitParams,mPresenter.mMap)
        // With no groupId argument the request targets group "-4", the id that onGetTiktokGroupSuc
        // relabels as "全部分组" in the personal list.
        mPresenter.mGroupId = arguments?.getString("groupId") ?: "-4"
        // Must run after mTitle is set, because the defaults it writes depend on it.
        resetDefaultData()
    }

    /**
     * Writes per-tab defaults into both the filter's initial values and the request map, so the
     * filter shows what is requested. "新品" uses table type "1" and fills both the sort window and
     * the first-record window from DateUtils.getDate(-30) to yesterday. "热销" uses table type "2",
     * fills only the sort window, and adds a "zy_include_time" recover help value of "30".
     */
    private fun resetDefaultData() {
        if (mTitle == "新品"){
            mPresenter.mTableType = "1"
            mChooseInitParams["sortStartDate"] = DateUtils.getDate(-30)
            mChooseInitParams["sortEndDate"] = DateUtils.getYesterdayDate()
            mPresenter.mMap["sortStartDate"] = DateUtils.getDate(-30)
            mPresenter.mMap["sortEndDate"] = DateUtils.getYesterdayDate()
            mChooseInitParams["minFirstRecordDate"] = DateUtils.getDate(-30)
            mChooseInitParams["maxFirstRecordDate"] = DateUtils.getYesterdayDate()
            mPresenter.mMap["minFirstRecordDate"] = DateUtils.getDate(-30)
            mPresenter.mMap["maxFirstRecordDate"] = DateUtils.getYesterdayDate()

            // The next line reads the entry this call leaves in mChooseInitParams under
            // "zy_statistics_time_v2" and copies it into mOtherParams, so the two maps carry the
            // same range label.
            QuickAccessExtraParamsUtils.disposeExtraDateMessage(mChooseInitParams,
                "zy_statistics_time_v2",
                mChooseInitParams.getStringValue("sortStartDate"),
                mChooseInitParams.getStringValue("sortEndDate"),
                "近30天"
            )
            mPresenter.mOtherParams["zy_statistics_time_v2"] = mChooseInitParams["zy_statistics_time_v2"]
            QuickAccessExtraParamsUtils.disposeExtraDateMessage(
                mChooseInitParams,
                "zy_include_time_v2",
                mChooseInitParams.getStringValue("minFirstRecordDate"),
                mChooseInitParams.getStringValue("maxFirstRecordDate"),
                "近30天"
            )
            mPresenter.mOtherParams["zy_include_time_v2"] = mChooseInitParams["zy_include_time_v2"]
        } else if (mTitle == "热销") {
            mChooseInitParams["sortStartDate"] = DateUtils.getDate(-30)
            mChooseInitParams["sortEndDate"] = DateUtils.getYesterdayDate()
            mPresenter.mMap["sortStartDate"] = DateUtils.getDate(-30)
            mPresenter.mMap["sortEndDate"] = DateUtils.getYesterdayDate()

            mPresenter.addRecoverHelpParams("zy_include_time","30")
            mPresenter.mTableType = "2"

            QuickAccessExtraParamsUtils.disposeExtraDateMessage(mChooseInitParams,
                "zy_statistics_time_v2",
                mChooseInitParams.getStringValue("sortStartDate"),
                mChooseInitParams.getStringValue("sortEndDate"),
                "近30天"
            )
            mPresenter.mOtherParams["zy_statistics_time_v2"] = mChooseInitParams["zy_statistics_time_v2"]
        }
        // Records whatever group label is currently shown, so a later recover can put that label
        // back.
        mPresenter.addRecoverHelpParams("zy_group_name", mBinding.mTvTypeRank.text)
    }

    /**
     * Uses "热销" when the type argument is missing, while mTitle in that case holds "null".
     */
    override fun getFilterName(): String {
        return "监控台抖音监控店铺商品列表${arguments?.getString("type") ?: "热销"}"
    }

    /**
     * Register, data fetcher and params converter are all picked by the same test; any type other
     * than "热销", including a missing one, gets the new-goods variants.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        mFilterFragment.setFilterItemRegister(
            if (arguments?.getString("type") == "热销") {
                MonitorTiktokShopHotFilterItemRegister(supportActivity)
            } else {
                MonitorTiktokShopNewFilterItemRegister(supportActivity)
            }
        ).setDataFetcher(
            if (arguments?.getString("type") == "热销") {
                MonitorTiktokShopHotDataFetcher()
            } else {
                MonitorTiktokShopNewDataFetcher()
            }
        ).setDataParamsConvert(
            if (arguments?.getString("type") == "热销") {
                MonitorTiktokShopHotParamsConvert()
            } else {
                MonitorTiktokShopNewParamsConvert()
            }
        )
    }

    /**
     * Replaces the filter result and the request map wholesale: clear and then putAll means a key
     * dropped in the filter does not survive into the next request. replaceOtherParams then brings
     * mOtherParams in line with the new map, and the current group label is recorded again.
     */
    fun processChooseMap(chooseParams: Map<String, Any>) {
        DouyinEntryCategoryDefaults.copyCategory(chooseParams,mChooseInitParams)

        mChooseResultParams.clear()
        mChooseResultParams.putAll(chooseParams)

        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(chooseParams)
        QuickAccessExtraParamsUtils.replaceOtherParams(mPresenter.mOtherParams,mPresenter.mMap)

        mPresenter.addRecoverHelpParams("zy_group_name",mBinding.mTvTypeRank.text)
    }

    /**
     * Builds the group popup content. The left list holds two fixed entries, position 0 for the
     * personal list and 1 for the team list, and the right list shows the members of whichever
     * side is chosen.
     */
    private fun initGroup(binding: PopwindowMonitorGroupBinding) {
        binding.mRvListFirst.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        binding.mRvListFirst.adapter = mGroupAdapter
        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
        mGroupAdapter?.setOnItemClickListener { _, _, position ->
            mGroupAdapter?.mPosition = position
            if (position == 0) {
                // toList hands the adapter a copy, so a later reassignment of mMyList or mTeamList
                // in onGetTiktokGroupSuc does not change the list shown here.
                mSecondAdapter?.setNewData(mMyList.toList())
            } else {
                if(mTeamList.isNotEmpty()) {
                    mSecondAdapter?.setNewData(mTeamList.toList())
                } else {
                    // An empty team list is passed as null, so the right list shows the empty-team
                    // layout set below.
                    mSecondAdapter?.setNewData(null)
                }
            }
            mGroupAdapter?.notifyDataSetChanged()
        }
        binding.mVShadow?.setOnClickListener {
            mGroupWindow?.dismiss()
        }
        val list = arrayListOf<String>().apply {
            add("我的监控")
            add("团队监控")
        }
        mGroupAdapter?.setNewData(list)
        binding.mRvListSecond?.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        binding.mRvListSecond?.adapter = mSecondAdapter
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_team_group,  binding.mRvListSecond, false)
        mSecondAdapter?.setEmptyView(emptyView)
        mSecondAdapter?.isUseEmpty(true)
        // Picking the current group again only closes the popup. A different group marks the path
        // for saving, routes the change through the parent fragment, which must be a
        // MonitorTiktokShopGoodsFragment for the cast to succeed, and then syncs parameters. Null
        // names or ids fall back to "全部分组" and "-4".
        mSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as TeamGroupBean
            mGroupWindow?.dismiss()
            if (item.groupId != mPresenter.mGroupId) {
                mPresenter.mShouldSavePath = true
                (parentFragment as MonitorTiktokShopGoodsFragment).setGroupId(item.groupName ?: "全部分组", item.groupId ?: "-4")
                quickSyncParams()
            }
        }
        // Only the id "-3" opens on the team side at build time; any other id starts on the
        // personal side.
        if (mPresenter.mGroupId == "-3") {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.setNewData(mTeamList)
        } else {
            mGroupAdapter?.mPosition = 0
            mSecondAdapter?.setNewData(mMyList)
        }
        mGroupAdapter?.notifyDataSetChanged()
    }

    /**
     * Before showing, finds which list holds the current group id, checking the team list first.
     * If neither list holds it, the request falls back to "-4", the label is reset and page one
     * reloads. The popup content is padded down to the grid's top on screen: a grid at y=400 with
     * a 60-pixel status bar gives 340 pixels of top padding.
     */
    private fun showGroupPopWindow(){
        if (!::mGroupWindowBinding.isInitialized) return
        if (mTeamList.toList().filter { it.groupId == mPresenter.mGroupId }.isNotEmpty()) {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mTeamList)
        } else {
            if (mMyList.toList().filter { it.groupId == mPresenter.mGroupId }.isNotEmpty()) {
                mGroupAdapter?.mPosition = 0
                mSecondAdapter?.mGroupId = mPresenter.mGroupId
                mSecondAdapter?.setNewData(mMyList)
            } else {
                mPresenter.mGroupId = "-4"
                mGroupAdapter?.mPosition = 0
                mBinding.mTvTypeRank.text = "我的监控"
                requestData()
                mSecondAdapter?.setNewData(mMyList)
            }
        }
        mGroupAdapter?.notifyDataSetChanged()
        AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, true)
        val locations = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(locations)
        val y = locations[1]
        mGroupWindowBinding.mClFilter.setPadding(0, y - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0)
        // The window is MATCH_PARENT in both directions, so the padding above decides where the
        // visible group list starts.
        mGroupWindow?.showAtLocation(mBinding.mTvTypeRank, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Builds the popup only once and returns early if there is no activity to inflate with; in
     * that case the label line at the end is not reached either. The "我的监控" label set at the end
     * is replaced straight after by the label logic in onGetTiktokGroupSuc.
     */
    private fun initGroupWindow() {
        if (mGroupWindow == null) {
            val view = mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group,null)?:return
            mGroupWindowBinding = PopwindowMonitorGroupBinding.bind(view)
            initGroup(mGroupWindowBinding)
            mGroupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Dismissing by any route turns the arrow animation back.
            mGroupWindow!!.setOnDismissListener { AnimationUtil.setRankAnimation(mBinding.mTvTypeRank, mBinding.mIvTypeDown, false) }
            // A tap on the padded area outside the list closes the window.
            mGroupWindowBinding.mClFilter.setOnClickListener { mGroupWindow?.dismiss() }
            mGroupWindowBinding.mViewTop.visibility = View.GONE
            // Focusable together with outside-touchable lets outside taps and the back key close
            // the popup instead of reaching the grid.
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true
        }
        mBinding.mTvTypeRank.text = "我的监控"
    }

    /**
     * Builds a new empty view on every call, so it must run again whenever the badge or filter
     * values change. With the badge hidden, the plain monitor tip is shown. With a badge of "1"
     * and startDate/endDate equal to the tab's default range ("新品": yesterday to yesterday; "热销":
     * getDate(-30) to yesterday), the plain tip is also shown. Any other filter state shows the
     * filter-empty title and detail.
     */
    private fun setEmptyView()
    {
        val emptyView =
            LayoutInflater.from(activity)
                .inflate(R.layout.layout_monitor_center_empty, null, false)
        val mEmptyView = LayoutMonitorCenterEmptyBinding.bind(emptyView)
        if (mBinding.mTvLibChooseNum.visibility != View.GONE)
        {
            if (mTitle == "新品"&&mBinding.mTvLibChooseNum.text == "1"&&mChooseResultParams["startDate"] == DateUtils.getYesterdayDate()&&mChooseResultParams["endDate"]== DateUtils.getYesterdayDate())
            {
                mEmptyView.mTvNoPictureTitle.visibility = View.GONE
                mEmptyView.mTvNoPicture.text =
                    getString(R.string.monitor_empty_tips)
            }
            else if (mTitle =="热销" &&mBinding.mTvLibChooseNum.text == "1"&&mChooseResultParams["startDate"] == DateUtils.getDate(-30)&&mChooseResultParams["endDate"] == DateUtils.getYesterdayDate())
            {
                mEmptyView.mTvNoPictureTitle.visibility = View.GONE
                mEmptyView.mTvNoPicture.text =
                    getString(R.string.monitor_empty_tips)
            }
            else
            {
                mEmptyView.mTvNoPictureTitle.visibility = View.VISIBLE
                mEmptyView.mTvNoPictureTitle.text =
                    getString(R.string.filter_empty_tips)
                mEmptyView.mTvNoPicture.text =
                    getString(R.string.filter_empty_detail_tips)
            }

        }
        else
        {
            mEmptyView.mTvNoPictureTitle.visibility = View.GONE
            mEmptyView.mTvNoPicture.text = getString(R.string.monitor_empty_tips)
        }


        mAdapter.setEmptyView(emptyView)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        getFragmentComponent().inject(this)
    }

    /**
     * First visible load: fetches page one, then the group lists that build the group popup, then
     * refreshes the badge and empty view.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        requestData()
        mPresenter.getTiktokGroup()
        setFilterNum()
    }

    /**
     * Drops the previous root category name before each request, then adds it back only when both
     * category ids are set and the lookup gives a non-blank second value, so a cleared category
     * never leaves a stale name. Always asks for page one.
     */
    fun requestData() {
        mPresenter.mOtherParams.remove("zy_root_category_name")
        val itemCategoryId = mPresenter.mMap["categoryId"]?.toString() ?: ""
        val rootCategoryId = mPresenter.mMap["rootCategoryId"]?.toString() ?: ""
        if (itemCategoryId.isNotBlank() && rootCategoryId.isNotBlank()) {
            CategoryUtils.getIndustryAndCategoryNameById(rootCategoryId, itemCategoryId, CategoryUtils.mTiktokCategory)?.let {
                if (it.second?.isNotBlank() == true) mPresenter.mOtherParams["zy_root_category_name"] = it.second ?: ""
            }
        }
        mPresenter.getGoodsList(true)
    }

    fun setCategoryName(rootCategoryId: String) {
    }

    override fun createPageParamsRecover(): IQuickAccessRecover {
        return MonitorTitTokShopGoodsSaleRecover()
    }

    /**
     * Restores sort, group and filter state from a saved quick-access entry. processChooseMap
     * clears and refills mMap, then resetDefaultData writes the tab's default dates into mMap
     * again, so chooseParams is put in once more to win. For example, a saved sortStartDate
     * replaces the getDate(-30) default. Saved extra params go in after the defaults, and the
     * filter UI and sync follow last.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val rankName = recoverParams.getStringValue("rank_name")
        mPresenter.mSortField = recoverParams.getStringValue("sortField")
        mPresenter.mSortType = recoverParams.getStringValue("sortType")
        mBinding.mViewRank.setContent(rankName)
        mRankFirstTitle = recoverParams.getStringValue("rankType")
        mRankSecondTitle = rankName
        val groupName = recoverParams.getStringValue("zy_group_name")
        val groupId = recoverParams.getStringValue("groupId")
        val isTeamGroup = recoverParams.getStringValue("zy_is_team_group")
        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = groupName
        mRecoverGroupName = groupName
        // A missing or non-map entry becomes an empty map, so processChooseMap then empties the
        // request map down to the defaults added afterwards.
        val chooseParams = recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: emptyMap()
        processChooseMap(chooseParams)
        mPresenter.mOtherParams.clear()
        resetDefaultData()
        mPresenter.mMap.putAll(chooseParams)
        (recoverParams["recover_extra_params"] as? Map<String,Any>)?.let {
            mPresenter.mOtherParams.putAll(it)
        }
        mPresenter.addRecoverHelpParams("zy_group_name",groupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group",isTeamGroup)
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        quickSyncParams()
    }

    // 记录同步
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        val groupName = params.getStringValue("zy_group_name")
        val groupId = params.getStringValue("groupId")
        val isTeamGroup = params.getStringValue("zy_is_team_group")
        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = groupName
        mRecoverGroupName = groupName
        mPresenter.mOtherParams.clear()
        resetDefaultData()
        (params["recover_extra_params"] as? Map<String,Any>)?.let {
            mPresenter.mOtherParams.putAll(it)
        }
        mPresenter.addRecoverHelpParams("zy_group_name",groupName)
        mPresenter.addRecoverHelpParams("zy_is_team_group",isTeamGroup)

        val beSync = linkedMapOf<String, Any>()
        beSync.putAll(mChooseInitParams)
        (params.get(ApiConstants.CHOOSE_PARAMS) as? Map<String, Any>)?.let {cp->
            DouyinEntryCategoryDefaults.copyCategory(cp,beSync)
            beSync.putAll(cp)
        }
        processChooseMap(beSync)
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
    }

    /**
     * Turns the empty view on, clears the rows and stops the loading footer, so a failed first
     * page shows the empty view.
     */
    override fun onListResultEmptyError() {
        mAdapter.isUseEmpty(true)
        mAdapter.setNewData(null)
        mAdapter.loadMoreComplete()
    }

    /**
     * Scrolls before replacing the data, so scrollToTop tests the old rows. The trial wrapper is
     * reset so a limit footer from an earlier list does not carry over.
     */
    override fun onNewListResult(data: MutableList<MonitorTiktokGoodsBean>?, noMore: Boolean) {
        scrollToTop()
        // 有数据的时候需要清理相关的状态
        mTrialRestrictionViewDelegate?.resetWrapper()
        mAdapter.setNewData(data)
        mAdapter.isUseEmpty(true)
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    /**
     * An empty page and a last page that still had rows both end paging. The trial delegate's wrap
     * result is passed to loadMoreEnd, and false is used when there is no delegate.
     */
    override fun onAddListResult(data: MutableList<MonitorTiktokGoodsBean>?, noMore: Boolean) {
        if (data.isNullOrEmpty()) {
            mAdapter.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
        } else {
            mAdapter.addData(data)
            if (noMore) {
                // 走到这里说明是最后一页且分页还有数据
                mAdapter.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
            } else {
                mAdapter.loadMoreComplete()
            }
        }
    }

    /**
     * After a failed next page, paging stops and the empty view is switched on in case the list
     * has no rows.
     */
    override fun onListResultNextError() {
        mAdapter.loadMoreEnd()
        mAdapter.isUseEmpty(true)
    }

    /**
     * Only a count of 0 swaps in the not-monitoring tip; any other count leaves the current empty
     * view as it is.
     */
    override fun onGetMonitorTiktokShopNumberSuc(number: Int) {
        if (number==0)
        {
            val emptyView =
                LayoutInflater.from(activity)
                    .inflate(R.layout.layout_monitor_center_empty, null, false)
            val mEmptyView = LayoutMonitorCenterEmptyBinding.bind(emptyView)
            mEmptyView.mTvNoPictureTitle.visibility = View.GONE
            mEmptyView.mTvNoPicture.text = String.format(
                AppUtils.getString(R.string.not_monitor_somethings_empty_tips),
                "抖音店铺"
            )
            mAdapter.setEmptyView(emptyView)
            mAdapter.isUseEmpty(true)
        }

    }

    /**
     * Null or empty lists from the result keep the earlier lists. Ids "-4" and "-3" are renamed
     * "全部分组", and team-list pruning follows the two preferences. Example: teamSharingType "2" with
     * memberType "3" fails every allowed case, so a leading "-3" is removed; memberType "1" with
     * teamSharingType "3" keeps it. Any memberType other than "1" drops a trailing "-6".
     */
    override fun onGetTiktokGroupSuc(bean: TypeGroupBean?) {
        bean?.myGroupList?.let {          //我的监控列表
            if(it.isNotEmpty()){
                mMyList = it
            }
        }
        mMyList.forEach { //groupId为"-4"的groupName改为“全部分组”
            if(it.groupId == "-4"){
                it.groupName = "全部分组"
            }
        }
        bean?.teamGroupList?.let {        //团队监控列表
            if(it.isNotEmpty()){
                mTeamList = it
            }
        }
        mTeamList.forEach { //groupId为"-3"的groupName改为“全部分组”
            if(it.groupId == "-3"){
                Log.d("全部分组","全部分组")
                it.groupName = "全部分组"
            }
        }

        // 按团队共享类型和成员类型决定是否移除首位的"-3"分组
        if (!(teamSharingType == "1" || (memberType != "3" && teamSharingType == "2") || (memberType == "1" && teamSharingType == "3"))) {
            if (mTeamList.size > 0 && mTeamList[0].groupId == "-3") {
                mTeamList.remove(mTeamList[0])
            }
        }

        // 非成员类型"1"时移除末位的"-6"分组
        if (memberType != "1") {
            if (mTeamList.isNotEmpty()) {
                if (mTeamList[mTeamList.size - 1].groupId == "-6") {
                    mTeamList.removeAt(mTeamList.size - 1)
                }
            }
        }
        // Builds the popup the first time only, and always sets the label; the branch below then
        // replaces that label.
        initGroupWindow()
        if (mRecoverGroupName.isNotBlank()) {
            mBinding.mTvTypeRank.text = mRecoverGroupName
            mRecoverGroupName = ""
        } else {
            // If neither list holds the current id, the label stays at the "我的监控" set by
            // initGroupWindow.
            when {
                mTeamList.any { it.groupId == mPresenter.mGroupId } -> mBinding.mTvTypeRank.text =
                    if (mPresenter.mGroupId == "-3") "团队监控" else
                        mTeamList.filter { it.groupId == mPresenter.mGroupId }.firstOrNull()?.groupName ?: "团队监控"
                mMyList.any { it.groupId == mPresenter.mGroupId } -> mBinding.mTvTypeRank.text =
                    if (mPresenter.mGroupId == "-4") "我的监控" else
                        mMyList.filter { it.groupId == mPresenter.mGroupId }.firstOrNull()?.groupName ?: "我的监控"
            }
        }
    }

    /**
     * Moves the request to another group. The label maps "全部分组" to "我的监控" for "-4" and to "团队监控"
     * otherwise. The side is personal only if the id is in mMyList, so an id found in neither list
     * counts as team. "zy_is_team_group" is "1" only for the team side, and page one reloads.
     */
    fun setGroupId(groupName: String, groupId: String){
        mSecondAdapter?.mGroupId = groupId
        mPresenter.mGroupId = groupId
        mBinding.mTvTypeRank.text = when {
            groupName == "全部分组" -> if (groupId == "-4") "我的监控" else "团队监控"
            else -> groupName
        }
        if(mMyList.toList().any { it.groupId == groupId }){
            mGroupAdapter?.mPosition = 0
        }else{
            mGroupAdapter?.mPosition = 1
        }
        mSecondAdapter?.notifyDataSetChanged()
        mGroupAdapter?.notifyDataSetChanged()
        mPresenter.addRecoverHelpParams("zy_group_name",mBinding.mTvTypeRank.text)
        if (mGroupAdapter?.mPosition == 1) mPresenter.mOtherParams["zy_is_team_group"] = "1" else mPresenter.mOtherParams.remove("zy_is_team_group")
        requestData()
    }
    /**
     * Does nothing while hidden. The request map is posted as a sticky event before the search
     * screen starts, so that screen can read it after it subscribes.
     */
    fun toSearchActivity() {
        if(isHidden) return
        val intent = Intent(activity, TikTokSearchActivity::class.java)
        intent.putExtra("enterType", "monitorShopGoods")
        intent.putExtra("type", "goods")
        ListSearchBaseMapEvent().apply { anyMap = mPresenter.mMap  }.let { EventBus.getDefault().postSticky(it) }
        startActivity(intent)
    }

    /**
     * Shows the badge only for a non-zero count, then rebuilds the empty view because setEmptyView
     * reads the badge's visibility and text.
     */
    fun setFilterNum() {
        val number = mFilterFragment.getFilterSelectedNum()
        if (number != 0) {
            mBinding.mTvLibChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mTvLibChooseNum.visibility = View.GONE
        }
        mBinding.mTvLibChooseNum.text = number.toString()
        setEmptyView()
    }

    override fun onStop() {
        super.onStop()
        // Clears any loading indicator left showing when the page stops.
        hideFragmentLoadingAll()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * For event id 97, a "delete" whose payload equals the current group id moves the page back to
     * "-4" through setGroupId. The group lists are fetched again in every case.
     */
    @Subscribe
    fun onEvent(event: BaseEventBean) {
        when (event.getEventId()) {
            97 -> {
                // 删除了当前选中的分组时，切回我的监控
                if (event.getEventObjId() == "delete") {
                    (event.getEventObj() as? String)?.let {
                        if (mPresenter.mGroupId == it) {
                            val s = "我的监控"
                            mBinding.mTvTypeRank.text = s
                            setGroupId(s, "-4")
                        }
                    }
                }
                mPresenter.getTiktokGroup()
            }
        }
    }

    /**
     * The trial-limit footer is tied to the goods grid.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate = TrialRestrictionViewDelegate(supportActivity,mBinding.mRvList)

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_monitor_detail
    }

    override fun getPagePath(): String {
       return "商品"
    }

    override fun getSyncModuleId(): String {
        return "monitor_tiktok_shop"
    }

    /**
     * Adds the root category name to the page path. The "不限" fallback is non-empty, so the plain
     * path is used only when the lookup itself returns an empty string.
     */
    override fun getAbsolutePagePath(): String {
        val rootCategoryId = mChooseResultParams["rootCategoryId"] as? String
        val categoryName = CategoryUtils.getTkCategoryNameById(rootCategoryId) ?: "不限"
        return if (categoryName.isNotEmpty()) {
            "${super.getAbsolutePagePath()}/$categoryName"
        } else {
            super.getAbsolutePagePath()
        }
    }

    override fun createSyncPage(): SyncPage {
        return MonitorTikTokShopPageFactory.getMonitorTikTokShopGoodsPage(getSyncPageId())
    }

    override fun createPageSyncRecover(): BaseSyncRecover {
        return MonitorTikTokShopGoodsSyncRecover()
    }

    /**
     * The sync snapshot is the filter result plus the shown group label and group id. mOtherParams
     * goes in last with null values dropped, so its keys override same-named filter keys.
     */
    override fun quickSyncParams() {
        super.quickSyncParams()
        val syncable = mChooseResultParams.toMutableMap()

        syncable["zy_group_name"] = mBinding.mTvTypeRank.text.toString()
        syncable["groupId"] = mPresenter.mGroupId

        syncable.putAll(mPresenter.mOtherParams.toNotNullValueMap())
        syncParams(syncable)
    }

    /**
     * Puts back a list that a batch screen left: restores the presenter's request state, reloads
     * the saved rows, returns to the saved scroll position and asks the parent to collapse. Each
     * row must be a MonitorTiktokGoodsBean, or the cast fails.
     */
    override fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>) {
        mPresenter.restoreStateFromFinalRequestParams(dataPack.requestParams
            , true)
        mAdapter.setNewData(dataPack.currentData.map { it as MonitorTiktokGoodsBean })
        mBinding.mRvList.scrollToPosition(dataPack.firstVisiblePosition)
        (this@MonitorTiktokShopGoodsSubFragment).requestParentCollapsed()
    }

    /**
     * Packs the current rows, first visible position and final request params for a batch screen.
     * Only collect and download are offered, each with its own item transform.
     */
    override fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable> {
        val collectTransform = TiktokHomeGoodsBeanCollectTransform()
        val downLoadTransform = TiktokHomeGoodsBeanDownLoadTransform()
        val items = mAdapter.data ?: emptyList()
        return BatchOpDataPack(
            TikTokGoodsListFragment::class.java,
            MonitorTikTokShopGoodsPresenterV2::class.java,
            items,
            mBinding.mRvList.getFirstVisibleItemPosition(),
            getFinalRequestParams(),
            listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
            mapOf(
                BatchCommandType.COLLECT to collectTransform,
                BatchCommandType.DOWNLAND to downLoadTransform
            ),
            true
        )
    }

    /**
     * Puts "title" first and then the presenter's cached final params, so a cached "title"
     * overrides the adapter's "本期". With no cache the map holds only "title".
     */
    fun getFinalRequestParams(): Map<String, Any?>{
        val defaultTElement = mAdapter.mType
        val requestParams = HashMap<String,Any?>().apply {
            put("title",defaultTElement)
            putAll(mPresenter.getMFinalRequestParamsCached() ?: emptyMap())
        }
        return requestParams
    }

}
