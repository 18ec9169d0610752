package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import kotlin.Unit

private class MoreChooseResultHandler(
    private val fragment: TikTokNewProductFragment
) : Function1<Map<String, Any>, Unit> {
    override fun invoke(params: Map<String, Any>) {

        // Equal params mean nothing changed, so there is no reload and the page number is kept.
        if (params == fragment.mChooseResultParams) return

        fragment.mChooseResultParams.clear()
        fragment.mChooseResultParams.putAll(params)

        fragment.mPresenter.mMap.clear()
        fragment.mPresenter.mMap.putAll(params)


        fragment.setFilterNum()
        // New filters restart paging from page 1.
        fragment.mPageNo = 1
        fragment.mPresenter.getTiktokLibraryDetail(fragment.mPageNo, true)
    }

}
