/*
 * Base fragment that shows a streamer's selling-goods items in a horizontal list, with a "more"
 * link that subclasses handle through onLookMore. Subclasses supply the adapter and the type
 * label. Date range and rank type are kept in mSaveSate and copied into the presenter only when
 * lazyLoadData runs. Subclasses pass loaded lists to updateStateView, which shows either the empty
 * view or the "more" group.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentTiktokHostSellGoodsBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDateModel
import com.talravel.aidata.mvp.tiktok.host.presenter.BaseSellGoodsPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.changeVisibleState

abstract class BaseTikTokHostSellGoodsFragment<T : BaseSellGoodsPresenter<*>, AD : BaseQuickAdapter<*, *>> :
    BaseInjectLazyLoadFragment<T>() {

    companion object {
        const val EXTRA_ID = "extra_id"
        const val EXTRA_TYPE = "extra_type"
    }

    /**
     * Holds filters set from outside, possibly before lazy loading; each defaults to an empty
     * string until setDate or setRankType is called.
     */
    open class SaveState {

        var startDate: String = ""

        var endDate: String = ""

        var rankType: String = ""
    }

    protected lateinit var mBinding: FragmentTiktokHostSellGoodsBinding

    abstract fun getType(): String

    protected lateinit var mAdapter: AD

    protected var mSaveSate: SaveState = SaveState()

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_host_sell_goods

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokHostSellGoodsBinding::bind)
        mBinding = binding
    }

    override fun initVariables() {
        super.initVariables()
        // A missing argument bundle or id leaves the presenter with an empty streamer id.
        mPresenter.mStreamerId = arguments?.getString(EXTRA_ID) ?: ""
    }

    override fun initWidget() {
        super.initWidget()
        initRv()
        mBinding.mViewMore.setOnClickListener {
            onLookMore()
        }
    }

    override fun lazyLoadData() {
        // Must run before the title below, because dateTitle reads the presenter's dates that this
        // call sets.
        setRequestParams()
        // Builds the link text as the date description, then two fixed characters, then the
        // subclass's type label.
        mBinding.mTvMoreName.text = "$dateTitle${'更'}${'多'}${getType()}"
    }

    protected open fun onLookMore() {

    }

    private fun setRequestParams() {
        mPresenter.mStartDate = mSaveSate.startDate
        mPresenter.mEndDate = mSaveSate.endDate
        mPresenter.mRankType = mSaveSate.rankType
    }

    private val dateTitle: String
        get() = TikTokHostDateModel.getDateDesc(mPresenter.mStartDate, mPresenter.mEndDate)

    private fun initRv() {
        mAdapter = createAdapter()
        mBinding.mRvList.run {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // The empty view starts invisible and is shown only after a load returns no items.
            mAdapter.emptyView = getEmptyView()
            mAdapter.emptyView.visibility = View.INVISIBLE
            adapter = mAdapter
            mAdapter.isUseEmpty(true)
        }
    }

    private fun getEmptyView(): View {
        return LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
            .apply {
                LayoutBaseEmptyBinding.bind(this).run {
                    mTvNoPictureTitle.visibility = View.GONE
                    mTvNoPicture.text = getString(R.string.recommend_empty_tips)
                }
                setPadding(0, 0, 0, 0)
                // Fixed 238dp height, full width and a 12dp left margin, with padding cleared.
                val layoutParams =
                    ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dp2px(238f))
                layoutParams.leftMargin = AppUtils.dp2px(12f)
                this.layoutParams = layoutParams
            }
    }

    private fun inflateEmptyView() {
        mAdapter.emptyView.visibility = View.VISIBLE
        mAdapter.isUseEmpty(true)

        changeLookMoreViewVisibleState(false)
    }

    private fun changeLookMoreViewVisibleState(show: Boolean) {
        mBinding.mMoreGroup.changeVisibleState(show)
    }

    abstract fun createAdapter(): AD

    /**
     * Resets scrolling to the first item; a null or empty list shows the empty view and hides the
     * "more" group, any other list shows the group.
     */
    protected fun updateStateView(list: List<*>?) {
        mBinding.mRvList.scrollToPosition(0)
        if (list.isNullOrEmpty()) {
            inflateEmptyView()
        } else {
            changeLookMoreViewVisibleState(true)
        }
    }

    fun setDate(startDate: String, endDate: String) {
        // Values are only stored here; they reach the presenter the next time lazyLoadData copies
        // them.
        mSaveSate.startDate = startDate
        mSaveSate.endDate = endDate
        notifyDataChanged()
    }


    fun setRankType(rankType: String) {
        mSaveSate.rankType = rankType
        notifyDataChanged()
    }

}
