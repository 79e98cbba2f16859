/*
 * A generic base fragment that builds its view binding by reflection from its own type argument,
 * then runs subclass hooks in a fixed order once the view exists. onCreateView rescales density
 * and inflates through bindingView. onViewCreated then calls initView, sizes the status-bar
 * spacer, calls initData with the arguments, optionally registers with EventBus, and finally runs
 * lateInit when the main queue goes idle. EventBus messages arrive on the main thread in
 * onGetMessage and are forwarded to onMessage until onDestroy unregisters.
 */
package com.pelvalix.common.base

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.pelvalix.common.R
import com.pelvalix.common.eventbus.CastEventMessage
import com.pelvalix.common.click.ScreenUtils
import com.pelvalix.common.widegt.CastToastUtils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import me.jessyan.autosize.AutoSizeCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class CastBaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Time in milliseconds of the last call accepted by isOverInterval.
     */
    var lastTime = 0L

    /**
     * Minimum gap in milliseconds between accepted isOverInterval calls.
     */
    var intervalTime: Int = 800

    private var simpleName: String? = null

    lateinit var viewBinding: VB

    /**
     * 设置视图绑定
     */
    private fun bindingView(container: ViewGroup?): View? {
        // Only a class that directly extends CastBaseFragment<SomeBinding> yields a
        // ParameterizedType here; a subclass of such a class gets a plain Class and falls through
        // to null.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            try {
                type.actualTypeArguments.map {
                    if (ViewBinding::class.java.isAssignableFrom(it as Class<*>)) {
                        // Calls the binding class's static inflate(LayoutInflater, ViewGroup,
                        // boolean) with attach false, because the fragment manager attaches the
                        // returned root itself.
                        viewBinding = it.getDeclaredMethod(
                            "inflate",
                            LayoutInflater::class.java,
                            ViewGroup::class.java,
                            Boolean::class.java
                        ).invoke(
                            it,
                            layoutInflater,
                            container,
                            false
                        ) as VB
                        // The first type argument that is a ViewBinding wins.
                        return viewBinding.root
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
        // With no binding found the fragment has no view, onViewCreated never runs, and reading
        // viewBinding throws UninitializedPropertyAccessException.
        return null
    }

    /**
     * 延时初始化
     */
    protected open fun lateInit() {
    }

    /**
     * 初始化一些东西写在这里
     */
    protected open fun initView() {
    }

    private fun checkView() {
        // Layouts that include a view with this id get it stretched to the status bar height; this
        // runs after initView.
        view?.findViewById<View>(R.id.status_bar_height_view)?.let {
            it.layoutParams.height = ScreenUtils.getStatusBarHeight()
        }
    }

    /**
     * 处理数据
     */
    protected open fun initData(bundle: Bundle?) {
    }

    open fun isOverInterval(): Boolean {
        // With the default 800, a second call 500 ms after an accepted one returns false, and only
        // accepted calls move lastTime.
        if (System.currentTimeMillis() - lastTime > intervalTime) {
            lastTime = System.currentTimeMillis()
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Rescales the resources' density so a 360-unit design width spans the screen before the
        // layout is inflated.
        AutoSizeCompat.autoConvertDensityBaseOnWidth(resources, 360f)
        return bindingView(container)
    }

    open fun onChangeVisible(visible: Boolean) {
    }

    /**
     * eventbus取消注册
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * eventbus接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onGetMessage(message: CastEventMessage) {
        onMessage(message)
    }

    open fun onMessage(message: CastEventMessage) {}

    /**
     * Subclasses return true to be registered in onViewCreated.
     */
    open fun registerEventBus() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        simpleName = this::class.java.simpleName
        initView()
        checkView()
        initData(arguments)
        // The isRegistered check stops a second registration when the view is recreated without
        // onDestroy, since EventBus rejects duplicate registration.
        if (registerEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Returning false removes the idle handler, so lateInit runs once per view creation, after
        // pending messages drain.
        Looper.myQueue().addIdleHandler {
            lateInit()
            false
        }
    }

    /**
     * resources资源读取
     */
    open fun showToast(msg: Int) {
        CastToastUtils.showToast(resources.getString(msg), Toast.LENGTH_SHORT)
    }

    /**
     * String参数
     */
    open fun showToast(msg: String) {
        CastToastUtils.showToast(msg, Toast.LENGTH_SHORT)
    }

}
