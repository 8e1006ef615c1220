/*
 * Receives each countdown value while a delayed photo or video shot is pending.
 */
package com.elbetra.assistants.ui.shoot.shoot2;

public interface IShootBottomViewListener {
    /**
     * @param count 定时拍摄倒计时
     */
    void onCountTimeShoot(int count);
}
