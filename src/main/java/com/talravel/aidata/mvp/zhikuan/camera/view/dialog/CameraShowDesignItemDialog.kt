/*
 * Bottom sheet that lists the design labels of one recognised box. initView does nothing here, so
 * the caller must call initRv with a platform id after constructing the dialog. initRv formats and
 * sorts mBean's labels, sets the title and fills the list.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.dialog

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogDesignItemBinding
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraDesignAdapter
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.utils.AppUtils

/**
 * Bottom sheet listing every design label recognised in a picture-search result, grouped and
 * sorted as in the result list; tapping a label opens its design detail on platformId.
 */
class CameraShowDesignItemDialog(
    context: Context,
    private val mFragment: Fragment,
    bean: PictureDetailBean.BoxLabelRet
) : BaseBottomDialog<DialogDesignItemBinding>(context, R.layout.dialog_design_item, DialogDesignItemBinding::inflate) {

    var mBean = bean

    override fun initView(rootView: View) {
    }

    fun initRv(platformId: Int) {
        // The title is taken from the formatted labels and the list from their sorted form. If
        // entry 1 is absent or empty, the template writes the text "null" into the title.
        val newList = AppUtils.formatLabelList(mBean)
        val labelList = AppUtils.sortLabel(newList)

        val str = String.format(
            AppUtils.getString(R.string.design_elements_with_content),
            "${newList[1]?.getOrNull(0)?.tag}"
        )
        mBinding.mTvDesignTitle.text = str

        mBinding.mRvDesign.layoutManager = LinearLayoutManager(context)
        val designAdapter = CameraDesignAdapter(mFragment, R.layout.item_camera_list_label_design)
        // The platform id is set before the data arrives, so every bound row already has it when a
        // label is tapped.
        designAdapter.mPlatformId = platformId
        mBinding.mRvDesign.adapter = designAdapter
        designAdapter.setNewData(labelList)
    }
}
