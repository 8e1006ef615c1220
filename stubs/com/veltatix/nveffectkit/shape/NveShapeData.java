/* Stand-in for the Meishe NvEffectKit (com.veltatix.nveffectkit.shape.NveShapeData): one shape adjustment's degree
   and package id. */
package com.veltatix.nveffectkit.shape;

public class NveShapeData {
    private float shapeDegree;
    private String shapePackageID;

    public NveShapeData(float shapeDegree, String shapePackageID) {
        this.shapeDegree = shapeDegree;
        this.shapePackageID = shapePackageID;
    }

    public float getShapeDegree() { return shapeDegree; }

    public void setShapeDegree(float degree) { shapeDegree = degree; }

    public String getShapePackageID() { return shapePackageID; }

    public void setShapePackageID(String id) { shapePackageID = id; }
}
