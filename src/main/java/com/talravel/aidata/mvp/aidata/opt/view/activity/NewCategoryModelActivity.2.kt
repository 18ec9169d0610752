package com.talravel.aidata.mvp.aidata.opt.view.activity

import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsFirstSaleAdapter
import com.talravel.aidata.adapter.GoodsMonthSaleAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.goods.model.FirstDaySaleBean
import com.talravel.aidata.mvp.aidata.goods.model.MonthSaleBean
import com.talravel.aidata.mvp.aidata.opt.impl.NewCategoryModelContract
import com.talravel.aidata.mvp.aidata.opt.presenter.NewCategoryModelPresenter
import com.talravel.aidata.widget.FilterItemView

class NewCategoryModelActivity : BaseInjectActivity<NewCategoryModelPresenter>(), NewCategoryModelContract.View {
    var mIsEdit = false
    /**
     * Holds the chosen bounds as strings under the monthMinVolume, monthMaxVolume,
     * firstDayMinVolume and firstDayMaxVolume keys. "" marks an open end.
     */
    private val mParamsMap = HashMap<String, String>()
    private var mGoodsFirstSaleAdapter: GoodsFirstSaleAdapter? = null
    private var mGoodsMonthSaleAdapter: GoodsMonthSaleAdapter? = null
    private var mMonthSaleData: MutableList<MonthSaleBean>? = null
    private var mFirstDaySaleData: MutableList<FirstDaySaleBean>? = null
    private val mFirstSaleMinTextListener: TextChangedListener? = TextChangedListener(7)
    private val mFirstSaleMaxTextListener: TextChangedListener? = TextChangedListener(8)
    private val mMonthSaleMinTextListener : TextChangedListener? = TextChangedListener(9)
    private val mMonthSaleMaxTextListener : TextChangedListener? = TextChangedListener(10)

    private fun initMonthSale() {
        mMonthSaleData = initMonthData()
        val monthSaleCountView =
            layoutInflater.inflate(R.layout.layout_goods_month_sale_count, findViewById<FilterItemView>(R.id.fiMonthSale).mView.findViewById<FrameLayout>(R.id.flContent))
        val rvMonthSaleCount: RecyclerView = monthSaleCountView.findViewById(R.id.rvMonthSaleCount)
        rvMonthSaleCount.layoutManager = GridLayoutManager(this, 3)
        mGoodsMonthSaleAdapter = GoodsMonthSaleAdapter(this, R.layout.item_goods_choose_text,mMonthSaleData)
        rvMonthSaleCount.adapter = mGoodsMonthSaleAdapter

        val monthMinVolume = mParamsMap["monthMinVolume"]
        val monthMaxVolume = mParamsMap["monthMaxVolume"]
        mGoodsMonthSaleAdapter?.select(monthMinVolume, monthMaxVolume)

        mGoodsMonthSaleAdapter?.setOnItemClickListener { adapter, view, position ->
            val monthSaleBean = adapter.data[position] as MonthSaleBean
            // Tapping the entry that is already selected does nothing. Otherwise the custom fields
            // are cleared before the map is written, so whatever their watchers do on that clear
            // is replaced by the preset values.
            if (monthSaleBean.minSale != mParamsMap["monthMinVolume"] || monthSaleBean.maxSale != mParamsMap["monthMaxVolume"]) {
                monthSaleCountView.findViewById<EditText>(R.id.etMinMonthSale).setText("")
                monthSaleCountView.findViewById<EditText>(R.id.etMaxMonthSale).setText("")
                mParamsMap["monthMinVolume"] = monthSaleBean.minSale ?: ""
                mParamsMap["monthMaxVolume"] = monthSaleBean.maxSale ?: ""
                mGoodsMonthSaleAdapter?.select(monthSaleBean.minSale, monthSaleBean.maxSale)
                mGoodsMonthSaleAdapter?.notifyDataSetChanged()
                setMonthSaleText()
            }
        }

        if (mIsEdit) {
            // The keys may be absent before any choice, so missing values fall back to "".
            val monthMinVolume = mParamsMap["monthMinVolume"] ?: ""
            val monthMaxVolume = mParamsMap["monthMaxVolume"] ?: ""
            mGoodsMonthSaleAdapter?.select(monthMinVolume, monthMaxVolume)
            // A stored range that matches a preset shows only as the chip. Any other range goes
            // into the custom fields so it stays visible.
            val isExit = isMonthSaleExistList(monthMinVolume, monthMaxVolume)
            findViewById<FilterItemView>(R.id.fiMonthSale).findViewById<EditText>(R.id.etMinMonthSale)
                .setText(if (isExit) "" else monthMinVolume)
            findViewById<FilterItemView>(R.id.fiMonthSale).findViewById<EditText>(R.id.etMaxMonthSale)
                .setText(if (isExit) "" else monthMaxVolume)
            setMonthSaleText()
        }

        // The watchers are attached only after the edit-mode prefill above, so filling the fields
        // with setText does not fire them.
        monthSaleCountView.findViewById<EditText>(R.id.etMinMonthSale).addTextChangedListener(mMonthSaleMinTextListener)
        monthSaleCountView.findViewById<EditText>(R.id.etMaxMonthSale).addTextChangedListener(mMonthSaleMaxTextListener)
    }

