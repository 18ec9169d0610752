/*
 * Shows one shop's live streams: a summary header with four totals over a chosen date range, and
 * below it a sortable list that opens a live's detail screen on tap. Setup reads the shop "id"
 * argument and gives the presenter the shop id, the date range and the sort, then asks it for the
 * totals and the list. Its answers arrive in onGetLiveInfoSuccess, onGetLiveListSuccess and
 * onGetLiveListError. The search and sort controls exist twice, in the header and in a pinned bar,
 * and both copies share one dialog and the mRankType label.
 */
package com.talravel.aidata.mvp.tiktok.shop.view.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentTiktokShopDetailLiveBinding
import com.talravel.aidata.databinding.HeaderTiktokShopDetailLiveBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.aidata.top.view.dialog.TopTypeDialog
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveInfoBean
import com.talravel.aidata.mvp.tiktok.live.view.activity.TiktokLiveDetailActivity
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.tiktok.shop.impl.TiktokShopDetailLiveContract
import com.talravel.aidata.mvp.tiktok.shop.persenter.TiktokShopDetailLivePresenter
import com.talravel.aidata.mvp.tiktok.shop.view.adapter.ShopDetailLiveAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class TiktokShopDetailLiveFragment : BaseInjectFragment<TiktokShopDetailLivePresenter>(),
    TiktokShopDetailLiveContract.View {

    override fun getLayoutId() = R.layout.fragment_tiktok_shop_detail_live
    lateinit var mBinding: FragmentTiktokShopDetailLiveBinding

    private lateinit var mHeaderView: View
    /**
     * Created on the first tap of either sort label and reused afterwards, so both labels drive
     * the same dialog.
     */
    private var mTypeDialog: TopTypeDialog? = null
    private lateinit var mLiveAdapter: ShopDetailLiveAdapter
    /**
     * Holds the label text of the current sort option. The dialog callback matches this text
     * against the option list to pick the presenter's sort codes.
     */
    var mRankType = ""

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokShopDetailLiveBinding::bind)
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
        // A missing or blank id shows a toast and stops setup, so nothing is requested or built.
        val id = arguments?.getString("id", "")

        if (id.isNullOrBlank()) {
            ToastUtils.showToast(getString(R.string.system_error))
            return
        }

        mPresenter.setShopId(id)
        // Gives the presenter the default sort before the first load. This pair is the one mapped
        // below to list[0], the first label shown.
        mPresenter.setRankType(1, 1)
        mHeaderView = layoutInflater.inflate(R.layout.header_tiktok_shop_detail_live, null)
        mHeaderView.let { header ->
            val binding = HeaderTiktokShopDetailLiveBinding.bind(header)
            binding.mViewSearch.setOnClickListener {
                val intent = Intent(activity, TikTokSearchActivity::class.java)
                intent.putExtra("enterType", "shopDetailLive")
                intent.putExtra("type", "live")
                // The sticky post goes out before startActivity so that the search screen,
                // subscribing later, still receives the presenter's current query parameters.
                val stickyEvent = ListSearchBaseMapEvent()
                stickyEvent.anyMap = mPresenter.getParam()
                EventBus.getDefault().postSticky(stickyEvent)
                startActivity(intent)
            }
            // The pinned bar's search entry does the same thing as the header's.
            mBinding.mViewSearchs.setOnClickListener {
                val intent = Intent(activity, TikTokSearchActivity::class.java)
                intent.putExtra("enterType", "shopDetailLive")
                intent.putExtra("type", "live")
                val stickyEvent = ListSearchBaseMapEvent()
                stickyEvent.anyMap = mPresenter.getParam()
                EventBus.getDefault().postSticky(stickyEvent)
                startActivity(intent)
            }

            // Every option uses yesterday as the end date and passes its length in days. That
            // number goes to getLiveInfo; for example, mRb7Day sends the date from
            // getSevenBeforeDate, yesterday and 7.
            binding.mRgTime.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.mRbYesterday -> {
                        changeFirstList(
                            DateUtils.getYesterdayDate(),
                            DateUtils.getYesterdayDate(), 1
                        )
                    }

                    R.id.mRb7Day -> {
                        changeFirstList(
                            DateUtils.getSevenBeforeDate(),
                            DateUtils.getYesterdayDate(), 7
                        )
                    }

                    R.id.mRb30Day -> {
                        changeFirstList(
                            DateUtils.getMonthBeforeDayDate(),
                            DateUtils.getYesterdayDate(), 30
                        )
                    }

                    R.id.mRb90Day -> {
                        changeFirstList(
                            DateUtils.getNinetyBeforeDate(),
                            DateUtils.getYesterdayDate(), 90
                        )
                    }
                }
            }
            // The listener is attached first, so this check fires it and triggers the first load
            // with the 30-day range.
            binding.mRgTime.check(R.id.mRb30Day)
            // Show the pinned title bar once the header's marker view scrolls above the list top
            mBinding.mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Compares on-screen Y positions. Once the header's mViewSlip marker rises
                    // above the list's top edge, the header's controls have scrolled away, so the
                    // pinned mClTitles bar is shown. Otherwise it is hidden.
                    val location = IntArray(2)
                    binding.mViewSlip.getLocationOnScreen(location)
                    val rvLocation = IntArray(2)
                    mBinding.mRvList.getLocationOnScreen(rvLocation)
                    if (location[1] < rvLocation[1]) {
                        mBinding.mClTitles.visibility = View.VISIBLE
                    } else {
                        mBinding.mClTitles.visibility = View.GONE
                    }
                }
            })
            mLiveAdapter = ShopDetailLiveAdapter(this)
            // Adding the header to the adapter makes the totals and controls scroll as the list's
            // first row.
            mLiveAdapter.addHeaderView(header)
            mBinding.mRvList.layoutManager = LinearLayoutManager(context)
            mBinding.mRvList.adapter = mLiveAdapter
            mBinding.mRvList.background = AppUtils.getDrawable(R.color.gray_fb)

            mLiveAdapter.setOnItemClickListener { adapter, view, position ->
                val bean = mLiveAdapter.data[position]
                val intent = Intent(activity, TiktokLiveDetailActivity::class.java)
                intent.putExtra("id", bean?.liveId ?: "")
                intent.putExtra("title", bean?.liveTitle ?: "")
                intent.putExtra("coverUrl", bean?.coverUrl ?: "")
                startActivity(intent)
            }

            val inflate = layoutInflater.inflate(R.layout.layout_base_empty, null)
            LayoutBaseEmptyBinding.bind(inflate).let {
                it.mTvNoPictureTitle.visibility = View.GONE
                it.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
            }
            mLiveAdapter.emptyView = inflate
            // The empty view stays off until a result or an error arrives, so an empty message
            // does not show before loading. setHeaderAndEmpty keeps the header visible alongside
            // the empty view.
            mLiveAdapter.isUseEmpty(false)
            mLiveAdapter.setHeaderAndEmpty(true)

            val list = ArrayList<String>()
            list.add("开播时间降序")
            list.add("开播时间升序")
            list.add("合作直播销量降序")
            list.add("合作直播销量升序")
            list.add("合作直播销售额降序")
            list.add("合作直播销售额升序")
            // The first option (start time, descending) matches the setRankType(1, 1) sent
            // earlier, so the label and the request agree.
            mRankType = list[0]
            binding.mTvType.text = mRankType
            mBinding.mTvTypes.text = mRankType
            binding.mTvType.setOnClickListener {
                if (mTypeDialog == null) {
                    // The callback updates both labels and sends the codes for the chosen text.
                    // The first number picks the field (1 start time, 3 sales volume, 4 sales
                    // amount) and the second the direction (1 descending, 0 ascending). For
                    // example, list[3], sales volume ascending, gives (3, 0).
                    mTypeDialog = TopTypeDialog(requireContext(), mRankType, list) {
                        mRankType = it
                        mBinding.mTvTypes.text = mRankType
                        binding.mTvType.text = mRankType
                        when (mRankType) {
                            list[5] -> changeRankType(4, 0)
                            list[4] -> changeRankType(4, 1)

                            list[1] -> changeRankType(1, 0)
                            list[0] -> changeRankType(1, 1)

                            list[3] -> changeRankType(3, 0)
                            list[2] -> changeRankType(3, 1)
                        }
                    }
                }
                // initData runs before every show, including reuse of the existing dialog.
                mTypeDialog?.initData()
                mTypeDialog?.show()
            }
            mBinding.mTvTypes.setOnClickListener {
                if (mTypeDialog == null) {
                    mTypeDialog = TopTypeDialog(requireContext(), mRankType, list) {
                        mRankType = it
                        binding.mTvType.text = mRankType
                        mBinding.mTvTypes.text = mRankType
                        when (mRankType) {
                            list[5] -> changeRankType(4, 0)
                            list[4] -> changeRankType(4, 1)

                            list[1] -> changeRankType(1, 0)
                            list[0] -> changeRankType(1, 1)

                            list[3] -> changeRankType(3, 0)
                            list[2] -> changeRankType(3, 1)
                        }
                    }
                }
                mTypeDialog?.initData()
                mTypeDialog?.show()
            }
        }
    }

    /**
     * Sets the range first, because both requests read it. The list request also uses whatever
     * sort is currently set.
     */
    private fun changeFirstList(startDate: String, endDate: String, range: Int) {
        mPresenter.setRangeData(startDate, endDate)
        mPresenter.getLiveInfo(range)
        mPresenter.getLiveList()
    }

    /**
     * Binds the kept header view again on each call. Missing counts default to 0. The sales amount
     * goes through getAmountNumber, while the three counts use getNumber. The range argument is
     * not read here.
     */
    override fun onGetLiveInfoSuccess(result: TiktokGoodsLiveInfoBean, range: Int) {
        mHeaderView.let { header ->
            val binding = HeaderTiktokShopDetailLiveBinding.bind(header)
            setNumberText(binding.mTvLiveNum, NumberUtils.getNumber(result.liveNum ?: 0))
            setNumberText(binding.mTvGoodsNum, NumberUtils.getNumber(result.itemNum ?: 0))
            setNumberText(binding.mTvSale, NumberUtils.getNumber(result.saleVolume ?: 0))
            setNumberText(binding.mTvSaleAmount, NumberUtils.getAmountNumber(result.saleAmount ?: 0))
        }
    }

    override fun onGetLiveListSuccess(resultList: ArrayList<TiktokBaseLiveBean>) {
        mLiveAdapter.isUseEmpty(true)
        // Turning the empty view on here means an empty result shows the tip text under the
        // header.
        mLiveAdapter.setNewData(resultList)
    }

    override fun onGetLiveListError() {
        mLiveAdapter.isUseEmpty(true)
        // Passing null clears any earlier rows, so after a failed load the empty view shows
        // instead of stale data.
        mLiveAdapter.setNewData(null)
    }

    private fun setNumberText(view: TextView, text: String) {
        // Only formatted numbers with a ten-thousand or hundred-million unit character get the
        // spannable from AppUtils. For example, "1.2万" is converted, while "356" is set as plain
        // text.
        view.text =
            if (text.contains("万") || text.contains("亿")) {
                AppUtils.changeNumberSignSpannableString(text)
            } else {
                text
            }
    }

    /**
     * Changing the sort reloads only the list. The date range and the header totals stay as they
     * were.
     */
    internal fun changeRankType(rankStatus: Int, rankType: Int) {
        mPresenter.setRankType(rankStatus, rankType)
        mPresenter.getLiveList()
    }
}
