/*
 * Converts the Pinterest palette blogger filter between selected items and request parameters,
 * adding monitor-specific item types on top of the parent palette converter. reverseConvert
 * rebuilds the names to mark as selected from a saved parameter map, and convert writes the
 * update-time range into the outgoing map. In both methods the parent's handling runs first, and
 * these cases only add to its result.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.blogger.pinterest.palette

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zhikuan.palette.view.fragment.filter.PinterestPaletteParamsConvert
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.PlaceHolderEntity

/**
 * 博主-pinterest-调色板
 */
class MonitorBloggerPinterestPaletteParamsConvert : PinterestPaletteParamsConvert() {

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        super.reverseConvert(paramsMap, entity, resultList)
        when (entity.itemType_2) {
            "ZhiKuan_item_interval_fans" -> { // 粉丝数
                reverseInputNumberConvert(paramsMap, entity, resultList, "fansNumStart", "fansNumEnd")
            }

            "ZhiKuan_item_body_type" -> { // 身形特征
                reverseStringConvert(paramsMap,  resultList, "bodyType")
            }

            "ZhiKuan_item_skin_color" -> { // 肤色
                (paramsMap["skinColorList"] as? List<String>)?.let {
                    resultList.addAll(it)
                }
            }

            "ZhiKuan_item_update_time" -> { // 最后更新时间
                FilterParamsConvertHelper.reverseDateBeanConvert(paramsMap,entity,resultList,ApiConstants.UPDATE_TIME_START,ApiConstants.UPDATE_TIME_END)
            }

            "ZhiKuan_item_not_show_subscribe_blogger" -> { // 不显示已订阅博主
                (paramsMap["not_show_sub_blogger_flag"] as? String)?.let {
                    if (it == "1") {
                        (entity as? PlaceHolderEntity)?.let { placeHolderEntity ->
                            resultList.add(placeHolderEntity.customSelectItemName)
                        }
                    }
                }
            }
        }
    }

    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {
        super.convert(entity, selectChildItem, resultMap)
        when (entity.itemType_2) {
            "ZhiKuan_item_update_time" -> { // 最后更新时间
                // These local vars are assigned inside the lambda, so Kotlin cannot smart-cast
                // them to non-null, which is why the !! below is needed.
                var startDate: String? = null
                var endDate: String? = null
                selectChildItem.firstOrNull()?.item?.let {
                    (it as? DateBean)?.apply {
                        startDate = this.startDate
                        endDate = this.endDate
                    }
                }
                // Both ends are required. If the first selected child is missing, is not a
                // DateBean or has a null end, no date keys and no date type are written.
                if (startDate != null && endDate != null) {
                    resultMap["blogTimeStart"] = startDate!!
                    resultMap["blogTimeEnd"] = endDate!!
                    FilterParamsConvertHelper.setDateType(selectChildItem,resultMap,"zk_update_time")
                }
            }
        }
    }

}
