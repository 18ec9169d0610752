package com.talravel.aidata.mvp.aidata.industrypresale.view.manager

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.mvp.aidata.goods.model.FirstDaySaleBean
import com.talravel.aidata.mvp.aidata.goods.model.MonthSaleBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.widget.FilterItemView
import kotlin.jvm.internal.Ref

class IndustryPreSaleChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    /**
     * The watchers read the other bound from this view, so it must be assigned before any watched
     * text changes. Otherwise access throws.
     */
    private lateinit var mContentView: View
    override fun complete() {
    }

    override fun showInvalidAccount(errorCode: Int) {
    }

    override fun onGetGroupDataError(errorDesc: String) {
    }

    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {
    }

    override fun onGetShopTypeError(errorDesc: String) {
    }

    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null

    private var mFirstDaySaleData: MutableList<FirstDaySaleBean>? = null
    private var mMonthSaleData: MutableList<MonthSaleBean>? = null

    private fun onShowSelected(index: Ref.IntRef, filterMap: Map<String, MutableList<Any>>, t: String, u: ArrayList<*>) {
        if (index.element == 0) {
            //类目展示
            mBasePropertyFirstAdapter?.selectItem(t)
            mBasePropertySecondAdapter?.selectList(filterMap as LinkedHashMap<String, ArrayList<String>>)
            ArrayList<PropertyBean>().run {
                this.addAll(mBasePropertyFirstAdapter?.data as ArrayList<PropertyBean>)
                this.filter {
                    it.propertyName == t
                }.run {
                    // The second adapter is refilled only when exactly one first-level property
                    // has name t; no match or duplicate names leave it unchanged.
                    if (this.size == 1) {
                        mBasePropertySecondAdapter?.newData(t, this[0].propertyValue)
                    }
                }
            }
        }
        // The counter advances on every call, so only the first entry seen with a shared IntRef
        // (element 0) updates the adapters; later entries are ignored.
        index.element ++
    }

    /**
     * 判断首发销量区间是否已存在
     */
    private fun isFirstSaleExistList(min: String, max: String): Boolean {
        mFirstDaySaleData?.forEach {
            // Entries with both bounds null are skipped and never count as a match, even when min
            // and max are both given.
            if (it.minSale == null && it.maxSale == null) {

            } else if (it.minSale == min && it.maxSale == max) {
                // Returns on the first entry whose bounds equal min and max exactly as strings, so
                // "10" and "010" are different.
                return true
            }
        }
        // Also false when mFirstDaySaleData is null.
        return false
    }

    /**
     * 判断月销量区间是否已存在
     */
    private fun isMonthSaleExistList(min: String, max: String): Boolean {
        mMonthSaleData?.forEach {
            if (it.minSale == null && it.maxSale == null) {

            } else if (it.minSale == min && it.maxSale == max) {
                return true
            }
        }
        // Also false when mMonthSaleData is null.
        return false
    }

    /**
     * mType picks which bound of which range this watcher edits: odd codes 1 to 11 are the minimum
     * fields and even codes 2 to 12 the maximum ones. Any other value does nothing.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (s == null) {
                return
            }
            // Strips one leading zero when more text follows, so "07" becomes "7" while a lone "0"
            // stays. Editing the Editable here makes Android call afterTextChanged again, so "007"
            // loses both zeros over the nested calls.
            if (s.length > 1 && s.startsWith("0")) {
                s.delete(0, 1)
            }
            when (mType) {
                1 -> {
                    minPriceText(s)
                }
                2 -> {
                    maxPriceText(s)
                }

                3 -> {
                    minSaleCount(s)
                }

                4 -> {
                    maxSaleCount(s)
                }

                5 -> {
                    minFollowCount(s)
                }

                6 -> {
                    maxFollowCount(s)
                }

                7 -> {
                    minFirstSaleCount(s)
                }

                8 -> {
                    maxFirstSaleCount(s)
                }

                9 -> {
                    minMonthSaleCount(s)
                }

                10 -> {
                    maxMonthSaleCount(s)
                }

                11 -> {
                    minBookCount(s)
                }

                12 -> {
                    maxBookCount(s)
                }
            }
        }

        private fun maxMonthSaleCount(s: Editable) {
            // Each handler pairs its own text with the other bound read from the layout.
            // toIntOrNull gives null for empty text, non-digits or values outside Int, such as
            // "99999999999".
            val min = mContentView.findViewById<EditText>(R.id.etMinMonthSale).text.toString().toIntOrNull()
            val max = s.toString().toIntOrNull()
            saveMonthSale(min, max)
        }

        private fun minMonthSaleCount(s: Editable) {
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<EditText>(R.id.etMaxMonthSale).text.toString().toIntOrNull()
            saveMonthSale(min, max)
        }

        private fun maxFirstSaleCount(s: Editable) {
            val min = mContentView.findViewById<EditText>(R.id.etMinFirstSale).text.toString().toIntOrNull()
            val max = s.toString().toIntOrNull()
            saveFirstSale(min, max)
        }

        private fun minFirstSaleCount(s: Editable) {
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<EditText>(R.id.etMaxFirstSale).text.toString().toIntOrNull()
            saveFirstSale(min, max)
        }

        private fun maxFollowCount(s: Editable) {
            val min = mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString().toIntOrNull()
            val max = s.toString().toIntOrNull()
            saveFollowCount(min, max)
        }

        private fun minFollowCount(s: Editable) {
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString().toIntOrNull()
            saveFollowCount(min, max)
        }

        private fun maxBookCount(s: Editable) {
            // The book and sales filters share the etMinSale and etMaxSale ids, so the lookup goes
            // through the FilterItemView container to reach the right field.
            val min = mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            val max = s.toString().toIntOrNull()
            saveBookCount(min, max)
        }

        private fun minBookCount(s: Editable) {
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveBookCount(min, max)
        }

        private fun maxSaleCount(s: Editable) {
            val min = mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            val max = s.toString().toIntOrNull()
            saveSaleCount(min, max)
        }

        private fun minSaleCount(s: Editable) {
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveSaleCount(min, max)
        }

        private fun maxPriceText(s: Editable) {
            val min = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            val max = s.toString().toIntOrNull()
            savePrice(min, max)
        }

        private fun minPriceText(s: Editable) {
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(min, max)
        }
    }
}
