package com.elbetra.assistants.ui.material.scene;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.ui.material.pre.MaterialPreviewActivity;
import com.google.gson.JsonElement;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J18: the material tab lists the backend's materials; an item opens its preview, collecting is stored; a coin item unpaid stays locked. */
@RunWith(RobolectricTestRunner.class)
public class MaterialMarketTest {
    static final String PHONE = "13800000018";

    static BaseMaterialFragment shownList(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (!f.isAdded() || f.isHidden()) continue;
            if (f instanceof BaseMaterialFragment && ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0) {
                return (BaseMaterialFragment) f;
            }
            BaseMaterialFragment inner = shownList(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void listOpenCollectAndCoinItemStaysLocked() throws Exception {
        start();
        login(PHONE);
        MainActivity main = startMain();
        main.findViewById(R.id.ll_tab_fenlei).performClick();
        AtomicReference<BaseMaterialFragment> list = new AtomicReference<>();
        assertTrue(waitFor(() -> { list.set(shownList(main.getSupportFragmentManager())); return list.get() != null; }));
        RecyclerView rv = list.get().getView().findViewById(R.id.recycler_view);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);

        rv.getChildAt(0).performClick();
        MaterialPreviewActivity pre = next(main, MaterialPreviewActivity.class);
        String id = MaterialPreviewActivity.Companion.getItem().getId();
        assertTrue(waitFor(() -> !MaterialPreviewActivity.Companion.getItem().getName().isEmpty()));
        pre.findViewById(R.id.ll_collect).performClick();
        assertTrue(waitFor(() -> pre.findViewById(R.id.iv_item_collect).isSelected()));
        boolean stored = false;
        for (JsonElement e : backendGet("/api/myCollectMaterial").getAsJsonObject("data").getAsJsonArray("list")) {
            stored |= id.equals(e.getAsJsonObject().get("id").getAsString());
        }
        assertTrue(stored);

        // A coin-priced item that was not bought: the backend gives no file address, and the app does not mark it bought.
        MaterialBean coin = null;
        for (MaterialBean m : (List<MaterialBean>) ((com.elbetra.assistants.base.BaseViewBindingAdapter<MaterialBean, ?>) rv.getAdapter()).getData()) {
            if (m.isCoinVip()) coin = m;
        }
        assertNotNull(coin);
        MaterialPreviewActivity.start(main, coin.getId());
        next(main, MaterialPreviewActivity.class);
        assertTrue(waitFor(() -> MaterialPreviewActivity.Companion.getItem().getName().contains("金币")));
        assertFalse(MaterialPreviewActivity.Companion.getItem().isBuy());
        assertEquals("", MaterialPreviewActivity.Companion.getItem().getUrl());
    }
}
