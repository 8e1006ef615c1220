/*
 * Loads an asset descriptor (an AssetsInfoBean listing AssetsBean entries) and downloads the files
 * each entry points to, reporting progress to an OnLoadAssetListener on the Android main thread. A
 * descriptor load first checks the in-memory lruCache by url. On a miss it reads config.json under
 * cachePath on an io thread, then queries the network. A network result is written back to
 * config.json, stored in lruCache under the request url, and kept in the shared infoBean field.
 * Both loadAssets methods read that infoBean field, so a descriptor must have been loaded before
 * they do anything. Downloads run in parallel through flatMap, and a shared counter decides when a
 * batch is complete.
 */
package com.bridatix.common.net.model;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;

import com.google.gson.Gson;
import com.bridatix.common.callback.OnLoadAssetListener;
import com.bridatix.common.net.bean.AssetsBean;
import com.bridatix.common.net.bean.AssetsInfoBean;
import com.bridatix.common.net.service.AssetsService;
import com.bridatix.common.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.ResponseBody;

/**
 * The inherited fields infoBean, lruCache, retrofit, cachePath and mCompositeDisposable are the
 * state every method here shares. infoBean holds the descriptor that the download methods later
 * read.
 */
public class AssetsModel extends LSONetBaseModel<AssetsBean> {


    public AssetsModel(Context context, String cachePath) {
        super(context, cachePath);
    }

    public AssetsModel(Context context, String cachePath, String baseUrl) {
        super(context, cachePath, baseUrl);
    }

