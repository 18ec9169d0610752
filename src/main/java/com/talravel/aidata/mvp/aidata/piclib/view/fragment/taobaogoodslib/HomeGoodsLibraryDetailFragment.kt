/*
 * Shows a paged two-column grid of Taobao goods in one of three modes, "新品", "热销" or "预售", taken
 * from the "type" argument. The top bar holds a category picker, a sub-category picker, a title
 * dropdown, a sort popup and a filter dialog. initPresenter copies the arguments into the
 * presenter, and initWidget then builds titles, default parameters, the adapter and the sort list.
 * getGoodsData writes the title and category names into mPresenter.mOtherParams and asks the
 * presenter to load, and the presenter answers through onGetGoodsListSuccess or
 * onGetGoodsListError, which page the adapter. The fragment and presenter share mType/mTitle,
 * mSortField/mSortType, mMap, mOtherParams and mCategoryIds, so every control writes those fields
 * before reloading. Quick-access recovery, page sync and the batch-operation screen each rebuild
 * that state from a parameter map.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentGoodsLibDetailBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.ShieldRequest
import com.talravel.aidata.mvp.aidata.home.support.requestParentCollapsed
import com.talravel.aidata.mvp.aidata.home.view.activity.ContractZxbActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.TaoBaoGoodsBatchOpListFragment
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.lib.impl.HomeGoodsLibraryDetailContract
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeGoodsLibraryDetailPresenter
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeGoodsLibraryPresenter
import com.talravel.aidata.mvp.aidata.lib.presenter.TaoBaoGoodsLibOtherListPresenter
import com.talravel.aidata.mvp.aidata.lib.presenter.TaoBaoGoodsLibRecommendListPresenter
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.hotsale.TaoBaoGoodsLibHotSaleDataFetcher
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.hotsale.TaoBaoGoodsLibHotSaleRegister
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.hotsale.TaoBaoLibHotSaleParamsConvert
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.new_pro.TaoBaoGoodsLibNewDataFetcher
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.new_pro.TaoBaoGoodsLibNewRegister
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.new_pro.TaoBaoLibNewParamsConvert
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.presale.TaoBaoGoodsLibPreSaleDataFetcher
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.presale.TaoBaoGoodsLibPreSaleParamsConvert
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.presale.TaoBaoGoodsLibPreSaleRegister
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.recover.TaoBaoLibHotSaleRecover
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.recover.TaoBaoLibNewRecover
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.recover.TaoBaoLibPreSaleRecover
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.sync.PicLibTaobaoPageFactory
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.sync.recover.PicLibTaobaoSyncRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.taobao.TaoBaoHomeBeanCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.taobao.TaoBaoHomeBeanDownLoadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.DialogClickUtil
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.utils.ext.getLastCompleteVisibleItemPosition
import com.talravel.aidata.utils.ext.toString
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.widget.filter.business.group.TaoBaoLibAllFilterEntityGrouper
import com.talravel.aidata.widget.filter.business.sort.TaoBaoStyleLibAllFilterEntitySorter
import com.talravel.aidata.widget.filter.business.sort.TaoBaoStyleLibFilterEntitySorter
import com.talravel.filter_ease.core.base.FilterDialogFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Fragment that acts as the contract View for HomeGoodsLibraryDetailPresenter. It loads its first
 * data lazily and hands the loading indicator to its parent fragment.
 */
class HomeGoodsLibraryDetailFragment : BaseInjectLazyLoadFragment<HomeGoodsLibraryDetailPresenter>(), HomeGoodsLibraryDetailContract.View {

    /**
     * Assigned in createViewByViewBinding, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentGoodsLibDetailBinding

    /**
     * The cast throws when the parent is not a BaseInjectFragment, so this fragment must be nested
     * inside one for loading indicators to work.
     */
    override fun showLoading() {
        (parentFragment as BaseInjectFragment<*>).showLoading()
    }

    override fun hideLoading() {
        (parentFragment as BaseInjectFragment<*>).hideLoading()
    }

    /**
     * Returns the root category label from the rank bar, the same view that setRootCategoryId and
     * lazyLoadData write the category name into.
     */
    fun getGenderView(): View {
        return mBinding.mClRank.mTvCategory
    }

