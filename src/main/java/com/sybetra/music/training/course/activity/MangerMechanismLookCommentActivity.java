/*
 * Displays, read-only, two comments on one lesson: one written by the teacher and one by the
 * student. Each comment arrives as a serialized bean under TEACHER_BEAN or STUDENT_BAAN. A flag of
 * 1 means the comment exists, so its text, time and pictures are filled in with the inputs
 * disabled; any other value swaps in that side's placeholder view. When both flags are 0, the
 * whole detail area is replaced by a no-comment view. Picture URL strings become Uris shown four
 * per row, and tapping one opens an image screen. The student's star score also picks the star
 * drawable and a matching label and colour.
 */
package com.sybetra.music.training.course.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.adapter.AddCommentPicAdapter;
import com.sybetra.music.training.course.bean.ManagerCommentListBean;
import com.sybetra.music.training.course.view.RatingBarView;
import com.sybetra.music.training.course.view.SpaceTopItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能： 管培机构评价页面，老师/学生评价
 */
public class MangerMechanismLookCommentActivity extends BActivity {

    /**
     * Intent extra keys; callers must supply both beans, since initView reads a flag from each
     * straight away.
     */
    public static String TEACHER_BEAN = "TEACHER_BEAN";
    public static String STUDENT_BAAN = "STUDENT_BAAN";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.commentTitle)
    TextView commentTitle;
    @BindView(R.id.teacherName)
    TextView teacherName;
    @BindView(R.id.teacherEditTexts)
    EditText teacherEditTexts;
    @BindView(R.id.teacherRecyclerView)
    RecyclerView teacherRecyclerView;
    @BindView(R.id.teacherCommentTime)
    TextView teacherCommentTime;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ratingBarView)
    RatingBarView ratingBarView;
    @BindView(R.id.comment_level)
    TextView commentLevel;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.studentRecyclerView)
    RecyclerView studentRecyclerView;
    @BindView(R.id.studentCommentTime)
    TextView studentCommentTime;
    @BindView(R.id.teacherEmptyView)
    RelativeLayout teacherEmptyView;
    @BindView(R.id.teacherRelMessage)
    RelativeLayout teacherRelMessage;
    @BindView(R.id.studentEmptyView)
    RelativeLayout studentEmptyView;
    @BindView(R.id.studentRelMessage)
    RelativeLayout studentRelMessage;
    @BindView(R.id.commentDetailScrollView)
    ScrollView commentDetailScrollView;
    @BindView(R.id.noComment)
    RelativeLayout noComment;


    /**
     * Picture Uris built from the beans' URL strings. The grid adapters are given these lists, so
     * their contents are what the grids show.
     */
    private List<Uri> studentList = new ArrayList<>();
    private List<Uri> teacherList=new ArrayList<>();
    AddCommentPicAdapter addCommentPicAdapter, addTeacherCommentAdapter;
    private ManagerCommentListBean.StudentMessageBean studentBean;
    private ManagerCommentListBean.TeacherMessageBean teacherBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manger_mechanism_look_comment);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        studentBean = (ManagerCommentListBean.StudentMessageBean) intent.getSerializableExtra(STUDENT_BAAN);
        teacherBean = (ManagerCommentListBean.TeacherMessageBean) intent.getSerializableExtra(TEACHER_BEAN);

        // Both flags 0 means neither side has commented, so the scroll area is hidden in favour of
        // the no-comment view.
        if (studentBean.getStudentJudgementFlag() == 0 && teacherBean.getTeacherJudgementFlag() == 0) {
            commentDetailScrollView.setVisibility(View.GONE);
            noComment.setVisibility(View.VISIBLE);
        } else {
            if (teacherBean.getTeacherJudgementFlag() == 1) {
                teacherName.setText(teacherBean.getTeacherName());
                // Disabled so the teacher's comment is shown but cannot be edited.
                teacherEditTexts.setEnabled(false);
                teacherEditTexts.setText(teacherBean.getTeacherJudgementLesson());
                teacherCommentTime.setVisibility(View.VISIBLE);
                teacherCommentTime.setText(teacherBean.getTeacherJudgementTime());
                // Each URL string is parsed into a Uri in order, so grid position i maps to
                // picture i.
                for (int i = 0; i < teacherBean.getTeacherPictures().size(); i++) {
                    teacherList.add(Uri.parse(teacherBean.getTeacherPictures().get(i)));
                }
            } else {
                teacherEmptyView.setVisibility(View.VISIBLE);
                teacherRelMessage.setVisibility(View.GONE);
            }

            if(studentBean.getStudentJudgementFlag()==1){
                ratingBarView.setStar(studentBean.getJudgmentStar(), false);
                ratingBarView.setClickable(false);
                editText.setEnabled(false);
                editText.setText(studentBean.getStudentJudgementLesson());
                studentCommentTime.setVisibility(View.VISIBLE);
                // The score picks the fill drawable: 1–2 bad, 3 satisfied, 4 and above best. For
                // example, 4 stars use the best drawable.
                if (studentBean.getJudgmentStar() <= 2) {
                    ratingBarView.setStarFillDrawable(getResources().getDrawable(R.drawable.ic_start_bad));
                } else if (studentBean.getJudgmentStar() == 3) {
                    ratingBarView.setStarFillDrawable(getResources().getDrawable(R.drawable.ic_start_satisfied));
                } else {
                    ratingBarView.setStarFillDrawable(getResources().getDrawable(R.drawable.ic_start_best));
                }
                // Set again after the fill drawable is chosen; the earlier call in this branch ran
                // while the previous drawable was still in place.
                ratingBarView.setStar(studentBean.getJudgmentStar(),false);
                setStarText(studentBean.getJudgmentStar());

                for (int i = 0; i < studentBean.getStudentPictures().size(); i++) {
                    studentList.add(Uri.parse(studentBean.getStudentPictures().get(i)));
                }
                studentCommentTime.setText(studentBean.getTeacherJudgementTime());

            }else {
                studentEmptyView.setVisibility(View.VISIBLE);
                studentRelMessage.setVisibility(View.GONE);
            }


        // Four thumbnails per row. Each grid gets its own layout manager, because a RecyclerView
        // layout manager can be attached to only one RecyclerView.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        addCommentPicAdapter = new AddCommentPicAdapter(this, studentList, "SHOW_TYPE");
        studentRecyclerView.setLayoutManager(layoutManager);
        studentRecyclerView.addItemDecoration(new SpaceTopItemDecoration(20));
        studentRecyclerView.setAdapter(addCommentPicAdapter);
        addCommentPicAdapter.setOnItemClickListener(new AddCommentPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent1 = new Intent(MangerMechanismLookCommentActivity.this, DeleteCommentImagActivity.class);
                // Passes the tapped picture as a Uri string along with its position, plus showPng
                // set to "yes".
                intent1.putExtra("deleteFlag", studentList.get(postion).toString());
                intent1.putExtra("deletePos", postion);
                intent1.putExtra("showPng", "yes");
                startActivity(intent1);
            }
        });


        final GridLayoutManager layoutManager2 = new GridLayoutManager(this, 4);
        addTeacherCommentAdapter = new AddCommentPicAdapter(this, teacherList, "SHOW_TYPE");
        teacherRecyclerView.setLayoutManager(layoutManager2);
        teacherRecyclerView.addItemDecoration(new SpaceTopItemDecoration(20));
        teacherRecyclerView.setAdapter(addTeacherCommentAdapter);
        addTeacherCommentAdapter.setOnItemClickListener(new AddCommentPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent1 = new Intent(MangerMechanismLookCommentActivity.this, DeleteCommentImagActivity.class);
                // Works the same as the student grid, but positions index the teacher's pictures.
                intent1.putExtra("deleteFlag", teacherList.get(postion).toString());
                intent1.putExtra("deletePos", postion);
                intent1.putExtra("showPng", "yes");
                startActivity(intent1);
            }
        });
    }
}
    /**
     * Maps a score to a label and colour: 1–2 give 差, 3 gives 一般, and 4–5 give 超赞, each with its
     * own colour. Any other score, such as 0, matches no case and leaves the label unchanged.
     */
    public void setStarText(int RatingScore) {
        switch (RatingScore) {
            case 1:
            case 2:
                commentLevel.setText("差");
                commentLevel.setTextColor(Color.parseColor("#a3a3a3"));
                break;
            case 3:
                commentLevel.setText("一般");
                commentLevel.setTextColor(Color.parseColor("#ffcb2e"));
                break;
            case 4:
            case 5:
                commentLevel.setText("超赞");
                commentLevel.setTextColor(Color.parseColor("#ff7b58"));
                break;
        }

    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Bound only to iv_back, so a click on the back button closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
