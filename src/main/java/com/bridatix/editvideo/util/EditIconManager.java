/*
 * Supplies the editor with its menu, filter, transition, animation, sticker and effect catalogues
 * from one shared instance, created by getInstance with the first Context passed. Drawable id
 * arrays are fixed fields. Display titles are read from string-array resources on first request
 * and then cached, with an empty array standing for not loaded. Filter beans, sticker lists and
 * gif sticker paths are likewise built once and reused, and prepare() builds them all up front.
 * Static helpers copy animation and transition JSON assets by number, and the instance also holds
 * one result Bitmap until it is recycled.
 */
package com.bridatix.editvideo.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bridatix.common.bean.FilterBean;
import com.bridatix.common.bean.StickerBean;
import com.bridatix.common.util.FileUtil;
import com.bridatix.editvideo.R;
import com.lansosdk.LanSongFilter.LanSongFilter;
import com.lansosdk.LanSongFilter.LanSongIF1977Filter;
import com.lansosdk.LanSongFilter.LanSongIFAmaroFilter;
import com.lansosdk.LanSongFilter.LanSongIFBrannanFilter;
import com.lansosdk.LanSongFilter.LanSongIFEarlybirdFilter;
import com.lansosdk.LanSongFilter.LanSongIFHefeFilter;
import com.lansosdk.LanSongFilter.LanSongIFHudsonFilter;
import com.lansosdk.LanSongFilter.LanSongIFInkwellFilter;
import com.lansosdk.LanSongFilter.LanSongIFLomofiFilter;
import com.lansosdk.LanSongFilter.LanSongIFLordKelvinFilter;
import com.lansosdk.LanSongFilter.LanSongIFNashvilleFilter;
import com.lansosdk.LanSongFilter.LanSongIFRiseFilter;
import com.lansosdk.LanSongFilter.LanSongIFSierraFilter;
import com.lansosdk.LanSongFilter.LanSongIFSutroFilter;
import com.lansosdk.LanSongFilter.LanSongIFToasterFilter;
import com.lansosdk.LanSongFilter.LanSongIFValenciaFilter;
import com.lansosdk.LanSongFilter.LanSongIFWaldenFilter;
import com.lansosdk.LanSongFilter.LanSongIFXproIIFilter;

import java.util.ArrayList;
import java.util.List;

public class EditIconManager {
    /**
     * Set by the first getInstance call and cleared by release(), after which the next getInstance
     * builds a new instance with the Context passed at that time.
     */
    private static EditIconManager instance;
    /**
     * Filled by getFilters or getFilterTitle from the same string-array resource; getFilters
     * indexes it in step with filterIcon and the filter list.
     */
    private String[] filterTitles;

    private EditIconManager(Context context) {
        this.context = context;

    }

    /**
     * Only the Context from the call that creates the instance is kept; Contexts passed on later
     * calls are ignored until release() clears the instance.
     */
    public static EditIconManager getInstance(Context context) {
        if (instance == null) {
            instance = new EditIconManager(context);
        }
        return instance;
    }

    /**
     * Read by the title getters, getFilters, getFilterTitle and getGifSticker; release() sets it
     * to null.
     */
    private Context context;
    /**
     * Built once by getFilters; later calls return this same list after resetting which bean is
     * selected.
     */
    private List<FilterBean> filters;
    /**
     * Held until releaseResultBitmap recycles it; setResultBitmap overwrites the reference without
     * recycling the previous bitmap.
     */
    Bitmap resultBitmap;

    /**
     * A zero-length array marks a title list as not loaded yet, and its getter replaces it with
     * the string-array resource on the first call. If the resource itself is empty, it is read
     * again on every call.
     */
    String[] videoMenuTitle = new String[0];
    String[] clipMenuTitle = new String[0];

    int[] videoMenuIcon = new int[]{R.drawable.icon_operate_cut, R.drawable.icon_operate_text, R.drawable.icon_operate_audio,
            R.drawable.icon_operate_add_sticker, R.drawable.icon_operate_effect, R.drawable.icon_water_marker,
            R.drawable.icon_operate_mosaic, R.drawable.ic_operate_hua_z_hua, R.drawable.icon_operate_ratio,
            R.drawable.icon_operate_background};

