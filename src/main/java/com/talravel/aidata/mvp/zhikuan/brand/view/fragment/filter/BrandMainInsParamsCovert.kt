/*
 * Brand INS page variant of `BrandMainParamsCovert`. Each override calls super first, so all the
 * parent's keys, registrations and conversions apply. It then adds the ins-area item on top,
 * mapped to `bloggerTags`.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter

import com.talravel.aidata.widget.filter.business.params_covert.ZkFilerItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * <p>
 * 品牌 单独站INS主页筛选 参数转化器
 */
class BrandMainInsParamsCovert : BrandMainParamsCovert() {

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(ZkFilerItemConvert.getFashionStyleFilterParamsConvert())
    }

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        // Registers the key that `convert` writes below, so that item owns `bloggerTags`.
        filterParamsMap["ZhiKuan_item_ins_area"] = listOf("bloggerTags")
    }

    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {
        super.convert(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_ins_area" -> {
                // Runs after `super.convert`, so the parent's keys are already in `resultMap`.
                // This branch only adds the selections under `bloggerTags`.
                setMultiStringParam(selectChildItem, resultMap, "bloggerTags")
            }
        }
    }
}
