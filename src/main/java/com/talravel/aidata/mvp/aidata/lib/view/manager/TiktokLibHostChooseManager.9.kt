package com.talravel.aidata.mvp.aidata.lib.view.manager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokAreaFirstAdapter
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokAreaSecondAdapter
import com.talravel.aidata.widget.FilterItemView

/**
 * Holds the host-area selection (province and city) and keeps at most one filter item expanded at
 * a time.
 */
class TiktokLibHostChooseManager : TiktokBaseManagerContract.View, TiktokBaseManagerImpl {
    //筛选项，key 为 collapseOtherItem 使用的序号（1 ~ 25）
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    /**
     * Keys are "province" and "city". An empty string and a missing key both mean unset, because
     * setHostArea checks isNullOrEmpty.
     */
    private val mParamsMap = HashMap<String, String>()
    /**
     * Must be assigned before setHostArea or addStatusListener runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContentView: View

    /**
     * The click handlers take the manager as an argument. Being in the companion, they can still
     * reach its private fields and adapters.
     */
    companion object {
        //省份
        private fun onHostProvinceClick(
            mHostAreaManager: TiktokLibHostChooseManager,
            mContentView: View,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Rows that are not a TiktokFromAreaBean are ignored instead of throwing, and so are
            // beans whose province is null.
            val bean = adapter.data[position] as? TiktokFromAreaBean ?: return
            val provinceNameOld = mHostAreaManager.mParamsMap["province"] ?: ""
            val provinceName = bean.province ?: return
            // "不限" is a sentinel row. It clears both province and city rather than being stored as
            // a province name.
            if (provinceName == "不限") {
                mHostAreaManager.resetHostArea()
                return
            }
            // Clicking the current province again returns early, so the chosen city, its highlight
            // and the city list are kept.
            if (provinceName.contentEquals(provinceNameOld)) {
                //选择同一区域
                return
            }
            // The old city is dropped before the new province is stored. Otherwise setHostArea
            // would still show a city from the previous province, because city takes priority
            // there.
            mHostAreaManager.mParamsMap.remove("city")
            mHostAreaManager.mParamsMap["province"] = provinceName
            mHostAreaManager.mHostAreaFirstAdapter?.selectName(provinceName)
            mHostAreaManager.setHostArea()
            // The city highlight is cleared and the list is scrolled to the top before the new
            // province's cities are loaded, so no stale selection or offset carries over.
            mHostAreaManager.mHostAreaSecondAdapter?.selectId("")
            mContentView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            mHostAreaManager.mHostAreaSecondAdapter?.setNewData(bean.cityArr)
        }

        //具体分区
        private fun onHostCityClick(
            mHostAreaManager: TiktokLibHostChooseManager,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // This cast is unchecked. Any row that is not a String throws ClassCastException.
            var bean = adapter.data[position] as String
            val areaIdOld = mHostAreaManager.mParamsMap["city"] ?: ""
            // The check runs before position 0 is mapped to "". Clicking position 0 again while
            // city is already "" therefore passes the check and stores "" once more.
            if (bean == areaIdOld) {
                //非改变
                return
            }
            // Position 0 means no specific city. It is stored as "", so setHostArea falls back to
            // showing the province.
            if (position == 0) {
                bean = ""
            }
            mHostAreaManager.mParamsMap["city"] = bean
            mHostAreaManager.mHostAreaSecondAdapter?.selectId(bean)
            mHostAreaManager.setHostArea()
        }
    }

    private var mHostAreaFirstAdapter: TiktokAreaFirstAdapter? = null

    private var mHostAreaSecondAdapter: TiktokAreaSecondAdapter? = null

    /**
     * Stores "" instead of removing the keys. newData(null) empties the city list, so no cities
     * show until a province is picked again.
     */
    private fun resetHostArea() {
        mParamsMap["province"] = ""
        mParamsMap["city"] = ""
        mHostAreaFirstAdapter?.selectName("")
        mHostAreaSecondAdapter?.newData(null)
        setHostArea()
    }

