package com.talravel.aidata.mvp.aidata.search.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.view.adapter.HistoryFilterAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * Filter panel for Taobao goods search. Selections accumulate in mParamsMap, and confirming passes
 * them to mFunction and records them in per-category history.
 */
class SearchTaobaoGoodsChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private var mHistoryFilterAdapter: HistoryFilterAdapter? = null

    override lateinit var mActivity: Activity
    private lateinit var mParamsMap: HashMap<String,String>
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private lateinit var mEnterType: String
    private var mBasePropertySecondAdapter:BasePropertySecondAdapter?=null
    private var mGoodsMarketTypeAdapter : BaseTypeAdapter?=null
    private var mGoodsTaobaoLiveAdapter : BaseTypeAdapter?=null
    private var mGoodsStatusAdapter : BaseTypeAdapter?=null
    private var mGoodsJuHuaSuanAdapter : BaseTypeAdapter?=null
    private var mGoodsMarketStyleAdapter : BaseTypeAdapter?=null
    private var mGoodsAgeAdapter : GoodsShopTypeAdapter?=null
    private var mGoodsShopTypeAdapter : GoodsShopTypeAdapter?=null

    private var mGoodsShopStyleAdapter : GoodsShopTypeAdapter?=null

    private var mBlur:Bitmap?=null

    private lateinit var mFunction: (HashMap<String,String>)->Unit


    private fun initRootView(view:View) {
        // 用当前页面截图做模糊背景
        val dv = mActivity.window.decorView
        // The decor view must already be laid out. Bitmap.createBitmap throws if width or height
        // is 0.
        val bmp = Bitmap.createBitmap(dv.width, dv.height,
                Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        dv.draw(c)
        // Blur radius 20 is applied to the screenshot, which is then shown behind the panel.
        mBlur = BlurBitmap.blur(mActivity, bmp,20f)
        view.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)
        //处理状态栏占位
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // Pads the top by the status bar height so content starts below it.
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Ignores rapid repeated taps so the panel is not closed twice.
            if (AppUtils.isFastClick()){
                return@setOnClickListener
            }
            hide()
        }

        // Integer keys identify each filter row. Numbers not listed here have no row in this
        // panel.
        mFiItems = HashMap()

        mFiItems?.put(2,view.findViewById(R.id.mFiGoodsProperty))
        mFiItems?.put(3,view.findViewById(R.id.mFiGoodsPrice))
        mFiItems?.put(5,view.findViewById(R.id.mFiSaleCount))
        mFiItems?.put(6,view.findViewById(R.id.mFiFollowCount))
        mFiItems?.put(7,view.findViewById(R.id.mFiYearSeason))
        mFiItems?.put(8,view.findViewById(R.id.mFiFitAge))
        mFiItems?.put(9,view.findViewById(R.id.mFiFitLength))
        mFiItems?.put(14,view.findViewById(R.id.mFiJuhuasuan))//聚划算
        mFiItems?.put(15,view.findViewById(R.id.mFiMarketStyle))//商场风格
        mFiItems?.put(16,view.findViewById(R.id.mFiTaobaoLive))//淘宝直播
        mFiItems?.put(17,view.findViewById(R.id.mFiGoodsStatus))//商品状态
        mFiItems?.put(18,view.findViewById(R.id.mFiMarketType))//商场
        mFiItems?.put(19,view.findViewById(R.id.mFiShopType))//店铺
        mFiItems?.put(20,view.findViewById(R.id.mFiShopStyle))//店铺风格
        mFiItems?.put(21,view.findViewById(R.id.mFiArea))//区域

        view.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object :LeftRightButton.OnButtonClick{
            override fun onRightClick() {
                if (AppUtils.isFastClick()){
                    return
                }

                // Joins the selected values with commas and then trims the trailing one, e.g. [a,
                // b] → "a,b". With nothing selected, the key is still written as "".
                var shopStyle = ""
                if(mGoodsShopStyleAdapter?.mSelectType?.isNotEmpty() == true){
                    mGoodsShopStyleAdapter?.mSelectType?.let {
                        for (data in it){
                            shopStyle += "$data,"
                        }
                        shopStyle = shopStyle.substring(0,shopStyle.length-1)
                    }
                }
                mParamsMap["shopStyle"] = shopStyle


                var shopLevel = ""
                if(mGoodsShopTypeAdapter?.mSelectType?.isNotEmpty() == true){
                    mGoodsShopTypeAdapter?.mSelectType?.let {
                        for (data in it){
                            shopLevel += "$data,"
                        }
                        shopLevel = shopLevel.substring(0,shopLevel.length-1)
                    }
                }
                mParamsMap["shopLabel"] = shopLevel
                mParamsMap["shopLabel"] = shopLevel

                var age = ""
                if(mGoodsAgeAdapter?.mSelectType?.isNotEmpty() == true){
                    mGoodsAgeAdapter?.mSelectType?.let {
                        for (data in it){
                            age += "$data,"
                        }
                        age = age.substring(0,age.length-1)
                    }
                }
                mParamsMap["age"] = age

                // propertyValue is sent as JSON and is removed entirely when nothing is selected,
                // unlike the comma-joined keys, which are set to "".
                if(mBasePropertySecondAdapter?.mSelectList?.isNotEmpty() == true){
                    mParamsMap["propertyValue"] = GsonUtil.mGson.toJson(mBasePropertySecondAdapter?.mSelectList)
                }else{
                    mParamsMap.remove("propertyValue")
                }

                // search_date is added only when a startDate filter exists, and is set to
                // DateUtils.getDate(0).
                if(mParamsMap.containsKey("startDate")){
                    mParamsMap["search_date"] = DateUtils.getDate(0)
                }

                hide()

                // The callback receives mParamsMap itself, the same instance that is stored in
                // history below.
                mFunction.invoke(mParamsMap)

                // Only these Sell_type values map to a history category. Any other value applies
                // the filter without saving history.
                mEnterType = mParamsMap["Sell_type"] ?: ""
                val type = if(mEnterType == "热销商品" || mEnterType == "销量飙升" || mEnterType == "收藏最多"){
                    "热销"
                }else if(mEnterType == "全部上新" || mEnterType == "首日热卖"){
                    "新品"
                }else if(mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售"){
                    "预售"
                }else{
                    ""
                }
                if(type == ""){
                    return
                }


                val userId: Int by SpUserInfoUtils("userId", 0)
                // History is kept per category and per user, e.g. type "热销" and userId 42 give key
                // "热销42". A missing userId falls back to 0.
                val key = "${type}${userId}"

                // 按类型和用户保存筛选历史
                var mHistoryList: ArrayList<HashMap<String, String>> by SpUtils(key, ArrayList<HashMap<String, String>>())

                // The newest filter goes first. An equal earlier entry (HashMap equality compares
                // contents) is moved to the front instead of being duplicated. The list keeps at
                // most 6 entries.
                val tempList = arrayListOf<HashMap<String, String>>()
                if(mHistoryList.isNullOrEmpty()){
                    tempList.add(mParamsMap)
                    mHistoryList = tempList
                }else{
                    tempList.addAll(mHistoryList)
                    if(tempList.contains(mParamsMap)){
                        tempList.remove(mParamsMap)
                        tempList.add(0,mParamsMap)
                    }else{
                        tempList.add(0,mParamsMap)
                    }
                    // The stored list held at most 6 entries, so after the insert it holds at most
                    // 7. removeAt(6) then drops the oldest, e.g. 6 saved + 1 new = 7 → 6.
                    if(tempList.size > 6){
                        tempList.removeAt(6)
                    }
                }

                mHistoryFilterAdapter?.setNewData(tempList)
                mHistoryList = tempList
            }

            // Only clears the selections and the parameters. The search is not rerun until the
            // right button is pressed.
            override fun onLeftClick() {
                resetPrice()
                resetProperty()
                resetYearSeason()
                resetAge()
                resetLength()
                resetFollowCount()
                resetSaleCount()
                resetShopType()
                resetShopStyle()
                resetJuHuaSuan()
                resetMarketStyle()
                resetTaobaoLive()
                resetGoodsStatus()
                resetMarketType()
                resetShopStyle()
                resetShopType()
                resetArea()
            }
        })
    }




    /**
     * The reset methods set keys to "" rather than removing them, so the keys stay in mParamsMap.
     */
    private fun resetTaobaoLive(){
        mParamsMap["isLiveItem"] = ""
        mParamsMap["isNotLiveItem"] = ""
        mGoodsTaobaoLiveAdapter?.select("")
        setTaobaoLiveText()
    }

    private fun resetMarketType(){
        mParamsMap["shopType"] = ""
        mGoodsMarketTypeAdapter?.select("")
        setMarketTypeText()
    }

    private fun resetGoodsStatus(){
        mParamsMap["itemStatus"] = ""
        mParamsMap["saleTypeStatus"] = ""
        mGoodsStatusAdapter?.select("")
        setGoodsStatusText()
    }

    private fun resetJuHuaSuan(){
        mParamsMap["isNotJhsItem"] = ""
        mParamsMap["isJhsItem"] = ""
        mGoodsJuHuaSuanAdapter?.select("")
        setJUHUASUANText()
    }

    private fun resetMarketStyle(){
        mParamsMap["isNotMallItem"] = ""
        mParamsMap["isMallItem"] = ""
        mGoodsMarketStyleAdapter?.select("")
        setMallStyleText()
    }

    private fun resetShopType(){
        mParamsMap["shopLabel"] = ""
        mGoodsShopTypeAdapter?.clearList()
        setShopTypeText("")
    }


}
