/*
 * One test drives FontLib from a host activity and checks both taps on the first font. The first
 * tap only starts a download. The second passes the same Resource to the listener, and the file
 * cached for that Resource must match the served font byte for byte. rows finds the list because
 * the test looks it up without an id.
 */
package com.dramerix.toolbox.plugin.fontlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.dramerix.toolbox.plugin.data.Resource;
import com.elbetra.assistants.AppTestSupport;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Font library: FontLib.openSelect shows the server's font categories as tabs and the first one's fonts as rows; a
 * tap on a font downloads it, a tap on the downloaded font hands it (its file) to the caller and closes the library.
 */
@RunWith(RobolectricTestRunner.class)
public class FontLibTest {
    /** The first list in the view tree, once it shows rows. */
    static ListView rows(View v) {
        // A ListView is never searched inside. With no rows it yields null, and the search goes on
        // with its later siblings.
        if (v instanceof ListView) return ((ListView) v).getChildCount() > 0 ? (ListView) v : null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = rows(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pickedFontDownloadsAndReachesTheCaller() throws Exception {
        AppTestSupport.start();
        Activity host = AppTestSupport.host();
        // An AtomicReference lets the anonymous listener record the pick for the assertions.
        AtomicReference<Resource> picked = new AtomicReference<>();
        FontLib.openSelect(host, new FontSelectListener() {
            @Override public void onSelect(Resource data) { picked.set(data); }
            @Override public void onDownload(Resource data) { }
        });
        FontLib lib = AppTestSupport.next(host, FontLib.class);
        // Waits because the rows appear only after the categories and fonts have loaded.
        assertTrue("the first category's fonts are listed", AppTestSupport.waitFor(() -> rows(lib.mainView) != null));
        ListView list = rows(lib.mainView);
        Resource font = (Resource) list.getItemAtPosition(0);
        assertEquals("DejaVu Sans Mono 斜体", font.getName());

        // performItemClick calls the item-click listener with the row view, position and id, as a
        // tap would.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        assertEquals("字体正在下载！", ShadowToast.getTextOfLatestToast());
        assertNull(picked.get());
        // The download must both leave a cached file and clear the downloading flag before the
        // second tap.
        assertTrue("the font downloads", AppTestSupport.waitFor(() -> font.isHaveCache(lib) && !font.isDownloading()));
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));

        assertEquals(font, picked.get());
        try (InputStream served = getClass().getClassLoader().getResourceAsStream("com/elbetra/assistants/stub/server/fonts/DejaVuSansMono-Oblique.ttf")) {
            // The font file on the test classpath is compared with the cached file the chosen
            // Resource points to.
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(Paths.get(picked.get().getCachePath())));
        }
        assertTrue(lib.isFinishing());
    }
}
