/*
 * Restricts the inherited host list request to one brand. Before the page reaches the base list
 * presenter, it gives every returned host the same four Chinese metric titles.
 */
package com.talravel.aidata.mvp.zxh.brand.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean
import com.talravel.aidata.mvp.zxh.host.presenter.ZxhHostListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

class ZxhBrandDetailHostListPresenter : ZxhHostListPresenter() {

    /**
     * This is read on every request, so assign it before loading. The server receives it wrapped
     * as a one-element list.
     */
    var mBrandId = ""


    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> {
        map["brandIdList"] = listOf(mBrandId)
        return mRetrofit.getZxhBrandDetailHostList(
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        ).map {
            // A new list is built for each emitted page, and every bean on that page shares this
            // one instance.
            val titleList = listOf("粉丝数", "本期笔记数", "本期点赞数", "本期合作互动量")
            it.result?.resultList?.forEach { bean ->
                bean.hostDataInfoList = titleList
            }
            return@map it
        }
    }

}
