/*
 * Shows inspiration search results in a two-column grid, filtered by a three-tab type selector and
 * by keywords that arrive through onTextChange. Tab changes, keyword changes, load-more scrolling
 * and an EventBus refresh event all go to the injected presenter. The presenter answers through
 * the contract callbacks, which either replace the list, append a page or end loading on errors.
 * The fragment registers on the EventBus in initWidget and unregisters in onDestroy, so events
 * only reach it between those calls.
 */
package com.talravel.aidata.mvp.goodidea.search.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.widget.RadioButton
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentSearchInspirationBinding
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.goodidea.search.impl.SearchInspirationContract
import com.talravel.aidata.mvp.goodidea.search.presenter.SearchInspirationPresenter
import com.talravel.aidata.mvp.goodidea.search.view.adapter.SearchInspirationAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.InspirationDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class SearchInspirationFragment : BaseInjectFragment<SearchInspirationPresenter>(),
    SearchInspirationContract.View,
    OnSearchTextChangeListener {
    private lateinit var mBinding: FragmentSearchInspirationBinding

    private val mTypeTabs = ArrayList<RadioButton>()

    private lateinit var mAdapter: SearchInspirationAdapter

    /**
     * Last keyword passed to the presenter; onTextChange compares incoming text against it to skip
     * repeats.
     */
    private var mKeyWords = ""

    override fun getLayoutId(): Int = R.layout.fragment_search_inspiration

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding by viewBinding(FragmentSearchInspirationBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        val manager = GridLayoutManager(requireContext(), 2)
        mBinding.mRvList.layoutManager = manager
        mAdapter = SearchInspirationAdapter()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.data[position] as InspirationDetailBean
            val intent = Intent(activity, InspirationDetailActivity::class.java)
            intent.putExtra("id", bean.id)
            startActivity(intent)
        }
        mBinding.mRvList.addItemDecoration(
            RecyclerItemDecoration(
                73,
                AppUtils.dp2px(5f)
            )
        )
        // Reaching the end of the list asks the presenter for the next page with false, while the
        // refresh event uses true.
        mAdapter.setOnLoadMoreListener({ mPresenter.getFirstPictureList(false) }, mBinding.mRvList)
        mAdapter.emptyView = LayoutInflater.from(requireActivity())
            .inflate(R.layout.layout_inspiration_search_empty, null)
        // The empty view stays hidden until a result or empty-error callback turns it on, so no
        // empty message shows before the first load returns.
        mAdapter.isUseEmpty(false)
        mAdapter.setHeaderAndEmpty(true)
        mBinding.mRvList.adapter = mAdapter
        initRb()
    }

    private fun initRb() {
        mTypeTabs.add(mBinding.mRbAll)
        mTypeTabs.add(mBinding.mRbCreator)
        mTypeTabs.add(mBinding.mRbJoin)
        mBinding.mRgType.check(R.id.mRbAll)
        mBinding.mRgType.setOnCheckedChangeListener { _, checkedId ->
            changeTypeStatus(checkedId, mTypeTabs)
            // Type codes for the presenter: "3" all, "1" created, "2" joined
            when(checkedId){
                R.id.mRbAll->{
                    mPresenter.changeType("3")
                }
                R.id.mRbCreator->{
                    mPresenter.changeType("1")
                }

                else ->{
                    // Any checked id other than mRbAll and mRbCreator, which here means mRbJoin,
                    // falls into this branch.
                    mPresenter.changeType("2")
                }
            }
        }
        changeTypeStatus(R.id.mRbAll, mTypeTabs)
    }

    /**
     * Walks every button: the selected one gets the bottom indicator drawable, dark text and fake
     * bold, and all others lose the drawable, turn gray and drop bold.
     */
    private fun changeTypeStatus(selectedButtonId: Int, radioButtons: List<RadioButton>) {
        for (button in radioButtons) {
            if (button.id == selectedButtonId) {
                button.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    resources.getDrawable(R.drawable.icon_inspiration_search_rb_bottom)
                )
                button.setTextColor(AppUtils.getColor(R.color.black_21))
                button.paint.isFakeBoldText = true
            } else {
                button.setTextColor(AppUtils.getColor(R.color.gray_ad))
                button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                button.paint.isFakeBoldText = false
            }
        }
    }

    /**
     * Replaces the adapter data and scrolls to the top; null or empty data shows the empty view
     * and leaves the load-more state unchanged.
     */
    override fun onNewListResult(data: ArrayList<InspirationDetailBean>?, noMore: Boolean) {
        mAdapter.isUseEmpty(true)
        if (data.isNullOrEmpty()) {
            mAdapter.setNewData(null)
        } else {
            mAdapter.setNewData(data)
            mBinding.mRvList?.scrollToPosition(0)
            if (noMore) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.loadMoreComplete()
            }
        }
    }

    /**
     * Ends load-more after a failed next page, so scrolling stops requesting further pages.
     */
    override fun onListResultNextError() {
        mAdapter.loadMoreEnd()
    }

    override fun onListResultEmptyError() {
        mAdapter.isUseEmpty(true)
        mAdapter.loadMoreEnd()
        mAdapter.setNewData(null)
    }

    /**
     * Appends a page; a null page adds nothing, but noMore still decides whether loading ends or
     * stays open.
     */
    override fun onAddListResult(data: ArrayList<InspirationDetailBean>?, noMore: Boolean) {
        data?.let { mAdapter.addData(it) }
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Before the presenter is initialized the keyword is dropped without updating mKeyWords, so
     * the same text sent later is still passed on.
     */
    override fun onTextChange(string: String) {
        if (mKeyWords == string) {
            return
        }
        if (!mIsInitPresenter) {
            return
        }
        mKeyWords = string
        mPresenter.setKeyWords(string)
    }

    @Subscribe
    fun refresh(event: BaseEventBean) {
        // Only the inspiration refresh event reloads the list, starting again from the first page.
        if (event.eventId == Constants.EVENT_REFRESH_INSPIRATION) {
            mPresenter.getFirstPictureList(true)
        }
    }
}
