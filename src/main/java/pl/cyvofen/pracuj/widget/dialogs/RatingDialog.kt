/*
 * Runs a rating prompt as steps inside one dialog. Accepting the first screen leads to a store
 * prompt, and declining leads to a feedback prompt. Each step replaces the title, text, buttons
 * and listener in place. The last choice either just dismisses, or dismisses and then opens the
 * store or a feedback web page.
 */
package pl.cyvofen.pracuj.widget.dialogs

import androidx.annotation.StringRes
import pl.cyvofen.pracuj.R
import pl.cyvofen.pracuj.activities.MainActivity
import pl.cyvofen.pracuj.fragments.ActionDialog
import pl.cyvofen.pracuj.fragments.BasicFragment
import pl.cyvofen.pracuj.fragments.WebViewFragment
import pl.cyvofen.pracuj.widget.ActionDialogView

class RatingDialog(private val activity: MainActivity) : ActionDialog(activity) {
    init {
        // A touch outside does not close the dialog, so the user must pick a button.
        setCanceledOnTouchOutside(false)
        showRate()
    }

    private fun redirectToNps() {
        // The dialog closes before the feedback page is loaded into the activity.
        dismiss()
        val webViewFragment: BasicFragment = WebViewFragment.getInstance(activity, str(R.string.opinion_url), str(R.string.fragment_title_opinion), true)
        activity.loadController(webViewFragment)
    }

    private fun redirectToShop() {
        dismiss()
        activity.redirectToStore()
    }

    private fun showRate() {
        setTitle(str(R.string.rating_title))
        setDescritption(str(R.string.rating_message))
        setActionButton(str(R.string.rating_yes))
        setExtraButton(str(R.string.rating_no))
        // Every screen installs a new listener, which replaces the last one. So the same two
        // buttons lead to different next steps.
        setListener(object : ActionDialogView.ClickListener {
            override fun onAccept() {
                showRedirectToShop()
            }

            override fun onExtra() {
                showRedirectToNps()
            }
        })
    }

    private fun showRedirectToNps() {
        // Clears the title left over from the first screen.
        setTitle("")
        setDescritption(str(R.string.rating_nps_message))
        setActionButton(str(R.string.rating_nps_yes))
        setExtraButton(str(R.string.label_no_thank_you))
        setListener(object : ActionDialogView.ClickListener {
            override fun onAccept() {
                redirectToNps()
            }

            override fun onExtra() {
                dismiss()
            }
        })
    }

    private fun showRedirectToShop() {
        setTitle(str(R.string.rating_shop_title))
        setDescritption(str(R.string.rating_shop_message))
        setActionButton(str(R.string.label_yes_with_pleasure))
        setExtraButton(str(R.string.label_no_thank_you))
        setListener(object : ActionDialogView.ClickListener {
            override fun onAccept() {
                redirectToShop()
            }

            override fun onExtra() {
                dismiss()
            }
        })
    }

    /**
     * Resolves strings through the activity's resources.
     */
    private fun str(@StringRes id: Int): String {
        return activity.resources.getString(id)
    }
}
