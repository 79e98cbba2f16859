/*
 * Base activity that inflates a subclass's view binding by reflection, applies portrait
 * orientation, status bar and full-screen settings, and runs subclass hooks in a fixed order.
 * onCreate inflates the binding, then calls initView, checkView and initData(intent), and queues
 * lateInit for the first idle moment of the main looper. EventBus messages of type
 * CastEventMessage arrive on the main thread through onGetMessage and are passed to onMessage for
 * subclasses to handle. A single loading dialog is created lazily and shared by showLoading,
 * setLoadingText and dismissLoading, and onDestroy unregisters from EventBus and dismisses it.
 */
package com.pelvalix.common.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.pelvalix.common.R
import com.pelvalix.common.eventbus.CastEventMessage
import com.pelvalix.common.click.ScreenUtils
import com.pelvalix.common.click.StatusBarUtils
import com.pelvalix.common.widegt.dialog.CastLoadingDialog
import com.pelvalix.common.widegt.CastToastUtils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import me.jessyan.autosize.AutoSizeCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class CastBaseActivity<E : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned only by bindingView; if no ViewBinding type argument is found, reading it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: E

    /**
     * Holds the concrete subclass's simple name, set in onCreate.
     */
    private var TAG: String? = null

    private val fontScale = 1f

    /**
     * Created on the first showLoading call and reused until dismissLoading clears it.
     */
    private var castLoadingDialog: CastLoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the activity starts in portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        super.onCreate(savedInstanceState)

        if (isFullScreen()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lp = window.attributes
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = lp
            }
            StatusBarUtils.setFullScreen(this)
        }
        setStatusBarColor(true, true, Color.parseColor("#ffffff"))
        TAG = this::class.java.simpleName

        // The binding must be inflated and set as content before initView and checkView, since
        // checkView looks views up with findViewById.
        bindingView()
        initView()
        checkView()
        initData(intent)

        // Returning false removes the idle handler after its first run, so lateInit runs once,
        // after the queued startup work is done.
        Looper.myQueue().addIdleHandler {
            lateInit()
            false
        }

        if (registerEventBus()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if (EventBus.getDefault().isRegistered(this)) { // 取消事件订阅者
            EventBus.getDefault().unregister(this)
        }

        dismissLoading()
    }

    private fun bindingView() {
        // Only the direct superclass is inspected, so this works when a subclass extends
        // CastBaseActivity with a concrete binding type, e.g.
        // CastBaseActivity<ActivityMainBinding>.
        val superclass: Type? = javaClass.genericSuperclass
        if (superclass is ParameterizedType) {
            try {
                for (type in superclass.actualTypeArguments) {
                    // 如果是ViewBinding实体类
                    if (ViewBinding::class.java.isAssignableFrom(type as Class<*>)) {
                        // Calls the generated static inflate(LayoutInflater) of the first
                        // ViewBinding type argument and uses its root as the content view.
                        binding = type.getDeclaredMethod("inflate", LayoutInflater::class.java)
                            .invoke(type, layoutInflater) as E
                        setContentView(binding.root)
                        return
                    }
                }
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
    }

    private fun checkView() {
        if (isShowBack()) {
            // Both lookups are null-safe, so layouts without back_iv or status_bar_height_view are
            // left as they are.
            findViewById<View>(R.id.back_iv)?.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    onBackPressed()
                }
            }
        }

        findViewById<View>(R.id.status_bar_height_view)?.apply {
            // Sizes a placeholder view to the status bar height so content below it clears the
            // bar.
            layoutParams.height = ScreenUtils.getStatusBarHeight()
        }
    }

    override fun getResources(): Resources {
        // Every resource lookup also triggers AutoSize's global density conversion, posted to the
        // UI thread.
        runOnUiThread { AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources()) }
        return super.getResources()
    }

    override fun onResume() {
        super.onResume()
        if (isHideNavigation()) {
            hideNavigation()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Full-screen is applied again whenever focus returns.
        if (hasFocus && isFullScreen()) {
            StatusBarUtils.setFullScreen(this)
        }
        if (isHideNavigation()) {
            hideNavigation()
        }
    }

    open fun hideNavigation() {
        // Flags are ORed onto the current visibility, so flags already set stay in place.
        var hideFlags = (window.decorView.systemUiVisibility
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        hideFlags = hideFlags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        window.decorView.systemUiVisibility = hideFlags
    }

    open fun onMessage(message: CastEventMessage) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    open fun onGetMessage(message: CastEventMessage) {
        onMessage(message)
    }

    fun setStatusBarColor(isTranslucent: Boolean, lightMode: Boolean, color: Int) {
        StatusBarUtils.setStatusBarColor(this, isTranslucent, color, lightMode)
        // Navigation hiding is applied again after the status bar is changed.
        if (isHideNavigation()) {
            hideNavigation()
        }
    }

    fun showLoading(msg: String = "加载中...") {
        // When the activity is destroyed, this still proceeds if a dialog already exists but is
        // not showing. Showing itself is further guarded by isFinishing and isDestroyed.
        if (!isDestroyed || (castLoadingDialog?.isShowing == false)) {
            if (castLoadingDialog == null) {
                castLoadingDialog = CastLoadingDialog(this, R.style.DefaultLoadingDialog)
                castLoadingDialog?.setCancelable(false)
                castLoadingDialog?.setCanceledOnTouchOutside(false)
            }
            // The dialog window is centered both ways before it is shown.
            val wl = castLoadingDialog?.window?.attributes
            wl?.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            castLoadingDialog?.window?.attributes = wl
            if (!isFinishing && !isDestroyed) {
                castLoadingDialog?.show()
                castLoadingDialog?.binding?.tvMsg?.text = msg
            }
        }
    }

    fun setLoadingText(msg: String) {
        // Does nothing unless the dialog is currently showing.
        if (castLoadingDialog?.isShowing == true) {
            castLoadingDialog?.binding?.tvMsg?.text = msg
        }
    }

    fun dismissLoading() {
        // The reference is cleared only when the dialog was showing, so a created but hidden
        // dialog is kept for reuse.
        if (castLoadingDialog != null && castLoadingDialog!!.isShowing) {
            castLoadingDialog!!.dismiss()
            castLoadingDialog = null
        }
    }

    protected open fun lateInit() {}

    open fun isShowBack(): Boolean {
        return false
    }

    protected open fun initView() {}

    protected open fun initData(intent: Intent?) {}

    open fun showToast(msg: String) {
        CastToastUtils.showToast(msg, Toast.LENGTH_SHORT)
    }

    open fun showToast(res: Int) {
        CastToastUtils.showToast(resources.getString(res), Toast.LENGTH_SHORT)
    }

    open fun isFullScreen(): Boolean {
        return false
    }

    open fun isHideNavigation(): Boolean {
        return false
    }

    /**
     * Defaults to true, so every subclass registers in onCreate unless it overrides this.
     */
    open fun registerEventBus(): Boolean {
        return true
    }
}
