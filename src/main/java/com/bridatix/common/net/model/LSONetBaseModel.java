/*
 * Base for models that fetch an asset catalogue through Retrofit and cache its files on disk. Each
 * constructor builds a Retrofit client with Gson conversion and RxJava 2 call adapters against
 * baseUrl. It also keeps the cache directory and a CompositeDisposable for subscriptions.
 * Subclasses supply readConfig and writeConfig for the catalogue file. generateUrls and
 * generateFileName decide which remote files are missing and what local name each one gets, and
 * release disposes running work.
 */
package com.bridatix.common.net.model;

import android.content.Context;

import com.bridatix.common.net.bean.AssetsBean;
import com.bridatix.common.net.bean.AssetsInfoBean;
import com.bridatix.common.util.EncryptionUtil;
import com.bridatix.common.util.FileUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public abstract class LSONetBaseModel<T> {
    Retrofit retrofit;
    protected Context context;
    protected String cachePath;
    protected CompositeDisposable mCompositeDisposable;
    /**
     * The current catalogue; subclasses set it while loading, and getInfoBean returns it.
     */
    protected AssetsInfoBean<T> infoBean;
    /**
     * Static, so every model instance in the process shares one cache of catalogues keyed by their
     * URL; it is created with size 5.
     */
    protected static LruCache<String, AssetsInfoBean> lruCache = new LruCache<>(5);
    protected boolean isLoading = false;
    /**
     * Default base for the two-argument constructor, and also the prefix that generateUrls strips
     * from absolute URLs.
     */
    protected String baseUrl = "https://media-store.example/";

    public LSONetBaseModel(Context context, String cachePath) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // This is the field's default value, because field initialisers run before the constructor
        // body.
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = builder.build();
        this.context = context;
        this.cachePath = cachePath;
        mCompositeDisposable = new CompositeDisposable();
    }

    public LSONetBaseModel(Context context, String cachePath, String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The given base serves the client and is stored too, so generateUrls strips the same
        // prefix the client resolves against.
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = builder.build();
        this.baseUrl = baseUrl;
        this.context = context;
        this.cachePath = cachePath;
        mCompositeDisposable = new CompositeDisposable();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    protected abstract AssetsInfoBean<T> readConfig();

    protected abstract void writeConfig(AssetsInfoBean<T> infoBean);

    /**
     * The name is the EncryptionUtil SHA-256 encoding of the URL plus its extension, so the same
     * URL always maps to the same file. Only .mp4, .png, .jpg, .jpeg, .mp3 and .json are
     * recognised; any other ending gives an empty name.
     */
    protected String generateFileName(String url) {
        String fileName;
        if (url.endsWith(".mp4")) {
            fileName = EncryptionUtil.SHA256Encode(url) + ".mp4";
        } else if (url.endsWith(".png")) {
            fileName = EncryptionUtil.SHA256Encode(url) + ".png";
        } else if (url.endsWith(".jpg")) {
            fileName = EncryptionUtil.SHA256Encode(url) + ".jpg";
        } else if (url.endsWith(".jpeg")) {
            fileName = EncryptionUtil.SHA256Encode(url) + ".jpeg";
        } else if (url.endsWith(".mp3")) {
            fileName = EncryptionUtil.SHA256Encode(url) + ".mp3";
        } else if (url.endsWith(".json")) {
            fileName = EncryptionUtil.SHA256Encode(url) + ".json";
        } else {
            fileName = "";
        }
        return fileName;
    }

    /**
     * Checks eight fields in order (bg, json, video, music, image, mask, color, mp3). It appends
     * each one that is non-empty, not the text "null", and has no hashed file yet in cachePath.
     * The list is never cleared, so callers can gather several assets into one list.
     */
    protected void generateUrls(AssetsBean assetsBean, List<String> urls) {
        if (assetsBean.getBgurl() != null && !assetsBean.getBgurl().isEmpty() && !assetsBean.getBgurl().equalsIgnoreCase("null")) {
            String bgUrl = assetsBean.getBgurl();
            // A URL containing "https" and baseUrl is cut to the part after baseUrl. The request then becomes
            // relative to the client's base, and its hash matches the one used when saving.
            if (bgUrl.contains("https") && bgUrl.contains(baseUrl)) {
                // Example: baseUrl followed by "a/b.png" becomes "a/b.png", the text after the
                // first match of baseUrl.
                bgUrl = bgUrl.split(baseUrl)[1];
            }
            String fileName = generateFileName(bgUrl);
            // Files already saved are skipped, so repeated loads fetch only what is missing.
            if (!FileUtil.fileExists(cachePath + "/" + fileName)) {
                urls.add(bgUrl);
            }
        }

        // The remaining seven fields follow the same steps: strip the base, hash the name, and add
        // the URL only if that file is absent.
        if (assetsBean.getJsonurl() != null && !assetsBean.getJsonurl().isEmpty() && !"null".equalsIgnoreCase(assetsBean.getJsonurl())) {
            String jsonUrl = assetsBean.getJsonurl();
            if (jsonUrl.contains("https") && jsonUrl.contains(baseUrl)) {
                jsonUrl = jsonUrl.split(baseUrl)[1];
            }
            String name = generateFileName(jsonUrl);
            if (!FileUtil.fileExists(cachePath + "/" + name)) {
                urls.add(jsonUrl);
            }
        }

        if (assetsBean.getVideourl() != null && !assetsBean.getVideourl().isEmpty() && !"null".equalsIgnoreCase(assetsBean.getVideourl())) {
            String videoUrl = assetsBean.getVideourl();
            if (videoUrl.contains("https") && videoUrl.contains(baseUrl)) {
                videoUrl = videoUrl.split(baseUrl)[1];
            }
            String name = generateFileName(videoUrl);
            if (!FileUtil.fileExists(cachePath + "/" + name)) {
                urls.add(videoUrl);
            }
        }

        if (assetsBean.getMusicurl() != null && !assetsBean.getMusicurl().isEmpty() && !"null".equalsIgnoreCase(assetsBean.getMusicurl())) {
            String musicUrl = assetsBean.getMusicurl();
            if (musicUrl.contains("https") && musicUrl.contains(baseUrl)) {
                musicUrl = musicUrl.split(baseUrl)[1];
            }
            String name = generateFileName(musicUrl);
            if (!FileUtil.fileExists(cachePath + "/" + name)) {
                urls.add(musicUrl);
            }
        }

        if (assetsBean.getImageurl() != null && !assetsBean.getImageurl().isEmpty() && !"null".equalsIgnoreCase(assetsBean.getImageurl())) {
            String imageUrl = assetsBean.getImageurl();
            if (imageUrl.contains("https") && imageUrl.contains(baseUrl)) {
                imageUrl = imageUrl.split(baseUrl)[1];
            }
            String name = generateFileName(imageUrl);
            if (!FileUtil.fileExists(cachePath + "/" + name)) {
                urls.add(imageUrl);
            }
        }
        if (assetsBean.getMaskurl() != null && !assetsBean.getMaskurl().isEmpty() && !"null".equalsIgnoreCase(assetsBean.getMaskurl())) {
            String maskUrl = assetsBean.getMaskurl();
            if (maskUrl.contains("https") && maskUrl.contains(baseUrl)) {
                maskUrl = maskUrl.split(baseUrl)[1];
            }
            String name = generateFileName(maskUrl);
            if (!FileUtil.fileExists(cachePath + "/" + name)) {
                urls.add(maskUrl);
            }
        }
        if (assetsBean.getColorurl() != null && !assetsBean.getColorurl().isEmpty() && !"null".equalsIgnoreCase(assetsBean.getColorurl())) {
            String colorUrl = assetsBean.getColorurl();
            if (colorUrl.contains("https") && colorUrl.contains(baseUrl)) {
                colorUrl = colorUrl.split(baseUrl)[1];
            }
            String name = generateFileName(colorUrl);
            if (!FileUtil.fileExists(cachePath + "/" + name)) {
                urls.add(colorUrl);
            }
        }
        if (assetsBean.getMp3url() != null && !assetsBean.getMp3url().isEmpty() && !"null".equalsIgnoreCase(assetsBean.getMp3url())) {
            String mp3Url = assetsBean.getMp3url();
            if (mp3Url.contains("https") && mp3Url.contains(baseUrl)) {
                mp3Url = mp3Url.split(baseUrl)[1];
            }
            String name = generateFileName(mp3Url);
            if (!FileUtil.fileExists(cachePath + "/" + name)) {
                urls.add(mp3Url);
            }
        }
    }

    public AssetsInfoBean<T> getInfoBean() {
        return infoBean;
    }

    /**
     * Drops the Context and calls dispose() on mCompositeDisposable, to which every download
     * subscription has been added.
     */
    public void release() {
        // Clearing the Context lets it be collected. After dispose(), RxJava disposes anything
        // later added to the same CompositeDisposable, so later downloads on this model are
        // cancelled at once.
        context = null;
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }
}
