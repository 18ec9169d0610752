// Stand-in for zxing-lite (com.king.zxing): only the members this app calls.
package com.king.zxing;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the camera preview in the SurfaceView while its surface exists (opened in initCamera,
 * released when the surface goes); the torch view switches the flashlight. Preview frames are
 * decoded as QR codes (ZXing core) off the main thread; a found text goes to the capture
 * callback on the main thread. A callback that returns true has handled the result, and decoding
 * stops until the camera is opened again.
 */
public class CaptureHelperExt implements SurfaceHolder.Callback {
  /** Receives the text of a decoded QR code; true means handled, so decoding stops. */
  public interface OnCaptureCallback {
    boolean onResultCallback(String result);
  }

  private Camera mCamera;
  private boolean mTorchOn;
  private OnCaptureCallback mOnCaptureCallback;
  private volatile boolean mDecoding;
  private volatile boolean mFrameBusy;
  private final ExecutorService mDecodeExecutor = Executors.newSingleThreadExecutor();
  private final Handler mMainHandler = new Handler(Looper.getMainLooper());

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

  public CaptureHelperExt setOnCaptureCallback(OnCaptureCallback callback) {
    mOnCaptureCallback = callback;
    return this;
  }

  @SuppressWarnings("deprecation")
  private void decodeFrame(byte[] data, Camera camera) {
    if (!mDecoding || mFrameBusy || mOnCaptureCallback == null || data == null) {
      return;
    }
    final Camera.Size size;
    try {
      size = camera.getParameters().getPreviewSize();
    } catch (RuntimeException e) {
      return;
    }
    mFrameBusy = true;
    final int width = size.width;
    final int height = size.height;
    mDecodeExecutor.execute(() -> {
      String text = null;
      try {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        text = result.getText();
      } catch (ReaderException | IllegalArgumentException e) {
        text = null;
      }
      final String found = text;
      mMainHandler.post(() -> {
        mFrameBusy = false;
        if (found != null && mDecoding && mOnCaptureCallback != null
            && mOnCaptureCallback.onResultCallback(found)) {
          mDecoding = false;
        }
      });
    });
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
      mDecoding = false;
      mCamera.setPreviewCallback(null);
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
      mCamera.setPreviewCallback(this::decodeFrame);
      mCamera.startPreview();
      mDecoding = true;
    } catch (IOException | RuntimeException e) {
      if (mCamera != null) {
        mCamera.release();
        mCamera = null;
      }
    }
  }
}
