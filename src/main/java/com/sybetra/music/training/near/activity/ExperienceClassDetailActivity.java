/*
 * Shows the details of one trial class, received as a Serializable SearchExperienceBean.DataBean
 * under EXPERIENCE_CLASS_BEAN, and lets the user play its video or book it. onCreate reads the
 * bean and, only when it is present, setView fills the text fields, labels and images; the click
 * handler then uses the same bean to start playback or open AppointmentDialogFragment. Playback is
 * offered only when the class has no picture URL, in which case setView has already put the video
 * URL into videoList. The IjkVideoView made on each play tap is released on the next tap and in
 * onDestroy.
 */
package com.sybetra.music.training.near.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.GlideRoundTransform;
import com.sybetra.music.training.near.bean.AppointmentDialogBean;
import com.sybetra.music.training.near.bean.OrganizeDetailData;
import com.sybetra.music.training.near.bean.SearchExperienceBean;
import com.sybetra.music.training.near.dialog.AppointmentDialogFragment;
import com.sybetra.music.training.near.util.StandardVideoController;
import com.sybetra.music.training.near.view.FlowViewGroup;
import com.liaoinstan.springview.utils.DensityUtil;
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;

import java.util.ArrayList;
import java.util.List;

/**
 * 体验课详情
 */

public class ExperienceClassDetailActivity extends BActivity {

