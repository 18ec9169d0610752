package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContractExt
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView
import java.util.HashMap

/**
 * Builds the goods source, total sale count and total sale amount filter sections. Each choice is
 * reported through mOnChooseItemClick.
 */
class TiktokLibGoodsChooseManager : TiktokBaseManagerContractExt.View,GoodsMainManagerImpl {

    private lateinit var mContentView: View

    private lateinit var mActivity: Activity

    /**
     * This map is shared with the caller and holds goodsType and the min/max total keys. Every
     * choice made here is written into it.
     */
    private lateinit var mParamsMap : HashMap<String,String>

    private var mResourceAdapter : BaseTypeAdapter? = null

    private var mTotalSaleCount : MutableList<SaleBean>? = null

    private var mTotalSaleCountAdapter : GoodsSaleCountAdapter? = null

    private var mTotalSaleAmount : MutableList<SaleBean>? = null

    private var mTotalSaleAmountAdapter : GoodsSaleCountAdapter? = null

    private lateinit var mOnChooseItemClick: OnChooseItemClick

    private fun initGoodsResource(){

        // With a root given, inflate attaches the layout to flContent and returns that
        // FrameLayout, so the lookups below search only this section.
        val layoutInflate = mActivity.layoutInflater.inflate(R.layout.layout_type_base,mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).mView.findViewById<FrameLayout>(R.id.flContent))

        layoutInflate.findViewById<RecyclerView>(R.id.rvTypeChoose).layoutManager = GridLayoutManager(mActivity,3)

        mResourceAdapter = BaseTypeAdapter(android.R.layout.simple_list_item_1)

        layoutInflate.findViewById<RecyclerView>(R.id.rvTypeChoose).run {

            adapter = mResourceAdapter

            setHasFixedSize(true)
        }

        setGoodsResourceText()

