package com.talravel.aidata.mvp.aidata.opt.view.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.opt.impl.NewCategoryModelContract
import com.talravel.aidata.mvp.aidata.opt.presenter.NewCategoryModelPresenter
import com.talravel.aidata.mvp.aidata.opt.view.dialog.ExitConfirmDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.PhotoUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView
import org.greenrobot.eventbus.EventBus

class NewCategoryModelActivity : BaseInjectActivity<NewCategoryModelPresenter>(), NewCategoryModelContract.View {

    private var mParamsMap = HashMap<String, String>()
    private var mTagList = ArrayList<String>()
    private var mGoodsPriceAdapter: GoodsPriceAdapter?=null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter?=null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter?=null

    var mConfirmDialog:ExitConfirmDialog?=null

    private var mFilePath: String?=null

    private var mImageUrl: String? = null

    private var mIsShowToolBarBg = false

    private fun sendPost(){
        showLoading()

        val param = HashMap<String, Any>()
        val postParams = HashMap<String, Any>()
        // Copies the filters into a fresh map so that tagList and whatever formatMap does stay out
        // of mParamsMap.
        postParams.putAll(mParamsMap)
        // The tag list is sent as one JSON text value. An empty list goes out as "[]".
        postParams["tagList"] = GsonUtil.mGson.toJson(mTagList)
        val name = findViewById<EditText>(R.id.etName).text.toString().trim()
        mPresenter.formatMap(postParams)
        param["templateName"] = name
        param["hotItemListRequest"] = postParams
        mPresenter.createCategoryModel(mFilePath,param)

    }

    override fun onSaveSuccess(toJson: String) {
        hideLoading()
        ToastUtils.showToast(resources.getString(R.string.save_success)+toJson)
        // Tells other screens about the saved model before this one closes.
        EventBus.getDefault().post(BaseEventBean(9, toJson))
        finish()
    }

    override fun onSaveError(errorDesc: String?) {
        hideLoading()
        ToastUtils.showToast(errorDesc?:"")
    }

    private fun changeToolBarColor(){
        if(mIsShowToolBarBg){
            findViewById<View>(R.id.viewStatus).setBackgroundColor(ContextCompat.getColor(this,R.color.gray_f0_84))
            findViewById<ConstraintLayout>(R.id.clTitle).setBackgroundColor(ContextCompat.getColor(this,R.color.gray_f0_84))
        }else{
            findViewById<View>(R.id.viewStatus).setBackgroundColor(ContextCompat.getColor(this,android.R.color.transparent))
            findViewById<ConstraintLayout>(R.id.clTitle).setBackgroundColor(ContextCompat.getColor(this,android.R.color.transparent))
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the close animation runs on every exit path, including
        // after a save.
        overridePendingTransition(0,R.anim.activity_pop_close)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a dialog that is still showing so it doesn't outlive the activity's window.
        if (null != mConfirmDialog && mConfirmDialog!!.isShowing) {
            mConfirmDialog?.dismiss()
        }
    }

    // 102: date picker result, 160: picked cover image
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or one without data leaves the earlier date and cover choices as they
        // were.
        if(resultCode != Activity.RESULT_OK){
            return
        }

        data?:return

        if(requestCode == 102){
            val startDate = data.getStringExtra("startDate")
            val endDate = data.getStringExtra("endDate")
            onDatePickerResult(startDate?:"",endDate?:"")
        }else if(requestCode == 160  ){
            mFilePath = PhotoUtils.getPath(this, data.data)
            mFilePath = mFilePath!!.replace("file:///", "")
            // Once a local file is picked, the earlier cover URL is cleared.
            mImageUrl = null
            GlideUtil.loadRoundedFormatLocal(this, mFilePath, findViewById(R.id.ivCover), AppUtils.dp2px(4.0f),R.drawable.def_pic_empty)
        }
    }

    private fun savePrice(minPrice: Int?, maxPrice: Int?){
        var minPriceResult: Int? = minPrice
        var maxPriceResult: Int? = maxPrice
        // When both bounds are set and reversed they are swapped, so 500 and 100 are stored as 100
        // and 500. A single bound is kept as given.
        if(minPriceResult != null && maxPriceResult != null && minPriceResult>maxPriceResult){
            minPriceResult = maxPrice
            maxPriceResult = minPrice
        }

        // A missing bound is stored as an empty string, not removed. The key still goes into the
        // request, and setPriceText treats it as unset.
        mParamsMap["minPrice"]= minPriceResult?.toString()?:""
        mParamsMap["maxPrice"]= maxPriceResult?.toString()?:""

        mGoodsPriceAdapter?.select(minPriceResult?.toString(),maxPriceResult?.toString())

        setPriceText()
    }

