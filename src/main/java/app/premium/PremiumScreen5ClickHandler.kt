/*
 * Handles clicks and one boolean callback from the fifth premium screen, choosing behavior by the
 * clickType fixed at construction. Types 0 to 3 treat the argument as a View and go to the View
 * overload, which either closes the screen, starts a purchase for the selected plan, or opens the
 * terms or privacy URL. Any other type treats the argument as a Boolean that closes the screen
 * while a pro-dialog flag is set. Purchases read plan details cached on PurchaseManager.
 */
package app.premium

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import app.ads2.AdsBannerLoader
import app.nordelio.CastUtils
import app.core.PurchaseFlowParams
import app.ads3.PurchaseManager
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen5Activity
import utils.ViewUtils
import app.collect.ListFactory

class PremiumScreen5ClickHandler(
    private val activity: PremiumScreen5Activity,
    private val clickType: Int
) : Function1<Any?, Unit> {

    /**
     * If the argument's type does not match what the clickType expects, the cast throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (clickType) {
            0 -> invoke(p1 as View)
            1 -> invoke(p1 as View)
            2 -> invoke(p1 as View)
            3 -> invoke(p1 as View)
            else -> {
                val param = p1 as Boolean
                if (param && CastUtils.proDialogEnabled) {
                    // The flag is cleared before closing, so repeated true values close the screen
                    // only once until something sets the flag again.
                    CastUtils.proDialogEnabled = false
                    activity.onCloseClicked()
                }
            }
        }
    }

    fun invoke(view: View) {
        when (clickType) {
            0 -> {
                activity.onCloseClicked()
            }
            1 -> {
                ViewUtils.logEvent(activity, "premium5_subscribe_now")
                ViewUtils.logClickEvent(
                    activity,
                    "premium5_subscribe_now",
                    "subscribeNowButton",
                    "PremiumScreen5Activity"
                )
                // Any plan string other than the three listed falls through and does nothing.
                when (activity.selectedPlan) {
                    "lifetime" -> {
                        // Unlike the monthly and yearly branches, the lifetime branch builds its
                        // own flow params rather than calling launchBillingFlow.
                        val lifetimeDetails = PurchaseManager.lifetimeDetails
                        if (lifetimeDetails != null) {
                            Log.d("billing_logs", lifetimeDetails.info)
                            lifetimeDetails.offerDetails()
                            // Builds one product param from the lifetime details and wraps it in a
                            // one-element list, which is then copied into an ArrayList for the
                            // builder.
                            val paramsList = ListFactory.of(AdsBannerLoader().apply {
                                setSession(lifetimeDetails)
                            }.buildParams())

                            val flowParams = PurchaseFlowParams.newBuilder().apply {
                                productParamsList = ArrayList(paramsList)
                            }.build()

                            // The !! throws if billingClient is still null when subscribe is
                            // tapped.
                            val result = PurchaseManager.billingClient!!.launchPurchaseFlow(activity, flowParams)
                            // Code 0 is left silent. Code 3 shows the billing-unavailable text as
                            // a short toast. Every other code shows the flow-error text through
                            // showMessage.
                            when (result.responseCode) {
                                0 -> {}
                                3 -> {
                                    val msg = activity.getString(R.string.billing_unavailable)
                                    ViewUtils.showToast(activity, msg, 0)
                                }
                                else -> {
                                    val msg = activity.getString(R.string.billing_flow_error)
                                    ViewUtils.showMessage(activity, msg)
                                }
                            }
                        } else {
                            // With no cached lifetime details, no flow starts and the user sees
                            // only a toast.
                            val msg = activity.getString(R.string.plan_details_unavailable)
                            ViewUtils.showToast(activity, msg, 0)
                        }
                    }
                    "monthly" -> {
                        val monthlyDetails = PurchaseManager.monthlyDetails
                        if (monthlyDetails != null) {
                            // The monthly and yearly branches hand the whole launch to
                            // PurchaseManager, so no response code is inspected here.
                            PurchaseManager.launchBillingFlow(activity, monthlyDetails)
                        } else {
                            val msg = activity.getString(R.string.plan_details_unavailable)
                            ViewUtils.showToast(activity, msg, 0)
                        }
                    }
                    "yearly" -> {
                        val yearlyDetails = PurchaseManager.yearlyDetails
                        if (yearlyDetails != null) {
                            PurchaseManager.launchBillingFlow(activity, yearlyDetails)
                        } else {
                            val msg = activity.getString(R.string.plan_details_unavailable)
                            ViewUtils.showToast(activity, msg, 0)
                        }
                    }
                }
            }
            2 -> {
                ViewUtils.logEvent(activity, "premium2_terms_&_conditions")
                ViewUtils.logClickEvent(
                    activity,
                    "premium1_terms_&_conditions",
                    "termsAndConditionBtn",
                    "PremiumScreen2Activity"
                )
                // Both the terms and privacy branches open a URL taken from string resources with
                // a VIEW intent. startActivity throws if no installed app can handle it.
                activity.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(activity.getString(R.string.terms_url))
                    )
                )
            }
            else -> {
                // Reached for clickType 3, and for any higher type when this overload is called
                // directly.
                ViewUtils.logEvent(activity, "premium2_privacy_policy")
                ViewUtils.logClickEvent(
                    activity,
                    "premium1_privacy_policy",
                    "privacy_policy_btn",
                    "PremiumScreen2Activity"
                )
                activity.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(activity.getString(R.string.privacy_policy_url))
                    )
                )
            }
        }
    }
}
