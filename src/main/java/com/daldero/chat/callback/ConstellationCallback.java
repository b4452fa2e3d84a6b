/*
 * Multi-result listener. Year and month results come tagged with an ename string, and week and day
 * results with a starId string. The ZodiacEntity list arrives untagged, and any failure comes
 * through onFailure as a message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.ZodiacEntity;
import com.daldero.chat.entity.constellation.ConstellationDay;
import com.daldero.chat.entity.constellation.ConstellationMonth;
import com.daldero.chat.entity.constellation.ConstellationWeek;
import com.daldero.chat.entity.constellation.ConstellationYear;

import java.util.List;

public interface ConstellationCallback {
    void onYearLoaded(String ename,ConstellationYear year);
    void onMonthLoaded(String ename,ConstellationMonth month);
    void onFailure(String msg);
    void onZodiacLoaded(List<ZodiacEntity> zodiacEntity);

    void onWeekLoaded(String starId,ConstellationWeek week);
    void onDayLoaded(String starId,ConstellationDay day);
}
