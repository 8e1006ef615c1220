/*
 * Gathers view id resources into one class of int constants, each field taking the value of the
 * R.id entry with the same name. There are no methods and no mutable state: every field is static
 * and final, so callers read the ids directly, for example when looking up a view in an inflated
 * layout. Each initializer names an R.id field, so deleting or renaming that id in the resource
 * XML makes this class fail to compile until the matching field here is removed or renamed too.
 */
package app.res;

import com.dramerix.elbetra.assistant.R;

/**
 * Nothing here is instance state, so code reads the fields through the class name, as IdRes.title,
 * rather than through an object.
 */
public final class IdRes {
	/**
	 * Values are assigned by the resource build and can shift when resources are added or removed,
	 * so compare them only within one running build and never persist the raw numbers.
	 */
	public static final int line1 = R.id.line1;
	public static final int line3 = R.id.line3;
	public static final int listMode = R.id.listMode;
	/**
	 * none is an id entry with that name and a real view id; it does not mean that no id is set,
	 * so do not use it as an empty or missing marker.
	 */
	public static final int none = R.id.none;
	public static final int scrollView = R.id.scrollView;

	/**
	 * forever and blocking are only id names in R.id; holding them here gives them no timing or
	 * threading behaviour.
	 */
	public static final int forever = R.id.forever;
	public static final int blocking = R.id.blocking;

	public static final int up = R.id.up;

	public static final int action_mode_close_button = R.id.action_mode_close_button;
	public static final int custom = R.id.custom;
	public static final int checkbox = R.id.checkbox;
	public static final int radio = R.id.radio;
	public static final int expand_activities_button = R.id.expand_activities_button;
	public static final int actions = R.id.actions;
	public static final int add = R.id.add;
	public static final int expanded_menu = R.id.expanded_menu;
	/**
	 * home and up above come from this app's R, not from android.R, so they are not the same value
	 * as android.R.id.home and cannot replace it when matching menu item ids.
	 */
	public static final int home = R.id.home;
	public static final int image = R.id.image;
	public static final int message = R.id.message;
	public static final int tabMode = R.id.tabMode;
	public static final int text = R.id.text;
	public static final int text2 = R.id.text2;
	public static final int time = R.id.time;
	public static final int title = R.id.title;
	public static final int topPanel = R.id.topPanel;
	/**
	 * wrap_content here is the id of that name, not the size value from ViewGroup.LayoutParams, so
	 * it must never be passed as a width or height.
	 */
	public static final int wrap_content = R.id.wrap_content;

	public static final int action_bar = R.id.action_bar;
	public static final int action_bar_activity_content = R.id.action_bar_activity_content;
	public static final int action_bar_container = R.id.action_bar_container;
	public static final int action_bar_root = R.id.action_bar_root;
	public static final int action_bar_spinner = R.id.action_bar_spinner;
	public static final int action_bar_subtitle = R.id.action_bar_subtitle;
	public static final int action_bar_title = R.id.action_bar_title;
	public static final int action_context_bar = R.id.action_context_bar;
	public static final int action_menu_divider = R.id.action_menu_divider;
	public static final int action_menu_presenter = R.id.action_menu_presenter;
	public static final int action_mode_bar = R.id.action_mode_bar;
	public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
	public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
	public static final int alertTitle = R.id.alertTitle;
	public static final int buttonPanel = R.id.buttonPanel;
	public static final int contentPanel = R.id.contentPanel;
	public static final int customPanel = R.id.customPanel;
	public static final int decor_content_parent = R.id.decor_content_parent;
	public static final int default_activity_button = R.id.default_activity_button;
	public static final int edit_query = R.id.edit_query;
	public static final int icon = R.id.icon;
	public static final int info = R.id.info;
	public static final int list_item = R.id.list_item;
	public static final int parentPanel = R.id.parentPanel;
	public static final int progress_circular = R.id.progress_circular;
	public static final int progress_horizontal = R.id.progress_horizontal;
	public static final int search_badge = R.id.search_badge;
	public static final int search_bar = R.id.search_bar;
	public static final int search_button = R.id.search_button;
	public static final int search_close_btn = R.id.search_close_btn;
	public static final int search_edit_frame = R.id.search_edit_frame;
	public static final int search_go_btn = R.id.search_go_btn;
	public static final int search_mag_icon = R.id.search_mag_icon;
	public static final int search_plate = R.id.search_plate;
	public static final int search_src_text = R.id.search_src_text;
	public static final int search_voice_btn = R.id.search_voice_btn;
	public static final int select_dialog_listview = R.id.select_dialog_listview;
	public static final int shortcut = R.id.shortcut;
	public static final int split_action_bar = R.id.split_action_bar;
	public static final int submenuarrow = R.id.submenuarrow;
	public static final int submit_area = R.id.submit_area;
	/**
	 * From here several fields are declared final static instead of static final; the two orders
	 * mean the same in Java, so the mixed style changes nothing.
	 */
	public final static int btn_ok = R.id.btn_ok;
	public final static int txt_title = R.id.txt_title;
	public final static int txt_msg = R.id.txt_msg;
	public final static int ll_left = R.id.ll_left;
	public final static int iv_anim = R.id.iv_anim;
	public final static int ll_right = R.id.ll_right;
	public final static int lLayout_bg = R.id.lLayout_bg;
	public final static int txt_cancel = R.id.txt_cancel;
	public final static int btn_cancel = R.id.btn_cancel;
	public final static int sLayout_content = R.id.sLayout_content;
	public final static int lLayout_content = R.id.lLayout_content;
	/**
	 * The tv_ and txt_ entries, such as tv_title and txt_title above, are distinct names with
	 * distinct ids, so each must match the id used in the layout it is read from.
	 */
	public static final int tv_msg = R.id.tv_msg;
	public static final int tv_title = R.id.tv_title;
	public static final int tv_notice = R.id.tv_notice;
	public static final int tv_name = R.id.tv_name;
	public static final int input_password = R.id.input_password;
	public static final int ll_time_setting = R.id.ll_time_setting;
	public static final int dialog_Group = R.id.dialog_Group;
	public static final int dialog_marBottom = R.id.dialog_marBottom;
	public static final int edittxt_result = R.id.edittxt_result;
	public static final int btn_neg = R.id.btn_neg;
	public static final int btn_pos = R.id.btn_pos;
	public static final int img_line = R.id.img_line;
	public static final int password_key_board = R.id.password_key_board;
	public static final int input_manager_password = R.id.input_manager_password;
	public static final int ll_manager_password = R.id.ll_manager_password;
	public static final int img_close = R.id.img_close;
	public static final int img_cancel = R.id.img_cancel;
	public static final int img_logo = R.id.img_logo;
	/**
	 * image_logo and img_logo above are two separate id names, so they hold different ids; a view
	 * tagged with one will not be found with the other.
	 */
	public final static int image_logo = R.id.image_logo;

