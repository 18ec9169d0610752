/*
 * Shows PhoneAreaCodeController.areaCodeList in a bottom sheet. Tapping a row stores that row's cn
 * as the selected name, recolours all rows, passes the item to the registered callback and closes
 * the sheet. mSelectName is the one piece of state that convert reads to colour each row.
 * selectByName can be called before or after onCreate, because it only refreshes the adapter once
 * the adapter exists.
 */
package com.talravel.aidata.mvp.aidata.login.view.dialog.area_code

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogAreaCodeSeletBinding
import com.talravel.aidata.mvp.aidata.login.model.AreaCodeBean
import com.talravel.aidata.utils.AppUtils

/**
 * 手机号区号选择
 */
class PhoneAreaCodeSelectDialog(context: Context) :
    BaseBottomDialog<DialogAreaCodeSeletBinding>(context, R.layout.dialog_area_code_selet, DialogAreaCodeSeletBinding::inflate) {

    interface OnPhoneAreaCodeSelectCallback {
        fun onSelect(item: AreaCodeBean)
    }

    private var mCallback: OnPhoneAreaCodeSelectCallback? = null
    /**
     * Starts at PhoneAreaCodeController.DEFAULT_AREA_NAME, so that row is highlighted until
     * another name is chosen.
     */
    private var mSelectName: String = PhoneAreaCodeController.DEFAULT_AREA_NAME
    /**
     * Null until onCreate runs. A selectByName call made earlier only stores the name, and convert
     * applies it when the list first binds.
     */
    private var mAdapter: AreaCodeAdapter? = null

    override fun initView(rootView: View) {
        // Stretches the sheet to the full screen width and lets its height follow the content. The
        // window's default background is replaced with a transparent one.
        rootView.layoutParams?.width = AppUtils.getScreenWidth()
        rootView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.mTvTitle.text = "选择国家或地区"
        mBinding.ivClose.setOnClickListener { dismiss() }
        val adapter = AreaCodeAdapter()
        mAdapter = adapter
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = adapter
        adapter.setNewData(PhoneAreaCodeController.areaCodeList)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            mSelectName = item.cn
            // Redraws every row so the old highlight turns grey and the new one blue, before the
            // callback runs and the sheet closes.
            adapter.notifyDataSetChanged()
            mCallback?.onSelect(item)
            dismiss()
        }
    }

    fun setOnPhoneAreaCodeSelectCallback(callback: OnPhoneAreaCodeSelectCallback): PhoneAreaCodeSelectDialog {
        mCallback = callback
        return this
    }

    /**
     * 按地区名称选中；名称相同的区号（如美国、加拿大）以名称区分
     */
    fun selectByName(name: String): PhoneAreaCodeSelectDialog {
        mSelectName = name
        mAdapter?.notifyDataSetChanged()
        return this
    }

    private inner class AreaCodeAdapter : BaseQuickAdapter<AreaCodeBean, BaseViewHolder>(R.layout.adapter_area_code) {
        override fun convert(helper: BaseViewHolder, item: AreaCodeBean?) {
            // Matching is by cn, not by code, so two regions that share a dialling code are still
            // told apart. A null item never matches, because mSelectName is non-null, and it shows
            // empty texts.
            val selected = item?.cn == mSelectName
            val color = if (selected) Color.parseColor("#2F54EB") else Color.parseColor("#333333")
            helper.setText(R.id.tvName, item?.cn ?: "")
                .setText(R.id.tv_area_code, item?.code ?: "")
                .setTextColor(R.id.tvName, color)
                .setTextColor(R.id.tv_area_code, color)
        }
    }
}
