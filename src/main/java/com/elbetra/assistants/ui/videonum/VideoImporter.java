/*
 * Copies a video into the app directory and registers the copy in the system media library. One
 * source is a file path and the other is a content Uri; both follow the same steps. The copy runs
 * on ThreadUtils' cached pool. The media-store insert, the media scan, hiding the loading
 * indicator and the toast are posted back through runOnUiThread. getVideoDuration() supplies the
 * duration for the insert, and a result of 0 is replaced by a 10000 ms default.
 */
package com.elbetra.assistants.ui.videonum;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.media.MediaUtils;
import com.dramerix.toolbox.plugin.util.AlbumUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stateless holder of static helpers; every call carries its own activity.
 */
public class VideoImporter {

    /**
     * 保存视频文件到系统媒体库
     */
    public static  void saveVideoFile(BaseActivity activity, String filePath) {
        // Shows the loading indicator, then copies the file at filePath into the app directory and
        // registers the copy with the media store. The copy runs in a Runnable handed to ThreadUtils.getCachedPool(), so
        // each step that touches the activity goes through runOnUiThread.
        activity.showLoading("正在下载");
        //复制视频到本地
        ThreadUtils.getCachedPool().execute(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                FileOutputStream fos = null;
                // The app directory is created before the output stream is opened, because
                // FileOutputStream fails when the parent directory is missing.
                File file = new File(MediaUtils.getAppDirPath());
                if (!file.exists()) {
                    file.mkdirs();
                }
                File f = new File(filePath);
                String name = f.getName();

                // ".mp4" is appended to the source name even when it already has an extension: a
                // source named clip.mp4 is written as clip.mp4.mp4.
                String videoPath = MediaUtils.getAppDirPath() + name + ".mp4";
                int len = -1;
                byte[] buffer = new byte[1024];
                boolean copied = false;
                try {
                    is = new FileInputStream(f);;
                    File videoFile = new File(videoPath);
                    fos = new FileOutputStream(videoFile);
                    // Only the len bytes actually read are written, so a short final chunk is
                    // copied without trailing buffer bytes.
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();
                    // Set only after the whole copy and flush succeed; it gates the media-store
                    // step in finally.
                    copied = true;
                } catch (Exception e) {
                    // On failure only the loading indicator is hidden; no toast is shown and
                    // nothing is inserted.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.hideLoading();
                        }
                    });
                } finally {
                    // Both streams are closed in finally whether or not the copy succeeded. Close
                    // errors are logged and do not stop the media-store step.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // The activity serves as context and owns the loading indicator, so the insert
                    // is skipped once it is destroyed.
                    if (copied && !activity.isDestroyed()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Example: an unreadable file gives 0, so the insert receives
                                // 10000L instead.
                                int duration = getVideoDuration(videoPath);
                                try {
                                    AlbumUtil.insertVideoToMediaStore(activity, videoPath, System.currentTimeMillis(), 100, 100, duration > 0 ? duration : 10000L);
                                } catch (Exception e) {
                                    // 无法获取时长时使用默认时长
                                    AlbumUtil.insertVideoToMediaStore(activity, videoPath, System.currentTimeMillis(), 100, 100, 10000L);
                                }
                                // The scan runs after the insert so the file also shows up in
                                // media queries.
                                AlbumUtil.scanFile(activity, videoPath);
                                activity.hideLoading();
                                ToastUtils.showToast(activity,"已经保存到 " + videoPath);
                            }
                        });
                    }

                }
            }
        });
    }

    /**
     * 保存视频文件Uri到系统媒体库
     */
    public static void saveVideoUri(BaseActivity activity, Uri uri) {
        activity.showLoading("正在下载");

        ThreadUtils.getCachedPool().execute(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                FileOutputStream fos = null;
                File file = new File(MediaUtils.getAppDirPath());
                if (!file.exists()) {
                    file.mkdirs();
                }
                // A content Uri gives no file name here, so the copy is named from
                // System.nanoTime().
                String videoPath = MediaUtils.getAppDirPath() + System.nanoTime() + ".mp4";

                int len = -1;
                byte[] buffer = new byte[1024];
                boolean copied = false;
                try {
                    is = activity.getContentResolver().openInputStream(uri);
                    File videoFile = new File(videoPath);
                    fos = new FileOutputStream(videoFile);
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();
                    copied = true;
                } catch (Exception e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.hideLoading();
                        }
                    });
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }

                    if (copied && !activity.isDestroyed()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int duration = getVideoDuration(videoPath);
                                try {
                                    AlbumUtil.insertVideoToMediaStore(activity, videoPath, System.currentTimeMillis(), 100, 100, duration > 0 ? duration : 10000L);
                                } catch (Exception e) {
                                    // 无法获取时长时使用默认时长
                                    AlbumUtil.insertVideoToMediaStore(activity, videoPath, System.currentTimeMillis(), 100, 100, 10000L);
                                }
                                AlbumUtil.scanFile(activity, videoPath);
                                activity.hideLoading();
                                // The toast uses the application context rather than the activity.
                                ToastUtils.showToast(MyApp.getAppContext(),"已经保存到 " + videoPath);
                            }
                        });

                    }


                }
            }
        });
    }

    /**
     * 获取视频时长
     */
    public  static int getVideoDuration(String videoPath) {
        // Returns the duration in milliseconds. It returns 0 when the source cannot be read or the
        // duration is missing, because parseInt(null) throws and is caught.
        // 创建MediaMetadataRetriever对象
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // 设置视频数据源
            retriever.setDataSource(videoPath);
            // 获取视频时长
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // 转换时长为整数，单位为毫秒
            return Integer.parseInt(duration);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                // The retriever is released in finally whether the read succeeded or not; errors
                // from release are only logged.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
