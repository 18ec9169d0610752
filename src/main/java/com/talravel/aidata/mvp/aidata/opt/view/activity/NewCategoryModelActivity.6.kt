package com.talravel.aidata.mvp.aidata.opt.view.activity

import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsPropertyFirstAdapter
import com.talravel.aidata.adapter.GoodsPropertySecondAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.opt.impl.NewCategoryModelContract
import com.talravel.aidata.mvp.aidata.opt.presenter.NewCategoryModelPresenter
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.NesRecyclerView

class NewCategoryModelActivity : BaseInjectActivity<NewCategoryModelPresenter>(), NewCategoryModelContract.View {

    var mIsEdit = false

    /**
     * Holds filter values by key (minPrice, maxPrice, categoryId, propertyMap, propertyValue); an
     * empty string means no value.
     */
    private val mParamsMap: HashMap<String, String> = HashMap()

    //价格
    private lateinit var mPriceData: ArrayList<PriceBean>
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null

    private var mGoodsPropertyFirstAdapter: GoodsPropertyFirstAdapter? = null
    private var mGoodsPropertySecondAdapter: GoodsPropertySecondAdapter? = null

    private val mPriceMinTextListener = TextChangedListener(1)
    private val mPriceMaxTextListener = TextChangedListener(2)

    private fun initPrice() {
        mPriceData = initPriceData()

        val fiGoodsPrice = findViewById<FilterItemView>(R.id.fiGoodsPrice)

        // inflated into the content frame; the returned view is that frame
        val priceContentView = layoutInflater.inflate(
            R.layout.layout_goods_price,
            fiGoodsPrice.mView.findViewById<FrameLayout>(R.id.flContent)
        )

        // Price presets are laid out three per row.
        priceContentView.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(this, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(
            this,
            R.layout.item_goods_choose_text,
            mPriceData
        )

        priceContentView.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter

        val minPrice = mParamsMap.get("minPrice")
        val maxPrice = mParamsMap.get("maxPrice")

        mGoodsPriceAdapter?.select(minPrice, maxPrice)

        mGoodsPriceAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as PriceBean

            // Tapping the range that is already selected does nothing, so a repeat tap keeps any
            // custom bounds typed into the inputs.
            if (item.minPrice != mParamsMap["minPrice"] || item.maxPrice != mParamsMap["maxPrice"]) {
                // The inputs are cleared before the preset is written, so the preset values below
                // are what mParamsMap holds, whatever the text listeners record on clearing.
                priceContentView.findViewById<EditText>(R.id.etMinPrice).setText("")
                priceContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")

                // Null bounds are stored as empty strings, the same form the no-limit entry uses.
                mParamsMap["minPrice"] = item.minPrice ?: ""
                mParamsMap["maxPrice"] = item.maxPrice ?: ""

                mGoodsPriceAdapter?.select(item.minPrice, item.maxPrice)
                mGoodsPriceAdapter?.notifyDataSetChanged()

                setPriceText()
            }
        }

        if (mIsEdit) {
            val minPrice = mParamsMap["minPrice"] ?: ""
            val maxPrice = mParamsMap["maxPrice"] ?: ""

            mGoodsPriceAdapter?.select(minPrice, maxPrice)

            // A saved range that matches a preset leaves the inputs blank; any other range is
            // shown as custom text in the inputs.
            val isExist = isPriceExistList(minPrice, maxPrice)

            fiGoodsPrice.findViewById<EditText>(R.id.etMinPrice).setText(if (isExist) "" else minPrice)
            fiGoodsPrice.findViewById<EditText>(R.id.etMaxPrice).setText(if (isExist) "" else maxPrice)
            setPriceText()
        }

        // Listeners are attached only after the edit-mode text is restored, so restoring it does
        // not fire them.
        priceContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        priceContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
    }

    private fun initPriceData(): ArrayList<PriceBean> {
        val list = ArrayList<PriceBean>()

        // Both bounds empty: the no-limit entry.
        list.add(
            PriceBean(
                "",
                "",
                "不限"
            )
        )

        list.add(
            PriceBean(
                "50",
                "",
                "50以下"
            )
        )
        list.add(
            PriceBean(
                "100",
                "50",
                "50~100"
            )
        )
        list.add(
            PriceBean(
                "200",
                "100",
                "100~200"
            )
        )
        list.add(
            PriceBean(
                "300",
                "200",
                "200~300"
            )
        )

        return list
    }

