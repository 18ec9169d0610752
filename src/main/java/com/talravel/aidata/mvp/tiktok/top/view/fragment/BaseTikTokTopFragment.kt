/*
 * Base fragment for TikTok leaderboard pages: it holds the current board title, industry category
 * and date range, and copies them into the presenter in lazyLoadData before data loads. Three
 * pickers change that state: the sub-board rank delegate, the industry popup and the date popup.
 * Each path updates the fields, may sync parameters, and ends in notifyDataChanged. Filter choices
 * are cached per board title and dropped when the category changes. Sync recovery through
 * SyncModuleManager restores dates, and mIsNeedStopNotifyOnSetTopTitle stops recoverSyncParams
 * from sending a second refresh while setTopTitle or an unchanged recovery has already handled it.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.base.ZhiYiThemeStrategy
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.databinding.FragmentTiktokTop1Binding
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.search.model.SaleTimeModel
import com.talravel.aidata.mvp.aidata.selection.model.TikTokTopSubLeaderBoardModel
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.taobao.sync.taobao.TopPageFactory
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok.sync.TiktokLeaderBoardSyncRecover
import com.talravel.aidata.mvp.aidata.top.view.fragment.BaseTopFragment
import com.talravel.aidata.mvp.aidata.top.view.manager.DateDropDownViewDelegate
import com.talravel.aidata.mvp.aidata.top.view.manager.IndustryCategoryDropDownViewDelegate
import com.talravel.aidata.mvp.tiktok.defaults.DouyinEntryCategoryDefaults
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.tiktok.top.model.TikTokIndustry
import com.talravel.aidata.mvp.tiktok.top.model.TopCategoryChangeEvent
import com.talravel.aidata.mvp.tiktok.top.presenter.BaseTitTokTopPresenter
import com.talravel.aidata.mvp.tiktok.top.view.manager.TikTokGoodsDate
import com.talravel.aidata.mvp.zxh.base.support.ZxhRankManagerDelegate
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.sync.manager.SyncModuleManager
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.dropdown.multi.BaseFirstAdapter
import com.talravel.aidata.widget.dropdown.multi.BaseSecondAdapter
import com.talravel.aidata.widget.dropdown.multi.TwoGradeDropDownPopupManager
import org.greenrobot.eventbus.EventBus

/**
 * Subclasses supply setTopTypeByTopTitle and getDefaultTopTitle; everything else here can be
 * overridden through the open hooks.
 */
abstract class BaseTikTokTopFragment<T : BaseTitTokTopPresenter<*>> : BaseTopFragment<T>() {

    protected lateinit var mBinding: FragmentTiktokTop1Binding

    /**
     * Set to true during setTopTitle so that recoverSyncParams skips its own notifyDataChanged,
     * leaving the finally block to notify once. onSyncRecoverParams also sets it when the synced
     * dates are unchanged or absent. It is cleared at the end of setTopTitle and in
     * onFragmentVisible.
     */
    private var mIsNeedStopNotifyOnSetTopTitle = false
    /**
     * Raised by user date or industry choices and by reSelect; lazyLoadData hands it to the
     * presenter once and then resets it.
     */
    protected var mShouldSavePath = false

    /**
     * 获取子榜单信息
     */
    protected val mSubLeaderBoardTypeDelegate: ZxhRankManagerDelegate by lazy {
        // Created on first use, which is initSubLeaderBoardTypeSelector during initWidget.
        ZxhRankManagerDelegate().apply {
            setThemeStrategy(ZhiYiThemeStrategy)
        }
    }

    //---------------行业筛选变量-----------------
    //行业 分类数据
    protected val mCategoryList = arrayListOf<CategoryBean>()

    /**
     * 一级分类名字集合
     */
    private val mIndustryNameList = arrayListOf<String>()

    /**
     * 一级分类Map
     */
    private val mCategoryMap: MutableMap<String, ArrayList<String>> = HashMap()

    /**
     * Assigned in initWidget, so showIndustryCategorySelector must not run before initWidget or
     * this lateinit access throws.
     */
    private lateinit var mIndustryDropDownPopupManager: TwoGradeDropDownPopupManager

    protected var mActivitiesList: ArrayList<SaleTimeModel> = arrayListOf()

