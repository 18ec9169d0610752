/*
 * Builds a full-screen filter dialog that slides in from the right, fills a FilterAdapter from a
 * list of filter entities, and keeps that list in step as the user picks options and as outside
 * request parameters change. Selections are held in one of two places, chosen by isSetFilterValue:
 * mInitSelectParams before the user first confirms, and the register's rawParams (display names)
 * and params (request values) after that. initData builds or reuses mOriginList, lets
 * AssociateHelper decide which entities are visible, and asks subclasses to fetch data for dirty
 * entities. Each fetch ends in notifyItemChanged, which restores a selection and recomputes linked
 * entities through associateChanged. The setters are read when the adapter is built in initRv and
 * when initData runs, so they take effect only if called before those points.
 */
package com.talravel.aidata.widget.filter.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFixDialogFragment
import com.talravel.aidata.base.BaseThemeStrategy
import com.talravel.aidata.base.ZhiYiThemeStrategy
import com.talravel.aidata.base.ZxhThemeStrategy
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SoftKeyboardStateHelper
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.tiktok.brand.view.widget.TipPopupManager
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.widget.LeftRightButton
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.filter_ease.core.adapter.helper.BaseFilterItemHelper
import com.talravel.aidata.widget.filter.business.group.FilterEntityGroupFactory
import com.talravel.aidata.widget.filter.business.rule.LengthRule
import com.talravel.aidata.widget.filter.business.sort.FilterEntitySorterFactory
import com.talravel.aidata.widget.filter.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.aidata.widget.filter.model.FilterItemType
import com.talravel.aidata.widget.filter.model.FilterLayoutType
import com.talravel.aidata.widget.filter.model.PlaceHolderEntity
import com.talravel.aidata.widget.filter.model.SwitchFilterEntity
import com.talravel.filter_ease.core.model.UIOptionBean
import com.talravel.aidata.widget.filter.record.BaseAssociatedRecordHelper
import com.talravel.aidata.widget.filter.record.ZhiYiAssociateRecordHelper
import com.talravel.filter_ease.core.support.AssociateHelper
import com.talravel.aidata.widget.filter.support.data_convert.DefaultDataDisplayConvert
import com.talravel.aidata.widget.filter.support.data_convert.IDataDisplayConvert
import com.talravel.filter_ease.core.support.ext.getItemByItemName
import com.talravel.aidata.widget.filter.support.group.BaseFilterEntityGrouper
import com.talravel.aidata.widget.filter.support.sort.BaseFilterEntitySorter
import kotlinx.android.synthetic.main.fragment_image_search_filter.*

