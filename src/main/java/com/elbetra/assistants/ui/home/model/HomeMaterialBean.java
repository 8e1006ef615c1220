/*
 * Carries one home material section, a title and its items. The getters replace null fields with
 * empty values. getTitle1 supplies a fallback heading chosen by the section's sort tag when the
 * title is empty.
 */
package com.elbetra.assistants.ui.home.model;

import androidx.annotation.Keep;

import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.ui.material.MaterialModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * @Description: home material
 */
@Keep
public class HomeMaterialBean {
    public String title = "";
    public List<MaterialBean> lt = new ArrayList<>();

    public String getTitle() {
        return title == null ? "" : title;
    }

    public List<MaterialBean> getLt() {
        if (lt == null) {
            lt = new ArrayList<>();
        }
        return lt;
    }

    @Nullable
    public CharSequence getTitle1(String sortTag) {
        // A non-empty title always wins. Otherwise the MaterialModel tag checks run in order and
        // the first match picks its fixed label; a generic label covers every unmatched tag.
        if (getTitle().isEmpty()) {
            if (MaterialModel.isModuleTag(sortTag)) {
                return "🔥热门模板推荐";
            } else if (MaterialModel.isBgTag(sortTag)) {
                return "高清背景效果逼真";
            } else if (MaterialModel.isGJTag(sortTag)) {
                return "精美挂件随意搭配";
            } else if (MaterialModel.isSVGA(sortTag)) {
                return "炫酷特效玩转直播间";
            } else {
                return "热门素材";
            }
        } else {
            return getTitle();
        }
    }
}
