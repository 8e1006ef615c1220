/*
 * Dialog offering eleven aspect-ratio choices as RatioView tiles that act as a single selection.
 * Tapping an unchecked tile clears all tiles and checks that one. If a listener is registered, it
 * then receives the ratio's width and height terms with the matching LSORatioType, or -1 and -1
 * for the original tile. Tapping a tile that is already checked does nothing. show clears every
 * tile, so no choice appears selected on opening and the first tap always reports. The back button
 * only dismisses.
 */
package com.bridatix.editvideo.dialog;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.bridatix.common.base.BaseDialog;
import com.bridatix.common.view.RatioView;
import com.bridatix.editvideo.R;
import com.lansosdk.box.LSORatioType;

public class VideoSizeRatioDialog extends BaseDialog {

    ImageView back;

    /**
     * One tile per choice; initView sets 235_1 and 185_1 to 2.35:1 and 1.85:1.
     */
    RatioView original, size9_16, size16_9, size1_1, size4_3, size2_1;
    RatioView size3_4, size235_1, size185_1, size4_5, size6_7;


    /**
     * Optional receiver of choices; while it is null, taps still move the check mark but nothing
     * is reported.
     */
    private OnCheckVideoRatioListener onCheckVideoRatioListener;

    public VideoSizeRatioDialog(Activity activity, boolean cancelable, int gravity) {
        super(activity, cancelable, gravity);
        // Tiles are found and wired here, straight after the base constructor, so they are ready
        // before the first show.
        initView();
        back = findViewById(R.id.video_size_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Unchecks every one of the eleven tiles that is checked, leaving none checked;
     * setCheck(false) runs only on tiles that were checked.
     */
    private void cancelCheck() {
        if (original.isCheck()) {
            original.setCheck(false);
        }
        if (size9_16.isCheck()) {
            size9_16.setCheck(false);
        }

        if (size16_9.isCheck()) {
            size16_9.setCheck(false);
        }
        if (size1_1.isCheck()) {
            size1_1.setCheck(false);
        }
        if (size4_3.isCheck()) {
            size4_3.setCheck(false);
        }
        if (size2_1.isCheck()) {
            size2_1.setCheck(false);
        }
        if (size235_1.isCheck()) {
            size235_1.setCheck(false);
        }
        if (size3_4.isCheck()) {
            size3_4.setCheck(false);
        }
        if (size185_1.isCheck()) {
            size185_1.setCheck(false);
        }

        if (size4_5.isCheck()) {
            size4_5.setCheck(false);
        }
        if (size6_7.isCheck()) {
            size6_7.setCheck(false);
        }
    }

    /**
     * Each tile gets a preview ratio, a label, an icon pair and a click handler with the same
     * steps: ignore the tap if already checked, otherwise cancelCheck, check itself, then notify.
     */
    private void initView() {
        original = findViewById(R.id.video_size_original);
        size9_16 = findViewById(R.id.video_size_9_16);
        size16_9 = findViewById(R.id.video_size_16_9);
        size1_1 = findViewById(R.id.video_size_1_1);
        size4_3 = findViewById(R.id.video_size_4_3);
        size2_1 = findViewById(R.id.video_size_2_1);
        size3_4 = findViewById(R.id.video_size_3_4);
        size235_1 = findViewById(R.id.video_size_2_35_1);
        size185_1 = findViewById(R.id.video_size_1_85_1);
        size4_5 = findViewById(R.id.video_size_4_5);
        size6_7 = findViewById(R.id.video_size_6_7);

        // The original tile is drawn with a 3:4 preview and the localized original label, but it
        // reports -1, -1 instead of a ratio.
        original.setRatioAndContent(3f, 4f, mActivity.getResources().getString(R.string.original));
        original.setIcon(null, null);
        original.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard stops a repeat tap on the checked tile from clearing and reporting
                // the same choice again.
                if (!original.isCheck()) {
                    cancelCheck();
                    original.setCheck(true);
                    if (onCheckVideoRatioListener != null) {
                        // -1 for both terms together with RATIO_ORIGINAL marks the source ratio
                        // rather than a fixed one.
                        onCheckVideoRatioListener.onCheckRatio(-1, -1, LSORatioType.RATIO_ORIGINAL);
                    }
                }
            }
        });

