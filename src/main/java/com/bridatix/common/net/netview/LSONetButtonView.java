/*
 * Download button view. It shows a download icon while files are missing, a progress bar while
 * they load, and a use button once they are on disk. setLsoDownloader must be called first. setUrl
 * then checks the cache through the downloader and either reports the local files or starts a
 * download, either at once or on an icon click. The urls field holds the current request and is
 * read only when the download actually starts, so rebinding the view changes what a pending click
 * fetches.
 */
package com.bridatix.common.net.netview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bridatix.common.R;
import com.bridatix.common.util.ListUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LSONetButtonView extends LSONetBaseView {

    private ILSODownloader lsoDownloader;
    /**
     * These three views are set by initView during the base constructor, before this class's field
     * initializers run. Giving any of them an initializer would overwrite the view that initView
     * found.
     */
    private ImageView downloadIcon;
    private ProgressBar progressBar;
    private Button user;
    private boolean hasLocal = false;
    /**
     * For the list form of setUrl, this is the caller's own list, which the downloader shortens by
     * removing cached URLs.
     */
    private List<String> urls;

    public LSONetButtonView(Context context) {
        this(context, null);
    }

    public LSONetButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LSONetButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUseButtonOnClickListener(OnClickListener userListener) {
        if (user != null) {
            user.setOnClickListener(userListener);
        }
    }

    public boolean isHasLocal() {
        return hasLocal;
    }

    /**
     * Exactly one of the icon and the use button is shown, and the progress bar is always hidden.
     */
    public void setHasLocal(boolean hasLocal) {
        this.hasLocal = hasLocal;
        if (hasLocal) {
            this.downloadIcon.setVisibility(GONE);
            this.user.setVisibility(VISIBLE);
        } else {
            this.downloadIcon.setVisibility(VISIBLE);
            this.user.setVisibility(GONE);
        }

        this.progressBar.setVisibility(GONE);
    }


    /**
     * Must be set before either setUrl is called; the view never creates a downloader itself.
     */
    public void setLsoDownloader(ILSODownloader lsoDownloader) {
        this.lsoDownloader = lsoDownloader;
    }


    /**
     * 设置下载资源的链接地址
     */
    public void setUrl(String url, final boolean autoDownload, final OnNetViewDownloadListener<File> onNetViewDownLoadListener) {
        // Without a downloader, nothing happens beyond the log entry, and the listener is not
        // called.
        if (lsoDownloader == null) {
            // 如果为空则需要提示
            Log.e(" LSONetImageView  " , "setUrl: lsoDownload can not null !  please first use #setLsoDownload()  ");
            return;
        }

        if (url == null || url.isEmpty()) {
            return;
        }

        // The single URL is kept as element 0 of a new urls list, which download() reads.
        urls = new ArrayList<>();
        urls.add(url);

        // With a single URL, a non-null map means that file exists, so map.get(url) is the local
        // file.
        HashMap<String, File> map = lsoDownloader.inspectHasLocal(urls);

        if (map != null) {
            if (onNetViewDownLoadListener != null) {
                onNetViewDownLoadListener.onSuccess(map.get(url));
            }

            setHasLocal(true);
            return;
        }
        // Not cached, so show the download icon. The download then starts at once when
        // autoDownload is true or when there is no icon to click; otherwise the first click starts
        // it.
        setHasLocal(false);
        // 未下载，开启图片点击事件，点击就下载
        if (downloadIcon != null && !autoDownload) {
            downloadIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    download(onNetViewDownLoadListener);
                }
            });
        } else {
            download(onNetViewDownLoadListener);
        }
    }

    /**
     * 设置一组要下载的地址
     */
    public void setUrl(List<String> urls, final boolean autoDownload, final OnNetViewDownloadListener<HashMap<String, File>> onNetViewDownLoadListener) {
        if (lsoDownloader == null) {
            // 如果为空则需要提示
            Log.e(" LSONetImageView  " , "setUrl: 'lsoDownload' can not null !  please first use #setLsoDownload()  ");
            return;
        }

        if (urls == null || urls.size() == 0) {
            return;
        }

        // The field and the parameter are the same list, so both ListUtil.removeDuplicateWithOrder
        // and the downloader change the caller's list.
        this.urls = urls;

        ListUtil.removeDuplicateWithOrder(urls);

        HashMap<String, File> map = lsoDownloader.inspectHasLocal(this.urls);

        // 有缓存 ； 直接回调
        if (map != null) {
            if (onNetViewDownLoadListener != null) {
                onNetViewDownLoadListener.onSuccess(map);
            }

            setHasLocal(true);
            return;
        }
        setHasLocal(false);
        // 未下载，开启图片点击事件，点击就下载
        if (downloadIcon != null && !autoDownload) {
            downloadIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloads(onNetViewDownLoadListener);
                }
            });
        } else {
            downloads(onNetViewDownLoadListener);
        }
    }

    private void download(final OnNetViewDownloadListener<File> onNetViewDownLoadListener) {
        // urls is read when this runs, not when the click listener was set. A later setUrl call
        // therefore changes which URL a pending click fetches. A download that ends after the view
        // was rebound to another URL leaves the view as it is.
        final String url = urls.get(0);
        lsoDownloader.downLoad(url, new OnLSODownloaderListener<File>() {
            @Override
            public void onSuccess(File sucFile) {
                if (urls.contains(url)) {
                    setHasLocal(true);
                }

                if (onNetViewDownLoadListener != null) {
                    onNetViewDownLoadListener.onSuccess(sucFile);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Failure resets the view to the download icon, even if the view has been rebound
                // since the download started.
                setHasLocal(false);
                e.printStackTrace();
                if (onNetViewDownLoadListener != null) {
                    onNetViewDownLoadListener.onFailure();
                }
            }

            @Override
            public void onPrepare() {
                // With LSODownload, this is called only when a network download begins, because a
                // cached result skips it. So the progress bar appears only while fetching.
                progressBar.setVisibility(VISIBLE);
                downloadIcon.setVisibility(GONE);
                user.setVisibility(GONE);
            }
        });
    }

    private void downloads(final OnNetViewDownloadListener<HashMap<String, File>> onNetViewDownLoadListener) {
        // Compared by identity: the downloader drops cached URLs from this same list, and a rebind
        // to another item sets another list.
        final List<String> requested = urls;
        lsoDownloader.downLoad(urls, new OnLSODownloaderListener<HashMap<String, File>>() {
            @Override
            public void onSuccess(HashMap<String, File> stringFileHashMap) {
                if (requested == urls) {
                    setHasLocal(true);
                }
                if (onNetViewDownLoadListener != null) {
                    onNetViewDownLoadListener.onSuccess(stringFileHashMap);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                setHasLocal(false);
                e.printStackTrace();
                if (onNetViewDownLoadListener != null) {
                    onNetViewDownLoadListener.onFailure();
                }
            }

            @Override
            public void onPrepare() {
                progressBar.setVisibility(VISIBLE);
                downloadIcon.setVisibility(GONE);
                user.setVisibility(GONE);
            }
        });
    }

    @Override
    protected int setViewLayout() {
        // Inflated by LSONetBaseView during construction; initView expects the three ids below to
        // be in this layout.
        return R.layout.lso_net_button_view;
    }

    @Override
    protected void initView(View view) {
        this.downloadIcon = view.findViewById(R.id.lso_net_btn_download_res);
        this.user = view.findViewById(R.id.lso_net_btn_use_res);
        this.progressBar = view.findViewById(R.id.lso_net_btn_progress);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int minW = Math.min(w, h);
    }
}
