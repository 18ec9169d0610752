/*
 * Lists TikTokGalleryChildItem names using the layout passed in, colouring the entry whose name
 * equals mGroupId with the theme colour and all others with black_21.
 */
package com.talravel.aidata.mvp.tiktok.gallery.view.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.ZhiYiThemeStrategy
import com.talravel.aidata.common.frame.base.BaseThemeStrategy
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem

class TiktokSecondAdapter2(layoutRes: Int) : BaseQuickAdapter<TikTokGalleryChildItem, BaseViewHolder>(layoutRes) {

    /**
     * Supplies the highlight colour; replacing it changes only the selected entry's colour.
     */
    var themeStrategy : BaseThemeStrategy = ZhiYiThemeStrategy

    var mGroupId: String = ""

    init {
        // The constructor passes only a layout, so the list is empty here and getItem(0) yields
        // null, leaving mGroupId empty until it is assigned.
        this.mGroupId = getItem(0)?.name ?: ""
    }

    override fun convert(helper: BaseViewHolder, item: TikTokGalleryChildItem?) {
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = item?.name ?: ""
        // The sign view is hidden on every row, whether selected or not.
        helper.itemView.findViewById<View>(R.id.mViewSign).isVisible = false
        // A null item compares null with mGroupId, which never matches a String, so it is drawn
        // black.
        if (item?.name == mGroupId){
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).setTextColor(themeStrategy.getThemeColor())
        }else{
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).setTextColor(ContextCompat.getColor(mContext,R.color.black_21))
        }
    }
}
