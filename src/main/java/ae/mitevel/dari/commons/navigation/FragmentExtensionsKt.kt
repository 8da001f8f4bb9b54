/*
 * Top-level Fragment helpers that launch outside apps for sharing text, email, dialing and web
 * pages, and wrap Navigation component calls. Every launcher goes through startActivitySafe, which
 * turns a missing handler into either a caller-supplied fallback or a short toast showing the
 * exception message.
 */
@file:JvmName("FragmentExtensionsKt")

package ae.mitevel.dari.commons.navigation

import ae.mitevel.dari.commons.ui.base.BaseFragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

fun BaseFragment<*, *>.shareText(content: String) {
    startActivitySafe(Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, content)
    }, onActivityNotFound = null)
}

fun Fragment.sendEmail(email: String) {
    val emailIntent = Intent(Intent.ACTION_SENDTO)
    emailIntent.data = Uri.parse("mailto:")
    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    startActivitySafe(emailIntent, onActivityNotFound = null)
}

fun Fragment.makeDial(phone: String) {
    Intent(Intent.ACTION_DIAL).apply {
        setData(Uri.fromParts("tel", phone, null))
    }.also { intent ->
        startActivitySafe(intent, onActivityNotFound = null)
    }
}

fun BaseFragment<*, *>.openWebBrowser(url: String) {
    Intent(
        Intent.ACTION_VIEW,
        Uri.parse("googlechrome://navigate?url=$url")
    ).apply {
        // The first attempt uses the googlechrome scheme with the url appended as is. If no app
        // handles it, the same intent is retried with the plain url as its data.
        startActivitySafe(this) {
            data = Uri.parse(url)
            // The retry passes a null fallback, so a second failure shows the toast.
            startActivitySafe(this, null)
        }
    }
}

fun Fragment.startActivitySafe(intent: Intent, onActivityNotFound: (() -> Unit)? = null) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // A non-null callback returns Unit, which stops the elvis. So the toast appears only when
        // no callback is given.
        onActivityNotFound?.invoke() ?: Toast.makeText(requireContext(), e.localizedMessage, Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.navigate(directions: NavDirections) {
    findNavController().run {
        // The action is looked up on the current destination first, then in the graph. If neither
        // has it, the call silently does nothing.
        this.currentDestination?.getAction(directions.actionId)?.let {
            navigate(directions)
        } ?: this.graph.getAction(directions.actionId)?.let {
            navigate(directions)
        }
    }
}

fun Fragment.popBackStack() {
    findNavController().popBackStack()
}

/**
 * The entry of the current destination. This is null when the back stack is empty.
 */
fun BaseFragment<*, *>.currentSavedStateHandle() = findNavController().currentBackStackEntry?.savedStateHandle
/**
 * Null when there is no entry below the current one.
 */
fun Fragment.previousSavedStateHandle() = findNavController().previousBackStackEntry?.savedStateHandle
