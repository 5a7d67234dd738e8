/*
 * Base for data-bound activities: onCreate inflates layoutId, then binds the view model, which is
 * created lazily from the activity's second generic type argument. While started, the activity
 * receives haptic events from the default EventBus. The banner and status bar helpers wrap their
 * view work in runOnUiThread so callers on other threads can use them. They act on the
 * bannerContainer and topNavigationBar views that subclasses supply.
 */
package com.jalrezo.masterapp.base.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.jalrezo.masterapp.BR
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.custom_views.custom_banner.CustomBanner
import com.jalrezo.masterapp.events.HapticEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<V : ViewDataBinding, VM : SortingViewModel> : AppCompatActivity() {
    private var _binding: V? = null
    /**
     * Valid only from onCreate on; reading it before setContentView throws.
     */
    protected val binding: V
        get() = _binding!!

    private val viewModelClass: Class<VM>
        get() {
            // Reads VM from the direct superclass's type arguments, so a subclass must extend
            // BaseActivity directly with concrete types; index 1 is VM, after V.
            val type = javaClass.genericSuperclass as ParameterizedType?
            return type!!.actualTypeArguments[1] as Class<VM>
        }

    /**
     * Scoped to this activity through ViewModelProvider, so the same instance survives
     * configuration changes.
     */
    val viewModel: VM by lazy { ViewModelProvider(this).get(viewModelClass) }
    protected abstract val layoutId: Int
    protected abstract val bannerContainer: ViewGroup
    protected abstract val topNavigationBar: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, layoutId)
        onBindViewModel()
    }

    protected fun onBindViewModel() {
        binding.lifecycleOwner = this
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so haptic events are delivered only
        // while the activity is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onHapticEvent(event: HapticEvent) {
        try {
            window.decorView.performHapticFeedback(event.feedbackConstant)
        } catch (ex: Throwable) {
            // haptic feedback failures are ignored
        }
    }

    fun removeButtons() {
        topNavigationBar.removeAllViews()
    }

    /**
     * Replaces any current banner with a new one that fades in. runOnUiThread runs the block at
     * once only when called on the UI thread; called from another thread, the block is posted and
     * this returns null before the banner exists.
     */
    fun showBanner(text: String, buttons: List<Pair<String, () -> Unit>>): CustomBanner? {
        var toastContainerViewContent: CustomBanner? = null
        runOnUiThread {
            toastContainerViewContent = CustomBanner(this, text, buttons)
            val toastContainer = bannerContainer
            toastContainer.removeAllViews()

            val mShortAnimationDuration = resources.getInteger(android.R.integer.config_shortAnimTime)

            toastContainerViewContent?.apply {
                alpha = 0f
                visibility = View.VISIBLE

                animate()
                    .alpha(1f)
                    .setDuration(mShortAnimationDuration.toLong())
                    .setListener(null)
            }

            toastContainer.addView(toastContainerViewContent)
        }
        return toastContainerViewContent
    }

    fun removeBanner(animated: Boolean = true) {
        val mShortAnimationDuration = resources.getInteger(android.R.integer.config_shortAnimTime)

        runOnUiThread {
            val toastContainer = bannerContainer

            if (toastContainer.childCount == 0) {
                return@runOnUiThread
            }

            // Animated removal fades each child to transparent and detaches it in onAnimationEnd,
            // so views stay in the container until their fade finishes; otherwise all are removed
            // at once.
            if (animated) {
                for (i in 0 until toastContainer.childCount) {
                    val toastView = toastContainer.getChildAt(i)

                    toastView.apply {
                        alpha = 1f

                        animate()
                            .alpha(0f)
                            .setDuration(mShortAnimationDuration.toLong())
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    toastContainer.removeView(toastView)
                                }
                            })
                    }
                }
            } else {
                toastContainer.removeAllViews()
            }
        }
    }

    fun setStatusBarColor(@ColorRes color: Int) {
        // set status bar color, but wrapped in ui Thread, so it can be
        // called on different Threads.

        runOnUiThread {
            val window: Window = window
            // Drawing system bar backgrounds must be enabled and translucent status cleared for
            // statusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            window.statusBarColor = ContextCompat.getColor(this, color)
        }
    }

    /**
     * Open google playstore
     */
    fun goToAppStore() {
        val appPackageName = "com.jalrezo.distillerymeister"

        try {
            // The market URI opens the store app; if no activity can take it, startActivity throws
            // and the web address is opened in a browser instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: Exception) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }
}
