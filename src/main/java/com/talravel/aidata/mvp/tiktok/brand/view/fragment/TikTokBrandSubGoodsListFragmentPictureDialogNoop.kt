package com.talravel.aidata.mvp.tiktok.brand.view.fragment

/**
 * A shared handler for dialog actions that should do nothing when chosen.
 */
object TikTokBrandSubGoodsListFragmentPictureDialogNoop : () -> Unit {
    override operator fun invoke() {
        // Intentionally does nothing
    }
}
