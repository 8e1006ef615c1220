/*
 * Names the events raised by local rendering: model preload and resource load completion,
 * character config and background loading, frame rate, and the first frame drawn.
 */
package com.iflytek.avalibrary.constant;

public interface LocalRenderEvent {

    String EVENT_MODEL_PRELOAD_OVER = "model_preload_over";

    String EVENT_RESOURCE_LOAD_OVER = "resource_load_over";

    String EVENT_CHARACTER_CONFIG_LOAD = "character_config_load";

    String EVENT_BACKGROUND_LOAD_HANDLE = "background_load_handle";

    String EVENT_RENDER_FPS = "render_fps";

    String EVENT_RENDER_FIRST_FRAME = "render_first_frame";
}
