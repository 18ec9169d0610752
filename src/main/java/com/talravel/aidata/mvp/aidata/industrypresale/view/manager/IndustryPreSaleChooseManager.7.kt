package com.talravel.aidata.mvp.aidata.industrypresale.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView

class IndustryPreSaleChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    private lateinit var mContentView: View
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private lateinit var mParamsMap: HashMap<String, String>
    private lateinit var mActivity: Activity

    @Suppress("DEPRECATION")
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mGoodsCategoryFirstAdapter?.setNewData(result)

        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        val categoryNameBuilder = StringBuilder()
        mGoodsCategoryFirstAdapter?.data?.forEach {
            // A blank root id clears the second level on every pass and skips the rest, so the
            // category text stays empty.
            if (rootCategoryId.isBlank()) {
                //取消一级分类
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }
            // Blank ids are skipped so that an empty id on an item never matches.
            if (!it.first?.id.isNullOrBlank() && rootCategoryId.contentEquals(it.first?.id ?: "")) {
                // The short root name is preferred. When it is null, the full name is used.
                categoryNameBuilder.append(it.first?.rootCategoryShortName ?: it.first?.name)
                mGoodsCategorySecondAdapter?.setNewData(it.second)
            }
            if (categoryId.isBlank()) {
                return@forEach
            }
            it.second?.forEach { second ->
                if (second.id.isNullOrBlank()) {
                    return@forEach
                }

                //根据id来设置文本
                if (categoryId.contentEquals(second.id ?: "")) {
                    // A matching second-level name is appended after a space, for example "root
                    // child".
                    categoryNameBuilder.append(" ").append(second.name)
                }
            }
        }
        setCategoryText(categoryNameBuilder.toString())
        // Loading is hidden on both success and error.
        hideLoading()
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        // A null description shows no error, but loading is still hidden.
        errorDesc?.let {
            showError(it)
        }
        hideLoading()
    }

    /**
     * These lateinit listeners must be assigned before initFollowCount runs. Reading them earlier
     * throws.
     */
    private lateinit var mFollowCountMaxTextListener: TextChangedListener
    private lateinit var mFollowCountMinTextListener: TextChangedListener
    private lateinit var mFollowCountData: List<FollowBean>
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private fun initFollowCount() {
        mFollowCountData = initFollowData()
        val layout = mActivity.layoutInflater
                .inflate(R.layout.layout_goods_follow_count, mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount)
                        .mView.findViewById<FrameLayout>(R.id.flContent))

        layout.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        layout.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)

        // Presets are laid out three per row.
        layout.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity, R.layout.item_goods_choose_text, mFollowCountData)
        layout.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter

        val minFollow = mParamsMap["minCollect"]
        val maxFollow = mParamsMap["maxCollect"]
        mGoodsFollowCountAdapter?.select(minFollow, maxFollow)

        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val followBean = adapter.data[position] as FollowBean
            // Clicking the preset that is already active does nothing. The typed bounds are kept
            // and no refresh runs.
            if (followBean.minFollow == mParamsMap["minCollect"] && followBean.maxFollow == mParamsMap["maxCollect"]) {
                return@setOnItemClickListener
            }
            // The inputs are cleared before the map is written, so the preset values stored below
            // come after anything the attached text listeners do in response to the cleared text.
            layout.findViewById<EditText>(R.id.etMinFollow).setText("")
            layout.findViewById<EditText>(R.id.etMaxFollow).setText("")
            mParamsMap["minCollect"] = followBean.minFollow ?: ""
            mParamsMap["maxCollect"] = followBean.maxFollow ?: ""
            mGoodsFollowCountAdapter?.select(followBean.minFollow, followBean.maxFollow)
            mGoodsFollowCountAdapter?.notifyDataSetChanged()
            setFollowCountText()
        }
    }

    private fun initFollowData(): MutableList<FollowBean> {
        val list = mutableListOf<FollowBean>()
        // Each entry passes the upper bound before the lower bound, as the labels show. An empty
        // string leaves that side open, and the first entry has no limit on either side.
        list.add(FollowBean("", "", "不限"))
        list.add(FollowBean("50", "", "50以下"))
        list.add(FollowBean("200", "50", "50~200"))
        list.add(FollowBean("1000", "200", "200~1000"))
        list.add(FollowBean("10000", "1000", "1000~10000"))
        list.add(FollowBean("", "10000", "10000以上"))
        return list
    }

    private fun saveFollowCount(minFollow: Int?, maxFollow: Int?) {
        var min: Int? = minFollow
        var max: Int? = maxFollow
        // The bounds are swapped so min never exceeds max. For example, typing 500 and 100 stores
        // min 100 and max 500. A null side is stored as "", which leaves that side open.
        if (min != null && max != null && min > max) {
            val temp: Int = max
            max = min
            min = temp
        }
        mParamsMap["minCollect"] = min?.toString() ?: ""
        mParamsMap["maxCollect"] = max?.toString() ?: ""
        mGoodsFollowCountAdapter?.select(min?.toString(), max?.toString())
        setFollowCountText()
    }

    private fun setFollowCountText() {
        val min: String? = mParamsMap["minCollect"]
        val max: String? = mParamsMap["maxCollect"]

        val sb = StringBuilder()
        // With min 200 and max 1000 the text is "200~1000". Equal bounds show a single number, min
        // alone gets "以上", max alone gets "以下", and two blank bounds give an empty text.
        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max){
                sb.append(min)
            }else{
                sb.append(min).append("~").append(max)
            }
        } else if (!min.isNullOrBlank()) {
            sb.append(min).append("以上")
        } else if (!max.isNullOrBlank()) {
            sb.append(max).append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).setValue(sb.toString())
    }

    /**
     * These lateinit listeners must be assigned before initSaleCount runs. Reading them earlier
     * throws.
     */
    private lateinit var mSaleCountMaxTextListener: TextChangedListener
    private lateinit var mSaleCountMinTextListener: TextChangedListener

    private lateinit var mSaleCount: List<SaleBean>
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private fun initSaleCount() {
        mSaleCount = initSaleData()
        val layout = mActivity.layoutInflater
                .inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)
                        .mView.findViewById<FrameLayout>(R.id.flContent))

        layout.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        layout.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)

        layout.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleCount)
        layout.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter

        val minSale = mParamsMap["minVolume"]
        val maxSale = mParamsMap["maxVolume"]
        mGoodsSaleCountAdapter?.select(minSale, maxSale)

        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val saleBean = adapter.data[position] as SaleBean
            if (saleBean.minSale == mParamsMap["minVolume"] && saleBean.maxSale == mParamsMap["maxVolume"]) {
                return@setOnItemClickListener
            }
            layout.findViewById<EditText>(R.id.etMinSale).setText("")
            layout.findViewById<EditText>(R.id.etMaxSale).setText("")
            mParamsMap["minVolume"] = saleBean.minSale ?: ""
            mParamsMap["maxVolume"] = saleBean.maxSale ?: ""
            mGoodsSaleCountAdapter?.select(saleBean.minSale, saleBean.maxSale)
            mGoodsSaleCountAdapter?.notifyDataSetChanged()
            setSaleCountText()
        }
    }

    private fun initSaleData(): MutableList<SaleBean> {
        val list = mutableListOf<SaleBean>()
        // Unlike the follow list, this list has no entry for values below 100. The first bounded
        // range starts at 100.
        list.add(SaleBean("", "", "不限"))
        list.add(SaleBean("200", "100", "100~200"))
        list.add(SaleBean("1000", "200", "200~1000"))
        list.add(SaleBean("10000", "1000", "1000~10000"))
        list.add(SaleBean("", "10000", "10000以上"))
        return list
    }

    private fun saveSaleCount(minSale: Int?, maxSale: Int?) {
        var min: Int? = minSale
        var max: Int? = maxSale
        if (min != null && max != null && min > max) {
            val temp: Int = max
            max = min
            min = temp
        }
        mParamsMap["minVolume"] = min?.toString() ?: ""
        mParamsMap["maxVolume"] = max?.toString() ?: ""
        mGoodsSaleCountAdapter?.select(min?.toString(), max?.toString())
        setSaleCountText()
    }

    private fun setSaleCountText() {
        val min: String? = mParamsMap["minVolume"]
        val max: String? = mParamsMap["maxVolume"]

        val sb = StringBuilder()
        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max){
                sb.append(min)
            }else{
                sb.append(min).append("~").append(max)
            }
        } else if (!min.isNullOrBlank()) {
            sb.append(min).append("以上")
        } else if (!max.isNullOrBlank()) {
            sb.append(max).append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).setValue(sb.toString())
    }

}
