/*
 * Supplies the rank option labels, using the hot-sale string array when the fragment title equals
 * "热销" and the full rank array otherwise.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.fragment

import com.talravel.aidata.R

/**
 * 获取排名参数
 */
internal class SingleRankListProvider(
    private val fragment: TikTokBrandSubGoodsListFragment
) : Function0<List<String>> {
    override fun invoke(): List<String> {
        return if (fragment.mTitle == "热销") {
            fragment.resources.getStringArray(R.array.array_tiktok_brand_goods_hot_rank)
                .toList()
        } else {
            fragment.resources.getStringArray(R.array.array_tiktok_brand_goods_all_rank)
                .toList()
        }

    }
}
