/*
 * Loads lists of local media for pickers. Videos, pictures and music come from MediaStore queries,
 * and lyric and other files come from a recursive directory scan. Each load method runs on the
 * ThreadUtils IO pool and passes a list of MaterialBean to the callback on that pool thread, not
 * on the caller's thread. The shared isLoad flag gates every callback: a load sets it, unRegister
 * clears it so running tasks drop their results, and finishLoad clears it once the last pending
 * task ends.
 */
package com.elbetra.assistants.ui.live.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.ui.live.ICompleteCallBack;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalMediaLoader {

    /**
     * True while results should be delivered. Pool threads read it without the lock, and any new
     * load sets it back to true, even after unRegister.
     */
    private boolean isLoad;
    /**
     * Number of loads whose tasks have not finished yet, guarded by this. isLoad is cleared only
     * when the last of them finishes.
     */
    private int mPendingLoads;
    private static final String AUDIO_TYPE = "audio";
    private static final String IMAGE_TYPE = "image";
    private static final String VIDEO_TYPE = "video";
    private static final String GIF_TYPE = "gif";

    /**
     * Column names used to read rows. loadVideo queries exactly these columns. loadPicture and
     * loadMusic query all columns but still look up indexes by these names, so each name read must
     * exist in the queried table.
     */
    private static final String[] PROJECTION = { MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.SIZE };

    private static final String[] PROJECTION1 = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DISPLAY_NAME };


    private static LocalMediaLoader instance;
    private static final Object mLock = new Object();


    /**
     * Lazily creates the one shared loader. The second null check inside the lock keeps two
     * threads that both saw null from creating two instances.
     */
    public static LocalMediaLoader getInstance() {
        if (instance == null) {

            synchronized (mLock) {
                if (instance == null) {
                    instance = new LocalMediaLoader();
                }
            }
        }
        return instance;
    }

    private LocalMediaLoader() {
    }


    /**
     * Queries external video rows, newest first by DATE_ADDED, and reports kept rows as type 2
     * beans. The result list is created before the task and is filled only by it. The callback
     * sits in finally, so an empty or null cursor, or an exception mid-scan, still delivers
     * whatever rows were kept so far.
     */
    @SuppressLint("Recycle")
    public void loadVideo(Context context, ICompleteCallBack<List<MaterialBean>> callBack) {
        List<MaterialBean> videos = new ArrayList<>();
        // Setting the flag, raising the count and submitting the task all happen on the same
        // monitor that finishLoad uses. This stops a task that is finishing from dropping the
        // count to zero and clearing isLoad between this set and the increment.
        synchronized (this) {
            isLoad = true;
            mPendingLoads++;
            ThreadUtils.getIoPool().execute(() -> {
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PROJECTION, null,
                            null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            MaterialBean material = new MaterialBean();
                            material.id = String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[0])));
                            material.preview = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[1]));
                            material.localPath = material.preview;
                            material.info = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[2]));
                            material.duration = cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[3]));
                            material.name = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[4]));
                            material.type = 2;

                            // info holds the MIME type. Only "video/..." rows with a non-zero
                            // duration are kept. A row with a null MIME type is skipped.
                            if (material.info != null && material.info.startsWith(VIDEO_TYPE) && material.duration != 0) {
                                videos.add(material);
                            }

                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("e : " + e.getMessage());
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // This is checked after the cursor closes. If unRegister ran during the query,
                    // the list is dropped, but finishLoad still runs so the pending count stays
                    // balanced.
                    if (isLoad && callBack != null) {
                        callBack.onLoadOk(videos);
                    }
                    finishLoad();
                }
            });
        }
    }

    /**
     * Finds every file at any depth under FileConfig.getRootDir() whose path ends in ".lrc". Ids
     * count up from the current time in scan order, for example 7000, 7001, 7002, and info gets
     * the formatted file size.
     */
    @SuppressLint("Recycle")
    public void loadLrcFile(ICompleteCallBack<List<MaterialBean>> callBack) {
        // mFiles is cleared inside the task while it holds the list's lock. loadFile clears and
        // fills the same list.
        synchronized (this) {
            isLoad = true;
            mPendingLoads++;
            ThreadUtils.getIoPool().execute(() -> {
                List<MaterialBean> materials = new ArrayList<>();

                synchronized (mFiles) {
                    mFiles.clear();
                    getLycFiles(FileConfig.getRootDir(),".lrc");

                    long id = System.currentTimeMillis();
                    for (File file : mFiles) {
                        MaterialBean material = new MaterialBean();
                        material.id = String.valueOf(id);
                        material.name = file.getName();
                        material.localPath = file.getAbsolutePath();
                        material.info = FileConfig.getSize(file.length());

                        materials.add(material);
                        id++;
                    }
                }

                if (isLoad && callBack != null) {
                    callBack.onLoadOk(materials);
                }
                finishLoad();
            });
        }
    }

    /**
     * Scratch buffer filled by getLycFiles. It is read or written only while its own lock is held,
     * because both scanning loads share it.
     */
    private final List<File> mFiles = new ArrayList<>();

    /**
     * Same scan as loadLrcFile, but rooted at FileConfig.getSdRootDir() and using a suffix the
     * caller passes in. The match is a plain endsWith on the absolute path, so the type "mp3"
     * without a dot would also accept a file named "demomp3".
     */
    @SuppressLint("Recycle")
    public void loadFile(String type,ICompleteCallBack<List<MaterialBean>> callBack) {
        synchronized (this) {
            isLoad = true;
            mPendingLoads++;
            ThreadUtils.getIoPool().execute(() -> {
                List<MaterialBean> materials = new ArrayList<>();

                synchronized (mFiles) {
                    mFiles.clear();
                    getLycFiles(FileConfig.getSdRootDir(),type);

                    long id = System.currentTimeMillis();
                    for (File file : mFiles) {
                        MaterialBean material = new MaterialBean();
                        material.id = String.valueOf(id);
                        material.name = file.getName();
                        material.localPath = file.getAbsolutePath();
                        material.info = FileConfig.getSize(file.length());

                        materials.add(material);
                        id++;
                    }
                }

                if (isLoad && callBack != null) {
                    callBack.onLoadOk(materials);
                }
                finishLoad();
            });
        }
    }

    /**
     * Depth-first walk that appends to mFiles each non-directory whose absolute path ends with
     * endName; callers must hold the mFiles lock. A missing directory, or one that listFiles
     * returns null for, adds nothing. An exception is printed and ends the walk of that directory
     * only, keeping the files already added.
     */
    private void getLycFiles(String path, String endName) {
        try {
            File dir = new File(path);
            if (!dir.exists()) {
                return;
            }

            File[] files = dir.listFiles();
            if (files == null || files.length == 0) {
                return;
            }
            for (File file : files) {
                String pathTemp = file.getAbsolutePath();
                if (file.isDirectory()) {
                    getLycFiles(pathTemp, endName);
                } else {
                    if (pathTemp.endsWith(endName)) {
                        mFiles.add(file);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries all columns of external image rows, newest first, and keeps rows whose MIME type
     * starts with "image" and does not end with "gif", as type 1 beans. For example, "image/jpeg"
     * is kept and "image/gif" is dropped. Duration is not read for pictures.
     */
    @SuppressLint("Recycle")
    public void loadPicture(Context context, ICompleteCallBack<List<MaterialBean>> callBack) {
        List<MaterialBean> pictures = new ArrayList<>();
        synchronized (this) {
            isLoad = true;
            mPendingLoads++;
            ThreadUtils.getIoPool().execute(() -> {
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null,
                            null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            MaterialBean material = new MaterialBean();
                            material.id = String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[0])));
                            material.preview = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[1]));
                            material.localPath = material.preview;
                            material.info = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[2]));
                            material.name = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[4]));
                            material.type = 1;

                            if (material.info != null && material.info.startsWith(IMAGE_TYPE) && !material.info.endsWith(GIF_TYPE)) {
                                pictures.add(material);
                            }

                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("e : " + e.getMessage());
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (isLoad && callBack != null) {
                        callBack.onLoadOk(pictures);
                    }
                    finishLoad();
                }
            });
        }
    }
    /**
     * Stops delivery for loads that are already running; they still call finishLoad. A later load
     * sets isLoad again, which also turns callbacks back on for any task still running from
     * before.
     */
    public void unRegister() {
        isLoad = false;
    }

    /**
     * Runs once at the end of each task. With two loads pending, the first finish leaves isLoad
     * set, and the second drops the count to 0 and clears it.
     */
    private synchronized void finishLoad() {
        if (--mPendingLoads == 0) {
            isLoad = false;
        }
    }

    /**
     * Queries all external audio columns, newest first, and keeps rows whose display name ends in
     * ".mp3" (case-sensitive) and whose SIZE is at least 500 * 1024 = 512000 bytes, as type 3
     * beans. A 512000-byte file passes and a 511999-byte one does not. Here the MIME type goes
     * into cid, and info gets the formatted size.
     */
    @SuppressLint("Recycle")
    public void loadMusic(Context context, ICompleteCallBack<List<MaterialBean>> callBack) {
        List<MaterialBean> musics = new ArrayList<>();
        synchronized (this) {
            isLoad = true;
            mPendingLoads++;
            ThreadUtils.getIoPool().execute(() -> {
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null,
                            null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            MaterialBean material = new MaterialBean();
                            material.id = String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[0])));
                            material.preview = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[1]));
                            material.cid = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[2]));
                            material.localPath = material.preview;
                            material.duration = cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[3]));
                            material.name = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[4]));
                            long size = cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[7]));
                            material.type = 3;
                            if (material.name.endsWith(".mp3") && size >= 500 * 1024) {
                                material.info = FileConfig.getSize(size);
                                musics.add(material);
                            }

                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("e : " + e.getMessage());
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (isLoad && callBack != null) {
                        callBack.onLoadOk(musics);
                    }
                    finishLoad();
                }
            });
        }
    }

}
