/*
 * Downloads a single picture by wrapping its URL in a one-element list for
 * AppUtils.downloadMainUrl.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import com.talravel.aidata.utils.AppUtils

internal class DownloadMainPicAction(
    private val picUrl: String
) : () -> Unit {
    override fun invoke() {
        AppUtils.downloadMainUrl(arrayListOf(picUrl))
    }
}