    /**
     * Eighteen icons: index 0 for the no-filter entry and 1 to 17 for the named filters, matched
     * by position in getFilters, so the filter titles array needs at least this many entries too.
     */
    int filterIcon[] = new int[]{com.bridatix.common.R.drawable.filter_0, com.bridatix.common.R.drawable.filter_1,
            com.bridatix.common.R.drawable.filter_2, com.bridatix.common.R.drawable.filter_3,
            com.bridatix.common.R.drawable.filter_4, com.bridatix.common.R.drawable.filter_5,
            com.bridatix.common.R.drawable.filter_6, com.bridatix.common.R.drawable.filter_7,
            com.bridatix.common.R.drawable.filter_8, com.bridatix.common.R.drawable.filter_9,
            com.bridatix.common.R.drawable.filter_10, com.bridatix.common.R.drawable.filter_11,
            com.bridatix.common.R.drawable.filter_12, com.bridatix.common.R.drawable.filter_13,
            com.bridatix.common.R.drawable.filter_14, com.bridatix.common.R.drawable.filter_15,
            com.bridatix.common.R.drawable.filter_16, com.bridatix.common.R.drawable.filter_17
    };

    int[] clipMenuIcon = new int[]{R.drawable.icon_t_green_matting, R.drawable.icon_t_zhuanchang,
            R.drawable.icon_t_lujing, R.drawable.icon_t_tiaose, R.drawable.icon_t_biansu, R.drawable.icon_t_yinliang,
            R.drawable.icon_t_meiyan, R.drawable.icon_t_toumingdu, R.drawable.icon_t_shanchu, R.drawable.icon_t_daoxu,
            R.drawable.icon_t_caijian, R.drawable.icon_t_animation, R.drawable.icon_t_xuanzhuan,
            R.drawable.icon_t_zuoyou, R.drawable.icon_t_shangxia};

    /**
     * These use the same not-loaded convention as videoMenuTitle, each filled by its own getter.
     */
    String[] basicTransTitle = new String[0];
    String[] shadeTransTitle = new String[0];
    String[] outAnimationName = new String[0];
    String[] inAnimationName = new String[0];
    String[] groupAnimationName = new String[0];

    public int[] animationIn = new int[]{
            R.drawable.animation_in_1,
            R.drawable.animation_in_2,
            R.drawable.animation_in_3,
            R.drawable.animation_in_4,
            R.drawable.animation_in_5,
            R.drawable.animation_in_6,
            R.drawable.animation_in_7,
            R.drawable.animation_in_8,
            R.drawable.animation_in_9,
            R.drawable.animation_in_10,
            R.drawable.animation_in_11,
            R.drawable.animation_in_12
    };

    public int[] animationOut = new int[]{
            R.drawable.animation_out_1,
            R.drawable.animation_out_2,
            R.drawable.animation_out_3,
            R.drawable.animation_out_4,
            R.drawable.animation_out_5,
            R.drawable.animation_out_6,
            R.drawable.animation_out_7,
            R.drawable.animation_out_8,
            R.drawable.animation_out_9,
            R.drawable.animation_out_10,
            R.drawable.animation_out_11,
            R.drawable.animation_out_12
    };

    public int animationCombination[] = {
            R.drawable.combination_1,
            R.drawable.combination_2,
            R.drawable.combination_3,
            R.drawable.combination_4,
            R.drawable.combination_5,
            R.drawable.combination_6
    };

    //-----转场---------
    public int[] transitionBase = new int[]{
            R.drawable.icon_none_selector,
            R.drawable.basic_transitions_1,
            R.drawable.basic_transitions_2,
            R.drawable.basic_transitions_3,
            R.drawable.basic_transitions_4,
            R.drawable.basic_transitions_5,
            R.drawable.basic_transitions_6,
            R.drawable.basic_transitions_7,
            R.drawable.basic_transitions_8,
            R.drawable.basic_transitions_9,
            R.drawable.basic_transitions_10,
            R.drawable.basic_transitions_11,
    };

    /**
     * The first entry is the none selector icon, followed by eight mask transition icons.
     */
    public int[] transitionShade = new int[]{
            R.drawable.icon_none_selector,
            R.drawable.mask_transitions_1,
            R.drawable.mask_transitions_2,
            R.drawable.mask_transitions_3,
            R.drawable.mask_transitions_4,
            R.drawable.mask_transitions_5,
            R.drawable.mask_transitions_6,
            R.drawable.mask_transitions_7,
            R.drawable.mask_transitions_8,
    };

