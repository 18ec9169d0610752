package com.talravel.aidata.widget.indexablerv;

/**
 * An item of an {@link IndexableLayout} list. The list groups the items under the index letter
 * each one gives ({@link #getFieldPinyin()}, "#" for the rest) and sorts them within a group by
 * {@link #getFieldIndexBy()}.
 */
public interface IndexableEntity {

    /**
     * The text the item is shown and sorted by.
     */
    String getFieldIndexBy();

    /**
     * Gives the item back its display text and its Chinese text.
     */
    void setFieldIndexBy(String indexField, String indexCnField);

    /**
     * Gives the item the pinyin of its index text.
     */
    void setFieldPinyinIndexBy(String pinyin);

    /**
     * The index the item is grouped under: a letter A-Z or "#".
     */
    String getFieldPinyin();
}
