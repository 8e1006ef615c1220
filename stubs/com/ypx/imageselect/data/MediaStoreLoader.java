/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): reads the device's MediaStore as the library's
 * loaders do: the images and videos of the asked types, newest first, each with its file, content Uri, size, duration
 * and folder; files that are gone are left out. */
package com.ypx.imageselect.data;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.ypx.imageselect.bean.ImageItem;
import com.ypx.imageselect.bean.ImageSet;
import com.ypx.imageselect.bean.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MediaStoreLoader {
    /** The id of the folder that holds every item. */
    public static final String ALL_SET_ID = "-1";
    private static final String[] PROJECTION = {"_id", "_data", "_display_name", "mime_type", "width", "height",
            "date_modified", "duration", "bucket_id", "bucket_display_name"};

    /** The items of the given types (all types for none) in one folder, or in all for a null or ALL_SET_ID folder. */
    public static ArrayList<ImageItem> items(Context context, Set<MimeType> types, String bucketId) {
        return query(context, types, bucketId, null);
    }

    /** The folder of all items first, then one folder a bucket, each with its items, cover and count. */
    public static ArrayList<ImageSet> sets(Context context, Set<MimeType> types) {
        Map<String, ImageSet> buckets = new LinkedHashMap<>();
        ArrayList<ImageItem> all = query(context, types, null, buckets);
        ArrayList<ImageSet> sets = new ArrayList<>();
        ImageSet set = newSet(ALL_SET_ID, "全部", all.isEmpty() ? null : all.get(0));
        set.imageItems.addAll(all);
        set.count = all.size();
        sets.add(set);
        sets.addAll(buckets.values());
        return sets;
    }

    private static ImageSet newSet(String id, String name, ImageItem cover) {
        ImageSet set = new ImageSet();
        set.id = id;
        set.name = name;
        set.cover = cover;
        set.coverPath = cover == null ? null : cover.path;
        set.imageItems = new ArrayList<>();
        return set;
    }

    private static ArrayList<ImageItem> query(Context context, Set<MimeType> types, String bucketId, Map<String, ImageSet> buckets) {
        ArrayList<ImageItem> items = new ArrayList<>();
        List<String> args = new ArrayList<>();
        for (MimeType t : types == null || types.isEmpty() ? MimeType.ofAll() : types) {
            if (!args.contains(t.getMimeTypeName())) args.add(t.getMimeTypeName());
        }
        StringBuilder selection = new StringBuilder("mime_type IN (?");
        for (int i = 1; i < args.size(); i++) selection.append(",?");
        selection.append(')');
        if (bucketId != null && !ALL_SET_ID.equals(bucketId)) {
            selection.append(" AND bucket_id=?");
            args.add(bucketId);
        }
        try (Cursor c = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), PROJECTION,
                selection.toString(), args.toArray(new String[0]), "date_modified DESC")) {
            while (c != null && c.moveToNext()) {
                ImageItem item = new ImageItem();
                item.id = c.getLong(0);
                item.path = c.getString(1);
                if (item.path == null || !new File(item.path).isFile()) continue;
                item.setName(c.getString(2));
                item.mimeType = c.getString(3);
                item.width = c.getInt(4);
                item.height = c.getInt(5);
                item.time = c.getLong(6) * 1000;
                Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if (item.isVideo()) {
                    item.setDuration(c.getLong(7));
                    base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                item.setUriPath(ContentUris.withAppendedId(base, item.id).toString());
                items.add(item);
                if (buckets != null) {
                    String id = String.valueOf(c.getString(8));
                    ImageSet set = buckets.get(id);
                    if (set == null) buckets.put(id, set = newSet(id, c.getString(9), item));
                    set.imageItems.add(item);
                    set.count++;
                }
            }
        } catch (RuntimeException e) { // no MediaStore, or no permission to read it: nothing to list
            android.util.Log.w("MediaStoreLoader", "media query failed: " + e);
        }
        return items;
    }
}
