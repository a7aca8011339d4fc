/*
 * Verifies the user by fingerprint and then sends them on according to flags in the launching
 * intent. From Android P on it shows a system BiometricPrompt, and FingerprintAuthCallback handles
 * the result. Before P it generates a keystore AES key, initialises a cipher with it and hands the
 * resulting CryptoObject to FingerprintCallback together with the view binding and the same flags,
 * so createKey must run before initCipher. When the status check fails, or authentication errors
 * or is cancelled, the status text is shown and the verify-again button appears; that button
 * repeats the same checks.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.verification

import android.annotation.TargetApi
import android.app.KeyguardManager
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.hardware.biometrics.BiometricPrompt
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.billing.BlockerState
import app.billing.FingerprintCallback
import app.binding.FingerprintVerificationBinding
import com.evsatix.appblock.websiteblocker.siteblocker.MainActivity
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.applock.ActivityAppLock_zed
import helpers.BoolPrefs
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

/**
 * The four intent flags are read once in onCreate and decide, in a fixed priority order, where the
 * user goes after a successful verification.
 */
class ActivityFingerprintVerification : AppCompatActivity() {
    private lateinit var binding: FingerprintVerificationBinding
    /**
     * Set to the private "prefBlocker" file in onCreate and dereferenced with !! when routing, so
     * routing must not run before onCreate.
     */
    var prefs: SharedPreferences? = null
    var verificationMode = 0
    /**
     * Only one flag acts after success, checked in this order: fromLogin wins over manageSpace,
     * which wins over accessibilityVerification.
     */
    var fromLogin = false
    var manageSpace = false
    var accessibilityVerification = false
    /**
     * Only consulted inside the accessibilityVerification branch, where it turns on the timed
     * bypass.
     */
    var fromSite = false
    /**
     * Set to true just before another screen of the app is started and reset in onResume.
     */
    var navigatingAway = false
    /**
     * Assigned only in createKey; initCipher reads it, so it stays null until createKey has run.
     */
    private var keyStore: KeyStore? = null
    /**
     * createKey generates and initCipher looks up the key under this alias, so the two must use
     * the same value.
     */
    private val keyAlias = "WeblockerAppZed"
    private var cipher: Cipher? = null
    /**
     * Replaced on every prompt by createCancellationSignal, so it refers only to the latest
     * prompt.
     */
    private var cancellationSignal: CancellationSignal? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A failure to lock the orientation is only printed, so it never stops the screen from
        // opening.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        BlockerState.applyAppLanguage(this)
        binding = FingerprintVerificationBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        prefs = getSharedPreferences("prefBlocker", MODE_PRIVATE)
        fromLogin = getIntent().getBooleanExtra("isLogin", false)
        manageSpace = getIntent().getBooleanExtra("isManageSpace", false)
        accessibilityVerification =
            getIntent().getBooleanExtra("isAccessibilityVerification", false)
        fromSite = getIntent().getBooleanExtra("isFromSite", false)

