/*
 * Loads an MmobClient integration into an embedded WebView and picks the integration and the
 * visible header panel from the "status" intent extra and the saved language. onCreate reads the
 * extras and the language, then shows a dimmed loading overlay that a main-thread timer hides
 * after four seconds. It sets every back arrow to step back through the WebView history before
 * leaving the activity. It then maps status to one visible panel and one distribution id, and
 * finally hands the WebView, client id, chosen id and email to loadIntegration. The two lateinit
 * views are shared between onCreate and the show and hide helpers.
 */
package com.pelsavik.app.Activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.mmob.mmobclient.InstanceDomain
import com.mmob.mmobclient.MmobClient
import com.mmob.mmobclient.MmobClient.MmobCustomerInfo
import com.mmob.mmobclient.MmobClient.MmobIntegrationConfiguration
import com.pelsavik.app.Common.PreferenceLanguage
import com.pelsavik.app.R

class alRajhi : AppCompatActivity() {

    /**
     * Both overlay views are lateinit, so they must be bound in onCreate before showLoadingView or
     * hideLoadingView touches them, or access throws.
     */
    private lateinit var dimmedBackground: View
    private lateinit var loadingProgressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_al_rajhi)
        val context: Context = applicationContext
        val preferenceLanguage = PreferenceLanguage(context)
        // The language code comes from the stored user details; only the value "ms" changes
        // behaviour, selecting the ms ids for bank, home, casa and loan.
        val user = preferenceLanguage.userDetails
        val language = user["KEY_LANGUAGE"]
        // getStringExtra gives null for an absent extra, and toString then turns it into the text
        // "null", so these values are never Kotlin null.
        val name =  intent.getStringExtra("name").toString()
        val email =  intent.getStringExtra("email").toString()
        val clientId = "YOUR_MMOB_CLIENT_ID"
        // Any status outside the eight values tested below, including a missing extra, matches no
        // branch. Panels then keep their layout visibility and clientPathId keeps its initial
        // value.
        val status = intent.getStringExtra("status").toString()
        val imageView_back = findViewById<ImageView>(R.id.imageView_back)
        val imageView_back_donation = findViewById<ImageView>(R.id.imageView_back_donation)
        val imageView_back_takaful = findViewById<ImageView>(R.id.imageView_back_takaful)
        val imageView_back_travel = findViewById<ImageView>(R.id.imageView_back_travel)
        val imageView_back_motor = findViewById<ImageView>(R.id.imageView_back_motor)
        val linear_background_donation = findViewById<LinearLayout>(R.id.linear_background_donation)
        val linear_background_takaful = findViewById<LinearLayout>(R.id.linear_background_takaful)
        val linear_background = findViewById<LinearLayout>(R.id.linear_background)
        val linear_background_travel = findViewById<LinearLayout>(R.id.linear_background_travel)
        val linear_background_motor = findViewById<LinearLayout>(R.id.linear_background_motor)
        // This is the only value that varies between integrations; it is final once the status
        // chain ends and is read only when building MmobIntegrationConfiguration.
        var clientPathId = ""

        // These views are bound here, ahead of showLoadingView, because that call reads both
        // lateinit fields.
        dimmedBackground = findViewById(R.id.dimmedBackground)
        loadingProgressBar = findViewById(R.id.loadingProgressBar)

        showLoadingView()

        // The overlay is hidden by a fixed 4000 ms delay on the main looper and not by any
        // page-load event. It can therefore disappear before or after the integration has finished
        // loading.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            hideLoadingView()
        }, 4000) // 4000 milliseconds = 4 seconds

        // The same WebView is queried by every back arrow and later handed to MmobClient, so its
        // navigation history reflects pages the integration opens.
        val mmobView = findViewById<WebView>(R.id.mmob_view)

        // Set a click listener for the ImageView (imageView_back)
        imageView_back.setOnClickListener {
            if (mmobView.canGoBack()) {
                mmobView.goBack()

            } else {
                onBackPressed()
            }
        }

        imageView_back_donation.setOnClickListener {
            if (mmobView.canGoBack()) {
                mmobView.goBack()

            } else {
                onBackPressed()
            }
        }
        imageView_back_motor.setOnClickListener {
            if (mmobView.canGoBack()) {
                mmobView.goBack()

            } else {
                onBackPressed()
            }
        }
        imageView_back_travel.setOnClickListener {
            if (mmobView.canGoBack()) {
                mmobView.goBack()

            } else {
                onBackPressed()
            }
        }

        imageView_back_takaful.setOnClickListener {
            if (mmobView.canGoBack()) {
                mmobView.goBack()

            } else {
                onBackPressed()
            }
        }

        // Each branch makes exactly one panel VISIBLE and hides the other four. Bank, home, casa
        // and loan share linear_background and pick an ms id when language is "ms". Takaful,
        // donation, motor and travel use one id whatever the language. Example: status "home" with
        // language "ms" shows linear_background and sets the home ms id.
        if(status.equals("bank")){
            linear_background.visibility = View.VISIBLE
            linear_background_takaful.visibility = View.GONE
            linear_background_donation.visibility = View.GONE
            linear_background_travel.visibility = View.GONE
            linear_background_motor.visibility = View.GONE
            if (language.equals("ms")) {
                clientPathId = "YOUR_BANK_MS_DISTRIBUTION_ID"
                }else {
                clientPathId = "YOUR_BANK_DISTRIBUTION_ID"
                }
        }else if(status.equals("takaful")){
            linear_background.visibility = View.GONE
            linear_background_takaful.visibility = View.VISIBLE
            linear_background_donation.visibility = View.GONE
            linear_background_travel.visibility = View.GONE
            linear_background_motor.visibility = View.GONE
            clientPathId = "YOUR_TAKAFUL_DISTRIBUTION_ID"

        }else if(status.equals("donation")){
            linear_background.visibility = View.GONE
            linear_background_takaful.visibility = View.GONE
            linear_background_donation.visibility = View.VISIBLE
            linear_background_travel.visibility = View.GONE
            linear_background_motor.visibility = View.GONE
            clientPathId = "YOUR_DONATION_DISTRIBUTION_ID"
        }

        else if(status.equals("motor")){
            linear_background.visibility = View.GONE
            linear_background_takaful.visibility = View.GONE
            linear_background_donation.visibility = View.GONE
            linear_background_travel.visibility = View.GONE
            linear_background_motor.visibility = View.VISIBLE
            clientPathId = "YOUR_MOTOR_DISTRIBUTION_ID"
        }
        else if(status.equals("travel")){
            linear_background.visibility = View.GONE
            linear_background_takaful.visibility = View.GONE
            linear_background_donation.visibility = View.GONE
            linear_background_travel.visibility = View.VISIBLE
            linear_background_motor.visibility = View.GONE
            clientPathId = "YOUR_TRAVEL_DISTRIBUTION_ID"
        }
        else if(status.equals("home")){
            linear_background.visibility = View.VISIBLE
            linear_background_takaful.visibility = View.GONE
            linear_background_donation.visibility = View.GONE
            linear_background_travel.visibility = View.GONE
            linear_background_motor.visibility = View.GONE
            if (language.equals("ms")) {
                clientPathId = "YOUR_HOME_MS_DISTRIBUTION_ID"
                }else {
                clientPathId = "YOUR_HOME_DISTRIBUTION_ID"
            }
        }
        else if(status.equals("casa")){
            linear_background.visibility = View.VISIBLE
            linear_background_takaful.visibility = View.GONE
            linear_background_donation.visibility = View.GONE
            linear_background_travel.visibility = View.GONE
            linear_background_motor.visibility = View.GONE
            if (language.equals("ms")) {
                clientPathId = "YOUR_CASA_MS_DISTRIBUTION_ID"
                }else {
                clientPathId = "YOUR_CASA_DISTRIBUTION_ID"
            }
        }

        else if(status.equals("loan")){
            linear_background.visibility = View.VISIBLE
            linear_background_takaful.visibility = View.GONE
            linear_background_donation.visibility = View.GONE
            linear_background_travel.visibility = View.GONE
            linear_background_motor.visibility = View.GONE
            if (language.equals("ms")) {
                clientPathId = "YOUR_LOAN_MS_DISTRIBUTION_ID"
                }else {
                clientPathId = "YOUR_LOAN_DISTRIBUTION_ID"
            }
        }

        // This runs after the status chain so clientPathId holds its final value. The
        // configuration pairs the fixed clientId with that id, and the customer info carries only
        // the email.
        val mmobClient = MmobClient(mmobView, applicationContext, InstanceDomain.EFNETWORK)
        val integrationConfiguration = MmobIntegrationConfiguration(clientId, clientPathId)
        val customerInfo = MmobCustomerInfo(MmobCustomerInfo.Configuration(email))
        mmobClient.loadIntegration(integrationConfiguration, customerInfo)

    }
    /**
     * These calls are paired with hideLoadingView: together they toggle the overlay and spinner
     * between VISIBLE and GONE in step.
     */
    private fun showLoadingView() {
        dimmedBackground.visibility = View.VISIBLE
        loadingProgressBar.visibility = View.VISIBLE
    }

    private fun hideLoadingView() {
        dimmedBackground.visibility = View.GONE
        loadingProgressBar.visibility = View.GONE
    }
}
