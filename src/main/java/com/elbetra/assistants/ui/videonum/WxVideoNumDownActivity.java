/*
 * Lists the videos that WxVideoNumFinder finds, one account key at a time, in a two-column grid
 * where each cell can be previewed, saved through VideoImporter or picked for deletion. initData
 * creates the finder and starts a load; on API 30 and up it first checks tree access and, if
 * access is missing, sends the user to the finder's tree picker and reloads in onActivityResult.
 * The finder reports through onStatus, onFilesFound and onDocumentsFound. These post UI work that
 * fills accountKeys and the current account's list, then notifies the adapter. Pull-to-refresh and
 * the account sheet reload with currentAccountKey, and the delete toggle flips deleteMode, which
 * the adapter reads on every bind.
 */
package com.elbetra.assistants.ui.videonum;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.elbetra.assistants.account.MaterialUtils;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.util.imageloader.ImageLoader;
import com.elbetra.assistants.util.DialogUtils;
import com.elbetra.assistants.util.PrefsStore;
import com.elbetra.assistants.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dramerix.elbetra.assistant.R;

import androidx.documentfile.provider.DocumentFile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Lists found videos grouped by account key. On API 30 (R) and up everything works on DocumentFile
 * lists (mediaItems, selectedItems). Below that it works on path strings (filePaths,
 * selectedPaths). Every branch must use the pair that matches the SDK check, because the adapter's
 * count and binding switch on the same test.
 */