    /**
     * Maps each board title to a snapshot of mChooseResultParams. saveCacheData writes it,
     * readCacheData restores it, and setRootCategoryId empties it through clearCacheData.
     */
    protected var mChooseTitleCacheMap: HashMap<String, Map<String, Any>> = hashMapOf()

    var mTopTitle = "" //当前榜单

    protected var mIndustry = "" //当前品类名称

    protected open var mRootCategoryId: String = ""//根目录品类id

    protected var mCategoryId: String = "" //子品类

    /**
     * mOriginRootCategoryId and mOriginCategoryId keep the ids as received, before
     * adjustIndustryData may replace them with fallback ids.
     */
    protected var mOriginRootCategoryId = ""

    protected var mOriginCategoryId = "" //子品类 id

    /**
     * Start and end both default to yesterday; resetDefaultDateRange restores this.
     */
    protected var mStartDate = DateUtils.yesterdayDate

    protected var isCustomDate = false
    protected var mEndDate = DateUtils.yesterdayDate

    protected var mDateModelTitle = ""

    /**
     * When true, the industry selector puts a "不限" entry first, and adjustIndustryData maps a
     * blank or unknown root to "不限".
     */
    var isSupportUnlimited = false

    /**
     * First-level date label. "近期" drives the zy_rank_time parameter, and "自定义" opens the date
     * picker instead of using a preset range.
     */
    protected var mCurrentDateFirstType = "近期"

    //日期类型
    protected var mDateType = 94

    /**
     * When false, the industry popup gets an empty second-level map and adjustIndustryData ignores
     * the sub-category id.
     */
    var isSupportMultiCategory = true

