/*
 * Gathers the picUrl of each TikTok top-goods bean into a flat list of strings, keeping source
 * order.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopGoodsBean

class TikTokTopGoodsBeanDownloadTransform :
    ICommonRequestDataTransform<List<TiktokTopGoodsBean>, List<String>> {
    override fun transform(source: List<TiktokTopGoodsBean>): List<String> {
        val list = mutableListOf<String>()
        source.forEach {
            it.picUrl.run {
                // A null or blank picUrl adds nothing. For example, three beans with one blank URL
                // yield two strings, and an empty source yields an empty list.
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
