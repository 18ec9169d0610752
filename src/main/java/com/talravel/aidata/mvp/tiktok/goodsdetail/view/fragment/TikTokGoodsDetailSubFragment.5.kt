package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import android.graphics.Typeface
import android.widget.RadioButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.adapter.GoodsDetailSkuAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailSubContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailDateDataBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleChartBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailSubPresenter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailDateDataAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailSaleChartAdapter
import com.talravel.aidata.utils.AppUtils
import kotlinx.android.synthetic.main.fragment_tiktok_goods_detail_sub.*

class TikTokGoodsDetailSubFragment : BaseInjectFragment<TiktokGoodsDetailSubPresenter>(), TiktokGoodsDetailSubContract.View, TiktokGoodsDetailSaleChartAdapter.OnFunctionListener {

    private var mTiktokGoodsDetailDateDataAdapter: TiktokGoodsDetailDateDataAdapter? = null

    private var mTiktokGoodsDetailSaleChartAdapter: TiktokGoodsDetailSaleChartAdapter? = null

    // List order must match the tab titles passed to FragmentAdapter.
    val mFragmentList = ArrayList<TiktokGoodsSellSubFragment>()

    private var mSkuAdapter: GoodsDetailSkuAdapter? = null

    //初始化销量趋势
    private fun initSaleTrendAdapter() {
        mTiktokGoodsDetailSaleChartAdapter = TiktokGoodsDetailSaleChartAdapter()
        // The listener is set before the adapter is attached, so callbacks from the first bind
        // reach this fragment.
        mTiktokGoodsDetailSaleChartAdapter?.mOnFunctionListener = this
        mRvSaleTrendList.layoutManager = LinearLayoutManager(context)
        mRvSaleTrendList.adapter = mTiktokGoodsDetailSaleChartAdapter
        val list = ArrayList<TiktokGoodsSaleChartBean>()
        // A linked map keeps its keys in insertion order.
        val volumeMap = linkedMapOf<String, List<TiktokGoodsSaleChartBean.SubDataBean>>()
        val volumeSubKeys = listOf("总销量", "直播带货", "作品带货", "商品卡").map { TiktokGoodsSaleChartBean.SubKeyBean(it, true) }
        list.add(TiktokGoodsSaleChartBean("销量趋势", "DATA_TYPE_SALE_VOLUME", true, volumeMap, "近30天", volumeSubKeys))

        val amountMap = linkedMapOf<String, List<TiktokGoodsSaleChartBean.SubDataBean>>()
        val amountSubKeys = listOf("总销售额", "直播带货", "作品带货", "商品卡").map { TiktokGoodsSaleChartBean.SubKeyBean(it, true) }
        list.add(TiktokGoodsSaleChartBean("销售额趋势", "DATA_TYPE_SALE_AMOUNT", true, amountMap, "近30天", amountSubKeys))

        val priceMap = linkedMapOf<String, List<TiktokGoodsSaleChartBean.SubDataBean>>()
        val priceSubKeys = listOf("当日最低价", "直播最低价", "历史最低价").map { TiktokGoodsSaleChartBean.SubKeyBean(it, true) }
        list.add(TiktokGoodsSaleChartBean("价格趋势", "DATA_TYPE_HISTORY_PRICE", true, priceMap, "近30天", priceSubKeys))
        mTiktokGoodsDetailSaleChartAdapter?.setNewData(list)
    }

