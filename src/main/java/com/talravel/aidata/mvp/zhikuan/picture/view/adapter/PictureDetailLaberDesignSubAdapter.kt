/*
 * Binds each row to one group of labels that share a type, showing a type heading and the group's
 * tags in a flow layout. The heading comes from the first label's type, and the tags are mapped to
 * strings in item order so a tapped position finds its text in the same list. Tapping a tag opens
 * DesignDetailActivity with the platform, heading and tag value when AppUtils.checkHasZkAuth()
 * passes. Otherwise it opens ContractUsActivity.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.zhikuan.design.view.activity.DesignDetailActivity
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter
import com.talravel.aidata.widget.flow.TagFlowLayout
import com.talravel.aidata.network.support.ApiConstants

class PictureDetailLaberDesignSubAdapter(var mFragment: Fragment, layoutRes: Int) : BaseQuickAdapter<ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>, BaseViewHolder>(layoutRes) {
    /**
     * Read when a tag is clicked, not at bind time, so a value assigned later still reaches rows
     * that are already bound.
     */
    var mPlatformId: Int = ApiConstants.PLATFORM_ID_INS
    override fun convert(helper: BaseViewHolder, item: ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>) {
        // An empty group or a null type gives -1, which getTypeName maps to the general
        // design-element heading.
        val tagType=item.getOrNull(0)?.type?:-1;
        helper.itemView.findViewById<TextView>(R.id.mTvLabelName).textSize = 12f;
        helper.itemView.findViewById<TextView>(R.id.mTvLabelName).setTextColor(mContext.resources.getColor(R.color.gray_85))
        helper.itemView.findViewById<TextView>(R.id.mTvLabelName).text = getTypeName(tagType)
        val list = arrayListOf<String>()
        // Null entries and null tags become empty strings, so the list keeps one slot per item and
        // click positions stay aligned.
        item.forEachIndexed { _, finalLabelArray ->
            list.add(finalLabelArray?.tag ?: "")
        }
        helper.itemView.findViewById<TagFlowLayout>(R.id.mTflTag).adapter = object : TagAdapter<String>(list) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                // Passing false for attachToRoot leaves adding the inflated tag view to the flow
                // layout itself.
                return LayoutInflater.from(parent?.context).inflate(R.layout.item_picture_detail_text_label,
                        helper.itemView.findViewById<TagFlowLayout>(R.id.mTflTag), false).apply {
                    findViewById<TextView>(R.id.mTvLabelName).text = t
                }

            }

        }
        helper.itemView.findViewById<TagFlowLayout>(R.id.mTflTag).setOnTagClickListener { _, position, _ ->
            if (AppUtils.checkHasZkAuth()) {
                val intent = Intent(mFragment.activity, DesignDetailActivity::class.java)
                intent.putExtra("platformId", mPlatformId)
                intent.putExtra("name", helper.itemView.findViewById<TextView>(R.id.mTvLabelName).text.toString())
                // getOrNull yields a null extra instead of throwing if the position is outside the
                // list.
                intent.putExtra("value", list.getOrNull(position))
                mFragment.activity?.startActivity(intent)
            } else {
                // Unlike the authorized branch, which skips startActivity when the fragment has no
                // activity, requireActivity throws IllegalStateException here if the fragment is
                // detached.
                val intent = Intent(mFragment.requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                mFragment.requireActivity().startActivity(intent)
            }
            // Returning true marks the tag click as handled.
            true
        }
    }

    /**
     * Any type code not listed gives an empty string, leaving the heading blank.
     */
    private fun getTypeName(type: Int): String {
        return when (type) {
            -1 -> "设计要素"
            2 -> "颜色"
            3 -> "图案"
            4 -> "面料"
            5 -> "工艺"
            8 -> "辅料"
            11 -> "风格"
            13 -> "廓形"
            20 -> "领型"
            else -> {
                ""
            }
        }
    }
}
