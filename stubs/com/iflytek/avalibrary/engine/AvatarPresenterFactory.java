/* Stand-in for the iFlytek avatar SDK session factory (com.iflytek.avalibrary.engine.AvatarPresenterFactory). */
package com.iflytek.avalibrary.engine;

import android.content.Context;

import com.iflytek.avalibrary.constant.enums.InteractiveMode;
import com.iflytek.avalibrary.engine.presenter.AvatarPresenter;

public class AvatarPresenterFactory {
    public static AvatarPresenter create(Context context, InteractiveMode mode) { return new AvatarPresenter(mode); }
}
