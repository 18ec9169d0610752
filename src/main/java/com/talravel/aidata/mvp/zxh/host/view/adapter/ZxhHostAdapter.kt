/*
 * Binds each host row in a list: avatar, name, an optional contact line, a grid of stat cells, a
 * subscribe button and a flow of tags. convert fills a nested ZxhHostDataInfoAdapter with label
 * and value cells. The cells come from a fixed four-stat default or from the item's
 * hostDataInfoList keys. A subscribe click passes the item to the callback registered through
 * setOnSubscribeChangeListener. Tag beans built from the style, category and brand lists go to
 * initTagView, and the name's top margin depends on whether any tags or a contact line are shown.
 */
package com.talravel.aidata.mvp.zxh.host.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemZxhHostBinding
import com.talravel.aidata.mvp.zxh.home.model.ZxhHostDataInfoBean
import com.talravel.aidata.mvp.zxh.home.view.adapter.ZxhHostDataInfoAdapter
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostTagBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.LoadingButton
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter
import com.talravel.aidata.widget.flow.TagFlowLayout

class ZxhHostAdapter : BaseQuickAdapter<ZxhBaseHostBean, BaseViewHolder>(R.layout.item_zxh_host) {

    /**
     * Holds the callback registered by setOnSubscribeChangeListener. While it is null, a click
     * only switches an unmonitored item's button to the loading state.
     */
    private var mOnSubscribeClick: ((ZxhBaseHostBean) -> Unit)? = null

