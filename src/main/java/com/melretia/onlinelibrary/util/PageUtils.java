package com.melretia.onlinelibrary.util;

import com.daldero.library.net.entity.base.PageInfo;

public class PageUtils {
    /**
     * True while the total page count exceeds page. Example: with 3 pages, page 2 gives true and
     * page 3 gives false.
     */
    public static boolean hasMorePages(PageInfo mBean, int page) {
        return mBean.getTotalPages() > page;
    }
}
