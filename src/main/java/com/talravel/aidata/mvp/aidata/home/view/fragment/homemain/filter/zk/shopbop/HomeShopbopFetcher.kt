/*
 * Supplies option lists for these filter groups by branching on the affected item's itemType_2 and
 * handing results to mView's onGetFilterItemDataSuccess. The category group is the exception: it
 * returns the Disposable from getCategoryList instead.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.shopbop

import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.aidata.utils.AppUtils
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class HomeShopbopFetcher:ZkBaseDataFetcher(){
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // The first three branches push their list and then fall through, so super.getData still
        // runs for them. Only the category branch returns early and skips the base call.
        when (affectedItem.itemType_2) {
            "zhikuan_item_position"->{
                mView?.onGetFilterItemDataSuccess(affectedItem, getCategoryFirstList(AppUtils.getString(R.string.shopbop_position),false))
            }
            "ZhiKuan_item_type"->{
                // Each child uses the same string as both name and value, and the params converter
                // later compares that value against "细节".
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("款式","细节").map { FilterChildItem(it,it) })
            }
            "zhikuan_item_detail_type"->{
                mView?.onGetFilterItemDataSuccess(affectedItem, getCategoryFirstList(AppUtils.getString(R.string.shopbop_detail_type),false))
            }
            "ZhiKuan_item_category" -> {
                return getCategoryList(updateItems,affectedItem)
            }
        }
        return super.getData(updateItems, affectedItem)
    }
}
