/*
 * Shows pictures from a GoodsSimilarPicPresenter in a two-column staggered grid, one page at a
 * time, since every result replaces the list and load-more is ended. Query params come in through
 * setMap, which either loads at once or stores a pending load in mIsFreshNow for the next
 * refresh() call. startPictureDetail opens a PictureDetailPageFragment through the grandparent
 * fragment.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsSimilarPicContract
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsSimilarPicPresenter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.trend.view.adapter.TrendListAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

class PictureSimiarPicFragment : BasePictureFragment<GoodsSimilarPicPresenter>(), GoodsSimilarPicContract.View {

    /**
     * The whole list is replaced and load-more ended whatever noMore says, so no later page is
     * ever appended.
     */
    override fun onNewListResult(data: List<BasePictureBean>?, noMore: Boolean, isNotTrueEmpty: Boolean?) {
        mPictureAdapter?.let {
            it.isUseEmpty(true)
            it.setNewData(data)
            it.loadMoreEnd()
        }
    }

    override fun createAdapter(): BasePictureAdapter {
        val adapter = TrendListAdapter(this, R.layout.item_base_picture)
        // The adapter shows this view, inflated with a null parent, when the data is empty and
        // isUseEmpty is on.
        val view = layoutInflater.inflate(R.layout.item_def_empty_goods, null)
        view.findViewById<TextView>(R.id.tvError).text = resources.getString(R.string.no_goods)
        adapter.emptyView = view
        return adapter
    }

    override fun startPictureDetail(datas: MutableList<BasePictureBean>?, index: Int) {
        // A null list opens nothing.
        val data = datas ?: return
        mDetailFragment = PictureDetailPageFragment()
        // The page is started by the grandparent cast to BaseZkFragment; if the cast fails,
        // nothing opens.
        mDetailFragment?.initPictureList(data, index, this)
        (parentFragment?.parentFragment as? BaseZkFragment)?.start(mDetailFragment!!)
    }

    override fun loadData() {
    }

    override fun initRootBottomBar() {
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(7, AppUtils.dp2px(4f))
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_circle_recycler
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initStatusBar(viewStatus: View) {
    }

    // Set when new params arrive without an immediate load; the next refresh() performs it
    private var mIsFreshNow: Boolean = false

    /**
     * With isFreshNow true the load runs now and clears any pending one; otherwise only the params
     * are stored until refresh().
     */
    fun setMap(map: HashMap<String, Any>, isFreshNow: Boolean) {
        mPresenter.mParam = map
        if (isFreshNow){
            mIsFreshNow = false
            mPresenter.getFirstPictureList(true)
        }else{
            mIsFreshNow = true
        }
    }

    /**
     * Loads only when setMap left a load pending, so a second call does nothing.
     */
    fun refresh() {
        if(mIsFreshNow){
            mIsFreshNow = false
            mPresenter.getFirstPictureList(true)
        }
    }

    /**
     * Empties params and list and shows the empty view; a pending load from setMap stays pending.
     */
    fun clearMap() {
        mPresenter.mParam.clear()
        mPictureAdapter?.setNewData(null)
        mPictureAdapter?.isUseEmpty(true)
        mPictureAdapter?.loadMoreEnd()
    }

    /**
     * The listener is empty and load-more ends at once; view!! needs the fragment's view to exist.
     */
    override fun setIsLoadMore() {
        mPictureAdapter?.setOnLoadMoreListener( {
        }, view!!.findViewById<RecyclerView>(R.id.mRvList))
        mPictureAdapter?.loadMoreEnd()
    }

}
