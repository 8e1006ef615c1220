/*
 * Creates the page views for a banner carousel. Each page is inflated from item_banner, sized to
 * fill the carousel, and has its background image set to center-crop. The holder then carries that
 * image view to binding.
 */
package com.elbetra.assistants.ui.home.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elbetra.assistants.MyApp;
import com.dramerix.elbetra.assistant.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * @Name :MyBannerAdapter
 * @Description : banner adapter to adjust the scale
 */
public class MyBannerAdapter<T> extends BannerAdapter<T, BannerImageHolder> {
    private final Context context;

    public MyBannerAdapter(List<T> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        // MATCH_PARENT on both axes replaces the inflated params so each page fills the banner.
        // Inflating with attachToRoot false leaves attaching the page to the RecyclerView.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int screenWidth = MyApp.sScreenWidth;
        float height = screenWidth / 2.15f;
        inflate.setLayoutParams(params);
        ImageView iv_bg = inflate.findViewById(R.id.iv_bg);
        // CENTER_CROP scales the image until it covers the page, then trims the overflow, so
        // banner images of other aspect ratios are never letterboxed.
        iv_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(inflate);
    }

    @Override
    public void onBindView(BannerImageHolder holder, T data, int position, int size) {
    }
}
