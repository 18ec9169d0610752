package com.talravel.aidata.mvp.aidata.search.view.manager

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import kotlin.jvm.internal.Ref

class SearchTaobaoGoodsChooseManager : GoodsMainManagerImpl, BaseGoodsFilterContract.View {

    private lateinit var mContentView: View//过滤框布局

    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null//属性1级
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null//属性2级

    /**
     * mType is fixed per field when the watcher is created.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                // Drops one leading zero, so "05" becomes "5" while a lone "0" stays. Deleting
                // inside afterTextChanged fires this watcher again, so "007" ends up as "7".
                if (s.length > 1 && s.startsWith("0")) {
                    s.delete(0, 1)
                }
                // Types 1 to 6 pick the field being edited; any other value only applies the zero
                // trim.
                when (mType) {
                    1 -> minPriceText(s)
                    2 -> maxPriceText(s)
                    3 -> minSaleCount(s)
                    4 -> maxSaleCount(s)
                    5 -> minFollowCount(s)
                    6 -> maxFollowCount(s)
                }
            }
        }

        private fun maxFollowCount(s: Editable) {
            // toIntOrNull gives null for empty text, decimals or values beyond Int range, so a
            // bound can be saved as null.
            val maxFollow = s.toString().toIntOrNull()
            // The other bound is read from its own field, so every save carries the current min
            // and max together.
            val minFollow = mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString().toIntOrNull()
            saveFollowCount(minFollow, maxFollow)
        }

        private fun minFollowCount(s: Editable) {
            val minFollow = s.toString().toIntOrNull()
            val maxFollow = mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString().toIntOrNull()
            saveFollowCount(minFollow, maxFollow)
        }

        private fun maxSaleCount(s: Editable) {
            val maxSale = s.toString().toIntOrNull()
            val minSale = mContentView.findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }

        private fun minSaleCount(s: Editable) {
            val minSale = s.toString().toIntOrNull()
            val maxSale = mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }

        private fun maxPriceText(s: Editable) {
            val maxPrice = s.toString().toIntOrNull()
            val minPrice = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun minPriceText(s: Editable) {
            val minPrice = s.toString().toIntOrNull()
            val maxPrice = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }
    }

    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {

    }

    override fun onGetGroupDataError(errorDesc: String?) {

    }

    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {

    }

    override fun onGetShopTypeError(errorDesc: String?) {

    }

    override fun showInvalidAccount(isCategory: Int) {

    }

    override fun onDatePickerResult(startDate: String, endDate: String) {

    }

    override fun complete() {

    }

    private fun ArrayList<PropertyBean>.onPropertyLoaded(i: Ref.IntRef, selectName: String, selectHashMap: Map<String, ArrayList<String>>) {
        // Only the first call for a shared counter restores the selection; later calls just
        // advance the counter.
        if (i.element == 0) {
            mBasePropertyFirstAdapter?.selectItem(selectName)
            mBasePropertySecondAdapter?.selectList(selectHashMap as LinkedHashMap<String, ArrayList<String>>)
            /** 按选中的一级属性加载对应的二级属性 **/
            val firstPropertyAdapterList = ArrayList<PropertyBean>()
            firstPropertyAdapterList.addAll(mBasePropertyFirstAdapter?.data as ArrayList<PropertyBean>)
            val firstPropertySelectList = firstPropertyAdapterList.filter { it.propertyName == selectName }
            // Second-level values load only when exactly one first-level property has this name;
            // no match or duplicates leave them unchanged.
            if (firstPropertySelectList.size == 1) {
                mBasePropertySecondAdapter?.newData(selectName, firstPropertySelectList[0].propertyValue)
            }
        }
        i.element++
    }

}