    /**
     * City wins over province. For example, province "浙江" with city "杭州" shows "杭州"; city "" shows
     * "浙江"; both empty shows "".
     */
    private fun setHostArea() {
        val area = when {
            mParamsMap["city"].isNullOrEmpty() -> when {
                mParamsMap["province"].isNullOrEmpty() -> ""
                else -> mParamsMap["province"]
            }
            else -> mParamsMap["city"]
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiHostArea).setValue(area)
    }

    /**
     * Does nothing while mFiItems is null. The item passed in is never toggled, and only expanded
     * items are toggled, which collapses them.
     */
    fun collapseOtherItem(item: Int) {
        for (entry in mFiItems ?: return) {
            if (entry.key != item && !entry.value.isCollapse()) {
                entry.value.changeStatus()
            }
        }
    }

    /**
     * Each listener passes its own number, which must equal that item's key in mFiItems. A
     * mismatch would collapse the item that was just opened, or leave another one open.
     */
    private fun addStatusListener() {
        //分区
        mContentView.findViewById<FilterItemView>(R.id.mFiHostArea).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                // Only expansion triggers collapseOtherItem. Any collapse reported here is
                // ignored, so collapses made by collapseOtherItem do not start another pass.
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }
        })
        //性别
        mContentView.findViewById<FilterItemView>(R.id.mFiHostGender).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(2)
                }
            }
        })
        //MCN
        mContentView.findViewById<FilterItemView>(R.id.mFiMCN).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(3)
                }
            }
        })
        //新锐达人
        mContentView.findViewById<FilterItemView>(R.id.mFiIsNewsHost).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(4)
                }
            }
        })
        //推荐
        mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(5)
                }
            }
        })

        //关联店铺量
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateShopNum).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(6)
                }
            }
        })
        //关联类目量
        mContentView.findViewById<FilterItemView>(R.id.mFiRelateCategoryNum).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(7)
                }
            }
        })

        //达人分
        mContentView.findViewById<FilterItemView>(R.id.mFiHostScore).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(8)
                }
            }
        })
        //橱窗商品数
        mContentView.findViewById<FilterItemView>(R.id.mFiShopWindow).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(9)
                }
            }
        })
        //达人粉丝
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(10)
                }
            }
        })
        //粉丝地域
        mContentView.findViewById<FilterItemView>(R.id.mFiFansArea).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(11)
                }
            }
        })
        //粉丝性别
        mContentView.findViewById<FilterItemView>(R.id.mFiFansGender).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(12)
                }
            }
        })
        //粉丝年龄层
        mContentView.findViewById<FilterItemView>(R.id.mFiFansAge).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(13)
                }
            }
        })
        //价格区间
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(14)
                }
            }
        })
        //直播场次
        mContentView.findViewById<FilterItemView>(R.id.mFiLivesNum).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(15)
                }
            }
        })
        //带货销售量
        mContentView.findViewById<FilterItemView>(R.id.mFiLiveSaleVolume).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(16)
                }
            }
        })
        //带货销售额
        mContentView.findViewById<FilterItemView>(R.id.mFiLiveSaleAmount).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(17)
                }
            }
        })
        //是否带过品牌货
        mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(18)
                }
            }
        })
        //是否开通橱窗
        mContentView.findViewById<FilterItemView>(R.id.mFiIsShopHost).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(19)
                }
            }
        })
        //低粉热销
        mContentView.findViewById<FilterItemView>(R.id.mFiLowFansHotSale).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(20)
                }
            }
        })
        //视频发布量
        mContentView.findViewById<FilterItemView>(R.id.mFiVideoNum).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(21)
                }
            }
        })
        //视频点赞量
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeNum).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(22)
                }
            }
        })
        //视频评论量
        mContentView.findViewById<FilterItemView>(R.id.mFiCommentNum).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(23)
                }
            }
        })
        //视频转发量
        mContentView.findViewById<FilterItemView>(R.id.mFiForwardNum).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(24)
                }
            }
        })
        //低粉爆款视频
        mContentView.findViewById<FilterItemView>(R.id.mFiLowFansHotLike).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(25)
                }
            }
        })
    }
}
