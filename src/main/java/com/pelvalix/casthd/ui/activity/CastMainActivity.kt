/*
 * Hosts the main screen: a drawer layout and a view pager with one home fragment, plus buttons
 * that open the about screen or an exit confirmation. initView calls initData, which builds the
 * pager and then wires the click listeners. toSystemCast looks for a system-owned Wi-Fi display
 * settings screen, then a cast settings screen, and launches the first one it finds or shows a
 * toast. It runs from onActivityResult when request code SYSTEM_CONNECT returns RESULT_OK.
 */
package com.pelvalix.casthd.ui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.Toast
import androidx.core.view.GravityCompat

import com.pelvalix.casthd.adapter.CastTabPagerAdapter
import com.pelvalix.casthd.databinding.ActivityMainBinding
import com.pelvalix.casthd.ui.dialog.ExitDialog
import com.pelvalix.casthd.ui.fragment.CastHomeFragment
import com.pelvalix.casthd.util.IntentUtils
import com.pelvalix.common.base.CastBaseActivity
import com.pelvalix.common.base.CastBaseFragment
import com.pelvalix.common.click.ThrottledClickListener

class CastMainActivity : CastBaseActivity<ActivityMainBinding>() {

    /**
     * Exit dialog for the exit button, created on the first tap and reused after that.
     */
    private var dialog: ExitDialog? = null
    /**
     * Pages handed to the pager adapter. The offscreen limit is set from this list's size.
     */
    private val fragments: MutableList<CastBaseFragment<*>> = ArrayList()

    private val SYSTEM_CONNECT = 10001
    
    /**
     * Returns the first matching activity whose application has FLAG_SYSTEM set, so non-system
     * apps that declare the same action are skipped. Returns null if no system match exists.
     */
    private fun getSystemResolveInfo(intent: Intent): ResolveInfo? {
        val list: MutableList<ResolveInfo> = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in list) {
            try {
                // A package that cannot be looked up here is caught below and skipped, so the loop
                // goes on to the next match.
                val packageInfo = packageManager.getApplicationInfo(resolveInfo.activityInfo.packageName, 0)
                if (packageInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                    return resolveInfo
                }
            } catch (e: PackageManager.NameNotFoundException) {

            }
        }
        return null
    }

    private fun initData() {
        fragments.add(CastHomeFragment.newInstance())
        binding.viewPager.adapter = CastTabPagerAdapter(supportFragmentManager, fragments, null)
        // With the limit equal to the page count, every page stays alive. With the one page added
        // above, the limit is 1.
        binding.viewPager.offscreenPageLimit = fragments.size
        initListener()
    }

    private fun initListener() {
        binding.btnAboutUs.setOnClickListener(object : ThrottledClickListener() {
            override fun onSingleClick(v: View?) {
                IntentUtils.startActivity(this@CastMainActivity, CastAboutActivity::class.java)
            }
        })
        binding.btnExit.setOnClickListener(object : ThrottledClickListener() {
            override fun onSingleClick(v: View?) {
                if (dialog == null) {
                    dialog = ExitDialog(this@CastMainActivity, "确认退出？", "取消", "退出")
                }
                // The isShowing check keeps a repeated tap from calling show on a dialog that is
                // already visible.
                if (dialog != null && !dialog!!.isShowing) {
                    dialog?.show()
                }
            }
        })
    }


    private fun startSettingsActivity(intent: Intent) {
        // Starts the settings screen in a new task and clears any copy of it above in that task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        try {
            startActivity(intent)
        } catch (ex: SecurityException) {
            Toast.makeText(this, "We're sorry, but the standard Miracast settings menu is not supported on this device.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun toSystemCast() {
        val wifiIntent = Intent("android.settings.WIFI_DISPLAY_SETTINGS")
        val castIntent = Intent("android.settings.CAST_SETTINGS")
        var resolveInfo = getSystemResolveInfo(wifiIntent)
        if (resolveInfo != null) {
            try {
                val intent = Intent()
                val activityInfo = resolveInfo.activityInfo
                // Targets the system component found above explicitly, so the launch goes to that
                // package alone.
                intent.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name)
                // startSettingsActivity catches only SecurityException. An
                // ActivityNotFoundException therefore reaches the catch here and falls through to
                // the next lookup.
                startSettingsActivity(intent)
                return
            } catch (e: ActivityNotFoundException) {
                //没有找到该Activity 继续找下一个
            }
        }
        // Fallback to the cast settings action when no system Wi-Fi display screen launched.
        resolveInfo = getSystemResolveInfo(castIntent)
        if (resolveInfo != null) {
            try {
                val intent = Intent()
                val activityInfo = resolveInfo.activityInfo
                intent.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name)
                startSettingsActivity(intent)
                return
            } catch (e: ActivityNotFoundException) {
            }
        }
        //说明都没有
        Toast.makeText(this, "We're sorry, but the standard Miracast settings menu is not supported on this device.", Toast.LENGTH_SHORT).show()
    }

    /**
     * Toggles the start drawer: it closes the drawer if open and opens it otherwise.
     */
    fun closeDrawer() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    override fun initView() {
        initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Opens system cast settings only for this request code with a successful result. Other
        // results are ignored.
        if (requestCode == SYSTEM_CONNECT && resultCode == Activity.RESULT_OK) {
            toSystemCast()
        }
    }

    override fun onBackPressed() {
        // Back builds a new exit dialog on each press instead of reusing the field that the exit
        // button keeps.
        ExitDialog(this, "确认退出？", "取消", "退出").show()
    }
}
