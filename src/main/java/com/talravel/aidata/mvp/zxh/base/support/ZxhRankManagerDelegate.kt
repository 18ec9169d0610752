/*
 * Builds and shows a rank list for gallery items grouped by key, picking a strategy from the
 * number of groups. Calls must run in order. First, generateRank creates the strategy and fills it
 * with the map. Then showRank passes the stored callback and default selection to the strategy
 * before showing it at the anchor view. setSelectItemName also needs generateRank to have run.
 */
package com.talravel.aidata.mvp.zxh.base.support

import android.content.Context
import android.view.View
import com.talravel.aidata.base.ZxhThemeStrategy
import com.talravel.aidata.common.frame.base.BaseThemeStrategy
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.zxh.base.support.rank.BaseRankStrategy
import com.talravel.aidata.mvp.zxh.base.support.rank.MultiRankStrategy
import com.talravel.aidata.mvp.zxh.base.support.rank.SimpleRankStrategy

class ZxhRankManagerDelegate {

    /**
     * This is read only in generateRank, so setThemeStrategy must come before that call to take
     * effect.
     */
    private var themeStrategy: BaseThemeStrategy = ZxhThemeStrategy

    fun setThemeStrategy(strategy: BaseThemeStrategy) {
        this.themeStrategy = strategy
    }

    /**
     * This stays uninitialised until generateRank runs, so calling showRank or setSelectItemName
     * earlier throws.
     */
    private lateinit var mRankStrategy: BaseRankStrategy

    private var mCallback: OnRankStateCallback? = null

    fun generateRank(context: Context, map: Map<String, List<TikTokGalleryChildItem>>): ZxhRankManagerDelegate {

        // Two or more keys select the multi strategy; one key or an empty map selects the simple
        // one.
        mRankStrategy = if (map.keys.size > 1) {
            MultiRankStrategy(context, themeStrategy)
        } else {
            SimpleRankStrategy(context, themeStrategy)
        }

        mRankStrategy.inflateData(map)

        return this
    }

    fun setOnRankStateCallback(callback: OnRankStateCallback): ZxhRankManagerDelegate {

        mCallback = callback

        return this
    }

    fun showRank(anchorView: View,defaultSelectItemName:String? = null) {

        // Without a callback, no item-click or dismiss events reach the caller.
        mCallback?.let {
            mRankStrategy.bindOnRankStateCallback(it)
        }
        mRankStrategy.setDefaultSelectItemName(defaultSelectItemName)
        mRankStrategy.showRankList(anchorView)
    }

    fun setSelectItemName(selectItem:String){
        mRankStrategy.selectSelectItem(selectItem)
    }

    interface OnRankStateCallback {

        fun onItemClick(item: TikTokGalleryChildItem)

        fun onRankListDismiss()
    }

    companion object {

        const val LEVEL_SPLIT_CHAR = "@~@"
    }
}
