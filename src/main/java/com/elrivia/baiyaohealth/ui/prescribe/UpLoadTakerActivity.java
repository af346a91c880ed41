/*
 * Collects a prescription for submission: up to two photos, a pharmacy and a delivery address,
 * then sends them to the server. The pharmacy list is fetched when the views are set up and feeds
 * a bottom picker. Each photo, from the album or the camera, is added to photoPaths and uploaded
 * at once, and a successful upload records its server file beside the local path. The address
 * comes back from AddAdressActivity as a serialised bean. uploadPrescription submits only when
 * every shown photo has finished uploading, and on success opens MoreInfosActivity with the
 * address, pharmacy ID and the returned prescription ID.
 */
package com.elrivia.baiyaohealth.ui.prescribe;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elrivia.baiyaohealth.ConfigStore;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.ui.addressbook.AddAdressActivity;
import com.elrivia.baiyaohealth.adapter.UploadPhotoAdapter;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.FileInfoModel;
import com.elrivia.baiyaohealth.model.MedicineShopBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.UserAddressBean;
import com.elrivia.baiyaohealth.ui.mine.MoreInfosActivity;
import com.elrivia.baiyaohealth.ui.other.ViewBigImageActivity;
import com.elrivia.baiyaohealth.util.ActionSheetDialog;
import com.elrivia.baiyaohealth.util.DialogHelper;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * UploadPhotoAdapter calls onDeleteClick and onPhotoClick on this activity when the user acts on a
 * photo in the strip.
 */
public class UpLoadTakerActivity extends BaseTitleBarActivity implements UploadPhotoAdapter.OnPhotoActionListener {

