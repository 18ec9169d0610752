/*
 * Builds the list of converters that turn filter selections into request parameters for the
 * cooperating-host filter on a goods detail page. It starts from everything
 * ZxhHostLibItemParamsConvert registers and then edits that list. The static-time item is swapped
 * for one that writes minPublishTime and maxPublishTime. A gender item and five interval items are
 * appended: sale-note count, plus like, collect, comment and share counts for a period. The
 * interaction item is replaced by one that writes minAggInteractionNum and maxAggInteractionNum.
 */
package com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.params_convert

import com.talravel.aidata.mvp.zxh.host.view.fragment.filter.lib.ZxhHostLibItemParamsConvert
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.widget.filter.business.params_covert.CountType
import com.talravel.aidata.widget.filter.business.params_covert.ZXHFilterItemConvert
import com.talravel.filter_ease.core.mapper.params_covert.IntervalFilterParamsConvert
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList

class ZxhGoodsDetailCoopHostItemParamsConvert : ZxhHostLibItemParamsConvert() {

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // The removeByFilterItemType calls below act on entries the parent registers, so the
        // parent list must be built before them.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        //内容发布时间替换成静态时间
        filterItemParamsConvertList.removeByFilterItemType("zxh_item_static_time")
        // This replaces the removed static-time converter. It sends the publish-time range as
        // minPublishTime and maxPublishTime and passes CountType.ForceCountType as its count type.
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getStaticTimeFilterParamsConvert(
                "minPublishTime",
                "maxPublishTime", CountType.ForceCountType
            )
        )
        //加上性别
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getHostGenderFilterParamsConvert())
        //互动数据替换成分阶段
        filterItemParamsConvertList.add(
            IntervalFilterParamsConvert(
                "zxh_item_interval_sale_notes_num",
                ApiConstants.MIN_AGG_NOTE_NUM, ApiConstants.MAX_AGG_NOTE_NUM
            )
        )
        // These four calls add one period-based interval converter each, in this order: like,
        // collect, comment and share counts.
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getPeriodLikeNumIntervalFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getPeriodCollectNumIntervalFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getPeriodCommentNumIntervalFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getPeriodShareNumIntervalFilterParamsConvert())
        //互动数据总
        filterItemParamsConvertList.removeByFilterItemType("zxh_item_interval_interaction_num")
        // This follows the same remove-then-add pattern as the static time. The parent's
        // zxh_item_interval_interaction_num converter is dropped first, and this one sends the
        // range as minAggInteractionNum and maxAggInteractionNum.
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getIntervalInteractionFilterParamsConvert(
                "minAggInteractionNum",
                "maxAggInteractionNum"
            )
        )
    }
}
