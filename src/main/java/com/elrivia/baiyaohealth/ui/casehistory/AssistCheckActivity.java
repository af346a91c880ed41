/*
 * Lets the user edit one visit's examination data: test items, check items, a free-text note and
 * up to ten photos, then saves it all to the server. A previously saved record can arrive as a
 * JSON string extra, and loadSavedData spreads it over the two item lists, the text box and the
 * photo grid. New items come back from SelectInspectionActivity through onActivityResult, and
 * selectedType decides which list receives them. New photos are shown in the grid by local path
 * while the shared ImageUploader uploads them; its FileInfoModel results hold the net URLs that
 * are submitted. Saving checks that every named item has a value, posts the JSON through saveEmr
 * and returns RESULT_OK to the caller.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.ConfigStore;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.adapter.EditCheckItemAdapter;
import com.elrivia.baiyaohealth.adapter.EditTestItemAdapter;
import com.elrivia.baiyaohealth.adapter.UploadTenPhotoAdapter;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.AssistCheckBean;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.FileInfoModel;
import com.elrivia.baiyaohealth.model.InspectBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.ui.other.ViewBigImageActivity;
import com.elrivia.baiyaohealth.util.ActionSheetDialog;
import com.elrivia.baiyaohealth.util.DensityUtil;
import com.elrivia.baiyaohealth.util.GlideImageLoader;
import com.elrivia.baiyaohealth.util.ImageUploader;
import com.elrivia.baiyaohealth.util.JsonUtil;
import com.elrivia.baiyaohealth.util.ToastUtil;
import com.lzy.okgo.model.Response;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 辅助检查页面
 */
public class AssistCheckActivity extends BaseTitleBarActivity implements EditCheckItemAdapter.ClearListener, EditTestItemAdapter.OnDeleteListener, UploadTenPhotoAdapter.OnPhotoActionListener, ImageUploader.UploadListener {

    @BindView(R.id.testRecyclerView)
    RecyclerView testRecyclerView;
    @BindView(R.id.checkRecyclerView)
    RecyclerView checkRecyclerView;
    @BindView(R.id.rl_add_check)
    RelativeLayout rl_add_check;
    @BindView(R.id.rl_add_test)
    RelativeLayout rl_add_test;
    @BindView(R.id.test_line)
    View test_line;
    @BindView(R.id.et_check_input)
    EditText et_check_input;
    @BindView(R.id.photo_rv)
    RecyclerView photo_rv;
    @BindView(R.id.check_line)
    View check_line;
    private EditTestItemAdapter testItemAdapter;
    private EditCheckItemAdapter checkItemAdapter;
    private UploadTenPhotoAdapter photoAdapter;
    private ImageUploader photoUploader;
    /**
     * Target file of the most recent camera launch; onActivityResult adds it only if the camera
     * app actually wrote to it.
     */
    private File cameraFile;
    /**
     * Backing list of testItemAdapter, which is built over this same list, so it is changed in
     * place and then notified rather than replaced.
     */
    private List<InspectBean> testItems = new ArrayList<>();
    /**
     * Backing list of checkItemAdapter, handled the same way as testItems.
     */
    private List<InspectBean> checkItems = new ArrayList<>();
    private String visitNo;
    /**
     * JSON of a previously saved record, read from the extra spelled assistExamnation; null or
     * empty leaves the form blank.
     */
    private String assistExamination;
    /**
     * Entries shown in the photo grid: local file paths for new photos and net URLs for restored
     * ones; its size sets how many more the picker may return.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * 0 sends the next picked item to testItems and 1 sends it to checkItems; it is set before
     * SelectInspectionActivity opens and read when its result returns.
     */
    private int selectedType = 0;
    /**
     * Request code for the Matisse gallery picker, matched in onActivityResult.
     */
    private int requestCodePick = 1008;
    /**
     * Photos whose net URLs are submitted as checkImages, filled from restored URLs and from
     * upload results; deletion removes from it by the same index as photoPaths.
     */
    ArrayList<FileInfoModel> photoModels = new ArrayList<>();

    /**
     * Opens a blank form; a successful save hands request code 151 back to the caller with
     * RESULT_OK.
     */
    public static void launch(Activity activity, String consultationId) {
        Intent intent = new Intent(activity, AssistCheckActivity.class);
        intent.putExtra("visitNo", consultationId);
        activity.startActivityForResult(intent, 151);
    }

    /**
     * Like launch, but also passes saved JSON for loadSavedData; the extra key assistExamnation
     * must stay spelled the same way as in initView.
     */
    public static void launchWithExamination(Activity activity, String consultationId, String assistExamnation) {
        Intent intent = new Intent(activity, AssistCheckActivity.class);
        intent.putExtra("visitNo", consultationId);
        intent.putExtra("assistExamnation", assistExamnation);
        activity.startActivityForResult(intent, 151);
    }

