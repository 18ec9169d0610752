/*
 * Binds one quick-entry cell per title string. It sets each cell's width to a fifth of the screen
 * minus 24dp, shows the title, and picks an icon either from an injected retriever or from a fixed
 * table keyed by title. Some titles read stored flags (the radar auth check, the INDUSTRY_PRE_SALE
 * value, and the xhs_bind and ins_bind booleans), and when a flag is off they show a tip badge and
 * dim the text. An empty title renders a blank placeholder cell. Taps hand the title to the
 * constructor callback, and long presses go through an overridden listener that asks the optional
 * long-click function first.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.utils.AppUtils

/**
 * function receives the bound title on every tap of the cell; longClickFunction, when given,
 * receives the title on long press and its Boolean result is returned as the "handled" answer.
 */
class HomeMainQuickEntryAdapter(private val titleBasedImageRetriever: ITitleBasedImageRetriever? = null,
                                private val childAdapterResId: Int = R.layout.item_home_quick_entry,
                                function: (String) -> Unit,
                                private var longClickFunction: ((String) -> Boolean)? = null,) :
    BaseQuickAdapter<String, BaseViewHolder>(childAdapterResId) {

    /**
     * Held so the click lambda installed in initView can call it on each bind.
     */
    private var mFunction = function

    /**
     * Integer arithmetic, truncated: with a 1080px screen and dp2px(24f) returning 72, the width
     * is (1080 - 72) / 5 = 201. It is public and mutable, so a new value only reaches cells bound
     * after the change.
     */
    var itemWidth = (AppUtils.getScreenWidth() - AppUtils.dp2px(24f)) / 5

    /**
     * When supplied, it decides the icon for every non-empty title, and none of the built-in flag
     * checks run.
     */
    interface ITitleBasedImageRetriever {
        fun getIcon(title: String): Int
    }

    /**
     * Calling the override with null installs the wrapper listener, so longClickFunction works
     * without the caller registering anything. Without longClickFunction, the wrapper is only
     * installed if someone calls setOnItemLongClickListener.
     */
    init {
        if (longClickFunction != null) {
            setOnItemLongClickListener(null)
        }
    }

    /**
     * Every listener passed in is wrapped, not installed directly. The order is
     * longClickFunction's result, then the passed listener's result, then false.
     */
    override fun setOnItemLongClickListener(listener: OnItemLongClickListener?) {
        super.setOnItemLongClickListener(object : OnItemLongClickListener {
            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
                // A position with no item reports "not handled".
                val item = getItem(position) ?: return false
                return longClickFunction?.invoke(item) ?: listener?.onItemLongClick(adapter, view, position) ?: false
            }
        })
    }

    /**
     * A null item is bound as an empty title, which takes the placeholder path.
     */
    override fun convert(helper: BaseViewHolder?, item: String?) {
        initView(helper, item ?: "")
    }


    private fun initView(helper: BaseViewHolder?, title: String) {
        // The existing LayoutParams object is changed in place and not reassigned, so the new
        // width takes effect on the next layout pass. HomeMainSnapQuickEntryAdapter requests that
        // pass after setting data.
        val params = helper?.itemView?.findViewById<ConstraintLayout>(R.id.mLlContent)?.layoutParams
        params?.width = itemWidth
        // Re-set on every bind so a recycled holder reports its current title. Placeholder cells
        // also get it and would pass "".
        helper?.itemView?.findViewById<ConstraintLayout>(R.id.mLlContent)?.setOnClickListener {
            mFunction(title)
        }
        val ivIcon = helper?.itemView?.findViewById<ImageView>(R.id.mIvIcon)
        val tvContent = helper?.itemView?.findViewById<TextView>(R.id.mTvContent)
        // Placeholder: INVISIBLE keeps the icon's space so the row stays aligned, whereas GONE
        // would collapse it.
        if (title == ""){
            tvContent?.text = ""
            helper?.itemView?.findViewById<TextView>(R.id.mTvNoAuthTips)?.visibility = View.GONE
            ivIcon?.visibility = View.INVISIBLE
        }else{
            tvContent?.text = title
            ivIcon?.visibility = View.VISIBLE

            // If the layout has no mIvIcon view, none of the styling or icon loading below runs.
            ivIcon?.let {
                // Default icon, kept by titles whose branch never assigns one, such as "我的小红书".
                var iconRes = R.drawable.icon_quick_entry_my_xhs
                // Holders are recycled, so tip visibility, colours, background and text are reset
                // to the enabled look on each bind. Only the branches below switch them to the
                // disabled or unbound look.
                helper!!.itemView.findViewById<TextView>(R.id.mTvNoAuthTips).visibility = View.GONE
                helper.itemView.findViewById<TextView>(R.id.mTvNoAuthTips)
                    .setTextColor(mContext.resources.getColor(R.color.gray_85))
                helper.itemView.findViewById<TextView>(R.id.mTvNoAuthTips)
                    .setBackgroundResource(R.drawable.bg_corner_8_gray_f0_shape)
                helper.itemView.findViewById<TextView>(R.id.mTvContent).setTextColor(mContext.resources.getColor(R.color.black_21))
                helper.itemView.findViewById<TextView>(R.id.mTvNoAuthTips).text = "未开通"
                // Uses the application context, so the load follows the app's lifecycle rather
                // than a screen's. The !! throws if AppUtils has no context yet.
                val requestManager = Glide.with(AppUtils.getAppContext()!!)
                if (titleBasedImageRetriever != null) {
                    iconRes = titleBasedImageRetriever.getIcon(title)
                } else {
                    when (title) {
                        "新品雷达" -> {
                            // Without radar auth, the cell shows the "未开通" tip, uses grey text and
                            // a no-auth icon.
                            if (AppUtils.checkHasRadarAuth()) {
                                iconRes = R.drawable.icon_quick_entry_radar
                            } else {
                                helper.itemView.findViewById<TextView>(R.id.mTvNoAuthTips).visibility = View.VISIBLE
                                helper.itemView.findViewById<TextView>(R.id.mTvContent).setTextColor(mContext.resources.getColor(R.color.gray_9ea2b0))
                                iconRes = R.drawable.icon_quick_entry_radar_no_auth
                            }
                        }

                        "时尚话题" -> {
                            iconRes = R.drawable.icon_quick_entry_topic
                        }

                        "达人库" -> {
                            iconRes = R.drawable.icon_quick_entry_host_lib
                        }

                        "作品库" -> {
                            iconRes = R.drawable.icon_quick_entry_find_video
                        }

                        "精选图案" -> {
                            iconRes = R.drawable.ic_quick_entry_selected_pattern
                        }

                        "行业预售" -> {
                            // Read through the SpUserInfoUtils delegate with default 0. Only the
                            // value 1 counts as enabled, and any other value shows the tip and the
                            // no-auth icon.
                            val industry: Int by SpUserInfoUtils("INDUSTRY_PRE_SALE", 0)
                            if (industry == 1) {
                                iconRes = R.drawable.icon_quick_entry_industry_presale
                            } else {
                                helper.itemView.findViewById<TextView>(R.id.mTvNoAuthTips).visibility = View.VISIBLE
                                helper.itemView.findViewById<TextView>(R.id.mTvContent).setTextColor(mContext.resources.getColor(R.color.gray_cc))
                                iconRes = R.drawable.icon_quick_entry_presell_no_auth
                            }
                        }

                        "排行榜" -> {
                            iconRes = R.drawable.icon_quick_entry_top_rank
                        }

                        "博主库" -> {
                            iconRes = R.drawable.icon_quick_entry_host_lib
                        }

                        "自定义" -> {
                            iconRes = R.drawable.icon_quick_entry_custom
                        }

                        "博主合辑" -> {
                            iconRes = R.drawable.ic_quick_entry_pack
                        }

                        "图案库" -> {
                            iconRes = R.drawable.ic_quick_entry_pattern_lib
                        }

                        "看趋势" -> {
                            iconRes = R.drawable.icon_quick_entry_trend
                        }

                        "店铺库" -> {
                            iconRes = R.drawable.icon_quick_entry_find_shop
                        }

                        "找店铺" -> {
                            iconRes = R.drawable.icon_quick_entry_find_shop
                        }
                        "款式库" -> {
                            iconRes = R.drawable.icon_quick_entry_pic_lib
                        }
                        "设计要素" -> {
                            iconRes = R.drawable.icon_quick_entry_design_item
                        }
                        "找品牌" -> {
                            iconRes = R.drawable.icon_quick_entry_find_brand
                        }

                        "监控台" -> {
                            iconRes = R.drawable.icon_quick_entry_monitor
                        }

                        "我的小红书" -> {
                            // Overrides the "未开通" text set above. The visibility and colours are
                            // then chosen by the stored binding flag.
                            helper.itemView.findViewById<TextView>(R.id.mTvNoAuthTips).text = "未绑定"
                            //获取“我的小红书”是否绑定 默认false
                            val myXhs: Boolean by SpUserInfoUtils("xhs_bind", false)

                            // Bound hides the tip in grey; unbound shows it white on a red
                            // background. Both cases keep the default icon from above.
                            if (myXhs) {
                                helper.itemView.findViewById<TextView>(R.id.mTvNoAuthTips).visibility = View.GONE
                                helper.itemView.findViewById<TextView>(R.id.mTvNoAuthTips)
                                    .setTextColor(mContext.resources.getColor(R.color.gray_85))
                                helper.itemView.findViewById<TextView>(R.id.mTvNoAuthTips)
                                    .setBackgroundResource(R.drawable.bg_corner_8_gray_f0_shape)
                            } else {
                                helper.itemView.findViewById<TextView>(R.id.mTvNoAuthTips).visibility = View.VISIBLE
                                helper.itemView.findViewById<TextView>(R.id.mTvNoAuthTips)
                                    .setTextColor(mContext.resources.getColor(R.color.white))
                                helper.itemView.findViewById<TextView>(R.id.mTvNoAuthTips)
                                    .setBackgroundResource(R.drawable.bg_corner_8_red_ff4440_shape)
                            }

                        }

                        "我的INS" -> {
                            helper.itemView.findViewById<TextView>(R.id.mTvNoAuthTips).text = "未绑定"

                            //获取“我的INS”是否绑定 默认false
                            val myXhs: Boolean by SpUserInfoUtils("ins_bind", false)
                            // Same tip styling as the branch above, keyed on "ins_bind". Both
                            // outcomes load icon_quick_entry_my_ins.
                            if (myXhs) {
                                helper.itemView.findViewById<TextView>(R.id.mTvNoAuthTips).visibility = View.GONE
                                helper.itemView.findViewById<TextView>(R.id.mTvNoAuthTips)
                                    .setTextColor(mContext.resources.getColor(R.color.gray_85))
                                helper.itemView.findViewById<TextView>(R.id.mTvNoAuthTips)
                                    .setBackgroundResource(R.drawable.bg_corner_8_gray_f0_shape)
                                iconRes = R.drawable.icon_quick_entry_my_ins
                            } else {
                                helper.itemView.findViewById<TextView>(R.id.mTvNoAuthTips).visibility = View.VISIBLE
                                helper.itemView.findViewById<TextView>(R.id.mTvNoAuthTips)
                                    .setTextColor(mContext.resources.getColor(R.color.white))
                                helper.itemView.findViewById<TextView>(R.id.mTvNoAuthTips)
                                    .setBackgroundResource(R.drawable.bg_corner_8_red_ff4440_shape)
                                iconRes = R.drawable.icon_quick_entry_my_ins
                            }
                        }

                        else -> {
                            // Any title not listed, including a misspelled one, gets the
                            // icon_quick_entry_my_ins icon with the tip hidden.
                            iconRes = R.drawable.icon_quick_entry_my_ins
                        }

                    }
                }
                // The drawable resource is loaded through Glide, not set directly, once the table
                // or retriever has chosen iconRes.
                requestManager.load(iconRes).into(it)
            }
        }

    }
}
