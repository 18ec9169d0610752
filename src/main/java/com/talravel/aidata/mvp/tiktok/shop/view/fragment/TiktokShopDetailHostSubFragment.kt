/*
 * Shows a paged list of hosts for a shop, filtered by a date range and a sort order that the user
 * picks. initWidget copies the "id" and "title" arguments into the fragment and the presenter,
 * then builds the adapter and the rank picker. The title decides which rank labels appear, the
 * adapter's type and the sort codes sent. Each date change writes startDate and endDate into both
 * the fragment's map and the presenter's map and calls getHostList(true). Scrolling to the end
 * calls getHostList(false), and the presenter hands each page back through onHostDataSuc.
 */
package com.talravel.aidata.mvp.tiktok.shop.view.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentTiktokBaseBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.tiktok.shop.impl.ShopDetailHostSubContract
import com.talravel.aidata.mvp.tiktok.shop.persenter.ShopDetailHostSubPresenter
import com.talravel.aidata.mvp.tiktok.shop.view.adapter.ShopDetailHostAdapter
import com.talravel.aidata.mvp.zhikuan.toplist.view.dialog.DesignCategoryDialog
import com.talravel.aidata.utils.DateUtils
import org.greenrobot.eventbus.EventBus

class TiktokShopDetailHostSubFragment : BaseInjectFragment<ShopDetailHostSubPresenter>(), ShopDetailHostSubContract.View {

