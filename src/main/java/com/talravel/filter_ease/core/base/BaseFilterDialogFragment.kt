/*
 * Builds a full-height filter dialog on the right side of the screen. The dialog pulls its
 * `FilterEntity` list from `mFilterItemRegister` and drives the selections through
 * `AssociateHelper`. `initData` builds, sorts, groups and labels the items once. On every run it
 * resolves their dependencies with `processList2`, shows the items with data in `FilterAdapter`,
 * and schedules a fetch for dirty items through `onRefreshFilterItemData`. Each finished item
 * comes back through `notifyItemChanged`, which refills its selection from the register's raw
 * params, `mDataMap`, `mInitSelectParams` or its default. Until the confirm button has set
 * `isSetFilterValue`, outside updates collect in `mInitSelectParams`; afterwards they go into the
 * register's params. `isInitParamsUsedMap` keeps each item from being refilled twice. Callers
 * chain the setters and `setFilterData` before the dialog is shown.
 */
package com.talravel.filter_ease.core.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.common.BaseApp
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseThemeStrategy
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.ScreenUtils
import com.talravel.aidata.common.utils.SoftKeyboardStateHelper
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.utils.dp2px
import com.talravel.aidata.common.widget.LeftRightButton
import com.talravel.filter_ease.FilterEase
import com.talravel.filter_ease.R
import com.talravel.filter_ease.config.group.impl.AbsFilterEntitySortAndGroupFactory
import com.talravel.filter_ease.config.ui.impl.FilterTipService
import com.talravel.filter_ease.config.ui.impl.IThemeLoadedService
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.filter_ease.core.adapter.helper.BaseFilterItemHelper
import com.talravel.filter_ease.core.base.action.IAction
import com.talravel.filter_ease.core.base.impl.IParamsConvert
import com.talravel.filter_ease.core.mapper.params_covert.ProxyParamsConvert
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.PlaceHolderEntity
import com.talravel.filter_ease.core.model.SwitchFilterEntity
import com.talravel.filter_ease.core.record.BaseAssociatedRecordHelper
import com.talravel.filter_ease.core.support.AssociateHelper
import com.talravel.filter_ease.core.support.data_convert.DefaultDataDisplayConvert
import com.talravel.filter_ease.core.support.data_convert.IDataDisplayConvert
import com.talravel.filter_ease.core.support.ext.getItemByItemName
import com.talravel.filter_ease.core.support.ext.nonIntersection
import com.talravel.filter_ease.core.support.ext.checkIsUnLimit
import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper
import com.talravel.filter_ease.core.support.rule.LengthRule
import com.talravel.filter_ease.core.support.sort.BaseFilterEntitySorter
import com.talravel.filter_ease.frame.BaseInjectFixDialogFragment

/**
 * 基础筛选器
 */
