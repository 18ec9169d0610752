/*
 * Reuses the note-library filter converters for the sales-note filter on a goods detail page. It
 * adds one interval converter that sends the aggregate interaction range as minAggInteractionNum
 * and maxAggInteractionNum.
 */
package com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.params_convert

import com.talravel.aidata.mvp.zxh.note.view.fragment.filter.lib_note.ZxhNoteLibItemParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZXHFilterItemConvert
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList

/**
 * 商品详情-笔记筛选项转换类
 */
open class ZxhGoodsDetailSalesNoteItemParamsConvert : ZxhNoteLibItemParamsConvert() {

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        // This is appended after the parent's converters, with no removal before it.
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getIntervalInteractionFilterParamsConvert(
                "minAggInteractionNum",
                "maxAggInteractionNum"
            )
        )

    }
}
