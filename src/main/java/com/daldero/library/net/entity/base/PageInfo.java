/*
 * Paging position as two plain ints, currentPage and totalPages, both 0 until set; no setter
 * checks one against the other.
 */
package com.daldero.library.net.entity.base;

public class PageInfo {
    private int currentPage;
    private int totalPages;

    public int getCurrentPage() { return currentPage; }
    public void setCurrentPage(int currentPage) { this.currentPage = currentPage; }
    public int getTotalPages() { return totalPages; }
    public void setTotalPages(int totalPages) { this.totalPages = totalPages; }
}
