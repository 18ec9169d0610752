/*
 * Maps a list of blogger beans to site beans field by field, copying cover, subscription state,
 * platform name and recent images; a null list gives null.
 */
package com.talravel.aidata.mvp.aidata.lib.presenter

import com.talravel.aidata.mvp.aidata.lib.model.BaseSiteBean
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.utils.ext.toArrayList

internal object SitePackSitesPresenterBloggerListMapper :
    (List<CommonBloggerBean>?) -> ArrayList<BaseSiteBean>? {
    override fun invoke(resp: List<CommonBloggerBean>?): ArrayList<BaseSiteBean>? {
        return resp?.map {
            BaseSiteBean(
                cover = it.cover,
                currentSubscribed = it.currentSubscribed,
                platformId = it.platformId?.toString(),
                platformName = it.platformName,
                recentImages = it.recentImages
            )
        }?.toArrayList()
    }
}
