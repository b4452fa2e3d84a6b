/*
 * Pairs a category's display name with its numeric id; categoryId reads 0 until set.
 */
package com.daldero.chat.entity.emotional_video;

public class EmotionalVideoTypeName {
    private String name;
    private int categoryId;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getCategoryId() { return categoryId; }
    public void setCategoryId(int categoryId) { this.categoryId = categoryId; }
}
