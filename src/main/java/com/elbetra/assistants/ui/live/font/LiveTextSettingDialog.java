/*
 * A bottom-sheet editor for one live-overlay caption: it edits a TextEntity in place and pushes
 * each committed change to the listener. onCreate builds the layout, then the outer pager with
 * four pages (font list, style tabs, bubble list, animation), then the tab strip, then the text
 * field. Each page is built lazily, the first time the pager asks for it, and most are cached in
 * fields so that later requests reuse the same view. The font and bubble lists add a fixed first
 * item, append a remote material list, and download a file before a remote item can be selected.
 * On dismiss, the edited entity is copied onto its stored record and saved.
 */
package com.elbetra.assistants.ui.live.font;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.elbetra.assistants.base.BaseViewPagerAdapter;
import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.bean.AnimItemBean;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.network.server.request.MaterialRequest;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.TextEntity;
import com.elbetra.assistants.ui.dialog.LiveBaseDialog;
import com.elbetra.assistants.ui.live.BaseLSOActivity;
import com.elbetra.assistants.ui.live.dialog.CommEditDialog;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.ui.material.choice.DownloadHelper;
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.elbetra.assistants.utils.ColorUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.elbetra.assistants.utils.keboard.KeyBroadUtils;
import com.faceunity.R;
import com.maning.updatelibrary.http.FileProgressCallback;
import com.dramerix.elbetra.assistant.databinding.AdapterFontSettingTextStyleGravityItemBinding;
import com.dramerix.elbetra.assistant.databinding.AdapterLiveFontBgItemBinding;
import com.dramerix.elbetra.assistant.databinding.AdapterLiveFontSettingDialogPickerTextBinding;
import com.dramerix.elbetra.assistant.databinding.DialogLiveFontSettingBinding;
import com.dramerix.elbetra.assistant.databinding.ItemAdapterAnimBinding;
import com.dramerix.elbetra.assistant.databinding.ItemAdapterColorBinding;
import com.dramerix.elbetra.assistant.databinding.LiveFontSettingDialogChildView3AlignBinding;
import com.dramerix.elbetra.assistant.databinding.LiveFontSettingDialogChildView3Binding;
import com.dramerix.elbetra.assistant.databinding.LiveFontSettingDialogTextStyle1Binding;

import java.util.Arrays;

/**
 * The dialog holds no copy of the caption; every setter call goes straight to the entity passed
 * in, and the listener gets that same instance back.
 */
public class LiveTextSettingDialog extends LiveBaseDialog {

    /**
     * May be null; every callback checks it before calling update.
     */
    private final OnLiveFontSettingDialogListener mListener;
    private final TextEntity entity;
    private DialogLiveFontSettingBinding bind;
    /**
     * The array length sets how many pages the outer pager has, and initTab passes the same
     * entries to the tab strip, so pages and tabs stay matched.
     */
    private final String[] titles = {"字体", "样式", "气泡", "动画"};
    private RecyclerView fontListView;

    private LiveFontSettingDialogTextStyle1Binding textStyleChild1;
    private LiveFontSettingDialogTextStyle1Binding textStyleChild2;

    private LiveFontSettingDialogChildView3AlignBinding alignBind;
    private LiveTextAnimChildView animView;

    private LiveFontSettingDialogChildView3Binding styleBind;
    private ViewBindingAdapter<AnimItemBean, AdapterFontSettingTextStyleGravityItemBinding> mFontGravityAdapter;
    private ViewBindingAdapter<MaterialBean, AdapterLiveFontSettingDialogPickerTextBinding> mFontAdapter;
    private ViewBindingAdapter<MaterialBean, AdapterLiveFontBgItemBinding> mFontBgAdapter;
    private RecyclerView bubbleListView;
    /**
     * One flag serves both the font and the bubble downloads, so while either is in progress,
     * clicks that need a download are ignored on both pages.
     */
    private boolean isDownloadFile;

    /**
     * Only stores its arguments; no view exists until onCreate runs.
     */
    public LiveTextSettingDialog(@NonNull Context context, OnLiveFontSettingDialogListener listener, TextEntity entity) {
        super(context);
        mListener = listener;
        this.entity = entity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated first, because every later init step and every page factory
        // reads views from it.
        bind = DialogLiveFontSettingBinding.inflate(getLayoutInflater());
        initBottomDialog(bind.getRoot(), false);
        initViewPager();
        // Runs after initViewPager because setTabData takes the pager, which needs its adapter by
        // then.
        initTab();
        initListener();
    }

