/*
 * Shows a bottom sheet listing the design elements of one PictureDetailBean.BoxLabelRet, grouped
 * by element type. initRv sets up the title and list and must be called explicitly, because
 * initView does nothing. setData turns each "type:content" label into rows, merging labels that
 * share a type. Colour types also get a hex code per content.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.dialog

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogDesignItemBinding
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.GoodsLabelDesignBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.GoodsLabelDesignAdapter
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.utils.AppUtils

/**
 * @Desc : 设计元素弹窗
 */
class TiktokShowDesignItemDialog(context: Context, var mBean: PictureDetailBean.BoxLabelRet) :
    BaseBottomDialog<DialogDesignItemBinding>(context, R.layout.dialog_design_item, DialogDesignItemBinding::inflate) {

    override fun initView(rootView: View) {

    }

    private lateinit var mDesignAdapter: GoodsLabelDesignAdapter

    /**
     * 设置设计元素列表
     */
    fun initRv(platformId: Int) {
        // The title uses the tag of the first entry at index 1 of the formatted labels, and that
        // tag is null when the entry is missing.
        val list = AppUtils.formatLabelList(mBean)[1]
        mBinding.mTvDesignTitle.text =
            java.lang.String.format(AppUtils.getString(R.string.design_elements_with_content), list?.getOrNull(0)?.tag)
        mBinding.mRvDesign.layoutManager = LinearLayoutManager(context)
        mDesignAdapter = GoodsLabelDesignAdapter(R.layout.item_label_design)
        mDesignAdapter.mPlatformId = platformId
        mBinding.mRvDesign.adapter = mDesignAdapter


        // Rows come from parsing mBean.labelArray directly, not from the formatted list used for
        // the title.
        mDesignAdapter.setNewData(setData(mBean))

    }

    /**
     * 处理设计元素数据
     */
    private fun setData(bean: PictureDetailBean.BoxLabelRet): ArrayList<GoodsLabelDesignBean> {
        val list = ArrayList<GoodsLabelDesignBean>()
        bean.labelArray?.forEach { labelName ->
            val type = labelName?.split(":")?.getOrNull(0) ?: ""
            val content = labelName?.split(":")?.getOrNull(1) ?: ""
            // For "颜色:红#FF0000" this gives type "颜色", content "红#FF0000" and colorCode "#FF0000".
            // The content keeps its "#" suffix as the map key. Without a "#" the code falls back
            // to "#FFFFFF".
            val colorCode =
                if (type.contains("颜色") || type.contains("色彩")) "#${
                    labelName?.split(":")?.getOrNull(1)?.split("#")?.getOrNull(1) ?: "FFFFFF"
                }" else ""
            // A linear search groups by type, so groups keep the order in which each type first
            // appears.
            val bean1 = list.filter { it.type == type }.getOrNull(0)
            if (bean1 == null) {
                val newBean = GoodsLabelDesignBean(type, arrayListOf(content), HashMap())
                if (type.contains("颜色") || type.contains("色彩")) {
                    newBean.colorMap[content] = colorCode
                }
                list.add(newBean)
            } else {
                // An existing group may hold a null list, so one is created before appending.
                bean1.list = bean1.list ?: ArrayList()
                bean1.list!!.add(content)
                if (type.contains("颜色") || type.contains("色彩")) {
                    // If colorMap is null, the colour entry is silently skipped.
                    bean1.colorMap?.put(content, colorCode)
                }
            }
        }
        return list
    }

}
