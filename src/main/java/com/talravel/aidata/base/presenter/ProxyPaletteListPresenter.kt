/*
 * Paged list presenter for Pinterest palettes that tracks a 20-step offset and moves a real
 * industry value into gender. It sends the map as JSON to getPinterestPaletteList, turning the
 * offset into a one-based page number.
 */
package com.talravel.aidata.base.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
import io.reactivex.Flowable
import javax.inject.Inject

open class ProxyPaletteListPresenter @Inject constructor() :
    ZxhBaseListPresenter<PinterestPaletteBean, ZxhBaseListContract.View<PinterestPaletteBean>>() {
    var mStart = 0
    override fun getFirstList(isShowLoading: Boolean) {
        mStart = 0
        super.getFirstList(isShowLoading)
    }

    override fun getNextList() {
        mStart += 20
        super.getNextList()
    }

    override fun setIndustryParams(map: HashMap<String, Any>) {
        val industry = map.getStringValue("industry")
        // Blank or unlimited values are not copied, but industry is removed either way.
        if (!industry.isNullOrBlank() && !industry.checkIsUnLimit()) {//所属行业
            map["gender"] = industry
        }
        map.remove("industry")
    }

    override fun generatePagingParams(map: HashMap<String, Any>) {
        // The offset is also written into the JSON body, next to the page-based query arguments.
        map["start"] = mStart
        map["pageSize"] = 20
    }


    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<PinterestPaletteBean>>> {
        val strJson = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(strJson)

        // The page is offset / 20 + 1: offset 0 gives page 1 and offset 40 gives page 3.
        return mRetrofit.getPinterestPaletteList(body, mStart / 20 + 1, 20, getConfigHeaders())
    }
}
