package com.talravel.aidata.mvp.tiktok.gallery.view.manager

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean

/**
 * Filter manager for the gallery screen: turns the min/max count fields into request parameters in
 * mParamsMap and keeps the preset adapters and summary texts in step.
 */
class TikTokGalleryChooseManager : TiktokBaseManagerContract.View, GoodsMainManagerImpl {

    /**
     * Must be assigned before any TextChangedListener fires; every save method writes here, and an
     * unset lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var mParamsMap: HashMap<String, String>
    private lateinit var mContentView: View
    private var mViewLoading: View? = null

    private var mTodayLikeAdapter: GoodsSaleCountAdapter? = null
    private var mFansCountAdapter: GoodsSaleCountAdapter? = null
    private var mLikeCountAdapter: GoodsSaleCountAdapter? = null
    private var mCommentCountAdapter: GoodsSaleCountAdapter? = null
    private var mForwardCountAdapter: GoodsSaleCountAdapter? = null

    /**
     * Reads the min and max count fields, orders them, stores them as request
     * parameters and refreshes the matching adapter and summary text.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                // Strips one leading zero per pass. Changing the Editable here makes Android call
                // afterTextChanged again, so "007" becomes "07" and then "7". A lone "0" is kept
                // because the length must be over 1.
                if (it.length > 1 && it.startsWith("0")) it.delete(0, 1)
                // mType picks the field pair: odd values are the min field and even values the max
                // field of the same range, 1 to 12.
                when (mType) {
                    //粉丝设置
                    1 -> minFansCount(it)
                    2 -> maxFansCount(it)
                    //点赞数
                    3 -> minLikeCount(it)
                    4 -> maxLikeCount(it)
                    //评论数
                    5 -> minCommentCount(it)
                    6 -> maxCommentCount(it)
                    //转发数
                    7 -> minForwardCount(it)
                    8 -> maxForwardCount(it)
                    //点赞粉丝比
                    9 -> minLikeFansRatioCount(it)
                    10 -> maxLikeFansRatioCount(it)
                    //当日新增点赞
                    11 -> minTodayLikeCount(it)
                    12 -> maxTodayLikeCount(it)
                }
            }
        }

        private fun maxLikeFansRatioCount(s: Editable) {
            val toString = s.toString()
            // toIntOrNull gives null for empty text, non-digits or values beyond Int range (e.g.
            // "3000000000"), and null is stored as an empty parameter.
            val maxSale = toString.toIntOrNull()
            // The other bound is re-read from its own field, so the range is rebuilt from both
            // inputs whichever one changed.
            val minSale = mContentView.findViewById<EditText>(R.id.etMinLikeFansNum).text.toString().toIntOrNull()
            saveLikeFansRatioCount(minSale, maxSale)
        }

        private fun saveLikeFansRatioCount(minSale: Int?, maxSale: Int?) {
            // temp starts as the min so the swap can run without losing it. With min 50 and max
            // 10, temp takes 10, max takes 50 and min takes 10. Only the parameters are reordered;
            // the fields still show 50 and 10.
            var temp = minSale
            var minSale = minSale
            var maxSale = maxSale
            // The bounds are swapped only when both are present. With one side empty, the other
            // side is stored as typed.
            if (temp != null && maxSale != null && temp > maxSale) {
                temp = maxSale
                maxSale = minSale
                minSale = temp
            }
            // An empty string stands for "no bound" on that side.
            mParamsMap.put("minLikeFansRatio", minSale?.toString() ?: "")
            mParamsMap.put("maxLikeFansRatio", maxSale?.toString() ?: "")
            // This range only refreshes its summary text and selects no adapter preset.
            setLikeFansRatioText()
        }

        private fun minLikeFansRatioCount(s: Editable) {
            val toString = s.toString()
            val minSale = toString.toIntOrNull()
            val maxSale = mContentView.findViewById<EditText>(R.id.etMaxLikeFansNum).text.toString().toIntOrNull()
            saveLikeFansRatioCount(minSale, maxSale)
        }

        private fun maxForwardCount(s: Editable) {
            val toString = s.toString()
            val maxSale = toString.toIntOrNull()
            val minSale = mContentView.findViewById<EditText>(R.id.etMinForwardCount).text.toString().toIntOrNull()
            saveForwardCount(minSale, maxSale)
        }

        private fun saveForwardCount(minSale: Int?, maxSale: Int?) {
            var temp = minSale
            var minSale = minSale
            var maxSale = maxSale
            if (temp != null && maxSale != null && temp > maxSale) {
                temp = maxSale
                maxSale = minSale
                minSale = temp
            }
            mParamsMap.put("minForwardNum", minSale?.toString() ?: "")
            mParamsMap.put("maxForwardNum", maxSale?.toString() ?: "")
            // Lets the adapter mark a preset whose bounds match the typed range, using the
            // already-ordered values.
            mForwardCountAdapter?.select(minSale.toString(), maxSale.toString())
            setForwardCount()
        }

        private fun minForwardCount(s: Editable) {
            val toString = s.toString()
            val minSale = toString.toIntOrNull()
            val maxSale = mContentView.findViewById<EditText>(R.id.etMaxForwardCount).text.toString().toIntOrNull()
            saveForwardCount(minSale, maxSale)
        }

        private fun maxCommentCount(s: Editable) {
            val toString = s.toString()
            val maxSale = toString.toIntOrNull()
            val minSale = mContentView.findViewById<EditText>(R.id.etMinCommentCount).text.toString().toIntOrNull()
            saveCommentCount(minSale, maxSale)
        }

        private fun saveCommentCount(minSale: Int?, maxSale: Int?) {
            var temp = minSale
            var minSale = minSale
            var maxSale = maxSale
            if (temp != null && maxSale != null && temp > maxSale) {
                temp = maxSale
                maxSale = minSale
                minSale = temp
            }
            mParamsMap.put("minCommentNum", minSale?.toString() ?: "")
            mParamsMap.put("maxCommentNum", maxSale?.toString() ?: "")
            mCommentCountAdapter?.select(minSale.toString(), maxSale.toString())
            setCommentCount()
        }

        private fun minCommentCount(s: Editable) {
            val toString = s.toString()
            val minSale = toString.toIntOrNull()
            val maxSale = mContentView.findViewById<EditText>(R.id.etMaxCommentCount).text.toString().toIntOrNull()
            saveCommentCount(minSale, maxSale)
        }

        private fun maxLikeCount(s: Editable) {
            val toString = s.toString()
            val maxSale = toString.toIntOrNull()
            val minSale = mContentView.findViewById<EditText>(R.id.etMinLikeCount).text.toString().toIntOrNull()
            saveLikeCount(minSale, maxSale)
        }

        private fun saveLikeCount(minSale: Int?, maxSale: Int?) {
            var temp = minSale
            var minSale = minSale
            var maxSale = maxSale
            if (temp != null && maxSale != null && temp > maxSale) {
                temp = maxSale
                maxSale = minSale
                minSale = temp
            }
            mParamsMap.put("minLikeNum", minSale?.toString() ?: "")
            mParamsMap.put("maxLikeNum", maxSale?.toString() ?: "")
            mLikeCountAdapter?.select(minSale.toString(), maxSale.toString())
            setLikeCount()
        }

        private fun minLikeCount(s: Editable) {
            val toString = s.toString()
            val minSale = toString.toIntOrNull()
            val maxSale = mContentView.findViewById<EditText>(R.id.etMaxLikeCount).text.toString().toIntOrNull()
            saveLikeCount(minSale, maxSale)
        }

        private fun maxTodayLikeCount(s: Editable) {
            val toString = s.toString()
            val maxSale = toString.toIntOrNull()
            val minSale = mContentView.findViewById<EditText>(R.id.etMinLikeTodayCount).text.toString().toIntOrNull()
            saveTodayLikeCount(minSale, maxSale)
        }

        private fun saveTodayLikeCount(minSale: Int?, maxSale: Int?) {
            var temp = minSale
            var minSale = minSale
            var maxSale = maxSale
            if (temp != null && maxSale != null && temp > maxSale) {
                temp = maxSale
                maxSale = minSale
                minSale = temp
            }
            mParamsMap.put("minLikeNumToday", minSale?.toString() ?: "")
            mParamsMap.put("maxLikeNumToday", maxSale?.toString() ?: "")
            mTodayLikeAdapter?.select(minSale.toString(), maxSale.toString())
            setTodayLikeCount()
        }

        private fun minTodayLikeCount(s: Editable) {
            val toString = s.toString()
            val minSale = toString.toIntOrNull()
            val maxSale = mContentView.findViewById<EditText>(R.id.etMaxLikeTodayCount).text.toString().toIntOrNull()
            saveTodayLikeCount(minSale, maxSale)
        }

        private fun maxFansCount(s: Editable) {
            val toString = s.toString()
            val maxSale = toString.toIntOrNull()
            val minSale = mContentView.findViewById<EditText>(R.id.etMinFansNum).text.toString().toIntOrNull()
            saveFansCount(minSale, maxSale)
        }

        private fun minFansCount(s: Editable) {
            val toString = s.toString()
            val minSale = toString.toIntOrNull()
            val maxSale = mContentView.findViewById<EditText>(R.id.etMaxFansNum).text.toString().toIntOrNull()
            saveFansCount(minSale, maxSale)
        }

        private fun saveFansCount(minSale: Int?, maxSale: Int?) {
            var temp: Int? = minSale
            var minSale: Int? = minSale
            var maxSale: Int? = maxSale
            // Same ordering rule as the other ranges, written as nested checks.
            if (temp != null && maxSale != null) {
                if (temp > maxSale) {
                    temp = maxSale
                    maxSale = minSale
                    minSale = temp
                }
            }
            mParamsMap.put("minFansNum", minSale?.toString() ?: "")
            mParamsMap.put("maxFansNum", maxSale?.toString() ?: "")
            mFansCountAdapter?.select(minSale.toString(), maxSale.toString())
            setFansCountText()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }

    override fun hideLoading() {
        // Does nothing if no loading view was set.
        mViewLoading?.visibility = View.GONE
    }

    override fun onMCNDataSuc(list: ArrayList<MCNBean>) {
    }

    override fun onFromAreaSuc(list: ArrayList<TiktokFromAreaBean>) {
    }

    override fun onStyleDataSuc(list: ArrayList<String>) {
    }

    override fun showError(msg: String) {
    }

    override fun showInvalidAccount(type: Int) {
    }

    override fun complete() {
    }

}
