package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.meinian

import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

class MeiNianCollectBeanTransform : ICommonRequestDataTransform {
    override fun transform(o: Any): Any = transform(o as List<BasePictureBean>)
    /**
     * A null platformId counts as 11 for the standalone check and for platformId, but
     * subPlatformId keeps the raw null. A missing entity id becomes an empty string.
     */
    fun transform(source: List<BasePictureBean>): List<AddIntoInspirationBlogBean> = 
        source.map { bean ->
            // Standalone sites are collected under platform -999, keeping the real id as sub-platform
            AddIntoInspirationBlogBean(
                entityId = bean.imageGroupEntityId ?: "",
                platformId = if (SitePlatformDataSource.standaloneSitesPlatformSites.contains((bean.platformId?:11).toString())) -999 else (bean.platformId ?: 11),
                subPlatformId = if (SitePlatformDataSource.standaloneSitesPlatformSites.contains((bean.platformId?:11).toString())) bean.platformId else null,
                dataType = bean.inspirationId,
            )
        }
}
