/*
 * Shows one ranked goods leaderboard inside a category-top page, connecting a filter dialog, a
 * date drop-down, paging, long-press actions and batch operations to a shared presenter. Filter
 * results go through processChooseMap into mChooseResultParams and the presenter's mMap, and then
 * getGoodsData(true) reloads page one. Each page comes back through onGoodsDataSuc, which feeds
 * the adapter. Restored quick-access parameters arrive in onRecoverRequestParams, which rebuilds
 * the title, category, dates and filter map before handing off to the base class. The "全网爆款榜"
 * title changes several things: a single category, no filter entry, date type 23 and a different
 * date list.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok.TiktokLeaderBoardDataFetcher
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok.TiktokLeaderBoardParamsConvert
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok.register.TiktokLeaderBoardGoodsFilterItemRegister
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok.TikTokTopGoodsBeanCollectTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok.TikTokTopGoodsBeanDownloadTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.top.impl.TiktokTopGoodsContract
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopGoodsBean
import com.talravel.aidata.mvp.tiktok.top.presenter.TikTokTopGoodsPresenterV2
import com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopGoodsPresenter
import com.talravel.aidata.mvp.tiktok.top.view.adapter.TiktokTopGoodsAdapter
import com.talravel.aidata.mvp.tiktok.top.view.fragment.batch.TikTokTopGoodsListFragment
import com.talravel.aidata.mvp.tiktok.top.view.fragment.recover.TikTokTopGoodRecover
import com.talravel.aidata.mvp.tiktok.top.view.manager.TikTokGoodsDate
import com.talravel.aidata.mvp.tiktok.top.view.manager.TiktokNoRecentTwoDaysDate
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import com.talravel.filter_ease.core.base.FilterDialogFragment
import com.talravel.filter_ease.core.model.FilterQuickAccessTimeBean
import org.greenrobot.eventbus.EventBus

/**
 * Most state (dates, category, filter params, mFilterFragment, mBinding) lives in the base
 * fragment; this class fills it in and reacts to it for the goods board.
 */
open class TiktokTopGoodsFragmentV2 : BaseDouyinCategoryTopFragment<TiktokTopGoodsPresenter>(), TiktokTopGoodsContract.View {
    /**
     * Assigned once in initGoodAdapter from initWidget, so anything touching it (setEmptyView,
     * setTopTypeByTopTitle, data callbacks) must run after initWidget or it throws on the
     * uninitialized lateinit.
     */
    private lateinit var mTopGoodsAdapter: TiktokTopGoodsAdapter

    /**
     * Attaching the view is what routes presenter callbacks such as onGoodsDataSuc and
     * onUpdateTopTitle back to this fragment.
     */
    protected override fun initPresenter() {
        mPresenter.attachView(this)
    }

    protected override fun initInject() {
        // Hands this fragment to the injection component so its injected members are set.
        fragmentComponent.inject(this)
    }

    /**
     * The same string is used as the filter dialog's fragment tag. For example, with no "title"
     * argument it becomes the prefix followed by "抖音热销榜".
     */
    override fun getFilterName(): String {
        return "选品榜单抖音商品" + (arguments?.getString("title") ?: getDefaultTopTitle())
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Configures the shared mFilterFragment with the goods leaderboard register, data fetcher
        // and params converter; the chooseFragment parameter is not used.
        mFilterFragment.setFilterItemRegister(TiktokLeaderBoardGoodsFilterItemRegister())
            .setDataFetcher(TiktokLeaderBoardDataFetcher())
            .setDataParamsConvert(TiktokLeaderBoardParamsConvert())
    }

    override fun initWidget() {
        super.initWidget()
        initGoodAdapter()

        // The filter entry starts visible; onUpdateTopTitle hides it again for the "全网爆款榜" board.
        mBinding.mGroupChoose.visibility = View.VISIBLE
        mBinding.mViewChoose.setOnClickListener {
            val filterMap = mutableMapOf<String, Any>()
            // The dialog is seeded only with the current rank category context, not with the
            // previous selections.
            filterMap.putAll(rankCategoryContext())

            // Identical results return early, so reopening and confirming an unchanged filter
            // neither re-caches nor reloads.
            mFilterFragment.setFilterData(chooseParams = filterMap) { resultMap ->
                if (resultMap == mChooseResultParams) return@setFilterData
                //保存缓存数据
                processChooseMap(resultMap)
                // Cache is written only after processChooseMap has replaced mChooseResultParams,
                // so it stores the new selection.
                saveCacheData()
                // Set before the reload so the presenter sees the flag on this page-one request.
                mPresenter.mShouldSavePath = true
                mPresenter.getGoodsData(true)
            }.show(childFragmentManager, getFilterName())
        }
    }

