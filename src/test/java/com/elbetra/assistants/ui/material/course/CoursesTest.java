package com.elbetra.assistants.ui.material.course;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.ui.home.model.CourseAdapter;
import com.google.gson.JsonElement;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J21: the study tab lists the backend's courses; opening one and leaving it leaves a study record (backend + Room). */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {
    static final String PHONE = "13800000021";

    @Test
    public void openedCourseIsRecordedAsStudied() throws Exception {
        start();
        login(PHONE);
        MainActivity main = startMain();
        main.findViewById(R.id.ll_tab_stuty).performClick();
        assertTrue(waitFor(() -> {
            RecyclerView rv = main.findViewById(R.id.rv_1);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        }));
        RecyclerView rv = main.findViewById(R.id.rv_1);
        String id = ((CourseAdapter) rv.getAdapter()).getData().get(0).getIdStr();
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        rv.getChildAt(0).performClick();

        MaterialCourseRecordDetailActivity detail = next(main, MaterialCourseRecordDetailActivity.class);
        assertTrue(waitFor(() -> {
            try {
                for (JsonElement e : backendGet("/videoClass/lookList").getAsJsonArray("data")) {
                    if (id.equals(e.getAsJsonObject().get("id").getAsString())) return true;
                }
            } catch (Exception ex) {
                throw new AssertionError(ex);
            }
            return false;
        }));
        detail.onBackPressed(); // leaving the course stores its play position
        assertTrue(detail.isFinishing());
        assertNotNull(SQLiteModel.getInstance().getCoursePlayEntity(id));
    }
}