    /**
     * mBinding must be set here before initWidget and the click handlers read views from it.
     */
    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokTop1Binding::bind)
        mBinding = binding
    }

    /**
     * Rebuilds the derived name list and category map on every call, so they always reflect the
     * latest list.
     */
    open fun setCategoryList(list: List<CategoryBean>) {
        mCategoryList.clear()
        mCategoryList.addAll(list)
        processCategoryList()

    }

    /**
     * 处理分类信息
     */
    private fun processCategoryList() {
        // Skipping blank first-level names keeps mIndustryNameList index-aligned with the list the
        // click handler gets by filtering out blank names. Example: entries [A, blank, B] give
        // names [A, B], and popup position 1 maps back to B.
        mIndustryNameList.clear()
        mCategoryMap.clear()
        for (categoryBean in mCategoryList) {
            val industryName = categoryBean.first?.name
            if (industryName.isNullOrBlank()) {
                continue
            }
            mIndustryNameList.add(industryName)
            mCategoryMap[industryName] = arrayListOf()
            // An industry whose second list is null still gets an empty entry in the map.
            val secondList = categoryBean.second ?: continue
            secondList.forEach {
                val categoryTitle = it.name

                //名字空的略过
                if (categoryTitle.isNullOrBlank()) {
                    return@forEach
                }

                //如果子品类数据id为空 则做 不限 处理
                if (it.id.isNullOrBlank()) {
                    mCategoryMap[industryName]?.add("不限")
                    return@forEach
                }
                mCategoryMap[industryName]?.add(categoryTitle)
            }
        }

    }

    /**
     * Restores the snapshot saved for the current title when one exists and is non-empty,
     * otherwise clears the choices. Both branches push the result into mFilterFragment, so the
     * filter UI always matches mChooseResultParams.
     */
    protected fun readCacheData() {
        if (mChooseTitleCacheMap.containsKey(mTopTitle) && mChooseTitleCacheMap[mTopTitle]?.isNotEmpty() == true) {
            mChooseTitleCacheMap[mTopTitle]?.let {
                Log.d("readCacheData", it.toString())
                mChooseResultParams.clear()
                mChooseResultParams.putAll(it)
            }
            mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        } else {
            mChooseResultParams.clear()
            mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        }
    }

    /**
     * Copies into a new map, so later clear or put calls on mChooseResultParams do not change the
     * stored snapshot.
     */
    protected fun saveCacheData() {
        val cacheMap = linkedMapOf<String, Any>()
        cacheMap.putAll(mChooseResultParams)
        mChooseTitleCacheMap[mTopTitle] = cacheMap
    }

    protected fun clearCacheData() {
        mChooseTitleCacheMap.clear()
    }

    /**
     * Also hands the list to TikTokGoodsDate. showDateSelector does nothing while mActivitiesList
     * is empty, so the date popup stays closed until this has been called with data.
     */
    fun setActivityList(activitiesList: List<SaleTimeModel>) {
        mActivitiesList.clear()
        mActivitiesList.addAll(activitiesList)
        TikTokGoodsDate.setActivityList(activitiesList)

    }

    /**
     * 获取子榜单类型
     */
    open fun getSubLeaderBoardModelType(): String = ""

    /**
     * An item click first updates the drop-down text and runs the subclass hook, then calls
     * setTopTitle, which returns early if the name equals the current title. Dismissing the rank
     * list collapses the drop-down.
     */
    private fun initSubLeaderBoardTypeSelector() {
        mSubLeaderBoardTypeDelegate.generateRank(requireContext(), TikTokTopSubLeaderBoardModel.getRankList(getSubLeaderBoardModelType()))
            .setOnRankStateCallback(object : ZxhRankManagerDelegate.OnRankStateCallback {
                override fun onItemClick(item: TikTokGalleryChildItem) {
                    mBinding.mDpSubLeaderBoardType.setContent(item.name)
                    onSubLeaderBoardTypeItemClick(item)
                    setTopTitle(item.name)
                }

                override fun onRankListDismiss() {
                    mBinding.mDpSubLeaderBoardType.shrink()
                }

            }
            )
        mBinding.mDpSubLeaderBoardType.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                onShowSubLeaderBoardTypeSelector()
            }

            override fun onShrink() {
            }
        })

        mBinding.mDpSubLeaderBoardType.setContent(mTopTitle)
    }

    /**
     * 子榜单选择被点击
     */
    protected open fun onSubLeaderBoardTypeItemClick(item: TikTokGalleryChildItem) {}

    /**
     * 显示子榜单选择器
     */
    protected open fun onShowSubLeaderBoardTypeSelector() {
        // Marks the current title as selected before showing the list anchored at mLlTitle.
        mSubLeaderBoardTypeDelegate.setSelectItemName(mTopTitle)
        mSubLeaderBoardTypeDelegate.showRank(mBinding.mLlTitle)
    }

    /**
     * Arguments override defaults. When there is no "rootId" key and no request params, the legacy
     * default root and "女装" are used. The origin ids are recorded only after that fallback.
     */
    override fun initVariables() {
        super.initVariables()
        mTopTitle = arguments?.getString("title") ?: getDefaultTopTitle()
        mIndustry = arguments?.getString("categoryTitle") ?: ""
        mRootCategoryId = arguments?.getString("rootId") ?: ""
        mCategoryId = arguments?.getString("id") ?: ""
        mRequestParams = arguments?.getString(ApiConstants.REQUEST_PARAMS) ?: ""
        if (arguments?.containsKey("rootId") != true && mRequestParams.isBlank()) {
            mRootCategoryId = DouyinEntryCategoryDefaults.legacyRoot(null)
            mIndustry = "女装"
        }

        mOriginRootCategoryId = mRootCategoryId
        mOriginCategoryId = mCategoryId

    }

    /**
     * After the base class restores request params, the restored choices are saved under the
     * current title.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        super.onRecoverRequestParams(recoverParams)
        saveCacheData()
    }


    /**
     * Dates go back to their defaults for the default title every time the view is created, before
     * the base class builds it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        resetDefaultDateRange(getDefaultTopTitle())
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * 设置品类信息
     */
    open fun setRootCategoryId(title: String, rootCategory: String, category: String) {
        if (mRootCategoryId == rootCategory && mCategoryId == category) {
            return
        }
        mOriginRootCategoryId = rootCategory
        mOriginCategoryId = category
        val industry = adjustIndustryData(rootCategory, category, isSupportUnlimited, isSupportMultiCategory)
        mIndustry = industry.title
        mRootCategoryId = industry.rootCategoryId
        mCategoryId = industry.categoryId
        onUpdateRootCategoryId(
            title,
            rootCategory,
            category
        )
        clearCacheData()
        notifyDataChanged()

    }

    /**
     * Resolves the id pair against CategoryUtils.mTiktokCategory. Example: root "r1" named 女装 with
     * child "c2" named 连衣裙 resolves to root "r1", category "c2", title "女装-连衣裙". An unmatched
     * child id keeps the root title and leaves the category id empty. With supportMultiCategory
     * false the category id is always empty.
     */
    protected open fun adjustIndustryData(
        rootCategory: String,
        id: String,
        supportUnlimited: Boolean,
        supportMultiCategory: Boolean
    ): TikTokIndustry {
        var title = ""
        var categoryId = ""
        var bOriginCategoryId = rootCategory

        if (supportUnlimited && rootCategory.isBlank()) {
            return TikTokIndustry(rootCategory, "", "不限")
        }
        val bean = CategoryUtils.mTiktokCategory.filter { it.first?.id == rootCategory }.getOrNull(0)

        if (bean != null) {
            title = bean.first?.name ?: ""
            //如果要支持多层结构
            if (supportMultiCategory) {
                // A blank id returns at once with only the root name, so no sub-category lookup
                // happens.
                if (id == "") {
                    return TikTokIndustry(bOriginCategoryId, id, title)
                }

                val subBean = bean.second?.filter { it.id == id }?.getOrNull(0)

                if (subBean != null) {
                    categoryId = subBean.id ?: ""
                    if (!subBean.name.isNullOrBlank()) {
                        title += "-${subBean.name}"
                    }
                }
            }
        } else {
            // Unknown root: "不限" when unlimited is supported. Otherwise it falls back to the first
            // known category with an empty sub id. If no categories are loaded, it keeps the given
            // root and id with an empty title.
            if (supportUnlimited) {
                bOriginCategoryId = ""
                title = "不限"
            } else {
                val beanZero = CategoryUtils.mTiktokCategory.getOrNull(0)
                if (beanZero == null) {
                    title = ""
                    categoryId = id
                } else {
                    bOriginCategoryId = beanZero.first?.id ?: ""
                    title = beanZero.first?.name ?: ""
                }
            }
        }
        return TikTokIndustry(bOriginCategoryId, categoryId, title)
    }

    /**
     * 设置榜单标题
     */
    fun setTopTitle(typeName: String) {
        // Same title is a no-op. Otherwise the flag keeps recoverSyncParams from notifying, any
        // exception from the subclass steps is logged, and the finally block always refreshes
        // exactly once and clears the flag.
        if (typeName == mTopTitle) {
            return
        }
        mTopTitle = typeName
        mIsNeedStopNotifyOnSetTopTitle = true
        try {
            setTopTypeByTopTitle()
            onUpdateTopTitle(typeName)
            recoverSyncParams()
        } catch (exception: Exception) {
            Log.e("setTopTitle", exception.toString())
        } finally {
            notifyDataChanged()
            mIsNeedStopNotifyOnSetTopTitle = false
        }
    }

    /**
     * 更新TopType
     */
    abstract fun setTopTypeByTopTitle()

    /**
     * Used when the "title" argument is missing, and passed to resetDefaultDateRange in
     * onCreateView.
     */
    abstract fun getDefaultTopTitle(): String

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_top1

    protected open fun onUpdateRootCategoryId(title: String, rootCategory: String, category: String) {
    }

    protected open fun onUpdateTopTitle(topTitle: String) {
    }

    /**
     * Recovery runs only if every gate passes: the sync function check, an existing page,
     * non-empty forced filter values and a non-null recover result. Only then is the page marked
     * finished. The refresh is skipped while the flag is set by setTopTitle or by
     * onSyncRecoverParams finding unchanged dates.
     */
    override fun recoverSyncParams() {
        if (!checkSyncFunctionId()) {
            return
        }

        val page = SyncModuleManager.getModule(getSyncModuleId())?.getPage(getSyncPageId()) ?: return
        val syncItems = SyncModuleManager.getModule(getSyncModuleId())?.forceGetSyncFilterItemValues(getSyncPageId())
        if (syncItems.isNullOrEmpty()) {
            return
        }
        onSyncRecoverParams(getPageSyncRecover()?.recover(syncItems) ?: return)
        page.syncFinish()
        if (!mIsNeedStopNotifyOnSetTopTitle) {
            notifyDataChanged()
        }
    }

    /**
     * Restores yesterday-to-yesterday, "近期", non-custom, an empty model title and date type 94;
     * the title argument is not read here.
     */
    open fun resetDefaultDateRange(topTitle: String) {
        mStartDate = DateUtils.yesterdayDate
        mEndDate = DateUtils.yesterdayDate
        mCurrentDateFirstType = "近期"
        isCustomDate = false
        mDateModelTitle = ""

        mDateType = 94
    }

    protected fun showExpandOrShrinkAnimation(tvTitle: TextView, tvDown: IconFontTextView, isExpand: Boolean) {
        AnimationUtil.setRankAnimation(tvTitle, tvDown, isExpand)
    }

    /**
     * Order matters: the selectors and popup managers are created before the click listeners that
     * use them are attached.
     */
    override fun initWidget() {
        super.initWidget()

        //初始化子榜单选择器
        initSubLeaderBoardTypeSelector()

        //初始化行业下拉弹窗管理器
        initIndustryDropDownPopupManager()

        //行业选择器被点击
        mBinding.mViewCategoryType.setOnClickListener {
            showIndustryCategorySelector()
        }

        //初始化日期筛选
        initDateDropDownPopupManager()

        //日期筛选被点击
        mBinding.mViewDate.setOnClickListener {
            showDateSelector(it)
        }
    }

    //---------------日期筛选变量-----------------
    protected lateinit var mDateDropDownPopupManager: TwoGradeDropDownPopupManager

    private fun initDateDropDownPopupManager() {
        // Guard so the date popup manager is created only once even if this runs again.
        if (this::mDateDropDownPopupManager.isInitialized) {
            return
        }

        mDateDropDownPopupManager = TwoGradeDropDownPopupManager(
            mContext!!,
            DateDropDownViewDelegate(),
            object : TwoGradeDropDownPopupManager.OnDropDownPopupCallback {
                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        AnimationUtil.setRankAnimation(
                            mBinding.mTvDate,
                            mBinding.mIvDateDown,
                            false
                        )
                    }
                }

                // The subclass hook gets first refusal. Note that mShouldSavePath is raised before
                // the equality check, so re-picking the current range still marks the path for
                // saving.
                override fun onSecondItemClickListener(
                    firstAdapter: BaseFirstAdapter,
                    secondAdapter: BaseSecondAdapter,
                    firstItemPosition: Int,
                    secondItemPosition: Int
                ) {

                    //如果已经处理 则直接返回
                    if (onDateSecondItemClick(
                            firstAdapter,
                            secondAdapter,
                            firstItemPosition,
                            secondItemPosition
                        )
                    ) {
                        return
                    }

                    val firstTitle = firstAdapter.getItem(firstItemPosition) ?: ""
                    mShouldSavePath = true
                    // "自定义" hands off to the picker activity with request code 217 and changes no
                    // dates here.
                    if (firstTitle == "自定义") {
                        startDatePicker()
                        return
                    }
                    val dateModel = TikTokGoodsDate.getSecondDate(firstTitle, secondItemPosition, mDateType)
                    //如果点击的是已经选中的 则直接返回
                    val startDate = dateModel?.startDate ?: ""
                    val endDate = dateModel?.endDate ?: ""
                    // Compared against the presenter's dates, which are the values copied in the
                    // last lazyLoadData, not against mStartDate and mEndDate.
                    val isEqual =
                        mPresenter.mStartDate == startDate && mPresenter.mEndDate == endDate && mCurrentDateFirstType == firstTitle
                    if (isEqual) {
                        return
                    }
                    // mDateModelTitle must be set before quickSyncParams, because getDateTitle
                    // reads it when building the synced date message.
                    mDateModelTitle = dateModel?.title ?: ""
                    onDateSelected(startDate, endDate)
                    setDateRange(startDate, endDate, firstTitle)
                    quickSyncParams()
                    notifyDataChanged()
                    // Posted so the horizontal scroll view is scrolled to its end after the
                    // refresh has laid it out.
                    mBinding.mNsvRank.post {
                        mBinding.mNsvRank.scrollX = mBinding.mNsvRank.maxScrollAmount
                    }
                }
            })
    }

    /**
     * 日期第二级被点击
     * @return 返回 true 代表以及处理点击 不再往下分发 否则继续往下分发
     */
    protected open fun onDateSecondItemClick(
        firstAdapter: BaseFirstAdapter,
        secondAdapter: BaseSecondAdapter,
        firstItemPosition: Int,
        secondItemPosition: Int
    ): Boolean {
        return false
    }

    open fun onDateSelected(startDate: String, endDate: String) {

    }

    protected open fun startDatePicker() {
        val intent = Intent(mActivity, DatePickerActivity::class.java)
        intent.putExtra("startDate", mStartDate)
        intent.putExtra("endDate", mEndDate)
        startActivityForResult(intent, 217)
        activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }

    /**
     * No-op when dates, type and custom flag all match. Otherwise zy_rank_time is removed and
     * re-added only for "近期" when DateParseHelper yields a value. The default dateType is "", so a
     * call without it sets mCurrentDateFirstType to "".
     */
    fun setDateRange(startDate: String, endDate: String, dateType: String = "", isCustomDate: Boolean = false) {
        if (mStartDate == startDate && mEndDate == endDate && isCustomDate == this.isCustomDate &&
            dateType == mCurrentDateFirstType
        ) {
            //如果日期都相同，则不执行操作
            return
        }
        mPresenter.mOtherParams.remove("zy_rank_time")
        //判断是否为近期时间控件
        if (dateType == "近期") {
            val dateTypeInt = DateParseHelper.getDateType(startDate, endDate)
            if (dateTypeInt != null) {
                mPresenter.mOtherParams.put("zy_rank_time", dateTypeInt)
            }
        }
        mStartDate = startDate
        mEndDate = endDate
        mCurrentDateFirstType = dateType
        this.isCustomDate = isCustomDate

    }


    /**
     * Example: ("女装", "不限") gives "女装", and ("女装", "连衣裙") gives "女装-连衣裙".
     */
    fun generateIndustry(rootCategoryName: String, categoryName: String): String {
        return if (categoryName.isBlank() || categoryName == "不限") {
            rootCategoryName
        } else rootCategoryName + "-" + categoryName
    }

    private fun initIndustryDropDownPopupManager() {
        mIndustryDropDownPopupManager =
            TwoGradeDropDownPopupManager(mContext!!, IndustryCategoryDropDownViewDelegate(), object : TwoGradeDropDownPopupManager.OnDropDownPopupCallback {
                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        AnimationUtil.setRankAnimation(
                            mBinding.mTvCategory,
                            mBinding.mIvCategoryDown,
                            false
                        )
                    }
                }

                override fun onSecondItemClickListener(
                    firstAdapter: BaseFirstAdapter,
                    secondAdapter: BaseSecondAdapter,
                    firstItemPosition: Int,
                    secondItemPosition: Int
                ) {
                    // Positions index the lists with blank names filtered out, matching how
                    // processCategoryList built the popup data. A second position of -1 means no
                    // child, leaving categoryId empty.
                    val rootCategoryName = firstAdapter.getItem(firstItemPosition) ?: ""
                    val categoryName = secondAdapter.getItem(secondItemPosition) ?: ""
                    val title = generateIndustry(rootCategoryName, categoryName)
                    //获取分类id
                    var rootCategoryId = ""
                    var categoryId = ""
                    val partData = mCategoryList.filter { !it.first?.name.isNullOrBlank() }[firstItemPosition]
                    rootCategoryId = partData.first?.id ?: ""
                    val secondList = partData.second?.filter { !it.name.isNullOrBlank() }

                    if (secondItemPosition != -1 && secondList != null) {
                        val categoryBean = secondList[secondItemPosition]
                        categoryId = categoryBean?.id ?: ""
                    }
                    // The save-path flag rises only when the sub-category id changes. The event is
                    // posted even when setRootCategoryId returns early.
                    if (mCategoryId != categoryId) {
                        mShouldSavePath = true
                    }
                    setRootCategoryId(title, rootCategoryId, categoryId)
                    EventBus.getDefault()
                        .post(TopCategoryChangeEvent(rootCategoryId, categoryId, 18))
                }

            })
    }

    /**
     * 显示行业选择器
     */
    protected fun showIndustryCategorySelector() {
        // A "不限" entry left at the front by an earlier call is removed first and added again only
        // when isSupportUnlimited is set, so repeated opens never stack duplicates and a cleared
        // flag drops the entry.
        if (mCategoryList.isEmpty()) {
            return
        }
        if (mIndustryNameList[0] == "不限") {
            mIndustryNameList.removeAt(0)
            mCategoryList.removeAt(0)
        }
        if (isSupportUnlimited) {
            mIndustryNameList.add(0, "不限")
            mCategoryList.add(0, CategoryBean(
                first = CategoryBean.First("", "不限")
            ))
        }
        mIndustryDropDownPopupManager.setAdapterData(mIndustryNameList, if (isSupportMultiCategory) mCategoryMap else emptyMap())
        // Preselection runs only when the current root is found. The position counts among
        // non-blank-name entries, and the sub position among non-blank-name children, falling back
        // to 0 when the category id has no match.
        val bean = mCategoryList.filter { it.first?.id == mRootCategoryId }.getOrNull(0)

        if (bean != null) {
            val position = mCategoryList.filter { !it.first?.name.isNullOrBlank() }.indexOf(bean).coerceAtLeast(0)
            val subPosition = if (bean.second?.filter { it.id == mCategoryId }?.getOrNull(0) != null) bean.second!!
                .filter { !it.name.isNullOrBlank() }
                .indexOf(bean.second?.filter { it.id == mCategoryId }?.getOrNull(0)).coerceAtLeast(0) else 0
            mIndustryDropDownPopupManager.setSelect(position, subPosition)
        }
        mIndustryDropDownPopupManager.showPopupWindow(mBinding.mViewCategoryType)
        showExpandOrShrinkAnimation(mBinding.mTvCategory, mBinding.mIvCategoryDown, true)
    }

    /**
     * 显示时间选择器
     */
    protected open fun showDateSelector(anchorView: View) {
        // Returns until setActivityList has supplied data. The first-level position comes from
        // indexOf, so an unlisted type yields -1.
        if (mActivitiesList.isEmpty()) {
            return
        }
        val firstDateList = TikTokGoodsDate.getFirstDateList(mDateType)// 一级日期数据集合
        val secondDateListMap = TikTokGoodsDate.getSecondDateListMap(mDateType)//二级日期数据集合
        val position: Int = firstDateList.indexOf(mCurrentDateFirstType) //一级日期选定位置
        val subPosition: Int = TikTokGoodsDate.getSecondDatePosition(mCurrentDateFirstType, mStartDate, mEndDate, mDateType) //二级日期选定位置


        mDateDropDownPopupManager.setAdapterData(firstDateList, secondDateListMap)
        mDateDropDownPopupManager.setSelect(position, subPosition)
        mDateDropDownPopupManager.showPopupWindow(anchorView)
        showExpandOrShrinkAnimation(mBinding.mTvDate, mBinding.mIvDateDown, true)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The save-path request is passed to the presenter once, then cleared so later loads do
        // not repeat it.
        if (mShouldSavePath) {
            mPresenter.mShouldSavePath = mShouldSavePath
            mShouldSavePath = false
        }
        recoverRequestParams()
        // The category name parameter is rebuilt on each load. It is added only when both ids are
        // non-blank and the lookup finds a name.
        mPresenter.mOtherParams.remove("zy_root_category_name")//清空品类名称

        if (!(mCategoryId.isBlank() || mRootCategoryId.isBlank())) {
            val title =
                CategoryUtils.getIndustryAndCategoryNameById(mRootCategoryId, mCategoryId, CategoryUtils.mTiktokCategory)?.second
            if (!title.isNullOrBlank()) {
                mPresenter.mOtherParams.put("zy_root_category_name", title)//添加品类名称
            }
        }

        if (mCurrentDateFirstType == "近期") {
            mPresenter.mOtherParams["zy_rank_time"] = DateParseHelper.getDateType(mStartDate, mEndDate)
        }

        // State is copied into the presenter here, which is why the date click handler compares
        // against mPresenter's dates.
        mBinding.mTvCategory.text = mIndustry
        mPresenter.mRootCategoryId = mRootCategoryId
        mPresenter.mCategoryId = mCategoryId
        mPresenter.mTopTitle = mTopTitle
        setTopTypeByTopTitle()

        mPresenter.mStartDate = mStartDate
        mPresenter.mEndDate = mEndDate
        mBinding.mTvDate.text = getDateTitle()
    }

    /**
     * A single day equal to yesterday gives "昨日". "近期" and "活动榜" otherwise show only
     * mDateModelTitle. Other types show the label without "榜" plus the range, as in "周 |
     * start至end". For "月榜" and "季榜" the range is replaced by the model title. A type without "榜",
     * such as "自定义", shows the range alone.
     */
    protected open fun getDateTitle(): String {
        var isOnlyYMD = false//是否只显示日期模型标题
        var title: String
        if (mCurrentDateFirstType == "活动榜" || mCurrentDateFirstType == "近期") {
            title = mDateModelTitle
            isOnlyYMD = true
        } else {
            title = if (mCurrentDateFirstType.contains("榜")) mCurrentDateFirstType.replace("榜", "") else ""
        }

        var startDate = DateUtils.formatToYMDHM2(mStartDate, DateUtils.YMD_BREAK, "yy.MM.dd")
        var endDate = DateUtils.formatToYMDHM2(mEndDate, DateUtils.YMD_BREAK, "yy.MM.dd")
        val isYesterday = if (startDate == endDate) {
            mStartDate == DateUtils.yesterdayDate
        } else {
            startDate += "至$endDate"
            if (mCurrentDateFirstType == "月榜" || mCurrentDateFirstType == "季榜") {
                startDate = mDateModelTitle
            }
            false
        }

        if (isYesterday) {
            title = "昨日"
        } else if (!isOnlyYMD) {
            title = if (title.isBlank()) {
                startDate
            } else {
                "$title | $startDate"
            }
        }
        return title
    }


    /**
     * Only the part of mIndustry before the first "-" is used. Example: "女装-连衣裙" gives
     * "<base>/<title>/女装", and a blank industry gives "<base>/<title>".
     */
    override fun getAbsolutePagePath(): String {
        val pagePath = super.getAbsolutePagePath()
        val industry = mIndustry.split("-").getOrNull(0) ?: ""
        return if (!industry.isBlank()) {
            "$pagePath/${mTopTitle}/$industry"
        } else {
            "$pagePath/${mTopTitle}"
        }
    }

    /**
     * Takes effect at the next lazyLoadData, which passes the flag to the presenter.
     */
    fun reSelect() {
        mShouldSavePath = true
    }


    override fun getSyncModuleId(): String = "leader_board_tiktok"

    override fun createPageSyncRecover(): BaseSyncRecover {
        return TiktokLeaderBoardSyncRecover()
    }

    override fun createSyncPage(): SyncPage {
        return TopPageFactory.getTiktokSyncPage(getSyncPageId())
    }

    /**
     * 同步当前参数
     */
    protected fun quickSyncParams() {
        val cacheParams = mutableMapOf<String, Any>()
        cacheParams["startDate"] = mStartDate
        cacheParams["endDate"] = mEndDate
        QuickAccessExtraParamsUtils.disposeExtraDateMessage(
            cacheParams,
            "zy_rank_time_v2",
            mStartDate,
            mEndDate,
            getDateTitle()
        )
        syncParams(cacheParams)
    }

    /**
     * Unchanged or absent synced dates set the no-notify flag and return, so recoverSyncParams
     * skips its refresh. An unresolvable range resets to defaults unless the date type is 63. In
     * that case the first type is kept and the raw dates are still applied. The range counts as
     * custom when the resolved model title is "自定义".
     */
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        super.onSyncRecoverParams(params)

        val chooseParams = params[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: mapOf<String, Any>()
        val startDate = chooseParams["startDate"] as? String
        val endDate = chooseParams["endDate"] as? String

        if ((startDate == mStartDate && endDate == mEndDate) || (startDate == null && endDate == null)) {
            mIsNeedStopNotifyOnSetTopTitle = true
            return
        }

        val date = TikTokGoodsDate.getFirstDateType(mDateType, startDate ?: "", endDate ?: "")
        if (date == null && mDateType != 63) {
            resetDefaultDateRange(mTopTitle)
            return
        }
        val firstDateType = date?.first
        val secondDate = date?.second
        if (!firstDateType.isNullOrBlank()) {
            mCurrentDateFirstType = firstDateType
            mDateModelTitle = secondDate?.title ?: ""
        }
        setDateRange(startDate ?: "", endDate ?: "", mCurrentDateFirstType, mDateModelTitle == "自定义")
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Cleared so this recovery may refresh; an earlier one with unchanged dates left it set.
        mIsNeedStopNotifyOnSetTopTitle = false
        recoverSyncParams()
    }

}
