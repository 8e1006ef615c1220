/*
 * Drives a FrameLayout through a chain of keyframe poses, each a SportEntity with position, scale,
 * rotation and a camera-sticker alpha. The companion keeps the selected sport id for every
 * instance and builds the selectable list: a "none" entry, a Z path generated in code, and saved
 * groups whose keyframes are rows carrying the group id as parentId. Playback runs onShowAll,
 * checkStart, start, startSport; each finished set copies its end values into the start fields and
 * calls start again. After the last keyframe endAnim eases back to rest, then loops or finishes.
 */
package com.elbetra.assistants.ui.live.sport

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.graphics.PointF
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.SportEntity
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.live.gj.MyLiveLayerContainer
import com.elbetra.assistants.ui.live.model.LiveBgModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ValueAnimatorUtil
import com.zenbetix.netty.chat.model.RemoteControlBean

/**
 * 运动控制
 */
class SportModel(val view: FrameLayout, val mCallback: ICallBack? = null) {

    /**
     * Companion members are shared, so one instance's selection or reset is seen by every other
     * instance.
     */
    companion object {
        const val DEFAULT_0_ID = "0"
        const val DEFAULT_Z_ID = "default_sportId"
        /**
         * "0" means no sport; end and onPlayEnd write it back, and isClose() tests for it.
         */
        var curSportId = DEFAULT_0_ID

        val mEntityList = ArrayList<SportEntity>()

        fun isClose(): Boolean {
            return curSportId == DEFAULT_0_ID
        }

        fun isClose(id: String): Boolean {
            return id == DEFAULT_0_ID
        }

        /**
         * Rebuilds the list on every call: the two fixed entries first, then every saved group
         * from the database, with isSelect set only where the id equals curSportId.
         */
        fun getAllSportGroup(): List<SportEntity> {
            val list: MutableList<SportEntity> = ArrayList()
            val sportEntity = createSportEntity()
            sportEntity.sportId = DEFAULT_0_ID
            sportEntity.name = "无"
            list.add(sportEntity)
            val sportEntityZ = createSportEntity()
            sportEntityZ.sportId = DEFAULT_Z_ID
            sportEntityZ.name = "Z字运动"
            list.add(sportEntityZ)

            val all = getAllSaved()
            list.addAll(all)

            //选择状态
            for (s in list) {
                s.isSelect = (curSportId == s.sportId)
            }
            return list
        }

        fun getAllSaved(): List<SportEntity> {
            // Returns the rows whose parentId is the fixed id that createSportEntity writes, which
            // are the saved groups.
            return SQLiteModel.getInstance().getSportEntityByParentId("lm_sport_parent_id")
        }

        fun createSportEntity(): SportEntity {
            val s = SportEntity()
            s.parentId = "lm_sport_parent_id"
            s.isDelete = false
            s.name = "自定义"
            s.createTime = System.currentTimeMillis()
            // reset() runs after the defaults above, so whatever it sets wins over them.
            s.reset()
            return s
        }

        /**
         * Builds seven keyframes at grid cells 0,1,2,4,6,7,8, tracing a Z: across the top row,
         * through the centre, then across the bottom. Other values of i, including 9, add nothing.
         */
        fun getZ_Sports(): List<SportEntity> {
            val mList: MutableList<SportEntity> = ArrayList()

            var createTime = System.currentTimeMillis()
            for (i in 0..9) {
                when (i) {
                    0, 1, 2, 4, 6, 7, 8 -> {
                        val sport = createSportEntity()
                        // createTime also grows by 1 on each pass, so ids come out as t+2i: with
                        // t=1000, cells 0,1,2,4 get 1000, 1002, 1004, 1008, all distinct.
                        sport.sportId = (createTime + i).toString()
                        sport.createTime = createTime + i
                        sport.parentId = DEFAULT_Z_ID
                        sport.position = i
                        sport.scale = 1.2f

                        val po = getPoint(i)
                        sport.centerX = po.x
                        sport.centerY = po.y

                        mList.add(sport)
                    }
                }
                createTime += 1
            }
            return mList
        }

        /**
         * 0 1 2
         * 3 4 5
         * 6 7 8
         */
        fun getPoint(pos: Int, scale: Float = 1.2f): PointF {
            // Returns an offset from the rest pose: the middle column and row are 0, and outer
            // cells sit at plus or minus (half the scaled live size minus the centre). With
            // sLiveWidth 1000, centerPoint.x 500 and scale 1.2, w = 600, so cell 0 gets x = -100
            // and cell 2 gets x = 100.
            val pointF = PointF()

            val w = LiveModel.sLiveWidth * scale / 2f
            val h = LiveModel.sLiveHeight * scale / 2f
            val centerX = LiveModel.centerPoint.x
            val centerY = LiveModel.centerPoint.y

            // A pos outside 0..8 matches no branch and returns (0, 0).
            when (pos) {
                0 -> {
                    pointF.x = centerX - w
                    pointF.y = centerY - h
                }
                1 -> {
                    pointF.x = 0f
                    pointF.y = centerY - h
                }
                2 -> {
                    pointF.x = w - centerX
                    pointF.y = centerY - h
                }
                3 -> {
                    pointF.x = centerX - w
                    pointF.y = 0f
                }
                4 -> {
                    pointF.x = 0f
                    pointF.y = 0f
                }
                5 -> {
                    pointF.x = w - centerX
                    pointF.y = 0f
                }
                6 -> {
                    pointF.x = centerX - w
                    pointF.y = h - centerY
                }
                7 -> {
                    pointF.x = 0f
                    pointF.y = h - centerY
                }
                8 -> {
                    pointF.x = w - centerX
                    pointF.y = h - centerY
                }
            }

            return pointF
        }

        /**
         * 获取运动
         */
        @JvmStatic
        fun getSportEntity(sportId: String? = ""): SportEntity? {
            // Null or "" yields null without a database query.
            if (sportId.isNullOrEmpty()) {
                LogUtils.e("getSportEntity sportId is null")
                return null
            }
            // Searches the full group list, so the fixed "none" and Z entries resolve too, and the
            // result carries the current isSelect flag.
            val allSportGroup = getAllSportGroup()
            for (b in allSportGroup) {
                if (b.sportId == sportId) {
                    return b
                }
            }
            return null
        }
    }

