package com.elbetra.assistants.ui.material.scene;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import app.dialog.MessageDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.Session;
import com.elbetra.assistants.base.BaseViewBindingAdapter;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.ui.live.gj.InsertGjDialog;
import com.elbetra.assistants.ui.material.mine.MyLiveMaterialActivity;
import com.elbetra.assistants.ui.material.mine.adapter.MyGroupAdapter;
import com.elbetra.assistants.ui.material.pay.PayResourceOrderDialog;
import com.elbetra.assistants.ui.material.pre.CreatorInfoActivity;
import com.elbetra.assistants.ui.material.pre.MaterialAddResultDialog;
import com.elbetra.assistants.ui.material.pre.MaterialPreviewActivity;
import com.elbetra.assistants.ui.material.search.SearchActivity;
import com.elbetra.assistants.ui.material.search.SearchFragment;
import com.elbetra.assistants.ui.material.search.SearchResultChildFragment;
import com.google.gson.JsonElement;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The material tab (官方) lists the backend's official materials; its sort, membership filter and category pick
 * change the list; search finds by name; a coin material not bought opens the coin pay dialog, not the file; a free
 * template or video pendant downloads from its preview into my templates or a pendant group.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialMarketTest {
    static final String PHONE = "13800000018";

    /** The shown fragment of the class (its view on screen), searched through the nested fragments. */
    static <T extends Fragment> T shown(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.getView() != null && f.getView().isShown()) return cls.cast(f);
            T inner = f.isAdded() ? shown(f.getChildFragmentManager(), cls) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    static List<MaterialBean> items(RecyclerView rv) {
        return ((BaseViewBindingAdapter<MaterialBean, ?>) rv.getAdapter()).getData();
    }

    /**
     * The material tab's filter bar, once the tab has shown its list: the list loads when it opens and again 100 ms later
     * (TabMaterialChild1Fragment.initFragment posts its first filter), and a filter picked while a load is on its way is
     * dropped (BaseMaterialFragment.requestData), so this lets that time pass and waits for the loading dialog to go.
     */
    static TabMaterialChild1Fragment materialTab(MainActivity main) {
        main.findViewById(R.id.ll_tab_fenlei).performClick();
        TabMaterialChild1Fragment[] tab = {null};
        assertTrue(waitFor(() -> (tab[0] = shown(main.getSupportFragmentManager(), TabMaterialChild1Fragment.class)) != null));
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertTrue(waitFor(() -> items(list(tab[0])).size() == 16 && !loading()));
        return tab[0];
    }

    static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof MessageDialog && d.isShowing()) return true;
        return false;
    }

    static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.fl_fragment_layout).findViewById(R.id.recycler_view);
    }

    /** Opens a filter of the bar and taps a row of the popup it shows. */
    static void pick(Fragment tab, int control, int row) {
        tab.getView().findViewById(control).performClick();
        ViewGroup decor = (ViewGroup) tab.requireActivity().getWindow().getDecorView();
        RecyclerView[] rows = {null};
        assertTrue(waitFor(() -> {
            for (int i = 0; i < decor.getChildCount(); i++) {
                if (decor.getChildAt(i) instanceof MaterialChoiceTypePopup) rows[0] = decor.getChildAt(i).findViewById(R.id.recycler_view);
            }
            return rows[0] != null && rows[0].getAdapter().getItemCount() > row;
        }));
        clickRow(rows[0], row);
    }

    /** Opens the tab list's free material of the kind in its preview and taps 导入 → 导入到我的…, which downloads it. */
    static MaterialPreviewActivity importFree(MainActivity main, Predicate<MaterialBean> kind) {
        RecyclerView rv = list(materialTab(main));
        int row = -1;
        for (int i = 0; i < items(rv).size(); i++) if (kind.test(items(rv).get(i)) && items(rv).get(i).isNotVip()) row = i;
        clickRow(rv, row);
        MaterialPreviewActivity pre = next(main, MaterialPreviewActivity.class);
        pre.findViewById(R.id.ll_add_material).performClick(); // 导入
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_add_material).performClick(); // 导入到我的…
        return pre;
    }

    @Test
    public void tabListSortFilterAndSearch() {
        start();
        login(PHONE);
        MainActivity main = startMain();
        TabMaterialChild1Fragment tab = materialTab(main);
        RecyclerView rv = list(tab);
        assertTrue(waitFor(() -> items(rv).size() == 16)); // free, member and coin ones of the five kinds, and the clock
        for (MaterialBean m : items(rv)) assertEquals("绿幕助手", m.getCreatorName());

        pick(tab, R.id.ll_choice_sort, 2); // 热度高-低: the coin ones are the most downloaded
        assertTrue(waitFor(() -> items(rv).get(0).isCoinVip()));
        pick(tab, R.id.ll_choice_vip, 4); // 免费素材
        assertTrue(waitFor(() -> items(rv).size() == 6));
        for (MaterialBean m : items(rv)) assertTrue(m.isNotVip());
        assertEquals("免费素材", ((TextView) tab.getView().findViewById(R.id.tv_choice_vip)).getText().toString());

        Fragment market = shown(main.getSupportFragmentManager(), TabMaterialFragment.class);
        market.getView().findViewById(R.id.fl_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("金币");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView[] found = {null};
        assertTrue(waitFor(() -> {
            SearchResultChildFragment f = shown(search.getSupportFragmentManager(), SearchResultChildFragment.class);
            found[0] = f == null ? null : f.getView().findViewById(R.id.recycler_view);
            return found[0] != null && items(found[0]).size() == 5;
        }));
        for (MaterialBean m : items(found[0])) assertTrue(m.getName(), m.getName().contains("金币"));
    }

    @Test
    public void categoryPickListsThatCategory() {
        start();
        login("13800000118");
        TabMaterialChild1Fragment tab = materialTab(startMain());
        RecyclerView rv = list(tab);
        assertTrue(waitFor(() -> items(rv).size() == 16));
        pick(tab, R.id.ll_choice_tag, 2); // 背景素材
        assertTrue(waitFor(() -> items(rv).size() == 3));
        for (MaterialBean m : items(rv)) assertTrue(m.isBg());
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.ll_choice_type).getVisibility());

        pick(tab, R.id.ll_choice_type, 2); // the background categories: 全部, 直播间, 风景
        assertTrue(waitFor(() -> items(rv).size() == 1));
        assertEquals("风景", items(rv).get(0).getCidName());
        assertEquals("风景", ((TextView) tab.getView().findViewById(R.id.tv_choice_type)).getText().toString());
    }

    @Test
    public void coinMaterialNotBoughtAsksForCoins() throws Exception {
        start();
        login("13800000218");
        MainActivity main = startMain();
        TabMaterialChild1Fragment tab = materialTab(main);
        RecyclerView rv = list(tab);
        pick(tab, R.id.ll_choice_tag, 2); // 背景素材
        assertTrue(waitFor(() -> items(rv).size() == 3));
        int coin = -1;
        for (int i = 0; i < 3; i++) if (items(rv).get(i).isCoinVip()) coin = i;
        String id = items(rv).get(coin).getId();
        clickRow(rv, coin);

        MaterialPreviewActivity pre = next(main, MaterialPreviewActivity.class);
        TextView amount = pre.findViewById(R.id.tv_material_amount);
        assertTrue(waitFor(() -> "10个金币".contentEquals(amount.getText()) && amount.getVisibility() == View.VISIBLE));
        pre.findViewById(R.id.ll_collect).performClick();
        assertTrue(waitFor(() -> pre.findViewById(R.id.iv_item_collect).isSelected()));
        boolean stored = false;
        for (JsonElement e : backendGet("/api/myCollectMaterial").getAsJsonObject("data").getAsJsonArray("list")) {
            stored |= id.equals(e.getAsJsonObject().get("id").getAsString());
        }
        assertTrue(stored);

        pre.findViewById(R.id.ll_add_material).performClick(); // 导入
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_add_material).performClick(); // 导入到我的背景
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayResourceOrderDialog && pay.isShowing());
        assertEquals("10", ((TextView) pay.findViewById(R.id.tv_material_amount)).getText().toString());
        assertEquals("剩余金币：0", ((TextView) pay.findViewById(R.id.tv_account)).getText().toString());
        assertFalse(pay.findViewById(R.id.tv_dialog_confirm).isEnabled()); // too few coins: only 充值 is offered
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_recharge).getVisibility());
        assertFalse(MaterialPreviewActivity.Companion.getItem().isBuy());
        assertEquals("", MaterialPreviewActivity.Companion.getItem().getUrl()); // the backend gives no file address
        pay.dismiss();

        pre.findViewById(R.id.fl_creator_info).performClick(); // an official material: the official account's page
        CreatorInfoActivity creator = next(pre, CreatorInfoActivity.class);
        assertNotNull(creator);
        assertEquals("官方账号", ((TextView) creator.findViewById(R.id.tv_lm_code)).getText().toString());
    }

    @Test
    public void freeTemplateIsImportedIntoMyTemplates() {
        Session.signedInWithPermissions("13800000318");
        MaterialPreviewActivity pre = importFree(startMain(), MaterialBean::isModule);
        String name = MaterialPreviewActivity.Companion.getItem().getName();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialAddResultDialog && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick(); // on to my templates
        RecyclerView groups = next(pre, MyLiveMaterialActivity.class).findViewById(R.id.groupRecycleView);
        assertTrue(waitFor(() -> groups.getAdapter() instanceof MyGroupAdapter
                && ((MyGroupAdapter) groups.getAdapter()).getData().stream().anyMatch(b -> name.equals(b.getGroupName()))));
    }

    @Test
    public void freeVideoPendantAddsAVideoLayer() {
        Session.signedInWithPermissions("13800000418");
        importFree(startMain(), MaterialBean::isVideoGj);
        String name = MaterialPreviewActivity.Companion.getItem().getName();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof InsertGjDialog && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick(); // into a new pendant group
        LayerEntity layer = SQLiteModel.getInstance().getLayerByType(3).stream().filter(l -> name.equals(l.getName())).findFirst().orElse(null);
        assertNotNull(layer);
        assertTrue(new File(layer.getPath()).length() > 0);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialAddResultDialog));
    }

    /** The shown fragment of the class drawn last, on top of the others, searched through the nested fragments. */
    static <T extends Fragment> T onTop(FragmentManager fm, Class<T> cls) {
        T top = null;
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.getView() != null && f.getView().isShown()) top = cls.cast(f);
            T inner = f.isAdded() ? onTop(f.getChildFragmentManager(), cls) : null;
            if (inner != null) top = inner;
        }
        return top;
    }

    /** How many fragments of the class show their view, searched through the nested fragments. */
    static int shownCount(FragmentManager fm, Class<? extends Fragment> cls) {
        int n = 0;
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.getView() != null && f.getView().isShown()) n++;
            if (f.isAdded()) n += shownCount(f.getChildFragmentManager(), cls);
        }
        return n;
    }

    /** The user turns the phone on the material tab (官方): one official page comes back, listing the official materials. */
    @Test
    public void materialTabComesBackAfterRotationWithOneOfficialPage() {
        start();
        login("13800000618");
        ActivityController<MainActivity> screen = startMainScreen();
        materialTab(screen.get());
        screen.recreate(); // the user turns the phone
        MainActivity main = screen.get();
        TabMaterialChild1Fragment tab = materialTab(main); // the official materials listed again
        assertEquals("1", tab.getUserType());
        assertEquals(1, shownCount(main.getSupportFragmentManager(), TabMaterialChild1Fragment.class));
    }

    @Test
    public void searchPageComesBackAfterRotationAndItsHotWordSearches() {
        start();
        login("13800000518");
        MainActivity main = startMain();
        materialTab(main);
        shown(main.getSupportFragmentManager(), TabMaterialFragment.class).getView().findViewById(R.id.fl_search).performClick();
        ActivityController<SearchActivity> screen =
                Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible();
        screen.recreate(); // the user turns the phone
        SearchActivity search = screen.get();
        RecyclerView[] hot = {null};
        assertTrue(waitFor(() -> {
            SearchFragment page = shown(search.getSupportFragmentManager(), SearchFragment.class);
            hot[0] = page == null ? null : page.getView().findViewById(R.id.ry_hot);
            return hot[0] != null && hot[0].getAdapter() != null && hot[0].getAdapter().getItemCount() == 4;
        }));
        clickRow(hot[0], 0); // 背景
        RecyclerView[] found = {null};
        assertTrue(waitFor(() -> {
            SearchResultChildFragment f = onTop(search.getSupportFragmentManager(), SearchResultChildFragment.class);
            found[0] = f == null ? null : f.getView().findViewById(R.id.recycler_view);
            return found[0] != null && !items(found[0]).isEmpty();
        }));
        for (MaterialBean m : items(found[0])) assertTrue(m.getName(), m.getName().contains("背景"));
        assertEquals("背景", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        assertNull(shown(search.getSupportFragmentManager(), SearchFragment.class)); // the results cover the search page
    }
}
