/*
 * Holds, in one process-wide instance, the shoot screen's resource lists: backgrounds,
 * foregrounds, music, filters and stickers, plus the selected flag each item carries. Most lists
 * are built lazily on their first getter call. Items come from asset files passed through
 * FileUtil.copyAssets, or from drawable ids and LanSong filter objects paired with titles, and the
 * lists are reused until release() clears and nulls them. The select methods clear every flag in a
 * list before marking one index, and choosing a composition resource also marks the matching
 * background entry. release() drops the instance, so the next getInstance builds a fresh one.
 */
package com.bridatix.shoot.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bridatix.common.R;
import com.bridatix.common.bean.BackgroundBean;
import com.bridatix.common.bean.FilterBean;
import com.bridatix.common.bean.SpecailBean;
import com.bridatix.common.bean.StickerBean;
import com.bridatix.common.util.FileUtil;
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

/**
 * 为Shoot模块提供资源
 */

public class ShootResourceUtil {
    /**
     * Set by the first getInstance call and reset to null only by release().
     */
    private static ShootResourceUtil instance;
    /**
     * The context passed to the first getInstance call, used for asset copies and resources; later
     * getInstance calls do not replace it.
     */
    private Context context;
    /**
     * Searched by path in setFindLiveSelectedResBg; once release nulls it, cancelBgSelected does
     * nothing.
     */
    private List<SpecailBean> bgs = new ArrayList<>();   //普通背景
    /**
     * Filled lazily by getFgs with a none entry and one foreground image, both of type 1.
     */
    private List<SpecailBean> fgs = new ArrayList<>();   //蒙板
    private List<SpecailBean> bg_mvs = new ArrayList<>();  //背景蒙板
    /**
     * Filled lazily by getFg_mvs with a single none entry of type 2.
     */
    private List<SpecailBean> fg_mvs = new ArrayList<>();
    private List<SpecailBean> groups = new ArrayList<>();
    /**
     * Filled by getMusics with one type-6 entry per music_title.
     */
    private List<SpecailBean> musics = new ArrayList<>();
    /**
     * Built by getFilters; entry i pairs filterTitles[i], filterIcon[i] and the i-th LanSong
     * filter, and entry 0 is the no-effect filter.
     */
    private List<FilterBean> filters = new ArrayList<>();   //滤镜资源

    private String[] fg = {"fg_1.png", "fg_2.png", "fg_3.png", "fg_4.png", "fg_5.png", "fg_6.png", "fg_7.png"};
    private String[] fg_mv_preview = {"bg_preview_peach.png", "bg_preview_ flower.png", "bg_preview_yelang.png"};
    private String[] fg_mv_colors = {"bg_peach_color.mp4", "bg_flower_color.mp4", "bg_yelang_color.mp4"};
    private String[] fg_mv_mask = {"bg_peach_mask.mp4", "bg_flower_mask.mp4", "bg_yelang_mask.mp4"};
    private String[] fg_title = {"桃花朵朵", "鲜花边框", "野狼"};

    /**
     * getMusics reads music_title and music in parallel by index, so both arrays must keep the
     * same length and order.
     */
    private String[] music_title = {"醉酒的蝴蝶", "你若三冬", "情深几许", "忘情牛肉面", "野狼Disco", "最美的伤口"};
    private String[] music = {"music_butterfly.mp3", "music_winter.mp3", "music_deep_love.mp3", "music_beef_noodles.mp3", "music_yelang_disco.mp3", "music_wound.mp3"};

    /*==== Filter begin =====================*/
    private String[] filterTitles;

    /**
     * Eighteen ids, one per filter built in getFilters; pairing is by position, so a filter added
     * there needs an icon here at the same index.
     */
    int filterIcon[] = {R.drawable.filter_0, R.drawable.filter_1, R.drawable.filter_2,
            R.drawable.filter_3, R.drawable.filter_4, R.drawable.filter_5,
            R.drawable.filter_6, R.drawable.filter_7, R.drawable.filter_8,
            R.drawable.filter_9, R.drawable.filter_10, R.drawable.filter_11,
            R.drawable.filter_12, R.drawable.filter_13, R.drawable.filter_14,
            R.drawable.filter_15, R.drawable.filter_16, R.drawable.filter_17};
    /*==== Filter end =======================*/

