/*
 * Quick-collects one picture from the long-press menu. It builds a one-item collect list,
 * registers OpenInspirationCallback with the fragment's collect manager, starts the collect and
 * records a tracking event. bean supplies the collected data, while item supplies the callback's
 * URL and the tracking source.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.network.support.ApiConstants

internal class QuickCollectAction(
    private val bean: BasePictureBean,
    private val fragment: MonitorSiteFragment,
    private val item: BasePictureBean,
) : () -> Unit {
    override fun invoke() {
        // Repeated taps in quick succession return early.
        if (AppUtils.isFastClick()) {
            return
        }
        val dataList = arrayListOf<AddIntoInspirationBlogBean>()
        val platformId = bean.platformId ?: ApiConstants.PLATFORM_ID_INS
        val standaloneSitePlatformsNonNull = fragment.mStandaloneSitePlatforms ?: emptyList()
        val isStandalonePlatform =
            standaloneSitePlatformsNonNull.any {
                // Platform ids in the cached list are strings, so the number is compared as text.
                // For example, platformId 7 matches an entry "7", which gives platform -999 and
                // sitePlatformId 7.
                it.platformId == platformId.toString()
            }
        dataList.add(
            AddIntoInspirationBlogBean(
                bean.imageGroupEntityId ?: "",
                if (isStandalonePlatform) -999 else platformId,
                sitePlatformId = if (isStandalonePlatform) bean.platformId else null
            )
        )
        // Registered before quickCollect, so the callback is already in place when the collect
        // runs.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(
            OpenInspirationCallback(
                dataList, fragment, item
            )
        )
        fragment.mQuickCollectManager.quickCollect(dataList)
        val buriedPointMap: MutableMap<String, Any> = hashMapOf(
            "dataSource" to AppUtils.transPlatformIdIntoName(item.platformId ?: 999, true) as Any,
            "source" to "长按弹窗"
        )
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", buriedPointMap)
    }
}
