/*
 * Runs a filter dialog's data flow: it fetches each filter entity's child data, saves the user's
 * selections as a capped history, and builds recommend lists topped up with default items. Most
 * work is handed to one CommonDataFetcher and to data enhancers keyed by DataEnhancerType.
 * attachView and detachView pass the view on to the fetcher and to every enhancer. Call setFetcher
 * before attachView, because this class only gives the view to a fetcher that is already set.
 */
package com.talravel.filter_ease.core.base

import com.talravel.aidata.common.frame.base.CommonPresenter
import com.talravel.filter_ease.core.base.impl.FilterContract
import com.talravel.filter_ease.core.model.AssociateRuleValue
import com.talravel.filter_ease.core.model.DataEnhancerContext
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterRecordInfo
import com.talravel.filter_ease.core.model.SwitchFilterEntity
import com.talravel.filter_ease.core.record.BaseAssociatedRecordHelper
import com.talravel.filter_ease.core.support.DataEnhancerType
import com.talravel.filter_ease.core.support.ext.checkIsUnLimit

open class FilterPresenter : CommonPresenter<FilterContract.View>(),
    FilterContract.Presenter<FilterContract.View> {

    private var mFetcher: CommonDataFetcher? = null
    /**
     * One enhancer per type; registering a type again replaces the earlier entry.
     */
    private val mDataEnhancers = mutableMapOf<DataEnhancerType, CommonDataEnhancer>()

    /**
     * When this is null, recording is skipped and recommend loads get a null category and no
     * first-level recommending.
     */
    var mAssociateRecordHelper: BaseAssociatedRecordHelper? = null

    fun registerDataEnhancer(type: DataEnhancerType, dataEnhancer: CommonDataEnhancer) {
        mDataEnhancers[type] = dataEnhancer
        mView?.let {
            dataEnhancer.attachView(it)
        }
    }

    /**
     * Starts from a base of 9. With at most 9 children, a single-level entity gets 9; a
     * multi-level one gets 7 if its first level supports unlimited, else 8. With more children, an
     * expandable layout gets 8 and others 9, minus 1 when the first level supports unlimited. For
     * example, 12 children, expandable and unlimited gives 7.
     */
    private fun getRecommendOrDefaultCount(filterEntity: FilterEntity<*>): Int {
        val childSize = filterEntity.childItems.size
        val commonRecommendCount = 9
        return if (childSize <= commonRecommendCount) {
            if (!filterEntity.hasMultiLevel()) { // 非多级筛选项
                commonRecommendCount
            } else {
                if (filterEntity.isFirstLevelSupportUnLimit()) {
                    commonRecommendCount - 2
                } else {
                    commonRecommendCount - 1
                }
            }
        } else {
            val realMax = commonRecommendCount - 1
            val count = if (filterEntity.layoutType.isSupportExpandMore) {
                realMax
            } else {
                commonRecommendCount
            }
            if (filterEntity.isFirstLevelSupportUnLimit()) {
                count - 1
            } else {
                count
            }
        }
    }

    /**
     * Does nothing when no fetcher is set.
     */
    fun setRequestParams(params: Map<String, Any?>) {
        mFetcher?.setRequestParams(params)
    }

    override fun attachView(view: FilterContract.View) {
        super.attachView(view)
        mFetcher?.attachView(view)
        mDataEnhancers.forEach { (_, enhancer) ->
            enhancer.attachView(view)
        }
    }

    fun setFetcher(fetcher: CommonDataFetcher) {
        mFetcher = fetcher
    }

    /**
     * 获取数据
     */
    fun loadData(items: List<FilterEntity<*>>) {
        // Loads each item on its own, with no updated items.
        items.forEach {
            loadData(emptyList(), it)
        }
    }

    override fun loadData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>) {
        // Set first so the local-data fallback below can tell whether the fetcher changed the
        // state while getData ran.
        affectedItem.dataState = FilterEntity.DataState.REQUESTING
        // A switch entity whose affected rule lists item types is only reported as a placeholder
        // and is never fetched.
        if (affectedItem is SwitchFilterEntity && affectedItem.affectedRule.itemTypeList.isNotEmpty()) {
            mView?.onNotifyPlaceHolderFilterEntityDataChanged(affectedItem)
            return
        }
        // Null when no fetcher is set or when the fetcher starts no request.
        val disposable = mFetcher?.getData(updateItems, affectedItem)
        if (disposable != null) {
            addSubscribe(disposable)
        } else if (affectedItem.dataState == FilterEntity.DataState.REQUESTING && !affectedItem.hasNoData()) {
            // 没有请求也没有同步返回数据时，使用注册时已有的子项（本地数据）
            mView?.onGetFilterItemDataSuccess(affectedItem, affectedItem.childItems)
        }
    }

    open override fun detachView() {
        super.detachView()
        mFetcher?.detachView()
        mDataEnhancers.forEach { (_, enhancer) ->
            enhancer.detachView()
        }
    }

    /**
     * Records only entities marked for recording that have no custom child item and have a
     * selection. Their stored value is looked up by itemType_2. A list becomes single-level
     * records and a map of first-level keys to second-level values becomes two-level records.
     * Other values are ignored.
     */
    override fun recordFilterSelect(
        filterName: String,
        list: List<FilterEntity<*>>,
        mDataMap: Map<String, Any>
    ) {
        val needRecordList = list.filter {
            it.isRecord && !it.hasCustomChildItem()
                    && it.selectChildItem.isNotEmpty()
        }
        needRecordList.forEach {
            val itemType = it.itemType_2
            when (val itemDataStore = mDataMap[itemType]) {
                is List<*> -> {
                    processListData(it, filterName, itemType, itemDataStore as List<String>)
                }

                is Map<*, *> -> {
                    processMapData(
                        it, filterName, itemType, itemDataStore as Map<String, List<String>>
                    )
                }
            }
        }
    }

    /**
     * Makes one record per second-level value under its key. For example, {"A": ["x", "y"]} makes
     * (A, x) and (A, y). A key with an empty list adds nothing, and unlimited values are not
     * filtered here.
     */
    private fun processMapData(
        item: FilterEntity<*>,
        filterName: String,
        filterItemType: String,
        map: Map<String, List<String>>,
    ) {
        val helper = mAssociateRecordHelper ?: return
        val selectCategory = helper.obtainAssociateRuleValue(item)
        val tempList = mutableListOf<FilterRecordInfo>()
        map.forEach { (key, secondValues) ->
            val list = secondValues.map {
                FilterRecordInfo.obtain().apply {
                    this.filterName = filterName
                    this.filterItemType = filterItemType
                    this.levelFirstValue = key
                    this.levelSecondValue = it
                    this.rootCategoryName = selectCategory?.industryName
                    this.categoryNames = selectCategory?.categoryName
                    this.shopId = selectCategory?.shopId
                    // A missing platform id is stored as 0.
                    this.platformId = selectCategory?.platformId?.toLong() ?: 0L
                }
            }
            tempList.addAll(list)
        }
        recordInternal(filterName, item, tempList, selectCategory)
    }

    private fun processListData(
        item: FilterEntity<*>, filterName: String, filterItemType: String, list: List<String>
    ) {
        mAssociateRecordHelper ?: return
        // Unlimited entries are dropped before they are recorded.
        val realList = list.filter { !it.checkIsUnLimit() }
        val selectCategory = mAssociateRecordHelper!!.obtainAssociateRuleValue(item)
        val tempList = realList.map {
            FilterRecordInfo.obtain().apply {
                this.filterName = filterName
                this.filterItemType = filterItemType
                this.levelFirstValue = it
                this.rootCategoryName = selectCategory?.industryName
                this.categoryNames = selectCategory?.categoryName
                this.shopId = selectCategory?.shopId
                this.platformId = selectCategory?.platformId?.toLong() ?: 0L
            }
        }
        recordInternal(filterName, item, tempList, selectCategory)
    }

    /**
     * Merges new records with the stored ones, keeping at most RECORD_COUNT. New records come
     * first, and stored ones fill the rest; any stored records left over are deleted. For a cap of
     * 5, new [n1, n2] and stored [a, b, c, d] give add [n1, n2, a, b, c] and delete [d]. A stored
     * record equal to a new one is never picked, so it goes to the delete list. An empty new list
     * gives two empty lists.
     */
    private fun recordInternal(
        filterName: String,
        item: FilterEntity<*>,
        newList: List<FilterRecordInfo>,
        ruleValue: AssociateRuleValue?
    ) {

        val maxRecommendCount = FilterEntity.RECORD_COUNT
        // Without a fetcher the stored list is empty.
        val localList = mFetcher?.getRecordList(
            filterName, item.itemType_2, ruleValue, "", maxRecommendCount, false
        )?.toMutableList() ?: mutableListOf()

        val deleteList = ArrayList<FilterRecordInfo>()
        var addList: MutableList<FilterRecordInfo> = ArrayList()

        // Enough new records fill the cap alone, so all stored records are deleted.
        if (newList.size >= maxRecommendCount) {
            addList = newList.toMutableList().take(maxRecommendCount).toMutableList()
            deleteList.addAll(localList)
        } else {
            if (newList.isNotEmpty()) {
                addList.addAll(newList)
                val offset = newList.size
                // 用本地已有记录补足到上限，剩余的本地记录删除
                for (index in offset until maxRecommendCount) {
                    val recordInfo = localList.firstOrNull { !addList.contains(it) }
                    if (recordInfo != null) {
                        addList.add(recordInfo)
                        localList.remove(recordInfo)
                    }
                }
                deleteList.addAll(localList)
            }
        }
        mFetcher?.record(deleteList, addList)
    }

    /**
     * Clears the recommend list and asks the fetcher for recommendations. It then fills the
     * remaining slots, up to getRecommendOrDefaultCount, with default items.
     */
    override fun loadRecommendList(filterName: String, affectedItem: FilterEntity<*>) {
        affectedItem.resetRecommendList()
        val selectCategory = mAssociateRecordHelper?.obtainAssociateRuleValue(affectedItem)
        val recommendByFirstLevel =
            mAssociateRecordHelper?.isRecommendByFirstLevel(affectedItem.itemType_2) == true
        // The first selected child that is not unlimited gives the first-level key; otherwise an
        // empty string is used.
        val hitOrder =
            if (recommendByFirstLevel) {
                affectedItem.selectChildItem.firstOrNull {
                    !it.checkIsUnLimit()
                }?.itemName ?: ""
            } else {
                ""
            }
        val maxDefaultRecommendSize = getRecommendOrDefaultCount(affectedItem)
        mFetcher?.onLoadRecommendList(
            filterName,
            affectedItem,
            selectCategory,
            hitOrder,
            maxDefaultRecommendSize,
            recommendByFirstLevel
        )

        // Counts what the fetcher added by the time it returns. For example, a max of 8 with 3
        // recommended leaves 5 default slots. If the fetcher added more than the max, no defaults
        // are added.
        val needDefaultCount = maxDefaultRecommendSize - affectedItem.mRecommendList.size
        if (needDefaultCount >= 0) {
            if (!affectedItem.hasMultiLevel()) {
                // The flag is true for entities that are not recorded, or that have at most
                // NOT_RECORD_ITEM_MIN_NUM children and are not forced to recommend.
                affectedItem.appendDefaultList(
                    needDefaultCount,
                    !affectedItem.isRecord || (affectedItem.childItems.size <= FilterEntity.NOT_RECORD_ITEM_MIN_NUM && !affectedItem.forceRecommend)
                )
            } else {
                affectedItem.appendDefaultMultiLevelList(needDefaultCount, hitOrder)
            }
        }

        if (affectedItem.uiOption.useOldExpand) {
            // 重新排序
            affectedItem.reSortChildItemAccordingToRecommendList()
        }
    }

    /**
     * 执行数据增强器
     * @param type 增强器类型
     * @param context 增强器上下文，包含各种参数
     */
    fun executeDataEnhancer(type: DataEnhancerType, context: DataEnhancerContext) {
        // An unregistered type is ignored.
        mDataEnhancers[type]?.execute(context)
    }

    /**
     * Passes the filter name under the key "type_filter_name".
     */
    fun getRecommendFilters(filterName: String) {
        val params = mapOf(
            "type_filter_name" to filterName,
        )
        executeDataEnhancer(
            DataEnhancerType.COMMON_SUGGESTIONS_FILTERS_GET,
            DataEnhancerContext(params)
        )
    }

    /**
     * Sends the filter name together with the chosen item types.
     */
    fun postRecommendFilters(filterName: String, itemTypes: List<String>) {
        val params = mapOf(
            "type_filter_name" to filterName,
            "type_filter_item_types" to itemTypes
        )
        executeDataEnhancer(
            DataEnhancerType.COMMON_SUGGESTIONS_FILTERS_POST,
            DataEnhancerContext(params)
        )
    }
}
