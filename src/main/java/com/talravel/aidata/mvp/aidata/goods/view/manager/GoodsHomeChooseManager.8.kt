package com.talravel.aidata.mvp.aidata.goods.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsPropertyFirstAdapter
import com.talravel.aidata.adapter.GoodsPropertySecondAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView
import kotlinx.android.synthetic.main.layout_goods_property.view.*

class GoodsHomeChooseManager(val mActivity: Activity, val view: View,
                             val mParamsMap: HashMap<String, String>, val flagMap: HashMap<String, String>,
                             val doOnSearch: (() -> Unit)?,
                             val hasRefresh: (() -> Unit)?,
                             val needCloseAction: (() -> Unit)?,
                             val needPrice: Boolean = true) : GoodsMainManagerImpl, BaseGoodsFilterContract.View {
    private lateinit var mContentView: View

    private var mPresenter: GoodsBaseFilterPresenter? = null

    private var mGoodsPropertyFirstAdapter: GoodsPropertyFirstAdapter? = null
    private var mGoodsPropertySecondAdapter: GoodsPropertySecondAdapter? = null

    init {
        // mContentView must be set before the other init steps, because every helper looks up its
        // views through it. The presenter is attached before initProperty so the property click
        // can already request data.
        mContentView = view
        initPresenter()
        initProperty()
        setTypeText()
        initView()
    }

    private fun initView() {
        if (needPrice) {
            mLLPrice.gone()
            mILLPrice.visible()
            setLListener()
        } else {
            mLLPrice.visible()
            mILLPrice.gone()
        }
        setMarketTypeText()
        setTaobaoLiveText()
        setGoodsStatusText()
        setMallStyleText()
        setTypeDayText()
        setMallText()
        setPriceText()
        // Reset empties both maps and only closes the panel. No search runs until the user presses
        // search.
        mFiResetUp.setOnClickListener {
            mParamsMap.clear()
            flagMap.clear()

            needCloseAction?.invoke()
        }

        mFiSearchUp.setOnClickListener {
            // The search restarts from the first page of results. The panel is closed before the
            // search callback runs.
            mParamsMap["pageNum"] = "1"
            needCloseAction?.invoke()
            doOnSearch?.invoke()
        }
        mFiResetDown.setOnClickListener {
            mParamsMap.clear()
            flagMap.clear()

            needCloseAction?.invoke()
        }

        mFiSearchDown.setOnClickListener {
            mParamsMap["pageNum"] = "1"
            needCloseAction?.invoke()
            doOnSearch?.invoke()
        }
        mFiDetailFilter.setOnClickListener {
            mParamsMap["pageNum"] = "1"
            needCloseAction?.invoke()
            doOnSearch?.invoke()
        }
    }

    private fun setMarketTypeText() {
        when {
            mParamsMap["shopType"] == "1" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiMarketType).setValue("天猫")
            }
            mParamsMap["shopType"] == "0" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiMarketType).setValue("淘宝")
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.fiMarketType).setValue(null)
            }
        }
    }

    private fun setTaobaoLiveText() {
        when {
            // isLiveItem is checked first, so if both flags are "1" the live text wins. A missing
            // or other value clears the field with null.
            mParamsMap["isLiveItem"] == "1" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).setValue("参与过淘宝直播的商品")
            }
            mParamsMap["isNotLiveItem"] == "1" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).setValue("未参与过淘宝直播的商品")
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).setValue(null)
            }
        }
    }

    private fun setGoodsStatusText() {
        when {
            mParamsMap["saleTypeStatus"] == "2" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).setValue("在售")
            }
            mParamsMap["saleTypeStatus"] == "3" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).setValue("已下架")
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).setValue(null)
            }
        }
    }

    private fun setMallStyleText() {
        when {
            // isMallItem takes precedence over isNotMallItem in the same way.
            mParamsMap["isMallItem"] == "1" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).setValue("与商场同款商品")
            }
            mParamsMap["isNotMallItem"] == "1" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).setValue("与商场不同款商品")
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).setValue(null)
            }
        }
    }

    private fun setTypeDayText() {
        // A missing key shows an empty string rather than null.
        mContentView.findViewById<FilterItemView>(R.id.fiPreHotDate).setValue(mParamsMap["Sell_DAY_type"]?:"")
    }

    private fun setLengthText() {
        mContentView.findViewById<FilterItemView>(R.id.fiFitLength).setValue(mParamsMap["length"]?:"")
    }

    private fun setAgeText() {
        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).setValue(mParamsMap["age"]?:"")
    }

    private fun setPriceText() {
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        val stringBuilder = StringBuilder()
        // A blank value counts as absent. For example, min "100" with max blank gives "100以上",
        // both blank give "", and min 10 with max 20 gives "10~20".
        if (minPrice.isNullOrBlank() || maxPrice.isNullOrBlank()) {
            if (!minPrice.isNullOrBlank()) {
                stringBuilder.append(minPrice)
                stringBuilder.append("以上")
            }
            if (!maxPrice.isNullOrBlank()) {
                stringBuilder.append(maxPrice)
                stringBuilder.append("以下")
            }
        } else if (minPrice == maxPrice) {
            stringBuilder.append(minPrice)
        } else {
            stringBuilder.append(minPrice)
            stringBuilder.append("~")
            stringBuilder.append(maxPrice)
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).setValue(stringBuilder.toString())
    }

    private fun initProperty() {
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).setOnClickListener {
            // A collapsed panel does not expand on click. It first needs a categoryId and a
            // successful getProperty, and onPropertySuccess flips it open. An expanded panel
            // collapses straight away with no request.
            if (mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).isCollapse()) {
                val categoryNodeId = mParamsMap["categoryId"]
                if (categoryNodeId.isNullOrBlank()) {
                    ToastUtils.showCenterSingleLongToast(mActivity.resources.getString(R.string.selecet_category_begin))
                } else {
                    val categoryId = mParamsMap["categoryId"]!!
                    mPresenter?.getProperty(categoryId)
                }
            } else {
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).changeStatus()
            }
        }
        // With a non-null root, LayoutInflater attaches the layout and returns the root itself.
        // The rvProperty lookups below therefore search inside flContent.
        val propertyLayout = mActivity.layoutInflater.inflate(R.layout.layout_goods_property,
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).mView.findViewById<FrameLayout>(R.id.flContent))
        propertyLayout.rvPropertyFirst.layoutManager = LinearLayoutManager(mActivity)
        propertyLayout.rvPropertySecond.layoutManager = LinearLayoutManager(mActivity)

        mGoodsPropertySecondAdapter = GoodsPropertySecondAdapter(mActivity, R.layout.item_goods_second)
        mGoodsPropertyFirstAdapter = GoodsPropertyFirstAdapter(mActivity, R.layout.item_goods_first)

        propertyLayout.rvPropertyFirst.adapter = mGoodsPropertyFirstAdapter
        propertyLayout.rvPropertySecond.adapter = mGoodsPropertySecondAdapter

        (mActivity.layoutInflater.inflate(R.layout.empty_category_list, propertyLayout.findViewById<RecyclerView>(R.id.rvCategorySecond)) as TextView).run {
            text = mActivity.resources.getString(R.string.selecet_property_first)
            mGoodsPropertySecondAdapter?.emptyView = this
        }

        mGoodsPropertyFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position]
            if (item is PropertyBean) {
                // With nothing selected, "" is used, so any non-null name counts as a new
                // selection.
                val selectItem = mGoodsPropertyFirstAdapter?.selectItem ?: ""
                val propertyName = item.propertyName
                // a click on the already selected property changes nothing
                if (propertyName != null && !propertyName.contentEquals(selectItem)) {
                    mGoodsPropertyFirstAdapter?.selectItem(propertyName)
                    mGoodsPropertySecondAdapter?.newData(item.propertyName, item.propertyValue)
                    propertyLayout.rvPropertySecond.scrollToPosition(0)
                }
            }
        }

        mGoodsPropertyFirstAdapter?.setOnSelectedFirstListener(object : GoodsPropertyFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(propertyBean: PropertyBean) {
                mGoodsPropertySecondAdapter?.setNewData(propertyBean.propertyValue)
            }
        })


        mGoodsPropertySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position]
            if (data is String) {
                val firstName = mGoodsPropertyFirstAdapter?.selectItem ?: ""
                val secondName = data as String
                // The label joins the two names with one space, so first "A" and second "B" give
                // "A B".
                val hasSelectName = "$firstName $secondName"
                mGoodsPropertySecondAdapter?.selectId(firstName, secondName)
                setPropertyText(hasSelectName)
            }
        }

    }

    private fun setRefresh(show: Boolean) {
        // hasRefresh runs only when show is false. In this class only showError calls it.
        if (!show) {
            hasRefresh?.invoke()
        }
    }

    private fun initPresenter() {
        mPresenter = GoodsBaseFilterPresenter()
        mPresenter?.attachView(this)
    }

    override fun showLoading() {
    }

    override fun showEmpty(message: String?) {
        // Clearing the second list lets its empty view show.
        mGoodsPropertySecondAdapter?.setNewData(mutableListOf())
    }

    override fun dismissLoading() {
    }

    override fun showMessage(message: String?) {
    }

    override fun showError(errorMsg: String?) {
        setRefresh(false)
        // If the empty view is null, no message is written.
        mGoodsPropertySecondAdapter?.emptyView?.tv_msg_txt?.text = errorMsg
    }

    override fun onPropertySuccess(propertyMap: ResultBean<LinkedHashMap<String, MutableList<String>>>) {
        val keys = propertyMap.keys
        val propertyList = mutableListOf<PropertyBean>()
        // One PropertyBean is built per key in the map's iteration order. A null value list
        // becomes an empty list instead of failing.
        for (key in keys) {
            val bean = PropertyBean()
            bean.propertyName = key
            bean.propertyValue.addAll(propertyMap[key] ?: mutableListOf())
            propertyList.add(bean)
        }
        // This replaces the listener set in initProperty with one that behaves the same.
        mGoodsPropertyFirstAdapter?.setOnSelectedFirstListener(object : GoodsPropertyFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(propertyBean: PropertyBean) {
                mGoodsPropertySecondAdapter?.setNewData(propertyBean.propertyValue)
            }
        })
        mGoodsPropertyFirstAdapter?.setNewData(propertyList)
        val sexId = mParamsMap["typeId"]
        val categoryNodeId = mParamsMap["categoryId"]
        // The empty view text tells apart "no properties for this category" and "pick a property
        // on the left first".
        if (propertyList.isEmpty()) {
            (mActivity.layoutInflater.inflate(R.layout.empty_category_list, mGoodsPropertySecondAdapter?.recyclerView) as TextView).run {
                text = mActivity.resources.getString(R.string.property_empty)
                mGoodsPropertySecondAdapter?.emptyView = this
            }
        } else {
            (mActivity.layoutInflater.inflate(R.layout.empty_category_list, mGoodsPropertySecondAdapter?.recyclerView) as TextView).run {
                text = mActivity.resources.getString(R.string.selecet_property_first)
                mGoodsPropertySecondAdapter?.emptyView = this
            }
        }
        // A fresh property load clears any previously shown selection text.
        setPropertyText(null)
        // The flag is stored under the tag's string form with the value "true". The panel only
        // flips after data has arrived, so a failed request (showError) leaves it collapsed.
        flagMap[mFiGoodsProperty.tag.toString()] = true.toString()
        mFiGoodsProperty.changeStatus()
    }


}
