/*
 * Maps data-binding layout ids and tag strings to concrete binding classes. getDataBinder takes a
 * layout id, checks that the view's tag is the one string expected for that layout, and builds the
 * matching binding. getLayoutId does the reverse, turning a tag string into a layout id. Both
 * switch first on the String hash code and then confirm with equals, so each layout appears as a
 * hash label plus a tag literal in each switch. convertBrIdToString reads a fixed table of binding
 * variable names held in a nested class, which is the only shared state and is only read here; no
 * call order is needed.
 */
package android.databinding;

import android.view.View;

import com.sybetra.music.training.databinding.ActivityAlterPasswordBinding;
import com.sybetra.music.training.databinding.ActivityCourseAdjustmentBinding;
import com.sybetra.music.training.databinding.ActivityDeviceTestBinding;
import com.sybetra.music.training.databinding.ActivityForgetPasswordBinding;
import com.sybetra.music.training.databinding.ActivityHotspotBinding;
import com.sybetra.music.training.databinding.ActivityLoginBinding;
import com.sybetra.music.training.databinding.ActivityMainBinding;
import com.sybetra.music.training.databinding.ActivityMeCourseInfoBinding;
import com.sybetra.music.training.databinding.ActivityMeMyMessageBinding;
import com.sybetra.music.training.databinding.ActivityMeVersionInfoBinding;
import com.sybetra.music.training.databinding.ActivityMicrophoneTestBinding;
import com.sybetra.music.training.databinding.ActivityRegisterBinding;
import com.sybetra.music.training.databinding.ActivitySelectStudentBinding;
import com.sybetra.music.training.databinding.ActivityStudentCommentBinding;
import com.sybetra.music.training.databinding.ActivityStudentMessageBinding;
import com.sybetra.music.training.databinding.ActivityTeacherCourseInfoBinding;
import com.sybetra.music.training.databinding.ActivityTeacherSubmitCommentBinding;
import com.sybetra.music.training.databinding.ActivityTeachingArrangementBinding;
import com.sybetra.music.training.databinding.ActivityWebViewBinding;
import com.sybetra.music.training.databinding.AvchatMainBinding;
import com.sybetra.music.training.databinding.ChildViewBinding;
import com.sybetra.music.training.databinding.CommitCommentActivityBinding;
import com.sybetra.music.training.databinding.FragmentCourseBinding;
import com.sybetra.music.training.databinding.FragmentFoundBinding;
import com.sybetra.music.training.databinding.FragmentMeBinding;
import com.sybetra.music.training.databinding.FragmentNearbyBinding;
import com.sybetra.music.training.databinding.HomeLayoutBinding;
import com.sybetra.music.training.databinding.ItemLayoutCourseInfoBinding;
import com.sybetra.music.training.databinding.ItemLayoutMeMenuBinding;
import com.sybetra.music.training.databinding.OfflineCommentItemBinding;
import com.sybetra.music.training.databinding.SplashBinding;
import com.sybetra.music.training.databinding.StudentMesItemBinding;
import com.elrolin.calendar.library.databinding.LayoutScheduleBinding;

