/*
 * Turns a list of goods models into inspiration entries for a batch collect request, one entry per
 * model in the same order, each tagged with PLATFORM_ID_TAOBAO.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.network.support.ApiConstants

class CollectTransform internal constructor() :
    ICommonRequestDataTransform<List<TopGoodsModel>, List<AddIntoInspirationBlogBean>> {
    override fun transform(source: List<TopGoodsModel>): List<AddIntoInspirationBlogBean> {
        return source.map { model ->
            AddIntoInspirationBlogBean(blogId = model.itemId ?: "", platformId = ApiConstants.PLATFORM_ID_TAOBAO)
        }
    }
}
