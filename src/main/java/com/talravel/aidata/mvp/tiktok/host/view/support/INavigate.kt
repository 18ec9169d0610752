/*
 * Single-method callback that receives a TikTokHostDetailJumpEvent to act on.
 */
package com.talravel.aidata.mvp.tiktok.host.view.support

import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent

interface INavigate {
    fun navigate(event: TikTokHostDetailJumpEvent)
}
