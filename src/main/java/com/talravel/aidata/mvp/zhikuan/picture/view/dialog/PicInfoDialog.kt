/*
 * Bottom dialog that shows the given list in a vertical RecyclerView, with a close icon and a
 * title that can be set. initView wires the adapter and keeps the title view. show hands the same
 * list object to the adapter again on every display. setTitle depends on initView having already
 * run.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogPicInfoBinding
import com.talravel.aidata.mvp.zhikuan.picture.model.CheckBlogCollectInfoBean
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.PicInfoAdapter

class PicInfoDialog(context: Context, private val mList: ArrayList<CheckBlogCollectInfoBean>):
    BaseBottomDialog<DialogPicInfoBinding>(context,R.layout.dialog_pic_info,DialogPicInfoBinding::inflate){
    private lateinit var mRootView:View
    private lateinit var mTvTitle:TextView

    private lateinit var mPicInfoAdapter:PicInfoAdapter

    override fun initView(rootView: View) {
        mRootView = rootView
        mPicInfoAdapter = PicInfoAdapter()
        mBinding.mRvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.mRvList.adapter =mPicInfoAdapter
        mBinding.mIconClose.setOnClickListener {
            dismiss()
        }
        mTvTitle = mBinding.mTvTitle

        // The list is loaded here and loaded again in show, so every display reloads it.
        mPicInfoAdapter.setNewData(mList)
    }

    /**
     * mTvTitle is lateinit. Calling this before initView throws
     * UninitializedPropertyAccessException.
     */
    fun setTitle(title:String){
        mTvTitle.text = title
    }

    override fun show() {
        super.show()

        mPicInfoAdapter.setNewData(mList)
    }


}
