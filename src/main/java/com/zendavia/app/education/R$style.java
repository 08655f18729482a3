package com.zendavia.app.education;

/**
 * Style resource IDs use type byte 0x0b, with entries 0 through 56; AppTheme is 0x7f0b0001. These
 * IDs go to setTheme, dialog constructors or style attributes in layouts.
 */
public final class R$style {
   public static final int AppBaseTheme = 2131427328;
   public static final int AppTheme = 2131427329;
   public static final int Dialog = 2131427330;
   /**
    * These NumberProgressBar_* fields are style IDs. The R$styleable fields with the same prefix
    * are array indexes, and the two kinds cannot be swapped.
    */
   public static final int NumberProgressBar_Beauty_Red = 2131427331;
   public static final int NumberProgressBar_Default = 2131427332;
   public static final int NumberProgressBar_Funny_Orange = 2131427333;
   public static final int NumberProgressBar_Grace_Yellow = 2131427334;
   public static final int NumberProgressBar_Passing_Green = 2131427335;
   public static final int NumberProgressBar_Relax_Blue = 2131427336;
   public static final int NumberProgressBar_Twinkle_Night = 2131427337;
   public static final int NumberProgressBar_Warning_Red = 2131427338;
   public static final int activityAnimation = 2131427339;
   public static final int assign_homework_item_check_textview = 2131427340;
   public static final int assign_homework_item_layout = 2131427341;
   public static final int assign_homework_title_text = 2131427342;
   public static final int assign_view_homework_big_title_textview = 2131427343;
   public static final int class_manager_second_info = 2131427344;
   public static final int class_manager_second_title = 2131427345;
   public static final int class_manager_title = 2131427346;
   public static final int common_button = 2131427347;
   public static final int common_button_small = 2131427348;
   public static final int common_checkbox = 2131427349;
   public static final int common_dialog_list_item_style = 2131427350;
   public static final int common_edittext_textcolor = 2131427351;
   public static final int common_line_horizontal = 2131427352;
   public static final int common_line_listview = 2131427353;
   public static final int common_line_vertical = 2131427354;
   public static final int common_noline_listview = 2131427355;
   public static final int common_radio_button = 2131427356;
   public static final int evaluate_student_answer_radiobutton = 2131427357;
   public static final int homework_detail_item_info = 2131427358;
   public static final int homework_detail_item_layout = 2131427359;
   public static final int homework_detail_item_title = 2131427360;
   public static final int main_botton_radiobutton = 2131427361;
   public static final int main_textview_white = 2131427362;
   public static final int message_center_radiobutton = 2131427363;
   public static final int org_table_info_view = 2131427364;
   public static final int org_table_title_view = 2131427365;
   public static final int org_table_title_view_student = 2131427366;
   public static final int student_manager_pop_textview = 2131427367;
   public static final int style_account_img_icon = 2131427368;
   public static final int style_account_ll_set = 2131427369;
   public static final int style_account_rl_set = 2131427370;
   public static final int style_account_txt_icon = 2131427371;
   public static final int style_account_txt_set = 2131427372;
   public static final int style_base_info_txt = 2131427373;
   public static final int style_button_green = 2131427374;
   public static final int style_button_red = 2131427375;
   public static final int style_fill_wrap = 2131427376;
   public static final int style_update_info_checked = 2131427377;
   public static final int style_update_info_common = 2131427378;
   public static final int style_update_info_txt = 2131427379;
   public static final int style_wrap_wrap = 2131427380;
   public static final int titlebar_top_empty_layout = 2131427381;
   public static final int view_homework_item_check_textview = 2131427382;
   public static final int view_homework_item_layout = 2131427383;
   public static final int view_homework_title_text = 2131427384;
}
