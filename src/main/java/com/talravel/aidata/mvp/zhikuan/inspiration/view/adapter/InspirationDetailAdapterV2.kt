/*
 * Binds cards in a two-column picture grid, adding an audit tag and a switch between normal
 * browsing and batch selection on top of ZkBasePictureAdapter's binding. bindView runs the base
 * binding first. It then sets the tag from markStatus when the user holds a write permission, and
 * hands off to convertBatchMode or convertNormalMode depending on mIsBatch. Each mode method
 * resets every view the other one changes, so a recycled card never keeps the look of the other
 * mode. setIsBatch flips the shared flag and rebinds all rows.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.manager.AuditManager
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.AppUtils

open class InspirationDetailAdapterV2(activity: Activity, layoutRes: Int) :
    ZkBasePictureAdapter(activity, layoutRes) {
    
    override var mIsAll: Boolean = true
    
    /**
     * 是否批量操作模式
     */
    var mIsBatch: Boolean = false
    
    /**
     * 设置批量操作模式
     */
    fun setIsBatch(isBatch: Boolean) {
        // Returning early when the mode is unchanged avoids a full notifyDataSetChanged rebind of
        // every visible card.
        if (isBatch == mIsBatch) return
        mIsBatch = isBatch
        notifyDataSetChanged()
    }
    
    /**
     * Two columns share the screen width minus 15dp of spacing; on a 1080 px screen where 15dp is
     * 45 px, each picture is (1080 - 45) / 2 wide.
     */
    override fun getPictureWidth() = (AppUtils.getScreenWidth() - AppUtils.dp2px(15f)) / 2
    
    override fun bindView(helper: BaseViewHolder, item: BasePictureBean) {
        // The base binding runs first, so everything set below is applied after it and wins over
        // any value it put on the same views.
        super.bindView(helper, item)
        
        // 处理审核标记显示逻辑
        val mCbMark = helper.getView<TextView>(R.id.picture_tag)
        val loginUserInfo = item.loginUserInfo
        // Either code FS06 or FCS07 shows the tag; a null user info or null permission list counts
        // as having neither, and the tag is hidden.
        val hasInspirationWritePermission = loginUserInfo?.inspirationPermissions?.contains("FS06") == true ||
                loginUserInfo?.inspirationPermissions?.contains("FCS07") == true
        
        if (hasInspirationWritePermission) {
            mCbMark.text = AuditManager.getPermissionText(item.markStatus, item.markTimes, item.needMarkTimes)
            mCbMark.visibility = View.VISIBLE
            // 设置图标
            when (item.markStatus) {
                0 -> mCbMark.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(mContext, R.drawable.shape_radius_3dp_fff0a327),
                    null, null, null
                )
                1 -> mCbMark.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(mContext, R.drawable.shape_radius_3dp_ff52c41a),
                    null, null, null
                )
                2 -> mCbMark.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(mContext, R.drawable.shape_radius_3dp_ffff5555),
                    null, null, null
                )
                3 -> mCbMark.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(mContext, 
                        if ((item.markTimes ?: 0) <= 0) R.drawable.shape_radius_3dp_fff0a327
                        else R.drawable.shape_radius_3dp_ff52c41a),
                    null, null, null
                )
            }
        } else {
            mCbMark.visibility = View.GONE
        }
        
        // 批量操作模式处理
        if (mIsBatch) {
            convertBatchMode(helper, item)
        } else {
            convertNormalMode(helper, item)
        }
    }
    
    /**
     * 批量操作模式
     */
    protected open fun convertBatchMode(helper: BaseViewHolder, item: BasePictureBean) {
        val mCbMark = helper.getView<TextView>(R.id.picture_tag)
        val mLlPlay = helper.getView<View>(R.id.mLlPlay)
        val mImgChooseNum = helper.getView<View>(R.id.mImgChooseNum)
        val mIconUnselected = helper.getView<View>(R.id.mIconUnselected)
        val mIvChecked = helper.getView<View>(R.id.mIvChecked)
        val mTvAuth = helper.getView<TextView>(R.id.mTvAuth)
        
        mCbMark.setBackgroundResource(R.drawable.shape_e6ffff_4)
        // The cast requires picture_tag's parent to be a ConstraintLayout; with any other parent
        // the params are another class and the cast throws ClassCastException.
        val layoutParams = mCbMark.layoutParams as ConstraintLayout.LayoutParams
        // Batch mode insets the tag 4dp from the top and left, and convertNormalMode sets it back
        // to zero; reassigning the params makes the view request a new layout.
        layoutParams.setMargins(AppUtils.dp2px(4f), AppUtils.dp2px(4f), 0, 0)
        mCbMark.layoutParams = layoutParams
        // The play and image-count overlays are hidden in batch mode whatever the media type.
        mLlPlay.visibility = View.GONE
        mImgChooseNum.visibility = View.GONE
        
        // 选中状态
        if (item.isBatchOpSelected) {
            mIconUnselected.visibility = View.GONE
            mIvChecked.visibility = View.VISIBLE
        } else {
            mIconUnselected.visibility = View.VISIBLE
            mIvChecked.visibility = View.GONE
        }
        
        // 权限文字 - 有权限时显示"可移动/删除"
        mTvAuth.visibility = View.VISIBLE
        val loginUserInfo = item.loginUserInfo
        // FS03 or FCS03 fills the label; without either, the label stays visible but its text is
        // empty.
        val hasPermission = loginUserInfo?.inspirationPermissions?.contains("FS03") == true ||
                loginUserInfo?.inspirationPermissions?.contains("FCS03") == true
        mTvAuth.text = if (hasPermission) "可移动/删除" else ""
    }
    
    /**
     * 普通模式
     */
    protected open fun convertNormalMode(helper: BaseViewHolder, item: BasePictureBean) {
        val mCbMark = helper.getView<TextView>(R.id.picture_tag)
        val mLlPlay = helper.getView<View>(R.id.mLlPlay)
        val mImgChooseNum = helper.getView<View>(R.id.mImgChooseNum)
        val mIconUnselected = helper.getView<View>(R.id.mIconUnselected)
        val mIvChecked = helper.getView<View>(R.id.mIvChecked)
        val mTvAuth = helper.getView<TextView>(R.id.mTvAuth)
        
        mCbMark.setBackgroundResource(R.drawable.shape_e6ffffff_rb_4dp)
        val layoutParams = mCbMark.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, 0, 0, 0)
        mCbMark.layoutParams = layoutParams
        mTvAuth.visibility = View.GONE
        mIconUnselected.visibility = View.GONE
        mIvChecked.visibility = View.GONE
        
        // Only a noteType of exactly "video" counts as video; a null xhsDataDTO or any other type
        // falls through to the image branch.
        val isVideo = item.xhsDataDTO?.noteType == "video"
        if (isVideo) {
            mLlPlay.visibility = View.VISIBLE
            mImgChooseNum.visibility = View.GONE
        } else {
            mLlPlay.visibility = View.GONE
            // A null imageNum counts as 0, so the count badge shows only for two or more images.
            if ((item.imageNum ?: 0) > 1) {
                mImgChooseNum.visibility = View.VISIBLE
            } else {
                mImgChooseNum.visibility = View.GONE
            }
        }
    }
}
