/*
 * Downloads an asset catalogue and the media files it lists, and keeps them under cachePath.
 * loadAssetsInfo is the entry point. It answers from the shared in-memory cache when that holds a
 * catalogue; otherwise it reads config.json from disk into infoBean and then fetches the catalogue
 * over the network, which rewrites config.json and refreshes the cache. Both loadAssets overloads
 * index into infoBean, so a catalogue must be loaded first. They collect the URLs whose files are
 * not yet on disk, download them in parallel, and tell the listener on the main thread once every
 * file is saved.
 */
package com.bridatix.common.net.model;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Context;

import com.google.gson.Gson;
import com.bridatix.common.callback.OnLoadAssetListener;
import com.bridatix.common.net.bean.AssetsBean;
import com.bridatix.common.net.bean.AssetsGroupBean;
import com.bridatix.common.net.bean.AssetsInfoBean;
import com.bridatix.common.net.service.CombinedAssetService;
import com.bridatix.common.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

/**
 * Binds the base model to catalogues whose entries are AssetsGroupBean, each group holding its own
 * list of AssetsBean.
 */
public class CombinedAssetModel extends LSONetBaseModel<AssetsGroupBean> {
    public CombinedAssetModel(Context context, String cachePath) {
        super(context, cachePath);
    }

    public CombinedAssetModel(Context context, String cachePath, String baseUrl) {
        super(context, cachePath, baseUrl);
    }

