/* Stand-in for the Meishe NvEffectKit (com.veltatix.nveffectkit.shape.NveShape): the face shape adjustments by type;
   each one set is applied through ShapeController. */
package com.veltatix.nveffectkit.shape;

import com.veltatix.nveffectkit.controller.shape.ShapeController;
import com.veltatix.nveffectkit.entity.NveEffectItem;

import java.util.HashMap;

public class NveShape extends NveEffectItem {
    private final HashMap<NveShapeTypeEnum, NveShapeData> shapeData = new HashMap<>();

    public HashMap<NveShapeTypeEnum, NveShapeData> getShapeDataHashMap() { return shapeData; }

    public void setShapeData(NveShapeTypeEnum type, NveShapeData data) {
        if (data == null) return;
        shapeData.put(type, data);
        ShapeController.getInstance().setShapePackage(type, data);
        ShapeController.getInstance().setShapeDegree(type, data);
    }
}
