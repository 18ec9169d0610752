/*
 * Runs a slide-up filter panel where the user picks an industry and then a style tag. The picks
 * are kept in a string map that is handed to a callback when the right button is pressed. The
 * constructor copies the incoming map, attaches a TiktokBaseManagerPresenter, wires the views,
 * requests category and industry-style data, and slides the panel in. The presenter answers
 * through onCategoryDataSuc and onStyleDataSuc, which fill the adapters. Click handlers then write
 * the keys "industry", "rootCategoryId" and "styleTag" and refresh the section labels. show()
 * reloads state for a new map and callback on the same views, hide() slides the panel out, and
 * dismiss() also detaches the presenter and recycles the blurred backdrop.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * The view passed in must already contain every id looked up here (mFiCategory, mFiCategoryStyle,
 * mScroll, flRoot, mIvBlur and others), because the init block reads them at once; function
 * receives mParamsMap itself, not a copy.
 */
class TiktokGoodsDetailLiveChooseManager(var mActivity: Activity,
                                         view: View,
                                         paramsMap: HashMap<String,String>? = null,
                                         function: (HashMap<String,String>) -> Unit) : TiktokBaseManagerContract.View, TiktokBaseManagerImpl {
    private var mPresenter: TiktokBaseManagerPresenter? = null
    /**
     * Section index to FilterItemView: 0 is mFiCategory, 1 is mFiCategoryStyle, the same keys the
     * status listeners pass to collapseOtherItem.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mStyleFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mStyleSecondAdapter: BaseCategorySecondAdapter? = null
    private var mGenderAdapter: BaseTypeAdapter? = null
    /**
     * Current selection; show() replaces it with a new map rather than clearing this one.
     */
    private var mParamsMap = hashMapOf<String,String>()
    private var mViewLoading: View? = null
    /**
     * Replaced by show(), so the right button reports to the callback of the latest show or of the
     * constructor.
     */
    private var mFunction: (HashMap<String,String>) -> Unit = function

    private lateinit var mContentView: View

    /**
     * Blurred snapshot of the window behind the panel; recycled in dismiss().
     */
    var mBlur: Bitmap? = null

    /**
     * Order matters: the presenter must exist before any request, onViewCreate sets the lateinit
     * mContentView and builds the adapters before addStatusListener, showView and the data
     * callbacks read them, and reading mContentView earlier would throw.
     */
    init {
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        initPresenter()
        initRootView(view)
        onViewCreate(view)
        addStatusListener()

        mPresenter?.getCategoryData()
        mPresenter?.getIndustryStyleData(mParamsMap["industry"] ?: "")
        showView()

    }

    /**
     * Both overrides only call the inherited implementation; this class has no view for shop or
     * brand lists.
     */
    override fun showCoopShopList(shopList: List<HostCoopShopBean>) {
        super.showCoopShopList(shopList)
    }

    override fun showCoopBrandList(brandList: List<HostCoopShopBean>) {
        super.showCoopBrandList(brandList)
    }

    /**
     * Builds the three-column industry grid inside the mFiCategory section, seeded with only the
     * "不限" entry; onCategoryDataSuc later replaces the list with category names, which include
     * "不限" only if a category has that name.
     */
    private fun initGender() {

        val filterView = mActivity.layoutInflater.inflate(R.layout.layout_base_fliter, mContentView.findViewById<FilterItemView>(R.id.mFiCategory).mView
            .findViewById<FrameLayout>(R.id.flContent))
        val genders = arrayListOf<String>()
        genders.add("不限")

        filterView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mGenderAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, genders)
        filterView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGenderAdapter
        mGenderAdapter?.setOnItemClickListener { adapter, view, position ->
            val  item = adapter.data[position] as String
            // Tapping the entry equal to the adapter's mTitle does nothing.
            if (item == mGenderAdapter?.mTitle) return@setOnItemClickListener

            // The "不限" entry clears the industry instead of storing it.
            if (item == "不限") {
                resetGender()
                return@setOnItemClickListener
            }
            mGenderAdapter?.select(item)
            // A new industry makes the style tag stale, so the tag is cleared before styles for
            // this industry are requested.
            mParamsMap["industry"] = item
            resetCategoryStyle()
            mPresenter?.getIndustryStyleData(item)
            setGenderText()

        }
        // Preselects the industry from the constructor map; select receives null when the key is
        // absent.
        mGenderAdapter?.select(mParamsMap["industry"])


    }

    /**
     * Shows the industry on the section header, or an empty value when the key is missing or
     * empty.
     */
    private fun setGenderText()   {
        if (mParamsMap["industry"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiCategory).setValue("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiCategory).setValue(mParamsMap["industry"] ?: "")
        }
    }

    /**
     * Clears the industry and, through resetCategoryStyle, the style tag; rootCategoryId is left
     * as is and the style list is not reloaded.
     */
    private fun resetGender() {
        mParamsMap.remove("industry")
        mGenderAdapter?.select("")
        setGenderText()
        resetCategoryStyle()
    }

    /**
     * Builds the two-level picker in the mFiCategoryStyle section; the first-level list is set
     * GONE here and nothing in this class shows it again, and the second list shows a hint text
     * while empty.
     */
    private fun initCategoryStyle() {
        val categoryView = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).mView
            .findViewById<FrameLayout>(R.id.flContent))
        categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        categoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mStyleSecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mStyleFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        categoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mStyleFirstAdapter
        categoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).visibility = View.GONE
        categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mStyleSecondAdapter

        // Inflated with no parent because the adapter takes it as its empty view.
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null) as TextView
        emptyView.text = mActivity.resources.getString(R.string.selecet_category_first)
        mStyleSecondAdapter?.emptyView = emptyView

        // Choosing a root category stores its id, drops the style tag, sets industry and requests
        // that category's styles; the second list is scrolled up and emptied until onStyleDataSuc
        // refills it. Re-tapping the current root does nothing.
        mStyleFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as? CategoryBean ?: return@setOnItemClickListener
            val categoryId = mParamsMap["rootCategoryId"] ?: ""
            val categoryFirstBean = item.first
            // The "不限" row resets only the style tag; rootCategoryId and industry stay.
            if (categoryFirstBean?.name == "不限") {
                resetCategoryStyle()
                return@setOnItemClickListener
            }
            categoryFirstBean?.let { first->
                val firstId = first.id ?: return@setOnItemClickListener
                if (firstId.contentEquals(categoryId)) return@setOnItemClickListener

                mParamsMap["rootCategoryId"] = firstId
                mParamsMap.remove("styleTag")
                // changeName shortens the name, e.g. "女装/女士精品" is stored as "女装".
                mParamsMap["industry"] = changeName(first.name ?:"")
                mStyleFirstAdapter?.selectId(firstId)
                mPresenter?.getStyleData(firstId)
                setCategoryStyleText()
                categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                mStyleSecondAdapter?.setNewData(null)
            }
        }
        mStyleSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? CategoryBean.Second ?: return@setOnItemClickListener
            val styleTag = mParamsMap["styleTag"] ?: ""

            val itemName = item.name ?: return@setOnItemClickListener

            if (itemName.contentEquals(styleTag)) return@setOnItemClickListener

            // Position 0 is the "不限" row that onStyleDataSuc puts first, so it stores an empty tag
            // and the section label goes blank; any other row stores its name.
            mParamsMap["styleTag"] = if (position != 0) itemName else ""
            mStyleSecondAdapter?.selectId(mParamsMap["styleTag"] ?: "")
            setCategoryStyleText()
        }
    }

    /**
     * Clears only the style tag and the second list's highlight, leaving industry and
     * rootCategoryId untouched.
     */
    private fun resetCategoryStyle() {
        mParamsMap.remove("styleTag")
        mStyleSecondAdapter?.selectId("")
        setCategoryStyleText()
    }

    private fun setCategoryStyleText() {
        val value = if (mParamsMap["styleTag"].isNullOrEmpty()) "" else mParamsMap["styleTag"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).setValue(value)
    }

    /**
     * Slides the panel from one own height below into place over 500 ms; the dim backdrop colour
     * is applied only when the slide ends, and hide() clears it when sliding out starts.
     */
    private fun showView() {
        val anim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f)
        anim.duration = 500
        // Made visible before starting, since hide() leaves the panel GONE.
        mContentView.visibility = View.VISIBLE
        anim.setAnimationListener(object:Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {

                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(
                    AppUtils.getColor(R.color.black_1f_50)
                )
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })
        mContentView.startAnimation(anim)
    }

    /**
     * mContentView is set first because both init helpers look up views through it.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
        initGender()
        initCategoryStyle()

    }

    /**
     * Calls changeStatus on every other section whose isCollapse is false, which is how expanding
     * one section closes the rest; item is an mFiItems key.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach {
            if (it.key != item) {
                if (it.value.isCollapse.not()) {
                    it.value.changeStatus()
                }
            }
        }
    }

    /**
     * Each listener reacts only to expansion (isCollapse false) and passes its own mFiItems key, 0
     * or 1.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiCategory).addOnImageStatusChangeListener(object: FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(0)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).addOnImageStatusChangeListener(object: FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }
        })
    }


    /**
     * Shortens the four listed compound category names; any other name passes through unchanged.
     */
    private fun changeName(title : String) : String {
        return when(title) {
            "童装/婴儿装/亲子装" ->{
                "童装"
            }
            "流行男鞋" ->{
                "男鞋"
            }
            "童鞋/婴儿鞋/亲子鞋" ->{
                "童鞋"
            }
            "女装/女士精品" ->{
                "女装"
            }
            else -> {
                title
            }
        }
    }

    private fun initRootView(view: View) {
        // Snapshots the window, blurs it with radius 20 and uses it as the panel background;
        // decorView must already have a size, since Bitmap.createBitmap throws for a zero width or
        // height.
        val v = mActivity.window.decorView

        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        v.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity, bmp, 20f)
        view.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)
        // Sizes the spacer to the status bar height; the spacer may be missing from the layout,
        // hence the safe calls.
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        val layoutParams = view.findViewById<View>(R.id.mViewStatusBar)?.layoutParams
        layoutParams?.height = statusBarHeight

        view.findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener

            hide()
        }


        mFiItems = hashMapOf()
        mFiItems?.put(0, view.findViewById(R.id.mFiCategory))
        mFiItems?.put(1, view.findViewById(R.id.mFiCategoryStyle))

        view.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object: LeftRightButton.OnButtonClick {
            // Confirm: slides the panel out and hands mParamsMap to the current callback.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) return
                hide()
                mFunction(mParamsMap)
            }

            // Reset clears industry and style tag only; rootCategoryId stays.
            override fun onLeftClick() {
                resetGender()
            }
        })
    }

    private fun initPresenter() {
        mPresenter = TiktokBaseManagerPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * Reuses the panel for a new selection: copies the map, swaps the callback, scrolls to the
     * top, then derives the root category id from the industry name by scanning
     * CategoryUtils.mTiktokCategory.
     */
    override fun show(paramsMap: HashMap<String, String>, type:String, function:(HashMap<String,String>) ->  Unit) {
        mParamsMap = hashMapOf()
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        this.mFunction = function

        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)

        // id of the last category whose name matches the selected industry
        var categoryId = ""
        val industry = mParamsMap["industry"] ?: ""
        CategoryUtils.mTiktokCategory.forEach {
            if (it.first?.name == industry) categoryId = it.first?.id ?: ""
        }

        mPresenter?.getIndustryStyleData(mParamsMap["industry"] ?: "")

        mStyleSecondAdapter?.selectId(mParamsMap["styleTag"] ?: "")

        // No matching category means no style request, so the style list is emptied instead.
        if (categoryId == "") {
            mStyleSecondAdapter?.setNewData(null)
        } else {
            mPresenter?.getStyleData(categoryId)
        }
        setCategoryStyleText()

        // Industry highlight and label are refreshed after the style state, then the panel slides
        // in again.
        mGenderAdapter?.select(mParamsMap["industry"])
        setGenderText()

        showView()

    }

    override fun onMCNDataSuc(mcnList: ArrayList<MCNBean>) {
    }

    override fun onFromAreaSuc(areaList: ArrayList<TiktokFromAreaBean>) {
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    override fun showError(message: String?) {
    }

    /**
     * An empty result hides the style section. Otherwise a "不限" row with empty id is put first
     * unless the data has one, a stored rootCategoryId is reselected with its styles requested,
     * and the bare names fill the industry grid; e.g. categories A and B give first list [不限, A,
     * B] and grid [A, B].
     */
    override fun onCategoryDataSuc(items: ArrayList<CategoryBean>) {

        val category1 = arrayListOf<CategoryBean>()
        if (items.isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility = View.GONE
            return
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility = View.VISIBLE
        if(items.none { it.first?.name == "不限"}) {
            category1.add(CategoryBean(true, CategoryBean.First("", "不限")))
        }
        category1.addAll(items)
        mStyleFirstAdapter?.setNewData(category1)
        val categoryId = mParamsMap["rootCategoryId"] ?: ""
        mStyleFirstAdapter?.selectId(categoryId)
        if (categoryId.isNotEmpty()) {
            mPresenter?.getStyleData(mParamsMap["rootCategoryId"] ?: "")
        }

        val genders = arrayListOf<String>()
        items.forEach {
            genders.add(it.first?.name ?: "")
        }
        mGenderAdapter?.setNewData(genders)

    }

    /**
     * Hides only if still visible, then detaches the presenter; the ImageView is cleared before
     * recycling because drawing a recycled bitmap throws.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) hide()
        mPresenter?.detachView()
        mBlur?.let {
            if (it.isRecycled.not()) {
                mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageDrawable(null)
                it.recycle()
            }
        }

    }

    /**
     * Each style string becomes a Second whose id and name are both that string, behind a leading
     * "不限" row with empty id; e.g. [a, b] gives rows 不限, a, b. An empty list hides the section.
     */
    override fun onStyleDataSuc(styleList: ArrayList<String>) {
        val second1 = arrayListOf<CategoryBean.Second>()

        if (styleList.isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility = View.GONE
            return
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility = View.VISIBLE
        second1.add(CategoryBean.Second("", "不限"))
        styleList.forEach {
            second1.add(CategoryBean.Second(it, it))
        }
        mStyleSecondAdapter?.setNewData(second1)

        val primary = arrayListOf<String>()
        if (styleList.isNotEmpty()) {
            primary.add("不限")
            primary.addAll(styleList)
        }

        // Refreshes the label, which still shows the stored tag even though the list was rebuilt.
        setCategoryStyleText()

    }

    override fun onDatePickerResult(startDate: String, endDate: String) {
    }

    override fun showInvalidAccount(errorCode: Int) {
    }

    override fun complete() {
    }

    /**
     * Slides down by its own height over 500 ms, clearing the backdrop as it starts; at the end
     * every expanded section is collapsed and the panel set GONE, so the next show() starts with
     * all sections closed.
     */
    override fun hide() {
        val anim:TranslateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f)
        anim.duration = 500
        anim.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.forEach {
                    if (!it.value.isCollapse) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {

                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(
                    AppUtils.getColor(R.color.black_00_00))
            }
        })
        mContentView.startAnimation(anim)
    }
}
