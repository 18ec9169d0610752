/*
 * A fragment that shows goods pictures in a ViewPager with an "n/total" indicator. It starts with
 * at most one default URL from its arguments, and refreshPictureList later replaces that list and
 * stores the goods detail used for logging. Tapping a picture posts a sticky event carrying the
 * goods fields as JSON, then opens FullScreenPictureActivity with the tapped index, item id and
 * URL list. It registers with EventBus in initWidget and unregisters in onDestroyView. While
 * registered, PICTURE_CURRENT_INDEX events move the pager to the page they carry.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.PicturePagerAdapter
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.databinding.FragmentGoodsPictureBinding
import com.talravel.aidata.mvp.aidata.goods.model.GoodsDetailBean
import com.talravel.aidata.mvp.aidata.goods.view.activity.FullScreenPictureActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class GoodsPictureFragment : MultimediaFragment() {

    companion object {

        /**
         * Argument key for the single picture shown before refreshPictureList supplies the full
         * list.
         */
        const val EXTRA_DEFAULT_PIC_URL = "extra_default_pic_url"
    }

    private lateinit var mBinding: FragmentGoodsPictureBinding
    /**
     * Stays null until refreshPictureList runs, so a tap before then logs null fields and passes a
     * null item id.
     */
    private var mGoodsDetailBean: GoodsDetailBean? = null
    private var mPicturePagerAdapter: PicturePagerAdapter? = null

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding by viewBinding(FragmentGoodsPictureBinding::bind)
        mBinding = binding
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_goods_picture
    }

    override fun initWidget() {
        // Registration happens before anything else in setup, and the unregister call in
        // onDestroyView pairs with it.
        EventBus.getDefault().register(this)
        super.initWidget()
        val picUrl = arguments?.getString(EXTRA_DEFAULT_PIC_URL)

        initPictureVp(picUrl)
    }

    // 图片
    private fun initPictureVp(picUrl: String?) {
        // A null or blank URL leaves this list empty.
        val picUrlList = ArrayList<String>().apply {
            if (!picUrl.isNullOrBlank()) {
                add(picUrl)
            }
        }
        val viewList = ArrayList<View>()
        viewList.add(layoutInflater.inflate(R.layout.item_vp_picture, null))
        mPicturePagerAdapter = PicturePagerAdapter(
            picUrlList,
            requireActivity(),
        { position, urls ->
            // 日志
            val whalePickBean = WhalePickBean()
            whalePickBean.mainUrl = mGoodsDetailBean?.picUrl
            whalePickBean.itemName = mGoodsDetailBean?.title
            whalePickBean.shopId = mGoodsDetailBean?.shopId
            whalePickBean.shopName = mGoodsDetailBean?.shopName
            whalePickBean.itemId = mGoodsDetailBean?.itemId
            whalePickBean.categoryId = mGoodsDetailBean?.categoryId?.toString()
            // Unlike the other fields, this uses toString() on a nullable value, so a missing
            // detail yields the text "null" rather than null.
            whalePickBean.price = mGoodsDetailBean?.curCprice.toString()

            // Posted sticky so the event stays available to subscribers that register after this
            // point, such as a screen opened next.
            EventBus.getDefault().postSticky(
                BaseEventBean(Constants.EVENT_OPEN_BIG_PIC_MODE, null,
                    whalePick = GsonUtil.mGson.toJson(whalePickBean))
            )
            val it = Intent(activity, FullScreenPictureActivity::class.java)
            it.putExtra("index", position)
            it.putExtra("id", mGoodsDetailBean?.itemId)
            it.putStringArrayListExtra("dataList", urls)
            // On API 21 and above, the pager is the shared element under the name "picture", which
            // the transition matches by that name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(), mBinding.mPicViewPager,
                        "picture"
                    )
                startActivity(it, options.toBundle())
            } else {
                startActivity(it)
            }
        })
        // The list passed to the constructor is assigned again here, so the adapter's data starts
        // as picUrlList either way.
        mPicturePagerAdapter?.mData = picUrlList
        mBinding.mPicViewPager.apply {
            adapter = mPicturePagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    updatePictureIndex()
                }

            })
        }
        // Sets the indicator once for the initial page, because onPageSelected fires only on later
        // page changes.
        updatePictureIndex()
    }

    private fun updatePictureIndex() {
        // currentItem is zero-based, so page 2 of 5 shows "3/5". If the adapter is null, the total
        // part is empty.
        mBinding.mTvIndicator.text =
            "${mBinding.mPicViewPager.currentItem + 1}/${mPicturePagerAdapter?.count ?: ""}"
    }

    fun refreshPictureList(goodBeans: GoodsDetailBean, picUrlList: ArrayList<String>) {

        mGoodsDetailBean = goodBeans
        // The new list replaces the old one, and notifyDataSetChanged makes the pager rebuild its
        // pages before the indicator is refreshed.
        mPicturePagerAdapter?.mData = picUrlList
        mPicturePagerAdapter?.notifyDataSetChanged()
        updatePictureIndex()

    }

    /**
     * Returns the zero-based index of the page now shown.
     */
    fun getSelectImagePosition(): Int {
        return mBinding.mPicViewPager.currentItem
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Without a threadMode, EventBus delivers on the posting thread whatever the method name says,
     * and this handler sets the pager's current item.
     */
    @Subscribe
    fun onEventMainThread(event: BaseEventBean) {
        when (event.eventId) {
            Constants.PICTURE_CURRENT_INDEX -> {
                // An event whose payload is not an Int is ignored, so the pager keeps its page.
                val position = event.eventObj as? Int ?: return
                mBinding.mPicViewPager.currentItem = position
            }
        }
    }
}