/**
 * The class has no instance fields, so every lookup depends only on its arguments. A layout
 * resolves both ways only when its tag literal and layout id agree between getDataBinder and
 * getLayoutId.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing to initialise, because the mapper carries no state.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Picks the binding by layoutId first and by the view's tag second. The id selects a case, and
   * inside it the tag must equal the one literal listed for that layout, or the call throws. For
   * example, a view tagged "layout/activity_login_0" passed with R.layout.activity_login yields a
   * new ActivityLoginBinding. The same view passed with R.layout.activity_main throws
   * IllegalArgumentException, because that case accepts only "layout/activity_main_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Stays null through every case, since each case either returns or throws. It is returned only
    // when layoutId matches none of them.
    ViewDataBinding binding = null;
    switch(layoutId) {
      case  com.sybetra.music.training.R.layout.activity_alter_password: {
      // The tag is read as a plain Object. A non-String tag never equals a String literal, so such
      // a tag ends at the IllegalArgumentException below.
      Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout. It fails here with a clear
      // RuntimeException instead of a NullPointerException at the hashCode call that follows.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The hash switch narrows to one candidate cheaply, but equal hash codes do not prove equal
      // strings, so equals is what actually accepts the tag. If the literal is renamed, its case
      // label must become the new string's hashCode. Otherwise the equals check is never reached
      // and every view for this layout throws.
      switch(tag.hashCode()) {
        case  -129063968:
          if(tag.equals("layout/activity_alter_password_0")) {
            return new ActivityAlterPasswordBinding(bindingComponent, view);
          }
          // A tag whose hash matches but whose text differs breaks out here. It then reaches the
          // same exception as a hash miss.
          break;
      }
      // Reached for any non-null tag other than the expected literal, such as a tag belonging to
      // another layout. The message includes the received tag for diagnosis.
      throw new IllegalArgumentException("The tag for activity_alter_password is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.activity_course_adjustment: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  -461208809:
          if(tag.equals("layout/activity_course_adjustment_0")) {
            return new ActivityCourseAdjustmentBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for activity_course_adjustment is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.activity_device_test: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  -341140191:
          if(tag.equals("layout/activity_device_test_0")) {
            return new ActivityDeviceTestBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for activity_device_test is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.activity_forget_password: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  414498291:
          if(tag.equals("layout/activity_forget_password_0")) {
            return new ActivityForgetPasswordBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.activity_hotspot: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  1529355413:
          if(tag.equals("layout/activity_hotspot_0")) {
            return new ActivityHotspotBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for activity_hotspot is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.activity_login: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  -237232145:
          if(tag.equals("layout/activity_login_0")) {
            return new ActivityLoginBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Cases here are ordered by layout name, while getLayoutId lists them in a different order.
      // Switch order has no effect on matching.
      case  com.sybetra.music.training.R.layout.activity_main: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  423753077:
          if(tag.equals("layout/activity_main_0")) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.activity_me_course_info: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  -744597593:
          if(tag.equals("layout/activity_me_course_info_0")) {
            return new ActivityMeCourseInfoBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for activity_me_course_info is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.activity_me_my_message: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  -2143637375:
          if(tag.equals("layout/activity_me_my_message_0")) {
            return new ActivityMeMyMessageBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for activity_me_my_message is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.activity_me_version_info: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  -851837822:
          if(tag.equals("layout/activity_me_version_info_0")) {
            return new ActivityMeVersionInfoBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for activity_me_version_info is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.activity_microphone_test: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  -1607116467:
          if(tag.equals("layout/activity_microphone_test_0")) {
            return new ActivityMicrophoneTestBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for activity_microphone_test is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.activity_register: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  2013163103:
          if(tag.equals("layout/activity_register_0")) {
            return new ActivityRegisterBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.activity_select_student: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  -123839436:
          if(tag.equals("layout/activity_select_student_0")) {
            return new ActivitySelectStudentBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for activity_select_student is invalid. Received: " + tag);
      }
      // Every tag literal follows one pattern: "layout/", then the layout name, then "_0".
      // getLayoutId checks for the identical string.
      case  com.sybetra.music.training.R.layout.activity_student_comment: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  182407713:
          if(tag.equals("layout/activity_student_comment_0")) {
            return new ActivityStudentCommentBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for activity_student_comment is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.activity_student_message: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  237410761:
          if(tag.equals("layout/activity_student_message_0")) {
            return new ActivityStudentMessageBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for activity_student_message is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.activity_teacher_course_info: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  -1672949189:
          if(tag.equals("layout/activity_teacher_course_info_0")) {
            return new ActivityTeacherCourseInfoBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for activity_teacher_course_info is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.activity_teacher_submit_comment: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  -1869151439:
          if(tag.equals("layout/activity_teacher_submit_comment_0")) {
            return new ActivityTeacherSubmitCommentBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for activity_teacher_submit_comment is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.activity_teaching_arrangement: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  1094824724:
          if(tag.equals("layout/activity_teaching_arrangement_0")) {
            return new ActivityTeachingArrangementBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for activity_teaching_arrangement is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.activity_web_view: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  697109804:
          if(tag.equals("layout/activity_web_view_0")) {
            return new ActivityWebViewBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // Each case ties together a layout id, a tag literal, its hash label and an imported binding
      // class, and nothing else links them. Renaming a layout means changing all four together.
      case  com.sybetra.music.training.R.layout.avchat_main: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  771546231:
          if(tag.equals("layout/avchat_main_0")) {
            return new AvchatMainBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for avchat_main is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.child_view: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  -1680298914:
          if(tag.equals("layout/child_view_0")) {
            return new ChildViewBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for child_view is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.commit_comment_activity: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  -896580029:
          if(tag.equals("layout/commit_comment_activity_0")) {
            return new CommitCommentActivityBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for commit_comment_activity is invalid. Received: " + tag);
      }
      // Fragment layouts are checked exactly like activity layouts. The view passed in must carry
      // the tag, or the call throws.
      case  com.sybetra.music.training.R.layout.fragment_course: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  1389232758:
          if(tag.equals("layout/fragment_course_0")) {
            return new FragmentCourseBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.fragment_found: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  -2003418103:
          if(tag.equals("layout/fragment_found_0")) {
            return new FragmentFoundBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for fragment_found is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.fragment_me: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  -1676998221:
          if(tag.equals("layout/fragment_me_0")) {
            return new FragmentMeBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.fragment_nearby: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  -1772862502:
          if(tag.equals("layout/fragment_nearby_0")) {
            return new FragmentNearbyBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for fragment_nearby is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.home_layout: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  -1991747178:
          if(tag.equals("layout/home_layout_0")) {
            return new HomeLayoutBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for home_layout is invalid. Received: " + tag);
      }
      // Item layouts get the same strict check, so every item view passed here needs its tag set.
      case  com.sybetra.music.training.R.layout.item_layout_course_info: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  519333941:
          if(tag.equals("layout/item_layout_course_info_0")) {
            return new ItemLayoutCourseInfoBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for item_layout_course_info is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.item_layout_me_menu: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  1733227913:
          if(tag.equals("layout/item_layout_me_menu_0")) {
            return new ItemLayoutMeMenuBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for item_layout_me_menu is invalid. Received: " + tag);
      }
      // The layout id is read from com.sybetra.music.training.R, but LayoutScheduleBinding is imported
      // from com.elrolin.calendar.library.databinding. Changing either name means updating the import
      // and this case together.
      case  com.sybetra.music.training.R.layout.layout_schedule: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  470333720:
          if(tag.equals("layout/layout_schedule_0")) {
            return new LayoutScheduleBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for layout_schedule is invalid. Received: " + tag);
      }
      case  com.sybetra.music.training.R.layout.offline_comment_item: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  -979453371:
          if(tag.equals("layout/offline_comment_item_0")) {
            return new OfflineCommentItemBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for offline_comment_item is invalid. Received: " + tag);
      }
      // Only "layout/splash_0" is accepted here. A tag such as "layout/splash_1" misses the hash
      // label and throws IllegalArgumentException.
      case  com.sybetra.music.training.R.layout.splash: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  312839581:
          if(tag.equals("layout/splash_0")) {
            return new SplashBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for splash is invalid. Received: " + tag);
      }
      // This is the last case. A layoutId not listed above leaves the switch without reading the
      // view at all, so an untagged view causes no error for an unknown id.
      case  com.sybetra.music.training.R.layout.student_mes_item: {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag.hashCode()) {
        case  160504945:
          if(tag.equals("layout/student_mes_item_0")) {
            return new StudentMesItemBinding(bindingComponent, view);
          }
          break;
      }
      throw new IllegalArgumentException("The tag for student_mes_item is invalid. Received: " + tag);
      }
    }
    // A null result here means only that layoutId matched no case. Callers must handle it.
    return binding;
  }

  /**
   * Returns null for any layoutId and any views array, including ids the single-view overload
   * accepts. No layout can be bound through this multi-view entry point.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * This is the inverse of the single-view getDataBinder lookup: it returns the layout id whose
   * case there accepts the same tag. For example, "layout/splash_0" matches its hash label, passes
   * equals, and returns R.layout.splash. "layout/splash_1" matches nothing and returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before hashCode is called, which would otherwise throw.
    if(tag == null) {
      return 0;
    }
    // The hash is computed once and used only to pick a case. The equals inside each case guards
    // against a different string with the same hash.
    final int code = tag.hashCode();
    // Case order does not change the result. A tag whose hash matches no label skips straight to
    // the final return.
    switch(code) {
      case  423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.sybetra.music.training.R.layout.activity_main;
        }
        break;
      }
      case  414498291: {
        if(tag.equals("layout/activity_forget_password_0")) {
          return com.sybetra.music.training.R.layout.activity_forget_password;
        }
        break;
      }
      case  -129063968: {
        if(tag.equals("layout/activity_alter_password_0")) {
          return com.sybetra.music.training.R.layout.activity_alter_password;
        }
        break;
      }
      case  -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.sybetra.music.training.R.layout.activity_login;
        }
        break;
      }
      case  771546231: {
        if(tag.equals("layout/avchat_main_0")) {
          return com.sybetra.music.training.R.layout.avchat_main;
        }
        break;
      }
      case  2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return com.sybetra.music.training.R.layout.activity_register;
        }
        break;
      }
      case  -1676998221: {
        if(tag.equals("layout/fragment_me_0")) {
          return com.sybetra.music.training.R.layout.fragment_me;
        }
        break;
      }
      case  1529355413: {
        if(tag.equals("layout/activity_hotspot_0")) {
          return com.sybetra.music.training.R.layout.activity_hotspot;
        }
        break;
      }
      case  -2003418103: {
        if(tag.equals("layout/fragment_found_0")) {
          return com.sybetra.music.training.R.layout.fragment_found;
        }
        break;
      }
      case  1733227913: {
        if(tag.equals("layout/item_layout_me_menu_0")) {
          return com.sybetra.music.training.R.layout.item_layout_me_menu;
        }
        break;
      }
      case  -1680298914: {
        if(tag.equals("layout/child_view_0")) {
          return com.sybetra.music.training.R.layout.child_view;
        }
        break;
      }
      case  -744597593: {
        if(tag.equals("layout/activity_me_course_info_0")) {
          return com.sybetra.music.training.R.layout.activity_me_course_info;
        }
        break;
      }
      case  1389232758: {
        if(tag.equals("layout/fragment_course_0")) {
          return com.sybetra.music.training.R.layout.fragment_course;
        }
        break;
      }
      case  160504945: {
        if(tag.equals("layout/student_mes_item_0")) {
          return com.sybetra.music.training.R.layout.student_mes_item;
        }
        break;
      }
      case  697109804: {
        if(tag.equals("layout/activity_web_view_0")) {
          return com.sybetra.music.training.R.layout.activity_web_view;
        }
        break;
      }
      case  182407713: {
        if(tag.equals("layout/activity_student_comment_0")) {
          return com.sybetra.music.training.R.layout.activity_student_comment;
        }
        break;
      }
      case  312839581: {
        if(tag.equals("layout/splash_0")) {
          return com.sybetra.music.training.R.layout.splash;
        }
        break;
      }
      case  -123839436: {
        if(tag.equals("layout/activity_select_student_0")) {
          return com.sybetra.music.training.R.layout.activity_select_student;
        }
        break;
      }
      case  -896580029: {
        if(tag.equals("layout/commit_comment_activity_0")) {
          return com.sybetra.music.training.R.layout.commit_comment_activity;
        }
        break;
      }
      case  -2143637375: {
        if(tag.equals("layout/activity_me_my_message_0")) {
          return com.sybetra.music.training.R.layout.activity_me_my_message;
        }
        break;
      }
      case  -1869151439: {
        if(tag.equals("layout/activity_teacher_submit_comment_0")) {
          return com.sybetra.music.training.R.layout.activity_teacher_submit_comment;
        }
        break;
      }
      case  -1991747178: {
        if(tag.equals("layout/home_layout_0")) {
          return com.sybetra.music.training.R.layout.home_layout;
        }
        break;
      }
      case  -979453371: {
        if(tag.equals("layout/offline_comment_item_0")) {
          return com.sybetra.music.training.R.layout.offline_comment_item;
        }
        break;
      }
      case  519333941: {
        if(tag.equals("layout/item_layout_course_info_0")) {
          return com.sybetra.music.training.R.layout.item_layout_course_info;
        }
        break;
      }
      case  -851837822: {
        if(tag.equals("layout/activity_me_version_info_0")) {
          return com.sybetra.music.training.R.layout.activity_me_version_info;
        }
        break;
      }
      case  -1607116467: {
        if(tag.equals("layout/activity_microphone_test_0")) {
          return com.sybetra.music.training.R.layout.activity_microphone_test;
        }
        break;
      }
      // This resolves to the app's R id for layout_schedule, matching the case in getDataBinder
      // that builds the calendar library's binding class.
      case  470333720: {
        if(tag.equals("layout/layout_schedule_0")) {
          return com.sybetra.music.training.R.layout.layout_schedule;
        }
        break;
      }
      case  237410761: {
        if(tag.equals("layout/activity_student_message_0")) {
          return com.sybetra.music.training.R.layout.activity_student_message;
        }
        break;
      }
      case  -1772862502: {
        if(tag.equals("layout/fragment_nearby_0")) {
          return com.sybetra.music.training.R.layout.fragment_nearby;
        }
        break;
      }
      case  1094824724: {
        if(tag.equals("layout/activity_teaching_arrangement_0")) {
          return com.sybetra.music.training.R.layout.activity_teaching_arrangement;
        }
        break;
      }
      case  -341140191: {
        if(tag.equals("layout/activity_device_test_0")) {
          return com.sybetra.music.training.R.layout.activity_device_test;
        }
        break;
      }
      case  -1672949189: {
        if(tag.equals("layout/activity_teacher_course_info_0")) {
          return com.sybetra.music.training.R.layout.activity_teacher_course_info;
        }
        break;
      }
      // This is the last listed tag. Any layout added to getDataBinder also needs a case here, or
      // its tag maps to 0.
      case  -461208809: {
        if(tag.equals("layout/activity_course_adjustment_0")) {
          return com.sybetra.music.training.R.layout.activity_course_adjustment;
        }
        break;
      }
    }
    // 0 is returned for a null tag, an unknown tag, and a hash match whose text differs. Callers
    // cannot tell these apart from the return value.
    return 0;
  }

  /**
   * Turns a numeric binding variable id into its name by indexing directly into sKeys. For
   * example, 0 gives "_all", 3 gives "homePresenter" and 8 gives "user".
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are checked, so negative ids and ids of 9 or more (9 being the array length)
    // return null instead of throwing ArrayIndexOutOfBoundsException.
    if(id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // Ids are plain positions in the array. Inserting a name anywhere but the end would shift
    // every later id onto a different name.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Because the table sits in a nested class, Java creates the array on the first read of sKeys
   * rather than when the mapper class loads.
   */
  private static class InnerBrLookup {
    /**
     * The array index is the id. "_all" sits at 0 and the remaining names follow in alphabetical
     * order, through "user" at 8.
     */
    static String[] sKeys = new String[]{
      "_all",
      "avChatMainPresenter",
      "foundPresenter",
      "homePresenter",
      "mePresenter",
      "menuBean",
      "nearbyPresenter",
      "presenter",
      "user"
    };
  }
}