@SuppressLint("NonConstantResourceId")
public class WxVideoNumDownActivity extends BaseActivity implements WxVideoNumFinder.FileSearchListener, WxVideoNumFinder.DocumentSearchListener {
    /**
     * Request code handed to WxVideoNumFinder at construction and matched in onActivityResult
     * before reloading.
     */
    private static final int REQ_PERMISSION = 11;


    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so callers pass an Activity context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, WxVideoNumDownActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.navTitle)
    TextView navTitle;
    @BindView(R.id.navRightText)
    TextView navRightText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataTv)
    TextView noDataTv;

    @BindView(R.id.deleteLayout)
    LinearLayout deleteLayout;
    @BindView(R.id.wxImXL)
    ImageView wxImXL;
    @BindView(R.id.wxNameTv)
    TextView wxNameTv;
    @BindView(R.id.bottomLayout)
    FrameLayout bottomLayout;

    /**
     * Reads deleteMode, the selections and the list pair chosen by the SDK test on every bind.
     */
    private VideoAdapter adapter;

    /**
     * Starts null, and the first loads pass null to the finder. Each result resets it to the first
     * key of the result map, and the account sheet can change it; every refresh passes it back to
     * the finder.
     */
    private String currentAccountKey = null;
    /**
     * Name shown in wxNameTv: the value PrefsStore holds under the account key, or else a numbered
     * fallback label.
     */
    private String accountName = null;
    private final List<String> filePaths = new ArrayList<>();
    private final List<DocumentFile> mediaItems = new ArrayList<>();
    /**
     * Keys of the last result map in its iteration order. The account sheet lists them and maps
     * the picked position back into this list.
     */
    private final List<String> accountKeys = new ArrayList<>();
    @BindView(R.id.deleteImg)
    ImageView deleteImg;
    @BindView(R.id.deleteText)
    TextView deleteText;
    @BindView(R.id.allSelectImg)
    ImageView allSelectImg;
    /**
     * True while the bottom bar is shown. Cells then show their select control in place of the
     * download control.
     */
    private boolean deleteMode = false;
    /**
     * Paths match by String.equals. The cell toggle checks contains before adding, so a path is
     * never added twice.
     */
    private final List<String> selectedPaths = new ArrayList<>();
    private final List<DocumentFile> selectedItems = new ArrayList<>();
    /**
     * Tracks only the select-all toggle. Picking cells one by one does not change it.
     */
    private boolean allSelected = false;
    /**
     * Created in initData. reloadVideos and onRefresh both use it, so neither may run before
     * initData.
     */
    private WxVideoNumFinder downloadManager = null;

    /**
     * Loads the document tree with a null account key. noDataTv is made visible so that status
     * text written to it by onStatus shows while the load runs.
     */
    public void reloadVideos() {
        noDataTv.setVisibility(View.VISIBLE);
        downloadManager.startLoadDocumentVideoNumbers(null, this);
    }


    /**
     * level picks which list pair the delete and select-all cases use. 30 is
     * Build.VERSION_CODES.R, the same cutoff that initData and the adapter test.
     */
    @OnClick({R.id.navBack, R.id.navRightLayout, R.id.deleteSelectLayout, R.id.allSelectLayout, R.id.deleteLayout, R.id.selectLayout})
    public void onViewClicked(View view) {
        int level = android.os.Build.VERSION.SDK_INT;
        switch (view.getId()) {
            case R.id.navBack:
                finishActivity();
                break;
            case R.id.navRightLayout:
                // Opens a fixed tutorial video with the same type argument the cell previews use.
                MaterialUtils.openPreview(this, 2, "https://cdn.example/video/sphxz.mp4");
                break;
            case R.id.deleteSelectLayout:
                if (level >= 30) {
                    // Nothing is deleted until the user confirms in the dialog. An empty selection
                    // only shows a toast.
                    if (selectedItems.size() > 0) {
                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each item is deleted on its own. A failure is noted and
                                // does not stop the rest.
                                boolean allDeleted = true;
                                for (int i = 0; i < selectedItems.size(); i++) {
                                    try {
                                        if (!selectedItems.get(i).delete()) {
                                            allDeleted = false;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        allDeleted = false;
                                    }
                                }
                                // mediaItems still holds the old items at this point, so the
                                // deleteLayout click passes its empty check and toggles delete
                                // mode. autoRefresh then reloads the current account, which drops
                                // the deleted cells from the list.
                                selectedItems.clear();
                                deleteLayout.performClick();
                                refreshLayout.autoRefresh();
                                ToastUtils.showToast(WxVideoNumDownActivity.this, allDeleted ? "视频删除成功！" : "部分视频删除失败！");
                            }
                        };
                        DialogUtils.showConfirmDialog(this, "温馨提示", "确定删除选中的视频",
                                "取消", "确认", null, listener);
                    } else {
                        ToastUtils.showToast(this, "请选择删除的文件!");
                    }
                } else {
                    if (selectedPaths.size() > 0) {
                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                boolean allDeleted = true;
                                for (int i = 0; i < selectedPaths.size(); i++) {
                                    // FileUtils.delete reports failure as false, which follows the
                                    // same counting rule as the document branch.
                                    if (!FileUtils.delete(selectedPaths.get(i))) {
                                        allDeleted = false;
                                    }
                                }
                                // Same closing steps as the document branch: clear the selection,
                                // toggle delete mode and reload.
                                selectedPaths.clear();
                                deleteLayout.performClick();
                                refreshLayout.autoRefresh();
                                ToastUtils.showToast(WxVideoNumDownActivity.this, allDeleted ? "视频删除成功！" : "部分视频删除失败！");
                            }
                        };
                        DialogUtils.showConfirmDialog(this, "温馨提示", "确定删除选中的视频",
                                "取消", "确认", null, listener);
                    } else {
                        ToastUtils.showToast(this, "请选择删除的文件!");
                    }
                }
                break;
            // Select-all copies the whole list of the current account into the selection; a second
            // tap empties it.
            case R.id.allSelectLayout:
                if (level >= 30) {
                    if (!allSelected) {
                        allSelected = true;
                        allSelectImg.setBackgroundResource(com.bridatix.shoot.R.mipmap.picker_wechat_select);
                        selectedItems.clear();
                        // A snapshot of the current list. Switching accounts clears it again in
                        // the account sheet callback.
                        selectedItems.addAll(mediaItems);
                    } else {
                        allSelected = false;
                        allSelectImg.setBackgroundResource(com.bridatix.shoot.R.mipmap.picker_wechat_unselect);
                        selectedItems.clear();
                    }
                } else {
                    if (!allSelected) {
                        allSelected = true;
                        allSelectImg.setBackgroundResource(com.bridatix.shoot.R.mipmap.picker_wechat_select);
                        selectedPaths.clear();
                        selectedPaths.addAll(filePaths);
                    } else {
                        allSelected = false;
                        allSelectImg.setBackgroundResource(com.bridatix.shoot.R.mipmap.picker_wechat_unselect);
                        selectedPaths.clear();
                    }
                }
                // Rebinding redraws each cell's select icon from the new selection.
                adapter.notifyDataSetChanged();
                break;
            case R.id.deleteLayout:
                // With no items listed there is nothing to delete, so delete mode cannot be
                // entered.
                if (filePaths.isEmpty() && mediaItems.isEmpty()) {
                    return;
                }
                // deleteImg's visibility stands for the mode: visible means off, so this branch
                // turns delete mode on and shows the bottom bar.
                if (deleteImg.getVisibility() == View.VISIBLE) {
                    deleteImg.setVisibility(View.GONE);
                    deleteText.setVisibility(View.VISIBLE);
                    deleteMode = true;
                    bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    deleteImg.setVisibility(View.VISIBLE);
                    deleteText.setVisibility(View.GONE);
                    deleteMode = false;
                    bottomLayout.setVisibility(View.GONE);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.selectLayout:
                // The arrow icon changes while the sheet is open. Picking an account, the dismiss
                // listener and onResume set it back.
                wxImXL.setBackgroundResource(R.mipmap.icon_shouqi);
                AccountSheetDialog dialog = new AccountSheetDialog(this);
                dialog.create();
                dialog.addAccounts(accountKeys, currentAccountKey, new AccountSheetDialog.SelectionCallback() {
                    @Override
                    public void onItemSelected(int position) {
                        wxImXL.setBackgroundResource(R.mipmap.icon_zhankai);
                        // Positions are one-based here. With three keys, position 2 selects
                        // accountKeys.get(1), and with no stored remark the fallback name ends in
                        // 2.
                        currentAccountKey = accountKeys.get(position - 1);
                        // Old selections and select-all belong to the previous account, so they
                        // are reset before the reload.
                        selectedItems.clear();
                        selectedPaths.clear();
                        allSelected = false;
                        allSelectImg.setBackgroundResource(com.bridatix.shoot.R.mipmap.picker_wechat_unselect);
                        accountName = (String) PrefsStore.getValue(currentAccountKey, "");
                        if (TextUtils.isEmpty(accountName)) {
                            accountName = "账号" + position;
                        }
                        wxNameTv.setText("" + accountName);
                        // autoRefresh fires the refresh listener, so onRefresh loads with the new
                        // currentAccountKey.
                        refreshLayout.autoRefresh();
                    }

                    @Override
                    public void onRemarkChanged(String account) {
                        accountName = account;
                        wxNameTv.setText("" + accountName);
                    }
                });
                dialog.setTitle("请选择微信账号");
                // getDialog may return null. In that case the arrow is reset only when an account
                // is picked or in onResume.
                if (dialog.getDialog() != null) {
                    dialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            wxImXL.setBackgroundResource(R.mipmap.icon_zhankai);
                        }
                    });
                }
                dialog.show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the arrow icon each time the screen returns to the foreground.
        wxImXL.setBackgroundResource(R.mipmap.icon_zhankai);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_video_num_down);
        // Binding must happen before initData, which uses the bound views.
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        // Created first, because both load paths below and the refresh listener call it.
        downloadManager = new WxVideoNumFinder(this, REQ_PERMISSION);
        navTitle.setText("视频号下载");
        navRightText.setText("视频教程");
        bottomLayout.setVisibility(View.GONE);
        filePaths.clear();
        mediaItems.clear();
        // A GridLayoutManager with span 2 gives the two-column grid; it is held as its superclass
        // LinearLayoutManager.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoAdapter();
        recyclerView.setAdapter(adapter);
        // This SDK test must match the adapter's. API 30 and up loads DocumentFile lists, and
        // older levels load paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Without tree access the user is asked to grant it. Cancel closes the screen, and
            // confirm opens the finder's tree picker, whose result comes back through
            // onActivityResult.
            if (WxVideoNumFinder.hasAndroidDataAccess(this)) {
                reloadVideos();
            } else {
                DialogUtils.showConfirmDialog(this, "权限申请", "由于系统限制，您需要授权《绿幕助手》访问权限才能访问当前目录/文件，请在接下来的页面中，无需额外操作，直接点击<使用此文件夹>按钮进行授权", "取消", "去授权", v -> {
                    onPermissionCancel(v);
                }, v -> {
                    onPermissionConfirm(v);
                });
            }
        } else {
            // Makes noDataTv visible so status text shows while the path search runs.
            noDataTv.setVisibility(View.VISIBLE);
            downloadManager.startLoadVideoNumbers(null, this);
        }
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
    }

    /**
     * Reloads the current account with the loader that matches the SDK level. The key is still
     * null if no result has arrived yet.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            downloadManager.startLoadDocumentVideoNumbers(currentAccountKey, this);
        } else {
            downloadManager.startLoadVideoNumbers(currentAccountKey, this);
        }
    }

    private void onPermissionConfirm(View v) {
        downloadManager.openTreePicker();
    }

    private void onPermissionCancel(View v) {
        finishActivity();
    }

    /**
     * Reacts only to REQ_PERMISSION; other request codes go only to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_PERMISSION) {
            reloadVideos();
            downloadManager.onActivityResult(REQ_PERMISSION, REQ_PERMISSION, data);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onStatus(boolean done, String status) {
        runOnUiThread(() -> {
            showMessage(status);
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onFilesFound(Map<String, List<String>> fileMap) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // A null or empty map empties the list and shows the no-data text.
        if (fileMap != null && fileMap.size() > 0) {
            runOnUiThread(() -> {
                onFileAccountsLoaded(fileMap);
            });
        } else {
            runOnUiThread(() -> {
                filePaths.clear();
                adapter.notifyDataSetChanged();
                showNoDataView();
            });
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDocumentsFound(Map<String, List<DocumentFile>> docMap) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (docMap != null && docMap.size() > 0) {
            runOnUiThread(() -> {
                onMediaAccountsLoaded(docMap);
            });
        } else {
            runOnUiThread(() -> {
                mediaItems.clear();
                adapter.notifyDataSetChanged();
                showNoDataItems();
            });
        }
    }

    private void showNoDataItems() {
        noDataTv.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the account keys and shows the first account's documents. The size check in
     * onDocumentsFound ensures the map has at least one key.
     */
    private void onMediaAccountsLoaded(Map<String, List<DocumentFile>> docMap) {
        accountKeys.clear();
        //获取微信号
        accountKeys.addAll(docMap.keySet());
        // The first key in the map's iteration order becomes the current account. Its list must
        // not be null, since addAll throws on null.
        currentAccountKey = docMap.keySet().iterator().next();
        mediaItems.clear();
        //获取每个微信号下面的文件
        mediaItems.addAll((Collection<DocumentFile>) docMap.get(currentAccountKey));
        noDataTv.setVisibility(View.GONE);
        // A value stored under the account key wins. With none, the first account gets the
        // fallback label.
        accountName = (String) PrefsStore.getValue(currentAccountKey, "");
        if (TextUtils.isEmpty(accountName)) {
            accountName = "账号1";
        }
        wxNameTv.setText("" + accountName);
        adapter.notifyDataSetChanged();
    }

    private void showNoDataView() {
        noDataTv.setVisibility(View.VISIBLE);
    }

    /**
     * Path-branch version of onMediaAccountsLoaded; only the fallback name rule differs.
     */
    private void onFileAccountsLoaded(Map<String, List<String>> fileMap) {
        noDataTv.setVisibility(View.GONE);
        accountKeys.clear();
        accountKeys.addAll(fileMap.keySet());
        currentAccountKey = fileMap.keySet().iterator().next();
        filePaths.clear();
        filePaths.addAll((Collection<String>) fileMap.get(currentAccountKey));
        noDataTv.setVisibility(View.GONE);
        // A key containing the primary storage path gets a different fallback label from other
        // keys, but a stored name wins in both cases.
        if (currentAccountKey.contains("storage/emulated/0/")) {
            accountName = (String) PrefsStore.getValue(currentAccountKey, "");
            if (TextUtils.isEmpty(accountName)) {
                accountName = "账号1(官方微信)";
            }
        } else {
            accountName = (String) PrefsStore.getValue(currentAccountKey, "");
            if (TextUtils.isEmpty(accountName)) {
                accountName = "账号1";
            }
        }
        wxNameTv.setText("" + accountName);
        adapter.notifyDataSetChanged();
    }

    /**
     * Concatenating with an empty string turns a null status into the text null rather than
     * passing null to setText.
     */
    private void showMessage(String status) {
        noDataTv.setText("" + status);
    }

    /**
     * Binds cells from mediaItems or filePaths by the same SDK test as getItemCount. Holders are
     * reused for other items, so every bind rewires all click listeners.
     */
    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
        @NonNull
        @Override
        public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VideoViewHolder(LayoutInflater.from(WxVideoNumDownActivity.this).inflate(R.layout.wx_video_num_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The listeners below capture item, so a recycled holder always acts on the item
                // it was last bound to.
                DocumentFile item = mediaItems.get(position);
                holder.container.setOnClickListener(v -> {
                    onMediaItemClick(item, v);
                });
                // Loads the thumbnail from the document Uri, while the path branch passes the file
                // path.
                ImageLoader.loadImage(holder.thumbImg, item.getUri());
                holder.downLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoImporter.saveVideoUri(WxVideoNumDownActivity.this, item.getUri());
                    }
                });
                // Shows the download control outside delete mode and the select control inside it.
                if (deleteMode) {
                    holder.downLayout.setVisibility(View.GONE);
                    holder.deleteLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.downLayout.setVisibility(View.VISIBLE);
                    holder.deleteLayout.setVisibility(View.GONE);
                }
                // Matching relies on DocumentFile.equals, and contains scans the whole selection on
                // every bind.
                if (selectedItems.contains(item)) {
                    holder.selectImg.setBackgroundResource(com.bridatix.shoot.R.mipmap.picker_wechat_select);
                } else {
                    holder.selectImg.setBackgroundResource(com.bridatix.shoot.R.mipmap.picker_wechat_unselect);
                }
                holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle sets this holder's icon directly and does not notify the
                        // adapter. allSelected stays as it was.
                        if (selectedItems.contains(item)) {
                            selectedItems.remove(item);
                            holder.selectImg.setBackgroundResource(com.bridatix.shoot.R.mipmap.picker_wechat_unselect);
                        } else {
                            selectedItems.add(item);
                            holder.selectImg.setBackgroundResource(com.bridatix.shoot.R.mipmap.picker_wechat_select);
                        }
                    }
                });
            } else {
                // Same binding as the document branch, keyed by path strings and selectedPaths.
                String currentItem = filePaths.get(position);
                holder.container.setOnClickListener(v -> {
                    onFileItemClick(currentItem, v);
                });
                ImageLoader.loadUrlImage(currentItem, holder.thumbImg);
                holder.downLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoImporter.saveVideoFile(WxVideoNumDownActivity.this, currentItem);
                    }
                });
                if (deleteMode) {
                    holder.downLayout.setVisibility(View.GONE);
                    holder.deleteLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.downLayout.setVisibility(View.VISIBLE);
                    holder.deleteLayout.setVisibility(View.GONE);
                }
                // Paths match by String.equals, so a selected path shows as selected in whichever
                // holder it is bound to.
                if (selectedPaths.contains(currentItem)) {
                    holder.selectImg.setBackgroundResource(com.bridatix.shoot.R.mipmap.picker_wechat_select);
                } else {
                    holder.selectImg.setBackgroundResource(com.bridatix.shoot.R.mipmap.picker_wechat_unselect);
                }
                holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedPaths.contains(currentItem)) {
                            selectedPaths.remove(currentItem);
                            holder.selectImg.setBackgroundResource(com.bridatix.shoot.R.mipmap.picker_wechat_unselect);
                        } else {
                            selectedPaths.add(currentItem);
                            holder.selectImg.setBackgroundResource(com.bridatix.shoot.R.mipmap.picker_wechat_select);
                        }
                    }
                });
            }
        }

        private void onFileItemClick(String p, View v) {
            MaterialUtils.openPreview(WxVideoNumDownActivity.this, 2, p);
        }

        private void onMediaItemClick(DocumentFile item, View v) {
            // The preview gets the document Uri as a string, where the path branch passes the
            // plain file path.
            MaterialUtils.openPreview(WxVideoNumDownActivity.this, 2, String.valueOf(item.getUri()));
        }

        /**
         * Must use the same SDK test as onBindViewHolder, or binding would index the other list,
         * which can be shorter.
         */
        @Override
        public int getItemCount() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return mediaItems.size();
            } else {
                return filePaths.size();
            }
        }

        /**
         * Looks up the cell's views once per holder, so later binds do not search the layout
         * again.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {
            FrameLayout container;
            ImageView thumbImg, selectImg;
            LinearLayout downLayout, deleteLayout;

            public VideoViewHolder(@NonNull View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.imgFrameLayout);
                thumbImg = itemView.findViewById(R.id.singleImg);
                ImageView videoPlay = itemView.findViewById(R.id.singleVideoPlay);
                selectImg = itemView.findViewById(R.id.deleteSelect);
                downLayout = itemView.findViewById(R.id.downVideoLayout);
                deleteLayout = itemView.findViewById(R.id.deleteVideoLayout);
            }
        }
    }
}
