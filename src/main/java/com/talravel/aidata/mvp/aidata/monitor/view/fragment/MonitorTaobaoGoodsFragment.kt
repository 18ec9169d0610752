/*
 * Shows a two-column, paged list of monitored goods for one of three titles ("热销", "新品", "预售"),
 * each split by a type code. It turns the user's group, rank and filter choices into request state
 * on MonitorTaobaoGoodsPresenter. initWidget reads the fragment arguments, seeds mParamMap and the
 * presenter, and wires the adapter and popups. It ends with onChangeType and changeType, which set
 * the display type and rank list for the current title and type. Filter picks go through
 * processChooseMap, rank picks through processRankToParams and group picks through initGroupParam;
 * most paths end in setGroupId or requestData, which ask the presenter for page one, whose results
 * return through onGetGoodsListSuccess or onGetGoodsListError. setFilterNum counts the active
 * filters for a badge and picks the empty view, and EventBus delivers date-change and group-delete
 * events between register in initWidget and unregister in onDestroy.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao.AddToInspirationAction
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao.CameraPermissionAction
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao.CollectPictureAction
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao.DownloadPictureAction
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao.EmptyPictureDialogAction
import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseDateChangeEvent
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.BaseMonitorCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.MyTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTaobaoGoodsContract
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTaobaoGoodsPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorTbShopHotSaleRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorTbShopNewRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorTbShopPreSaleRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getStringValue
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import kotlinx.android.synthetic.main.fragment_home_main_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

/**
 * Acts as the contract's View side. mPresenter is filled by fragmentComponent.inject in initInject
 * and gets this fragment as its view in initPresenter, so every mPresenter use below needs both of
 * those to have run.
 */