    /**
     * Runs on every visibility change, not just the first, so synced parameters are re-applied
     * through the base class each time the page is shown.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        Log.d("picLibTaobao", mType)
        recoverSyncParams()
    }

    /**
     * The fragment keeps its own pending root id and category list, which setRootCategoryId and
     * initCategoryId can change before the presenter exists. This compares them with the
     * presenter's copies before deciding whether to reset the category.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        // The comparison ignores order: a pending list [a, b] against presenter [b, a] has equal
        // sizes and every presenter id is found, so it counts as unchanged and only parameters are
        // recovered and data reloaded.
        if (mRootCategoryId == mPresenter.mRootCategoryId && mCategoryIds.size == mPresenter.mCategoryIds.size) {
            val isChange = mPresenter.mCategoryIds.any { !mCategoryIds.contains(it) }
            if (!isChange) {
                recoverRequestParams()
                getGoodsData()
                setFilterNum()
                return
            }
        }
        // Something differs, so the pending values overwrite the presenter's and the category
        // label is refreshed before loading.
        mPresenter.mRootCategoryId = mRootCategoryId
        mPresenter.mCategoryIds.clear()
        mPresenter.mCategoryIds.addAll(mCategoryIds)
        mBinding.mClRank.mTvCategory.text =
            CategoryUtils.getTransCategoryName("taobao", isRoot = true, categoryId = mPresenter.mRootCategoryId)
        // Uses measured widths, so the result depends on whether the rank bar has been laid out
        // yet.
        checkShadowIsNeedShow()
        recoverRequestParams()
        getGoodsData()
        setFilterNum()

    }

    /**
     * Must run before initWidget, because initWidget's setTitles and filter setup branch on mType,
     * which is only read from the arguments here.
     */
    override fun initPresenter() {
        super.initPresenter()
        // Lets setFilterNum run; until this flag is set it returns at once.
        mIsInitPresenter = true
        mPresenter.attachView(this)
        // A missing "type" argument leaves mType empty, so every type-based when below takes its
        // else branch.
        mType = arguments?.getString("type") ?: ""
        mPresenter.initType(mType)
        // Without a "rootCategoryId" argument the currently saved Taobao category id is used, and
        // the fragment copy is aligned with it.
        mPresenter.mRootCategoryId=arguments?.getString("rootCategoryId")?: CategoryUtils.getCurrentCategoryId("taobao")
        mRootCategoryId=mPresenter.mRootCategoryId
        val categoryIdList = arguments?.getStringArrayList("categoryIdList")
        // "categoryIdList" takes precedence over a single "categoryId". When neither is given,
        // mCategoryIds keeps whatever initCategoryId stored before the presenter existed.
        if (categoryIdList.isNullOrEmpty()) {
            val categoryId = arguments?.getString("categoryId")
            if (!categoryId.isNullOrEmpty()) {
                mCategoryIds.clear()
                mCategoryIds.add(arguments?.getString("categoryId") ?: "")
            }

        } else {
            mCategoryIds.clear()
            mCategoryIds.addAll(categoryIdList)
        }


    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    /**
     * Fragment-side copies of the root category and selected sub-category ids; lazyLoadData pushes
     * them into the presenter when they differ.
     */
    private var mRootCategoryId = ""
    private var mCategoryIds = ArrayList<String>()
    /**
     * Title choices for the current type, filled by setTitles. The title dropdown and recovery
     * both index into it.
     */
    private var mTitles = ArrayList<String>()
    /**
     * Set once in initPresenter from the arguments. setType changes only the presenter's type, not
     * this field.
     */
    private var mType = ""
    /**
     * Wires the rank bar: the category and sub-category views open pickers owned by the parent
     * TaobaoGoodsLibraryFragment (the cast throws under any other parent), the rank label opens
     * the sort popup, and the filter button opens the filter dialog.
     */
    private fun initTitle() {
        mBinding.mClRank.mTvCategory.text =
            CategoryUtils.getTransCategoryName("taobao", isRoot = true, categoryId = mPresenter.mRootCategoryId)
        mBinding.mClRank.mViewCategoryType.setOnClickListener {

            (parentFragment as TaobaoGoodsLibraryFragment).showSingleCategoryPopWindow(
                mBinding.mClRank.mTvCategory,
                mBinding.mClRank.mIvCategoryDown
            )

        }
        // The sub-category picker receives the presenter's current category ids so it can show the
        // existing selection.
        mBinding.mClRank.mViewSubCategoryType.setOnClickListener {

            (parentFragment as TaobaoGoodsLibraryFragment).showSubCategoryPopWindow(
                mBinding.mClRank.mTvSubCategory,
                mBinding.mClRank.mIvSubCategoryDown,
                mPresenter.mCategoryIds
            )

        }
        initRadioChildView()
        // The title dropdown exists only for the presenter type "预售"; other types choose their
        // title through the filter dialog's "title" value instead.
        if (mPresenter.mType == "预售") {
            mBinding.mClRank.mDvLibType.changeVisibleState(true)
            mBinding.mClRank.mDvLibType.setOnDropDownCallback(LibTypeDropDownCallback(this))
        } else {
            mBinding.mClRank.mDvLibType.changeVisibleState(false)
        }
        // Opens the filter dialog with the root category, the category ids joined by commas, and
        // the current title, so the dialog starts from the page's present state.
        mBinding.mClRank.mViewChoose.setOnClickListener {
            val params = mutableMapOf<String, Any>()
            params.put("rootCategoryId", mPresenter.mRootCategoryId)
            params.put("categoryId", mPresenter.mCategoryIds.toString(","))
            params["title"] = mPresenter.mTitle
            // For "预售" the labels of three filter groups depend on the current title, so they are
            // renamed on every open before the dialog is shown.
            if (mType == "预售") {
                mFilterFragment.updateFilterEntityGroupName(
                    "item_taobao_pre_head_time",
                    if (mPresenter.mTitle == "新品预热") "预热时间" else "预售时间"
                )
                mFilterFragment.updateFilterEntityGroupName(
                    "item_taobao_interval_reserve",
                    if (mPresenter.mTitle == "定金预售") "预定区间" else "月销区间"
                )
                mFilterFragment.updateFilterEntityGroupName(
                    "item_taobao_current_presale",
                    if (mPresenter.mTitle == "新品预热") "本期预热" else "本期预售"
                )
            }
            // The dialog's result goes to initMap with requestData left true, which applies the
            // filters and reloads from the first page.
            mFilterFragment.setFilterData(params) { map ->
                initMap(map)
            }.show(childFragmentManager, filterName)
        }

    }

    /**
     * Applies a filter result map. For "新品" and "热销" the map's "title" can change the title, which
     * rebuilds the sort list and resets sorting to that title's default. The rest of the map
     * becomes the presenter's request map.
     */
    fun initMap(map: Map<String, Any>, requestData: Boolean = true) {
        when (mPresenter.mType) {
            "新品" -> {
                // The map value is compared to the String title by equality, so a map with no
                // "title" also counts as a change and falls back to the default. Example: "热销"
                // with title "全部" and map title "原创热销" switches the title and resets the sort to
                // aggSaleVolume desc.
                if (mPresenter.mTitle != map["title"]) {
                    mPresenter.mTitle = map["title"]?.toString() ?: "昨日上新"
                    initRbVisity()
                }
            }
            "预售" -> {

            }
            "热销" -> {
                if (mPresenter.mTitle != map["title"]) {
                    mPresenter.mTitle = map["title"]?.toString() ?: "全部"
                    initRbVisity()
                }
            }
        }
        // The request map is replaced wholesale, and "title" is dropped because the title travels
        // separately in mOtherParams.
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(map)
        mPresenter.mMap.remove("title")

        // Keys per type that are handed with mOtherParams and mMap to replaceOtherParams: "热销"
        // gets both time keys, "新品" only the first-sale key, and "预售" only the statistics key.
        val specialFields = when (mPresenter.mType) {
            "新品" -> listOf("zy_first_on_sale_time")
            "热销" -> listOf("zy_first_on_sale_time", "zy_statistics_time")
            "预售" -> listOf("zy_statistics_time")
            else -> emptyList()
        }

        QuickAccessExtraParamsUtils.replaceOtherParams(
            mPresenter.mOtherParams,
            mPresenter.mMap,
            specialFields
        )
        // onSyncRecoverParams passes false so synced filters are applied without starting a
        // request.
        if (requestData) {
            getGoodsData(true, true)
        }

    }

    /**
     * Builds the title dropdown popup on first use only. Its items and initial selection are set
     * only then, so later calls just show the same popup again.
     */
    fun showLibTypeSelector() {
        if (mLibTypePopupManager == null) {
            // Throws if mContext is null, so this can only be called while the fragment is
            // attached.
            mLibTypePopupManager = SimpleRankPopupManager(mContext!!, hasDimBackground = true).apply {
                setCallback(object : SimpleRankPopupManager.OnDropDownPopupCallback {
                    override fun configWindows(window: PopupWindow) {
                        // Closing the popup, however it is dismissed, collapses the dropdown.
                        window.setOnDismissListener {
                            mBinding.mClRank.mDvLibType.shrink()
                        }
                    }

                    // The position indexes mTitles, the same list given to the popup as its items.
                    override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                        mBinding.mClRank.mDvLibType.setContent(mTitles[position])
                        // Picking the current title only updates the dropdown label; nothing is
                        // reloaded.
                        if (mPresenter.mTitle == mTitles[position]) {
                            return
                        }
                        mPresenter.mTitle = mTitles[position]

                        when (mPresenter.mType) {
                            "新品" -> {
                                // Switching a "新品" title drops the first-sale time from the extra
                                // parameters, and "精选" hides the sort controls and clears the sort
                                // field.
                                mPresenter.mOtherParams.remove("zy_first_on_sale_time")
                                if (mPresenter.mTitle == "精选") {
                                    mBinding.mClRank.mTvRank.visibility = View.GONE
                                    mBinding.mClRank.mIconRank.visibility = View.GONE
                                    mBinding.mClRank.mViewRank.visibility = View.GONE
                                    mBinding.mClRank.mIconRank.text = ""
                                    mPresenter.mSortField = ""
                                } else {
                                    mBinding.mClRank.mTvRank.visibility = View.VISIBLE
                                    mBinding.mClRank.mIconRank.visibility = View.VISIBLE
                                    mBinding.mClRank.mViewRank.visibility = View.VISIBLE
                                    mBinding.mClRank.mIconRank.text =
                                        resources.getString(R.string.icon_home_down)
                                    mPresenter.mSortField = "favorNum"
                                    mPresenter.mSortType = "desc"
                                }
                            }
                            "预售" -> {
                                // For a "预售" title other than "新品预热", when the filter badge reads
                                // exactly "1" and zy_statistics_time is "7", the start and end
                                // dates both become DateUtils.getDate(-1).
                                if (mPresenter.mTitle != "新品预热" && mBinding.mClRank.mTvLibChooseNum.text == "1" && mChooseResultParams["zy_statistics_time"] == "7") {
                                    mPresenter.startDate = DateUtils.getDate(-1)
                                    mPresenter.endDate = DateUtils.getDate(-1)
                                }
                            }
                            else -> {
                            }
                        }
                        // initRbVisity runs with its default argument, so the sort list and sort
                        // field are reset to the new title's defaults before the reload.
                        initRbVisity()
                        getGoodsData()
                    }

                })
            }
            val mTitles = mTitles
            mLibTypePopupManager?.setAdapterData(mTitles)
            // Falls back to the first item when the current title is not among mTitles.
            var select = mTitles.indexOf(mPresenter.mTitle)
            if (select < 0) {
                select = 0
            }
            mLibTypePopupManager!!.setSelect(select)

        }
        mLibTypePopupManager!!.showPopupWindow(mBinding.mClRank.mDvLibType)

    }

    /**
     * Null until showLibTypeSelector first runs, and reused after that.
     */
    var mLibTypePopupManager: SimpleRankPopupManager? = null

