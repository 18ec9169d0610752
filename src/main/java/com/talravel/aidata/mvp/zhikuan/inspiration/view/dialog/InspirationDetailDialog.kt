/*
 * Fills a bottom sheet with one inspiration's details and shows only the actions the signed-in
 * user's permission codes allow. initView keeps the inflated root, and the caller then passes the
 * bean to initData, which fills the rows, hides empty ones and wires the click handlers. Each
 * permission check reads one code set when parentId is above zero and another when it is null or
 * zero. Clicks either go back to the host through the two constructor callbacks or start the edit
 * or member-management activity with the bean's id.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogInspirationDetailBinding
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.InspirationEditActivity
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.InspirationMemberAuthManageActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.TagAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils

class InspirationDetailDialog(private val mActivity: Activity,
                              private val onDeleteFunction: () -> Unit,
                              private val onLinkClickFunction: (String) -> Unit) :
    BaseBottomDialog<DialogInspirationDetailBinding>(mActivity,
        R.layout.dialog_inspiration_detail,
        DialogInspirationDetailBinding::inflate){
    private var mBean:InspirationDetailBean?=null
    /**
     * Kept so that initData can resize the sheet; it stays null until initView runs, and the
     * height step is then skipped by the safe calls.
     */
    private var mRootView:View?=null
    override fun initView(rootView:View){
        mRootView=rootView
    }
    /**
     * The binding must exist before this call, because the close-button line dereferences it with
     * a non-null assertion and throws otherwise.
     */
    fun initData(bean: InspirationDetailBean){
        mBean = bean

        mBinding!!.mIconClose.setOnClickListener {
            dismiss()
        }

        // The sheet height is the screen height minus dp2px(62f); for example, if dp2px(62f)
        // returns 186 on a 2340-pixel screen, the height is 2154.
        mRootView?.layoutParams?.height = AppUtils.getScreenHeight()-AppUtils.dp2px(62f)

        bean.loginUserInfo?.inspirationPermissions?.forEach {
            Log.d("quanxian",it)
        }
        mBinding?.mTvName?.text=bean.name

        // A null or empty parent name hides the whole parent row, not just its text.
        if(!bean.parentInspirationName.isNullOrEmpty()){
            mBinding?.mLlParent?.visibility = View.VISIBLE
            mBinding?.mTvParent?.text=bean.parentInspirationName
        }else{
            mBinding?.mLlParent?.visibility = View.GONE
        }

        mBinding?.mTvOwner?.text=bean.ownerName?:""
        mBinding?.mTvCreater?.text=bean.creator?.userName?:""

        mBinding?.mTvCreateDate?.text=DateUtils.formatToYMDHM(bean.createdAt,"yyyy.MM.dd/HH:mm")
        // When updatedAt is null or empty, the placeholder "无" is shown instead of a formatted
        // date.
        mBinding?.mTvLastUpdateTime?.text=if(bean.updatedAt.isNullOrEmpty()){
            "无"
        }else{
            DateUtils.formatToYMDHM(bean.updatedAt,"yyyy.MM.dd/HH:mm")
        }


        if(bean.introduction.isNullOrEmpty()){
            mBinding?.mTvDes?.visibility = View.GONE
        }else{
            mBinding?.mTvDes?.visibility = View.VISIBLE
            mBinding?.mTvDes?.text=bean.introduction
        }

        //协作成员权限，有父级时使用子级权限码
        val hasCooperationUser = if((bean.parentId?:0)>0){
            bean.loginUserInfo?.inspirationPermissions?.contains("FC07")==true
        }else{
            bean.loginUserInfo?.inspirationPermissions?.contains("F06")==true
        }

        // The collaborator row and its click handler exist only when the chosen code is present;
        // otherwise the row is gone and nothing is wired.
        if (hasCooperationUser){
            mBinding?.mLlCooperationUser?.visibility = View.VISIBLE
            // With five users named Alexander and Bo, this gives "Ale...、Bo等5人"; one user shows
            // just that name, and zero or null shows "无".
            mBinding?.mTvCooperationUser?.text = if ((bean.userList?.size?:0) >=2){
                "${bean.userList?.getOrNull(0)?.userName?.changeNameLength()?:""}、${bean.userList?.getOrNull(1)?.userName?.changeNameLength()?:""}等${bean.userList?.size?:0}人"
            }else{
                if(bean.userList?.size==1){
                    "${bean.userList?.getOrNull(0)?.userName?.changeNameLength()?:"无"}"
                }else{
                    "无"
                }
            }

            mBinding?.mIconNext?.visibility = View.VISIBLE
            mBinding?.mTvCooperationUser?.setOnClickListener {
                val intent = Intent(mActivity, InspirationMemberAuthManageActivity::class.java)
                intent.putExtra("id",bean.id)
                // This needs both codes of the chosen pair; because let runs on a nullable list, a
                // null permission list yields false.
                val hasAuthEditRole = bean.loginUserInfo?.inspirationPermissions.let { permissions ->
                    if ((bean.parentId?:0)>0){
                        permissions?.contains("FC08")==true && permissions?.contains("FC09")==true
                    }else{
                        permissions?.contains("F07")==true && permissions?.contains("F08")==true
                    }

                }
                intent.putExtra("hasAuthEditRole", hasAuthEditRole)
                // A top-level item sends the string "0" here together with isSub false.
                intent.putExtra("parentId", (bean.parentId?:0).toString())
                intent.putExtra("isSub",(bean.parentId?:0)>0)
                mActivity.startActivity(intent)
            }
        }else{
            mBinding?.mLlCooperationUser?.visibility = View.GONE
        }

        // Markers use the same summary format as collaborators but are shown without any
        // permission check.
        mBinding?.mTvMarker?.text = if ((bean.markerList?.size?:0) >=2){
            "${bean.markerList?.getOrNull(0)?.userName?.changeNameLength()?:""}、${bean.markerList?.getOrNull(1)?.userName?.changeNameLength()?:""}等${bean.markerList?.size?:0}人"
        }else{
            if (bean.markerList?.size==1){
                "${bean.markerList?.getOrNull(0)?.userName?.changeNameLength()?:"无"}"
            }else{
                "无"
            }
        }

        if (bean.relatedShopName.isNullOrEmpty()){
            mBinding?.mLlRelateShop?.visibility = View.GONE
        }else{
            mBinding?.mLlRelateShop?.visibility = View.VISIBLE
            mBinding?.mTvRelateShop?.text = bean.relatedShopName
            // The callback receives relatedShop, not the displayed name, and an empty string when
            // relatedShop is null, even though the row's visibility depends only on the name.
            mBinding?.mTvRelateShop?.setOnClickListener {
                onLinkClickFunction.invoke(bean.relatedShop?:"")
            }
        }

        if (bean.relatedInspirationName.isNullOrEmpty()){
            mBinding?.mLlRelateInspiration?.visibility = View.GONE
        }else{
            mBinding?.mLlRelateInspiration?.visibility = View.VISIBLE
            mBinding?.mTvRelateInspiration?.text = bean.relatedInspirationName
        }

        //删除按钮权限
        val hasDeleteAuth = if((bean.parentId?:0)>0){
            bean.loginUserInfo?.inspirationPermissions?.contains("FC05")==true
        }else{
            bean.loginUserInfo?.inspirationPermissions?.contains("F04")==true
        }
        if (hasDeleteAuth){
            mBinding?.mTvDelete?.visibility = View.VISIBLE
            // Delete only invokes the host callback and leaves the sheet open, so dismissing or
            // confirming is up to the caller.
            mBinding?.mTvDelete?.setOnClickListener {
                onDeleteFunction.invoke()
            }
        }else{
            mBinding?.mTvDelete?.visibility = View.GONE
        }

        //编辑按钮权限
        val hasEditAuth = if((bean.parentId?:0)>0){
            bean.loginUserInfo?.inspirationPermissions?.contains("FC04")==true
        }else{
            bean.loginUserInfo?.inspirationPermissions?.contains("F03")==true
        }
        if (hasEditAuth){
            mBinding?.mTvEdit?.visibility = View.VISIBLE
            mBinding?.mTvEdit?.setOnClickListener {
                //跳转至编辑页
                val intent = Intent(mActivity, InspirationEditActivity::class.java)
                intent.putExtra("id",bean.id)
                // A child item passes its parent id and name to the editor, while a top-level item
                // sends isHideParent instead.
                if ((bean.parentId?:0)>0){
                    intent.putExtra("parentId",(bean.parentId?:0).toString())
                    intent.putExtra("parentName",bean.parentInspirationName?:"")
                }else{
                    intent.putExtra("isHideParent",true)
                }
                mActivity.startActivity(intent)
                // The sheet is dismissed after the editor starts, so it does not remain over the
                // edit screen.
                dismiss()
            }
        }else{
            mBinding?.mTvEdit?.visibility = View.GONE
        }

        // Only a non-null empty list hides the tags; a null list takes the else branch and is
        // handed to setNewData.
        if (bean.tagNameList?.isEmpty() == true){
            mBinding?.mRvTagList?.visibility = View.GONE
        }else{
            mBinding?.mRvTagList?.visibility = View.VISIBLE
            val tagAdapter = TagAdapter(R.layout.item_search_blogger_tag)
            mBinding?.mRvTagList?.adapter = tagAdapter
            mBinding?.mRvTagList?.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            tagAdapter.setNewData(bean.tagNameList)
        }
    }

    /**
     * Names longer than three characters are cut to three plus "...", so "Alexander" becomes
     * "Ale..." while a three-character name is kept whole.
     */
    private fun String.changeNameLength():String{
        return if (this.length>3){
            this.substring(0,3)+"..."
        }else{
            this
        }
    }
}
