/* Stand-in for the Meishe NvEffectKit (com.veltatix.nveffectkit.microShape.NveMicroShapeData): one micro-shape
   adjustment's degree and package id. */
package com.veltatix.nveffectkit.microShape;

public class NveMicroShapeData {
    private float microShapeDegree;
    private String microShapePackageID;

    public NveMicroShapeData(float degree, String packageId) {
        this.microShapeDegree = degree;
        this.microShapePackageID = packageId;
    }

    public float getMicroShapeDegree() { return microShapeDegree; }

    public void setMicroShapeDegree(float degree) { microShapeDegree = degree; }

    public String getMicroShapePackageID() { return microShapePackageID; }

    public void setMicroShapePackageID(String id) { microShapePackageID = id; }
}
