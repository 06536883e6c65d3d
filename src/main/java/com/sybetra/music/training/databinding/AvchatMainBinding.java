/*
 * Connects the avchat_main layout to typed Java fields and an optional AVChatMainPresenter through
 * Android data binding. A static inflate or bind call produces the root view, and bind checks its
 * layout tag. The constructor then walks the view tree once with mapBindings and casts each
 * numbered slot into a final field. The presenter is only stored and executeBindings only clears
 * the dirty flags, so callers work with the views through the fields themselves. Every read and
 * write of the dirty flags synchronizes on the instance.
 */
package com.sybetra.music.training.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sybetra.music.training.R;
import com.sybetra.music.training.yunXinSDK.activity.AVChatMainPresenter;

/**
 * Holds 39 views: the root plus 38 id-mapped children. The bind methods end by calling the
 * constructor after the layout tag check.
 */
public class AvchatMainBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings is given no included sub-layouts to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the array mapBindings returns. The
     * constructor reads the same slot numbers, so an entry here and its cast there must change
     * together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is left out because it belongs to the root view, so ids start at slot 1. For
        // example R.id.hangup1 is put at 16, and the constructor reads bindings[16] into hangup1.
        sViewsWithIds.put(R.id.teacher_linear, 1);
        sViewsWithIds.put(R.id.fab_Bottom, 2);
        sViewsWithIds.put(R.id.ll_Bot, 3);
        sViewsWithIds.put(R.id.switch_Camera_Icon, 4);
        sViewsWithIds.put(R.id.camera_Icon, 5);
        sViewsWithIds.put(R.id.microphone_Icon, 6);
        sViewsWithIds.put(R.id.hangUp_Icon, 7);
        sViewsWithIds.put(R.id.image_menu, 8);
        sViewsWithIds.put(R.id.wifi_state, 9);
        sViewsWithIds.put(R.id.avChat_main_student_view_surface, 10);
        sViewsWithIds.put(R.id.avChat_small_teacher_view_surface, 11);
        sViewsWithIds.put(R.id.gif_imag, 12);
        sViewsWithIds.put(R.id.avChat_sub_student_view_layout, 13);
        sViewsWithIds.put(R.id.avChat_sub_student_view_surface1, 14);
        sViewsWithIds.put(R.id.avChat_sub_student_view_surface1_name, 15);
        sViewsWithIds.put(R.id.hangup1, 16);
        sViewsWithIds.put(R.id.avChat_sub_student_view_surface2, 17);
        sViewsWithIds.put(R.id.avChat_sub_student_view_surface2_name, 18);
        sViewsWithIds.put(R.id.hangup2, 19);
        sViewsWithIds.put(R.id.avChat_sub_student_view_surface3, 20);
        sViewsWithIds.put(R.id.avChat_sub_student_view_surface3_name, 21);
        sViewsWithIds.put(R.id.hangup3, 22);
        sViewsWithIds.put(R.id.avChat_sub_student_view_surface4, 23);
        sViewsWithIds.put(R.id.avChat_sub_student_view_surface4_name, 24);
        sViewsWithIds.put(R.id.hangup4, 25);
        sViewsWithIds.put(R.id.fl_container, 26);
        sViewsWithIds.put(R.id.student_linear, 27);
        sViewsWithIds.put(R.id.small_surface_linear, 28);
        sViewsWithIds.put(R.id.large_surface_linear, 29);
        sViewsWithIds.put(R.id.fab_Bottom_student, 30);
        sViewsWithIds.put(R.id.ll_Bot_student, 31);
        sViewsWithIds.put(R.id.switch_Camera_Icon2, 32);
        sViewsWithIds.put(R.id.remind_Icon2, 33);
        sViewsWithIds.put(R.id.hangUp_Icon2, 34);
        sViewsWithIds.put(R.id.image_menu2, 35);
        sViewsWithIds.put(R.id.wifi_state_student, 36);
        sViewsWithIds.put(R.id.raise_hands_Icon, 37);
        sViewsWithIds.put(R.id.ll_no_teacher_tip, 38);
    }
    // views
    @NonNull
    public final FrameLayout allViewFrameLayout;
    @NonNull
    public final FrameLayout avChatMainStudentViewSurface;
    @NonNull
    public final LinearLayout avChatSmallTeacherViewSurface;
    @NonNull
    public final LinearLayout avChatSubStudentViewLayout;
    @NonNull
    public final FrameLayout avChatSubStudentViewSurface1;
    @NonNull
    public final TextView avChatSubStudentViewSurface1Name;
    @NonNull
    public final FrameLayout avChatSubStudentViewSurface2;
    @NonNull
    public final TextView avChatSubStudentViewSurface2Name;
    @NonNull
    public final FrameLayout avChatSubStudentViewSurface3;
    @NonNull
    public final TextView avChatSubStudentViewSurface3Name;
    @NonNull
    public final FrameLayout avChatSubStudentViewSurface4;
    @NonNull
    public final TextView avChatSubStudentViewSurface4Name;
    @NonNull
    public final ImageView cameraIcon;
    @NonNull
    public final FrameLayout fabBottom;
    @NonNull
    public final FrameLayout fabBottomStudent;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final LottieAnimationView gifImag;
    @NonNull
    public final ImageView hangUpIcon;
    @NonNull
    public final ImageView hangUpIcon2;
    @NonNull
    public final ImageView hangup1;
    @NonNull
    public final ImageView hangup2;
    @NonNull
    public final ImageView hangup3;
    @NonNull
    public final ImageView hangup4;
    @NonNull
    public final ImageView imageMenu;
    @NonNull
    public final ImageView imageMenu2;
    @NonNull
    public final LinearLayout largeSurfaceLinear;
    @NonNull
    public final LinearLayout llBot;
    @NonNull
    public final LinearLayout llBotStudent;
    @NonNull
    public final LinearLayout llNoTeacherTip;
    @NonNull
    public final ImageView microphoneIcon;
    @NonNull
    public final ImageView raiseHandsIcon;
    @NonNull
    public final ImageView remindIcon2;
    @NonNull
    public final LinearLayout smallSurfaceLinear;
    @NonNull
    public final FrameLayout studentLinear;
    @NonNull
    public final ImageView switchCameraIcon;
    @NonNull
    public final ImageView switchCameraIcon2;
    @NonNull
    public final FrameLayout teacherLinear;
    @NonNull
    public final ImageView wifiState;
    @NonNull
    public final ImageView wifiStateStudent;
    // variables
    @Nullable
    private AVChatMainPresenter mAvChatMainPresenter;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Expects a root that passed the tag check in bind. The 0 passed to super means no observable
     * fields are tracked, which matches onFieldChange returning false.
     */
    public AvchatMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 39 is the array size: the root at index 0 plus the 38 id slots from sViewsWithIds,
        // numbered 1 to 38.
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.allViewFrameLayout = (FrameLayout) bindings[0];
        // Clears the layout tag on the root once the tree has been mapped.
        this.allViewFrameLayout.setTag(null);
        this.avChatMainStudentViewSurface = (FrameLayout) bindings[10];
        this.avChatSmallTeacherViewSurface = (LinearLayout) bindings[11];
        this.avChatSubStudentViewLayout = (LinearLayout) bindings[13];
        this.avChatSubStudentViewSurface1 = (FrameLayout) bindings[14];
        this.avChatSubStudentViewSurface1Name = (TextView) bindings[15];
        this.avChatSubStudentViewSurface2 = (FrameLayout) bindings[17];
        this.avChatSubStudentViewSurface2Name = (TextView) bindings[18];
        this.avChatSubStudentViewSurface3 = (FrameLayout) bindings[20];
        this.avChatSubStudentViewSurface3Name = (TextView) bindings[21];
        this.avChatSubStudentViewSurface4 = (FrameLayout) bindings[23];
        this.avChatSubStudentViewSurface4Name = (TextView) bindings[24];
        this.cameraIcon = (ImageView) bindings[5];
        this.fabBottom = (FrameLayout) bindings[2];
        this.fabBottomStudent = (FrameLayout) bindings[30];
        this.flContainer = (FrameLayout) bindings[26];
        this.gifImag = (LottieAnimationView) bindings[12];
        this.hangUpIcon = (ImageView) bindings[7];
        this.hangUpIcon2 = (ImageView) bindings[34];
        this.hangup1 = (ImageView) bindings[16];
        this.hangup2 = (ImageView) bindings[19];
        this.hangup3 = (ImageView) bindings[22];
        this.hangup4 = (ImageView) bindings[25];
        this.imageMenu = (ImageView) bindings[8];
        this.imageMenu2 = (ImageView) bindings[35];
        this.largeSurfaceLinear = (LinearLayout) bindings[29];
        this.llBot = (LinearLayout) bindings[3];
        this.llBotStudent = (LinearLayout) bindings[31];
        this.llNoTeacherTip = (LinearLayout) bindings[38];
        this.microphoneIcon = (ImageView) bindings[6];
        this.raiseHandsIcon = (ImageView) bindings[37];
        this.remindIcon2 = (ImageView) bindings[33];
        this.smallSurfaceLinear = (LinearLayout) bindings[28];
        this.studentLinear = (FrameLayout) bindings[27];
        this.switchCameraIcon = (ImageView) bindings[4];
        this.switchCameraIcon2 = (ImageView) bindings[32];
        this.teacherLinear = (FrameLayout) bindings[1];
        this.wifiState = (ImageView) bindings[9];
        this.wifiStateStudent = (ImageView) bindings[36];
        // Records this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Leaves a rebind pending from construction onward; see invalidateAll.
        invalidateAll();
    }

    /**
     * mDirtyFlags starts at -1L with all bits set, so a binding counts as pending even before this
     * runs. Here it is replaced by the single bit 0x2 and a rebind is requested.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings resets the flags to zero.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Only variable id 1 is accepted, and its value is cast to AVChatMainPresenter, so a non-null
     * value of another type under id 1 throws ClassCastException. Any other id returns false and
     * stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAvChatMainPresenter((AVChatMainPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It sets no dirty bit and requests no rebind, so no view changes
     * when the presenter is set.
     */
    public void setAvChatMainPresenter(@Nullable AVChatMainPresenter AvChatMainPresenter) {
        this.mAvChatMainPresenter = AvChatMainPresenter;
    }

    @Nullable
    public AVChatMainPresenter getAvChatMainPresenter() {
        return mAvChatMainPresenter;
    }

    /**
     * No observable objects are registered with this binding, so there is no field change to react
     * to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and resets the flags under the same lock that invalidateAll uses, after which
     * hasPendingBindings returns false. No view properties are written here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Forwards to the four-argument form with the default DataBindingComponent from
     * DataBindingUtil.
     */
    @NonNull
    public static AvchatMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.avchat_main through DataBindingUtil. As with LayoutInflater, the new view
     * is added to root only when attachToRoot is true and root is non-null.
     */
    @NonNull
    public static AvchatMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AvchatMainBinding)DataBindingUtil.<AvchatMainBinding>inflate(inflater, R.layout.avchat_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AvchatMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then runs the tag check and constructor
     * through bind.
     */
    @NonNull
    public static AvchatMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.avchat_main, null, false), bindingComponent);
    }
    @NonNull
    public static AvchatMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not layout/avchat_main_0, including an untagged view, whose
     * tag shows as null in the exception message. This keeps a view from another layout from being
     * cast into these fields.
     */
    @NonNull
    public static AvchatMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/avchat_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AvchatMainBinding(bindingComponent, view);
    }
}
