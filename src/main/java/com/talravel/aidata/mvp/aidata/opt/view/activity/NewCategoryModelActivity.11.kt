package com.talravel.aidata.mvp.aidata.opt.view.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.goods.model.FirstDaySaleBean
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.MonthSaleBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.opt.impl.NewCategoryModelContract
import com.talravel.aidata.mvp.aidata.opt.presenter.NewCategoryModelPresenter
import com.talravel.aidata.utils.PhotoUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.widget.FilterItemView
import java.util.ArrayList
import java.util.HashMap

class NewCategoryModelActivity : BaseInjectActivity<NewCategoryModelPresenter>(), NewCategoryModelContract.View {
    /**
     * 筛选的数据项集合
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    /**
     * 价格数据
     */
    private var mPriceData: ArrayList<PriceBean>? = null
    /**
     * 首日销售额
     */
    private var mFirstDaySaleData: List<FirstDaySaleBean>? = null
    /**
     * 当月销售额
     */
    private var mMonthSaleData: List<MonthSaleBean>? = null
    /**
     * 上架天数
     */
    private var mSaleCount: List<SaleBean>? = null
    /**
     * 关注人数
     */
    private var mFollowCountData: List<FollowBean>? = null
    /**
     * 是否为编辑模板
     */
    internal var mIsEdit = false

