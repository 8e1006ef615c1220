/*
 * Shows a network asset as a preview image with a gray cover, a download button and a progress
 * bar, and tracks whether the asset's files are already local. A downloader must be set through
 * setLsoDownload before either setUrl, which asks it whether the URLs are cached. If they are,
 * setUrl reports the files at once and marks the view local. Otherwise it starts a download now or
 * on a tap of the download button. The download callbacks switch the widgets through setHasLocal,
 * which controls the cover, button and spinner and whether the preview is clickable; setSelected
 * checks the preview only while the view is local.
 */
package com.bridatix.common.net.netview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bridatix.common.R;
import com.bridatix.common.util.GlideUtils;
import com.bridatix.common.util.ListUtil;
import com.bridatix.common.view.RoundCornerImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LSONetImageView extends LSONetBaseView {


    private RoundCornerImageView previewImg;   //预览图
    private RoundCornerImageView coverImg;       //遮罩图
    private ImageView downloadIcon; //下载按钮
    private ProgressBar progressBar;//下载进度条
    /**
     * True once the bound asset's files are on disk; while false, setSelected(true) is ignored and
     * setHasLocal keeps the preview unclickable.
     */
    private boolean hasLocal = false;//是否有本地文件
    /**
     * URLs of the current binding: the single-URL setUrl puts a fresh one-element list here, while
     * the list overload stores the caller's list object itself.
     */
    private List<String> urls;
    /**
     * Both setUrl overloads log and return without doing anything while this is null.
     */
    private ILSODownloader lsoDownload;

    public LSONetImageView(@NonNull Context context) {
        this(context, null);
    }

    public LSONetImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LSONetImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Fetches only the first bound URL. onPrepare swaps the download button for the spinner, and
     * success or failure resets the widgets through setHasLocal, which also hides the spinner,
     * before the optional listener is told.
     */
    private void download(OnNetViewDownloadListener<File> onNetViewDownLoadListener){
        lsoDownload.downLoad(urls.get(0), new OnLSODownloaderListener<File>() {
            @Override
            public void onFailure(Throwable e) {
                setHasLocal(false);
                e.printStackTrace();
                if (onNetViewDownLoadListener != null)
                    onNetViewDownLoadListener.onFailure();
            }

            @Override
            public void onPrepare() {
                progressBar.setVisibility(VISIBLE);
                downloadIcon.setVisibility(GONE);
            }

            @Override
            public void onSuccess(File t) {
                setHasLocal(true);
                if (onNetViewDownLoadListener != null)
                    onNetViewDownLoadListener.onSuccess(t);
            }
        });
    }

    /**
     * Same flow as download, but for the whole bound list, whose result maps each URL to its file.
     */
    private void downloads(OnNetViewDownloadListener<HashMap<String,File>> onNetViewDownLoadListener){
        // Compared by identity: the downloader drops cached URLs from this same list, and a rebind
        // to another item sets another list.
        List<String> requested = urls;
        lsoDownload.downLoad(urls, new OnLSODownloaderListener<HashMap<String, File>>() {
            @Override
            public void onFailure(Throwable e) {
                setHasLocal(false);
                e.printStackTrace();
                if (onNetViewDownLoadListener != null)
                    onNetViewDownLoadListener.onFailure();
            }

            @Override
            public void onPrepare() {
                progressBar.setVisibility(VISIBLE);
                downloadIcon.setVisibility(GONE);
            }

            @Override
            public void onSuccess(HashMap<String, File> t) {
                // The listener below still gets the files even when the view has been rebound, so
                // the caller can store them on the item they belong to.
                if (requested == urls)
                    setHasLocal(true);
                if (onNetViewDownLoadListener != null)
                    onNetViewDownLoadListener.onSuccess(t);
            }
        });
    }

    @Override
    protected void initView(View view) {
        previewImg = view.findViewById(R.id.lso_net_preview_img);
        coverImg = view.findViewById(R.id.lso_net_gray_cover_view);
        downloadIcon = view.findViewById(R.id.lso_net_download_img);
        progressBar = view.findViewById(R.id.lso_net_download_progress);
        // Starts unclickable; from here on setHasLocal decides whether the preview takes clicks.
        previewImg.setClickable(false);
    }


    public boolean isHasLocal() {
        return hasLocal;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Every call hides the progress bar, so a cached, finished or failed state ends the spinner;
     * true hides the cover and button and enables the preview, false shows them and disables it.
     */
    public void setHasLocal(boolean hasLocal) {
        this.hasLocal = hasLocal;
        if (hasLocal) {
            downloadIcon.setVisibility(GONE);
            coverImg.setVisibility(GONE);
            previewImg.setClickable(true);
        } else {
            downloadIcon.setVisibility(VISIBLE);
            coverImg.setVisibility(VISIBLE);
            previewImg.setClickable(false);
        }
        progressBar.setVisibility(GONE);
    }

    public void setLsoDownload(ILSODownloader lsoDownload) {
        this.lsoDownload = lsoDownload;
    }

    public void setPreviewImgUrl(String url) {
        // A null or empty URL leaves whatever image the view already shows.
        if (url == null || url.isEmpty()){
            return;
        }
        GlideUtils.loadImageNoDefault(getContext(),url,previewImg,true);
    }

    public void setSelectOnClickListener(OnClickListener listener) {
        // Ignored until initView has found the preview view.
        if (previewImg != null) {
            previewImg.setOnClickListener(listener);
        }
    }

    @Override
    public void setSelected(boolean select) {
        if (previewImg != null) {
            if (select) {
                // Selection is refused while the files aren't local; deselecting always clears the
                // check.
                if (!hasLocal){
                    return;
                }
                previewImg.setCheck(true);
            }else {
                previewImg.setCheck(false);
            }
        }
    }

    @Override
    protected int setViewLayout() {
        return R.layout.lso_net_image_view;
    }

    /**
     * 设置url
     * @param url 地址
     * @param autoDownload 是否自动下载
     * @param onNetViewDownLoadListener 下载监听
     */
    public void setUrl(String url,
                       boolean autoDownload,
                       OnNetViewDownloadListener<File> onNetViewDownLoadListener) {
        if (lsoDownload == null){
            Log.e(" LSONetImageView  ", "setUrl: lsoDownload can not null !  please first use #setLsoDownload()  " );
            return ;
        }
        if (url == null || url.isEmpty()){
            return ;
        }
        // A new list holding exactly this one URL; a list given earlier is the caller's and stays.
        urls=new ArrayList<>();
        urls.add(url);
        // A non-null map is taken as the asset being cached, and map.get(url) hands the caller the
        // file for this one URL.
        HashMap<String,File> map = lsoDownload.inspectHasLocal(urls);
        if (map!=null) {
            if (onNetViewDownLoadListener != null) {
                onNetViewDownLoadListener.onSuccess(map.get(url));
            }
            setHasLocal(true);
        }else {
            setHasLocal(false);
            // A missing download icon or autoDownload starts the download right away; otherwise a
            // tap on the icon starts it, replacing any earlier tap handler.
            if (downloadIcon == null || autoDownload) {
                download(onNetViewDownLoadListener);
            } else {//监听点击下载
                downloadIcon.setOnClickListener(view -> {
                    download(onNetViewDownLoadListener);
                });
            }
        }
    }

    /**
     * 设置url
     * @param urls 地址
     * @param autoDownload 是否自动下载
     * @param onNetViewDownLoadListener 下载监听
     */
    public void setUrl(List<String> urls,
                       boolean autoDownload,
                       OnNetViewDownloadListener<HashMap<String, File>> onNetViewDownLoadListener) {
        if (lsoDownload == null){
            Log.e(" LSONetImageView  ", "setUrl: 'lsoDownload' can not null !  please first use #setLsoDownload()  " );
            return;
        }
        if (urls == null || urls.size() == 0){
            return;
        }
        // Reference comparison: rebinding the same list object returns early even if its contents
        // changed, so pass a new list to force a reload. A local state is kept only while this
        // list's files are there: a local item bound in between sets it without a list.
        if (this.urls == urls && (!hasLocal || lsoDownload.inspectHasLocal(urls) != null)){
            //避免item滑动时加载
            return;
        }
        this.urls = urls;
        ListUtil.removeDuplicateWithOrder(this.urls);

        // Checked after storing the list, so a later rebind with the same object can take the
        // early return above.
        HashMap<String, File> map = lsoDownload.inspectHasLocal(this.urls);
        if (map != null) {
            if (onNetViewDownLoadListener != null) {
                onNetViewDownLoadListener.onSuccess(map);
            }
            setHasLocal(true);
        } else {
            setHasLocal(false);
            if (downloadIcon == null || autoDownload) {
                // Same choice as in the single-URL setUrl: download now, or wait for a tap on the
                // icon.
                downloads(onNetViewDownLoadListener);
            } else {//监听点击下载
                downloadIcon.setOnClickListener(view -> {
                    downloads(onNetViewDownLoadListener);
                });
            }
        }
    }
}
