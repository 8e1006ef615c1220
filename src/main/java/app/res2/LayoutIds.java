/*
 * Maps layout names to fixed int ids, one public static final int per name. Every field but
 * loading_dialog_view is set by a literal in its declaration, which makes it a compile-time
 * constant that javac copies into each class reading it, so a changed value reaches those classes
 * only after they are recompiled. loading_dialog_view is a blank final assigned in the static
 * block, so readers load it from this class at run time. Across the whole table, values rise in
 * the same order as the names sort alphabetically.
 */
package app.res2;

/**
 * Layout资源ID常量类
 */
public final class LayoutIds {
    /**
     * abc_action_bar_title_item to abc_tooltip take 2131558417 to 2131558444, each one above the
     * last: 28 names and 28 values, so this run has no unused value inside it.
     */
    public static final int abc_action_bar_title_item=2131558417;
    public static final int abc_action_bar_up_container=2131558418;
    public static final int abc_action_menu_item_layout=2131558419;
    public static final int abc_action_menu_layout=2131558420;
    public static final int abc_action_mode_bar=2131558421;
    public static final int abc_action_mode_close_item_material=2131558422;
    public static final int abc_activity_chooser_view=2131558423;
    public static final int abc_activity_chooser_view_list_item=2131558424;
    public static final int abc_alert_dialog_button_bar_material=2131558425;
    public static final int abc_alert_dialog_material=2131558426;
    public static final int abc_alert_dialog_title_material=2131558427;
    public static final int abc_cascading_menu_item_layout=2131558428;
    public static final int abc_dialog_title_material=2131558429;
    public static final int abc_expanded_menu_layout=2131558430;
    public static final int abc_list_menu_item_checkbox=2131558431;
    public static final int abc_list_menu_item_icon=2131558432;
    public static final int abc_list_menu_item_layout=2131558433;
    public static final int abc_list_menu_item_radio=2131558434;
    public static final int abc_popup_menu_header_item_layout=2131558435;
    public static final int abc_popup_menu_item_layout=2131558436;
    public static final int abc_screen_content_include=2131558437;
    public static final int abc_screen_simple=2131558438;
    public static final int abc_screen_simple_overlay_action_mode=2131558439;
    public static final int abc_screen_toolbar=2131558440;
    public static final int abc_search_dropdown_item_icons_2line=2131558441;
    public static final int abc_search_view=2131558442;
    public static final int abc_select_dialog_material=2131558443;
    public static final int abc_tooltip=2131558444;
    /**
     * The sequence jumps here from 2131558444 to 2131558548, and later groups are split by gaps
     * too, so neighbouring fields need not hold neighbouring values.
     */
    public static final int brvah_quick_view_load_more=2131558548;
    public static final int custom_dialog=2131558564;
    /**
     * design_bottom_navigation_item to design_text_input_start_icon take 2131558567 to 2131558581
     * with no gaps: fifteen names and fifteen values.
     */
    public static final int design_bottom_navigation_item=2131558567;
    public static final int design_bottom_sheet_dialog=2131558568;
    public static final int design_layout_snackbar=2131558569;
    public static final int design_layout_snackbar_include=2131558570;
    public static final int design_layout_tab_icon=2131558571;
    public static final int design_layout_tab_text=2131558572;
    public static final int design_menu_item_action_area=2131558573;
    public static final int design_navigation_item=2131558574;
    public static final int design_navigation_item_header=2131558575;
    public static final int design_navigation_item_separator=2131558576;
    public static final int design_navigation_item_subheader=2131558577;
    public static final int design_navigation_menu=2131558578;
    public static final int design_navigation_menu_item=2131558579;
    public static final int design_text_input_end_icon=2131558580;
    public static final int design_text_input_start_icon=2131558581;
    /**
     * The dialog_ names skip values; for example, the step from 2131558592 to 2131558604 leaves
     * eleven numbers unused. An id here cannot be worked out by adding one to its neighbour's.
     */
    public static final int dialog_confirm_layout=2131558591;
    public static final int dialog_connecting=2131558592;
    public static final int dialog_input_password=2131558604;
    public static final int dialog_loading_layout=2131558608;
    public static final int dialog_part_button=2131558613;
    public static final int dialog_part_button_panel=2131558614;
    public static final int dialog_part_button_separator=2131558615;
    public static final int dialog_part_custom=2131558616;
    public static final int dialog_part_datepicker=2131558617;
    public static final int dialog_part_list=2131558618;
    public static final int dialog_part_message=2131558619;
    public static final int dialog_part_progress=2131558620;
    public static final int dialog_part_timepicker=2131558621;
    public static final int dialog_part_title=2131558622;
    /**
     * exo_list_divider to exo_track_selection_dialog take ten consecutive values, 2131558644 to
     * 2131558653.
     */
    public static final int exo_list_divider=2131558644;
    public static final int exo_player_control_view=2131558645;
    public static final int exo_player_view=2131558646;
    public static final int exo_styled_embedded_transport_controls=2131558647;
    public static final int exo_styled_player_control_view=2131558648;
    public static final int exo_styled_player_view=2131558649;
    public static final int exo_styled_settings_list=2131558650;
    public static final int exo_styled_settings_list_item=2131558651;
    public static final int exo_styled_sub_settings_list_item=2131558652;
    public static final int exo_track_selection_dialog=2131558653;
    /**
     * Stands alone at 2131558695, with gaps on both sides, between the exo_ run and the layout_tab
     * run.
     */
    public static final int isb_indicator=2131558695;
    /**
     * The six layout_tab names take 2131558747 to 2131558752 in order. They are followed by
     * loading_dialog_view, whose value is set in the static block below.
     */
    public static final int layout_tab=2131558747;
    public static final int layout_tab_bottom=2131558748;
    public static final int layout_tab_left=2131558749;
    public static final int layout_tab_right=2131558750;
    public static final int layout_tab_segment=2131558751;
    public static final int layout_tab_top=2131558752;
    /**
     * Has no initialiser, so Java requires the static block to assign it exactly once. Because it
     * is not a constant variable, it cannot serve as a switch case label, unlike the
     * literal-initialised fields.
     */
    public static final int loading_dialog_view;
    /**
     * The material_ names form two runs: 2131558770 to 2131558776, then 2131558779 to 2131558785.
     * They skip 2131558777 and 2131558778.
     */
    public static final int material_chip_input_combo=2131558770;
    public static final int material_clock_display=2131558771;
    public static final int material_clock_display_divider=2131558772;
    public static final int material_clock_period_toggle=2131558773;
    public static final int material_clock_period_toggle_land=2131558774;
    public static final int material_clockface_textview=2131558775;
    public static final int material_clockface_view=2131558776;
    public static final int material_radial_view_group=2131558779;
    public static final int material_textinput_timepicker=2131558780;
    public static final int material_time_chip=2131558781;
    public static final int material_time_input=2131558782;
    public static final int material_timepicker=2131558783;
    public static final int material_timepicker_dialog=2131558784;
    public static final int material_timepicker_textinput_display=2131558785;
    /**
     * mtrl_alert_dialog to mtrl_picker_text_input_date_range take 28 consecutive values,
     * 2131558788 to 2131558815.
     */
    public static final int mtrl_alert_dialog=2131558788;
    public static final int mtrl_alert_dialog_actions=2131558789;
    public static final int mtrl_alert_dialog_title=2131558790;
    public static final int mtrl_alert_select_dialog_item=2131558791;
    public static final int mtrl_alert_select_dialog_multichoice=2131558792;
    public static final int mtrl_alert_select_dialog_singlechoice=2131558793;
    public static final int mtrl_calendar_day=2131558794;
    public static final int mtrl_calendar_day_of_week=2131558795;
    public static final int mtrl_calendar_days_of_week=2131558796;
    public static final int mtrl_calendar_horizontal=2131558797;
    public static final int mtrl_calendar_month=2131558798;
    public static final int mtrl_calendar_month_labeled=2131558799;
    public static final int mtrl_calendar_month_navigation=2131558800;
    public static final int mtrl_calendar_months=2131558801;
    public static final int mtrl_calendar_vertical=2131558802;
    public static final int mtrl_calendar_year=2131558803;
    public static final int mtrl_layout_snackbar=2131558804;
    public static final int mtrl_layout_snackbar_include=2131558805;
    public static final int mtrl_picker_actions=2131558806;
    public static final int mtrl_picker_dialog=2131558807;
    public static final int mtrl_picker_fullscreen=2131558808;
    public static final int mtrl_picker_header_dialog=2131558809;
    public static final int mtrl_picker_header_fullscreen=2131558810;
    public static final int mtrl_picker_header_selection_text=2131558811;
    public static final int mtrl_picker_header_title_text=2131558812;
    public static final int mtrl_picker_header_toggle=2131558813;
    public static final int mtrl_picker_text_input_date=2131558814;
    public static final int mtrl_picker_text_input_date_range=2131558815;
    /**
     * notification_action to notification_template_part_time take 2131558821 to 2131558835. The
     * two pager_navigator names continue straight on at 2131558836 and 2131558837 with no gap.
     */
    public static final int notification_action=2131558821;
    public static final int notification_action_tombstone=2131558822;
    public static final int notification_media_action=2131558823;
    public static final int notification_media_cancel_action=2131558824;
    public static final int notification_template_big_media=2131558825;
    public static final int notification_template_big_media_custom=2131558826;
    public static final int notification_template_big_media_narrow=2131558827;
    public static final int notification_template_big_media_narrow_custom=2131558828;
    public static final int notification_template_custom_big=2131558829;
    public static final int notification_template_icon_group=2131558830;
    public static final int notification_template_lines_media=2131558831;
    public static final int notification_template_media=2131558832;
    public static final int notification_template_media_custom=2131558833;
    public static final int notification_template_part_chronometer=2131558834;
    public static final int notification_template_part_time=2131558835;
    public static final int pager_navigator_layout=2131558836;
    public static final int pager_navigator_layout_no_scroll=2131558837;
    /**
     * After a jump to 2131558900, three select_dialog names sit one apart, and
     * support_simple_spinner_dropdown_item stands alone at 2131558911.
     */
    public static final int select_dialog_item_material=2131558900;
    public static final int select_dialog_multichoice_material=2131558901;
    public static final int select_dialog_singlechoice_material=2131558902;
    public static final int support_simple_spinner_dropdown_item=2131558911;
    /**
     * The nine test_ names take 2131558916 to 2131558924 without gaps.
     */
    public static final int test_action_chip=2131558916;
    public static final int test_chip_zero_corner_radius=2131558917;
    public static final int test_design_checkbox=2131558918;
    public static final int test_design_radiobutton=2131558919;
    public static final int test_reflow_chipgroup=2131558920;
    public static final int test_toolbar=2131558921;
    public static final int test_toolbar_custom_background=2131558922;
    public static final int test_toolbar_elevation=2131558923;
    public static final int test_toolbar_surface=2131558924;
    /**
     * The five text_view names take 2131558927 to 2131558931. The following toast_ run starts at
     * 2131558933, skipping one value.
     */
    public static final int text_view_with_line_height_from_appearance=2131558927;
    public static final int text_view_with_line_height_from_layout=2131558928;
    public static final int text_view_with_line_height_from_style=2131558929;
    public static final int text_view_with_theme_line_height=2131558930;
    public static final int text_view_without_line_height=2131558931;
    /**
     * The six toast_ names take 2131558933 to 2131558938 in alphabetical order.
     */
    public static final int toast_network_connet_dialog=2131558933;
    public static final int toast_view_actionsheet=2131558934;
    public static final int toast_view_alertdialog=2131558935;
    public static final int toast_view_image_msg_dialog=2131558936;
    public static final int toast_view_input_dialog=2131558937;
    public static final int toast_view_password_input=2131558938;
    /**
     * The six ucrop names up to ucrop_layout_scale_wheel are consecutive, 2131558942 to
     * 2131558947. ucrop_view then skips two values and takes 2131558950.
     */
    public static final int ucrop_activity_photobox=2131558942;
    public static final int ucrop_aspect_ratio=2131558943;
    public static final int ucrop_controls=2131558944;
    public static final int ucrop_fragment_photobox=2131558945;
    public static final int ucrop_layout_rotate_wheel=2131558946;
    public static final int ucrop_layout_scale_wheel=2131558947;
    public static final int ucrop_view=2131558950;
    /**
     * The video_ names skip 2131558956 between video_layout_ad and video_layout_custom. This is
     * the only hole in the table's last run, which ends at 2131558962.
     */
    public static final int video_brightness=2131558954;
    public static final int video_layout_ad=2131558955;
    public static final int video_layout_custom=2131558957;
    public static final int video_layout_normal=2131558958;
    public static final int video_layout_sample_ad=2131558959;
    public static final int video_layout_standard=2131558960;
    public static final int video_progress_dialog=2131558961;
    public static final int video_volume_dialog=2131558962;

    static {
        // Runs once, when the class is initialised. Its value, 2131558757, falls between
        // layout_tab_top (2131558752) and material_chip_input_combo (2131558770), so the field
        // keeps the ascending order its declared position implies.
        loading_dialog_view=2131558757;
    }
}
