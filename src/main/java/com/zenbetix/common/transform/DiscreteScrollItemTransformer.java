/*
 * Single-method callback applied to an item View together with a float position.
 */
package com.zenbetix.common.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {

    void transformItem(View item, float position);
}
