/*
 * Groups attribute-id arrays for several widgets with int constants that give positions within the
 * array of the same prefix. Each group's index constants run from 0 up to its array's length minus
 * one. Inside a group the names are in alphabetical order and the array values rise, so adding an
 * entry to an array means renumbering every later index in that group. All fields are public
 * static and not final.
 */
package com.galtatec.baseutils;

public final class R$styleable {
    /**
     * Eight ids, addressed by the MultiImageView indexes from miv_border_color at 0 through type
     * at 7, so index 7 reaches the last id.
     */
    public static int[] MultiImageView = {2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130970053};
    public static int MultiImageView_miv_border_color = 0;
    public static int MultiImageView_miv_border_overlay = 1;
    public static int MultiImageView_miv_border_width = 2;
    public static int MultiImageView_miv_corner_radius = 3;
    public static int MultiImageView_miv_fill_color = 4;
    public static int MultiImageView_miv_rotate_angle = 5;
    public static int MultiImageView_miv_sides = 6;
    public static int MultiImageView_type = 7;
    /**
     * Thirteen ids, addressed by the NavigationTabStrip indexes 0 (nts_active_color) through 12
     * (nts_weight).
     */
    public static int[] NavigationTabStrip = {2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633};
    public static int NavigationTabStrip_nts_active_color = 0;
    public static int NavigationTabStrip_nts_animation_duration = 1;
    public static int NavigationTabStrip_nts_bold = 2;
    public static int NavigationTabStrip_nts_color = 3;
    public static int NavigationTabStrip_nts_corners_radius = 4;
    public static int NavigationTabStrip_nts_factor = 5;
    public static int NavigationTabStrip_nts_gravity = 6;
    public static int NavigationTabStrip_nts_inactive_color = 7;
    public static int NavigationTabStrip_nts_size = 8;
    public static int NavigationTabStrip_nts_titles = 9;
    public static int NavigationTabStrip_nts_type = 10;
    public static int NavigationTabStrip_nts_typeface = 11;
    public static int NavigationTabStrip_nts_weight = 12;
    /**
     * Five ids; round_radius at index 2 sits between the per-corner slots because of the
     * alphabetical order.
     */
    public static int[] RoundCornerImageView = {2130969728, 2130969729, 2130969730, 2130969731, 2130969732};
    public static int RoundCornerImageView_round_left_bottom_radius = 0;
    public static int RoundCornerImageView_round_left_top_radius = 1;
    public static int RoundCornerImageView_round_radius = 2;
    public static int RoundCornerImageView_round_right_bottom_radius = 3;
    public static int RoundCornerImageView_round_right_top_radius = 4;
    /**
     * Declared before its array but still indexes it: slot 0 of the three, with leftSwipe at 1 and
     * swipeEnable at 2.
     */
    public static int SwipeMenuLayout_ios = 0;
    public static int[] SwipeMenuLayout = {2130969197, 2130969442, 2130969867};
    public static int SwipeMenuLayout_leftSwipe = 1;
    public static int SwipeMenuLayout_swipeEnable = 2;
    /**
     * Six ids, addressed by the WaveView indexes 0 through 5.
     */
    public static int[] WaveView = {2130968685, 2130969196, 2130969531, 2130969790, 2130970070, 2130970076};
    public static int WaveView_baselineColor = 0;
    public static int WaveView_invalidateTime = 1;
    public static int WaveView_maxValue = 2;
    public static int WaveView_space = 3;
    public static int WaveView_waveColor = 4;
    public static int WaveView_waveStokeWidth = 5;
    /**
     * The gradientView indexes 0 through 21 come before their array, which is declared last and
     * holds exactly 22 ids, one per index.
     */
    public static int gradientView_centerColor = 0;
    public static int gradientView_contentColor = 1;
    public static int gradientView_contentMarginLeft = 2;
    public static int gradientView_contentSize = 3;
    public static int gradientView_content_gravity = 4;
    public static int gradientView_contents = 5;
    public static int gradientView_endColor = 6;
    public static int gradientView_image = 7;
    public static int gradientView_image_height = 8;
    public static int gradientView_image_widget = 9;
    public static int gradientView_isShowPress = 10;
    public static int gradientView_left_bottom_radius = 11;
    public static int gradientView_left_top_radius = 12;
    public static int gradientView_pressEndColor = 13;
    public static int gradientView_pressStartColor = 14;
    public static int gradientView_pressTextColor = 15;
    public static int gradientView_radius = 16;
    public static int gradientView_right_bottom_radius = 17;
    public static int gradientView_right_top_radius = 18;
    public static int gradientView_startColor = 19;
    public static int gradientView_strokeColor = 20;
    public static int gradientView_strokeSize = 21;
    public static int[] gradientView = {2130968756, 2130968903, 2130968911, 2130968920, 2130968921, 2130968922, 2130969018, 2130969178, 2130969184, 2130969185, 2130969202, 2130969443, 2130969444, 2130969691, 2130969692, 2130969693, 2130969705, 2130969722, 2130969723, 2130969827, 2130969849, 2130969850};

    /**
     * The private constructor keeps the class from being instantiated, so it only carries its
     * static fields.
     */
    private R$styleable() {
    }
}
