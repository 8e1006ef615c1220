/* Stand-in for the Meishe demo beauty data (com.veltatix.libmsbeauty.BeautyDataManager): micro-shape type by name,
   through NveMicroShapeTypeEnum.fromName. */
package com.veltatix.libmsbeauty;

import com.veltatix.nveffectkit.microShape.NveMicroShapeTypeEnum;

public class BeautyDataManager {
    public static NveMicroShapeTypeEnum getNveMicroShapeTypeEnumByName(String name) { return NveMicroShapeTypeEnum.fromName(name); }
}