    /**
     * The edit field only shows the caption; a tap opens a separate edit dialog, and the entity is
     * changed only when that dialog reports OK.
     */
    private void initListener() {
        bind.ivDialogClose.setOnClickListener(v -> dismiss());
        bind.etDialogEdit.setText(entity.getText());
        bind.etDialogEdit.setOnClickListener(v -> {
            String text = bind.etDialogEdit.getText().toString();
            new CommEditDialog(mAct, "修改字幕", text, "", -1)
                    .setDialogOkListener(o -> {
                        // The text comes back as an Object and is stored through toString(), then
                        // shown again from the entity so the field matches what was saved.
                        entity.setText(o.toString());
                        bind.etDialogEdit.setText(entity.getText());
                        if (mListener != null) mListener.update(entity);
                    }).show();
        });
    }

    /**
     * Page order is fixed: 0 is the font grid, 1 the style tabs, 2 the bubble grid, and any other
     * index the animation view.
     */
    private void initViewPager() {
        bind.viewPager.setAdapter(new BaseViewPagerAdapter(titles.length) {
            @NonNull
            @Override
            public Object createView(ViewGroup container, int position) {
                View childView;
                if (position == 0) {
                    childView = createFontPage(container);
                } else if (position == 1) {
                    childView = createStylePage(container);
                } else if (position == 2) {
                    childView = createBubblePage(container);
                } else {
                    childView = createAnimPage();
                }
                // The adapter attaches the view itself and returns it as the page key, so
                // BaseViewPagerAdapter can use that key to find the page again.
                container.addView(childView);
                return childView;
            }
        });

    }

    /**
     * Built once and cached in styleBind; later calls return the same root with its adapters and
     * listeners intact.
     */
    private View createStylePage(ViewGroup container) {
        if (styleBind == null) {
            styleBind = LiveFontSettingDialogChildView3Binding.inflate(getLayoutInflater(), container, false);
            // The preset list comes from LiveFontModel, seeded with the current stroke color so
            // that the matching preset can start out selected.
            ViewBindingAdapter<AnimItemBean, ItemAdapterAnimBinding> mTextStyleAdapter = new ViewBindingAdapter<AnimItemBean, ItemAdapterAnimBinding>(LiveFontModel.getFontStyles(entity.getTextStrokeColor())) {
                @Override
                protected ItemAdapterAnimBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                    return ItemAdapterAnimBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void onBindHolder(@NonNull ViewBindingHolder<ItemAdapterAnimBinding> holder, int position, AnimItemBean item) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                    // Only the first item gets the larger dp14 start margin, so the row starts
                    // inset from the edge while the gap between items stays dp8.
                    if (position == 0) {
                        params.setMargins(LiveModel.dp14, 0, LiveModel.dp8, 0);
                    } else {
                        params.setMargins(0, 0, LiveModel.dp8, 0);
                    }
                    holder.bind.tvItemName.setVisibility(View.GONE);
                    holder.bind.ivItemFlag.setVisibility(item.isSelect ? View.VISIBLE : View.GONE);
                    GlideUtils.load(holder.bind.ivItemImage, item.resId);
                    holder.itemView.setOnClickListener(v -> {
                        // Single selection: only the clicked item stays selected, then the whole
                        // list is refreshed to redraw the flags.
                        for (AnimItemBean b : getData()) b.isSelect = b.equals(item);
                        notifyAllItem();

                        // A preset applies two colours at once: its fontPath becomes the stroke
                        // colour and its text field becomes the text colour.
                        entity.setTextStrokeColor(item.fontPath);
                        entity.setTextColor(item.text);
                        if (mListener != null) mListener.update(entity);
                    });
                }
            };
            styleBind.recyclerView.setAdapter(mTextStyleAdapter);

            String[] names = {"文本", "描边", "背景", "对齐"};
            styleBind.viewPager.setAdapter(new BaseViewPagerAdapter(names.length) {
                @NonNull
                @Override
                public Object createView(@NonNull ViewGroup container, int position) {
                    // Inner page mapping: 0 gives text colour, alpha and size; 1 (the else branch)
                    // gives stroke; 2 gives background; 3 gives alignment and spacing.
                    View childView;
                    if (position == 0) {
                        childView = createTextStyleChildView0(container, position);
                    } else if (position == 3) {
                        childView = createTextStyleChildView3(container);
                    } else if (position == 2) {
                        childView = createTextStyleChildView2(container);
                    } else {
                        childView = createTextStyleChildView1(container);
                    }
                    container.addView(childView);
                    return childView;
                }
            });
            // The limit equals the page count, so all four inner pages stay alive once built; this
            // matters most for child view 0, which is not cached.
            styleBind.viewPager.setOffscreenPageLimit(names.length);
            styleBind.tabLayout.setViewPager(styleBind.viewPager, names);
        }

