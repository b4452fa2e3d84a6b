/*
 * Two-page guide shown before the main flow: the banner cannot be swiped, so the next button is
 * the only way to advance, and on the last page it hands off to navigateOnStart. That method
 * clears the welcome flag, then reads the VIP preferences to choose between the VIP subscription
 * guide and goToNextScreen, which finishes this screen after starting the next one. Each page
 * shown is reported as Guide01 or Guide02.
 */
package com.daldero.chat.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.daldero.chat.R
import com.daldero.chat.adapter.WelcomeBannerAdapter
import com.daldero.chat.base.BaseActivity
import com.daldero.chat.databinding.ActivityWelcomeBinding
import com.daldero.chat.ui.MainActivity
import com.daldero.chat.utils.ChatPreferences
import com.daldero.chat.utils.ext.EventReporter
import com.daldero.chat.utils.ext.setOnClickNoRepeat

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {

    companion object {
        fun start(activity: Activity) {
            ActivityUtils.startActivity(activity, WelcomeActivity::class.java)
        }
    }

    private val splashDelayMillis = 1300

    private val titles = arrayOf("", "", "")
    private val bannerImages = listOf(
        R.mipmap.splash_banner_1,
        R.mipmap.splash_banner_2
    )

    private val mAdapter by lazy {
        WelcomeBannerAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()
        initBannerView()
        initNextButton()
        trackGuidePage(0)
    }

    private fun initBannerView() {
        binding.bannerView.apply {
            // Setup adapter
            setAdapter(mAdapter)

            // Lifecycle & basic config
            setLifecycleRegistry(this@WelcomeActivity.lifecycle)
            // With swiping off, pages change only through the next button.
            setUserInputEnabled(false)
            setIndicatorVisibility(8)
            // Without looping the last page is a fixed end, which the next button check relies on.
            setCanLoop(false)

            // Page change callback
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    trackGuidePage(position)
                }
            })

            // Set data
            create(bannerImages)
        }
    }

    private fun initNextButton() {
        binding.btnNext.setOnClickNoRepeat {
            // With two images size - 1 is 1: on page 0 the click moves to page 1, on page 1 it
            // calls navigateOnStart.
            if (binding.bannerView.currentItem < binding.bannerView.data.size - 1) {
                binding.bannerView.currentItem += 1
            } else {
                navigateOnStart()
            }
        }
    }

    override fun onBackPressed() {
        // Back navigation is disabled on the guide screen.
    }

    fun onGuideFinished() {
        // no-op
    }

    private fun navigateOnStart() {
        // Cleared before branching, so every path out of the guide leaves the welcome flag false.
        ChatPreferences.getInstance().setWelcomeSplash(this, false)
        val openVip = ChatPreferences.getInstance().getIsShowVip(this)
        // openVip 1 with vipIsValid 1, or any other openVip, goes to goToNextScreen; openVip 1
        // with any other vipIsValid goes straight to SplashVip2Activity.
        if(openVip == 1) {
            // 开启了VIP的情况下，去判断是否VIP有效
            // vipIsValid 为 1 代表 VIP 有效
            val vipIsValid = ChatPreferences.getInstance().getVipIsValid(this)
            if(vipIsValid == 1) {
                ChatPreferences.getInstance().setWelcomeSplash(this, false)
                goToNextScreen()
            } else {
                // 未开通VIP，则进入订阅VIP的引导页面
                ActivityUtils.startActivity(this, SplashVip2Activity::class.java)
                finish()
            }
        } else {
            ChatPreferences.getInstance().setWelcomeSplash(this, false)
            goToNextScreen()
        }
    }

    private fun trackGuidePage(index: Int) {
        // Index 0 reports Guide01 and any other index Guide02.
        if (index == 0) {
            EventReporter.instance.reportEventOnTop("Guide01")
        } else {
            EventReporter.instance.reportEventOnTop("Guide02")
        }
    }

    /**
     * Opens the VIP guide when the pay guide and VIP are enabled and the VIP is not yet valid,
     * otherwise the main screen.
     */
    fun goToNextScreen() {
        val showVip = ChatPreferences.getInstance().getIsShowPayGuide(this)
        // From navigateOnStart this condition is false in both calls, since each happens only when
        // VIP is off or already valid, so those paths reach MainActivity.
        if (showVip && ChatPreferences.getInstance().getIsShowVip(this) == 1 && ChatPreferences.getInstance().getVipIsValid(this) != 1) {
            startActivity(Intent(this, SplashVip2Activity::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_left_out)
        }
        // Runs on both branches so the guide is not left on the back stack.
        finish()
    }

}
