package com.branebex.framework.crash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.crash.CrashHandler;
import app.ui.binding2.AppCrashBinding;

/**
 * The crash screen that CrashHandler starts in its own process: it shows the crash report (tap to
 * copy it), restarts the launch activity, or closes the app on back.
 */
public class AppCrashActivity extends AppCompatActivity {

    private AppCrashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppCrashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final String report = CrashHandler.INSTANCE.getReport(getIntent());
        binding.errorDetailText.setText(report);
        binding.errorDetailText.setOnClickListener(v -> CrashHandler.INSTANCE.copyToClipboard(this, report));
        binding.restartText.setOnClickListener(v -> {
            Class<? extends Activity> restartClass = CrashHandler.INSTANCE.getRestartActivityClass(getIntent());
            if (restartClass == null) {
                CrashHandler.INSTANCE.closeApp(this);
            } else {
                CrashHandler.INSTANCE.restartActivity(this, new Intent(this, restartClass));
            }
        });
    }

    @Override
    public void onBackPressed() {
        CrashHandler.INSTANCE.closeApp(this);
    }
}