    init {
        // Constructing a model clears the shared selection, even if another instance was playing.
        curSportId = DEFAULT_0_ID
    }

    fun onShowCurBgSport() {
        // With no sport from LiveBgModel, the view is reset rather than left at its last pose.
        val curSport = LiveBgModel.getBgSport()
        if (curSport != null) {
            onShowAll(curSport)
        } else {
            end()
        }
    }

    /**
     * Read by endAnim after the return-to-rest step: true restarts the sequence, false finishes
     * it.
     */
    var isLoop = false

    fun onShowAll(entity: SportEntity) {
        // end() stops any running set and sets curSportId to "0", so the id must be assigned after
        // it.
        end()
        isLoop = entity.isLoop
        curSportId = entity.sportId
        LogUtils.i("onShow $entity")
        when {
            // The "none" case syncs and returns early, so each branch syncs exactly once.
            isClose() -> {
                RemoteControlHelper.syncSportData()
                return
            }
            DEFAULT_Z_ID == curSportId -> {
                onShowAll(Companion.getZ_Sports())
            }
            else -> {
                // A custom group's keyframes are the rows whose parentId equals the group's
                // sportId.
                val sportList = SQLiteModel.getInstance().getSportEntityByParentId(curSportId)
                onShowAll(sportList)
            }
        }
        RemoteControlHelper.syncSportData()
    }

    fun onShowAll(list: List<SportEntity>) {
        // A running sequence is cancelled first (isAnim cleared so its end listeners do not chain),
        // or its animator would keep advancing the same index beside the new one.
        isAnim = false
        animatorSet?.cancel()
        mList.clear()
        mList.addAll(list)
        if (mList.isEmpty()) {
            LogUtils.e("onShow mList is empty")
            return
        }
        checkStart()
    }

    /**
     * Each start/end pair spans one segment; after a segment the end values become the start
     * values, so the next keyframe animates from where the last one stopped.
     */
    var startScale = 1.0f
    var endScale = 1.2f

    var startX = 0f
    var startY = 0f
    var endX = 0f
    var endY = 0f

    var startRotation = 0f
    var endRotation = 0f

    var startAlpha = 0f
    var endAlpha = 0f

    /**
     * The rest Y used by end and endAnim; checkStart sets it to 0.
     */
    var tY = 0f

    /**
     * Index of the next keyframe; start reads it and increments it after launching the segment.
     */
    var index = 0
    /**
     * Checked in both end listeners, because cancel() also fires onAnimationEnd; a finished set
     * advances, loops or finishes only while this is true.
     */
    var isAnim = false

