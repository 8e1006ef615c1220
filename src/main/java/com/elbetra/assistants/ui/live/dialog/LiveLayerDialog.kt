/*
 * Shows the live scene's layers as a bottom-sheet dialog with two tabs. Tab 0 lists a background
 * row followed by the cached layers from LiveCacheLayerModel. Tab 1 lists four rows built here for
 * trajectory, camera movement, phantom and color grading. update() rebuilds the list from those
 * models; the adapter's convert decides which action buttons each row shows, and each button's
 * on*Item handler changes the LayerEntity or the list, redraws, then reports to mListener so the
 * host can apply it. isOriginal, refreshed in update(), blocks every edit through checkOriginal,
 * and drag reordering reports indices without the background row.
 */
package com.elbetra.assistants.ui.live.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.model.sq.enity.BgEntity
import com.elbetra.assistants.model.sq.enity.ColorEntity
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.model.sq.enity.PhantomEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.BaseLSOActivity
import com.elbetra.assistants.ui.live.LiveActivity
import com.elbetra.assistants.ui.live.bg.LiveBgSettingLayerDialog
import com.elbetra.assistants.ui.live.camera.setting.LiveCameraSettingLayerDialog
import com.elbetra.assistants.ui.live.color.ChoiceColorDialog
import com.elbetra.assistants.ui.live.color.ColorModel
import com.elbetra.assistants.ui.live.gj.LiveGjSettingLayerDialog
import com.elbetra.assistants.ui.live.model.LiveBgModel
import com.elbetra.assistants.ui.live.model.LiveCacheLayerModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.model.LiveVipDialogModel
import com.elbetra.assistants.ui.live.path.LiveAnimPathSettingView
import com.elbetra.assistants.ui.live.phantom.ChoicePhantomDialog
import com.elbetra.assistants.ui.live.phantom.PhantomModel
import com.elbetra.assistants.ui.live.sport.ChoiceSportDialog
import com.elbetra.assistants.ui.live.zj.LiveZjSettingLayerDialog
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.fileutil.StringUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.flyco.roundview.RoundFrameLayout
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.DialogLiveLayerSettingBinding
import java.util.Collections

/**
 * The lint suppression covers the many full-list notifyDataSetChanged calls used after swaps,
 * deletes, drags and selection changes.
 */
