/*
 * Builds AddIntoInspirationBlogBean objects from monitored TikTok goods beans by looping and
 * appending to a mutable list. It gives one bean per input in source order, each with the constant
 * 18.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok

import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean

class TiktokHomeGoodsBeanCollectTransform :
    ICommonRequestDataTransform<List<MonitorTiktokGoodsBean>, List<AddIntoInspirationBlogBean>> {
    override fun transform(source: List<MonitorTiktokGoodsBean>): List<AddIntoInspirationBlogBean> {
        val list = mutableListOf<AddIntoInspirationBlogBean>()
        // A null itemId is sent as an empty string, so no bean is dropped and the output size
        // matches the input size.
        source.forEach {
            // 18: tiktok goods
            val bean = AddIntoInspirationBlogBean(it.itemId ?: "", 18)

            list.add(bean)
        }

        return list
    }
}
