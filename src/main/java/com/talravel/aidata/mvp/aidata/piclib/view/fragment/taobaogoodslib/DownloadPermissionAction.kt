/*
 * Asks the fragment for download permissions and hands it a DownloadMainPicAction for the item's
 * picture. An item without a picUrl returns before any request.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean

internal class DownloadPermissionAction(
    private val item: HomeMainGoodsBean,
    private val fragment: TaobaoGoodsLibraryNewImageFragment
) : () -> Unit {
    override fun invoke() {
        val picUrl = item.picUrl ?: return
        fragment.requestDownloadPermissions(DownloadMainPicAction(picUrl))
    }
}
