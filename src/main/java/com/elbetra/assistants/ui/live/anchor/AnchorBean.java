/*
 * Serializable holder for one digital presenter setup: avatar id, voice id and display name,
 * scene, preview, URL, a selection flag and a list of actions. Getters turn null fields into empty
 * strings or fixed defaults, and getActions creates the list on first use, so the factories can
 * add to it without a null check. isEmpty checks the raw fields rather than the getters.
 */
package com.elbetra.assistants.ui.live.anchor;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Keep
public class AnchorBean implements Serializable {

    public String id;//列表id 网络请求获取
    public String sceneId = "";//场景ID
    public String anchorId = "";//形象ID
    public String vcn = "";//音色
    public String vcnName = "";//音色显示名称
    public String preview = "";//预览图
    public String url = "";
    public String name = "";
    /**
     * Set by AnchorModel.getCacheList, which recomputes it on each call by comparing id with the
     * current speech config id.
     */
    public boolean isSelect = false;
    public List<InnerAction> actions;

    /**
     * Wraps the single action id in an InnerAction and adds it through getActions, which creates
     * the list first.
     */
    @NotNull
    public static AnchorBean create(String anchorId, String vcn, String name, String action) {
        AnchorBean ret = new AnchorBean();
        ret.anchorId = anchorId;
        ret.vcn = vcn;
        ret.name = name;
        InnerAction innerAction = new InnerAction();
        innerAction.actionId = action;
        ret.getActions().add(innerAction);
        return ret;
    }
    /**
     * Sets scene and preview instead of an action; actions stays null until getActions is first
     * called.
     */
    @NotNull
    public static AnchorBean create(String anchorId, String vcn, String name, String sceneId,String preView) {
        AnchorBean ret = new AnchorBean();
        ret.anchorId = anchorId;
        ret.vcn = vcn;
        ret.name = name;
        ret.setSceneId(sceneId);
        ret.preview = preView;
        return ret;
    }
    public String getAnchorId() {
        return anchorId == null ? "" : anchorId;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setAnchorId(String value) {
        anchorId = value;
    }

    public void setSceneId(String id) {
        sceneId = id;
    }

    /**
     * Only null falls back to the fixed voice id; an empty string is returned as is, so "" stays
     * "" while null becomes the default.
     */
    public String getVcn() {
        if (vcn == null) {
            return "x4_lingxiaoqi_oral";
        }
        return vcn;
    }

    public void setVcn(String vcn) {
        this.vcn = vcn;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getVcnName() {
        return vcnName == null ? "晓琪" : vcnName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSceneId() {
        return sceneId == null ? "" : sceneId;
    }

    /**
     * Returns an empty string and does not read actions, so callers copying this value get "" for
     * every bean.
     */
    public String getAction(){
        return "";
    }

    /**
     * Creating the list here means that calling this getter changes the bean: toString shows []
     * afterwards instead of null.
     */
    public List<AnchorBean.InnerAction> getActions() {
        if (actions == null) {
            actions = new ArrayList<>();
        }
        return actions;
    }

    public String getPreview() {
        return preview == null ? "" : preview;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    /**
     * Builds three fixed beans, each with one action, through the action-taking factory.
     */
    public static ArrayList<AnchorBean> initData() {
        ArrayList<AnchorBean> ret = new ArrayList<>();
        ret.add(AnchorBean.create("110005011", "x4_yezi", "晓依","A_LH_click_O"));
        ret.add(AnchorBean.create("110017006", "x4_mingge", "马可","A_RH_please1_O"));
        ret.add(AnchorBean.create("110117005", "x4_jajp_zhongcun_assist", "晓姿","A_RLH_welcome_O"));
        return ret;
    }

    @Keep
    public static class InnerAction implements Serializable {
        public String name = "测试";
        public String actionId = "";

        public String getActionId() {
            return actionId == null ? "" : actionId;
        }

        public String getName() {
            return name == null ? "" : name;
        }
    }

    @Override
    public String toString() {
        return "AnchorBean{" +
                "id='" + id + '\'' +
                ", sceneId='" + sceneId + '\'' +
                ", anchorId='" + anchorId + '\'' +
                ", vcn='" + vcn + '\'' +
                ", actions=" + actions +
                ", preview='" + preview + '\'' +
                ", url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", vcnName='" + vcnName + '\'' +
                '}';
    }

    /**
     * Reads the raw fields, so a null vcn counts as empty here even though getVcn would supply a
     * default voice id.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(vcn)|| TextUtils.isEmpty(anchorId)||TextUtils.isEmpty(url);
    }
}
