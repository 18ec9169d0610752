package com.talravel.aidata.mvp.tiktok.gallery.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView

class TikTokGalleryChooseManager(private val mActivity: Activity) : TiktokBaseManagerContract.View,
    GoodsMainManagerImpl {

    private lateinit var mContentView: View

    private var mPresenter: TiktokBaseManagerPresenter? = null

    private var mViewLoading: View? = null

    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null

    private var mLikeFansRatioAdapter: BaseTypeAdapter? = null

    /**
     * Filter parameters. Reads treat a missing key and "" the same, meaning no choice.
     */
    private val mParamsMap = HashMap<String, String>()

    private lateinit var mLikeFansRatioMinTextListener: TextChangedListener
    private lateinit var mLikeFansRatioMaxTextListener: TextChangedListener

    private fun onViewCreate(rootView: View) {
        // Stored first because every init step below looks up its views through mContentView.
        mContentView = rootView

        mViewLoading = rootView.findViewById(R.id.viewLoading)

        initFansCount()
        initIsBrandGoods()
        initIsRecommend()
        initMonitorHostList()
        initPublishDate()
        initIsVideoGoods()
        initCategory()
        initLikeCount()
        initCommentCount()
        initForwardCount()
        initGalleryType()
        initWarmUpGallery()
        initSmartFilter()
        initLikeFansRatio()
        showShopGroupView()
        initTodayLikeCount()

    }

    /**
     * The presenter must exist before initCategory, because the mPresenter?. call there is skipped
     * while it is null.
     */
    private fun initPresenter() {
        mPresenter = TiktokBaseManagerPresenter().also {
            it.attachView(this)
        }
    }


    private fun initCategory() {
        val contentView = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiCategory).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )
        contentView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager =
            LinearLayoutManager(mActivity)
        contentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
            LinearLayoutManager(mActivity)

        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)

        contentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter =
            mGoodsCategoryFirstAdapter
        contentView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter =
            mGoodsCategorySecondAdapter

        // Shown while the second-level list has no data, which includes the time before any
        // first-level pick.
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.setEmptyView(emptyView)

        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val categoryBean = adapter.data[position] as? CategoryBean
                ?: return@setOnItemClickListener
            val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""

            val parentId = categoryBean.first?.id
                ?: return@setOnItemClickListener
            // Tapping the first-level category that is already chosen does nothing, so its
            // second-level pick is kept and no new data is requested.
            if (parentId.contentEquals(rootCategoryId)) return@setOnItemClickListener

            mParamsMap["rootCategoryId"] = categoryBean.first?.id ?: ""
            // Switching to a new first-level category drops the old second-level choice, because
            // that id belongs to the previous parent.
            mParamsMap["categoryId"] = ""
            mGoodsCategorySecondAdapter?.selectId("")
            mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            mGoodsCategoryFirstAdapter?.selectId(parentId)

            categoryBean.first?.id?.let {
                mPresenter?.getStyleData(it)
            }

            (categoryBean.first?.name ?: "").let {
                setCategoryText(it)
            }

            // The second-level list was just replaced, so it goes back to the top.
            contentView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }

        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val goodsCategory = adapter.data[position] as? CategoryBean.Second
                ?: return@setOnItemClickListener
            // The second list is only filled after a first-level click, which also selects that
            // item's id, so a matching first-level entry should exist. first{} throws
            // NoSuchElementException if none matches.
            val firstCategory = mGoodsCategoryFirstAdapter!!.data.first { categoryBean ->
                categoryBean.first?.id == mGoodsCategoryFirstAdapter!!.id
            }.first as CategoryBean.First

            val categoryId = mParamsMap["categoryId"] ?: ""
            val secondCategoryId = goodsCategory.id ?: return@setOnItemClickListener

            // Tapping the already chosen second-level entry is ignored.
            if (secondCategoryId.contentEquals(categoryId)) return@setOnItemClickListener

            // The first entry stands for the whole first-level category, so no second id is kept
            var selectId = ""
            val text = if (position == 0) {
                firstCategory.rootCategoryShortName ?: firstCategory.name ?: ""
            } else {
                selectId = secondCategoryId
                "${firstCategory.rootCategoryShortName ?: firstCategory.name} ${goodsCategory.name}"
            }
            mParamsMap["categoryId"] = selectId
            mGoodsCategorySecondAdapter?.selectId(selectId)
            setCategoryText(text)
        }

        mPresenter?.getCategoryData()
    }

    /**
     * Clears both category ids, the highlight, the second-level list and the label together, so no
     * stale second-level entries stay visible.
     */
    private fun resetCategory() {
        mParamsMap["rootCategoryId"] = ""
        mParamsMap["categoryId"] = ""
        mGoodsCategoryFirstAdapter?.selectId("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }


    private fun setCategoryText(selectedText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiCategory).setValue(selectedText)
    }


    private fun initLikeFansRatio() {
        val contentView = mActivity.layoutInflater.inflate(
            R.layout.layout_like_fans_ratio,
            mContentView.findViewById<FilterItemView>(R.id.mFiLikeFansRatio).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )

        contentView.findViewById<EditText>(R.id.etMinLikeFansNum).hint = "最低"
        contentView.findViewById<EditText>(R.id.etMaxLikeFansNum).hint = "最高"
        // Both text listeners are lateinit, so they must be assigned before this runs, or an
        // UninitializedPropertyAccessException is thrown.
        contentView.findViewById<EditText>(R.id.etMinLikeFansNum)
            .addTextChangedListener(mLikeFansRatioMinTextListener)
        contentView.findViewById<EditText>(R.id.etMaxLikeFansNum)
            .addTextChangedListener(mLikeFansRatioMaxTextListener)
        contentView.findViewById<RecyclerView>(R.id.rvFansNum).layoutManager =
            GridLayoutManager(mActivity, 3)

        val list = mutableListOf<String>().apply {
            getMLikeFansRatioList().forEach {
                add(it.title)
            }
        }

        mLikeFansRatioAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)

        contentView.findViewById<RecyclerView>(R.id.rvFansNum).adapter = mLikeFansRatioAdapter
        // No preset is highlighted at first.
        mLikeFansRatioAdapter?.select("")
        mLikeFansRatioAdapter?.setOnItemClickListener { _, _, position ->
            val priceRatio = getMLikeFansRatioList()[position]
            // Tapping the preset that already matches both stored bounds is ignored, so the typed
            // fields are not cleared for no change.
            if (priceRatio.minPrice == mParamsMap["minLikeFansRatio"] && priceRatio.maxPrice == mParamsMap["maxLikeFansRatio"])
                return@setOnItemClickListener

            // A preset replaces any typed range, so both inputs are emptied before the preset
            // bounds are stored.
            contentView.findViewById<EditText>(R.id.etMinLikeFansNum).setText("")
            contentView.findViewById<EditText>(R.id.etMaxLikeFansNum).setText("")
            mParamsMap["minLikeFansRatio"] = priceRatio.minPrice ?: ""
            mParamsMap["maxLikeFansRatio"] = priceRatio.maxPrice ?: ""
            mLikeFansRatioAdapter?.select(list[position])
            setLikeFansRatioText()
        }

    }

    /**
     * Builds the summary from the stored bounds. For example, min "10" with no max gives "10%以上",
     * min "10" with max "30" gives "10-30%", and equal min and max "5" gives "5%". If both are
     * blank the summary is empty.
     */
    private fun setLikeFansRatioText() {
        val priceMin = mParamsMap["minLikeFansRatio"]
        val priceMax = mParamsMap["maxLikeFansRatio"]

        val sb = StringBuilder()

        if (priceMin.isNullOrBlank() || priceMax.isNullOrBlank()) {
            if (!priceMin.isNullOrBlank()) {
                sb.append(NumberUtils.getNumberWithoutPoint(priceMin.toIntOrNull()))
                sb.append("%")
                sb.append("以上")
            } else if (!priceMax.isNullOrBlank()) {
                sb.append(NumberUtils.getNumberWithoutPoint(priceMax.toIntOrNull()))
                sb.append("%")
                sb.append("以下")
            }
        } else {
            if (priceMin == priceMax) {
                sb.append(NumberUtils.getNumberWithoutPoint(priceMin.toIntOrNull()))
                sb.append("%")
            } else {
                sb.append(NumberUtils.getNumberWithoutPoint(priceMin.toIntOrNull()))
                sb.append("-")
                sb.append(NumberUtils.getNumberWithoutPoint(priceMax.toIntOrNull()))
                sb.append("%")
            }

        }


        mLikeFansRatioAdapter?.select(sb.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeFansRatio).setValue(sb.toString())
    }

}
