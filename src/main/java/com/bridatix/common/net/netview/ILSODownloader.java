/*
 * Contract for fetching files by URL into local storage: a cache check over a list of URLs, single
 * and batch downloads that report through a listener, and release to stop the work.
 */
package com.bridatix.common.net.netview;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public  interface ILSODownloader {

    void  release();

    HashMap<String, File> inspectHasLocal(List<String> url  );

    void  downLoad(String url, OnLSODownloaderListener<File> onLSODownloaderListener);

    void  downLoad(List<String> urls, OnLSODownloaderListener<HashMap<String,  File>> onLSODownloaderListener);
}
