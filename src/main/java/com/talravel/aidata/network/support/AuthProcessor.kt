/*
 * Turns each team-permission response in an RxJava Flowable into a copy that may also carry a
 * synthetic all-sites permission item. The transformer sorts the items into site products (by
 * AppUtils platform mapping) and the standalone product "121", then hands both to checkHasSiteAuth
 * to decide whether to append the item.
 */
package com.talravel.aidata.network.support

import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.login.model.UserTeamInfo
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ext.toArrayList
import io.reactivex.FlowableTransformer

fun transformDataSourceAuthSchedulerHelper(): FlowableTransformer<BaseResponse<UserTeamInfo>, BaseResponse<UserTeamInfo>> =
    FlowableTransformer { upstream ->
        upstream
            .map {
                // Works on a new mutable list, so the response keeps its old list until the
                // write-back; a null result or null item list gives an empty list.
                val itemList = it.result?.itemList?.toMutableList() ?: mutableListOf()
                //是否有所有站点权限 121单拎出来了
                val itemSiteList = mutableListOf<UserTeamInfo.Item>()
                itemList.forEach { item ->
                    val productId = item.productId ?: ""
                    val platformId = AppUtils.transAuthIntoPlatformId(productId).toString()
                    if (AppUtils.isAuthorizedSiteDataSource(platformId)) {
                        itemSiteList.add(item)
                    }
                }

                // Looked up in the whole list, so "121" counts even when AppUtils does not class
                // it as a site source.
                val item121 = itemList.find { item ->
                    item.productId == "121"
                }
                //是否有站点权限
                val hasSiteAuth = checkHasSiteAuth(itemSiteList, item121)
                if (hasSiteAuth) {
                    // At most one such item is added per response, and its effect "1" marks it as
                    // granted.
                    val item = UserTeamInfo.Item(id = "100000001")
                    item.name = "App-所有站点权限"
                    item.effect = "1"
                    itemList.add(item)
                }

                // When result is null nothing is written back, and the response passes through
                // unchanged.
                it.result?.itemList = itemList.toArrayList()

                return@map it
            }
    }


/**
 * 判断是否有站点数据权限  [authorizedSiteProducts] 站点权限列表   [standaloneSites] 站点单产品权限
 */
fun checkHasSiteAuth(authorizedSiteProducts: List<UserTeamInfo.Item>, standaloneSites: UserTeamInfo.Item?): Boolean {
    // Product "121" with effect "1" grants on its own; otherwise any site product with effect "1"
    // grants; an empty list with a null "121" gives false.
    return if (standaloneSites?.effect == "1") {
        //121单个产品判断
        true
    } else {
        //多个站点产品判断
        authorizedSiteProducts.any { item ->
            item.effect == "1"
        }
    }
}
