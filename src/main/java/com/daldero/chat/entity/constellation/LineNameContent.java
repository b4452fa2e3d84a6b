package com.daldero.chat.entity.constellation;

/** One row of a fortune result: viewType 1 = star rating row, otherwise a text row. */
public class LineNameContent {
    private String name;
    private String content;
    private int viewType;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getViewType() { return viewType; }
    public void setViewType(int viewType) { this.viewType = viewType; }
}