    /**
     * Vertical list with click to open, long-press action dialog, paging and a hidden empty view.
     */
    private fun initGoodAdapter(){
        mTopGoodsAdapter = TiktokTopGoodsAdapter()
        mBinding.mRvList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mBinding.mRvList.adapter = mTopGoodsAdapter
        // Three outcomes: a null itemId shows a system error toast; a bean whose isRecorded is not
        // true (null counts) opens the external goods page by id; a recorded bean opens an in-app
        // detail screen.
        mTopGoodsAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as TiktokTopGoodsBean
            val picUrl = bean.picUrl
            val itemId = bean.itemId
            val goodsPrice = bean.goodsPrice
            val shopName = bean.shopName
            val title = bean.title
            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            if (bean.isRecorded != true) {
                val url = "https://haohuo.jinritemai.com/ecommerce/trade/detail/index.html?id=$itemId"
                //调用跳转到抖音的方法
                AppUtils.startJumpToDouyinGoodsDetail(requireActivity(), url, itemId)
                return@setOnItemClickListener
            }
            KhLog.e(GsonUtil.mGson.toJson(bean))
            // A null goodsType is treated as "0" and goes to the else branch. Only "101" or "102"
            // select the other detail activity.
            val intent = when(bean.goodsType ?: "0"){
                "101","102" -> {
                    Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                }
                else -> {
                    Intent(activity, TiktokGoodsDetailActivity::class.java)
                }
            }
            // Both detail activities receive the same five extras.
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("price", goodsPrice)
            intent.putExtra("shopName", shopName)
            intent.putExtra("title", title)
            startActivity(intent)
        }
        // Installs the empty view while keeping it suppressed; onGoodsDataSuc enables it only
        // after a load returns nothing.
        setEmptyView()
        // Load-more always asks for the next page with false, which keeps the current filter and
        // appends.
        mTopGoodsAdapter.setOnLoadMoreListener({ mPresenter.getGoodsData(false) }, mBinding.mRvList)
        // Builds a picture dialog for the pressed item with collect, download, batch and
        // picture-search actions. Returning true consumes the press so no click fires as well.
        mTopGoodsAdapter.setOnItemLongClickListener { _, _, position ->
            val bean = mTopGoodsAdapter.data[position] as TiktokTopGoodsBean
            val context = requireContext()
            val isCollected = (bean.isRecorded == true)
            // Collect action, ignored on rapid repeat taps. A null itemId is sent as an empty
            // string. The inspiration list always holds exactly this one item.
            val function1: () -> Unit = {
                if (!AppUtils.isFastClick()) {
                    val inspirationList = mutableListOf<AddIntoInspirationBlogBean>()
                    val addBean = AddIntoInspirationBlogBean(bean.itemId ?: "", 18)
                    inspirationList.add(addBean)

                    val whalePickBean = WhalePickBean()
                    with(whalePickBean) {
                        mainUrl = bean.picUrl
                        itemName = bean.title
                        shopId = bean.shopId
                        shopName = bean.shopName
                        categoryId = bean.categoryId
                        price = bean.goodsPrice
                        itemId = bean.itemId
                    }
                    // This callback runs only if the collect manager invokes it. The event is
                    // posted as sticky before the activity starts, so a subscriber that registers
                    // later in that activity still receives it.
                    mQuickCollectManager.registerOnCollectByManualCallback {
                        EventBus.getDefault().postSticky(
                            BaseEventBean(
                                16, GsonUtil.mGson.toJson(inspirationList)
                                , null, GsonUtil.mGson.toJson(whalePickBean)
                            )
                        )
                        val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                        intent.putExtra("url", bean.picUrl)
                        intent.putExtra("isItem", "0")
                        activity?.startActivity(intent)
                        activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                    }

                    // Starts the collect with the one-item list, then records the tracking event
                    // whether or not the manual callback runs.
                    mQuickCollectManager.quickCollect(inspirationList)
                    val eventEntry = HashMap<String, String>()
                    eventEntry["dataSource"] = "抖音"
                    eventEntry["source"] = "长按弹窗"
                    BuriedPointUtil.buriedPoint(this@TiktokTopGoodsFragmentV2.context, "collect_click", "采集点击", eventEntry)
                }

            }
            // Download action: it does nothing when picUrl is null, because the list stays empty.
            val function2: () -> Unit = {
                val mainUrlList = arrayListOf<String>()
                bean.picUrl?.let { mainUrlList.add(it) }
                if (mainUrlList.size != 0) {
                    // Storage permissions are requested together. Granted downloads; a denial that
                    // can still be re-asked shows a short prompt; a permanent denial points the
                    // user to system settings.
                    RxPermissions(this).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe {
                        if (it.granted) {
                            AppUtils.downloadMainUrl(mainUrlList)
                        } else if (it.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
                }
            }
            val unHotClick: () -> Unit = { }
            // The remove and dislike entries are hidden and batch is shown; the third lambda is a
            // no-op.
            val basePictureDialog = BasePictureDialog(
                context,
                function1,
                function2,
                unHotClick, isShowRemove = false, isShowUnLike = false, isShowBatch = true
                )
            basePictureDialog.apply {
                setShowBatch {
                    // Opens the batch widget seeded from the list as it is displayed now.
                    showBatchOpWidgetV2()
                }
                setOnPicSearch {
                    // Picture search also needs the camera permission; the picture URL is passed
                    // as "" when null.
                    RxPermissions(this@TiktokTopGoodsFragmentV2)
                        .requestEachCombined(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ).subscribe {
                            if (it.granted) {
                                val intent = Intent(
                                    activity,
                                    CameraActivity::class.java
                                )
                                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                                intent.putExtra("url", bean.picUrl ?: "")
                                startActivity(intent)
                            } else if (it.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
                }
            }.show()
            return@setOnItemLongClickListener true
        }
    }
    /**
     * Syncs the selected-filter badge with the dialog's count. With 0 the badge is hidden; with 3
     * it shows "3". The text is set in both cases.
     */
    private fun setFilterNum(){
        if (mBinding.mTvChooseNum == null) return
        val totalCount = mFilterFragment.getFilterSelectedNum()
        if (totalCount == 0){
            mBinding.mTvChooseNum.visibility = View.GONE
        }else{
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
        mBinding.mTvChooseNum.text = totalCount.toString()
        // Called last because setEmptyView reads the badge visibility just set, to choose its
        // wording.
        setEmptyView()
    }

    /**
     * Inflates a new empty layout on every call. A hidden badge means no filters are applied: only
     * the recommendation tip shows. A visible badge shows the filter-empty title and detail.
     */
    private fun setEmptyView() {
        //判断是否选择过筛选
        val view = LayoutBaseEmptyBinding.inflate(layoutInflater)
        if (mBinding.mTvChooseNum.visibility == View.GONE) {
            view.apply {
                mTvNoPictureTitle.visibility = View.GONE
                mTvNoPicture.text = getString(R.string.recommend_empty_tips)
            }
        } else {
            //有筛选条件
            view.apply {
                mTvNoPictureTitle.visibility = View.VISIBLE
                mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
            }
        }
        mTopGoodsAdapter.setEmptyView(view.root)
        // Kept off here; only an empty result in onGoodsDataSuc turns it on.
        mTopGoodsAdapter.isUseEmpty(false)
    }

    override fun onGoodsDataSuc(pageNo: Int, list: ArrayList<TiktokTopGoodsBean>?) {
        if (pageNo == 1){
            // A fresh first page clears any trial restriction wrapper left from the previous list.
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        // An empty page 1 clears the list and ends paging without the wrapper. An empty later
        // page, such as page 3, ends paging with the wrapper only if a delegate exists and reports
        // it wrapped the view.
        if (list.isNullOrEmpty()) {
            val canShowTrialWrapper = if (pageNo == 1) {
                mTopGoodsAdapter.setNewData(null)
                false
            } else {
                mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() == true
            }
            mTopGoodsAdapter.isUseEmpty(true)
            mTopGoodsAdapter.loadMoreEnd(canShowTrialWrapper)
            return
        }
        if (pageNo == 1) {
            // Page 1 replaces the data and jumps back to the top, so a new filter or date never
            // keeps the old scroll position.
            mTopGoodsAdapter.setNewData(list)
            if (list.size > 0)
                mBinding.mRvList?.scrollToPosition(0)
        } else {
            mTopGoodsAdapter.addData(list)
        }
        // Non-empty data always turns the empty view off and reopens paging.
        mTopGoodsAdapter.isUseEmpty(false)
        mTopGoodsAdapter.loadMoreComplete()
    }

    /**
     * Returns while the presenter is not ready yet. After that it re-derives the category, because
     * the hot board allows only one category and the others allow several.
     */
    override fun onUpdateTopTitle(topTitle: String) {
        if (!isPresenterInitialized()) return
        val isAllDoorbuster = topTitle == "全网爆款榜"
        isSupportMultiCategory = !isAllDoorbuster

        // Recomputed from the original root and category ids, so switching boards back and forth
        // does not compound earlier adjustments.
        val industry = adjustIndustryData(mOriginRootCategoryId, mOriginCategoryId, isSupportUnlimited, isSupportMultiCategory)
        mCategoryId = industry.categoryId
        mIndustry = industry.title

        // The hot board resets dates on every update and hides both the filter entry and its
        // badge.
        if (topTitle == "全网爆款榜") {
            resetDefaultDateRange(topTitle)
            mBinding.mGroupChoose?.visibility = View.GONE
            mBinding.mTvChooseNum?.visibility = View.GONE
        } else {
            //保证只更新一次
            if (mBinding.mGroupChoose?.visibility == View.GONE) {
                resetDefaultDateRange(topTitle)
                mBinding.mGroupChoose?.visibility = View.VISIBLE
                setFilterNum()
            }
        }
        // Cache is read after the visibility changes, whichever branch ran.
        readCacheData()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The presenter map is replaced, not merged, with the chosen filters, so the first load
        // uses exactly mChooseResultParams.
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mChooseResultParams)
        setFilterNum()
        mPresenter.getGoodsData(true)
    }

    /**
     * Quick-access restores for this page go through TikTokTopGoodRecover.
     */
    override fun createPageParamsRecover(): IQuickAccessRecover = TikTokTopGoodRecover()

    override fun resetDefaultDateRange(topTitle: String) {
        if (topTitle == "全网爆款榜") {
            // Both ends come from DateUtils.getDate(-2), so the range is a single day, with "日榜",
            // no custom date, an empty model title and date type 23.
            mStartDate = DateUtils.getDate(-2)
            mEndDate = DateUtils.getDate(-2)
            mCurrentDateFirstType = "日榜"
            isCustomDate = false
            mDateModelTitle = ""
            mDateType = 23
        } else {
            super.resetDefaultDateRange(topTitle)
        }
    }

    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        // The title is restored first; the category, date and filter branches below all depend on
        // it.
        mTopTitle = recoverParams.getStringValue("title")
        mRootCategoryId = recoverParams.getStringValue("rootCategoryId")
        mOriginRootCategoryId = mRootCategoryId
        //爆款榜类型没有行业参数
        if (mTopTitle == "全网爆款榜") {
            // The hot board carries no category, so any stored categoryId is dropped.
            mCategoryId = ""
        } else {
            mCategoryId = recoverParams.getStringValue("categoryId")
        }

        mOriginCategoryId = mCategoryId
        // The industry label changes only when the lookup finds the ids. A null category name
        // becomes "" before generateIndustry.
        CategoryUtils.getIndustryAndCategoryNameById(
            mRootCategoryId,
            mCategoryId, 
            mCategoryList
        )?.let {
            val root = it.first
            val category = it.second ?: ""
            mIndustry = generateIndustry(root, category)
        }


        // Must run before the date checks: mDateType tested below is whatever this reset leaves
        // for the restored title.
        resetDefaultDateRange(mTopTitle)
        var startTime = recoverParams.getStringValue("startDate")
        var endTime = recoverParams.getStringValue("endDate")

        // For date type 94, stored dates are adjusted only when both are non-blank and day_offset
        // parses as an integer. For example, "7" gives range 7, while "abc" gives null and keeps
        // the stored dates. A null result from adjustDate also keeps them.
        if (mDateType == 94) {
            val quickTime = recoverParams.get(key = "zy_rank_time_v2") as? FilterQuickAccessTimeBean
            val range = quickTime?.day_offset?.toIntOrNull()
            if (startTime.isNotBlank() && endTime.isNotBlank() && range != null) {
                val rsp = DateParseHelper.adjustDate(
                    startTime,
                    endTime,
                    range,
                    29
                )
                if (rsp != null) {
                    startTime = rsp.startDate
                    endTime = rsp.endDate
                }
            }
        }

        // The restored dates replace the reset defaults only if a model is found and the first
        // type is non-blank; otherwise the defaults from resetDefaultDateRange stay.
        val dateFirstData = TikTokGoodsDate.getFirstDateType(mDateType, startTime, endTime)
        val firstType = dateFirstData?.first
        val model = dateFirstData?.second
        if (model != null) {
            if (!firstType.isNullOrBlank()) {
                mCurrentDateFirstType = firstType
                mDateModelTitle = model.title ?: ""
                mStartDate = startTime
                mEndDate = endTime
            }
        }

        // Boards other than date type 23 restore the extra params and filter map. A missing filter
        // map becomes an empty map, which clears earlier filters. The dialog, quick params and
        // badge are then synced to it.
        if (mDateType != 23) {
            (recoverParams.get(key = "recover_extra_params") as? Map<*, *>)?.run {
                mPresenter.mOtherParams.clear()
                mPresenter.mOtherParams.putAll(this as Map<String, Any>)
            }
            (recoverParams.get(key = ApiConstants.CHOOSE_PARAMS) as? Map<*, *>)?.run { processChooseMap(this as Map<String, Any>) } ?: let { processChooseMap(emptyMap()) }

            mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
            quickSyncParams()
            setFilterNum()
        } else {
            // Date type 23 keeps no extra params and never shows the badge.
            mPresenter.mOtherParams.clear()
            mBinding.mTvChooseNum.visibility = View.GONE
        }
        // The base class runs last so it sees the title, category, dates and filters set above.
        syncLegacyRankCategory(recoverParams)
        super.onRecoverRequestParams(recoverParams)
    }

    private fun processChooseMap(chooseMap: Map<String, Any>) {
        // After clear plus putAll, both mChooseResultParams and the presenter's mMap equal
        // chooseMap exactly. An empty map removes every filter.
        mChooseResultParams.clear()
        mChooseResultParams.putAll(chooseMap)
        // The badge count comes from mFilterFragment, not from this map, so the dialog must
        // already hold the same selection for the number to match.
        setFilterNum()
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mChooseResultParams)
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // The delegate is tied to the goods RecyclerView; onGoodsDataSuc asks it to wrap the list
        // or reset.
        return TopTrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }

    override fun setTopTypeByTopTitle() {
        val isAllDoorbuster = mTopTitle == "全网爆款榜"
        // 全网爆款榜，只查一个行业
        isSupportMultiCategory = !isAllDoorbuster
        // The adapter's type is also what getFinalRequestParams sends as "title" to the batch
        // screen.
        mTopGoodsAdapter.setType(mTopTitle)
    }

    override fun getPagePath(): String {
        return "商品"
    }

    override fun getSubLeaderBoardModelType(): String = "enter_type_goods"

    override fun getDefaultTopTitle(): String {
        return "抖音热销榜"
    }

    override fun showDateSelector(anchorView: View) {
        // Returns without showing anything while mActivitiesList is empty.
        if (mActivitiesList.isEmpty()) {
            return
        }
        val isAllDoorbuster = mTopTitle == "全网爆款榜"
        // The hot board takes both lists from TiktokNoRecentTwoDaysDate; the other boards use
        // TikTokGoodsDate with mDateType.
        val firstDateList = if (isAllDoorbuster) {
            TiktokNoRecentTwoDaysDate.getFirstDateList(mDateType)
        } else {
            TikTokGoodsDate.getFirstDateList(mDateType)
        }
        val secondDateListMap = if (isAllDoorbuster) {
            TiktokNoRecentTwoDaysDate.getSecondDateListMap(mDateType)
        } else {
            TikTokGoodsDate.getSecondDateListMap(mDateType)
        }
        // indexOf gives -1 when mCurrentDateFirstType is not in the list; that value is passed to
        // setSelect as is.
        val firstSelectIndex = firstDateList.indexOf(mCurrentDateFirstType)
        val selectSecondIndex = if (isAllDoorbuster) {
            TiktokNoRecentTwoDaysDate.getSecondDatePosition(mCurrentDateFirstType, mStartDate, mEndDate)
        } else {
            TikTokGoodsDate.getSecondDatePosition(
                mCurrentDateFirstType,
                mStartDate,
                mEndDate,
                mDateType
            )
        }
        mDateDropDownPopupManager.setAdapterData(firstDateList, secondDateListMap)
        mDateDropDownPopupManager.setSelect(firstSelectIndex, selectSecondIndex)
        mDateDropDownPopupManager.showPopupWindow(anchorView)
        // The arrow animation is started with the popup, as an expand.
        showExpandOrShrinkAnimation(mBinding.mTvDate, mBinding.mIvDateDown, true)
    }



    /**
     * The batch fragment is created once and reused. The listener is set again on every open,
     * replacing the previous one.
     */
    protected fun showBatchOpWidgetV2() {
        if (!::mBatchOperateFragment.isInitialized) {
            mBatchOperateFragment = BatchOperateFragment()
        }

        val packData = generateBatchOpDataPackV2() ?: return
        mBatchOperateFragment.setBatchOpDataPack(packData as BatchOpDataPack<IBatchSelectable>)
        mBatchOperateFragment.setOnBatchOperateListener(object : BatchOperateFragment.OnBatchOperateListener<IBatchSelectable> {
            override fun onUpdateBatchOperate(
                status: BatchOperateFragment.BatchOperateStatus,
                dataPack: BatchOpDataPack<IBatchSelectable>?
            ) {
                // When the batch screen reports a data pack, this list takes over its data, params
                // and scroll position.
                if (dataPack != null)
                    restoreSourceListState(dataPack)
            }
        })
        mBatchOperateFragment.show(childFragmentManager, "batchOperate")
    }

    /**
     * Lateinit and created on demand; showBatchOpWidgetV2 checks isInitialized before use.
     */
    protected lateinit var mBatchOperateFragment: BatchOperateFragment<IBatchSelectable>

    private fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>) {
        // The presenter's state is rebuilt from the pack's request params as the source list, so
        // later paging continues from what the batch screen loaded.
        mPresenter.restoreStateFromFinalRequestParams(dataPack.requestParams as Map<String, Any>, isSourceList = true)
        // Every item is cast back to TiktokTopGoodsBean; the pack must hold only that type.
        mTopGoodsAdapter.setNewData(dataPack.currentData.mapTo(arrayListOf()){
            it as TiktokTopGoodsBean
        })
        // Restores the first visible position the batch screen reports.
        mBinding.mRvList.scrollToPosition(dataPack.firstVisiblePosition)
    }

    /**
     * Snapshots the current adapter data, the first visible position and the final request params.
     * Only collect and download are offered, each with its request transform, and trial limits are
     * enabled.
     */
    private fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable>? {
        val collectInspirationStrategy = TikTokTopGoodsBeanCollectTransform()
        val dayFlowStrategy = TikTokTopGoodsBeanDownloadTransform()
        return BatchOpDataPack(
            listFragmentClass = TikTokTopGoodsListFragment::class.java,
            listFragmentPresenterClass = TikTokTopGoodsPresenterV2::class.java,
            currentData = mTopGoodsAdapter.data ?: emptyList(),
            firstVisiblePosition = mBinding.mRvList.getFirstVisibleItemPosition(),
            requestParams = getFinalRequestParams(),
            supportCommandTypes = listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
            supportCommandRequestDataTransforms = mapOf(
                BatchCommandType.COLLECT to collectInspirationStrategy,
                BatchCommandType.DOWNLAND to dayFlowStrategy
            ),
            enableTrialLimit = true
        )
    }

    fun getFinalRequestParams(): Map<String, Any?> {
        val requestParams = HashMap<String, Any?>()
        // The title comes from the adapter's type. Cached presenter params are applied afterwards,
        // so a "title" key in that cache replaces it. With no cache, the map holds only "title".
        requestParams["title"] = mTopGoodsAdapter.mType

        requestParams.putAll(mPresenter.mFinalRequestParamsCached ?: emptyMap())
        return requestParams
    }

    /**
     * Turns on trial limiting for this page, which uses the delegate from
     * createTrialRestrictionViewDelegate.
     */
    override fun enablePageTrialLimit(): Boolean = true
}
