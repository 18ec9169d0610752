package com.talravel.aidata.mvp.aidata.goods.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsDateAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView
import kotlinx.android.synthetic.main.layout_presell_day.view.*

// Sets up the choice lists of the goods filter: shop style, enter type, market type,
// Ju Hua Suan and market style, with their adapters and click handling.
class GoodsHomeChooseManager(context: Activity) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private var mActivity: Activity = context
    // This must be assigned before any init method runs, or reading it throws
    // UninitializedPropertyAccessException.
    private lateinit var mContentView: View
    // Filter parameters keyed by request field. An empty string value means no restriction for
    // that field.
    private var mParamsMap = hashMapOf<String, String>()


    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsJuHuaSuanAdapter: GoodsDateAdapter? = null
    private var mGoodsMarketTypeAdapter: GoodsDateAdapter? = null
    private var mGoodsMarketStyleAdapter: GoodsDateAdapter? = null


    private fun initShopStyle() {
        // With a non-null root, inflate attaches the layout to flContent and returns that root, so
        // rvPresell is looked up inside it. The same holds in the other init methods.
        val shopStyleContent = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).mView.findViewById<FrameLayout>(R.id.flContent))
        shopStyleContent.rvPresell.layoutManager = LinearLayoutManager(mActivity)
        // The list starts empty, so this adapter shows no rows and fires no clicks until items are
        // added to it.
        val mData = arrayListOf<String>()

        mGoodsShopStyleAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, mData)
        shopStyleContent.rvPresell.adapter = mGoodsShopStyleAdapter


        mGoodsShopStyleAdapter?.let { adapter ->
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    // The adapter's data holds only the String options, so the cast holds. The !!
                    // throws if the callback passes a null adapter.
                    var data: String = baseQuickAdapter?.data!![position] as String

                    mGoodsShopStyleAdapter?.select(data)
                    setShopStyleText(data)

                }
            })
        }

    }


    // Only the date item stays visible for this type. The pre-hot type and time items are hidden.
    private fun initEnterType() {
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPreHotType).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).visibility = View.VISIBLE
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsTime).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPreHotType).visibility = View.GONE

    }

    private fun initMarketType() {
        val shopStyleContent = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.fiMarketType).mView.findViewById<FrameLayout>(R.id.flContent))
        shopStyleContent.rvPresell.layoutManager = LinearLayoutManager(mActivity)
        val mData = arrayListOf<String>()
        mData.add("不限")
        mData.add("淘宝")
        mData.add("天猫")

        mGoodsMarketTypeAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, mData)
        shopStyleContent.rvPresell.adapter = mGoodsMarketTypeAdapter


        mGoodsMarketTypeAdapter?.let { adapter ->
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    var data: String = baseQuickAdapter?.data!![position] as String

                    if(data.equals(mParamsMap["shopType"])){
                        return
                    }

                    // The display text is mapped to a code: 天猫 gives "1", 淘宝 gives "0", and 不限
                    // gives "", which clears the filter.
                    if(data.equals("天猫")){
                        mParamsMap.put("shopType","1")
                    }else if(data.equals("淘宝")){
                        mParamsMap.put("shopType","0")
                    }else{
                        mParamsMap.put("shopType","")
                    }

                    // The adapter is updated before the label so the row highlight and the filter
                    // text show the same option.
                    mGoodsMarketTypeAdapter?.select(data)
                    mGoodsMarketTypeAdapter?.notifyDataSetChanged()


                    setMarketTypeText()
                }
            })
        }

    }

    private fun initJuHuaSuan() {
        val shopStyleContent = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan).mView.findViewById<FrameLayout>(R.id.flContent))
        shopStyleContent.rvPresell.layoutManager = LinearLayoutManager(mActivity)
        val mData = arrayListOf<String>()
        mData.add("不限")
        mData.add("参与过聚划算的商品")
        mData.add("未参与过聚划算的商品")

        mGoodsJuHuaSuanAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, mData)
        shopStyleContent.rvPresell.adapter = mGoodsJuHuaSuanAdapter


        mGoodsJuHuaSuanAdapter?.let { adapter ->
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    var data: String = baseQuickAdapter?.data!![position] as String

                    // Nothing to do when the clicked option is already selected
                    if("1".equals(mParamsMap["isJhsItem"]) && data.equals("参与过聚划算的商品")){
                        return
                    }
                    if("1".equals(mParamsMap["isNotJhsItem"]) && data.equals("未参与过聚划算的商品")){
                        return
                    }


                    // isJhsItem and isNotJhsItem are exclusive, so at most one is "1". For
                    // example, choosing 未参与过聚划算的商品 gives isJhsItem "" and isNotJhsItem "1", and 不限
                    // clears both.
                    if(data.equals("参与过聚划算的商品")){
                        mParamsMap.put("isNotJhsItem","")
                        mParamsMap.put("isJhsItem","1")
                    }else if(data.equals("未参与过聚划算的商品")){
                        mParamsMap.put("isNotJhsItem","1")
                        mParamsMap.put("isJhsItem","")
                    }else{
                        mParamsMap.put("isNotJhsItem","")
                        mParamsMap.put("isJhsItem","")
                    }

                    mGoodsJuHuaSuanAdapter?.select(data)

                    setJUHUASUANText()

                }
            })
        }

    }

    private fun initMarketStyle() {
        val shopStyleContent = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).mView.findViewById<FrameLayout>(R.id.flContent))
        shopStyleContent.rvPresell.layoutManager = LinearLayoutManager(mActivity)

        val mData = arrayListOf<String>()
        mData.add("不限")
        mData.add("与商场同款商品")
        mData.add("与商场不同款商品")

        mGoodsMarketStyleAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, mData)
        shopStyleContent.rvPresell.adapter = mGoodsMarketStyleAdapter


        mGoodsMarketStyleAdapter?.let { adapter ->
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    var data: String = baseQuickAdapter?.data!![position] as String

                    // Nothing to do when the clicked option is already selected
                    if("1".equals(mParamsMap["isMallItem"]) && data.equals("与商场同款商品")){
                        return
                    }
                    if("1".equals(mParamsMap["isNotMallItem"]) && data.equals("与商场不同款商品")){
                        return
                    }


                    // isMallItem and isNotMallItem follow the same exclusive rule: each choice
                    // sets one flag and clears the other, and 不限 clears both.
                    if(data.equals("与商场同款商品")){
                        mParamsMap.put("isNotMallItem","")
                        mParamsMap.put("isMallItem","1")

                    }else if(data.equals("与商场不同款商品")){
                        mParamsMap.put("isNotMallItem","1")
                        mParamsMap.put("isMallItem","")
                    }else{
                        mParamsMap.put("isNotMallItem","")
                        mParamsMap.put("isMallItem","")
                    }

                    mGoodsMarketStyleAdapter?.select(data)
                    mGoodsMarketStyleAdapter?.notifyDataSetChanged()

                    setMallStyleText()
                }
            })
        }
    }



}
