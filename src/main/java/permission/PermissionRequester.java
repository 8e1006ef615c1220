package permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks for runtime permissions and reports the outcome to a {@link PermissionCallback}.
 * Permissions already held are not asked for again; when all are held the callback is called at
 * once. The system dialog needs a FragmentActivity (a headless fragment receives its result);
 * from any other context nothing can be asked and the missing permissions are reported denied.
 */
public final class PermissionRequester {

    private static final String FRAGMENT_TAG = "permission.PermissionRequester";

    private PermissionRequester() {
    }

    /**
     * @param showRationale when true and the system says an explanation is due for one of the
     *                      missing permissions (it was denied before), a dialog explains why before
     *                      asking again; cancelling it reports the missing permissions denied.
     */
    public static void request(Context context, PermissionCallback callback, boolean showRationale, String... permissions) {
        String[] missing = missing(context, permissions);
        if (missing.length == 0) {
            callback.onGranted(permissions);
            return;
        }
        FragmentActivity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            callback.onDenied(missing);
            return;
        }
        if (showRationale && needsRationale(activity, missing)) {
            new AlertDialog.Builder(activity)
                    .setMessage("该功能需要授予相关权限才能使用")
                    .setPositiveButton(android.R.string.ok, (d, w) -> ask(activity, callback, permissions, missing))
                    .setNegativeButton(android.R.string.cancel, (d, w) -> callback.onDenied(missing))
                    .setCancelable(false)
                    .show();
        } else {
            ask(activity, callback, permissions, missing);
        }
    }

    /** The permissions of the list that the app does not hold. */
    public static String[] missing(Context context, String... permissions) {
        List<String> out = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                out.add(p);
            }
        }
        return out.toArray(new String[0]);
    }

    private static boolean needsRationale(Activity activity, String[] missing) {
        for (String p : missing) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                return true;
            }
        }
        return false;
    }

    private static void ask(FragmentActivity activity, PermissionCallback callback, String[] all, String[] missing) {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.isStateSaved()) {
            callback.onDenied(missing);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.all = all;
        fragment.missing = missing;
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Headless fragment that launches the system request once and removes itself when the
     * answer comes. Recreated by the system (after a configuration change) it has no callback
     * and just removes itself.
     */
    public static class RequestFragment extends Fragment {
        PermissionCallback callback;
        String[] all;
        String[] missing;

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                remove();
                return;
            }
            launcher.launch(missing);
        }

        private void onResult(Map<String, Boolean> result) {
            List<String> denied = new ArrayList<>();
            for (String p : missing) {
                if (!Boolean.TRUE.equals(result.get(p))) {
                    denied.add(p);
                }
            }
            PermissionCallback cb = callback;
            callback = null;
            remove();
            if (cb == null) {
                return;
            }
            if (denied.isEmpty()) {
                cb.onGranted(all);
            } else {
                cb.onDenied(denied.toArray(new String[0]));
            }
        }

        private void remove() {
            if (isAdded() && !getParentFragmentManager().isStateSaved()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
