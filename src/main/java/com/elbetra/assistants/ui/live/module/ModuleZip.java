/*
 * Exports a group of background scenes, with their layers, ad products, motion paths, colour and
 * sport data, as a password-protected zip, and imports such a zip back into the local database.
 * Export builds a ModuleBean tree from database entities. Each local media file is copied into the
 * temp dir and its path is rewritten as a "file/<name>" entry. The tree is then written as JSON,
 * the copies and the JSON are zipped, and the copies are deleted. Import extracts every entry,
 * reads the JSON, and turns each layer bean back into entities, mapping "file/..." names to
 * extracted paths. Both directions share mFilePaths and the isZip flag, and coordinates are
 * converted between this screen and a fixed 1080x1920 template space.
 */
package com.elbetra.assistants.ui.live.module;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.LiveBgConfigBean;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.bean.ModuleBean;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.BgBindLayerEntity;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.model.sq.enity.ColorEntity;
import com.elbetra.assistants.model.sq.enity.ColorLinkBgEntity;
import com.elbetra.assistants.model.sq.enity.LayerAnimEntity;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.model.sq.enity.PhantomEntity;
import com.elbetra.assistants.model.sq.enity.PhantomLinkBgEntity;
import com.elbetra.assistants.model.sq.enity.ProductEntity;
import com.elbetra.assistants.model.sq.enity.SportEntity;
import com.elbetra.assistants.model.sq.enity.SportLinkBgEntity;
import com.elbetra.assistants.model.sq.enity.TextEntity;
import com.elbetra.assistants.ui.live.color.ColorModel;
import com.elbetra.assistants.ui.live.phantom.PhantomModel;
import com.elbetra.assistants.ui.live.sport.SportModel;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.ui.material.choice.DownloadHelper;
import com.elbetra.assistants.utils.AesUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.MD5Util;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.zenbetix.netty.chat.JsonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.jetbrains.annotations.NotNull;

/**
 * 模板的打包与解压
 */
public class ModuleZip {

    public final static String MOBULE_NAME = "lmzs-module.zip";
    /**
     * Prefix of the exported zip name, and the name of the folder under the module dir that
     * imports extract into.
     */
    public final static String MOBULE = "lmzs-module";
    /**
     * Together with MOBULE1, input to the archive password derivation in onShareModule and
     * onUnZipModule; both sides must derive it from the same values or import cannot open an
     * exported file.
     */
    public final static String MOBULE2 = "lmzs-version-459119626";
    public final static String MOBULE1 = "lmzs-module-952736";
    /**
     * Entry name of the JSON config at the archive root; import reads it back through mFilePaths
     * under exactly this key.
     */
    public final static String CONFIG_NAME = "module_version.json";
    /**
     * Substring used to recognise the config file among the files being zipped, so that it is
     * stored at the root and not under "file/".
     */
    public final static String CONFIG_NAME1 = "module_version";
    /**
     * During export, maps each source path (or the CONFIG_NAME key, or a thumbnail's own path) to
     * the file that goes into the zip; every value is zipped and then deleted. During import, maps
     * each entry name such as "file/x.png" to its extracted path. Both flows clear it, so an
     * export and an import on one instance must not overlap.
     */
    private final Map<String, String> mFilePaths = new HashMap<>();
    /**
     * Distinct existing local paths collected by getFileSizeBytes; a set, so a file shared by
     * several layers is counted once.
     */
    private final Set<String> mTempPaths = new HashSet<>();
    /**
     * Set while an export runs; a second onShareModule call made meanwhile returns without doing
     * anything.
     */
    private final AtomicBoolean isShare = new AtomicBoolean();
    /**
     * Set while zipping during export and for the whole import. Clearing it stops the export
     * progress watcher loop, and while it is set onUnZipModule returns early.
     */
    private final AtomicBoolean isZip = new AtomicBoolean();
    /**
     * Template space that every exported coordinate is expressed in, and the size written into the
     * config.
     */
    private final int moduleWidth = 1080;
    private final int moduleHeight = 1920;
    private final float moduleRatio = 1080f / 1920f;
    /**
     * Screen size read once when the instance is created; every conversion below uses these
     * values, not the current screen.
     */
    private final float screenWidth = MyApp.sScreenWidth;
    private final float screenHeight = MyApp.sScreenHeight;
    /**
     * Width a 9:16 frame would have at this screen's height. Example: a 1080x2160 screen gives
     * 2160 * 0.5625 = 1215.
     */
    private final float fullWidth = screenHeight * moduleRatio;
    private long totalLength = 0;
    /**
     * Half the horizontal overflow of that frame over the real screen, added to x before scaling
     * on export. With the example above, (1215 - 1080) / 2 = 67.5, so a centre at 540 becomes (540
     * + 67.5) * 1920 / 2160 = 540.
     */
    private float diffWidth = (fullWidth - screenWidth) / 2f;
    /**
     * Factor from screen pixels to template pixels. For a 2160-high screen it is 1920 / 2160 ≈
     * 0.889, so a layer 300 wide exports as about 266.7.
     */
    private float scaleReduceRatio = moduleHeight / screenHeight;
    public static String splashModuleZip = "";

    /**
     * Export and import keep separate callbacks, each replaced on every call of its method.
     */
    private ModuleZip.IZipCallBack onZipCallBack;
    private ModuleZip.IZipCallBack onUnZipCallBack;

    /**
     * Sums the sizes of the local media an export of these backgrounds would use: each background
     * file, its ad product files, its layer files and, for preview and SVGA widgets, the file
     * named in the layer's info. Remote and missing paths are ignored, and thumbnails and the
     * config are not counted. The total is kept in a local variable; the totalLength field is
     * untouched.
     */
    public long getFileSizeBytes(@NotNull List<BgEntity> list) {
        mTempPaths.clear();
        for (BgEntity e : list) {
            addPath(e.getPath());
            List<ProductEntity> products = SQLiteModel.getInstance().getAdsFromId(e.getBackgroundId());
            for (ProductEntity b : products) {
                addPath(b.getRealPath());
            }
            List<BgBindLayerEntity> b = SQLiteModel.getInstance().getBgBindLayerEntity(e.getBackgroundId());
            for (BgBindLayerEntity bb : b) {
                addPath(bb.getRealPath());
                // For these two widget types info holds a file path rather than JSON, so that file
                // is counted too.
                if (bb.isZjPre() || bb.isZjSVGA()) {
                    addPath(bb.getInfo());
                }
            }
        }
        long totalLength = 0;
        for (String s : mTempPaths) {
            totalLength += new File(s).length();
        }
        return totalLength;
    }

    /**
     * Same total, formatted by FileConfig.getSize for display.
     */
    public String getFileSize(@NotNull List<BgEntity> list) {
        return FileConfig.getSize(getFileSizeBytes(list));
    }

