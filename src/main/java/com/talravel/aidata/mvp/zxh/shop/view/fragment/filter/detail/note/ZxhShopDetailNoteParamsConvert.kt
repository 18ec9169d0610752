/*
 * Extends the note library params converter for a shop's note tab. It runs the inherited
 * registrations first, then appends a category converter for the note industry item and an
 * interaction-range converter that writes minAggInteractionNum and maxAggInteractionNum.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.note

import com.talravel.aidata.mvp.zxh.note.view.fragment.filter.lib_note.ZxhNoteLibItemParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZXHFilterItemConvert
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList

class ZxhShopDetailNoteParamsConvert : ZxhNoteLibItemParamsConvert() {
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // The inherited converters are added before the two below, so they sit earlier in the
        // list.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)

        // Only the key is given, so the helper's default output keys apply, unlike the live
        // converter, which names its id-list keys.
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getLiveCategoryFilterParamsConvert(
                key = "zxh_item_note_industry"
            )
        )

        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getIntervalInteractionFilterParamsConvert(
                "minAggInteractionNum",
                "maxAggInteractionNum"
            )
        )
    }

}
