/*
 * Loads material lists from the background API, caches per-type results in PrefsStore, builds
 * category and type lists from that cache with hardcoded fallbacks, and opens image or video
 * previews. fetchMaterials and fetchMaterialsByType report through MaterialListener and turn
 * errors into an empty or cached list instead of a failure. fetchMaterialsByType writes JSON under
 * "material_type_" plus the type. loadCategories and loadTypesWithDefault read that same key
 * pattern for the types "LMTUOZHAN" and "guajian". The open methods pick the activity from a
 * numeric type, 1 for image and 2 for video, and do nothing for any other value.
 */
package com.elbetra.assistants.account;

import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.elbetra.assistants.activity.PlayVideoActivity;
import com.elbetra.assistants.activity.PreviewSingleImageActivity;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.bean.LimitPageBean;
import com.elbetra.assistants.bean.MaterialBean;
import com.elbetra.assistants.model.network.ApiWrapperBg;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.PrefsStore;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Material loading and preview helpers.
 */
public class MaterialUtils {

    /**
     * Receives the result of a load. Failures also arrive here, as an empty list or a cached one,
     * so there is no separate error path.
     */
    public interface MaterialListener {
        void onLoaded(List<MaterialBean> list);
    }

    /**
     * Requests one page of a category's materials. A null listener still sends the request, and
     * the result is then dropped.
     */
    public static void fetchMaterials(int page, int limit, String categoryId, MaterialListener listener) {
        LogUtil.logInfo("page : " + page + "  id : " + categoryId);
        ApiWrapperBg.ElbeTraBgSingleRequest request =
                new ApiWrapperBg.ElbeTraBgSingleRequest(page, limit, categoryId);
        ApiWrapperBg.getInstance().getSingleMaterial(request, new BaseCallBack<LimitPageBean<MaterialBean>>() {
            @Override
            protected void onOk(int code, String message, LimitPageBean<MaterialBean> data) {
                if (listener != null) {
                    List<MaterialBean> list;
                    // A success with no list is reported as an empty list, so callers cannot tell
                    // it apart from a page with no items.
                    if (data.list != null) {
                        LogUtil.logInfo("getMaterial id: " + categoryId + " , data.list : " + data.list.size());
                        list = data.list;
                    } else {
                        list = new ArrayList<>();
                    }
                    listener.onLoaded(list);
                }
            }

            @Override
            protected void onErr(int code, String message) {
                // Runs the base class error handling before the listener is told.
                super.onErr(code, message);
                if (listener != null) {
                    listener.onLoaded(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Fixes the page size at 50; the page number still comes from the caller.
     */
    public static void fetchFirstPage(int page, String categoryId, MaterialListener listener) {
        fetchMaterials(page, 50, categoryId, listener);
    }

    /**
     * Requests the materials of a type. On a success with a list, the listener gets it first and
     * the list is then cached as JSON under "material_type_" plus the type. On a success without a
     * list, or on an error, the listener gets whatever was last cached under that key instead.
     */
    public static void fetchMaterialsByType(String type, MaterialListener listener) {
        ApiWrapperBg.ElbeTraCategoryBgRequest request =
                new ApiWrapperBg.ElbeTraCategoryBgRequest(type);
        ApiWrapperBg.getInstance().getMaterialType(request, new BaseCallBack<LimitPageBean<MaterialBean>>() {
            @Override
            protected void onOk(int code, String message, LimitPageBean<MaterialBean> data) {
                if (data.list != null) {
                    if (listener != null) {
                        listener.onLoaded(data.list);
                    }
                    // The cache is written even when listener is null, so later calls,
                    // loadCategories and loadTypesWithDefault can fall back to it.
                    PrefsStore.putValue(String.format("material_type_%s", type), GsonUtils.toJson(data.list));
                } else {
                    if (listener != null) {
                        String local = (String) PrefsStore.getValue(String.format("material_type_%s", type), "");
                        listener.onLoaded((List<MaterialBean>) GsonUtils.fromJson(local, new TypeToken<List<MaterialBean>>() {}.getType()));
                    }
                }
            }

            @Override
            protected void onErr(int code, String message) {
                super.onErr(code, message);
                // The cache is read before the null check, unlike the success path, where it is
                // read only when a listener exists.
                String local = (String) PrefsStore.getValue(String.format("material_type_%s", type), "");
                if (listener != null) {
                    listener.onLoaded((List<MaterialBean>) GsonUtils.fromJson(local, new TypeToken<List<MaterialBean>>() {}.getType()));
                }
            }
        });
    }

    /**
     * Matches the ids "0" and "73", which are the ids of the first two entries that addPresetTypes
     * builds.
     */
    public static boolean isDefaultType(String type) {
        return "0".equals(type) || "73".equals(type);
    }

    /**
     * Appends one bean per loop pass, so the list grows by five entries.
     */
    public static void addDefaultCategories(List<MaterialBean> target) {
        // The loop index picks which fixed id and name each new bean gets.
        for (int index = 0; index < 5; index++) {
            MaterialBean bean = new MaterialBean();
            if (index == 0) {
                bean.id = "60";
                bean.name = "绿幕视频";
            } else if (index == 1) {
                bean.id = "77";
                bean.name = "唱歌";
            } else if (index == 2) {
                bean.id = "78";
                bean.name = "人物";
            } else if (index == 3) {
                bean.id = "78";
                bean.name = "动物";
                bean.id = "79";
            } else if (index == 4) {
                bean.id = "80";
                bean.name = "其他";
            }
            target.add(bean);
        }
    }

    /**
     * Appends five beans, one per loop pass, for use when no types are cached.
     */
    public static void addPresetTypes(List<MaterialBean> target) {
        // The index order gives ids 0, 73, 59, 83 and 75, in that order.
        for (int index = 0; index < 5; index++) {
            MaterialBean bean = new MaterialBean();
            if (index == 0) {
                bean.id = "0";
                bean.name = "自定义";
            } else if (index == 1) {
                bean.id = "73";
                bean.name = "直播封面";
            } else if (index == 2) {
                bean.id = "59";
                bean.name = "贴纸动画";
            } else if (index == 3) {
                bean.id = "83";
                bean.name = "广告引导";
            } else if (index == 4) {
                bean.id = "75";
                bean.name = "热场特效";
            }
            target.add(bean);
        }
    }

    /**
     * Appends the cached list for the "LMTUOZHAN" type, using the key that fetchMaterialsByType
     * writes. If nothing usable is cached, it falls back to addDefaultCategories.
     */
    public static void loadCategories(List<MaterialBean> target) {
        String local = (String) PrefsStore.getValue(String.format("material_type_%s", "LMTUOZHAN"), "");
        if (local != null) {
            List<MaterialBean> list = (List<MaterialBean>) GsonUtils.fromJson(local, new TypeToken<List<MaterialBean>>() {}.getType());
            if (list != null && list.size() > 0) {
                target.addAll(list);
            }
        }
        // Checks the whole target, so a caller that passes a non-empty list skips the defaults
        // even when the cache was empty.
        if (target.isEmpty()) {
            addDefaultCategories(target);
        }
    }

    /**
     * Works like loadCategories, but with the "guajian" key and addPresetTypes, and then always
     * inserts a "0" entry at position 0.
     */
    public static void loadTypesWithDefault(List<MaterialBean> target) {
        String local = (String) PrefsStore.getValue(String.format("material_type_%s", "guajian"), "");
        if (local != null) {
            List<MaterialBean> list = (List<MaterialBean>) GsonUtils.fromJson(local, new TypeToken<List<MaterialBean>>() {}.getType());
            if (list != null && list.size() > 0) {
                target.addAll(list);
            }
        }
        if (target.isEmpty()) {
            addPresetTypes(target);
        }
        MaterialBean defaultBean = new MaterialBean();
        defaultBean.id = "0";
        defaultBean.name = "自定义";
        // The insert happens after the fallback. With an empty cache and an empty target, the list
        // ends with six entries whose ids are 0, 0, 73, 59, 83 and 75.
        target.add(0, defaultBean);
    }

    /**
     * Opens a bare preview with the tools hidden. Type 1 opens an image at position 0, type 2
     * plays a video, and any other type returns without starting anything.
     */
    public static void openPreview(BaseActivity act, int type, String url) {
        Intent intent = null;
        if (type == 1) {
            intent = new Intent(act, PreviewSingleImageActivity.class);
            intent.putExtra("imgUrl", url);
            intent.putExtra("position", 0);
        } else if (type == 2) {
            intent = new Intent(act, PlayVideoActivity.class);
            intent.putExtra("videoUrl", url);
        }
        if (intent == null) {
            return;
        }
        intent.putExtra("isShowTool", false);
        act.startActivity(intent);
    }

    /**
     * Works like openPreview, but shows the tools, passes the cover image for videos, and sets
     * isNeedVip to true when the bean's vip value is the string "1" or "1.0".
     */
    public static void openMaterial(BaseActivity act, MaterialBean data) {
        Intent intent = null;
        if (data.getType() == 1) {
            intent = new Intent(act, PreviewSingleImageActivity.class);
            intent.putExtra("imgUrl", data.getUrl());
            intent.putExtra("position", 0);
            intent.putExtra("isShowTool", true);
            intent.putExtra("isNeedVip", "1".equals(data.getVip()) || "1.0".equals(data.getVip()));
        } else if (data.getType() == 2) {
            intent = new Intent(act, PlayVideoActivity.class);
            intent.putExtra("videoUrl", data.getUrl());
            intent.putExtra("coverUrl", data.getPreview());
            intent.putExtra("isShowTool", true);
            intent.putExtra("isNeedVip", "1".equals(data.getVip()) || "1.0".equals(data.getVip()));
        }
        if (intent == null) {
            return;
        }
        act.startActivity(intent);
    }
}