    @BindView(R.id.decution)
    TextView decution;
    @BindView(R.id.organizaName)
    TextView organizaName;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.className)
    TextView className;
    @BindView(R.id.labelFlow)
    FlowViewGroup flowViewGroup;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.timeDuration)
    TextView timeDuration;
    @BindView(R.id.text)
    TextView textView;
    @BindView(R.id.playImag)
    ImageView playImag;
    @BindView(R.id.pic)
    ImageView pic;
    /**
     * Extra key shared with ExperienceClassActivity, which puts the bean under it.
     */
    public final static String EXPERIENCE_CLASS_BEAN = "EXPERIENCE_CLASS_BEAN";
    private SearchExperienceBean.DataBean dataBean;
    /**
     * Created anew on each play tap and released before being replaced, so only one player holds
     * resources at a time.
     */
    private IjkVideoView styleVideo;
    private StandardVideoController standardVideoController;
    /**
     * Gets the one video URL added in setView when there is no picture; passed to the controller
     * with start index 0.
     */
    private List<String> videoList = new ArrayList<>();
    /**
     * Rebuilt on each booking tap so the dialog gets exactly one course entry.
     */
    private List<OrganizeDetailData.MechanismInfoBean.MechanismCourseListBean> labelList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_class_detail);
        ButterKnife.bind(this);
        dataBean = (SearchExperienceBean.DataBean) getIntent().getSerializableExtra(EXPERIENCE_CLASS_BEAN);

        if(dataBean!= null){
            setView();
        }
    }

    /**
     * The picture URL decides the layout: with one, the picture is loaded into both pic and the
     * large image; without one, the large image shows the video icon, the play marker appears and
     * the profile text is hidden.
     */
    private void setView() {
        // INVISIBLE rather than GONE, so the view still takes its space and the neighbouring views
        // keep their positions.
        decution.setVisibility(View.INVISIBLE);
        organizaName.setText(dataBean.getCourseName());
        // CenterCrop fills the frame before GlideRoundTransform rounds it; both transforms get the
        // UMSLEnvelopeBuild static context rather than this activity.
        Glide.with(this)
                .load(dataBean.getExperienceCoursePictureUrl())
                .transform(new CenterCrop(UMSLEnvelopeBuild.mContext), new GlideRoundTransform(UMSLEnvelopeBuild.mContext))
                .placeholder(R.drawable.pic_no_organize_pic)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(R.drawable.pic_no_organize_pic)
                .into(pic);
        className.setText(dataBean.getCourseName());
        addTitleLabelFlow(dataBean);

        // Prefixes the discounted price with the yen sign and a space, e.g. a value of 99 shows as
        // "¥ 99".
        price.setText("¥ " + dataBean.getCourseDiscountsPrice());
        // The range is written as start-end only when both ends are present; otherwise the time
        // view keeps its layout text.
        if(!TextUtils.isEmpty(dataBean.getExperienceCourseStartDate()) && !TextUtils.isEmpty(dataBean.getExperienceCourseEndDate())){
            time.setText(dataBean.getExperienceCourseStartDate() + "-" + dataBean.getExperienceCourseEndDate());
        }

        address.setText(dataBean.getExperienceCourseAddress());
        timeDuration.setText(dataBean.getExperienceCourseHour());
        if(TextUtils.isEmpty(dataBean.getExperienceCourseProfile())){
            textView.setVisibility(View.GONE);
        }else {
            textView.setText(dataBean.getExperienceCourseProfile());
        }
        // FitCenter here keeps the whole picture visible inside the large image, unlike the
        // cropped thumbnail above.
        if (!TextUtils.isEmpty(dataBean.getExperienceCoursePictureUrl())) {
            Glide.with(this)
                    .load(dataBean.getExperienceCoursePictureUrl())
                    .transform(new FitCenter(this), new GlideRoundTransform(UMSLEnvelopeBuild.mContext))
                    .placeholder(R.drawable.pic_no_organize_pic)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.drawable.pic_no_organize_pic)
                    .into(image);
        } else {
            // No picture means the class is shown by its video: the play marker appears and the
            // URL is queued for the play button.
            playImag.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            videoList.add(dataBean.getExperienceCourseOnlineVideoUrl());
            Glide.with(this)
                    .load(dataBean.getExperienceCourseOnlineVideoIconUrl())
                    .transform(new CenterCrop(UMSLEnvelopeBuild.mContext), new GlideRoundTransform(UMSLEnvelopeBuild.mContext))
                    .placeholder(R.drawable.pic_no_organize_pic)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.drawable.pic_no_organize_pic)
                    .into(image);
        }
    }

    /**
     * Adds one styled TextView per label to the FlowViewGroup. Margins are set after addView
     * because a new TextView has no layout params until its parent assigns them, and the cast
     * relies on FlowViewGroup supplying MarginLayoutParams.
     */
    private void addTitleLabelFlow(SearchExperienceBean.DataBean bean) {
        for (int i = 0; i < bean.getExperienceCourseLabelList().size(); i++) {
            TextView textView = new TextView(ExperienceClassDetailActivity.this);
            textView.setBackgroundResource(R.drawable.shape_label_bg);
            textView.setTextColor(Color.parseColor("#747474"));
            textView.setTextSize(12);
            textView.setText(bean.getExperienceCourseLabelList().get(i));
            // 5dp left and right, 3dp top and bottom, each converted to pixels by
            // DensityUtil.dip2px.
            textView.setPadding(DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 3),
                    DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 3));
            flowViewGroup.addView(textView);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            lp.bottomMargin = DensityUtil.dip2px(this, 5);
            lp.rightMargin = DensityUtil.dip2px(this, 5);
            textView.setLayoutParams(lp);
        }
    }

    @OnClick({R.id.iv_back, R.id.playVideo, R.id.bt_summit})
    public void OnClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //播放视频
            case R.id.playVideo:
                // Plays only when there is no picture URL, the same case in which setView put the
                // video URL into videoList.
                if (TextUtils.isEmpty(dataBean.getExperienceCoursePictureUrl())) {
                    if (styleVideo != null) {
                        // Frees the previous player first so repeated taps do not leave several
                        // players open.
                        styleVideo.release();
                    }
                    standardVideoController = new StandardVideoController(this);
                    styleVideo = new IjkVideoView(this);
                    standardVideoController.starPlay(videoList, 0, standardVideoController, null, styleVideo);
                }
                break;
            //立即预约
            case R.id.bt_summit:
                showAppointmentDialog();
                break;
        }
    }

    //弹出预约对话框
    private void showAppointmentDialog() {
        // Cleared first so repeated taps do not keep adding entries.
        labelList.clear();
        // Booking needs the mechanism id; when it is empty the tap does nothing.
        if (!TextUtils.isEmpty(dataBean.getMechanismId())) {
            AppointmentDialogFragment appointmentDialogFragment = new AppointmentDialogFragment();
            Bundle bundle = new Bundle();
            OrganizeDetailData.MechanismInfoBean.MechanismCourseListBean mechanismCourseListBean = new OrganizeDetailData.MechanismInfoBean.MechanismCourseListBean();
            mechanismCourseListBean.setCourseName(dataBean.getCourseName());
            labelList.add(mechanismCourseListBean);

            // The mechanism id must be a decimal integer string, since Integer.parseInt throws
            // NumberFormatException for anything else.
            AppointmentDialogBean appointmentDialogBean = new AppointmentDialogBean(Integer.parseInt(dataBean.getMechanismId()), labelList);
            bundle.putSerializable("AppointmentDialogFragment", appointmentDialogBean);
            appointmentDialogFragment.setArguments(bundle);
            appointmentDialogFragment.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // styleVideo stays null unless play was tapped, so there is only a player to release after
        // a play.
        if (styleVideo != null) {
            styleVideo.release();
        }
    }
}
