/*
 * Declares the two hooks through which sale figures and the brand title reach the brand detail
 * screen.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.activity

import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleBean

interface OnGetSaleInfoCallback {
    fun showSaleInfo(bean: TikTokBrandSaleBean?)

    fun showBrandDetailTitle(brand: String?)
}
