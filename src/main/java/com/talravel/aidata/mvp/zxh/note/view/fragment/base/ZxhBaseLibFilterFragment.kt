/*
 * Builds the shared filter bar for list pages: an industry drop-down, a sort drop-down and a
 * filter-dialog button, all bound from a view stub once it inflates. User choices go to the
 * out-filter controller, which passes them to child list fragments. Each choice is first checked
 * against a snapshot of the current zone's original filters; a mismatch posts a ZoneSwitchEvent
 * instead of filtering in place. Zone rules are looked up by template type and title, and they
 * decide whether the bar is shown and whether data reloads on page switch. Recovered request
 * params rebuild both the "otherParams" and "filter" groups and then take a new snapshot.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment.base

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.out_filter.BaseOuterFilterInjectFragment
import com.talravel.aidata.base.out_filter.OutFilterController
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.databinding.LayoutFilterNoteListBinding
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.base.support.ZxhRankManagerDelegate
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.home.model.IZxhBaseIndustry
import com.talravel.aidata.mvp.zxh.home.model.ZxhIndustryBean
import com.talravel.aidata.mvp.zxh.home.view.manager.ZxhIndustryPopManager
import com.talravel.aidata.mvp.zxh.note.model.ZoneRule
import com.talravel.aidata.mvp.zxh.note.model.ZoneSwitchEvent
import com.talravel.aidata.mvp.zxh.note.model.ZxhLibRankModel
import com.talravel.aidata.mvp.zxh.note.view.support.ZxhNoteZoneRuleDataSource
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.MapUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ext.toArrayList
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.support.ext.computeIfAbsentCompat
import org.greenrobot.eventbus.EventBus

abstract class ZxhBaseLibFilterFragment<T : BaseContract.BasePresenter<*>> : BaseOuterFilterInjectFragment<T>() {

    /**
     * Assigned only in the view-stub inflate listener, so any member reading it before inflation
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mFilterBinding: LayoutFilterNoteListBinding
        protected set

    protected var mTitle: String = ""

    /**
     * Overridden by the "type" argument in initVariables; with title it is the key for
     * getCurrentZoneRule and for ZoneSwitchEvent.
     */
    protected open var mZxhOfficialQueryTemplateType: ZxhOfficialQueryTemplateType = ZxhOfficialQueryTemplateType.NOTE_LIB

    protected val mZxhRankManagerDelegate by lazy { ZxhRankManagerDelegate() }

    protected open fun getDefaultSortName(): String = ""

    /**
     * Current industry selection; buildZoomCompareFilterParams, switchToAllChannel and
     * getDefaultBundle read it, so it must be updated before those run.
     */
    protected val mSelectIndustryList = arrayListOf<String>()
    /**
     * One shared condition object, starting false; set to true by resetZoneConfig when the zone
     * keeps its data, and by onRecoverRequestParams.
     */
    protected val mSubFragmentFirstLazyLoadDataCondition =
        ZxhBaseListFragment.Config.ParamsFirstLazyLoadDataCondition(false)

    protected lateinit var mGenderIndustryPopupManager: ZxhIndustryPopManager
    protected fun isIndustryPopupManagerInit() = ::mGenderIndustryPopupManager.isInitialized

    /**
     * Flattens every rank group into one list and returns the first item whose name matches
     * exactly, or null when none does.
     */
    protected open fun getRankItem(rankName: String) =
        ZxhLibRankModel.getRankList(getRankDataSourceType()).map {
            it.value
        }.flatMap {
            it
        }.firstOrNull {
            it.name == rankName
        }

    abstract fun getRankDataSourceType(): String

    override fun createOutFilterController(): OutFilterController {
        return object : OutFilterController(this) {
            override fun onCreateSubFragment(childFragment: BaseFragment) {
                super.onCreateSubFragment(childFragment)
                // A child without arguments gets an empty Bundle so the config can be stored; an
                // existing config is reused, otherwise a default one is created.
                if (childFragment.arguments == null) {
                    childFragment.arguments = Bundle()
                }
                val config = childFragment.arguments?.getParcelable<ZxhBaseListFragment.Config>(
                    "extra_key_config"
                ) ?: ZxhBaseListFragment.Config()
                // Points every child's config at this fragment's shared condition before it is
                // written back under the same key.
                config.firstLazyLoadDataCondition = mSubFragmentFirstLazyLoadDataCondition
                childFragment.arguments?.putParcelable("extra_key_config", config)
            }
        }
    }

    protected fun checkShadowIsNeedShow() {
        // Returns early when the binding has no shadow view.
        if (mFilterBinding?.mViewShadow == null) return
        // Shows the shadow when the scroll view is narrower than its content, e.g. 300px against
        // 420px gives VISIBLE; equal widths give GONE.
        if (mFilterBinding.mHsv.measuredWidth < mFilterBinding.mClMaxWidth.measuredWidth)
            mFilterBinding.mViewShadow.visibility = (View.VISIBLE)
        else mFilterBinding.mViewShadow.visibility = (View.GONE)
    }

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        mOutFilterController.mFilterViewStub.setOnInflateListener { _, inflated ->
            mFilterBinding = LayoutFilterNoteListBinding.bind(inflated)
        }
    }

    override fun initVariables() {
        super.initVariables()
        // Missing arguments fall back to empty strings.
        mTitle = arguments?.getString("title") ?: ""
        mRequestParams = arguments?.getString(ApiConstants.REQUEST_PARAMS) ?: ""
        arguments?.getString("type")?.let {
            // valueOf throws IllegalArgumentException if the argument is not an exact enum
            // constant name.
            mZxhOfficialQueryTemplateType = ZxhOfficialQueryTemplateType.valueOf(it)
        }
    }

    override fun initWidget() {
        super.initWidget()
        // Seeds the selection from the "industryList" argument before the drop-downs are wired.
        updateIndustryView(setSelectedIndustryList())
        initIndustry()
        initRankView()
        mFilterBinding.mFilterView.setOnClickListener {
            (mFilterFragment as BaseFilterDialogFragment<Any, *, *>).setFilterData { resultMap ->
                if (canUpdateFilterData(resultMap)) {
                    mOutFilterController.setFilterResult("filter", resultMap)
                    mFilterBinding.mFilterView.setNum(mFilterFragment.getFilterSelectedNum())
                    checkShadowIsNeedShow()
                    // Stores a copy of the result in mChooseResultParams, so later industry
                    // confirmations compare against the latest dialog values.
                    mChooseResultParams.clear()
                    mChooseResultParams.putAll(resultMap)
                } else {
                    switchToAllChannel(resultMap)
                }
            }.show(childFragmentManager, getFilterName())
        }
        // Restores the badge count if the filter dialog already exists.
        if (isFilterInit()) {
            mFilterBinding.mFilterView.setNum(mFilterFragment.getFilterSelectedNum())
        }
    }

    private fun switchToAllChannel(resultMap: Map<String, Any>) {
        val params =
            LinkedHashMap<String, Any>().apply { putAll(ZxhBaseListPresenter.processIndustryParams(mSelectIndustryList)) }
        params.putAll(resultMap)
        EventBus.getDefault().post(
            ZoneSwitchEvent(
                mZxhOfficialQueryTemplateType, mTitle, params
            )
        )
    }

    protected open fun canUpdateFilterData(resultMap: Map<String, Any>): Boolean {
        val thisParams = buildZoomCompareFilterParams(resultMap)
        // A null snapshot means no zone constraint, so any change is allowed; otherwise deep
        // equality is required. Snapshot {industry:[x]} against current industry [y] gives false.
        return MapUtils.areMapsDeepEqual(thisParams, mZoneOriginFilterValue ?: mapOf())
                || mZoneOriginFilterValue == null
    }

    override fun finishCreateView(state: Bundle?) {
        super.finishCreateView(state)
        resetZoneConfig()
    }

    protected open fun initIndustry() {
        this.initGenderIndustryPopupManager()
        mFilterBinding.mDvIndustry.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                // A subclass can veto the popup; the drop-down then stays expanded until something
                // shrinks it.
                if (interceptIndustrySelectorShow()) return
                scrollWhenManagerShow()
                // Waits 100 ms after scrollWhenManagerShow before showing. The manager is built
                // only after the async industry load, so an early tap collapses the drop-down.
                AppUtils.runOnUIDelayed({
                    if (this@ZxhBaseLibFilterFragment::mGenderIndustryPopupManager.isInitialized) {
                        mGenderIndustryPopupManager.setSelect(mSelectIndustryList)
                        mGenderIndustryPopupManager.showPopupWindow(mFilterBinding.mClFilter)
                    } else {
                        mFilterBinding.mDvIndustry.shrink()
                    }
                }, 100)
            }

            override fun onShrink() {}
        })
        setDefIndustryList()
        setSelectedIndustryList()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        recoverRequestParams()
    }

    protected open fun scrollWhenManagerShow() {
    }

    /**
     * 是否拦截行业选择器展示
     */
    protected open fun interceptIndustrySelectorShow(): Boolean {
        return false
    }

    open protected fun setDefIndustryList() {}

    protected open fun initGenderIndustryPopupManager() {
        // Runs asynchronously; a null list keeps the earlier industry entries, but a new manager
        // is created either way.
        loadIndustry { list ->
            list?.let {
                mIndustryList.clear()
                mIndustryList.addAll(it)
            }
            mGenderIndustryPopupManager = ZxhIndustryPopManager(
                mContext!!,
                true,
                object : ZxhIndustryPopManager.OnDropDownPopupCallback {
                    override fun onConfirmClick(category: ArrayList<String>) {
                        // Updates mSelectIndustryList first, because canUpdateFilterData builds
                        // its comparison from that list and must see the new industries.
                        updateIndustryView(category)
                        if (canUpdateFilterData(mChooseResultParams)){
                            mOutFilterController.setFilterResult("otherParams", "industry", category)
                        } else {
                            switchToAllChannel(mChooseResultParams)
                        }
                    }

                    override fun onConfirmClickV2(channelInfoGroup: List<ArrayList<String>>) {

                    }

                    override fun configWindows(window: PopupWindow) {
                        // Keeps the drop-down arrow in step with the popup however it is closed.
                        window.setOnDismissListener {
                            mFilterBinding.mDvIndustry.shrink()
                        }
                    }
                },
                isSupportMultiSelectIndustry()
            )
            mGenderIndustryPopupManager.setAdapterData(mIndustryList)
        }
    }

    protected open fun isSupportMultiSelectIndustry(): Boolean {
        return true
    }

    open fun loadIndustry(dataCallback: (List<ZxhIndustryBean>?) -> Unit) {
        // Passes the network result straight through; subclasses can override this to supply a
        // list another way.
        NetworkUtils.loadZxhIndustryList(this) {
            dataCallback.invoke(it)
        }
    }

    /**
     * Backing data for the industry popup, replaced in place on each successful load.
     */
    val mIndustryList = arrayListOf<ZxhIndustryBean>()

    private fun setSelectedIndustryList(): ArrayList<String> {
        return arguments?.getStringArrayList("industryList") ?: arrayListOf()
    }

    protected fun updateIndustryView(category: ArrayList<String>) {
        mSelectIndustryList.clear()
        mSelectIndustryList.addAll(category)
        // The badge shows CategoryUtils' count for the categories, not the raw list size.
        mFilterBinding.mDvIndustry?.setSelectNum(CategoryUtils.getZxhIndustryCategorySize(category))
        checkShadowIsNeedShow()
    }

    //region 切换tab逻辑
    private var isFirstLoad = true
    /**
     * Snapshot of the zone's original industry and filter values used by canUpdateFilterData; null
     * disables the check.
     */
    protected var mZoneOriginFilterValue: Map<String, Any>? = null

    open fun onWillSwitchPage() {
        // Skips the zone reset until the presenter exists.
        if (!isPresenterInitialized()) return
        resetZoneConfig()
    }

    //endregion
    protected open fun initRankView() {
        // The rank popup and the sort drop-down are linked both ways: dismissing the list
        // collapses the drop-down, and picking an item sets its label and forwards the item to the
        // controller.
        mZxhRankManagerDelegate.generateRank(
            requireContext(), ZxhLibRankModel.getRankList(getRankDataSourceType())
        ).setOnRankStateCallback(object : ZxhRankManagerDelegate.OnRankStateCallback {
            override fun onRankListDismiss() {
                mFilterBinding.mDvSort.shrink()
            }

            override fun onItemClick(item: TikTokGalleryChildItem) {
                mFilterBinding.mDvSort.setContent(item.name)
                checkShadowIsNeedShow()
                mOutFilterController.onSortItemClick(item)
            }
        })
        mFilterBinding.mDvSort.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                scrollWhenManagerShow()
                // Uses the same 100 ms delay as the industry drop-down; the default sort name is
                // passed each time it is shown.
                AppUtils.runOnUIDelayed({
                    mZxhRankManagerDelegate.showRank(mFilterBinding.mClFilter, getDefaultSortName())
                }, 100)
            }

            override fun onShrink() {}
        })
        mFilterBinding.mDvSort.setContent(getDefaultSortName())
    }

    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        super.getDefaultBundle(fragment)
        fragment?.setFilterResult(
            "otherParams", hashMapOf<String, Any?>().apply {
                // The default sort is sent only when its name matches a rank item; industry is
                // sent only when something is selected.
                getRankItem(getDefaultSortName())?.let {
                    put("sortField", it.type)
                    put("sortOrder", it.order)
                }
                if (mSelectIndustryList.isNotEmpty()) {
                    put("industry", mSelectIndustryList)
                }
            })
        fragment?.setFilterResult("filter", hashMapOf<String, Any?>().apply {
            // The initial filter group comes from mChooseInitParams, not from the current dialog
            // result.
            putAll(mChooseInitParams)
        })
    }

    //region 专区逻辑
    protected open fun resetZoneConfig() {
        // With no rule for this type and title, nothing changes.
        val rule = getCurrentZoneRule() ?: return
        mFilterBinding.mClFilter.changeVisibleState(rule.showFilter)
        // A resetting zone, or one with pending request params, marks params unrecovered and
        // reloads. The first call only sets up, because the children have not loaded yet.
        if (rule.resetDataWhenShow || mRequestParams.isNotBlank()) {
            isRecovered = false
            if (!isFirstLoad) {
                notifyDataChanged()
            }
        } else {
            // Otherwise children may run their first lazy load right away.
            mSubFragmentFirstLazyLoadDataCondition.update(true)
        }
        isFirstLoad = false
    }

    /**
     * Merges the current industries with the filter params minus the publish-time and metric-date
     * keys, so time changes never count as leaving the zone. Industry [x] with {minPublishTime:10,
     * tag:"a"} gives {industry:[x], tag:"a"}. An "industry" key in params overrides the list.
     */
    fun buildZoomCompareFilterParams(params: Map<String, Any>): MutableMap<String, Any> {
        val thisParams = mutableMapOf<String, Any>()
        thisParams["industry"] = mSelectIndustryList.toMutableList()
        val thisFilterParams = params.toMutableMap()
        thisFilterParams.remove("minPublishTime")
        thisFilterParams.remove("maxPublishTime")
        thisFilterParams.remove("metricDate")
        thisParams.putAll(thisFilterParams)
        return thisParams
    }

    fun buildZoneOriginFilterParams() {
        val rule = getCurrentZoneRule() ?: return
        // Takes the snapshot only once, and only for zones that reset data when shown.
        if ((mZoneOriginFilterValue.isNullOrEmpty()) && rule.resetDataWhenShow)
            mZoneOriginFilterValue = buildZoomCompareFilterParams(mChooseResultParams)
    }
    //endregion

    override fun recoverRequestParams() {
        super.recoverRequestParams()
        val rule = getCurrentZoneRule() ?: return
        // Zones that keep their data drop the request params after recovery, so later
        // resetZoneConfig calls do not reload.
        if (!rule.resetDataWhenShow) {
            mRequestParams = ""
        }
    }

    override fun setRecoverParams(requestParams: String) {
        super.setRecoverParams(requestParams)
        // Keeps the params so resetZoneConfig sees them as non-blank and reloads.
        this.mRequestParams = requestParams
    }

    /**
     * 获取当前专区 规则
     */
    open fun getCurrentZoneRule(): ZoneRule? {
        return ZxhNoteZoneRuleDataSource.getZoneRule(
            mZxhOfficialQueryTemplateType, mTitle
        )
    }

    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val filterParams = mutableMapOf<String, MutableMap<String, Any>>()
        // A missing or non-list industry value recovers as an empty selection.
        val tempIndustry = recoverParams["industry"] as? List<String> ?: listOf()
        updateIndustryView(tempIndustry.toArrayList())
        filterParams.computeIfAbsentCompat("otherParams") { mutableMapOf() }
            .put("industry", tempIndustry)

        val rankItem = getRankItem(getDefaultSortName())
        // Each blank recovered sort value falls back to the default rank item's value, or to an
        // empty string when there is no such item.
        val sortField = recoverParams.getStringValue("sortField").ifBlank {
            rankItem?.type ?: ""
        }
        val sortOrder = recoverParams.getStringValue("sortOrder").ifBlank {
            rankItem?.order ?: ""
        }
        val rankName = recoverParams.getStringValue("rank_name").ifBlank {
            rankItem?.name ?: ""
        }
        // computeIfAbsentCompat returns the same "otherParams" map each time, so industry and sort
        // keys collect in one group.
        filterParams.computeIfAbsentCompat("otherParams") { mutableMapOf() }.let {
            it.put("sortField", sortField)
            it.put("sortOrder", sortOrder)
        }
        mZxhRankManagerDelegate.setSelectItemName(rankName)
        mFilterBinding.mDvSort.setContent(rankName)

        val tempChooseResultParams = recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any>
            ?: mapOf()
        mChooseResultParams.clear()
        mChooseResultParams.putAll(tempChooseResultParams)
        // Clears every dialog item before applying the recovered values, so options missing from
        // them do not stay selected.
        mFilterFragment.resetAllFilterItemValue()
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        mFilterBinding.mFilterView.setNum(mFilterFragment.getFilterSelectedNum())
        filterParams.computeIfAbsentCompat("filter") { mutableMapOf() }
            .putAll(mChooseResultParams)
        val recoverOtherChooseParams =
            recoverParams["recover_other_choose_params"] as? Map<String, Any>
                ?: mapOf()

        // Added last, so these keys override industry or sort values with the same name.
        filterParams.computeIfAbsentCompat("otherParams") { mutableMapOf() }
            .putAll(recoverOtherChooseParams)
        // Releases the children's first lazy load before the combined result is pushed to them.
        mSubFragmentFirstLazyLoadDataCondition.update(true)
        mOutFilterController.setFilterResult {
            it.putAll(filterParams)
        }
        // Called last so the snapshot reflects the recovered industries and filters.
        buildZoneOriginFilterParams()
    }

    override fun getFilterLayoutResId() = R.layout.layout_filter_note_list
}
