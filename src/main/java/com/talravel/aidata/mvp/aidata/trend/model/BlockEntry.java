/*
 * Holds one content block from the trend data: its id and type, its JSON settings, the component
 * entries placed in it and a list of design works shown with it.
 */
package com.talravel.aidata.mvp.aidata.trend.model;

import java.io.Serializable;
import java.util.List;

public class BlockEntry implements IMTOPDataObject, Serializable {

    public String id;
    public String type;
    public BlockJsonData jsonData;
    public List<ComponmentEntry> componentDTOS;
    public List<DesignerWorkCategoryDataListBean> goodworkList;


    /**
     * Block settings: a title plus two int values, component and limit, which default to 0 when
     * absent.
     */
    public static class BlockJsonData implements IMTOPDataObject, Serializable {
        public String title;
        public int component;
        public int limit;
    }

}
