package com.elbetra.assistants.ui.view.indicator;

/**
 * 列表bean
 */

public class BannerIndicatorBean {
}
