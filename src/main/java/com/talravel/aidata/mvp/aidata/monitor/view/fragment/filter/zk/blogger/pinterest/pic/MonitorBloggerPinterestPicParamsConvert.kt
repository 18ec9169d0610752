/*
 * Maps the blogger-monitor Pinterest filter selections to request parameters and back. convert and
 * convertMultiLevel write the selected child items into resultMap under API keys such as gender,
 * blogTimeStart/blogTimeEnd and category_datas. The reverseConvert overloads read a saved
 * parameter map and append display labels to resultList so the filter can show what is selected.
 * Each override also calls the base implementation, so inherited item types keep working and these
 * cases add to or replace what the base writes.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.blogger.pinterest.pic

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.pinterest.HomePinterestParamsConvert
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.PlaceHolderEntity

class MonitorBloggerPinterestPicParamsConvert: HomePinterestParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        // Registers gender as the request key owned by the gender item, next to the keys the base
        // class registers.
        filterParamsMap["ZhiKuan_item_gender"] = listOf("gender")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // These cases run before super.convert, so if the base writes the same keys for the same
        // item, its values win.
        when(entity.itemType_2){
            "ZhiKuan_item_gender" -> {
                (selectChildItem.firstOrNull()?.item as? ChildrenBean)?.also {
                    // Only the first selected child counts; a ChildrenBean with a null name sends
                    // an empty string, and any other item type writes nothing.
                    resultMap["gender"] = it.name ?: ""
                }
            }
            "ZhiKuan_item_publish_time" -> {
                (selectChildItem.firstOrNull()?.item as? DateBean)?.apply {
                    resultMap["blogTimeStart"] = this.startDate
                    resultMap["blogTimeEnd"] = this.endDate
                    // After the range keys are set, setDateType gets the same selection and map
                    // with the zy_post_time key.
                    FilterParamsConvertHelper.setDateType(selectChildItem,resultMap, "zy_post_time")
                }
            }
        }

        super.convert(entity, selectChildItem, resultMap)
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        // The base conversion runs first here, so the category keys written below replace any the
        // base wrote.
        super.convertMultiLevel(entity, selectChildItem, resultMap)

        when(entity.itemType_2){
            "ZhiKuan_item_category" -> {
                // category_datas keeps the whole selection, and the two following calls rework the
                // category params using the zy_root_category_all_list and zy_category_info keys.
                resultMap["category_datas"] = convertSelectCategoryToMap(selectChildItem)
                replaceParamsCategoryFirstName(selectChildItem,resultMap,"zy_root_category_all_list")
                replaceTwoLevelParams(selectChildItem,resultMap,"zy_category_info")
            }
        }
    }

    // Intentionally handles nothing for item types without an entity
    override fun reverseConvert(itemType: String, paramsMap: Map<String, Any?>, resultList: MutableList<String>) {
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // The base labels come first in resultList, then the labels for this screen's own item
        // types.
        super.reverseConvert(paramsMap, entity, resultList)
        when(entity.itemType_2){
            "ZhiKuan_item_gender" -> {
                reverseStringConvert(paramsMap, resultList, "gender")
            }

            "ZhiKuan_item_publish_time" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(paramsMap,entity, resultList, minKey = "blogTimeStart", maxKey = "blogTimeEnd")
            }

            "ZhiKuan_item_note_type" -> {
                // The value is compared as a string, so a stored 1 or "1" both give the image-post
                // label and 2 gives the video-post label; any other value adds nothing.
                val type = paramsMap["pinterestBlogType"]?.toString()
                if (type == "1"){
                    resultList.add("图文帖子")
                }else if (type == "2"){
                    resultList.add("视频帖子")
                }

            }

            "ZhiKuan_item_interval_collect" -> {
                reverseInputNumberConvert(paramsMap,entity, resultList, "minCollectNum", "maxCollectNum")
            }

            "ZhiKuan_item_interval_month_view_count" -> {
                reverseInputNumberConvert(paramsMap,entity, resultList, "monthViewsStart", "monthViewsEnd")
            }

            "ZhiKuan_item_not_show_subscribe_blogger" -> {
                // The flag must equal the string "1", and the label comes from the placeholder
                // entity's customSelectItemName.
                if (paramsMap["not_show_sub_blogger_flag"] == "1" && entity is PlaceHolderEntity){
                    resultList.add(entity.customSelectItemName)
                }
            }


            "ZhiKuan_item_skin_color" -> {
                val value = paramsMap[ApiConstants.BLOGGER_SKIN_COLORS] as? List<String>
                // The return ends reverseConvert when the value is missing or not a list; nothing
                // follows the when, so only this case is skipped.
                resultList.addAll(value ?: return)
            }

            "ZhiKuan_item_body_type" -> {
                val value = paramsMap[ApiConstants.BLOGGER_BODY_SHAPES] as? List<*> ?: return
                // Only the first body shape is shown: for ["", "x"] no label is added, because
                // only the blank first element is checked.
                val v = value.firstOrNull()?.takeIf { it.toString().isNotBlank() }
                if (v != null){
                    resultList.add(v.toString())
                }

            }


            "zhikuan_item_blogger_style" -> {
                val value = paramsMap["bloggerStyles"] as? List<String>
                resultList.addAll(value ?: return)
            }

            "ZhiKuan_item_interval_fans" -> {
                reverseInputNumberConvert(paramsMap,entity, resultList, "minFansNum", "maxFansNum")
            }
        }

    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
        when(entity.itemType_2){
            "ZhiKuan_item_category" -> {
                // Rebuilds the category labels from the category_datas key that convertMultiLevel
                // writes.
                FilterParamsConvertHelper.reverseSelectCategoryMap(paramsMap,"category_datas",entity, resultList)
            }
        }
    }

    /**
     * Fixed at true for this filter, whatever default the base class has.
     */
    override val mIsNeedQuickAccess: Boolean
        get() = true
}
