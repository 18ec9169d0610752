/*
 * Renders a goods change history as a mixed list of date header rows (type 1) and change detail
 * rows (type 2), with each item's own type choosing the layout. convert sends every bound row to
 * convertTitle or convertItem. convertItem branches on changeElementCode to pick a heading, show
 * the text panel, the picture panel or neither, and fill the visible one. Price and title changes
 * are decorated with spans. Picture rows open FullScreenPictureActivity through the activity
 * passed to setActivity, which must be set before a picture is tapped.
 */
package com.talravel.aidata.mvp.aidata.goods.view.adapter

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemGoodsMonitorHistoryDetailBinding
import com.talravel.aidata.databinding.ItemGoodsMonitorHistoryTitleBinding
import com.talravel.aidata.mvp.aidata.goods.model.GoodItemInfoChangeBean
import com.talravel.aidata.mvp.aidata.goods.view.activity.FullScreenPictureActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil

class GoodsMonitorHistoryAdapter(list: MutableList<GoodItemInfoChangeBean>?) :
    BaseMultiItemQuickAdapter<GoodItemInfoChangeBean, BaseViewHolder>(list) {
    /**
     * Host activity used only to build and start the full-screen picture intent; it stays null
     * until setActivity is called.
     */
    private var mActivity: Activity? = null

    init {
        // Types 1 and 2 must match the item types reported by GoodItemInfoChangeBean, because
        // BaseMultiItemQuickAdapter picks each row's layout from its item.
        addItemType(1, R.layout.item_goods_monitor_history_title)
        addItemType(2, R.layout.item_goods_monitor_history_detail)
    }

    fun setActivity(activity: Activity) {
        mActivity = activity
    }

    //shelves0  下架
    //shelves1  上架
    //pic_url 主图变更
    //price 价格变更
    //title 标题变更
    //firstSale 首次上架
    override fun convert(helper: BaseViewHolder?, item: GoodItemInfoChangeBean?) {
        // A null holder or item binds nothing, so the recycled row keeps whatever it showed
        // before.
        if (helper==null||item==null) {
            return
        }
        when(helper.itemViewType){
            1->convertTitle(helper,item)
            2->convertItem(helper,item)
        }
    }

    private fun convertTitle(helper: BaseViewHolder, item: GoodItemInfoChangeBean) {
        val binding=ItemGoodsMonitorHistoryTitleBinding.bind(helper.itemView)
        // Header rows show only the date part of changeTime, and ":00" is appended before
        // DateUtils parses it.
        binding.mTvDetail.text = DateUtils.formatToY_M_D_(item.changeTime + ":00")
    }

    private fun convertItem(helper: BaseViewHolder, item: GoodItemInfoChangeBean) {
        val binding=ItemGoodsMonitorHistoryDetailBinding.bind(helper.itemView)
        // Both text colors and the card color are reset on every bind. The title branch turns both
        // texts red, and a recycled row would otherwise keep that red for other change kinds.
        binding.mTvEditBefore.setTextColor(AppUtils.getResource().getColor(R.color.black_21))
        binding.mTvEditAfter.setTextColor(AppUtils.getResource().getColor(R.color.black_21))
        binding.mCv.setmBgColor(AppUtils.getColor(R.color.blue_2f54eb))
        // A code outside these five sets no heading and no panel visibility.
        when (item.changeElementCode) {
            "shelves0" -> {
                binding.mTvEditTitle.text = "商品下架"
                binding.mClChangeInfo.visibility = View.GONE
                binding.mClPicChangeInfo.visibility = View.GONE
            }
            "shelves1" -> {
                binding.mTvEditTitle.text = "商品上架"
                binding.mClChangeInfo.visibility = View.GONE
                binding.mClPicChangeInfo.visibility = View.GONE
            }
            "pic_url" -> {
                binding.mTvEditTitle.text = "主图变更"
                binding.mClChangeInfo.visibility = View.GONE
                binding.mClPicChangeInfo.visibility = View.VISIBLE
                // Both images load straight from the beforeInfo and afterInfo values.
                GlideUtil.loadImage(item.beforeInfo, binding.mIvEditPicBefore)
                GlideUtil.loadImage(item.afterInfo, binding.mIvEditPicAfter)

                // Both listeners send the same two-entry list, before then after, with a null
                // value sent as an empty string. The index extra picks the page shown first: 1
                // (the new picture) here and 0 below.
                binding.mIvEditPicAfter.setOnClickListener {
                    val intent = Intent(mActivity, FullScreenPictureActivity::class.java).apply {
                        putExtra("index", 1)
                        putExtra("id", item.itemId)
                        putStringArrayListExtra("dataList", ArrayList<String>().apply {
                            this.add(item.beforeInfo ?: "")
                            this.add(item.afterInfo ?: "")
                        })
                    }
                    mActivity!!.startActivity(intent)
                }
                binding.mIvEditPicBefore.setOnClickListener {
                    val intent = Intent(mActivity, FullScreenPictureActivity::class.java).apply {
                        putExtra("index", 0)//显示到第一页
                        putExtra("id",item.itemId)
                        putStringArrayListExtra("dataList", ArrayList<String>().apply {
                            this.add(item.beforeInfo ?: "")
                            this.add(item.afterInfo ?: "")
                        })
                    }
                    mActivity!!.startActivity(intent)
                }
            }
            "price" -> {
                binding.mTvEditTitle.text = "价格变更"
                binding.mClChangeInfo.visibility = View.VISIBLE
                binding.mClPicChangeInfo.visibility = View.GONE
                // Stored values are divided by 100 and kept to two decimals, so "1999" shows as
                // 19.99. A null value shows 0.00.
                val beforeText = String.format("%.2f", (item.beforeInfo?.toFloat() ?: 0f) / 100f)
                val afterText = String.format("%.2f", (item.afterInfo?.toFloat() ?: 0f) / 100f)
                // The three trailing spaces leave room for the trend icon, which replaces the last
                // two of them.
                val builder = SpannableString("变更后：\u00a5" + afterText + "   ")
                // A higher new price gets the up icon and a lower one gets the down icon. An equal
                // price gets no icon, so only the spaces remain.
                if ((item.afterInfo ?: "0").toInt()> (item.beforeInfo ?: "0").toInt()) {//价格变高
                    builder.setSpan(
                        ImageSpan(
                            mContext!!,
                            R.drawable.icon_rank_up
                        ),
                        builder.length - 2,
                        builder.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else if((item.afterInfo ?: "0").toInt()<(item.beforeInfo ?: "0").toInt()){
                    builder.setSpan(
                        ImageSpan(
                            mContext!!,
                            R.drawable.icon_rank_down
                        ),
                        builder.length - 2,
                        builder.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                binding.mTvEditBefore.text = "变更前：\u00a5" + beforeText
                binding.mTvEditAfter.text = builder
                binding.mTvEditAfter.movementMethod = LinkMovementMethod.getInstance()
            }
            "title" -> {
                binding.mTvEditTitle.text = "标题变更"
                binding.mClChangeInfo.visibility = View.VISIBLE
                binding.mClPicChangeInfo.visibility = View.GONE

                /**
                 * 查找重复的字
                 */

                val beforeTempList = mutableListOf<String>()
                (item.beforeInfo ?: "").forEach {
                    beforeTempList.add(it.toString())
                }
                // Collects each character of the old title that also appears anywhere in the new
                // title. Position is ignored here, and duplicates are removed later by the
                // HashSet.
                val sameTempList = mutableListOf<String>()
                beforeTempList.forEach {
                    if (item.afterInfo?.contains(it) == true) {
                        sameTempList.add(it)
                    }
                }

                // Both lines default to red, so any character not later spanned black reads as
                // differing between the two titles.
                binding.mTvEditBefore.setTextColor(AppUtils.getResource().getColor(R.color.red_ed2c07))
                binding.mTvEditAfter.setTextColor(AppUtils.getResource().getColor(R.color.red_ed2c07))

                val beforeBuilder = SpannableString("变更前： " + (item.beforeInfo ?: ""))
                val afterBuilder = SpannableString("变更后： " + (item.afterInfo ?: ""))
                // Only the four label characters (indices 0 to 3) are spanned black. The label
                // plus its trailing space makes a five-character prefix.
                beforeBuilder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            App.getInstance(),
                            R.color.black_21
                        )
                    ), 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                afterBuilder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            App.getInstance(),
                            R.color.black_21
                        )
                    ), 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )

                val finalList = ArrayList<String>(HashSet(sameTempList))
                var position = 0
                // Indices 0 to 4 are the prefix and are skipped. Each later character found in the
                // shared set gets a one-character black span from temp to temp+1. For example, old
                // 红色T恤 and new 蓝色T恤 share 色, T and 恤, so only 红 stays red.
                beforeBuilder.forEach {
                    var temp = position++
                    if (temp > 4) {
                        if (finalList.contains(it.toString())) {
                            beforeBuilder.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        App.getInstance(),
                                        R.color.black_21
                                    )
                                ), temp, position, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }

                    }

                }
                var position0 = 0
                // The new title is marked the same way against the same shared set, so in that
                // example only 蓝 stays red.
                afterBuilder.forEach {
                    var temp = position0++
                    if (temp > 4) {
                        if (finalList.contains(it.toString())) {
                            afterBuilder.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        App.getInstance(),
                                        R.color.black_21
                                    )
                                ), temp, position0, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }

                    }

                }
                binding.mTvEditBefore.text = beforeBuilder
                binding.mTvEditAfter.text = afterBuilder
            }
            "firstSale" -> {
                binding.mTvEditTitle.text = "首次上架"
                binding.mClChangeInfo.visibility = View.GONE
                binding.mClPicChangeInfo.visibility = View.GONE
            }
        }
        // Every detail row shows the time of day from changeTime, whichever branch ran.
        binding.mTvEditTime.text = DateUtils.formatToHHMM(item.changeTime + ":00")
    }
}
