/*
 * Carries one item to render: a view type and page name plus whichever component, block or design
 * work it shows.
 */
package com.talravel.aidata.mvp.aidata.trend.model;

public class RenderData {
    public String viewType;
    /**
     * 页面名称
     */
    public String pageName;
    //component
    public ComponmentEntry componmentData;
    //block
    public BlockEntry blockData;
    public DesignerWorkCategoryDataListBean designerWorkCategoryDataListBean;

    public String title;
}