    /**
     * Rebuilds mChooseInitParams from scratch. It starts by clearing the map, and the "title"
     * argument, if present, is written into the presenter again on every call.
     */
    override fun inflateChooseInitParams() {
        val params = mChooseInitParams
        params.clear()

        // 获取业务侧的视图入参
        arguments?.getString("title")?.let {
            mPresenter.mTitle = it
        }
        when (mType) {

            "新品" -> {
                params.remove("onlyFirstNewFlag")
            }
            "热销" -> {
                // "热销" and "预售" default to a window from DateUtils.getDate(-7) to yesterday. "预售"
                // also stores these dates on the presenter.
                params["startDate"] = DateUtils.getDate(-7)
                params["endDate"] = DateUtils.getYesterdayDate()
            }
            "预售" -> {
                mPresenter.endDate = DateUtils.getYesterdayDate()
                mPresenter.startDate = DateUtils.getDate(-7)
                params["startDate"] = DateUtils.getDate(-7)
                params["endDate"] = DateUtils.getYesterdayDate()
            }
            else ->{}
        }
        // The title is included so the filter dialog sees it like any other choice.
        params["title"] = mPresenter.mTitle

        // The defaults reach the filter only once the filter fragment reports it is initialised;
        // before that they are only kept in mChooseInitParams.
        if (isFilterInit()) {
            mFilterFragment.forceBatchUpdateFilterValue(params)
        }
    }

    /**
     * Configures mFilterFragment per mType with the matching item register, data fetcher and
     * params converter. An unknown type gets none of these but still gets a sorter.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        when (mType) {

            "新品" -> {
                mFilterFragment.setFilterItemRegister(
                    TaoBaoGoodsLibNewRegister(supportActivity)
                )
                    .setDataFetcher(TaoBaoGoodsLibNewDataFetcher())
                    .setDataParamsConvert(TaoBaoLibNewParamsConvert())
            }
            "热销" -> {
                mFilterFragment.setFilterItemRegister(
                    TaoBaoGoodsLibHotSaleRegister(supportActivity)
                )
                    .setDataFetcher(TaoBaoGoodsLibHotSaleDataFetcher())
                    .setDataParamsConvert(TaoBaoLibHotSaleParamsConvert())
            }
            "预售" -> {
                mFilterFragment.setFilterItemRegister(
                    TaoBaoGoodsLibPreSaleRegister(supportActivity)
                )
                    .setDataFetcher(TaoBaoGoodsLibPreSaleDataFetcher())
                    .setDataParamsConvert(TaoBaoGoodsLibPreSaleParamsConvert())
            }
            else -> {
            }
        }
        // Only "热销" uses the all-filter sorter together with a grouper; the other types use the
        // plain sorter and no grouper.
        if (mType == "热销") {
            mFilterFragment
                .setFilterEntitySorter(TaoBaoStyleLibAllFilterEntitySorter)
                .setFilterEntityGrouper(TaoBaoLibAllFilterEntityGrouper)
        } else {
            mFilterFragment
                .setFilterEntitySorter(TaoBaoStyleLibFilterEntitySorter)
        }
        mFilterFragment.setEnableCommonSuggestions(true)
    }

    /**
     * Appends the fixed title list for a type and mirrors it into the matching static list on
     * HomeGoodsLibraryPresenter, which restoreDefaultLocalParams reads. Any type other than "新品"
     * or "预售" gets the "热销" list.
     */
    private fun setTitles(type: String) {
        when (type) {
            "新品" -> {
                mTitles.add("昨日上新")
                mTitles.add("当季新品")
                mTitles.add("抖音新品")
                mTitles.add("历史新品")
                HomeGoodsLibraryPresenter.mNewTitleList.clear()
                HomeGoodsLibraryPresenter.mNewTitleList.addAll(mTitles)
            }
            "预售" -> {
                mTitles.add("新品预热")
                mTitles.add("全款预售")
                HomeGoodsLibraryPresenter.mPreSaleTitleList.clear()
                HomeGoodsLibraryPresenter.mPreSaleTitleList.addAll(mTitles)
            }
            else -> {
                mTitles.add("全部")
                mTitles.add("原创热销")
                mTitles.add("小众店铺热销")
                mTitles.add("首发热销")
                mTitles.add("经典款")
                mTitles.add("抖音热销")
                HomeGoodsLibraryPresenter.mHotTitleList.clear()
                HomeGoodsLibraryPresenter.mHotTitleList.addAll(mTitles)
            }
        }
        // A non-empty title that is in the list is kept. Otherwise the first title wins, e.g. "预售"
        // with an empty title becomes "新品预热".
        if (mPresenter.mTitle != "" && mTitles.contains(mPresenter.mTitle)) {
            return
        }
        mPresenter.mTitle = mTitles.first()
    }

