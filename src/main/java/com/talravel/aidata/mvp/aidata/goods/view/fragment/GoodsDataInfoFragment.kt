/*
 * Fills the data tab of a goods detail page: category, follower count, follow state, the latest
 * edit, key properties and a comment summary. initWidget asks the parent TaoBaoGoodsDetailFragment
 * for goods info and sets the click handlers; the parent-facing setters below then fill the views.
 * setGoodsPropertyData and setGoodsSummaryData cache their input in fields. Their "more" handlers
 * post that cache as a sticky EventBus event before starting the detail activity.
 * createViewByViewBinding must run before any setter, because every setter reads mBinding.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.internal.LinkedTreeMap
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.databinding.FragmentGoodsDataInfoBinding
import com.talravel.aidata.mvp.aidata.goods.model.GoodItemInfoChangeBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsDetailBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsPropertyBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSummaryBean
import com.talravel.aidata.mvp.aidata.goods.view.activity.FullScreenPictureActivity
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsCommentsActivity
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsMonitorHistoryActivity
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsPropertyActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class GoodsDataInfoFragment : BaseFragment() {

    /**
     * Assigned in createViewByViewBinding; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentGoodsDataInfoBinding

    /**
     * Holds the last non-null summary given to setGoodsSummaryData; while it is null, the comment
     * "more" click does nothing.
     */
    private var mGoodsSummaryBean: GoodsSummaryBean? = null

    /**
     * A copy of the latest property list, cleared and refilled on every setGoodsPropertyData call,
     * so the "more" click always sends the newest list.
     */
    private val mGoodsPropertyBeanList = arrayListOf<GoodsPropertyBean>()

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The delegate binds the already inflated layout from getLayoutId; it is copied into the
        // lateinit field so the setters need no delegate access.
        val binding by viewBinding(FragmentGoodsDataInfoBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        (parentFragment as TaoBaoGoodsDetailFragment).getGoodsInfo()
        // Tapping the info text shows the question panel together with its background overlay;
        // tapping either of them hides both again.
        mBinding.mTvInfo.setOnClickListener {
            mBinding.mClQuestion.visibility = View.VISIBLE
            mBinding.mViewBg.visibility = View.VISIBLE
        }
        mBinding.mClQuestion.setOnClickListener {
            mBinding.mClQuestion.visibility = View.GONE
            mBinding.mViewBg.visibility = View.GONE
        }
        mBinding.mViewBg.setOnClickListener {
            mBinding.mClQuestion.visibility = View.GONE
            mBinding.mViewBg.visibility = View.GONE
        }
        mBinding.mSvUp.initPaint(resources.getColor(R.color.gray_2f_88))
        mBinding.mTvGoodsInfoMore.setOnClickListener {
            if (mGoodsPropertyBeanList.isEmpty()) return@setOnClickListener
            // The sticky post comes before startActivity so the event is already held by EventBus
            // when the new activity registers; a sticky event is delivered to subscribers that
            // register later.
            val intent = Intent(activity, GoodsPropertyActivity::class.java)
            val bean = BaseEventBean(0, mGoodsPropertyBeanList)
            EventBus.getDefault().postSticky(bean)
            startActivity(intent)
        }
        // 评论详情总结
        mBinding.mViewCommentInfoMore.setOnClickListener {
            if (mGoodsSummaryBean == null) return@setOnClickListener
            val bean = BaseEventBean(0, mGoodsSummaryBean)
            EventBus.getDefault().postSticky(bean)
            startActivity(Intent(activity, GoodsCommentsActivity::class.java))
        }
        // 监测编辑历史
        mBinding.mTvMonitorInfoMore.setOnClickListener {
            // The item id comes from the parent fragment each time; an empty id shows a toast and
            // opens nothing.
            if ((parentFragment as TaoBaoGoodsDetailFragment).mItemId.isEmpty()) {
                ToastUtils.showToast("数据异常")
                return@setOnClickListener
            }
            val intent = Intent(activity, GoodsMonitorHistoryActivity::class.java)
            intent.putExtra("itemId", (parentFragment as TaoBaoGoodsDetailFragment).mItemId)
            startActivity(intent)
        }
        mBinding.mCv.setmBgColor(resources.getColor(R.color.blue_2f54eb))
    }



    /**
     * Writes "root-category" using the short root name, then the full root name, then an empty
     * string as fallbacks; e.g. short name null, root name "A", category "B" gives "A-B". Skipped
     * while the fragment has no view.
     */
    fun setGoodData(data: GoodsDetailBean?) {
        if (mView == null) return
        mBinding.mTvCategoryDetail.text = "${data?.rootCategoryShortName
            ?: data?.rootCategoryName
            ?: ""}-${data?.categoryName}"
    }

    /**
     * Fills the monitor count text and colours only the number. The span assumes the formatted
     * number begins at character 31 of the resource string, and its length is the digit count;
     * e.g. 100 has 3 digits, so characters 31 up to 34 are coloured. Returns early when the
     * fragment is not attached, because resources needs an attached context.
     */
    fun setNum(mFollowNum: Int? = 100) {
        if (!isAdded) return
        val string: String = resources.getString(R.string.no_monitor_goods_count)
        var text = String.format(string, mFollowNum)
        val num = mFollowNum.toString().length
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    App.instance, R.color.app_color
                )
            ), 31, 31 + num, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mBinding.tvMonitor.text = spannableString
    }

    fun setIsFollowed(mIsFollowed: Boolean) {
        // Followed items show the monitor panel; otherwise the authority prompt replaces it.
        // INVISIBLE keeps the panel's layout space so the page does not shift.
        if (mIsFollowed) {
            mBinding.llAuthority?.visibility = View.GONE
            mBinding.mClMonitor?.visibility = View.VISIBLE
        } else {
            mBinding.mClMonitor?.visibility = View.INVISIBLE
            mBinding.llAuthority?.visibility = View.VISIBLE
            // An empty listener still makes the prompt clickable, so taps stop at it instead of
            // reaching the views beneath.
            mBinding.llAuthority?.setOnClickListener {

            }
        }
    }

    /**
     * Holds the list last passed to setGoodChangeData; it is cleared first on every call, so an
     * empty call leaves it empty.
     */
    private var mGoodChangeData = arrayListOf<GoodItemInfoChangeBean>()

    /**
     * Shows only the newest change, data[0], and a placeholder when the list is null or empty.
     * Both text colours are reset to black on each call because the title branch switches them to
     * red. A code not matched by the when leaves the title and panels as they were.
     */
    fun setGoodChangeData(data: ArrayList<GoodItemInfoChangeBean>?) {
        mGoodChangeData.clear()
        if (mBinding.mLlMonitorEmpty == null) return
        if (data.isNullOrEmpty()) {
            mBinding.mLlMonitorEmpty.visibility = View.VISIBLE
            mBinding.mLlMonitorEmpty.setOnClickListener {

            }
            return
        } else {
            mBinding.mLlMonitorEmpty.visibility = View.GONE
        }
        mGoodChangeData = data
        mBinding.mTvEditBefore.setTextColor(AppUtils.getResource().getColor(R.color.black_21))
        mBinding.mTvEditAfter.setTextColor(AppUtils.getResource().getColor(R.color.black_21))
        data.getOrNull(0)?.let { bean ->
            mBinding.mTvEditDate.text =
                "最近修改：${DateUtils.formatToY_M_D_("${bean.changeTime}:00")}"
            mBinding.mTvEditTime.text = DateUtils.formatToHHMM("${bean.changeTime}:00")
            // mClChangeInfo holds the before/after texts and mClPicChangeInfo the before/after
            // images; each branch shows at most one of them.
            when (bean.changeElementCode) {
                "shelves0" -> {
                    mBinding.mTvEditTitle.text = "商品下架"
                    mBinding.mClChangeInfo.visibility = View.GONE
                    mBinding.mClPicChangeInfo.visibility = View.GONE
                }
                "shelves1" -> {
                    mBinding.mTvEditTitle.text = "商品上架"
                    mBinding.mClChangeInfo.visibility = View.GONE
                    mBinding.mClPicChangeInfo.visibility = View.GONE
                }
                "pic_url" -> {
                    mBinding.mTvEditTitle.text = "主图变更"
                    mBinding.mClChangeInfo.visibility = View.GONE
                    mBinding.mClPicChangeInfo.visibility = View.VISIBLE
                    GlideUtil.loadImage(bean.afterInfo, mBinding.mIvEditPicAfter)
                    GlideUtil.loadImage(bean.beforeInfo, mBinding.mIvEditPicBefore)
                    // Both images open the full-screen viewer with the list [before, after];
                    // "index" picks which one it starts on, 0 for before and 1 for after. A null
                    // URL is passed as an empty string.
                    mBinding.mIvEditPicBefore.setOnClickListener {
                        val intent = Intent(activity, FullScreenPictureActivity::class.java)
                        intent.putExtra("index", 0)
                        val arrayList = arrayListOf<String>()
                        arrayList.add(bean.beforeInfo ?: "")
                        arrayList.add(bean.afterInfo ?: "")
                        intent.putStringArrayListExtra("dataList", arrayList)
                        requireActivity().startActivity(intent)
                    }
                    mBinding.mIvEditPicAfter.setOnClickListener {
                        val intent = Intent(activity, FullScreenPictureActivity::class.java)
                        intent.putExtra("index", 1)
                        val arrayList = arrayListOf<String>()
                        arrayList.add(bean.beforeInfo ?: "")
                        arrayList.add(bean.afterInfo ?: "")
                        intent.putStringArrayListExtra("dataList", arrayList)
                        requireActivity().startActivity(intent)
                    }
                }
                "price" -> {
                    mBinding.mTvEditTitle.text = "价格变更"
                    mBinding.mClChangeInfo.visibility = View.VISIBLE
                    mBinding.mClPicChangeInfo.visibility = View.GONE
                    // Prices are stored as integer strings in hundredths; e.g. "1999" is divided
                    // by 100 and formatted as 19.99.
                    val before = String.format("%.2f", (bean.beforeInfo?.toFloat() ?: 0f) / 100f)
                    val after = String.format("%.2f", (bean.afterInfo?.toFloat() ?: 0f) / 100f)
                    // The three trailing spaces leave room for the arrow: the ImageSpan replaces
                    // the last two characters. The up icon shows when the new price is higher, the
                    // down icon when it is lower, and neither when they are equal.
                    val spannableString = SpannableString("变更后：¥$after   ")
                    // Comparing with toInt needs both values to be integer strings, with null
                    // counted as "0".
                    if ((bean.afterInfo ?: "0").toInt() > (bean.beforeInfo ?: "0").toInt()) {
                        spannableString.setSpan(
                            ImageSpan(
                                mContext!!, R.drawable.icon_rank_up
                            ), spannableString.length - 2, spannableString.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } else if ((bean.afterInfo ?: "0").toInt() < (bean.beforeInfo ?: "0").toInt()) {
                        spannableString.setSpan(
                            ImageSpan(
                                mContext!!, R.drawable.icon_rank_down
                            ), spannableString.length - 2, spannableString.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    mBinding.mTvEditAfter.text = spannableString
                    mBinding.mTvEditAfter.movementMethod = LinkMovementMethod.getInstance()
                    mBinding.mTvEditBefore.text = "变更前：¥$before"
                }
                "title" -> {
                    mBinding.mTvEditTitle.text = "标题变更"
                    mBinding.mClChangeInfo.visibility = View.VISIBLE
                    mBinding.mClPicChangeInfo.visibility = View.GONE
                    //检测标题差异
                    val list = arrayListOf<String>()
                    (bean.beforeInfo ?: "").forEachIndexed { index, c ->
                        list.add(c.toString())
                    }
                    val diff = arrayListOf<String>()
                    list.forEachIndexed { index, s ->
                        if (bean.afterInfo?.contains(s) == true) {
                            diff.add(s)
                        }
                    }
                    // Both texts start fully red, and the label and any shared characters are then
                    // overpainted black, so only characters found in one title stay red. E.g.
                    // before "ABC", after "ABD": A and B turn black in both, C stays red in the
                    // old text and D stays red in the new one.
                    mBinding.mTvEditBefore.setTextColor(AppUtils.getResource().getColor(R.color.red_ed2c07))
                    mBinding.mTvEditAfter.setTextColor(AppUtils.getResource().getColor(R.color.red_ed2c07))
                    val spannableBefore = SpannableString("变更前： ${bean.beforeInfo ?: ""}")
                    val spannableAfter = SpannableString("变更后： ${bean.afterInfo ?: ""}")
                    // Range 0 to 4 covers the four label characters; index 4 is the space, so the
                    // title itself starts at index 5.
                    spannableBefore.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                App.instance, R.color.black_21
                            )
                        ), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannableAfter.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                App.instance, R.color.black_21
                            )
                        ), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    // Going through a HashSet removes repeated characters; the order does not
                    // matter because it is only used for contains checks.
                    val distinctDiff = ArrayList(HashSet(diff))
                    // 前缀之后、两边都出现的字符标为黑色
                    spannableBefore.forEachIndexed { index, c ->
                        if (index > 4) {
                            if (distinctDiff.contains(c.toString())) {
                                spannableBefore.setSpan(
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            App.instance, R.color.black_21
                                        )
                                    ), index, index + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                            }
                        }
                    }
                    spannableAfter.forEachIndexed { index, c ->
                        if (index > 4) {
                            if (distinctDiff.contains(c.toString())) {
                                spannableAfter.setSpan(
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            App.instance, R.color.black_21
                                        )
                                    ), index, index + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                            }
                        }
                    }
                    mBinding.mTvEditBefore.text = spannableBefore
                    mBinding.mTvEditAfter.text = spannableAfter
                }
                "firstSale" -> {
                    mBinding.mTvEditTitle.text = "首次上架"
                    mBinding.mClChangeInfo.visibility = View.GONE
                    mBinding.mClPicChangeInfo.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Fills three fixed slots from the first three entries; a slot is blanked when its entry is
     * missing or has an empty name or value, and it is shown as "name:value" otherwise. The "more"
     * link and its arrow show only when the list is non-empty. Null data clears the cached list
     * and hides them.
     */
    fun setGoodsPropertyData(data: ArrayList<GoodsPropertyBean>?) {
        if (mBinding.mTvColor == null) {
            mBinding.mTvGoodsInfoMore.visibility = View.GONE
            mBinding.mTvNext.visibility = View.GONE
            return
        }
        // Cleared even for null input, so a later "more" click cannot send an outdated list.
        mGoodsPropertyBeanList.clear()
        data?.let { mGoodsPropertyBeanList.addAll(it) }
        // 颜色
        if (data?.getOrNull(0)?.propertyName.isNullOrEmpty() || data?.getOrNull(0)?.propertyValue.isNullOrEmpty()) {
            mBinding.mTvColor.text = ""
        } else {
            mBinding.mTvColor.text = "${data?.getOrNull(0)?.propertyName}:${data?.getOrNull(0)?.propertyValue}"
        }
        // 风格
        if (data?.getOrNull(1)?.propertyName.isNullOrEmpty() || data?.getOrNull(1)?.propertyValue.isNullOrEmpty()) {
            mBinding.mTvStyle.text = ""
        } else {
            mBinding.mTvStyle.text = "${data?.getOrNull(1)?.propertyName}:${data?.getOrNull(1)?.propertyValue}"
        }
        // 季节
        if (data?.getOrNull(2)?.propertyName.isNullOrEmpty() || data?.getOrNull(2)?.propertyValue.isNullOrEmpty()) {
            mBinding.mTvSeason.text = ""
        } else {
            mBinding.mTvSeason.text = "${data?.getOrNull(2)?.propertyName}:${data?.getOrNull(2)?.propertyValue}"
        }
        if (mGoodsPropertyBeanList.isEmpty()) {
            mBinding.mTvGoodsInfoMore.visibility = View.GONE
            mBinding.mTvNext.visibility = View.GONE
        } else {
            mBinding.mTvGoodsInfoMore.visibility = View.VISIBLE
            mBinding.mTvNext.visibility = View.VISIBLE
        }
    }

    /**
     * A null summary shows the placeholder but keeps the earlier mGoodsSummaryBean, so "more"
     * still opens the previous summary. Otherwise it draws three rings for the positive, neutral
     * and negative shares of one total; e.g. total 200 with 150 positive shows 75.0%.
     */
    fun setGoodsSummaryData(data: GoodsSummaryBean?) {
        if (mBinding.mLlCommentEmpty == null) return
        if (data == null) {
            mBinding.mLlCommentEmpty.visibility = View.VISIBLE
            mBinding.mLlCommentEmpty.setOnClickListener {

            }
            return
        } else {
            mBinding.mLlCommentEmpty.visibility = View.GONE
        }
        mGoodsSummaryBean = data

        val trend = data.positiveCommentNum?.toFloat() ?: 0f
        // A missing or zero total falls back to 1 so the percentage division has a non-zero divisor.
        val total = data.totalCommentNum?.toFloat()?.takeIf { it > 0f } ?: 1f
        mBinding.mTvCommentInfoMore.text = "总${data.totalCommentNum}条"
        mBinding.mViewOne.setData(
            getPieData(
                mBinding.mViewOne, total, trend, mBinding.mTvGoodCommentDetail
            )
        )
        mBinding.mViewTwo.setData(
            getPieData(
                mBinding.mViewTwo,
                total,
                data.neutralCommentNum?.toFloat() ?: 0f,
                mBinding.mTvCommentDetail
            )
        )
        mBinding.mViewThree.setData(
            getPieData(
                mBinding.mViewThree,
                total,
                data.negativeCommentNum?.toFloat() ?: 0f,
                mBinding.mTvBadCommentDetail,
                true
            )
        )
        // With no keyword JSON, the three keyword texts keep whatever they showed before.
        if (data.keywordJson.isNullOrEmpty()) return
        // Gson parses the untyped list into LinkedTreeMap entries; the cast to string maps depends
        // on every value being a string.
        val dataMap = GsonUtil.mGson.fromJson(
            data.keywordJson, ArrayList::class.java
        ) as ArrayList<LinkedTreeMap<String, String>>
        val list: ArrayList<LinkedTreeMap<String, String>> = arrayListOf()
        // Only entries whose sensation, root_class and class are all the overall value are kept,
        // and their first three keywords fill the slots. Missing entries yield null, which a
        // TextView shows as empty.
        dataMap.let {
            it.forEach { map ->
                if (map["sensation"] == "全部" && map["root_class"] == "全部" && map["class"] == "全部") {
                    list.add(map)
                }
            }
        }
        mBinding.mTvCommentOne.text = list.getOrNull(0)?.get("keyword")
        mBinding.mTvCommentTwo.text = list.getOrNull(1)?.get("keyword")
        mBinding.mTvCommentThree.text = list.getOrNull(2)?.get("keyword")
    }

    /**
     * Shows the shop authority notice only when isHasAuth is false; num is not read.
     */
    fun setShopAuth(isHasAuth:Boolean,num: Int){
        if (mBinding.llNoShopAuthority == null) return
        if(!isHasAuth){
            mBinding.llNoShopAuthority.visibility = View.VISIBLE
        }else{
            mBinding.llNoShopAuthority.visibility = View.GONE
        }

    }

    /**
     * Turns one count into a two-slice ring chart and writes its percentage into tv. A 90 percent
     * hole leaves a thin ring, and touch, legend and description are disabled. Slices are target
     * and total minus target; e.g. total 200 and target 50 give "25.0%" with slices 50 and 150.
     * Bad comments use a red slice and the others blue, both on a light remainder. The chart is
     * configured here, but the caller must pass the returned data to setData on the same chart.
     */
    private fun getPieData(
        view: PieChart,
        total: Float,
        target: Float,
        tv: TextView,
        isBadComment: Boolean? = false
    ): PieData {
        view.holeRadius = 90f
        view.setTransparentCircleRadius(0f)
        view.setTouchEnabled(false)
        view.setExtraOffsets(0f, 0f, 0f, 0f)
        view.setDrawCenterText(true)
        view.legend.isEnabled = false
        view.description.isEnabled = false
        view.setExtraOffsets(0f, 0f, 0f, 0f)
        view.setDrawCenterText(true)
        tv.text = SpannableString("${String.format("%.1f", (target / total) * 100)}%")
        tv.movementMethod = LinkMovementMethod.getInstance()
        // Clearing highlights stops an earlier selection from carrying over when the data is
        // replaced.
        view.highlightValues(null)
        val entrys = arrayListOf<PieEntry>()
        entrys.add(PieEntry(target, 0))
        entrys.add(PieEntry(total - target, 1))
        val pieDataSet = PieDataSet(entrys, "")
        pieDataSet.sliceSpace = 0f
        pieDataSet.setDrawValues(false)
        val colors = arrayListOf<Int>()
        if (isBadComment == true) {
            colors.add(Color.rgb(255, 114, 114))
        } else {
            colors.add(Color.rgb(106, 136, 255))
        }
        colors.add(Color.rgb(230, 235, 252))
        pieDataSet.colors = colors
        // Converts 5 dp to pixels from the screen density; e.g. 480 dpi gives 5 × 3 = 15.
        pieDataSet.selectionShift = 5 * (resources.displayMetrics.densityDpi / 160f)
        return PieData(pieDataSet)
    }

    /**
     * The base class inflates this layout; createViewByViewBinding then binds to the result.
     */
    override fun getLayoutId() = R.layout.fragment_goods_data_info

}
