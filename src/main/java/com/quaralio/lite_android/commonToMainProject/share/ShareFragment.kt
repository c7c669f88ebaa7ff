/*
 * Shows a bottom sheet listing share providers for one shareable model and turns the chosen
 * provider into a share action. The model is read from the fragment arguments and handed to the
 * view model as its definition parameter. When the view is created, the fragment resolves the
 * content type, and the first observer uses it to fill the general and additional provider lists.
 * A tap on a provider goes to the view model, whose result carries a destination and content. The
 * second observer builds the matching intent or SDK dialog and starts it through the provider
 * manager or through launch, which also dismisses the sheet.
 */
package com.quaralio.lite_android.commonToMainProject.share

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.ShareVideo
import com.facebook.share.widget.ShareDialog
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBottomSheet
import app.core.common.toPx as dpToPx
import share.content.ShareContent2
import app.share.ShareFragmentArgs
import com.quaralio.lite_android.commonToMainProject.share.domain.content.ShareableModel
import com.quaralio.lite_android.commonToMainProject.share.domain.content.ShareableType
import app.BindingAdapters.createLazy
import app.core.common.observeLiveData as observe
import app.share.FadeInAnimationListener
import app.share.ShareOption
import kotlinx.android.synthetic.main.lite_fragment_share.*
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

/**
 * Implementing the launcher callback lets launchOrOpenStore receive this fragment, so intents
 * started through it go through launch and dismiss the sheet.
 */
class ShareFragment : BaseBottomSheet<ShareViewModel>(), ShareProviderManager.IntentLauncher {

    /**
     * Both adapters send a tapped option to the same handler, so a choice from either list reaches
     * the view model the same way.
     */
    private val generalAdapter by createLazy {
        ShareProviderAdapter(::handleProvider)
    }
    private val additionalAdapter by createLazy {
        ShareProviderAdapter(::handleProvider)
    }

    /**
     * Prefers a model stored directly under the "sharable_model" key and falls back to the
     * navigation args' params; if both give null, requireNotNull throws with the message. It is
     * lazy, so it must not be read before arguments are attached.
     */
    private val shareableContent: ShareableModel by createLazy {
        val bundle = requireArguments()
        requireNotNull(
            bundle.getParcelable<ShareableModel>("sharable_model")
                ?: ShareFragmentArgs.fromBundle(bundle).params.shareableModel
        ) { "No content to share" }
    }

    /**
     * Built on first use from requireContext, so it is only usable while the fragment is attached.
     */
    private val shareManager by createLazy {
        ShareProviderManager(
            requireContext()
        )
    }


    override fun getLayoutId(): Int = R.layout.lite_fragment_share

