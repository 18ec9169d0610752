/*
 * Runs a screen of ranking tabs, one TopFragment each, under a collapsing app bar with a category
 * picker, an info panel, a one-time guide card and a filter overlay. loadData asks the presenter
 * for categories, and onCategoryDataSuc stores them and picks a starting root. That root is the
 * one remembered for the current user, or else the first entry flagged aiData, and it is posted as
 * event 81 with [rootId, subId]. Picks in TopCategoryDialog and incoming event 87 update mRootId,
 * mId and the title and post 81 again, while setGroupType hands the selection to the fragments
 * directly. EventBus registration is made in initWidget and dropped in onDestroy.
 */
package com.talravel.aidata.mvp.aidata.top.view.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.search.view.dialog.CategoryLimitTipsDialog
import com.talravel.aidata.mvp.aidata.top.impl.TopContract
import com.talravel.aidata.mvp.aidata.top.model.WordsDateModel
import com.talravel.aidata.mvp.aidata.top.presenter.TopPresenter
import com.talravel.aidata.mvp.aidata.top.view.dialog.TopCategoryDialog
import com.talravel.aidata.mvp.aidata.top.view.dialog.WordsDateSelectDialog
import com.talravel.aidata.mvp.aidata.top.view.fragment.TopFragment
import com.talravel.aidata.mvp.aidata.top.view.manager.TopManager
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.SpUtils
import com.talravel.aidata.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_top.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TopActivity : BaseInjectActivity<TopPresenter>(), TopContract.View {
    /**
     * 分类Dialog
     * */
    var mCategoryDialog: TopCategoryDialog?=null

    /**
     * Created by the first showChooseView call as a TopManager over flRoot and reused afterwards;
     * onKeyDown hides it on back.
     */
    private var mChooseLayout: GoodsMainManagerImpl?=null

    /**
     * One fragment per entry of R.array.zk_array_top. setGroupType indexes 0 to 3 and the info
     * button indexes 0 to 2, so the array needs at least four entries.
     */
    private var mFragment = ArrayList<TopFragment>()

    /**
     * "0" lets the picker offer every category; any other value limits it to entries with aiData
     * == true, except on tab 3. Changed through setGroupType.
     */
    var mType = "0"//1：ai,0:tb

    /**
     * Full category list from the presenter, replaced only when a non-empty list arrives; while it
     * is empty, taps on the category picker do nothing.
     */
    var mList=ArrayList<CategoryBean>()

    /**
     * Entries whose root id is in a fixed list. This is the picker content whenever tab 3 is
     * current, whatever mType is.
     */
    var mSelectedCategoryList = ArrayList<CategoryBean>()

    /**
     * Root category id of the current selection, empty until categories load; changeCategory
     * compares against it to drop repeated events.
     */
    var mRootId=""

    /**
     * Second-level id from the dialog; cleared whenever the root changes through setGroupType or
     * event 87.
     */
    var mId=""

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun loadData() {
        super.loadData()
        // The result comes back through onCategoryDataSuc.
        mPresenter.getCategoryData()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_top
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setDarkMode(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initWidget, so changeCategory stops receiving events
        // once the activity is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)

        val titles = resources.getStringArray(R.array.zk_array_top)

        //设置状态栏高度
        (mViewBg.layoutParams as ConstraintLayout.LayoutParams).height= StatusBarUtil.getStatusBarHeight(this)
        // Starting tab comes from the intent extra "position" and defaults to 0.
        val position = intent.getIntExtra("position", 0)
        for (s in titles) {
            val fragment = TopFragment()
            val bundle = Bundle()
            bundle.putString("title", s)
            fragment.arguments = bundle
            mFragment.add(fragment)
        }
        val mAdapter = FragmentAdapter(supportFragmentManager, titles, mFragment, false)
        mVp.adapter = mAdapter
        mStl.setViewPager(mVp, titles)
        // The page listener is added afterwards, so starting on tab 2 does not trigger showTag.
        mVp.setCurrentItem(position, false)
        //设置默认选择标签
        mStl.onPageSelected(position)
        // A limit equal to the tab count keeps every tab's fragment attached once created, so
        // switching tabs does not rebuild them.
        mVp.offscreenPageLimit = titles.size
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Only tab 2 can show the one-time guide card.
                if (position==2){
                    showTag()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Toggles the info panel and its backdrop mView. When opening, the text depends on the
        // current tab and that fragment's getCurrentPosition(); for example, tab 1 with position 2
        // gives top_shop_info_3. Tab 3 or higher uses top_words_info. A position outside 0..2
        // leaves the previous text in place.
        mTvInfo.setOnClickListener {
            if (mClQuestion.visibility==VISIBLE){
                mClQuestion.visibility= GONE
                mView.visibility= GONE
            }else{
                when (mVp.currentItem) {
                    0 -> {
                        when (mFragment[0].getCurrentPosition()) {
                            0 -> {
                                mTvDetail.text=AppUtils.getString(R.string.top_goods_info_1)
                            }
                            1 -> {
                                mTvDetail.text=AppUtils.getString(R.string.top_goods_info_2)
                            }
                            2 -> {
                                mTvDetail.text=AppUtils.getString(R.string.top_goods_info_3)
                            }
                        }
                    }
                    1 -> {
                        when (mFragment[1].getCurrentPosition()) {
                            0 -> {
                                mTvDetail.text=AppUtils.getString(R.string.top_shop_info_1)
                            }
                            1 -> {
                                mTvDetail.text=AppUtils.getString(R.string.top_shop_info_2)
                            }
                            2 -> {
                                mTvDetail.text=AppUtils.getString(R.string.top_shop_info_3)
                            }
                        }
                    }
                    2 -> {
                        when (mFragment[2].getCurrentPosition()) {
                            0 -> {
                                mTvDetail.text=AppUtils.getString(R.string.top_brand_info_1)
                            }
                            1 -> {
                                mTvDetail.text=AppUtils.getString(R.string.top_brand_info_2)
                            }
                            2 -> {
                                mTvDetail.text=AppUtils.getString(R.string.top_brand_info_3)
                            }
                        }
                    }
                    else -> {
                        mTvDetail.text=AppUtils.getString(R.string.top_words_info)
                    }
                }
                mView.visibility= VISIBLE
                mClQuestion.visibility= VISIBLE
            }

        }

        // Tapping the backdrop closes the panel.
        mView.setOnClickListener {
            if (mClQuestion.visibility==VISIBLE){
                mClQuestion.visibility= GONE
                mView.visibility= GONE
            }
        }

        // Collapsed once the scroll is within 30dp of the full range. For example, with
        // totalScrollRange 600px and 30dp = 90px, offsets from -510 to -600 count as collapsed:
        // the small title and plain background show and the tab strip is hidden.
        mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (Math.abs(verticalOffset) >= mAbl.totalScrollRange - AppUtils.dp2px(30f)) {
                //合并
                mTvTopTitle.visibility = VISIBLE
                mIvBg.visibility= GONE
                mIvBgPrimary.visibility= VISIBLE
                mStl.visibility= INVISIBLE
            } else {
                //展开
                mIvBg.visibility= VISIBLE
                mIvBgPrimary.visibility= GONE
                mTvTopTitle.visibility = GONE
                mStl.visibility= VISIBLE
            }

            val mClQuestionLayoutParams = mClQuestion.layoutParams as ViewGroup.MarginLayoutParams
            // The panel moves up with the bar. At a density where 129dp = 387px, scrolling 200px
            // gives a topMargin of 187px.
            mClQuestionLayoutParams.topMargin= AppUtils.dp2px(129f)-Math.abs(verticalOffset)

        })

        mTvBack.setOnClickListener {
            finish()
        }


//分类选择
        mClCategory.setOnClickListener {
            // Categories not loaded yet, so the tap is ignored.
            if (mList.isEmpty()){
                return@setOnClickListener
            }
            // A single root with no sub-entries gets a tip dialog instead of the picker, and its
            // action opens ContractUsActivity.
            if (mList.size==1&&(mList[0].second.isNullOrEmpty())){
                //只授权了一个一级目录
                CategoryLimitTipsDialog(mList[0].first?.name?:"",mContext!!){
                    startActivity(Intent(this@TopActivity,ContractUsActivity::class.java))
                }.show()
                return@setOnClickListener
            }
            // The dialog is built once and later taps only refresh its list. Tab 3 uses
            // mSelectedCategoryList, type "0" uses every entry, and any other type uses aiData
            // entries only.
            if (mCategoryDialog==null){
                val selectList=ArrayList<CategoryBean>()
                if (mVp.currentItem==3){
                    selectList.addAll(mSelectedCategoryList)
                }else{
                    if (mType=="0"){
                        selectList.addAll(mList)
                    }else{
                        selectList.addAll(mList.filter { it.aiData==true })
                    }
                }

                // The callback gets the display name, the root id and the sub id.
                mCategoryDialog= TopCategoryDialog(this,selectList){ name: String, id: String,id2:String ->

                    //上一次记住的rootId
                    var userId by SpUserInfoUtils("userId", 0)
                    // The preference key is the user id, so each user has one remembered root;
                    // assigning defaultRootId below goes through the SpUtils delegate's setter.
                    var defaultRootId by SpUtils(userId.toString(),"")


                    Log.d("defaultRootId",defaultRootId)

                    //发送分类消息
                    val params = ArrayList<String>()
                    params.add(id)
                    params.add(id2)
                    mRootId=id
                    mId=id2
                    mTvTitle.text = name
                    // Every event 81 sent here carries a two-element list [rootId, subId], with
                    // subId "" when only a root is chosen.
                    EventBus.getDefault().post(BaseEventBean(81,params))


                    //如果选择的不是默认的
                    if (defaultRootId!=id){
                        //记住新的rootId并发送修改选中分类的消息
                        defaultRootId=id
                        // mRootId already equals id at this point, so changeCategory on this
                        // activity returns early when this event arrives.
                        EventBus.getDefault().post(BaseEventBean(87,id))
                    }

                }
            }else{
                val selectList=ArrayList<CategoryBean>()
                if (mVp.currentItem==3){
                    selectList.addAll(mSelectedCategoryList)
                }else{
                    if (mType=="0"){
                        selectList.addAll(mList)
                    }else{
                        selectList.addAll(mList.filter { it.aiData==true })
                    }
                }
                // Refreshes the existing dialog's list so it matches the current tab and mType.
                mCategoryDialog!!.mList = selectList
            }
            // initRv gets the current root and sub id before every show.
            mCategoryDialog!!.initRv(mRootId,mId)
            mCategoryDialog!!.show()
        }



        mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (Math.abs(verticalOffset) >= mAbl.totalScrollRange - AppUtils.dp2px(30f)) {
                //合并
                mTvTopTitle.visibility = VISIBLE
            } else {
                //展开
                mTvTopTitle.visibility = GONE
            }

        })

    }

    private fun showTag() {
        // guide holds comma-terminated flags. "guide_top_tips," is appended on first display, so
        // the card appears only while that flag is absent from the stored value.
        var guide by SpUserInfoUtils("guide", "")
        if (!guide.contains("guide_top_tips,")) {
            guide += "guide_top_tips,"
            mCvGuide.visibility = VISIBLE
            // Tapping the card hides it and then runs the same steps as the mClCategory listener;
            // changes to either copy must be mirrored in the other.
            mCvGuide.setOnClickListener {
                mCvGuide.visibility = GONE

                if (mList.isEmpty()){
                    return@setOnClickListener
                }
                if (mList.size==1&&(mList[0].second.isNullOrEmpty())){
                    //只授权了一个一级目录
                    CategoryLimitTipsDialog(mList[0].first?.name?:"",mContext!!){
                        startActivity(Intent(this@TopActivity,ContractUsActivity::class.java))
                    }.show()
                    return@setOnClickListener
                }
                if (mCategoryDialog==null){
                    val selectList=ArrayList<CategoryBean>()
                    if (mVp.currentItem==3){
                        selectList.addAll(mSelectedCategoryList)
                    }else{
                        if (mType=="0"){
                            selectList.addAll(mList)
                        }else{
                            selectList.addAll(mList.filter { it.aiData==true })
                        }
                    }

                    // Same callback as in initWidget: stores the selection, posts event 81, and
                    // saves and posts event 87 when the root differs from the remembered one.
                    mCategoryDialog= TopCategoryDialog(this,selectList){ name: String, id: String,id2:String ->

                        //上一次记住的rootId
                        var userId by SpUserInfoUtils("userId", 0)
                        var defaultRootId by SpUtils(userId.toString(),"")


                        Log.d("defaultRootId",defaultRootId)

                        //发送分类消息
                        val params = ArrayList<String>()
                        params.add(id)
                        params.add(id2)
                        mRootId=id
                        mId=id2
                        mTvTitle.text = name
                        EventBus.getDefault().post(BaseEventBean(81,params))


                        //如果选择的不是默认的
                        if (defaultRootId!=id){
                            //记住新的rootId并发送修改选中分类的消息
                            defaultRootId=id
                            EventBus.getDefault().post(BaseEventBean(87,id))
                        }

                    }
                }else{
                    val selectList=ArrayList<CategoryBean>()
                    if (mVp.currentItem==3){
                        selectList.addAll(mSelectedCategoryList)
                    }else{
                        if (mType=="0"){
                            selectList.addAll(mList)
                        }else{
                            selectList.addAll(mList.filter { it.aiData==true })
                        }
                    }

                    mCategoryDialog!!.mList = selectList
                }

                mCategoryDialog!!.initRv(mRootId,mId)
                mCategoryDialog!!.show()
            }
        }
    }
    
    /**
     * A new dialog is built on every call; onSelect is passed through unchanged and the list shows
     * with selectPosition.
     */
    fun openWordsDateDialog(list: ArrayList<WordsDateModel>,selectPosition:Int,onSelect:(model:WordsDateModel,position:Int)->Unit){
        WordsDateSelectDialog(this, list, selectPosition,onSelect).let { 
            it.initRv()
            it.show()
        }
    }

    /**
     * The first call inflates the overlay layout into flRoot and hands the map and callback to
     * TopManager's constructor. Later calls swap in the new callback and show the new map on the
     * same instance.
     */
    fun showChooseView(mParamMap: HashMap<String, String>, function: (HashMap<String, String>) -> Unit) {
        if (mChooseLayout==null){
            layoutInflater.inflate(R.layout.top_choose_detail_blur_view, flRoot)
            mChooseLayout= TopManager(this,flRoot, mParamMap, function)
        }else{
            mChooseLayout?.setFunction(function)
            mChooseLayout?.show(mParamMap)
        }

    }

    override fun onCategoryDataSuc(list: ArrayList<CategoryBean>) {
        // A null or empty result keeps the previous categories and selection.
        if (list.isNullOrEmpty()){
            return
        }
        mList.clear()
        mList.addAll(list)

        val ids= arrayListOf<String>()
        mSelectedCategoryList.clear()
        // Membership is checked on first?.id against a fixed id list, so an entry without a first
        // element is never added.
        list.forEach {
            if (it.first?.id in listOf("16","30","50008165","50006843","50011740","122650005","50012029","50006842","1625")){
                mSelectedCategoryList.add(it)
            }
        }

        //上一次记住的rootId
        var userId by SpUserInfoUtils("userId", 0)
        var defaultRootId by SpUtils(userId.toString(),"")

        Log.d("defaultRootId",defaultRootId)

        // If the remembered root is in the new list it is kept; otherwise the first aiData entry
        // is used. For example, with "30" stored and present, the title takes that entry's name
        // and event 81 carries ["30", ""].
        val listSelected=mList.filter { it.first?.id==defaultRootId }
        if (listSelected.isEmpty()){
            val id = list.filter { it.aiData==true }[0].first?.id?:""
            ids.add(id)
            ids.add("")
            mRootId= list.filter { it.aiData==true }[0].first?.id?:""
            mTvTitle.text = list.filter { it.aiData==true }[0].first?.name?:""
            EventBus.getDefault().post(BaseEventBean(81,ids))
        }else{
            ids.add(listSelected.getOrNull(0)?.first?.id?:"")
            ids.add("")
            mRootId= defaultRootId
            mTvTitle.text = listSelected.getOrNull(0)?.first?.name?:""
            EventBus.getDefault().post(BaseEventBean(81,ids))
        }


    }

    /**
     * Back first closes the filter overlay when flRoot is visible and mChooseLayout exists,
     * consuming the key; otherwise default back handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode==KeyEvent.KEYCODE_BACK){
            if (flRoot.visibility== VISIBLE) {
                if (mChooseLayout!=null){
                    mChooseLayout?.hide()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * For example, with mRootId pointing at one entry whose aiData is false and type "1", the root
     * switches to the first aiData entry and mId is cleared. The new root is saved and event 87 is
     * posted if it differs from the remembered one. If mRootId matches no entry or several,
     * nothing switches. All four fragments then receive the type and selection.
     */
    fun setGroupType(type: String) {
        mType=type

        //当前RootId对应的分类
        val list0=mList.filter { it.first?.id==mRootId }

        //切换到AI组且当前分类不支持AI时，默认选择第一个AI分类
        if (list0.size==1&&mType=="1"&&list0[0].aiData==false){
            val listSelected=mList.filter { it.aiData==true }
            val bean = listSelected[0]
            mRootId= bean.first?.id?:""
            mId=""
            mTvTitle.text = bean.first?.name?:""

            //上一次记住的rootId
            val userId by SpUserInfoUtils("userId", 0)
            var defaultRootId by SpUtils(userId.toString(),"")


            Log.d("defaultRootId",defaultRootId)


            //如果选择的不是默认的
            if (defaultRootId!=mRootId){
                //记住新的rootId并发送修改选中分类的消息
                defaultRootId=mRootId
                // mRootId is already the new id, so this activity's own changeCategory ignores the
                // event.
                EventBus.getDefault().post(BaseEventBean(87,mRootId))
            }
        }


        mFragment[0].setGroupType(type,mRootId,mId)
        mFragment[1].setGroupType(type,mRootId,mId)
        mFragment[2].setGroupType(type,mRootId,mId)
        mFragment[3].setGroupType(type,mRootId,mId)
    }


    /**
     * Acts only on event 87, whose payload must be a String. An empty id means the first entry of
     * mList. The event is dropped if the id equals mRootId, is not in mList, or its name already
     * shows in the title. Otherwise the root is set, mId is cleared and event 81 is posted; the
     * remembered root is not written here.
     */
    @Subscribe
    fun changeCategory(eventBean: BaseEventBean){
        if (eventBean.eventId==87){
            val id=eventBean.eventObj as String
            if (id==mRootId)return
            val newRootId=if (id.isEmpty()) mList[0].first?.id?:"" else id
            val listSelected=mList.filter { it.first?.id==newRootId }
            if (listSelected.isEmpty())return
            if (mTvTitle.text==(listSelected.getOrNull(0)?.first?.name?:"")){
                return
            }
            val ids= arrayListOf<String>()
            ids.add(listSelected.getOrNull(0)?.first?.id?:"")
            ids.add("")
            mRootId=newRootId
            mId=""
            mTvTitle.text = listSelected.getOrNull(0)?.first?.name?:""
            EventBus.getDefault().post(BaseEventBean(81,ids))
        }
    }

}
