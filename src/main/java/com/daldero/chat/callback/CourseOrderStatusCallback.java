/*
 * Success-or-failure listener carrying a CourseOrderStatus result or a failure message string.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.CourseOrderStatus;

public interface CourseOrderStatusCallback {
    void onCourseOrderLoaded(CourseOrderStatus courseOrderStatus);
    void onFailure(String message);
}
