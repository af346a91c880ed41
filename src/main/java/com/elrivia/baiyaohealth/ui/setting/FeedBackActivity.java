/*
 * Collects a written suggestion plus up to three photos and posts them through
 * DoctorApi.saveSuggestion. Photos come from a Matisse gallery pick or from the camera. Each
 * result appends paths to selectedPaths, which UploadPhotoAdapter shows, and hands them to the
 * ImageUploader. The uploader's start and finish callbacks show a progress dialog and append the
 * returned FileInfoModel entries to fileInfos. Submitting joins those file ids with commas, so
 * only photos whose upload has finished are attached. The add button is hidden once three paths
 * are held and shown again after a delete.
 */
package com.elrivia.baiyaohealth.ui.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.ConfigStore;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.adapter.UploadPhotoAdapter;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.FileInfoModel;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.ui.other.ViewBigImageActivity;
import com.elrivia.baiyaohealth.util.ActionSheetDialog;
import com.elrivia.baiyaohealth.util.DensityUtil;
import com.elrivia.baiyaohealth.util.GlideImageLoader;
import com.elrivia.baiyaohealth.util.ToastUtil;
import com.elrivia.baiyaohealth.util.ImageUploader;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe 意见反馈
 */
public class FeedBackActivity extends BaseTitleBarActivity implements
        UploadPhotoAdapter.OnPhotoActionListener, ImageUploader.UploadListener {
    @BindView(R.id.et_suggest)
    EditText etSuggest;

    @BindView(R.id.photo_rv)
    RecyclerView photoRv;

    @BindView(R.id.iv_add_taker)
    ImageView ivAddTaker;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private UploadPhotoAdapter photoAdapter;
    /**
     * Local photo paths in the order they were added; its size drives the three-photo cap and the
     * add button's visibility.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Upload results in arrival order, joined into the id list at submit; onDeleteClick removes
     * from it by the same position as selectedPaths.
     */
    ArrayList<FileInfoModel> fileInfos = new ArrayList<>();
    /**
     * Target file of the latest camera capture, read back in onActivityResult for request code 2.
     */
    private File cameraFile;
    private ImageUploader photoManager;
    /**
     * Request code for the Matisse picker; the camera uses 2, so onActivityResult can tell the two
     * results apart.
     */
    private int requestCode = 1001;
    private String tag = getClass().getSimpleName();


    @Override
    protected int getLayoutId() {
        return R.layout.feed_back_layout;
    }


    public static void start(Context context) {
        Intent i = new Intent();
        i.setClass(context, FeedBackActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void setupViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(FeedBackActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoRv.setLayoutManager(layoutManager);
        photoAdapter = new UploadPhotoAdapter(selectedPaths, this, this);
        photoRv.setAdapter(photoAdapter);
        // The uploader comes from getInstance and this activity becomes its listener, so upload
        // callbacks land in onUploadStart and onUploadFinished.
        photoManager = ImageUploader.getInstance();
        photoManager.setListener(this);
    }

    @Override
    protected void initView() {
        setTitleOnly("意见反馈");
        etSuggest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Going past 500 characters only shows a toast; the text is not cut, so the
                // counter can read, for example, 512/500.
                if (s.length() > 500) {
                    showToast("超出字数限制");
                }
                tvLimit.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_add_taker, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_taker:
                // With three paths already held (size 3 > 2) the tap does nothing.
                if (selectedPaths.size() > 2) {
                    return;
                }
                showPickDialog();
                break;
            case R.id.tv_submit:
                // The submit tap is logged as an analytics event before the text is validated.
                MobclickAgent.onEvent(this, "D040502");
                submitFeedback();
                break;

        }
    }

    /**
     * 提交意见
     */
    private void submitFeedback() {
        String s = etSuggest.getText().toString();
        // An empty suggestion blocks submission even when photos are attached.
        if (TextUtils.isEmpty(s)) {
            showToast("请填写建议");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Joins ids with commas and no trailing separator: ids 11 and 12 give "11,12", and no
        // finished uploads give an empty string.
        for (int i = 0; i < fileInfos.size(); i++) {
            FileInfoModel model = fileInfos.get(i);
            if (i == fileInfos.size() - 1) {
                stringBuilder.append(model.getFileid());
            } else {
                stringBuilder.append(model.getFileid());
                stringBuilder.append(",");
            }
        }
        DoctorApi.saveSuggestion(s, new String(stringBuilder), new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                showToast("反馈成功!");
                // The screen closes only from onSuccess; onFinish does nothing, so if onSuccess is
                // not reached the input stays on screen.
                finish();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 显示选择框
     */
    private void showPickDialog() {
        // Builds a two-item sheet. The gallery item asks for storage permission, the camera item
        // for storage and camera permission, each through RxPermissions before acting.
        new ActionSheetDialog(FeedBackActivity.this).buildDialog().setCancelable(true)
                .setCanceledOnTouchOutside(true).addItem(getString(R.string.local_upload), ActionSheetDialog
                .SheetItemColor.BLACK, new ActionSheetDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int which) {
                RxPermissions rxPermissions = new RxPermissions(FeedBackActivity.this);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onNext(Boolean granted) {
                                if (granted) {
                                    // Limits the picker to the free slots: with one photo held,
                                    // maxCount is 3 - 1 = 2. Capture is off in the picker; camera
                                    // photos go through onAddFooterClick.
                                    int maxCount = 3 - selectedPaths.size();
                                    if (maxCount > 0) {
                                        Matisse.from(FeedBackActivity.this)
                                                .choose(MimeType.ofImage())
                                                .theme(R.style.Matisse_Dracula)
                                                .countable(false)
                                                .maxSelectable(maxCount)
                                                .capture(false)
                                                .maxOriginalSize(10)
                                                .imageEngine(new GlideImageLoader())
                                                .forResult(requestCode);
                                    }

                                } else {
                                    // A refused permission only shows a toast; no picker or camera
                                    // is opened.
                                    showToast("需要对应权限");
                                }

                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                        });
            }
        }).addItem(getString(R.string.camare_upload), ActionSheetDialog.SheetItemColor.BLACK,
                new ActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        RxPermissions rxPermissions = new RxPermissions(FeedBackActivity.this);
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onNext(Boolean granted) {
                                        if (granted) {
                                            onAddFooterClick();
                                        } else {
                                            showToast("需要对应权限");
                                        }

                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                });

                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera branch ignores resultCode and only checks that cameraFile exists, since the
        // image is written to that file through EXTRA_OUTPUT.
        if (requestCode == 2) {
            if (cameraFile != null && cameraFile.exists()) {
                String path = cameraFile.getAbsolutePath();
                selectedPaths.add(path);
                photoAdapter.notifyDataSetChanged();
                // Camera paths reach the uploader through addImagePath, while gallery paths are
                // added to the list returned by getImagePaths().
                photoManager.addImagePath(path);
            }
        } else if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            Matisse.obtainResult(data);
            List<String> list = Matisse.obtainPathResult(data);
            selectedPaths.addAll(list);
            photoAdapter.notifyDataSetChanged();
            photoManager.getImagePaths().addAll(list);
        }
        // Hides the add button once three photos are held; it is shown again in onDeleteClick or
        // onPhotoClick.
        if (selectedPaths.size() > 0) {
            if (selectedPaths.size() > 2) {
                ivAddTaker.setVisibility(View.GONE);
            }
        }
        // startUpload runs after every activity result, whatever the request code, including a
        // pick that added nothing.
        photoManager.startUpload();
    }

    /**
     * 拍照
     */
    public void onAddFooterClick() {
        //判断是否有SD卡可用
        if (!DensityUtil.hasSdCard()) {
            ToastUtil.showCenterToast("没有SD卡");
            return;
        }
        String imageDir = ConfigStore.userImageDir;
        File file = new File(imageDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        //拍照
        cameraFile = new File(file, System.currentTimeMillis() + ".jpg");
        // The name comes from currentTimeMillis, so each capture writes a new .jpg in
        // ConfigStore.userImageDir.
        cameraFile.getParentFile().mkdirs();
        Uri imageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //是新版
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", cameraFile);
        } else {
            imageUri = Uri.fromFile(cameraFile);
        }


        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Grants the receiving camera app read access to the URI.
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Request code 2 routes the result to the camera branch of onActivityResult.
        startActivityForResult(cameraIntent, 2);
    }

    @Override
    public void onDeleteClick(String path, int position) {
        selectedPaths.remove(position);
        // Assumes an upload result exists at the same position; if the upload has not finished
        // yet, fileInfos is shorter and nothing is removed from it.
        if (position < fileInfos.size()) {
            fileInfos.remove(position);
        }
        photoAdapter.notifyDataSetChanged();
        // With two or fewer paths left, the add button becomes visible again.
        if (selectedPaths.size() > 2) {
            ivAddTaker.setVisibility(View.GONE);
        } else {
            ivAddTaker.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPhotoClick(String path, int position) {
        // A single photo opens the viewer with first argument 1 at index 0; otherwise it passes 2
        // and the tapped position. The visibility check below repeats the three-photo rule.
        if (selectedPaths.size() == 1) {
            ViewBigImageActivity.start(FeedBackActivity.this, 1, 0, selectedPaths);
        } else {
            ViewBigImageActivity.start(FeedBackActivity.this, 2, position, selectedPaths);
        }
        if (selectedPaths.size() > 2) {
            ivAddTaker.setVisibility(View.GONE);
        } else {
            ivAddTaker.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUploadStart() {
        // Together with onUploadFinished this brackets one upload batch, so the progress dialog
        // spans the whole upload.
        showProgress();
    }

    @Override
    public void onUploadFinished(ArrayList<FileInfoModel> data) {
        // Returned entries are appended to fileInfos before reset is called on the uploader for
        // the next batch.
        dismissProgress();
        fileInfos.addAll(data);
        photoManager.reset();
    }
}
