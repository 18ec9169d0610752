/*
 * Shows image-search results for one platform as a two-column staggered grid, with a horizontal
 * category strip, a sort strip and a filter dialog above it. initVariables loads the platform and
 * URL arguments into the presenter, and initWidget builds both strips and registers with EventBus.
 * Each category, sort or filter choice edits mPresenter.mParam or mPresenter.mRank and then calls
 * getFirstPictureList(true). The presenter answers through onNewListResult (grid rows) and
 * onParamsReturn (category labels). mChooseResultParams holds the raw filter result and is copied
 * into mParam, and the isNeedRefreshCategory flag decides whether the next category list rebuilds
 * the strip. Gender filter changes are broadcast as GenderSyncEvent so that instances for other
 * platforms follow them.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.widget.CenterLayoutManager
import com.talravel.aidata.databinding.EmptyHomeGoodsBinding
import com.talravel.aidata.databinding.FragmentCameraResultBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.zhikuan.camera.impl.CameraResultPicContract
import com.talravel.aidata.mvp.zhikuan.camera.model.GenderSyncEvent
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.camera.model.SortItem
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultPicPresent
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraCategoryAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraSortAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.dewu.DewuDataFetcher
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.dewu.DewuFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.dewu.DewuParamsConvert
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.ins.InsDataFetcher
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.ins.InsFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.ins.InsParamsConvert
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.inspiration.InspirationDataFetcher
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.inspiration.InspirationFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.inspiration.InspirationParamsConvert
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.runway.RunwayAndPreSaleDataFetcher
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.runway.RunwayAndPreSaleFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.runway.RunwayAndPreSaleParamsConvert
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.xhs.XhsDataFetcher
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.xhs.XhsFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.xhs.XhsParamsConvert
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.sync.CameraSearchPageFactory
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.sync.recover.CameraSearchSyncRecover
import com.talravel.aidata.mvp.zhikuan.camera.view.support.BottomSheetStatusHelper
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.aidata.widget.new_guide.NewGuide
import com.talravel.aidata.widget.new_guide.model.GuidePage
import com.talravel.filter_ease.core.base.FilterDialogFragment
import com.talravel.filter_ease.core.base.IFilterItemRegister
import com.talravel.filter_ease.core.base.impl.IParamsConvert
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants

class CameraResultPicFragment : BasePictureFragment<CameraResultPicPresent>(),
    CameraResultPicContract.View, CameraSearchFragment.OnShowGuidePageCallback {
    /**
     * Set only in initPresenter. setMainUrl and setBean return at once while this is false, so
     * calls made before the presenter is attached are dropped, not queued.
     */
    private var mPresenterInited = false

    private lateinit var mBinding: FragmentCameraResultBinding
    override fun getLayoutId(): Int {
        return R.layout.fragment_camera_result
    }

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentCameraResultBinding::bind)
        mBinding = binding
    }

    /**
     * Stores the new main URL and clears both the filter result and the request params, so the
     * next request runs with no filters. Nothing is requested here.
     */
    fun setMainUrl(mainUrl: String) {
        if (!mPresenterInited) {
            return
        }
        mPresenter.mMainUrl = mainUrl

        mChooseResultParams.clear()
        mPresenter.mParam.clear()
    }


    /**
     * When true, the next onParamsReturn rebuilds the category strip and then clears this flag. A
     * new filter choice, a new bean and a gender sync set it again.
     */
    private var isNeedRefreshCategory = true

    override fun createAdapter(): BasePictureAdapter {
        val pictureAdapter =
            ZkBasePictureAdapter(requireActivity(), R.layout.item_base_zk_picture)
        // Only the inspiration platform puts the adapter into mIsAll mode, so this depends on
        // initVariables having set mPlatformId first.
        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INSPIRATION) {
            pictureAdapter.mIsAll = true
        }
        pictureAdapter.mFragment = this
        return pictureAdapter
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two columns, scrolling vertically.
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration? {
        return RecyclerItemDecoration(72, AppUtils.dp2px(5f))

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // With an empty URL no request is made, and the grid stays as it is until another path
        // triggers a load.
        if (mPresenter.mMainUrl != "") {
            mPresenter.getFirstPictureList(true)
        }
    }


    override fun initVariables() {
        super.initVariables()
        // Bundle.getInt returns 0 for a missing key, so the INS default only applies when
        // arguments itself is null. The URL defaults to "" when it is absent.
        mPresenter.init(arguments?.getInt("platformId") ?: ApiConstants.PLATFORM_ID_INS, arguments?.getString("url") ?: "", "0")
        // As above, a missing "sub_platformid" key gives 0, not PLATFORM_ID_NONE. PLATFORM_ID_NONE
        // is used only when there are no arguments.
        mSubPlatformId = arguments?.getInt("sub_platformid") ?: ApiConstants.PLATFORM_ID_NONE
    }

    /**
     * Label of the chosen category. "" means none has been chosen and "全部" means all; in both
     * cases no "category" key is sent.
     */
    private var mCategory = ""
    override fun initWidget() {
        // Runs before super.initWidget, so a bean stored through setBeans before the view was
        // built reaches the presenter first.
        mPresenter.setBean(
            mBean
        )

        super.initWidget()
        initHeaderView()
        // Must come after initHeaderView, because it uses mSortAdapter, a lateinit that
        // initSortView creates. Calling it earlier would throw.
        setDefaultRequestParams()
        mBinding.mCl.mRvCategory.layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mCameraCategoryAdapter = CameraCategoryAdapter(R.layout.item_camera_result_category)
        mBinding.mCl.mRvCategory.adapter = mCameraCategoryAdapter
        // Taps on the chosen entry or on a blank label do nothing. Otherwise the tap selects the
        // entry, updates the category param, scrolls it into view, reloads page one and refreshes
        // the filter badge.
        mCameraCategoryAdapter.setOnItemClickListener { _, _, position ->
            if (mCameraCategoryAdapter.mSelectedPosition == position) {
                return@setOnItemClickListener
            }
            if ("" == mCameraCategoryAdapter.data[position]) {
                return@setOnItemClickListener
            }
            mCameraCategoryAdapter.select(position)
            mCategory = mCameraCategoryAdapter.data[position]
            // For example, tapping "全部" removes the "category" key, so the request has no category
            // filter. Any other label is sent as it is.
            if (mCategory != "全部") {
                mPresenter.mParam["category"] = mCategory
            } else {
                mPresenter.mParam.remove("category")
            }


            val manager = mBinding.mCl.mRvCategory.layoutManager as CenterLayoutManager
            // Scrolls only when the tapped item is not fully visible. For example, with items 0 to
            // 3 fully shown, tapping 5 scrolls, but tapping 2 does not.
            if (position > manager.findLastCompletelyVisibleItemPosition() || position < manager.findFirstCompletelyVisibleItemPosition()) {
                manager.smoothScrollToPosition(
                    mBinding.mCl.mRvCategory,
                    RecyclerView.State(),
                    position
                )
            }
            mPresenter.getFirstPictureList(true)
            setFilterNum()
        }
        mBinding.mCl.mRvCategory.addItemDecoration(
            RecyclerItemDecoration(
                71,
                AppUtils.dp2px(16f)
            )
        )

        setEmptyView()
        // Paired with unregister in onDestroyView, so subscriptions follow the view's lifetime and
        // not the fragment's.
        EventBus.getDefault().register(this)
    }

    private lateinit var mCameraCategoryAdapter: CameraCategoryAdapter
    private var mSubPlatformId = ApiConstants.PLATFORM_ID_NONE

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // With a sub-platform set, the filter's initial params carry a one-element platformIdList.
        if (mSubPlatformId != ApiConstants.PLATFORM_ID_NONE) {
            mChooseInitParams["platformIdList"] = listOf(mSubPlatformId)
        }

    }


    private val DEFAULT_SORT_NAME = "综合"
    /**
     * Resets the rank to "0", which the sort mapping also gives for "综合". It merges the current
     * filter result into mParam, selects the default sort and mirrors the presenter's
     * resortByComposite onto the union sort toggle.
     */
    private fun setDefaultRequestParams() {
        mPresenter.mRank = "0"
        mPresenter.mParam.putAll(mChooseResultParams)
        mSortAdapter.select(DEFAULT_SORT_NAME)
        mSortAdapter.changeUnionSortSelectedState(
            "在综合结果中排序",
            mPresenter.resortByComposite
        )
        setFilterNum()
    }

    private fun setEmptyView() {
        val emptyView: View
        // The goods-style empty page is used only when the badge reads "2", the searchType filter
        // is "2" and the rank is "0". Every other state gets the generic filter-empty page.
        if (mBinding.mCl.mTvChooseNum?.text == "2" && mChooseResultParams.get("searchType") == "2" && mPresenter.mRank == "0") {
            emptyView =
                layoutInflater.inflate(
                    R.layout.empty_home_goods,
                    mRvList,
                    false
                )
            val emptyHomeGoodsBinding = EmptyHomeGoodsBinding.bind(emptyView)
            emptyHomeGoodsBinding.mTvTitle.text = "没有为你搜到相关的商品，请更换要识别的图片试试"
            emptyHomeGoodsBinding.mTvSubscribe.visibility = View.GONE
        } else {
            // Inflated without a parent, unlike the branch above, which uses mRvList for layout
            // params.
            emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
            val emptyHomeGoodsBinding = LayoutBaseEmptyBinding.bind(emptyView)
            emptyHomeGoodsBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            emptyHomeGoodsBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyHomeGoodsBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        // The empty view is attached but kept hidden. onNewListResult turns it on only when a
        // result list is empty, so rebuilding it here never shows it early.
        mPictureAdapter?.setEmptyView(emptyView)
        mPictureAdapter?.isUseEmpty(false)

    }

    private fun initHeaderView() {
        // Tapping the choose area opens the filter dialog.
        mBinding.mCl.mViewChoose.setOnClickListener { showChooseView() }
        initSortView()
    }

    private fun initSortView() {
        mBinding.mCl.mRvSort.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mSortAdapter = CameraSortAdapter()
        mBinding.mCl.mRvSort.adapter = mSortAdapter
        mSortAdapter.setOnItemClickListener { adapter, view, position ->
            val selectedNormalItem = mSortAdapter.getSelectNormalSortItem() ?: return@setOnItemClickListener
            // Maps the selected label, plus its direction for switch items, to a rank code. For
            // example, "发布时间" with value "asc" gives "2" and otherwise "1". A label missing from
            // this table gives "".
            val rank = when (selectedNormalItem.name) {
                "采集时间" -> if (selectedNormalItem.value == "asc") "13" else "12"// 12-采集时间降序 13-采集时间升序
                "发布时间" -> if (selectedNormalItem.value == "asc") "2" else "1"
                "销量降序" -> "9"
                "收录时间" -> if (selectedNormalItem.value == "asc") "11" else "10"
                "点赞数降序" -> "3"
                "评论数降序" -> "4"
                "收藏数降序" -> "5"
                "近7日销量降序" -> "8"
                "评价数降序" -> "14"
                "赞藏比降序" -> "7"
                "赞粉比降序" -> "6"
                "综合" -> "0"
                else -> ""
            }
            // Reset first so that, with no union item present, the request is made with
            // resortByComposite false.
            mPresenter.resortByComposite = false

            val secondSortItem = mSortAdapter.getSelectUnionSortItem()
            if (secondSortItem != null) {
                mPresenter.resortByComposite = secondSortItem.isSelected
            }

            mPresenter.mRank = rank
            // The reload runs before quickSyncParams, which is called only when the tapped item is
            // the union toggle.
            mPresenter.getFirstPictureList(true)

            //处理参数联动
            mSortAdapter.getItem(position)?.let {
                if (it.type == SortItem.TYPE_UNION_SORT) {
                    quickSyncParams()
                }
            }

        }
        mSortAdapter.setNewData(getSortList())
        // The default is selected after the data is set, so the selection refers to the new list.
        mSortAdapter.select(DEFAULT_SORT_NAME)

    }

    /**
     * Builds the sort entries per platform. Each listed platform starts with "综合", and TYPE_SWITCH
     * entries carry the asc/desc value read by the rank mapping. An unknown platform gets an empty
     * list.
     */
    private fun getSortList(): List<SortItem> {
        val sortList = mutableListOf<SortItem>()
        when (mPresenter.mPlatformId) {
            ApiConstants.PLATFORM_ID_RUNNWAY_AND_PRESELL -> {
                sortList.add(SortItem("综合"))
                sortList.add(SortItem("发布时间", type = SortItem.TYPE_SWITCH))
            }
            ApiConstants.PLATFORM_ID_DEWU -> {
                sortList.add(SortItem("综合"))
                sortList.add(SortItem("近7日销量降序"))
                sortList.add(SortItem("销量降序"))
                sortList.add(SortItem("评价数降序"))
                sortList.add(SortItem("收录时间", type = SortItem.TYPE_SWITCH))
            }
            ApiConstants.PLATFORM_ID_INSPIRATION -> {
                sortList.add(SortItem("综合"))
                sortList.add(SortItem("采集时间", type = SortItem.TYPE_SWITCH))
            }
            ApiConstants.PLATFORM_ID_XHS -> {
                sortList.add(SortItem("综合"))
                sortList.add(SortItem("点赞数降序"))
                sortList.add(SortItem("收藏数降序"))
                sortList.add(SortItem("评论数降序"))
                sortList.add(SortItem("赞粉比降序"))
                sortList.add(SortItem("赞藏比降序"))
                sortList.add(SortItem("发布时间", type = SortItem.TYPE_SWITCH))
            }
            ApiConstants.PLATFORM_ID_INS -> {
                sortList.add(SortItem("综合"))
                sortList.add(SortItem("点赞数降序"))
                sortList.add(SortItem("评论数降序"))
                sortList.add(SortItem("发布时间", type = SortItem.TYPE_SWITCH))
            }
        }
        return sortList
    }

    private fun showChooseView() {
        // The dialog is shown under the filter name as its tag, and its result goes to
        // onChooseItemSelected.
        mFilterFragment
            .setFilterData(callback = { onChooseItemSelected(it) })
            .show(childFragmentManager, getFilterName())
    }

    /**
     * Chooses the filter item register, param converter and data fetcher as one set per platform.
     * Any platform not listed uses the runway & pre-sale set. The XHS, Dewu and INS registers take
     * supportActivity.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        val filterItemRegister: IFilterItemRegister
        val dataParamsConvert: IParamsConvert //数据参数转换处理
        val dataFetcher: BaseDataFetcher //数据请求
        when (mPresenter.mPlatformId) {
            ApiConstants.PLATFORM_ID_RUNNWAY_AND_PRESELL -> {
                //秀场&预售
                filterItemRegister = RunwayAndPreSaleFilterItemRegister()
                dataParamsConvert = RunwayAndPreSaleParamsConvert()
                dataFetcher = RunwayAndPreSaleDataFetcher()
            }
            ApiConstants.PLATFORM_ID_INSPIRATION -> {
                filterItemRegister = InspirationFilterItemRegister()
                dataParamsConvert = InspirationParamsConvert()
                dataFetcher = InspirationDataFetcher()
            }
            ApiConstants.PLATFORM_ID_XHS -> {
                filterItemRegister = XhsFilterItemRegister(supportActivity)
                dataParamsConvert = XhsParamsConvert()
                dataFetcher = XhsDataFetcher()
            }
            ApiConstants.PLATFORM_ID_DEWU -> {
                filterItemRegister = DewuFilterItemRegister(supportActivity)
                dataParamsConvert = DewuParamsConvert()
                dataFetcher = DewuDataFetcher()
            }
            ApiConstants.PLATFORM_ID_INS -> {
                filterItemRegister = InsFilterItemRegister(supportActivity)
                dataParamsConvert = InsParamsConvert()
                dataFetcher = InsDataFetcher()
            }
            else -> {
                filterItemRegister = RunwayAndPreSaleFilterItemRegister()
                dataParamsConvert = RunwayAndPreSaleParamsConvert()
                dataFetcher = RunwayAndPreSaleDataFetcher()
            }
        }


        mFilterFragment
            .setFilterItemRegister(filterItemRegister)
            .setDataParamsConvert(dataParamsConvert)
            .setDataFetcher(dataFetcher)

    }

    override fun getFilterName(): String {
        // Also used as the sync page id through getSyncPageId, so the filter tag and the sync page
        // both depend on getPlatformName.
        return "图搜-${getPlatformName()}"

    }

    private fun onChooseItemSelected(map: Map<String, Any>) {
        // A result equal to the current one is ignored: there is no request, no badge change and
        // no gender broadcast.
        if (mChooseResultParams == map) {
            return
        }
        isNeedRefreshCategory = true
        mChooseResultParams.clear()
        mChooseResultParams.putAll(map)
        KhLog.d("gson --->" + GsonUtil.mGson.toJson(map))

        mPresenter.mParam.clear()
        mPresenter.mParam.putAll(map)
        // The flag is set just above, so the category is always cleared here and the else branch
        // removes "category" from the request.
        if (isNeedRefreshCategory) {
            mCategory = ""
        }
        if (mCategory != "全部" && mCategory != "") {
            mPresenter.mParam["category"] = mCategory
        } else {
            mPresenter.mParam.remove("category")
        }
        mPresenter.getFirstPictureList(true)
        setFilterNum()
        // Every registered subscriber receives this, this fragment included. onGenderSyncEvent
        // skips events whose platform id matches its own, and a missing gender is sent as "".
        EventBus.getDefault().post(
            GenderSyncEvent(
                mPresenter.mPlatformId,
                map["gender"]?.toString() ?: ""
            )
        )

    }

    /**
     * Builds the long-press dialog for each item. The header row is skipped, because it is the
     * only row onNewListResult gives an mBean. The whale goods option appears only when the
     * isWhalePick preference is on and the item has itemDataDTO.
     */
    override fun setLongClick() {
        //是否是鲸选版
        val isWhalePick: Boolean by SpUserInfoUtils("isWhalePick", false)
        mPictureAdapter?.longClickEvent {
            if ((mPictureAdapter as ZkBasePictureAdapter).mIsAddHeaderView && it.mBean != null) {
                return@longClickEvent
            }
            mBasePictureDialog = BasePictureDialog(
                requireContext(),
                {
                    QuickCollectAction(it, this).invoke()
                },
                {
                    RequestStoragePermissionAction(this, it).invoke()
                },
                {
                },
                false,
                isShowWhaleGoods = isWhalePick && it.itemDataDTO != null,
                isShowReport = true
            )
            mBasePictureDialog?.setOnPicSearch {
                CameraPermissionAction(this, it).invoke()
            }
            mBasePictureDialog?.setShowCollectBuy {
                InspirationAddAction(it, this).invoke()

            }
            // Show and dismiss are both reported through onOnDialogStatusChanged, with true while
            // the dialog is open.
            mBasePictureDialog?.setOnShowListener {
                onOnDialogStatusChanged(true)
            }

            mBasePictureDialog?.setOnDismissListener {
                onOnDialogStatusChanged(false)
            }
            mBasePictureDialog?.show()
        }
    }

    /**
     * Sets the adapter's mIsAddHeaderView to isAdd. Long-press skipping and the index shift in
     * startPictureDetail both read that flag.
     */
    private fun editHeaderView(isAdd: Boolean) {
        if (isAdd) {
            if (!(mPictureAdapter as ZkBasePictureAdapter).mIsAddHeaderView) {
                (mPictureAdapter as ZkBasePictureAdapter).mIsAddHeaderView = true
            }
        } else {
            if ((mPictureAdapter as ZkBasePictureAdapter).mIsAddHeaderView) {
                (mPictureAdapter as ZkBasePictureAdapter).mIsAddHeaderView = false
            }
        }
    }

    /**
     * A header row is placed at index 0 when the presenter bean's finalLabelArray yields a
     * non-empty sorted label list. For example, 10 results with labels give the adapter 11 rows.
     */
    override fun onNewListResult(
        data: List<BasePictureBean>?,
        noMore: Boolean,
        isNotTrueEmpty: Boolean?
    ) {
        mTrialRestrictionViewDelegate?.resetWrapper()
        val boxLabelRet = PictureDetailBean.BoxLabelRet()
        boxLabelRet.finalLabelArray = mPresenter.mBean?.finalLabelArray
        val finalMap = AppUtils.formatLabelList(boxLabelRet)
        var isShowHeaderAddView = true
        val labels = AppUtils.sortLabel(finalMap)
        if (labels.isEmpty()) {
            isShowHeaderAddView = false
        } else {
            isShowHeaderAddView = true

        }
        // Must run before setNewData, because the adapter flag has to match whether mList starts
        // with a header.
        editHeaderView(isShowHeaderAddView)
        val mList = mutableListOf<BasePictureBean>()
        if (isShowHeaderAddView) {
            val headerBean = BasePictureBean()
            headerBean.platformId = mPresenter.mPlatformId
            headerBean.mBean = mPresenter.mBean
            mList.add(0, headerBean)
        }
        if (data != null) {
            mList.addAll(data)
        }
        mPictureAdapter?.setNewData(mList)
        // An empty or null result turns on the empty view and skips the scroll to the top. The
        // header row, if there is one, is still set.
        if (data.isNullOrEmpty()) {
            mPictureAdapter?.isUseEmpty(true)
            return
        }
        mRvList.scrollToPosition(0)
    }

    /**
     * Takes the count from the filter dialog only once it is initialised, and hides the badge at
     * zero. setEmptyView then runs again, because its layout choice reads the badge text.
     */
    private fun setFilterNum() {
        var selectedNum = 0
        if (isFilterInit()) {
            selectedNum = mFilterFragment.getFilterSelectedNum()
        }
        if (selectedNum == 0) {
            mBinding.mCl.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mCl.mTvChooseNum.text = selectedNum.toString()
            mBinding.mCl.mTvChooseNum.visibility = View.VISIBLE
        }
        setEmptyView()
    }

    /**
     * Left empty; the first request is made in lazyLoadData.
     */
    override fun loadData() {}

    override fun initPresenter() {
        mPresenterInited = true
        mPresenter.attachView(this)
    }


    override fun setIsLoadMore() {
        // Asks for the next page only when the adapter holds more than 4 rows, and the header
        // counts as a row. For example, a header plus 3 results is 4 rows, so loading ends.
        mPictureAdapter?.setOnLoadMoreListener({
            if ((mPictureAdapter?.data?.size ?: 0) > 4) {
                mPresenter.getNextPictureList()
            } else {
                mPictureAdapter?.loadMoreEnd()
            }
        }, mRvList)

    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        BuriedPointUtil.buriedPoint(
            context, "imagesearch_result_click", "智能图搜结果页-内容点击",
            mapOf("tab" to getPlatformName())
        )
        // Without Zk authorisation, and unless the platform id is -1001, a tap opens
        // ContractUsActivity instead of the detail page.
        if (!AppUtils.checkHasZkAuth() && mPresenter.mPlatformId != -1001) {
            val intent = Intent(requireActivity(), ContractUsActivity::class.java)
            intent.putExtra("type", "知款")
            startActivity(intent)
        } else {
            // A tap on the header row does nothing.
            if ((mPictureAdapter as ZkBasePictureAdapter).mIsAddHeaderView && index == 0) {
                return
            }
            // Read with the unshifted index, which still points at the tapped item in the full
            // list.
            val id = data?.get(index)?.inspirationId

            val intentInfo = Intent(activity, PictureDetailPageActivity::class.java)
            intentInfo.putExtra("isNeedResetStatusBar", false)
            // When there is a header, the list and index are shifted past it. For example, tapping
            // index 3 posts data.subList(1, size) with index 2, which is the same item. The event
            // is sticky, so a subscriber that registers after startActivity still receives it.
            EventBus.getDefault().postSticky(
                PictureDetailPageDataEvent(
                    if (((mPictureAdapter
                                as ZkBasePictureAdapter).mIsAddHeaderView)
                    ) {
                        data?.subList(1, data.size)
                    } else data,
                    if (((mPictureAdapter
                                as ZkBasePictureAdapter).mIsAddHeaderView)
                    ) {
                        index - 1
                    } else index,
                    id
                )
            )
            activity?.startActivity(intentInfo)
        }
    }

    /**
     * Sticky, so the last posted BaseEventBean is delivered as soon as initWidget registers. Only
     * eventId 35 is handled, and its eventObj is cast to ImgBoxBean.
     */
    @Subscribe(sticky = true)
    fun onEventSticky(event: BaseEventBean) {
        when (event.eventId) {
            35 -> {
                mPresenter.setBean(event.eventObj as ImgBoxBean)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Set by setBeans and passed to the presenter only in initWidget.
     */
    private var mBean: ImgBoxBean = ImgBoxBean()
    private lateinit var mSortAdapter: CameraSortAdapter
    fun setBeans(bean: ImgBoxBean) {
        mBean = bean
        isNeedRefreshCategory = true
    }


    fun setBean(bean: ImgBoxBean) {
        // Does nothing before initPresenter. After that it acts only if one of the listed
        // authorisation checks passes, or if the platform is inspiration.
        if (!mPresenterInited) {
            return
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") ||
            AppUtils.checkHasVisibleXhsAuth() ||
           AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")||
            AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected") ||
            AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market") ||
            AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu")
            ||mPresenter.mPlatformId== ApiConstants.PLATFORM_ID_INSPIRATION
        ) {
            // Clears the filter result, the dialog's values and the request params before passing
            // the new bean. The category strip is then flagged for rebuild, and the bottom sheet
            // for one automatic open.
            mChooseResultParams.clear()
            mFilterFragment.resetAllFilterItemValue()
            mPresenter.mParam.clear()
            mPresenter.setBean(
                bean
            )
            isNeedRefreshCategory = true
            shouldAutoShowDialog = true
            setDefaultRequestParams()
            notifyDataChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // The fullscreen flag is added again on every resume.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * True at start and after each setBean. Only the first onParamsReturn that follows uses it.
     */
    private var shouldAutoShowDialog = true
    private val mBottomSheetStatusHelper = BottomSheetStatusHelper()
    override fun onParamsReturn(list: MutableList<String>?) {
        // The bottom sheet opens only if the fragment is visible, but the flag is cleared either
        // way, so a hidden fragment loses that automatic open.
        if (shouldAutoShowDialog) {
            if(mIsFragmentVisible) {
                mBottomSheetStatusHelper.dispatchBottomSheetStatus(this, true)
            }
        }
        shouldAutoShowDialog = false
        // The category list is applied only when a rebuild was flagged. Otherwise the strip keeps
        // its labels and its current selection.
        if (!isNeedRefreshCategory) {
            return
        }
        isNeedRefreshCategory = false
        // An empty or null list hides both the strip and its shadow.
        if (list.isNullOrEmpty()) {
            mBinding.mCl.mRvCategory.visibility = View.GONE
            mBinding.mCl.mViewShadow.visibility = View.GONE
            return
        }
        mBinding.mCl.mRvCategory.visibility = View.VISIBLE
        // For example, ["a","b"] becomes "全部","a","b", with "全部" selected and mCategory reset to
        // "".
        val temp = arrayListOf<String>()
        temp.add("全部")
        temp.addAll(list)
        mCameraCategoryAdapter.setNewData(temp)
        mCameraCategoryAdapter.select(0)
        mCategory = ""
        mBinding.mCl.mRvCategory.scrollToPosition(0)
        // Posted so the strip is measured after layout. The shadow shows only when the content
        // range is at least as wide as the view, meaning the strip can scroll.
        mBinding.mCl.mRvCategory.post {
            mBinding.mCl.mViewShadow.visibility = if (mBinding.mCl.mRvCategory.computeHorizontalScrollRange() < mBinding.mCl.mRvCategory.width) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun createSyncPage(): SyncPage {
        // The page id is the filter name, so the sync page follows the platform.
        return CameraSearchPageFactory.getPage(getSyncPageId())
    }

    override fun hideLoading() {
        hideFragmentLoadingAll()

    }

    /**
     * Events from this fragment's own platform are ignored. A different gender is written to both
     * maps, or removed from both when blank. The filter item is then updated, the category is
     * cleared and the data is reloaded through notifyDataChanged.
     */
    @Subscribe()
    fun onGenderSyncEvent(event: GenderSyncEvent) {
        val toUpdateGender = event.newGender ?: ""
        val currentGender = mPresenter.mParam.get("gender") ?: ""
        if (event.fromPlatformId != mPresenter.mPlatformId) {
            //性别参数不同需要更新
            if (currentGender != toUpdateGender) {
               if(toUpdateGender.isBlank()) {
                   mChooseResultParams.remove("gender")
                   mPresenter.mParam.remove("gender")
               } else {
                   mChooseResultParams["gender"] = toUpdateGender
                   mPresenter.mParam["gender"] = toUpdateGender
               }
                mFilterFragment.updateFilterItemValue(
                    "item_image_search_gender",
                    mapOf("gender" to toUpdateGender)
                )
                isNeedRefreshCategory = true
                mCategory = ""
                mPresenter.mParam.remove("category")
                setFilterNum()
                notifyDataChanged()
            }
        }


    }

    /**
     * Only resortByComposite is synced here; the other params are not sent.
     */
    fun quickSyncParams() {
        syncParams(mutableMapOf<String, Any>().apply {
            put("resortByComposite", mPresenter.resortByComposite)
        })
    }

    override fun createPageSyncRecover(): BaseSyncRecover {
        return CameraSearchSyncRecover()
    }

    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        super.onSyncRecoverParams(params)
        //恢复同步显示
        val param =
            params.get("resortByComposite") as? Boolean ?: false
        mPresenter.resortByComposite = param
        mSortAdapter.changeUnionSortSelectedState(
            "在综合结果中排序",
            param
        )
    }

    fun getPlatformName(): String {
        // A missing key gives 0 from getInt, so PLATFORM_ID_TIKTOK is the default only when
        // arguments is null. INS and every id not listed give "INS".
        return when (arguments?.getInt("platformId") ?: ApiConstants.PLATFORM_ID_TIKTOK) {
            ApiConstants.PLATFORM_ID_DEWU -> "得物"
            ApiConstants.PLATFORM_ID_INSPIRATION -> "已采集"
            ApiConstants.PLATFORM_ID_XHS -> "小红书"
            ApiConstants.PLATFORM_ID_RUNNWAY_AND_PRESELL -> "秀场&预售"
            else -> "INS"
        }
    }

    override fun getSyncModuleId(): String {
        return "image_search"
    }

    override fun getSyncPageId(): String {
        return getFilterName()
    }

    override fun enablePageTrialLimit(): Boolean{
        return true
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        BuriedPointUtil.buriedPoint(
            context, "imagesearch_result_page", "智能图搜结果页",
            mapOf("tab" to getPlatformName())
        )
        // Runs on each visibility change, after the page-view event is logged.
        recoverSyncParams()
    }

    override fun onShow() {
        // The guide is shown only while the fragment is visible and attached to an activity,
        // anchored to tvChoose.
        if (mIsFragmentVisible && activity != null) {
            NewGuide.with(requireActivity()).addGuidePage(
                GuidePage.obtain()
                    .anchor(mBinding.mCl.tvChoose)
                    .align(GuidePage.Align.RIGHT)
                    .setLayoutRes(R.layout.guide_common2, "排序方式")
            ).show()
        }
    }
}
