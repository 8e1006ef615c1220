/*
 * Builds a floating-window panel that edits one caption's text and look, and reports each change
 * to a listener. The constructor stores the TextEntity and listener, then onCreate inflates the
 * layout and wires a four-page pager: a font grid, a style page with its own nested four-page
 * pager (text, stroke, background, alignment), a bubble-image grid, and an animation page. The
 * pager builds each page when it first asks for it, and every page except the text sub-page is
 * cached in a field so later requests reuse it. Each control writes straight into the shared
 * entity, sets editType to tag the kind of change, and passes that same instance to the listener's
 * update. The font and bubble grids start with a local default entry and append items fetched
 * through MaterialModel.
 */
package com.elbetra.assistants.ui.floatwindow.control.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.base.BaseViewPagerAdapter;
import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.bean.AnimItemBean;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.network.server.request.MaterialRequest;
import com.elbetra.assistants.model.sq.enity.TextEntity;
import com.elbetra.assistants.ui.live.font.LiveFontModel;
import com.elbetra.assistants.ui.live.font.LiveTextSettingDialogTextStyle0;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.ui.material.MaterialModel;
import com.elbetra.assistants.ui.view.seekbar.TextSeekBar;
import com.elbetra.assistants.utils.ColorUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.elbetra.assistants.utils.glide.GlideUtils;
import com.faceunity.R;
import com.dramerix.elbetra.assistant.databinding.AdapterDialogFloatWindowTextBgItemBinding;
import com.dramerix.elbetra.assistant.databinding.AdapterDialogFloatWindowTextFontItemBinding;
import com.dramerix.elbetra.assistant.databinding.AdapterFontSettingTextStyleGravityItemBinding;
import com.dramerix.elbetra.assistant.databinding.DialogFloatWindowTextSettingBinding;
import com.dramerix.elbetra.assistant.databinding.DialogFloatWindowTextSettingChildView1Binding;
import com.dramerix.elbetra.assistant.databinding.ItemAdapterAnimBinding;
import com.dramerix.elbetra.assistant.databinding.ItemAdapterColorBinding;
import com.dramerix.elbetra.assistant.databinding.LiveFontSettingDialogAnimChildViewBinding;
import com.dramerix.elbetra.assistant.databinding.LiveFontSettingDialogChildView3AlignBinding;
import com.dramerix.elbetra.assistant.databinding.LiveFontSettingDialogTextStyle1Binding;

import java.util.Arrays;

/**
 * Lint's ViewConstructor warning is suppressed because the only constructor also needs the entity
 * and listener, so the framework cannot inflate this view from XML with its usual constructors.
 */
@SuppressLint("ViewConstructor")
public class FwcTextSettingDialog extends FwcBaseDialog {

    /**
     * Root binding. onCreate sets it first, and every init method and page builder reads it
     * afterwards.
     */
    private DialogFloatWindowTextSettingBinding bind;
    /**
     * Cached binding for the style page. While it is null, the pager has not built page 1 yet.
     */
    private DialogFloatWindowTextSettingChildView1Binding childView1;
    private final LayoutInflater layoutInflater;
    /**
     * Resolved once in onCreate. The 434343 value backs style, alignment and bubble items, and the
     * adadad value backs animation cards.
     */
    private int color_434343;
    private int color_adadad;
    /**
     * Font grid, built in code rather than inflated. It stays null until the pager first asks for
     * page 0.
     */
    private RecyclerView childView0;
    /**
     * Kept as a field because onClickFontItem walks its data outside the adapter to move the
     * selection.
     */
    private ViewBindingAdapter<MaterialBean, AdapterDialogFloatWindowTextFontItemBinding> mFontAdapter;
    /**
     * Bubble-image grid, built in code like childView0 and cached the same way.
     */
    private RecyclerView childView2;
    /**
     * Kept as a field so onClickFontBgItem can reach its data and refresh it.
     */
    private ViewBindingAdapter<MaterialBean, AdapterDialogFloatWindowTextBgItemBinding> mFontBgAdapter;
    private LiveFontSettingDialogChildView3AlignBinding alignBind;
    /**
     * Alignment adapter. Its data is reloaded every time createTextStyleChildView3 runs, not just
     * when it is first built.
     */
    private ViewBindingAdapter<AnimItemBean, AdapterFontSettingTextStyleGravityItemBinding> mFontGravityAdapter;
    private LiveFontSettingDialogAnimChildViewBinding childView4;
    /**
     * The stroke sub-page and the background sub-page share one layout type. textStyleChild1
     * drives stroke color and width, and textStyleChild2 drives background color and alpha.
     */
    private LiveFontSettingDialogTextStyle1Binding textStyleChild1;
    private LiveFontSettingDialogTextStyle1Binding textStyleChild2;

