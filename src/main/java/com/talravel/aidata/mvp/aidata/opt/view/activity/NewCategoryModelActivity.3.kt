package com.talravel.aidata.mvp.aidata.opt.view.activity

import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.adapter.GoodsStatusAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.goods.model.GoodsStatusBean
import com.talravel.aidata.mvp.aidata.opt.impl.NewCategoryModelContract
import com.talravel.aidata.mvp.aidata.opt.presenter.NewCategoryModelPresenter
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView
import kotlinx.android.synthetic.main.layout_presell_day.view.*

class NewCategoryModelActivity : BaseInjectActivity<NewCategoryModelPresenter>(), NewCategoryModelContract.View {

    private var mGoodsStatusData: ArrayList<GoodsStatusBean>? = null


    internal var mIsEdit = false

    private val mParamsMap = HashMap<String, String>()

    private var mGoodsStatusAdapter: GoodsStatusAdapter? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null

    private fun setFirstSaleText() {
        val minSaleVolume = mParamsMap["firstDayMinVolume"]
        val maxSaleVolume = mParamsMap["firstDayMaxVolume"]

        val sb = StringBuilder()

        when {
            // If only one bound is set: min 10 gives "10以上", max 20 gives "20以下", and neither
            // gives an empty label.
            minSaleVolume.isNullOrBlank() || maxSaleVolume.isNullOrBlank() -> {
                when {
                    !minSaleVolume.isNullOrBlank() -> sb.append(minSaleVolume).append("以上")
                    !maxSaleVolume.isNullOrBlank() -> sb.append(maxSaleVolume).append("以下")
                }
                findViewById<FilterItemView>(R.id.fiFirstDaySale).setValue(sb.toString())
            }
            // Equal bounds show one number, e.g. "5"; otherwise a range such as "5~20".
            minSaleVolume == maxSaleVolume -> {
                sb.append(minSaleVolume)
                findViewById<FilterItemView>(R.id.fiFirstDaySale).setValue(sb.toString())
            }
            else -> {
                sb.append(minSaleVolume).append("~").append(maxSaleVolume)
                findViewById<FilterItemView>(R.id.fiFirstDaySale).setValue(sb.toString())
            }
        }
    }

    private fun initGoodsStatus() {

        mGoodsStatusData = initGoodsStatusData()

        // The list is inflated only on the first call; later calls only reset mGoodsStatusData and
        // do not rebuild the view.
        if (mGoodsStatusAdapter == null) {
            val inflater = layoutInflater
            val view = inflater.inflate(R.layout.layout_presell_day, findViewById<FilterItemView>(R.id.fiGoodsStatus).mView.findViewById<FrameLayout>(R.id.flContent))
            view.rvPresell.layoutManager = LinearLayoutManager(this)
            mGoodsStatusAdapter = GoodsStatusAdapter(this, R.layout.item_goods_choose_presell_day, mGoodsStatusData)

            view.rvPresell.adapter = mGoodsStatusAdapter

            mGoodsStatusAdapter?.setOnItemClickListener { adapter, _, position ->
                val mData = adapter.data
                val mGoods = mData[position] as GoodsStatusBean
                // Tapping the status that is already selected does nothing, so the map, selection
                // and label are left unchanged.
                if (mGoods.id == mParamsMap["saleTypeStatus"]) {
                    return@setOnItemClickListener
                }
                mParamsMap["saleTypeStatus"] = mGoods.id ?: ""

                mGoodsStatusAdapter?.select(mGoods.id)

                setGoodStatusText(mGoods)

            }

            if (mIsEdit) {
                val statusId = mParamsMap["saleTypeStatus"] ?: ""

                mGoodsStatusAdapter?.select(statusId)
                var selectBean: GoodsStatusBean? = null
                try {
                    // first throws when no item has the saved id, and the catch then leaves
                    // selectBean null, which clears the label.
                    selectBean = mGoodsStatusData?.first {
                        it.id == statusId
                    }
                } catch (e: Exception) {
                }

                setGoodStatusText(selectBean)
            }
        }
    }

    private fun setGoodStatusText(data: GoodsStatusBean?) {

        // A blank id or "1" (不限, no limit) shows an empty label, so only a real filter such as 在售
        // is displayed.
        findViewById<FilterItemView>(R.id.fiGoodsStatus).setValue(if (data?.id.isNullOrBlank() || data?.id == "1") "" else data?.title)
    }

    /**
     * 初始化商品状态下拉框
     */
    private fun initGoodsStatusData(): ArrayList<GoodsStatusBean> {
        val data = ArrayList<GoodsStatusBean>()
        //状态(1:不限,2:在售)
        data.add(GoodsStatusBean("1", "不限"))
        data.add(GoodsStatusBean("2", "在售"))

        return data
    }
    private fun initShopType() {
         findViewById<FilterItemView>(R.id.fiShopType).setOnClickListener {
             // Loading is hidden in both the success and the error callback.
             showLoading()
             mPresenter.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")
         }

        // In edit mode the list is fetched at once so the saved shop types can be selected again.
        if (mIsEdit) {
            showLoading()
            mPresenter.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")
        }
    }

    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
        hideLoading()
        // Only the first successful fetch builds the list; a later result is not applied to the
        // existing adapter.
        if (mGoodsShopTypeAdapter == null) {
            val inflater = layoutInflater
            val view = inflater.inflate(R.layout.layout_presell_day, findViewById<FilterItemView>(R.id.fiShopType).mView.findViewById<FrameLayout>(R.id.flContent))
            view.rvPresell.layoutManager = LinearLayoutManager(this)
            mGoodsShopTypeAdapter = GoodsShopTypeAdapter(this, R.layout.item_mult_choose, result)

            view.rvPresell.adapter = mGoodsShopTypeAdapter

            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, _, position ->
                val mData = adapter.data
                val mGoods = mData[position] as String

                mGoodsShopTypeAdapter?.select(mGoods)

                setShopTypeText("")
            }

            if (mIsEdit) {
                val shopTypeStr = mParamsMap["shopType"] ?: ""
                // An absent or empty shopType splits into one empty string, which is passed to
                // select too.
                val shopTypeList = shopTypeStr.split(",")
                shopTypeList.forEach {
                    mGoodsShopTypeAdapter?.select(it)
                }
                setShopTypeText(shopTypeStr)
            }
        }
    }

    // The label is always built from the adapter's current selection, joined with "、".
    private fun setShopTypeText(str: String) {
        var txt = ""
        fun loop(){
            val selectList = mGoodsShopTypeAdapter?.mSelectType
            if ((selectList?.size ?: 0) > 0) {
                var sb = ""
                selectList!!.forEach {
                    sb += "$it、"
                }
                // Drops the trailing "、", e.g. A and B give "A、B、" and then "A、B". This only runs
                // when at least one item is selected.
                sb = sb.substring(0, sb.length - 1)
                txt = sb
            }
        }
        loop()

        findViewById<FilterItemView>(R.id.fiShopType).setValue(txt)
    }

    override fun onGetShopTypeError(errorDesc: String?) {
        hideLoading()
        ToastUtils.showToast(errorDesc ?: "")
    }
}
