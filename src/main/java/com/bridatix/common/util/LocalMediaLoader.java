/*
 * Loads the device's videos, images and audio from MediaStore into in-memory lists held by one
 * shared instance, and tracks which items are selected or added across screens. Each load method
 * reports through its listener at once if its list is already filled; otherwise it queries the
 * content resolver on AsyncTask's serial executor and fills the list on that background thread.
 * Selected and added state live as flags on the MediaBean objects. The selects and addedPathList
 * collections carry pending state that the find methods move onto matching beans by path and then
 * drop. release tears down the shared instance and its lists.
 */
package com.bridatix.common.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.bridatix.common.bean.MediaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于加载 和 选择视频
 */
public class LocalMediaLoader {
    /**
     * These prefixes are matched with startsWith against MIME type strings, so "video/mp4" counts
     * as video and "image/png" as image.
     */
    private static final String VIDEO_TYPE = "video";
    private static final String IMAGE_TYPE = "image";
    private static final String AUDIO_TYPE = "audio";
    private static final String GIF_TYPE = "gif";

    /**
     * The loaders read columns by these names through fixed indices: 0 id, 1 file path, 2 MIME
     * type, 3 duration, 4 display name, 5 width, 6 height.
     */
    private static final String[] PROJECTION = new String[]{
            MediaStore.Files.FileColumns._ID,//id
            MediaStore.MediaColumns.DATA,//路径
            MediaStore.MediaColumns.MIME_TYPE,//视频类型
            MediaStore.MediaColumns.DURATION,//时长
            MediaStore.Images.Media.DISPLAY_NAME//名称
            , MediaStore.Images.Media.WIDTH//宽
            , MediaStore.Images.Media.HEIGHT//高
    };
    /**
     * These lists are shared by every caller of the singleton. Each load method fills its list
     * only while that list is empty, so later loads reuse the same bean objects and their flags.
     */
    List<MediaBean> videos = new ArrayList<>();
    List<MediaBean> pictures = new ArrayList<>();
    List<MediaBean> musics = new ArrayList<>();
    /**
     * Pending selection. findSelectedPic and findSelectedVideo remove each entry they match, so
     * entries left here are paths found in neither list.
     */
    List<MediaBean> selects = new ArrayList<>();
    /**
     * Paths marked as added. The findAdded methods remove each path they match against the loaded
     * lists and keep any path they cannot match.
     */
    List<String> addedPathList = new ArrayList<>();
    /**
     * Bitmaps owned by the loader until releaseBitmap recycles them.
     */
    List<Bitmap> resultBitmap = new ArrayList<>();

    /**
     * A fixed palette of 24 ARGB ints, parsed once when the class loads and exposed for callers to
     * read.
     */
    public static int[] colors = {
            Color.parseColor("#494949")
            , Color.parseColor("#ffffff")
            , Color.parseColor("#eacd72")
            , Color.parseColor("#c51e39")
            , Color.parseColor("#4ffdff")
            , Color.parseColor("#5baacd")
            , Color.parseColor("#3094b3")
            , Color.parseColor("#398fde")
            , Color.parseColor("#3964b4")
            , Color.parseColor("#e7cb2a")

            , Color.parseColor("#222222")
            , Color.parseColor("#a5b261")
            , Color.parseColor("#8aa420")
            , Color.parseColor("#31b070")
            , Color.parseColor("#1b7d53")
            , Color.parseColor("#fbb7cc")
            , Color.parseColor("#f15d8a")
            , Color.parseColor("#c55399")
            , Color.parseColor("#6f389f")
            , Color.parseColor("#195170")

            , Color.parseColor("#1d2088")
            , Color.parseColor("#7e9a0b")
            , Color.parseColor("#68019e")
            , Color.parseColor("#31004a")
    };


    private static LocalMediaLoader instance;
    private static Object mLock = new Object();

