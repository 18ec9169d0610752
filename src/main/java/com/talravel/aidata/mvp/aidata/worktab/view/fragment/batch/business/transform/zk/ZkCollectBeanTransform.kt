/*
 * Builds one add-to-inspiration request bean per selected picture bean, in the same order. Each
 * bean's platform id is either kept as is or, for standalone site platforms, moved into the site
 * field.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk

import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.support.ApiConstants

class ZkCollectBeanTransform : ICommonRequestDataTransform<List<BasePictureBean>, List<AddIntoInspirationBlogBean>> {

    override fun transform(source: List<BasePictureBean>): List<AddIntoInspirationBlogBean> {
        return source.map {
            // A null platformId falls back to ApiConstants.PLATFORM_ID_INS before the site check.
            var platformId = it.platformId ?: ApiConstants.PLATFORM_ID_INS
            var siteId: Int? = null
            // The id is compared as a string against the standalone site list. On a match, the
            // bean's own platformId moves into sitePlatformId and platformId becomes
            // PLATFORM_ID_ALL_SITE. Otherwise sitePlatformId stays null. siteId is read from
            // it.platformId rather than the defaulted value.
            if(SitePlatformDataSource.getStandaloneSitesPlatformSites().contains(platformId.toString())){
                siteId = it.platformId
                platformId = ApiConstants.PLATFORM_ID_ALL_SITE
            }
            // A null imageGroupEntityId yields an empty blogId.
            AddIntoInspirationBlogBean(
                blogId = it.imageGroupEntityId?:"", platformId = platformId, sitePlatformId = siteId
            )
        }
    }
}
