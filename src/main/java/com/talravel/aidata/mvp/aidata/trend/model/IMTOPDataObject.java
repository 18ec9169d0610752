/*
 * Empty marker interface that the trend model classes implement to tag themselves as data objects.
 */
package com.talravel.aidata.mvp.aidata.trend.model;

public interface IMTOPDataObject {
}
