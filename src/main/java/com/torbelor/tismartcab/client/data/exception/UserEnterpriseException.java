package com.torbelor.tismartcab.client.data.exception;

/**
 * Checked exception without a message: the user is not an enterprise user.
 */
public class UserEnterpriseException extends Exception {
    public UserEnterpriseException() {
        super();
    }
}
