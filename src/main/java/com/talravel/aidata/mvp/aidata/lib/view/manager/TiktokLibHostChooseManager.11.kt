package com.talravel.aidata.mvp.aidata.lib.view.manager

import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.lib.view.adapter.MCNFilterAdapter
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.view.adapter.FromAreaAdapter
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokAreaFirstAdapter
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokAreaSecondAdapter
import com.talravel.aidata.widget.FilterItemView

class TiktokLibHostChooseManager : TiktokBaseManagerContract.View, TiktokBaseManagerImpl {
    private var mFunction: ((HashMap<String, String>) -> Unit)? =null
    private var mParamsMap: HashMap<String, String> = hashMapOf()
    private lateinit var mContentView: View

    //粉丝数
    private var mFansCountAdapter: GoodsSaleCountAdapter?= null
    private var mSaleCountMinTextListener: TextChangedListener? = null
    private var mSaleCountMaxTextListener: TextChangedListener? = null

    //客单价
    private var mPriceMinTextListener: TextChangedListener? = null
    private var mPriceMaxTextListener: TextChangedListener? =null

    //关联店铺
    private var mRelateShopNumMinTextListener: TextChangedListener? = null
    private var mRelateShopNumMaxTextListener: TextChangedListener? =null

    //关联类目
    private var mRelateCategoryNumMinTextListener: TextChangedListener? = null
    private var mRelateCategoryNumMaxTextListener: TextChangedListener? =null

    //是否是橱窗
    private var mShopWindowAdapter: BaseTypeAdapter? =null

    //品牌商品
    private var mIsBrandGoodsAdapter: BaseTypeAdapter? =null

    //低粉爆赞
    private var mLowFansHotLikeAdapter: BaseTypeAdapter? =null

    //低粉热卖
    private var mLowFansHotSaleAdapter: BaseTypeAdapter? =null

    //tiktok专属
    //知衣推荐
    private var mIsRecommendAdapter: BaseTypeAdapter? =null
    //店播号
    private var mIsShopHostAdapter: BaseTypeAdapter? =null

    //粉丝性别偏好
    private var mFansGenderAdapter: BaseTypeAdapter? =null
    //主播性别偏好
    private var mHostGenderAdapter: BaseTypeAdapter? =null

    //粉丝年龄段
    private var mFansAgeAdapter: BaseTypeAdapter? = null
    //主播所属分区
    private var mHostAreaFirstAdapter: TiktokAreaFirstAdapter? = null
    private var mHostAreaSecondAdapter: TiktokAreaSecondAdapter? =null

    //粉丝来源地区
    private var mFansFromAreaAdapter: FromAreaAdapter? =null

    //mcn
    private var mIsMCNAdapter: MCNFilterAdapter? = null

    //是否是新闻号
    private var mIsNewsHostAdapter: BaseTypeAdapter? =null

