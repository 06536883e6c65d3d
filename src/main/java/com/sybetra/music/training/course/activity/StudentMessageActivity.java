/*
 * Shows the students of one practice in a five-column grid and acts as the view for
 * StudengMessagePresenter. initViews reads the mechanism, practice and teacher ids from the
 * intent, hands them to the presenter, and sets up the grid with its spacing decoration and
 * adapter. Each onResume, and each refreshUI after a student signs in, asks the presenter to
 * reload, and the presenter answers through UpdateStudentUI. Sign-in taps reach the presenter
 * through data binding. The view then supplies the label text, switches the adapter into selection
 * mode and returns the adapter's selected map.
 */
package com.sybetra.music.training.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.course.adapter.StudentMessageAdapter;
import com.sybetra.music.training.course.bean.StudentSigninMessage;
import com.sybetra.music.training.course.module.StudentSigninModule;
import com.sybetra.music.training.databinding.ActivityStudentMessageBinding;
import com.sybetra.music.training.login.LoginHelper;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

public class StudentMessageActivity extends BaseActivity<ActivityStudentMessageBinding, StudentMessageContract.View, StudengMessagePresenter> implements StudentMessageContract.View {

    private String meshanismId, practiceId, teacherId;
    private ArrayList<StudentSigninMessage> list=new ArrayList<>();

    private StudentMessageAdapter adapter;

    private StudentSigninModule studentSigninModule;

    /**
     * Passed to the adapter at construction and never changed here. Selection mode is switched on
     * later through adapter.setClickSignin.
     */
    private boolean isClickSignin=false;//是否点击完成标志

    @Override
    protected void setupTitle() {
    }//隐藏头部导航栏

    @Override
    protected void initViews() {

        Intent intent = getIntent();
        // Teachers arrive with camelCase extra keys and all other users with snake_case keys; a
        // missing key leaves that id null.
        if (LoginHelper.getInstance().getUserBean().getIdentity().equals("teacher")) {
            meshanismId = intent.getStringExtra("meshanismId");
            practiceId = intent.getStringExtra("practiceId");
            teacherId = intent.getStringExtra("teacherId");
        } else {
            meshanismId = intent.getStringExtra("mechanism_id");
            practiceId = intent.getStringExtra("practice_id");
            teacherId = intent.getStringExtra("teacher_id");
        }
        mDataBinding.setPresenter(mPresenter);

        mPresenter.setId(meshanismId, practiceId, teacherId);

        studentSigninModule=new StudentSigninModule();

        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,5);
        mDataBinding.studentMesRecycle.setLayoutManager(gridLayoutManager);
        // Sets 24dp of spacing across 5 columns. The column count must match the GridLayoutManager
        // span for the offsets to line up.
        mDataBinding.studentMesRecycle.addItemDecoration(new SpaceItemDecoration(dip2px(getContext(),24),5));
        adapter=new StudentMessageAdapter(this, list, isClickSignin,meshanismId,practiceId,teacherId);
        mDataBinding.studentMesRecycle.setAdapter(adapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the foreground.
        mPresenter.getStudentSigninMessage(this, meshanismId, practiceId, teacherId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_message;
    }

    @Override
    protected StudengMessagePresenter createPresenter() {
        return new StudengMessagePresenter();
    }

    @Override
    public void UpdateStudentUI(ArrayList<StudentSigninMessage> information) {
        // The old list is cleared first. A null result then gives the adapter that empty list,
        // while a real result replaces both the adapter's list and this field.
        if (list!=null&&list.size()>0){
            list.clear();
        }

        if (information==null){
            adapter.setList(list);
        }else {
            adapter.setList(information);
            list=information;
        }
        adapter.notifyDataSetChanged();


    }

    @Override
    public String getSigninText() {
        return  mDataBinding.signinText.getText().toString().trim();
    }

    @Override
    public void setSigninText() {
       // Selection mode needs at least one student. With none, the label stays unchanged and the
       // user is asked to add students.
       if (list!=null&&list.size()>0){
           mDataBinding.signinText.setText("完成");
           adapter.setClickSignin();
           adapter.notifyDataSetChanged();
       }else{
           ToastUtils.showToast(this,"请添加学生");
       }

    }

    @Override
    public Map<String, String> getMap() {
        // Null only before initViews has created the adapter; the presenter treats null like an
        // empty selection.
        if (adapter!=null){
         return   adapter.getMap();
        }else{
            return null;
        }

    }

    @Override
    public void refreshUI() {
        mPresenter.getStudentSigninMessage(this, meshanismId, practiceId, teacherId);
    }

    /**
     * dp与px转换
     *
     * @param context  上下文对象
     * @param dpValue  要转换的dp值
     */
    public  int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel: 24dp at density 2.75 is 66.0, plus 0.5 gives 66.5, which
        // the cast truncates to 66.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Gives every row except the first a top offset of space, and spreads the horizontal gaps so
     * that the columns are evenly spaced.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {


        private int space;

        private int column;
        private static final int DEFAULT_COLUMN = Integer.MAX_VALUE;

        public SpaceItemDecoration(int space, int column) {
            this.space = space;
            this.column = column;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = space;

            int position = parent.getChildLayoutPosition(view);  //item position
            // getItemCount counts all adapter items, not only the views currently attached.
            int childCount = state.getItemCount();

            if (isFirstRow(position)) {
                outRect.top = 0;
            }
            if (isLastRow(position, childCount)) {
                // The last row gets 5 raw pixels of bottom offset, not a dp value.
                outRect.bottom = 5;
            }

            if (column != DEFAULT_COLUMN) {
                // Each item takes space*(column-1)/column of horizontal offset, split so that two
                // neighbouring items leave about one space between them. With space 66 and 5
                // columns this is 52.8. Column 0 gets left 0 and right 52, column 1 gets left 13
                // and right 39, and column 4 gets left 52 and right 0, so the outer edges stay
                // flush.
                float perItemWidth = (space * (column - 1) * 1.0f / column);
                outRect.left = (int) ((position % column) * (space - perItemWidth));
                outRect.right = (int) (perItemWidth - (position % column) * (space - perItemWidth));

            }


        }

        //判断是否是第一行
        boolean isFirstRow(int pos) {
            return (pos < column);
        }

        //判断是否是最后一行
        boolean isLastRow(int pos, int childCount) {
            // True for the positions in the final row. For example, with 12 items and 5 columns it
            // is true for positions 10 and 11.
            return pos >= (childCount - 1) / column * column;
        }

        //判断是否是第一个
        boolean isFirstColumn(int pos) {
            return pos % column == 0;
        }


        //判断是否是第二个
        boolean isSecondColumn(int pos) {
            // True for positions just after the first column, for example 1 and 6 with 5 columns.
            return isFirstColumn(pos - 1);
        }

        //判断是否是最后一个
        boolean isEndColumn(int pos) {
            // True for the last column, for example positions 4 and 9 with 5 columns.
            return isFirstColumn(pos + 1);
        }

        //判断是否是倒数第二个
        boolean isNearEndColumn(int pos) {
            // True for the column before the last, for example positions 3 and 8 with 5 columns.
            return isEndColumn(pos + 1);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

}