    private fun addStatusListener() {
        // Keys 1 to 11 must match the numbers each listener below passes to collapseOtherItem. A
        // changed key breaks which section stays open.
        mFiItems = HashMap()
        mFiItems?.put(1, findViewById(R.id.fiCategory))
        mFiItems?.put(2, findViewById(R.id.fiGoodsProperty))
        mFiItems?.put(3, findViewById(R.id.fiGoodsPrice))
        mFiItems?.put(4, findViewById(R.id.fiGoodsDate))
        mFiItems?.put(5, findViewById(R.id.fiSaleCount))
        mFiItems?.put(6, findViewById(R.id.fiFollowCount))
        mFiItems?.put(7, findViewById(R.id.fiShopGroup))
        mFiItems?.put(8, findViewById(R.id.fiShopType))
        mFiItems?.put(9, findViewById(R.id.fiGoodsStatus))
        mFiItems?.put(10, findViewById(R.id.fiFirstDaySale))
        mFiItems?.put(11, findViewById(R.id.fiMonthSale))
        findViewById<FilterItemView>(R.id.fiCategory).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                // Only an expand triggers collapsing the others. A collapse changes nothing else.
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }
        })
        findViewById<FilterItemView>(R.id.fiGoodsProperty).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(2)
                }
            }
        })
        findViewById<FilterItemView>(R.id.fiGoodsPrice).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(3)
                }
            }
        })
        findViewById<FilterItemView>(R.id.fiGoodsDate).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(4)
                }
            }
        })
        findViewById<FilterItemView>(R.id.fiSaleCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(5)
                }
            }
        })
        findViewById<FilterItemView>(R.id.fiFollowCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(6)
                }
            }
        })
        findViewById<FilterItemView>(R.id.fiShopGroup).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(7)
                }
            }
        })
        findViewById<FilterItemView>(R.id.fiShopType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(8)
                }
            }
        })
        findViewById<FilterItemView>(R.id.fiGoodsStatus).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(9)
                }
            }
        })
        findViewById<FilterItemView>(R.id.fiFirstDaySale).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(10)
                }
            }
        })
        findViewById<FilterItemView>(R.id.fiMonthSale).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(11)
                }
            }
        })
    }

    /**
     * Matches by string equality, so "10" and "010" differ. Entries with both bounds null are
     * skipped and never match, even for a null/null query. A null list gives false.
     */
    private fun isPriceExistList(min: String?, max: String?): Boolean {
        mPriceData?.let {
            for (item in it) {
                if (item.minPrice == null && item.maxPrice == null) {
                    continue
                }
                if (item.minPrice == min && item.maxPrice == max) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same rule as isPriceExistList: string equality, skips entries with both bounds null, false
     * when the list is null.
     */
    private fun isSaleExistList(min: String?, max: String?): Boolean {
        mSaleCount?.let {
            for (item in it) {
                if (item.minSale == null && item.maxSale == null) {
                    continue
                }
                if (item.minSale == min && item.maxSale == max) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same rule as isPriceExistList, applied to the follow-count ranges.
     */
    private fun isFollowExistList(min: String?, max: String?): Boolean {
        mFollowCountData?.let {
            for (item in it) {
                if (item.minFollow == null && item.maxFollow == null) {
                    continue
                }
                if (item.minFollow == min && item.maxFollow == max) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same rule as isPriceExistList, applied to the first-day sale ranges.
     */
    private fun isFirstSaleExistList(min: String?, max: String?): Boolean {
        mFirstDaySaleData?.let {
            for (item in it) {
                if (item.minSale == null && item.maxSale == null) {
                    continue
                }
                if (item.minSale == min && item.maxSale == max) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same rule as isPriceExistList, applied to the month sale ranges.
     */
    private fun isMonthSaleExistList(min: String?, max: String?): Boolean {
        mMonthSaleData?.let {
            for (item in it) {
                if (item.minSale == null && item.maxSale == null) {
                    continue
                }
                if (item.minSale == min && item.maxSale == max) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 折叠其他项
     */
    fun collapseOtherItem(item: Int) {
        // Keeps at most one section open. The item with the given key is left alone, and only
        // expanded items are toggled, so collapsed ones are not reopened.
        mFiItems?.let {
            for ((key, value) in it) {
                if (key != item && !value.isCollapse()) {
                    value.changeStatus()
                }
            }
        }
    }

    inner class TextChangedListener(private val mType: Int) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                // Strips one leading zero once the text is longer than one character, e.g. "05"
                // becomes "5" while a lone "0" stays. Editing the Editable here calls this watcher
                // again, so "007" shrinks to "07" and then to "7".
                if (s.length > 1 && s.startsWith("0")) {
                    s.delete(0, 1)
                }
                // Odd types are the minimum field and the next even type is the maximum of the
                // same range. A type outside 1 to 10 is ignored.
                when (mType) {
                    /**
                     * 价格
                     */
                    1 -> {
                        minPriceText(s)
                    }
                    2 -> {
                        maxPriceText(s)
                    }
                    /**
                     * 在售天数
                     */
                    3 -> {
                        minSaleCount(s)
                    }
                    4 -> {
                        maxSaleCount(s)
                    }
                    /**
                     * 关注人数
                     */
                    5 -> {
                        minFollowCount(s)
                    }
                    6 -> {
                        maxFollowCount(s)
                    }
                    /**
                     * 首日销售额
                     */
                    7 -> {
                        minFirstSaleCount(s)
                    }
                    8 -> {
                        maxFirstSaleCount(s)
                    }
                    /**
                     * 当月销售额
                     */
                    9 -> {
                        minMonthSaleCount(s)
                    }
                    10 -> {
                        maxMonthSaleCount(s)
                    }
                }
            }
        }

        //价格文本变化
        private fun minPriceText(s: Editable) {
            // toIntOrNull gives null for an empty field, non-digits or a value past Int.MAX_VALUE,
            // so savePrice can receive null for either bound.
            val minPrice = s.toString().toIntOrNull()
            // The other bound is read from its own EditText each time, so both values are current
            // whichever field changed.
            val maxPrice = findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        //价格文本变化
        private fun maxPriceText(s: Editable) {
            val maxPrice = s.toString().toIntOrNull()
            val minPrice = findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        //在售天数最小值
        private fun minSaleCount(s: Editable) {
            val minSale = s.toString().toIntOrNull()
            val maxSale = findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }

        //在售天数最大值
        private fun maxSaleCount(s: Editable) {
            val maxSale = s.toString().toIntOrNull()
            val minSale = findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }

        //关注人数最小值
        private fun minFollowCount(s: Editable) {
            val minFollow = s.toString().toIntOrNull()
            val maxFollow = findViewById<EditText>(R.id.etMaxFollow).text.toString().toIntOrNull()
            saveFollowCount(minFollow, maxFollow)
        }

        //关注人数最大值
        private fun maxFollowCount(s: Editable) {
            val maxFollow = s.toString().toIntOrNull()
            val minFollow = findViewById<EditText>(R.id.etMinFollow).text.toString().toIntOrNull()
            saveFollowCount(minFollow, maxFollow)
        }

        //首日销售额最小值
        private fun minFirstSaleCount(s: Editable) {
            val minFirstSale = s.toString().toIntOrNull()
            val maxFirstSale = findViewById<EditText>(R.id.etMaxFirstSale).text.toString().toIntOrNull()
            saveFirstSale(minFirstSale, maxFirstSale)
        }

        //首日销售额最大值
        private fun maxFirstSaleCount(s: Editable) {
            val maxFirstSale = s.toString().toIntOrNull()
            val minFirstSale = findViewById<EditText>(R.id.etMinFirstSale).text.toString().toIntOrNull()
            saveFirstSale(minFirstSale, maxFirstSale)
        }

        //当月销售额最小值
        private fun minMonthSaleCount(s: Editable) {
            val minMonthSale = s.toString().toIntOrNull()
            val maxMonthSale = findViewById<EditText>(R.id.etMaxMonthSale).text.toString().toIntOrNull()
            saveMonthSale(minMonthSale, maxMonthSale)
        }

        //当月销售额最大值
        private fun maxMonthSaleCount(s: Editable) {
            val maxMonthSale = s.toString().toIntOrNull()
            val minMonthSale = findViewById<EditText>(R.id.etMinMonthSale).text.toString().toIntOrNull()
            saveMonthSale(minMonthSale, maxMonthSale)
        }

    }
    /**
     * 申请存储权限，已授权时打开相册
     */
    private fun autoObtainStoragePermission() {
        // Runtime permission checks exist only from Android M. Below that the permission is
        // granted at install, so the picker opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 4 must match the branch in onRequestPermissionsResult, or the
                // picker never opens after the grant.
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 4)
            } else {
                PhotoUtils.openPic(this@NewCategoryModelActivity, 160)
            }
        } else {
            PhotoUtils.openPic(this@NewCategoryModelActivity, 160)
        }
    }
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // grantResults can be empty when the permission dialog is interrupted. That case is
            // treated like a denial and shows the toast.
            4 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhotoUtils.openPic(this@NewCategoryModelActivity, 160)
            } else {
                ToastUtils.showToast("请允许打操作SDCard！！")
            }
        }
    }
    /**
     * 分发触摸事件前隐藏软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs before super so every touch in the window is checked, even when a child view
        // consumes it.
        hideSoftKb(ev)
        return super.dispatchTouchEvent(ev)
    }

    /* 隐藏软键盘 */
    override fun hideSoftKb(ev: MotionEvent) {
        val view = currentFocus
        // The keyboard is hidden only when an EditText has focus and the touch falls outside it.
        if (isShouldHideInput(view, ev)) {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        // Focus is cleared on every dispatched touch, whether or not the keyboard was hidden.
        view?.clearFocus()
    }
    //判断是否是要隐藏输入法
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Any other focused view, or no focus, leaves the keyboard as it is.
        if (v != null && v is EditText) {
            val leftTop = isTouchView(v, event)
            return !leftTop
        }
        return false
    }
    //判断点击是否在该view范围内
    private fun isTouchView(view: View?, event: MotionEvent?): Boolean {
        if (view == null || event == null) {
            return false
        }
        //获得当前得到焦点的view的位置
        val leftTop = intArrayOf(0, 0)
        //获取输入框当前的location位置
        view.getLocationInWindow(leftTop)
        val left = leftTop[0]
        val top = leftTop[1]
        val bottom = top + view.height
        val right = left + view.width
        // Edges count as outside. With left 100 and width 200, right is 300, so rawX 300 is not
        // inside.
        return (event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
    }

    override fun onRestart() {
        super.onRestart()
        // The tracked page name depends on mIsEdit, so edit and create sessions are logged
        // separately on return to this screen.
        if (mIsEdit) {
            TrackLogManager.changePage("categoryChooseTemplateEdit")
        } else {
            TrackLogManager.changePage("categoryChooseTemplateCreate")
        }
    }

    private fun initShopGroup() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_new_category_model
    }

}
