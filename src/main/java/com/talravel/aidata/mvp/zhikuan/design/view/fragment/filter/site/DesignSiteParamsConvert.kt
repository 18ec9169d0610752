/*
 * Adapts the standalone-site parameter conversion for the design site filter, translating between
 * filter selections and request parameters. It adds the fashion-style converter, drops the
 * colour-style parameter mapping and maps the gender entry to the "gender" key. convert writes the
 * first selected gender's name before the base conversion runs. reverseConvert appends a stored
 * gender to the selection list after the base class has filled it.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.site

import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.other_site.HomeStandaloneSiteParamsConvert
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.widget.filter.business.params_covert.ZkFilerItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class DesignSiteParamsConvert : HomeStandaloneSiteParamsConvert() {

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(ZkFilerItemConvert.getFashionStyleFilterParamsConvert())
    }

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap.removeParams("ZhiKuan_design_considerations_color_style")
        // Maps the gender entry to the single key "gender", which convert writes, reverseConvert
        // reads and the brand picker reads through getRequestParams.
        filterParamsMap.set("ZhiKuan_item_gender", listOf("gender"))
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        if (entity.itemType_2 == "ZhiKuan_item_gender") {
            (selectChildItem.firstOrNull()?.item as? ChildrenBean)?.let {
                resultMap["gender"] = it.name ?: ""
            }
        }
        super.convert(entity, selectChildItem, resultMap)
    }

    override fun reverseConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>, resultList: MutableList<String>) {
        super.reverseConvert(paramsMap, entity, resultList)
        if (entity.itemType_2 == "ZhiKuan_item_gender") {
            (paramsMap["gender"]?.toString() ?: "").let {
                if (it.isNotBlank()) {
                    resultList.add(it)
                }
            }
        }
    }
}
