/*
 * Translates a filter panel's selections into request parameters and rebuilds the panel's state
 * from those parameters. Each override calls its base-class version first, then handles the item
 * types listed here by their itemType_2 string. convert writes parameters, the two reverseConvert
 * overloads restore selected item names, and reversePlaceHolderConvert restores typed values such
 * as a DateBean, a Boolean or an input bean. The parameter keys written in convert must match the
 * keys the reverse methods read, or a saved filter will not restore.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ins

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseParamsConvert
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.aidata.widget.filter.business.params_covert.ZkFilerItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.PlaceHolderEntity

class InsLibParamsConvert : ZkBaseParamsConvert() {

    /**
     * Fixed to true for every instance of this converter.
     */
    override val mIsNeedQuickAccess: Boolean
        get() = true

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // The base registrations stay in place, and the note-type converter is added after them.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)

        filterItemParamsConvertList.add(ZkFilerItemConvert.getInsNoteTypeFilterParamsConvert())
    }

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)

        // Each entry names the parameter keys that an item type owns. Entries with two keys are
        // ranges (start and end, or min and max), and all keys here are the same strings that
        // convert writes and the reverse methods read.
        filterParamsMap["ZhiKuan_item_season"] = listOf("season")
        filterParamsMap["zhikuan_item_feature_area"] = listOf("bloggerTags")
        filterParamsMap["ZhiKuan_item_publish_time"] = listOf("blogTimeStart", "blogTimeEnd")
        filterParamsMap["zhikuan_item_show_no_monitor_blog"] = listOf("not_show_sub_blogger_flag")
        filterParamsMap["ZhiKuan_item_show_feature_blogger_blog"] = listOf("selectedFlag")
        filterParamsMap["zhikuan_item_interval_pic_num"] = listOf("minImageNum", "maxImageNum")
        filterParamsMap["zhikuan_item_interval_like_num"] = listOf("minLikeNum", "maxLikeNum")
        filterParamsMap["zhikuan_item_interval_comment_num"] = listOf("minCommentNum", "maxCommentNum")
        filterParamsMap["ZhiKuan_item_interval_fans"] = listOf("minFansNum", "maxFansNum")
        filterParamsMap["zhikuan_item_blogger_style"] = listOf("bloggerStyles")
        filterParamsMap["zhikuan_item_blogger_type"] = listOf(ApiConstants.BLOGGER_TYPE)
        filterParamsMap["ZhiKuan_item_skin_color"] = listOf(ApiConstants.BLOGGER_SKIN_COLORS)
        filterParamsMap["ZhiKuan_item_body_type"] = listOf(ApiConstants.BLOGGER_BODY_SHAPES)
        filterParamsMap["zhikuan_item_only_large_size"] = listOf(ApiConstants.ONLY_SHOW_LARGE_STYLE)
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // The base class runs first. The branches below then add or overwrite keys only for item
        // types they recognise; any other type leaves resultMap as the base left it.
        super.convert(entity, selectChildItem, resultMap)

        when (entity.itemType_2) {
            "ZhiKuan_item_season" -> {
                // Only the first child is used, and only when its item is a String; otherwise the
                // method returns without writing "season".
                resultMap["season"] =
                    selectChildItem.firstOrNull()?.item as? String ?: return
            }
            "zhikuan_item_feature_area" -> {
                // Multi-select: every selected child's name is sent as a list. An empty selection
                // still writes an empty list rather than leaving the key out.
                resultMap["bloggerTags"] =
                    selectChildItem.map { it.itemName }
            }
            "ZhiKuan_item_publish_time" -> {
                // Needs a DateBean on the first child. Both bounds are written, then setDateType
                // adds the date type under "zy_post_time".
                val dateBean = selectChildItem.firstOrNull()?.item as? DateBean ?: return
                resultMap["blogTimeStart"] = dateBean.startDate //作品发布时间From
                resultMap["blogTimeEnd"] = dateBean.endDate//作品发布时间To
                FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, "zy_post_time")
            }
            "zhikuan_item_show_no_monitor_blog" -> {
                //不展示未检测博主
                val selectFlag = selectChildItem.firstOrNull()?.item as? Boolean ?: false
                // Stored as the string "1" or "0". A missing or non-Boolean item counts as false,
                // so the key is always written, for example "0" when nothing is selected. The
                // reverse methods compare against these strings.
                resultMap["not_show_sub_blogger_flag"] = if (selectFlag) "1" else "0"
            }
            "ZhiKuan_item_show_feature_blogger_blog" -> {
                val selectFlag = selectChildItem.firstOrNull()?.item as? Boolean ?: false
                resultMap["selectedFlag"] = if (selectFlag) "1" else "0"
            }
            "zhikuan_item_interval_pic_num" -> {
                // Numeric ranges go through setInputNumberParam with their own min and max keys;
                // the three branches below follow the same pattern.
                setInputNumberParam(selectChildItem, resultMap, "minImageNum",
                    "maxImageNum")
            }
            "zhikuan_item_interval_like_num" -> {
                setInputNumberParam(selectChildItem, resultMap, "minLikeNum",
                    "maxLikeNum")
            }
            "zhikuan_item_interval_comment_num" -> {
                setInputNumberParam(selectChildItem, resultMap, "minCommentNum",
                    "maxCommentNum")
            }
            "ZhiKuan_item_interval_fans" -> {
                setInputNumberParam(selectChildItem, resultMap, "minFansNum",
                    "maxFansNum")
            }
            "zhikuan_item_blogger_style" -> {
                //博主风格
                resultMap["bloggerStyles"] = selectChildItem.map { it.itemName }
            }
            "zhikuan_item_blogger_type" -> {
                //博主类型
                resultMap[ApiConstants.BLOGGER_TYPE] = selectChildItem.map { it.itemName }
            }

            "ZhiKuan_item_skin_color" -> {
                //肤色
                resultMap[ApiConstants.BLOGGER_SKIN_COLORS] = selectChildItem.map { it.itemName }
            }
            "ZhiKuan_item_body_type" -> {
                //体型
                val child = selectChildItem.firstOrNull() ?: return
                if (child.itemName.checkIsUnLimit()) return
                resultMap[ApiConstants.BLOGGER_BODY_SHAPES] = listOf(child.itemName)
            }
            "zhikuan_item_only_large_size" -> {
                //只看大码
                resultMap[ApiConstants.ONLY_SHOW_LARGE_STYLE] = (selectChildItem.firstOrNull()?.item as? Boolean) ?: false
            }
        }
    }

    override fun reverseConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableList<String>
    ) {
        // Only the gender item is handled here. The value is stringified, so non-string values are
        // accepted, but a missing or blank value adds nothing.
        super.reverseConvert(itemType, paramsMap, resultList)

        when (itemType) {
            "ZhiKuan_item_gender" -> {
                val selectGender = (paramsMap["gender"]?.toString() ?: "").takeIf { it.isNotBlank() } ?: return
                resultList.add(selectGender)
            }
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // Rebuilds the selected item names for one entity from a saved parameter map. A return
        // inside a branch only skips adding, because the base class has already run.
        super.reverseConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "ZhiKuan_item_season" -> {
                reverseStringConvert(paramsMap, resultList, "season")
            }
            "zhikuan_item_feature_area" -> {
                // Only a List value is restored; an absent key or any other type leaves resultList
                // unchanged.
                resultList.addAll(paramsMap["bloggerTags"] as? List<String> ?: return)
            }
            "ZhiKuan_item_publish_time" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(paramsMap, entity, resultList, "blogTimeStart",
                    "blogTimeEnd")
            }
            "zhikuan_item_show_no_monitor_blog" -> {
                // A toggle is restored only when the stored flag is "1", and only when the entity
                // is a PlaceHolderEntity with a customSelectItemName to show.
                if (paramsMap["not_show_sub_blogger_flag"] != "1") return
                val selectItemName = (entity as? PlaceHolderEntity)?.customSelectItemName ?: return
                resultList.add(selectItemName)
            }
            "ZhiKuan_item_show_feature_blogger_blog" -> {
                if (paramsMap["selectedFlag"] != "1") return
                val selectItemName = (entity as? PlaceHolderEntity)?.customSelectItemName ?: return
                resultList.add(selectItemName)
            }
            "zhikuan_item_interval_pic_num" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minImageNum",
                    "maxImageNum")
            }
            "zhikuan_item_interval_like_num" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minLikeNum",
                    "maxLikeNum")
            }
            "zhikuan_item_interval_comment_num" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minCommentNum",
                    "maxCommentNum")
            }
            "ZhiKuan_item_interval_fans" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minFansNum",
                    "maxFansNum")
            }
            "zhikuan_item_blogger_style" -> {
                resultList.addAll(paramsMap["bloggerStyles"] as? List<String> ?: return)
            }
            "zhikuan_item_blogger_type" -> {
                resultList.addAll(paramsMap[ApiConstants.BLOGGER_TYPE] as? List<String> ?: return)
            }
            "ZhiKuan_item_skin_color" -> {
                resultList.addAll(paramsMap[ApiConstants.BLOGGER_SKIN_COLORS] as? List<String> ?: return)
            }
            "ZhiKuan_item_body_type" -> {
                // Reads back the one-element list written by convert, for example listOf(name)
                // gives [name].
                resultList.addAll(paramsMap[ApiConstants.BLOGGER_BODY_SHAPES] as? List<String> ?: return)
            }
            "zhikuan_item_only_large_size" -> {
                // Compared against Boolean true, not "1", because convert stores this flag as a
                // Boolean.
                if (paramsMap[ApiConstants.ONLY_SHOW_LARGE_STYLE] != true) return
                val selectItemName = (entity as? PlaceHolderEntity)?.customSelectItemName ?: return
                resultList.add(selectItemName)
            }
        }
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>
    ): Any? {
        // Gives the typed value that a placeholder entity shows for its saved parameters; unknown
        // item types give null.
        return when (entity.itemType_2) {
            "ZhiKuan_item_publish_time" -> {
                //时间单独处理
                val paramsStartDate = paramsMap["blogTimeStart"]?.toString() ?: ""
                val paramsEndDate = paramsMap["blogTimeEnd"]?.toString() ?: ""
                // A null result means nothing is restored only when both bounds are empty. If only
                // the start is present, the result is DateBean(start, "", "").
                if (paramsStartDate == "" && paramsEndDate == "") return null
                DateBean(paramsStartDate, paramsEndDate, "")
            }
            "zhikuan_item_interval_pic_num" -> {
                // getSelectedInputBean rebuilds the range input from the item's min and max keys.
                getSelectedInputBean(paramsMap, "minImageNum", "maxImageNum")
            }
            "zhikuan_item_interval_like_num" -> {
                getSelectedInputBean(paramsMap, "minLikeNum", "maxLikeNum")
            }
            "zhikuan_item_interval_comment_num" -> {
                getSelectedInputBean(paramsMap, "minCommentNum", "maxCommentNum")
            }
            "ZhiKuan_item_interval_fans" -> {
                getSelectedInputBean(paramsMap, "minFansNum", "maxFansNum")
            }
            "zhikuan_item_show_no_monitor_blog" -> {
                // Tri-state: "1" gives true and "0" gives false. Anything else, including a
                // missing key or a Boolean, gives null, so a flag that convert wrote as "0"
                // restores to false rather than null.
                when {
                    paramsMap["not_show_sub_blogger_flag"] == "1" -> {
                        true
                    }
                    paramsMap["not_show_sub_blogger_flag"] == "0" -> {
                        false
                    }
                    else -> {
                        null
                    }
                }
            }
            "ZhiKuan_item_show_feature_blogger_blog" -> {
                when {
                    paramsMap["selectedFlag"] == "1" -> {
                        true
                    }
                    paramsMap["selectedFlag"] == "0" -> {
                        false
                    }
                    else -> {
                        null
                    }
                }
            }
            "zhikuan_item_only_large_size" -> {
                // Returned as stored. convert writes it as a Boolean, while a missing key yields
                // null.
                paramsMap[ApiConstants.ONLY_SHOW_LARGE_STYLE]
            }
            else -> {
                null
            }
        }
    }
}
