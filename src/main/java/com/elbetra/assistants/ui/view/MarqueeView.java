/*
 * Cycles through a list of AppPageBean notices in a ViewFlipper, with one item view per notice
 * showing its scroll-bar text and creation time, and opens the notice's page when an item is
 * tapped. start and startWithAnimations store the list and post setupFlipper. setupFlipper shows
 * the first notice; with two or more notices it also sets the animations and starts flipping every
 * interval milliseconds. The in-animation's end callback advances currentIndex with wrap-around
 * and appends each notice's view the first time it comes up, so the children fill in lazily in
 * message order.
 */
package com.elbetra.assistants.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.bean.AppPageBean;
import com.elbetra.assistants.ui.fragment.HomeActions;
import com.bridatix.shoot.R;

import app.drag.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {
    /**
     * Index into messages of the notice most recently prepared, reset to 0 by each setup.
     */
    private int currentIndex;
    private int duration;
    private int inAnimRes;
    private List<AppPageBean> messages;
    private int outAnimRes;
    /**
     * While this is false, duration is not applied and the animation resources keep their own
     * lengths. Nothing in this class sets it to true.
     */
    private boolean useCustomDuration;
    /**
     * True while an in-animation runs. An animation that starts during that time is cancelled.
     */
    private boolean animating;
    private Context context;
    private int interval;

    public interface OnItemClickListener {
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Flips every 3000 ms; the value is set before init passes it to setFlipInterval.
        interval = 3000;
        useCustomDuration = false;
        duration = 1000;
        inAnimRes = R.anim.anim_bottom_in;
        outAnimRes = R.anim.anim_top_out;
        messages = new ArrayList<>();
        animating = false;
        init(context, attrs, 0);
    }

    /**
     * A new view is built on every call, so onAnimationEnd creates one even when it is not added.
     */
    private View createItemView(final AppPageBean item) {
        View view = LayoutInflater.from(getContext())
                .inflate(com.dramerix.elbetra.assistant.R.layout.home_notice_view, null);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        TextView msg = view.findViewById(com.dramerix.elbetra.assistant.R.id.tv_notice_title);
        TextView timeTv = view.findViewById(com.dramerix.elbetra.assistant.R.id.tv_notice_time);
        msg.setText(item.getScrollBar());
        timeTv.setText(item.getCreateTime());
        view.setOnClickListener(v -> onItemClick(item, v));
        return view;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        setFlipInterval(interval);
    }

    /**
     * The page opens only when the stored context is a BaseActivity; otherwise the tap does
     * nothing.
     */
    private void onItemClick(AppPageBean item, View view) {
        if (this.context instanceof BaseActivity) {
            HomeActions.openAppPage((BaseActivity) this.context, item);
        }
    }

    /**
     * Setup is deferred to the view's message queue, so it runs on the UI thread after the current
     * work and uses whatever list messages holds at that time.
     */
    private void scheduleFlip(final int inAnim, final int outAnim) {
        post(new Runnable() {
            public void run() {
                MarqueeView.this.setupFlipper(inAnim, outAnim);
            }
        });
    }

    private void setAnimations(int inAnim, int outAnim) {
        Animation in = AnimationUtils.loadAnimation(getContext(), inAnim);
        if (useCustomDuration) {
            in.setDuration((long) duration);
        }
        setInAnimation(in);
        Animation out = AnimationUtils.loadAnimation(getContext(), outAnim);
        if (useCustomDuration) {
            out.setDuration((long) duration);
        }
        setOutAnimation(out);
    }

    /**
     * Rebuilds from scratch: it clears the old children, throws if there are no messages, and
     * shows message 0. With a single message, no animations are set and flipping never starts, so
     * that one view stays still.
     */
    private void setupFlipper(int inAnim, int outAnim) {
        removeAllViews();
        clearAnimation();
        if (messages == null || messages.isEmpty()) {
            throw new RuntimeException("The messages cannot be empty!");
        }
        currentIndex = 0;
        addView(createItemView(messages.get(currentIndex)));
        if (messages.size() > 1) {
            setAnimations(inAnim, outAnim);
            startFlipping();
        }
        if (getInAnimation() != null) {
            getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                    if (animating) {
                        animation.cancel();
                    }
                    animating = true;
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    // Advances with wrap-around. With 3 messages, index 2 becomes 3 and resets to
                    // 0. The next message's view is appended the first time it is reached so the
                    // flipper has something to show on its next flip; after that it wraps around.
                    currentIndex = currentIndex + 1;
                    if (currentIndex >= messages.size()) {
                        currentIndex = 0;
                    }
                    View view = createItemView(messages.get(currentIndex));
                    // A view is appended only when this index has no child yet. Once every message
                    // has a view, the flipper cycles the existing children and the new view is
                    // dropped.
                    if (view.getParent() == null && currentIndex >= getChildCount()) {
                        addView(view);
                    }
                    animating = false;
                }
            });
        }
    }

    /**
     * Returns the stored list itself, the same one passed to setMessages.
     */
    public List<AppPageBean> getMessages() {
        return messages;
    }

    /**
     * Children are added in message order, so the displayed child's index is also its index in
     * messages.
     */
    public int getPosition() {
        return getDisplayedChild();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }

    /**
     * Uses the default animations, bottom-in and top-out.
     */
    public void start(List<AppPageBean> msgList) {
        startWithAnimations(msgList, inAnimRes, outAnimRes);
    }

    public void startWithAnimations(List<AppPageBean> msgList, int animIn, int animOut) {
        // A list is stored and scheduled only if ViewUtils.isEmpty does not reject it.
        if (!ViewUtils.isEmpty(msgList)) {
            setMessages(msgList);
            scheduleFlip(animIn, animOut);
        }
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show up in later
     * flips.
     */
    public void setMessages(List<AppPageBean> msgList) {
        messages = msgList;
    }

    public void setTypeface(Typeface t) {
    }
}
