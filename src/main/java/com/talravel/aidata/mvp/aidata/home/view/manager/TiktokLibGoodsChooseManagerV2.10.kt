package com.talravel.aidata.mvp.aidata.home.view.manager

import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.widget.FilterItemView

/**
 * Filter panel manager that keeps the chosen filter values in mParamsMap and lets only one
 * FilterItemView be expanded at a time.
 */
class TiktokLibGoodsChooseManagerV2:TiktokBaseManagerContract.View,GoodsMainManagerImpl{
    /**
     * Picks which parameter pair onDatePickerResult writes: true for sortStartDate/sortEndDate,
     * false for minFirstRecordDate/maxFirstRecordDate. It must be set before the picker returns,
     * or the dates land in the wrong pair.
     */
    private var mCountDateFlag:Boolean=false

    private lateinit var mContentView:View
    /**
     * Keys are the ids that the listeners in addStatusListener pass to collapseOtherItem. An item
     * stored under a different key than its listener passes would be toggled back as soon as it
     * opens.
     */
    private var mFiItems:HashMap<Int,FilterItemView>?=null

    private var mRelatedHostNumAdapter: GoodsPriceAdapter?=null
    private var mTotalSaleCountAdapter: GoodsSaleCountAdapter?=null
    private var mTotalSaleAmountAdapter: GoodsSaleCountAdapter?=null
    private var mCurrentSaleCountAdapter: GoodsSaleCountAdapter?=null
    private var mCurrentSaleAmountAdapter: GoodsSaleCountAdapter?=null
    private var mGoodsPriceAdapter: GoodsPriceAdapter?=null

    /**
     * Filter values keyed by parameter name. The save methods write an empty string, not remove
     * the key, when a bound is unset.
     */
    private var mParamsMap:HashMap<String, String> = HashMap()

    /**
     * Gives the panel accordion behaviour: expanding any item collapses the others. Collapsing
     * does nothing, so closing an item never touches the rest.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiCountDate)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(1)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(2)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(3)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(4)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(6)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(7)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(8)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(9)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiFromArea)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(10)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiShopScore)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(11)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiCos)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(12)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(13)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorShop)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(14)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(15)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(16)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(17)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(18)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(19)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(20)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(21)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiCategory)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(22)
                    }
                }
            })
    }

    /**
     * Toggles every expanded item except the one whose key equals item. Items already collapsed
     * are skipped, so changeStatus never opens anything here. If mFiItems is null this does
     * nothing.
     */
    fun collapseOtherItem(item:Int){
        mFiItems?.forEach {
            if(it.key!=item&&!it.value.isCollapse()){
                it.value.changeStatus()
            }
        }
    }

    /**
     * All save methods below share one pattern. Swap the bounds when both are given and reversed,
     * write both params, update the adapter's selection, then refresh the item text.
     */
    private fun saveCurrentSaleAmount(minSale: Int?, maxSale: Int?) {
        var minValue = minSale
        var maxValue = maxSale

        // Swaps only when both bounds are present. For example, 500 and 100 become min 100 and max
        // 500, while null and 100 stay as they are, leaving an open lower bound.
        if (minValue != null && maxValue != null && minValue > maxValue) {
            val temp = minValue
            minValue = maxValue
            maxValue = temp
        }

        // A null bound is stored as "" so the key is always present after a save. The adapter
        // below still receives null for that bound.
        mParamsMap["minSaleAmount"] = minValue?.toString()?:""
        mParamsMap["maxSaleAmount"] = maxValue?.toString()?:""
        mCurrentSaleAmountAdapter?.select(minValue?.toString(), maxValue?.toString())
        // Runs after mParamsMap is updated, so the shown text can reflect the new bounds.
        setCurrentSaleAmountText()
    }

    private fun saveCurrentSaleCount(minSale: Int?, maxSale: Int?) {
        var minValue = minSale
        var maxValue = maxSale

        if (minValue != null && maxValue != null && minValue > maxValue) {
            val temp = minValue
            minValue = maxValue
            maxValue = temp
        }

        // Current sales volume uses minSaleVolume/maxSaleVolume. The total version in
        // saveSaleCount uses the ...Total keys, so the two ranges do not overwrite each other.
        mParamsMap["minSaleVolume"] = minValue?.toString()?:""
        mParamsMap["maxSaleVolume"] = maxValue?.toString()?:""

        mCurrentSaleCountAdapter?.select(minValue?.toString(), maxValue?.toString())
        setCurrentSaleCountText()
    }

    private fun saveSaleAmount(minSale: Int?, maxSale: Int?) {
        var minValue = minSale
        var maxValue = maxSale

        if (minValue != null && maxValue != null && minValue > maxValue) {
            val temp = minValue
            minValue = maxValue
            maxValue = temp
        }

        // Total sale amount goes to the ...Total keys, kept apart from minSaleAmount/maxSaleAmount
        // in saveCurrentSaleAmount.
        mParamsMap["minSaleAmountTotal"] = minValue?.toString()?:""
        mParamsMap["maxSaleAmountTotal"] = maxValue?.toString()?:""

        mTotalSaleAmountAdapter?.select(minValue?.toString(), maxValue?.toString())
        setTotalSaleAmountText()
    }

    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        var minValue = minPrice
        var maxValue = maxPrice
        if (minValue != null && maxValue != null && minValue > maxValue) {
            val temp = minValue
            minValue = maxValue
            maxValue = temp
        }

        mParamsMap["minPrice"] = minValue?.toString()?:""
        mParamsMap["maxPrice"] = maxValue?.toString()?:""

        // GoodsPriceAdapter, like mRelatedHostNumAdapter, takes the swapped bounds as strings, so
        // its selection matches the stored params.
        mGoodsPriceAdapter?.select(minValue?.toString(), maxValue?.toString())
        setPriceText()
    }

    private fun saveHostCount(minSale: Int?, maxSale: Int?) {
        var minValue = minSale
        var maxValue = maxSale
        if (minValue != null && maxValue != null && minValue > maxValue) {
            val temp = minValue
            minValue = maxValue
            maxValue = temp
        }

        // Related host count filter. The swap rule is the same as for prices: 30 and 5 are stored
        // as min 5 and max 30.
        mParamsMap["minHasGoodsStreamerNum"] = minValue?.toString()?:""
        mParamsMap["maxHasGoodsStreamerNum"] = maxValue?.toString()?:""


        mRelatedHostNumAdapter?.select(minValue?.toString(), maxValue?.toString())
        setRelatedHostNumText()
    }

    private fun saveSaleCount(minSale: Int?, maxSale: Int?) {
        var minValue = minSale
        var maxValue = maxSale
        if (minValue != null && maxValue != null && minValue > maxValue) {
            val temp = minValue
            minValue = maxValue
            maxValue = temp
        }

        mParamsMap["minSaleVolumeTotal"] = minValue?.toString()?:""
        mParamsMap["maxSaleVolumeTotal"] = maxValue?.toString()?:""

        mTotalSaleCountAdapter?.select(minValue?.toString(), maxValue?.toString())
        setTotalSaleCountText()
    }

    /**
     * Receives dates as given by the picker, with no ordering or format check. Which pair is
     * written depends only on mCountDateFlag at the time of the call.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        if(mCountDateFlag){
            mParamsMap["sortStartDate"] = startDate
            mParamsMap["sortEndDate"] = endDate

            // The text is refreshed only for the pair that was written. The other date item keeps
            // its previous text.
            setCountDateText()
        }else{
            mParamsMap["minFirstRecordDate"] = startDate
            mParamsMap["maxFirstRecordDate"] = endDate

            setRecordDateText()
        }
    }
}
