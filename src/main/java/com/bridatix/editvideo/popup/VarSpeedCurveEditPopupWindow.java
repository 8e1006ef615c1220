/*
 * Loads a preset speed curve from a JSON asset and turns each node into a point on a curve view.
 * It places a draggable dot over each point and animates a progress marker across the curve.
 * initView parses the asset into speedBeanList, points and animDurList, then initAnim builds one
 * linear translationX animator per segment and chains them so each one's end starts the next.
 * Dragging a dot stops the chain, pauses the player, moves the point and redraws the curve;
 * releasing it rewrites every animator's range from the edited points and replays from the first
 * segment. points, animatorList and currentAnimIndex are shared by the touch handlers and by
 * pauseAnim, playAnim and stopAnim, so initView (through loadAndShow) must run before any of
 * those.
 */
package com.bridatix.editvideo.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.common.bean.SpeedBean;
import com.bridatix.common.util.AssetJsonUtil;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.view.CurveView;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.VideoEditorDemoActivity;
import com.lansosdk.videoeditor.LSOEditPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VarSpeedCurveEditPopupWindow extends BasePopupWindow {
    private ImageView close, confirm;
    private CurveView curveView;
    private RelativeLayout rlParent;
    /**
     * Pixel geometry set in initView: mHeight is the curve area height and mHalfHeight its 1.0x
     * line. mWidth is the screen width less 40dp, mBlankHeight is the screen height less 330dp and
     * turns raw touch Y into curve Y, and radius is 10dp.
     */
    int mHeight, radius, mHalfHeight, mWidth, mBlankHeight;
    String mJsonPath;
    public String jsonData;
    /**
     * One animator per segment between consecutive points, so after a full parse it holds
     * points.size() - 1 entries; touch release indexes points k and k + 1 for each entry.
     */
    List<ObjectAnimator> animatorList = new ArrayList<>();
    /**
     * Curve points in view pixels, one per JSON node, mutated in place by the drag handler and
     * redrawn through curveView.
     */
    public List<PointF> points = new ArrayList<>();
    List<SpeedBean> speedBeanList = new ArrayList<>();
    /**
     * Segment durations in milliseconds; entry i drives the animator from point i to point i + 1.
     */
    List<Long> animDurList = new ArrayList<>();
    int mIndex;
    /**
     * Play time inside the current segment, saved by pauseAnim so playAnim can resume mid-segment.
     */
    private long mCurrentAnimPlayTime;
    /**
     * Index of the segment animator that is playing, updated on start and when the chain advances.
     */
    int currentAnimIndex;
    private View vAnimProgress;
    /**
     * Target X for the progress marker after a drag or a tap on the layout.
     */
    float mAddX;
    LSOEditPlayer mCompositionView;

    /**
     * Only binds views and buttons; index selects the preset curve asset later in initView, and
     * compositionView is paused while a dot is dragged.
     */
    public VarSpeedCurveEditPopupWindow(final View contentView,
                                        int width,
                                        int height,
                                        final Activity activity,
                                        int index, LSOEditPlayer compositionView) {
        super(contentView, width, height, activity);
        this.mCompositionView = compositionView;
        this.mIndex = index;
        rlParent = (RelativeLayout) contentView.findViewById(R.id.rl_parent);
        curveView = (CurveView) contentView.findViewById(R.id.speed_view);
        close = (ImageView) contentView.findViewById(R.id.var_speed_curve_iv_close);
        confirm = (ImageView) contentView.findViewById(R.id.var_speed_curve_iv_confirm);
        vAnimProgress = contentView.findViewById(R.id.view_anim_progress);
        rlParent = contentView.findViewById(R.id.rl_parent);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < points.size(); i++) {
                    PointF pointF = points.get(i);
                    Log.e("xxxx", "" + points.get(i).x);
                    Log.e("yyyy", "" + points.get(i).y);
                     boolean b=(pointF.y > mHalfHeight);
                    double pX = (double) pointF.x;
                    ((VideoEditorDemoActivity)activity).getPresenter().getTotalDurationUs();

                }
                dismiss();
            }
        });
    }
    /**
     * mSize is the node count, so five nodes give four animators. Each listener remembers its own
     * segment and starts the next one on end, giving one continuous pass; after the last segment
     * the marker is parked at X = 2 * radius.
     */
    private void initAnim(int mSize) {
        for (int i = 0; i < mSize - 1; i++) {
            ObjectAnimator translationAnimation = ObjectAnimator.ofFloat(vAnimProgress, "translationX", points.get(i).x, points.get(i + 1).x);
            translationAnimation.setDuration(animDurList.get(i));
            translationAnimation.setRepeatCount(0);
            translationAnimation.setInterpolator(new LinearInterpolator());
            animatorList.add(translationAnimation);
        }
        for (int j = 0; j < animatorList.size(); j++) {
            // Copied into a local so each listener keeps its own segment number rather than the
            // loop variable.
            int index = j;
            animatorList.get(j).addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    currentAnimIndex = index;
                    Log.e("开始动画", currentAnimIndex + "");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (index + 1 < animatorList.size()) {
                        animatorList.get(index + 1).start();
                        currentAnimIndex = index + 1;
                    } else if (index == animatorList.size() - 1) {
                        vAnimProgress.setX(radius * 2);
                    }


                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    Log.e("暂停动画", currentAnimIndex + "");
                }
            });

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        // All sizes are converted from dp to pixels so the point mapping matches the layout.
        radius = MeasureUtil.dip2px(activity, 10);
        mHeight = MeasureUtil.dip2px(activity, 200);
        mHalfHeight = MeasureUtil.dip2px(activity, 200) / 2;
        mWidth = MeasureUtil.getScreenWidth(activity) - MeasureUtil.dip2px(activity, 40);
        mBlankHeight=MeasureUtil.getScreenHeight(activity)-MeasureUtil.dip2px(activity,330);
        // mIndex values 2 to 6 each pick one of five bundled curve assets.
        if (mIndex == 2) {
            mJsonPath = "SpeedJson/speed_mengtaiqi.json";
        } else if (mIndex == 3) {
            mJsonPath = "SpeedJson/speed_hero_moment.json";
        } else if (mIndex == 4) {
            mJsonPath = "SpeedJson/speed_jump.json";
        } else if (mIndex == 5) {
            mJsonPath = "SpeedJson/speed_flash_in.json";
        } else if (mIndex == 6) {
            mJsonPath = "SpeedJson/speed_flash_out.json";
        }

        jsonData = AssetJsonUtil.getJson(mJsonPath, activity);
        try {
            JSONObject jObject = new JSONObject(jsonData);
            // Each entry supplies id, speed and node, where node is a percentage used both for the
            // x position across mWidth and for the share of the clip duration.
            JSONArray jsonArray = jObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                SpeedBean speedBean = new SpeedBean();
                speedBean.id = jsonObject.getInt("id");
                speedBean.speed = jsonObject.getDouble("speed");
                speedBean.node = jsonObject.optInt("node");
                Log.e("node", speedBean.node + "");
                Log.e("id", speedBean.id + "");
                speedBeanList.add(speedBean);
                PointF pointF = new PointF();
                // For example, mWidth 1000 and node 25 give 1000 * 25 / 100 = 250.
                pointF.x = (mWidth * speedBean.node) / 100;
                // Speeds up to 1.0 map to the lower half, from mHalfHeight (1.0x) down to mHeight
                // (0x). For example, 0.5 gives 1.5 * mHalfHeight. Faster speeds map to the upper
                // half, from mHalfHeight (1.0x) up to 0 (10x), so 5.5 gives 0.5 * mHalfHeight.
                if (speedBean.speed <= 1.0) {
                    pointF.y = (float) (mHalfHeight + (1.0 - speedBean.speed) * mHalfHeight);
                } else {
                    pointF.y = (float) ((10.0 - speedBean.speed) / 9.0 * mHalfHeight);
                }

                points.add(pointF);
                // the first node starts the curve and has no segment duration
                if (i == 1) {
                    // Microseconds become milliseconds and the node percent becomes a share: a
                    // 10,000,000 us clip with node 20 gives 10,000,000 * 20 / 1000 / 100 = 2000
                    // ms.
                    Long dur = ((VideoEditorDemoActivity) activity).getPresenter().getTotalDurationUs() * (speedBean.node) / 1000 / 100;
                    animDurList.add(dur);
                } else if (i != 0) {
                    // Later segments use the node gap to the previous entry, so nodes 20 and 50 on
                    // the same clip give 3000 ms.
                    Long dur1 = (((VideoEditorDemoActivity) activity).getPresenter().getTotalDurationUs() * (speedBean.node - speedBeanList.get(i - 1).node) / 1000) / 100;
                    animDurList.add(dur1);
                }

            }
            // Runs after the loop so animDurList is complete; on a parse error animation setup is
            // skipped, but the curve below still draws whatever points were read.
            initAnim(jsonArray.length());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        curveView.updatePoint(points);
        for (int i = 0; i < points.size(); i++) {
            int px = (int) (points.get(i).x);
            int py = (int) (points.get(i).y);
            // Each dot is a 20dp view positioned by margins inside rlParent; its tag holds the
            // point index that the touch handler reads back.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(MeasureUtil.dip2px(activity, 20), MeasureUtil.dip2px(activity, 20));
            View pointView = new View(activity);
            pointView.setBackground(activity.getResources().getDrawable(R.drawable.shape_pixel_bg));
            // The last dot is pinned to the parent's end edge with a 10dp end margin, so only its
            // top margin follows the point; the others sit at px - radius + 20dp from the left.
            if (i == points.size() - 1) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                layoutParams.setMargins(0, py, MeasureUtil.dip2px(activity, 10), 0);
            } else {
                layoutParams.setMargins(px - radius + MeasureUtil.dip2px(activity, 20), py, 0, 0);
            }
            pointView.setLayoutParams(layoutParams);
            pointView.setTag(i);
            rlParent.addView(pointView);
            pointView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    int index = (int) view.getTag();
                    // Raw screen coordinates are shifted into curve space: X loses 2 * radius, and
                    // Y loses the blank area above the popup plus 6 * radius.
                    float x = event.getRawX() - radius * 2;
                    float y = event.getRawY()-mBlankHeight - radius * 6;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            // Marker animation and playback stop for as long as the dot is held.
                            stopAnim();
                            if (mCompositionView != null && mCompositionView.isPlaying()) {
                                mCompositionView.pause();
                            }
                            Log.e("x", x + "");
                            Log.e("y", y + "");

                            int cy = (int) y;
                            int cx = (int) x;
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                            // Y is clamped to 0..mHeight, which by the speed mapping spans 10x at
                            // the top to 0x at the bottom.
                            if (cy <= 0) {
                                points.get(index).y = 0;
                            } else if (cy >= mHeight) {
                                points.get(index).y = mHeight;
                            } else {
                                points.get(index).y = cy;
                            }
                            // The first and last points keep their x, so the curve keeps its full
                            // width and only their height changes.
                            if ((index == 0) || (index == points.size() - 1)) {
                                if (index == points.size() - 1) {
                                    layoutParams.setMargins(0, (int) points.get(index).y, MeasureUtil.dip2px(activity, 10), 0);
                                    mAddX = points.get(index).x + radius * 2;

                                } else {
                                    layoutParams.setMargins(layoutParams.getMarginStart(), (int) points.get(index).y, 0, 0);
                                    mAddX = points.get(index).x + radius * 2;
                                }
                            } else {

                                // Middle points stay at least 2 * radius from each neighbour. With
                                // neighbours at 100 and 300 and radius 20, cx 110 snaps to 140, cx
                                // 290 snaps to 260, and cx 200 follows the finger.
                                if ((points.get(index - 1).x + radius * 2) > cx) {
                                    points.get(index).x = points.get(index - 1).x + radius * 2;
                                    layoutParams.setMargins((int) points.get(index - 1).x + radius * 3, (int) points.get(index).y, 0, 0);
                                    mAddX = (int) points.get(index - 1).x + radius * 3;
                                } else if ((cx + radius * 2) > points.get(index + 1).x) {
                                    points.get(index).x = points.get(index + 1).x - radius * 2;
                                    layoutParams.setMargins((int) points.get(index + 1).x - radius, (int) points.get(index).y, 0, 0);
                                    mAddX = (int) points.get(index + 1).x - radius;
                                } else {
                                    points.get(index).x = x;
                                    layoutParams.setMargins(radius + cx, (int) points.get(index).y, 0, 0);
                                    mAddX = cx + radius * 2;
                                }
                            }

                            // The curve redraws from the mutated points before the dot and the
                            // marker are moved to match.
                            curveView.updatePoint(points);
                            view.setLayoutParams(layoutParams);
                            rlParent.invalidate();
                            vAnimProgress.setX(mAddX);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            // Animator k gets the edited range from point k to point k + 1 and the
                            // chain replays from the first segment; durations stay as loaded from
                            // the JSON.
                            for (int k = 0; k < animatorList.size(); k++) {
                                animatorList.get(k).setFloatValues(points.get(k).x, points.get(k + 1).x);
                            }
                            animatorList.get(0).start();
                            if (mCompositionView != null) {
                                mCompositionView.isPlaying();
                            }
                            break;
                    }

                    // Consuming the event keeps MOVE and UP events coming to this dot.
                    return true;
                }
            });

        }
        // A tap on the layout jumps the marker to the tap X; returning false leaves the event to
        // the layout's own handling.
        rlParent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mAddX = event.getX();
                    vAnimProgress.setX(mAddX);

                }
                return false;
            }
        });
    }

    /**
     * Each call reruns initView, which appends to points, animators and dots rather than replacing
     * them.
     */
    public void loadAndShow(View v) {
        initView();
        setBottomPopup(v);
    }

    public void pauseAnim() {
        // Saves the position inside the current segment before pausing it.
        mCurrentAnimPlayTime = animatorList.get(currentAnimIndex).getCurrentPlayTime();
        animatorList.get(currentAnimIndex).pause();
    }

    public void playAnim() {
        // Restarting and then seeking to the saved time resumes the segment, and its end listener
        // continues the chain as usual.
        animatorList.get(currentAnimIndex).start();
        animatorList.get(currentAnimIndex).setCurrentPlayTime(mCurrentAnimPlayTime);
    }

    /**
     * end() jumps a running segment to its final value and notifies its listeners, so the end
     * listener from initAnim runs as if the segment had finished.
     */
    public void stopAnim() {
        for (int i = 0; i < animatorList.size(); i++) {
            if (animatorList.get(i).isRunning()) {
                animatorList.get(i).end();
            }
        }
    }
}