    /**
     * Keeps a path only if it is non-empty, is not an http URL and names an existing file.
     */
    private void addPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (!TextUtils.isEmpty(path) && !path.startsWith("http")) {
            if (FileConfig.isFileExists(path)) {
                mTempPaths.add(path);
            }
        }
    }

    /**
     * Exports the list as one template zip on an IO pool thread and reports through c: onStart,
     * then progress from a watcher task, then onEnd with the zip path. It does nothing without a
     * callback or while another export runs. All items are treated as one group, whose name and
     * edit type come from the first item.
     */
    public void onShareModule(List<BgEntity> list, ModuleZip.IZipCallBack c) {
        this.onZipCallBack = c;
        if (this.onZipCallBack == null) {
            return;
        }
        if (isShare.get()) {
            return;
        }
        isShare.set(true);
        // Cleared before the beans are built, because the create* helpers fill it with the temp
        // copies that are zipped later.
        mFilePaths.clear();
        ThreadUtils.getIoPool().execute(() -> {
            // An empty list ends the export without calling onStart or onEnd.
            if (list.isEmpty()) {
                isShare.set(false);
                return;
            }
            if (this.onZipCallBack != null) {
                this.onZipCallBack.onStart();
            }
            ModuleBean moduleBean = new ModuleBean();
            // Version string written into the config; import later passes
            // moduleBean.getVersionCode() to addModuleGjData, which compares it with 640.
            moduleBean.version = "8.4.1";
            moduleBean.width = moduleWidth;
            moduleBean.height = moduleHeight;
            List<ModuleBean.ModuleInnerBean> moduleList = new ArrayList<>();
            moduleBean.name = list.get(0).getGroupName();
            moduleBean.editType = list.get(0).editType;
            for (BgEntity e : list) {
                String moduleId = e.getBackgroundId();
                String moduleName = e.getRemarkName();
                ModuleBean.ModuleInnerBean m = new ModuleBean.ModuleInnerBean();
                m.moduleId = moduleId;
                m.name = moduleName;
                List<ModuleBean.LayerBean> list2 = new ArrayList<>();
                // The background is always the first layer, with zIndex 0; the bound layers
                // follow, numbered from 1.
                ModuleBean.LayerBean bg = createBgLayerBean(e);
                list2.add(bg);
                List<ModuleBean.LayerBean> list3 = createLayerBean(e);
                list2.addAll(list3);
                m.layerList = list2;
                m.sportsData = createSportData(e);
                m.colorData = createColorData(e);
                moduleList.add(m);
            }
            moduleBean.moduleList = moduleList;
            // By this point every create* call has copied its files into mFilePaths, so the
            // "file/..." names in the JSON match the copies that are about to be zipped.
            String json = JsonUtils.toJson(moduleBean);
            String configPath = getConfigPath();
            FileIOUtils.writeFileFromString(configPath, json);
            // Registered under CONFIG_NAME so that it is zipped and, like the temp copies, deleted
            // afterwards.
            mFilePaths.put(CONFIG_NAME, configPath);
            // Example: a group named Studio is saved as lmzs-module-Studio.zip in the module dir.
            String zipName = MOBULE + "-" + moduleBean.name;
            String savePath = FileConfig.createSdFilePath(FileConfig.DIR_MODULE, zipName + ".zip");
            File srcFile = new File(savePath);
            // An old archive is removed so that zip4j creates a new file instead of adding entries
            // to the existing one.
            if (srcFile.exists()) {
                srcFile.delete();
            }
            // The password is derived from the two constants through the MD5 and AES helpers;
            // onUnZipModule derives it the same way, so the two places must stay in step.
            String key = MD5Util.string2MD5(MOBULE1);
            String pwd = AesUtils.encrypt(MOBULE2, key);
            isZip.set(true);
            // Progress is measured against the total size of all input files, the config included.
            totalLength = 0;
            Collection<String> values = mFilePaths.values();
            for (String path : values) {
                File file = new File(path);
                totalLength = totalLength + file.length();
            }
            // Watcher task: every 500 ms it compares the growing archive size with that total and
            // reports a percent clamped to 1..100, until the finally block below clears isZip.
            // Since the output is compressed, the reported value need not reach 100 before onEnd.
            ThreadUtils.getIoPool().execute(() -> {
                while (isZip.get()) {
                    try {
                        long size = srcFile.length();
                        // Example: 3 MB written out of 12 MB of input gives 25.
                        int progress = (int) (size * 100 / totalLength);
                        if (this.onZipCallBack != null) {
                            if (progress < 1) {
                                progress = 1;
                            }
                            if (progress > 100) {
                                progress = 100;
                            }
                            this.onZipCallBack.onProgress(progress);
                        }
                        Thread.sleep(500);
                    } catch (InterruptedException ex3) {
                        ex3.printStackTrace();
                    }
                }
            });

            // A failure on one file is logged and marks the result as failed, but the remaining
            // files are still added.
            boolean isSuccess = true;
            char[] cs = pwd.toCharArray();
            // The password given here is what encrypts every entry added with parameters that
            // enable encryption.
            ZipFile zipFile = new ZipFile(srcFile, cs);

            // One parameters object is reused; only the entry name changes per file.
            ZipParameters parameters = getZipParameters();
            try {
                for (String path : mFilePaths.values()) {
                    try {
                        File file = new File(path);
                        String n = file.getName();
                        // The config goes to the archive root, where the importer reads it by
                        // CONFIG_NAME. Everything else goes under "file/". Temp copies have
                        // generated names, so they never match the config name.
                        if (n.contains(CONFIG_NAME1)) {
                            parameters.setFileNameInZip(n);
                        } else {
                            parameters.setFileNameInZip("file/" + n);
                        }
                        zipFile.addFile(file, parameters);
                    } catch (Exception ex) {
                        isSuccess = false;
                        ex.printStackTrace();
                        LogUtils.e("onBackupData err file : " + path + " , " + ex.getMessage());
                    }
                }
            } catch (Exception ex2) {
                ex2.printStackTrace();
                isSuccess = false;
                LogUtils.e("share err : " + isSuccess + " , " + ex2.getMessage());
            } finally {
                try {
                    zipFile.close();
                } catch (Exception ex4) {
                    ex4.printStackTrace();
                    LogUtils.e("share err: " + isSuccess + " , " + ex4.getMessage());
                }
                // The config, temp copies and thumbnails are deleted whether or not zipping
                // succeeded; source files appear only as keys, so they are left in place.
                for (String path : mFilePaths.values()) {
                    FileUtils.delete(path);
                }
                // Stops the watcher loop.
                isZip.set(false);
            }

            // onEnd always reports the saved path with the same message; isSuccess tells the
            // caller whether every file was added.
            if (this.onZipCallBack != null) {
                this.onZipCallBack.onEnd(isSuccess, "保存成功", savePath);
                isShare.set(false);
            }

        });
    }

    /**
     * Deflate at normal level with standard zip encryption; the password itself is supplied to the
     * ZipFile constructor.
     */
    public ZipParameters getZipParameters() {
        ZipParameters parameters = new ZipParameters();
        parameters.setCompressionMethod(CompressionMethod.DEFLATE);
        parameters.setCompressionLevel(CompressionLevel.NORMAL);
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        return parameters;
    }

    /**
     * Written in the module dir under CONFIG_NAME, so its file name contains CONFIG_NAME1 and it
     * lands at the archive root.
     */
    private String getConfigPath() {
        return FileConfig.createSdFilePath(FileConfig.DIR_MODULE, CONFIG_NAME);
    }

    /**
     * Builds the sport motion of a background. The linked sport entity gives the name, loop flag,
     * thumbnail (copied into the zip) and id, and its child entities become points. Returns null
     * when there is no link, no sport entity, or no child points.
     */
    private ModuleBean.SportBean createSportData(BgEntity e) {
        SportLinkBgEntity linkBgEntity = SQLiteModel.getInstance().getSportLinkBgEntity(e.getBackgroundId());
        if (linkBgEntity == null) {
            LogUtils.i("createSportData linkBgEntity is null ");
            return null;
        }
        String sportId = linkBgEntity.getSportId();
        SportEntity s = SportModel.Companion.getSportEntity(sportId);

        if (s == null) {
            LogUtils.i("createSportData SportEntity is null ");
            return null;
        }
        ModuleBean.SportBean b = new ModuleBean.SportBean();
        b.isLoop = s.isLoop;
        b.thumUrl = getZipChildFilePath(s.getPath());
        b.name = s.getName();
        b.layerId = s.getSportId();

        List<ModuleBean.SportPointBean> pointList = new ArrayList<>();
        List<SportEntity> sportList = SQLiteModel.getInstance().getSportEntityByParentId(sportId);
        if (sportList.isEmpty()) {
            return null;
        }
        for (SportEntity s1 : sportList) {
            ModuleBean.SportPointBean b1 = new ModuleBean.SportPointBean();
            // x is shifted by half the screen width and not scaled; y is shifted by half the
            // screen height and scaled to the template, and import undoes both. Example on a
            // 1080x2160 screen: centerY -100 becomes (-100 + 1080) * 0.889 ≈ 871.
            b1.centerX = s1.centerX + screenWidth / 2f;
            b1.centerY = (s1.centerY + screenHeight / 2f) * scaleReduceRatio;
            // Stored alpha is a percent and is exported as a fraction, so 80 becomes 0.8.
            b1.alphaValue = s1.alpha / 100f;
            b1.scale = s1.scale;
            b1.duration = s1.duration;
            b1.rotation = s1.rotation;
            b1.pointIndex = s1.position;
            pointList.add(b1);
        }
        b.pointList = pointList;
        return b;
    }

    /**
     * Copies the five colour adjustment values of the colour linked to the background; returns
     * null when either the link or the colour entity is missing.
     */
    private ModuleBean.ColorBean createColorData(BgEntity e) {
        ColorLinkBgEntity e1 = SQLiteModel.getInstance().getColorLinkBgEntity(e.getBackgroundId());
        if (e1 == null) {
            LogUtils.i("createSportData linkBgEntity is null ");
            return null;
        }
        String colorId = e1.getColorId();
        ColorEntity e2 = SQLiteModel.getInstance().getColorEntity(colorId);

        if (e2 == null) {
            LogUtils.i("createSportData SportEntity is null ");
            return null;
        }
        ModuleBean.ColorBean b = new ModuleBean.ColorBean();
        b.name = e2.getName();
        b.layerId = colorId;
        b.sewenValue = e2.getSewenValue();
        b.baoheduValue = e2.getBaoheduValue();
        b.sediaoValue = e2.getSediaoValue();
        b.duibiduValue = e2.getDuibiduValue();
        b.liangduValue = e2.getLiangduValue();
        return b;
    }

    /**
     * Turns each bound layer into a LayerBean, with zIndex counting from 1 in query order. The
     * first matching type check decides the layerType code and which data field is filled. A layer
     * that matches no check is still added, with only the common fields set. Video, image and
     * widget types also lift their thumbnail entry onto the layer itself.
     */
    private List<ModuleBean.LayerBean> createLayerBean(BgEntity e) {
        List<BgBindLayerEntity> entities = SQLiteModel.getInstance().getBgBindLayerEntity(e.getBackgroundId());
        List<ModuleBean.LayerBean> list = new ArrayList<>();
        int zIndex = 1;
        for (BgBindLayerEntity b : entities) {
            ModuleBean.LayerBean l = new ModuleBean.LayerBean();
            l.zIndex = zIndex;
            // Empty by default; only the types below that produce a thumbnail overwrite it.
            l.thumUrl = "";
            l.hidden = !b.isShow;
            l.lock = b.isLock;
            l.name = b.getName();
            // Export codes: 0 background, 1 multi, 2 camera, 3 video or image, 4 clock, 5 SVGA, 6
            // preview, 7 text, 8 anchor, 9 game.
            if (b.isMulti()) {
                l.layerType = 1;
                l.jiweiData = createJiWeiData(b);
            } else if (b.isAnchor()) {
                l.layerType = 8;
                l.anchorData = createAnchorData(b);
            } else if (b.isGame()) {
                l.layerType = 9;
                l.gameData = createGameData(b);
            } else if (b.isCamera()) {
                l.layerType = 2;
                // Camera data comes from the background's live settings and phantom link, not from
                // the bound layer.
                l.manData = createManData(e);
            } else if (b.isGJOrTx()) {
                l.layerType = 3;
                l.gjData = createGjData(b, e);
                l.thumUrl = l.getGjData().getThumUrl();
            } else if (b.isZjClock()) {
                l.layerType = 4;
                l.clockData = createZj(b, e);
                l.thumUrl = l.clockData.getThumUrl();
            } else if (b.isZjPre()) {
                l.layerType = 6;
                l.ctpData = createZj(b, e);
                l.thumUrl = l.ctpData.getThumUrl();
            } else if (b.isZjSVGA()) {
                l.layerType = 5;
                l.svgaData = createZj(b, e);
                l.thumUrl = l.svgaData.getThumUrl();
            } else if (b.isFont()) {
                l.layerType = 7;
                l.zimuData = createZimuData(b.getInfo());
            }
            list.add(l);
            zIndex++;
        }
        return list;
    }

    /**
     * Maps only geometry to template space. No layerId is written, so on import the layer gets the
     * current time as its id.
     */
    private ModuleBean.LayerInnerBean createAnchorData(BgBindLayerEntity b) {
        ModuleBean.LayerInnerBean l = new ModuleBean.LayerInnerBean();
        l.width = b.width * scaleReduceRatio;
        l.height = b.height * scaleReduceRatio;
        l.centerX = (b.centerX + diffWidth) * scaleReduceRatio;
        l.centerY = b.centerY * scaleReduceRatio;
        l.rotation = b.rotation;
        return l;
    }

    /**
     * Same geometry-only mapping as createAnchorData, stored in gameData.
     */
    private ModuleBean.LayerInnerBean createGameData(BgBindLayerEntity b) {
        ModuleBean.LayerInnerBean l = new ModuleBean.LayerInnerBean();
        l.width = b.width * scaleReduceRatio;
        l.height = b.height * scaleReduceRatio;
        l.centerX = (b.centerX + diffWidth) * scaleReduceRatio;
        l.centerY = b.centerY * scaleReduceRatio;
        l.rotation = b.rotation;
        return l;
    }

    /**
     * Parses the layer's info JSON as text settings and halves the size for the template;
     * addModuleZimuData doubles it back. When parsing yields null, zimuData stays null and import
     * skips the layer.
     */
    private ZimuBean createZimuData(String info) {
        TextEntity textEntity = JsonUtils.fromJson(info, TextEntity.class);
        if (textEntity == null) {
            return null;
        }
        textEntity.textSize = textEntity.textSize / 2;
        ZimuBean zimuBean = new ZimuBean();
        zimuBean.copy1(textEntity);
        zimuBean.layerId = textEntity.getTextId();
        return zimuBean;
    }

    /**
     * Shared by clock, preview and SVGA widgets. Geometry is converted to template space, and the
     * thumbnail is either a URL kept as is or a copied file entry. Timing values are divided by
     * 10, so animTime 15 becomes 1.5; import multiplies them by 10 again.
     */
    private ModuleBean.LayerInnerBean createZj(BgBindLayerEntity b, BgEntity e) {
        ModuleBean.LayerInnerBean l = new ModuleBean.LayerInnerBean();
        l.layerId = b.getLayerId();
        l.width = b.width * scaleReduceRatio;
        l.height = b.height * scaleReduceRatio;
        l.centerX = (b.centerX + diffWidth) * scaleReduceRatio;
        l.centerY = b.centerY * scaleReduceRatio;
        l.rotation = b.rotation;
        l.isLoop = b.isLoop();
        l.loop1 = b.loop1;
        l.isSvgaLoop = b.isLoop();
        l.volume = b.getVolume();
        l.isContinue = b.isContinue;
        String realPath = b.getRealPath();
        // Expects getRealPath to be non-null for widget layers.
        if (realPath.startsWith("http")) {
            l.thumUrl = realPath;
        } else {
            l.thumUrl = getZipChildFilePath(realPath);
        }

        String path = "";
        // A clock keeps its info text. Preview and SVGA widgets hold a file path in info, which is
        // copied and exported as url, with info left empty.
        if (b.isZjClock()) {
            l.info = b.getInfo();
        } else if (b.isZjPre()) {
            path = getZipChildFilePath(b.getInfo());
            l.info = "";
        } else {
            path = getZipChildFilePath(b.getInfo());
            l.info = "";
        }
        l.url = path;
        l.name = b.getName();
        l.anim = b.getAnimIndex();
        l.animDuration = b.getAnimTime() / 10f;
        l.delayTime = b.delayTime / 10f;

        // locusId only marks that the layer is in the background's animation path list. Import
        // checks it for being non-empty and adds the new layer id to the new background's list.
        boolean contains = e.getLayerAnimList().contains(b.getLayerId());
        l.locusId = contains ? e.getBackgroundId() : "";
        return l;
    }

    /**
     * Exports a video or image layer. Media and thumbnail entries come from
     * getZipChildFileAndThumPaths and geometry is converted to template space. Chroma-key
     * settings, loop, volume, animation, alpha and delay are copied, and fileType is 1 when isTx
     * holds, else 0.
     */
    private ModuleBean.LayerInnerBean createGjData(BgBindLayerEntity b, BgEntity e) {
        String[] paths = getZipChildFileAndThumPaths(b.getRealPath());
        ModuleBean.LayerInnerBean l = new ModuleBean.LayerInnerBean();
        l.layerId = b.getLayerId();
        l.width = b.width * scaleReduceRatio;
        l.height = b.height * scaleReduceRatio;
        l.centerX = (b.centerX + diffWidth) * scaleReduceRatio;
        l.centerY = b.centerY * scaleReduceRatio;
        l.rotation = b.rotation;
        l.mattingColor = b.cutout;
        l.greenIntensity = b.greenIntensity;
        l.greenSpill = b.greenSpill;
        l.greenSmooth = b.greenSmooth;
        l.redIntensity = b.redIntensity;
        l.redSpill = b.redSpill;
        l.redSmooth = b.redSmooth;
        l.blueIntensity = b.blueIntensity;
        l.blueSpill = b.blueSpill;
        l.blueSmooth = b.blueSmooth;
        // Percent values become fractions: strength 60 exports as 0.6, and import multiplies it by
        // 100.
        l.mattingLev = b.strength / 100f;
        l.mattingGreenMin = b.getGreenMinColor();
        l.mattingGreenMax = b.getGreenMaxColor();
        l.mattingBlueMin = b.getBlueMinColor();
        l.mattingBlueMax = b.getBlueMaxColor();
        l.mattingRedMin = b.getRedMinColor();
        l.mattingRedMax = b.getRedMaxColor();
        l.fileType = b.isTx() ? 1 : 0;

        l.isLoop = b.isLoop();
        l.loop1 = b.loop1;
        l.volume = b.getVolume();
        l.url = paths[0];
        l.thumUrl = paths[1];
        l.info = b.getInfo();
        l.name = b.getName();
        l.anim = b.getAnimIndex();
        l.animDuration = b.getAnimTime() / 10f;
        l.alphaValue = b.alpha / 100f;
        l.delayTime = b.delayTime / 10f;
        l.isContinue = b.isContinue;

        boolean contains = e.getLayerAnimList().contains(b.getLayerId());
        l.locusId = contains ? e.getBackgroundId() : "";
        return l;
    }

    /**
     * Camera settings come from the background's live config, with animation time and delay
     * divided by 10 and alpha turned from a percent into a fraction. When both the phantom link
     * and its entity exist, the phantom is copied field by field as shadowData.
     */
    private ModuleBean.ManBean createManData(BgEntity e) {
        ModuleBean.ManBean l = new ModuleBean.ManBean();
        l.anim = e.getLiveToggle().getCameraAnimIndex();
        l.animDuration = e.getLiveToggle().getCameraAnimTime() / 10f;
        l.delayTime = e.getLiveToggle().getCameraEnterAnimTimeProgress() / 10f;
        l.alpha = e.getLiveToggle().getCameraAlpha() / 100f;
        PhantomLinkBgEntity b = SQLiteModel.getInstance().getPhantomLinkBgEntity(e.getBackgroundId());
        if (b != null) {
            PhantomEntity p = PhantomModel.getPhantomEntity(b.getPhantomId());
            if (p != null) {
                ModuleBean.ManPhantomBean r = new ModuleBean.ManPhantomBean();
                r.layerId = b.getPhantomId();
                r.parentId = p.parentId;
                r.ascIndex = p.ascIndex;
                r.path = p.path;
                r.name = p.name;
                r.createTime = p.createTime;
                r.scale = p.scale;
                r.hMove = p.hMove;
                r.vMove = p.vMove;
                r.front = p.front;
                r.hMirror = p.hMirror;
                r.vMirror = p.vMirror;
                r.origin = p.origin;
                r.alpha = p.alpha;
                r.hAngle = p.hAngle;
                r.vAngle = p.vAngle;
                r.gradualL = p.gradualL;
                r.gradualT = p.gradualT;
                r.gradualR = p.gradualR;
                r.gradualB = p.gradualB;
                l.shadowData = r;
            }
        }
        return l;
    }

    /**
     * Geometry plus chroma-key settings for a multi layer; no layerId, loop or media are exported.
     */
    private ModuleBean.LayerInnerBean createJiWeiData(BgBindLayerEntity b) {
        ModuleBean.LayerInnerBean l = new ModuleBean.LayerInnerBean();
        l.width = b.width * scaleReduceRatio;
        l.height = b.height * scaleReduceRatio;
        l.centerX = (b.centerX + diffWidth) * scaleReduceRatio;
        l.centerY = b.centerY * scaleReduceRatio;
        l.rotation = b.rotation;
        l.mattingColor = b.cutout;
        l.greenIntensity = b.greenIntensity;
        l.greenSpill = b.greenSpill;
        l.greenSmooth = b.greenSmooth;
        l.redIntensity = b.redIntensity;
        l.redSpill = b.redSpill;
        l.redSmooth = b.redSmooth;
        l.blueIntensity = b.blueIntensity;
        l.blueSpill = b.blueSpill;
        l.blueSmooth = b.blueSmooth;
        l.mattingLev = b.strength / 100f;
        l.mattingGreenMin = b.getGreenMinColor();
        l.mattingGreenMax = b.getGreenMaxColor();
        l.mattingBlueMin = b.getBlueMinColor();
        l.mattingBlueMax = b.getBlueMaxColor();
        l.mattingRedMin = b.getRedMinColor();
        l.mattingRedMax = b.getRedMaxColor();
        return l;
    }

    /**
     * Builds the background layer with zIndex 0. Its media file and thumbnail are copied into the
     * zip. Each ad product becomes an xctuData entry with its own copy and thumbnail. The
     * background's animation path entities are converted to template space and stored as
     * guijiData.
     */
    private ModuleBean.LayerBean createBgLayerBean(BgEntity e) {
        String[] paths = getZipChildFileAndThumPaths(e.getPath());
        ModuleBean.LayerBean l = new ModuleBean.LayerBean();
        l.layerType = 0;
        l.name = e.getRemarkName();
        l.thumUrl = paths[1];
        l.zIndex = 0;
        l.hidden = false;
        l.lock = false;
        ModuleBean.LayerInnerBaseBean b = new ModuleBean.LayerInnerBaseBean();
        b.name = e.getRemarkName();
        b.url = paths[0];
        b.thumUrl = paths[1];
        b.fileType = e.isVideo ? 1 : 0;
        b.animDuration = e.getLiveToggle().getBgAnimTime() / 10f;
        b.anim = e.getLiveToggle().getBgAnimIndex();
        b.volume = e.getVolume();
        l.bgData = b;

        List<ModuleBean.LayerInnerBaseBean> list = new ArrayList<>();
        List<ProductEntity> products = SQLiteModel.getInstance().getAdsFromId(e.getBackgroundId());
        // Products are always written with fileType 0.
        for (ProductEntity p : products) {
            ModuleBean.LayerInnerBaseBean b2 = new ModuleBean.LayerInnerBaseBean();
            String[] paths2 = getZipChildFileAndThumPaths(p.getRealPath());
            b2.name = p.getRemarkName();
            b2.url = paths2[0];
            b2.thumUrl = paths2[1];
            b2.fileType = 0;
            list.add(b2);
        }
        l.xctuData = list;

        ModuleBean.GuiJiBean guiJiBean = new ModuleBean.GuiJiBean();
        guiJiBean.isAutoPlay = e.isAutoPlayAnimPath;
        guiJiBean.isLoop = e.isLoopPlayAnimPath;
        List<LayerAnimEntity> animPathList = SQLiteModel.getInstance().getAnimPathEntity(e.getBackgroundId());
        // The loaded path entities are changed in place before being serialised, using the same
        // mapping as the layers.
        if (animPathList != null) {
            for (LayerAnimEntity l1 : animPathList) {
                l1.width = l1.width * scaleReduceRatio;
                l1.height = l1.height * scaleReduceRatio;
                l1.centerX = (l1.centerX + diffWidth) * scaleReduceRatio;
                l1.centerY = l1.centerY * scaleReduceRatio;
            }
        }
        guiJiBean.locusList = animPathList;
        l.guijiData = guiJiBean;
        return l;
    }

    /**
     * Copies a local file into the temp dir once and returns its name inside the zip, "file/<copy
     * name>". Cached copies are keyed by the source file's full path. Empty or http paths are
     * returned unchanged. A missing file, a failed copy or any exception gives "".
     */
    private String getZipChildFilePath(String path) {
        try {
            if (TextUtils.isEmpty(path) || path.startsWith("http")) {
                return path;
            }
            File file = new File(path);
            if (!file.exists()) {
                return "";
            }
            String n = file.getName();
            String copyPath = mFilePaths.get(path);
            if (copyPath != null && copyPath.length() != 0) {
                File file1 = new File(copyPath);
                return "file/" + file1.getName();
            }
            int i = n.lastIndexOf(".");
            // A name without a dot gives a copy with no extension.
            String sub = i >= 0 ? n.substring(i) : "";
            File file1 = FileConfig.createFile(FileConfig.DIR_TEMP, UUID.randomUUID().toString() + sub);
            if (!FileUtils.copy(path, file1.getPath())) return "";
            mFilePaths.put(path, file1.getPath());
            return "file/" + file1.getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns {file entry, thumbnail entry}, both as "file/..." names. The source is copied into
     * the temp dir once, under a random name. The thumbnail is named after the copy, as "<copy
     * base>_thum.png", so a second call for the same source reuses both. The elements stay null
     * for empty, http or missing paths and after an exception.
     */
    private String[] getZipChildFileAndThumPaths(String path) {
        String[] paths = new String[2];
        try {
            if (TextUtils.isEmpty(path) || path.startsWith("http")) {
                return paths;
            }
            File file = new File(path);
            if (!file.exists()) {
                return paths;
            }
            String copyPath = mFilePaths.get(path);
            String time = UUID.randomUUID().toString();
            String n = time + "_thum.png";
            File file1 = null;
            // Example: an earlier copy /temp/ab12.mp4 gives the thumbnail name ab12_thum.png.
            if (copyPath != null && copyPath.length() != 0) {
                int i = copyPath.lastIndexOf(".");
                int i2 = copyPath.lastIndexOf("/");
                String str = copyPath.substring(i2 + 1, i);
                n = str + "_thum.png";
                file1 = new File(copyPath);
            } else {
                int i = path.lastIndexOf(".");
                String str = time + path.substring(i);
                file1 = FileConfig.createFile(FileConfig.DIR_TEMP, str);
                copyPath = file1.getPath();
                FileUtils.copy(path, copyPath);
                mFilePaths.put(path, copyPath);
            }
            String fileName = file1.getName();
            File file2 = FileConfig.createFile(FileConfig.DIR_TEMP, n);
            // A thumbnail is generated only if its file is absent or empty; it is registered under
            // its own path so it is zipped and deleted with the rest.
            if (!file2.exists() || file2.length() == 0) {
                FileConfig.getFileThum(copyPath, file2.getPath());
                mFilePaths.put(file2.getPath(), file2.getPath());
            }
            paths[0] = "file/" + fileName;
            paths[1] = "file/" + n;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("getZipChildFilePath err: " + e.getMessage());
        }
        return paths;
    }


    /**
     * 解压模板包
     */
    public void onUnZipModule(String filePath, ModuleZip.IZipCallBack c) {
        // Default import: type 2, so the backgrounds get moduleType 2 and original 2, and the
        // group uses its own timestamp as groupSelectIndex.
        onUnZipModule(filePath, 2, false, c);
    }

    /**
     * 解压模板包
     */
    public void onUnZipModule(String filePath, int type, boolean isAddBack, ModuleZip.IZipCallBack c) {
        // Extracts the archive into the module folder and imports it on an IO pool thread. type
        // sets each background's moduleType and original. isAddBack gives the new group a
        // groupSelectIndex one below the smallest among existing recorded net-module groups.
        // Returns without any callback when c is null or isZip is set; a missing file reports
        // onEnd(false) at once.
        this.onUnZipCallBack = c;
        //前置拦截
        if (this.onUnZipCallBack == null) {
            return;
        }
        if (!FileUtils.isFileExists(filePath)) {
            if (this.onUnZipCallBack != null) {
                this.onUnZipCallBack.onEnd(false, "文件不存在", filePath);
            }
            return;
        }
        if (isZip.get()) {
            return;
        }
        isZip.set(true);
        ThreadUtils.getIoPool().execute(() -> {
            File srcFile = new File(filePath);
            if (!srcFile.exists() || srcFile.length() == 0) {
                isZip.set(false);
                LogUtils.e("解压失败1 srcFile is null " + filePath);
                if (this.onUnZipCallBack != null) {
                    this.onUnZipCallBack.onEnd(false, "文件不存在", filePath);
                }
                return;
            }
            if (this.onUnZipCallBack != null) {
                this.onUnZipCallBack.onStart();
            }
            // Progress is bytes extracted against the compressed archive size, scaled to 99;
            // well-compressed entries can push it past that, so it is capped at 100. Example: 2 MB
            // extracted from a 4 MB archive gives 49.
            long totalLength = srcFile.length();
            File descFile = FileConfig.getFileDir(FileConfig.DIR_MODULE + "/" + MOBULE);
            LogUtils.i("unZip descFile : " + descFile.getPath());
            // Reset so that it maps entry names to extracted paths for the add* methods.
            mFilePaths.clear();
            long bytesRead = 0;
            String descPath = null;
            ZipFile zipFile = null;
            try {
                // Same derivation as in onShareModule, so only archives made with these constants
                // open.
                String key = MD5Util.string2MD5(MOBULE1);
                String pwd = AesUtils.encrypt(MOBULE2, key);
                ZipInputStream zis = null;
                zipFile = new ZipFile(filePath, pwd.toCharArray());
                List<FileHeader> fileHeaders = zipFile.getFileHeaders();
                // An archive with no entries ends as a failure, with isZip cleared first.
                if (fileHeaders == null || fileHeaders.isEmpty()) {
                    LogUtils.e("fileHeaders isEmpty : ");
                    isZip.set(false);
                    if (this.onUnZipCallBack != null) {
                        LogUtils.e("解压失败2  fileHeaders is null or empty ");
                        this.onUnZipCallBack.onEnd(false, "fileHeaders is null or empty", filePath);
                    }
                    return;
                }
                int size = fileHeaders.size();
                byte[] buffer = new byte[4096];
                LogUtils.i("onUnZip  ZipFile size : " + size);
                int progressTotal = 99;
                descPath = descFile.getPath() + "/";
                // Trailing separator, so that a sibling folder whose name starts with the target's
                // name does not pass the prefix check.
                String canonicalDir = descFile.getCanonicalPath() + File.separator;
                for (FileHeader fileHeader : fileHeaders) {
                    String name = fileHeader.getFileName();
                    String path = descPath + name;
                    // skip entries that would be written outside the target directory
                    if (!new File(path).getCanonicalPath().startsWith(canonicalDir)) {
                        continue;
                    }
                    // Keyed by the entry name exactly as the config refers to files, for example
                    // "file/ab12.png".
                    mFilePaths.put(name, path);
                    // Creates missing parent folders such as file/ before writing.
                    FileUtils.createOrExistsFile(path);
                    zis = zipFile.getInputStream(fileHeader);
                    try (OutputStream outputStream = new FileOutputStream(path)) {
                        int length = 0;
                        while ((length = zis.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, length);
                            bytesRead += length;
                            int progress = (int) (bytesRead * progressTotal / totalLength);
                            if (progress > 100) {
                                progress = 100;
                            }
                            if (this.onUnZipCallBack != null) {
                                this.onUnZipCallBack.onProgress(progress);
                            }
                        }
                        outputStream.flush();
                        outputStream.close();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        LogUtils.e("onUnZip err1 " + e1.getMessage());
                        // Rethrown so that the outer catch reports the whole import as failed.
                        throw e1;
                    }
                }
                zipFile.close();

                // The config entry was stored at the root under CONFIG_NAME, so that name is its
                // key.
                String s = FileIOUtils.readFile2String(mFilePaths.get(CONFIG_NAME));
                ModuleBean moduleBean = JsonUtils.fromJson(s, ModuleBean.class);
                if (moduleBean == null) {
                    isZip.set(false);
                    if (this.onUnZipCallBack != null) {
                        this.onUnZipCallBack.onEnd(false, "解析配置文件失败", filePath);
                    }
                    return;
                }
                // The current time becomes the group id and the base of the module ids below.
                long groupId = System.currentTimeMillis();
                String groupName = moduleBean.getName();
                String groupIdStr = "" + groupId;
                long groupIdStatic = 0;
                // Example: existing recorded net-module groups with indexes 5 and 3 give 2; when
                // none is found the result is 0 - 1 = -1.
                if (isAddBack) {
                    //新增
                    List<BgEntity> bgGroups = SQLiteModel.getInstance().getBgGroups(true);
                    for (BgEntity aa : bgGroups) {
                        if (aa.isRecord && aa.isNetModule()) {
                            if (groupIdStatic == 0) {
                                groupIdStatic = aa.groupSelectIndex;
                            }
                            if (aa.groupSelectIndex < groupIdStatic) {
                                groupIdStatic = aa.groupSelectIndex;
                            }
                        }
                    }
                    groupIdStatic = groupIdStatic - 1;
                } else {
                    groupIdStatic = groupId;
                }
                // The template size comes from the config, so scaleY maps the template height onto
                // this screen.
                float regionW = moduleBean.width;
                float regionH = moduleBean.height;
                int editType = moduleBean.editType;
                int version = moduleBean.getVersionCode();
                float scaleY = screenHeight / regionH;

                List<ModuleBean.ModuleInnerBean> moduleList = moduleBean.getModuleList();
                if (moduleList.isEmpty()) {
                    isZip.set(false);
                    if (this.onUnZipCallBack != null) {
                        this.onUnZipCallBack.onEnd(false, "模板数据为空", filePath);
                    }
                    return;
                }
                for (ModuleBean.ModuleInnerBean m : moduleList) {
                    // Each module gets the next id after the group timestamp, so a group created
                    // at time T holds modules T+1, T+2 and so on.
                    groupId = groupId + 1;
                    String moduleId = "" + groupId;
                    List<ModuleBean.LayerBean> layerList = m.getLayerList();
                    // Sorted so that the background (zIndex 0) is stored first; the later layer
                    // handlers look up that background by id to update it.
                    Collections.sort(layerList, (o1, o2) -> {
                        if (o1.zIndex > o2.zIndex) {
                            return 1;
                        }
                        if (o1.zIndex < o2.zIndex) {
                            return -1;
                        }
                        return 0;
                    });

                    for (ModuleBean.LayerBean layerBean : layerList) {
                        if (layerBean.isBg()) {
                            addModuleBgData(layerBean, groupIdStr, groupName, groupIdStatic, moduleId, regionW, scaleY, type, editType);
                        } else if (layerBean.isJiWei()) {
                            addModuleJiWeiData(layerBean, moduleId, regionW, scaleY);
                        } else if (layerBean.isAnchor()) {
                            addModuleAnchorData(layerBean, moduleId, regionW, scaleY);
                        } else if (layerBean.isGame()) {
                            addModuleGameData(layerBean, moduleId, regionW, scaleY);
                        } else if (layerBean.isCamera()) {
                            addModuleManData(layerBean, moduleId);
                        } else if (layerBean.isGj()) {
                            addModuleGjData(layerBean, moduleId, regionW, scaleY, version);
                        } else if (layerBean.isClock()) {
                            addModuleZjData(layerBean, moduleId, 10, regionW, scaleY);
                        } else if (layerBean.isSvga()) {
                            addModuleZjData(layerBean, moduleId, 8, regionW, scaleY);
                        } else if (layerBean.isCtp()) {
                            addModuleZjData(layerBean, moduleId, 9, regionW, scaleY);
                        } else if (layerBean.isZimu()) {
                            addModuleZimuData(layerBean, moduleId);
                        }
                    }
                    // Sport and colour links are added after all layers of the module.
                    addModuleSportsData(m, moduleId, regionW, scaleY);
                    addModuleColorData(m, moduleId, regionW, scaleY);
                }
                isZip.set(false);
                if (this.onUnZipCallBack != null) {
                    this.onUnZipCallBack.onEnd(true, "", filePath);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("解压失败2 " + e.getMessage());
                isZip.set(false);
                if (this.onUnZipCallBack != null) {
                    this.onUnZipCallBack.onEnd(false, "解析模板文件失败" + e.getMessage(), filePath);
                }
            } finally {
                // Closed again here for the paths that return or throw before the explicit close.
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (Exception e) {
                        LogUtils.e("onUnZip close err " + e.getMessage());
                    }
                }
            }

        });
    }

    /**
     * Recreates an anchor layer as database type 13, scaling template geometry back to this
     * screen. A missing layerId is replaced by the current time.
     */
    private void addModuleAnchorData(ModuleBean.LayerBean layerBean, String bgId, float regionW, float scaleY) {
        ModuleBean.LayerInnerBean anchorData = layerBean.getAnchorData();
        if (anchorData != null) {
            BgBindLayerEntity b = new BgBindLayerEntity();
            long time = System.currentTimeMillis();
            b.layerId = TextUtils.isEmpty(anchorData.getLayerId()) ? time + "" : anchorData.getLayerId();
            b.width = anchorData.width * scaleY;
            b.height = anchorData.height * scaleY;
            b.centerX = setCenterX(anchorData.centerX, regionW, scaleY);
            b.centerY = anchorData.centerY * scaleY;
            b.rotation = anchorData.rotation;
            b.name = layerBean.name;
            b.isShow = !layerBean.hidden;
            b.isLock = layerBean.lock;
            b.type = 13;
            b.bgId = bgId;
            b.createTime = time;
            SQLiteModel.getInstance().add(b);
        }
    }

    /**
     * Same as the anchor import, but with database type 14.
     */
    private void addModuleGameData(ModuleBean.LayerBean layerBean, String bgId, float regionW, float scaleY) {
        ModuleBean.LayerInnerBean gameData = layerBean.getGameData();
        if (gameData != null) {
            BgBindLayerEntity b = new BgBindLayerEntity();
            long time = System.currentTimeMillis();
            b.layerId = TextUtils.isEmpty(gameData.getLayerId()) ? time + "" : gameData.getLayerId();
            b.width = gameData.width * scaleY;
            b.height = gameData.height * scaleY;
            b.centerX = setCenterX(gameData.centerX, regionW, scaleY);
            b.centerY = gameData.centerY * scaleY;
            b.rotation = gameData.rotation;
            b.name = layerBean.name;
            b.isShow = !layerBean.hidden;
            b.isLock = layerBean.lock;
            b.type = 14;
            b.bgId = bgId;
            b.createTime = time;
            SQLiteModel.getInstance().add(b);
        }
    }

    /**
     * Recreates a text layer as type 11 and stores the text settings as JSON in info. Font and
     * background image files are expected under fixed names in the font folders. When one is
     * missing, its material record is fetched and a download to that path is started, without
     * waiting for it. A text entity is added only if none exists yet for this layer id.
     */
    private void addModuleZimuData(ModuleBean.LayerBean layerBean, String bgId) {
        ZimuBean zimuBean = layerBean.getZimuData();
        if (zimuBean != null) {
            BgBindLayerEntity b = new BgBindLayerEntity();
            long time = System.currentTimeMillis();
            b.layerId = TextUtils.isEmpty(zimuBean.getLayerId()) ? time + "" : zimuBean.getLayerId();
            b.createTime = time;
            b.parentId = zimuBean.getParentId();
            b.type = 11;
            b.name = zimuBean.getText();
            b.isShow = !layerBean.hidden;
            b.isLock = layerBean.lock;
            b.bgId = bgId;
            if (zimuBean.getFontTypeId().length() > 0) {
                File file = FileConfig.createFile(FileConfig.DIR_FONT, zimuBean.getFontTypeId() + ".ttf");
                zimuBean.textTypePath = file.getPath();
                String lPath = file.getPath();
                if (!file.exists()) {
                    MaterialModel.getMaterial(zimuBean.getFontTypeId(), new ICallBack<MaterialBean>() {
                        @Override
                        public void onOk(MaterialBean m) {
                            DownloadHelper.get().down(lPath, m.getUrl(), m.getId(), null);
                        }

                        @Override
                        public void onErr(int code, String msg) {
                        }
                    });
                }
            }

            if (zimuBean.getBgImageId().length() > 0) {
                File file = FileConfig.createFile(FileConfig.DIR_FONT_BG, zimuBean.getBgImageId() + ".png");
                zimuBean.bgImagePath = file.getPath();
                String lPath = file.getPath();
                if (!file.exists()) {
                    MaterialModel.getMaterial(zimuBean.getBgImageId(), new ICallBack<MaterialBean>() {
                        @Override
                        public void onOk(MaterialBean m) {
                            DownloadHelper.get().down(lPath, m.getUrl(), m.getId(), null);
                        }

                        @Override
                        public void onErr(int code, String msg) {
                        }
                    });
                }
            }
            // The text is tied to the layer id, and its size is doubled back from the export
            // halving before it is serialised.
            zimuBean.textId = b.getLayerId();
            zimuBean.parentId = b.getParentId();
            zimuBean.textSize = zimuBean.textSize * 2;
            b.info = JsonUtils.toJson(zimuBean);
            SQLiteModel.getInstance().add(b);

            TextEntity fontEntity = SQLiteModel.getInstance().getFontEntity(b.getLayerId());
            if (fontEntity == null) {
                SQLiteModel.getInstance().add(zimuBean);
            }
        }
    }

    /**
     * Imports clock (10), SVGA (8) or preview (9) widgets; type picks which data field is read and
     * the default category. Media paths are resolved through mFilePaths, and thumbnails that are
     * URLs are kept as they are.
     */
    private void addModuleZjData(ModuleBean.LayerBean layerBean, String bgId, int type, float regionW, float scaleY) {
        ModuleBean.LayerInnerBean zjData = null;
        if (type == 8) {
            zjData = layerBean.getSvgaData();
        } else if (type == 10) {
            zjData = layerBean.getClockData();
        } else {
            zjData = layerBean.getCtpData();
        }
        if (zjData != null) {
            String layerId = zjData.getLayerId();
            BgBindLayerEntity b = new BgBindLayerEntity();
            String parentId = "";
            switch (type) {
                case 8:
                    parentId = "svg_default_cate";
                    break;
                case 10:
                    parentId = "clock_default_cate";
                    break;
                default:
                    parentId = "ctp_default_cate";
                    break;
            }

            long time = System.currentTimeMillis();
            b.layerId = TextUtils.isEmpty(layerId) ? time + "" : layerId;
            b.createTime = time;
            b.parentId = parentId;

            b.width = zjData.width * scaleY;
            b.height = zjData.height * scaleY;
            b.centerX = setCenterX(zjData.centerX, regionW, scaleY);
            b.centerY = zjData.centerY * scaleY;
            b.rotation = zjData.rotation;

            b.cutout = zjData.mattingColor;
            b.greenIntensity = zjData.greenIntensity;
            b.greenSpill = zjData.greenSpill;
            b.greenSmooth = zjData.greenSmooth;
            b.redIntensity = zjData.redIntensity;
            b.redSpill = zjData.redSpill;
            b.redSmooth = zjData.redSmooth;
            b.blueIntensity = zjData.blueIntensity;
            b.blueSpill = zjData.blueSpill;
            b.blueSmooth = zjData.blueSmooth;

            // Timing values are multiplied back by 10 and truncated, so 1.5 becomes 15.
            b.delayTime = (int) (zjData.delayTime * 10);
            b.type = type;
            b.volume = (int) zjData.volume;
            b.loop = zjData.isLoop;
            b.loop1 = zjData.loop1;
            if (b.isZjClock()) {
                b.info = zjData.getInfo();
            } else if (b.isZjPre()) {
                // Maps the "file/..." entry to its extracted path; gives null if that entry was
                // not in the archive.
                b.info = mFilePaths.get(zjData.getUrl());
            } else {
                b.info = mFilePaths.get(zjData.getUrl());
                // SVGA layers use their own loop flag, overriding the general one set above.
                b.loop = zjData.isSvgaLoop;
            }

            if (zjData.getThumUrl().startsWith("http")) {
                b.path = zjData.getThumUrl();
            } else {
                b.path = mFilePaths.get(zjData.getThumUrl());
            }
            b.name = zjData.getName();
            b.animIndex = zjData.anim;
            b.animTime = (int) (zjData.animDuration * 10);
            b.isShow = !layerBean.hidden;
            b.isLock = layerBean.lock;
            b.bgId = bgId;
            SQLiteModel.getInstance().add(b);

            // Only clocks are also stored as a layer entity, and only when no layer with that id
            // and category exists yet.
            LayerEntity layerEntity = b.toLayerEntity();
            LayerEntity layerById = SQLiteModel.getInstance().getLayerById(layerEntity.getLayerId(), layerEntity.getParentId());
            if (b.isZjClock() && layerById == null) {
                SQLiteModel.getInstance().add(layerEntity);
            }

            // Adds the layer to the background's animation path list; the background is already
            // stored because layers are processed in zIndex order.
            if (!TextUtils.isEmpty(zjData.getLocusId())) {
                BgEntity bgEntity = SQLiteModel.getInstance().getBackgroundBean(bgId);
                if (bgEntity != null) {
                    bgEntity.getLayerAnimList().add(b.layerId);
                    SQLiteModel.getInstance().add(bgEntity);
                }
            }
        }
    }

    /**
     * Imports a video (type 3) or image (type 4) layer with its chroma-key settings, turning
     * fractions back into percents and multiplying durations by 10.
     */
    private void addModuleGjData(ModuleBean.LayerBean layerBean, String bgId, float regionW, float scaleY, int version) {
        ModuleBean.LayerInnerBean gjData = layerBean.getGjData();
        if (gjData != null) {
            BgBindLayerEntity b = new BgBindLayerEntity();
            long time = System.currentTimeMillis();
            b.layerId = TextUtils.isEmpty(gjData.getLayerId()) ? time + "" : gjData.getLayerId();
            b.createTime = time;
            b.parentId = "0";

            b.width = gjData.width * scaleY;
            b.height = gjData.height * scaleY;
            b.centerX = setCenterX(gjData.centerX, regionW, scaleY);
            b.centerY = gjData.centerY * scaleY;
            b.rotation = gjData.rotation;

            b.cutout = gjData.mattingColor;
            b.greenIntensity = gjData.greenIntensity;
            b.greenSpill = gjData.greenSpill;
            b.greenSmooth = gjData.greenSmooth;
            b.redIntensity = gjData.redIntensity;
            b.redSpill = gjData.redSpill;
            b.redSmooth = gjData.redSmooth;
            b.blueIntensity = gjData.blueIntensity;
            b.blueSpill = gjData.blueSpill;
            b.blueSmooth = gjData.blueSmooth;

            b.strength = (int) (gjData.mattingLev * 100);
            b.greenMinColor = (int) gjData.mattingGreenMin;
            b.greenMaxColor = (int) gjData.mattingGreenMax;
            b.blueMinColor = (int) gjData.mattingBlueMin;
            b.blueMaxColor = (int) gjData.mattingBlueMax;
            b.redMinColor = (int) gjData.mattingRedMin;
            b.redMaxColor = (int) gjData.mattingRedMax;

            b.type = gjData.isVideo() ? 3 : 4;
            b.loop = gjData.isLoop;
            // For packages whose version code is below 640, loop1 is derived from isLoop instead
            // of being read: not looping gives 1, looping gives 0.
            if (version < 640) {
                b.loop1 = !gjData.isLoop ? 1 : 0;
            } else {
                b.loop1 = gjData.loop1;
            }
            b.volume = (int) gjData.volume;
            b.path = mFilePaths.get(gjData.getUrl());
            b.info = gjData.getInfo();
            b.name = gjData.getName();
            b.animIndex = gjData.anim;
            b.animTime = (int) (gjData.animDuration * 10);
            b.isShow = !layerBean.hidden;
            b.isLock = layerBean.lock;
            b.bgId = bgId;

            b.alpha = (int) (gjData.alphaValue * 100);
            b.delayTime = (int) (gjData.delayTime * 10);
            b.isContinue = gjData.isContinue;
            SQLiteModel.getInstance().add(b);

            if (!TextUtils.isEmpty(gjData.getLocusId())) {
                BgEntity bgEntity = SQLiteModel.getInstance().getBackgroundBean(bgId);
                if (bgEntity != null) {
                    bgEntity.getLayerAnimList().add(b.layerId);
                    SQLiteModel.getInstance().add(bgEntity);
                }
            }
        }
    }

    /**
     * Writes the camera animation, alpha and delay into the background's live config, links a
     * phantom, and adds the camera layer with the fixed id LAYER_CAMERA. The phantom is created
     * under the default category only when its id is unknown.
     */
    private void addModuleManData(ModuleBean.LayerBean layerBean, String bgId) {
        ModuleBean.ManBean manData = layerBean.getManData();
        if (manData != null) {
            long time = System.currentTimeMillis();
            BgEntity bg = SQLiteModel.getInstance().getBackgroundBean(bgId);
            if (bg != null) {
                LiveBgConfigBean liveToggle = bg.getLiveToggle();
                // Stored values are ints: the delay and animation time are multiplied by 10, and
                // alpha by 100.
                liveToggle.cameraDelayTime = (int) (manData.delayTime * 10);
                liveToggle.cameraAlpha = (int) (manData.alpha * 100);
                liveToggle.cameraAnimIndex = manData.anim;
                liveToggle.cameraAnimTime = (int) (manData.animDuration * 10);
                bg.setLiveToggle(liveToggle);
                SQLiteModel.getInstance().add(bg);
            }

            // The link always points at p.phantomId, which is either the existing entity's id or
            // the layerId copied into the new one.
            ModuleBean.ManPhantomBean s = manData.getShadowData();
            if (s != null) {
                String layerId = s.getLayerId();
                PhantomEntity p = PhantomModel.getPhantomEntity(layerId);
                if (p == null) {
                    p = new PhantomEntity();
                    p.copy1(s);
                    p.createTime = time;
                    p.phantomId = layerId + "";
                    p.parentId = "shadow_default_cate";
                    SQLiteModel.getInstance().add(p);
                }
                PhantomLinkBgEntity pp = new PhantomLinkBgEntity();
                pp.bgId = bgId;
                pp.phantomId = p.phantomId;
                pp.createTime = time;
                SQLiteModel.getInstance().add(pp);
            }

            BgBindLayerEntity b = new BgBindLayerEntity();
            b.layerId = "LAYER_CAMERA";
            b.parentId = "LAYER_CAMERA_PARENT";
            b.animIndex = manData.anim;
            b.animTime = (int) (manData.animDuration * 10);
            b.name = layerBean.name;
            b.isShow = !layerBean.hidden;
            b.isLock = layerBean.lock;
            b.type = 2;
            b.bgId = bgId;
            b.createTime = System.currentTimeMillis();
            SQLiteModel.getInstance().add(b);
        }
    }

    /**
     * Recreates a multi layer as database type 1 with geometry and chroma-key settings; the
     * percent and colour range values are cast back to int.
     */
    private void addModuleJiWeiData(ModuleBean.LayerBean layerBean, String bgId, float regionW, float scaleY) {
        ModuleBean.LayerInnerBean jiweiData = layerBean.getJiweiData();
        if (jiweiData != null) {
            BgBindLayerEntity b = new BgBindLayerEntity();
            long time = System.currentTimeMillis();
            b.layerId = TextUtils.isEmpty(jiweiData.getLayerId()) ? time + "" : jiweiData.getLayerId();
            b.width = jiweiData.width * scaleY;
            b.height = jiweiData.height * scaleY;
            b.centerX = setCenterX(jiweiData.centerX, regionW, scaleY);
            b.centerY = jiweiData.centerY * scaleY;
            b.rotation = jiweiData.rotation;
            b.cutout = jiweiData.mattingColor;
            b.greenIntensity = jiweiData.greenIntensity;
            b.greenSpill = jiweiData.greenSpill;
            b.greenSmooth = jiweiData.greenSmooth;

            b.redIntensity = jiweiData.redIntensity;
            b.redSpill = jiweiData.redSpill;
            b.redSmooth = jiweiData.redSmooth;

            b.blueIntensity = jiweiData.blueIntensity;
            b.blueSpill = jiweiData.blueSpill;
            b.blueSmooth = jiweiData.blueSmooth;

            b.strength = (int) (jiweiData.mattingLev * 100f);
            b.greenMinColor = (int) jiweiData.mattingGreenMin;
            b.greenMaxColor = (int) jiweiData.mattingGreenMax;
            b.blueMinColor = (int) jiweiData.mattingBlueMin;
            b.blueMaxColor = (int) jiweiData.mattingBlueMax;
            b.redMinColor = (int) jiweiData.mattingRedMin;
            b.redMaxColor = (int) jiweiData.mattingRedMax;

            b.name = layerBean.name;
            b.isShow = !layerBean.hidden;
            b.isLock = layerBean.lock;
            b.type = 1;
            b.bgId = bgId;
            b.createTime = time;
            SQLiteModel.getInstance().add(b);
        }
    }

    /**
     * Creates the BgEntity for one module, together with its ad products and animation path
     * entities. Products and paths take ids from a timestamp incremented by one per item, so they
     * differ from each other and from selectIndex. The background itself is added last, after its
     * products and paths.
     */
    private void addModuleBgData(ModuleBean.LayerBean layerBean, String groupId, String groupName, long groupIdStatic, String bgId, float regionW, float scaleY, int type, int editType) {
        ModuleBean.LayerInnerBaseBean b = layerBean.getBgData();
        // Types 1 and 2 carry over to original; any other type gives 0.
        int original = 0;
        if (type == 1) {
            original = 1;
        } else if (type == 2) {
            original = 2;
        }
        long time = System.currentTimeMillis();
        BgEntity e = new BgEntity();
        e.groupId = groupId;
        e.groupName = groupName;
        e.groupSelectIndex = groupIdStatic;
        e.backgroundId = bgId;
        e.selectIndex = time;
        // Paths are the extracted files for the config's "file/..." names; each is null if its
        // entry is absent.
        e.path = mFilePaths.get(b.getUrl());
        e.remarkName = b.getName();
        e.isVideo = b.isVideo();
        e.isRecord = true;
        e.moduleType = type;
        e.volume = (int) b.volume;
        e.original = original;
        e.preUrl = mFilePaths.get(b.getThumUrl());
        e.editType = editType;
        LiveBgConfigBean liveBgConfigBean = new LiveBgConfigBean();
        liveBgConfigBean.bgAnimIndex = b.anim;
        liveBgConfigBean.bgAnimTime = (int) (b.animDuration * 10f);
        e.liveToggle = liveBgConfigBean;

        List<ModuleBean.LayerInnerBaseBean> list = layerBean.getXctuData();
        for (ModuleBean.LayerInnerBaseBean b1 : list) {
            time += 1;
            ProductEntity p = new ProductEntity();
            p.selectIndex = (int) time;
            p.path = mFilePaths.get(b1.getUrl());
            p.remarkName = b1.getName();
            p.productId = time + "";
            p.backgroundId = bgId;
            SQLiteModel.getInstance().add(p);
        }
        ModuleBean.GuiJiBean guijiData = layerBean.getGuijiData();
        e.isAutoPlayAnimPath = guijiData.isAutoPlay;
        e.isLoopPlayAnimPath = guijiData.isLoop;
        List<LayerAnimEntity> locusList = guijiData.getLocusList();
        for (LayerAnimEntity b1 : locusList) {
            // A copy is stored, so each imported path gets a fresh id and the new background as
            // parent.
            LayerAnimEntity l1 = b1.copy();
            time += 1;
            l1.animId = time + "";
            l1.parentId = bgId;
            l1.width = b1.width * scaleY;
            l1.height = b1.height * scaleY;
            l1.centerX = setCenterX(b1.centerX, regionW, scaleY);
            l1.centerY = b1.centerY * scaleY;
            SQLiteModel.getInstance().add(l1);
        }
        SQLiteModel.getInstance().add(e);
    }

    public float setCenterX(float modifyCenterX, float regionW, float scaleY) {
        // Inverse of the export mapping. The y scale is this screen's height over the template
        // height, and the x offset recentres this screen's width inside its 9:16 full width.
        // Example: on a 1200x2400 screen, scaleY is 2400/1920 = 1.25 and fullWidth is 1350, so
        // 540 * 1.25 + (1200 - 1350) / 2 = 600, the centre that export started from.
        return modifyCenterX * scaleY + (screenWidth - fullWidth) / 2f;
    }

    /**
     * Reuses a colour entity with the same id, or creates one under the default category, then
     * always adds a link from the module to that colour. An empty id is replaced by the current
     * time.
     */
    private void addModuleColorData(ModuleBean.ModuleInnerBean m, String moduleId, float scaleX, float scaleY) {
        long time = System.currentTimeMillis();
        ModuleBean.ColorBean colorBean = m.getColorData();
        if (colorBean != null) {
            String colorId = colorBean.getLayerId();
            if (TextUtils.isEmpty(colorId)) {
                colorId = time + "";
            }
            ColorEntity e = ColorModel.getColorEntity(colorId);
            if (e == null) {
                e = new ColorEntity();
                e.colorId = colorId;
                e.parentId = "color_default_cate";
                e.name = colorBean.getName();
                e.setCreateTime(time);
                e.setSewenValue(colorBean.sewenValue);
                e.setBaoheduValue(colorBean.baoheduValue);
                e.setSediaoValue(colorBean.sediaoValue);
                e.setDuibiduValue(colorBean.duibiduValue);
                e.setLiangduValue(colorBean.liangduValue);
                SQLiteModel.getInstance().add(e);
            }
            ColorLinkBgEntity ee = new ColorLinkBgEntity();
            ee.colorId = colorId;
            ee.bgId = moduleId;
            SQLiteModel.getInstance().add(ee);
        }
    }

    /**
     * Acts only when the sport has points. The parent sport and its points are created only if the
     * id is new, and a link to the module is always added.
     */
    private void addModuleSportsData(ModuleBean.ModuleInnerBean m, String moduleId, float scaleX, float scaleY) {
        long time = System.currentTimeMillis();
        ModuleBean.SportBean sportsData = m.getSportsData();
        if (sportsData != null) {
            if (sportsData.getPointList().size() > 0) {
                String sportId = sportsData.getLayerId();
                if (TextUtils.isEmpty(sportId)) {
                    sportId = time + "";
                }
                SportEntity sportEntity = SQLiteModel.getInstance().getSportEntity(sportId);
                if (sportEntity == null) {
                    sportEntity = new SportEntity();
                    //插入父级
                    sportEntity.sportId = sportId;
                    sportEntity.parentId = "lm_sport_parent_id";
                    sportEntity.name = sportsData.getName();
                    sportEntity.createTime = time;
                    sportEntity.path = mFilePaths.get(sportsData.getThumUrl());
                    SQLiteModel.getInstance().add(sportEntity);

                    List<ModuleBean.SportPointBean> pointList = sportsData.getPointList();
                    for (ModuleBean.SportPointBean p : pointList) {
                        time = time + 1;
                        SportEntity entity = new SportEntity();
                        entity.sportId = time + "";
                        entity.parentId = sportId;
                        entity.createTime = time;
                        // Inverse of createSportData: x only loses the half-width offset, while y
                        // is scaled to this screen and shifted. Example on a 2160-high screen: 871
                        // * 1.125 - 1080 ≈ -100.
                        entity.centerX = p.centerX - screenWidth / 2f;
                        entity.centerY = (p.centerY) * scaleY - screenHeight / 2f;
                        entity.duration = p.duration;
                        entity.position = p.pointIndex;
                        entity.scale = p.scale;
                        // Fraction back to percent, so 0.8 becomes 80.
                        entity.alpha = p.alphaValue * 100f;
                        entity.rotation = p.rotation;
                        SQLiteModel.getInstance().add(entity);
                    }
                }
                SportLinkBgEntity ee = new SportLinkBgEntity();
                ee.sportId = sportId;
                ee.bgId = moduleId;
                SQLiteModel.getInstance().add(ee);
            }
        }
    }

    /**
     * Export and import both call these from IO pool threads, not the main thread. Export progress
     * stays within 1..100; import progress runs up to 100.
     */
    public interface IZipCallBack {
        void onStart();

        void onEnd(boolean isSuccess, String msg, String path);

        void onProgress(int progress);
    }

    @Keep
    public static class ZimuBean extends TextEntity {
        public String layerId;

        public String getLayerId() {
            // Never returns null, so importers can test it with TextUtils.isEmpty and fall back to
            // a timestamp id.
            return layerId == null ? "" : layerId;
        }
    }
}
