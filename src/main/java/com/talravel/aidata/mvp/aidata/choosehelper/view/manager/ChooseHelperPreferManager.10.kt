package com.talravel.aidata.mvp.aidata.choosehelper.view.manager

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import java.util.ArrayList

/**
 * Acts as both the filter view and its manager; the view callbacks at the bottom have empty
 * bodies.
 */
class ChooseHelperPreferManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View

    /**
     * 恢复默认筛选项
     * 1.数据立刻生效
     * 2.数据根据需要进行保存
     * 3.调用目标接口
     */

    /**
     * 恢复默认，会同步开关状态、价格、日均销量、月销量、上新未超过；性别、颜色不会同步
     */
    fun restoreDefault() {

        updateProperty(
            ChooseSelectPropertyBean(),
            shouldSave = false,
            shouldReformat = false
        )

        updateKeyAndSwitch(shouldSave = false, shouldReformat = false)

        updatePrice(shouldSave = false, shouldReformat = false)

        updateSaleCount(shouldSave = false, shouldReformat = false)
        updateFollowCount(shouldSave = false, shouldReformat = false)
        updateMonthSaleCount(shouldSave = false, shouldReformat = false)
        updateActiveDate(0, shouldSave = false, requestData = true)

    }

    private fun updatePrice(shouldSave: Boolean = true, shouldReformat: Boolean = true) {
        // A null bound becomes empty text. If a TextChangedListener is attached, setText fires it,
        // which saves the pair again.
        mContentView.findViewById<EditText>(R.id.etMinPrice)
            .setText(choosePrefer.minPrice?.toString())
        mContentView.findViewById<EditText>(R.id.etMaxPrice)
            .setText(choosePrefer.maxPrice?.toString())

        // 4.重置价格
        if (shouldReformat) {
            priceArr.formatStatus()
        }
    }

    private fun updateSaleCount(shouldSave: Boolean = true, shouldReformat: Boolean = true) {

        mContentView.findViewById<EditText>(R.id.etMinSale)
            .setText(choosePrefer.minSale?.toString())
        mContentView.findViewById<EditText>(R.id.etMaxSale)
            .setText(choosePrefer.maxSale?.toString())
        if (shouldReformat) {
            saleArr.formatStatus()
        }
    }

    private fun updateMonthSaleCount(shouldSave: Boolean = true, shouldReformat: Boolean = true) {

        mContentView.findViewById<EditText>(R.id.etMinMonthSale)
            .setText(choosePrefer.minSale?.toString())
        mContentView.findViewById<EditText>(R.id.etMaxMonthSale)
            .setText(choosePrefer.maxSale?.toString())
        if (shouldReformat) {
            monthSaleArr.formatStatus()

        }
    }

    private fun updateFollowCount(shouldSave: Boolean = true, shouldReformat: Boolean = true) {
        mContentView.findViewById<EditText>(R.id.etMinFollow)
            .setText(choosePrefer.minFollow?.toString())
        mContentView.findViewById<EditText>(R.id.etMaxFollow)
            .setText(choosePrefer.maxFollow?.toString())
        if (shouldReformat) {
            followArr.formatStatus()
        }
    }

    /**
     * mType selects the field pair: 1/2 price, 3/4 sale, 5/6 follow, 7/8 month sale (min then
     * max). Any other value does nothing.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s?.apply {
                // Drop a leading zero from multi-digit input
                if (this.length > 1 && this.startsWith("0")) {
                    this.delete(0, 1)
                }
                when (mType) {
                    1 -> minPriceText(s)
                    2 -> maxPriceText(s)
                    3 -> minSaleCount(s)
                    4 -> maxSaleCount(s)
                    5 -> minFollowCount(s)
                    6 -> maxFollowCount(s)
                    7 -> minMonthSaleCount(s)
                    8 -> maxMonthSaleCount(s)
                }
            }
        }

        private fun minMonthSaleCount(s: Editable) {
            // toIntOrNull gives null for empty, non-numeric or out-of-Int input ("" → null, "12" →
            // 12, "99999999999" → null). The other bound is read from its sibling EditText so both
            // are saved together.
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<EditText>(R.id.etMaxMonthSale).text.toString()
                .toIntOrNull()

            saveMonthSaleCount(min, max)
        }

        private fun maxMonthSaleCount(s: Editable) {
            val max = s.toString().toIntOrNull()
            val min = mContentView.findViewById<EditText>(R.id.etMinMonthSale).text.toString()
                .toIntOrNull()

            saveMonthSaleCount(min, max)
        }

        private fun maxFollowCount(s: Editable) {
            val max = s.toString().toIntOrNull()
            val min = mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString()
                .toIntOrNull()

            saveFollowCount(min, max)
        }

        private fun minFollowCount(s: Editable) {
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString()
                .toIntOrNull()

            saveFollowCount(min, max)
        }

        private fun maxSaleCount(s: Editable) {
            val max = s.toString().toIntOrNull()
            val min = mContentView.findViewById<EditText>(R.id.etMinSale).text.toString()
                .toIntOrNull()

            saveSaleCount(min, max)
        }

        private fun minSaleCount(s: Editable) {
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString()
                .toIntOrNull()

            saveSaleCount(min, max)
        }

        private fun maxPriceText(s: Editable) {
            val max = s.toString().toIntOrNull()
            val min = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString()
                .toIntOrNull()

            savePrice(min, max)
        }

        private fun minPriceText(s: Editable) {
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString()
                .toIntOrNull()

            savePrice(min, max)
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

    }

    /**
     * These callbacks are required by BaseGoodsFilterContract.View and do nothing here.
     */
    override fun complete() {}

    override fun onGetGroupDataError(errorDesc: String?) {
    }

    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {
    }

    override fun showInvalidAccount(type: Int) {
    }

    override fun onGetShopTypeError(errorDesc: String?) {
    }

    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
    }

    override fun onGetAreaSuc(list: ArrayList<BaseAreaBean>?) {
    }

    override fun onGetAgeSuccess(result: ArrayList<String>?) {
    }

    override fun onGetYearDateSuccess(result: ArrayList<String>?) {
    }

}