    private var mCurrentHashMap = hashMapOf<String, Any>()
    /**
     * setTitles must come before restoreDefaultLocalParams, which validates the title against the
     * static lists setTitles fills. initRbVisity then needs the final title to pick sort options.
     */
    override fun initWidget() {
        super.initWidget()
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBus.getDefault().register(this)
        initTitle()

        setTitles(mType)
        restoreDefaultLocalParams(mPresenter.mTitle)
        setAdapter()
        initRbVisity()
        recoverRequestParams()

        mBinding.mSwList.isRefreshing = false
        mBinding.mSwList.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                R.color.app_color
            )
        )
        // Pull-to-refresh calls the presenter directly. It reuses mOtherParams as getGoodsData
        // last built them instead of rebuilding title and category names.
        mBinding.mSwList.setOnRefreshListener {
            mPresenter.getGoodsData(true, true)
        }
    }

    /**
     * Resets filters to the page defaults: it clears the filter dialog's values, rebuilds the init
     * params, copies them into the result params and then applies per-type title and
     * extra-parameter defaults.
     */
    fun restoreDefaultLocalParams(title: String = "") {
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
        }
        inflateChooseInitParams()
        mChooseResultParams.clear()
        mChooseResultParams.putAll(mChooseInitParams)
        setFilterNum()
        // Title handling differs by type. "新品" and "热销" take the given title if it is in their
        // static list and otherwise the first entry. "预售" changes the title only when a non-empty
        // unknown title is given, so an empty title leaves it as it is.
        when (mType) {
            "新品" -> {
                val titleList = HomeGoodsLibraryPresenter.mNewTitleList
                mPresenter.mTitle = if (title in titleList) {
                    title
                } else {
                    titleList.firstOrNull() ?: "昨日上新"
                }
                mPresenter.mOtherParams.remove("zy_first_on_sale_time")
            }
            "预售" -> {
                // "预售" and "热销" both start with zy_statistics_time "7", written to both the filter
                // result and the request extras so the two agree.
                mChooseResultParams["zy_statistics_time"] = "7"
                mPresenter.mOtherParams["zy_statistics_time"] =
                    mChooseResultParams["zy_statistics_time"]
                val titleList = HomeGoodsLibraryPresenter.mPreSaleTitleList
                if (title !in titleList && title != "") {
                    mPresenter.mTitle = titleList.firstOrNull() ?: "新品预热"
                }
            }
            "热销" -> {
                mChooseResultParams["zy_statistics_time"] = "7"
                mPresenter.mOtherParams["zy_statistics_time"] =
                    mChooseResultParams["zy_statistics_time"]
                mPresenter.mOtherParams.remove("zy_first_on_sale_time")
                // "热销" also resets the presenter's date window to DateUtils.getDate(-7) through
                // yesterday.
                mPresenter.startDate = DateUtils.getDate(-7)
                mPresenter.endDate = DateUtils.getYesterdayDate()
                val titleList = HomeGoodsLibraryPresenter.mHotTitleList
                mPresenter.mTitle = if (title in titleList) title else {
                    titleList.firstOrNull() ?: "原创热销"
                }

            }
            else -> {
            }
        }
    }

    /**
     * Chooses the quick-access recovery object by presenter type and returns null for any other
     * type.
     */
    override fun createPageParamsRecover(): IQuickAccessRecover? {
        when (mPresenter.mType) {

            "新品" -> {
                return TaoBaoLibNewRecover()
            }
            "热销" -> {
                return TaoBaoLibHotSaleRecover()
            }
            "预售" -> {
                return TaoBaoLibPreSaleRecover()
            }
            else -> {
                return null
            }
        }
    }


    /**
     * Restores a saved page: sort, title, filter choices and extra request parameters, in that
     * order.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val sortField = recoverParams.getStringValue("sortField")
        val sortType = recoverParams.getStringValue("sortType")
        val rank_name = recoverParams.getStringValue("rank_name")
        // The sort is restored only when both a label and a field were saved; sortType is taken as
        // it is even when blank.
        if (rank_name.isNotBlank()
            && sortField.isNotBlank()
        ) {
            mPresenter.mSortField = sortField
            mPresenter.mSortType = sortType
            mMainGoodsAdapter?.mSortFiled = mPresenter.mSortField
            mBinding.mClRank.mTvRank.text = rank_name
        }
        recoverParams.getStringValue("title").let { title ->
            if (title.isNotBlank()) {
                // A saved title is accepted only if it is in mTitles. Only "预售" also updates the
                // dropdown label, because only that type shows the dropdown.
                when (mPresenter.mType) {
                    "新品" -> {
                        if (mTitles.indexOf(title) != -1) {
                            mPresenter.mTitle = title
                        }
                    }
                    "预售" -> {
                        if (mTitles.indexOf(title) != -1) {
                            mPresenter.mTitle = title
                            mBinding.mClRank.mDvLibType.setContent(title)
                        }
                    }
                    "热销" -> {
                        if (mTitles.indexOf(title) != -1) {
                            mPresenter.mTitle = title
                        }
                    }
                }
            }
        }
        // Passing true rebuilds the sort options for the restored title without overwriting the
        // restored sort field or label.
        initRbVisity(true)

        (recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any>
            ?: mapOf<String, Any>()).let { chooseParams ->
            mChooseInitParams.clear()
            // The init params are replaced, but the result params are only merged, so result keys
            // missing from the saved map survive. "length" is removed only from the request map,
            // after the filter has been given the full map.
            mChooseInitParams.putAll(chooseParams)
            mChooseResultParams.putAll(chooseParams)
            mPresenter.mMap.clear()
            mPresenter.mMap.putAll(mChooseResultParams)
            mFilterFragment.setInitSelectParams(mChooseResultParams, isForceUpdate = true)
            mPresenter.mMap.remove("length")
            setFilterNum()
        }
        (recoverParams["recover_extra_params"] as? Map<String, Any>)?.let {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(it)
        }
        // Saves the restored root category as the current Taobao category.
        CategoryUtils.changeSavedId(mPresenter.mRootCategoryId, "taobao")
    }

    /**
     * Safe to call more than once: scroll listeners are cleared and re-added, while the adapter,
     * layout manager, click handlers and decoration are set up only on the first call.
     */
    private fun setAdapter() {
        mBinding.mRvList.clearOnScrollListeners()
        // Only "新品" reports viewed items on scroll, whatever its title.
        if (mPresenter.mType == "新品") {
            mBinding.mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val manager = recyclerView.layoutManager
                    if (manager is GridLayoutManager) {
                        val viewIdList = ArrayList<String>()
                        val last = manager.findLastCompletelyVisibleItemPosition()
                        when (newState) {
                            // On idle it scans from mMinLastPosition through the last fully
                            // visible position, collecting non-null ids not yet in mViewIdHistory.
                            // Example: min 0, last 3, ids A, B, null, C with B already seen gives
                            // "A,C", and min becomes 3.
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                if (mMainGoodsAdapter == null) return
                                var start = mMinLastPosition
                                // When nothing is fully visible, last is -1 and the loop does not
                                // run.
                                while (start < last + 1) {
                                    if (mMainGoodsAdapter!!.data.size > start) {
                                        val item = mMainGoodsAdapter!!.data[start]
                                        if (!mViewIdHistory.contains(item.itemId) && item.itemId != null) {
                                            viewIdList.add(item.itemId!!)
                                        }
                                    }
                                    start++
                                }
                                if (viewIdList.size > 0) {
                                    var viewId = ""
                                    viewIdList.forEach {
                                        viewId += "$it,"
                                    }
                                    // viewIdList is non-empty here, so viewId ends with one comma
                                    // that this drops.
                                    val subId = viewId.substring(0, viewId.length - 1)
                                    Log.d("sendViewHistory", "2")

                                    mPresenter.sendViewHistory(subId, "1")
                                    mViewIdHistory.addAll(viewIdList)
                                    // mMinLastPosition advances only when something new was sent.
                                    mMinLastPosition = last
                                }
                            }
                            else -> {

                            }
                        }

                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }
        // Adapter-side setup happens once; later setAdapter calls keep the existing adapter.
        mMainGoodsAdapter ?: run {

            mMainGoodsAdapter = HomeMainGoodsAdapter(
                requireActivity() as Activity,
                R.layout.item_aidata_goods,
                "款式库"
            )
            mBinding.mRvList.layoutManager =
                GridLayoutManager(supportActivity as Context, 2)
            mBinding.mRvList.adapter = mMainGoodsAdapter
            mMainGoodsAdapter!!.setOnItemClickListener { adapter, view, position ->
                val mScItem = adapter.data[position] as HomeMainGoodsBean
                val picUrl = mScItem.picUrl
                val collect = mScItem.collect
                val itemId = mScItem.itemId
                val cPrice = mScItem.cprice
                val shopName = mScItem.shopName
                val title = mScItem.title
                val saleTime=mScItem.saleTime
                // An itemId of "-1" opens ContractZxbActivity, a null id shows a system error
                // toast, and any other id opens the detail page and logs a click event.
                when (itemId) {
                    "-1" -> {
                        val intent =
                            Intent(activity, ContractZxbActivity::class.java)
                        startActivity(intent)
                    }
                    null -> {
                        ToastUtils.showToast(resources.getString(R.string.system_error))
                    }
                    else -> {
                        val intent =
                            Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                        intent.putExtra("itemId", itemId)
                        intent.putExtra("picUrl", picUrl)
                        intent.putExtra("collect", collect)
                        intent.putExtra("price", cPrice)
                        intent.putExtra("shopName", shopName)
                        intent.putExtra("title", title)
                        intent.putExtra("saleTime",saleTime)
                        startActivity(intent)
                        BuriedPointUtil.buriedPoint(
                            activity,
                            "warehouse_click",
                            "款式库_内容点击",
                            mapOf(
                                "dataSource" to "淘系"
                            )
                        )
                    }
                }

            }
            // Long press opens the picture dialog with collect, shield, picture search,
            // inspiration and batch actions. The collect-buy entry is shown only when the
            // "isWhalePick" preference is true. Returning true consumes the press.
            mMainGoodsAdapter!!.setOnItemLongClickListener { adapter, _, position ->
                val item = mMainGoodsAdapter!!.data[position] as HomeMainGoodsBean
                val isWhalePick by SpUserInfoUtils("isWhalePick", false)
                BasePictureDialog(
                    requireContext(),
                    {
                        DialogClickUtil.collectGoods(this, item)
                    },
                    {
                        DialogClickUtil.collectBuyGoods(this, item)
                    },
                    {
                    },
                    false,
                    isShowShield = true,
                    isShowCollectBuy = isWhalePick
                ).apply {
                    this.setShieldFunction(item.isShield, ShieldDialogCallback(this@HomeGoodsLibraryDetailFragment, item))
                    this.setOnPicSearch(CameraPermissionAction(this@HomeGoodsLibraryDetailFragment, item))
                    this.setShowCollectBuy(InspirationAddAction(item, this@HomeGoodsLibraryDetailFragment))
                    this.setShowBatch(BatchOpWidgetAction(this@HomeGoodsLibraryDetailFragment))
                    this.show()
                }

                true
            }
            // Load more records the last item's id as the presenter's paging cursor (empty string
            // when null). It then requests with requestNotGetData false, which skips the scroll to
            // the top.
            mMainGoodsAdapter!!.setOnLoadMoreListener({
                mPresenter.mLastItemId = mMainGoodsAdapter!!.data.last().itemId ?: ""
                getGoodsData(false)
            }, mBinding.mRvList)
            mBinding.mRvList.addItemDecoration(
                RecyclerItemDecoration(
                    73,
                    AppUtils.dp2px(5f)
                )
            )
            // The trial restriction delegate is created once, together with the adapter, and only
            // when the trial limit is enabled.
            if(isTrialLimitEnable()){
                mTrialRestrictionViewDelegate = createTrialRestrictionViewDelegate()
            }
        }
        // Runs on every setAdapter call, so the empty view is rebuilt even when the adapter
        // already existed.
        setEmptyView()
    }

    /**
     * View-report window. mMinLastPosition is where the next scan starts; the item there was
     * already reported and is skipped by the history check. mMaxLastPosition is set only by the
     * first-page and restore reports.
     */
    var mMinLastPosition = 0
    var mMaxLastPosition = 0

    /**
     * Ids already sent to sendViewHistory. It is cleared when a "新品"/"精选" first page arrives, so
     * that page is reported afresh.
     */
    val mViewIdHistory = arrayListOf<String>()

    /**
     * Changes only the presenter's type. mType, which drives the filter setup, setTitles and the
     * title tag in getGoodsData, keeps its argument value.
     */
    fun setType(type: String) {
        mPresenter.mType = type
    }

    /**
     * Before the presenter exists, this only stores the fragment-side root id and clears the
     * sub-categories. Afterwards it also clears the request map, restores defaults, syncs the
     * parameters and either reloads or notifies a change.
     */
    fun setRootCategoryId(
        rootId: String,
        id: String,
        isRefresh: Boolean,
        rootCategoryName: String?
    ) {
        if (!isPresenterInitialized()) {
            mRootCategoryId = rootId
            mCategoryIds.clear()
            return
        }
        mRootCategoryId=rootId
        mPresenter.mRootCategoryId=rootId
        mCategoryIds.clear()
        mPresenter.mCategoryIds.clear()
        // A supplied name is shown as it is; otherwise the name is looked up from the new root id.
        mBinding.mClRank.mTvCategory.text =
            rootCategoryName ?: CategoryUtils.getTransCategoryName("taobao", isRoot = true, categoryId = mPresenter.mRootCategoryId)
        mPresenter.mMap.clear()
        restoreDefaultLocalParams("")
        setFilterNum()
        // Pushes the freshly reset filter choices to synced pages before loading.
        quickSyncParams()
        if (isRefresh) {
            getGoodsData()
        } else {
            notifyDataChanged()
        }
    }

    /**
     * Before the presenter exists, this only stores the ids for lazyLoadData to compare and copy.
     * Afterwards it resets filters, keeps the current sort field and reloads.
     */
    fun initCategoryId(ids: ArrayList<String>, updateByClick: Boolean = false) {

        if (!isPresenterInitialized()) {
            mCategoryIds.clear()
            mCategoryIds.addAll(ids)
            return
        }

        mCategoryIds.clear()
        mCategoryIds.addAll(ids)
        mPresenter.mCategoryIds.clear()
        mPresenter.mCategoryIds.addAll(ids)
        mPresenter.mMap.clear()
        restoreDefaultLocalParams("")
        initRbVisity(true)

        // updateByClick reaches the presenter as savePath through getGoodsData's isClick.
        getGoodsData(isClick = updateByClick)
    }

    /**
     * The sort popup and its binding are created on the first showPopWindow and reused afterwards.
     */
    private var mPopupWindowBinding: PopWindowRankMenuListBinding? = null
    private var mWindow: PopupWindow? = null
    /**
     * Created on the first showBatchOpWidgetV2 and reused afterwards.
     */
    protected lateinit var mBatchOperateFragment: BatchOperateFragment<IBatchSelectable>
    /**
     * Replaced in initRankRv when the popup is first built, so the instance assigned here is used
     * only until then.
     */
    private var mRankAdapter = BaseRankAdapter()
    /**
     * Shows the full-screen sort popup. Its first creation makes a tap on the background dismiss
     * it, and any dismissal animates the rank label back.
     */
    private fun showPopWindow() {
        if (mWindow == null) {
            val rootView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mPopupWindowBinding = PopWindowRankMenuListBinding.bind(rootView)
            mWindow = PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv(mPopupWindowBinding!!)
            mWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mClRank.mTvRank, mBinding.mClRank.mIconRank, isShowIn = false)
            }
            mPopupWindowBinding!!.mRankCl?.setOnClickListener {
                mWindow?.dismiss()
            }

            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true

        }
        val location = IntArray(2)
        mBinding.mSwList.getLocationOnScreen(location)
        // The top padding is the list's screen Y minus the status bar height, so the menu starts
        // at the list's top edge. Example: a list at y 400 with a 60 px status bar gives 340 px.
        mPopupWindowBinding!!.mRankCl.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)
        AnimationUtil.setRankAnimation(mBinding.mClRank.mTvRank, mBinding.mClRank.mIconRank, isShowIn = true)

        // The current label is looked up in the adapter's data to mark it selected, with 0 when it
        // is not found.
        val index = mRankAdapter.data.indexOf(mBinding.mClRank.mTvRank.text).let {
            if (it == -1) 0 else it
        }
        mRankAdapter.mSelectedPosition = index
        mRankAdapter.setNewData(mRankList)
        mWindow?.showAtLocation(mBinding.mSwList, Gravity.TOP, 0, 0)
    }

    private var mRankList = arrayListOf<String>()
    /**
     * Installs the sort adapter and its click handling; it runs only once, when the popup is first
     * created.
     */
    private fun initRankRv(view: PopWindowRankMenuListBinding) {
        view.mRvRank.layoutManager = LinearLayoutManager(activity as Context)
        mRankAdapter = BaseRankAdapter()
        view.mRvRank.adapter = mRankAdapter
        val dp2px = AppUtils.dp2px(44f)
        // The list can grow to 80% of the screen height minus three 44dp rows. Example: a 2000 px
        // screen with 44dp = 132 px allows 1600 − 396 = 1204 px.
        view.mRvRank.setMaxHeight((AppUtils.getScreenHeight().toFloat() * 0.8f) -  3 * dp2px)
        mRankAdapter.setOnItemClickListener { adapter, view, position ->
            mWindow?.dismiss()
            // Re-picking the selected option only closes the popup.
            if (position == mRankAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            // Each label maps to one sort field and direction. A label not listed here leaves the
            // previous sort in place but still reloads.
            when (mRankList[position]) {
                "本期收藏量降序" -> {
                    mPresenter.mSortField = "aggCollection"
                    mPresenter.mSortType = "desc"
                }
                "总销量升序" -> {
                    mPresenter.mSortField = "totalSaleVolume"
                    mPresenter.mSortType = "asc"
                }
                "总销量降序" -> {
                    mPresenter.mSortField = "totalSaleVolume"
                    mPresenter.mSortType = "desc"
                }
                "总销售额升序" -> {
                    mPresenter.mSortField = "totalSaleAmount"
                    mPresenter.mSortType = "asc"
                }
                "总销售额降序" -> {
                    mPresenter.mSortField = "totalSaleAmount"
                    mPresenter.mSortType = "desc"
                }
                "总预定数升序" -> {
                    mPresenter.mSortField = "totalPresaleVolume"
                    mPresenter.mSortType = "asc"
                }
                "总预定数降序" -> {
                    mPresenter.mSortField = "totalPresaleVolume"
                    mPresenter.mSortType = "desc"
                }
                "评价数升序" -> {
                    mPresenter.mSortField = "commentCount"
                    mPresenter.mSortType = "asc"
                }
                "评价数降序" -> {
                    mPresenter.mSortField = "commentCount"
                    mPresenter.mSortType = "desc"
                }
                "月销量升序" -> {
                    mPresenter.mSortField = "sale30day"
                    mPresenter.mSortType = "asc"
                }
                "月销量降序" -> {
                    mPresenter.mSortField = "sale30day"
                    mPresenter.mSortType = "desc"
                }
                "综合" -> {
                    mPresenter.mSortField = "favorNum"
                    mPresenter.mSortType = "desc"
                }
                "默认" -> {
                    mPresenter.mSortField = "firstDaySalesVolume"
                    mPresenter.mSortType = "desc"
                }
                "本期销量升序" -> {
                    mPresenter.mSortField = "aggSaleVolume"
                    mPresenter.mSortType = "asc"
                }
                "本期销量降序" -> {
                    mPresenter.mSortField = "aggSaleVolume"
                    mPresenter.mSortType = "desc"
                }
                "总收藏量降序" -> {
                    mPresenter.mSortField = "collect"
                    mPresenter.mSortType = "desc"
                }
                "本期销售额升序" -> {
                    mPresenter.mSortField = "aggSaleAmount"
                    mPresenter.mSortType = "asc"
                }
                "本期销售额降序" -> {
                    mPresenter.mSortField = "aggSaleAmount"
                    mPresenter.mSortType = "desc"
                }
                "价格升序" -> {
                    mPresenter.mSortField = "cPrice"
                    mPresenter.mSortType = "asc"
                }
                "价格降序" -> {
                    mPresenter.mSortField = "cPrice"
                    mPresenter.mSortType = "desc"
                }
                "最新上架" -> {
                    mPresenter.mSortField = "saleTime"
                    mPresenter.mSortType = "desc"
                }
                "最早上架" -> {
                    mPresenter.mSortField = "saleTime"
                    mPresenter.mSortType = "asc"
                }
                "本期预定数升序" -> {
                    mPresenter.mSortField = "aggPreSaleVolume"
                    mPresenter.mSortType = "asc"
                }
                "本期预定数降序" -> {
                    mPresenter.mSortField = "aggPreSaleVolume"
                    mPresenter.mSortType = "desc"
                }
                "总收藏升序" -> {
                    mPresenter.mSortField = "collect"
                    mPresenter.mSortType = "asc"
                }
                "总收藏降序" -> {
                    mPresenter.mSortField = "collect"
                    mPresenter.mSortType = "desc"
                }
            }
            // Jumps to the top only when rows exist, then tells the adapter the sort field and
            // updates the label before reloading.
            val isEmpty = mMainGoodsAdapter?.data?.size == 0
            if (!isEmpty) {
                mBinding.mRvList.scrollToPosition(0)
            }
            mMainGoodsAdapter?.mSortFiled = mPresenter.mSortField
            mBinding.mClRank.mTvRank.text = mRankAdapter.data[position]

            getGoodsData()
            mRankAdapter.mSelectedPosition = position
            mRankAdapter.notifyDataSetChanged()
            setFilterNum()
        }
        mRankAdapter.setNewData(mRankList)
    }

    /**
     * The rank label is the only trigger for the sort popup.
     */
    private fun initRadioChildView() {
        mBinding.mClRank.mTvRank.setOnClickListener {
            showPopWindow()
        }
    }

    /**
     * Builds a new empty view on every call and leaves it disabled until a response arrives, when
     * onGetGoodsListSuccess or onGetGoodsListError enables it again.
     */
    private fun setEmptyView() {
        val inflate = LayoutInflater.from(activity as Context)
            .inflate(R.layout.layout_base_empty, null, false)
        val emptyBinding = LayoutBaseEmptyBinding.bind(inflate)

        // While the filter badge is visible, the filter-empty texts are used unless the badge
        // reads "1" and both request dates equal DateUtils.getDate(-1); that case, and a hidden
        // badge, use the recommend text.
        if (mBinding.mClRank.mTvLibChooseNum.visibility != View.GONE) {
            if (mBinding.mClRank.mTvLibChooseNum.text != "1" || (mPresenter.mMap["startDate"] != DateUtils.getDate(
                    -1
                ) || mPresenter.mMap["endDate"] != DateUtils.getDate(-1))
            ) {
                emptyBinding.mTvNoPictureTitle.visibility = View.VISIBLE
                emptyBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                emptyBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
            } else {
                emptyBinding.mTvNoPictureTitle.visibility = View.GONE
                emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
            }

        } else {
            emptyBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        }

        mMainGoodsAdapter?.setEmptyView(inflate)
        mMainGoodsAdapter?.isUseEmpty(false)
    }

    /**
     * Rebuilds the sort options for the current type and title. With the default argument it also
     * resets the adapter position, the sort field and the label to the first option. Passing true
     * keeps the current sort field and label, as recovery and category changes need.
     */
    fun initRbVisity(notSetDefaultSortField: Boolean = false) {
        mRankList.clear()
        mBinding.mClRank.mTvRank.visibility = View.VISIBLE
        mBinding.mClRank.mIconRank.visibility = View.VISIBLE
        mBinding.mClRank.mViewRank.visibility = View.VISIBLE
        mBinding.mClRank.mIconRank.text = resources.getString(R.string.icon_home_down)
        if (notSetDefaultSortField.not()) {
            mRankAdapter.position = 0
        }
        when (mPresenter.mType) {
            "新品" -> {
                // "新品" with "精选" has no sort options; its other titles share seven options that
                // default to favorNum desc.
                when (mPresenter.mTitle) {
                    "精选" -> {
                        //不显示下拉
                        mBinding.mClRank.mTvRank.visibility = View.GONE
                        mBinding.mClRank.mIconRank.visibility = View.GONE
                        mBinding.mClRank.mViewRank.visibility = View.GONE
                        if (notSetDefaultSortField.not()) {
                            mBinding.mClRank.mIconRank.text=""
                            mPresenter.mSortField = ""
                        }

                    }
                    else -> {
                        mRankList.add("综合")
                        mRankList.add("总销量降序")
                        mRankList.add("总销售额降序")
                        mRankList.add("总收藏降序")
                        mRankList.add("评价数降序")
                        mRankList.add("价格升序")
                        mRankList.add("价格降序")

                        if (notSetDefaultSortField.not()) {
                            mPresenter.mSortField = "favorNum"
                            mPresenter.mSortType = "desc"
                        }
                    }
                }
            }
            "热销" -> {
                // "首发热销" sorts by first-day sales by default; every other "热销" title defaults to
                // aggSaleVolume desc.
                when (mPresenter.mTitle) {
                    "首发热销" -> {
                        mRankList.add("默认")
                        mRankList.add("总销量降序")
                        mRankList.add("总收藏量降序")
                        mRankList.add("价格升序")
                        mRankList.add("价格降序")
                        if (notSetDefaultSortField.not()) {
                            mPresenter.mSortField = "firstDaySalesVolume"
                            mPresenter.mSortType = "desc"
                        }
                    }
                    else -> {
                        mRankList.add("本期销量降序")
                        mRankList.add("本期收藏量降序")
                        mRankList.add("总收藏量降序")
                        mRankList.add("最新上架")
                        mRankList.add("价格升序")
                        mRankList.add("价格降序")
                        if (notSetDefaultSortField.not()) {
                            mPresenter.mSortField = "aggSaleVolume"
                            mPresenter.mSortType = "desc"
                        }
                    }
                }

            }
            "预售" -> {
                Log.d("预售", mPresenter.mTitle)
                // The three "预售" titles each have their own option list. Example: "定金预售" lists 13
                // options and defaults to aggPreSaleVolume desc with the label "本期预定数降序". Any
                // other title leaves the list empty.
                when (mPresenter.mTitle) {
                    "全款预售" -> {
                        mRankList.add("月销量降序")
                        mRankList.add("月销量升序")
                        mRankList.add("最新上架")
                        mRankList.add("最早上架")
                        mRankList.add("总销量降序")
                        mRankList.add("总销量升序")
                        mRankList.add("总销售额降序")
                        mRankList.add("总销售额升序")
                        mRankList.add("总收藏降序")
                        mRankList.add("总收藏升序")
                        mRankList.add("评价数降序")
                        mRankList.add("评价数升序")
                        mRankList.add("价格降序")
                        mRankList.add("价格升序")
                        if (notSetDefaultSortField.not()) {
                            mPresenter.mSortField = "sale30day"
                            mPresenter.mSortType = "desc"
                        }
                    }
                    "新品预热" -> {
                        mRankList.add("最新上架")
                        mRankList.add("最早上架")
                        mRankList.add("总收藏降序")
                        mRankList.add("总收藏升序")
                        mRankList.add("价格降序")
                        mRankList.add("价格升序")
                        if (notSetDefaultSortField.not()) {
                            mPresenter.mSortField = "saleTime"
                            mPresenter.mSortType = "desc"
                        }
                    }
                    "定金预售" -> {
                        mRankList.add("本期预定数降序")
                        mRankList.add("本期预定数升序")
                        mRankList.add("总预定数降序")
                        mRankList.add("总预定数升序")
                        mRankList.add("总销量降序")
                        mRankList.add("总销量升序")
                        mRankList.add("总销售额降序")
                        mRankList.add("总销售额升序")
                        mRankList.add("总收藏降序")
                        mRankList.add("总收藏升序")
                        mRankList.add("评价数降序")
                        mRankList.add("评价数升序")
                        mRankList.add("最新上架")
                        if (notSetDefaultSortField.not()) {
                            mPresenter.mSortField = "aggPreSaleVolume"
                            mPresenter.mSortType = "desc"
                        }
                    }
                }

            }
            else -> {
            }
        }
        // The adapter gets the sort field on every call, even when it was kept.
        mMainGoodsAdapter?.mSortFiled = mPresenter.mSortField
        // An empty option list hides the sort controls, which covers "精选" and any unknown type or
        // title.
        if (mRankList.size == 0) {
            mBinding.mClRank.mTvRank.visibility = View.GONE
            mBinding.mClRank.mIconRank.visibility = View.GONE
            mBinding.mClRank.mViewRank.visibility = View.GONE
        }
        // The label is reset to the first option only when defaults were applied and the controls
        // are visible, so mRankList is non-empty here.
        if (mBinding.mClRank.mTvRank.visibility == View.VISIBLE && notSetDefaultSortField.not()) {
            mBinding.mClRank.mTvRank.text = mRankList[0]
        }

    }

    override fun getPagePath(): String {
        return mType
    }

    /**
     * Appends the category label text, when not blank, to the base path.
     */
    override fun getAbsolutePagePath(): String {
        val categoryName = mBinding.mClRank.mTvCategory.text
        val absolutePagePath = super.getAbsolutePagePath()
        return if (categoryName.isNotBlank()) {
            "${absolutePagePath}/${categoryName}"
        } else absolutePagePath
    }

    /**
     * Includes the type, so each mode keeps its own filter name.
     */
    override fun getFilterName(): String {
        return  "款式库-淘系-$mType"
    }

    override fun getSyncModuleId(): String {
        return "pic_lib_tb"
    }

    fun getData() {
        getGoodsData()
    }

    /**
     * Rebuilds the title and category parts of mOtherParams from current state and then requests.
     * requestNotGetData true scrolls a non-empty list to the top before loading; false, as used by
     * load more, keeps the position.
     */
    fun getGoodsData(requestNotGetData: Boolean = true, isClick: Boolean = false) {
        setFilterNum()
        // The title tag key depends on mType: "新品" and "热销" each write their own key, and "预售"
        // writes none.
        when (mType) {
            "新品" -> {
                mPresenter.mOtherParams["zy_taobao_new_tag"] = mPresenter.mTitle
            }
            "热销" -> {
                mPresenter.mOtherParams["zy_taobao_hot_tag"] = mPresenter.mTitle

            }
            "预售" -> {
            }
            else -> {
            }
        }
        mPresenter.mOtherParams["zy_root_category_name"] =
            CategoryUtils.getIndustryAndCategoryNameById(mPresenter.mRootCategoryId, "")?.first
        // With no sub-categories, the name list is removed rather than sent empty.
        if (mPresenter.mCategoryIds.isNotEmpty()) {
            mPresenter.mOtherParams["zy_category_name_list"] =
                CategoryUtils.getCategoryNameListByIds(
                    mPresenter.mCategoryIds, mPresenter.mRootCategoryId,
                    "taobao"
                )
        } else {
            mPresenter.mOtherParams.remove("zy_category_name_list")
        }

        if (requestNotGetData && !mMainGoodsAdapter?.data.isNullOrEmpty()) {
            mBinding.mRvList.scrollToPosition(0)
        }
        mPresenter.getGoodsData(requestNotGetData, savePath = isClick)
    }

    /**
     * start 1 marks a first page; any other value appends. setFilterNum runs first because it
     * disables the empty view, and the next step enables it again.
     */
    override fun onGetGoodsListSuccess(start: Int, resultList: List<HomeMainGoodsBean>?) {
        setFilterNum()
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }
        mMainGoodsAdapter?.isUseEmpty(true)
        if (start == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        // An empty first page clears the list and resets the view-report window. An empty later
        // page asks the trial delegate to wrap the list end, and its answer (false when there is
        // no delegate) goes to loadMoreEnd.
        if (resultList.isNullOrEmpty()) {
            val isNeedShowTrialAuthEdit = if (start == 1) {
                mMaxLastPosition = 0
                mMinLastPosition = 0
                mMainGoodsAdapter?.setNewData(null)
                false
            } else {
                mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() == true
            }
            mMainGoodsAdapter?.loadMoreEnd(isNeedShowTrialAuthEdit)
        } else {
            if (start == 1) {
                if (!mMainGoodsAdapter?.data.isNullOrEmpty()) {
                    mBinding.mRvList.scrollToPosition(0)
                }

                mMainGoodsAdapter?.setNewData(resultList)
                mMainGoodsAdapter?.loadMoreComplete()
                // A first page of "新品"/"精选" resets view history and reports the items fully
                // visible right away, because no scroll has happened yet to trigger the scroll
                // listener.
                if (mPresenter.mType == "新品" && mPresenter.mTitle == "精选") {
                    mViewIdHistory.clear()
                    mMinLastPosition = 0
                    mMaxLastPosition =
                        (mBinding.mRvList.layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()

                    val viewIdList = ArrayList<String>()
                    mMainGoodsAdapter?.let {
                        var start = mMinLastPosition
                        while (start < mMaxLastPosition + 1) {
                            if (mMainGoodsAdapter!!.data.size > start) {
                                val item = mMainGoodsAdapter!!.data[start]
                                if (!mViewIdHistory.contains(item.itemId) && item.itemId != null) {
                                    viewIdList.add(item.itemId!!)
                                }
                            }
                            start++
                        }
                    }

                    if (viewIdList.size > 0) {
                        var viewId = ""
                        viewIdList.forEach {
                            viewId += "$it,"
                        }
                        val subId = viewId.substring(0, viewId.length - 1)
                        Log.d("sendViewHistory", "2")
                        mPresenter.sendViewHistory(subId, "1")
                        mViewIdHistory.addAll(viewIdList)
                        mMinLastPosition = mMaxLastPosition
                    }
                }
            } else {
                mMainGoodsAdapter?.addData(resultList)
                mMainGoodsAdapter?.loadMoreComplete()
            }
        }
    }

    /**
     * Stops the refresh spinner and ends paging for any page. Only a failed first page clears the
     * list and enables the empty view; the toast shows the error text or an empty string.
     */
    override fun onGetGoodsListError(start: Int, errorDesc: String?) {
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }
        if (start == 1) {
            if (!mMainGoodsAdapter?.data.isNullOrEmpty()) {
                mBinding.mRvList.scrollToPosition(0)
            }
            mMainGoodsAdapter?.setNewData(null)
            mMainGoodsAdapter?.isUseEmpty(true)
        }
        mMainGoodsAdapter?.loadMoreEnd()
        ToastUtils.showToast(errorDesc ?: "")
    }

    /**
     * Reports whether the current sort equals the default that initRbVisity sets for this type and
     * title, so the two must be changed together. Example: "热销"/"首发热销" with firstDaySalesVolume
     * desc returns true.
     */
    override fun checkIsDefRank(): Boolean {
        when (mPresenter.mType) {
            "新品" -> {
                when (mPresenter.mTitle) {
                    "精选" -> {
                        return mPresenter.mSortField == ""
                    }
                    else -> {
                        return mPresenter.mSortField == "favorNum" && mPresenter.mSortType == "desc"
                    }
                }
            }
            "热销" -> {
                return when (mPresenter.mTitle) {
                    "首发热销" -> {
                        mPresenter.mSortField == "firstDaySalesVolume" && mPresenter.mSortType == "desc"
                    }
                    else -> {
                        mPresenter.mSortField == "aggSaleVolume" && mPresenter.mSortType == "desc"
                    }
                }
            }
            "预售" -> {
                return when {
                    mPresenter.mTitle == "新品预热" && mPresenter.mSortField == "saleTime" && mPresenter.mSortType == "desc" -> {
                        true
                    }
                    mPresenter.mTitle == "定金预售" && mPresenter.mSortField == "aggPreSaleVolume" && mPresenter.mSortType == "desc" -> {
                        true
                    }
                    mPresenter.mTitle == "全款预售" && mPresenter.mSortField == "sale30day" && mPresenter.mSortType == "desc" -> {
                        true
                    }
                    else -> {
                        false
                    }
                }

            }
            else -> {
                return false
            }
        }
    }


    /**
     * Updates the filter and category badges, the shadow and the empty view. It does nothing
     * before initPresenter, and every call also rebuilds the empty view in its disabled state.
     */
    private fun setFilterNum() {
        if (!mIsInitPresenter) {
            return
        }
        val filterSelectedNum = mFilterFragment.filterSelectedNum
        if (filterSelectedNum != 0) {
            mBinding.mClRank.mTvLibChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mClRank.mTvLibChooseNum.visibility = View.GONE
        }
        mBinding.mClRank.mTvLibChooseNum.text = filterSelectedNum.toString()
        mBinding.mClRank.mTvCategoryChooseNum.text = mPresenter.mCategoryIds.size.toString()
        if (mPresenter.mCategoryIds.size == 0) {
            mBinding.mClRank.mTvCategoryChooseNum.visibility = View.GONE
        } else {
            mBinding.mClRank.mTvCategoryChooseNum.visibility = View.VISIBLE
        }
        checkShadowIsNeedShow()
        setEmptyView()
    }

    /**
     * Null until setAdapter first runs, so most uses go through safe calls.
     */
    var mMainGoodsAdapter: HomeMainGoodsAdapter? = null

    /**
     * The delegate is attached to the goods list, where onGetGoodsListSuccess asks it to wrap the
     * list end.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TrialRestrictionViewDelegate(supportActivity as Context, mBinding.mRvList)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_goods_lib_detail
    }

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentGoodsLibDetailBinding::bind)
        mBinding = binding
    }

    /**
     * Sync recovery uses the Taobao picture library recover object, paired with createSyncPage
     * below.
     */
    override fun createPageSyncRecover(): BaseSyncRecover {
        return PicLibTaobaoSyncRecover()
    }

    /**
     * Applies parameters synced from another page. Extra parameters are merged into mOtherParams,
     * not replacing them, and filter choices replace mChooseResultParams.
     */
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        val extraParams =
            params["recover_extra_params"] as? Map<String, Any>
                ?: mapOf()
        mPresenter.mOtherParams.putAll(extraParams)
        val resultMap =
            (params[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: mapOf()).let {
                it
            }
        mChooseResultParams.clear()
        mChooseResultParams.putAll(resultMap)
        // Setting the current title makes initMap see an unchanged title, so syncing never resets
        // the title or sort.
        mChooseResultParams["title"] = mPresenter.mTitle
        if (mCurrentHashMap.size > 1) {
            mCurrentHashMap.putAll(resultMap)
        }
        mFilterFragment.forceBatchUpdateFilterValue(resultMap)
        // requestData false applies the filters without loading; the load happens on a later
        // getGoodsData.
        initMap(mChooseResultParams, false)
    }

    fun quickSyncParams() {
        // Sends a copy, so later edits to mChooseResultParams do not change what was synced.
        syncParams(mChooseResultParams.toMutableMap())
    }

    override fun createSyncPage(): SyncPage? {
        return PicLibTaobaoPageFactory.getTaobaoSyncPage(getSyncPageId())
    }

    /**
     * The shadow is hidden when the scroll content is wider than its container. Before layout both
     * widths are 0, so the shadow shows.
     */
    private fun checkShadowIsNeedShow() {
        if (mBinding.mClRank.mHsv.measuredWidth >
            mBinding.mClRank.mClMaxWidth.measuredWidth
        ) {
            mBinding.mClRank.mViewShadow.visibility = View.GONE
        } else {
            mBinding.mClRank.mViewShadow.visibility = View.VISIBLE
        }
    }

    /**
     * Also copied into the batch data pack's enableTrialLimit.
     */
    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any BaseEventBean is passed to GoodsShieldDelegate together with the currently shown items,
     * whose shield state it updates.
     */
    @Subscribe
    fun onBaseEvent(eventBean: BaseEventBean) {
        GoodsShieldDelegate.updateItemShieldState(
            mMainGoodsAdapter?.data.orEmpty(),
            eventBean
        )
    }

    /**
     * Reuses one batch fragment instance and gives it a fresh data pack and listener on every
     * open.
     */
    fun showBatchOpWidgetV2() {
        if (!::mBatchOperateFragment.isInitialized) {
            mBatchOperateFragment = BatchOperateFragment()
        }
        val generateBatchOpDataPack = generateBatchOpDataPackV2() ?: return
        // The cast widens the pack's element type; the items themselves are HomeMainGoodsBean.
        mBatchOperateFragment.setBatchOpDataPack(generateBatchOpDataPack as BatchOpDataPack<IBatchSelectable>)
        mBatchOperateFragment.setOnBatchOperateListener(BatchOpWidgetListener(this))
        mBatchOperateFragment.show(childFragmentManager, "batchOperate")
    }

    /**
     * Puts the list back as the batch screen left it: presenter request state, rows and scroll
     * position. It then collapses the parent and reports the visible items.
     */
    fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>) {
        mPresenter.restoreStateFromFinalRequestParams(dataPack.requestParams as Map<String, Any>, true)
        // Every item must be a HomeMainGoodsBean, or the cast throws.
        mMainGoodsAdapter?.setNewData(dataPack.currentData.map { it as HomeMainGoodsBean })
        mBinding.mRvList.scrollToPosition(
            dataPack.firstVisiblePosition
        )
        this.requestParentCollapsed()
        postReadItemsWhenRestoreSourceList()
    }

    //在恢复后列表原型屏幕上的item可记录为“已看”
    private fun postReadItemsWhenRestoreSourceList() {
        // Only "新品"/"精选" reports views. The work is posted so the fully visible position is read
        // after the list has laid out the restored rows.
        if (mPresenter.mType == "新品" && mPresenter.mTitle == "精选") {
            mBinding.mRvList.post {
                mMaxLastPosition = mBinding.mRvList.getLastCompleteVisibleItemPosition()
                if (mMaxLastPosition < mMinLastPosition) {
                    return@post
                }
                // Indexes are clamped to the data size. Example: 10 rows, min 4 and max 7 report
                // rows 4 to 7, minus ids without a value or already sent.
                val viewIds = mMainGoodsAdapter
                    ?.data
                    ?.let { it.subList(minOf(mMinLastPosition, it.size), minOf(mMaxLastPosition + 1, it.size)) }
                    ?.mapNotNull { it.itemId }
                    ?.filter { viewId ->
                        !mViewIdHistory.contains(viewId)
                    }
                    ?: emptyList()
                mViewIdHistory.addAll(viewIds)
                mPresenter.sendViewHistory(viewIds.toString(","), "1")
                mMinLastPosition = mMaxLastPosition
            }
        }
    }

    /**
     * Packs the current rows, scroll position and final request parameters for the batch screen,
     * with collect and download as the supported commands, each with its own transform.
     */
    private fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable>? {
        val collectTransform = TaoBaoHomeBeanCollectBeanTransform()
        val shareTransform = TaoBaoHomeBeanDownLoadBeanTransform()
        // "新品"/"精选" rows are reloaded on the batch screen with the recommend-list presenter; all
        // other modes use the other-list presenter.
        val originListPresenterPresenterKls =
            if (mPresenter.mType == "新品" && mPresenter.mTitle == "精选") {
                TaoBaoGoodsLibRecommendListPresenter::class.java
            } else {
                TaoBaoGoodsLibOtherListPresenter::class.java
            }
        return BatchOpDataPack(
            currentData = mMainGoodsAdapter?.data.orEmpty(),
            listFragmentPresenterClass = originListPresenterPresenterKls,
            listFragmentClass = TaoBaoGoodsBatchOpListFragment::class.java,
            firstVisiblePosition = mBinding.mRvList.getFirstVisibleItemPosition(),
            requestParams = getFinalRequestParams(),
            supportCommandTypes = listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
            supportCommandRequestDataTransforms = mapOf(
                BatchCommandType.COLLECT to collectTransform,
                BatchCommandType.DOWNLAND to shareTransform
            ),
            enableTrialLimit = enablePageTrialLimit()
        )

    }

    /**
     * Copies the presenter's cached final request parameters (empty when there are none) and adds
     * the local_ title, type, adapter type and sort field keys, so the batch data pack carries the
     * full page state.
     */
    fun getFinalRequestParams(): Map<String, Any?> {
        return mPresenter.mFinalRequestParamsCached.orEmpty().toMutableMap<String, Any?>().apply {
            put("title", mPresenter.mTitle)
            put("local_goods_type", mPresenter.mType)
            put("local_taobao_adapter_type", mMainGoodsAdapter?.mType)
            put("local_taobao_adapter_sort_type", mMainGoodsAdapter?.mSortFiled)
        }
    }

}
