/*
 * Defines the shared contract for rank pickers: subclasses receive rank data through inflateData,
 * record default and pending selections, and show a popup anchored to a view, while the callback
 * bound here is what their popups notify on item clicks and on dismissal.
 */
package com.talravel.aidata.mvp.zxh.base.support.rank

import android.content.Context
import android.view.View
import com.talravel.aidata.base.ZhiYiThemeStrategy
import com.talravel.aidata.common.frame.base.BaseThemeStrategy
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.zxh.base.support.ZxhRankManagerDelegate

abstract class BaseRankStrategy(
        val context: Context,
        val themeStrategy: BaseThemeStrategy = ZhiYiThemeStrategy
) {

    /**
     * Empty means no pending selection; subclasses reset it to empty once showRankList has applied
     * it.
     */
    protected var mCurrentSelectName: String = ""

    protected var mCallback: ZxhRankManagerDelegate.OnRankStateCallback? = null

    abstract fun selectSelectItem(selectItem: String?)

    abstract fun setDefaultSelectItemName(selectItemName: String?)

    abstract fun showRankList(anchorView: View)

    fun bindOnRankStateCallback(callback: ZxhRankManagerDelegate.OnRankStateCallback) {
        this.mCallback = callback
    }

    abstract fun inflateData(map: Map<String, List<TikTokGalleryChildItem>>)

}
