/*
 * Maps selected filter choices for the Taobao shop selection to request parameters and back. On
 * top of the base converters it registers one converter for shop style and one for main industry.
 * reverseConvert turns a params map into display text: for the industry item it looks up the name
 * of the stored rootCategoryId. convert, convertMultiLevel and onInjectFilterValueMap are empty
 * overrides, so this class adds nothing to those steps.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.select

import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.TaoBaoFilterItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * 淘宝店铺精选参数转换类
 */
class TaoBaoSelectedParamsConvert: BaseParamsConvert() {

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // super runs first so the base converters stay registered, and the two below are added
        // after them.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        //店铺风格、主营行业
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getShopStyleFilterParamsConvert(false, "style"))
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIndustryFilterParamsConvert())

    }

    /**
     * 这里将ParamsMap反转为一段已选中的text，即根据属性的固定格式拼接
     * 返回的字符串用户显示到筛选列表的选中状态上
     */
    override fun reverseConvert(itemType: String, paramsMap: Map<String, *>, resultList: MutableList<String>) {
        // The base class appends its text first, so any industry name lands after whatever the
        // base added.
        super.reverseConvert(itemType, paramsMap, resultList)
        when (itemType) {
            "item_taobao_industry" -> {
                // A missing or null rootCategoryId becomes "", and that empty id still goes to the
                // lookup.
                val rootCategoryId = paramsMap["rootCategoryId"]?.toString() ?: ""
                // Only the first element of the returned pair is used as the name. When the lookup
                // gives null, "" is added, so an industry entry always adds exactly one element to
                // resultList.
                val rootCategoryName = CategoryUtils.getIndustryAndCategoryNameById(rootCategoryId)?.first ?: ""
                resultList.add(rootCategoryName)
            }
            else -> {

            }
        }
    }

    /**
     * Left empty, so these hooks add nothing to resultMap or the value map for this filter.
     */
    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {}

    override fun convertMultiLevel(entity: FilterEntity<*>, selectChildItem: List<FilterChildItemGroup<*, *>>, resultMap: MutableMap<String, Any>) {}

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {}

}
