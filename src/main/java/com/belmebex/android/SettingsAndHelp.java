/*
 * Builds the Settings & Help tab from a view binding. onCreateView inflates it, injects the
 * service and Gson, and hides the rows that the session or device does not support. It then loads
 * each switch from shared preferences before attaching that switch's listener, so the first
 * setChecked calls trigger nothing. Wi-Fi-only is saved on the device and then sent as a user
 * preference over Retrofit, with the progress bar and the no-internet banner showing the state of
 * that call. The biometric switch shares one listener field with setBiometricLoginSwitch, which
 * detaches it while an outcome is applied.
 */
package com.belmebex.android;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.belmebex.android.databinding.FragmentSettingsAndHelpBinding;
import com.belmebex.android.model.Session;
import com.belmebex.android.model.UpdateDealerUserPreference;
import com.belmebex.android.model.UpdateUserPreferenceResponse;
import com.belmebex.android.serviceCart.utils.ServiceCartUtils;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.utils.AwsSpeedTest;
import com.belmebex.android.utils.BiometricUtils;
import com.belmebex.android.utils.DebugLogsFactory;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PaymentsUtils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The Settings &amp; Help drawer tab: biometric sign-in, debug logs, Wi-Fi-only uploads (kept on
 * the device and as the user's preference on the server), background location, the payment
 * device serial, deleting service-cart media, the speed test, the help centre and support.
 */
public class SettingsAndHelp extends Fragment {

    /**
     * Both injected fields are null until onCreateView calls inject(this). updateWifiOnly uses
     * both of them: the service to send the preference and Gson to log the request.
     */
    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;

    @Inject
    Gson gson;

    /**
     * Set in onCreateView and read by the listeners and callbacks below, so none of them may run
     * before the view exists.
     */
    private FragmentSettingsAndHelpBinding binding;

    /**
     * Kept in a field so that setBiometricLoginSwitch can detach and reattach this same instance.
     * Turning the switch on opens a biometric prompt with the enable action and hands it this
     * fragment. Turning it off stores an empty biometric login key, which is what makes the switch
     * read as off on the next open.
     */
    private final CompoundButton.OnCheckedChangeListener biometricsListener = (button, checked) -> {
        if (checked) {
            BiometricUtils.Companion.getBiometricPrompt((FragmentActivity) getActivity(), getActivity().getApplicationContext(),
                    "BIOMETRIC_ACTION_ENABLE", null, this).authenticate(BiometricUtils.Companion.getBiometricPromptInfo(getActivity()));
        } else {
            Utils.saveSharedPreference("biometric_login_mkid", "", MyApplication.getInstance());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view itself.
        binding = FragmentSettingsAndHelpBinding.inflate(inflater, container, false);
        // Injection must come before anything that can reach updateWifiOnly, which needs the
        // injected service and Gson.
        MyApplication.get(getActivity()).getAppComponent().inject(this);
        binding.settingsProgressBar.setVisibility(View.GONE);
        binding.noInternetBannerSettings.setVisibility(View.GONE);
        // Runs before any listener is attached and only changes the visibility of rows.
        showRows();

        // Preferences are stored as strings, so any value other than a case-insensitive "true",
        // including null, reads as off.
        binding.uploadWifiSwitch.setChecked("true".equalsIgnoreCase(Utils.getSharedPreferenceValue("wifi_only", MyApplication.getInstance())));
        binding.uploadWifiSwitch.setOnCheckedChangeListener((button, checked) -> updateWifiOnly(checked));
        // Retry sends the switch's current state rather than the last value sent, so it still
        // works after the user flips the switch while offline.
        binding.retrySettingsBtn.setOnClickListener(v -> updateWifiOnly(binding.uploadWifiSwitch.isChecked()));
        binding.debugLogSwitch.setChecked("true".equalsIgnoreCase(Utils.getSharedPreferenceValue("debug_logs", MyApplication.getInstance())));
        binding.debugLogSwitch.setOnCheckedChangeListener((button, checked) -> {
            // The flag is saved in both directions; getDebugLogs is called only when the switch is
            // turned on.
            Utils.saveSharedPreference("debug_logs", String.valueOf(checked), MyApplication.getInstance());
            if (checked) {
                DebugLogsFactory.getDebugLogs();
            }
        });
        // Reads as on whenever a non-empty biometric login key is stored; there is no separate
        // on/off flag for this switch.
        binding.biometricsSwitch.setChecked(!Utils.getSharedPreferenceValue("biometric_login_mkid", MyApplication.getInstance()).isEmpty());
        binding.biometricsSwitch.setOnCheckedChangeListener(biometricsListener);
        // Opens this app's page in system settings, where location permission can be granted.
        // showRows shows this row only while background location is not yet enabled.
        binding.locPermDivider.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getActivity().getPackageName(), null))));
        binding.paymentDevice.setOnClickListener(v -> askPaymentDeviceSerial());
        // Service-cart media is cleared only after OK in the confirm dialog; Cancel just closes
        // it.
        binding.deleteScMediaRow.setOnClickListener(v -> new AlertDialog.Builder(getActivity())
                .setMessage(R.string.settings_deleteScMediaConfirm)
                .setPositiveButton(R.string.ok, (dialog, which) -> ServiceCartUtils.Companion.clearAllScMediaAndMetadata(getActivity()))
                .setNegativeButton(R.string.cancel, null).show());
        binding.speedTestRow.setOnClickListener(v -> startActivity(new Intent(getActivity(), AwsSpeedTest.class)));
        // Both casts require the host activity to be a NavBarActivity; any other host would throw
        // ClassCastException on click.
        binding.helpCenter.setOnClickListener(v -> ((NavBarActivity) getActivity()).openHelpCenter());
        binding.submitSupport.setOnClickListener(v -> ((NavBarActivity) getActivity()).submitSupport());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is set once the host activity is attached, and only if that activity has a
        // support action bar.
        ActionBar bar = ((NavBarActivity) getActivity()).getSupportActionBar();
        if (bar != null) {
            bar.setTitle(R.string.nav_settings_help);
        }
    }

    /**
     * Biometrics need the rollout authority and a device that can authenticate; the payment device
     * needs payments access, the location row pickup and delivery without background location,
     * and media deletion the service cart.
     */
    private void showRows() {
        // Each group is shown or hidden together with its dividers and bottom row, so no stray
        // separators remain.
        Session session = GeneralUtils.Companion.getPreferredSession();
        // A null session hides the biometrics rows without reading any authorities. Both the
        // rollout authority and a device that can authenticate are required.
        boolean biometrics = session != null && Utils.checkUserAuthority(session.getDealerUser().getDealerUserAuthorities(), "android.biometric.login.enable.rollout")
                && BiometricUtils.Companion.isBiometricAuthenticationAvailble(getActivity());
        show(biometrics, binding.biometricsRow, binding.biometricsDivider, binding.BiometricsBottomRow);
        // Payments need multi-dealer mode and at least one payments access entry.
        boolean payments = PickupDeliveryV3Utils.isMultiDealerActive() && !PaymentsUtils.getPaymentsAccessList().isEmpty();
        show(payments, binding.paymentDevice, binding.PaymentBottomRow);
        // For example, a user with pickup and delivery access but background location already on
        // gets no location row, because there is nothing left to grant.
        boolean location = PickupDeliveryV3Utils.isMultiDealerActive() && !PickupDeliveryV3Utils.getPickupDeliveryAcessDAList().isEmpty()
                && !GeneralUtils.Companion.isBgLocationPermissionEnabled(getActivity());
        show(location, binding.locPermDivider, binding.locationBottomRow);
        boolean serviceCart = ServiceCartUtils.Companion.isSCAvailable();
        show(serviceCart, binding.deleteScMediaRow, binding.scMediaDeleteDivider, binding.scLocationBottomRow);
    }

    /**
     * Applies the same visibility to every view given; with no views it does nothing.
     */
    private static void show(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Kept on the device at once; the server copy of the preference follows when online, and the
     * retry button sends it again after a failure.
     */
    private void updateWifiOnly(boolean wifiOnly) {
        // Saved before the network check, so the local value changes even when offline. In that
        // case the banner shows, and retry can send the value later.
        Utils.saveSharedPreference("wifi_only", String.valueOf(wifiOnly), MyApplication.getInstance());
        if (!Utils.isNetworkAvailable(getActivity())) {
            binding.noInternetBannerSettings.setVisibility(View.VISIBLE);
            return;
        }
        binding.noInternetBannerSettings.setVisibility(View.GONE);
        binding.settingsProgressBar.setVisibility(View.VISIBLE);
        // The preference key matches the local shared-preference key, and the value is sent as the
        // string "true" or "false".
        UpdateDealerUserPreference request = new UpdateDealerUserPreference();
        request.setUserUuid(Utils.getCurrentUserUUID());
        request.setDealerUuid(MyApplication.getInstance().getDealerUUID());
        request.setPereference("wifi_only");
        request.setPreferenceValue(String.valueOf(wifiOnly));
        Timber.i(gson.toJson(request));
        // Asynchronous. Both callbacks hide the progress bar, and any status other than 200, or a
        // failure, shows the banner while the local value stays as saved.
        vehiclePickUpDropOffService.updateUserPreference(request).enqueue(new Callback<UpdateUserPreferenceResponse>() {
            @Override
            public void onResponse(Call<UpdateUserPreferenceResponse> call, Response<UpdateUserPreferenceResponse> response) {
                binding.settingsProgressBar.setVisibility(View.GONE);
                if (response.code() != 200) {
                    binding.noInternetBannerSettings.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<UpdateUserPreferenceResponse> call, Throwable t) {
                Timber.i(t);
                binding.settingsProgressBar.setVisibility(View.GONE);
                binding.noInternetBannerSettings.setVisibility(View.VISIBLE);
            }
        });
    }

    private void askPaymentDeviceSerial() {
        // The prompt is filled with the stored serial. OK saves the trimmed text, so a blank field
        // stores an empty serial; Cancel leaves the stored serial unchanged.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.device_serial_prompt, null);
        EditText serial = view.findViewById(R.id.paymentDeviceSerialEditText);
        serial.setText(Utils.getSharedPreferenceValue("payment_device_serial", MyApplication.getInstance()));
        new AlertDialog.Builder(getActivity()).setTitle(R.string.settings_paymentDevice).setView(view)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    Utils.saveSharedPreference("payment_device_serial", serial.getText().toString().trim(), MyApplication.getInstance());
                    Toast.makeText(getActivity(), R.string.settings_paymentDeviceSaved, Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Called by the biometric prompt: the switch follows the outcome without prompting again.
     */
    public void setBiometricLoginSwitch(boolean enabled) {
        // Detaching the listener first stops setChecked from firing biometricsListener. If it
        // fired, true would start another prompt and false would clear the stored key.
        binding.biometricsSwitch.setOnCheckedChangeListener(null);
        binding.biometricsSwitch.setChecked(enabled);
        binding.biometricsSwitch.setOnCheckedChangeListener(biometricsListener);
    }
}
