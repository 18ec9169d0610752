/*
 * Shows the videos linked to one goods item in a two-column grid, under a header with totals, a
 * time-range selector, a sort selector and a search entry. initWidget reads the item id, sets up
 * the presenter and wires the header, grid and load-more listeners. Picking a time range or sort
 * order changes the presenter's query and reloads from the first page. The presenter then reports
 * back through onGetVideoInfoSuccess, onGetVideoListSuccess and onGetVideoListError, which fill
 * the header counts and the grid.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.HeaderTiktokGoodsDetailVideoBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.LayoutCircleRecyclerBinding
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsTiktokDetailVideoContract
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsTiktokDetailVideoPresenter
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorVideoAdapter
import com.talravel.aidata.mvp.aidata.top.view.dialog.TopTypeDialog
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailVideoInfoBean
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class GoodsTiktokDetailVideoFragment : BaseInjectFragment<GoodsTiktokDetailVideoPresenter>(), GoodsTiktokDetailVideoContract.View {

    private lateinit var mBinding: LayoutCircleRecyclerBinding

    /**
     * Built lazily on the first tap of the sort label, then reused for every later tap.
     */
    private var mTypeDialog: TopTypeDialog? = null
    private lateinit var mHeaderView: View
    lateinit var mHeaderViewBinding: HeaderTiktokGoodsDetailVideoBinding
    private lateinit var mVideoAdapter: MonitorVideoAdapter
    /**
     * Holds the sort label now shown in the header; it starts as the first entry of the six-label
     * list and is replaced by each dialog selection.
     */
    var mRankType: String = ""

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding by viewBinding(LayoutCircleRecyclerBinding::bind)
        mBinding = binding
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
        // A missing or blank item id shows a toast and returns before any header, adapter or
        // presenter setup happens.
        val itemId = arguments?.getString("itemId","")
        if (itemId.isNullOrBlank()){
            ToastUtils.showToast(getString(R.string.system_error))
            return
        }
        mPresenter.setItemId(itemId)
        // Matches the default label typeList[0], which onTypeSelectorLister also maps to (1,1), so
        // the first load and the shown label agree.
        mPresenter.setRankType(1,1)
        mHeaderViewBinding = HeaderTiktokGoodsDetailVideoBinding.inflate(layoutInflater)
        mHeaderView = mHeaderViewBinding.root
        // The presenter's current params are copied into a new map and posted as a sticky event
        // before the activity starts, so the search screen can still read them after it opens.
        mHeaderViewBinding.mViewSearch.setOnClickListener {
            val intent =  Intent(activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType","goodsDetailVideo")
            intent.putExtra("type","video")
            val stickEvent = ListSearchBaseMapEvent()
            val params = HashMap<String, Any>()
            params.putAll(mPresenter.getParam())
            stickEvent.anyMap = params
            EventBus.getDefault().postSticky(stickEvent)
            startActivity(intent)
        }
        mHeaderViewBinding.mRgTime.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.mRbLast1Day -> changeFirstList(DateUtils.getYesterdayDate(),DateUtils.getYesterdayDate(),1)
                R.id.mRbLast7Day -> changeFirstList(DateUtils.getSevenBeforeDate(),DateUtils.getYesterdayDate(),7)
                R.id.mRbLast30Day -> changeFirstList(DateUtils.getMonthBeforeDayDate(),DateUtils.getYesterdayDate(),30)
                R.id.mRbLast90Day -> changeFirstList(DateUtils.getNinetyBeforeDate(),DateUtils.getYesterdayDate(),90)
                else -> {}
            }
        }
        // Checking a button fires the listener above, so this line triggers the first 30-day load:
        // yesterday's date as the end date, a range of 30, and the info request plus a refreshed
        // first list page.
        mHeaderViewBinding.mRgTime.check(R.id.mRbLast30Day)
        mVideoAdapter = MonitorVideoAdapter(this)
        mVideoAdapter.mType = "3"
        mVideoAdapter.addHeaderView(mHeaderView)
        mBinding.mRvList.layoutManager = GridLayoutManager(context, 2)
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        mBinding.mRvList.adapter = mVideoAdapter
        mBinding.mRvList.background = AppUtils.getDrawable(R.color.gray_fb)
        // An item whose videoId is null or empty shows an error toast instead of opening the
        // detail screen.
        mVideoAdapter.setOnItemClickListener { adapter, view, position ->
            val videoBean = mVideoAdapter.getItem(position)
            if (videoBean?.videoId.isNullOrEmpty()) {
                ToastUtils.showToast("数据异常")
                return@setOnItemClickListener
            }
            val intent = Intent(activity, VideoDetailActivity::class.java)
            intent.putExtra("id", videoBean?.videoId ?: "")
            startActivity(intent)
        }

        val emptyBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        emptyBinding.mTvNoPictureTitle.visibility = View.GONE
        emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mVideoAdapter.setEmptyView(emptyBinding.root)
        // The empty view is shown together with the header, so the time and sort controls stay
        // visible when no videos come back.
        mVideoAdapter.isUseEmpty(true)
        mVideoAdapter.setHeaderAndEmpty(true)
        // Load-more passes false to ask for the next page, while range and sort changes pass true
        // to start again from the first page.
        mVideoAdapter.setOnLoadMoreListener({
            mPresenter.getGoodsVideoList(false)
        }, mBinding.mRvList)
        val typeList = arrayListOf<String>("发布时间降序","发布时间升序","点赞数降序","点赞数升序","评论数降序","评论数升序")
        mRankType = typeList[0]
        mHeaderViewBinding.mTvType.text = mRankType
        mHeaderViewBinding.mTvType.setOnClickListener {
            if (mTypeDialog == null) {
                mTypeDialog = TopTypeDialog(requireContext(), mRankType, typeList, ::onTypeSelectorLister)
            }
            mTypeDialog?.initData()
            mTypeDialog?.show()
        }
    }

    fun changeRankType(rankMode:Int,rankType:Int){
        mPresenter.setRankType(rankMode,rankType)
        mPresenter.getGoodsVideoList(true)
    }

    /**
     * Each label maps to a (rankMode, rankType) pair. Labels come in pairs that share a rankMode
     * of 1, 5 or 7; the first label of each pair sends rankType 1 and the second sends 0. An
     * unknown label updates the text but sends no query.
     */
    private fun onTypeSelectorLister(type: String) {
        mRankType = type
        mHeaderViewBinding.mTvType.text = mRankType
        when (type) {
            "发布时间降序" -> {changeRankType(1,1)}
            "发布时间升序" -> {changeRankType(1,0)}
            "点赞数降序" -> {changeRankType(5,1)}
            "点赞数升序" -> {changeRankType(5,0)}
            "评论数降序" -> {changeRankType(7,1)}
            "评论数升序" -> {changeRankType(7,0)}
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_circle_recycler
    }


    /**
     * Sets the date window first, so both requests that follow use it. The header totals are
     * fetched with the range, and the list is reloaded from page one.
     */
    private fun changeFirstList(startDate: String, endDate:String, range:Int){
        mPresenter.setRangeData(startDate, endDate)
        mPresenter.getGoodsVideoInfo(range)
        mPresenter.getGoodsVideoList(true)
    }

    /**
     * Null totals are shown as 0 before they are formatted.
     */
    override fun onGetVideoInfoSuccess(result: TiktokGoodsDetailVideoInfoBean, range: Int) {
        mHeaderViewBinding.mTvVideoNum.setNumberText(NumberUtils.getNumber(result.videoNum?:0))
        mHeaderViewBinding.mTvLikeNum.setNumberText(NumberUtils.getNumber(result.likeNum?:0))
        mHeaderViewBinding.mTvCommentNum.setNumberText(NumberUtils.getNumber(result.commentNum?:0))
        mHeaderViewBinding.mTvVideoTranspond.setNumberText(NumberUtils.getNumber(result.forwardNum?:0))
    }

    /**
     * On page 1, an empty list clears the data so the empty view shows, and a non-empty list
     * replaces the data and scrolls to the top. Later pages are appended. For example, an empty
     * page 3 keeps the loaded items and ends load-more, while a full page 3 is appended and
     * load-more can fire again.
     */
    override fun onGetVideoListSuccess(resultList: ArrayList<TiktokBaseVideoBean>, pageNo: Int) {
        mVideoAdapter.isUseEmpty(true)
        if (resultList.isEmpty()) {
            if (pageNo == 1) {
                mVideoAdapter.setNewData(null)
            }
            mVideoAdapter.loadMoreEnd()
        } else {
            if (pageNo == 1){
                mVideoAdapter.setNewData(resultList)
                if (resultList.isNotEmpty()) {
                    mBinding.mRvList.scrollToPosition(0)
                }
                mVideoAdapter.loadMoreComplete()
            }else {
                mVideoAdapter.addData(resultList)
                mVideoAdapter.loadMoreComplete()
            }
        }
    }

    /**
     * On failure, load-more is ended, so no further pages are requested until a range or sort
     * change refreshes the list.
     */
    override fun onGetVideoListError() {
        mVideoAdapter.isUseEmpty(true)
        mVideoAdapter.loadMoreEnd()
    }


    /**
     * Numbers that contain the unit characters 万 or 亿 go through AppUtils' spannable formatting,
     * and any other number is set as plain text.
     */
    private fun TextView.setNumberText(text: String){
        this.text = if(text.contains("万") || text.contains("亿")){
            AppUtils.changeNumberSignSpannableString(text)
        }else{
            text
        }
    }

}