        size9_16.setRatioAndContent(9f, 16f, "9:16");
        // Two bitmaps are decoded for this tile, the first from the _check drawable and the second
        // from the plain one; tiles given null, null have no icon.
        size9_16.setIcon(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.icon_ratio_icon2_check),
                BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.icon_ratio_icon2));
        size9_16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!size9_16.isCheck()) {
                    cancelCheck();
                    size9_16.setCheck(true);
                    if (onCheckVideoRatioListener != null) {
                        onCheckVideoRatioListener.onCheckRatio(9f, 16f, LSORatioType.RATIO_9_16);
                    }
                }
            }
        });

        size16_9.setRatioAndContent(16f, 9f, "16:9");
        // 16:9, 2:1 and 2.35:1 decode the same pair of drawables, each into its own Bitmap
        // instances, because decodeResource returns a new bitmap on every call.
        size16_9.setIcon(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.icon_ratio_icon1_check),
                BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.icon_ratio_icon1));
        size16_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!size16_9.isCheck()) {
                    cancelCheck();
                    size16_9.setCheck(true);
                    if (onCheckVideoRatioListener != null) {
                        onCheckVideoRatioListener.onCheckRatio(16f, 9f, LSORatioType.RATIO_16_9);
                    }
                }
            }
        });


        size1_1.setRatioAndContent(1f, 1f, "1:1");
        size1_1.setIcon(null, null);
        size1_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!size1_1.isCheck()) {
                    cancelCheck();
                    size1_1.setCheck(true);
                    if (onCheckVideoRatioListener != null) {
                        onCheckVideoRatioListener.onCheckRatio(1f, 1f, LSORatioType.RATIO_1_1);
                    }
                }
            }
        });
        size4_3.setRatioAndContent(4f, 3f, "4:3");
        size4_3.setIcon(null, null);
        size4_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!size4_3.isCheck()) {
                    cancelCheck();
                    size4_3.setCheck(true);
                    if (onCheckVideoRatioListener != null) {
                        onCheckVideoRatioListener.onCheckRatio(4f, 3f, LSORatioType.RATIO_4_3);
                    }
                }
            }
        });
        size2_1.setRatioAndContent(2f, 1f, "2:1");
        size2_1.setIcon(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.icon_ratio_icon1_check),
                BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.icon_ratio_icon1));
        size2_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!size2_1.isCheck()) {
                    cancelCheck();
                    size2_1.setCheck(true);
                    if (onCheckVideoRatioListener != null) {
                        onCheckVideoRatioListener.onCheckRatio(2f, 1f, LSORatioType.RATIO_2_1);
                    }
                }
            }
        });

        size3_4.setRatioAndContent(3f, 4f, "3:4");
        size3_4.setIcon(null, null);
        size3_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!size3_4.isCheck()) {
                    cancelCheck();
                    size3_4.setCheck(true);
                    if (onCheckVideoRatioListener != null) {
                        onCheckVideoRatioListener.onCheckRatio(3f, 4f, LSORatioType.RATIO_3_4);
                    }
                }
            }
        });
        // The preview and the reported terms are both 2.35 and 1, so a listener dividing w by h
        // gets 2.35.
        size235_1.setRatioAndContent(2.35f, 1f, "2.35:1");
        size235_1.setIcon(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.icon_ratio_icon1_check),
                BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.icon_ratio_icon1));
        size235_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!size235_1.isCheck()) {
                    cancelCheck();
                    size235_1.setCheck(true);
                    if (onCheckVideoRatioListener != null) {
                        onCheckVideoRatioListener.onCheckRatio(2.35f, 1f, LSORatioType.RATIO_235_1);
                    }
                }
            }
        });
        // Likewise 1.85 and 1 give a w/h of 1.85.
        size185_1.setRatioAndContent(1.85f, 1f, "1.85:1");
        size185_1.setIcon(null, null);
        size185_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!size185_1.isCheck()) {
                    cancelCheck();
                    size185_1.setCheck(true);
                    if (onCheckVideoRatioListener != null) {
                        onCheckVideoRatioListener.onCheckRatio(1.85f, 1f, LSORatioType.RATIO_185_1);
                    }
                }
            }
        });

        size4_5.setRatioAndContent(4f, 5f, "4:5");
        size4_5.setIcon(null, null);
        size4_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!size4_5.isCheck()) {
                    cancelCheck();
                    size4_5.setCheck(true);
                    if (onCheckVideoRatioListener != null) {
                        onCheckVideoRatioListener.onCheckRatio(4f, 5f, LSORatioType.RATIO_4_5);
                    }
                }
            }
        });
        size6_7.setRatioAndContent(6f, 7f, "6:7");
        size6_7.setIcon(null, null);
        size6_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!size6_7.isCheck()) {
                    cancelCheck();
                    size6_7.setCheck(true);
                    if (onCheckVideoRatioListener != null) {
                        onCheckVideoRatioListener.onCheckRatio(6f, 7f, LSORatioType.RATIO_6_7);
                    }
                }
            }
        });
    }


    /**
     * w and h are the ratio terms, not pixel sizes: for example 9 and 16 for RATIO_9_16, and -1
     * for both with RATIO_ORIGINAL.
     */
    public interface OnCheckVideoRatioListener {
        void onCheckRatio(float w, float h, LSORatioType ratioType);
    }


    /**
     * Replaces any earlier listener; passing null stops reporting.
     */
    public void setOnCheckVideoRatioListener(OnCheckVideoRatioListener onCheckVideoRatioListener) {
        this.onCheckVideoRatioListener = onCheckVideoRatioListener;
    }

    /**
     * Unchecking after super.show means each opening starts with no tile checked, even if one was
     * picked last time.
     */
    public void show() {
        super.show();
        cancelCheck();
    }

}
