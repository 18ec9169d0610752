/*
 * Extends the base picture binding with a review-status label and icon rules for a two-column
 * detail grid. The label appears only for users holding either inspiration permission code. Batch
 * mode, switched through setIsBatch, hides the video and multi-image icons, and changing it
 * rebinds every row.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.AppUtils

class InspirationDetailAdapter(activity: Activity, layoutRes: Int) : ZkBasePictureAdapter(activity, layoutRes) {
    /**
     * Read on every bind; change it through setIsBatch, since assigning it directly does not
     * redraw the rows.
     */
    var mIsBatch: Boolean = false

    override var mIsAll: Boolean = true

    fun setIsBatch(isBatch: Boolean) {
        // Skipping an unchanged mode avoids a full rebind.
        if (isBatch == mIsBatch) {
            return
        }
        mIsBatch = isBatch
        notifyDataSetChanged()
    }

    override fun getPictureWidth(): Int {
        val space = AppUtils.dp2px(15F)
        // Example: on a 1080 px screen at density 3, (1080 - 45) / 2 = 517 px after integer
        // division.
        return (AppUtils.getScreenWidth() - space) / 2
    }


    override fun bindView(helper: BaseViewHolder, item: BasePictureBean) {
        super.bindView(helper, item)
        //有标记灵感的权限
        val hasPermissionMark = (item.loginUserInfo?.inspirationPermissions?.contains("FS06") == true)
                || (item.loginUserInfo?.inspirationPermissions?.contains("FCS07") == true)
        // Missing user info or a null permission list counts as no permission, because "== true"
        // rejects null.
        if (hasPermissionMark) {
            // Status 1 shows green "已通过" and status 2 shows red "已拒回"; any other value hides the
            // label.
            if (item.markStatus == 1) {
                helper.itemView.findViewById<TextView>(R.id.mTvMarkStatus).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvMarkStatus).setTextColor(mActivity.resources.getColor(R.color.green_52c41a))
                helper.itemView.findViewById<TextView>(R.id.mTvMarkStatus).text = "已通过"
            } else if (item.markStatus == 2) {
                helper.itemView.findViewById<TextView>(R.id.mTvMarkStatus).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvMarkStatus).setTextColor(mActivity.resources.getColor(R.color.red_ff5555))
                helper.itemView.findViewById<TextView>(R.id.mTvMarkStatus).text = "已拒回"
            } else {
                helper.itemView.findViewById<TextView>(R.id.mTvMarkStatus).visibility = View.GONE
            }
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvMarkStatus).visibility = View.GONE
        }

        // In batch mode both icons are hidden whatever the item holds.
        if (mIsBatch) {
            helper.itemView.findViewById<ImageView>(R.id.mIconVideo).visibility = View.GONE
            helper.itemView.findViewById<ImageView>(R.id.mIvMultiple).visibility = View.GONE
        } else {
            // A video note wins over multiple images: a video with imageNum 3 shows only the video
            // icon.
            var isIconVisible = item.xhsDataDTO?.noteType == "video"
            if (isIconVisible) {
                helper.itemView.findViewById<ImageView>(R.id.mIconVideo).visibility = View.VISIBLE
                helper.itemView.findViewById<ImageView>(R.id.mIvMultiple).visibility = View.GONE
            } else {
                helper.itemView.findViewById<ImageView>(R.id.mIconVideo).visibility = View.GONE
                // A null imageNum counts as 0, so the multi-image icon needs at least 2 images.
                if ((item.imageNum ?: 0) > 1) {
                    helper.itemView.findViewById<ImageView>(R.id.mIvMultiple).visibility = View.VISIBLE
                } else {
                    helper.itemView.findViewById<ImageView>(R.id.mIvMultiple).visibility = View.GONE
                }
            }
        }


    }
}
