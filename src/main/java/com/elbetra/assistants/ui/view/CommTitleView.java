/*
 * Builds a reusable title bar by inflating the common_title layout into this FrameLayout and
 * filling it from styled attributes: a left icon, a title and a right slot that shows either an
 * icon or text. The setters later switch the right slot between icon and text by toggling the two
 * views' visibility. Clicks on the left icon go to onTitleLeftClick, and clicks on either right
 * view go to onTitleRightClick of one listener. That listener is read when the click happens, so
 * it can be set after construction.
 */
package com.elbetra.assistants.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.dramerix.elbetra.assistant.R;

/**
 * description: 公用的标题栏
 */
public class CommTitleView extends FrameLayout {

    private final TextView tvTitle;
    private final ImageView ivTitleLeft;
    private final ImageView ivTitleRight;
    private final TextView tvTitleRight;
    /**
     * May stay null; clicks are then ignored.
     */
    private ICommTitleViewListener listener;

    public CommTitleView(@NonNull Context context) {
        this(context, null);
    }

    public CommTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values are read by position in the CommTitleView styleable array, so each index must
        // match the order of the attributes declared there.
        TypedArray type = context.obtainStyledAttributes(attrs, R.styleable.CommTitleView);
        Drawable leftDrawable = type.getDrawable(1);
        String title = type.getString(8);
        String rightText = type.getString(7);
        Drawable rightDrawable = type.getDrawable(5);
        boolean bold = type.getBoolean(9,false);
        boolean showLeft = type.getBoolean(3, true);
        // Fallback color for both the title and the right text when their attributes are absent.
        int color = getResources().getColor(com.faceunity.R.color.color_191d2d);
        int titleColor = type.getInt(10, color);
        int rightTextColor = type.getInt(4, color);
        int dp8 = SizeUtils.dp2px(8);
        // getDimension returns pixels and the default is already converted from 8 dp; the cast
        // drops any fraction.
        int leftIconPadding = (int) type.getDimension(2, dp8);
        int rightIconPadding = (int) type.getDimension(6, dp8);
        // Recycled only after every attribute has been read; reads after this point are not
        // allowed.
        type.recycle();
        // Inflating with this as root attaches the layout inside this view, so the lookups below
        // search this view's own children.
        View view = View.inflate(context, R.layout.common_title, this);
        tvTitle = view.findViewById(R.id.tv_title);

        ivTitleRight = view.findViewById(R.id.iv_title_right);
        tvTitleRight = view.findViewById(R.id.tv_title_right);
        ivTitleLeft = view.findViewById(R.id.iv_title_left);
        // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
        ivTitleLeft.setVisibility(showLeft ? VISIBLE : INVISIBLE);

        tvTitle.setText(title);
        tvTitle.setTextColor(titleColor);
        tvTitle.getPaint().setFakeBoldText(bold);
        if (leftDrawable != null) {
            ivTitleLeft.setImageDrawable(leftDrawable);
        }

        ivTitleLeft.setPadding(leftIconPadding, leftIconPadding, leftIconPadding, leftIconPadding);
        ivTitleRight.setPadding(rightIconPadding, rightIconPadding, rightIconPadding, rightIconPadding);
        // A right drawable takes precedence over right text; when neither is set, both right views
        // keep the visibility given by the layout.
        if (rightDrawable != null) {
            tvTitleRight.setVisibility(INVISIBLE);
            ivTitleRight.setImageDrawable(rightDrawable);
        } else if (rightText != null) {
            tvTitleRight.setVisibility(VISIBLE);
            ivTitleRight.setVisibility(INVISIBLE);
            tvTitleRight.setText(rightText);
        }
        // Applied even when the text view is hidden, so a later setRightText already uses this
        // color.
        tvTitleRight.setTextColor(rightTextColor);

        initViewClick();
    }

    public void setLeftIcon(int res) {
        ivTitleLeft.setImageResource(res);
    }

    public void setLeftVisible(int visible) {
        ivTitleLeft.setVisibility(visible);
    }

    public void setLeftIcon(int res, int padding) {
        ivTitleLeft.setImageResource(res);
        ivTitleLeft.setPadding(padding, padding, padding, padding);
    }

    public void setRightIcon(int res) {
        // Hides the text so the icon and text never show at the same time.
        tvTitleRight.setVisibility(INVISIBLE);
        ivTitleRight.setVisibility(VISIBLE);
        ivTitleRight.setImageResource(res);
    }

    public void setRightVisible(int v) {
        // Applies one visibility to both right views, so passing VISIBLE shows the icon and the
        // text together.
        tvTitleRight.setVisibility(v);
        ivTitleRight.setVisibility(v);
    }

    public void setRightIcon(int res, int padding) {
        tvTitleRight.setVisibility(INVISIBLE);
        ivTitleRight.setVisibility(VISIBLE);
        ivTitleRight.setImageResource(res);
        ivTitleRight.setPadding(padding, padding, padding, padding);
    }

    public void setRightText(CharSequence res) {
        ivTitleRight.setVisibility(INVISIBLE);
        tvTitleRight.setText(res);
        // Null or empty text hides the text view, and the icon is hidden in every case, leaving
        // the right slot empty.
        tvTitleRight.setVisibility(TextUtils.isEmpty(res) ? INVISIBLE : VISIBLE);
    }

    public void setTitle(int res) {
        tvTitle.setText(res);
    }

    public ImageView getIvTitleRight() {
        return ivTitleRight;
    }

    public TextView getTvTitleRight() {
        return tvTitleRight;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTitle(CharSequence res) {
        tvTitle.setText(res);
    }

    public void setTitleColor(int color){
        tvTitle.setTextColor(color);
    }

    private void initViewClick() {
        ivTitleLeft.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleLeftClick();
            }
        });
        // Both right views report the same callback, so the listener cannot tell an icon tap from
        // a text tap.
        ivTitleRight.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleRightClick();
            }
        });
        tvTitleRight.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleRightClick();
            }
        });
    }

    public void setViewListener(ICommTitleViewListener l) {
        listener = l;
    }


    public interface ICommTitleViewListener {
        void onTitleLeftClick();
        void onTitleRightClick();
    }
}