    /**
     * Each read returns a new lambda that passes the shareable model as the only definition
     * parameter, so the view model is created for this content; invoking it forces the lazy
     * argument lookup.
     */
    override val parameters: () -> DefinitionParameters
        get() = {
            parametersOf(shareableContent)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The icon gets 24 dp square bounds because setCompoundDrawables draws with the bounds as
        // given; a missing drawable leaves the start slot empty.
        with(titleTv) {
            val shareIcon = ContextCompat.getDrawable(context, R.drawable.lite_ic_share_sms)
            shareIcon?.setBounds(0, 0, dpToPx(24f), dpToPx(24f))
            setCompoundDrawables(shareIcon, null, null, null)
        }

        // The close button and the cancel text both dismiss the sheet the same way.
        closeBtn.setOnClickListener {
            closeSheet()
        }

        cancelBtnTv.setOnClickListener {
            closeSheet()
        }

        // Each emitted content type refills both lists; the named argument picks the provider
        // group, and the trailing positional one is the content type.
        observe(viewModel.contentTypeLiveData) { type ->
            showProviders(generalRecyclerView, dividerTop, generalAdapter, type = ShareProviderManager.ProviderType.GENERAL, type)
            showProviders(additionalRecyclerView, dividerBottom, additionalAdapter, type = ShareProviderManager.ProviderType.ADDITIONAL, type)
        }

        // Runs once per result. The SMS, Instagram and Instagram Story branches do nothing for
        // content kinds they do not handle.
        observe(viewModel.resultLiveData) { shareData ->

            when(shareData.destination) {
                ShareDestination.FACEBOOK -> {
                    val content = shareData.content
                    val target = getShareTarget()

                    // Text becomes a link share with the text as quote and the link only if
                    // present, while an image or video becomes a one-item media share; the builder
                    // is built only when the dialog shows it.
                    val facebookIntent = when (content) {
                        is ShareContent2.TextContent -> {
                            ShareLinkContent.Builder().apply {
                                content.link?.let {
                                    setContentUrl(it)
                                }
                                setQuote(content.text)
                            }
                        }

                        is ShareContent2.ImageContent -> {
                            val photo = SharePhoto.Builder().apply {
                                setImageUrl(content.uri)
                            }.build()
                            ShareMediaContent.Builder().apply {
                                addMedium(photo)
                            }
                        }

                        is ShareContent2.VideoContent -> {
                            val video = ShareVideo.Builder().apply {
                                setLocalUrl(content.uri)
                            }.build()
                            ShareMediaContent.Builder().apply {
                                addMedium(video)
                            }

                        }
                        // ShareContent2 has no other kind; Kotlin asks for a branch all the same.
                        else -> return@observe
                    }

                    val shareDialog = when (target) {
                        is ShareTarget.ActivityTarget -> {
                            ShareDialog(null as Activity?)
                        }

                        is ShareTarget.FragmentTarget -> {
                            // getShareTarget always returns a fragment target, so this is the
                            // branch that builds the dialog from this fragment.
                            ShareDialog(target.fragment)
                        }
                    }

                    // This branch never goes through launch, so it closes the sheet itself after
                    // showing the dialog.
                    shareDialog.show(facebookIntent.build())
                    closeSheet()
                }

                // Each app-specific branch follows the same steps: take the manager's generic
                // share intent, pin it to the app's package with setPackage so only that app can
                // resolve it, then hand it to launchOrOpenStore with this fragment as launcher.
                ShareDestination.MESSENGER -> {
                    val packageName = "com.facebook.orca"
                    shareManager.createShareIntent(shareData.content).apply {
                        setPackage(packageName)
                    }.also {
                        shareManager.launchOrOpenStore(packageName, this, it)
                    }
                }

                ShareDestination.WHATSAPP -> {
                    val packageName = "com.whatsapp"
                    shareManager.createShareIntent(shareData.content).apply {
                        setPackage(packageName)
                    }.also {
                        shareManager.launchOrOpenStore(packageName, this, it)
                    }
                }

                ShareDestination.SNAPCHAT -> {
                    val packageName = "com.snapchat.android"
                    shareManager.createShareIntent(shareData.content).apply {
                        setPackage(packageName)
                    }.also {
                        shareManager.launchOrOpenStore(packageName, this, it)
                    }
                }

                ShareDestination.TWITTER -> {
                    val packageName = "com.twitter.android"
                    shareManager.createShareIntent(shareData.content).apply {
                        setPackage(packageName)
                    }.also {
                        shareManager.launchOrOpenStore(packageName, this, it)
                    }
                }

                ShareDestination.LINKEDIN -> {
                    val packageName = "com.linkedin.android"
                    shareManager.createShareIntent(shareData.content).apply {
                        setPackage(packageName)
                    }.also {
                        shareManager.launchOrOpenStore(packageName, this, it)
                    }
                }

                // A mailto SENDTO intent matches only mail apps; text rides on it as EXTRA_TEXT.
                ShareDestination.EMAIL -> {
                    val content = shareData.content
                    Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:")
                        when (content) {
                            is ShareContent2.TextContent -> {
                                putExtra(Intent.EXTRA_TEXT, content.text)
                            }
                            is ShareContent2.ImageContent -> {
                                // An attachment needs ACTION_SEND with a MIME type, so the action
                                // is switched and a mailto selector keeps matching limited to mail
                                // apps, while the stream URI gets a read grant.
                                action = Intent.ACTION_SEND
                                type = "image/*"
                                selector = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                                putExtra(Intent.EXTRA_STREAM, content.uri)
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                            is ShareContent2.VideoContent -> {
                                action = Intent.ACTION_SEND
                                type = "video/*"
                                selector = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                                putExtra(Intent.EXTRA_STREAM, content.uri)
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                        }
                    }.apply {
                        // Launched only if some activity resolves it; otherwise the tap does
                        // nothing and the sheet stays open.
                        if (resolveActivity(shareManager.context.packageManager) != null) {
                            launch(this)
                        }
                    }
                }

                ShareDestination.SMS -> {
                    val content = shareData.content
                    // Only text goes by SMS, as the sms_body extra on an smsto intent; media
                    // content leaves this branch without effect.
                    if (content is ShareContent2.TextContent) {
                        content.text.let { text ->
                            Intent(Intent.ACTION_SENDTO).apply {
                                data = Uri.parse("smsto:")
                                putExtra("sms_body", text)
                            }.apply {
                                if (resolveActivity(shareManager.context.packageManager) != null) {
                                    launch(this)
                                }
                            }
                        }
                    }
                }

                ShareDestination.INSTAGRAM_STORY -> {
                    val content = shareData.content
                    // Produces a URI and MIME type pair for media; a null result skips the let
                    // block, so nothing is launched.
                    when (content) {
                        is ShareContent2.ImageContent -> {
                            content.uri to "image/*"
                        }
                        is ShareContent2.VideoContent -> {
                            content.uri to "video/mp4"
                        }
                        is ShareContent2.TextContent -> {
                            // Instagram Story requires media, text is skipped
                            null
                        }
                        else -> null
                    }?.let { (uri, mimeType) ->
                        val intent = Intent("com.instagram.share.ADD_TO_STORY").apply {
                            setDataAndType(uri, mimeType)
                            // Assigning flags replaces any earlier ones, so the read grant is the
                            // only flag set.
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        }

                        shareManager.launchOrOpenStore("com.instagram.android", this, intent)
                    }
                }

                ShareDestination.INSTAGRAM -> {
                     val content = shareData.content
                    // Image and video both go to the same package through the generic share
                    // intent; text content does nothing here.
                    when (content) {
                        is ShareContent2.ImageContent -> {
                            shareManager.createShareIntent(content).apply {
                                setPackage("com.instagram.android")
                            }.also { intent ->
                                shareManager.launchOrOpenStore("com.instagram.android", this, intent)
                            }
                        }
                        is ShareContent2.VideoContent -> {
                            shareManager.createShareIntent(content).apply {
                                setPackage("com.instagram.android")
                            }.also { intent ->
                                shareManager.launchOrOpenStore("com.instagram.android", this, intent)
                            }
                        }
                        is ShareContent2.TextContent -> {
                            // Instagram requires media, text is skipped
                        }
                    }
                }

                ShareDestination.OTHER -> {
                    // The generic share intent is wrapped in a system chooser with no title;
                    // launch then dismisses the sheet.
                    val chooser = Intent.createChooser(shareManager.createShareIntent(shareData.content), null)
                    launch(chooser)
                }

                else -> {

                }

            }


        }

        // Resolve the type of the shared content to pick the matching providers
        val model = viewModel
        // Set after both observers are registered, so the type observer receives it and fills the
        // provider lists; the type comes from the processor applied to the view model's model.
        model.contentTypeLiveData.value = model.shareableProcessor.getShareableType(model.shareableModel)
    }

    /**
     * Every launch through this callback dismisses the sheet right after starting the activity.
     */
    override fun launch(intent: Intent) {
        startActivity(intent)
        dismiss()
    }

    fun closeSheet() {
        dismiss()
    }

    fun getShareTarget(): ShareTarget {
        return ShareTarget.FragmentTarget(this)
    }

    /**
     * Forwards a tap from either adapter; what the choice leads to reaches the fragment only
     * through the result observer.
     */
    private fun handleProvider(provider: ShareOption) {
        viewModel.handleProvider(provider)
    }

    private fun showProviders(
        view: RecyclerView,
        dividerView: View,
        adapter: ShareProviderAdapter,
        type: ShareProviderManager.ProviderType,
        contentType: ShareableType
    ) {

        // Replaces the adapter's list with the manager's providers for this group and content
        // type.
        val providers = shareManager.filterContentType(type, contentType)

        adapter.shareProviders = providers

        with(view) {
            setAdapter(adapter)
            // The animation is set up only the first time, because later emissions find it
            // non-null; the divider stays hidden until FadeInAnimationListener runs, and a
            // repeated emission only swaps the data.
            if (layoutAnimation == null) {
                val controller = AnimationUtils.loadLayoutAnimation(
                    requireContext(),
                    R.anim.lite_layout_anim_to_top
                )
                dividerView.visibility = View.INVISIBLE
                controller.animation.setAnimationListener(
                    FadeInAnimationListener(controller.animation, dividerView)
                )
                layoutAnimation = controller
                scheduleLayoutAnimation()
            }
        }
    }

    companion object {
        /**
         * The fallback lookup in shareableContent reads this wrapper back as
         * params.shareableModel.
         */
        fun createParams(shareableModel: ShareableModel): ShareParams {
            return ShareParams(shareableModel)
        }

        /** The name the feed's share action calls it by. */
        fun createShareParams(shareableModel: ShareableModel): ShareParams = createParams(shareableModel)
    }

}
