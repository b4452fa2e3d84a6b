/*
 * Full-screen consent popup that fills a styled agreement text, in which two clickable titles open
 * the protocol and statement pages. The cancel and confirm buttons report back through Callback.
 * Confirm first records a flag in ChatPreferences and then calls onConfirm. Either button
 * dismisses the popup after its callback has run.
 */
package com.daldero.chat.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import com.daldero.chat.R
import com.daldero.chat.databinding.DialogPopupUserAgreementBinding
import com.daldero.chat.ui.statement.UserProtocolActivity
import com.daldero.chat.ui.statement.UserStatementActivity
import com.daldero.chat.utils.ChatPreferences
import com.daldero.chat.utils.NavigationHelper
import com.daldero.chat.utils.ext.setNoRepeatClicksDelayed

class PopupUserAgreement(context: Context, val callBack: Callback) : FullScreenPopupView(context) {

    /**
     * Bound on first use, which is in onCreate() after super.onCreate() has run.
     */
    private val viewBinding by lazy {
        DialogPopupUserAgreementBinding.bind(popupImplView)
    }

    interface Callback {
        fun onConfirm()
        fun onCancel()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_user_agreement
    }

    override fun onCreate() {
        super.onCreate()

        // Each setClickSpan colours and makes clickable only the segment appended just before it,
        // so only the two bracketed titles respond to taps.
        SpanUtils.with(viewBinding.tvContent)
            .append("      亲爱的用户，此应用的正常使用需要依法征用您的登陆身份个人信息，本平台承诺将严格保护您个人信息，确保信息安全，具体详见我方依照相关法规要求制定的")
            .append("《用户协议》")
            .setClickSpan(Color.parseColor("#FF2F61"), true, UserProtocolClick())
            .append("《隐私政策》")
            .setClickSpan(Color.parseColor("#FF2F61"), true, UserStatementClick())
            .appendLine("      为了更好的使用产品功能，需征求您的允许，获取以下设备权限：")
            .append("1.读取设备信息，用户获取IP地址，WiFi，Mac地址，国际移动设备识别码（IMEI），设备序列号，以判断用户身份，用于帮助APP统计线上崩溃机型信息，以便当用户使用中发生任何问题时定位问题和针对性完善，优化用户体验。 ps：您可以在使用过程中随时拒绝授权")
            .create()

        // Both buttons share one debounced listener that branches on which view was clicked.
        setNoRepeatClicksDelayed(viewBinding.btnCancel, viewBinding.btnConfirm) {
            when (it) {
                viewBinding.btnCancel -> {
                    callBack.onCancel()
                }

                viewBinding.btnConfirm -> {
                    // The value 1 is stored, with the top activity as context, before onConfirm
                    // runs, so the callback already sees the stored flag.
                    ChatPreferences.getInstance().setIsFirstInstall(ActivityUtils.getTopActivity(), 1)
                    callBack.onConfirm()
                }
            }
            // Runs after either branch, so the popup closes whether the user accepts or declines.
            dismiss()
        }
    }

    /**
     * Opens the page through ActivityUtils.getTopActivity() rather than the popup's own context.
     */
    class UserStatementClick : View.OnClickListener {
        override fun onClick(v: View?) {
            NavigationHelper.getInstance().openActivity(ActivityUtils.getTopActivity(), UserStatementActivity::class.java)
        }
    }

    /**
     * Same pattern as UserStatementClick, but it opens UserProtocolActivity.
     */
    class UserProtocolClick : View.OnClickListener {
        override fun onClick(v: View?) {
            NavigationHelper.getInstance().openActivity(ActivityUtils.getTopActivity(), UserProtocolActivity::class.java)
        }
    }
}
