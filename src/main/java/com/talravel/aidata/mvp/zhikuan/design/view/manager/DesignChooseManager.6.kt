package com.talravel.aidata.mvp.zhikuan.design.view.manager

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseMultiTypeAdapter
import com.talravel.aidata.adapter.BaseMultiTypeAdapter2
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.zhikuan.design.view.activity.DesignDetailActivity
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ext.toString
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

class DesignChooseManager(
    var mActivity: DesignDetailActivity,
    private val otherData: Map<String, List<String>>?
) : FindPictureImpl {


    /**
     * Keys for mFiItems, one per filter item in the panel.
     */
    companion object {

        //业务类型
        const val TYPE_DESIGN_BUSINESS = 1
        //品类
        const val TYPE_GOODS = 2
        //适用季节
        const val TYPE_DESIGN_SEASON = 3
        //地域
        const val TYPE_REGION = 4
        //发布时间
        const val TYPE_PUBLISH_TIME = 5
        //颜色
        const val TYPE_COLOR = 6
        //款式 item style
        const val TYPE_STYLE = 7
        //图案
        const val TYPE_PATTERNS = 8
        //面料
        const val TYPE_LINING = 9
        //成分
        const val TYPE_INGREDIENTS = 10
        //工艺
        const val TYPE_TECHNOLOGY = 11
        //廓形
        const val TYPE_SILHOUETTE = 12
        //领型
        const val TYPE_COLLAR_TYPE = 13
        //版型
        const val TYPE_SHOW_SITE = 14

        //笔记类型
        const val TYPE_NOTE_TYPE = 15
        //图片类型
        const val TYPE_IMG_TYPE = 16
    }

    //地区
    private var mCityFirstAdapter: OptCategoryTypeFirstAdapter? = null
    //品类
    private var mGoodsCategoryFirstAdapter: OptCategoryTypeFirstAdapter? = null
    //面料
    private var mDesignLiningFirstAdapter: OptCategoryTypeFirstAdapter? = null
    //成分
    private var mDesignIngredientsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    //工艺
    private var mDesignTechnologyFirstAdapter: OptCategoryTypeFirstAdapter? = null
    //领型
    private var mDesignCollarTypeFirstAdapter: OptCategoryTypeFirstAdapter? = null
    //图案
    private var mDesignPatternsFirstAdapter: OptCategoryTypeFirstAdapter? = null

    private var mDesignStyleAdapter: BaseMultiTypeAdapter? = null

    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private var mBrandTypeAdapter: BaseMultiTypeAdapter2? = null

    private var mTypeAdapter: BaseTypeAdapter? = null
    /**
     * Must equal one of the options built in initType() so it can be preselected.
     */
    private val DEFAULT_TYPE = "款式"

    private lateinit var mContentView: View

    private var mParamsMap = HashMap<String, String>()

    private var mBlur: Bitmap? = null

    /**
     * Slides the panel down by its own height over 500 ms, then collapses any expanded filter
     * items and sets the panel to GONE.
     */
    override fun hide() {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f
        ).apply {
            duration = 500
        }
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            // Only the items registered in mFiItems are collapsed here.
            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            // The root background changes as soon as the slide starts, not when it ends.
            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })
        mContentView.startAnimation(animation)
    }

    /**
     * Starts the hide animation only if the panel is showing, then releases the blurred snapshot.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        // Recycles only a bitmap that is not yet recycled, so calling dismiss() twice does not
        // recycle it twice.
        mBlur?.run {
            if (!isRecycled) this else null
        }?.run {
            recycle()
        }
    }

    /**
     * Snapshots the window at its current size. Bitmap.createBitmap throws if width or height is
     * 0, so this must run after the window has been laid out.
     */
    private fun initRootView(view: View) {
        mActivity.window.decorView.apply {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            draw(Canvas(bitmap))
            // Blurs the snapshot with radius 20 and keeps it in mBlur so dismiss() can recycle it.
            mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
            view.findViewById<ImageView>(R.id.ivBlur).run {
                setImageBitmap(mBlur)
            }
        }
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        val statusBarView = view.findViewById<View>(R.id.viewStatusBar)
        val layoutParams = statusBarView?.layoutParams
         // Gives the status bar spacer the real status bar height so the content starts below it.
         layoutParams?.height = statusBarHeight
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Repeated fast taps are ignored.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }

        // Maps each TYPE_* key to its filter item so hide() can collapse them all.
        mFiItems = HashMap()
        mFiItems?.run {
            put(TYPE_DESIGN_BUSINESS, view.findViewById(R.id.mFiDesignBusiness))
            put(TYPE_GOODS, view.findViewById(R.id.mFiGoodsType))
            put(TYPE_DESIGN_SEASON, view.findViewById(R.id.mFiDesignSeason))
            put(TYPE_REGION, view.findViewById(R.id.mFiRegion))
            put(TYPE_PUBLISH_TIME, view.findViewById(R.id.mFiPublishTime))
            put(TYPE_COLOR, view.findViewById(R.id.mFiColors))
            put(TYPE_STYLE, view.findViewById(R.id.mFiStyles))
            put(TYPE_PATTERNS, view.findViewById(R.id.mFiPatterns))
            put(TYPE_LINING, view.findViewById(R.id.mFiLining))
            put(TYPE_INGREDIENTS, view.findViewById(R.id.mFiIngredients))
            put(TYPE_TECHNOLOGY, view.findViewById(R.id.mFiTechnology))
            put(TYPE_SILHOUETTE, view.findViewById(R.id.mFiSilhouette))
            put(TYPE_COLLAR_TYPE, view.findViewById(R.id.mFiCollarType))
            put(TYPE_SHOW_SITE, view.findViewById(R.id.mFiShowSite))
            put(TYPE_NOTE_TYPE, view.findViewById(R.id.mFiNoteType))
            put(TYPE_IMG_TYPE, view.findViewById(R.id.mFiType))
        }

        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }
                // Each adapter is force-unwrapped, so its adapter must already exist whenever its
                // first-level name is set in mParamsMap.
                if (mParamsMap["city"]?.isNotBlank() == true) initActivitymParamMap(mCityFirstAdapter!!, mParamsMap["city"] ?: "") //地区
                if (mParamsMap["categoryFirstName"]?.isNotBlank() == true) initActivitymParamMap(mGoodsCategoryFirstAdapter!!, mParamsMap["categoryFirstName"] ?: "") //品类
                if (mParamsMap["patternsFirstName"]?.isNotBlank() == true) initActivitymParamMap(mDesignPatternsFirstAdapter!!,mParamsMap["patternsFirstName"] ?: "") //图案
                if (mParamsMap["liningFirstName"]?.isNotBlank() == true) initActivitymParamMap(mDesignLiningFirstAdapter!!, mParamsMap["liningFirstName"] ?: "") //面料
                if (mParamsMap["ingredientsFirstName"]?.isNotBlank() == true) initActivitymParamMap(mDesignIngredientsFirstAdapter!!, mParamsMap["ingredientsFirstName"] ?: "") //成分
                if (mParamsMap["technologyFirstName"]?.isNotBlank() == true) initActivitymParamMap(mDesignTechnologyFirstAdapter!!, mParamsMap["technologyFirstName"] ?: "") //工艺
                if (mParamsMap["collarTypeFirstName"]?.isNotBlank() == true) initActivitymParamMap(mDesignCollarTypeFirstAdapter!!, mParamsMap["collarTypeFirstName"] ?: "") //领型
                // Joins the selected styles with commas, e.g. ["A", "B"] gives "A,B". An empty
                // selection gives "", which still overwrites styleFirstName.
                var style = ""
                mDesignStyleAdapter!!.mSelectType!!.forEach {
                    style = if (style.isEmpty()) {
                        it
                    } else {
                        "$style,$it"
                    }
                }
                mParamsMap["styleFirstName"] = style //款式
                // The map is complete before it goes to the activity, and the panel hides only
                // after that.
                mActivity.chooseMParamMap(mParamsMap)
                hide()
            }

            // Clears every filter and its stored parameter. It does not submit or close the panel.
            override fun onLeftClick() {
                resetDesignLining()
                resetDesignPatterns()
                resetDesignStyle()
                resetDesignColor()
                resetDesignTechnology()
                resetDesignCollarType()
                resetShowSite()
                resetDesignIngredients()
                resetDesignSilhouette()
                resetDate()
                resetRegion()
                resetSeason()
                resetCategory()
                resetBusiness()
                resetBrandTypeText()
                resetTypeText()
                resetNoteType()
            }

        })
    }

    private fun initBrandType() {
        val categoryFirstData = mutableListOf<String>()
        // "不限" is always the first option and means no brand-type filter.
        categoryFirstData.add("不限")
        otherData?.get("品牌类型")?.run {
            categoryFirstData.addAll(this)
        }
        val contentView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiBrandType).mView.findViewById<FrameLayout>(R.id.flContent))
        // Options are laid out in three columns.
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mBrandTypeAdapter = BaseMultiTypeAdapter2(R.layout.item_goods_choose_text, categoryFirstData)
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mBrandTypeAdapter
        mBrandTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as String
            // "不限" clears the whole selection and removes brandTypeList. Any other option goes
            // through select().
            if (data == "不限") {
                mBrandTypeAdapter?.clearList()
                mParamsMap.remove("brandTypeList")
            } else {
                mBrandTypeAdapter?.select(data)
            }
            // Selected brand types are joined with ",". Blank text leaves brandTypeList untouched,
            // so only "不限" or a reset removes it.
            var text = mBrandTypeAdapter?.mSelectType?.let { it.toString(",") }.orEmpty()
            if (text.isNotBlank()) {
                mParamsMap["brandTypeList"] = text
            }
            setBrandTypeText(text)
        }
    }

    private fun setBrandTypeText(data: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiBrandType).setValue(data)
    }

    private fun resetBrandTypeText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiBrandType).setValue("")
        mParamsMap.remove("brandTypeList")
        mBrandTypeAdapter?.clearList()
    }

     private fun initType() {
        val categoryFirstData = mutableListOf<String>()
        categoryFirstData.add("款式")
        categoryFirstData.add("细节")
        val contentView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiType).mView.findViewById<FrameLayout>(R.id.flContent))
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mTypeAdapter = BaseTypeAdapter(mActivity,R.layout.item_goods_choose_text, categoryFirstData)
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mTypeAdapter
        mTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as String
            mTypeAdapter?.select(data)
            // Falls back to the tapped option if the adapter has no selection.
            val text = mTypeAdapter?.mSelectType ?: data
            mParamsMap["productType"] = text
            setTypeText(text)
        }
        // Only the selection and label are preset here. productType enters mParamsMap on the first
        // tap.
        mTypeAdapter?.select(DEFAULT_TYPE)
        setTypeText(DEFAULT_TYPE)
    }

}
