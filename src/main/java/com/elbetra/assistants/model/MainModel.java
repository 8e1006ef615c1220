/*
 * Starts the app's models and tidies the local database. initModel stores screen size and center
 * in MyApp statics, starts the app, opens the database and can prefetch material lists. It then
 * sets up the video player and initializes the login-out, background, music, payment,
 * live-broadcast and app-config models. initUserData uses one IO-pool task to delete records whose
 * files are gone and to run a one-time migration gated by the checkSort preference, while the
 * upload rule fetch starts on the calling thread.
 */
package com.elbetra.assistants.model;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.AnchorTextEntity;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.model.sq.enity.ProductEntity;
import com.elbetra.assistants.model.sq.enity.ShootBgEntity;
import com.elbetra.assistants.model.sq.enity.TextEntity;
import com.elbetra.assistants.ui.live.audio.LiveMusicModel;
import com.elbetra.assistants.ui.live.model.LiveBgModel;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.ui.material.upload.MaterialUploadModel;
import com.elbetra.assistants.ui.mine.membercenter.GooglePayModel;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.SingleLoginModel;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.hjq.device.compat.DeviceBrand;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

public class MainModel {

  /**
   * Component names of Android's software H.264 encoders: the Codec2 one and the older OMX one.
   */
  public static final String ANDROID_MP4_ENCODER = "c2.android.avc.encoder";
  public static final String GOOGLE_MP4_ENCODER = "OMX.google.h264.encoder";


  public static void initModel(boolean isOpenActivity) {
    MyApp.sScreenWidth = ScreenUtils.getScreenWidth();
    MyApp.sScreenHeight = ScreenUtils.getScreenHeight();
    // Float division keeps the fraction: a 1080 x 2400 screen gives 1080f / 2400 = 0.45. The
    // center comes from integer halving, here (540, 1200), so an odd size drops the half pixel.
    MyApp.sRatio = MyApp.sScreenWidth * 1.f / MyApp.sScreenHeight;
    MyApp.centerPoint.set(MyApp.sScreenWidth / 2, MyApp.sScreenHeight / 2);
    LogUtils.i("app screen width:height " + MyApp.sScreenWidth + " : " + MyApp.sScreenHeight + " , " + MyApp.sScreenWidth * 1.f / MyApp.sScreenHeight + " , " + LiveModel.dp1);
    MyApp.getInstance().start();
    // A login saved by an earlier run opens that user's database here, as LoginModel does at login.
    SQLiteModel.getInstance().init(MyApp.getContext());
    if (isOpenActivity) {
      // Material prefetch happens only when the caller asks for it, and isLoad false is passed
      // through to getMaterialType.
      checkMaterType(false);
    }
    PlayerFactory.setPlayManager(SystemPlayerManager.class);
    GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
    SingleLoginModel.startLoginOut();
    // Tags crash reports at startup with the phone stored in UserInfo, as getUserInfo does after a
    // fresh login.
    CrashReport.setUserId(UserInfo.getUserPhone());
    LiveBgModel.initDefaultBgFile();
    LiveMusicModel.initDefaultFile();
    GooglePayModel.INSTANCE.init(MyApp.getContext());
    LoginManager.getInstance().getDouYinModel().initLiveBroadcast();
    AppConfigModel.checkApp();
    checkFile();
  }

  private static void checkFile() {
    ThreadUtils.getIoPool().execute(() -> {});
  }

  /**
   * 检查素材类型
   */
  public static void checkMaterType(boolean isLoad) {
    // Loads the categories under the fixed tag, then requests page 1 of each category's list. No
    // callback is passed, so nothing comes back here.
    MaterialModel.getMaterialType("Lmzs-Beauty2", isLoad, new MaterialModel.ILoadMaterialCallBack() {
      @Override public void load(List<MaterialBean> list) {
        for (MaterialBean i : list) {
          MaterialModel.getMaterialList(1, i.getTag(), null);
        }
      }
    });
  }


  //定义当前tab的项
  public static int sMainTab = 0;
  /**
   * Values for sMainTab, which starts at TAB_HOME.
   */
  public static final int TAB_HOME = 0, TAB_SHUCAI = 1, TAB_UPLOAD = 2, TAB_STUDY = 3, TAB_ME = 4;

  /**
   * 初始化用户数据
   */
  public static void initUserData() {
    // One IO task runs the three checks in order, so the missing-file cleanup finishes before the
    // migration reads the tables.
    ThreadUtils.getIoPool().execute(() -> {
      checkEmptyData();
      checkDbVersion();
      checkSp();
    });
    try {
      // Runs on the calling thread, alongside the IO task. An exception thrown while starting it
      // is logged and does not stop startup.
      MaterialUploadModel.INSTANCE.getRule(() -> null);
    } catch (Exception e) {
      LogUtils.e(e.getMessage());
    }
  }

  private static void checkSp() {
  }

