/*
 * Holds shared string constants in two nested classes: one with account-related keys and one with
 * courtesy-time names. Nothing here computes a value. The strings matter only because whoever
 * writes a value and whoever reads it must use the identical text, so changing a value here
 * changes it for both sides at once.
 */
package com.torbelor.tismartcab.client.data.util;

public class ConstantUtil {
    /**
     * The nested classes are not static, but their members are compile-time constants, so they are
     * read as ConstantUtil.AccountUtil.NAME without creating any instance.
     */
    public class AccountUtil{
        public static final String EXTRA = "extra";
        public static final String FIRST_NAME = "firstName";
        public static final String LAST_NAME = "lastName";
        public static final String PHONE = "phone";
        public static final String ID = "id";
        public static final String DNI = "dni";
        public static final String RADIO_DEFAULT = "radioSearchDefault";
        public static final String TOKEN_HEADER = "tokenHeader";
        public static final String MY_NETWORK_CODE = "my_network_code";
        public  static final String PIN_CODE = "pinCode";
        public static final String COMPANY_CODE = "companyCode";

        /**
         * These three values use snake_case, unlike the camelCase keys above, so callers must use
         * the constant rather than retyping the text.
         */
        public static final String AUTH_TYPE = "auth_type";
        public static final String ACCOUNT_TYPE = "account_type";
        public static final String ARG_IS_ADDING_NEW_ACCOUNT = "add_account";
    }
    public class ServiceUtil{
        /**
         * The two action-style values differ only in the trailing _inverse suffix, so any lookup
         * must match the full string exactly.
         */
        public static final String COURTESY_TIME_FILTER = "com.torbelor.tismartcab.client.action_courtesy_time_start";
        public static final String COURTESY_TIME_DONE_FILTER = "com.torbelor.tismartcab.client.action_courtesy_time_start_inverse";
        public static final String COURTESY_TIME_START_SEC_AMOUNT = "courtesy_time_sec_amount";
        public static final String COURTESY_TIME_AMOUNT = "courtesy_time_amount";
        public static final String COURTESY_TIME_PROGRESS_AMOUNT = "courtesy_time_progress_amount";
        public static final String COURTESY_TIME_PROGRESS_MAX = "courtesy_time_progress_max";
        public static final String COURTESY_TIME_STATE = "courtesy_time_state";
        public static final String COURTESY_TIME_FLICK_STATE = "courtesy_time_flick";

    }
}
