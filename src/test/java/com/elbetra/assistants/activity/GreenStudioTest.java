package com.elbetra.assistants.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.AppTestSupport;
import com.elbetra.assistants.Session;
import com.elbetra.assistants.account.MaterialUtils;
import com.elbetra.assistants.bean.MaterialBean;
import com.elbetra.assistants.util.PrefsStore;
import com.elbetra.assistants.util.ResourceRepository;
import com.flyco.tablayout.SlidingTabLayout;
import com.lansosdk.videoeditor.LanSoEditor;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Legacy green-screen studio: the older shell's centre button opens the studio (ElbeTraActivity); the LanSong licence stays refused, the camera view starts and the studio stays up. */
@RunWith(RobolectricTestRunner.class)
public class GreenStudioTest {
    /** A backend reply still on its way reaches this test's screens, not the next test's set-up. */
    @After
    public void settleBackendCalls() throws Exception {
        AppTestSupport.settle();
    }

    @Test
    public void studioOpensWhileLicenceStaysRefused() throws Exception {
        Session.signedInWithPermissions("13800000028");
        ElbeTraActivity studio = Session.fromLegacyShell(R.id.iv_tab_zhibo, ElbeTraActivity.class); // the centre button
        assertFalse(studio.isFinishing());
        assertNotEquals("相机开始失败", ShadowToast.getTextOfLatestToast());
        assertFalse(LanSoEditor.isLicensed());
    }

    /**
     * 挂件 opens the sticker dialog with 自定义 and the pendant categories the studio fetched (the stand-in's 贴纸动画); while
     * none are fetched, the five fallback categories of 挂件 and of 联麦挂件, each named.
     */
    @Test
    public void guajianOpensTheStickerDialogWithItsTabs() {
        Session.signedInWithPermissions("13800000241");
        List<MaterialBean> fallback = new ArrayList<>(); // the categories shown while none are fetched
        MaterialUtils.addPresetTypes(fallback);
        MaterialUtils.addDefaultCategories(fallback);
        assertEquals(10, fallback.size());
        for (MaterialBean b : fallback) assertNotNull(b.name);
        ElbeTraActivity studio = Session.fromLegacyShell(R.id.iv_tab_zhibo, ElbeTraActivity.class);
        assertTrue(AppTestSupport.waitFor(() -> !"".equals(PrefsStore.getValue("material_type_guajian", ""))));
        studio.findViewById(R.id.tv_menu_guajian).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        SlidingTabLayout tabs = dialog.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("贴纸动画", tabs.getTitleView(1).getText().toString());
    }

    /** The sound panel's 添加 → first choice opens the audio library; an effect selected there and applied shows on the panel. */
    @Test
    public void effectAddedInTheAudioLibraryShowsOnTheSoundPanel() {
        Session.signedInWithPermissions("13800000242");
        ElbeTraActivity studio = Session.fromLegacyShell(R.id.iv_tab_zhibo, ElbeTraActivity.class);
        studio.findViewById(R.id.tv_menu_sound).performClick();
        ViewGroup panel = studio.findViewById(R.id.audioSetLayout);
        assertTrue(panel.isShown());
        // the older shell stores the built-in effects on a worker thread (AppInitializer) at its start
        assertTrue(AppTestSupport.waitFor(() -> ResourceRepository.getInstance().getAllAudioMaterials().size() >= 9));
        String effect = toggleFirstEffect(studio, panel); // all built-in effects start selected: this takes the first off
        assertFalse(rows(panel).contains(effect));
        assertEquals(effect, toggleFirstEffect(studio, panel)); // and this adds it again
        assertTrue(rows(panel).toString(), rows(panel).contains(effect));
    }

    /** 添加 → 1st popup choice → the audio library, whose first row is tapped and the change applied; the row's name. */
    private static String toggleFirstEffect(ElbeTraActivity studio, ViewGroup panel) {
        panel.getChildAt(rows(panel).indexOf("添加")).performClick();
        studio.getWindow().getDecorView().findViewById(R.id.ll_add_audio).performClick();
        AudioLibActivity lib = AppTestSupport.next(studio, AudioLibActivity.class);
        RecyclerView list = lib.findViewById(R.id.audioLibRecycleView);
        assertTrue(AppTestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.itemLayout).performClick();
        lib.findViewById(R.id.navRightLayout).performClick(); // 应用
        assertTrue(lib.isFinishing());
        return ((TextView) row.findViewById(R.id.audioRemarkName)).getText().toString();
    }

    private static List<String> rows(ViewGroup panel) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < panel.getChildCount(); i++) texts.add(((TextView) panel.getChildAt(i)).getText().toString());
        return texts;
    }
}
