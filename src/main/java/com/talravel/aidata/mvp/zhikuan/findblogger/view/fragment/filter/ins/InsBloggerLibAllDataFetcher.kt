/*
 * Adds region, skin colour and body type options for this tab to the shared blogger fetcher, each
 * read from the filter data by its item name. After its own branch it always calls the base
 * getData, which handles the shared items and returns null.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter.ins

import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter.BaseBloggerLibDataFetcher
import com.talravel.aidata.utils.AppUtils
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class InsBloggerLibAllDataFetcher : BaseBloggerLibDataFetcher() {

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        when (affectedItem.itemType_2) {
            "zhikuan_item_feature_area" -> {//地区
                // The region list is looked up by a string resource rather than a literal, and it
                // gets no leading "不限" option.
                val areaList = getDataList(AppUtils.getString(R.string.city), false)
                mView?.onGetFilterItemDataSuccess(affectedItem, areaList)
            }
            "ZhiKuan_item_skin_color" -> {//肤色
                val skeletonList = getDataList("肤色")
                mView?.onGetFilterItemDataSuccess(affectedItem, skeletonList)
            }
            "ZhiKuan_item_body_type" -> {//体型
                val skeletonList = getDataList("体型")
                mView?.onGetFilterItemDataSuccess(affectedItem, skeletonList)
            }
        }
        return super.getData(updateItems, affectedItem)
    }
}
