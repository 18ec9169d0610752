package com.talravel.aidata.mvp.aidata.opt.view.activity

import android.content.Intent
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.opt.impl.NewCategoryModelContract
import com.talravel.aidata.mvp.aidata.opt.presenter.NewCategoryModelPresenter
import com.talravel.aidata.widget.FilterItemView

/**
 * Keys read and written here are minCollect, maxCollect, minVolume, maxVolume, startDate and
 * endDate. A missing key is read as an empty string.
 */
class NewCategoryModelActivity : BaseInjectActivity<NewCategoryModelPresenter>(), NewCategoryModelContract.View {
    private var mIsEdit = false
    private var mParamsMap: java.util.HashMap<String, String> = hashMapOf()

    /**
     * Both lists are assigned only in their init methods. Reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mFollowCountData: List<FollowBean>
    private lateinit var mSaleCount: List<SaleBean>

    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null

    /**
     * The numeric argument is the only thing that tells these four listeners apart.
     */
    private var mSaleCountMinTextListener: TextChangedListener = TextChangedListener(3)
    private var mSaleCountMaxTextListener: TextChangedListener = TextChangedListener(4)
    private var mFollowCountMinTextListener: TextChangedListener = TextChangedListener(5)
    private var mFollowCountMaxTextListener: TextChangedListener = TextChangedListener(6)


