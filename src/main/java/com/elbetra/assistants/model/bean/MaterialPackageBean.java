/*
 * Summarizes a user's material package: profile fields, level, member type, total submission count
 * and a list of per-category tag counts. getMessageDesc classifies each tag entry through the
 * MaterialModel tag checks and builds a one-line summary of template, background, pendant and
 * effect counts. The inner entries resolve their display names through MaterialModel.
 */
package com.elbetra.assistants.model.bean;

import androidx.annotation.Keep;

import com.elbetra.assistants.ui.material.MaterialModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 我的素材包
 */
public class MaterialPackageBean {
    private String nickName;
    private String message;
    private String avatar;
    private String userId;

    private String levelName;
    public int level;

    /**
     * 会员类型
     */
    public int memberType;

    /**
     * 投稿数总量
     */
    public int amount;

    private List<MaterialPackageInnerBean> stLt;

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * Null or empty counts as no new message; in both cases getMessage returns an empty string.
     */
    public boolean hasNewMessage() {
        return message != null && !message.isEmpty();
    }

    public String getLevelName() {
        return levelName == null ? "" : levelName;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public List<MaterialPackageInnerBean> getStLt() {
        if (stLt == null) {
            stLt = new ArrayList<>();
        }
        return stLt;
    }

    /**
     * Builds a line such as "模板 3｜背景 5｜挂件 7｜特效 0" from the tag entries, and a category with no
     * matching entry shows 0.
     */
    public String getMessageDesc() {
        StringBuilder builder = new StringBuilder();
        int size = getStLt().size();
        int module = 0;
        int background = 0;
        int factory = 0;
        int svga = 0;
        for (int i = 0; i < size; i++) {
            MaterialPackageInnerBean bean = getStLt().get(i);
            // The else-if chain tests only the first matching category for each entry. For
            // template, background and effect, a later matching entry overwrites the earlier count
            // instead of adding to it.
            if (MaterialModel.isModuleTag(bean.getSortTag())) {
                module = bean.num;
            } else if (MaterialModel.isBgTag(bean.getSortTag())) {
                background = bean.num;
            } else if (MaterialModel.isSVGA(bean.getSortTag())) {
                svga = bean.num;
            }
        }
        // The pendant total adds up every entry across the list, whereas the first loop keeps one
        // value per category. The two ifs are independent, so an entry that passes both isGJTag
        // and isGjVideoTag is added twice.
        for (int i = 0; i < size; i++) {
            MaterialPackageInnerBean bean = getStLt().get(i);
            if (MaterialModel.isGJTag(bean.getSortTag())) {
                factory = factory + bean.num;
            }
            if (MaterialModel.isGjVideoTag(bean.getSortTag())) {
                factory = factory + bean.num;
            }
        }
        builder.append("模板 ");
        builder.append(module);
        builder.append("｜");
        builder.append("背景 ");
        builder.append(background);
        builder.append("｜");
        builder.append("挂件 ");
        builder.append(factory);
        builder.append("｜");
        builder.append("特效 ");
        builder.append(svga);
        return builder.toString();
    }

    @Nullable
    public static MaterialPackageBean create(int size) {
        return new MaterialPackageBean();
    }

    @Keep
    public static class MaterialPackageInnerBean {
        private String sortTag;
        public int num;

        public String getSortTag() {
            return sortTag == null ? "" : sortTag;
        }

        public String getSortTagName() {
            // Passes the raw sortTag, which may be null, rather than the empty-string fallback
            // from getSortTag.
            return MaterialModel.getSortTagName(sortTag);
        }

        public String getSortTagNameAndNum() {
            return MaterialModel.getSortTagName(sortTag) + " " + num;
        }

        public String getNumStr() {
            return num + "";
        }
    }
}
