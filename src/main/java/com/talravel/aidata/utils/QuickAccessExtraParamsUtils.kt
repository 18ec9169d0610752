/*
 * Prepares filter parameters for quick-access entries. A date entry is stored under its key as a
 * FilterQuickAccessTimeBean. Known "_v2" keys also set a companion key to the date type string, or
 * remove it when no type is found; clearing removes both. Design entries move out of the params
 * map into rows of a label matrix, and replaceOtherParams strips design keys from other params and
 * merges in the map stored under "QUICK_ACCESS_MAP_FLAG". The typed overloads cast their maps and
 * modify the same objects.
 */
package com.talravel.aidata.utils

import com.talravel.aidata.common.ext.toNullValueMap
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.filter_ease.core.model.FilterQuickAccessTimeBean

/**
 * 快速通道额外的参数处理工具
 *
 */
object QuickAccessExtraParamsUtils {

    /**
     * Keys that replaceOtherParams strips from other params; the list is built on first use.
     */
    private val baseDesignConsiderationList: ArrayList<String> by lazy {
        val baseDesignConsiderationList = arrayListOf<String>()
        baseDesignConsiderationList.add("zy_color")//颜色
        baseDesignConsiderationList.add("zy_style_list")//风格
        baseDesignConsiderationList.add("zy_texture_info")//纹理
        baseDesignConsiderationList.add("zy_material_info")
        baseDesignConsiderationList.add("zy_auxiliary_info")
        baseDesignConsiderationList.add("zy_technology_info")//工艺
        baseDesignConsiderationList.add("zy_collar_info")//领型
        baseDesignConsiderationList.add("zy_contour")//轮廓
        baseDesignConsiderationList.add("zy_sleeve_length")//袖长
        baseDesignConsiderationList.add("zy_sleeve_type")//袖型
        baseDesignConsiderationList
    }

    fun disposeNullableExtraDateMessage(
        dataParams: MutableMap<String, Any?>, key: String,
        startDate: String, endDate: String, desc: String, isActivity: Boolean = false
    ) {
        // A null date type gives the bean a null time type and removes the companion key.
        val dateType = DateParseHelper.getDateType(startDate, endDate)
        // Each "_v2" key maps to its companion key; "zk_live_time_v2" pairs with "zy_live_time",
        // while "zk_update_time_v2" pairs with "zk_update_time". Any key not listed gets null, so
        // only the key itself is written.
        val replaceKey = when (key) {
            "zy_statistics_time_v2" -> {
                "zy_statistics_time"
            }

            "zy_on_sale_time_v2" -> {
                "zy_on_sale_time"
            }

            "zy_rank_time_v2" -> {
                "zy_rank_time"
            }

            "zy_include_time_v2" -> {
                "zy_include_time"
            }

            "zy_post_time_v2" -> {
                "zy_post_time"
            }

            "zk_live_time_v2" -> {
                "zy_live_time"
            }

            "zy_first_on_sale_time_v2" -> {
                "zy_first_on_sale_time"
            }

            "zk_update_time_v2" -> {
                "zk_update_time"
            }

            else -> {
                null
            }
        }
        val timeType = dateType?.toString()
        // The description is kept only for activity entries; otherwise an empty string is stored.
        val saveDesc = if (isActivity) desc else ""
        // The argument order is time type, description, end date, then start date.
        dataParams[key] = FilterQuickAccessTimeBean(
            timeType,
            saveDesc, endDate, startDate
        )
        // For example, "zy_rank_time_v2" with a recognised range also sets "zy_rank_time" to the
        // date type string.
        if (replaceKey != null) {
            if (dateType == null) {
                dataParams.remove(replaceKey)
            } else {
                dataParams[replaceKey] = dateType.toString()
            }
        }
    }

    /**
     * 处理日期参数
     */
    fun disposeExtraDateMessage(
        dataParams: MutableMap<String, Any>, key: String,
        startDate: String, endDate: String, desc: String, isActivity: Boolean = false
    ) {
        // Works on a nullable copy so the shared logic can run. Only non-null entries are copied
        // back into dataParams, and keys removed from the copy are removed from dataParams.
        val temp = dataParams.toNullValueMap().toMutableMap()
        disposeNullableExtraDateMessage(temp, key, startDate, endDate, desc, isActivity)
        dataParams.keys.retainAll(temp.keys)
        // A key whose copied value is null keeps whatever value dataParams already held for it.
        temp.forEach { (key, value) ->
            if (value != null) {
                dataParams[key] = value
            }
        }
    }

    /**
     * This mapping must stay identical to the one in disposeNullableExtraDateMessage, or a
     * companion key written there would survive clearing.
     */
    fun clearExtraDateMessage(dataParams: MutableMap<String, Any?>, key: String) {
        dataParams.remove(key)
        val replaceKey = when (key) {
            "zy_statistics_time_v2" -> {
                "zy_statistics_time"
            }

            "zy_on_sale_time_v2" -> {
                "zy_on_sale_time"
            }

            "zy_rank_time_v2" -> {
                "zy_rank_time"
            }

            "zy_include_time_v2" -> {
                "zy_include_time"
            }

            "zy_post_time_v2" -> {
                "zy_post_time"
            }

            "zk_live_time_v2" -> {
                "zy_live_time"
            }

            "zy_first_on_sale_time_v2" -> {
                "zy_first_on_sale_time"
            }

            "zk_update_time_v2" -> {
                "zk_update_time"
            }

            else -> {
                null
            }
        }
        if (replaceKey != null) {
            dataParams.remove(replaceKey)
        }
    }

