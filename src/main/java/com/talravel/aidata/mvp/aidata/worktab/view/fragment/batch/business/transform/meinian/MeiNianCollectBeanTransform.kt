/*
 * Maps each picture bean to one collect request bean, keeping input order and carrying the group
 * entity id as the blog id along with the inspiration id. Platform ids of standalone sites are
 * checked against SitePlatformDataSource and moved into the sub-platform field.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.meinian

import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.support.ApiConstants

class MeiNianCollectBeanTransform : ICommonRequestDataTransform<List<BasePictureBean>, List<AddIntoInspirationBlogBean>> {
    override fun transform(source: List<BasePictureBean>): List<AddIntoInspirationBlogBean> = 
        source.map { bean ->
            // Standalone sites are collected under platform -999, keeping the real id as sub-platform
            AddIntoInspirationBlogBean(
                blogId = bean.imageGroupEntityId ?: "",
                platformId = if (SitePlatformDataSource.getStandaloneSitesPlatformSites().contains((bean.platformId?:ApiConstants.PLATFORM_ID_INS).toString())) ApiConstants.PLATFORM_ID_ALL_SITE else (bean.platformId ?: ApiConstants.PLATFORM_ID_INS),
                sitePlatformId = if (SitePlatformDataSource.getStandaloneSitesPlatformSites().contains((bean.platformId?:ApiConstants.PLATFORM_ID_INS).toString())) bean.platformId else null,
                inspirationId = bean.inspirationId,
            )
        }
}
