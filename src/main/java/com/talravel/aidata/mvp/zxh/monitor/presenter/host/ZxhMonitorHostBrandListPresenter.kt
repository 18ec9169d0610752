/*
 * Loads the paged brands tied to a monitored blogger and builds a ZxhBrandListBean for each one on
 * mLocalBean. The bean carries three metric cells and a short row of host avatars, capped by a
 * trailing count entry. The query is tagged as a blogger monitor and posted as JSON, and the
 * response object is returned as received.
 */
package com.talravel.aidata.mvp.zxh.monitor.presenter.host

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.brand.model.ZxhBaseBrandBean
import com.talravel.aidata.mvp.zxh.brand.model.ZxhBrandListBean
import com.talravel.aidata.mvp.zxh.brand.presenter.ZxhBrandListPresenter
import com.talravel.aidata.mvp.zxh.home.model.ZxhHostDataInfoBean
import com.talravel.aidata.utils.NetworkUtils

import io.reactivex.Flowable

/**
 * 监控 人员-监控人员下品牌的列表
 */
class ZxhMonitorHostBrandListPresenter : ZxhBrandListPresenter() {
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseBrandBean>>> {
        // Blogger rather than brand selects the person-monitor side of the same list shape.
        map["monitorType"] = "blogger"
        return mRetrofit.getZxhMonitorHostBrandList(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(map)
            )
        ).map {
            it.result?.resultList?.forEach { bean ->
                val localBean = ZxhBrandListBean(
                    monitorId = bean.monitorId,
                    isMonitored = bean.isMonitor == true,
                    brandName = bean.brandName ?: "",
                    dataList = arrayListOf<ZxhHostDataInfoBean>().apply {
                        // Note, like and interaction aggregates in fixed order. A null value
                        // becomes an empty string.
                        this.add(ZxhHostDataInfoBean(title = "本期关联笔记", number = bean.aggNoteNum ?: ""))
                        this.add(ZxhHostDataInfoBean(title = "本期互动点赞", number = bean.aggLikeNum ?: ""))
                        this.add(ZxhHostDataInfoBean(title = "本期关联互动量", number = bean.aggInteractionNum ?: ""))
                    },
                    hostDataList = arrayListOf<ZxhBrandListBean.ZxhBrandCoopHostBean>().apply {
                        // Trace with five hot users and aggUserNum "12": the first three add
                        // avatar entries while the size is 0 to 2. The fourth sees size 3 and adds
                        // a count entry of 12 - 3 = 9. The fifth sees size 4 and adds nothing.
                        // With three or fewer hosts, no count entry is added. A null host gives an
                        // empty url. A null or non-numeric aggUserNum counts as 0, giving -3.
                        bean.hotUserList?.forEach { host ->
                            if(this.size < 3){
                                this.add(ZxhBrandListBean.ZxhBrandCoopHostBean(url = host?.avatar ?: ""))
                            } else if (this.size == 3){
                                this.add(ZxhBrandListBean.ZxhBrandCoopHostBean(num = (bean.aggUserNum?.toIntOrNull() ?: 0) - 3))
                            }
                        }
                    }
                )
                bean.mLocalBean = localBean
            }
            it
        }
    }
}