    private fun initMonthData(): MutableList<MonthSaleBean> {
        val monthSaleBeans = ArrayList<MonthSaleBean>()
        // In each entry the first value is the upper end of its label and the second the lower
        // end. An empty value leaves that end open, so the first entry has no limit.
        monthSaleBeans.add(MonthSaleBean("", "", "不限"))
        monthSaleBeans.add(MonthSaleBean("100", "", "100以下"))
        monthSaleBeans.add(MonthSaleBean("200", "100", "100~200"))
        monthSaleBeans.add(MonthSaleBean("1000", "200", "200~1000"))
        monthSaleBeans.add(MonthSaleBean("5000", "1000", "1000~5000"))
        monthSaleBeans.add(MonthSaleBean("10000", "5000", "5000~10000"))
        monthSaleBeans.add(MonthSaleBean("", "10000", "10000以上"))
        return monthSaleBeans
    }

    private fun saveMonthSale(minMonthSale:Int?, maxMonthSale:Int?){
        var minSale = minMonthSale
        var maxSale = maxMonthSale
        // Reversed input is swapped rather than rejected, so min 500 and max 200 are stored as 200
        // and 500. A null side is stored as "", which means that end is open.
        if (minSale != null && maxSale != null && minSale > maxSale) {
            val tempSale = minSale
            minSale = maxSale
            maxSale = tempSale
        }
        mParamsMap["monthMinVolume"] = minSale?.toString() ?: ""
        mParamsMap["monthMaxVolume"] = maxSale?.toString() ?: ""
        mGoodsMonthSaleAdapter?.select(minSale?.toString(),maxSale?.toString())
        setMonthSaleText()
    }

    /**
     * Builds the summary shown on the filter row from the stored bounds. Only a lower bound 200
     * gives "200以上", and only an upper bound 100 gives "100以下". Equal bounds 300 and 300 give
     * "300", bounds 200 and 1000 give "200~1000", and no bounds give "".
     */
    private fun setMonthSaleText() {
        val monthMinVolume = mParamsMap["monthMinVolume"]
        val monthMaxVolume = mParamsMap["monthMaxVolume"]
        val text = java.lang.StringBuilder()
        if (monthMinVolume.isNullOrBlank() || monthMaxVolume.isNullOrBlank()) {
            if (monthMinVolume.isNullOrBlank().not()) {
                text.append(monthMinVolume)
                text.append("以上")
            } else if (monthMaxVolume.isNullOrBlank().not()) {
                text.append(monthMaxVolume)
                text.append("以下")
            }
        } else {
            if (monthMinVolume == monthMaxVolume){
                text.append(monthMinVolume)
            }else{
                text.append(monthMinVolume)
                text.append("~")
                text.append(monthMaxVolume)
            }
        }
        findViewById<FilterItemView>(R.id.fiMonthSale).setValue(text.toString())
    }

