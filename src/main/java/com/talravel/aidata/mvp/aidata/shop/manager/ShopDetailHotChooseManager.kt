/*
 * Drives a slide-up filter panel shown over a ShopDetailActivity. It blurs a snapshot of the
 * activity window as the backdrop and builds six collapsible sections into FilterItemViews:
 * category tree, date range, price, sales count, follow count and sale status. Every choice is
 * kept as string entries in mParamsMap. Construction copies the caller's params, wires the views,
 * starts a GoodsFilterPresenter category request and slides the panel in; category results return
 * through the GoodsFilterContract.View callbacks. Preset taps, typed range edits via
 * TextChangedListener and the date picker result all write into mParamsMap, then refresh that
 * section's summary text. The confirm button hides the panel and passes the map to the stored
 * callback, while show() reloads a new map into every section.
 */
package com.talravel.aidata.mvp.aidata.shop.manager

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsFilterContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsFilterPresenter
import com.talravel.aidata.mvp.aidata.shop.impl.GoodsFilterManagerImpl
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

//热销款筛选
class ShopDetailHotChooseManager constructor(activity: ShopDetailActivity,
                                             view: View,
                                             paramsMap: HashMap<String, String>? = null,    //外部参数
                                             private var mFunction: ((HashMap<String, String>) -> Unit)) : GoodsFilterContract.View, GoodsFilterManagerImpl {

    /**
     * Filled by onGetCategoryDataSuccess. Its selectId and id track the chosen root category, and
     * the second-level click handler looks the root up through that id.
     */
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    /**
     * Holds the children of the chosen root. resetCategory passes null to newData, and show()
     * passes null to setNewData when no root id is stored.
     */
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    /**
     * lateinit, assigned in onViewCreate. showView, hide, addStatusListener and every lookup
     * through it need onViewCreate to have run first, which the init block guarantees.
     */
    private lateinit var mContentView: View
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    /**
     * Maps section numbers 1 to 6 to their FilterItemViews. addStatusListener passes the same
     * numbers to collapseOtherItem, so a new section needs a matching key in both places.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    /**
     * The live filter state. Keys include minPrice, startDate, categoryId and saleTypeStatus, and
     * "" means no limit for that key. The confirm button hands this very map instance to
     * mFunction.
     */
    private val mParamsMap: HashMap<String, String> = HashMap()    //筛选参数
    /**
     * Blurred snapshot shown behind the panel. dismiss clears the ImageView and then recycles this
     * bitmap.
     */
    var mBlur: Bitmap? = null
    private var mViewLoading: View? = null
    var mActivity: ShopDetailActivity
    private var mPresenter: GoodsFilterPresenter? = null//分类的presenter
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null

    /**
     * Preset price ranges. isPriceExistList scans them in show() to decide whether stored bounds
     * belong in the typed inputs.
     */
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mSaleCount: List<SaleBean>? = null
    private var mFollowCountData: List<FollowBean>? = null

    /**
     * One watcher per range input, told apart by type 1 to 6. They are fields so that show() can
     * remove and re-add these same instances around its setText calls.
     */
    private val mPriceMinTextListener = TextChangedListener(1)
    private val mPriceMaxTextListener = TextChangedListener(2)
    private val mSaleCountMinTextListener = TextChangedListener(3)
    private val mSaleCountMaxTextListener = TextChangedListener(4)
    private val mFollowCountMinTextListener = TextChangedListener(5)
    private val mFollowCountMaxTextListener = TextChangedListener(6)


    init {
        mActivity = activity
        // The caller's params are copied before any init step, because initPrice, initSaleCount,
        // initFollowCount and initDate read them to choose their starting selection.
        if (paramsMap != null) mParamsMap.putAll(paramsMap)//需要先把外部参数收归
        // initRootView works only from the passed view and fills mFiItems. onViewCreate then
        // assigns mContentView, which addStatusListener and showView dereference, so this order
        // must stay.
        initRootView(view)
        onViewCreate(view)
        addStatusListener()//添加监听
        showView()
    }


    /**
     * Builds each section into its FilterItemView, then starts the category request. The loading
     * view stays visible until the category success or error callback hides it.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)

        // The presenter is attached before getCategoryData at the end of this method, so its
        // callbacks have a view to reach.
        initPresenter()//初始化presenter，为调用分类api做准备


        initCategory()

        initPrice()

        initSaleCount()

        initFollowCount()

        initDate()

        initGoodsStatus()

        getCategoryData()

    }


    private fun showView() {
        // Starts the panel one full own height below its place (y fraction 1 relative to itself)
        // and slides it up to 0 over 500 ms.
        val anim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
        anim.duration = 500
        // Made visible before the animation starts, because hide() leaves the panel GONE.
        mContentView.visibility = View.VISIBLE
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {


            }

            override fun onAnimationEnd(p0: Animation?) {
                // The dim backdrop colour is applied only after the slide finishes, so the screen
                // does not darken while the panel is still moving.
                val mFlHotRoot = mContentView.findViewById<FrameLayout>(R.id.mFlHotRoot)
                mFlHotRoot.setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationRepeat(p0: Animation?) {

            }

        })
        mContentView.startAnimation(anim)
    }

    override fun hide() {
        // Reverse of showView: moves from the resting place down by the panel's own height over
        // 500 ms.
        val anim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
        anim.duration = 500
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                // Every expanded section is folded before the panel disappears, so the next
                // showView opens with all sections collapsed. changeStatus toggles, which is why
                // only sections that are not collapsed are touched.
                mFiItems?.forEach {
                    if (!it.value.isCollapse()) it.value.changeStatus()
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(p0: Animation?) {
                val mFlHotRoot = mContentView.findViewById<FrameLayout>(R.id.mFlHotRoot)
                // The backdrop becomes transparent at the start of the slide, so it does not cover
                // the area the panel is leaving.
                mFlHotRoot.setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })
        mContentView.startAnimation(anim)
    }


    override fun dismiss() {
        // Tear-down: slides out if still visible, detaches the presenter so later category
        // callbacks do not reach this view, then releases the blurred bitmap.
        if (mContentView.visibility == View.VISIBLE) hide()
        mPresenter?.detachView()
        // The ImageView drops the bitmap before recycle, because Android throws when a view draws
        // a recycled bitmap.
        mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
        if (mBlur != null && !mBlur!!.isRecycled) mBlur!!.recycle()
    }

    override fun showError(msg: String?) {
        // A null message shows nothing.
        if (msg != null) ToastUtils.showCenterSingleLongToast(msg)
    }

    private fun initRootView(view: View) {
        //模糊处理
        val root = mActivity.getWindow().decorView
        // The snapshot takes the decor view's current size. Bitmap.createBitmap throws for a zero
        // width or height, so the activity window must already be laid out when this manager is
        // built.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)

        // Draws the current screen into the bitmap. BlurBitmap.blur then produces the separate
        // bitmap kept in mBlur.
        root.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity, bmp, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)

        //全屏Padding
        val statusHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // The status-bar spacer gets the system status bar height so the content starts below it.
        // If the layout has no viewStatusBar, the ?. calls skip this step.
        val vlp = view.findViewById<View>(R.id.viewStatusBar)?.layoutParams
        vlp?.height = statusHeight

        //关闭按钮
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // isFastClick ignores rapid repeated taps on the close icon.
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }

        // Section numbers here must match the numbers addStatusListener passes to
        // collapseOtherItem.
        mFiItems = HashMap()
        mFiItems?.put(1, view.findViewById(R.id.mFiGoodsCategory))
        mFiItems?.put(2, view.findViewById(R.id.mFiGoodsDate))
        mFiItems?.put(3, view.findViewById(R.id.mFiGoodsPrice))
        mFiItems?.put(4, view.findViewById(R.id.mFiSaleCount))
        mFiItems?.put(5, view.findViewById(R.id.mFiFollowCount))
        mFiItems?.put(6, view.findViewById(R.id.mFiGoodsStatus))

        //退出和确认
        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            override fun onRightClick() {
                // Confirm: repeated taps are dropped, the panel slides out, and then the callback
                // receives the live mParamsMap rather than a copy, so any change the callback
                // makes to it also changes this panel's state.
                if (AppUtils.isFastClick()) return
                hide()
                mFunction.invoke(mParamsMap)
            }

            override fun onLeftClick() {
                // Reset returns every section to its default but neither hides the panel nor calls
                // mFunction; the user still has to confirm.
                resetPrice()
                resetCategory()
                resetSaleCount()
                resetFollowCount()
                resetDate()
                resetGoodsStatus()
            }
        })
    }

    private fun resetDate() {
        mParamsMap.remove("startDate")
        mParamsMap.remove("endDate")
        // The default range is yesterday as both start and end. setDateText shows this as a single
        // date unless it matches one of the preset ranges.
        mParamsMap.put("startDate", DateUtils.getYesterdayDate())
        mParamsMap.put("endDate", DateUtils.getYesterdayDate())
        setDateText()
    }

    private fun resetFollowCount() {
        // "" for both bounds matches the first follow preset, whose bounds are both empty, so that
        // entry is highlighted.
        mParamsMap.put("minCollect", "")
        mParamsMap.put("maxCollect", "")
        mGoodsFollowCountAdapter?.select("", "")
        setFollowCountText()
    }

    private fun resetCategory() {
        // Clears both category levels. Root and child ids become "", no root stays selected, the
        // child list is emptied and the summary is blank.
        mParamsMap.put("rootCategoryId", "")
        mParamsMap.put("categoryId", "")
        mGoodsCategoryFirstAdapter?.selectId("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    private fun resetSaleCount() {
        mParamsMap.put("minVolume", "")
        mParamsMap.put("maxVolume", "")
        mGoodsSaleCountAdapter?.select("", "")
        setSaleCountText()
    }

    private fun resetPrice() {
        // Clearing the EditTexts fires the price watchers, which call savePrice with null bounds
        // and store "". The explicit puts below leave the same "" values.
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
        mParamsMap.put("minPrice", "")
        mParamsMap.put("maxPrice", "")
        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }

    /**
     * Date section: a three-column grid of the zk_array_date labels in a 144 dp area. At the end,
     * a map missing either date gets the yesterday default; otherwise the stored range is shown.
     */
    private fun initDate() {

        // With a non-null root, inflate attaches the layout to flContent and returns flContent
        // itself, so later lookups on view search that container.
        val view = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).mView.findViewById(R.id.flContent))

        val layoutParams = view.findViewById<ConstraintLayout>(R.id.mCl).layoutParams as ViewGroup.LayoutParams
        layoutParams.height = AppUtils.dp2px(144f)

        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)

        val data = ArrayList<String>()
        data.addAll(AppUtils.resource.getStringArray(R.array.zk_array_date))
        mGoodsDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, data)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter

        mGoodsDateAdapter?.setOnItemClickListener { adapter, view, position ->

            val item = adapter.data[position] as String

            // Positions 0 to 2 store preset ranges that all end yesterday, and position 3 opens
            // the date picker. Any other position falls back to the same range as position 0.
            when (position) {
                0 -> {
                    mParamsMap.put("startDate", DateUtils.getSevenBeforeDate())
                    mParamsMap.put("endDate", DateUtils.getYesterdayDate())
                }
                1 -> {
                    mParamsMap.put("startDate", DateUtils.getDate(-15))
                    mParamsMap.put("endDate", DateUtils.getYesterdayDate())
                }

                2 -> {
                    mParamsMap.put("startDate", DateUtils.getLastMonthDate())
                    mParamsMap.put("endDate", DateUtils.getYesterdayDate())
                }

                3 -> {
                    // The date section is folded before leaving for the picker. The current range
                    // goes along as extras so the picker can start from it, with request code 102
                    // passed to startActivityForResult.
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).changeStatus()
                    //点击了指定区间;跳转一个可视化日期选择页面
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mParamsMap["startDate"])
                    intent.putExtra("endDate", mParamsMap["endDate"])
                    mActivity.startActivityForResult(intent, 102)
                    mActivity.overridePendingTransition(
                            R.anim.activity_pop_open,
                            R.anim.activity_pop_stay
                    )
                }

                else -> {
                    mParamsMap.put("startDate", DateUtils.getSevenBeforeDate())
                    mParamsMap.put("endDate", DateUtils.getYesterdayDate())
                }
            }
            // Runs after every branch, including position 3, so the summary and highlight match
            // the map at once, even before the picker returns.
            setDateText()
        }
        //选中默认数据
        if (mParamsMap["startDate"].isNullOrEmpty() || mParamsMap["endDate"].isNullOrEmpty()) resetDate() else setDateText()
    }

    /**
     * 日期选择回调
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        // The picked dates are stored first. If both arrive empty, the range falls back to the
        // yesterday default instead of staying blank.
        mParamsMap.put("startDate", startDate)
        mParamsMap.put("endDate", endDate)
        if (startDate == "" && endDate == ""){
            resetDate()
        }else{
            setDateText()
        }
    }

    /**
     * Compares the stored dates with the three preset ranges, recomputed from DateUtils on every
     * call. A match shows and highlights that preset's label. Any other range highlights the
     * fourth label, the custom-range entry, and shows the dates themselves, so zk_array_date needs
     * at least four entries.
     */
    private fun setDateText() {
        val tmpStart = mParamsMap["startDate"] ?: ""
        val tmpEnd = mParamsMap["endDate"] ?: ""

        val data = AppUtils.resource.getStringArray(R.array.zk_array_date)

        val item = StringBuilder()

        when {
            // A stored range counts as a preset only when it equals today's computation. A range
            // stored on an earlier day therefore shows as a custom range.
            tmpStart == DateUtils.getSevenBeforeDate() && tmpEnd == DateUtils.getYesterdayDate() -> {
                item.append(data[0])
                mGoodsDateAdapter?.select(data[0])
            }
            tmpStart == DateUtils.getDate(-15) && tmpEnd == DateUtils.getYesterdayDate() -> {
                item.append(data[1])
                mGoodsDateAdapter?.select(data[1])
            }
            tmpStart == DateUtils.getLastMonthDate() && tmpEnd == DateUtils.getYesterdayDate() -> {
                item.append(data[2])
                mGoodsDateAdapter?.select(data[2])
            }
            else -> {
                // Equal dates print once. Otherwise the dates are joined with 至; start X and end Y
                // give "X至Y".
                if (tmpStart == tmpEnd) item.append(tmpStart) else {
                    item.append(tmpStart)
                    item.append("至")
                    item.append(tmpEnd)
                }
                mGoodsDateAdapter?.select(data[3])
            }
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setValue(item.toString())

    }

    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        // Fills the root list and ends the loading state started in getCategoryData.
        mGoodsCategoryFirstAdapter?.setNewData(result)
        hideLoading()
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        // A null description shows no toast, but loading is hidden either way.
        if (errorDesc != null) showError(errorDesc)
        hideLoading()
    }

    /**
     * 关注数量
     */
    private fun initFollowCount() {
        // Follow count section: a fixed preset grid plus two typed inputs. Preset taps and typed
        // edits both write minCollect and maxCollect.
        mFollowCountData = initFollowData()
        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_follow_count, mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).mView.findViewById<ViewGroup>(R.id.flContent))

        // The watchers go on before any text is set. show() later detaches them while it rewrites
        // these inputs.
        view.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)

        view.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity, R.layout.item_goods_choose_text, mFollowCountData)
        view.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter

        //初始化选中状态
        val minFollowStr = mParamsMap["minCollect"]
        val maxFollowStr = mParamsMap["maxCollect"]

        // Highlights the preset whose bounds equal the incoming ones; the values are null when the
        // map lacks the keys.
        mGoodsFollowCountAdapter?.select(minFollowStr, maxFollowStr)
        // Tapping the preset that is already stored returns early, so the typed inputs are not
        // wiped when nothing changes.
        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as FollowBean
            //去除旧有的数据的显示
            if (item.minFollow == mParamsMap["minCollect"] && item.maxFollow == mParamsMap["maxCollect"]) return@setOnItemClickListener

            // The inputs are cleared before the map is written. Clearing fires the follow
            // watchers, which store "" for both bounds, and the puts that follow then store the
            // preset's values so those win.
            view.findViewById<EditText>(R.id.etMinFollow).setText("")
            view.findViewById<EditText>(R.id.etMaxFollow).setText("")
            mParamsMap.put("minCollect", item.minFollow ?: "")
            mParamsMap.put("maxCollect", item.maxFollow ?: "")
            mGoodsFollowCountAdapter?.select(item.minFollow, item.maxFollow)
            mGoodsFollowCountAdapter?.notifyDataSetChanged()
            setFollowCountText()
        }
    }

    /**
     * Fixed preset list; the first entry has both bounds empty. isFollowExistList and the
     * adapter's select compare against these exact strings.
     */
    private fun initFollowData(): List<FollowBean> {
        val list = ArrayList<FollowBean>()
        list.add(FollowBean("", "", "不限"))
        list.add(FollowBean("100", "", "100以下"))
        list.add(FollowBean("200", "100", "100~200"))
        list.add(FollowBean("1000", "200", "200~1000"))
        list.add(FollowBean("5000", "1000", "1000~5000"))
        list.add(FollowBean("10000", "5000", "5000~10000"))
        list.add(FollowBean("", "10000", "10000以上"))
        return list
    }

    /**
     * 保存区间，最小值大于最大值时交换
     */
    private fun saveFollowCount(mi: Int?, ma: Int?) {
        // A null bound means the input is empty or not a number, and is stored as "". When both
        // are present and out of order they are swapped: typed 500 and 200 store minCollect "200"
        // and maxCollect "500".
        var small = mi
        var big = ma
        if (small != null && big != null && small > big) {
            small = ma
            big = mi
        }
        mParamsMap.put("minCollect", small?.toString() ?: "")
        mParamsMap.put("maxCollect", big?.toString() ?: "")
        mGoodsFollowCountAdapter?.select(small?.toString(), big?.toString())
        setFollowCountText()
    }

    /**
     * Summary rule: only min gives "min以上", only max gives "max以下", neither gives "", equal bounds
     * give the single number, and otherwise "min~max". For example min "200" and max "1000" show
     * "200~1000".
     */
    private fun setFollowCountText() {
        val min = mParamsMap["minCollect"]
        val max = mParamsMap["maxCollect"]

        val item = StringBuilder()

        when {
            min.isNullOrBlank() || max.isNullOrBlank() -> {
                if (!min.isNullOrBlank()) {
                    //最小值不为空
                    item.append(min)
                    item.append("以上")
                } else if (!max.isNullOrBlank()) {
                    //最大值不为空
                    item.append(max)
                    item.append("以下")
                }
            }
            min == max -> item.append(min)
            else -> {
                item.append(min)
                item.append("~")
                item.append(max)
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).setValue(item.toString())
    }

    /**
     * 销量数量
     */
    private fun initSaleCount() {
        // Sales section, built like the follow count section but with the keys minVolume and
        // maxVolume.
        mSaleCount = initSaleData()
        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).mView.findViewById<ViewGroup>(R.id.flContent))

        view.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)


        view.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleCount)
        view.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter

        //初始化选中状态
        val minSaleStr = mParamsMap["minVolume"]
        val maxSaleStr = mParamsMap["maxVolume"]

        mGoodsSaleCountAdapter?.select(minSaleStr, maxSaleStr)
        // Tapping the stored preset again does nothing, which keeps the typed inputs intact.
        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as SaleBean
            //去除旧有的数据的显示
            if (item.minSale == mParamsMap["minVolume"] && item.maxSale == mParamsMap["maxVolume"]) return@setOnItemClickListener

            // Clearing the inputs first lets the watchers store "" before the preset's bounds
            // overwrite them.
            view.findViewById<EditText>(R.id.etMinSale).setText("")
            view.findViewById<EditText>(R.id.etMaxSale).setText("")
            mParamsMap.put("minVolume", item.minSale ?: "")
            mParamsMap.put("maxVolume", item.maxSale ?: "")
            mGoodsSaleCountAdapter?.select(item.minSale, item.maxSale)
            mGoodsSaleCountAdapter?.notifyDataSetChanged()
            setSaleCountText()
        }

    }

    /**
     * Fixed sales presets with the same shape as the follow list; isSaleExistList compares against
     * these strings.
     */
    private fun initSaleData(): List<SaleBean> {
        val list = ArrayList<SaleBean>()
        list.add(SaleBean("", "", "不限"))
        list.add(SaleBean("100", "", "100以下"))
        list.add(SaleBean("200", "100", "100~200"))
        list.add(SaleBean("1000", "200", "200~1000"))
        list.add(SaleBean("5000", "1000", "1000~5000"))
        list.add(SaleBean("10000", "5000", "5000~10000"))
        list.add(SaleBean("", "10000", "10000以上"))
        return list
    }

    /**
     * 保存区间，最小值大于最大值时交换
     */
    private fun saveSaleCount(mi: Int?, ma: Int?) {
        // Same swap rule as saveFollowCount: typed 30 and 12 store minVolume "12" and maxVolume
        // "30", and a missing side stays "".
        var small = mi
        var big = ma
        if (small != null && big != null && small > big) {
            small = ma
            big = mi
        }
        mParamsMap.put("minVolume", small?.toString() ?: "")
        mParamsMap.put("maxVolume", big?.toString() ?: "")
        mGoodsSaleCountAdapter?.select(small?.toString(), big?.toString())
        setSaleCountText()
    }

    /**
     * 设置文字
     */
    private fun setSaleCountText() {
        // Same summary rules as setFollowCountText: only min "100" shows "100以上", and equal "50"
        // and "50" show "50".
        val min = mParamsMap["minVolume"]
        val max = mParamsMap["maxVolume"]

        val item = StringBuilder()

        when {
            min.isNullOrBlank() || max.isNullOrBlank() -> {
                if (!min.isNullOrBlank()) {
                    //最小值不为空
                    item.append(min)
                    item.append("以上")
                } else if (!max.isNullOrBlank()) {
                    //最大值不为空
                    item.append(max)
                    item.append("以下")
                }
            }
            min == max -> item.append(min)
            else -> {
                item.append(min)
                item.append("~")
                item.append(max)
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).setValue(item.toString())
    }

    /**
     * 价格
     */
    private fun initPrice() {
        // Price section, keyed minPrice and maxPrice, with a preset grid and two typed inputs.
        mPriceData = initPriceData()

        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_price, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).mView.findViewById(R.id.flContent))

        view.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        view.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)


        view.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        view.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter

        //初始化选中状态
        val minPriceStr = mParamsMap["minPrice"]
        val maxPriceStr = mParamsMap["maxPrice"]

        mGoodsPriceAdapter?.select(minPriceStr, maxPriceStr)
        // Tapping the stored price preset again returns early.
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as PriceBean
            //去除旧有的数据的显示
            if (item.minPrice == mParamsMap["minPrice"] && item.maxPrice == mParamsMap["maxPrice"]) return@setOnItemClickListener

            // The inputs are cleared before writing, so the "" values saved by the watchers are
            // replaced by the preset's bounds.
            view.findViewById<EditText>(R.id.etMinPrice).setText("")
            view.findViewById<EditText>(R.id.etMaxPrice).setText("")
            mParamsMap.put("minPrice", item.minPrice ?: "")
            mParamsMap.put("maxPrice", item.maxPrice ?: "")
            mGoodsPriceAdapter?.select(item.minPrice, item.maxPrice)
            mGoodsPriceAdapter?.notifyDataSetChanged()
            setPriceText()
        }
    }

    /**
     * 保存区间，最小值大于最大值时交换
     */
    private fun savePrice(mi: Int?, ma: Int?) {
        // Same swap rule: typed 80 and 20 store minPrice "20" and maxPrice "80". Each bound is an
        // Int parsed from the input, so decimals never reach this method.
        var small = mi
        var big = ma
        if (small != null && big != null && small > big) {
            small = ma
            big = mi
        }
        mParamsMap.put("minPrice", small?.toString() ?: "")
        mParamsMap.put("maxPrice", big?.toString() ?: "")
        mGoodsPriceAdapter?.select(small?.toString(), big?.toString())
        setPriceText()
    }

    /**
     * 设置文字
     */
    private fun setPriceText() {
        // Same summary rules: min "" and max "100" show "100以下"; min "20" and max "80" show
        // "20~80".
        val min = mParamsMap["minPrice"]
        val max = mParamsMap["maxPrice"]

        val item = StringBuilder()

        when {
            min.isNullOrBlank() || max.isNullOrBlank() -> {
                if (!min.isNullOrBlank()) {
                    //最小值不为空
                    item.append(min)
                    item.append("以上")
                } else if (!max.isNullOrBlank()) {
                    //最大值不为空
                    item.append(max)
                    item.append("以下")
                }
            }
            min == max -> item.append(min)
            else -> {
                item.append(min)
                item.append("~")
                item.append(max)
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).setValue(item.toString())
    }

    /**
     * 价格区间数据
     */
    private fun initPriceData(): ArrayList<PriceBean> {

        // Price presets. The first entry has both bounds empty and stands for no limit.
        val list = ArrayList<PriceBean>()
        list.add(PriceBean("", "", "不限"))
        list.add(PriceBean("50", "", "50以下"))
        list.add(PriceBean("100", "50", "50~100"))
        list.add(PriceBean("200", "100", "100~200"))
        list.add(PriceBean("300", "200", "200~300"))
        return list
    }

    /**
     * Shared watcher for all six range inputs. mType selects the field, and each handler re-reads
     * the opposite EditText from mContentView so both bounds are saved together.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        /**
         * Runs after every edit, whether typed by the user or set with setText while the watcher
         * is attached.
         */
        override fun afterTextChanged(p0: Editable?) {

            if (p0 != null) {
                //去掉开头多余的0
                if (p0.length > 1 && p0.startsWith("0")) {
                    // Drops one leading zero when there is more than one character. The deletion
                    // triggers afterTextChanged again, so "007" becomes "07" and then "7", while a
                    // lone "0" stays.
                    p0.delete(0, 1)
                }
                // 1 and 2 are the price bounds, 3 and 4 the sales bounds, and 5 and 6 the follow
                // bounds, matching the fields that create these watchers.
                when (mType) {
                    1 -> minPriceText(p0)
                    2 -> maxPriceText(p0)
                    3 -> minSaleCount(p0)
                    4 -> maxSaleCount(p0)
                    5 -> minFollowCount(p0)
                    6 -> maxFollowCount(p0)
                }
            }

        }

        private fun maxFollowCount(p0: Editable) {
            // toIntOrNull returns null for empty text, non-digits or values outside Int range, and
            // the save methods store null as "".
            val ma = p0.toString().toIntOrNull()    //更新的最大值
            val mi = mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString().toIntOrNull()
            saveFollowCount(mi, ma)
        }

        private fun minFollowCount(p0: Editable) {
            val mi = p0.toString().toIntOrNull()    //更新的最小值
            val ma = mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString().toIntOrNull()
            saveFollowCount(mi, ma)
        }

        private fun maxSaleCount(p0: Editable) {
            val ma = p0.toString().toIntOrNull()    //更新的最大值
            val mi = mContentView.findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            saveSaleCount(mi, ma)
        }

        private fun minSaleCount(p0: Editable) {

            // The edited minimum is paired with whatever the maximum input currently holds.
            val mi = p0.toString().toIntOrNull()
            val ma = mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()

            saveSaleCount(mi, ma)
        }

        private fun maxPriceText(p0: Editable) {
            val ma = p0.toString().toIntOrNull()    //更新的最大值
            val mi = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            savePrice(mi, ma)
        }

        private fun minPriceText(p0: Editable) {
            val mi = p0.toString().toIntOrNull()    //更新的最小值
            val ma = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(mi, ma)
        }

    }

    /**
     * The group, property, shop type and invalid-account callbacks from GoodsFilterContract.View
     * are left empty; this panel does nothing with them.
     */
    override fun onGetGroupDataSuccess(
        mGroupData: ArrayList<GroupTypeBean>
    ) {
    }

    override fun showInvalidAccount(type: Int) {
    }

    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
    }

    override fun onGetPropertyDataError(errorDesc: String) {
    }

    override fun onGetGroupDataError(errorDesc: String?) {
    }

    override fun onGetShopTypeError(errorDesc: String?) {
    }

    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
    }

    override fun showLoading() {
        // The loading view comes from onViewCreate. When the layout has no viewLoading, these
        // calls do nothing.
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    override fun complete() {
    }

    private fun initPresenter() {
        // Attaching this manager as the view routes category results to onGetCategoryDataSuccess
        // and onGetCategoryDataError.
        mPresenter = GoodsFilterPresenter()
        mPresenter?.attachView(this)
    }

    private fun initCategory() {
        // Category section: a root list and a child list, each with a vertical
        // LinearLayoutManager.
        val contentView = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).mView.findViewById(R.id.flContent))

        contentView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        contentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)

        contentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        contentView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter

        // Shown in the child list while it has no entries; its text comes from the
        // selecet_category_first string.
        val emptyView = mActivity.layoutInflater.run {
            val tView = this.inflate(R.layout.empty_category_list, null)
            val textView = tView as TextView
            textView.text = mActivity.resources.getString(R.string.selecet_category_first)
            textView
        }

        mGoodsCategorySecondAdapter?.setEmptyView(emptyView)

        //数据绑定
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position ->

            val item = adapter.data[position] as? CategoryBean ?: return@setOnItemClickListener

            // A missing root id counts as "", so tapping an entry with an empty id when nothing is
            // stored is ignored.
            val curId = mParamsMap["rootCategoryId"] ?: ""

            val first = item.first
            val id = first?.id ?: return@setOnItemClickListener

            // Tapping the current root is ignored. A new root updates the summary, stores its id
            // and clears categoryId, since the old child belongs to the previous root. It then
            // loads that root's children and scrolls the child list to the top.
            if (id.contentEquals(curId)) return@setOnItemClickListener else {
                if (id.isEmpty()) {
                    setCategoryText("")
                } else {
                    // The short name takes priority over the full name in the summary.
                    val name = first.rootCategoryShortName ?: first.name

                    setCategoryText(name)
                }
                mParamsMap.put("rootCategoryId", id)
                mParamsMap.put("categoryId", "")
                mGoodsCategoryFirstAdapter?.selectId(id)
                mGoodsCategorySecondAdapter?.newData(item.second)
                contentView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            }

        }

        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object : BaseCategoryFirstAdapter.OnSelectedFirstListener {
            // When the root adapter reports a selected root through this listener, that root's
            // children replace the child list.
            override fun onSelected(categoryBean: CategoryBean) {
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            }

        })

        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->

            val item = adapter.data[position] as? CategoryBean.Second ?: return@setOnItemClickListener

            //当前选中的一级分类
            val first = mGoodsCategoryFirstAdapter!!.data.first { it.first?.id == mGoodsCategoryFirstAdapter!!.id }.first as CategoryBean.First

            // The lookup just above needs the root adapter's id to equal one entry's id, because
            // Kotlin's first throws when nothing matches.
            val curChildId = mParamsMap["categoryId"] ?: ""

            var categoryId = ""

            val id = item.id ?: return@setOnItemClickListener

            // Tapping the stored child again changes nothing.
            if (id.contentEquals(curChildId)) return@setOnItemClickListener

            // Position 0 stands for the whole root: categoryId stays "" and the summary shows only
            // the root's name. Other positions store the child's id and show "root child"; root
            // name A and child B give "A B".
            val text = if (position == 0) {
                first.rootCategoryShortName ?: first.name ?: ""
            } else {
                categoryId = id
                "${first.rootCategoryShortName ?: first.name} ${item.name}"
            }

            // For position 0 both the map and the child selection get "".
            mParamsMap.put("categoryId", categoryId)
            mGoodsCategorySecondAdapter?.selectId(categoryId)
            setCategoryText(text)

        }
    }


    private fun setCategoryText(selectedText: String?) {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).setValue(selectedText)
    }

    /**
     * 获取分类数据
     */
    private fun getCategoryData() {
        // Loading stays visible until onGetCategoryDataSuccess or onGetCategoryDataError hides it.
        showLoading()
        mPresenter?.getCategoryData()
    }

    private fun initGoodsStatus() {
        // Sale-status section: a single vertical list of three titles.
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).mView.findViewById(R.id.flContent))

        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val data = ArrayList<String>()
        data.add("不限")
        data.add("在售")
        data.add("已下架")
        mGoodsStatusAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)

        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsStatusAdapter

        mGoodsStatusAdapter?.setOnItemClickListener { adapter, view, position ->
            val title = adapter.data[position] as String
            // Tapping the title that is already selected is ignored.
            if (title == mGoodsStatusAdapter?.mTitle) return@setOnItemClickListener
            // Maps the title to its code: 在售 to "2", 已下架 to "3", and the unrestricted title to "".
            val status = when (title) {
                "在售" -> "2"
                "已下架" -> "3"
                else -> ""
            }
            mParamsMap.put("saleTypeStatus", status)
            mGoodsStatusAdapter?.select(title)
            setGoodsStatusText()
        }
    }

    private fun resetGoodsStatus() {
        // The key is removed rather than set to "". setGoodsStatusText treats a missing key the
        // same as "" and clears the summary.
        mParamsMap.remove("saleTypeStatus")
        mGoodsStatusAdapter?.select("")
        setGoodsStatusText()
    }

    private fun setGoodsStatusText() {
        // Only codes "2" and "3" produce a label; any other value, including a missing key, sets
        // null.
        if (mParamsMap["saleTypeStatus"] == "2") mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("在售")
        else if (mParamsMap["saleTypeStatus"] == "3") mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("已下架")
        else mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(null)
    }


    private fun addStatusListener() {
        // Every section gets the same listener: when it expands (isCollapse false), all other
        // sections are folded, so opening one section closes the rest. The number passed matches
        // its key in mFiItems.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(1)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(2)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(3)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(4)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(5)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) collapseOtherItem(6)
            }
        })
    }

    //折叠其他
    fun collapseOtherItem(item: Int) {

        // Folds every expanded section except the one with the given key. changeStatus toggles, so
        // it is called only on sections that are not already collapsed.
        mFiItems?.forEach {
            if (it.key != item) {

                if (!it.value.isCollapse()) {

                    it.value.changeStatus()

                }
            }
        }

    }

    override fun show(paramsMap: HashMap<String, String>, function: ((HashMap<String, String>) -> Unit)?) {

        // A null function keeps the previous callback.
        if (function != null) mFunction = function

        // The incoming map replaces the whole state, so keys that are missing from it are gone
        // rather than kept from the last session.
        mParamsMap.clear()
        mParamsMap.putAll(paramsMap)
        //清除输入监听
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        // The watchers are detached before the setText calls below. Otherwise writing one input
        // would save it together with the stale other input; for example, setting etMinPrice while
        // etMaxPrice still held the old number would write that old maximum into the new map.
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)
        val curCategoryId = mParamsMap["rootCategoryId"] ?: ""
        val curChildId = mParamsMap["categoryId"] ?: ""

        // Both adapters get the stored ids before the title is rebuilt; "" selects nothing.
        mGoodsCategoryFirstAdapter?.selectId(curCategoryId)
        mGoodsCategorySecondAdapter?.selectId(curChildId)

        val tmpData = mGoodsCategoryFirstAdapter?.data//一级

        var tmpTitle = StringBuilder()//标题

        // Rebuilds the category summary. A blank root id clears the child list and skips each
        // entry, since return@forEach acts as continue. The matching root adds its name and loads
        // its children. Child ids are searched under every root, and a match adds " name".
        tmpData?.forEach {

            when {
                curCategoryId.isBlank() -> {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                    return@forEach
                }
                ((it.first?.id?:"").isNotBlank() && curCategoryId.contentEquals(it.first?.id ?: "")) -> {//对号入座

                    tmpTitle.append(it.first?.rootCategoryShortName ?: it.first?.name)

                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                }

            }

            if (curChildId.isNotBlank()) it.second?.forEach { second ->
                if ((second.id ?: "").isNotBlank() && curChildId.contentEquals(second.id ?: "")) {
                    tmpTitle.append(" ")
                    tmpTitle.append(second.name)
                }
            }
        }

        // Empty when nothing matched, which blanks the summary.
        setCategoryText(tmpTitle.toString())


        //设置价格
        val curMinPrice = mParamsMap["minPrice"]?:""
        val curMaxPrice = mParamsMap["maxPrice"]?:""

        // Highlights the matching preset chip, if any.
        mGoodsPriceAdapter?.select(curMinPrice, curMaxPrice)

        // Bounds equal to a preset, including "" and "" for the first entry, leave the inputs
        // empty so only the chip shows. Any other bounds are written back into the EditTexts.
        val isPriceListHas = isPriceExistList(curMinPrice, curMaxPrice)

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(if (isPriceListHas) "" else curMinPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(if (isPriceListHas) "" else curMaxPrice)

        // Refreshes the summary from the map, since the watchers are off and did not run.
        setPriceText()

        //设置日期
        setDateText()

        //设置销量
        val minSale = mParamsMap["minVolume"] ?: ""
        val maxSale = mParamsMap["maxVolume"] ?: ""

        mGoodsSaleCountAdapter?.select(minSale, maxSale)

        // Same preset test for sales: preset bounds clear the inputs, and anything else goes back
        // into them.
        val isSaleListHas = isSaleExistList(minSale, maxSale)

        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(if (isSaleListHas) "" else minSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(if (isSaleListHas) "" else maxSale)

        setSaleCountText()

        //设置关注
        val minFollow = mParamsMap["minCollect"] ?: ""
        val maxFollow = mParamsMap["maxCollect"] ?: ""

        mGoodsFollowCountAdapter?.select(minFollow, maxFollow)

        // Same preset test for follow counts.
        val isFollowListHas = isFollowExistList(minFollow, maxFollow)

        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(if (isFollowListHas) "" else minFollow)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(if (isFollowListHas) "" else maxFollow)

        setFollowCountText()

        //设置商品状态
        val data = ArrayList<String>()
        data.add("不限")
        data.add("在售")
        data.add("已下架")
        // Highlights the title that matches the stored code, or none.
        if (mParamsMap["saleTypeStatus"] == "2") mGoodsStatusAdapter?.select("在售")
        else if (mParamsMap["saleTypeStatus"] == "3") mGoodsStatusAdapter?.select("已下架")
        else mGoodsStatusAdapter?.select("")

        setGoodsStatusText()

        //添加监听
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        // Watchers are reattached only after every input has been rewritten, so from here on only
        // user edits reach the save methods.
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)


        // Slides the panel back in. The backdrop dims when the animation ends.
        showView()
    }


    /**
     * True when any preset has exactly these bounds, with entries whose two bounds are both null
     * excluded. The whole list is scanned, and a null list gives false.
     */
    private fun isPriceExistList(min: String, max: String): Boolean {
        var b = false
        mPriceData?.forEach {
            if (!(it.minPrice == null && it.maxPrice == null) && it.minPrice == min && it.maxPrice == max) {
                b = true
            }
        }
        return b
    }

    /**
     * Same test over the sales presets.
     */
    private fun isSaleExistList(min: String, max: String): Boolean {
        var b = false
        mSaleCount?.forEach {
            if (!(it.minSale == null && it.maxSale == null) && it.minSale == min && it.maxSale == max) {
                b = true
            }
        }
        return b
    }

    /**
     * Same test over the follow presets.
     */
    private fun isFollowExistList(min: String, max: String): Boolean {
        var b = false
        mFollowCountData?.forEach {
            if (!(it.minFollow == null && it.maxFollow == null) && it.minFollow == min && it.maxFollow == max) {
                b = true
            }
        }
        return b
    }

}
