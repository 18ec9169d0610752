/*
 * Shows a list of notes cut to its first few entries, followed by an expand/collapse row, and
 * binds each note's cover, title, author, date and counts. setNewData keeps the full list in
 * mAllDataList and publishes either a slice or all of it, then adds a footer row of type 1 whose
 * obj carries the expanded flag. A click on that footer is caught by the wrapped item-click
 * listener, which flips the flag and calls expandOrShrinkData. That method re-runs setNewData on
 * the stored list and then notifies the expand-state listener. Note rows use type 2 and are bound
 * by bindItemData, which subclasses may override.
 */
package com.talravel.aidata.mvp.zxh.brand.view.adapter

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
 * 品牌-精品笔记
 */
open class ZxhBrandDetailBestWorksAdapter :
    BaseMultiItemQuickAdapter<AdapterItem<ZxhBaseNoteBean>, BaseViewHolder> {

    /**
     * Number of notes shown while collapsed; the footer appears only when the list holds more than
     * this.
     */
    private var normalMaxSize = 2
    private var isCurrentExpand = false

    /**
     * Full note list, while the adapter's own data holds only the rows currently shown plus the
     * footer.
     */
    private val mAllDataList = mutableListOf<AdapterItem<ZxhBaseNoteBean>>()
    /**
     * Raised only inside expandOrShrinkData, so that setNewData keeps mAllDataList and the chosen
     * expand state instead of resetting them.
     */
    private var isExpandStateChanging = false

    private var mOnExpandStateChangeListener: OnExpandStateChangeListener? = null

    private var isEnableMore = true

    constructor() : super(mutableListOf()) {
        addItemType(2, R.layout.adapter_zxh_best_works)
        addItemType(1, R.layout.adapter_zxh_more)
    }

    override fun convert(helper: BaseViewHolder, item: AdapterItem<ZxhBaseNoteBean>) {
        when (helper.itemViewType) {
            2 -> {
                bindItemData(helper, item.item)

            }
            else -> {
                // The footer's obj holds the expanded flag, and anything that is not a Boolean
                // counts as collapsed.
                val isExpand: Boolean = item.obj as? Boolean ?: false
                val dropDownView: DropDownView = helper.itemView.findViewById(R.id.dvMore)
                //自己处理点击事件
                dropDownView.setEnableClick(false)
                if (isExpand) {
                    dropDownView.setContent("收起")
                    dropDownView.expand()
                } else {
                    dropDownView.setContent("更多")
                    dropDownView.shrink()
                }
            }
        }
    }

    protected open fun bindItemData(helper: BaseViewHolder, item: ZxhBaseNoteBean?) {

        GlideUtil.loadRoundedImage(
            item?.picUrl,
            helper.itemView.findViewById(R.id.ivCover), radius = AppUtils.dp2px(4F)
        )

        val tvTitle =  helper.itemView.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = item?.title

        GlideUtil.loadUserCircle(
            mContext,
            item?.avatar,
            helper.itemView.findViewById(R.id.ivAvatar)
        )

        val tvUserName =  helper.itemView.findViewById<TextView>(R.id.tvUserName)
        tvUserName.text = item?.nickname



        helper.itemView.findViewById<TextView>(R.id.tvDate).text =
            DateUtils.formatToYMD(item?.publishTime)

        helper.itemView.findViewById<UnitTextView>(R.id.tvLike).setText(
            NumberUtils.getZxhNumber(item?.aggLikeNum))

        helper.itemView.findViewById<UnitTextView>(R.id.tvCollect).setText(
            NumberUtils.getZxhNumber(item?.aggCollectNum))

        helper.itemView.findViewById<UnitTextView>(R.id.tvComment).setText(
            NumberUtils.getZxhNumber(item?.aggCommentNum))
    }

    override fun setNewData(data: List<AdapterItem<ZxhBaseNoteBean>>?) {
        val dataCount = data?.size ?: 0
        // A fresh list from a caller replaces the stored one and collapses the view. During a
        // toggle the stored list itself is passed in as data, so clearing it here would empty that
        // same list before addAll.
        if (!isExpandStateChanging) {
            mAllDataList.clear()
            mAllDataList.addAll(data ?: emptyList())
            isCurrentExpand = false
        }
        val needShowDataList =
            mutableListOf<AdapterItem<ZxhBaseNoteBean>>()
        // Example with normalMaxSize 2: five notes give three rows when collapsed (two notes and
        // the footer) and six rows when expanded (all five and the footer). Two notes give just
        // those two rows, with no footer.
        if (isEnableMore) {
            //是否需要显示更多
            if (dataCount > normalMaxSize) {
                if (isCurrentExpand) {
                    //如果展开就显示所有
                    needShowDataList.addAll(mAllDataList)

                } else {
                    //如果不展开就显示前2个
                    needShowDataList.addAll(mAllDataList.take(normalMaxSize))
                }
                needShowDataList.add(
                    AdapterItem<ZxhBaseNoteBean>(
                        type = 1,
                        obj = isCurrentExpand
                    )
                )

            } else {
                needShowDataList.addAll(mAllDataList)
            }
        } else {
            needShowDataList.addAll(mAllDataList)
        }
        super.setNewData(needShowDataList)
    }


    /**
     * Wraps the caller's listener so that footer clicks toggle expansion and are not forwarded.
     * The footer responds only after some listener has been set here, because convert turns off
     * its own click handling.
     */
    override fun setOnItemClickListener(listener: BaseQuickAdapter.OnItemClickListener?) {
        super.setOnItemClickListener { adapter, view, position ->
            val item = getItem(position) ?: return@setOnItemClickListener
            if (item.type == 1) {
                //更多
                val isExpand = item.obj as? Boolean ?: false
                item.obj = !isExpand
                expandOrShrinkData(!isExpand)
                return@setOnItemClickListener
            }
            listener?.onItemClick(adapter, view, position)
        }


    }

    /**
     * The flag must be raised before setNewData and lowered after it. The listener hears the new
     * state only once the shown list has been rebuilt.
     */
    private fun expandOrShrinkData(isExpand: Boolean) {
        isExpandStateChanging = true
        isCurrentExpand = isExpand
        setNewData(mAllDataList)
        isExpandStateChanging = false

        mOnExpandStateChangeListener?.onStateChange(isExpand)
    }

    fun setOnExpandStateChangeListener(listener: OnExpandStateChangeListener) {
        this.mOnExpandStateChangeListener = listener
    }

    interface OnExpandStateChangeListener {
        fun onStateChange(isExpand: Boolean)
    }
}