abstract class BaseFilterDialogFragment<T , V : BaseContract.BaseView,P : BaseContract.BasePresenter<V>> :
    BaseInjectFixDialogFragment<V, P>() {
    companion object {
        /**
         * Returns the fragment already registered under `tag`, cast to `T`, so a tag must only
         * ever hold one fragment class. Otherwise it creates a new instance by reflection, which
         * needs a public no-argument constructor.
         */
        fun <T : BaseFilterDialogFragment<*, *, *>> getFilterFragment(
            clazz: Class<T>,
            manager: FragmentManager,
            tag: String
        ): T {
            return if (manager.findFragmentByTag(tag) == null) {
                clazz.newInstance()
            } else {
                manager.findFragmentByTag(tag) as T
            }
        }
    }

    /**
     * Created in `initView`. Any method that touches the views before that throws, because the
     * property is `lateinit`.
     */
    private lateinit var mViewDelegate: BaseFixDialogFragmentViewDelegate
    /**
     * Created in `initRv` with the display converter, params converter and theme that are current
     * at that moment.
     */
    protected lateinit var mAdapter: FilterAdapter
    /**
     * Supplies the items, the converted params (`getParams`) and the per-item raw params
     * (`getRawParams`). `initData` substitutes `EmptyFilterItemRegister` when it is unset.
     * `initRv` and several public update methods read it directly, so it must be set before those
     * calls.
     */
    lateinit var mFilterItemRegister: IFilterItemRegister

    /**
     * `setFilterName` only assigns while this is blank, so the first non-blank name wins.
     * `uiConfigSelected` passes it to the theme service.
     */
    protected var mFilterName: String = ""
        set(value) {
            field = value
        }

    /**
     * Set by `setFilterData`. If it is null, `mOnFilterChangeCallback` only logs.
     */
    protected var mCallbackFun: ((Map<String, T>) -> Unit)? = null
        set(value) {
            field = value
        }
    /**
     * Logs the params map and forwards it to `mCallbackFun` when one is set.
     */
    protected var mOnFilterChangeCallback =
        object : OnFilterChangeCallback<T> {
            override fun onDataChanged(paramsMap: Map<String, T>) {
                KhLog.e("OnFilterChangeCallback $paramsMap")
                mCallbackFun?.invoke(paramsMap)
            }
        }

    // 经过联动处理的最终交互参数
    protected val mDataMap: MutableMap<String, Any> = HashMap()

    // 上一次的选择参数
    protected val mLastSelectedDataMap: MutableMap<String, Any> = HashMap()

    // 传入的参数，最原始的参数
    protected val mRequestParams: MutableMap<String, Any> = HashMap()

    // 初始化筛选器数据的默认参数
    protected val mInitSelectParams: MutableMap<String, Any> = HashMap()
    /**
     * Marks, per itemType, that the item has already been refilled from init or raw params.
     * `notifyItemChanged` tests for `!= true`, so a missing key means not yet used. The map is
     * cleared in `initData` before confirmation and in `forceBatchUpdateFilterValue`.
     */
    private val isInitParamsUsedMap: MutableMap<String, Boolean> = HashMap()

    // 用户主动重置的默认参数
    protected val mDefaultSelectParams: MutableMap<String, Any> = HashMap()

    //最原始的筛选项列表
    protected val mOriginList = ArrayList<FilterEntity<*>>()
    /**
     * Handed to the adapter in `initRv`, so a converter set after that call never reaches the
     * adapter.
     */
    protected var mDataDisplayConvert: IDataDisplayConvert = DefaultDataDisplayConvert()
        set(value) {
            field = value
        }
    /**
     * Holds the `ProxyParamsConvert` wrapper. When it is null, `initData` shows an empty list,
     * `associateChanged` does nothing and the reset button stops after `mAdapter.reset()`.
     */
    protected var mParamsConvert: IParamsConvert? = null

    // 用户设置（不设置自动获取默认）的筛选项补充数据
    private var mUserCustomSorter: BaseFilterEntitySorter? = null
    /**
     * A sorter or grouper set by the caller replaces the one from the factory; see
     * `reSortFilterEntityList` and `importFilterEntityFilterGroupName`.
     */
    private var mUserCustomGrouper: BaseFilterEntityGrouper? = null
    /**
     * Passes every fetch request to the abstract `onRefreshFilterItemData`.
     */
    protected val mOnAssociateChangeCallbackImp = OnAssociateChangeCallbackImp()
    var mDataFetcher: CommonDataFetcher? = null
    protected var enableCommonSuggestions = false

    /**
     * Collects the itemTypes of items affected by the user's clicks since the last confirm or
     * reset. `initData` flags these items and widens the set in `getUpdateDependencyTree`.
     */
    private val thisTimeAssociateChanged = mutableSetOf<String>()
    /**
     * Holds the full set of dependents of `thisTimeAssociateChanged`. `notifyItemChanged` refills
     * each member from `mDataMap` and then removes it, so each member is restored once.
     */
    private val thisTimeAssociateCopyChanged = mutableSetOf<String>()

    // 数据填充后是否需要使用外部设置的参数进行反填充
    var setValueAfterDataInflated = false
    /**
     * Set by the close button, the background and `onCancel`. A dismiss from the confirm button
     * leaves it false, so `onSaveInitParamsState` skips saving in that case.
     */
    private var shouldSaveInitParamsState = false
    /**
     * Must be non-null when `uiConfigSelected` runs with a non-empty list, because it is
     * dereferenced with `!!` there. The theme service may replace it once.
     */
    protected var mThemeStrategy: BaseThemeStrategy? = FilterEase.getUIConfig().getThemeStrategy()
    private var mFilterTipService: FilterTipService? = FilterEase.getUIConfig().getFilterTipService()
    private var mThemeLoadedService: IThemeLoadedService? = FilterEase.getUIConfig().getThemeLoadedService()

    /**
     * Source of the automatic sorter and grouper, used only when the caller set none and the
     * register enables them.
     */
    private var mFilterEntitySortAndGroupFactory: AbsFilterEntitySortAndGroupFactory? =
        FilterEase.getFilterEntitySortAndGroupFactory()

    // 联想记录
    protected var mAssociateRecordHelper: BaseAssociatedRecordHelper? =
        FilterEase.getRecordRecommendConfig().getAssociatedRecordHelper()

    private val mPreConfirmActions = mutableListOf<IAction>()

    // 是否外部有在设置值
    var isSetFilterValue = false
        /**
         * Only `onRightClick` assigns this, always to true, and this class never sets it back.
         * From then on, outside updates write into the register's params instead of
         * `mInitSelectParams`.
         */
        private set

    // 请求的参数是否有被更新
    private var isRequestParamsChanged = false

    // 是否选择的参数有被更新
    private var isChooseDataChanged = false
    private var isClickReset = false
    /**
     * Keeps `inflateThemeStrategy` to a single successful run. It stays false while the theme
     * service is null, so later calls try again.
     */
    private var isThemeStrategyLoaded = false
    private var mDialog: Dialog? = null
    /**
     * Last keyboard height reported by the soft-keyboard listener.
     */
    private var mKeyBoardHeight = 0
    private var mCurrentEtView: View? = null
    /**
     * Group name overrides per itemType. `initData` applies them on every run, and blank values
     * are ignored.
     */
    val mGroupNameMap: MutableMap<String, String> = LinkedHashMap()

    /**
     * 设置初始筛选器数据的默认参数
     */
    fun setInitSelectParams(params: Map<String, Any>, isForceUpdate: Boolean = false) {
        // Throws when init params already exist and `isForceUpdate` is false. An empty map counts
        // as unset, so after setting `{}` a second call still succeeds.
        if (!isForceUpdate && mInitSelectParams.isNotEmpty()) {
            throw IllegalArgumentException("已经设置过初始参数")
        } else {
            // Replaces the map rather than merging into it.
            mInitSelectParams.clear()
            mInitSelectParams.putAll(params)
        }
    }

    /**
     * 设置用户主动重置的默认数据
     */
    fun setDefaultSelectParams(defaultParams: Map<String, Any>) {
        // Read by `resetAllFilterItemValue` as the values a reset returns to.
        mDefaultSelectParams.clear()
        mDefaultSelectParams.putAll(defaultParams)
    }

    /**
     * 设置自定义联想记录规则
     */
    fun setAssociatedRecordHelper(helper: BaseAssociatedRecordHelper): BaseFilterDialogFragment<T, V, P> {
        this.mAssociateRecordHelper = helper
        return this
    }

    fun setFilterItemRegister(register: IFilterItemRegister): BaseFilterDialogFragment<T, V, P> {
        mFilterItemRegister = register
        return this
    }

    /**
     * 设置筛选器名称
     *
     * @param filterName
     * @return
     */
    fun setFilterName(filterName: String): BaseFilterDialogFragment<T, V, P> {
        // Later names are ignored once a non-blank name is stored. For example,
        // `setFilterName("a")` followed by `setFilterName("b")` keeps "a".
        if (mFilterName.isBlank()) {
            mFilterName = filterName
        }

        return this
    }

    /**
     * 设置数据转换器
     */
    fun setDataConvert(displayConvert: IDataDisplayConvert): BaseFilterDialogFragment<T, V, P> {
        this.mDataDisplayConvert = displayConvert
        return this
    }

    /**
     * 设置参数转换器
     *
     * @param paramsConvert
     * @return
     */
    fun setDataParamsConvert(paramsConvert: IParamsConvert): BaseFilterDialogFragment<T, V, P> {
        // Wraps the given converter, so `getParamsConvert` returns the proxy and not the object
        // passed in.
        this.mParamsConvert = ProxyParamsConvert(paramsConvert)
        return this
    }

    fun addPreConfirmAction(action: IAction): BaseFilterDialogFragment<T, V, P> {
        mPreConfirmActions.add(action)
        return this
    }

    fun setFilterEntitySorter(sorter: BaseFilterEntitySorter): BaseFilterDialogFragment<T, V, P> {
        this.mUserCustomSorter = sorter
        return this
    }

    fun setFilterEntityGrouper(grouper: BaseFilterEntityGrouper): BaseFilterDialogFragment<T, V, P> {
        this.mUserCustomGrouper = grouper
        return this
    }

    /**
     * 设置数据请求
     * @param fetcher
     * @return
     */
    fun setDataFetcher(fetcher: CommonDataFetcher): BaseFilterDialogFragment<T, V, P> {
        this.mDataFetcher = fetcher
        return this
    }

    /**
     * 判断当前筛选器是否启用常见筛选后推荐,默认false
     * @param enable
     * @return
     */
    fun setEnableCommonSuggestions(enable: Boolean): BaseFilterDialogFragment<T, V, P> {
        // Read by subclasses that decide whether to post suggestions after confirm.
        enableCommonSuggestions = enable
        return this
    }

    /**
     * The same switch as [setEnableCommonSuggestions], under the name the leader-board pages call.
     */
    fun setEnableCommonSuggestions_2(enable: Boolean): BaseFilterDialogFragment<T, V, P> {
        return setEnableCommonSuggestions(enable)
    }

    /**
     * getFilterSelectedNum() read as a property.
     */
    val filterSelectedNum: Int
        @JvmName("filterSelectedNumValue") get() = getFilterSelectedNum()

    /**
     * 统计已选择的筛选项数量
     * @return
     */
    fun getFilterSelectedNum(): Int {
        // In debug mode a missing converter fails fast. Otherwise the type map is null, nothing
        // passes the `isCountMap` or `forceCountMap` checks, and the result is 0.
        if (mParamsConvert == null && FilterEase.isDebugMode()) {
            throw IllegalArgumentException("未设置参数转换器")
        }
        // The map must be rebuilt before it is read, so it reflects the converter's current state.
        mParamsConvert?.buildFilterItemTypeParamsMap()
        val filterItemTypeParamsMap = mParamsConvert?.getFilterItemTypeParamsMap()

        // After confirmation the count comes from the register's raw params. Before it, the count
        // comes from `mInitSelectParams`.
        if (isSetFilterValue) {
            // A raw value counts as selected in two cases. A List counts when it is non-empty and
            // its first element is not accepted by `checkIsUnLimit`. A Map counts when it is
            // non-empty and its first key is non-blank and not unlimited. For example,
            // `emptyList()` and `mapOf("" to x)` both count as unselected.
            val entityParamsMap =
                mFilterItemRegister.getRawParams().mParamMap.filter {
                    val hasSelectedValue = when (val value = it.value) {
                        // 首项不为不限的 List 类型
                        is List<*> -> value.isNotEmpty() && value.firstOrNull()?.toString()?.checkIsUnLimit() != true
                        // 首个 key 不为空且不为不限的 Map 类型
                        is Map<*, *> -> when {
                            value.isEmpty() -> false
                            value.keys.firstOrNull()?.toString()?.isBlank() == true -> false
                            else -> value.keys.firstOrNull()?.toString()?.checkIsUnLimit() != true
                        }
                        else -> false
                    }
                    // 只统计计数且未被强制计数的筛选项
                    hasSelectedValue &&
                        filterItemTypeParamsMap?.isCountMap?.get(it.key) == true &&
                        filterItemTypeParamsMap?.forceCountMap?.get(it.key) != true
                }

            val test = mFilterItemRegister.getRawParams().mParamMap.filter { !entityParamsMap.containsKey(it.key) }
            KhLog.e("$test")

            // Forced items are left out of `entityParamsMap` and added here, once per matching
            // item in `mOriginList`, whether or not they have a value, so nothing is counted
            // twice.
            return entityParamsMap.size + mOriginList.count {
                // 记录被标记为强制数量选择的 filterItem
                filterItemTypeParamsMap?.forceCountMap?.get(it.itemType) == true
            }
        } else {
            // Uses a set of itemTypes so several param keys that map to one item count once. For
            // example, keys "min" and "max" that both resolve to item "price" give a count of 1.
            val entityParams = mutableSetOf<String>()
            mInitSelectParams.forEach {
                // 过滤没有被选择条件
                if (it.value.toString().isNotBlank() && it.value.toString() != "force_empty_data") {
                    // Skips blank values, the "force_empty_data" marker and empty maps. It also
                    // skips keys for which `getItemTypeByValue` finds no item type.
                    if (it.value !is Map<*, *> || (it.value as Map<*, *>).isNotEmpty()) {
                        val entityKey = filterItemTypeParamsMap?.getItemTypeByValue(it.key)
                        if (!entityKey.isNullOrBlank()) {
                            entityParams.add(entityKey)
                        }
                    }
                }
            }

            //记录被标记为强制数量选择的 filterItem
            filterItemTypeParamsMap?.forceCountMap?.forEach {
                // Forced items join the same set, so a forced item that also has a value still
                // counts once.
                if (it.value) {
                    entityParams.add(it.key)
                }
            }
            return entityParams.size
        }
    }

    /**
     * 外部更新外部筛选器值
     * @param itemType
     * @param params
     */
    fun updateFilterItemValue(itemType: String, params: Map<String, Any>) {
        // Updates one item from outside the dialog. The raw params hold the item's names per
        // itemType, and the params hold the converted request values.
        val allRawParams = mFilterItemRegister.getRawParams()
        val allParams = mFilterItemRegister.getParams()

        // Before confirmation the values just merge into the init params, whatever `itemType` is.
        // Once items exist, the subclass is asked to store that state.
        if (!isSetFilterValue) {
            mInitSelectParams.putAll(params)

            if (mOriginList.isNotEmpty()) {
                onSaveInitParamsWhenNotSetFilterValue()
            }

            return
        }

        // An itemType that is not in the list is ignored silently.
        val targetFilterItem = mOriginList.firstOrNull {
            it.itemType == itemType
        } ?: return

        // Single-level items reverse-convert to a list of names. Multi-level items reverse-convert
        // to a group→names map.
        if (!targetFilterItem.hasMultiLevel()) {
            val covertData = mutableListOf<String>()
            mParamsConvert?.reverseConvert(params, targetFilterItem, covertData)
            allRawParams.updateParams(itemType, covertData)
        } else {
            val covertData = mutableMapOf<String, MutableList<String>>()
            mParamsConvert?.reverseMultiLevelConvert(params, targetFilterItem, covertData)
            allRawParams.updateParams(itemType, covertData)
        }

        allParams.updateParams(params)

        isChooseDataChanged = true

        // Maps each itemType to its converted param keys, used below to drop the dependents' keys.
        val rawParamsMap = mParamsConvert?.getFilterItemTypeParamsMap()

        // 然后让这个筛选项所有的关联的筛选项，都变更标记，以便后续重置做特别处理,
        // 并重置这些筛选项的选择项
        mOriginList.filter {
            // Each item associated with the updated item is returned to `INITER`, flagged, and has
            // its raw and converted params removed. It is also dropped from
            // `thisTimeAssociateChanged`, so `initData` does not restore its old selection from
            // `mDataMap`.
            it.isAssociateBy(itemType)
        }.forEach {
            it.dataState = FilterEntity.DataState.INITER
            it.isDependentInternalRuleChanged = true
            allRawParams.removeParams(it.itemType)
            rawParamsMap?.get(it.itemType)?.let { keys ->
                allParams.removeParams(*keys.toTypedArray())
            }
            thisTimeAssociateChanged.remove(it.itemType)
        }
    }


    /**
     * 重置所有筛选项
     */
    fun resetAllFilterItemValue() {
        // Clears the params, the raw params and the init params before the defaults are reapplied.
        mFilterItemRegister.getParams().clearAll()
        mFilterItemRegister.getRawParams().clearAll()

        mInitSelectParams.clear()

        // After confirmation the defaults are written into the register. This skips items whose
        // `defaultSelectName` is unlimited and all multi-level items, which get no raw entry.
        // Before confirmation the defaults simply become the new init params.
        if (isSetFilterValue) {
            // 将内部筛选项重置数据添加到外部筛选器中去，用于联动计算
            mOriginList
                .filterNot {
                    //排除默认不限和多级的筛选项
                    it.defaultSelectName.checkIsUnLimit() || it.hasMultiLevel()
                }
                .forEach { filterEntity ->
                    val covertData = mutableListOf<String>()
                    // Each item's names come from reverse-converting `mDefaultSelectParams`, not
                    // its `defaultSelectName`.
                    mParamsConvert?.reverseConvert(mDefaultSelectParams, filterEntity, covertData)
                    mFilterItemRegister.getRawParams().updateParams(filterEntity.itemType, covertData)
                }
            mFilterItemRegister.getParams().updateParams(mDefaultSelectParams)
        } else {
            mInitSelectParams.putAll(mDefaultSelectParams)
        }

        // 设置所有内部筛选项标记位
        isChooseDataChanged = true

        // 重置所有筛选项充数据状态
        mOriginList.forEach { it.reset() }
        // 清空之前所有的关联变更
        thisTimeAssociateChanged.clear()

        // 设置所有关联筛选项标记位
        markAllInnerDependentFilterChanged()
    }

    /**
     * 强制批量更新这些底层参数
     */
    fun forceBatchUpdateFilterValue(params: Map<String, Any>) {
        // Replaces every value at once. Both register stores are emptied first, so items not
        // covered by `params` end up unselected.
        mFilterItemRegister.getRawParams().clearAll()
        mFilterItemRegister.getParams().clearAll()

        // Before confirmation this only replaces the init params and, once items exist, lets the
        // subclass store them.
        if (!isSetFilterValue) {
            mInitSelectParams.clear()
            mInitSelectParams.putAll(params)

            if (mOriginList.isNotEmpty()) {
                onSaveInitParamsWhenNotSetFilterValue()
            }
        } else {
            // 标记所有的外部筛选项进行重绘变更依赖树，然后设置 setValueAfterDataInflated 标记
            isRequestParamsChanged = true
            // `isRequestParamsChanged` must be set just above, or `markOuterFilterChanged` returns
            // early. That call flags the outer-dependent items and clears the flag again.
            markOuterFilterChanged()
            markAllInnerDependentFilterChanged()

            // 把所有的筛选项重新设置为初始化阶段
            mOriginList.forEach { it.dataState = FilterEntity.DataState.INITER }

            // 更新所有的参数
            mFilterItemRegister.getParams().setParams(params)

            // Rebuilds the raw params for every item from the new values, so `notifyItemChanged`
            // can refill from them.
            mOriginList.forEach {
                if (!it.hasMultiLevel()) {
                    val covertData = mutableListOf<String>()
                    mParamsConvert?.reverseConvert(params, it, covertData)
                    mFilterItemRegister.getRawParams().updateParams(it.itemType, covertData)
                } else {
                    val covertData = mutableMapOf<String, MutableList<String>>()
                    mParamsConvert?.reverseMultiLevelConvert(params, it, covertData)
                    mFilterItemRegister.getRawParams().updateParams(it.itemType, covertData)
                }
            }

            // Together with the cleared used-map, this makes the next `notifyItemChanged` for
            // every item refill from the raw params.
            setValueAfterDataInflated = true
            isInitParamsUsedMap.clear()
        }
    }

    fun updateFilterEntityGroupName(itemType: String, groupName: String) {
        // Takes effect on the next `initData`, which copies non-blank entries into the items'
        // `groupName`.
        mGroupNameMap[itemType] = groupName
    }

    fun getParamsConvert(): IParamsConvert? {
        return mParamsConvert
    }

    /**
     * The caller's request params take precedence, including over values from the register. A key
     * that is missing or null there falls through to the register's converted params.
     */
    fun getRequestParams(key: String): Any? {
        // 首先尝试获取 mRequestParams 里面的参数，如果没有获取到，则获取 params 中的值
        return mRequestParams[key] ?: mFilterItemRegister.getParams()[key]
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_image_search_filter
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The delegate must exist before `initRv` and the listeners below, because they all reach
        // views through it.
        mViewDelegate = BaseFixDialogFragmentViewDelegate(view)
        initRv()
        mViewDelegate.mLrBt.setOnButtonClickListener(
            object : LeftRightButton.OnButtonClick {
                override fun onLeftClick() {
                    // The reset button clears the adapter's selections and flags every dependent
                    // item for a new data load.
                    mAdapter.reset()

                    // 把所有的关联筛选项状态设置为 INITER
                    markAllInnerDependentFilterChanged()

                    // 标记初始参数已使用，清空时不再反填初始参数
                    mOriginList.forEach {
                        // Marking every item as used keeps `notifyItemChanged` from refilling the
                        // init params the user just cleared.
                        isInitParamsUsedMap[it.itemType] = true
                    }

                    // Runs the dependency pass again with the caller's request params. If no
                    // converter is set, `?: return` leaves `onLeftClick` at this point.
                    val list = AssociateHelper
                        .processList2(
                            mOriginList,
                            mRequestParams,
                            mParamsConvert ?: return,
                            isRequestParamsChanged,
                        )
                    // Items reporting `hasNoData` are hidden, but the whole list is still passed
                    // to the fetch step, so they can load data.
                    mAdapter.setNewData(list.filterNot { it.hasNoData() })
                    refreshLastSelectedData()
                    notifyFilterFetchData(list)
                }

                override fun onRightClick() {
                    // The confirm button ends the session. It clears the click-affected set and
                    // lets the subclass rebuild `mDataMap` from the current selections.
                    thisTimeAssociateChanged.clear()

                    // 重新存储一份筛选项数据
                    mDataMap.clear()

                    // Switches outside updates to the register from now on. It is set before the
                    // subclass hooks run.
                    isSetFilterValue = true

                    coverFilterDataToMap()
                    recordFilterSelect()
                    mAdapter.onFilterConfirmed()
                    // The result of `nonIntersection` between the previous and the new selection
                    // is what `postCommonSuggestionFilters` receives.
                    val updateQueryMap = nonIntersection(mLastSelectedDataMap, mDataMap)
                    postCommonSuggestionFilters(updateQueryMap)

                    KhLog.e("old $mLastSelectedDataMap")
                    KhLog.e("new $mDataMap")
                    KhLog.e("update $updateQueryMap")

                    // The new selection becomes the baseline for the next confirm's comparison.
                    mLastSelectedDataMap.clear()
                    mLastSelectedDataMap.putAll(mDataMap)

                    // This dismiss leaves `shouldSaveInitParamsState` false, so `onDismiss` does
                    // not save init params.
                    dismiss()
                }
            },
        )

        // The close icon and the background both dismiss as a cancel, so `onDismiss` saves the
        // unconfirmed init-param state.
        val closeClickListener = View.OnClickListener {
            shouldSaveInitParamsState = true
            dismiss()
        }
        mViewDelegate.ivClose.setOnClickListener(closeClickListener)
        mViewDelegate.viewBg.setOnClickListener(closeClickListener)

        // The window draws under a transparent status bar (see `initDialogConfig`), so the content
        // is padded down by the bar's height.
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(requireContext())
        mViewDelegate.content.setPadding(0, statusBarHeight, 0, 0)

        // Returns at once while the list is empty. `initData` calls it again after the items are
        // injected.
        uiConfigSelected()
    }

    /**
     * For every item with no rule or only an outer rule, this flags each item whose `affectedRule`
     * lists it and returns that item to `INITER`. For example, if A has `AFFECT_BY_NO_RULE` and
     * B's rule lists A, then B is flagged.
     */
    private fun markAllInnerDependentFilterChanged() {
        mOriginList
            .filter {
                it.entityRuleType == FilterEntity.EntityRuleType.AFFECT_BY_NO_RULE ||
                    it.entityRuleType == FilterEntity.EntityRuleType.AFFECT_ONLY_BY_OUTER_RULE
            }.forEach {
                mOriginList
                    .filter { filter ->
                        filter.affectedRule.itemTypeList
                            .contains(it.itemType)
                    }.forEach { itemEntity ->
                        itemEntity.isDependentInternalRuleChanged = true
                        itemEntity.dataState = FilterEntity.DataState.INITER
                    }
            }
    }

    /**
     * Runs only after the request params changed. It flags mix-rule and outer-only items as
     * changed by outer params and resets them in `isInitParamsUsedMap`, so they are refilled
     * again.
     */
    private fun markOuterFilterChanged() {
        if (!isRequestParamsChanged) return
        // 标记所有变更的筛选项
        val allowDependentFilterItem = mutableListOf<String>()
        mOriginList
            .filter {
                it.entityRuleType == FilterEntity.EntityRuleType.AFFECT_BY_MIX_RULE ||
                    it.entityRuleType == FilterEntity.EntityRuleType.AFFECT_ONLY_BY_OUTER_RULE
            }.forEach {
                it.isOuterParamsChanged = isRequestParamsChanged
                allowDependentFilterItem.add(it.itemType)
            }
        // The flag is consumed here, so a second call does nothing until `setFilterData` or
        // `forceBatchUpdateFilterValue` sets it again.
        isRequestParamsChanged = false

        allowDependentFilterItem.forEach {
            isInitParamsUsedMap[it] = false
        }

        // After confirmation the refill must come from the register's raw params, not from
        // `mInitSelectParams`.
        if (isSetFilterValue) {
            setValueAfterDataInflated = true
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Back press and touches outside count as a cancel, so the dismiss that follows saves init
        // params.
        shouldSaveInitParamsState = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs for every dismiss path. The flag decides whether anything is saved.
        onSaveInitParamsState()
    }

    /**
     * 取消后保存初始参数状态
     */
    fun onSaveInitParamsState() {
        // Saves only when the dialog was left through a cancel path and never confirmed.
        // `mDataMap` is cleared before the subclass stores state, and the flag is reset so the
        // save happens once.
        if (shouldSaveInitParamsState) {
            if (!isSetFilterValue) {
                mDataMap.clear()
                onSaveInitParamsWhenNotSetFilterValue()
            }
            KhLog.e("onCancel $isSetFilterValue")
            shouldSaveInitParamsState = false
        }
    }

    private fun initRv() {
        // The adapter gets the converters and theme current at this point. `uiConfigSelected`
        // later updates `themeStrategy` on it.
        mAdapter = FilterAdapter(requireContext(), mDataDisplayConvert, mParamsConvert, mThemeStrategy)
        // Registers the built-in layouts first and then the register's custom helpers. This reads
        // `mFilterItemRegister`, which must already be set here.
        mAdapter
            .registerFilterItemHelper(FilterLayoutType.TITLE_WITH_3_COLUMN)
            .registerFilterItemHelper(FilterLayoutType.NO_TITLE_WITH_3_COLUMN)
            .registerFilterItemHelper(FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN)
            .registerFilterItemHelper(FilterLayoutType.TITLE_SWITCH)
            .registerFilterItemHelper(FilterLayoutType.TITLE_WITH_4_COLUMN_COLOR)
            .registerFilterItemHelper(FilterLayoutType.TITLE_MULTI_WITH_4_COLUMN_COLOR)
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

        // 自定义筛选项注册
        mFilterItemRegister.createFilterItemHelpers(this).forEach { helper ->
            mAdapter.registerFilterItemHelper(helper)
        }

        val layoutManager = LinearLayoutManager(activity)
        mViewDelegate.mRvList.layoutManager = layoutManager
        mViewDelegate.mRvList.adapter = mAdapter
        // Of the child views, only the data-tip icon is handled. It opens the tip popup for that
        // row's item.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val filterEntity = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.itvDataTip -> {
                    showFilterItemDataTipInfo(view, filterEntity)
                }

            }
        }
        mAdapter.setChildItemClickCallback(object : BaseFilterItemHelper.OnChildItemClickListener {
            override fun onClick(
                view: View?,
                item: FilterEntity<*>,
                selectChildItemName: String,
            ): Boolean {
                // Whether the click is consumed is decided by the register. Its result goes back
                // to the item helper.
                return mFilterItemRegister.onChildItemClick(
                    this@BaseFilterDialogFragment,
                    view,
                    item,
                    selectChildItemName,
                )
            }

            override fun onAfterClick(
                view: View?,
                item: FilterEntity<*>,
            ) {
                // Items recommended by their first level refresh their suggestions right after a
                // click.
                if (mAssociateRecordHelper?.isRecommendByFirstLevel(item.itemType) == true) {
                    refreshRecommendList(item)
                }

                // Every item whose rule lists the clicked item is recorded for this session and
                // collapsed. `associateChanged` then recomputes the list.
                val items = mOriginList.filter { it.affectedRule.itemTypeList.contains(item.itemType) }
                if (items.isNotEmpty()) {
                    thisTimeAssociateChanged.addAll(
                        items.map {
                            it.itemType
                        },
                    )
                }

                items.forEach { it.isExpand = false }

                associateChanged(item, false)
            }

            override fun onExpandClick(
                view: View?,
                item: FilterEntity<*>,
            ) {
                // The position is taken now, and the scroll check runs 200 ms later, after the
                // expand layout has settled.
                val position = mAdapter.data.indexOf(item)
                // 延迟后，展开的筛选项在列表底部外时滚动到该位置
                mViewDelegate.mRvList.postDelayed({
                    if (isVisible) {
                        if (position >= 0) {
                            val lastPos = layoutManager.findLastVisibleItemPosition()
                            val firstPos = layoutManager.findFirstVisibleItemPosition()

                            // This only scrolls when the item sits at or below the last visible
                            // row and is expanded. For example, with rows 3..8 visible, an
                            // expanded item at 8 scrolls into view, while one at 2 stays put.
                            if (lastPos <= position || firstPos >= position) {
                                if (lastPos <= position && item.isExpand) {
                                    mViewDelegate.mRvList.smoothScrollToPosition(position)
                                }
                            }
                        }
                    }
                }, 200)
            }

            // 输入框获取焦点时，调整列表滚动和布局位置
            private fun onFocusOnInputEtHelper(
                view: View,
                dialog: BaseFilterDialogFragment<T, V, P>,
            ) {
                val location = IntArray(2)
                view.getLocationOnScreen(location)

                val btLocation = IntArray(2)
                dialog.mViewDelegate.mLrBt.getLocationOnScreen(btLocation)
                if (btLocation[1] < location[1] + view.measuredHeight + dp2px(BaseApp.instance, 10f)) {
                    // 输入框被按钮遮挡，需要滚动列表
                    dialog.mViewDelegate.mRvList.scrollBy(
                        0,
                        location[1] + view.measuredHeight + dp2px(BaseApp.instance, 10f) - btLocation[1],
                    )
                }

                // 确认是键盘遮挡了输入框
                view.getLocationOnScreen(location)
                val bottomDistance =
                    ScreenUtils.getScreenHeight() -
                        location[1] -
                        view.measuredHeight
                Log.d(
                    "onFocusOnInputEt",
                    "bottomDistance:$bottomDistance/AppUtils.screenHeight:${ScreenUtils.getScreenHeight()}" +
                        "/location[1]:${location[1]}" +
                        "/view.measuredHeight:${view.measuredHeight}" +
                        "/mKeyBoardHeight:${dialog.mKeyBoardHeight}",
                )
                if (bottomDistance < dialog.mKeyBoardHeight) {
                    dialog.mViewDelegate.content.translationY =
                        (-(dialog.mKeyBoardHeight - dialog.mViewDelegate.mLrBt.measuredHeight)).toFloat()
                }
            }

            override fun onFocusOnInputEt(
                view: View?,
                item: FilterEntity<*>,
            ) {
            }
        })
    }

    private fun showFilterItemDataTipInfo(view: View, entity: FilterEntity<*>) {
        // Nothing is shown without a tip service. The popup gets the item's `dataTip` text and the
        // content width.
        mFilterTipService?.let {
            it.showFilterTip(view, entity, entity.uiOption.dataTip, mViewDelegate.content.width)
        }
    }

    // 使用 SoftKeyBoardStateHelper  来监听软键盘显示隐藏事件。
    private fun initEditText() {
        dialog?.window?.decorView?.let {
            SoftKeyboardStateHelper(it).addSoftKeyboardStateListener(object :
                SoftKeyboardStateHelper.SoftKeyboardStateListener {
                override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                    Log.d("onFocusOnInputEt", "2${mCurrentEtView == null}")
                    mKeyBoardHeight = keyboardHeightInPx
                    if (mCurrentEtView != null) {
                        val location = IntArray(2)
                        mCurrentEtView!!.getLocationOnScreen(location)

                        val btLocation = IntArray(2)
                        mViewDelegate.mLrBt.getLocationOnScreen(btLocation)
                        if (btLocation[1] < location[1] + mCurrentEtView!!.measuredHeight + dp2px(BaseApp.instance, 10f)) {
                            // 输入框被按钮遮挡，需要滚动列表
                            mViewDelegate.mRvList.scrollBy(
                                0,
                                location[1] + mCurrentEtView!!.measuredHeight + dp2px(BaseApp.instance, 10f) - btLocation[1],
                            )
                        }

                        // 确认是键盘遮挡了输入框
                        mCurrentEtView!!.getLocationOnScreen(location)
                        val bottomDistance =
                            ScreenUtils.getScreenHeight() -
                                location[1] -
                                mCurrentEtView!!.measuredHeight
                        if (bottomDistance < mKeyBoardHeight) {
                            // 输入框被键盘遮挡，需要上移布局
                            mViewDelegate.content.translationY =
                                (-(mKeyBoardHeight - mViewDelegate.mLrBt.measuredHeight * 2 - dp2px(BaseApp.instance, 20f))).toFloat()
                        }
                    }
                }

                override fun onSoftKeyboardClosed() {
                    mViewDelegate.content.translationY = 0f
                }
            })
        }
    }

    /**
     * Turns the dialog into a full-screen window aligned to the end edge, with the filter slide
     * animation.
     */
    override fun initDialogConfig(dialog: Dialog) {
        super.initDialogConfig(dialog)

        mDialog = dialog

        dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.window?.attributes?.gravity = Gravity.END
        dialog.window?.attributes?.windowAnimations = R.style.anim_filter_dialog

        // 修改 dialog 需要保持沉倾状态
        dialog.window?.decorView?.let {
            it.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

            // 设置状态栏和导航栏透明
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.window?.statusBarColor = Color.TRANSPARENT
                dialog.window?.navigationBarColor = Color.TRANSPARENT
            }
        }

        // dialog 外部可以点击
        dialog.setCanceledOnTouchOutside(true)

        // 修改 dialog 状态栏字体颜色
        dialog.window?.let {
            StatusBarUtil.setLightMode(it)
        }
    }

    /**
     * 设置筛选器的请求参数和回调
     * @param chooseParams 外部选择的参数
     * @param callback 筛选结果回调
     */
    open fun setFilterData(chooseParams: Map<String, Any> = mapOf(), callback: (Map<String, T>) -> Unit): BaseFilterDialogFragment<T, V, P> {
        // The callback is always replaced. The request params are replaced only when the contents
        // differ, using map equality. For example, passing an equal map again leaves
        // `isRequestParamsChanged` false, so no outer refresh is forced.
        mCallbackFun = callback

        if (chooseParams != mRequestParams) {
            isRequestParamsChanged = true

            mRequestParams.clear()
            mRequestParams.putAll(chooseParams)
        }

        return this
    }

    override fun initData() {
        // Falls back to an empty register, so every later call on `mFilterItemRegister` has an
        // object to work on.
        if (!this::mFilterItemRegister.isInitialized) {
            mFilterItemRegister = EmptyFilterItemRegister()
        }

        mParamsConvert?.let {
            it.initConfig()
        }

        // 含有子项的筛选项，用于之后检查占位筛选项
        var needExpandFilterItemList = mutableListOf<FilterEntity<*>>()

        // The list is built only on the first run. `initData` runs again when the dialog is
        // reopened and keeps these items and their states.
        if (mOriginList.isEmpty()) {
            mFilterItemRegister.injectFilterItem(mOriginList)
            uiConfigSelected()
            // Steps run in this order for a reason. Grouping comes before
            // `markMultiSelectFilterItem`, so the multi-select suffix goes onto the final group
            // name. Sorting comes before the ids are assigned.
            processInputFilterEntityInputMaxLength(mOriginList)
            importFilterEntityFilterGroupName(mOriginList)
            //可以通过这方法进行控制filter 的排序，进行规则设定
            reSortFilterEntityList(mOriginList)
            markMultiSelectFilterItem(mOriginList)

            val allFilterItemTypeList = mOriginList.map { it.itemType }
            // Ids follow the sorted order, and each item parses its rule against the full set of
            // itemTypes.
            mOriginList.forEachIndexed { index, item ->
                item.id = index
                item.parseRule(allFilterItemTypeList)
            }

            needExpandFilterItemList.addAll(mOriginList.filter { it.childItems.isNotEmpty() })
        }

        // Subclass hook, called on every `initData` after the list exists.
        settingOtherConfig()

        // Applies the overrides from `updateFilterEntityGroupName`. Blank overrides leave the
        // item's name unchanged.
        for (item in mOriginList) {
            if (mGroupNameMap[item.itemType]?.isNotBlank() == true) {
                item.groupName = mGroupNameMap[item.itemType] ?: item.groupName
            }
        }

        // Before confirmation every item may be refilled from `mInitSelectParams` again on this
        // opening.
        if (!isSetFilterValue) {
            isInitParamsUsedMap.clear()
        }

        mParamsConvert?.let {
            // The record helper is attached only when a converter exists.
            mAssociateRecordHelper?.attachOriginList(mOriginList, it, mRequestParams)
        }

        // Items changed by clicks in an earlier session reload their dependent data.
        // `getUpdateDependencyTree` then adds everything downstream of them.
        mOriginList.filter { thisTimeAssociateChanged.contains(it.itemType) }.forEach {
            it.isDependentInternalRuleChanged = true
        }

        getUpdateDependencyTree(thisTimeAssociateChanged)

        // `mDataMap` is rebuilt from the raw params keyed by itemType. Each item gets its stored
        // selection back, or null, and starts collapsed.
        mDataMap.clear()
        mFilterItemRegister.getRawParams().mParamMap.forEach {
            mDataMap[it.key] = it.value
        }

        mOriginList.forEach {
            overrideFilterItemData(it, mDataMap[it.itemType])
            it.isExpand = false
        }

        // Must run before `processList2`, so the outer-changed flags and
        // `setValueAfterDataInflated` are in place for the pass.
        markOuterFilterChanged()

        // 解出所有的依赖关系，然后用 notifyFilterFetchData 通知请求数据
        val list = mParamsConvert?.let {
            AssociateHelper
                .processList2(
                    mOriginList,
                    mRequestParams,
                    it,
                    isRequestParamsChanged,
                )
        } ?: emptyList()
        // Items with data are shown. Every item from the pass goes to the fetch step, including
        // hidden ones.
        mAdapter.setNewData(list.filterNot { it.hasNoData() })
        notifyFilterFetchData(list)

        // Placeholder items with `ALWAYS_SHOW` that are visible are finished at once through
        // `notifyItemChanged` instead of waiting for a fetch. The list is only filled on the first
        // run.
        needExpandFilterItemList.forEach {
            if (it is PlaceHolderEntity && mAdapter.realData.contains(it) && it.affectedRule == AssociateRule.ALWAYS_SHOW) {
                notifyItemChanged(it)
            }
        }

        needExpandFilterItemList.clear()

        // Posted so the scroll happens after the new data has been laid out.
        mViewDelegate.mRvList.post { mViewDelegate.mRvList.scrollToPosition(0) }
        // 把选中的数据存一下，用于发现变化
        refreshLastSelectedData()
    }

    /**
     * Takes a snapshot of the current selection of every visible item, keyed by itemType. Items
     * with nothing selected are left out, as `parseSelectItems` returns null for them.
     */
    private fun refreshLastSelectedData() {
        mLastSelectedDataMap.clear()

        mAdapter.realData.forEach {
            val selectedData = parseSelectItems(it)

            if (selectedData != null) {
                mLastSelectedDataMap[it.itemType] = selectedData
            }
        }
    }

    /**
     * Needs a non-empty list, because the theme service picks a theme from the filter name and the
     * items.
     */
    private fun uiConfigSelected() {
        if (mOriginList.isEmpty()) {
            return
        }

        // The theme service runs only once. Its result replaces the global strategy.
        if (!isThemeStrategyLoaded) {
            mThemeLoadedService?.let {
                mThemeStrategy = it.inflateThemeStrategy(mFilterName, mOriginList)
                isThemeStrategyLoaded = true
            }
        }

        // The confirm button text is always white. The other colours come from the strategy.
        mViewDelegate.mLrBt.setButtonBg(
            mThemeStrategy!!.filterConfirmLeftBtBg,
            mThemeStrategy!!.filterConfirmRightBtBg,
        )
        mViewDelegate.mLrBt.setButtonTextColor(mThemeStrategy!!.filterConfirmLeftTextResColor, R.color.white)

        mAdapter.themeStrategy = mThemeStrategy
    }

    private fun processInputFilterEntityInputMaxLength(originList: MutableList<FilterEntity<*>>) {
        //设置输入类型 FilterItem 的最大允许输入的长度
        originList.filter {
            it.layoutType == FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN
        }.forEach {
            // -1 marks an unset limit. `LengthRule` works it out for numeric-input items. Any
            // other value is kept.
            if (it.uiOption.inputNumSize == -1) {
                it.uiOption.inputNumSize = LengthRule.getMaxInputNumSize(it)
            }
        }
    }

    /**
     * The grouper is chosen in this order: the caller's grouper, then the factory's grouper when
     * the register enables import, otherwise none. The factory is keyed by the first item's
     * itemType, or "" for an empty list. Extra params are passed only when the register is a
     * `BaseFilterItemRegister`.
     */
    protected fun importFilterEntityFilterGroupName(originList: MutableList<FilterEntity<*>>) {
        (
            mUserCustomGrouper
                ?: if (mFilterItemRegister.isEnableImportFilterGroupName()) {
                    mFilterEntitySortAndGroupFactory?.getFilterEntityGroupFactory()?.getFilterEntityGrouper(
                        originList.firstOrNull()?.itemType ?: "",
                    )
                } else {
                    null
                }
        )?.let {
            it.inflateFilterGroupNameRule()
            it.refreshFilterEntityFilterGroupName(
                originList,
                if (mFilterItemRegister is BaseFilterItemRegister) (mFilterItemRegister as BaseFilterItemRegister).extraParams else emptyMap(),
            )
        }
    }

    /**
     * 筛选项排序
     */
    protected fun reSortFilterEntityList(originList: MutableList<FilterEntity<*>>) {
        (
            // 优先获取用户自定义的排序，其次才是自动排序
            mUserCustomSorter
                ?: if (mFilterItemRegister.isEnableAutoSort()) {
                    // Sorter choice follows the same order as grouping: the caller's sorter, then
                    // the factory sorter if auto-sort is on, keyed by the first item's itemType.
                    mFilterEntitySortAndGroupFactory?.getFilterEntitySorter()?.getFilterEntitySorter(
                        originList.firstOrNull()?.itemType ?: "",
                    )
                } else {
                    null
                }
        )?.let {
            // The sorter loads its ordering before it sorts `originList` in place.
            it.inflateSortList()

            it.sort(originList)
        }
    }

    /**
     * Ensures every multi-select item's group name ends with the full-width "（多选）" suffix. For
     * example, "颜色(多选)" becomes "颜色（多选）" and "颜色" becomes "颜色（多选）". Names that already end in the
     * full-width suffix are skipped.
     */
    private fun markMultiSelectFilterItem(originList: MutableList<FilterEntity<*>>) {
        originList.filter {
            it.layoutType.isMultiSelectLayout && !it.groupName.endsWith("（多选）")
        }.forEach {
            if (it.groupName.endsWith("(多选)")) {
                // Removes the ASCII-bracket variant wherever it appears before the full-width
                // suffix is appended.
                it.groupName = it.groupName.replace("(多选)", "")
            }

            it.groupName += "（多选）"
        }
    }

    /**
     * 这里遍历之后，thisTimeAssociateCopyChanged 就是我们 有依赖树的关联项
     */
    private fun getUpdateDependencyTree(associateChanged: Set<String>) {
        // Starts from the changed itemTypes and adds, transitively, every item depending on them.
        thisTimeAssociateCopyChanged.clear()
        thisTimeAssociateCopyChanged.addAll(associateChanged)

        associateChanged.forEach {
            getUpdateDependencyTreeInternal(it)
        }
    }

    /**
     * Depth-first search over `affectedRule` lists. Already visited types are skipped, so cycles
     * terminate. For example, with A changed, B listing A and C listing B, the set becomes {A, B,
     * C}.
     */
    fun getUpdateDependencyTreeInternal(itemType: String) {
        // 已经存在的说明已经被遍历过了，不需要再遍历
        mOriginList.filter { it.affectedRule.itemTypeList.contains(itemType) }.forEach {
            if (thisTimeAssociateCopyChanged.contains(it.itemType)) {
            } else {
                thisTimeAssociateCopyChanged.add(it.itemType)
                getUpdateDependencyTreeInternal(it.itemType)
            }
        }
    }

    /**
     * 通知筛选项更新数据
     * @param currentFilterEntityList 需要通知的筛选项
     * @param noUpdateEntityRefreshRecommendList 如果受影响的筛选项不需要进行数据更新，则需要通知他们去刷新联想词
     * @param affectedItemTypeList 受影响的筛选项类型
     */
    private fun notifyFilterFetchData(
        currentFilterEntityList: List<FilterEntity<*>>,
        noUpdateEntityRefreshRecommendList: Boolean = false,
        affectedItemTypeList: List<String> = emptyList(),
    ) {
        // Starts with the affected items. Those scheduled for a fetch below are removed, which
        // leaves the affected items that will not load new data.
        val refreshDataList =
            currentFilterEntityList.filter { affectedItemTypeList.contains(it.itemType) }.toMutableList()

        val processQueue = currentFilterEntityList

        // The fetch order is other rule types first, then mix rule, no rule and outer-only rule.
        // `sortedBy` is stable, so list order holds within each group.
        val refreshQueue = processQueue.sortedBy {
            when (it.entityRuleType) {
                FilterEntity.EntityRuleType.AFFECT_BY_MIX_RULE -> 1
                FilterEntity.EntityRuleType.AFFECT_BY_NO_RULE -> 2
                FilterEntity.EntityRuleType.AFFECT_ONLY_BY_OUTER_RULE -> 3
                else -> 0
            }
        }

        // 需要排除掉 dataState == REQUESTING 的筛选项，不能再请求它们数据了
        refreshQueue.filter { it.isDataDirty && it.dataState != FilterEntity.DataState.REQUESTING }
            .forEach {
                // Marking the item `REQUESTING` right away stops a second call from scheduling the
                // same item before its data arrives.
                it.dataState = FilterEntity.DataState.REQUESTING

                // 延迟一下再通知更新数据
                mViewDelegate.mRvList.postDelayed({
                    // After 50 ms the subclass receives the items this entity's rule lists,
                    // together with the entity itself.
                    mOnAssociateChangeCallbackImp.onRefreshData(
                        mOriginList.filter { filter ->
                            it.affectedRule.itemTypeList
                                .contains(filter.itemType)
                        },
                        it,
                    )
                }, 50)

                refreshDataList.remove(it)
            }

        // 如果是不请求参数的依赖项，那也需要更新联想词
        if (noUpdateEntityRefreshRecommendList) {
            // Affected items that were not fetched but keep records still refresh their
            // suggestions when the caller asks for it.
            refreshDataList.filter { it.isRecord }.forEach {
                refreshRecommendList(it)
            }
        }

        KhLog.e("===>> processList")
    }

    /**
     * 刷新这个筛选项，并重新计算它关联的筛选项
     */
    fun notifyEntityDataChanged(entity: FilterEntity<*>) {
        // Redraws the row and then recomputes the items associated with this one.
        val position = mAdapter.data.indexOf(entity)
        mAdapter.notifyItemChanged(position)

        associateChanged(entity, true)
    }

    fun associateChanged(
        updateItem: FilterEntity<*>,
        addUpdateItemToList: Boolean,
    ) {
        // 重新计算筛选项关联数据
        mParamsConvert?.let {
            // The helper recomputes the visible list from the updated item, the whole list, the
            // current adapter data and the request params. The result replaces the adapter data,
            // hiding items without data.
            AssociateHelper
                .associateChangedByUpdateFilterItemValue(
                    updateItem,
                    mOriginList,
                    mAdapter.realData,
                    mRequestParams,
                    it,
                ).let { list ->
                    mAdapter.setNewData(list.filterNot { it.hasNoData() })

                    // The items whose rule lists the updated item are passed on, so those that are
                    // not fetched still refresh suggestions.
                    val affectedItemTypeList =
                        mOriginList.filter {
                            it.affectedRule.itemTypeList
                                .contains(updateItem.itemType)
                        }.map { it.itemType }

                    // 请求数据
                    notifyFilterFetchData(list, true, affectedItemTypeList)
                }
        }
    }

    /**
     * 内部联动筛选通知筛选项更新数据
     * @param affectedItem 需要更新的筛选项
     */
    fun notifyItemChanged(affectedItem: FilterEntity<*>) {
        // Called when an item's data has arrived. It clears the request state so the item can be
        // fetched again later.
        affectedItem.dataState = FilterEntity.DataState.FINISH
        affectedItem.isDataDirty = false
        affectedItem.pendingRequest = false

        // The refill source is chosen in priority order. First come the raw params, after a forced
        // or outer update. Next comes `mDataMap`, for items on the dependency tree. Last come the
        // init params or the default, split by single or multi level.
        if (setValueAfterDataInflated && isInitParamsUsedMap[affectedItem.itemType] != true) {
            // 使用 mFilterItemRegister.getRawParams() 来进行数据的反填充
            overrideFilterItemData(
                affectedItem,
                mFilterItemRegister.getRawParams().get(affectedItem.itemType),
            )

            // 所有都用 isInitParamsUsedMap 标记下，避免每次都触发了重置了
            isInitParamsUsedMap[affectedItem.itemType] = true
        } else if (thisTimeAssociateCopyChanged.isNotEmpty() && thisTimeAssociateCopyChanged.contains(
                affectedItem.itemType,
            )
        ) {
            // 这个筛选项在关联列表中再进行反填充
            overrideFilterItemData(affectedItem, mDataMap[affectedItem.itemType])
            // Each dependent is restored from `mDataMap` once and then leaves the tree.
            thisTimeAssociateCopyChanged.remove(affectedItem.itemType)
            isInitParamsUsedMap[affectedItem.itemType] = true
        } else if (!affectedItem.hasMultiLevel()) {
            // 非 二级筛选项的赋值

            // 设置选择
            val covertData = mutableListOf<String>()
            // Init params are used only on an item's first refill. Later refills fall back to
            // `defaultSelectName`.
            if (isInitParamsUsedMap[affectedItem.itemType] != true) {
                // 标记使用过 mInitSelectParams，下次更新避免重复使用这个数据
                mParamsConvert?.reverseConvert(mInitSelectParams, affectedItem, covertData)
            }

            // 未转换出数据的话，则使用 defaultSelectName 来充数
            if (covertData.isEmpty()) {
                covertData.add(affectedItem.defaultSelectName)
            }

            // "自定义" is the custom entry. Its value is rebuilt from the init params through
            // `reversePlaceHolderConvert`, then the custom option is selected.
            if (covertData.firstOrNull() == "自定义") {
                (affectedItem.customChildItem as? FilterChildItem<Any?>)?.item =
                    mParamsConvert?.reversePlaceHolderConvert(
                        mInitSelectParams,
                        affectedItem,
                    )

                if (affectedItem is SwitchFilterEntity) {
                    // This is always true inside this branch, so a switch item is turned on.
                    affectedItem.childItem = covertData.firstOrNull() == "自定义"
                } else {
                    affectedItem.updateSelectByNameCollection(listOf("自定义"))
                }
            } else {
                if (affectedItem is SwitchFilterEntity) {
                    affectedItem.childItem = false
                } else {
                    affectedItem.updateSelectByNameCollection(covertData)
                }
            }

            isInitParamsUsedMap[affectedItem.itemType] = true
        } else {
            // 二级筛选项的赋值
            val covertData = mutableMapOf<String, MutableList<String>>()
            // Multi-level items take a group→names map, filled from the init params only on first
            // use.
            if (isInitParamsUsedMap[affectedItem.itemType] != true) {
                // 标记使用过 mInitSelectParams，下次更新避免重复使用这个数据
                mParamsConvert?.reverseMultiLevelConvert(
                    mInitSelectParams,
                    affectedItem,
                    covertData,
                )
            }

            // 只展开列表的二级筛选项，选中自定义时需要反填自定义数据
            if (affectedItem.layoutType == FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST) {
                // For expand-list items, a first selected name of "自定义" gets its custom value
                // rebuilt from the init params.
                if (covertData.values.firstOrNull()?.firstOrNull() == "自定义") {
                    (getItemByItemName(affectedItem.childItems, "自定义") as? FilterChildItem<Any?>)?.item =
                        mParamsConvert?.reversePlaceHolderConvert(
                            mInitSelectParams,
                            affectedItem,
                        )
                }
            }

            affectedItem.updateSelectByNameCollection(covertData)
            isInitParamsUsedMap[affectedItem.itemType] = true
        }

        if (!affectedItem.hasMultiLevel()) {
            val childCount = affectedItem.childItems.size
            affectedItem.uiOption.useOldExpand = false
            // Single-level items use the old expand style only when the child count is above
            // `NOT_RECORD_ITEM_MIN_NUM` and at most `NOT_RECORD_ITEM_MAX_NUM`. A count equal to
            // the minimum does not qualify.
            if (childCount <= FilterEntity.NOT_RECORD_ITEM_MAX_NUM && childCount > FilterEntity.NOT_RECORD_ITEM_MIN_NUM) {
                affectedItem.uiOption.useOldExpand = true
            }
        }

        // Updates the baseline for the item that just finished, so confirm compares against this
        // refill.
        parseSelectItems(affectedItem)?.let {
            mLastSelectedDataMap[affectedItem.itemType] = it
        }

        onLoadRecommendData(affectedItem)

        // This also triggers `associateChanged`, so the items depending on this one are
        // recomputed.
        notifyEntityDataChanged(affectedItem)
    }

    private fun parseSelectItems(item: FilterEntity<*>): Any? {
        // Returns null when nothing is selected. A single-level item gives a list of child names,
        // and a multi-level item gives a map from group name to selected child names.
        val selectItems = item.selectChildItem

        val result = when {
            selectItems.isEmpty() -> null
            !item.hasMultiLevel() -> selectItems.map { it.itemName }
            else -> (selectItems as? List<FilterChildItemGroup<*, *>>)?.associate { group ->
                group.itemName to group.selectChildItem.map { child -> child.itemName }
            }
        }
        return result
    }

    /**
     * 滚动到数据项
     */
    fun scrollRvToItemTypePosition(itemType: String) {
        // Does nothing when no visible item has that itemType.
        if (mAdapter.data.none { itemType == it.itemType }) return
        val position = mAdapter.data.indexOfFirst { itemType == it.itemType }

        mViewDelegate.mRvList.scrollToPosition(position)
    }

    /**
     * Called on confirm, right after `mDataMap` is cleared, to fill it from the current
     * selections.
     */
    abstract fun coverFilterDataToMap()

    /**
     * Receives the fetch requests scheduled in `notifyFilterFetchData`, together with the items
     * the entity's rule lists.
     */
    abstract fun onRefreshFilterItemData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>,
    )

    /**
     * Called on confirm, after `mDataMap` has been rebuilt.
     */
    abstract fun recordFilterSelect()

    /**
     * Called from `notifyItemChanged` after each item's selection is refilled.
     */
    abstract fun onLoadRecommendData(affectedItem: FilterEntity<*>)

    /**
     * Called after clicks on first-level recommended items and for affected items that were not
     * fetched.
     */
    abstract fun refreshRecommendList(item: FilterEntity<*>)

    /**
     * Stores unconfirmed state. Called on cancel-dismiss and when outside updates arrive before
     * confirmation once items exist.
     */
    abstract fun onSaveInitParamsWhenNotSetFilterValue()

    /**
     * 其他配置
     */
    protected open fun settingOtherConfig() {
    }

    /**
     * 处理占位筛选项
     */
    abstract fun onProcessPlaceHolder(list: List<FilterEntity<*>>)

    /**
     * 重新选中单个筛选项
     */
    abstract fun overrideFilterItemData(
        oldItem: FilterEntity<*>,
        selectNames: Any?,
    )

    /**
     * 新增筛选后，筛选项推荐
     */
    protected open fun postCommonSuggestionFilters(map: Map<String, Any>) {
    }

    /**
     * Receives the final params map for `mCallbackFun`.
     */
    interface OnFilterChangeCallback<T> {
        fun onDataChanged(paramsMap: Map<String, T>)
    }

    /**
     * Used as `AssociateHelper`'s callback. It forwards to the subclass so the fetch logic stays
     * there.
     */
    inner class OnAssociateChangeCallbackImp : AssociateHelper.OnAssociateChangeCallback {
        override fun onRefreshData(
            updateItems: List<FilterEntity<*>>,
            affectedItem: FilterEntity<*>,
        ) {
            onRefreshFilterItemData(updateItems, affectedItem)
        }
    }
}
