/*
 * Fetches pages of brand search results. Before a page reaches the base list presenter, it
 * attaches to each brand a ZxhBrandListBean built from that brand's raw fields: the name, the
 * monitor id and flag, three metric entries and a strip of cooperating host avatars. Apart from
 * that, the response object passes through unchanged.
 */
package com.talravel.aidata.mvp.zxh.brand.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.brand.model.ZxhBaseBrandBean
import com.talravel.aidata.mvp.zxh.brand.model.ZxhBrandListBean
import com.talravel.aidata.mvp.zxh.home.model.ZxhHostDataInfoBean
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import javax.inject.Inject

open class ZxhBrandListPresenter @Inject constructor() :
    ZxhBaseListPresenter<ZxhBaseBrandBean, ZxhBaseListContract.View<ZxhBaseBrandBean>>(),
    ZxhBaseListContract.Presenter<ZxhBaseListContract.View<ZxhBaseBrandBean>> {
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseBrandBean>>> {
        return mRetrofit.searchZxhBrandList(
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        ).map {
            it.result?.resultList?.forEach { bean ->
                val brandName = bean.brandName ?: ""
                val monitorId = bean.monitorId
                // A null monitor flag counts as not monitored.
                val isMonitor = bean.isMonitor == true
                // Missing counts become empty strings rather than zero, so the row shows a blank.
                val hostDataList = arrayListOf(
                    ZxhHostDataInfoBean(title = "本期关联笔记", number = bean.aggNoteNum ?: ""),
                    ZxhHostDataInfoBean(title = "本期互动量", number = bean.aggInteractionNum ?: ""),
                    ZxhHostDataInfoBean(title = "本期关联达人数", number = bean.aggUserNum ?: ""),
                )
                // at most three avatars, then one entry holding the count of the remaining hosts
                val coopHostList = arrayListOf<ZxhBrandListBean.ZxhBrandCoopHostBean>()
                // A null hotUserList leaves the strip empty.
                bean.hotUserList?.let { list ->
                    list.forEach {
                        // With six hot users this gives three avatar entries plus one entry with
                        // num = 3. With four users the count entry has num = 1. Three or fewer
                        // users give only avatars and no count entry. A null user still takes an
                        // avatar slot, with an empty url.
                        if (coopHostList.size < 3) {
                            coopHostList.add(
                                ZxhBrandListBean.ZxhBrandCoopHostBean(
                                    url = it?.avatar ?: ""
                                )
                            )
                        } else if (coopHostList.size == 3) {
                            coopHostList.add(
                                ZxhBrandListBean.ZxhBrandCoopHostBean(num = list.size - 3)
                            )
                        }
                    }
                }
                // This is rebuilt for each bean every time a page arrives, so it reflects only
                // that response.
                bean.mLocalBean = ZxhBrandListBean(
                    brandName, monitorId, isMonitor, hostDataList, coopHostList
                )
            }
            return@map it
        }
    }
}
