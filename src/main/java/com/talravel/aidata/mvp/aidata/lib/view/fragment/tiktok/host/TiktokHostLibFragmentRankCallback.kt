package com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok.host

import com.talravel.aidata.mvp.tiktok.category.model.DouyinHomeCategoryCodec

/** Selects the picked category ids, syncs the filter panel and reloads the host list. */
internal class TiktokHostLibFragmentRankCallback(
    private val fragment: TiktokHostLibFragment,
) : (List<String>) -> Unit {
    override fun invoke(ranks: List<String>) {
        // The selection is written into mChooseResultParams first, so the header, the filter panel
        // and the reload below all read it.
        DouyinHomeCategoryCodec.select(
            fragment.mChooseResultParams,
            ranks
        )
        fragment.applyHomeCategory()
        fragment.mFilterFragment.forceBatchUpdateFilterValue(fragment.mChooseResultParams)
        fragment.mPresenter.getHostList(true)
    }
}
