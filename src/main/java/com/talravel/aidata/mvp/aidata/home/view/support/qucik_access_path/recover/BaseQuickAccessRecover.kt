/*
 * Turns a saved quick-access JSON request into the map a page needs to restore its state: rank
 * settings, a nested choose-parameter map under ApiConstants.CHOOSE_PARAMS, and the extra
 * parameters under "recover_extra_params". recover runs a fixed sequence: the subclass's
 * recoverRank, then chooseBuild (copy-table keys copied straight from the request, then the
 * subclass hook onRecoverChoose), then otherParamsRecover, then the key-table extras, which are
 * also merged into the choose map. The result, choose and extras maps are instance fields cleared
 * at the start of each call, so one instance serves one recovery at a time. parseDate and
 * transDateExtraInfo help subclasses rebuild a start/end date pair, either from a time-range
 * object or from plain fields.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateModel
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.filter_ease.core.model.FilterQuickAccessTimeBean

abstract class BaseQuickAccessRecover : IQuickAccessRecover {
    //返回的结果
    protected val mResultData = mutableMapOf<String, Any>()
    //定义一个需要拷贝的表 因为我们是把 request 状态下的数据转换成 choose 状态下的
    //但是它们两个变量的名字在绝对部分一样，所以用一个表来增加可读性!
    private val mChooseDirectionCopyTable = mutableListOf<String>()

    //在choose过程的参数
    protected val mChooseParamsMap = mutableMapOf<String, Any>()

    //记录需要恢复到 choose 中的参数
    private val mRecoverExtraParams = mutableMapOf<String, Any?>()

    /**
     * 需要恢复的额外参数 key 列表
     */
    protected val mRecoverExtraParamsKeyTable = mutableListOf<String>()

    /**
     * This runs while the base class is being constructed, so a subclass's
     * buildChooseDirectionCopyTable executes before that subclass's own properties are initialized
     * and should only add keys to the table.
     */
    init {
        buildChooseDirectionCopyTable(mChooseDirectionCopyTable)
        // These keys are carried over from the request whenever present, and subclasses may append
        // more to the protected list. They are merged into the choose map last, so they override
        // copy-table or hook values for the same key.
        mRecoverExtraParamsKeyTable.add("zy_root_category_name")
        mRecoverExtraParamsKeyTable.add("zy_category_name_list")
        mRecoverExtraParamsKeyTable.add("zy_taobao_new_tag")
        mRecoverExtraParamsKeyTable.add("zy_taobao_hot_tag")
        mRecoverExtraParamsKeyTable.add("zy_pre_sale_type")
        mRecoverExtraParamsKeyTable.add("zy_category_info")
        mRecoverExtraParamsKeyTable.add("zy_root_category_all_list")
        mRecoverExtraParamsKeyTable.add("zy_color")
        mRecoverExtraParamsKeyTable.add("zy_style_list")
        mRecoverExtraParamsKeyTable.add("zy_texture_info")
        mRecoverExtraParamsKeyTable.add("zy_material_info")
        mRecoverExtraParamsKeyTable.add("zy_auxiliary_info")
        mRecoverExtraParamsKeyTable.add("zy_technology_info")
        mRecoverExtraParamsKeyTable.add("zy_collar_info")
        mRecoverExtraParamsKeyTable.add("zy_contour")
        mRecoverExtraParamsKeyTable.add("zy_is_team_group")
        mRecoverExtraParamsKeyTable.add("zy_on_sale_time")
        mRecoverExtraParamsKeyTable.add("zy_first_on_sale_time")
        mRecoverExtraParamsKeyTable.add("zy_post_time")
        mRecoverExtraParamsKeyTable.add("zy_include_time")
        mRecoverExtraParamsKeyTable.add("zy_statistics_time")
        mRecoverExtraParamsKeyTable.add("zy_rank_time")
        mRecoverExtraParamsKeyTable.add("zy_live_time")
        mRecoverExtraParamsKeyTable.add("zk_update_time")
        mRecoverExtraParamsKeyTable.add("zy_on_sale_time_v2")
        mRecoverExtraParamsKeyTable.add("zy_first_on_sale_time_v2")
        mRecoverExtraParamsKeyTable.add("zy_post_time_v2")
        mRecoverExtraParamsKeyTable.add("zy_include_time_v2")
        mRecoverExtraParamsKeyTable.add("zy_statistics_time_v2")
        mRecoverExtraParamsKeyTable.add("zy_rank_time_v2")
        mRecoverExtraParamsKeyTable.add("zk_live_time_v2")
        mRecoverExtraParamsKeyTable.add("zk_update_time_v2")
        mRecoverExtraParamsKeyTable.add("zy_display_comparison")
        mRecoverExtraParamsKeyTable.add("onlySuit")
    }

    /**
     * 页面名称 看子类实现
     * @return String
     */
    abstract fun getPageName(): String

    /**
     * 构建 choose 过程的参数
     * */
    private fun chooseBuild(requestMap: Map<String, Any>, chooseParamsMap: MutableMap<String, Any>) {
        //先把表中的参数从 request 中全部抄过去
        for (k in mChooseDirectionCopyTable) {
            // Keys that are absent or null in the request are skipped rather than stored, because
            // the choose map holds only non-null values.
            val v = requestMap[k]
            if (v != null) {
                chooseParamsMap[k] = v
            }
        }
        //再做定制化的东西
        onRecoverChoose(requestMap, mResultData, chooseParamsMap)

        //赋值
        mResultData[ApiConstants.CHOOSE_PARAMS] = chooseParamsMap
    }

    /**
     * 定制化的 choose 参数恢复 看子类实现
     * @param requestMap Map<String, Any>
     * @param resultMap MutableMap<String, Any>
     * @param chooseParamsMap MutableMap<String, Any>
     */
    abstract fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    )

    /**
     * 其他额外的参数恢复 看子类实现
     * @param requestMap Map<String, Any>
     * @param resultMap Map<String, Any>
     */
    protected open fun otherParamsRecover(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>
    ) {}

    /**
     * 构建需要从 request 直接拷贝到 choose 参数中的 key 表
     * @param table MutableList<String>
     * */
    abstract fun buildChooseDirectionCopyTable(table: MutableList<String>)

    override fun recover(data: String): Map<String, Any> {
        //每次调用 都把 mResultData clear 下
        mResultData.clear()
        // The returned map is mResultData itself, so the result of an earlier call is emptied by
        // the next one; a caller that keeps a result must copy it first.
        mChooseParamsMap.clear()
        mRecoverExtraParams.clear()
        val map = QuickAccessManager.parseJson(data)
        // Rank runs first, so onRecoverChoose and otherParamsRecover can already see the rank
        // entries in resultMap.
        recoverRank(map, mResultData)
        chooseBuild(map, mChooseParamsMap)
        otherParamsRecover(map, mResultData)
        protectedRecoverExtraParams(map, mRecoverExtraParams)
        // chooseBuild already stored this same map object under CHOOSE_PARAMS, so merging into it
        // here still shows up in the returned result.
        mChooseParamsMap.putAll(
            mRecoverExtraParams.toNotNullValueMap()
        )
        return mResultData
    }

    /**
     * 恢复排名参数的时候
     * @param requestMap Map<String, Any>
     * @param resultMap MutableMap<String, Any>
     */
    abstract fun recoverRank(
        requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>,
    )


    /**
     * 恢复额外的参数
     * @param requestMap Map<String, Any>
     * @param extraParams MutableMap<String, Any?>
     */
    private fun protectedRecoverExtraParams(
        requestMap: Map<String, Any>,
        extraParams: MutableMap<String, Any?>
    ) {
        for (string in mRecoverExtraParamsKeyTable) {
            // Only non-null values are recorded. For example, a request without zy_color leaves no
            // zy_color entry in either the extras map or the choose map.
            if (requestMap[string] != null) {
                extraParams[string] = requestMap[string]
            }
        }
        // The map object itself is stored here, and recover later merges its entries into the
        // choose map as well.
        mResultData["recover_extra_params"] = extraParams
    }

    /**
     * 解析日期 得到调整后的开始结束时间和描述
     * @param startDate String
     * @param endDate String
     * @param dateType Int
     * @param supportParseType Int
     * @return DateBean
     */
    protected fun parseDate(
        startDate: String,
        endDate: String,
        dateType: Int,
        supportParseType: Int,
    ): DateBean {
        val dataModel: DateModel? = DateParseHelper.adjustDate(
            startDate,
            endDate, dateType, supportParseType
        )
        // When the helper returns no adjusted model, the raw strings are kept and the description
        // is empty.
        return if (dataModel == null) {
            DateBean(startDate = startDate, endDate = endDate, desc = "")
        } else {
            DateBean(startDate = dataModel.startDate, endDate = dataModel.endDate, desc = dataModel.desc)
        }
    }

    /**
     * 恢复日期的额外信息
     * @param startDateKey String  开始时间 字段 key
     * @param endDateKey String   结束时间 字段 key
     * @param key String     request 的这个key 对应的值转化封装成 choose 状态下对应的 参数
     * @param requestMap Map<String, Any>
     * @param chooseParamsMap MutableMap<String, Any>
     * @param dateParseType Int
     */
    protected fun transDateExtraInfo(
        startDateKey: String,
        endDateKey: String,
        key: String,
        requestMap: Map<String, Any>,
        chooseParamsMap: MutableMap<String, Any>,
        dateParseType: Int,
    ) {
        // This holds the numeric date id read from requestMap[key], if any. It becomes the date
        // type on the plain path, with -1 when it is absent. Keys not listed in the when below map
        // to null and always take the plain path.
        var dateIdNum: Int? = null
        //排名的 字段不统一 需要转化下
        val timeRangeKey = when (key) {
            "zy_rank_time" -> "zy_rank_time_v2"
            "zy_first_on_sale_time" -> "zy_first_on_sale_time_v2"
            "zy_statistics_time" -> "zy_statistics_time_v2"
            "zy_live_time" -> "zk_live_time_v2"
            "zy_on_sale_time" -> "zy_on_sale_time_v2"
            "zk_update_time" -> "zk_update_time_v2"
            "zy_include_time" -> "zy_include_time_v2"
            "zy_post_time" -> "zy_post_time_v2"
            else -> null
        }
        val startDate = requestMap.getStringValue(startDateKey)
        val endDate = requestMap.getStringValue(endDateKey)
        // The guard checks the request's own start and end fields, so when both are blank nothing
        // is written, even if a range object exists under timeRangeKey.
        if (startDate.isBlank() && endDate.isBlank()) return
        //针对有的时候 可能依赖 dateId
        requestMap[key]?.toString()?.toIntOrNull()?.let {
            dateIdNum = it
            chooseParamsMap[key] = it
        }
        // The as? cast gives null when the range value is missing or of another type, and that
        // sends the call to the plain branch.
        val timeBean = timeRangeKey?.let { requestMap[it] } as? FilterQuickAccessTimeBean
        // For example, key zy_rank_time with a range bean whose day_offset is "7" calls
        // parseDate(start, end, 7, dateParseType). A missing or non-numeric offset becomes -1, and
        // a missing start or end becomes an empty string.
        if (timeRangeKey != null && timeBean != null) {
            //有时间区间对象 按它的开始结束时间和偏移量恢复
            val item = parseDate(
                timeBean.start ?: "",
                timeBean.end ?: "",
                timeBean.day_offset?.toIntOrNull() ?: -1,
                dateParseType,
            )
            chooseParamsMap[startDateKey] = item.startDate
            chooseParamsMap[endDateKey] = item.endDate
            // The range object itself is copied into the choose map alongside the adjusted dates.
            requestMap[timeRangeKey]?.let { chooseParamsMap[timeRangeKey] = it }
        } else {
            //没有时间区间对象 证明是 正常的数据格式。那么直接恢复就好
            val item = parseDate(
                startDate,
                endDate,
                dateIdNum ?: -1,
                dateParseType,
            )
            // For example, request dates with a key value of "2" give parseDate(start, end, 2,
            // dateParseType); without a numeric id the type is -1.
            chooseParamsMap[startDateKey] = item.startDate
            chooseParamsMap[endDateKey] = item.endDate
        }
    }
}
