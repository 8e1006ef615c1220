/* Stand-in for the renamed uCrop copy (com.landetro.bs_ucrop.BSUCropResultListener): gets the crop result intent in
   place of onActivityResult. */
package com.landetro.bs_ucrop;

import android.app.Activity;
import android.content.Intent;

public interface BSUCropResultListener {
    void onResult(Activity activity, Intent result);
}
