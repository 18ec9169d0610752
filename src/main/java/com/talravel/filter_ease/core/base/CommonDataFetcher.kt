/*
 * Loads filter data for an attached view and reads and writes per-user filter history through
 * greenDAO. record replaces entries in one transaction, getRecordList queries by user, item type
 * and the rule value's scope, and onLoadRecommendList turns those records into an entity's
 * recommend list or multi-level list. Subclasses implement getData.
 */
package com.talravel.filter_ease.core.base

import com.talravel.filter_ease.FilterEase
import com.talravel.filter_ease.core.base.impl.FilterContract
import com.talravel.filter_ease.core.model.AssociateRuleValue
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterRecordInfo
import com.talravel.filter_ease.database.FilterEaseDataManager
import com.talravel.filter_ease.database.greendao.FilterRecordInfoDao

import io.reactivex.disposables.Disposable

abstract class CommonDataFetcher {
    @get:JvmName("getAttachedView")
    var mView: FilterContract.View? = null
        protected set

    /**
     * The property getter is renamed on the JVM, so this function supplies the getMView name.
     */
    fun getMView(): FilterContract.View? = mView

    val mRequestParams = mutableMapOf<String, Any?>()

    private val mDao: FilterRecordInfoDao =
        FilterEaseDataManager.getInstance().getDaoSession().filterRecordInfoDao


    open fun attachView(view: FilterContract.View) {
        mView = view
    }

    open fun detachView() {
        mView = null
    }

    abstract fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable?

    fun setRequestParams(params: Map<String, Any?>) {
        // Clears the map first so that keys missing from the new map do not carry over from an
        // earlier call.
        mRequestParams.clear()
        mRequestParams.putAll(params)
    }

    fun record(
        removeList: List<FilterRecordInfo>,
        saveList: List<FilterRecordInfo>
    ) {
        // Deletes run before saves inside one transaction, so a record that appears in both lists
        // ends up saved.
        FilterEaseDataManager.getInstance().getDaoSession().callInTx {

            mDao.deleteInTx(removeList)

            mDao.saveInTx(saveList)
        }
    }


    fun getRecordList(
        filterName: String,
        filterItemType: String,
        ruleValue: AssociateRuleValue?, levelFirst: String = "",
        recordCount: Int,
        isRecommendBySelect: Boolean = false
    ): List<FilterRecordInfo> {
        val industryName = ruleValue?.industryName
        val categoryName = ruleValue?.categoryName
        val shopId = ruleValue?.shopId
        // A missing rule value or platform id becomes 0, which turns off the platform condition
        // below.
        val platformId = ruleValue?.platformId?.toLong() ?: 0L
        // Every query is limited to the current user's id, or 0 when no id is available, and to
        // the item type.
        val queryBuilder = mDao.queryBuilder()
            .where(FilterRecordInfoDao.Properties.Userid.eq(FilterEase.getRecordRecommendConfig().getUserInfoService()?.getUserId() ?: 0))
            .where(FilterRecordInfoDao.Properties.FilterItemType.eq(filterItemType))

        if (platformId != 0L){
            queryBuilder.where(FilterRecordInfoDao.Properties.PlatformId.eq(platformId))
        }

        // A null or blank value matches only records whose column is null or empty, which keeps
        // unscoped records apart from scoped ones; category and shop below follow the same rule.
        if (industryName.isNullOrBlank()) {
            queryBuilder.whereOr(
                FilterRecordInfoDao.Properties.RootCategoryName.isNull,
                FilterRecordInfoDao.Properties.RootCategoryName.eq("")
            )
        } else {
            queryBuilder.where(FilterRecordInfoDao.Properties.RootCategoryName.eq(industryName))
        }
        if (categoryName.isNullOrBlank()) {
            queryBuilder.whereOr(
                FilterRecordInfoDao.Properties.CategoryNames.isNull,
                FilterRecordInfoDao.Properties.CategoryNames.eq("")
            )
        } else {
            queryBuilder.where(FilterRecordInfoDao.Properties.CategoryNames.eq(categoryName))
        }
        if (shopId.isNullOrBlank()){
            queryBuilder.whereOr(
                FilterRecordInfoDao.Properties.ShopId.isNull,
                FilterRecordInfoDao.Properties.ShopId.eq("")
            )
        }else{
            queryBuilder.where(FilterRecordInfoDao.Properties.ShopId.eq(shopId))
        }

        // A blank levelFirst still adds this condition when isRecommendBySelect is true, so only
        // records whose LevelFirstValue is empty match.
        if (!levelFirst.isBlank() || isRecommendBySelect) {
            queryBuilder.where(FilterRecordInfoDao.Properties.LevelFirstValue.eq(levelFirst))
        }

        // Newest updates come first. The limit is applied in memory after every matching row is
        // loaded, so recordCount 3 against 10 rows returns the 3 most recent.
        return queryBuilder.orderDesc(FilterRecordInfoDao.Properties.UpdateTime).build().list()
            .take(recordCount)
    }

    /**
     * Skips entities that are not recorded. A single-level entity gets a name list only when it
     * has more children than NOT_RECORD_ITEM_MIN_NUM or forceRecommend is set. A multi-level
     * entity gets records filtered by levelFirst.
     */
    fun onLoadRecommendList(
        filterName: String,
        entity: FilterEntity<*>,
        ruleValue: AssociateRuleValue?,
        levelFirst: String = "",
        recordCount: Int,
        isRecommendBySelect: Boolean = false
    ) {
        //不记录不处理
        if (!entity.isRecord) {
            return
        }

        //没有多级数据
        if (!entity.hasMultiLevel()) {

            if (entity.childItems.size > FilterEntity.NOT_RECORD_ITEM_MIN_NUM || entity.forceRecommend) {
                entity.setRecommendList(
                    ArrayList(getRecordNameList(filterName, entity.itemType_2, ruleValue, recordCount))
                        .filter {
                            if (entity.uiOption.isNeedRenameSameTitle) {
                                it.contains("&#&#*+-()））（）")
                            } else {
                                true
                            }
                        }
                )
            }
            return
        }

        //有多级数据时采用multiLevel
        entity.setRecommendMultiLevelList(
            getRecordNameMap(filterName, entity.itemType_2, ruleValue, levelFirst, recordCount, isRecommendBySelect)
        )
    }

    private fun getRecordNameMap(
        filterName: String,
        filterItemType: String,
        ruleValue: AssociateRuleValue?, levelFirst: String,
        recordCount: Int,
        isRecommendBySelect: Boolean
    ): List<FilterRecordInfo> {
        return getRecordList(filterName, filterItemType, ruleValue, levelFirst, recordCount, isRecommendBySelect)
    }


    private fun getRecordNameList(
        filterName: String,
        filterItemType: String,
        ruleValue: AssociateRuleValue?,
        recordCount: Int
    ): List<String> {
        // Uses the default levelFirst and isRecommendBySelect, so no level condition applies, and
        // keeps only each record's first-level value.
        return getRecordList(filterName, filterItemType, ruleValue, recordCount = recordCount)
            .map { it.levelFirstValue }
    }

    interface OnGetDataCallback<T> {
        fun onGetData(list: List<T>)
    }
}
