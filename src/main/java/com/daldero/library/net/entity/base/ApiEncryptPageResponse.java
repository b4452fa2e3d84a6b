/*
 * Generic page envelope: encryptData holds the page's items of type T and pageInfo the paging
 * position, both null until set through the plain setters.
 */
package com.daldero.library.net.entity.base;

import java.util.List;

public class ApiEncryptPageResponse<T> {
    private List<T> encryptData;
    private PageInfo pageInfo;

    public List<T> getEncryptData() { return encryptData; }
    public void setEncryptData(List<T> encryptData) { this.encryptData = encryptData; }
    public PageInfo getPageInfo() { return pageInfo; }
    public void setPageInfo(PageInfo pageInfo) { this.pageInfo = pageInfo; }
}
