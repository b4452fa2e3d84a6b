package com.daldero.chat.entity.scenelib;

/** Home cover-flow card built from a scene-library category; orderId is the sort key. */
public class BannerSceneLib {
    private int id;
    private String name;
    private String img;
    private String orderId;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
}
