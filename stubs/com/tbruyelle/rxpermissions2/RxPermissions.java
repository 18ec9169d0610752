// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2): only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Asks Android for runtime permissions through a headless fragment added to the activity (or to
 * the fragment's child fragments), and hands the answer back as an Observable.
 */
public class RxPermissions {
  static final String TAG = "RxPermissions";

  private final FragmentActivity activity;
  private final Fragment fragment;

  public RxPermissions(FragmentActivity activity) {
    this.activity = activity;
    this.fragment = null;
  }

  public RxPermissions(Fragment fragment) {
    this.activity = null;
    this.fragment = fragment;
  }

  /**
   * Requests the permissions not yet granted when subscribed (on the main thread) and emits one
   * combined Permission once the user has answered (at once when all are granted), then completes.
   */
  public Observable<Permission> requestEachCombined(final String... permissions) {
    return Observable.create(emitter -> {
      if (permissions == null || permissions.length == 0) {
        throw new IllegalArgumentException("RxPermissions.requestEachCombined requires at least one permission");
      }
      getFragment().request(permissions, emitter);
    });
  }

  private RxPermissionsFragment getFragment() {
    // Looked up when asking, so an RxPermissions made before its fragment is attached still works.
    FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : this.fragment.getChildFragmentManager();
    RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
    if (fragment == null) {
      fragment = new RxPermissionsFragment();
      try {
        fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
      } catch (IllegalStateException busy) {
        // The manager is running a transaction: the fragment asks once it is created.
        fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
      }
    }
    return fragment;
  }

  static Permission combine(String[] names, boolean[] granted, boolean[] rationale) {
    boolean allGranted = true;
    boolean anyRationale = false;
    for (int i = 0; i < names.length; i++) {
      allGranted &= granted[i];
      anyRationale |= !granted[i] && rationale[i];
    }
    return new Permission(TextUtils.join(", ", names), allGranted, anyRationale);
  }

  /** The headless fragment that makes the system request and receives its result. */
  public static class RxPermissionsFragment extends Fragment {
    private final SparseArray<Request> inFlight = new SparseArray<>();
    private final List<Request> waiting = new ArrayList<>();
    private int nextRequestCode = 1;

    private static final class Request {
      final String[] permissions;
      final ObservableEmitter<Permission> emitter;

      Request(String[] permissions, ObservableEmitter<Permission> emitter) {
        this.permissions = permissions;
        this.emitter = emitter;
      }
    }

    public RxPermissionsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setRetainInstance(true);
      List<Request> pending = new ArrayList<>(waiting);
      waiting.clear();
      for (Request request : pending) {
        start(request);
      }
    }

    void request(String[] permissions, ObservableEmitter<Permission> emitter) {
      Request request = new Request(permissions, emitter);
      if (getContext() == null) {
        waiting.add(request);
      } else {
        start(request);
      }
    }

    private void start(Request request) {
      Context context = requireContext();
      List<String> missing = new ArrayList<>();
      for (String permission : request.permissions) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
          missing.add(permission);
        }
      }
      if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        // Nothing to ask (before Android 6 permissions are granted at install time).
        answer(request);
        return;
      }
      int requestCode = nextRequestCode++ & 0xff;
      inFlight.put(requestCode, request);
      requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      Request request = inFlight.get(requestCode);
      if (request == null) {
        return;
      }
      inFlight.remove(requestCode);
      answer(request);
    }

    private void answer(Request request) {
      Context context = requireContext();
      String[] names = request.permissions;
      boolean[] granted = new boolean[names.length];
      boolean[] rationale = new boolean[names.length];
      for (int i = 0; i < names.length; i++) {
        granted[i] = ContextCompat.checkSelfPermission(context, names[i]) == PackageManager.PERMISSION_GRANTED;
        rationale[i] = !granted[i] && shouldShowRequestPermissionRationale(names[i]);
      }
      if (!request.emitter.isDisposed()) {
        request.emitter.onNext(combine(names, granted, rationale));
        request.emitter.onComplete();
      }
    }
  }
}
