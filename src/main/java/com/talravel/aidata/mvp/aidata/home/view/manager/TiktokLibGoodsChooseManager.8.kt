package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContractExt
import com.talravel.aidata.widget.FilterItemView

// This file shows part 8 of 14 of the TiktokLibGoodsChooseManager class. This part holds the
// setup and handling code for the cost-ratio, top-list, monitor-shop and live-goods filter rows.
// Members declared in other parts and used here:
//   private fun initCosData(): ArrayList<PriceBean>
class TiktokLibGoodsChooseManager(private val mActivity: Activity,
                                  private val mParamsMap: HashMap<String, String>,
                                  private val mOnChooseItemClick: OnChooseItemClick) : TiktokBaseManagerContractExt.View, GoodsMainManagerImpl {

    /**
     * These are keys written into mParamsMap by the filter rows below.
     */
    companion object {

        /**
         * 最低成本综合比
         */
        const val MIN_COS = "minCosRatio"

        /**
         * 最高成本综合比
         */
        const val MAX_COS = "maxCosRatio"

        const val IS_HOT_STYLE_RANK = "isHotStyleRank"

        const val IS_MONITOR_SHOP = "isMonitorShop"

        const val IS_LIVE_ITEM = "isLiveItem"
    }

    /**
     * This must be assigned before any init or reset method runs, or the first findViewById
     * throws.
     */
    private lateinit var mContentView: View
    private var mCosAdapter: BaseTypeAdapter? = null
    private var mCosData: ArrayList<PriceBean>? = null
    //TikTok热卖榜单adapter
    private var mTiktokTopListAdapter: BaseTypeAdapter? = null
    //是否位监控店铺adapter
    private var mIsMonitorShopAdapter: BaseTypeAdapter? = null

    private var mIsLiveAdapter: BaseTypeAdapter? = null
    /**
     * =================================================成本综合比=====================================================================
     */

    private fun initCos() {
        // The listener indexes mCosData with !! by position. It must be filled here, in the same
        // order as list.
        mCosData = initCosData()
        // Inflating with a parent attaches the layout and returns that parent, so the lookups
        // inside apply search flContent.
        mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiCos).mView.findViewById(R.id.flContent))
                .apply {
                    findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
                    val list: ArrayList<String?> = arrayListOf()
                    mCosData?.apply {
                        forEach {
                            list.add(it.title)
                        }
                    }

                    mCosAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
                    findViewById<RecyclerView>(R.id.rvPresell).adapter = mCosAdapter
                    mCosAdapter?.select("")
                    mCosAdapter?.setOnItemClickListener { _, _, position ->
                        mCosData!![position].apply {
                            // A tap on the entry whose bounds already match both params returns
                            // here, so the params, highlight and callback are left untouched.
                            if (minPrice == mParamsMap[MIN_COS] && maxPrice == mParamsMap[MAX_COS]) {
                                return@setOnItemClickListener
                            }

                            // A null bound is stored as an empty string, so the key stays in the
                            // map instead of being removed.
                            mParamsMap[MIN_COS] = minPrice?:""
                            mParamsMap[MAX_COS] = maxPrice?:""

                            mCosAdapter?.select(list[position])
                            setCosText()
                            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiCos).title, mContentView.findViewById<FilterItemView>(R.id.mFiCos).value)
                        }
                    }
                }
    }

    private fun setCosText() {
        // The shown title is derived from the params, not from the tapped row. The first PriceBean
        // whose bounds match wins, and no match yields an empty value and no highlight.
        var params = mCosData?.filter { it.maxPrice == mParamsMap[MAX_COS] && it.minPrice == mParamsMap[MIN_COS] }
        var select = if (params.isNullOrEmpty()) {
            ""
        } else {
            params.getOrNull(0)?.title?:""
        }
        mCosAdapter?.select(select)
        mContentView.findViewById<FilterItemView>(R.id.mFiCos).value = select
    }

    /**
     * TikTok热卖榜单
     */
    private fun initTiktokTopList() {
        mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList).mView.findViewById(R.id.flContent))
                .apply {
                    findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
                    val list: ArrayList<String> = arrayListOf()
                    list.add("不限")
                    list.add("上榜过")
                    list.add("未上榜过")

                    mTiktokTopListAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
                    findViewById<RecyclerView>(R.id.rvPresell).adapter = mTiktokTopListAdapter

                    mTiktokTopListAdapter?.setOnItemClickListener { adapter, _, position ->
                        val select = adapter.data[position] as String
                        // A tap on the entry equal to the adapter's mTitle returns early, so the
                        // callback does not fire again.
                        if (select == mTiktokTopListAdapter?.mTitle) {
                            return@setOnItemClickListener
                        }
                        // "不限" shows as an empty value on the filter row, while the other entries
                        // show their own title.
                        val value = if (select == "不限") "" else select
                        // The value comes from the entry's index in list, so the order of the
                        // three entries matters: index 1 gives "1", index 2 gives "0", and "不限" at
                        // index 0 stores "" under the key rather than removing it as
                        // resetTiktokTopList does.
                        mParamsMap[IS_HOT_STYLE_RANK] = when (list.indexOf(select)) {
                            1 -> "1"
                            2 -> "0"
                            else -> ""
                        }
                        mTiktokTopListAdapter?.select(select)
                        setTiktokTopList(value)
                        // This runs after setTiktokTopList because onClick reads the row's value,
                        // which must already hold the new choice.
                        mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList).title, mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList).value)
                    }
                }
    }

    private fun setTiktokTopList(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList).value = title
    }

    /**
     * This clears all three pieces of state the row keeps: the param key, the highlighted entry
     * and the shown value.
     */
    private fun resetTiktokTopList() {
        mParamsMap.remove(IS_HOT_STYLE_RANK)
        mTiktokTopListAdapter?.select("")
        setTiktokTopList("")
    }

    /**
     * 是否为监控店铺
     */
    private fun initMonitorShopList() {
        mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorShop).mView.findViewById(R.id.flContent))
                .apply {
                    findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
                    val list: ArrayList<String> = arrayListOf()
                    list.add("不限")
                    list.add("只看监控店铺")
                    list.add("不看监控店铺")

                    mIsMonitorShopAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
                    findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsMonitorShopAdapter
                    mIsMonitorShopAdapter?.setOnItemClickListener { adapter, _, position ->
                        val select = adapter.data[position] as String
                        if (select == mIsMonitorShopAdapter?.mTitle) {
                            return@setOnItemClickListener
                        }
                        val value = if (select == "不限") "" else select
                        // This uses the same index mapping as the top-list row: 1 gives "1", 2
                        // gives "0", and otherwise "".
                        mParamsMap[IS_MONITOR_SHOP] = when (list.indexOf(select)) {
                            1 -> "1"
                            2 -> "0"
                            else -> ""
                        }
                        mIsMonitorShopAdapter?.select(select)
                        setIsMonitorShopText(value)
                        mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorShop).title, mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorShop).value)
                    }
                }
    }

    private fun setIsMonitorShopText(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorShop).value = title
    }

    private fun resetIsMonitorShop() {
        mParamsMap.remove(IS_MONITOR_SHOP)
        mIsMonitorShopAdapter?.select("")
        setIsMonitorShopText("")
    }

    private fun initIsLiveGoodsList() {
        mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).mView.findViewById(R.id.flContent))
                .apply {
                    findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
                    val list: ArrayList<String> = arrayListOf()
                    list.add("不限")
                    list.add("参与过")
                    list.add("未参与过")

                    mIsLiveAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
                    findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsLiveAdapter
                    mIsLiveAdapter?.setOnItemClickListener { adapter, _, position ->
                        var select = adapter.data[position] as String
                        if (select == mIsLiveAdapter?.mTitle) {
                            return@setOnItemClickListener
                        }
                        // Unlike the other two rows, "不限" here goes through resetIsLiveGoods,
                        // which removes IS_LIVE_ITEM instead of storing an empty value.
                        if (select == "不限") {
                            select = ""
                        }
                        // "参与过" maps to "1" and "未参与过" to "0"; both keep the Chinese title as the
                        // shown value.
                        if (select == "参与过") {
                            mParamsMap[IS_LIVE_ITEM] = "1"
                            mIsLiveAdapter?.select(select)
                            setIsLiveGoods(select)
                        } else if (select == "未参与过") {
                            mParamsMap[IS_LIVE_ITEM] = "0"
                            mIsLiveAdapter?.select(select)
                            setIsLiveGoods(select)
                        } else {
                            resetIsLiveGoods()
                        }
                        mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).title, mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).value)
                    }
                }
    }

    private fun setIsLiveGoods(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).value = title
    }

    private fun resetIsLiveGoods() {
        mParamsMap.remove(IS_LIVE_ITEM)
        mIsLiveAdapter?.select("")
        setIsLiveGoods("")
    }


}
