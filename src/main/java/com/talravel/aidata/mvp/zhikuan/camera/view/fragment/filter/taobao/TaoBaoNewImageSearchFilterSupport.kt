/*
 * Holds four string keys for category option lists and selected categories, each in a plain and a
 * recognize form; this object only defines them.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.taobao

object TaoBaoNewImageSearchFilterSupport {
    const val REQUEST_KEY_CATEGORY_OPTIONS = "camera_taobao_new_image_category_options"
    const val REQUEST_KEY_SELECTED_CATEGORY = "camera_taobao_new_image_selected_category"
    const val REQUEST_KEY_RECOGNIZE_CATEGORY_OPTIONS = "camera_taobao_new_image_recognize_category_options"
    const val REQUEST_KEY_SELECTED_RECOGNIZE_CATEGORY =
        "camera_taobao_new_image_selected_recognize_category"
}
