// Stand-in for the TUTK camera SDK's encode preview (com.tutk.libTUTKMedia): the phone camera's
// preview is a device, so here it is a plain view; it reads no attributes.
package com.tutk.libTUTKMedia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CameraEncodePreview extends View {
    public CameraEncodePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
