package com.talravel.aidata.mvp.tiktok.gallery.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView

// Sets up the recommend, brand-goods and fans-count filters and keeps their displayed
// text in step with the chosen values.
class TikTokGalleryChooseManager(
    context: Activity,
) : TiktokBaseManagerContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View
    private var mPresenter: TiktokBaseManagerPresenter? = null

    private var mParamsMap: HashMap<String, String> = HashMap()

    private var mIsRecommendAdapter: BaseTypeAdapter? = null

    private var mIsBrandGoodsAdapter: BaseTypeAdapter? = null

    private var mFansCount: List<SaleBean>? = null
    private var mFansCountAdapter: GoodsSaleCountAdapter? = null

    private var mActivity: Activity = context

    /**
     * The keys match the mParamsMap entries read in setFansCountText.
     */
    private var mFansCountMinTextListener = TextChangedListener("minFansNum") {
        setFansCountText()
    }
    private var mFansCountMaxTextListener = TextChangedListener("maxFansNum") {
        setFansCountText()
    }

    private var mBlur: Bitmap? = null

    companion object {
        private fun onIsRecommendItemClick(
            manager: TikTokGalleryChooseManager,
            titles: ArrayList<String>,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            val title = adapter.data[position] as String
            // Reselecting the current title is ignored.
            if (title == manager.mIsRecommendAdapter?.mTitle) return
            // "不限" shows as an empty value on the filter item.
            val value =
                if (title == "不限") {
                    ""
                } else title

            val index = titles.indexOf(title)
            // This relies on the order of titles: index 1 sends "1", index 2 sends "0", and "不限"
            // or any other title sends "", which leaves the filter unset.
            val isRecommend = when (index) {
                1 -> {
                    "1"
                }
                2 -> {
                    "0"
                }
                else -> ""
            }

            manager.mParamsMap["isRecommend"] = isRecommend
            manager.mIsRecommendAdapter?.select(title)
            manager.setIsRecommend(value)
        }
    }

    private fun setIsRecommend(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).setValue(title)
    }

    private fun resetIsRecommend() {
        mParamsMap["isRecommend"] = ""
        mIsRecommendAdapter?.select("")
        setIsRecommend("")
    }

    private fun initIsBrandGoods() {
        val brandGoods = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).mView.findViewById<FrameLayout>(R.id.flContent)
        )

        val rvPresell = brandGoods.findViewById<RecyclerView>(R.id.rvPresell)
        rvPresell.layoutManager = LinearLayoutManager(mActivity)

        val brandList = arrayListOf("不限", "只看品牌官方", "不看品牌官方")
        mIsBrandGoodsAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_line_text,
            brandList
        )

        brandGoods.findViewById<RecyclerView>(R.id.rvPresell)
            .adapter = mIsBrandGoodsAdapter

        mIsBrandGoodsAdapter?.setOnItemClickListener { adapter, view, position ->
            val title = adapter.data[position] as String
            if (title == mIsBrandGoodsAdapter?.mTitle) return@setOnItemClickListener
            val value =
                if (title == "不限") {
                    ""
                } else title

            val index = brandList.indexOf(title)
            // Follows brandList's order: "只看品牌官方" gives "1", "不看品牌官方" gives "0", and "不限" gives
            // "".
            val hasOfficialBrand = when (index) {
                1 -> {
                    "1"
                }
                2 -> {
                    "0"
                }
                else -> ""
            }

            mParamsMap["hasOfficialBrand"] = hasOfficialBrand
            mIsBrandGoodsAdapter?.select(title)
            setIsBrandGoodsText(value)
        }

        setIsBrandGoodsText("")
    }

    private fun setIsBrandGoodsText(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).setValue(title)
    }

    private fun resetIsBrandGoods() {
        mParamsMap["hasOfficialBrand"] = ""
        mIsBrandGoodsAdapter?.select("")
        setIsBrandGoodsText("")
    }

    private fun initFansCount() {
        mFansCount = initFansCountData()
        val fansCountLayout = mActivity.layoutInflater.inflate(
            R.layout.layout_host_fans_count,
            mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).mView.findViewById<FrameLayout>(R.id.flContent)
        )

        fansCountLayout.findViewById<EditText>(R.id.etMinFansNum).hint = "最低"
        fansCountLayout.findViewById<EditText>(R.id.etMaxFansNum).hint = "最高"

        fansCountLayout.findViewById<EditText>(R.id.etMinFansNum)
            .addTextChangedListener(mFansCountMinTextListener)
        fansCountLayout.findViewById<EditText>(R.id.etMaxFansNum)
            .addTextChangedListener(mFansCountMaxTextListener)

        fansCountLayout.findViewById<RecyclerView>(R.id.rvFansNum).layoutManager = GridLayoutManager(mActivity, 3)

        mFansCountAdapter = GoodsSaleCountAdapter(
            mActivity,
            R.layout.item_goods_choose_text,
            mFansCount
        )

        fansCountLayout.findViewById<RecyclerView>(R.id.rvFansNum)
            .adapter = mFansCountAdapter

        // This cast needs rvFansNum's parent in layout_host_fans_count to be a ConstraintLayout.
        val layoutParams = fansCountLayout.findViewById<RecyclerView>(R.id.rvFansNum).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = AppUtils.dp2px(150f)
        // Empty bounds start the grid on the "不限" entry.
        mFansCountAdapter?.select("", "")
        mFansCountAdapter?.setOnItemClickListener { adapter, view, position ->
            val saleBean = mFansCount!![position]

            // Clicking the range that is already selected does nothing.
            if (saleBean.minSale == mParamsMap["minFansNum"] && saleBean.maxSale == mParamsMap["maxFansNum"]) {
                return@setOnItemClickListener
            }

            // The boxes are cleared before the preset is stored. Each clear runs setFansCountText
            // through its listener, and the call at the end shows the stored preset.
            fansCountLayout.findViewById<EditText>(R.id.etMinFansNum).setText("")
            fansCountLayout.findViewById<EditText>(R.id.etMaxFansNum).setText("")

            mParamsMap["minFansNum"] = saleBean.minSale ?: ""
            mParamsMap["maxFansNum"] = saleBean.maxSale ?: ""

            mFansCountAdapter?.select(saleBean.minSale ?: "", saleBean.maxSale ?: "")
            mFansCountAdapter?.notifyDataSetChanged()
            setFansCountText()

        }

    }

    // Builds the range label; when both ends are shown in 万, the unit is kept only on the upper end.
    private fun setFansCountText() {
        val minSale = mParamsMap["minFansNum"]
        val maxSale = mParamsMap["maxFansNum"]

        val stringBuilder = StringBuilder()

        // True when minFansNum holds a non-blank value; a missing key counts as blank, the same as
        // "".
        val isSalesNull = !minSale.isNullOrBlank()
        val isMaxSaleNull = !maxSale.isNullOrBlank()

        // With both ends set, an equal pair shows as one number and a differing pair as "min-max".
        if (isSalesNull && isMaxSaleNull) {
            if (minSale == maxSale) {
                stringBuilder.append(NumberUtils.getNumberWithoutPoint(minSale!!))
            } else {
                val minNumberStr = NumberUtils.getNumberWithoutPoint(minSale!!, "(万)")
                val maxNumberStr = NumberUtils.getNumberWithoutPoint(maxSale!!, "(万)")
                if (minNumberStr.contains("(万)") && maxNumberStr.contains("(万)")) {
                    // Both ends carry the unit, so the last three characters, the length of "(万)",
                    // are cut from the lower end and the unit appears once. If they render as
                    // "10(万)" and "50(万)", the label is "10-50(万)".
                    stringBuilder.append(minNumberStr.substring(0, minNumberStr.length - 3))
                    stringBuilder.append("-")
                    stringBuilder.append(maxNumberStr)
                } else if (!minNumberStr.contains("(万)") && maxNumberStr.contains("(万)")) {
                    stringBuilder.append(minNumberStr)
                    stringBuilder.append("-")
                    stringBuilder.append(NumberUtils.getNumberWithoutPoint(maxSale!!))
                } else {
                    stringBuilder.append(NumberUtils.getNumberWithoutPoint(minSale!!))
                    stringBuilder.append("-")
                    stringBuilder.append(NumberUtils.getNumberWithoutPoint(maxSale!!))
                }
            }

        } else if (isSalesNull) {
            stringBuilder.append("${NumberUtils.getNumberWithoutPoint(minSale!!)}以上")
        } else if (isMaxSaleNull) {
            stringBuilder.append("${NumberUtils.getNumberWithoutPoint(maxSale!!)}以下")
        }

        // Keeps the preset grid's selection in step with the current values, including values
        // typed into the boxes.
        mFansCountAdapter?.select(minSale, maxSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).setValue(stringBuilder.toString())
    }

    private fun initFansCountData(): List<SaleBean> {
        val salesList = ArrayList<SaleBean>()

        // Each entry gives the upper bound first and the lower bound second, matching its label.
        // "10-50(万)" is 500000 then 100000. An empty string leaves that end open, so "不限" clears
        // both ends.
        salesList.add(
            SaleBean(
                "",
                "",
                "不限"
            )
        )

        salesList.add(
            SaleBean(
                "100000",
                "",
                "10万以下"
            )
        )

        salesList.add(
            SaleBean(
                "500000",
                "100000",
                "10-50(万)"
            )
        )

        salesList.add(
            SaleBean(
                "1000000",
                "500000",
                "50-100(万)"
            )
        )

        salesList.add(
            SaleBean(
                "5000000",
                "1000000",
                "100-500(万)"
            )
        )

        salesList.add(
            SaleBean(
                "10000000",
                "5000000",
                "500-1000(万)"
            )
        )

        salesList.add(
            SaleBean(
                "",
                "10000000",
                "1000万以上"
            )
        )


        return salesList
    }

    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }

        mPresenter?.detachView()

        // mBlur is not cleared after recycling, so the isRecycled check stops a repeated dismiss
        // from recycling it again.
        mBlur?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
    }

}
