/*
 * Shows one content item, chosen by the CONTENT_ID intent extra, as a video player or a cover
 * image, a web page body, label chips, two preview comments and a two-column grid of
 * recommendations. onCreate binds the views, reads the stored user and the id, builds the adapters
 * in initView, then starts the detail and comment requests. The detail callback fills the page and
 * then starts the recommendation request with the returned label. A popup opened from
 * showAllComment pages through all comments using the page field. The editor's send action posts a
 * new comment, and collecting needs a user identity.
 */
package com.sybetra.music.training.near.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.R;
import com.sybetra.music.training.application.bean.ShareData;
import com.sybetra.music.training.application.view.CourseOptionDialog;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.base.utils.OpenFileWebChromeClient;
import com.sybetra.music.training.base.utils.SoftInputUtil;
import com.sybetra.music.training.login.activity.LoginActivity;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.near.adapter.CommentAllAdapter;
import com.sybetra.music.training.near.adapter.ContentRecommandAdapter;
import com.sybetra.music.training.near.bean.ContentDetailCommentBean;
import com.sybetra.music.training.near.bean.ContentRecommendBean;
import com.sybetra.music.training.near.bean.VideoContentDetailBean;
import com.sybetra.music.training.near.module.OrganizeDetailModule;
import com.sybetra.music.training.near.util.IjkVideoView;
import com.sybetra.music.training.near.util.VideoContentStandardVideoController;
import com.sybetra.music.training.near.view.FlowViewGroup;
import com.sybetra.music.training.near.view.MyGridViewLayoutManager;
import com.sybetra.music.training.near.view.X5WebView;
import com.google.gson.Gson;
import com.jimmy.common.util.DensityUtils;
import com.jimmy.common.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Implements OnEditorActionListener so the comment box's IME send action reaches onEditorAction
 * below.
 */
