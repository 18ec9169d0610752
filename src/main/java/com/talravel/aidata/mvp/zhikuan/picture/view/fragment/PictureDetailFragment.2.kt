package com.talravel.aidata.mvp.zhikuan.picture.view.fragment

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.widget.FolderTextView
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.picture.impl.PictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil

class PictureDetailFragment : BaseInjectFragment<PictureDetailPresenter>(), PictureDetailContract.View {

    private var mWindow : PopupWindow?= null

    /**
     * Needs the fragment's view to exist; each `view!!` throws otherwise.
     */
    private fun initPinterestBlog(mPictureDetailBean: PictureDetailBean?) {
        // Trimming before the blank check hides text made only of whitespace; a null bean, DTO or
        // content also hides the description.
        if (mPictureDetailBean?.pinterestDataDTO?.content?.trim().isNullOrBlank()){
            view!!.findViewById<FolderTextView>(R.id.mTvDes).visibility = View.GONE
        }else{
            view!!.findViewById<FolderTextView>(R.id.mTvDes).visibility = View.VISIBLE
            view!!.findViewById<FolderTextView>(R.id.mTvDes).text = mPictureDetailBean?.pinterestDataDTO?.content?.trim()
            view!!.findViewById<FolderTextView>(R.id.mTvDes).setCanFoldAgain(true)
        }

        view!!.findViewById<TextView>(R.id.mTvDate).text = DateUtils.formatToYMD(mPictureDetailBean?.sourceTime)
        view!!.findViewById<TextView>(R.id.mTvXhsLike).text = AppUtils.formatBloggerTotalNumber(mPictureDetailBean?.pinterestDataDTO?.likeNum.toString())
        view!!.findViewById<TextView>(R.id.mTvCollectNum).text = AppUtils.formatBloggerTotalNumber(mPictureDetailBean?.pinterestDataDTO?.collectNum.toString())
        // Only blogType 2 shows the video label; any other value, or null, hides the block.
        if (mPictureDetailBean?.pinterestDataDTO?.blogType == 2) {
            view!!.findViewById<ConstraintLayout>(R.id.mClXhsJump).visibility = View.VISIBLE
            view!!.findViewById<ConstraintLayout>(R.id.mClXhsJump).findViewById<TextView>(R.id.mTvVideo).text = "视频帖子"
        } else {
            view!!.findViewById<ConstraintLayout>(R.id.mClXhsJump).visibility = View.GONE
        }

        view!!.findViewById<TextView>(R.id.mTvTitle).text = mPictureDetailBean?.pinterestDataDTO?.title?.trim() ?:""
        if (mPictureDetailBean?.pinterestDataDTO?.title?.trim().isNullOrBlank()){
            view!!.findViewById<TextView>(R.id.mTvTitle).visibility = View.GONE
        }else{
            view!!.findViewById<TextView>(R.id.mTvTitle).visibility = View.VISIBLE
        }
    }

    private fun initPinterestBlogger(mPictureDetailBean: PictureDetailBean?) {
        GlideUtil.loadBloggerCircle(this, AppUtils.formatPictureUrlFromDp(mPictureDetailBean?.pinterestDataDTO?.bloggerObj?.headImg, 32), view!!.findViewById(R.id.mIvBlogger))
        view!!.findViewById<TextView>(R.id.mTvName).text= mPictureDetailBean?.pinterestDataDTO?.bloggerObj?.nickName
        view!!.findViewById<ConstraintLayout>(R.id.mClBlogger).setOnClickListener {

            // The permission is checked on each click, not when the view is bound.
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest")){
                val intent = Intent(activity, BloggerDetailActivity::class.java)
                intent.putExtra("type", 50)
                intent.putExtra("bloggerId", mPictureDetailBean?.pinterestDataDTO?.bloggerObj?.userId)
                activity?.startActivity(intent)
            }else{
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type","知款")
                startActivity(intent)
            }

        }
        view!!.findViewById<TextView>(R.id.mTvJumpPage).text = "博主主页"
        view!!.findViewById<TextView>(R.id.mTvType).text = "粉丝数 ${AppUtils.formatBloggerTotalNumber(mPictureDetailBean?.pinterestDataDTO?.bloggerObj?.fansNum)}"
    }

    private fun showPopWindow() {
        // The popup is built only once and then reused, so the adapter, click handlers and margin
        // set here apply to every later show.
        if (mWindow == null) {
            val windowContentView = layoutInflater.inflate(R.layout.system_menu_list, null)
            initSystemAdapter(windowContentView)
            mWindow = PopupWindow(windowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mWindow?.setOnDismissListener { }
            windowContentView.findViewById<ConstraintLayout>(R.id.mCl).setOnClickListener {
                mWindow!!.dismiss()
            }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true

            // Push the menu content below the menu icon
            val layoutParams = view!!.findViewById<IconFontTextView>(R.id.mIconMenu).layoutParams as ConstraintLayout.LayoutParams
            val params = windowContentView.findViewById<View>(R.id.svUp).layoutParams as ConstraintLayout.LayoutParams
            // This moves the list below the menu icon: its layout height plus 10dp. With a 132px
            // icon height and 3x density, 132 + 30 gives a 162px margin.
            params.topMargin = layoutParams.height + AppUtils.dp2px(10F)
        }
        // With zero offsets and Gravity.TOP the popup sits at the top of the window; the icon view
        // only supplies the window token.
        mWindow?.showAtLocation(view?.findViewById<View>(R.id.mIconMenu), Gravity.TOP, 0, 0)
    }

    private fun initSystemAdapter(view: View) {
        val mSystemAdapter = SystemMenuAdapter()
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        view.findViewById<RecyclerView>(R.id.mRvList).layoutManager = linearLayoutManager
        view.findViewById<RecyclerView>(R.id.mRvList).adapter = mSystemAdapter
        // Items are matched by their label text in the click handler, so a new entry needs a
        // matching branch there.
        val mData = mutableListOf<String>("返回首页")
        val layoutParams = view.findViewById<LinearLayout>(R.id.mLlContent).layoutParams as ConstraintLayout.LayoutParams
        // The content height is fixed at 65dp, which fits the single entry.
        layoutParams.height = AppUtils.dp2px(65F)
        mSystemAdapter.setOnItemClickListener { _, _, position ->
            when (mData[position]) {
                "返回首页" -> {
                    App.getInstance().backToFirstActivity()
                }
            }
            // Any item click closes the menu, even one with no matching branch.
            mWindow?.dismiss()
        }
        mSystemAdapter.setNewData(mData)
    }

}
