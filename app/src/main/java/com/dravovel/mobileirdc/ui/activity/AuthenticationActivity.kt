/*
 * Collects a user's name and 18-character ID number, then runs real-name verification either
 * directly through the view model or through an identity check that can lead to face verification.
 * Two text watchers keep the name and ID flags current, and refreshSubmitButton turns them into an
 * enabled or disabled submit button. On each tap, the shared view model's vip status picks the
 * path. Results come back through view-model LiveData and EventBus keys observed in
 * observeViewModel. They drive the loading text, toasts, the face SDK launch and the result popup.
 * The orderNo and userId values set in initView travel with identity checks and face launches.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.utils.authentication.FaceAuthHelper
import com.dravovel.mobileirdc.app.utils.authentication.IdCardValidator
import com.dravovel.mobileirdc.data.videmodel.AuthenticationViewModel
import com.dravovel.mobileirdc.databinding.ActivityAuthenticationBinding
import com.dravovel.mobileirdc.ui.dialog.AuthenticationResultDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import popup.PopupCallback
import com.webank.facelight.api.WbCloudFaceVerifySdk
import com.webank.facelight.process.FaceVerifyStatus
import com.webank.mbank.wehttp2.WeLog
import com.webank.mbank.wehttp2.WeOkHttp

import eventbus.EventBus
import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.webank.facelight.api.result.WbFaceError

import java.util.UUID

class AuthenticationActivity: BaseActivity<AuthenticationViewModel, ActivityAuthenticationBinding>() {
    /**
     * Stays null until initView creates it, so a face_sign event handled before then is dropped by
     * the safe call.
     */
    private var authHelper: FaceAuthHelper? = null
    /**
     * Written only by the name watcher; together with idCardValid it decides whether the submit
     * button is enabled.
     */
    private var nameFilled = false
    private var userName: String? = null
    private var idNumber: String? = null
    /**
     * Set to "idCard" in initView. It selects the validating branch in submitIdentity and is also
     * passed to the face SDK bundle.
     */
    private var compareType: String? = null
    private var extraData = ""
    private var faceAppId = ""
    /**
     * Together with faceRequestId, stored by requestFaceSign and read later when a face_id event
     * launches verification, so requestFaceSign has to run first or both go out empty.
     */
    private var faceSign = ""
    private var faceRequestId = ""
    /**
     * True only when the starting intent carried is_from_setting as true; it picks where a
     * successful result popup leads.
     */
    private var fromSetting = false
    private var idCardValid = false
    /**
     * Read from the stored user in initView and read again after every face SDK result.
     */
    private var userId = ""
    private var orderNo = ""
    private val logTag = "AuthenticationActivity"
    private val httpClient = WeOkHttp()
    override fun getLayoutId(): Int = R.layout.activity_authentication

    /**
     * Runs on every keystroke in either field. The disabled branch removes the click listener, so
     * a tap does nothing until both flags are true again.
     */
    private fun refreshSubmitButton() {
        if (!nameFilled || !idCardValid) {
            binding.authenticationSubmitCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_f3))
            binding.authenticationSubmitTv.setTextColor(ContextCompat.getColor(this, R.color.color_87))
            binding.authenticationSubmitTv.setOnClickListener(null)
            return
        }
        binding.authenticationSubmitCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_f9dd4a))
        binding.authenticationSubmitTv.setTextColor(ContextCompat.getColor(this, R.color.color_0d))
        // Each enabled refresh installs the debounced listener again. Taps less than 1000 ms apart
        // on the button count once.
        ClickUtils.applySingleDebouncing(binding.authenticationSubmitTv, 1000L) {
            val vipStatus: Int? = sharedViewModel().vipStatus().value
            // A status of 2 goes through submitIdentity. Any other non-null status calls
            // verifyIdentity directly. A null status sends no request and shows no loading text.
            if (vipStatus == null || vipStatus != 2) {
                vipStatus?.let {
                    showLoading("实名中...")
                    viewModel.verifyIdentity(
                        sharedViewModel().isVip().value,
                        it, binding.authenticationInputNameEt.text.toString().trim(),
                        binding.authenticationInputCardEt.text.toString().trim()
                    )
                }

            } else {
                submitIdentity()
            }
        }
    }

    private fun submitIdentity() {
        // For idCard, both fields are trimmed and validated before the check. For any other
        // compareType, name and ID are sent as empty strings.
        if (compareType == "idCard") {
            userName = binding.authenticationInputNameEt.text.toString().trim()
            idNumber = binding.authenticationInputCardEt.text.toString().trim()
            if (userName!!.isNotEmpty()) {
                if (idNumber!!.isNotEmpty()) {
                    // A lowercase check letter is upper-cased before validation, so "…123x" is
                    // validated and sent as "…123X".
                    idNumber = if (idNumber!!.contains("x")) idNumber!!.replace('x', 'X') else idNumber
                    val checkResult: String = IdCardValidator.validateEffective(idNumber)
                    // The number counts as valid only when the validator returns exactly the same
                    // string it was given; any other result shows the ID error toast.
                    if (idNumber == checkResult) {
                        showLoading("加载中...")
                        viewModel.checkIdentity(
                            userName as String,
                            idNumber as String, userId, orderNo
                        )
                        return
                    }
                    Toast.makeText(this, "用户证件号错误", Toast.LENGTH_SHORT).show()
                    return
                }
                Toast.makeText(this, "用户证件号不能为空", Toast.LENGTH_SHORT).show()
                return
            }
            Toast.makeText(this, "用户姓名不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        userName = ""
        idNumber = ""
        showLoading("加载中...")
        viewModel.checkIdentity(
            userName.orEmpty(),
            idNumber.orEmpty(), userId, orderNo
        )
    }

    inner class FinishListener {
        fun onBackPressed() {
            finish()
        }
    }

    /**
     * Returns true only when the focused view is one of the two input fields and the touch falls
     * outside its on-screen rectangle.
     */
    private fun isOutsideEditText(v: View?, event: MotionEvent): Boolean {
        if (v == null) {
            return false
        }
        if (v.id != R.id.authentication_input_card_et && v.id != R.id.authentication_input_name_et) {
            return false
        }
        val location = intArrayOf(0, 0)
        v.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val bottom = top + v.height
        val right = left + v.width
        // The bounds are strict. A field at left 40 with width 600 spans 40 to 640, so a touch at
        // x 700, or exactly at x 640, counts as outside.
        return if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
            false
        } else true
    }

    /**
     * The popup can't be dismissed by back or an outside touch. A failure result just closes the
     * popup and leaves the form open for edits.
     */
    private fun showResultPopup(success: Boolean) {
        val builder = XPopup.Builder(this)
        builder.dismissOnBackPressed(false).dismissOnTouchOutside(false).moveUpToKeyboard(true).setPopupCallback(object : PopupCallback() {
            override fun onDismiss(view: BasePopupView?) {
                super.onDismiss(view)
                // On success, user info is refreshed first. Then the flow either opens the info
                // screen (from settings) or posts authenticationSuccess, and in both cases the
                // activity finishes.
                if (success) {
                    sharedViewModel().refreshUserInfo()
                    if (fromSetting) {
                        val intent = Intent(this@AuthenticationActivity, AuthenticationInfoActivity::class.java)
                        val idCard = binding.authenticationInputCardEt.text.toString()
                        val maskedIdCard = StringBuilder()
                        // Keeps the first and the eighteenth character with 16 stars between them,
                        // giving 1+16+1 = 18 characters. It relies on the 18-character length the
                        // card watcher required before submit.
                        maskedIdCard.append(idCard.substring(0, 1))
                        maskedIdCard.append("****************")
                        maskedIdCard.append(idCard.substring(17, 18))
                        intent.putExtra("Name", binding.authenticationInputNameEt.text.toString())
                        intent.putExtra("idCard", maskedIdCard.toString())
                        startActivity(intent)
                    } else {
                        sharedViewModel().authenticationSuccess().postValue(true)
                    }
                    finish()
                }
            }
        }).asCustom(AuthenticationResultDialog(this, success)).show()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Loading is hidden for every code. Code 0 opens the success popup, 999 shows a network
        // toast, and any other code shows nothing further.
        viewModel.authResult().observe(this, Observer { code ->
            hideLoading()
            if (code == 0) {
                showResultPopup(true)
            } else if (code == 999) {
                ToastUtils.showShort("网络出错~")
            }
        })
        viewModel.authError().observe(this, Observer { message ->
            if (StringUtils.isEmpty(message)) {
                ToastUtils.showShort("网络出错~")
            } else if (message == "您的身份信息已绑定其他账号，请修改后再认证") {
                showResultPopup(false)
            } else {
                ToastUtils.showShort(message as CharSequence)
            }
        })
        // A non-null sign is handed to authHelper; a null one ends loading with a data error
        // toast.
        EventBus.observe(
            this,
            "face_sign"
        ) { sign ->
            if (sign != null) {
                authHelper?.process("data_mode_desense", sign)
            } else {
                hideLoading()
                ToastUtils.showShort("数据异常")
            }
        }
        // Uses the app id and the request id and sign stored earlier, always in GRADE mode, with
        // the face id carried by the event.
        EventBus.observe(
            this,
            "face_id"
        ) { faceId -> launchFaceVerify(FaceVerifyStatus.Mode.GRADE, faceAppId, faceRequestId, faceSign, faceId) }
        EventBus.observe(
            this,
            "get_face_id_false"
        ) { message ->
            hideLoading()
            ToastUtils.showShort("" + message)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The keyboard is hidden on ACTION_DOWN, once per gesture, not on every move. The event is
        // always passed on afterwards.
        if (ev!!.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (isOutsideEditText(v, ev)) {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    v!!.windowToken,
                    0
                )
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Stores the sign, makes a fresh request id and asks the view model for a face id using the
     * current trimmed name and ID.
     */
    fun requestFaceSign(sign: String) {
        faceSign = sign
        // The timestamp suffix changes the id on every call made in a different millisecond.
        faceRequestId = "testReflect" + System.currentTimeMillis()
        viewModel.requestFaceId(
            binding.authenticationInputNameEt.text.toString().trim(),
            binding.authenticationInputCardEt.text.toString().trim()
        )
    }

    /**
     * Builds the SDK input bundle, logs in to the face SDK, and on login success starts
     * verification on this activity.
     */
    fun launchFaceVerify(
        mode: FaceVerifyStatus.Mode?,
        appId: String?,
        requestId: String?,
        sign: String?,
        faceId: String?
    ) {
        val bundle = Bundle()
        bundle.putSerializable(
            "inputData",
            WbCloudFaceVerifySdk.InputData(
                faceId, requestId,
                appId, "1.0.0", orderNo, userId, sign, mode, extraData
            )
        )
        // Turns off the SDK's own success and failure pages, video upload, voice prompts and SDK
        // logging, so this activity reports the outcome itself.
        bundle.putBoolean("showSuccessPage", false)
        bundle.putBoolean("showFailPage", false)
        bundle.putBoolean("videoUpload", false)
        bundle.putBoolean("playVoice", false)
        bundle.putString("compareType", compareType)
        bundle.putBoolean("isEnableLog", false)
        WbCloudFaceVerifySdk.getInstance().initSdk(this, bundle, object : WbCloudFaceVerifyLoginListener {
            override fun onLoginSuccess() {
                hideLoading()
                WbCloudFaceVerifySdk.getInstance()
                    .startWbFaceVerifySdk(this@AuthenticationActivity) { faceVerifyResult ->
                        WbCloudFaceVerifySdk.getInstance().release()
                        if (faceVerifyResult != null) {
                            if (faceVerifyResult.isSuccess) {
                                // A passed face check sends the same verifyIdentity request as the
                                // non-2 submit path; with a null vip status nothing is sent.
                                val vipStatus: Int? = sharedViewModel().vipStatus().value
                                vipStatus?.let {
                                    showLoading("请稍后...")
                                    viewModel.verifyIdentity(
                                        sharedViewModel().isVip().value,
                                        it, binding.authenticationInputNameEt.text.toString().trim(),
                                        binding.authenticationInputCardEt.text.toString().trim()
                                    )
                                }

                            } else {
                                val error = faceVerifyResult.error
                                if (error != null) {
                                    Toast.makeText(
                                        this@AuthenticationActivity,
                                        "刷脸失败!" + error.desc,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                        // After every SDK result, success or failure, userId is read again from the
                        // stored user, so later checks and launches carry the signed-in user's id.
                        userId = AppDatabase.getInstance().userInfoDao().getUserInfo().userId
                    }
            }

            override fun onLoginFailed(error: WbFaceError) {
                hideLoading()
                // Errors in the parameter domain get their own message; every other login error
                // shares the generic SDK-login message.
                if (error.domain == "WBFaceErrorDomainParams") {
                    Toast.makeText(
                        this@AuthenticationActivity,
                        "传入参数有误！" + error.desc,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        this@AuthenticationActivity,
                        "登录刷脸sdk失败！" + error.desc,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        })
    }

    override fun initView(bundle: Bundle?) {
        ImmersionBar.with(this).titleBar(findViewById<Toolbar>(R.id.toolbar)).statusBarDarkFont(true, 0.2f)
            .init()
        setTitle("实名认证")
        binding.setClick(FinishListener())
        binding.authenticationInputNameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The name counts as filled with any character, spaces included; trimming happens
                // only on submit.
                nameFilled = s.toString().isNotEmpty()
                refreshSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.authenticationInputCardEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only the length is checked here, exactly 18 characters. Content is validated
                // later in submitIdentity.
                idCardValid = s.toString().length == 18
                refreshSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        authHelper = FaceAuthHelper(this)
        httpClient.config().timeout(20, 20, 20).log(WeLog.Level.BODY)
        // A random UUID without its four hyphens leaves 32 hex characters, used as this screen's
        // order number for the whole session.
        orderNo = UUID.randomUUID().toString().replace("-", "")
        userId = AppDatabase.getInstance().userInfoDao().getUserInfo().userId
        faceAppId = "YOUR_FACE_APP_ID"
        extraData = ""
        compareType = "idCard"
        // Asks for storage read and write with request code 8. The outcome is not checked before
        // submit.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ),
            8
        )
        // Without extras, fromSetting keeps its default false.
        if (intent.extras != null) {
            val intent = intent
            fromSetting = intent.getBooleanExtra("is_from_setting", false)
        }
    }

    companion object {
        /**
         * This key matches the literal used by start and read in initView.
         */
        const val EXTRA_FROM_SETTING = "is_from_setting"

        /**
         * Starts this screen with the is_from_setting flag, which initView reads back into
         * fromSetting.
         */
        fun start(context: Context, fromSetting: Boolean) {
            val intent = Intent(context, AuthenticationActivity::class.java)
            intent.putExtra("is_from_setting", fromSetting)
            context.startActivity(intent)
        }
    }
}