    /*==== stickers begin ====================*/
    public int[] festivalSticker = {com.bridatix.shoot.R.drawable.festival_1, com.bridatix.shoot.R.drawable.festival_2,
            com.bridatix.shoot.R.drawable.festival_3, com.bridatix.shoot.R.drawable.festival_4,
            com.bridatix.shoot.R.drawable.festival_5, com.bridatix.shoot.R.drawable.festival_6,
            com.bridatix.shoot.R.drawable.festival_7, com.bridatix.shoot.R.drawable.festival_8};   //节日

    public int[] birthdaySticker = {com.bridatix.shoot.R.drawable.birthday_1, com.bridatix.shoot.R.drawable.birthday_2,
            com.bridatix.shoot.R.drawable.birthday_3, com.bridatix.shoot.R.drawable.birthday_4,
            com.bridatix.shoot.R.drawable.birthday_5, com.bridatix.shoot.R.drawable.birthday_6,
            com.bridatix.shoot.R.drawable.birthday_7, com.bridatix.shoot.R.drawable.birthday_8};  //生日

    public int[] beautySticker = {com.bridatix.shoot.R.drawable.beauty_1, com.bridatix.shoot.R.drawable.beauty_2,
            com.bridatix.shoot.R.drawable.beauty_3, com.bridatix.shoot.R.drawable.beauty_4,
            com.bridatix.shoot.R.drawable.beauty_5, com.bridatix.shoot.R.drawable.beauty_6,
            com.bridatix.shoot.R.drawable.beauty_7, com.bridatix.shoot.R.drawable.beauty_8,
            com.bridatix.shoot.R.drawable.beauty_9, com.bridatix.shoot.R.drawable.beauty_10};  //美颜相关

    /*==== stickers end  =================*/
    List<SpecailBean> liveResList = new ArrayList<>();// 合成所需的具体资源
    /**
     * Null until initLiveBgRes runs, and getBgList returns it as is, so callers before that get
     * null.
     */
    List<BackgroundBean> bgList;// 展示的背景资源
    /**
     * Kept here until recycleBitmap recycles it; getResultBitmap hides it once it is recycled.
     */
    private Bitmap resultBitmap = null;
    /**
     * Decoded lazily by getDefaultBitmap, and decoded again if it has been recycled.
     */
    private Bitmap defaultBitmap;
    List<StickerBean> festivalStickers = new ArrayList<>();   //节日的贴纸
    List<StickerBean> birthdayStickers = new ArrayList<>();   //生日的贴纸
    List<StickerBean> beautyStickers = new ArrayList<>();     //美颜的贴纸

    /**
     * 将背景资源置为选中状态
     *
     * @param fileName 选中的文件名
     */
    private void setFindLiveSelectedResBg(String fileName) {
        // Marks every bgs entry whose path matches ignoring case, so duplicates all end up
        // selected; earlier flags are not cleared here, which is why selectedResByIndex calls
        // cancelBgSelected first.
        if (fileName != null && !fileName.isEmpty()) {
            for (int i = 0; i < bgs.size(); i++) {
                if (bgs.get(i).path.equalsIgnoreCase(fileName)) {
                    bgs.get(i).selected = true;
                }
            }
        }
    }

    /**
     * 将动图背景资源置为选中状态
     *
     * @param fileName 选中的文件名
     */
    private void setFindLiveSelectedResBgMv(String fileName) {
        // Same matching as the plain background search, but against mvPath in bg_mvs.
        if (fileName != null && !fileName.isEmpty()) {
            for (int i = 0; i < bg_mvs.size(); i++) {
                if (bg_mvs.get(i).mvPath.equalsIgnoreCase(fileName)) {
                    bg_mvs.get(i).selected = true;
                }
            }
        }
    }



    /**
     * 去选中背景所有资源（包括普通的背景和动图）
     */
    public void cancelBgSelected() {
        // Both lists must be non-null for anything to happen; after release nulls them, the call
        // returns without work.
        if (bgs != null && bg_mvs != null) {
            if (bgs.size() == 0 && bg_mvs.size() == 0) return;
            for (SpecailBean specailBean : bgs) {
                if (specailBean.selected) {
                    specailBean.selected = false;
                }
            }

            for (SpecailBean specailBean : bg_mvs) {
                if (specailBean.selected) {
                    specailBean.selected = false;
                }
            }
        }
    }