    /**
     * Holds only the startDate and endDate keys, which setDate writes. getDate reads from it; the
     * presenter keeps its own map for the query.
     */
    val mMap: HashMap<String, String> = HashMap()
    var mTitle = ""
    private var mRankTypeDialog: DesignCategoryDialog? = null
    private var mId: String = ""
    private lateinit var mAdapter: ShopDetailHostAdapter
    lateinit var mBinding: FragmentTiktokBaseBinding

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokBaseBinding::bind)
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

        // Missing arguments become empty strings. mTitle must be set before initHostAdapter and
        // initRank, since both branch on it.
        mId = arguments?.getString("id") ?: ""
        mPresenter.mId = mId
        mTitle = arguments?.getString("title") ?: ""
        mPresenter.mType = mTitle
        initHostAdapter()
        initRank()


        // These check states are set before the change listener is attached, so they start no
        // request. The first fetch comes from loadData.
        mBinding.mRbAll.isChecked = false
        mBinding.mRbAll.visibility = View.GONE
        mBinding.mRbMonth.isChecked = true
        mBinding.mRbYesterday.isChecked = false
        mBinding.mRgTime.findViewById<View>(R.id.mRbSeven).visibility = View.VISIBLE
        mBinding.mRgTime.findViewById<View>(R.id.mRbNinety).visibility = View.VISIBLE

        mBinding.mHSv.visibility = View.VISIBLE
        // Every option ends at yesterday and only the start moves. For example, the seven option
        // sends sevenBeforeDate through yesterdayDate.
        mBinding.mRgTime.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.mRbYesterday -> {
                    setDate(
                        DateUtils.yesterdayDate,
                        DateUtils.yesterdayDate
                    )
                }
                R.id.mRbSeven -> {
                    setDate(
                        DateUtils.sevenBeforeDate,
                        DateUtils.yesterdayDate
                    )
                }
                R.id.mRbMonth -> {
                    setDate(
                        DateUtils.monthBeforeDayDate,
                        DateUtils.yesterdayDate
                    )
                }
                R.id.mRbNinety -> {
                    setDate(
                        DateUtils.ninetyBeforeDate,
                        DateUtils.yesterdayDate
                    )
                }
            }
        }
        mBinding.mTvChoose.visibility = View.GONE
        mBinding.mTvIconChoose.visibility = View.GONE
        // The event is posted as sticky before the search screen starts, so that screen can still
        // receive the presenter's current filter map after it registers.
        mBinding.mViewSearch.setOnClickListener {
            val intent = Intent(activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "shopDetailHost")
            intent.putExtra("type", "host")
            val event = ListSearchBaseMapEvent()
            event.anyMap = mPresenter.mMap
            EventBus.getDefault().postSticky(event)
            startActivity(intent)
        }
    }

    override fun loadData() {
        // The first range starts 30 days back and ends yesterday. setDate then triggers the first
        // fetch.
        val startDate = DateUtils.getDate(-30)
        val endDate = DateUtils.yesterdayDate

        setDate(startDate, endDate)
    }

    private fun initRank() {
        // Only the exact title "直播合作" picks the live rank labels. Any other title, including an
        // empty one, gets the video labels.
        val list = if (mTitle == "直播合作") {
            resources.getStringArray(R.array.array_tiktok_shop_detail_host_live_rank)
                .toList()
        } else {
            resources.getStringArray(R.array.array_tiktok_shop_detail_host_video_rank)
                .toList()
        }

        // Needs a non-empty array, because the first label is shown by default.
        mBinding.mTvRank.text = list[0]
        mBinding.mViewRank.setOnClickListener {
            mRankTypeDialog = DesignCategoryDialog(
                requireContext(),
                R.layout.dialog_sale_trend_type,
                list,
                mBinding.mTvRank.text.toString()
            ) {
                mBinding.mTvRank.text = it
                // The chosen label's position maps to a pair of sort codes. For example, the
                // fourth label gives ("1","5") for a video title and ("1","3") for a live title. A
                // label not found in the list (index -1) falls to the else branch.
                when (list.indexOf(it)) {
                    0 -> mPresenter.setSort( "1", "1")
                    1 -> mPresenter.setSort("1", "2")
                    2 -> mPresenter.setSort("0", "2")
                    3 -> mPresenter.setSort("1", if (mTitle != "直播合作") "5" else "3")
                    else -> mPresenter.setSort("0", if (mTitle != "直播合作") "5" else "3")
                }
            }
            mRankTypeDialog!!.show()
        }
    }

    private fun initHostAdapter() {
        mAdapter = ShopDetailHostAdapter(this)
        mAdapter.mType = if (mTitle == "直播合作") "1" else "2" // 1-直播合作 2-视频合作
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position] as TiktokBaseHostBean
            val intent = Intent(activity, TikTokHostDetailActivity::class.java)
            intent.putExtra("id", item.streamerId)
            startActivity(intent)
        }
        // The empty view is attached but turned off, so it stays hidden until a response reports
        // no data.
        setEmptyView()
        mAdapter.isUseEmpty(false)
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mPresenter.getHostList(false)
        }, mBinding.mRvList)
    }

    private fun setEmptyView() {
        val binding =
            LayoutBaseEmptyBinding.bind(layoutInflater.inflate(R.layout.layout_base_empty, null, false))
        binding.mTvNoPictureTitle.visibility = View.GONE
        binding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mAdapter.setEmptyView(binding.root)
        mAdapter.isUseEmpty(false)
    }

    override fun onHostDataSuc(pageNo: Int, list: ArrayList<TiktokBaseHostBean>?) {
        // For a null or empty result, page 1 clears the rows, while a later page keeps the rows
        // already loaded. In both cases loadMoreEnd stops further paging.
        if (list.isNullOrEmpty()) {

            if (pageNo == 1) {
                mAdapter.setNewData(null)
            }
            mAdapter.isUseEmpty(true)
            mAdapter.loadMoreEnd()
            return
        }
        // Page 1 replaces the list and later pages append to it. loadMoreComplete re-arms
        // load-more for the next page.
        if (pageNo == 1) {
            mAdapter.setNewData(list)
        } else {
            mAdapter.addData(list)
        }
        mAdapter.isUseEmpty(false)
        mAdapter.loadMoreComplete()
    }

    /**
     * Both maps get the same dates before the fetch, so the presenter's query and getDate stay in
     * step.
     */
    fun setDate(startDate: String, endDate: String) {
        mMap["startDate"] = startDate
        mMap["endDate"] = endDate
        mPresenter.mMap["startDate"] = startDate
        mPresenter.mMap["endDate"] = endDate
        mPresenter.getHostList(true)
    }

    /**
     * Returns an empty string until setDate has run.
     */
    fun getDate(): String {
        return mMap["startDate"] ?: ""
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_base
    }
}