    /**
     * 设计参数
     */
    fun convertDataToLabelMatrix(
        resultList: MutableList<List<Any?>>,
        dataParams: MutableMap<String, Any?>,
        otherNameLists: List<String> = emptyList()
    ) {
        // The list order sets the row order in resultList; names in otherNameLists produce rows
        // after these.
        val designNameList =
            mutableListOf<String>(
                "design_color",//颜色
                "design_style",//风格
                "design_pattern",//纹理
                "design_lining",//里料
                "design_ingredients",//成分
                "design_technology",//工艺
                "design_collar_type",//领型
                "design_silhouette",//轮廓
                "design_sleeve_type",//袖型
                "design_outside_sleeve",
            )
        designNameList.addAll(otherNameLists)
        // Each name adds at most one row, and its key is removed from dataParams whether or not a
        // row was added.
        designNameList.forEach {
            convertDataToLabelMatrixInternal(resultList, dataParams, it)
        }
        //only suit
        val onlySuit = dataParams["onlySuit"] as? Boolean ?: false
        // A true "onlySuit" appends one single-item row after the design rows; the key is removed
        // in every case.
        if (onlySuit) {
            resultList.add(listOf("套装"))
        }
        dataParams.remove("onlySuit")
    }


    private fun convertDataToLabelMatrixInternal(
        resultList: MutableList<List<Any?>>,
        dataParams: MutableMap<String, Any?>, designName: String
    ) {
        val tempValue = dataParams[designName]
        // Takes map values or list elements and drops nulls, so {a=red, b=null} gives [red]. Any
        // other type, or a missing key, adds no row, while an empty map or list adds an empty row.
        val designColorList = when (tempValue) {
            is Map<*, *> -> tempValue.values.filterNotNull()
            is List<*> -> tempValue.filterNotNull()
            else -> null
        }
        if (designColorList != null) {
            resultList.add(designColorList)
        }
        dataParams.remove(designName)
    }


    /**
     * 将快速通道的数据和原始参数替换
     */
    fun replaceOtherParams(
        otherParams: MutableMap<String, Any?>,
        presenterParams: MutableMap<String, out Any?>,
        extraParamsItemList: List<String>? = arrayListOf()
    ) {
        // Removing these keys before the merge means any values the quick-access map holds for
        // them take their place.
        val removeKey = ArrayList<String>()
        removeKey.addAll(baseDesignConsiderationList)
        extraParamsItemList?.let {
            removeKey.addAll(extraParamsItemList)
        }
        removeKey.forEach {
            otherParams.remove(it)
        }
        (presenterParams["QUICK_ACCESS_MAP_FLAG"] as? Map<String, Any?>)?.let {
            otherParams.putAll(it)
        }
        // The flag entry is consumed even when it was not a map, so a second call merges nothing.
        presenterParams.remove("QUICK_ACCESS_MAP_FLAG")
    }

    /**
     * [replaceOtherParams] for presenters whose params map holds no nulls (MutableMap<String, Any>):
     * the same keys are cleared and the flag entry is consumed from the same map.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("replaceOtherParamsNonNull")
    fun replaceOtherParams(
        otherParams: MutableMap<String, Any?>,
        presenterParams: MutableMap<String, Any>,
        extraParamsItemList: List<String>? = arrayListOf()
    ) {
        // presenterParams is only removed from, so the cast never writes a null into it.
        replaceOtherParams(otherParams, presenterParams as MutableMap<String, Any?>, extraParamsItemList)
    }

    /**
     * [replaceOtherParams] for presenters whose two maps both hold no nulls: the same keys are
     * cleared from the same other-params map and the flag entry is consumed the same way.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("replaceOtherParamsBothNonNull")
    fun replaceOtherParams(
        otherParams: MutableMap<String, Any>,
        presenterParams: MutableMap<String, Any>,
        extraParamsItemList: List<String>? = arrayListOf()
    ) {
        replaceOtherParams(
            otherParams as MutableMap<String, Any?>,
            presenterParams as MutableMap<String, Any?>,
            extraParamsItemList
        )
    }
    /**
     * [convertDataToLabelMatrix] for callers whose row list and params map are typed more loosely
     * (e.g. ArrayList<Any> and a presenter's MutableMap<String, Any>): the rows are added to the
     * same list and the consumed keys removed from the same map.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("convertDataToLabelMatrixLoose")
    fun convertDataToLabelMatrix(
        resultList: MutableList<*>,
        dataParams: MutableMap<String, *>,
        otherNameLists: List<String> = emptyList()
    ) {
        // The rows added are List instances, so elements the caller reads back from resultList
        // afterwards are lists.
        convertDataToLabelMatrix(
            resultList as MutableList<List<Any?>>,
            dataParams as MutableMap<String, Any?>,
            otherNameLists
        )
    }
}
