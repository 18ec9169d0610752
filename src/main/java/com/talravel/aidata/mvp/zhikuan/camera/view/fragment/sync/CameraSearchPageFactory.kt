/*
 * Builds the camera search sync page for a given ID, always carrying only the resort-in-result
 * filter item.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.sync

import com.talravel.aidata.utils.sync.model.SyncPage

object CameraSearchPageFactory {
    /**
     * 根据页面ID构建拍照搜款页面
     * @param pageId 页面ID
     */
    fun getPage(pageId: String): SyncPage {
        return SyncPage(pageId, listOf("item_image_search_resort_in_result"))
    }
}
