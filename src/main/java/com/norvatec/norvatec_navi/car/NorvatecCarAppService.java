/*
 * Provides the Android Auto service: it builds the host validator and opens one session per
 * connection. For non-debuggable builds each allowlist entry is split at its comma into a
 * certificate and a package name, both lowercased with spaces removed, and certificates are
 * grouped under their package name for the HostValidator. A malformed entry, or a missing array,
 * is logged and makes the method return null instead of a validator.
 */
package com.norvatec.norvatec_navi.car;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.car.app.CarAppService;
import androidx.car.app.SessionInfo;

import com.norvatec.norvatec_navi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import unnamed.CarSession;
import unnamed.ErrorLogger;
import unnamed.NavigationLifecycleObserver;
import unnamed.HostValidator;

/**
 * Android Auto entry point. Debuggable builds accept any host; otherwise the
 * hosts are checked against the pairs in {@code R.array.hosts_allowlist_sample}.
 */
public final class NorvatecCarAppService extends CarAppService {

    @Override
    public final HostValidator createHostValidator() {
        boolean isDebuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        if (isDebuggable) return HostValidator.ALLOW_ALL_HOSTS_VALIDATOR;

        Context applicationContext = this.getApplicationContext();

        Map<String, List<String>> allowedHosts = new HashMap<>();
        String[] entries = applicationContext.getResources().getStringArray(R.array.hosts_allowlist_sample);
        if (entries != null) {
            for (String entry : entries) {
                // The -1 limit keeps trailing empty fields, so "abcd," splits into two parts and
                // "a,b,c" into three, and three or more parts reject the whole list. Example: "AB
                // CD,com.Example.Host" maps package "com.example.host" to certificate "abcd".
                String[] parts = entry.split(",", -1);
                if (parts.length != 2) {
                    ErrorLogger.log("Invalid allowed host entry: '" + entry + "'");
                    return null;
                }
                String packageName = parts[1].toLowerCase(Locale.US).replace(" ", "");
                String certificate = parts[0].toLowerCase(Locale.US).replace(" ", "");
                Objects.requireNonNull(packageName);
                Objects.requireNonNull(certificate);
                // A package listed more than once collects all its certificates in one list;
                // duplicates are kept.
                List<String> certificates = allowedHosts.get(packageName);
                if (certificates == null) {
                    certificates = new ArrayList<>();
                    allowedHosts.put(packageName, certificates);
                }
                certificates.add(certificate);
            }
            return new HostValidator(applicationContext.getPackageManager(), allowedHosts, false);
        }
        ErrorLogger.log("Invalid allowlist res id: " + R.array.hosts_allowlist_sample);
        return null;
    }

    @Override
    public final CarSession onCreateSession(SessionInfo sessionInfo) {
        // A new observer is returned for every session.
        return new NavigationLifecycleObserver();
    }

}