        return styleBind.getRoot();
    }

    /**
     * Unlike the other child pages, this one is not cached: each call builds a new view and seeds
     * it from the entity's current size, alpha and colour.
     */
    private View createTextStyleChildView0(ViewGroup container, int position) {
        LiveTextSettingDialogTextStyle0 textStyleViw = new LiveTextSettingDialogTextStyle0(container.getContext(), position, new LiveTextSettingDialogTextStyle0.OnLiveSettingDialogTextChildViewListener() {
            @Override
            public void onColor(String color) {
                entity.setTextColor(color);
                if (mListener != null) mListener.update(entity);
            }

            @Override
            public void onAlpha(int alpha) {
                entity.setTextColorAlpha(alpha);
                if (mListener != null) mListener.update(entity);
            }

            @Override
            public void onTextSize(int textSize) {
                entity.setTextSize(textSize);
                if (mListener != null) mListener.update(entity);
            }
        });
        textStyleViw.update(entity.textSize, entity.textColorAlpha, entity.textColor);
        return textStyleViw;
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "NotifyDataSetChanged"})
    private View createTextStyleChildView1(ViewGroup container) {
        // Builds the stroke page once; later calls return the cached root, keeping its selection
        // and slider state.
        if (textStyleChild1 == null) {
            textStyleChild1 = LiveFontSettingDialogTextStyle1Binding.inflate(getLayoutInflater(), container, false);
            ViewBindingAdapter<AnimItemBean, ItemAdapterColorBinding> mTextStyleChildAdapter = new ViewBindingAdapter<AnimItemBean, ItemAdapterColorBinding>() {
                @Override
                protected ItemAdapterColorBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                    return ItemAdapterColorBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void onBindHolder(@NonNull ViewBindingHolder<ItemAdapterColorBinding> holder, int position, AnimItemBean item) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                    // Same inset rule as the preset row, with a dp10 gap; the params are set back
                    // on the view so the new margins take effect.
                    if (position == 0) {
                        params.setMargins(LiveModel.dp14, 0, LiveModel.dp10, 0);
                    } else {
                        params.setMargins(0, 0, LiveModel.dp10, 0);
                    }
                    holder.itemView.setLayoutParams(params);

                    holder.bind.ivItemClear.setVisibility(View.GONE);
                    holder.bind.flItemFlag.setVisibility(item.isSelect ? View.VISIBLE : View.GONE);
                    holder.bind.tvItemColor.getDelegate().setBackgroundColor(ColorUtils.parseColor(item.fontPath));
                    holder.bind.tvItemFlag2.getDelegate().setBackgroundColor(ColorUtils.parseColor(item.fontPath));

                    // White swatches would not show against a light background, so they get a 1-px
                    // border and a grey outer ring. For example, "#FFFFFF" matches too because the
                    // check ignores case, while "#ff0000" gets no border and a red ring.
                    if ("#ffffff".equalsIgnoreCase(item.fontPath)) {
                        holder.bind.tvItemColor.getDelegate().setStrokeWidth(1);
                        holder.bind.tvItemFlag2.getDelegate().setStrokeWidth(1);
                        holder.bind.tvItemFlag1.getDelegate().setStrokeColor(ColorUtils.getColor(R.color.color_d6d6d6));
                    } else {
                        holder.bind.tvItemColor.getDelegate().setStrokeWidth(0);
                        holder.bind.tvItemFlag2.getDelegate().setStrokeWidth(0);
                        holder.bind.tvItemFlag1.getDelegate().setStrokeColor(ColorUtils.parseColor(item.fontPath));
                    }

                    // A swatch tap changes only the stroke colour; stroke width comes from the
                    // slider below.
                    holder.itemView.setOnClickListener(v -> {
                        for (AnimItemBean b : getData()) b.isSelect = b.equals(item);
                        notifyAllItem();

                        entity.setTextStrokeColor(item.fontPath);
                        if (mListener != null) mListener.update(entity);
                    });
                }
            };
            textStyleChild1.recyclerView.setAdapter(mTextStyleChildAdapter);
            // The colour list is seeded with the entity's current stroke colour, so the matching
            // swatch can start out selected.
            mTextStyleChildAdapter.updateData(LiveFontModel.getColors(entity.getTextStrokeColor()));
            textStyleChild1.seekBarAlpha.setListener(new TextSeekBar.MyProgressListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                    // While dragging, only the label follows the value; the entity is left alone
                    // until the touch ends.
                    textStyleChild1.tvAlpha.setText(String.valueOf(value));
                }

                @Override
                public void onStopTrackingTouch(int progress) {
                    TextSeekBar.MyProgressListener.super.onStopTrackingTouch(progress);

                    // The stroke width is written once, when the touch ends, so the listener gets
                    // one update per drag rather than one per step.
                    entity.setTextStrokeColorWidth(progress);
                    if (mListener != null) mListener.update(entity);
                }
            });

            // The clear button writes an empty stroke colour, then clears every swatch flag so
            // that no swatch still looks chosen.
            textStyleChild1.ivItemClear.setOnClickListener(v -> {
                entity.setTextStrokeColor("");
                if (mListener != null) mListener.update(entity);
                for (AnimItemBean b : mTextStyleChildAdapter.getData()) {
                    b.isSelect = false;
                }
                mTextStyleChildAdapter.notifyDataSetChanged();
            });

            textStyleChild1.seekBarAlpha.setProgress(entity.getTextStrokeColorWidth());
            // This page reuses the same layout as the background page, so its slider label is
            // renamed here because the slider sets stroke width, not alpha.
            textStyleChild1.tvAlphaName.setText("粗细");
        }
        return textStyleChild1.getRoot();
    }

    @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    private View createTextStyleChildView2(ViewGroup container) {
        // Background page: the same layout and swatch logic as the stroke page, but taps write
        // bgColor and the slider writes bgColorAlpha.
        if (textStyleChild2 == null) {
            textStyleChild2 = LiveFontSettingDialogTextStyle1Binding.inflate(getLayoutInflater(), container, false);
            ViewBindingAdapter<AnimItemBean, ItemAdapterColorBinding> mTextStyleChildAdapter = new ViewBindingAdapter<AnimItemBean, ItemAdapterColorBinding>() {
                @Override
                protected ItemAdapterColorBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                    return ItemAdapterColorBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void onBindHolder(@NonNull ViewBindingHolder<ItemAdapterColorBinding> holder, int position, AnimItemBean item) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                    if (position == 0) {
                        params.setMargins(LiveModel.dp14, 0, LiveModel.dp10, 0);
                    } else {
                        params.setMargins(0, 0, LiveModel.dp10, 0);
                    }
                    holder.itemView.setLayoutParams(params);

                    holder.bind.ivItemClear.setVisibility(View.GONE);
                    holder.bind.flItemFlag.setVisibility(item.isSelect ? View.VISIBLE : View.GONE);
                    holder.bind.tvItemColor.getDelegate().setBackgroundColor(ColorUtils.parseColor(item.fontPath));
                    holder.bind.tvItemFlag2.getDelegate().setBackgroundColor(ColorUtils.parseColor(item.fontPath));

                    if ("#ffffff".equalsIgnoreCase(item.fontPath)) {
                        holder.bind.tvItemColor.getDelegate().setStrokeWidth(1);
                        holder.bind.tvItemFlag2.getDelegate().setStrokeWidth(1);
                        holder.bind.tvItemFlag1.getDelegate().setStrokeColor(ColorUtils.getColor(R.color.color_d6d6d6));
                    } else {
                        holder.bind.tvItemColor.getDelegate().setStrokeWidth(0);
                        holder.bind.tvItemFlag2.getDelegate().setStrokeWidth(0);
                        holder.bind.tvItemFlag1.getDelegate().setStrokeColor(ColorUtils.parseColor(item.fontPath));
                    }

                    holder.itemView.setOnClickListener(v -> {
                        for (AnimItemBean b : getData()) b.isSelect = b.equals(item);
                        notifyAllItem();
                        // Background swatches set only the colour; its alpha comes from the slider
                        // on this page.
                        entity.setBgColor(item.fontPath);
                        if (mListener != null) mListener.update(entity);
                    });
                }
            };
            textStyleChild2.recyclerView.setAdapter(mTextStyleChildAdapter);
            // Seeded with the entity's background colour, so that the matching swatch can start
            // out selected.
            mTextStyleChildAdapter.updateData(LiveFontModel.getColors(entity.getBgColor()));
            textStyleChild2.seekBarAlpha.setListener(new TextSeekBar.MyProgressListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                    textStyleChild2.tvAlpha.setText(String.valueOf(value));
                }

                @Override
                public void onStopTrackingTouch(int progress) {
                    TextSeekBar.MyProgressListener.super.onStopTrackingTouch(progress);

                    // Background alpha is committed only when the touch ends, in the same way as
                    // stroke width.
                    entity.setBgColorAlpha(progress);
                    if (mListener != null) mListener.update(entity);
                }
            });

            // Clears the background colour to an empty value and clears every swatch flag,
            // mirroring the stroke page's clear button.
            textStyleChild2.ivItemClear.setOnClickListener(v -> {
                entity.setBgColor("");
                if (mListener != null) mListener.update(entity);
                for (AnimItemBean b : mTextStyleChildAdapter.getData()) {
                    b.isSelect = false;
                }
                mTextStyleChildAdapter.notifyDataSetChanged();
            });

            textStyleChild2.seekBarAlpha.setProgress(entity.getBgColorAlpha());
        }

        return textStyleChild2.getRoot();
    }

    private View createTextStyleChildView3(ViewGroup container) {
        // The views and listeners are built once, but the alignment list below is reloaded on
        // every call.
        if (alignBind == null) {
            alignBind = LiveFontSettingDialogChildView3AlignBinding.inflate(getLayoutInflater(), container, false);
            mFontGravityAdapter = new ViewBindingAdapter<AnimItemBean, AdapterFontSettingTextStyleGravityItemBinding>() {
                @Override
                protected AdapterFontSettingTextStyleGravityItemBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                    return AdapterFontSettingTextStyleGravityItemBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void onBindHolder(@NonNull ViewBindingHolder<AdapterFontSettingTextStyleGravityItemBinding> holder, int position, AnimItemBean item) {
                    holder.bind.ivItemImage.setImageResource(item.resId);
                    holder.bind.tvItemFlag.setVisibility(item.isSelect ? View.VISIBLE : View.INVISIBLE);
                    holder.itemView.setOnClickListener(v -> {
                        for (AnimItemBean b : getData()) b.isSelect = b.equals(item);
                        notifyAllItem();
                        // The alignment is stored as the clicked item's list position, so the
                        // order of items from getFonGravity defines what each stored value means.
                        entity.setTextAlign(position);
                        if (mListener != null) mListener.update(entity);

                    });
                }
            };
            alignBind.recyclerView.setAdapter(mFontGravityAdapter);

            // Letter spacing follows the same rule as the other sliders: the label updates live,
            // and the entity is written only on release.
            alignBind.seekBarTextSpace.setListener(new TextSeekBar.MyProgressListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                    alignBind.tvTextSpace.setText(String.valueOf(value));
                }

                @Override
                public void onStopTrackingTouch(int progress) {
                    entity.textSpace = progress;
                    if (mListener != null) mListener.update(entity);
                }
            });
            // The slider starts from the entity's stored letter spacing.
            alignBind.seekBarTextSpace.setProgress(entity.textSpace);

            alignBind.seekBarLineSpace.setListener(new TextSeekBar.MyProgressListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                    alignBind.tvLineSpace.setText(String.valueOf(value));
                }

                @Override
                public void onStopTrackingTouch(int progress) {
                    // Line spacing is written straight into the public field when the touch ends,
                    // then pushed to the listener.
                    entity.lineSpace = progress;
                    if (mListener != null) mListener.update(entity);
                }
            });
            alignBind.seekBarLineSpace.setProgress(entity.lineSpace);
        }

        // Runs even when the page is cached, so the list is rebuilt and its selection is worked
        // out again from the entity's current textAlign.
        mFontGravityAdapter.updateData(LiveFontModel.getFonGravity(entity.getTextAlign()));
        return alignBind.getRoot();
    }

    private View createAnimPage() {
        // The animation view is built once with the host activity, and its current speed and
        // animation are loaded from the entity.
        if (animView == null) {
            animView = new LiveTextAnimChildView(mAct);
            animView.setListener(new LiveTextAnimChildView.OnLiveFontAnimChildViewListener() {
                @Override
                public void onUpdateTime(int progress) {
                    // Both callbacks write the public fields directly and notify at once; any
                    // throttling happens inside LiveTextAnimChildView.
                    entity.animSpeed = progress;
                    if (mListener != null) mListener.update(entity);
                }

                @Override
                public void onUpdateAnim(int anim) {
                    entity.anim = anim;
                    if (mListener != null) mListener.update(entity);
                }
            });
            animView.update(entity.animSpeed, entity.anim);
        }

        return animView;
    }

    private View createFontPage(ViewGroup container) {
        // The font grid is a plain RecyclerView made in code; it fills the page with a dp14 inset
        // on every side.
        if (fontListView == null) {
            fontListView = new RecyclerView(container.getContext());
            fontListView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            fontListView.setPadding(LiveModel.dp14, LiveModel.dp14, LiveModel.dp14, LiveModel.dp14);
            // The grid has four columns.
            fontListView.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
            mFontAdapter = new ViewBindingAdapter<MaterialBean, AdapterLiveFontSettingDialogPickerTextBinding>() {
                @Override
                protected AdapterLiveFontSettingDialogPickerTextBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                    return AdapterLiveFontSettingDialogPickerTextBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void onBindHolder(@NonNull ViewBindingHolder<AdapterLiveFontSettingDialogPickerTextBinding> holder, int position, MaterialBean item) {
                    holder.bind.tvItemFlag.setVisibility(item.isSelect ? View.VISIBLE : View.INVISIBLE);
                    holder.bind.tvItemName.setText(item.getName());
                    // The first item is the system default font
                    if (position == 0) {
                        holder.bind.ivItemDown.setVisibility(View.GONE);
                        GlideUtils.load(holder.bind.ivItemImage, com.dramerix.elbetra.assistant.R.mipmap.default_font_icon);
                    } else {
                        GlideUtils.load(holder.bind.ivItemImage, item.getPreview());
                        // A remote font counts as downloaded only if a file exists at its computed
                        // local path; otherwise the download icon shows.
                        if (FileUtils.isFileExists(item.getLocalPath())) {
                            holder.bind.ivItemDown.setVisibility(View.GONE);
                        } else {
                            holder.bind.ivItemDown.setVisibility(View.VISIBLE);
                        }
                    }
                    holder.bind.ivItemVip.setImageResource(item.getVipRes());
                    // The holder is passed on so that a download can switch this row's icons
                    // between download and progress.
                    holder.itemView.setOnClickListener(v -> onClickFontItem(item, position, holder));
                }
            };
            fontListView.setAdapter(mFontAdapter);

            // The current font id is read once and is used both for the fixed first item and for
            // the remote items when they arrive.
            String textTypeId = entity.getFontTypeId();
            MaterialBean bean = new MaterialBean();
            bean.id = "";
            bean.setName("系统默认");
            bean.localPath = "";
            // The fixed first item has an empty id and path; it starts selected only when the
            // entity's font id equals that same empty id.
            bean.isSelect = bean.id.equals(textTypeId);
            mFontAdapter.addData(bean);

            // The fixed item is added before the request is sent, so it is in the list before the
            // remote fonts are appended and stays at position 0, which the bind and click code
            // depend on.
            MaterialModel.getMaterialList(new MaterialRequest("Lmzs-Font", "Lmzs-Font-A", 1, 100), items -> {
                for (MaterialBean b : items) {
                    b.isLocal = false;
                    b.isSelect = textTypeId.equals(b.getId());
                    // Each remote font gets a local path under the font directory, built from its
                    // id and resource type; that path is where a download is saved and where
                    // existence is checked.
                    b.localPath = FileConfig.createFilePath(FileConfig.DIR_FONT, MaterialModel.getUrlName(b.getId(), b.getResType()));
                }
                mFontAdapter.addData(items);
            });
        }

        return fontListView;
    }

    /**
     * Makes the given font the only selected item, refreshes the grid, and writes its name, local
     * path and id into the entity before notifying. Selecting the fixed first item writes its
     * empty path and id.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void notifyFontAdapter(MaterialBean item) {
        for (MaterialBean m : mFontAdapter.getData()) m.isSelect = m.equals(item);
        mFontAdapter.notifyDataSetChanged();
        entity.setTextTypeName(item.name);
        entity.setTextTypePath(item.getLocalPath());
        entity.setFontTypeId(item.getId());
        if (mListener != null) mListener.update(entity);
    }

    /**
     * Position 0 applies at once. For any other item, the steps are: a VIP check, then a
     * local-file check, then at most one download, after which the font is selected.
     */
    private void onClickFontItem(MaterialBean item, int position, ViewBindingHolder<AdapterLiveFontSettingDialogPickerTextBinding> holder) {
        if (position == 0) {
            notifyFontAdapter(item);
        } else {
            // When checkVip() reports true, the click stops here and nothing is selected.
            if (item.checkVip()) return;
            // An existing file skips the network entirely.
            if (FileUtils.isFileExists(item.getLocalPath())) {
                notifyFontAdapter(item);
                return;
            }

            // Set before the first network call, so that taps made while the details or file are
            // loading are ignored.
            if (isDownloadFile) return;
            isDownloadFile = true;

            // The target path is taken before the async calls, so the download goes to the path
            // this item had when it was tapped.
            String localPath = item.getLocalPath();
            MaterialModel.getMaterial(item, item.getId(), new ICallBack<MaterialBean>() {
                @Override
                public void onOk(MaterialBean bean) {
                    // The details have arrived; this row switches from the download icon to the
                    // progress indicator while the file downloads.
                    holder.bind.ivItemDown.setVisibility(View.GONE);
                    holder.bind.ivItemProgress.setVisibility(View.VISIBLE);
                    DownloadHelper.get().down(localPath, bean.getUrl(), bean.getId(), new FileProgressCallback() {
                        @Override
                        public void onFailed(String errorMsg) {
                            super.onFailed(errorMsg);
                            // On failure the flag is cleared so another download can start, and
                            // the row shows its download icon again.
                            isDownloadFile = false;
                            holder.bind.ivItemProgress.setVisibility(View.INVISIBLE);
                            holder.bind.ivItemDown.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSuccess(String path) {
                            isDownloadFile = false;
                            // The path returned by the download becomes the item's local path, so
                            // the entity and later file checks use the file that was actually
                            // written.
                            item.localPath = path;
                            holder.bind.ivItemProgress.setVisibility(View.INVISIBLE);
                            holder.bind.ivItemDown.setVisibility(View.GONE);
                            notifyFontAdapter(item);
                        }
                    });
                }

                @Override
                public void onErr(int code, String msg) {
                    // A failure to fetch the material details also clears the flag; no download
                    // was started, so no row icons need restoring.
                    LiveModel.showToast(mAct, "字体文件下载失败");
                    isDownloadFile = false;
                }
            });
        }
    }

    private View createBubblePage(ViewGroup container) {
        // The bubble grid is built like the font grid: four columns, a dp14 inset, a fixed first
        // item, then remote items.
        if (bubbleListView == null) {
            bubbleListView = new RecyclerView(container.getContext());
            bubbleListView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            bubbleListView.setPadding(LiveModel.dp14, LiveModel.dp14, LiveModel.dp14, LiveModel.dp14);
            bubbleListView.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
            mFontBgAdapter = new ViewBindingAdapter<MaterialBean, AdapterLiveFontBgItemBinding>() {
                @Override
                protected AdapterLiveFontBgItemBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                    return AdapterLiveFontBgItemBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void onBindHolder(@NonNull ViewBindingHolder<AdapterLiveFontBgItemBinding> holder, int position, MaterialBean item) {
                    holder.bind.ivItemFlag.setVisibility(item.isSelect ? View.VISIBLE : View.INVISIBLE);
                    holder.bind.ivItemVip.setVisibility(item.isVip() ? View.VISIBLE : View.INVISIBLE);
                    // The second image argument is used when an item has no preview, which covers
                    // the fixed first item since it has no preview set.
                    GlideUtils.load(holder.bind.ivItemImage, item.getPreview(), com.dramerix.elbetra.assistant.R.mipmap.item_no_anim);
                    holder.bind.ivItemVip.setImageResource(item.getVipRes());
                    holder.itemView.setOnClickListener(v -> onClickFontBgItem(item, position));
                }
            };
            bubbleListView.setAdapter(mFontBgAdapter);

            // Selection is matched against the entity's background-image id; the fixed first item
            // has an empty id.
            String bgImageId = entity.getBgImageId();
            MaterialBean bean = new MaterialBean();
            bean.id = "";
            bean.localPath = "";
            bean.isSelect = bean.getId().equals(bgImageId);
            mFontBgAdapter.addData(bean);

            // Unlike the font list, isLocal is left as it is here, and files are saved under the
            // font-background directory.
            MaterialModel.getMaterialList(new MaterialRequest("Lmzs-Bubble", "Lmzs-Bubble-A", 1, 100), items -> {
                for (MaterialBean b : items) {
                    b.isSelect = b.getId().equals(bgImageId);
                    b.localPath = FileConfig.createFilePath(FileConfig.DIR_FONT_BG, MaterialModel.getUrlName(b.getId(), b.getResType()));
                }
                mFontBgAdapter.addData(items);
            });
        }

        return bubbleListView;
    }

    /**
     * Makes the given bubble the only selected item, then writes its local path and id into the
     * entity as the background image.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void notifyFontBgAdapter(MaterialBean item) {
        for (MaterialBean m : mFontBgAdapter.getData()) m.isSelect = m.equals(item);
        mFontBgAdapter.notifyDataSetChanged();
        entity.setBgImagePath(item.getLocalPath());
        entity.setBgImageId(item.getId());
        if (mListener != null) mListener.update(entity);
    }

    /**
     * The steps match onClickFontItem, but there is no progress display: the grid changes only
     * when the download succeeds.
     */
    private void onClickFontBgItem(MaterialBean item, int position) {
        if (position == 0) {
            // The fixed first item's path is reset to empty before selecting, so the entity always
            // gets an empty background path for it.
            item.localPath = "";
            notifyFontBgAdapter(item);
        } else {
            if (item.checkVip()) return;
            if (FileUtils.isFileExists(item.getLocalPath())) {
                notifyFontBgAdapter(item);
                return;
            }

            // Shares the flag with font downloads, so this is skipped while a font download is in
            // progress.
            if (isDownloadFile) return;
            isDownloadFile = true;
            String localPath = item.getLocalPath();
            MaterialModel.getMaterial(item, item.getId(), new ICallBack<MaterialBean>() {
                @Override
                public void onOk(MaterialBean bean) {
                    // The file is saved to the path captured at tap time; on success the returned
                    // path replaces it and the item is selected.
                    DownloadHelper.get().down(localPath, bean.getUrl(), bean.getId(), new FileProgressCallback() {
                        @Override
                        public void onFailed(String errorMsg) {
                            super.onFailed(errorMsg);
                            isDownloadFile = false;
                        }

                        @Override
                        public void onSuccess(String path) {
                            isDownloadFile = false;
                            item.localPath = path;
                            notifyFontBgAdapter(item);
                        }
                    });
                }

                @Override
                public void onErr(int code, String msg) {
                    LiveModel.showToast(mAct, "字体文件下载失败");
                    isDownloadFile = false;
                }
            });
        }

    }

    private void initTab() {
        // The tab strip width is the screen width minus dp10.
        int maxWidth = (int) (LiveModel.sScreenWidth - LiveModel.dp10);
        bind.tabLayout.setTabData(bind.viewPager, Arrays.asList(titles), maxWidth);
    }

    private void showVip() {
        // Acts only when the host activity is a BaseLSOActivity; otherwise the call does nothing.
        if (mAct instanceof BaseLSOActivity) {
            ((BaseLSOActivity) mAct).showBindVipDialog();
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden first, in case the edit field still holds focus.
        KeyBroadUtils.hide(mAct, bind.etDialogEdit);
        if (entity != null) {
            // Looks up the stored record for this caption by its text id; the edits are saved onto
            // that record, not onto a new one.
            TextEntity fontEntity = SQLiteModel.getInstance().getFontEntity(entity.getTextId());
            // When the stored record reports isEmpty, nothing is written and the dialog simply
            // closes.
            if (fontEntity.isEmpty()) {
                super.dismiss();
                return;
            }
            // Copies every edited value from the live entity onto the stored record, then saves it
            // through add.
            fontEntity.copyAll(entity);
            SQLiteModel.getInstance().add(fontEntity);
        }
        super.dismiss();
    }

    /**
     * Clears the shared DownloadHelper. Nothing in this class calls it, not even dismiss, so the
     * owner must call it when the dialog's host goes away.
     */
    public void onDestroy() {
        DownloadHelper.get().clear();
    }

    /**
     * update is called after each committed change, always with the same mutated entity instance,
     * so receivers can re-render from it directly.
     */
    public interface OnLiveFontSettingDialogListener {
        void update(TextEntity entity);
    }

}