	public static final int icon_group = R.id.icon_group;
	public static final int action_image = R.id.action_image;
	public static final int spacer = R.id.spacer;
	public static final int action_divider = R.id.action_divider;
	public static final int action_container = R.id.action_container;
	public static final int action_text = R.id.action_text;
	public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
	public static final int notification_background = R.id.notification_background;
	public static final int notification_main_column = R.id.notification_main_column;
	public static final int notification_main_column_container = R.id.notification_main_column_container;
	public static final int media_actions = R.id.media_actions;

	public static final int action0 = R.id.action0;
	public static final int chronometer = R.id.chronometer;
	public static final int async = R.id.async;
	public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
	public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
	public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
	public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
	public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
	public static final int dialog_button_panel = R.id.dialog_button_panel;
	public static final int dialog_button_separator = R.id.dialog_button_separator;
	public static final int dialog_horizontal_separator = R.id.dialog_horizontal_separator;
	/**
	 * The sdl__ entries keep the double underscore of their resource names; each field name must
	 * match the R.id name exactly or its initializer will not compile.
	 */
	public static final int sdl__button_panel = R.id.sdl__button_panel;
	public static final int sdl__content = R.id.sdl__content;
	public static final int sdl__contentPanel = R.id.sdl__contentPanel;
	public static final int sdl__custom = R.id.sdl__custom;
	public static final int sdl__customPanel = R.id.sdl__customPanel;
	public static final int sdl__datepicker = R.id.sdl__datepicker;
	public static final int sdl__listview = R.id.sdl__listview;
	public static final int sdl__message = R.id.sdl__message;
	public static final int sdl__negative_button = R.id.sdl__negative_button;
	public static final int sdl__neutral_button = R.id.sdl__neutral_button;
	public static final int sdl__positive_button = R.id.sdl__positive_button;
	public static final int sdl__progress = R.id.sdl__progress;
	public static final int sdl__progressPanel = R.id.sdl__progressPanel;
	public static final int sdl__title = R.id.sdl__title;
	public static final int sdl__titleDivider = R.id.sdl__titleDivider;
	public static final int cancel_action = R.id.cancel_action;
	public static final int right_icon = R.id.right_icon;
	public static final int right_side = R.id.right_side;
	public static final int title_template = R.id.title_template;
	public static final int end_padder = R.id.end_padder;
	/**
	 * src_in, src_atop, src_over, multiply and screen are id entries, not PorterDuff.Mode values,
	 * so they cannot stand in for a blend or tint mode.
	 */
	public static final int src_in = R.id.src_in;
	public static final int src_atop = R.id.src_atop;
	public static final int src_over = R.id.src_over;
	// text style
	public static final int italic = R.id.italic;
	public static final int normal = R.id.normal;
	public static final int uniform = R.id.uniform;
	public static final int multiply = R.id.multiply;
	public static final int screen = R.id.screen;

}
