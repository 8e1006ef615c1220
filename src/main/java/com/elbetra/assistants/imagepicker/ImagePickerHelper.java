/*
 * Static entry points that each request camera and storage permission and open the image picker
 * only after the grant, using a fixed configuration, then relay the picked items to the caller's
 * listener. The methods differ only in accepted MIME types, selection count and mode, video
 * duration limits, and preview or camera options. The crop variant hands off to CropPickCallback,
 * which chains a pick, a crop and a path list back to an OnPathsPickedListener. A null activity, a
 * denied permission and an empty pick all end silently, while a picker failure shows a toast.
 */
package com.elbetra.assistants.imagepicker;

import android.app.Activity;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.style.WeChatPresenter;
import com.elbetra.assistants.util.PermissionHelper;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.ToastUtils;
import com.ypx.imageselect.ImagePicker;
import com.ypx.imageselect.bean.ImageItem;
import com.ypx.imageselect.bean.MimeType;
import com.ypx.imageselect.bean.PickerError;
import com.ypx.imageselect.data.OnImagePickCompleteListener2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import permission.PermissionCallback;

/**
 * 图片、视频选择工具类
 * 封装了权限请求、图片选择器配置等通用逻辑
 */
public class ImagePickerHelper {
    
    /**
     * 选择多张图片
     * @param activity 当前Activity
     * @param maxCount 最大选择数量
     * @param listener 选择完成回调
     */
    public static void pickImages(Activity activity, int maxCount, OnImagesPickedListener listener) {
        // A null activity returns at once without calling the listener, because the activity is
        // passed to both the permission request and the picker.
        if (activity == null) return;
        
        // The picker is configured and opened only inside onGranted, so it never opens unless the
        // permission request reports a grant.
        PermissionHelper.requestCameraAndStorage(activity, new PermissionCallback() {
            // Denial is ignored: no toast appears and the listener is not called, so the caller
            // gets no signal.
            @Override
            public void onDenied(String[] deniedPermissions) {}

            @Override
            public void onGranted(String[] permissions) {
                // This is a HashSet, so the order of adds has no effect. These four image types
                // form the filter passed to mimeTypes.
                Set<MimeType> set = new HashSet<>();
                set.add(MimeType.JPEG);
                set.add(MimeType.PNG);
                set.add(MimeType.JPG);
                set.add(MimeType.GIF);

                // The count comes from maxCount with multi-select mode 1. GIF is accepted here,
                // and image-or-video type is limited to one kind.
                ImagePicker.withMulti(new WeChatPresenter(0))
                        .setMaxCount(maxCount)  // 最大选择个数
                        .setColumnCount(4)  // 设置每行显示的图片数量
                        .setOriginal(false)//通知外面，是否选择的是原图
                        .mimeTypes(set)  // 过滤选择图片类型
                        .setSelectMode(1)  // 多选模式
                        .setDefaultOriginal(true)     // 默认原图选项
                        .setPreviewVideo(false) // 是否预览视频item
                        .showCamera(true)    // 是否显示拍照
                        .setPreview(true)   // 开启预览功能
                        .setVideoSinglePick(false)// 是否单一化视频选择（不可多选）
                        .setSinglePickWithAutoComplete(true)  // 单选时自动完成选择
                        .setSinglePickImageOrVideoType(true) // 图片和视频只能选择一种类型
                        .setLastImageList(null) // 不回显上一次选择的图片
                        .setShieldList(null)   //默认展示全部图片
                        // 若想全部展示无需设置此方法
                        .pick(activity, new OnImagePickCompleteListener2() {
                            // The items list from the library is passed to the listener as the
                            // same reference, without being rebuilt.
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                // A null or empty list is dropped without calling the listener, so
                                // the listener only ever receives a list with at least one item.
                                if (items!=null && items.size()>0){
                                    if(listener != null) {
                                        listener.onImagesPicked(items);
                                    }
                                }
                            }

                            @Override
                            public void onPickFailed(PickerError error) {
                                // A failure is reported only as a toast with the picker's error
                                // message appended, and the listener is not told.
                                ToastUtils.showToast(MyApp.getAppContext(),"本地资源选择失败，"+error.getMessage());
                            }
                        });
            }
        });
    }
    
    /**
     * 选择图片和视频
     * @param activity 当前Activity
     * @param maxCount 最大选择数量
     * @param listener 选择完成回调
     */
    public static void pickImagesAndVideos(Activity activity, int maxCount, OnImagesPickedListener listener) {
        if (activity == null) return;
        
        // This uses the same permission gate as pickImages, and the grant handler below differs
        // only in its MIME set and builder options.
        PermissionHelper.requestCameraAndStorage(activity, new PermissionCallback() {
            @Override
            public void onDenied(String[] deniedPermissions) {}

            @Override
            public void onGranted(String[] permissions) {
                // Images and videos together: two image types and three video types, with
                // presenter argument 2.
                Set<MimeType> set = new HashSet<>();
                set.add(MimeType.JPEG);
                set.add(MimeType.PNG);
                set.add(MimeType.MP4);
                set.add(MimeType.MPEG);
                set.add(MimeType.THREEGPP);

                // setSinglePickImageOrVideoType(false) lets one selection mix images and videos,
                // unlike pickImages and pickVideos. The duration bounds are the same pair used in
                // pickVideos, while pickSingleVideo uses a smaller maximum.
                ImagePicker.withMulti(new WeChatPresenter(2))
                        .setMaxCount(maxCount)  // 最大选择个数
                        .setColumnCount(4)  // 设置每行显示的图片数量
                        .setOriginal(false)//通知外面，是否选择的是原图
                        .mimeTypes(set)  // 过滤选择图片类型
                        .setSelectMode(1)  // 多选模式
                        .setDefaultOriginal(true)     // 默认原图选项
                        .setPreviewVideo(true) // 是否预览视频item
                        .showCamera(true)    // 是否显示拍照
                        .setPreview(true)   // 开启预览功能
                        .setVideoSinglePick(false)// 是否单一化视频选择（不可多选）
                        .setSinglePickWithAutoComplete(true)  // 单选时自动完成选择
                        .setSinglePickImageOrVideoType(false) // 图片和视频可同时选择
                        .setMaxVideoDuration(12000000L) //设置最大视频时长
                        .setMinVideoDuration(1*1000)//设置最小视频时长
                        .setLastImageList(null) // 不回显上一次选择的图片
                        .setShieldList(null)   //默认展示全部图片
                        // 若想全部展示无需设置此方法
                        .pick(activity,new OnImagePickCompleteListener2() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                if (items!=null && items.size()>0){
                                    if(listener != null) {
                                        listener.onImagesPicked(items);
                                        // This logs only the first item's path and runs after the
                                        // listener, so a listener that throws skips the log.
                                        LogUtil.logInfo("BS__path"+items.get(0).getPath());
                                    }
                                }
                            }

                            @Override
                            public void onPickFailed(PickerError error) {
                                ToastUtils.showToast(MyApp.getAppContext(),"本地资源选择失败，"+error.getMessage());
                            }
                        });
            }
        });
    }
    
    /**
     * 选择多个视频
     * @param activity 当前Activity
     * @param maxCount 最大选择数量
     * @param listener 选择完成回调
     */
    public static void pickVideos(Activity activity, int maxCount, OnImagesPickedListener listener) {
        if (activity == null) return;
        
        PermissionHelper.requestCameraAndStorage(activity, new PermissionCallback() {
            @Override
            public void onDenied(String[] deniedPermissions) {}

            @Override
            public void onGranted(String[] permissions) {
                // Video-only filter: MP4, MPEG and 3GPP, with presenter argument 1 and no image
                // types.
                Set<MimeType> set = new HashSet<>();
                set.add(MimeType.MP4);
                set.add(MimeType.MPEG);
                set.add(MimeType.THREEGPP);

                // The duration bounds are identical to pickImagesAndVideos. What differs is the
                // MIME set, the presenter argument and setSinglePickImageOrVideoType(true).
                ImagePicker.withMulti(new WeChatPresenter(1))
                        .setMaxCount(maxCount)  // 最大选择个数
                        .setColumnCount(4)  // 设置每行显示的图片数量
                        .setOriginal(false)//通知外面，是否选择的是原图
                        .mimeTypes(set)  // 过滤选择图片类型
                        .setSelectMode(1)  // 多选模式
                        .setDefaultOriginal(true)     // 默认原图选项
                        .setPreviewVideo(true) // 是否预览视频item
                        .showCamera(true)    // 是否显示拍照
                        .setPreview(true)   // 开启预览功能
                        .setVideoSinglePick(false)// 是否单一化视频选择（不可多选）
                        .setSinglePickWithAutoComplete(true)  // 单选时自动完成选择
                        .setMaxVideoDuration(12000000L) //设置最大视频时长
                        .setMinVideoDuration(1*1000)//设置最小视频时长
                        .setSinglePickImageOrVideoType(true) // 图片和视频只能选择一种类型
                        .setLastImageList(null) // 不回显上一次选择的图片
                        .setShieldList(null)   //默认展示全部图片
                        // 若想全部展示无需设置此方法
                        .pick(activity,new OnImagePickCompleteListener2() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                // As in the other methods, a null or empty result skips the
                                // listener.
                                if (items!=null && items.size()>0){
                                    if(listener != null) {
                                        listener.onImagesPicked(items);
                                    }
                                }
                            }

                            @Override
                            public void onPickFailed(PickerError error) {
                                ToastUtils.showToast(MyApp.getAppContext(),"本地资源选择失败，"+error.getMessage());
                            }
                        });
            }
        });
    }
    
    /**
     * 选择单张图片（带回调）
     * @param activity 当前Activity
     * @param listener 选择完成回调
     */
    public static void pickSingleImage(Activity activity, OnImagesPickedListener listener) {
        if (activity == null) return;
        
        PermissionHelper.requestCameraAndStorage(activity, new PermissionCallback() {
            @Override
            public void onDenied(String[] deniedPermissions) {}

            @Override
            public void onGranted(String[] permissions) {
                // JPEG and PNG only, the same filter the crop flow uses.
                Set<MimeType> set = new HashSet<>();
                set.add(MimeType.JPEG);
                set.add(MimeType.PNG);

                // Single pick with max count 1, preview off and three columns. Together with the
                // non-empty check below, the listener gets a list with at least one item.
                ImagePicker.withMulti(new WeChatPresenter(0))
                        .setMaxCount(1)  // 最大选择个数为1
                        .setColumnCount(3)  // 设置每行显示的图片数量
                        .setOriginal(false)//通知外面，是否选择的是原图
                        .mimeTypes(set)  // 过滤选择图片类型
                        .setSelectMode(0)  // 单选模式
                        .setDefaultOriginal(true)     // 默认原图选项
                        .setPreviewVideo(false) // 是否预览视频item
                        .showCamera(true)    // 是否显示拍照
                        .setPreview(false)   // 关闭预览功能
                        .setVideoSinglePick(false)// 是否单一化视频选择（不可多选）
                        .setSinglePickWithAutoComplete(true)  // 单选时自动完成选择
                        .setSinglePickImageOrVideoType(false) // 图片和视频可同时选择
                        .setLastImageList(null) // 不回显上一次选择的图片
                        .setShieldList(null)   //默认展示全部图片
                        // 若想全部展示无需设置此方法
                        .pick(activity, new OnImagePickCompleteListener2() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                if (items!=null && items.size()>0){
                                    if(listener != null) {
                                        listener.onImagesPicked(items);
                                    }
                                }
                            }

                            @Override
                            public void onPickFailed(PickerError error) {
                                ToastUtils.showToast(MyApp.getAppContext(),"本地资源选择失败，"+error.getMessage());
                            }
                        });
            }
        });
    }
    
    /**
     * 选择单张图片并裁剪
     * @param activity 当前Activity
     * @param outputRatioX 裁剪输出比例X
     * @param outputRatioY 裁剪输出比例Y
     * @param listener 选择完成回调
     */
    public static void pickAndCropImage(Activity activity, int outputRatioX, int outputRatioY, OnPathsPickedListener listener) {
        // Unlike the other methods, the grant handler is the named class CropPickCallback, which
        // carries the activity, ratio and listener through the pick and crop steps.
        if (activity == null) return;

        // The listener here receives file paths rather than ImageItem objects: the cropped file's
        // URL when set, otherwise the original path.
        PermissionHelper.requestCameraAndStorage(activity, new CropPickCallback(activity, outputRatioX, outputRatioY, listener));
    }
    
    /**
     * 选择单张 .jpeg 格式图片（带回调）
     * @param activity 当前Activity
     * @param listener 选择完成回调
     */
    public static void pickSingleJpegImage(Activity activity, OnImagesPickedListener listener) {
        if (activity == null) return;
        
        PermissionHelper.requestCameraAndStorage(activity, new PermissionCallback() {
            @Override
            public void onDenied(String[] deniedPermissions) {}

            @Override
            public void onGranted(String[] permissions) {
                // The filter holds JPEG alone; JPG, which pickImages adds separately, is not
                // included.
                Set<MimeType> set = new HashSet<>();
                set.add(MimeType.JPEG);

                // This matches pickSingleImage except that camera capture is hidden, preview is on
                // and four columns are used, so only existing JPEG files are offered.
                ImagePicker.withMulti(new WeChatPresenter(0))
                        .setMaxCount(1)  // 最大选择个数为1
                        .setColumnCount(4)  // 设置每行显示的图片数量
                        .setOriginal(false)//通知外面，是否选择的是原图
                        .mimeTypes(set)  // 过滤选择图片类型
                        .setSelectMode(0)  // 单选模式
                        .setDefaultOriginal(true)     // 默认原图选项
                        .setPreviewVideo(false) // 是否预览视频item
                        .showCamera(false)    // 是否显示拍照
                        .setPreview(true)   // 开启预览功能
                        .setVideoSinglePick(false)// 是否单一化视频选择（不可多选）
                        .setSinglePickWithAutoComplete(true)  // 单选时自动完成选择
                        .setSinglePickImageOrVideoType(false) // 图片和视频可同时选择
                        .setLastImageList(null) // 不回显上一次选择的图片
                        .setShieldList(null)   //默认展示全部图片
                        // 若想全部展示无需设置此方法
                        .pick(activity, new OnImagePickCompleteListener2() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                if (items!=null && items.size()>0){
                                    if(listener != null) {
                                        listener.onImagesPicked(items);
                                    }
                                }
                            }

                            @Override
                            public void onPickFailed(PickerError error) {
                                ToastUtils.showToast(MyApp.getAppContext(),"本地资源选择失败，"+error.getMessage());
                            }
                        });
            }
        });
    }

    /**
     * 选择单视频
     * @param activity 当前Activity
     * @param maxCount 最大选择数量
     * @param listener 选择完成回调
     */
    public static void pickSingleVideo(Activity activity, int maxCount, OnImagesPickedListener listener) {
        if (activity == null) return;

        PermissionHelper.requestCameraAndStorage(activity, new PermissionCallback() {
            @Override
            public void onDenied(String[] deniedPermissions) {}

            @Override
            public void onGranted(String[] permissions) {
                // MP4 only, a narrower set than pickVideos.
                Set<MimeType> set = new HashSet<>();
                set.add(MimeType.MP4);

                // maxCount goes unchanged to setMaxCount while select mode is 0. The maximum
                // duration 2*60*1000 evaluates to 120000, in the same unit as the 1*1000 = 1000
                // minimum.
                ImagePicker.withMulti(new WeChatPresenter(1))
                        .setMaxCount(maxCount)  // 最大选择个数
                        .setColumnCount(4)  // 设置每行显示的图片数量
                        .setOriginal(false)//通知外面，是否选择的是原图
                        .mimeTypes(set)  // 过滤选择图片类型
                        .setSelectMode(0)  // 单选模式
                        .setDefaultOriginal(true)     // 默认原图选项
                        .setPreviewVideo(true) // 是否预览视频item
                        .showCamera(true)    // 是否显示拍照
                        .setPreview(true)   // 开启预览功能
                        .setVideoSinglePick(false)// 是否单一化视频选择（不可多选）
                        .setSinglePickWithAutoComplete(true)  // 单选时自动完成选择
                        .setSinglePickImageOrVideoType(false) // 图片和视频可同时选择
                        .setMaxVideoDuration(2*60*1000L) //设置最大视频时长
                        .setMinVideoDuration(1*1000)//设置最小视频时长
                        .setLastImageList(null) // 不回显上一次选择的图片
                        .setShieldList(null)   //默认展示全部图片
                        // 若想全部展示无需设置此方法
                        .pick(activity,new OnImagePickCompleteListener2() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                if (items!=null && items.size()>0){
                                    if(listener != null) {
                                        listener.onImagesPicked(items);
                                    }
                                }
                            }

                            @Override
                            public void onPickFailed(PickerError error) {
                                ToastUtils.showToast(MyApp.getAppContext(),"本地资源选择失败，"+error.getMessage());
                            }
                        });
            }
        });
    }

    /**
     * 选择图片时的回调接口
     */
    public interface OnImagesPickedListener {
        /**
         * Receives the picker's ImageItem list as is, and is only called with a non-empty list.
         */
        void onImagesPicked(ArrayList<ImageItem> imageItems);
    }
    
    /**
     * 图片路径的回调接口
     */
    public interface OnPathsPickedListener {
        /**
         * Called by CropCompleteListener with a one-element list: the cropped path, or the
         * original path when no crop URL is set.
         */
        void onPathsPicked(ArrayList<String> paths);
    }
}
