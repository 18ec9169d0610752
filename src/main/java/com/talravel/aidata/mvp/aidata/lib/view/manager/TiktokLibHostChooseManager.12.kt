package com.talravel.aidata.mvp.aidata.lib.view.manager

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.aidata.lib.view.adapter.MCNFilterAdapter
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.monitor.view.adapter.FromAreaAdapter
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokAreaFirstAdapter
import com.talravel.aidata.widget.FilterItemView

// Manager for the TikTok host filter panel: checks whether a min/max pair already exists
// in a list, handles the loading and data callbacks from the view contract, and provides
// a text watcher that reads the edited min/max values and passes them on to the save methods.
class TiktokLibHostChooseManager : TiktokBaseManagerImpl, TiktokBaseManagerContract.View {

    /**
     * Must be set before any TextChangedListener fires, because the handlers call findViewById on
     * it. Reading it before it is set throws.
     */
    private lateinit var mContentView: View

    private var mHostAreaFirstAdapter: TiktokAreaFirstAdapter? = null

    private var mFansFromAreaAdapter: FromAreaAdapter? = null
    //粉丝量
    private var mFansCount: MutableList<SaleBean>? = null
    //是否签约MCN
    private var mIsMCNAdapter: MCNFilterAdapter? = null
    //达人价格
    private var mPriceData: ArrayList<PriceBean>? = null
    //带货数
    private var mRelateShopNumData: ArrayList<SaleBean>? = null
    //关联类目数
    private var mRelateCategoryNumData: ArrayList<SaleBean>? = null

    /**
     * Holds the current filter parameters. Only "mcnId" is read here.
     */
    private var  mParamsMap = HashMap<String,String>()

    private var mAreaBean = ArrayList<TiktokFromAreaBean>()

    private var mViewLoading: View? = null

    /**
     * True only when the list holds an entry whose bounds equal min and max exactly as strings. An
     * entry with both bounds null never matches, and a null list gives false. For example, min
     * "10" and max "" match an entry with minSale "10" and maxSale "".
     */
    private fun  isSaleExistList(min:String,max:String): Boolean {
        var existType =false
       mFansCount?.let {
           for (element in it) {
               if((element.minSale != null||element.maxSale != null)
                   &&element.minSale == "$min"&&element.maxSale =="$max"){
                   existType=true
                   break
               }
           }
       }
       return existType
    }
    /**
     * Same exact-string match as isSaleExistList, against the related-category list.
     */
    private fun  isRelateCategoryExistList(min:String,max:String): Boolean {
        var existType =false
        mRelateCategoryNumData?.let {
            for (element in it) {
                if((element.minSale != null||element.maxSale != null)
                    &&element.minSale == "$min"&&element.maxSale =="$max"){
                    existType=true
                    break
                }
            }
        }
        return existType
    }
    /**
     * Same exact-string match, but on minPrice and maxPrice of the price list.
     */
    private fun  isPriceExistList(min:String,max:String): Boolean {
        var existType =false
        mPriceData?.let {
            for (element in it) {
                if((element.minPrice != null||element.maxPrice != null)
                    &&element.minPrice == "$min"&&element.maxPrice =="$max"){
                    existType=true
                    break
                }
            }
        }
        return existType
    }
    /**
     * Same exact-string match, against the related-shop list.
     */
    private fun  isRelateShopExistList(min:String,max:String): Boolean {
        var existType =false
        mRelateShopNumData?.let {
            for (element in it) {
                if((element.minSale != null||element.maxSale != null)
                    &&element.minSale == "$min"&&element.maxSale =="$max"){
                    existType=true
                    break
                }
            }
        }
        return existType
    }


    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    override fun showError(msg: String?) {

    }

    override fun complete() {

    }

    override fun showInvalidAccount(type: Int) {

    }


    /**
     * The cached copy is replaced only when the list has items, so a null or empty result keeps
     * the previous areas. Both adapters still get the list as received.
     */
    override fun onFromAreaSuc(list: ArrayList<TiktokFromAreaBean>?) {
        if (!list.isNullOrEmpty()) {
            mAreaBean.clear()
            mAreaBean.addAll(list)
        }
        mHostAreaFirstAdapter?.setNewData(list)
        mFansFromAreaAdapter?.setNewData(list)
    }

    override fun onCategoryDataSuc(list: ArrayList<CategoryBean>?) {

    }

