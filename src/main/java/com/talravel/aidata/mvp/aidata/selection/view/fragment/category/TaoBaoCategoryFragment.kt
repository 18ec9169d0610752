/*
 * Shows a Taobao category browser: a left list of top-level industries and a right list that has
 * no rows of its own, only a header grid of subcategories and a footer of hot-word tags. loadData
 * asks the presenter for the category tree. showCateTreeSuccess filters it, picks an industry and
 * passes it to onLeftRvItemClickListener. That method fills the header grid, stores
 * mSelectRootCategoryId and requests hot words, which come back through onWordsDataSuc. The
 * lateinit header and footer bindings are assigned only in getHeaderView and getFooterView, so
 * those must run before the init methods and the left-click handler read them.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.category

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.FooterTaobaoCateogryBinding
import com.talravel.aidata.databinding.HeaderTaobaoCateogryBinding
import com.talravel.aidata.mvp.aidata.piclib.view.activity.PicLibManageActivity
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.aidata.selection.impl.TaoBaoCategoryContract
import com.talravel.aidata.mvp.aidata.selection.model.CategoryModel
import com.talravel.aidata.mvp.aidata.selection.model.CategoryTreeBean
import com.talravel.aidata.mvp.aidata.selection.model.TikTokCategoryHostBean
import com.talravel.aidata.mvp.aidata.selection.presenter.TabBaoCategoryPresenter
import com.talravel.aidata.mvp.aidata.selection.view.support.HorizontalEqualItemDecoration
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.CategoryAdapter
import com.talravel.aidata.mvp.aidata.trend.model.HotWordsModel
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter
import com.talravel.aidata.widget.flow.TagFlowLayout
import com.talravel.aidata.network.support.ApiConstants

class TaoBaoCategoryFragment : BaseCategoryFragment<Any, TabBaoCategoryPresenter>(),
    TaoBaoCategoryContract.View {
    private lateinit var mHeaderViewBinding: HeaderTaobaoCateogryBinding
    private lateinit var mFooterViewBinding: FooterTaobaoCateogryBinding

    /**
     * Built in initHeaderView; every left-list selection replaces its data with the chosen
     * industry's child nodes.
     */
    private lateinit var mCategoryAdapter: CategoryAdapter

    /**
     * Built in initTagLayout with an empty list; onWordsDataSuc fills it, and tag clicks read its
     * tagDatas by position.
     */
    private lateinit var mTagAdapter: TagAdapter<HotWordsModel>

    override fun initPresenter() {
        super.initPresenter()
        // Registers this fragment with the presenter so that showCateTreeSuccess and
        // onWordsDataSuc are called back here.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun loadData() {
        super.loadData()
        // Starts the chain: the tree arrives in showCateTreeSuccess, which selects one industry
        // and opens it.
        mPresenter.getCategoryTree()
    }

    /**
     * An industry with null or empty childNodes only removes the header and returns, so
     * mSelectRootCategoryId and the hot words keep their previous values.
     */
    override fun onLeftRvItemClickListener(categoryBean: CategoryTreeBean.Category.ChildNode) {
        if (categoryBean.childNodes.isNullOrEmpty()) {
            mRightAdapter.removeAllHeaderView()
            return
        }
        // An earlier empty industry may have removed the header, so it is added back here; the
        // count check keeps it from being added twice.
        if (mRightAdapter.headerLayoutCount == 0) {
            mRightAdapter.addHeaderView(mHeaderView)
        }
        val rvCategory = mHeaderViewBinding.mRvCategory
        // Drops the decoration added by the previous selection so spacing does not pile up; only
        // index 0 is removed, which assumes there is at most one.
        if (rvCategory.itemDecorationCount > 0) {
            rvCategory.removeItemDecorationAt(0)
        }
        var level = CategoryModel.TYPE_NORMAL
        // Example: id "16" gives TYPE_HAS_IMAGE items with 16dp vertical spacing and no side
        // offsets, while any other id gives TYPE_NORMAL items with 8dp left and right offsets as
        // well.
        if (categoryBean.categoryId == "16") {
            level = CategoryModel.TYPE_HAS_IMAGE
            mHeaderViewBinding.mRvCategory.addItemDecoration(
                HorizontalEqualItemDecoration(
                    mVerticalDividerSpace = AppUtils.dp2px(16f)
                )
            )
        } else {
            mHeaderViewBinding.mRvCategory.addItemDecoration(
                HorizontalEqualItemDecoration(
                    mVerticalDividerSpace = AppUtils.dp2px(16f),
                    mLeftOffset = AppUtils.dp2px(8f),
                    mRightOffset = AppUtils.dp2px(8f)
                )
            )
        }
        mRightAdapter.headerLayout.visibility = View.VISIBLE
        mCategoryAdapter.shrinkData()
        mCategoryAdapter.setNewData(categoryBean.childNodes.map {
            CategoryModel(
                level, it
            )
        })
        // A null id becomes "". It is stored before the hot-word request because header clicks and
        // the next tree load both read it.
        mSelectRootCategoryId = categoryBean.categoryId.orEmpty()
        mPresenter.getHotWords(mSelectRootCategoryId)
        // Scrolls back to the top so the new header is shown from its start.
        mBinding.mRvRight.scrollToPosition(0)
    }

    override fun getHeaderView(): View {
        // Inflates against mRvRight with attachToRoot false, so the view gets the list's layout
        // params but is added by the adapter rather than by the inflater.
        mHeaderViewBinding = HeaderTaobaoCateogryBinding.bind(
            layoutInflater.inflate(
                R.layout.header_taobao_cateogry, mBinding.mRvRight, false
            )
        )
        return mHeaderViewBinding.root
    }

    override fun initHeaderView(headerView: View) {
        mCategoryAdapter = CategoryAdapter()

        mHeaderViewBinding.mRvCategory.run {
            // Three subcategories per row.
            layoutManager = GridLayoutManager(activity, 3)
            adapter = mCategoryAdapter
        }
        mCategoryAdapter.setOnItemClickListener { adapter, view, position ->
            mCategoryAdapter.getItem(position)?.let {
                CategoryUtils.changeSavedId(mSelectRootCategoryId, "taobao")
                // Opens the picture library for the stored root and the clicked subcategory; a
                // null subcategory id is sent as "".
                val intent = Intent(mActivity, PicLibManageActivity::class.java).apply {
                    putExtra("platform", "\u6dd8\u7cfb")

                    putExtra("type", "全部")

                    putExtra("rootCategoryId", mSelectRootCategoryId)
                    putExtra("categoryId", it.category?.categoryId.orEmpty())
                }
                startActivity(intent)
                // Reports the click to the presenter only after the activity has been started.
                mPresenter.requestCategoryClick(it.category?.categoryId.orEmpty(), true, true)
            }
        }
    }

    override fun getFooterView(): View {
        mFooterViewBinding = FooterTaobaoCateogryBinding.bind(
            layoutInflater.inflate(
                R.layout.footer_taobao_cateogry, mBinding.mRvRight, false
            )
        )
        return mFooterViewBinding.root
    }

    override fun initFooterView(footerView: View) {
        initTagLayout(mFooterViewBinding.mTagFl)
    }

    private fun initTagLayout(tagFlowLayout: TagFlowLayout) {
        mTagAdapter = object : TagAdapter<HotWordsModel>(mutableListOf()) {

            override fun getView(parent: FlowLayout?, position: Int, t: HotWordsModel): View {
                // Each tag is a freshly inflated item view whose TextView shows the hot word's
                // keyWord.
                val tv = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_taobap_catagory_hot_words, parent, false)
                tv.findViewById<TextView>(R.id.tv_hot_words).text = t.keyWord
                return tv
            }
        }
        tagFlowLayout.setAdapter(mTagAdapter)
        tagFlowLayout.setOnTagClickListener { _, position, _ ->
            val keyWord = mTagAdapter.tagDatas[position]
            val intent = Intent(requireContext(), SearchActivity::class.java).apply {
                putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                putExtra("keywords", keyWord.keyWord)
            }
            startActivity(intent)
            // Returning true marks the tag click as handled.
            true
        }
    }

    /**
     * Keeps industries that are in the top-supported hot-word list or have children, provided they
     * also appear in CategoryUtils.mTaobaoCategory, then opens one of them.
     */
    override fun showCateTreeSuccess(list: List<CategoryTreeBean.Category.ChildNode>) {
        //保留支持热词或有子类目、且存在于淘宝类目中的行业
        val filterList = list.filter {
            (it.categoryId in CategoryUtils.mTaobaoTopSupportWordsIndustryList || !it.childNodes.isNullOrEmpty()) && CategoryUtils.mTaobaoCategory.any { t ->
                t.first?.id == it.categoryId
            }
        }
        mIndustryAdapter.setNewData(filterList.toMutableList())
        // Example: on first load mSelectRootCategoryId is "", so indexOfFirst gives -1 and the
        // index falls back to 0; if the saved id matches the third entry, the index is 2. An empty
        // filterList makes getItem return null, and nothing is opened.
        val selectIndex =
            filterList.indexOfFirst { t -> t.categoryId == mSelectRootCategoryId }.takeIf { it != -1 } ?: 0
        mIndustryAdapter.setSelection(selectIndex, true)
        mIndustryAdapter.getItem(selectIndex)?.let { onLeftRvItemClickListener(it) }
    }

    override fun onWordsDataSuc(list: MutableList<HotWordsModel>?) {
        // A null or empty list only hides the footer; the tag adapter keeps its old words.
        if (list.isNullOrEmpty()) {
            mRightAdapter.footerLayout.visibility = View.GONE
        } else {
            mRightAdapter.footerLayout.visibility = View.VISIBLE
            mTagAdapter.setNewData(list)
        }
    }

    override fun createRightAdapter(): BaseQuickAdapter<Any, BaseViewHolder> {
        // Rows are never bound here; the right list shows only its header and footer.
        val adapter = object : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.layout_base_empty) {
            override fun convert(helper: BaseViewHolder?, item: Any) {

            }
        }
        // The layout manager and decoration for the right list are set as a side effect of
        // creating its adapter.
        mBinding.mRvRight.layoutManager = LinearLayoutManager(activity)
        mBinding.mRvRight.addItemDecoration(RecyclerItemDecoration(81, AppUtils.dp2px(10f)))
        return adapter
    }

    /**
     * The host callbacks come from the contract; this fragment shows no hosts, so both ignore
     * their list.
     */
    override fun onLoadMoreHosts(list: List<TikTokCategoryHostBean>) {
    }

    override fun onRefreshHosts(list: List<TikTokCategoryHostBean>) {
    }
}
