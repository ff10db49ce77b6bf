/*
 * Shows a store's logo, name, domain, social accounts and description as a full-size overlay in a
 * parent, and animates the description between a collapsed and an expanded height. The constructor
 * binds the store and records the collapsed height once the description has been laid out. show()
 * adds the view and either expands it with animation or puts it straight into the expanded state,
 * while close() either collapses it with animation and then removes it, or removes it at once.
 * Each animation direction cancels the other, and detaching cancels both along with the coroutine
 * scope.
 */
package app.home.store

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.image.util.ImageUtils
import app.image.util.ResourceUtils
import app.image.util.ImageViewKt
import app.nav.tabs.mapper.SocialAccountEntity
import app.nav.tabs.mapper.StoreEntity
import app.util.UrlUtil
import app.util.AnimatorUtilsKt
import app.util.getBottomMargin
import app.util.getTopMargin
import app.util.setHeightExt
import app.util.setTopMargin
import com.branebex.shopping.R
import com.branebex.shopping.databinding.LayoutStoreHeaderViewBinding
import com.branebex.shopping.widget.ExpandedTextView
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The constructor takes a StoreEntity instead of the standard (Context, AttributeSet) pair, so
 * this view can only be created in code, not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class StoreHeaderView(context: Context, private val storeEntity: StoreEntity) : FrameLayout(context) {

    private val viewBinding = LayoutStoreHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val detailView = viewBinding.headerDetailTv
    private val expandIcon = viewBinding.headerExpandIv
    /**
     * Main.immediate lets a launch that starts on the main thread run at once up to its first
     * suspension; the scope is cancelled in onDetachedFromWindow.
     */
    private val scope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Main.immediate)

    /**
     * Stays 0 until the description has been measured; close() takes the posted collapse path
     * while it is still 0.
     */
    private var collapsedHeight: Int = 0

    /**
     * Kept so that a repeated call returns early while its animator is started, and so each
     * direction can cancel the other.
     */
    private var expandAnimator: ValueAnimator? = null
    private var collapseAnimator: ValueAnimator? = null

    var onStoreDetailListener: OnStoreDetailListener? = null

    init {
        bindStore()
    }

    private fun cancelExpandAnimation() {
        expandAnimator?.let {
            AnimatorUtilsKt.cancelAndRemoveAllListeners(it)
            expandAnimator = null
        }
    }

    private fun cancelCollapseAnimation() {
        collapseAnimator?.let {
            AnimatorUtilsKt.cancelAndRemoveAllListeners(it)
            collapseAnimator = null
        }
    }

    /**
     * Always starts collapsed, so the height measured at the end of this method is the collapsed
     * one.
     */
    private fun bindStore() {
        setViewState(false)

        val logoUrl = storeEntity.logoUrl
        if (logoUrl.isNullOrEmpty()) {
            viewBinding.headerLogoIv.setImageResource(R.drawable.icon_store_logo_empty)
        } else {
            ImageViewKt.loadImageWithOptions(viewBinding.headerLogoIv, logoUrl, ImageUtils.storeLogoOptions())
        }

        viewBinding.headerNameTv.text = storeEntity.storeName

        // A null domain becomes empty, which hides the domain row; all-in-one stores hide it as
        // well.
        val domain = UrlUtil.getStoreUrlDomain(storeEntity.storeUrl) ?: ""
        viewBinding.headerDomainTv.text = domain
        viewBinding.headerDomainTv.visibility = if (!storeEntity.isAllInOneStore && domain.isNotEmpty()) View.VISIBLE else View.GONE
        viewBinding.headerDetailTv.setText(storeEntity.description ?: "")

        // A clickable view consumes its touches, so only taps outside the content reach the root's
        // listener.
        viewBinding.headerContentView.isClickable = true
        viewBinding.root.setOnClickListener { onStoreDetailListener?.onDetailClick() }
        viewBinding.headerExpandIv.setOnClickListener { onStoreDetailListener?.onDetailClick() }

        setStoreSocialView(storeEntity.socialAccounts)

        // Before a layout pass the height is not final, so a one-shot listener waits for the first
        // layout and removes itself after reading it.
        if (detailView.isLayoutRequested || !ViewCompat.isLaidOut(detailView)) {
            detailView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    collapsedHeight = detailView.layoutHeight + detailView.paddingTop + detailView.paddingBottom
                }
            })
        } else {
            collapsedHeight = detailView.layoutHeight + detailView.paddingTop + detailView.paddingBottom
        }

    }

    /**
     * The description's scroll container sits 8dp below the header without social accounts and
     * 16dp below it with them.
     */
    private fun setStoreSocialView(socialAccounts: List<SocialAccountEntity>?) {
        viewBinding.storeSocialView.storeId = storeEntity.storeId
        if (socialAccounts.isNullOrEmpty()) {
            viewBinding.storeSocialView.visibility = View.GONE
            viewBinding.headerDetailNsv.setTopMargin(ResourceUtils.getDimension2(R.dimen.dp_8).toInt())
        } else {
            viewBinding.storeSocialView.visibility = View.VISIBLE
            viewBinding.headerDetailNsv.setTopMargin(ResourceUtils.getDimension2(R.dimen.dp_16).toInt())
            viewBinding.storeSocialView.setData(socialAccounts)
        }
    }

    /**
     * Resets any fixed height left by an animation back to WRAP_CONTENT; the icon is at 0 degrees
     * when expanded and 180 when collapsed.
     */
    private fun setViewState(isExpand: Boolean) {
        detailView.setHeightExt(ViewGroup.LayoutParams.WRAP_CONTENT)
        detailView.state = if (isExpand) ExpandedTextView.State.EXPANDED else ExpandedTextView.State.COLLAPSED
        expandIcon.rotation = if (isExpand) 0f else 180f
    }

    private fun removeFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * With animation, the view is added collapsed and expand() is posted so that it runs after the
     * view has been attached and laid out.
     */
    fun show(isShowAnim: Boolean = false, parent: ViewGroup) {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (isShowAnim) {
            setViewState(false)
            parent.addView(this)
            post {
                expand()
            }
        } else {
            setViewState(true)
            parent.addView(this)
        }
    }

    /**
     * The start height is capped at getMaxHeight(). Progress runs from 0 to 1 and turns the icon
     * from 0 to 180 degrees; for example, going from 600 to 120, a current height of 360 gives
     * progress 0.5 and 90 degrees. When it ends, the view resets its state and removes itself.
     */
    private fun collapse() {
        if (collapseAnimator?.isStarted == true) return
        cancelExpandAnimation()
        val startHeight = Math.min(detailView.height, getMaxHeight())
        val endHeight = collapsedHeight
        val valueAnimator = ValueAnimator.ofInt(startHeight, endHeight)
        valueAnimator.duration = ANIMATION_DURATION
        valueAnimator.addUpdateListener {
            val curHeight: Int = it.animatedValue as Int
            val curProgress = abs(curHeight - startHeight) * 1f / abs(endHeight - startHeight) * 1f
            detailView.setHeightExt(curHeight)
            expandIcon.rotation = 180 * curProgress
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setViewState(false)
                removeFromParent()
            }
        })
        valueAnimator.start()
        collapseAnimator = valueAnimator
    }

    /**
     * Runs in the scope because it has to wait for a layout before it knows the expanded height.
     */
    private fun expand() {
        if (expandAnimator?.isStarted == true) return
        cancelCollapseAnimation()

        scope.launch {
            val startHeight: Int = detailView.height
            // Pins the current height first, so that switching to EXPANDED does not make the text
            // jump before the animation starts.
            detailView.setHeightExt(startHeight)
            detailView.state = ExpandedTextView.State.EXPANDED

            // 等待 View 变成 Expanded 后的属性
            awaitLayout(detailView)
            // The target is the expanded height plus vertical padding, capped at getMaxHeight().
            val endHeight = Math.min(detailView.layoutHeight + detailView.paddingTop + detailView.paddingBottom, getMaxHeight())
            val valueAnimator = ValueAnimator.ofInt(startHeight, endHeight)
            valueAnimator.duration = ANIMATION_DURATION
            valueAnimator.addUpdateListener {
                val curHeight: Int = it.animatedValue as Int
                // Turns the icon from 180 to 0 degrees; for example, going from 120 to 600, a
                // current height of 360 gives progress 0.5 and 90 degrees.
                val curProgress = (curHeight - startHeight) * 1f / (endHeight - startHeight) * 1f
                detailView.setHeightExt(curHeight)
                expandIcon.rotation = (1 - curProgress) * 180
            }
            valueAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Restores WRAP_CONTENT so the expanded text is no longer held at a fixed
                    // height.
                    setViewState(true)
                }
            })
            valueAnimator.start()
            expandAnimator = valueAnimator
        }
    }

    /**
     * Suspends until the next layout change of the view. It resumes only if a layout pass happens
     * after the listener is registered, and on cancellation the listener is removed so it cannot
     * resume later.
     */
    suspend fun awaitLayout(view: View) =
        suspendCancellableCoroutine<Unit> { cont: CancellableContinuation<Unit> ->
            val listener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    cont.resume(Unit)
                }
            }

            cont.invokeOnCancellation {
                view.removeOnLayoutChangeListener(listener)
            }
            view.addOnLayoutChangeListener(listener)
        }

    /**
     * Space left for the description: the root height minus the description's offset from the top
     * and minus the content's bottom margin. For example, a root of 1000, a container top of 200,
     * padding of 8, a margin of 0 and a bottom margin of 40 give 752.
     */
    private fun getMaxHeight(): Int {
        val bottomMargin = viewBinding.headerContentView.getBottomMargin()
        val detailViewTopMargin = viewBinding.headerDetailNsv.top + viewBinding.headerDetailNsv.paddingTop + viewBinding.headerDetailTv.getTopMargin()

        return viewBinding.root.height - detailViewTopMargin - bottomMargin
    }

    /**
     * Cancelling the scope also cancels an expand that is still waiting in awaitLayout.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelExpandAnimation()
        cancelCollapseAnimation()
        scope.coroutineContext[Job]?.cancel()
    }

    /**
     * Does nothing when the view is not attached to a parent. The animated path removes the view
     * only after collapse() finishes.
     */
    fun close(isAnimation: Boolean = false) {
        if (parent == null) return
        if (isAnimation || collapsedHeight == 0) {
            post {
                collapse()
            }
        } else {
            removeFromParent()
        }
    }

    companion object {
        /**
         * Length of both animations in milliseconds.
         */
        const val ANIMATION_DURATION = 250L
    }

    /**
     * Called for taps on the root outside the content and for taps on the expand icon.
     */
    interface OnStoreDetailListener {
        fun onDetailClick()
    }
}
