/*
 * The parent's beans are stored first and drawn only once mViewReady is set at the end of
 * initWidget. Tags come from the presenter, which is asked whenever a picture with a different
 * imageGroupEntityId arrives and the presenter exists, and also from loadData. The answer returns
 * through onGetTagSuccess into the flow-laid tag list.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.widget.FlowLayoutManager
import com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration.InspirationPictureDetailInfoContract
import com.talravel.aidata.mvp.zhikuan.picture.model.InspirationPicStyleBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PicTagBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailInfoPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.PicTagAdapter
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.PropertyListAdapter
import java.util.ArrayList

/**
 * The 详情 page of a picture in an inspiration: who collected it and when, its tags, and the style
 * information (title, gender, colour, price, plan, description and the team's properties).
 * The parent passes the picture with setPictureBean and the style with setSkuData, possibly before
 * this page's view exists; both are shown once it does.
 */
class InspirationPictureDetailInfoFragment : BaseInjectFragment<InspirationPictureDetailInfoPresenter>(),
    InspirationPictureDetailInfoContract.View {

    /**
     * The latest picture from the parent. It is kept so that initWidget can draw it and loadData
     * can ask for its tags.
     */
    private var mPictureBean: PictureDetailBean? = null
    private var mStyleBean: InspirationPicStyleBean? = null
    private val mTagAdapter = PicTagAdapter()
    private val mPropertyAdapter = PropertyListAdapter()
    /**
     * Until this is true, setPictureBean and setSkuData only store their beans.
     */
    private var mViewReady = false

    override fun getLayoutId(): Int = R.layout.fragment_inspiration_picture_detail_info

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        val root = requireView()
        root.findViewById<RecyclerView>(R.id.mRvTagList).apply {
            layoutManager = FlowLayoutManager(context, false)
            adapter = mTagAdapter
        }
        root.findViewById<RecyclerView>(R.id.mRvPropertyList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mPropertyAdapter
            isNestedScrollingEnabled = false
        }
        mViewReady = true
        // This replays whatever the parent passed before the view existed.
        mPictureBean?.let { showPicture(it) }
        // It is called even when no style has arrived: the four texts are then hidden and the
        // property list emptied.
        showStyle(mStyleBean)
    }

    fun setPictureBean(bean: PictureDetailBean) {
        // The first picture counts as new unless its id is null too. A second bean with the same
        // id, e.g. "a" then "a", redraws the text but asks for no tags.
        val isNewPicture = mPictureBean?.imageGroupEntityId != bean.imageGroupEntityId
        mPictureBean = bean
        if (mViewReady) {
            showPicture(bean)
        }
        // Before injection mPresenter cannot be used, so the request is left to loadData.
        if (isNewPicture && isPresenterInitialized()) {
            // A null id is sent as an empty string.
            mPresenter.getPicTags(bean.imageGroupEntityId ?: "")
        }
    }

    fun setSkuData(bean: InspirationPicStyleBean) {
        mStyleBean = bean
        if (mViewReady) {
            showStyle(bean)
        }
    }

    override fun loadData() {
        // This does nothing when no picture has been set yet.
        mPictureBean?.let { mPresenter.getPicTags(it.imageGroupEntityId ?: "") }
    }

    private fun showPicture(bean: PictureDetailBean) {
        // For example, userName "Ann" with an empty createdAt shows "Ann"; when both are present
        // they are joined with a full-width comma.
        view?.findViewById<TextView>(R.id.mTvCollectInfo)?.text =
            listOf(bean.userName, bean.createdAt).filter { !it.isNullOrEmpty() }.joinToString("，")
    }

    private fun showStyle(bean: InspirationPicStyleBean?) {
        // Without a view this returns, but the bean stays in mStyleBean for initWidget.
        val root = view ?: return
        root.findViewById<TextView>(R.id.mTvStyleTitle).showOrHide(bean?.styleTitle)
        // For example, gender "女", color "" and price "99" give "女 | ¥99"; when all three are
        // empty the line is "" and hidden.
        val info = listOfNotNull(
            bean?.gender?.takeIf { it.isNotEmpty() },
            bean?.color?.takeIf { it.isNotEmpty() },
            bean?.price?.takeIf { it.isNotEmpty() }?.let { "¥$it" }
        ).joinToString(" | ")
        root.findViewById<TextView>(R.id.mTvStyleInfo).showOrHide(info)
        // An empty value stays empty so that showOrHide hides the line instead of showing the bare
        // prefix.
        root.findViewById<TextView>(R.id.mTvStylePlan).showOrHide(bean?.stylePlan?.let { if (it.isEmpty()) it else "款式企划：$it" })
        root.findViewById<TextView>(R.id.mTvStyleDesc).showOrHide(bean?.styleDesc?.let { if (it.isEmpty()) it else "款式描述：$it" })
        // Null entries are dropped; a null list clears the adapter.
        mPropertyAdapter.setNewData(bean?.propertyValueDTOList?.filterNotNull() ?: arrayListOf())
    }

    private fun TextView.showOrHide(value: String?) {
        // The text is reset to "" as well, so a hidden view keeps no stale value.
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        text = value ?: ""
    }

    override fun onGetTagSuccess(result: ArrayList<PicTagBean>?) {
        // Tags with a null tagName are dropped. A null result becomes an empty list, which shows
        // mTvNoTag.
        val tags = result.orEmpty().mapNotNull { it.tagName }
        mTagAdapter.setNewData(tags)
        view?.findViewById<TextView>(R.id.mTvNoTag)?.visibility = if (tags.isEmpty()) View.VISIBLE else View.GONE
    }
}
