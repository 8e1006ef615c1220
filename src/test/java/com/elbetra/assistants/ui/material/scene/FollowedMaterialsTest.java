/*
 * Plays two accounts against the stub BackendServer. As CREATOR it submits a free background
 * through MaterialModel.addResource, reads its own materials to get the new id, and puts it on
 * sale with addMaterial, waiting on one shared AtomicReference after each step. As FAN it opens
 * the creator's page and follows, then opens the 关注 tab of TabMaterialFragment and expects exactly
 * that material from that creator. The helpers shown, list, items and loading come from
 * MaterialMarketTest.
 */
package com.elbetra.assistants.ui.material.scene;

import static com.elbetra.assistants.AppTestSupport.*;
import static com.elbetra.assistants.ui.material.scene.MaterialMarketTest.items;
import static com.elbetra.assistants.ui.material.scene.MaterialMarketTest.list;
import static com.elbetra.assistants.ui.material.scene.MaterialMarketTest.loading;
import static com.elbetra.assistants.ui.material.scene.MaterialMarketTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.model.network.server.request.MaterialRequest;
import com.elbetra.assistants.model.network.server.request.UploadMaterialRequest;
import com.elbetra.assistants.stub.server.BackendServer;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.ui.material.pre.CreatorInfoActivity;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** 素材库 → 关注 lists the published materials of the creators the user follows, and no others. */
@RunWith(RobolectricTestRunner.class)
public class FollowedMaterialsTest {
    /**
     * The creator publishes and the fan follows; each login switches the session between them.
     */
    static final String CREATOR = "13800000323", FAN = "13800000423";

    @Test
    public void followTabListsOnlyTheFollowedCreatorsMaterials() {
        BackendServer server = start();
        login(CREATOR);
        // The creator's userId from the stub server is used to open the creator page and is
        // matched against the listed material's creator id.
        String id = server.user(CREATOR).get("userId").getAsString();
        // the creator submits a free background as MaterialUploadActivity does, then puts it on sale (我的投稿 → 上架)
        AtomicReference<Object> done = new AtomicReference<>();
        MaterialModel.addResource(UploadMaterialRequest.createRequest1("关注的背景", 0, 1, 0, "Lmzs-Background-200", "bg.png", "bg.png",
                "", "0", 0, 1, 1, 1, 1, "", 0, 0), new ICallBack<Object>() {
            @Override
            public void onOk(Object o) {
                done.set("ok");
            }

            @Override
            public void onErr(int code, String msg) {
                done.set(msg);
            }
        });
        assertTrue(waitFor(() -> done.get() != null));
        // waitFor only shows that a callback ran; this equality tells success apart from an onErr
        // message.
        assertEquals("ok", done.get());
        // Reset so the next wait sees a new value and not the upload's "ok".
        done.set(null);
        // The first entry of page 1 is taken as the material just uploaded.
        MaterialModel.getMyMaterials(new MaterialRequest(1, 10, ""), mine -> done.set(mine.get(0).getId()));
        assertTrue(waitFor(() -> done.get() != null));
        // Only onOk clears the reference, so the wait below ends only once the sale call has
        // succeeded.
        MaterialModel.addMaterial((String) done.get(), new BaseCallBack<Object>() {
            @Override
            protected void onOk(int code, String msg, Object data) {
                done.set(null);
            }
        });
        assertTrue(waitFor(() -> done.get() == null));

        // The fan logs in only after the material is on sale.
        login(FAN);
        MainActivity main = startMain();
        CreatorInfoActivity.Companion.start(main, id, 0); // as the creator's material or the user search opens it
        CreatorInfoActivity creator = next(main, CreatorInfoActivity.class);
        String name = server.user(CREATOR).get("nickName").getAsString();
        // Waiting for the nickname makes sure the creator's profile has loaded before follow is
        // tapped.
        assertTrue(waitFor(() -> name.contentEquals(((TextView) creator.findViewById(R.id.tv_name)).getText())));
        creator.findViewById(R.id.iv_follow_user).performClick();
        // The follow icon turning selected confirms that the follow took effect.
        assertTrue(waitFor(() -> creator.findViewById(R.id.iv_follow_user).isSelected()));

        main.findViewById(R.id.ll_tab_fenlei).performClick();
        TabMaterialFragment[] market = {null};
        assertTrue(waitFor(() -> (market[0] = shown(main.getSupportFragmentManager(), TabMaterialFragment.class)) != null));
        // clickRow treats the tab layout as a list of rows; row 0 is 关注.
        clickRow(market[0].getView().findViewById(R.id.tab_layout), 0); // 关注
        TabMaterialChild1Fragment[] tab = {null};
        assertTrue(waitFor(() -> (tab[0] = shown(main.getSupportFragmentManager(), TabMaterialChild1Fragment.class)) != null
                && "5".equals(tab[0].getUserType())));
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS); // its list loads on show and again 100 ms later
        RecyclerView rv = list(tab[0]);
        // Exactly one item once loading is over: the followed creator's material and nothing else.
        assertTrue(waitFor(() -> !loading() && items(rv).size() == 1));
        MaterialBean only = items(rv).get(0);
        assertEquals("关注的背景", only.getName());
        assertEquals(id, only.getCreatorId());
    }
}
