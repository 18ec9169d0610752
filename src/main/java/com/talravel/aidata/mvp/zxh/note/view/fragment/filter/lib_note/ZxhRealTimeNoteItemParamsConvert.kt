/*
 * Reuses the note library's conversion of filter values into request parameters for the real-time
 * screen, with changes only to converter registration. The converters the parent registers for the
 * publish-time and static-time item types are removed.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment.filter.lib_note

import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class ZxhRealTimeNoteItemParamsConvert : ZxhNoteLibItemParamsConvert() {

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // Must run before the removals, because the removed entries exist only after the parent
        // has registered them.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.removeByFilterItemType("zxh_item_publish_time")
        filterItemParamsConvertList.removeByFilterItemType("zxh_item_static_time")
    }

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // Only delegates, so the injected value map is the same as the note library's.
        super.onInjectFilterValueMap(filterParamsMap)
    }
}
