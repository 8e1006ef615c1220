/* Stand-in for the LanSong video SDK: LSOStateType (com.lansosdk.box), a player's state. */
package com.lansosdk.box;

public enum LSOStateType {
    PREPARE, PLAYING, PAUSE, COMPLETED
}
