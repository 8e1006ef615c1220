/* Stand-in for the Meishe NvEffectKit (com.veltatix.nveffectkit.render.enumeration.NveCoreFlags): render core flags. */
package com.veltatix.nveffectkit.render.enumeration;

public enum NveCoreFlags {
    NVE_CORE_FLAGS_SUPPORT_4K(1), NVE_CORE_FLAGS_SUPPORT_8K(2), NVE_CORE_FLAGS_CREATE_GLCONTEXT_IF_NEED(4);

    private final int flags;

    NveCoreFlags(int flags) { this.flags = flags; }

    public int getFlags() { return flags; }
}
