/*
 * Hosts a compilation album list below a filter bar that holds two sort labels. The "type"
 * argument picks the bloggerPackType sent with the default filter, and it is passed on unchanged
 * to the BaseCompilationAlbumListFragment child. The filter layout comes from a ViewStub, and its
 * binding is only captured in the stub's inflate listener. createViewByViewBinding must therefore
 * run before the stub inflates, and initWidget must run after that, or mFilterBinding is still
 * unset. Tapping a label sends a new rankStatus through mOutFilterController.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment

import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewStub
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.out_filter.BaseOuterFilterFragment
import com.talravel.aidata.base.out_filter.OutFilterController
import com.talravel.aidata.databinding.LayoutCompilationAlbumFilterBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findblogger.present.BaseCompilationAblumListPresenter
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

class BloggerCompilationAlbumFilterFragment : BaseOuterFilterFragment() {

    /**
     * Set only inside the ViewStub inflate listener. Any read before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mFilterBinding: LayoutCompilationAlbumFilterBinding

    override fun createOutFilterController(): OutFilterController {
        return object : OutFilterController(this) {
            override fun setFilterViewStubHeight() {
                val layoutParams = mFilterViewStub.layoutParams as ViewGroup.LayoutParams
                // The stub's height is fixed at 48dp, converted to pixels.
                layoutParams.height = AppUtils.dp2px(48f)
            }
        }
    }

    override fun createViewByViewBinding() {
        // If mView is null or holds no such stub, no listener is attached and the binding is never
        // set.
        val vsFilterLoading = mView?.findViewById<ViewStub>(R.id.mFilterViewStub)
        vsFilterLoading?.apply {
            setOnInflateListener { stub, inflated ->
                mFilterBinding = LayoutCompilationAlbumFilterBinding.bind(inflated)
            }
        }
    }

    override fun getFilterLayoutResId(): Int {
        return R.layout.layout_compilation_album_filter
    }

    override fun initWidget() {
        super.initWidget()
        initRankList()
    }

    private fun initRankList() {
        mFilterBinding.mRvRank.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mFilterBinding.mRvRank.addItemDecoration(RecyclerItemDecoration(88, AppUtils.dp2px(0f)))
        mFilterBinding.mRvRank.adapter = HomeGoodsLibTypeAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = data[position] ?: return@setOnItemClickListener
                // Worked case: tapping "热门" sends rankStatus "1". Any other label, including "最新",
                // sends "2".
                if (item == "热门") {
                    mOutFilterController.setFilterResult("otherParams", mapOf("rankStatus" to "1"))
                } else {
                    mOutFilterController.setFilterResult("otherParams", mapOf("rankStatus" to "2"))
                }
                // The highlight moves to the tapped label only after the filter result has been
                // sent.
                this.selectItem(position)
            }
            setNewData(listOf("最新", "热门"))
            // Index 0 is "最新", which matches the rankStatus "2" set in getDefaultBundle, so the
            // first highlight agrees with the first query.
            selectItem(0)
        }
    }

    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        super.getDefaultBundle(fragment)
        fragment?.apply {
            val type = arguments?.getString("type") ?: "0"
            // Maps "0", "1" and "3" to the constant with the same value. Every other value, such
            // as "2" or "5", falls to SOURCE_TYPE_BRAND_COLLECTION, which is "2".
            val queryType = when(type) {
                "0" -> SOURCE_TYPE_INS_BLOGGER_PACK
                "1" -> SOURCE_TYPE_XHS_BLOGGER_PACK
                "3" -> SOURCE_TYPE_SITE_COLLECTION
                else -> SOURCE_TYPE_BRAND_COLLECTION
            }
            setFilterResult("otherParams", mapOf(
                "rankStatus" to "2",
                "status" to "1",
                "bloggerPackType" to queryType
            ))
        }
    }

    override fun createSubFragment(): BaseFragment {
        // The same type goes to the child, so its item clicks open details with a type that
        // matches this filter.
        val type = arguments?.getString("type") ?: "0"
        val fragment = BaseCompilationAlbumListFragment()
        val bundle = Bundle()
        bundle.putString("type", type)
        fragment.arguments = bundle
        // The presenter is created here and attached to the child later, in the child's
        // initPresenter.
        fragment.setChildPresenter(BaseCompilationAblumListPresenter())
        return fragment
    }

    companion object {
        const val SOURCE_TYPE_INS_BLOGGER_PACK = "0" //ins博主
        const val SOURCE_TYPE_XHS_BLOGGER_PACK = "1" //小红书博主
        const val SOURCE_TYPE_BRAND_COLLECTION = "2" //品牌
        const val SOURCE_TYPE_SITE_COLLECTION = "3" //站点

        /**
         * Without this argument, getDefaultBundle and createSubFragment both treat the type as
         * "0".
         */
        fun newInstance(type: String): BloggerCompilationAlbumFilterFragment {
            val fragment = BloggerCompilationAlbumFilterFragment()
            val bundle = Bundle()
            //0 ins博主合辑    1 小红书博主合辑    2 品牌合辑    3 站点合辑
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

}
