package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment

import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.network.support.ApiConstants

/**
 * Handles a quick-collect tap on one picture. After a fast-click guard, it wraps the picture's
 * group id, or "" if null, and its platform in a one-item list. It registers an
 * OpenInspirationCallback for that list with the fragment's quick-collect manager, starts the
 * quick collect, and records a "collect_click" tracking event.
 */
internal class QuickCollectAction(
    private val picture: BasePictureBean,
    private val fragment: FindPictureBrandSimpleListFragment
) : () -> Unit {
    override fun invoke() {
        // A repeated fast tap returns here, so no collection and no tracking event happen.
        if (AppUtils.isFastClick()) {
            return
        }
        val dataList = ArrayList<AddIntoInspirationBlogBean>()
        dataList.add(
            AddIntoInspirationBlogBean(
                picture.imageGroupEntityId ?: "",
                picture.platformId ?: ApiConstants.PLATFORM_ID_INS
            )
        )
        // The callback is registered before quickCollect is called, so it is already in place when
        // the collect runs.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(
            OpenInspirationCallback(
                dataList,
                fragment,
                picture
            )
        )
        fragment.mQuickCollectManager.quickCollect(dataList)
        val keyWordMap = HashMap<String, String>()
        // The 999 fallback is passed when platformId is null.
        keyWordMap["dataSource"] = AppUtils.transPlatformIdIntoName(picture.platformId ?: 999, true)
        keyWordMap["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(
            fragment.context,
            "collect_click",
            "采集点击",
            keyWordMap
        )
    }
}
