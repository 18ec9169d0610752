package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.widget.FilterItemView

class OptHotTagGoodsManager(private val mActivity: Activity, private val mOnChooseItemClick: OnChooseItemClick, private val mParamsMap: HashMap<String, String>) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View

    private val mPriceMinTextListener: TextChangedListener
    private val mPriceMaxTextListener: TextChangedListener
    private val mSaleCountMinTextListener: TextChangedListener
    private val mSaleCountMaxTextListener: TextChangedListener

    //粉丝数筛选
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null

    // Applies a preset follow-count option picked in the list; view is the inflated follow-count content
    private fun onFollowCountItemClick(view: View, adapter: BaseQuickAdapter<*, *>, position: Int) {
        val bean = adapter.data[position] as FollowBean
        // Tapping the option that already matches the stored bounds does nothing, so the list is
        // not redrawn and the callback does not fire again.
        if (bean.minFollow == mParamsMap["minCollect"] && bean.maxFollow == mParamsMap["maxCollect"]) {
            return
        }
        // Typed bounds are cleared so the inputs do not contradict the picked option. The map is
        // written after this, so the option's bounds are what is left stored.
        view.findViewById<EditText>(R.id.etMinFollow).setText("")
        view.findViewById<EditText>(R.id.etMaxFollow).setText("")
        // A missing bound is stored as an empty string, which the text builders treat as
        // open-ended.
        mParamsMap["minCollect"] = bean.minFollow ?: ""
        mParamsMap["maxCollect"] = bean.maxFollow ?: ""
        mGoodsFollowCountAdapter?.select(bean.minFollow, bean.maxFollow)
        mGoodsFollowCountAdapter?.notifyDataSetChanged()
        setFollowCountText()
        // This reads the summary that setFollowCountText just wrote, so that call must come first.
        mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).value)
    }

    private fun initFollowData(): List<FollowBean> {
        val temp = ArrayList<FollowBean>()
        // In each entry the first value is the upper bound and the second the lower, as the labels
        // show. An empty value leaves that side open.
        temp.add(FollowBean("", "", "不限"))
        temp.add(FollowBean("100", "", "100以下"))
        temp.add(FollowBean("200", "100", "100-200"))
        temp.add(FollowBean("1000", "200", "200-1000"))
        temp.add(FollowBean("5000", "1000", "1000-5000"))
        temp.add(FollowBean("10000", "5000", "5000-10000"))
        temp.add(FollowBean("", "10000", "10000以上"))
        return temp
    }

    /**
     * Reversed input is swapped, so min 500 and max 100 are stored as "100" and "500". A null side
     * is stored as "". Unlike a preset click, this neither redraws the list nor fires the
     * callback.
     */
    private fun saveFollowCount(min: Int?, max: Int?) {
        var minNum = min
        var maxNum = max
        if (minNum != null && maxNum != null && minNum > maxNum) {
            val temp = minNum
            minNum = maxNum
            maxNum = temp
        }
        mParamsMap["minCollect"] = minNum?.toString() ?: ""
        mParamsMap["maxCollect"] = maxNum?.toString() ?: ""
        mGoodsFollowCountAdapter?.select(minNum?.toString(), maxNum?.toString())
        setFollowCountText()
    }

    /**
     * "100" and "200" give "100-200", and equal bounds give just "100". Only a min gives
     * "10000以上", only a max gives "100以下", and neither gives an empty summary.
     */
    private fun setFollowCountText() {
        val min = mParamsMap["minCollect"]
        val max = mParamsMap["maxCollect"]

        val sb = StringBuilder()

        // A blank value counts as unset, so "" written for an open side never shows in the
        // summary.
        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max) {
                sb.append(min)
            } else {
                sb.append(min)
                sb.append("-")
                sb.append(max)
            }
        } else if (!min.isNullOrBlank()) {
            sb.append(min)
            sb.append("以上")
        } else if (!max.isNullOrBlank()) {
            sb.append(max)
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).value = sb.toString()
    }

    //销量筛选
    private var mSaleCount: List<SaleBean> = ArrayList()
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null

    private fun initSaleCount() {
        mSaleCount = initSaleData()
        // The layout is inflated straight into the row's flContent frame, so the inputs live
        // inside that filter row.
        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        // The options are shown three per row.
        view.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleCount)
        view.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter
        val min = mParamsMap["minVolume"]
        val max = mParamsMap["maxVolume"]
        // The option matching the stored bounds is highlighted when the panel opens, and the
        // stored strings are passed on as they are, null included.
        mGoodsSaleCountAdapter?.select(min, max)
        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as SaleBean
            // This has the same no-op guard as the follow-count click, so it gets no redraw and no
            // callback.
            if (bean.minSale == mParamsMap["minVolume"] && bean.maxSale == mParamsMap["maxVolume"]) {
                return@setOnItemClickListener
            }
            // The inputs are cleared before the map is written, so the preset bounds are the ones
            // kept.
            view.findViewById<EditText>(R.id.etMinSale).setText("")
            view.findViewById<EditText>(R.id.etMaxSale).setText("")
            mParamsMap["minVolume"] = bean.minSale ?: ""
            mParamsMap["maxVolume"] = bean.maxSale ?: ""
            mGoodsSaleCountAdapter?.select(bean.minSale, bean.maxSale)
            mGoodsSaleCountAdapter?.notifyDataSetChanged()
            setSaleCountText()
            // The callback gets the summary just built by setSaleCountText.
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).title,
                    mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).value)
        }
    }

    private fun initSaleData(): List<SaleBean> {
        val temp = ArrayList<SaleBean>()
        temp.add(SaleBean("", "", "不限"))
        temp.add(SaleBean("100", "", "100以下"))
        temp.add(SaleBean("200", "100", "100-200"))
        temp.add(SaleBean("1000", "200", "200-1000"))
        temp.add(SaleBean("5000", "1000", "1000-5000"))
        temp.add(SaleBean("10000", "5000", "5000-10000"))
        temp.add(SaleBean("", "10000", "10000以上"))
        return temp
    }

    /**
     * Reversed bounds are swapped first, so min 300 and max 50 are stored as "50" and "300". A
     * null side becomes "".
     */
    private fun saveSaleCount(min: Int?, max: Int?) {
        var minNum = min
        var maxNum = max
        if (minNum != null && maxNum != null && minNum > maxNum) {
            val temp = minNum
            minNum = maxNum
            maxNum = temp
        }
        mParamsMap["minVolume"] = minNum?.toString() ?: ""
        mParamsMap["maxVolume"] = maxNum?.toString() ?: ""
        mGoodsSaleCountAdapter?.select(minNum?.toString(), maxNum?.toString())
        setSaleCountText()
    }

    /**
     * This has the same rules as the follow-count summary, for example "1000-5000", "10000以上" or
     * "100以下".
     */
    private fun setSaleCountText() {
        val min = mParamsMap["minVolume"]
        val max = mParamsMap["maxVolume"]

        val sb = StringBuilder()

        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max) {
                sb.append(min)
            } else {
                sb.append(min)
                sb.append("-")
                sb.append(max)
            }
        } else if (!min.isNullOrBlank()) {
            sb.append(min)
            sb.append("以上")
        } else if (!max.isNullOrBlank()) {
            sb.append(max)
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).value = sb.toString()
    }

    //价格筛选
    private var mPriceData: ArrayList<PriceBean> = ArrayList()
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null

    /**
     * The wiring matches the sales panel. It reads and writes minPrice and maxPrice.
     */
    private fun initPrice() {
        mPriceData = initPriceData()
        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_price, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        view.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        view.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val min = mParamsMap["minPrice"]
        val max = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(min, max)
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as PriceBean
            // Re-tapping the current price option is ignored.
            if (bean.minPrice == mParamsMap["minPrice"] && bean.maxPrice == mParamsMap["maxPrice"]) {
                return@setOnItemClickListener
            }
            view.findViewById<EditText>(R.id.etMinPrice).setText("")
            view.findViewById<EditText>(R.id.etMaxPrice).setText("")
            mParamsMap["minPrice"] = bean.minPrice ?: ""
            mParamsMap["maxPrice"] = bean.maxPrice ?: ""
            mGoodsPriceAdapter?.select(bean.minPrice, bean.maxPrice)
            mGoodsPriceAdapter?.notifyDataSetChanged()
            setPriceText()
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).title,
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).value)
        }
    }

    /**
     * Bounds are swapped when reversed, and null becomes "" for an open side.
     */
    private fun savePrice(min: Int?, max: Int?) {
        var minNum = min
        var maxNum = max
        if (minNum != null && maxNum != null && minNum > maxNum) {
            val temp = minNum
            minNum = maxNum
            maxNum = temp
        }
        mParamsMap["minPrice"] = minNum?.toString() ?: ""
        mParamsMap["maxPrice"] = maxNum?.toString() ?: ""
        mGoodsPriceAdapter?.select(minNum?.toString(), maxNum?.toString())
        setPriceText()
    }

    private fun initPriceData(): ArrayList<PriceBean> {
        val temp = ArrayList<PriceBean>()
        temp.add(PriceBean("", "", "不限"))
        // The first value is the upper bound and the second the lower. "50以下" has only an upper
        // bound of 50.
        temp.add(PriceBean("50", "", "50以下"))
        temp.add(PriceBean("100", "50", "50-100"))
        temp.add(PriceBean("200", "100", "100-200"))
        temp.add(PriceBean("300", "200", "200-300"))
        return temp
    }

    private fun setYearSeasonText() {
        // A missing yearSeason shows as an empty value.
        val yearSeason = mParamsMap["yearSeason"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).value = yearSeason.toString()
    }


}
