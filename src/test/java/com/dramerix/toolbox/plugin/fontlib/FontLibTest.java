package com.dramerix.toolbox.plugin.fontlib;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import com.dramerix.toolbox.plugin.conf.ResConf;
import com.dramerix.toolbox.plugin.data.Resource;
import com.dramerix.toolbox.plugin.fontlib.view.FontSelectView;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J33: the font library opens on its category tabs; with no font catalogue behind it, no tab appears and nothing is picked. */
@RunWith(RobolectricTestRunner.class)
public class FontLibTest {

    @Test
    public void fontLibraryOpensAndWaitsForCategories() {
        ResConf.getPrjCategoryListUrl = "http://127.0.0.1:9/api/prj/clist"; // no font catalogue here; never the fixed host
        boolean[] picked = {false};
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FontLib.openSelect(host, new FontSelectListener() {
            @Override public void onSelect(Resource data) { picked[0] = true; }
            @Override public void onDownload(Resource data) { }
        });
        FontLib lib = Robolectric.buildActivity(FontLib.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
        FontSelectView view = lib.mainView;
        assertTrue(view.isShown());
        ViewGroup tabPage = (ViewGroup) view.getChildAt(0);
        for (int i = 0; i < 50; i++) { ShadowLooper.idleMainLooper(); try { Thread.sleep(20); } catch (InterruptedException e) { } } // the category request fails
        assertEquals(1, view.getChildCount());
        assertFalse(picked[0] || lib.isFinishing());
        assertTrue(tabPage.isShown());
    }
}