    private fun initProperty() {
        val fiGoodsProperty = findViewById<FilterItemView>(R.id.fiGoodsProperty)

        fiGoodsProperty.setOnClickListener {
            // A collapsed panel is not expanded here: with a category it requests that category's
            // properties, and without one it only shows a toast.
            if (fiGoodsProperty.isCollapse) {
                if (mParamsMap["categoryId"].isNullOrBlank()) {
                    val str = resources.getString(R.string.selecet_category_begin)
                    ToastUtils.showCenterSingleLongToast(str)
                } else {
                    getPropertyData(mParamsMap["categoryId"]!!)
                }
            } else {
                fiGoodsProperty.changeStatus()
            }
        }

        // inflated into the content frame; the returned view is that frame
        val propertyContentView = layoutInflater.inflate(
            R.layout.layout_goods_property,
            fiGoodsProperty.mView.findViewById<FrameLayout>(R.id.flContent)
        )

        propertyContentView.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).layoutManager = LinearLayoutManager(this)
        propertyContentView.findViewById<RecyclerView>(R.id.rvPropertySecond).layoutManager = LinearLayoutManager(this)
        mGoodsPropertyFirstAdapter = GoodsPropertyFirstAdapter(this, R.layout.item_goods_first)
        mGoodsPropertySecondAdapter = GoodsPropertySecondAdapter(this, R.layout.item_goods_second)
        propertyContentView.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).adapter = mGoodsPropertyFirstAdapter
        propertyContentView.findViewById<RecyclerView>(R.id.rvPropertySecond).adapter = mGoodsPropertySecondAdapter

        val emptyView = layoutInflater.inflate(
            R.layout.empty_category_list,
            propertyContentView.findViewById<RecyclerView>(R.id.rvCategorySecond)
        ) as TextView

        emptyView.text = resources.getString(R.string.selecet_property_first)

        mGoodsPropertySecondAdapter?.emptyView = emptyView

        mGoodsPropertyFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as? PropertyBean

            if (item != null) {
                val firstSelect = mGoodsPropertyFirstAdapter?.selectItem ?: ""

                // A null propertyName counts as equal to the current selection, so tapping it
                // changes nothing.
                if (!(item.propertyName?.contentEquals(firstSelect) ?: true)) {
                    // A new first-level choice resets the label before the second list is loaded
                    // with that property's values.
                    setPropertyText("")

                    mGoodsPropertyFirstAdapter?.selectItem(item.propertyName ?: "")
                    mGoodsPropertySecondAdapter?.newData(
                        item.propertyName,
                        item.propertyValue
                    )
                    propertyContentView.findViewById<RecyclerView>(R.id.rvPropertySecond).scrollToPosition(0)
                }
            }
        }

        mGoodsPropertyFirstAdapter?.setOnSelectedFirstListener(object :
            GoodsPropertyFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(propertyBean: PropertyBean) {
                mGoodsPropertySecondAdapter?.setNewData(propertyBean.propertyValue)
            }
        })

        mGoodsPropertySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as? String

            if (item != null) {
                val firstSelect = mGoodsPropertyFirstAdapter?.selectItem ?: ""

                // The label joins the first-level name and the value with a space, e.g. "Color"
                // and "Red" give "Color Red".
                val valueArray =
                    (firstSelect + " " + item)

                // The first-level selection is re-applied so it stays in step with the value just
                // chosen.
                mGoodsPropertyFirstAdapter?.selectItem(firstSelect)

                mGoodsPropertySecondAdapter?.selectId(firstSelect, item)
                setPropertyText(valueArray)
            }
        }

        if (mIsEdit) {
            val propertyMap = mParamsMap["propertyMap"] ?: ""

            if (propertyMap != "") {
                // stored as a list of PropertyModel with comma-separated values
                try {
                    val rType = object : TypeToken<ArrayList<PropertyModel>>() {}.type
                    val list = GsonUtil.mGson.fromJson<ArrayList<PropertyModel>>(propertyMap, rType)
                    // Entries whose values are exactly empty are dropped; null values pass this
                    // filter.
                    list.removeAll { it.values == "" }
                    val propertyMap = mutableMapOf<String, ArrayList<String?>>()
                    // Below Android N nothing is added, so an empty map is passed to selectList.
                    if (list.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        list.forEach { model ->
                            val values = model.values ?: ""
                            val valuesList = values.split(",")
                            if (valuesList.isNotEmpty()) {
                                propertyMap[model.name ?: ""] = ArrayList(valuesList)
                            }
                        }
                    }
                    mGoodsPropertySecondAdapter?.selectList(propertyMap)
                } catch (e: java.lang.Exception) {
                    // fall back to a list of name/values maps, using only the first entry
                    val rType = object : TypeToken<ArrayList<HashMap<String, String>>>() {}.type
                    val list = GsonUtil.mGson.fromJson<ArrayList<HashMap<String, String>>>(propertyMap, rType)
                    if (list.isNotEmpty()) {
                        // Only this path writes propertyValue, taken from the first entry alone.
                        mParamsMap["propertyValue"] = list[0]["values"] ?: ""

                        var propertyMap = mutableMapOf<String, ArrayList<String?>>()
                        var list2 = arrayListOf<String?>()
                        // The values string is kept whole here, not split on commas.
                        list2.add(list[0]["values"] ?: "")
                        propertyMap[list[0]["name"] ?: ""] = list2
                        mGoodsPropertySecondAdapter?.selectList(propertyMap)
                    }
                }

                // The label is reset after the selections are restored; an empty propertyMap skips
                // both.
                setPropertyText("")
            }
        }
    }

    private fun getPropertyData(categoryIds: String) {
        showLoading()
        mPresenter.getProperty(categoryIds)
    }

}
