/*
 * Shows the outcome of sending a payment request by reading four boolean intent extras and turning
 * the email and text success and failure rows on or off. Each channel is checked only when its
 * toSend flag is set, and a requested channel that was not sent shows its failure row along with
 * the shared attention banner.
 */
package com.belmebex.android.Payments.fragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

import com.belmebex.android.databinding.ActivityPaymentRequestStatusBinding

class PaymentRequestStatus : AppCompatActivity() {
    private lateinit var binding: ActivityPaymentRequestStatusBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentRequestStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.prStatusToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle("")
        var toEmail = intent.getBooleanExtra("toSendEmail", false)
        var toText = intent.getBooleanExtra("toSendText", false)
        var emailSent = intent.getBooleanExtra("emailSent", false)
        var textSent = intent.getBooleanExtra("textSent", false)
        // The attention banner starts hidden and only a failed, requested channel turns it on, so
        // it shows if either email or text failed.
        binding.needAttention.visibility = View.GONE
        if (toEmail) {
            if (emailSent) {
                binding.successEmail.visibility = View.VISIBLE
            } else {
                binding.needAttention.visibility = View.VISIBLE
                binding.emailFailed.visibility = View.VISIBLE
            }
        } else {
            // When email was not requested, both of its rows are hidden whatever emailSent says.
            binding.emailFailed.visibility = View.GONE
            binding.successEmail.visibility = View.GONE
        }
        // Text is handled the same way as email and apart from it, so one channel can succeed
        // while the other fails.
        if (toText) {
            if (textSent) {
                binding.successText.visibility = View.VISIBLE
            } else {
                binding.needAttention.visibility = View.VISIBLE
                binding.textFailed.visibility = View.VISIBLE
            }
        } else {
            binding.textFailed.visibility = View.GONE
            binding.successText.visibility = View.GONE
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
