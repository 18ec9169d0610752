/*
 * Shows one blogger's pictures in a two-column staggered grid, with the data fetched by a
 * presenter that reads this fragment's arguments. Loading is lazy and happens at most once per
 * instance. loadData fetches only when the page was flagged isCurrentPage, and onPageSelected
 * covers pages reached by swiping. Tapping a picture opens a detail page that is started from the
 * parent fragment.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.view.PictureDetailPageFragment
import com.talravel.aidata.mvp.zhikuan.subscribe.impl.SubscribeUpdatePictureContract
import com.talravel.aidata.mvp.zhikuan.subscribe.presenter.SubscribeUpdatePicturePresenter
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.SubscribeAdapter

class SubscribeUpdatePictureFragment: BasePictureFragment<SubscribeUpdatePicturePresenter>() ,
    SubscribeUpdatePictureContract.View {

    /**
     * Shared by loadData and onPageSelected, so whichever runs first makes the single
     * getBlogStartTime call.
     */
    private var mIsLoaded: Boolean = false

    override fun initStatusBar(viewStatus :View) {
    }

    override fun getLayoutId(): Int = R.layout.fragment_subscribe_update_recycler

    override fun initInject() {
        super.initInject()
        getFragmentComponent().inject(this)
    }


    override fun initPresenter() {
        super.initPresenter()
        // Gives the presenter this view, then the bundle built by the pager, which holds
        // sourceType, bloggerId and isCurrentPage.
        mPresenter.attachView(this)
        mPresenter.initParams(arguments)
    }

    override fun createAdapter(): BasePictureAdapter {
        val adapter = SubscribeAdapter(requireActivity(), R.layout.item_subscribe_picture, true)
        adapter.setEmptyView(layoutInflater.inflate(R.layout.empty_picture,null))
        // An empty-state layout is registered, but showing it is turned off, so an empty list
        // shows no placeholder.
        adapter.isUseEmpty(false)
        return adapter
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    override fun initWidget() {
        super.initWidget()


    }

    override fun loadData() {
        // If arguments are missing or the flag is false, the fetch is skipped here and left to
        // onPageSelected.
        if (arguments?.getBoolean("isCurrentPage",false) == true) {
            if (!mIsLoaded) mPresenter.getBlogStartTime()
            mIsLoaded = true
        }
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        // The detail page gets the list, the tapped index and this fragment. It is started by the
        // parent, so it opens over the whole pager; if the parent is not a BaseZkFragment, nothing
        // opens.
        mDetailFragment = PictureDetailPageFragment()
        mDetailFragment?.initPictureList( data, index, this)
        (parentFragment as? BaseZkFragment)?.start(mDetailFragment!!)
    }

    /**
     * Called by the pager's page-change listener when this page becomes selected.
     */
    fun onPageSelected(){
        if (!mIsLoaded) mPresenter.getBlogStartTime()
        mIsLoaded = true
    }

}
