package com.talravel.aidata.mvp.aidata.opt.view.manager

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsDateAdapter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView

// Sets up the filter rows for enter type, market type, juhuasuan, year season and market style.
// Members used here but declared with the rest of the class:
//   private fun initPreSellData()
//   private fun resetYearSeason()
//   private fun setJUHUASUANText()
//   private fun setMarketTypeText()
//   private fun setMallStyleText()
class OptHotTagGoodsManager(
    private val mActivity: Activity,
    private val mEnterType: String = ""
) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    /**
     * Must be assigned before any init method runs, or the first findViewById call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContentView: View
    private var mGoodsMarketTypeAdapter: GoodsDateAdapter? = null
    private var mGoodsMarketStyleAdapter: GoodsDateAdapter? = null
    private var mGoodsJuHuaSuanAdapter: GoodsDateAdapter? = null
    /**
     * Filter values are kept as strings; flag keys use "1" for set and "" for cleared, so a key
     * can be present yet empty.
     */
    private val mParamsMap = HashMap<String,String>()
    private fun initEnterType(){
        val lineTimeItemView: FilterItemView = mContentView.findViewById(R.id.fiGoodsPreHotType)
        // Hidden by default; only the last branch below shows it again.
        lineTimeItemView.visibility = View.GONE
        // "商品库热销" swaps the date row for the time row. An empty type keeps the date row. Any other
        // type also shows the pre-hot row, loads presale data and retitles the date row.
        if (mEnterType == "商品库热销") {
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).visibility= View.GONE
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsTime).visibility= View.VISIBLE
        }else if (mEnterType == "") {
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).visibility= View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsTime).visibility= View.GONE
        }
        else {
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).visibility= View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsTime).visibility= View.GONE
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsPreHotType).visibility= View.VISIBLE
            initPreSellData();
            if (mEnterType =="热销商品"||mEnterType =="销量飙升"){
                (mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate)).setTitle("统计时间")
            }else{
                (mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate)).setTitle("上架时间")
            }
        }
    }
    private fun initMarketType() {
        val inflater: LayoutInflater = mActivity.layoutInflater
        val marketType: View = mContentView.findViewById<FilterItemView>(R.id.fiMarketType).mView
        // Passing flContent as root attaches the inflated layout to that frame and returns the
        // frame itself, so the lookups below search inside it.
        val layout: View = inflater.inflate(R.layout.layout_presell_day, marketType.findViewById(R.id.flContent) as FrameLayout)
        val dateList: RecyclerView = layout.findViewById(R.id.rvPresell)
        dateList.layoutManager=LinearLayoutManager(mActivity)
        val data: MutableList<String> = ArrayList()
        data.add("不限")
        data.add("淘宝")
        data.add("天猫")
        mGoodsMarketTypeAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        layout.findViewById<RecyclerView>(R.id.rvPresell).adapter= mGoodsMarketTypeAdapter
        mGoodsMarketTypeAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // position indexes the adapter's own data list, which was filled only with String
                // labels, so the cast holds.
                val item = adapter.data[position] as String

                if (item == mParamsMap["shopType"]) {
                    return
                }
                // shopType is stored as a code, not as the label: "1" for 天猫, "0" for 淘宝, and ""
                // for the first option.
                if (item=="天猫"){
                    mParamsMap["shopType"] ="1"
                }else if(item=="淘宝"){
                    mParamsMap["shopType"] ="0"
                }else{
                    mParamsMap["shopType"] =""
                }

                // After select() the whole list is redrawn so the new choice is shown highlighted.
                mGoodsMarketTypeAdapter?.select(item as String)
                mGoodsMarketTypeAdapter?.notifyDataSetChanged()

                // Called after mParamsMap is updated so the row text is built from the new value.
                setMarketTypeText()
            }

        })

    }

    private fun initJuHuaSuan() {
        val inflater: LayoutInflater = mActivity.layoutInflater
        val marketType: View = mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan).mView
        val layout: View = inflater.inflate(R.layout.layout_presell_day, marketType.findViewById(R.id.flContent) as FrameLayout)
        val dateList: RecyclerView = layout.findViewById(R.id.rvPresell)
        dateList.layoutManager=LinearLayoutManager(mActivity)
        val data: MutableList<String> = ArrayList()
        data.add("不限")
        data.add("参与过聚划算的商品")
        data.add("未参与过聚划算的商品")
        mGoodsJuHuaSuanAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        layout.findViewById<RecyclerView>(R.id.rvPresell).adapter= mGoodsJuHuaSuanAdapter
        mGoodsJuHuaSuanAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                val item = adapter.data[position] as String

                // the item already chosen is ignored
                if ("1" == mParamsMap["isJhsItem"]&&item == "参与过聚划算的商品") {
                    return
                }
                if ("1" == mParamsMap["isNotJhsItem"]&&item == "未参与过聚划算的商品") {
                    return
                }
                // isJhsItem and isNotJhsItem never both hold "1": picking one sets it to "1" and
                // clears the other to "", and the first option clears both.
                if (item == "参与过聚划算的商品") {
                    mParamsMap["isNotJhsItem"] =""
                    mParamsMap["isJhsItem"] ="1"

                }
                else if (item == "未参与过聚划算的商品") {
                    mParamsMap["isNotJhsItem"] ="1"
                    mParamsMap["isJhsItem"] =""
                }
                else{
                    mParamsMap["isNotJhsItem"] =""
                    mParamsMap["isJhsItem"] =""
                }

                mGoodsJuHuaSuanAdapter?.select(item as String)

                // Called after both flags are written so the text sees a consistent pair.
                setJUHUASUANText()
            }

        })

    }

    private fun initYearSeasonVisity(cateId: String?) {
        // Only these category ids show the year-season row; any other id, null included, hides it
        // and also calls resetYearSeason().
        if (cateId =="16" ||cateId =="30"||cateId =="50008165"||cateId =="50011740"||cateId == "50006843"||cateId == "50022517"||cateId == "50011699") {
            mContentView.findViewById<FilterItemView>(R.id.fiYearSeason)
                .visibility = View.VISIBLE
        }
        else {
            mContentView.findViewById<FilterItemView>(R.id.fiYearSeason)
                .visibility = View.GONE
            resetYearSeason()

        }

    }
    private fun initMarketStyle() {
        val inflater: LayoutInflater = mActivity.layoutInflater
        val marketType: View = mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).mView
        val layout: View = inflater.inflate(R.layout.layout_presell_day, marketType.findViewById(R.id.flContent) as FrameLayout)
        val dateList: RecyclerView = layout.findViewById(R.id.rvPresell)
        dateList.layoutManager=LinearLayoutManager(mActivity)
        val data: MutableList<String> = ArrayList()
        data.add("不限")
        data.add("与商场同款商品")
        data.add("与商场不同款商品")
        mGoodsMarketStyleAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        layout.findViewById<RecyclerView>(R.id.rvPresell).adapter= mGoodsMarketStyleAdapter
        mGoodsMarketStyleAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                val item = adapter.data[position] as String

                // the item already chosen is ignored
                if ("1" == mParamsMap["isMallItem"]&&item == "与商场同款商品") {
                    return
                }
                if ("1" == mParamsMap["isNotMallItem"]&&item == "与商场不同款商品") {
                    return
                }
                // isMallItem and isNotMallItem follow the same rule: at most one is "1", and the
                // first option clears both to "".
                if (item == "与商场同款商品") {
                    mParamsMap["isNotMallItem"] =""
                    mParamsMap["isMallItem"] ="1"

                }
                else if (item == "与商场不同款商品") {
                    mParamsMap["isNotMallItem"] ="1"
                    mParamsMap["isMallItem"] =""
                }
                else{
                    mParamsMap["isNotMallItem"] =""
                    mParamsMap["isMallItem"] =""
                }

                mGoodsMarketStyleAdapter?.select(item as String)
                mGoodsMarketStyleAdapter?.notifyDataSetChanged()

                // Runs after both mall flags are written so the text sees a consistent pair.
                setMallStyleText()
            }

        })

    }

}
