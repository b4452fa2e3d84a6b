/*
 * Success-or-failure listener carrying a CourseDetailInfo result or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.courses.CourseDetailInfo;

public interface CourseDetailCallback {
    void onCourseDetailLoaded(CourseDetailInfo detailInfo);
    void onFailure(String message);
}
