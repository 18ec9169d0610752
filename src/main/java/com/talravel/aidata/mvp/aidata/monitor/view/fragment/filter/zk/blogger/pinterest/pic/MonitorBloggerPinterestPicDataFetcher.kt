/*
 * Adds the gender option list to the inherited Pinterest filter fetch for this screen, then lets
 * the base fetch run as usual.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.blogger.pinterest.pic

import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.pinterest.PinterestDataFetcher
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class MonitorBloggerPinterestPicDataFetcher:PinterestDataFetcher(){
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {

        // The gender item's options are built locally by getCategoryFirstList and pushed to the
        // view at once; super.getData still runs afterwards for every item and supplies the
        // returned disposable.
        if (affectedItem.itemType_2 == "ZhiKuan_item_gender"){
            mView?.onGetFilterItemDataSuccess(affectedItem,getCategoryFirstList("性别",true))
        }

        return super.getData(updateItems, affectedItem)
    }
}
