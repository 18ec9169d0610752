/*
 * Shows the goods sold in one live stream as a paged list that the user can sort and filter.
 * start() puts the live id, the sort code and optional filter params into the intent. The
 * lifecycle hooks read them back, merge the params, build the list and the sort popup, and load
 * the first page. Every load goes through loadGoodList to the presenter, which answers through
 * refreshGoodsDataSuccess or showMoreGoodsList. The sort popup, pull-to-refresh, load-more and the
 * filter dialog all share mRankType and mChooseResultParams, so a change made in one carries over
 * to the next request from any of them.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.defaults.DouyinEntryCategoryDefaults
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.live.impl.TikTokBringGoodsContract
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveGoodsBean
import com.talravel.aidata.mvp.tiktok.live.presenter.TikTokBringGoodsPresenter
import com.talravel.aidata.mvp.tiktok.live.view.activity.filter.DouyinLiveCategoryDisplayConvert
import com.talravel.aidata.mvp.tiktok.live.view.activity.filter.TiktokBringGoodsDataFetcher
import com.talravel.aidata.mvp.tiktok.live.view.activity.filter.TiktokBringGoodsFilterItemRegister
import com.talravel.aidata.mvp.tiktok.live.view.activity.filter.TiktokBringGoodsParamsConvert
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LiveDetailGoodsNewAdapter
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.filter_ease.core.base.FilterDialogFragment
import com.talravel.filter_ease.core.model.FilterEntity
import kotlinx.android.synthetic.main.acivity_tiktok_bring_goods.*
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

class TikTokBringGoodsActivity : BaseInjectActivity<TikTokBringGoodsPresenter>(), TikTokBringGoodsContract.View {
    private lateinit var mAdapter: LiveDetailGoodsNewAdapter
    private var mWorkTabTypeAdapter: BaseRankAdapter? = null
    private lateinit var mSingleSortList: MutableList<TikTokGalleryChildItem>
    var mLiveId: String = ""
    /**
     * Only holds until initVariables runs, which replaces it with the intent value or an empty
     * string.
     */
    var mRankType: String = "5" // 默认按直播销量降序

    override fun getLayoutId(): Int = R.layout.acivity_tiktok_bring_goods

    override fun initVariables() {
        super.initVariables()
        mLiveId = intent.getStringExtra(LIVE_ID) ?: ""
        // A missing extra gives "", which matches no sort entry in initConfig.
        mRankType = intent.getStringExtra(RANK_TYPE) ?: ""
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun loadData() {
        loadGoodList(mLiveId, mRankType, true)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        (intent.getSerializableExtra(EXTRA_PARAMS) as? Map<String, Any>)?.let {
            mChooseInitParams.putAll(it)
        }
        // 首次进入时注入默认分类筛选参数
        DouyinEntryCategoryDefaults.applyIfFirstEntry(
            mChooseInitParams,
            intent.hasExtra(EXTRA_PARAMS),
        )
    }

    override fun initWidget() {
        super.initWidget()
        // Order matters: initSingleSort creates mSingleSortList and the sort adapter, and
        // initConfig reads both, so initConfig before it would hit an uninitialized lateinit.
        initBringGoodRv()
        initSingleSort()
        initListeners()
        initConfig()
        setFilterNum()
    }

    private fun initListeners() {
        mTvBack.setOnClickListener { finish() }
        mSwList.setOnRefreshListener {
            loadGoodList(mLiveId, mRankType, true)
        }
        mItvSearch.setOnClickListener {
            val intent = Intent(this, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "liveDetailGoods")
            intent.putExtra("type", "goods")
            val searchDialogEvent = ListSearchBaseMapEvent()
            // The presenter's current request map is handed to the search screen as a sticky
            // event. It is posted before startActivity so the event is already waiting when that
            // screen subscribes.
            searchDialogEvent.anyMap = mPresenter.mMap
            EventBus.getDefault().postSticky(searchDialogEvent)
            startActivity(intent)
        }
        mViewChoose.setOnClickListener {
            //带货筛选图标
            val fragment = mFilterFragment.setFilterData(mapOf("liveId" to mLiveId)) {
                // Map equality compares contents, so confirming an unchanged selection returns
                // here without reloading. Otherwise the map is emptied and refilled in place, the
                // badge is updated and the list reloads from the first page.
                if (mChooseResultParams == it) return@setFilterData
                mChooseResultParams.clear()
                mChooseResultParams.putAll(it)
                setFilterNum()
                loadGoodList(mLiveId, mRankType, true)
            }
            fragment.show(this.supportFragmentManager, getFilterName())
        }
    }

    override fun getFilterName(): String = "抖音直播带货列表"

    /**
     * The fetcher gets a lambda rather than the selector itself, so categorySelector is read from
     * the register only when the fetcher calls it.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        val categoryItemRegister = TiktokBringGoodsFilterItemRegister()
        mFilterFragment.setFilterItemRegister(categoryItemRegister)
            .setDataConvert(DouyinLiveCategoryDisplayConvert())
            .setDataFetcher(TiktokBringGoodsDataFetcher { categoryItemRegister.categorySelector as FilterEntity<*> })
            .setDataParamsConvert(TiktokBringGoodsParamsConvert())
    }

    internal fun setFilterNum() {
        val filterSelectedNum = mFilterFragment.getFilterSelectedNum()
        // Returns when the badge view cannot be found in the inflated layout.
        if (mTvLibChooseNum == null) {
            return
        }
        // Zero selections hides the badge; for example, 3 selections show "3".
        if (filterSelectedNum == 0) {
            mTvLibChooseNum.visibility = View.GONE
        } else {
            mTvLibChooseNum.visibility = View.VISIBLE
            mTvLibChooseNum.text = filterSelectedNum.toString()
        }
    }

    /**
     * Finds the sort entry whose type equals mRankType and highlights it. For example, "7" gives
     * index 4 and the label "直播销售额降序". With no match, index 0 stays highlighted and the label is
     * left empty.
     */
    private fun initConfig() {
        var initContent = ""
        var initIndex = 0
        mSingleSortList.forEachIndexed { index, tikTokGalleryChildItem ->
            if (tikTokGalleryChildItem.type == mRankType) {
                initContent = tikTokGalleryChildItem.name
                initIndex = index
            }
        }
        mWorkTabTypeAdapter?.mSelectedPosition = initIndex
        mWorkTabTypeAdapter?.notifyDataSetChanged()
        mTvRank.text = initContent
    }

    /**
     * Display order does not follow the type codes, because the price codes "3" and "4" come last.
     * Positions are therefore mapped back to codes through this list and never used as codes
     * directly.
     */
    private fun initSingleSort() {
        mSingleSortList = ArrayList()
        mSingleSortList.add(TikTokGalleryChildItem("上架时间降序", type = "1"))
        mSingleSortList.add(TikTokGalleryChildItem("上架时间升序", type = "2"))
        mSingleSortList.add(TikTokGalleryChildItem("直播销量降序", type = "5"))
        mSingleSortList.add(TikTokGalleryChildItem("直播销量升序", type = "6"))
        mSingleSortList.add(TikTokGalleryChildItem("直播销售额降序", type = "7"))
        mSingleSortList.add(TikTokGalleryChildItem("直播销售额升序", type = "8"))
        mSingleSortList.add(TikTokGalleryChildItem("价格降序", type = "3"))
        mSingleSortList.add(TikTokGalleryChildItem("价格升序", type = "4"))

        // The adapter holds only the names, so its positions line up one to one with
        // mSingleSortList.
        mWorkTabTypeAdapter = BaseRankAdapter().apply { setNewData(mSingleSortList.map { it.name }) }
        mWorkTabTypeAdapter?.notifyDataSetChanged()
        mWorkTabTypeAdapter?.setOnItemClickListener { _, _, position ->
            mWorkTabTypeAdapter?.mSelectedPosition = position
            mWorkTabTypeAdapter?.notifyDataSetChanged()
            mTvRank.text = mWorkTabTypeAdapter!!.data[position].toString()
            dismissSortPopView()
            // Stored so that later pull-to-refresh and load-more requests keep the chosen sort.
            // This request restarts from the first page.
            val newRankType = mSingleSortList[position].type
            mRankType = newRankType
            loadGoodList(mLiveId, newRankType, true)
        }
        mRvRank.layoutManager = LinearLayoutManager(this)
        mRvRank.adapter = mWorkTabTypeAdapter

        mViewRank.setOnClickListener {
            // The same button toggles the popup. The shadow view is shown with it so that a tap
            // outside the list closes it.
            if (mRvRank.visibility == View.VISIBLE) {
                //收起
                dismissSortPopView()
            } else {
                //展开
                mRvRank.visibility = View.VISIBLE
                mVRankShadow.visibility = View.VISIBLE
                AnimationUtil.setRankAnimation(mTvRank, mIvDown, true)
            }
        }
        mVRankShadow.setOnClickListener { dismissSortPopView() }
    }

    private fun initBringGoodRv() {
        mAdapter = LiveDetailGoodsNewAdapter(this)
        mRvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mRvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as TiktokLiveGoodsBean
            val coverUrl = item.coverUrl
            val sourceGoodsId = item.sourceGoodsId
            val goodsPrice = item.goodsPrice
            val shopName = item.shopName
            val goodsTitle = item.goodsTitle
            // Both detail paths need the source id, so a missing id only shows an error toast.
            if (sourceGoodsId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            val goodsType = item.goodsType ?: ""
            // A null isRecorded counts as false and goes to the external page.
            if (item.isRecorded == true) {
                //进入应用内商品详情
                KhLog.e(GsonUtil.mGson.toJson(item))
                // Codes "101" and "102" choose the Taobao detail screen; any other code, including
                // a missing one turned into "", chooses the Douyin one. Both get the same extras.
                val intent = if (goodsType == "101" || goodsType == "102") {
                    Intent(this, TaoBaoGoodsDetailActivity::class.java)
                } else {
                    Intent(this, TiktokGoodsDetailActivity::class.java)
                }
                intent.putExtra("itemId", sourceGoodsId)
                intent.putExtra("picUrl", coverUrl)
                intent.putExtra("price", goodsPrice)
                intent.putExtra("shopName", shopName)
                intent.putExtra("title", goodsTitle)
                startActivity(intent)
            } else {
                //跳转外部商品页
                if (goodsType == "101" || goodsType == "102") {
                    //淘宝商品
                    AppUtils.startJumpPage(this, sourceGoodsId, true)
                } else {
                    //抖音商品
                    val url = "https://haohuo.jinritemai.com/views/product/item2?id=${sourceGoodsId}"
                    AppUtils.startJumpToDouyinGoodsDetail(this, url, sourceGoodsId)
                }
            }
        }
        // Inflated with no parent because the adapter attaches it as its empty view. The title is
        // hidden and only the tip text shows.
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null)
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        mAdapter.setEmptyView(emptyView)
        mAdapter.isUseEmpty(true)
        mAdapter.setOnLoadMoreListener({
            // isResetPage stays false, so the presenter continues from its current page.
            loadGoodList(mLiveId,mRankType, isLoadMore = true)
        }, mRvList)
    }

    /**
     * 获取带货列表
     * @param liveId 直播间id
     * @param rankType 排序方式
     * @param isResetPage 是否重置页码
     * @param isLoadMore 是否加载更多
     */
    private fun loadGoodList(liveId: String, rankType: String, isResetPage: Boolean = false, isLoadMore: Boolean = false) {
        // apply changes mChooseResultParams itself, removing any "rankType" key the filter
        // produced, and passes that same map on. The sort is sent only as the separate rankType
        // argument.
        mPresenter.getGoodsList(liveId, rankType, isResetPage, isLoadMore, mChooseResultParams.apply { remove("rankType") })
    }

    override fun refreshGoodsDataSuccess(list: List<TiktokLiveGoodsBean>) {
        // Replaces the whole list and then stops the refresh spinner if a pull-to-refresh started
        // it.
        mAdapter.setNewData(list)
        if (mSwList.isRefreshing) {
            mSwList.isRefreshing = false
        }
    }

    override fun showMoreGoodsList(list: List<TiktokLiveGoodsBean>, noMoreData: Boolean) {
        // When noMoreData is true, the list passed in is not added and the adapter is told the
        // list has ended.
        if (!noMoreData) {
            mAdapter.addData(list)
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.loadMoreEnd()
        }
    }

    private fun dismissSortPopView() {
        // The popup is hidden only if it is showing, but the arrow animation is always reset to
        // its collapsed state.
        if (mRvRank.visibility == View.VISIBLE) {
            mRvRank.visibility = View.GONE
            mVRankShadow.visibility = View.GONE
        }
        AnimationUtil.setRankAnimation(mTvRank, mIvDown, false)
    }

    companion object{
        const val EXTRA_PARAMS = "extra_params"
        const val LIVE_ID = "liveId"
        const val RANK_TYPE = "rank_type"

        fun start(context: Context,liveId: String,rankType: String,map:Map<String,Any>?){
            val intent = Intent(context,TikTokBringGoodsActivity::class.java)
            intent.putExtra(LIVE_ID,liveId)
            intent.putExtra(RANK_TYPE,rankType)
            // The params extra is written only when a map is given, so hasExtra(EXTRA_PARAMS) in
            // inflateChooseInitParams tells whether the caller supplied one.
            map?.let { intent.putExtra(EXTRA_PARAMS,map as Serializable) }
            context.startActivity(intent)
        }

    }
}
