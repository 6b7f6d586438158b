/*
 * Supplies the int view ids that the searchdialog classes pass to findViewById. Most entries are
 * literal compile-time constants. The five ids those classes read (close, list, searchBox,
 * spinerTitle and text1) are blank finals filled from the app's generated R.id in the static
 * block, so their values come from the app's resources when the class loads.
 */
package searchdialog;

public final class ViewIds {
    /**
     * Each literal is a compile-time constant, so a class that reads it copies the number in when
     * compiled and does not consult this class at run time.
     */
    public static final int action_bar = 2131230727;
    public static final int action_bar_activity_content = 2131230728;
    public static final int action_bar_container = 2131230729;
    public static final int action_bar_root = 2131230730;
    public static final int action_bar_spinner = 2131230731;
    public static final int action_bar_subtitle = 2131230732;
    public static final int action_bar_title = 2131230733;
    public static final int action_container = 2131230734;
    public static final int action_context_bar = 2131230735;
    public static final int action_divider = 2131230736;
    public static final int action_image = 2131230738;
    public static final int action_menu_divider = 2131230741;
    public static final int action_menu_presenter = 2131230742;
    public static final int action_mode_bar = 2131230743;
    public static final int action_mode_bar_stub = 2131230744;
    public static final int action_mode_close_button = 2131230745;
    public static final int action_text = 2131230746;
    public static final int actions = 2131230747;
    public static final int activity_chooser_view_content = 2131230748;
    public static final int add = 2131230749;
    public static final int alertTitle = 2131230750;
    public static final int async = 2131230755;
    public static final int blocking = 2131230759;
    public static final int bottom = 2131230760;
    public static final int buttonPanel = 2131230764;
    public static final int checkbox = 2131230770;
    public static final int chronometer = 2131230771;
    /**
     * Blank final with no initializer here, so the static block must assign it exactly once or the
     * class will not compile; SearchableDialog uses it to find the close text view.
     */
    public static final int close;
    public static final int contentPanel = 2131230779;
    public static final int custom = 2131230781;
    public static final int customPanel = 2131230782;
    public static final int decor_content_parent = 2131230783;
    public static final int default_activity_button = 2131230784;
    public static final int edit_query = 2131230794;
    public static final int end = 2131230795;
    public static final int expand_activities_button = 2131230826;
    public static final int expanded_menu = 2131230827;
    public static final int forever = 2131230837;
    public static final int home = 2131230845;
    public static final int icon = 2131230847;
    public static final int icon_group = 2131230848;
    public static final int image = 2131230850;
    public static final int info = 2131230855;
    public static final int italic = 2131230857;
    public static final int left = 2131230869;
    public static final int line1 = 2131230870;
    public static final int line3 = 2131230871;
    /**
     * Assigned in the static block; SearchableDialog finds the ListView of items with it.
     */
    public static final int list;
    public static final int listMode = 2131230873;
    public static final int list_item = 2131230874;
    public static final int mainView = 2131230875;
    public static final int message = 2131230878;
    public static final int multiply = 2131230883;
    public static final int none = 2131230898;
    public static final int normal = 2131230899;
    public static final int notification_background = 2131230900;
    public static final int notification_main_column = 2131230901;
    public static final int notification_main_column_container = 2131230902;
    public static final int parentPanel = 2131230908;
    public static final int progress_circular = 2131230914;
    public static final int progress_horizontal = 2131230915;
    public static final int radio = 2131230916;
    public static final int right = 2131230929;
    public static final int right_icon = 2131230930;
    public static final int right_side = 2131230931;
    public static final int screen = 2131230935;
    public static final int scrollIndicatorDown = 2131230937;
    public static final int scrollIndicatorUp = 2131230938;
    public static final int scrollView = 2131230939;
    /**
     * Assigned in the static block; it marks the EditText that receives the typed search text and,
     * when autoFocus is set, the keyboard.
     */
    public static final int searchBox;
    public static final int searchIcon = 2131230943;
    public static final int search_badge = 2131230944;
    public static final int search_bar = 2131230945;
    public static final int search_button = 2131230946;
    public static final int search_close_btn = 2131230947;
    public static final int search_edit_frame = 2131230948;
    public static final int search_go_btn = 2131230949;
    public static final int search_mag_icon = 2131230950;
    public static final int search_plate = 2131230951;
    public static final int search_src_text = 2131230952;
    public static final int search_voice_btn = 2131230953;
    public static final int select_dialog_listview = 2131230954;
    public static final int shortcut = 2131230956;
    public static final int spacer = 2131230965;
    /**
     * Assigned in the static block; SearchableDialog puts its title string into the view with this
     * id.
     */
    public static final int spinerTitle;
    public static final int split_action_bar = 2131230968;
    public static final int src_atop = 2131230971;
    public static final int src_in = 2131230972;
    public static final int src_over = 2131230973;
    public static final int start = 2131230975;
    public static final int submenuarrow = 2131230978;
    public static final int submit_area = 2131230979;
    public static final int tabMode = 2131230981;
    public static final int tag_transition_group = 2131230983;
    public static final int text = 2131230986;
    /**
     * Assigned in the static block; ItemClickListener reads each tapped row's text from this id,
     * so the items_view row layout must contain it.
     */
    public static final int text1;
    public static final int text2 = 2131230988;
    public static final int textSpacerNoButtons = 2131230989;
    public static final int textSpacerNoTitle = 2131230990;
    public static final int time = 2131230997;
    public static final int title = 2131230998;
    public static final int titleDividerNoCustom = 2131230999;
    public static final int title_template = 2131231000;
    public static final int top = 2131231002;
    public static final int topPanel = 2131231003;
    public static final int uniform = 2131231042;
    public static final int up = 2131231044;
    public static final int wrap_content = 2131231055;

    static {
        // Runs once when ViewIds is first loaded, before any of these five fields can be read, and
        // copies the ids from the app's R.id. Because these fields are not constants, readers
        // fetch their values at run time instead of inlining them.
        close = com.solvaren.yabantv.R.id.close;
        list = com.solvaren.yabantv.R.id.list;
        searchBox = com.solvaren.yabantv.R.id.searchBox;
        spinerTitle = com.solvaren.yabantv.R.id.spinerTitle;
        text1 = com.solvaren.yabantv.R.id.text1;
    }

}
