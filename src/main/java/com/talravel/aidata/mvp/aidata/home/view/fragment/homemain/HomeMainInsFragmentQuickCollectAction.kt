/*
 * For INS and Xiaohongshu it logs tracking first. It then records a collect_click buried point and
 * quick-collects the picture as a one-item list through the fragment's mQuickCollectManager. An
 * inspiration action is registered as the manual-collect callback.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.network.support.ApiConstants

internal class HomeMainInsFragmentQuickCollectAction(
    private val fragment: HomeMainInsFragment,
    private val bean: BasePictureBean
) : () -> Unit {
    override fun invoke() {
        // Only INS (11) and Xiaohongshu (37) are tracked
        if (fragment.mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS || fragment.mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
            TrackLogManager.sendZhiyiTrackLog(
                5300005,
                if (fragment.mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS) "INS" else "小红书",
                bean.imageGroupEntityId,
                "home"
            )
        }
        // This fast-click guard comes after tracking, so a rapid repeat tap is still tracked but
        // is neither recorded nor collected.
        if (AppUtils.isFastClick()) {
            return
        }
        val infoMap: MutableMap<String, String> = HashMap()
        infoMap["dataSource"] = AppUtils.transPlatformIdIntoName(bean.platformId ?: 999, true)
        infoMap["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", infoMap)
        val dataList: ArrayList<AddIntoInspirationBlogBean> = arrayListOf()
        // A null platformId falls back to PLATFORM_ID_INS here, but to 999 for the dataSource name
        // above.
        val addIntoInspirationBlogBean = AddIntoInspirationBlogBean(
            bean.imageGroupEntityId ?: "",
            bean.platformId ?: ApiConstants.PLATFORM_ID_INS
        )
        dataList.add(addIntoInspirationBlogBean)
        // The callback shares the same dataList and is registered before quickCollect runs.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(HomeMainInsFragmentInspirationAction(dataList, fragment, bean))
        fragment.mQuickCollectManager.quickCollect(dataList)
    }
}
