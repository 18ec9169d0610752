/*
 * Shows a blogger's pictures in a three-column grid and turns filter choices into request
 * parameters for the presenter. The base picture fragment takes its adapter, layout manager and
 * item decoration from the create methods here. initPresenter attaches the view, wires the
 * clothing-only switch and starts the presenter with the id and sourceType arguments. Tapping the
 * choose view opens the host activity's filter; its result is kept in mParamMap, rewritten into
 * mPresenter.mParam as plain fields plus a labelMatrix of label groups, and the first page is
 * reloaded. setFilterNum then shows how many filter fields are set.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment

import android.content.Context
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.mvp.zhikuan.blogger.impl.BloggerDetailListContract
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerDetailListPresent
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.adapter.BloggerDetailListAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

class BloggerDetailListFragment : BasePictureFragment<BloggerDetailListPresent>(), BloggerDetailListContract.View {

    override fun getLayoutId() = R.layout.fragment_blogger_detail_list

    private lateinit var mBloggerDetailListAdapter: BloggerDetailListAdapter

    /**
     * Last filter result without blank values; it is passed back to showFilter so the filter opens
     * with the current choices, and compared with each new result to skip reloads.
     */
    val mParamMap = HashMap<String, String>()

    override fun createAdapter(): BasePictureAdapter {
        // Kept in a field because setFilterNum sets the empty view on it again after each filter
        // change.
        mBloggerDetailListAdapter = BloggerDetailListAdapter(this,R.layout.item_square_picture)
        setEmptyView(mBloggerDetailListAdapter)
        return mBloggerDetailListAdapter
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(activity as Context?, 3)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        // The second argument is 5 dp converted to pixels for the screen density.
        return RecyclerItemDecoration(9, AppUtils.dp2px(5f))
    }



    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Builds the empty view with its title hidden and the empty-recommendation text;
     * isUseEmpty(false) registers it but keeps the adapter from showing it.
     */
    private fun setEmptyView(adapter: BloggerDetailListAdapter){
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null)
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        adapter.setEmptyView(emptyView)
        adapter.isUseEmpty(false)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
        // The cast to a non-null Switch throws if the fragment view or the switch is missing, so
        // this must run after the view exists.
        val mSwitch = view?.findViewById<View>(R.id.mSwitch) as Switch
        // Checked sends 1 and unchecked sends 0, and every toggle reloads from the first page.
        mSwitch.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                mPresenter.mIsOnlyShowCloth = 1
            } else {
                mPresenter.mIsOnlyShowCloth = 0
            }
            mPresenter.getFirstPictureList(true)
        }
        // A missing id becomes an empty string; sourceType falls back to 1 both when the key is
        // absent and when there are no arguments.
        mPresenter.init(arguments?.getString("id", ""),arguments?.getInt("sourceType",1)?:1)
    }

    override fun initWidget() {
        super.initWidget()
        view?.findViewById<View>(R.id.mVChoose)!!.setOnClickListener {
            ((activity ?: throw NullPointerException("null cannot be cast to non-null type com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity")) as BloggerDetailActivity).showFilter(mParamMap,mPresenter.mGender) {
                if (AppUtils.strMapIsEquals(mParamMap, it)) {//选项无变化，不刷新
                    return@showFilter
                }
                // The map is replaced, not merged, and blank values are dropped so the checks
                // below treat them as unset.
                mParamMap.clear()
                mParamMap.putAll(it.filter { it.value.isNotBlank() })
                // Cleared so keys from the previous filter do not carry into the new request.
                mPresenter.mParam.clear()
                val labelMatrix = ArrayList<ArrayList<String>>()
                // Time bounds are copied as given, without the 不限 check applied to the other
                // fields.
                if (!mParamMap["blogTimeStart"].isNullOrBlank()){
                    mPresenter.mParam["blogTimeStart"] = mParamMap["blogTimeStart"]!!
                }
                if (!mParamMap["blogTimeEnd"].isNullOrBlank()){
                    mPresenter.mParam["blogTimeEnd"] = mParamMap["blogTimeEnd"]!!
                }
                if (!mParamMap["season"].isNullOrBlank() && mParamMap["season"] != "不限") {
                    mPresenter.mParam["season"] = mParamMap["season"]!!
                }
                if (!mParamMap["region"].isNullOrBlank() && mParamMap["region"] != "不限") {
                    // Region is sent under bloggerTags as a one-element list.
                    mPresenter.mParam["bloggerTags"] = arrayListOf(mParamMap["region"]!!)
                }
                // Each labelMatrix entry is one group of labels; groups are added in this order:
                // category, style, colour, silhouette, then lining, patterns, ingredients, collar
                // type and technology.
                addIntoList(labelMatrix, "categoryFirstName", "categorySecondName")
                if (!mParamMap["styleFirstName"].isNullOrBlank() && mParamMap["styleFirstName"] != "不限") {
                    val labelMatrixPart = ArrayList<String>()
                    // A comma-separated style value forms a single group, so "A,B" adds the group
                    // [A, B].
                    labelMatrixPart.addAll(mParamMap["styleFirstName"]?.split(",").orEmpty())
                    labelMatrix += labelMatrixPart
                }
                if (!mParamMap["colorName"].isNullOrBlank() && mParamMap["colorName"] != "不限") {
                    labelMatrix += arrayListOf(mParamMap["colorName"]!!)
                }
                if (!mParamMap["silhouette"].isNullOrBlank() && mParamMap["silhouette"] != "不限") {
                    labelMatrix += arrayListOf(mParamMap["silhouette"]!!)
                }
                if (!mParamMap["noteType"].isNullOrBlank() && mParamMap["noteType"] != "不限") {
                    // Only these two texts set noteType (1 or 2); any other value sends no
                    // noteType.
                    when (mParamMap["noteType"]) {
                        "图文笔记" -> mPresenter.mParam["noteType"] = 1
                        "视频笔记" -> mPresenter.mParam["noteType"] = 2
                    }
                }
                addIntoList(labelMatrix, "liningFirstName", "liningSecondName")
                addIntoList(labelMatrix, "patternsFirstName", "patternsSecondName")
                addIntoList(labelMatrix, "ingredientsFirstName", "ingredientsSecondName")
                addIntoList(labelMatrix, "collarTypeFirstName", "collarTypeSecondName")
                addIntoList(labelMatrix, "technologyFirstName", "technologySecondName")
                // Empty groups are removed and the result is copied into a new list.
                mPresenter.mParam["labelMatrix"] = ArrayList(labelMatrix.filter { it.size != 0 })
                mPresenter.getFirstPictureList(true)
                /**
                 * 设置选项的数字
                 */
                setFilterNum()
            }
        }
        view?.findViewById<View>(R.id.mViewTitle)!!.setOnClickListener {

        }
    }

    /**
     * Counts one for each listed key that holds a non-blank value other than 不限; the time range
     * counts once, via blogTimeStart. For example, with season, region and categoryFirstName set
     * and nothing else, num is 3 and the badge shows "3".
     */
    fun setFilterNum(){
        var num = 0
        num += if (!mParamMap["season"].isNullOrBlank() && mParamMap["season"] != "不限"){
            1
        }else{
            0
        }
        if (!mParamMap["noteType"].isNullOrBlank() && mParamMap["noteType"] != "不限") {
            num++
        }
        if (!mParamMap["region"].isNullOrBlank() && mParamMap["region"] != "不限") {
            num++
        }
        if (!mParamMap["categoryFirstName"].isNullOrBlank() && mParamMap["categoryFirstName"] != "不限") {
            num++
        }
        if (!mParamMap["blogTimeStart"].isNullOrBlank()&& mParamMap["blogTimeStart"] != "不限"){
            num++
        }
        if (!mParamMap["styleFirstName"].isNullOrBlank() && mParamMap["styleFirstName"] != "不限") {
            num++
        }
        if (!mParamMap["colorName"].isNullOrBlank() && mParamMap["colorName"] != "不限") {
            num++
        }
        if (!mParamMap["silhouette"].isNullOrBlank() && mParamMap["silhouette"] != "不限") {
            num++
        }
        if (!mParamMap["city"].isNullOrBlank() && mParamMap["city"] != "不限"){
            num++
        }
        if (!mParamMap["liningFirstName"].isNullOrBlank() && mParamMap["liningFirstName"] != "不限") {
            num++
        }
        if (!mParamMap["patternsFirstName"].isNullOrBlank() && mParamMap["patternsFirstName"] != "不限") {
            num++
        }
        if (!mParamMap["ingredientsFirstName"].isNullOrBlank() && mParamMap["ingredientsFirstName"] != "不限") {
            num++
        }
        if (!mParamMap["collarTypeFirstName"].isNullOrBlank() && mParamMap["collarTypeFirstName"] != "不限") {
            num++
        }
        if (!mParamMap["technologyFirstName"].isNullOrBlank() && mParamMap["technologyFirstName"] != "不限") {
            num++
        }
        // At zero the badge is hidden, though its text is still set to "0" below.
        if (num == 0) {
            view?.findViewById<TextView>(R.id.mTvChooseNum)!!.visibility = View.GONE
        } else {
            view?.findViewById<TextView>(R.id.mTvChooseNum)!!.visibility = View.VISIBLE
        }
        view?.findViewById<TextView>(R.id.mTvChooseNum)!!.text = "$num"
        setEmptyView(mBloggerDetailListAdapter)
    }

    /**
     * Adds at most one group per filter pair. A chosen second-level value wins as a one-element
     * group. Otherwise the first-level name is looked up in CategoryUtils.map: a non-empty list
     * there is added as the whole group, else the first-level name alone. When no second level is
     * chosen, the !! requires the first-level name to be a key in that map.
     */
    fun addIntoList(labelMatrix: ArrayList<ArrayList<String>>, firstName: String, secondName: String) {
        if (!mParamMap[firstName].isNullOrBlank() && mParamMap[firstName] != "不限") {
            if (!mParamMap[secondName].isNullOrBlank() && mParamMap[secondName] != "不限") {
                labelMatrix += arrayListOf(mParamMap[secondName]!!)
            } else {
                if (CategoryUtils.map[mParamMap[firstName]]!!.isNotEmpty()) {
                    labelMatrix += CategoryUtils.map[mParamMap[firstName]]!!
                } else {
                    labelMatrix += arrayListOf(mParamMap[firstName]!!)
                }
            }
        }
    }

    /**
     * Loading state is shown by the host activity only when it is a BloggerDetailActivity; with
     * any other host or none, nothing happens.
     */
    override fun showLoading() {
        (activity as? BloggerDetailActivity)?.showLoading()
    }

    override fun hideLoading() {
        (activity as? BloggerDetailActivity)?.hideLoading()
    }
}
