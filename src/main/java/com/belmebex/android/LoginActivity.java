package com.belmebex.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belmebex.android.activity.ForcePasswordChange;
import com.belmebex.android.dagger.component.DaggerLoginActivityComponent;
import com.belmebex.android.databinding.ActivityLoginBinding;
import com.belmebex.android.model.Session;
import com.belmebex.android.services.BelmeBexRestService;
import com.belmebex.android.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.Cookie;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

/**
 * Single-dealer sign-in with a user name and password, opened after a forced password change. The
 * credentials are posted to the sign-in page's form; the kid cookie it sets is then exchanged for
 * the session through BelmeBexRestService.login.
 */
public class LoginActivity extends AppCompatActivity {

    @Inject
    BelmeBexRestService belmeBexRestService;

    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DaggerLoginActivityComponent.builder().appComponent(MyApplication.get(this).getAppComponent()).build().inject(this);
        binding.loginProgressBar.setVisibility(View.GONE);
        binding.errorMessageView.setVisibility(View.GONE);
        binding.loginButton.setOnClickListener(v -> login());
    }

    private void login() {
        String userName = binding.usernameView.getText().toString().trim();
        String password = binding.pwdView.getText().toString();
        if (userName.isEmpty() || password.isEmpty()) {
            showError(R.string.invalid_user_login);
            return;
        }
        binding.errorMessageView.setVisibility(View.GONE);
        binding.loginProgressBar.setVisibility(View.VISIBLE);
        binding.loginButton.setEnabled(false);
        new Thread(() -> {
            String kid = null;
            int error = R.string.invalid_user_login;
            try {
                kid = postCredentials(userName, password);
            } catch (Exception e) {
                Timber.i(e);
                error = R.string.somethingWrongMsg;
            }
            String sessionId = kid;
            int message = error;
            runOnUiThread(() -> {
                if (sessionId == null) {
                    showError(message);
                } else {
                    fetchSession(sessionId);
                }
            });
        }).start();
    }

    /**
     * Posts the sign-in page's form and returns the kid cookie it sets, or null when the
     * credentials are refused.
     */
    private String postCredentials(String userName, String password) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).build();
        HttpUrl page = HttpUrl.get(Utils.getLoginUrl());
        String html;
        try (Response get = client.newCall(new Request.Builder().url(page).build()).execute()) {
            html = get.body().string();
        }
        Matcher action = Pattern.compile("<form[^>]*action=\"([^\"]*)\"").matcher(html);
        HttpUrl target = action.find() ? page.resolve(action.group(1).replace("&amp;", "&")) : page;
        RequestBody form = new FormBody.Builder().add("username", userName).add("password", password).build();
        try (Response post = client.newCall(new Request.Builder().url(target).post(form).build()).execute()) {
            for (Cookie cookie : Cookie.parseAll(target, post.headers())) {
                if ("kid".equals(cookie.name())) return cookie.value();
            }
        }
        return null;
    }

    private void fetchSession(String kid) {
        belmeBexRestService.login(kid).enqueue(new Callback<Session>() {
            @Override
            public void onResponse(Call<Session> call, retrofit2.Response<Session> response) {
                if (response.code() == 200 && response.body() != null) {
                    MyApplication.get(LoginActivity.this).setSession(response.body());
                    Utils.saveSharedPreference("offlineLogin", "false", LoginActivity.this);
                    Session session = response.body();
                    Intent intent;
                    if (session.getDealerUser().getmForcePasswordChange() != null && session.getDealerUser().getmForcePasswordChange()) {
                        intent = new Intent(LoginActivity.this, ForcePasswordChange.class);
                    } else {
                        intent = new Intent(LoginActivity.this, NavBarActivity.class);
                        intent.putExtra("first_launch", true);
                    }
                    binding.loginProgressBar.setVisibility(View.GONE);
                    startActivity(intent);
                    finish();
                } else {
                    showError(R.string.somethingWrongMsg);
                }
            }

            @Override
            public void onFailure(Call<Session> call, Throwable t) {
                Timber.i(t);
                showError(R.string.somethingWrongMsg);
            }
        });
    }

    private void showError(int message) {
        binding.loginProgressBar.setVisibility(View.GONE);
        binding.loginButton.setEnabled(true);
        binding.errorMessageView.setText(message);
        binding.errorMessageView.setVisibility(View.VISIBLE);
    }
}
