/*
 * Binds one ranked host card: rank badge by position, name, round avatar, optional type badge, a
 * four-column metric grid, a subscribe button and a row of tags. The nested ZxhHostDataInfoAdapter
 * is created once per holder and refilled on each rebind. Subscribe clicks go to the callback set
 * through setOnSubscribeChangeListener, and the button may switch to loading locally. The tag list
 * also decides the name's top margin.
 */
package com.talravel.aidata.mvp.zxh.home.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemZxhHostDateTopBinding
import com.talravel.aidata.mvp.zxh.home.model.ZxhHostDataInfoBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostTagBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.LoadingButton
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter
import com.talravel.aidata.widget.flow.TagFlowLayout

/**
 * @ClassName: ZxhHostDateTopAdapter
 * @Description: 达人
 */
class ZxhHostDateTopAdapter : BaseQuickAdapter<ZxhBaseHostBean, BaseViewHolder>(R.layout.item_zxh_host_date_top) {
    /**
     * Stays null until setOnSubscribeChangeListener is called. Until then, clicks only affect the
     * button's own state.
     */
    private var mOnSubscribeClick: ((ZxhBaseHostBean) -> Unit)? = null

    fun setOnSubscribeChangeListener(function: (ZxhBaseHostBean) -> Unit) {
        mOnSubscribeClick = function
    }

    override fun convert(helper: BaseViewHolder, item: ZxhBaseHostBean) {
        // Binds to the view the holder already has, rather than inflating a new one.
        val itemBinding = ItemZxhHostDateTopBinding.bind(helper.itemView)
        // Positions 0 and 1 get the first and second badges. Every later position gets the third
        // badge, and so does -1 when the holder has no position.
        Glide.with(itemBinding.mIvRank)
            .load(
                when (helper.adapterPosition) {
                    0 -> R.drawable.ic_zxh_no_one
                    1 -> R.drawable.ic_zxh_no_two
                    else -> R.drawable.ic_zxh_no_three
                }
            )
            .into(itemBinding.mIvRank)

        itemBinding.mTvHostName.text = item.nickname
        GlideUtil.loadUserCircle(mContext, item.avatar, itemBinding.mIvHost)
        // "1" and "2" each pick a badge. Any other value, including null, hides the badge so a
        // recycled card does not keep the previous one.
        when (item.redOvType) {
            "1" -> {
                itemBinding.mIvSign.visibility = View.VISIBLE
                Glide.with(itemBinding.mIvSign)
                    .load(R.drawable.icon_zxh_host_red_type)
                    .into(itemBinding.mIvSign)
            }

            "2" -> {
                itemBinding.mIvSign.visibility = View.VISIBLE
                Glide.with(itemBinding.mIvSign)
                    .load(R.drawable.icon_zxh_host_blue_type)
                    .into(itemBinding.mIvSign)
            }

            else -> {
                itemBinding.mIvSign.visibility = View.GONE
            }
        }
        val recyclerView = itemBinding.mRvHostData
        // The inner adapter and grid are set up only when the nested list has no adapter yet.
        // Otherwise the existing one is cast; if the cast fails, the result is null and the
        // metrics are left alone.
        val mInfoAdapter = if (recyclerView.adapter == null) {
            ZxhHostDataInfoAdapter(14f).also {
                itemBinding.mRvHostData.layoutManager = GridLayoutManager(mContext, 4)
                itemBinding.mRvHostData.adapter = it
                itemBinding.mRvHostData.isClickable = false
            }
        } else {
            (recyclerView.adapter as? ZxhHostDataInfoAdapter)
        }
        mInfoAdapter?.apply {
            // Four metrics in a fixed order fill one row of the four-span grid. Missing values
            // default to "0". The hot-note rate defaults to "0.0" and is flagged as a percent, so
            // it shows with a % sign.
            val data = ArrayList<ZxhHostDataInfoBean>()
            data.add(ZxhHostDataInfoBean("涨粉数", item.aggFanNum ?: "0"))
            data.add(ZxhHostDataInfoBean("粉丝数", item.fanNum ?: "0"))
            data.add(ZxhHostDataInfoBean("笔记数", item.noteNum ?: "0"))
            data.add(ZxhHostDataInfoBean("爆文率", item.hotNoteRate ?: "0.0", true))
            setNewData(data)
        }

        // When isMonitor is true, the button is selected and mIconDown is shown. When it is false
        // or null, the button is unselected and the icon is hidden. The icon's visibility is set
        // inside the branch before the status is returned.
        itemBinding.mTvSubscribe.changeStatus(if (item.isMonitor == true) {
            itemBinding.mIconDown.visibility = View.VISIBLE
            LoadingButton.STATUS_SELECTED
        } else {
            itemBinding.mIconDown.visibility = View.GONE
            LoadingButton.STATUS_UNSELECTED
        })
        // The listener is replaced on every bind, so it captures the current item. Clicks during
        // loading are ignored. The callback runs first, and the loading state follows only when
        // isMonitor is exactly false.
        itemBinding.mTvSubscribe.setOnClickListener {
            if (itemBinding.mTvSubscribe.getCurrentStatus() == LoadingButton.STATUS_LOADING) {
                return@setOnClickListener
            }
            if (mOnSubscribeClick != null) {
                mOnSubscribeClick!!.invoke(item)
            }
            if (item.isMonitor == false) {
                itemBinding.mTvSubscribe.changeStatus(LoadingButton.STATUS_LOADING)
            }
        }
        // Here data is this adapter's own list, not the local list above. The last card hides its
        // divider with INVISIBLE, which keeps the space the line takes up.
        if (helper.adapterPosition == data.size - 1) {
            itemBinding.mViewBottomLine.visibility = View.INVISIBLE
        } else {
            itemBinding.mViewBottomLine.visibility = View.VISIBLE
        }

        // Tags come in a fixed order: at most two styles, then two categories, then one brand, for
        // five at most. Styles use the constructor's default type.
        val mTagList = ArrayList<ZxhHostTagBean>()
        item.styleList?.getOrNull(0)?.let {
            mTagList.add(ZxhHostTagBean(it))
        }
        item.styleList?.getOrNull(1)?.let {
            mTagList.add(ZxhHostTagBean(it))
        }
        item.aggCateList?.getOrNull(0)?.let {
            mTagList.add(ZxhHostTagBean(it,"TYPE_CATEGORY"))
        }
        item.aggCateList?.getOrNull(1)?.let {
            mTagList.add(ZxhHostTagBean(it,"TYPE_CATEGORY"))
        }
        item.aggBrandList?.getOrNull(0)?.let {
            mTagList.add(ZxhHostTagBean(it,"TYPE_BRAND"))
        }

        initTagView(itemBinding.mTflTag,itemBinding.mTvHostName, mTagList)
        // The name gets an 11dp top margin when there are no tags and 0 otherwise. This applies
        // only when its params are ConstraintLayout params.
        val params = itemBinding.mTvHostName.layoutParams
        if (params is ConstraintLayout.LayoutParams){
            if (mTagList.isNullOrEmpty()){
                params.topMargin = AppUtils.dp2px(11f)
            }else{
                params.topMargin = 0
            }
        }
    }

