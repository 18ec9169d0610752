package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk

import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

class ZkCollectBeanTransform : ICommonRequestDataTransform<List<BasePictureBean>, List<AddIntoInspirationBlogBean>> {

    override fun transform(source: List<BasePictureBean>): List<AddIntoInspirationBlogBean> {
        return source.map {
            // A null platformId falls back to 11. An id on the standalone-site list moves into
            // siteId, and platformId becomes -999.
            var platformId = it.platformId ?: 11
            var siteId: Int? = null
            if(SitePlatformDataSource.getStandaloneSitesPlatformSites().contains(platformId.toString())){
                siteId = it.platformId
                platformId = -999
            }
            // A null imageGroupEntityId is sent as an empty string.
            AddIntoInspirationBlogBean(
                blogId = it.imageGroupEntityId?:"", platformId = platformId, sitePlatformId = siteId
            )
        }
    }
}
