/*
 * Describes a layered template as nested plain objects: a top-level entry with version, name, edit
 * flag and canvas size holds modules, each module holds layers plus optional motion and colour
 * settings, and each layer holds one data object per kind of content. LayerBean.layerType,
 * compared against the LAYER_ constants, tells which of those data fields a layer uses, and
 * fileType with the FILE_TYPE_ constants tells image from video. Most string getters turn null
 * into an empty string, and list getters create and store an empty list on first call, so anything
 * added to the returned list is kept. The @Keep annotations stop code shrinking from removing or
 * renaming these classes and members.
 */
package com.elbetra.assistants.model.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.elbetra.assistants.model.sq.enity.LayerAnimEntity;
import com.elbetra.assistants.model.sq.enity.PhantomEntity;
import com.elbetra.assistants.ui.live.module.ModuleZip;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ModuleBean {

    /**
     * Layer kind codes from 0 to 9, each matched against LayerBean.layerType by exactly one is...
     * check.
     */
    public final static int LAYER_BG = 0;//背景图层
    public final static int LAYER_JI_WEI = 1;//机位图层
    public final static int LAYER_CAMERA = 2;//播控图层
    public final static int LAYER_GJ = 3;//轨迹图层
    public final static int LAYER_CLOCK = 4;//时钟图层
    public final static int LAYER_SVGA = 5;//特效图层
    public final static int LAYER_CTP = 6;//ctp图层
    public final static int LAYER_ZIMU = 7;//字幕图层
    public final static int LAYER_ANCHOR = 8;//美颜图层

    public final static int LAYER_GAME = 9;//游戏图层

    public String version = "";
    public String name = "";
    public List<ModuleInnerBean> moduleList;

    /**
     * Only the value 1 counts as editable in isEdit.
     */
    public int editType = 0;
    /**
     * Default canvas size; getWidth and getHeight also fall back to these values when the stored
     * size is zero or negative.
     */
    public float width = 1080;
    public float height = 1920;


    public String getVersion() {
        return version;
    }

    /**
     * Strips every dot and parses the rest, so "1.2.3" gives 123. A null or empty version gives 0,
     * and so does text that does not parse, such as letters or a number past int range, after the
     * stack trace is printed.
     */
    public int getVersionCode() {
        if (TextUtils.isEmpty(version)) {
            return 0;
        }
        try {
            String version1 = version.replace(".", "");
            return Integer.parseInt(version1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getName() {
        // Null falls back to a fixed template label, but an empty name is returned as is.
        return name == null ? "模板" : name;
    }

    /**
     * Creates and stores an empty list when none was set, so later calls return the same instance.
     */
    public List<ModuleInnerBean> getModuleList() {
        if (moduleList == null) {
            moduleList = new ArrayList<>();
        }
        return moduleList;
    }

    public float getWidth() {
        return width <= 0 ? 1080 : width;
    }

    public float getHeight() {
        return height <= 0 ? 1920 : height;
    }

    public boolean isEdit() {
        return editType == 1;
    }

    /**
     * One module with its id, name, layers and optional motion and colour data; the latter two are
     * returned unchanged and may be null.
     */
    @Keep
    public static class ModuleInnerBean {

        public String moduleId = "";
        public String name = "";
        public List<LayerBean> layerList;
        public SportBean sportsData;

        public ColorBean colorData;

        public String getModuleId() {
            return moduleId == null ? "" : moduleId;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public List<LayerBean> getLayerList() {
            if (layerList == null) {
                layerList = new ArrayList<>();
            }
            return layerList;
        }

        public SportBean getSportsData() {
            return sportsData;
        }

        public ColorBean getColorData() {
            return colorData;
        }
    }

    /**
     * Colour adjustments tied to a layerId, each starting at 0.5.
     */
    @Keep
    public static class ColorBean {
        public String name = "";
        public String layerId;

        public double sewenValue = 0.5;//色温
        public double baoheduValue = 0.5;//饱和度
        public double sediaoValue = 0.5;//色调
        public double duibiduValue = 0.5;//对比度
        public double liangduValue = 0.5;//亮度

        public String getName() {
            return name == null ? "" : name;
        }

        public String getLayerId() {
            return layerId == null ? "" : layerId;
        }
    }

    /**
     * Motion settings for the layer named by layerId, made of points that are created lazily as an
     * empty list.
     */
    @Keep
    public static class SportBean {
        public String thumUrl = "";
        public String name = "";
        public String layerId = "";
        public boolean isLoop = false;//是否循环

        public List<SportPointBean> pointList;

        public String getThumUrl() {
            return thumUrl == null ? "" : thumUrl;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getLayerId() {
            return layerId == null ? "" : layerId;
        }

        public List<SportPointBean> getPointList() {
            if (pointList == null) {
                pointList = new ArrayList<>();
            }
            return pointList;
        }
    }

    /**
     * One motion point with position, rotation, alpha, scale and duration, indexed by pointIndex.
     */
    @Keep
    public static class SportPointBean {
        public int pointIndex;

        public float centerX;
        public float centerY;
        public float rotation;
        public float alphaValue;
        public float scale;
        public float duration;
    }


    /**
     * Holds one field per content kind, and layerType says which applies. Only bgData, xctuData
     * and guijiData are created on demand; the other getters can return null, so callers must
     * check them.
     */
    @Keep
    public static class LayerBean {
        public ModuleZip.ZimuBean zimuData; //字幕数据
        public LayerInnerBean jiweiData; //机位数据
        public LayerInnerBean gjData; //轨迹数据
        public LayerInnerBean clockData;//时钟数据
        public LayerInnerBean svgaData;//特效数据
        public LayerInnerBean ctpData;//测温数据
        public LayerInnerBaseBean bgData; //背景设置数据
        public List<LayerInnerBaseBean> xctuData;//相册图集数据
        public LayerInnerBean anchorData;//美颜数据
        public LayerInnerBean gameData;//游戏数据
        public ManBean manData;//蒙版图层
        public GuiJiBean guijiData;//轨迹数据


        /**
         * Defaults to the background kind when it is not set.
         */
        public int layerType = LAYER_BG;
        public boolean hidden = false;
        public boolean lock = false;
        public String name = "";
        public String thumUrl = "";

        public int zIndex = 0;

        public String getThumUrl() {
            return thumUrl == null ? "" : thumUrl;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        /**
         * Creates and stores an empty background entry on first access, so edits to the returned
         * object are kept.
         */
        public LayerInnerBaseBean getBgData() {
            if (bgData == null) {
                bgData = new LayerInnerBaseBean();
            }
            return bgData;
        }

        public List<LayerInnerBaseBean> getXctuData() {
            if (xctuData == null) {
                xctuData = new ArrayList<>();
            }
            return xctuData;
        }

        public GuiJiBean getGuijiData() {
            if (guijiData == null) {
                guijiData = new GuiJiBean();
            }
            return guijiData;
        }

        public LayerInnerBean getJiweiData() {
            return jiweiData;
        }

        public LayerInnerBean getAnchorData() {
            return anchorData;
        }

        public LayerInnerBean getGameData() {
            return gameData;
        }

        public ManBean getManData() {
            return manData;
        }

        public LayerInnerBean getGjData() {
            return gjData;
        }

        public LayerInnerBean getClockData() {
            return clockData;
        }

        public LayerInnerBean getSvgaData() {
            return svgaData;
        }

        public LayerInnerBean getCtpData() {
            return ctpData;
        }

        public ModuleZip.ZimuBean getZimuData() {
            return zimuData;
        }

        public boolean isBg() {
            return layerType == LAYER_BG;
        }

        public boolean isJiWei() {
            return layerType == LAYER_JI_WEI;
        }

        public boolean isCamera() {
            return layerType == LAYER_CAMERA;
        }

        public boolean isGj() {
            return layerType == LAYER_GJ;
        }

        public boolean isClock() {
            return layerType == LAYER_CLOCK;
        }

        public boolean isSvga() {
            return layerType == LAYER_SVGA;
        }

        public boolean isCtp() {
            return layerType == LAYER_CTP;
        }

        public boolean isZimu() {
            return layerType == LAYER_ZIMU;
        }

        public boolean isAnchor() {
            return layerType == LAYER_ANCHOR;
        }

        public boolean isGame() {
            return layerType == LAYER_GAME;
        }
    }

    /**
     * Mask layer settings with an optional shadow entity; getShadowData can return null.
     */
    @Keep
    public static class ManBean {
        public ManPhantomBean shadowData;

        public float animDuration = 1;
        public int anim = 0;
        public float delayTime = 0;
        public float alpha = 0;

        public ManPhantomBean getShadowData() {
            return shadowData;
        }

    }

    @Keep
    public static class ManPhantomBean extends PhantomEntity {
        public String layerId = "";//选中的图层

        public String getLayerId() {
            return layerId == null ? "" : layerId;
        }
    }

    /**
     * Trajectory settings whose locus list is created as an empty list on first access and then
     * reused.
     */
    @Keep
    public static class GuiJiBean {
        public List<LayerAnimEntity> locusList;
        public boolean isAutoPlay = false;//自动播放
        public boolean isLoop = false;//是否循环

        public List<LayerAnimEntity> getLocusList() {
            if (locusList == null) {
                locusList = new ArrayList<>();
            }
            return locusList;
        }

    }


    /**
     * Adds placement (size, centre, rotation), playback and colour-key settings to the base media
     * fields. Each screen colour has its own intensity, spill and smoothness, with defaults of 60,
     * 50 and 10, plus a min/max pair per colour next to mattingLev.
     */
    @Keep
    public static class LayerInnerBean extends LayerInnerBaseBean {
        public float width = 0;
        public float height = 0;
        public float centerX = 0;
        public float centerY = 0;
        public float rotation = 0;
        public int mattingColor = 0;
        public String info = "";
        public String locusId = "";
        public boolean isLoop = true;
        public int loop1 = 0;
        public float delayTime = 0;
        public float alphaValue = 0;
        public boolean isContinue = true;
        public boolean isSvgaLoop = true;

        public int greenIntensity = 60;//绿幕强度
        public int greenSpill = 50;//绿幕溢出
        public int greenSmooth = 10;//绿幕平滑度

        public int redIntensity = 60;//红幕强度
        public int redSpill = 50;//红幕溢出
        public int redSmooth = 10;//红幕平滑度

        public int blueIntensity = 60;//蓝幕强度
        public int blueSpill = 50;//蓝幕溢出
        public int blueSmooth = 10;//蓝幕平滑度

        public float mattingLev = 0.0f;
        public float mattingGreenMin = 0;
        public float mattingGreenMax = 210;
        public float mattingBlueMin = 170;
        public float mattingBlueMax = 260;
        public float mattingRedMin = 230;
        public float mattingRedMax = 390;

        public String getInfo() {
            return info == null ? "" : info;
        }

        public String getLocusId() {
            return locusId == null ? "" : locusId;
        }

        @Override
        public boolean isVideo() {
            return fileType == FILE_TYPE_VIDEO;
        }

        @Override
        public boolean isImage() {
            return fileType == FILE_TYPE_IMAGE;
        }
    }

    /**
     * File kind codes for LayerInnerBaseBean.fileType; any other value makes both isVideo and
     * isImage false.
     */
    public static final int FILE_TYPE_IMAGE = 0;
    public static final int FILE_TYPE_VIDEO = 1;

    /**
     * Common media fields: file kind, name, address, thumbnail, owning layer id, animation
     * settings and a volume that starts at 100. Its string getters never return null.
     */
    @Keep
    public static class LayerInnerBaseBean {
        public int fileType = FILE_TYPE_IMAGE;
        public String name = "";
        public String url = "";
        public String thumUrl = "";
        public String layerId = "";

        public float animDuration = 1;
        public int anim = 0;
        public float volume = 100;//音量

        public String getName() {
            return name == null ? "" : name;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public String getThumUrl() {
            return thumUrl == null ? "" : thumUrl;
        }

        public boolean isVideo() {
            return fileType == FILE_TYPE_VIDEO;
        }

        public boolean isImage() {
            return fileType == FILE_TYPE_IMAGE;
        }

        public String getLayerId() {
            return layerId == null ? "" : layerId;
        }
    }


}
