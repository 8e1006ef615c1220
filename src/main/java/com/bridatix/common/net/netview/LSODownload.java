/*
 * Downloads files with Retrofit on the IO scheduler, writes each body to the download directory
 * through FileUtil.saveFile, and reports to the listener on the Android main thread. The
 * single-URL path uses LSODownloadService. The list path uses CombinedAssetService and collects
 * the results into a URL-to-file map. Every subscription is added to one CompositeDisposable,
 * which release disposes to cancel downloads still running. Files already on disk under the
 * generated name are returned without any network call.
 */
package com.bridatix.common.net.netview;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.bridatix.common.net.service.CombinedAssetService;
import com.bridatix.common.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

public class LSODownload extends LSOBaseDownLoad {


    /**
     * Shared by all downloads from this instance. After release disposes it, RxJava disposes any
     * subscription added later straight away, so this instance cannot start new downloads.
     */
    CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    // 利用 baseUrl 生成 在跟地址，用于拼接相对地址

    public LSODownload(String baseUrl, String downLoadPath) {
        super(baseUrl, downLoadPath);
    }

    /**
     * True only for a non-empty URL whose generated file name already exists in downLoadPath.
     */
    private boolean inspectLocalHas(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        String fileName = generateFileName(url);
        if (!FileUtil.fileExists(downLoadPath + "/" + fileName)) {
            return false;
        }
        return true;
    }

    public void downLoad(String url, final OnLSODownloaderListener<File> onLSODownloaderListener) {
        // Computed before the cache check because the map step below saves the file under this
        // same name.
        String fileName = generateFileName(url);

        // A cache hit calls onSuccess directly on the caller's thread, without calling onPrepare.
        if (inspectLocalHas(url)) {
            if (onLSODownloaderListener != null) {
                onLSODownloaderListener.onSuccess(new File(downLoadPath + "/" + fileName));
            }
            return;
        }

        LSODownloadService downloadService = retrofit.create(LSODownloadService.class);

        // The request and the file write both run on IO threads; only the listener callbacks move
        // to the main thread.
        downloadService.loadAsset(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) {
                        return FileUtil.saveFile(responseBody, downLoadPath, fileName);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable first lets release cancel this download.
                        // onPrepare is then called before any result arrives.
                        mCompositeDisposable.add(d);

                        if (onLSODownloaderListener != null) {
                            onLSODownloaderListener.onPrepare();
                        }
                    }

                    @Override
                    public void onNext(File file) {
                        if (onLSODownloaderListener != null) {
                            onLSODownloaderListener.onSuccess(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (onLSODownloaderListener != null) {
                            onLSODownloaderListener.onFailure(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void downLoad(final List<String> urls, final OnLSODownloaderListener<HashMap<String, File>> onLSODownloaderListener) {
        // An empty list is reported as a failure, not as an empty success.
        if (urls.size() == 0) {
            if (onLSODownloaderListener != null) {
                onLSODownloaderListener.onFailure(new Throwable(" There is no URL !"));
            }
            return;
        }
        final HashMap<String, File> map = new HashMap<>();


        // Walking from the last index stops removal by index from shifting entries not yet
        // checked. Cached URLs are removed from the caller's list itself and their files are put
        // in map, so only missing URLs are fetched. An empty entry stops the method at once with
        // onFailure; by then any cached entries above its index have already been removed.
        for (int i = urls.size() - 1; i >= 0; i--) {
            if (urls.get(i) == null || urls.get(i).isEmpty()) {
                if (onLSODownloaderListener != null) {
                    onLSODownloaderListener.onFailure(new Throwable(" 'ulrs'  container  empty  URL, index : " + i));
                }
                return;
            }

            String fileName = generateFileName(urls.get(i));

            if (FileUtil.fileExists(downLoadPath + "/" + fileName)) {
                map.put(urls.get(i), new File(downLoadPath + "/" + fileName));
                urls.remove(i);
            }
        }

        // Every URL was cached: report success with the full map and make no network call, again
        // without onPrepare.
        if (urls.size() == 0) {
            if (onLSODownloaderListener != null) {
                onLSODownloaderListener.onSuccess(map);
            }
            return;
        }

        // Counts downloads that have delivered a file. When it equals the number of URLs left in
        // urls, the batch is done.
        final AtomicInteger integer = new AtomicInteger(0);
        final CombinedAssetService service = retrofit.create(CombinedAssetService.class);

        // flatMap starts one inner request for each missing URL, so the downloads run
        // concurrently.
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
                                                String fileName = generateFileName(url);
                                                File file = FileUtil.saveFile(responseBody, downLoadPath, fileName);
                                                // Writes run on several IO threads at once, so map
                                                // is locked while each result is added.
                                                synchronized (map) {
                                                    map.put(url, file);
                                                }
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
                                                // Runs on the main thread once per delivered file.
                                                // Example: with three uncached URLs, the third
                                                // onNext reaches 3 and success receives map, holding
                                                // those three files plus any cached ones.
                                                if (urls.size() == integer.incrementAndGet()) {
                                                    if (onLSODownloaderListener != null) {
                                                        if (map.size() == 0) {
                                                            onLSODownloaderListener.onFailure(new Throwable("  There is no file download success ! "));
                                                        } else {
                                                            onLSODownloaderListener.onSuccess(map);
                                                        }
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // An inner error is forwarded to the outer stream,
                                                // which ends that stream and reports onFailure once.
                                                if (!emitter.isDisposed()) {
                                                    emitter.onError(e);
                                                }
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
                        // onPrepare fires once for the whole batch, when the outer stream is
                        // subscribed.
                        mCompositeDisposable.add(d);
                        if (onLSODownloaderListener != null) {
                            onLSODownloaderListener.onPrepare();
                        }
                    }

                    @Override
                    public void onNext(File file) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (onLSODownloaderListener != null) {
                            onLSODownloaderListener.onFailure(e);
                        }

                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }



    /**
     * Cancels every download from this instance that is still running, so their listeners get no
     * further callbacks.
     */
    public void release() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }
}
