package com.talravel.aidata.mvp.aidata.lib.view.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.lib.view.adapter.MCNFilterAdapter
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.model.MCNBean
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokAreaFirstAdapter
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokAreaSecondAdapter
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView

/**达人库--搜索*/
@SuppressLint("SetTextI18n")
class TiktokLibHostChooseManager(
    activity: Activity,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    function: (HashMap<String, String>) -> Unit
) : TiktokBaseManagerImpl,
    TiktokBaseManagerContract.View {

    /**
     * Own copy of the caller's paramsMap, so selections made here are written to this map and the
     * caller's map is left unchanged. Every filter writes its keys here, and an empty string means
     * no bound.
     */
    private val mParamsMap = HashMap<String, String>()
    private val mFunction: (HashMap<String, String>) -> Unit
    private val mActivity: Activity
    private lateinit var mContentView: View
    private var mPresenter: TiktokBaseManagerPresenter? = null
    private val mAreaBean = ArrayList<TiktokFromAreaBean>()
    private var mHostAreaFirstAdapter: TiktokAreaFirstAdapter? = null
    private var mHostAreaSecondAdapter: TiktokAreaSecondAdapter? = null
    private var mIsMCNAdapter: MCNFilterAdapter? = null
    private var mBlur: Bitmap? = null

    /**
     * Order matters. The map is filled before any request, so showFromAreaListSuccess can read a
     * preset regionSecond. The presenter requests run after the view setup because their callbacks
     * read mContentView, which is lateinit and throws if it is read before assignment.
     */
    init {
        mFunction = function
        mActivity = activity
        paramsMap?.forEach { (t, u) ->
            mParamsMap[t] = u
        }
        initPresenter()
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        mPresenter?.getFromAreaList()
        mPresenter?.getMCNList()
        showView()
    }

    override fun showCoopBrandList(list: List<HostCoopShopBean>) {
        super.showCoopBrandList(list)
    }

    override fun showCoopShopList(list: List<HostCoopShopBean>) {
        super.showCoopShopList(list)
    }

    /**
     * Builds the first-level area list with "不限" at index 0, followed by the server areas in
     * order. mAreaBean is kept in the same order, with its own "不限" entry at index 0, so a row
     * index in the first adapter addresses the same area in both lists.
     */
    override fun showFromAreaListSuccess(list: List<TiktokFromAreaBean>) {
        super.showFromAreaListSuccess(list)
        // An empty list leaves the area filter, the adapters and mAreaBean untouched.
        if (!list.isNullOrEmpty()) {
            val area = list[0].area ?: ""
            mContentView.findViewById<FilterItemView>(R.id.mFiHostArea)
                .setValue(area, false)
            // regionFirst defaults to the first real area from the server, not to "不限".
            mParamsMap["regionFirst"] = list[0].area ?: ""
            // Both levels are cleared, so second-level rows from an earlier area cannot remain
            // under a new first-level list.
            mHostAreaFirstAdapter?.data?.clear()
            mHostAreaSecondAdapter?.data?.clear()
            val firstList = ArrayList<String>()
            list.forEach {
                val title = it.area ?: ""
                firstList.add(title)
                mAreaBean.add(TiktokFromAreaBean().apply {
                    area = it.area
                    province = it.province
                })
            }
            // Inserted after the loop so that mAreaBean, which receives no "不限" in the loop, still
            // has the same length and order as firstList.
            firstList.add(0, "不限")
            mHostAreaFirstAdapter?.setNewData(firstList)
            mHostAreaFirstAdapter?.select(firstList[0])
            // Position 0 is forced only when the caller supplied no regionSecond. A preset
            // second-level region keeps its own choice.
            if (mParamsMap["regionSecond"].isNullOrBlank())
                mHostAreaFirstAdapter?.setChoosePosition(0)

            // The "不限" entry is added only if absent, so mAreaBean never gets a second one from
            // this step.
            val bean = mAreaBean.find { temp -> temp.area == "不限" }
            if (bean == null) {
                mAreaBean.add(0, TiktokFromAreaBean().apply {
                    area = "不限"
                })
            }
        }
    }

    override fun showMCNListSuccess(list: List<MCNBean>?, initPosition: Int?) {
        super.showMCNListSuccess(list, initPosition)
        if (!list.isNullOrEmpty()) {
            mIsMCNAdapter?.setNewData(list)

            // Names serve as both keys and display values in the filter item.
            val titleArray = Array(list.size) { index ->
                list[index].name
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiIsMCN)
                .setKVMap(titleArray, titleArray, false)
            // The first MCN entry, at index 0, becomes the initial choice. An empty or null list
            // skips this step and leaves the MCN filter unset.
            setMCNClick(list[0], 0)
        }
    }

    /**
     * An empty string clears the bound, and the label shows "不限".
     */
    private fun resetFanAge() {
        mParamsMap["fansAge"] = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiFansAge)
            .setValue("不限")
    }

    private fun resetFansGender() {
        mParamsMap["fansGender"] = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiFansGender)
            .setValue("不限")
    }

    private var mVideoNumData: ArrayList<PriceBean>? = null
    private fun initVideoData(): ArrayList<PriceBean> {
        // Each row holds two bounds and a title. The "不限" row has both bounds empty, so picking it
        // clears both params. The first and last rows are open-ended, with one bound empty.
        val list = ArrayList<PriceBean>()
        list.add(PriceBean("", "", "不限"))
        list.add(PriceBean("5000", "", "5000以下"))
        list.add(PriceBean("10000", "5000", "5000-1万"))
        list.add(PriceBean("50000", "10000", "1万-5万"))
        list.add(PriceBean("100000", "50000", "5万-10万"))
        list.add(PriceBean("500000", "100000", "10万-50万"))
        list.add(PriceBean("1000000", "500000", "50万-100万"))
        list.add(PriceBean("", "1000000", "100万以上"))
        return list
    }

    private var mVideoNumAdapter: BaseTypeAdapter? = null
    private fun initVideoNum() {
        mVideoNumData = initVideoData()

        // With a non-null root, inflate attaches the layout to flContent and returns that
        // container. findViewById below therefore searches flContent for rvPresell.
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(
                R.id.mFiVideoNum
            ).mView.findViewById(
                R.id.flContent
            )
        )!!
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        // Titles are built in the same order as mVideoNumData, so a click position indexes both
        // lists.
        val list = ArrayList<String>()
        mVideoNumData?.forEach {
            list.add(it.title)
        }
        mVideoNumAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mVideoNumAdapter
        mVideoNumAdapter?.select("")
        // Clicking the range already stored returns early, so the label and selection are not
        // redrawn.
        mVideoNumAdapter?.setOnItemClickListener { adapter, view1, position ->
            val bean = mVideoNumData!![position]
            if (bean.minPrice == mParamsMap["videoNumMin"] && bean.maxPrice == mParamsMap["videoNumMax"])
                return@setOnItemClickListener

            mParamsMap["videoNumMin"] = bean.minPrice ?: ""
            mParamsMap["videoNumMax"] = bean.maxPrice ?: ""
            mVideoNumAdapter?.select(list[position])
            setVideoNumText()
        }
    }

    /**
     * Rebuilds the label from the stored bounds and passes it to select. A row is highlighted only
     * when this text equals one of the titles. If both bounds are blank, the label is an empty
     * string. Equal bounds show a single number. Otherwise the label is "min-max".
     */
    private fun setVideoNumText() {
        val min = mParamsMap["videoNumMin"]
        val max = mParamsMap["videoNumMax"]
        val builder = StringBuilder()
        when {
            // Covers both the one-bound and the no-bound cases. Only min gives "…以上", and only max
            // gives "…以下".
            min.isNullOrBlank() || max.isNullOrBlank() -> {
                if (!min.isNullOrBlank()) {
                    builder.append(NumberUtils.getNumberWithoutPoint(min))
                    builder.append("以上")
                } else if (!max.isNullOrBlank()) {
                    builder.append(NumberUtils.getNumberWithoutPoint(max))
                    builder.append("以下")
                }
            }
            min == max -> {
                builder.append(NumberUtils.getNumberWithoutPoint(min))
            }
            else -> {
                builder.append(NumberUtils.getNumberWithoutPoint(min))
                builder.append("-")
                builder.append(NumberUtils.getNumberWithoutPoint(max))
            }
        }
        mVideoNumAdapter?.select(builder.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiVideoNum).setValue(builder.toString())
    }

    /**
     * Stores empty strings instead of removing the keys. The label then rebuilds as an empty
     * string.
     */
    private fun resetVideoCommentsNum() {
        mParamsMap["videoCommentsNumMin"] = ""
        mParamsMap["videoCommentsNumMax"] = ""
        setVideoCommentsNumText()
    }

    private var mVideoCommentsNumData: ArrayList<PriceBean>? = null
    private fun initVideoCommentsData(): ArrayList<PriceBean> {
        val list = ArrayList<PriceBean>()
        list.add(PriceBean("", "", "不限"))
        list.add(PriceBean("1", "", "1以下"))
        list.add(PriceBean("5", "1", "1-5"))
        list.add(PriceBean("50", "5", "5-50"))
        list.add(PriceBean("100", "50", "50-100"))
        list.add(PriceBean("500", "100", "100-500"))
        list.add(PriceBean("1000", "500", "500-1000"))
        list.add(PriceBean("", "1000", "1000以上"))
        return list
    }

    private var mCommentsNumAdapter: BaseTypeAdapter? = null
    private fun initVideoCommentsNum() {
        mVideoCommentsNumData = initVideoCommentsData()

        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(
                R.id.mFiCommentsNum
            ).mView.findViewById(
                R.id.flContent
            )
        )!!
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        mVideoCommentsNumData?.forEach {
            list.add(it.title)
        }
        mCommentsNumAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mCommentsNumAdapter
        mCommentsNumAdapter?.select("")
        // Same pattern as the video-count filter, using the videoCommentsNumMin and
        // videoCommentsNumMax keys.
        mCommentsNumAdapter?.setOnItemClickListener { adapter, view1, position ->
            val bean = mVideoCommentsNumData!![position]
            if (bean.minPrice == mParamsMap["videoCommentsNumMin"] && bean.maxPrice == mParamsMap["videoCommentsNumMax"])
                return@setOnItemClickListener

            mParamsMap["videoCommentsNumMin"] = bean.minPrice ?: ""
            mParamsMap["videoCommentsNumMax"] = bean.maxPrice ?: ""
            mCommentsNumAdapter?.select(list[position])
            setVideoCommentsNumText()
        }
    }

    /**
     * Same label rules as setVideoNumText, applied to the comment-count bounds.
     */
    private fun setVideoCommentsNumText() {
        val min = mParamsMap["videoCommentsNumMin"]
        val max = mParamsMap["videoCommentsNumMax"]
        val builder = StringBuilder()
        when {
            min.isNullOrBlank() || max.isNullOrBlank() -> {
                if (!min.isNullOrBlank()) {
                    builder.append(NumberUtils.getNumberWithoutPoint(min))
                    builder.append("以上")
                } else if (!max.isNullOrBlank()) {
                    builder.append(NumberUtils.getNumberWithoutPoint(max))
                    builder.append("以下")
                }
            }
            min == max -> {
                builder.append(NumberUtils.getNumberWithoutPoint(min))
            }
            else -> {
                builder.append(NumberUtils.getNumberWithoutPoint(min))
                builder.append("-")
                builder.append(NumberUtils.getNumberWithoutPoint(max))
            }
        }
        mCommentsNumAdapter?.select(builder.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiCommentsNum)
            .setValue(builder.toString())
    }

    private fun resetForwardNum() {
        mParamsMap["forwardNumMin"] = ""
        mParamsMap["forwardNumMax"] = ""
        setForwardNumText()
    }

    private var mForwardNumData: ArrayList<PriceBean>? = null
    private fun initForwardData(): ArrayList<PriceBean> {
        val list = ArrayList<PriceBean>()
        list.add(PriceBean("", "", "不限"))
        list.add(PriceBean("1", "", "1以下"))
        list.add(PriceBean("5", "1", "1-5"))
        list.add(PriceBean("50", "5", "5-50"))
        list.add(PriceBean("100", "50", "50-100"))
        list.add(PriceBean("500", "100", "100-500"))
        list.add(PriceBean("1000", "500", "500-1000"))
        list.add(PriceBean("", "1000", "1000以上"))
        return list
    }

    private var mForwardNumAdapter: BaseTypeAdapter? = null
    private fun initForwardNum() {
        mForwardNumData = initForwardData()

        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(
                R.id.mFiForwardsNum
            ).mView.findViewById(
                R.id.flContent
            )
        )!!
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        mForwardNumData?.forEach {
            list.add(it.title)
        }
        mForwardNumAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mForwardNumAdapter
        mForwardNumAdapter?.select("")
        // Same pattern as the video-count filter, using the forwardNumMin and forwardNumMax keys.
        mForwardNumAdapter?.setOnItemClickListener { adapter, view1, position ->
            val bean = mForwardNumData!![position]
            if (bean.minPrice == mParamsMap["forwardNumMin"] && bean.maxPrice == mParamsMap["forwardNumMax"])
                return@setOnItemClickListener

            mParamsMap["forwardNumMin"] = bean.minPrice ?: ""
            mParamsMap["forwardNumMax"] = bean.maxPrice ?: ""
            mForwardNumAdapter?.select(list[position])
            setForwardNumText()
        }
    }

    /**
     * Same label rules as setVideoNumText, applied to the forward-count bounds.
     */
    private fun setForwardNumText() {
        val min = mParamsMap["forwardNumMin"]
        val max = mParamsMap["forwardNumMax"]
        val builder = StringBuilder()
        when {
            min.isNullOrBlank() || max.isNullOrBlank() -> {
                if (!min.isNullOrBlank()) {
                    builder.append(NumberUtils.getNumberWithoutPoint(min))
                    builder.append("以上")
                } else if (!max.isNullOrBlank()) {
                    builder.append(NumberUtils.getNumberWithoutPoint(max))
                    builder.append("以下")
                }
            }
            min == max -> {
                builder.append(NumberUtils.getNumberWithoutPoint(min))
            }
            else -> {
                builder.append(NumberUtils.getNumberWithoutPoint(min))
                builder.append("-")
                builder.append(NumberUtils.getNumberWithoutPoint(max))
            }
        }
        mForwardNumAdapter?.select(builder.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiForwardsNum)
            .setValue(builder.toString())
    }

    private fun resetHostScore() {
        mParamsMap["minScore"] = ""
        mParamsMap["maxScore"] = ""
        setHostScoreText()
    }

    private var mHostScoreData: ArrayList<PriceBean>? = null
    /**
     * Score bounds are decimal strings. Their labels keep the text as stored and are not passed
     * through NumberUtils.
     */
    private fun initHostScoreData(): ArrayList<PriceBean> {
        val list = ArrayList<PriceBean>()
        list.add(PriceBean("", "", "不限"))
        list.add(PriceBean("4.0", "", "4.0及以下"))
        list.add(PriceBean("4.2", "4.0", "4.0-4.2"))
        list.add(PriceBean("4.4", "4.2", "4.2-4.4"))
        list.add(PriceBean("4.6", "4.4", "4.4-4.6"))
        list.add(PriceBean("4.8", "4.6", "4.6-4.8"))
        list.add(PriceBean("5.0", "4.8", "4.8-5.0"))
        return list
    }

    private var mHostScoreAdapter: BaseTypeAdapter? = null
    private fun initHostScore() {
        mHostScoreData = initHostScoreData()

        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(
                R.id.mFiHostScore
            ).mView.findViewById(
                R.id.flContent
            )
        )!!
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        mHostScoreData?.forEach {
            list.add(it.title)
        }
        mHostScoreAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mHostScoreAdapter
        // Unlike the other filters, no initial select("") call is made before the listener is
        // attached.
        mHostScoreAdapter?.setOnItemClickListener { adapter, view1, position ->
            val bean = mHostScoreData!![position]
            if (bean.minPrice == mParamsMap["minScore"] && bean.maxPrice == mParamsMap["maxScore"])
                return@setOnItemClickListener

            mParamsMap["minScore"] = bean.minPrice ?: ""
            mParamsMap["maxScore"] = bean.maxPrice ?: ""
            mHostScoreAdapter?.select(list[position])
            setHostScoreText()
        }
    }

    /**
     * Appends the raw strings. For example, minScore "4.2" and maxScore "4.4" give "4.2-4.4",
     * which matches a title. Only maxScore "4.0" gives "4.0及以下". Only a min bound gives "…以上", and
     * no score title has that form.
     */
    private fun setHostScoreText() {
        val min = mParamsMap["minScore"]
        val max = mParamsMap["maxScore"]
        val builder = StringBuilder()
        when {
            min.isNullOrBlank() || max.isNullOrBlank() -> {
                if (!min.isNullOrBlank()) {
                    builder.append(min)
                    builder.append("以上")
                } else if (!max.isNullOrBlank()) {
                    builder.append(max)
                    builder.append("及以下")
                }
            }
            min == max -> {
                builder.append(min)
            }
            else -> {
                builder.append(min)
                builder.append("-")
                builder.append(max)
            }
        }
        mHostScoreAdapter?.select(builder.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiHostScore).setValue(builder.toString())
    }

    private fun resetLikeNumText() {
        mParamsMap["likeNumMin"] = ""
        mParamsMap["likeNumMax"] = ""
        setLikeNumText()
    }

    private var mLikeNumData: ArrayList<PriceBean>? = null
    private fun initLikeData(): ArrayList<PriceBean> {
        val list = ArrayList<PriceBean>()
        list.add(PriceBean("", "", "不限"))
        list.add(PriceBean("5000", "", "5000以下"))
        list.add(PriceBean("10000", "5000", "5000-1万"))
        list.add(PriceBean("50000", "10000", "1万-5万"))
        list.add(PriceBean("100000", "50000", "5万-10万"))
        list.add(PriceBean("500000", "100000", "10万-50万"))
        list.add(PriceBean("1000000", "500000", "50万-100万"))
        list.add(PriceBean("", "1000000", "100万以上"))
        return list
    }

    private var mLikeNumAdapter: BaseTypeAdapter? = null
    private fun initLikeNum() {
        mLikeNumData = initLikeData()

        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(
                R.id.mFiLikeNum
            ).mView.findViewById(
                R.id.flContent
            )
        )!!
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        mLikeNumData?.forEach {
            list.add(it.title)
        }
        mLikeNumAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mLikeNumAdapter
        mLikeNumAdapter?.select("")
        // Same pattern as the video-count filter, using the likeNumMin and likeNumMax keys.
        mLikeNumAdapter?.setOnItemClickListener { adapter, view1, position ->
            val bean = mLikeNumData!![position]
            if (bean.minPrice == mParamsMap["likeNumMin"] && bean.maxPrice == mParamsMap["likeNumMax"])
                return@setOnItemClickListener

            mParamsMap["likeNumMin"] = bean.minPrice ?: ""
            mParamsMap["likeNumMax"] = bean.maxPrice ?: ""
            mLikeNumAdapter?.select(list[position])
            setLikeNumText()
        }
    }

    /**
     * Same label rules as setVideoNumText, applied to the like-count bounds.
     */
    private fun setLikeNumText() {
        val min = mParamsMap["likeNumMin"]
        val max = mParamsMap["likeNumMax"]
        val builder = StringBuilder()
        when {
            min.isNullOrBlank() || max.isNullOrBlank() -> {
                if (!min.isNullOrBlank()) {
                    builder.append(NumberUtils.getNumberWithoutPoint(min))
                    builder.append("以上")
                } else if (!max.isNullOrBlank()) {
                    builder.append(NumberUtils.getNumberWithoutPoint(max))
                    builder.append("以下")
                }
            }
            min == max -> {
                builder.append(NumberUtils.getNumberWithoutPoint(min))
            }
            else -> {
                builder.append(NumberUtils.getNumberWithoutPoint(min))
                builder.append("-")
                builder.append(NumberUtils.getNumberWithoutPoint(max))
            }
        }
        mLikeNumAdapter?.select(builder.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeNum).setValue(builder.toString())
    }

}