    private fun initFirstDaySale(){
        mFirstDaySaleData = initFirstSaleBean()
        val firstSaleCountView = layoutInflater.inflate(R.layout.layout_goods_first_sale_count,findViewById<FilterItemView>(R.id.fiFirstDaySale).mView.findViewById<FrameLayout>(R.id.flContent))
        val rvFirstSaleCount : RecyclerView = firstSaleCountView.findViewById(R.id.rvFirstSaleCount)
        rvFirstSaleCount.layoutManager = GridLayoutManager(this,3)
        mGoodsFirstSaleAdapter = GoodsFirstSaleAdapter(this,R.layout.item_goods_choose_text,mFirstDaySaleData)
        rvFirstSaleCount.adapter = mGoodsFirstSaleAdapter

        val firstDayMinVolume = mParamsMap["firstDayMinVolume"]
        val firstDayMaxVolume = mParamsMap["firstDayMaxVolume"]
        mGoodsFirstSaleAdapter?.select(firstDayMinVolume,firstDayMaxVolume)
        mGoodsFirstSaleAdapter?.setOnItemClickListener { adapter, view, position ->
            val firstSaleBean = adapter.data[position] as FirstDaySaleBean
            // Mirrors the month handler: a repeat tap is ignored, and the fields are cleared
            // before the map is written.
            if(firstSaleBean.minSale != mParamsMap["firstDayMinVolume"] || firstSaleBean.maxSale != mParamsMap["firstDayMaxVolume"]){
                firstSaleCountView.findViewById<EditText>(R.id.etMinFirstSale).setText("")
                firstSaleCountView.findViewById<EditText>(R.id.etMaxFirstSale).setText("")
                mParamsMap["firstDayMinVolume"] = firstSaleBean.minSale ?: ""
                mParamsMap["firstDayMaxVolume"] = firstSaleBean.maxSale ?: ""
                mGoodsFirstSaleAdapter?.select(firstSaleBean.minSale,firstSaleBean.maxSale)
                mGoodsFirstSaleAdapter?.notifyDataSetChanged()
                setFirstSaleText()
            }
        }

        if (mIsEdit) {
            val firstDayMinVolume = mParamsMap["firstDayMinVolume"] ?: ""
            val firstDayMaxVolume = mParamsMap["firstDayMaxVolume"] ?: ""
            mGoodsFirstSaleAdapter?.select(firstDayMinVolume, firstDayMaxVolume)
            // A preset match leaves the custom fields empty, and any other range is shown in them.
            val isExit = isFirstSaleExistList(firstDayMinVolume, firstDayMaxVolume)
            findViewById<FilterItemView>(R.id.fiFirstDaySale).findViewById<EditText>(R.id.etMinFirstSale)
                .setText(if (isExit) "" else firstDayMinVolume)
            findViewById<FilterItemView>(R.id.fiFirstDaySale).findViewById<EditText>(R.id.etMaxFirstSale)
                .setText(if(isExit) "" else firstDayMaxVolume)
            setFirstSaleText()
        }

        // Attached after the prefill so the initial setText calls do not fire these watchers.
        firstSaleCountView.findViewById<EditText>(R.id.etMinFirstSale).addTextChangedListener(mFirstSaleMinTextListener)
        firstSaleCountView.findViewById<EditText>(R.id.etMaxFirstSale).addTextChangedListener(mFirstSaleMaxTextListener)
    }

    private fun initFirstSaleBean(): MutableList<FirstDaySaleBean> {
        val firstSaleBeans = ArrayList<FirstDaySaleBean>()
        // Same layout as the month presets: the upper end comes first, and "" leaves that end
        // open.
        firstSaleBeans.add(FirstDaySaleBean("", "", "不限"))
        firstSaleBeans.add(FirstDaySaleBean("100", "", "100以下"))
        firstSaleBeans.add(FirstDaySaleBean("200", "100", "100~200"))
        firstSaleBeans.add(FirstDaySaleBean("1000", "200", "200~1000"))
        firstSaleBeans.add(FirstDaySaleBean("5000", "1000", "1000~5000"))
        firstSaleBeans.add(FirstDaySaleBean("10000", "5000", "5000~10000"))
        firstSaleBeans.add(FirstDaySaleBean("", "10000", "10000以上"))
        return firstSaleBeans
    }

    /**
     * Same rules as saveMonthSale, applied to the first-day keys.
     */
    private fun saveFirstSale(minFirstSale:Int?, maxFirstSale:Int?){
        var minSale = minFirstSale
        var maxSale = maxFirstSale
        if (minSale != null && maxSale != null && minSale > maxSale) {
            val tempSale = minSale
            minSale = maxSale
            maxSale = tempSale
        }
        mParamsMap["firstDayMinVolume"] = minSale?.toString() ?: ""
        mParamsMap["firstDayMaxVolume"] = maxSale?.toString() ?: ""
        mGoodsFirstSaleAdapter?.select(minSale?.toString(), maxSale?.toString())
        setFirstSaleText()
    }
}
