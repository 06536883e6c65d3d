/*
 * Lets a teacher manage their header photos: it loads the photo data for the selected
 * organization, shows it in a two-column grid, and either opens the delete screen or an image
 * picker when a cell is tapped. A picked image is compressed with Luban, wrapped as a multipart
 * body and uploaded through ManagerTeacherShowModule, after which the list is reloaded. The module
 * and user are created in onCreate and must exist before onResume triggers getData. beanList is
 * the shared state between the load callback, the click listener and the upload step.
 */
package com.sybetra.music.training.me.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.base.utils.ImageUtils;
import com.sybetra.music.training.homepage.bean.ManagerTeacherShowBean;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.adapter.ManagerTeacherShowAdapter;
import com.sybetra.music.training.me.module.ManagerTeacherShowModule;
import com.sybetra.music.training.near.view.OrganizePhotoDecoration;
import com.jimmy.common.util.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

public class ManagerTeacherShowActivity extends BActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.photoRecycler)
    RecyclerView photoRecycler;
    /**
     * Created in onCreate and reused for both the load and the upload request.
     */
    private ManagerTeacherShowModule module;
    /**
     * Cached user read once in onCreate; getData takes the user id and the selected organization
     * from it.
     */
    private User user;
    /**
     * Ties the Matisse picker result back to this screen in onActivityResult; any other request
     * code adds no image.
     */
    public static final int REQUEST_CODE_CHOOSE = 2046;
    /**
     * Holds the images picked in the latest picker result; the picker allows one image, so it has
     * at most one entry per result.
     */
    private List<Uri> uriList = new ArrayList<>();
    /**
     * Last loaded bean, or null until the first successful load; picClick and onActivityResult
     * both read its teacher details id.
     */
    private ManagerTeacherShowBean beanList;
    private ManagerTeacherShowAdapter picAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_teacher_show);
        ButterKnife.bind(this);

        module = new ManagerTeacherShowModule();
        user = UserUtils.getUser(this);

        initView();
    }

    private void initView() {
        // Two columns per row, with OrganizePhotoDecoration supplying the spacing between cells.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        photoRecycler.setLayoutManager(layoutManager);
        photoRecycler.addItemDecoration(new OrganizePhotoDecoration(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the grid after returning from the delete screen or
        // the picker, since Android delivers onActivityResult before onResume.
        getData();
    }

    private void getData() {
        // The mechanism id comes from the teacher organization entry at the user's selected
        // position, and the user id is parsed as an int, so a non-numeric id throws
        // NumberFormatException here.
        module.getTeacherHeader(this, user.getTeacherMechanismInfoList().get(user.getSelectOrganizePosition()).getMechanismId(), Integer.parseInt(user.getId()), new OnDataCallback<HttpResult<ManagerTeacherShowBean>>() {
            @Override
            public void onSuccessResult(HttpResult<ManagerTeacherShowBean> data) {
                beanList = data.getData();
                // A new adapter is built on every successful load instead of updating the old one,
                // and it shares picClick so taps reach this activity.
                picAdapter = new ManagerTeacherShowAdapter(ManagerTeacherShowActivity.this, beanList, picClick);
                photoRecycler.setAdapter(picAdapter);
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    OnRecyclerViewItemClickListener picClick = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            // Position 0 is the add cell; every higher position opens the delete screen with the
            // loaded head URL and details id.
            if (position > 0) {
                Intent intent = new Intent(ManagerTeacherShowActivity.this, ManagerDeleteTeacherHeaderActivity.class);
                intent.putExtra(ManagerDeleteTeacherHeaderActivity.DELETE_IMAG, beanList.getTeacherHeadUrl());
                intent.putExtra(ManagerDeleteTeacherHeaderActivity.DELETE_ID, beanList.getTeacherInfoDetailsId());
                startActivity(intent);
            } else {
                // Storage read and write permissions are requested at runtime before the picker
                // opens, because the picker reads the gallery and Luban later writes to external
                // storage.
                AndPermission.with(ManagerTeacherShowActivity.this)
                        .runtime()
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        //授权成功回调
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // Image-only, single selection; the result comes back to
                                // onActivityResult under REQUEST_CODE_CHOOSE.
                                Matisse.from(ManagerTeacherShowActivity.this)
                                        .choose(MimeType.ofImage())
                                        .countable(true)
                                        .maxSelectable(1)
                                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.feed_back_img))
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .imageEngine(new GlideEngine())
                                        .forResult(REQUEST_CODE_CHOOSE);
                            }
                        })
                        //授权失败回调
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // The denial toast is shown only on Android M and later.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    ToastUtils.showToast(ManagerTeacherShowActivity.this, "权限拒绝将无法使用此功能");
                                }
                            }
                        })
                        .start();
            }
        }
    };

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        int i = view.getId();
        switch (i) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared first so images from an earlier result are never uploaded again.
        uriList.clear();
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            uriList.addAll(Matisse.obtainResult(data));
        }
        Map<String, RequestBody> bodyMap = new HashMap<>();
        for (int i = 0; i < uriList.size(); i++) {
            // Each content Uri is turned into a file path, because Luban loads paths and the part
            // name uses the file name.
            String path = ImageUtils.getRealPathFromUri(this, uriList.get(i));
            final File file = new File(path);
            List<File> finalFiles = null;
            try {
                // get() compresses synchronously on the calling thread and writes output into the
                // directory from getPath.
                finalFiles = Luban.with(this)
                        .load(path)
                        .setTargetDir(getPath())
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Non-empty paths that don't end in .gif, checked
                                // case-insensitively, are compressed; GIFs are excluded from
                                // compression.
                                return !TextUtils.isEmpty(path) && !(path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .get();

                // The key embeds the file name so a Content-Disposition built as name="<key>"
                // becomes, for i 0 and photo.jpg, name="file0"; filename="photo.jpg"; each part is
                // labelled image/png whatever its real format.
                bodyMap.put("file" + i + "\"; filename=\"" + file.getName(),
                        RequestBody.create(MediaType.parse("image/png"), finalFiles.get(0)));

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Uses the details id from the last getData result. Nothing is sent when it is not loaded.
        if (beanList == null) {
            return;
        }
        // Sends the collected parts under the current details id; success shows the server message
        // and reloads the grid.
        module.addHeaderPic(this, beanList.getTeacherInfoDetailsId(), bodyMap, new OnDataCallback<HttpResult>() {
            @Override
            public void onSuccessResult(HttpResult data) {
                ToastUtils.showToast(ManagerTeacherShowActivity.this, data.getMsg());
                getData();
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    /**
     * Builds the Luban output directory under external storage and makes sure it exists, returning
     * the path with a trailing slash.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/images/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }
}
