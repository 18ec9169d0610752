package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContractExt
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView
import kotlin.jvm.internal.Ref

class TiktokLibGoodsChooseManager(private var mActivity: Activity) : TiktokBaseManagerContractExt.View, GoodsMainManagerImpl {

    companion object

    private lateinit var mContentView: View

    private var mParamsMap: HashMap<String, String> = HashMap()

    private var mPriceData:ArrayList<PriceBean>? = null
    private var mRelatedHostNumData:ArrayList<PriceBean>? = null
    private var mTotalSaleCount:List<SaleBean>? = null
    private var mTotalSaleAmount:List<SaleBean>? = null
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter:BasePropertySecondAdapter? = null

    // Only the first call selects the property and loads its values into the second adapter
    private fun onPropertyFilterSelected(i: Ref.IntRef, filterMap: Map<String, ArrayList<String>>, propertyName: String, values: ArrayList<String>) {
        // The counter is incremented on every call, so one IntRef shared across a loop applies
        // only the first matching property. Later calls just count.
        if (i.element == 0) {
            mBasePropertyFirstAdapter?.selectItem(propertyName)
            // The caller must pass a LinkedHashMap. Any other Map type fails this cast with a
            // ClassCastException.
            mBasePropertySecondAdapter?.selectList(filterMap as LinkedHashMap<String, ArrayList<String>>)
            val list = ArrayList<PropertyBean>()
            // The copy is made from the adapter's data, which must be an ArrayList of PropertyBean
            // for the cast to succeed.
            list.addAll(mBasePropertyFirstAdapter?.data as ArrayList<PropertyBean>)
            val filterList = list.filter { bean -> bean.propertyName == propertyName }
            // The second adapter is reloaded only when exactly one property has this name. With no
            // match or with duplicate names, the values it shows stay unchanged.
            if (filterList.size == 1) {
                mBasePropertySecondAdapter?.newData(propertyName, filterList[0].propertyValue)
            }
        }
        i.element++
    }

    private fun changePropertyFilterEnable(isEnable: Boolean) {
        // A missing or blank "enablePropertyFilter" entry keeps the property filter hidden even
        // when isEnable is true.
        val filterMap = !mParamsMap["enablePropertyFilter"].isNullOrBlank()
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = if (isEnable && filterMap) View.VISIBLE else View.GONE
    }

    override fun complete() {

    }

