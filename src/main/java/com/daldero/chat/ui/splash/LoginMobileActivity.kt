/*
 * Phone-number login screen: the user ticks an agreement icon, requests an SMS code and then
 * submits the phone number and code. Requesting a code saves the number in phone. On success it
 * starts a 60-second countdown that keeps the code button disabled. Login uses that saved number,
 * not the current text field. A successful login posts a sticky MessageEvent, closes
 * LoginV2Activity, opens MainActivity and finishes this screen. agreementChecked is shared by the
 * span's click handler and by both button checks.
 */
package com.daldero.chat.ui.splash

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.daldero.chat.R
import com.daldero.chat.api.UserApi2
import com.daldero.chat.callback.ErrorOrDoneCallback
import com.daldero.chat.callback.UserEntityFirstCallback
import com.daldero.chat.base.BaseActivity
import com.daldero.chat.databinding.ActivityLoginMobileBinding
import com.daldero.chat.entity.UserEntity
import com.daldero.chat.event.EventBusHelper
import com.daldero.chat.event.MessageEvent
import com.daldero.chat.ui.MainActivity
import com.daldero.chat.ui.statement.UserProtocolActivity
import com.daldero.chat.utils.ext.setNoRepeatClicksDelayed

class LoginMobileActivity : BaseActivity<ActivityLoginMobileBinding>() {

    var codeSent = false
    /**
     * Confirm refuses to log in while this is empty, so a code must have been requested first.
     */
    var phone = ""
    var agreementChecked = false

    companion object Launcher {
        fun launch(activity: Activity) {
            ActivityUtils.startActivity(activity, LoginMobileActivity::class.java)
        }
    }

    private val countdownMillis = 60_000L
    private val tickMillis = 1000L

    /**
     * One timer instance is reused; each start() restarts it from 60 seconds.
     */
    private val countDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(countdownMillis, tickMillis) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                binding.btnSmsCode.run {
                    isEnabled = false
                    // Integer division drops the remainder, e.g. 59,400 ms left shows as "59s".
                    text = "${millisUntilFinished / tickMillis}s"
                }
            }

            override fun onFinish() {
                binding.btnSmsCode.run {
                    isEnabled = true
                    // Once the 60 seconds pass, the button is re-enabled so a new code can be
                    // requested.
                    text = "重新获取"
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from touching this activity's views after it is
        // destroyed.
        countDownTimer.cancel()
    }

    private fun displayToast(s: String) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(s)
    }

    private fun setupAgreementText() {
        // The whole text is rebuilt on each call. The leading icon reflects agreementChecked, and
        // tapping it flips the flag and calls this method again to swap the icon.
        SpanUtils.with(binding.tvAgreement)
            .appendImage(
                if (agreementChecked)
                    R.mipmap.icon_login_select_agreement else
                    R.mipmap.icon_login_unselect_agreement, 2
            )
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    agreementChecked = !agreementChecked
                    setupAgreementText()
                }
            })
            .append("  登陆即同意")
            .append("《用户许可》")
            .setClickSpan(
                Color.parseColor("#FF6281"),
                false,
                View.OnClickListener {
                    // Only the title segment is clickable, and it opens UserProtocolActivity from
                    // this activity.
                    ActivityUtils.startActivity(
                        this@LoginMobileActivity,
                        UserProtocolActivity::class.java
                    )
                }
            )
            .create()
    }

    override fun initView() {
        setNoRepeatClicksDelayed(binding.ivBack, binding.btnSmsCode, binding.btnConfirm) {
            when (it) {
                binding.ivBack -> {
                    finish()
                }

                binding.btnSmsCode -> {
                    // The agreement is checked before the number, so an unticked box is reported
                    // first.
                    if (!agreementChecked) {
                        displayToast("请查看并同意用户许可！")
                        return@setNoRepeatClicksDelayed
                    }
                    val mobile = binding.etLoginPhone.text.toString()
                    // Only the length is checked: any 11-character entry passes, while 10 or 12
                    // characters are rejected.
                    if (TextUtils.isEmpty(mobile) || mobile.length != 11) {
                        displayToast("请输入正确的手机号")
                        return@setNoRepeatClicksDelayed
                    }
                    // Saved before the request is sent, so a failed request still leaves phone set
                    // and confirm will proceed with it.
                    phone = mobile
                    UserApi2.getInstance(this).getVerifyCode(mobile,
                        object : ErrorOrDoneCallback {
                            override fun onFailure(errMsg: String?) {
                                displayToast("验证码获取失败：$errMsg")
                            }

                            override fun onDone() {
                                codeSent = true
                                // The first tick fires right after start, which disables the
                                // button and blocks another request until onFinish.
                                countDownTimer.start()
                                displayToast("验证码获取成功！")
                            }
                        })
                }

                binding.btnConfirm -> {
                    if (!agreementChecked) {
                        displayToast("请查看并同意用户许可！")
                        return@setNoRepeatClicksDelayed
                    }
                    // Uses the saved number, so edits to the phone field after requesting a code
                    // are ignored.
                    if (TextUtils.isEmpty(phone)) {
                        displayToast("请获取验证码后登陆！")
                        return@setNoRepeatClicksDelayed
                    }
                    val code = binding.etLoginCode.text.toString()
                    // The code must be exactly six characters; its content is not checked here.
                    if (TextUtils.isEmpty(code) || code.length != 6) {
                        displayToast("请输入正确的验证码")
                        return@setNoRepeatClicksDelayed
                    }
                    UserApi2.getInstance(this)
                        .loginByMobile(phone, code, object : UserEntityFirstCallback {
                            override fun onUserEntityLoaded(userEntity: UserEntity?) {
                                // Posted as sticky so that a subscriber registering after this
                                // point still receives it.
                                EventBusHelper.postSticky(MessageEvent<Any>(1))
                                // LoginV2Activity is finished before MainActivity starts and this
                                // screen closes.
                                ActivityUtils.finishActivity(LoginV2Activity::class.java)
                                ActivityUtils.startActivity(this@LoginMobileActivity, MainActivity::class.java)
                                finish()
                            }

                            override fun onFailure(errMsg: String?) {
                                displayToast("登录失败 ：$errMsg")
                            }
                        })
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ImmersionBar uses ivBack as the title bar, which offsets it below the status bar.
        ImmersionBar.with(this).titleBar(binding.ivBack).init()
        // agreementChecked starts false, so the text is first drawn with the unticked icon.
        setupAgreementText()
    }

}
