/*
 * Shows a two-column staggered grid of pictures from one picture-library source, picked by the
 * "type" argument: INS trend, Xiaohongshu recommend, or site. It also provides a rank popup,
 * category popups owned by the parent FindPictureFragment, and a filter dialog. The arguments seed
 * the presenter's platform, gender and category map in initVariables, and initWidget then builds
 * the rank popup and header. The first load runs once, through loadData or getFirstLoad, and it
 * recovers saved parameters before requesting. Changes to the filter, category or gender all go
 * through processChooseData2 and requestDataList, which rewrite the presenter's mParam and
 * mOtherParams, refresh the badge counts and ask for the first page again.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment

import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentFindPictureDetailBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkSitePictureAdapter
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.other_site.HomeStandaloneSiteDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.other_site.HomeStandaloneSiteParamsConvert
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.other_site.sort.HomeSiteFilterEntitySorter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.piclib.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.zhikuan.FindPictureFragment
import com.talravel.aidata.mvp.tiktok.brand.view.widget.MultiRankPopupManager
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.tiktok.gallery.view.adapter.TiktokSecondAdapter2
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureDetailContract
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ZkPicLibRankModel
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureDetailPresent
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ins.InsLibDataFetcher
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ins.InsLibParamsConvert
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ins.InsLibRegister
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.site.SitePicLibSiteItemRegister
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.xhs.XhsLibDataFetcher
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.xhs.XhsLibParamsConvert
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.xhs.XhsLibRegister
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.recover.InsLibRecover
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.recover.XhsLibRecover
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.home.model.ZkLabelData
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.widget.HomeLoadMoreView
import com.talravel.aidata.widget.filter.business.group.InsLibFilterEntityGrouper
import com.talravel.aidata.widget.filter.business.group.XhsFilterEntityGrouper
import com.talravel.aidata.widget.filter.business.sort.InsLibFilterEntitySorter
import com.talravel.aidata.widget.filter.business.sort.XhsLibFilterEntitySorter
import com.talravel.filter_ease.core.base.FilterDialogFragment

class FindPictureDetailFragment : BasePictureFragment<FindPictureDetailPresent>(),
    FindPictureDetailContract.View, OnFirstLoadListener {
    /**
     * Becomes true on the first load and never goes back, so the first load runs only once;
     * setName waits for it before it requests data.
     */
    private var mIsFirstLoad = false
    private lateinit var mBinding: FragmentFindPictureDetailBinding
    private lateinit var mMutiRankPopupManager: MultiRankPopupManager
    private var mPageId = ""
    /**
     * Maps each first-level category name to its chosen second-level names. It feeds the category
     * badge count, the "categoryList" request parameter and the "zy_category_info" extra
     * parameter.
     */
    private val mCategoryNameMap = mutableMapOf<String, List<String>>()

    /**
     * Maps each first-level rank name to its second-level rank items; initRank fills it, and
     * mSortList keeps the same keys in the order the rank map yields them, for the popup's first
     * column.
     */
    private val mMapSort = hashMapOf<String, List<TikTokGalleryChildItem>>()
    private val mSortList = arrayListOf<String>()
    override fun getLayoutId(): Int = R.layout.fragment_find_picture_detail

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentFindPictureDetailBinding::bind)
        mBinding = binding
    }

    override fun initVariables() {
        super.initVariables()
        // This default is overwritten in every branch below, each time by the gender argument,
        // then the title, then the saved "zk" category id.
        mPresenter.mGender = arguments?.getString("title") ?: "女装"
        val type = arguments?.getString("type")
        // The type picks the presenter platform: the ins_trend string gives 11, "站点" gives -999,
        // and any other value gives 37. The three branches differ only in that number.
        if (type == getString(R.string.ins_trend)) {
            mPresenter.init(11)
            val first = arguments?.getString("categoryFirstName") ?: ""
            val second = arguments?.getString("categorySecondName") ?: ""
            mPresenter.mGender =
                arguments?.getString("gender") ?: arguments?.getString("title")
                        ?: CategoryUtils.getCurrentCategoryId("zk")
            // mBinding is used here, so createViewByViewBinding must already have run, or the
            // lateinit access throws. For example, categoryFirstName "A" with no second name gives
            // {A:[""]}, so the badge still reads "1".
            if (first.isNotEmpty()) {
                mCategoryNameMap[first] = mutableListOf(second)
                mBinding.mTvCategoryChooseNum.text = mCategoryNameMap[first]?.size?.toString()
                mBinding.mTvCategoryChooseNum.visibility = View.VISIBLE
                mPresenter.mParam["categoryList"] = CategoryUtils.convertZkMultiCategoryToList(mCategoryNameMap)
            }
            return
        }
        if (arguments?.getString("type") == "站点") {
            mPresenter.init(-999)
            val first = arguments?.getString("categoryFirstName") ?: ""
            val second = arguments?.getString("categorySecondName") ?: ""
            mPresenter.mGender =
                arguments?.getString("gender") ?: arguments?.getString("title")
                        ?: CategoryUtils.getCurrentCategoryId("zk")
            if (first.isNotEmpty()) {
                mCategoryNameMap[first] = mutableListOf(second)
                mBinding.mTvCategoryChooseNum.text = mCategoryNameMap[first]?.size?.toString()
                mBinding.mTvCategoryChooseNum.visibility = View.VISIBLE
                mPresenter.mParam["categoryList"] = CategoryUtils.convertZkMultiCategoryToList(mCategoryNameMap)
            }
            return
        }
        mPresenter.init(37)
        val first = arguments?.getString("categoryFirstName") ?: ""
        val second = arguments?.getString("categorySecondName") ?: ""
        mPresenter.mGender =
            arguments?.getString("gender") ?: arguments?.getString("title")
                    ?: CategoryUtils.getCurrentCategoryId("zk")
        if (first.isNotEmpty()) {
            mCategoryNameMap[first] = mutableListOf(second)
            mBinding.mTvCategoryChooseNum.text = mCategoryNameMap[first]?.size?.toString()
            mBinding.mTvCategoryChooseNum.visibility = View.VISIBLE
            mPresenter.mParam["categoryList"] = CategoryUtils.convertZkMultiCategoryToList(mCategoryNameMap)
        }
    }


    override fun initInject() {
        getFragmentComponent().inject(this)
    }


    override fun setLongClick() {
        // On the all-site platform a long press calls longClick with the item and always returns
        // true, which consumes the event even when no item is found at that position.
        if (platformId == ApiConstants.PLATFORM_ID_ALL_SITE) {
            mPictureAdapter?.setOnItemLongClickListener { adapter, view, position ->
                val item = mPictureAdapter?.getItem(position) ?: return@setOnItemLongClickListener true
                longClick(item)
                return@setOnItemLongClickListener true
            }
        } else {
            super.setLongClick()
        }
    }

    /**
     * Reads mSortList and mMapSort, so initRank must fill them first. A second-level click looks
     * up the list by its first-level name and a position; if the name is unknown, the label and
     * rank status stay as they are.
     */
    private fun initMultiRankPopupManager() {
        mMutiRankPopupManager = MultiRankPopupManager(
            mContext!!,
            object : MultiRankPopupManager.OnDropDownPopupCallback {
                override fun onSecondItemClickListener(
                    adapter: TiktokSecondAdapter2,
                    firstRank: String,
                    secondRankPosition: Int
                ) {
                    val secondRankList = mMapSort[firstRank]
                    val secondRankItem = secondRankList?.get(secondRankPosition)
                    secondRankItem?.let {
                        mBinding.mTvRank.text = it.name    //修改右上角排序内容
                        mPresenter.changeRankStatus(it.type) //筛选数据修改
                    }
                }

                override fun configWindows(window: PopupWindow) {
                    // Closing the popup in any way plays the rank arrow animation back with false,
                    // so the text and arrow return to their closed look.
                    window.setOnDismissListener {
                        AnimationUtil.setRankAnimation(
                            mBinding.mTvRank,  //排序文字
                            mBinding.mIconRank, //排序箭头
                            false
                        )
                    }
                }
            }
        )
        mMutiRankPopupManager.setAdapterData(mSortList, mMapSort)
        // Sets the default selection and its matching rank status; initRank or a recovery may
        // replace both afterwards.
        if (platformId == ApiConstants.PLATFORM_ID_ALL_SITE) {
            mMutiRankPopupManager.select("排序", "精选")
            mPresenter.mRankStatus = "81"
        } else {
            mMutiRankPopupManager.select("其他", "精选")
            mPresenter.mRankStatus = "47"
        }
    }

    override fun createAdapter(): BasePictureAdapter {
        // The all-site platform gets the site adapter, and every other platform gets the base
        // adapter with the zk picture item layout.
        return if (platformId == ApiConstants.PLATFORM_ID_ALL_SITE) ZkSitePictureAdapter(requireActivity())
        else ZkBasePictureAdapter(requireActivity(), R.layout.item_base_zk_picture)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(72, AppUtils.dp2px(5f))
    }

    /**
     * A fresh empty view is inflated on each call, so its message follows the current filter
     * badge: a hidden badge means no filter was chosen and gets the recommend tip, while a shown
     * badge gets the filter-empty title and detail.
     */
    private fun setEmptyView(adapter: BasePictureAdapter) {
        val emptyBinding =
            LayoutBaseEmptyBinding.inflate(layoutInflater)
        if (mBinding.mTvChooseNum.visibility == View.GONE) {
            //未筛选过，推荐页用户无数据时提示
            emptyBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            //筛选过但是无数据
            emptyBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            emptyBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        adapter.setEmptyView(emptyBinding.root)
        // The empty view is only registered here and stays switched off until something turns
        // isUseEmpty back on.
        adapter.isUseEmpty(false)
    }


    override fun initPresenter() {
        mPresenter.attachView(this)
    }


    override fun loadData() {
        // Loads only while the parent reports this page as current. The cast throws if the parent
        // is not a FindPictureFragment. Params are recovered before the request so that the
        // restored values go into it.
        if (!mIsFirstLoad && (parentFragment as FindPictureFragment).checkIsCurrentFragment(this)) {
            mIsFirstLoad = true
            recoverRequestParams()
            requestDataList()
        }
    }

    /**
     * Example: with categories {A:["不限"], B:["x"]}, "zy_root_category_all_list" becomes the key
     * set {A} and "zy_category_info" gets both entries. toMap copies the map, so a later clear of
     * mCategoryNameMap leaves the stored value intact.
     */
    private fun requestDataList() {
        if (mCategoryNameMap.isNotEmpty()) {
            if (parentFragment is FindPictureFragment) {
                val categoryInfo = mCategoryNameMap.toMap()
                val params = mutableMapOf<String, List<String>>()
                categoryInfo.forEach {
                    if (it.value.contains("不限")) {
                        params[it.key] = it.value
                    }
                }
                mPresenter.mOtherParams["zy_root_category_all_list"] = params.keys
                mPresenter.mOtherParams["zy_category_info"] = categoryInfo
            }
        } else {
            // With no categories both extra keys are removed, so no stale category information
            // goes into the next request.
            mPresenter.mOtherParams.remove("zy_root_category_all_list")
            mPresenter.mOtherParams.remove("zy_category_info")
        }
        setFilterNum()
        // The badges and empty view are refreshed before the first page is requested, so they
        // match the parameters being sent.
        mPresenter.getFirstPictureList(true)
    }

    override fun createPageParamsRecover(): IQuickAccessRecover? {
        val type = arguments?.getString("type")
        // Only INS and Xiaohongshu pages get a recover object; any other type returns null.
        return if (type == getString(R.string.ins_trend)) InsLibRecover()
        else if (type == getString(R.string.xiaohongshu_recommend)) XhsLibRecover()
        else null
    }

    /**
     * Uses mMutiRankPopupManager, so initWidget must already have run. A missing "category_datas"
     * entry leaves the category map empty.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val rankStatus = recoverParams.getStringValue("rankStatus")
        val rank = recoverParams.getStringValue("rank_name")
        val firstRank = recoverParams.getStringValue(ApiConstants.FIRST_RANK_NAME)
        mPresenter.mRankStatus = rankStatus
        mBinding.mTvRank.text = rank
        mMutiRankPopupManager.select(firstRank, rank)
        //更新品类信息
        @Suppress("UNCHECKED_CAST")
        val cateData = recoverParams["category_datas"] as? Map<String, List<String>>
        // The categories are restored before processChooseData2, so its "categoryList" reflects
        // the recovered categories.
        mCategoryNameMap.clear()
        cateData?.let { mCategoryNameMap.putAll(it) }
        @Suppress("UNCHECKED_CAST")
        val chooseParams = recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: emptyMap()
        // The recovered choices are merged into the current ones without clearing them first, and
        // the filter dialog is updated to match.
        mChooseResultParams.putAll(chooseParams)
        mFilterFragment.forceBatchUpdateFilterValue(chooseParams)
        processChooseData2(chooseParams)

        @Suppress("UNCHECKED_CAST")
        val otherParams = recoverParams["recover_extra_params"] as? Map<String, Any?>
        // The extra params are replaced only after processChooseData2, which leaves mOtherParams
        // alone when isFilterChanged is false.
        otherParams?.let {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(otherParams)
        }

        CategoryUtils.changeSavedId(mPresenter.mGender, "zk")
    }

    val gender: String
        get() = mPresenter.mGender

    val platformId: Int
        get() = if (arguments?.getString("type") == getString(R.string.ins_trend)) 11
        else if (arguments?.getString("type") == getString(R.string.xiaohongshu_recommend)) 37
        else -999

    /**
     * The current filter choice as text, for the chooser panels of the find-picture screen.
     */
    val mParamMap: HashMap<String, String>
        get() = HashMap(mChooseResultParams.mapValues { it.value.toString() })

    /**
     * Applies a choice made in a chooser panel of the find-picture screen and reloads the list.
     */
    fun onChooseTypeResult(map: HashMap<String, String>) {
        // The maps count as equal only when they have the same keys with equal values, so a
        // non-string value already stored under a key makes them differ, and the list reloads.
        if (map == mChooseResultParams) return
        mChooseResultParams.clear()
        mChooseResultParams.putAll(map)
        processChooseData2(mChooseResultParams, isFilterChanged = true)
        requestDataList()
    }

    /**
     * The filter dialog gets the gender and platform and is shown with the getFilterName tag. Its
     * callback skips unchanged results; otherwise it replaces the choices, rebuilds the params and
     * reloads.
     */
    fun showFilter() {
        val filterParams = mutableMapOf<String, Any>()
        filterParams["gender"] = gender
        filterParams["platformId"] = platformId
        mFilterFragment.setFilterData(filterParams) {
            if (it == mChooseResultParams) return@setFilterData
            mChooseResultParams.clear()
            mChooseResultParams.putAll(it)
            processChooseData2(mChooseResultParams, isFilterChanged = true)
            // A path is saved only for the Xiaohongshu or INS platforms when the choice comes from
            // the filter dialog.
            mPresenter.mSavePath =
                platformId == ApiConstants.PLATFORM_ID_XHS || platformId == ApiConstants.PLATFORM_ID_INS
            requestDataList()
        }.show(
            childFragmentManager,
            getFilterName()
        )
    }

    /**
     * initRank runs before initHeaderView, because the rank click handler in initRb uses the popup
     * manager. The mPictureAdapter!! call throws if no adapter exists by this point.
     */
    override fun initWidget() {
        super.initWidget()
        initRank()
        mBinding.mTvCategory.visibility = View.VISIBLE
        mBinding.mIvCategoryDown.visibility = View.VISIBLE
        mBinding.mViewCategoryType.setOnClickListener {
            (parentFragment as FindPictureFragment).showSingleCategoryPopWindow(
                mBinding.mTvCategory,
                mBinding.mIvCategoryDown
            )
        }
        mBinding.mViewSubCategoryType.setOnClickListener {
            (parentFragment as FindPictureFragment).showCategoryPopWindow(
                mBinding.mTvSubCategory,
                mBinding.mIvSubCategoryDown,
                mCategoryNameMap
            )
        }
        mBinding.mTvCategory.text = mPresenter.mGender
        mPageId = arguments?.getString("pageId") ?: ""
        mPresenter.mBrand = arguments?.getString("brand") ?: ""
        // A missing "bloggerIdList" argument becomes an empty list rather than null.
        mPresenter.initList(arguments?.getStringArrayList("bloggerIdList")
            ?: arrayListOf())
        initHeaderView()
        setEmptyView(mPictureAdapter!!)
        mPictureAdapter?.setLoadMoreView(HomeLoadMoreView())
    }


    /**
     * Reads mPresenter.mPlatformId, which initVariables set through init. The "rankStatus"
     * argument is a second-level rank name with the default "精选"; if no item has that name, the
     * defaults set in initMultiRankPopupManager remain.
     */
    private fun initRank() {
        val rankMap = ZkPicLibRankModel.getRankList(mPresenter.mPlatformId)
        mMapSort.putAll(rankMap)
        mSortList.addAll(rankMap.keys)
        initMultiRankPopupManager()
        val rankStatus = arguments?.getString("rankStatus") ?: "精选"
        val rankThirdItem = mMutiRankPopupManager.getSecondRankByName(rankStatus)
        rankThirdItem?.let {
            mBinding.mTvRank.text = rankStatus
            mMutiRankPopupManager.select(it.parent, it.name)
            mPresenter.mRankStatus = it.type
        }
    }

    private fun initHeaderView() {
        initRb()
        mBinding.mTvChoose.setOnClickListener { showFilter() }
        mBinding.tvChoose.setOnClickListener { showFilter() }
    }

    /**
     * Replacing the categories drops every filter choice and extra param, since the saved choices
     * no longer apply. A path is saved only when updateByClick is true on the Xiaohongshu or INS
     * platform.
     */
    fun setCategoryData(
        categoryList: Map<String, List<String>>,
        updateByClick: Boolean = false
    ) {
        //更新品类信息
        mCategoryNameMap.clear()
        mCategoryNameMap.putAll(categoryList)
        if (isFilterInit()) mFilterFragment.resetAllFilterItemValue()
        //更新品类时，保存筛选条件失效
        mChooseResultParams.clear()
        processChooseData2(mChooseResultParams)
        mPresenter.mOtherParams.clear()

        mPresenter.mSavePath =
            (platformId == ApiConstants.PLATFORM_ID_XHS || platformId == ApiConstants.PLATFORM_ID_INS) && updateByClick
        requestDataList()
    }


    /**
     * mParam is cleared and rebuilt from newData, so any earlier "categoryList" is rebuilt here
     * from the current category map.
     */
    private fun processChooseData2(
        newData: Map<String, Any>,
        isFilterChanged: Boolean = false
    ) {
        mPresenter.mParam.clear()
        mPresenter.mParam.putAll(newData)

        //筛选条件转换为标签矩阵
        val data = mutableListOf<ZkLabelData>()
        // The chosen values in mParam are turned into a ZkLabelData list, which is stored under
        // "labelMatrix".
        QuickAccessExtraParamsUtils.convertDataToLabelMatrix(data, mPresenter.mParam)
        mPresenter.mParam["labelMatrix"] = data
        mPresenter.mParam["categoryList"] = CategoryUtils.convertZkMultiCategoryToList(mCategoryNameMap)
        // Only real filter changes call replaceOtherParams with the "zy_post_time" and "onlySuit"
        // keys; recovery and category resets skip it.
        if (isFilterChanged) {
            QuickAccessExtraParamsUtils.replaceOtherParams(
                mPresenter.mOtherParams,
                mPresenter.mParam,
                listOf("zy_post_time", "onlySuit")
            )
        }
        setFilterNum()
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        super.startPictureDetail(data, index)
        // The tracking event fires only for the INS and Xiaohongshu types, because the other types
        // give an empty source.
        val dataSource = if (arguments?.getString("type") == getString(R.string.ins_trend)) {
            "INS"
        } else if (arguments?.getString("type") == getString(R.string.xiaohongshu_recommend)) {
            "小红书"
        } else {
            ""
        }
        if (dataSource.isNotEmpty()) {
            BuriedPointUtil.buriedPoint(
                activity, "warehouse_click", "款式库_内容点击", mapOf("dataSource" to dataSource)
            )
        }
    }

    /**
     * The filter count is 0 until the filter dialog is initialized. For example, categories
     * {A:[x,y], B:[z]} give a category badge of "3", and a count of 0 hides a badge.
     */
    private fun setFilterNum() {
        var size = if (isFilterInit()) mFilterFragment.filterSelectedNum
        else 0
        if (size == 0) mBinding.mTvChooseNum.visibility = View.GONE
        else mBinding.mTvChooseNum.visibility = View.VISIBLE
        mBinding.mTvChooseNum.text = size.toString()
        //品类数量
        size = 0
        mCategoryNameMap.forEach {
            size += it.value.size
        }
        mBinding.mTvCategoryChooseNum.text = size.toString()
        if (size == 0) mBinding.mTvCategoryChooseNum.visibility = View.GONE
        else mBinding.mTvCategoryChooseNum.visibility = View.VISIBLE
        // The empty view is rebuilt last, because its message depends on the filter badge
        // visibility set above.
        setEmptyView(mPictureAdapter!!)
    }

    private fun initRb() {
        mBinding.mTvRank.setOnClickListener {
            // The height is set only after the popup is shown, and only on the all-site platform.
            mMutiRankPopupManager.showPopupWindow(mBinding.mClBar)
            if (platformId == ApiConstants.PLATFORM_ID_ALL_SITE) {
                mMutiRankPopupManager.setHeight(AppUtils.dp2px(100f))
            }
            AnimationUtil.setRankAnimation(
                mBinding.mTvRank,//排序文字
                mBinding.mIconRank, //排序箭头
                true
            )
        }
    }


    /**
     * Does nothing for an unchanged name or before the presenter is initialized. It clears every
     * param and category, and clears the choices only when the filter exists.
     */
    fun setName(name: String) {
        if (mPresenter.mGender == name) return
        if (!mIsInitPresenter) return
        mPresenter.mGender = name
        mBinding.mTvCategory.text = mPresenter.mGender
        mPresenter.mParam.clear()
        mPresenter.mOtherParams.clear()
        mCategoryNameMap.clear()
        if (isFilterInit()) {
            mChooseResultParams.clear()
            mFilterFragment.resetAllFilterItemValue()
        }
        setFilterNum()
        // Before the first load no request is sent; that load later uses the new gender.
        if (!mIsFirstLoad) return
        requestDataList()
    }

    fun getGenderView(): View {
        return mBinding.mTvCategory
    }

    override fun getFirstLoad() {
        // Uses the same one-time guard as loadData but without the current-page check.
        if (!mIsFirstLoad) {
            mIsFirstLoad = true
            recoverRequestParams()
            requestDataList()
        }
    }

    override fun getPagePath(): String = when (platformId) {
        ApiConstants.PLATFORM_ID_ALL_SITE -> "站点"
        ApiConstants.PLATFORM_ID_XHS -> "小红书"
        ApiConstants.PLATFORM_ID_INS -> "INS"
        else -> ""
    }

    /**
     * Example: a base path "X" with the gender "女装" gives "X/女装"; a blank gender leaves the base
     * path unchanged.
     */
    override fun getAbsolutePagePath(): String {
        val gender = mPresenter.mGender
        val basePagePath = super.getAbsolutePagePath()
        return if (gender.isNotBlank()) "${basePagePath}/$gender" else basePagePath
    }

    override fun getFilterName(): String {
        val pagePath = when (platformId) {
            ApiConstants.PLATFORM_ID_ALL_SITE -> "站点"
            ApiConstants.PLATFORM_ID_XHS -> "小红书"
            ApiConstants.PLATFORM_ID_INS -> "INS"
            else -> ""
        }
        // Other platforms get an empty name; INS, for example, gives "款式库-INS".
        if (pagePath.isBlank()) return ""
        return "款式库-${pagePath}"
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Configures the inherited mFilterFragment rather than the chooseFragment parameter. Each
        // platform gets its own register, fetcher, converter and sorter, and the site branch sets
        // no grouper.
        when (platformId) {
            ApiConstants.PLATFORM_ID_INS -> {
                mFilterFragment
                    .setFilterItemRegister(InsLibRegister(supportActivity))
                    .setDataFetcher(InsLibDataFetcher())
                    .setDataParamsConvert(InsLibParamsConvert())
                    .setFilterEntitySorter(InsLibFilterEntitySorter)
                    .setFilterEntityGrouper(InsLibFilterEntityGrouper)
            }

            ApiConstants.PLATFORM_ID_XHS -> {
                mFilterFragment
                    .setFilterItemRegister(XhsLibRegister(supportActivity))
                    .setDataFetcher(XhsLibDataFetcher())
                    .setDataParamsConvert(XhsLibParamsConvert())
                    .setFilterEntitySorter(XhsLibFilterEntitySorter)
                    .setFilterEntityGrouper(XhsFilterEntityGrouper)
            }

            else -> {
                mFilterFragment
                    .setFilterItemRegister(SitePicLibSiteItemRegister(supportActivity))
                    .setDataFetcher(HomeStandaloneSiteDataFetcher())
                    .setDataParamsConvert(HomeStandaloneSiteParamsConvert())
                    .setFilterEntitySorter(HomeSiteFilterEntitySorter)
            }
        }
    }

    override fun enableBatchOp(): Boolean = true

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

}
