/*
 * Subclass of CameraBaseDataConvert whose isDateChooseItem is true only for a filter entity whose
 * itemType_2 equals "item_publish_time".
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.manager.data_covert

import com.talravel.aidata.mvp.zhikuan.camera.model.CameraDateModel
import com.talravel.aidata.widget.filter.model.FilterEntity

class XhsDataConvert(dateModel: CameraDateModel) : CameraBaseDataConvert(dateModel) {

    override fun isDateChooseItem(entity: FilterEntity<*>): Boolean {
        return entity.itemType_2 == "item_publish_time"
    }
}
