/*
 * Declares a class that keeps a private Android Context and has no other members.
 */
package com.elbetra.assistants.third.baidu

import android.content.Context

class VideoToSubtitleProcessor(private val context: Context)
