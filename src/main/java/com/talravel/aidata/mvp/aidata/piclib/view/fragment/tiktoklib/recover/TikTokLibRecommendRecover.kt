/*
 * Restores the recommended page, named 推荐. Filters come from the base class, and recoverRank
 * writes no sort state.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.recover

/**
 * ************************************************************
 * 描 推荐
 * ************************************************************
 */
class TikTokLibRecommendRecover : BaseTikTokLibRecover() {
    override fun getPageName(): String = "推荐"

    override fun recoverRank(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>
    ) {

    }

}