    /**
     * The edited caption. Every control mutates it in place, and the listener always receives this
     * same instance.
     */
    private final TextEntity entity;
    /**
     * May be null. Every call site checks it before calling update.
     */
    private final OnLiveFontSettingDialogListener mListener;
    /**
     * Labels for the main tabs. Their count sets the main pager's page count, and positions 0 to 3
     * map to the font, style, bubble and animation pages in that order.
     */
    private final String[] titles = {"字体", "样式", "气泡", "动画"};

    /**
     * The fields are assigned before onCreate because onCreate immediately reads entity, mListener
     * and layoutInflater. The panel is fully built once the constructor returns.
     */
    public FwcTextSettingDialog(@NonNull Context context, TextEntity textEntity, OnLiveFontSettingDialogListener listener) {
        super(context);
        this.mListener = listener;
        this.entity = textEntity;
        this.layoutInflater = LayoutInflater.from(context);
        onCreate();
    }

    protected void onCreate() {
        // attachToRoot is true, so the layout becomes a child of this view. initViewPager must run
        // before initTab, because initTab passes bind.viewPager, with its adapter already set, to
        // the tab bar.
        bind = DialogFloatWindowTextSettingBinding.inflate(layoutInflater, this, true);

        color_434343 = ColorUtils.getColor(R.color.color_434343);
        color_adadad = ColorUtils.getColor(R.color.color_adadad);

        initViewPager();
        initTab();
        initListener();

    }

    /**
     * Wires closing and text editing. A tap on the close icon or on the root backdrop dismisses
     * the panel.
     */
    private void initListener() {
        bind.ivDialogClose.setOnClickListener(v -> dismiss());
        bind.flDialogRoot.setOnClickListener(v -> dismiss());

        // The empty listener makes the dialog body consume taps, so a tap inside the panel never
        // reaches flDialogRoot's dismiss listener.
        bind.flDialog.setOnClickListener(v -> {
        });

        // The field shows the current caption. Clicking it opens a separate edit dialog instead of
        // allowing typing in place.
        bind.etDialogEdit.setText(entity.getText());
        bind.etDialogEdit.setOnClickListener(v -> {
            String text = bind.etDialogEdit.getText().toString();
            // The edit dialog is added as a child of flDialogRoot and overlays this panel. On OK,
            // the new text goes into the entity, back into the field, and to the listener with
            // editType 0.
            bind.flDialogRoot.addView(new FwcCommEditDialog(getContext(), "修改字幕", text, "", 10000).setDialogOkListener(o -> {
                entity.text = o.toString();
                bind.etDialogEdit.setText(entity.text);
                entity.editType = 0;
                if (mListener != null) {
                    mListener.update(entity);
                }
            }));
        });

    }

    /**
     * Positions 0, 1 and 2 build the font, style and bubble pages. Any other position, which is 3
     * given four titles, builds the animation page. Each view is added to the container and also
     * returned to the adapter.
     */
    private void initViewPager() {
        bind.viewPager.setAdapter(new BaseViewPagerAdapter(titles.length) {
            @Override
            @NonNull
            public Object createView(ViewGroup container, int position) {
                View childView;
                if (position == 0) {
                    childView = createChildView0(container);
                } else if (position == 1) {
                    childView = createChildView1(container);
                } else if (position == 2) {
                    childView = createChildView2(container);
                } else {
                    childView = createChildView4(container);
                }
                container.addView(childView);
                return childView;
            }
        });
    }

