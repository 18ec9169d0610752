package com.talravel.aidata.mvp.aidata.home.view.manager

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import kotlin.jvm.internal.Ref

class GoodsTbMonitorChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private lateinit var mContentView: View

    // Only the first callback selects the property and fills the second list with its values.
    private fun onPropertyChosen(i: Ref.IntRef, filterMap: Map<String, ArrayList<String>>, t: String, u: ArrayList<String>) {
        // The counter is shared across calls; once it leaves zero, later calls only increment it
        // until the caller resets it.
        if (i.element == 0) {
            mBasePropertyFirstAdapter?.selectItem(t)
            mBasePropertySecondAdapter?.selectList(filterMap as LinkedHashMap<String, ArrayList<String>>)
            val list = ArrayList<PropertyBean>()
            list.addAll(mBasePropertyFirstAdapter?.data as ArrayList<PropertyBean>)
            val filtered = list.filter { it.propertyName == t }
            // A name matching no property, or more than one, leaves the second list's values
            // unchanged.
            if (filtered.size == 1) {
                mBasePropertySecondAdapter?.newData(t, filtered[0].propertyValue)
            }
        }
        i.element++
    }

    override fun complete() {

    }

    override fun onGetShopTypeError(errorDesc: String?) {

    }

    override fun onGetAreaSuc(list: ArrayList<BaseAreaBean>?) {

    }

    //----------------------------------------------价格区间-------------------------
    inner class TextChangedListener(private val mType:Int) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                // drop a leading zero
                if (s.length>1&&s.startsWith("0")){
                    // Editing s here runs this callback again, so zeros are stripped one per pass:
                    // "007" -> "07" -> "7". The length check keeps a lone "0".
                    s.delete(0,1)
                }
                // Each handler pairs the edited value with the current text of the opposite field,
                // so both bounds are saved together. mContentView must be initialised before any
                // text change, or reading it throws. Types outside 1..6 save nothing.
                when(mType){
                    1-> minPriceText(s)
                    2->maxPriceText(s)
                    3->minSaleCount(s)
                    4->maxSaleCount(s)
                    5->minFollowCount(s)
                    6->maxFollowCount(s)
                }
            }
        }

        private fun maxFollowCount(s: Editable) {
            // Empty, non-numeric or beyond-Int text parses to null and is passed on as is.
            val maxPrice=s.toString().toIntOrNull()
            val minPrice=mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString().toIntOrNull()
            saveFollowCount(minPrice, maxPrice)
        }

        private fun minFollowCount(s: Editable) {
            val minPrice=s.toString().toIntOrNull()
            val maxPrice=mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString().toIntOrNull()
            saveFollowCount(minPrice, maxPrice)
        }

        private fun maxSaleCount(s: Editable) {
            val maxPrice=s.toString().toIntOrNull()
            val minPrice=mContentView.findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            saveSaleCount(minPrice, maxPrice)
        }

        private fun minSaleCount(s: Editable) {
            val minPrice=s.toString().toIntOrNull()
            val maxPrice=mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveSaleCount(minPrice, maxPrice)
        }

        private fun maxPriceText(s: Editable) {
            val maxPrice=s.toString().toIntOrNull()
            val minPrice=mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun minPriceText(s: Editable) {
            val minPrice=s.toString().toIntOrNull()
            val maxPrice=mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }


    //----------------------------------------------价格区间 end-------------------------
    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {
    }

    override fun onGetGroupDataError(errorDesc: String?) {
    }
    override fun showInvalidAccount(i: Int) {

    }


}
