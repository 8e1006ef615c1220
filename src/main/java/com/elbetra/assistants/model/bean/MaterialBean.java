/*
 * Holds one downloadable material item as public fields and derives display data and access
 * decisions from them. Two axes drive most methods: publishType picks between the team code in
 * member and the personal code in vip, and sortTag, checked through MaterialModel, picks the
 * category icon and label. Prices for personal items live in the nested CoinBean, reached through
 * getCoinResConfig, which creates it on first use so callers never get null. checkVip combines
 * these with UserInfo: when the user's membership does not cover the item, it opens a
 * MaterialVipDialog on the current activity and returns true.
 */
package com.elbetra.assistants.model.bean;

import android.app.Activity;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.annotation.Keep;

import com.elbetra.assistants.ui.dialog.MaterialVipDialog;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.utils.AmountUtils;
import com.elbetra.assistants.utils.ColorUtils;
import com.zenbetix.common.manager.ActivityManager;
import com.dramerix.elbetra.assistant.R;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

@Keep
public class MaterialBean {
    public static final int MATERIAL_VIP0 = 0;
    public static final int MATERIAL_VIP1 = 1;
    public static final int MATERIAL_VIP2 = 2;
    public static final int MATERIAL_VIP3 = 3;
    public static final int MATERIAL_VIP4 = 4;
    public static final int MATERIAL_VIP5 = 5;
    public static final int MATERIAL_VIP6 = 6;
    public boolean isSelect;
    public String localPath;//本地视频
    public String id;
    public String cid;
    public long duration;
    public int pid;
    public int type;//1图片 2视频
    public String name;
    public String preview;
    public String url;
    public String info;
    public int vip;//0正常 1会员 3金币 4超级会员 5创作者 6合伙人
    public int vipcost;
    public String time;
    public String cidName;
    public String tag;
    private String comment;
    public boolean isLocal;
    public String resType;
    public String platform;
    public String creatorId;
    public String creatorAvatar;
    public String creatorName;
    public String creatorPhone;
    public String reason;
    /**
     * Review state: 10 published, 2 rejected, 3 taken down; any other value, 1 included, is shown
     * as under review.
     */
    public int state;
    /**
     * Category key passed to the MaterialModel checks behind the icon, label and is* methods.
     */
    public String sortTag;
    public int buy;
    /**
     * getDurationFormat reads this as a count of seconds.
     */
    public long size;
    public long fileSize;//素材文件字节数
    public int collect;
    /**
     * May be null after construction or deserialization; read it through getCoinResConfig.
     */
    public CoinBean resConfig;
    public String previewVideo;//动态封面
    public int fileNum;
    public int publishType;//0 个人资源，1 团队资源
    public int member;//0免费,1普通会员,4超级会员,6运营商
    public int forward;//是否为传递跳转 0：否 1：是
    public int forwardId;//传递跳转链接id
    public int follow;// 是否有关注按钮 1关注按钮 -1隐藏关注按钮
    public int collectNum;//收藏数
    public int downNum;//下载数
    public String systemId;

    public MaterialBean() {
    }


    public MaterialBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public MaterialBean(String id, String name, String tag) {
        this.id = id;
        this.name = name;
        this.tag = tag;
    }