  private static void checkDbVersion() {

    // Migration gate: a stored value above 6 means the migration already ran. The last step writes
    // 7, so it runs once, unless a step throws before that write, in which case it runs again on
    // the next start.
    if (SpUtils.getSp().getInt(SQ_SORT_KEY) > 6) {
      return;
    }

    LiveMusicModel.initDefaultFile();
    List<BgEntity> allBgs = SQLiteModel.getInstance().getBgGroups(1);
    for (BgEntity b : allBgs) {
      List<BgEntity> bgs = SQLiteModel.getInstance().getBgsFromGroupId(b.groupId);
      // Only groups flagged isRecord from getBgGroups(1) are rewritten. Each background gets
      // editType 1 if original, else 0. Its original field becomes 3, 1, 2 or 0, checked as
      // original, net module, then local module, and the flags are read before the field is
      // overwritten.
      if (b.isRecord) {
        for (BgEntity b1 : bgs) {
          b1.editType = b1.isOriginal() ? 1 : 0;
          if (b1.isOriginal()) {
            b1.original = 3;
          } else if (b1.isNetModule()) {
            b1.original = 1;
          } else if (b1.isLocalModule()) {
            b1.original = 2;
          } else {
            b1.original = 0;
          }
          SQLiteModel.getInstance().add(b1);
        }
      }
    }

    List<LayerEntity> videoLayers =
        SQLiteModel.getInstance().getLayerByParentId("shoot_tx_parent_id");
    if (videoLayers != null && !videoLayers.isEmpty()) {
      for (LayerEntity e : videoLayers) {
        // Moves these layers from the shoot_tx parent to the shoot_gj parent.
        e.setParentId("shoot_gj_parent_id");
        SQLiteModel.getInstance().add(e);
      }
    }

    LiveMusicModel.initDefaultFile();
    LayerEntity entity = SQLiteModel.getInstance().getLayerById("music0");
    // Created only when missing. The default music added below is parented to this music0 layer.
    if (entity == null) {
      entity = new LayerEntity();
      entity.setLayerId("music0");
      entity.setParentId("lm_music_000");
      entity.setCreateTime(System.currentTimeMillis());
      entity.name = "默认音乐";
      SQLiteModel.getInstance().add(entity);
    }

    List<LayerEntity> svgLayers = SQLiteModel.getInstance().getLayerByType(8);
    if (svgLayers != null && !svgLayers.isEmpty()) {
      for (LayerEntity e : svgLayers) {
        // Only type-8 layers under the old svga parent are moved; other layers of that type keep
        // their parent.
        if (e.getParentId().equals("Lmzs-svga")) {
          e.setParentId("svg_default_cate");
          SQLiteModel.getInstance().add(e);
        }
      }
    }

    LayerEntity defaultMusicEntity =
        SQLiteModel.getInstance().getLayerById(LiveMusicModel.defaultMusicId);
    if (defaultMusicEntity == null) {
      defaultMusicEntity = LiveMusicModel.getDefaultEntity();
      defaultMusicEntity.setParentId("music0");
      SQLiteModel.getInstance().add(defaultMusicEntity);
    }

    // Every font row is reparented to live_font, whatever its old parent.
    List<TextEntity> allFonts = SQLiteModel.getInstance().getAllFonts();
    for (TextEntity t : allFonts) {
      t.setParentId("live_font");
      SQLiteModel.getInstance().add(t);
    }

    List<AnchorTextEntity> anchorTextEntities =
        SQLiteModel.getInstance().getAnchorTextList("anchor_text_parent_id");
    // Seeds one default anchor text when that parent has none.
    if (anchorTextEntities.isEmpty()) {
      AnchorTextEntity anchorTextEntity = AnchorTextEntity.createAnchorDefault();
      SQLiteModel.getInstance().add(anchorTextEntity);
    }

    if (DeviceBrand.isXiaoMi()) {
      // On this brand the migration sets the shoot encode type to 1.
      LiveModel.getToggleConfig().setShootEncodeType(1);
    }

    SpUtils.getSp().put(SQ_SORT_KEY, 7);
  }

  /**
   * Preference key for the migration level, read and written by checkDbVersion.
   */
  public static final String SQ_SORT_KEY = "checkSort";

  public static void checkEmptyData() {
    long start = System.currentTimeMillis();
    //BG
    List<BgEntity> bgList = SQLiteModel.getInstance().getAllBgs();
    for (BgEntity b : bgList) {
      // Rows whose file no longer exists are deleted.
      if (!FileConfig.isFileExists(b.getPath())) {
        SQLiteModel.getInstance().delete(b, false);
      }
    }

    //SHOOT
    List<ShootBgEntity> shootBgList = SQLiteModel.getInstance().getShootBgs();
    for (ShootBgEntity b : shootBgList) {
      if (!FileConfig.isFileExists(b.getPath())) {
        SQLiteModel.getInstance().delete(b);
      }
    }

    //AD
    List<ProductEntity> adList = SQLiteModel.getInstance().getAllProductBean();
    for (ProductEntity b : adList) {
      // Image products survive only if their file exists. Video products are deleted whether or
      // not their file exists.
      if (!b.isVideo) {
        if (!FileConfig.isFileExists(b.getPath())) {
          SQLiteModel.getInstance().delete(b);
        }
      } else {
        SQLiteModel.getInstance().delete(b);
      }
    }

    //LivePage
    SQLiteModel.getInstance().getAllBgBindLayer();

    List<LayerEntity> musicList =
        SQLiteModel.getInstance().getLayerByParentId("music0");
    for (LayerEntity b : musicList) {
      if (!FileConfig.isFileExists(b.getPath())) {
        SQLiteModel.getInstance().delete(b);
      }
    }

    // Non-VIP users with no font under live_font get one default font, switched on.
    if (UserInfo.isNotVip()) {
      if (SQLiteModel.getInstance().getFontsByParentId("live_font").isEmpty()) {
        TextEntity fontEntity = TextEntity.createFontEntity();
        fontEntity.isToggle = true;
        SQLiteModel.getInstance().add(fontEntity);
      }
    }
    long end = System.currentTimeMillis();
    LogUtils.i("checkEmptyData time : " + (end - start));
  }
}