    /**
     * Builds the style page only once: a horizontal preset strip on top and a nested four-tab
     * pager below. Later calls return the cached root.
     */
    private View createChildView1(ViewGroup container) {
        if (childView1 == null) {

            childView1 = DialogFloatWindowTextSettingChildView1Binding.inflate(layoutInflater, container, false);

            // The preset list is derived from the entity's current stroke color.
            ViewBindingAdapter<AnimItemBean, ItemAdapterAnimBinding> mTextStyleAdapter = new ViewBindingAdapter<AnimItemBean, ItemAdapterAnimBinding>(LiveFontModel.getFontStyles(entity.getTextStrokeColor())) {
                @Override
                protected ItemAdapterAnimBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                    return ItemAdapterAnimBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void onBindHolder(@NonNull ViewBindingHolder<ItemAdapterAnimBinding> holder, int position, AnimItemBean item) {
                    // The first item gets an extra left margin so the strip starts inset. Every
                    // other item only gets a right gap.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                    if (position == 0) {
                        params.setMargins(LiveModel.dp10, 0, LiveModel.dp8, 0);
                    } else {
                        params.setMargins(0, 0, LiveModel.dp8, 0);
                    }

                    holder.bind.tvItemName.setVisibility(View.GONE);
                    // Only the selected preset shows its check flag. The name label is always
                    // hidden here.
                    holder.bind.ivItemFlag.setVisibility(item.isSelect ? View.VISIBLE : View.GONE);
                    holder.bind.cvLayout.setCardBackgroundColor(color_434343);
                    GlideUtils.load(holder.bind.ivItemImage, Integer.valueOf(item.resId));
                    // A tap makes this preset the only selected item and redraws the strip. It
                    // then applies two colors at once: the item's fontPath becomes the stroke
                    // color and its text field becomes the text color.
                    holder.itemView.setOnClickListener(v -> {
                        for (AnimItemBean b : getData()) {
                            b.isSelect = b.equals(item);
                        }
                        notifyAllItem();

                        entity.setTextStrokeColor(item.fontPath);
                        entity.setTextColor(item.text);
                        entity.editType = 0;
                        if (mListener != null) {
                            mListener.update(entity);
                        }
                    });
                }
            };
            childView1.recyclerView.setAdapter(mTextStyleAdapter);

            // Sub-tab labels. The branches below test positions out of order, but position 0 is
            // text, 1 stroke, 2 background and 3 alignment.
            String[] names = {"文本", "描边", "背景", "对齐"};
            childView1.viewPager.setAdapter(new BaseViewPagerAdapter(names.length) {
                @NonNull
                @Override
                public Object createView(@NonNull ViewGroup container, int position) {
                    View childView;
                    if (position == 0) {
                        childView = createTextStyleChildView0(container);
                    } else if (position == 3) {
                        childView = createTextStyleChildView3(container);
                    } else if (position == 1) {
                        childView = createTextStyleChildView1(container);
                    } else {
                        childView = createTextStyleChildView2(container);
                    }
                    container.addView(childView);
                    return childView;
                }
            });
            // An offscreen limit equal to the page count keeps all four sub-pages attached, so
            // switching sub-tabs does not tear them down and rebuild them.
            childView1.viewPager.setOffscreenPageLimit(names.length);
            childView1.tabLayout.setViewPager(childView1.viewPager, names);
        }

