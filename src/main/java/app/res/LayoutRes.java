/*
 * Gathers layout resource ids as int constants, each field taking the value of the R.layout entry
 * of the same name. These come from R.layout, a separate resource type from the R.id values in
 * IdRes, so a value here is meant for inflating a layout and not for finding a view, and the two
 * sets cannot be mixed. Removing or renaming a layout file breaks the matching initializer at
 * compile time.
 */
package app.res;

import com.dramerix.elbetra.assistant.R;

/**
 * All fields are static and final and there are no methods, so callers read them by class name,
 * such as LayoutRes.dialog_confirm_layout.
 */
public final class LayoutRes {
	/**
	 * The abc_ names must match the layout file names exactly, since each R.layout field is named
	 * after its file; there is no lookup by string here.
	 */
	public final static int abc_action_bar_up_container = R.layout.abc_action_bar_up_container;
	public final static int abc_action_mode_close_item_material = R.layout.abc_action_mode_close_item_material;
	public final static int abc_activity_chooser_view = R.layout.abc_activity_chooser_view;
	public final static int abc_activity_chooser_view_list_item = R.layout.abc_activity_chooser_view_list_item;
	public final static int abc_alert_dialog_button_bar_material = R.layout.abc_alert_dialog_button_bar_material;
	public final static int abc_alert_dialog_material = R.layout.abc_alert_dialog_material;
	public final static int abc_alert_dialog_title_material = R.layout.abc_alert_dialog_title_material;
	public final static int abc_dialog_title_material = R.layout.abc_dialog_title_material;
	public final static int abc_expanded_menu_layout = R.layout.abc_expanded_menu_layout;
	public final static int abc_list_menu_item_checkbox = R.layout.abc_list_menu_item_checkbox;
	public final static int abc_list_menu_item_icon = R.layout.abc_list_menu_item_icon;
	public final static int abc_list_menu_item_layout = R.layout.abc_list_menu_item_layout;
	public final static int abc_list_menu_item_radio = R.layout.abc_list_menu_item_radio;
	public final static int abc_popup_menu_header_item_layout = R.layout.abc_popup_menu_header_item_layout;
	public final static int abc_screen_toolbar = R.layout.abc_screen_toolbar;
	public final static int abc_search_dropdown_item_icons_2line = R.layout.abc_search_dropdown_item_icons_2line;
	public final static int abc_search_view = R.layout.abc_search_view;
	public static final int abc_action_menu_item_layout = R.layout.abc_action_menu_item_layout;
	public static final int abc_action_menu_layout = R.layout.abc_action_menu_layout;
	public static final int abc_action_bar_title_item = R.layout.abc_action_bar_title_item;
	public static final int abc_popup_menu_item_layout = R.layout.abc_popup_menu_item_layout;
	public static final int abc_select_dialog_material = R.layout.abc_select_dialog_material;
	public static final int abc_action_mode_bar = R.layout.abc_action_mode_bar;
	public static final int abc_screen_content_include = R.layout.abc_screen_content_include;
	public static final int abc_screen_simple_overlay_action_mode = R.layout.abc_screen_simple_overlay_action_mode;
	public static final int abc_screen_simple = R.layout.abc_screen_simple;
	/**
	 * dialog_confirm_layout, dialog_loading_layout, dialog_connecting and dialog_input_password
	 * are four separate layout files; the password one is distinct from toast_view_password_input
	 * below, so pick the file whose view ids the calling code expects.
	 */
	public static final int dialog_confirm_layout = R.layout.dialog_confirm_layout;
	public static final int dialog_loading_layout = R.layout.dialog_loading_layout;
	public static final int dialog_connecting = R.layout.dialog_connecting;
	public static final int dialog_input_password = R.layout.dialog_input_password;
	/**
	 * Fields written final static rather than static final have the same meaning; the modifier
	 * order has no effect.
	 */
	public final static int toast_view_input_dialog = R.layout.toast_view_input_dialog;
	public final static int toast_view_alertdialog = R.layout.toast_view_alertdialog;
	public final static int toast_view_image_msg_dialog = R.layout.toast_view_image_msg_dialog;
	public final static int toast_view_actionsheet = R.layout.toast_view_actionsheet;
	public final static int toast_view_password_input = R.layout.toast_view_password_input;
	/**
	 * This name must stay spelled exactly as the layout file is named, or the R.layout reference
	 * fails to compile.
	 */
	public final static int toast_network_connet_dialog = R.layout.toast_network_connet_dialog;

	/**
	 * Like every value here, these spinner and notification layout ids are set at build time and
	 * may change between builds, so never persist the numbers; read them through these fields each
	 * time.
	 */
	public static final int support_simple_spinner_dropdown_item = R.layout.support_simple_spinner_dropdown_item;
	public static final int notification_media_cancel_action = R.layout.notification_media_cancel_action;
	public static final int notification_media_action = R.layout.notification_media_action;
	public static final int notification_template_big_media_narrow = R.layout.notification_template_big_media_narrow;
	public static final int notification_template_big_media_narrow_custom = R.layout.notification_template_big_media_narrow_custom;
	public static final int notification_template_big_media_custom = R.layout.notification_template_big_media_custom;
	public static final int notification_template_big_media = R.layout.notification_template_big_media;
	public static final int notification_template_media_custom = R.layout.notification_template_media_custom;
	public static final int notification_template_media = R.layout.notification_template_media;
	public static final int notification_template_part_time = R.layout.notification_template_part_time;
	public static final int notification_template_icon_group = R.layout.notification_template_icon_group;
	public static final int notification_template_custom_big = R.layout.notification_template_custom_big;
	public static final int notification_template_lines_media = R.layout.notification_template_lines_media;
	public static final int notification_action_tombstone = R.layout.notification_action_tombstone;
	public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
	public static final int notification_action = R.layout.notification_action;
	/**
	 * Each dialog_part_ field names one layout file; any nesting between those layouts is set in
	 * the layout XML, not here.
	 */
	public static final int dialog_part_message = R.layout.dialog_part_message;
	public static final int select_dialog_item_material = R.layout.select_dialog_item_material;
	public static final int select_dialog_multichoice_material = R.layout.select_dialog_multichoice_material;
	public static final int select_dialog_singlechoice_material = R.layout.select_dialog_singlechoice_material;
	public static final int dialog_part_datepicker = R.layout.dialog_part_datepicker;
	public static final int dialog_part_title = R.layout.dialog_part_title;
	public static final int dialog_part_progress = R.layout.dialog_part_progress;
	public static final int dialog_part_custom = R.layout.dialog_part_custom;
	public static final int dialog_part_list = R.layout.dialog_part_list;
	public static final int dialog_part_button_panel = R.layout.dialog_part_button_panel;
	public static final int dialog_part_button = R.layout.dialog_part_button;
	public static final int dialog_part_button_separator = R.layout.dialog_part_button_separator;
	/**
	 * dialog_part_timepicker is the last entry; a new layout needs a matching field added here by
	 * hand before callers can use it through this class.
	 */
	public static final int dialog_part_timepicker = R.layout.dialog_part_timepicker;
}
