package com.talravel.aidata.mvp.aidata.search.view.fragment.total

// Dialog action for Tiktok goods that intentionally does nothing
internal fun TotalSearchItemSubFragment.tiktokGoodNoop() {
}
