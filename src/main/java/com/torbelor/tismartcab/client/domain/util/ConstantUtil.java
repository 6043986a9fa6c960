/*
 * Holds constants shared by the domain layer; the private constructor stops instantiation.
 */
package com.torbelor.tismartcab.client.domain.util;

public final class ConstantUtil {

    private ConstantUtil() {}

    public final static class MyNetworkUtil {

        public final static int USER_TYPE = 1;
    }
}
