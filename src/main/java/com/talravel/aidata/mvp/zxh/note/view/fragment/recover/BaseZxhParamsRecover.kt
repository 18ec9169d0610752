/*
 * Rebuilds filter state from a saved request map. otherParamsRecover copies every request entry
 * into one "recover_other_choose_params" map, unless the inherited mChooseParamsMap or mResultData
 * already holds that key or the key is on the excluded list. onRecoverChoose reads the statTime
 * and pubTime maps to restore platformId. NoteLibParamsRecover calls this onRecoverChoose before
 * it runs its own steps.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover
import com.talravel.aidata.network.support.ApiConstants

abstract class BaseZxhParamsRecover: BaseQuickAccessRecover() {

    /**
     * These keys never go into the leftover map. They are the paging keys, the two time keys
     * handled in onRecoverChoose, and the two category lists that NoteLibParamsRecover reads
     * itself.
     */
    private val mExcludeParamsKey = mutableListOf<String>()

    init {
        mExcludeParamsKey.add("pageNo")
        mExcludeParamsKey.add("pageSize")
        mExcludeParamsKey.add("page")
        mExcludeParamsKey.add("pubTime")
        mExcludeParamsKey.add("statTime")
        mExcludeParamsKey.add("secondSeoList")
        mExcludeParamsKey.add("rootSeoList")
    }

    override fun otherParamsRecover(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val otherMap = mutableMapOf<String, Any?>()
        requestMap.entries.forEach {
            if (!mChooseParamsMap.containsKey(it.key) && !mResultData.containsKey(it.key) && !mExcludeParamsKey.contains(it.key)) {
                otherMap[it.key] = it.value
            }
        }
        resultMap["recover_other_choose_params"] = otherMap
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        //处理活动时间的情况
        if (requestMap.containsKey("statTime")) {
            // statTime is handled before pubTime, so when both qualify, the platformId from
            // pubTime overwrites the one from statTime.
            recoverDateTime("statTime",requestMap, resultMap)
        }
        if (requestMap.containsKey("pubTime")) {
            recoverDateTime("pubTime",requestMap, resultMap)
        }
    }

    /**
     * Writes platformId only when the value under key is a map with mode "activity". Its label,
     * split on the full-width bar, must also have a non-blank second segment: "A｜B｜C" gives "B". A
     * platform of "tb" maps to PLATFORM_ID_TAOBAO and any other value maps to PLATFORM_ID_ZXH.
     */
    private fun recoverDateTime(key:String, requestMap: Map<String, Any?>, resultMap: MutableMap<String, Any>) {
        val pubTime = requestMap[key]
        var activityPlatformId = ApiConstants.PLATFORM_ID_TAOBAO
        if (pubTime != null && pubTime is Map<*, *>) {
            val mode = pubTime.getStringValue("mode")
            val label = pubTime.getStringValue("label")
            if (mode == "activity") {
                val activityName = label.split("｜").getOrNull(1) ?: ""
                activityPlatformId = if (pubTime.getStringValue("platform") == "tb")
                    ApiConstants.PLATFORM_ID_TAOBAO
                else
                    ApiConstants.PLATFORM_ID_ZXH

                if (activityName.isNotBlank()) {
                    resultMap.put("platformId", activityPlatformId.toString())
                }
            }
        }
    }

}
