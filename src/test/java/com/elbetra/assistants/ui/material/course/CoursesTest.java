/*
 * Two Robolectric journeys through the study tab (ll_tab_stuty) of MainActivity, each starting the
 * stub backend, logging in and opening the main screen. The first waits until TabCourseFragment
 * shows the category titles, then opens the first course of 直播入门. It checks the backend's
 * /videoClass/lookList for that course and, after back, the Room play record under the same id.
 * The second opens course search, recreates the text-search screen as a rotation would, and checks
 * that a hot word becomes the field's hint and searches when tapped. Views are found by polling
 * the fragment managers inside waitFor, because tabs and pages attach asynchronously.
 */
package com.elbetra.assistants.ui.material.course;

import static com.elbetra.assistants.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dramerix.elbetra.assistant.R;
import com.elbetra.assistants.base.BaseViewBindingAdapter;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.ui.home.TabCourseFragment;
import com.google.gson.JsonElement;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The study tab lists the backend's course categories, each with its courses; opening one and leaving it leaves a
 * study record (backend + Room).
 */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {
    static final String PHONE = "13800000021";

    @Test
    public void studyTabListsCategoriesAndOpenedCourseIsRecorded() throws Exception {
        start();
        login(PHONE);
        MainActivity main = startMain();
        main.findViewById(R.id.ll_tab_stuty).performClick();
        // A one-element array lets the lambda passed to waitFor hand the found view back, since a
        // captured local must be effectively final.
        View[] tab = {null};
        assertTrue(waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof TabCourseFragment) tab[0] = f.getView();
            // Waiting on the third category title, and not just on the view, makes sure the
            // backend's categories are bound before the other assertions read them.
            return tab[0] != null && "带货话术".contentEquals(((TextView) tab[0].findViewById(R.id.tv_child_title3)).getText());
        }));
        assertEquals("直播入门", ((TextView) tab[0].findViewById(R.id.tv_child_title1)).getText().toString());
        // empty_layout being gone means the tab shows data and not its empty state.
        assertEquals(View.GONE, tab[0].findViewById(R.id.empty_layout).getVisibility());

        RecyclerView rv = tab[0].findViewById(R.id.rv_1);
        assertEquals(2, rv.getAdapter().getItemCount()); // the two courses of 直播入门
        // The bean behind row 0 is read from the adapter's data list, so no view has to be bound
        // to get it.
        CourseBean course = ((BaseViewBindingAdapter<CourseBean, ?>) rv.getAdapter()).getData().get(0);
        assertTrue(course.getTitle().startsWith("直播入门"));
        // This string id ties together the clicked row, the backend's look list and the Room play
        // record.
        String id = course.getIdStr();
        clickRow(rv, 0);

        MaterialCourseRecordDetailActivity detail = next(main, MaterialCourseRecordDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_course_name);
        assertTrue(waitFor(() -> course.getTitle().contentEquals(name.getText()))); // the course is shown
        // The study record reaches the backend asynchronously, so lookList is queried again until
        // the id appears; a request failure is rethrown as AssertionError so the test fails at
        // once and the request is not polled again.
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
        // Finishing is checked without waiting, so the back click must finish the page at once.
        assertTrue(detail.isFinishing());
        // The Room play entity is looked up by the same course id.
        assertNotNull(SQLiteModel.getInstance().getCoursePlayEntity(id));
    }

    @Test
    public void courseSearchPageComesBackAfterRotationAndItsHotWordSearches() {
        start();
        login("13800000121");
        MainActivity main = startMain();
        main.findViewById(R.id.ll_tab_stuty).performClick();
        View[] tab = {null};
        assertTrue(waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof TabCourseFragment) tab[0] = f.getView();
            return tab[0] != null && tab[0].isShown();
        }));
        tab[0].findViewById(R.id.fl_search).performClick();
        CourseSearchActivity courses = next(main, CourseSearchActivity.class);
        courses.findViewById(R.id.rl_search).performClick();
        // The activity is built from the intent that CourseSearchActivity just started, through an
        // ActivityController, so that recreate() can be called on it.
        ActivityController<CourseSearchTextActivity> screen =
                Robolectric.buildActivity(CourseSearchTextActivity.class, shadowOf(courses).getNextStartedActivity()).setup().visible();
        screen.recreate(); // the user turns the phone
        // screen.get() after recreate returns the new instance; views taken from the old one would
        // be stale.
        CourseSearchTextActivity search = screen.get();
        EditText field = search.findViewById(R.id.et_search);
        assertTrue(waitFor(() -> "直播入门".contentEquals(field.getHint()))); // the first hot word, handed up as the hint
        RecyclerView[] hot = {null};
        assertTrue(waitFor(() -> {
            for (Fragment f : search.getSupportFragmentManager().getFragments()) {
                // Only a fragment whose view is on screen counts, so a search page that has been
                // hidden or detached is skipped.
                if (f instanceof CourseSearchFragment && f.getView() != null && f.getView().isShown()) hot[0] = f.getView().findViewById(R.id.ry_hot);
            }
            // Exactly three hot words must be bound before a row is tapped.
            return hot[0] != null && hot[0].getAdapter() != null && hot[0].getAdapter().getItemCount() == 3;
        }));
        clickRow(hot[0], 1); // 绿幕技巧
        RecyclerView[] found = {null};
        assertTrue(waitFor(() -> {
            for (Fragment f : search.getSupportFragmentManager().getFragments()) {
                if (f instanceof CourseSearchResultFragment && f.getView() != null && f.getView().isShown()) found[0] = f.getView().findViewById(R.id.recycler_view);
            }
            // The result page must be shown and hold two courses, each of which the loop below
            // checks against the tapped word.
            return found[0] != null && found[0].getAdapter().getItemCount() == 2;
        }));
        // Tapping a hot word also writes it into the search field.
        assertEquals("绿幕技巧", field.getText().toString());
        for (CourseBean c : ((BaseViewBindingAdapter<CourseBean, ?>) found[0].getAdapter()).getData()) assertTrue(c.getTitle().startsWith("绿幕技巧"));
    }
}
