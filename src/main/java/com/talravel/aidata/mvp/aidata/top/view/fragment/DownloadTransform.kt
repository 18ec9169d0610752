/*
 * Collects image URLs to download for a batch of goods models. Each URL passes through the
 * fragment's toSafeImageUrl, and the results are flattened into one list.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform

class DownloadTransform internal constructor(
    private val fragment: TopGoodsDetailFragmentV2
) : ICommonRequestDataTransform<List<TopGoodsModel>, List<String>> {
    override fun transform(source: List<TopGoodsModel>): List<String> {
        return source.flatMap { model ->
            val list = model.picUrlList
            if (!list.isNullOrEmpty()) {
                // Null results are dropped, so a model with three pictures of which one maps to
                // null adds two URLs.
                list.mapNotNull { pic -> fragment.toSafeImageUrl(pic) }
            } else {
                // Fall back to the main picture when there is no picture list
                val url = fragment.toSafeImageUrl(model.picUrl)
                // Here both null and blank results are dropped, so a model without a usable main
                // picture adds nothing.
                if (url.isNullOrBlank()) emptyList() else listOf(url)
            }
        }
    }
}