    /**
     * Fetches the catalogue at assetsUrl. writeConfig runs on an io thread before the result moves
     * to the main thread, so the listener only hears of a catalogue that is already saved as
     * config.json.
     */
    private void loadAssetsInfos(final String assetsUrl, final OnLoadAssetListener<AssetsInfoBean<AssetsGroupBean>> onLoadAssetListener) {
        retrofit.create(CombinedAssetService.class).loadAssetsInfo(assetsUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<AssetsInfoBean<AssetsGroupBean>>() {
                    @Override
                    public void accept(AssetsInfoBean<AssetsGroupBean> data) {
                        //写json到本地
                        writeConfig(data);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssetsInfoBean<AssetsGroupBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (onLoadAssetListener != null) onLoadAssetListener.onPrepare();
                    }

                    @Override
                    public void onNext(AssetsInfoBean<AssetsGroupBean> data) {
                        // Replaces whatever was read from disk, so later loadAssets calls index
                        // into the network copy.
                        infoBean = data;
                        if (onLoadAssetListener != null) {
                            onLoadAssetListener.onLoadComplete(data);
                        }
                        // Stored under the URL, so the next loadAssetsInfo for the same URL is
                        // answered without touching disk or network.
                        lruCache.put(assetsUrl, data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (onLoadAssetListener != null) onLoadAssetListener.onLoadFail(e);
                        // After the failure is reported, a catalogue already in infoBean (the disk
                        // copy or an earlier fetch) is still handed over if it has at least one
                        // group. The listener can therefore get onLoadFail followed by
                        // onLoadComplete.
                        if (infoBean == null || infoBean.getAssets() == null || infoBean.getAssets().size() == 0)
                            return;
                        if (onLoadAssetListener != null)
                            onLoadAssetListener.onLoadComplete(infoBean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Scans groups in order and returns the whole asset list of the first group whose first asset
     * has an mp3url or musicurl that is non-empty and not the text "null" in any case. Only that
     * first asset of each group is checked, and groups with empty lists are skipped. Returns null
     * when no catalogue is loaded or no group qualifies.
     */
    public List<AssetsBean> getAudioAssets() {
        if (infoBean != null && infoBean.getAssets() != null) {
            for (int i = 0; i < infoBean.getAssets().size(); ++i) {
                if (infoBean.getAssets().get(i).getAssets().isEmpty()) continue;
                AssetsBean assetsBean = infoBean.getAssets().get(i).getAssets().get(0);

                if (assetsBean.getMp3url() != null && !assetsBean.getMp3url().isEmpty() && !"null".equalsIgnoreCase(assetsBean.getMp3url()) ||
                        assetsBean.getMusicurl() != null && !assetsBean.getMusicurl().isEmpty() && !"null".equalsIgnoreCase(assetsBean.getMusicurl()))
                    return infoBean.getAssets().get(i).getAssets();
            }
        }
        return null;
    }

    /**
     * Downloads the missing files of one asset. The indices go straight into infoBean, so a
     * catalogue must be loaded and both indices must be in range. When every file is already on
     * disk, onLoadComplete fires at once without onPrepare.
     */
    public void loadAssets(final int index, final int childIndex, final OnLoadAssetListener<AssetsBean> onLoadAssetListener) {

        final AssetsBean assetsBean = infoBean.getAssets().get(index).getAssets().get(childIndex);
        if (assetsBean == null) {
            if (onLoadAssetListener != null)
                onLoadAssetListener.onLoadFail(new Throwable("groupId = " + index + ", assetsId   " + childIndex + " , asset is null"));
            return;
        }
        // Shared by all download callbacks of this call; when it reaches urls.size(), the asset is
        // complete.
        final AtomicInteger count = new AtomicInteger(0);

        List<String> urls = new ArrayList<>();
        generateUrls(assetsBean, urls);
        if (urls.size() == 0) {
            if (onLoadAssetListener != null) onLoadAssetListener.onLoadComplete(assetsBean);
            return;
        }
        final CombinedAssetService service = retrofit.create(CombinedAssetService.class);
        // Each URL becomes its own inner subscription, so flatMap runs the downloads concurrently
        // on io threads. Each body is saved under generateFileName(url), the same name
        // generateUrls checks, so a saved file is skipped on the next load.
        Observable.fromIterable(urls)
                .flatMap(new Function<String, Observable<File>>() {
                    @Override
                    public Observable<File> apply(final String url) {
                        return Observable.create(new ObservableOnSubscribe<File>() {
                            @Override
                            public void subscribe(final ObservableEmitter<File> emitter) {

                                service.loadAsset(url)
                                        .subscribeOn(Schedulers.io())
                                        .map(new Function<ResponseBody, File>() {
                                            @Override
                                            public File apply(ResponseBody responseBody) {
                                                String name = generateFileName(url);
                                                File file = FileUtil.saveFile(responseBody, cachePath, name);
                                                return file;
                                            }
                                        })
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<File>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                // Registered so that release() can dispose a
                                                // download still in flight.
                                                mCompositeDisposable.add(d);
                                            }

                                            @Override
                                            public void onNext(File file) {
                                                emitter.onNext(file);
                                                // Completion is judged by count, since the inner
                                                // emitters never call onComplete. Example: with only
                                                // bgurl and videourl missing, urls has 2 entries and
                                                // onLoadComplete fires after the second file
                                                // arrives, in whichever order they finish.
                                                if (urls.size() == count.incrementAndGet()) {
                                                    if (onLoadAssetListener != null)
                                                        onLoadAssetListener.onLoadComplete(assetsBean);
                                                }

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // A failed download is passed into the merged
                                                // stream, where flatMap ends the whole load and the
                                                // outer observer reports onLoadFail.
                                                if (!emitter.isDisposed()) emitter.onError(e);
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onPrepare comes here, after the URL list is known to be non-empty.
                        mCompositeDisposable.add(d);
                        if (onLoadAssetListener != null) onLoadAssetListener.onPrepare();
                    }

                    // Files are ignored here; completion is signalled from the inner observer
                    // instead.
                    @Override
                    public void onNext(File file) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (onLoadAssetListener != null) onLoadAssetListener.onLoadFail(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow for a whole group: the missing URLs of every asset in the group go into one list,
     * and onLoadComplete fires once all of them are saved. Returns without any callback when no
     * catalogue is loaded or index is out of range.
     */
    public void loadAssets(final int index, final OnLoadAssetListener<AssetsGroupBean> onLoadAssetListener) {
        if (infoBean == null) return;
        if (index < 0 || index >= infoBean.getAssets().size()) return;

        final AssetsGroupBean assetsGroupBean = infoBean.getAssets().get(index);
        List<AssetsBean> assets = assetsGroupBean.getAssets();
        final AtomicInteger count = new AtomicInteger(0);
        final List<String> urls = new ArrayList<>();
        // generateUrls only appends, so the URLs pile up in asset order in one list.
        for (int childIndex = 0; childIndex < assets.size(); ++childIndex) {
            final AssetsBean assetsBean = assets.get(childIndex);
            generateUrls(assetsBean, urls);
        }

        if (urls.size() == 0) {
            if (onLoadAssetListener != null)
                onLoadAssetListener.onLoadComplete(assetsGroupBean);
            return;
        }
        final CombinedAssetService service = retrofit.create(CombinedAssetService.class);

        Observable.fromIterable(urls)
                .flatMap(new Function<String, Observable<File>>() {
                    @Override
                    public Observable<File> apply(final String url) {
                        return Observable.create(new ObservableOnSubscribe<File>() {
                            @Override
                            public void subscribe(final ObservableEmitter<File> emitter) {

                                service.loadAsset(url)
                                        .subscribeOn(Schedulers.io())
                                        .map(new Function<ResponseBody, File>() {
                                            @Override
                                            public File apply(ResponseBody responseBody) {
                                                String name = generateFileName(url);
                                                File file = FileUtil.saveFile(responseBody, cachePath, name);
                                                return file;
                                            }
                                        })
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<File>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                mCompositeDisposable.add(d);
                                            }

                                            @Override
                                            public void onNext(File file) {
                                                emitter.onNext(file);
                                                // Example: 3 assets with 2 missing files each give 6
                                                // URLs, and onLoadComplete(assetsGroupBean) runs
                                                // after the sixth save.
                                                if (urls.size() == count.incrementAndGet()) {
                                                    if (onLoadAssetListener != null)
                                                        onLoadAssetListener.onLoadComplete(assetsGroupBean);
                                                }

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                if (!emitter.isDisposed()) emitter.onError(e);
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (onLoadAssetListener != null) onLoadAssetListener.onPrepare();
                    }

                    @Override
                    public void onNext(File file) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (onLoadAssetListener != null) onLoadAssetListener.onLoadFail(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * A cached catalogue with groups ends the call at once, but only when a listener is given.
     * Otherwise the disk copy is read on an io thread and the network fetch follows in both
     * outcomes, so the listener can see onPrepare twice.
     */
    public void loadAssetsInfo(final String assetsUrl, final OnLoadAssetListener<AssetsInfoBean<AssetsGroupBean>> onLoadAssetListener) {
        // infoBean is overwritten with the cache entry, or with null on a miss, before anything
        // else happens.
        infoBean = lruCache.get(assetsUrl);
        if (infoBean != null && infoBean.getAssets() != null && infoBean.getAssets().size() != 0
                && onLoadAssetListener != null) {
            onLoadAssetListener.onLoadComplete(infoBean);
            return;
        }
        // The single item only serves to move readConfig onto an io thread.
        Observable.just(1)
                .observeOn(Schedulers.io())
                .map(new Function<Integer, AssetsInfoBean<AssetsGroupBean>>() {
                    @Override
                    public AssetsInfoBean<AssetsGroupBean> apply(Integer data) {

                        // get json from local
                        AssetsInfoBean<AssetsGroupBean> jsonData = readConfig();
                        return jsonData;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssetsInfoBean<AssetsGroupBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (onLoadAssetListener != null) onLoadAssetListener.onPrepare();
                    }

                    @Override
                    public void onNext(AssetsInfoBean<AssetsGroupBean> data) {
                        // The disk copy becomes infoBean without reaching the listener; it is
                        // handed over only through the fallback in loadAssetsInfos when the fetch
                        // fails.
                        infoBean = data;
                        loadAssetsInfos(assetsUrl, onLoadAssetListener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // readConfig returns null when there is no usable file, and RxJava 2 turns
                        // a null from map into an error. That case therefore arrives here and
                        // still goes on to the network.
                        loadAssetsInfos(assetsUrl, onLoadAssetListener);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected AssetsInfoBean<AssetsGroupBean> readConfig() {
        // Parses cachePath/config.json with Gson. A missing file or an empty group list gives
        // null, which callers treat as having no catalogue.
        String fileName = cachePath + "/config.json";
        if (FileUtil.fileExists(fileName)) {
            String fileContent = FileUtil.readFile(fileName);
            AssetsInfoBean<AssetsGroupBean> assetsInfoBean = new Gson().fromJson(fileContent,
                    new com.google.gson.reflect.TypeToken<AssetsInfoBean<AssetsGroupBean>>() {
                    }.getType());
            if (assetsInfoBean == null || assetsInfoBean.getAssets().size() == 0) {
                return null;
            }
            return assetsInfoBean;
        }
        return null;
    }

    @Override
    protected void writeConfig(AssetsInfoBean<AssetsGroupBean> assetsInfoBean) {
        // The old file is deleted first; then the whole catalogue is serialised and written under
        // the same name that readConfig reads.
        String fileName = cachePath + "/config.json";
        if (FileUtil.fileExists(fileName)) {
            FileUtil.deleteFile(fileName);
        }
        String fileContent = new Gson().toJson(assetsInfoBean);
        FileUtil.writeFile(fileName, fileContent);
    }
}
