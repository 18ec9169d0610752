/*
 * Drives a filter dialog whose data is loaded and enriched through a FilterPresenter, with this
 * fragment attached as the presenter's view. Startup requests common-suggestion keys and
 * recommendation lists. Loaded child data comes back through view callbacks, which rename
 * duplicates, refresh the entity, derive its layout and may rebuild the adapter's visible list.
 * User selections in the adapter are converted into a parameter map and a raw name map (mDataMap),
 * both registered on mFilterItemRegister. Suggestion keys reorder mOriginList so the suggested
 * entities come first. The enhancer registration and suggestion requests run only when
 * enableCommonSuggestions is set.
 */
package com.talravel.filter_ease.core.base

import android.app.Dialog
import android.view.WindowManager
import com.talravel.filter_ease.FilterEase
import com.talravel.filter_ease.core.base.impl.FilterContract
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.IRenameAuxiliaryAble
import com.talravel.filter_ease.core.model.PlaceHolderEntity
import com.talravel.filter_ease.core.model.SwitchFilterEntity
import com.talravel.filter_ease.core.support.AssociateHelper
import com.talravel.filter_ease.core.support.DataEnhancerType
import com.talravel.filter_ease.core.support.dynamicLayout.DynamicLayoutDerivationContext
import com.talravel.filter_ease.core.support.ext.checkIsUnLimit

/**
 * 筛选内容
 */
