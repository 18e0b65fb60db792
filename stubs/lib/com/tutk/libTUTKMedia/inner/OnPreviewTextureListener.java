// Stand-in for the TUTK camera SDK (com.tutk.libTUTKMedia): surface events of a CameraDecodePreview.
package com.tutk.libTUTKMedia.inner;

import com.tutk.libTUTKMedia.CameraDecodePreview;

public interface OnPreviewTextureListener {
    void onSurfaceTextureAvailable(CameraDecodePreview preview, int width, int height);

    void onSurfaceTextureSizeChanged(CameraDecodePreview preview, int width, int height);

    boolean onSurfaceTextureDestroyed(CameraDecodePreview preview);

    void onSurfaceTextureUpdated(CameraDecodePreview preview);
}
