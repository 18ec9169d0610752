/*
 * Shows a bottom dialog listing sample processes in a RecyclerView, and lets the user pick one.
 * setData fills the adapter and setSelectItem can preselect an entry. Tapping an item selects it
 * in the adapter, and the title bar's right-hand "确定" text reports the adapter's current selection
 * to the registered callback. initView runs while the base dialog is being constructed, so setData
 * and setSelectItem may be called only after construction.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogSampleProcessSelectBinding
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean
import com.talravel.aidata.mvp.goodidea.sample.view.adapter.SampleProcessSelectAdapter
import com.talravel.aidata.utils.AppUtils
import com.brisafen.titlebar.R as TitleBarR

/**
 * 选择样衣生产流程：列出团队的流程及其步骤，单选后点“确定”回调所选流程
 */
class SampleProcessSelectDialog(context: Context) :
    BaseBottomDialog<DialogSampleProcessSelectBinding>(context, R.layout.dialog_sample_process_select, DialogSampleProcessSelectBinding::inflate) {

    fun interface OnSelectCallback {
        fun onSelect(item: SampleProcessBean)
    }

    // 在父类构造时的 initView 中创建，不能带初始值，否则会被子类的属性初始化覆盖
    private lateinit var mAdapter: SampleProcessSelectAdapter
    /**
     * Set only through setOnSelectCallback. If it is never set, confirming just closes the dialog.
     */
    private var mCallback: OnSelectCallback? = null

    override fun initView(rootView: View) {
        // Stretches the content to the full screen width. If the root has no layout params yet,
        // both size lines do nothing.
        rootView.layoutParams?.width = AppUtils.getScreenWidth()
        rootView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Makes the window background transparent, so only the layout's own background shows
        // around the content.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        val adapter = SampleProcessSelectAdapter()
        mAdapter = adapter
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = adapter
        // Selection state lives in the adapter. The confirm handler reads it back from there
        // rather than tracking the position here.
        adapter.setOnItemClickListener { _, _, position -> adapter.select(position) }

        mBinding.mIconClose.setOnClickListener { dismiss() }
        mBinding.titleBar.navigation?.setNavigationTitle("选择生产流程")
        mBinding.titleBar.titleBarViewHolder
            ?.setVisible(TitleBarR.id.titleBarIvBack, false)
            ?.setVisible(TitleBarR.id.titleBarIvRightIcon, false)
            ?.setText(TitleBarR.id.titleBarTvRightText, "确定")
            ?.setVisible(TitleBarR.id.titleBarTvRightText, true)
            ?.setOnClickListener(TitleBarR.id.titleBarTvRightText) {
                // With no selection, confirming makes no callback. The dialog is dismissed in both
                // cases.
                val item = mAdapter.getSelectItem()
                if (item != null) {
                    mCallback?.onSelect(item)
                }
                dismiss()
            }
    }

    fun setOnSelectCallback(callback: OnSelectCallback) {
        mCallback = callback
    }

    fun setData(list: List<SampleProcessBean>) {
        // The adapter receives a new ArrayList copied from the argument, so later changes to the
        // caller's list are not seen here.
        mAdapter.setNewData(ArrayList(list))
    }

    /**
     * 预选某个流程，不在列表中时保持当前选择
     */
    fun setSelectItem(item: SampleProcessBean) {
        // The item is matched with equals against the adapter's current data, so this must follow
        // setData.
        val index = mAdapter.data.indexOf(item)
        if (index >= 0) {
            mAdapter.select(index)
        }
    }
}
