/*
 * Supplies option lists for the design filter's gender and publish-time items, then always defers
 * to the parent fetcher.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.aidata.utils.AppUtils
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

open class BaseDesignDataFetcher : ZkBaseDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        when (affectedItem.itemType_2) {
            //性别
            "ZhiKuan_item_gender" -> {
                // The gender options come from the first-level list under the sex label, with the
                // child named "鞋靴" removed before it reaches the view.
                val genderList = getCategoryFirstList(AppUtils.getString(R.string.sex), false)

                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    genderList.filter { it.itemName != "鞋靴" }
                )
            }

            //发布时间
            "ZhiKuan_item_publish_time" -> {
                // Each generated DateBean becomes a child labelled by its desc. The one whose desc
                // is "自定义" is flagged as the custom item, which BaseDesignItemRegister finds to
                // store a picked date range.
                val dates = DateParseHelper.dateGenerate(29, false, true)
                    .map {
                        FilterChildItem<DateBean>(it.desc, it, false, it.desc == "自定义")
                    }

                mView?.onGetFilterItemDataSuccess(affectedItem, dates)
            }
        }
        // Both branches above fall through to here, so callers always receive the parent's
        // Disposable.
        return super.getData(updateItems, affectedItem)
    }
}
