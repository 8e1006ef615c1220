/*
 * Shows the audio material library in a vertical list and the current selection in a three-column
 * grid. It lets the user rename, delete, import and pick entries, and writes the result back
 * through ResourceRepository when the right-hand nav action is tapped. Both lists are loaded from
 * the repository in onCreate. Taps on library rows flip each bean's select flag and add or remove
 * the bean in the list held by selectAdapter, while selectedCount keeps the tally. The grid is
 * wired to DragHelper, whose callback reads selectedList, and dispatchTouchEvent gives that helper
 * the first look at each touch. Audio is extracted from imported videos on a pooled thread, and
 * saveAudioList stores every library bean and then each grid bean with its grid index before
 * closing.
 */
package com.elbetra.assistants.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.Enity.AudioMaterialBean;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.adapter.AdapterViewHolder;
import com.elbetra.assistants.adapter.BaseRecyclerAdapter;
import com.elbetra.assistants.adapter.ListAdapter;
import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.imagepicker.ImagePickerHelper;
import com.elbetra.assistants.ui.dialog.input.EditTextDialog;
import com.elbetra.assistants.ui.view.DividerItemDecoration;
import com.elbetra.assistants.ui.view.SettingAudioLayout;
import com.elbetra.assistants.util.DialogUtils;
import com.elbetra.assistants.util.Mp4ToMp3Converter;
import com.elbetra.assistants.util.ResourceRepository;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.audio.AudioPlayer;
import com.zenbetix.common.recyclerview.ItemTouchMarker;
import com.dramerix.elbetra.assistant.R;
import com.ypx.imageselect.bean.ImageItem;

