/*
 * Searches under the shared Android/data storage for per-account finder/video folders and reports
 * the files it finds to a listener. Results come either as path strings from a File walk or as
 * DocumentFile objects from a storage-access tree walk. The start methods run the search on
 * ThreadUtils' cached pool. When a listener is given, each search ends with onStatus(true, ...)
 * followed by the result map. For the DocumentFile route, openTreePicker asks for the Android/data
 * tree, onActivityResult keeps that grant, and hasAndroidDataAccess checks it; the requestCode
 * field ties the picker request to its result.
 */
package com.elbetra.assistants.ui.videonum;

import androidx.documentfile.provider.DocumentFile;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.util.LogUtil;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the files under WeChat's finder/video folders and reports them through listeners. It
 * either walks File paths or walks DocumentFile objects from the shared Android/data tree.
 */
public class WxVideoNumFinder {

    /**
     * Used to get the content resolver, build the picker's starting DocumentFile and start the
     * picker for a result. hasAndroidDataAccess and the document search use other contexts.
     */
    Activity activity ;
    /**
     * The default of 11 is always replaced by the constructor's argument. The value tags the
     * picker request so onActivityResult can ignore other results.
     */
    int requestCode = 11 ;


    public WxVideoNumFinder(Activity activity , int requestCode ) {
        this.activity = activity;
        this.requestCode = requestCode ;
    }


