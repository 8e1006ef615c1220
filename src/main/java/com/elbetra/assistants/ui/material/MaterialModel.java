/*
 * Static helpers for the material library, with no instance state: they request materials over the
 * network, cache category lists, resolve download addresses and build filter option lists for the
 * UI. Each network method enqueues a request on ApiWrapper with an anonymous BaseCallBack. That
 * callback calls super.onErr so the base class can still act on failures, then turns the result
 * into one of two things for the caller: a plain list or bean, with an empty one standing in for
 * failure, or an ICallBack onOk/onErr pair. The only shared state is the common SpUtils store,
 * where getMaterialType caches filtered type lists under "material_type_<tag>" keys for
 * loadNetMusicName and loadZJType to read later. The other shared state is the material files on
 * disk that getMaterialFile and getFilePath locate by "<id>.<resType>". Download URLs that do not
 * start with "http" are AES-decrypted with the current user's material key before use.
 */
package com.elbetra.assistants.ui.material;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.LimitPageBean;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.bean.MaterialCodeBean;
import com.elbetra.assistants.model.bean.MaterialCodePriceBean;
import com.elbetra.assistants.model.bean.MaterialPackageBean;
import com.elbetra.assistants.model.bean.MaterialUploadRuleBean;
import com.elbetra.assistants.model.bean.UploadFileBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.bean.WaterMarkBean;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.model.network.server.request.CleanWaterRequest;
import com.elbetra.assistants.model.network.server.request.FeedbackMaterialRequest;
import com.elbetra.assistants.model.network.server.request.MaterialCollectRequest;
import com.elbetra.assistants.model.network.server.request.MaterialDeleteCollectRequest;
import com.elbetra.assistants.model.network.server.request.MaterialRequest;
import com.elbetra.assistants.model.network.server.request.UploadMaterialRequest;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.home.model.HomeMaterialBean;
import com.elbetra.assistants.ui.live.ICompleteCallBack;
import com.elbetra.assistants.ui.live.dialog.CommDialog;
import com.elbetra.assistants.ui.material.choice.DownloadHelper;
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel;
import com.elbetra.assistants.utils.AesUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.google.gson.reflect.TypeToken;
import com.zenbetix.common.manager.ActivityManager;
import com.zenbetix.netty.chat.JsonUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.dramerix.elbetra.assistant.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class MaterialModel {

    /**
     * Error code that makes getMaterial's failure path open the VIP dialog through
     * MemberCenterModel before it passes the error on.
     */
    public static final int CODE_1034 = 1034;
    // 模板资源类型
    public static final String MATERIAL_TAG_TEMPLATE = "Lmzs-Template";
    // 课程资源
    public static final String MATERIAL_TAG_COURSE = "Lmzs-course";
    // 背景资源
    public static final String MATERIAL_TAG_BG = "Lmzs-Background";
    // 挂件资源
    public static final String MATERIAL_TAG_GJ = "Lmzs-Picture";
    // 网站
    public static final String MATERIAL_TAG_WEB = "Lmzs-Web";

    // 视频挂件
    public static final String MATERIAL_TAG_GJ_VIDEO = "Lmzs-Video";
    // 时钟
    public static final String MATERIAL_TAG_CLOCK = "Lmzs-time";
    /**
     * loadZJType reads back the cached type list for this tag, so it only has entries once
     * getMaterialType has run for this tag and succeeded.
     */
    public static final String MATERIAL_TAG_ASSEMBLY = "Lmzs-Assembly";
    // 分镜资源
    public static final String MATERIAL_TAG_PRE = "Lmzs-contrast";
    // 音效资源
    public static final String MATERIAL_TAG_MUSIC = "Lmzs-Audio-B";
    // 特效资源
    public static final String MATERIAL_TAG_SVGA = "Lmzs-svga";
    // 广告资源
    public static final String MATERIAL_TAG_AD = "Lmzs-Publicity";
    // 分类课程资源
    public static final String MATERIAL_TAG_COURSE_A = "Lmzs-Course-B";
    /**
     * Holds the same string as MATERIAL_TAG_COURSE_A, so both constants match the same server tag;
     * getCourseTag returns this one.
     */
    public static final String MATERIAL_TAG_COURSE_B = "Lmzs-Course-B";
    public static final String MATERIAL_TAG_BUBBLE = "Lmzs-Bubble";
    public static final String MATERIAL_TAG_THEME = "Lmzs-Theme";
    // 美颜
    public static final String MATERIAL_TAG_BEAUTY = "Lmzs-Beauty2";

    public static final String MATERIAL_TAG_FONT = "Lmzs-Font";
    public static final String MATERIAL_FONT_B = "Lmzs-Font-B";
    public static final String MATERIAL_PID = "21";

    public static final String MATERIAL_AiRen_1 = "Lmzs-AiRen-1";
    public static final String MATERIAL_AiRen_2 = "Lmzs-AiRen-2";
    /**
     * getVipTypes compares against these user-type codes to pick its set of filter options: "1",
     * then "2" or "5", and every other value falls to the last branch.
     */
    public static final String MATERIAL_USER_TYPE1 = "1";
    public static final String MATERIAL_USER_TYPE2 = "2";
    public static final String MATERIAL_USER_TYPE3 = "3";
    public static final String MATERIAL_USER_TYPE4 = "4";
    public static final String MATERIAL_USER_TYPE5 = "5";
    public static final String COIN_TYPE0 = "0";
    public static final String COIN_TYPE1 = "1";
    public static final String COIN_TYPE2 = "2";
    public static final String COIN_TYPE3 = "3";
    public static final String MATERIAL_BEAUTY_MAKEUP = "Lmzs-Beauty2-1";
    // 美颜滤镜
    public static final String MATERIAL_BEAUTY_FILTER = "Lmzs-Beauty2-2";
    // 美颜贴纸
    public static final String MATERIAL_BEAUTY_STICKER = "Lmzs-Beauty2-3";
    public static final String MATERIAL_BEAUTY_MAKEUP1 = "Lmzs-Beauty";
    public static final String MATERIAL_BEAUTY_MAKEUP2 = "Lmzs-Beauty-9";
    public static final String MATERIAL_BEAUTY_FILTER2 = "Lmzs-Beauty-8";
    public static final String MATERIAL_BG_CREATOR = "Lmzs-Background-200";
    public static final String MATERIAL_SVGA_CREATOR = "Lmzs-svga-4";
    public static final String MATERIAL_TX_CREATOR = "Lmzs-Video-200";
    public static final String MATERIAL_GJ_CREATOR = "Lmzs-Picture-200";
    public static final String MATERIAL_MODULE_CREATOR = "Lmzs-Template-3";
    // 音效资源限制
    public static final String MATERIAL_MUSIC_YINXIAO = "Lmzs-Audio-B-1";
    /**
     * Id that isCustomMusic matches exactly.
     */
    public static final String MATERIAL_MUSIC_CUSTOM = "music0";
    // 自定义上传
    public static final String MATERIAL_CUSTOM_TX = "zdy_tx";
    public static final String MATERIAL_CUSTOM_GJ = "0";
    // 小游戏
    public static final String MATERIAL_GAME = "lmzs-nes";
    // 道具
    public static final String MATERIAL_PROP = "Lmzs-Assembly-5";
    // 素材列表请求的全部分类
    public static final String[] sTags = new String[]{
            "Lmzs-Template",
            "Lmzs-Background",
            "Lmzs-Picture",
            "Lmzs-Video",
            "Lmzs-svga",
            "Lmzs-time"
    };
    /**
     * Creator sub-tags, one for each of five base types; getMaterialType removes the category
     * whose tag equals the sub-tag of the requested base type before it caches and delivers the
     * list.
     */
    public static final String[] sCreatorTags = new String[]{
            MATERIAL_MODULE_CREATOR,
            MATERIAL_BG_CREATOR,
            MATERIAL_GJ_CREATOR,
            MATERIAL_TX_CREATOR,
            MATERIAL_SVGA_CREATOR
    };

    /**
     * Exact, case-sensitive match; equals is called on the constant, so a null tag gives false
     * rather than throwing.
     */
    public static boolean isCourseTag(String tag) {
        return MATERIAL_TAG_COURSE.equals(tag);
    }

    public static boolean isModuleTag(String tag) {
        return MATERIAL_TAG_TEMPLATE.equals(tag);
    }

    public static boolean isBgTag(String tag) {
        return MATERIAL_TAG_BG.equals(tag);
    }

    /**
     * Uses contains rather than equals, so sub-tags such as MATERIAL_GJ_CREATOR
     * ("Lmzs-Picture-200") also count as picture widgets; null gives false.
     */
    public static boolean isGJTag(String tag) {
        return tag != null && tag.contains(MATERIAL_TAG_GJ);
    }

    /**
     * True for picture widget tags, matched by substring, and for the video widget tag, matched
     * exactly.
     */
    public static boolean isGJTags(String tag) {
        return isGJTag(tag) || isGjVideoTag(tag);
    }

    public static boolean isGjVideoTag(String tag) {
        return MATERIAL_TAG_GJ_VIDEO.equals(tag);
    }

    public static boolean isClock(String id) {
        return MATERIAL_TAG_CLOCK.equals(id);
    }

    public static boolean isZjPre(String id) {
        return MATERIAL_TAG_PRE.equals(id);
    }

    public static boolean isSVGA(String id) {
        return MATERIAL_TAG_SVGA.equals(id);
    }

    public static boolean isCustomMusic(String id) {
        return MATERIAL_MUSIC_CUSTOM.equals(id);
    }

    public static boolean isProp(String tag) {
        return MATERIAL_PROP.equals(tag);
    }

    /**
     * Cache-first overload: the stored list is served when it is non-empty, and the network is
     * used otherwise.
     */
    public static void getMaterialType(final String type, final ILoadMaterialCallBack callBack) {
        getMaterialType(type, true, callBack);
    }

    /**
     * Loads the categories under a material type. In cache mode it reads the SpUtils entry and
     * delivers it, or recurses once with isLoadCache false when it is empty. In network mode it
     * filters the response, delivers it and rewrites the cache, and on failure it falls back to
     * whatever is cached.
     */
    public static void getMaterialType(String type, boolean isLoadCache, final ILoadMaterialCallBack callBack) {
        if (isLoadCache) {
            if (callBack != null) {
                // Key example: type "Lmzs-Audio-B" reads "material_type_Lmzs-Audio-B", the same
                // key that loadNetMusicName reads.
                String json = SpUtils.getCommSp().getString(String.format("material_type_%s", type));
                List<MaterialBean> list = JsonUtils.fromJsonArr(json, MaterialBean.class);
                // An empty cache falls through to the network path with isLoadCache false, so the
                // recursion is at most one level deep. With a null callBack the cache branch does
                // nothing, not even a network refresh.
                if (list.size() > 0) {
                    callBack.load(list);
                } else {
                    getMaterialType(type, false, callBack);
                }
            }
        } else {
            ApiWrapper.MaterialTagRequest request = new ApiWrapper.MaterialTagRequest(type);
            ApiWrapper.getInstance().getMaterialType(request, new BaseCallBack<List<MaterialBean>>() {
                @Override
                protected void onOk(int code, final @NonNull String msg, @NonNull List<MaterialBean> data) {
                    // An empty response goes to onErr, so the caller gets the cached list instead
                    // of an empty one and the cache is not overwritten.
                    if (data.size() > 0) {
                        List<MaterialBean> list = new ArrayList<>();
                        String tag;
                        // Picks the creator sub-tag to drop for this type. Example: type
                        // "Lmzs-Background" drops categories tagged "Lmzs-Background-200". The
                        // isGJTag test is a substring match, so any type containing "Lmzs-Picture"
                        // uses the picture creator tag.
                        if (isBgTag(type)) {
                            tag = MATERIAL_BG_CREATOR;
                        } else if (isGJTag(type)) {
                            tag = MATERIAL_GJ_CREATOR;
                        } else if (isGjVideoTag(type)) {
                            tag = MATERIAL_TX_CREATOR;
                        } else if (isModuleTag(type)) {
                            tag = MATERIAL_MODULE_CREATOR;
                        } else if (isSVGA(type)) {
                            tag = MATERIAL_SVGA_CREATOR;
                        } else {
                            // For types with no creator sub-tag the filter string is empty, so
                            // only categories whose tag is exactly "" are dropped.
                            tag = "";
                        }
                        for (MaterialBean b : data) {
                            if (b.getTag().equals(tag)) {
                                continue;
                            }
                            list.add(b);
                        }
                        if (callBack != null) {
                            callBack.load(list);
                        }
                        // The cache is written after the callback runs and holds the filtered
                        // list, so the next cache-first call returns exactly what was just
                        // delivered.
                        SpUtils.getCommSp().put(String.format("material_type_%s", type), JsonUtils.toJson(list));
                    } else {
                        onErr(code, msg, null);
                    }
                }

                @Override
                protected void onErr(int code, String msg, Call<ConmdBean<List<MaterialBean>>> call) {
                    super.onErr(code, msg, call);
                    // Failure fallback, also reached from an empty network result: it delivers the
                    // list stored by the last successful load of this type.
                    String json = SpUtils.getCommSp().getString(String.format("material_type_%s", type));
                    List<MaterialBean> list = JsonUtils.fromJsonArr(json, MaterialBean.class);
                    if (callBack != null) {
                        callBack.load(list);
                    }
                }
            });
        }
    }

    /**
     * Maps a vip level to a badge drawable: 1 gives vip_2, 4 gives svip_2, 5 gives the coin flag
     * and 6 the rmb flag. Every other value, including 0 and 3, gives the transparent image.
     */
    public static int getVipRes(int vip) {
        if (vip == 1) {
            return R.mipmap.vip_2;
        } else if (vip == 4) {
            return R.mipmap.svip_2;
        } else if (vip == 5) {
            return R.mipmap.material_flag_coin;
        } else if (vip == 6) {
            return R.mipmap.material_flag_rmb;
        }
        return R.mipmap.transparent;
    }

    /**
     * Fetches one material by id and makes sure its url is usable. An empty url passes through
     * only on code 0, an http url passes unchanged, and anything else is decrypted and accepted
     * only when the decrypted text starts with "http".
     */
    public static void getMaterial(String id, final ICallBack<MaterialBean> callBack) {
        ApiWrapper.getInstance().getMaterial(id, new BaseCallBack<MaterialBean>() {
            @Override
            protected void onOk(int code, final @NonNull String msg, @NonNull final MaterialBean data) {
                // With no url, code 0 still counts as success and the bean goes to onOk without a
                // url; any other code becomes an error.
                if (TextUtils.isEmpty(data.getUrl())) {
                    if (code == 0) {
                        if (callBack != null) {
                            callBack.onOk(data);
                        }
                    } else {
                        onErr(code, msg, null);
                    }
                    return;
                }
                // A plain address, either http or https since this is a prefix check, is handed on
                // without decryption.
                if (data.getUrl().startsWith("http")) {
                    if (callBack != null) {
                        callBack.onOk(data);
                    }
                    return;
                }
                // 非 http 地址为加密地址，用素材密钥解密
                String url = AesUtils.decrypt(data.getUrl(), UserInfo.getUserInfo().getMaterialKey());
                // The decrypted address replaces data.url only when it looks like http. Otherwise,
                // and also when callBack is null, the fixed parse-failure message goes through
                // onErr.
                if (callBack != null && url != null && url.startsWith("http")) {
                    data.url = url;
                    callBack.onOk(data);
                } else {
                    onErr(code, "资源下载地址解析失败1 ", null);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<MaterialBean>> call) {
                super.onErr(code, msg, call);
                // 1034 opens the VIP purchase dialog as a side effect, and the error is still
                // forwarded to the caller afterwards.
                if (code == CODE_1034) {
                    MemberCenterModel.openVipDialog();
                }
                if (callBack != null) {
                    callBack.onErr(code, msg);
                }
            }
        });
    }

    /**
     * Resolves a material to a local file in dir. The server lookup always runs first; the
     * download is skipped when "<id>.<resType>" already exists there, and in both cases localPath
     * is set to that path on success.
     */
    public static void getMaterialFile(final Activity mAct, String id, final String dir, final ICallBack<MaterialBean> callBack) {
        ApiWrapper.getInstance().getMaterial(id, new BaseCallBack<MaterialBean>() {
            @Override
            protected void onOk(int code, final @NonNull String msg, @NonNull final MaterialBean m) {
                // File name example: id "123" with resType "mp4" gives "123.mp4" inside dir. The
                // existence test goes by name only, so an earlier partial file with that name is
                // reused as it is.
                String fileName = getUrlName(m.getId(), m.getResType());
                File file = FileConfig.createFile(dir, fileName);
                final String path = file.getPath();
                if (file.exists()) {
                    m.localPath = path;
                    if (callBack != null) {
                        callBack.onOk(m);
                    }
                } else {
                    // A non-http URL is encrypted and is decrypted with the material key, as in
                    // getMaterial, before it goes to the downloader.
                    String url = (TextUtils.isEmpty(m.getUrl()) || isHttp(m.getUrl())) ? m.getUrl()
                            : AesUtils.decrypt(m.getUrl(), UserInfo.getUserInfo().getMaterialKey());
                    // Downloads to the target path; m.localPath is set only in the success
                    // callback, so on error the bean keeps its previous localPath.
                    DownloadHelper.get().down(mAct, file.getPath(), url, m.getId(), new ICallBack<Object>() {
                        @Override
                        public void onOk(Object o) {
                            m.localPath = path;
                            if (callBack != null) {
                                callBack.onOk(m);
                            }
                        }

                        @Override
                        public void onErr(int code, String msg) {
                            if (callBack != null) {
                                callBack.onErr(code, msg);
                            }
                        }
                    });
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<MaterialBean>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.onErr(code, msg);
                }
            }
        });
    }

    /**
     * Fixed page size of 50 for each page of a tag's list.
     */
    public static void getMaterialList(int page, String tag, final ILoadMaterialCallBack callBack) {
        getMaterialList(new MaterialRequest(page, 50, tag), callBack);
    }

    /**
     * Errors are turned into an empty list, so callers cannot tell a failed request from an empty
     * page.
     */
    public static void getMaterialList(MaterialRequest request, final ILoadMaterialCallBack callBack) {
        ApiWrapper.getInstance().getMaterialLists(request, new BaseCallBack<LimitPageBean<MaterialBean>>() {
            @Override
            protected void onOk(int code, final @NonNull String msg, @NonNull LimitPageBean<MaterialBean> data) {
                if (callBack != null) {
                    callBack.load(data.getList());
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<LimitPageBean<MaterialBean>>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.load(new ArrayList<MaterialBean>());
                }
            }
        });
    }

    /**
     * The boolean "material_res_api" in the common store chooses between the getMyMaterials2 and
     * getMyMaterials endpoints. Both branches handle results the same way, delivering the page
     * list or an empty list on error.
     */
    public static void getMyMaterials(MaterialRequest materialRequest, final ILoadMaterialCallBack callBack) {
        if (SpUtils.getCommSp().getBoolean("material_res_api")) {
            ApiWrapper.getInstance().getApi().getMyMaterials2(materialRequest).enqueue(new BaseCallBack<LimitPageBean<MaterialBean>>() {
                @Override
                protected void onOk(int code, final @NonNull String msg, @NonNull LimitPageBean<MaterialBean> data) {
                    if (callBack != null) {
                        callBack.load(data.getList());
                    }
                }

                @Override
                protected void onErr(int code, String msg, Call<ConmdBean<LimitPageBean<MaterialBean>>> call) {
                    super.onErr(code, msg, call);
                    if (callBack != null) {
                        callBack.load(new ArrayList<MaterialBean>());
                    }
                }
            });
        } else {
            ApiWrapper.getInstance().getApi().getMyMaterials(materialRequest).enqueue(new BaseCallBack<LimitPageBean<MaterialBean>>() {
                @Override
                protected void onOk(int code, final @NonNull String msg, @NonNull LimitPageBean<MaterialBean> data) {
                    if (callBack != null) {
                        callBack.load(data.getList());
                    }
                }

                @Override
                protected void onErr(int code, String msg, Call<ConmdBean<LimitPageBean<MaterialBean>>> call) {
                    super.onErr(code, msg, call);
                    if (callBack != null) {
                        callBack.load(new ArrayList<MaterialBean>());
                    }
                }
            });
        }
    }

    /**
     * Joins sTags with commas and no trailing comma, giving
     * "Lmzs-Template,Lmzs-Background,Lmzs-Picture,Lmzs-Video,Lmzs-svga,Lmzs-time".
     */
    public static String getAllRequestTag() {
        StringBuilder builder = new StringBuilder();
        int length = sTags.length;
        for (int i = 0; i < length; i++) {
            if (i < length - 1) {
                builder.append(sTags[i]);
                builder.append(",");
            } else {
                builder.append(sTags[i]);
            }
        }
        return builder.toString();
    }

    /**
     * Gives "Lmzs-Picture,Lmzs-Video", so a single request covers both picture and video widgets.
     */
    public static String getGjTag() {
        return MATERIAL_TAG_GJ + "," + MATERIAL_TAG_GJ_VIDEO;
    }

    public static String getCourseTag() {
        return MATERIAL_TAG_COURSE_B;
    }

    /**
     * Requests one list across every tag from getAllRequestTag, passing an empty string, 1 and 50
     * to the request; errors deliver an empty list.
     */
    public static void getNewMaterialList(final ILoadMaterialCallBack callBack) {
        String sortTag = getAllRequestTag();
        MaterialRequest materialRequest = new MaterialRequest(sortTag, "", 1, 50);
        // A blank userType is set, so the list is not narrowed by user type.
        materialRequest.userType = "";
        ApiWrapper.getInstance().getMaterialLists(materialRequest, new BaseCallBack<LimitPageBean<MaterialBean>>() {
            @Override
            protected void onOk(int code, final @NonNull String msg, @NonNull LimitPageBean<MaterialBean> data) {
                if (callBack != null) {
                    callBack.load(data.getList());
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<LimitPageBean<MaterialBean>>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.load(new ArrayList<MaterialBean>());
                }
            }
        });
    }

    /**
     * Asks the server to extract a watermark-free video for url. Code 0 with data that converts to
     * WaterMarkBean succeeds, a conversion that yields null reports a fixed retry message, and any
     * other code passes the server message on.
     */
    public static void getNetVideoClearWater(String url, final ICallBack<WaterMarkBean> callBack) {
        ApiWrapper.getInstance().getNetVideoClearWater(new CleanWaterRequest(url), new BaseCallBack<Object>() {
            @Override
            protected void onOk(int code, final @NonNull String msg, @NonNull Object data) {
                LogUtils.i("onOk : " + data);
                if (callBack != null) {
                    if (code == 0) {
                        // The payload is typed only as Object, so it is serialised back to JSON
                        // and parsed as WaterMarkBean to get a typed bean.
                        String json = JsonUtils.toJson(data);
                        WaterMarkBean bean = JsonUtils.fromJson(json, WaterMarkBean.class);
                        if (bean != null) {
                            callBack.onOk(bean);
                        } else {
                            callBack.onErr(code, "提取失败，请重新尝试！");
                        }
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

    /**
     * Coin materials go through the purchase endpoint in getCoinMaterial; all others use the plain
     * lookup in getMaterial.
     */
    public static void getMaterial(MaterialBean bean, String id, ICallBack<MaterialBean> callBack) {
        if (bean.isCoinVip()) {
            getCoinMaterial(id, callBack);
        } else {
            getMaterial(id, callBack);
        }
    }

    /**
     * Buys or fetches a coin-priced material and resolves its url the same way getMaterial does,
     * with two differences: code 2002 becomes an insufficient-balance error, and an empty url is
     * always an error whatever the code.
     */
    public static void getCoinMaterial(String id, final ICallBack<MaterialBean> callBack) {
        ApiWrapper.getInstance().getApi().getBuyMaterial(id).enqueue(new BaseCallBack<MaterialBean>() {
            @Override
            protected void onOk(int code, final @NonNull String msg, @NonNull final MaterialBean data) {
                if (code == 2002) {
                    onErr(code, "余额不足，请充值", null);
                    return;
                }
                // Unlike getMaterial, a bean with no url is never treated as success here.
                if (TextUtils.isEmpty(data.getUrl())) {
                    onErr(code, msg, null);
                    return;
                }
                if (data.getUrl().startsWith("http")) {
                    if (callBack != null) {
                        callBack.onOk(data);
                    }
                    return;
                }
                // The decrypted address is logged before it is checked.
                String url = AesUtils.decrypt(data.getUrl(), UserInfo.getUserInfo().getMaterialKey());
                LogUtils.i("资源下载地址解析 url : " + url);
                if (callBack != null && url != null && url.startsWith("http")) {
                    data.url = url;
                    callBack.onOk(data);
                } else {
                    onErr(code, "资源下载地址解析失败", null);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<MaterialBean>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.onErr(code, msg);
                }
            }
        });
    }

    /**
     * Returns the name of the cached music category tagged MATERIAL_MUSIC_YINXIAO, or the built-in
     * default when there is no cache, no list or no matching entry.
     */
    public static String loadNetMusicName() {
        String name = "快捷音效";
        String json = SpUtils.getCommSp().getString(String.format("material_type_%s", MATERIAL_TAG_MUSIC));
        if (json != null) {
            // Reads the list that getMaterialType(MATERIAL_TAG_MUSIC) stored; the first matching
            // entry wins.
            List<MaterialBean> list = (List<MaterialBean>) JsonUtils.fromJson(json, new TypeToken<List<MaterialBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                for (MaterialBean b : list) {
                    if (MATERIAL_MUSIC_YINXIAO.equals(b.getTag())) {
                        name = b.getName();
                        break;
                    }
                }
            }
        }
        return name;
    }

    /**
     * Local widget categories from SQLite, read as children of the fixed parent id
     * "lm_sticker_gj_000".
     */
    public static List<LayerEntity> loadWidgetLocalClassify() {
        return SQLiteModel.getInstance().getLayerByParentIdDesc("lm_sticker_gj_000");
    }

    /**
     * Local music categories from SQLite, read as children of the fixed parent id "lm_music_000".
     */
    public static List<LayerEntity> loadMusicLocalClassify() {
        return SQLiteModel.getInstance().getLayerByParentIdDesc("lm_music_000");
    }

    /**
     * Returns the cached MATERIAL_TAG_ASSEMBLY type list in a new list, which is empty rather than
     * null when nothing is cached.
     */
    public static List<MaterialBean> loadZJType() {
        List<MaterialBean> tabItems = new ArrayList<>();
        String json = SpUtils.getCommSp().getString(String.format("material_type_%s", MATERIAL_TAG_ASSEMBLY));
        if (json != null) {
            List<MaterialBean> list = (List<MaterialBean>) JsonUtils.fromJson(json, new TypeToken<List<MaterialBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                tabItems.addAll(list);
            }
        }
        return tabItems;
    }

    /**
     * Shares a material's preview to the WEIXIN_CIRCLE target, as a video when isVideo is true and
     * as an image when isImage is true. An item that is neither is not shared. The preview address
     * is used both as the media and as its thumbnail.
     */
    public static void share(BaseActivity mAct, MaterialBean item) {
        if (item.isVideo()) {
            UMVideo umVideo = new UMVideo(item.getPreview());
            umVideo.setTitle("视频分享");
            //缩略图
            umVideo.setThumb(new UMImage(mAct, item.getPreview()));
            umVideo.setDescription(item.getName());
            new ShareAction(mAct)
                    .withMedia(umVideo)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .share();
        } else if (item.isImage()) {
            UMImage umImage = new UMImage(mAct, item.getPreview());
            umImage.setTitle("图片分享");
            //缩略图
            umImage.setThumb(new UMImage(mAct, item.getPreview()));
            umImage.setDescription(item.getName());
            new ShareAction(mAct)
                    .withMedia(umImage)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .share();
        }
    }

    /**
     * Local file name for a material: "abc" and "png" give "abc.png". The plain concatenation
     * turns a null resType into the text "null".
     */
    public static String getUrlName(String id, String resType) {
        return id + "." + resType;
    }

    public static boolean isHttp(String url) {
        return url != null && url.startsWith("http");
    }

    /**
     * Checks only the path text for an mp4 or mov type, with no file access; an empty or null path
     * gives false.
     */
    public static boolean isLiveSupportVideo(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return FileConfig.isMp4(path) || FileConfig.isMov(path);
    }

    /**
     * Like isLiveSupportVideo, but the file must also exist, so a missing file returns false
     * before the type check.
     */
    public static boolean isLiveLocalSupportVideo(String path) {
        if (!FileConfig.isFileExists(path)) {
            return false;
        }
        return FileConfig.isMp4(path) || FileConfig.isMov(path);
    }

    /**
     * Receives a list of materials. Callers in this class pass an empty list on failure rather
     * than null.
     */
    public interface ILoadMaterialCallBack {
        void load(List<MaterialBean> list);
    }

    /**
     * Only vip level 3 counts as a coin material here.
     */
    public static boolean isCoin(int vip) {
        return vip == 3;
    }

    /**
     * Uploads with no preview image and no preview video.
     */
    public static void uploadFile(File file, BaseCallBack<UploadFileBean> callBack) {
        uploadFile(null, file, callBack);
    }

    /**
     * Uploads with a preview image but no preview video.
     */
    public static void uploadFile(File preview, File file, BaseCallBack<UploadFileBean> callBack) {
        uploadFile(preview, null, file, callBack);
    }

    /**
     * All uploads above end here, passing null for the parts that are absent.
     */
    public static void uploadFile(File preview, File previewVideo, File file, BaseCallBack<UploadFileBean> callBack) {
        ApiWrapper.getInstance().uploadFile2(preview, previewVideo, file, callBack);
    }

    /**
     * Variant that passes a list of preview video strings instead of a single file.
     */
    public static void uploadFile2(File preview, List<String> previewVideos, File file, BaseCallBack<UploadFileBean> callBack) {
        ApiWrapper.getInstance().uploadFile2(preview, previewVideos, file, callBack);
    }

    /**
     * Submits an upload description. A failure whose code is 0 is still reported as success with a
     * placeholder object, and other codes go to onErr.
     */
    public static void addResource(@NotNull UploadMaterialRequest json, final ICallBack<Object> callBack) {
        ApiWrapper.getInstance().getApi().addResource(json).enqueue(new BaseCallBack<Object>() {
            @Override
            protected void onOk(int code, final @NonNull String msg, @NonNull Object data) {
                if (callBack != null) {
                    callBack.onOk(data);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    if (code == 0) {
                        callBack.onOk(new Object());
                    } else {
                        callBack.onErr(code, msg);
                    }
                }
            }
        });
    }

    /**
     * Passes the caller's BaseCallBack straight through, so all result handling is left to the
     * caller.
     */
    public static void feedbackResource(@NotNull FeedbackMaterialRequest json, final BaseCallBack<Object> callBack) {
        ApiWrapper.getInstance().getApi().feedbackResource(json).enqueue(callBack);
    }

    /**
     * Paged list of purchased materials for one sortTag, using a blank tag and 20 items per page;
     * errors deliver an empty list.
     */
    public static void getMyBuyMaterialList(String sortTag, final int page, final ILoadMaterialCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("sortTag", sortTag);
        map.put("page", String.valueOf(page));
        map.put("tag", "");
        map.put("pageSize", String.valueOf(20));
        ApiWrapper.getInstance().getApi().getMyBuyMaterialList(map).enqueue(new BaseCallBack<LimitPageBean<MaterialBean>>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull LimitPageBean<MaterialBean> data) {
                if (callBack != null) {
                    callBack.load(data.getList());
                }
            }

            @Override
            public void onErr(int code, String msg, Call<ConmdBean<LimitPageBean<MaterialBean>>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.load(new ArrayList<MaterialBean>());
                }
            }
        });
    }

    /**
     * Same request as getMyBuyMaterialList against the collected-materials endpoint.
     */
    public static void getMyCollectMaterialList(String sortTag, final int page, final ILoadMaterialCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("sortTag", sortTag);
        map.put("page", String.valueOf(page));
        map.put("tag", "");
        map.put("pageSize", String.valueOf(20));
        ApiWrapper.getInstance().getApi().getMyCollectMaterialList(map).enqueue(new BaseCallBack<LimitPageBean<MaterialBean>>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull LimitPageBean<MaterialBean> data) {
                if (callBack != null) {
                    callBack.load(data.getList());
                }
            }

            @Override
            public void onErr(int code, String msg, Call<ConmdBean<LimitPageBean<MaterialBean>>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.load(new ArrayList<MaterialBean>());
                }
            }
        });
    }

    /**
     * Fetches page 1 of purchases and condenses it into one bean: size holds the server's total
     * count and preview holds the first item's preview. Failure gives size 0 and an empty preview,
     * so onLoadOk is the only path to the caller.
     */
    public static void getMyBuyMaterialList1(String sortTag, final ICompleteCallBack<MaterialBean> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("sortTag", sortTag);
        map.put("page", String.valueOf(1));
        map.put("tag", "");
        map.put("pageSize", String.valueOf(20));
        ApiWrapper.getInstance().getApi().getMyBuyMaterialList(map).enqueue(new BaseCallBack<LimitPageBean<MaterialBean>>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull LimitPageBean<MaterialBean> data) {
                MaterialBean bean = new MaterialBean();
                bean.size = data.total;
                // preview is set only when the page has an item; an empty page leaves it at the
                // bean's default.
                if (data.getList().size() > 0) {
                    bean.preview = data.getList().get(0).preview;
                }
                if (callBack != null) {
                    callBack.onLoadOk(bean);
                }
            }

            @Override
            public void onErr(int code, String msg, Call<ConmdBean<LimitPageBean<MaterialBean>>> call) {
                super.onErr(code, msg, call);
                MaterialBean bean = new MaterialBean();
                bean.size = 0L;
                bean.preview = "";
                if (callBack != null) {
                    callBack.onLoadOk(bean);
                }
            }
        });
    }

    /**
     * Same summary as getMyBuyMaterialList1, built from the collected-materials endpoint.
     */
    public static void getMyCollectMaterialList1(String sortTag, final ICompleteCallBack<MaterialBean> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("sortTag", sortTag);
        map.put("page", String.valueOf(1));
        map.put("tag", "");
        map.put("pageSize", String.valueOf(20));
        ApiWrapper.getInstance().getApi().getMyCollectMaterialList(map).enqueue(new BaseCallBack<LimitPageBean<MaterialBean>>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull LimitPageBean<MaterialBean> data) {
                MaterialBean bean = new MaterialBean();
                bean.size = data.total;
                if (data.getList().size() > 0) {
                    bean.preview = data.getList().get(0).preview;
                }
                if (callBack != null) {
                    callBack.onLoadOk(bean);
                }
            }

            @Override
            public void onErr(int code, String msg, Call<ConmdBean<LimitPageBean<MaterialBean>>> call) {
                super.onErr(code, msg, call);
                MaterialBean bean = new MaterialBean();
                bean.size = 0L;
                bean.preview = "";
                if (callBack != null) {
                    callBack.onLoadOk(bean);
                }
            }
        });
    }

    /**
     * The four calls that follow each pass the caller's BaseCallBack straight to one endpoint with
     * no extra handling.
     */
    public static void cancelMaterial(@NotNull String materialId, final BaseCallBack<Object> callBack) {
        ApiWrapper.getInstance().getApi().cancelMaterial(materialId).enqueue(callBack);
    }

    public static void deleteMaterial(@NotNull String materialId, final BaseCallBack<Object> callBack) {
        ApiWrapper.getInstance().getApi().deleteMaterial(materialId).enqueue(callBack);
    }

    public static void delete1Material(@NotNull String materialId, final BaseCallBack<Object> callBack) {
        ApiWrapper.getInstance().getApi().delete1Material(materialId).enqueue(callBack);
    }

    public static void addMaterial(@NotNull String materialId, final BaseCallBack<Object> callBack) {
        ApiWrapper.getInstance().getApi().addMaterial(materialId).enqueue(callBack);
    }

    /**
     * Loads the upload rules; on failure a fresh MaterialUploadRuleBean is delivered, so the
     * caller always receives a non-null bean.
     */
    public static void getMaterialUploadRule(final ICompleteCallBack<MaterialUploadRuleBean> callBack) {
        ApiWrapper.getInstance().getApi().getMaterialUploadRule().enqueue(new BaseCallBack<MaterialUploadRuleBean>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull MaterialUploadRuleBean data) {
                if (callBack != null) {
                    callBack.onLoadOk(data);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<MaterialUploadRuleBean>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.onLoadOk(new MaterialUploadRuleBean());
                }
            }
        });
    }

    /**
     * Toggles a favourite. collect is the current state: 1 removes the favourite and anything else
     * adds one. The callback receives the resulting state, 1 for favourited and 0 for not. A toast
     * is shown on the current activity, but only when callBack is non-null.
     */
    public static void collectRes(String resId, int collect, final ICompleteCallBack<Integer> callBack) {
        if (collect == 1) {
            ApiWrapper.getInstance().getApi().deleteCollectionRes(new MaterialDeleteCollectRequest(resId)).enqueue(new BaseCallBack<Object>() {
                @Override
                protected void onOk(int code, @NonNull String msg, @NonNull Object data) {
                    if (callBack != null) {
                        callBack.onLoadOk(0);
                        ToastUtils.show(ActivityManager.getCur(), "取消收藏");
                    }
                }

                @Override
                protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                    super.onErr(code, msg, call);
                    if (callBack != null) {
                        // A failure with code 0 still counts as removed (0). Any other code keeps
                        // the old state, so collect 1 with error code 500 delivers 1 and toasts
                        // the server message.
                        callBack.onLoadOk(code == 0 ? 0 : 1);
                        ToastUtils.show(ActivityManager.getCur(), msg);
                    }
                }
            });
        } else {
            ApiWrapper.getInstance().getApi().collectionRes(new MaterialCollectRequest(resId)).enqueue(new BaseCallBack<Object>() {
                @Override
                protected void onOk(int code, @NonNull String msg, @NonNull Object data) {
                    if (callBack != null) {
                        callBack.onLoadOk(1);
                        ToastUtils.show(ActivityManager.getCur(), "收藏成功");
                    }
                }

                @Override
                protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                    super.onErr(code, msg, call);
                    if (callBack != null) {
                        // Mirror of the removal branch: code 0 counts as added (1), and any other
                        // error leaves the state at 0.
                        callBack.onLoadOk(code == 0 ? 1 : 0);
                        ToastUtils.show(ActivityManager.getCur(), msg);
                    }
                }
            });
        }
    }

    /**
     * After the toggle, the material is fetched again so the caller gets a bean with the server's
     * current state. The refetch runs after failures too, because collectRes always calls
     * onLoadOk. A failed refetch is only logged and never reaches callBack.
     */
    public static void collectResAndGetData(String resId, int collect, final ICompleteCallBack<MaterialBean> callBack) {
        collectRes(resId, collect, new ICompleteCallBack<Integer>() {
            @Override
            public void onLoadOk(Integer data) {
                getMaterial(resId, new ICallBack<MaterialBean>() {
                    @Override
                    public void onOk(MaterialBean bean) {
                        if (callBack != null) {
                            callBack.onLoadOk(bean);
                        }
                    }

                    @Override
                    public void onErr(int code, String msg) {
                        LogUtils.e(msg + ": " + code);
                    }
                });
            }
        });
    }

    /**
     * Field-by-field copy into a new bean. Every assignment copies a reference or a primitive, so
     * reference-typed fields such as resConfig are shared between the source and the copy.
     */
    public static MaterialBean copy(MaterialBean bean) {
        MaterialBean b = new MaterialBean();
        b.id = bean.id;
        b.cid = bean.cid;
        b.cidName = bean.cidName;
        b.tag = bean.tag;
        b.localPath = bean.localPath;
        b.isSelect = bean.isSelect;
        b.type = bean.type;
        b.name = bean.name;
        b.preview = bean.preview;
        b.url = bean.url;
        b.info = bean.info;
        b.vip = bean.vip;
        b.vipcost = bean.vipcost;
        b.time = bean.time;
        b.resType = bean.resType;
        b.platform = bean.platform;
        b.creatorId = bean.creatorId;
        b.creatorAvatar = bean.creatorAvatar;
        b.creatorName = bean.creatorName;
        b.creatorPhone = bean.creatorPhone;
        b.reason = bean.reason;
        b.state = bean.state;
        b.sortTag = bean.sortTag;
        b.buy = bean.buy;
        b.duration = bean.duration;
        b.size = bean.size;
        b.fileSize = bean.fileSize;
        b.collect = bean.collect;
        b.fileNum = bean.fileNum;
        b.publishType = bean.publishType;
        b.member = bean.member;
        b.forward = bean.forward;
        b.forwardId = bean.forwardId;
        b.follow = bean.follow;
        b.collectNum = bean.collectNum;
        b.downNum = bean.downNum;
        // When the copy's vip is 3, vipcost is written into the coin config returned by the source
        // bean.
        MaterialBean.CoinBean coinResConfig = bean.getCoinResConfig();
        if (b.vip == 3) {
            coinResConfig.coin = b.vipcost;
        }
        // The copy takes the same resConfig object as the source, so later changes to it are seen
        // through both beans.
        b.resConfig = bean.resConfig;
        return b;
    }

    /**
     * Picks the directory by type, with module first, then background and svga, and widget for
     * everything else. It returns the path of "<id>.<resType>" in that directory, matching the
     * name getMaterialFile checks.
     */
    @NotNull
    public static String getFilePath(@NotNull MaterialBean item) {
        String dir;
        if (item.isModule()) {
            dir = FileConfig.DIR_MODULE;
        } else if (item.isBg()) {
            dir = FileConfig.DIR_BG;
        } else if (item.isSvga()) {
            dir = FileConfig.DIR_SVG;
        } else {
            dir = FileConfig.DIR_WIDGET;
        }
        return FileConfig.createFilePath(dir, MaterialModel.getUrlName(item.getId(), item.getResType()));
    }

    public static void downRes(String id, ICallBack<String> callBack) {

    }

    /**
     * Loads the home-page material block for tag; on failure an empty HomeMaterialBean is
     * delivered so the caller always receives a bean.
     */
    public static void getHomeMaterial(String tag, final ILoadMaterialCallBack1<HomeMaterialBean> callBack) {
        ApiWrapper.getInstance().getApi().getHomeMaterial(tag).enqueue(new BaseCallBack<HomeMaterialBean>() {

            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull HomeMaterialBean data) {
                if (callBack != null) {
                    callBack.load(data);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<HomeMaterialBean>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.load(new HomeMaterialBean());
                }
            }
        });
    }

    /**
     * Generic single-value callback used for beans, lists and package data.
     */
    public interface ILoadMaterialCallBack1<T> {
        void load(T data);
    }

    /**
     * Builds the vip-level filter options shown for a user type. Each entry's first value is the
     * vip code sent to the server, and "" means all types. An empty type gets all seven entries.
     * Type "1" gets all, operator, super member, member and free; "2" or "5" gets all, free, coin
     * and paid. Any other type, such as "3", gets all, operator, super member and member.
     */
    public static List<MaterialBean> getVipTypes(String type) {
        List<MaterialBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(type)) {
            list.add(new MaterialBean("", "全部类型"));
            list.add(new MaterialBean("6", "运营商素材"));
            list.add(new MaterialBean("4", "超级会员素材"));
            list.add(new MaterialBean("1", "普通会员素材"));
            list.add(new MaterialBean("0", "免费素材"));
            list.add(new MaterialBean("3", "金币素材"));
            list.add(new MaterialBean("5", "付费素材"));
        } else if (MATERIAL_USER_TYPE1.equals(type)) {
            list.add(new MaterialBean("", "全部类型"));
            list.add(new MaterialBean("6", "运营商素材"));
            list.add(new MaterialBean("4", "超级会员素材"));
            list.add(new MaterialBean("1", "普通会员素材"));
            list.add(new MaterialBean("0", "免费素材"));
        } else if (MATERIAL_USER_TYPE2.equals(type) || MATERIAL_USER_TYPE5.equals(type)) {
            list.add(new MaterialBean("", "全部类型"));
            list.add(new MaterialBean("0", "免费素材"));
            list.add(new MaterialBean("3", "金币素材"));
            list.add(new MaterialBean("5", "付费素材"));
        } else {
            list.add(new MaterialBean("", "全部类型"));
            list.add(new MaterialBean("6", "运营商素材"));
            list.add(new MaterialBean("4", "超级会员素材"));
            list.add(new MaterialBean("1", "普通会员素材"));
        }
        // The first entry, always the "all" option with code "", starts out selected.
        list.get(0).isSelect = true;
        return list;
    }

    /**
     * A shorter filter list of all, free ("0") and paid ("5"), with "all" preselected.
     */
    public static List<MaterialBean> getVipTypes1() {
        List<MaterialBean> list = new ArrayList<>();
        list.add(new MaterialBean("", "全部类型"));
        list.add(new MaterialBean("0", "免费素材"));
        list.add(new MaterialBean("5", "付费素材"));
        list.get(0).isSelect = true;
        return list;
    }


    /**
     * Filter list for modules: all, operator ("6") and super member ("4"), with "all" preselected.
     */
    public static List<MaterialBean> getModuleVipTypes() {
        List<MaterialBean> list = new ArrayList<>();
        list.add(new MaterialBean("", "全部类型"));
        list.add(new MaterialBean("6", "运营商素材"));
        list.add(new MaterialBean("4", "超级会员素材"));
        list.get(0).isSelect = true;
        return list;
    }

    /**
     * Sort choices with codes "" (default), "1" (by time) and "3" (by popularity). Unlike the vip
     * lists, none is preselected.
     */
    public static List<MaterialBean> getSortTypes() {
        List<MaterialBean> list = new ArrayList<>();
        list.add(new MaterialBean("", "综合排序（默认）"));
        list.add(new MaterialBean("1", "时间近-远"));
        list.add(new MaterialBean("3", "热度高-低"));
        return list;
    }

    /**
     * Category choices whose third value is the request tag. "All" uses the comma-joined
     * getAllRequestTag, and the widget option uses getGjTag so it covers both picture and video
     * widgets.
     */
    public static List<MaterialBean> getSortTagTypes() {
        List<MaterialBean> list = new ArrayList<>();
        list.add(new MaterialBean("", "全部类别", MaterialModel.getAllRequestTag()));
        list.add(new MaterialBean("1", "模板素材", MaterialModel.MATERIAL_TAG_TEMPLATE));
        list.add(new MaterialBean("2", "背景素材", MaterialModel.MATERIAL_TAG_BG));
        list.add(new MaterialBean("3", "挂件素材", getGjTag()));
        list.add(new MaterialBean("4", "特效素材", MaterialModel.MATERIAL_TAG_SVGA));
        list.add(new MaterialBean("5", "时钟素材", MaterialModel.MATERIAL_TAG_CLOCK));
        return list;
    }

    /**
     * Same as getSortTagTypes without the clock option.
     */
    public static List<MaterialBean> getSortTagTypes1() {
        List<MaterialBean> list = new ArrayList<>();
        list.add(new MaterialBean("", "全部类别", MaterialModel.getAllRequestTag()));
        list.add(new MaterialBean("1", "模板素材", MaterialModel.MATERIAL_TAG_TEMPLATE));
        list.add(new MaterialBean("2", "背景素材", MaterialModel.MATERIAL_TAG_BG));
        list.add(new MaterialBean("3", "挂件素材", getGjTag()));
        list.add(new MaterialBean("4", "特效素材", MaterialModel.MATERIAL_TAG_SVGA));
        return list;
    }

    /**
     * Shows a notice and returns true when fileSize is over 524288000 bytes, which is 500 × 1024 ×
     * 1024. A size of exactly 500 MiB is still allowed and returns false.
     */
    public static boolean checkModuleSizeShowDialog(BaseActivity act, String name, long fileSize) {
        // 500M
        if (fileSize > 524288000L) {
            // The dialog has only a confirm button, because setHideCancelBtn hides the cancel
            // option.
            String desc = "您当前 " + name + " 模板组大小已超过500m，超过500m的模板组不可用于发布投稿，如您想用此模板组发布投稿，请控制大小在500M以内";
            new CommDialog(act, "温馨提示", desc)
                    .setDescCenter()
                    .setHideCancelBtn()
                    .show();
            return true;
        }
        return false;
    }

    /**
     * Requests search keywords for the fixed prefix "Lmzs"; the result goes straight to the
     * caller's callback.
     */
    public static void getSearchKeywordList(final BaseCallBack<List<String>> callBack) {
        String temp = "Lmzs";
        ApiWrapper.getInstance().getKeywordList(temp, callBack);
    }

    /**
     * Fetches the user's code pricing data, passing success and failure through unchanged.
     */
    public static void getMyResCodePrice(final ICallBack<MaterialCodePriceBean.MaterialCodePriceInnerBean> callBack) {
        ApiWrapper.getInstance().getApi().getMyResCodePrice().enqueue(new BaseCallBack<MaterialCodePriceBean.MaterialCodePriceInnerBean>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull MaterialCodePriceBean.MaterialCodePriceInnerBean data) {
                if (callBack != null) {
                    callBack.onOk(data);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<MaterialCodePriceBean.MaterialCodePriceInnerBean>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.onErr(code, msg);
                }
            }
        });
    }

    /**
     * Changes a code's state. As in addResource, a failure whose code is 0 is reported as success
     * with the fixed text "设置成功".
     */
    public static void deleteResCode(String id, int state, final ICallBack<Object> callBack) {
        ApiWrapper.getInstance().getApi().deleteResCode(id, state).enqueue(new BaseCallBack<Object>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull Object data) {
                if (callBack != null) {
                    callBack.onOk(data);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                super.onErr(code, msg, call);
                if (code == 0) {
                    if (callBack != null) {
                        callBack.onOk("设置成功");
                    }
                } else {
                    if (callBack != null) {
                        callBack.onErr(code, msg);
                    }
                }
            }
        });
    }

    /**
     * Loads member package data; on failure an empty MaterialCodePriceBean is delivered.
     */
    public static void getPackageMember(final ILoadMaterialCallBack1<MaterialCodePriceBean> callBack) {
        ApiWrapper.getInstance().getApi().getPackageMember().enqueue(new BaseCallBack<MaterialCodePriceBean>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull MaterialCodePriceBean data) {
                if (callBack != null) {
                    callBack.load(data);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<MaterialCodePriceBean>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.load(new MaterialCodePriceBean());
                }
            }
        });
    }

    /**
     * Sets the package member state, treating error code 0 as success in the same way as
     * deleteResCode.
     */
    public static void setPackageMember(int id, int state, final ICallBack<Object> callBack) {
        ApiWrapper.getInstance().getApi().setPackageMember(id, state).enqueue(new BaseCallBack<Object>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull Object data) {
                if (callBack != null) {
                    callBack.onOk(data);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                super.onErr(code, msg, call);
                if (code == 0) {
                    if (callBack != null) {
                        callBack.onOk("设置成功");
                    }
                } else {
                    if (callBack != null) {
                        callBack.onErr(code, msg);
                    }
                }
            }
        });
    }

    /**
     * Loads the list of material packages; on failure an empty list is delivered.
     */
    public static void getMaterialPackageList(final ILoadMaterialCallBack1<List<MaterialPackageBean>> callBack) {
        ApiWrapper.getInstance().getApi().getMaterialPackageList().enqueue(new BaseCallBack<List<MaterialPackageBean>>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull List<MaterialPackageBean> data) {
                if (callBack != null) {
                    callBack.load(data);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<List<MaterialPackageBean>>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.load(new ArrayList<MaterialPackageBean>());
                }
            }
        });
    }

    /**
     * Loads the code list filtered by the caller's query map; on failure an empty list is
     * delivered.
     */
    public static void getMyResCoddeList(Map<String, String> map, final ILoadMaterialCallBack1<List<MaterialCodeBean>> callBack) {
        ApiWrapper.getInstance().getApi().getMaterialPackageCodeList(map).enqueue(new BaseCallBack<List<MaterialCodeBean>>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull List<MaterialCodeBean> data) {
                if (callBack != null) {
                    callBack.load(data);
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<List<MaterialCodeBean>>> call) {
                super.onErr(code, msg, call);
                if (callBack != null) {
                    callBack.load(new ArrayList<MaterialCodeBean>());
                }
            }
        });
    }

    /**
     * Short display name for a sort tag. The picture test is a substring match, so
     * "Lmzs-Picture-200" also maps to the widget name. The module and background tests need an
     * exact match, so a tag such as "Lmzs-Template-3" gets "".
     */
    public static String getSortTagName(String sortTag) {
        if (MaterialModel.isModuleTag(sortTag)) {
            return "模板";
        } else if (MaterialModel.isBgTag(sortTag)) {
            return "背景";
        } else if (MaterialModel.isGJTag(sortTag)) {
            return "挂件";
        } else if (MaterialModel.isGjVideoTag(sortTag)) {
            return "挂件";
        } else if (MaterialModel.isClock(sortTag)) {
            return "时钟";
        } else if (MaterialModel.isZjPre(sortTag)) {
            return "分镜";
        } else if (MaterialModel.isSVGA(sortTag)) {
            return "特效";
        } else {
            return "";
        }
    }
    /**
     * Icon for adding a material of this tag. Picture and video widgets share one icon, and
     * unmatched tags, including the storyboard tag, fall back to the background icon.
     */
    public static  int getMaterialPreIcon(String sortTag) {
        if (isModuleTag(sortTag)) {
            return R.mipmap.material_pre_add_type_module;
        } else if (isBgTag(sortTag)) {
            return R.mipmap.material_pre_add_type_bg;
        } else if (isGJTag(sortTag)) {
            return R.mipmap.material_pre_add_type_gj;
        } else if (MaterialModel.isGjVideoTag(sortTag)) {
            return R.mipmap.material_pre_add_type_gj;
        } else if (MaterialModel.isClock(sortTag)) {
            return R.mipmap.material_pre_add_type_clock;
        } else if (MaterialModel.isSVGA(sortTag)) {
            return R.mipmap.material_pre_add_type_svg;
        } else {
            return R.mipmap.material_pre_add_type_bg;
        }
    }

}
