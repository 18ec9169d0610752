/*
 * Restores a saved INS item request by copying values out of requestMap. recoverRank puts only the
 * onlyClothes flag into resultMap. onRecoverChoose fills chooseParamsMap with gender and a region,
 * and adds the group and subscription keys to resultMap. buildChooseDirectionCopyTable adds season
 * to the key list, and getPageName labels the page INS.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.recover.BaseZkRecover

class MonitorBloggerInsItemRecover : BaseZkRecover() {
    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        resultMap["onlyClothes"] = requestMap.getStringValue("onlyClothes")
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        // The superclass runs first, so any key set below replaces a value it wrote under the same
        // name.
        super.onRecoverChoose(requestMap, resultMap, chooseParamsMap)
        chooseParamsMap["gender"] = requestMap.getStringValue("gender")
        (requestMap["bloggerTags"] as? ArrayList<String>)?.let { bloggerTags ->
            if (bloggerTags.isNotEmpty()) {
                // Only the first tag is kept, stored as region. If bloggerTags is absent, not an
                // ArrayList, or empty, region stays unset.
                chooseParamsMap["region"] = bloggerTags.first().toString()
            }
        }

        resultMap["bloggerGroupId"] = requestMap.getStringValue("bloggerGroupId")
        resultMap["subscribeType"] = requestMap.getStringValue("subscribeType")
        resultMap["zy_group_name"] = requestMap.getStringValue("zy_group_name")
    }

    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("season")
    }

    override fun getPageName(): String {
        return "INS"
    }
}
