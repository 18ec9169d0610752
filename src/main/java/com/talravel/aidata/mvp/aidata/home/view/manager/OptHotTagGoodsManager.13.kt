package com.talravel.aidata.mvp.aidata.home.view.manager

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.adapter.GoodsAreaFirstAdapter
import com.talravel.aidata.adapter.GoodsAreaSecondAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import kotlin.jvm.internal.Ref

class OptHotTagGoodsManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
    private lateinit var mContentView: View
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null

    // 存放宝贝筛选项的map
    private var mParamsMap = HashMap<String, String>()

    override fun onGetAreaSuc(list: ArrayList<BaseAreaBean>) {
        mGoodsAreaFirstAdapter?.setNewData(list)
        val province = mParamsMap["province"]?:""
        if (province.isEmpty()) {
            resetArea()
        } else {
            mGoodsAreaFirstAdapter?.selectPositionByString(province)
            // With no selection this falls back to index 0; getOrNull gives null on an empty list.
            val cityList = mGoodsAreaFirstAdapter?.data?.getOrNull(mGoodsAreaFirstAdapter?.mSelectPosition?:0)?.cityArr
            // An empty city list leaves the second adapter's previous data in place.
            if (!cityList.isNullOrEmpty()) {
                mGoodsAreaSecondAdapter?.newData(cityList)
                val city = mParamsMap["city"]?:""
                if (city.isNotEmpty()) {
                    //选中的城市
                    mGoodsAreaSecondAdapter?.selectPosition(city)
                }
            }
            setAreaText()
        }
    }


    private fun onFilterItemSelected(index: Ref.IntRef, manager: OptHotTagGoodsManager, filterMap: Map<BasePropertyFirstAdapter.FirstLevelBean, String>, t: String, u: ArrayList<PropertyBean>) {
        // Only the first call acts (index 0); every call increments index, so later filters only
        // advance the counter.
        if (index.element == 0) {
            manager.mBasePropertyFirstAdapter?.selectItem(t)
            // filterMap must really be a LinkedHashMap, or this cast throws.
            manager.mBasePropertySecondAdapter?.selectList(filterMap as LinkedHashMap<BasePropertyFirstAdapter.FirstLevelBean, String>)
            //选中一级菜单为1个，更新二级菜单内容
            val firstList = ArrayList<PropertyBean>()
            // Throws if the first adapter is null, because the cast target is non-null.
            firstList.addAll(manager.mBasePropertyFirstAdapter?.data as ArrayList<PropertyBean>)
            val curList = firstList.filter {
                it.propertyName == t
            }
            // The second-level list is refreshed only when exactly one first-level entry has this
            // name; no match or duplicates leave it unchanged.
            if (curList.size == 1){
                manager.mBasePropertySecondAdapter?.newData(t, curList[0].propertyValue)
            }
        }
        index.element++
    }

    override fun onGetGroupDataError(errorDesc: String) {
    }

    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {
    }

    override fun onGetShopTypeError(errorDesc: String) {
    }

    override fun showInvalidAccount(i: Int) {
    }

    override fun complete() {
    }

    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            if (s == null) {
                return
            }
            // Drops one leading zero ("05" becomes "5") but leaves a lone "0". Editing s here
            // calls afterTextChanged again, so "005" loses one zero per pass until it is "5".
            if (s.length > 1 && s.startsWith("0")) {
                s.delete(0, 1)
            }
            // Types outside 1 to 6 only get the leading-zero trim.
            when (mType) {
                1 -> minPriceText(s)
                2 -> maxPriceText(s)
                3 -> minSaleCount(s)
                4 -> maxSaleCount(s)
                5 -> minFollowCount(s)
                6 -> maxFollowCount(s)
            }
        }

        private fun maxFollowCount(s: Editable) {
            // toIntOrNull gives null for empty text or values beyond Int range, so a cleared or
            // overlong field saves that bound as null.
            val curMax = s.toString().toIntOrNull()
            // The opposite bound is read from its own field, so both bounds are always saved
            // together. mContentView must be initialized before any text change, or this throws.
            val curMin = mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString().toIntOrNull()
            saveFollowCount(curMin, curMax)
        }

        private fun minFollowCount(s: Editable) {
            val curMin = s.toString().toIntOrNull()
            val curMax = mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString().toIntOrNull()
            saveFollowCount(curMin, curMax)
        }

        private fun maxSaleCount(s: Editable) {
            val curMax = s.toString().toIntOrNull()
            val curMin = mContentView.findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            saveSaleCount(curMin, curMax)
        }

        private fun minSaleCount(s: Editable) {
            val curMin = s.toString().toIntOrNull()
            val curMax = mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveSaleCount(curMin, curMax)
        }


        private fun minPriceText(s: Editable) {
            val curMin = s.toString().toIntOrNull()
            val curMax = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(curMin, curMax)
        }

        private fun maxPriceText(s: Editable) {
            val curMax = s.toString().toIntOrNull()
            val curMin = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            savePrice(curMin, curMax)
        }
    }
}
