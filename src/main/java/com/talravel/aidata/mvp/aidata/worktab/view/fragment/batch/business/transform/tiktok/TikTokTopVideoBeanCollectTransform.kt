/*
 * Maps TikTok top-video beans to AddIntoInspirationBlogBean objects, one per bean in source order,
 * each built with the constant 19.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopVideoBean

class TikTokTopVideoBeanCollectTransform :
    ICommonRequestDataTransform<List<TiktokTopVideoBean>, List<AddIntoInspirationBlogBean>> {
    override fun transform(source: List<TiktokTopVideoBean>): List<AddIntoInspirationBlogBean> {
        // A null videoId becomes an empty string rather than skipping the bean, so the output size
        // always equals the input size.
        return source.map {
            it.run {
                // 19: tiktok video
                AddIntoInspirationBlogBean(videoId ?: "", 19)
            }
        }
    }
}
