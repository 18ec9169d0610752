/*
 * Supplies child options for the topic monitor filter. Category requests go to getCategoryList,
 * and that Disposable is returned at once. Gender and publish-time options are built synchronously
 * and pushed to mView, after which the base getData runs for every non-category type.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.topic

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class MonitorTopicDataFetcher : ZkBaseDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_category" -> {
                // Returning here skips super.getData for category, so the caller gets the category
                // request's Disposable.
                return getCategoryList(updateItems, affectedItem)
            }
            "ZhiKuan_item_gender" -> {
                //获取性别列表
                val children = getCategoryFirstList("性别", true)
                // If mView is null the options are dropped, but control still reaches
                // super.getData.
                mView?.onGetFilterItemDataSuccess(affectedItem, children)
            }
            "ZhiKuan_item_publish_time" -> {
                //获取发布时间列表
                val dateBeans: List<DateBean> =
                    DateParseHelper.dateGenerate(28, false, true)
                // The child whose desc equals "自定义" is flagged custom; the register's click
                // handler looks up the custom child to store a picked range.
                val dateChildren = dateBeans.map {
                    FilterChildItem(
                        it.desc, it,
                        isCustom = it.desc == "自定义"
                    )
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, dateChildren)
            }
        }

        return super.getData(updateItems, affectedItem)
    }

}
