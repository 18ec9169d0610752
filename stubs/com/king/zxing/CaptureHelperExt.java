// Stand-in for zxing-lite (com.king.zxing): only the members this app calls.
package com.king.zxing;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.IOException;

/**
 * Runs the camera preview in the SurfaceView while its surface exists (opened in initCamera,
 * released when the surface goes); the torch view switches the flashlight. No barcode is decoded
 * in this build.
 */
public class CaptureHelperExt implements SurfaceHolder.Callback {
  private Camera mCamera;
  private boolean mTorchOn;

  public CaptureHelperExt(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
    this(activity, surfaceView, viewfinderView, null);
  }

  public CaptureHelperExt(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
    if (surfaceView != null) {
      surfaceView.getHolder().addCallback(this);
    }
    if (ivTorch != null) {
      ivTorch.setOnClickListener(v -> {
        setTorch(!mTorchOn);
        v.setSelected(mTorchOn);
      });
    }
  }

  @SuppressWarnings("deprecation")
  private void setTorch(boolean on) {
    if (mCamera == null) {
      return;
    }
    try {
      Camera.Parameters parameters = mCamera.getParameters();
      parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
      mCamera.setParameters(parameters);
      mTorchOn = on;
    } catch (RuntimeException e) {
      mTorchOn = false;
    }
  }

  public CaptureHelperExt(Fragment fragment, SurfaceView surfaceView, ViewfinderView viewfinderView) {
    this(fragment == null ? null : fragment.getActivity(), surfaceView, viewfinderView, null);
  }

  public CaptureHelperExt(Fragment fragment, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
    this(fragment == null ? null : fragment.getActivity(), surfaceView, viewfinderView, ivTorch);
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    initCamera(holder);
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    if (mCamera != null) {
      mCamera.stopPreview();
      mCamera.release();
      mCamera = null;
      mTorchOn = false;
    }
  }

  /** Opens the back camera and shows its preview on the surface. */
  @SuppressWarnings("deprecation")
  public void initCamera(SurfaceHolder surfaceHolder) {
    if (mCamera != null) {
      return;
    }
    try {
      mCamera = Camera.open();
      if (mCamera == null) {
        return;
      }
      mCamera.setDisplayOrientation(90);
      mCamera.setPreviewDisplay(surfaceHolder);
      mCamera.startPreview();
    } catch (IOException | RuntimeException e) {
      if (mCamera != null) {
        mCamera.release();
        mCamera = null;
      }
    }
  }
}
