package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration.InspirationPictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.CheckBlogCollectInfoBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.MarkHistoryAdapter
import com.talravel.aidata.utils.BuriedPointUtil

// Builds the review-status text, the mark-history list and the action buttons from the current picture.
// Click handlers used here and declared elsewhere in the class:
// private fun initMarkStatusLambda15(view: View)
// private fun initMarkStatusLambda16(view: View)
// private fun initMarkStatusLambda17(view: View)
// private fun initMarkStatusLambda20(view: View)
// private fun initMarkStatusLambda21(view: View)
// private fun initMarkStatusLambda22(view: View)
// private fun initMarkStatusLambda23(view: View)
// private fun initMarkStatusLambda24(view: View)
// private fun initMarkStatusLambda25(view: View)
class InspirationPictureDetailFragment : BaseInjectFragment<InspirationPictureDetailPresenter>(), InspirationPictureDetailContract.View {
    private var mMarkHistoryAdapter: MarkHistoryAdapter? = null

    private var mPictureDetailBean: PictureDetailBean? = null

    /**
     * getView() is force-unwrapped throughout, so this must run while the fragment's view exists,
     * or it throws.
     */
    private fun initMarkStatus(result: ArrayList<CheckBlogCollectInfoBean>) {
        //0:未标记 1:通过 2:拒绝 3:审核中
        getView()!!.findViewById<TextView>(R.id.mTvMarkStatus).text = when(mPictureDetailBean?.markStatus){
            0 -> "待提审"
            1 -> "已通过"
            // If needMarkTimes is 1 or less, or null, the text is "审核状态：已拒回". Otherwise the round
            // comes from markTimes. With markTimes 2 the text is "审核状态：二审拒回".
            2 -> "审核状态：" + (if ((mPictureDetailBean?.needMarkTimes ?: 0) <= 1) "已" else when (mPictureDetailBean?.markTimes) {
                1 -> "一审"
                2 -> "二审"
                3 -> "三审"
                4 -> "四审"
                5 -> "五审"
                6 -> "六审"
                7 -> "七审"
                8 -> "八审"
                9 -> "九审"
                else -> "已"
            }) + "拒回"
            else  -> when (mPictureDetailBean?.markTimes) {
                1 -> "一审通过"
                2 -> "二审通过"
                3 -> "三审通过"
                4 -> "四审通过"
                5 -> "五审通过"
                6 -> "六审通过"
                7 -> "七审通过"
                8 -> "八审通过"
                9 -> "九审通过"
                else -> "待审核"
            }
        }
        // The adapter and layout manager are attached only once. Later calls reuse them and only
        // replace the data.
        if (mMarkHistoryAdapter == null){
            mMarkHistoryAdapter = MarkHistoryAdapter()
            getView()!!.findViewById<RecyclerView>(R.id.mRvMarkHistoryList).adapter = mMarkHistoryAdapter
            getView()!!.findViewById<RecyclerView>(R.id.mRvMarkHistoryList).layoutManager = LinearLayoutManager(activity)
        }
        //有查看审核记录权限时显示审核记录
        if (mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS16") == true
                || mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS16") == true){
            getView()!!.findViewById<RecyclerView>(R.id.mRvMarkHistoryList).visibility = View.VISIBLE
            getView()!!.findViewById<IconFontTextView>(R.id.mIconMarkHistoryShowAll).visibility = View.VISIBLE
        }else{
            getView()!!.findViewById<RecyclerView>(R.id.mRvMarkHistoryList).visibility = View.GONE
            getView()!!.findViewById<IconFontTextView>(R.id.mIconMarkHistoryShowAll).visibility = View.GONE
        }

        // Every action button is hidden before the status branches run, so a repeated call with a
        // new status leaves no button from the previous state visible; each branch only turns on
        // what it needs.
        getView()!!.findViewById<TextView>(R.id.mTvSingleButton).visibility = View.GONE
        getView()!!.findViewById<TextView>(R.id.mTvPicDelete).visibility = View.GONE
        getView()!!.findViewById<TextView>(R.id.mTvComfirm).visibility = View.GONE
        getView()!!.findViewById<TextView>(R.id.mTvRefuse).visibility = View.GONE
        getView()!!.findViewById<IconFontTextView>(R.id.mTvMarkStatusSetting).visibility = View.GONE
        when (mPictureDetailBean?.markStatus) {
            0 -> {
                // The review permission is checked before the submit permission, so a user holding
                // both gets confirm and refuse, not the submit button.
                if (mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS08") == true
                        || mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS09") == true){
                    getView()!!.findViewById<TextView>(R.id.mTvComfirm).visibility = View.VISIBLE
                    getView()!!.findViewById<TextView>(R.id.mTvRefuse).visibility = View.VISIBLE
                    // "通过" marks the last round, when needMarkTimes equals markTimes + 1. With
                    // needMarkTimes 2 and markTimes 1 it reads "通过". With needMarkTimes 3 and
                    // markTimes 1 it reads "二审通过". A null markTimes counts as 0 and gives "一审通过".
                    getView()!!.findViewById<TextView>(R.id.mTvComfirm).text =
                            if ((mPictureDetailBean?.needMarkTimes ?: 0) == (mPictureDetailBean?.markTimes ?: 0) + 1) {
                                "通过"
                            } else {
                                // 按下一轮审核次数显示按钮文字
                                when (mPictureDetailBean?.markTimes) {
                                    1 -> "二审"
                                    2 -> "三审"
                                    3 -> "四审"
                                    4 -> "五审"
                                    5 -> "六审"
                                    6 -> "七审"
                                    7 -> "八审"
                                    8 -> "九审"
                                    else -> "一审"
                                } + "通过"
                            }
                    getView()!!.findViewById<IconFontTextView>(R.id.mTvMarkStatusSetting).visibility = View.GONE
                    getView()!!.findViewById<TextView>(R.id.mTvComfirm).setOnClickListener { initMarkStatusLambda15(it) }
                    getView()!!.findViewById<TextView>(R.id.mTvRefuse).setOnClickListener { initMarkStatusLambda16(it) }
                } else if (mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS07") == true
                        || mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS08") == true){
                    getView()!!.findViewById<TextView>(R.id.mTvSingleButton).visibility = View.VISIBLE
                    getView()!!.findViewById<TextView>(R.id.mTvSingleButton).text = "提交审核"
                    getView()!!.findViewById<TextView>(R.id.mTvSingleButton).setOnClickListener { initMarkStatusLambda17(it) }
                }
            }
            1 -> {
                if (mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS13") == true
                        || mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS14") == true){
                    getView()!!.findViewById<TextView>(R.id.mTvSingleButton).visibility = View.VISIBLE
                    getView()!!.findViewById<TextView>(R.id.mTvSingleButton).text = "设为样衣"
                    getView()!!.findViewById<TextView>(R.id.mTvSingleButton).setOnClickListener { initMarkStatusLambda20(it) }
                    // This event fires each time the "设为样衣" button is shown, not when it is
                    // clicked.
                    BuriedPointUtil.buriedPoint(context, "meinian_style_detail_icon",
                            "美念-款式详情页-功能按钮",
                            mapOf("title" to "生成样衣"))
                }
            }
            2 -> {
                if (mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS03") == true
                        || mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS03") == true){
                    getView()!!.findViewById<TextView>(R.id.mTvPicDelete).visibility = View.VISIBLE
                    getView()!!.findViewById<TextView>(R.id.mTvPicDelete).setOnClickListener { initMarkStatusLambda21(it) }
                }
            }
            3 -> {
                if (mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS08") == true
                        || mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS09") == true){
                    getView()!!.findViewById<TextView>(R.id.mTvComfirm).visibility = View.VISIBLE
                    getView()!!.findViewById<TextView>(R.id.mTvRefuse).visibility = View.VISIBLE
                    // Here a null needMarkTimes never equals the sum, so the round label is shown.
                    // In the status 0 branch a null needMarkTimes counts as 0 instead.
                    if (mPictureDetailBean?.markStatus == 3
                            && (mPictureDetailBean?.markTimes?:0) + 1 == mPictureDetailBean?.needMarkTimes){
                        getView()!!.findViewById<TextView>(R.id.mTvComfirm).text = "通过"
                    }else{
                        getView()!!.findViewById<TextView>(R.id.mTvComfirm).text = when (mPictureDetailBean?.markTimes) {
                            1 -> "二审"
                            2 -> "三审"
                            3 -> "四审"
                            4 -> "五审"
                            5 -> "六审"
                            6 -> "七审"
                            7 -> "八审"
                            8 -> "九审"
                            else -> "一审"
                        } + "通过"
                    }
                    getView()!!.findViewById<TextView>(R.id.mTvComfirm).setOnClickListener { initMarkStatusLambda22(it) }
                    getView()!!.findViewById<TextView>(R.id.mTvRefuse).setOnClickListener { initMarkStatusLambda23(it) }
                } else if (mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS07") == true
                        || mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS08") == true){
                    // A submitter without review rights reuses the delete button as a withdraw
                    // action while the picture is under review.
                    getView()!!.findViewById<TextView>(R.id.mTvPicDelete).visibility = View.VISIBLE
                    getView()!!.findViewById<TextView>(R.id.mTvPicDelete).text = "撤回提交"
                    getView()!!.findViewById<TextView>(R.id.mTvPicDelete).setOnClickListener { initMarkStatusLambda24(it) }
                } else {
                    getView()!!.findViewById<TextView>(R.id.mTvComfirm).visibility = View.GONE
                    getView()!!.findViewById<TextView>(R.id.mTvRefuse).visibility = View.GONE
                }
            }
        }

        // 审核设置入口：待提审或审核中且尚未审核过时不显示
        if (mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS08") == true
                || mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS09") == true){
            // A null markStatus also passes this check, so the settings icon shows for it.
            if (mPictureDetailBean?.markStatus != 0) {
                if (mPictureDetailBean?.markStatus == 3 && (mPictureDetailBean?.markTimes ?: 0) == 0) {
                    getView()!!.findViewById<IconFontTextView>(R.id.mTvMarkStatusSetting).visibility = View.GONE
                } else {
                    getView()!!.findViewById<IconFontTextView>(R.id.mTvMarkStatusSetting).visibility = View.VISIBLE
                    getView()!!.findViewById<IconFontTextView>(R.id.mTvMarkStatusSetting).setOnClickListener { initMarkStatusLambda25(it) }
                }
            } else {
                getView()!!.findViewById<IconFontTextView>(R.id.mTvMarkStatusSetting).visibility = View.GONE
            }
        } else {
            getView()!!.findViewById<IconFontTextView>(R.id.mTvMarkStatusSetting).visibility = View.GONE
        }

        // 审核记录默认只显示前两条
        if (result.size > 2) {
            // Only the first two records are passed, as a subList view of result. With 5 records,
            // rows 0 and 1 show and the show-all icon appears.
            mMarkHistoryAdapter?.setNewData(result.subList(0, 2))
            getView()!!.findViewById<IconFontTextView>(R.id.mIconMarkHistoryShowAll).visibility = View.VISIBLE
        } else {
            mMarkHistoryAdapter?.setNewData(result)
            getView()!!.findViewById<IconFontTextView>(R.id.mIconMarkHistoryShowAll).visibility = View.GONE
        }
        if (result.isEmpty()) {
            getView()!!.findViewById<RecyclerView>(R.id.mRvMarkHistoryList).visibility = View.GONE
        } else {
            getView()!!.findViewById<RecyclerView>(R.id.mRvMarkHistoryList).visibility = View.VISIBLE
        }
    }

}
