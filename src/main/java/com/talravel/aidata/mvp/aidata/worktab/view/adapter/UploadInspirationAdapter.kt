/*
 * Binds a grid of picked image paths, where an entry equal to the string "add" is drawn as the add
 * button instead of a picture. Deleting and adding are handed to the two callbacks passed in, so
 * the owner keeps and edits the list.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class UploadInspirationAdapter(activity: Activity, deleteFunction: (Int, String) -> Unit, addFunction: () -> Unit)
    : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_upload_img) {
    private var mActivity = activity
    private var mDeleteFunction = deleteFunction
    private var mAddFunction = addFunction

    /**
     * Both branches set the visibility of all three views, because a recycled holder may have last
     * shown the other kind of cell.
     */
    override fun convert(helper: BaseViewHolder, item: String?) {
        if (item != "add") {
            GlideUtil.loadRoundedFormatLocal(mActivity, item, helper.itemView.findViewById<ImageView>(R.id.mIvPicture)!!, AppUtils.dp2px(4f))

            helper.itemView.findViewById<ImageView>(R.id.mIvPicture).visibility = View.VISIBLE
            helper.itemView.findViewById<ImageView>(R.id.mIvDelete).visibility = View.VISIBLE
            helper.itemView.findViewById<IconFontTextView>(R.id.mIvAdd).visibility = View.GONE

            helper.itemView.findViewById<ImageView>(R.id.mIvDelete).setOnClickListener {
                // layoutPosition is read when the click happens rather than at bind time, so it
                // gives the row's current place. A null item is passed on as an empty string.
                mDeleteFunction.invoke(helper.layoutPosition, item ?: "")
            }
        } else {
            helper.itemView.findViewById<ImageView>(R.id.mIvDelete).visibility = View.GONE
            helper.itemView.findViewById<ImageView>(R.id.mIvPicture).visibility = View.GONE
            helper.itemView.findViewById<IconFontTextView>(R.id.mIvAdd).visibility = View.VISIBLE
            helper.itemView.findViewById<IconFontTextView>(R.id.mIvAdd).setOnClickListener {
                mAddFunction.invoke()
            }
        }
    }
}
