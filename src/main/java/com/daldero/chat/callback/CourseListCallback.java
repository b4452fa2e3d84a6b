/*
 * Success-or-failure listener carrying a CourseListInfo result or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.courses.CourseListInfo;

public interface CourseListCallback {
    void onCourseListLoaded(CourseListInfo courseListInfo);
    void onFailure(String message);
}
