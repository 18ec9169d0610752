/*
 * A bottom sheet that shows a titled set of tags from a ZxhExtraInfoBean in a flow layout.
 * initView builds the tag adapter over an empty list, and setDataList later stores the bean, hands
 * its dataList to that adapter and sets the title. The stored bean's type controls both the "#"
 * prefix on each label and whether tapping a tag opens brand details, so setDataList must run
 * after initView for the data to show.
 */
package com.talravel.aidata.mvp.zxh.note.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogZxhNoteDetailExtraInfoBinding
import com.talravel.aidata.mvp.zxh.brand.view.activity.ZxhBrandDetailActivity
import com.talravel.aidata.mvp.zxh.note.model.Item
import com.talravel.aidata.mvp.zxh.note.model.ZxhExtraInfoBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter

class ZxhNoteDetailNoteExtraInfoDialog constructor(
    context: Context
) :
    BaseBottomDialog<DialogZxhNoteDetailExtraInfoBinding>(
        context,
        R.layout.dialog_zxh_note_detail_extra_info,
        DialogZxhNoteDetailExtraInfoBinding::inflate
    ) {

    private var mHostBean: ZxhExtraInfoBean? = null
    private var mTagAdapter: TagAdapter<Item>? = null

    override fun initView(rootView: View) {
        mBinding.mIconClose.setOnClickListener { dismiss() }

        mTagAdapter = object : TagAdapter<Item>(emptyList()) {

            override fun getView(parent: FlowLayout, position: Int, t: Item): View {
                val tv = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_zxh_note_detail_tag, parent, false) as TextView
                // The prefix is chosen when each tag view is built, from the bean stored at that
                // time; e.g. a topic item named "food" shows "#food", while other types show just
                // "food".
                tv.text = (if (mHostBean?.type == ZxhExtraInfoBean.TYPE_TOPIC) "#" else "") + t.name
                tv.setTextColor(t.tagColor)
                return tv
            }
        }

        mBinding.mTagFlowLayout.adapter = mTagAdapter
        mBinding.mTagFlowLayout.setOnTagClickListener { _, position, _ ->
            val info = mTagAdapter?.getItem(position) ?: return@setOnTagClickListener true
            // Only brand tags navigate, using the item id; taps on other types are still consumed
            // by the true below.
            if (mHostBean?.type == ZxhExtraInfoBean.TYPE_BRAND) {
                ZxhBrandDetailActivity.startActivity(context, info.id)
            }
            true
        }
    }

    override fun refreshViewProperty(rootView: View) {
        super.refreshViewProperty(rootView)
        // Sets a minimum height of 30% of the screen height, e.g. 2000 px gives 600 px.
        rootView.minimumHeight = (AppUtils.getScreenHeight() * 0.3).toInt()
        rootView.setBackgroundResource(R.drawable.shape_ffffff_left_top_right_top_16dp)
    }

    fun setDataList(bean: ZxhExtraInfoBean) {
        // The bean is stored before the adapter is refreshed, so getView reads the new type when
        // it rebuilds the tags.
        mHostBean = bean
        mTagAdapter?.setNewData(bean.dataList)
        mBinding.mTvTitle.text = bean.name
    }
}