    inner class TextChangedListener(private val mType: Int) : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                // A single leading zero is stripped, so "05" becomes "5", while a lone "0" is
                // kept. Deleting from the Editable re-enters this watcher, so "007" is reduced to
                // "07" and then to "7".
                if (s.length > 1 && s.startsWith("0")){
                    s.delete(0,1)
                }
                // Codes 1–12 pair up as min/max for each filter. Any other mType leaves the text
                // unsaved.
                when(mType){
                    //销量类型
                    1 -> {
                        minSaleCount(s)
                    }
                    2 -> {
                        maxSaleCount(s)
                    }
                    3 -> {
                        minSaleAmount(s)
                    }
                    4 -> {
                        maxSaleAmount(s)
                    }
                    //当前销量类型
                    5 -> {
                        minCurrentSaleCount(s)
                    }
                    6 -> {
                        maxCurrentSaleCount(s)
                    }
                    7 -> {
                        minCurrentSaleAmount(s)
                    }
                    8 -> {
                        maxCurrentSaleAmount(s)
                    }
                    // 价格
                    9 -> {
                        minPrice(s)
                    }
                    10 -> {
                        maxPrice(s)
                    }
                    // 关联达人数量
                    11 -> {
                        minHostCount(s)
                    }
                    12 -> {
                        maxHostCount(s)
                    }
                }
            }
        }

        private fun maxHostCount(s: Editable) {
            mContentView.run {
                // toIntOrNull turns blank, non-numeric or out-of-range text into null. For
                // example, "3000000000" exceeds Int.MAX_VALUE and is saved as null.
                val maxHost = s.toString().toIntOrNull()
                // The partner bound is read from the other field, so both bounds are saved
                // together on every edit of either one.
                val minHost = findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMinHost).text.toString().toIntOrNull()
                saveHostCount(minHost,maxHost)
            }
        }

        private fun minHostCount(s: Editable) {
            mContentView.run {
                val minHost = s.toString().toIntOrNull()
                val maxHost = findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMaxHost).text.toString().toIntOrNull()
                saveHostCount(minHost,maxHost)
            }
        }

        private fun maxCurrentSaleCount(s: Editable) {
            mContentView.run {
                val maxSale = s.toString().toIntOrNull()
                val minSale = findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
                saveCurrentSaleCount(minSale, maxSale)
            }
        }

        private fun minCurrentSaleCount(s: Editable) {
            mContentView.run {
                val minSale = s.toString().toIntOrNull()
                val maxSale = findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
                saveCurrentSaleCount(minSale, maxSale)
            }
        }

        private fun maxCurrentSaleAmount(s: Editable) {
            mContentView.run {
                val maxPrice = s.toString().toIntOrNull()
                val minPrice = findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMinSaleAmount).text.toString().toIntOrNull()
                saveCurrentSaleAmount(minPrice, maxPrice)
            }
        }

        private fun minCurrentSaleAmount(s: Editable) {
            mContentView.run {
                val minPrice = s.toString().toIntOrNull()
                val maxPrice = findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMaxSaleAmount).text.toString().toIntOrNull()
                saveCurrentSaleAmount(minPrice, maxPrice)
            }
        }

        private fun maxSaleAmount(s: Editable) {
            mContentView.run {
                val maxPrice = s.toString().toIntOrNull()
                val minPrice = findViewById<FilterItemView>(R.id.mFiSaleAmount).findViewById<EditText>(R.id.etMinSaleAmount).text.toString().toIntOrNull()
                saveSaleAmount(minPrice, maxPrice)
            }
        }

        private fun minSaleAmount(s: Editable) {
            mContentView.run {
                val minPrice = s.toString().toIntOrNull()
                val maxPrice = findViewById<FilterItemView>(R.id.mFiSaleAmount).findViewById<EditText>(R.id.etMaxSaleAmount).text.toString().toIntOrNull()
                saveSaleAmount(minPrice, maxPrice)
            }
        }

        private fun maxPrice(s: Editable) {
            mContentView.run {
                val maxPrice = s.toString().toIntOrNull()
                val minPrice = findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
                savePrice(minPrice, maxPrice)
            }
        }

        private fun minPrice(s: Editable) {
            mContentView.run {
                val minPrice = s.toString().toIntOrNull()
                val maxPrice = findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
                savePrice(minPrice, maxPrice)
            }
        }

        private fun maxSaleCount(s: Editable) {
            mContentView.run {
                val maxSale = s.toString().toIntOrNull()
                val minSale = findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
                saveSaleCount(minSale, maxSale)
            }
        }

        private fun minSaleCount(s: Editable) {
            mContentView.run {
                val minSale = s.toString().toIntOrNull()
                val maxSale = findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
                saveSaleCount(minSale, maxSale)
            }
        }
    }

    override fun showInvalidAccount(code: Int) {

    }

    private fun isTotalSaleAmountExistList(min:String?, max:String?):Boolean{
        mTotalSaleAmount?.let {
            for (saleBean in it) {
                // A match needs both bounds to be equal as strings, so "10" and "010" differ. A
                // bean whose bounds are both null never matches.
                if (!(saleBean.minSale == null && saleBean.maxSale ==null)&&(saleBean.minSale == min&&saleBean.maxSale == max)){
                    return true
                }
            }
        }
        return false
    }

    private fun isHostNumExistList(min:String?, max:String?):Boolean{
        mRelatedHostNumData?.let {
            for (priceBean in it) {
                // The same rule applies here: both bounds must be equal as strings, and entries
                // with both bounds null are skipped.
                if (!(priceBean.minPrice == null&&priceBean.maxPrice == null)&&(priceBean.minPrice == min&&priceBean.maxPrice == max)){
                    return true
                }
            }
        }
        return false
    }

    private fun isPriceExistList(min:String?, max:String?):Boolean{
        mPriceData?.let {
            for (priceBean in it) {
                // The typed range counts as a preset only when some bean has exactly these two
                // bounds and at least one of them is non-null.
                if (!(priceBean.minPrice == null&&priceBean.maxPrice == null)&&(priceBean.minPrice == min&&priceBean.maxPrice == max)){
                    return true
                }
            }
        }
        return false
    }

    private fun isTotalSaleCountExistList(min: String?, max:String?): Boolean {
        mTotalSaleCount?.let {
            for (saleBean in it) {
                // As above, a null bound only matches a null argument. Beans with both bounds null
                // are never reported as existing.
                if (!(saleBean.minSale == null&&saleBean.maxSale == null)&&(saleBean.minSale == min&&saleBean.maxSale == max)){
                    return true
                }
            }
        }
        return false
    }

    override fun onGetPropertyDataSuccess(list: ArrayList<PropertyBean>) {
        // With a non-empty list, the earlier selection is restored by replaying a click on its new
        // index.
        if (list.isNotEmpty()){
            mBasePropertyFirstAdapter?.setNewData(list)
            mBasePropertyFirstAdapter?.let { firstAdapter ->
                val index = firstAdapter.data.indexOfFirst {bean->
                    bean.propertyName == firstAdapter.mSelect
                }
                if (index != -1){
                    // mSelect is cleared before the replay, so the click handler sees no current
                    // selection when it runs.
                    firstAdapter.mSelect = ""
                    firstAdapter.onItemClickListener.onItemClick(firstAdapter,null,index)
                }
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        }else{
            mBasePropertyFirstAdapter?.setNewData(list)
            // An empty result collapses the property panel only if it is expanded, so it never
            // toggles open.
            if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse){
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
            }
            ToastUtils.showToast(mActivity.getString(R.string.tips_no_property_choose))
        }
        // Loading is hidden on both the empty and the non-empty path.
        hideLoading()
    }

    override fun onGetPropertyDataError(errorDesc: String?) {
        // A null errorDesc shows no message, but loading is still hidden.
        errorDesc?.let { msg ->
            showError(msg)
        }
        hideLoading()
    }
    override fun onMCNDataSuc(list: ArrayList<MCNBean>) {

    }
}