    /**
     * 去选中蒙板资源
     */
    public void cancelFgSelected() {
        // As in cancelBgSelected, if either list is null, no flag changes.
        if (fgs != null && fg_mvs != null) {
            if (fgs.size() == 0 && fg_mvs.size() == 0) return;
            for (SpecailBean specailBean : fgs) {
                if (specailBean.selected) {
                    specailBean.selected = false;
                }
            }

            for (SpecailBean specailBean : fg_mvs) {
                if (specailBean.selected) {
                    specailBean.selected = false;
                }
            }
        }
    }

    /**
     * 去选中所有滤镜
     */
    public void cancelFilterSelected() {
        // Leaves no filter selected; a later findFilterSelectedRes call will mark index 0 again.
        if (filters == null) return;
        if (filters.size() == 0) return;
        for (FilterBean filterBean : filters) {
            if (filterBean.selected) {
                filterBean.selected = false;
            }
        }
    }

    /**
     * 选中特效取消选中
     */
    public void cancelGroupSelected() {
        if (groups == null) return;
        if (groups.size() == 0) return;
        for (SpecailBean groupBean : groups) {
            if (groupBean.selected) {
                groupBean.selected = false;
            }
        }
    }

    /**
     * 找到选中的滤镜, 没有选中时选中第一个
     *
     * @return 选中滤镜的索引
     */
    public int findFilterSelectedRes() {
        // A null or empty list returns 0 even though there is no filter at that index, so callers
        // must check the size before using it.
        if (filters == null || filters.size() == 0) return 0;
        for (int i = 0; i < filters.size(); i++) {
            if (filters.get(i).selected) {
                return i;
            }
        }
        // With nothing selected, the first filter (the no-effect one built in getFilters) becomes
        // selected as a side effect, so a second call finds it directly.
        filters.get(0).selected = true;
        return 0;
    }

