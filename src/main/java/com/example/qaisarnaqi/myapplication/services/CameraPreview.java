/*
 * Shows a live preview from the Camera it is given in a SurfaceView of fixed size. The preview
 * starts once the surface is created and stops when the surface is destroyed. The static
 * CompassActivity.isSurfaceAlive flag follows that state.
 */
package com.example.qaisarnaqi.myapplication.services;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.example.qaisarnaqi.myapplication.activities.CompassActivity;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    Camera camera;
    int width;
    int height;

    public CameraPreview(Context context, Camera camera, int width, int height) {
        super(context);
        this.camera = camera;
        this.width = width;
        this.height = height;
        getHolder().addCallback(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always takes the size given at construction.
        setMeasuredDimension(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // This is set only after the preview has started, so an IOException leaves the flag
            // unchanged.
            CompassActivity.isSurfaceAlive = true;
        } catch (IOException e) {
            Log.d("camera_preview", "Error setting camera preview: " + e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        camera.stopPreview();
        CompassActivity.isSurfaceAlive = false;
    }
}
