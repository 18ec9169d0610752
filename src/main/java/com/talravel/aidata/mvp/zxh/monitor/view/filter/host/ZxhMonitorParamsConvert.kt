/*
 * Registers the parameter converters for the monitor filters onto the list the base class hands
 * in, one converter per filter kind. The kinds are time, content, counts, seeding, brand,
 * industry, shield settings, host style and contact. The time step goes through an open hook so
 * subclasses can change it.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.filter.host

import com.talravel.aidata.mvp.zxh.base.filter.params_convert.ZXHDesignElementParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZXHFilterItemConvert
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

open class ZxhMonitorParamsConvert: ZXHDesignElementParamsConvert() {
    /**
     * The interaction-range converter is the only one given arguments, the minAggInteractionNum
     * and maxAggInteractionNum key names. The four per-period count converters take none.
     */
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        changeTimeFilterParamsConvert(filterItemParamsConvertList)
        // 内容形式
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getContentFormFilterParamsConvert())
        // 笔记风格
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getNoteStyleListFilterParamsConvert())
        // 本期互动量
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getIntervalInteractionFilterParamsConvert("minAggInteractionNum", "maxAggInteractionNum"))
        // 屏蔽设置
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getShieldSettingFilterParamsConvert())
        // 达人风格
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getHostStyleListFilterParamsConvert())
        // 本期点赞数
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getPeriodLikeNumIntervalFilterParamsConvert())
        // 本期收藏数
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getPeriodCollectNumIntervalFilterParamsConvert())
        // 本期评论数
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getPeriodCommentNumIntervalFilterParamsConvert())
        // 本期分享数
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getPeriodShareNumIntervalFilterParamsConvert())
        // 已失效笔记
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getIsNoteInvalidFilterParamsConvert())
        // 笔记是否种草
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getIsNoteLongingFilterParamsConvert())
        // 种草品牌
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getNoteLongingBrandFilterParamsConvert())
        // 种草行业
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getLongingIndustryFilterParamsConvert())
        // 联系方式
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getHasContactFilterParamsConvert())
    }

    /**
     * By default this registers the statistic-time converter. An override that skips super drops
     * it, so the override adds its own converter if a time converter is still wanted, and every
     * other entry is kept either way.
     */
    open fun changeTimeFilterParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getStaticTimeFilterParamsConvert())
    }

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // This only defers to the base class, so the map ends as the parent leaves it.
        super.onInjectFilterValueMap(filterParamsMap)

    }
}