    /**
     * Uses double-checked locking on mLock. The context passed on the first call is the one kept;
     * contexts passed on later calls are ignored until release drops the instance.
     */
    public static LocalMediaLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (mLock) {
                if (instance == null) {
                    instance = new LocalMediaLoader(context);
                }
            }
        }
        return instance;
    }

    private Context mContext;

    private LocalMediaLoader(Context context) {
        mContext = context;
    }

    /**
     * 清除图片和视频的选中与添加状态，并清空选择列表
     */
    public void cancelAllSelectedOrAdded() {
        // This resets both flags and sets selectedPosition back to -1 on pictures and videos. The
        // single-list cancel methods below leave selectedPosition untouched.
        for (int i = 0; i < pictures.size(); i++) {
            if (pictures.get(i).selected) {
                pictures.get(i).selected = false;
                pictures.get(i).selectedPosition = -1;
            }
            if (pictures.get(i).added) {
                pictures.get(i).added = false;
            }
        }
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i).selected) {
                videos.get(i).selected = false;
                videos.get(i).selectedPosition = -1;
            }
            if (videos.get(i).added) {
                videos.get(i).added = false;
            }
        }
        //清空所有选择
        selects.clear();
    }

    /**
     * Clears the added and selected flags on every picture, but leaves selectedPosition and the
     * selects list as they are.
     */
    public void cancelPictureAddedAndSelected() {
        for (int i = 0; i < pictures.size(); i++) {
            if (pictures.get(i).added) {
                pictures.get(i).added = false;
            }
            if (pictures.get(i).selected) {
                pictures.get(i).selected = false;
            }
        }
    }

    /**
     * @return 返回取消选中的那个的索引，未找到时返回 -1
     */
    public int cancelSelected(MediaBean media) {
        // Returns -1 whenever either list is empty, even if the media belongs to the list that is
        // filled.
        if (videos.size() == 0 || pictures.size() == 0) {
            return -1;
        }

        // The index comes from indexOf, which matches by equals, and it is the bean stored in the
        // list that gets unflagged. Types that are neither video nor image fall through and return
        // -1.
        if (media.type.startsWith(VIDEO_TYPE)) {
            //视频
            int indexVideo = videos.indexOf(media);
            if (indexVideo == -1 || indexVideo >= videos.size()) {
                return -1;
            }
            videos.get(indexVideo).selected = false;
            return indexVideo;
        } else {
            if (media.type.startsWith(IMAGE_TYPE)) {
                //图片
                int indexImage = pictures.indexOf(media);
                if (indexImage == -1 || indexImage >= pictures.size()) {
                    return -1;
                }
                pictures.get(indexImage).selected = false;
                return indexImage;
            }
        }

        return -1;
    }

    /**
     * 取消所有已选媒体的选中状态，并清空选择列表
     */
    public void cancelSelected() {
        // Each bean still in selects has its flag cleared before the list is emptied, so beans
        // shared with pictures or videos lose their selected state too.
        for (int i = 0; i < selects.size(); i++) {
            selects.get(i).selected = false;
        }
        selects.clear();
    }

    /**
     * The video counterpart of cancelPictureAddedAndSelected; selectedPosition is not reset here.
     */
    public void cancelVideoAddedAndSelected() {
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i).added) {
                videos.get(i).added = false;
            }
            if (videos.get(i).selected) {
                videos.get(i).selected = false;
            }
        }
    }

    /**
     * @return 找到并取消选择时返回 true
     */
    public boolean cancelSelected(String path) {
        // The same rule applies: either list being empty, or an empty path, returns false. Paths
        // compare case-insensitively and only the first match is unflagged. Anything
        // FileUtil.isImage rejects is searched among the videos.
        if (pictures.size() == 0 || videos.size() == 0 || "".equalsIgnoreCase(path)) {
            return false;
        }
        boolean isImage = FileUtil.isImage(path);
        if (isImage) {
            //是图片
            for (int i = 0; i < pictures.size(); i++) {
                if (pictures.get(i).path.equalsIgnoreCase(path)) {
                    pictures.get(i).selected = false;
                    return true;
                }
            }
        } else {
            for (int i = 0; i < videos.size(); i++) {
                if (videos.get(i).path.equalsIgnoreCase(path)) {
                    videos.get(i).selected = false;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Walks addedPathList from the end so that remove(i) cannot shift entries not yet visited. For
     * example, with [a, b, c], if c matches, index 2 is removed and the loop goes on to index 1
     * with a and b still in place. Video paths are skipped here and left for findAddedVideo.
     */
    public void findAddedPicture() {
        if (addedPathList.size() == 0) {
            return;
        }
        String path;
        for (int i = addedPathList.size() - 1; i >= 0; i--) {
            path = addedPathList.get(i);
            if ("".equalsIgnoreCase(path)) {
                continue;
            }
            if (FileUtil.isVideo(path)) {
                continue;
            }
            //查找

            for (int j = 0; j < pictures.size(); j++) {
                if (pictures.get(j).path.equalsIgnoreCase(path)) {
                    pictures.get(j).added = true;
                    addedPathList.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * This mirrors findAddedPicture but keeps only video paths. Each path is matched at most once,
     * because the inner loop breaks after the first hit.
     */
    public void findAddedVideo() {
        if (addedPathList.size() == 0) {
            return;
        }
        String path;
        for (int i = addedPathList.size() - 1; i >= 0; i--) {
            path = addedPathList.get(i);
            if ("".equalsIgnoreCase(path)) {
                continue;
            }
            if (!FileUtil.isVideo(path)) {
                continue;
            }
            //查找

            for (int j = 0; j < videos.size(); j++) {
                if (videos.get(j).path.equalsIgnoreCase(path)) {
                    videos.get(j).added = true;
                    addedPathList.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Returns the position inside the list chosen by the MIME prefix, using equals. It returns -1
     * for other types or when the bean is absent.
     */
    public int findResIndex(MediaBean data) {
        if (data.type.startsWith(VIDEO_TYPE)) {
            return videos.indexOf(data);
        } else if (data.type.startsWith(IMAGE_TYPE)) {
            return pictures.indexOf(data);
        } else if (data.type.startsWith(AUDIO_TYPE)) {
            return musics.indexOf(data);
        }
        return -1;
    }

    /**
     * Moves the selected state from entries in selects onto the matching pictures by path,
     * case-insensitively, and removes each matched entry. Iterating backwards keeps remove(i) from
     * skipping entries. selectedPosition is not set here.
     */
    public void findSelectedPic() {
        if (selects.size() == 0) {
            return;
        }
        String path;
        for (int i = selects.size() - 1; i >= 0; i--) {
            path = selects.get(i).path;
            if ("".equalsIgnoreCase(path)) {
                continue;
            }
            if (FileUtil.isVideo(path)) {
                continue;
            }
            //查找

            for (int j = 0; j < pictures.size(); j++) {
                if (pictures.get(j).path.equalsIgnoreCase(path)) {
                    pictures.get(j).selected = true;
                    selects.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * This is the video half of findSelectedPic. After calling both, selects holds only the
     * entries that neither list contains.
     */
    public void findSelectedVideo() {
        if (selects.size() == 0) {
            return;
        }
        String path;
        for (int i = selects.size() - 1; i >= 0; i--) {
            path = selects.get(i).path;
            if ("".equalsIgnoreCase(path)) {
                continue;
            }
            if (!FileUtil.isVideo(path)) {
                continue;
            }
            //查找

            for (int j = 0; j < videos.size(); j++) {
                if (videos.get(j).path.equalsIgnoreCase(path)) {
                    videos.get(j).selected = true;
                    selects.remove(i);
                    break;
                }
            }
        }
    }

    public List<String> getAddedPathList() {
        return addedPathList;
    }

    /**
     * Every call resets each track's cut window to the whole track. For example, a duration of
     * 180000 gives cutStartTime 0 and cutEndTime 180000 with hasCutDuration false. This overwrites
     * any cut a caller made on these shared beans.
     */
    public List<MediaBean> getMusics() {
        if (musics != null) {
            for (MediaBean music : musics) {
                music.cutStartTime = 0;
                music.cutEndTime = music.duration;
                music.hasCutDuration = false;
            }
        }
        return musics;
    }

    public List<MediaBean> getPictures() {
        return pictures;
    }

    public List<Bitmap> getResultBitmap() {
        return resultBitmap;
    }

    public List<MediaBean> getSelects() {
        return selects;
    }

    public List<MediaBean> getVideos() {
        return videos;
    }

    /**
     * If music is already loaded, onComplete runs synchronously on the caller's thread. Otherwise
     * the query runs on AsyncTask's serial executor, and the listener is called on that background
     * thread, so a caller that updates views must post to the main thread. If the cursor is null,
     * neither callback fires.
     */
    public void loadMusic(OnLoadMediaListener listener) {
        long start = System.currentTimeMillis();
        if (musics.size() != 0) {
            listener.onComplete();
            return;
        }
        if (musics != null) {
            musics.clear();
        }
        // The lock covers only the clear and the task submission. The task itself runs later,
        // outside the lock.
        synchronized (this) {
            if (musics != null) {
                musics.clear();
            }
            AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    // A null projection returns every column, newest first. Each column is then
                    // found by the names in PROJECTION, and getColumnIndexOrThrow throws
                    // IllegalArgumentException for an absent column, which the catch turns into
                    // onError.
                    Cursor cursor = mContext.getContentResolver().query(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                            null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
                    if (cursor != null) {
                        try {
                            // This is checked again inside the task because an earlier queued task
                            // may already have filled the list. Without it, two quick calls would
                            // add every track twice.
                            if (musics.size() != 0) {
                                listener.onComplete();
                                return;
                            }
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                MediaBean music;
                                do {
                                    music = new MediaBean();
                                    music.id = cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[0]));
                                    music.path = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[1]));
                                    music.type = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[2]));
                                    music.duration = cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[3]));
                                    music.name = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[4]));
                                    music.hasLocal = true;
                                    // Only rows with an audio MIME type are kept.
                                    if (music.type != null && music.type.startsWith(AUDIO_TYPE)) {
                                        musics.add(music);
                                    }
                                } while (cursor.moveToNext());
                                // onComplete fires even if no row passed the filter and the list
                                // is still empty. An empty cursor reports onError instead, and an
                                // exception mid-loop leaves the rows added so far in the list.
                                listener.onComplete();
                            } else {
                                listener.onError();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onError();
                        } finally {
                            cursor.close();
                        }
                    }
                }
            });
        }
    }

    /**
     * This follows the same flow as loadMusic: an immediate onComplete if the list is filled,
     * otherwise a background query whose callbacks arrive off the main thread.
     */
    public void loadPicture(OnLoadMediaListener listener) {
        long start = System.currentTimeMillis();
        if (pictures.size() != 0) {
            listener.onComplete();
            return;
        }
        if (pictures != null) {
            pictures.clear();
        }
        synchronized (this) {
            if (pictures != null) {
                pictures.clear();
            }
            AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    Cursor cursor = mContext.getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                            null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                    if (cursor != null) {
                        try {
                            if (pictures.size() != 0) {
                                listener.onComplete();
                                return;
                            }
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                MediaBean picture;
                                do {
                                    picture = new MediaBean();
                                    picture.id = cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[0]));
                                    picture.path = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[1]));
                                    picture.type = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[2]));
                                    picture.name = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[4]));
                                    // size holds the pixel count, width times height. For example,
                                    // 1920 × 1080 gives 2073600.
                                    picture.size = cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[5]))
                                            * cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[6]));
                                    // MIME types ending in "gif", such as "image/gif", are
                                    // excluded.
                                    if (picture.type != null && picture.type.startsWith(IMAGE_TYPE) && !picture.type.endsWith(GIF_TYPE)) {
                                        //图片，跳过 GIF
                                        pictures.add(picture);
                                    }
                                } while (cursor.moveToNext());
                                listener.onComplete();
                            } else {
                                listener.onError();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onError();
                        } finally {
                            cursor.close();
                        }
                    }
                }
            });
        }
    }

    /**
     * This is the same flow as loadMusic, but the query passes PROJECTION, so the cursor carries
     * only those seven columns.
     */
    public void loadVideo(OnLoadMediaListener listener) {
        long start = System.currentTimeMillis();
        if (videos.size() != 0) {
            listener.onComplete();
            return;
        }
        if (videos != null) {
            videos.clear();
        }
        synchronized (this) {
            if (videos != null) {
                videos.clear();
            }
            AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    Cursor cursor = mContext.getContentResolver().query(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PROJECTION, null,
                            null, MediaStore.Video.Media.DATE_ADDED + " DESC");
                    if (cursor != null) {
                        try {
                            if (videos.size() != 0) {
                                listener.onComplete();
                                return;
                            }
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                MediaBean video;
                                do {
                                    video = new MediaBean();
                                    video.id = cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[0]));
                                    video.path = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[1]));
                                    video.type = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[2]));
                                    video.duration = cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[3]));
                                    video.name = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[4]));
                                    if (video.type != null && video.type.startsWith(VIDEO_TYPE)) {
                                        // Rows reporting a zero duration are dropped.
                                        if (video.duration != 0) {
                                            videos.add(video);
                                        }
                                    }
                                } while (cursor.moveToNext());
                                listener.onComplete();
                            } else {
                                listener.onError();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onError();
                        } finally {
                            cursor.close();
                        }
                    }
                }
            });
        }
    }

    /**
     * Clears and nulls pictures and videos, clears selects, and drops the shared instance and its
     * context, so the next getInstance builds a fresh loader. This object must not be used
     * afterwards, since getPictures and getVideos now return null. musics and addedPathList are
     * not touched.
     */
    public void release() {
        if (pictures != null) {
            pictures.clear();
            pictures = null;
        }
        if (videos != null) {
            videos.clear();
            videos = null;
        }

        if (selects != null) {
            selects.clear();
        }

        if (instance != null) {
            instance = null;
        }

        if (mContext != null) {
            mContext = null;
        }
    }

    /**
     * Recycles each bitmap and removes it from the end of the list. Anything still drawing one of
     * these bitmaps must stop using it first.
     */
    public void releaseBitmap() {
        if (resultBitmap != null) {
            for (int i = resultBitmap.size() - 1; i >= 0; i--) {
                resultBitmap.get(i).recycle();
                resultBitmap.remove(i);
            }
        }
    }

    /**
     * Adopts the caller's list itself as the selection. The old list is cleared first, so passing
     * the list that getSelects returned empties it before it is stored.
     */
    public void setSelects(List<MediaBean> list) {
        if (selects.size() > 0) {
            selects.clear();
        }
        selects = list;
    }

    /**
     * The callbacks of the load methods. They fire on the caller's thread when data is already
     * loaded, and otherwise on the executor's background thread.
     */
    public interface OnLoadMediaListener {

        void onComplete();

        void onError();
    }


}
