package com.talravel.aidata.mvp.aidata.lib.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView

class TiktokLibHostChooseManager(activity: Activity):TiktokBaseManagerContract.View,TiktokBaseManagerImpl {

    /**
     * Keys of mParamsMap, paired as a min and a max per filter; an empty value is rendered as an
     * open side by the text setters.
     */
    companion object{
        private const val MIN_LIVE_SALE_VOLUME = "minLiveSaleVolume"
        private const val MAX_LIVE_SALE_VOLUME = "maxLiveSaleVolume"

        private const val PRODUCT_NUM_MIN = "productNumMin"
        private const val PRODUCT_NUM_MAX = "productNumMax"

        private const val FANS_LOWER = "fansLower"
        private const val FANS_HIGHER = "fansHigher"

        private const val PRICE_PER_CUST_MIN = "pricePerCustMin"
        private const val PRICE_PER_CUST_MAX = "pricePerCustMax"
        private const val COOP_CATE_NUM_MIN = "coopCateNumMin"
        private const val COOP_CATE_NUM_MAX = "coopCateNumMax"
        private const val COOP_SHOP_NUM_MIN = "coopShopNumMin"
        private const val COOP_SHOP_NUM_MAX = "coopShopNumMax"
    }

    private var mActivity: Activity = activity
    /**
     * Must be set before any init or text method runs, since they all look up views through it.
     */
    private lateinit var mContentView:View

    /**
     * 参数map
     */
    private var mParamsMap = HashMap<String,String>()

    private var mSaleCountMinTextListener:TextChangedListener?=null
    private var mSaleCountMaxTextListener:TextChangedListener?=null



    private var mLiveSaleVolumeData:ArrayList<PriceBean>?=null
    private var mLiveSaleVolumeAdapter:BaseTypeAdapter?=null
    private var mVideoNumData:ArrayList<PriceBean>?=null
    private var mVideoNumAdapter:BaseTypeAdapter?=null
    private var mFansCount:List<SaleBean>?=null
    private var mFansCountAdapter: GoodsSaleCountAdapter?=null
    
    //直播带货销量选项点击
    private fun onLiveSaleVolumeItemClick(
        dateList: ArrayList<String>,
        it: BaseQuickAdapter<*, *>,
        itemView: View,
        position: Int
    ) {
        // Requires mLiveSaleVolumeData to be set before any click, and dateList to hold the titles
        // in the same order so position indexes both.
        val bean = mLiveSaleVolumeData!![position]
        // Tapping the option already in effect returns early, so a second tap never deselects it
        // and causes no re-render.
        if (bean.minPrice == mParamsMap[TiktokLibHostChooseManager.Companion.MIN_LIVE_SALE_VOLUME] && bean.maxPrice == mParamsMap[
                TiktokLibHostChooseManager.Companion.MAX_LIVE_SALE_VOLUME
            ]){
            return
        }

        // Null bounds become "" so these keys never hold null after a click; the text setter
        // treats a blank bound as an open end.
        mParamsMap[TiktokLibHostChooseManager.Companion.MIN_LIVE_SALE_VOLUME] = bean.minPrice?:""
        mParamsMap[TiktokLibHostChooseManager.Companion.MAX_LIVE_SALE_VOLUME] = bean.maxPrice?:""

        mLiveSaleVolumeAdapter?.select(dateList[position])
        setLiveSaleVolumeText()
    }

    private fun setLiveSaleVolumeText(){
        val minValue = mParamsMap[TiktokLibHostChooseManager.Companion.MIN_LIVE_SALE_VOLUME]
        val maxValue = mParamsMap[TiktokLibHostChooseManager.Companion.MAX_LIVE_SALE_VOLUME]
        val savePriceRangeBuilder = StringBuilder()
        // Both blank yields "", equal bounds show a single number, only a minimum appends 以上 and
        // only a maximum appends 以下.
        when{
            !minValue.isNullOrBlank() && !maxValue.isNullOrBlank() -> {
                if (minValue == maxValue){
                    savePriceRangeBuilder
                        .append(NumberUtils.getNumberWithoutPoint(minValue))

                }else{
                    savePriceRangeBuilder
                        .append(NumberUtils.getNumberWithoutPoint(minValue))
                        .append("-")
                        .append(NumberUtils.getNumberWithoutPoint(maxValue))
                }
            }
            !minValue.isNullOrBlank() -> savePriceRangeBuilder
                .append(NumberUtils.getNumberWithoutPoint(minValue))
                .append("以上")
            !maxValue.isNullOrBlank() -> savePriceRangeBuilder
                .append(NumberUtils.getNumberWithoutPoint(maxValue))
                .append("以下")
        }
        // The adapter is selected by rendered text, so an option is highlighted only when this
        // text equals its title; e.g. if the bounds render as "50" and "100", the text "50-100"
        // matches that option's title.
        mLiveSaleVolumeAdapter?.select(savePriceRangeBuilder.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiLiveSaleVolume).setValue(savePriceRangeBuilder.toString())
    }

