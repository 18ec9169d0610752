/*
 * Shows a grid of picture paths in which an entry equal to "add" acts as the add placeholder.
 * Pictures are loaded with rounded corners. The one matching mainUrl is labelled, unless
 * isHideMainUrl is true. adjustPosition turns an adapter position into an index among the pictures
 * alone.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.adapter

import android.app.Activity
import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemUploadStyleBinding
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class UploadStyleAdapter(activity: Activity, isHideMainUrl: Boolean? = false, deleteFunction: ((Int, String) -> Unit)? = null) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_upload_style) {
    private val mActivity = activity
    private val mDeleteFunction = deleteFunction
    var mainUrl: String = ""
    private val mIsHideMainUrl = isHideMainUrl

    // The first entry is the "add" placeholder when adding is enabled
    private fun hasAddFunction(): Boolean = data[0] == "add"

    /**
     * Example: with the placeholder at index 0, adapter position 3 maps to picture index 2;
     * without it the position is returned unchanged.
     */
    fun adjustPosition(position: Int): Int {
        return if (hasAddFunction()) {
            position - 1
        } else position
    }

    override fun convert(helper: BaseViewHolder, item: String?) {
        val mBind = ItemUploadStyleBinding.bind(helper.itemView)
        val isAdd = item == "add"
        if (!isAdd) {
            GlideUtil.loadRoundedFormatLocal(mActivity, item, mBind.mIvPicture, AppUtils.dp2px(4f))
            mBind.mIvPicture.visibility = View.VISIBLE
            mBind.mIvDelete.visibility = View.GONE
            mBind.mIvAdd.visibility = View.GONE
            // Passes the raw layoutPosition, not the adjusted one, together with the picture path.
            mBind.mIvDelete.setOnClickListener { mDeleteFunction?.invoke(helper.layoutPosition, item ?: "") }
            Log.d("mIsHideMainUrl", "$mIsHideMainUrl")
            if (mIsHideMainUrl == true) {
                mBind.mTvMainUrl.visibility = View.GONE
            } else {
                // A null isHideMainUrl falls through to here, just as false does.
                mBind.mTvMainUrl.visibility = if (mainUrl == item) View.VISIBLE else View.GONE
            }
        } else {
            mBind.mIvDelete.visibility = View.GONE
            mBind.mIvPicture.visibility = View.GONE
            mBind.mTvMainUrl.visibility = View.GONE
            mBind.mIvAdd.visibility = View.VISIBLE
        }
    }
}
