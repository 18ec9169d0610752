/*
 * Binds a multi-type SKU list: type-1 rows are attribute titles that may carry a merge switch,
 * type-2 rows are ranked entries with a formatted value and a colored rank badge, and type-3 rows
 * hold a dropdown whose expansion is reported outward. The public flags mSwitchColor and
 * mSwitchLength hold one merge state shared by every title row of their group. Toggling a switch
 * flips one flag and passes the combined state to the callback from setFunction. Each callback is
 * read only when its listener fires, and while it is null the event is dropped.
 */
package com.talravel.aidata.adapter

import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemGoodsDetailTitleBinding
import com.talravel.aidata.databinding.ItemSkuDetailTrendBinding
import com.talravel.aidata.databinding.ItemSkuExpandBinding
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuItemBean
import com.talravel.aidata.widget.DropDownView

import java.util.Formatter

class GoodsDetailSkuAdapter(list: MutableList<GoodsSkuItemBean>?) : BaseMultiItemQuickAdapter<GoodsSkuItemBean, BaseViewHolder>(list) {

    /**
     * Receives the merge state as a code: 1 for color merged plus 2 for length merged, so "0"
     * means neither, "1" color only, "2" length only and "3" both.
     */
    private var mFunction: ((type: String) -> Unit)? = null

    /**
     * Whether same-color rows are merged; read when any color title binds and flipped by that
     * row's switch.
     */
    var mSwitchColor = false
    /**
     * The same flag for size or length titles.
     */
    var mSwitchLength = false
    /**
     * 开合
     */
    private var mExpandFunction: ((type: String) -> Unit)? = null

    init {
        // Each bean's item type picks the layout: 1 title, 2 ranked row, 3 expander; these numbers
        // must match the branches in convert.
        addItemType(1, R.layout.item_goods_detail_title)
        addItemType(2, R.layout.item_sku_detail_trend)
        addItemType(3, R.layout.item_sku_expand)

    }

    fun setFunction(function: (String) -> Unit) {
        mFunction = function
    }

    fun setExpandFunction(function: (String) -> Unit) {
        mExpandFunction = function
    }

    /**
     * Titles are matched exactly against item.name: a name here drives mSwitchColor, a name in
     * mLengthTitleList drives mSwitchLength, and any other name hides the switch.
     */
    private var mColorTitleList = listOf("颜色分类", "颜色", "主要颜色", "发光颜色")
    private var mLengthTitleList = listOf("尺码", "尺寸", "参考身高", "帽围", "文胸尺码")

    override fun convert(helper: BaseViewHolder?, item: GoodsSkuItemBean?) {
        if (helper != null && item != null) {
            when (helper.itemViewType) {
                1 -> {
                    val bind = ItemGoodsDetailTitleBinding.bind(helper.itemView)
                    helper.setText(R.id.tvSkuTitle, item.name)
                    // Clears any listener left from a recycled row, so setting isChecked below
                    // does not fire another row's handler and flip the shared flags.
                    bind.mSwitch.setOnCheckedChangeListener { _, _ ->
                    }
                    if (mColorTitleList.contains(item.name) || mLengthTitleList.contains(item.name)) {
                        helper.setText(R.id.switchTv, "合并相同" + item.name)
                        bind.mSwitch.visibility = View.VISIBLE
                        bind.mSwitch.setOnCheckedChangeListener { _, _ ->
                        }
                        Log.d("mSwitch", "" + mSwitchColor + mSwitchLength)
                        if (mColorTitleList.contains(item.name)) {
                            // The switch shows the shared flag, not per-row state, so every color
                            // title shows the same value.
                            bind.mSwitch.isChecked = mSwitchColor
                        } else {
                            bind.mSwitch.isChecked = mSwitchLength
                        }
                        // Apart from returning early when the new checked value equals item.isAdd,
                        // a toggle flips the group's flag and sends the resulting code. Example:
                        // color off and length on, then toggling a color title sets mSwitchColor
                        // true and sends "3".
                        bind.mSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                            if (isChecked == item.isAdd) return@setOnCheckedChangeListener
                            if (mColorTitleList.contains(item.name)) {
                                if (mSwitchColor && mSwitchLength) {
                                    mSwitchColor = false
                                    mFunction?.invoke("2")
                                } else if (!mSwitchColor && mSwitchLength) {
                                    mSwitchColor = true
                                    mFunction?.invoke("3")
                                } else if (mSwitchColor && !mSwitchLength) {
                                    mSwitchColor = false
                                    mFunction?.invoke("0")
                                } else {
                                    mSwitchColor = true
                                    mFunction?.invoke("1")
                                }

                            } else {
                                // Length titles use the same code: with both on, turning length
                                // off leaves only color and sends "1".
                                if (mSwitchColor && mSwitchLength) {
                                    mSwitchLength = false
                                    mFunction?.invoke("1")
                                } else if (!mSwitchColor && mSwitchLength) {
                                    mSwitchLength = false
                                    mFunction?.invoke("0")
                                } else if (mSwitchColor && !mSwitchLength) {
                                    mSwitchLength = true
                                    mFunction?.invoke("3")
                                } else {
                                    mSwitchLength = true
                                    mFunction?.invoke("2")
                                }
                            }

                        }
                    } else {
                        bind.mSwitch.visibility = View.GONE
                    }
                }
                2 -> {
                    val bind = ItemSkuDetailTrendBinding.bind(helper.itemView)
                    // Shows rank, name and the value to two decimals (3.5 shows as "3.50"); the
                    // divider shows only for items flagged isBottom and never under the list's
                    // last row.
                    helper.setText(R.id.tvRankNumber, item.position.toString()).setText(R.id.tvCategoryName, item.name)
                            .setText(R.id.tvSaleValue, Formatter().format("%.2f", item.value).toString())
                            .setVisible(R.id.line, (item.isBottom && helper.adapterPosition != data.size - 1))
                    val tvRankNumber = bind.tvRankNumber

                    // Ranks 1, 2 and 3 get purple, blue and green badges; any other rank,
                    // including 0, falls to gray.
                    when (item.position) {
                        1 -> {
                            tvRankNumber.background = ContextCompat.getDrawable(App.instance, R.drawable.shop_detail_category_number_purple_shape)
                            tvRankNumber.setTextColor(ContextCompat.getColor(App.instance, R.color.purple))
                        }
                        2 -> {
                            tvRankNumber.background = ContextCompat.getDrawable(App.instance, R.drawable.shop_detail_category_number_blue_shape)
                            tvRankNumber.setTextColor(ContextCompat.getColor(App.instance, R.color.app_color))
                        }
                        3 -> {
                            tvRankNumber.background = ContextCompat.getDrawable(App.instance, R.drawable.shop_detail_category_number_green_shape)
                            tvRankNumber.setTextColor(ContextCompat.getColor(App.instance, R.color.green_1ad295))
                        }
                        else -> {
                            tvRankNumber.background = ContextCompat.getDrawable(App.instance, R.drawable.shop_detail_category_number_gray_shape)
                            tvRankNumber.setTextColor(ContextCompat.getColor(App.instance, R.color.black_21))
                        }
                    }
                }
                3 -> {
                    val bind = ItemSkuExpandBinding.bind(helper.itemView)
                    // Expanding passes this item's targetType to the expand callback; collapsing
                    // does nothing.
                    bind.mViewSkuInfoExpand.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
                        override fun onExpand() {
                            mExpandFunction?.invoke(item.targetType)
                        }

                        override fun onShrink() {
                        }

                    })
                }
            }
        }
    }


}
