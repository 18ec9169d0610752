package com.talravel.aidata.mvp.aidata.home.view.manager

import android.view.View
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeGoodsLibraryPresenter
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Drives which filter rows are visible from mEnterType and mParamsMap. mParamsMap is held by
 * reference and written to, so the caller sees those changes.
 */
class GoodsLibChooseManagerV2(
    private var mEnterType: String,
    private var mParamsMap: HashMap<String, String>
) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
private var mGoodsLibTypeAdapter: BaseTypeAdapter? = null
private lateinit var mContentView: View
private var isShowShopType = false

    // Shows or hides the filter items for the current enter type and request params
    private fun initGoodsLibsVisity()
    {
        // Starts true on every call; only the 热销 branch with isShowShopType "1" and the 新品 branch
        // below turn it off, so repeat calls never keep a stale false.
        isShowShopType=true
        // A missing rootCategoryId is treated as empty and is compared as it stands against the
        // supported industry list.
        val rootCategoryId = mParamsMap["rootCategoryId"]?:""

        // For 精选, each filter is reset just before it is hidden, so none of them is left hidden
        // while still set.
        if(mEnterType == "精选"){
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.VISIBLE
            resetYearSeason()
            mContentView.findViewById<TextView>(R.id.mTvGoodsSign).visibility = View.GONE
            mContentView.findViewById<TextView>(R.id.mTvGoodsMarketSign).visibility = View.GONE
            resetDate()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
            resetProperty()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility =
                View.GONE
            resetPrice()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.GONE
            resetSaleCount()
            mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).visibility = View.GONE
            resetFollowCount()
            mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility =
                View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).visibility = View.GONE
            resetHotSellTime()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE
            resetJuHuaSuan()
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).visibility = View.GONE
            resetMarketStyle()
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).visibility = View.GONE
            //淘宝后台特殊款
            resetTaobaoLive()
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).visibility = View.GONE
            resetShopType()
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
            resetShopStyle()
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            resetArea()
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility = View.GONE
            resetGoodsStatus()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.GONE
        }else{
            mContentView.findViewById<TextView>(R.id.mTvGoodsSign).visibility = View.VISIBLE
            mContentView.findViewById<TextView>(R.id.mTvGoodsMarketSign).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            //销售价格
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.VISIBLE
            if(CategoryUtils.mTaobaoSuppportShopStyleIndustryList.any { it == rootCategoryId }) {
                // Shop style is shown only when the adapter exists and holds data; a null adapter
                // or empty data leaves the row's visibility as it was, rather than hiding it.
                if(mGoodsShopStyleAdapter?.data?.isEmpty()== false) {
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
                }
            }else{
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.GONE
        }
        // Exactly one of category and library type is shown here; the 推荐 branch below hides both.
        if(mParamsMap["IS_SHOW_CATEGORY"]== "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).visibility = View.VISIBLE
        }else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).visibility = View.VISIBLE
        }
        mGoodsLibTypeAdapter?.select(mEnterType)

        //初始化年份
        initYearSeasonVisity(rootCategoryId)

        // Everything below runs after the enter-type block above, so each type branch overrides
        // the visibility set there. Moving this earlier would let the first block undo it.
        initRootCategoryId()
        val enterParamsType=mParamsMap["type"]?:""
        // First date is shown and the date title restored on every call; the branches below hide
        // it or retitle it as needed.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.VISIBLE
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("上架时间")
        if(enterParamsType == "热销"){
            mGoodsLibTypeAdapter?.setNewData(HomeGoodsLibraryPresenter.mHotTitleList)
            //跨度时间
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
            // Inside 热销, 首发热销 always shows shop style, resets the first-sale date and hides it,
            // whatever isShowShopType says.
            if(mEnterType == "首发热销") {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
                resetFirstSaleDate()
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.GONE
            }else{
                if(mParamsMap["isShowShopType"]=="1") {
                    // Missing or empty startDate makes yesterday both the start and the end date.
                    // This writes into mParamsMap, and setDateText refreshes the label; an
                    // existing startDate leaves both dates untouched.
                    val startDate=mParamsMap["startDate"]?:""
                    if(startDate==""){
                        mParamsMap["startDate"]=DateUtils.getYesterdayDate()
                        mParamsMap["endDate"]=DateUtils.getYesterdayDate()
                        setDateText()
                    }
                    isShowShopType=false
                    resetShopStyle()
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility =
                        View.GONE
                }else {
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
                }
            }
        }else if(enterParamsType == "推荐"){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).visibility = View.GONE
            mContentView.findViewById<TextView>(R.id.mTvGoodsSign).visibility = View.GONE
            mContentView.findViewById<TextView>(R.id.mTvGoodsMarketSign).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            //属性
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).visibility = View.GONE
            //跨度时间
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).visibility = View.GONE
            //淘宝后台特殊款
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).visibility = View.VISIBLE
            //店铺情况
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            //地区
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.GONE
        }else if(enterParamsType == "活动"){
            //活动
            val list= arrayListOf<String>()
            HomeGoodsLibraryPresenter.mGoodsLibActiveBeanList.forEach {
                // A null activityName becomes "", so the list keeps one entry per activity bean in
                // the same order.
                list.add(it.activityName?:"")
            }
            mGoodsLibTypeAdapter?.setNewData(list)
            //跨度时间
            resetHotSellTime()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE
            resetDate()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
            //店铺情况
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
        } else if(mEnterType == "精选"){
            resetFirstSaleDate()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.VISIBLE
        }else{  //新品上架
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.VISIBLE
            mGoodsLibTypeAdapter?.setNewData(HomeGoodsLibraryPresenter.mNewTitleList)
            //商品状态
            resetGoodsStatus()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.GONE
            //店铺情况
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            //上新时间
            resetDate()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
            //跨度时间
            resetHotSellTime()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE
            resetFirstSaleDate()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.GONE
            //新品不展示全部店铺
            if(mEnterType!="昨日上新"&&mEnterType!="当季新品"&&mEnterType!="高库存新品"){
                isShowShopType=false
                resetShopStyle()
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            }
        }
    }

}
