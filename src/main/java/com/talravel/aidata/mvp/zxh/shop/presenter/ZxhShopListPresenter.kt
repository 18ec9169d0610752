/*
 * Supplies the paged shop search list. setIndustryParams renames the industry entry to
 * mainRootCateIds after the base class has run, and request sends the resulting map as JSON
 * through mRetrofit.
 */
package com.talravel.aidata.mvp.zxh.shop.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.shop.model.ZxhBaseShopBean
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import javax.inject.Inject

class ZxhShopListPresenter @Inject constructor() :
    ZxhBaseListPresenter<ZxhBaseShopBean, ZxhBaseListContract.View<ZxhBaseShopBean>>(),
    ZxhBaseListContract.Presenter<ZxhBaseListContract.View<ZxhBaseShopBean>> {

    override fun setIndustryParams(map: HashMap<String, Any>) {
        super.setIndustryParams(map)
        // The value is copied unchanged, whatever its type.
        if (map.containsKey("industry")) {
            map["mainRootCateIds"] = map.getValue("industry")
        }
        // The industry key is removed unconditionally, so it is never sent under its original
        // name.
        map.remove("industry")
    }

    /**
     * This override only delegates, so it behaves the same as the base implementation.
     */
    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseShopBean>>> {
        return mRetrofit.searchZxhShopList(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(map)
            )
        )
    }
}
