/*
 * Supplies the option grids for the inspiration filter drawer, building them at once with no
 * request and handing them to mView. Each key matches an item from InspirationFilterItemRegister,
 * and each child's payload is what InspirationParamsConvert reads back later.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.zhikuan.inspiration

import com.talravel.aidata.mvp.zhikuan.camera.view.manager.CameraPlatformHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

/**
 * 灵感库筛选侧滑页的数据提供器
 */
class InspirationDataFetcher : ZkBaseDataFetcher() {

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // Keys other than these two get no data pushed. If mView is null, nothing is delivered.
        when (affectedItem.itemType_2) {
            "item_image_search_platform" -> {
                // The label is the platform's name and the payload is the platform object. The
                // converter uses that payload only if it is a Platform.
                mView?.onGetFilterItemDataSuccess(affectedItem,
                    CameraPlatformHelper
                        .getPlatformList(-1001)
                        .map { FilterChildItem(it.name, it) })
            }

            "item_image_search_gender" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem,
                    listOf("不限", "男士", "女士", "男童", "女童", "儿童").map {
                        FilterChildItem(it, it)
                    })
            }
        }

        // Nothing asynchronous is started, so there is never a Disposable to return.
        return null
    }
}