    private fun initFollowCount() {
        mFollowCountData = initFollowData()
        val layout = layoutInflater.inflate(R.layout.layout_goods_follow_count, findViewById<FilterItemView>(R.id.fiFollowCount).mView.findViewById<FrameLayout>(R.id.flContent))
        // Three columns, so the seven presets lay out as rows of 3, 3 and 1.
        layout.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager = GridLayoutManager(this, 3)
        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(this, R.layout.item_goods_choose_text, mFollowCountData)
        layout.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter
        val minCollect = mParamsMap["minCollect"]
        val maxCollect = mParamsMap["maxCollect"]
        mGoodsFollowCountAdapter?.select(minCollect, maxCollect)

        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, view, i ->
            val item = adapter.data[i] as FollowBean
            // Tapping the preset that is already chosen does nothing, so the custom fields keep
            // their text.
            if (item.minFollow != mParamsMap["minCollect"] || item.maxFollow != mParamsMap["maxCollect"]) {
                // The fields are cleared before the map is written. The text listeners are
                // attached by then, so anything they do on this clear is overwritten by the preset
                // values below.
                layout.findViewById<EditText>(R.id.etMinFollow).setText("")
                layout.findViewById<EditText>(R.id.etMaxFollow).setText("")
                mParamsMap["minCollect"] = item.minFollow ?: ""
                mParamsMap["maxCollect"] = item.maxFollow ?: ""
                mGoodsFollowCountAdapter?.select(item.minFollow, item.maxFollow)
                mGoodsFollowCountAdapter?.notifyDataSetChanged()
                setFollowCountText()
            }
        }
        // This runs before the text listeners are added at the end of this method. These setText
        // calls therefore do not trigger them.
        if (mIsEdit) {
            val minCollect = mParamsMap["minCollect"] ?: ""
            val maxCollect = mParamsMap["maxCollect"] ?: ""
            mGoodsFollowCountAdapter?.select(minCollect, maxCollect)
            // A saved range that matches a preset is shown only as a selection, with empty fields.
            // Any other range is shown as typed values.
            val isExistList = isFollowExistList(minCollect, maxCollect)
            findViewById<FilterItemView>(R.id.fiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(if (isExistList) "" else minCollect)
            findViewById<FilterItemView>(R.id.fiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(if (isExistList) "" else maxCollect)
            setFollowCountText()

        }

        layout.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        layout.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
    }

    private fun initFollowData(): List<FollowBean> {
        val list = arrayListOf<FollowBean>()
        // The first entry, with both values empty, is the no-limit choice. Keep the entries in the
        // same order and values as initSaleData.
        list.add(FollowBean("", "", "不限"))
        list.add(FollowBean("100", "", "100以下"))
        list.add(FollowBean("200", "100", "100~200"))
        list.add(FollowBean("1000", "200", "200~1000"))
        list.add(FollowBean("5000", "1000", "1000~5000"))
        list.add(FollowBean("10000", "5000", "5000~10000"))
        list.add(FollowBean("", "10000", "10000以上"))
        return list
    }


    private fun initSaleCount() {
        mSaleCount = initSaleData()
        val layout = layoutInflater.inflate(R.layout.layout_goods_sale_count, findViewById<FilterItemView>(R.id.fiSaleCount).mView.findViewById<FrameLayout>(R.id.flContent))
        layout.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(this, 3)
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(this, R.layout.item_goods_choose_text, mSaleCount)
        layout.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter
        val minSale = mParamsMap["minVolume"]
        val maxSale = mParamsMap["maxVolume"]
        mGoodsSaleCountAdapter?.select(minSale, maxSale)

        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, view, i ->
            val item = adapter.data[i] as SaleBean
            // Same rule as the follow count: only a different preset clears the fields and
            // rewrites the map.
            if (item.minSale != mParamsMap["minVolume"] || item.maxSale != mParamsMap["maxVolume"]) {
                layout.findViewById<EditText>(R.id.etMinSale).setText("")
                layout.findViewById<EditText>(R.id.etMaxSale).setText("")
                mParamsMap["minVolume"] = item.minSale ?: ""
                mParamsMap["maxVolume"] = item.maxSale ?: ""
                mGoodsSaleCountAdapter?.select(item.minSale, item.maxSale)
                mGoodsSaleCountAdapter?.notifyDataSetChanged()
                setSaleCountText()
            }
        }
        // The fields are filled before the listeners are attached below, so this does not trigger
        // them.
        if (mIsEdit) {
            val minVolume = mParamsMap["minVolume"] ?: ""
            val maxVolume = mParamsMap["maxVolume"] ?: ""
            mGoodsSaleCountAdapter?.select(minVolume, maxVolume)
            val isExistList = isSaleExistList(minVolume, maxVolume)
            findViewById<FilterItemView>(R.id.fiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(if (isExistList) "" else minVolume)
            findViewById<FilterItemView>(R.id.fiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(if (isExistList) "" else maxVolume)
            setSaleCountText()

        }

        layout.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        layout.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
    }

    private fun initSaleData(): List<SaleBean> {
        val list = arrayListOf<SaleBean>()
        list.add(SaleBean("", "", "不限"))
        list.add(SaleBean("100", "", "100以下"))
        list.add(SaleBean("200", "100", "100~200"))
        list.add(SaleBean("1000", "200", "200~1000"))
        list.add(SaleBean("5000", "1000", "1000~5000"))
        list.add(SaleBean("10000", "5000", "5000~10000"))
        list.add(SaleBean("", "10000", "10000以上"))
        return list
    }


    private fun initSaleTime() {
        findViewById<FilterItemView>(R.id.fiGoodsDate).setOnClickListener({
            findViewById<FilterItemView>(R.id.fiGoodsDate).changeStatus()
            val intent = Intent(this, DatePickerActivity::class.java)
            intent.putExtra("startDate", mParamsMap["startDate"])
            intent.putExtra("endDate", mParamsMap["endDate"])
            // The request code 102 identifies the date picker's result. The current range is
            // passed so the picker opens on it.
            startActivityForResult(intent, 102)
            overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        })
        if (mIsEdit) {
            setDateText()
        }
    }

    /**
     * This stores the picked range as given, then refreshes the label.
     */
    fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["startDate"] = startDate
        mParamsMap["endDate"] = endDate
        setDateText()
    }

    private fun setDateText() {
        val startDate = mParamsMap["startDate"] ?: ""
        val endDate = mParamsMap["endDate"] ?: ""
        val sb = StringBuilder()
        // Equal dates are shown once, otherwise as start, "至", then end. With both dates missing,
        // the label is set to an empty string.
        if (startDate == endDate) {
            sb.append(startDate)
        } else {
            sb.append(startDate).append("至").append(endDate)
        }
        findViewById<FilterItemView>(R.id.fiGoodsDate).setValue(sb.toString())
    }
}
