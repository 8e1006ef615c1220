/*
 * Drives the creator upload flow against the test backend. submitPage opens the upload tab and
 * waits for the submit fragment to show a given quota line. upload and submit call MaterialModel
 * directly and block until a reply arrives: upload returns the uploaded file's bean, and submit
 * returns "ok" or the error's code and message. The first test publishes a coin-priced background
 * and checks that the reloaded tab lists it with one submission counted. The second publishes a
 * money-priced template, edits it through the coin limit and back to money, then checks the
 * resubmitted price fields.
 */
package com.elbetra.assistants.ui.material.upload;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.Session;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.bean.UploadFileBean;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.model.network.server.request.UploadMaterialRequest;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.ui.material.upload.fragment.MaterialUploadSubmitFragment;
import com.elbetra.assistants.base.BaseViewBindingAdapter;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The upload tab shows the user's own monthly quota and opens the background upload screen; a coin-priced
 * background is then uploaded (multipart /creator/upload) and submitted (/creator/addResource, price in spLit) the way
 * MaterialUploadActivity.onUploadFile/onUploadMaterial do it, and the tab then lists it with one submission used. The file
 * itself can't be picked on the screen: the image picker stand-in has no gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatorUploadTest {
    /**
     * The first test's account; the second test signs in with its own number, so each starts with
     * 0 published and an empty record list.
     */
    static final String PHONE = "13800000020";

    /** The upload tab's submit page, once its quota line has loaded. */
    static View submitPage(MainActivity main, String quota) {
        // The tab is tapped first because the submit fragment is a child of one of the activity's
        // fragments and is only looked up after the tab switch.
        main.findViewById(R.id.ll_tab_material_upload).performClick();
        // A one-element array lets the waitFor lambda store the view it finds, since a captured
        // local must be effectively final.
        View[] page = {null};
        assertTrue(waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only fragments that are added are asked for their child manager; any other
                // fragment contributes an empty list.
                for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : new java.util.ArrayList<Fragment>()) {
                    if (c instanceof MaterialUploadSubmitFragment && c.getView() != null) page[0] = c.getView();
                }
            }
            // The page counts as ready only once tv_desc contains the expected quota text, so
            // callers know the quota request has answered and not just that the view exists.
            return page[0] != null && ((TextView) page[0].findViewById(R.id.tv_desc)).getText().toString().contains(quota);
        }));
        return page[0];
    }

    /** The file uploaded as MaterialUploadActivity.onUploadFile does it (multipart /creator/upload). */
    static UploadFileBean upload(File pic) {
        // Set from the callback; it stays null until onOk runs.
        AtomicReference<UploadFileBean> uploaded = new AtomicReference<>();
        // Only onOk is overridden, so an error reply leaves the reference null and the wait below
        // fails the test.
        MaterialModel.uploadFile(pic, null, pic, new BaseCallBack<UploadFileBean>() {
            @Override
            protected void onOk(int code, String msg, UploadFileBean data) {
                uploaded.set(data);
            }
        });
        assertTrue(waitFor(() -> uploaded.get() != null));
        return uploaded.get();
    }

    /** The request submitted as onUploadMaterial does it (/creator/addResource): "ok" or the error's code and message. */
    static String submit(UploadMaterialRequest request) {
        // Holds "ok" or the error as code, a space and the message, so for example code 500 with
        // message "x" becomes "500 x" and a failed submit shows its reason in the assertion.
        AtomicReference<String> added = new AtomicReference<>();
        MaterialModel.addResource(request, new ICallBack<Object>() {
            @Override
            public void onOk(Object o) {
                added.set("ok");
            }

            @Override
            public void onErr(int code, String msg) {
                added.set(code + " " + msg);
            }
        });
        // Either callback ends the wait.
        assertTrue(waitFor(() -> added.get() != null));
        return added.get();
    }

    @Test
    public void quotaOpensUploadAndCoinPricedUploadIsListed() throws Exception {
        Session.signedInWithPermissions(PHONE);
        MainActivity main = startMain();
        // A fresh account's quota line reports 50 allowed and 0 published this month.
        View page = submitPage(main, "本月可发布投稿素材次数50次，已发布0次");
        // Row 1 of the submit page's list is the background entry that opens
        // MaterialUploadActivity.
        clickRow(page.findViewById(R.id.recycler_view), 1); // 发布背景
        next(main, MaterialUploadActivity.class);
        // Opening from the background row must leave the upload screen's tag set to the background
        // tag.
        assertEquals("Lmzs-Background", MaterialUploadActivity.Companion.getTag());

        // The file is written into the app's cache directory so uploadFile can read it from disk.
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bg.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(pic.toPath(), bytes);
        UploadFileBean uploaded = upload(pic);
        // Downloading the returned URL and comparing lengths shows that the backend kept the whole
        // file rather than only answering.
        try (java.io.InputStream in = new URL(uploaded.getUrl()).openStream()) {
            assertEquals(bytes.length, in.readAllBytes().length); // the backend keeps the file
        }

        // 20 coins (amount type 0, as MaterialUploadActivity sends a coin price) in the creators' background category
        assertEquals("ok", submit(UploadMaterialRequest.createRequest1("我的绿幕背景", 20, 1, 0, "Lmzs-Background-200",
                uploaded.getUrl(), uploaded.getPreview(), "", "0", 0, 1, bytes.length, bytes.length, 1, "", 0, 0)));

        // Before the submit the record list is empty, so its empty view is the control that
        // reloads both the quota line and the records.
        page.findViewById(R.id.ll_empty).performClick(); // the empty record list's retry reloads the quota and the records
        RecyclerView records = page.findViewById(R.id.record_recycler_view);
        // Both the list and the quota line must reflect the submit before the record is read.
        assertTrue(waitFor(() -> records.getAdapter().getItemCount() == 1
                && ((TextView) page.findViewById(R.id.tv_desc)).getText().toString().contains("已发布1次")));
        // The adapter is cast so the test can read the bean itself rather than a row's text.
        MaterialBean mine = ((BaseViewBindingAdapter<MaterialBean, ?>) records.getAdapter()).getData().get(0);
        assertEquals("我的绿幕背景", mine.getName());
        // The 20 submitted as the amount comes back as the record's coin value, and the category
        // and state are the ones the backend gives a new background submission.
        assertEquals(20, mine.getCoinResConfig().getCoin());
        assertEquals("投稿背景", mine.getCidName());
        assertEquals("审核中", mine.getUploadState());
    }

    @Test
    public void templateEditTurnedFromCoinsToMoneyKeepsTheShownPrice() throws Exception {
        // A separate account, so this test's quota and record list do not see the first test's
        // upload.
        Session.signedInWithPermissions("13800000120");
        MainActivity main = startMain();
        View page = submitPage(main, "本月可发布投稿素材次数50次，已发布0次");
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pre.png");
        Files.write(pic.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        UploadFileBean uploaded = upload(pic);
        // a template published before at 6元, as MaterialUploadModuleActivity.onUploadMaterial submits it
        assertEquals("ok", submit(UploadMaterialRequest.createRequest("我的模板", 600, 10, 0, "Lmzs-Template-3", uploaded.getUrl(),
                uploaded.getPreview(), "一套带货模板", "6", 0, 11, 11, 11, 1, "", 0, 0)));
        // The record list is still empty here, so the empty view's retry is what loads the new
        // template.
        page.findViewById(R.id.ll_empty).performClick();
        RecyclerView records = page.findViewById(R.id.record_recycler_view);
        assertTrue(waitFor(() -> records.getAdapter().getItemCount() == 1));
        MaterialBean mine = ((BaseViewBindingAdapter<MaterialBean, ?>) records.getAdapter()).getData().get(0);

        // Opens the editor the same way the record's edit button does, passing the loaded bean and
        // UPLOAD mode.
        MaterialUploadModel.INSTANCE.openMaterialUploadActivity(main, mine, MaterialUploadModel.UPLOAD); // the record's 编辑
        MaterialUploadModuleActivity edit = next(main, MaterialUploadModuleActivity.class);
        edit.findViewById(R.id.iv_check_agree).performClick();
        edit.findViewById(R.id.ll_material_type_coin).performClick();
        ((EditText) edit.findViewById(R.id.et_material_amount)).setText("20000");
        // 20000 coins is above the 10000 maximum, so this tap must be refused with the toast and
        // the editor must stay open.
        edit.findViewById(R.id.tv_upload).performClick();
        assertEquals("素材金币额度最大为10000个", toast());
        edit.findViewById(R.id.ll_material_type_rmb).performClick(); // back to money: the list shows 3元 chosen
        edit.findViewById(R.id.tv_upload).performClick();
        // The editor finishing is taken as the sign that the edited request was accepted.
        assertTrue(waitFor(edit::isFinishing));

        page.findViewById(R.id.ll_empty).performClick();
        // The count stays at one, so the wait looks for a different bean object at position 0; the
        // old object would mean the list has not reloaded yet.
        assertTrue(waitFor(() -> records.getAdapter().getItemCount() == 1
                && ((BaseViewBindingAdapter<MaterialBean, ?>) records.getAdapter()).getData().get(0) != mine));
        MaterialBean edited = ((BaseViewBindingAdapter<MaterialBean, ?>) records.getAdapter()).getData().get(0);
        // Just as the submitted price 600 went with the shown "6", price 300 matches the 3元 option
        // that is now selected. Coin 0 shows that the refused 20000 was not kept.
        assertEquals(300, edited.getCoinResConfig().price);
        assertEquals(0, edited.getCoinResConfig().getCoin());
    }
}
