// Stand-in for RxPermissions (not served): asks for runtime permissions through a headless
// fragment of the given activity and emits the combined outcome once the user has answered.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

/**
 * Differs from the library in one way a caller can meet: the headless fragment holds a single
 * pending subject, so a second request made before the first is answered replaces it and the first
 * Observable never emits, where the library keeps a subject for each permission and answers every
 * waiting request.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissionsStandIn";

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * One Permission for all the names: granted when every one is, rationale when any denied one
     * may still be asked for again.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        final String name = String.join(", ", permissions);
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(new Permission(name, true, false));
        }
        final ReplaySubject<Permission> subject = ReplaySubject.create();
        RequestFragment fragment = requestFragment();
        fragment.pending = subject;
        fragment.name = name;
        fragment.requestPermissions(missing.toArray(new String[0]), 42);
        return subject;
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment found = manager.findFragmentByTag(TAG);
        if (found instanceof RequestFragment) {
            return (RequestFragment) found;
        }
        RequestFragment fragment = new RequestFragment();
        manager.beginTransaction().add(fragment, TAG).commitNow();
        return fragment;
    }

    public static class RequestFragment extends Fragment {

        ReplaySubject<Permission> pending;
        String name;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (pending == null) {
                return;
            }
            boolean granted = grantResults.length == permissions.length;
            boolean rationale = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    if (getActivity() != null
                            && ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i])) {
                        rationale = true;
                    }
                }
            }
            ReplaySubject<Permission> subject = pending;
            pending = null;
            subject.onNext(new Permission(name, granted, rationale));
            subject.onComplete();
        }
    }
}
