package com.bridatix.common.bean;

/**
 * One point of a variable-speed curve read from the SpeedJson assets: node is its position in
 * percent of the clip, speed the play rate there.
 */
public class SpeedBean {
    public int id;
    public double speed;
    public int node;
}