        return childView1.getRoot();
    }

    /**
     * Text sub-page. It is not cached, so each call builds a new view seeded from the entity's
     * size, alpha and color. Each callback writes one property and notifies with editType 0.
     */
    private View createTextStyleChildView0(ViewGroup container) {
        LiveTextSettingDialogTextStyle0 textStyleView = new LiveTextSettingDialogTextStyle0(container.getContext(), 0, new LiveTextSettingDialogTextStyle0.OnLiveSettingDialogTextChildViewListener() {
            @Override
            public void onColor(String color) {
                entity.setTextColor(color);
                entity.editType = 0;
                if (mListener != null) {
                    mListener.update(entity);
                }
            }

            @Override
            public void onAlpha(int alpha) {
                entity.setTextColorAlpha(alpha);
                entity.editType = 0;
                if (mListener != null) {
                    mListener.update(entity);
                }
            }

            @Override
            public void onTextSize(int textSize) {
                entity.setTextSize(textSize);
                entity.editType = 0;
                if (mListener != null) {
                    mListener.update(entity);
                }
            }
        });
        // Seeds the controls from the stored values before the view is returned, so the page opens
        // showing the caption's current settings.
        textStyleView.update(entity.textSize, entity.textColorAlpha, entity.textColor);
        textStyleView.setTextColor(Color.WHITE);
        textStyleView.setProgressDrawable(com.dramerix.elbetra.assistant.R.drawable.live_setting_bg_progressbar2);
        return textStyleView;
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "NotifyDataSetChanged"})
    private View createTextStyleChildView1(ViewGroup container) {
        if (textStyleChild1 == null) {
            textStyleChild1 = LiveFontSettingDialogTextStyle1Binding.inflate(layoutInflater, container, false);

            ViewBindingAdapter<AnimItemBean, ItemAdapterColorBinding> mTextStyleChildAdapter = new ViewBindingAdapter<AnimItemBean, ItemAdapterColorBinding>() {
                @Override
                protected ItemAdapterColorBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                    return ItemAdapterColorBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void onBindHolder(@NonNull ViewBindingHolder<ItemAdapterColorBinding> holder, int position, AnimItemBean item) {
                    // Same inset rule as the preset strip, but with wider gaps. setLayoutParams
                    // then applies the changed margins.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                    if (position == 0) {
                        params.setMargins(LiveModel.dp14, 0, LiveModel.dp10, 0);
                    } else {
                        params.setMargins(0, 0, LiveModel.dp10, 0);
                    }
                    holder.itemView.setLayoutParams(params);
                    holder.bind.ivItemClear.setVisibility(View.GONE);
                    holder.bind.flItemFlag.setVisibility(item.isSelect ? View.VISIBLE : View.GONE);
                    // The swatch and its selection ring are both painted in the color parsed from
                    // fontPath.
                    holder.bind.tvItemColor.getDelegate().setBackgroundColor(ColorUtils.parseColor(item.fontPath));
                    holder.bind.tvItemFlag2.getDelegate().setBackgroundColor(ColorUtils.parseColor(item.fontPath));

                    // White is the only color that gets a 1 px outline and a grey flag stroke, so
                    // a white swatch stays visible. Any other color gets no outline and a flag
                    // stroke in its own color. For example, "#FFFFFF" matches because the
                    // comparison ignores case, but "#fffffe" does not.
                    if ("#ffffff".equalsIgnoreCase(item.fontPath)) {
                        holder.bind.tvItemColor.getDelegate().setStrokeWidth(1);
                        holder.bind.tvItemFlag2.getDelegate().setStrokeWidth(1);
                        holder.bind.tvItemFlag1.getDelegate().setStrokeColor(ColorUtils.getColor(R.color.color_d6d6d6));
                    } else {
                        holder.bind.tvItemColor.getDelegate().setStrokeWidth(0);
                        holder.bind.tvItemFlag2.getDelegate().setStrokeWidth(0);
                        holder.bind.tvItemFlag1.getDelegate().setStrokeColor(ColorUtils.parseColor(item.fontPath));
                    }
                    // A tap leaves only this swatch selected and changes only the stroke color;
                    // the text color is left as it was.
                    holder.itemView.setOnClickListener(v -> {
                        for (AnimItemBean b : getData()) {
                            b.isSelect = b.equals(item);
                        }
                        notifyAllItem();

                        entity.setTextStrokeColor(item.fontPath);
                        entity.editType = 0;
                        if (mListener != null) {
                            mListener.update(entity);
                        }
                    });
                }
            };
            textStyleChild1.recyclerView.setAdapter(mTextStyleChildAdapter);
            // The data is loaded after the adapter is attached. The list is built from the
            // entity's current stroke color.
            mTextStyleChildAdapter.updateData(LiveFontModel.getColors(entity.getTextStrokeColor()));

            // onProgressChanged only updates the number label. The entity is written when the drag
            // ends, so a drag from 2 to 8 shows 3 through 8 but sends a single update with 8.
            textStyleChild1.seekBarAlpha.setListener(new TextSeekBar.MyProgressListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                    textStyleChild1.tvAlpha.setText(String.valueOf(value));
                }

                @Override
                public void onStopTrackingTouch(int progress) {
                    // Calls the interface's default onStopTrackingTouch first, keeping its
                    // behavior before applying the width.
                    TextSeekBar.MyProgressListener.super.onStopTrackingTouch(progress);
                    entity.setTextStrokeColorWidth(progress);
                    entity.editType = 0;
                    if (mListener != null) {
                        mListener.update(entity);
                    }
                }
            });
            // Clear stores an empty stroke color and deselects every swatch, so no swatch appears
            // chosen afterwards.
            textStyleChild1.ivItemClear.setOnClickListener(v -> {
                entity.setTextStrokeColor("");
                entity.editType = 0;
                if (mListener != null) {
                    mListener.update(entity);
                }

                for (AnimItemBean b : mTextStyleChildAdapter.getData()) {
                    b.isSelect = false;
                }
                mTextStyleChildAdapter.notifyDataSetChanged();
            });


            textStyleChild1.tvAlpha.setTextColor(Color.WHITE);
            textStyleChild1.tvAlphaName.setTextColor(Color.WHITE);
            textStyleChild1.seekBarAlpha.setProgressDrawable(getResources().getDrawable(com.dramerix.elbetra.assistant.R.drawable.live_setting_bg_progressbar2, null));
            // The slider starts at the entity's stored stroke width.
            textStyleChild1.seekBarAlpha.setProgress(entity.getTextStrokeColorWidth());



            // The background page shares this layout type, so only the stroke page relabels its
            // slider for width.
            textStyleChild1.tvAlphaName.setText("粗细");
        }
        return textStyleChild1.getRoot();
    }

    @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    private View createTextStyleChildView2(ViewGroup container) {
        if (textStyleChild2 == null) {
            textStyleChild2 = LiveFontSettingDialogTextStyle1Binding.inflate(layoutInflater, container, false);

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
                    // A tap leaves only this swatch selected and changes only the background
                    // color.
                    holder.itemView.setOnClickListener(v -> {
                        for (AnimItemBean b : getData()) {
                            b.isSelect = b.equals(item);
                        }
                        notifyAllItem();

                        entity.setBgColor(item.fontPath);
                        entity.editType = 0;
                        if (mListener != null) {
                            mListener.update(entity);
                        }
                    });
                }
            };
            textStyleChild2.recyclerView.setAdapter(mTextStyleChildAdapter);
            // The swatch list is built from the entity's current background color.
            mTextStyleChildAdapter.updateData(LiveFontModel.getColors(entity.getBgColor()));

            textStyleChild2.seekBarAlpha.setListener(new TextSeekBar.MyProgressListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                    textStyleChild2.tvAlpha.setText(String.valueOf(value));
                }

                // The background alpha is written once, when the drag ends. The number label
                // follows live through onProgressChanged.
                @Override
                public void onStopTrackingTouch(int progress) {
                    TextSeekBar.MyProgressListener.super.onStopTrackingTouch(progress);
                    entity.setBgColorAlpha(progress);
                    entity.editType = 0;
                    if (mListener != null) {
                        mListener.update(entity);
                    }
                }
            });
            // Clears the background color, notifies the listener, then deselects every swatch and
            // redraws the strip.
            textStyleChild2.ivItemClear.setOnClickListener(v -> {
                entity.setBgColor("");
                entity.editType = 0;
                if (mListener != null) {
                    mListener.update(entity);
                }

                for (AnimItemBean b : mTextStyleChildAdapter.getData()) {
                    b.isSelect = false;
                }
                mTextStyleChildAdapter.notifyDataSetChanged();
            });


            textStyleChild2.tvAlpha.setTextColor(Color.WHITE);
            textStyleChild2.tvAlphaName.setTextColor(Color.WHITE);
            textStyleChild2.seekBarAlpha.setProgressDrawable(getResources().getDrawable(com.dramerix.elbetra.assistant.R.drawable.live_setting_bg_progressbar2, null));
            // The slider starts at the stored background alpha.
            textStyleChild2.seekBarAlpha.setProgress(entity.getBgColorAlpha());
        }
        return textStyleChild2.getRoot();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private View createTextStyleChildView3(ViewGroup container) {
        if (alignBind == null) {
            alignBind = LiveFontSettingDialogChildView3AlignBinding.inflate(layoutInflater, container, false);

            mFontGravityAdapter = new ViewBindingAdapter<AnimItemBean, AdapterFontSettingTextStyleGravityItemBinding>() {
                @Override
                protected AdapterFontSettingTextStyleGravityItemBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                    return AdapterFontSettingTextStyleGravityItemBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void onBindHolder(@NonNull ViewBindingHolder<AdapterFontSettingTextStyleGravityItemBinding> holder, int position, AnimItemBean item) {
                    holder.bind.ivItemImage.setImageResource(item.resId);
                    holder.bind.tvItemFlag.setVisibility(item.isSelect ? View.VISIBLE : View.INVISIBLE);
                    holder.bind.cvLayout.setCardBackgroundColor(color_434343);
                    // A tap leaves one gravity option selected. The alignment is stored as the
                    // adapter position captured at bind time, so the order of entries from
                    // LiveFontModel.getFonGravity1 defines the stored values.
                    holder.itemView.setOnClickListener(v -> {
                        for (AnimItemBean b : getData()) {
                            b.isSelect = b.equals(item);
                        }
                        notifyAllItem();
                        entity.setTextAlign(position);
                        entity.editType = 0;
                        if (mListener != null) {
                            mListener.update(entity);
                        }
                    });
                }
            };
            alignBind.recyclerView.setAdapter(mFontGravityAdapter);

            alignBind.seekBarTextSpace.setListener(new TextSeekBar.MyProgressListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                    alignBind.tvTextSpace.setText(String.valueOf(value));
                }

                // The letter spacing is written to the public field when the drag ends, with
                // editType 0.
                @Override
                public void onStopTrackingTouch(int progress) {
                    entity.textSpace = progress;
                    entity.editType = 0;
                    if (mListener != null) {
                        mListener.update(entity);
                    }
                }
            });
            // The slider is seeded from the stored letter spacing after its listener is attached.
            alignBind.seekBarTextSpace.setProgress(entity.textSpace);

            alignBind.seekBarLineSpace.setListener(new TextSeekBar.MyProgressListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                    alignBind.tvLineSpace.setText(String.valueOf(value));
                }

                // The line spacing follows the same rule: the label updates live and the entity is
                // written on release.
                @Override
                public void onStopTrackingTouch(int progress) {
                    entity.lineSpace = progress;
                    entity.editType = 0;
                    if (mListener != null) {
                        mListener.update(entity);
                    }
                }
            });
            alignBind.seekBarLineSpace.setProgress(entity.lineSpace);
        }


        alignBind.tvTextSpace.setTextColor(Color.WHITE);
        alignBind.tvTextSpaceName.setTextColor(Color.WHITE);
        alignBind.tvLineSpace.setTextColor(Color.WHITE);
        alignBind.tvLineSpaceName.setTextColor(Color.WHITE);

        alignBind.seekBarTextSpace.setProgressDrawable(getResources().getDrawable(com.dramerix.elbetra.assistant.R.drawable.live_setting_bg_progressbar2, null));
        alignBind.seekBarLineSpace.setProgressDrawable(getResources().getDrawable(com.dramerix.elbetra.assistant.R.drawable.live_setting_bg_progressbar2, null));

        // The data is reloaded from entity.getTextAlign on every call, so the selection matches
        // the stored alignment each time the pager asks for this page.
        mFontGravityAdapter.updateData(LiveFontModel.getFonGravity1(entity.getTextAlign()));

        return alignBind.getRoot();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private View createChildView4(ViewGroup container) {

        // Resolved on every call, before the cache check. Item names use the selector's selected
        // state.
        ColorStateList colorList = ColorUtils.getColorList(com.dramerix.elbetra.assistant.R.color.selector_color_theme_white);
        if (childView4 == null) {
            childView4 = LiveFontSettingDialogAnimChildViewBinding.inflate(layoutInflater, container, false);

            ViewBindingAdapter<AnimItemBean, ItemAdapterAnimBinding> mAnimAdapter = new ViewBindingAdapter<AnimItemBean, ItemAdapterAnimBinding>() {

                @Override
                protected ItemAdapterAnimBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                    return ItemAdapterAnimBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void onBindHolder(@NonNull ViewBindingHolder<ItemAdapterAnimBinding> holder, int position, AnimItemBean item) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                    if (position == 0) {
                        params.setMargins(LiveModel.dp10, 0, LiveModel.dp8, 0);
                    } else {
                        params.setMargins(0, 0, LiveModel.dp8, 0);
                    }
                    holder.itemView.setLayoutParams(params);

                    // setSelected switches the name to the selector's selected color whenever the
                    // item is selected.
                    holder.bind.tvItemName.setText(item.text);
                    holder.bind.tvItemName.setTextColor(colorList);
                    holder.bind.tvItemName.setSelected(item.isSelect);
                    holder.bind.ivItemFlag.setVisibility(item.isSelect ? View.VISIBLE : View.GONE);
                    holder.bind.cvLayout.setCardBackgroundColor(color_adadad);
                    GlideUtils.load(holder.bind.ivItemImage, Integer.valueOf(item.resId));
                    // A tap leaves this effect selected and stores its path as entity.anim with
                    // editType 2. An item whose path is 0 hides the speed row; any other value
                    // shows it.
                    holder.itemView.setOnClickListener(v -> {
                        for (AnimItemBean b : getData()) {
                            b.isSelect = b.equals(item);
                        }
                        notifyAllItem();
                        childView4.flTime.setVisibility(item.path == 0 ? View.INVISIBLE : View.VISIBLE);
                        entity.anim = item.path;
                        entity.editType = 2;
                        if (mListener != null) {
                            mListener.update(entity);
                        }
                    });
                }
            };
            childView4.recyclerView.setAdapter(mAnimAdapter);

            childView4.seekBarTime.setListener(new TextSeekBar.MyProgressListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                    childView4.tvTime.setText(String.valueOf(value));
                }

                // The speed is written when the drag ends and is tagged editType 3, so the
                // listener can tell a speed change from an effect change.
                @Override
                public void onStopTrackingTouch(int progress) {
                    TextSeekBar.MyProgressListener.super.onStopTrackingTouch(progress);
                    entity.animSpeed = progress;
                    entity.editType = 3;
                    if (mListener != null) {
                        mListener.update(entity);
                    }
                }
            });

            // The effect list is built from the stored anim value. The slider and label are then
            // seeded from the stored speed.
            mAnimAdapter.updateData(LiveFontModel.getFontAnims(entity.anim));

            childView4.seekBarTime.setProgress(entity.getAnimSpeed());
            childView4.tvTime.setText(String.valueOf(entity.getAnimSpeed()));
            // Applies the same visibility rule as a tap, so the speed row is already correct when
            // the page first opens.
            childView4.flTime.setVisibility(entity.anim == 0 ? View.INVISIBLE : View.VISIBLE);

            childView4.tvTime.setTextColor(Color.WHITE);
            childView4.tvTimeName.setTextColor(Color.WHITE);

            childView4.seekBarTime.setProgressDrawable(getResources().getDrawable(com.dramerix.elbetra.assistant.R.drawable.live_setting_bg_progressbar2, null));
        }
        return childView4.getRoot();
    }

    /**
     * Font page: a four-column grid built in code, cached in childView0.
     */
    private View createChildView0(ViewGroup container) {
        if (childView0 == null) {
            childView0 = new RecyclerView(container.getContext());
            childView0.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            childView0.setPadding(LiveModel.dp10, LiveModel.dp10, LiveModel.dp10, LiveModel.dp10);
            childView0.setLayoutManager(new GridLayoutManager(container.getContext(), 4));

            mFontAdapter = new ViewBindingAdapter<MaterialBean, AdapterDialogFloatWindowTextFontItemBinding>() {

                @Override
                protected AdapterDialogFloatWindowTextFontItemBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                    return AdapterDialogFloatWindowTextFontItemBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void onBindHolder(@NonNull ViewBindingHolder<AdapterDialogFloatWindowTextFontItemBinding> holder, int position, MaterialBean item) {
                    holder.bind.tvItemFlag.setVisibility(item.isSelect ? View.VISIBLE : View.INVISIBLE);
                    holder.bind.tvItemName.setText(item.getName());

                    // Position 0 is the local default entry, which is added before the
                    // asynchronous list arrives. It shows a bundled icon; every other item loads
                    // its remote preview.
                    if (position == 0) {
                        GlideUtils.load(holder.bind.ivItemImage, Integer.valueOf(com.dramerix.elbetra.assistant.R.mipmap.default_font_icon));
                    } else {
                        GlideUtils.load(holder.bind.ivItemImage, item.getPreview());
                    }
                    // The VIP badge image comes from the item itself.
                    holder.bind.ivItemVip.setImageResource(item.getVipRes());

                    holder.itemView.setOnClickListener(v -> onClickFontItem(item));
                }
            };
            childView0.setAdapter(mFontAdapter);

            // fontTypeId must be non-null, because the callback below calls equals on it for every
            // fetched item.
            String fontTypeId = entity.getFontTypeId();
            // The default entry has an empty id. It starts selected only when the entity's font id
            // equals that empty id.
            MaterialBean bean = new MaterialBean();
            bean.id = "";
            bean.setName("系统默认");
            bean.localPath = "";
            bean.isSelect = bean.id.equals(fontTypeId);
            mFontAdapter.addData(bean);
            // The fetch is asynchronous. When the callback runs, each item is marked non-local and
            // selected if its id matches, then all items are appended after the default entry, so
            // the default stays at position 0.
            MaterialModel.getMaterialList(new MaterialRequest("Lmzs-Font", "Lmzs-Font-A", 1, 100), items -> {


                for (MaterialBean b : items) {
                    b.isLocal = false;
                    b.isSelect = fontTypeId.equals(b.getId());
                }


                mFontAdapter.addData(items);
            });
        }
        return childView0;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onClickFontItem(MaterialBean item) {
        entity.setFontTypeId(item.getId());

        entity.vip = item.vip;

        entity.editType = 1;
        for (MaterialBean b : mFontAdapter.getData()) {
            b.isSelect = b.equals(item);
        }
        mFontAdapter.notifyDataSetChanged();
        LogUtils.e("onClickFontItem " + entity.getFontTypeId());
        if (mListener != null) {
            mListener.update(entity);
        }
    }

    /**
     * Bubble page: a four-column grid of background images, built once and cached in childView2.
     */
    private View createChildView2(ViewGroup container) {
        if (childView2 == null) {
            childView2 = new RecyclerView(container.getContext());
            childView2.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            childView2.setPadding(LiveModel.dp10, LiveModel.dp10, LiveModel.dp10, LiveModel.dp10);
            childView2.setLayoutManager(new GridLayoutManager(container.getContext(), 4));

            mFontBgAdapter = new ViewBindingAdapter<MaterialBean, AdapterDialogFloatWindowTextBgItemBinding>() {

                @Override
                protected AdapterDialogFloatWindowTextBgItemBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                    return AdapterDialogFloatWindowTextBgItemBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void onBindHolder(@NonNull ViewBindingHolder<AdapterDialogFloatWindowTextBgItemBinding> holder, int position, MaterialBean item) {

                    // The VIP marker is shown only when the item reports isVip. The preview loads
                    // over a solid 434343 backdrop.
                    holder.bind.ivItemFlag.setVisibility(item.isSelect ? View.VISIBLE : View.INVISIBLE);
                    holder.bind.ivItemVip.setVisibility(item.isVip() ? View.VISIBLE : View.INVISIBLE);
                    GlideUtils.load(holder.bind.ivItemImage, item.getPreview(), com.dramerix.elbetra.assistant.R.mipmap.item_no_anim);
                    holder.bind.ivItemImage.setBackgroundColor(color_434343);
                    holder.bind.ivItemVip.setImageResource(item.getVipRes());

                    holder.itemView.setOnClickListener(v -> onClickFontBgItem(item));
                }
            };
            childView2.setAdapter(mFontBgAdapter);

            // bgImageId must be non-null, because equals is called on it for the default entry.
            // Each fetched item's id is compared in the callback below.
            String bgImageId = entity.getBgImageId();
            // The default entry has an empty id and no preview. It is selected only when the
            // stored bubble id equals that empty id.
            MaterialBean bean = new MaterialBean();
            bean.id = "";
            bean.localPath = "";
            bean.isSelect = bgImageId.equals(bean.id);
            mFontBgAdapter.addData(bean);
            MaterialModel.getMaterialList(new MaterialRequest("Lmzs-Bubble", "Lmzs-Bubble-A", 1, 100), items -> {
                for (MaterialBean b : items) {
                    b.isSelect = b.getId().equals(bgImageId);
                    // Each fetched bubble gets a local file path under DIR_FONT_BG, named from its
                    // id and resource type through MaterialModel.getUrlName.
                    b.localPath = FileConfig.createFilePath(FileConfig.DIR_FONT_BG, MaterialModel.getUrlName(b.getId(), b.getResType()));
                }
                mFontBgAdapter.addData(items);
            });
        }
        return childView2;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onClickFontBgItem(MaterialBean item) {
        entity.setBgImageId(item.getId());
        entity.vip = item.vip;
        entity.editType = 4;
        for (MaterialBean b : mFontBgAdapter.getData()) {
            b.isSelect = b.equals(item);
        }
        mFontBgAdapter.notifyDataSetChanged();
        if (mListener != null) {
            mListener.update(entity);
        }
    }

    private void initTab() {
        // The tab bar's width is the screen width minus the dp10 and dp40 spacings. For example,
        // with a 1080 px screen, a 30 px dp10 and a 120 px dp40, maxWidth is 930.
        int maxWidth = (int) (LiveModel.sScreenWidth - LiveModel.dp10 - LiveModel.dp40);
        bind.tabLayout.setBgColor(R.color.color_434343);
        bind.tabLayout.setTextColor(com.dramerix.elbetra.assistant.R.color.selector_color_white_999999);
        // The tabs take their labels from titles and are bound to the main pager.
        bind.tabLayout.setTabData(bind.viewPager, Arrays.asList(titles), maxWidth);
    }

    /**
     * Receives the same TextEntity instance after each change. editType tells which kind of change
     * it was: 0 for text, style, spacing or alignment, 1 for font, 2 for animation choice, 3 for
     * animation speed, and 4 for bubble image.
     */
    public interface OnLiveFontSettingDialogListener {
        void update(TextEntity entity);
    }

}
