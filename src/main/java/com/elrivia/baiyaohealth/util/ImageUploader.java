/*
 * Uploads a batch of image paths one at a time through a singleton that keeps the queue, the
 * results and a cursor between calls. Each request's onFinish starts the next, so uploads run
 * strictly in sequence. When the cursor passes the end, the listener gets a copy of the successful
 * results. Results build up across batches until reset, and paths added after a batch has finished
 * are picked up by the next startUpload from where the cursor stopped.
 */
package com.elrivia.baiyaohealth.util;

import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.model.FileInfoModel;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 批量上传图片：把待传路径放进队列，startUpload 依次调用 /common/upload（一次一张，结果顺序与路径一致），
 * 全部结束后回调 onUploadFinished；调用方处理完后 reset 开始下一批。失败的图片不在结果中（ApiCallback 已提示）。
 */
public class ImageUploader {

    public interface UploadListener {
        void onUploadStart();

        void onUploadFinished(ArrayList<FileInfoModel> files);
    }

    private static final ImageUploader INSTANCE = new ImageUploader();

    private final List<String> imagePaths = new ArrayList<>();
    private final ArrayList<FileInfoModel> uploaded = new ArrayList<>();
    private UploadListener listener;
    /**
     * Index of the next path to upload; only reset sets it back to zero.
     */
    private int next;

    public static ImageUploader getInstance() {
        return INSTANCE;
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    public void addImagePath(String path) {
        imagePaths.add(path);
    }

    /** 待上传队列本身，调用方可直接 addAll */
    public List<String> getImagePaths() {
        return imagePaths;
    }

    /** 队列里没有未上传的图片（如取消了拍照）时什么也不做 */
    public void startUpload() {
        if (next >= imagePaths.size()) {
            return;
        }
        listener.onUploadStart();
        uploadNext();
    }

    private void uploadNext() {
        if (next >= imagePaths.size()) {
            // The listener gets a copy, so a later reset that clears uploaded leaves the
            // listener's list intact.
            listener.onUploadFinished(new ArrayList<>(uploaded));
            return;
        }
        String path = imagePaths.get(next++);
        // DoctorApi.uploadFile 对不存在的文件不发请求也不回调，这里直接跳过
        if (!new File(path).exists()) {
            // A missing file moves the cursor on without sending a request, so it simply has no
            // entry in the results.
            uploadNext();
            return;
        }
        DoctorApi.uploadFile(path, new ApiCallback<MyResponse<FileInfoModel>>() {
            @Override
            public void onSuccess(Response<MyResponse<FileInfoModel>> response) {
                uploaded.add(response.body().data);
            }

            @Override
            public void onFinish() {
                // Continuing from onFinish rather than onSuccess means a failed upload is left out
                // of the results while the remaining paths are still sent.
                uploadNext();
            }
        });
    }

    public void reset() {
        imagePaths.clear();
        uploaded.clear();
        next = 0;
    }
}
