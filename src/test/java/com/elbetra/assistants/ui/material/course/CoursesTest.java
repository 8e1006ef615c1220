package com.elbetra.assistants.ui.material.course;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.ui.home.MainActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.elbetra.assistants.base.BaseViewBindingAdapter;
import com.elbetra.assistants.ui.home.fragment.HomeCourseChildFragment;
import java.util.concurrent.atomic.AtomicReference;
import com.google.gson.JsonElement;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J21: the Home course list shows the backend's courses; opening one and leaving it leaves a study record (backend + Room). */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {
    static final String PHONE = "13800000021";

    /** The Home tab's course list (its study tab lists by course category, see the report). */
    static RecyclerView courseList(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof HomeCourseChildFragment && f.getView() != null) return f.getView().findViewById(R.id.recycler_view);
            RecyclerView inner = courseList(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void openedCourseIsRecordedAsStudied() throws Exception {
        start();
        login(PHONE);
        MainActivity main = startMain();
        AtomicReference<RecyclerView> list = new AtomicReference<>();
        assertTrue(waitFor(() -> {
            list.set(courseList(main.getSupportFragmentManager()));
            return list.get() != null && list.get().getAdapter() != null && list.get().getAdapter().getItemCount() > 1;
        }));
        RecyclerView rv = list.get();
        CourseBean course = ((BaseViewBindingAdapter<CourseBean, ?>) rv.getAdapter()).getData().get(1); // row 0 is a group title
        String id = course.getIdStr();
        main.findViewById(R.id.fl_tab2).performClick(); // Home's course tab shows the course page
        clickRow(rv, 1);

        MaterialCourseRecordDetailActivity detail = next(main, MaterialCourseRecordDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_course_name);
        assertTrue(waitFor(() -> course.getTitle().contentEquals(name.getText()))); // the course is shown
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
        detail.findViewById(R.id.iv_title_left).performClick(); // back: leaving the course stores its play position
        assertTrue(detail.isFinishing());
        assertNotNull(SQLiteModel.getInstance().getCoursePlayEntity(id));
    }
}
