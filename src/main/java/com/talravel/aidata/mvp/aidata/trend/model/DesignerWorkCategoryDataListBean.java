/*
 * Holds one design work as listed in a block's goodworkList: asset and designer ids, room counts,
 * width and height, cover and photo URLs in several formats, case tags and edit, sample and
 * publish status. Every field, numbers and flags included, is kept as a String, so callers must
 * parse a value before doing arithmetic or comparisons with it.
 */
package com.talravel.aidata.mvp.aidata.trend.model;

import java.io.Serializable;
import java.util.List;

public class DesignerWorkCategoryDataListBean implements IMTOPDataObject, Serializable {

    public String editStatus;
    public String jMemberId;
    public String assetId;
    public List<String> caseTags;
    public String style;
    public String stratification;
    public String bedRoom;
    public String livingRoom;
    public String width;
    public String height;
    public String magic;
    public String status;
    public String photo360Url;
    public String photo2DUrl;
    public String photo3DUrl;
    public String aerialURL;
    public String ownPublished;
    public String sampleStatus;
    public String memberName;
    public String designerName;
    public String designName;
    public String designCover;
    public String bathRoom;
    public String area;
    public String designerAvatar;
    public String designerId;
    public String specialTag;
    public String from;
    public String isNew;
    public String originMemberName;


    /**
     * Counts arrive as text; browseCountStr is a separate string field kept beside browseCount.
     */
    public String favoriteCount;
    public String commentCount;
    public String browseCount;
    public String browseCountStr;
    public String sort;
    public String sortType;



}
