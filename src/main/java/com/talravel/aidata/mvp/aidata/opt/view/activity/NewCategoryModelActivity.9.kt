package com.talravel.aidata.mvp.aidata.opt.view.activity

import android.app.Activity
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.CreateHotTagAdapter
import com.talravel.aidata.adapter.GoodsPropertySecondAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.opt.impl.NewCategoryModelContract
import com.talravel.aidata.mvp.aidata.opt.model.OptCategoryModelBean
import com.talravel.aidata.mvp.aidata.opt.presenter.NewCategoryModelPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import java.lang.ref.WeakReference

class NewCategoryModelActivity : BaseInjectActivity<NewCategoryModelPresenter>(), NewCategoryModelContract.View {

    private lateinit var mCreateHotTagAdapter: CreateHotTagAdapter
    private var mTagList = ArrayList<String>()

    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null

    private var mIsEdit: Boolean = false

    private var mIsShowToolBarBg: Boolean = false

    private var mModelBean: OptCategoryModelBean? = null

    private var mFilePath: String? = null

    private var mImageUrl: String? = null

    private var mGoodsPropertySecondAdapter: GoodsPropertySecondAdapter? = null
    private var mParamsMap: HashMap<String, String> = HashMap()

    private fun sendEditPost() {
        showLoading()
        val map = HashMap<String, Any>()
        val requestMapBean = HashMap<String, Any>()
        // Copies the filter params first, so formatMap changes the request map and not mParamsMap
        // itself.
        requestMapBean.putAll(mParamsMap)
        requestMapBean["tagList"] = GsonUtil.mGson.toJson(mTagList)
        val editText = findViewById<EditText>(R.id.etName)
        val dataName = editText.text.toString().trim()
        mPresenter.formatMap(requestMapBean)
        map["hotItemListRequest"] = requestMapBean
        map["templateName"] = dataName
        if (!mImageUrl.isNullOrBlank()) {
            map["frontCoverImg"]
        }
        // Falls back to an empty id when no model bean is present.
        map["id"] = mModelBean?.id ?: ""
        mPresenter.editCategoryModel(mFilePath, map)
    }

    private fun initView() {

        if (mIsEdit) {
            val tvTitle = findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = resources.getString(R.string.edit_opt_category_model)
        }

        val rvTags = findViewById<RecyclerView>(R.id.rvTags)
        rvTags.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mCreateHotTagAdapter = CreateHotTagAdapter(this, R.layout.item_create_hot_category_tag, mTagList)
        findViewById<RecyclerView>(R.id.rvTags)
                .adapter = mCreateHotTagAdapter

        val itemDecoration = RecyclerItemDecoration(6, AppUtils.dp2px(14f))
        findViewById<RecyclerView>(R.id.rvTags).addItemDecoration(itemDecoration)

        // Removing a tag by its position has to be followed by checkTagRecycler, so the list hides
        // once the last tag is gone.
        mCreateHotTagAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            mTagList.removeAt(i)
            mCreateHotTagAdapter.notifyDataSetChanged()
            checkTagRecycler()
        }

        // Sets the initial visibility of the tag list before any tag is added or removed.
        checkTagRecycler()

        findViewById<LinearLayout>(R.id.llMore).setOnClickListener {
            findViewById<LinearLayout>(R.id.llMore).visibility = View.GONE
            findViewById<Group>(R.id.groupBottomView).visibility = View.VISIBLE
        }
        GlideUtil.loadRoundedFormatDpImageWithDef(this,
                mModelCoverUrl(),
                80, findViewById<ImageView>(R.id.ivCover),
                AppUtils.dp2px(4f), R.drawable.def_pic_empty)

        val mMarginHeight = AppUtils.dp2px(22f)

