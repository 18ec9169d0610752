/*
 * Lists team members, each with a role badge, an avatar and a button that toggles whether the
 * member is in the share list. mUserList holds the ids of members marked as shared. bindView reads
 * it to style each button, while the button's click handler edits it in place, restyles only that
 * button and reports the change through the callback set by clickEvent. Avatars load through
 * mActivity when it is set, and otherwise through mFragment.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemInspirationMenberListBinding
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class InspirationEditAdapter(
    var mcontext: Context,
    var mFragment: Fragment? = null,
    var mActivity: Activity? = null, layoutRes: Int
) : BaseQuickAdapter<MemberInfoBean, BaseViewHolder>(layoutRes) {
    /**
     * Ids of members currently marked as shared; null and empty are handled the same way, and a
     * member with a null id is stored as an empty string.
     */
    var mUserList: ArrayList<String>? = null
    /**
     * Because this is lateinit, clickEvent must be called before any share button is tapped, or
     * the tap throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnClick: (item: MemberInfoBean,isSelect:Int) -> Unit
    var mCreatorId:String = ""

    fun setCreatorId(creatorId: String) {
        mCreatorId = creatorId
    }

    override fun convert(helper: BaseViewHolder, item: MemberInfoBean) {
        // Both steps run on every bind, so a reused row gets a fresh click listener that captures
        // the current item.
        bindView(helper, item)
        bindPictureEvent(item, helper)
    }

    fun clickEvent(function: (item: MemberInfoBean,isSelect :Int) -> Unit) {
        mOnClick = function
    }

    private fun bindPictureEvent(item: MemberInfoBean, helper: BaseViewHolder) {
        val binding = ItemInspirationMenberListBinding.bind(helper.itemView)
        item.let {
            // Only this button is restyled and nothing is notified, so other rows keep their look
            // until they are rebound.
            binding.mTvAdd.setOnClickListener {
                // The first share on a null or empty list creates a new list holding only this id.
                if (mUserList == null || mUserList!!.isEmpty()){
                    //已分享
                    binding.mTvAdd.setText(AppUtils.getString(R.string.share_already))
                    binding.mTvAdd.background = AppUtils.getDrawable(R.drawable.ideas_unshare_shape)
                    binding.mTvAdd.setTextColor(AppUtils.getColor(R.color.gray_e6))
                    mUserList = ArrayList()
                    mUserList?.add(item.id?:"")
                    mOnClick(item,0)// -0 分享
                }else if (checkID(item)){
                    //去分享
                    binding.mTvAdd.setText(AppUtils.getString(R.string.share))
                    binding.mTvAdd.background = AppUtils.getDrawable(R.drawable.ideas_share_shape)
                    binding.mTvAdd.setTextColor(AppUtils.getColor(R.color.blue_2f54eb))
                    mUserList?.remove(item.id?:"")
                    mOnClick(item,1)// 1 取消分享
                }else{
                    //已分享
                    binding.mTvAdd.setText(AppUtils.getString(R.string.share_already))
                    binding.mTvAdd.background = AppUtils.getDrawable(R.drawable.ideas_unshare_shape)
                    binding.mTvAdd.setTextColor(AppUtils.getColor(R.color.gray_e6))
                    // A member not yet in a non-empty list is appended; checkID runs first, so a
                    // click never adds an id that is already present.
                    mUserList?.add(item.id?:"")
                    mOnClick(item,0)// -0 分享
                }

            }
        }

    }


    private fun bindView(helper: BaseViewHolder, item: MemberInfoBean) {
        val binding = ItemInspirationMenberListBinding.bind(helper.itemView)
        item.let {
            binding.mTvName.setText(it.name)
            // With no shared ids, every member shows the share style; otherwise checkID decides
            // between the shared and share styles.
            if (mUserList == null || mUserList!!.isEmpty()) {
                binding.mTvAdd.setText(AppUtils.getString(R.string.share))
                binding.mTvAdd.background = AppUtils.getDrawable(R.drawable.ideas_share_shape)
                binding.mTvAdd.setTextColor(AppUtils.getColor(R.color.blue_2f54eb))
            } else {
                if (checkID(item)) {
                    //已分享
                    binding.mTvAdd.setText(AppUtils.getString(R.string.share_already))
                    binding.mTvAdd.background = AppUtils.getDrawable(R.drawable.ideas_unshare_shape)
                    binding.mTvAdd.setTextColor(AppUtils.getColor(R.color.gray_e6))
                } else {
                    //去分享
                    binding.mTvAdd.setText(AppUtils.getString(R.string.share))
                    binding.mTvAdd.background = AppUtils.getDrawable(R.drawable.ideas_share_shape)
                    binding.mTvAdd.setTextColor(AppUtils.getColor(R.color.blue_2f54eb))
                }

            }

            val mTvType = binding.mTvType
            // memberType "1" shows the badge; "2" and any other value still set its text and
            // colours but leave it hidden.
            when (it.memberType) {

                "1" -> {
                    mTvType.visibility = View.VISIBLE
                    helper.setText(R.id.mTvType, "超级管理员")
                    mTvType.setTextColor(ContextCompat.getColor(mcontext, R.color.purple))
                    mTvType.background =
                        ContextCompat.getDrawable(mcontext, R.drawable.team_purple_shape)
                }

                "2" -> {
                    mTvType.visibility = View.GONE
                    helper.setText(R.id.mTvType, "管理员")
                    mTvType.setTextColor(ContextCompat.getColor(mcontext, R.color.app_color))
                    mTvType.background =
                        ContextCompat.getDrawable(mcontext, R.drawable.team_blue_shape)
                }

                else -> {
                    mTvType.visibility = View.GONE
                    helper.setText(R.id.mTvType, "成员")
                    mTvType.setTextColor(ContextCompat.getColor(mcontext, R.color.green_1ad295))
                    mTvType.background =
                        ContextCompat.getDrawable(mcontext, R.drawable.team_green_shape)
                }

            }

            //头像
            if (mActivity!=null){
                // mActivity is used when set; otherwise mFragment is force-unwrapped, so it must
                // be non-null whenever mActivity is null.
                GlideUtil.loadUserCircle(
                    mActivity!!,
                    it.avatar,
                    binding.mIvCover
                )
            }else{
                GlideUtil.loadUserCircle(
                    mFragment!!,
                    it.avatar,
                    binding.mIvCover
                )
            }

        }

    }

    /**
     * Linear scan using string equality over the stored ids; returns false when the list is null.
     */
    private fun checkID(item: MemberInfoBean): Boolean {
        if (mUserList!=null) {
            for (i in mUserList!!){
                if (i == item.id)return true
            }
        }
        return false
    }
}