    /**
     * Must be called from the host activity's onActivityResult. For a matching request code it
     * takes a persistable grant on the returned tree URI, so access survives app restarts.
     */
    public void onActivityResult(int requestCode,
                                 int resultCode, Intent data) {

        if (this.requestCode != requestCode) {
            return;
        }

        // Keep access to the picked tree after the app restarts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                final ContentResolver resolver = activity.getContentResolver();
                // The read flag is kept only if the result carried it, and the write flag is
                // always added. For example, result flags holding only the read grant give
                // takeFlags = read | write.
                final int takeFlags = (data.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                resolver.takePersistableUriPermission(uri, takeFlags);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only on API 30 (Build.VERSION_CODES.R) and later, and only when the
     * Android/data tree can be both read and written. Earlier versions return false without
     * checking.
     */
    public static boolean hasAndroidDataAccess(BaseActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final Uri docUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");
            final DocumentFile doc = DocumentFile.fromTreeUri(activity, docUri);
            if (doc != null && doc.canRead() && doc.canWrite()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first child of doc that is a directory named exactly name. It returns null when
     * doc is null, the listing is null, or no such directory exists; a plain file with that name
     * is skipped. Each call lists every child of doc.
     */
    public static DocumentFile findChildDocument(DocumentFile doc, String name) {
        if (doc == null) {
            return null;
        }
        final DocumentFile[] files = doc.listFiles();
        if (files == null) {
            return null;
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i] != null && name.equals(files[i].getName()) && files[i].isDirectory())
                return files[i];
        }

        return null;
    }

    /**
     * 加载微信视频号目录下的文件列表
     */
    private void loadVideoNumbers(String WechatVideoNumsDir, FileSearchListener callback) {


        Map<String,List<String>> WechatVideoNums;
        WechatVideoNums = new HashMap<>();

        // With no directory given, it probes user ids 0 to 999 under /storage/emulated for the
        // MicroMsg and cache folders. It keeps each folder that exists and that listFiles does not
        // return null for.
        if (TextUtils.isEmpty(WechatVideoNumsDir)) {
            List<String> dirs = new ArrayList<>();

            String wxPath = "";
            for (int i = 0; i < 1000; i++) {
                wxPath = "/storage/emulated/" + i + "/Android/data/com.tencent.mm/MicroMsg/";
                File aDir = new File(wxPath);
                if (aDir.exists()) {
                    File[] fList = aDir.listFiles();
                    if (fList != null) {
                        dirs.add(aDir.getPath());
                    }
                }

                wxPath = "/storage/emulated/" + i + "/Android/data/com.tencent.mm/cache" +
                        "/";
                File bDir = new File(wxPath);
                if (bDir.exists()) {
                    File[] fList = bDir.listFiles();
                    if (fList != null) {
                        dirs.add(bDir.getPath());
                    }
                }
            }

            LogUtil.logError("loadWxVideoNumbers 2 : " + WechatVideoNumsDir + " , " + dirs.size());

            // The start status is sent once per found folder, so two folders produce it twice and
            // none produce no start status, only the final one. Results from all folders go into
            // one map.
            for (int i = 0; i < dirs.size(); i++) {
                if (callback != null) {
                    callback.onStatus(false, "开始查找");
                }
                this.collectFiles(WechatVideoNums, null, dirs.get(i));
            }

        } else {
            LogUtil.logError("loadWxVideoNumbers 1 : " + WechatVideoNumsDir);


            if (callback != null) {
                callback.onStatus(false, "开始查找");
            }
            final File WechatVideoNumsDirFile = new File(WechatVideoNumsDir);
            // For a path that is not a directory, finish=true and the empty map are sent here and
            // the method returns.
            if (!WechatVideoNumsDirFile.isDirectory()) {
                if (callback != null) {
                    callback.onStatus(true, "没有查找到数据");
                    callback.onFilesFound(WechatVideoNums);
                }
                return;
            } else {
                this.collectFiles(WechatVideoNums, WechatVideoNumsDir, WechatVideoNumsDir);
            }
        }


        if (callback != null) {
            LogUtil.logError("loadWxVideoNumbers 3 : " + WechatVideoNumsDir);
            // The end message depends only on whether any key was added. A key whose list is empty
            // still counts as found.
            callback.onStatus(true, WechatVideoNums.size() == 0 ? "没有查找到数据" : "查找结束");
            callback.onFilesFound(WechatVideoNums);
        }
    }

    /**
     * Fills result with file paths. With an empty account, pageStr is treated as a parent of
     * account folders, and each list is keyed by the path of a finder/video folder. With an
     * account, pageStr itself is listed and the list is keyed by account. Lists hold files only,
     * in reverse listing order, and a list put under an existing key replaces the old one.
     */
    public void collectFiles(Map<String, List<String>> result, String account, String pageStr) {

        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(account)) {

            String dirPath = pageStr;

            File aDir = new File(dirPath);
            LogUtil.logInfo("WS_BABYBAYB...getFiles.1");
            File[] fList = aDir.listFiles();
            LogUtil.logInfo("WS_BABYBAYB...getFiles.2");
            if (fList != null && fList.length > 0) {
                LogUtil.logInfo("WS_BABYBAYB...getFiles.3." + aDir.list());

                int count = 0;
                for (File bDir : fList) {
                    LogUtil.logInfo("WS_BABYBAYB...getFiles.4." + bDir.getName());
                    // Only directories with 32-character names count as account folders; any other
                    // child is passed over.
                    if (!bDir.isDirectory() || bDir.getName().length() != 32) {
                        continue;
                    }

                    if (account != null) {
                        if (!bDir.getName().equals(account)) {
                            return;
                        }
                    }

                    LogUtil.logInfo("WS_BABYBAYB...getFiles.5");

                    final File[] fs = bDir.listFiles();
                    if (fs != null && fs.length > 0) {

                        for (File four : fs) {
                            LogUtil.logInfo("WS_BABYBAYB...getFiles.6");
                            if (four == null || !four.isDirectory() || !four.getName().equals("finder")) {
                                continue;
                            }
                            LogUtil.logInfo("WS_BABYBAYB...getFiles.7");

                            final File[] fs2 = four.listFiles();
                            if (fs2 != null && fs2.length > 0) {
                                for (File five : fs2) {
                                    if (five == null || !five.isDirectory() || !five.getName().equals("video")) {
                                        continue;
                                    }
                                    LogUtil.logInfo("WS_BABYBAYB...getFiles.8");

                                    final File[] videoFiles = five.listFiles();
                                    if (videoFiles != null && videoFiles.length > 0) {
                                        count++;
                                        sb.append("\n微信" + count);
                                        final String key = five.getPath();
                                        final List<String> fns = new ArrayList<>();
                                        // Walking the listing from the end reverses its order, so
                                        // a listing [a, b, c] yields [c, b, a]. Subdirectories are
                                        // left out.
                                        for (int i = videoFiles.length - 1; i >= 0; i--) {
                                            LogUtil.logInfo("WS_BABYBAYB...getFiles.9");
                                            File file = videoFiles[i];
                                            if (file != null && file.isFile()) {
                                                LogUtil.logInfo("WS_BABYBAYB...getFiles.10");
                                                fns.add(file.getPath());
                                            }
                                        }
                                        // Keys are video folder paths, which differ between
                                        // account folders, so one account's list does not replace
                                        // another's within one call.
                                        result.put(key, fns);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } else {
            String dirPath = pageStr;

            File aDir = new File(dirPath);
            LogUtil.logInfo("WS_BABYBAYB...getFiles.1");

            File[] fs2 = aDir.listFiles();
            LogUtil.logInfo("WS_BABYBAYB...getFiles.2");
            if (fs2 != null && fs2.length > 0) {

                final List<String> fns = new ArrayList<>();
                for (int i = fs2.length - 1; i >= 0; i--) {
                    LogUtil.logInfo("WS_BABYBAYB...getFiles.9");
                    File file = fs2[i];
                    if (file != null && file.isFile()) {
                        LogUtil.logInfo("WS_BABYBAYB...getFiles.10");
                        fns.add(file.getPath());
                    }
                }
                // The list is stored even when it holds no files, for example when the folder
                // holds only subdirectories.
                result.put(account, fns);

            }
        }
    }

    /**
     * Both branches look up the MicroMsg and cache children of a fixed tree URI and search each
     * one that is a readable directory. The branches differ in when the start status is sent. They
     * also differ in whether the given string is passed to collectDocumentFiles as an account
     * filter.
     */
    private void loadDocumentVideoNumbers(String WechatVideoNumsDir, DocumentSearchListener callback) {

        Map<String, List<DocumentFile>> WechatVideoNums;
        WechatVideoNums = new HashMap<>();

        if (!TextUtils.isEmpty(WechatVideoNumsDir)) {
            if (callback != null) {
                callback.onStatus(false, "开始查找");
            }

            List<DocumentFile> dirs = new ArrayList<>();

            final Uri treeUri =  Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mm");
            // A null doc is tolerated, because findChildDocument then returns null and no folder
            // is searched.
            final DocumentFile doc = DocumentFile.fromTreeUri(MyApp.getAppContext(), treeUri);

            final DocumentFile fss = findChildDocument(doc, "MicroMsg");
            if (fss != null) {
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder();
                // A child that is not a readable directory is only printed, not searched.
                if (fss.canRead() && fss.isDirectory()) {
                    dirs.add(fss);
                    builder.append("WS_BABYBBBBBBBccc");
                    builder.append(fss.getUri().toString());
                    out.println(builder.toString());
                } else {
                    out = System.out;
                    builder = new StringBuilder();
                    builder.append("WS_BABYBBBBBccc");
                    builder.append(fss.canRead());
                    builder.append(",");
                    builder.append(fss.isDirectory());
                    out.println(builder.toString());
                }
            }

            final DocumentFile cache = findChildDocument(doc, "cache");
            if (cache != null) {
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder();
                if (cache.canRead() && cache.isDirectory()) {
                    dirs.add(cache);
                    builder.append("WS_BABYBBBBBBBccc");
                    builder.append(cache.getUri().toString());
                    out.println(builder.toString());
                } else {
                    out = System.out;
                    builder = new StringBuilder();
                    builder.append("WS_BABYBBBBBccc");
                    builder.append(cache.canRead());
                    builder.append(",");
                    builder.append(cache.isDirectory());
                    out.println(builder.toString());
                }
            }


            for (int i = 0; i < dirs.size(); i++) {
                // Here the given string acts as an account filter. Only 32-character folders whose
                // name equals it are walked, so a value of any other length finds nothing.
                this.collectDocumentFiles(WechatVideoNums, WechatVideoNumsDir, dirs.get(i));
            }

        } else {
            List<DocumentFile> dirs = new ArrayList<>();

            final Uri treeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mm");
            final DocumentFile doc = DocumentFile.fromTreeUri(MyApp.getAppContext(), treeUri);

            final DocumentFile fss = findChildDocument(doc, "MicroMsg");
            if (fss != null) {
                System.out.println("WS_BABYBBBBBBBccc。1");
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder();
                if (fss.canRead() && fss.isDirectory()) {
                    System.out.println("WS_BABYBBBBBBBccc。2");
                    dirs.add(fss);
                    builder.append("WS_BABYBBBBBBBccc");
                    builder.append(fss.getUri().toString());
                    out.println(builder.toString());
                } else {
                    System.out.println("WS_BABYBBBBBBBccc。3");
                    out = System.out;
                    builder = new StringBuilder();
                    builder.append("WS_BABYBBBBBccc");
                    builder.append(fss.canRead());
                    builder.append(",");
                    builder.append(fss.isDirectory());
                    out.println(builder.toString());
                }
            } else {
                System.out.println("WS_BABYBBBBBBBccc。0");
            }

            final DocumentFile cache = findChildDocument(doc, "cache");
            if (cache != null) {
                System.out.println("WS_BABYBBBBBBBccc。11");
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder();
                if (cache.canRead() && cache.isDirectory()) {
                    System.out.println("WS_BABYBBBBBBBccc。22");
                    dirs.add(cache);
                    builder.append("WS_BABYBBBBBBBccc");
                    builder.append(cache.getUri().toString());
                    out.println(builder.toString());
                } else {
                    System.out.println("WS_BABYBBBBBBBccc。33");
                    out = System.out;
                    builder = new StringBuilder();
                    builder.append("WS_BABYBBBBBccc");
                    builder.append(cache.canRead());
                    builder.append(",");
                    builder.append(cache.isDirectory());
                    out.println(builder.toString());
                }
            } else {
                System.out.println("WS_BABYBBBBBBBccc。1");
            }

            // In this branch the start status comes after both lookups, while the other branch
            // sends it before them.
            if (callback != null) {
                callback.onStatus(false, "开始查找");
            }

            for (int i = 0; i < dirs.size(); i++) {
                this.collectDocumentFiles(WechatVideoNums, null, dirs.get(i));
            }
        }


        // Both branches end here. If neither folder is found, the listener still gets finish=true
        // and an empty map.
        if (callback != null) {
            callback.onStatus(true, WechatVideoNums.size() == 0 ? "没有查找到数据" : "查找结束");
            callback.onDocumentsFound(WechatVideoNums);
        }
    }

    /**
     * Walks d the same way collectFiles walks folders. It takes children whose e() is 32
     * characters long and whose g() is true, then "finder", then "video", and keeps entries whose
     * h() is true, in reverse order. Keys are the 32-character names, not paths. So the same name
     * under both MicroMsg and cache adds its files to the earlier list.
     */
    public void collectDocumentFiles(Map<String, List<DocumentFile>> result, String account, DocumentFile d) {

        StringBuilder sb = new StringBuilder();

        LogUtil.logInfo("WS_BABYBAYB...getFiles.1");
        if (d == null) return;
        LogUtil.logInfo("WS_BABYBAYB...getFiles.2");

        DocumentFile[] fList = d.listFiles();
        if (fList.length > 0) {
            LogUtil.logInfo("WS_BABYBAYB...getFiles.3." + d.listFiles());

            int count = 0;
            for (DocumentFile bDir : fList) {
                LogUtil.logInfo("WS_BABYBAYB...getFiles.4." + bDir.getName());
                if (!bDir.isDirectory() || bDir.getName().length() != 32) continue;

                if (account != null) {
                    // A name that does not match only skips that folder, and the walk goes on to
                    // the next.
                    if (!bDir.getName().equals(account)) continue;
                }

                String key = bDir.getName();

                LogUtil.logInfo("WS_BABYBAYB...getFiles.5." + key);

                final DocumentFile[] fs = bDir.listFiles();
                if (fs.length > 0) {

                    for (DocumentFile four : fs) {
                        LogUtil.logInfo("WS_BABYBAYB...getFiles.6");

                        if (four != null) LogUtil.logInfo("WS_BABYBAYB...getFiles.6.." + four.getName());

                        if (four == null || !four.isDirectory() || !four.getName().equals("finder")) continue;

                        LogUtil.logInfo("WS_BABYBAYB...getFiles.7");

                        final DocumentFile[] fs2 = four.listFiles();
                        if (fs2.length > 0) {
                            for (DocumentFile five : fs2) {
                                if (five == null || !five.isDirectory() || !five.getName().equals("video")) continue;

                                LogUtil.logInfo("WS_BABYBAYB...getFiles.8");

                                final DocumentFile[] videoFiles = five.listFiles();
                                if (videoFiles.length > 0) {
                                    count++;
                                    sb.append("\n微信").append(count);
                                    // For example, if the MicroMsg pass stored 3 files under a
                                    // name and that name's video folder under cache holds 2 more
                                    // files, the list ends with 5 entries, the cache files after
                                    // the first 3.
                                    final List<DocumentFile> fns = result.containsKey(key) ? result.get(key) : new ArrayList<>();
                                    for (int i = videoFiles.length - 1; i >= 0; i--) {
                                        LogUtil.logInfo("WS_BABYBAYB...getFiles.9");
                                        DocumentFile file = videoFiles[i];
                                        if (file != null && file.isFile()) {
                                            LogUtil.logInfo("WS_BABYBAYB...getFiles.10." + file.getUri());
                                            fns.add(file);
                                        }
                                    }
                                    sb.append(" +").append(fns.size());
                                    result.put(key, fns);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 加载微信视频号目录下的文件列表
     */
    public void startLoadVideoNumbers(String wxVideoNumsDir, FileSearchListener callback) {
        // The load runs inside the task handed to ThreadUtils.getCachedPool().execute, so listener calls come from that
        // task rather than from this method.
        ThreadUtils.getCachedPool().execute(() -> {
            loadVideoNumbers(wxVideoNumsDir, callback);
        });
    }

    /**
     * 加载微信视频号目录下的DocumentFile列表
     */
    public void startLoadDocumentVideoNumbers(String wxVideoNumsDir, DocumentSearchListener callback) {
        // As on the File route, the walk and every listener call run on a pooled background
        // thread, so a listener that touches views must switch to the main thread itself.
        ThreadUtils.getCachedPool().execute(() -> {
            loadDocumentVideoNumbers(wxVideoNumsDir, callback);
        });
    }

    /**
     * Opens the system folder picker at the Android/data tree, tagging the request with
     * requestCode. The grant comes back through onActivityResult.
     */
    public void openTreePicker() {
        final String INITIAL_URI = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata";
        final Uri uri = Uri.parse(INITIAL_URI);
        // The DocumentFile is built only to get back a URI for the initial-location extra.
        final DocumentFile doc = DocumentFile.fromTreeUri(activity, uri);
        final Uri docUri = doc.getUri();
        final Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        // The extra key is the value of DocumentsContract.EXTRA_INITIAL_URI, which the picker
        // reads to choose where it opens.
        intent.putExtra("android.provider.extra.INITIAL_URI", docUri);
        activity.startActivityForResult(intent, requestCode);

    }

    /**
     * Callbacks for the File route. onStatus reports progress and its last call has finish=true;
     * onFilesFound receives the map once, right after that last onStatus.
     */
    public interface FileSearchListener {
        void onStatus(boolean finish, String msg);

        void onFilesFound(Map<String, List<String>> videoNumFiles);
    }

    /**
     * The same contract for the DocumentFile route, whose map is keyed by 32-character folder
     * names rather than by paths.
     */
    public interface DocumentSearchListener {
        void onStatus(boolean finish, String msg);

        void onDocumentsFound(Map<String, List<DocumentFile>> videoNumDocs);
    }

}
