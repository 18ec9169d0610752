/*
 * Shows a host's best notes as a list that stays collapsed to the first normalMaxSize notes, with
 * a trailing "更多"/"收起" toggle row whenever there are more notes than that. setNewData keeps the
 * full list in mAllDataList and builds the visible rows from it and from isCurrentExpand. A tap on
 * the toggle row goes through the wrapped click listener to expandOrShrinkData. That method flips
 * the state and feeds the stored list back through setNewData, with isExpandStateChanging marking
 * the call so the state is not reset. The optional listener hears of each toggle once the rows
 * have been rebuilt.
 */
package com.talravel.aidata.mvp.zxh.host.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.adapter.AdapterItem
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.UnitTextView

/**
 * 主播详情最佳笔记
 */
class ZxhHostDetailBestNoteAdapter : BaseMultiItemQuickAdapter<AdapterItem<ZxhBaseNoteBean>, BaseViewHolder>(ArrayList()) {

    /**
     * Checked in setNewData; when false, every note is shown and no toggle row is added.
     */
    private var isEnableMore = true

    /**
     * 默认显示条数
     */
    private var normalMaxSize = 2

    /**所有数据集合*/
    private val mAllDataList: MutableList<AdapterItem<ZxhBaseNoteBean>> = ArrayList()

    /**是否处于展开状态*/
    private var isCurrentExpand: Boolean = false

    /**是否状态改变当中*/
    private var isExpandStateChanging: Boolean = false

    /**
     * Called after each toggle, once the visible rows have been replaced.
     */
    private var mOnExpandStateChangeListener: OnExpandStateChangeListener? = null

    init {
        // Type 2 is a note row and type 1 the toggle row; convert binds each type it meets.
        addItemType(2, R.layout.adapter_zxh_host_best_note)
        addItemType(1, R.layout.adapter_zxh_more)
    }

    /**
     * Any row whose type is not 2 is bound as the toggle row, reading the expanded flag that
     * setNewData stored in obj.
     */
    override fun convert(helper: BaseViewHolder, item: AdapterItem<ZxhBaseNoteBean>) {
        if (helper.itemViewType == 2) {
            bindItemData(helper, item.item)
        } else {
            val isExpand = item.obj as? Boolean ?: false //true代表“收起”状态；false代表“更多”状态
            helper.itemView.findViewById<DropDownView>(R.id.dvMore).apply {
                // Taps on this row are handled in setOnItemClickListener below, which flips the
                // state.
                setEnableClick(false)
                if (isExpand) {
                    setContent("收起")
                    expand()
                } else {
                    setContent("更多")
                    shrink()
                }
            }

        }
    }

    /**
     * The note may be null; each field is then passed on as null.
     */
    protected fun bindItemData(helper: BaseViewHolder, item: ZxhBaseNoteBean?) {
        GlideUtil.loadRoundedImage(item?.picUrl, helper.itemView.findViewById(R.id.ivCover), radius = AppUtils.dp2px(4f))
        helper.itemView.findViewById<TextView>(R.id.tvTitle).text = item?.title
        helper.itemView.findViewById<TextView>(R.id.tvDate).text = DateUtils.formatToYMD(item?.publishTime)
        helper.itemView.findViewById<UnitTextView>(R.id.tvLike).setText(NumberUtils.getZxhNumber(item?.aggLikeNum))
        helper.itemView.findViewById<UnitTextView>(R.id.tvCollect).setText(NumberUtils.getZxhNumber(item?.aggCollectNum))
        helper.itemView.findViewById<UnitTextView>(R.id.tvComment).setText(NumberUtils.getZxhNumber(item?.aggCommentNum))
    }

    /**
     * listCount comes from the incoming data, which during a toggle is mAllDataList itself.
     * Example: with 5 notes and normalMaxSize 2, collapsed gives 2 notes + toggle = 3 rows, and
     * expanded gives 5 + toggle = 6.
     */
    override fun setNewData(data: List<AdapterItem<ZxhBaseNoteBean>>?) {
        val listCount = data?.size ?: 0

        //非状态改变中，重置全部数据
        if (!isExpandStateChanging) {
            // This step must be skipped during a toggle: data is then mAllDataList itself, so
            // clearing it would empty both lists.
            mAllDataList.clear()
            mAllDataList.addAll(data ?: emptyList())
            //状态重置为false（收起状态）
            isCurrentExpand = false
        }

        val showList: MutableList<AdapterItem<ZxhBaseNoteBean>> = ArrayList()
        //开启更多，且数量超出默认显示条数，添加更多类型
        if (isEnableMore && listCount > normalMaxSize) {
            if (isCurrentExpand) {
                showList.addAll(mAllDataList)
            } else {
                showList.addAll(mAllDataList.take(normalMaxSize))
            }
            // The toggle row carries the current state so convert can choose its label and arrow.
            showList.add(AdapterItem(type = 1, obj = isCurrentExpand))
        } else {
            showList.addAll(mAllDataList)
        }
        super.setNewData(showList)
    }

    /**
     * Wraps the caller's listener: taps on the toggle row are consumed here and never forwarded,
     * and other positions are those of the visible list.
     */
    override fun setOnItemClickListener(listener: BaseQuickAdapter.OnItemClickListener?) {
        super.setOnItemClickListener { adapter, view, position ->
            val itemData = getItem(position) ?: return@setOnItemClickListener
            if (itemData.type == 1) {
                val isExpand = itemData.obj as? Boolean ?: false
                itemData.obj = !isExpand
                expandOrShrinkData(!isExpand)
            } else {
                listener?.onItemClick(adapter, view, position)
            }
        }
    }

    /**
     * 展开/收起数据
     */
    private fun expandOrShrinkData(isExpand: Boolean) {
        // The flag is raised before and cleared after the rebuild so that setNewData keeps the
        // stored notes and the chosen state instead of resetting to collapsed.
        isExpandStateChanging = true
        isCurrentExpand = isExpand
        setNewData(mAllDataList)
        isExpandStateChanging = false
        mOnExpandStateChangeListener?.onStateChange(isExpand)
    }

    fun setOnExpandStateChangeListener(listener: OnExpandStateChangeListener) {
        mOnExpandStateChangeListener = listener
    }


    interface OnExpandStateChangeListener {
        fun onStateChange(isExpand: Boolean)
    }

}
