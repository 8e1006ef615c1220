/*
 * Marquee of AppPageBean items in which each item becomes a row inflated from the home notice
 * layout, showing the bean's banner title. A tap on a row hands that bean to HomeModel.toPage for
 * navigation, which needs the construction context to be a BaseActivity.
 */
package com.elbetra.assistants.ui.view.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.AppPageBean;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.dramerix.elbetra.assistant.R;

public class HomeMarqueeView extends MarqueeView<AppPageBean> {

    /**
     * Kept from construction and checked at click time; with a context that is not a BaseActivity,
     * rows still display but ignore taps.
     */
    private final Context mAct;

    public HomeMarqueeView(Context context) {
        this(context, null);
    }

    public HomeMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAct = context;
    }

    @Override
    protected View createChildView(AppPageBean bannerModel) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.home_notice_view, null);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        TextView tvTitle = view.findViewById(R.id.tv_notice_title);
        tvTitle.setText(bannerModel.getBannerTitle());
        view.setOnClickListener(view1 -> {
            if (mAct instanceof BaseActivity) {
                HomeModel.toPage((BaseActivity) mAct, bannerModel);
            }
        });
        return view;
    }
}
