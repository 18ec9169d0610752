/*
 * Binds the creator cooperation ranking. Each row shows a rank badge chosen by position, the
 * creator's avatar, nickname and fan count taken from extraInfo, and one metric taken from value.
 */
package com.talravel.aidata.mvp.zxh.brand.view.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.brand.model.ZxhCoopAnalyzeBean
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

/**
 * 品牌联动-达人合作排行版
 */
class ZxhBrandDetailCoopHostAdapter : BaseQuickAdapter<ZxhCoopAnalyzeBean, BaseViewHolder>(R.layout.adapter_brand_detail_coop_host) {

    /**
     * Set by the caller before binding: "1" labels value as a note count, and any other string
     * labels it as interaction volume.
     */
    var mSortType:String = "1"

    override fun convert(helper: BaseViewHolder, item: ZxhCoopAnalyzeBean) {
        // Positions 0, 1 and 2 get the first, second and third badges.
        helper.itemView.findViewById<ImageView>(R.id.ivRank).setImageResource(when (helper.adapterPosition) {
            0 -> R.drawable.ic_zxh_no_one
            1 -> R.drawable.ic_zxh_no_two
            2 -> R.drawable.ic_zxh_no_three
            else -> R.drawable.ic_zxh_no_one
        })


        GlideUtil.loadBloggerCircle(
            item.extraInfo?.avatar,
            helper.itemView.findViewById(R.id.ivAvatar)
        )

        // A missing extraInfo or nickname shows an empty name.
        helper.itemView.findViewById<TextView>(R.id.tvName).text =
            item.extraInfo?.nickname ?: ""

        helper.itemView.findViewById<TextView>(R.id.tvNoteNum).text = if (mSortType != "1"){
            "互动量 ${NumberUtils.getZxhNumber(item.value)}"
        }else{
            "笔记 ${NumberUtils.getZxhNumber(item.value)}"
        }
        helper.itemView.findViewById<PriceTextView>(R.id.ptvCount).text =
            NumberUtils.getZxhNumber(item.extraInfo?.fanNum)

    }
}
