/*
 * Shows saved filter history entries, each a HashMap of filter keys, as a one-line text title with
 * a close icon. A tap on the close icon passes the map and its adapter position to one callback,
 * and a tap on the title passes the map to the other. getTitle builds the text by adding comma-led
 * parts in a fixed order, then drops a leading comma. While it renders, getTitle also rewrites
 * date keys in the map, so the callbacks receive the updated dates.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.utils.DateUtils

class HistoryFilterAdapter(layoutRes: Int, function: (HashMap<String, String>, Int) -> Unit, Textfunction: (HashMap<String, String>) -> Unit) : BaseQuickAdapter<HashMap<String,String>, BaseViewHolder>(layoutRes) {

    var mTextfunction: (HashMap<String, String>) -> Unit = Textfunction
    var mFunction: (HashMap<String, String>, Int) -> Unit = function

    override fun convert(helper: BaseViewHolder, item: HashMap<String, String>) {
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = getTitle(item)
        helper.itemView.findViewById<IconFontTextView>(R.id.mIconClose).setOnClickListener {
            // adapterPosition is read when the click happens, not when the row is bound, so it
            // reflects rows removed since binding.
            mFunction.invoke(item,helper.adapterPosition)
        }
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).setOnClickListener {
            mTextfunction.invoke(item)
        }
    }
    /**
     * Reads only string keys, so a missing key is treated the same as an empty one for every part
     * guarded by isNullOrEmpty.
     */
    private fun getTitle(item: HashMap<String, String>): String {
        var title = ""

        // Category parts nest: categoryName shows only with rootCategoryName, and the property
        // only with categoryName. For example, root "A", category "B", property "C" and value "D"
        // give "A B,C D".
        if (!item["rootCategoryName"].isNullOrEmpty()){
            title += item["rootCategoryName"]?:""
            if (!item["categoryName"].isNullOrEmpty()){
                title += " ${item["categoryName"]}"
                if (!item["propertyName"].isNullOrEmpty()){
                    title += ",${item["propertyName"]} ${item["propertyValue"]}"
                }
            }
        }

        if (!item["startDate"].isNullOrEmpty()){
            // A single-day range shows "昨日" when it equals DateUtils.getDate(-1), and otherwise
            // shows the date itself.
            title += if (item["startDate"]==item["endDate"]){
                ","+if(item["startDate"]==DateUtils.getDate(-1)){
                    "昨日"
                }else item["startDate"]
            }else{
                if (item.containsKey("search_date")){
                    // Only this branch treats a range as a rolling preset. When the end date and
                    // search_date are 1 apart by DateUtils.getDateDays, the range was saved
                    // relative to its search day.
                    if (DateUtils.getDateDays(item["endDate"]?:"",item["search_date"]?:"")==1){//如果是昨日的自定义
                        // The span between start and end picks the preset: 29 maps to 30 days, 14
                        // to 15 days, 6 to 7 days and 0 to a single day. Any other span is shown
                        // as an explicit start-to-end range.
                        when (DateUtils.getDateDays(item["startDate"]?:"",item["endDate"]?:"")){
                            30-1->{
                                // Rewrites the stored range and search_date using today's offsets,
                                // so a preset saved on an earlier day is shifted to current dates
                                // in the map itself.
                                item.put("endDate",DateUtils.getDate(-1))
                                item["startDate"] = DateUtils.getDate(-30)
                                item["search_date"]=DateUtils.getDate(0)
                                "${","}近30天"
                            }
                            15-1->{
                                item.put("endDate",DateUtils.getDate(-1))
                                item["startDate"] = DateUtils.getDate(-15)
                                item["search_date"]=DateUtils.getDate(0)

                                "${","}近15天"
                            }
                            7-1->{
                                item.put("endDate",DateUtils.getDate(-1))
                                item["startDate"] = DateUtils.getDate(-7)
                                item["search_date"]=DateUtils.getDate(0)
                                "${","}近7天"
                            }
                            0->{
                                item.put("endDate",DateUtils.getDate(-1))
                                item["startDate"] = DateUtils.getDate(-1)
                                item["search_date"]=DateUtils.getDate(0)
                                "${","}昨日"
                            }
                            else->{
                                ",${item["startDate"]}至${item["endDate"]}"//自定义
                            }
                        }
                    }else{
                        ",${item["startDate"]}至${item["endDate"]}"
                    }
                }else{//自定义
                    // Stamps search_date on a range that lacks one. A later render then takes the
                    // containsKey branch above and can recognise a rolling preset.
                    item["search_date"]=DateUtils.getDate(0)

                    ",${item["startDate"]}至${item["endDate"]}"
                }
            }
        }
        // These attribute parts are added only when a root category is set, whatever their own
        // values.
        if (!item["rootCategoryName"].isNullOrEmpty()){
            if (!item["length"].isNullOrEmpty()){
                title +=","+item["length"]
            }
            if (!item["age"].isNullOrEmpty()){
                title +=","+item["age"]
            }
            if (!item["yearSeason"].isNullOrEmpty()){
                title +=","+item["yearSeason"]
            }
            if (!item["shopLabel"].isNullOrEmpty()){
                title +=","+item["shopLabel"]
            }
            if (!item["shopStyle"].isNullOrEmpty()){
                title +=","+item["shopStyle"]
            }
        }
        // Equal bounds show one value, and different bounds show a range: minPrice "10" and
        // maxPrice "20" give ",10-20". The same rule applies to volume and collect below.
        if (!item["minPrice"].isNullOrEmpty()){
            title += if (item["minPrice"]==item["maxPrice"]){
                ","+item["minPrice"]
            }else{
                ","+item["minPrice"]+"-"+item["maxPrice"]
            }
        }
        if (!item["Sell_type"].isNullOrEmpty()){
            title += ","+item["Sell_type"]
        }
        if (!item["minVolume"].isNullOrEmpty()){
            title += if (item["minVolume"]==item["maxVolume"]){
                ","+item["minVolume"]
            }else{
                ","+item["minVolume"]+"-"+item["maxVolume"]
            }
        }
        if (!item["minCollect"].isNullOrEmpty()){
            title += if (item["minCollect"]==item["maxCollect"]){
                ","+item["minCollect"]
            }else{
                ","+item["minCollect"]+"-"+item["maxCollect"]
            }
        }

        // The "not" flag is checked first, so when both flags are "1" the "not" wording wins. The
        // same order holds for the two flag pairs below.
        title+=if (item["isNotJhsItem"]=="1"){
            ",未参与过聚划算的商品"
        }else if (item["isJhsItem"]=="1"){
            ",参与过聚划算的商品"
        }else ""
        title+=if (item["isNotMallItem"]=="1"){
            ",与商场不同款商品"
        }else if (item["isMallItem"]=="1"){
            ",与商场同款商品"
        }else ""
        title+=if (item["isNotLiveItem"]=="1"){
            ",未参与过淘宝直播的商品"
        }else if (item["isLiveItem"]=="1"){
            ",参与过淘宝直播的商品"
        }else ""

        if (!item["itemStatus"].isNullOrEmpty()) {
            title += item["itemStatus"]
        }
        if (!item["saleTypeStatus"].isNullOrEmpty()) {
            title += item["saleTypeStatus"]
        }
        // Only "0" and "1" add a label, and any other value or a missing key adds nothing.
        val registerType = item["shopType"]

        title +=when{
            registerType == "0"-> ",淘宝"
            registerType == "1"-> ",天猫"
            else->""
        }

        // Every part except the category starts with a comma, so a title without a category would
        // start with one. For example, a map holding only minPrice "5" and maxPrice "5" builds
        // ",5" and returns "5".
        return if (title.isNotEmpty() && title[0].toString() == ",")title.subSequence(1,title.length).toString() else title
    }
}