    //主播最新视频带货商品数选项
    private fun initVideoData():ArrayList<PriceBean>{
        val list = ArrayList<PriceBean>()
        list.add(PriceBean("","","不限"))
        list.add(PriceBean("50","","50以下"))
        list.add(PriceBean("100","50","50-100"))
        list.add(PriceBean("200","100","100-200"))
        list.add(PriceBean("300","200","200-300"))
        list.add(PriceBean("","300","300以上"))
        return list
    }
    private fun resetVideoNumText(){
        // Clearing both bounds renders an empty text, so the filter item shows no value.
        mParamsMap[TiktokLibHostChooseManager.Companion.PRODUCT_NUM_MIN] = ""
        mParamsMap[TiktokLibHostChooseManager.Companion.PRODUCT_NUM_MAX] = ""
        mVideoNumAdapter?.select("")
        setVideoNumText()

    }

    private fun initVideoNum(){
        mVideoNumData = initVideoData()
        // With a non-null root, inflate attaches the layout to flContent and returns flContent
        // itself, so later lookups search inside that container.
        val headerView =
            mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiVideoNum).mView.findViewById<FrameLayout>(R.id.flContent))
        headerView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)

        val dateList = ArrayList<String>()
        // Titles are copied in list order, so a click position indexes both dateList and
        // mVideoNumData.
        mVideoNumData?.forEach {
            dateList.add(it.title)
        }
        mVideoNumAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text,dateList)
        headerView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mVideoNumAdapter
        mVideoNumAdapter?.select("")
        mVideoNumAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = mVideoNumData!![position]
            if (bean.minPrice == mParamsMap[TiktokLibHostChooseManager.Companion.PRODUCT_NUM_MIN] && bean.maxPrice == mParamsMap[
                    TiktokLibHostChooseManager.Companion.PRODUCT_NUM_MAX
                ]){
                return@setOnItemClickListener
            }

            mParamsMap[TiktokLibHostChooseManager.Companion.PRODUCT_NUM_MIN] = bean.minPrice?:""
            mParamsMap[TiktokLibHostChooseManager.Companion.PRODUCT_NUM_MAX] = bean.maxPrice?:""

            mVideoNumAdapter?.select(dateList[position])
            setVideoNumText()
        }
    }

    private fun setVideoNumText(){
        val minValue = mParamsMap[TiktokLibHostChooseManager.Companion.PRODUCT_NUM_MIN]
        val maxValue = mParamsMap[TiktokLibHostChooseManager.Companion.PRODUCT_NUM_MAX]
        val savePriceRangeBuilder = StringBuilder()
        when{
            !minValue.isNullOrBlank() && !maxValue.isNullOrBlank() -> {
                if (minValue == maxValue){
                    savePriceRangeBuilder
                        .append(NumberUtils.getNumberWithoutPoint(minValue))

                }else{
                    savePriceRangeBuilder
                        .append(NumberUtils.getNumberWithoutPoint(minValue))
                        .append("-")
                        .append(NumberUtils.getNumberWithoutPoint(maxValue))
                }
            }
            !minValue.isNullOrBlank() -> savePriceRangeBuilder
                .append(NumberUtils.getNumberWithoutPoint(minValue))
                .append("以上")
            !maxValue.isNullOrBlank() -> savePriceRangeBuilder
                .append(NumberUtils.getNumberWithoutPoint(maxValue))
                .append("以下")
        }
        mVideoNumAdapter?.select(savePriceRangeBuilder.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiVideoNum).setValue(savePriceRangeBuilder.toString())
    }

    //粉丝数选项
    private fun initFansCountData():List<SaleBean> {
        val list = ArrayList<SaleBean>()
        list.add(SaleBean("","","不限"))
        list.add(SaleBean("100000","","10万以下"))
        list.add(SaleBean("500000","100000","10-50(万)"))
        list.add(SaleBean("1000000","500000","50-100(万)"))
        list.add(SaleBean("5000000","1000000","100-500(万)"))
        list.add(SaleBean("10000000","5000000","500-1000(万)"))
        list.add(SaleBean("","10000000","1000万以上"))
        return list
    }

    private fun initFansCount() {
        mFansCount = initFansCountData()
        val headerView =
            mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).mView.findViewById<FrameLayout>(R.id.flContent))
        headerView.findViewById<EditText>(R.id.etMinSale).hint = "最低"
        headerView.findViewById<EditText>(R.id.etMaxSale).hint = "最高"
        headerView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        headerView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        headerView.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager =
            GridLayoutManager(mActivity, 3)
        mFansCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text,mFansCount)
        headerView.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mFansCountAdapter
        // The cast requires the parent of rvSaleCount in layout_goods_sale_count to be a
        // ConstraintLayout; the height is fixed at 150dp for the three-column grid.
        val params = headerView.findViewById<RecyclerView>(R.id.rvSaleCount).layoutParams as ConstraintLayout.LayoutParams
        params.height = AppUtils.dp2px(150f)
        mFansCountAdapter?.select("","")
        mFansCountAdapter?.setOnItemClickListener { adapter, view, position ->

            val bean = mFansCount!![position]
            if (bean.minSale == mParamsMap[TiktokLibHostChooseManager.Companion.FANS_LOWER] && bean.maxSale == mParamsMap[
                    TiktokLibHostChooseManager.Companion.FANS_HIGHER
                ]){
                return@setOnItemClickListener
            }
            // setText fires the TextWatchers added above, so the boxes are cleared before the
            // preset bounds are written; whatever those listeners store is then overwritten by the
            // preset values below.
            headerView.findViewById<EditText>(R.id.etMinSale).setText("")
            headerView.findViewById<EditText>(R.id.etMaxSale).setText("")
            mParamsMap[TiktokLibHostChooseManager.Companion.FANS_LOWER] = bean.minSale?:""
            mParamsMap[TiktokLibHostChooseManager.Companion.FANS_HIGHER] = bean.maxSale?:""

            // Fans options are selected by their bound pair rather than by title.
            mFansCountAdapter?.select(bean.minSale?:"",bean.maxSale?:"")
            setFansCountText()

        }
    }

    private fun savePrice(minSale: Int?, maxSale: Int?) {
        var min = minSale
        var max = maxSale
        // Typed bounds may arrive reversed; swapping keeps min <= max, e.g. 300 and 100 are stored
        // as min "100", max "300". A null bound is stored as "".
        if (min != null && max != null && min>max){
            val temp = min
            min = max
            max = temp
        }

        mParamsMap[TiktokLibHostChooseManager.Companion.PRICE_PER_CUST_MIN] = (min?.toString()?:"")
        mParamsMap[TiktokLibHostChooseManager.Companion.PRICE_PER_CUST_MAX] = (max?.toString()?:"")
        setPriceText()
    }

    /**
     * Same ordering rule as savePrice, for the category count bounds.
     */
    private fun saveRelateCategoryNum(minSale: Int?, maxSale: Int?) {
        var min = minSale
        var max = maxSale
        if (min != null && max != null && min>max){
            val temp = min
            min = max
            max = temp
        }

        mParamsMap[TiktokLibHostChooseManager.Companion.COOP_CATE_NUM_MIN] = (min?.toString()?:"")
        mParamsMap[TiktokLibHostChooseManager.Companion.COOP_CATE_NUM_MAX] = (max?.toString()?:"")
        setRelateCategoryNumText()
    }

    /**
     * Same ordering rule as savePrice, for the shop count bounds.
     */
    private fun saveRelateShopNum(minSale: Int?, maxSale: Int?) {

        var min = minSale
        var max = maxSale
        if (min != null && max != null && min>max){
            val temp = min
            min = max
            max = temp
        }

        mParamsMap[TiktokLibHostChooseManager.Companion.COOP_SHOP_NUM_MIN] = (min?.toString()?:"")
        mParamsMap[TiktokLibHostChooseManager.Companion.COOP_SHOP_NUM_MAX] = (max?.toString()?:"")
        setRelateShopNumText()
    }
}