    /**
     * Returns to the rest pose and plays from the first keyframe. mList[0] is read, so both
     * callers keep the list non-empty.
     */
    fun checkStart() {
        index = 0
        startScale = 1.0f
        // A start alpha of 0 maps to a sticker alpha of 1 in the update listener.
        startAlpha = 0f
        endScale = mList[0].scale

        startX = 0f
        tY = 0f
        startY = tY

        startRotation = 0f

        isAnim = true
        start()
    }

    private var animatorSet: AnimatorSet? = null
    val mList = ArrayList<SportEntity>()

    private fun start() {
        // Past the last keyframe, the sequence eases back to rest instead of stopping abruptly.
        if (index >= mList.size) {
            endAnim()
            return
        }

        val sport = mList[index]

        endScale = sport.scale
        endX = sport.centerX
        endY = sport.centerY
        endRotation = sport.rotation
        endAlpha = sport.alpha1

        startSport(sport)
        // Incremented after startSport, so the logged index is the keyframe now playing.
        index++
    }

    private fun startSport(entity: SportEntity) {
        animatorSet = AnimatorSet()

        LogUtils.i("startSport $index  startX $startX  endX $endX startY $startY endY $endY  startScale $startScale endScale $endScale startRotation $startRotation endRotation $endRotation startAlpha $startAlpha endAlpha $endAlpha ")
        // Duration is stored in seconds: 1.5 gives 1500 ms for the whole set.
        animatorSet?.duration = (entity.duration * 1000).toLong()

        val mValueAnimator1 = ValueAnimatorUtil.ofFloat(startX, endX)
        mValueAnimator1.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            view.x = value
        }

