/*
 * Specializes the inspiration picture grid for batch review by adding a review-permission layer on
 * top of the parent's batch and normal bindings. In batch mode, each picture gets a darker
 * overlay, and when the limit flag is on, pictures without check permission are covered by a mask
 * and lose their selection icons. Normal mode lightens the overlay and hides that mask.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter.InspirationDetailAdapterV2
import com.talravel.aidata.widget.changeVisibleState

class BatchAuditAdapter(activity: Activity, layoutResId: Int) :
    InspirationDetailAdapterV2(activity, layoutResId) {

    /**
     * Controls whether permission is enforced during batch binding. Changing it through
     * `setEnableAuthLimit` triggers no refresh, so it takes effect only on rows bound afterwards.
     */
    private var mEnableAuthLimit = true

    override fun convertBatchMode(holder: BaseViewHolder, item: BasePictureBean) {
        // The parent binds first, so the view changes below override what it set.
        super.convertBatchMode(holder, item)
        val ivNoCheckAuthMask = holder.getView<View>(R.id.mNoCheckAuthMask)
        val bgMask = holder.getView<View>(R.id.mBgMask)
        val tvAuth = holder.getView<TextView>(R.id.mTvAuth)
        val ivCheck = holder.getView<ImageView>(R.id.mIconSelected)
        val ivUnselected = holder.getView<ImageView>(R.id.mIconUnselected)

        // The mask is hidden up front because the view may be recycled from a row that lacked
        // permission. Only the no-permission branch turns it back on.
        ivNoCheckAuthMask.visibility = View.GONE
        // Uses an ARGB color with alpha 0x40, noticeably darker than the 0x08 overlay used in
        // normal mode.
        bgMask.setBackgroundColor(Color.parseColor("#40000000"))
        // When the limit is off, the label text and icons are left exactly as the parent bound
        // them.
        if (mEnableAuthLimit) {
            if (item.hasCheckAuth()) {
                tvAuth.text = "可审核"
            } else {
                // Clears the label so that a recycled view does not keep the permitted text from a
                // previous row.
                tvAuth.text = ""
                ivNoCheckAuthMask.changeVisibleState(true)
                ivCheck.changeVisibleState(false)
                ivUnselected.changeVisibleState(false)
            }
        }
    }

    override fun convertNormalMode(holder: BaseViewHolder, item: BasePictureBean) {
        super.convertNormalMode(holder, item)
        val ivNoCheckAuthMask = holder.getView<View>(R.id.mNoCheckAuthMask)
        val bgMask = holder.getView<View>(R.id.mBgMask)
        bgMask.setBackgroundColor(Color.parseColor("#08000000"))
        // Removes any mask left over from batch mode, so rows switching back to normal mode show
        // no permission overlay.
        ivNoCheckAuthMask.changeVisibleState(false)
    }

    fun setEnableAuthLimit(enableAuthLimit: Boolean) {
        mEnableAuthLimit = enableAuthLimit
    }
}