    /**
     * Copies most fields from data, but pid, comment and systemId stay unchanged. resConfig is not
     * cloned: this bean ends up sharing data's CoinBean, which is created on data if it had none,
     * so writing vipcost into coin also changes data's config.
     */
    public void copy1(MaterialBean data) {
        this.id = data.id;
        this.cid = data.cid;
        this.cidName = data.cidName;
        this.tag = data.tag;
        this.localPath = data.localPath;
        this.isSelect = data.isSelect;
        this.type = data.type;
        this.name = data.name;
        this.preview = data.preview;
        this.url = data.url;
        this.info = data.info;
        this.vip = data.vip;
        this.vipcost = data.vipcost;
        this.time = data.time;
        this.resType = data.resType;
        this.platform = data.platform;
        this.creatorId = data.creatorId;
        this.creatorAvatar = data.creatorAvatar;
        this.creatorName = data.creatorName;
        this.creatorPhone = data.creatorPhone;
        this.reason = data.reason;
        this.state = data.state;
        this.sortTag = data.sortTag;
        this.buy = data.buy;
        this.duration = data.duration;
        this.size = data.size;
        this.fileSize = data.fileSize;
        this.previewVideo = data.previewVideo;
        this.fileNum = data.fileNum;
        this.publishType = data.publishType;
        this.member = data.member;
        this.forward = data.forward;
        this.forwardId = data.forwardId;
        this.follow = data.follow;
        this.collectNum = data.collectNum;
        this.collect = data.collect;
        this.downNum = data.downNum;
        this.isLocal = data.isLocal;

        CoinBean coin = data.getCoinResConfig();
        // vip was copied from data just above, so this tests data's tier; for coin items vipcost
        // becomes the coin price.
        if (vip == 3) {
            coin.coin = vipcost;
        }
        this.resConfig = coin;
    }

    /**
     * size is taken as seconds and multiplied by 1000 for DateFormat's millisecond input; e.g.
     * size 75 gives "01分15秒" and size 42 gives "42秒".
     */
    public String getDurationFormat() {
        if (size >= 60) {
            return DateFormat.format("mm分ss秒", size * 1000).toString();
        }
        return DateFormat.format("ss秒", size * 1000).toString();
    }

