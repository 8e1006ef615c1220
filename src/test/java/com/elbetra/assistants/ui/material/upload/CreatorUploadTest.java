package com.elbetra.assistants.ui.material.upload;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.base.BaseViewBindingAdapter;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.bean.UploadFileBean;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.model.network.server.request.UploadMaterialRequest;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.ui.material.upload.fragment.MaterialRecordChildFragment;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J20: a creator's file is uploaded (multipart /creator/upload), the resource is submitted (/creator/addResource) the way
 * MaterialUploadActivity.onUploadFile/onUploadMaterial do it, and the upload record screen lists it. The file itself
 * can't be picked on the screen: the image picker stand-in has no gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatorUploadTest {
    static final String PHONE = "13800000020";

    static RecyclerView shownRecords(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof MaterialRecordChildFragment && f.getView() != null) return f.getView().findViewById(R.id.recycler_view);
            RecyclerView inner = shownRecords(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void uploadedBackgroundIsListedInTheRecords() throws Exception {
        start();
        login(PHONE);
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bg.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(pic.toPath(), bytes);

        AtomicReference<UploadFileBean> uploaded = new AtomicReference<>();
        MaterialModel.uploadFile(pic, null, pic, new BaseCallBack<UploadFileBean>() {
            @Override
            protected void onOk(int code, String msg, UploadFileBean data) {
                uploaded.set(data);
            }
        });
        assertTrue(waitFor(() -> uploaded.get() != null));
        try (java.io.InputStream in = new URL(uploaded.get().getUrl()).openStream()) {
            assertEquals(bytes.length, in.readAllBytes().length); // the backend keeps the file
        }

        AtomicReference<String> added = new AtomicReference<>();
        MaterialModel.addResource(UploadMaterialRequest.createRequest1("我的绿幕背景", 0, 1, 2, "Lmzs-Background-200",
                uploaded.get().getUrl(), uploaded.get().getPreview(), "", "0", 0, 1, 1, 1, 1, "", 0, 0), new ICallBack<Object>() {
            @Override
            public void onOk(Object o) {
                added.set("ok");
            }

            @Override
            public void onErr(int code, String msg) {
                added.set(code + " " + msg);
            }
        });
        assertTrue(waitFor(() -> added.get() != null));
        assertEquals("ok", added.get());

        MainActivity main = startMain();
        MaterialUploadRecordActivity.Companion.start(main, 0);
        MaterialUploadRecordActivity records = next(main, MaterialUploadRecordActivity.class);
        AtomicReference<RecyclerView> rv = new AtomicReference<>();
        assertTrue(waitFor(() -> {
            rv.set(shownRecords(records.getSupportFragmentManager()));
            return rv.get() != null && rv.get().getAdapter() != null && rv.get().getAdapter().getItemCount() > 0;
        }));
        MaterialBean first = ((BaseViewBindingAdapter<MaterialBean, ?>) rv.get().getAdapter()).getData().get(0);
        assertEquals("我的绿幕背景", first.getName());
    }
}
