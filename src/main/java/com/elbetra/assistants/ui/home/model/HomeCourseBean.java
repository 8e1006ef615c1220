/*
 * Carries one home course section, a title and its courses. The getters never return null: they
 * give an empty title, or store and return a fresh list if the field was nulled.
 */
package com.elbetra.assistants.ui.home.model;

import androidx.annotation.Keep;

import com.elbetra.assistants.ui.material.course.CourseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: home course section bean
 */
@Keep
public class HomeCourseBean {
    public String title = "";
    public List<CourseBean> list = new ArrayList<>();

    public String getTitle() {
        return title == null ? "" : title;
    }

    public List<CourseBean> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }
}
