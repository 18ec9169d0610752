/*
 * Shows a show-detail screen with a collapsible header describing one show above a two-column
 * staggered picture grid. The picture list machinery comes from the base activity. initWidget
 * reads the showId, brand and title extras and passes the id to the presenter. loadData asks the
 * presenter for the show info and the first picture page, and the info result arrives in
 * onInfoReturnSuc, which fills and sizes the header. The status bar switches to light mode before
 * another screen opens and back to dark mode in onResume.
 */
package com.talravel.aidata.mvp.zhikuan.publish.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.support.INestScrollLayoutScrollStateChanged
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.search.view.BasePictureActivity
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zhikuan.publish.impl.PublishDetailContract
import com.talravel.aidata.mvp.zhikuan.publish.model.PublishInfoBean
import com.talravel.aidata.mvp.zhikuan.publish.present.PublishDetailPresent
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.common.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_brand_detail.*

import org.greenrobot.eventbus.EventBus

class PublishDetailActivity : BasePictureActivity<PublishDetailPresent>(), PublishDetailContract.View, INestScrollLayoutScrollStateChanged {
	override fun enablePageTrialLimit(): Boolean = false
	private var mShowId: String = ""
	private var mPublishTitle: String = ""
	private var mBrand: String = ""
	override fun getLayoutId() = R.layout.activity_brand_detail

	override fun createAdapter() = ZkBasePictureAdapter(this, R.layout.item_base_zk_picture)

	override fun initInject() {
		activityComponent.inject(this)
	}

	override fun createLayoutManager() = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

	override fun createItemDecoration() = RecyclerItemDecoration(72,AppUtils.dp2px(5f))

	override fun initStatusBar() {
		StatusBarUtil.setColor(this, AppUtils.getColor(R.color.publish_color), 0)
		mCdl.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
	}

	override fun loadData() {
		mPresenter.getPublishInfo()
		// Keeps the adapter's empty view switched off while the first page is still being
		// requested.
		mPictureAdapter?.apply { isUseEmpty(false) }
		mPresenter.getFirstPictureList(true)
		TrackLogManager.sendZhiyiNewTrackLog(5400012, "", null, "秀场")
	}


	override fun onResume() {
		super.onResume()
		StatusBarUtil.setDarkMode(this)
	}

	override fun initWidget() {
		super.initWidget()
		setEmptyView()
		(mTvBrandEnName.layoutParams as ViewGroup.MarginLayoutParams).topMargin = AppUtils.dp2px(52f)
		mViewBg.background = AppUtils.getDrawable(R.drawable.bg_shade_publish_detail_shape)
		mBrandToolbar.setBackgroundColor(AppUtils.getColor(R.color.publish_color))
		// Missing extras fall back to empty strings, so init always receives a non-null id.
		mShowId = intent.getStringExtra("showId") ?:""
		mBrand = intent.getStringExtra("brand") ?:""
		mPublishTitle = intent.getStringExtra("title")?:""
        mPresenter.init(mShowId)
        mTvBrandName.text = mPublishTitle
        mTvBrandNameTitle.text = mBrand
        mTvBrandEnName.text = mBrand
	}


	private fun setEmptyView() {
		val view = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
		view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
		view.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
		// The empty view is attached here but stays disabled until something elsewhere turns
		// isUseEmpty back on.
		mPictureAdapter?.setEmptyView(view)
		mPictureAdapter?.apply { isUseEmpty(false) }

	}


	override fun initPresenter() {
		mPresenter.attachView(this)
	}

	override fun startPictureDetail(data: List<BasePictureBean>?, index: Int) {
		StatusBarUtil.setLightMode(this)
		val intent = Intent(this@PublishDetailActivity, PictureDetailPageActivity::class.java)
		// The list is posted as a sticky event before the activity starts, so it stays available
		// for the new screen to read.
		EventBus.getDefault().postSticky(PictureDetailPageDataEvent(data, index))
		startActivity(intent)
	}

	override fun onInfoReturnSuc(bean: PublishInfoBean?) {
		//设置cname
		if (bean?.cnName.isNullOrBlank()){
			// A blank Chinese name collapses the row to zero height instead of leaving an empty
			// line.
			mTvBrandCnName.layoutParams.height = 0
		}else{
			mTvBrandCnName.text = bean?.cnName ?:""
		}

		//设置发布会名称
		bean?.let {
			// Only when brand, English name and Chinese name are all blank does the title get the
			// "合集" suffix and a white 24sp style.
			val combstr = if (it.brand.isNullOrBlank() && it.enName.isNullOrBlank() && it.cnName.isNullOrBlank()) {
				mTvBrandName.setTextColor(AppUtils.getColor(R.color.white))
				mTvBrandName.textSize = 24f
				"合集"
			} else ""
			// A city of "其他" is dropped. For example, season "A", city "其他", classify "女装" and
			// gender "女" give "A女装女发布会".
			val city = if (it?.city != "其他" && !it?.city.isNullOrEmpty())it?.city else ""
			// The classify values "鞋靴" and "童装" are left out of the title, as is an empty value.
			val classify = if (it?.showClassify != "鞋靴" && it?.showClassify != "童装" && !it?.showClassify.isNullOrEmpty())it?.showClassify else ""
			mTvBrandName.text = "${bean?.season ?:""}$city$classify${bean?.gender ?:""}发布会${combstr}"
		}


		if (bean?.brand.isNullOrEmpty() && bean?.enName.isNullOrEmpty()) {
			mTvBrandDetail.visibility = View.GONE
		} else {
			mTvBrandDetail.visibility = View.VISIBLE
			mTvBrandEnName.text = bean?.brand ?:""
		}
		val sourceTime = bean?.sourceTime
		if (!sourceTime.isNullOrEmpty()) {
			// Only the part before the first space is kept, so "X Y" is shown as "X更新".
			if (sourceTime.contains(" ")) {
				mTvUpdateTime.text = sourceTime.split(" ")[0] + "更新"
			} else {
				mTvUpdateTime.text = "$sourceTime" + "更新"
			}
		}
		if (mTvBrandEnName.lineCount>1){
			// The header grows 20dp for each line of the English name; two lines give 200 + 40 =
			// 240dp.
			mCl.layoutParams.height = AppUtils.dp2px(200f+20f*mTvBrandEnName.lineCount)
		}

		val runwayImgNum = bean?.runwayImgNum
		if (!runwayImgNum.isNullOrEmpty()) {
			mTvBrandStyle.run {
				text = resources.getText(R.string.style)
			}
			mTvStyleNum.text = runwayImgNum ?: "0"
		}
		// The style label is made visible even when no image count came back.
		mTvBrandStyle.visibility = View.VISIBLE
		mTvBrandBack.setOnClickListener { finish() }
		mTvBrandDetail.setOnClickListener {
			// Light mode is set before leaving this screen, and onResume sets dark mode again on
			// return.
			StatusBarUtil.setLightMode(this)
			val intent = Intent(this, BrandMainDetailActivity::class.java)
			intent.putExtra("brand", bean?.brand)
			startActivity(intent)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		StatusBarUtil.setLightMode(this)
	}

	override fun collapsed() {
		// Called through the nested-scroll callback to collapse the app bar.
		mAbl.setExpanded(false)
	}
}
