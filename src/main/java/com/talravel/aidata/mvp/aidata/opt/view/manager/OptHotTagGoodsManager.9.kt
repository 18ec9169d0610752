package com.talravel.aidata.mvp.aidata.opt.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsDateAdapter
import com.talravel.aidata.adapter.GoodsPropertyFirstAdapter
import com.talravel.aidata.adapter.GoodsPropertySecondAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.NesRecyclerView
import java.util.HashMap

class OptHotTagGoodsManager(var mActivity: Activity, var mEnterType: String, var mParamsMap: HashMap<String, String>, private var mLocalID: String?, private var mPage: String?,
                            private var mExName:String? = ""
                            ) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View

    private var mGoodsPreSellDateAdapter: GoodsDateAdapter? = null

    /**
     * 设置是否参与过淘宝直播
     */
    private fun setTaobaoLiveText() {
        when {
            // isLiveItem is checked first, so if both flags are "1" the live label is shown.
            mParamsMap["isLiveItem"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).setValue("参与过淘宝直播的商品")
            mParamsMap["isNotLiveItem"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).setValue("未参与过淘宝直播的商品")
            else -> mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).setValue(null)
        }
    }

    /**
     * 设置商品状态
     */
    private fun setGoodsStatusText() {
        // Presale entry types read itemStatus (2 = 预售中, 1 = 已结束). All other types read
        // saleTypeStatus (2 = 在售, 3 = 已下架). Any other value clears the field.
        if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
            when {
                mParamsMap["itemStatus"] == "2" -> mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).setValue("预售中")
                mParamsMap["itemStatus"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).setValue("已结束")
                else -> mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).setValue(null)
            }
        } else {
            when {
                mParamsMap["saleTypeStatus"] == "2" -> mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).setValue("在售")
                mParamsMap["saleTypeStatus"] == "3" -> mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).setValue("已下架")
                else -> mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).setValue(null)
            }
        }
    }

    /**
     * 设置商场款式
     */
    private fun setMallStyleText() {
        when {
            // isMallItem wins when both flags are "1".
            mParamsMap["isMallItem"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).setValue("与商场同款商品")
            mParamsMap["isNotMallItem"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).setValue("与商场不同款商品")
            else -> mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).setValue(null)
        }
    }

    /**
     * 设置类型天数
     */
    private fun setTypeDayText() {
        // A missing key shows an empty label rather than "null".
        mContentView.findViewById<FilterItemView>(R.id.fiPreHotDate).setValue("${mParamsMap["Sell_DAY_type"] ?: ""}")
    }

    private fun resetTypeDay() {
        // The type and its day range are cleared together, so no stale min/max day is left behind.
        mParamsMap.remove("Sell_DAY_type")
        mParamsMap.remove("preHeatMaxDay")
        mParamsMap.remove("preHeatMinDay")
        // Puts the date list back on "不限" before the label is refreshed to empty.
        mGoodsPreSellDateAdapter?.select("不限")
        setTypeDayText()
    }

    private var mGoodsPropertyFirstAdapter: GoodsPropertyFirstAdapter? = null
    private var mGoodsPropertySecondAdapter: GoodsPropertySecondAdapter? = null

    /**
     * 商品属性
     */
    private fun initProperty() {
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).setOnClickListener { _ ->

            if (!mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).isCollapse()) {
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).changeStatus()
                return@setOnClickListener
            }
            // Properties belong to a category, so with no category (null or blank) the user gets a
            // toast and nothing is requested.
            if (mParamsMap["categoryId"].isNullOrBlank()) {
                ToastUtils.showCenterSingleLongToast(mActivity.resources.getString(R.string.selecet_category_begin))
                return@setOnClickListener
            }
            // The check above guarantees categoryId is non-blank here. If initPresenter has not
            // run, mPresenter is null and the click does nothing.
            mPresenter?.getProperty(mParamsMap["categoryId"]!!)
        }
        // With a non-null root, inflate attaches the layout to flContent and returns flContent
        // itself, so propertyLayout is that container.
        var propertyLayout = mActivity.layoutInflater.inflate(R.layout.layout_goods_property, mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).getMView().findViewById<FrameLayout>(R.id.flContent))
        propertyLayout.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).layoutManager = LinearLayoutManager(mActivity)

        propertyLayout.findViewById<RecyclerView>(R.id.rvPropertySecond).layoutManager = LinearLayoutManager(mActivity)

        mGoodsPropertySecondAdapter = GoodsPropertySecondAdapter(mActivity, R.layout.item_goods_second)
        mGoodsPropertyFirstAdapter = GoodsPropertyFirstAdapter(mActivity, R.layout.item_goods_first)

        propertyLayout.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).adapter = mGoodsPropertyFirstAdapter
        propertyLayout.findViewById<RecyclerView>(R.id.rvPropertySecond).adapter = mGoodsPropertySecondAdapter

        mGoodsPropertySecondAdapter?.emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, propertyLayout.findViewById<RecyclerView>(R.id.rvCategorySecond)).apply {
            (this as TextView).text = mActivity.resources.getString(R.string.selecet_property_first)
        }

        mGoodsPropertyFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            (adapter.data[position] as? PropertyBean)?.run {
                // Empty when nothing is selected yet. Clicking the already selected first-level
                // item returns early, so the second-level list and its scroll position are kept.
                var lastSelect = mGoodsPropertyFirstAdapter?.selectItem ?: ""
                propertyName?.let { name ->
                    if (name.contentEquals(lastSelect)) {
                        return@setOnItemClickListener
                    }
                    mGoodsPropertyFirstAdapter?.selectItem(name)
                    mGoodsPropertySecondAdapter?.newData(propertyName, this.propertyValue as MutableList<String>)
                    // The value list has been replaced, so the view jumps back to the first value.
                    propertyLayout.findViewById<RecyclerView>(R.id.rvPropertySecond).scrollToPosition(0)
                }
            }
        }

        mGoodsPropertyFirstAdapter?.setOnSelectedFirstListener(object : GoodsPropertyFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(propertyBean: PropertyBean) {
                mGoodsPropertySecondAdapter?.setNewData(propertyBean.propertyValue as MutableList<String>)
            }
        })

        mGoodsPropertySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? String
            item?.run {
                val selectFirst = mGoodsPropertyFirstAdapter?.selectItem ?: ""
                mGoodsPropertySecondAdapter?.selectId(selectFirst, item)
               // For example, first "A" and value "B" give "A B". With no first-level selection
               // the text starts with a space.
               val selectedText = "$selectFirst $item"
                setPropertyText(selectedText)
            }
        }
    }

    private fun setLengthText() {

        mContentView.findViewById<FilterItemView>(R.id.fiFitLength).setValue("${mParamsMap["length"] ?: ""}")

    }

    private fun setAgeText() {
        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).setValue("${mParamsMap["age"] ?: ""}")
    }

    private fun setPriceText() {

        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]


        val priceBuilder = StringBuilder()
        when {

            // Blank counts as unset. For example, 100/200 gives "100~200", 100/100 gives "100",
            // only 100 gives "100以上", only 200 gives "200以下", and neither gives an empty label.
            !minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank() -> {
                if (minPrice == maxPrice) {
                    priceBuilder.append(minPrice)
                } else {
                    priceBuilder.append(minPrice)
                            .append("~")
                            .append(maxPrice)

                }

            }
            !minPrice.isNullOrBlank() -> priceBuilder.append(minPrice).append("以上")
            !maxPrice.isNullOrBlank() -> priceBuilder.append(maxPrice).append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).setValue(priceBuilder.toString())

    }


    /**
     * 初始化数据
     */
    private var mPresenter: GoodsBaseFilterPresenter? = null

    private fun initPresenter() {
        mPresenter = GoodsBaseFilterPresenter()
        mPresenter?.attachView(this)
    }


}
