/*
 * Maps TikTok gallery items to AddIntoInspirationBlogBean objects, appending one per item in
 * source order, each with the constant 19.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryItem

class TiktokVideoBeanCollectTransform :
    ICommonRequestDataTransform<List<TikTokGalleryItem>, List<AddIntoInspirationBlogBean>> {
    override fun transform(source: List<TikTokGalleryItem>): List<AddIntoInspirationBlogBean> {
        val list = mutableListOf<AddIntoInspirationBlogBean>()
        // A null videoId is sent as an empty string, so no item is dropped and the output size
        // equals the input size.
        source.forEach {
            // 19: tiktok video
            val bean = AddIntoInspirationBlogBean(it.videoId ?: "", 19)

            list.add(bean)
        }

        return list
    }
}
