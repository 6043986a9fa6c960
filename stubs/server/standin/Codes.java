// Stand-in for the REST server: the ErrorCode strings of the app's ErrorCodeEnum that the stand-in answers.
package standin;

final class Codes
{
	static final String SUCCESS                  = "1.000";
	static final String ERROR                    = "2.000";
	static final String BAD_PARAMETERS           = "3.001";
	static final String OPERATION_TRUNCATE       = "3.002";
	static final String EMAIL_EXIST              = "3.003";
	static final String EMAIL_DOESNT_EXIST       = "3.004";
	static final String NO_EXIST                 = "3.005";
	static final String EMPTY_DATA               = "3.006";
	static final String NOT_APPLIED              = "3.007";
	static final String REGISTER_EXIST           = "3.008";
	static final String REGISTER_NO_VALID        = "3.009";
	static final String DONT_HAVE_CARD           = "3.012";
	static final String LOGIN_INVALIDATE         = "3.013";
	static final String EMAIL_INVALIDATE         = "3.014";
	static final String PASSWORD_INVALIDATE      = "3.015";
	static final String INVALID_STATUS           = "3.017";
	static final String NOT_BASE_FARE            = "3.019";
	static final String CARD_MINIMUM_FARE        = "3.020";
	static final String PENDING_PAYMENT          = "3.026";
	static final String NO_DRIVERS_FOUND         = "3.029";
	static final String USER_INACTIVE            = "3.031";
	static final String CELLPHONE_EXIST          = "3.032";
	static final String TOKEN_ERROR              = "4.000";
	static final String NETWORK_CODE_NO_EXISTS   = "5.002";

	private Codes()
	{
	}
}
