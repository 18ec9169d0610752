/*
 * Restores the hot-words page's filter state from a saved request map. recoverRank derives a title
 * from wordType. onRecoverChoose copies the first group id into the choose-params map and copies
 * the update dates, keyword versions and category ids into the result map. The only direction key
 * this page adds is "category".
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue

class TaoBaoTopWordsRecover :BaseTaoBaoTopRecover() {
    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val queryTypeStr = requestMap.getStringValue("wordType")
        // Only "1", "2" and "4" have their own titles; "3", a missing value or anything else gets
        // the generic title.
        val newTitle = when (queryTypeStr) {
            "1" -> "热搜词"
            "2" -> "飙升词"
            "4" -> "新增词"
            else -> "热词榜"
        }
        resultMap["title"] = newTitle
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        (requestMap["groupIdList"] as? ArrayList<*>)?.takeIf {
            it.isNotEmpty()
        }?.let {
            chooseParamsMap["groupId"] = it.first().toString()
        }
        // The previous and current update dates and keyword versions are copied in pairs under
        // their request-map names.
        resultMap["lastUpdateDate"] = requestMap.getStringValue("lastUpdateDate")
        resultMap["updateDate"] = requestMap.getStringValue("updateDate")
        resultMap["lastKeyWordVersion"] = requestMap.getStringValue("lastKeyWordVersion")
        resultMap["keyWordVersion"] = requestMap.getStringValue("keyWordVersion")
        resultMap["rootCategoryId"] = requestMap.getStringValue("rootCategoryId")
        resultMap["categoryId"] = requestMap.getStringValue("categoryId")
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("category")
    }

    override fun getPageName()= "热词"
}
