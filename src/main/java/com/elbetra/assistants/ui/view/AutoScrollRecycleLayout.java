/*
 * Shows a marquee strip that scrolls a single text line sideways without end, using a horizontal
 * RecyclerView whose adapter reports Integer.MAX_VALUE items that all show the same content. A
 * Handler loop moves the list by scrollSpeed pixels every 30 ms. reloadSettings copies speed,
 * size, colours, text and header-image choice from AppSettings into fields, rebinds the adapter
 * and starts or stops the loop. Touches on the list reach onTouchEvent: a non-VIP release calls
 * the activity's VIP dialog, and a VIP drag moves the whole view up or down, saving the offset in
 * PrefsStore. setActivity must be called before any of this, because it restores the offset, reads
 * the picture URL and applies the settings.
 */
package com.elbetra.assistants.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.activity.ElbeTraActivity;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.util.imageloader.ImageLoader;
import com.elbetra.assistants.util.AppSettings;
import com.elbetra.assistants.util.PrefsStore;
import com.dramerix.elbetra.assistant.R;

public class AutoScrollRecycleLayout extends LinearLayout implements View.OnTouchListener {
    private RecyclerView recyclerView;
    private ScrollAdapter adapter = null;
    private ElbeTraActivity activity;
    /**
     * Pixels moved per 30 ms tick, always set from the speed setting divided by 10 in
     * reloadSettings.
     */
    private int scrollSpeed = 4;
    private String text;
    /**
     * Size in sp, passed to both text views and kept within 10 to 30 by clampTextSize.
     */
    private int textSize = 18;
    private int textColor;
    private int backgroundColor;

    private String picUrl;
    private boolean showLeftImage = true;