    //---------静态贴纸----------------------
    public int[] festivalSticker = new int[]{
            R.drawable.festival_1,
            R.drawable.festival_2,
            R.drawable.festival_3,
            R.drawable.festival_4,
            R.drawable.festival_5,
            R.drawable.festival_6,
            R.drawable.festival_7,
            R.drawable.festival_8

    };
    public int[] birthdaySticker = new int[]{
            R.drawable.birthday_1,
            R.drawable.birthday_2,
            R.drawable.birthday_3,
            R.drawable.birthday_4,
            R.drawable.birthday_5,
            R.drawable.birthday_6,
            R.drawable.birthday_7,
            R.drawable.birthday_8

    };
    public int[] beautySticker = new int[]{
            R.drawable.beauty_1,
            R.drawable.beauty_2,
            R.drawable.beauty_3,
            R.drawable.beauty_4,
            R.drawable.beauty_5,
            R.drawable.beauty_6,
            R.drawable.beauty_7,
            R.drawable.beauty_8,
            R.drawable.beauty_9,
            R.drawable.beauty_10
    };
    //---------动态贴纸----------------------
    private String[] gifName = new String[]{"gif_1.gif", "gif_2.gif", "gif_3.gif", "gif_4.gif", "gif_5.gif", "gif_6.gif", "gif_7.gif", "gif_8.gif"};


    /**
     * Each list starts empty and is filled once by a sticker getter, which then returns the same
     * list on later calls.
     */
    List<StickerBean> festivalStickers = new ArrayList<>();
    List<StickerBean> birthdayStickers = new ArrayList<>();
    List<StickerBean> beautyStickers = new ArrayList<>();
    /**
     * Filled by getGifSticker with asset copies of the names in gifName.
     */
    List<StickerBean> gifStickers = new ArrayList<>();

    //------视频特效-----------
    public int[] effectBasics = new int[]{
            R.drawable.jc_effects_1,
            R.drawable.jc_effects_2,
            R.drawable.jc_effects_3,
            R.drawable.jc_effects_4,
            R.drawable.jc_effects_5,
            R.drawable.jc_effects_6,
            R.drawable.jc_effects_7,
    };
    public int[] effectFilm = new int[]{
            R.drawable.dy_effects_1,
            R.drawable.dy_effects_2,
            R.drawable.dy_effects_3,
            R.drawable.dy_effects_4,
            R.drawable.dy_effects_5,
            R.drawable.dy_effects_6,
            R.drawable.dy_effects_7,
            R.drawable.dy_effects_8,
            R.drawable.dy_effects_9,
            R.drawable.dy_effects_10,
            R.drawable.dy_effects_11,

    };

    /**
     * There are six effect icons, and effectColor and effectMask list clip asset names in the same
     * order. Index i of all three refers to the same effect, so the three arrays must keep the
     * same length and order.
     */
    public int[] effectMew = new int[]{
            R.drawable.effect_bubble,
            R.drawable.effect_petard,
            R.drawable.effect_flash,
            R.drawable.effect_float,
            R.drawable.effect_start,
            R.drawable.effect_meteor,
    };

    public String[] effectColor = new String[]{
            "effect_bubble_color.mp4",
            "effect_petard_color.mp4",
            "effect_flash_color.mp4",
            "effect_float_color.mp4",
            "effect_start_color.mp4",
            "effect_meteor_color.mp4",
    };

    public String[] effectMask = new String[]{
            "effect_bubble_mask.mp4",
            "effect_petard_mask.mp4",
            "effect_flash_mask.mp4",
            "effect_float_mask.mp4",
            "effect_start_mask.mp4",
            "effect_meteor_mask.mp4",
    };

    /**
     * Builds the asset name from i; for example, i = 2 gives combination_2.json in the json asset
     * folder. It returns the string FileUtil.copyAssets yields for that asset.
     */
    public static String getAnimationGroup(Context context, int i) {
        return FileUtil.copyAssets(context, "json", "combination_" + i + ".json");
    }

    /**
     * For example, i = 4 gives animation_out_4.json from the json asset folder, passed through
     * FileUtil.copyAssets.
     */
    public static String getAnimationOut(Context context, int i) {
        return FileUtil.copyAssets(context, "json", "animation_out_" + i + ".json");
    }

    /**
     * For example, i = 1 gives animation_in_1.json from the json asset folder.
     */
    public static String getAnimationIn(Context context, int i) {
        return FileUtil.copyAssets(context, "json", "animation_in_" + i + ".json");
    }

    /**
     * For example, i = 5 gives basic_5.json from the json asset folder.
     */
    public static String getBasicTransition(Context context, int i) {
        return FileUtil.copyAssets(context, "json", "basic_" + i + ".json");
    }

    /**
     * For example, i = 3 gives shade_3.json from the json asset folder.
     */
    public static String getShadeTransition(Context context, int i) {
        return FileUtil.copyAssets(context, "json", "shade_" + i + ".json");
    }

