/*
 * Hosts the bottom tabs, with one fragment per tab in mFragments: the array index is the tab
 * position and the class name is the fragment tag. Each tab handler clears all tab selections,
 * marks its own tab and calls showFragment, which hides the fragment held in mCurFragment and
 * shows or adds the chosen one. MainModel.sMainTab, set by start, picks the opening tab in initTab
 * on create and on each new intent. Login events, member events and callback results all end in
 * updateFragment.
 */
package com.elbetra.assistants.ui.home

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.landetro.bs_ucrop.BSUCropActivity2
import com.elbetra.assistants.MyApp
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.model.LoginManager
import com.elbetra.assistants.model.MainModel
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.event.LoginEvent
import com.elbetra.assistants.model.event.UpdateMemberEvent
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.third.veltatix.VeltatixConfig
import com.elbetra.assistants.ui.material.scene.TabMaterialFragment
import com.elbetra.assistants.ui.material.upload.fragment.TabMaterialUploadFragment
import com.elbetra.assistants.ui.mine.MeModel
import com.elbetra.assistants.ui.mine.TabMeFragment
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.SingleLoginModel
import com.elbetra.assistants.utils.ToastUtils
import com.faceunity.R
import com.zenbetix.common.manager.ActivityManager
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.dramerix.elbetra.assistant.LaunchModel
import com.dramerix.elbetra.assistant.databinding.ActivityMainBinding
import com.ypx.imageselect.data.PickerActivityCallBack
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity(), ICallBack<Any> {
    private lateinit var bind: ActivityMainBinding
    override fun getStatesBarColor(): Int {
        return R.color.transparent
    }

    /**
     * Order matters: index i must match the positions used by initTab, the tab handlers and
     * isShowKefu, so inserting a class shifts every tab.
     */
    private val mFragments = arrayOf<Class<*>>(
        HomeFragment::class.java,
        TabMaterialFragment::class.java,
        TabMaterialUploadFragment::class.java,
        TabCourseFragment::class.java,
        TabMeFragment::class.java
    )

    /**
     * 上一次fragment实例
     */
    private var mCurFragment: Fragment? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityMainBinding.inflate(layoutInflater)
        setContentView(bind.root)
        initListener()
        // Hides any fragments already present under their tags after super.onCreate, because
        // mCurFragment is still null and showFragment would not hide them.
        checkFragment()
        initData(true)
        checkLaunchData()
    }

    private fun checkLaunchData() {
        LaunchModel.parseLaunchData(mAct)
    }

    private fun checkAct() {
        ActivityManager.finishFilter(MainActivity::class.java)
    }

    private fun checkFragment() {
        // Each hide is committed in its own transaction, and a failure for one class is logged
        // without stopping the loop.
        for (aClass in mFragments) {
            try {
                val fragment = supportFragmentManager.findFragmentByTag(aClass.name)
                if (fragment != null) {
                    supportFragmentManager.beginTransaction().hide(fragment).commit()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // super 不调用，不恢复保存的状态
    }

    private fun initData(isFirst: Boolean) {
        initTab()
        initMeTabNotice()
        MainModel.initModel(isFirst)
        checkAct()
    }

    private fun initMeTabNotice() {
        if (UserInfo.isLogin()) {
            // The same notice result sets both the Me tab badge and the kefuview flag, so the two
            // always agree.
            MeModel.getMeNotice {
                bind.tvMeNotice.visibility =
                    if (it) View.VISIBLE else View.INVISIBLE
                showCustomFlag(it)
            }
        } else {
            bind.tvMeNotice.visibility = View.INVISIBLE
        }
    }

    /**
     * initData reads MainModel.sMainTab again, so a start call that reaches this instance switches
     * to the requested tab.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtils.i("MainActivity onNewIntent : ")
        initData(false)
    }

    override fun onRestart() {
        super.onRestart()
        LogUtils.i("MainActivity onRestart : ")
        if (UserInfo.isLogin()) {
            SingleLoginModel.startLoginOut()
        }
        updateFragment()
        checkLaunchData()
    }

    fun initTab() {
        // Position 3 has no branch of its own: 3 and any unmapped value, for example 7, both open
        // the study tab.
        when (MainModel.sMainTab) {
            0 -> selectedHomeTab()
            1 -> selectedFenLeiTab()
            2 -> selectedMaterialUploadTab()
            4 -> selectedMeTab()
            else -> selectedStudyTab()
        }
    }

    private fun selectedHomeTab() {
        resetTab()
        bind.llTabHome.isSelected = true
        showFragment(0)
    }

    fun selectedFenLeiTab() {
        resetTab()
        bind.llTabFenlei.isSelected = true
        showFragment(1)
    }

    /**
     * 素材库指定分类标签
     */
    fun selectedFenLeiTab(sortTag: String) {
        resetTab()
        bind.llTabFenlei.isSelected = true
        showFragment(1)
        // The tag is applied only when the current fragment after showFragment is a
        // TabMaterialFragment, which is not the case if that fragment could not be created.
        if (mCurFragment is TabMaterialFragment) {
            val frag = mCurFragment as TabMaterialFragment
            frag.sortTag = sortTag
            frag.selectedChildTab()
        }
    }

    private fun selectedMaterialUploadTab() {
        resetTab()
        bind.llTabMaterialUpload.isSelected = true
        showFragment(2)
    }

    private fun selectedMeTab() {
        resetTab()
        bind.llTabMe.isSelected = true
        showFragment(4)
        bind.tvMeNotice.visibility = View.INVISIBLE
    }

    private fun resetTab() {
        bind.llTabHome.isSelected = false
        bind.llTabMe.isSelected = false
        bind.llTabFenlei.isSelected = false
        bind.llTabStuty.isSelected = false
        bind.llTabMaterialUpload.isSelected = false
    }

    private fun initListener() {
        registerEventBus(this)
        bind.llTabMaterialUpload.setOnClickListener { selectedMaterialUploadTab() }
        bind.llTabHome.setOnClickListener { selectedHomeTab() }
        bind.llTabMe.setOnClickListener { selectedMeTab() }
        bind.llTabFenlei.setOnClickListener { selectedFenLeiTab() }
        bind.llTabStuty.setOnClickListener { selectedStudyTab() }
    }

    private fun selectedStudyTab() {
        resetTab()
        bind.llTabStuty.isSelected = true
        showFragment(3)
    }

    /**
     * mExitTime starts at 0, so the first press always shows the toast. After a press at 10000 ms,
     * a press at 11500 ms (gap 1500) exits, and one at 12500 ms (gap 2500) shows the toast again
     * and resets the time.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        //双击退出
        if (System.currentTimeMillis() - mExitTime > 2000) {
            //大于2000ms则认为是误操作，使用Toast进行提示
            ToastUtils.show(this, getString(com.dramerix.elbetra.assistant.R.string.click_exit))
            //并记录下本次点击“返回键”的时刻，以便下次进行判断
            mExitTime = System.currentTimeMillis()
        } else {
            //小于2000ms则认为是用户确实希望退出，关闭当前页面
            super.onBackPressed()
            finish()
        }
    }

    private var mExitTime: Long = 0

    override fun onDestroy() {
        super.onDestroy()
        // Calls the picker callback's onDestroy and nulls the crop screen's static result listener
        // before unregistering from the event bus.
        PickerActivityCallBack.onDestroy()
        BSUCropActivity2.BSUCropResultListener = null
        unRegisterEventBus(this)
        VeltatixConfig.destroy()
    }

    /**
     * 接收更新会员信息的消息
     *
     * @param event 更新消息
     */
    @Subscribe
    fun onUpdateMemberEvent(event: UpdateMemberEvent?) {
        // This activity is passed as the ICallBack, whose onOk refreshes the tab fragments and
        // whose onErr logs and shows a toast. This subscriber sets no thread mode, so EventBus
        // calls it on the posting thread.
        LoginManager.getInstance().loginModel.getUserInfo(this)
    }

    /**
     * 接收登录状态变化后刷新各页面的消息
     *
     * @param event 更新消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent?) {
        // Declared for the main thread because updateFragment calls refresh on the fragments.
        updateFragment()
        SingleLoginModel.startLoginOut()
    }

    private fun updateFragment() {
        // Only fragments already added under their class-name tag are refreshed; a tab that was
        // never opened has no instance and is skipped.
        for (c in mFragments) {
            val fragmentByTag = getSupportFragmentManager().findFragmentByTag(c.name)
            if (fragmentByTag is BaseFragment) {
                fragmentByTag.refresh()
            }
        }
    }

    override fun onErr(code: Int, msg: String) {
        LogUtils.e("onErr : $msg , $code")
        ToastUtils.show(mAct, msg)
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * 显示内容
     *
     * @param i  tab
     */
    private fun showFragment(i: Int) {
        // Visibility is set before the early returns, so it follows the requested tab even when
        // that fragment cannot be shown.
        isShowKefu(i)
        val c: Class<*> = mFragments[i]
        var fragment = getSupportFragmentManager().findFragmentByTag(c.name)
        if (fragment == null) {
            try {
                // Reflection needs a no-argument constructor; if creation throws, the error is
                // logged and fragment stays null.
                fragment = c.newInstance() as Fragment
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // No transaction is made when creation failed or when the tab is already showing.
        if (fragment == null || mCurFragment === fragment) {
            return
        }
        val supportFragmentManager = supportFragmentManager
        val beginTransaction = supportFragmentManager.beginTransaction()
        if (mCurFragment != null) {
            beginTransaction.hide(mCurFragment!!)
        }
        mCurFragment = fragment
        // A fragment found by tag is shown again. A new one is added under its class name, so
        // later lookups and checkFragment find it. commitAllowingStateLoss permits the switch even
        // after the state has been saved.
        if (fragment!!.isAdded) {
            beginTransaction.show(fragment!!).commitAllowingStateLoss()
        } else {
            beginTransaction.add(com.dramerix.elbetra.assistant.R.id.fragment_container, fragment!!, c.name)
                .commitAllowingStateLoss()
        }
    }

    private fun isShowKefu(i: Int) {
        // The floating kefuview appears only on the home (0) and Me (4) tabs.
        bind.kefuview.visibility = when (i) {
            0, 4 -> View.VISIBLE
            else -> View.GONE
        }
    }

    fun showCustomFlag(b: Boolean) {
        bind.kefuview.showFlag(b)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context = MyApp.getContext(), tabPos: Int = 0) {
            // sMainTab must be set before the intent goes out, because initTab reads it in
            // onCreate or onNewIntent.
            MainModel.sMainTab = tabPos
            val starter = Intent(context, MainActivity::class.java)
            // Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK.
            if (context is Application)
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(starter)
            ActivityManager.finishFilter(MainActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onOk(t: Any?) {
        updateFragment()
    }
}