    fun setOnSubscribeChangeListener(function: ((ZxhBaseHostBean) -> Unit)) {
        mOnSubscribeClick = function
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun convert(helper: BaseViewHolder, item: ZxhBaseHostBean?) {
        val binding: ItemZxhHostBinding = ItemZxhHostBinding.bind(helper.itemView)
        GlideUtil.loadUserCircle(mContext, item?.avatar, binding.mIvHost)
        binding.mTvHostName.text = item?.nickname ?: ""
        if (!item?.phoneNumber.isNullOrEmpty()) {
            binding.mTvIntro.visibility = View.VISIBLE
            binding.mTvIntro.text = "联系方式:${item?.phoneNumber}"
        } else if (!item?.emailNumber.isNullOrEmpty()) {
            binding.mTvIntro.visibility = View.VISIBLE
            binding.mTvIntro.text = "联系方式:${item?.emailNumber}"
        } else {
            binding.mTvIntro.visibility = View.GONE
        }

        // Row views are recycled, so the nested adapter and its layout manager are created only on
        // a view's first bind, and later binds reuse them. If some other adapter type were
        // attached, the safe cast gives null and the stat cells are skipped.
        val adapter = binding.mRvHostData.adapter
        val mAdapter: ZxhHostDataInfoAdapter?
        if (adapter == null) {
            mAdapter = ZxhHostDataInfoAdapter()
            binding.mRvHostData.layoutManager =
                GridLayoutManager(mContext, 4)
            binding.mRvHostData.adapter = mAdapter
        } else {
            mAdapter = binding.mRvHostData.adapter as? ZxhHostDataInfoAdapter
        }

        mAdapter?.let {
            val list = arrayListOf<ZxhHostDataInfoBean>()
            // With no configured keys, the row shows four fixed cells in a four-column grid. Null
            // fields show "0", or "0.0" for the rate cell, which is flagged true.
            if (item?.hostDataInfoList.isNullOrEmpty()) {
                binding.mRvHostData.layoutManager =
                    GridLayoutManager(mContext, 4)
                list.add(ZxhHostDataInfoBean("粉丝数", item?.fanNum ?: "0"))
                list.add(ZxhHostDataInfoBean("本期笔记数", item?.aggNoteNum ?: "0"))
                list.add(ZxhHostDataInfoBean("爆文率", item?.aggHotNoteRate?.toString() ?: "0.0", true))
                list.add(ZxhHostDataInfoBean("本期互动量", item?.aggAvgInteractionNum ?: "0"))
            } else {
                binding.mRvHostData.layoutManager =
                    GridLayoutManager(mContext, item?.hostDataInfoList?.size ?: 4)
                // Each key becomes one cell. A key containing "率" is flagged as a rate, and a key
                // containing "销售额" is flagged as a sales figure.
                item?.hostDataInfoList?.forEach { key ->
                    val isRate = key.contains("率")
                    val isSale = key.contains("销售额")
                    // the displayed title drops "合作", the value is looked up by the full key
                    val title = key.replace("合作", "")
                    // Unknown keys show "0", and several keys share one field. For example, the
                    // key "本期合作互动量" is shown with the title "本期互动量" and reads aggInteractionNum,
                    // while the key "本期互动量" itself reads aggAvgInteractionNum.
                    val value = when (key) {
                        "粉丝数" -> item.fanNum ?: "0"
                        "笔记数" -> item.aggNoteNum ?: "0"
                        "爆文率" -> item.aggHotNoteRate?.toString() ?: "0.0"
                        "直播数" -> item.aggLiveNum ?: "0"
                        "直播销售额" -> item.aggLiveSaleAmount ?: "0"
                        "商品数" -> item.aggLiveItemNum ?: "0"
                        "直播销量" -> item.aggLiveSaleVolume ?: "0"
                        "本期点赞数" -> item.aggLikeNum ?: "0"
                        "平均互动量" -> item.aggAvgInteractionNum ?: "0"
                        "本期互动量" -> item.aggAvgInteractionNum ?: "0"
                        "互动量" -> item.aggInteractionNum ?: "0"
                        "涨粉数" -> item.aggFanNum ?: "0"
                        "本期笔记数" -> item.aggNoteNum ?: "0"
                        "本期合作互动量" -> item.aggInteractionNum ?: "0"
                        "本期合作品牌数" -> item.aggCooBrandNum ?: "0"
                        "本期合作笔记数" -> item.aggNoteNum ?: "0"
                        "带货点赞数" -> item.aggLikeNum ?: "0"
                        "带货笔记数" -> item.aggNoteNum ?: "0"
                        "带货点赞量" -> item.aggLikeNum ?: "0"
                        "带货互动量" -> item.aggInteractionNum ?: "0"
                        else -> "0"
                    }
                    list.add(ZxhHostDataInfoBean(title, value, isRate, isSale))
                }
            }
            // The whole cell list is replaced on each bind, so a recycled row never keeps the
            // previous item's stats.
            mAdapter.setNewData(list)
        }

        val isSubscribe = item?.isMonitor == true
        binding.mTvSubscribe.run {
            // Hiding the monitor button also hides the down icon. Otherwise the icon appears only
            // for items that are already monitored.
            if (item?.isHideMonitorBtn == true) {
                visibility = View.GONE
                binding.mIconDown.visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                if (isSubscribe) {
                    binding.mIconDown.visibility = View.VISIBLE
                    changeStatus(LoadingButton.STATUS_SELECTED)
                } else {
                    binding.mIconDown.visibility = View.GONE
                    changeStatus(LoadingButton.STATUS_UNSELECTED)
                }
            }

            // The listener is set again on every bind, so it captures the item currently bound to
            // this row. For an already monitored item, the click calls the callback but leaves the
            // button state unchanged here.
            setOnClickListener {
                if (item != null) {
                    mOnSubscribeClick?.invoke(item)
                    if (item.isMonitor != true) {
                        changeStatus(LoadingButton.STATUS_LOADING)
                    }
                }
            }
        }

        // At most five tags are built: the first two styles, the first two categories, then the
        // first brand, in that order. Missing entries are skipped, and style tags use the
        // one-argument constructor.
        val dataList = arrayListOf<ZxhHostTagBean>()
        item?.styleList?.getOrNull(0)?.let {
            dataList.add(ZxhHostTagBean(it))
        }
        item?.styleList?.getOrNull(1)?.let {
            dataList.add(ZxhHostTagBean(it))
        }
        item?.aggCateList?.getOrNull(0)?.let {
            dataList.add(ZxhHostTagBean(it, "TYPE_CATEGORY"))
        }
        item?.aggCateList?.getOrNull(1)?.let {
            dataList.add(ZxhHostTagBean(it, "TYPE_CATEGORY"))
        }
        item?.aggBrandList?.getOrNull(0)?.let {
            dataList.add(ZxhHostTagBean(it, "TYPE_BRAND"))
        }
        initTagView(binding.mTagFl, dataList)

        val layoutParams = binding.mTvHostName.layoutParams as? ConstraintLayout.LayoutParams
        // The name gets an 11dp top margin only when there are no tags and the contact line is
        // hidden. In every other case the margin is zero.
        if (dataList.isEmpty() && binding.mTvIntro.visibility == View.GONE) {
            layoutParams?.topMargin = AppUtils.dp2px(11f)
        } else {
            layoutParams?.topMargin = 0
        }
    }

    /**
     * A new TagAdapter is built on every bind, replacing whatever the flow layout held before.
     */
    private fun initTagView(fl: TagFlowLayout, list: java.util.ArrayList<ZxhHostTagBean>) {
        // Each tag's maximum width is the screen width minus dp2px(196f). For example, if dp2px
        // returns 588 on a 1080px-wide screen, each tag is capped at 492px.
        val i = AppUtils.getScreenWidth() - AppUtils.dp2px(196f)
        val mAdapter: TagAdapter<ZxhHostTagBean> =
            object : TagAdapter<ZxhHostTagBean>(arrayListOf()) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    bean: ZxhHostTagBean
                ): View {
                    // All three branches inflate the same layout. Tags differ only in the text
                    // colour and background set below.
                    val tv: TextView = when (bean.type) {
                        "TYPE_BRAND" -> LayoutInflater.from(mContext)
                            .inflate(R.layout.item_zxh_host_tag, fl, false) as TextView
                        "TYPE_STYLE" -> LayoutInflater.from(mContext)
                            .inflate(R.layout.item_zxh_host_tag, fl, false) as TextView
                        else -> {
                            LayoutInflater.from(mContext)
                                .inflate(R.layout.item_zxh_host_tag, fl, false) as TextView
                        }
                    }

                    tv.text = bean.title
                    tv.maxWidth = i

                    // TYPE_BRAND and any other type both use black_4d text, but each gets its own
                    // background resource. TYPE_STYLE uses orange_f08446 text, and "TYPE_CATEGORY"
                    // falls to the else branch.
                    when (bean.type) {
                        "TYPE_BRAND" -> {
                            tv.setTextColor(mContext.resources.getColor(R.color.black_4d))
                            tv.setBackgroundResource(R.drawable.bg_corner_2_gray_fa_line_0_5_gray_eb_shape)
                        }
                        "TYPE_STYLE" -> {
                            tv.setTextColor(mContext.resources.getColor(R.color.orange_f08446))
                            tv.setBackgroundResource(R.drawable.bg_corner_2_line_0_5_orange_ffdbc7_shape)
                        }
                        else -> {
                            tv.setTextColor(mContext.resources.getColor(R.color.black_4d))
                            tv.setBackgroundResource(R.drawable.bg_corner_2_line_0_5_gray_eb_shape)
                        }
                    }
                    return tv
                }

            }
        // Caps the flow at three lines. The adapter is attached before setNewData fills it with
        // this row's tags.
        fl.setMaxShowLine(3)
        fl.adapter = mAdapter
        mAdapter.setNewData(list)
    }
}
