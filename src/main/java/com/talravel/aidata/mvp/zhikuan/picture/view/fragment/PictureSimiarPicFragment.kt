/*
 * Shows pictures similar to a query in a two-column staggered grid, loaded through the presenter
 * once a parameter map is supplied. setMap either starts loading page one at once or stores the
 * map and marks it pending. refresh later applies a pending map, but skips the load when the map
 * has no "box" entry. clearMap empties the presenter's parameters and the list so the empty view
 * shows. Opening a detail posts the current list and index as a sticky event, and reaching the
 * list end asks the presenter for the next page.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsSimilarPicContract
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsSimilarPicPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import org.greenrobot.eventbus.EventBus

class PictureSimiarPicFragment : BasePictureFragment<GoodsSimilarPicPresenter>(), GoodsSimilarPicContract.View {

    /**
     * Latest map given to setMap; it is copied into the presenter only when a load starts.
     */
    private var mParam = HashMap<String, Any>()
    /**
     * True while mParam holds a map not yet sent to the presenter; refresh consumes it and resets
     * it to false.
     */
    private var mIsFreshNow = false
    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_circle_recycler
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    /**
     * Nothing loads here; lists are requested from setMap, refresh and the load-more listener.
     */
    override fun loadData() {

    }

    override fun createAdapter(): BasePictureAdapter {
        return ZkBasePictureAdapter(requireActivity(), R.layout.item_base_zk_picture).apply {
            mIsAll = true
            LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false).apply {
                findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
                findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
                setEmptyView(this)
            }
        }
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        Intent(activity, PictureDetailPageActivity::class.java).apply {
            // A sticky event is kept by EventBus, so the detail activity can still receive it
            // after it starts and subscribes.
            EventBus.getDefault().postSticky(PictureDetailPageDataEvent(data, index))
            activity?.startActivity(this)
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(72, AppUtils.dp2px(5f))
    }

    /**
     * For example, setMap(m, false) followed by refresh() fetches page one with m, while setMap(m,
     * true) fetches it immediately.
     */
    fun setMap(map: HashMap<String, Any>, isFreshNow: Boolean) {
        mParam = map
        if (isFreshNow) {
            mPresenter.mParam = map
            mIsFreshNow = false
            mPresenter.getFirstPictureList(true)
        } else {
            mIsFreshNow = true
        }
    }

    fun refresh() {
        if (mIsFreshNow) {
            mPresenter.mParam = mParam
            mIsFreshNow = false
            // The pending flag is already cleared, so without a "box" entry later refresh calls do
            // nothing until setMap is called again.
            if (mPresenter.mParam["box"] == null) {
                return
            }
            mPresenter.getFirstPictureList(true)
        }
    }

    fun clearMap() {
        hideLoading()
        mPresenter.mParam.clear()
        // Null data together with isUseEmpty(true) makes the adapter show the empty view, and
        // loadMoreEnd marks paging as finished.
        mPictureAdapter?.setNewData(null)
        mPictureAdapter?.isUseEmpty(true)
        mPictureAdapter?.loadMoreEnd()
    }

    override fun setIsLoadMore() {
        mPictureAdapter?.setOnLoadMoreListener({ mPresenter.getNextPictureList() }, mRvList)
    }
}