    @BindView(R.id.photo_rv)
    RecyclerView photoRv;
    @BindView(R.id.ll_shadow)
    LinearLayout llShadow;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.iv_add_taker)
    ImageView ivAddTaker;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_adderss)
    TextView tvAdderss;
    @BindView(R.id.iv_next1)
    ImageView ivNext1;
    @BindView(R.id.rl_adderss)
    RelativeLayout rlAdderss;
    @BindView(R.id.rl_select_medical)
    RelativeLayout rlSelectMedical;
    @BindView(R.id.reg_button)
    Button regButton;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.iv_local)
    ImageView ivLocal;
    @BindView(R.id.rl_adderss_detail)
    RelativeLayout rlAdderssDetail;
    @BindView(R.id.rl_infos)
    RelativeLayout rlInfos;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;

    /**
     * uploadedPaths holds the local path for each entry of uploadedFiles, which onDeleteClick uses
     * to find a photo's server record; the count check in uploadPrescription compares
     * uploadedFiles with photoPaths.
     */
    ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Set only by readAddressResult; uploadPrescription refuses to submit while it is null.
     */
    private UserAddressBean userAddress;//地址信息

    ArrayList<FileInfoModel> uploadedFiles = new ArrayList<>();
    private ArrayList<String> uploadedPaths = new ArrayList<>();

    /**
     * Set when the camera option is chosen and read back for request code 2.
     */
    private File photoFile;
    private UploadPhotoAdapter photoAdapter;
    private String className = getClass().getSimpleName();
    /**
     * False until the first tap on rl_upload, which shows a guide dialog before the photo chooser;
     * later taps open the chooser directly.
     */
    boolean photoAdded = false;
    /**
     * Used both as the request code for the address screen and as the result code it must return.
     */
    private int cropRequestCode = 1000;
    private OptionsPickerView shopPicker;
    /**
     * Set only when the shop picker's finish button is tapped.
     */
    private MedicineShopBean selectedShop;

    @Override
    protected int getLayoutId() {
        return R.layout.up_load_taker_layout;
    }

    @Override
    protected void setupViews() {
        //先加载下药店信息
        loadShops();
    }

    /**
     * Filled by loadShops; the picker wheel shows this list, so wheel index i is shops.get(i).
     */
    private List<MedicineShopBean> shops = new ArrayList<>();

    private void loadShops() {
        // A non-empty result is appended and the picker is built but not shown; an empty or null
        // result leaves shops empty, so the next shop tap fetches again.
        DoctorApi.queryPharmacy("", new ApiCallback<MyResponse<List<MedicineShopBean>>>() {

            @Override
            public void onSuccess(Response<MyResponse<List<MedicineShopBean>>> response) {
                List<MedicineShopBean> shopBeans = response.body().data;

                if (shopBeans == null || shopBeans.size() <= 0) {
                    return;
                }
                shops.addAll(shopBeans);
                showShopPicker();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    @Override
    protected void initView() {
        setTitle(R.string.upload_taker);
        getRightText().setText("历史");
        //初始化选择图片的adapter
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoRv.setLayoutManager(manager);
        // photoPaths is handed to the adapter, and every later change to it is followed by a
        // notify call so the strip redraws.
        photoAdapter = new UploadPhotoAdapter(photoPaths, this, this);
        photoRv.setAdapter(photoAdapter);

    }

    @Override
    public void onRightTextViewClick(View v) {
        super.onRightTextViewClick(v);
        // Opens the history screen with true as its flag.
        HistoryTakerActivity.start(this, true);
    }

    @OnClick({R.id.iv_add_taker, R.id.rl_upload, R.id.reg_button, R.id.rl_select_medical, R.id.rl_adderss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_taker:
                //添加处方
                showPhotoChooser();
                break;
            case R.id.rl_select_medical:
                //选择药店
                if (shops.size() > 0) {
                    shopPicker.show();
                } else {
                    showProgressMessage("获取药店信息...");
                    loadShops();
                }
                break;
            case R.id.rl_upload:
                if (photoAdded) {
                    //添加图片
                    if (photoPaths.size() > 1) {
                        return;
                    }
                    showPhotoChooser();
                } else {
                    //先调转添加图片
                    DialogHelper.getInstance().showViewPagerDialog(this, new DialogHelper.ChoiceCallback() {
                        @Override
                        public void onConfirm() {
                            showPhotoChooser();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
                // Set whether the guide dialog was confirmed or cancelled, so the guide appears
                // only once per screen.
                photoAdded = true;

                break;
            case R.id.reg_button:
                uploadPrescription();
                break;
            case R.id.rl_adderss:
                //收货地址
                startActivityForResult(new Intent(this, AddAdressActivity.class), cropRequestCode);
                break;
        }
    }

    /**
     * Checks run in order shop, address, photos; a count mismatch means some photo's upload failed
     * or has not returned yet, e.g. two photos shown but one FileInfoModel recorded.
     */
    private void uploadPrescription() {
        if (selectedShop == null) {
            showToast("请添加药店");
            return;
        }
        if (userAddress == null) {
            showToast("请添加收货地址");
            return;
        }
        if (uploadedFiles.size() == 0) {
            showToast("请上传处方图片");
            return;
        } else if (uploadedFiles.size() != photoPaths.size()) {
            showToast("上传处方图片失败");
            return;
        }
        showProgressMessage("上传信息中...");
        Map<String, String> params = new HashMap<>();
        StringBuilder fileSb = new StringBuilder();
        // Joins the file IDs with commas and no trailing comma; IDs 11 and 12 give "11,12".
        for (int i = 0; i < uploadedFiles.size(); i++) {
            FileInfoModel fileInfoModel = uploadedFiles.get(i);
            if (i == uploadedFiles.size() - 1) {
                fileSb.append(fileInfoModel.getFileid());
            } else {
                fileSb.append(fileInfoModel.getFileid()).append(",");
            }
        }
        params.put("addressId", userAddress.getGuid() + "");
        params.put("images", fileSb.toString());
        final int pharmacyId = selectedShop.getPharmacyId();
        params.put("pharmacyInfoId", pharmacyId + "");

        // The local photo paths travel with the address bean to MoreInfosActivity.
        userAddress.setmPhotoList(photoPaths);
        DoctorApi.saveFirstPrescription(params, new ApiCallback<MyResponse<EmptyModel>>() {

            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                // Only a success code of 1000 moves on; any other response just hides the progress
                // message in onFinish.
                if (response.body().success == 1000) {
                    //上传成功
                    int prescriptionBaseId = response.body().prescriptionBaseId;
                    MoreInfosActivity.start(UpLoadTakerActivity.this, userAddress, pharmacyId, prescriptionBaseId);
                }
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    /**
     * Each photo is uploaded as soon as it is added; the progress message shows until the call
     * finishes.
     */
    private void uploadPhoto(final String path) {
        showProgressMessage("上传处方图片中...");
        DoctorApi.uploadFile(path, new ApiCallback<MyResponse<FileInfoModel>>() {

            @Override
            public void onSuccess(Response<MyResponse<FileInfoModel>> response) {
                FileInfoModel fileInfoModel = response.body().data;
                // A photo deleted before its upload returned is no longer in photoPaths, so its
                // result is dropped and uploadedFiles keeps matching the visible photos.
                if (fileInfoModel != null && photoPaths.contains(path)) {

                    uploadedFiles.add(fileInfoModel);
                    uploadedPaths.add(path);
                }
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    /**
     * The chosen option starts another activity whose result arrives in onActivityResult: request
     * code 3 for the album, 2 for the camera.
     */
    private void showPhotoChooser() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this)
                .buildDialog();
        actionSheetDialog.setCancelable(true);
        actionSheetDialog.setCanceledOnTouchOutside(true);
        actionSheetDialog.addItem(getString(R.string
                        .local_upload),
                ActionSheetDialog.SheetItemColor.BLACK,
                new ActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        // 相册选图，结果按 requestCode 3 读取 data.getData()
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 3);
                    }
                });

        actionSheetDialog.addItem(getString(R.string.camare_upload),
                ActionSheetDialog.SheetItemColor.BLACK,
                new ActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        // 拍照存到 photoFile，结果按 requestCode 2 读取
                        photoFile = new File(ConfigStore.userImageDir, System.currentTimeMillis() + ".jpg");
                        photoFile.getParentFile().mkdirs();
                        // The authority must match the FileProvider declared with the package name
                        // plus ".FileProvider", and the write grant lets the camera app save to
                        // that URI.
                        Uri uri = FileProvider.getUriForFile(UpLoadTakerActivity.this, getPackageName() + ".FileProvider", photoFile);
                        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 2);
                    }
                });
        actionSheetDialog.show();
    }

    /**
     * Turns a picked image URI into a file path, adds it to the strip and uploads it.
     */
    protected void addPhotoFromUri(Uri uri) {
        String photoPath = null;

        String[] proj = {MediaStore.Images.Media.DATA};
        //好像是android多媒体数据库的封装接口，具体的看Android文档
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            //按我个人理解 这个是获得用户选择的图片的索引值
            int column_index = cursor
                    .getColumnIndex(MediaStore.Images.Media.DATA);
            //将光标移至开头 ，这个很重要，不小心很容易引起越界
            if (column_index >= 0 && cursor.moveToFirst()) {
                //最后根据索引值获取图片路径
                photoPath = cursor.getString(column_index);
            }
            cursor.close();
            // A path that is null, or the text "null", is reported as not found and nothing is
            // added.
            if (photoPath == null || photoPath.equals("null")) {
                showToast("找不到对应图片");
            } else {
                photoPaths.add(photoPath);
                photoAdapter.notifyDataSetChanged();
                uploadPhoto(photoPath);
            }

        } else {
            // With no cursor the URI's own path is taken as a file path, and it is used only if
            // that file exists.
            File file = new File(uri.getPath());
            if (file.exists()) {
                photoPath = uri.getPath();
                photoPaths.add(photoPath);
                photoAdapter.notifyDataSetChanged();
                uploadPhoto(photoPath);
            } else
                showToast("找不到对应图片");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked here; a photo is added only if the capture file exists.
        if (requestCode == 2) {
            if (photoFile != null && photoFile.exists()) {
                String photoPath = photoFile.getAbsolutePath();
                photoPaths.add(photoPath);
                photoAdapter.notifyDataSetChanged();
                uploadPhoto(photoPath);

            }

        } else if (requestCode == 3) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null)
                    addPhotoFromUri(uri);
            }

        } else if (requestCode == cropRequestCode && resultCode == cropRequestCode) {
            //地址管理
            readAddressResult(data);
        }

        // Runs after every result, so the strip becomes visible as soon as one photo exists, and
        // the add button is hidden once there are two.
        if (photoPaths.size() > 0) {
            onAddFooterClick();
            if (photoPaths.size() > 1) {
                //隐藏添加按钮
                ivAddTaker.setVisibility(View.GONE);
            }
        }

    }

    private void readAddressResult(Intent data) {
        if (data != null) {
            // The address screen returns the bean under the "bean" extra; the address section is
            // shown only when it is present.
            userAddress = (UserAddressBean) data.getSerializableExtra("bean");
            if (userAddress != null) {
                //有效数据
                rlAdderssDetail.setVisibility(View.VISIBLE);
                tvPhone.setText(userAddress.getMobile());
                tvName.setText(userAddress.getUserName());
                tvAdderss.setText(userAddress.getAddressDetail());
            }
        }
    }

    /**
     * 添加图片
     */
    public void onAddFooterClick() {
        // Makes the photo strip visible and redraws it.
        llPhoto.setVisibility(View.VISIBLE);
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteClick(String photoPath, int position) {
        // Removes the photo and, if its upload has finished, the server record for that path.
        String removedPath = photoPaths.remove(position);
        // indexOf finds the first entry with the same path; a photo whose upload has not returned
        // has no entry, so only the local path is removed.
        int uploadedIndex = uploadedPaths.indexOf(removedPath);
        if (uploadedIndex >= 0) {
            uploadedPaths.remove(uploadedIndex);
            uploadedFiles.remove(uploadedIndex);
        }
        photoAdapter.notifyItemRemoved(position);

        // With no photos the strip hides, with two the add button stays hidden, and with exactly
        // one it shows again so a second photo can be added.
        if (photoPaths.size() == 0) {
            llPhoto.setVisibility(View.GONE);
        } else if (photoPaths.size() > 1) {
            //隐藏添加按钮
            ivAddTaker.setVisibility(View.GONE);
        } else {
            ivAddTaker.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPhotoClick(String photoPath, int position) {
        // A single photo opens the viewer with 1 and index 0; otherwise with 2 and the tapped
        // position.
        if (photoPaths.size() == 1) {
            ViewBigImageActivity.start(this, 1, 0, photoPaths);
        } else {
            ViewBigImageActivity.start(this, 2, position, photoPaths);
        }
    }

    private void showShopPicker() {
        OnOptionsSelectListener listener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                // i is the wheel index, which matches the position in shops.
                selectedShop = shops.get(i);
                String pharmacyName = selectedShop.getPharmacyName();
                shopName.setText(pharmacyName);
                tvShopAddress.setText(selectedShop.getAddress());
            }
        };

        CustomListener layoutResListener = new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shopPicker.returnData();
                        shopPicker.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shopPicker.dismiss();
                    }
                });
            }
        };

        // Built again on each successful loadShops; the finish and cancel buttons read this field.
        shopPicker = new OptionsPickerBuilder(this, listener)
                .setLayoutRes(R.layout.pickerview_custom_options, layoutResListener)
                .isDialog(true)
                .setContentTextSize(18)
                .build();

        Dialog mDialog = shopPicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            shopPicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                //宽度与屏幕一致
                Display defaultDisplay = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
                attributes.width = defaultDisplay.getWidth();
                dialogWindow.setAttributes(attributes);
            }
        }

        // The wheel takes the pharmacy beans directly, in the order of shops.
        shopPicker.setPicker(shops);
    }


}
