/*
 * Models one component inside a block, tied to its block by blockId, with display fields in
 * jsonData and a list of event entries attached to it. It and its nested types are plain
 * public-field holders that implement IMTOPDataObject and Serializable, so a whole component tree
 * can be passed as one serialized object.
 */
package com.talravel.aidata.mvp.aidata.trend.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ComponmentEntry implements IMTOPDataObject, Serializable {
    public String id;
    public String blockId;
    public String type;

    public String resourceId;
    public ComponmentJsonData jsonData;
    public List<ComponmentEventData> eventJsonData;

    /**
     * Each event pairs an eventType string and a free extra string with eventParams, which hold a
     * url, a lessonId and an id.
     */
    public static class ComponmentEventData implements IMTOPDataObject, Serializable {
        public String extra;
        public ComponmentEventParamsData eventParams;
        public String eventType;
        public static class ComponmentEventParamsData implements IMTOPDataObject, Serializable {
            public String url;
            public String lessonId;
            public String id;
        }
    }

    public static class ComponmentJsonData implements IMTOPDataObject, Serializable {
        public String cover;
        public String avatar;
        public String title;
        public String subTitle;
        public String icon;
        public String status;
        public String online;
        public String photo360;
        public String startTime;
        public String nickName;
        public String viewCount;
        public String lessonCount;
        public String courseName;
        public String duration;
        public String banner;
        public String umsId;

        /**
         * Returns true only when every checked text field is null or zero length. The duration
         * field is not checked, so a component that has only a duration still counts as empty. For
         * example, all fields null except title set to "A" gives false.
         */
        public boolean isEmpty(){
            return TextUtils.isEmpty(cover) && TextUtils.isEmpty(banner)
                    && TextUtils.isEmpty(title) &&  TextUtils.isEmpty(subTitle)
                    && TextUtils.isEmpty(icon) &&  TextUtils.isEmpty(status)
                    &&  TextUtils.isEmpty(online) &&  TextUtils.isEmpty(startTime)
                    &&  TextUtils.isEmpty(avatar) &&  TextUtils.isEmpty(nickName)
                    &&  TextUtils.isEmpty(viewCount) &&  TextUtils.isEmpty(photo360)
                    &&  TextUtils.isEmpty(lessonCount) &&  TextUtils.isEmpty(umsId)
                    &&  TextUtils.isEmpty(courseName);
        }
    }
}
