/*
 * Describes one block of a course description, either text (type 0) or an image with its size
 * (type 1). The two create overloads build each kind. toJson writes a list of blocks as a JSON
 * array string with org.json. escapeJsonString backslash-escapes control characters in a string.
 */
package com.elbetra.assistants.ui.material.course;

import androidx.annotation.Keep;

import com.elbetra.assistants.utils.LogUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class CourseInfoBean {
    /**
     * type : 0
     * text: 详情
     * -------------
     * type : 1
     * imageUrl : xx
     * width : xx
     * height : xx
     */

    public int type;
    public String text;
    public String imageUrl;
    /**
     * Stored as doubles, though the image factory takes int sizes.
     */
    public double width;
    public double height;


    public boolean isImage() {
        return 1 == type;
    }

    public boolean isText() {
        return type == 0;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public static @NotNull CourseInfoBean create(@NotNull String text) {
        CourseInfoBean bean = new CourseInfoBean();
        bean.text = text;
        bean.type = 0;
        return bean;
    }

    public static @NotNull CourseInfoBean create(@Nullable String imageUrl, int width, int height) {
        CourseInfoBean bean = new CourseInfoBean();
        bean.imageUrl = imageUrl;
        bean.type = 1;
        bean.width = width;
        bean.height = height;
        return bean;
    }

    @Override
    public String toString() {
        return "CourseInfoBean{" +
                "type=" + type +
                ", text='" + text + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    /**
     * Null or empty input gives "[]". Null text and imageUrl are written as "". If a put throws,
     * for example because org.json rejects a NaN or infinite width, that block is logged and left
     * out, because jsonArray.put comes after all the field puts.
     */
    public static String toJson(List<CourseInfoBean> list) {
        if (list == null || list.isEmpty()) return "[]";
        JSONArray jsonArray = new JSONArray();
        for (CourseInfoBean bean : list) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", bean.type);
                jsonObject.put("text", bean.getText());
                jsonObject.put("imageUrl", bean.getImageUrl());
                jsonObject.put("width", bean.width);
                jsonObject.put("height", bean.height);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                LogUtils.e("CourseInfoBean toJson err bean " + bean + " , " + e.getMessage());
            }
        }
        return jsonArray.toString();
    }

    public static String escapeJsonString(String str) {
        // Backslashes are doubled first so the backslashes added by the later replacements are not
        // doubled again; a newline becomes the two characters \ and n.
        return str.replace("\\", "\\\\")  // 将反斜杠转为双反斜杠
                .replace("\n", "\\n")  // 将换行符转义
                .replace("\r", "\\r")  // 将回车符转义
                .replace("\t", "\\t")  // 将制表符转义
                .replace("\b", "\\b")  // 将退格符转义
                .replace("\f", "\\f");  // 将换页符转义
    }
}