    /**
     * 找到选中的特效资源
     *
     * @return 选中特效的索引, 没有则为-1
     */
    public int findGroupSelected() {
        // -1 covers a null list, an empty list and a list with no selected entry; the three cases
        // are not told apart.
        if (groups == null) return -1;
        if (groups.size() == 0) return -1;
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).selected) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 找到被选中的资源
     *
     * @return 被选中资源的索引, 没有则为-1
     */
    public int findLiveSelectedRes() {
        // Uses the same -1 convention as findGroupSelected.
        if (liveResList == null) return -1;
        if (liveResList.size() == 0) return -1;
        for (int i = 0; i < liveResList.size(); i++) {
            if (liveResList.get(i).selected) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 贴纸相关
     */
    public List<StickerBean> getBeautyStickers() {
        // Built once from the beautySticker ids in array order and returned as the same cached
        // list on later calls.
        if (birthdayStickers != null && birthdayStickers.size() != 0) {
            return birthdayStickers;
        }
        for (int i = 0; i < beautySticker.length; i++) {
            StickerBean stickerBean = new StickerBean();
            stickerBean.id = beautySticker[i];
            birthdayStickers.add(stickerBean);
        }
        return birthdayStickers;
    }

    /**
     * Returns null before initLiveBgRes has run or after release.
     */
    public List<BackgroundBean> getBgList() {
        return bgList;
    }

    public List<StickerBean> getBirthdayStickers() {
        // Built once from the birthdaySticker ids and cached the same way.
        if (beautyStickers != null && beautyStickers.size() != 0) {
            return beautyStickers;
        }
        for (int i = 0; i < birthdaySticker.length; i++) {
            StickerBean stickerBean = new StickerBean();
            stickerBean.id = birthdaySticker[i];
            beautyStickers.add(stickerBean);
        }
        return beautyStickers;
    }

    public Bitmap getDefaultBitmap() {
        // A missing or recycled bitmap is decoded again from the bg_default.png path that
        // FileUtil.copyAssets returns; otherwise the cached bitmap is returned.
        if (defaultBitmap == null || defaultBitmap.isRecycled()) {
            defaultBitmap = BitmapFactory.decodeFile(FileUtil.copyAssets(context, "bg_default.png"));
        } else {
            return defaultBitmap;
        }
        return defaultBitmap;
    }

    public String getDefaultBitmapPath() {
        // Calls FileUtil.copyAssets on every call rather than caching the result the way
        // getDefaultBitmap caches its bitmap.
        return FileUtil.copyAssets(context, "bg_default.png");
    }

    public List<StickerBean> getFestivalStickers() {
        // On the first call, one StickerBean per festivalSticker id is added in array order; later
        // calls return the same list, so changes callers make to it persist here.
        if (festivalStickers != null && festivalStickers.size() != 0) {
            return festivalStickers;
        }
        for (int i = 0; i < festivalSticker.length; i++) {
            StickerBean stickerBean = new StickerBean();
            stickerBean.id = festivalSticker[i];
            festivalStickers.add(stickerBean);
        }
        return festivalStickers;
    }

    public List<SpecailBean> getFg_mvs() {
        // A non-empty list is returned untouched, so the none entry is added only once; a list
        // nulled by release is recreated.
        if (fg_mvs != null && fg_mvs.size() != 0) {
            return fg_mvs;
        }
        if (fg_mvs == null) {
            fg_mvs = new ArrayList<>();
        }
        // The none entry gets a preview but no mvPath or path here; type 2 marks the items of this
        // list.
        SpecailBean noneBean = new SpecailBean();
        noneBean.previewPath = FileUtil.copyAssets(context, "icon_none_selector.png");
        noneBean.title = "原图";
        noneBean.type = 2;
        noneBean.hasLocal = true;
        fg_mvs.add(noneBean);

        return fg_mvs;
    }

    public List<SpecailBean> getFgs() {
        // Uses the same caching as getFg_mvs.
        if (fgs != null && fgs.size() != 0) {
            return fgs;
        }
        if (fgs == null) {
            fgs = new ArrayList<>();
        }
        // Entry 0 is the original-image choice with only a preview; entry 1 uses the same copied
        // fg_1.png path for both preview and content.
        SpecailBean noneBean = new SpecailBean();
        noneBean.previewPath = FileUtil.copyAssets(context, "icon_none_selector.png");
        noneBean.title = "原图";
        noneBean.type = 1;
        noneBean.hasLocal = true;
        fgs.add(noneBean);

        SpecailBean specailBean = new SpecailBean();
        specailBean.previewPath = specailBean.path = FileUtil.copyAssets(context, "fg_1.png");
        specailBean.title = "前景1";
        specailBean.type = 1;
        specailBean.hasLocal = true;
        fgs.add(specailBean);
        return fgs;
    }

    public int[] getFilterIcon() {
        return filterIcon;
    }

    public String[] getFilterTitle() {
        // Loaded once from the string array; getFilters also overwrites this field when it builds
        // the filters.
        if (filterTitles == null || filterTitles.length == 0) {
            filterTitles = context.getResources().getStringArray(R.array.jianying_dialog_FilterDialog_titles);
        }
        return filterTitles;
    }

    public List<FilterBean> getFilters() {
        // The list is built only once; after release nulls it, the next call rebuilds all eighteen
        // filters.
        if (filters != null && filters.size() != 0) {
            return filters;
        }
        if (filters == null) {
            filters = new ArrayList<>();
        }

        // filterTitles must hold at least as many entries as sFs, since the loop below indexes it
        // by i.
        filterTitles = context.getResources().getStringArray(R.array.jianying_dialog_FilterDialog_titles);

        List<LanSongFilter> sFs = new ArrayList<LanSongFilter>();
        // Index 0 is a plain LanSongFilter named by the none_status string, giving the no-effect
        // choice that findFilterSelectedRes falls back to.
        sFs.add(new LanSongFilter(context.getResources().getString(R.string.none_status)));
        sFs.add(new LanSongIFAmaroFilter(context, "1AMARO"));
        sFs.add(new LanSongIFRiseFilter(context, "2RISE"));
        sFs.add(new LanSongIFHudsonFilter(context, "3HUDSON"));
        sFs.add(new LanSongIFXproIIFilter(context, "4XPROII"));
        sFs.add(new LanSongIFSierraFilter(context, "5SIERRA"));
        sFs.add(new LanSongIFLomofiFilter(context, "6LOMOFI"));
        sFs.add(new LanSongIFEarlybirdFilter(context, "7EARLYBIRD"));
        sFs.add(new LanSongIFSutroFilter(context, "8SUTRO"));
        sFs.add(new LanSongIFToasterFilter(context, "9TOASTER"));
        sFs.add(new LanSongIFBrannanFilter(context, "10BRANNAN"));
        sFs.add(new LanSongIFInkwellFilter(context, "11INKWELL"));
        sFs.add(new LanSongIFWaldenFilter(context, "12WALDEN"));
        sFs.add(new LanSongIFHefeFilter(context, "13HEFE"));
        sFs.add(new LanSongIFValenciaFilter(context, "14VALENCIA"));
        sFs.add(new LanSongIFNashvilleFilter(context, "15NASHVILLE"));
        sFs.add(new LanSongIFLordKelvinFilter(context, "16LORDKELVIN"));
        sFs.add(new LanSongIF1977Filter(context, "17if1977"));

        // For example, i = 3 pairs filterTitles[3], R.drawable.filter_3 and the Hudson filter.
        for (int i = 0; i < sFs.size(); i++) {
            FilterBean filterBean = new FilterBean(filterTitles[i], filterIcon[i], sFs.get(i));
            filters.add(filterBean);
        }
        return filters;
    }

    public List<SpecailBean> getMusics() {

        // Cached after the first call; a null list left by release is recreated.
        if (musics != null && musics.size() != 0) {
            return musics;
        }
        if (musics == null) {
            musics = new ArrayList<>();
        }

        for (int i = 0; i < music_title.length; i++) {
            SpecailBean specailBean = new SpecailBean();
            // The bean's path is the value copyAssets returns for that file name, and type 6 tags
            // it as music.
            specailBean.path = FileUtil.copyAssets(context, music[i]);
            specailBean.title = music_title[i];
            specailBean.type = 6;
            musics.add(specailBean);
        }
        return musics;
    }

    public Bitmap getResultBitmap() {
        // A recycled bitmap is reported as null, so callers never receive a recycled one.
        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            return resultBitmap;
        }
        return null;
    }

    public void initLiveBgRes() {
        // Rebuilds the list on every call, discarding earlier selections; it always ends with
        // three entries.
        if (bgList == null) {
            bgList = new ArrayList<BackgroundBean>();
        }
        if (bgList != null) {
            bgList.clear();
        }

        // Index 0 is the none icon, index 1 the default shoot background and the only selected
        // entry, and index 2 the add icon.
        BackgroundBean backgroundBean1 = new BackgroundBean();
        backgroundBean1.path = FileUtil.copyAssets(context, "icon_none_selector.png");
        bgList.add(backgroundBean1);

        BackgroundBean backgroundBean2 = new BackgroundBean();
        backgroundBean2.path = FileUtil.copyAssets(context, "shoot_bg_default.jpg");
        backgroundBean2.selected = true;
        bgList.add(backgroundBean2);

        BackgroundBean backgroundBean3 = new BackgroundBean();
        backgroundBean3.path = FileUtil.copyAssets(context, "icon_shoot_bg_add.png");
        bgList.add(backgroundBean3);
    }

    public void loadShootSpecial() {
        // Warms the foreground, animated foreground and music caches so later getters return at
        // once.
        getFgs();
        getFg_mvs();
        getMusics();

    }

    public void prepareBgResAndFilters() {
        // Resets the background list to its default selection, then builds the filters if they are
        // not built yet.
        initLiveBgRes();
        getFilters();
    }

    public void recycleBitmap() {
        // Recycles the bitmap and drops the reference; a later setResultBitmap stores a new one.
        if (resultBitmap != null) {
            resultBitmap.recycle();
            resultBitmap = null;
        }
    }

    /**
     * 释放空间
     */
    public void release() {
        // Each list is cleared and nulled. getFgs, getFg_mvs, getMusics and getFilters recreate a
        // null list, while the select, find and cancel methods just return early.
        if (fgs != null) {
            fgs.clear();
            fgs = null;
        }

        if (fg_mvs != null) {
            fg_mvs.clear();
            fg_mvs = null;
        }

        if (bgs != null) {
            bgs.clear();
            bgs = null;
        }

        if (bg_mvs != null) {
            bg_mvs.clear();
            bg_mvs = null;
        }

        if (groups != null) {
            groups.clear();
            groups = null;
        }

        if (musics != null) {
            musics.clear();
            musics = null;
        }

        if (filters != null) {
            filters.clear();
            filters = null;
        }

        if (beautyStickers != null) {
            beautyStickers.clear();
            beautyStickers = null;
        }

        if (birthdayStickers != null) {
            birthdayStickers.clear();
            birthdayStickers = null;
        }

        if (festivalStickers != null) {
            festivalStickers.clear();
            festivalStickers = null;
        }

        if (bgList != null) {
            bgList.clear();
            bgList = null;
        }

        // Dropping the instance makes the next getInstance create a new object with the context
        // given then.
        instance = null;
    }

    /**
     * 根据所选的索引选中滤镜
     *
     * @param index 索引
     * @return 选中的
     */
    public FilterBean selectedFilterResByIndex(int index) {
        // A null or empty list returns null without changing anything.
        if (filters == null || filters.size() == 0) return null;
        if (index >= 0 && index < filters.size()) {
            // Choosing the filter that is already selected returns it with no flag changes.
            if (filters.get(index).selected) {
                return filters.get(index);
            } else {
                for (int i = 0; i < filters.size(); i++) {
                    filters.get(i).selected = false;
                }
            }
        } else {
            for (int i = 0; i < filters.size(); i++) {
                filters.get(i).selected = false;
            }
        }
        // Example with eighteen filters: index 5 clears all flags, selects filter 5 and returns
        // it. Index 20 clears all flags, selects filter 0 and returns null, so a null result here
        // does not mean nothing is selected.
        if (index >= 0 && index < filters.size()) {
            filters.get(index).selected = true;
        }else {
            filters.get(0).selected=true;
            return null;
        }
        return filters.get(index);
    }

    /**
     * 根据所选的索引选中资源
     *
     * @param index 索引
     * @return 选中的
     */
    public SpecailBean selectedResByIndex(int index) {
        // Follows selectedFilterResByIndex, except that an out-of-range index leaves every entry
        // unselected and no first entry is restored.
        if (liveResList == null || liveResList.size() == 0) return null;
        if (index >= 0 && index < liveResList.size()) {
            // Choosing the entry that is already selected returns early, so the background flags
            // are left untouched.
            if (liveResList.get(index).selected) {
                return liveResList.get(index);
            } else {
                for (int i = 0; i < liveResList.size(); i++) {
                    liveResList.get(i).selected = false;
                }
            }
        } else {
            for (int i = 0; i < liveResList.size(); i++) {
                liveResList.get(i).selected = false;
            }
        }
        // Background flags are cleared before the index check, so even an invalid index deselects
        // every background.
        cancelBgSelected();
        if (index >= 0 && index < liveResList.size()) {
            liveResList.get(index).selected = true;
        }else {
            return null;
        }
        // Type 3 entries mirror their selection onto bgs by path, type 4 onto bg_mvs by mvPath;
        // other types select no background.
        if (liveResList.get(index).type == 3) {
            setFindLiveSelectedResBg(liveResList.get(index).path);
        } else if (liveResList.get(index).type == 4) {
            setFindLiveSelectedResBgMv(liveResList.get(index).mvPath);
        }
        return liveResList.get(index);
    }

    public void setResultBitmap(Bitmap resultBitmap) {
        // Replaces the reference without recycling any previous bitmap.
        this.resultBitmap = resultBitmap;
    }

    private ShootResourceUtil(Context context) {
        this.context = context;
    }

    public static ShootResourceUtil getInstance(Context context) {
        // Creates the instance only on the first call; the context argument of later calls is
        // ignored.
        if (instance == null) {
            instance = new ShootResourceUtil(context);
        }

        return instance;
    }
}
