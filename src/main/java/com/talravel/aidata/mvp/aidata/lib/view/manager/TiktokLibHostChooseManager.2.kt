package com.talravel.aidata.mvp.aidata.lib.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView

class TiktokLibHostChooseManager : TiktokBaseManagerContract.View, TiktokBaseManagerImpl {
    private lateinit var mContentView: View
    private lateinit var mParamsMap: HashMap<String, String>

    private lateinit var mActivity: Activity

    //价格
    private var mPriceAdapter: BaseTypeAdapter? = null
    private var mPriceData: ArrayList<PriceBean>? = null

    //关联店铺数
    private var mRelateShopNumAdapter: GoodsSaleCountAdapter? = null
    private var mRelateShopNumData: ArrayList<SaleBean>? = null

    //关联品类数
    private var mRelateCategoryNumAdapter: GoodsSaleCountAdapter? = null

    /**
     * Arguments run upper bound, lower bound, label: "¥50-100" is built from "100" then "50". An
     * empty bound leaves that end open, and the first entry leaves both open.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        val list = ArrayList<PriceBean>()
        list.add(PriceBean("", "", "不限"))
        list.add(PriceBean("50", "", "¥50以下"))
        list.add(PriceBean("100", "50", "¥50-100"))
        list.add(PriceBean("200", "100", "¥100-200"))
        list.add(PriceBean("300", "200", "¥200-300"))
        list.add(PriceBean("500", "300", "¥300-500"))
        list.add(PriceBean("1000", "500", "¥500-1000"))
        list.add(PriceBean("1500", "1000", "¥1000-1500"))
        list.add(PriceBean("", "1500", "¥1500以上"))
        return list
    }

    /**
     * mActivity, mContentView, mParamsMap and both price text listeners must already be assigned.
     * Otherwise reading a lateinit property throws.
     */
    private fun initPrice() {
        mPriceData = initPriceData()
        val view =
            mActivity.layoutInflater.inflate(R.layout.layout_goods_price, mContentView.findViewById<FilterItemView>(R.id.mFiPrice).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<EditText>(R.id.etMinPrice).hint = "最低"
        view.findViewById<EditText>(R.id.etMaxPrice).hint = "最高"
        view.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        view.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = LinearLayoutManager(mActivity)
        val datas = ArrayList<String>()
        mPriceData?.forEach { bean ->
            datas.add(bean.title)
        }
        mPriceAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, datas)
        view.findViewById<RecyclerView>(R.id.rvPrice).adapter = mPriceAdapter
        mPriceAdapter?.select("")
        mPriceAdapter?.setOnItemClickListener { _, _, position ->
            val item = mPriceData!![position]
            // Tapping the range that is already active returns early, so values typed into the
            // min/max fields are not wiped by a repeat tap.
            if (item.minPrice == mParamsMap["pricePerCustMin"]&&item.maxPrice==mParamsMap["pricePerCustMax"]){
                return@setOnItemClickListener
            }
            // The fields are cleared before the map is written. setText runs the attached text
            // listeners at once, so writing the preset afterwards makes it the value that remains.
            view.findViewById<EditText>(R.id.etMinPrice).setText("")
            view.findViewById<EditText>(R.id.etMaxPrice).setText("")
            // A null bound is stored as "", so after a tap these keys always hold a string.
            mParamsMap["pricePerCustMin"] = item.minPrice ?: ""
            mParamsMap["pricePerCustMax"] = item.maxPrice ?: ""
            mPriceAdapter?.select(datas[position])
            setPriceText()
        }
    }