        val mValueAnimator2 = ValueAnimatorUtil.ofFloat(startY, endY)
        mValueAnimator2.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            view.y = value
        }

        val mValueAnimator3 = ValueAnimatorUtil.ofFloat(startScale, endScale)
        mValueAnimator3.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            view.scaleX = value
            view.scaleY = value
        }

        val mValueAnimator4 = ValueAnimatorUtil.ofFloat(startRotation, endRotation)
        mValueAnimator4.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            view.rotation = value
        }

        val mValueAnimator5 = ValueAnimatorUtil.ofFloat(startAlpha, endAlpha)
        mValueAnimator5.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            // The stored value is inverted before use: alpha1 0.3 leaves the sticker at 0.7.
            val alpha = 1 - value
            MyLiveLayerContainer.cameraSticker?.setAlpha(alpha)
        }

        animatorSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Carries this segment's ends into the start fields, then asks start for the next
                // keyframe.
                if (isAnim) {
                    startScale = endScale
                    startAlpha = endAlpha
                    startRotation = endRotation
                    startX = endX
                    startY = endY
                    start()
                }
            }
        })

        animatorSet?.playTogether(mValueAnimator4, mValueAnimator5, mValueAnimator1, mValueAnimator2, mValueAnimator3)

        // Set on the AnimatorSet, the interpolator applies to all five child animators.
        animatorSet?.interpolator = AccelerateInterpolator()
        animatorSet?.start()
    }

    /**
     * 暂停
     */
    fun pause() {
        // Pauses only the current segment's set; after a resume, its end listener continues the
        // chain.
        animatorSet?.pause()
    }

    /**
     * 远程暂停后点击播放
     */
    private fun continueStart() {
        // Nothing is left to resume once end or onPlayEnd has cleared the list.
        if (mList.isEmpty()) {
            return
        }
        animatorSet?.resume()
    }

    /**
     * 停止动画并复位视图
     */
    fun end() {
        // isAnim is cleared before cancel, so the cancelled set's end listener does nothing.
        isLoop = false
        curSportId = DEFAULT_0_ID
        isAnim = false
        animatorSet?.cancel()

        // Restores the transform only; the sticker alpha stays where it was.
        view.x = 0f
        view.y = tY
        view.scaleX = 1f
        view.scaleY = 1f
        view.rotation = 0f

        mList.clear()
        LogUtils.i("sport end ")
    }

    /**
     * 自然结束
     */
    private fun endAnim() {
        // A fixed one-second step from the last keyframe back to x 0, y tY, scale 1, rotation 0
        // and a sticker alpha of 1.
        animatorSet = AnimatorSet()
        animatorSet?.duration = 1000

        val mValueAnimator1 = ValueAnimatorUtil.ofFloat(startX, 0f)
        mValueAnimator1.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            view.x = value
        }

        val mValueAnimator2 = ValueAnimatorUtil.ofFloat(startY, tY)
        mValueAnimator2.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            view.y = value
        }

        val mValueAnimator3 = ValueAnimatorUtil.ofFloat(startScale, 1f)
        mValueAnimator3.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            view.scaleX = value
            view.scaleY = value
        }

        val mValueAnimator4 = ValueAnimatorUtil.ofFloat(startRotation, 0f)
        mValueAnimator4.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            view.rotation = value
        }

        val mValueAnimator5 = ValueAnimatorUtil.ofFloat(startAlpha, 0f)
        mValueAnimator5.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            val alpha = 1 - value
            MyLiveLayerContainer.cameraSticker?.setAlpha(alpha)
        }
        animatorSet?.playTogether(mValueAnimator1, mValueAnimator2, mValueAnimator3, mValueAnimator4, mValueAnimator5)

        animatorSet?.interpolator = AccelerateInterpolator()

        animatorSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Skipped when end or a new onShowAll cancelled this set.
                if (isAnim) {
                    if (isLoop) {
                        // mList still holds the sequence here, so checkStart can restart it from
                        // index 0.
                        checkStart()
                    } else {
                        onPlayEnd()
                        end()
                    }
                }
            }
        })

        animatorSet?.start()
    }

    private fun onPlayEnd() {
        curSportId = DEFAULT_0_ID
        val cameraSticker = MyLiveLayerContainer.cameraSticker
        if (cameraSticker != null) {
            // cameraAlpha is a percentage: 30 gives a sticker alpha of 0.7.
            val alpha = 1f - LiveModel.getLayerBgConfig().cameraAlpha / 100f
            cameraSticker.setAlpha(alpha)
        }
        mList.clear()
        // Called only from endAnim, on a non-looping finish that was not cancelled.
        mCallback?.onPlayEnd()

        RemoteControlHelper.syncSportData()
    }

    fun onSelect(entity: SportEntity) {
        // While a sequence plays, a selection only stops it; the keyframe is applied on a later
        // call.
        if (isAnim) {
            end() //结束动画
            return
        }

        // Sets the view straight to the keyframe pose with no animation.
        view.x = entity.centerX
        view.y = entity.centerY
        view.scaleX = entity.scale
        view.scaleY = entity.scale

        MyLiveLayerContainer.cameraSticker?.setAlpha(entity.realAlpha)
        view.rotation = entity.rotation
    }

    /**
     * Dispatches on bean.control; codes other than 1, 15, 23, 26, 29 and 30 are ignored.
     */
    fun onRemoteControl(bean: RemoteControlBean) {
        LogUtils.e("sport onRemoteControl " + bean.control)
        when (bean.control) {
            1 -> { //主播选择
                // The id is stored before branching: "0" stops playback, the Z id plays the
                // generated path, and any other id is looked up as a group.
                curSportId = bean.getsId()
                if (isClose()) {
                    end()
                    RemoteControlHelper.syncSportData()
                    return
                }
                if (DEFAULT_Z_ID == curSportId) {
                    end()
                    // end() has just reset curSportId to "0", so the Z id is set again before
                    // playing.
                    curSportId = DEFAULT_Z_ID
                    onShowAll(Companion.getZ_Sports())
                    RemoteControlHelper.syncSportData()
                    return
                }

                val entity = SQLiteModel.getInstance().getSportEntity(curSportId)
                // When no group matches the id, nothing plays.
                if (entity != null) {
                    onShowAll(entity)
                }
            }
            23 -> {
                // Remote stop: reset the view, then report the new state.
                end()
                RemoteControlHelper.syncSportData()
            }

            15 -> {
                // isPlay() true resumes the paused set; false pauses it.
                if (bean.isPlay()) {
                    continueStart()
                } else {
                    pause()
                }
            }
            26 -> { //循环播放
                // The flag applies to the current playback even when no saved group matches; the
                // group is written back through add only when found.
                isLoop = bean.isToggle
                val sportEntity: SportEntity? = SQLiteModel.getInstance().getSportEntity(bean.getsId())
                if (sportEntity != null) {
                    sportEntity.isLoop = bean.isToggle
                    SQLiteModel.getInstance().add(sportEntity)
                    RemoteControlHelper.syncSportData()
                }
            }

            29 -> { //增加项目
                // Adding and removing are handed to LiveBgModel; removal stops playback first.
                LiveBgModel.addSport(bean.getsId())
            }
            30 -> { //移除项目
                end()
                LiveBgModel.removeSport()
            }
        }
    }


    /**
     * Lets the owner react when a non-looping sequence ends on its own.
     */
    interface ICallBack {
        fun onPlayEnd()
    }
}