abstract class BaseFilterDialogFragment<T, V : BaseContract.BaseView, P : BaseContract.BasePresenter<in V>> :
    BaseInjectFixDialogFragment<V, P>() {
    // Set by setFilterData. The default mOnFilterChangeCallback forwards the map it receives to
    // this function.
    protected var mCallbackFun: ((Map<String, T>) -> Unit)? = null
    // Created in initRv. Because it is lateinit, any method that reaches it before initView throws
    // UninitializedPropertyAccessException.
    protected lateinit var mAdapter: FilterAdapter
    // Created on the first tip shown by showFilterItemDataTipInfo, which checks isInitialized
    // first.
    private lateinit var mFilterItemTipManager: TipPopupManager

    private var mCurrentEtView: View? = null
    // Last keyboard height reported to the listener in initEditText. It is compared against the
    // distance from the focused input to the bottom of the screen.
    private var mKeyBoardHeight = 0
    // Set to true only by the close button, by a tap on the background, or by onCancel. The
    // confirm button never sets it. onSaveInitParamsState reads it on dismiss and resets it, so
    // only non-confirm exits save the current state.
    private var shouldSaveInitParamsState = false

    // Starts as ZhiYiThemeStrategy. uiConfigSelected switches it once to ZxhThemeStrategy if any
    // entity's module is ZXH.
    protected var mThemeStrategy: BaseThemeStrategy = ZhiYiThemeStrategy

    // Only the first non-blank name sticks; see setFilterName.
    protected var mFilterName: String = ""

    //是否设置筛选初始值，从筛选结果来回显
    var setValueAfterDataInflated = false

    private var mDialog: Dialog? = null

    //是否切换了主题数据
    private var isThemeStrategyLoaded = false

    //key，具体请求参数的itemType，请求参数改变时加进来
    //v，是否回显数据，需要的时候再尝试第一次
    private val isInitParamsUsedMap = hashMapOf<String, Boolean>()

    //存放entity对应的数据
    protected val mDataMap: MutableMap<String, Any> = hashMapOf()

    //是否设置了筛选选项
    var isSetFilterValue = false
        // Only this class can change it. In the shown code only the confirm button sets it, to
        // true.
        private set

    //筛选项加载后要回显的初始参数
    protected val mInitSelectParams: MutableMap<String, Any> = hashMapOf()

    //请求参数
    protected val mRequestParams: MutableMap<String, Any> = hashMapOf()

    //重置时使用的默认选择参数
    protected val mDefaultSelectParams: MutableMap<String, Any> = hashMapOf()

    // Holds every injected entity. It is filled once by the register in initData, and each
    // entity's id is its index after sorting. The adapter shows only the subset that
    // AssociateHelper returns that has data.
    protected val mOriginList = arrayListOf<FilterEntity<*>>()

    //是否筛选参数选中改变了
    private var isChooseDataChanged = false

    //请求参数是否改变了
    private var isRequestParamsChanged = false

    //筛选项事件注册者
    lateinit var mFilterItemRegister: IFilterItemRegister

    //数据拉取类
    var mDataFetcher: BaseDataFetcher? = null

    // setDataParamsConvert always wraps the converter in ProxyParamsConvert. While this is null,
    // counting, reverse conversion, associate recomputation and list processing are all skipped.
    protected var mParamsConvert: IParamsConvert? = null

    // When set, the user sorter and grouper take precedence over the factory lookups in
    // reSortFilterEntityList and importFilterEntityFilterGroupName.
    private var mUserCustomSorter: BaseFilterEntitySorter? = null
    private var mUserCustomGrouper: BaseFilterEntityGrouper? = null

    // The default only logs the map and passes it to mCallbackFun. Subclasses may replace it.
    protected var mOnFilterChangeCallback: OnFilterChangeCallback<T> = object : OnFilterChangeCallback<T> {
        override fun onDataChanged(paramsMap: Map<String, T>) {
            KhLog.e("OnFilterChangeCallback ${paramsMap}")
            mCallbackFun?.invoke(paramsMap)
        }
    }

    // Handed to the adapter when initRv builds it. Assigning a new value after that does not
    // change the object the adapter already holds.
    protected var mDataDisplayConvert: IDataDisplayConvert = DefaultDataDisplayConvert()

    // Routes AssociateHelper refresh requests to onRefreshFilterItemData. notifyFilterFetchData
    // calls it for every entity it marks REQUESTING.
    protected val mOnAssociateChangeCallbackImp = OnAssociateChangeCallbackImp()

    // initData attaches the origin list to this helper. Every child click asks it whether to
    // refresh the recommendation list at once.
    protected var mAssociateRecordHelper: BaseAssociatedRecordHelper =
        ZhiYiAssociateRecordHelper()

    //本次选择时受联动影响的筛选项itemType
    private var thisTimeAssociateChanged = mutableSetOf<String>()
    // Working copy of thisTimeAssociateChanged plus every entity that depends on those types,
    // directly or indirectly; getUpdateDependencyTree builds it. notifyItemChanged removes each
    // type as its data arrives, after restoring that entity from mDataMap.
    private var thisTimeAssociateCopyChanged = mutableSetOf<String>()

    // Insertion-ordered overrides of entity group names. initData applies only the non-blank
    // entries.
    val mGroupNameMap: MutableMap<String, String> = linkedMapOf()

    // A second call with a non-empty map already stored throws unless isForceUpdate is true. An
    // earlier call with an empty map does not block a later one, because the check is on
    // emptiness.
    fun setInitSelectParams(params: Map<String, Any>, isForceUpdate: Boolean = false) {
        if (!isForceUpdate && mInitSelectParams.isNotEmpty()) {
            throw IllegalArgumentException("已经设置过初始参数")
        }
        mInitSelectParams.clear()
        mInitSelectParams.putAll(params)
    }

    // Replaces the whole default map. resetAllFilterItemValue reads it.
    fun setDefaultSelectParams(defaultParams: Map<String, Any>) {
        mDefaultSelectParams.clear()
        mDefaultSelectParams.putAll(defaultParams)
    }

    fun setAssociatedRecordHelper(helper: BaseAssociatedRecordHelper) =
        apply {
            this.mAssociateRecordHelper = helper
        }

    fun setFilterItemRegister(register: IFilterItemRegister) =
        apply {
            this.mFilterItemRegister = register
        }

    // The first non-blank name wins. For example, setFilterName("a") followed by
    // setFilterName("b") keeps "a", while a blank name can still be overwritten.
    fun setFilterName(filterName: String) =
        apply {
            if (this.mFilterName.isNotBlank()) {
                return@apply
            }
            this.mFilterName = filterName
        }

    fun setDataConvert(displayConvert: IDataDisplayConvert) =
        apply {
            this.mDataDisplayConvert = displayConvert
        }

    // The caller's converter is stored only inside a ProxyParamsConvert.
    fun setDataParamsConvert(paramsConvert: IParamsConvert) =
        apply {
            this.mParamsConvert = ProxyParamsConvert(paramsConvert)
        }

    fun setFilterEntitySorter(sorter: BaseFilterEntitySorter) = apply {
        this.mUserCustomSorter = sorter
    }

    fun setFilterEntityGrouper(grouper: BaseFilterEntityGrouper) = apply {
        this.mUserCustomGrouper = grouper
    }

    fun setDataFetcher(fetcher: BaseDataFetcher) =
        apply {
            this.mDataFetcher = fetcher
        }

    // Counts selected filters in one of two ways. After confirm, it counts rawParams entries that
    // hold a non-empty list whose first value is not "unlimited", or a non-empty map whose first
    // key is non-blank and not "unlimited". It keeps only the types marked isCount and not
    // forceCount, then adds every entity marked forceCount. Before confirm, it counts the distinct
    // item types behind the non-empty init params, plus the forced types.
    fun getFilterSelectedNum(): Int {
        // The type maps are rebuilt before they are read, so both branches count against the
        // converter's current maps.
        mParamsConvert?.buildFilterItemTypeParamsMap()
        val fitpM = mParamsConvert?.getFilterItemTypeParamsMap()
        return if (isSetFilterValue) {
            val selectsFilterEntity = mFilterItemRegister.rawParams.mParamMap.filter {
                if (it.value is List<*> && (it.value as List<*>).isNotEmpty()
                    && (it.value as List<*>).firstOrNull()?.toString()
                        ?.let { first -> checkIsUnLimit(first) } != true
                ) {
                    true
                } else if (it.value is Map<*, *> && (it.value as Map<*, *>).isNotEmpty()) {
                    val key = (it.value as Map<*, *>).keys.firstOrNull()?.toString()
                    when {
                        key?.isBlank() == true -> false
                        key != null && checkIsUnLimit(key) -> false
                        else -> true
                    }
                } else {
                    false
                }
            }.filter { targetItem ->
                fitpM?.isCountMap?.get(targetItem.key) == true && fitpM?.forceCountMap?.get(targetItem.key) != true
            }
            // Logs the rawParams entries that were not counted. This does not affect the result.
            KhLog.e(
                mFilterItemRegister.rawParams.mParamMap.filterNot { selectsMap ->
                    selectsFilterEntity.any { it.key == selectsMap.key }
                }.toString()

            )
            // Forced entities were filtered out above and are added back here from mOriginList. A
            // forced entity therefore counts once, whether or not it has a selection.
            selectsFilterEntity.size +
                    mOriginList.filter { fitpM?.forceCountMap?.get(it.itemType) == true }.size
        } else {
            // Blank values and empty maps are dropped, and each remaining request key is mapped to
            // its item type in a set. For example, two keys that belong to the same entity, such
            // as a range's start and end, count as 1.
            val selectedItemTypes = mInitSelectParams.filter { targetItem ->
                targetItem.value.toString().isNotBlank() && !(targetItem.value is Map<*, *> && (targetItem.value as Map<*, *>).isEmpty())
            }.mapNotNull { fitpM?.getItemTypeByValue(it.key) }.filter { it.isNotBlank() }.toMutableSet()
            // Forced types go into the same set, so a forced type that is already selected is not
            // counted twice.
            fitpM?.forceCountMap?.filter { it.value }?.keys?.let { selectedItemTypes.addAll(it) }
            selectedItemTypes.size
        }
    }

    // Before confirm, the values are only merged into init params, and the subclass is told if
    // entities exist. After confirm, the request values are turned back into display names for
    // this entity and stored in both rawParams and params.
    fun updateFilterItemValue(itemType: String, params: Map<String, Any>) {
        val rawParams = mFilterItemRegister.rawParams
        val rawRequestParams = mFilterItemRegister.params
        if (!isSetFilterValue) {
            mInitSelectParams.putAll(params)
            if (mOriginList.isNotEmpty()) {
                onSaveInitParamsWhenNotSetFilterValue()
            }
            return
        }
        // An item type that is not in mOriginList leaves everything unchanged on this path.
        val targetFilterEntity = mOriginList.firstOrNull { it.itemType == itemType } ?: return
        if (!targetFilterEntity.hasMultiLevel()) {
            val selectNames = arrayListOf<String>()
            mParamsConvert?.reverseConvert(params, targetFilterEntity, selectNames)
            rawParams.updateParams(itemType, selectNames)
        } else {
            val selectNames = linkedMapOf<String, MutableList<String>>()
            mParamsConvert?.reverseMultiLevelConvert(params, targetFilterEntity, selectNames)
            rawParams.updateParams(itemType, selectNames)
        }
        rawRequestParams.updateParams(params)
        isChooseDataChanged = true
        val targetFilterItemParamsMap = mParamsConvert?.getFilterItemTypeParamsMap()
        // Entities linked to this item type lose their raw selection and their request keys, and
        // go back to INITER, so no value that may no longer be valid is sent.
        val affectedList = mOriginList.filter { it.isAssociateBy(itemType) }
        affectedList.forEach {
            it.dataState = FilterEntity.DataState.INITER
            it.isDependentInternalRuleChanged = true
            rawParams.removeParams(it.itemType)
            targetFilterItemParamsMap?.get(it.itemType)?.toTypedArray()
                ?.let { clearIds -> rawRequestParams.removeParams(*clearIds) }
            // Dropping the type here means initData no longer flags it as changed by a click in
            // this session.
            thisTimeAssociateChanged.remove(it.itemType)
        }
    }

    // Clears both register maps and the init params. After confirm, it writes default display
    // names for single-level entities whose default is not "unlimited", and it writes the default
    // request values. Before confirm, the defaults become the new init params.
    fun resetAllFilterItemValue() {
        mFilterItemRegister.params.clearAll()
        mFilterItemRegister.rawParams.clearAll()
        mInitSelectParams.clear()
        if (isSetFilterValue) {
            // Entities whose default is "unlimited" and multi-level entities get no rawParams
            // entry, so they stay cleared.
            mOriginList.filterNot {
                checkIsUnLimit(it.defaultSelectName)
                        || it.hasMultiLevel()
            }.forEach {
                val selectNames = arrayListOf<String>()
                mParamsConvert?.reverseConvert(mDefaultSelectParams, it, selectNames)
                mFilterItemRegister.rawParams.updateParams(it.itemType, selectNames)
            }
            mFilterItemRegister.params.updateParams(mDefaultSelectParams)
        } else {
            mInitSelectParams.putAll(mDefaultSelectParams)
        }
        // Every entity is reset and dependents are flagged, so the next list pass refetches them.
        // Clearing thisTimeAssociateChanged stops restoring click-changed entities from mDataMap.
        isChooseDataChanged = true
        mOriginList.forEach {
            it.reset()
        }
        thisTimeAssociateChanged.clear()
        markAllInnerDependentFilterChanged()
    }

    /**
     * 清空之前选中的值，并用传入的参数重新赋值
     */
    fun forceBatchUpdateFilterValue(params: Map<String, Any>) {
        // Both register maps are emptied first, so only the passed values remain.
        mFilterItemRegister.rawParams.clearAll()
        mFilterItemRegister.params.clearAll()
        if (!isSetFilterValue) {
            mInitSelectParams.clear()
            mInitSelectParams.putAll(params)
            if (mOriginList.isNotEmpty()) {
                onSaveInitParamsWhenNotSetFilterValue()
            }
        } else {
            // Raising isRequestParamsChanged lets markOuterFilterChanged flag the outer-affected
            // entities, and markOuterFilterChanged clears that flag again. Every entity then goes
            // to INITER so the next list pass refetches it.
            isRequestParamsChanged = true
            markOuterFilterChanged()
            markAllInnerDependentFilterChanged()
            mOriginList.forEach {
                it.dataState = FilterEntity.DataState.INITER
            }
            mFilterItemRegister.params.setParams(params)
            mOriginList.forEach {
                if (!it.hasMultiLevel()) {
                    val selectNames = arrayListOf<String>()
                    mParamsConvert?.reverseConvert(params, it, selectNames)
                    mFilterItemRegister.rawParams.updateParams(it.itemType, selectNames)
                } else {
                    val selectNames = linkedMapOf<String, MutableList<String>>()
                    mParamsConvert?.reverseMultiLevelConvert(params, it, selectNames)
                    mFilterItemRegister.rawParams.updateParams(it.itemType, selectNames)
                }
            }
            // Together with the cleared isInitParamsUsedMap, this makes notifyItemChanged restore
            // each entity from rawParams once, when its data arrives.
            setValueAfterDataInflated = true
            isInitParamsUsedMap.clear()
        }
    }

    //动态添加其他筛选项时，进行筛选项分类
    fun updateFilterEntityGroupName(itemType: String, groupName: String) {
        // The value is applied to the entity's groupName on the next initData.
        mGroupNameMap[itemType] = groupName
    }

    fun getParamsConvert(): IParamsConvert? {
        return mParamsConvert
    }

    fun getRequestParams(key: String): Any? {
        // An explicit request parameter takes precedence over the register's params. The result is
        // null only when neither map has the key.
        return mRequestParams[key] ?: mFilterItemRegister.params.get(key)
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_image_search_filter
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initRv()
        mLrBt.setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            override fun onLeftClick() {
                // Resets the adapter, flags dependents and recomputes the visible list. Unlike
                // resetAllFilterItemValue, it touches neither the register's maps nor
                // mInitSelectParams.
                mAdapter.reset()
                //全部重置
                markAllInnerDependentFilterChanged()
                mParamsConvert?.let {
                    val processedList = AssociateHelper.processList2(
                        mOriginList,
                        mRequestParams,
                        it,
                        isRequestParamsChanged
                    )
                    // Entities without data are hidden from the adapter, but the full processed
                    // list still goes to notifyFilterFetchData, so hidden dirty entities are still
                    // fetched.
                    mAdapter.setNewData(processedList.filter { !it.hasNoData() })
                    notifyFilterFetchData(processedList)
                }
            }

            override fun onRightClick() {
                // Order matters: isSetFilterValue becomes true before coverFilterDataToMap and
                // recordFilterSelect run, so they see confirmed state. dismiss comes last.
                // shouldSaveInitParamsState stays false, so onDismiss saves nothing.
                thisTimeAssociateChanged.clear()
                mDataMap.clear()
                isSetFilterValue = true
                coverFilterDataToMap()
                recordFilterSelect()
                dismiss()
            }
        })
        // Closing by the X button or by tapping the background counts as leaving without
        // confirming, and the state is saved on dismiss.
        val listener = View.OnClickListener {
            shouldSaveInitParamsState = true
            dismiss()
        }
        ivClose.setOnClickListener(listener)
        viewBg.setOnClickListener(listener)
        // The window is full screen with a transparent status bar (see initDialogConfig), so the
        // content is pushed below the status bar by its height.
        content.setPadding(
            0,
            StatusBarUtil.getStatusBarHeight(requireContext()),
            0,
            0
        )
        // uiConfigSelected returns at once while mOriginList is empty. initData calls it again
        // after the entities are injected.
        uiConfigSelected()
    }

    // Flags the entities that depend on roots, meaning entities with no rule or only outer rules.
    // For example, if A has no rule and B lists A in its affectedRule, B is flagged and set to
    // INITER. If C depends only on a mixed-rule B, C is not flagged here.
    private fun markAllInnerDependentFilterChanged() {
        mOriginList.filter {
            it.entityRuleType == FilterEntity.EntityRuleType.AFFECT_BY_NO_RULE
                    || it.entityRuleType == FilterEntity.EntityRuleType.AFFECT_ONLY_BY_OUTER_RULE
        }.forEach {
            mOriginList.filter { target ->
                target.affectedRule.itemTypeList.contains(it.itemType)
            }.forEach { targetItem ->
                targetItem.isDependentInternalRuleChanged = true
                targetItem.dataState = FilterEntity.DataState.INITER
            }
        }
    }

    // Runs only while isRequestParamsChanged is set, and clears it, so each change of outer
    // parameters is handled once. Clearing the used flags lets the flagged entities restore their
    // selection again.
    private fun markOuterFilterChanged() {
        if (!isRequestParamsChanged) {
            return
        }
        val changedItemTypeList = arrayListOf<String>()
        mOriginList.filter {
            it.entityRuleType == FilterEntity.EntityRuleType.AFFECT_BY_MIX_RULE
                    || it.entityRuleType == FilterEntity.EntityRuleType.AFFECT_ONLY_BY_OUTER_RULE
        }.forEach {
            it.isOuterParamsChanged = isRequestParamsChanged
            changedItemTypeList += it.itemType
        }
        isRequestParamsChanged = false
        changedItemTypeList.forEach {
            isInitParamsUsedMap[it] = false
        }
        // After confirm, that restore comes from rawParams through the first branch of
        // notifyItemChanged.
        if (isSetFilterValue) {
            setValueAfterDataInflated = true
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The dialog is cancelable on outside touch, and a cancel sets this flag so the dismiss
        // that follows saves state.
        shouldSaveInitParamsState = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onSaveInitParamsState()
    }

    // Only before confirm is mDataMap cleared and the subclass asked to save. After confirm, the
    // flag is just reset.
    fun onSaveInitParamsState() {
        if (shouldSaveInitParamsState) {
            if (!isSetFilterValue) {
                mDataMap.clear()
                onSaveInitParamsWhenNotSetFilterValue()
            }
            KhLog.e("onCancel ${isSetFilterValue}")
            shouldSaveInitParamsState = false
        }
    }

    // Called when selections change before the user has confirmed: from updateFilterItemValue and
    // forceBatchUpdateFilterValue when entities exist, and from a non-confirm dismiss.
    abstract fun onSaveInitParamsWhenNotSetFilterValue()

    private fun initRv() {
        // The display converter, params converter and theme are captured as they are at this
        // moment.
        mAdapter = FilterAdapter(
            requireContext(),
            mDataDisplayConvert,
            mParamsConvert,
            mThemeStrategy
        )
        mAdapter
            .registerFilterItemHelper(FilterLayoutType.TITLE_WITH_3_COLUMN)
            .registerFilterItemHelper(FilterLayoutType.NO_TITLE_WITH_3_COLUMN)
            .registerFilterItemHelper(FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN)
            .registerFilterItemHelper(FilterLayoutType.TITLE_SWITCH)
            .registerFilterItemHelper(FilterLayoutType.TITLE_WITH_4_COLUMN_COLOR)
            .registerFilterItemHelper(FilterLayoutType.TITLE_CHECK)
            .registerFilterItemHelper(FilterLayoutType.TITLE_SELECTOR)
            .registerFilterItemHelper(FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL)
            .registerFilterItemHelper(FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL)
            .registerFilterItemHelper(FilterLayoutType.TITLE_SAME_GRADE_MULTI_WITH_3_COLUMN_TWO_LEVEL)
            .registerFilterItemHelper(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN)
            .registerFilterItemHelper(FilterLayoutType.TITLE_WITH_2_COLUMN)
            .registerFilterItemHelper(FilterLayoutType.PADDING)
            .registerFilterItemHelper(FilterLayoutType.TITLE_GROUP)
            .registerFilterItemHelper(FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_AND_JUMP_SELECTOR)
            .registerFilterItemHelper(FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST)
        val layoutManager = LinearLayoutManager(activity)
        mRvList.layoutManager = layoutManager
        mRvList.adapter = mAdapter
        // Only the ivTip child view is handled; it shows the entity's data tip.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val entity =
                mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.ivTip -> {
                    showFilterItemDataTipInfo(view, entity.uiOption.dataTip)
                }
            }
        }
        mAdapter.setChildItemClickCallback(object : BaseFilterItemHelper.OnChildItemClickListener {
            //选择时
            override fun onClick(
                view: View?,
                item: FilterEntity<*>,
                selectChildItemName: String
            ): Boolean {
                // The register decides how the click is handled, and its Boolean is returned to
                // the item helper unchanged.
                return mFilterItemRegister.onChildItemClick(
                    this@BaseFilterDialogFragment,
                    view,
                    item,
                    selectChildItemName
                )
            }

            //选择后
            override fun onAfterClick(
                view: View?,
                item: FilterEntity<*>
            ) {
                //关联记录的筛选项，立即刷新推荐列表
                if (mAssociateRecordHelper.isRecommendByFirstLevel(item.itemType)) {
                    // Selecting on a record-backed entity refreshes its recommendation list before
                    // any association work.
                    refreshRecommendList(item)
                }
                val affectedList = mOriginList.filter {
                    it.affectedRule.itemTypeList.contains(item.itemType)
                }
                if (affectedList.isNotEmpty()) {
                    // These types stay in the set until confirm or reset clears it. The next
                    // initData expands them with getUpdateDependencyTree so they are restored from
                    // mDataMap when they reload.
                    thisTimeAssociateChanged += affectedList.map { it.itemType }
                }
                affectedList.forEach {
                    it.isExpand = false
                }
                // Dependents are collapsed and then recomputed. Any that become dirty are fetched
                // by notifyFilterFetchData.
                associateChanged(item, false)
            }

            override fun onExpandClick(view: View?, item: FilterEntity<*>) {
                // The index is taken now, before the delay. After 200 ms, the list scrolls only if
                // the fragment is still visible, the index is valid, the item is still expanded,
                // and the last visible position is at or before it. For example, index 7 with last
                // visible 7 scrolls, and index 3 with last visible 9 does not.
                val indexOf = mAdapter.data.indexOf(item)
                AppUtils.runOnUIDelayed({
                    if (!isVisible) {
                        return@runOnUIDelayed
                    }
                    if (indexOf >= 0 && (layoutManager.findLastVisibleItemPosition() <= indexOf
                                || layoutManager.findFirstVisibleItemPosition() >= indexOf)
                        && layoutManager.findLastVisibleItemPosition() <= indexOf
                        && item.isExpand
                    ) {
                        mRvList.smoothScrollToPosition(indexOf)
                    }
                }, 200L)
            }

            override fun onFocusOnInputEt(view: View?, item: FilterEntity<*>) {
            }
        })

    }

    private fun showFilterItemDataTipInfo(anchorView: View, dataTip: UIOptionBean.DataTip?) {
        // Tips of any other DataTip type are ignored.
        if (dataTip !is UIOptionBean.DataTip.DataTipImp) {
            return
        }
        if (!this::mFilterItemTipManager.isInitialized) {
            // The popup is created once, and its maximum width is based on the content view's
            // width at first use.
            mFilterItemTipManager = TipPopupManager(requireContext())
            mFilterItemTipManager.setMaxWidth(content.width, 3)
        }
        mFilterItemTipManager.setTip(dataTip.tip)
        mFilterItemTipManager.showPopupWindow(anchorView)
    }

    private fun initEditText() {
        dialog?.window?.decorView?.apply {
            val softKeyboardStateHelper = SoftKeyboardStateHelper(this)
            softKeyboardStateHelper.addSoftKeyboardStateListener(object :
                SoftKeyboardStateHelper.SoftKeyboardStateListener {
                override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                    Log.d("onFocusOnInputEt", "2${mCurrentEtView == null}")
                    mKeyBoardHeight = keyboardHeightInPx
                    mCurrentEtView?.apply {
                        val location = intArrayOf(0, 0)
                        getLocationOnScreen(location)
                        val location2 = intArrayOf(0, 0)
                        mLrBt.getLocationOnScreen(location2)
                        // If the top of the button bar lies above the input's bottom plus a 10 dp
                        // margin, the list scrolls by the overlap. For example, an input at y=1400
                        // with height 100 and a 30 px margin needs 1530; a button top at 1500
                        // scrolls 30 px.
                        if (location2[1] < location[1] + measuredHeight + AppUtils.dp2px(10f)) {
                            mRvList.scrollBy(
                                0,
                                location[1] + measuredHeight + AppUtils.dp2px(10f) - location2[1]
                            )
                        }
                        // The position is read again after the scroll, because scrollBy has moved
                        // the input.
                        getLocationOnScreen(location)
                        val bottomDistance = AppUtils.getScreenHeight() - location[1] - measuredHeight
                        Log.d(
                            "onFocusOnInputEt",
                            "bottomDistance:${bottomDistance}" +
                                    "/AppUtils.screenHeight:${AppUtils.getScreenHeight()}" +
                                    "/location[1]:${location[1]}" +
                                    "/view.measuredHeight:${measuredHeight}" +
                                    "/mKeyBoardHeight:${mKeyBoardHeight}" +
                                    "/mLrBt.measuredHeight:${mLrBt.measuredHeight}"
                        )
                        // If the input's bottom is closer to the screen bottom than the keyboard
                        // height, the content is raised by the keyboard height minus two button
                        // heights minus 20 dp. For example, 800 - 2*120 - 60 lifts it by 500 px.
                        if (bottomDistance < mKeyBoardHeight) {
                            content.translationY =
                                -(mKeyBoardHeight - mLrBt.measuredHeight * 2 - AppUtils.dp2px(20f)).toFloat()
                        }
                    }
                }

                override fun onSoftKeyboardClosed() {
                    // Uses a safe call because the view may already be gone when the keyboard
                    // closes.
                    content?.translationY = 0f
                }
            })
        }
    }

    override fun initDialogConfig(dialog: Dialog) {
        super.initDialogConfig(dialog)
        // Window setup: full screen, anchored to the end edge, with the filter animation. Bars are
        // transparent on Lollipop and later, and an outside touch cancels the dialog, which
        // reaches onCancel.
        mDialog = dialog
        dialog.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            // 设置显示在右侧
            gravity = Gravity.END
            // 修改 内部动画
            windowAnimations = R.style.anim_filter_dialog
        }
        dialog.window?.decorView?.apply {
            systemUiVisibility = View.VISIBLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.window?.statusBarColor = Color.TRANSPARENT
                dialog.window?.navigationBarColor = Color.TRANSPARENT
            }
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.let { StatusBarUtil.setLightMode(it) }
    }

    open fun setFilterData(
        chooseParams: Map<String, Any> = emptyMap(),
        callback: (Map<String, T>) -> Unit
    ): BaseFilterDialogFragment<T, V, P> {
        // The callback is always replaced. The request parameters are replaced only when the map's
        // contents differ. Passing an equal map leaves isRequestParamsChanged alone, so
        // outer-affected entities are not refetched.
        this.mCallbackFun = callback
        if (chooseParams != mRequestParams) {
            isRequestParamsChanged = true
            mRequestParams.clear()
            mRequestParams.putAll(chooseParams)
        }
        return this
    }

    override fun initData() {
        // Without a register, an EmptyFilterItemRegister stands in, so later calls on
        // mFilterItemRegister do not throw.
        if (!this::mFilterItemRegister.isInitialized) {
            mFilterItemRegister = EmptyFilterItemRegister()
        }
        mParamsConvert?.initConfig()
        val placeHolderEntityList = mutableListOf<FilterEntity<*>>()
        // Entities are built only on the first initData. Later openings reuse them with their
        // state. Group names are set before multi-select marking, which appends to groupName.
        // Sorting comes before ids, so each id equals the entity's sorted position.
        if (mOriginList.isEmpty()) {
            mFilterItemRegister.injectFilterItem(mOriginList)
            uiConfigSelected()
            //处理最大输入长度
            processInputFilterEntityInputMaxLength(mOriginList)
            //导入筛选分类
            importFilterEntityFilterGroupName(mOriginList)
            //重新排序
            reSortFilterEntityList(mOriginList)
            //处理多选项目
            markMultiSelectFilterItem(mOriginList)
            val itemTypeList = mOriginList.map { it.itemType }
            mOriginList.forEachIndexed { index, filterEntity ->
                filterEntity.id = index
                // parseRule receives every injected item type, so rules can refer to any entity in
                // the list.
                filterEntity.parseRule(itemTypeList)
            }
            // Only entities built in this call that have child items are checked below as possible
            // always-show placeholders.
            placeHolderEntityList += mOriginList.filter { it.childItems.isNotEmpty() }
        }
        mOriginList.forEach { entity ->
            //如果外部预先设定过了，那么就用外部的
            if (mGroupNameMap[entity.itemType].isNullOrBlank()) {
                // A blank override leaves the entity's own group name unchanged.
                return@forEach
            }
            entity.groupName = mGroupNameMap[entity.itemType] ?: entity.groupName
        }
        // Before confirm, every entity is allowed to restore from init params once more on this
        // opening.
        if (!isSetFilterValue) {
            //当筛选项没设置的时候，都是新进入的状态
            //清空，后面更新用
            isInitParamsUsedMap.clear()
        }
        mParamsConvert?.let { convert ->
            mAssociateRecordHelper.attachOriginList(
                mOriginList,
                convert,
                mRequestParams
            )
        }
        // Entities changed by clicks in this session are flagged for rebuilding, and
        // getUpdateDependencyTree extends the set to their dependents.
        mOriginList.filter { thisTimeAssociateChanged.contains(it.itemType) }
            .forEach { item ->
                item.isDependentInternalRuleChanged = true
            }

        getUpdateDependencyTree(thisTimeAssociateChanged)

        //清空，重新赋值
        mDataMap.clear()
        //重新赋值dataMap,外部添加的数据要接
        mFilterItemRegister.rawParams.let {
            // mDataMap is refilled from the current raw display selections, including any values
            // the register added from outside. Each entity is then restored from it and collapsed.
            it.mParamMap.forEach { item ->
                mDataMap[item.key] = item.value
            }
        }
        //回显目标
        mOriginList.forEach {
            overrideFilterItemData(it, mDataMap[it.itemType])
            //进入默认先收起，到这里是因为很可能依赖关系发生改变了
            it.isExpand = false
        }
        //外部的联动，刚进来，但外部参数改变时，需要立即生效
        markOuterFilterChanged()
        var processList =
            mParamsConvert?.let { convert ->
                AssociateHelper.processList2(
                    mOriginList,
                    mRequestParams,
                    convert,
                    isRequestParamsChanged
                )
            }
        // With no converter there is no processed list, and the adapter is emptied.
        processList = processList ?: emptyList()
        mAdapter.setNewData(processList.filter { !it.hasNoData() })
        notifyFilterFetchData(processList)

        // Always-show placeholder entities that are shown are finished and restored right away
        // through notifyItemChanged, rather than waiting for a fetch.
        placeHolderEntityList.forEach {
            if (it is PlaceHolderEntity
                && mAdapter.realData.contains(it)
                && it.affectedRule == AssociateRule.ALWAYS_SHOW
            ) {
                notifyItemChanged(it)
            }
        }
        placeHolderEntityList.clear()
        // Posting lets the new adapter data lay out before the list returns to the top.
        mRvList?.post {
            mRvList?.scrollToPosition(0)
        }
    }

    private fun uiConfigSelected() {
        if (mOriginList.isEmpty()) {
            return
        }
        // The theme is chosen once, on the first call that has entities. The button colours are
        // applied on every call.
        if (!isThemeStrategyLoaded) {
            if (mOriginList.firstOrNull {
                    FilterItemType.Module.getModuleByFilterItemType(it.itemType) == FilterItemType.Module.ZXH
                } != null) {
                mThemeStrategy = ZxhThemeStrategy
                mAdapter.themeStrategy = mThemeStrategy
            }
            isThemeStrategyLoaded = true
        }
        mLrBt.setButtonBg(
            mThemeStrategy.filterConfirmLeftBtBg,
            mThemeStrategy.filterConfirmRightBtBg
        )
        mLrBt.setButtonTextColor(mThemeStrategy.filterConfirmLeftTextResColor, R.color.white)
    }

    private fun processInputFilterEntityInputMaxLength(originList: List<FilterEntity<*>>) {
        originList.filter {
            it.layoutType == FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN
        }.forEach {
            // Only -1 counts as unset. In that case LengthRule supplies the limit, and explicit
            // sizes are kept.
            if (it.uiOption.inputNumSize == -1) {
                it.uiOption.inputNumSize = LengthRule.getMaxInputNumSize(it)
            }
        }
    }

    private fun importFilterEntityFilterGroupName(originList: List<FilterEntity<*>>) {
        // Uses the custom grouper, or else the factory grouper keyed by the first entity's type
        // when the register enables it, or else none. An empty list gives the factory an empty
        // key.
        val filterEntityFilterGrouper = mUserCustomGrouper ?: if (
            mFilterItemRegister.isEnableImportFilterGroupName
        ) {
            FilterEntityGroupFactory.getFilterEntityGrouper(
                originList.firstOrNull()?.itemType.orEmpty()
            )
        } else {
            null
        }
        filterEntityFilterGrouper ?: return
        filterEntityFilterGrouper.inflateFilterGroupNameRule()
        filterEntityFilterGrouper.refreshFilterEntityFilterGroupName(
            originList,
            when (mFilterItemRegister) {
                is BaseFilterItemRegister -> (mFilterItemRegister as BaseFilterItemRegister).extraParams
                else -> mapOf()
            }
        )
    }

    private fun reSortFilterEntityList(originList: List<FilterEntity<*>>) {
        // Same order as grouping: the custom sorter, then the factory sorter when the register
        // enables auto sort. When neither applies, the list keeps its injected order.
        val filterEntitySorter = mUserCustomSorter ?: if (
            mFilterItemRegister.isEnableAutoSort
        ) {
            FilterEntitySorterFactory.getFilterEntitySorter(
                originList.firstOrNull()?.itemType.orEmpty()
            )
        } else {
            null
        }
        filterEntitySorter ?: return
        filterEntitySorter.inflateSortList()
        filterEntitySorter.sort(originList)
    }

    private fun markMultiSelectFilterItem(originList: List<FilterEntity<*>>) {
        originList.filter {
            // Group names that already end with "（多选）" are skipped, so repeated calls do not
            // append it twice.
            it.layoutType.isMultiSelectLayout
                    && !it.groupName.endsWith("（多选）")
        }.forEach {
            if (it.groupName.endsWith("(多选)")) {
                // The half-width "(多选)" is removed wherever it appears and the full-width form is
                // appended, so "X(多选)" becomes "X（多选）".
                it.groupName = it.groupName.replace("(多选)", "")
            }
            it.groupName = it.groupName + "（多选）"
        }
    }

    // The copy is seeded with the directly changed types, and every entity that depends on them,
    // directly or indirectly, is added. For example, seed {B}, with C depending on B and D on C,
    // gives {B, C, D}.
    private fun getUpdateDependencyTree(thisTimeAssociateChanged: Set<String>) {
        thisTimeAssociateCopyChanged.clear()
        thisTimeAssociateCopyChanged += thisTimeAssociateChanged
        thisTimeAssociateChanged.forEach {
            getUpdateDependencyTreeInternal(it)
        }
    }

    fun getUpdateDependencyTreeInternal(itemType: String) {
        val thisAffectedList =
            mOriginList
                .filter { it.affectedRule.itemTypeList.contains(itemType) }
        thisAffectedList.forEach {
            // Skipping types already in the set stops the recursion on cycles and on shared
            // dependents.
            if (thisTimeAssociateCopyChanged.contains(it.itemType)) {
                return@forEach
            }
            thisTimeAssociateCopyChanged.add(it.itemType)
            getUpdateDependencyTreeInternal(it.itemType)
        }
    }

    private fun notifyFilterFetchData(
        currentFilterEntityList: List<FilterEntity<*>>,
        noUpdateEntityRefreshRecommendList: Boolean = false,
        affectedItemTypeList: List<String> = listOf()
    ) {
        // Starts with the entities linked to the updated item. Those refetched below are removed,
        // and the rest may only refresh recommendations.
        val nonUpdateEntityList =
            currentFilterEntityList.filter {
                affectedItemTypeList.contains(it.itemType)
            }.toMutableList()
        //先重置有变动筛选项的数据
        currentFilterEntityList.sortedBy { it.itemType }
            .filter { it.isDataDirty && it.dataState != FilterEntity.DataState.REQUESTING }.forEach {
                it.dataState = FilterEntity.DataState.REQUESTING
                // After 50 ms, the refresh runs with the entities this one depends on, meaning
                // those named in its affectedRule, so their current selections can shape the
                // request.
                mRvList.postDelayed({
                    mOnAssociateChangeCallbackImp
                        .onRefreshData(
                            mOriginList
                                .filter { oneItem ->
                                    it.affectedRule.itemTypeList.contains(oneItem.itemType)
                                }, it
                        )
                }, 50L)
                nonUpdateEntityList.remove(it)
            }
        if (noUpdateEntityRefreshRecommendList) {
            //未重新拉取数据的记录项，刷新推荐列表
            nonUpdateEntityList.filter { it.isRecord }.forEach {
                // Record-backed linked entities that were not refetched only refresh their
                // recommendation list.
                refreshRecommendList(it)
            }
        }
        KhLog.e("===>> processList")
    }

    fun notifyEntityDataChanged(entity: FilterEntity<*>) {
        // Redraws this entity's row in the adapter, then recomputes its linked entities.
        val indexOf = mAdapter.data.indexOf(entity)
        mAdapter.notifyItemChanged(indexOf)
        associateChanged(entity, true)
    }

    fun associateChanged(updateItem: FilterEntity<*>, addUpdateItemToList: Boolean) {
        // Nothing happens without a converter. AssociateHelper derives the new visible list from
        // the updated item, the full list and the currently shown data.
        val convert = mParamsConvert ?: return
        val processList =
            AssociateHelper
                .associateChangedByUpdateFilterItemValue(
                    updateItem,
                    mOriginList,
                    mAdapter.realData,
                    mRequestParams,
                    convert
                )
        mAdapter.setNewData(processList.filter { !it.hasNoData() })
        // Passes the types of entities directly linked to the updated item, so those not refetched
        // can refresh recommendations.
        val affectedItemTypeList =
            mOriginList.filter { it.affectedRule.itemTypeList.contains(updateItem.itemType) }
                .map {
                    it.itemType
                }
        notifyFilterFetchData(
            processList, true,
            affectedItemTypeList
        )
    }

    fun notifyItemChanged(affectedItem: FilterEntity<*>) {
        //数据加载完成后调用该方法
        affectedItem.dataState = FilterEntity.DataState.FINISH
        affectedItem.isDataDirty = false
        affectedItem.pendingRequest = false
        // Restore order: first, a pending restore from rawParams, used once per entity; next, a
        // click-driven restore from mDataMap, whose entry is then removed; last, init params on
        // first use, falling back to defaultSelectName.
        if (setValueAfterDataInflated
            && isInitParamsUsedMap[affectedItem.itemType] != true
        ) {
            //回显筛选结果
            overrideFilterItemData(affectedItem, mFilterItemRegister.rawParams[affectedItem.itemType])
            isInitParamsUsedMap[affectedItem.itemType] = true
        } else if (thisTimeAssociateCopyChanged.isNotEmpty()
            && thisTimeAssociateCopyChanged.contains(affectedItem.itemType)
        ) {
            //重置也写在这里
            overrideFilterItemData(affectedItem, mDataMap[affectedItem.itemType])
            thisTimeAssociateCopyChanged.remove(affectedItem.itemType)
            isInitParamsUsedMap[affectedItem.itemType] = true
        } else {
            if (!affectedItem.hasMultiLevel()) {
                //这里可能需要特殊处理一下，如果是自定留存，转模型，然后修正custom的值
                val selectItemNames = arrayListOf<String>()
                // Once the entity is marked used, init params are skipped, so a later reload with
                // no other branch applying falls back to defaultSelectName.
                if (isInitParamsUsedMap[affectedItem.itemType] != true) {
                    mParamsConvert?.reverseConvert(
                        mInitSelectParams,
                        affectedItem,
                        selectItemNames
                    )
                }
                if (selectItemNames.isEmpty()) {
                    selectItemNames.add(affectedItem.defaultSelectName)
                }
                // A first name of "自定义" rebuilds the custom child item's value from init params. A
                // switch entity is turned on, and any other entity selects only that name.
                if (selectItemNames.firstOrNull() == "自定义") {
                    (affectedItem.customChildItem as? FilterChildItem<Any?>)?.item = mParamsConvert?.reversePlaceHolderConvert(
                        mInitSelectParams, affectedItem
                    )
                    if (affectedItem is SwitchFilterEntity) {
                        affectedItem.childItem = selectItemNames.firstOrNull() == "自定义"
                    } else {
                        affectedItem.updateSelectByNameCollection(listOf("自定义"))
                    }
                } else {
                    // Any other selection turns a switch entity off.
                    if (affectedItem is SwitchFilterEntity) {
                        affectedItem.childItem = false
                    } else {
                        affectedItem.updateSelectByNameCollection(selectItemNames)
                    }
                }
                isInitParamsUsedMap[affectedItem.itemType] = true
            } else {
                val selectItemNames = linkedMapOf<String, MutableList<String>>()
                if (isInitParamsUsedMap[affectedItem.itemType] != true) {
                    mParamsConvert?.reverseMultiLevelConvert(
                        mInitSelectParams,
                        affectedItem,
                        selectItemNames
                    )
                }
                // For this layout, a custom value is detected from the first name of the first
                // level only.
                if (affectedItem.layoutType == FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST) {
                    //仅展开的二级选择，它得找到是否有自定义的值
                    val selectValue = selectItemNames.values.firstOrNull()?.firstOrNull()?.toString()
                    if (selectValue == "自定义") {
                        val customChildItem =
                            getItemByItemName(affectedItem.childItems, "自定义") as? FilterChildItem<Any?>
                        customChildItem?.item =
                            mParamsConvert?.reversePlaceHolderConvert(
                                mInitSelectParams,
                                affectedItem
                            )
                    }
                }
                affectedItem.updateSelectByNameCollection(selectItemNames)
                isInitParamsUsedMap[affectedItem.itemType] = true
            }
        }

        //选项数在9到18个之间的单层筛选项，使用旧的展开方式
        if (!affectedItem.hasMultiLevel()) {
            // The flag is reset first, so a change in child count can also turn it off. It is set
            // only when the count is above NOT_RECORD_ITEM_MIN_NUM and at most
            // NOT_RECORD_ITEM_MAX_NUM.
            val originItemCount = affectedItem.childItems.size
            affectedItem.uiOption.useOldExpand = false
            if (originItemCount <= FilterEntity.NOT_RECORD_ITEM_MAX_NUM && originItemCount > FilterEntity.NOT_RECORD_ITEM_MIN_NUM) {
                affectedItem.uiOption.useOldExpand = true
            }
        }
        // Recommendations are loaded before the row redraws and the association recomputes in
        // notifyEntityDataChanged.
        onLoadRecommendData(affectedItem)
        notifyEntityDataChanged(affectedItem)

    }

    fun scrollRvToItemTypePosition(itemType: String) {
        // Does nothing when the type is not shown. The position is the entity's index in the
        // adapter data, not in mOriginList.
        if (mAdapter.data.any { it.itemType == itemType }) {
            mRvList.scrollToPosition(
                mAdapter.data
                    .indexOfFirst { it.itemType == itemType }
            )
        }
    }

    abstract fun onProcessPlaceHolder(list: List<FilterEntity<*>>)

    // Called by initData with the entity's mDataMap value, and by notifyItemChanged with either
    // the rawParams value or the mDataMap value.
    abstract fun overrideFilterItemData(oldItem: FilterEntity<*>, selectNames: Any?)

    // Called on confirm, after coverFilterDataToMap.
    abstract fun recordFilterSelect()

    // Called after a click on a record-backed entity, and for linked record entities that were not
    // refetched.
    abstract fun refreshRecommendList(item: FilterEntity<*>)

    // Called in notifyItemChanged after the selection is restored and before the row redraws.
    abstract fun onLoadRecommendData(affectedItem: FilterEntity<*>)

    // Called on confirm after mDataMap has been cleared and isSetFilterValue set to true.
    abstract fun coverFilterDataToMap()

    interface OnFilterChangeCallback<T> {
        fun onDataChanged(paramsMap: Map<String, T>)
    }

    // An inner class, so its callback can reach the enclosing fragment's abstract
    // onRefreshFilterItemData.
    inner class OnAssociateChangeCallbackImp : AssociateHelper.OnAssociateChangeCallback {

        override fun onRefreshData(
            updateItems: List<FilterEntity<*>>,
            affectedItem: FilterEntity<*>
        ) {
            onRefreshFilterItemData(updateItems, affectedItem)
        }

    }

    // Receives the entity being refreshed and the entities it depends on. The entity stays
    // REQUESTING until notifyItemChanged is called for it.
    abstract fun onRefreshFilterItemData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    )

    companion object {
        // Returns the fragment already under this tag, or creates one by reflection, which needs a
        // public no-argument constructor. If a fragment of another class holds the tag, the
        // unchecked cast fails with ClassCastException when the caller uses it as T.
        fun <T : BaseFilterDialogFragment<*, *, *>> getFilterFragment(
            clazz: Class<T>, manager: FragmentManager, tag: String
        ): T {
            return (manager.findFragmentByTag(tag)
                ?: clazz.newInstance()) as T
        }
    }

}
