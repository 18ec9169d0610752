package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.widget.FilterItemView

/**
 * Builds the goods filter panel inside the activity's filter view and writes each choice straight
 * into paramsMap, which the caller also holds. The submit callback, which may be null, is passed
 * to the filter view unchanged.
 */
class TiktokLibGoodsChooseManagerV2(context: TiktokLibGoodsChooseActivityV2, addColumn: Boolean, paramsMap: HashMap<String, String?>, submit: (() -> Unit)? = null) :
    TiktokBaseManagerContract.View,GoodsMainManagerImpl {
    private lateinit var mActivity: Activity
    private lateinit var mContentView: View
    private lateinit var mParamsMap: HashMap<String, String?>
    //带货主播数
    private var mRelatedHostNumAdapter: GoodsPriceAdapter? = null
    private var mRelatedHostNumData: ArrayList<PriceBean> = ArrayList()
    private var mRelatedHostMinTextListener: TextChangedListener? = null
    private var mRelatedHostMaxTextListener: TextChangedListener? = null
    //是否直播商品
    private var mIsLiveAdapter: BaseTypeAdapter? = null
    //是否推荐
    private var mIsRecommendAdapter: BaseTypeAdapter? = null
    //是否视频商品
    private var mIsVideoAdapter: BaseTypeAdapter? = null
    //是否监控店铺
    private var mIsMonitorShopAdapter: BaseTypeAdapter? = null

    init {
        mActivity = context
        mParamsMap = paramsMap

        // The content view must exist before any init call below, because each one looks up its
        // FilterItemView inside it.
        mContentView = if (addColumn) {
            context.layoutInflater.inflate(R.layout.layout_tiktok_goods_filter_add_column, null, false)
        } else {
            context.layoutInflater.inflate(R.layout.layout_tiktok_lib_goods_list_filter, null, false)
        }
        // The add-column layout gets no section setup here. Only the list-filter layout has its
        // sort, date, live, host, monitor, video and recommend sections wired.
        if (addColumn) {

        } else {
            initSortClick()
            resetSort()
            initRegisterDateList()
            initIsLiveGoodsList()
            initRelatedHostNum()
            initMonitorShopList()
            initIsVideoGoodsList()
            initIsRecommend()
        }

        // Attached only after every section has been filled in, so the filter view receives the
        // complete panel.
        context.mBinding.filterView.setView(mContentView)
        context.mBinding.filterView.setSubmitListener(submit)
    }

    private fun initMonitorShopList() {
        val layoutInflater = mActivity.layoutInflater
        // Inflated without a root and added by hand, so view here is the layout itself rather than
        // the container.
        val view = layoutInflater.inflate(R.layout.layout_presell_day, null, false)
        mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorShop).mView.findViewById<FrameLayout>(R.id.flContent).addView(view)
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val data = ArrayList<String>().apply {
            add("不限")
            add("是")
            add("否")
        }

        mIsMonitorShopAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsMonitorShopAdapter
        mIsMonitorShopAdapter?.setOnItemClickListener { adapter, _, position ->
            val title = adapter.data[position] as String
            if (title == mIsMonitorShopAdapter?.mTitle) {
                return@setOnItemClickListener//点击的是同一个
            }

            val itemTitle = if (title == "不限") "" else title
            // The option's index decides the value: 1 ("是") sends "1", 2 ("否") sends "0", and "不限"
            // stores an empty string while keeping the key.
            mParamsMap["isMonitorShop"] = when (data.indexOf(title)) {
                1 -> "1"
                2 -> "0"
                else -> ""
            }

            mIsMonitorShopAdapter?.select(title)
            setIsMonitorShopText(itemTitle)
        }
    }

    /**
     * An empty title clears the displayed value of the filter row.
     */
    private fun setIsMonitorShopText(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorShop).setValue(title)

    }

    private fun resetIsMonitorShop() {
        mParamsMap.remove("isMonitorShop")
        mIsMonitorShopAdapter?.select("")
        setIsMonitorShopText("")
    }

    private fun initIsLiveGoodsList() {
        val layoutInflater = mActivity.layoutInflater
        // With a non-null root, inflate attaches the layout and returns the root FrameLayout, so
        // the RecyclerView lookups below search inside that container.
        val view = layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val data = ArrayList<String>().apply {
            add("不限")
            add("参与过")
            add("未参与过")
        }

        mIsLiveAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsLiveAdapter
        mIsLiveAdapter?.setOnItemClickListener { adapter, _, position ->
            val title = adapter.data[position] as String
            if (title == mIsLiveAdapter?.mTitle) {
                return@setOnItemClickListener//点击的是同一个
            }

            // "参与过" sends "1" and "未参与过" sends "0". "不限" removes the key through the reset, so no
            // live filter is sent.
            val itemTitle = if (title == "不限") "" else title
            if (itemTitle == "参与过") {
                mParamsMap["isLiveItem"] = "1"
                mIsLiveAdapter?.select(title)
                setIsLiveGoods(itemTitle)
            } else if (itemTitle == "未参与过") {
                mParamsMap["isLiveItem"] = "0"
                mIsLiveAdapter?.select(title)
                setIsLiveGoods(itemTitle)
            } else {
                resetIsLiveGoods()
            }
        }
    }

    private fun setIsLiveGoods(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).setValue(title)

    }

    private fun resetIsLiveGoods() {
        mParamsMap.remove("isLiveItem")
        mIsLiveAdapter?.select("")
        setIsLiveGoods("")
    }

    private fun initIsVideoGoodsList() {
        val layoutInflater = mActivity.layoutInflater
        val view = layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val data = ArrayList<String>().apply {
            add("不限")
            add("参与过")
            add("未参与过")
        }

        mIsVideoAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsVideoAdapter
        mIsVideoAdapter?.setOnItemClickListener { adapter, _, position ->
            val title = adapter.data[position] as String
            if (title == mIsVideoAdapter?.mTitle) {
                return@setOnItemClickListener//点击的是同一个
            }

            // Same mapping as the live-goods list, written to isVideoItem.
            val itemTitle = if (title == "不限") "" else title
            if (itemTitle == "参与过") {
                mParamsMap["isVideoItem"] = "1"
                mIsVideoAdapter?.select(title)
                setIsVideoGoods(itemTitle)
            } else if (itemTitle == "未参与过") {
                mParamsMap["isVideoItem"] = "0"
                mIsVideoAdapter?.select(title)
                setIsVideoGoods(itemTitle)
            } else {
                resetIsVideoGoods()
            }
        }
    }

    private fun setIsVideoGoods(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).setValue(title)

    }

    private fun resetIsVideoGoods() {
        mParamsMap.remove("isVideoItem")
        mIsVideoAdapter?.select("")
        setIsVideoGoods("")
    }



    //带货主播数
    private fun resetRelatedHostNum() {
        // Reset stores empty strings instead of removing the keys, so both bound keys stay present
        // in the map afterwards.
        mParamsMap["minHasGoodsStreamerNum"] = ""
        mParamsMap["maxHasGoodsStreamerNum"] = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMaxHost).setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMinHost).setText("")
        mRelatedHostNumAdapter?.select("", "")
        setRelatedHostNumText()
    }

    private fun initRelatedHostNum() {
        mRelatedHostNumData = initRelatedHostNumData()
        val layoutInflater = mActivity.layoutInflater
        val view = layoutInflater.inflate(R.layout.layout_goods_host, mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<EditText>(R.id.etMinHost).addTextChangedListener(mRelatedHostMinTextListener)
        view.findViewById<EditText>(R.id.etMaxHost).addTextChangedListener(mRelatedHostMaxTextListener)
        // Presets are laid out three to a row.
        view.findViewById<RecyclerView>(R.id.rvHost).layoutManager = GridLayoutManager(mActivity, 3)
        mRelatedHostNumAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mRelatedHostNumData)
        view.findViewById<RecyclerView>(R.id.rvHost).adapter = mRelatedHostNumAdapter
        // The map is shared with the caller, so bounds kept from an earlier session are
        // highlighted again when the panel is rebuilt.
        val minPrice = mParamsMap["minHasGoodsStreamerNum"]
        val maxPrice = mParamsMap["maxHasGoodsStreamerNum"]
        mRelatedHostNumAdapter?.select(minPrice, maxPrice)
        mRelatedHostNumAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as PriceBean
            // The comparison is against the stored parameters rather than the adapter, so a preset
            // counts as already chosen whenever the map already holds its exact bounds, even if
            // they were typed by hand.
            if (item.minPrice == mParamsMap["minHasGoodsStreamerNum"] && item.maxPrice == mParamsMap["maxHasGoodsStreamerNum"]) {
                return@setOnItemClickListener//点击的是同一个
            }

            // The typed bounds are cleared first so the edit boxes never show a range that
            // disagrees with the chosen preset.
            view.findViewById<EditText>(R.id.etMinHost).setText("")
            view.findViewById<EditText>(R.id.etMaxHost).setText("")
            mParamsMap["minHasGoodsStreamerNum"] = item.minPrice ?: ""
            mParamsMap["maxHasGoodsStreamerNum"] = item.maxPrice ?: ""
            mRelatedHostNumAdapter?.select(item.minPrice, item.maxPrice)
            setRelatedHostNumText()
        }
    }

    private fun setRelatedHostNumText() {
        val min = mParamsMap["minHasGoodsStreamerNum"]//带货主播数
        val max = mParamsMap["maxHasGoodsStreamerNum"]//带货主播数
        val builder = StringBuilder()
        when {
            // Label examples: "5" and "10" give "5-10", "5" and "5" give "5", only "50" as minimum
            // gives "50以上", only "5" as maximum gives "5以下", and neither gives an empty label.
            !min.isNullOrBlank() && !max.isNullOrBlank() -> {
                if (min == max) {
                    builder.append(min)
                } else {
                    builder.append(min)
                    builder.append("-")
                    builder.append(max)
                }
            }
            !min.isNullOrBlank() && max.isNullOrBlank() -> {
                builder.append(min)
                builder.append("以上")
            }
            min.isNullOrBlank() && !max.isNullOrBlank() -> {
                builder.append(max)
                builder.append("以下")
            }
            else -> {
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).setValue(builder.toString())
    }

    /**
     * Each bean holds two bound strings and a display label. An empty string means that side is
     * open, and "不限" has both sides empty.
     */
    private fun initRelatedHostNumData(): ArrayList<PriceBean> {
        val arrayList = ArrayList<PriceBean>()
        arrayList.add(PriceBean("", "", "不限"))
        arrayList.add(PriceBean("5", "", "5以下"))
        arrayList.add(PriceBean("10", "5", "5-10"))
        arrayList.add(PriceBean("20", "10", "10-20"))
        arrayList.add(PriceBean("50", "20", "20-50"))
        arrayList.add(PriceBean("", "50", "50以上"))

        return arrayList
    }

    //是否推荐
    private fun initIsRecommend() {
        val layoutInflater = mActivity.layoutInflater
        val view = layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val data = ArrayList<String>().apply {
            // The titles come from a string array resource. Only the entries "智易" and "达人" set a
            // key, and any other entry, "不限" included, clears both recommend keys.
            val stringArray = mActivity.resources.getStringArray(R.array.array_is_zhiyi_recommend)
            addAll(stringArray)
        }
        mIsRecommendAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsRecommendAdapter
        mIsRecommendAdapter?.setOnItemClickListener { adapter, _, position ->
            val title = adapter.data[position] as String
            if (title == mIsRecommendAdapter?.mTitle) {
                return@setOnItemClickListener//点击的是同一个
            }

            val itemTitle = if (title == "不限") "" else title
            if (itemTitle == "智易") {
                mParamsMap["isZhiyiRecommend"] = "1"
                mIsRecommendAdapter?.select(title)
                setIsRecommend(itemTitle)
            } else if (itemTitle == "达人") {
                mParamsMap["isStreamerRecommend"] = "1"
                mIsRecommendAdapter?.select(title)
                setIsRecommend(itemTitle)
            } else {
                resetIsRecommend()
            }
        }
        // Starts with an empty label, whatever is already in the map.
        setIsRecommend("")
    }

    //是否推荐
    private fun setIsRecommend(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).setValue(title)

    }

    private fun resetIsRecommend() {
        mParamsMap.remove("isZhiyiRecommend")
        mParamsMap.remove("isStreamerRecommend")
        mIsRecommendAdapter?.select("")
        setIsRecommend("")
    }

    /**
     * Every callback is empty, so attaching this watcher leaves the parameter map unchanged.
     */
    inner class TextChangedListener : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

    }


}
