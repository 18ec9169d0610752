/*
 * Recovers the 小红书 picture-library page state, following the same steps as the INS page with a
 * different rank group and copy table. recoverRank matches the saved rankStatus against the
 * flattened rank items, falls back to type "47", and writes name, type and parent only when a
 * non-blank name is found. onRecoverChoose runs the base parsing, moves category_datas into the
 * result, and adds the blogger flag and onlySuit. It also converts fansAgePctList into typed
 * FansAgeBean objects.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.recover

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.model.FansAgeBean
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ZkPicLibRankModel
import com.talravel.aidata.network.support.ApiConstants

class XhsLibRecover : BaseZkRecover() {

    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        var rankStatus = requestMap.getStringValue("rankStatus")
        val rankMap = ZkPicLibRankModel.getRankList(37)
        val tempList = mutableListOf<TikTokGalleryChildItem>()
        rankMap.forEach {
            tempList.addAll(it.value)
        }
        // An unmatched rankStatus is replaced by "47". If no item has that type either, resultMap
        // is left untouched.
        if (tempList.firstOrNull { it.type == rankStatus } == null) {
            rankStatus = "47"
        }
        val firstRankName = tempList.firstOrNull { it.type == rankStatus }?.parent
        val rankName = tempList.firstOrNull { it.type == rankStatus }?.name
        if (rankName?.isNotBlank() == true) {
            resultMap["rank_name"] = rankName
            resultMap["rankStatus"] = rankStatus
            resultMap[ApiConstants.FIRST_RANK_NAME] = firstRankName ?: ""
        }
    }

    override fun onRecoverChoose(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>, chooseParamsMap: MutableMap<String, Any>) {
        super.onRecoverChoose(requestMap, resultMap, chooseParamsMap)

        // category_datas is moved, not copied, so later requests built from chooseParamsMap never
        // carry it.
        val categoryMap = chooseParamsMap["category_datas"] as? Map<*, *>
        if (categoryMap != null) {
            resultMap["category_datas"] = categoryMap
            chooseParamsMap.remove("category_datas")
        }

        // A missing showSubBloggerFlag counts as "not 1", so the hide flag is set by default.
        if (requestMap.getStringValue("showSubBloggerFlag") != "1") {
            chooseParamsMap["not_show_sub_blogger_flag"] = "1"
        }

        // The value arrives as a generic structure, so it is serialized to JSON and parsed back to
        // get typed FansAgeBean items. If that fails, the key is left out of chooseParamsMap and
        // the error is only printed.
        requestMap["fansAgePctList"]?.let {
            try {
                val json = GsonUtil.mGson.toJson(it)
                val list: List<FansAgeBean> = GsonUtil.mGson.fromJson(
                    json,
                    object : TypeToken<List<FansAgeBean>>() {}.type
                )
                chooseParamsMap["fansAgePctList"] = list
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Only exact "true" or "false" parse; any other value becomes false.
        val onlySuit = requestMap.getStringValue("onlySuit").toBooleanStrictOrNull() ?: false
        chooseParamsMap["onlySuit"] = onlySuit;
    }

    /**
     * Compared with the INS table, this one adds collect counts, like/fans and like/collect
     * ratios, lowFansHotStyle and filterStarBlogger. It leaves out blogger tags, skin colors and
     * body shapes.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("season")
        table.add("noteType")
        table.add("lowFansHotStyle")
        table.add("selectedFlag")
        table.add("filterStarBlogger")
        table.add("minImageNum")
        table.add("maxImageNum")
        table.add("minLikeNum")
        table.add("maxLikeNum")
        table.add("minCommentNum")
        table.add("maxCommentNum")
        table.add("minCollectNum")
        table.add("maxCollectNum")
        table.add("bloggerStyles")
        table.add(ApiConstants.BLOGGER_TYPE)
        table.add("minFansNum")
        table.add("maxFansNum")
        table.add("minLikeFansRatio")
        table.add("maxLikeFansRatio")
        table.add("minLikeCollectRatio")
        table.add("maxLikeCollectRatio")
    }

    override fun getPageName() = "小红书"
}
