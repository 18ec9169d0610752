/*
 * Loads the lives related to a goods item as a paged list, relying on ZxhBaseListPresenter for
 * paging and parameter building. Before the request it renames the industry parameter to
 * rootCategoryId. After each response it gives every bean in the page the same four metric labels
 * in customDataInfo.
 */
package com.talravel.aidata.mvp.zxh.goods.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.live.model.ZxhBaseLiveBean
import com.talravel.aidata.utils.NetworkUtils

import io.reactivex.Flowable

import javax.inject.Inject

class ZxhGoodsDetailRelativeLivesPresenter @Inject constructor() :
    ZxhBaseListPresenter<ZxhBaseLiveBean, ZxhBaseListContract.View<ZxhBaseLiveBean>>(),
    ZxhBaseListContract.Presenter<ZxhBaseListContract.View<ZxhBaseLiveBean>> {

    override fun setIndustryParams(map: HashMap<String, Any>) {
        super.setIndustryParams(map)
        // The parent fills the map first; its industry value is then copied under rootCategoryId.
        if (map.containsKey("industry")){
            map["rootCategoryId"] = map.getValue("industry")
        }
        // Removed whether or not it was present, so the request never carries an industry key.
        map.remove("industry")
    }

    /**
     * Only delegates to the parent and adds no parameters of its own.
     */
    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseLiveBean>>> {
        return mRetrofit.getZxhGoodsDetailRelativeLives(
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        ).map {
            // These four labels, in this order, are attached to every bean in the page.
            val list = listOf(
                "商品直播销量",
                "直播销量",
                "直播销售额",
                "观看人数"
            )
            // A null result or resultList skips the loop, and the response still passes through.
            it.result?.resultList?.forEach { bean ->
                bean.customDataInfo = list
            }
            // The same response object, with its beans updated, is what the Flowable emits.
            it
        }
    }
}