class FilterDialogFragment :
    BaseFilterDialogFragment<Any, FilterContract.View, FilterPresenter>(),
    FilterContract.View {


    /**
     * The presenter is built with this fragment attached as its view, and onDestroyView detaches
     * it again. A fetcher is set only when mDataFetcher is non-null.
     */
    override fun initPresenter(): FilterPresenter = FilterPresenter().apply {
        mDataFetcher?.let {
            setFetcher(it)
        }
        attachView(this@FilterDialogFragment)
        setRequestParams(mRequestParams)
    }

    override fun initDialogConfig(dialog: Dialog) {
        super.initDialogConfig(dialog)
        // ADJUST_PAN pans the window to keep a focused input visible instead of resizing the
        // dialog.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun settingOtherConfig() {
        // 根据 enableCommonSuggestions 字段来注册DataEnhancer
        if (!enableCommonSuggestions)
            return
        // With no globally registered factory, the method returns quietly and neither suggestion
        // enhancer type is registered.
        val factory = FilterEase.getCommonSuggestionFilterDataEnhancerFactory() ?: return
        mPresenter.registerDataEnhancer(
            DataEnhancerType.COMMON_SUGGESTIONS_FILTERS_POST,
            factory.commonSuggestionFilterPostDataEnhancer
        )
        mPresenter.registerDataEnhancer(
            DataEnhancerType.COMMON_SUGGESTIONS_FILTERS_GET,
            factory.commonSuggestionFilterGetDataEnhancer
        )
    }

    override fun initData() {
        // Assigned before super.initData() so the presenter already holds the helper while base
        // initialization runs.
        mPresenter.mAssociateRecordHelper = mAssociateRecordHelper
        super.initData()
        if (enableCommonSuggestions) {
            // 请求常用筛选列表
            mPresenter.getRecommendFilters(mFilterName)
        }
        // dataState 为 FINISH 的FilterEntity,主动触发推荐数据请求
        mOriginList.filter { it.dataState == FilterEntity.DataState.FINISH }.forEach {
            mPresenter.loadRecommendList(mFilterName, it)
        }
    }

    override fun onProcessPlaceHolder(list: List<FilterEntity<*>>) {
        // Placeholder entities get their child data loaded by the presenter rather than locally.
        mPresenter.loadData(list)
    }

    override fun overrideFilterItemData(oldItem: FilterEntity<*>, selectNames: Any?) {

        // Multi-level entities take selectNames as a whole. Single-level entities treat it as a
        // list whose first element decides whether the custom-value path is taken.
        if (oldItem.hasMultiLevel()) {
            // 处理多级联动的
            oldItem.updateSelectByNameCollection(selectNames)
        } else {
            // 处理第二级列表的自定义参数
            val titleCustomChooseResult = selectNames as? List<*>
            val firstElementName = titleCustomChooseResult?.firstOrNull()
            // Example: selectNames ["自定义"] on an entity with a custom child item rebuilds the
            // custom value from the currently registered params instead of matching by name.
            if (firstElementName == "自定义" && oldItem.hasCustomChildItem()) {
                // 选中了自定义,从已有参数中反向转换出自定义的值
                val newParams = mParamsConvert?.reversePlaceHolderConvert(
                    mFilterItemRegister.getParams().mParamMap,
                    oldItem
                )
                if (oldItem is PlaceHolderEntity<*>) {
                    // newParams is kept only when its runtime class equals the current childItem's
                    // class; any mismatch yields null.
                    val matchedParams =
                        newParams.takeIf { it?.javaClass == oldItem.childItem?.javaClass }

                    // When nothing matches, a switch falls back to defaultCheck, while any other
                    // placeholder gets matchedParams even when it is null.
                    if (matchedParams == null && oldItem is SwitchFilterEntity) {
                        // 开关控件,没有可用的值时按默认值重置一次
                        oldItem.childItem = oldItem.defaultCheck
                    } else {
                        (oldItem as PlaceHolderEntity<Any>).childItem = matchedParams
                    }
                } else {
                    // 其他的都是自定义Holder的item就行
                    (oldItem.customChildItem as? FilterChildItem<Any?>)?.item = newParams
                    // 用户点击自定义,需要选中以便回显
                    oldItem.updateSelectByName("自定义")
                }
            } else {
                // A switch is first reset to false, so a selection list without it leaves the
                // switch off after the names are applied.
                if (oldItem is SwitchFilterEntity) {
                    // 开关控件,需要重置其值
                    oldItem.childItem = false
                }
                oldItem.updateSelectByNameCollection(selectNames)
            }
        }
    }

    /**
     * paramsMap starts empty on each call, but mDataMap is not cleared here; only the keys of
     * entities that have selections are overwritten.
     */
    override fun coverFilterDataToMap() {
        val paramsMap = hashMapOf<String, Any>()
        mAdapter.realData.forEach curEach@{ curFilterEntity ->
            // 跳过没有 itemType_2 的FilterEntity
            if (curFilterEntity.itemType_2.isNotBlank()) {
                val selectChildItems = curFilterEntity.selectChildItem
                if (selectChildItems.isNotEmpty()) {
                    if (!curFilterEntity.hasMultiLevel()) {

                        /**
                         * 通用处理,将数据进行装配成map
                         * `String keys`: 参数选择相关的key(也就是现在的itemType_2)
                         * `List<String> values`: 参数选中的值(这里是中文)
                         */
                        mDataMap[curFilterEntity.itemType_2] = selectChildItems.map {
                            it.itemName
                        }


                        // 只选中单个时,不限或空值不参与转换
                        selectChildItems.takeIf { it.size == 1 }?.apply {
                            val firstChosenParams = first().itemName
                            if (!firstChosenParams.checkIsUnLimit() && firstChosenParams.isNotBlank()) {
                                mParamsConvert?.convert(
                                    curFilterEntity,
                                    selectChildItems,
                                    paramsMap
                                )
                            }
                        } ?: run {
                            mParamsConvert?.convert(
                                curFilterEntity,
                                selectChildItems,
                                paramsMap
                            )
                        }


                    } else {

                        // Generic element types are erased, so this safe cast checks only for a
                        // List. The raw map then becomes group name to selected child names.
                        // Example: group "A" with "x","y" selected gives {"A": ["x","y"]}, and a
                        // repeated group name keeps the last entry.
                        val selectChildMultiItems =
                            selectChildItems as? List<FilterChildItemGroup<*, *>>
                                ?: return@curEach

                        // 多级处理转换方式
                        mParamsConvert?.convertMultiLevel(
                            curFilterEntity,
                            selectChildMultiItems,
                            paramsMap
                        )

                        /**
                         * 通用处理,将多级联动数据进行归纳
                         * `outer` keys(这里是中文): 多级联动中父目录的名字
                         * `List<String> inner-values`: 多级联动子目录中选中的值(这里是中文)
                         */
                        mDataMap[curFilterEntity.itemType_2] =
                            selectChildMultiItems.associate { groupChildItem ->
                                groupChildItem.itemName to groupChildItem.selectChildItem
                                    .map { it.itemName }
                            } as MutableMap<String, List<String>>
                    }
                }
            }
        }
        // 给ItemId临时注册一下所有信息
        mFilterItemRegister.setRawChooseParams(mDataMap)
        // 装配好数据,回调给外界
        mFilterItemRegister.setParams(paramsMap)
        // toMap() hands the callback a separate copy of the map registered through setParams.
        mOnFilterChangeCallback.onDataChanged(paramsMap.toMap())
    }

    override fun onRefreshFilterItemData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ) {
        mPresenter.loadData(updateItems, affectedItem)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
    }

    override fun onGetFilterItemDataSuccess(
        affectedItem: FilterEntity<*>,
        dataList: List<FilterChildItem<*>>
    ) {

        // This layout type is never renamed, even when isNeedRenameSameTitle is set.
        if (affectedItem.uiOption.isNeedRenameSameTitle && affectedItem.layoutType != FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_AND_JUMP_SELECTOR) {
            // 对重名数据进行重命名
            renameSameNameData(dataList)
        }

        // 刷新子项数据
        (affectedItem as FilterEntity<Any>).refreshChildItem(dataList as List<FilterChildItem<Any>>)
        // Layout derivation runs only when a rule exists for this entity.
        DynamicLayoutDerivationContext.obtainLayoutDerivation(affectedItem)?.apply {
            // 取不到规则说明没有定制规则,不做布局推导
            layoutDerivation(affectedItem)
        }

        // 不在当前展示列表中且有数据时,重新生成展示列表
        if (!mAdapter.realData.contains(affectedItem) && !affectedItem.hasNoData()) {
            // An entity that just received data but is not displayed causes the whole list to be
            // regenerated from mOriginList. Without mParamsConvert the list becomes empty, and
            // entities without data are dropped.
            val finalList = mParamsConvert?.let {
                AssociateHelper.processList2(mOriginList, mRequestParams, it, false)
            } ?: emptyList()
            mAdapter.setNewData(finalList.filter {
                !it.hasNoData()/*去除无数据的项*/
            })
        }


        // Notified in every case, whether or not the list was regenerated.
        notifyItemChanged(affectedItem)

    }

    override fun onNotifyPlaceHolderFilterEntityDataChanged(
        affectedItem: FilterEntity<*>
    ) {
        notifyItemChanged(affectedItem)
    }

    /**
     * Group names and ordering are applied to the old list before the suggestion reordering is
     * built from it.
     */
    override fun onRefreshCommonSuggestionFilters(suggestionFilters: List<String>) {
        importFilterEntityFilterGroupName(mOriginList)
        reSortFilterEntityList(mOriginList)
        generateOriginListForCommonSuggestion(suggestionFilters).apply {
            // The generated list is a separate list, so clearing mOriginList inside apply does not
            // empty it.
            mOriginList.clear()
            mOriginList.addAll(this)
        }
        // 只保留当前已展示的内容
        mAdapter.setNewData(mOriginList.filter { mAdapter.data.contains(it) })
    }

    private fun generateOriginListForCommonSuggestion(suggestionFilters: List<String>): MutableList<FilterEntity<*>> {
        val newOriginList = mutableListOf<FilterEntity<*>>()

        /*处理常用筛选列表*/
        mOriginList.filter { it.itemType_2 in suggestionFilters }
            .toMutableList()
            .apply {
                forEach {
                    // Suggested entities lose their previous group name and are moved into the
                    // common group.
                    it.filterGroupName = "常用筛选"
                }
                if (size > 1) {
                    // `常用筛选`组内按 suggestionFilters 的顺序排序
                    sortWith(Comparator { o1, o2 ->
                        val indexOfO1 = suggestionFilters.indexOf(o1.itemType_2).takeIf { it != -1 }
                            ?: Integer.MAX_VALUE

                        val indexOfO2 = suggestionFilters.indexOf(o2.itemType_2).takeIf { it != -1 }
                            ?: Integer.MAX_VALUE
                        // Entities were filtered by membership, so indexOf is never -1 here and
                        // the MAX_VALUE fallback only guards. Example: suggestions ["b","a"] sort
                        // entities a,b into b (0), then a (1).
                        compareValues(indexOfO1, indexOfO2)
                    })
                }
            }
            .also { newOriginList.addAll(it) }

        /*处理其他列表*/
        mOriginList
            .filterNot { it.itemType_2 in suggestionFilters }
            .also { newOriginList.addAll(it) }

        /*对整个列表重新根据顺序赋 id*/
        newOriginList.forEachIndexed { index, filterEntity ->
            filterEntity.id = index
        }

        // Suggested entities come first in suggestion order, the rest keep their earlier order,
        // and ids run 0..n-1 in this new order.
        return newOriginList
    }

    /**
     * 对名称重复的数据进行重命名（添加后缀）
     *
     */
    private fun renameSameNameData(dataList: List<FilterChildItem<*>>) {
        val firstItem = dataList.firstOrNull()
        // Only the first element decides the mode. In group mode, non-group elements are skipped
        // and duplicates are detected per group, never across groups.
        if (firstItem is FilterChildItemGroup<*, *>) {
            dataList.forEach {
                if (it !is FilterChildItemGroup<*, *>) {
                    return@forEach
                }
                // 存储已经出现过的名字
                val itemNames = arrayListOf<String>()
                // The name is added before the contains check, so every child is renamed. counted
                // is the number of occurrences so far including this one. Example: "A","A","B"
                // yields counts 1,2,1, so the second "A" gets suffix "2", and the first ones get
                // an empty suffix unless renameAuxiliaryId is non-empty.
                it.children?.forEach { child ->
                    itemNames.add(child.itemName)
                    if (itemNames.contains(child.itemName)) {
                        val rName = (child.item as? IRenameAuxiliaryAble)?.renameAuxiliaryId
                        val counted = itemNames.count { name ->
                            name == child.itemName
                        }
                        val newItemName = FilterChildItem.renameItemName(
                            child.itemName,
                            rName?.takeIf { it.isNotEmpty() } ?: counted.takeIf { it != 1 }
                            ?.toString()
                            ?: ""
                        )
                        // itemNames keeps the original name, so later duplicates are still counted
                        // against the unrenamed text.
                        child.itemName =
                            newItemName
                    }
                }
            }
        } else if (dataList.firstOrNull() != null) {
            // 存储已经出现过的名字
            val itemNames = arrayListOf<String>()
            dataList.forEach {
                if (it is FilterChildItem<*>) {
                    itemNames.add(it.itemName)
                    // Flat lists follow the same counting rule as groups, across the whole list.
                    if (itemNames.contains(it.itemName)) {
                        val rName = (it.item as? IRenameAuxiliaryAble)?.renameAuxiliaryId
                        val counted = itemNames.count { name ->
                            name == it.itemName
                        }
                        val newItemName = FilterChildItem.renameItemName(
                            it.itemName,
                            rName?.takeIf { it.isNotEmpty() } ?: counted.takeIf { it != 1 }
                            ?.toString()
                            ?: ""
                        )
                        it.itemName = newItemName
                    }
                }
            }
        }

    }

    override fun recordFilterSelect() {
        mPresenter.recordFilterSelect(
            mFilterName,
            mAdapter.realData,
            mDataMap
        )
    }

    override fun postCommonSuggestionFilters(map: Map<String, Any>) {
        if (!enableCommonSuggestions) {
            return
        }
        // Only the keys are posted, in the map's iteration order; values are ignored.
        mPresenter.postRecommendFilters(mFilterName, map.keys.toList())
    }

    override fun onLoadRecommendData(affectedItem: FilterEntity<*>) {
        mPresenter.loadRecommendList(mFilterName, affectedItem)
    }

    override fun refreshRecommendList(item: FilterEntity<*>) {
        mPresenter.loadRecommendList(mFilterName, item)
    }

    /**
     * Rebuilds mDataMap from mInitSelectParams by reverse-converting each entity, and registers
     * the params without invoking mOnFilterChangeCallback.
     */
    override fun onSaveInitParamsWhenNotSetFilterValue() {
        mDataMap.clear()
        val initParamsMap = mutableMapOf<String, Any>()
        // 根据初始参数反向生成选中数据
        mOriginList.forEach {
            if (!it.hasMultiLevel()) {
                val selectedItem = mutableListOf<String>()
                mParamsConvert?.reverseConvert(mInitSelectParams, it, selectedItem)
                // Entities whose reverse conversion yields no names get no key in mDataMap.
                if (selectedItem.isNotEmpty()) {
                    mDataMap[it.itemType_2] = selectedItem
                }
            } else {
                val grouP = mutableMapOf<String, MutableList<String>>()
                mParamsConvert?.reverseMultiLevelConvert(mInitSelectParams, it, grouP)
                if (grouP.isNotEmpty()) {
                    mDataMap[it.itemType_2] = grouP
                }
            }
        }
        // The registered params are a copy of the initial params, not the result of any
        // conversion.
        initParamsMap.putAll(mInitSelectParams)
        // 给ItemId临时注册一下所有信息
        mFilterItemRegister.setRawChooseParams(mDataMap)
        // 装配好数据
        mFilterItemRegister.setParams(initParamsMap)
    }


}
