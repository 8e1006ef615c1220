/*
 * Covers WxVideoNumDownActivity opened from the older shell's tile. The first test walks the
 * Android/data access dialog and the system folder picker by hand, then waits for the no-data
 * text. The second registers StorageDocuments as the provider for
 * com.android.externalstorage.documents, backed by a temporary folder holding one cached video,
 * and deletes that video through the screen's 删除/全选/删除/确认 steps. StorageDocuments.root is static
 * and must be set before the provider is registered and the screen searches, because every query
 * and delete resolves against it.
 */
package com.elbetra.assistants.ui.videonum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.AppTestSupport;
import com.elbetra.assistants.Session;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * WeChat Channels download: the older home's 视频号下载 tile opens WxVideoNumDownActivity, which asks for access to
 * Android/data; 去授权 opens the system folder picker, and once a folder is granted the finder searches WeChat's
 * cache and reports what it found (this phone has no WeChat, so nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class WxVideoNumDownTest {
    /** A backend reply still on its way reaches this test's screens, not the next test's set-up. */
    @After
    public void settleBackendCalls() throws Exception {
        AppTestSupport.settle();
    }

    @Test
    public void tileOpensTheDownloaderWhichSearchesTheGrantedFolder() {
        Session.signedInWithPermissions("13800000027");
        // fromLegacyShell is given the tile's view id and the expected activity class, and returns
        // that activity.
        WxVideoNumDownActivity screen = Session.fromLegacyShell(R.id.tv_item_video_num, WxVideoNumDownActivity.class);
        assertEquals("视频号下载", ((TextView) screen.findViewById(R.id.navTitle)).getText().toString());

        // Right after opening, the access request is the latest AlertDialog, and its positive
        // button is 去授权.
        AlertDialog access = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(access.isShowing());
        access.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 去授权
        // The intent sent with startActivityForResult is taken back here so that receiveResult can
        // answer that same request.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());

        // The tree's document ID is primary:Android/data, with ':' and '/' percent-encoded as %3A
        // and %2F.
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");
        // RESULT_OK with the tree URI and a read grant stands for the user picking that folder in
        // the system picker.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(tree).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        TextView status = screen.findViewById(R.id.noDataTv);
        // waitFor returns false once its wait runs out, and assertTrue turns that into a failure.
        assertTrue(AppTestSupport.waitFor(() -> "没有查找到数据".equals(status.getText().toString())));
    }

    @Test
    public void deletingEveryVideoEmptiesTheList() throws Exception {
        // A fresh temporary folder per run keeps files from earlier runs out of the search.
        StorageDocuments.root = Files.createTempDirectory("storage").toFile();
        // The provider maps a document ID primary:X to root/X, so this file is served as
        // primary:Android/data/com.tencent.mm/.../finder/video/1.mp4.
        File video = new File(StorageDocuments.root, "Android/data/com.tencent.mm/cache/0123456789abcdef0123456789abcdef/finder/video/1.mp4");
        // Both calls return false if the path already exists, which cannot happen in the fresh
        // folder.
        assertTrue(video.getParentFile().mkdirs() && video.createNewFile()); // the one video WeChat has cached
        // The authority matches the tree URI, and root is already set, so the first query finds
        // the file.
        Robolectric.setupContentProvider(StorageDocuments.class, "com.android.externalstorage.documents");
        Session.signedInWithPermissions("13800000027");
        WxVideoNumDownActivity screen = Session.fromLegacyShell(R.id.tv_item_video_num, WxVideoNumDownActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // There is no picker step here: the list fills from StorageDocuments as soon as the screen
        // searches.
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1));

        // The looper is idled after each click so that each step's view changes are in place
        // before the next click.
        for (int id : new int[] {R.id.deleteLayout, R.id.allSelectLayout, R.id.deleteSelectLayout}) { // 删除, 全选, 删除
            screen.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 确认
        // The file is gone only if the delete reached StorageDocuments.call.
        assertFalse(video.exists());
        assertTrue(AppTestSupport.waitFor(() -> "没有查找到数据".contentEquals(screen.noDataTv.getText()))); // searched again
        assertTrue("the deleted video is still listed", AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 0));
    }

    /** The phone's documents provider serving Android/data, from a folder of the test's own. */
    public static class StorageDocuments extends ContentProvider {
        /**
         * Static so the provider instance that Robolectric creates and the test share one folder;
         * if it were null, file() would resolve paths against the working directory.
         */
        static File root;

        private static File file(Uri uri) {
            // The fixed eight-character prefix is cut off as is, so an ID such as
            // primary:Android/data becomes root/Android/data.
            return new File(root, DocumentsContract.getDocumentId(uri).substring("primary:".length()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            File asked = file(uri);
            // A path ending in /children asks for a folder's contents; any other path asks for the
            // document itself. listFiles returns null for a non-folder or on an I/O error.
            File[] files = uri.getPath().endsWith("/children") ? asked.listFiles() : new File[] {asked};
            // RowBuilder.add by column name skips columns that are not in the caller's projection,
            // so any projection works with the four adds below.
            MatrixCursor rows = new MatrixCursor(projection);
            for (File f : files == null ? new File[0] : files) {
                // A deleted document yields no row, so a query for it returns an empty cursor.
                if (!f.exists()) continue;
                MatrixCursor.RowBuilder row = rows.newRow();
                // The ID is built back from the relative path, so it round-trips through file().
                row.add(Document.COLUMN_DOCUMENT_ID, "primary:" + root.toPath().relativize(f.toPath()));
                row.add(Document.COLUMN_DISPLAY_NAME, f.getName());
                // Every file that is not a folder is reported as video/mp4.
                row.add(Document.COLUMN_MIME_TYPE, f.isDirectory() ? Document.MIME_TYPE_DIR : "video/mp4");
                row.add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_DELETE | Document.FLAG_DIR_SUPPORTS_CREATE);
            }
            return rows;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // DocumentsContract.deleteDocument arrives here as this method name, with the document
            // URI in the extras under "uri".
            if ("android:deleteDocument".equals(method)) file(extras.getParcelable("uri")).delete();
            return null;
        }

        /**
         * The other ContentProvider methods are required by the abstract class and do nothing
         * here; onCreate returns true so the provider counts as loaded.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }
}
