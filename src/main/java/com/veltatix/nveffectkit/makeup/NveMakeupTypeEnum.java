/*
 * Makeup categories used as keys by NveMakeup; fromName matches names case-insensitively, so "lip"
 * gives Lip.
 */
package com.veltatix.nveffectkit.makeup;

public enum NveMakeupTypeEnum {
    Lip, Eyebrow, Eyeshadow, Eyelash, Eyeliner, Blusher, Shadow, Brighten,Eyeball,ComposeMakeup;
    public static NveMakeupTypeEnum fromName(String name) {
        // Null input and names that match no constant both return null.
        if (name == null) {
            return null;
        }
        for (NveMakeupTypeEnum type : NveMakeupTypeEnum.values()) {
            if (name.equalsIgnoreCase(type.name())) {
                return type;
            }
        }
        return null;
    }
}
