/*
 * Shows the live sessions tied to one goods item. A header holds a time-range picker, summary
 * counters and a sort selector, and below it is a paged list of lives. The fragment reads "itemId"
 * from its arguments and hands it, along with the filter choices, to the presenter. The presenter
 * answers through onGetLiveInfoSuccess for the counters, and through onGetGoodsListSuccess or
 * onGetGoodsListError for the list. A time-range change reloads the counters and the first list
 * page, a sort change reloads only the first page, and scrolling to the end asks for the next
 * page.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorLiveAdapter
import com.talravel.aidata.mvp.aidata.top.view.dialog.TopTypeDialog
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailLiveContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveInfoBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailLivePresenter
import com.talravel.aidata.mvp.tiktok.live.view.activity.TiktokLiveDetailActivity
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ToastUtils

import kotlinx.android.synthetic.main.header_tiktok_goods_detail_live.view.*
import kotlinx.android.synthetic.main.layout_circle_recycler.*

import org.greenrobot.eventbus.EventBus

class TikTokGoodsDetailLiveFragment :BaseInjectFragment<TiktokGoodsDetailLivePresenter>(),TiktokGoodsDetailLiveContract.View{

    /**
     * Inflated in initWidget and added as the adapter's header, so it scrolls with the list; the
     * summary callbacks write into it.
     */
    lateinit var mHeaderView: View

    private lateinit var mLiveAdapter: MonitorLiveAdapter

    //切换排序方式对话框
    private var mTypeDialog : TopTypeDialog? = null

    /**
     * Holds the label of the current sort choice. It is shown in mTvType, passed to the dialog as
     * the selected entry, and its text picks the rank pair sent to the presenter.
     */
    var mRankType = ""

    override fun getLayoutId(): Int {
        return R.layout.layout_circle_recycler
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()

        // A missing or blank id shows a toast and returns before the header, adapter and listeners
        // are set up.
        val itemId = arguments?.getString("itemId","")

        if (itemId.isNullOrBlank()){
            ToastUtils.showToast(getString(R.string.system_error))
            return
        }else{
            mPresenter.setItemId(itemId)
            // Matches the pair for the first sort label, which is the one shown at start, so the
            // first request uses the order the header displays.
            mPresenter.setRankType(1,1)
        }

        mHeaderView = layoutInflater.inflate(R.layout.header_tiktok_goods_detail_live,null)

        // The presenter's current parameters are posted as a sticky event before the search screen
        // starts, so that screen can pick them up after it registers with EventBus.
        mHeaderView.findViewById<View>(R.id.mViewSearch).setOnClickListener {
            val intent = Intent(activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "goodsDetailLive")
            intent.putExtra("type", "live")
            val searchEvent = ListSearchBaseMapEvent()
            searchEvent.setMap(mPresenter.param)
            EventBus.getDefault().postSticky(searchEvent)
            startActivity(intent)
        }

        // Each option pairs a start date with yesterday as the end date, plus a day count (1, 7,
        // 30 or 90) that is passed to getGoodsLiveInfo and comes back in onGetLiveInfoSuccess.
        mHeaderView.mRgTime.setOnCheckedChangeListener {
            _,checkId ->
            when(checkId){
                R.id.mRbOneDay->{
                    changeFirstList(DateUtils.getYesterdayDate(), DateUtils.getYesterdayDate(),1)
                }

                R.id.mRbSevenDay->{
                    changeFirstList(DateUtils.getSevenBeforeDate(), DateUtils.getYesterdayDate(),7)
                }

                R.id.mRbOneMonth->{
                    changeFirstList(DateUtils.getMonthBeforeDayDate(), DateUtils.getYesterdayDate(),30)
                }

                R.id.mRbNinetyDay->{
                    changeFirstList(DateUtils.getNinetyBeforeDate(), DateUtils.getYesterdayDate(),90)
                }
            }
        }

        // Runs after the listener is set, so checking the 30-day option triggers the first load of
        // counters and list.
        mHeaderView.mRgTime.check(R.id.mRbOneMonth)

        mLiveAdapter = MonitorLiveAdapter(this)
        mLiveAdapter.addHeaderView(mHeaderView)
        mRvList.layoutManager = LinearLayoutManager(context)
        mRvList.adapter = mLiveAdapter
        mRvList.background = AppUtils.getDrawable(R.color.gray_fb)

        // Null fields on the tapped item become empty strings in the extras.
        mLiveAdapter.setOnItemClickListener{
            _, _, position ->
            val bean = mLiveAdapter.data[position]

            val intent  = Intent(activity, TiktokLiveDetailActivity::class.java)
            intent.putExtra("id",bean?.liveId ?: "")
            intent.putExtra("title",bean?.liveTitle ?: "")
            intent.putExtra("coverUrl", bean?.coverUrl?:"")
            startActivity(intent)
        }

        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty,null,false)
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE

        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)

        mLiveAdapter.setEmptyView(emptyView)

        // The empty view stays hidden until a first page comes back empty or a load fails.
        mLiveAdapter.isUseEmpty(false)
        mLiveAdapter.setHeaderAndEmpty(true)

        val typeList = ArrayList<String>()
        typeList.add("开播时间降序")
        typeList.add("开播时间升序")
        typeList.add("合作直播销量降序")
        typeList.add("合作直播销量升序")
        typeList.add("合作直播销售额降序")
        typeList.add("合作直播销售额升序")

        mRankType = typeList[0]

        mHeaderView.mTvType.text = mRankType
        mHeaderView.mTvType.setOnClickListener{
            if (mTypeDialog == null) {
                // The dialog is built once and reused. Its callback updates the label and maps it
                // to a rank pair, e.g. the fourth label in typeList gives changeRankType(3,1); a
                // label matching no branch changes only the text.
                mTypeDialog = TopTypeDialog(requireContext(), mRankType, typeList) {
                    mRankType = it
                    mHeaderView.mTvType.text = mRankType

                    when{
                        mRankType == "开播时间升序" -> {
                            changeRankType(1,0)
                        }

                        mRankType == "开播时间降序" -> {
                            changeRankType(1,1)
                        }

                        mRankType == "合作直播销量升序" -> {
                            changeRankType(3,0)
                        }

                        mRankType == "合作直播销量降序" -> {
                            changeRankType(3,1)
                        }

                        mRankType == "合作直播销售额降序" -> {
                            changeRankType(4,1)
                        }

                        mRankType == "合作直播销售额升序" -> {
                            changeRankType(4,0)
                        }
                    }
                }
            }
            // Runs before every show, including each reuse of the same dialog.
            mTypeDialog?.initData()
            mTypeDialog?.show()
        }

        // Load-more passes false, while filter and sort changes pass true.
        mLiveAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mPresenter.getGoodsLiveList(false)
        },mRvList)
    }

    /**
     * Stores the new order in the presenter and reloads the list from the start; the counters are
     * left as they are.
     */
    fun changeRankType(rankStatus : Int, rankType : Int){
        mPresenter.setRankType(rankStatus, rankType)
        mPresenter.getGoodsLiveList(true)
    }

    /**
     * The dates go to the presenter first, so both following requests use the new range. The day
     * count goes only to the counter request.
     */
    private fun changeFirstList(startDate : String, endDate:String,range:Int){
        mPresenter.setRangeData(startDate, endDate)
        mPresenter.getGoodsLiveInfo(range)
        mPresenter.getGoodsLiveList(true)
    }

    override fun onGetLiveInfoSuccess(result: TiktokGoodsLiveInfoBean,range:Int) {

        // Any range other than 1, 7 or 90 keeps the 30-day label.
        var timeString = "近30天"

        when {
            range == 1 -> {
                timeString = "昨日"
            }

            range == 7 -> {
                timeString = "近7天"
            }

            range == 30 -> {
                timeString = "近30天"
            }

            range == 90 -> {
                timeString = "近90天"
            }
        }

        mHeaderView.mTvAutherCountTitle.text = timeString+getString(R.string.range_live_auther_count)
        mHeaderView.mTvCooperateCountTitle.text = timeString+getString(R.string.range_cooperate_goods_count)
        mHeaderView.mTvSaleTitle.text = timeString+getString(R.string.range_cooperate_goods_sale)
        mHeaderView.mTvSaleAmountTitle.text = timeString+getString(R.string.range_cooperate_goods_sale_amount)

        // Null values show as 0 after formatting.
        mHeaderView.mTvAutherCount.setNumberText(NumberUtils.getNumber(result.liveNum?:0))
        mHeaderView.mTvCooperateCount.setNumberText(NumberUtils.getNumber(result.streamerNum?:0))
        mHeaderView.mTvSale.setNumberText(NumberUtils.getNumber(result.saleVolume?:0))
        mHeaderView.mTvSaleAmount.setNumberText(NumberUtils.getAmountNumber(result.saleAmount?:0))
    }

    override fun onGetGoodsListSuccess(pageNo: Int, resultList: ArrayList<TiktokBaseLiveBean>?) {
        // An empty first page clears the list and shows the empty view, while an empty later page
        // keeps the rows already loaded. In both cases loadMoreEnd stops further paging.
        if (resultList.isNullOrEmpty()){
            if (pageNo == 1){
                mLiveAdapter.setNewData(null)
                mLiveAdapter.isUseEmpty(true)
            }else{
                mLiveAdapter.isUseEmpty(false)
            }
            mLiveAdapter.loadMoreEnd()
        }else{
            // Page 1 replaces the rows; any other page appends to them.
            if (pageNo == 1){
                mLiveAdapter.setNewData(resultList)
            }else{
                mLiveAdapter.addData(resultList)
            }
            mLiveAdapter.loadMoreComplete()
        }
    }

    /**
     * On failure the list is cleared and the empty view shown, with no page number to tell a first
     * page from a later one.
     */
    override fun onGetGoodsListError() {
        mLiveAdapter.isUseEmpty(true)
        mLiveAdapter.setNewData(null)
    }

    /**
     * Formatted numbers containing "万" are turned into a styled span by AppUtils; others are set
     * as plain text.
     */
    private fun TextView.setNumberText(text: String) {
        this.text = if (text.contains("万")){
            AppUtils.changeNumberSignSpannableString(text)
        }else{
            text
        }
    }
}