    override fun show(paramsMap: HashMap<String, String>?, type:String, function: (HashMap<String, String>) -> Unit){
        // A fresh map is built on every call and the entries are copied in. Edits made while the
        // panel is open change this copy, not the caller's map. A null paramsMap leaves it empty,
        // so every field below falls back to "".
        mParamsMap = hashMapOf()
        paramsMap?.let {
            for ((key, value) in it) {
                mParamsMap[key] = value
            }
        }
        // Replaced on every show, so only the most recent caller's callback is held.
        mFunction = function
        //每次显示时，重置到初始位置
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0,0)
        //先移除监听
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mRelateShopNumMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mRelateShopNumMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mRelateCategoryNumMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mRelateCategoryNumMaxTextListener)

        //粉丝数
        val fansLower: String =mParamsMap["fansLower"] ?:""
        val fansHigher: String =mParamsMap["fansHigher"] ?:""
        mFansCountAdapter?.select(fansLower, fansHigher)
        // If the saved range matches a preset option, the preset chip shows it and the text boxes
        // are cleared. Only a custom range is written into the boxes, so the same range never
        // appears in both places.
        if(isSaleExistList(fansLower, fansHigher).not()){
            mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMinSale).setText(fansLower)
            mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMaxSale).setText(fansHigher)
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMinSale).setText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMaxSale).setText("")
        }
        setFansCountText()
        //转发数
        setForwardNumText()

        //评论数
        setCommentsNumText()


        //价格
        val pricePerCustMax: String =mParamsMap["pricePerCustMax"] ?:""
        val pricePerCustMin: String =mParamsMap["pricePerCustMin"] ?:""
        // Price has no preset adapter to select, so only the two text boxes are updated. The min
        // and max keys are read in the same pairing as the fans count fields.
        if(isPriceExistList(pricePerCustMin, pricePerCustMax).not()){
            mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(R.id.etMinPrice).setText(pricePerCustMin)
            mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(R.id.etMaxPrice).setText(pricePerCustMax)
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(R.id.etMinPrice).setText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(R.id.etMaxPrice).setText("")
        }
        setPriceText()

        //关联店铺
        val coopShopNumMax: String =mParamsMap["coopShopNumMax"] ?:""
        val coopShopNumMin: String =mParamsMap["coopShopNumMin"] ?:""
        if(isRelateShopExistList(coopShopNumMin, coopShopNumMax).not()){
            mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(R.id.etMinSale).setText(coopShopNumMin)
            mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(R.id.etMaxSale).setText(coopShopNumMax)
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(R.id.etMinSale).setText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(R.id.etMaxSale).setText("")
        }
        setRelateShopNumText()

        //关联类目
        val coopCateNumMax: String =mParamsMap["coopCateNumMax"] ?:""
        val coopCateNumMin: String =mParamsMap["coopCateNumMin"] ?:""
        if(isRelateCategoryExistList(coopCateNumMin, coopCateNumMax).not()){
            mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).findViewById<EditText>(R.id.etMinSale).setText(coopCateNumMin)
            mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).findViewById<EditText>(R.id.etMaxSale).setText(coopCateNumMax)
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).findViewById<EditText>(R.id.etMinSale).setText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).findViewById<EditText>(R.id.etMaxSale).setText("")
        }
        setRelateCategoryNumText()


        //主播地区
        val province: String =mParamsMap["province"] ?:""
        mHostAreaFirstAdapter?.selectName(province)
        val city: String =mParamsMap["city"] ?:""
        mHostAreaSecondAdapter?.selectId(city)
        // With no province, the city list is emptied. Otherwise it takes the cityArr of the first
        // entry whose province matches. If nothing matches, getOrNull(0) gives null and the list
        // is emptied as well.
        if(province == ""){
            mHostAreaSecondAdapter?.setNewData(null)
        }else{
            mHostAreaSecondAdapter?.setNewData(mHostAreaFirstAdapter?.data?.filter { it?.province == province }?.getOrNull(0)?.cityArr)
        }
        setHostArea()

        //MCN
        val mcnId: String =mParamsMap["mcnId"] ?:""
        var name = ""
        // "0" is shown with a fixed label rather than looked up in the adapter data. An empty id
        // shows no label.
        if(mcnId == "0"){
            name = "未签约"
        }else if(mcnId == ""){
            name = ""
        }else{
            // Any other id is matched against the adapter's loaded list. An id not present there,
            // or a list not yet loaded, gives an empty name.
            name = mIsMCNAdapter?.data?.filter { it.mcnId==(mParamsMap["mcnId"] ?:"") }?.getOrNull(0)?.mcnName ?:""
        }
        // The raw id is passed to the adapter even when only a label was derived above, so the
        // chip selection follows the id.
        mIsMCNAdapter?.select(mParamsMap["mcnId"] ?:"")
        setIsMCNText(name)

        //是否是新闻号
        val excludeGovMedia: String =mParamsMap["excludeGovMedia"] ?:""
        // Only "1" selects the hide option. There is no label for "0", so any other value shows
        // nothing selected.
        val isNewsHostText = if(excludeGovMedia == "1") "隐藏新闻号" else  ""
        mIsNewsHostAdapter?.select(isNewsHostText)
        setIsNewsHostText(isNewsHostText)

        //是否是橱窗
        var shopWindowText = ""
        val withLubanEntryText : String= mParamsMap["withLubanEntry"] ?:""
        // Only "1" and "0" map to a label. Any other value, including a missing key, gives "" and
        // no option is selected.
        shopWindowText = when(withLubanEntryText){
            "1" -> "已开通"
            "0" -> "未开通"
            else -> ""
        }
        mShopWindowAdapter?.select(shopWindowText)
        setShopWindowText(shopWindowText)

        //品牌商品
        val hasOfficialBrand: String =mParamsMap["hasOfficialBrand"] ?:""
        var brandGoodsText = ""
        // Same three-way mapping as the window switch: "1" selects the first option, "0" the
        // second, anything else leaves it blank.
        brandGoodsText = when(hasOfficialBrand){
            "1" -> "只看品牌官方"
            "0" -> "不看品牌官方"
            else -> ""
        }
        mIsBrandGoodsAdapter?.select(brandGoodsText)
        setIsBrandGoodsText(brandGoodsText)

        //低粉爆赞
        val lowFansHotLike: String =mParamsMap["lowFansHotLike"] ?:""
        val lowFansHotLikeText = if(lowFansHotLike == "1") "只看低粉爆赞" else  ""
        mLowFansHotLikeAdapter?.select(lowFansHotLikeText)
        setLowFansHotLikeText(lowFansHotLikeText)

        //低粉热卖
        val lowFansHotSale: String =mParamsMap["lowFansHotSale"] ?:""
        val lowFansHotSaleText = if(lowFansHotSale == "1") "只看低粉热卖" else  ""

        mLowFansHotSaleAdapter?.select(lowFansHotSaleText)
        setLowFansHotSaleText(lowFansHotSaleText)

        //tiktok专属
        //知衣推荐
        val isRecommend: String =mParamsMap["isRecommend"] ?:""
        var isRecommendText=""
        isRecommendText= when(isRecommend){
            "1" -> "只看知衣推荐"
            "0" -> "不看知衣推荐"
            else -> ""
        }
        mIsRecommendAdapter?.select(isRecommendText)
        setIsRecommend(isRecommendText)

        //店播号
        val isCoopShopUser: String =mParamsMap["isCoopShopUser"] ?:""
        var isShopHostText = ""
        isShopHostText= when(isCoopShopUser){
            "1" -> "只看店播号"
            "0" -> "不看店播号"
            else -> ""
        }
        mIsShopHostAdapter?.select(isShopHostText)
        setIsShopHostText(isShopHostText)

        //粉丝性别偏好
        val fansGenderName: String =mParamsMap["fansGenderName"] ?:""
        var fansGenderText = ""
        // The stored value here is the gender label itself, not a code. Any other text leaves the
        // preference unselected.
        fansGenderText= when(fansGenderName){
            "男" -> "男性粉丝更多"
            "女" -> "女性粉丝更多"
            else -> ""
        }
        mFansGenderAdapter?.select(fansGenderText)
        setFansGender(fansGenderText)

        //主播性别偏好
        val gender: String =mParamsMap["gender"] ?:""
        var hostGenderText = ""
        // Host gender is stored as a code: "1" maps to 男 and "2" to 女. Any other code, including
        // "0", leaves it unselected.
        hostGenderText = when(gender){
            "1" -> "男"
            "2" -> "女"
            else -> ""
        }
        mHostGenderAdapter?.select(hostGenderText)
        setHostGender(hostGenderText)

        //粉丝来源地区
        val fansLocation: String =mParamsMap["fansLocation"] ?:""
        mFansFromAreaAdapter?.selectName(fansLocation)

        // These summary texts take no value from mParamsMap here, so they are refreshed from
        // whatever state their views already hold.
        setLiveSaleAmountText()
        setLiveSaleVolumeText()
        setFansFromArea(fansLocation)
        setLivesNumText()
        setLikeNumText()
        setHostScoreText()
        setVideoNumText()

        //粉丝年龄段
        mFansAgeAdapter?.select(mParamsMap["fansAgeName"] ?:"")
        setFansAgeRangeText(mParamsMap["fansAgeName"] ?:"")


        //设置监听
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mRelateShopNumMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mRelateShopNumMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mRelateCategoryNumMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mRelateCategoryNumMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        // The view is displayed only after every field and listener has been restored.
        showView()
    }

}
