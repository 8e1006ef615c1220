package com.elbetra.assistants;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.Locale;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The device's MediaStore, which Robolectric has none of: a provider for MediaStore's authority that keeps its rows in SQLite,
 * places a new item's file under external storage by its relative path and name, fills its folder and date as the media
 * scanner does, and opens the file of an item's content Uri.
 */
public class DeviceMediaStore extends ContentProvider {
    /**
     * An in-memory database, made fresh in each provider's onCreate, so rows from an earlier
     * install are gone.
     */
    private SQLiteDatabase db;

    public static void install() {
        // Building the provider calls onCreate and binds it to the authority; without this, media
        // Uris have no provider in Robolectric.
        Robolectric.buildContentProvider(DeviceMediaStore.class).create(MediaStore.AUTHORITY);
    }

    /** A picture saved into the gallery as a camera app saves it (insert, then write through the item's Uri). */
    public static Uri addPicture(String relativePath, String name, Bitmap picture) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        values.put(MediaStore.MediaColumns.WIDTH, picture.getWidth());
        values.put(MediaStore.MediaColumns.HEIGHT, picture.getHeight());
        // The returned Uri ends in the new row id, and openOutputStream resolves that id.
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    /** A 300x450 picture of one colour. */
    public static Bitmap picture(int color) {
        Bitmap b = Bitmap.createBitmap(300, 450, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, mime_type TEXT,"
                + " width INTEGER, height INTEGER, date_modified INTEGER, duration INTEGER, bucket_id TEXT, bucket_display_name TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Thumbnail Uris get a null cursor, so readers fall back to decoding the file itself.
        if (uri.getPath().contains("thumbnails")) return null; // no thumbnails kept: readers decode the file
        // The Uri's path is ignored beyond the thumbnail check, so images, video and audio queries
        // all read the same table.
        return db.query("files", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A caller's _data is kept as it is; otherwise the file is external storage plus
        // relative_path plus display name, e.g. Pictures/Cam and a.png become
        // <external>/Pictures/Cam/a.png.
        File file = values.containsKey("_data") ? new File(values.getAsString("_data"))
                : new File(new File(Environment.getExternalStorageDirectory(), values.getAsString("relative_path")), values.getAsString("_display_name"));
        file.getParentFile().mkdirs();
        // The table has no relative_path column, so the value must be removed before the insert.
        values.remove("relative_path");
        values.put("_data", file.getPath());
        values.put("_display_name", file.getName());
        // Files in the same folder share a bucket_id: the hash of the parent path in lower case,
        // so paths that differ only in case match.
        values.put("bucket_id", String.valueOf(file.getParent().toLowerCase(Locale.ROOT).hashCode()));
        values.put("bucket_display_name", file.getParentFile().getName());
        // MediaStore keeps date_modified in seconds, not milliseconds.
        values.put("date_modified", System.currentTimeMillis() / 1000);
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The row id is the Uri's last segment; an unknown id throws FileNotFoundException, as a
        // missing file would.
        try (Cursor c = db.query("files", new String[]{"_data"}, "_id=?", new String[]{uri.getLastPathSegment()}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Selection and args are ignored: only the row whose id ends the Uri is deleted.
        return db.delete("files", "_id=?", new String[]{uri.getLastPathSegment()});
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // As with delete, only the Uri's own row is updated.
        return db.update("files", values, "_id=?", new String[]{uri.getLastPathSegment()});
    }
}
