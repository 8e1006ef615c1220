/*
 * Builds the floating remote-control panel and keeps it in step with a connected host through
 * NettyClientControlHelper. The constructor inflates the panel and registers this view as the
 * message callback. It then fires a batch of sync requests whose answers come back through
 * onEvent, which hands them to the load methods. Those methods refill static caches in FWCTools,
 * or fields here, and then refresh whichever pages already exist. Pages are built lazily when
 * their menu tab is chosen, so a page that was never opened receives no refresh and reads the
 * cache when first built. User actions go the other way as JSON through the static sendMsg and
 * sendTouchMsg helpers, and dismiss ends the callback registration.
 */
package com.elbetra.assistants.ui.floatwindow.root;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.base.BaseViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.MainModel;
import com.elbetra.assistants.model.bean.FloatWindowToolBean;
import com.elbetra.assistants.model.event.FinishActivityEvent;
import com.elbetra.assistants.model.sq.enity.TextEntity;
import com.elbetra.assistants.ui.control.OnTouchFingerViewListener;
import com.elbetra.assistants.ui.floatwindow.control.FwcLayerPagerAdapter;
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper;
import com.elbetra.assistants.ui.floatwindow.control.dialog.FwcChoiceMubanDialog;
import com.elbetra.assistants.ui.floatwindow.control.dialog.FwcCommEditDialog;
import com.elbetra.assistants.ui.floatwindow.control.dialog.FwcLayerControlDialog;
import com.elbetra.assistants.ui.floatwindow.control.dialog.FwcOffLineDialog;
import com.elbetra.assistants.ui.floatwindow.control.dialog.FwcTextSettingDialog;
import com.elbetra.assistants.ui.floatwindow.control.view.FWCPage0View;
import com.elbetra.assistants.ui.floatwindow.control.view.FWCPageAnchorView;
import com.elbetra.assistants.ui.floatwindow.control.view.FWCPageBgView;
import com.elbetra.assistants.ui.floatwindow.control.view.FWCPageClockView;
import com.elbetra.assistants.ui.floatwindow.control.view.FWCPageColorView;
import com.elbetra.assistants.ui.floatwindow.control.view.FWCPageGameView;
import com.elbetra.assistants.ui.floatwindow.control.view.FWCPageGjView;
import com.elbetra.assistants.ui.floatwindow.control.view.FWCPageModuleView;
import com.elbetra.assistants.ui.floatwindow.control.view.FWCPageMultiView;
import com.elbetra.assistants.ui.floatwindow.control.view.FWCPageMusicView;
import com.elbetra.assistants.ui.floatwindow.control.view.FWCPagePersonView;
import com.elbetra.assistants.ui.floatwindow.control.view.FWCPagePhantomView;
import com.elbetra.assistants.ui.floatwindow.control.view.FWCPageSoundView;
import com.elbetra.assistants.ui.floatwindow.control.view.FWCPageSportView;
import com.elbetra.assistants.ui.floatwindow.control.view.FWCPageSvgaView;
import com.elbetra.assistants.ui.floatwindow.control.view.FWCPageZjView;
import com.elbetra.assistants.ui.floatwindow.control.view.FWCTools;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.utils.ColorUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.zenbetix.netty.chat.JsonUtils;
import com.zenbetix.netty.chat.NettyLibUtils;
import com.zenbetix.netty.chat.control.NettyClientControlHelper;
import com.zenbetix.netty.chat.model.Callback;
import com.zenbetix.netty.chat.model.NMessage;
import com.zenbetix.netty.chat.model.RemoteBean;
import com.zenbetix.netty.chat.model.RemoteBeautyBean;
import com.zenbetix.netty.chat.model.RemoteControlBean;
import com.zenbetix.netty.chat.model.RemoteControlSync;
import com.zenbetix.netty.chat.model.RemoteLayerBean;
import com.zenbetix.netty.chat.model.RemoteToggleBean;
import com.zenbetix.netty.chat.model.RemoteTouchBean;
import com.dramerix.elbetra.assistant.R;
import com.dramerix.elbetra.assistant.databinding.AdapterFloatWindowControlFontItemBinding;
import com.dramerix.elbetra.assistant.databinding.AdapterFloatWindowHomeMenuBinding;
import com.dramerix.elbetra.assistant.databinding.FloatWindowControlFontPageBinding;
import com.dramerix.elbetra.assistant.databinding.FloatWindowControlLayerChlidPageBinding;
import com.dramerix.elbetra.assistant.databinding.FloatWindowControlLayerPageBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements Callback<NMessage> so NettyClientControlHelper can push host messages into onEvent
 * for as long as this view is registered.
 */
@SuppressLint("NotifyDataSetChanged,SetTextI18n")
public class FWControlMainView extends FWBaseView implements Callback<NMessage> {

    /**
     * Static, so every instance and every page reads the same flag object. onEvent replaces its
     * contents in place with copy() and never reassigns the reference. It is read by
     * dispatchKeyEvent, createAnimPathEntity and updateCutoutToggle, and onEvent then asks the
     * pages to re-read it through updateToggle.
     */
    public final static RemoteToggleBean toggleBean = new RemoteToggleBean();

    private FloatWindowControlLayerPageBinding layerView;
    private FloatWindowControlFontPageBinding fontView;
    private FWCPage0View page0View;
    private FWCPageModuleView pageModuleView;
    private FWCPagePhantomView pagePhantomView;
    private FWCPageColorView pageColorView;
    private FWCPageClockView pageClockView;
    private FWCPageSvgaView pageSvgaView;
    private FWCPageGjView pageGjView;
    private FWCPageMusicView pageMusicView;
    private FWCPageSoundView pageAudioView;
    private FWCPageSportView sportView;
    private FWCPageMultiView multiView;
    private FWCPageGameView pageGameView;
    private FWCPagePersonView pagePersonView;
    private FWCPageAnchorView pageAnchorView;
    private FWCPageBgView pageBgView;
    private RemoteControlBean curBgSportEntity;
    private LayoutInflater inflater;
    private FWCPageZjView pageZjView;
    private FrameLayout childControlLayout;
    private FloatWindowControlLayerChlidPageBinding layerCommChildView;
    private FwcLayerPagerAdapter mCommLayerAdapter;
    private BaseViewBindingAdapter<FloatWindowToolBean, AdapterFloatWindowHomeMenuBinding> mFunctionAdapter;
    private View ivTitleState;
    private TextView tvTitleState;
    private RecyclerView homeRecyclerView;
    /**
     * Upper bound on the polls in onFontLongClickMove. At 200 ms a poll, 10000 polls cap one long
     * press at about 2,000,000 ms, roughly 33 minutes.
     */
    private static final int maxLongPressCount = 10000;
    private int curTabPos = 0;

    private View flRoot;
    private View flTitle;
    private ViewGroup flDialogLayout;
    private TextView tvToast;
    /**
     * Pixel value of 40 dp, subtracted from the raw touch Y while dragging. At a density of 3.0
     * this is 120 px.
     */
    private float statusHeight = SizeUtils.dp2px(40.0F);


    /**
     * Layers of the common layer tab, filled by loadAllLayer from type 28 messages and handed to
     * mCommLayerAdapter whenever that tab is shown.
     */
    private final List<RemoteLayerBean> mCurCommLayers = new ArrayList<>();
    private BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowControlFontItemBinding> mFontAdapter;
    /**
     * Text items listed on the font page. loadAllFonts replaces the contents, and
     * notifyFontAdapter marks at most one entry selected from mFontPos.
     */
    private final List<RemoteControlBean> mFontList = new ArrayList<>();
    /**
     * Index of the selected text row. Row clicks set it from the position captured at bind time.
     * An index past the end of mFontList leaves no row selected, and the move and touch commands
     * then send nothing.
     */
    private int mFontPos;
    private FloatWindowControlLayerChlidPageBinding layerOtherChildView;
    private FwcLayerPagerAdapter mOtherLayerAdapter;
    /**
     * Always rebuilt by updateOtherLayer as exactly four synthetic rows, never taken from the host
     * as a list.
     */
    private final List<RemoteLayerBean> mCurOtherLayers = new ArrayList<>();
    /**
     * Highlight colour for the selected text row, re-read each time the font page is shown.
     */
    private int color_1affffff;
    private LinearLayout llCutout;


    public FWControlMainView(@NonNull Context context) {
        this(context, null);
    }

