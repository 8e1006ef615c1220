/*
 * Holds the title, a gray flag and up to four numbered dialog options (name, description, icon
 * resource and two tag labels each), with companion factories that fill them for different upload
 * or creation flows: templates, backgrounds, pendants, effects, colour grades, phantoms, camera
 * moves and music. Each factory call builds a new instance, so two callers never share one, but
 * every property is a var and the returned object can still be edited. A slot left empty holds
 * empty strings and a resource id of 0, the same values as the constructor defaults. The factories
 * pass isGray through unchanged and never read the CLICK_TYPE constants.
 */
package com.elbetra.assistants.model.bean

import com.dramerix.elbetra.assistant.R

/**
 * Option n (1 to 4) is spread across nameN, descN, resN and the tag pair flagN1/flagN2, and only
 * matching suffixes tie a label to its icon. As a data class, its equals, hashCode, toString and
 * copy cover all 22 properties, so for example copy(name4 = "", res4 = 0) yields a variant without
 * the fourth option.
 */
data class LiveChoiceTypeDialogBean(
    var title: String = "",
    var isGray: Boolean = false,
    var name1: String = "",
    var desc1: String = "",
    var res1: Int = 0,
    var flag11: String = "",
    var flag12: String = "",
    var name2: String = "",
    var desc2: String = "",
    var res2: Int = 0,
    var flag21: String = "",
    var flag22: String = "",
    var name3: String = "",
    var desc3: String = "",
    var res3: Int = 0,
    var flag31: String = "",
    var flag32: String = "",
    var name4: String = "",
    var desc4: String = "",
    var res4: Int = 0,
    var flag41: String = "",
    var flag42: String = "",
) {
    companion object {
        /**
         * These four plain Int vals hold 0 through 3 and are read through getters rather than
         * inlined at compile time; no code in this class uses them.
         */
        val CLICK_TYPE0 = 0
        val CLICK_TYPE1 = 1
        val CLICK_TYPE2 = 2
        val CLICK_TYPE3 = 3

        /**
         * This is the only factory that fills all four slots. Its tags follow the scheme shared
         * with createBg, createGj and createSvg: slot 1 is material library and not shareable,
         * slot 2 partly custom and not shareable, slot 3 custom and shareable, slot 4 local and
         * not shareable. Slot 3 is therefore the only slot ever tagged shareable.
         */
        fun createModule(isGray: Boolean = false): LiveChoiceTypeDialogBean {
            // Every argument is passed by name, including the blank ones that equal the defaults,
            // so changing a default in the constructor would not alter what these factories
            // return.
            return LiveChoiceTypeDialogBean(
                title = "上传模板",
                isGray = isGray,
                name1 = "上传素材库模板",
                desc1 = "使用素材库搭建好的模板场景",
                res1 = R.mipmap.choice_net,
                flag11 = "素材库",
                flag12 = "不可分享",
                name2 = "从素材库下载背景,创建模板",
                desc2 = "从素材库下载背景，自己创建模板",
                res2 = R.mipmap.choice_net_custom,
                flag21 = "部分自定义",
                flag22 = "不可分享",
                name3 = "从手机相册上传背景,创建模板",
                desc3 = "从手机本地相册上传背景，自己创建模板。",
                res3 = R.mipmap.choice_photo,
                flag31 = "自定义",
                flag32 = "可分享",
                name4 = "上传本地模板",
                desc4 = "从手机本地文件中选择模板组zip文件导入",
                res4 = R.mipmap.add_zip,
                flag41 = "本地",
                flag42 = "不可分享",
            )
        }

        /**
         * Slots 2 and 3 are copied word for word from createModule, while slots 1 and 4 are
         * cleared. This makes it the only factory with slot 1 empty, and together with
         * createModule the only one that fills slot 2.
         */
        fun createModule1(isGray: Boolean = false): LiveChoiceTypeDialogBean {
            return LiveChoiceTypeDialogBean(
                title = "上传模板",
                isGray = isGray,
                name1 = "",
                desc1 = "",
                res1 = 0,
                flag11 = "",
                flag12 = "",
                name2 = "从素材库下载背景,创建模板",
                desc2 = "从素材库下载背景，自己创建模板",
                res2 = R.mipmap.choice_net_custom,
                flag21 = "部分自定义",
                flag22 = "不可分享",
                name3 = "从手机相册上传背景,创建模板",
                desc3 = "从手机本地相册上传背景，自己创建模板。",
                res3 = R.mipmap.choice_photo,
                flag31 = "自定义",
                flag32 = "可分享",
                name4 = "",
                desc4 = "",
                res4 = 0,
                flag41 = "",
                flag42 = "",
            )
        }

        /**
         * Slots 1, 3 and 4 are filled for backgrounds: download from the material library, upload
         * from the phone album, and import a zip of a background group. Slot 2 stays empty, as in
         * every factory except the two template ones.
         */
        fun createBg(isGray: Boolean = false): LiveChoiceTypeDialogBean {
            return LiveChoiceTypeDialogBean(
                title = "上传背景",
                isGray = isGray,
                name1 = "从素材库下载背景",
                desc1 = "直接下载使用素材库的背景",
                res1 = R.mipmap.choice_net,
                flag11 = "素材库",
                flag12 = "不可分享",
                name2 = "",
                desc2 = "",
                res2 = 0,
                flag21 = "",
                flag22 = "",
                name3 = "从手机相册上传背景",
                desc3 = "从手机本地相册上传背景。",
                res3 = R.mipmap.choice_photo,
                flag31 = "自定义",
                flag32 = "可分享",
                name4 = "从手机文件中导入背景组",
                desc4 = "从手机本地文件中选择背景组zip文件导入",
                res4 = R.mipmap.add_zip,
                flag41 = "本地",
                flag42 = "不可分享",
            )
        }

        /**
         * This matches createBg with slot 4 cleared, so the zip-import option is gone while the
         * tags on slots 1 and 3 remain. The trailing 1 marks the same change in createGj1 and
         * createMusic1.
         */
        fun createBg1(isGray: Boolean = false): LiveChoiceTypeDialogBean {
            return LiveChoiceTypeDialogBean(
                title = "上传背景",
                isGray = isGray,
                name1 = "从素材库下载背景",
                desc1 = "直接下载使用素材库的背景",
                res1 = R.mipmap.choice_net,
                flag11 = "素材库",
                flag12 = "不可分享",
                name2 = "",
                desc2 = "",
                res2 = 0,
                flag21 = "",
                flag22 = "",
                name3 = "从手机相册上传背景",
                desc3 = "从手机本地相册上传背景。",
                res3 = R.mipmap.choice_photo,
                flag31 = "自定义",
                flag32 = "可分享",
                name4 = "",
                desc4 = "",
                res4 = 0,
                flag41 = "",
                flag42 = "",
            )
        }

        /**
         * It offers the same two options as createBg1, but all eight tag fields are empty. The
         * trailing 2 marks this pairing of two slots without tags in createGj2 and createSvg2 as
         * well.
         */
        fun createBg2(isGray: Boolean = false): LiveChoiceTypeDialogBean {
            return LiveChoiceTypeDialogBean(
                title = "上传背景",
                isGray = isGray,
                name1 = "从素材库下载背景",
                desc1 = "直接下载使用素材库的背景",
                res1 = R.mipmap.choice_net,
                flag11 = "",
                flag12 = "",
                name2 = "",
                desc2 = "",
                res2 = 0,
                flag21 = "",
                flag22 = "",
                name3 = "从手机相册上传背景",
                desc3 = "从手机本地相册上传背景。",
                res3 = R.mipmap.choice_photo,
                flag31 = "",
                flag32 = "",
                name4 = "",
                desc4 = "",
                res4 = 0,
                flag41 = "",
                flag42 = "",
            )
        }

        /**
         * Slot for slot it mirrors createBg, icons and tags included, with the wording changed
         * from background to pendant.
         */
        fun createGj(isGray: Boolean = false): LiveChoiceTypeDialogBean {
            return LiveChoiceTypeDialogBean(
                title = "上传挂件",
                isGray = isGray,
                name1 = "从素材库下载挂件",
                desc1 = "直接下载使用素材库的挂件",
                res1 = R.mipmap.choice_net,
                flag11 = "素材库",
                flag12 = "不可分享",
                name2 = "",
                desc2 = "",
                res2 = 0,
                flag21 = "",
                flag22 = "",
                name3 = "从手机相册上传挂件",
                desc3 = "从手机本地相册上传挂件。",
                res3 = R.mipmap.choice_photo,
                flag31 = "自定义",
                flag32 = "可分享",
                name4 = "从手机文件中导入挂件组",
                desc4 = "从手机本地文件中选择挂件组zip文件导入",
                res4 = R.mipmap.add_zip,
                flag41 = "本地",
                flag42 = "不可分享",
            )
        }

        /**
         * This is createGj without the zip-import slot 4, with the tags on slots 1 and 3
         * unchanged.
         */
        fun createGj1(isGray: Boolean = false): LiveChoiceTypeDialogBean {
            return LiveChoiceTypeDialogBean(
                title = "上传挂件",
                isGray = isGray,
                name1 = "从素材库下载挂件",
                desc1 = "直接下载使用素材库的挂件",
                res1 = R.mipmap.choice_net,
                flag11 = "素材库",
                flag12 = "不可分享",
                name2 = "",
                desc2 = "",
                res2 = 0,
                flag21 = "",
                flag22 = "",
                name3 = "从手机相册上传挂件",
                desc3 = "从手机本地相册上传挂件。",
                res3 = R.mipmap.choice_photo,
                flag31 = "自定义",
                flag32 = "可分享",
                name4 = "",
                desc4 = "",
                res4 = 0,
                flag41 = "",
                flag42 = "",
            )
        }

        /**
         * Slots 1 and 3 of createGj1 are kept here, with every tag cleared.
         */
        fun createGj2(isGray: Boolean = false): LiveChoiceTypeDialogBean {
            return LiveChoiceTypeDialogBean(
                title = "上传挂件",
                isGray = isGray,
                name1 = "从素材库下载挂件",
                desc1 = "直接下载使用素材库的挂件",
                res1 = R.mipmap.choice_net,
                flag11 = "",
                flag12 = "",
                name2 = "",
                desc2 = "",
                res2 = 0,
                flag21 = "",
                flag22 = "",
                name3 = "从手机相册上传挂件",
                desc3 = "从手机本地相册上传挂件",
                res3 = R.mipmap.choice_photo,
                flag31 = "",
                flag32 = "",
                name4 = "",
                desc4 = "",
                res4 = 0,
                flag41 = "",
                flag42 = "",
            )
        }

        /**
         * The title is for special effects and the build follows createSvg2, with the same slot 1
         * text. It differs in slot 3, which offers upload from the phone album rather than import
         * of a local svga file, though both use the choice_photo icon. This class has no
         * un-suffixed createGjVideo.
         */
        fun createGjVideo2(isGray: Boolean = false): LiveChoiceTypeDialogBean {
            return LiveChoiceTypeDialogBean(
                title = "上传特效",
                isGray = isGray,
                name1 = "从素材库下载特效",
                desc1 = "直接下载使用素材库的特效",
                res1 = R.mipmap.choice_net,
                flag11 = "",
                flag12 = "",
                name2 = "",
                desc2 = "",
                res2 = 0,
                flag21 = "",
                flag22 = "",
                name3 = "从手机相册上传特效",
                desc3 = "从手机本地相册上传特效",
                res3 = R.mipmap.choice_photo,
                flag31 = "",
                flag32 = "",
                name4 = "",
                desc4 = "",
                res4 = 0,
                flag41 = "",
                flag42 = "",
            )
        }

        /**
         * This is the three-slot effect layout with tags. Slot 3 imports a single local file whose
         * description limits it to the svga format, and slot 4 imports an effect zip. Slot 3 uses
         * the choice_photo icon, the same one other factories put on album upload.
         */
        fun createSvg(isGray: Boolean = false): LiveChoiceTypeDialogBean {
            return LiveChoiceTypeDialogBean(
                title = "上传特效",
                isGray = isGray,
                name1 = "从素材库下载特效",
                desc1 = "直接下载使用素材库的特效",
                res1 = R.mipmap.choice_net,
                flag11 = "素材库",
                flag12 = "不可分享",
                name2 = "",
                desc2 = "",
                res2 = 0,
                flag21 = "",
                flag22 = "",
                name3 = "从手机本地文件中导入特效文件",
                desc3 = "从手机本地文件中导入特效文件，仅支持svga格式的文件",
                res3 = R.mipmap.choice_photo,
                flag31 = "自定义",
                flag32 = "可分享",
                name4 = "从手机文件中导入特效zip文件",
                desc4 = "从手机本地文件中选择特效zip文件导入",
                res4 = R.mipmap.add_zip,
                flag41 = "本地",
                flag42 = "不可分享",
            )
        }

        /**
         * This is createSvg reduced to slots 1 and 3 with no tags; this class has no createSvg1
         * that keeps tags on two slots.
         */
        fun createSvg2(isGray: Boolean = false): LiveChoiceTypeDialogBean {
            return LiveChoiceTypeDialogBean(
                title = "上传特效",
                isGray = isGray,
                name1 = "从素材库下载特效",
                desc1 = "直接下载使用素材库的特效",
                res1 = R.mipmap.choice_net,
                flag11 = "",
                flag12 = "",
                name2 = "",
                desc2 = "",
                res2 = 0,
                flag21 = "",
                flag22 = "",
                name3 = "从手机本地文件中导入特效文件",
                desc3 = "从手机本地文件中导入特效文件，仅支持svga格式的文件",
                res3 = R.mipmap.choice_photo,
                flag31 = "",
                flag32 = "",
                name4 = "",
                desc4 = "",
                res4 = 0,
                flag41 = "",
                flag42 = "",
            )
        }

        /**
         * The title reads as adding rather than uploading. Slot 1 creates a new custom colour
         * grade and slot 4 imports a local zip, leaving slots 2 and 3 empty and every tag blank.
         * Its slot 1 icon, add_color, is reused by createPhantom and createSport.
         */
        fun createColor(isGray: Boolean = false): LiveChoiceTypeDialogBean {
            return LiveChoiceTypeDialogBean(
                title = "新增调色",
                isGray = isGray,
                name1 = "直接新增",
                desc1 = "直接新增自定义调色",
                res1 = R.mipmap.add_color,
                flag11 = "",
                flag12 = "",
                name2 = "",
                desc2 = "",
                res2 = 0,
                flag21 = "",
                flag22 = "",
                name3 = "",
                desc3 = "",
                res3 = 0,
                flag31 = "",
                flag32 = "",
                name4 = "导入本地调色",
                desc4 = "导入本地的绿幕助手调色zip文件",
                res4 = R.mipmap.add_zip,
                flag41 = "",
                flag42 = "",
            )
        }

        /**
         * The shape is the same as createColor, with only slots 1 and 4 filled, and the wording
         * changed to phantom.
         */
        fun createPhantom(isGray: Boolean = false): LiveChoiceTypeDialogBean {
            return LiveChoiceTypeDialogBean(
                title = "新增幻影",
                isGray = isGray,
                name1 = "直接新增",
                desc1 = "直接新增自定义幻影",
                res1 = R.mipmap.add_color,
                flag11 = "",
                flag12 = "",
                name2 = "",
                desc2 = "",
                res2 = 0,
                flag21 = "",
                flag22 = "",
                name3 = "",
                desc3 = "",
                res3 = 0,
                flag31 = "",
                flag32 = "",
                name4 = "导入本地幻影",
                desc4 = "导入本地的绿幕助手幻影zip文件",
                res4 = R.mipmap.add_zip,
                flag41 = "",
                flag42 = "",
            )
        }

        /**
         * The shape is again that of createColor, with camera-move wording. The three creation
         * factories differ only in title, desc1, name4 and desc4; name1, the icons and the empty
         * slots are identical.
         */
        fun createSport(isGray: Boolean = false): LiveChoiceTypeDialogBean {
            return LiveChoiceTypeDialogBean(
                title = "新增运镜",
                isGray = isGray,
                name1 = "直接新增",
                desc1 = "直接新增自定义运镜",
                res1 = R.mipmap.add_color,
                flag11 = "",
                flag12 = "",
                name2 = "",
                desc2 = "",
                res2 = 0,
                flag21 = "",
                flag22 = "",
                name3 = "",
                desc3 = "",
                res3 = 0,
                flag31 = "",
                flag32 = "",
                name4 = "导入本地运镜",
                desc4 = "导入本地的绿幕助手运镜zip文件",
                res4 = R.mipmap.add_zip,
                flag41 = "",
                flag42 = "",
            )
        }


        /**
         * Slot 1 extracts the audio track from a local video, slot 3 imports one audio file and
         * slot 4 imports a music-group zip. Slots 1 and 3 use music-specific icons instead of
         * choice_net and choice_photo, and no tags are set.
         */
        fun createMusic(isGray: Boolean = false): LiveChoiceTypeDialogBean {
            return LiveChoiceTypeDialogBean(
                title = "上传音乐",
                isGray = isGray,
                name1 = "提取视频中的声音",
                desc1 = "添加本地视频，自动提取视频内的音频",
                res1 = R.mipmap.choice_local_video_music,
                flag11 = "",
                flag12 = "",
                name2 = "",
                desc2 = "",
                res2 = 0,
                flag21 = "",
                flag22 = "",
                name3 = "从手机文件中导入音频文件",
                desc3 = "从手机本地文件中导入音频文件，可导入单个音频文件",
                res3 = R.mipmap.choice_music,
                flag31 = "",
                flag32 = "",
                name4 = "从手机文件中导入音乐组",
                desc4 = "从手机本地文件中选择音乐组zip文件导入",
                res4 = R.mipmap.add_zip,
                flag41 = "",
                flag42 = "",
            )
        }

        /**
         * This is createMusic with slot 4 cleared, leaving only the video-extraction and
         * single-file import options, still without tags.
         */
        fun createMusic1(isGray: Boolean = false): LiveChoiceTypeDialogBean {
            return LiveChoiceTypeDialogBean(
                title = "上传音乐",
                isGray = isGray,
                name1 = "提取视频中的声音",
                desc1 = "添加本地视频，自动提取视频内的音频",
                res1 = R.mipmap.choice_local_video_music,
                flag11 = "",
                flag12 = "",
                name2 = "",
                desc2 = "",
                res2 = 0,
                flag21 = "",
                flag22 = "",
                name3 = "从手机文件中导入音频文件",
                desc3 = "从手机本地文件中导入音频文件，可导入单个音频文件",
                res3 = R.mipmap.choice_music,
                flag31 = "",
                flag32 = "",
                name4 = "",
                desc4 = "",
                res4 = 0,
                flag41 = "",
                flag42 = "",
            )
        }
    }
}
