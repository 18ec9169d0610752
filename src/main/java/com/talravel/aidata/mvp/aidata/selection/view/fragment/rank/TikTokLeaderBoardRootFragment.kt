/*
 * Hosts the Douyin leaderboard screen: a horizontal type list drives a non-swiping pager with one
 * ranking page per leaderboard type in mLeaderBoardTypeList. loadData requests category and
 * activity data. Each success callback stores its list and calls onGetDataFinished, which builds
 * the pages only once both lists are non-empty, so the order of the replies does not matter. A
 * shared category selection is kept here, saved across recreation and pushed into every page.
 * EventBus category events update the root category on all pages; the subscription runs from
 * initWidget until onDestroyView.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.rank

import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentTaobaoLeaderBoardRootBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.aidata.search.model.SaleTimeModel
import com.talravel.aidata.mvp.aidata.selection.model.SupportIntroFunctionEvent
import com.talravel.aidata.mvp.aidata.top.model.TopInfoModel
import com.talravel.aidata.mvp.aidata.top.view.dialog.TopInfoBottomDialog
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryDefaults
import com.talravel.aidata.mvp.tiktok.top.impl.TikTokLeaderBoardRootContract
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopActivityBean
import com.talravel.aidata.mvp.tiktok.top.model.TopCategoryChangeEvent
import com.talravel.aidata.mvp.tiktok.top.presenter.TikTokLeaderBoardRootPresenter
import com.talravel.aidata.mvp.tiktok.top.view.fragment.BaseDouyinCategoryTopFragment
import com.talravel.aidata.mvp.tiktok.top.view.fragment.BaseTikTokTopFragment
import com.talravel.aidata.mvp.tiktok.top.view.fragment.DouyinRankCategorySelectionHost
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopBrandFragmentV2
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopGoodsFragmentV2
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopHostFragmentV2
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopLiveFragmentV2
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopShopFragmentV2
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopTopicFragmentV2
import com.talravel.aidata.mvp.tiktok.top.view.fragment.TiktokTopVideoFragmentV2
import com.talravel.aidata.mvp.tiktok.top.view.manager.TikTokGoodsDate
import com.talravel.aidata.mvp.tiktok.top.view.manager.TiktokNoRecentTwoDaysDate
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TikTokLeaderBoardRootFragment : BaseInjectFragment<TikTokLeaderBoardRootPresenter>(),
    TikTokLeaderBoardRootContract.View,
    DouyinRankCategorySelectionHost {

    override fun getLayoutId(): Int = R.layout.fragment_taobao_leader_board_root
    private lateinit var mBinding: FragmentTaobaoLeaderBoardRootBinding
    private var mIsThisCategory = false
    private lateinit var mListTypeAdapter: HomeGoodsLibTypeAdapter
    /**
     * Order matters: a page's index in mFragments, its pager position and its adapter position all
     * equal its index in this list. Entries are also the keys of mListTypeMap and the type strings
     * matched in the when blocks below.
     */
    private val mLeaderBoardTypeList = arrayListOf("商品", "达人", "店铺", "品牌", "直播", "作品", "话题")
    /**
     * Display labels for the type list, one per entry of mLeaderBoardTypeList and in the same
     * order, so a clicked position maps straight back to a type. For example, "商品" shows as "商品榜".
     */
    private val mLeaderBoardTypeDisplayList =
        mLeaderBoardTypeList.map {
            it + "榜"
        }
    /**
     * Maps each leaderboard type to its sub-list titles, loaded from string arrays in init.
     * showLeaderBoardPage and initListTypeViewPager look up valid sub-lists here, and the first
     * entry is the fallback title.
     */
    private val mListTypeMap: MutableMap<String, List<String>> = ArrayMap()

    /**
     * Filled only by initListTypeViewPager, one fragment per type in mLeaderBoardTypeList order.
     * It stays empty until both data lists have arrived, and setLeaderBoardPage checks for that
     * before it navigates.
     */
    private val mFragments: MutableList<BaseTikTokTopFragment<*>> = arrayListOf()

    private val DEFAULT_LEADER_BOARD_TYPE = "商品"
    private var mSelectLeaderBoardType = DEFAULT_LEADER_BOARD_TYPE
    private val mCategoryList = arrayListOf<CategoryBean>()
    private val mActivitiesList = arrayListOf<SaleTimeModel>()

    /**
     * Root and child category ids from the latest category event. They are pushed to every page
     * through setRootCategoryId.
     */
    private var mRootId: String = ""

    private var mId: String = ""
    /**
     * Category selection shared by all pages. It is replaced in onDouyinRankCategorySelected,
     * applied to each new page and to the page being shown, and written to and restored from the
     * saved-instance Bundle.
     */
    private var sharedCategoryFields: Map<String, Any?> = DouyinRankCategoryCodec.selection(
        DouyinCategoryDefaults.womenId()
    )

    /**
     * Runs during construction, so the arrays are read through App.instance resources rather than
     * the fragment's own context. Each key must match an entry of mLeaderBoardTypeList exactly, or
     * lookups for that type return null or empty.
     */
    init {
        val array_tiktok_top_goods =
            App.instance.resources.getStringArray(R.array.array_tiktok_top_goods).asList()
        mListTypeMap["商品"] = array_tiktok_top_goods

        val array_tiktok_top_live =
            App.instance.resources.getStringArray(R.array.array_tiktok_top_live).asList()
        mListTypeMap["直播"] = array_tiktok_top_live

        val array_tiktok_top_host =
            App.instance.resources.getStringArray(R.array.array_tiktok_top_host).asList()
        mListTypeMap["达人"] = array_tiktok_top_host

        val array_tiktok_top_shop =
            App.instance.resources.getStringArray(R.array.array_tiktok_top_shop).asList()
        mListTypeMap["店铺"] = array_tiktok_top_shop

        val array_tiktok_top_video =
            App.instance.resources.getStringArray(R.array.array_tiktok_top_video).asList()
        mListTypeMap["作品"] = array_tiktok_top_video

        val array_tiktok_top_brand =
            App.instance.resources.getStringArray(R.array.array_tiktok_top_brand).asList()
        mListTypeMap["品牌"] = array_tiktok_top_brand

        val array_tiktok_top_topic =
            App.instance.resources.getStringArray(R.array.array_tiktok_top_topic).asList()
        mListTypeMap["话题"] = array_tiktok_top_topic
    }

    override fun createViewByViewBinding() {
        // The binding comes from the viewBinding delegate and is kept in mBinding, so every later
        // access to mBinding must happen after this method has run.
        val binding by viewBinding(FragmentTaobaoLeaderBoardRootBinding::bind)
        mBinding = binding
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // The presenter needs this view attached before loadData sends the requests whose results
        // come back through the ...Suc callbacks.
        mPresenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the shared selection only if the saved value really is a HashMap. Otherwise the
        // let block returns early and the default selection stays.
        @Suppress("UNCHECKED_CAST")
        savedInstanceState?.getSerializable(STATE_SHARED_CATEGORY_FIELDS)?.let {
            sharedCategoryFields = it as? HashMap<String, Any?> ?: return@let
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Copied into a HashMap because putSerializable needs a Serializable, and that is also the
        // type onCreate checks for when it reads the value back.
        outState.putSerializable(STATE_SHARED_CATEGORY_FIELDS, HashMap(sharedCategoryFields))
        super.onSaveInstanceState(outState)
    }

    override fun initWidget() {
        // Registered before the pages exist. The category handlers then iterate an empty
        // mFragments, which is harmless. The matching unregister is in onDestroyView.
        EventBus.getDefault().register(this)
        super.initWidget()
        initLeaderBoardTypeRv()
    }

    private fun initLeaderBoardTypeRv() {
        mListTypeAdapter = HomeGoodsLibTypeAdapter()
        mBinding.mRvListType.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mBinding.mRvListType.adapter = mListTypeAdapter
        // A tap selects the type, switches the pager to it through updateListType, records it as
        // the current type, then posts SupportIntroFunctionEvent(true). Positions outside the type
        // list are ignored.
        mListTypeAdapter.setOnItemClickListener { _, _, position ->
            val selectItem = mLeaderBoardTypeList.getOrNull(position) ?: return@setOnItemClickListener
            mListTypeAdapter.selectItem(position)
            updateListType(selectItem)
            mSelectLeaderBoardType = selectItem
            EventBus.getDefault()
                .post(SupportIntroFunctionEvent(true))
        }
        mListTypeAdapter.setNewData(mLeaderBoardTypeDisplayList)
        // Takes the initial type from the "topType" argument when it names a known type, and uses
        // "商品" otherwise. A null or unknown value falls back the same way.
        val topType = arguments?.getString("topType")
        mSelectLeaderBoardType = if (mLeaderBoardTypeList.contains(topType)) {
            topType ?: DEFAULT_LEADER_BOARD_TYPE
        } else {
            DEFAULT_LEADER_BOARD_TYPE
        }
    }

    /**
     * Builds one page per leaderboard type and installs them in the pager. onGetDataFinished
     * passes the current category ids and titles as the limit arguments and the gallery category
     * ids and title as the unLimit arguments.
     */
    private fun initListTypeViewPager(
        limitRootId: String,
        limitCategoryId: String,
        limitIndustry: String,
        limitTitle: String,
        unLimitRootId: String,
        unLimitCategoryId: String,
        unLimitTitle: String
    ) {
        mLeaderBoardTypeList.forEach { leaderBoardType ->
            val requestParams: String
            // Only the page whose type equals the "topType" argument takes "subPage" as its title
            // and takes the passed request params. Other pages start on their first sub-list title
            // with empty params.
            val topTitle: String = if (leaderBoardType == arguments?.getString("topType")) {
                val subPage = arguments?.getString("subPage")
                requestParams = arguments?.getString(ApiConstants.REQUEST_PARAMS) ?: ""
                // Clears "topType" after its first match, so the deep-link title and params are
                // used once and later pages, or a later rebuild, fall back to defaults.
                arguments?.putString("topType", "")
                subPage ?: (mListTypeMap[leaderBoardType]?.get(0) ?: "")
            } else {
                requestParams = ""
                mListTypeMap[leaderBoardType]?.get(0) ?: ""
            }
            val fragment: BaseDouyinCategoryTopFragment<*> = when (leaderBoardType) {
                "商品" -> TiktokTopGoodsFragmentV2()//商品
                "直播" -> TiktokTopLiveFragmentV2()//直播
                "达人" -> TiktokTopHostFragmentV2()//达人
                "店铺" -> TiktokTopShopFragmentV2()//"店铺"
                "作品" -> TiktokTopVideoFragmentV2()//视频
                "品牌" -> TiktokTopBrandFragmentV2()//品牌
                "话题" -> TiktokTopTopicFragmentV2()//话题
                else -> TiktokTopGoodsFragmentV2()
            }.apply {
                arguments = Bundle().apply {
                    // "达人" and "直播" pages get the unLimit ids and title. All other types get the
                    // limit ids and title.
                    if (leaderBoardType == "达人" || leaderBoardType == "直播") {
                        putString("rootId", unLimitRootId)
                        putString("id", unLimitCategoryId)
                        putString("categoryTitle", unLimitTitle)
                        putString("type", leaderBoardType)
                    } else {
                        putString("rootId", limitRootId)
                        putString("id", limitCategoryId)

                        if (leaderBoardType == "作品" || leaderBoardType == "话题") {
                            putString("categoryTitle", limitIndustry)
                        } else {
                            putString("categoryTitle", limitTitle)
                        }
                        putString("categoryTitle", limitTitle)
                        putString("type", leaderBoardType)
                    }

                    // Every page receives its start title and request params, whatever branch
                    // above ran.
                    putString("title", topTitle)
                    putString(ApiConstants.REQUEST_PARAMS, requestParams)
                }
                // The page gets the shared category and activity lists before being added, plus
                // the current shared selection without refreshing, because it is not shown yet.
                setCategoryList(mCategoryList)
                setActivityList(mActivitiesList)
                applySharedCategorySelection(sharedCategoryFields as Map<String, Any>, false, false)
            }
            mFragments.add(fragment)
        }
        val fragmentAdapter = FragmentAdapter(childFragmentManager, mFragments, false)
        // Swiping between pages is turned off, so pages change only through setCurrentItem calls
        // from the type list or setLeaderBoardPage.
        mBinding.mVp.isScrollEnabled(false)
        mBinding.mVp.canScrollHorizontally(false)
        // The limit equals the page count, so all seven pages stay alive and keep their state
        // while the user switches types.
        mBinding.mVp.offscreenPageLimit = mLeaderBoardTypeList.size
        mBinding.mVp.adapter = fragmentAdapter
    }

    /**
     * Public entry to jump to a type and sub-list. A blank type falls back to the current type, or
     * to the first type. The header text and mSelectLeaderBoardType change even when the call then
     * returns early. For example, an unknown type still changes the title, and a call before the
     * pages exist only records the type.
     */
    fun setLeaderBoardPage(selectLeaderBoardType: String, listType: String, requestParams: String = "") {
        var selectLeaderBoardType = selectLeaderBoardType
        if (selectLeaderBoardType.isBlank())
            selectLeaderBoardType =
                mSelectLeaderBoardType.ifBlank { mLeaderBoardTypeList.firstOrNull() ?: "" }
        mBinding.mTvTypeTitle.text = selectLeaderBoardType
        mSelectLeaderBoardType = selectLeaderBoardType
        if (mLeaderBoardTypeList.indexOf(selectLeaderBoardType) < 0) {
            return
        }
        if (mFragments.size == 0) {
            return
        }
        // Sets the sub-list title first, then switches the pager, so the page is already on the
        // requested sub-list when updateListType makes it refresh.
        showLeaderBoardPage(selectLeaderBoardType, listType)
        updateListType(selectLeaderBoardType, listType, requestParams)
    }

    /**
     * Resolves the page by the type's index, hands it the recover params, moves the type list and
     * pager there without animation, then applies the shared selection with refreshData = true.
     * Only the page being shown reloads. An unknown type gives index -1, and getOrNull then yields
     * no fragment.
     */
    private fun updateListType(selectItem: String, selectTopTitle: String = "", requestParams: String = "") {
        val selectPosition = mLeaderBoardTypeList.indexOf(selectItem)

        val fragment = mFragments.getOrNull(selectPosition)
        fragment?.setRecoverParams(requestParams)
        mListTypeAdapter.selectItem(selectPosition)
        mBinding.mRvListType.scrollToPosition(selectPosition)//position是需要置顶的位置
        mBinding.mVp.setCurrentItem(selectPosition, false)
        (fragment as? BaseDouyinCategoryTopFragment<*>)?.applySharedCategorySelection(
            sharedCategoryFields as Map<String, Any>,
            refreshData = true,
        )
    }

    /**
     * Stores a copy of the selection and pushes it to every category page with refreshData =
     * false. updateListType later applies the stored selection with a refresh when a page is
     * shown.
     */
    override fun onDouyinRankCategorySelected(fields: Map<String, Any?>) {
        sharedCategoryFields = HashMap(fields)
        mFragments.filterIsInstance<BaseDouyinCategoryTopFragment<*>>().forEach { fragment ->
            fragment.applySharedCategorySelection(sharedCategoryFields as Map<String, Any>, refreshData = false)
        }
    }

    /**
     * Chooses the sub-list title for a type's page. With a blank listType, a page already on a
     * valid sub-list is left alone through the early return. Otherwise the first available title
     * is used. For example, if "直播" has titles [A, B], then "B" selects B, "X" falls back to A,
     * and "" keeps the current title if it is A or B.
     */
    fun showLeaderBoardPage(selectLeaderBoardType: String, listType: String) {
        val selectPosition = mLeaderBoardTypeList.indexOf(selectLeaderBoardType)
        val fragment = mFragments.getOrNull(selectPosition)
        val availableTypes = mListTypeMap[selectLeaderBoardType].orEmpty()
        val topTitle = when {
            listType.isBlank() -> {
                val currentTopTitle = fragment?.mTopTitle
                if (fragment == null || currentTopTitle == null || currentTopTitle !in availableTypes) {
                    availableTypes.firstOrNull().orEmpty()
                } else {
                    return
                }
            }

            availableTypes.contains(listType) -> listType

            else -> availableTypes.firstOrNull().orEmpty()
        }
        fragment?.setTopTitle(topTitle)
    }

    override fun loadData() {
        // Two independent requests. Their replies arrive through onTiktokLibraryActivityDetailSuc
        // and onCategoryDataSuc, each of which calls onGetDataFinished.
        mPresenter.getActivities()
        mPresenter.getCategoryData()
    }

    override fun onCategoryDataSuc(list: ArrayList<CategoryBean>) {
        val categoryList = list ?: return
        // An empty reply leaves any earlier list in place and does not trigger page building.
        if (categoryList.isEmpty()) {
            return
        }
        mCategoryList.clear()
        mCategoryList.addAll(categoryList)
        onGetDataFinished()
    }

    override fun onTiktokTopActivityDetailSuc(result: TiktokTopActivityBean) {
        // Each period list becomes SaleTimeModel entries. The bean's endDate, formatted to a date,
        // goes into the first argument and its startDate into the third, the same slot the
        // activity mapping below passes by the name startDate.
        val daily = result?.daily?.map {
            val startDate =
                DateUtils.formatToYMDHM2(it.endDate, DateUtils.YMDHMS_BREAK, DateUtils.YMD_BREAK)
            val endDate =
                DateUtils.formatToYMDHM2(it.startDate, DateUtils.YMDHMS_BREAK, DateUtils.YMD_BREAK)
            SaleTimeModel(
                startDate, -1, endDate,
                endDate
            )
        }

        val weekly = result?.weekly?.map {
            val startDate =
                DateUtils.formatToYMDHM2(it.endDate, DateUtils.YMDHMS_BREAK, DateUtils.YMD_BREAK)
            val endDate =
                DateUtils.formatToYMDHM2(it.startDate, DateUtils.YMDHMS_BREAK, DateUtils.YMD_BREAK)

            // Weekly entries are labelled start-date-end-date from the bean's startDate and
            // endDate, for example "2024-01-01-2024-01-07" if the formatter yields dates in that
            // form.
            val weekName = endDate + "-" + startDate
            SaleTimeModel(
                startDate,
                -1,
                endDate,
                weekName
            )
        }

        // Monthly entries keep the full start date as the third argument, but their label comes
        // from the start date formatted as year and month only.
        val monthly = result?.monthly?.map {
            val startDate =
                DateUtils.formatToYMDHM2(it.endDate, DateUtils.YMDHMS_BREAK, DateUtils.YMD_BREAK)
            val endDate =
                DateUtils.formatToYMDHM2(it.startDate, DateUtils.YMDHMS_BREAK, "yyyy年MM月")
            SaleTimeModel(
                startDate,
                -1,
                DateUtils.formatToYMDHM2(it.startDate, DateUtils.YMDHMS_BREAK, DateUtils.YMD_BREAK),
                endDate
            )
        }
        val activity = result?.activity?.map {
            SaleTimeModel(
                DateUtils.formatToYMDHM2(it.endDate, DateUtils.YMDHMS_BREAK, DateUtils.YMD_BREAK),
                id = -1,
                startDate = DateUtils.formatToYMDHM2(
                    it.startDate,
                    DateUtils.YMDHMS_BREAK,
                    DateUtils.YMD_BREAK
                ),
                title = it.showName
            )
        }
        // These lists go to TiktokNoRecentTwoDaysDate rather than mActivitiesList, so this
        // callback does not trigger page building.
        TiktokNoRecentTwoDaysDate.setDateList(daily, weekly, monthly, activity)
    }

    /**
     * Gate that builds the pages. It returns until both the category list and the activity list
     * are non-empty, so it must be reached from both data callbacks.
     */
    private fun onGetDataFinished() {
        if (mCategoryList.isEmpty() || mActivitiesList.isEmpty()) {
            //分类或活动数据没有则返回
            return
        }
        // The current category ids are read from CategoryUtils, not from mRootId and mId.
        val level1Id = CategoryUtils.getCurrentCategoryId("tiktok")
        val level2Id = CategoryUtils.getTiktokTopCategoryId()


        // Finds the first-level entry whose id is level1Id and whose children include level2Id, so
        // that the child's name can be read from it.
        val categoryListLevel2 = mCategoryList.filter {
            it.first?.id == level1Id && it.second?.any { it2 -> it2.id == level2Id } == true

        }

        val categoryLeval2NamePair = categoryListLevel2.getOrNull(0)
        val categoryLeval2Name =
            categoryLeval2NamePair?.second?.filter { it.id == level2Id }?.getOrNull(0)?.name
                ?: ""


        val categoryLeval1Name =
            mCategoryList.filter { it.first?.id == level1Id }.getOrNull(0)?.first?.name
                ?: ""

        // Builds the combined title. For example, level-1 name "A" with level-2 name "B" gives
        // "A-B". An empty level-2 name, a name equal to "A", or "不限" gives just "A".
        val title = if (categoryLeval2Name.isNotEmpty() && categoryLeval1Name != categoryLeval2Name && categoryLeval2Name != "不限") {
            "$categoryLeval1Name-$categoryLeval2Name"
        } else {
            categoryLeval1Name
        }


        val limitLevelIndustryId1 = CategoryUtils.getTiktokGalleryCategoryId()
        val limitLevelIndustryId2 = CategoryUtils.getTiktokTopCategoryId()

        // Repeats the same name lookup for the gallery root id paired with the top category id.
        val categoryListLimit = mCategoryList.filter {
            it.first?.id == limitLevelIndustryId1 && it.second?.any { it2 -> it2.id == limitLevelIndustryId2 } == true

        }

        val limitCategoryNamePair = categoryListLimit.getOrNull(0)
        val limitCategoryName =
            limitCategoryNamePair?.second?.filter { it.id == limitLevelIndustryId2 }
                ?.getOrNull(0)?.name ?: ""

        // If no first-level entry matches, this name defaults to "不限", and that also becomes the
        // resulting title.
        val limitLevelIndustry = mCategoryList.filter { it.first?.id == limitLevelIndustryId1 }
            .getOrNull(0)?.first?.name ?: "不限"

        val limitTitle =
            if (limitCategoryName.isNotEmpty() && limitLevelIndustry != limitCategoryName && limitCategoryName != "不限") {
                "$limitLevelIndustry-$limitCategoryName"
            } else {
                limitLevelIndustry
            }

        arguments?.getString("subPage")

        // The current category ids and names are passed as the limit values and the gallery ones
        // as the unLimit values.
        initListTypeViewPager(
            level1Id,
            level2Id,
            categoryLeval1Name,
            title,
            limitLevelIndustryId1,
            limitLevelIndustryId2,
            limitTitle
        )
        // After the pages exist, shows the type chosen in initLeaderBoardTypeRv or by an earlier
        // setLeaderBoardPage and refreshes it with the shared selection.
        updateListType(mSelectLeaderBoardType)

    }

    override fun onTiktokLibraryActivityDetailSuc(result: ArrayList<TiktokLibraryActivityBean>) {
        // Replaces the activity list on every reply, including an empty or null one. An empty list
        // keeps onGetDataFinished from building the pages.
        mActivitiesList.clear()
        result?.forEach {
            // The bean's endDate feeds the first argument and its startDate the named startDate
            // argument, matching the other SaleTimeModel mappings. The title is the bean's
            // activity field.
            val startDate = TikTokGoodsDate.processDate(it.endDate)
            val endDate = TikTokGoodsDate.processDate(it.startDate)
            val showTime = it.activity
            mActivitiesList.add(
                SaleTimeModel(
                    startDate,
                    id = null,
                    startDate = endDate,
                    title = showTime
                )
            )
        }
        onGetDataFinished()
    }


    @Subscribe
    fun onTikTokTopCategoryChangeEvent(event: TopCategoryChangeEvent) {
        // Only events from the TikTok platform are handled.
        if (event.fromPlatformId != ApiConstants.PLATFORM_ID_TIKTOK) return
        mRootId = event.rootId
        mId = event.categoryId

        // Every page gets the translated root name plus both ids, then the root id is saved
        // through CategoryUtils with fromPageType "top".
        val rootCategoryName = CategoryUtils.getTransCategoryName("tiktok",true, mRootId)
        mFragments.forEach {
            it.setRootCategoryId(rootCategoryName, mRootId, mId)
        }

        CategoryUtils.changeSavedId(
            mRootId,
            "tiktok",
            fromPageType = "top",
            platformId = ApiConstants.PLATFORM_ID_TIKTOK
        )
    }

    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent){
        // Events tagged with fromPageType "top" and the TikTok platform id, the same values
        // onTikTokTopCategoryChangeEvent passes to changeSavedId, are ignored here.
        if (eventBean.fromPageType == "top" && eventBean.platformId == ApiConstants.PLATFORM_ID_TIKTOK) {
            //如果是榜单页发的事件，则不再处理
            return
        }
        // Resets every page to the saved gallery root category and clears the child id.
        val rootId = CategoryUtils.getTiktokGalleryCategoryId()

        val rootCategoryName = CategoryUtils.getTransCategoryName("tiktok",true, rootId)
        mRootId = rootId
        mId = ""
        mFragments.forEach {
            it.setRootCategoryId(rootCategoryName, mRootId, mId)
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initWidget, so the subscription lasts only while the
        // view exists.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shows the definitions of each sub-leaderboard for the current type in a bottom dialog. It
     * does nothing unless the fragment is resumed.
     */
    fun showLeaderBoardIntro() {
        if (!isResumed) {
            return
        }
        val baseInfoList = ArrayList<TopInfoModel>()
        when (mSelectLeaderBoardType) {
            "商品" -> {
                baseInfoList.add(
                    TopInfoModel(
                        "抖音热销榜",
                        "计算商品在抖音平台的销售额，取销售额前500的商品"
                    )
                )
                baseInfoList.add(
                    TopInfoModel(
                        "新品热销榜",
                        "计算新收录的商品在抖音平台的销售额，取销售额前500的商品"
                    )
                )
                baseInfoList.add(TopInfoModel("热销飙升榜", "计算商品在抖音平台的销售额环比，取销售额环比前500的商品"))

                baseInfoList.add(
                    TopInfoModel(
                        "抖in爆款榜",
                        "计算在所选时段内上榜过官方「抖in爆款榜」的商品在此时段内的销售额，取销售额前500的商品"
                    )
                )
                baseInfoList.add(
                    TopInfoModel(
                        "直播爆款榜",
                        "取每场直播销售额前3的商品，计算商品单场的直播销售额，取销售额前500的商品"
                    )
                )
                baseInfoList.add(TopInfoModel("作品点赞榜", "计算参与作品带货的商品的作品新增点赞，取新增点赞数前500的商品"))

                baseInfoList.add(
                    TopInfoModel(
                        "点赞飙升榜",
                        "计算参与作品带货的商品的作品新增点赞环比，取新增点赞环比前500的商品"
                    )
                )
                baseInfoList.add(
                    TopInfoModel(
                        "抖in热推榜",
                        "计算在所选时段内上榜过官方「抖in爆款榜」的商品在此时段内的关联作品的新增点赞，取新增点赞前500的商品"
                    )
                )
            }

            "品牌" -> {
                baseInfoList.add(
                    TopInfoModel(
                        "抖音热销榜",
                        "计算对应品牌的商品在抖音上产生的销售额，取销售额前500的品牌"
                    )
                )
                baseInfoList.add(
                    TopInfoModel(
                        "热销飙升榜",
                        "计算对应品牌的商品在抖音上产生的销售额环比，取销售额环比前500的品牌"
                    )
                )
                baseInfoList.add(
                    TopInfoModel(
                        "新品热销榜",
                        "计算对应品牌的新收录商品在抖音上产生的销售额，取销售额前500的品牌"
                    )
                )
                baseInfoList.add(
                    TopInfoModel(
                        "作品点赞榜",
                        "计算对应品牌的商品关联作品在抖音上产生的新增作品点赞，取新增点赞前500的品牌"
                    )
                )
                baseInfoList.add(
                    TopInfoModel(
                        "点赞飙升榜",
                        "计算对应品牌的商品关联作品在抖音上产生的新增作品点赞环比，取新增点赞环比前500的品牌"
                    )
                )
            }

            "店铺" -> {
                baseInfoList.add(TopInfoModel("抖音热销榜", "计算抖音店铺的商品销售额，取销售额前500的抖音店铺"))
                baseInfoList.add(
                    TopInfoModel(
                        "热销飙升榜",
                        "计算抖音店铺的商品销售额环比，取销售额环比前500的抖音店铺"
                    )
                )
                baseInfoList.add(
                    TopInfoModel(
                        "新品热销榜",
                        "计算抖音店铺新收录的商品销售额，取销售额前500的抖音店铺"
                    )
                )
                baseInfoList.add(
                    TopInfoModel(
                        "作品点赞榜",
                        "计算抖音店铺或淘宝店铺的关联的带货作品的新增点赞数，取新增点赞的前500的店铺"
                    )
                )
                baseInfoList.add(
                    TopInfoModel(
                        "点赞飙升榜",
                        "计算抖音店铺或淘宝店铺的关联的带货作品的新增点赞数环比，取新增点赞环比的前500的店铺"
                    )
                )
            }

            "直播" -> {
                baseInfoList.add(
                    TopInfoModel(
                        "直播榜",
                        "计算抖音直播场次的直播带货销售额，取直播销售额前500的直播场次"
                    )
                )
            }

            "作品" -> {
                baseInfoList.add(
                    TopInfoModel(
                        "热门点赞榜",
                        "计算作品的新增点赞数，取新增点赞数前500的作品"
                    )
                )
                baseInfoList.add(
                    TopInfoModel(
                        "点赞飙升榜",
                        "计算作品的新增点赞数环比，取新增点赞数环比前500的作品"
                    )
                )
                baseInfoList.add(
                    TopInfoModel(
                        "热销作品榜",
                        "计算作品带货商品在所选时段内的本期销售额，取本期销售额前500的商品关联的作品"
                    )
                )
            }

            "达人" -> {
                baseInfoList.add(
                    TopInfoModel(
                        "直播热销榜",
                        "计算参与直播带货达人的直播销售额，取销售额前500的达人"
                    )
                )
                baseInfoList.add(
                    TopInfoModel(
                        "直播飙升榜",
                        "计算参与直播带货达人的直播销售额环比，取销售额环比前500的达人"
                    )
                )

                baseInfoList.add(
                    TopInfoModel(
                        "作品点赞榜",
                        "计算参与作品带货达人的作品新增点赞，取新增点赞数前500的达人"
                    )
                )
                baseInfoList.add(
                    TopInfoModel(
                        "点赞飙升榜",
                        "计算参与作品带货达人的作品新增点赞环比，取新增点赞环比前500的达人"
                    )
                )

                baseInfoList.add(TopInfoModel("达人涨粉榜", "计算达人的涨粉数，取涨粉数前500的达人"))
                baseInfoList.add(TopInfoModel("涨粉飙升榜", "计算达人涨粉数环比，取涨粉数前500的达人"))
            }

            else -> {
                baseInfoList.add(TopInfoModel("作品热门榜", "计算话题关联作品的点赞数，取关联作品点赞数前500的话题"))
                baseInfoList.add(
                    TopInfoModel(
                        "作品飙升榜",
                        "计算话题关联作品的点赞数环比，取关联作品点赞数环比前500的话题"
                    )
                )
            }
        }
        // The dialog is shown first and filled through initInfo with the list built above.
        TopInfoBottomDialog(requireActivity()).apply {
            show()
            initInfo("在筛选范围内", baseInfoList)
        }
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Records a page-view analytics event each time this fragment becomes visible.
        BuriedPointUtil.buriedPoint(context, "xp_list", "选品-榜单",
            mapOf("tab" to "抖音")
        )
    }

    override fun getPagePath(): String = "抖音"

    private companion object {
        /**
         * Bundle key under which onSaveInstanceState stores sharedCategoryFields and onCreate
         * reads it back.
         */
        const val STATE_SHARED_CATEGORY_FIELDS = "douyin_rank_shared_category_fields"
    }
}
