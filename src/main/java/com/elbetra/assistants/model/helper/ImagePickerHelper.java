/*
 * Opens the ImagePicker album in several fixed setups and hands what the user picks to one of
 * three callback interfaces. Each method returns at once on a null activity. It builds the picker
 * only inside the callback passed to HomeModel.checkLoginOrCameraPermission, so the album opens
 * only if that check calls it. The multi-select and list variants pass the whole non-empty list.
 * The avatar variant and the single-choice selectSingle variant can feed the first picked path
 * into ImagePicker.crop before answering with a path or an ImageItem. Pick failures are ignored,
 * and detroy forwards to PickerActivityCallBack.onDestroy.
 */
package com.elbetra.assistants.model.helper;

import android.app.Activity;
import android.graphics.Color;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.style.WeChatPresenter;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.utils.LogUtils;
import com.ypx.imageselect.ImagePicker;
import com.ypx.imageselect.bean.ImageItem;
import com.ypx.imageselect.bean.MimeType;
import com.ypx.imageselect.bean.PickerError;
import com.ypx.imageselect.bean.selectconfig.CropConfig;
import com.ypx.imageselect.data.OnImagePickCompleteListener;
import com.ypx.imageselect.data.OnImagePickCompleteListener2;
import com.ypx.imageselect.data.PickerActivityCallBack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ImagePickerHelper {


    /**
     * 多选 图片 视频 弹窗
     */
    public static void selectMulti(Activity act, int maxSelectNum, OnAlbumResultListener mListener) {
        // A null activity ends the call silently; the listener is never called.
        if (act == null) {
            return;
        }
        // Exceptions thrown during this call are printed and swallowed; selectSingleAlbum and the
        // methods after it have no such guard.
        try {
            HomeModel.checkLoginOrCameraPermission(act, () -> {
                // Allows every mime type, images and videos, and copies it into a new HashSet
                // before passing it on.
                Set<MimeType> mimeTypes = new HashSet<>(MimeType.ofAll());

                // The multi-select pickers pass 2 to WeChatPresenter and the single-select ones
                // pass 0; up to maxSelectNum items in a 4-column grid, with the camera entry
                // shown.
                ImagePicker.withMulti(new WeChatPresenter(2))
                        .setMaxCount(maxSelectNum)
                        .setColumnCount(4)
                        .setOriginal(false)
                        .mimeTypes(mimeTypes)
                        .setSelectMode(1)
                        .setDefaultOriginal(true)
                        .showCamera(true)
                        .setPreview(true)
                        .setVideoSinglePick(false)
                        .setSinglePickWithAutoComplete(true)
                        .setSinglePickImageOrVideoType(false)
                        .setLastImageList(null)
                        .setShieldList(null)
                        .pick(act, new OnImagePickCompleteListener2() {
                            // Pick failures are dropped without telling the listener, so a caller
                            // gets no callback at all in that case.
                            @Override
                            public void onPickFailed(PickerError error) {
                            }

                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                // A null or empty result also skips the listener; it is only
                                // called with at least one item.
                                if (items != null && items.size() > 0) {
                                    if (mListener != null) {
                                        mListener.result(items);
                                        // Logging runs only when a listener exists and after it
                                        // has been called, and it logs just the first item's path.
                                        LogUtils.i("BS__path" + items.get(0).getPath());
                                    }
                                }
                            }
                        });

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 多选图片弹窗
     */
    public static void selectImage(Activity act, int maxSelectNum, OnAlbumResultListener mListener) {
        if (act == null) {
            return;
        }
        try {
            HomeModel.checkLoginOrCameraPermission(act, () -> {
                // Same setup as selectMulti, but limited to image types and with the camera entry
                // hidden.
                Set<MimeType> mimeTypes = new HashSet<>(MimeType.ofImage());
                ImagePicker.withMulti(new WeChatPresenter(2))
                        .setMaxCount(maxSelectNum)
                        .setColumnCount(4)
                        .setOriginal(false)
                        .mimeTypes(mimeTypes)
                        .setSelectMode(1)
                        .setDefaultOriginal(true)
                        .showCamera(false)
                        .setPreview(true)
                        .setVideoSinglePick(false)
                        .setSinglePickWithAutoComplete(true)
                        .setSinglePickImageOrVideoType(false)
                        .setLastImageList(null)
                        .setShieldList(null)
                        .pick(act, new OnImagePickCompleteListener2() {
                            @Override
                            public void onPickFailed(PickerError error) {
                            }

                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                if (items != null && items.size() > 0) {
                                    if (mListener != null) {
                                        mListener.result(items);
                                        LogUtils.i("BS__path" + items.get(0).getPath());
                                    }
                                }
                            }
                        });

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 单选图片弹窗
     */
    public static void selectSingleAlbum(Activity act, OnAlbumResultListener mListener) {
        if (act == null) {
            return;
        }
        HomeModel.checkLoginOrCameraPermission(act, () -> {
            Set<MimeType> mimeTypes = new HashSet<>(MimeType.ofImage1());

            // Single pick: max count 1, select mode 0, 3 columns, no preview, camera shown; the
            // listener still receives a list, holding one item.
            ImagePicker.withMulti(new WeChatPresenter(0))
                    .setMaxCount(1)
                    .setColumnCount(3)
                    .setOriginal(false)
                    .mimeTypes(mimeTypes)
                    .setSelectMode(0)
                    .setDefaultOriginal(true)
                    .setPreviewVideo(false)
                    .showCamera(true)
                    .setPreview(false)
                    .setVideoSinglePick(false)
                    .setSinglePickWithAutoComplete(true)
                    .setSinglePickImageOrVideoType(false)
                    .setLastImageList(null)
                    .setShieldList(null)
                    .pick(act, new OnImagePickCompleteListener2() {
                        @Override
                        public void onPickFailed(PickerError error) {
                        }

                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                            if (items != null && items.size() > 0) {
                                if (mListener != null) {
                                    mListener.result(items);
                                }

                            }
                        }
                    });

        });
    }


    /**
     * 单选图片视频弹窗
     *
     * @param mimeTypeSet {@link MimeType}
     */
    public static void selectSingle(Activity act, Set<MimeType> mimeTypeSet, OnAlbumResultListener mListener) {
        if (act == null) {
            return;
        }
        HomeModel.checkLoginOrCameraPermission(act, () -> {
            // The caller's mime set is passed on directly, not copied, so it decides whether
            // images, videos or both can be picked.
            ImagePicker.withMulti(new WeChatPresenter(0))
                    .setMaxCount(1)
                    .setColumnCount(3)
                    .setOriginal(false)
                    .mimeTypes(mimeTypeSet)
                    .setSelectMode(0)
                    .setDefaultOriginal(true)
                    .setPreviewVideo(true)
                    .showCamera(false)
                    .setPreview(true)
                    .setMinVideoDuration(1500)
                    .setSinglePickWithAutoComplete(true)
                    .pick(act, new OnImagePickCompleteListener2() {
                        @Override
                        public void onPickFailed(PickerError error) {
                        }

                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                            if (items != null && items.size() > 0) {
                                if (mListener != null) {
                                    mListener.result(items);
                                }
                            }
                        }
                    });
        });
    }


    /**
     * 单选图片视频弹窗
     *
     * @param mimeTypeSet {@link MimeType}
     */
    public static void selectSingle(Activity act, Set<MimeType> mimeTypeSet,
                                    boolean isCrop, boolean isCircleFaceRect,
                                    int x, int y,
                                    OnSingleChoiceListener mListener) {
        // Same checks as the other helpers; no listener call happens on a null activity or when
        // the permission check never runs its callback.
        if (act == null) {
            return;
        }
        HomeModel.checkLoginOrCameraPermission(act, () -> {
            // Same picker setup as the other selectSingle, including setMinVideoDuration(1500);
            // only the result handling below differs.
            ImagePicker.withMulti(new WeChatPresenter(0))
                    .setMaxCount(1)
                    .setColumnCount(3)
                    .setOriginal(false)
                    .mimeTypes(mimeTypeSet)
                    .setSelectMode(0)
                    .setDefaultOriginal(true)
                    .setPreviewVideo(true)
                    .showCamera(false)
                    .setPreview(true)
                    .setMinVideoDuration(1500)
                    .setSinglePickWithAutoComplete(true)
                    .pick(act, new OnImagePickCompleteListener2() {
                        @Override
                        public void onPickFailed(PickerError error) {
                        }

                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                            // A non-empty pick either returns its first item directly or goes
                            // through cropping, depending on isCrop.
                            if (items != null && !items.isEmpty()) {
                                // Without cropping, only the first item reaches the listener, and
                                // the method stops here.
                                if (!isCrop) {
                                    if (mListener != null) {
                                        mListener.result(items.get(0));
                                    }
                                    return;
                                }

                                CropConfig cropConfig = new CropConfig();
                                // The frame keeps an x:y ratio, so 1 and 1 give a square crop.
                                cropConfig.setCropRatio(x, y);
                                // At a width of 1080 or more the margin is half of width minus 1040,
                                // keeping the frame 1040 wide: 1080 gives 20 and 1440 gives 200.
                                // Narrower screens use 20, so both branches meet at 1080.
                                cropConfig.setCropRectMargin(MyApp.sScreenWidth >= 1080 ? ((MyApp.sScreenWidth - 1040) / 2) : 20);
                                // The crop is saved outside DCIM as a PNG, in a non-circular frame
                                // with a white background in the gaps.
                                cropConfig.saveInDCIM(false);
                                cropConfig.setCircle(false);
                                cropConfig.setPng(true);
                                cropConfig.setCropStyle(1);
                                cropConfig.setCropGapBackgroundColor(Color.WHITE);
                                // The isCircleFaceRect argument only reaches the crop config; the
                                // picker setup above does not use it.
                                cropConfig.setCropCircleFaceRect(isCircleFaceRect);

                                // 裁剪的源图片
                                String needCropImageUrl = items.get(0).getPath();

                                // Cropping starts from the first picked path and reports through a
                                // separate listener; the user's choice is only reported once this
                                // crop step answers.
                                ImagePicker.crop(act, new WeChatPresenter(0), cropConfig, needCropImageUrl, new OnImagePickCompleteListener() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {

                                        // If the crop step answers with nothing, the listener is
                                        // not called, unlike the empty-pick branch below.
                                        if (items != null && !items.isEmpty()) {

                                            if (mListener != null) {
                                                mListener.result(items.get(0));
                                            }
                                        }
                                    }
                                });


                            } else {
                                // An empty pick still calls the listener, with a new blank
                                // ImageItem, so callers must handle an item that has no path.
                                if (mListener != null) {
                                    mListener.result(new ImageItem());
                                }
                            }
                        }
                    });
        });
    }


    /**
     * 单选图片裁剪弹窗
     *
     * @param isCrop 是否需要裁剪
     */
    public static void selectSingleAlbumForAvatar(Activity act,
                                                  int x, int y, boolean isCrop, boolean isShowCamara,
                                                  OnAlbumCropResultListener mListener) {
        // On a null activity the listener gets nothing, not even the empty string used below for
        // an empty pick.
        if (act == null) {
            return;
        }

        HomeModel.checkLoginOrCameraPermission(act, () -> {

            Set<MimeType> mimeTypes = new HashSet<>(MimeType.ofImage1());

            // Single image pick in 4 columns; isShowCamara decides whether the camera entry
            // appears.
            ImagePicker.withMulti(new WeChatPresenter(0))
                    .setMaxCount(1)
                    .setColumnCount(4)
                    .setOriginal(false)
                    .mimeTypes(mimeTypes)
                    .setSelectMode(0)
                    .setDefaultOriginal(true)
                    .setPreviewVideo(false)
                    .showCamera(isShowCamara)
                    .setPreview(true)
                    .setVideoSinglePick(false)
                    .setSinglePickWithAutoComplete(true)
                    .setSinglePickImageOrVideoType(false)
                    .setLastImageList(null)
                    .setShieldList(null)
                    .pick(act, items -> {

                        // Every non-empty pick answers with one path; an empty pick answers with
                        // "".
                        if (items != null && !items.isEmpty()) {

                            if (isCrop) {

                                CropConfig cropConfig = new CropConfig();
                                cropConfig.setCropRatio(x, y);
                                // Uses a fixed margin of 100, unlike the screen-width-based margin
                                // in selectSingle.
                                cropConfig.setCropRectMargin(100);
                                cropConfig.saveInDCIM(false);
                                cropConfig.setCircle(false);
                                // Unlike selectSingle, no PNG output or circle-face frame is set
                                // here, so those crop options keep their CropConfig defaults.
                                cropConfig.setCropStyle(1);
                                cropConfig.setCropGapBackgroundColor(Color.WHITE);

                                // 裁剪的源图片
                                String needCropImageUrl = items.get(0).getPath();

                                ImagePicker.crop(act, new WeChatPresenter(0), cropConfig, needCropImageUrl, new OnImagePickCompleteListener() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {

                                        // The list only ever holds one path and exists to pick
                                        // between the crop URL and the original path.
                                        ArrayList<String> lists = new ArrayList<>();

                                        if (items != null && items.size() > 0) {

                                            // The crop URL is preferred when it is neither null
                                            // nor empty; for example, an empty crop URL falls back
                                            // to the original path.
                                            if (items.get(0).getCropUrl() != null && !"".equals(items.get(0).getCropUrl())) {
                                                lists.add(items.get(0).getCropUrl());
                                            } else {
                                                lists.add(items.get(0).getPath());
                                            }

                                            // An empty crop result skips this block, so the
                                            // listener then gets no call at all.
                                            if (mListener != null) {
                                                mListener.result(lists.get(0));
                                            }
                                        }
                                    }
                                });


                            } else {

                                // Without cropping, the original path of the first item is
                                // returned.
                                if (mListener != null) {
                                    mListener.result(items.get(0).getPath());
                                }
                            }

                        } else {

                            // An empty pick reports "", so callers must treat an empty path as
                            // "nothing chosen".
                            if (mListener != null) {
                                mListener.result("");
                            }
                        }
                    });
        });
    }


    /**
     * 单选图片弹窗
     */
    public static void selectSingleForKsBg(Activity act, OnAlbumResultListener mListener) {
        if (act == null) {
            return;
        }
        HomeModel.checkLoginOrCameraPermission(act, () -> {
            Set<MimeType> mimeTypes = new HashSet<>(MimeType.ofImage1());

            // Same single-image setup as the avatar picker, but with the camera hidden, no
            // cropping, and the result delivered as a list.
            ImagePicker.withMulti(new WeChatPresenter(0))
                    .setMaxCount(1)
                    .setColumnCount(4)
                    .setOriginal(false)
                    .mimeTypes(mimeTypes)
                    .setSelectMode(0)
                    .setDefaultOriginal(true)
                    .setPreviewVideo(false)
                    .showCamera(false)
                    .setPreview(true)
                    .setVideoSinglePick(false)
                    .setSinglePickWithAutoComplete(true)
                    .setSinglePickImageOrVideoType(false)
                    .setLastImageList(null)
                    .setShieldList(null)
                    .pick(act, new OnImagePickCompleteListener2() {
                        @Override
                        public void onPickFailed(PickerError error) {
                        }

                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                            if (items != null && items.size() > 0) {
                                if (mListener != null) {
                                    mListener.result(items);
                                }

                            }
                        }
                    });

        });
    }


    /**
     * 相册 需要回调
     */
    public interface OnAlbumResultListener {
        /**
         * Called only with a non-null, non-empty list; on failure or an empty pick it is not
         * called.
         */
        void result(ArrayList<ImageItem> items);
    }


    /**
     * 相册 并裁剪图片 需要回调
     */
    public interface OnAlbumCropResultListener {
        /**
         * Receives the crop URL, the original path, or "" for an empty pick.
         */
        void result(String path);
    }


    /**
     * 相册 单选 需要回调
     */
    public interface OnSingleChoiceListener {
        /**
         * Receives the first picked or cropped item, or a blank ImageItem when the pick came back
         * empty.
         */
        void result(ImageItem item);
    }


    /**
     * 注销回调
     */
    public static void detroy() {
        // Forwards to the picker library's static onDestroy; it holds no state of its own.
        PickerActivityCallBack.onDestroy();
    }

}
