/*
 * Offers a choice between two masking styles, type 0 (blur drawables) and type 1 (square mosaic
 * drawables), plus a strength seek bar, and reports the user's actions through
 * OnMosaicClickListener. Tapping a style stores it in mType, repaints the highlight and fires
 * onTypeChange. Finishing a drag fires onMosaicClick with the current mType and the progress
 * divided by 100. Close fires onCancel before dismissing, whereas confirm dismisses with no
 * callback at all. Every callback is skipped while no listener is set.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.editvideo.R;

public class MosaicPopupWindow extends BasePopupWindow {
    ImageView iv_confirm;
    ImageView iv_close;
    TextView  tv_watermark;
    TextView  tv_mosaic;
    LinearLayout ll_watermark;
    LinearLayout ll_mosaic;
    ImageView img_watermark;
    ImageView img_mosaic;
    public CustomSeekBar seekBarMosaic;
    /**
     * Selected style. It starts at 0, so the constructor highlights the blur option until setType
     * or a tap changes it.
     */
    private int mType;
    float speed = 0.1f;
    public OnMosaicClickListener onMosaicClickListener;

    public MosaicPopupWindow(View contentView, int width, int height, Activity mActivity) {
        super(contentView, width, height, mActivity);
        iv_confirm = contentView.findViewById(R.id.iv_confirm);
        iv_close = contentView.findViewById(R.id.iv_close);
        tv_watermark = contentView.findViewById(R.id.tv_watermark);
        tv_mosaic= contentView.findViewById(R.id.tv_mosaic);
        ll_watermark = contentView.findViewById(R.id.ll_watermark);
        ll_mosaic = contentView.findViewById(R.id.ll_mosaic);
        img_watermark = contentView.findViewById(R.id.img_watermark);
        img_mosaic = contentView.findViewById(R.id.img_mosaic);
        seekBarMosaic = contentView.findViewById(R.id.seek_bar_mosaic);
        seekBarMosaic.setShowCurrentValueTextEnable(false);
        seekBarMosaic.setShowValueLimitText(false);

        seekBarMosaic.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onChangeStart(float progress) {

            }

            @Override
            public void onProgressChange(float progress) {

            }

            @Override
            public void onChangeEnd(float progress) {
                if (onMosaicClickListener != null) {
                    // Divides progress by 100, so a drag ending at 40 reports level 0.4 for the
                    // style currently in mType.
                    onMosaicClickListener.onMosaicClick(mType, progress / 100);
                }
            }


        });
        ll_watermark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The style is stored before repainting and notifying, so every later
                // onMosaicClick carries the new type.
                mType = 0;
                setCheData(mType);
                if (onMosaicClickListener != null) {
                    onMosaicClickListener.onTypeChange(mType);
                }
            }
        });
        ll_mosaic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mType = 1;
                setCheData(mType);
                if (onMosaicClickListener != null) {
                    onMosaicClickListener.onTypeChange(mType);
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onCancel is sent before dismiss, while the popup is still showing.
                if (onMosaicClickListener != null) {
                    onMosaicClickListener.onCancel();
                }
                dismiss();
            }
        });
        iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setCheData(mType);

    }

    // 0 highlights the blur option, 1 the mosaic option, -1 neither; other values are ignored
    private void setCheData(int type) {
        switch (type) {
            case 0:
                img_watermark.setImageResource(R.drawable.mosaic_blur_p);
                // The chosen option gets its _p drawable and yellow text, and the other option
                // gets its _n drawable and white text.
                tv_watermark.setTextColor(activity.getResources().getColor(R.color.color_yellow));
                img_mosaic.setImageResource(R.drawable.mosaic_square_n);
                tv_mosaic.setTextColor(activity.getResources().getColor(R.color.color_white));
                break;
            case 1:
                img_watermark.setImageResource(R.drawable.mosaic_blur_n);
                tv_watermark.setTextColor(activity.getResources().getColor(R.color.color_white));
                img_mosaic.setImageResource(R.drawable.mosaic_square_p);
                tv_mosaic.setTextColor(activity.getResources().getColor(R.color.color_yellow));
                break;
            case -1:
                img_watermark.setImageResource(R.drawable.mosaic_blur_n);
                tv_watermark.setTextColor(activity.getResources().getColor(R.color.color_white));
                img_mosaic.setImageResource(R.drawable.mosaic_square_n);
                tv_mosaic.setTextColor(activity.getResources().getColor(R.color.color_white));
                break;
        }
    }

    public void setOnMosaicClickListener(OnMosaicClickListener onMosaicClickListener) {
        this.onMosaicClickListener = onMosaicClickListener;
    }

    /**
     * Lets the caller preselect a style, or pass -1 to highlight neither. It repaints the options
     * but does not notify the listener.
     */
    public void setType(int type) {
        this.mType = type;
        setCheData(mType);
    }

    public interface OnMosaicClickListener {
        /**
         * @param type 类型
         * @param level 等级
         */
        void onMosaicClick(int type, float level);

        /**
         * Sent only from the close button, never from confirm.
         */
        void onCancel();

        /**
         * @param type 类型
         */
        void onTypeChange(int type);
    }

}
