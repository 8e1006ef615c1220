/* Stand-in for the LanSong video SDK: LSOTextureRenderView (com.lansosdk.box), the SDK's render TextureView; a plain
   TextureView here (opacity and surface listener are TextureView's own). */
package com.lansosdk.box;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class LSOTextureRenderView extends TextureView {
    public LSOTextureRenderView(Context context) { super(context); }

    public LSOTextureRenderView(Context context, AttributeSet attrs) { super(context, attrs); }
}
