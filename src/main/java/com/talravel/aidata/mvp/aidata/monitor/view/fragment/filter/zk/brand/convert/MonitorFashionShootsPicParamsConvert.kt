/*
 * Extends the home fashion-shoots list converter for the monitor screen, adding gender and
 * column-name keys, the publish-time and category converters, and its own gender handling. Each
 * method runs the parent first and then this class, so a key written here replaces a parent value
 * with the same name. In convert, only gender is written here; season, column name and area are
 * left to the parent. reverseConvert restores all four item types here, so a change to any of
 * these keys must be matched in both directions.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.convert

import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fashion_shoots.list.HomeFashionShootsListParamsConvert
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.widget.filter.business.params_covert.ZkFilerItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class MonitorFashionShootsPicParamsConvert : HomeFashionShootsListParamsConvert() {
    override val mIsNeedQuickAccess: Boolean
        get() = true

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap.set("ZhiKuan_item_gender", listOf("gender"))
        filterParamsMap.set("ZhiKuan_item_column_name", listOf("columnName"))
    }

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        // Added after the parent's registrations, so these two converters are appended to whatever
        // list the parent built.
        filterItemParamsConvertList.add(ZkFilerItemConvert.getPublishTimeFilterParamsConvert())
        filterItemParamsConvertList.add(ZkFilerItemConvert.getCategoryFilterParamsConvert())
    }

    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {
        super.convert(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_gender" -> {
                (selectChildItem.firstOrNull()?.item as? ChildrenBean)?.let {
                    // The name of the first selected ChildrenBean is used, or an empty string when
                    // that name is null. Nothing is written when there is no selection or the item
                    // is another type.
                    resultMap["gender"] = it.name.orEmpty()
                }
            }
        }
    }

    override fun reverseConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>, resultList: MutableList<String>) {
        super.reverseConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "ZhiKuan_item_gender" -> reverseStringConvert(paramsMap, resultList, "gender")
            "ZhiKuan_item_season" -> reverseStringConvert(paramsMap, resultList, "season")
            "ZhiKuan_item_column_name" -> reverseStringConvert(paramsMap, resultList, "columnName")
            "ZhiKuan_item_fashion_shoots_area" -> reverseMultiStringConvert(paramsMap, resultList, "cityList")
        }
    }
}
