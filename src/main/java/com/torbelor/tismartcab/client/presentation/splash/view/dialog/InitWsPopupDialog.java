/*
 * Shows a full-screen dialog that cannot be dismissed and asks for a code. An accept click passes
 * the typed text to InitWsPopupPresenter. The presenter calls back onCodeEmpty to flag the field,
 * or onCodeInputSuccess to notify a listener and close the dialog. Order matters: the presenter is
 * built in onCreate, views are bound in onCreateView, and presenter.init runs in onViewCreated
 * once the field exists. The listener comes from a static field set by newInstance, with the host
 * activity as fallback.
 */
package com.torbelor.tismartcab.client.presentation.splash.view.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.splash.presenter.InitWsPopupPresenter;
import com.torbelor.tismartcab.client.presentation.splash.presenter.implementations.InitWsPopupPresenterImpl;
import com.torbelor.tismartcab.client.presentation.splash.view.interfaces.IInitWsPopupView;
import com.torbelor.tsmviews.views.CustomEditText;

public class InitWsPopupDialog extends DialogFragment implements IInitWsPopupView {

    public interface InitWsPopupDialogListener {
        void onCodeInputSuccess();
    }

    private Unbinder unbinder;
    private InitWsPopupPresenter presenter;

    @BindView(R.id.etInitWsPopupCode)
    CustomEditText etInitWsPopupCode;

    public static final String TAG = InitWsPopupDialog.class.getName();
    /**
     * Static because Fragment.instantiate builds the dialog through its no-argument constructor.
     * All instances share one listener, and the last newInstance call wins.
     */
    private static InitWsPopupDialogListener initWsPopupDialogListener;

    public static InitWsPopupDialog newInstance(Context context, InitWsPopupDialogListener listener) {
        initWsPopupDialogListener = listener;
        // TAG is the class name, which is what Fragment.instantiate needs to create the instance
        // by reflection.
        return (InitWsPopupDialog) Fragment.instantiate(context, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Built with the host activity before any view exists; it receives the view later in
        // onViewCreated.
        presenter = new InitWsPopupPresenterImpl(getActivity());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View screen = inflater.inflate(R.layout.dialog_init_ws_popup, container, false);
        // The unbinder is kept so onDestroy can clear the field and the button listener.
        unbinder = ButterKnife.bind(this, screen);
        return screen;
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Register_Dialog_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Blocks the back button, and the next line blocks outside taps, so a successful code is
        // the only way out.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Done here because getDialog().getWindow() is available once the view is created.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorDialogBackgroundDefault)));
        presenter.init(this);
    }

    @OnClick(R.id.btInitWsPopupAccept)
    public void onAcceptClicked() {
        // The raw text is passed on, so the presenter alone decides what counts as empty.
        this.presenter.onAcceptClicked(this.etInitWsPopupCode.getText().toString());
    }

    @Override
    public void onCodeEmpty(String strCodeEmpty) {
        etInitWsPopupCode.setError(strCodeEmpty);
    }

    @Override
    public void onCodeInputSuccess() {
        InitWsPopupDialogListener listener = initWsPopupDialogListener;
        // With no static listener, the host activity is used if it implements the interface; with
        // neither, the dialog just closes.
        if (listener == null && getActivity() instanceof InitWsPopupDialogListener) {
            listener = (InitWsPopupDialogListener) getActivity();
        }
        if (listener != null) {
            listener.onCodeInputSuccess();
        }
        // Allows state loss so dismissing after the activity has saved its state does not throw.
        this.dismissAllowingStateLoss();
    }

}