        // The toolbar colour changes only when the scroll position crosses the 22dp threshold; the
        // flag stops changeToolBarColor from running on every scroll event past it.
        findViewById<ScrollView>(R.id.nsvContent).setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY >= mMarginHeight) {
                if (mIsShowToolBarBg) {
                    return@setOnScrollChangeListener
                }
                mIsShowToolBarBg = true
                changeToolBarColor()
            } else {
                if (!mIsShowToolBarBg) {
                    return@setOnScrollChangeListener
                }
                mIsShowToolBarBg = false
                changeToolBarColor()
            }
        }

        findViewById<TextView>(R.id.mTvCancel).setOnClickListener(CancelClickListener(this))

        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            val sb = StringBuilder()
            if (mGoodsShopTypeAdapter != null && !mGoodsShopTypeAdapter?.mSelectType.isNullOrEmpty()){
                val selectType = mGoodsShopTypeAdapter?.mSelectType!!
                for (type in selectType) {
                    sb.append("${type},")
                }
            }
            // Drops the trailing comma from the loop above, e.g. types A and B give "A,B," and
            // then "A,B". With no selection this is an empty string.
            val shopType = if (sb.isNullOrBlank()) "" else sb.substring(0, sb.length - 1)
            mParamsMap["shopType"] = shopType
            val size=mGoodsPropertySecondAdapter?.mSelectList?.size?:0
            if(size!=0){
                val propertyList = ArrayList<PropertyModel>()
                // Properties with no selected values are filtered out, so they never reach
                // propertyMap.
                val map = mGoodsPropertySecondAdapter?.mSelectList?.
                filter { (_, value) ->
                    value.size !=0
                }
                // only on API 24 and above
                if(Build.VERSION.SDK_INT>=24) {
                    map?.let {
                        for (mutableEntry in it) {
                            val value = mutableEntry.value
                            var valueString = ""
                            for (item in value) {
                                if (item == "") {
                                    continue
                                }
                                // Joins the non-empty values with commas, skipping empty entries,
                                // e.g. ["a", "", "b"] gives "a,b".
                                valueString += if (valueString == "") {
                                    item
                                } else {
                                    ",$item"
                                }
                            }
                            propertyList.add(PropertyModel(mutableEntry.key, valueString))
                        }
                    }
                }
                // propertyMap is written only when at least one property has a value; otherwise
                // any earlier value in mParamsMap is left as it is.
                if(propertyList.size!=0) {
                    val mapJson= GsonUtil.mGson.toJson(propertyList)
                    mParamsMap["propertyMap"]=mapJson
                }
            }
            if (mIsEdit) {
                sendEditPost()
            } else {
                sendPost()
            }
        }

        findViewById<EditText>(R.id.etName).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Confirm stays enabled only while the name has non-whitespace text.
                findViewById<TextView>(R.id.tvConfirm).isEnabled= !s.isNullOrBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // The name is set after the watcher is attached, so a prefilled name in edit mode also
        // enables Confirm.
        if (mIsEdit){
            findViewById<EditText>(R.id.etName).setText(mModelBean?.templateName)
        }
        findViewById<ImageView>(R.id.ivCover).setOnClickListener {
            autoObtainStoragePermission()
        }

        findViewById<EditText>(R.id.etHotTag).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                findViewById<Group>(R.id.viewTypeContent).visibility =
                    if (!s.isNullOrBlank()){
                        View.VISIBLE
                    } else{
                        View.GONE
                    }
                val fullString = "${"创建"}\"$s\""
                val spanString = SpannableString(fullString)
                // The span starts at index 3, after the two-character prefix and the opening
                // quote, and ends before the closing quote, so only the typed text is tinted.
                spanString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this@NewCategoryModelActivity, R.color.gray_85)),
                    3,
                    fullString.length - 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                findViewById<TextView>(R.id.tvTypeContent).text = spanString

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        findViewById<TextView>(R.id.tvTypeContent).setOnClickListener {
            val text = findViewById<EditText>(R.id.etHotTag).text
            // The blank check runs before trimming, so the trimmed tag added below is never empty.
            if (text.isNullOrBlank()){
                return@setOnClickListener
            }

            // At most three tags are allowed, and duplicates are compared after trimming.
            if (mTagList.size >= 3){
                ToastUtils.showToast(resources.getString(R.string.added_words_reach_the_upper_limit))
                return@setOnClickListener
            }

            val tagValue = findViewById<EditText>(R.id.etHotTag).text.toString().trim()
            if (mTagList.contains(tagValue)){
                ToastUtils.showToast(resources.getString(R.string.hot_tag_is_exsit))
                return@setOnClickListener
            }

            mTagList.add(tagValue)
            mCreateHotTagAdapter.notifyDataSetChanged()
            checkTagRecycler()

        }

        if (mIsEdit){
            // In edit mode the extra section stays collapsed only when sale type is unset or "1"
            // and all four volume bounds are blank; any other saved filter expands it so those
            // values are visible.
            if (mParamsMap["saleTypeStatus"].isNullOrBlank() || mParamsMap["saleTypeStatus"] == "1"){
                //销量传参,则默认显示该模块
                if (mParamsMap["firstDayMinVolume"].isNullOrBlank() &&
                        mParamsMap["firstDayMaxVolume"].isNullOrBlank() &&
                        mParamsMap["monthMinVolume"].isNullOrBlank() &&
                        mParamsMap["monthMaxVolume"].isNullOrBlank()){
                    return
                }
            }

            findViewById<LinearLayout>(R.id.llMore).visibility = View.GONE
            findViewById<Group>(R.id.groupBottomView).visibility = View.VISIBLE
        }
    }

    private fun mModelCoverUrl(): String? = mModelBean?.frontCoverImg

    /**
     * Hides the tag list when it is empty and shows it otherwise; visibility is written only when
     * it actually changes.
     */
    private fun checkTagRecycler() {
        if (mTagList.isEmpty()){
            if (findViewById<RecyclerView>(R.id.rvTags).visibility != View.GONE){
                findViewById<RecyclerView>(R.id.rvTags).visibility = View.GONE
            }
        } else if (findViewById<RecyclerView>(R.id.rvTags).visibility != View.VISIBLE){
            findViewById<RecyclerView>(R.id.rvTags).visibility = View.VISIBLE
        }
    }



    inner class CancelClickListener(activity: Activity) : View.OnClickListener {

        private val mWeakReference: WeakReference<Activity> = WeakReference(activity)

        /**
         * Finishes the activity only if the weak reference still holds it.
         */
        override fun onClick(v: View?) {
            mWeakReference.get()?.finish()
        }
    }



}
