/*
 * Searches goods through the same searchZxhGoodsList endpoint as ZxhGoodsLibPresenter but rewrites
 * the industry filter first. setIndustryParams turns the nested industry list of [rootId, childId]
 * pairs into a single rootCategoryId plus the child ids under it. The other parameters come from
 * ZxhBaseListPresenter.
 */
package com.talravel.aidata.mvp.zxh.goods.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhBaseGoodsBean
import com.talravel.aidata.utils.NetworkUtils

import io.reactivex.Flowable

import javax.inject.Inject

open class ZxhProxyGoodsListPresenter @Inject constructor() :
    ZxhBaseListPresenter<ZxhBaseGoodsBean, ZxhBaseListContract.View<ZxhBaseGoodsBean>>(),
    ZxhBaseListContract.Presenter<ZxhBaseListContract.View<ZxhBaseGoodsBean>> {

    /**
     * Does not call super. A missing, empty or non-list industry value leaves the map unchanged.
     */
    override fun setIndustryParams(map: HashMap<String, Any>) {
        val industry = map["industry"] as? List<List<String>>
        if (!industry.isNullOrEmpty()) {
            //industry 是嵌套的二维数组，转换为一级类目 id 和其下的二级类目 id 列表
            val rootCategoryId = industry.mapNotNull {
                // The first element of the first non-empty pair wins. For example,
                // [["a","x"],["a","y"],["b","z"]] gives rootCategoryId "a".
                it.firstOrNull()
            }.toSet().firstOrNull() ?: ""
            val categoryIdList = industry.mapNotNull {
                // Only pairs under the chosen root count, so the example yields ["x","y"] and
                // drops "z".
                if (it.firstOrNull() == rootCategoryId) {
                    // A pair holding only a root id adds no child.
                    it.getOrNull(1)
                } else {
                    null
                }
            }
            map["rootCategoryId"] = rootCategoryId
            map["categoryIdList"] = categoryIdList
            map.remove("industry")
        }
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseGoodsBean>>> {
        return mRetrofit.searchZxhGoodsList(
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        )
    }
}
