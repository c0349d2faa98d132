/*
 * Boxed Integer codes: base values one to five, ALT aliases that reuse the base objects, and
 * HARVEST_FORM_TYPE and SUPPLIER_TYPE_ID, which both resolve to 2.
 */
package app.util;

public class ActionCodes {
    public static final Integer CODE_ONE = 1;
    public static final Integer CODE_TWO = 2;
    public static final Integer CODE_THREE = 3;
    public static final Integer CODE_FOUR = 4;
    public static final Integer CODE_ALT_TWO = CODE_TWO;
    public static final Integer CODE_ALT_ONE = CODE_ONE;
    public static final Integer CODE_ALT_THREE = CODE_THREE;
    public static final Integer CODE_ALT_FOUR = CODE_FOUR;
    /**
     * Resolves through CODE_ALT_TWO to CODE_TWO.
     */
    public static final Integer HARVEST_FORM_TYPE = CODE_ALT_TWO;
    public static final Integer SUPPLIER_TYPE_ID = CODE_TWO;
    public static final Integer CODE_FIVE = 5;
}
