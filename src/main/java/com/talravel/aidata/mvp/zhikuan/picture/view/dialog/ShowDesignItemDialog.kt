/*
 * Bottom dialog that shows a titled list of labels built from one box-label bean. initView only
 * stores the root view. All content comes from initRv, which formats and sorts the bean's labels,
 * puts a heading above them and binds them to a new adapter tagged with the given platform id.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.dialog

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogDesignItemBinding
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.LabelDesignAdapter
import com.talravel.aidata.utils.AppUtils

class ShowDesignItemDialog(context: Context, private val mFragment: Fragment, bean: PictureDetailBean.BoxLabelRet):
    BaseBottomDialog<DialogDesignItemBinding>(context, R.layout.dialog_design_item, DialogDesignItemBinding::inflate){
    /**
     * initRv reads mBean when it is called, so assigning a new bean beforehand changes what gets
     * shown.
     */
    var mBean = bean
    private lateinit var mView: View
    private lateinit var mDesignAdapter: LabelDesignAdapter
    override fun initView(rootView: View) {
        mView = rootView
    }

    fun initRv(platformId:Int){
        val newList = AppUtils.formatLabelList(mBean)
        val labelList = AppUtils.sortLabel(newList)

        val list1 = newList[1]
        // If newList[1] is null or empty, the safe-call chain yields null and the template inserts
        // the text "null".
        val str = String.format(AppUtils.getString(R.string.design_elements_with_content),"${list1?.getOrNull(0)?.tag}")
        mBinding.mTvDesignTitle.text = str

        mBinding.mRvDesign.layoutManager = LinearLayoutManager(context)
        // Each initRv call creates a new adapter, which replaces the previous list instead of
        // adding to it.
        mDesignAdapter = LabelDesignAdapter(mFragment, R.layout.item_label_design)
        mDesignAdapter.mPlatformId = platformId
        mBinding.mRvDesign.adapter = mDesignAdapter
        // The rows use the sorted labelList, while the heading above was taken from the unsorted
        // newList.
        mDesignAdapter.setNewData(labelList)

    }
}
