/*
 * Supplies the paged goods list on a shop detail screen. setOtherCommonParams defaults metricDate,
 * turns the list-valued filters hotRootCateIdList and hotCateIdList into the single-valued
 * rootCategoryId and categoryId, and always deletes the list keys. request then sends the reshaped
 * map as JSON through mRetrofit.
 */
package com.talravel.aidata.mvp.zxh.shop.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhBaseGoodsBean
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import javax.inject.Inject

class ZxhShopGoodsListPresenter @Inject constructor() :
    ZxhBaseListPresenter<ZxhBaseGoodsBean, ZxhBaseListContract.View<ZxhBaseGoodsBean>>(),
    ZxhBaseListContract.Presenter<ZxhBaseListContract.View<ZxhBaseGoodsBean>> {

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
        //日期
        if (map.getStringValue("metricDate").isEmpty())
            // The literal "total_0" is applied only when no metricDate value is present.
            map["metricDate"] = "total_0"
        //一级类目
        if (map["hotRootCateIdList"] as? List<*> != null && (map["hotRootCateIdList"] as? List<*>)?.isEmpty() == false) {
            map["hotRootCateIdList"]?.let { list ->
                (list as? List<*>)?.firstOrNull()?.let { cateId ->
                    map["rootCategoryId"] = cateId as String
                }
            }
        }
        // The key is removed whether or not it held a usable list. An empty or absent list leaves
        // any existing rootCategoryId as it was.
        map.remove("hotRootCateIdList")
        //类目
        if (map["hotCateIdList"] as? List<*> != null && (map["hotCateIdList"] as? List<*>)?.isEmpty() == false) {
            // The same first-element rule applies here, writing categoryId.
            map["hotCateIdList"]?.let { list ->
                (list as? List<*>)?.firstOrNull()?.let { cateId ->
                    map["categoryId"] = cateId as String
                }
            }
        }
        // hotCateIdList is always removed, so only categoryId is sent.
        map.remove("hotCateIdList")
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseGoodsBean>>> {
        // By this point the map holds single category ids and no list keys.
        return mRetrofit.getZxhShopDetailGoodsList(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(map)
            )
        )
    }
}
