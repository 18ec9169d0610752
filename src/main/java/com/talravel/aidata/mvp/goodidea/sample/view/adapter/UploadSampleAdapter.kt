/*
 * Shows a grid of picked local images for upload, with cells sized to fit five across. A cell
 * whose item is the literal "add" becomes the add button instead of a picture. Picture cells load
 * rounded through GlideUtil and report deletes through mDeleteFunction. They may also show a
 * main-image label, which depends on the mainUrl and mIndex fields the caller sets.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.adapter

import android.app.Activity
import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import kotlinx.android.synthetic.main.item_upload_sample.view.*

class UploadSampleAdapter(private val mActivity: Activity, private var mIsHideMainUrl: Boolean? = false, private val mDeleteFunction: (Int, String) -> Unit) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_upload_sample) {

    // Together with mainUrl, this picks the one cell that shows the main-image label: both the
    // path and the position must match.
    var mIndex = 0
    var mainUrl = ""
    // Five cells share the screen width less 40dp, and then each loses 2dp; with 3 px per dp on a
    // 1080 px screen, (1080 - 120) / 5 - 6 = 186 px.
    private var mWidth: Int = (AppUtils.getScreenWidth() - AppUtils.dp2px(40f)) / 5 - AppUtils.dp2px(2f)

    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.itemView.mCl.layoutParams.apply {
            width = mWidth
        }
        if (item == "add") {
            helper.itemView.mIvDelete.visibility = View.GONE
            helper.itemView.mIvPicture.visibility = View.GONE
            helper.itemView.mIvAdd.visibility = View.VISIBLE
            helper.itemView.mTvMainUrl.visibility = View.GONE
        } else {
            GlideUtil.loadRoundedFormatLocal(mActivity, item, helper.itemView.mIvPicture!!, AppUtils.dp2px(4f))
            helper.itemView.mIvPicture.visibility = View.VISIBLE
            helper.itemView.mIvDelete.visibility = View.VISIBLE
            helper.itemView.mIvAdd.visibility = View.GONE

            helper.itemView.mIvDelete.setOnClickListener {
                // The position is read when tapped rather than when bound, so it reflects the
                // item's current place in the list.
                mDeleteFunction(helper.layoutPosition, item ?: "")
            }
            Log.d("mIsHideMainUrl", mIsHideMainUrl.toString())
            // A null flag counts as not hidden, since only true hides the label.
            if (mIsHideMainUrl == true) {
                helper.itemView.mTvMainUrl.visibility = View.GONE

            } else {
                helper.itemView.mTvMainUrl.visibility = if (mainUrl == item && mIndex == helper.layoutPosition) View.VISIBLE else View.GONE

            }
        }
    }
}