        mResourceAdapter!!.run {

            setOnItemClickListener { adapter, _, position ->

                var mTitle = adapter.data[position] as String

                // Clicking the title that is already selected returns early, so no duplicate
                // callback fires.
                if (mTitle == mResourceAdapter?.mTitle){
                    return@setOnItemClickListener
                }else {
                    // "不限" means no restriction, which is selected as an empty title
                    if (mTitle == "不限") {
                        mTitle = ""
                    }
                    // The position is mapped to a code and must match the order of the adapter's
                    // data. Any other position, including 0, stores an empty code. The codes must
                    // stay in step with setGoodsResourceText.
                    mParamsMap["goodsType"] = when(position){
                        1 -> {"100"}
                        2 -> {"101"}
                        else -> {""}
                    }
                    mResourceAdapter?.select(mTitle)

                    setGoodsResourceText()

                    // This is called after setGoodsResourceText so the reported value is the newly
                    // chosen source, not the previous one.
                    mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).title,mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).value)

                }
            }
        }
    }

    private fun setGoodsResourceText(){

        // A missing key reads as "", so an unset source shows a blank value.
        val resource = when (mParamsMap["goodsType"].orEmpty()){

            "101" -> {"淘宝"}

            "100" -> {"抖音"}

            else -> {""}
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).value = resource
    }

    private fun resetGoodsResource(){

        mParamsMap.remove("goodsType")

        mResourceAdapter?.select("")

        setGoodsResourceText()
    }

    private fun initSaleData():MutableList<SaleBean>{

        // Each entry holds two bounds and a label. An empty bound leaves that side open; the first
        // entry is open on both sides.
        return mutableListOf<SaleBean>().apply {
            add(SaleBean("","","不限"))
            add(SaleBean("100","","100以下"))
            add(SaleBean("200","100","100-200"))
            add(SaleBean("500","200","200-500"))
            add(SaleBean("1000","500","500-1000"))
            add(SaleBean("5000","1000","1000-5000"))
            add(SaleBean("10000","5000","5000-1万"))
            add(SaleBean("50000","10000","1万-5万"))
            add(SaleBean("","50000","5万以上"))
        }
    }

    private fun initTotalSaleCount(){

        mTotalSaleCount = initSaleData()

        val layoutInflate = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count,mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).mView.findViewById<FrameLayout>(R.id.flContent))

        layoutInflate.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mTotalCountMinTextListener)

        layoutInflate.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mTotalCountMaxTextListener)

        layoutInflate.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity,3)

        mTotalSaleCountAdapter = GoodsSaleCountAdapter(mActivity,R.layout.item_goods_choose_text,mTotalSaleCount)

        layoutInflate.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mTotalSaleCountAdapter

        val minSale = mParamsMap["minSaleVolumeTotal"]
        val maxSale = mParamsMap["maxSaleVolumeTotal"]

        // This restores the highlight from bounds already in the map, so a reopened panel shows
        // the earlier choice.
        mTotalSaleCountAdapter?.select(minSale, maxSale)

        mTotalSaleCountAdapter?.setOnItemClickListener { adapter, _, position ->

            val sale = adapter.data[position] as SaleBean

            // A preset equal to the stored range is ignored, so the fields are not cleared and no
            // callback fires.
            if (sale.minSale == mParamsMap["minSaleVolumeTotal"] && sale.maxSale == mParamsMap["maxSaleVolumeTotal"]){

                return@setOnItemClickListener
            }else {
                // The input fields are cleared before the map is written. Whatever the text
                // listeners do on clearing is then overwritten by the preset bounds.
                layoutInflate.findViewById<EditText>(R.id.etMinSale).setText("")
                layoutInflate.findViewById<EditText>(R.id.etMaxSale).setText("")

                // Null bounds are stored as "", the same form reset writes. Readers treat a blank
                // bound as open.
                mParamsMap["minSaleVolumeTotal"] = sale.minSale ?: ""

                mParamsMap["maxSaleVolumeTotal"] = sale.maxSale ?: ""

                mTotalSaleCountAdapter?.select(sale.minSale,sale.maxSale)
                mTotalSaleCountAdapter?.notifyDataSetChanged()

                setTotalSaleCountText()

                // This is reported after the summary text is rebuilt, so the callback sees the new
                // range.
                mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).title,mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).value)
            }
        }
    }

    private fun resetTotalSaleCount(){

        // Keys are set to "" rather than removed, unlike the goods source reset.
        // setTotalSaleCountText treats both forms as blank.
        mParamsMap["minSaleVolumeTotal"] = ""
        mParamsMap["maxSaleVolumeTotal"] = ""

        // The inflated layout sits under mContentView, so the fields can be found from here too.
        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")

        mContentView.findViewById<EditText>(R.id.etMinSale).setText("")

        mTotalSaleCountAdapter?.select("","")

        setTotalSaleCountText()
    }

    private fun setTotalSaleCountText(){

        val minAmount = mParamsMap["minSaleVolumeTotal"]
        val maxAmount = mParamsMap["maxSaleVolumeTotal"]

        // Only a min gives the formatted min plus 以上, and only a max gives the max plus 以下. Two
        // bounds give "min-max". No bounds give an empty summary.
        val saleCount = buildString {

            if (minAmount.isNullOrBlank() || maxAmount.isNullOrBlank()){

                if (!minAmount.isNullOrBlank()) {

                    append(NumberUtils.getNumberWithoutPoint(minAmount))

                    append("以上")

                }else if (!maxAmount.isNullOrBlank()){

                    append(NumberUtils.getNumberWithoutPoint(maxAmount))

                    append("以下")
                }
            }else {

                // Equal bounds are shown as one number instead of "x-x".
                if (minAmount == maxAmount){

                    append(NumberUtils.getNumberWithoutPoint(minAmount))

                }else {

                    append(NumberUtils.getNumberWithoutPoint(minAmount))

                    append("-")

                    append(NumberUtils.getNumberWithoutPoint(maxAmount))
                }
            }
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).value = saleCount

    }

    private fun initSaleAmountData():MutableList<SaleBean>{

        return mutableListOf<SaleBean>().apply {
            add(SaleBean("","","不限"))
            add(SaleBean("1000","","1000以下"))
            add(SaleBean("2000","1000","1000-2000"))
            add(SaleBean("5000","2000","2000-5000"))
            add(SaleBean("10000","5000","5000-1万"))
            add(SaleBean("50000","10000","1万-5万"))
            add(SaleBean("100000","50000","5万-10万"))
            add(SaleBean("500000","100000","10万-50万"))
            add(SaleBean("","500000","50万以上"))
        }
    }

    private fun initTotalSaleAmount(){

        mTotalSaleAmount = initSaleAmountData()

        val layoutInflate = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_amount,mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).mView.findViewById<FrameLayout>(R.id.flContent))

        layoutInflate.findViewById<EditText>(R.id.etMinSaleAmount).addTextChangedListener(mTotalAmountMinTextListener)

        layoutInflate.findViewById<EditText>(R.id.etMaxSaleAmount).addTextChangedListener(mTotalAmountMaxTextListener)

        layoutInflate.findViewById<RecyclerView>(R.id.rvSaleAmount).layoutManager = GridLayoutManager(mActivity,3)

        mTotalSaleAmountAdapter = GoodsSaleCountAdapter(mActivity,R.layout.item_goods_choose_text,mTotalSaleAmount)

        layoutInflate.findViewById<RecyclerView>(R.id.rvSaleAmount).adapter = mTotalSaleAmountAdapter

        val minSale = mParamsMap["minSaleAmountTotal"]
        val maxSale = mParamsMap["maxSaleAmountTotal"]

        mTotalSaleAmountAdapter?.select(minSale, maxSale)

        mTotalSaleAmountAdapter?.setOnItemClickListener { adapter, _, position ->

            val sale = adapter.data[position] as SaleBean

            if (sale.minSale == mParamsMap["minSaleAmountTotal"] && sale.maxSale == mParamsMap["maxSaleAmountTotal"]){

                return@setOnItemClickListener
            }else {
                layoutInflate.findViewById<EditText>(R.id.etMinSaleAmount).setText("")
                layoutInflate.findViewById<EditText>(R.id.etMaxSaleAmount).setText("")

                mParamsMap["minSaleAmountTotal"] = sale.minSale ?: ""

                mParamsMap["maxSaleAmountTotal"] = sale.maxSale ?: ""

                mTotalSaleAmountAdapter?.select(sale.minSale,sale.maxSale)
                mTotalSaleAmountAdapter?.notifyDataSetChanged()

                setTotalSaleAmountText()

                mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).title,mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).value)
            }
        }
    }

    private fun resetTotalSaleAmount(){

        mParamsMap["minSaleAmountTotal"] = ""
        mParamsMap["maxSaleAmountTotal"] = ""

        mContentView.findViewById<EditText>(R.id.etMaxSaleAmount).setText("")

        mContentView.findViewById<EditText>(R.id.etMinSaleAmount).setText("")

        mTotalSaleAmountAdapter?.select("","")

        setTotalSaleAmountText()
    }

    /**
     * These are read in initTotalSaleCount and initTotalSaleAmount, so they must be assigned
     * before either runs. Otherwise an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var mTotalCountMinTextListener: TextChangedListener

    private lateinit var mTotalCountMaxTextListener: TextChangedListener

    private lateinit var mTotalAmountMinTextListener: TextChangedListener

    private lateinit var mTotalAmountMaxTextListener: TextChangedListener
}
