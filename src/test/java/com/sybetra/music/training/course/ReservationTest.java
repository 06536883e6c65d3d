/*
 * Walks the manager's trial-class reservation screens: the list split into current and history,
 * the detail and handling screens, the form for adding one by hand and the history's paging. The
 * store starts with two open reservations and one handled; handleFlag is 0 for a new reservation
 * and 1 once handled, and handling moves it from the current count to the history count. Screen
 * text is read by view id through text, store rows through row.
 */
package com.sybetra.music.training.course;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.activity.MechanismReservationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 56-58: trial-class reservations, from the function grid's 体验预约. */
public class ReservationTest extends ManagerScreens {

    /**
     * Reads the text of the TextView with this id; a missing id or another view type makes it
     * throw rather than return.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listsCurrentAndPastReservations() throws Exception {
        Activity screen = menu("体验预约");
        // The headers show counts 2 and 1; the first current row holds the name, tomorrow as MM-dd
        // (the ISO date with its year and dash, five characters, dropped) with 15:00, the course,
        // the phone and the details link.
        assertEquals("我的预约(2)", text(screen, R.id.totalNum));
        assertEquals("历史预约(1)", text(screen, R.id.totalNum1));
        String tomorrow = LocalDate.now().plusDays(1).toString().substring(5);
        assertEquals(Arrays.asList("赵小雨", tomorrow + " 15:00", "钢琴", "13900000011", "查看详情"), texts(screen.findViewById(R.id.recycler_view)).subList(0, 5));
        assertTrue(texts(screen.findViewById(R.id.recycler_view)).contains("钱小川"));
        assertEquals("孙小月", texts(screen.findViewById(R.id.history_recycler_view)).get(0));
    }

    @Test
    public void opensAReservationAndMarksItDone() throws Exception {
        Activity screen = menu("体验预约");
        // The detail shows phone, teacher and remark; handling picks status index 1, stores
        // handleFlag 1, starts the list screen again and moves the counts to 1 and 2.
        tapInRow(screen.findViewById(R.id.recycler_view), "赵小雨", R.id.detail_txt);
        Activity detail = follow(started(screen));
        assertEquals("13900000011", text(detail, R.id.tv_tel_num));
        assertEquals("李老师", text(detail, R.id.tv_teacher_name));
        assertEquals("想试听一节", text(detail, R.id.beizhu));
        click(detail, R.id.bt_confirm_class);
        Activity handle = follow(started(detail));
        assertEquals("处理预约", text(handle, R.id.title1));
        assertEquals("待处理", text(handle, R.id.yy_deal_with_txt));
        assertTrue(!handle.findViewById(R.id.stu_name).isEnabled());
        click(handle, R.id.operRel);
        pick(1);
        click(handle, R.id.bt_confirm_class);
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MechanismReservationActivity.class.getName(), started(handle).getComponent().getClassName());
        assertEquals("1", row("reservations", "reservationId", 1).get("handleFlag").getAsString());
        screen = menu("体验预约");
        assertEquals("我的预约(1)", text(screen, R.id.totalNum));
        assertEquals("历史预约(2)", text(screen, R.id.totalNum1));
    }

    @Test
    public void addsAReservationByHand() throws Exception {
        Activity screen = menu("体验预约");
        // The form uses course index 1 and teacher index 0 and leaves the time wheel as shown
        // (pick(-1)); the row is stored with handleFlag 0 and a reservationTime starting with
        // today's date, and the current count rises to 3.
        click(screen, R.id.add_reservation);
        Activity form = follow(started(screen));
        ((EditText) form.findViewById(R.id.stu_name)).setText("周小舟");
        ((EditText) form.findViewById(R.id.stu_phone)).setText("13900000021");
        click(form, R.id.courseRel);
        pick(1);
        click(form, R.id.teacherRel);
        pick(0);
        click(form, R.id.timeRel);
        pick(-1);
        ((EditText) form.findViewById(R.id.stu_remark)).setText("周末来");
        click(form, R.id.bt_confirm_class);
        assertEquals("添加预约成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        JsonObject added = row("reservations", "studentName", "周小舟");
        assertEquals("13900000021 小提琴 李老师 0 周末来", added.get("studentPhone").getAsString() + " " + added.get("courseName").getAsString() + " "
                + added.get("teacherName").getAsString() + " " + added.get("handleFlag").getAsString() + " " + added.get("remarks").getAsString());
        assertTrue(added.get("reservationTime").getAsString().startsWith(LocalDate.now().toString()));
        assertEquals("我的预约(3)", text(menu("体验预约"), R.id.totalNum));
    }

    @Test
    public void historyComesTwentyAtATimeAndIsNotRepeatedOnReturn() throws Exception {
        // Twenty-four handled reservations plus the one already there make 25 in history; the list
        // shows the first 20, loading more adds the last 5, and a pause and resume reloads the
        // first page, so the count goes back to 20 rather than repeating rows.
        for (int k = 0; k < 24; k++) {
            backend.store.add("reservations", "reservationId", json("{mechanismId:1,studentName:'学生" + k + "',studentPhone:'13900000100',courseId:1,"
                    + "courseName:'钢琴',reservationTime:'2020-01-01 10:00:00',handleFlag:'1'}"));
        }
        signIn("13800000001", "manager");
        // The screen is built through an ActivityController instead of menu so the test can pause
        // and resume it, as on return from a detail screen.
        org.robolectric.android.controller.ActivityController<MechanismReservationActivity> list =
                org.robolectric.Robolectric.buildActivity(MechanismReservationActivity.class).setup();
        idle(0);
        Activity screen = list.get();
        android.support.v7.widget.RecyclerView history = screen.findViewById(R.id.history_recycler_view);
        assertEquals("历史预约(25)", text(screen, R.id.totalNum1));
        assertEquals(20, history.getAdapter().getItemCount());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) screen.findViewById(R.id.teacherRefresh)).autoLoadmore();
        idle(0);
        assertEquals(25, history.getAdapter().getItemCount());
        // back from a detail screen
        list.pause().resume();
        idle(0);
        assertEquals(20, history.getAdapter().getItemCount());
    }

    @Test
    public void aPastReservationOpensReadOnly() throws Exception {
        // A handled reservation's detail shows its enrolled remark and hides the button row, so it
        // cannot be handled again.
        Activity screen = menu("体验预约");
        tapInRow(screen.findViewById(R.id.history_recycler_view), "孙小月", R.id.detail_txt);
        Activity detail = follow(started(screen));
        assertEquals("已报名", text(detail, R.id.beizhu));
        assertEquals(View.GONE, detail.findViewById(R.id.buttonRel).getVisibility());
    }

    @Test
    public void aNewReservationNeedsNamePhoneAndCourse() throws Exception {
        Activity screen = menu("体验预约");
        click(screen, R.id.add_reservation);
        Activity form = follow(started(screen));
        // Each step fills one more field and expects the next toast: empty name, empty phone, the
        // teacher field before any course, confirming without a course, then a 7-digit phone once
        // course index 0 is picked; the store keeps its 3 reservations.
        String[] toasts = {"学生姓名不能为空", "联系电话不能为空", "请选择课程", "课程不能为空", "请输入正确的手机号码"};
        for (int step = 0; step < toasts.length; step++) {
            if (step == 1) ((EditText) form.findViewById(R.id.stu_name)).setText("周小舟");
            // Step 2 taps the teacher field instead of confirming, which is refused while no
            // course is chosen.
            if (step == 2) {
                ((EditText) form.findViewById(R.id.stu_phone)).setText("1390000");
                click(form, R.id.teacherRel);
            } else {
                if (step == 4) {
                    click(form, R.id.courseRel);
                    pick(0);
                }
                click(form, R.id.bt_confirm_class);
            }
            assertEquals(toasts[step], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(3, backend.store.list("reservations").size());
    }
}
