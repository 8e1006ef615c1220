package com.elbetra.assistants.ui.material.scene;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.base.BaseViewBindingAdapter;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.ui.material.pre.MaterialPreviewActivity;
import com.google.gson.JsonElement;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J18: the backend's backgrounds listed on Home open their preview; collecting is stored; a coin item unpaid stays
 * locked. (The material tab's own list asks for all categories at once, which the backend stand-in does not serve yet.)
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialMarketTest {
    static final String PHONE = "13800000018";

    static MaterialBean previewed() {
        return MaterialPreviewActivity.Companion.getItem();
    }

    @Test
    public void openCollectAndCoinItemStaysLocked() throws Exception {
        start();
        login(PHONE);
        MainActivity main = startMain();
        RecyclerView rv = main.findViewById(R.id.rv_bg);
        assertTrue(waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1));
        List<MaterialBean> listed = ((BaseViewBindingAdapter<MaterialBean, ?>) rv.getAdapter()).getData();

        clickRow(rv, 0);
        MaterialPreviewActivity pre = next(main, MaterialPreviewActivity.class);
        String id = listed.get(0).getId();
        assertTrue(waitFor(() -> id.equals(previewed().getId()) && previewed().getName() != null && !previewed().getName().isEmpty()));
        pre.findViewById(R.id.ll_collect).performClick();
        assertTrue(waitFor(() -> pre.findViewById(R.id.iv_item_collect).isSelected()));
        boolean stored = false;
        for (JsonElement e : backendGet("/api/myCollectMaterial").getAsJsonObject("data").getAsJsonArray("list")) {
            stored |= id.equals(e.getAsJsonObject().get("id").getAsString());
        }
        assertTrue(stored);

        // A coin-priced background that was not bought: the backend gives no file address, the app does not mark it bought.
        MaterialBean coin = null;
        for (MaterialBean m : listed) if (m.getId() != null && m.isCoinVip()) coin = m;
        assertNotNull(coin);
        MaterialPreviewActivity.start(main, coin.getId());
        next(main, MaterialPreviewActivity.class);
        assertTrue(waitFor(() -> previewed().getName() != null && previewed().getName().contains("金币")));
        assertFalse(previewed().isBuy());
        assertEquals("", previewed().getUrl());
    }
}
