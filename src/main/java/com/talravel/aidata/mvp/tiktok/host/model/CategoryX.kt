/*
 * CategoryX is an empty class with no properties, so its instances carry no data.
 */
package com.talravel.aidata.mvp.tiktok.host.model

class CategoryX