import app.drag.DragHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioLibActivity extends BaseActivity implements ItemTouchMarker {
      @BindView(R.id.navBack)
      LinearLayout navBack;
      @BindView(R.id.navTitle)
      TextView navTitle;
      @BindView(R.id.navRightText)
      TextView navRightText;
      @BindView(R.id.navRightLayout)
      LinearLayout navRightLayout;

      @BindView(R.id.audioLibRecycleView)
      RecyclerView audioLibRecycleView;

      @BindView(R.id.selectRecycleView)
      RecyclerView selectRecycleView;

      @Override
      public boolean dispatchTouchEvent(MotionEvent event) {
            // selectHelper is created in onCreate, before any touch can arrive. When handleTouchUp
            // reports the event as handled, super.dispatchTouchEvent is skipped, so no view in the
            // window receives that event, and the method returns false.
            if (selectHelper.handleTouchUp(this, event)) {
                  return false;
            }
            return super.dispatchTouchEvent(event);
      }

      /**
       * Raw-typed adapter over materials. getItemCount is overridden to read materials.size()
       * directly, so the row count follows the list itself rather than any copy the adapter may
       * hold.
       */
      private BaseRecyclerAdapter audioAdapter;

      /**
       * Library list from getAllAudioMaterials. Rename, delete and import change it in place, and
       * saveAudioList writes it back bean by bean.
       */
      private List<AudioMaterialBean> materials;

      /**
       * Adapter for the selection grid. Its getData list is the one changed by row taps, renames
       * and deletions.
       */
      private SelectAdapter selectAdapter;
      /**
       * Mirrors the size of the selection list. It starts from the stored list and changes on row
       * taps, where it is compared against 8 to cap the selection at 9 items, and when a selected
       * effect is deleted.
       */
      private int selectedCount = 0;
      /**
       * Passed to SelectAdapter in onCreate, then reassigned from selectAdapter.getData() after
       * renames, deletions and in saveAudioList. SelectDragCallback.getItems returns this field.
       */
      private List<AudioMaterialBean> selectedList = null;
      /**
       * Drag helper for the selection grid. It is built in initSelectHelper and also consulted on
       * every touch by dispatchTouchEvent.
       */
      private DragHelper selectHelper;

      @Override
      protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_audio_lib);
            ButterKnife.bind(this);

            navTitle.setText("音效库");
            navRightText.setText("应用");
            navBack.setOnClickListener(v -> onBackClick(v));

            // The repository may return null here. In that case the fallback empty list lets the
            // grid be built anyway and filled later by row taps.
            selectedList = ResourceRepository.getInstance().getSelectedAudioMaterials();
            if (selectedList == null){
                  selectedList = new ArrayList<>();
            }
            // The selection grid, selectAdapter and selectHelper are set up on this list, which
            // starts empty when the repository returns none.
            if (selectedList != null){
                  selectedCount = selectedList.size();
                  // Three spans in the default vertical orientation, so a full selection of nine
                  // items lays out as three rows of three.
                  selectRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
                  selectRecycleView.addItemDecoration(new DividerItemDecoration(this, 1, 0, ContextCompat.getColor(this, R.color.divider_line)));
                  selectRecycleView.setItemAnimator(new DefaultItemAnimator());
                  selectAdapter = new SelectAdapter(selectedList);
                  selectRecycleView.setAdapter(selectAdapter);
                  // Runs after the grid has its adapter. dispatchTouchEvent dereferences
                  // selectHelper, so this call must happen before the first touch.
                  initSelectHelper();
            }
            findViewById(R.id.tv_add_audio).setOnClickListener(v -> onAddClick(v));
            // Each bean's isSelect flag decides the checkbox drawn in convert, whatever the
            // selection grid currently holds.
            materials = ResourceRepository.getInstance().getAllAudioMaterials();
            audioLibRecycleView.setLayoutManager(new LinearLayoutManager(this));
            audioLibRecycleView.addItemDecoration(new DividerItemDecoration(this, 1, 0, ContextCompat.getColor(this, R.color.divider_line)));
            audioLibRecycleView.setItemAnimator(new DefaultItemAnimator());
            audioAdapter = new BaseRecyclerAdapter<AudioMaterialBean>(materials, R.layout.item_audio_material, null) {
                  @Override
                  public int getItemCount() {
                        return materials.size();
                  }
                  @Override
                  protected void convert(final AdapterViewHolder holder, final AudioMaterialBean item, final int position) {
                        // The row layout contains both the item layout and the add-audio layout.
                        // Every row bound here shows the first and hides the second.
                        holder.showChild(R.id.itemLayout);
                        holder.hideChild(R.id.addAudioLayout);
                        holder.setChildImageResource(R.id.audioCheckbox, item.isSelect() ? R.mipmap.picker_wechat_select : R.mipmap.picker_wechat_unselect);
                        // String concatenation turns a null remark name into the text null instead
                        // of throwing.
                        holder.setChildText(R.id.audioRemarkName, ""+item.getRemarkName());
                        // Paths that start with assets_ mark built-in effects. They get a fixed
                        // label instead of the path, and their edit and delete buttons are hidden,
                        // so only entries with other paths can be renamed or removed here.
                        // playAudio uses the same prefix to choose playAsset.
                        if (item.getMp3Path().startsWith("assets_")){
                              holder.setChildText(R.id.audioPath, "内置音效");
                              holder.hideChild(R.id.audioEdit);
                              holder.hideChild(R.id.audioDelete);
                        }else {
                              holder.setChildText(R.id.audioPath, ""+item.getMp3Path());
                              holder.showChild(R.id.audioEdit);
                              holder.showChild(R.id.audioDelete);
                        }

                        // Rename flow: the new title goes into the bean, which is given an id if
                        // it has none and is then persisted. The list is redrawn, and for a
                        // selected bean the settings layout and the matching grid entry are
                        // updated as well.
                        holder.setChildClickListener(R.id.audioEdit, new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                    DialogUtils.showInputDialog(AudioLibActivity.this, "设置音频标题", "",
                                            "输入音频标题", new EditTextDialog.OnInputConfirmListener() {
                                                @Override
                                                public void onConfirm(String input) {
                                                      item.setRemarkName(""+input);
                                                      // Also writes the title through materials[position],
                                                      // the position captured when this row was bound.
                                                      materials.get(position).setRemarkName(""+input);
                                                      if (item.getId() == null){
                                                            // updateAudioMaterial gets an id-bearing bean;
                                                            // System.nanoTime() supplies a fresh id for beans
                                                            // that have none.
                                                            item.setId(System.nanoTime());
                                                      }
                                                      ResourceRepository.getInstance().updateAudioMaterial(item);
                                                      audioAdapter.notifyDataSetChanged();
                                                      if (item.isSelect()){
                                                            SettingAudioLayout settingAudioLayout = MyApp.settingAudioLayout;
                                                            if (settingAudioLayout != null){
                                                                  settingAudioLayout.refresh();
                                                            }
                                                            // Grid entries are matched by audioId, not by
                                                            // reference. The title is copied into the first
                                                            // match only.
                                                            List<AudioMaterialBean> list = selectAdapter.getData();
                                                            for (int i = 0; i < list.size(); i++) {
                                                                  AudioMaterialBean bean = list.get(i);
                                                                  if (bean.getAudioId().equals(item.getAudioId())){
                                                                        bean.setRemarkName(""+input);
                                                                        break;
                                                                  }
                                                            }
                                                            // Reassigns selectedList and passes the same list
                                                            // back through setData so the grid redraws the new
                                                            // title.
                                                            selectedList = selectAdapter.getData();
                                                            selectAdapter.setData(selectedList);
                                                      }
                                                }
                                          });
                              }
                        });
                        holder.setChildClickListener(R.id.audioDelete, new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                    // The first click listener, paired with the first button
                                    // label, is empty. Removal happens only in the second
                                    // listener.
                                    DialogUtils.showConfirmDialog(AudioLibActivity.this, "移除确认", "确认移除该音效吗？", "取消",
                                            "确定",new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                              }
                                        }, new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                    ToastUtils.showToast(MyApp.getAppContext(), "已删除");
                                                    // Order: delete from storage, refresh
                                                    // MyApp.settingAudioLayout if one is registered,
                                                    // remove the bean from materials, redraw the list,
                                                    // then update the grid for selected beans.
                                                    ResourceRepository.getInstance().deleteAudioMaterial(item);
                                                    SettingAudioLayout settingAudioLayout = MyApp.settingAudioLayout;
                                                    if (settingAudioLayout != null){
                                                          settingAudioLayout.refresh();
                                                    }
                                                    // Removing and breaking at once keeps the index loop
                                                    // valid. Only the first bean with the same audioId
                                                    // is removed.
                                                    for (int i = 0; i < materials.size(); i++) {
                                                          AudioMaterialBean bean = materials.get(i);
                                                          if (bean.getAudioId().equals(item.getAudioId())){
                                                                materials.remove(bean);
                                                                break;
                                                          }
                                                    }
                                                    audioAdapter.setData(materials);
                                                    audioAdapter.notifyDataSetChanged();

                                                    if (item.isSelect()){
                                                          List<AudioMaterialBean> list = selectAdapter.getData();
                                                          // Same first-match-by-audioId removal for the grid
                                                          // list. The decrement stays inside the match, so
                                                          // selectedCount falls only when a grid entry was
                                                          // actually removed.
                                                          for (int i = 0; i < list.size(); i++) {
                                                                AudioMaterialBean bean = list.get(i);
                                                                if (bean.getAudioId().equals(item.getAudioId())){
                                                                      list.remove(bean);
                                                                      selectedCount--;
                                                                      break;
                                                                }
                                                          }
                                                          selectedList = selectAdapter.getData();
                                                          selectAdapter.setData(list);
                                                    }
                                              }
                                        });
                              }
                        });
                        // Toggles selection for this row. The checkbox image is set directly on
                        // this holder, so the row updates without a full redraw of the library
                        // list.
                        holder.setChildClickListener(R.id.itemLayout, new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                    List<AudioMaterialBean> list;
                                    if (item.isSelect()){
                                          selectedCount--;
                                          holder.setChildImageResource(R.id.audioCheckbox, R.mipmap.picker_wechat_unselect);
                                          item.setIsSelect(false);
                                          // Clears the flag on both the captured item and
                                          // materials[position], then removes the first grid entry
                                          // with the same audioId.
                                          materials.get(position).setIsSelect(false);
                                          list = selectAdapter.getData();
                                          for (int i = 0; i < list.size(); i++) {
                                                AudioMaterialBean bean = list.get(i);
                                                if (bean.getAudioId().equals(item.getAudioId())){
                                                      list.remove(bean);
                                                      break;
                                                }
                                          }
                                    }else {
                                          // Worked example: with eight selected, 8 > 8 is false,
                                          // so the tap goes through and the count becomes 9. With
                                          // nine selected, 9 > 8 rejects the tap with a toast and
                                          // changes nothing.
                                          if (selectedCount > 8){
                                                ToastUtils.showToast(AudioLibActivity.this, "最多选择9个哦");
                                                return;
                                          }
                                          selectedCount++;
                                          holder.setChildImageResource(R.id.audioCheckbox, R.mipmap.picker_wechat_select);
                                          materials.get(position).setIsSelect(true);
                                          item.setIsSelect(true);
                                          list = selectAdapter.getData();
                                          // The bean object itself is appended, so later flag or
                                          // title changes on it also show up in the grid list.
                                          list.add(item);
                                    }
                                    // Both branches end here: setData with the changed list
                                    // redraws the grid.
                                    selectAdapter.setData(list);
                              }
                        });
                  }
            };
            audioLibRecycleView.setAdapter(audioAdapter);
            audioLibRecycleView.setNestedScrollingEnabled(false);
            navRightLayout.setOnClickListener(v -> onRightClick(v));
      }

      /**
       * The shared player is released on every exit from this screen, here, in saveAudioList and
       * in onDestroy.
       */
      private void onBackClick(View v){
            AudioPlayer.release();
            finishActivity();
      }

      @Override
      protected void onDestroy() {
            AudioPlayer.release();
            super.onDestroy();
      }
      private void onAddClick(View v){
            importAudio();
      }
      private void onRightClick(View v){
            saveAudioList();
      }

      /**
       * Name of the picked video currently being processed. It is set for each item on the worker
       * thread and read later in onFinish for both the output file name and the remark name.
       */
      private String pendingFileName = null;

      private void importAudio() {
            // Picked items arrive only as paths. Extraction, storage and list updates happen in
            // the task below.
            ImagePickerHelper.pickVideos(this,10, new ImagePickerHelper.OnImagesPickedListener() {
                  @Override
                  public void onImagesPicked(ArrayList<ImageItem> imageItems) {
                        // The loop runs inside the task passed to ThreadUtils.getCachedPool().execute. Changes to
                        // materials from this path go through runOnUiThread.
                        ThreadUtils.getCachedPool().execute(()->{
                              if (imageItems != null && imageItems.size() > 0) {
                                    for (int i = 0; i < imageItems.size(); i++) {
                                          ImageItem item = imageItems.get(i);
                                          String srcMp4Path = item.getPath();
                                          // When a path is null the name is left as it was, so the
                                          // output name comes from the value set for an earlier
                                          // item.
                                          if (srcMp4Path != null) {
                                                File file = new File(srcMp4Path);
                                                pendingFileName = file.getName();
                                          }
                                          // 选择音频提取输出路径
                                          String audioOutputDir = Environment.getExternalStorageDirectory() + "/blue_screen_mp3/";
                                          // mkdirs creates the folder and any missing parents the
                                          // first time an import runs.
                                          File dirFile = new File(audioOutputDir);
                                          if (!dirFile.exists()){
                                                dirFile.mkdirs();
                                          }
                                          // Worked example: the .aac suffix is added to the full
                                          // source name, so clip.mp4 becomes
                                          // blue_screen_mp3/clip.mp4.aac under the storage root.
                                          String audioOutputPath = audioOutputDir + pendingFileName + ".aac";
                                          File audioFile = new File(audioOutputPath);
                                          // 如果之前已经存在，先删除
                                          if (audioFile.exists()) {
                                                audioFile.delete();
                                          }
                                          // 使用音频提取工具提取音频
                                          Mp4ToMp3Converter.convert(srcMp4Path, audioOutputPath, new Mp4ToMp3Converter.ConvertListener() {
                                                @Override
                                                public void onProgress(int percent, long timeMs) {
                                                }

                                                @Override
                                                public void onFinish() {
                                                      // Builds a bean for the extracted file: unselected,
                                                      // with audioId and id both taken from
                                                      // System.nanoTime() and selectIndex set to 10.
                                                      AudioMaterialBean bean = new AudioMaterialBean();
                                                      bean.setMp3Path(audioOutputPath);
                                                      bean.setIsSelect(false);
                                                      bean.setRemarkName(pendingFileName);
                                                      bean.setAudioId(""+System.nanoTime());
                                                      bean.setId(System.nanoTime());
                                                      bean.setSelectIndex(10);
                                                      // The storage insert happens only when no stored
                                                      // material already has this output path, as when the
                                                      // same video name is imported again. The new bean is
                                                      // appended to materials in both cases.
                                                      AudioMaterialBean audioMaterialBean = ResourceRepository.getInstance().findAudioMaterialByMp3Path(bean.getMp3Path());
                                                      if (audioMaterialBean == null){
                                                            ResourceRepository.getInstance().insertAudioMaterial(bean);
                                                      }
                                                      (AudioLibActivity.this).runOnUiThread(()->{
                                                            materials.add(bean);
                                                            if (audioAdapter != null){
                                                                  audioAdapter.setData(materials);
                                                                  // Targets the last index, which is the slot of the
                                                                  // bean appended just before.
                                                                  audioAdapter.notifyItemChanged(materials.size()-1);
                                                            }
                                                      });

                                                }

                                                @Override
                                                public void onError(String message) {

                                                }
                                          });
                                    }
                              }
                        });
                  }
            });
      }

      /**
       * Makes two passes over storage. Every library bean is written first, then each grid bean is
       * written again with selectIndex set to its grid position and its select flag set. A bean in
       * both lists therefore ends with the grid values; for example, the third tile gets
       * selectIndex 2.
       */
      private void saveAudioList() {
            // 先保存音效库列表
            if (materials != null && materials.size() > 0){
                  for (int i = 0; i < materials.size(); i++) {
                        AudioMaterialBean bean = materials.get(i);
                        // Beans without an id get one from System.nanoTime() before
                        // updateAudioMaterial.
                        if (bean.getId() == null){
                              bean.setId(System.nanoTime());
                        }
                        ResourceRepository.getInstance().updateAudioMaterial(bean);
                  }
            }
            // 再保存当前选中的音效列表
            selectedList = selectAdapter.getData();
            if (selectedList != null && selectedList.size() > 0){
                  for (int i = 0; i < selectedList.size(); i++) {
                        AudioMaterialBean audioMaterialBean = selectedList.get(i);
                        audioMaterialBean.setSelectIndex(i);
                        audioMaterialBean.setSelect(true);
                        if (audioMaterialBean.getId() == null){
                              audioMaterialBean.setId(System.nanoTime());
                        }
                        ResourceRepository.getInstance().updateAudioMaterial(audioMaterialBean);
                  }
            }
            // 刷新音效选择页面
            SettingAudioLayout settingAudioLayout = MyApp.settingAudioLayout;
            // MyApp.settingAudioLayout is a static field that may be null. Every refresh site in
            // this class checks it before calling refresh.
            if (settingAudioLayout != null){
                  settingAudioLayout.refresh();
            }
            AudioPlayer.release();
            finishActivity();
      }

      /**
       * Must run after selectRecycleView is bound and has its adapter. It turns on dragging and
       * gives DragHelper the callback below.
       */
      private void initSelectHelper() {
            // 初始化
            selectHelper = new DragHelper(selectRecycleView);
            selectHelper.setDragEnabled(true);
            selectHelper.setCallback(new SelectDragCallback());
      }

      /**
       * getItems returns the selectedList field, not selectAdapter.getData(), so drag handling
       * depends on that field pointing at the grid's current list. Holder positions come from
       * selectAdapter, and shouldNotify answers true.
       */
      public class SelectDragCallback extends DragHelper.DragCallback {

            @Override
            public List getItems() {
                  return selectedList;
            }

            @Override
            public int getPosition(RecyclerView.ViewHolder holder) {
                  return selectAdapter.getHolderPosition(holder);
            }

            @Override
            public boolean shouldNotify() {
                  return true;
            }
      }


      /**
       * Grid adapter over the selection list. The constructor stores the list reference in the
       * inherited data field.
       */
      class SelectAdapter extends ListAdapter<AudioMaterialBean> {

            public SelectAdapter(List<AudioMaterialBean> data) {
                  this.data = data;
            }

            @Override
            public RecyclerView.ViewHolder createHolder(ViewGroup viewGroup, int viewType) {
                  LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                  return new SelectItemHolder(
                          inflater.inflate(R.layout.activity_audio_select_item, viewGroup, false));
            }

            @Override
            public void bindHolder(RecyclerView.ViewHolder viewHolder, int position, AudioMaterialBean item) {
                  SelectItemHolder holder = (SelectItemHolder) viewHolder;
                  // Each tile shows only the remark name, and only the title view responds to
                  // taps.
                  holder.titleView.setText(item.getRemarkName()+"");
                  holder.titleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                              // The bound position is captured here. playAudio compares it with
                              // playingIndex, so a second tap on the same tile stops playback.
                              playAudio(item, position);
                        }
                  });
            }

      }

      /**
       * Grid position of the tile now playing, or -1 when none is. It is reset by a second tap on
       * the same tile and by either completion listener.
       */
      private int playingIndex = -1;

      /**
       * Releases any current playback first, then either stays stopped or starts the new file.
       * Worked example: tapping tile 0 plays it and sets playingIndex to 0; tapping tile 0 again
       * releases and sets -1; tapping tile 2 instead releases tile 0 and plays tile 2. Exceptions
       * from the path lookup or playback end the call silently.
       */
      public void playAudio(final AudioMaterialBean bean, final int position){
            try {
                  final String mp3Path = bean.getMp3Path();
                  AudioPlayer.release();
                  // A null path still releases the player but leaves playingIndex unchanged.
                  if (mp3Path != null) {
                        if (playingIndex == position){
                              playingIndex = -1;
                        }else {
                              playingIndex = position;
                              // Paths starting with assets_ go to playAsset and all others to
                              // playPath. Both completion listeners clear playingIndex and release
                              // the player, so the next tap on the same tile starts playback
                              // again.
                              if (mp3Path.startsWith("assets_")){
                                    AudioPlayer.playAsset(mp3Path, new MediaPlayer.OnCompletionListener() {
                                          @Override
                                          public void onCompletion(MediaPlayer mp) {
                                                playingIndex = -1;
                                                AudioPlayer.release();
                                          }
                                    });
                              }else {
                                    AudioPlayer.playPath(mp3Path, new MediaPlayer.OnCompletionListener() {
                                          @Override
                                          public void onCompletion(MediaPlayer mp) {
                                                playingIndex = -1;
                                                AudioPlayer.release();
                                          }
                                    });
                              }
                        }
                  }
            } catch (Exception ignored) {
            }
      }

      /**
       * Looks up the title view once in the constructor, so bindHolder can reuse it each time the
       * holder is recycled.
       */
      class SelectItemHolder extends RecyclerView.ViewHolder {

            public TextView titleView;

            public SelectItemHolder(View itemView) {
                  super(itemView);
                  titleView = (TextView) itemView.findViewById(R.id.selectItemTv);
            }
      }
}