    //初始化商品档案
    private fun initGoodsProfile() {
        val list = arrayListOf("直播", "作品", "直播达人", "作品达人")
        val tabAdapter = HomeGoodsLibTypeAdapter(R.layout.item_sub_title)
        tabAdapter.setNewData(list)
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            mVp.currentItem = position
        }
        // One span per tab keeps all four tabs in a single row.
        mRvTabLayout.layoutManager = GridLayoutManager(mRvTabLayout.context, list.size)
        mRvTabLayout.adapter = tabAdapter
        // A missing itemId falls back to an empty string rather than null.
        val itemId = arguments?.getString("itemId", "") ?: ""
        // Pages are added in tab order, because a tab click at position p shows page p. The first
        // argument runs 0, 1, 3, 4, so it is not the tab index.
        mFragmentList.add(TiktokGoodsSellSubFragment.newInstance(0, itemId))
        mFragmentList.add(TiktokGoodsSellSubFragment.newInstance(1, itemId))
        mFragmentList.add(TiktokGoodsSellSubFragment.newInstance(3, itemId))
        mFragmentList.add(TiktokGoodsSellSubFragment.newInstance(4, itemId))
        mVp.adapter = FragmentAdapter(childFragmentManager, list.toTypedArray(), mFragmentList, false)
        // Swiping is off, so pages change only through tab clicks, and onPageSelected still keeps
        // the tab highlight in step.
        mVp.isScrollEnabled(false)
        // Keeps all four pages alive, so switching tabs never destroys a page and each keeps its
        // loaded state.
        mVp.offscreenPageLimit = list.size
        // keep the tab selection in step with the visible page
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                tabAdapter.selectItem(position)
            }
        })
        // Both buttons are reset first so that only the checked one is bold. Any other id leaves
        // both regular and the rank status unchanged.
        mRgRank.setOnCheckedChangeListener { _, checkedId ->
            mRbHot.paint.setFakeBoldText(false)
            mRbNew.paint.setFakeBoldText(false)

            if (checkedId == R.id.mRbHot) {
                mRbHot.paint.setFakeBoldText(true)
                mFragmentList.forEach {
                    it.setRankStatus("最热")
                }

            } else if (checkedId == R.id.mRbNew) {
                mRbNew.paint.setFakeBoldText(true)
                mFragmentList.forEach {
                    it.setRankStatus("最新")
                }
            }
        }
        // The bold and first-tab state is set directly to match page 0 at start, without going
        // through the checked-change listener.
        mRbHot.paint.setFakeBoldText(true)
        tabAdapter.selectItem(0)
    }

    private fun initDateDataAdapter() {
        mTiktokGoodsDetailDateDataAdapter = TiktokGoodsDetailDateDataAdapter()
        mRvDateDataList.adapter = mTiktokGoodsDetailDateDataAdapter
        // With three columns, the six items form two rows.
        mRvDateDataList.layoutManager = GridLayoutManager(context, 3)
        val list = ArrayList<TiktokGoodsDetailDateDataBean>()
        list.add(TiktokGoodsDetailDateDataBean("销量", "0", "0", false, false, true))
        list.add(TiktokGoodsDetailDateDataBean("销售额", "0", "0", true, true, true))
        list.add(TiktokGoodsDetailDateDataBean("评价数", "0", "0", false, false, false))
        list.add(TiktokGoodsDetailDateDataBean("关联达人数", "0", "0", false, false, true))
        list.add(TiktokGoodsDetailDateDataBean("关联直播数", "0", "0", true, true, true))
        list.add(TiktokGoodsDetailDateDataBean("关联作品数", "0", "0", false, false, true))
        mTiktokGoodsDetailDateDataAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = mTiktokGoodsDetailDateDataAdapter?.data?.get(position)
            (activity as TiktokGoodsDetailActivity).scrollToBottom()
            // The period follows the checked date button, and "昨日" covers any other button or
            // none.
            val key = when {
                mRbWeek.isChecked -> {
                    "近7天"
                }
                mRbMonth.isChecked -> {
                    "近30天"
                }
                mRbSeason.isChecked -> {
                    "近90天"
                }
                mRbToday.isChecked -> {
                    "今日"
                }
                else -> {
                    "昨日"
                }
            }
            // A null bean or "评价数" matches no branch, so no further scrolling happens.
            when (bean?.type) {
                "关联作品数" -> {
                    (activity as TiktokGoodsDetailActivity).scrollToPage("作品", "作品列表", key)
                }
                "关联直播数" -> {
                    (activity as TiktokGoodsDetailActivity).scrollToPage("直播", "直播列表", key)

                }
                "关联达人数" -> {
                    (activity as TiktokGoodsDetailActivity).scrollToPage("达人", "达人列表", key)

                }
                "销量" -> {
                    mNsv.smoothScrollTo(0, mRvDateDataList.top)
                }
                "销售额" -> {
                    // "销售额" scrolls 312dp further down than "销量".
                    mNsv.smoothScrollTo(0, mRvDateDataList.top + AppUtils.dp2px(312f))
                }
            }

        }
        mTiktokGoodsDetailDateDataAdapter?.setNewData(list)

        // The month button is checked before the listener is attached, so its bold typeface must
        // be set by hand.
        mRgData.check(R.id.mRbMonth)
        mRbMonth.typeface = Typeface.DEFAULT_BOLD

        mRgData.setOnCheckedChangeListener { group, checkedId ->
            for (index in 0 until group.childCount) {
                (group.getChildAt(index) as? RadioButton)?.typeface = Typeface.DEFAULT
            }
            group.findViewById<RadioButton>(checkedId)?.typeface = Typeface.DEFAULT_BOLD
        }
    }
}