    /**
     * Raw screen Y of the last DOWN or MOVE event, used as the base for the next MOVE delta.
     */
    private float lastTouchY;
    /**
     * Added to each item's width beyond the measured text and padding; the value is 45 dp in
     * pixels.
     */
    private final int extraWidth = SizeUtils.dp2px(45f);

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 scrolls once and then posts itself again 30 ms later, so the loop runs
            // until its messages are removed. Any other what value clears every pending message
            // and ends the loop.
            if(msg.what == 1) {
                if(recyclerView != null && recyclerView != null) {
                    // The speed comes from integer division, so a setting below 10 gives 0, for
                    // example 7 / 10 = 0, and it is raised to 1 so the strip still moves.
                    if (scrollSpeed == 0) {
                        scrollSpeed = 1;
                    }
                    recyclerView.scrollBy(scrollSpeed, 0); // 横向滑动时，速度值
                    handler.sendEmptyMessageDelayed(1, 30L);
                }
            }else {
                handler.removeCallbacksAndMessages(null);
                Log.e("fangzhi", "stop " + msg.what);
            }
        }
    };

    public AutoScrollRecycleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_auto_scroll_recycle, this, true);
        recyclerView = findViewById(R.id.scrollRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ScrollAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Every touch on the list goes through handleTouch, so the list's own dragging never sees
        // it.
        recyclerView.setOnTouchListener((v, e) -> handleTouch(v, e));
    }

    public void setActivity(ElbeTraActivity activity) {
        this.activity = activity;
        // Order matters here: the saved offset and picture URL must be set before reloadSettings
        // rebinds the items and starts the loop.
        restorePosition();
        picUrl = UserInfo.getUserInfo().getPicUrl();
        reloadSettings();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    private boolean handleTouch(View v, MotionEvent event) {
        // The result is returned from the list's touch listener, and true there keeps
        // RecyclerView's own handling from running.
        return onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // 普通用户：抬起时弹出开通会员对话框
        if (!UserInfo.isVip()) {
            // For users without VIP, each event is consumed, and only a release calls the dialog.
            // With no activity set yet, the release does nothing.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (activity == null) {
                    return true;
                }
                activity.showBindVipDialog();
            }
            return true;
        }

        // 处理VIP用户的实际滑动逻辑
        if ( UserInfo.isVip()) {
            // For VIP users, DOWN only stores the start Y (after the switch), and each MOVE shifts
            // the view by the change since the last event. For example, last Y 400 and raw Y 430
            // move it down 30 px.
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // 记录初始位置
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 获取触摸事件的y坐标
                    float y = event.getRawY();
                    // 计算移动的位置
                    float deltaY = y - lastTouchY;

                    // 移动视图
                    translateY(0, deltaY);
                    break;
                default:
                    // UP, CANCEL and other actions return early without updating lastTouchY; the
                    // next DOWN resets it.
                    return true;
            }
            // 记录当前位置
            lastTouchY = event.getRawY();
            return true;
        }

        return false;
    }

    private void translateY(float deltaX, float deltaY) {
        // Translation builds up across moves, and each new value is saved at once so
        // restorePosition can put the strip back later.
        this.setTranslationY(this.getTranslationY() + deltaY);
        this.setTranslationX(this.getTranslationX() + 0);

        // 保存当前位置
        PrefsStore.putValue("marqueeTextViewY", this.getTranslationY());
    }

    public void stopScroll() {
        handler.removeCallbacksAndMessages(null);
    }

    public void resumeScroll() {
        // Pending ticks are removed before reloadSettings starts a new loop, so two loops cannot
        // run at once and double the speed.
        handler.removeMessages(1);
        if (adapter != null) {
            reloadSettings();
        }
    }

    private void reloadSettings() {
        // Both values use integer division. For example, a speed setting of 35 gives 3 px per
        // tick, and a size setting of 45 gives 15 sp.
        scrollSpeed = AppSettings.getSeekbarTextSpeed() / 10;
        textSize = AppSettings.getSeekbarTextSize() / 3;
        clampTextSize();

        showLeftImage = AppSettings.isMarqueeHeader();
        textColor = AppSettings.getTextColorLayout();
        backgroundColor = AppSettings.getBgColorLayout();
        text = AppSettings.getScrollText();
        if (TextUtils.isEmpty(text)) {
            text = "欢迎使用绿幕助手！开通会员后在设置中调整字幕，美颜等其它系统优化设置！";
        }
        // Every visible item is rebound so it picks up the new text, colours and size.
        adapter.notifyDataSetChanged();
        setMarqueeVisible(AppSettings.isScrollTextEnabled());
    }

    private void clampTextSize() {
        // For example, a size setting of 12 gives 4, which becomes 10, and 100 gives 33, which
        // becomes 30.
        if (textSize < 10) textSize = 10;
        if (textSize > 30) textSize = 30;
    }

    /** 恢复上次滚动文本的位置 */
    public void restorePosition() {
        // The stored value is cast to Float, so the key must hold a Float; when it is missing the
        // default is 0. X is always reset to 0.
        this.setTranslationY((Float) PrefsStore.getValue("marqueeTextViewY", (float)0));
        this.setTranslationX((float) 0);
    }

    public void hideMarquee() {
        this.setVisibility(GONE);
        // Message 0 reaches the handler's else branch, which removes all pending tick messages.
        handler.sendEmptyMessage(0);
    }

    public void showMarquee() {
        this.setVisibility(VISIBLE);
        // The first tick starts the self-rescheduling loop; ticks already pending are not removed
        // here.
        handler.sendEmptyMessage(1);
    }

    public void setMarqueeVisible(boolean enable) {
        if(enable) {
            showMarquee();
        }else {
            hideMarquee();
        }
    }

    public class ScrollAdapter extends RecyclerView.Adapter<ScrollAdapter.ScrollViewHolder> {

        private Context context;

        public ScrollAdapter(Context context) {
            this.context = context;
        }

        @Override
        public ScrollViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ScrollViewHolder(LayoutInflater.from(context).inflate(R.layout.auto_scroll_recycle_item, parent, false));
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onBindViewHolder(ScrollAdapter.ScrollViewHolder holder, int position) {
            try {
                // When the header image is shown but no URL is set, the view is made visible
                // without loading anything. Otherwise it is INVISIBLE, so it still takes its
                // space.
                if (showLeftImage) {
                    if (!TextUtils.isEmpty(picUrl)) {
                        ImageLoader.loadUrlImage(picUrl, holder.leftImage);
                    }
                    holder.leftImage.setVisibility(VISIBLE);
                }
                else {
                    holder.leftImage.setVisibility(INVISIBLE);
                }
                holder.textView.setTextColor(textColor);
                holder.textView.setTextSize(textSize);
                holder.bgTextView.setTextSize(textSize);
                holder.bgTextView.setAlpha(AppSettings.getBgAlpha());

                // This is measured after setTextSize above, so the width matches the new size.
                float contentWidth = holder.textView.getPaint().measureText(text);
                ViewGroup.LayoutParams layoutParams = holder.container.getLayoutParams();
                // The container is made wide enough for the whole text on one line. For example,
                // 300 px of text, 10 px padding on each side and the extra width give 320 +
                // extraWidth.
                layoutParams.width = (int) contentWidth + holder.textView.getPaddingStart() + holder.textView.getPaddingEnd() + extraWidth;
                holder.container.requestLayout();

                holder.textView.setText(text);
                holder.bgTextView.setText(text);

                try {
                    GradientDrawable gd = new GradientDrawable();//创建drawable
                    gd.setShape(GradientDrawable.RECTANGLE);
                    gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    // The corner radius is very large compared with a single line's height, so the
                    // fill ends up with fully rounded ends.
                    gd.setCornerRadius(SizeUtils.dp2px(100f));
                    gd.setColor(backgroundColor);
                    holder.bgTextView.setBackground(gd);
                }catch (Exception e) {
                }

                String fontAddr = AppSettings.getTextColorFont();
                // The setting holds a file path, and a font is loaded from it only when it is
                // non-empty. Otherwise the text view keeps its current typeface.
                if(fontAddr!=null && !"".equals(fontAddr)) {
                    Typeface typeFace = Typeface.createFromFile(fontAddr);
                    holder.textView.setTypeface(typeFace);
                }
            } catch (Exception e) {}
        }

        @Override
        public int getItemCount() {
            // The reported count is huge so scrollBy never reaches the end; every position binds
            // the same text.
            return Integer.MAX_VALUE;
        }

        public class ScrollViewHolder extends RecyclerView.ViewHolder{
            FrameLayout container;
            TextView textView, bgTextView;
            YLCircleImageView leftImage;

            public ScrollViewHolder(View itemView) {
                // The four views are looked up once per inflated item and reused whenever it is
                // rebound.
                super(itemView);
                container = itemView.findViewById(R.id.fl_scroll_layout);
                textView = itemView.findViewById(R.id.marqueeTextView);
                bgTextView = itemView.findViewById(R.id.marqueeTextView_bg);
                leftImage = itemView.findViewById(R.id.leftImage);
            }
        }
    }
}
