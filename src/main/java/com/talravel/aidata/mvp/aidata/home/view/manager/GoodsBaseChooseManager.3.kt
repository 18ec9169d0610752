package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Builds the goods filter panels and keeps the chosen values in mParamsMap; each option pair is
 * stored as two flags, one "1" and the other "".
 */
class GoodsBaseChooseManager(private var mActivity: Activity) : GoodsMainManagerImpl, BaseGoodsFilterContract.View {

    lateinit var mContentView: View


    private var mIsFirstSale = false
    private var mParamsMap: HashMap<String, String> = HashMap()

    private var mGoodsFirstSaleDateAdapter: BaseTypeAdapter? = null
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null






    /**
     * Shows the stored first-sale range and selects the matching chooser entry. Presets are
     * matched by comparing with dates computed now, so a range stored on an earlier day no longer
     * matches and is shown as custom dates. Positions 0 to 4 of tb_array_sale_date must line up
     * with the click positions in onFirstSaleDateItemClick.
     */
    private fun setFirstSaleDateText() {
        var startDate = mParamsMap["saleStartDate"] ?: ""
        var endDate = mParamsMap["saleEndDate"] ?: ""

        val dateArray = AppUtils.getResource().getStringArray(R.array.tb_array_sale_date)
        val sb = StringBuilder()
        // With no range stored, the text is left empty.
        if (startDate == "" && endDate == "") {
            mGoodsFirstSaleDateAdapter?.select(dateArray[0])
        } else if (startDate == DateUtils.getSevenBeforeDate() && endDate == DateUtils.getYesterdayDate()) {
            sb.append(dateArray[1])
            mGoodsFirstSaleDateAdapter?.select(dateArray[1])
        } else if (startDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate()) {
            sb.append(dateArray[2])
            mGoodsFirstSaleDateAdapter?.select(dateArray[2])
        } else if (startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate()) {
            sb.append(dateArray[3])
            mGoodsFirstSaleDateAdapter?.select(dateArray[3])
        } else {
            // A single-day range shows one date; otherwise "start至end".
            if (startDate == endDate) {
                sb.append(startDate)
            } else {
                sb.append(startDate)
                sb.append("至")
                sb.append(endDate)
            }
            mGoodsFirstSaleDateAdapter?.select(dateArray[4])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).setValue(sb.toString())
    }