    /**
     * Like the other String getters here, maps null to an empty string so callers can concatenate
     * or compare without null checks.
     */
    public String getComment() {
        if (this.comment == null) {
            return "";
        }
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCidName() {
        if (this.cidName == null) {
            return "";
        }
        return cidName;
    }

    public String getLocalPath() {
        if (this.localPath == null) {
            return "";
        }
        return localPath;
    }

    public String getId() {
        if (this.id == null) {
            return "";
        }
        return id;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for non-numeric text, so
     * both cases log and yield 0; e.g. "12" gives 12 and "a1" gives 0.
     */
    public int getIdInt() {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A null or empty resType falls back to "png".
     */
    public String getResType() {
        if (TextUtils.isEmpty(resType)) {
            return "png";
        }
        return resType;
    }

    /**
     * Returns the tag (empty if null), not the cid field.
     */
    public String getCId() {
        return getTag();
    }

    public int getPid() {
        return pid;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public int getType() {
        return type;
    }

    public boolean isVideo() {
        return type == 2;
    }

    public boolean isImage() {
        return type == 1;
    }

    /**
     * Besides 1 and 2 from the type field's comment, the code also tests 8 here and 12 in isClock.
     */
    public boolean isAnim() {
        return type == 8;
    }

    public boolean isClock() {
        return type == 12;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public String getName() {
        if (this.name == null) {
            return "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPreview() {
        if (this.preview == null) {
            return "";
        }
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getUrl() {
        if (this.url == null) {
            return "";
        }
        return url;
    }

    public String getPreviewVideo() {
        if (this.previewVideo == null) {
            return "";
        }
        return previewVideo;
    }

    /**
     * 模板的预览url
     */
    public String getModulePreUrl() {
        // Prefers the animated cover; a null or empty previewVideo falls back to getPreview, which
        // never returns null.
        if (TextUtils.isEmpty(previewVideo)) {
            return getPreview();
        }
        return previewVideo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * 是否为非会员
     */
    public boolean isNotVip() {
        /** 0正常 1会员 3金币 4超级会员 5创作者 6合伙人*/
        if (isTeam()) {
            return member == 0;
        } else if (vip == 5) {
            return getCoinResConfig().isFree();
        } else {
            return vip == 0;
        }
    }

    /**
     * Counts only the normal and super tiers; the partner tier and coin items are not included.
     */
    public boolean isVip() {
        return isNorVip() || isSuperVip();
    }

    /**
     * 是否为普通会员
     */
    public boolean isNorVip() {
        if (isTeam()) {
            return member == 1;
        }
        return vip == 1;
    }

    /**
     * 是否为超级会员
     */
    public boolean isSuperVip() {
        if (isTeam()) {
            return member == 4;
        }
        return vip == 4;
    }

    /**
     * 是否为合伙人
     */
    public boolean isPartnerVip() {
        if (isTeam()) {
            return member == 6;
        }
        return vip == 6;
    }

    /**
     * True for vip 5 or for any code that MaterialModel.isCoin accepts.
     */
    public boolean isCreator() {
        return vip == 5 || isCoinVip();
    }

    public boolean isCoinVip() {
        return MaterialModel.isCoin(vip);
    }

    /**
     * Picks the small badge: personal codes 1, 4, 3 and 6 map directly; vip 5 is resolved through
     * member for team items and through CoinBean pricing otherwise, with a price taking precedence
     * over coin; anything unmatched gets the transparent image.
     */
    public int getVipRes() {
        if (vip == 1) {
            return R.mipmap.vip_5_1;
        } else if (vip == 4) {
            return R.mipmap.svip_2_1;
        } else if (vip == 3) {
            return R.mipmap.material_flag_coin;
        } else if (vip == 5) {
            if (isTeam()) {
                if (member == 1) {
                    return R.mipmap.vip_5_1;
                } else if (member == 4) {
                    return R.mipmap.svip_2_1;
                } else if (member == 6) {
                    return R.mipmap.vip_14_2;
                }
                return R.mipmap.transparent;
            } else {
                if (getCoinResConfig().isRmb()) {
                    return R.mipmap.material_flag_rmb;
                }
                if (getCoinResConfig().isCoin()) {
                    return R.mipmap.material_flag_coin;
                }
                return R.mipmap.transparent;
            }
        } else if (vip == 6) {
            return R.mipmap.vip_14_2;
        }
        return R.mipmap.transparent;
    }

    /**
     * Returns the tier code in whichever scheme applies; isShowResVipDialog passes this value to
     * openVipDialog.
     */
    public int getVip() {
        if (isTeam()) {
            /** 0免费 1普通会员 4超级会员 6运营商*/
            return member;
        }
        /** 0正常 1会员 3金币 4超级会员 5创作者 6合伙人*/
        return vip;
    }

    /**
     * Returns true only when isShowResVipDialog has just opened the membership dialog, so true
     * means access is blocked; free items and personal items counted by isCreator return false
     * without any dialog.
     */
    public boolean checkVip() {
        if (isNotVip()) {
            /** 免费 */
            return false;
        }
        if (isTeam()) {
            if (isShowResVipDialog()) {
                return true;
            } else {
                /** 有资源下载权限 */
            }
        } else {
            // Checked before the tier test, so personal items counted by isCreator never open the
            // dialog here.
            if (isCreator()) {
                return false;
            }
            if (isShowResVipDialog()) {
                return true;
            } else {
                /** 有资源下载权限 */
            }
        }
        return false;
    }

    /**
     * Lets the item through when UserInfo reports the membership that matches its tier (normal,
     * super or partner); otherwise, as a side effect, opens the dialog for getVip() and returns
     * true. E.g. a super-tier item opens the dialog unless UserInfo.isSuperVip() is true.
     */
    private boolean isShowResVipDialog() {
        if (isNorVip() && UserInfo.isVip()) {
            return false;
        }
        if (isSuperVip() && UserInfo.isSuperVip()) {
            return false;
        }
        if (isPartnerVip() && UserInfo.isPartnerVip()) {
            return false;
        }
        openVipDialog(getVip());
        return true;
    }

    /**
     * Builds the dialog on the activity returned by ActivityManager.getCur(); like any Android
     * dialog, it must be shown from the main thread.
     */
    public void openVipDialog(int vip) {
        Activity topActivity = ActivityManager.getCur();
        MaterialVipDialog vipDialog = new MaterialVipDialog(topActivity, vip);
        vipDialog.show();
    }

    /**
     * True when the user lacks super membership, so a true result means the check fails.
     */
    public boolean checkSuperVip() {
        return !UserInfo.isSuperVip();
    }

    public String getTime() {
        return time;
    }

    public String getTag() {
        if (this.tag == null) {
            return "";
        }
        return tag;
    }

    /**
     * Uses the raw fields, so null parts print as "null"; e.g. a null tag with id 5 gives
     * "null-5". It uses the same two fields as equals.
     */
    public String getKey() {
        return tag + "-" + id;
    }

    public boolean isAllPlatform() {
        return TextUtils.isEmpty(platform);
    }

    /**
     * Requires an exact lowercase match, while isIos ignores case; a null or empty platform counts
     * as all platforms.
     */
    public boolean isAndroid() {
        return "android".equals(platform);
    }

    public boolean isIos() {
        return "ios".equalsIgnoreCase(platform);
    }

    /**
     * Identity is id plus tag, so the same id under two tags gives two distinct beans; hashCode
     * hashes the same pair to stay consistent, and two null fields compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MaterialBean data = (MaterialBean) o;
        return Objects.equals(id, data.id) &&
                Objects.equals(tag, data.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, tag);
    }

    public String getCreatorId() {
        if (this.creatorId == null) {
            return "";
        }
        return creatorId;
    }

    public String getCreatorAvatar() {
        if (this.creatorAvatar == null) {
            return "";
        }
        return creatorAvatar;
    }

    /**
     * Returns a String URL for creator items and an Integer resource id otherwise, so the consumer
     * must accept either type.
     */
    public Object getItemCreatorAvatar() {
        if (vip == 5) {
            return getCreatorAvatar();
        }
        return R.mipmap.tab_home_select;
    }

    /**
     * With no creatorId, a fixed default name is shown; with a creatorId but an empty name, an
     * anonymous placeholder is shown.
     */
    public String getCreatorName() {
        if (TextUtils.isEmpty(creatorId)) {
            return "绿幕助手";
        }
        return TextUtils.isEmpty(creatorName) ? "匿名用户" : creatorName;
    }

    public String getSystemId() {
        if (this.systemId == null) {
            return "";
        }
        return systemId;
    }

    public String getCreatorPhone() {
        if (this.creatorPhone == null) {
            return "";
        }
        return creatorPhone;
    }

    public String getReason() {
        if (this.reason == null) {
            return "";
        }
        return reason;
    }

    public String getSortTag() {
        if (this.sortTag == null) {
            return "";
        }
        return sortTag;
    }

    /**
     * Lazily creates and stores an empty CoinBean, so this never returns null and later calls
     * return the same instance; an empty config has price and coin both 0, which isFree treats as
     * free.
     */
    public CoinBean getCoinResConfig() {
        if (resConfig == null) {
            resConfig = new CoinBean();
        }
        return resConfig;
    }

    public String getSortTagAndName() {
        return getSortTagName() + " - " + getName();
    }

    @Nullable
    public String getSortTagName() {
        // If MaterialModel returns null, the concatenation yields "null素材", not null.
        return getSortTagName1() + "素材";
    }

    @Nullable
    public String getSortTagName1() {
        return MaterialModel.getSortTagName(sortTag);
    }

    /**
     * Checks run in order and the first matching category wins; both GJ checks share one icon, and
     * unmatched tags get the background icon. getResIcon1 repeats this order with the alternate
     * image set.
     */
    @Nullable
    public int getResIcon() {
        if (MaterialModel.isModuleTag(sortTag)) {
            return R.mipmap.material_item_module;
        }
        if (MaterialModel.isGJTag(sortTag)) {
            return R.mipmap.material_item_gj;
        }
        if (MaterialModel.isGjVideoTag(sortTag)) {
            return R.mipmap.material_item_gj;
        }
        if (MaterialModel.isClock(sortTag)) {
            return R.mipmap.material_item_clock;
        }
        if (MaterialModel.isSVGA(sortTag)) {
            return R.mipmap.material_item_svg;
        }
        return R.mipmap.material_item_bg;
    }

    @Nullable
    public int getResIcon1() {
        if (MaterialModel.isModuleTag(sortTag)) {
            return R.mipmap.material_item_module1;
        }
        if (MaterialModel.isGJTag(sortTag)) {
            return R.mipmap.material_item_gj1;
        }
        if (MaterialModel.isGjVideoTag(sortTag)) {
            return R.mipmap.material_item_gj1;
        }
        if (MaterialModel.isClock(sortTag)) {
            return R.mipmap.material_item_clock1;
        }
        if (MaterialModel.isSVGA(sortTag)) {
            return R.mipmap.material_item_svg1;
        }
        return R.mipmap.material_item_bg1;
    }

    public boolean isBg() {
        return MaterialModel.isBgTag(sortTag);
    }

    public boolean isModule() {
        return MaterialModel.isModuleTag(sortTag);
    }

    public boolean isVideoGj() {
        return MaterialModel.isGjVideoTag(sortTag);
    }

    public boolean isGj() {
        return MaterialModel.isGJTag(sortTag);
    }

    public boolean isGjs() {
        return isVideoGj() || isGj();
    }

    public boolean isSvga() {
        return MaterialModel.isSVGA(sortTag);
    }

    public boolean isPre() {
        return MaterialModel.isZjPre(sortTag);
    }

    /**
     * States 1, 2 and 3 get fixed colors; 10 and any other value fall back to the theme color.
     */
    public int getUploadStateColor() {
        switch (state) {
            case 1:
                return ColorUtils.getColor(com.faceunity.R.color.color_f7a349);
            case 2:
                return ColorUtils.getColor(com.faceunity.R.color.color_ff4f5a);
            case 3:
                return ColorUtils.getColor(com.faceunity.R.color.color_333333);
            default:
                break;
        }
        return ColorUtils.themeColor;
    }

    /**
     * Same state mapping as getUploadStateColor, with a different palette for states 1 and 3.
     */
    public int getUploadStateColor1() {
        switch (state) {
            case 1:
                return ColorUtils.getColor(com.faceunity.R.color.color_f78026);
            case 2:
                return ColorUtils.getColor(com.faceunity.R.color.color_ff4f5a);
            case 3:
                return ColorUtils.getColor(com.faceunity.R.color.color_929cbb);
            default:
                break;
        }
        return ColorUtils.themeColor;
    }

    /**
     * Starts from the under-review text and overrides it for 10, 2 and 3, so 0, 1 or an unknown
     * code reads as under review.
     */
    public String getUploadState() {
        String stateTxt = "审核中";
        switch (state) {
            case 10:
                stateTxt = "发布成功";
                break;
            case 2:
                stateTxt = "审核未通过";
                break;
            case 3:
                stateTxt = "已下架";
                break;
            default:
                break;
        }
        return stateTxt;
    }

    /**
     * Same codes as getUploadState, with alternate wording.
     */
    public String getUploadState1() {
        String stateTxt = "审核中";
        switch (state) {
            case 10:
                stateTxt = "审核通过";
                break;
            case 2:
                stateTxt = "被驳回";
                break;
            case 3:
                stateTxt = "已下架";
                break;
            default:
                break;
        }
        return stateTxt;
    }

    /**
     * Image counterpart of getUploadState; any state other than 10, 2 and 3 gets the state0 image.
     */
    public int getUploadStateRes() {
        if (state == 10) {
            return R.mipmap.material_update_state10;
        }
        if (state == 2) {
            return R.mipmap.material_update_state2;
        }
        if (state == 3) {
            return R.mipmap.material_update_state3;
        }
        return R.mipmap.material_update_state0;
    }

    /**
     * type 2 is video; type 1 is split by resType into GIF or image; other types return resType
     * unchanged, which may be null.
     */
    @Nullable
    public String getTypeName() {
        if (type == 2) {
            return "视频";
        }
        if (type == 1) {
            if (isGif()) {
                return "GIF";
            }
            return "图片";
        }
        return resType;
    }

    public boolean isGif() {
        return "gif".equalsIgnoreCase(resType);
    }

    public boolean isBuy() {
        return buy == 1;
    }

    public boolean isCollect() {
        return collect == 1;
    }

    public boolean isShowErrReason() {
        return state == 2 || state == 3;
    }

    public boolean isCanDown() {
        return state == 10;
    }

    /**
     * getReason guards against a null reason; only take-downs whose reason contains the
     * self-removal text count, while isDelete1 accepts any state 3.
     */
    public boolean isDelete() {
        return state == 3 && getReason().contains("用户自主下架");
    }

    public boolean isDelete1() {
        return state == 3;
    }

    /**
     * The last four entries are the state codes tested above, written as strings.
     */
    public static String[] mStates = new String[]{"", "10", "1", "2", "3"};

    /**
     * Follows the same branch order as getVipRes but returns text, and every result ends with the
     * "素材" suffix; e.g. a personal vip 5 item with coin 20 and price 0 gives "金币素材".
     */
    @Nullable
    public String getMemberTypeName() {
        String typeName = "免费";
        /** 0正常 1会员 3金币 4超级会员 5创作者 6合伙人*/
        if (vip == 1) {
            typeName = "普通会员";
        } else if (vip == 4) {
            typeName = "超级会员";
        } else if (vip == 3) {
            typeName = "金币";
        } else if (vip == 5) {
            if (isTeam()) {
                if (member == 1) {
                    typeName = "普通会员";
                } else if (member == 4) {
                    typeName = "超级会员";
                } else if (member == 6) {
                    typeName = "运营商";
                } else {
                    typeName = "全部会员";
                }
            } else {
                if (getCoinResConfig().isRmb()) {
                    typeName = "付费";
                } else if (getCoinResConfig().isCoin()) {
                    typeName = "金币";
                } else {
                    typeName = "免费";
                }
            }
        } else if (vip == 6) {
            typeName = "运营商";
        }
        return typeName + "素材";
    }

    /**
     * Mirrors getVipRes branch for branch, using the larger preview images.
     */
    public int getVipResPreview() {
        if (vip == 1) {
            return R.mipmap.vip_5;
        } else if (vip == 4) {
            return R.mipmap.svip_1;
        } else if (vip == 3) {
            return R.mipmap.material_flag_coin1;
        } else if (vip == 5) {
            if (isTeam()) {
                if (member == 1) {
                    return R.mipmap.vip_5;
                } else if (member == 4) {
                    return R.mipmap.svip_1;
                } else if (member == 6) {
                    return R.mipmap.vip_14_3;
                }
                return R.mipmap.transparent;
            } else {
                if (getCoinResConfig().isRmb()) {
                    return R.mipmap.material_flag_rmb1;
                }
                if (getCoinResConfig().isCoin()) {
                    return R.mipmap.material_flag_coin1;
                }
                return R.mipmap.transparent;
            }
        } else if (vip == 6) {
            return R.mipmap.vip_14_3;
        }
        return R.mipmap.transparent;
    }

    public boolean isTeam() {
        /** 0个人 1团队*/
        return publishType == 1;
    }

    /**
     * forwardId > 0 here and forwardId == 0 in isForward keep the two cases apart; getForwardRes
     * tests this one first.
     */
    public boolean isForwardRes() {
        return isTeam() && forwardId > 0;
    }

    public boolean isForward() {
        return isTeam() && forward == 1 && forwardId == 0;
    }

    /**
     * Returns a mipmap id for forward items and a transparent drawable shape otherwise.
     */
    public int getForwardRes() {
        if (isForwardRes()) {
            return R.mipmap.item_material_forward1;
        }
        if (isForward()) {
            return R.mipmap.item_material_forward2;
        }
        return R.drawable.shape_transparent;
    }

    public boolean isFollow() {
        return follow == 1;
    }

    public boolean isHideFollow() {
        return follow == -1;
    }

    /**
     * Always returns an empty string, whatever collect holds.
     */
    public String getCollectStr() {
        return "";
    }

    public String getCollectStr2() {
        return isCollect() ? "已收藏" : "收藏";
    }

    public String getDownStr() {
        return getSortTagName1();
    }

    /**
     * Team items show no price; personal items show CoinBean.getAmountStr1, e.g. price 1500 gives
     * "¥" followed by AmountUtils.F2Y(15.0).
     */
    public String getAmountStr2() {
        if (isTeam()) {
            return "";
        }
        return getCoinResConfig().getAmountStr1();
    }

    /**
     * Editable only for a personal item in state 10 whose config has a price and a non-null
     * memberType of 0 or less.
     */
    public boolean isCanEditPrice() {
        if (isTeam()) {
            return false;
        }
        return isCanDown() && getCoinResConfig().isCanEditPrice();
    }

    /**
     * Price settings for a personal item; price and coin are each tested with > 0, a price wins
     * over coin in every display method, and a config with both at 0 is free.
     */
    @Keep
    public static class CoinBean {
        public int showCoin;
        public int showPrice;
        public int price;
        public int coin;
        public String systemType;
        public String createOn;
        public String updateOn;
        /**
         * Boxed and may be null; isCanEditPrice checks for null before unboxing.
         */
        public Integer memberType;
        public int state;

        public int getCoin() {
            return coin;
        }

        /**
         * price is in hundredths; dividing by 100.00 gives a double before formatting, e.g. 1999
         * becomes 19.99, and AmountUtils.F2Y produces the text.
         */
        public String getPriceStr() {
            return AmountUtils.F2Y(price / 100.00);
        }

        public String getCreateOn() {
            if (this.createOn == null) {
                return "";
            }
            return createOn;
        }

        public String getSystemType() {
            return systemType;
        }

        public boolean isCanEditPrice() {
            return price > 0 && memberType != null && memberType <= 0;
        }

        public boolean isRmb() {
            return price > 0;
        }

        public boolean isCoin() {
            return coin > 0;
        }

        public boolean isFree() {
            return !isRmb() && !isCoin();
        }

        /**
         * Unlike getAmountStr1, this has no free case: without a price it reports the coin count,
         * so 0 gives "0个金币".
         */
        public String getAmountStr() {
            if (isRmb()) {
                return getPriceStr() + "元";
            }
            return coin + "个金币";
        }

        public String getAmountStr1() {
            if (isRmb()) {
                return "¥" + getPriceStr();
            }
            if (isCoin()) {
                return coin + "金币";
            }
            return "免费";
        }
    }

    /**
     * resConfig prints through Object.toString because CoinBean has no toString override; fields
     * such as fileSize and member are not included.
     */
    @Override
    public String toString() {
        return "MaterialBean{" +
                "isSelect=" + isSelect +
                ", localPath='" + localPath + '\'' +
                ", id='" + id + '\'' +
                ", cid='" + cid + '\'' +
                ", duration=" + duration +
                ", pid=" + pid +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", preview='" + preview + '\'' +
                ", url='" + url + '\'' +
                ", info='" + info + '\'' +
                ", vip=" + vip +
                ", vipcost=" + vipcost +
                ", time='" + time + '\'' +
                ", cidName='" + cidName + '\'' +
                ", tag='" + tag + '\'' +
                ", comment='" + comment + '\'' +
                ", isLocal=" + isLocal +
                ", resType='" + resType + '\'' +
                ", platform='" + platform + '\'' +
                ", creatorId='" + creatorId + '\'' +
                ", creatorAvatar='" + creatorAvatar + '\'' +
                ", creatorName='" + creatorName + '\'' +
                ", creatorPhone='" + creatorPhone + '\'' +
                ", reason='" + reason + '\'' +
                ", state=" + state +
                ", sortTag='" + sortTag + '\'' +
                ", buy=" + buy +
                ", size=" + size +
                ", collect=" + collect +
                ", resConfig=" + resConfig +
                '}';
    }
}
