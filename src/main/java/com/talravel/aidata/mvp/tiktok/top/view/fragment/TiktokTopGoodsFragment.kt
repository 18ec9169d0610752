package com.talravel.aidata.mvp.tiktok.top.view.fragment

/**
 * The Douyin goods ranking page of the older ranking screen (TiktokTopTitleFragment); it is the
 * same page as TiktokTopGoodsFragmentV2.
 */
class TiktokTopGoodsFragment : TiktokTopGoodsFragmentV2() {

    /**
     * The older screen switches sub-titles by name; the page takes the name as its ranking title.
     */
    fun setTitle(title: String) {
        setTopTitle(title)
    }
}
