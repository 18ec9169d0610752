/*
 * Shows a paged list of brands for one chosen brand pack, plus a row and a popup for switching
 * packs. The presenter holds the current pack id in mBrandPackId. It fetches pages and reports
 * back through the View callbacks, which either replace the list (onNewListResult) or append to it
 * (onAddListResult). EventBus registration in initWidget is paired with unregistration in
 * onDestroyView. While registered, subscription changes made anywhere are mirrored into the
 * visible rows.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentHotBrandDetailBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.findblogger.model.BloggerPackBean
import com.talravel.aidata.mvp.zhikuan.findblogger.view.adapter.BloggerPackAdapter
import com.talravel.aidata.mvp.zhikuan.findblogger.view.adapter.BloggerPackListAdapter
import com.talravel.aidata.mvp.zhikuan.findblogger.view.widget.BloggerPackPopupManager
import com.talravel.aidata.mvp.zhikuan.findbrand.impl.BrandPackContract
import com.talravel.aidata.mvp.zhikuan.findbrand.present.BrandPackPresenter
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.SearchBrandAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.widget.changeVisibleState

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BrandPackFragment : BaseInjectFragment<BrandPackPresenter>(), BrandPackContract.View {

    /**
     * Assigned in createViewByViewBinding, so it is usable only after that runs; every other
     * method reads views through this field.
     */
    lateinit var mBinding: FragmentHotBrandDetailBinding

    private lateinit var mSearchBrandAdapter: SearchBrandAdapter
    var mBrandPackAdapter: BloggerPackAdapter? = null
    private var mBrandPackPopupManager: BloggerPackPopupManager? = null
    /**
     * Pack id taken from the "id" argument, used for the first load and for preselecting a pack
     * when the pack list arrives.
     */
    private var mFirstSelectBrandPackId: String = ""

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding by viewBinding(FragmentHotBrandDetailBinding::bind)
        mBinding = binding
    }
  override   fun onFragmentVisible() {
      super.onFragmentVisible()
        BuriedPointUtil.buriedPoint(context,
            "brand_set",
            "品牌合辑_页面访问")

    }
    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        mBinding.mClFilter.changeVisibleState(false)

        // A missing argument or bundle yields an empty string rather than null, so the comparisons
        // in onGetBrandPackListSuc still work.
        mFirstSelectBrandPackId = arguments?.getString("id") ?: ""

        mBinding.mRvList.layoutManager = LinearLayoutManager(activity)
        mSearchBrandAdapter = SearchBrandAdapter(this, R.layout.item_search_brand)
        mBinding.mRvList.adapter = mSearchBrandAdapter
        setEmptyView(mSearchBrandAdapter)
        // The empty view stays hidden until a result or an empty error arrives, so the list is not
        // shown as empty during the first load.
        mSearchBrandAdapter.isUseEmpty(false)
        // Paging asks the presenter with both flags false, while fresh loads elsewhere pass true,
        // true.
        mSearchBrandAdapter.setOnLoadMoreListener({ mPresenter.getBrandList(false, false) }, mBinding.mRvList)
        mSearchBrandAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as BrandMainInfoBean
            val intent = Intent(activity, BrandMainDetailActivity::class.java)
            intent.putExtra("brand", item.brand ?: "")
            startActivity(intent)
            BuriedPointUtil.buriedPoint(
                context,
                "brand_library_content_click",
                "品牌库_内容点击",
                mapOf("brandName" to (item.brand ?: ""))
            )
        }
        // Rows already monitored (currentSubscribed == 1) open the settings dialog; any other
        // value falls through to the subscribe path below.
        mSearchBrandAdapter.setOnSubscribeChangeListener { bean ->
            if (bean.currentSubscribed == 1) {
                // Already monitored: open the follow settings dialog instead of subscribing again
                val setDialog = FollowSettingDialog(requireActivity(), "", {

                    }, {
                        // Same call as the subscribe path below, but with true as the third
                        // argument where that path passes false.
                        this@BrandPackFragment.onBaseSubscribeItemClick(
                            "品牌",
                            bean.brand,
                            true,
                            this@BrandPackFragment.javaClass.name
                        )
                    })
                setDialog.initHideShopSetting(false)
                setDialog.show()
                // Redraws the rows so the row reflects the unchanged stored state while the dialog
                // is open.
                mSearchBrandAdapter.notifyDataSetChanged()
                return@setOnSubscribeChangeListener
            }
            val map = HashMap<String, String>()
            map["monitored_entity"] = "品牌"
            BuriedPointUtil.buriedPoint(
                context,
                "monitoring_click",
                "监控点击",
                map
            )
            TrackLogManager.sendZhiyiNewTrackLog(
                5400011, "", null,
                null, "品牌"
            )
            this@BrandPackFragment.onBaseSubscribeItemClick(
                "品牌",
                bean.brand,
                false,
                this@BrandPackFragment.javaClass.name
            )
        }
        initBloggerPack()
    }

    private fun initBloggerPack() {
        mBinding.mClStyle.visibility = View.GONE
    }

    private fun onBloggerPackItemClick(layoutManager: LinearLayoutManager, position: Int, view: View?) {
        // Returns early when the pack adapter is null or has no item at that position.
        val item = mBrandPackAdapter?.getItem(position) ?: return
        mBrandPackAdapter?.selectItem(position)
        mPresenter.mBrandPackId = item.id ?: ""
        mPresenter.getBrandList(true, true)
        // A null view makes scrollToCenter fall back to its default item width.
        scrollToCenter(layoutManager, position, view)
        mBrandPackPopupManager?.setSelect(item.id ?: "")
        mBrandPackAdapter?.getSelectName()?.let {
            BuriedPointUtil.buriedPoint(
                context,
                "brand_set_content_click",
                "品牌合辑_内容点击",
                mapOf("tab" to it)
            )
        }
    }

    private fun onBloggerPackStyleClick() {
        val popupManager = mBrandPackPopupManager ?: return
        popupManager.showPopupWindow(requireView().findViewById(R.id.mClStyle))
        AnimationUtil.animateExpand(mBinding.mItvStyleDown)
    }

    private fun initBloggerPackPopupManager(list: List<BloggerPackBean>, defaultSelectId: String) {
        // mContext!! throws if the context is null, so this must run while the fragment is
        // attached.
        mBrandPackPopupManager = BloggerPackPopupManager(mContext!!, object : BloggerPackPopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: BloggerPackListAdapter, position: Int) {
                // Indexes the list captured when the popup was built; it is the same list given to
                // the pack adapter, so positions line up in both.
                val item = list[position]
                mBrandPackAdapter?.selectItem(position)
                mPresenter.mBrandPackId = item.id ?: ""
                mPresenter.getBrandList(true, true)
                // The cast throws unless mRvStyle uses a LinearLayoutManager.
                scrollToCenter(mBinding.mRvStyle.layoutManager as LinearLayoutManager, position, null)
            }

            override fun configWindows(window: PopupWindow) {
                // Collapses the arrow that onBloggerPackStyleClick expanded, whatever way the
                // popup is dismissed.
                window.setOnDismissListener {
                    AnimationUtil.animateCollapse(mBinding.mItvStyleDown)
                }
            }

        })
        mBrandPackPopupManager?.setAdapterData(list)
        mBrandPackPopupManager?.setSelect(defaultSelectId)
    }

    // Scrolls the given position so that the item sits in the horizontal centre of the screen
    fun scrollToCenter(layoutManager: LinearLayoutManager?, secondIndex: Int, childAt: View?) {
        // Uses the real view width when a view is given, else a width of 80 dp. Example: screen
        // 1080 px and dp2px(80F) returning 240 give an offset of 540 - 120 = 420.
        val itemWidth = childAt?.width ?: AppUtils.dp2px(80F)
        val screenWidth = AppUtils.displayMetrics.widthPixels
        val distance = screenWidth / 2 - itemWidth / 2
        layoutManager?.scrollToPositionWithOffset(secondIndex, distance)
    }

    override fun loadData() {
        // Starts with the argument id; onGetBrandPackListSuc may later replace it with the first
        // pack's id.
        mPresenter.mBrandPackId = mFirstSelectBrandPackId
        mPresenter.getBrandList(true, true)
    }


    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_hot_brand_detail

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Turning the empty view on and clearing the data makes the empty tip show; loadMoreEnd stops
     * further paging.
     */
    override fun onListResultEmptyError() {
        mSearchBrandAdapter.isUseEmpty(true)
        mSearchBrandAdapter.loadMoreEnd()
        mSearchBrandAdapter.setNewData(null)
    }

    override fun onListResultNextError() {
        mSearchBrandAdapter.loadMoreEnd()
    }

    /**
     * Enables the empty view before replacing the data, so a null or empty page shows the tip. It
     * scrolls to the top only when rows exist.
     */
    override fun onNewListResult(recommendList: List<BrandMainInfoBean>?, isAllData: Boolean) {
        mSearchBrandAdapter.isUseEmpty(true)
        mSearchBrandAdapter.setNewData(recommendList)
        if (!recommendList.isNullOrEmpty()) {
            mBinding.mRvList.scrollToPosition(0)
        }
        mSearchBrandAdapter.run {
            // loadMoreEnd stops further load-more callbacks; loadMoreComplete lets the next scroll
            // to the end request another page.
            if (isAllData) {
                loadMoreEnd()
            } else {
                loadMoreComplete()
            }
        }
    }

    override fun onAddListResult(newList: List<BrandMainInfoBean>?, isAllData: Boolean) {
        // An empty or null page adds nothing but still updates the load-more state below.
        if (!newList.isNullOrEmpty()) {
            mSearchBrandAdapter.addData(newList)
        }
        mSearchBrandAdapter.run {
            if (isAllData) {
                loadMoreEnd()
            } else {
                loadMoreComplete()
            }
        }

    }

    override fun onGetBrandPackListSuc(dataList: ArrayList<BloggerPackBean>?) {
        if (dataList.isNullOrEmpty()) {
            // Hides the drop-down arrow when there are no packs; the rest still runs on an empty
            // list.
            mBinding.mItvStyleDown.visibility = View.GONE
        }
        // Copies into a fresh mutable list so the adapter and the popup share one list independent
        // of dataList.
        val newList = mutableListOf<BloggerPackBean>()
        dataList?.let { newList.addAll(it) }
        mBrandPackAdapter?.setNewData(newList)

        // Select the pack passed in the arguments, falling back to the first one
        val index = newList.indexOfFirst { it.id == mFirstSelectBrandPackId }.let {
            if (it == -1) {
                mPresenter.mBrandPackId = newList.firstOrNull()?.id ?: ""
                return@let 0
            }
            mPresenter.mBrandPackId = mFirstSelectBrandPackId
            return@let it
        }
        mBrandPackAdapter?.selectItem(index)
        // Built after the presenter id is settled, so the popup preselects the same pack as the
        // row.
        initBloggerPackPopupManager(newList, mPresenter.mBrandPackId)
        scrollToCenter(mBinding.mRvStyle.layoutManager as LinearLayoutManager, index, null)
    }

    private fun setEmptyView(adapter: SearchBrandAdapter) {
        // Inflated with no parent because the adapter takes ownership of the view as its empty
        // view.
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        val binding = LayoutBaseEmptyBinding.bind(view)
        binding.mTvNoPictureTitle.visibility = View.GONE
        binding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        adapter.setEmptyView(view)
        adapter.isUseEmpty(false)
    }

    /**
     * Default EventBus delivery runs this on the thread that posted the event.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Only events whose type is "品牌" concern this list; all others are ignored.
        if (event.type != "品牌") {
            return
        }
        val tempSubscribed = if (event.isSubscribed) 1 else 0
        mSearchBrandAdapter.data.forEachIndexed { index, bean ->
            if (event.id == bean.brand) {
                bean.currentSubscribed = tempSubscribed
                mSearchBrandAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initWidget so events stop reaching this fragment once
        // its views are gone.
        EventBus.getDefault().unregister(this)
    }
}
