/*
 * Translates the selections made in a note and blogger filter panel into request parameters, and
 * rebuilds the panel's state from a saved parameter map. onInjectFilterValueMap tells the
 * framework which parameter keys each filter item type owns. convert then writes the chosen child
 * items into resultMap, branching on the item's itemType_2. reversePlaceHolderConvert and
 * reverseConvert read those same keys back, to get a preselected value or a list of display names.
 * Each forward branch and its reverse branch must agree on the key names and on the encoding: some
 * flags are stored as "1"/"0" strings, others as Booleans, and note type as "1"/"2".
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.xhs

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.goods.model.FansAgeBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.PlaceHolderEntity

/**
 * Handles only the item types listed below; any other type passes straight to ZkBaseParamsConvert.
 */
class XhsLibParamsConvert : ZkBaseParamsConvert() {


    /**
     * Each entry links a filter item type to the request keys it writes. Range items list the min
     * key first and the max key second. super receives the map only after these entries are added.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap["ZhiKuan_item_season"] = listOf("season")
        filterParamsMap["ZhiKuan_item_note_type"] = listOf("noteType")//笔记类型
        filterParamsMap["ZhiKuan_item_publish_time"] = listOf("blogTimeStart", "blogTimeEnd")//发布时间
        filterParamsMap["zhikuan_item_show_no_monitor_blog"] =
            listOf("not_show_sub_blogger_flag")//不展示非监测博主笔记
        filterParamsMap["ZhiKuan_item_show_feature_blogger_blog"] = listOf("selectedFlag")//只展示精选笔记
        filterParamsMap["zhikuan_item_interval_pic_num"] = listOf("minImageNum", "maxImageNum")//图片数量
        filterParamsMap["zhikuan_item_not_show_stars_notes"] =
            listOf("filterStarBlogger")//屏蔽头部笔记
        filterParamsMap["zhikuan_item_only_show_lower_power_pop"] =
            listOf("lowFansHotStyle")//只展示低粉爆款
        filterParamsMap["zhikuan_item_interval_like_num"] = listOf("minLikeNum", "maxLikeNum")//点赞数
        filterParamsMap["zhikuan_item_interval_comment_num"] =
            listOf("minCommentNum", "maxCommentNum")//评论数
        filterParamsMap["zhikuan_item_interval_like_fans_ratio"] =
            listOf("minLikeFansRatio", "maxLikeFansRatio")//点赞粉丝比
        filterParamsMap["zhikuan_item_interval_interactive_fan_ratio"] =
            listOf("minLikeCollectRatio", "maxLikeCollectRatio")//互动粉丝比
        filterParamsMap["ZhiKuan_item_interval_fans"] = listOf("minFansNum", "maxFansNum")//粉丝数
        filterParamsMap["ZhiKuan_item_interval_collect"] = listOf("minCollectNum", "maxCollectNum")//收藏数
        filterParamsMap["zhikuan_item_blogger_style"] = listOf("bloggerStyles")//博主风格
        filterParamsMap["zhikuan_item_blogger_type"] = listOf(ApiConstants.BLOGGER_TYPE)//博主类型
        filterParamsMap["ZhiKuan_item_fans_age"] = listOf("fansAgePctList")//粉丝年龄
        super.onInjectFilterValueMap(filterParamsMap)
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // An item type that matches no branch writes nothing here, but still reaches super.convert
        // at the end.
        when (entity.itemType_2) {
            "ZhiKuan_item_season" -> {
                // Only the first selected child counts. If its item is not a String, no "season"
                // key is written.
                selectChildItem.firstOrNull()?.let {
                    (it.item as? String)?.let {
                        resultMap["season"] = it
                    }
                }
            }
            "zhikuan_item_blogger_style" -> {
                // Uses the display name of every selected child. An empty selection therefore
                // writes an empty list rather than leaving the key out.
                resultMap["bloggerStyles"] = selectChildItem.map { it.itemName }
            }
            "ZhiKuan_item_fans_age" -> {
                selectChildItem.firstOrNull()?.let {
                    (it.item as? SaleBean)?.let {
                        // Builds a single FansAgeBean from the selected SaleBean's bounds, with a
                        // null bound becoming "" and a fixed third argument. The reverse branch
                        // finds the child again by matching only the start and end values.
                        resultMap["fansAgePctList"] = listOf(
                            FansAgeBean(
                                it.minSale ?: "",
                                it.maxSale ?: "",
                                "50"
                            )
                        )
                    }
                }
            }
            "zhikuan_item_blogger_type" -> {
                // Stores display names, like bloggerStyles. reverseConvert adds this list back to
                // resultList unchanged.
                resultMap[ApiConstants.BLOGGER_TYPE] = selectChildItem.map { it.itemName }
            }
            "zhikuan_item_interval_pic_num" -> {
                // The same key pair is read back by getSelectedInputBean and
                // reverseInputNumberConvert, so the three places must name the keys identically.
                setInputNumberParam(selectChildItem, resultMap, "minImageNum", "maxImageNum")
            }
            "zhikuan_item_not_show_stars_notes" -> {
                // Always writes a Boolean: false when nothing is selected or the item is not a
                // Boolean. The reverse branches compare the value against true, not against "1".
                resultMap["filterStarBlogger"] = selectChildItem.firstOrNull()?.item as? Boolean ?: false
            }
            "zhikuan_item_only_show_lower_power_pop" -> {
                resultMap["lowFansHotStyle"] = selectChildItem.firstOrNull()?.item as? Boolean ?: false
            }
            "zhikuan_item_interval_like_num" -> {
                setInputNumberParam(selectChildItem, resultMap, "minLikeNum", "maxLikeNum")
            }
            "zhikuan_item_interval_comment_num" -> {
                setInputNumberParam(selectChildItem, resultMap, "minCommentNum", "maxCommentNum")
            }
            "zhikuan_item_interval_like_fans_ratio" -> {
                setInputNumberParam(selectChildItem, resultMap, "minLikeFansRatio", "maxLikeFansRatio")
            }
            "zhikuan_item_interval_interactive_fan_ratio" -> {
                setInputNumberParam(selectChildItem, resultMap, "minLikeCollectRatio", "maxLikeCollectRatio")
            }
            "ZhiKuan_item_interval_fans" -> {
                setInputNumberParam(selectChildItem, resultMap, "minFansNum", "maxFansNum")
            }
            "ZhiKuan_item_interval_collect" -> {
                setInputNumberParam(selectChildItem, resultMap, "minCollectNum", "maxCollectNum")
            }
            "ZhiKuan_item_publish_time" -> {
                (selectChildItem.firstOrNull()?.item as? DateBean)
                    ?.let {
                        // Runs only when the first selected item is a DateBean. Otherwise none of
                        // the three keys is written.
                        resultMap["blogTimeStart"] = it.startDate
                        resultMap["blogTimeEnd"] = it.endDate
                        // The helper also records a date type, under the key passed here, for the
                        // same selection.
                        FilterParamsConvertHelper.setDateType(selectChildItem, resultMap,"zy_post_time")
                    }
            }
            "ZhiKuan_item_note_type" -> {
                (selectChildItem.firstOrNull()?.item as? String)
                    ?.let {
                        // Any label other than the two known ones still writes the key, with "" as
                        // its value. reverseConvert then adds no name for it.
                        resultMap["noteType"] = when (it) {
                            "图文笔记" -> "1"
                            "视频笔记" -> "2"
                            else -> ""
                        }
                    }
            }
            "ZhiKuan_item_show_feature_blogger_blog" -> {
                // Converts the Boolean into the string "1" or "0". Nothing selected gives "0", so
                // the key is always present.
                resultMap["selectedFlag"] = if ((selectChildItem.firstOrNull()?.item as? Boolean
                        ?: false)
                ) "1" else "0"
            }
            "zhikuan_item_show_no_monitor_blog" -> {
                resultMap["not_show_sub_blogger_flag"] = if ((selectChildItem.firstOrNull()?.item as? Boolean
                        ?: false)
                ) "1" else "0"
            }
        }
        // super runs after this class has written its keys, for every item type, matched or not.
        super.convert(entity, selectChildItem, resultMap)
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Adds no multi-level handling of its own and passes everything to the base class.
        super.convertMultiLevel(entity, selectChildItem, resultMap)
    }

    /**
     * Handles only the gender item type, and does not call super. A missing or blank "gender"
     * value adds nothing.
     */
    override fun reverseConvert(itemType: String, paramsMap: Map<String, Any?>, resultList: MutableList<String>) {
        if (itemType == "ZhiKuan_item_gender") {
            val gender = paramsMap["gender"]?.toString() ?: ""
            if (gender.isNotBlank()){
                resultList.add(gender)
            }
        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,entity: FilterEntity<*>
    ): Any? {
        // Returns the value used to preselect the item's control. The result is null for unhandled
        // types and for absent or unrecognised values.
        return when (entity.itemType_2) {
            "zhikuan_item_only_show_lower_power_pop" -> {
                // Returns the stored value whatever its type, while the next branch returns null
                // for anything that is not a Boolean.
                paramsMap["lowFansHotStyle"]
            }
            "zhikuan_item_not_show_stars_notes" -> {
                paramsMap["filterStarBlogger"] as? Boolean
            }
            "zhikuan_item_interval_like_num" -> {
                getSelectedInputBean(paramsMap, "minLikeNum", "maxLikeNum")
            }
            "zhikuan_item_interval_comment_num" -> {
                getSelectedInputBean(paramsMap, "minCommentNum", "maxCommentNum")
            }
            "zhikuan_item_interval_like_fans_ratio" -> {
                getSelectedInputBean(paramsMap, "minLikeFansRatio", "maxLikeFansRatio")
            }
            "zhikuan_item_interval_interactive_fan_ratio" -> {
                getSelectedInputBean(paramsMap, "minLikeCollectRatio", "maxLikeCollectRatio")
            }
            "ZhiKuan_item_interval_fans" -> {
                getSelectedInputBean(paramsMap, "minFansNum", "maxFansNum")
            }
            "ZhiKuan_item_interval_collect" -> {
                getSelectedInputBean(paramsMap, "minCollectNum", "maxCollectNum")
            }
            "ZhiKuan_item_publish_time" -> {
                // A missing key becomes "". With only blogTimeStart set, the result is
                // DateBean(start, "", ""). Only when both are empty is null returned.
                val startTime = paramsMap["blogTimeStart"]?.toString() ?: ""
                val endTime = paramsMap["blogTimeEnd"]?.toString() ?: ""
                if (startTime=="" && endTime==""){
                    null
                }else{
                    DateBean(startTime, endTime, "")
                }
            }
            "zhikuan_item_interval_pic_num" -> {
                getSelectedInputBean(paramsMap, "minImageNum", "maxImageNum")
            }
            "ZhiKuan_item_show_feature_blogger_blog" -> {
                // Compares against the strings written by convert: "1" gives true and "0" gives
                // false. A Boolean true, or an absent key, gives null.
                if (paramsMap["selectedFlag"]=="1"){
                    true
                }else if (paramsMap["selectedFlag"]=="0"){
                    false
                }else{
                    null
                }
            }
            "zhikuan_item_show_no_monitor_blog" -> {
                if (paramsMap["not_show_sub_blogger_flag"]=="1"){
                    true
                }else if (paramsMap["not_show_sub_blogger_flag"]=="0"){
                    false
                }else{
                    null
                }
            }
            else -> null
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // The base class appends its names first, and the branches below add theirs after them.
        super.reverseConvert(paramsMap, entity, resultList)
        // Receives the list for the two branches that copy a stored list of names.
        var list: List<String>? = null
        when (entity.itemType_2) {
            "zhikuan_item_not_show_stars_notes" -> {
                // Adds the placeholder's custom name only when the stored value is the Boolean
                // true and the entity is a PlaceHolderEntity.
                if (paramsMap["filterStarBlogger"] == true && entity is PlaceHolderEntity) {
                    resultList.add(entity.customSelectItemName)
                }
            }
            "zhikuan_item_interval_like_num" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minLikeNum", "maxLikeNum")
            }
            "zhikuan_item_interval_comment_num" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minCommentNum", "maxCommentNum")
            }
            "zhikuan_item_interval_like_fans_ratio" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minLikeFansRatio", "maxLikeFansRatio")
            }
            "zhikuan_item_blogger_type" -> {
                // The cast checks only that the value is a List, since element types are erased at
                // runtime. A missing key or a non-list value adds nothing.
                list = paramsMap[ApiConstants.BLOGGER_TYPE] as? List<String>
                if (list != null) {
                    resultList.addAll(list)
                }
            }
            "zhikuan_item_blogger_style" -> {
                list = paramsMap["bloggerStyles"] as? List<String>
                if (list != null) {
                    resultList.addAll(list)
                }
            }
            "zhikuan_item_interval_pic_num" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minImageNum", "maxImageNum")
            }
            "zhikuan_item_interval_interactive_fan_ratio" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minLikeCollectRatio", "maxLikeCollectRatio")
            }
            "zhikuan_item_show_no_monitor_blog" -> {
                // Tests against the string "1", matching how convert encodes this flag, and unlike
                // the Boolean test used for filterStarBlogger.
                if (paramsMap["not_show_sub_blogger_flag"] == "1" && entity is PlaceHolderEntity) {
                    resultList.add(entity.customSelectItemName)
                }
            }
            "zhikuan_item_only_show_lower_power_pop" -> {
                if (paramsMap["lowFansHotStyle"] == true && entity is PlaceHolderEntity) {
                    resultList.add(entity.customSelectItemName)
                }
            }
            "ZhiKuan_item_show_feature_blogger_blog" -> {
                if (paramsMap["selectedFlag"] == "1" && entity is PlaceHolderEntity) {
                    resultList.add(entity.customSelectItemName)
                }
            }
            "ZhiKuan_item_season" -> {
                reverseStringConvert(paramsMap, resultList, "season")
            }
            "ZhiKuan_item_interval_fans" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minFansNum", "maxFansNum")
            }
            "ZhiKuan_item_interval_collect" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minCollectNum", "maxCollectNum")
            }
            "ZhiKuan_item_fans_age" -> {
                // If the value is not a List, this returns from the whole method. That is harmless
                // here because no code follows the when.
                val fansAgeBeanList = paramsMap["fansAgePctList"] as? List<*> ?: return
                // Only the first bean is used, in line with convert, which writes a single-element
                // list.
                val fansAgeBean = fansAgeBeanList.firstOrNull() as? FansAgeBean
                if (fansAgeBean != null) {
                    // Picks the first child whose SaleBean bounds equal the stored start and end
                    // exactly. If none matches, nothing is added.
                    val findItem = entity.childItems.find {
                        val saleBean = it.item as? SaleBean
                        saleBean != null
                                && saleBean.minSale == fansAgeBean.fansAgeStart
                                && saleBean.maxSale == fansAgeBean.fansAgeEnd
                    }
                    findItem?.let {
                        resultList.add(it.itemName)
                    }
                }
            }
            "ZhiKuan_item_publish_time" -> {
                // Uses the same two keys that convert fills from the DateBean.
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "blogTimeStart",
                    "blogTimeEnd"
                )
            }
            "ZhiKuan_item_note_type" -> {
                // Maps "1" and "2" back to the labels convert accepted. Any other value, including
                // "", adds no name.
                val noteType = getStringValue(paramsMap, "noteType")
                val type = when {
                    noteType == "1" -> "图文笔记"
                    noteType == "2" -> "视频笔记"
                    else -> ""
                }
                if (type.isNotBlank()) {
                    resultList.add(type)
                }
            }
        }
    }

    /**
     * Always true for this converter.
     */
    override val mIsNeedQuickAccess: Boolean
        get() = true
}