public class VideoContentDetailActivity extends AppCompatActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.collectionFlagt)
    ImageView collectionFlag;
    @BindView(R.id.rcvWebView)
    X5WebView webView;
    @BindView(R.id.collectionLinear)
    LinearLayout collectionLinear;
    @BindView(R.id.content_title)
    TextView contentTitle;
    @BindView(R.id.flowViewGroup)
    FlowViewGroup flowViewGroup;
    @BindView(R.id.comment1)
    LinearLayout comment1;
    @BindView(R.id.comment2)
    LinearLayout comment2;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.commenrtText1)
    TextView commenrtText1;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.commenrtText2)
    TextView commenrtText2;
    @BindView(R.id.showAllComment)
    TextView showAllComment;
    @BindView(R.id.recommendRecler)
    RecyclerView recommendRecler;
    @BindView(R.id.commentRel)
    RelativeLayout commentRel;
    @BindView(R.id.edit_agency)
    RelativeLayout edit_agency;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.commentEdit)
    EditText commentEdit;
    @BindView(R.id.toLogin)
    RelativeLayout toLogin;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.ijkVideo)
    IjkVideoView ijkVideo;
    private OpenFileWebChromeClient mOpenFileWebChromeClient;
    private ImageView dismissImag;
    private TextView commentNum;
    private CommentAllAdapter commentAllAdapter;
    /**
     * Read once from the intent in onCreate and sent with every detail, comment, recommendation,
     * collect, comment-post and share request.
     */
    private String contentId;
    /**
     * Chip texts, with the browse-count entry first and the server labels after it;
     * addFlowViewGroup styles index 0 differently, so this order matters.
     */
    private List<String> contentArrayLabel = new ArrayList<>();
    /**
     * Comments for the two preview rows on the page; filled by getCommentMes, and only its first
     * two entries are shown.
     */
    private List<ContentDetailCommentBean.DataBean> commentDataList = new ArrayList<>();
    /**
     * Backing list of the popup's CommentAllAdapter; it is cleared when the popup opens and grows
     * with each loaded page.
     */
    private List<ContentDetailCommentBean.DataBean> refreshCommentDataList = new ArrayList<>();
    private List<ContentRecommendBean.DataBean> contentRecommandList = new ArrayList<>();
    private ContentRecommandAdapter contentRecommandAdapter;
    private OrganizeDetailModule module;
    public static final String CONTENT_ID = "CONTENT_ID";
    PopupWindow popupWindow;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Last comment page requested for the popup; reset to 1 on opening, advanced by load-more and
     * stepped back when a request fails.
     */
    int page = 1;
    private User user;
    /**
     * Collection state as last shown by the icon; set from the detail response and flipped after a
     * successful collect request.
     */
    private boolean isCollect = false;
    /**
     * Flag sent with the collect request, "1" when the item was collected and "0" when not; the
     * success callback reads it again to choose the new icon.
     */
    private String collectTextFlag;
    private ShareData shareData = new ShareData();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_content_detail);
        // Views must be bound before initView and before any callback touches them.
        ButterKnife.bind(this);
        // The user is read before getContentDetailData, which sends its id and open id.
        this.user = UserUtils.getUser(this);
        contentId = getIntent().getStringExtra(CONTENT_ID);
        module = new OrganizeDetailModule();
        // initView runs before the requests so that the recommendation adapter exists when the
        // chained recommendation callback calls notifyDataSetChanged.
        initView();
        getContentDetailData();
        // The first comment load passes a null page to the module rather than a number.
        getCommentMes(null);
        initHardwareAccelerate();
    }


    private void initHardwareAccelerate() {
        try{
            // Build.VERSION.SDK holds the API level as a string; if parsing or setting the flag
            // throws, the exception is swallowed and the window flags stay unchanged.
            if(Integer.parseInt(Build.VERSION.SDK) >= 11){
                getWindow().
                        setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        if (ijkVideo != null) {
            ijkVideo.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ijkVideo != null) {
            ijkVideo.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ijkVideo != null) {
            // Releases the player and destroys the web view so neither keeps running once the
            // screen is gone.
            ijkVideo.release();
        }
        if (webView != null) {
            webView.destroy();
        }
    }
    private void getCommentMes(Integer page) {
        module.toGetContentCommentMes(this, contentId, page, new OnDataCallback<ContentDetailCommentBean>() {
            @Override
            public void onSuccessResult(ContentDetailCommentBean data) {
                // Each result is appended to the preview list rather than replacing it.
                commentDataList.addAll(data.getData());
                if (commentDataList != null) {
                    // Zero comments hide the whole block, exactly one shows only the first row,
                    // and two or more fill both rows from entries 0 and 1.
                    if (commentDataList.size() == 0) {
                        commentRel.setVisibility(View.GONE);
                    } else if (commentDataList.size() == 1) {
                        comment1.setVisibility(View.VISIBLE);
                        commentRel.setVisibility(View.VISIBLE);
                        name1.setText(commentDataList.get(0).getCommentName());
                        commenrtText1.setText(commentDataList.get(0).getEvaluationContent());
                    } else if (commentDataList.size() >= 2) {
                        comment1.setVisibility(View.VISIBLE);
                        name1.setText(commentDataList.get(0).getCommentName());
                        commentRel.setVisibility(View.VISIBLE);
                        commenrtText1.setText(commentDataList.get(0).getEvaluationContent());
                        comment2.setVisibility(View.VISIBLE);
                        name2.setText(commentDataList.get(1).getCommentName());
                        commenrtText2.setText(commentDataList.get(1).getEvaluationContent());
                    }
                }
            }

            @Override
            public void onError(String errMsg) {
                // On failure the whole preview block is hidden.
                commentRel.setVisibility(View.GONE);
            }
        });
    }

    private void refreshComment(Integer page) {
        module.toGetContentCommentMes(this, contentId, page, new OnDataCallback<ContentDetailCommentBean>() {
            @Override
            public void onSuccessResult(ContentDetailCommentBean data) {
                // Pages are appended, so the count text is the total loaded so far; for example,
                // pages of 10 and 4 comments give a count of 14.
                refreshCommentDataList.addAll(data.getData());
                commentNum.setText("共" + refreshCommentDataList.size() + "条评论");
                if (commentAllAdapter != null) {
                    commentAllAdapter.notifyDataSetChanged();
                }
                // finishLoadmore runs on both the success and the error path, so the popup's
                // load-more spinner stops either way.
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onError(String errMsg) {
                // Steps page back so the failed page is asked for again; a failed page 3 leaves
                // page at 2, and the next pull sends 3 again.
                VideoContentDetailActivity.this.page--;
                smartRefreshLayout.finishLoadmore();
            }
        });
    }

    private void getContentDetailData() {
        module.toGetContentDetalMes(this, user.getId(), user.getOpenId(), contentId, new OnDataCallback<VideoContentDetailBean>() {
            @Override
            public void onSuccessResult(VideoContentDetailBean data) {
                // The browse count goes in first so it becomes chip 0; for example, 35 views with
                // labels A and B give the browse-count text, then A, then B.
                contentArrayLabel.add(data.getContentBrowseCount() + "次浏览");
                contentArrayLabel.addAll(data.getContentArrayLabel());
                // A non-empty video URL shows the player and starts it with its own controller;
                // otherwise the player is hidden and the home-page image is loaded, with a
                // placeholder drawable used on error.
                if (!TextUtils.isEmpty(data.getContentVideoUrl())) {
                    /*设置显示隐藏*/
                    ijkVideo.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    VideoContentStandardVideoController controller = new VideoContentStandardVideoController(VideoContentDetailActivity.this);
                    ijkVideo.setUrl(data.getContentVideoUrl());
                    ijkVideo.setVideoController(controller);
                    ijkVideo.start();
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    ijkVideo.setVisibility(View.GONE);
                    Glide.with(VideoContentDetailActivity.this)
                            .load(data.getHomePageShowUrl())
                            .error(R.drawable.pic_no_organize_pic)
                            .into(imageView);
                }
                // setView builds the chips from the list filled just above, so the label additions
                // must come first.
                setView(data);
                // Recommendations wait for the detail because the query needs the item's label.
                getContentRecommand(data.getContentLabel());
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    public void getContentRecommand(String label) {
        module.toGetContentRecommendData(this, contentId, label, new OnDataCallback<ContentRecommendBean>() {
            @Override
            public void onSuccessResult(ContentRecommendBean data) {
                // Appends to the list the adapter already holds, so notifyDataSetChanged is enough
                // to show the new cells.
                contentRecommandList.addAll(data.getData());
                contentRecommandAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    public void setView(VideoContentDetailBean data) {
        contentTitle.setText(data.getContentTitle());
        // Only a status of exactly 1 counts as collected; any other value shows the plain icon.
        if (data.getCollectionStatus() == 1) {
            collectionFlag.setImageResource(R.drawable.ic_collect_red);
            isCollect = true;
        } else {
            collectionFlag.setImageResource(R.drawable.ic_collec_content);
            isCollect = false;
        }
        addFlowViewGroup();
        webView.loadUrl(data.getContentUrl());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        // Created once here and reused by every popup, bound to refreshCommentDataList.
        commentAllAdapter = new CommentAllAdapter(this, refreshCommentDataList);
        commentEdit.setOnEditorActionListener(this);
        // Without an identity the box cannot take focus, so a tap reaches the click listener,
        // which opens LoginActivity instead of the keyboard; once logged in, a tap makes the box
        // focusable and focuses it.
        if (UserUtils.getUser(this).getIdentity() != null) {
            commentEdit.setEnabled(true);
        } else {
            commentEdit.setFocusable(false);
        }
        commentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserUtils.getUser(VideoContentDetailActivity.this).getIdentity() == null) {
                    Intent intent = new Intent(VideoContentDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    commentEdit.setFocusable(true);
                    commentEdit.requestFocus();
                }
            }
        });

        MyGridViewLayoutManager myGridViewLayoutManager = new MyGridViewLayoutManager(this, 2);
        recommendRecler.setLayoutManager(myGridViewLayoutManager);
        myGridViewLayoutManager.offsetChildrenVertical(16);
        recommendRecler.setLayoutManager(myGridViewLayoutManager);
        recommendRecler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10dp above and below each cell, so two rows sit 20dp apart.
                outRect.bottom = DensityUtil.dp2px(10);
                outRect.top = DensityUtil.dp2px(10);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
        contentRecommandAdapter = new ContentRecommandAdapter(this, contentRecommandList, onRecyclerViewItemClickListener);
        recommendRecler.setAdapter(contentRecommandAdapter);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Player height is a 16:9 share of the screen width plus one pixel; a 1080-pixel-wide
        // screen gives 1080 * 9 / 16 = 607 by integer division, then 608.
        ViewGroup.LayoutParams layoutParams = ijkVideo.getLayoutParams();
        layoutParams.width = dm.widthPixels;
        layoutParams.height = (dm.widthPixels * 9 / 16) + 1;
        ijkVideo.setLayoutParams(layoutParams);
    }

    OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            // An entry without a content id opens the organization detail with its mechanism id
            // turned into a string and its key id; an entry with a content id opens another
            // instance of this screen for that item.
            if (TextUtils.isEmpty(contentRecommandList.get(position).getContentId())) {
                Intent intent = new Intent(VideoContentDetailActivity.this, OrganizeDetailActivity.class);
                intent.putExtra("ORGANIZE_ID_KEY", contentRecommandList.get(position).getMechanismId() + "");
                intent.putExtra("CUSKEY_ID_KEY", contentRecommandList.get(position).getCusKeyId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(VideoContentDetailActivity.this, VideoContentDetailActivity.class);
                intent.putExtra(CONTENT_ID, contentRecommandList.get(position).getContentId());
                startActivity(intent);
            }
        }
    };

    @OnClick({R.id.iv_back, R.id.showAllComment, R.id.collectionLinear, R.id.shareImag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.showAllComment:
                // Each opening starts from page 1 with an empty list and a new popup, so loads
                // from an earlier opening do not add to the count.
                refreshCommentDataList.clear();
                page = 1;
                View contantView = LayoutInflater.from(this).inflate(R.layout.organiza_comment_dialog, null);
                dismissImag = contantView.findViewById(R.id.dismissImag);
                dismissImag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
                // commentNum and smartRefreshLayout are taken from this popup; refreshComment
                // writes to both, so it may only run after they are set here.
                commentNum = contantView.findViewById(R.id.commentNum);
                popupWindow = new PopupWindow(contantView,
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                smartRefreshLayout = contantView.findViewById(R.id.refresh);
                smartRefreshLayout.setEnableRefresh(false);
                smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                    @Override
                    public void onLoadmore(RefreshLayout refreshlayout) {
                        // page is advanced before the request, so the load-more after opening asks
                        // for page 2, then 3, and so on; a failed request steps page back, so the
                        // next load-more retries it.
                        page++;
                        refreshComment(page);
                    }
                });

                RecyclerView allComment = contantView.findViewById(R.id.commentRecy);
                allComment.setLayoutManager(new LinearLayoutManager(this));
                allComment.setAdapter(commentAllAdapter);
                // Loads page 1 into the popup before it is shown.
                refreshComment(page);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(DensityUtils.dp2px(this, 346));
                popupWindow.setOutsideTouchable(false);
                // Anchored to the bottom of the window and raised 49dp above the bottom edge.
                popupWindow.showAtLocation(edit_agency, Gravity.BOTTOM, 0, DensityUtils.dp2px(this, 49));
                // The back shade is shown while the popup is up and hidden again by the dismiss
                // listener below.
                imageBack.setVisibility(View.VISIBLE);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        imageBack.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.collectionLinear:
                // Collecting needs an identity; without one the login screen opens and no request
                // is sent.
                if (UserUtils.getUser(this).getIdentity() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    User user = UserUtils.getUser(this);
                    if (isCollect) {
                        collectTextFlag = "1";
                    } else {
                        collectTextFlag = "0";
                    }
                    // The collect request goes through an overload of toGetContentRecommendData
                    // that takes the user ids and the flag.
                    module.toGetContentRecommendData(this, user.getId(), user.getOpenId(), contentId, collectTextFlag, new OnDataCallback<HttpResult>() {
                        @Override
                        public void onSuccessResult(HttpResult data) {

                            ToastUtils.showToast(VideoContentDetailActivity.this, data.getMsg());
                            // The new state follows the flag that was sent: "0" means the item was
                            // not collected, so it becomes collected with the red icon, while "1"
                            // turns it back to uncollected with the plain icon.
                            isCollect = true;
                            if ("0".equals(collectTextFlag)) {
                                collectionFlag.setImageResource(R.drawable.ic_collect_red);
                            } else {
                                isCollect = false;
                                collectionFlag.setImageResource(R.drawable.ic_collec_content);
                            }

                        }

                        // A failed request leaves both the state and the icon unchanged.
                        @Override
                        public void onError(String errMsg) {
                        }
                    });
                }

                break;
           case R.id.shareImag:
                showCourseOptionDialog();
                break;
            default:
                break;
        }
    }

    private void showCourseOptionDialog() {
        // Only the two sharing callbacks act; delete and confirm do nothing on this screen.
        CourseOptionDialog courseOptionDialog = new CourseOptionDialog(this, new CourseOptionDialog.ClickListener() {
            @Override
            public void delete() {
            }

            @Override
            public void confirm() {
            }

            @Override
            public void shareWXFriend() {
                shareWX(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void shareWXCircle() {
                shareWX(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        courseOptionDialog.show();
    }

    private void shareWX(SHARE_MEDIA share_media) {
        // Share fields are rebuilt on every share from contentId and the current title text, so
        // they follow whichever item is loaded.
        shareData.url = "http://manage.app.example/webPage/detailInfo/?contentId="+contentId;
        shareData.title = "乐学助手";
        shareData.content = contentTitle.getText().toString();

        // Nothing is shared unless ShareData.canShare accepts the filled fields.
        if (shareData.canShare()) {
            UMImage thumb = new UMImage(this, R.drawable.icon);
            UMWeb web = new UMWeb(shareData.url);
            web.setTitle(shareData.title);//标题
            web.setThumb(thumb);  //缩略图
            web.setDescription(shareData.content);//描述

            // Sends a web link with the app icon as thumbnail to the platform picked in the
            // dialog.
            new ShareAction(this)
                    .setPlatform(share_media)
                    .withMedia(web)
                    .share();
        }
    }

    public void addFlowViewGroup() {
        // One chip per entry in contentArrayLabel, added to the flow group in list order.
        for (int i = 0; i < contentArrayLabel.size(); i++) {
            TextView textView = new TextView(this);
            textView.setBackgroundResource(R.drawable.label_bac);
            textView.setTextColor(Color.parseColor("#747474"));
            textView.setText(contentArrayLabel.get(i));
            // Chip 0, the browse count, gets orange text on a light orange background instead of
            // the grey style.
            if (i == 0) {
                textView.setTextColor(Color.parseColor("#f65c00"));
                textView.setBackgroundColor(Color.parseColor("#ffcfb3"));
            }
            // Gives each chip 10dp of horizontal and 3dp of vertical padding.
            textView.setPadding(com.liaoinstan.springview.utils.DensityUtil.dip2px(this, 10), com.liaoinstan.springview.utils.DensityUtil.dip2px(this, 3), com.liaoinstan.springview.utils.DensityUtil.dip2px(this, 10), com.liaoinstan.springview.utils.DensityUtil.dip2px(this, 3));
            flowViewGroup.addView(textView);
            // Layout params are read after addView because the parent assigns them when the view
            // is added; 17dp margins below and to the right then separate the chips.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            lp.bottomMargin = com.liaoinstan.springview.utils.DensityUtil.dip2px(this, 17);
            lp.rightMargin = com.liaoinstan.springview.utils.DensityUtil.dip2px(this, 17);
            textView.setLayoutParams(lp);
        }

    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the send action is handled, but every action returns true, so the editor treats
        // each one as consumed.
        switch (i) {
            //监听发送按钮
            case EditorInfo.IME_ACTION_SEND:
                // An empty box shows a toast and sends nothing; any non-empty text, even spaces
                // only, is posted.
                if (commentEdit.getText().toString().length() > 0) {
                    // The body is a JSON object holding the user id, open id, content id and
                    // comment text.
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", UserUtils.getUser(this).getId());
                    map.put("openId", UserUtils.getUser(this).getOpenId());
                    map.put("contentId", contentId);
                    map.put("comments", commentEdit.getText().toString());
                    Gson gson = new Gson();
                    RequestBody body = RetrofitManager.getRequestBody(gson.toJson(map));
                    module.toSendComment(this, body, new OnDataCallback<HttpResult>() {
                        @Override
                        public void onSuccessResult(HttpResult data) {
                            // On success the keyboard is hidden and the box is cleared; the
                            // preview comments are not reloaded here.
                            ToastUtils.showToast(VideoContentDetailActivity.this, "评论成功");
                            SoftInputUtil.hideSoftInput(VideoContentDetailActivity.this);
                            commentEdit.setText("");
                            commentEdit.clearFocus();
                        }

                        // A failed post leaves the typed text in place.
                        @Override
                        public void onError(String errMsg) {

                        }
                    });
                } else {
                    ToastUtils.showToast(this, "评论不能为空");
                }
                break;
            default:
                break;
        }
        return true;
    }
}
