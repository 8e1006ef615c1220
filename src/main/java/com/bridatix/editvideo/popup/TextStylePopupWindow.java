/*
 * Builds and drives a popup that edits one styled text item: its content, fill color and alpha,
 * border color and width, background color and shadow color. Every edit is written into the
 * customText model first. It is then reported field by field through OnTextChangeListener, and a
 * freshly rendered bitmap from customText goes to OnCreateBitmapListener for preview. The color,
 * border, background and shadow tabs share one color row and one seekbar, and each tab click swaps
 * their listeners, so what a pick means depends on the last tab clicked. setTextInfo loads the
 * starting state and attaches the typing watcher; confirm and cancel report through
 * OnConfirmListener and then dismiss, which also unlocks the editor's layers.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.TextInfo;
import com.bridatix.common.view.CustomSeekBar;
import com.bridatix.common.view.CustomText;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.VideoEditorDemoActivity;
import com.bridatix.editvideo.adapter.SubtitleEditColorAdapter;
import com.bridatix.editvideo.adapter.TextColorAdapter;

/**
 * 自定义文字PopupWindow
 */
public class TextStylePopupWindow extends BasePopupWindow {
    /**
     * Panels that the text tab makes visible together when it is clicked.
     */
    private LinearLayout font_ll, font_entirety_ll, title_ll, seekbar_ll;
    private RelativeLayout color_rl;
    private TextView text_style_tv, text_font_tv, text_color, text_border, text_background, text_shadow, text_attribute;
    private EditText input_text;
    private ImageView confirm, cancel;
    private CustomSeekBar adjust_attribute;
    /**
     * Holds the style being edited: every handler writes here before reporting, getTextInfo reads
     * from it, and each preview bitmap is rendered from it.
     */
    private CustomText customText = new CustomText();
    private float transparency;
    private float strokeWidth;
    private String result;


    // 文字属性有改变时的回调
    private OnTextChangeListener onTextChangeListener;

    //文字需要重绘时的回调
    private OnCreateBitmapListener onCreateBitmapListener;

    // 文字确认添加和取消添加的接口
    private OnConfirmListener onConfirmListener;

    /**
     * text_style_recyclerview offers colors that set the text color plus a fixed black border;
     * text_color_recyclerview offers colors whose meaning follows the selected tab.
     */
    private RecyclerView text_style_recyclerview;
    private RecyclerView text_color_recyclerview;

    /**
     * Palette of 24 colors; both color rows are built from this same array.
     */
    private int[] colors = new int[]{
            Color.parseColor("#494949"), Color.parseColor("#ffffff"), Color.parseColor("#eacd72"), Color.parseColor("#c51e39"),
            Color.parseColor("#4ffdff"), Color.parseColor("#5baacd"), Color.parseColor("#3094b3"), Color.parseColor("#398fde"),
            Color.parseColor("#3964b4"), Color.parseColor("#e7cb2a"), Color.parseColor("#222222"), Color.parseColor("#a5b261"),
            Color.parseColor("#8aa420"), Color.parseColor("#31b070"), Color.parseColor("#1b7d53"), Color.parseColor("#fbb7cc"),
            Color.parseColor("#f15d8a"), Color.parseColor("#c55399"), Color.parseColor("#6f389f"), Color.parseColor("#195170"),
            Color.parseColor("#1d2088"), Color.parseColor("#7e9a0b"), Color.parseColor("#68019e"), Color.parseColor("#31004a")
    };

