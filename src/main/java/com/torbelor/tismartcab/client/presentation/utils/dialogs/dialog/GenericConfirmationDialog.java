package com.torbelor.tismartcab.client.presentation.utils.dialogs.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomButton;
import com.torbelor.tsmviews.views.CustomTextView;

/**
 * Message dialog with an OK or error image, a positive button and an optional negative one. Either
 * button tells the listener, if any, and then closes the dialog; back and outside touches do not
 * close it.
 */
public class GenericConfirmationDialog extends DialogFragment {

    /**
     * Also the class name, which Fragment.instantiate needs to build the dialog.
     */
    public static final String TAG = GenericConfirmationDialog.class.getName();

    private static final String ARG_IMAGE_STATE = "arg_image_state";
    private static final String ARG_MESSAGE = "arg_message";
    private static final String ARG_POSITIVE = "arg_positive";
    private static final String ARG_NEGATIVE = "arg_negative";

    /**
     * The extra values given to the last newInstance call that had any. Static, so the listener of
     * a dialog reads them back with getParams().
     */
    private static Object[] sParams = new Object[0];

    /**
     * Image above the message: OK a check, BAD an error mark, NONE no image.
     */
    public enum ImageStateEnum {
        OK, BAD, NONE
    }

    public interface GenericConfirmationDialogListener {
        void onPositiveButtonClick();

        void onNegativeButtonClick();
    }

    /**
     * Held only in this field, not in the arguments, so a dialog recreated by the system has none.
     */
    private GenericConfirmationDialogListener mListener;

    /**
     * A null negative text leaves the negative button out. The extra params can be read back with
     * getParams(), for example the service id a button acts on.
     */
    public static GenericConfirmationDialog newInstance(Context context, ImageStateEnum imageState, String message,
                                                        String positive, String negative,
                                                        GenericConfirmationDialogListener listener, Object... params) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_IMAGE_STATE, imageState);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_POSITIVE, positive);
        args.putString(ARG_NEGATIVE, negative);
        if (params != null && params.length > 0) {
            sParams = params;
        }
        GenericConfirmationDialog dialog = (GenericConfirmationDialog) Fragment.instantiate(context, TAG, args);
        dialog.mListener = listener;
        return dialog;
    }

    public static Object[] getParams() {
        return sParams;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_generic_confirmation, container, false);
        ImageView ivGenericConfirmationImage = (ImageView) view.findViewById(R.id.ivGenericConfirmationImage);
        CustomTextView tvGenericConfirmationMessage = (CustomTextView) view.findViewById(R.id.tvGenericConfirmationMessage);
        CustomButton btGenericConfirmationPositive = (CustomButton) view.findViewById(R.id.btGenericConfirmationPositive);
        CustomButton btGenericConfirmationNegative = (CustomButton) view.findViewById(R.id.btGenericConfirmationNegative);

        Bundle args = getArguments();
        ImageStateEnum imageState = (ImageStateEnum) args.getSerializable(ARG_IMAGE_STATE);
        if (imageState == ImageStateEnum.OK) {
            ivGenericConfirmationImage.setImageResource(R.drawable.ic_check_green);
        } else if (imageState == ImageStateEnum.BAD) {
            ivGenericConfirmationImage.setImageResource(R.drawable.ic_check_error);
        } else {
            ivGenericConfirmationImage.setVisibility(View.GONE);
        }

        tvGenericConfirmationMessage.setText(args.getString(ARG_MESSAGE));
        btGenericConfirmationPositive.setText(args.getString(ARG_POSITIVE));
        btGenericConfirmationPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPositiveButtonClick();
                }
                dismissAllowingStateLoss();
            }
        });

        String negative = args.getString(ARG_NEGATIVE);
        if (negative == null) {
            btGenericConfirmationNegative.setVisibility(View.GONE);
        } else {
            btGenericConfirmationNegative.setText(negative);
            btGenericConfirmationNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onNegativeButtonClick();
                    }
                    dismissAllowingStateLoss();
                }
            });
        }
        return view;
    }
}
