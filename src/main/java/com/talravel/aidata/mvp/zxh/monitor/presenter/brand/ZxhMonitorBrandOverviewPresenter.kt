/*
 * Loads the paged list of monitored brands and builds a ZxhBrandListBean for each returned brand,
 * stored on mLocalBean. The query map is tagged as a brand monitor and sent as a JSON body, and
 * the response itself is passed on unchanged. Only the beans it contains are enriched.
 */
package com.talravel.aidata.mvp.zxh.monitor.presenter.brand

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
 * 监控 品牌-品牌的列表
 */
class ZxhMonitorBrandOverviewPresenter : ZxhBrandListPresenter() {
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseBrandBean>>> {
        map["monitorType"] = "brand"
        return mRetrofit.getZxhMonitorBrandOverviewList(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(map)
            )
        ).map {
            // A null result or resultList skips this step. For each bean, a null or false
            // isMonitor gives isMonitored = false, and a null brandName becomes an empty string.
            it.result?.resultList?.forEach { bean ->
                val localBean = ZxhBrandListBean(
                    monitorId = bean.monitorId,
                    isMonitored = bean.isMonitor == true,
                    brandName = bean.brandName ?: "",
                    dataList = arrayListOf<ZxhHostDataInfoBean>().apply {
                        // Three metric cells in fixed order: user, note and interaction
                        // aggregates. A missing value shows as an empty string. hostDataList stays
                        // empty in this list.
                        this.add(ZxhHostDataInfoBean(title = "本期关联达人数", number = bean.aggUserNum ?: ""))
                        this.add(ZxhHostDataInfoBean(title = "本期关联笔记数", number = bean.aggNoteNum ?: ""))
                        this.add(ZxhHostDataInfoBean(title = "本期合作互动量", number = bean.aggInteractionNum ?: ""))
                    },
                    hostDataList = arrayListOf()
                )
                bean.mLocalBean = localBean
            }

            it
        }
    }
}
