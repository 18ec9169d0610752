/*
 * Empty action for the TikTok goods picture dialog where no handling is required.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

/**
 * 抖音搜索页商品图片弹窗的空操作动作。
 */
internal object SearchGoodPictureNoOpAction : () -> Unit {
    override fun invoke() {
        // 空操作
    }
}
