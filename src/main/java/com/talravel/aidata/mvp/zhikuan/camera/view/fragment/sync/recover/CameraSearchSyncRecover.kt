/*
 * Converts the camera search's resort-in-result filter between local filter items and request
 * parameters in both directions, with resortByComposite as the only mapped key; the direct copy
 * table and the local-choose conversion are left empty.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.sync.recover

import com.talravel.aidata.utils.sync.manager.SyncParamsHelper
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.sync.recover.DirectCopyTable

/**
 * 拍同款搜索重置同步
 */
class CameraSearchSyncRecover : BaseSyncRecover() {
    /**
     * 构建纯粹传参数的筛选项对应表
     */
    override fun buildChooseDirectionCopyTable(table: DirectCopyTable) {

    }

    /**
     * 接口外部本地选择传自定义筛选值参数项
     */
    override fun onConvertLocalChooseParamsToTargetParams(data: List<SyncFilterItem>, resultParams: MutableMap<String, Any?>) {
    }

    /**
     * 重置外部本地选择参数项目
     */
    override fun onConvertOuterLocalFilterParamsToTargetParams(list: List<SyncFilterItem>, resultParams: MutableMap<String, Any?>) {
        list.forEach {
            // Items with any other ID are ignored, so only the resort filter reaches resultParams.
            when (it.id) {
                "item_image_search_resort_in_result" -> {
                    SyncParamsHelper.convertLocalParamsToTargetParams(it, "resortByComposite", "resortByComposite", resultParams)
                }
            }
        }
    }

    /**
     * 将接口参数传递的指定数据重置到本地
     */
    override fun onConvertTargetParamsToLocalParams(params: Map<String, Any?>, resultMap: MutableMap<String, MutableList<SyncFilterItemValue>>) {
        // A missing or non-Boolean value becomes false, so the local item is always rebuilt, in
        // its off state when the parameter is absent.
        val resortByComposite = params["resortByComposite"] as? Boolean
        SyncParamsHelper.convertParamsToLocalParams(resortByComposite
                ?: false, "item_image_search_resort_in_result", "resortByComposite", resultMap)
    }

}