    @Override
    protected void setupViews() {
        // The uploader is a shared instance, so this activity registers itself to receive
        // onUploadStart and onUploadFinished for the uploads it starts.
        photoUploader = ImageUploader.getInstance();
        photoUploader.setListener(this);
    }

    @OnClick({R.id.rl_add_check, R.id.rl_add_test})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_add_test:
                // selectedType persists until the selection result arrives, so onActivityResult
                // can route the bean to testItems (0) or checkItems (1).
                selectedType = 0;
                break;
            case R.id.rl_add_check:
                selectedType = 1;
                break;
        }
        SelectInspectionActivity.launch(this, selectedType);
    }

    @Override
    protected void initView() {
        setDividerVisible(true);
        setTitleOnly("辅助检查");
        setRightText("保存");
        // Either extra may be missing; a missing saved record simply leaves the form empty.
        visitNo = getIntent().getStringExtra("visitNo");
        assistExamination = getIntent().getStringExtra("assistExamnation");
        //检验
        testRecyclerView.setNestedScrollingEnabled(false);
        // Nested scrolling is turned off so these lists move with an enclosing scrolling parent
        // instead of scrolling on their own.
        checkRecyclerView.setNestedScrollingEnabled(false);
        testRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        testItemAdapter = new EditTestItemAdapter(testItems, this);
        // Keeps the RecyclerView itself from taking focus.
        testRecyclerView.setFocusable(false);
        testRecyclerView.setFocusableInTouchMode(false);
        testItemAdapter.setDeleteListener(this);
        testRecyclerView.setAdapter(testItemAdapter);

        //检查
        checkRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        checkItemAdapter = new EditCheckItemAdapter(checkItems, this);
        checkRecyclerView.setFocusable(false);
        checkRecyclerView.setFocusableInTouchMode(false);
        checkItemAdapter.setClearListener(this);
        checkRecyclerView.setAdapter(checkItemAdapter);

        photo_rv.setNestedScrollingEnabled(false);
        // Four photo cells per row.
        photo_rv.setLayoutManager(new GridLayoutManager(this, 4));
        photoAdapter = new UploadTenPhotoAdapter(photoPaths, this, this);
        photo_rv.setAdapter(photoAdapter);

        // Runs last because it notifies the adapters created above.
        loadSavedData();

    }

    /**
     * Each part of the saved record is applied only when it is present and non-empty. For example,
     * a record with testItems and otherItem fills the test list and the text box, while checkItems
     * and the photos keep their defaults. If parsing yields null, nothing changes.
     */
    private void loadSavedData() {
        if (TextUtils.isEmpty(assistExamination)) {
            return;
        }
        AssistCheckBean checkBean = JsonUtil.fromJsonClass(assistExamination, AssistCheckBean.class);
        if (checkBean == null) {
            return;
        }
        List<InspectBean> testInspections = checkBean.getTestItems();
        if (testInspections != null && testInspections.size() > 0) {
            testItems.clear();
            testItems.addAll(testInspections);
            testItemAdapter.notifyDataSetChanged();
        }

        List<InspectBean> checkInspections = checkBean.getCheckItems();
        if (checkInspections != null && checkInspections.size() > 0) {
            checkItems.clear();
            checkItems.addAll(checkInspections);
            checkItemAdapter.notifyDataSetChanged();
        }

        String otherItem = checkBean.getOtherItem();
        if (!TextUtils.isEmpty(otherItem)) {
            et_check_input.setText(otherItem);
        }

        List<String> checkImages = checkBean.getCheckImages();
        if (checkImages != null && checkImages.size() > 0) {
            // Restored images are already remote URLs, so they go straight into photoModels; only
            // upload results add to it otherwise, so without this they would drop out of
            // checkImages on the next save.
            buildPhotoModels(checkImages);
            photoPaths.clear();
            photoPaths.addAll(checkImages);
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds photoModels from scratch as one FileInfoModel per URL, with only netUrl set, in
     * list order.
     */
    private void buildPhotoModels(List<String> checkImages) {
        photoModels.clear();
        for (String picPath : checkImages) {
            FileInfoModel fileInfoModel = new FileInfoModel();
            fileInfoModel.setNetUrl(picPath);
            photoModels.add(fileInfoModel);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assist_check;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1001 with RESULT_OK carries the chosen InspectBean under the extra bean; every
        // other result, including a canceled 1001, falls through to the photo branch.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                InspectBean bean = (InspectBean) data.getSerializableExtra("bean");
                if (selectedType == 0) {
                    // contains relies on InspectBean equality, so picking an item that is already
                    // listed adds no second row; the adapter is notified either way.
                    if (!testItems.contains(bean)) {
                        testItems.add(bean);
                    }
                    testItemAdapter.notifyDataSetChanged();
                } else {
                    if (!checkItems.contains(bean)) {
                        checkItems.add(bean);
                    }
                    checkItemAdapter.notifyDataSetChanged();
                }
            }
        } else {
            String path = "";
            // Code 2 comes from takePhoto; resultCode is not checked here, so the existence of the
            // file is what decides whether a photo is added.
            if (requestCode == 2) {
                //拍照
                if (cameraFile != null && cameraFile.exists()) {
                    path = cameraFile.getAbsolutePath();
                    photoPaths.add(path);
                    photoAdapter.notifyDataSetChanged();
                    // Queues the photo so its net URL later reaches photoModels through
                    // onUploadFinished.
                    photoUploader.addImagePath(path);
                }
            } else if (requestCode == requestCodePick) {
                if (resultCode == RESULT_OK) {
                    // Matisse returns local file paths; their number was already capped at the
                    // remaining room when the picker opened.
                    List<String> images = Matisse.obtainPathResult(data);
                    photoPaths.addAll(images);
                    photoAdapter.notifyDataSetChanged();
                    photoUploader.getImagePaths().addAll(images);
                }
            }
            // Upload starts for every result that reaches this branch, after any new paths have
            // been queued.
            photoUploader.startUpload();
        }
    }

    /**
     * Offers two photo sources; each one first asks for permissions through RxPermissions and
     * continues from onNext only when granted is true.
     */
    private void showPhotoSourceDialog() {
        new ActionSheetDialog(this).buildDialog().setCancelable(true).setCanceledOnTouchOutside(true).addItem(getString(R.string.local_upload), ActionSheetDialog.SheetItemColor.BLACK, new ActionSheetDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int which) {
                RxPermissions rxPermissions = new RxPermissions(AssistCheckActivity.this);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // Remaining room under the ten-photo cap: with 7 photos, size is 3 and
                            // the picker allows at most 3 more; at 10 photos the picker does not
                            // open.
                            int size = 10 - photoPaths.size();
                            if (size > 0) {
                                Matisse.from(AssistCheckActivity.this)
                                        .choose(MimeType.ofImage())
                                        .theme(R.style.Matisse_Dracula)
                                        .countable(false)
                                        .maxSelectable(size)
                                        .capture(false)
                                        .maxOriginalSize(10)
                                        .imageEngine(new GlideImageLoader())
                                        .forResult(requestCodePick);
                            }
                        } else {
                            showToast("需要对应权限");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }).addItem(getString(R.string.camare_upload), ActionSheetDialog.SheetItemColor.BLACK, new ActionSheetDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int which) {
                RxPermissions rxPermissions = new RxPermissions(AssistCheckActivity.this);
                // With two permissions requested, RxPermissions emits true only if both are
                // granted.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            takePhoto();
                        } else {
                            showToast("需要对应权限");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

            }
        }).show();
    }

    /**
     * Names the target JPEG after the current millisecond time under ConfigStore.userImageDir, so
     * consecutive photos do not overwrite each other, and asks a camera app to write to it; the
     * result comes back with request code 2.
     */
    public void takePhoto() {
        if (!DensityUtil.hasSdCard()) {
            ToastUtil.showCenterToast("没有SD卡");
            return;
        }
        String path = ConfigStore.userImageDir;
        File f = new File(path);
        if (!f.exists()) {
            f.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        cameraFile = new File(f, fileName);
        cameraFile.getParentFile().mkdirs();
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", cameraFile);
        } else {
            uri = Uri.fromFile(cameraFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, 2);
    }

    /**
     * Handles the Save text: nothing is sent unless validation passes.
     */
    @Override
    public void onRightTextViewClick(View view) {
        super.onRightTextViewClick(view);
        if (validateInputs()) {
            submitAssistCheck();
        }
    }

    /**
     * Stops at the first item that has a name but an empty value, checking test items before check
     * items, and shows that item's name in a toast; items with an empty name pass. For example,
     * test items A="5" and B="" stop at B.
     */
    private boolean validateInputs() {
        for (InspectBean inspectBean : testItems) {
            String value = inspectBean.getValue();
            String name = inspectBean.getName();
            if (TextUtils.isEmpty(value) && !TextUtils.isEmpty(name)) {
                ToastUtil.showCenterToast("请输入" + name+"检验值");
                return false;
            }
        }
        for (InspectBean inspectBean : checkItems) {
            String value = inspectBean.getValue();
            String name = inspectBean.getName();
            if (TextUtils.isEmpty(value) && !TextUtils.isEmpty(name)) {
                ToastUtil.showCenterToast("请输入" + name+"检查结果");
                return false;
            }
        }
        return true;
    }

    /**
     * Builds one JSON object with the keys that loadSavedData reads back: testItems with guId,
     * name, value and unit, checkItems without unit, otherItem and checkImages. Empty parts are
     * left out, so an empty form sends {}. The object is sent as a string under
     * assistantExamination, next to visitNo.
     */
    private void submitAssistCheck() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("visitNo", visitNo);
        JSONObject object = new JSONObject();
        try {
            if (testItems.size() != 0) {
                JSONArray testJson = new JSONArray();
                for (InspectBean inspectBean : testItems) {
                    Map<String, Object> innerMap = new HashMap<>();
                    innerMap.put("guId", inspectBean.getGuId());
                    innerMap.put("name", inspectBean.getName());
                    innerMap.put("value", inspectBean.getValue());
                    innerMap.put("unit", inspectBean.getUnit());
                    testJson.put(new JSONObject(innerMap));
                }
                object.put("testItems", testJson);
            }

            if (checkItems.size() != 0) {
                JSONArray checkJson = new JSONArray();
                for (InspectBean inspectBean : checkItems) {
                    Map<String, Object> innerMap = new HashMap<>();
                    innerMap.put("guId", inspectBean.getGuId());
                    innerMap.put("name", inspectBean.getName());
                    innerMap.put("value", inspectBean.getValue());
                    checkJson.put(new JSONObject(innerMap));
                }
                object.put("checkItems", checkJson);
            }
            String otherItem = et_check_input.getText().toString();
            if (!TextUtils.isEmpty(otherItem)) {
                object.put("otherItem", otherItem);
            }

            // Images come from photoModels, not photoPaths, so a photo whose upload has not
            // finished is not submitted.
            if (photoModels.size() > 0) {
                JSONArray photoJson = new JSONArray();
                for (FileInfoModel fileInfoModel : photoModels) {
                    String netUrl = fileInfoModel.getNetUrl();
                    photoJson.put(netUrl);
                }
                object.put("checkImages", photoJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("assistantExamination", object.toString());

        showProgress();
        DoctorApi.saveEmr(params, new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                // Passes the original intent back with RESULT_OK, so the caller receives request
                // 151 as successful.
                setResult(RESULT_OK, getIntent());
                ToastUtil.showCenterToast("提交成功");
                finish();
            }

            @Override
            @RequiresApi(api = 17)
            public void onFinish() {
                dismissProgress();
            }
        });
    }

    @Override
    public void onDeleteClick(String path, int pos) {
        // Removing by position from both lists assumes the same index in each; a photo not yet
        // uploaded has no entry in photoModels, so only an existing index is removed there.
        if (photoPaths.size() > 0) {
            photoPaths.remove(pos);
        }
        if (pos >= 0 && pos < photoModels.size()) {
            photoModels.remove(pos);
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * A single photo opens the viewer with arguments 1 and 0; otherwise it opens with 2 and the
     * tapped position over the whole list.
     */
    @Override
    public void onPhotoClick(String path, int pos) {
        if (photoPaths.size() == 1) {
            ViewBigImageActivity.launch(this, 1, 0, photoPaths);
        } else {
            ViewBigImageActivity.launch(this, 2, pos, photoPaths);
        }
    }

    @Override
    public void onAddFooterClick() {
        showPhotoSourceDialog();
    }

    /**
     * Called by the shared uploader when a batch starts; the matching dismiss happens in
     * onUploadFinished.
     */
    @Override
    public void onUploadStart() {
        showProgress();
    }

    /**
     * Appends the batch results to photoModels in the order the uploader gives them, then calls
     * reset() on the shared uploader before any later batch is queued.
     */
    @Override
    @RequiresApi(api = 17)
    public void onUploadFinished(ArrayList<FileInfoModel> uploadedFiles) {
        dismissProgress();
        photoModels.addAll(uploadedFiles);
        photoUploader.reset();
    }

    /**
     * Called by the test-item adapter; both contains and remove use InspectBean equality rather
     * than pos, and nothing happens if the bean is no longer in testItems.
     */
    @Override
    public void onDelete(InspectBean inspectBean, int pos) {
        if (testItems.contains(inspectBean)) {
            inspectBean.setValue("");
            testItems.remove(inspectBean);
            testItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Check-list counterpart of onDelete, reached through EditCheckItemAdapter.ClearListener, with
     * the same equality-based removal that ignores pos.
     */
    @Override
    public void onValueCleared(InspectBean inspectBean, int pos) {
        if (checkItems.contains(inspectBean)) {
            inspectBean.setValue("");
            checkItems.remove(inspectBean);
            checkItemAdapter.notifyDataSetChanged();
        }
    }
}