    private fun setPriceText() {
        val minPrice = mParamsMap["pricePerCustMin"]
        val maxPrice = mParamsMap["pricePerCustMax"]
        val value = StringBuilder()
        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank()) {
            // Equal bounds show a single price instead of a range such as "¥80-80".
            if (minPrice == maxPrice) {
                value.append("¥" + NumberUtils.getNumberWithoutPoint(minPrice))
            } else {
                value.append("¥" + NumberUtils.getNumberWithoutPoint(minPrice))
                value.append("-")
                value.append(NumberUtils.getNumberWithoutPoint(maxPrice))
            }
        } else if (!minPrice.isNullOrBlank()) {
            value.append("¥" + NumberUtils.getNumberWithoutPoint(minPrice))
            value.append("以上")
        } else if (!maxPrice.isNullOrBlank()) {
            value.append("¥" + NumberUtils.getNumberWithoutPoint(maxPrice))
            value.append("以下")
        }
        // The adapter is selected by the composed text. A preset range gives the same pattern as
        // its label, e.g. min "50" and max "100" give "¥50-" plus "100". Typed ranges follow the
        // same rules.
        mPriceAdapter?.select(value.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).setValue(value.toString())
    }

    /**
     * The EditTexts are looked up through the FilterItemView because initPrice inflated them into
     * its content frame.
     */
    private fun resetPriceText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(R.id.etMinPrice).setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(R.id.etMaxPrice).setText("")
        mParamsMap["pricePerCustMin"] = ""
        mParamsMap["pricePerCustMax"] = ""
        mPriceAdapter?.select("")
        setPriceText()
    }

    private fun initRelateShopData(): ArrayList<SaleBean> {
        val list = ArrayList<SaleBean>()
        list.add(SaleBean("", "", "不限"))
        list.add(SaleBean("10", "", "10家以下"))
        list.add(SaleBean("50", "10", "10-50家"))
        list.add(SaleBean("100", "50", "50-100家"))
        list.add(SaleBean("150", "100", "100-150家"))
        list.add(SaleBean("200", "150", "150-200家"))
        list.add(SaleBean("300", "200", "200-300家"))
        return list
    }

    /**
     * Same preconditions as initPrice, using the two shop-count text listeners.
     */
    private fun initRelateShopNum() {
        mRelateShopNumData = initRelateShopData()
        val view =
            mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<EditText>(R.id.etMinSale).hint = "最低"
        view.findViewById<EditText>(R.id.etMaxSale).hint = "最高"
        view.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mRelateShopNumMinTextListener)
        view.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mRelateShopNumMaxTextListener)
        // Three columns hold the seven options in three rows, and the list height is fixed at
        // 150dp.
        view.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        val params = view.findViewById<RecyclerView>(R.id.rvSaleCount).layoutParams as ConstraintLayout.LayoutParams
        params.height = AppUtils.dp2px(150F)
        mRelateShopNumAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mRelateShopNumData)
        view.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mRelateShopNumAdapter
        mRelateShopNumAdapter?.setOnItemClickListener { _, _, position ->
            val item = mRelateShopNumData!![position]
            if (item.minSale == mParamsMap["coopShopNumMin"]&&item.maxSale==mParamsMap["coopShopNumMax"]){
                return@setOnItemClickListener
            }
            view.findViewById<EditText>(R.id.etMinSale).setText("")
            view.findViewById<EditText>(R.id.etMaxSale).setText("")
            mParamsMap["coopShopNumMin"] = item.minSale ?: ""
            mParamsMap["coopShopNumMax"] = item.maxSale ?: ""
            // Unlike price, this adapter is selected by the (min, max) pair rather than by label
            // text.
            mRelateShopNumAdapter?.select(item.minSale ?: "", item.maxSale ?: "")
            setRelateShopNumText()
        }
    }

    private fun setRelateShopNumText() {
        val minSale = mParamsMap["coopShopNumMin"]
        val maxSale = mParamsMap["coopShopNumMax"]
        val value = StringBuilder()
        if (!minSale.isNullOrBlank() && !maxSale.isNullOrBlank()) {
            // Equal bounds show one count with "家", e.g. "20家".
            if (minSale == maxSale) {
                value.append(NumberUtils.getNumberWithoutPoint(minSale))
                value.append("家")
            } else {
                value.append(NumberUtils.getNumberWithoutPoint(minSale))
                value.append("-")
                value.append(NumberUtils.getNumberWithoutPoint(maxSale))
                value.append("家")
            }
        } else if (!minSale.isNullOrBlank()) {
            value.append(NumberUtils.getNumberWithoutPoint(minSale))
            value.append("家以上")
        } else if (!maxSale.isNullOrBlank()) {
            value.append(NumberUtils.getNumberWithoutPoint(maxSale))
            value.append("家以下")
        }
        // The pair is passed even when either value is null or blank, so the selection follows the
        // map after a reset or typed input.
        mRelateShopNumAdapter?.select(minSale, maxSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).setValue(value.toString())
    }

    private fun resetRelateShopNumText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(R.id.etMinSale).setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(R.id.etMaxSale).setText("")
        mParamsMap["coopShopNumMin"] = ""
        mParamsMap["coopShopNumMax"] = ""
        mRelateShopNumAdapter?.select("", "")
        setRelateShopNumText()
    }

    private fun initRelateCategoryData(): ArrayList<SaleBean> {
        val list = ArrayList<SaleBean>()
        list.add(SaleBean("", "", "不限"))
        list.add(SaleBean("3", "", "3种以下"))
        list.add(SaleBean("5", "3", "3-5种"))
        list.add(SaleBean("7", "5", "5-7种"))
        list.add(SaleBean("9", "7", "7-9种"))
        return list
    }

    private fun resetRelateCategoryNumText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).findViewById<EditText>(R.id.etMinSale).setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).findViewById<EditText>(R.id.etMaxSale).setText("")
        mParamsMap["coopCateNumMin"] = ""
        mParamsMap["coopCateNumMax"] = ""
        // A safe call, so this does nothing while the adapter is still null.
        mRelateCategoryNumAdapter?.select("", "")
        setRelateCategoryNumText()
    }

    private lateinit var mPriceMinTextListener: TextChangedListener
    private lateinit var mPriceMaxTextListener: TextChangedListener
    private lateinit var mRelateShopNumMinTextListener: TextChangedListener
    private lateinit var mRelateShopNumMaxTextListener: TextChangedListener

}
