/*
 * Shows the account screen as a list of grouped options and routes each tapped option to
 * navigation, a dialog, logout or the live chat. The fragment owns three fixed item lists, for
 * signed-in users, super admins and guests, and picks one each time the user or login state
 * arrives from the view model. The items in these lists are changed in place, for the profile
 * title and the unread chat badge, and the same list is then handed back to the adapter. Clicks
 * and view model events flow through the event stream into handleEvent. State flows into
 * handleViewState, which drives the loading overlay.
 */
package ae.mitevel.dari.features.myprofile

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setItemDecorationSpacing
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.addOnOffsetChangedListener
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.init
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.restart
import ae.mitevel.dari.commons.ui.extensions.showSafely
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.switchlangdialig.SwitchLangDialog
import ae.mitevel.dari.commons.views.webpage.WebPageFragmentDirections
import ae.mitevel.dari.features.myprofile.databinding.FragmentMyProfileBinding
import ae.mitevel.dari.features.myprofile.di.DaggerMyProfileComponent
import ae.mitevel.dari.features.myprofile.di.MyProfileModule
import ae.mitevel.dari.features.myprofile.switchuserdialog.SwitchUserDialog
import ae.mitevel.dari.livechat.di.LiveChatComponentProvider

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.recyclerview.widget.LinearLayoutManager

import com.freshchat.consumer.sdk.Freshchat

class MyProfileFragment : BaseFragment<FragmentMyProfileBinding, MyProfileViewModel>(R.layout.fragment_my_profile) {

    /**
     * Items for a signed-in user who is not a super admin. The list is a field, so it and its
     * items persist for the life of this fragment instance, along with any title or badge count
     * written into them.
     */
    private val profileItems = mutableListOf<MyProfileItem>(
        MyProfileItem.OptionsGroup(
            items = listOf(
                MyProfileItem.OptionItem(
                    option = Option.MY_PROFILE,
                    title = R.string.my_profile,
                    icon = R.drawable.ic_user_outline
                ),
                MyProfileItem.OptionItem(
                    option = Option.PRIMARY_CONTACT,
                    title = R.string.primary_contact,
                    icon = R.drawable.ic_phone
                ),
                MyProfileItem.OptionItem(
                    option = Option.MY_WALLET,
                    title = R.string.my_wallet,
                    icon = R.drawable.ic_my_wallet
                ),
            ),
        ),
        MyProfileItem.OptionsGroup(
            items = listOf(
                MyProfileItem.OptionItem(
                    option = Option.LANGUAGE,
                    title = R.string.language,
                    icon = R.drawable.ic_world
                ),
                MyProfileItem.OptionItem(
                    option = Option.PRIVACY_POLICY,
                    title = R.string.privacy_policy,
                    icon = R.drawable.ic_policy
                ),
                MyProfileItem.OptionItem(Option.LIVE_CHAT, R.string.live_chat, R.drawable.ic_live_chat),
                MyProfileItem.OptionItem(Option.TERM_CONDITION, R.string.term_and_condition, R.drawable.ic_terms),
                MyProfileItem.OptionItem(
                    option = Option.SUPPORT,
                    title = R.string.support,
                    icon = R.drawable.ic_support
                ),
            ),
        ),
        MyProfileItem.OptionsGroup(
            items = listOf(
                MyProfileItem.OptionItem(
                    option = Option.LOGOUT,
                    title = R.string.logout,
                    icon = R.drawable.ic_logout,
                    isDanger = true
                ),
            )
        ),

        MyProfileItem.AppVersion
    )