    public List<FilterBean> getFilters() {
        // When the list is already built, only the selection is reset: index 0, the no-filter
        // entry, becomes selected and every other bean is cleared.
        if (filters != null && filters.size() != 0) {
            for (int i = 0; i < filters.size(); i++) {
                FilterBean bean = filters.get(i);
                if (i == 0) {
                    bean.selected = true;
                } else {
                    bean.selected = false;
                }
            }
            return filters;
        }
        // This is reached when filters is null or empty; an existing empty list is reused rather
        // than replaced.
        if (filters == null)
            filters = new ArrayList<>();
        // Titles are loaded here even if getFilterTitle already loaded them, so both methods share
        // one resource.
        filterTitles = context.getResources().getStringArray(com.bridatix.common.R.array.jianying_dialog_FilterDialog_titles);

        List<LanSongFilter> bridatixFilter = new ArrayList<>();
        // Entry 0 is a plain LanSongFilter named with the none_status string, matching filter_0
        // and the first title.
        bridatixFilter.add(new LanSongFilter(context.getResources().getString(com.bridatix.common.R.string.none_status)));

        // Each filter's name is its position prefixed to a tag; for example, "1" + "AMARO" gives
        // "1AMARO".
        bridatixFilter.add(new LanSongIFAmaroFilter(context, "1" + "AMARO"));
        bridatixFilter.add(new LanSongIFRiseFilter(context, "2" + "RISE"));
        bridatixFilter.add(new LanSongIFHudsonFilter(context, "3" + "HUDSON"));
        bridatixFilter.add(new LanSongIFXproIIFilter(context, "4" + "XPROII"));
        bridatixFilter.add(new LanSongIFSierraFilter(context, "5" + "SIERRA"));
        bridatixFilter.add(new LanSongIFLomofiFilter(context, "6" + "LOMOFI"));
        bridatixFilter.add(new LanSongIFEarlybirdFilter(context, "7" + "EARLYBIRD"));
        bridatixFilter.add(new LanSongIFSutroFilter(context, "8" + "SUTRO"));
        bridatixFilter.add(new LanSongIFToasterFilter(context, "9" + "TOASTER"));
        bridatixFilter.add(new LanSongIFBrannanFilter(context, "10" + "BRANNAN"));
        bridatixFilter.add(new LanSongIFInkwellFilter(context, "11" + "INKWELL"));
        bridatixFilter.add(new LanSongIFWaldenFilter(context, "12" + "WALDEN"));
        bridatixFilter.add(new LanSongIFHefeFilter(context, "13" + "HEFE"));
        bridatixFilter.add(new LanSongIFValenciaFilter(context, "14" + "VALENCIA"));
        bridatixFilter.add(new LanSongIFNashvilleFilter(context, "15" + "NASHVILLE"));
        bridatixFilter.add(new LanSongIFLordKelvinFilter(context, "16" + "LORDKELVIN"));
        bridatixFilter.add(new LanSongIF1977Filter(context, "17" + "if1977"));

        // Pairs title, icon and filter by index i from 0 to 17, so filterTitles and filterIcon
        // need at least 18 entries or this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < bridatixFilter.size(); i++) {
            FilterBean bean = new FilterBean(filterTitles[i], filterIcon[i], bridatixFilter.get(i));
            filters.add(bean);
        }
        return filters;
    }

    /**
     * Loads the title array on the first call and returns the cached one afterwards.
     */
    public String[] getVideoMenuTitle() {
        if (videoMenuTitle.length == 0) {
            videoMenuTitle = context.getResources().getStringArray(R.array.jianying_VideoOperateActivity_titles);
        }
        return videoMenuTitle;
    }

    public String[] getClipMenuTitle() {
        if (clipMenuTitle.length == 0) {
            clipMenuTitle = context.getResources().getStringArray(R.array.jianying_dialog_ClipDialog_titles);
        }
        return clipMenuTitle;
    }

    /**
     * Returns the field itself, so any change a caller makes to the array is seen by all later
     * callers.
     */
    public int[] getClipMenuIcon() {
        return clipMenuIcon;
    }

    public int[] getVideoMenuIcon() {
        return videoMenuIcon;
    }

    public String[] getBasicTransTitle() {

        if (basicTransTitle.length == 0)
            basicTransTitle = context.getResources().getStringArray(R.array.jianying_dialog_TransitionDialog_baseTrans);
        return basicTransTitle;
    }

    public String[] getShadeTransTitle() {
        if (shadeTransTitle.length == 0)
            shadeTransTitle = context.getResources().getStringArray(R.array.jianying_dialog_TransitionDialog_shadeTrans);
        return shadeTransTitle;
    }

    public String[] getOutAnimationName() {
        if (outAnimationName.length == 0)
            outAnimationName = context.getResources().getStringArray(R.array.animation_out);
        return outAnimationName;
    }

    public String[] getInAnimationName() {
        if (inAnimationName.length == 0)
            inAnimationName = context.getResources().getStringArray(R.array.animation_in);
        return inAnimationName;
    }

    public String[] getGroupAnimationName() {
        if (groupAnimationName.length == 0)
            groupAnimationName = context.getResources().getStringArray(R.array.animation_group);
        return groupAnimationName;
    }

    public List<StickerBean> getFestivalStickers() {
        // The list starts empty, so the first call adds one bean per drawable with only id set
        // (eight here), and later calls return the same list.
        if (festivalStickers == null || festivalStickers.size() == 0) {
            for (int i = 0; i < festivalSticker.length; i++) {
                StickerBean bean = new StickerBean();
                bean.id = festivalSticker[i];
                festivalStickers.add(bean);
            }
        } else {
            return festivalStickers;
        }
        return festivalStickers;
    }

    // birthday stickers are kept in the beautyStickers list
    public List<StickerBean> getBirthdayStickers() {
        // On the first call, this adds the eight birthday drawables with only id set, then returns
        // the cached list afterwards.
        if (beautyStickers == null || beautyStickers.size() == 0) {
            for (int i = 0; i < birthdaySticker.length; i++) {
                StickerBean bean = new StickerBean();
                bean.id = birthdaySticker[i];
                beautyStickers.add(bean);
            }
        } else {
            return beautyStickers;
        }
        return beautyStickers;
    }

    // beauty stickers are kept in the birthdayStickers list
    public List<StickerBean> getBeautyStickers() {
        // On the first call, this adds the ten beauty drawables with only id set, then returns the
        // cached list afterwards.
        if (birthdayStickers == null || birthdayStickers.size() == 0) {
            for (int i = 0; i < beautySticker.length; i++) {
                StickerBean bean = new StickerBean();
                bean.id = beautySticker[i];
                birthdayStickers.add(bean);
            }
        } else {
            return birthdayStickers;
        }
        return birthdayStickers;
    }


    public List<StickerBean> getGifSticker() {
        // On the first call, each of the eight gif assets is copied through FileUtil.copyAssets,
        // and the returned string is stored as path with isGif set and no id. Later calls reuse
        // the list without copying again.
        if (gifStickers == null || gifStickers.size() == 0) {
            for (int i = 0; i < gifName.length; i++) {
                StickerBean bean = new StickerBean();
                bean.path = FileUtil.copyAssets(context, gifName[i]);
                bean.isGif = true;
                gifStickers.add(bean);
            }
        } else
            return gifStickers;

        return gifStickers;
    }

    /**
     * Builds the filters, the three static sticker lists and the gif stickers ahead of use.
     * Because getFilters also runs on an already built list, calling this again resets the filter
     * selection to index 0.
     */
    public void prepare() {
        getFilters();
        getFestivalStickers();
        getBirthdayStickers();
        getBeautyStickers();
        getGifSticker();
    }

    /**
     * Clears the shared instance and this object's Context, so its resource-reading getters can no
     * longer be used; get a new instance through getInstance instead. Cached lists and
     * resultBitmap stay on this object and are not released here.
     */
    public void release() {
        instance = null;
        context = null;
    }

    public void setResultBitmap(Bitmap bitmap) {
        this.resultBitmap = bitmap;
    }

    public Bitmap getResultBitmap() {
        return resultBitmap;
    }

    /**
     * Recycles and clears the held bitmap, so a Bitmap obtained earlier from getResultBitmap is
     * recycled too and must not be drawn. With nothing held, this does nothing.
     */
    public void releaseResultBitmap() {
        if (resultBitmap != null) {
            resultBitmap.recycle();
            resultBitmap = null;
        }
    }

    public int[] getFilterIcon() {
        return filterIcon;
    }

    /**
     * Loads the titles only when none are cached, so it returns the same array getFilters uses if
     * that ran first.
     */
    public String[] getFilterTitle() {
        if (filterTitles == null || filterTitles.length == 0) {
            filterTitles = context.getResources().getStringArray(com.bridatix.common.R.array.jianying_dialog_FilterDialog_titles);
        }
        return filterTitles;
    }
}
