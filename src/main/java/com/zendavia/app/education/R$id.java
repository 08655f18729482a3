package com.zendavia.app.education;

/** Application-wide resource ids. **/
public final class R$id {
	/**
	 * Every constant is a static final int with a literal value, so it is a compile-time constant.
	 * javac copies the value into each class that reads it, and it can be used as a switch case
	 * label. If a value changes here, every class that uses it must be recompiled too, or that
	 * class keeps the old number.
	 */
	public static final int square = 2131230720;
	public static final int lockWidth = 2131230721;
	public static final int lockHeight = 2131230722;
	public static final int visible = 2131230723;
	public static final int invisible = 2131230724;
	public static final int ll_bind_email_show = 2131230725;
	public static final int edt_bind_email = 2131230726;
	public static final int btn_bind_sure = 2131230727;
	public static final int add_students_by_name_radio = 2131230728;
	public static final int add_students_by_id_radio = 2131230729;
	public static final int add_students_activity_viewpager = 2131230730;
	public static final int assign_answer_main_info_layout = 2131230731;
	public static final int assign_answer_radio_layout = 2131230732;
	public static final int assign_answer_radio_button_upload_picture = 2131230733;
	public static final int assign_answer_radio_button_no_condition = 2131230734;
	public static final int assign_answer_gridview_upload_answer = 2131230735;
	public static final int assign_answer_button_assign = 2131230736;
	public static final int assign_homework_textview_begin_time = 2131230737;
	public static final int assign_homework_textview_end_time = 2131230738;
	public static final int assign_homework_layout_choose_grade = 2131230739;
	public static final int assign_homework_layout_choose_class = 2131230740;
	public static final int assign_homework_layout_choose_subject = 2131230741;
	public static final int assign_homework_textview_requirement = 2131230742;
	public static final int assign_homework_gridview_upload_homework = 2131230743;
	public static final int assign_work_radio_button_layout = 2131230744;
	public static final int assign_work_radio_button_upload_now = 2131230745;
	public static final int assign_work_radio_button_upload_later = 2131230746;
	public static final int assign_work_choose_assign_time = 2131230747;
	public static final int assign_homework_button_assign = 2131230748;
	public static final int change_class_info_button_save = 2131230749;
	public static final int change_class_info_button_cancle = 2131230750;
	public static final int change_student_number_edittext = 2131230751;
	public static final int change_student_number_button_submit = 2131230752;
	public static final int title_bar = 2131230753;
	public static final int id_clipImageLayout = 2131230754;
	public static final int rl_botom = 2131230755;
	public static final int id_action_clip = 2131230756;
	public static final int commission_details_webview = 2131230757;
	public static final int confirm_class_activity_classes_layout = 2131230758;
	public static final int confirm_class_activity_button_create = 2131230759;
	public static final int confirm_class_activity_button_back = 2131230760;
	public static final int rl_connect_us_feedback = 2131230761;
	public static final int create_new_class_choose_education_radios = 2131230762;
	public static final int create_new_class_education_primary = 2131230763;
	public static final int create_new_class_education_junior_high = 2131230764;
	public static final int create_new_class_education_high = 2131230765;
	public static final int create_new_class_choose_program_radios = 2131230766;
	public static final int create_new_class_program_length_five = 2131230767;
	public static final int create_new_class_program_length_six = 2131230768;
	public static final int create_new_class_program_length_three = 2131230769;
	public static final int create_new_class_program_length_four = 2131230770;
	public static final int create_new_class_choose_grade_radios = 2131230771;
	public static final int create_new_class_choose_grade_1 = 2131230772;
	public static final int create_new_class_choose_grade_2 = 2131230773;
	public static final int create_new_class_choose_grade_3 = 2131230774;
	public static final int create_new_class_choose_grade_4 = 2131230775;
	public static final int create_new_class_choose_grade_5 = 2131230776;
	public static final int create_new_class_choose_grade_6 = 2131230777;
	public static final int create_new_class_choose_class_title = 2131230778;
	public static final int create_new_class_choose_class_radio = 2131230779;
	public static final int create_new_class_choose_class_1 = 2131230780;
	public static final int create_new_class_choose_class_2 = 2131230781;
	public static final int create_new_class_choose_class_3 = 2131230782;
	public static final int create_new_class_choose_class_4 = 2131230783;
	public static final int create_new_class_choose_class_5 = 2131230784;
	public static final int create_new_class_choose_class_6 = 2131230785;
	public static final int create_new_class_choose_class_7 = 2131230786;
	public static final int create_new_class_choose_class_8 = 2131230787;
	public static final int create_new_class_choose_class_9 = 2131230788;
	public static final int create_new_class_choose_class_10 = 2131230789;
	public static final int create_new_class_choose_class_text = 2131230790;
	public static final int create_new_class_choose_class_enter_text = 2131230791;
	public static final int create_new_class_my_class_layout = 2131230792;
	public static final int create_new_class_button_next_step = 2131230793;
	public static final int create_person_message_student_choose_person = 2131230794;
	public static final int create_person_message_student_info = 2131230795;
	public static final int create_person_message_student_send = 2131230796;
	public static final int edt_current_email = 2131230797;
	public static final int edt_update_login_pwd = 2131230798;
	public static final int btn_bind_update_sure = 2131230799;
	public static final int evaluate_student_answer = 2131230800;
	public static final int evaluate_student_answer_5 = 2131230801;
	public static final int evaluate_student_answer_4 = 2131230802;
	public static final int evaluate_student_answer_3 = 2131230803;
	public static final int evaluate_student_answer_2 = 2131230804;
	public static final int evaluate_student_answer_1 = 2131230805;
	public static final int evaluate_student_answer_edittext_comment = 2131230806;
	public static final int evaluate_student_answer_button_submit = 2131230807;
	public static final int feedback_content = 2131230808;
	public static final int feedback_remain_words = 2131230809;
	public static final int feedback_submit = 2131230810;
	public static final int edt_forget_pwd_phones = 2131230811;
	public static final int btn_forget_pwd_srue = 2131230812;
	public static final int edt_foget_pwd__new_login_pwd = 2131230813;
	public static final int edt_foget_pwd__new_sure_login_pwd = 2131230814;
	public static final int btn_foget_pwd__login_sure = 2131230815;
	public static final int homework_activity_detail_listview = 2131230816;
	public static final int homework_manager_activity_listview = 2131230817;
	public static final int homework_manager_activity_button_delete = 2131230818;
	public static final int teacher_view_homework_main_info_layout = 2131230819;
	public static final int teacher_view_homework_attach_layout = 2131230820;
	public static final int view_homework_gridview_homework = 2131230821;
	public static final int teacher_view_homework_answer_layout = 2131230822;
	public static final int view_homework_gridview_answer = 2131230823;
	public static final int login_activity_edittext_username = 2131230824;
	public static final int login_activity_edittext_password = 2131230825;
	public static final int login_activity_radiobutton_teacher = 2131230826;
	public static final int login_activity_radiobutton_parent = 2131230827;
	public static final int login_activity_textview_forget_pwd = 2131230828;
	public static final int login_activity_button_login = 2131230829;
	public static final int message_center_class_layout = 2131230830;
	public static final int message_center_activity_radio_group = 2131230831;
	public static final int title_bar_layout = 2131230832;
	public static final int message_center_class_message = 2131230833;
	public static final int message_center_person_message = 2131230834;
	public static final int message_center_viewpager = 2131230835;
	public static final int message_center_button_add_message = 2131230836;
	public static final int notice_list_item_notice_title = 2131230837;
	public static final int notice_list_item_notice_time = 2131230838;
	public static final int notice_list_item_notice_info = 2131230839;
	public static final int lv_teacher_my_tasks = 2131230840;
	public static final int txt_my_task_title_show = 2131230841;
	public static final int txt_my_task_title = 2131230842;
	public static final int txt_my_task_content_show = 2131230843;
	public static final int txt_my_task_content = 2131230844;
	public static final int txt_my_task_time_show = 2131230845;
	public static final int txt_my_task_time = 2131230846;
	public static final int txt_my_task_result_show = 2131230847;
	public static final int rg_show = 2131230848;
	public static final int rbt_show1 = 2131230849;
	public static final int rbt_show2 = 2131230850;
	public static final int ll_shows = 2131230851;
	/**
	 * From here on, the order of declaration no longer matches the order of values.
	 * txt_my_task_result is 2131230853, but the next name, txt_mys_task_result_show, holds the
	 * lower 2131230852. Searching by value must scan every line; reading in text order will
	 * mislead.
	 */
	public static final int txt_my_task_result = 2131230853;
	public static final int txt_mys_task_result_show = 2131230852;
	/**
	 * Swapped pair again: notice_activity_listview takes 2131230855 and btn_commint below it takes
	 * 2131230854.
	 */
	public static final int notice_activity_listview = 2131230855;
	public static final int btn_commint = 2131230854;
	/**
	 * Swapped pair: btn_gesture_sure is 2131230857 and edt_gesture_pwd is 2131230856. From
	 * message_details_activity_listview (2131230858) on, the values go up by one per line again.
	 */
	public static final int btn_gesture_sure = 2131230857;
	public static final int edt_gesture_pwd = 2131230856;
	/**
	 * The run from here to student_view_homework_upload_self_work (2131230927) has no gaps or
	 * swaps.
	 */
	public static final int message_details_activity_listview = 2131230858;
	public static final int message_details_activity_edittext = 2131230859;
	public static final int message_details_activity_button_send = 2131230860;
	public static final int edt_update_phones_num = 2131230861;
	public static final int edt_update_phones_num1 = 2131230862;
	public static final int btn_update_update_phone_sure = 2131230863;
	public static final int edt_register_phones = 2131230864;
	public static final int edt_register_real_name = 2131230865;
	public static final int edt_register_pwd = 2131230866;
	public static final int edt_register_sure_new_pwd = 2131230867;
	public static final int slrg_register_subject = 2131230868;
	public static final int cb_agree = 2131230869;
	public static final int termsofuse = 2131230870;
	public static final int btn_register_srue = 2131230871;
	public static final int edt_update_old_login_pwd = 2131230872;
	public static final int edt_update_new_login_pwd = 2131230873;
	public static final int edt_update_new_sure_login_pwd = 2131230874;
	public static final int btn_update_login_sure = 2131230875;
	public static final int edt_serach_school = 2131230876;
	public static final int btn_search_school = 2131230877;
	public static final int rl_location_province = 2131230878;
	public static final int btn_location_province = 2131230879;
	public static final int iv_location_delete_province = 2131230880;
	public static final int rl_location_city = 2131230881;
	public static final int btn_location_city = 2131230882;
	public static final int rl_location_area = 2131230883;
	public static final int btn_location_area = 2131230884;
	public static final int lv_seach_school = 2131230885;
	public static final int view_student_answer_before_check_layout = 2131230886;
	public static final int view_student_answer_before_check_attach_gridview = 2131230887;
	public static final int view_student_answer_after_check_layout = 2131230888;
	public static final int view_student_answer_after_check_attach_gridview = 2131230889;
	public static final int view_student_answer_teacher_evaluate_layout = 2131230890;
	public static final int view_student_homework_answer_valuate_text_level = 2131230891;
	public static final int view_student_homework_answer_valuate_text_comment = 2131230892;
	public static final int btn_info_sure = 2131230893;
	public static final int txt_info_phone = 2131230894;
	public static final int txt_info_suozai_school_title = 2131230895;
	public static final int txt_info_suozai_school_leishi = 2131230896;
	public static final int txt_info_suozai_school = 2131230897;
	public static final int txt_info_school_address_title = 2131230898;
	public static final int ll_address_shows = 2131230899;
	public static final int txt_info_school_address1 = 2131230900;
	public static final int txt_info_school_address2 = 2131230901;
	public static final int txt_info_school_address3 = 2131230902;
	public static final int txt_info_xiangqing_title = 2131230903;
	public static final int txt_info_xiangqing_address = 2131230904;
	public static final int txt_info_postalcode_title = 2131230905;
	public static final int txt_info_postalcode = 2131230906;
	public static final int txt_info_grade_title = 2131230907;
	public static final int sl_info_grade = 2131230908;
	public static final int txt_info_classes_title = 2131230909;
	public static final int sl_info_classes = 2131230910;
	public static final int btn_student_show_update_commint = 2131230911;
	public static final int student_list_manager_listview = 2131230912;
	public static final int main_activity_fragment = 2131230913;
	public static final int grp_show1 = 2131230914;
	public static final int student_main_actiivty_radio_jrzy = 2131230915;
	public static final int student_main_actiivty_radio_grzx = 2131230916;
	public static final int student_view_homework_main_info_layout = 2131230917;
	public static final int student_view_homework_attach_layout = 2131230918;
	public static final int student_view_homework_attach_gridview = 2131230919;
	public static final int student_view_homework_self_answer_layout = 2131230920;
	public static final int student_view_homework_gridview_self_answer = 2131230921;
	public static final int student_view_homework_idea_layout = 2131230922;
	public static final int student_view_homework_teacher_idea_level = 2131230923;
	public static final int student_view_homework_teacher_idea_comment = 2131230924;
	public static final int student_view_homework_self_feedback_layout = 2131230925;
	public static final int student_view_homework_self_feedback_info = 2131230926;
	public static final int student_view_homework_upload_self_work = 2131230927;
	/**
	 * Swapped pair: ll_info_kemu is 2131230929 and txt_info_kemu_title is 2131230928. The plain +1
	 * order picks up again at teacher_main_actiivty_radio_jrzy (2131230930).
	 */
	public static final int ll_info_kemu = 2131230929;
	public static final int txt_info_kemu_title = 2131230928;
	/**
	 * The run from here to edt_verification_code (2131231079) steps by one per line.
	 */
	public static final int teacher_main_actiivty_radio_jrzy = 2131230930;
	public static final int teacher_main_actiivty_radio_bjgl = 2131230931;
	public static final int teacher_main_actiivty_radio_grzx = 2131230932;
	public static final int teacher_manager_activity_logo_image = 2131230933;
	public static final int teacher_manager_activity_class_name = 2131230934;
	public static final int teacher_manager_activity_class_num_title = 2131230935;
	public static final int teacher_manager_activity_class_num_info = 2131230936;
	public static final int teacher_manager_activity_all_teacher_gridview = 2131230937;
	public static final int class_transfer_activity_all_teacher_refresh = 2131230938;
	public static final int class_transfer_activity_logo_image = 2131230939;
	public static final int class_transfer_activity_class_name = 2131230940;
	public static final int class_transfer_activity_class_num_title = 2131230941;
	public static final int class_transfer_activity_class_num_info = 2131230942;
	public static final int class_transfer_activity_all_teacher_gridview = 2131230943;
	public static final int class_transfer_button_transfer = 2131230944;
	public static final int update_answer_main_info_layout = 2131230945;
	public static final int update_answer_radio_button_upload_picture = 2131230946;
	public static final int update_answer_radio_button_no_condition = 2131230947;
	public static final int assign_answer_gridview_new_answer = 2131230948;
	public static final int assign_answer_gridview_old_answer_layout = 2131230949;
	public static final int assign_answer_gridview_old_answer = 2131230950;
	public static final int assign_answer_button_submit = 2131230951;
	public static final int update_homework_textview_begin_time = 2131230952;
	public static final int update_homework_textview_end_time = 2131230953;
	public static final int update_homework_title_choose_grade = 2131230954;
	public static final int update_homework_title_choose_class = 2131230955;
	public static final int update_homework_title_choose_subject = 2131230956;
	public static final int update_homework_title_requirement = 2131230957;
	public static final int update_homework_gridview_new_answer = 2131230958;
	public static final int update_homework_gridview_old_answer_layout = 2131230959;
	public static final int update_homework_gridview_old_answer = 2131230960;
	public static final int update_work_radio_button_layout = 2131230961;
	public static final int update_work_radio_button_upload_now = 2131230962;
	public static final int update_work_radio_button_upload_later = 2131230963;
	public static final int update_work_choose_assign_time = 2131230964;
	public static final int update_homework_button_assign = 2131230965;
	public static final int student_view_answer_main_info_layout = 2131230966;
	public static final int student_view_answer_teacher_answer_layout = 2131230967;
	public static final int view_answer_textview_title = 2131230968;
	public static final int view_homework_gridview_upload_homework = 2131230969;
	public static final int student_view_answer_self_answer_layout = 2131230970;
	public static final int student_view_answer_gridview_self_answer = 2131230971;
	public static final int student_view_answer_upload_self_change_work = 2131230972;
	public static final int view_teacher_valuate_self_answer = 2131230973;
	public static final int view_teacher_valuate_text_level = 2131230974;
	public static final int view_teacher_valuate_text_comment = 2131230975;
	public static final int customer_progress_dialog_pb_bar = 2131230976;
	public static final int add_student_by_id_edittext = 2131230977;
	public static final int add_student_by_id_confirm = 2131230978;
	public static final int add_student_by_id_cancle = 2131230979;
	public static final int add_student_name_edittext = 2131230980;
	public static final int add_student_name_confirm = 2131230981;
	public static final int add_student_name_cancle = 2131230982;
	public static final int create_class_notice_choose_class = 2131230983;
	public static final int create_class_notice_title = 2131230984;
	public static final int create_class_notice_info = 2131230985;
	public static final int create_class_notice_send = 2131230986;
	public static final int rl_student_center_change_user_icon = 2131230987;
	public static final int img_accout_user = 2131230988;
	public static final int txt_student_center_account_name = 2131230989;
	public static final int txt_student_center_account_student_number = 2131230990;
	public static final int rl_student_person_center_shows = 2131230991;
	public static final int rl_student_message_center_shows = 2131230992;
	public static final int rl_student_message_safe_setting = 2131230993;
	public static final int iv_student_message_safe_setting = 2131230994;
	public static final int ll_student_center_safe_setting = 2131230995;
	public static final int rl_student_center_phone_bind = 2131230996;
	public static final int txt_student_center_phone_bind_show_name = 2131230997;
	public static final int txt_student_center_phone_bind = 2131230998;
	public static final int txt_student_center_phone_bind_tip = 2131230999;
	public static final int img_student_center_phone_bind_tip = 2131231000;
	public static final int rl_student_center_email_bind = 2131231001;
	public static final int txt_student_center_email_bind_name_show = 2131231002;
	public static final int txt_student_center_email_bind = 2131231003;
	public static final int txt_student_center_email_bind_tip = 2131231004;
	public static final int img_student_center_email_bind_tip = 2131231005;
	public static final int rl_student_center_update_login_pwd = 2131231006;
	public static final int txt_student_center_update_login_pwd_name_show = 2131231007;
	public static final int rl_student_center_update_gesture_pwd = 2131231008;
	public static final int txt_student_center_update_gesture_pwd_name_show = 2131231009;
	public static final int rl_student_message_system_setting = 2131231010;
	public static final int iv_student_message_saystem_setting = 2131231011;
	public static final int ll_student_center_system_setting = 2131231012;
	public static final int rl_student_center_receive_message = 2131231013;
	public static final int txt_student_receive_message = 2131231014;
	public static final int txt_student_center_receive_message_switch = 2131231015;
	public static final int txt_student_clear_cache = 2131231016;
	public static final int rl_student_center_check_version = 2131231017;
	public static final int txt_student_check_version = 2131231018;
	public static final int txt_student_center_current_version = 2131231019;
	public static final int rl_student_connect_us = 2131231020;
	public static final int txt_student_connect_us = 2131231021;
	public static final int txt_student_login_out = 2131231022;
	public static final int student_today_work_notice_textview = 2131231023;
	public static final int student_today_work_message_center_layout = 2131231024;
	public static final int student_today_work_message_center_title = 2131231025;
	public static final int student_today_work_class_notice = 2131231026;
	public static final int student_today_work_class_notice_number = 2131231027;
	public static final int student_today_work_person_message = 2131231028;
	public static final int student_today_work_person_message_number = 2131231029;
	public static final int imageView1 = 2131231030;
	public static final int student_today_person_new_message = 2131231031;
	public static final int teacher_class_manager_listview = 2131231032;
	public static final int teacher_today_work_list = 2131231033;
	public static final int ll_commint_show = 2131231034;
	public static final int lv_message_show = 2131231035;
	public static final int gesturepwd_creat_gap1 = 2131231036;
	public static final int gesturepwd_setting_preview = 2131231037;
	public static final int gesturepwd_setting_preview_0 = 2131231038;
	public static final int gesturepwd_setting_preview_1 = 2131231039;
	public static final int gesturepwd_setting_preview_2 = 2131231040;
	public static final int gesturepwd_setting_preview_3 = 2131231041;
	public static final int gesturepwd_setting_preview_4 = 2131231042;
	public static final int gesturepwd_setting_preview_5 = 2131231043;
	public static final int gesturepwd_setting_preview_6 = 2131231044;
	public static final int gesturepwd_setting_preview_7 = 2131231045;
	public static final int gesturepwd_setting_preview_8 = 2131231046;
	public static final int gesturepwd_creat_gap2 = 2131231047;
	public static final int gesturepwd_create_text = 2131231048;
	public static final int gesturepwd_creat_gap3 = 2131231049;
	public static final int gesturepwd_create_lockview = 2131231050;
	public static final int gesturepwd_creat_gap4 = 2131231051;
	public static final int txt_reset_btn = 2131231052;
	public static final int reset_btn = 2131231053;
	public static final int right_btn = 2131231054;
	public static final int gesturepwd_guide_text = 2131231055;
	public static final int gesturepwd_guide_btn = 2131231056;
	public static final int gesturepwd_root = 2131231057;
	public static final int gesturepwd_unlock_face = 2131231058;
	public static final int gesturepwd_unlock_text = 2131231059;
	public static final int gesturepwd_unlock_failtip = 2131231060;
	public static final int gesturepwd_unlock_lockview = 2131231061;
	public static final int gesturepwd_unlock_forget = 2131231062;
	public static final int image = 2131231063;
	public static final int loading = 2131231064;
	public static final int pager = 2131231065;
	public static final int indicator = 2131231066;
	public static final int create_person_message_choose_class = 2131231067;
	public static final int create_person_message_choose_person = 2131231068;
	public static final int create_person_message_info = 2131231069;
	public static final int create_person_message_send = 2131231070;
	public static final int homework_view_list_item_text_stu_number = 2131231071;
	public static final int homework_view_list_item_text_stu_name = 2131231072;
	public static final int homework_view_list_item_text_status = 2131231073;
	public static final int homework_view_list_item_text_time = 2131231074;
	public static final int homework_view_list_item_line_2 = 2131231075;
	public static final int homework_view_list_item_text_comment = 2131231076;
	public static final int homework_view_list_item_text_choose_comment = 2131231077;
	public static final int homework_view_list_item_text_detail = 2131231078;
	public static final int edt_verification_code = 2131231079;
	/**
	 * Here the order is mixed across eight names, not just a pair. In declaration order the values
	 * are 1082, 1081, 1084, 1083, 1085, 1086, 1087, then 1080 (each after 21312). Together they
	 * cover 2131231080 through 2131231087 once each. The lowest of them, btn_verification_code, is
	 * declared last.
	 */
	public static final int txt_account_photograph = 2131231082;
	public static final int txt_pop_city_show = 2131231081;
	public static final int txt_account_albums = 2131231084;
	public static final int line = 2131231083;
	public static final int cancel = 2131231085;
	public static final int edt_register_school = 2131231086;
	public static final int btn_register_search_school = 2131231087;
	/**
	 * 2131231080 fills the gap left between edt_verification_code (2131231079) and
	 * txt_pop_city_show (2131231081).
	 */
	public static final int btn_verification_code = 2131231080;
	/**
	 * The +1 order picks up again here at 2131231088 and holds until custom_dialog_download_title
	 * (2131231160).
	 */
	public static final int title_bar_left_button_back = 2131231088;
	public static final int title_bar_center_text_title = 2131231089;
	public static final int title_bar_right_button = 2131231090;
	public static final int check_version_numberbar = 2131231091;
	public static final int pull_to_refresh_header = 2131231092;
	public static final int pull_to_load_progress = 2131231093;
	public static final int pull_to_load_image = 2131231094;
	public static final int pull_to_load_text = 2131231095;
	public static final int pull_to_refresh_progress = 2131231096;
	public static final int pull_to_refresh_image = 2131231097;
	public static final int pull_to_refresh_text = 2131231098;
	public static final int pull_to_refresh_updated_at = 2131231099;
	public static final int ad_image = 2131231100;
	public static final int promoter_frame = 2131231101;
	public static final int progress_frame = 2131231102;
	public static final int status_msg = 2131231103;
	public static final int umeng_common_icon_view = 2131231104;
	public static final int umeng_common_notification_controller = 2131231105;
	public static final int umeng_common_rich_notification_continue = 2131231106;
	public static final int umeng_common_rich_notification_cancel = 2131231107;
	public static final int umeng_common_notification = 2131231108;
	public static final int umeng_common_title = 2131231109;
	public static final int umeng_common_progress_text = 2131231110;
	public static final int umeng_common_progress_bar = 2131231111;
	public static final int umeng_update_frame = 2131231112;
	public static final int umeng_update_wifi_indicator = 2131231113;
	public static final int umeng_update_id_close = 2131231114;
	public static final int umeng_update_content = 2131231115;
	public static final int umeng_update_id_check = 2131231116;
	public static final int umeng_update_id_ok = 2131231117;
	public static final int umeng_update_id_cancel = 2131231118;
	public static final int umeng_update_id_ignore = 2131231119;
	public static final int assign_homework_gridview_add = 2131231120;
	public static final int imageView = 2131231121;
	public static final int assign_homework_gridview_add_image = 2131231122;
	public static final int assign_homework_gridview_word = 2131231123;
	public static final int assign_homework_gridview_word_name = 2131231124;
	public static final int assign_homework_gridview_image = 2131231125;
	public static final int assign_homework_gridview_delete = 2131231126;
	public static final int choose_pop_window_listview = 2131231127;
	public static final int choose_pop_window_listview_item_text = 2131231128;
	public static final int class_info_confirm_item_class_name = 2131231129;
	public static final int class_info_confirm_item_image_minus = 2131231130;
	public static final int class_info_confirm_item_edittext_number = 2131231131;
	public static final int class_info_confirm_item_image_plus = 2131231132;
	public static final int class_info_confirm_item_checkbox = 2131231133;
	public static final int class_transfer_item_layout = 2131231134;
	public static final int class_transfer_item_teacher_header = 2131231135;
	public static final int class_transfer_item_teacher_subject = 2131231136;
	public static final int class_transfer_item_teacher_name = 2131231137;
	public static final int txt_info_phone_title = 2131231138;
	public static final int txt_info_update_name_title = 2131231139;
	public static final int txt_info_update_name = 2131231140;
	public static final int txt_info_update_xuehao_title = 2131231141;
	public static final int txt_info_update_xuehao = 2131231142;
	public static final int txt_info_update_sex_title = 2131231143;
	public static final int rbt_inf_sex_man = 2131231144;
	public static final int rbt_inf_sex_wonman = 2131231145;
	public static final int txt_info_gexin_title = 2131231146;
	public static final int txt_info_gexin = 2131231147;
	public static final int common_tip_dialog_title = 2131231148;
	public static final int common_tip_dialog_message = 2131231149;
	public static final int common_tip_dialog_message_1 = 2131231150;
	public static final int common_tip_dialog_message_2 = 2131231151;
	public static final int common_tip_dialog_positive_button = 2131231152;
	public static final int common_tip_dialog_cancle_button = 2131231153;
	public static final int custom_list_dialog_item_textview = 2131231154;
	public static final int view_date_time_picker_date = 2131231155;
	public static final int view_date_time_picker_time = 2131231156;
	public static final int custom_dialog_layout = 2131231157;
	public static final int custom_dialog_list_title = 2131231158;
	public static final int custom_dialog_listview = 2131231159;
	public static final int custom_dialog_download_title = 2131231160;
	/**
	 * custom_dialog_download_cancle_button skips 2131231161 and goes straight to 2131231162. The
	 * next three lines carry on to 2131231165. The skipped value is given to update_progress
	 * below.
	 */
	public static final int custom_dialog_download_cancle_button = 2131231162;
	public static final int gradle_dialog_quantity_radiogroup = 2131231163;
	public static final int gradle_dialog_difficulty_radiogroup = 2131231164;
	public static final int gradle_dialog_positive_button = 2131231165;
	/**
	 * update_progress holds 2131231161. That value sits between custom_dialog_download_title
	 * (2131231160) and custom_dialog_download_cancle_button (2131231162), even though it is
	 * declared after the gradle_dialog_* ids.
	 */
	public static final int update_progress = 2131231161;
	/**
	 * From here to the end, each line is again one more than the last.
	 * homework_activity_detail_logo_image is 2131231166, right after gradle_dialog_positive_button
	 * at 2131231165.
	 */
	public static final int homework_activity_detail_logo_image = 2131231166;
	public static final int homework_activity_detail_check_num_title = 2131231167;
	public static final int homework_activity_detail_check_num_info = 2131231168;
	public static final int homework_activity_detail_num_xiegang = 2131231169;
	public static final int homework_activity_detail_class_num_info = 2131231170;
	public static final int homework_activity_detail_check_present = 2131231171;
	public static final int homework_activity_detail_quality_more = 2131231172;
	public static final int homework_activity_detail_quality_normal = 2131231173;
	public static final int homework_activity_detail_quality_little = 2131231174;
	public static final int homework_activity_detail_hard_difficult = 2131231175;
	public static final int homework_activity_detail_hard_normal = 2131231176;
	public static final int homework_activity_detail_hard_easy = 2131231177;
	public static final int view_homework_title_begin_time = 2131231178;
	public static final int view_homework_title_end_time = 2131231179;
	public static final int view_homework_title_class = 2131231180;
	public static final int view_homework_title_subject = 2131231181;
	public static final int view_homework_title_requirement = 2131231182;
	public static final int view_homework_title_check_condition_layout = 2131231183;
	public static final int view_homework_title_check_condition = 2131231184;
	public static final int view_homework_title_assign_time_layout = 2131231185;
	public static final int view_homework_title_assign_time = 2131231186;
	public static final int homework_nanager_item_checkbox = 2131231187;
	public static final int homework_nanager_item_layout = 2131231188;
	public static final int homework_nanager_item_date = 2131231189;
	public static final int homework_nanager_item_class = 2131231190;
	public static final int homework_nanager_item_requirement = 2131231191;
	public static final int homework_nanager_item_update_homework = 2131231192;
	public static final int homework_nanager_item_upload_answer = 2131231193;
	public static final int homework_nanager_item_check_homework = 2131231194;
	public static final int homework_nanager_item_details = 2131231195;
	public static final int homework_nanager_item_update_answer = 2131231196;
	public static final int img_base_info_update = 2131231197;
	public static final int rl_base_info_user_name = 2131231198;
	public static final int txt_base_inof_name = 2131231199;
	public static final int rl_base_info_user_sex = 2131231200;
	public static final int txt_base_inof_sex = 2131231201;
	public static final int rl_base_info_user_gexin = 2131231202;
	public static final int txt_base_inof_gexin_title = 2131231203;
	public static final int txt_base_inof_gexin = 2131231204;
	public static final int rl_base_info_student_number_line = 2131231205;
	public static final int rl_base_info_student_number = 2131231206;
	public static final int txt_base_inof_student_number = 2131231207;
	public static final int rl_base_info_phone = 2131231208;
	public static final int txt_base_inof_phone = 2131231209;
	public static final int rl_base_info_email = 2131231210;
	public static final int txt_base_inof_email = 2131231211;
	public static final int img_school_info_update = 2131231212;
	public static final int rl_school_info_school = 2131231213;
	public static final int txt_school_inof_school = 2131231214;
	public static final int rl_school_info_user_address = 2131231215;
	public static final int txt_school_inof_address = 2131231216;
	public static final int rl_school_info_jiedao = 2131231217;
	public static final int txt_school_jiedao = 2131231218;
	public static final int rl_school_info_postcode = 2131231219;
	public static final int txt_school_inof_postcode = 2131231220;
	public static final int rl_school_info_class_and_grade = 2131231221;
	public static final int txt_school_inof_class_and_grade_title = 2131231222;
	public static final int txt_school_inof_class_and_grade = 2131231223;
	public static final int txt_my_taks_title = 2131231224;
	public static final int txt_my_taks_status = 2131231225;
	public static final int txt_my_taks_content = 2131231226;
	public static final int rl_shows = 2131231227;
	public static final int notice_list_item_logo = 2131231228;
	public static final int notice_list_item_notice_name = 2131231229;
	public static final int person_message_details_item_time = 2131231230;
	public static final int person_message_details_item_layout_left = 2131231231;
	public static final int person_message_details_item_left_image = 2131231232;
	public static final int person_message_details_item_left_text = 2131231233;
	public static final int person_message_details_item_layout_right = 2131231234;
	public static final int person_message_details_item_right_image = 2131231235;
	public static final int person_message_details_item_right_text = 2131231236;
	public static final int lv_pop_city_show = 2131231237;
	public static final int head_contentLayout = 2131231238;
	public static final int head_arrowImageView = 2131231239;
	public static final int head_progressBar = 2131231240;
	public static final int head_tipsTextView = 2131231241;
	public static final int head_lastUpdatedTextView = 2131231242;
	public static final int txt_searcher_show = 2131231243;
	public static final int student_manager_item_checkbox = 2131231244;
	public static final int student_manager_item_change_password = 2131231245;
	public static final int student_manager_item_change_number = 2131231246;
	public static final int student_manager_item_title_student_name = 2131231247;
	public static final int student_manager_item_title_student_phone = 2131231248;
	public static final int student_manager_item_title_student_number = 2131231249;
	public static final int student_manager_item_title_password = 2131231250;
	public static final int student_manager_item_title_parent_name = 2131231251;
	public static final int student_manager_item_title_parent_phone = 2131231252;
	public static final int student_manager_pop_add_student = 2131231253;
	public static final int student_manager_pop_delete_student = 2131231254;
	public static final int student_manager_pop_change_pwd = 2131231255;
	public static final int student_manager_pop_download_students = 2131231256;
	public static final int student_manager_pop_change_phone_number = 2131231257;
	public static final int student_manager_pop_download_explan = 2131231258;
	public static final int class_manager_item_update_class_layout = 2131231259;
	public static final int class_manager_item_class_name = 2131231260;
	public static final int class_manager_item_update_class = 2131231261;
	public static final int class_manager_item_class_student = 2131231262;
	public static final int class_manager_item_class_student_number = 2131231263;
	public static final int class_manager_item_class_teacher = 2131231264;
	public static final int class_manager_item_class_teacher_number = 2131231265;
	public static final int teacher_gridview_item_teacher_header = 2131231266;
	public static final int teacher_gridview_item_teacher_subject = 2131231267;
	public static final int teacher_gridview_item_teacher_name = 2131231268;
	public static final int teacher_gridview_item_teacher_zhuanrang = 2131231269;
	public static final int teacher_today_work_notice_textview = 2131231270;
	public static final int teacher_today_work_message_center_layout = 2131231271;
	public static final int teacher_today_work_message_center_title = 2131231272;
	public static final int teacher_today_work_class_notice = 2131231273;
	public static final int teacher_today_work_class_notice_number = 2131231274;
	public static final int teacher_today_work_person_message = 2131231275;
	public static final int teacher_today_work_person_message_number = 2131231276;
	public static final int teacher_today_person_new_message = 2131231277;
	public static final int teacher_today_work_homework_layout = 2131231278;
	public static final int teacher_today_work_homework_title = 2131231279;
	public static final int teacher_today_work_answer_layout = 2131231280;
	public static final int teacher_today_work_answer_title = 2131231281;
	public static final int teacher_today_work_item_lauout = 2131231282;
	public static final int teacher_today_work_item_date = 2131231283;
	public static final int teacher_today_work_item_class = 2131231284;
	public static final int teacher_today_work_item_requirement = 2131231285;
	public static final int teacher_today_work_item_check_homework = 2131231286;
	public static final int teacher_today_work_item_check_answer = 2131231287;
	public static final int teacher_today_work_item_check_details = 2131231288;
	/**
	 * This is the highest value in the class, 2131231289 (0x7F080239). The lowest unused value
	 * above the span is 2131231290. Giving a new constant a value already listed would make two
	 * names share one id, and nothing in this class would catch that.
	 */
	public static final int teacher_today_work_item_teacher_check  = 2131231289;
}