    public FWControlMainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters. initView must create the title views before checkLoginState can style
     * them. Registering with NettyClientControlHelper comes before syncData so that replies to the
     * sync requests reach onEvent. At this point only the person page exists, because
     * initFunctionMenu builds it, so the page syncData calls inside syncData are all skipped here.
     */
    public FWControlMainView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        MainModel.checkMaterType(true);
        NettyClientControlHelper.registerFloatWindow(this);
        syncData();
    }

    /**
     * Wires every fixed control of the inflated layout. It must run before initFunctionMenu, which
     * needs childControlLayout and homeRecyclerView to be assigned, and before initCutoutBtn,
     * which needs llCutout.
     */
    private void initView(Context context) {
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.float_window_control_home_view, this, true);
        flRoot = view.findViewById(R.id.fl_float_window_expansion_layout);
        flDialogLayout = view.findViewById(R.id.fl_dialog_layout);
        ivTitleState = view.findViewById(R.id.iv_float_window_title_state);
        flTitle = view.findViewById(R.id.fl_float_window_title);
        tvToast = view.findViewById(R.id.tv_float_window_toast);
        tvTitleState = view.findViewById(R.id.tv_float_window_title);
        // Shows the connection state right away. Later changes arrive as type 1 and type 5
        // messages in onEvent.
        checkLoginState(NettyClientControlHelper.isLogin());
        // The title's selected state means connected, as set by checkLoginState, so a tap only
        // tries to reconnect while disconnected. The vibration fires in both cases.
        tvTitleState.setOnClickListener(v -> {
            FWCTools.vibrator();
            if (!v.isSelected()) {
                onLogin();
            }
        });
        view.findViewById(R.id.iv_float_window_close).setOnClickListener(v -> onCloseView());
        view.findViewById(R.id.iv_float_window_minimize).setOnClickListener(v -> onMinimizeView());
        view.findViewById(R.id.tv_sysn_data).setOnClickListener(v -> onReloadData());
        initExpansionViewOnTouch();
        llCutout = view.findViewById(R.id.ll_float_window_control_cutout);
        initCutoutBtn();

        childControlLayout = view.findViewById(R.id.float_window_control_fragment_layout);
        homeRecyclerView = view.findViewById(R.id.float_window_control_home_recycler_view);
        initFunctionMenu();
    }


    /**
     * Positions the window first, then copies the window's layout width and height onto the root
     * container, so the inner layout fills exactly the size the window manager was given.
     */
    @Override
    public void show() {
        super.show();
        FloatWindowManager.INSTANCE.updatePosition(this);
        ViewGroup.LayoutParams p = flRoot.getLayoutParams();
        p.width = getParams().width;
        p.height = getParams().height;
        flRoot.setLayoutParams(p);
    }

    /**
     * While the host's volume-key flag is set, volume up steps to the previous background and
     * volume down to the next. Only ACTION_DOWN counts, so one press triggers one step and not
     * two.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        LogUtils.i("fangzhi", "dispatchKeyEvent  " + event.getKeyCode() + " , " + event.getAction());
        if (toggleBean.isVolumeKeyChangeBg && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
                onPreBg();
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
                onNextBg();
            }
        }
        // The event is always passed on to the superclass, including when it was used to change
        // the background.
        return super.dispatchKeyEvent(event);
    }

    //挖孔
    private void initCutoutBtn() {
        // Each child of the cutout row sends its own zero-based index. finalI is needed because a
        // lambda can only capture an effectively final copy of the loop variable.
        // updateCutoutToggle uses the same index to show the selection.
        int childCount = llCutout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            int finalI = i;
            llCutout.getChildAt(i).setOnClickListener(v -> FWCTools.sendCutoutMsg(finalI));
        }
    }

    /**
     * Empties the local common-layer list and the FWCTools caches that syncData is about to
     * refill. The other caches are replaced wholesale by their load methods when the replies
     * arrive.
     */
    private void clearAll() {
        mCurCommLayers.clear();
        FWCTools.requestFilesList.clear();
        FWCTools.clearGJ();
        FWCTools.clearZj();
    }

    /**
     * Uses the background page when it has been built. Otherwise it sends a plain string command
     * straight to the host, so volume keys and page 0 buttons work even if that page was never
     * opened.
     */
    private void onNextBg() {
        if (pageBgView != null) {
            pageBgView.onNextBg();
        } else {
            FWCTools.sendMsg("client_bg_down_arrow");
        }
    }

    private void onPreBg() {
        if (pageBgView != null) {
            pageBgView.onPreBg();
        } else {
            FWCTools.sendMsg("client_bg_up_arrow");
        }
    }


    /**
     * Besides the title text, this owns the main dialog layer. Going offline replaces any open
     * dialog with the offline dialog, and going online clears the layer, which also removes any
     * other dialog shown there. The null guard covers calls that arrive before initView has
     * assigned the title.
     */
    private void checkLoginState(boolean isLogin) {
        if (tvTitleState == null) {
            return;
        }
        tvTitleState.setSelected(isLogin);
        ivTitleState.setSelected(isLogin);
        tvTitleState.setText(isLogin ? "已连接" : "已断开,点击重连");
        if (!isLogin && flDialogLayout != null) {
            flDialogLayout.removeAllViews();
            // The three callbacks map the offline dialog's choices onto existing actions: close
            // the panel and return to the main screen, retry the login, or minimise the panel.
            flDialogLayout.addView(new FwcOffLineDialog(getContext(), new FwcOffLineDialog.OnListener() {
                @Override
                public void toMain() {
                    onCloseView();
                    // The finish event is posted before MainActivity.start, presumably so open
                    // activities close first; EventBus delivers it to any registered subscribers.
                    EventBus.getDefault().post(new FinishActivityEvent());
                    MainActivity.start();
                }

                @Override
                public void reLogin() {
                    onLogin();
                }

                @Override
                public void toWeb() {
                    onMinimizeView();
                }
            }));
            LogUtils.e("show FloatWindowControlOffLineDialog");
        } else {
            if (flDialogLayout != null) {
                flDialogLayout.removeAllViews();
            }
        }
    }

    /**
     * Builds the left-hand tool menu from FloatWindowToolBean.getTools() and makes it reorderable
     * by drag. The guard returns early if the layout lacks either container.
     */
    private void initFunctionMenu() {
        if (childControlLayout == null || homeRecyclerView == null) {
            return;
        }
        // The person page is the one shown when the panel first opens, and it is built before the
        // menu adapter exists.
        showPersonPage();
        mFunctionAdapter = new BaseViewBindingAdapter<FloatWindowToolBean, AdapterFloatWindowHomeMenuBinding>(FloatWindowToolBean.getTools()) {
            @Override
            protected AdapterFloatWindowHomeMenuBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterFloatWindowHomeMenuBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterFloatWindowHomeMenuBinding> holder, int position, FloatWindowToolBean item) {
                holder.bind.ivItemImage.setImageResource(item.icon);
                holder.bind.ivItemImage.setSelected(item.isSelect);
                holder.bind.ivItemFlag.setVisibility(item.isSelect ? View.VISIBLE : View.GONE);
                // The click passes item.id to onSwitchMainTab, not the adapter position, so the
                // page choice still matches the tool after the user has reordered the menu.
                // Tapping the tool that is already selected does nothing beyond the vibration.
                holder.itemView.setOnClickListener(v -> {
                    FWCTools.vibrator();
                    if (item.isSelect) {
                        return;
                    }
                    onSwitchMainTab(item.id);
                });
            }

        };
        homeRecyclerView.setAdapter(mFunctionAdapter);
        // Horizontal drag directions are enabled for moving, and swiping is turned off below, so
        // items can only be reordered. The order the user creates is saved by onCloseView through
        // FloatWindowToolBean.onSaveTab.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            @SuppressLint("NotifyDataSetChanged")
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // A target with no item at its position cancels the move.
                FloatWindowToolBean targetItem = mFunctionAdapter.getItem(target.getBindingAdapterPosition());
                if (targetItem == null) {
                    return false;
                }
                int from = viewHolder.getBindingAdapterPosition();
                int to = target.getBindingAdapterPosition();
                try {
                    // Moves the bean inside the adapter's own list and reports the move so the
                    // RecyclerView animates it without a full rebind. For example, from 5 to 2
                    // removes index 5 and reinserts it at index 2.
                    FloatWindowToolBean fromItem = mFunctionAdapter.getData().remove(from);
                    mFunctionAdapter.getData().add(to, fromItem);
                    mFunctionAdapter.notifyItemMoved(from, to);
                } catch (Exception e) {
                    LogUtils.e("mFunctionAdapter onMove err " + e.getMessage());
                }
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        itemTouchHelper.attachToRecyclerView(homeRecyclerView);
    }

    /**
     * The argument is a tool id, not a menu index. The method marks only the matching tool as
     * selected, swaps the content area to that page and scrolls the menu to wherever the tool now
     * sits. It then pushes the shared toggles to the built pages. An id with no case leaves the
     * current page on screen.
     */
    private void onSwitchMainTab(int position) {
        curTabPos = position;
        List<FloatWindowToolBean> data = mFunctionAdapter.getData();
        for (FloatWindowToolBean b : data) {
            b.isSelect = b.id == position;
        }
        mFunctionAdapter.notifyAllItem();
        // Each show method clears the content area and adds its own page, so exactly one page is
        // visible after a known id.
        switch (position) {
            case 0:
                showPage0();
                break;
            case 1:
                showLayerPage();
                break;
            case 2:
                showPersonPage();
                break;
            case 3:
                showBgPage();
                break;
            case 4:
                showModulePage();
                break;
            case 5:
                showGjPage();
                break;
            case 6:
                showAudioPage();
                break;
            case 7:
                showMusicPage();
                break;
            case 8:
                showFontPage();
                break;
            case 9:
                showSportPage();
                break;
            case 10:
                showMultiPage();
                break;
            case 11:
                showPhantomPage();
                break;
            case 12:
                showClockPage();
                break;
            case 13:
                showSvgaPage();
                break;
            case 14:
                showColorPage();
                break;
            case 15:
                showAnchorPage();
                break;
            case 16:
                showGamePage();
                break;
            default:
                break;
        }
        // Searches the current order because the user may have dragged tools around. For example,
        // if id 8 now sits at index 3, the menu scrolls to index 3.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).id == position) {
                homeRecyclerView.scrollToPosition(i);
                break;
            }
        }
        // Runs after the page switch, so a page built just now also receives the current toggle
        // state.
        updateToggle();
    }

    /**
     * Like the other show methods, this builds the page once and reuses the same instance
     * afterwards, so its state survives tab switches. The non-null field is also what later
     * refreshes test before they touch the page.
     */
    private void showGamePage() {
        childControlLayout.removeAllViews();
        if (pageGameView == null) {
            // The anonymous subclass sends the page's toasts to this panel's shared toast view.
            pageGameView = new FWCPageGameView(getContext()) {
                @Override
                public void showToast(@NonNull String text) {
                    FWControlMainView.this.showToast(text);
                }
            };
        }
        childControlLayout.addView(pageGameView);
    }

    private void showAnchorPage() {
        childControlLayout.removeAllViews();
        if (pageAnchorView == null) {
            // Recording only starts once the microphone permission is granted. Otherwise the panel
            // is minimised so the permission request can be shown, and showControl is passed as
            // the callback that brings the control panel back.
            pageAnchorView = new FWCPageAnchorView(getContext()) {
                @Override
                public void startRecording() {
                    if (PermissionUtils.isGranted("android.permission.RECORD_AUDIO")) {
                        super.startRecording();
                    } else {
                        FWControlMainView.this.onMinimizeView();
                        HomeModel.checkRecordPermission(FloatWindowManager.INSTANCE::showControl);
                    }
                }

                @Override
                public void showToast(@NonNull String text) {
                    FWControlMainView.this.showToast(text);
                }
            };
        }
        childControlLayout.addView(pageAnchorView);
    }

    /**
     * This page's toasts and dialogs are sent to the panel's shared toast view and dialog layer.
     */
    private void showColorPage() {
        childControlLayout.removeAllViews();
        if (pageColorView == null) {
            pageColorView = new FWCPageColorView(getContext()) {
                @Override
                public void showDialog(@NonNull View view) {
                    FWControlMainView.this.showDialog(view);
                }

                @Override
                public void showToast(@NonNull String text) {
                    FWControlMainView.this.showToast(text);
                }
            };
        }
        // Called on every visit, so the page shows whatever colour list loadAllColor last put into
        // FWCTools, even if it arrived while the page was off screen.
        pageColorView.update();
        childControlLayout.addView(pageColorView);
    }

    private void showModulePage() {
        childControlLayout.removeAllViews();
        if (pageModuleView == null) {
            pageModuleView = new FWCPageModuleView(getContext());
        }
        childControlLayout.addView(pageModuleView);
    }

    /**
     * Built the same way as the colour page and refreshed from the cached phantom list on each
     * visit.
     */
    private void showPhantomPage() {
        childControlLayout.removeAllViews();
        if (pagePhantomView == null) {
            pagePhantomView = new FWCPagePhantomView(getContext()) {
                @Override
                public void showDialog(@NonNull View view) {
                    FWControlMainView.this.showDialog(view);
                }

                @Override
                public void showToast(@NonNull String text) {
                    FWControlMainView.this.showToast(text);
                }
            };
        }
        // Called on every visit so the page picks up a phantom list that arrived while it was
        // hidden.
        pagePhantomView.update();
        childControlLayout.addView(pagePhantomView);
    }

    private void showClockPage() {
        childControlLayout.removeAllViews();
        if (pageClockView == null) {
            pageClockView = new FWCPageClockView(getContext());
        }
        childControlLayout.addView(pageClockView);
    }

    private void showSvgaPage() {
        childControlLayout.removeAllViews();
        if (pageSvgaView == null) {
            pageSvgaView = new FWCPageSvgaView(getContext());
        }
        childControlLayout.addView(pageSvgaView);
    }


    /**
     * Page 0 gets a listener object instead of a subclass. Its background stepping reuses this
     * panel's fallback logic, and its alpha setting fades the whole root container.
     */
    private void showPage0() {
        childControlLayout.removeAllViews();
        if (page0View == null) {
            page0View = new FWCPage0View(getContext(), new FWCPage0View.OnFWCPage0ViewListener() {
                @Override
                public void onNextBg() {
                    FWControlMainView.this.onNextBg();
                }

                @Override
                public void onPreBg() {
                    FWControlMainView.this.onPreBg();
                }

                @Override
                public void onMainViewAlpha(float alpha) {
                    flRoot.setAlpha(alpha);
                }

                // The flag is passed to the person page inverted, and nothing happens if that page
                // has not been built.
                @Override
                public void onPlayAnimPath(boolean select) {
                    if (pagePersonView != null) {
                        pagePersonView.onPlayAnimPath(!select);
                    }
                }
            });
        }
        childControlLayout.addView(page0View);
    }

    private void showSportPage() {
        childControlLayout.removeAllViews();
        if (sportView == null) {
            sportView = new FWCPageSportView(getContext());
        }
        childControlLayout.addView(sportView);
    }


    /**
     * Clears both tabs' highlight and bold text, then highlights one. Type 0 picks the common tab
     * and any other value picks the other tab. The click listeners pass 0 and 2.
     */
    private void changeLayerPagerTab(int type) {
        if (layerView == null) {
            return;
        }
        layerView.llCommLayer.setSelected(false);
        layerView.llOtherLayer.setSelected(false);
        layerView.tvTab1.getPaint().setFakeBoldText(false);
        layerView.tvTab2.getPaint().setFakeBoldText(false);
        if (type == 0) {
            layerView.llCommLayer.setSelected(true);
            layerView.tvTab1.getPaint().setFakeBoldText(true);
            addCommLayerChildView();
        } else {
            layerView.llOtherLayer.setSelected(true);
            layerView.tvTab2.getPaint().setFakeBoldText(true);
            addOtherLayerChildView();
        }
    }

    private void addZjLayerChildView() {

    }

    /**
     * The child page is inflated once with attachToRoot false and is re-added to the layer page's
     * container on each visit. The four rows are rebuilt every time it is shown.
     */
    private void addOtherLayerChildView() {
        if (layerView == null) {
            return;
        }
        if (layerOtherChildView == null) {
            layerOtherChildView = FloatWindowControlLayerChlidPageBinding.inflate(inflater, layerView.flLayerChildViewLayout, false);
            // The adapter is built with mode 2 and the layer page's own dialog container. Choosing
            // a row jumps the main menu to the tab id it reports and then calls onTopClick(0) on
            // the person page, if it exists.
            mOtherLayerAdapter = new FwcLayerPagerAdapter(2, layerView.flDialogLayout) {
                @Override
                public void onSelectPage(int pos) {
                    onSwitchMainTab(pos);
                    if (pagePersonView != null) {
                        pagePersonView.onTopClick(0);
                    }
                }

                @Override
                public void onClearAnimPath() {
                    if (pagePersonView != null) {
                        pagePersonView.onAnimPathRemoveAllClick();
                    }
                }
            };
            layerOtherChildView.recyclerView.setAdapter(mOtherLayerAdapter);
        }
        // Removing before adding is required, because a view that already has a parent cannot be
        // added again.
        layerView.flLayerChildViewLayout.removeAllViews();
        layerView.flLayerChildViewLayout.addView(layerOtherChildView.getRoot());
        updateOtherLayer();
    }

    /**
     * Does nothing until the other tab has been built once. After that it runs again whenever the
     * animation paths, the current sport, the phantom or the colour change, so the four rows
     * follow the host.
     */
    private void updateOtherLayer() {
        if (mOtherLayerAdapter != null) {
            mCurOtherLayers.clear();
            // The row order is fixed: animation path, sport, phantom, colour.
            mCurOtherLayers.add(createAnimPathEntity());
            mCurOtherLayers.add(createSportEntity());
            mCurOtherLayers.add(createPhantomEntity());
            mCurOtherLayers.add(createColorEntity());
            mOtherLayerAdapter.updateData(mCurOtherLayers);
            // Clears the selection after new data, so a selection cannot outlive the row it
            // pointed at.
            mOtherLayerAdapter.onCancelSelected();
        }
    }

    /**
     * Summary row built from the cached animation paths. With 3 paths the info text reports three
     * linked positions and toggle is 1; with none, toggle is 0. The tag reflects the shared
     * auto-play flag.
     */
    private RemoteLayerBean createAnimPathEntity() {
        RemoteLayerBean entity = new RemoteLayerBean();
        int size = FWCTools.mCurAnimPaths.size();
        entity.sourceType = 9;
        entity.type = -1;
        entity.sid = "anim_path";
        entity.name = "轨迹";
        entity.jsonInfo = size > 0 ? ("已关联" + size + "个轨迹位置，") : "暂无关联轨迹";
        entity.toggle = size > 0 ? 1 : 0;
        entity.tag = toggleBean.isAutoPlayAnimPath ? "自动播放" : "手动播放";
        return entity;
    }


    /**
     * Summary row for the current sport entry. When one exists, its name replaces the default sid
     * and appears in the info text, and isToggle() picks the loop or run-once label. Otherwise
     * toggle is 0 and the tag stays unset.
     */
    private RemoteLayerBean createSportEntity() {
        RemoteLayerBean entity = new RemoteLayerBean();
        entity.sourceType = 11;
        entity.name = "运镜";
        entity.type = -1;
        entity.sid = "sport";
        if (curBgSportEntity != null) {
            entity.sid = curBgSportEntity.name;
            entity.jsonInfo = "已关联运镜-" + curBgSportEntity.name + " , ";
            entity.tag = curBgSportEntity.isToggle() ? "循环执行" : "执行一次";
            entity.toggle = 1;
        } else {
            entity.jsonInfo = "暂无关联运镜";
            entity.toggle = 0;
        }
        return entity;
    }

    /**
     * Like the sport row but read from FWCTools.curBgPhantomEntity, and no tag is ever set.
     */
    private RemoteLayerBean createPhantomEntity() {
        RemoteLayerBean entity = new RemoteLayerBean();
        entity.sourceType = 16;
        entity.name = "幻影";
        entity.type = -1;
        entity.sid = "phantom";
        if (FWCTools.curBgPhantomEntity != null) {
            entity.sid = FWCTools.curBgPhantomEntity.name;
            entity.jsonInfo = "已关联幻影-" + FWCTools.curBgPhantomEntity.name;
            entity.toggle = 1;
        } else {
            entity.jsonInfo = "暂无关联幻影";
            entity.toggle = 0;
        }
        return entity;
    }

    /**
     * Like the phantom row but read from FWCTools.curBgColorEntity.
     */
    private RemoteLayerBean createColorEntity() {
        RemoteLayerBean entity = new RemoteLayerBean();
        entity.sourceType = 19;
        entity.name = "调色";
        entity.type = -1;
        entity.sid = "color";
        if (FWCTools.curBgColorEntity != null) {
            entity.sid = FWCTools.curBgColorEntity.name;
            entity.jsonInfo = "已关联调色-" + FWCTools.curBgColorEntity.name;
            entity.toggle = 1;
        } else {
            entity.jsonInfo = "暂无关联调色";
            entity.toggle = 0;
        }
        return entity;
    }

    /**
     * Shows the common layer child page, creating it and its adapter in mode 0 on the first visit.
     * The adapter then receives the list from the last type 28 message.
     */
    private void addCommLayerChildView() {
        if (layerView == null) {
            return;
        }
        if (layerCommChildView == null) {
            layerCommChildView = FloatWindowControlLayerChlidPageBinding.inflate(inflater, layerView.flLayerChildViewLayout, false);
            mCommLayerAdapter = new FwcLayerPagerAdapter(0, layerView.flDialogLayout);
            layerCommChildView.recyclerView.setAdapter(mCommLayerAdapter);
        }
        layerView.flLayerChildViewLayout.removeAllViews();
        layerView.flLayerChildViewLayout.addView(layerCommChildView.getRoot());
        // onCancelSelected clears the row selection each time the tab is shown.
        if (mCommLayerAdapter != null) {
            mCommLayerAdapter.updateData(mCurCommLayers);
            mCommLayerAdapter.onCancelSelected();
        }
    }


    /**
     * The listeners are wired only once, and the common tab is selected on that first build. Later
     * visits keep whichever tab the user left selected.
     */
    private void showLayerPage() {
        childControlLayout.removeAllViews();
        if (layerView == null) {
            layerView = FloatWindowControlLayerPageBinding.inflate(inflater, childControlLayout, false);
            layerView.llCommLayer.setOnClickListener(v -> changeLayerPagerTab(0));
            layerView.llOtherLayer.setOnClickListener(v -> changeLayerPagerTab(2));
            changeLayerPagerTab(0);
            layerView.llPreBg.setOnClickListener(v -> onPreBg());
            layerView.llNextBg.setOnClickListener(v -> onNextBg());
            layerView.tvSave.setOnClickListener(v -> FWCTools.onSaveCurMuBan());
            layerView.tvSave1.setOnClickListener(v -> showFwcChoiceMubanDialog());
            layerView.llControl.setOnClickListener(v -> showFwcLayerControlDialog());
        }
        // Refreshed on every visit because the current background may have changed while this page
        // was hidden.
        updateLayerBtn();
        childControlLayout.addView(layerView.getRoot());
    }

    /**
     * Builds the text page once: a list of text items, a touch pad for moving and scaling the
     * selected item, and two scale buttons that repeat while held. Each visit asks the host again
     * for the text list, whose reply reaches loadAllFonts.
     */
    private void showFontPage() {
        childControlLayout.removeAllViews();
        color_1affffff = ColorUtils.getColor(com.faceunity.R.color.color_1affffff);
        if (fontView == null) {
            fontView = FloatWindowControlFontPageBinding.inflate(inflater, childControlLayout, false);
            // Each row shows its number starting at 1, a visibility toggle and an edit button. The
            // listeners capture the position at bind time, and updateData rebinds them whenever
            // the list changes.
            mFontAdapter = new BaseViewBindingAdapter<RemoteControlBean, AdapterFloatWindowControlFontItemBinding>() {

                @Override
                protected AdapterFloatWindowControlFontItemBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                    return AdapterFloatWindowControlFontItemBinding.inflate(inflater, parent, false);
                }

                @Override
                protected void onBindHolder(@NonNull ViewBindingHolder<AdapterFloatWindowControlFontItemBinding> holder, int position, RemoteControlBean item) {
                    holder.bind.tvItemName.setText(item.getName());
                    // The toggle shows selected when the item is visible, meaning hidden is false.
                    holder.bind.ivItemToggle.setSelected(!item.hidden);
                    holder.bind.tvItemName.setSelected(item.isSelect);
                    holder.bind.tvItemNumber.setText(String.valueOf(position + 1));
                    holder.bind.flRoot.setBackgroundColor(item.isSelect ? color_1affffff : Color.TRANSPARENT);
                    holder.bind.tvItemEdit.setOnClickListener(v -> {
                        mFontPos = position;
                        onEditFontItem(item);
                    });
                    // The control value is 1 when the item is hidden and 2 when it is visible. The
                    // item itself is then sent uncopied, so the changed control value stays on the
                    // list entry.
                    holder.bind.ivItemToggle.setOnClickListener(v -> {
                        item.control = item.hidden ? 1 : 2;
                        mFontPos = position;
                        sendMsg(item, false);
                    });
                    // A row tap only moves the local selection. Nothing is sent to the host until
                    // a move, scale or edit command uses it.
                    holder.itemView.setOnClickListener(v -> {
                        mFontPos = position;
                        notifyFontAdapter();
                    });
                }
            };
            // The first build pushes whatever mFontList already holds, in case the list arrived
            // before the page existed, and shows the empty label to match.
            fontView.recyclerView.setAdapter(mFontAdapter);
            notifyFontAdapter();
            fontView.tvEmpty.setVisibility(mFontList.isEmpty() ? View.VISIBLE : View.GONE);
            // Double tap is turned off on the pad, and onDoubleClick below is left empty.
            fontView.touchView.showDoubleClick(false);
            fontView.touchView.setListener(new OnTouchFingerViewListener() {
                @Override
                public void onClick(int arrow, boolean isLongClick) {
                    // Maps the pad's eight arrow indexes to control codes 6 to 13. Note that arrow
                    // 1 maps to 8 and arrow 2 to 7; from arrow 3 onward the code is the arrow
                    // index plus 6.
                    switch (arrow) {
                        case 0:
                            onFontMoveClick(6, isLongClick);
                            break;
                        case 1:
                            onFontMoveClick(8, isLongClick);
                            break;
                        case 2:
                            onFontMoveClick(7, isLongClick);
                            break;
                        case 3:
                            onFontMoveClick(9, isLongClick);
                            break;
                        case 4:
                            onFontMoveClick(10, isLongClick);
                            break;
                        case 5:
                            onFontMoveClick(11, isLongClick);
                            break;
                        case 6:
                            onFontMoveClick(12, isLongClick);
                            break;
                        case 7:
                            onFontMoveClick(13, isLongClick);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onDoubleClick() {

                }

                @Override
                public void onMove(float moveX, float moveY, int isEnd) {
                    // Drag gestures go through onFontTouchClick, which stamps the selected item's
                    // sid and cid onto the touch bean.
                    onFontTouchClick(RemoteTouchBean.create(10, 35, moveX, moveY, isEnd));
                }

                @Override
                public void onScale(float scale, int isEnd) {
                    // Pinch scaling uses the same route but with code 34 and a single scale value.
                    onFontTouchClick(RemoteTouchBean.create(10, 34, scale, isEnd));
                }
            });
            // Control codes 4 and 5 support both a single tap and a repeating long press.
            setOnFontMoveClick(fontView.tvScaleAdd, 4);
            setOnFontMoveClick(fontView.tvScaleReduce, 5);
        }
        childControlLayout.addView(fontView.getRoot());
        FWCTools.sendLoadingMsg(17);
    }

    /**
     * Marks only the entry at mFontPos as selected, then rebinds the list. For example, mFontPos 2
     * with five items selects the third. Returns early before the page has been built, and
     * loadAllFonts and the first build of the font page cover that case.
     */
    private void notifyFontAdapter() {
        if (mFontAdapter == null) {
            return;
        }
        for (int i = 0; i < mFontList.size(); i++) {
            mFontList.get(i).isSelect = mFontPos == i;
        }
        mFontAdapter.updateData(mFontList);
    }

    /**
     * Opens the text settings dialog for one item, pre-filled from the JSON in its jsonInfo field,
     * or empty if that cannot be parsed.
     */
    private void onEditFontItem(RemoteControlBean item) {
        notifyFontAdapter();
        Log.e("lmApp", "onEditFontItem " + item.jsonInfo);
        TextEntity entity = JsonUtils.fromJson(item.jsonInfo, TextEntity.class);
        if (entity == null) {
            Log.e("lmApp", "entity is null ");
            entity = new TextEntity();
        }
        // vip is forced to 0 before the dialog sees the entity. The edited value is copied back to
        // the item when the dialog returns.
        entity.vip = 0;
        flDialogLayout.removeAllViews();
        // The dialog replaces anything in the main dialog layer. On confirm, the edited entity is
        // serialised back into the item, marked with control 26 and sourceType 10, and sent
        // without copying, so the list entry keeps the new values.
        flDialogLayout.addView(new FwcTextSettingDialog(getContext(), entity, editedEntity -> {
            //设置完之后的结果
            item.vip = editedEntity.vip;
            item.type = editedEntity.editType;
            item.jsonInfo = JsonUtils.toJson(editedEntity);
            item.control = 26;
            item.sourceType = 10;
            sendMsg(item, false);
        }));
    }


    /**
     * Manual resync. It runs the same request batch as the constructor, but any pages built since
     * then also refresh their own data.
     */
    private void onReloadData() {
        FWCTools.vibrator();
        showToast("同步中...");
        syncData();
    }

    /**
     * Sends two addresses: the current one from NettyLibUtils and the last linked one saved under
     * "link_last_ip". The outcome comes back as a type 1 message in onEvent.
     */
    private void onLogin() {
        showToast("正在连接中...");
        String ip = NettyLibUtils.getIp();
        NettyClientControlHelper.login(ip, SpUtils.getCommSp().getString("link_last_ip"));
    }

    private void showMultiPage() {
        childControlLayout.removeAllViews();
        if (multiView == null) {
            multiView = new FWCPageMultiView(getContext()) {
                @Override
                public void showToast(@NonNull String text) {
                    FWControlMainView.this.showToast(text);
                }
            };
        }
        childControlLayout.addView(multiView);
    }

    private void showAudioPage() {
        childControlLayout.removeAllViews();
        if (pageAudioView == null) {
            pageAudioView =new FWCPageSoundView(getContext());
        }
        childControlLayout.addView(pageAudioView);
    }

    private void showMusicPage() {
        childControlLayout.removeAllViews();
        if (pageMusicView == null) {
            pageMusicView = new FWCPageMusicView(getContext());
        }
        childControlLayout.addView(pageMusicView);
    }

    private void showBgPage() {
        childControlLayout.removeAllViews();
        if (pageBgView == null) {
            pageBgView = new FWCPageBgView(getContext());
        }
        childControlLayout.addView(pageBgView);
    }

    /**
     * The template choice dialog uses the layer page's own dialog container. Picking an entry
     * saves under that entry's id and name, and asking for a new group opens the name entry
     * dialog.
     */
    private void showFwcChoiceMubanDialog() {
        if (layerView == null) {
            return;
        }
        layerView.flDialogLayout.removeAllViews();
        layerView.flDialogLayout.addView(new FwcChoiceMubanDialog(getContext(), new FwcChoiceMubanDialog.IFwcChoiceMubanDialogListener() {
            @Override
            public void onClickItem(String id, String name) {
                FWCTools.onSaveOtherMuBan(id, name);
            }

            @Override
            public void showEditDialog() {
                showCreateMubanDialog();
            }
        }));
    }

    /**
     * Needs a layer selected through FwcLayerPagerAdapter.mCurLayer, which is static. A layer of
     * type 0 is refused with a toast. Otherwise the move control dialog opens in the layer page's
     * dialog container.
     */
    private void showFwcLayerControlDialog() {
        if (layerView == null || FwcLayerPagerAdapter.mCurLayer == null) {
            showToast("请选择常用图层");
            return;
        }
        if (FwcLayerPagerAdapter.mCurLayer.type == 0) {
            showToast("背景层不可移动控制");
            return;
        }
        layerView.flDialogLayout.removeAllViews();
        layerView.flDialogLayout.addView(new FwcLayerControlDialog(getContext(), FwcLayerPagerAdapter.mCurLayer));
    }

    /**
     * Shown in the main dialog layer, not the layer page's. The confirmed text becomes the name of
     * a new group, saved with an empty id, unlike onClickItem, which passes an existing id.
     */
    private void showCreateMubanDialog() {
        showDialog(new FwcCommEditDialog(getContext(), "请输入模板分组名称", "", "")
                .setDialogOkListener(o -> FWCTools.onSaveOtherMuBan("", o.toString()))
                .setOnToastListener(this::showToast)
        );
    }

    /**
     * By default a copy made by RemoteControlHelper is sent, not the caller's bean.
     */
    public static void sendMsg(RemoteControlBean bean) {
        sendMsg(bean, true);
    }

    /**
     * Every call vibrates, even when bean is null and nothing is sent. Callers that want their own
     * bean serialised, with the fields they just changed, pass isCopy false.
     */
    public static void sendMsg(RemoteControlBean bean, boolean isCopy) {
        FWCTools.vibrator();
        if (bean != null) {
            if (isCopy) {
                RemoteControlBean copyBean = RemoteControlHelper.copyRemoteControlBean(bean);
                NettyClientControlHelper.sendRemoteControlWidgetMsg(JsonUtils.toJson(copyBean));
            } else {
                NettyClientControlHelper.sendRemoteControlWidgetMsg(JsonUtils.toJson(bean));
            }
        }
    }

    /**
     * Touch and move commands go through a separate channel from widget commands, and this one
     * does not vibrate.
     */
    public static void sendTouchMsg(RemoteBean bean) {
        NettyClientControlHelper.sendRemoteOnTouchClickMsg(JsonUtils.toJson(bean));
    }

    private void showZjPage() {

    }

    /**
     * Built once and reused like the other pages.
     */
    private void showGjPage() {
        childControlLayout.removeAllViews();
        if (pageGjView == null) {
            pageGjView = new FWCPageGjView(getContext());
        }
        childControlLayout.addView(pageGjView);
    }


    /**
     * Lets the user drag the whole window by its title bar. The listener returns true for every
     * event, so the title consumes all its touches.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initExpansionViewOnTouch() {
        flTitle.setOnTouchListener((v, event) -> {
            float x = event.getRawX();
            // Raw coordinates are screen-relative, so the status bar allowance is subtracted from
            // Y before placing the window.
            float y = event.getRawY() - statusHeight;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    FWCTools.vibrator();
                    // Records where the finger sits inside the window. X adds the title's left
                    // offset within its parent. Y uses the title's own Y, which treats the title
                    // as starting at the window's top.
                    setMoveStartX(event.getX() + v.getLeft());
                    setMoveStartY(event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    // New window origin equals finger position minus grab offset. For example, a
                    // raw X of 500 with a start X of 120 places the window at x 380.
                    getParams().x = (int) (x - getMoveStartX());
                    getParams().y = (int) (y - getMoveStartY());
                    FloatWindowManager.INSTANCE.updatePosition(this);
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            return true;
        });
    }

    /**
     * Hides this window and shows the home floating window. The panel is not dismissed, so its
     * registration and page state stay intact.
     */
    private void onMinimizeView() {
        FloatWindowManager.INSTANCE.hide(this).showHome();
    }

    /**
     * Sends a start command at once, then polls on an IO thread every 200 ms. When the button is
     * no longer pressed, it posts a stop command with toggle 0 to the UI thread. Returning true
     * consumes the long press, so the click listener does not also fire on release.
     */
    private boolean onFontLongClickMove(View v, int control) {
        ThreadUtils.getIoPool().execute(() -> {
            post(() -> onFontMoveClick(control, true));
            for (int x = 0; x < maxLongPressCount; x++) {
                try {
                    Thread.sleep(200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!v.isPressed()) {
                    post(() -> onFontMoveClick(control, false));
                    break;
                }
            }
        });
        return true;
    }

    /**
     * Besides reusing the page, this wires onSwitchMainFunction to onSwitchMainTab, so the person
     * page can open other tabs.
     */
    private void showPersonPage() {
        childControlLayout.removeAllViews();
        if (pagePersonView == null) {
            pagePersonView = new FWCPagePersonView(getContext()) {
                @Override
                public void showDialog(@NonNull View view) {
                    FWControlMainView.this.showDialog(view);
                }

                @Override
                public void showToast(@NonNull String text) {
                    FWControlMainView.this.showToast(text);
                }

                @Override
                public void onSwitchMainFunction(int pos) {
                    onSwitchMainTab(pos);
                }
            };
        }
        // Pushes the toggles before the page is attached, which also covers its first build.
        updateToggle();
        childControlLayout.addView(pagePersonView);
    }

    /**
     * Only one dialog can show at a time, because adding one removes whatever was in the layer.
     */
    public void showDialog(@NonNull View view) {
        flDialogLayout.removeAllViews();
        flDialogLayout.addView(view);
    }

    private void setOnFontMoveClick(View view, int control) {
        view.setOnClickListener(v -> onFontMoveClick(control, false));
        view.setOnLongClickListener(v -> onFontLongClickMove(v, control));
    }

    /**
     * Sends the command for the first selected text item only. It works on a copy with the given
     * control code, sourceType 10 and toggle 1 for the start of a long press or 0 otherwise. With
     * no selection nothing is sent.
     */
    private void onFontMoveClick(int control, boolean isStartLongClick) {
        for (RemoteControlBean b : mFontList) {
            if (!b.isSelect) {
                continue;
            }
            RemoteControlBean copyBean = RemoteControlHelper.copyRemoteControlBean(b);
            copyBean.control = control;
            copyBean.toggle = isStartLongClick ? 1 : 0;
            copyBean.sourceType = 10;
            sendTouchMsg(copyBean);
            break;
        }
    }

    /**
     * The gesture bean is addressed to the selected item by copying its sid and cid. With no
     * selection the gesture is dropped.
     */
    private void onFontTouchClick(RemoteTouchBean bean) {
        for (RemoteControlBean b : mFontList) {
            if (b.isSelect) {
                bean.sid = b.sid;
                bean.cid = b.cid;
                sendTouchMsg(bean);
                break;
            }
        }
    }

    /**
     * Saves the user's menu order before logging out, so the order is kept for the next time the
     * panel opens.
     */
    private void onCloseView() {
        FloatWindowToolBean.onSaveTab(mFunctionAdapter.getData());
        FWCTools.vibrator();
        RemoteControlHelper.logoutAndClearFloatWindowControl();
    }

    /**
     * The type numbers sent here come back as RemoteControlSync.type in the reply handled by
     * loadControlResponseMsg.
     */
    private void sendLoadingMsg(int type) {
        NettyClientControlHelper.sendRemoteControlRequestMsg(JsonUtils.toJson(new RemoteControlSync(type)));
    }

    /**
     * A null or empty message is dropped before the vibration, so nothing happens at all.
     */
    public static void sendMsg(String msg) {
        LogUtils.i("sendMsg : " + msg);
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        FWCTools.vibrator();
        NettyClientControlHelper.sendRemoteControlMsg(msg);
    }

    /**
     * Shows the text in the panel's own toast view, which is hidden 2000 ms later. Empty text and
     * calls made before initView are ignored.
     */
    @Override
    public void showToast(String text) {
        if (tvToast == null || TextUtils.isEmpty(text)) {
            return;
        }
        tvToast.setVisibility(View.VISIBLE);
        tvToast.setText(text);
        tvToast.postDelayed(() -> tvToast.setVisibility(View.GONE), 2000);
    }

    /**
     * Ends the registration made in the constructor, so messages that arrive after the panel
     * closes are not delivered here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        NettyClientControlHelper.unRegisterFloatWindow();
    }


    /**
     * Sends host messages on by message type. Type 11 carries sync replies and 13 carries a file.
     * Type 1 is the login result, 5 is a logout, 15 the shared toggles, 24 beauty settings and 28
     * the common layer list. Null messages and other types are ignored.
     */
    @Override
    public void onEvent(int code, String msg, NMessage nMessage) {
        if (nMessage == null) {
            return;
        }
        if (nMessage.getType() == 11) {
            loadControlResponseMsg(nMessage);
        } else if (nMessage.getType() == 13) {
            loadFile(nMessage);
        } else if (nMessage.getType() == 1) {
            // Only 200, 400 and 401 change the connection state. Any other code is just logged.
            if (code == 200) {
                checkLoginState(true);
            } else if (code == 400 || code == 401) {
                checkLoginState(false);
                showToast(msg);
            }
            NettyLibUtils.i("fwc onEvent : 登录 " + code);
        } else if (nMessage.getType() == 5) {
            // The logout is passed back to NettyClientControlHelper with the current IP after the
            // state and toast update.
            checkLoginState(false);
            showToast(msg);
            NettyClientControlHelper.logout(NettyLibUtils.getIp());
            NettyLibUtils.i("fwc onEvent : 退出登录 : " + nMessage.getType());
        } else if (nMessage.getType() == 15) {
            // The shared bean is updated in place, so pages that hold the static reference see the
            // new values before they are told to refresh.
            RemoteToggleBean bean = JsonUtils.fromJson(nMessage.getContent(), RemoteToggleBean.class);
            if (bean != null) {
                toggleBean.copy(bean);
                updateToggle();
            }
        } else if (nMessage.getType() == 24) {//美颜
            RemoteBeautyBean bean = JsonUtils.fromJson(nMessage.getContent(), RemoteBeautyBean.class);
            if (bean != null) {
                FWCTools.beautyBean.copy(bean);
                if (pagePersonView != null) {
                    pagePersonView.updateBeauty();
                }
            }
        } else if (nMessage.getType() == 28) {
            // Unlike the other lists, layers arrive as a top-level JSON array in their own message
            // type, not inside a RemoteControlSync.
            List<RemoteLayerBean> beans = JsonUtils.fromJsonArr(nMessage.getContent(), RemoteLayerBean.class);
            loadAllLayer(beans);
        }

    }

    /**
     * Tells each built page in this list to re-read the shared toggles, then re-marks the cutout
     * buttons. Pages not yet built read the toggles when they are created.
     */
    private void updateToggle() {
        if (page0View != null) {
            page0View.updateToggle();
        }
        if (pagePersonView != null) {
            pagePersonView.updateToggle();
        }
        if (pageBgView != null) {
            pageBgView.updateToggle();
        }
        if (pageModuleView != null) {
            pageModuleView.updateToggle();
        }
        if (pageGjView != null) {
            pageGjView.updateToggle();
        }
        if (pageMusicView != null) {
            pageMusicView.updateToggle();
        }
        if (pageAudioView != null) {
            pageAudioView.updateToggle();
        }
        if (multiView != null) {
            multiView.updateToggle();
        }
        if (pageSvgaView != null) {
            pageSvgaView.updateToggle();
        }
        if (pageAnchorView != null) {
            pageAnchorView.updateToggle();
        }
        if (pageGameView != null) {
            pageGameView.updateToggle();
        }
        updateCutoutToggle();
    }




    /**
     * Selects only the child whose index equals toggleBean.cutout. For example, a cutout of 2
     * selects the third child, and a value outside the child range selects none.
     */
    private void updateCutoutToggle() {
        if (llCutout == null) {
            return;
        }
        int childCount = llCutout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            llCutout.getChildAt(i).setSelected(i == toggleBean.cutout);
        }
    }

    /**
     * Saves the frame bytes of a file message under DIR_CONTROL, named after the preview URL's
     * file name. The write runs on an IO thread, and the UI work is posted back to this view.
     */
    private void loadFile(NMessage nMessage) {
        RemoteBean bean = JsonUtils.fromJson(nMessage.getContent(), RemoteBean.class);
        if (bean == null) {
            return;
        }
        ThreadUtils.getIoPool().execute(() -> {
            String filePath = FileConfig.createFilePath(FileConfig.DIR_CONTROL, FileConfig.getFileName(bean.getPreviewUrl()));
            FileConfig.byte2File(nMessage.getFrame(), filePath);
            // The checks run in a fixed order and only the first matching kind is notified. Kinds
            // not listed, and pages not built, get no notification.
            post(() -> {
                if (bean.isGroupImage()) {//背景组
                    if (pageBgView != null) {
                        pageBgView.notifyBgFile();
                    }
                    if (pageModuleView != null) {
                        pageModuleView.notifyBgFile();
                    }
                } else if (bean.isAd()) {//广告
                    if (pageBgView != null) {
                        pageBgView.notifyAdFile();
                    }
                    if (pageModuleView != null) {
                        pageModuleView.notifyAdFile();
                    }
                } else if (bean.isGJOrTx()) {//挂件
                    if (pageGjView != null) {
                        pageGjView.refreshFile();
                    }
                } else if (bean.isLayer()) {//图层
                    if (mCommLayerAdapter != null) {
                        mCommLayerAdapter.notifyFile1();
                    }
                } else if (bean.isSport()) {//运镜
                    if (sportView != null) {
                        sportView.refresh();
                    }
                    if (mOtherLayerAdapter != null) {
                        mOtherLayerAdapter.notifyFile();
                    }
                } else if (bean.isClock()) {//钟表
                    if (pageClockView != null) {
                        pageClockView.refreshFile();
                    }
                } else if (bean.isSVGA()) {//svga
                    if (pageSvgaView != null) {
                        pageSvgaView.refreshFile();
                    }
                } else if (bean.isManMark()) {//人体标记
                    if (pagePersonView != null) {
                        pagePersonView.refreshFile();
                    }
                }
            });
        });
    }

    /**
     * Decodes the sync reply and sends it to the loader for its type. Unparseable replies and
     * unknown types are ignored.
     */
    private void loadControlResponseMsg(NMessage nMessage) {
        RemoteControlSync bean = JsonUtils.fromJson(nMessage.getContent(), RemoteControlSync.class);
        if (bean == null) {
            return;
        }
        switch (bean.type) {
            case 1:
                loadNetAllWidget(bean);
                break;
            case 2:
                loadNetOnLiveGjData(bean);
                break;
            case 5://我下载的素材组
                loadMyGroups(bean);
                break;
            case 6://我下载的组合
                loadAllMulti(bean);
                break;
            case 7://我下载的音频（音效和音乐）
                loadAllMusic(bean);
                break;
            case 8://我点击使用的音频（音效和音乐）
                loadUsedMusic(bean);
                break;
            case 10://我下载的可移动文件分组
                loadAllGJClassify(bean);
                break;
            case 12://我下载的音频分组
                loadAllMusicClassify(bean);
                break;
            case 13://所有移动轨迹
                loadAllAnimPaths(bean);
                break;
            case 14://我选择的背景
                loadMyCurBgs(bean);
                break;
            case 15://广告
                loadCurAds(bean);
                break;
            case 17://文字列表(所有)
                loadAllFonts(bean);
                break;
            case 18://运镜列表(所有)
                loadAllSport(bean);
                break;
            case 19://运镜列表(使用中)
                loadCurBgSport(bean);
                break;
            case 20://钟表列表(所有)
                loadAllClock(bean);
                break;
            case 21://钟表列表(使用中)
                loadNetOnLiveClockData(bean);
                break;
            case 22://SVGA礼物列表(所有)
                loadAllSvga(bean);
                break;
            case 23://SVGA礼物列表(使用中)
                loadNetOnLiveSvgaData(bean);
                break;
            case 25://预置文字
                loadNetOnLivePreData(bean);
                break;
            case 26:
                loadAllPhantom(bean);
                break;
            case 27://我选择的幻影
                loadCurPhantom(bean);
                break;
            case 28:
                loadAllModule(bean);
                break;
            case 29://我使用的模板
                loadCurModule(bean);
                break;
            case 30://我使用的模板-广告
                loadCurModuleAds(bean);
                break;
            case 31://人体标记(所有)
                loadAllManMark(bean);
                break;
            case 32://我选择的人体标记
                loadCurManMark(bean);
                break;
            case 33://前景(所有)
                loadAllAnchor(bean);
                break;
            case 34://我选择的前景
                loadCurAnchor(bean);
                break;
            case 35://调色(所有)
                loadAllColor(bean);
                break;
            case 36://我选择的调色
                loadCurColor(bean);
                break;
            case 37://我点击使用的音效
                loadUsedAudio(bean);
                break;
            case 38://前景文案
                loadAllAnchorText(bean);
                break;
            default:
                break;
        }
    }

    /**
     * The full list and the current id come in separate replies. This loader and loadCurAnchor
     * both recompute the selection flags, so the result is the same whichever reply arrives first.
     */
    private void loadAllAnchor(@NonNull RemoteControlSync bean) {
        FWCTools.allAnchors.clear();
        FWCTools.allAnchors.addAll(bean.getList());
        for (RemoteControlBean b : FWCTools.allAnchors) {
            b.isSelect = b.getsId().equals(FWCTools.curAnchorId);
        }
        if (pageAnchorView != null) {
            pageAnchorView.updateData();
        }
    }

    /**
     * Text entries always arrive unselected, whatever flags the host sent.
     */
    private void loadAllAnchorText(@NonNull RemoteControlSync bean) {
        FWCTools.allAnchorTexts.clear();
        FWCTools.allAnchorTexts.addAll(bean.getList());
        for (RemoteControlBean b : FWCTools.allAnchorTexts) {
            b.isSelect = false;
        }
        if (pageAnchorView != null) {
            pageAnchorView.updateTextData();
        }
    }

    /**
     * Only the first entry counts. An empty list resets the id to the empty string, which leaves
     * every anchor unselected.
     */
    private void loadCurAnchor(@NonNull RemoteControlSync bean) {
        FWCTools.curAnchorId = "";
        for (RemoteControlBean b : bean.getList()) {
            FWCTools.curAnchorId = b.getsId();
            break;
        }
        for (RemoteControlBean b : FWCTools.allAnchors) {
            b.isSelect = b.getsId().equals(FWCTools.curAnchorId);
        }
        if (pageAnchorView != null) {
            pageAnchorView.updateData();
        }
    }

    /**
     * Same first-entry rule as loadCurAnchor, applied to the man mark list and the person page.
     */
    private void loadCurManMark(@NonNull RemoteControlSync bean) {
        FWCTools.curManMarkId = "";
        for (RemoteControlBean b : bean.getList()) {
            FWCTools.curManMarkId = b.getsId();
            break;
        }
        for (RemoteControlBean b : FWCTools.allManMark) {
            b.isSelect = b.getsId().equals(FWCTools.curManMarkId);
        }
        if (pagePersonView != null) {
            pagePersonView.updateCurManMark();
        }
    }

    /**
     * Marks each entry as it is added, using the id from the last current-mark reply.
     */
    private void loadAllManMark(@NonNull RemoteControlSync bean) {
        FWCTools.allManMark.clear();
        for (RemoteControlBean b : bean.getList()) {
            b.isSelect = b.getsId().equals(FWCTools.curManMarkId);
            FWCTools.allManMark.add(b);
        }
        if (pagePersonView != null) {
            pagePersonView.updateCurManMark();
        }
    }

    /**
     * Keeps the first entry, or null for an empty list, then rebuilds the colour row of the other
     * layer tab.
     */
    private void loadCurColor(@NonNull RemoteControlSync bean) {
        FWCTools.curBgColorEntity = null;
        for (RemoteControlBean b : bean.getList()) {
            FWCTools.curBgColorEntity = b;
            break;
        }
        updateOtherLayer();
        if (pageColorView != null) {
            pageColorView.refresh();
        }
    }

    /**
     * Cached in FWCTools, so a colour page built later can show the list through its update call.
     */
    private void loadAllColor(@NonNull RemoteControlSync bean) {
        FWCTools.allColorList.clear();
        FWCTools.allColorList.addAll(bean.getList());
        if (pageColorView != null) {
            pageColorView.update();
        }

    }

    /**
     * Same first-entry rule as loadCurColor, for the phantom row and page.
     */
    private void loadCurPhantom(@NonNull RemoteControlSync bean) {
        FWCTools.curBgPhantomEntity = null;
        for (RemoteControlBean b : bean.getList()) {
            FWCTools.curBgPhantomEntity = b;
            break;
        }
        updateOtherLayer();
        if (pagePhantomView != null) {
            pagePhantomView.refresh();
        }
    }

    private void loadAllPhantom(@NonNull RemoteControlSync bean) {
        FWCTools.allPhantomList.clear();
        FWCTools.allPhantomList.addAll(bean.getList());
        if (pagePhantomView != null) {
            pagePhantomView.update();
        }
    }

    /**
     * Clock lists are not cached, so a reply that arrives before the clock page exists is not
     * kept.
     */
    private void loadAllClock(@NonNull RemoteControlSync bean) {
        if (pageClockView != null) {
            pageClockView.update(bean.getList());
        }
    }

    /**
     * SVGA lists are not cached either and reach only a page that already exists.
     */
    private void loadAllSvga(@NonNull RemoteControlSync bean) {
        if (pageSvgaView != null) {
            pageSvgaView.update(bean.getList());
        }
    }

    /**
     * The first entry becomes the sport entry that createSportEntity reads. An empty list clears
     * it.
     */
    private void loadCurBgSport(@NonNull RemoteControlSync bean) {
        curBgSportEntity = null;
        if (bean.getList().size() > 0) {
            curBgSportEntity = bean.getList().get(0);
        }
        LogUtils.i("loadCurBgSport " + bean.getList().size());
        updateOtherLayer();
    }

    /**
     * Cached in FWCTools, then pushed to the sport page if it exists.
     */
    private void loadAllSport(@NonNull RemoteControlSync bean) {
        FWCTools.mSportList.clear();
        if (!bean.getList().isEmpty()) {
            FWCTools.mSportList.addAll(bean.getList());
        }
        if (sportView != null) {
            sportView.update();
        }
    }

    /**
     * Replaces the list but keeps mFontPos, so the selection stays on the same index even if the
     * items changed.
     */
    private void loadAllFonts(@NonNull RemoteControlSync bean) {
        LogUtils.i("loadAllFonts : " + bean.getList().size());
        mFontList.clear();
        if (!bean.getList().isEmpty()) {
            mFontList.addAll(bean.getList());
        }
        notifyFontAdapter();
        if (fontView != null) {
            fontView.tvEmpty.setVisibility(mFontList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Ads go only to the background page, and only if it exists.
     */
    private void loadCurAds(@NonNull RemoteControlSync bean) {
        LogUtils.i("updateCurAds : " + bean.getList().size());
        if (pageBgView != null) {
            pageBgView.loadAds(bean.getList());
        }
    }

    private void loadCurModuleAds(@NonNull RemoteControlSync bean) {
        LogUtils.i("loadCurModuleAds : " + bean.getList().size());
        if (pageModuleView != null) {
            pageModuleView.loadAds(bean.getList());
        }
    }

    /**
     * Besides updating the person page, this refreshes the path count shown in the other layer
     * tab.
     */
    private void loadAllAnimPaths(@NonNull RemoteControlSync bean) {
        FWCTools.mCurAnimPaths.clear();
        FWCTools.mCurAnimPaths.addAll(bean.getList());
        updateOtherLayer();
        if (pagePersonView != null) {
            pagePersonView.loadAllAnimPaths();
        }
    }


    private void loadAllMusicClassify(@NonNull RemoteControlSync bean) {
        if (pageMusicView != null) {
            pageMusicView.loadMusicClassify(bean.getList());
        }
    }

    private void loadAllGJClassify(@NonNull RemoteControlSync bean) {
        if (pageGjView != null) {
            pageGjView.loadResTabs(bean.getList());
        }
    }

    /**
     * A null or empty array leaves the common list empty. The adapter is refreshed only if the
     * common tab has been built.
     */
    private void loadAllLayer(List<RemoteLayerBean> beans) {
        mCurCommLayers.clear();
        if (beans != null && !beans.isEmpty()) {
            mCurCommLayers.addAll(beans);
        }
        LogUtils.i("loadAllLayer " + mCurCommLayers.size());
        if (mCommLayerAdapter != null) {
            mCommLayerAdapter.updateData(mCurCommLayers);
        }
    }

    /**
     * The first entry the host marked selected becomes the current layout. If none is marked, the
     * first entry is selected locally. An empty list leaves curMultiBean holding its previous
     * value.
     */
    private void loadAllMulti(@NonNull RemoteControlSync bean) {
        FWCTools.mCurMulti.clear();
        FWCTools.mCurMulti.addAll(bean.getList());
        boolean isSelect = false;
        for (RemoteControlBean b : bean.getList()) {
            if (b.isSelect) {
                FWCTools.curMultiBean = b;
                isSelect = true;
                break;
            }
        }
        if (!FWCTools.mCurMulti.isEmpty() && !isSelect) {
            FWCTools.mCurMulti.get(0).isSelect = true;
            FWCTools.curMultiBean = FWCTools.mCurMulti.get(0);
        }
        if (multiView != null) {
            multiView.loadData();
        }
    }


    /**
     * Only the first entry's sId is kept as the active sound effect key. An empty list clears it
     * to the empty string.
     */
    private void loadUsedAudio(@NonNull RemoteControlSync bean) {
        if (!bean.getList().isEmpty()) {
            FWCTools.audioKey = bean.getList().get(0).getsId();
        } else {
            FWCTools.audioKey = "";
        }
        if (pageAudioView != null) {
            pageAudioView.updateMusicPlayBtn();
        }
    }

    /**
     * Keeps the first entry as the playing music item, or null for an empty list, then updates the
     * play button.
     */
    private void loadUsedMusic(@NonNull RemoteControlSync bean) {
        if (!bean.getList().isEmpty()) {
            FWCTools.mMusicItem = bean.getList().get(0);
        } else {
            FWCTools.mMusicItem = null;
        }

        if (pageMusicView != null) {
            pageMusicView.updateMusicPlayBtn();
        }
    }


    /**
     * Cached in FWCTools for the music page to read through loadMusic.
     */
    private void loadAllMusic(@NonNull RemoteControlSync bean) {
        FWCTools.allMusicList.clear();
        FWCTools.allMusicList.addAll(bean.getList());
        if (pageMusicView != null) {
            pageMusicView.loadMusic();
        }
    }

    /**
     * Cached in FWCTools, and the background page reloads its groups from that cache.
     */
    private void loadMyGroups(@NonNull RemoteControlSync bean) {
        FWCTools.allBgGroup.clear();
        FWCTools.allBgGroup.addAll(bean.getList());
        if (pageBgView != null) {
            pageBgView.loadMyGroups();
        }
    }

    /**
     * Cached in FWCTools, and the module page reloads its groups from that cache.
     */
    private void loadAllModule(@NonNull RemoteControlSync bean) {
        FWCTools.allModuleGroup.clear();
        FWCTools.allModuleGroup.addAll(bean.getList());
        if (pageModuleView != null) {
            pageModuleView.loadMyGroups();
        }
    }

    /**
     * The first selected background becomes FWCTools.mCurBg and is forced visible. A background
     * and a template are never both selected, so picking one here clears the template flags,
     * mirroring loadCurModule.
     */
    private void loadMyCurBgs(@NonNull RemoteControlSync bean) {
        FWCTools.mCurBgs.clear();
        FWCTools.mCurBgs.addAll(bean.getList());
        LogUtils.i("loadMyCurBgs " + bean.getList().size());
        boolean isSelectBg = false;
        for (RemoteControlBean b : FWCTools.mCurBgs) {
            if (!b.isSelect) {
                continue;
            }
            b.hidden = false;
            FWCTools.mCurBg = b;
            if (pageBgView != null) {
                pageBgView.updateVolume();
                pageBgView.updateToggle();
            }
            isSelectBg = true;
            break;
        }
        // 选中了背景时，取消模板的选中状态
        if (isSelectBg) {
            for (RemoteControlBean b : FWCTools.curModules) {
                b.isSelect = false;
            }
            if (pageModuleView != null) {
                pageModuleView.loadMyCurBgs();
            }
        }
        updateLayerBtn();
        if (pageBgView != null) {
            pageBgView.loadMyCurBgs();
        }
    }

    /**
     * Mirror of loadMyCurBgs. A selected template also becomes FWCTools.mCurBg, so mCurBg holds
     * whichever of the two the host marked last.
     */
    private void loadCurModule(@NonNull RemoteControlSync bean) {
        FWCTools.curModules.clear();
        FWCTools.curModules.addAll(bean.getList());
        LogUtils.i("loadCurModule " + bean.getList().size());
        boolean isSelectModule = false;
        for (RemoteControlBean b : FWCTools.curModules) {
            if (!b.isSelect) {
                continue;
            }
            FWCTools.mCurBg = b;
            if (pageModuleView != null) {
                pageModuleView.updateVolume();
                pageModuleView.updateToggle();
            }
            isSelectModule = true;
            break;
        }
        // 选中了模板时，取消背景的选中状态
        if (isSelectModule) {
            for (RemoteControlBean b : FWCTools.mCurBgs) {
                b.isSelect = false;
            }
            if (pageBgView != null) {
                pageBgView.loadMyCurBgs();
            }
        }
        updateLayerBtn();
        if (pageModuleView != null) {
            pageModuleView.loadMyCurBgs();
        }
    }
    /**
     * The value FWCTools.isOriginalBg() had at the last updateLayerBtn call, used to spot a
     * change.
     */
    private boolean isOriginalBg;

    /**
     * Shows the save button only while the current background is a template. INVISIBLE keeps its
     * space in the layout. The save-as button hides whenever the original background is active.
     */
    private void updateLayerBtn() {
        if (layerView == null) {
            return;
        }
        boolean isMuBan = FWCTools.mCurBg != null && FWCTools.mCurBg.isMuBan();
        layerView.tvSave.setVisibility(isMuBan ? View.VISIBLE : View.INVISIBLE);
        // Because ! binds first, this is true only when the stored value differs from the current
        // one. For example, stored false and current true gives true == true, so both layer lists
        // redraw once.
        if (!isOriginalBg == FWCTools.isOriginalBg()) {
            if (mCommLayerAdapter != null) {
                mCommLayerAdapter.notifyAllItem();
            }
            if (mOtherLayerAdapter != null) {
                mOtherLayerAdapter.notifyAllItem();
            }
        }
        layerView.tvSave1.setVisibility(FWCTools.isOriginalBg() ? View.GONE : View.VISIBLE);
        isOriginalBg = FWCTools.isOriginalBg();
    }

    /**
     * Cached in FWCTools and pushed to the widget page as the in-use list.
     */
    private void loadNetOnLiveGjData(@NonNull RemoteControlSync bean) {
        FWCTools.allUseGJList.clear();
        FWCTools.allUseGJList.addAll(bean.getList());
        LogUtils.i("loadNetOnLiveGjData bean.getList() " + bean.getList().size());
        if (pageGjView != null) {
            pageGjView.refreshCurImage(bean.getList());
        }
    }

    private void loadNetOnLiveClockData(@NonNull RemoteControlSync bean) {
        LogUtils.i("loadNetOnLiveClockData bean.getList() " + bean.getList());
        if (pageClockView != null) {
            pageClockView.refreshCurImage(bean.getList());
        }
    }

    /**
     * Keeps the first entry's sId as the current preset key, or the empty string for an empty
     * list.
     */
    private void loadNetOnLivePreData(@NonNull RemoteControlSync bean) {
        FWCTools.mPreKey = "";
        for (RemoteControlBean b : bean.getList()) {
            FWCTools.mPreKey = b.getsId();
            break;
        }
        if (pagePersonView != null) {
            pagePersonView.updatePre();
        }
    }

    private void loadNetOnLiveSvgaData(@NonNull RemoteControlSync bean) {
        if (pageSvgaView != null) {
            pageSvgaView.refreshCurImage(bean.getList());
        }
    }

    /**
     * FWCTools parses the full widget list first, and the widget page then reloads from that
     * cache.
     */
    private void loadNetAllWidget(@NonNull RemoteControlSync bean) {
        FWCTools.loadAllGjs(bean.getList());
        if (pageGjView != null) {
            pageGjView.loadAllGjs();
        }
    }

    /**
     * Clears the caches, then requests everything again. Replies come back one by one through type
     * 11 messages, so the caches fill in over time and in no guaranteed order. Pages already built
     * start their own requests as well.
     */
    private void syncData() {
        clearAll();
        // Sent through sendRemoteControlMsg(int), a different NettyClientControlHelper method from
        // the RemoteControlSync requests below.
        NettyClientControlHelper.sendRemoteControlMsg(14);
        NettyClientControlHelper.sendRemoteControlMsg(23);
        //所有移动轨迹
        sendLoadingMsg(13);
        //背景组
        sendLoadingMsg(5);
        sendLoadingMsg(28);
        //我当前的背景
        sendLoadingMsg(14);
        //当前模板
        sendLoadingMsg(29);
        sendLoadingMsg(31);
        sendLoadingMsg(32);
        // Page-owned requests. During construction these pages do not exist yet, so only a later
        // reload reaches them.
        if (pageBgView != null) {
            pageBgView.syncData();
        }
        if (pageModuleView != null) {
            pageModuleView.syncData();
        }
        //挂件
        if (pageGjView != null) {
            pageGjView.syncData();
        }
        //音乐
        if (pageMusicView != null) {
            pageMusicView.syncData();
        }
        //音频
        if (pageAudioView != null) {
            pageAudioView.syncData();
        }
        //多人布局
        if (multiView != null) {
            multiView.syncData();
        }
        // Another request through the same int-only call used at the top of this method, unlike
        // the RemoteControlSync request for 27 further down.
        NettyClientControlHelper.sendRemoteControlMsg(27);
        //文字列表
        sendLoadingMsg(17);
        //运镜
        sendLoadingMsg(18);
        sendLoadingMsg(19);
        if (pageClockView != null) {
            pageClockView.syncData();
        }
        if (pageSvgaView != null) {
            pageSvgaView.syncData();
        }
        //幻影
        sendLoadingMsg(26);
        sendLoadingMsg(27);
        //预置文字
        sendLoadingMsg(25);
        //调色
        sendLoadingMsg(35);
        sendLoadingMsg(36);
        //前景
        sendLoadingMsg(33);
        sendLoadingMsg(34);
        sendLoadingMsg(38);
    }
}
