/*
 * Shows a crop editor over one video layer, with a playing preview (lsoLayerCrop) and a CropView
 * overlay of the same size on which the user drags a border or picks one of nine fixed ratios.
 * setCommonLayer must be called after construction: it sets the seek bar range to the layer's
 * length in seconds and creates the preview asynchronously, and only then is the overlay sized to
 * match it. Each finished drag or ratio choice copies the border fractions into the preview only.
 * Confirm also writes them into the LayerWrapper, close resets the preview, and every dismiss
 * destroys the preview.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.LayerWrapper;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.view.CropView;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;
import com.lansosdk.box.LSOLayer;
import com.ObdeTix.box.OnCreateListener;
import com.ObdeTix.box.OnResumeListener;
import com.lansosdk.videoeditor.LSOLayerCrop;

public class CropPopupWindow extends BasePopupWindow {


    /**
     * Containers for the nine ratio choices; initView gives each a click handler that highlights
     * its own icon and label and sets the matching overlay mode.
     */
    LinearLayout crop_freedom, crop_9and16, crop_16and9, crop_1and1, crop_4and3, crop_2and1, crop_235and1, crop_3and4, crop_185and1;


    ImageView crop_freedom_img, crop_9and16_img, crop_16and9_img, crop_1and1_img, crop_4and3_img,
            crop_2and1_img, crop_235and1_img, crop_3and4_img, crop_185and1_img;


    TextView crop_freedom_text, crop_9and16_text, crop_16and9_text, crop_1and1_text, crop_4and3_text, crop_2and1_text,
            crop_235and1_text, crop_3and4_text, crop_185and1_text;


    public CropPopupWindow(View view, int width, int height, Activity activity) {
        super(view, width, height, activity);


        // These fields are declared further down; cropView and lsoLayerCrop are used by every
        // listener set below and by the ratio handlers in initView.
        cropView = (CropView) view.findViewById(R.id.crop_view);
        lsoLayerCrop = (LSOLayerCrop) view.findViewById(R.id.lso_layer_crop);
        indicatorSeekBar = (CustomSeekBar) view.findViewById(R.id.crop_video_seek_bar);
        titleContainer = (RelativeLayout) view.findViewById(R.id.crop_title_container);


        initView(view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleContainer.getLayoutParams();
        // Adds the navigation bar height to the title container's bottom margin; the cast assumes
        // the container's parent is a LinearLayout, and any other parent throws
        // ClassCastException.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin + MeasureUtil.getNavigationBarHeight(activity));
        crop_confirm = (ImageView) view.findViewById(R.id.crop_iv_confirm);
        crop_close = (ImageView) view.findViewById(R.id.crop_iv_close);
        crop_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // applyToLayer is true for this single cropVideo call only, so only confirm writes
                // the border into the LayerWrapper; drags and ratio choices run with it false and
                // change just the preview.
                applyToLayer = true;
                cropVideo();
                applyToLayer = false;
                dismiss();
                cropView.setVisibility(View.GONE);
            }
        });


        crop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Discards the crop shown in the preview; the LayerWrapper is untouched because
                // only confirm writes to it.
                lsoLayerCrop.setCropRectToOriginal();


                dismiss();
                cropView.setVisibility(View.GONE);
            }
        });


        indicatorSeekBar.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onChangeStart(float currenValue) {


            }


            @Override
            public void onProgressChange(float currenValue) {
                // Seek bar values are seconds, as set up in setCommonLayer, and are converted to
                // microseconds here; 2.5 seeks to 2,500,000 us.
                lsoLayerCrop.seekToTimeUs((long) (currenValue * 1000 * 1000));


            }


            @Override
            public void onChangeEnd(float currenValue) {


            }
        });


        cropView.addOnCropListener(new CropView.OnCropListener() {
            @Override
            public void onCropStart() {
                // The preview shows the full frame while the border is being dragged; the new
                // border is applied in onCropEnd.
                lsoLayerCrop.setCropRectToOriginal();
            }


            @Override
            public void onCropEnd() {


                cropVideo();
            }
        });


    }




    @Override
    public void setBottomPopup(View mMenuView) {
        // Resumes the preview each time the popup is shown at the bottom; the callback does
        // nothing.
        super.setBottomPopup(mMenuView);
        lsoLayerCrop.onResumeAsync(new OnResumeListener() {
            @Override
            public void onResume() {


            }
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismiss, whether by confirm, close or any other path, so the preview has
        // to be set up again through setCommonLayer before it is used.
        lsoLayerCrop.onDestroy();
    }


    /**
     * commonLayer receives the confirmed crop; lsoLayer is the video layer taken from it and
     * played in the preview.
     */
    LayerWrapper commonLayer;
    private LSOLayer lsoLayer;
    LSOLayerCrop lsoLayerCrop;
    CustomSeekBar indicatorSeekBar;


    RelativeLayout titleContainer;


    ImageView crop_confirm, crop_close;

    /**
     * Set only around the cropVideo call in the confirm handler.
     */
    private boolean applyToLayer;


    /**
     * Must run before confirm is pressed, since cropVideo dereferences commonLayer when
     * applyToLayer is true. The multiply by 1.0f forces float division, so a layer of 12,500,000
     * us gives a range of 0 to 12.5 seconds.
     */
    public void setCommonLayer(LayerWrapper commonLayer) {
        this.commonLayer = commonLayer;
        lsoLayer = commonLayer.getLsoConcatVideoLayer();
        indicatorSeekBar.setRangeValue(0, lsoLayer.getThumbnailDurationUs() * 1.0f / 1000 / 1000);


        lsoLayerCrop.onCreateAsync(lsoLayer, new OnCreateListener() {
            @Override
            public void onCreate() {
                // post runs the sizing on the UI thread behind pending layout work, so the overlay
                // takes the preview's laid-out width and height.
                lsoLayerCrop.post(new Runnable() {
                    @Override
                    public void run() {
                        setBitmap(lsoLayerCrop.getWidth(), lsoLayerCrop.getHeight());
                    }
                });
                lsoLayerCrop.start();


            }
        });


    }


    CropView cropView;


    /**
     * Sizes the overlay exactly to the preview and centres it, so its border fractions refer to
     * the preview frame. It resets to FREE mode and sets a bitmap of the same size from
     * FileUtil.getAlphaBitmap as its image.
     */
    private void setBitmap(int layerWidth, int layerHeight) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(layerWidth, layerHeight);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        cropView.setLayoutParams(lp);
        cropView.setCropMode(CropView.CropModeEnum.FREE);
        cropView.setImageBitmap(FileUtil.getAlphaBitmap(layerWidth, layerHeight));
    }


    /**
     * Copies the overlay border, as fractions from 0 to 1, into the preview, and into the layer
     * only when the crop is confirmed.
     * Example: x 0.1, y 0, width 0.8, height 1 trims 10% off each side.
     */
    private void cropVideo() {
        float cropX = cropView.getCropBorderStartXRatio();
        float cropY = cropView.getCropBorderStartYRatio();
        float cropWidth = cropView.getCropBorderWidthRatio();
        float cropHeight = cropView.getCropBorderHeightRatio();


        Log.e("BridaTix", "onCropEnd:     x   " + cropX + "  y:" + cropY + " width " + cropWidth + " height: " + cropHeight);
        // If any value is -1, nothing is applied, and the preview and layer keep their previous
        // crop.
        if (cropX != -1 && cropY != -1 && cropWidth != -1 && cropHeight != -1) {
            lsoLayerCrop.setCropRectPercent(cropX, cropY, cropWidth, cropHeight);
            if (applyToLayer) {
                // The full frame (0, 0, 1, 1) marks the layer as not cropped, but the four values
                // are still stored below.
                if (cropX == 0 && cropY == 0 && cropWidth == 1 && cropHeight == 1) {
                    commonLayer.setHasCropped(false);
                } else {
                    commonLayer.setHasCropped(true);
                }
                commonLayer.setCropLeft(cropX);
                commonLayer.setCropTop(cropY);
                commonLayer.setCropWidth(cropWidth);
                commonLayer.setCropHeight(cropHeight);
            }
        }


    }


    /**
     * Looks up the nine ratio buttons with their icons and labels. Each handler clears every
     * highlight, highlights itself, sets the overlay mode, and reads the border 100 ms later
     * rather than in the same call. That read updates the preview only, since applyToLayer is
     * false outside confirm.
     */
    private void initView(View view) {
        crop_freedom = (LinearLayout) view.findViewById(R.id.crop_ll_btn_freedom);
        crop_9and16 = (LinearLayout) view.findViewById(R.id.crop_ll_btn_9_16);
        crop_16and9 = (LinearLayout) view.findViewById(R.id.crop_ll_btn_16_9);
        crop_1and1 = (LinearLayout) view.findViewById(R.id.crop_ll_btn_1_1);
        crop_4and3 = (LinearLayout) view.findViewById(R.id.crop_ll_btn_4_3);
        crop_2and1 = (LinearLayout) view.findViewById(R.id.crop_ll_btn_2_1);
        crop_235and1 = (LinearLayout) view.findViewById(R.id.crop_ll_btn_235_1);
        crop_3and4 = (LinearLayout) view.findViewById(R.id.crop_ll_btn_3_4);
        crop_185and1 = (LinearLayout) view.findViewById(R.id.crop_ll_btn_185_1);


        crop_freedom_img = (ImageView) view.findViewById(R.id.crop_img_freedom);
        crop_9and16_img = (ImageView) view.findViewById(R.id.crop_img_9_16);
        crop_16and9_img = (ImageView) view.findViewById(R.id.crop_img_16_9);
        crop_1and1_img = (ImageView) view.findViewById(R.id.crop_img_1_1);
        crop_4and3_img = (ImageView) view.findViewById(R.id.crop_img_4_3);
        crop_2and1_img = (ImageView) view.findViewById(R.id.crop_img_2_1);
        crop_235and1_img = (ImageView) view.findViewById(R.id.crop_img_235_1);
        crop_3and4_img = (ImageView) view.findViewById(R.id.crop_img_3_4);
        crop_185and1_img = (ImageView) view.findViewById(R.id.crop_img_185_1);


        crop_freedom_text = (TextView) view.findViewById(R.id.crop_tv_freedom);
        crop_9and16_text = (TextView) view.findViewById(R.id.crop_tv_9_16);
        crop_16and9_text = (TextView) view.findViewById(R.id.crop_tv_16_9);
        crop_1and1_text = (TextView) view.findViewById(R.id.crop_tv_1_1);
        crop_4and3_text = (TextView) view.findViewById(R.id.crop_tv_4_3);
        crop_2and1_text = (TextView) view.findViewById(R.id.crop_tv_2_1);
        crop_235and1_text = (TextView) view.findViewById(R.id.crop_tv_235_1);
        crop_3and4_text = (TextView) view.findViewById(R.id.crop_tv_3_4);
        crop_185and1_text = (TextView) view.findViewById(R.id.crop_tv_185_1);


        crop_freedom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                clearAllCheckStatus();
                crop_freedom_img.setImageResource(R.drawable.icon_crop_ratio_free_check);
                crop_freedom_text.setTextColor(activity.getResources().getColor(R.color.red));
                cropView.setCropMode(CropView.CropModeEnum.FREE);
                cropView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropVideo();
                    }
                }, 100);


            }
        });


        crop_9and16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                clearAllCheckStatus();
                crop_9and16_img.setImageResource(R.drawable.icon_crop_ratio_916_check);
                crop_9and16_text.setTextColor(activity.getResources().getColor(R.color.red));
                cropView.setCropMode(CropView.CropModeEnum.RATIO_9_16);
                cropView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropVideo();
                    }
                }, 100);


            }
        });


        crop_16and9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                clearAllCheckStatus();
                crop_16and9_img.setImageResource(R.drawable.icon_crop_ratio_169_check);
                crop_16and9_text.setTextColor(activity.getResources().getColor(R.color.red));
                cropView.setCropMode(CropView.CropModeEnum.RATIO_16_9);
                cropView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropVideo();
                    }
                }, 100);
            }
        });


        crop_1and1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                clearAllCheckStatus();
                crop_1and1_img.setImageResource(R.drawable.icon_crop_ratio_11_check);
                crop_1and1_text.setTextColor(activity.getResources().getColor(R.color.red));
                cropView.setCropMode(CropView.CropModeEnum.RATIO_1_1);
                cropView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropVideo();
                    }
                }, 100);
            }
        });


        crop_4and3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                clearAllCheckStatus();
                crop_4and3_img.setImageResource(R.drawable.icon_crop_ratio_43_check);
                crop_4and3_text.setTextColor(activity.getResources().getColor(R.color.red));
                cropView.setCropMode(CropView.CropModeEnum.RATIO_4_3);
                cropView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropVideo();
                    }
                }, 100);
            }
        });


        crop_2and1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                clearAllCheckStatus();
                crop_2and1_img.setImageResource(R.drawable.icon_crop_ratio_21_check);
                crop_2and1_text.setTextColor(activity.getResources().getColor(R.color.red));
                cropView.setCropMode(CropView.CropModeEnum.RATIO_2_1);
                cropView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropVideo();
                    }
                }, 100);
            }
        });


        crop_235and1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                clearAllCheckStatus();
                crop_235and1_img.setImageResource(R.drawable.icon_crop_ratio_2351_check);
                crop_235and1_text.setTextColor(activity.getResources().getColor(R.color.red));
                cropView.setCropMode(CropView.CropModeEnum.RATIO_235_1);
                cropView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropVideo();
                    }
                }, 100);
            }
        });


        crop_3and4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                clearAllCheckStatus();
                crop_3and4_img.setImageResource(R.drawable.icon_crop_ratio_34_check);
                crop_3and4_text.setTextColor(activity.getResources().getColor(R.color.red));
                cropView.setCropMode(CropView.CropModeEnum.RATIO_3_4);
                cropView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropVideo();
                    }
                }, 100);
            }
        });


        crop_185and1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                clearAllCheckStatus();
                crop_185and1_img.setImageResource(R.drawable.icon_crop_ratio_1851_check);
                crop_185and1_text.setTextColor(activity.getResources().getColor(R.color.red));
                cropView.setCropMode(CropView.CropModeEnum.RATIO_185_1);
                cropView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropVideo();
                    }
                }, 100);
            }
        });


    }


    /**
     * Puts all nine icons back to their unchecked images and all labels to white, so after a click
     * handler runs only the chosen ratio stays highlighted.
     */
    private void clearAllCheckStatus() {
        crop_freedom_img.setImageResource(R.drawable.icon_crop_ratio_free);
        crop_9and16_img.setImageResource(R.drawable.icon_crop_ratio_916);
        crop_16and9_img.setImageResource(R.drawable.icon_crop_ratio_169);
        crop_1and1_img.setImageResource(R.drawable.icon_crop_ratio_11);
        crop_4and3_img.setImageResource(R.drawable.icon_crop_ratio_43);
        crop_2and1_img.setImageResource(R.drawable.icon_crop_ratio_21);
        crop_235and1_img.setImageResource(R.drawable.icon_crop_ratio_2351);
        crop_3and4_img.setImageResource(R.drawable.icon_crop_ratio_34);
        crop_185and1_img.setImageResource(R.drawable.icon_crop_ratio_1851);


        crop_freedom_text.setTextColor(Color.WHITE);
        crop_9and16_text.setTextColor(Color.WHITE);
        crop_16and9_text.setTextColor(Color.WHITE);
        crop_1and1_text.setTextColor(Color.WHITE);
        crop_4and3_text.setTextColor(Color.WHITE);
        crop_2and1_text.setTextColor(Color.WHITE);
        crop_235and1_text.setTextColor(Color.WHITE);
        crop_3and4_text.setTextColor(Color.WHITE);
        crop_185and1_text.setTextColor(Color.WHITE);
    }
}
