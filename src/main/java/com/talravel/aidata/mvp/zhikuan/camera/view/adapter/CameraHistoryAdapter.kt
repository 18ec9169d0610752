/*
 * Lists upload-history entries, each with a date and a nested three-column grid of its picture
 * URLs. Every bind builds a fresh CameraHistoryPictureAdapter and GridLayoutManager for the row's
 * inner list, then fills it from mainUrlList. Tapping a picture passes its URL to the callback
 * given in the constructor.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.adapter

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemCameraHistoryBinding
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgHistoryModel
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

class CameraHistoryAdapter(activity: Activity, layoutRes: Int, function:(url:String)->Unit):
    BaseQuickAdapter<ImgHistoryModel, BaseViewHolder>(layoutRes) {

    private val mActivity: Activity = activity
    private val mOnPictureClick: (url:String)->Unit = function

    override fun convert(helper: BaseViewHolder, item: ImgHistoryModel?) {
        helper.let {
            val mBinding = ItemCameraHistoryBinding.bind(it.itemView)

            val mAdapter = CameraHistoryPictureAdapter(mActivity,R.layout.item_camera_history_picture)

            mBinding.mTvDate.text = item?.createdAt

            mBinding.mRvList.layoutManager = GridLayoutManager(mActivity, 3)
            mBinding.mRvList.adapter = mAdapter

            // Each bind adds one decoration, so existing ones are cleared first; otherwise a
            // recycled row would accumulate extra spacing.
            for (i in 0 until mBinding.mRvList.itemDecorationCount) {
                mBinding.mRvList.removeItemDecorationAt(i)
            }

            mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(17, AppUtils.dp2px(5f)))

            // The position indexes the inner adapter's data, so the callback receives that
            // picture's URL string.
            mAdapter.setOnItemClickListener { _, _, position ->
                mOnPictureClick(mAdapter.data[position])
            }

            mAdapter.setNewData(item?.mainUrlList)
        }
    }
}
