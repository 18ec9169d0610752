/*
 * Shows a paged list of streamers linked to one goods item, under a header that holds a search
 * entry, a time-range radio group and a sort selector. initWidget reads the "itemId" and "type"
 * arguments, passes them to the presenter, then builds the header and the adapter. Each time-range
 * or sort change writes new parameters into the presenter and asks it to reload from page one.
 * Results come back through onGetGoodsListSuccess or onGetGoodsListError, which replace or append
 * the adapter data and set its load-more state. The "type" argument, which defaults to 1, picks
 * both the adapter variant and the set of sort labels offered.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.HeaderTiktokGoodsDetailAutherSubBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.LayoutCircleRecyclerBinding
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.top.view.dialog.TopTypeDialog
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailAutherContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailAutherPresenter
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokGoodsDetailSubAutherAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class TikTokGoodsDetailAutherSubFragment : BaseInjectFragment<TiktokGoodsDetailAutherPresenter>(),
    TiktokGoodsDetailAutherContract.View {
    private lateinit var mHostAdapter: TiktokGoodsDetailSubAutherAdapter
    private var mTypeDialog: TopTypeDialog? = null
    /**
     * Holds the label now shown in the sort selector. The dialog callback matches it against the
     * label list to choose the presenter's sort codes.
     */
    var mRankType = ""
    private lateinit var mBinding: LayoutCircleRecyclerBinding
    private lateinit var mHeaderView: View
    lateinit var mHeaderViewBinding: HeaderTiktokGoodsDetailAutherSubBinding


    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The delegate binds the inflated layout_circle_recycler view. Copying it into mBinding
        // lets the rest of the class use it directly.
        val binding: LayoutCircleRecyclerBinding by viewBinding(LayoutCircleRecyclerBinding::bind)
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
        val itemId = arguments?.getString("itemId", "")
        // With a missing or blank item id, the fragment shows a toast and returns before the
        // header, adapter and sort selector are built. In that case mHostAdapter and
        // mHeaderViewBinding stay unset.
        if (itemId.isNullOrBlank()) {
            ToastUtils.showToast(getString(R.string.system_error))
            return
        }
        val type = arguments?.getInt("type", 1) ?: 1
        mPresenter.initBaseParam(itemId, type)
        // Starts with sort code 1 and order 1, which matches the first label that setRankType
        // shows below.
        mPresenter.setRankType(1, 1)
        mHeaderViewBinding =
            HeaderTiktokGoodsDetailAutherSubBinding.inflate(layoutInflater)
        mHeaderView = mHeaderViewBinding.root
        // The presenter's current parameter map is posted as a sticky EventBus event before the
        // search activity starts. Being sticky, it stays available to the search screen even
        // though that screen subscribes after the post.
        mHeaderViewBinding.mViewSearch.setOnClickListener {
            val intent = Intent(activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "goodsDetailHost")
            intent.putExtra("type", "host")
            val event =
                ListSearchBaseMapEvent()
            event.anyMap = mPresenter.getParam()
            EventBus.getDefault().postSticky(event)
            startActivity(intent)
        }
        // Every range ends at yesterday. The start moves back 7, 30 or 90 days, or equals
        // yesterday for the one-day range. The third argument is not passed on to the presenter.
        mHeaderViewBinding.mRgTime.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.m_rb_yesterday -> {
                    changeFirstList(
                        DateUtils.yesterdayDate,
                        DateUtils.yesterdayDate,
                        1
                    )
                }
                R.id.m_rb_seven_day -> {
                    changeFirstList(
                        DateUtils.sevenBeforeDate,
                        DateUtils.yesterdayDate,
                        7,
                    )
                }
                R.id.m_rb_month -> {
                    changeFirstList(
                        DateUtils.monthBeforeDayDate,
                        DateUtils.yesterdayDate,
                        30,
                    )
                }
                R.id.m_rb_ninety_day -> {
                    changeFirstList(
                        DateUtils.ninetyBeforeDate,
                        DateUtils.yesterdayDate,
                        90,
                    )
                }
            }
        }
        //默认时间
        mHeaderViewBinding.mRgTime.check(R.id.m_rb_month)
        // The adapter gets the fragment and the same type that chose the label set. The header is
        // added before the adapter is attached to the list.
        mHostAdapter = TiktokGoodsDetailSubAutherAdapter(this, type)
        mHostAdapter.addHeaderView(mHeaderView)
        mBinding.mRvList.background = AppUtils.getDrawable(R.color.gray_fb)
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mHostAdapter
        // A tapped row is cast to TiktokBaseHostBean, and its streamerId opens the host detail
        // screen. The position indexes adapter.data, which holds no header entry.
        mHostAdapter.setOnItemClickListener { adapter, view, position ->
            val hostBean = adapter.data[position] as TiktokBaseHostBean
            val intent = Intent(activity, TikTokHostDetailActivity::class.java)
            intent.putExtra("id", hostBean.streamerId)
            startActivity(intent)
        }
        val binding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        binding.mTvNoPictureTitle.visibility = View.GONE
        binding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        // setHeaderAndEmpty keeps the header shown beside the empty view, so the time and sort
        // controls stay usable when no rows come back.
        mHostAdapter.setEmptyView(binding.root)
        mHostAdapter.isUseEmpty(true)
        mHostAdapter.setHeaderAndEmpty(true)
        setRankType(type)
    }

    /**设置切换排序*/
    private fun setRankType(type: Int) {
        // For type 1 the labels sort by cooperation sales (code 3) and fan count (code 6). Any
        // other type sorts by cooperation likes (5) and comments (7). Descending labels pass order
        // 1, ascending labels pass 0, and the first label falls to the else branch with (1, 1).
        // Example: choosing the fan-count ascending label calls changeRankType(6, 0).
        if (type == 1) {
            val typeList = arrayListOf(
                "最新合作",
                "合作销量降序",
                "合作销量升序",
                "粉丝数降序",
                "粉丝数升序"
            )
            mRankType = typeList[0]
            mHeaderViewBinding.mTvType.text = mRankType
            mHeaderViewBinding.mTvType.setOnClickListener {
                // The dialog is built only on the first click, using the label current at that
                // moment. Later clicks reuse the same instance and call initData before show.
                if (mTypeDialog == null)
                    mTypeDialog = TopTypeDialog(
                        requireContext(),
                        mRankType,
                        typeList
                    ) {
                        mRankType = it
                        mHeaderViewBinding.mTvType.text = mRankType
                        when (mRankType) {
                            "合作销量降序" -> {
                                changeRankType(3, 1)
                            }
                            "合作销量升序" -> {
                                changeRankType(
                                    3,
                                    0
                                )
                            }
                            "粉丝数降序" -> {
                                changeRankType(6, 1)
                            }
                            "粉丝数升序" -> {
                                changeRankType(6, 0)
                            }
                            else -> {
                                changeRankType(1, 1)
                            }
                        }
                    }
                mTypeDialog?.initData()
                mTypeDialog?.show()
            }
        } else {
            val typeList = arrayListOf(
                "最新合作",
                "合作点赞数降序",
                "合作点赞数升序",
                "合作评论数降序",
                "合作评论数升序"
            )
            mRankType = typeList[0]
            mHeaderViewBinding.mTvType.text = mRankType
            mHeaderViewBinding.mTvType.setOnClickListener {
                if (mTypeDialog == null)
                    mTypeDialog = TopTypeDialog(
                        requireContext(),
                        mRankType,
                        typeList
                    ) {
                        mRankType = it
                        mHeaderViewBinding.mTvType.text = mRankType
                        when (mRankType) {
                            "合作点赞数降序" -> {
                                changeRankType(5, 1)
                            }
                            "合作点赞数升序" -> {
                                changeRankType(
                                    5,
                                    0
                                )
                            }
                            "合作评论数降序" -> {
                                changeRankType(7, 1)
                            }
                            "合作评论数升序" -> {
                                changeRankType(7, 0)
                            }
                            else -> {
                                changeRankType(1, 1)
                            }
                        }
                    }
                mTypeDialog?.initData()
                mTypeDialog?.show()
            }
        }
    }

    /**
     * Stores the new sort codes in the presenter, then reloads. Passing true asks for the first
     * page, while load-more passes false.
     */
    fun changeRankType(rankStatus: Int, rankType: Int) {
        mPresenter.setRankType(rankStatus, rankType)
        mPresenter.getGoodsStreamerList(true)
    }

    /**
     * Changes only the date range held by the presenter; the sort codes set earlier stay as they
     * were. It then reloads from the first page.
     */
    private fun changeFirstList(beginTime: String, endTime: String, timeSize: Int) {
        mPresenter.setRangeData(beginTime, endTime)
        mPresenter.getGoodsStreamerList(true)
    }


    override fun getLayoutId(): Int {
        return R.layout.layout_circle_recycler
    }

    /**
     * A failed request ends load-more, so the adapter stops asking for further pages.
     */
    override fun onGetGoodsListError() {
        mHostAdapter.loadMoreEnd()
    }

    override fun onGetGoodsListSuccess(
        resultList: java.util.ArrayList<TiktokBaseHostBean>,
        pageNo: Int
    ) {
        // An empty first page clears the list so the empty view appears. An empty later page only
        // marks the end of loading.
        if (resultList.isEmpty()) {
            if (pageNo == 1) {
                mHostAdapter.setNewData(null)
            }
            mHostAdapter.loadMoreEnd()
            return
        }
        // The first page replaces all rows and re-registers the load-more listener, which fetches
        // the next page with false. It also scrolls to the top, so a new range or sort starts at
        // the first row.
        if (pageNo == 1) {
            mHostAdapter.setNewData(null)
            mHostAdapter.setNewData(resultList)
            mHostAdapter.setOnLoadMoreListener({ mPresenter.getGoodsStreamerList(false) },
                mBinding.mRvList)
            if (resultList.isNotEmpty()) {
                mBinding.mRvList.scrollToPosition(0)
            }
            mHostAdapter.loadMoreComplete()
        } else {
            // Later pages are appended after the existing rows. loadMoreComplete then lets the
            // next scroll to the bottom trigger another fetch.
            mHostAdapter.addData(resultList)
            mHostAdapter.loadMoreComplete()
        }
    }

}
