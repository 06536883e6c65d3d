/*
 * Lets a manager view and add to the picture and video showcase of the selected mechanism.
 * Two-column grids are backed by picList and videoList, which getData refills from the server on
 * every resume. Tapping a tile after the first opens ManagerMechanismPicItemActivity for that
 * file; the first tile checks permission and opens a single-item picker. Picked images are
 * compressed and sent as multipart parts through addPic. A picked video is resolved to a local
 * path, uploaded to OSS on a worker thread with the settings fetched by getAliData, and its public
 * URL is registered through addVideo; each successful add reloads both lists.
 */
package com.sybetra.music.training.me.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.base.utils.ImageUtils;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.adapter.ManagerShowAdapter;
import com.sybetra.music.training.me.bean.ALIBean;
import com.sybetra.music.training.me.bean.OrganizaStyleBean;
import com.sybetra.music.training.me.module.OrganizaStyleShowModule;
import com.sybetra.music.training.near.view.OrganizePhotoDecoration;
import com.jimmy.common.util.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

public class ManagerMechanismActivity extends BActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.photoRecycler)
    RecyclerView photoRecycler;
    @BindView(R.id.videoRecycler)
    RecyclerView videoRecycler;


    /**
     * Read once in onCreate; its selected mechanism id keys every list, add and upload call.
     */
    private User user;
    private OrganizaStyleShowModule module;
    /**
     * Request codes passed to the picker so onActivityResult can tell an image pick from a video
     * pick.
     */
    public static final int REQUEST_CODE_CHOOSE = 2046;
    public static final int REQUEST_VIDEO_CHOOSE = 2000;
    private ManagerShowAdapter picAdapter;
    /**
     * These are the same list instances handed to the adapters in initView, so getData changes
     * them in place and then notifies the adapters instead of replacing them.
     */
    private List<OrganizaStyleBean.PictureBean> picList = new ArrayList<>();
    private List<OrganizaStyleBean.PictureBean> videoList = new ArrayList<>();
    /**
     * Hold the URIs the picker returned for the result being handled.
     */
    private List<Uri> picUriList = new ArrayList<>();
    private List<Uri> videoUriList = new ArrayList<>();
    private ManagerShowAdapter videAdapter;
    /**
     * Upload settings and credentials filled asynchronously by getAliData; it stays null until
     * that call succeeds, and while it is null video uploads are refused.
     */
    private ALIBean aliBean;
    /**
     * Set by getRealFilePath and read by upLoadAliVideo: path is the local video file, and
     * relPath, its last path segment, is appended to the object key.
     */
    private String path;
    /**
     * Reused buffer holding the single video URL passed to addVideo.
     */
    private List<String> mList = new ArrayList<>();
    private String relPath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_mechanism);
        ButterKnife.bind(this);
        user = UserUtils.getUser(this);
        module = new OrganizaStyleShowModule();
        // initView must run before any data arrives, because the callbacks in getData call
        // notifyDataSetChanged on both adapters.
        initView();
        // The upload settings are requested once per activity instance, while the lists reload on
        // every resume.
        getAliData();
    }

    private void getAliData() {
        module.getAliData(this, new OnDataCallback<HttpResult<ALIBean>>() {
            @Override
            public void onSuccessResult(HttpResult<ALIBean> data) {
                aliBean = data.getData();
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means that returning from ManagerMechanismPicItemActivity after a top or
        // delete shows the server's updated lists.
        getData();
    }

    private void getData() {
        // Clearing first avoids duplicates when the request is repeated; if the request fails the
        // grids stay empty, since onError does nothing.
        picList.clear();
        videoList.clear();
        module.getOrganizaStyleShowList(this, user.getSelectMechanismId(), new OnDataCallback<OrganizaStyleBean>() {
            @Override
            public void onSuccessResult(OrganizaStyleBean data) {
                picList.addAll(data.getPictureList());
                videoList.addAll(data.getVideoList());
                videAdapter.notifyDataSetChanged();
                picAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    private void initView() {
        // Each grid needs its own layout manager, because a RecyclerView LayoutManager can be
        // attached to only one RecyclerView.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        photoRecycler.setLayoutManager(layoutManager);
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 2);
        videoRecycler.setLayoutManager(layoutManager1);
        videoRecycler.addItemDecoration(new OrganizePhotoDecoration(this));
        photoRecycler.addItemDecoration(new OrganizePhotoDecoration(this));
        // The string tag tells the shared adapter class which kind of tile it shows; the click
        // listeners are field initializers, so they already exist when initView runs.
        picAdapter = new ManagerShowAdapter(this, picList, "pic", picClick);
        photoRecycler.setAdapter(picAdapter);
        videAdapter = new ManagerShowAdapter(this, videoList, "video", videoClick);
        videoRecycler.setAdapter(videAdapter);
    }


    /**
     * Adapter position 0 is the add tile, so item positions are shifted by one: tapping position 3
     * opens picList.get(2).
     */
    OnRecyclerViewItemClickListener picClick = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View v, final int position) {
            if (position > 0) {
                Intent intent = new Intent(ManagerMechanismActivity.this, ManagerMechanismPicItemActivity.class);
                intent.putExtra(ManagerMechanismPicItemActivity.PIC_URL, picList.get(position - 1).getFileUrl());
                // The file id travels as a string, and ManagerMechanismPicItemActivity passes it
                // to its top and delete calls.
                intent.putExtra(ManagerMechanismPicItemActivity.FILE_ID, picList.get(position - 1).getFileId() + "");
                startActivity(intent);
            } else {
                // The picker opens only after the storage permission group is granted; it allows
                // one image, and its result comes back to onActivityResult with
                // REQUEST_CODE_CHOOSE.
                AndPermission.with(ManagerMechanismActivity.this)
                        .runtime().permission(Permission.Group.STORAGE).onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        Matisse.from(ManagerMechanismActivity.this)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .maxSelectable(1)
                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.feed_back_img))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .imageEngine(new GlideEngine())
                                .forResult(REQUEST_CODE_CHOOSE);
                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // The denial toast is shown only on API 23 and up, where runtime
                        // permissions exist.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ToastUtils.showToast(ManagerMechanismActivity.this, "权限拒绝将无法使用此功能");
                        }
                    }
                }).start();
            }
        }
    };

    OnRecyclerViewItemClickListener videoClick = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            // Unlike the picture grid, this branch asks only for READ_EXTERNAL_STORAGE and picks
            // one video; other positions again map to videoList.get(position - 1).
            if (position == 0) {
                AndPermission.with(ManagerMechanismActivity.this)
                        .runtime().permission(Manifest.permission.READ_EXTERNAL_STORAGE).onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        Matisse.from(ManagerMechanismActivity.this)
                                .choose(MimeType.ofVideo())
                                .countable(true)
                                .maxSelectable(1)
                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.feed_back_img))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .imageEngine(new GlideEngine())
                                .forResult(REQUEST_VIDEO_CHOOSE);
                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ToastUtils.showToast(ManagerMechanismActivity.this, "权限拒绝将无法使用此功能");
                        }
                    }
                }).start();
            } else {
                Intent intent = new Intent(ManagerMechanismActivity.this, ManagerMechanismPicItemActivity.class);
                intent.putExtra(ManagerMechanismPicItemActivity.VIDEO_URL, videoList.get(position - 1).getFileUrl());
                intent.putExtra(ManagerMechanismPicItemActivity.FILE_ID, videoList.get(position - 1).getFileId() + "");
                startActivity(intent);
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // picUriList is cleared for every result, including cancelled ones and video picks.
        picUriList.clear();
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            picUriList.addAll(Matisse.obtainResult(data));

            Map<String, RequestBody> bodyMap = new HashMap<>();
            bodyMap.clear();
            // Each picked image is resolved to a file path, compressed synchronously by Luban's
            // get() into the directory from getPath, and added under its own key.
            for (int i = 0; i < picUriList.size(); i++) {
                String path = ImageUtils.getRealPathFromUri(this, picUriList.get(i)); //将文件转换为真实路径，然后构造File
                File file = new File(path);
                try {
                    List<File> finalFiles = Luban.with(this)
                            .load(path)   //传入要压缩的图片
                            .setTargetDir(getPath())
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Only paths that are non-empty and do not end in .gif, in any
                                    // letter case, pass this predicate, so GIFs are not
                                    // compressed.
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .get();
                    // The key packs the index and the original file name: for i = 0 and a file
                    // named a.jpg it is file0"; filename="a.jpg. Only the first compressed file is
                    // used, since one path was loaded.
                    bodyMap.put("file" + i + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), finalFiles.get(0)));
                } catch (IOException e) {
                    // A failed compression drops that image from the map, but addPic is still
                    // called with whatever parts remain, possibly none.
                    e.printStackTrace();
                }
            }
            // On success the server message is shown and getData reloads both grids.
            module.addPic(this, user.getSelectMechanismId(), bodyMap, new OnDataCallback<HttpResult>() {
                @Override
                public void onSuccessResult(HttpResult data) {
                    ToastUtils.showToast(ManagerMechanismActivity.this, data.getMsg());
                    getData();
                }

                @Override
                public void onError(String errMsg) {

                }
            });

        } else if (requestCode == REQUEST_VIDEO_CHOOSE && resultCode == RESULT_OK) {
            videoUriList.clear();
            videoUriList.addAll(Matisse.obtainResult(data));
            // Must run before the upload thread starts, because it sets the path and relPath
            // fields that upLoadAliVideo reads.
            getRealFilePath(this, videoUriList.get(0));
            // 上传配置还没取到（或取失败）时无法上传
            if (aliBean == null) {
                ToastUtils.showToast(this, "请求失败，请稍后重试");
                return;
            }
            // The upload runs off the main thread because putObject blocks until the transfer
            // ends, and Android disallows network work on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The mechanism id in the object key comes from the manager mechanism list at
                    // the selected position, while addVideo later uses getSelectMechanismId.
                    upLoadAliVideo(user.getManagerMechanismInfoList().get(user.getSelectOrganizePosition()).getMechanismId());
                }

            }).start();

        }
    }


    /**
     * 图片压缩路径创建
     *
     * @return path
     */
    private String getPath() {
        // The directory is created on demand; mkdirs returns false both on failure and when the
        // directory already exists, and the path is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/Luban/images/";
        File file = new File(path);
        boolean mkdirs = file.mkdirs();
        return path;
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Uploads the file at path to the bucket from aliBean with a blocking putObject, then
     * registers the file's public URL with the server. It needs aliBean to be non-null and path
     * and relPath to have been set by getRealFilePath.
     */
    public void upLoadAliVideo(int mechanismId) {
        // The client signs its requests with the key id and secret delivered by getAliData.
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(aliBean.getAccessKeyId(), aliBean.getAccessKeySecret());

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        OSS oss = new OSSClient(getApplicationContext(), aliBean.getEndpoint(), credentialProvider, conf);

        // Example key: mechanismId 7 and relPath clip.mp4 give
        // login/mine/show/Manager/mechanismId-7/, then a random UUID with clip.mp4 right after it,
        // so each upload gets its own key even when file names repeat.
        StringBuilder relativePath = new StringBuilder("login/mine/show/Manager/mechanismId-" + mechanismId + "/").append(UUID.randomUUID().toString()).append(relPath);
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(aliBean.getBucket(), relativePath.toString(), path);

        try {
           PutObjectResult putResult = oss.putObject(put);
           Map<String, RequestBody> bodyMap = new HashMap<>();
           bodyMap.clear();
           mList.clear();
           // The public URL is aliBean's allEndPoint, a slash, and the same object key.
           mList.add(aliBean.getAllEndPoint() + "/" + relativePath.toString());
           // addVideo is reached only after putObject returns; a ClientException or
           // ServiceException skips it, so nothing is registered for a failed upload.
           module.addVideo(this, user.getSelectMechanismId(), mList, new OnDataCallback<HttpResult>() {
               @Override
               public void onSuccessResult(HttpResult data) {
                   ToastUtils.showToast(ManagerMechanismActivity.this, data.getMsg());
                   getData();
               }

               @Override
               public void onError(String errMsg) {

               }
           });


            Log.d("PutObject", "UploadSuccess");
            Log.d("ETag", putResult.getETag());
            Log.d("RequestId", putResult.getRequestId());
        } catch (ClientException e) {
            // 本地异常如网络异常等
            e.printStackTrace();
        } catch (ServiceException e) {
            // 服务异常
            Log.e("RequestId", e.getRequestId());
            Log.e("ErrorCode", e.getErrorCode());
            Log.e("HostId", e.getHostId());
            Log.e("RawMessage", e.getRawMessage());
        }

    }

    /**
     * Resolves a content or file URI to a local file path and stores it in path, with its last
     * segment in relPath; a null uri returns early and leaves both fields as they were.
     */
    public void getRealFilePath(Context context, Uri uri) {
        if (null == uri) return;
        final String scheme = uri.getScheme();
        String data = null;
        // A URI with no scheme, or with the file scheme, already carries the path.
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // For content URIs the media store's DATA column is queried, and the cursor is closed
            // whether or not a row was found.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        // 新系统的媒体库常常不给 DATA 路径，这时先把内容复制成文件
        path = data != null ? data : ImageUtils.getRealPathFromUri(context, uri);
        // relPath keeps the text after the last slash: /storage/emulated/0/DCIM/a.mp4 gives a.mp4,
        // and a path with no slash is kept whole because lastIndexOf returns -1.
        relPath = path.substring(path.lastIndexOf("/") + 1, path.length());
    }
}