    /**
     * Same groups as profileItems, plus a company management entry at the end of the first group.
     * handleUser renames its first entry for super admins.
     */
    private val superAdminProfileItems = mutableListOf<MyProfileItem>(
        MyProfileItem.OptionsGroup(
            items = listOf(
                MyProfileItem.OptionItem(
                    option = Option.MY_PROFILE,
                    title = R.string.my_profile,
                    icon = R.drawable.ic_user_outline
                ),
                MyProfileItem.OptionItem(
                    option = Option.PRIMARY_CONTACT,
                    title = R.string.primary_contact,
                    icon = R.drawable.ic_phone
                ),
                MyProfileItem.OptionItem(
                    option = Option.MY_WALLET,
                    title = R.string.my_wallet,
                    icon = R.drawable.ic_my_wallet
                ),
                MyProfileItem.OptionItem(
                    option = Option.COMPANY_MANAGEMENT,
                    title = R.string.company_management,
                    icon = R.drawable.ic_company_management
                ),
            ),
        ),
        MyProfileItem.OptionsGroup(
            items = listOf(
                MyProfileItem.OptionItem(
                    option = Option.LANGUAGE,
                    title = R.string.language,
                    icon = R.drawable.ic_world
                ),
                MyProfileItem.OptionItem(
                    option = Option.PRIVACY_POLICY,
                    title = R.string.privacy_policy,
                    icon = R.drawable.ic_policy
                ),
                MyProfileItem.OptionItem(Option.LIVE_CHAT, R.string.live_chat, R.drawable.ic_live_chat),
                MyProfileItem.OptionItem(Option.TERM_CONDITION, R.string.term_and_condition, R.drawable.ic_terms),
                MyProfileItem.OptionItem(
                    option = Option.SUPPORT,
                    title = R.string.support,
                    icon = R.drawable.ic_support
                ),
            ),
        ),
        MyProfileItem.OptionsGroup(
            items = listOf(
                MyProfileItem.OptionItem(
                    option = Option.LOGOUT,
                    title = R.string.logout,
                    icon = R.drawable.ic_logout,
                    isDanger = true
                ),
            )
        ),
        MyProfileItem.AppVersion
    )

    /**
     * Guests get only the general options group and the version row. There is no profile, wallet
     * or logout entry.
     */
    private val guestProfileItems = mutableListOf<MyProfileItem>(

        MyProfileItem.OptionsGroup(
            items = listOf(
                MyProfileItem.OptionItem(
                    option = Option.LANGUAGE,
                    title = R.string.language,
                    icon = R.drawable.ic_world
                ),
                MyProfileItem.OptionItem(
                    option = Option.PRIVACY_POLICY,
                    title = R.string.privacy_policy,
                    icon = R.drawable.ic_policy
                ),
                MyProfileItem.OptionItem(Option.LIVE_CHAT, R.string.live_chat, R.drawable.ic_live_chat),
                MyProfileItem.OptionItem(Option.TERM_CONDITION, R.string.term_and_condition, R.drawable.ic_terms),
                MyProfileItem.OptionItem(
                    option = Option.SUPPORT,
                    title = R.string.support,
                    icon = R.drawable.ic_support
                ),
            ),
        ),
        MyProfileItem.AppVersion
    )