    /**
     * 构造方法
     *
     * @param contentView 传入inflate后的contentView
     * @param width       PopupWindow的width
     * @param height      PopupWindow的height
     */
    public TextStylePopupWindow(View contentView, int width, int height, final Activity activity) {
        // The base class is given the activity; later code reads it as the inherited activity
        // field, for resources, the input method service and the cast in dismiss.
        super(contentView, width, height, activity);

        //功能窗口
        font_ll = contentView.findViewById(R.id.text_style_font_ll);
        font_entirety_ll = contentView.findViewById(R.id.text_style_entirety_ll);
        title_ll = contentView.findViewById(R.id.text_style_title_ll);
        seekbar_ll = contentView.findViewById(R.id.text_style_seekbar_ll);
        color_rl = contentView.findViewById(R.id.text_style_color_rl);

        text_style_tv = contentView.findViewById(R.id.text_style_tv);

        //颜色、边框、背景、阴影、属性
        text_color = contentView.findViewById(R.id.text_style_text_color);
        text_border = contentView.findViewById(R.id.text_style_text_border);
        text_background = contentView.findViewById(R.id.text_style_text_background);
        text_shadow = contentView.findViewById(R.id.text_style_text_shadow);
        text_attribute = contentView.findViewById(R.id.text_style_attribute);


        input_text = contentView.findViewById(R.id.text_style_inputText);
        confirm = contentView.findViewById(R.id.text_style_iv_confirm);
        cancel = contentView.findViewById(R.id.text_style_iv_close);
        adjust_attribute = contentView.findViewById(R.id.text_style_adjust_attribute);
        // The text tab starts out highlighted in yellow.
        text_style_tv.setTextColor(Color.YELLOW);
        adjust_attribute.setShowCurrentValueTextEnable(false);
        adjust_attribute.setShowValueLimitText(false);
        // Initial seekbar behaviour, the same as the color tab's: it edits text alpha, and only on
        // release (onChangeEnd), so a drag triggers one re-render rather than one per step.
        adjust_attribute.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
            @Override
            public void onProgressChange(float progress) {
            }

            @Override
            public void onChangeStart(float progress) {
            }

            @Override
            public void onChangeEnd(float progress) {
                // Progress is used as a 0..1 fraction of alpha 255: progress 0.5 stores (int)
                // 127.5 = 127 in the model, while the listener receives the unrounded 127.5.
                customText.setTextAlpha((int) (255 * progress));
                if (onTextChangeListener != null) {
                    onTextChangeListener.OnTextColorAlphaChange(progress * 255);
                }
                // 发送文字重绘请求
                if (onCreateBitmapListener != null) {
                    // Rendered only after the model update, so the bitmap shows the new alpha.
                    onCreateBitmapListener.onCreateBitmap(customText.getTextBitmap());
                }
            }
        });

        text_style_recyclerview = contentView.findViewById(R.id.text_style_recyclerview);
        // This row is a quick preset: a pick sets the text color and also forces a black border of
        // width 3, reporting all three changes before one re-render.
        SubtitleEditColorAdapter subtitleEditColorAdapter = new SubtitleEditColorAdapter(colors, activity);
        text_style_recyclerview.setAdapter(subtitleEditColorAdapter);
        text_style_recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        subtitleEditColorAdapter.setOnItemOnclick(new SubtitleEditColorAdapter.OnItemOnclick() {
            @Override
            public void OnClickColor(int color) {
                customText.setTextColor(color);
                // Border color and width are overwritten here even if others were chosen on the
                // border tab.
                customText.setBorderColor(Color.BLACK);
                customText.setBorderStrokeWidth(3f);
                if (onTextChangeListener != null) {
                    onTextChangeListener.OnTextColorChange(color);
                    onTextChangeListener.OnBorderColorChange(Color.BLACK);
                    onTextChangeListener.OnBorderSizeChange(3f);
                }
                // 发送文字重绘请求
                if (onCreateBitmapListener != null) {
                    onCreateBitmapListener.onCreateBitmap(customText.getTextBitmap());
                }
            }
        });

        // The click listener set below on this row is replaced by each of the four tab handlers;
        // until one of them is clicked, it edits the text color.
        text_color_recyclerview = contentView.findViewById(R.id.test_style_colors_recyclerview);
        final TextColorAdapter textColorAdapter = new TextColorAdapter(colors, activity);
        text_color_recyclerview.setAdapter(textColorAdapter);
        text_color_recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        textColorAdapter.setOnClickColorListener(new TextColorAdapter.OnClickColorListener() {
            @Override
            public void OnClickColor(int color, int position) {
                customText.setTextColor(color);
                if (onTextChangeListener != null) {
                    onTextChangeListener.OnTextColorChange(color);
                }
                // 发送文字重绘请求
                if (onCreateBitmapListener != null) {
                    onCreateBitmapListener.onCreateBitmap(customText.getTextBitmap());
                }
            }
        });

        // Text tab: highlights itself, unhighlights text_font_tv when that view exists, and shows
        // every style panel; it leaves the seekbar and color row listeners as they are.
        text_style_tv.setOnClickListener(new View.OnClickListener() {  //文字点击事件
            @Override
            public void onClick(View v) {
                text_style_tv.setTextColor(activity.getResources().getColor(R.color.yellow));
                if (text_font_tv != null) text_font_tv.setTextColor(activity.getResources().getColor(R.color.white));
                font_ll.setVisibility(View.VISIBLE);
                font_entirety_ll.setVisibility(View.VISIBLE);
                title_ll.setVisibility(View.VISIBLE);
                seekbar_ll.setVisibility(View.VISIBLE);
                color_rl.setVisibility(View.VISIBLE);
            }
        });

        // 文字颜色点击事件
        text_color.setOnClickListener(new View.OnClickListener() {
            // Color tab: highlights itself, then rebinds the color row and the seekbar to text
            // color and text alpha.
            @Override
            public void onClick(View v) {
                text_color.setTextColor(activity.getResources().getColor(R.color.yellow));
                text_border.setTextColor(activity.getResources().getColor(R.color.white));
                text_background.setTextColor(activity.getResources().getColor(R.color.white));
                text_shadow.setTextColor(activity.getResources().getColor(R.color.white));

                // The color tab passes false and its listener has no position-0 branch, unlike the
                // border, background and shadow tabs, which pass true and map position 0 to
                // transparent.
                textColorAdapter.setHasNone(false);
                // Replaces the listener installed by whichever tab was clicked before.
                textColorAdapter.setOnClickColorListener(new TextColorAdapter.OnClickColorListener() {
                    @Override
                    public void OnClickColor(int color, int position) {
                        customText.setTextColor(color);
                        if (onTextChangeListener != null) {
                            onTextChangeListener.OnTextColorChange(color);
                        }
                        // 发送文字重绘请求
                        if (onCreateBitmapListener != null) {
                            onCreateBitmapListener.onCreateBitmap(customText.getTextBitmap());
                        }
                    }
                });
                adjust_attribute.setVisibility(View.VISIBLE);
                // Syncs the seekbar to the model before rebinding: alpha 255 shows as 1.0 and
                // alpha 51 as 0.2; the 1.0f keeps the division in floating point.
                adjust_attribute.setProgressValue(customText.getTextAlpha() * 1.0f / 255);
                text_attribute.setVisibility(View.VISIBLE);
                // The label changes so the shared seekbar shows what it now controls.
                text_attribute.setText(activity.getResources().getString(R.string.jianying_popup_AdjustAttributePopupWindow_XML_transparency));
                adjust_attribute.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
                    @Override
                    public void onProgressChange(float progress) {
                    }

                    @Override
                    public void onChangeStart(float progress) {
                    }

                    @Override
                    public void onChangeEnd(float progress) {
                        customText.setTextAlpha((int) (255 * progress));
                        if (onTextChangeListener != null) {
                            onTextChangeListener.OnTextColorAlphaChange(progress * 255);
                        }

                        // 发送文字重绘请求
                        if (onCreateBitmapListener != null) {
                            onCreateBitmapListener.onCreateBitmap(customText.getTextBitmap());
                        }
                    }
                });
            }
        });

        //文字边框点击事件
        text_border.setOnClickListener(new View.OnClickListener() {
            // Border tab: the color row sets the border color and the seekbar sets the border
            // width.
            @Override
            public void onClick(View v) {
                text_color.setTextColor(activity.getResources().getColor(R.color.white));
                text_border.setTextColor(activity.getResources().getColor(R.color.yellow));
                text_background.setTextColor(activity.getResources().getColor(R.color.white));
                text_shadow.setTextColor(activity.getResources().getColor(R.color.white));

                textColorAdapter.setHasNone(true);
                textColorAdapter.setOnClickColorListener(new TextColorAdapter.OnClickColorListener() {
                    @Override
                    public void OnClickColor(int color, int position) {
                        // Position 0 is treated as none: the color passed in is ignored and the
                        // border becomes Color.TRANSPARENT; any other position uses its own color.
                        if (position == 0) {
                            customText.setBorderColor(Color.TRANSPARENT);
                            if (onTextChangeListener != null) {
                                onTextChangeListener.OnBorderColorChange(Color.TRANSPARENT);
                            }

                            // 发送文字重绘请求
                            if (onCreateBitmapListener != null) {
                                onCreateBitmapListener.onCreateBitmap(customText.getTextBitmap());
                            }
                        } else {
                            customText.setBorderColor(color);
                            if (onTextChangeListener != null) {
                                onTextChangeListener.OnBorderColorChange(color);
                            }

                            // 发送文字重绘请求
                            if (onCreateBitmapListener != null) {
                                onCreateBitmapListener.onCreateBitmap(customText.getTextBitmap());
                            }
                        }
                    }
                });

                adjust_attribute.setVisibility(View.VISIBLE);
                // Width is shown on the 0..1 seekbar over a 0..15 range: the preset width 3 shows
                // as 0.2.
                adjust_attribute.setProgressValue(customText.getBorderStrokeWidth() * 1.0f / 15);
                adjust_attribute.setOnProgressListener(new CustomSeekBar.OnProgressListener() {
                    @Override
                    public void onProgressChange(float progress) {

                    }

                    @Override
                    public void onChangeStart(float progress) {

                    }

                    @Override
                    public void onChangeEnd(float progress) {
                        // Inverse of the mapping above: progress 0.4 gives width 6, and the
                        // listener receives that same 6 as a float, not a 0..1 value.
                        customText.setBorderStrokeWidth(progress * 15);
                        if (onTextChangeListener != null) {
                            onTextChangeListener.OnBorderSizeChange(progress * 15);
                        }
                        // 发送文字重绘请求
                        if (onCreateBitmapListener != null) {
                            onCreateBitmapListener.onCreateBitmap(customText.getTextBitmap());
                        }
                    }
                });

                text_attribute.setVisibility(View.VISIBLE);
                // Relabels the shared seekbar as stroke width.
                text_attribute.setText(activity.getResources().getString(R.string.jianying_popup_TextStylePopupWindow_stroke_width));
            }
        });

        //文字背景点击事件
        text_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_color.setTextColor(activity.getResources().getColor(R.color.white));
                text_border.setTextColor(activity.getResources().getColor(R.color.white));
                text_background.setTextColor(activity.getResources().getColor(R.color.yellow));
                text_shadow.setTextColor(activity.getResources().getColor(R.color.white));

                // Background tab: the same rule of position 0 meaning transparent, applied to the
                // background color.
                textColorAdapter.setHasNone(true);
                textColorAdapter.setOnClickColorListener(new TextColorAdapter.OnClickColorListener() {
                    @Override
                    public void OnClickColor(int color, int position) {
                        if (position == 0) {
                            customText.setBackgroundColor(Color.TRANSPARENT);
                            if (onTextChangeListener != null) {
                                onTextChangeListener.OnBackgroundColorChange(Color.TRANSPARENT);
                            }

                            // 发送文字重绘请求
                            if (onCreateBitmapListener != null) {
                                onCreateBitmapListener.onCreateBitmap(customText.getTextBitmap());
                            }
                        } else {
                            customText.setBackgroundColor(color);
                            if (onTextChangeListener != null) {
                                onTextChangeListener.OnBackgroundColorChange(color);
                            }

                            // 发送文字重绘请求
                            if (onCreateBitmapListener != null) {
                                onCreateBitmapListener.onCreateBitmap(customText.getTextBitmap());
                            }
                        }
                    }
                });

                // Background has no adjustable amount; INVISIBLE hides the seekbar but keeps its
                // layout space, unlike the shadow tab, which uses GONE.
                adjust_attribute.setVisibility(View.INVISIBLE);
                text_attribute.setVisibility(View.GONE);
            }
        });

        //文字阴影点击事件
        text_shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_color.setTextColor(activity.getResources().getColor(R.color.white));
                text_border.setTextColor(activity.getResources().getColor(R.color.white));
                text_background.setTextColor(activity.getResources().getColor(R.color.white));
                text_shadow.setTextColor(activity.getResources().getColor(R.color.yellow));

                // Shadow tab: only the shadow color is editable, and position 0 clears it to
                // transparent.
                textColorAdapter.setHasNone(true);
                textColorAdapter.setOnClickColorListener(new TextColorAdapter.OnClickColorListener() {
                    @Override
                    public void OnClickColor(int color, int position) {
                        if (position == 0) {
                            customText.setShadowColor(Color.TRANSPARENT);
                            if (onTextChangeListener != null) {
                                onTextChangeListener.OnShadowColorChange(Color.TRANSPARENT);
                            }
                            // 发送文字重绘请求
                            if (onCreateBitmapListener != null) {
                                onCreateBitmapListener.onCreateBitmap(customText.getTextBitmap());
                            }
                        } else {
                            customText.setShadowColor(color);
                            if (onTextChangeListener != null) {
                                onTextChangeListener.OnShadowColorChange(color);
                            }
                            // 发送文字重绘请求
                            if (onCreateBitmapListener != null) {
                                onCreateBitmapListener.onCreateBitmap(customText.getTextBitmap());
                            }
                        }
                    }
                });

                // GONE removes the seekbar and its label from the layout entirely.
                adjust_attribute.setVisibility(View.GONE);
                text_attribute.setVisibility(View.GONE);
            }
        });

        // 确认添加文字点击事件
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, then the popup closes through the overridden
                // dismiss, so layers are unlocked on confirm just as on cancel.
                if (onConfirmListener != null) {
                    onConfirmListener.OnConfirm();
                }
                dismiss();
            }
        });

        // 取消添加文字点击事件
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmListener != null) {
                    onConfirmListener.OnCancel();
                }
                dismiss();
            }
        });
    }

    /**
     * Closes the popup, then asks the editor presenter to unlock all layers. The activity must be
     * a VideoEditorDemoActivity or the cast throws ClassCastException; a null presenter skips the
     * unlock.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (((VideoEditorDemoActivity) activity).getPresenter() != null) ((VideoEditorDemoActivity) activity).getPresenter().unLockAllLayer();
    }

    /**
     * 获取输入文字的信息
     */
    public TextInfo getTextInfo() {
        // This returns the state held by customText, which takes what is typed in input_text.
        return customText.getTextInfo();
    }


    /**
     * 为false时隐藏取消按钮
     */
    public void hasClose(boolean showHideButtom) {
        // Only hides: passing true leaves the button as it is, and INVISIBLE keeps its layout
        // space.
        if (!showHideButtom && cancel != null) {
            cancel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置onConfirmListener
     */
    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * 设置onCreateBitmapListener
     */
    public void setOnCreateBitmapListener(OnCreateBitmapListener onCreateBitmapListener) {
        // Set this before setTextInfo, since the initial bitmap is sent only if a listener is
        // present at that moment.
        this.onCreateBitmapListener = onCreateBitmapListener;
    }

    /**
     * 设置onTextChangeListener
     */
    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        // Changes made before a listener is set are kept in customText but not reported.
        this.onTextChangeListener = onTextChangeListener;
    }

    /**
     * 加载自定义文字的信息并生成对应的文字图片
     */
    public void setTextInfo(TextInfo textInfo) {
        // Loads the model first so that the bitmap rendered below reflects the given style and
        // content.
        customText.loadTextInfo(textInfo);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // setText runs before the watcher is attached, so loading the content fires neither
        // OnContentChange nor a second render.
        input_text.setText(textInfo.getContent());
        if (onCreateBitmapListener != null) {
            onCreateBitmapListener.onCreateBitmap(customText.getTextBitmap());
        }
        // Typing reaches customText only through this watcher, so edits are tracked only once
        // setTextInfo has been called.
        input_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every keystroke. customText takes the new text, so the preview and
                // getTextInfo follow it, and OnContentChange passes it on.
                customText.setContent(s.toString());
                if (onTextChangeListener != null) {
                    onTextChangeListener.OnContentChange(s.toString());
                }
                // 发送文字重绘请求
                if (onCreateBitmapListener != null) {
                    onCreateBitmapListener.onCreateBitmap(customText.getTextBitmap());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Tapping the field requests the soft keyboard explicitly with SHOW_FORCED.
        input_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethod = (InputMethodManager) input_text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethod.showSoftInput(input_text,
                        InputMethodManager.SHOW_FORCED);
            }
        });

    }

    /**
     * 当自定义文字有更改时的回调接口
     */
    public interface OnTextChangeListener {
        /**
         * Receives the whole current text on each keystroke, not just the changed part.
         */
        void OnContentChange(String content);

        /**
         * Every seekbar listener passes progress * 255, an alpha in 0..255, both before and after
         * the color tab is clicked.
         */
        void OnTextColorAlphaChange(float progress);

        /**
         * Shadow, background and border colors arrive as Color.TRANSPARENT when position 0 is
         * picked on their tab.
         */
        void OnShadowColorChange(int color);

        void OnBackgroundColorChange(int color);

        void OnTextColorChange(int color);

        void OnBorderColorChange(int color);

        /**
         * The value is a width, not a fraction: 3 from the preset row, or progress * 15, in 0..15,
         * from the seekbar.
         */
        void OnBorderSizeChange(float progress);
    }

    /**
     * 取消/确认添加文字的接口
     */
    public interface OnConfirmListener {
        /**
         * Either callback is followed at once by dismiss.
         */
        void OnCancel();

        void OnConfirm();
    }

    /**
     * 文字变动需要重绘时的回调
     */
    public interface OnCreateBitmapListener {
        /**
         * Called after each change with a bitmap rendered by customText.getTextBitmap; the calls
         * come from view and text listeners, so they run on the main thread.
         */
        void onCreateBitmap(Bitmap createdBmp);
    }

}
