/*
 * Binds each style-duplication record to one list row. Every row loads the same cover image,
 * mMainUrl, and fills per-item text from the record. The record's inspiration path is shown either
 * as one name or as first name, separator and last name. The row also shows the member's username.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.worktab.model.DuplicateStyleBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class StyleDuplicationAdapter(mainUrl: String) :
    BaseQuickAdapter<DuplicateStyleBean.CollectRecord, BaseViewHolder>(R.layout.item_style_duplication) {

    /**
     * Shared by every row and not taken from the item, so changing it affects rows bound after the
     * change.
     */
    var mMainUrl: String = mainUrl

    override fun convert(helper: BaseViewHolder, item: DuplicateStyleBean.CollectRecord) {

        // Passes half of (screen width minus 15dp) and 4dp to the image loader.
        GlideUtil.loadRoundedImage(
            mMainUrl,
            helper.getView<ImageView>(R.id.mIvCover),
            (AppUtils.getScreenWidth() - AppUtils.dp2px(15f)) / 2, AppUtils.dp2px(4f)
        )

        // Elvis binds tighter than <=, so a null, empty or one-element list takes the single-name
        // branch and shows inspirationNamePath instead.
        if (item.inspirationNamePathList?.size ?: 0 <= 1) {
            helper.getView<TextView>(R.id.mTvFirstInspirationName).visibility = View.GONE
            helper.getView<TextView>(R.id.mTvMiddle).visibility = View.GONE
            helper.getView<TextView>(R.id.mTvInspirationName).text = item.inspirationNamePath ?: ""
        } else {
            helper.getView<TextView>(R.id.mTvFirstInspirationName).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.mTvMiddle).visibility = View.VISIBLE
            // Chooses the separator. Two elements give "/". With three or more, a first name
            // longer than 5 characters gives ".../.../", otherwise "/.../". For example,
            // ["A","B","C"] shows A /.../ C.
            helper.getView<TextView>(R.id.mTvMiddle).text = when {
                item.inspirationNamePathList?.size == 2 -> {
                    "/"
                }
                (item.inspirationNamePathList?.first()?.length ?: 0) > 5 -> {
                    ".../.../"
                }
                else -> {
                    "/.../"
                }
            }
            helper.getView<TextView>(R.id.mTvFirstInspirationName).text =
                item.inspirationNamePathList?.first() ?: ""
            helper.getView<TextView>(R.id.mTvInspirationName).text =
                item.inspirationNamePathList?.last() ?: ""
        }
        helper.getView<TextView>(R.id.mTvMemberName).text = item.username ?: ""
    }
}
