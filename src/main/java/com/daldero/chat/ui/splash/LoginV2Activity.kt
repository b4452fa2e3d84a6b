/*
 * Login entry screen offering skip, phone login and WeChat login, with WeChat login gated on a
 * tappable agreement line. The agreed flag is the shared state: the agreement text is rebuilt from
 * it on create and after each toggle, and the WeChat button reads it. A token listener registered
 * in onCreate sends each non-empty token to loginByWxCode and, on success, posts a sticky event,
 * opens the main screen and finishes.
 */
package com.daldero.chat.ui.splash

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.daldero.chat.R
import com.daldero.chat.api.UserApi
import com.daldero.chat.callback.UserCallback
import com.daldero.chat.base.BaseActivity
import com.daldero.chat.databinding.ActivityLoginV2Binding
import com.daldero.chat.entity.UserEntity
import com.daldero.chat.event.EventBusHelper
import com.daldero.chat.event.MessageEvent
import com.daldero.chat.ui.MainActivity
import com.daldero.chat.ui.statement.UserProtocolActivity
import com.daldero.chat.ui.statement.UserStatementActivity
import com.daldero.chat.utils.ext.setNoRepeatClicksDelayed
import com.daldero.chat.utils.bus.EventBusHolder
import com.daldero.chat.utils.bus.TokenListener
import com.daldero.library.login.api.LoginManagerHolder

class LoginV2Activity : BaseActivity<ActivityLoginV2Binding>() {

    companion object {
        fun start(activity: Activity) {
            ActivityUtils.startActivity(activity, LoginV2Activity::class.java)
        }
    }

    /**
     * Starts false, so the WeChat button only shows a toast until the icon or the 登录即同意 text has
     * been tapped an odd number of times.
     */
    var agreed = false

    override fun initView() {
        val b = binding
        // One handler serves all three views; the when picks the branch by comparing the clicked
        // view with each binding view.
        setNoRepeatClicksDelayed(
            *arrayOf(b.ivSkip, b.ivLoginMobile, b.ivLoginWx)
        ) { view ->
            when (view) {
                b.ivSkip -> {
                    ActivityUtils.startActivity(this, MainActivity::class.java)
                    finish()
                }

                b.ivLoginMobile -> {
                    LoginMobileActivity.launch(this)
                }

                b.ivLoginWx -> {
                    if(!agreed) {
                        ToastUtils.showShort("请查看并同意《用户协议》和《隐私政策》")
                        // Leaves only this lambda, so wxLogin is skipped for this click.
                        return@setNoRepeatClicksDelayed
                    }
                    // No result is used here; loginByWxCode is reached only through the
                    // TokenCallback registered in onCreate.
                    LoginManagerHolder.getInstance().wxLogin()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).titleBar(binding.ivSkip).init()
        updateAgreementText()
        EventBusHolder.getInstance().addTokenListener(TokenCallback())
    }

    private fun toggleAgreementFromSpan(view: View) {
        // Both toggles flip the flag and rebuild the whole line, so the icon always matches
        // agreed.
        agreed = !agreed
        updateAgreementText()
    }

    private fun toggleAgreementFromLink(view: View) {
        agreed = !agreed
        updateAgreementText()
    }

    private fun openUserProtocol(view: View) {
        ActivityUtils.startActivity(this, UserProtocolActivity::class.java)
    }

    private fun openPrivacyPolicy(view: View) {
        ActivityUtils.startActivity(this, UserStatementActivity::class.java)
    }

    private fun updateAgreementText() {
        // Each setClickSpan applies to the piece appended just before it: the icon and 登录即同意
        // toggle the flag in grey, the bracketed titles open their pages in pink, and 和 gets no
        // click span. Example: with agreed false the unselected icon is drawn; one tap sets it
        // true and the rebuild swaps in the selected icon.
        val sb = SpanUtils.with(binding.tvAgreement)
        val agreeIconRes = if (agreed) R.mipmap.icon_login_select_agreement else R.mipmap.icon_login_unselect_agreement
        sb.appendImage(agreeIconRes, 2)
            .setClickSpan(Color.parseColor("#999999"), false, View.OnClickListener { toggleAgreementFromSpan(it) })
            .append("  登录即同意")
            .setClickSpan(Color.parseColor("#999999"), false, View.OnClickListener { toggleAgreementFromLink(it) })
            .append("《用户协议》")
            .setClickSpan(Color.parseColor("#FF6281"), false, View.OnClickListener { openUserProtocol(it) })
            .append("和")
            .append("《隐私政策》")
            .setClickSpan(Color.parseColor("#FF6281"), false, View.OnClickListener { openPrivacyPolicy(it) })
            .create()
    }

    inner class TokenCallback : TokenListener {
        override fun onTokenReceived(tokenBean: String) {
            // An empty token sends no request and leaves the screen as it is.
            if (TextUtils.isEmpty(tokenBean)) {
                return
            }
            // 调用服务端接口
            UserApi.getInstance(this@LoginV2Activity).loginByWxCode(tokenBean, object : UserCallback {
                override fun onFailure(message: String?) {
                    ToastUtils.showShort("登录出现错误：$message")
                }

                override fun onUserLoaded(user: UserEntity?) {
                    // The sticky MessageEvent with code 1 is posted before leaving for the main
                    // screen.
                    EventBusHelper.postSticky(MessageEvent<Any?>(1))
                    ActivityUtils.startActivity(this@LoginV2Activity, MainActivity::class.java)
                    finish()
                }
            })
        }
    }
}
