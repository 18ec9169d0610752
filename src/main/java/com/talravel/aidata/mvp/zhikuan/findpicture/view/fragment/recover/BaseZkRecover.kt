/*
 * Restores a saved request map into the filter parameters for the picture-library pages, as a base
 * that each platform subclass extends. onRecoverChoose reads the blog time range, design
 * attributes and categories from requestMap and writes them into chooseParamsMap under design_*
 * and category_datas keys. Subclasses call it first and then move or add entries. Design values
 * arrive either as flat lists or as maps whose first value holds the list. Any list that ends up
 * empty is dropped before category_datas is added, so that pass never removes category_datas.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

abstract class BaseZkRecover : BaseQuickAccessRecover() {

    val mDesignMap = mutableMapOf<String, Any>()

    override fun onRecoverChoose(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>, chooseParamsMap: MutableMap<String, Any>) {
        requestMap.getStringValue("gender")

        val blogTimeStart = requestMap.getStringValue("blogTimeStart")
        val blogTimeEnd = requestMap.getStringValue("blogTimeEnd")
        val postTime = requestMap["zy_post_time"]?.toString()?.toIntOrNull()

        var dateBean: DateBean
        if (blogTimeStart.isNotBlank() && blogTimeEnd.isNotBlank()) {
            // The date range is written only when both ends are non-blank. A missing or
            // non-numeric zy_post_time is passed as -1, and the parse type comes from
            // getSupportParseType so subclasses can change it.
            dateBean = parseDate(blogTimeStart, blogTimeEnd, postTime ?: -1, getSupportParseType())
            chooseParamsMap["blogTimeStart"] = dateBean.startDate
            chooseParamsMap["blogTimeEnd"] = dateBean.endDate
        }

        chooseParamsMap["design_color"] = getDesignList(requestMap["zy_color"])

        chooseParamsMap["design_style"] = getDesignList(requestMap["zy_style_list"])

        chooseParamsMap["design_silhouette"] = getDesignList(requestMap["zy_contour"])

        chooseParamsMap["design_pattern"] = getSecondLevelDesignList(requestMap["zy_texture_info"])

        chooseParamsMap["design_lining"] = getSecondLevelDesignList(requestMap["zy_material_info"])

        chooseParamsMap["design_ingredients"] = getSecondLevelDesignList(requestMap["zy_auxiliary_info"])

        chooseParamsMap["design_collar_type"] = getSecondLevelDesignList(requestMap["zy_collar_info"])

        chooseParamsMap["design_technology"] = getSecondLevelDesignList(requestMap["zy_technology_info"])

        chooseParamsMap["design_sleeve_type"] = getDesignList(requestMap["zy_sleeve_type"])

        chooseParamsMap["design_outside_sleeve"] = getDesignList(requestMap["zy_sleeve_length"])

        // Every empty list entry is removed, so a request without zy_color leaves no design_color
        // key at all. The keys are collected into a new list before any remove runs, so the map is
        // not changed while it is being filtered.
        chooseParamsMap.filter {
            it.value is List<*> && (it.value is List<*>) && (it.value as List<*>).isEmpty()
        }.map {
            it.key
        }.forEach { key ->
            chooseParamsMap.remove(key)
        }

        chooseParamsMap["category_datas"] = parseCategory(requestMap)
    }

    /**
     * Maps each category to its selected values. Every root in zy_root_category_all_list gets the
     * single entry "不限", and zy_category_info adds only keys outside that root list; e.g. roots
     * [A] with info {A:[x], B:[y]} gives {A:["不限"], B:[y]}.
     */
    protected fun parseCategory(requestMap: Map<String, Any?>): Map<String, MutableList<String>> {
        val tempMap = mutableMapOf<String, MutableList<String>>()
        val allCategoryList = requestMap["zy_root_category_all_list"] as? List<String> ?: emptyList()
        allCategoryList.forEach { key ->
            tempMap[key] = mutableListOf("不限")
        }
        val selectedCategoryList = requestMap["zy_category_info"]
        if (selectedCategoryList is Map<*, *>) {
            // Only the first key and the first value are type-checked, and later entries are cast
            // unchecked. A non-String key or non-collection value after the first therefore throws
            // ClassCastException.
            if (selectedCategoryList.isNotEmpty() && selectedCategoryList.keys.first() is String && selectedCategoryList.values.isNotEmpty() && selectedCategoryList.values.first() is List<*>) {
                selectedCategoryList.forEach { (key, values) ->
                    key as String
                    if (allCategoryList.contains(key).not()) {
                        tempMap[key] = (values as Collection<String>).toMutableList()
                    }
                }
            }
        }
        return tempMap
    }

    // Takes the value list of the first entry of a nested design map
    private fun getSecondLevelDesignList(any: Any?): Any {
        // A missing or non-map input becomes an empty map. Only the first entry in iteration order
        // is read, e.g. {top:[a,b], other:[c]} yields [a,b].
        val list = (any as? Map<*, *> ?: emptyMap<Any, Any>()).values.firstOrNull() as List<*>?
        return list ?: emptyList<Any>()
    }

    private fun getDesignList(any: Any?): List<Any?> {
        return any as? List<Any?> ?: emptyList()
    }

    /**
     * Subclasses may override this to pass a different parse type into parseDate.
     */
    protected open fun getSupportParseType(): Int {
        return 29
    }
}