class MonitorTaobaoGoodsFragment : BaseMonitorFragment<MonitorTaobaoGoodsPresenter>(),
    MonitorTaobaoGoodsContract.View {

    /**
     * Adapter of the rank popup's list. It stays null until showRankPopWindow first builds the
     * popup, which is why every use goes through a safe call.
     */
    private var mWorkTabTypeAdapter: BaseRankAdapter? = null

    /**
     * Set back to false whenever a list request comes back, on success or on error.
     */
    var isChangeCheck = false

    /**
     * Left column of the group popup, holding "我的监控" at position 0 and "团队监控" at position 1. Its
     * mPosition records which side is chosen, and the group click handler reads it.
     */
    private var mGroupAdapter: HomeTeamFirstAdapter? = null
    /**
     * Built once by initGroupType and reused on every opening.
     */
    private var mGroupWindow: PopupWindow? = null
    /**
     * Assigned in initWidget. Any method that reaches it before then throws, including
     * scrollToTop, setGroupId (and so loadData), setFilterNum and onChangeType.
     */
    internal lateinit var mMainGoodsAdapter: HomeMainGoodsAdapter
    /**
     * Built lazily the first time showRankPopWindow runs, then reused.
     */
    private var mRankWindow: PopupWindow? = null
    /**
     * Right column of the group popup, showing either mMyList or mTeamList depending on the chosen
     * side.
     */
    private var mSecondAdapter: MyTeamSecondAdapter? = null

    /**
     * Attaches this fragment after the base setup so that presenter callbacks such as
     * onGetGoodsListSuccess and onGetShopGroupSuc reach it.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    /**
     * setGroupId sends the current group and requests page one through requestData, and
     * setFilterNum refreshes the badge and empty view. The shop group lists are requested last and
     * arrive in onGetShopGroupSuc or onGetShopGroupFail. Because these steps touch
     * mMainGoodsAdapter, loadData has to run after initWidget.
     */
    override fun loadData() {
        super.loadData()
        setGroupId()
        setFilterNum()
        mPresenter.getShopGroup()
    }

    /**
     * Chooses the recover object by list title. Any title other than the three listed gives null.
     */
    override fun createPageParamsRecover(): IQuickAccessRecover? {
        return when (mPresenter.mTitle) {
            "热销" -> {
                MonitorTbShopHotSaleRecover()
            }
            "新品" -> {
                MonitorTbShopNewRecover()
            }
            "预售" -> {
                MonitorTbShopPreSaleRecover()
            }
            else -> null
        }
    }

    /**
     * Rank name restored from saved params. showRankPopWindow selects it the first time the popup
     * opens and then clears it, so later openings keep the adapter's own selection.
     */
    private var mRecoverRankName = ""

    /**
     * Group label restored from saved params. onGetShopGroupSuc puts it back on mTvTypeRank after
     * initGroupType has reset the label to "我的监控", then clears it.
     */
    private var mRecoverMonitorGroupName = ""

    /**
     * Rebuilds page state from a saved parameter map: group id and label, the team-group flag,
     * filters, rank list and chosen rank. The order matters. processChooseMap may change
     * mPresenter.mType from a saved "Sell_type". changeType then rebuilds the rank list for that
     * type and falls back to its first rank. Only after that does processRankToParams apply the
     * saved rank name, so the default from changeType does not overwrite it.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val rankName = recoverParams.getStringValue("rank_name")
        val groupId = recoverParams.getStringValue("groupId")
        when (mPresenter.mTitle) {
            "热销" -> {

            }
            "新品" -> {
            }
        }

        val groupName = recoverParams.getStringValue("zy_group_name")
        // The restored group id goes into both the fragment and the presenter, so later setGroupId
        // calls keep sending it.
        mGroupId = groupId
        mPresenter.mGroupId = groupId
        mPresenter.addRecoverHelpParams("zy_group_name", groupName)
        // The restored group name is shown now and also kept in mRecoverMonitorGroupName, because
        // building the group popup later resets the label.
        groupName.let {
            mTvTypeRank.text = it
        }
        mRecoverMonitorGroupName = groupName

        // A missing or non-map extra value becomes an empty map. In that case "zy_is_team_group"
        // is stored as null in mOtherParams.
        val map: Map<String, Any> = recoverParams["recover_extra_params"] as? Map<String, Any> ?: mapOf()
        val tempParams = map

        mPresenter.mOtherParams["zy_is_team_group"] = tempParams["zy_is_team_group"]?.toString()

        // Saved filters take the same path as a live filter change. A missing or non-map value is
        // treated as an empty filter map, which clears mParamMap.
        val chooseMap = recoverParams[ApiConstants.CHOOSE_PARAMS]

        processChooseMap(chooseMap as? Map<String, String> ?: mapOf())

        changeType()

        mRecoverRankName = rankName

        processRankToParams(rankName)

    }

    /**
     * 回到页面顶部
     * */
    fun scrollToTop(){
        // Scrolling only happens when the adapter holds items. The safe call on mRvList tolerates
        // a missing synthetic view.
        val data = mMainGoodsAdapter.data
        if (data.isNotEmpty()){
            mRvList?.scrollToPosition(0)
        }
    }

    /**
     * Fills the injected fields, mPresenter among them, through the fragment component.
     */
    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        // The synthetic views used throughout (mRvList, mSwList, mTvRank, mTvTypeRank,
        // mTvLibChooseNum and the rest) come from this layout's import.
        return R.layout.fragment_home_main_detail
    }


    /**
     * Filter values as the choose view sees them: category, dates, "Sell_type" and the other keys.
     * They are copied into mPresenter.mMap before requests, counted by setFilterNum, and rolled
     * forward by changeDate.
     */
    val mParamMap = HashMap<String, String>()

    /**
     * Sets up the page from the fragment arguments: title (default "热销"), type (default "1"),
     * optional root category, default dates, the "Sell_type" label, and the initial rank label and
     * sort. It then builds the goods adapter with its click, long-press and load-more handlers,
     * and wires the group, rank and filter buttons. It ends with onChangeType and changeType so
     * the adapter's display type and the rank list match the title and type.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initWidget() {
        super.initWidget()
        mTvTypeRank.text = "我的监控"
        mPresenter.addRecoverHelpParams("zy_group_name", mTvTypeRank.text)

        (arguments?.getString("rootCategoryId", "") ?: "")
            .let {
                // An absent or empty root category id is skipped. Neither map gets the key, so no
                // category filter is counted.
                if (it != "") {
                    mParamMap["rootCategoryId"] = it
                    mPresenter.mMap["rootCategoryId"] = it
                }
            }

        mPresenter.first = true

        mPresenter.mTitle = arguments?.getString("title", "热销")
            ?: "热销"
        mPresenter.mType = arguments?.getString("type", "1") ?: "1"
        mPresenter.mSortType = "desc"
        mPresenter.initMap()
        val sell_type: String
        // Derives the "Sell_type" label from title and type. For example, "新品" with type "2" gives
        // "首日热卖" and a one-day range of yesterday with date_type "1". "预售" sets no dates, and any
        // "预售" type other than "1" or "2" gives "定金预售". processChooseMap later maps these labels
        // back to a type number.
        mParamMap["Sell_type"] = when (mPresenter.mTitle) {
            "热销" -> {
                mParamMap["startDate"] = DateUtils.getYesterdayDate()
                mParamMap["endDate"] = DateUtils.getYesterdayDate()
                mParamMap["date_type"] = "1"
                // The date type is recorded under a recover-help key that depends on the title:
                // "zy_statistics_time" here and "zy_on_sale_time" for "新品".
                mPresenter.addRecoverHelpParams("zy_statistics_time", mParamMap["date_type"])
                sell_type = when (mPresenter.mType) {
                    "1" -> {
                        "热销商品"
                    }
                    "2" -> {
                        "销量飙升"
                    }
                    else -> {
                        "收藏最多"
                    }
                }
                sell_type
            }
            "新品" -> {
                mParamMap["startDate"] = DateUtils.getYesterdayDate()
                mParamMap["endDate"] = DateUtils.getYesterdayDate()
                mParamMap["date_type"] = "1"
                mPresenter.addRecoverHelpParams("zy_on_sale_time", mParamMap["date_type"])
                sell_type = if (mPresenter.mType == "1") {
                    "全部上新"
                } else {
                    "首日热卖"
                }
                sell_type
            }
            else -> {
                sell_type = when (mPresenter.mType) {
                    "1" -> {
                        "新品预售"
                    }
                    "2" -> {
                        "全款预售"
                    }
                    else -> {
                        "定金预售"
                    }
                }
                sell_type
            }
        }
        mSwList.isRefreshing = false
        mSwList.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                R.color.app_color
            )
        )
        // Pull to refresh reloads with isSwaping set. Both result callbacks clear the spinner.
        mSwList.setOnRefreshListener {
            mPresenter.getData(true, isSwaping = true)
        }
        // Display type for the goods adapter. "热销" gives "1" and "新品" gives "3". "预售" gives "4"
        // for type "1", "5" for type "3", and "3" otherwise. onChangeType recomputes the same
        // mapping later.
        val topGoodsType: String = when (mPresenter.mTitle) {
            "热销" -> {
                "1"
            }
            "新品" -> {
                "3"
            }
            else -> {
                if (mPresenter.mType == "1") {
                    "4"
                } else if (mPresenter.mType == "3") {
                    "5"
                } else "3"
            }
        }
        // Sets the first rank label and, for some title and type pairs, the matching sort field.
        // "预售" with type "3" matches no branch here, so it keeps the "desc" sort type set above.
        // changeType, called at the end of initWidget, sets the label again from its own list.
        if (mPresenter.mTitle == "热销") {
            mTvRank.text = resources.getStringArray(R.array.array_monitor_shop_hot_tb)[0]
            mPresenter.mRankStatus = "1"
        } else if (mPresenter.mTitle == "新品") {
            if (mPresenter.mType == "1") {
                mPresenter.mSortField = "saleTime"
                mPresenter.mSortType = "desc"
                mTvRank.text = resources.getStringArray(R.array.array_monitor_shop_new_tb_first)[0]
            } else {
                mPresenter.mSortField = "totalSaleVolume"
                mTvRank.text = resources.getStringArray(R.array.array_monitor_shop_new_tb_second)[0]
            }
        } else if (mPresenter.mTitle == "预售"
            && mPresenter.mType == "1"
        ) {
            mPresenter.mSortField = "saleTime"
            mPresenter.mSortType = "desc"
            mTvRank.text = resources.getStringArray(R.array.array_monitor_shop_sale_tb_first)[0]
        } else if (mPresenter.mTitle == "预售"
            && mPresenter.mType == "2"
        ) {
            mPresenter.mSortField = "totalSaleVolume"
            mTvRank.text = resources.getStringArray(R.array.array_monitor_shop_sale_tb_second)[0]
        }
        // Registers for the events handled by changeDate and onEvent. onDestroy unregisters.
        EventBus.getDefault().register(this)
        mMainGoodsAdapter = HomeMainGoodsAdapter(
            requireActivity(),
            R.layout.item_aidata_goods,
            topGoodsType
        )
        mMainGoodsAdapter.setIsShowGuide(false)
        // Load-more is triggered when 10 items remain before the end of the list.
        mMainGoodsAdapter.setPreLoadNumber(10)
        mRvList.layoutManager = GridLayoutManager(requireContext(), 2)
        mRvList.adapter = mMainGoodsAdapter
        mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        // Opens the goods detail page, passing the tapped item's fields as extras. An item with a
        // null itemId only shows a system-error toast and opens nothing.
        mMainGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mMainGoodsAdapter.data[position]
            val picUrl = bean.picUrl
            val collect = bean.collect
            val itemId = bean.itemId
            val price = bean.cprice
            val shopName = bean.shopName
            val title = bean.title
            val saleTime = bean.saleTime
            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            val intent = Intent(activity, GoodsDetailActivity::class.java)
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("collect", collect)
            intent.putExtra("price", price)
            intent.putExtra("shopName", shopName)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)
        }
        // A long press opens the picture dialog for that item, with collect, download and
        // image-search actions. The add-to-inspiration entry depends on the "isWhalePick" user
        // preference, which defaults to false. Returning true consumes the long press.
        mMainGoodsAdapter.setOnItemLongClickListener { _, view, position ->
            val bean = mMainGoodsAdapter.data[position]
            val isWhalePick: Boolean by SpUserInfoUtils("isWhalePick", false)
            BasePictureDialog(
                requireContext(),
                CollectPictureAction(bean, this),
                DownloadPictureAction(bean, this),
                EmptyPictureDialogAction,
                isShowRemove = false,
                isShowCollectBuy = isWhalePick,
                isShowCollect = true,
                isGoodsDownload = true
            ).apply {
                setOnPicSearch(CameraPermissionAction(this@MonitorTaobaoGoodsFragment, bean))
                setShowCollectBuy(AddToInspirationAction(bean, this@MonitorTaobaoGoodsFragment))
            }.show()
            true
        }
        // Load-more asks the presenter for the next page without the loading indicator. Results
        // come back through onGetGoodsListSuccess or onGetGoodsListError.
        mMainGoodsAdapter.setOnLoadMoreListener({
            mPresenter.getData(isShowLoading = false)
        }, mRvList)
        mViewType.setOnClickListener {
            showGroupPopWindow()
        }
        mViewRank.setOnClickListener {
            showRankPopWindow()
        }

        setEmptyView()
        // "Sell_type" is recomputed from the current title and type just before the filter view
        // opens, so the view starts on the label for the type in force, even after
        // processChooseMap changed mType. The cast requires the host activity to be HomeActivity.
        // The filter view gets a FilterMapChangeAction bound to this fragment.
        mViewChoose.setOnClickListener {
            mParamMap["Sell_type"] = when (mPresenter.mTitle) {
                "热销" -> {
                    when (mPresenter.mType) {
                        "1" -> {
                            "热销商品"
                        }
                        "2" -> {
                            "销量飙升"
                        }
                        else -> {
                            "收藏最多"
                        }
                    }
                }
                "新品" -> {
                    if (mPresenter.mType == "1") {
                        "全部上新"
                    } else {
                        "首日热卖"
                    }
                }
                else -> {
                    when (mPresenter.mType) {
                        "1" -> {
                            "新品预售"
                        }
                        "2" -> {
                            "全款预售"
                        }
                        else -> {
                            "定金预售"
                        }
                    }
                }
            }
            (activity as HomeActivity).showChooseView(mParamMap, FilterMapChangeAction(this))
        }
        // These run last, after the adapter exists. onChangeType calls setType on it, and
        // changeType needs the final title and type to pick its rank array.
        onChangeType()
        changeType()
    }


    /**
     * 这一步是请求必须的参数和集合页面手动选择的参数
     */
    fun requestData() {
        // The category name param is removed first and set again only when both category ids are
        // non-blank and resolve to a non-blank name. This way a name from an earlier category is
        // not sent with a new one.
        mPresenter.mOtherParams.remove("zy_root_category_name")
        val mCategoryId: String = mPresenter.mMap["categoryId"]?.toString() ?: ""
        val mRootCategoryId: String = mPresenter.mMap["rootCategoryId"]?.toString() ?: ""
        if (mCategoryId.isNotBlank() && mRootCategoryId.isNotBlank()){
            val industryAndCategoryNameById = CategoryUtils.getIndustryAndCategoryNameById(mRootCategoryId, mCategoryId)
            if (industryAndCategoryNameById?.second.isNullOrBlank().not()) {
                mPresenter.mOtherParams["zy_root_category_name"] = industryAndCategoryNameById?.second ?: ""
            }
        }
        // Only "预售" pages send their type as "zy_pre_sale_type".
        if (mPresenter.mTitle == "预售") {
            mPresenter.mOtherParams["zy_pre_sale_type"] = mPresenter.mType
        }
        // Callers change presenter state first and call this last, so the first-page request
        // carries all of it.
        mPresenter.getData(true)
    }

    /**
     * Builds the full-screen rank popup once and reuses it. On every opening it pads the content
     * down to the list's top on screen minus the status bar, so the menu appears below the header.
     * For example, with mRvList at y=400 and a 60px status bar, the top padding is 340. It then
     * refills the list from mRankList and selects any pending restored rank.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showRankPopWindow() {
        if (mRankWindow == null) {
            val windowContentView: View =
                layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankWindow =
                PopupWindow(windowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv(windowContentView)
            mRankWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvRank, mIvDown, false)
            }
            // A tap on the dimmed area outside the menu closes the popup.
            windowContentView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mRankWindow?.dismiss()
            }
            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true
        }
        val location = IntArray(2)
        //获取在屏幕上的绝对坐标
        mRvList.getLocationOnScreen(location)
        mRankWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)
            ?.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0)
        mWorkTabTypeAdapter?.setNewData(mRankList)
        if (mRecoverRankName.isNotBlank()){
            val indexOf = mWorkTabTypeAdapter?.data?.indexOf(mRecoverRankName) ?: 0
            mWorkTabTypeAdapter?.setPosition(indexOf)
            mRecoverRankName = ""
        }
        // The arrow animates to its open state here and back in the dismiss listener.
        AnimationUtil.setRankAnimation(mTvRank, mIvDown, true)
        mRankWindow?.showAtLocation(mRvList, Gravity.TOP, 0, 0)
    }

    /**
     * Wires the rank list. Tapping the row that is already selected only closes the popup. Any
     * other row updates the sort state and label through processRankToParams, reloads page one
     * through setGroupId, and then marks the row selected.
     */
    private fun initRankRv(view: View) {
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager =
            LinearLayoutManager(context)
        mWorkTabTypeAdapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mWorkTabTypeAdapter
        mWorkTabTypeAdapter?.setOnItemClickListener { _, _, position ->
            mRankWindow?.dismiss()
            if (position == mWorkTabTypeAdapter?.mSelectedPosition) {
                return@setOnItemClickListener
            }
            val rankName = mRankList[position]

            processRankToParams(rankName)
            setGroupId()
            mWorkTabTypeAdapter?.setPosition(position)
        }


        // The first row starts selected, matching changeType, which also resets the selection to
        // position 0.
        mWorkTabTypeAdapter?.setPosition(0)
    }

    /**
     * 根据名称初始化参数
     * */
    private fun processRankToParams(rankName: String) {
        // Maps a rank label to presenter sort state. The price, total-amount and total-collect
        // labels set a mRankStatus code for "热销" and set mSortField and mSortType for other
        // titles. "本期收藏降序" and "本期销量降序" set a mRankStatus code on every title, and the remaining
        // labels set field and order. For example, "价格升序" on "新品" gives "cPrice" with "asc", while
        // on "热销" it only sets mRankStatus "9". An unknown label changes no sort state but is
        // still shown on mTvRank.
        when (rankName) {
            "预定数降序" -> {
                mPresenter.mSortField = "aggPreSaleVolume"
                mPresenter.mSortType = "desc"
            }
            "总销量降序" -> {
                if (mPresenter.mTitle == "新品") {
                    // For "新品" with any type other than "1", total-volume ranking sorts by
                    // "firstDaySalesVolume" instead of "totalSaleVolume".
                    if (mPresenter.mType == "1") {
                        mPresenter.mSortField = "totalSaleVolume"
                        mPresenter.mSortType = "desc"
                    } else {
                        mPresenter.mSortField = "firstDaySalesVolume"
                        mPresenter.mSortType = "desc"
                    }
                } else {
                    mPresenter.mSortField = "totalSaleVolume"
                    mPresenter.mSortType = "desc"
                }
            }
            "总销售额降序" -> {
                if (mPresenter.mTitle == "热销") {
                    mPresenter.mRankStatus = "17"
                } else {
                    mPresenter.mSortField = "totalSaleAmount"
                    mPresenter.mSortType = "desc"
                }
            }
            "本期收藏降序" -> {
                mPresenter.mRankStatus = "12"
            }
            "本期销量降序" -> {
                mPresenter.mRankStatus = "1"
            }
            "预售时长降序" -> {
                mPresenter.mSortField = "preHeatDay"
                mPresenter.mSortType = "desc"
            }
            "价格升序" -> {
                if (mPresenter.mTitle == "热销") {
                    mPresenter.mRankStatus = "9"
                } else {
                    mPresenter.mSortField = "cPrice"
                    mPresenter.mSortType = "asc"
                }
            }
            "价格降序" -> {
                if (mPresenter.mTitle == "热销") {
                    mPresenter.mRankStatus = "8"
                } else {
                    mPresenter.mSortField = "cPrice"
                    mPresenter.mSortType = "desc"
                }
            }
            "最新上架" -> {
                mPresenter.mSortField = "saleTime"
                mPresenter.mSortType = "desc"
            }
            "总收藏降序" -> {
                if (mPresenter.mTitle == "热销") {
                    mPresenter.mRankStatus = "4"
                } else {
                    mPresenter.mSortField = "collect"
                    mPresenter.mSortType = "desc"
                }
            }
        }

        mTvRank.text = rankName
    }

    /**
     * 根据选在数进行相应的处理
     * */
    @SuppressLint("NotifyDataSetChanged")
    fun processChooseMap(map: Map<String, String>) {
        mParamMap.clear()

        // The recover-help keys depend on the title: "新品" records only its date type, and the
        // other titles record both the first-sale and the statistics date types.
        if (mPresenter.mTitle == "新品"){
            mPresenter.addRecoverHelpParams("zy_on_sale_time", map["date_type"])
        } else {
            mPresenter.addRecoverHelpParams("zy_first_on_sale_time", map["sale_date_type"])
            mPresenter.addRecoverHelpParams("zy_statistics_time", map["date_type"])
        }


        // A non-empty "length" becomes the "zy_reference_height" param. An absent or empty one
        // removes it.
        map["length"].let {
            if (it.isNullOrEmpty()) {
                mPresenter.mOtherParams.remove("zy_reference_height")
            } else {
                mPresenter.mOtherParams["zy_reference_height"] = map["length"]
            }
        }
        // A category change is announced over EventBus with "zk" and the id. A null or
        // whitespace-only category removes the key and posts an empty id. An exact empty string
        // posts nothing.
        if (map["rootCategoryId"].isNullOrBlank()) {
            if (map["rootCategoryId"] != "") {
                mParamMap.remove("rootCategoryId")
                EventBus.getDefault()
                    .post(BaseMonitorCategoryChangeEvent("zk", ""))
            }
        } else {
            // A non-blank category is stored in mParamMap and posted with its id.
            if (map["rootCategoryId"] != mParamMap["rootCategoryId"] ?: ""){
                mParamMap["rootCategoryId"] = map["rootCategoryId"] ?: ""
                EventBus.getDefault()
                    .post(BaseMonitorCategoryChangeEvent("zk", mParamMap["rootCategoryId"] ?: ""))
            }

        }
        val tempMap = HashMap<String, String>()

        // Only non-blank values are copied. A filter the user cleared, sent as an empty string,
        // therefore drops out of both maps and out of the count in setFilterNum.
        map.entries.forEach {
            if (it.value.isNotBlank()) {
                tempMap[it.key] = it.value
            }
        }

        mParamMap.putAll(tempMap)
        mPresenter.initMap()
        // The live-item flags are taken out of mParamMap before the copy. They reach neither the
        // presenter map nor the badge count.
        mParamMap.remove("isLiveItem")
        mParamMap.remove("isNotLiveItem")
        mPresenter.mMap.putAll(mParamMap)

        // Turns the label back into a type number and removes it from the presenter map. For
        // example, "销量飙升", "首日热卖" and "全款预售" each give 2, and an unknown label gives 1. mType
        // changes only when the number differs, and the rank list is not rebuilt here.
        if (mPresenter.mMap.contains("Sell_type")) {
            val tempStr = mPresenter.mMap["Sell_type"]
            val type = when (tempStr) {
                "热销商品" -> 1
                "销量飙升" -> 2
                "收藏最多" -> 3
                "全部上新" -> 1
                "首日热卖" -> 2
                "新品预售" -> 1
                "全款预售" -> 2
                "定金预售" -> 3
                else -> 1
            }
            mPresenter.mMap.remove("Sell_type")
            if ("$type" != mPresenter.mType) {
                mPresenter.mType = type.toString()
            }
        }
    }


    /**
     * Rank labels for the current title and type, refilled by changeType and handed to the rank
     * popup on every opening. Row positions in the popup index into this list.
     */
    private val mRankList = ArrayList<String>()

    /**
     * Rebuilds mRankList from the string array for the current title and type, then resets to the
     * first rank: popup position 0, the label, and the sort fields for that label. For "热销" it
     * also resets mRankStatus to "1". It expects the title and type to select one of the arrays,
     * because mRankList[0] is read without a check.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun changeType() {
        mRankList.clear()
        if (mPresenter.mTitle == "热销") {
            mPresenter.mRankStatus = "1"
            mRankList.addAll(resources.getStringArray(R.array.array_monitor_shop_hot_tb))
        } else if (mPresenter.mTitle == "新品") {
            if (mPresenter.mType == "1") {
                mRankList.addAll(resources.getStringArray(R.array.array_monitor_shop_new_tb_first))
            } else {
                mRankList.addAll(resources.getStringArray(R.array.array_monitor_shop_new_tb_second))
            }
        } else if (mPresenter.mTitle == "预售") {
            if (mPresenter.mType == "1") {
                mRankList.addAll(resources.getStringArray(R.array.array_monitor_shop_sale_tb_first))
            } else if (mPresenter.mType == "2") {
                mRankList.addAll(resources.getStringArray(R.array.array_monitor_shop_sale_tb_second))
            } else if (mPresenter.mType == "3") {
                mRankList.addAll(resources.getStringArray(R.array.array_monitor_shop_sale_tb_third))
            }
        }

        val rankName = mRankList[0]
        // Only four labels are handled here, fewer than in processRankToParams. If the first label
        // is anything else, the sort fields stay as they were.
        when (rankName) {
            "预定数降序" -> {
                mPresenter.mSortField = "aggPreSaleVolume"
                mPresenter.mSortType = "desc"
            }
            "总销量降序" -> {
                if (mPresenter.mTitle == "新品") {
                    if (mPresenter.mType == "1") {
                        mPresenter.mSortField = "totalSaleVolume"
                        mPresenter.mSortType = "desc"
                    } else {
                        mPresenter.mSortField = "firstDaySalesVolume"
                        mPresenter.mSortType = "desc"
                    }
                } else {
                    mPresenter.mSortField = "totalSaleVolume"
                    mPresenter.mSortType = "desc"
                }
            }
            "本期销量降序" -> {
                mPresenter.mRankStatus = "1"
            }
            "最新上架" -> {
                mPresenter.mSortField = "saleTime"
                mPresenter.mSortType = "desc"
            }
        }
        mWorkTabTypeAdapter?.setPosition(0)
        mTvRank.text = mRankList[0]
    }

    /**
     * 没有系店铺的时候的空白页面
     */
    private fun setShopEmptyView() {
        // Used when the picked group has a shop count of 0. mEmptyType is left unchanged.
        val view = LayoutInflater.from(requireActivity())
            .inflate(R.layout.layout_monitor_center_empty, null, false)
        view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        val noPicture = view.findViewById<TextView>(R.id.mTvNoPicture)
        val noPictureStr = String.format(
            AppUtils.getString(R.string.not_monitor_somethings_empty_tips),
            "淘系店铺"
        )
        noPicture.text = noPictureStr
        mMainGoodsAdapter.emptyView = view
    }

    /**
     * 只有当天日期与选择日期为一天的时候加载默认空白页面否则加载筛选空白页面
     */
    private var mEmptyType = "1"

    /**
     * Default empty view: the monitor tip with the title line hidden.
     */
    private fun setEmptyView() {
        val view = LayoutInflater.from(requireActivity())
            .inflate(R.layout.layout_monitor_center_empty, null, false)
        view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        val noPicture = view.findViewById<TextView>(R.id.mTvNoPicture)
        noPicture.text = getString(R.string.monitor_empty_tips)
        mEmptyType = "1"
        mMainGoodsAdapter.emptyView = view
    }

    /**
     * Empty view for a filtered list, with the title and the detail tip both shown.
     */
    private fun setFilterEmptyView() {
        mEmptyType = "3"
        val view = LayoutInflater.from(requireActivity())
            .inflate(R.layout.layout_monitor_center_empty, null, false)
        view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
        view.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
        mMainGoodsAdapter.emptyView = view
    }

    /**
     * 获取商品列表成功
     *
     * @param pageNo     页数
     * @param goodsList  商品集合
     */
    override fun onGetGoodsListSuccess(
        pageNo: Int,
        goodsList: ArrayList<HomeMainGoodsBean>?
    ) {
        if (mSwList.isRefreshing) {
            mSwList.isRefreshing = false
        }
        mMainGoodsAdapter.isUseEmpty(true)
        isChangeCheck = false
        // For a null or empty list on page 1, the data is cleared so the empty view shows. On
        // later pages load-more ends, and the trial-restriction delegate's result becomes
        // loadMoreEnd's gone flag, which hides the end footer when true; a null delegate gives
        // false.
        if (goodsList.isNullOrEmpty()) {
            if (pageNo == 1) {
                mMainGoodsAdapter.setNewData(null)
                mMainGoodsAdapter.loadMoreEnd()
            } else {
                mMainGoodsAdapter.loadMoreEnd(
                    mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
                )

            }

            return
        }
        // Page 1 resets the trial wrapper and jumps to the top before the data is replaced, so a
        // new query starts at its first item. Later pages are appended.
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
            if (mMainGoodsAdapter.data != null && mMainGoodsAdapter.data.isNotEmpty()) {
                mRvList?.scrollToPosition(0)
            }
            mMainGoodsAdapter.setNewData(goodsList)
        } else {
            mMainGoodsAdapter.addData(goodsList)
        }

        // Re-arms load-more for the next page.
        mMainGoodsAdapter.loadMoreComplete()
    }

    /**
     * 获取商品列表失败
     *
     * @param pageNo  页码
     * @param messsage 失败原因
     */
    override fun onGetGoodsListError(pageNo: Int, messsage: String) {
        if (mSwList.isRefreshing) {
            mSwList.isRefreshing = false
        }
        // An error ends load-more instead of completing it, so scrolling stops asking for pages.
        // The message is shown as a toast.
        isChangeCheck = false
        mMainGoodsAdapter.isUseEmpty(true)
        mMainGoodsAdapter.loadMoreEnd()
        ToastUtils.showToast(messsage)
    }

    /**
     * Default group id. It is used at start and restored whenever the current group is deleted or
     * is no longer in either group list.
     */
    private var mGroupId = "-4"
    /**
     * Pushes mGroupId to the presenter and requests page one. Any group other than "-4" also turns
     * off the adapter's guide flag. Because it reads mMainGoodsAdapter, it must not run before
     * initWidget.
     */
    fun setGroupId() {
        mPresenter.setGroupId(mGroupId)
        if (mGroupId != "-4") {
            if (mMainGoodsAdapter.mIsShowGuide) {
                mMainGoodsAdapter.setIsShowGuide(false)
            }
        }
        requestData()
    }

    private var mTeamList = ArrayList<TeamGroupBean>()
    private var mMyList = ArrayList<TeamGroupBean>()
    /**
     * Only shows a toast. The group lists keep their previous contents.
     */
    override fun onGetShopGroupFail(bean: TypeGroupBean?) {
        ToastUtils.showToast("请求失败")
    }

    /**
     * A count of zero replaces the empty view with a not-monitored tip and sets mEmptyType to "2".
     * Any other count leaves the current empty view.
     */
    override fun onGetMonitorNumberSuc(number: Int) {
        if (number == 0) {
            val view = LayoutInflater.from(requireActivity())
                .inflate(R.layout.layout_monitor_center_empty, null, false)
            view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            val noPicture = view.findViewById<TextView>(R.id.mTvNoPicture)
            val noPictureStr = String.format(
                AppUtils.getString(R.string.not_monitor_somethings_empty_tips),
                "淘系商品"
            )
            noPicture.text = noPictureStr
            mEmptyType = "2"
            mMainGoodsAdapter.emptyView = view
        }
    }

    /**
     * Resets every filter to the given root category plus default dates and "Sell_type", then
     * recounts and reloads. Passing the category already in mParamMap returns at once, with no
     * request. Unlike initWidget, this sets no "date_type", and "预售" gets no dates.
     */
    fun setCategoryName(rootCategoryId: String) {

        if ((mParamMap["rootCategoryId"] ?: "") == rootCategoryId) {
            return
        }
        mParamMap.clear()
        mParamMap["rootCategoryId"] = rootCategoryId
        val sell_type: String
        mParamMap["Sell_type"] = when (mPresenter.mTitle) {
            "热销" -> {
                mParamMap["startDate"] = DateUtils.getYesterdayDate()
                mParamMap["endDate"] = DateUtils.getYesterdayDate()
                sell_type = when (mPresenter.mType) {
                    "1" -> {
                        "热销商品"
                    }
                    "2" -> {
                        "销量飙升"
                    }
                    else -> {
                        "收藏最多"
                    }
                }
                sell_type
            }
            "新品" -> {
                mParamMap["startDate"] = DateUtils.getYesterdayDate()
                mParamMap["endDate"] = DateUtils.getYesterdayDate()
                sell_type = if (mPresenter.mType == "1") {
                    "全部上新"
                } else {
                    "首日热卖"
                }
                sell_type
            }
            else -> {
                sell_type = when (mPresenter.mType) {
                    "1" -> {
                        "新品预售"
                    }
                    "2" -> {
                        "全款预售"
                    }
                    else -> {
                        "定金预售"
                    }
                }
                sell_type
            }
        }
        // initMap runs before the new filters are copied in, so the values from mParamMap are
        // written after it.
        mPresenter.initMap()
        mPresenter.mMap.putAll(mParamMap)
        setFilterNum()
        requestData()
    }

    /**
     * 根据标题和类型设置列表的展示类型
     * */
    private fun onChangeType() {
        // "预售" with type "2" gives "3", the same code as "新品". This has to stay in line with
        // topGoodsType in initWidget.
        val type: String = when (mPresenter.mTitle) {
            "热销" -> {
                "1"
            }
            "新品" -> {
                "3"
            }
            else -> {
                if (mPresenter.mType == "3") {
                    "5"
                } else if (mPresenter.mType == "1") {
                    "4"
                } else "3"
            }
        }
        mMainGoodsAdapter.setType(type)
    }

    /**
     * Picks the default or the filter empty view from the badge text. With "0", "1" or "2": "新品"
     * at any count, or "热销" at "2", gets the default view only for a yesterday-only range with
     * type "1". "预售" at "0" or "2", or at "1" with a type other than "1", gets the filter view.
     * Remaining cases get the default, and any other count gets the filter view. For example, the
     * "热销" defaults from initWidget count 2 (startDate and "Sell_type"), so yesterday with type
     * "1" keeps the default view.
     */
    private fun initEmptyView() {
        when (mTvLibChooseNum.text) {
            "1", "2", "0" -> {
                if (mTvLibChooseNum.text == "2" && mPresenter.mTitle == "热销"
                    || mPresenter.mTitle == "新品"
                ) {
                    if (mParamMap["startDate"] == DateUtils.getYesterdayDate() && mParamMap["endDate"] == DateUtils.getYesterdayDate()) {
                        if (mPresenter.mType == "1") {
                            setEmptyView()
                        } else {
                            setFilterEmptyView()
                            Log.d("initEmptyView", "1")
                        }
                    } else {
                        setFilterEmptyView()
                        Log.d("initEmptyView", "1")
                    }
                } else if ((mTvLibChooseNum.text != "1" || mPresenter.mType != "1" && mTvLibChooseNum.text == "1")
                    && mPresenter.mTitle == "预售"
                ) {
                    setFilterEmptyView()
                    Log.d("initEmptyView", "1")
                } else {
                    Log.d("initEmptyView", "2")
                    setEmptyView()
                }
            }
            else -> {
                setFilterEmptyView()
            }
        }
    }

    /**
     * Delegates to the parent fragment. The cast requires this fragment to sit inside a
     * BaseFragment, and hideLoading has the same requirement.
     */
    override fun showLoading() {
        (parentFragment as BaseFragment).showLoading()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Balances the register call in initWidget.
        EventBus.getDefault().unregister(this)
    }


    override fun onStop() {
        super.onStop()

        hideFragmentLoadingAll()
    }

    override fun hideLoading() {
        (parentFragment as BaseFragment).hideLoading()
    }

    @Subscribe
    fun changeDate(eventBean: BaseDateChangeEvent) {
        Log.d("BaseDateChangeEvent", DateUtils.getDate(0))
        if (mParamMap.containsKey("startDate") && mParamMap.containsKey("endDate")
        ) {
            if (mParamMap["startDate"] == DateUtils.getDate(-8)
                && mParamMap["endDate"] == DateUtils.getDate(-2)
            ) {
                mParamMap["startDate"] = DateUtils.getDate(-7)
                mParamMap["endDate"] = DateUtils.getDate(-1)
                mPresenter.mMap["startDate"] = mParamMap["startDate"] ?: DateUtils.getDate(-7)
                mPresenter.mMap["endDate"] = mParamMap["endDate"] ?: DateUtils.getDate(-1)
                requestData()
            } else if (mParamMap["startDate"] == DateUtils.getDate(-16)
                && mParamMap["endDate"] == DateUtils.getDate(-2)
            ) {
                mParamMap["startDate"] = DateUtils.getDate(-15)
                mParamMap["endDate"] = DateUtils.getDate(-1)
                mPresenter.mMap["startDate"] = mParamMap["startDate"] ?: DateUtils.getDate(-15)
                mPresenter.mMap["endDate"] = mParamMap["endDate"] ?: DateUtils.getDate(-1)
                requestData()
            } else if (mParamMap["startDate"] == DateUtils.getDate(-31)
                && mParamMap["endDate"] == DateUtils.getDate(-2)
            ) {
                mParamMap["startDate"] = DateUtils.getDate(-30)
                mParamMap["endDate"] = DateUtils.getDate(-1)
                mPresenter.mMap["startDate"] = mParamMap["startDate"] ?: DateUtils.getDate(-30)
                mPresenter.mMap["endDate"] = mParamMap["endDate"] ?: DateUtils.getDate(-1)
                requestData()
            }
        }
    }

    /**
     * 刷新监控列表
     * */
    @Subscribe
    fun onEvent(event: BaseEventBean) {
        // Only a "delete" group-edit result that carries a String id is handled. If it names the
        // group in use, the page falls back to "-4" and the "我的监控" label and reloads. The popup
        // lists are not changed here, and showGroupPopWindow checks the current id again on its
        // next opening.
        if (event.eventId == Constants.EVENT_EDIT_GROUP_FOR_RESULT) {
            if (event.eventObjId == "delete") {
                if (event.eventObj != null && event.eventObj is String) {
                    val id = event.eventObj as String
                    if (mPresenter.mGroupId == id) {
                        mGroupId = "-4"
                        mPresenter.mGroupId = "-4"
                        mTvTypeRank.text = "我的监控"
                        requestData()
                    }
                }
            }
        }
    }


    /**
     * Builds the group popup once; later calls do nothing. The first build runs initGroup, which
     * also resets the group label. That is why onGetShopGroupSuc applies a restored name after
     * calling this.
     */
    private fun initGroupType() {
        if (mGroupWindow == null) {
            val windowContentView: View? =
                mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null)
            initGroup(windowContentView)
            mGroupWindow =
                PopupWindow(
                    windowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            mGroupWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvTypeRank, mIvTypeDown, false)
            }
            windowContentView?.findViewById<ConstraintLayout>(R.id.mClFilter)?.setOnClickListener {
                mGroupWindow?.dismiss()
            }
            windowContentView?.findViewById<View>(R.id.mViewTop)?.visibility = View.GONE
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true
        }
    }

    /**
     * Reloads both lists from HomePresenter, then picks the side to show. If the current group id
     * is in the team list, the team side is shown; if it is in my list, my side is shown. If it is
     * in neither, the page resets to "-4" and reloads, then shows my list. The popup is then
     * padded to the list's top, as in showRankPopWindow, and shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showGroupPopWindow() {
        mMyList = HomePresenter.mMyList
        mTeamList = HomePresenter.mTeamList

        initGroupType()
        // The matches are collected only to test whether any entry has the current id.
        var haveTeam: ArrayList<TeamGroupBean>? = ArrayList()
        for ((_, it) in mTeamList.withIndex()) {
            if (it.groupId == mPresenter.mGroupId) {
                haveTeam?.add(it)
            }
        }
        if (haveTeam.isNullOrEmpty()) {
            var haveMy: ArrayList<TeamGroupBean>? = ArrayList()
            for ((_, it) in mMyList.withIndex()) {
                if (it.groupId == mPresenter.mGroupId) {
                    haveMy?.add(it)
                }
            }
            if (haveMy.isNullOrEmpty()) {
                mGroupId = "-4"
                mPresenter.mGroupId = "-4"
                mGroupAdapter?.mPosition = 0
                mTvTypeRank.text = "我的监控"
                requestData()

                mSecondAdapter?.setNewData(mMyList)
            } else {
                mGroupAdapter?.mPosition = 0
                mSecondAdapter?.mGroupId = mPresenter.mGroupId
                mSecondAdapter?.setNewData(mMyList)
            }
        } else {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.mGroupId = mPresenter.mGroupId
            mSecondAdapter?.setNewData(mTeamList)
        }
        mGroupAdapter?.notifyDataSetChanged()
        AnimationUtil.setRankAnimation(mTvTypeRank, mIvTypeDown, true)
        //获取在屏幕上的绝对坐标
        val location = IntArray(2)
        mRvList.getLocationOnScreen(location)
        mGroupWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mClFilter)
            ?.setPadding(
                0,
                location[1] - StatusBarUtil.getStatusBarHeight(
                    requireActivity()
                ), 0, 0
            )

        mGroupWindow?.showAtLocation(mRvList, Gravity.TOP, 0, 0)
    }

    /**
     * Wires the two-column group popup. Choosing a side on the left swaps the right list between
     * mMyList and mTeamList. An empty team list shows the empty view, which is switched off until
     * then.
     */
    private fun initGroup(windowContentView: View?) {
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)

        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.adapter = mGroupAdapter
        mSecondAdapter = MyTeamSecondAdapter(R.layout.item_home_team)

        mGroupAdapter?.setOnItemClickListener { _, _, position ->
            mGroupAdapter?.mPosition = position
            if (position == 0) {
                // toList gives the adapter a separate list rather than mMyList itself.
                val mutableList = mMyList.toList()
                mSecondAdapter?.setNewData(mutableList)
            } else {
                if (mTeamList.isNotEmpty()) {
                    val mutableList = mTeamList.toList()
                    mSecondAdapter?.setNewData(mutableList)
                } else {
                    mSecondAdapter?.setNewData(null)
                    mSecondAdapter?.isUseEmpty(true)
                }
            }


            mGroupAdapter?.notifyDataSetChanged()
        }
        val mFirstMenu = ArrayList<String>()
        mFirstMenu.add("我的监控")
        mFirstMenu.add("团队监控")
        mGroupAdapter?.setNewData(mFirstMenu)

        mTvTypeRank.text = "我的监控"

        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.adapter =
            mSecondAdapter

        val empty = LayoutInflater.from(requireContext())
            .inflate(R.layout.empty_team_group, windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond), false)
        mSecondAdapter?.setNewData(mMyList.toList())
        mSecondAdapter?.emptyView = empty

        // The empty view stays off for the initial list. Only choosing an empty team side turns it
        // on.
        mSecondAdapter?.isUseEmpty(false)

        // Picking a group closes the popup and stops there if the group is already current.
        // Otherwise it updates the right list's highlight, the empty view or badge, the label and
        // the recover params, and then initGroupParam sets mGroupId and reloads. The label is the
        // side name when the group is "全部分组" and the group name otherwise.
        mSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val teamGroupBean = adapter.data[position] as TeamGroupBean
            mGroupWindow?.dismiss()
            if (teamGroupBean.groupId != mGroupId) {
                mGroupId = teamGroupBean.groupId ?: ""

                mSecondAdapter?.mGroupName = teamGroupBean.groupName ?: ""
                mSecondAdapter?.mGroupId = teamGroupBean.groupId ?: ""
                mSecondAdapter?.notifyDataSetChanged()
                // A group with no shops shows the shop empty view. Otherwise setFilterNum recounts
                // and chooses the empty view from the filters.
                if (teamGroupBean.shopCount == 0) {
                    setShopEmptyView()
                } else {
                    setFilterNum()
                }

                var s: String
                s = when {
                    mGroupAdapter?.mPosition == 0 -> {
                        "我的监控"
                    }
                    mGroupAdapter?.mPosition == 1 -> {
                        "团队监控"
                    }
                    else -> {
                        ""
                    }
                }

                if (s == "团队监控" && mSecondAdapter?.mGroupName == "全部分组") {
                    mTvTypeRank.text = "团队监控"
                } else if (s == "我的监控" && mSecondAdapter?.mGroupName == "全部分组") {
                    mTvTypeRank.text = "我的监控"

                } else {
                    mTvTypeRank.text = mSecondAdapter?.mGroupName.toString()
                }
                mPresenter.mShouldSavePath = true
                mPresenter.addRecoverHelpParams("zy_group_name", mTvTypeRank.text)
                // "zy_is_team_group" is removed and then set to "1" only for the team side, so
                // switching back to my groups drops it.
                mPresenter.mOtherParams.remove("zy_is_team_group")
                if (mGroupAdapter?.mPosition == 1) {
                    mPresenter.mOtherParams["zy_is_team_group"] = "1"
                }

                initGroupParam(s, teamGroupBean.groupId ?: "")
            }
        }
        mGroupAdapter?.notifyDataSetChanged()
    }


    /**
     * Maps side and group id to the id sent to the presenter. A non-blank id is used as is on
     * either side. A blank id gives "-3" on "我的监控" and "-4" otherwise, so the team side with ""
     * gives "-4". setGroupId then reloads.
     */
    private fun initGroupParam(teamFilter: String, groupId: String) {
        mGroupId = if (teamFilter == "我的监控" && groupId.isNotBlank()) {
            groupId
        } else if (teamFilter == "我的监控") {
            "-3"
        } else if (teamFilter == "团队监控" && groupId.isNotBlank()) {
            groupId
        } else {
            "-4"
        }
        setGroupId()
    }

    /**
     * Keeps the previous list whenever the response's list is null or empty. It renames the "-4"
     * entry of my list and the "-3" entry of the team list to "全部分组", removes some team entries
     * according to the user preferences, builds the group popup, and applies any restored group
     * label last.
     */
    override fun onGetShopGroupSuc(bean: TypeGroupBean?) {
        bean?.myGroupList.let {
            if (!(it.isNullOrEmpty())) {
                mMyList = it
            }
        }

        for (e in mMyList) {
            if (e.groupId == "-4") {
                e.groupName = "全部分组"
            }
        }

        bean?.teamGroupList.let { it1 ->
            if (!it1.isNullOrEmpty()
            ) {
                mTeamList = it1
            }
        }

        val teamSharingType: String by SpUserInfoUtils("teamSharingType", "1")
        val spMemberType: String by SpUserInfoUtils("memberType", "")

        for (e in mTeamList) {
            if (e.groupId == "-3") {
                Log.d("全部分组", "全部分组")
                e.groupName = "全部分组"
            }
        }

        // 按团队共享类型与成员类型移除首个 -3 分组
        if (
            (!(teamSharingType == "1") && !(teamSharingType == "2" && spMemberType != "3") && !(teamSharingType == "3" && spMemberType == "1")) &&

            mTeamList.size > 0 && mTeamList[0].groupId == "-3"
        ) {
            // For example, sharing type "1" always keeps a leading "-3" entry. Type "2" keeps it
            // unless the member type is "3", and type "3" keeps it only for member type "1". Any
            // other sharing type removes it, as does type "2" with member "3".
            mTeamList.remove(mTeamList[0])
        }
        // 非成员类型 1 时移除末尾的 -6 分组
        if (spMemberType != "1" && mTeamList.isNotEmpty()) {
            // Only the last entry is checked, so at most one "-6" entry is removed.
            if (mTeamList[mTeamList.size - 1].groupId == "-6") {
                mTeamList.removeAt(mTeamList.size - 1)
            }
        }


        initGroupType()
        if (mRecoverMonitorGroupName.isNotBlank()){
            mTvTypeRank.text = mRecoverMonitorGroupName
            mRecoverMonitorGroupName = ""
        }
    }


    @SuppressLint("SetTextI18n")
    fun setFilterNum() {
        var num = 0
        if (!mParamMap["rootCategoryId"].isNullOrEmpty()) {
            num++
            Log.d("setFilterNum", "1")
        }
        if (!mParamMap["propertyValue"].isNullOrEmpty()) {
            num++
            Log.d("setFilterNum", "2")
        }
        if (!mParamMap["startDate"].isNullOrEmpty()) {
            num++
            Log.d("setFilterNum", "3")
        }
        if (!mParamMap["saleStartDate"].isNullOrEmpty()) {
            num++
            Log.d("setFilterNum", "3")
        }
        if (!mParamMap["yearSeason"].isNullOrEmpty()) {
            num++
            Log.d("setFilterNum", "4")
        }
        if (!mParamMap["age"].isNullOrEmpty()) {
            num++
            Log.d("setFilterNum", "5")
        }
        if (!mParamMap["minPrice"].isNullOrEmpty() || !mParamMap["maxPrice"].isNullOrEmpty()) {
            num++
            Log.d("setFilterNum", "6")
        }
        if (!mParamMap["minVolume"].isNullOrEmpty() || !mParamMap["maxVolume"].isNullOrEmpty()) {
            num++
            Log.d("setFilterNum", "7")
        }
        if (!mParamMap["minCollect"].isNullOrEmpty() || !mParamMap["maxCollect"].isNullOrEmpty()) {
            num++
            Log.d("setFilterNum", "8")
        }
        if (!mParamMap["city"].isNullOrEmpty()) {
            num++
            Log.d("setFilterNum", "9")
        }
        if (!mParamMap["isNotJhsItem"].isNullOrEmpty() || !mParamMap["isJhsItem"].isNullOrEmpty()) {
            num++
            Log.d("setFilterNum", "10")
        }
        if (!mParamMap["length"].isNullOrEmpty()) {
            num++
            Log.d("setFilterNum", "11")
        }

        if (!mParamMap["isLiveItem"].isNullOrEmpty() || !mParamMap["isNotLiveItem"].isNullOrEmpty()) {
            num++
            Log.d("setFilterNum", "12")
        }
        if (!mParamMap["itemStatus"].isNullOrEmpty() || !mParamMap["saleTypeStatus"].isNullOrEmpty()) {
            num++
            Log.d("setFilterNum", "13")
        }
        if (!mParamMap["shopType"].isNullOrEmpty()) {
            num++
            Log.d("setFilterNum", "14")
        }

        if (!mParamMap["shopStyle"].isNullOrEmpty()) {
            num++
            Log.d("setFilterNum", "15")
        }
        if (!mParamMap["shopLabel"].isNullOrEmpty()) {
            num++
            Log.d("setFilterNum", "16")
        }
        if (!mParamMap["isNotMallItem"].isNullOrEmpty() || !mParamMap["isMallItem"].isNullOrEmpty()) {
            num++
            Log.d("setFilterNum", "17")
        }
        if (!mParamMap["Sell_type"].isNullOrEmpty()) {
            num++
            Log.d("setFilterNum", "18")
        }

        if (!mParamMap["Sell_DAY_type"].isNullOrEmpty() || !mParamMap["preHeatMinDay"].isNullOrBlank() || !mParamMap["preHeatMaxDay"].isNullOrBlank()) {
            num++
            Log.d("setFilterNum", "18")
        }
        Log.d("setFilterNum  num --:", "$num")
        // The null check covers a missing synthetic view. The text is set even while the badge is
        // hidden, because initEmptyView reads it.
        if (mTvLibChooseNum != null) {
            if (num != 0) {
                mTvLibChooseNum.visibility = View.VISIBLE
            } else {
                mTvLibChooseNum.visibility = View.GONE
            }
        }
        mTvLibChooseNum?.text = "$num"

        initEmptyView()
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        // onGetGoodsListSuccess uses this delegate, built around mRvList, to wrap and reset the
        // restriction view.
        return TrialRestrictionViewDelegate(supportActivity, mRvList)
    }

    override fun getPagePath(): String {
        // The list title is the page path.
        return mPresenter.mTitle
    }

    override fun getAbsolutePagePath(): String {
        // Appends the tb category name for the current root category when one resolves. Otherwise
        // the base path is returned unchanged.
        val tbCategoryName = CategoryUtils.getTbCategoryNameById(mParamMap["rootCategoryId"]) ?: ""
        return if (tbCategoryName.isNotEmpty()){
            "${super.getAbsolutePagePath()}/$tbCategoryName"
        } else {
            super.getAbsolutePagePath()
        }
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }
}
