/*
 * Binds a monitored-note card from a ZxhBaseNoteBean: cover, type badges, title, author, expired
 * banner, exposure and read counts, publish date, and a nested three-column grid of like, collect
 * and comment counts. Each badge and banner visibility is set in both branches, so a recycled
 * holder never keeps the previous note's state. The nested grid gets its layout manager and
 * ZxhMonitorNoteDataAdapter only on a holder's first bind. Later binds reuse that adapter and
 * replace its data.
 */
package com.talravel.aidata.mvp.zxh.note.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhNoteDataBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.InnerRecyclerView

/**
 * 知小红-笔记-笔记监控-笔记列表适配器
 */
class ZxhMonitorNoteListAdapter :
    BaseQuickAdapter<ZxhBaseNoteBean, BaseViewHolder>(R.layout.item_zxh_monitor_note) {
    override fun convert(helper: BaseViewHolder, item: ZxhBaseNoteBean?) {
        GlideUtil.loadRoundedImage(
            item?.picUrl, helper.itemView.findViewById(R.id.ivCover),
            radius = AppUtils.dp2px(4f)
        )
        //封面视频、多图标识
        if (item?.noteType == "1") {
            // noteType "1" shows the video icon and hides the multi-image icon, however many
            // pictures the note has.
            helper.itemView.findViewById<ImageView>(R.id.iconVideo).visibility = View.VISIBLE
            helper.itemView.findViewById<ImageView>(R.id.ivMultiple).visibility = View.GONE
        } else {
            helper.itemView.findViewById<ImageView>(R.id.iconVideo).visibility = View.GONE
            // Other types show the multi-image icon only for two or more pictures. A null list
            // counts as 0, so the icon stays hidden.
            if ((item?.picUrlList?.size ?: 0) > 1) {
                helper.itemView.findViewById<ImageView>(R.id.ivMultiple).visibility =
                    View.VISIBLE
            } else {
                helper.itemView.findViewById<ImageView>(R.id.ivMultiple).visibility =
                    View.GONE
            }
        }
        //笔记标题
        helper.itemView.findViewById<TextView>(R.id.tvNoteTitle).text = item?.title
        //创建者
        GlideUtil.loadUserCircle(
            mContext, item?.avatar,
            helper.itemView.findViewById<ImageView>(R.id.ivHost)
        )
        helper.itemView.findViewById<TextView>(R.id.tvHost).text = item?.nickname ?: ""
        //是否失效
        if (item?.detailStatus == "0") {
            // Only detailStatus "0" shows the expired banner. Null or any other value hides it.
            helper.itemView.findViewById<LinearLayout>(R.id.llLoseEffect).visibility =
                View.VISIBLE
        } else {
            helper.itemView.findViewById<LinearLayout>(R.id.llLoseEffect).visibility =
                View.GONE
        }
        //曝光量
        helper.itemView.findViewById<PriceTextView>(R.id.tvExposure)
            .setTextTypeFace(PriceTextView.TYPEFACE_HARMONY_OS_MEDIUM)
        // A null or empty impNum shows "-" and is not formatted. readNum below follows the same
        // rule.
        helper.itemView.findViewById<PriceTextView>(R.id.tvExposure).text =
            if (item?.impNum.isNullOrEmpty()) {
                "-"
            } else {
                NumberUtils.getZxhNumber(item?.impNum)
            }
        //阅读量
        helper.itemView.findViewById<PriceTextView>(R.id.tvRead)
            .setTextTypeFace(PriceTextView.TYPEFACE_HARMONY_OS_MEDIUM)
        helper.itemView.findViewById<PriceTextView>(R.id.tvRead).text =
            if (item?.readNum.isNullOrEmpty()) {
                "-"
            } else {
                NumberUtils.getZxhNumber(item?.readNum)
            }
        //发布日期
        helper.itemView.findViewById<TextView>(R.id.tvDate).text =
            DateUtils.formatToYMDFromStr(item?.publishTime ?: "")
        //列表
        val innerAdapter =
            if (helper.itemView.findViewById<InnerRecyclerView>(R.id.rvData).layoutManager == null) {
                // A null layoutManager marks a holder that has never been bound, so the grid
                // manager and adapter are created once per holder, not on every bind.
                helper.itemView.findViewById<InnerRecyclerView>(R.id.rvData).apply {
                    layoutManager = GridLayoutManager(mContext, 3)
                }
                ZxhMonitorNoteDataAdapter().also {
                    helper.itemView.findViewById<InnerRecyclerView>(R.id.rvData).adapter = it
                }
            } else {
                // If the existing adapter is another type, the cast yields null and the inner list
                // is left unchanged.
                helper.itemView.findViewById<InnerRecyclerView>(R.id.rvData).adapter as? ZxhMonitorNoteDataAdapter
            }
        innerAdapter?.apply {
            // Missing counts are passed as empty strings, so each card always has three cells,
            // which fill one row of the three-column grid.
            val data = arrayListOf<ZxhNoteDataBean>()
            data.add(ZxhNoteDataBean("点赞数", item?.aggLikeNum ?: ""))
            data.add(ZxhNoteDataBean("收藏数", item?.aggCollectNum ?: ""))
            data.add(ZxhNoteDataBean("评论数", item?.aggCommentNum ?: ""))
            // setNewData replaces the list, so rebinding a recycled holder does not pile up cells.
            setNewData(data)
        }
    }
}
