/*
 * Builds the request parameters for the pattern-library filters. It does this by registering four
 * converters from `ZkFilerItemConvert` on top of the base registration: publish time, pattern
 * type, pattern position and pattern color. The publish-time converter writes its range under
 * "sourceTimeStart" and "sourceTimeEnd" and uses `CountType.NormalCountType`. The `convert`,
 * `convertMultiLevel` and `onInjectFilterValueMap` overrides have empty bodies, so they add
 * nothing to `resultMap` or to the params map.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.view.fragment.filter

import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.CountType
import com.talravel.aidata.widget.filter.business.params_covert.ZkFilerItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class PatternLibFilterParamsConvert :
    BaseParamsConvert() {

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // The base registration runs before these four converters are appended to the list.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)

        filterItemParamsConvertList.add(
            ZkFilerItemConvert.getPublishTimeFilterParamsConvert(
                startDateKey = "sourceTimeStart",
                endDateKey = "sourceTimeEnd",
                countType = CountType.NormalCountType,
            )
        )
        filterItemParamsConvertList.add(ZkFilerItemConvert.getPatternTypeFilterParamsConvert())
        filterItemParamsConvertList.add(ZkFilerItemConvert.getPatternPositionFilterParamsConvert())
        filterItemParamsConvertList.add(ZkFilerItemConvert.getPatternColorFilterParamsConvert())
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {

    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {

    }

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {

    }
}