        // BiometricPrompt from Android P on, FingerprintManager with a keystore-backed cipher before that
        var status = ""
        // Any status string other than txt_verified is treated as a reason not to authenticate and
        // is shown to the user as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            status = BlockerState.getBiometricStatus(this)
            if (status == getString(R.string.txt_verified)) {
                authenticateWithBiometrics()
            } else {
                setStatusText(status)
                binding.btnVerifyAgain.visibility = View.VISIBLE
            }
        } else {
            val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            val fingerprintManager = getSystemService(FINGERPRINT_SERVICE) as FingerprintManager
            status = BlockerState.getFingerprintStatus(this)
            if (status == getString(R.string.txt_verified)) {
                // If no screen lock is set, only the message is written and no authentication is
                // started.
                if (!keyguardManager.isKeyguardSecure) {
                    binding.txtFingerprint.setText(getString(R.string.txt_securitynotenabled))
                } else {
                    // The key is generated anew before each cipher init; if initCipher returns
                    // false (key permanently invalidated), nothing is started and the screen stays
                    // as it is.
                    createKey()
                    if (initCipher()) {
                        val cryptoObject = FingerprintManager.CryptoObject(cipher!!)
                        FingerprintCallback(
                            this, binding, fromLogin, manageSpace,
                            accessibilityVerification, fromSite
                        )
                            .startAuthentication(fingerprintManager, cryptoObject)
                    }
                }
            } else {
                setStatusText(status)
                binding.btnVerifyAgain.visibility = View.VISIBLE
            }
        }

        // Opens question verification with changeQuestion false; this screen is not finished, so
        // it is still there when the user comes back.
        binding.txtForgotPassword.setOnClickListener { view: View? ->
            navigatingAway = true
            startActivity(
                Intent(
                    this@ActivityFingerprintVerification, ActivityQuestionVerification::class.java
                ).putExtra("changeQuestion", false)
            )
        }

        // Repeats the checks from onCreate. It returns early once authentication has started, or
        // when the screen lock is missing, and otherwise falls through to show the status and the
        // retry button.
        binding.btnVerifyAgain.setOnClickListener { view: View? ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                status = BlockerState.getBiometricStatus(this)
                if (status == getString(R.string.txt_verified)) {
                    authenticateWithBiometrics()
                    return@setOnClickListener
                }
            } else {
                val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
                val fingerprintManager = getSystemService(FINGERPRINT_SERVICE) as FingerprintManager
                status = BlockerState.getFingerprintStatus(this)
                if (status == getString(R.string.txt_verified)) {
                    if (!keyguardManager.isKeyguardSecure) {
                        binding.txtFingerprint.setText(getString(R.string.txt_securitynotenabled))
                        return@setOnClickListener
                    } else {
                        createKey()
                        if (initCipher()) {
                            val cryptoObject = FingerprintManager.CryptoObject(cipher!!)
                            FingerprintCallback(
                                this, binding, fromLogin, manageSpace,
                                accessibilityVerification, fromSite
                            )
                                .startAuthentication(fingerprintManager, cryptoObject)
                        }
                        return@setOnClickListener
                    }
                }
            }
            setStatusText(status)
            binding.btnVerifyAgain.visibility = View.VISIBLE
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    fun authenticateWithBiometrics() {
        // Pressing the prompt's negative button shows the cancelled text and the retry button, the
        // same as a cancellation through the signal.
        val biometricPrompt = BiometricPrompt.Builder(this)
            .setTitle(getString(R.string.txt_fingerprint_verification))
            .setSubtitle(getString(R.string.txt_auth_required))
            .setDescription(getString(R.string.txt_finger_auth))
            .setNegativeButton(getString(R.string.txt_cancel), mainExecutor) {
                dialog: DialogInterface?, which: Int ->
                val cancelled = getString(R.string.txt_auth_cancel)
                setStatusText(cancelled)
                binding.btnVerifyAgain.visibility = View.VISIBLE
            }
            .build()

        val callback = FingerprintAuthCallback()
        // Each call builds a fresh cancellation signal whose listener reports the cancellation in
        // the status text.
        biometricPrompt.authenticate(createCancellationSignal(), mainExecutor, callback)
    }

    /**
     * Text is green only when it equals txt_auth_sucess exactly; verification statuses, errors and
     * cancellations all use primaryColorDark.
     */
    private fun setStatusText(status: String) {
        val verified = status == getString(R.string.txt_auth_sucess)
        val color = if (verified) R.color.green else R.color.primaryColorDark
        binding.txtFingerprint.setTextColor(resources.getColor(color))
        binding.txtFingerprint.setText(status)
    }

    /**
     * The branches exclude each other in priority order. For example, if fromLogin and manageSpace
     * are both true, only MainActivity is started and the clearing flag is not written. The
     * activity finishes on every branch.
     */
    fun routeAfterVerification() {
        if (fromLogin) {
            startActivity(Intent(this, MainActivity::class.java))
        } else if (manageSpace) {
            BoolPrefs.putBoolean(prefs, "isVerifiedforClearing", true)
        } else if (accessibilityVerification) {
            if (fromSite) {
                // The bypass flag and its expiry time are written together, so any reader sees
                // both.
                BoolPrefs.putBoolean(prefs, "isByPassEnabled", true)
                prefs!!.edit().putString("expireBypassTime", computeBypassExpiry()).apply()
            }
            // Sent through LocalBroadcastManager, so only receivers registered in this process for
            // "verificationEvents" get it.
            val intent = Intent("verificationEvents")
            intent.putExtra("verificationType", VERIFY_FINGERPRINT)
            intent.putExtra("status", "verified")
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        } else {
            navigatingAway = true
            startActivity(Intent(this, ActivityAppLock_zed::class.java))
        }
        finish()
    }

    // Time of day, five minutes from now, at which the bypass ends
    private fun computeBypassExpiry(): String {
        // Example: at 14:58 this yields "15:03". At 23:58 it yields "00:03", because only hour and
        // minute are kept and the date is dropped.
        val calendar = Calendar.getInstance()
        calendar.setTime(Date())
        calendar.add(Calendar.MINUTE, BYPASS_DURATION_MINUTES)
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.getTime())
    }

    @RequiresApi(Build.VERSION_CODES.P)
    inner class FingerprintAuthCallback :
        BiometricPrompt.AuthenticationCallback() {
        /**
         * The system's error text is shown after a fixed prefix, and the retry button lets the
         * user start the prompt again.
         */
        public override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
            super.onAuthenticationError(errorCode, errString)
            setStatusText("Authentication error: $errString")
            binding.btnVerifyAgain.visibility = View.VISIBLE
        }

        /**
         * Shows the success text in green and then routes exactly as routeAfterVerification does,
         * finishing in every case.
         */
        public override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
            super.onAuthenticationSucceeded(result)
            val sucess = getString(R.string.txt_auth_sucess)
            setStatusText(sucess)
            if (fromLogin) {
                startActivity(Intent(this@ActivityFingerprintVerification, MainActivity::class.java))
            } else if (manageSpace) {
                BoolPrefs.putBoolean(prefs, "isVerifiedforClearing", true)
            } else if (accessibilityVerification) {
                if (fromSite) {
                    BoolPrefs.putBoolean(prefs, "isByPassEnabled", true)
                    prefs!!.edit().putString("expireBypassTime", computeBypassExpiry()).apply()
                }
                val intent = Intent("verificationEvents")
                intent.putExtra("verificationType", VERIFY_FINGERPRINT)
                intent.putExtra("status", "verified")
                LocalBroadcastManager.getInstance(this@ActivityFingerprintVerification).sendBroadcast(intent)
            } else {
                navigatingAway = true
                startActivity(
                    Intent(
                        this@ActivityFingerprintVerification, ActivityAppLock_zed::class.java
                    )
                )
            }
            finish()
        }
    }

    /**
     * Only the accessibility flow reports "cancelled" to its listeners; every flow finishes this
     * screen.
     */
    override fun onBackPressed() {
        if (accessibilityVerification) {
            val intent = Intent("verificationEvents")
            intent.putExtra("verificationType", VERIFY_FINGERPRINT)
            intent.putExtra("status", "cancelled")
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
        finish()
    }

    /**
     * Clears the flag each time the screen comes back to the foreground, so a value set before
     * leaving does not persist.
     */
    public override fun onResume() {
        super.onResume()
        navigatingAway = false
    }

    @TargetApi(23)
    fun initCipher(): Boolean {
        try {
            cipher = Cipher.getInstance(
                KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7
            )
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to get Cipher", e)
        } catch (e: NoSuchPaddingException) {
            throw RuntimeException("Failed to get Cipher", e)
        }

        try {
            // The Android keystore has to be loaded with a null parameter before getKey can read
            // entries.
            keyStore?.load(null)
            val key = keyStore?.getKey(keyAlias, null) as SecretKey
            // Initialised for encryption with a key that requires user authentication, so the
            // cipher is only usable through the CryptoObject passed to the fingerprint flow.
            cipher!!.init(Cipher.ENCRYPT_MODE, key)
            return true
        } catch (e: KeyPermanentlyInvalidatedException) {
            return false
        } catch (e: KeyStoreException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: CertificateException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: UnrecoverableKeyException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: IOException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: InvalidKeyException) {
            throw RuntimeException("Failed to init Cipher", e)
        }
    }

    // Generates an AES key in the Android keystore that can only be used after user authentication
    @TargetApi(23)
    fun createKey() {
        // A failure here is only printed and leaves keyStore null, while the key generation below
        // still runs.
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var keyGenerator: KeyGenerator? = null
        try {
            keyGenerator =
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to get KeyGenerator instance", e)
        } catch (e: NoSuchProviderException) {
            throw RuntimeException("Failed to get KeyGenerator instance", e)
        }
        try {
            keyStore?.load(null)
            // The spec allows encryption and decryption with CBC and PKCS7 and requires the user
            // to authenticate before the key can be used.
            keyGenerator!!.init(
                KeyGenParameterSpec.Builder(
                    keyAlias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build()
            )
            keyGenerator.generateKey()
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw RuntimeException(e)
        } catch (e: CertificateException) {
            throw RuntimeException(e)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Returns a new callback bound to this activity, so its results update this screen and route
     * from it.
     */
    fun createAuthCallback(): BiometricPrompt.AuthenticationCallback {
        return FingerprintAuthCallback()
    }

    /**
     * The signal is kept in the field and its cancel listener calls onAuthCancelled, so cancelling
     * the prompt updates the status text.
     */
    fun createCancellationSignal(): CancellationSignal {
        cancellationSignal = CancellationSignal()
        cancellationSignal!!.setOnCancelListener { onAuthCancelled() }
        return cancellationSignal!!
    }

    /**
     * Shows the cancelled text and makes the retry button visible again.
     */
    private fun onAuthCancelled() {
        val canceled = getString(R.string.txt_auth_cancel)
        setStatusText(canceled)
        binding.btnVerifyAgain.visibility = View.VISIBLE
    }

    companion object {
        /**
         * BYPASS_DURATION_MINUTES sets how far ahead computeBypassExpiry puts the bypass end.
         * VERIFY_FINGERPRINT is the value sent under "verificationType" in every broadcast from
         * this screen.
         */
        private const val BYPASS_DURATION_MINUTES = 5
        private val VERIFY_FINGERPRINT: Int = 3
    }
}
