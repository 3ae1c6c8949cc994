/*
 * Asks for runtime permissions from an activity or a fragment and answers through a PermissionI
 * callback. When every permission is already held, the callback gets granted at once. Otherwise a
 * view-less RequestFragment is added to the caller's fragment manager; it asks the system, sorts
 * the results into granted, prohibit or denied, and then removes itself. The callback reaches the
 * fragment through a plain field, not through its arguments.
 */
package com.lorronex.common.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Runtime permission requests from an activity or a fragment. The answer comes back through
 * PermissionI: granted when every permission is held, prohibit when one was refused for good
 * ("don't ask again"), denied otherwise.
 */
public class PermissionFactory {

    private static final PermissionFactory PERMISSION_FACTORY = new PermissionFactory();
    /**
     * Every request fragment is added under this same tag, even when several requests run at once.
     */
    private static final String TAG = "permission_request_fragment";

    public interface PermissionI {
        /**
         * 已获得全部权限
         */
        void granted();

        /**
         * 本次被拒绝（可再次申请）
         */
        void denied();

        /**
         * 被永久拒绝，需到系统设置中开启
         */
        void prohibit();
    }

    private PermissionFactory() {
    }

    public static PermissionFactory getPermissionFactory() {
        return PERMISSION_FACTORY;
    }

    public void requestPermissionActivity(Activity activity, PermissionI permissionI, String[] permissions) {
        // A null activity or a null callback returns without any callback.
        if (activity == null || permissionI == null) {
            return;
        }
        // With nothing missing, the answer comes synchronously, before this method returns; an
        // empty array counts as all held.
        if (hasAll(activity, permissions)) {
            permissionI.granted();
        } else if (activity instanceof FragmentActivity) {
            request(((FragmentActivity) activity).getSupportFragmentManager(), permissionI, permissions);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, RequestFragment.REQUEST_CODE);
            permissionI.denied();
        }
    }

    public void requestPermissionFragment(Fragment fragment, PermissionI permissionI, String[] permissions) {
        // A fragment with no context, because it is not attached, gets no request and no callback.
        if (fragment == null || permissionI == null || fragment.getContext() == null) {
            return;
        }
        if (hasAll(fragment.getContext(), permissions)) {
            permissionI.granted();
        } else {
            // The child manager ties the request fragment to the life of the calling fragment.
            request(fragment.getChildFragmentManager(), permissionI, permissions);
        }
    }

    private static boolean hasAll(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void request(FragmentManager fragmentManager, PermissionI permissionI, String[] permissions) {
        RequestFragment fragment = new RequestFragment();
        fragment.permissionI = permissionI;
        Bundle args = new Bundle();
        args.putStringArray(RequestFragment.KEY_PERMISSIONS, permissions);
        fragment.setArguments(args);
        // commitAllowingStateLoss lets the request start even after the host has saved its state,
        // instead of throwing.
        fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * A fragment without a view that asks for the permissions and reports the answer.
     */
    public static class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 0x5A1;
        static final String KEY_PERMISSIONS = "permissions";

        PermissionI permissionI;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            String[] permissions = getArguments() != null ? getArguments().getStringArray(KEY_PERMISSIONS) : null;
            // A fragment rebuilt by the system after recreation has lost the field, so it removes
            // itself without asking, and no answer is delivered.
            if (permissionI == null || permissions == null) {
                remove();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || permissionI == null) {
                return;
            }
            // An empty result, from an interrupted request, is neither granted nor prohibited, so
            // it ends in denied.
            boolean allGranted = grantResults.length > 0;
            boolean prohibited = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    // A refused permission for which the system no longer offers a rationale
                    // counts as refused for good. For example, camera granted and storage refused
                    // while its rationale is still offered gives denied.
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        prohibited = true;
                    }
                }
            }
            // The field is cleared and the fragment removed before the callback runs, so each
            // request answers at most once.
            PermissionI callback = permissionI;
            permissionI = null;
            remove();
            if (allGranted) {
                callback.granted();
            } else if (prohibited) {
                callback.prohibit();
            } else {
                callback.denied();
            }
        }

        private void remove() {
            // Skipped when the fragment is not attached, because getParentFragmentManager throws
            // then.
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
