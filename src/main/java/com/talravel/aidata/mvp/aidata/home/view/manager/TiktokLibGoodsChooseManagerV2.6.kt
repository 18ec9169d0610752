package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.monitor.view.adapter.FromAreaAdapter
import com.talravel.aidata.widget.FilterItemView

class TiktokLibGoodsChooseManagerV2(private val mActivity: Activity) : TiktokBaseManagerContract.View, GoodsMainManagerImpl {

    /**
     * Filter values keyed by request parameter name. Some resets remove their key while others
     * leave it as "".
     */
    private val mParamsMap = HashMap<String, String>()

    /**
     * Must be assigned before any init, set or reset method runs. Each of them looks up views in
     * it.
     */
    private lateinit var mContentView: View
    private var mCosAdapter: BaseTypeAdapter? = null
    private var mCosData: ArrayList<PriceBean>? = null
    private var mFromAreaAdapter: FromAreaAdapter? = null
    private var mIsMonitorShopAdapter: BaseTypeAdapter? = null
    private var mShopScoreAdapter: BaseTypeAdapter? = null
    private var mShopScoreData: ArrayList<PriceBean>? = null
    private var mTiktokTopListAdapter: BaseTypeAdapter? = null

    // Item click handling of the ship-from area list
    private fun onFromAreaItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val bean = adapter.data[position] as TiktokFromAreaBean
        // Clicking the province that is already selected does nothing.
        if (bean.province == mFromAreaAdapter?.mSelectName) {
            return
        }
        // "不限" becomes an empty area, so the filter shows a blank value and the adapter's selected
        // name is "".
        val area = if (bean.province.equals("不限")) "" else bean.province ?: ""
        mParamsMap["shipAddress"] = area
        mFromAreaAdapter?.selectName(area)
        setFromArea(area)
    }

    private fun setFromArea(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFromArea)
            .setValue(title)
    }

    private fun resetFromArea() {
        mParamsMap.remove("shipAddress")
        mFromAreaAdapter?.selectName("")
        setFromArea("")
    }

    private fun resetHostScore() {
        // The keys are blanked rather than removed, unlike resetFromArea, so they stay in the
        // params as "".
        mParamsMap["minShopReputation"] = ""
        mParamsMap["maxShopReputation"] = ""
        setShopScoreText()
    }


    private fun initShopScoreData(): ArrayList<PriceBean> {
        val data = ArrayList<PriceBean>()
        data.add(PriceBean("", "", "不限"))
        data.add(PriceBean("4.0", "", "4.0及以下"))
        data.add(PriceBean("4.2", "4.0", "4.0-4.2"))
        data.add(PriceBean("4.4", "4.2", "4.2-4.4"))
        data.add(PriceBean("4.6", "4.4", "4.4-4.6"))
        data.add(PriceBean("4.8", "4.6", "4.6-4.8"))
        data.add(PriceBean("5.0", "4.8", "4.8-5.0"))
        return data
    }

    private fun initShopScore() {
        mShopScoreData = initShopScoreData()
        // With a non-null parent, inflate attaches the layout to flContent and returns that
        // parent, so the lookups below search inside it.
        val shopScoreRoot = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiShopScore)
                .mView.findViewById<FrameLayout>(R.id.flContent)
        )
        shopScoreRoot.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val titles = ArrayList<String>()
        mShopScoreData?.forEach { titles.add(it.title) }
        mShopScoreAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_line_text,
            titles
        )
        shopScoreRoot.findViewById<RecyclerView>(R.id.rvPresell).adapter = mShopScoreAdapter
        mShopScoreAdapter?.select("")
        mShopScoreAdapter?.setOnItemClickListener { _, _, i ->
            val bean = mShopScoreData!![i]
            // Picking the range that is already applied is ignored. Null bounds are stored as ""
            // so later comparisons match.
            if (bean.minPrice == mParamsMap["minShopReputation"] && bean.maxPrice == mParamsMap["maxShopReputation"]) {
                return@setOnItemClickListener
            }
            mParamsMap["minShopReputation"] = bean.minPrice ?: ""
            mParamsMap["maxShopReputation"] = bean.maxPrice ?: ""
            mShopScoreAdapter?.select(titles[i])
            setShopScoreText()
        }
    }

    private fun setShopScoreText() {
        val min = mParamsMap["minShopReputation"]
        val max = mParamsMap["maxShopReputation"]

        val text = StringBuilder()
        // The text must equal an entry title for select to highlight it, e.g. bounds 4.0 and 4.2
        // give "4.0-4.2", and an empty lower bound with 4.0 gives "4.0及以下". Both blank gives "",
        // which clears the highlight and the shown value.
        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max) {
                text.append(min)
            } else {
                text.append(min).append("-").append(max)
            }
        } else if (!min.isNullOrBlank()) {
            text.append(min).append("以上")
        } else if (!max.isNullOrBlank()) {
            text.append(max).append("及以下")
        }
        mShopScoreAdapter?.select(text.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiShopScore)
            .setValue(text.toString())
    }


    /**
     * Bounds are the percentage times 100, e.g. "2-5%" is sent as 200 to 500. An empty bound
     * leaves that side open.
     */
    private fun initCosData(): ArrayList<PriceBean> {
        val data = ArrayList<PriceBean>()
        data.add(PriceBean("", "", "不限"))
        data.add(PriceBean("200", "0", "0-2%"))
        data.add(PriceBean("500", "200", "2-5%"))
        data.add(PriceBean("1000", "500", "5-10%"))
        data.add(PriceBean("1500", "1000", "10-15%"))
        data.add(PriceBean("2000", "1500", "15-20%"))
        data.add(PriceBean("3000", "2000", "20-30%"))
        data.add(PriceBean("", "3000", "30%以上"))
        return data
    }

    private fun resetCos() {
        mParamsMap["minCosRatio"] = ""
        mParamsMap["maxCosRatio"] = ""
        setCosText()
    }

    private fun initCos() {
        mCosData = initCosData()
        val shopScoreRoot = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiCos).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        shopScoreRoot.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val titles = ArrayList<String>()
        mCosData?.forEach { titles.add(it.title) }
        mCosAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_line_text,
            titles
        )
        shopScoreRoot.findViewById<RecyclerView>(R.id.rvPresell).adapter = mCosAdapter
        mCosAdapter?.select("")
        mCosAdapter?.setOnItemClickListener { _, _, i ->
            val bean = mCosData!![i]
            if (bean.minPrice == mParamsMap["minCosRatio"] && bean.maxPrice == mParamsMap["maxCosRatio"]) {
                return@setOnItemClickListener
            }
            mParamsMap["minCosRatio"] = bean.minPrice ?: ""
            mParamsMap["maxCosRatio"] = bean.maxPrice ?: ""
            mCosAdapter?.select(titles[i])
            setCosText()
        }
    }


    private fun setCosText() {
        // The title is found by exact bound match rather than built from the numbers, because the
        // scaled bounds would not read as percentages. After resetCos both bounds are "", which
        // matches the "不限" entry, so its title is shown.
        val item = mCosData?.filter {
            it.maxPrice == mParamsMap["maxCosRatio"] && it.minPrice == mParamsMap["minCosRatio"]
        }
        val text = if (item.isNullOrEmpty()) "" else item[0]?.title ?: ""
        mCosAdapter?.select(text)
        mContentView.findViewById<FilterItemView>(R.id.mFiCos)
            .setValue(text)
    }


    private fun initTiktokTopList() {
        val topListRoot = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        topListRoot.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val titles = ArrayList<String>()
        titles.add("不限")
        titles.add("上榜过")
        titles.add("未上榜过")
        mTiktokTopListAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_line_text,
            titles
        )
        topListRoot.findViewById<RecyclerView>(R.id.rvPresell).adapter =
            mTiktokTopListAdapter
        mTiktokTopListAdapter?.setOnItemClickListener { adapter, _, i ->
            val text = adapter.data[i] as String
            // Clicking the entry the adapter already holds as mTitle does nothing.
            if (text == mTiktokTopListAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            // The value depends on the entry's position in titles: 1 sends "1", 2 sends "0", and
            // "不限" sends "". Reordering titles changes what is sent.
            mParamsMap["isHotStyleRank"] =
                when (titles.indexOf(text)) {
                    1 -> "1"
                    2 -> "0"
                    else -> ""
                }
            mTiktokTopListAdapter?.select(text)
            // "不限" is shown as a blank value, like a reset.
            setTiktokTopList(if (text == "不限") "" else text)
        }
    }

    private fun setTiktokTopList(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList).setValue(title)
    }

    private fun resetTiktokTopList() {
        mParamsMap.remove("isHotStyleRank")
        mTiktokTopListAdapter?.select("")
        setTiktokTopList("")
    }

    private fun initMonitorShopList() {
        val isMonitorShopRoot = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorShop).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )
        isMonitorShopRoot.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val titles = ArrayList<String>()
        titles.add("不限")
        titles.add("只看监控店铺")
        titles.add("不看监控店铺")
        mIsMonitorShopAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_line_text,
            titles
        )
        isMonitorShopRoot.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsMonitorShopAdapter

        mIsMonitorShopAdapter?.setOnItemClickListener { adapter, _, i ->
            val text = adapter.data[i] as String
            if (text == mIsMonitorShopAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            setMonitorShopList(if (text == "不限") "" else text)
            // Same mapping by position as the top-list filter: 1 sends "1", 2 sends "0", and "不限"
            // sends "".
            mParamsMap["isMonitorShop"] =
                when (titles.indexOf(text)) {
                    1 -> "1"
                    2 -> "0"
                    else -> ""
                }
            mIsMonitorShopAdapter?.select(text)
        }
    }
}