    private fun resetFirstSaleDate() {
        // A hidden date item is left as is, so its stored range survives a reset.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility == View.GONE) {
            return
        }
        mParamsMap.remove("saleStartDate")
        mParamsMap.remove("saleEndDate")
        mParamsMap.remove("sale_date_type")
        setFirstSaleDateText()
    }

    private fun initJuHuaSuan() {
        val inflater = mActivity.layoutInflater
        val mView = inflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).getMView().findViewById<FrameLayout>(R.id.flContent))

        mView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("不限")
        list.add("参与过聚划算的商品")
        list.add("未参与过聚划算的商品")
        mGoodsJuHuaSuanAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        mView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsJuHuaSuanAdapter
        mGoodsJuHuaSuanAdapter?.setOnItemClickListener { adapter, view, position ->
            val selectValue = adapter.data[position] as String
            // Tapping the option that is already active does nothing.
            if ("1" == mParamsMap["isJhsItem"] && selectValue == "参与过聚划算的商品") {
                return@setOnItemClickListener
            }

            if ("1" == mParamsMap["isNotJhsItem"] && selectValue == "未参与过聚划算的商品") {
                return@setOnItemClickListener
            }

            // Only one flag is "1" at a time; the unlimited option clears both to "" instead of
            // removing the keys.
            if (selectValue == "参与过聚划算的商品") {
                mParamsMap["isNotJhsItem"] = ""
                mParamsMap["isJhsItem"] = "1"
            } else if (selectValue == "未参与过聚划算的商品") {
                mParamsMap["isNotJhsItem"] = "1"
                mParamsMap["isJhsItem"] = ""
            } else {
                mParamsMap["isNotJhsItem"] = ""
                mParamsMap["isJhsItem"] = ""
            }
            // Unlike the other two choosers, no notifyDataSetChanged follows the select here.
            mGoodsJuHuaSuanAdapter?.select(selectValue)
            setJUHUASUANText()
        }
    }

    private fun initMarketStyle() {
        val inflater = mActivity.layoutInflater
        val mView = inflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).getMView().findViewById<FrameLayout>(R.id.flContent))

        mView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("不限")
        list.add("与商场同款商品")
        list.add("与商场不同款商品")
        mGoodsMarketStyleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        mView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketStyleAdapter
        mGoodsMarketStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val selectValue = adapter.data[position] as String
            // Same rule as the other choosers: a repeat tap is ignored, and the two flags stay
            // mutually exclusive.
            if ("1" == mParamsMap["isMallItem"] && selectValue == "与商场同款商品") {
                return@setOnItemClickListener
            }
            if ("1" == mParamsMap["isNotMallItem"] && selectValue == "与商场不同款商品") {
                return@setOnItemClickListener
            }
            if (selectValue == "与商场同款商品") {
                mParamsMap["isNotMallItem"] = ""
                mParamsMap["isMallItem"] = "1"
            } else if (selectValue == "与商场不同款商品") {
                mParamsMap["isNotMallItem"] = "1"
                mParamsMap["isMallItem"] = ""
            } else {
                mParamsMap["isNotMallItem"] = ""
                mParamsMap["isMallItem"] = ""
            }
            mGoodsMarketStyleAdapter?.select(selectValue)
            mGoodsMarketStyleAdapter?.notifyDataSetChanged()
            setMallStyleText()
        }
    }

    private fun initTaobaoLive() {
        val inflater = mActivity.layoutInflater
        val mView = inflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).getMView().findViewById<FrameLayout>(R.id.flContent))

        mView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("不限")
        list.add("参与过淘宝直播的商品")
        list.add("未参与过淘宝直播的商品")
        mGoodsTaobaoLiveAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        mView.findViewById<RecyclerView>(R.id.rvPresell).adapter =mGoodsTaobaoLiveAdapter
        mGoodsTaobaoLiveAdapter?.setOnItemClickListener { adapter, view, position ->
            val selectValue = adapter.data[position] as String
            // A repeat tap on the active option is ignored; the two flags below stay mutually
            // exclusive.
            if ("1" == mParamsMap["isLiveItem"] && selectValue == "参与过淘宝直播的商品") {
                return@setOnItemClickListener
            }

            if ("1" == mParamsMap["isNotLiveItem"] && selectValue == "未参与过淘宝直播的商品") {
                return@setOnItemClickListener
            }

            if (selectValue == "参与过淘宝直播的商品") {
                mParamsMap["isNotLiveItem"] = ""
                mParamsMap["isLiveItem"] = "1"
            } else if (selectValue == "未参与过淘宝直播的商品") {
                mParamsMap["isNotLiveItem"] = "1"
                mParamsMap["isLiveItem"] = ""
            } else {
                mParamsMap["isNotLiveItem"] = ""
                mParamsMap["isLiveItem"] = ""
            }
            mGoodsTaobaoLiveAdapter?.select(selectValue)
            mGoodsTaobaoLiveAdapter?.notifyDataSetChanged()
            setTaobaoLiveText()
        }
    }

    companion object {

        /**
         * Handles a click in the first-sale date chooser: preset ranges, custom range picker or reset.
         */
        private fun onFirstSaleDateItemClick(manager: GoodsBaseChooseManager, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val selectValue: String = adapter.data[position] as String
            // A repeat tap on the current entry is ignored, except for the custom entry, which can
            // reopen the picker to edit the range.
            if (selectValue == manager.mGoodsFirstSaleDateAdapter?.getMTitle() && position != 4) return
            when (position) {
                1 -> {
                    manager.mParamsMap["saleStartDate"] = DateUtils.getSevenBeforeDate()
                    manager.mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                    // sale_date_type records the preset length alongside the actual dates.
                    manager.mParamsMap["sale_date_type"] = "7"
                }
                2 -> {
                    manager.mParamsMap["saleStartDate"] = DateUtils.getDate(-15)
                    manager.mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                    manager.mParamsMap["sale_date_type"] = "15"
                }
                3 -> {
                    manager.mParamsMap["saleStartDate"] = DateUtils.getLastMonthDate()
                    manager.mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                    manager.mParamsMap["sale_date_type"] = "30"
                }
                // The custom entry changes no dates here. mIsFirstSale marks the picker as opened
                // from this item, so its result (request code 218) can be routed to the first-sale
                // range. The current dates are passed in, and may be null.
                4 -> {
                    val fiGoodsFirstDate = manager.mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate)
                    fiGoodsFirstDate.changeStatus()
                    manager.mIsFirstSale = true
                    val intent = Intent(manager.mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", manager.mParamsMap["saleStartDate"])
                    intent.putExtra("endDate", manager.mParamsMap["saleEndDate"])
                    manager.mActivity.startActivityForResult(intent, 218)
                    manager.mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                else -> {
                    manager.resetFirstSaleDate()
                    return
                }
            }
            // After the custom entry this still shows the old range until the picker returns.
            manager.setFirstSaleDateText()
        }

    }

}
