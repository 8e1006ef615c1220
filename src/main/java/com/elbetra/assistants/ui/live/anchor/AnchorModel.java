/*
 * Static helper for the digital presenter feature. It fetches and caches the speech-service
 * account config, loads the user's saved presenter setups into the shared mList, and trains
 * avatars from an uploaded photo by starting a task and polling it every 5 seconds. It also saves
 * or deletes setups and posts AnchorUpdateEvent so listeners reload, and it builds avatar and
 * script lists from the local SQLite store and the material service. Network calls are enqueued
 * asynchronously and answer through the passed callbacks, any of which may be null. All state
 * lives in static fields shared by every caller in the process.
 */
package com.elbetra.assistants.ui.live.anchor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.bean.UploadFileBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.helper.ImagePickerHelper;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.model.network.server.request.AnchorRequest;
import com.elbetra.assistants.model.network.server.request.AnchorSceneRequest1;
import com.elbetra.assistants.model.network.server.request.AnchorUploadRequest;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.AnchorAvatarEntity;
import com.elbetra.assistants.model.sq.enity.AnchorTextEntity;
import com.elbetra.assistants.third.xunfei.XunFeiConfig;
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper;
import com.elbetra.assistants.ui.live.ICompleteCallBack;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.zenbetix.netty.chat.JsonUtils;
import com.ypx.imageselect.bean.ImageItem;
import com.ypx.imageselect.bean.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class AnchorModel {

    public final static int REQUEST_CODE_CHOICE_ANCHOR = 1;
    public final static int REQUEST_CODE_CHOICE_ANCHOR_AUDIO = 2;

    /**
     * Keys under which SQLite rows are grouped: live scripts, video scripts and avatars each use
     * their own parent key.
     */
    public final static String LIVE_ANCHOR_TEXT_PARENT_ID = "anchor_parent_id";
    public final static String ANCHOR_TEXT_PARENT_ID = "anchor_text_parent_id";
    public final static String PARENT_AVATAR_ID = "anchor_parent_avatar_id";
    public static final String CHOICE_AUDIO = "choice_audio";
    public static final String CHOICE_AVATAR = "choice_avatar";
    private static final String ANCHOR_SCENE_ID = "anchor_scene_id";
    public final static String ANCHOR_TEXT_ID = "anchor_text";

    private static final String APP_CONFIG_ANCHOR = "app_config_anchor";
    public final static String ANCHOR_VIDEO_DEFAULT_TEXT = "你知道吗？不用化妆、不用找场地，甚至不用自己开口，就能创作出高质量的短视频！" +
            "告别面对镜头的尴尬，也省去反复拍摄的麻烦。现在，你只需要做好一件事：把你想说的台本写在这里就搞定啦！" +
            "剩下的，交给我们的“数字人主播”！" +
            "她会帮你声情并茂地播报出来，配上精美的画面和音乐，一键生成专业又吸睛的短视频！" +
            "无论是有趣的故事、专业的知识点，还是产品介绍，你可以尽情发挥，轻松拍出优质的作品。";
    private static final String ERR_MSG = "形象训练失败，请检查图片是否符合规则";
    /**
     * In-memory copy of the account config, filled lazily by getAnchorUserInfoBean or replaced by
     * updateAnchorUserInfoBean.
     */
    private static AnchorUserInfoBean mAnchorBean;

    public static AnchorBean createCurBean = new AnchorBean();
    /**
     * Shared cache of the user's saved setups; getMyAnchorList clears and refills it on success,
     * destroy empties it, and getCacheList and getItem read it.
     */
    public static ArrayList<AnchorBean> mList = new ArrayList<>();

    //检验
    public static void checkAnchor() {
        // Stops the current speech session before refreshing the config; with no callback, the
        // refresh only affects the stored config, and only when it succeeds.
        XunFeiConfig.stop();
        getAnchorInfo(null);
    }

    //获取用户讯飞接口参数
    public static void getAnchorInfo(ICallBack<AnchorUserInfoBean> callBack) {
        Call<ConmdBean<AnchorUserInfoBean>> call = ApiWrapper.getInstance().getApi().getUserXunFei();
        call.enqueue(new BaseCallBack<AnchorUserInfoBean>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull AnchorUserInfoBean data) {
                // Only code 0 replaces the cached and persisted config; a non-zero code in a
                // successful reply is passed to the caller as an error with the server message.
                if (code == 0) {
                    updateAnchorUserInfoBean(data);
                    if (callBack != null) {
                        callBack.onOk(data);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onErr(code, msg);
                    }
                }
            }


            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<AnchorUserInfoBean>> call) {
                if (callBack != null) {
                    // An error path carrying code 0 is reported as success with a new empty config
                    // object, and the stored config is left unchanged.
                    if (code == 0) {
                        callBack.onOk(new AnchorUserInfoBean());
                    } else {
                        callBack.onErr(code, msg);
                    }
                }
            }
        });
    }

    //获取讯飞配置
    public static AnchorUserInfoBean getAnchorUserInfoBean() {
        // Lookup order is memory, then the JSON saved in preferences, then a new empty object, so
        // a null parse result also ends in the empty object.
        if (mAnchorBean != null) {
            return mAnchorBean;
        }
        String str = SpUtils.getSp().getString(APP_CONFIG_ANCHOR);
        if (!TextUtils.isEmpty(str)) {
            mAnchorBean = JsonUtils.fromJson(str, AnchorUserInfoBean.class);
        }
        if (mAnchorBean == null) {
            mAnchorBean = new AnchorUserInfoBean();
        }
        return mAnchorBean;
    }

    //更新讯飞配置
    public static void updateAnchorUserInfoBean(AnchorUserInfoBean value) {
        // Memory is set before the speech config is initialised, and the JSON is saved under
        // APP_CONFIG_ANCHOR so getAnchorUserInfoBean can restore it in a later process.
        mAnchorBean = value;
        XunFeiConfig.init(MyApp.getContext());
        SpUtils.getSp().put(APP_CONFIG_ANCHOR, JsonUtils.toJson(value));
    }


    //获取形象列表
    public static void getMyAnchorList(ICompleteCallBack<ArrayList<AnchorBean>> callBack) {
        Call<ConmdBean<List<AnchorUploadRequest>>> call = ApiWrapper.getInstance().getApi().getMyXuFeiList();
        call.enqueue(new BaseCallBack<List<AnchorUploadRequest>>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull List<AnchorUploadRequest> data) {
                // Clearing first means the cache holds only this reply; each item's content string
                // is itself AnchorBean JSON, and entries that parse to null are skipped.
                mList.clear();
                for (AnchorUploadRequest anchorUploadRequest : data) {
                    AnchorBean anchorBean = JsonUtils.fromJson(anchorUploadRequest.content, AnchorBean.class);
                    if (anchorBean == null) {
                        continue;
                    }
                    // The record id sits on the wrapper, not inside content, so it is copied onto
                    // the bean; uploadServer and getItem later rely on it.
                    anchorBean.id = anchorUploadRequest.id;
                    mList.add(anchorBean);
                }
                if (callBack != null) {
                    // getCacheList refreshes the selection flags before the list is handed over;
                    // the remote-control side is synced afterwards.
                    callBack.onLoadOk(getCacheList());
                }
                RemoteControlHelper.syncAllAnchorData();
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<List<AnchorUploadRequest>>> call) {
                // On failure the caller still receives the previous cache, unchanged and without
                // refreshed selection flags.
                super.onErr(code, msg, call);
                if(callBack!=null){
                    callBack.onLoadOk(mList);
                }
            }
        });
    }

    @NotNull
    public static ArrayList<AnchorBean> getCacheList() {
        // Selects the beans whose id equals XunFeiConfig.curId: with ids A, B, C and curId B, only
        // B is marked. A null curId selects none, and beans without an id compare as "".
        for (AnchorBean anchorBean : mList) {
            anchorBean.isSelect = anchorBean.getId().equals(XunFeiConfig.curId);
        }
        return mList;
    }


    public static void init() {
        // Both requests are asynchronous, so their replies may arrive in either order.
        checkAnchor();
        getMyAnchorList(null);
    }

    public static void destroy() {
        mList.clear();
    }

    /**
     * Linear search that returns the first match or null; beans without an id compare as "", so
     * getItem("") can match them.
     */
    public static AnchorBean getItem(String id) {
        for (AnchorBean anchorBean : mList) {
            if (anchorBean.getId().equals(id)) {
                return anchorBean;
            }
        }
        return null;
    }

    //删除形象配置
    public static void delete(String id, ICallBack<Object> callBack) {
        Call<ConmdBean<Object>> call = ApiWrapper.getInstance().getApi().delUserXunFeiSet(id);
        call.enqueue(new BaseCallBack<Object>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull Object data) {
                if (callBack != null) {
                    callBack.onOk(data);
                }
                EventBus.getDefault().post(new AnchorUpdateEvent());
            }


            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                super.onErr(code, msg, call);
                // An error path with code 0 counts as a successful delete and also posts the
                // refresh event.
                if (code == 0) {
                    if (callBack != null) {
                        callBack.onOk(new Object());
                    }
                    EventBus.getDefault().post(new AnchorUpdateEvent());
                } else {
                    if (callBack != null) {
                        callBack.onErr(code, msg);
                    }
                }
            }
        });
    }

    public static void createAnchor(String url, ICallBack<String> callBack) {
        AnchorRequest anchorRequest = AnchorRequest.create(UserInfo.getUserPhone(), getAnchorUserInfoBean().getAppId(), url);
        Call<ConmdBean<AnchorQueryBean>> call = ApiWrapper.getInstance().getApi().postUserXunFeiTrain(anchorRequest);
        call.enqueue(new BaseCallBack<AnchorQueryBean>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull AnchorQueryBean data) {
                // Code 0 starts polling with the returned task id; other codes go through this
                // class's onErr, so the caller sees the fixed training error text rather than the
                // server message.
                if (code == 0) {
                    getAnchorId(data.getTaskId(), callBack);
                } else {
                    onErr(code, msg, null);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<AnchorQueryBean>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.onErr(code, ERR_MSG);
                }
            }
        });
    }

    public static void getAnchorId(String taskId, ICallBack<String> callBack) {
        // Each poll runs 5000 ms later on MyApp.pHandler. While the task reports waiting, the
        // method reschedules itself with the same callback, so polling goes on until another
        // status arrives or a request fails.
        MyApp.pHandler.postDelayed(() -> {
            Call<ConmdBean<AnchorQueryBean>> call = ApiWrapper.getInstance().getApi().getUserXunFeiTrain(taskId);
            call.enqueue(new BaseCallBack<AnchorQueryBean>() {
                @Override
                protected void onOk(int code, @NonNull String msg, @NonNull AnchorQueryBean data) {
                    // The waiting check comes before the code check, so a waiting status is polled
                    // again even if code is non-zero.
                    if (data.isWait()) {
                        getAnchorId(taskId, callBack);
                    } else if (code == 0 && data.isOk()) {
                        if (callBack != null) {
                            callBack.onOk(data.getAnchorId());
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onErr(code, ERR_MSG);
                        }
                    }
                }

                @Override
                protected void onErr(int code, String msg, Call<ConmdBean<AnchorQueryBean>> call) {
                    super.onErr(code, msg, call);
                    if (callBack != null) {
                        callBack.onErr(code, ERR_MSG);
                    }
                }
            });
        }, 5 * 1000);
    }

    //获取场景
    public static void getScene(ICallBack<String> callBack) {
        // The reply's data, converted with toString, is returned as the scene id.
        AnchorSceneRequest1 anchorRequest = AnchorSceneRequest1.create(UserInfo.getUserPhone(), getAnchorUserInfoBean().getAppId(), "");
        Call<ConmdBean<Object>> call = ApiWrapper.getInstance().getApi().intelligenceTrain(anchorRequest);
        call.enqueue(new BaseCallBack<Object>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull Object data) {
                if (callBack != null) {
                    if (code == 0) {
                        callBack.onOk(data.toString());
                    } else {
                        callBack.onErr(code, msg);
                    }
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.onErr(code, msg);
                }
            }
        });
    }

    //上传配置
    public static void uploadAnchor(AnchorBean bean, ICallBack<String> callBack) {
        LogUtils.e("uploadAnchor " + bean);
        // A bean without a scene id first gets one from getScene, which is written into the bean
        // before upload; a scene failure stops the upload and is passed to the caller.
        if (TextUtils.isEmpty(bean.getSceneId())) {
            getScene(new ICallBack<String>() {
                @Override
                public void onOk(String obj) {
                    bean.setSceneId(obj);
                    uploadServer(bean, callBack);
                }

                @Override
                public void onErr(int code, String msg) {
                    if (callBack != null) {
                        callBack.onErr(code, msg);
                    }
                }
            });
        } else {
            uploadServer(bean, callBack);
        }
    }

    private static void uploadServer(AnchorBean bean, ICallBack<String> callBack) {
        // The bean's JSON becomes the content string that getMyAnchorList parses back; getId sends
        // "" when the bean has no record id.
        String content = JsonUtils.toJson(bean);
        AnchorUploadRequest anchorUploadRequest = AnchorUploadRequest.create(bean.getId(), content);
        Call<ConmdBean<Object>> call = ApiWrapper.getInstance().getApi().postUserXunFeiSet(anchorUploadRequest);
        call.enqueue(new BaseCallBack<Object>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull Object data) {
                if (callBack != null) {
                    callBack.onOk("创建成功");
                }
                EventBus.getDefault().post(new AnchorUpdateEvent());
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                // Code 0 on the error path counts as success, and in that case the refresh event
                // is posted only when a callback was passed.
                if (callBack != null) {
                    if (code == 0) {
                        callBack.onOk("创建成功");
                        EventBus.getDefault().post(new AnchorUpdateEvent());
                    } else {
                        callBack.onErr(code, msg);
                    }
                }
            }
        });
    }

    public static List<AnchorTextEntity> getAnchorTexts() {
        return getAnchorTexts(LIVE_ANCHOR_TEXT_PARENT_ID);
    }

    public static List<AnchorTextEntity> getAnchorTexts(String parentId) {
        return SQLiteModel.getInstance().getAnchorTextList(parentId);
    }

    public static List<AnchorTextEntity> getAnchorVideoTexts() {
        // When no video scripts are stored, a default entry is appended to the returned list. Each
        // entry is then marked selected if its text id equals XunFeiConfig.getCurTextId().
        List<AnchorTextEntity> local = getAnchorTexts(ANCHOR_TEXT_PARENT_ID);
        if (local.isEmpty()) {
            local.add(AnchorTextEntity.createAnchorDefault());
        }
        for (AnchorTextEntity anchorTextEntity : local) {
            anchorTextEntity.isSelect = anchorTextEntity.getTextId().equals(XunFeiConfig.getCurTextId());
        }
        return local;
    }

    @NotNull
    public static List<AnchorAvatarEntity> getLocalAnchorAvatarList() {
        return SQLiteModel.getInstance().getAnchorAvatarList(PARENT_AVATAR_ID);
    }

    //数字人专区分类ID
    private final static String ANCHOR_MATERIAL_TYPE = "Lmzs-AiRen-2";

    //获取素材数字人专区的数字人
    public static void getNetAnchorAvatarList(ILoadMaterialCallBack callBack) {
        // The result order is a picker entry, then local avatars (editable, unselected), then
        // network avatars (read-only). For example, 2 local avatars and 3 materials, one with
        // unparseable info, give 1 + 2 + 2 = 5 entries.
        MaterialModel.getMaterialList(1, ANCHOR_MATERIAL_TYPE, materialList -> {
            List<AnchorAvatarEntity> result = new ArrayList<>();
            result.add(AnchorAvatarEntity.create("从相册选择"));
            List<AnchorAvatarEntity> local = getLocalAnchorAvatarList();
            for (AnchorAvatarEntity avatarEntity : local) {
                avatarEntity.isSelect = false;
                avatarEntity.isEdit = true;
            }
            result.addAll(local);
            for (MaterialBean materialBean : materialList) {
                AnchorAvatarEntity avatarEntity = AnchorAvatarEntity.create(materialBean.getName());
                // A material's info field holds AnchorBean JSON, of which only the anchor id and
                // getAction are used; preview, URL and resource id come from the material itself.
                AnchorBean anchorBean = JsonUtils.fromJson(materialBean.getInfo(), AnchorBean.class);
                if (anchorBean == null) {
                    continue;
                }
                avatarEntity.anchorId = anchorBean.getAnchorId();
                avatarEntity.actions = anchorBean.getAction();
                avatarEntity.previewUrl = materialBean.getPreview();
                avatarEntity.avatarUrl = materialBean.getUrl();
                avatarEntity.netResId = materialBean.getId();
                avatarEntity.isSelect = false;
                avatarEntity.isEdit = false;
                result.add(avatarEntity);
            }
            if (callBack != null) {
                callBack.load(result);
            }
        });
    }

    //本地形象选择
    public static void choiceLocalAvatar(BaseActivity mAct, ICallBack<AnchorAvatarEntity> cb) {
        // Flow: hint dialog OK, single image picker, file upload, training through createAnchor,
        // then a new local avatar row; each failure after a picked image reaches cb.onErr.
        ChoiceAnchorAvatarHintDialog choiceAnchorAvatarHintDialog = new ChoiceAnchorAvatarHintDialog(mAct);
        choiceAnchorAvatarHintDialog.setDialogOkListener(v -> {
            Set<MimeType> choiseType = MimeType.ofImage1();

            ImagePickerHelper.OnSingleChoiceListener singleChoiceListener = new ImagePickerHelper.OnSingleChoiceListener() {
                @Override
                public void result(ImageItem it) {
                    if (it.isEmpty()) {
                        ToastUtils.show(mAct, "图片选择失败");
                        return;
                    }
                    // The cropped image path is preferred; the original path is used when there is
                    // no crop path.
                    String path = it.getCropUrl();
                    if (TextUtils.isEmpty(path)) {
                        path = it.getPath();
                    }
                    LogUtils.e("path " + path);
                    mAct.showLoadingDialog("形象训练中...");
                    MaterialModel.uploadFile(new File(path), new File(path), new BaseCallBack<UploadFileBean>() {
                        @Override
                        public void onOk(int code, @NonNull String msg, @NonNull UploadFileBean uploadFileBean) {
                            createAnchor(uploadFileBean.getUrl(), new ICallBack<String>() {
                                @Override
                                public void onOk(String obj) {
                                    // The index is one more than the stored avatar count, so 3
                                    // stored avatars give index 4. The row keeps the uploaded
                                    // preview and URL, while the trained id in obj is not stored.
                                    int index = getLocalAnchorAvatarList().size() + 1;
                                    AnchorAvatarEntity item = AnchorAvatarEntity.create(index, uploadFileBean.getPreview(), uploadFileBean.getUrl());
                                    SQLiteModel.getInstance().add(item);
                                    if (cb != null) {
                                        cb.onOk(item);
                                    }
                                }

                                @Override
                                public void onErr(int code, String msg) {
                                    if (cb != null) {
                                        cb.onErr(code, msg);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onErr(int code, String msg, Call<ConmdBean<UploadFileBean>> call) {
                            super.onErr(code, msg, call);
                            if (cb != null) {
                                cb.onErr(code, msg);
                            }
                        }
                    });
                }
            };
            ImagePickerHelper.selectSingle(mAct, choiseType, true, true, 9, 16, singleChoiceListener);
        }).show();
    }


    /**
     * Receives the assembled avatar list from getNetAnchorAvatarList.
     */
    public interface ILoadMaterialCallBack {
        void load(List<AnchorAvatarEntity> value);
    }
}
