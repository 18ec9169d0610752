/*
 * Collects the coverUrl of each TikTok top-video bean into a flat list of strings, in source
 * order.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopVideoBean

class TikTokTopVideoBeanDownloadTransform :
    ICommonRequestDataTransform<List<TiktokTopVideoBean>, List<String>> {
    override fun transform(source: List<TiktokTopVideoBean>): List<String> {
        val list = mutableListOf<String>()
        source.forEach {
            it.coverUrl.run {
                // Beans whose coverUrl is null or blank are skipped, so the result may be shorter
                // than the source or even empty.
                if (this.isNullOrBlank()) {
                    list.addAll(listOf())
                } else {
                    list.addAll(listOf(this))
                }
            }
        }
        return list
    }
}