    /**
     * Fetches the descriptor at url through the inherited retrofit instance. writeConfig runs in
     * doOnNext on the io scheduler, before observeOn moves the item to the main thread, so
     * config.json is updated before the listener hears of success. When reached from
     * loadAssetsInfo, onSubscribe calls onPrepare a second time for the same request.
     */
    private void loadAssetsInfos(final String url, final OnLoadAssetListener<AssetsInfoBean<AssetsBean>> onLoadAssetListener) {
        retrofit.create(AssetsService.class)
                .loadAssetsInfo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<AssetsInfoBean<AssetsBean>>() {

                    @Override
                    public void accept(AssetsInfoBean<AssetsBean> infoBean) {
                        writeConfig(infoBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssetsInfoBean<AssetsBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On network failure the listener first gets onLoadFail. If infoBean still
                        // holds a non-empty descriptor, for example one read from config.json, the
                        // listener then also gets onLoadComplete with that older copy, so callers
                        // can receive both callbacks for one request.
                        e.printStackTrace();
                        if (null != onLoadAssetListener) {
                            onLoadAssetListener.onLoadFail(e);
                        }
                        if (infoBean != null && infoBean.getAssets() != null && infoBean.getAssets().size() != 0) {
                            if (null != onLoadAssetListener) {
                                onLoadAssetListener.onLoadComplete(infoBean);
                            }
                        }
                    }

                    @Override
                    public void onNext(AssetsInfoBean<AssetsBean> infoBean) {
                        // Replacing the shared descriptor makes later loadAssets calls work on the
                        // fresh list.
                        AssetsModel.this.infoBean = infoBean;

                        if (null != onLoadAssetListener) {
                            onLoadAssetListener.onLoadComplete(AssetsModel.this.infoBean);
                        }
                        // This entry, keyed by url, is what lets the next loadAssetInfo or
                        // loadAssetsInfo call with the same url return at once without touching
                        // disk or network.
                        lruCache.put(url, AssetsModel.this.infoBean);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null != onLoadAssetListener) {
                            onLoadAssetListener.onPrepare();
                        }
                    }
                });
    }

    /**
     * 从本地读取、从网络加载
     */
    public void loadAssetInfo(final String baseUrl, final String url, final OnLoadAssetListener<AssetsInfoBean<AssetsBean>> onLoadAssetListener) {
        // Whatever the lookup returns, including null on a miss, replaces infoBean before the disk
        // read. The early return needs a non-null listener as well as a non-empty asset list; with
        // a null listener the method still goes on to disk and network. The cache-hit path calls
        // onLoadComplete without onPrepare.
        infoBean = lruCache.get(url);
        if (infoBean != null && infoBean.getAssets() != null && infoBean.getAssets().size() != 0 && onLoadAssetListener != null) {
            onLoadAssetListener.onLoadComplete(infoBean);
            return;
        }
        // Observable.just(1) only serves to move readConfig onto an io thread and deliver its
        // result back on the main thread.
        Observable.just(1)
                .observeOn(Schedulers.io())
                .map(new Function<Integer, AssetsInfoBean<AssetsBean>>() {
                       @Override
                       public AssetsInfoBean<AssetsBean> apply(Integer integer) {
                           // readConfig returns null when the file is missing or lists no assets.
                           // RxJava 2 rejects a null from map with a NullPointerException, so that
                           // case arrives in onError below.
                           return readConfig();
                       }
                   }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssetsInfoBean<AssetsBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null != onLoadAssetListener) {
                            onLoadAssetListener.onPrepare();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The disk read failed or found nothing usable, so the network is queried,
                        // with infoBean left as the cache lookup set it.
                        loadAssetsInfos(baseUrl, url, onLoadAssetListener);
                    }

                    @Override
                    public void onNext(AssetsInfoBean<AssetsBean> infoBean) {
                        AssetsModel.this.infoBean = infoBean;
                        // The disk copy is kept in infoBean as the fallback delivered if the
                        // network fails. The network is still queried afterwards, so the copy gets
                        // refreshed and rewritten.
                        loadAssetsInfos(baseUrl, url, onLoadAssetListener);
                    }
                });
    }

    /**
     * Downloads every file of the asset at position in the current descriptor and calls
     * onLoadComplete with that AssetsBean once all files are saved. It returns without any
     * callback when no descriptor has been loaded. position must be a valid index into
     * getAssets().
     */
    public void loadAssets(final int position, final OnLoadAssetListener<AssetsBean> onLoadAssetListener) {
        if (infoBean == null) {
            return;
        }
        final AssetsService service = retrofit.create(AssetsService.class);

        // index counts finished downloads across the parallel inner streams and is compared with
        // list.size() to detect the last one.
        final AtomicInteger index = new AtomicInteger(0);
        final List<String> list = new ArrayList<>();
        // generateUrls appends this asset's file urls to list, which starts empty.
        generateUrls(infoBean.getAssets().get(position), list);
        // With no files to fetch, the asset counts as loaded immediately; onPrepare is not called
        // on this path.
        if (list.size() == 0) {
            if (null != onLoadAssetListener) {
                onLoadAssetListener.onLoadComplete(infoBean.getAssets().get(position));
            }
            return;
        }
        Observable.fromIterable(list)
                .flatMap(new Function<String, Observable<File>>() {
                       @Override
                       public Observable<File> apply(final String url) {
                           // Each url gets its own create-based Observable wrapping the Retrofit
                           // call, so a saved file or an error can be pushed through the emitter
                           // into the outer flatMap.
                           return Observable.create(new ObservableOnSubscribe<File>() {
                               @Override
                               public void subscribe(final ObservableEmitter<File> emitter) {
                                   service.loadAsset(url)
                                           .subscribeOn(Schedulers.io())
                                           .map(new Function<ResponseBody, File>() {
                                               @Override
                                               public File apply(ResponseBody responseBody) {
                                                   // The response body is written under cachePath on
                                                   // the io thread, using the name generateFileName
                                                   // derives from the url.
                                                   String fileName = generateFileName(url);
                                                   return FileUtil.saveFile(responseBody, cachePath, fileName);
                                               }
                                           })
                                           .observeOn(AndroidSchedulers.mainThread())
                                           .subscribe(new Observer<File>() {
                                               @Override
                                               public void onComplete() {

                                               }

                                               @Override
                                               public void onError(Throwable e) {
                                                   // A single failed download is forwarded as an error,
                                                   // which makes flatMap end the whole batch and reach
                                                   // the outer onLoadFail. The isDisposed check skips
                                                   // forwarding once downstream has already been torn
                                                   // down.
                                                   if (!emitter.isDisposed()) {
                                                       emitter.onError(e);
                                                   }
                                               }

                                               @Override
                                               public void onNext(File file) {
                                                   // The emitter never calls onComplete, so the outer
                                                   // observer's onComplete never runs; completion is
                                                   // signalled only through the counter below.
                                                   emitter.onNext(file);
                                                   // Runs on the main thread after each saved file.
                                                   // With three urls, the third success raises index to
                                                   // 3, which equals list.size() and triggers
                                                   // onLoadComplete once. If any download fails, the
                                                   // count never reaches the size and no completion is
                                                   // reported.
                                                   if (list.size() == index.incrementAndGet()) {
                                                       if (null != onLoadAssetListener) {
                                                           onLoadAssetListener.onLoadComplete(infoBean.getAssets().get(position));
                                                       }
                                                   }
                                               }

                                               @Override
                                               public void onSubscribe(Disposable d) {
                                                   // The inner Retrofit subscriptions go into
                                                   // mCompositeDisposable, so clearing that container
                                                   // cancels downloads still in flight.
                                                   mCompositeDisposable.add(d);
                                               }
                                           });
                               }
                           });
                       }
                   }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != onLoadAssetListener) {
                            onLoadAssetListener.onLoadFail(e);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(File file) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The outer subscription is registered as well, and onPrepare fires here
                        // before any download starts.
                        mCompositeDisposable.add(d);
                        if (null != onLoadAssetListener) {
                            onLoadAssetListener.onPrepare();
                        }
                    }
                });
    }

    /**
     * Uses the same download scheme as the positional overload. Here the url list is built from
     * every asset in the descriptor, and completion reports the whole asset list.
     */
    public void loadAssets(final OnLoadAssetListener<List<AssetsBean>> onLoadAssetListener) {
        if (infoBean == null) {
            return;
        }
        final AssetsService service = retrofit.create(AssetsService.class);

        final AtomicInteger index = new AtomicInteger(0);
        final List<String> list = new ArrayList<>();
        // Urls from all assets go into one list, so the counter compares against the total file
        // count. For example, assets with two and three files give a list of five, and completion
        // fires on the fifth saved file.
        for (int i = 0; i < infoBean.getAssets().size(); i++) {
            generateUrls(infoBean.getAssets().get(i), list);
        }
        // An empty combined list, including a descriptor with no assets, completes immediately
        // without onPrepare.
        if (list.size() == 0) {
            if (null != onLoadAssetListener) {
                onLoadAssetListener.onLoadComplete(infoBean.getAssets());
            }
            return;
        }
        Observable.fromIterable(list)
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
                                                   String fileName = generateFileName(url);
                                                   return FileUtil.saveFile(responseBody, cachePath, fileName);
                                               }
                                           })
                                           .observeOn(AndroidSchedulers.mainThread())
                                           .subscribe(new Observer<File>() {
                                               @Override
                                               public void onComplete() {

                                               }

                                               @Override
                                               public void onError(Throwable e) {
                                                   if (!emitter.isDisposed()) {
                                                       // As in the positional overload, one failed file
                                                       // fails the whole batch through flatMap.
                                                       emitter.onError(e);
                                                   }
                                               }

                                               @Override
                                               public void onNext(File file) {
                                                   emitter.onNext(file);
                                                   // The counter is shared by all assets' downloads, so
                                                   // completion waits for every file of every asset.
                                                   if (list.size() == index.incrementAndGet()) {
                                                       if (null != onLoadAssetListener) {
                                                           onLoadAssetListener.onLoadComplete(infoBean.getAssets());
                                                       }
                                                   }
                                               }

                                               @Override
                                               public void onSubscribe(Disposable d) {
                                                   // The inner download subscriptions join the same
                                                   // container as the outer one, so clearing it stops
                                                   // the whole batch.
                                                   mCompositeDisposable.add(d);
                                               }
                                           });
                               }
                           });
                       }
                   }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != onLoadAssetListener) {
                            onLoadAssetListener.onLoadFail(e);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(File file) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (null != onLoadAssetListener) {
                            onLoadAssetListener.onPrepare();
                        }
                    }
                });
    }

    /**
     * 从本地读取、从网络加载
     */
    public void loadAssetsInfo(final String url, final OnLoadAssetListener<AssetsInfoBean<AssetsBean>> onLoadAssetListener) {
        // Follows the same flow as loadAssetInfo: a cache hit with a listener returns at once,
        // otherwise disk then network. The difference is that the network step uses the inherited
        // retrofit through the two-argument loadAssetsInfos instead of building one from a base
        // url.
        infoBean = lruCache.get(url);
        if (infoBean != null && infoBean.getAssets() != null && infoBean.getAssets().size() != 0 && onLoadAssetListener != null) {
            onLoadAssetListener.onLoadComplete(infoBean);
            return;
        }
        Observable.just(1)
                .observeOn(Schedulers.io())
                .map(new Function<Integer, AssetsInfoBean<AssetsBean>>() {
                       @Override
                       public AssetsInfoBean<AssetsBean> apply(Integer integer) {
                           // A null here, from a missing or empty config.json, becomes an error
                           // and leads straight to the network fetch.
                           return readConfig();
                       }
                   }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssetsInfoBean<AssetsBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null != onLoadAssetListener) {
                            onLoadAssetListener.onPrepare();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failed disk read leaves infoBean as the cache lookup set it, so a
                        // later network failure may have no fallback to report.
                        loadAssetsInfos(url, onLoadAssetListener);
                    }

                    @Override
                    public void onNext(AssetsInfoBean<AssetsBean> infoBean) {
                        AssetsModel.this.infoBean = infoBean;
                        // The stored disk copy becomes the fallback that the network step's
                        // onError reports if the request fails.
                        loadAssetsInfos(url, onLoadAssetListener);
                    }
                });
    }

    /**
     * Builds a new Retrofit for the given baseUrl on every call, with a Gson converter and the
     * RxJava 2 call adapter, instead of using the inherited instance. The rest matches the private
     * two-argument variant: config.json is written on the io thread, the result is cached by url,
     * infoBean is replaced, and the fallback applies on error.
     */
    public void loadAssetsInfos(final String baseUrl, final String url, final OnLoadAssetListener<AssetsInfoBean<AssetsBean>> onLoadAssetListener) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder
                .build()
                .create(AssetsService.class)
                .loadAssetsInfo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<AssetsInfoBean<AssetsBean>>() {

                    @Override
                    public void accept(AssetsInfoBean<AssetsBean> infoBean) {
                        // Written before the main-thread hop, so a later readConfig sees this
                        // result even if the app stops before the listener runs.
                        writeConfig(infoBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssetsInfoBean<AssetsBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (null != onLoadAssetListener) {
                            onLoadAssetListener.onLoadFail(e);
                        }
                        // infoBean here is the field, still holding whatever the cache or disk
                        // step left, not the failed network result.
                        if (infoBean != null && infoBean.getAssets() != null && infoBean.getAssets().size() != 0) {
                            if (null != onLoadAssetListener) {
                                onLoadAssetListener.onLoadComplete(infoBean);
                            }
                        }
                    }

                    @Override
                    public void onNext(AssetsInfoBean<AssetsBean> infoBean) {
                        AssetsModel.this.infoBean = infoBean;
                        if (null != onLoadAssetListener) {
                            onLoadAssetListener.onLoadComplete(AssetsModel.this.infoBean);
                        }
                        // The cache is keyed by url alone, so the same url fetched under a
                        // different baseUrl shares one entry.
                        lruCache.put(url, AssetsModel.this.infoBean);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null != onLoadAssetListener) {
                            onLoadAssetListener.onPrepare();
                        }
                    }
                });
    }

    /**
     * 仅从网络加载
     */
    public void loadNetAssetInfo(final String baseUrl, final OnLoadAssetListener<AssetsInfoBean<AssetsBean>> onLoadAssetListener) {
        // baseUrl is passed as the url argument of the private variant, so it is requested through
        // the inherited retrofit. No lruCache or config.json check happens first, and the result
        // is cached under that string.
        loadAssetsInfos(baseUrl, onLoadAssetListener);
    }

    /**
     * 配置文件读取
     */
    @Override
    protected AssetsInfoBean<AssetsBean> readConfig() {
        // The descriptor lives at a fixed name under cachePath, shared by every descriptor url
        // this model loads.
        String path = cachePath + "/config.json";
        if (FileUtil.fileExists(path)) {
            String lastInfos = FileUtil.readFile(path);
            Gson gson = new Gson();
            // A TypeToken is needed because Gson cannot take the generic type
            // AssetsInfoBean<AssetsBean> as a plain class.
            AssetsInfoBean<AssetsBean> infoBean = gson.fromJson(
                    lastInfos, new com.google.gson.reflect.TypeToken<AssetsInfoBean<AssetsBean>>() {
                    }.getType());
            // A parsed descriptor with zero assets is treated like a missing file and yields null.
            if (infoBean != null && infoBean.getAssets().size() != 0) {
                return infoBean;
            }
        }
        return null;
    }

    /**
     * 配置文件写入
     */
    @Override
    protected void writeConfig(AssetsInfoBean<AssetsBean> infoBean) {
        // Uses the same path as readConfig, so each network result replaces whatever descriptor
        // was stored before.
        String path = cachePath + "/config.json";
        if (FileUtil.fileExists(path)) {
            // The old file is deleted before the new JSON is written, so no content from an
            // earlier, longer descriptor can remain.
            FileUtil.deleteFile(path);
        }
        Gson gson = new Gson();
        FileUtil.writeFile(path, gson.toJson(infoBean));
    }
}
