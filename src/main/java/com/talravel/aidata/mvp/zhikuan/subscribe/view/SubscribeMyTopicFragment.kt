/*
 * Shows the user's subscribed topics in a paged list, with a header that holds the subscription
 * count and a category selector. loadData asks the presenter for the first page and the count, and
 * the presenter answers through the contract callbacks. Those callbacks fill or extend the adapter
 * and set its load-more state. Picking a category in the dialog re-initialises the presenter and
 * reloads page one. EventBus events about subscription changes either patch the loaded items or
 * trigger a full reload, and registration lasts from initWidget to onDestroyView.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view

import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.subscribe.impl.SubscribeMyTopicContract
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeBloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeTopicStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.zhikuan.subscribe.presenter.SubscribeMyTopicPresent
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.SubscribeMyTopicAdapter
import com.talravel.aidata.mvp.zhikuan.topic.view.fragment.FashionTopicFragment
import com.talravel.aidata.mvp.zhikuan.topic.view.fragment.TopicDetailFragment
import com.talravel.aidata.mvp.zhikuan.trend.view.dialog.CategoryDialog
import com.talravel.aidata.utils.AppUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SubscribeMyTopicFragment : BaseZkInjectFragment<SubscribeMyTopicPresent>(),
    SubscribeMyTopicContract.View {
    /**
     * Assigned in initWidget, so any presenter callback that arrives before then fails on first
     * access.
     */
    private lateinit var mSubcribeMyTopicAdapter: SubscribeMyTopicAdapter
    private var mCategoryTypeDialog: CategoryDialog? = null
    /**
     * Name of the selected category, shown in both category titles and passed to the presenter;
     * set to "全部订阅" in initWidget.
     */
    private var mRankType = ""
    /**
     * Options for the category dialog; showDialog dereferences it with !!, so initWidget must have
     * set it first.
     */
    private var mCategoryWindowData: ItemTreeValueBean? = null
    /**
     * Header attached to the adapter; count and category title also exist in the fragment layout,
     * so each update writes both copies.
     */
    private var mHeaderView: View? = null

    /**
     * An empty first page turns on the empty view, shows mHeaderBrand, clears the items and stops
     * further load-more.
     */
    override fun onListResultEmptyError() {
        mSubcribeMyTopicAdapter.isUseEmpty(true)
        requireView().findViewById<View>(R.id.mHeaderBrand).visibility = View.VISIBLE
        mSubcribeMyTopicAdapter.setNewData(null)
        mSubcribeMyTopicAdapter.loadMoreEnd()
    }

    override fun onNewListResult(list: MutableList<TopicBean>?, noMore: Boolean) {
        // The empty view stays off after initWidget so no placeholder shows before the first
        // answer; every result handler switches it on.
        mSubcribeMyTopicAdapter.isUseEmpty(true)
        mSubcribeMyTopicAdapter.setNewData(list)
        if (list.isNullOrEmpty())
            requireView().findViewById<View>(R.id.mHeaderBrand).visibility = View.VISIBLE
        else {
            requireView().findViewById<View>(R.id.mHeaderBrand).visibility = View.GONE
        }
        // noMore ends paging for good; otherwise loadMoreComplete lets the next scroll to the
        // bottom fire the listener again.
        if (noMore) mSubcribeMyTopicAdapter.loadMoreEnd() else mSubcribeMyTopicAdapter.loadMoreComplete()
    }

    override fun onAddListResult(list: MutableList<TopicBean>?, noMore: Boolean) {
        // A null next page appends nothing but still settles the load-more state below.
        list?.let {
            mSubcribeMyTopicAdapter.isUseEmpty(true)
            mSubcribeMyTopicAdapter.addData(it)
        }
        if (noMore) mSubcribeMyTopicAdapter.loadMoreEnd() else mSubcribeMyTopicAdapter.loadMoreComplete()
    }

    override fun onListResultNextError() {
        mSubcribeMyTopicAdapter.loadMoreFail()
        mSubcribeMyTopicAdapter.loadMoreEnd()
    }

    override fun bindInfoData(result: SubscribeBloggerInfoBean?) {
        // A missing result or missing field counts as 0.
        var maxCount = result?.topicLimit?.toInt() ?: 0

        var subCount = result?.topicNum ?: 0

        val subString = SpannableStringBuilder()
        subString.append("当前订阅")
        val countTxt = "${subCount}"
        subString.append(countTxt)
        // The span starts at 4, the length of the four-character prefix; with subCount 12 the text
        // has 6 characters and indices 4 to 6 colour "12".
        subString.setSpan(
            ForegroundColorSpan(AppUtils.getColor(R.color.gray_1f)),
            4, 4 + countTxt.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextView>(R.id.mTvCount)?.apply {
            text = subString
        }
        requireView().findViewById<TextView>(R.id.mTvCount)?.apply {
            movementMethod = LinkMovementMethod.getInstance()
        }
        // Puts the same counted text into the header's copy of mTvCount.
        mHeaderView?.apply {
            findViewById<TextView>(R.id.mTvCount)?.apply {
                text = subString
            }
            requireView().findViewById<TextView>(R.id.mTvCount)?.apply {
                movementMethod = LinkMovementMethod.getInstance()
            }
        }

    }

    override fun initInject() {
        super.initInject()
        // Runs this fragment's component injection before initPresenter attaches the view.
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Registers this fragment as the view that receives the presenter's list and info results.
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        attachRootRecyclerView(requireView().findViewById(R.id.mRvList))
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this)
        requireView().findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(activity)
        mSubcribeMyTopicAdapter =
            SubscribeMyTopicAdapter(this, R.layout.item_subscribe_my_topic)
        requireView().findViewById<RecyclerView>(R.id.mRvList).adapter = mSubcribeMyTopicAdapter

        // Opens the topic detail with content and id, using empty strings for nulls; if the parent
        // is not a BaseZkFragment, nothing opens.
        mSubcribeMyTopicAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mSubcribeMyTopicAdapter.data[position]
            val fragment = TopicDetailFragment()
            fragment.initTopic(bean?.content ?: "", bean?.topicId ?: "")
            (parentFragment as? BaseZkFragment)?.start(fragment)
        }

        // Next-page results come back through onAddListResult or onListResultNextError.
        mSubcribeMyTopicAdapter.setOnLoadMoreListener({
            mPresenter.getNextPageSearch()
        }, requireView().findViewById(R.id.mRvList))


        // Passes whether the topic is subscribed now, together with its id.
        mSubcribeMyTopicAdapter.setOnSubscribeChangeListener { bean ->
            mPresenter.changSubscribeStatus(bean.currentSubscribed == 1, bean.topicId, 11)
        }

        // Inflated against the list for its layout params but not attached; the adapter shows it
        // as its empty view.
        val statusView = layoutInflater.inflate(
            R.layout.layout_subscribe_topic_empty,
            requireView().findViewById(R.id.mRvList), false
        )
        statusView.findViewById<TextView>(R.id.mTvSubscribe).setOnClickListener {
            // Ignores rapid repeated taps.
            if (AppUtils.isFastClick()) return@setOnClickListener
            (parentFragment as? BaseZkFragment)?.start(FashionTopicFragment())
        }

        mHeaderView = layoutInflater.inflate(R.layout.header_subscribe_brand, null)

        // Here mRankType is still empty; the second call after the categories are set writes the
        // real title.
        initHeaderView()

        mSubcribeMyTopicAdapter.setHeaderView(mHeaderView)
        mSubcribeMyTopicAdapter.setEmptyView(statusView)
        mSubcribeMyTopicAdapter.isUseEmpty(false)

        // The two choices offered by the dialog, in display order.
        val category = ArrayList<ChildrenBean>().apply {
            add(ChildrenBean(null, "全部订阅"))
            add(ChildrenBean(null, "最近更新"))
        }
        mCategoryWindowData = ItemTreeValueBean(category, "")
        mRankType = "全部订阅"
        initHeaderView()

    }

    private fun initHeaderView() {
        val mTvCategoryTitle = requireView().findViewById<TextView>(R.id.mTvCategoryTitle)
        mTvCategoryTitle.text = mRankType
        requireView().findViewById<View>(R.id.mViewCategory).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showDialog()
            }
        })
        mHeaderView?.apply {
            findViewById<TextView>(R.id.mTvCategoryTitle)?.apply {
                text = mRankType

            }
            findViewById<View>(R.id.mViewCategory).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    showDialog()
                }
            })
        }

    }

    /**
     * Starts both requests at once: the first page of topics and the subscription count.
     */
    override fun loadData() {
        mPresenter.getFirstPage()
        mPresenter.getSubscribeBloggerInfo(false)
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeTopicStatusChangeEventBean){
        // Changes made on the "SubscribeTopic" page are applied in place to matching loaded items;
        // any other source reloads page one and the count.
        if (event.fromPage == "SubscribeTopic") {
            mSubcribeMyTopicAdapter.data.forEach { bean ->
                val subscribed = if (event.isSubscribed) 1 else 0
                if (bean.topicId==event.topicId){
                    bean.currentSubscribed = subscribed
                    mSubcribeMyTopicAdapter.notifyDataSetChanged()
                }
                mPresenter.getSubscribeBloggerInfo(false)
            }
        } else {
            mPresenter.getFirstPage()
            mPresenter.getSubscribeBloggerInfo(false)
        }
    }

    override fun initStatusBar(viewStatus: View) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_subscribe_my_brand
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops delivery, because the handlers touch the adapter and presenter of a view that is
        // gone.
        EventBus.getDefault().unregister(this)
    }

    private fun showDialog() {
        // A new dialog is built on each call with mRankType preselected; context!! throws if the
        // fragment is detached.
        mCategoryTypeDialog =
            CategoryDialog(
                context!!,
                R.layout.dialog_sale_trend_type,
                mCategoryWindowData!!,
                mRankType
            ) {
                // A null selection becomes an empty name.
                mRankType = it?.name ?: ""
                requireView().findViewById<TextView>(R.id.mTvCategoryTitle)?.apply {
                    text = it?.name
                }
                mHeaderView?.apply {
                    findViewById<TextView>(R.id.mTvCategoryTitle).text = mRankType

                }
                // Reloads the list for the chosen category.
                setCategoryName(it?.name ?: "")
            }
        mCategoryTypeDialog?.show()
    }


    /**
     * 设置品类信息
     */
    private fun setCategoryName(rankType: String) {
        // The category must reach the presenter before getFirstPage so that page one is fetched
        // for it.
        mPresenter.init(rankType)
        mPresenter.getFirstPage()
    }


}
