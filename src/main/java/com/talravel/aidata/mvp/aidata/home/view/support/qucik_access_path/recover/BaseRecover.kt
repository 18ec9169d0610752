/*
 * Rebuilds page state from a saved JSON parameter string into one result map holding rank data,
 * choose parameters under ApiConstants.CHOOSE_PARAMS, and pass-through extras under
 * recover_extra_params. Subclasses supply the page name, the keys copied straight into choose
 * parameters, and the recoverRank and onRecoverChoose hooks. recover runs rank, then choose, then
 * extras. The result map and its nested maps are fields reused by every call, so a map returned
 * earlier is cleared and refilled by the next recover.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager
import com.talravel.aidata.mvp.tiktok.gallery.model.DateBean
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.ext.getStringValue

abstract class BaseRecover: IQuickAccessRecover {


    /**
     * Returned as-is by recover, so callers hold the same instance across calls.
     */
    private val mResultData = mutableMapOf<String, Any>()
    /**
     * Filled once by the subclass during construction; lists input keys copied unchanged into the
     * choose parameters.
     */
    private val mChooseDirectionCopyTable = mutableListOf<String>()
    private val mChooseParamsMap = mutableMapOf<String, String>()

    /**
     * May hold null values for keys absent from the input.
     */
    private val mRecoverExtraParams = mutableMapOf<String, Any?>()
    /**
     * Fixed list of 16 keys passed through regardless of presence in the input.
     */
    private val mRecoverExtraParamsKeyTable = mutableListOf<String>()



    init {
        buildChooseDirectionCopyTable(mChooseDirectionCopyTable)

        mRecoverExtraParamsKeyTable.apply {
            add("zy_root_category_name")
            add("zy_category_name_list")
            add("zy_taobao_new_tag")
            add("zy_taobao_hot_tag")
            add("zy_pre_sale_type")
            add("zy_category_info")
            add("zy_root_category_all_list")
            add("zy_color")
            add("zy_style_list")
            add("zy_texture_info")
            add("zy_material_info")
            add("zy_auxiliary_info")
            add("zy_technology_info")
            add("zy_collar_info")
            add("zy_contour")
            add("zy_is_team_group")
        }


    }

    abstract fun getPageName(): String



    abstract fun buildChooseDirectionCopyTable(table: MutableList<String>)


    override fun recover(data: String): Map<String, Any> {
        // Clearing all three maps stops values from a previous call leaking into this result.
        mResultData.clear()
        mChooseParamsMap.clear()
        mRecoverExtraParams.clear()
        val recoverData = QuickAccessManager.parseJson(data)

        // Runs before recoverChoose, so onRecoverChoose can see rank entries already in resultMap.
        recoverRank(recoverData, mResultData)
        recoverChoose(recoverData, mResultData, mChooseParamsMap)
        //这里表示透传的参数
        transmitExtraParams(recoverData, mRecoverExtraParams)
        return mResultData
    }



    private fun transmitExtraParams(requestMap: Map<String, Any?>, extraParams: MutableMap<String, Any?>) {
        mRecoverExtraParamsKeyTable.forEach {
            // A missing key still gets an entry with a null value, so the extras map always holds
            // all 16 keys.
            extraParams[it] = requestMap[it]
        }

        mResultData["recover_extra_params"] = extraParams
    }



    private fun recoverChoose(requestMap: Map<String, Any?>, resultMap: MutableMap<String, Any>, chooseParamsMap: MutableMap<String, String>) {
        mChooseDirectionCopyTable.forEach {
            val value = requestMap.getStringValue(it)
            // Blank values are dropped, so the hook can tell a missing choice from an empty one
            // only by an absent key.
            if (value.isNotBlank()) {
                chooseParamsMap[it] = value
            }
        }

        // Runs after the copy, so the subclass can override or add entries before the map is
        // stored.
        onRecoverChoose(requestMap, resultMap, chooseParamsMap)
        mResultData[ApiConstants.CHOOSE_PARAMS] = chooseParamsMap
    }


    abstract fun onRecoverChoose(requestMap: Map<String, Any?>, resultMap: MutableMap<String, Any>, chooseParamsMap: MutableMap<String, String>)

    abstract fun recoverRank(requestMap: Map<String, Any?>, resultMap: MutableMap<String, Any>)

    protected fun parseDate(startDate: String, endDate: String, dateType: Int, supportParseType: Int): DateBean {
        // When adjustDate returns null, the input dates are kept unchanged with an empty
        // description.
        return DateParseHelper.adjustDate(startDate, endDate, dateType, supportParseType).let {
            if (it == null) DateBean(startDate, endDate, "") else DateBean(it.startDate, it.endDate, it.desc)
        }
    }

}