    private fun initTagView(fl: TagFlowLayout,tv:TextView, list: List<ZxhHostTagBean>){
        // Each tag's maximum width is the screen width minus 196dp. For example, a 1080px screen
        // at 3x density gives 1080 − 588 = 492px.
        val i = AppUtils.getScreenWidth()- AppUtils.dp2px(196f)
        var mHostTagAdapter = object : TagAdapter<ZxhHostTagBean>(mutableListOf<ZxhHostTagBean>()) {
            override fun getView(parent: FlowLayout, position: Int, t: ZxhHostTagBean): View {
                // Inflated with the flow layout as parent but not attached, so the layout adds the
                // view itself.
                val tv = LayoutInflater.from(mContext).inflate(R.layout.item_zxh_host_tag, fl, false) as TextView
                tv.maxWidth = i
                tv.text = t.title

                // Brand tags and the fallback, which includes categories, share the black_4d text
                // color and differ only in background. Style-typed tags get orange text.
                when(t.type){
                    "TYPE_BRAND"->{
                        tv.setTextColor(mContext.resources.getColor(R.color.black_4d))
                        tv.setBackgroundResource(R.drawable.bg_corner_2_gray_fa_line_0_5_gray_eb_shape)
                    }
                    "TYPE_STYLE"->{
                        tv.setTextColor(mContext.resources.getColor(R.color.orange_f08446))
                        tv.setBackgroundResource(R.drawable.bg_corner_2_line_0_5_orange_ffdbc7_shape)
                    }
                    else->{
                        tv.setTextColor(mContext.resources.getColor(R.color.black_4d))
                        tv.setBackgroundResource(R.drawable.bg_corner_2_line_0_5_gray_eb_shape)
                    }
                }
                return tv
            }
        }
        // A new adapter is built on every bind and limited to three lines. It is attached before
        // setNewData fills it with the list.
        fl.maxShowLine = 3
        fl.adapter = mHostTagAdapter
        mHostTagAdapter.setNewData(list)
    }
}