@SuppressLint("NotifyDataSetChanged")
class LiveLayerDialog(
    context: Context,
    // 图层点击监听
    private val mListener: ILiveLayerSettingDialogListener?
) : LiveBaseDialog(context) {

    /**
     * Set in onCreate, so update() and updateBgName() may only run once the dialog has been
     * created, for example after show().
     */
    private lateinit var bind: DialogLiveLayerSettingBinding

    /**
     * Created in initLayerRecyclerView and holding the rows of the current tab; replaceData in
     * update() swaps the whole list.
     */
    private lateinit var mAdapter: BaseItemDraggableAdapter<LayerEntity, MyHolder>

    /**
     * Only onSelectTab changes this, and only to 0 (layer list) or 1 (linked effects); convert,
     * update and isOtherSetting all read it.
     */
    private var mTabPos = 0

    // 当前模板是否禁止二创
    private var isOriginal: Boolean = false
    /**
     * Prefixes put in front of the linked entity's name when building the info text of the sport,
     * phantom and color rows.
     */
    private val sportDesc = "已关联运镜-"
    private val phantomDesc = "已关联幻影-"
    private val colorDesc = "已关联调色-"

    // 是否存在游戏图层
    private var isHasGame: Boolean = false


    /**
     * The order matters: bind must be inflated first, and the adapter must exist before initTab,
     * because initTab ends in update(), which calls mAdapter.replaceData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //使用ViewBinding渲染页面
        bind = DialogLiveLayerSettingBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)

        bind.ivDialogHelper.setOnClickListener {
            //跳转webview-图层使用说明
            WebViewActivity.start(mAct, UrlConfig.URL_HELPER_LIVE_LAYER)
        }
        // Must run before initTab; otherwise update() would touch the uninitialized lateinit
        // mAdapter.
        initLayerRecyclerView()

        initTab()

        bind.ivCloseHint.setOnClickListener {
            bind.flHint.visibility = View.GONE
        }
    }

    /**
     * The two tab views map to indices 0 and 1, and the dialog always opens on tab 0, whatever tab
     * was showing before.
     */
    private fun initTab() {
        mTabPos = 0
        bind.llTab1.setOnClickListener { onSelectTab(0) }
        bind.llTab3.setOnClickListener { onSelectTab(1) }

        bind.ivDialogSave1.setOnClickListener { onSave1() }
        bind.ivDialogSave2.setOnClickListener { onSave2() }

        onSelectTab(mTabPos)
    }

    /**
     * Clears the selected look on both tabs and then marks only the chosen one, so exactly one tab
     * looks active. It ends with update() so the list always matches the tab.
     */
    private fun onSelectTab(i: Int) {
        mTabPos = i
        bind.llTab1.isSelected = false
        bind.tvTab1.paint.isFakeBoldText = false

        bind.llTab3.isSelected = false
        bind.tvTab3.paint.isFakeBoldText = false

        if (mTabPos == 0) {
            bind.llTab1.isSelected = true
            bind.tvTab1.paint.isFakeBoldText = true
        } else {
            bind.llTab3.isSelected = true
            bind.tvTab3.paint.isFakeBoldText = true
        }
        update()
    }

    private fun initLayerRecyclerView() {
        val list = arrayListOf<LayerEntity>()
        mAdapter = object : BaseItemDraggableAdapter<LayerEntity, MyHolder>(
            R.layout.adapter_live_layer_setting_dialog,
            list
        ) {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: MyHolder, item: LayerEntity) {
                // Captured at bind time and handed to the click handlers. Because swaps, drags and
                // deletes end in notifyDataSetChanged, rows are rebound and these captured
                // positions are refreshed.
                val pos = holder.bindingAdapterPosition

                holder.llItemDelete.visibility = View.GONE
                holder.llItemDown.visibility = View.GONE
                holder.llItemUp.visibility = View.GONE
                holder.llItemShow.visibility = View.GONE
                holder.llItemLock.visibility = View.GONE
                holder.llItemAnim.visibility = View.GONE
                holder.llItemFull.visibility = View.GONE
                holder.llItemLink.visibility = View.GONE

                holder.tvItemNum.visibility = View.VISIBLE

                // Original templates only get dimmed buttons; the buttons stay clickable and it is
                // checkOriginal in each handler that stops the edit.
                val alpha = if (isOriginal) 0.6f else 1.0f
                holder.llItemDelete.alpha = alpha
                holder.llItemDown.alpha = alpha
                holder.llItemUp.alpha = alpha
                holder.llItemShow.alpha = alpha
                holder.llItemLock.alpha = alpha
                holder.llItemAnim.alpha = alpha
                holder.llItemFull.alpha = alpha
                holder.llItemLink1.alpha = alpha

                when {
                    item.isBg -> {//只显示：动画
                        holder.llItemAnim.visibility = View.VISIBLE
                    }
                    item.isCamera -> {//只显示：下移、上移、显示（隐藏）、锁定（解锁）、动画、全屏
                        holder.llItemDown.visibility = View.VISIBLE
                        holder.llItemUp.visibility = View.VISIBLE
                        holder.llItemShow.visibility = View.VISIBLE
                        holder.llItemLock.visibility = View.VISIBLE
                        holder.llItemAnim.visibility = View.VISIBLE
                        holder.llItemFull.visibility = View.VISIBLE
                    }
                    item.isMulti -> {//只显示：下移、上移、显示（隐藏）、锁定（解锁）、全屏
                        holder.llItemDown.visibility = View.VISIBLE
                        holder.llItemUp.visibility = View.VISIBLE
                        holder.llItemShow.visibility = View.VISIBLE
                        holder.llItemLock.visibility = View.VISIBLE
                        holder.llItemFull.visibility = View.VISIBLE
                    }
                    item.isGame -> {//只显示：显示（隐藏）、锁定（解锁）、全屏
                        holder.llItemShow.visibility = View.VISIBLE
                        holder.llItemLock.visibility = View.VISIBLE
                        holder.llItemFull.visibility = View.VISIBLE
                    }
                    item.isAnchor -> {//只显示：下移、上移、删除、锁定（解锁）、全屏
                        holder.llItemDown.visibility = View.VISIBLE
                        holder.llItemUp.visibility = View.VISIBLE
                        holder.llItemLock.visibility = View.VISIBLE
                        holder.llItemDelete.visibility = View.VISIBLE
                        holder.llItemFull.visibility = View.VISIBLE
                    }
                    item.isGJOrTx -> {//只显示：删除、下移、上移、显示（隐藏）、锁定（解锁）、动画、全屏
                        holder.llItemDelete.visibility = View.VISIBLE
                        holder.llItemDown.visibility = View.VISIBLE
                        holder.llItemUp.visibility = View.VISIBLE
                        holder.llItemShow.visibility = View.VISIBLE
                        holder.llItemLock.visibility = View.VISIBLE
                        holder.llItemAnim.visibility = View.VISIBLE
                        holder.llItemFull.visibility = View.VISIBLE
                    }
                    // Linked-effect rows show only the link button; INVISIBLE rather than GONE
                    // keeps the number column's width so names stay aligned.
                    item.isAnimPath || item.isSport || item.isPhantom || item.isColor -> {
                        holder.tvItemNum.visibility = View.INVISIBLE
                        holder.llItemLink.visibility = View.VISIBLE
                    }
                    item.isFont -> {
                        //只显示：删除、下移、上移、显示（隐藏）、锁定（解锁）
                        holder.llItemDelete.visibility = View.VISIBLE
                        holder.llItemDown.visibility = View.VISIBLE
                        holder.llItemUp.visibility = View.VISIBLE
                        holder.llItemShow.visibility = View.VISIBLE
                        holder.llItemLock.visibility = View.VISIBLE
                    }
                    else -> {//默认显示：删除、下移、上移、显示（隐藏）、锁定（解锁）、全屏、动画
                        holder.llItemDelete.visibility = View.VISIBLE
                        holder.llItemDown.visibility = View.VISIBLE
                        holder.llItemUp.visibility = View.VISIBLE
                        holder.llItemShow.visibility = View.VISIBLE
                        holder.llItemLock.visibility = View.VISIBLE
                        holder.llItemFull.visibility = View.VISIBLE
                        holder.llItemAnim.visibility = View.VISIBLE
                    }
                }

                // The label names the action a tap would perform, so a visible layer shows "隐藏"
                // and a hidden one shows "显示".
                holder.llItemShow.isSelected = item.isShow
                holder.tvItemShow.text = if (item.isShow) "隐藏" else "显示"

                holder.llItemLock.isSelected = item.isLock
                holder.tvItemLock.text = if (item.isLock) "解锁" else "锁定"

                // On link rows isLock means "an effect is linked": the create*Entity functions set
                // it, this label switches between remove and link, and onLinkItem reads the same
                // flag to choose between clearing and picking.
                holder.llItemLink.isSelected = item.isLock
                holder.tvItemLink.text = if (item.isLock) "移除" else "去关联"

                // Numbering is 1-based and includes the background row, so the first cached layer
                // shows "2".
                holder.tvItemNum.text = "${pos + 1}"

                // 图层名称处理
                holder.tvItemName.text = item.name
                holder.tvItemName.alpha = if (!item.isShow) {
                    0.4f
                } else {
                    1.0f
                }
                // A stroke color of 0 is fully transparent, so only the row with isSelect set gets
                // an outline in the theme color.
                holder.llItem.delegate.strokeColor = if (item.isSelect) {
                    ColorUtils.themeColor
                } else {
                    0
                }

                // Hides "down" on the top rows that may not move toward index 0. Without a game
                // layer that is positions 0 and 1, because moving position 1 down would swap it
                // with the background. With a game layer it is positions 0 to 2. The last row
                // never shows "up".
                if (mTabPos < 2) {
                    if (isHasGame) {
                        if (pos < 3) { // 如果存在游戏图层  则前面3个不能排序
                            holder.llItemDown.visibility = View.GONE
                        }
                    } else {
                        if (pos < 2) { // 如果不存在游戏图层
                            holder.llItemDown.visibility = View.GONE
                        }
                    }

                    if (pos == data.size - 1) {
                        holder.llItemUp.visibility = View.GONE
                    }
                } else {
                    holder.llItemDown.visibility = View.GONE
                    holder.llItemUp.visibility = View.GONE
                }

                // Cleared on every bind because of recycling; only the sport, trajectory, phantom
                // and color branches below fill these texts.
                holder.tvItemDesc1.text = ""
                holder.tvItemDesc2.text = ""
                // 显示图层预览图片
                if (item.isCamera) {
                    GlideUtils.load(holder.ivItemImage, R.mipmap.layer_camera_item_icon, R.mipmap.layer_camera_item_icon)
                } else if (item.isMulti) {
                    GlideUtils.load(holder.ivItemImage, R.mipmap.layer_multi_item_icon, R.mipmap.layer_multi_item_icon)
                } else if (item.isGame) {
                    GlideUtils.load(holder.ivItemImage, R.mipmap.layer_game_item_icon, R.mipmap.layer_game_item_icon)
                } else if (item.isAnchor) {
                    GlideUtils.load(holder.ivItemImage, R.mipmap.layer_anchor_item_icon, R.mipmap.layer_anchor_item_icon)
                } else if (item.isZjPre || item.isZjClock) {
                    GlideUtils.load(holder.ivItemImage, item.path, R.mipmap.default_placeholder)
                } else if (item.isZjSVGA) {
                    GlideUtils.load(holder.ivItemImage, item.path, R.mipmap.default_svga)
                } else if (item.isSport) {//运镜
                    GlideUtils.load(holder.ivItemImage, R.mipmap.layer_sport_item_icon, R.mipmap.layer_sport_item_icon)
                    // The description combines info with the linked name kept in tag and a
                    // highlight color through StringUtils.addLightText. The second line shows the
                    // loop mode only while something is linked.
                    holder.tvItemDesc1.text = StringUtils.addLightText(item.info, item.tag, ColorUtils.getColor(com.faceunity.R.color.color_fd7a0d))
                    holder.tvItemDesc2.text = if (item.isLock) {
                        item.path
                    } else {
                        ""
                    }
                    holder.ivItemLinkVip.setImageResource(R.mipmap.svip_4)
                } else if (item.isAnimPath) {//轨迹
                    GlideUtils.load(holder.ivItemImage, R.mipmap.layer_guiji_item_icon, R.mipmap.layer_guiji_item_icon)
                    // The trajectory row shows plain info text; its second line holds the auto or
                    // manual play mode and appears only when positions are linked.
                    holder.tvItemDesc1.text = item.info
                    holder.tvItemDesc2.text = if (item.isLock) {
                        item.path
                    } else {
                        ""
                    }
                    holder.ivItemLinkVip.setImageResource(R.mipmap.vip_6)
                } else if (item.isPhantom) {//幻影
                    GlideUtils.load(holder.ivItemImage, R.mipmap.layer_phantom_item_icon, R.mipmap.layer_phantom_item_icon)
                    holder.tvItemDesc1.text = StringUtils.addLightText(item.info, item.tag, ColorUtils.getColor(com.faceunity.R.color.color_fd7a0d))
                    holder.tvItemDesc2.text = ""
                    holder.ivItemLinkVip.setImageResource(R.mipmap.svip_4)
                } else if (item.isColor) {
                    GlideUtils.load(holder.ivItemImage, R.mipmap.layer_color_item_icon, R.mipmap.layer_color_item_icon)
                    holder.tvItemDesc1.text = StringUtils.addLightText(item.info, item.tag, ColorUtils.getColor(com.faceunity.R.color.color_fd7a0d))
                    holder.tvItemDesc2.text = ""
                    holder.ivItemLinkVip.setImageResource(R.mipmap.svip_4)
                } else if (item.isFont) {// 文字
                    GlideUtils.load(holder.ivItemImage, R.mipmap.layer_font_item_icon, R.mipmap.layer_font_item_icon)
                } else {
                    // All other layers get a preview of their own realPath image, loaded at 40dp
                    // by 40dp, with a placeholder.
                    GlideUtils.load(
                        holder.ivItemImage,
                        item.realPath,
                        R.mipmap.default_placeholder,
                        LiveModel.dp40,
                        LiveModel.dp40
                    )
                }

                // Listeners are replaced on every bind so they always close over the current item
                // and position.
                holder.llItemShow.setOnClickListener { onShowOrHideItem(item, pos) }
                holder.llItemDelete.setOnClickListener { onDeleteItem(item, pos) }
                holder.llItemUp.setOnClickListener { onUpItem(item, pos) }
                holder.llItemDown.setOnClickListener { onDownItem(item, pos) }
                holder.llItemAnim.setOnClickListener { onAnimItem(item, pos) }
                holder.llItemLock.setOnClickListener { onLockItem(item, pos) }
                holder.llItemFull.setOnClickListener { onFullItem(item, pos) }

                holder.llItemLink.setOnClickListener { onLinkItem(item, pos) }

                // 选择当前的图层
                holder.itemView.setOnClickListener { onSelectItem(item) }
            }

            // Drags are ignored on the effects tab and for original templates. Both ends must be
            // at index 1 or higher, so the background at 0 is never moved or displaced. With a
            // game layer, indices 0 and 1 are also fixed; for example, dragging from 3 to 1 is
            // dropped.
            override fun onItemDragMoving(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
                if (!isOtherSetting() && !checkOriginal()) {
                    val from = source.bindingAdapterPosition
                    val to = target.bindingAdapterPosition
                    if (from >= 1 && to >= 1) {
                        // 存在游戏图层时，前两个位置不能排序
                        if (isHasGame) {
                            if (from < 2 || to < 2) {
                                return
                            }
                        }
                        // Only when every check passes does the base adapter carry out the move.
                        super.onItemDragMoving(source, target)
                    }
                }
            }
        }
        bind.recyclerView.adapter = mAdapter

        // 拖拽排序
        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(mAdapter)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(bind.recyclerView)
        mAdapter.enableDragItem(itemTouchHelper, R.id.ll_item, true)

        mAdapter.setOnItemDragListener(object : OnItemDragListener {
            // Start index of the current drag, recorded so onItemDragEnd can tell whether the row
            // actually moved.
            private var fromDropPotion = 0

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                fromDropPotion = pos
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
            }

            // A drag that ends where it started is not reported. Otherwise both indices are
            // shifted down by one to leave out the background row; for example, dragging from 3 to
            // 5 calls onSwip(false, 2, 4). The full redraw runs in both cases so row numbers,
            // button visibility and captured positions follow the new order.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                if (fromDropPotion != pos && mListener != null) {
                    if (isHasGame) {
                    }
                    // 去掉背景图层后的下标
                    val startIndex = fromDropPotion - 1
                    val endIndex = pos - 1
                    LogUtils.i("onItemDragEnd startIndex : $startIndex , $endIndex")
                    mListener.onSwip(false, startIndex, endIndex)
                }
                mAdapter.notifyDataSetChanged()
                LogUtils.i("onItemDragEnd : $fromDropPotion , $pos")
            }
        })
    }

    /**
     * Public refresh that rebuilds the current tab from the models, so callers use it after any
     * outside change to layers or linked effects. It needs onCreate to have run first.
     */
    fun update() {
        // 读取配置
        isOriginal = LiveBgModel.getModel().isOriginalBg

        val list = arrayListOf<LayerEntity>()

        isHasGame = false
        if (mTabPos == 0) {
            // 加入背景图
            val bg = LayerEntity.createBg()
            list.add(bg)

            // 缓存图层
            LiveCacheLayerModel.getAll().forEach {
                if (it.isCamera) {
                    it.isCanDelete = false
                    it.animIndex = LiveModel.getLayerBgConfig().cameraAnimIndex // 读取上次的配置
                    it.animTime = LiveModel.getLayerBgConfig().cameraAnimTime
                } else if (it.isMulti) {
                    it.isCanDelete = false
                } else if (it.isGame) {
                    it.isCanDelete = false
                    isHasGame = true
                }
                list.add(it)
            }
        } else {
            // 轨迹
            list.add(createAnimPathEntity())
            // 运镜
            list.add(createSportEntity())
            // 幻影
            list.add(createPhantomEntity())
            // 调色
            list.add(createColorEntity())
        }

        // Selection is cleared on every rebuild, so no outline survives a tab switch or refresh.
        list.forEach { it.isSelect = false }

        // The empty page appears only when the built list has no rows.
        bind.llEmpty.llEmptyPage.visibility = if (list.isNotEmpty()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        mAdapter.replaceData(list)
    }

    /**
     * Builds the trajectory row from LiveAnimPathSettingView.mList. With three positions, info
     * reads "已关联3个轨迹位置，" and isLock is true. The path field is reused to hold the current
     * background's auto or manual play mode.
     */
    private fun createAnimPathEntity(): LayerEntity {
        val entity = LayerEntity()
        val list = LiveAnimPathSettingView.mList
        entity.type = 20
        entity.layerId = "anim_path"
        entity.name = "轨迹"
        entity.info = if (list.isNotEmpty()) {
            "已关联${list.size}个轨迹位置，"
        } else {
            "暂无关联轨迹"
        }
        entity.path = if (LiveBgModel.getCurBg().isAutoPlayAnimPath) {
            "自动播放"
        } else {
            "手动播放"
        }
        entity.isLock = list.isNotEmpty()
        return entity
    }

    /**
     * Builds the color row from ColorModel's current entity; when there is none (null) the row is
     * marked not linked and shows a placeholder text.
     */
    private fun createColorEntity(): LayerEntity {
        val bg = ColorModel.getCurColorEntity()
        val entity = LayerEntity()
        entity.layerId = "color"
        entity.type = 23
        entity.name = "调色"
        if (bg != null) {
            entity.tag = bg.name
            entity.info = colorDesc + bg.name
            entity.isLock = true
        } else {
            entity.info = "暂无关联调色"
            entity.isLock = false
        }
        return entity
    }

    // 运镜
    private fun createSportEntity(): LayerEntity {
        val bg = LiveBgModel.getBgSport()
        val entity = LayerEntity()
        entity.layerId = "sport"
        entity.type = 21
        entity.name = "运镜"
        if (bg != null) {
            entity.tag = bg.name
            entity.info = sportDesc + bg.name + " , "
            entity.path = if (bg.isLoop) {
                "循环执行"
            } else {
                "执行一次"
            }
            entity.isLock = true
        } else {
            entity.info = "暂无关联运镜"
            entity.isLock = false
        }
        return entity
    }

    // 幻影
    private fun createPhantomEntity(): LayerEntity {
        val bg = PhantomModel.getCurPhantomEntity()
        val entity = LayerEntity()
        entity.layerId = "phantom"
        entity.type = 22
        entity.name = "幻影"
        if (bg != null) {
            entity.tag = bg.name
            entity.info = phantomDesc + bg.name
            entity.isLock = true
        } else {
            entity.info = "暂无关联幻影"
            entity.isLock = false
        }
        return entity
    }

    /**
     * Stops when MemberCenterModel.checkSuperVip() or checkOriginal() returns true. Otherwise a
     * linked effect (isLock) is cleared through the host activity and an unlinked one opens its
     * chooser. The host must be a BaseLSOActivity, or a LiveActivity for color, or the cast
     * throws.
     */
    private fun onLinkItem(item: LayerEntity, pos: Int) {
        if (MemberCenterModel.checkSuperVip()) {
            return
        }
        if (checkOriginal()) {
            return
        }
        when {
            item.isSport -> {
                if (item.isLock) {
                    (mAct as BaseLSOActivity).onStopSport()
                    // 清空运镜
                    LiveBgModel.removeSport()
                    // Refreshes so the row switches to its not-linked text and button.
                    update()
                } else {// 选择运镜
                    showChoiceSportDialog()
                }
            }
            item.isAnimPath -> {
                // The dialog closes before the activity clears or opens the trajectory editor,
                // which is why this branch calls no update().
                dismiss()
                if (item.isLock) {// 清空轨迹
                    (mAct as BaseLSOActivity).onClearAllAnimPath()
                } else {// 打开轨迹，选择轨迹位置
                    (mAct as BaseLSOActivity).onOpenAnimPath()
                }
            }
            item.isPhantom -> {
                if (item.isLock) {
                    (mAct as BaseLSOActivity).onClearPhantom()
                    update()
                } else {
                    showChoicePhantomDialog()
                }
            }
            item.isColor -> {
                if (item.isLock) {
                    (mAct as LiveActivity).onDeleteColorEntity()
                    update()
                } else {
                    showChoiceColorDialog()
                }
            }
        }

    }

    /**
     * On confirm, the chosen phantom is passed to the activity as a PhantomEntity and the rows are
     * rebuilt to show the new link.
     */
    private fun showChoicePhantomDialog() {
        ChoicePhantomDialog(mAct).setDialogOkListener { bean ->
            (mAct as BaseLSOActivity).addPhantomLayer(bean as PhantomEntity)
            update()
        }.show()
    }

    /**
     * On confirm, the chosen color entity goes to the LiveActivity and the rows are rebuilt.
     */
    private fun showChoiceColorDialog() {
        ChoiceColorDialog(mAct).setDialogOkListener { bean ->
            (mAct as LiveActivity).onAddColorEntity(bean as ColorEntity)
            update()

        }.show()
    }

    /**
     * The confirm callback here only refreshes the rows; it ignores the chosen value, and update()
     * then reads the current sport from LiveBgModel.
     */
    private fun showChoiceSportDialog() {
        ChoiceSportDialog(mAct).setDialogOkListener {
            update()
        }.show()
    }

    /**
     * Redraws the row, selects it, then asks the listener to make the layer full screen.
     */
    private fun onFullItem(item: LayerEntity, pos: Int) {
        if (checkOriginal()) {
            return
        }
        mAdapter.notifyItemChanged(pos)
        onSelectItem(item)

        // 图层点击监听
        mListener?.onFullItem(item)
    }

    /**
     * Makes selection exclusive by comparing every row with == (equals) and redrawing all rows so
     * only one outline remains.
     */
    private fun onSelectItem(item: LayerEntity) {
        if (checkOriginal()) {
            return
        }
        // 选择当前的
        mAdapter.data.forEach {
            it.isSelect = it == item
        }
        mAdapter.notifyDataSetChanged()

    }

    /**
     * Flips the lock flag locally before telling the listener, so the button label updates even if
     * the listener is null.
     */
    private fun onLockItem(item: LayerEntity, pos: Int) {
        if (checkOriginal()) {
            return
        }
        item.isLock = !item.isLock
        mAdapter.notifyItemChanged(pos)
        onSelectItem(item)

        // 图层点击监听
        mListener?.onLockLayer(item)
    }

    /**
     * The row is selected before the settings dialog opens. The dialog depends on the layer kind:
     * background, camera, GJ/Tx and Zj layers each have their own, and every other layer uses the
     * generic animation settings dialog.
     */
    private fun onAnimItem(item: LayerEntity, pos: Int) {
        if (checkOriginal()) {
            return
        }
        onSelectItem(item)

        if (item.isBg) {// 背景动画
            LiveBgSettingLayerDialog(mAct, mListener?.bgListener(),
                object : OnLiveLayerAnimListener {
                    // For the background, the index is stored on the item and in LiveModel, and
                    // the listener is told; the time goes only to LiveModel.
                    override fun onUpdateAnim(anim: Int) {
                        item.animIndex = anim
                        mAdapter.notifyItemChanged(pos)

                        LiveModel.setBgAnimIndex(anim)

                        mListener?.onChangeAnim(item)
                    }

                    override fun onUpdateAnimTime(time: Int) {
                        LiveModel.setBgAnimTime(time)
                    }
                }
            ).show()
        } else if (item.isCamera) {// 摄像头动画
            LiveCameraSettingLayerDialog(mAct, mListener?.manListener(),
                object : OnLiveLayerAnimListener {
                    // For the camera, the new index stays on the item and is sent to the listener,
                    // while the time is saved through LiveModel.setCameraAnimTime.
                    override fun onUpdateAnim(anim: Int) {
                        item.animIndex = anim
                        mAdapter.notifyItemChanged(pos)
                        mListener?.onChangeAnim(item)
                    }

                    override fun onUpdateAnimTime(time: Int) {
                        LiveModel.setCameraAnimTime(time)
                    }

                }
            ).show()
        } else if (item.isGJOrTx) {
            LiveGjSettingLayerDialog(mAct, item, mListener?.gjListener()).show()
        } else if (item.isZj) {
            LiveZjSettingLayerDialog(mAct, item, mListener?.gjListener()).show()
        } else {
            // The generic dialog starts from the item's current animation, time, type and name.
            val dialog = LiveLayerAnimSettingDialog(mAct,
                item.animIndex,
                item.animTime,
                item.type,
                item.name,
                object : LiveLayerAnimSettingDialog.ILiveLayerAnimSettingDialogListener {
                    // A new animation index is stored on the item and reported through
                    // onChangeAnim.
                    override fun onUpdateAnim(index: Int) {
                        item.animIndex = index
                        mAdapter.notifyItemChanged(pos)
                        mListener?.onChangeAnim(item)
                    }

                    // A new animation time is kept on the item only and is not reported to the
                    // listener.
                    override fun onUpdateAnimTime(time: Int) {
                        item.animTime = time
                        mAdapter.notifyItemChanged(pos)
                    }
                })
            dialog.show()
        }
    }

    /**
     * True on the linked-effects tab, where dragging is turned off.
     */
    private fun isOtherSetting(): Boolean = mTabPos == 1

    /**
     * Swaps the row with the one above it (index pos - 1). Positions 0 and 1 are refused so the
     * background keeps index 0; for example, pos 3 swaps with 2 and the list scrolls to 2. The row
     * is selected even when the move is refused.
     */
    private fun onDownItem(item: LayerEntity, pos: Int) {
        if (checkOriginal()) {
            return
        }
        onSelectItem(item)

        if (pos == 0) {// 不可以和背景图片交换
            return
        }

        if (pos <= 1) {
            return
        }

        // 交换
        Collections.swap(mAdapter.data, pos, pos - 1)
        mAdapter.notifyDataSetChanged()

        // 图层点击监听
        mListener?.onSetIndexDown(item)

        bind.recyclerView.scrollToPosition(pos - 1)
    }

    /**
     * Swaps the row with index pos + 1 unless it is already last; with five rows, pos 4 is refused
     * and pos 2 moves to 3.
     */
    private fun onUpItem(item: LayerEntity, pos: Int) {
        if (checkOriginal()) {
            return
        }
        onSelectItem(item)

        if (pos == mAdapter.itemCount - 1) {// 最后一个排序不了
            return
        }

        Collections.swap(mAdapter.data, pos, pos + 1)
        mAdapter.notifyDataSetChanged()

        // 图层点击监听
        mListener?.onSetIndexUp(item)

        bind.recyclerView.scrollToPosition(pos + 1)
    }

    /**
     * Removes the row without selecting anything. A failed removal is only logged, and the
     * listener's onDelete is still called afterwards.
     */
    private fun onDeleteItem(item: LayerEntity, pos: Int) {
        if (checkOriginal()) {
            return
        }
        try {
            mAdapter.remove(pos)
            mAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 图层点击监听
        mListener?.onDelete(item)
    }

    /**
     * Selects the row, flips isShow and redraws it, which also changes its label and fades the
     * name to 0.4 alpha when hidden.
     */
    private fun onShowOrHideItem(item: LayerEntity, pos: Int) {
        if (checkOriginal()) {
            return
        }
        onSelectItem(item)
        // 隐藏和显示
        item.isShow = !item.isShow
        mAdapter.notifyItemChanged(pos)

        // 图层点击监听
        mListener?.onShowOrHide(item)
    }


    /**
     * On the first call super.show() runs onCreate, so bind exists before updateBgName reads it.
     */
    override fun show() {
        super.show()

        updateBgName()
    }

    /**
     * Save 1 shows only when the current background's isRecord is true (null counts as false);
     * INVISIBLE keeps its space. Save 2 depends on isOriginal from the last update().
     */
    private fun updateSaveBtn() {
        if (LiveBgModel.getCurBg().isRecord ?: false) {
            bind.ivDialogSave1.visibility = View.VISIBLE
        } else {
            bind.ivDialogSave1.visibility = View.INVISIBLE
        }
        bind.ivDialogSave2.visibility = if (isOriginal) View.GONE else View.VISIBLE
    }

    /**
     * Shared gate for every edit handler: it shows a toast and returns true when the template is
     * original.
     */
    private fun checkOriginal(): Boolean {
        if (isOriginal) {
            LiveModel.showToast("当前模板原作者不允许二创")
        }
        return isOriginal
    }

    /**
     * When LiveVipDialogModel.checkSuperVip(1) returns true nothing happens; otherwise the
     * template insert dialog opens.
     */
    private fun onSave2() {
        if (LiveVipDialogModel.checkSuperVip(1)) {
            return
        }
        InsertMuBanDialog(mAct).show()
    }

    /**
     * Goes through the same check as onSave2, then passes a newly constructed BgEntity to
     * saveRecordBg with false.
     */
    private fun onSave1() {
        if (LiveVipDialogModel.checkSuperVip(1)) {
            return
        }
        LiveBgModel.getModel().saveRecordBg(BgEntity(), false)
    }

    /**
     * Public so the host can refresh the scene name after a background change; it also
     * re-evaluates both save buttons.
     */
    fun updateBgName() {
        val name = "当前场景是：" + LiveBgModel.getCurBg().getGroupNameAndOtherName()
        bind.tvBgName.text = name
        updateSaveBtn()
    }

    // 图层点击监听
    interface ILiveLayerSettingDialogListener {
        /**
         * from and to are adapter indices minus one, so they leave out the background row; this
         * dialog always passes false for isSR.
         */
        fun onSwip(isSR: Boolean, from: Int, to: Int)
        fun onLockLayer(layer: LayerEntity)
        fun onSetIndexDown(layer: LayerEntity)
        fun onSetIndexUp(layer: LayerEntity)
        fun onShowOrHide(layer: LayerEntity)
        fun onDelete(layer: LayerEntity)
        fun onChangeAnim(layer: LayerEntity)
        /**
         * These three supply the listeners that the background, camera and GJ settings dialogs
         * forward their changes to.
         */
        fun bgListener(): LiveBgSettingLayerDialog.OnLiveBgSettingLayerDialogListener
        fun manListener(): LiveCameraSettingLayerDialog.OnLiveCameraSettingLayerDialogListener
        fun gjListener(): LiveGjSettingLayerDialog.OnLiveGjSettingLayerDialogListener
        fun onFullItem(layer: LayerEntity)
    }

    /**
     * Looks up every row view once when the holder is built, so convert only sets values.
     */
    private class MyHolder(view: View) : BaseViewHolder(view) {
        val llItem: RoundFrameLayout = getView(R.id.ll_item)
        val ivItemImage: ImageView = getView(R.id.iv_item_image)
        val tvItemNum: TextView = getView(R.id.tv_item_number)
        val llItemShow: View = getView(R.id.ll_item_show)
        val tvItemShow: TextView = getView(R.id.tv_item_show)
        val tvItemName: TextView = getView(R.id.tv_item_name)
        val llItemDelete: View = getView(R.id.ll_item_delete)
        val tvItemLink: TextView = getView(R.id.tv_item_link)
        val llItemLink: View = getView(R.id.ll_item_link)
        val llItemLink1: View = getView(R.id.ll_item_link1)
        val ivItemLinkVip: ImageView = getView(R.id.iv_item_link_vip)
        val llItemUp: View = getView(R.id.ll_item_up)
        val llItemDown: View = getView(R.id.ll_item_down)
        val llItemLock: View = getView(R.id.ll_item_lock)
        val tvItemDesc1: TextView = getView(R.id.tv_item_desc1)
        val tvItemDesc2: TextView = getView(R.id.tv_item_desc2)
        val tvItemLock: TextView = getView(R.id.tv_item_lock)
        val llItemAnim: View = getView(R.id.ll_item_anim)
        val llItemFull: View = getView(R.id.ll_item_full)
    }

    /**
     * Lets the background and camera settings dialogs report a new animation index or time back to
     * the row that opened them.
     */
    interface OnLiveLayerAnimListener {
        fun onUpdateAnim(anim: Int)
        fun onUpdateAnimTime(time: Int)
    }
}
