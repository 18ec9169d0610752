/*
 * Turns each goods bean into a collect request bean, one per input in input order. Each output is
 * keyed by the item id under the fixed Taobao platform constant.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.taobao

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.network.support.ApiConstants

class TaoBaoHomeBeanCollectBeanTransform : ICommonRequestDataTransform<List<HomeMainGoodsBean>, List<AddIntoInspirationBlogBean>> {
    /**
     * A null item id becomes an empty blog id; no sub-platform or inspiration id is set.
     */
    override fun transform(source: List<HomeMainGoodsBean>): List<AddIntoInspirationBlogBean> = source.map { bean ->
            AddIntoInspirationBlogBean(
                blogId = bean.itemId ?: "",
                platformId = ApiConstants.PLATFORM_ID_TAOBAO,
            )
        }
}
