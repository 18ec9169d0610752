/*
 * Carries two type strings, an optional function, and insertion-ordered string parameters.
 */
package com.talravel.aidata.mvp.tiktok.host.model

data class TikTokHostDetailJumpEvent(
    val mainType: String = "",
    val subType: String = "",
    val function: String? = "",
    val params: MutableMap<String, String> = LinkedHashMap(),
) {
}
