package com.elbetra.assistants.ui.live.module

/**
 * @description 编辑挂件参数
 */
data class ModuleEditBean(
    var copyCount: Int = 0,
    var editIndex: Int = 0,
    var selectIndex: Int = 0
)
