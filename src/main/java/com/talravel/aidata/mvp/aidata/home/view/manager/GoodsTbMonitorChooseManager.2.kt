package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView

class GoodsTbMonitorChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {


    //初始化文本显示
    private fun initDefaultText() {
        setShopStyleText("已选: 全部")
    }


    /**
     * 设置类别文本
     */
    private fun setShopStyleText(data: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setFontColor(false)
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setText(data)
        mGoodsShopStyleAdapter?.notifyDataSetChanged()
    }

    /**
     * 重置
     */
    fun restIconState() {
        // restIconState may be called before init. Reading the lateinit mContentView then would
        // throw, so the reset is skipped instead.
        if (::mContentView.isInitialized) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).initIconState()
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setText("全部")
        }

    }


    private fun initShopStyle() {
        // With a non-null root, inflate attaches the layout to that container and returns the
        // container itself. So the rvPresell lookup below searches inside this filter's flContent,
        // and the other filter sections work the same way.
        val inflate = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).mView.findViewById(R.id.flContent)
        )

        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val list = arrayListOf<String>()
        // The list starts empty, so this section shows no rows until the adapter is given data.
        mGoodsShopStyleAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, list)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopStyleAdapter

        mGoodsShopStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val s = adapter.data[position] as String
            mGoodsShopStyleAdapter?.select(s)
            setShopStyleText(s)
        }
    }


    /**
     * 进店时间选择后，需要重置的数据
     */
    private fun initEnterType() {
        // Both rows start hidden. Only the else branch below shows mFiGoodsPreHotType again, and
        // mFiGoodsTime stays hidden for every type.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.GONE  //爆款类型 全部商品  在售商品无
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE  //上架时间/预售天数
        // A null type matches neither of the first two branches and falls into the else branch.
        // The else branch leaves mFiCountDate's visibility as the layout set it.
        if (mEnterType == ""){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).visibility = View.VISIBLE
        } else if (mEnterType == "在售商品" || mEnterType == "全部商品"){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).visibility = View.VISIBLE
        } else{
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.VISIBLE


            initPreSellData()
            initPreSellDayNum()

            // 热销商品 and 销量飙升 reuse the date row as a statistics period, while other types title it
            // as listing time.
            if (mEnterType == "热销商品" || mEnterType == "销量飙升") {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("统计时间")
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("上架时间")
            }
        }
    }


    /**
    市场
     */
    private fun initMarketType() {
        val inflate = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).mView.findViewById(R.id.flContent)
        )

        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val list = arrayListOf<String>()
        list.add("不限")
        list.add("淘宝")
        list.add("天猫")

        mGoodsMarketTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketTypeAdapter

        mGoodsMarketTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val s = adapter.data[position] as String
            if (s == mParamsMap.get("shopType")) {
                return@setOnItemClickListener
            }
            // Maps the label to the shopType value: 天猫 becomes "1", 淘宝 becomes "0", and 不限 (any
            // other label) becomes "".
            if (s == "天猫") {
                mParamsMap["shopType"] = "1"
            } else if (s == "淘宝") {
                mParamsMap["shopType"] = "0"
            } else{
                mParamsMap["shopType"] = ""
            }
            mGoodsMarketTypeAdapter?.select(s)
            mGoodsMarketTypeAdapter?.notifyDataSetChanged()

            setMarketTypeText()
        }
    }


    /**
    商品聚划算过滤
     */
    private fun initJuHuaSuan() {
        val inflate = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).mView.findViewById(R.id.flContent)
        )

        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val list = arrayListOf<String>()
        list.add("不限")
        list.add("参与过聚划算的商品")
        list.add("未参与过聚划算的商品")

        mGoodsJuHuaSuanAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsJuHuaSuanAdapter
        mGoodsJuHuaSuanAdapter?.setOnItemClickListener { adapter, view, position ->
            val s = adapter.data[position] as String
            // Tapping the option that is already active returns early, so the map and label are
            // not rewritten.
            if ("1" == mParamsMap.get("isJhsItem") && s == "参与过聚划算的商品") {
                return@setOnItemClickListener
            }
            if ("1" == mParamsMap.get("isNotJhsItem") && s == "未参与过聚划算的商品") {
                return@setOnItemClickListener
            }
            // These handlers keep isJhsItem and isNotJhsItem exclusive: at most one is "1", and 不限
            // clears both to "".
            if (s == "参与过聚划算的商品") {
                mParamsMap["isNotJhsItem"] = ""
                mParamsMap["isJhsItem"] = "1"
            } else if (s == "未参与过聚划算的商品") {
                mParamsMap["isNotJhsItem"] = "1"
                mParamsMap["isJhsItem"] = ""
            } else {
                mParamsMap["isNotJhsItem"] = ""
                mParamsMap["isJhsItem"] = ""
            }
            mGoodsJuHuaSuanAdapter?.select(s)
            setJUHUASUANText()
        }
    }

    /**
    商场同款
     */
    private fun initMarketStyle() {
        val inflate = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).mView.findViewById(R.id.flContent)
        )

        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val list = arrayListOf<String>()
        list.add("不限")
        list.add("与商场同款商品")
        list.add("与商场不同款商品")

        mGoodsMarketStyleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketStyleAdapter
        mGoodsMarketStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val s = adapter.data[position] as String
            if ("1" == mParamsMap.get("isMallItem") && s == "与商场同款商品") {
                return@setOnItemClickListener
            }
            if ("1" == mParamsMap.get("isNotMallItem") && s == "与商场不同款商品") {
                return@setOnItemClickListener
            }
            // This follows the same rule as the JuHuaSuan filter. This handler never sets
            // isMallItem and isNotMallItem both to "1", and 不限 sets both to "".
            if (s == "与商场同款商品") {
                mParamsMap["isNotMallItem"] = ""
                mParamsMap["isMallItem"] = "1"
            } else if (s == "与商场不同款商品") {
                mParamsMap["isNotMallItem"] = "1"
                mParamsMap["isMallItem"] = ""
            } else {
                mParamsMap["isNotMallItem"] = ""
                mParamsMap["isMallItem"] = ""
            }
            mGoodsMarketStyleAdapter?.select(s)
            mGoodsMarketStyleAdapter?.notifyDataSetChanged()

            setMallStyleText()
        }
    }


    /**
    淘宝直播
     */
    private fun initTaobaoLive() {
        val inflate = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).mView.findViewById(R.id.flContent)
        )

        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val list = arrayListOf<String>()
        list.add("不限")
        list.add("参与过淘宝直播的商品")
        list.add("未参与过淘宝直播的商品")

        mGoodsTaobaoLiveAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsTaobaoLiveAdapter

        mGoodsTaobaoLiveAdapter?.setOnItemClickListener { adapter, view, position ->
            val s = adapter.data[position] as String
            if ("1" == mParamsMap.get("isTaobaoLiveItem") && s == "参与过淘宝直播的商品") {
                return@setOnItemClickListener
            }
            if ("1" == mParamsMap.get("isNotTaobaoLiveItem") && s == "未参与过淘宝直播的商品") {
                return@setOnItemClickListener
            }
            // This handler never sets isTaobaoLiveItem and isNotTaobaoLiveItem both to "1", and 不限
            // clears both.
            if (s == "参与过淘宝直播的商品") {
                mParamsMap["isNotTaobaoLiveItem"] = ""
                mParamsMap["isTaobaoLiveItem"] = "1"
            } else if (s == "未参与过淘宝直播的商品") {
                mParamsMap["isNotTaobaoLiveItem"] = "1"
                mParamsMap["isTaobaoLiveItem"] = ""
            } else {
                mParamsMap["isNotTaobaoLiveItem"] = ""
                mParamsMap["isTaobaoLiveItem"] = ""
            }
           mGoodsTaobaoLiveAdapter?.select(s)
            setTaobaoLiveText()
        }
    }


    private lateinit var mActivity: Activity

    lateinit var mContentView: View

    /**
     * Order matters here. mActivity and mContentView must be set before any init helper, because
     * each one reads them. initDefaultText runs before initShopStyle, so its adapter refresh is a
     * no-op on the still-null adapter.
     */
    override fun init(activity: Activity) {
        mActivity = activity
        mContentView = View.inflate(mActivity, R.layout.layout_goods_tb_monitor_choose, null)

        initDefaultText()
        initShopStyle()
        initEnterType()

        initMarketType()
        initJuHuaSuan()
        initMarketStyle()
        initTaobaoLive()
    }


    /**
     * Holds the filter parameters built from the choices. An empty string leaves a filter off, and
     * "1" turns a flag on.
     */
    private var mParamsMap: HashMap<String, String> = HashMap()


    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null

    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null



    /**
     * This only stores the value. It does not re-run initEnterType, which applies the rows for the
     * type during init.
     */
    override fun setEnterType(type: String?) {
        this.mEnterType = type
    }

    private var mEnterType: String? = ""
}