    override fun onMCNDataSuc(list: ArrayList<MCNBean>?) {
        val newList = mutableListOf<MCNBean>()
        // Two fixed options always come first: an empty id for no restriction and id "0" for not
        // signed. Server entries follow them.
        newList.add(MCNBean("", "不限"))
        newList.add(MCNBean("0", "未签约"))
        list?.let {
            newList.addAll(it)
        }
        mIsMCNAdapter?.setNewData(newList)
        // Restores a previously chosen MCN id once the list arrives. If that id is no longer in
        // the list, the selection is reset, and with no saved id the adapter's selection is left
        // as it is.
        if (!mParamsMap["mcnId"].isNullOrEmpty()) {
           val  data  = newList.filter {
                it.mcnId == mParamsMap["mcnId"]
            }
            if (data.isNotEmpty()) {
             mIsMCNAdapter?.select(mParamsMap["mcnId"])
               var name= data.getOrNull(0)?.mcnName?:""
                setIsMCNText(name)
            } else {
                resetIsMCN()
            }
        }
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {

    }

    override fun onStyleDataSuc(list: ArrayList<String>?) {

    }

    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            s?.let {
                // Strips one leading zero, so "05" becomes "5" while a lone "0" stays. The delete
                // edits this Editable and fires the watcher again, so "007" becomes "07" and then
                // "7". The outer call then goes on with the already-trimmed text, which means the
                // save method runs more than once for one edit.
                if (s.length > 1 && s.startsWith("0")) {
                    s.delete(0, 1)
                }
                // The type given to the constructor chooses which bound was edited: odd numbers
                // are minimums and even numbers are maximums. Any other value does nothing.
                when (mType) {
                    1 -> minSaleCount(it)//最小粉丝量
                    2 -> maxSaleCount(it)//最大粉丝量
                    3 -> minSalePrice(it)//最小价格
                    4 -> maxSalePrice(it)//最大价格
                    5 -> minRelateShopNum(it)//带货数
                    6 -> maxRelateShopNum(it)//带货数
                    7 -> minRelateCategoryNum(it)//关联类目数
                    8 -> maxRelateCategoryNum(it)//关联类目数
                }
            }
        }

        /**
         * Each handler reads the other bound from its sibling EditText, so the save call always
         * gets both bounds. toIntOrNull turns empty text, non-digits or a value beyond Int range
         * into null, and that null is passed on as a missing bound.
         */
        private fun maxRelateCategoryNum(s: Editable) {
            //最大关联类目数
            val maxRelateCategoryNum = s.toString().toIntOrNull()
            //最小关联类目数
            val minRelateCategoryNum =
                mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum)
                    .findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            saveRelateCategoryNum(minRelateCategoryNum, maxRelateCategoryNum)
        }

        private fun minRelateCategoryNum(s: Editable) {
            //最小关联类目数
            val minRelateCategoryNum = s.toString().toIntOrNull()
            //最大关联类目数
            val maxRelateCategoryNum =
                mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum)
                    .findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveRelateCategoryNum(minRelateCategoryNum, maxRelateCategoryNum)
        }

        private fun maxRelateShopNum(s: Editable) {
            //最大带货数
            val maxRelateShopNum = s.toString().toIntOrNull()
            //最小带货数
            val minRelateShopNum =
                mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(
                    R.id.etMinSale
                ).text.toString().toIntOrNull()
            saveRelateShopNum(minRelateShopNum, maxRelateShopNum)
        }

        private fun minRelateShopNum(s: Editable) {
            //最小带货数
            val minRelateShopNum = s.toString().toIntOrNull()
            //最大带货数
            val maxRelateShopNum =
                mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).findViewById<EditText>(
                    R.id.etMaxSale
                ).text.toString().toIntOrNull()
            saveRelateShopNum(minRelateShopNum, maxRelateShopNum)
        }

        private fun maxSalePrice(s: Editable) {
            //最大价格
            val maxPrice = s.toString().toIntOrNull()
            //最小价格
            val minPrice = mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(
                R.id.etMinPrice
            ).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun minSalePrice(s: Editable) {
            //最小价格
            val minPrice = s.toString().toIntOrNull()
            //最大价格
            val maxPrice = mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(
                R.id.etMaxPrice
            ).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun maxSaleCount(s: Editable) {
            //最大粉丝量
            val maxSale = s.toString().toIntOrNull()
            //最小粉丝量
            val minSale = mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(
                R.id.etMinSale
            ).text.toString().toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }


        private fun minSaleCount(s: Editable) {//粉丝量
            //最小粉丝量
            val minSale = s.toString().toIntOrNull()
            //最大粉丝量
            val maxSale = mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(
                R.id.etMaxSale
            ).text.toString().toIntOrNull()
            saveSaleCount(minSale, maxSale)

        }
    }

}
