/*
 * Binds SamplePicInfoBean rows into item_sample by default. The name goes to the title, the sample
 * code to the detail, and the main image is loaded with corners rounded by 4dp converted to
 * pixels. The class is open, so a subclass can pass another layout with the same view ids and
 * reuse this binding.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.adapter

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

open class SampleAdapter(activity: Activity, layoutId: Int = R.layout.item_sample) :
    BaseQuickAdapter<SamplePicInfoBean, BaseViewHolder>(layoutId) {

    /**
     * Held for the adapter's lifetime as the context for each image load.
     */
    private var mActivity: Activity = activity

    override fun convert(helper: BaseViewHolder, item: SamplePicInfoBean?) {
        val mTvTitle = helper.getView<TextView>(R.id.mTvTitle)
        val mTvDetail = helper.getView<TextView>(R.id.mTvDetail)
        val mIvCover = helper.getView<ImageView>(R.id.mIvCover)

        mTvTitle.text = item?.name
        // A null item or a missing code gives an empty detail.
        mTvDetail.text = item?.sampleCode?:""

        // A null item or a missing URL passes an empty string to the loader.
        GlideUtil.loadRoundedImage(mActivity,item?.mainImgUrl?:"",mIvCover, AppUtils.dp2px(4f))

    }

}
