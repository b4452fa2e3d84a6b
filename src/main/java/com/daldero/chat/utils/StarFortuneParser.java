/*
 * Turns a fortune object into an ordered list of label/content rows by reading its declared fields
 * through reflection. Each recognised field name gets a fixed Chinese label, and its value becomes
 * the content through String.valueOf, so a null field becomes the text "null". Unrecognised fields
 * are logged but get no row. Rows follow the order returned by getDeclaredFields, which the Java
 * runtime does not promise to match source order. The eight index fields get view type 1,
 * lucky_num gets 0, and every other row keeps whatever default LineNameContent has.
 */
package com.daldero.chat.utils;

import com.daldero.chat.entity.constellation.LineNameContent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class StarFortuneParser {

    /**
     * obj must be non-null, because getClass is called on it before the try block. Only fields
     * declared by obj's own class are read; inherited fields are ignored.
     */
    public static List<LineNameContent> parseFortune(Object obj){
        // If no field name matches, an empty list is returned.
        List<LineNameContent> list =new ArrayList<LineNameContent>();

        LineNameContent lineNameContent;

        //获取字段属性
        Field[] fields = ((Class) obj.getClass()).getDeclaredFields();

        try {
            for(Field f :fields){
                // Lets private fields be read; without it f.get would throw
                // IllegalAccessException, which ends the loop through the catch below.
                f.setAccessible(true);//使私有属性可访问

                // Every declared field is logged with its value, including fields that do not
                // become rows.
                DebugLog.logInfo("星座运势----->"+f.getName()+":"+f.get(obj));

                // Matching uses the exact Java field name, so renaming a field in the data class
                // drops its row with no error.
                switch ((f.getName())){
                    // summary_star and general_index share the same label, as do the love, money
                    // and work pairs below, so an object holding both the _star and _index forms
                    // yields rows with duplicate labels.
                    case "summary_star":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("综合指数");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        // View type 1 marks the score-style rows; all eight _star and _index cases
                        // set it.
                        lineNameContent.setViewType(1);

                        list.add(lineNameContent);
                        break;
                    case "love_star":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("爱情指数");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        lineNameContent.setViewType(1);
                        list.add(lineNameContent);
                        break;
                    case "money_star":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("财富指数");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        lineNameContent.setViewType(1);
                        list.add(lineNameContent);
                        break;
                    case "work_star":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("工作指数");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        lineNameContent.setViewType(1);
                        list.add(lineNameContent);
                        break;
                    case "general_index":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("综合指数");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        lineNameContent.setViewType(1);
                        list.add(lineNameContent);
                        break;
                    case "love_index":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("爱情指数");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        lineNameContent.setViewType(1);
                        list.add(lineNameContent);
                        break;
                    case "work_index":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("工作指数");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        lineNameContent.setViewType(1);
                        list.add(lineNameContent);
                        break;
                    case "money_index":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("财富指数");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        lineNameContent.setViewType(1);
                        list.add(lineNameContent);
                        break;
                    // lucky_num is the only row set to view type 0, and none of the cases after it
                    // call setViewType at all.
                    case "lucky_num":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("幸运数字");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        lineNameContent.setViewType(0);
                        list.add(lineNameContent);
                        break;
                    case "lucky_time":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("吉 时");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        list.add(lineNameContent);
                        break;
                    case "lucky_day":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("幸运日期");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        list.add(lineNameContent);
                        break;
                    case "lucky_color":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("幸运色");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        list.add(lineNameContent);
                        break;
                    case "lucky_direction":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("吉利方位");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        list.add(lineNameContent);
                        break;
                    case "day_notice":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("今日提醒");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        list.add(lineNameContent);
                        break;
                    case "general_txt":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("运势简评");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        list.add(lineNameContent);
                        break;
                    case "love_txt":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("爱情运势");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        list.add(lineNameContent);
                        break;
                    case "work_txt":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("工作运势");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        list.add(lineNameContent);
                        break;
                    case "money_txt":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("财富运势");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        list.add(lineNameContent);
                        break;
                    case "health_txt":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("健康运势");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        list.add(lineNameContent);
                        break;
                    case "grxz":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("贵人星座");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        list.add(lineNameContent);
                        break;
                    case "yfxz":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("缘分星座");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        list.add(lineNameContent);
                        break;
                    case "xrxz":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("小人星座");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        list.add(lineNameContent);
                        break;
                    case"oneword":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("一句话简评");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        list.add(lineNameContent);
                        break;
                    case "month_advantage":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("本月优势");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        list.add(lineNameContent);
                        break;
                    case "month_weakness":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("本月弱势");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        list.add(lineNameContent);
                        break;
                    case "week_notice":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("本周提醒");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        list.add(lineNameContent);
                        break;
                    // No break follows this add, so control falls into default, which only breaks;
                    // the row is still added once.
                    case "star":
                        lineNameContent = new LineNameContent();
                        lineNameContent.setName("您的星座");
                        lineNameContent.setContent(String.valueOf(f.get(obj)));
                        list.add(lineNameContent);

                    default:
                        break;

                }

            }
        } catch (IllegalAccessException e) {
            // Any reflection failure ends the whole loop. Rows built so far are kept and returned,
            // and later fields are lost.
            DebugLog.logInfo("星座运势----->"+e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            // IllegalArgumentException, thrown for example when a field does not belong to obj's
            // class, is handled the same way and also leaves a partial list.
            DebugLog.logInfo("星座运势----->"+e.getMessage());
            e.printStackTrace();
        }


        // Never null; the list may be empty or partial.
        return list;
    }
}