    private fun setPriceText(){
        var mMinPrice = mParamsMap["minPrice"]
        var mMaxPrice = mParamsMap["maxPrice"]
        var strBuilder = StringBuilder()

        // Rules for the label: min only gives "100以上", max only gives "200以下", neither gives an
        // empty value that clears the item, equal bounds give just "100", and otherwise "100~200".
        if(mMinPrice.isNullOrBlank() || mMaxPrice.isNullOrBlank()){

            if(!mMinPrice.isNullOrBlank()){
                strBuilder.append(mMinPrice).append("以上")
            }else if (!mMaxPrice.isNullOrBlank()){
                strBuilder.append(mMaxPrice).append("以下")
            }
            findViewById<FilterItemView>(R.id.fiGoodsPrice).setValue(strBuilder.toString())
            return
        }else if(mMinPrice == mMaxPrice){
            strBuilder.append(mMinPrice)
            findViewById<FilterItemView>(R.id.fiGoodsPrice).setValue(strBuilder.toString())
            return
        }
        strBuilder.append(mMinPrice).append("~").append(mMaxPrice)

        findViewById<FilterItemView>(R.id.fiGoodsPrice).setValue(strBuilder.toString())
    }

    /**
     * Same rules as savePrice, written to the minVolume and maxVolume keys.
     */
    private fun saveSaleCount(minSaleCount: Int?, maxSaleCount: Int?){
        var minSaleCountResult: Int? = minSaleCount
        var maxSaleCountResult: Int? = maxSaleCount
        if(minSaleCountResult != null && maxSaleCountResult != null && minSaleCountResult>maxSaleCountResult){
            minSaleCountResult = maxSaleCount
            maxSaleCountResult = minSaleCount
        }

        mParamsMap["minVolume"]= minSaleCountResult?.toString()?:""
        mParamsMap["maxVolume"]= maxSaleCountResult?.toString()?:""

        mGoodsSaleCountAdapter?.select(minSaleCountResult?.toString(),maxSaleCountResult?.toString())

        setSaleCountText()
    }

    private fun setSaleCountText(){
        var mMinSaleCount = mParamsMap["minVolume"]
        var mMaxSaleCount = mParamsMap["maxVolume"]
        var strBuilder = StringBuilder()

        if(mMinSaleCount.isNullOrBlank() || mMaxSaleCount.isNullOrBlank()){

            if(!mMinSaleCount.isNullOrBlank()){
                strBuilder.append(mMinSaleCount).append("以上")
            }else if (!mMaxSaleCount.isNullOrBlank()){
                strBuilder.append(mMaxSaleCount).append("以下")
            }
            findViewById<FilterItemView>(R.id.fiSaleCount).setValue(strBuilder.toString())
            return
        }else if(mMinSaleCount == mMaxSaleCount){
            strBuilder.append(mMinSaleCount)
            findViewById<FilterItemView>(R.id.fiSaleCount).setValue(strBuilder.toString())
            return
        }
        strBuilder.append(mMinSaleCount).append("~").append(mMaxSaleCount)

        findViewById<FilterItemView>(R.id.fiSaleCount).setValue(strBuilder.toString())
    }

    /**
     * Same rules as savePrice, written to the minCollect and maxCollect keys.
     */
    private fun saveFollowCount(minFollowCount: Int?, maxFollowCount: Int?){
        var minFollowCountResult: Int? = minFollowCount
        var maxFollowCountResult: Int? = maxFollowCount
        if(minFollowCountResult != null && maxFollowCountResult != null && minFollowCountResult>maxFollowCountResult){
            minFollowCountResult = maxFollowCount
            maxFollowCountResult = minFollowCount
        }

        mParamsMap["minCollect"]= minFollowCountResult?.toString()?:""
        mParamsMap["maxCollect"]= maxFollowCountResult?.toString()?:""

        mGoodsFollowCountAdapter?.select(minFollowCountResult?.toString(),maxFollowCountResult?.toString())

        setFollowCountText()
    }

    private fun setFollowCountText(){
        var mMinFollowCount = mParamsMap["minCollect"]
        var mMaxFollowCount = mParamsMap["maxCollect"]
        var strBuilder = StringBuilder()

        if(mMinFollowCount.isNullOrBlank() || mMaxFollowCount.isNullOrBlank()){

            if(!mMinFollowCount.isNullOrBlank()){
                strBuilder.append(mMinFollowCount).append("以上")
            }else if (!mMaxFollowCount.isNullOrBlank()){
                strBuilder.append(mMaxFollowCount).append("以下")
            }
            findViewById<FilterItemView>(R.id.fiFollowCount).setValue(strBuilder.toString())
            return
        }else if(mMinFollowCount == mMaxFollowCount){
            strBuilder.append(mMinFollowCount)
            findViewById<FilterItemView>(R.id.fiFollowCount).setValue(strBuilder.toString())
            return
        }
        strBuilder.append(mMinFollowCount).append("~").append(mMaxFollowCount)

        findViewById<FilterItemView>(R.id.fiFollowCount).setValue(strBuilder.toString())
    }


}
