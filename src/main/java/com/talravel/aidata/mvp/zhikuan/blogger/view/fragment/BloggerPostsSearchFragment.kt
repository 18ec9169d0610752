/*
 * A blogger post search screen that shows results in a two-column staggered picture grid and
 * supports batch collect and download. newInstance stores a parameter map in the arguments, and
 * initVariables copies it into the presenter's mParams. Requests start only from onTextChange, and
 * only after the presenter is set up. A new keyword clears the grid, then the presenter searches
 * with it and answers through the contract's View. For batch mode, the current items, scroll
 * position and request params are packed for a separate batch picture list screen.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.base.base_list.fragment.ZhiKuanPicListFragment
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkDownLoadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.zhikuan.blogger.impl.BloggerPostsSearchContract
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerDetailBatchPicListPresenter
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerPostsSearchPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import java.io.Serializable

class BloggerPostsSearchFragment : BasePictureFragment<BloggerPostsSearchPresenter>(), OnSearchTextChangeListener, BloggerPostsSearchContract.View {
    /**
     * The last keyword sent to the presenter, used to drop repeated identical text. It starts as
     * null, so the first keyword that arrives after setup always searches.
     */
    private var mLastSearchKeyWorld: String? = null

    companion object {
        /**
         * The map is stored under "extra_key_params" and read back under the same key in
         * initVariables.
         */
        fun newInstance(params: Map<String, Any>) = BloggerPostsSearchFragment().apply {
            arguments = Bundle().apply { putSerializable("extra_key_params", params as Serializable) }
        }
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaching lets the presenter call back into this fragment as the contract's View.
        mPresenter.attachView(this)
    }

    override fun initVariables() {
        super.initVariables()
        // This merges the launch parameters into the presenter's params, so every later search
        // request carries them alongside the keyword.
        mPresenter.mParams.putAll(arguments?.getSerializable("extra_key_params") as Map<String, Any?>)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_blogger_posts_search
    }

    /**
     * Left empty on purpose, so nothing loads when the screen opens and the first request waits
     * for onTextChange.
     */
    override fun loadData() {
    }

    override fun onTextChange(string: String) {
        // The same text twice in a row, for example "cat" then "cat", leaves the current results
        // and sends no request.
        if (string == mLastSearchKeyWorld) {
            return
        }
        // When text arrives before setup, it is dropped without being recorded, so the same text
        // can still trigger a search later.
        if (!mIsInitPresenter) {
            return
        }

        // The empty view is turned off and the old items are cleared, so neither stale results nor
        // the empty tip shows while the new search loads.
        mPictureAdapter?.isUseEmpty(false)
        mPictureAdapter?.setNewData(null)

        mLastSearchKeyWorld = string

        mPresenter.setSearchParams(mLastSearchKeyWorld ?: "")
    }


    override fun createAdapter(): BasePictureAdapter {
        return ZkBasePictureAdapter(requireActivity(), R.layout.item_base_zk_picture).apply {
            // The empty view shows only the tip text with its title hidden, and it is enabled
            // until the first search turns it off.
            val emptyBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
            emptyBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
            setEmptyView(emptyBinding.root)
            isUseEmpty(true)
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        // The second argument converts 5dp to pixels for the current screen density.
        return RecyclerItemDecoration(72, AppUtils.dp2px(5f))
    }

    override fun enableBatchOp(): Boolean {
        return true
    }

    /**
     * The target list fragment and presenter classes, the current items (an empty list when there
     * is no adapter), the first visible position and the final request params are packed together,
     * with only collect and download offered, each paired with its item transform.
     */
    override fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable> {
        return BatchOpDataPack(
            ZhiKuanPicListFragment::class.java,
            BloggerDetailBatchPicListPresenter::class.java,
            mPictureAdapter?.data ?: emptyList(),
            mRvList.getFirstVisibleItemPosition(),
            getFinalRequestParams(),
            listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
            mapOf(
                BatchCommandType.COLLECT to ZkCollectBeanTransform(),
                BatchCommandType.DOWNLAND to ZkDownLoadBeanTransform()
            )
        )
    }
}
