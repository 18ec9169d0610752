package com.talravel.aidata.mvp.aidata.industrypresale.view.manager

import android.app.Activity
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsFirstSaleAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.FirstDaySaleBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.MaxHeightRecyclerView

/**
 * Builds the filter sections of the presale choose panel. Each section inflates into its
 * FilterItemView's flContent and writes its choice into mParamsMap under a fixed key.
 */
class IndustryPreSaleChooseManager : GoodsMainManagerImpl,BaseGoodsFilterContract.View {

    private lateinit var mActivity: Activity
    private var mPresenter: GoodsBaseFilterPresenter? = null
    private var mGoodsFirstSaleAdapter: GoodsFirstSaleAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    /**
     * Shared filter parameters. A value of "" means the filter is not applied.
     */
    private lateinit var mParamsMap: HashMap<String, String>
    private lateinit var mFirstSaleMinTextListener: TextChangedListener
    private lateinit var mFirstSaleMaxTextListener: TextChangedListener
    private var mFirstDaySaleData: List<FirstDaySaleBean>? = null
    private lateinit var mContentView: View


    private var mYearSeasonData: ArrayList<String>? = null


    private fun initFirstDaySale() {
        //首日销量
        mFirstDaySaleData = initFirstSaleBean()
        val contentView = mActivity.layoutInflater.inflate(R.layout.layout_goods_first_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale).getMView().findViewById(R.id.flContent))
        contentView.findViewById<EditText>(R.id.etMinFirstSale).addTextChangedListener(mFirstSaleMinTextListener)
        contentView.findViewById<EditText>(R.id.etMaxFirstSale).addTextChangedListener(mFirstSaleMaxTextListener)
        contentView.findViewById<RecyclerView>(R.id.rvFirstSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsFirstSaleAdapter = GoodsFirstSaleAdapter(mActivity, R.layout.item_goods_choose_text, mFirstDaySaleData)
        contentView.findViewById<RecyclerView>(R.id.rvFirstSaleCount).adapter = mGoodsFirstSaleAdapter
        // Restores the highlight from bounds already in the params map, so a reopened panel shows
        // the earlier choice.
        mGoodsFirstSaleAdapter?.select(mParamsMap["firstDayMinVolume"],mParamsMap["firstDayMaxVolume"])
        mGoodsFirstSaleAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as FirstDaySaleBean

            // Re-clicking the active range returns early, so typed values in the edit boxes are
            // not wiped for nothing.
            if (item.minSale == mParamsMap["firstDayMinVolume"] && item.maxSale == mParamsMap["firstDayMaxVolume"]) return@setOnItemClickListener

            // Setting text fires the text listeners attached above. The map is written after this,
            // so the preset range wins over any change they make.
            contentView.findViewById<EditText>(R.id.etMinFirstSale).setText("")
            contentView.findViewById<EditText>(R.id.etMaxFirstSale).setText("")
            // A null bound is stored as "", the same value the 不限 entry uses.
            mParamsMap["firstDayMinVolume"] = item.minSale ?: ""
            mParamsMap["firstDayMaxVolume"] = item.maxSale ?: ""
            mGoodsFirstSaleAdapter?.select(item.minSale,item.maxSale)
            mGoodsFirstSaleAdapter?.notifyDataSetChanged()
            setFirstSaleText()
        }
    }

    private fun initFirstSaleBean(): List<FirstDaySaleBean> {
        val list = ArrayList<FirstDaySaleBean>()
        list.add(FirstDaySaleBean("", "", "不限"))
        list.add(FirstDaySaleBean("50", "", "50以下"))
        // Going by the labels, the first argument is the upper bound and the second the lower. An
        // empty side is open, as in 50以下 and 10000以上, and 不限 leaves both empty.
        list.add(FirstDaySaleBean("200", "50", "50~200"))
        list.add(FirstDaySaleBean("1000", "200", "200~1000"))
        list.add(FirstDaySaleBean("10000", "1000", "1000~10000"))
        list.add(FirstDaySaleBean("", "10000", "10000以上"))
        return list
    }


    private fun initShopType() {
        // The loading state is shown before the request. A missing rootCategoryId is sent as "".
        showLoading()
        mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")
    }


    private fun initShopStyle() {
        val contentView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).getMView().findViewById(R.id.flContent))
        contentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        // Starts with an empty list, so this section shows no rows until the adapter receives
        // data.
        mGoodsShopStyleAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, list)
        contentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopStyleAdapter
        mGoodsShopStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            mGoodsShopStyleAdapter?.select(item)
            setShopStyleText(item)
        }
    }

    //商场类型
    private fun initMarketType() {
        val contentView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).getMView().findViewById(R.id.flContent))

        contentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("不限")
        list.add("淘宝")
        list.add("天猫")
        mGoodsMarketTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        contentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketTypeAdapter
        mGoodsMarketTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            if (item == mParamsMap["shopType"]) return@setOnItemClickListener
            when (item) {
                "天猫" -> {
                    // The label is stored as a code: 天猫 is "1", 淘宝 is "0", and anything else
                    // ("不限") is "".
                    mParamsMap["shopType"] = "1"
                }
                "淘宝" -> {
                    mParamsMap["shopType"] = "0"
                }
                else -> {
                    mParamsMap["shopType"] = ""
                }
            }
            mGoodsMarketTypeAdapter?.select(item)
            mGoodsMarketTypeAdapter?.notifyDataSetChanged()
            setMarketTypeText()
        }
    }

    //商场类型
    private fun initMarketStyle() {
        val contentView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).getMView().findViewById(R.id.flContent))
        contentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("不限")
        list.add("与商场同款商品")
        list.add("与商场不同款商品")
        mGoodsMarketStyleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        contentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketStyleAdapter
        mGoodsMarketStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            // isMallItem and isNotMallItem are kept exclusive: at most one is "1". Choosing the
            // option that is already set does nothing.
            if ("1" == mParamsMap["isMallItem"] && item == "与商场同款商品") return@setOnItemClickListener
            if ("1" == mParamsMap["isNotMallItem"] && item == "与商场不同款商品") return@setOnItemClickListener
            when (item) {
                "与商场同款商品" -> {
                    mParamsMap["isNotMallItem"] = ""
                    mParamsMap["isMallItem"] = "1"
                }
                "与商场不同款商品" -> {
                    mParamsMap["isNotMallItem"] = "1"
                    mParamsMap["isMallItem"] = ""
                }
                else -> {
                    // 不限 clears both flags, so neither restriction is sent.
                    mParamsMap["isNotMallItem"] = ""
                    mParamsMap["isMallItem"] = ""
                }
            }
            mGoodsMarketStyleAdapter?.select(item)
            mGoodsMarketStyleAdapter?.notifyDataSetChanged()
            setMallStyleText()
        }
    }


    //商品状态
    private fun initGoodsStatus() {
        val contentView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).getMView().findViewById(R.id.flContent))
        contentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("不限")
        list.add("预售中")
        list.add("已结束")
        mGoodsStatusAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        contentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsStatusAdapter
        mGoodsStatusAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            // Skips the click when the item already matches the adapter's current title, avoiding
            // a redundant refresh.
            if (item == mGoodsStatusAdapter?.mTitle) return@setOnItemClickListener
            val itemString = when (item) {
                "预售中" -> "2"
                "已结束" -> "1"
                else -> ""
            }
            mParamsMap["itemStatus"] = itemString
            mGoodsStatusAdapter?.select(item)
            mGoodsStatusAdapter?.notifyDataSetChanged()
            setGoodsStatusText()
        }
    }

    private fun initYearSeason() {
        val contentView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).getMView().findViewById(R.id.flContent))
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).setOnClickListener {
            // Caps the list so it ends at the bottom of the parent, measured from this item's
            // bottom edge (top + height). For example, a parent height of 1600, top of 400 and
            // height of 100 give a max height of 1100. It reads the view inflated at the line
            // above, so it must stay after that inflate.
            mContentView.findViewById<MaxHeightRecyclerView>(R.id.mRvFliter).maxHeight = (it.parent as ViewGroup).height - it.top - it.height
        }
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        // The adapter takes mYearSeasonData as it is at this point, which may still be null.
        mGoodsYearSeaonAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mYearSeasonData)
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsYearSeaonAdapter
        mGoodsYearSeaonAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            if (item == mGoodsYearSeaonAdapter?.mTitle) return@setOnItemClickListener
            // The year/season label is stored in the map as is, with no code mapping.
            mParamsMap["year"] = item
            mGoodsYearSeaonAdapter?.select(item)
            mGoodsYearSeaonAdapter?.notifyDataSetChanged()
            setYearSeasonText()
        }
    }
}
