/*
 * Formats an amount with US currency grouping and two decimals but no currency symbol, so 1234.5
 * becomes "1,234.50".
 */
package com.torbelor.tismartcab.client.presentation.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class FormatUtils {

    public static String formatAmount(double amount) {

        DecimalFormat df = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.US);
        DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
        dfs.setCurrencySymbol("");
        df.setDecimalFormatSymbols(dfs);
        return df.format(amount);
    }
}