    /**
     * Each tapped option row is passed back to onOptionSelected.
     */
    private val profileAdapter = MyProfileAdapter(::onOptionSelected)

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // The cast requires the application class to implement LiveChatComponentProvider;
        // otherwise injection fails with a ClassCastException.
        DaggerMyProfileComponent.builder()
            .myProfileModule(MyProfileModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .liveChatComponent((requireActivity().application as LiveChatComponentProvider).provideLiveChatComponent())
            .build()
            .inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            profileItemsRV.apply {
                adapter = profileAdapter
                layoutManager = LinearLayoutManager(requireContext())
                // Disabling the item animator lets in-place updates, such as the unread count,
                // redraw without the default change animation.
                setHasFixedSize(true)
                setItemDecorationSpacing(0, resources.getDimensionPixelSize(R.dimen.spacing_sm))
                itemAnimator = null
            }
            // The header fades as the app bar collapses. At a percentage of 0.25 it is drawn at
            // alpha 0.75, and at 1 it is fully transparent.
            appBar.addOnOffsetChangedListener { percentage ->
                profileHeader.root.alpha = (1 - percentage)
            }
            profileHeader.switchUserAccount.setOnClickListener {
                // The tap does nothing until a user has been loaded. The tasks count may still be
                // null and is passed as is.
                viewModel.user.value?.let { user ->
                    viewModel.setEvent(
                        MyProfileEvent.SwitchUser(
                            currentUserEntity = user,
                            tasksCountResponse = viewModel.tasksCountResponse.value
                        )
                    )

                }

            }
        }
        // Once these observers are registered, the LoadUserProfile event asks the view model for
        // the profile, and the result reaches handleUser.
        observe(this, viewModel.event, ::handleEvent)
        observe(this, viewModel.state, ::handleViewState)
        observe(this, viewModel.userEntity, ::handleUser)
        observe(this, viewModel.isLogin, ::handleSwitchProfileVisibility)
        // A guest has no profile to load: the guest's items are listed at once.
        observe(this, viewModel.isLogin) { if (!it) profileAdapter.submitList(guestProfileItems) }
        observe(this, viewModel.unReadChatCount, ::updateLiveChatUnReadMessageCount)
        viewModel.setEvent(MyProfileEvent.LoadUserProfile())
    }


    /**
     * Events not listed here, such as LoadUserProfile, are meant for the view model and are
     * ignored by the fragment.
     */
    private fun handleEvent(event: MyProfileEvent) {
        when (event) {
            MyProfileEvent.Dismiss -> popBackStack()
            MyProfileEvent.ToHomeClearTask -> navigate(MyProfileFragmentDirections.goHome())
            MyProfileEvent.UserLoggedOut -> {
                navigate(MyProfileFragmentDirections.toLogin())
            }

            is MyProfileEvent.SwitchUser -> {
                val switchUserDialog = SwitchUserDialog()
                val bundle = Bundle().apply {
                    // The dialog reads the current user and the task counts back from these two
                    // argument keys.
                    putParcelable("_user", event.currentUserEntity)
                    putParcelable("_tasks", event.tasksCountResponse)
                }
                switchUserDialog.arguments = bundle

                // After another account is chosen, the profile is reloaded with the switch flag
                // set, so the view model can tell this load apart from the first one.
                switchUserDialog.onUserSelected = {
                    viewModel.setEvent(MyProfileEvent.LoadUserProfile(isAfterAccountSwitch = true))
                }
                switchUserDialog.show(childFragmentManager)
            }

            is MyProfileEvent.LogoutUAEPass -> {
                // Logout for this sign-in method runs through a WebView in the layout. The page's
                // redirects are watched for the callback address.
                viewBinding.logoutWebView.init()
                viewBinding.logoutWebView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(
                        view: WebView?,
                        url: String?
                    ) {
                        super.onPageFinished(view, url)
                    }

                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        icon: Bitmap?
                    ) {
                        super.onPageStarted(view, url, icon)
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        url: String
                    ): Boolean {

                        // When the redirect reaches the callback address, the logout has completed
                        // on the web side. Local data is then cleared, and the WebView is stopped
                        // from loading that address. Any other address loads normally.
                        if (url.contains("https://www.app.example/mobile/UAEPassCallBack")) {
                            viewModel.removeLocalStorage()
                            return true // Return true means you are handling the URL
                        } else {
                            return false // Return false means the WebView handles the URL
                        }
                    }


                }
                // The client must be set before loading; otherwise the first redirects would not
                // pass through shouldOverrideUrlLoading.
                viewBinding.logoutWebView.loadUrl(event.url)
            }

            else -> Unit
        }
    }

    private fun handleViewState(state: MyProfileViewState) {
        with(viewBinding) {
            when (state) {
                is MyProfileViewState.Error -> {
                    // An error ends any loading, so the overlay is hidden after the error popup
                    // appears.
                    showError(error = state.error)
                    fullScreenLoadingView.setVisible(false)
                }

                is MyProfileViewState.Loading -> {
                    // Loading carries its own flag, so this one branch both shows and hides the
                    // overlay.
                    fullScreenLoadingView.setVisible(state.state)
                }
                // During an account switch, the list and app bar are hidden behind the full-screen
                // loader. No branch in handleViewState makes them visible again.
                MyProfileViewState.SwitchingProfile -> {
                    profileItemsRV.setVisible(false)
                    appBar.setVisible(false)
                    fullScreenLoadingView.setVisible(true)

                }
            }
        }
    }

    private fun handleUser(user: User) {
        viewBinding.user = user
        // The list is chosen from the login flag at the moment the user arrives. A signed-out
        // state always gets the guest list, even if a user object is present.
        val items = if (viewModel.isLogin.value == true) {
            if (user.isSuperAdmin)
                superAdminProfileItems
            else
                profileItems
        } else
            guestProfileItems

        // Only the signed-in lists start with the profile group. The guest list's first entry is
        // the language option, and it must not be renamed.
        if (viewModel.isLogin.value == true) {
            // The first option of the first group is the profile entry
            (items[0] as? MyProfileItem.OptionsGroup)?.items?.firstOrNull()?.apply {
                // The title is set on every call, not just for admins, so switching from a super
                // admin to a regular account restores the my_profile title.
                title =
                    if (user.isSuperAdmin) ae.mitevel.dari.commons.resources.R.string.manage_profiles
                    else ae.mitevel.dari.commons.resources.R.string.my_profile
            }
        }
        profileAdapter.submitList(items)
    }

    private fun handleSwitchProfileVisibility(visible: Boolean) {
        viewBinding.profileHeader.switchUserAccount.setVisible(visible)
    }

    private fun updateLiveChatUnReadMessageCount(count: Int) {
        with(viewBinding.profileItemsRV.adapter as MyProfileAdapter) {
            // The list is picked by the same rule as in handleUser, so the badge is written into
            // the list the adapter is showing.
            val items = if (viewModel.isLogin.value == true) {
                if (viewBinding.user?.isSuperAdmin == true) superAdminProfileItems else profileItems
            } else guestProfileItems
            // Rows in the adapter are whole groups, so the index is the group's row. With
            // profileItems this is 1, the second group; with guestProfileItems it is 0.
            val index = items.indexOfFirst { profileItem ->
                profileItem is MyProfileItem.OptionsGroup && profileItem.items.any { it.option == Option.LIVE_CHAT }
            }
            if (index >= 0) {
                // indexOfFirst already proved this group holds a live chat option, so the cast and
                // first() cannot fail here.
                val optionsGroup = items[index] as MyProfileItem.OptionsGroup
                val liveChatOptionItem = optionsGroup.items.first { item -> item.option == Option.LIVE_CHAT }
                liveChatOptionItem.apply {
                    tagCount = count
                }
                // The count is passed as a payload, so the adapter can refresh just the badge of
                // that group row instead of rebinding it fully.
                notifyItemChanged(index, count)
            }
        }
    }

    private fun onOptionSelected(option: MyProfileItem.OptionItem) {
        when (option.option) {
            Option.MY_PROFILE -> navigate(MyProfileFragmentDirections.goProfile())
            Option.NOTIFICATION -> MyProfileFragmentDirections.goNotifications().run { navigate(this) }
            Option.MY_WALLET -> MyProfileFragmentDirections.goWallet().run { navigate(this) }
            Option.PRIMARY_CONTACT -> navigate(MyProfileFragmentDirections.goPrimaryContact())
            Option.COMPANY_MANAGEMENT -> navigate(MyProfileFragmentDirections.goCompanyManagement())
            Option.LANGUAGE -> {
                val keyValueDatabase = viewModel.keyValueDatabase
                // The dialog receives only whether the stored language is English.
                val isEnglish = keyValueDatabase.appLanguage contentEquals "en"

                val switchLangDialog = SwitchLangDialog()
                val bundle = Bundle().apply {
                    putBoolean("lang", isEnglish)
                }
                switchLangDialog.arguments = bundle
                // The callback runs when the dialog closes with the chosen language. Nothing
                // changes if that choice equals the stored language.
                switchLangDialog.onDismiss = { language ->
                    val keyValueDatabase = viewModel.keyValueDatabase
                    if (!language.contentEquals(keyValueDatabase.appLanguage)) {
                        keyValueDatabase.appLanguage = language
                        viewModel.profileAnalytics.switchLanguage(language)
                        // After the new language is stored and logged, the activity is restarted
                        // so every screen is rebuilt with it.
                        requireActivity().restart()
                    }
                }
                switchLangDialog.showSafely(childFragmentManager)
            }

            // Navigation after logout is not done here; it arrives later as a UserLoggedOut or
            // logout-page event.
            Option.LOGOUT -> viewModel.logOutUser()

            Option.MY_DOCUMENT -> navigate(MyProfileFragmentDirections.goMyDocuments())
            Option.TERM_CONDITION -> {
                // The three web options each open the shared web page screen with a fixed address
                // and the option's own title as the page heading.
                val title = getString(R.string.term_and_condition)

                val directions = WebPageFragmentDirections.loadUrl(
                    urlString = "https://www.app.example/app/term-and-condition",
                    title = title
                )
                navigate(directions)
            }

            Option.PRIVACY_POLICY -> {
                val title = getString(R.string.privacy_policy)

                val directions = WebPageFragmentDirections.loadUrl(
                    urlString = "https://www.app.example/app/privacy-policy",
                    title = title
                )
                navigate(directions)
            }

            Option.SUPPORT -> {
                val title = getString(R.string.support)

                val directions = WebPageFragmentDirections.loadUrl(
                    urlString = "https://help.app.example/en/support/home",
                    title = title
                )
                navigate(directions)
            }

            Option.LIVE_CHAT -> {
                viewModel.liveChatManager.apply {
                    // The stored unread count is reset before the conversations screen opens, so
                    // the badge count starts from zero once chat is opened.
                    lastUnReadCount = 0
                    Freshchat.showConversations(app)
                }
            }

            else -> Unit
        }
    }
}
