/*
 * Holds one entry of the space log and derives its amount text, amount colour, icon and lock
 * marker from the numeric type and state fields. Type 1 gets its own rules, types 2 and 3 share
 * the state-dependent rules, and any other type falls back to neutral defaults. SpaceLogFragment's
 * adapter reads these derived values for each row.
 */
package com.elbetra.assistants.ui.mine.space

import androidx.annotation.Keep
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.faceunity.R

@Keep
data class SpaceLogBean(
    var id: String = "",
    var sourceId: String = "",
    var state: Int = 0,     //状态 1=冻结
    var name: String = "",  //标题
    var time: String = "",  //日期
    var size: Long = 0,
    var preview: String = "",
    var type: Int = 0,      //类型 1=充值

) {

    /**
     * Type 1 shows size as whole gigabytes, so size 5 gives "+5GB". Types 2 and 3 format size with
     * FileConfig.getSize3, unsigned for states 2 and 4 and with a leading minus for every other
     * state. All other types give "0KB".
     */
    fun getSpace(): String {
        when (type) {
            1 -> {
                return "+" + size + "GB"
            }

            2,3 -> {
                return when (state) {
                    1, 3 -> {
                        "-" + FileConfig.getSize3(size)
                    }

                    2, 4 -> {
                        FileConfig.getSize3(size);
                    }

                    else -> {
                        "-" + FileConfig.getSize3(size)
                    }
                }
            }

        }
        return "0KB"
    }

    /**
     * Follows the same split as getSpace. Amounts shown without a minus sign use color333333,
     * while minus-signed ones (types 2 and 3 outside states 2 and 4) use the color_e84c63
     * resource.
     */
    val spaceTextColor: Int
        get() {
            when (type) {
                1 -> {
                    return ColorUtils.color333333
                }

                2,3 -> {
                    return when (state) {
                        2, 4 -> {
                            ColorUtils.color333333
                        }

                        else -> {
                            ColorUtils.getColor(R.color.color_e84c63)
                        }
                    }
                }

            }
            return ColorUtils.color333333
        }

    val icon: Int
        get() {
            if (this.type == 1) {
                return com.dramerix.elbetra.assistant.R.mipmap.space_log_item1
            }
            // Types 2 and 3 pick an icon per state. Unknown states keep this default, as does any
            // type other than 1, 2 or 3.
            var icon = com.dramerix.elbetra.assistant.R.mipmap.space_log_item10
            if (this.type == 2||this.type == 3) {
                when (state) {
                    1 -> icon = com.dramerix.elbetra.assistant.R.mipmap.space_log_item2
                    2 -> icon = com.dramerix.elbetra.assistant.R.mipmap.space_log_item3
                    4 -> icon = com.dramerix.elbetra.assistant.R.mipmap.space_log_item4
                    3 -> icon = com.dramerix.elbetra.assistant.R.mipmap.space_log_item10
                    5 -> icon = com.dramerix.elbetra.assistant.R.mipmap.space_log_item10
                }
            }
            return icon
        }

    /**
     * Only state 1 on types 2 and 3 counts as locked, which matches the existing state comment.
     */
    val isLock: Boolean
        get() = (type == 2||type == 3) && state == 1

    val lockStr: String
        get() = if (isLock) "（冻结）" else ""
}
